/*
 * Keeps the pro-mode top pane's views in step with the camera state LiveData carried by its data
 * binding. The binder registers itself with the binding's lifecycle owner, and all observers are
 * attached once in onCreate. From then on, each model emission updates one aspect of the pane:
 * recording duration visibility, its background and text, the WB Fn cover, and accessibility
 * descriptions for flash, photo light and exposure mode. The macro indicator state is also copied
 * into IDD event environments.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode.PHOTO_PRO_M
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode.PHOTO_PRO_P
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode.PHOTO_PRO_S
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode.VIDEO_PRO_M
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode.VIDEO_PRO_P
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode.VIDEO_PRO_S
import jp.co.draratro.mc.camera.configuration.parameters.Flash
import jp.co.draratro.mc.camera.configuration.parameters.PhotoLight
import jp.co.draratro.mc.camera.databinding.FragmentProModeTopPaneBinding
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent
import jp.co.draratro.mc.camera.view.uistate.MacroFallbackUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState.Menu
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState.Menu.WBFnSubmenu
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

/**
 * The binding must already hold its lifecycle owner and every model variable before construction,
 * because init and onCreate read them through the non-null asserting getters below.
 */
class ProModeTopPaneViewBinder(private val binding: FragmentProModeTopPaneBinding) :
    DefaultLifecycleObserver {
    /**
     * Each getter reads the binding again on every access rather than caching, and the !! makes an
     * unset binding variable fail with a NullPointerException at the point of use.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!

    private val proModeCommonUiState: ProModeCommonUiState
        get() = binding.proModeCommonUiState!!
    private val orientationViewModel: OrientationViewModel
        get() = binding.orientationViewModel!!

    private val viewFinderUiState: ViewFinderUiState
        get() = binding.viewFinderUiState!!

    private val cameraStatusModel: CameraStatusModel
        get() = binding.cameraStatusModel!!

    private val cameraSettingsModel: CameraSettingsModel
        get() = binding.cameraSettingsModel!!

    private val macroModeFallBackUiState: MacroFallbackUiState
        get() = binding.macroFallbackUiState!!

    init {
        // Adding the observer makes the lifecycle call onCreate once the owner reaches CREATED,
        // which is when the observers below are attached.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private val context: Context
        get() = binding.root.context

    override fun onCreate(owner: LifecycleOwner) {
        // The view is shown only when the duration should be visible and the layout is portrait.
        // The orientation is read only when this LiveData emits, so a change of orientation alone
        // does not update the view here.
        viewFinderUiState.isRecordingDurationVisible.distinctUntilChanged()
            .observe(lifecycleOwner) { isRecordingDurationVisible ->
                binding.recordingDurationPortrait.visibility =
                    if (isRecordingDurationVisible!! && orientationViewModel.layoutOrientation.value!!.isPortrait()) View.VISIBLE else View.GONE
            }
        // Paused recording swaps the duration badge to a distinct background, and resuming
        // restores the normal one.
        cameraStatusModel.recordingPaused.distinctUntilChanged().observe(lifecycleOwner) { recordingPaused ->
            if (recordingPaused!!) {
                binding.recordingDurationPortrait.setBackgroundResource(
                    R.drawable.camera_recording_duration_paused_background
                )
            } else {
                binding.recordingDurationPortrait.setBackgroundResource(
                    R.drawable.camera_recording_duration_background
                )
            }
        }
        viewFinderUiState.recordingDuration.distinctUntilChanged()
            .observe(lifecycleOwner) { recordingStatus -> binding.recordingStatus.setText(recordingStatus!!) }
        proModeCommonUiState.currentMenuState.observe(lifecycleOwner) { state: Menu? ->
            if (state is WBFnSubmenu) {
                // Only the WB Fn submenu changes the cover: custom WB menus disable it and other
                // WB menu types enable it. Any other menu state leaves its enabled flag as it was.
                binding.hideFnMenuCover.isEnabled = !state.wbMenuType.isCustomMenu()
            }
        }
        // The flash setting and the flash-required flag are paired so that one observer can choose
        // a description that depends on both.
        LiveDataMediators.notNulls(cameraSettingsModel.flash, cameraStatusModel.isFlashRequired) { t, u -> Pair(t, u) }
            .observe(lifecycleOwner) { flashMode ->
                val flash = flashMode.first
                val flashRequired = flashMode.second
                // Update flash Content descriptor
                if (flash == Flash.AUTO) {
                    // In AUTO, when flash is required, the description comes from one dedicated
                    // accessibility string. Otherwise it is built from the flash title followed by
                    // the auto text.
                    if (flashRequired!!) {
                        binding.flashMode.contentDescription = context.resources.getString(
                            R.string.camera_strings_accessibility_flash_auto_enabled_txt
                        )
                    } else {
                        binding.flashMode.contentDescription = getFlashContentDescription(
                            R.string.camera_strings_flash_title_txt,
                            R.string.camera_strings_flash_auto_txt
                        )
                    }
                } else {
                    if (flash == Flash.ON) {
                        binding.flashMode.contentDescription = getFlashContentDescription(
                            R.string.camera_strings_flash_title_txt,
                            R.string.camera_strings_settings_on_txt
                        )
                    } else if (flash == Flash.LED_ON) {
                        // LED_ON is announced with the video light title rather than the flash
                        // title.
                        binding.flashMode.contentDescription = getFlashContentDescription(
                            R.string.camera_strings_video_light_title_txt,
                            R.string.camera_strings_settings_on_txt
                        )
                    } else {
                        // Every Flash value other than AUTO, ON and LED_ON is described as off.
                        binding.flashMode.contentDescription = getFlashContentDescription(
                            R.string.camera_strings_flash_title_txt,
                            R.string.camera_strings_flash_off_txt
                        )
                    }
                }
            }
        // Update photo light Content descriptor
        cameraSettingsModel.photoLight.observe(
            lifecycleOwner
        ) { photoLight: PhotoLight? ->
            if (photoLight == PhotoLight.ON) {
                // Any value other than ON, including null, gives the off description.
                binding.photoLightMode.contentDescription = getFlashContentDescription(
                    R.string.camera_strings_video_light_title_txt,
                    R.string.camera_strings_settings_on_txt
                )
            } else {
                binding.photoLightMode.contentDescription = getFlashContentDescription(
                    R.string.camera_strings_video_light_title_txt,
                    R.string.camera_strings_flash_off_txt
                )
            }
        }
        cameraSettingsModel.capturingMode.observe(
            lifecycleOwner
        ) { capturingMode: CapturingMode? ->
            binding.mode.contentDescription =
                when (capturingMode?.layoutMode) {
                    PHOTO_PRO_P, VIDEO_PRO_P -> context.getString(
                        R.string.camera_strings_accessibility_program_auto_txt
                    )
                    PHOTO_PRO_S, VIDEO_PRO_S -> context.getString(
                        R.string.camera_strings_accessibility_shutter_speed_priority_txt
                    )
                    PHOTO_PRO_M, VIDEO_PRO_M -> context.getString(
                        R.string.camera_strings_accessibility_manual_exposure_txt
                    )
                    else -> ""
                }
        }
        // The visibility value is written to the photo, recording and streaming-finished event
        // environments, so events sent later carry the current close-up flag. A null emission
        // throws at the !! before any of the three is written.
        macroModeFallBackUiState.isMacroIndicatorVisible.observe(
            lifecycleOwner
        ) { visible: Boolean? ->
            // Record the macro indicator state in the IDD event environments
            IddPhotoEvent.Context.env.is_closeup_required = visible!!
            IddRecordingEvent.Context.env.is_closeup_required = visible
            IddStreamingFinishedEvent.Context.env.isCloseupRequired = visible
        }
    }

    /**
     * Joins two string resources with a single space, so a title resource and an "on" resource
     * give "title on". The flash and photo light observers use this to build their descriptions.
     */
    private fun getFlashContentDescription(beginResId: Int, endResId: Int): String {
        val beginText = context.getString(beginResId)
        // Calling String.format with no arguments turns an escaped %% in the resource into a
        // single % before joining.
        val endText = java.lang.String.format(context.getString(endResId))
        return "$beginText $endText"
    }
}
