/*
 * Binds the basic-mode top pane's views to camera state held in the data-binding variables:
 * recording and streaming duration indicators, video size and frame-rate labels, accessibility
 * descriptions for flash, display flash and photo light, and the streaming quick-setting button.
 * The binder registers itself as a lifecycle observer when it is built and wires all of its
 * LiveData observers in onCreate, so the binding's lifecycle owner and model variables must be set
 * before construction. Pairs of sources are combined through LiveDataMediators.notNulls so that
 * one observer reacts when either input changes. A click on the streaming button passes a keyguard
 * check and a chain of first-use dialogs before the quick setting is toggled.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.app.KeyguardManager
import android.content.Context
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash
import jp.co.draratro.mc.camera.configuration.parameters.Flash
import jp.co.draratro.mc.camera.configuration.parameters.PhotoLight
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeTopPaneBinding
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent
import jp.co.draratro.mc.camera.setting.MessageType
import jp.co.draratro.mc.camera.setting.SettingsFactory
import jp.co.draratro.mc.camera.setting.StoredSettings
import jp.co.draratro.mc.camera.util.CommonUtility
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState
import jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

/**
 * Holds no state of its own beyond the binding. Every model and UI-state accessor below re-reads
 * the matching binding variable on each access.
 */
class BasicModeTopPaneViewBinder(
    private val binding: FragmentBasicModeTopPaneBinding
) : DefaultLifecycleObserver {

    /**
     * checkNotNull throws IllegalStateException if the binding variable was never assigned. The
     * other checked getters below behave the same way.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = checkNotNull(binding.lifecycleOwner)

    private val cameraSettingsModel: CameraSettingsModel
        get() = checkNotNull(binding.cameraSettingsModel)

    private val orientationViewModel: OrientationViewModel
        get() = checkNotNull(binding.orientationViewModel)

    private val viewFinderUiState: ViewFinderUiState
        get() = checkNotNull(binding.viewFinderUiState)

    private val basicModeCommonUiState: BasicModeCommonUiState
        get() = checkNotNull(binding.basicModeCommonUiState)

    private val basicModeQuickSettingUiState: BasicModeQuickSettingUiState
        get() = checkNotNull(binding.basicModeQuickSettingUiState)

    private val cameraStatusModel: CameraStatusModel
        get() = checkNotNull(binding.cameraStatusModel)

    /**
     * Unlike the other getters, this one needs no null check because the root view always carries
     * a context.
     */
    private val context: Context
        get() = binding.root.context

    private val macroModeFallBackUiState: MacroFallbackUiState
        get() = checkNotNull(binding.macroFallbackUiState)

    init {
        // If the owner has already reached CREATED or a later state, the lifecycle runtime
        // delivers onCreate to this observer right away, so observers are still wired even when
        // the binder is built late.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Combines duration visibility and streaming state into a pair, so one observer decides
        // which of the two portrait indicators is shown.
        val recordingStatusVisibilityAndIsStreamingLiveData = LiveDataMediators.notNulls(
            viewFinderUiState.isRecordingDurationVisible.distinctUntilChanged(),
            cameraSettingsModel.isStreaming.distinctUntilChanged()
        ) { isRecordingDurationVisible, isStreaming -> isRecordingDurationVisible to isStreaming }
        // Orientation is read once per emission, not observed, so a rotation alone does not re-run
        // this block; checkNotNull throws if orientation is unset. For example, visible=true,
        // portrait, and isStreaming=true shows the streaming indicator and hides the recording
        // one. Landscape hides both.
        recordingStatusVisibilityAndIsStreamingLiveData.observe(lifecycleOwner) { (isRecordingDurationVisible, isStreaming) ->
            if (isRecordingDurationVisible && checkNotNull(orientationViewModel.layoutOrientation.value).isPortrait()) {
                if (isStreaming) {
                    binding.recordingDurationPortrait.visibility = View.GONE
                    binding.streamingDurationPortrait.visibility = View.VISIBLE
                } else {
                    binding.recordingDurationPortrait.visibility = View.VISIBLE
                    binding.streamingDurationPortrait.visibility = View.GONE
                }
            } else {
                binding.recordingDurationPortrait.visibility = View.GONE
                binding.streamingDurationPortrait.visibility = View.GONE
            }
        }

        val recordingPausedLiveData = cameraStatusModel.recordingPaused.distinctUntilChanged()
        // Only the portrait recording indicator swaps its background between the paused and normal
        // drawables; the streaming indicator is left as it is.
        recordingPausedLiveData.observe(lifecycleOwner) { isRecordingPaused ->
            if (isRecordingPaused) {
                binding.recordingDurationPortrait.setBackgroundResource(jp.co.draratro.mc.camera.R.drawable.camera_recording_duration_paused_background)
            } else {
                binding.recordingDurationPortrait.setBackgroundResource(jp.co.draratro.mc.camera.R.drawable.camera_recording_duration_background)
            }
        }

        // One duration string feeds both the recording and the streaming status text, so both stay
        // in step whichever one is visible.
        viewFinderUiState.recordingDuration.distinctUntilChanged().observe(lifecycleOwner) {
            binding.recordingStatus.setText(it)
            binding.streamStatus.setText(it)
        }

        cameraSettingsModel.videoSize.observe(lifecycleOwner) {
            // When textId is -1, the raw value is shown and the accessibility description is left
            // unchanged. Otherwise the short label is shown and a spoken description is built from
            // the resolution title plus a label.
            if (it.textId != -1) {
                binding.videoSizeSetting.text = context.getString(it.shortTextId)
                binding.videoSizeSetting.contentDescription =
                    StringBuilder().append(context.getString(jp.co.draratro.mc.camera.R.string.camera_strings_resolution_title_txt))
                        .append(" ")
                        .append(
                            if (it == VideoSize.FULL_HD) {
                                context.getString(
                                    jp.co.draratro.mc.camera.R.string.camera_strings_accessibility_resolution_full_hd_txt
                                )
                            } else {
                                context.getString(it.textId)
                            }
                        )
                // The focused event is sent only if the view already holds accessibility focus, so
                // the accessibility service picks up the changed description without focus moving.
                if (binding.videoSizeSetting.isAccessibilityFocused) {
                    binding.videoSizeSetting.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            } else {
                binding.videoSizeSetting.text = it.value
            }
        }

        // Only the accessibility description changes here; this block never sets the visible fps
        // text.
        cameraSettingsModel.videoFps.observe(lifecycleOwner) {
            binding.videoFpsSetting.contentDescription =
                StringBuilder().append(context.getString(jp.co.draratro.mc.camera.R.string.camera_strings_frame_rate_title_txt)).append(" ")
                    .append(context.getString(it.textId))
            if (binding.videoFpsSetting.isAccessibilityFocused) {
                binding.videoFpsSetting.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }

        binding.streamingQuickSetting.setOnClickListener {
            // While the device is locked, the block asks for an unlock and does not open the menu
            // or show any permission dialog.
            val keyguardManager =
                context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
            if (keyguardManager.isKeyguardLocked) {
                basicModeQuickSettingUiState.showDialog(DialogId.UNLOCK_REQUEST_FOR_OPENING_OPTION_MENU)
            } else {
                // checkPermission returns false after it has queued a dialog. In that case the
                // quick setting stays closed, and the user must click again once the dialog is
                // dismissed.
                if (checkPermission(context.applicationContext)) {
                    basicModeCommonUiState.toggleStreamingQuickSettingVisible()
                }
            }
        }

        // Pairs the flash setting with whether the current scene needs flash, because the AUTO
        // description depends on both.
        val flashAndIsRequiredLiveData =
            LiveDataMediators.notNulls(cameraSettingsModel.flash, cameraStatusModel.isFlashRequired) { flash, isFlashRequired ->
                flash to isFlashRequired
            }
        flashAndIsRequiredLiveData.observe(lifecycleOwner) { (flash, isFlashRequired) ->
            if (flash == Flash.AUTO) {
                if (isFlashRequired) {
                    binding.flashMode.contentDescription =
                        context.resources.getString(jp.co.draratro.mc.camera.R.string.camera_strings_accessibility_flash_auto_enabled_txt)
                } else {
                    binding.flashMode.contentDescription =
                        getFlashContentDescription(
                            jp.co.draratro.mc.camera.R.string.camera_strings_flash_title_txt,
                            jp.co.draratro.mc.camera.R.string.camera_strings_flash_auto_txt
                        )
                }
            } else if (flash == Flash.ON) {
                binding.flashMode.contentDescription =
                    getFlashContentDescription(
                        jp.co.draratro.mc.camera.R.string.camera_strings_flash_title_txt,
                        jp.co.draratro.mc.camera.R.string.camera_strings_settings_on_txt
                    )
            } else if (flash == Flash.LED_ON) {
                binding.flashMode.contentDescription =
                    getFlashContentDescription(
                        jp.co.draratro.mc.camera.R.string.camera_strings_video_light_title_txt,
                        jp.co.draratro.mc.camera.R.string.camera_strings_settings_on_txt
                    )
            } else {
                binding.flashMode.contentDescription =
                    getFlashContentDescription(
                        jp.co.draratro.mc.camera.R.string.camera_strings_flash_title_txt,
                        jp.co.draratro.mc.camera.R.string.camera_strings_flash_off_txt
                    )
            }
        }

        val displayFlashAndIsRequiredLiveData =
            LiveDataMediators.notNulls(cameraSettingsModel.displayFlash, cameraStatusModel.isFlashRequired) { flash, isFlashRequired ->
                flash to isFlashRequired
            }
        // Follows the same rules as the flash observer, but the display-flash enum has no LED
        // case, so anything other than auto or on is described as off.
        displayFlashAndIsRequiredLiveData.observe(lifecycleOwner) { (flash, isFlashRequired) ->
            if (flash == DisplayFlash.DISPLAY_AUTO) {
                if (isFlashRequired) {
                    binding.displayFlashMode.contentDescription =
                        context.resources.getString(jp.co.draratro.mc.camera.R.string.camera_strings_accessibility_flash_auto_enabled_txt)
                } else {
                    binding.displayFlashMode.contentDescription =
                        getFlashContentDescription(
                            jp.co.draratro.mc.camera.R.string.camera_strings_flash_title_txt,
                            jp.co.draratro.mc.camera.R.string.camera_strings_flash_auto_txt
                        )
                }
            } else if (flash == DisplayFlash.DISPLAY_ON) {
                binding.displayFlashMode.contentDescription =
                    getFlashContentDescription(
                        jp.co.draratro.mc.camera.R.string.camera_strings_flash_title_txt,
                        jp.co.draratro.mc.camera.R.string.camera_strings_settings_on_txt
                    )
            } else {
                binding.displayFlashMode.contentDescription =
                    getFlashContentDescription(
                        jp.co.draratro.mc.camera.R.string.camera_strings_flash_title_txt,
                        jp.co.draratro.mc.camera.R.string.camera_strings_flash_off_txt
                    )
            }
        }

        // Photo light is described under the video light title in both states. Any value other
        // than ON is read as off.
        cameraSettingsModel.photoLight.observe(lifecycleOwner) {
            if (it == PhotoLight.ON) {
                binding.photoLightMode.contentDescription =
                    getFlashContentDescription(
                        jp.co.draratro.mc.camera.R.string.camera_strings_video_light_title_txt,
                        jp.co.draratro.mc.camera.R.string.camera_strings_settings_on_txt
                    )
            } else {
                binding.photoLightMode.contentDescription =
                    getFlashContentDescription(
                        jp.co.draratro.mc.camera.R.string.camera_strings_video_light_title_txt,
                        jp.co.draratro.mc.camera.R.string.camera_strings_flash_off_txt
                    )
            }
        }

        // Copies macro indicator visibility into the environment of the photo, recording and
        // streaming-finished event contexts. These are shared objects, so later events from
        // anywhere carry this value.
        macroModeFallBackUiState.isMacroIndicatorVisible.observe(lifecycleOwner) {
            IddPhotoEvent.Context.env.is_closeup_required = it
            IddRecordingEvent.Context.env.is_closeup_required = it
            IddStreamingFinishedEvent.Context.env.isCloseupRequired = it
        }
    }

    /**
     * Requires the application context to be a CameraApplication, because the cast fails
     * otherwise. At most one dialog is shown per call, chosen in priority order: streaming
     * permissions when isCtaPackageInstalled is true, then usage notes, then the privacy policy.
     * Each is skipped once its message type is set to never show.
     */
    @Suppress("ReturnCount")
    private fun checkPermission(applicationContext: Context): Boolean {
        val settings: StoredSettings =
            SettingsFactory.create(
                applicationContext,
                (applicationContext as CameraApplication).storage
            )
        // DLG_INVALID stands for "nothing left to show". Only when all applicable message types
        // are marked never-show does the caller go on to toggle the quick setting.
        var dialogId = DialogId.DLG_INVALID
        if (CommonUtility.isCtaPackageInstalled(applicationContext) &&
            !settings.messageSettings.isNeverShow(MessageType.STREAMING_PERMISSIONS)
        ) {
            // Example: when isCtaPackageInstalled is true and the permissions message is not yet
            // dismissed, this dialog wins even if the notes and privacy checks are still pending.
            // Those appear on later clicks.
            dialogId = DialogId.STREAMING_PERMISSIONS
        } else if (!settings.messageSettings.isNeverShow(MessageType.STREAMING_NOTES_ON_USE_CHECK)) {
            dialogId = DialogId.STREAMING_NOTES_ON_USE_CHECK
        } else if (!settings.messageSettings.isNeverShow(MessageType.STREAMING_PRIVACY_POLICY_CHECK)) {
            dialogId = DialogId.STREAMING_PRIVACY_POLICY_CHECK
        }
        if (dialogId != DialogId.DLG_INVALID) {
            basicModeQuickSettingUiState.showDialog(dialogId)
            return false
        }

        return true
    }

    /**
     * Joins two string resources with a single space, for example the flash title and the off
     * text, to form a spoken description of a setting followed by its state.
     */
    private fun getFlashContentDescription(beginResId: Int, endResId: Int): String {
        val beginText = context.getString(beginResId)
        // String.format is passed no arguments, so the resource text is used as its own format
        // pattern.
        val endText = String.format(context.getString(endResId))
        return "$beginText $endText"
    }
}
