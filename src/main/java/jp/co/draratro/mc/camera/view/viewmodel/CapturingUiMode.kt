/*
 * Lists the capture modes offered as tabs, each pairing a label string resource with an
 * accessibility description resource. Either id defaults to -1 when it is not passed. isPro groups
 * the two pro modes, and tabModes returns every constant in declaration order.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import androidx.annotation.StringRes
import jp.co.draratro.mc.camera.R

enum class CapturingUiMode(
    @StringRes val labelResId: Int = -1,
    @StringRes val contentDescriptionResId: Int = -1
) {
    PRO_VIDEO(
        R.string.camera_strings_capture_pro_video_tab_label,
        R.string.camera_strings_accessibility_mode_slider_pro_video_txt
    ),
    PRO_PHOTO(
        R.string.camera_strings_capture_pro_tab_label,
        R.string.camera_strings_accessibility_mode_slider_pro_txt
    ),
    BOKEH(
        R.string.camera_strings_capture_bokeh_tab_label,
        R.string.camera_strings_accessibility_mode_slider_bokeh_txt
    ),
    PHOTO(
        R.string.camera_strings_capture_photo_tab_label,
        R.string.camera_strings_accessibility_mode_slider_photo_txt
    ),
    VIDEO(
        R.string.camera_strings_capture_video_tab_label,
        R.string.camera_strings_accessibility_mode_slider_video_txt
    ),
    SLOW_MOTION(
        R.string.camera_strings_capture_slow_motion_tab_label_short,
        R.string.camera_strings_accessibility_mode_slider_slow_motion_txt
    ),
    MORE(
        R.string.camera_strings_capture_more_tab_label,
        R.string.camera_strings_accessibility_mode_slider_more_txt
    );

    /**
     * True only for PRO_PHOTO and PRO_VIDEO; BOKEH, SLOW_MOTION and the other modes count as
     * non-pro.
     */
    fun isPro(): Boolean = this == PRO_PHOTO || this == PRO_VIDEO

    companion object {
        /**
         * A getter, so each read calls values() and gets a fresh array; a caller that changes it
         * does not affect later reads.
         */
        val tabModes get() = values()
    }
}
