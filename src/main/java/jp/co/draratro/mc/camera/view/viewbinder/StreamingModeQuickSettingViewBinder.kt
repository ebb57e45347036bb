/*
 * Binds the streaming-mode quick settings panel to its UI state, orientation and camera-settings
 * models, and keeps the views in step with their LiveData values. Construction registers the
 * binder as a lifecycle observer, and onCreate then wires every observer and listener. Streaming
 * account, event and URL texts show "-" when empty and are masked while the keyguard is locked. A
 * video quality selector list is rebuilt whenever quality or size changes, and its visibility
 * drives the selector background and TalkBack focus. The scroll view is rotated and shifted on
 * each orientation change and each container layout pass.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.app.KeyguardManager
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.LinearLayoutManager
import java.math.BigDecimal
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize
import jp.co.draratro.mc.camera.databinding.FragmentStreamingModeQuickSettingBinding
import jp.co.draratro.mc.camera.recorder.RecordingProfile
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.util.isLargeDisplaySize
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItem
import jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItemView
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingResource
import jp.co.draratro.mc.camera.view.setting.streamingquicksetting.VideoQualityItemAdapter
import jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

/**
 * Observes the lifecycle of the binding's lifecycle owner; binding.lifecycleOwner and the three
 * models must already be set on the binding before construction, because the properties below
 * unwrap them with !!.
 */
class StreamingModeQuickSettingViewBinder(
    private val binding: FragmentStreamingModeQuickSettingBinding
) : DefaultLifecycleObserver {

    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!

    private val quickSettingUiState: BasicModeQuickSettingUiState
        get() = binding.basicModeQuickSettingUiState!!

    private val orientationViewModel: OrientationViewModel
        get() = binding.orientationViewModel!!

    private val cameraSettingsModel: CameraSettingsModel
        get() = binding.cameraSettingsModel!!

    private val context: Context
        get() = binding.root.context

    /**
     * Evaluated at construction, so the UI state must be bound by then; each item LiveData maps to
     * the view that shows it.
     */
    private val quickSettingItemToViewMap: Map<LiveData<QuickSettingItem?>, QuickSettingItemView> = mapOf(
        quickSettingUiState.streamingConnectModeQuickSettingItem to binding.connectMode,
        quickSettingUiState.networkUsageModeQuickSettingItem to binding.networkUsage
    )

    override fun onCreate(owner: LifecycleOwner) {
        for (entry in quickSettingItemToViewMap.entries) {
            // A null item hides its view rather than clearing it; see updateItemView.
            entry.key.observe(lifecycleOwner) { quickSettingItem ->
                updateItemView(entry.value, quickSettingItem)
            }
        }
        for (entry in quickSettingItemToViewMap.entries) {
            entry.value.onOptionItemClick = { option ->
                quickSettingUiState.selectItem(option)
            }
        }
        // The keyguard state is read only when a new value arrives, so masking reflects the lock
        // state at that moment.
        quickSettingUiState.rtmpStreamUrl.observe(lifecycleOwner) {
            binding.rtmp.rtmpUrlText.text = setStreamingSettingText(it, isKeyguardLocked())
        }

        quickSettingUiState.rtmpStreamKey.observe(lifecycleOwner) {
            binding.rtmp.rtmpKeyText.text = it
        }

        quickSettingUiState.youtubeAccountValue.observe(lifecycleOwner) {
            binding.youtube.youtubeAccountText.text = setStreamingSettingText(it, isKeyguardLocked())
        }

        quickSettingUiState.youtubeLiveEventValue.observe(lifecycleOwner) {
            // A null live event value is treated as empty, so it shows "-".
            binding.youtube.youtubeEventText.text = setStreamingSettingText(it ?: "", isKeyguardLocked())
        }

        quickSettingUiState.youtubeLiveUrlValue.observe(lifecycleOwner) {
            binding.youtube.liveEventUrlText.text = setStreamingSettingText(it, isKeyguardLocked())
        }

        quickSettingUiState.streamingQuickSettingVisible.observe(lifecycleOwner) {
            // Default values are refreshed before focus moves, so TalkBack lands on the selector
            // text after it has been updated.
            if (it) {
                quickSettingUiState.updateDefaultValue()
                focusOnVideoQualitySelectText()
            } else {
                quickSettingUiState.hideVideoQualitySelector()
            }
        }

        cameraSettingsModel.videoQuality.observe(lifecycleOwner) {
            val quality = context.getString(it.textId)
            binding.videoQuality.videoQualitySelectText.text = quality
            // Content description joins the setting title and the selected quality name with no
            // separator.
            binding.videoQuality.videoQualitySelectText.contentDescription =
                context.getString(
                    CameraSettingResource.getTitleTextId(
                        CameraSettings.VIDEO_QUALITY
                    )
                ) + quality
        }
        binding.videoQuality.videoQualitySelectText.setOnClickListener {
            quickSettingUiState.switchVideoQualitySelectorVisible()
        }

        binding.connectSetting.contentDescription =
            "${context.getString(R.string.camera_strings_streaming_network_settings_txt)} ${
                context.getString(
                    R.string.camera_strings_accessibility_setting_heading_txt
                )
            }"

        binding.youtube.youtubeAccount.importantForAccessibility =
            View.IMPORTANT_FOR_ACCESSIBILITY_YES

        // Picking an item stores the quality and then closes the selector, which in turn triggers
        // the focus return in the visibility observer below.
        val adapter = VideoQualityItemAdapter {
            quickSettingUiState.setVideoQuality(it)
            quickSettingUiState.hideVideoQualitySelector()
        }
        binding.videoQualitySelector.run {
            this.adapter = adapter
            // Starts empty; the real list arrives from the quality and size observer further down.
            adapter.submitList(emptyList())
            // Without an item animator, resubmitting the list does not play change animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(this.context, LinearLayoutManager.VERTICAL, false)
        }

        // Returning true consumes every touch on the container, so touches outside the list close
        // the selector and do not reach views below.
        binding.videoQualitySelectorContainer.setOnTouchListener { _, _ ->
            quickSettingUiState.hideVideoQualitySelector()
            true
        }

        quickSettingUiState.videoQualitySelectorVisible.observe(lifecycleOwner) {
            if (it) {
                binding.videoQuality.videoQualitySelectText.background = ContextCompat.getDrawable(
                    context, R.drawable.video_quality_select_backgroud
                )
                foucusVideoQualitySelectorFistItem()
            } else {
                // Focus returns to the select text only while the panel is still visible, so
                // closing the whole panel does not pull focus back.
                if (quickSettingUiState.streamingQuickSettingVisible.value == true) {
                    focusOnVideoQualitySelectText()
                }

                binding.videoQuality.videoQualitySelectText.background = ContextCompat.getDrawable(
                    context, R.drawable.video_quality_default_backgroud
                )
            }
        }
        val context = binding.root.context
        // On large displays the selectors move below their titles
        if (context.isLargeDisplaySize()) {
            // Copies the current params and repoints only the top and end constraints; the same is
            // done for the YouTube login view.
            var params = ConstraintLayout.LayoutParams(binding.videoQuality.videoQualitySelectText.layoutParams)
            params.topToBottom = binding.videoQuality.videoQualityTitle.id
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            binding.videoQuality.videoQualitySelectText.layoutParams = params

            params = ConstraintLayout.LayoutParams(binding.youtube.login.layoutParams)
            params.topToBottom = binding.youtube.youtubeAccount.id
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            binding.youtube.login.layoutParams = params
        }

        LiveDataMediators.notNulls(cameraSettingsModel.videoQuality, cameraSettingsModel.videoSize) { videoQuality, videoSize ->
            Pair(videoQuality, videoSize)
        }.observe(lifecycleOwner) { (videoQuality, videoSize) ->
            adapter.submitList(createVideoQualityItems(videoQuality!!, videoSize!!))
        }
        // Re-applies rotation after layout passes, since rotateContainer depends on the scroll
        // view's measured size, which is zero before layout.
        binding.container.addOnLayoutChangeListener(layoutChangeListener)
        orientationViewModel.layoutOrientation.observe(lifecycleOwner) { orientation ->
            rotateContainer(orientation)
        }
    }

    /**
     * Declared before the init block, so it is already set if addObserver calls onCreate straight
     * away.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        orientationViewModel.layoutOrientation.value?.let {
            rotateContainer(it)
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Observers added with observe(lifecycleOwner) are removed by LiveData on destroy, but
        // this View listener must be removed by hand.
        binding.container.removeOnLayoutChangeListener(layoutChangeListener)
    }

    init {
        // If the owner is already past CREATED, onCreate runs during this call.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Rotates the scroll view in place and offsets it so its centre stays over the original
     * bounds; portrait cases need no offset.
     */
    private fun rotateContainer(layoutOrientation: LayoutOrientation) {
        val width = binding.scrollView.width
        val height = binding.scrollView.height
        val translationX: Float
        val translationY: Float
        // Shift the rotated view so it stays centred in its original bounds
        when (layoutOrientation) {
            LayoutOrientation.PORTRAIT, LayoutOrientation.REVERSE_PORTRAIT -> {
                translationX = 0f
                translationY = 0f
            }
            LayoutOrientation.LANDSCAPE -> {
                // Example: width 1080, height 1920 gives translationX -420 and translationY -420;
                // reverse landscape gives +420 and -420. The difference is integer, then halved as
                // a float.
                translationX = -(height - width) / 2f
                translationY = (width - height) / 2f
            }
            LayoutOrientation.REVERSE_LANDSCAPE -> {
                translationX = (height - width) / 2f
                translationY = (width - height) / 2f
            }
        }
        binding.scrollView.run {
            rotation = layoutOrientation.toRotation()
            this.translationX = translationX
            this.translationY = translationY
        }
    }

    private fun updateItemView(view: QuickSettingItemView, item: QuickSettingItem?) {
        if (item != null) {
            view.isVisible = true
            view.updateItem(item)
        } else {
            view.isVisible = false
        }
    }

    // Empty values show "-", and values are masked while the device is locked
    private fun setStreamingSettingText(text: String, isKeyguardLocked: Boolean): String = if (text == "") {
        "-"
    } else {
        if (isKeyguardLocked) {
            "*".repeat(text.length)
        } else {
            text
        }
    }

    /**
     * Produces one item per entry in VideoQuality.options, in that order, marking only the entry
     * equal to the current quality as selected.
     */
    internal fun createVideoQualityItems(
        currentVideoQuality: VideoQuality,
        currentVideoSize: VideoSize
    ): List<VideoQualityItemAdapter.VideoQualityItem> {
        return VideoQuality.options.map {
            VideoQualityItemAdapter.VideoQualityItem(
                it,
                it == currentVideoQuality,
                getVideoQualityDisplayText(it, currentVideoSize)
            )
        }
    }

    /**
     * The bitrate depends on both size and quality and is shown in megabits, divided by 1,000,000.
     */
    private fun getVideoQualityDisplayText(videoQuality: VideoQuality, videoSize: VideoSize): String {
        val qualityName = context.getString(videoQuality.textId)
        val bitrateValue =
            BigDecimal.valueOf(RecordingProfile.getStreamingBitrate(videoSize, videoQuality) / 1000000.0)
                .stripTrailingZeros().toPlainString()
        val bitrateUnit = context.getString(R.string.camera_strings_bitrate_mbps_txt)
        return "$qualityName (${bitrateValue}${bitrateUnit})"
    }

    private fun isKeyguardLocked(): Boolean {
        val keyguardManager = context.getSystemService(Context.KEYGUARD_SERVICE) as KeyguardManager
        return keyguardManager.isKeyguardLocked
    }

    /**
     * Does nothing unless TalkBack is on; otherwise it waits for the next global layout so the
     * list has children, then focuses the first one.
     */
    private fun foucusVideoQualitySelectorFistItem() {
        if (!AccessibilityUtil.isTalkBackEnabled()) {
            return
        } else {
            binding.videoQualitySelector.viewTreeObserver.addOnGlobalLayoutListener(
                object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removes itself first so focus is sent once per opening, not on every
                        // later layout.
                        binding.videoQualitySelector.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        val firstChild = binding.videoQualitySelector.getChildAt(0)
                        // If the list has no children yet, getChildAt returns null and no event is
                        // sent.
                        firstChild?.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            )
        }
    }

    private fun focusOnVideoQualitySelectText() {
        if (!AccessibilityUtil.isTalkBackEnabled()) {
            return
        }
        // The select text focus event is sent from the watchFocused callback rather than
        // immediately, and only while TalkBack is on.
        AccessibilityUtil.watchFocused(binding.root.rootView) {
            binding.videoQuality.videoQualitySelectText.sendAccessibilityEvent(
                AccessibilityEvent.TYPE_VIEW_FOCUSED
            )
        }
    }
}
