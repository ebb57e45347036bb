/*
 * Keeps two finder seek bars, one for amber/blue color and one for brightness, in step with camera
 * settings and the finder UI state. The class registers itself as a lifecycle observer at
 * construction, and all wiring happens in onCreate. Observers size and place the bars for the
 * capturing mode and screen density, set ranges from the camera's capability, mirror setting
 * values into progress, and swap thumbs by orientation. User drags, D-pad keys, focus loss and
 * TalkBack focus go back into ViewFinderUiState. While the user is changing a bar,
 * colorAndBrightnessChanging blocks setting echoes, and stopTrackingTouch is the single place that
 * clears that flag.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import android.widget.SeekBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeFinderItemsBinding
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.uistate.BasicModeCloseMenuReason
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Bind key item of Basic mode finder.
 */
class BasicFinderOverlayViewBinder(private val binding: FragmentBasicModeFinderItemsBinding) : DefaultLifecycleObserver {

    private val context: Context = binding.root.context
    private val orientationViewModel: OrientationViewModel = binding.orientationViewModel!!
    /**
     * Captured once from the layout so the bar's normal look can be restored after the active
     * (centred) drawable has been shown.
     */
    private val originalColorBar: Drawable = binding.color.progressDrawable!!
    /**
     * Shown while the color bar sits exactly at zero progress, and swapped back by
     * stopTrackingTouch.
     */
    private val activeColorBar: Drawable = context.getDrawable(R.drawable.camera_basic_color_progress_active)!!
    private val originalBrightnessBar: Drawable = binding.brightness.progressDrawable!!
    private val activeBrightnessBar: Drawable = context.getDrawable(R.drawable.camera_basic_brightness_progress_active)!!
    /**
     * Thumb drawables are loaded once and only reassigned by the orientation observer, never
     * recreated.
     */
    private val colorDrawablePortrait: Drawable = context.getDrawable(R.drawable.camera_color_slider_thumb_portrait)!!
    private val colorDrawableLandscape: Drawable = context.getDrawable(R.drawable.camera_color_slider_thumb_landscape)!!
    private val colorDrawableReverseLandscape: Drawable = context.getDrawable(R.drawable.camera_color_slider_thumb_reverse_landscape)!!
    private val brightnessDrawablePortrait: Drawable = context.getDrawable(R.drawable.camera_brightness_slider_thumb_portrait)!!
    private val brightnessDrawableLandscape: Drawable = context.getDrawable(R.drawable.camera_brightness_slider_thumb_landscape)!!
    private val brightnessDrawableReverseLandscape: Drawable = context.getDrawable(R.drawable.camera_brightness_slider_thumb_reverse_landscape)!!

    /**
     * The getters below read the binding on each access and assert non-null, so the binding's
     * lifecycle owner, UI state and models must be set before this class is constructed.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!

    private val finderUiState: ViewFinderUiState get() = binding.viewFinderUiState!!

    private val cameraSettingsModel: CameraSettingsModel get() = binding.cameraSettingsModel!!

    private val commonUiState: BasicModeCommonUiState get() = binding.basicModeCommonUiState!!

    companion object {
        /**
         * Setting values are multiplied by this to get seek bar progress, giving one decimal of
         * resolution, e.g. amber/blue 1.5 becomes progress 15.
         */
        private const val PROGRESS_INTERPOLATOR = 10
        /**
         * Fraction of the bar's half range inside which a drag snaps to zero, e.g. max 90 gives
         * base 9 and a snap zone of abs(value) < 0.72.
         */
        private const val THRESHOLD_ROUND_TO_ZERO = 0.08f
        /**
         * Delay before the active zero drawable is replaced by the normal one after tracking ends.
         */
        private const val TIMEOUT_IN_MILLISECONDS = 200L
    }

    init {
        // Registering here means onCreate runs from the lifecycle, so the owner's lifecycle drives
        // all wiring below.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // distinctUntilChanged keeps the same mode from re-applying layout params; the block
        // mutates params in place and assigns them back at the end.
        cameraSettingsModel.capturingMode.distinctUntilChanged().observe(lifecycleOwner) { mode ->
            val densityDpi = binding.root.resources.displayMetrics.densityDpi
            // Slider size and margins depend on the display density
            val densityLow = DisplayMetrics.DENSITY_DEVICE_STABLE
            // Low and stable both use the device's stable density, so "low" means strictly below
            // it and "stable" means equal to it.
            val densityStable = DisplayMetrics.DENSITY_DEVICE_STABLE
            val densityLarge = DisplayMetrics.DENSITY_DEVICE_STABLE + 1
            val densityLarger = 480
            val densityLargest = 520

            // Buckets: low below stable, stable equal, large from stable+1 to 479, larger 480 to
            // 519, largest above 520.
            val sizeLow = densityDpi < densityLow
            val sizeStable = densityDpi == densityStable
            val sizeLarge = densityDpi in densityLarge..(densityLarger - 1)
            val sizeLarger = densityDpi in densityLarger..(densityLargest - 1)
            val sizeLargest = densityDpi > densityLargest

            val paramsColorBar = binding.color.layoutParams
            val paramsColorAnchor = binding.colorAnchor.layoutParams as ViewGroup.MarginLayoutParams
            val paramsBrightnessBar = binding.brightness.layoutParams
            val paramsBirghtnessAnchor = binding.brightnessAnchor.layoutParams as ViewGroup.MarginLayoutParams

            // Macro mode sets a bottom margin per bucket; only the larger and largest buckets also
            // widen the bars.
            if (mode.isMacro()) {
                if (sizeLow) {
                    paramsColorAnchor.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.macro_mode_color_brightness_slider_small_margin_bottom)
                    paramsBirghtnessAnchor.bottomMargin =
                        context.resources.getDimensionPixelSize(R.dimen.macro_mode_color_brightness_slider_small_margin_bottom)
                } else if (sizeStable) {
                    paramsColorAnchor.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.macro_mode_color_brightness_slider_margin_bottom)
                    paramsBirghtnessAnchor.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.macro_mode_color_brightness_slider_margin_bottom)
                } else if (sizeLarge) {
                    paramsColorAnchor.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.macro_mode_color_brightness_slider_large_margin_bottom)
                    paramsBirghtnessAnchor.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.macro_mode_color_brightness_slider_large_margin_bottom)
                } else if (sizeLarger) {
                    paramsColorBar.width = context.resources.getDimensionPixelSize(R.dimen.macro_mode_larger_color_brightness_seekbar_width)
                    // The anchor's height is set to the same value as the bar's width.
                    paramsColorAnchor.height = context.resources.getDimensionPixelSize(R.dimen.macro_mode_larger_color_brightness_seekbar_width)
                    paramsColorAnchor.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.macro_mode_color_brightness_slider_larger_margin_bottom)
                    paramsBrightnessBar.width = context.resources.getDimensionPixelSize(R.dimen.macro_mode_larger_color_brightness_seekbar_width)
                    paramsBirghtnessAnchor.height = context.resources.getDimensionPixelSize(R.dimen.macro_mode_larger_color_brightness_seekbar_width)
                    paramsBirghtnessAnchor.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.macro_mode_color_brightness_slider_larger_margin_bottom)
                } else if (sizeLargest) {
                    paramsColorBar.width = context.resources.getDimensionPixelSize(R.dimen.macro_mode_largest_color_brightness_seekbar_width)
                    paramsColorAnchor.height = context.resources.getDimensionPixelSize(R.dimen.macro_mode_largest_color_brightness_seekbar_width)
                    paramsColorAnchor.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.macro_mode_color_brightness_slider_largest_margin_bottom)
                    paramsBrightnessBar.width = context.resources.getDimensionPixelSize(R.dimen.macro_mode_largest_color_brightness_seekbar_width)
                    paramsBirghtnessAnchor.height = context.resources.getDimensionPixelSize(R.dimen.macro_mode_largest_color_brightness_seekbar_width)
                    paramsBirghtnessAnchor.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.macro_mode_color_brightness_slider_largest_margin_bottom)
                }
            } else if (mode.isStreaming()) {
                if (sizeLargest) {
                    paramsColorBar.width = context.resources.getDimensionPixelSize(R.dimen.camera_streaming_mode_largest_color_brightness_seekbar_width)
                    paramsColorAnchor.height = context.resources.getDimensionPixelSize(R.dimen.camera_streaming_mode_largest_color_brightness_seekbar_width)
                    paramsBrightnessBar.width = context.resources.getDimensionPixelSize(R.dimen.camera_streaming_mode_largest_color_brightness_seekbar_width)
                    paramsBirghtnessAnchor.height = context.resources.getDimensionPixelSize(R.dimen.camera_streaming_mode_largest_color_brightness_seekbar_width)
                }
                paramsColorAnchor.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.basic_mode_color_brightness_slider_margin_bottom)
                paramsBirghtnessAnchor.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.basic_mode_color_brightness_slider_margin_bottom)
            } else {
                if (sizeLargest) {
                    paramsColorBar.width = context.resources.getDimensionPixelSize(R.dimen.basic_mode_largest_color_brightness_seekbar_width)
                    paramsColorAnchor.height = context.resources.getDimensionPixelSize(R.dimen.basic_mode_largest_color_brightness_seekbar_width)
                    paramsBrightnessBar.width = context.resources.getDimensionPixelSize(R.dimen.basic_mode_largest_color_brightness_seekbar_width)
                    paramsBirghtnessAnchor.height = context.resources.getDimensionPixelSize(R.dimen.basic_mode_largest_color_brightness_seekbar_width)
                }
                paramsColorAnchor.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.basic_mode_color_brightness_slider_margin_bottom)
                paramsBirghtnessAnchor.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.basic_mode_color_brightness_slider_margin_bottom)
            }

            // Assigning the params back is what makes the views apply the changed sizes and
            // margins.
            binding.color.layoutParams = paramsColorBar
            binding.colorAnchor.layoutParams = paramsColorAnchor
            binding.brightness.layoutParams = paramsBrightnessBar
            binding.brightnessAnchor.layoutParams = paramsBirghtnessAnchor
        }

        // Scales the camera's capability limits by 10 to match PROGRESS_INTERPOLATOR; this
        // observer has no distinctUntilChanged, so every emission resets the ranges.
        cameraSettingsModel.cameraId.observe(lifecycleOwner) { cameraId ->
            val cameraCapability = PlatformCapability.getCameraCapability(cameraId)
            if (PlatformCapability.isAwbAbGmCompensationFloatSupported(cameraId)) {
                // Float limits are truncated toward zero after scaling, e.g. -3.55 becomes -35;
                // integer limits such as -3 become -30.
                binding.color.min = (cameraCapability.MIN_AWB_AB_FLOAT.get() * 10).toInt()
                binding.color.max = (cameraCapability.MAX_AWB_AB_FLOAT.get() * 10).toInt()
            } else {
                binding.color.min = cameraCapability.MIN_AWB_AB.get() * 10
                binding.color.max = cameraCapability.MAX_AWB_AB.get() * 10
            }
            binding.brightness.min = cameraCapability.EV_MIN.get() * 10
            binding.brightness.max = cameraCapability.EV_MAX.get() * 10
        }

        // Setting changes only move the bar while no user change is in progress; a null flag also
        // skips the update because the check is against false.
        cameraSettingsModel.amberBlue.distinctUntilChanged().observe(lifecycleOwner) { value ->
            if (finderUiState.colorAndBrightnessChanging.value == false) {
                // Float value to progress, e.g. 0.7 gives 7; toInt truncates any further decimals.
                binding.color.progress = (value * PROGRESS_INTERPOLATOR).toInt()
            }
        }

        cameraSettingsModel.brightness.distinctUntilChanged().observe(lifecycleOwner) { value ->
            if (finderUiState.colorAndBrightnessChanging.value == false) {
                // Brightness is an integer value, so progress is always a multiple of 10 here.
                binding.brightness.progress = value * PROGRESS_INTERPOLATOR
            }
        }

        // Landscape and reverse landscape get dedicated thumbs; portrait and any other orientation
        // fall to the portrait thumbs.
        orientationViewModel.layoutOrientation.observe(lifecycleOwner) { layoutOrientation ->
            when (layoutOrientation) {
                LayoutOrientation.LANDSCAPE -> {
                    binding.color.thumb = colorDrawableLandscape
                    binding.brightness.thumb = brightnessDrawableLandscape
                }
                LayoutOrientation.REVERSE_LANDSCAPE -> {
                    binding.color.thumb = colorDrawableReverseLandscape
                    binding.brightness.thumb = brightnessDrawableReverseLandscape
                }
                else -> {
                    binding.color.thumb = colorDrawablePortrait
                    binding.brightness.thumb = brightnessDrawablePortrait
                }
            }
        }

        binding.color.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {

            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Programmatic progress changes, including the snap-to-zero below, arrive with
                // fromUser false and are ignored, which keeps the snap from re-entering this
                // block.
                if (fromUser) {
                    // Marks the change as in progress so the amberBlue observer stops overwriting
                    // the bar while dragging.
                    finderUiState.onChangeColorAndBrightness(true)
                    var value = progress / PROGRESS_INTERPOLATOR.toFloat()
                    // Integer division: max 95 gives base 9, not 9.5.
                    val base = binding.color.max / PROGRESS_INTERPOLATOR
                    // Snaps small values to zero, e.g. max 90 and progress 6 give value 0.6, below
                    // 0.72, so progress becomes 0.
                    if (seekBar.progress != 0 && abs(value) < base * THRESHOLD_ROUND_TO_ZERO) {
                        seekBar.progress = 0
                        value = 0F
                    }
                    // At zero the active drawable highlights the centre; any other value shows the
                    // normal one.
                    if (seekBar.progress == 0) {
                        seekBar.progressDrawable = activeColorBar
                    } else {
                        seekBar.progressDrawable = originalColorBar
                    }
                    // The value is pushed as a decimal, e.g. progress -23 gives -2.3.
                    finderUiState.setAmberBlue(value)
                    commonUiState.closeAllMenu(BasicModeCloseMenuReason.AmberBlueSliderDragged)
                    // With TalkBack on, each change ends the change state at once instead of
                    // waiting for onStopTrackingTouch.
                    if (AccessibilityUtil.isTalkBackEnabled()) {
                        stopTrackingTouch(seekBar, true)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Clears the change state first, then reports the setting change with the preview
                // as its location.
                stopTrackingTouch(seekBar, true)

                IddSettingEvent()
                    .changeLocation(IddUserControl.PREVIEW)
                    .setting(CameraSettings.AMBER_BLUE)
                    .send()
            }
        })

        binding.brightness.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                if (fromUser) {
                    finderUiState.onChangeColorAndBrightness(true)
                    // Rounded to a whole step, e.g. progress 14 gives 1 and 15 gives 2.
                    var value = (progress / PROGRESS_INTERPOLATOR.toFloat()).roundToInt()
                    val base = binding.brightness.max / PROGRESS_INTERPOLATOR
                    // Because value is an integer, a threshold below 1 only matches value 0, e.g.
                    // max 30 gives 0.24, so progress -5 to 4 snaps to 0.
                    if (seekBar.progress != 0 && abs(value) < base * THRESHOLD_ROUND_TO_ZERO) {
                        seekBar.progress = 0
                        value = 0
                    }
                    if (seekBar.progress == 0) {
                        seekBar.progressDrawable = activeBrightnessBar
                    } else {
                        seekBar.progressDrawable = originalBrightnessBar
                    }
                    // Brightness is sent as a whole number, unlike amber/blue.
                    finderUiState.setBrightness(value)
                    commonUiState.closeAllMenu(BasicModeCloseMenuReason.BrightnessSliderDragged)
                    if (AccessibilityUtil.isTalkBackEnabled()) {
                        stopTrackingTouch(seekBar, false)
                    }
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) { }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Passing false tells stopTrackingTouch to restore the brightness drawable rather
                // than the color one.
                stopTrackingTouch(seekBar, false)

                IddSettingEvent()
                    .changeLocation(IddUserControl.PREVIEW)
                    .setting(CameraSettings.BRIGHTNESS)
                    .send()
            }
        })

        // A D-pad left or right release ends the change state; returning false leaves the
        // SeekBar's own key handling to move the progress.
        binding.color.setOnKeyListener { view: View, keycode: Int, e: KeyEvent ->
            if (keycode == KeyEvent.KEYCODE_DPAD_LEFT || keycode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (e.action == KeyEvent.ACTION_UP) { stopTrackingTouch(view as SeekBar, true) }
            }
            false
        }
        // Losing focus also ends the change state, so the flag cannot stay set after keyboard use.
        binding.color.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            if (!hasFocus) { stopTrackingTouch(view as SeekBar, true) }
        }
        // Reports TalkBack focus gained or cleared on the bar to the UI state; super runs first so
        // the event keeps its default content.
        binding.color.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onInitializeAccessibilityEvent(host, event)
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    finderUiState.onColorAndBrightnessFocused(true)
                } else if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
                    finderUiState.onColorAndBrightnessFocused(false)
                }
            }
        }

        // Same key handling as the color bar, but it restores the brightness drawable.
        binding.brightness.setOnKeyListener { view: View, keycode: Int, e: KeyEvent ->
            if (keycode == KeyEvent.KEYCODE_DPAD_LEFT || keycode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                if (e.action == KeyEvent.ACTION_UP) {
                    stopTrackingTouch(view as SeekBar, false)
                }
            }
            false
        }
        // Same focus handling as the color bar, with the brightness drawable.
        binding.brightness.setOnFocusChangeListener { view: View, hasFocus: Boolean ->
            if (!hasFocus) {
                stopTrackingTouch(view as SeekBar, false)
            }
        }
        // Same accessibility focus reporting as the color bar, so focus on either bar feeds one
        // shared flag.
        binding.brightness.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                super.onInitializeAccessibilityEvent(host, event)
                if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                    finderUiState.onColorAndBrightnessFocused(true)
                } else if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
                    finderUiState.onColorAndBrightnessFocused(false)
                }
            }
        }
    }

    /**
     * Ends a user change. When the bar is at zero, the active drawable stays for
     * TIMEOUT_IN_MILLISECONDS before the normal one is restored on the main thread. The flag is
     * cleared right away in all cases, even for a null bar.
     */
    private fun stopTrackingTouch(seekBar: SeekBar?, isAmberBlue: Boolean) {
        if (seekBar != null && seekBar.progress == 0) {
            // The posted restore is not cancelled, so a later change within 200 ms can have its
            // drawable replaced when it runs.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isAmberBlue) {
                    seekBar.progressDrawable = originalColorBar
                } else {
                    seekBar.progressDrawable = originalBrightnessBar
                }
            }, TIMEOUT_IN_MILLISECONDS)
        }
        // Reopens the bars to updates from the amberBlue and brightness observers.
        finderUiState.onChangeColorAndBrightness(false)
    }
}
