/*
 * Defines the More capture modes with their label, accessibility and icon resources, and maps a
 * CapturingMode to its More mode. moreModes gives every entry in declaration order.
 * isModeAvailable checks one mode at a time against camera capabilities or the panorama launcher.
 * toMoreUiMode returns null for modes outside this set.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import android.content.Context
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.controller.launcher.ApplicationLauncher
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import jp.co.draratro.mc.camera.util.capability.PlatformCapability

/**
 * Each resource id defaults to -1 when omitted, though every entry here passes all three.
 */
enum class CapturingMoreUiMode(@StringRes val labelResId: Int = -1, @StringRes val accessibilityResId: Int = -1, @DrawableRes val iconResId: Int = -1) {
    TELE_MACRO(R.string.camera_strings_capture_tele_macro_tab_label, R.string.camera_strings_accessibility_tele_macro_txt, R.drawable.camera_mode_tele_macro_icn),
    HI_RESOLUTION(R.string.camera_strings_capture_48mp_tab_label, R.string.camera_strings_accessibility_48_mega_pixel_txt, R.drawable.camera_mode_high_resolution_icn),
    BOKEH_VIDEO(R.string.camera_strings_capture_bokeh_video_tab_label, R.string.camera_strings_accessibility_bokeh_video_txt, R.drawable.camera_mode_bokeh_video_icn),
    LIVE_STREAMING(R.string.camera_strings_capture_live_streaming_tab_label, R.string.camera_strings_accessibility_live_streaming_txt, R.drawable.camera_mode_streaming_icn),
    PANORAMA(R.string.camera_strings_capture_panorama_tab_label, R.string.camera_strings_accessibility_panorama_txt, R.drawable.camera_mode_panorama_icn);

    companion object {
        val moreModes: Array<CapturingMoreUiMode>
            get() {
                // values() returns a fresh array on each access, so changes made by one caller
                // never reach another.
                return CapturingMoreUiMode.values()
            }

        fun isModeAvailable(mode: CapturingMoreUiMode, context: Context): Boolean {
            when (mode) {
                HI_RESOLUTION -> {
                    // High resolution needs the wide physical camera to be present and to report
                    // high-resolution support.
                    if (!(PlatformCapability.isCameraSupported(CameraId.WIDE_PHYSICAL) &&
                            PlatformCapability.isHighResolutionSupported(CameraId.WIDE_PHYSICAL))) {
                        return false
                    }
                }
                TELE_MACRO -> {
                    // Tele macro needs the tele physical camera and close-up support on it.
                    if (!PlatformCapability.isCameraSupported(CameraId.TELE_PHYSICAL)) {
                        return false
                    }
                    if (!PlatformCapability.isCloseUpModeSupported(CameraId.TELE_PHYSICAL)) {
                        return false
                    }
                }
                PANORAMA -> {
                    // Panorama depends only on the launcher check, not on camera capabilities.
                    return ApplicationLauncher.isPanoramaAvailable(context)
                }
                else -> {
                }
            }
            // BOKEH_VIDEO and LIVE_STREAMING always reach here, so they are always available.
            return true
        }
    }
}

/**
 * Both video macro and photo macro map to TELE_MACRO, and nothing maps to PANORAMA.
 */
fun CapturingMode.toMoreUiMode(): CapturingMoreUiMode? = when (this) {
    CapturingMode.VIDEO_STREAMING -> CapturingMoreUiMode.LIVE_STREAMING
    CapturingMode.VIDEO_BOKEH -> CapturingMoreUiMode.BOKEH_VIDEO
    CapturingMode.VIDEO_MACRO -> CapturingMoreUiMode.TELE_MACRO
    CapturingMode.PHOTO_HI_RESOLUTION -> CapturingMoreUiMode.HI_RESOLUTION
    CapturingMode.PHOTO_MACRO -> CapturingMoreUiMode.TELE_MACRO
    else -> null
}
