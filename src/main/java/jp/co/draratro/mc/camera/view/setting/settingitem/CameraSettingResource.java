/*
 * Maps setting keys, capturing modes, drive modes and other setting values to Android string and
 * drawable resource IDs for the camera settings screens. Each lookup is a static method built as
 * an if-else chain of equals checks or an enum switch, and it returns the first match, so the
 * order of the branches decides the result when a key is tested twice. Unmatched input gives -1
 * for single IDs, an empty list for the description lists and null for the self-timer sound. Some
 * lookups read the shared CameraProSetting singleton for the current capturing mode or camera, so
 * the same key can give different resources depending on the camera state when the method is
 * called. There is no required call order and no state of its own.
 */
package jp.co.draratro.mc.camera.view.setting.settingitem;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.NetworkUsage;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.sound.SoundPlayer;

/**
 * Has only static methods and no fields, so nothing is cached between calls and every result is
 * computed fresh from the arguments and, where used, the singleton settings.
 */
public class CameraSettingResource {

    /**
     * Gives a subcategory heading only for the two basic-mode display keys, and both get the same
     * manual control heading. Every other key returns -1, the not-found marker used by each int
     * lookup in this class.
     */
    public static int getSubCategoryTitleId(@NonNull final SettingKey.Key key) {
        if (CameraSettings.BASIC_MODE_FOCUS_DISPLAY.equals(key)) {
            return R.string.camera_strings_manual_control_txt;
        } else if (CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY.equals(key)) {
            return R.string.camera_strings_manual_control_txt;
        }
        return -1;
    }

    /**
     * Tests the key against CameraSettings and CommonSettings constants from top to bottom and
     * returns the title of the first match. Most branches return a fixed string. Two ask a
     * parameter class for the title, and two depend on the current capturing mode read from the
     * singleton. A key without a branch, for example LOW_LIGHT_MODE, which does have an image in
     * getImageResId, falls through to -1.
     */
    public static int getTitleTextId(@NonNull final SettingKey.Key key) {
        if (CommonSettings.CAPTURING_MODE.equals(key)) {
            return R.string.camera_strings_shooting_mode_txt;
        } else if (CameraSettings.FLASH.equals(key)) {
            return R.string.camera_strings_flash_title_txt;
        } else if (CameraSettings.DISPLAY_FLASH.equals(key)) {
            // The display flash title comes from DisplayFlash, not from a string named here, so a
            // change in that class changes what this returns.
            return DisplayFlash.getParameterKeyTitleTextId();
        } else if (CameraSettings.VIDEO_STABILIZER.equals(key)) {
            // As with display flash, the stabilizer title is delegated to the VideoStabilizer
            // parameter class.
            return VideoStabilizer.getParameterKeyTitleText();
        } else if (CameraSettings.ASPECT_RATIO.equals(key)) {
            return R.string.camera_strings_aspect_ratio_txt;
        } else if (CameraSettings.PHOTO_LIGHT.equals(key)) {
            return R.string.camera_strings_video_light_title_txt;
        } else if (CameraSettings.DRIVE_MODE.equals(key)) {
            return R.string.camera_strings_drive_mode_txt;
        } else if (CameraSettings.SELF_TIMER.equals(key)) {
            return R.string.camera_strings_timer_title_txt;
        } else if (CameraSettings.FOCUS_MODE.equals(key)) {
            return R.string.camera_strings_focus_mode_txt;
        } else if (CameraSettings.TOUCH_INTENTION.equals(key)) {
            return R.string.camera_strings_touch_function_title_txt;
        } else if (CameraSettings.METERING.equals(key)) {
            return R.string.camera_strings_metering_txt;
        } else if (CameraSettings.WHITE_BALANCE.equals(key)) {
            return R.string.camera_strings_whitebalance_txt;
        } else if (CameraSettings.HDR.equals(key)) {
            return R.string.camera_strings_dro_hdr_txt;
        } else if (CameraSettings.BACK_SOFT_SKIN.equals(key)) {
            // The back and front soft skin keys are separate settings but share one title string.
            return R.string.camera_strings_soft_skin_effect_txt;
        } else if (CameraSettings.FRONT_SOFT_SKIN.equals(key)) {
            return R.string.camera_strings_soft_skin_effect_txt;
        } else if (CameraSettings.BURST_FEEDBACK.equals(key)) {
            return R.string.camera_strings_continuous_shooting_feedback_txt;
        } else if (CommonSettings.GRID_LINE.equals(key)) {
            return R.string.camera_strings_gridline_txt;
        } else if (CommonSettings.MEMORY_RECALL.equals(key)) {
            return R.string.camera_strings_memory_recall_txt;
        } else if (CommonSettings.HORIZONTAL_LEVEL_METER.equals(key)) {
            return R.string.camera_strings_level_meter_calibration_txt;
        } else if (CommonSettings.VOLUME_KEY.equals(key)) {
            return R.string.camera_strings_volumekey_txt;
        } else if (CommonSettings.SHUTTER_SOUND.equals(key)) {
            return R.string.camera_strings_audio_signals_txt;
        } else if (CommonSettings.SAVE_DESTINATION.equals(key)) {
            return R.string.camera_strings_save_destination_txt;
        } else if (CommonSettings.GEOTAG.equals(key)) {
            return R.string.camera_strings_geotagging_txt;
        } else if (CommonSettings.FUNCTION_CUSTOM.equals(key)) {
            return R.string.camera_strings_custom_fn_title_txt;
        } else if (CommonSettings.TIPS.equals(key)) {
            return R.string.camera_strings_tips_txt;
        } else if (CommonSettings.ACCESSIBILITY.equals(key)) {
            return R.string.camera_strings_accessibility_title_txt;
        } else if (CommonSettings.DISP_CUSTOM.equals(key)) {
            return R.string.camera_strings_custom_disp_title_txt;
        } else if (CommonSettings.SOFTWARE_LICENSE.equals(key)) {
            return R.string.camera_strings_sw_license_txt;
        } else if (CommonSettings.STREAMING_NOTES_ON_USE.equals(key)) {
            return R.string.camera_strings_dialog_notes_on_use_title_txt;
        } else if (CommonSettings.PRIVACY_POLICY.equals(key)) {
            return R.string.camera_strings_privacy_policy_txt;
        } else if (CommonSettings.STREAMING_PRIVACY_POLICY.equals(key)) {
            return R.string.camera_strings_dialog_privacy_policy_for_streaming_mode_title_txt;
        } else if (CommonSettings.RESET_SETTINGS.equals(key)) {
            return R.string.camera_strings_reset_settings_txt;
        } else if (CameraSettings.FACE_DETECTION.equals(key)) {
            return R.string.camera_strings_face_eye_af_settings_txt;
        } else if (CameraSettings.DISTORTION_CORRECTION.equals(key)) {
            return R.string.camera_strings_lens_correction_txt;
        } else if (CameraSettings.HAND_SHUTTER.equals(key)) {
            return R.string.camera_strings_hand_shutter_txt;
        } else if (CameraSettings.FOCUS_AREA.equals(key)) {
            return R.string.camera_strings_focus_area_txt;
        } else if (CameraSettings.FOCUS_FRAME_COLOR.equals(key)) {
            return R.string.camera_strings_focus_frame_color_txt;
        } else if (CameraSettings.FOCUS_MAGNIFICATION.equals(key)) {
            return R.string.camera_strings_focus_magnifier_txt;
        } else if (CameraSettings.EV.equals(key)) {
            return R.string.camera_strings_exposure_value_txt;
        } else if (CameraSettings.ISO.equals(key)) {
            return R.string.camera_strings_iso_txt;
        } else if (CameraSettings.PHOTO_FORMAT.equals(key)) {
            return R.string.camera_strings_file_format_txt;
        } else if (CameraSettings.SHUTTER_SPEED.equals(key)) {
            return R.string.camera_strings_shutter_speed_fullname_txt;
        } else if (CommonSettings.QUICK_LAUNCH.equals(key)) {
            return R.string.camera_strings_launch_with_camera_key_txt;
        } else if (CameraSettings.OBJECT_TRACKING.equals(key)) {
            return R.string.camera_strings_touch_function_touch_tracking_txt;
        } else if (CameraSettings.VIDEO_SIZE.equals(key)) {
            return R.string.camera_strings_resolution_title_txt;
        } else if (CameraSettings.VIDEO_FPS.equals(key)) {
            return R.string.camera_strings_frame_rate_title_txt;
        } else if (CameraSettings.EXTEND_FPS.equals(key)) {
            return R.string.camera_strings_auto_frame_rate_title_txt;
        } else if (CameraSettings.WIND_NOISE_REDUCTION.equals(key)) {
            return R.string.camera_strings_intelligent_wind_filter_txt;
        } else if (CameraSettings.VIDEO_HDR.equals(key)) {
            return R.string.camera_strings_hdr_sdr_format_txt;
        } else if (CameraSettings.VIDEO_MF_HDR.equals(key)) {
            return R.string.camera_strings_hdr_sdr_quality_txt;
        } else if (CameraSettings.MIC.equals(key)) {
            return R.string.camera_strings_mic_setting_txt;
        } else if (CommonSettings.REMOTE_CONTROL.equals(key)) {
            return R.string.camera_strings_bt_remote_control_txt;
        } else if (CommonSettings.HAPTIC_FEEDBACK.equals(key)) {
            return R.string.camera_strings_haptic_feedback_txt;
        } else if (CommonSettings.REMOTE_BUTTON_CUSTOM.equals(key)) {
            return R.string.ble_remote_control_c1_button_custom_title_txt;
        } else if (CameraSettings.RECOMMENDED_SETTINGS.equals(key)) {
            // The same key shows a stream-time title while the current capturing mode is a
            // streaming mode and a recording-time title otherwise. The mode is read on every call,
            // so a title fetched before a mode change can be stale.
            if (CameraProSetting.getInstance().getCurrentCapturingMode().isStreaming()) {
                return R.string.camera_strings_stream_time_extension_guide_title_txt;
            } else {
                return R.string.camera_strings_rec_time_extension_guide_title_txt;
            }
        } else if (CameraSettings.PEAKING.equals(key)) {
            return R.string.camera_strings_peaking_txt;
        } else if (CameraSettings.PEAKING_COLOR.equals(key)) {
            return R.string.camera_strings_peaking_color_txt;
        } else if (CameraSettings.COLOR_TONE_PROFILE.equals(key)) {
            // Only the pro photo mode labels the colour tone profile with the creative look
            // string. Every other mode, including the video modes, gets the plain look title.
            if (CameraProSetting.getInstance().getCurrentCapturingMode().isProPhoto()) {
                return R.string.camera_strings_creative_look_txt;
            } else {
                return R.string.camera_strings_look_title_txt;
            }
        } else if (CameraSettings.VIDEO_FPS.equals(key)) {
            return R.string.camera_strings_frame_rate_title_txt;
        } else if (CameraSettings.EXTEND_FPS.equals(key)) {
            return R.string.camera_strings_auto_frame_rate_title_txt;
        } else if (CameraSettings.PRODUCT_SHOWCASE.equals(key)) {
            return R.string.camera_strings_product_showcase_txt;
        } else if (CommonSettings.STREAMING_CONNECT_MODE.equals(key)) {
            return R.string.camera_strings_streaming_connect_to_txt;
        } else if (CameraSettings.VIDEO_QUALITY.equals(key)) {
            return R.string.camera_strings_video_quality_txt;
        } else if (CommonSettings.NETWORK_USAGE.equals(key)) {
            return R.string.camera_strings_network_usage_txt;
        } else if (CameraSettings.MACRO_MODE.equals(key)) {
            return R.string.camera_strings_close_up_shooting_title_txt;
        } else if (CameraSettings.BASIC_MODE_FOCUS_DISPLAY.equals(key)) {
            return R.string.camera_strings_focus_txt;
        } else if (CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY.equals(key)) {
            return R.string.camera_strings_shutter_speed;
        } else if (CameraSettings.COMPUTATIONAL_MODE.equals(key)) {
            return R.string.camera_strings_computational_photo_title_txt;
        }
        // Reached by any key without a branch above.
        return -1;
    }

    /**
     * Get the title id of the capturing mode
     * @param capturingMode the capturingMode
     * @return The string id or -1
     */
    public static int getModeTitleResId(@NonNull final CapturingMode capturingMode) {
        // Switching on a null enum reference throws NullPointerException in Java, so the @NonNull
        // contract is required here and in the other switch-based lookups. The pro P, S and M
        // modes pair up, and photo and video share one full-name title. VIDEO_BASIC and
        // VIDEO_ONE_SHOT both return the video menu title. PHOTO_BASIC, PHOTO_PRO_MR and any other
        // mode reach default and return -1.
        switch (capturingMode) {
            case PHOTO_PRO_P:
            case VIDEO_PRO_P:
                return R.string.camera_strings_mode_p_fullname_txt;
            case PHOTO_PRO_S:
            case VIDEO_PRO_S:
                return R.string.camera_strings_mode_s_fullname_txt;
            case PHOTO_PRO_M:
            case VIDEO_PRO_M:
                return R.string.camera_strings_mode_m_fullname_txt;
            case VIDEO_BASIC:
                return R.string.camera_strings_menu_sub_video_txt;
            case PHOTO_ONE_SHOT:
                return R.string.camera_strings_menu_sub_photo_txt;
            case VIDEO_ONE_SHOT:
                return R.string.camera_strings_menu_sub_video_txt;
            default:
                return -1;
        }
    }

    /**
     * Get the icon id of the capturing mode
     * @param capturingMode the capturingMode
     * @return The id of the mode icon resource or -1
     */
    public static int getModeIconResId(@NonNull final CapturingMode capturingMode) {
        // Only PHOTO_PRO_MR, PHOTO_BASIC and the six pro P, S and M modes have an icon here. Modes
        // such as VIDEO_BASIC, PHOTO_ONE_SHOT or VIDEO_ONE_SHOT reach default and return -1.
        switch (capturingMode) {
            // The photo and video P, S and M modes share the P, S and M icons.
            case PHOTO_PRO_MR:
                return R.drawable.photopro_shooting_mode_mr_icn;
            case PHOTO_BASIC:
                return R.drawable.photopro_shooting_mode_basic_icn;
            case PHOTO_PRO_P:
            case VIDEO_PRO_P:
                return R.drawable.camera_shooting_mode_p_icn;
            case PHOTO_PRO_S:
            case VIDEO_PRO_S:
                return R.drawable.camera_shooting_mode_s_icn;
            case PHOTO_PRO_M:
            case VIDEO_PRO_M:
                return R.drawable.camera_shooting_mode_m_icn;
            default:
                return -1;
        }
    }

    /**
     * Get the icon id of the capturing mode of ProP/S/M
     * @param capturingMode the capturingMode of ProP/S/M
     * @return The id of the mode icon resource or -1
     */
    public static int getProModeIconResId(@NonNull final CapturingMode capturingMode) {
        // For P, S and M this uses a drawable set different from getModeIconResId, with names that
        // lack the _icn suffix. PHOTO_PRO_MR returns the same drawable in both methods.
        // PHOTO_BASIC has no case here, so it returns -1 even though getModeIconResId has an icon
        // for it.
        switch (capturingMode) {
            case PHOTO_PRO_P:
            case VIDEO_PRO_P:
                return R.drawable.camera_shooting_mode_p;
            case PHOTO_PRO_S:
            case VIDEO_PRO_S:
                return R.drawable.camera_shooting_mode_s;
            case PHOTO_PRO_M:
            case VIDEO_PRO_M:
                return R.drawable.camera_shooting_mode_m;
            case PHOTO_PRO_MR:
                return R.drawable.photopro_shooting_mode_mr_icn;
            default:
                return -1;
        }
    }

    /**
     * Get the initial name id of the capturing mode of ProP/S/M
     * @param capturingMode the capturingMode of ProP/S/M
     * @return The string id
     */
    public static int getModeInitialNameResId(@NonNull final CapturingMode capturingMode) {
        // Only the three photo pro cases are listed. VIDEO_PRO_P, VIDEO_PRO_S and VIDEO_PRO_M
        // reach default and return -1, so the result is not always a valid string id.
        switch (capturingMode) {
            case PHOTO_PRO_P:
                return R.string.camera_strings_mode_p_initial_txt;
            case PHOTO_PRO_S:
                return R.string.camera_strings_mode_s_initial_txt;
            case PHOTO_PRO_M:
                return R.string.camera_strings_mode_m_initial_txt;
            default:
                return -1;
        }
    }

    /**
     * Get the full name id of the capturing mode of ProP/S/M
     * @param capturingMode the capturingMode of ProP/S/M
     * @return The string id
     */
    public static int getModeNameResId(@NonNull final CapturingMode capturingMode) {
        // Classifies the mode with the CapturingMode predicates isProP, isProS and isProM, tested
        // in that order, instead of a switch. Which enum constants count as P, S or M is therefore
        // decided inside CapturingMode, and a mode that matches none returns -1.
        if (capturingMode.isProP()) {
            return R.string.camera_strings_mode_p_fullname_txt;
        } else if (capturingMode.isProS()) {
            return R.string.camera_strings_mode_s_fullname_txt;
        } else if (capturingMode.isProM()) {
            return R.string.camera_strings_mode_m_fullname_txt;
        }
        return -1;
    }

    /**
     * Get the content description id of the capturing mode of ProP/S/M
     * @param capturingMode the capturingMode of ProP/S/M
     * @return The string id
     */
    public static int getModeNameContentDescriptionResId(@NonNull final CapturingMode capturingMode) {
        // Uses the same predicate order as getModeNameResId but returns the accessibility wording
        // for each exposure mode. Any mode matching none of the three returns -1.
        if (capturingMode.isProP()) {
            return R.string.camera_strings_accessibility_program_auto_txt;
        } else if (capturingMode.isProS()) {
            return R.string.camera_strings_accessibility_shutter_speed_priority_txt;
        } else if (capturingMode.isProM()) {
            return R.string.camera_strings_accessibility_manual_exposure_txt;
        }
        return -1;
    }

    /**
     * Get the description of the capturing mode of ProP/S/M
     * @param capturingMode the capturingMode of ProP/S/M
     * @return The string id
     */
    public static int getModeDescriptionResId(@NonNull final CapturingMode capturingMode) {
        // Follows the same P, S, M predicate order and -1 fallback as the two methods above, so
        // all three agree on which modes they cover.
        if (capturingMode.isProP()) {
            return R.string.camera_strings_mode_p_description_txt;
        } else if (capturingMode.isProS()) {
            return R.string.camera_strings_mode_s_description_txt;
        } else if (capturingMode.isProM()) {
            return R.string.camera_strings_mode_m_description_txt;
        }
        return -1;
    }

    /**
     * Get the icon id of the drive mode
     * @param driveMode the DriveMode of pro camera
     * @return The id of the drive mode icon resource or -1
     */
    public static int getDriveModeIconResId(@NonNull final DriveMode driveMode) {
        // Covers eleven drive modes: single shot, four burst speeds, four HDR burst speeds and the
        // 3- and 10-second self-timers. Any other DriveMode constant returns -1.
        switch (driveMode) {
            case TAKE_PHOTO:
                return R.drawable.camera_drivemode_single;
            case BURST_SHOT_HIGH_PLUS:
                return R.drawable.camera_drivemode_burst_hi_plus;
            case BURST_SHOT_HIGH:
                return R.drawable.camera_drivemode_burst_hi;
            case BURST_SHOT_LOW:
                return R.drawable.camera_drivemode_burst_lo;
            case BURST_SHOT_DEFAULT:
                return R.drawable.camera_drivemode_burst;
            case BURST_SHOT_HDR_HIGH_PLUS:
                return R.drawable.camera_drivemode_hdr_burst_hi_plus;
            case BURST_SHOT_HDR_HIGH:
                return R.drawable.camera_drivemode_hdr_burst_hi;
            case BURST_SHOT_HDR_LOW:
                return R.drawable.camera_drivemode_hdr_burst_lo;
            case BURST_SHOT_HDR_DEFAULT:
                return R.drawable.camera_drivemode_hdr_burst;
            case SELF_TIMER_3SEC:
                return R.drawable.camera_drivemode_selftimer_3;
            case SELF_TIMER_10SEC:
                return R.drawable.camera_drivemode_selftimer_10;
            default:
                return -1;
        }
    }

    /**
     * Get the icon id of the drive mode
     * @param driveMode the DriveMode of basic camera
     * @return The id of the drive mode icon resource or -1
     */
    public static int getBasicDriveModeIconResId(@NonNull final DriveMode driveMode) {
        // Matches getDriveModeIconResId case for case except TAKE_PHOTO, which uses the basic
        // single-shot drawable. The burst and self-timer drawables are the same in both switches,
        // so basic and pro show identical icons for those modes only while the two stay aligned.
        switch (driveMode) {
            case TAKE_PHOTO:
                return R.drawable.camera_drivemode_single_basic;
            case BURST_SHOT_HIGH_PLUS:
                return R.drawable.camera_drivemode_burst_hi_plus;
            case BURST_SHOT_HIGH:
                return R.drawable.camera_drivemode_burst_hi;
            case BURST_SHOT_LOW:
                return R.drawable.camera_drivemode_burst_lo;
            case BURST_SHOT_DEFAULT:
                return R.drawable.camera_drivemode_burst;
            case BURST_SHOT_HDR_HIGH_PLUS:
                return R.drawable.camera_drivemode_hdr_burst_hi_plus;
            case BURST_SHOT_HDR_HIGH:
                return R.drawable.camera_drivemode_hdr_burst_hi;
            case BURST_SHOT_HDR_LOW:
                return R.drawable.camera_drivemode_hdr_burst_lo;
            case BURST_SHOT_HDR_DEFAULT:
                return R.drawable.camera_drivemode_hdr_burst;
            case SELF_TIMER_3SEC:
                return R.drawable.camera_drivemode_selftimer_3;
            case SELF_TIMER_10SEC:
                return R.drawable.camera_drivemode_selftimer_10;
            default:
                return -1;
        }
    }

    /**
     * Get the icon id of the self-timer counting down.
     * @param driveMode drive mode
     * @return The id of the drive mode icon resource or -1
     */
    public static int getSelftimerCountingDownIconResId(@NonNull final DriveMode driveMode) {
        // Only the two self-timer modes have a counting-down icon. Single shot and every burst
        // mode return -1.
        switch (driveMode) {
            case SELF_TIMER_3SEC:
                return R.drawable.camera_drivemode_selftimer_3_in_progress_icn;
            case SELF_TIMER_10SEC:
                return R.drawable.camera_drivemode_selftimer_10_in_progress_icn;
            default:
                return -1;
        }
    }

    /**
     * Get the display text of the drive mode
     * @param driveMode drive mode
     * @return The id of the drive mode text resource or -1
     */
    public static int getDriveModeTextResId(@NonNull final DriveMode driveMode) {
        // Lists fewer modes than the icon lookups. BURST_SHOT_DEFAULT, BURST_SHOT_HDR_DEFAULT and
        // BURST_SHOT_HDR_HIGH_PLUS have no case, so for these a drive mode can have an icon but no
        // text and this returns -1.
        switch (driveMode) {
            case TAKE_PHOTO:
                return R.string.camera_strings_drive_single_txt;
            case BURST_SHOT_HIGH_PLUS:
                return R.string.camera_strings_drive_continuous_hi_plus_txt;
            case BURST_SHOT_HIGH:
                return R.string.camera_strings_drive_continuous_hi_txt;
            case BURST_SHOT_LOW:
                return R.string.camera_strings_drive_continuous_lo_txt;
            case BURST_SHOT_HDR_HIGH:
                return R.string.camera_strings_drive_continuous_hdr_hi_txt;
            case BURST_SHOT_HDR_LOW:
                return R.string.camera_strings_drive_continuous_hdr_lo_txt;
            case SELF_TIMER_3SEC:
                return R.string.camera_strings_drive_selftimer_3_txt;
            case SELF_TIMER_10SEC:
                return R.string.camera_strings_drive_selftimer_10_txt;
            default:
                return -1;
        }
    }

    /**
     * Get a sound type of the self-timer
     * @param driveMode drive mode
     * @return The sound type
     */
    public static SoundPlayer.Type getDriveModeSelftimerSound(@NonNull final DriveMode driveMode) {
        // Returns a SoundPlayer type only for the two self-timer modes and null for every other
        // drive mode, so any caller that plays the result has to check for null first.
        switch (driveMode) {
            case SELF_TIMER_3SEC:
                return SoundPlayer.Type.SELF_TIMER_3SEC;
            case SELF_TIMER_10SEC:
                return SoundPlayer.Type.SELF_TIMER_1SEC;
            default:
                return null;
        }
    }

    /**
     * Get the description id list of the setting
     * @param key the key of the setting
     * @return The id list of the string resources
     */
    public static List<Integer> getDescriptionResIdList(@NonNull final SettingKey.Key key) {
        // Builds a new mutable ArrayList on each call, so a caller may change the returned list
        // without affecting later calls. Keys without a description, such as EV or ISO, give an
        // empty list rather than null, so the result can be iterated directly. Most matched keys
        // add exactly one entry.
        List<Integer> idList = new ArrayList<>();
        if (CameraSettings.DISTORTION_CORRECTION.equals(key)) {
            idList.add(R.string.camera_strings_lens_correction_description_txt);
        } else if (CameraSettings.HDR.equals(key)) {
            idList.add(R.string.camera_strings_dro_hdr_description_txt);
        } else if (CameraSettings.TOUCH_INTENTION.equals(key)) {
            idList.add(R.string.camera_strings_touch_function_description_main_txt);
        } else if (CommonSettings.QUICK_LAUNCH.equals(key)) {
            idList.add(R.string.camera_strings_launch_with_shutter_button_description_txt);
        } else if (CameraSettings.PHOTO_FORMAT.equals(key)) {
            idList.add(R.string.camera_strings_file_format_description_main_txt);
        } else if (CameraSettings.FACE_DETECTION.equals(key)) {
            // Reads the capturing mode through the generic get(CAPTURING_MODE) on the singleton at
            // call time. A video mode selects the video face and eye AF description and any other
            // mode selects the photo one.
            if (CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE).isVideo()) {
                idList.add(R.string.camera_strings_face_eye_af_for_video_description_main_txt);
            } else {
                idList.add(R.string.camera_strings_face_eye_af_description_txt);
            }
        } else if (CameraSettings.HAND_SHUTTER.equals(key)) {
            idList.add(R.string.camera_strings_hand_shutter_description_updated_txt);
        } else if (CameraSettings.DRIVE_MODE.equals(key)) {
            idList.add(R.string.camera_strings_feature_drive_mode_with_hdr_continuous_description_updated_txt);
        } else if (CameraSettings.MIC.equals(key)) {
            idList.add(R.string.camera_strings_mic_description_main_txt);
        } else if (CameraSettings.EXTEND_FPS.equals(key)) {
            idList.add(R.string.camera_strings_auto_frame_rate_description_txt);
        } else if (CameraSettings.BACK_SOFT_SKIN.equals(key) || CameraSettings.FRONT_SOFT_SKIN.equals(key)) {
            idList.add(R.string.camera_strings_soft_skin_effect_description_txt);
        } else if (CameraSettings.VIDEO_STABILIZER.equals(key)) {
            idList.add(R.string.camera_strings_video_stabilization_description_main_txt);
        } else if (CommonSettings.GRID_LINE.equals(key)) {
            idList.add(R.string.camera_strings_gridline_description_txt);
        } else if (CommonSettings.VOLUME_KEY.equals(key)) {
            idList.add(R.string.camera_strings_volumekey_description_txt);
        } else if (CommonSettings.SHUTTER_SOUND.equals(key)) {
            idList.add(R.string.camera_strings_audio_signals_description_updated_txt);
        } else if (CommonSettings.SAVE_DESTINATION.equals(key)) {
            idList.add(R.string.camera_strings_save_destination_description_main_txt);
        } else if (CommonSettings.GEOTAG.equals(key)) {
            idList.add(R.string.camera_strings_geotagging_description_txt);
        } else if (CommonSettings.DISP_CUSTOM.equals(key)) {
            idList.add(R.string.camera_strings_custom_disp_description_txt);
        } else if (CommonSettings.REMOTE_CONTROL.equals(key)) {
            idList.add(R.string.camera_strings_bt_remote_control_txt);
        } else if (CommonSettings.HAPTIC_FEEDBACK.equals(key)) {
            idList.add(R.string.camera_strings_haptic_feedback_description_updated_txt);
        } else if (CommonSettings.REMOTE_BUTTON_CUSTOM.equals(key)) {
            idList.add(R.string.ble_remote_control_c1_button_custom_description_txt);
        } else if (CameraSettings.VIDEO_HDR.equals(key)) {
            // VIDEO_HDR is the only key in this method that adds two entries. A caller that
            // iterates the list sees them in the order they are added here.
            idList.add(R.string.camera_strings_hdr_sdr_format_description_txt);
            idList.add(R.string.camera_strings_hdr_sdr_format_description_s_cinetone_txt);
        } else if (CameraSettings.VIDEO_MF_HDR.equals(key)) {
            idList.add(R.string.camera_strings_hdr_sdr_quality_description_txt);
        } else if (CameraSettings.VIDEO_FPS.equals(key)) {
            idList.add(R.string.camera_strings_frame_rate_title_txt);
        } else if (CameraSettings.COMPUTATIONAL_MODE.equals(key)) {
            idList.add(R.string.camera_strings_computational_photo_description_txt);
        } else if (CameraSettings.MACRO_MODE.equals(key)) {
            idList.add(R.string.camera_strings_close_up_shooting_description_txt);
        } else if (CameraSettings.FOCUS_AREA.equals(key)) {
            idList.add(R.string.camera_strings_focus_area_description_txt);
        } else if (CameraSettings.PRODUCT_SHOWCASE.equals(key)) {
            idList.add(R.string.camera_strings_product_showcase_description_txt);
        }
        // The list is empty when no branch matched, and has one or two entries otherwise.
        return idList;
    }


    /**
     * Get the sub-description id list of the setting
     * @param key the key of the setting
     * @return The id list of the string resources
     */
    public static List<Integer> getSubDescriptionResIdList(@NonNull final SettingKey.Key key) {
        // Returns supplementary notes for a setting. Like getDescriptionResIdList, it gives a new
        // list that is empty for keys not handled. SAVE_DESTINATION adds six entries and
        // TOUCH_INTENTION adds four. List order is insertion order, so reordering these calls
        // reorders what a caller iterating the list shows.
        List<Integer> idList = new ArrayList<>();
        if (CameraSettings.PHOTO_FORMAT.equals(key)) {
            idList.add(R.string.camera_strings_file_format_description_sub_txt);
        } else if (CommonSettings.SAVE_DESTINATION.equals(key)) {
            idList.add(R.string.camera_strings_save_destination_description_sub_v30_txt);
            idList.add(R.string.camera_strings_save_destination_description_sub_v30_raw_txt);
            idList.add(R.string.camera_strings_save_destination_description_sub_v30_4k_txt);
            idList.add(R.string.camera_strings_save_destination_description_sub_v30_120fps_txt);
            idList.add(R.string.camera_strings_save_destination_description_sub_v30_slow_motion_txt);
            idList.add(R.string.camera_strings_save_destination_description_note_txt);
        } else if (CameraSettings.VIDEO_STABILIZER.equals(key)) {
            // Adds the stabilizer note only when the stored capturing mode is not a macro mode. In
            // macro modes the list is empty even though the key is handled.
            if (!CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE).isMacro()) {
                idList.add(R.string.camera_strings_video_stabilization_description_sub_txt);
            }
        } else if (CameraSettings.VIDEO_HDR.equals(key)) {
            idList.add(R.string.camera_strings_hdr_sdr_format_description_note_txt);
        } else if (CameraSettings.VIDEO_MF_HDR.equals(key)) {
            idList.add(R.string.camera_strings_hdr_sdr_quality_description_note_txt);
        } else if (CameraSettings.FACE_DETECTION.equals(key)) {
            // A video mode adds the video note first. The touch tracking note is added in every
            // mode, which gives two entries for video modes and one entry otherwise.
            if (CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE).isVideo()) {
                idList.add(R.string.camera_strings_face_eye_af_for_video_description_sub_txt);
            }
            idList.add(R.string.camera_strings_face_eye_af_description_about_touch_tracking_txt);
        } else if (CameraSettings.TOUCH_INTENTION.equals(key)) {
            idList.add(R.string.camera_strings_touch_function_description_sub_tracking_and_brightness_txt);
            idList.add(R.string.camera_strings_touch_function_description_sub_tracking_txt);
            idList.add(R.string.camera_strings_touch_function_description_sub_focus_and_brightness_txt);
            idList.add(R.string.camera_strings_touch_function_description_sub_focus_txt);
        } else if (CameraSettings.MIC.equals(key)) {
            idList.add(R.string.camera_strings_mic_description_sub1_all_directions_txt);
            // MIC always yields two entries: the all-directions note, then a voice note chosen by
            // whether the current camera is the front one. The same front check picks the MIC
            // image in getImageResId.
            if (CameraProSetting.getInstance().getCurrentCameraId().isFront()) {
                idList.add(R.string.camera_strings_mic_description_sub2_voice_front_txt);
            } else {
                idList.add(R.string.camera_strings_mic_description_sub2_voice_rear_txt);
            }
        } else if (CameraSettings.EXTEND_FPS.equals(key)) {
            idList.add(R.string.camera_strings_auto_frame_rate_description_note_txt);
        } else if (CameraSettings.PRODUCT_SHOWCASE.equals(key)) {
            idList.add(R.string.camera_strings_product_showcase_description_note_txt);
        }
        // Empty for any key not handled above, and for VIDEO_STABILIZER in macro modes.
        return idList;
    }

    /**
     * Get the sub-description id of the sub_value
     * @param key the key of the setting
     * @param subValue the sub-value of the setting
     * @return The id of the string resource or -1
     */
    public static int getSubDescriptionResId(@NonNull final SettingKey.Key key, @NonNull final UserSettingValue subValue) {
        // Returns an accessibility string only when the key is WHITE_BALANCE and the sub-value is
        // one of TEMPERATURE1 to TEMPERATURE3. The instanceof test runs before the cast, so a
        // UserSettingValue of another type for WHITE_BALANCE goes to the else branch instead of
        // throwing ClassCastException. Example: (WHITE_BALANCE, TEMPERATURE2) gives the
        // temperature 2 string, any other WhiteBalance constant hits default and gives -1, and any
        // other key gives -1.
        int id;
        if (CameraSettings.WHITE_BALANCE.equals(key) && subValue instanceof WhiteBalance) {
            switch ((WhiteBalance) subValue) {
                case TEMPERATURE1:
                    id = R.string.camera_strings_accessibility_whitebalance_temperature_1_txt;
                    break;
                case TEMPERATURE2:
                    id = R.string.camera_strings_accessibility_whitebalance_temperature_2_txt;
                    break;
                case TEMPERATURE3:
                    id = R.string.camera_strings_accessibility_whitebalance_temperature_3_txt;
                    break;
                default:
                    id = -1;
                    break;
            }
        } else {
            // Covers every other key, and WHITE_BALANCE paired with a value that is not a
            // WhiteBalance.
            id = -1;
        }
        return id;
    }

    /**
     * Get the image resource id of the setting
     * @param key the key of the setting
     * @return The id of the image resource or -1
     */
    public static int getImageResId(@NonNull final SettingKey.Key key) {
        // Three entries depend on live camera state read from the singleton. MIC follows the front
        // or rear camera, DISP_CUSTOM switches to the video image in pro video modes, and
        // EXTEND_FPS has an image only in pro video modes. All other matched keys return a fixed
        // drawable.
        if (CameraSettings.MIC.equals(key)) {
            if (CameraProSetting.getInstance().getCurrentCameraId().isFront()) {
                return R.drawable.camera_wizard_mic_setting_front_icn;
            } else {
                return R.drawable.camera_wizard_mic_setting_rear_icn;
            }
        } else if (CameraSettings.FACE_DETECTION.equals(key)) {
            return R.drawable.camera_wizard_face_eye_af_updated_icn;
        } else if (CommonSettings.DISP_CUSTOM.equals(key)) {
            // Outside pro video modes the branch falls through to the general custom display image
            // on the next return.
            if (CameraProSetting.getInstance().getCurrentCapturingMode().isProVideo()) {
                return R.drawable.camera_custom_video_disp_button_image_icn;
            }
            return R.drawable.camera_custom_disp_button_image_icn;
        } else if (CommonSettings.REMOTE_BUTTON_CUSTOM.equals(key)) {
            return R.drawable.ble_remote_control_c1_button_custom_illust_camera_icn;
        } else if (CameraSettings.LOW_LIGHT_MODE.equals(key)) {
            return R.drawable.camera_wizard_low_light_mode_icn;
        } else if (CameraSettings.COMPUTATIONAL_MODE.equals(key)) {
            return R.drawable.camera_wizard_computational_photo_icn;
        } else if (CommonSettings.GEOTAG.equals(key)) {
            return R.drawable.camera_wizard_save_location_icn;
        } else if (CameraSettings.PRODUCT_SHOWCASE.equals(key)) {
            return R.drawable.camera_wizard_product_showcase_icn;
        } else if (CameraSettings.HAND_SHUTTER.equals(key)) {
            return R.drawable.camera_wizard_hand_shutter_icn;
        } else if (CameraSettings.MACRO_MODE.equals(key)) {
            return R.drawable.camera_wizard_close_up_shooting_icn;
        } else if (CameraSettings.EXTEND_FPS.equals(key)) {
            // Outside pro video modes this inner check fails and control leaves the chain, so
            // EXTEND_FPS then reaches the shared -1 below.
            if (CameraProSetting.getInstance().getCurrentCapturingMode().isProVideo()) {
                return R.drawable.camera_auto_frame_rate_setting_image_icn;
            }
        }
        return -1;
    }

    /**
     * Get the text resource id of the aspect ratio
     * @param aspectRatio the aspect ratio
     * @return The id of the text resource or -1
     */
    public static int getAspectRatioTextId(@NonNull AspectRatio aspectRatio) {
        // Covers four aspect ratios: 4:3, 16:9, 1:1 and 3:2. Any other AspectRatio constant
        // returns -1.
        switch (aspectRatio) {
            case FOUR_TO_THREE:
                return R.string.camera_strings_aspect_ratio_4x3_txt;
            case SIXTEEN_TO_NINE:
                return R.string.camera_strings_aspect_ratio_16x9_txt;
            case ONE_TO_ONE:
                return R.string.camera_strings_aspect_ratio_1x1_txt;
            case THREE_TO_TWO:
                return R.string.camera_strings_aspect_ratio_3x2_txt;
            default:
                return -1;
        }
    }

    /**
     * Get the text resource id of the streaming setting title
     * @param streamingConnectMode the value of the streaming setting item
     * @return The id of the text resource or -1
     */
    public static int getStreamingSettingTextId(@NonNull UserSettingValue streamingConnectMode) {
        // Accepts values of two enums, StreamingConnectMode and NetworkUsage, through their common
        // UserSettingValue type and compares each candidate with equals, so one method labels both
        // the connect-mode item and the network usage item. Example: NetworkUsage.WIFI_ONLY gives
        // the short Wi-Fi only label, and any value of another enum returns -1.
        if (StreamingConnectMode.RTMP_URL.equals(streamingConnectMode)) {
            return R.string.camera_strings_streaming_connect_mode_rtmp_txt;
        } else if (StreamingConnectMode.YOUTUBE.equals(streamingConnectMode)) {
            return R.string.camera_strings_streaming_connect_mode_youtube_txt;
        } else if (NetworkUsage.WIFI_ONLY.equals(streamingConnectMode)) {
            return R.string.camera_strings_network_usage_wifi_only_short_txt;
        } else if (NetworkUsage.ANY_NETWORK.equals(streamingConnectMode)) {
            return R.string.camera_strings_network_usage_any_network_short_txt;
        }
        return -1;
    }

    /**
     * Get the additional information id.
     * @param capturingMode the capturing mode.
     * @param key           the setting key
     * @return Always -1.
     */
    /* package */ static int getInformationResId(@NonNull CapturingMode capturingMode, @NonNull final SettingKey.Key key) {
        return -1;
    }

    /* package */ static boolean isExclusiveInformationId(int informationId) {
        // Returns false for any informationId, including the -1 that getInformationResId returns,
        // so no id is treated as exclusive.
        return false;
    }
}
