/*
 * Picks the layout kind the settings screen uses for a setting's row, given that setting's key.
 * The static get method tests the key against fixed groups of CameraSettings and CommonSettings
 * constants, top to bottom, and returns the constant tied to the first group that matches. For a
 * few keys the answer also depends on the current capturing mode, read from the CameraProSetting
 * singleton at call time, so the same key can map differently once that mode changes. Keys in no
 * group map to NONE.
 */
package jp.co.draratro.mc.camera.view.setting.settingitem;

import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * NONE is what get returns for any key it does not recognise.
 */
public enum  SettingLayoutType {
    NONE,
    SWITCH,
    SWITCH_DETAIL,
    VALUES,
    VALUES_DETAIL,
    VALUES_IMAGE_DETAIL,
    MULTI_SWITCH_DETAIL,
    MEMORY_RECALL,
    FUNCTION_CUSTOM,
    PREVIEW_SETTING;

    /**
     * Each test calls equals on the known constant rather than on the argument, so a null key
     * matches nothing and ends at NONE instead of throwing.
     */
    public static SettingLayoutType get(SettingKey.Key key) {

        // Each branch returns at once, so only the first group that contains the key takes effect.
        if (CameraSettings.BURST_FEEDBACK.equals(key)
            || CameraSettings.OBJECT_TRACKING.equals(key)
            || CameraSettings.PEAKING.equals(key)
            || CameraSettings.BASIC_MODE_FOCUS_DISPLAY.equals(key)
            || CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY.equals(key)
            || CameraSettings.PHOTO_LIGHT.equals(key)) {
            return SWITCH;
        } else if (CameraSettings.MULTI_FRAME_NR_MODE.equals(key)) {
            return SWITCH_DETAIL;
        } else if (CameraSettings.TOUCH_CAPTURE.equals(key)
                    || CameraSettings.METERING.equals(key)
                    || CameraSettings.PEAKING_COLOR.equals(key)
                    || CameraSettings.VIDEO_FPS.equals(key)
                    || CameraSettings.VIDEO_SIZE.equals(key)) {
            return VALUES;
        } else if (CameraSettings.TOUCH_INTENTION.equals(key)
                    || CameraSettings.HDR.equals(key)
                    || CameraSettings.PHOTO_FORMAT.equals(key)
                    || CameraSettings.AWB_PRIORITY.equals(key)
                    || CommonSettings.QUICK_LAUNCH.equals(key)
                    || CameraSettings.BACK_SOFT_SKIN.equals(key)
                    || CameraSettings.FRONT_SOFT_SKIN.equals(key)
                    || CameraSettings.SELF_TIMER.equals(key)
                    || CameraSettings.DISPLAY_FLASH.equals(key)
                    || CameraSettings.VIDEO_STABILIZER.equals(key)
                    || CommonSettings.GRID_LINE.equals(key)
                    || CommonSettings.HAPTIC_FEEDBACK.equals(key)
                    || CameraSettings.VIDEO_HDR.equals(key)
                    || CameraSettings.VIDEO_MF_HDR.equals(key)
                    || CommonSettings.STREAMING_CONNECT_MODE.equals(key)
                    || CameraSettings.VIDEO_QUALITY.equals(key)
                    || CommonSettings.NETWORK_USAGE.equals(key)
                    || CameraSettings.FOCUS_AREA.equals(key)) {
            return VALUES_DETAIL;
        } else if (CameraSettings.SUPER_RESOLUTION_ZOOM.equals(key)
                || CameraSettings.MIC.equals(key)
                || CameraSettings.QR_CODE_DETECTION.equals(key)
                || CommonSettings.DISP_CUSTOM.equals(key)
                || CameraSettings.LOW_LIGHT_MODE.equals(key)
                || CommonSettings.REMOTE_BUTTON_CUSTOM.equals(key)
                || CameraSettings.COMPUTATIONAL_MODE.equals(key)
                || CommonSettings.GEOTAG.equals(key)
                || CameraSettings.HAND_SHUTTER.equals(key)
                || CameraSettings.MACRO_MODE.equals(key)
                || CameraSettings.PRODUCT_SHOWCASE.equals(key)
        ) {
            return VALUES_IMAGE_DETAIL;
        } else if (CommonSettings.MEMORY_RECALL.equals(key)) {
            return MEMORY_RECALL;
        } else if (CommonSettings.FUNCTION_CUSTOM.equals(key)) {
            return FUNCTION_CUSTOM;
        } else if (CameraSettings.DRIVE_MODE.equals(key)) {
            // DRIVE_MODE yields the same VALUES_DETAIL as the large group above, but it is tested
            // here, after the memory recall and function custom checks.
            return VALUES_DETAIL;
        } else if (CameraSettings.ASPECT_RATIO.equals(key)
                    || CameraSettings.FLASH.equals(key)
                    || CameraSettings.FOCUS_MODE.equals(key)
                    || CameraSettings.FOCUS_FRAME_COLOR.equals(key)
                    || CommonSettings.VOLUME_KEY.equals(key)
                    || CommonSettings.SHUTTER_SOUND.equals(key)) {

            // The capturing mode is fetched on every call, so nothing is cached here. For example,
            // FLASH gives VALUES_DETAIL while basic layout mode is on and VALUES otherwise.
            return CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE).isBasicLayoutMode() ?
                    VALUES_DETAIL : VALUES;
        } else if (CameraSettings.DISTORTION_CORRECTION.equals(key)
                    || CameraSettings.FACE_DETECTION.equals(key)) {

            // The same basic layout check as above, one step richer: FACE_DETECTION gives
            // VALUES_IMAGE_DETAIL in basic layout mode and VALUES_DETAIL otherwise.
            return CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE).isBasicLayoutMode() ?
                    VALUES_IMAGE_DETAIL : VALUES_DETAIL;
        } else if (CommonSettings.SAVE_DESTINATION.equals(key)) {

            return VALUES_DETAIL;
        } else if (CameraSettings.EXTEND_FPS.equals(key)) {
            // CaptureModeがProVideoの場合のみ画像つき設定を表示する

            if (CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE).isProVideo()) {
                return VALUES_IMAGE_DETAIL;
            } else {
                // In every capturing mode other than pro video, EXTEND_FPS falls back to the
                // detail layout without an image.
                return VALUES_DETAIL;
            }
        } else {
            // Unlisted keys get NONE, so callers always receive a value and must handle NONE
            // themselves.
            return NONE;
        }
    }
}
