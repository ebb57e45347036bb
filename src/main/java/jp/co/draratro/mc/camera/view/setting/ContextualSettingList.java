/*
 * Builds the camera's settings menus for each capture mode and camera facing, all at once and up
 * front. Each menu is a Group holding an ordered array of Category entries, and each Category
 * carries an icon resource, a resolved title string, a colour resource and an array of setting
 * keys. The constructor resolves every title through the application context. It also passes each
 * key list through a filter that drops the endurance-mode key when the device reports that feature
 * unavailable. Callers then take a prebuilt Group from get(mode, id), or the debug variant of the
 * photo pro menu from getDebug(); no Group is rebuilt afterwards.
 */
package jp.co.draratro.mc.camera.view.setting;

import java.util.Arrays;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.CommonUtility;

/**
 * Holds one prebuilt Group per mode and facing combination, so lookups only select a field and
 * never build anything.
 */
public class ContextualSettingList {
    private final boolean mIs4KVideoSizeSupported;
    /**
     * Shared by the three photo pro modes. It has four categories (shooting, exposure and colour,
     * focus, setup), and each one carries a real icon resource and a real background colour
     * resource.
     */
    private final Group mPhotoPro;
    /**
     * Holds the photo pro categories with an extra leading category of exposure keys. The Category
     * objects after the first are the same instances held by mPhotoPro.
     */
    private final Group mPhotoProDebug;
    private final Group mPhotoBasic;
    /**
     * One-shot groups hold a single short category and no setup category.
     */
    private final Group mPhotoOneShot;
    /**
     * Front-prefixed groups are returned in place of their rear counterparts when the camera id
     * reports front facing.
     */
    private final Group mFrontPhotoBasic;
    private final Group mFrontPhotoOneShot;
    private final Group mVideoPro;
    private final Group mVideoBasic;
    private final Group mVideoOneShot;
    private final Group mFrontVideoBasic;
    private final Group mFrontVideoOneShot;
    private final Group mVideoSlowMotion;
    private final Group mVideoStreaming;
    private final Group mFrontVideoStreaming;
    private final Group mPhotoBokeh;
    private final Group mFrontPhotoBokeh;
    private final Group mVideoBokeh;
    private final Group mFrontVideoBokeh;
    /**
     * The macro groups have no front variant, and get returns them whatever the camera id is.
     */
    private final Group mPhotoMacro;
    private final Group mVideoMacro;
    /**
     * Used for the hi-resolution photo mode regardless of facing; its title comes from the 48mp
     * tab label string.
     */
    private final Group mPhotoHiResolution;

    /**
     * Requires CameraApplication.getContext() to be usable, because every title is resolved here.
     * The titles then stay as they were at this moment, since each Category stores a String rather
     * than a resource id. The endurance-mode availability check also runs here, once per category
     * built.
     */
    public ContextualSettingList(final boolean is4KVideoSizeSupported) {
        mIs4KVideoSizeSupported = is4KVideoSizeSupported;
        // The pro categories pass real drawable and colour resources. The basic-mode groups below
        // pass -1 for both instead.
        mPhotoPro = group(
                category(R.drawable.camera_menu_tab_shooting_icn, getString(R.string.camera_strings_menu_tab_shooting_txt), R.color.photopro_setting_menu_shooting,
                        CameraSettings.PHOTO_FORMAT, CameraSettings.ASPECT_RATIO, CameraSettings.DISTORTION_CORRECTION,
                        CameraSettings.DRIVE_MODE, CameraSettings.BURST_FEEDBACK),
                category(R.drawable.camera_menu_tab_exposure_color_icn, getString(R.string.camera_strings_menu_tab_exposure_color_txt), R.color.photopro_setting_menu_exposure,
                        CameraSettings.METERING, CameraSettings.FLASH, CameraSettings.HDR,
                        CameraSettings.COMPUTATIONAL_MODE, CameraSettings.BACK_SOFT_SKIN),
                category(R.drawable.camera_menu_tab_focus_icn, getString(R.string.camera_strings_menu_tab_focus_txt), R.color.photopro_setting_menu_focus,
                        CameraSettings.FOCUS_MODE, CameraSettings.FOCUS_AREA, CameraSettings.FOCUS_FRAME_COLOR,
                        CameraSettings.FACE_DETECTION, CameraSettings.TOUCH_INTENTION, CameraSettings.PEAKING,
                        CameraSettings.PEAKING_COLOR),
                category(R.drawable.camera_menu_tab_setup_icn, getString(R.string.camera_strings_menu_tab_setup_txt), R.color.photopro_setting_menu_setup,
                        CommonSettings.GRID_LINE, CommonSettings.MEMORY_RECALL, CommonSettings.FUNCTION_CUSTOM, CommonSettings.DISP_CUSTOM,
                        CommonSettings.HORIZONTAL_LEVEL_METER, CommonSettings.VOLUME_KEY,
                        CommonSettings.SHUTTER_SOUND, CommonSettings.HAPTIC_FEEDBACK,
                        CommonSettings.SAVE_DESTINATION, CommonSettings.GEOTAG, CommonSettings.QUICK_LAUNCH, CommonSettings.REMOTE_CONTROL,
                        CommonSettings.TIPS, CommonSettings.ACCESSIBILITY,
                        CommonSettings.SOFTWARE_LICENSE, CommonSettings.PRIVACY_POLICY, CommonSettings.RESET_SETTINGS)
        );
        // The array is one slot larger than the pro array so the debug category can sit at index
        // 0. With the four pro categories this gives five entries, and the pro ones land at
        // indexes 1 to 4.
        Category[] categorys = new Category[mPhotoPro.categories.length + 1];
        // The debug category uses 0 for both its icon and colour resource, unlike the pro
        // categories and unlike the -1 used by the basic modes.
        categorys[0] = category(0, getString(R.string.debug_setting_camera_setting_group_title_txt),
                0,
                CameraSettings.EV, CameraSettings.ISO,
                CameraSettings.SHUTTER_SPEED, CameraSettings.WHITE_BALANCE);
        // Copies references only, so the debug group and mPhotoPro share the same Category objects
        // and the same key arrays.
        System.arraycopy(mPhotoPro.categories, 0, categorys, 1, mPhotoPro.categories.length);
        mPhotoProDebug = group(categorys);
        // Rear basic photo has a photo category with face detection and back soft skin. It is
        // followed by a setup category that mixes camera-specific keys, such as macro mode and
        // object tracking, with the common settings.
        mPhotoBasic = group(category(-1, getString(R.string.camera_strings_menu_sub_photo_txt), -1,
                CameraSettings.FACE_DETECTION, CameraSettings.BACK_SOFT_SKIN),
                category(-1, getString(R.string.camera_strings_menu_tab_setup_txt), -1,
                        CameraSettings.BASIC_MODE_FOCUS_DISPLAY,
                        CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY, CameraSettings.OBJECT_TRACKING,
                        CommonSettings.GRID_LINE, CameraSettings.MACRO_MODE, CommonSettings.VOLUME_KEY,
                        CommonSettings.SHUTTER_SOUND, CommonSettings.HAPTIC_FEEDBACK,
                        CommonSettings.SAVE_DESTINATION, CommonSettings.GEOTAG, CommonSettings.QUICK_LAUNCH, CommonSettings.REMOTE_CONTROL,
                        CommonSettings.TIPS, CommonSettings.ACCESSIBILITY,
                        CommonSettings.SOFTWARE_LICENSE, CommonSettings.PRIVACY_POLICY, CommonSettings.RESET_SETTINGS)
        );
        // One-shot photo keeps only the photo category and has no setup list.
        mPhotoOneShot = group(category(-1, getString(R.string.camera_strings_menu_sub_photo_txt), -1,
                CameraSettings.FACE_DETECTION, CameraSettings.BACK_SOFT_SKIN)
        );
        // The title comes from the two-argument getString, which formats the front heading pattern
        // with the photo label. The front list swaps back soft skin for front soft skin and hand
        // shutter. Its setup category omits the camera-specific rear keys such as object tracking
        // and macro mode.
        mFrontPhotoBasic = group(category(-1,
                getString(R.string.camera_strings_menu_heading_mode_front_txt,
                        R.string.camera_strings_menu_sub_photo_txt),
                -1,
                CameraSettings.FRONT_SOFT_SKIN, CameraSettings.HAND_SHUTTER),
                category(-1, getString(R.string.camera_strings_menu_tab_setup_txt), -1,
                        CommonSettings.GRID_LINE, CommonSettings.VOLUME_KEY,
                        CommonSettings.SHUTTER_SOUND, CommonSettings.HAPTIC_FEEDBACK,
                        CommonSettings.SAVE_DESTINATION, CommonSettings.GEOTAG, CommonSettings.QUICK_LAUNCH, CommonSettings.REMOTE_CONTROL,
                        CommonSettings.TIPS, CommonSettings.ACCESSIBILITY,
                        CommonSettings.SOFTWARE_LICENSE, CommonSettings.PRIVACY_POLICY, CommonSettings.RESET_SETTINGS));
        // Front one-shot photo offers front soft skin only.
        mFrontPhotoOneShot = group(category(-1,
                getString(R.string.camera_strings_menu_heading_mode_front_txt,
                        R.string.camera_strings_menu_sub_photo_txt),
                -1,
                CameraSettings.FRONT_SOFT_SKIN));
        // This is the only group that lists ENDURANCE_MODE, so its setup category is the only key
        // array that filterUnsupportedKeys can shrink.
        mVideoPro = group(
                category(R.drawable.camera_menu_tab_video_shooting_icn, getString(R.string.camera_strings_menu_tab_shooting_txt), R.color.photopro_setting_menu_shooting,
                        CameraSettings.VIDEO_SIZE, CameraSettings.VIDEO_FPS,
                        CameraSettings.EXTEND_FPS, CameraSettings.VIDEO_STABILIZER, CameraSettings.MIC, CameraSettings.RECOMMENDED_SETTINGS),
                category(R.drawable.camera_menu_tab_video_exposure_color_icn, getString(R.string.camera_strings_menu_tab_exposure_color_txt), R.color.photopro_setting_menu_exposure,
                        CameraSettings.VIDEO_HDR, CameraSettings.VIDEO_MF_HDR, CameraSettings.COLOR_TONE_PROFILE),
                category(R.drawable.camera_menu_tab_video_focus_icn, getString(R.string.camera_strings_menu_tab_focus_txt), R.color.photopro_setting_menu_focus,
                        CameraSettings.FOCUS_MODE, CameraSettings.FACE_DETECTION, CameraSettings.PRODUCT_SHOWCASE, CameraSettings.TOUCH_INTENTION, CameraSettings.PEAKING,
                        CameraSettings.PEAKING_COLOR),
                category(R.drawable.camera_menu_tab_setup_icn, getString(R.string.camera_strings_menu_tab_setup_txt), R.color.photopro_setting_menu_setup,
                        CameraSettings.WIND_NOISE_REDUCTION, CommonSettings.GRID_LINE, CommonSettings.FUNCTION_CUSTOM, CommonSettings.DISP_CUSTOM, CommonSettings.HORIZONTAL_LEVEL_METER,
                        CommonSettings.VOLUME_KEY, CommonSettings.SHUTTER_SOUND,
                        CommonSettings.HAPTIC_FEEDBACK, CommonSettings.SAVE_DESTINATION,
                        CommonSettings.GEOTAG, CommonSettings.QUICK_LAUNCH, CommonSettings.REMOTE_CONTROL,
                        CommonSettings.ENDURANCE_MODE,
                        CommonSettings.TIPS, CommonSettings.ACCESSIBILITY,
                        CommonSettings.SOFTWARE_LICENSE, CommonSettings.PRIVACY_POLICY, CommonSettings.RESET_SETTINGS));
        // The rear basic video category includes face detection; the front basic video category
        // below does not.
        mVideoBasic = group(category(-1, getString(R.string.camera_strings_menu_sub_video_txt), -1,
                CameraSettings.VIDEO_HDR, CameraSettings.VIDEO_MF_HDR, CameraSettings.EXTEND_FPS,
                CameraSettings.VIDEO_STABILIZER, CameraSettings.FACE_DETECTION, CameraSettings.MIC, CameraSettings.RECOMMENDED_SETTINGS),
                category(-1, getString(R.string.camera_strings_menu_tab_setup_txt), -1,
                        CameraSettings.BASIC_MODE_FOCUS_DISPLAY,
                        CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY, CameraSettings.OBJECT_TRACKING,
                        CameraSettings.WIND_NOISE_REDUCTION, CommonSettings.GRID_LINE,
                        CameraSettings.MACRO_MODE,
                        CommonSettings.VOLUME_KEY, CommonSettings.SHUTTER_SOUND, CommonSettings.HAPTIC_FEEDBACK,
                        CommonSettings.SAVE_DESTINATION,
                        CommonSettings.GEOTAG, CommonSettings.QUICK_LAUNCH, CommonSettings.REMOTE_CONTROL,
                        CommonSettings.TIPS, CommonSettings.ACCESSIBILITY,
                        CommonSettings.SOFTWARE_LICENSE, CommonSettings.PRIVACY_POLICY, CommonSettings.RESET_SETTINGS)
        );
        // Rear one-shot video offers stabilizer and face detection; the front one-shot video below
        // offers stabilizer only.
        mVideoOneShot = group(category(-1, getString(R.string.camera_strings_menu_sub_video_txt), -1,
                CameraSettings.VIDEO_STABILIZER, CameraSettings.FACE_DETECTION)
        );
        mFrontVideoBasic = group(category(-1,
                getString(R.string.camera_strings_menu_heading_mode_front_txt,
                        R.string.camera_strings_menu_sub_video_txt),
                -1,
                CameraSettings.VIDEO_HDR, CameraSettings.VIDEO_MF_HDR, CameraSettings.EXTEND_FPS, CameraSettings.VIDEO_STABILIZER,
                CameraSettings.MIC, CameraSettings.RECOMMENDED_SETTINGS),
                category(-1, getString(R.string.camera_strings_menu_tab_setup_txt), -1,
                        CameraSettings.WIND_NOISE_REDUCTION, CommonSettings.GRID_LINE,
                        CommonSettings.VOLUME_KEY,
                        CommonSettings.SHUTTER_SOUND, CommonSettings.HAPTIC_FEEDBACK,
                        CommonSettings.SAVE_DESTINATION,
                        CommonSettings.GEOTAG, CommonSettings.QUICK_LAUNCH, CommonSettings.REMOTE_CONTROL,
                        CommonSettings.TIPS, CommonSettings.ACCESSIBILITY,
                        CommonSettings.SOFTWARE_LICENSE, CommonSettings.PRIVACY_POLICY, CommonSettings.RESET_SETTINGS
                ));
        // Unlike the other front groups, the title uses the single-argument getString with its own
        // front video string rather than the formatted front heading.
        mFrontVideoOneShot = group(category(-1, getString(R.string.camera_strings_menu_sub_video_front_txt), -1,
                CameraSettings.VIDEO_STABILIZER)
        );
        // Slow motion is returned for both facings, so this one group serves front and rear
        // cameras alike.
        mVideoSlowMotion = group(category(-1, getString(R.string.camera_strings_menu_sub_slow_motion_txt), -1,
                CameraSettings.VIDEO_HDR, CameraSettings.MIC),
                category(-1, getString(R.string.camera_strings_menu_tab_setup_txt), -1,
                        CameraSettings.WIND_NOISE_REDUCTION, CommonSettings.GRID_LINE,
                        CommonSettings.VOLUME_KEY,
                        CommonSettings.SHUTTER_SOUND, CommonSettings.HAPTIC_FEEDBACK,
                        CommonSettings.SAVE_DESTINATION,
                        CommonSettings.GEOTAG, CommonSettings.QUICK_LAUNCH, CommonSettings.REMOTE_CONTROL,
                        CommonSettings.TIPS, CommonSettings.ACCESSIBILITY,
                        CommonSettings.SOFTWARE_LICENSE, CommonSettings.PRIVACY_POLICY, CommonSettings.RESET_SETTINGS
                ));

        // Both streaming groups add the streaming notes and streaming privacy policy keys to
        // setup. They also omit save destination and geotag, which every other setup category
        // lists.
        mVideoStreaming = group(category(-1, getString(R.string.camera_strings_capture_live_streaming_tab_label), -1,
                CameraSettings.VIDEO_MF_HDR, CameraSettings.VIDEO_STABILIZER,
                CameraSettings.FACE_DETECTION, CameraSettings.MIC, CameraSettings.RECOMMENDED_SETTINGS),
                category(-1, getString(R.string.camera_strings_menu_tab_setup_txt), -1,
                        CameraSettings.OBJECT_TRACKING, CameraSettings.WIND_NOISE_REDUCTION, CommonSettings.GRID_LINE, CameraSettings.MACRO_MODE,
                        CommonSettings.VOLUME_KEY,
                        CommonSettings.SHUTTER_SOUND, CommonSettings.HAPTIC_FEEDBACK, CommonSettings.QUICK_LAUNCH,
                        CommonSettings.REMOTE_CONTROL,
                        CommonSettings.TIPS, CommonSettings.ACCESSIBILITY,
                        CommonSettings.SOFTWARE_LICENSE, CommonSettings.STREAMING_NOTES_ON_USE,
                        CommonSettings.PRIVACY_POLICY, CommonSettings.STREAMING_PRIVACY_POLICY, CommonSettings.RESET_SETTINGS
                ));

        // Front streaming drops face detection, object tracking and macro mode compared with the
        // rear streaming group.
        mFrontVideoStreaming = group(category(-1,
                getString(R.string.camera_strings_menu_heading_mode_front_txt,
                        R.string.camera_strings_capture_live_streaming_tab_label),
                -1,
                CameraSettings.VIDEO_MF_HDR, CameraSettings.VIDEO_STABILIZER, CameraSettings.MIC, CameraSettings.RECOMMENDED_SETTINGS),
                category(-1, getString(R.string.camera_strings_menu_tab_setup_txt), -1,
                        CameraSettings.WIND_NOISE_REDUCTION, CommonSettings.GRID_LINE,
                        CommonSettings.VOLUME_KEY, CommonSettings.SHUTTER_SOUND, CommonSettings.HAPTIC_FEEDBACK,
                        CommonSettings.QUICK_LAUNCH, CommonSettings.REMOTE_CONTROL,
                        CommonSettings.TIPS, CommonSettings.ACCESSIBILITY, CommonSettings.SOFTWARE_LICENSE, CommonSettings.STREAMING_NOTES_ON_USE,
                        CommonSettings.PRIVACY_POLICY, CommonSettings.STREAMING_PRIVACY_POLICY, CommonSettings.RESET_SETTINGS
                ));
        // Rear bokeh photo mirrors the basic photo category keys but with a shorter setup list
        // that keeps object tracking.
        mPhotoBokeh = group(category(-1, getString(R.string.camera_strings_capture_bokeh_tab_label), -1,
                CameraSettings.FACE_DETECTION, CameraSettings.BACK_SOFT_SKIN),
                category(-1, getString(R.string.camera_strings_menu_tab_setup_txt), -1,
                        CameraSettings.OBJECT_TRACKING, CommonSettings.GRID_LINE,
                        CommonSettings.VOLUME_KEY,
                        CommonSettings.SHUTTER_SOUND, CommonSettings.HAPTIC_FEEDBACK, CommonSettings.SAVE_DESTINATION,
                        CommonSettings.GEOTAG, CommonSettings.QUICK_LAUNCH, CommonSettings.REMOTE_CONTROL,
                        CommonSettings.TIPS, CommonSettings.ACCESSIBILITY,
                        CommonSettings.SOFTWARE_LICENSE, CommonSettings.PRIVACY_POLICY, CommonSettings.RESET_SETTINGS)
        );
        // Front bokeh photo has front soft skin as its only mode-specific key.
        mFrontPhotoBokeh = group(category(-1,
                getString(R.string.camera_strings_menu_heading_mode_front_txt,
                        R.string.camera_strings_capture_bokeh_tab_label),
                -1,
                CameraSettings.FRONT_SOFT_SKIN),
                category(-1, getString(R.string.camera_strings_menu_tab_setup_txt), -1, CommonSettings.GRID_LINE,
                        CommonSettings.VOLUME_KEY,
                        CommonSettings.SHUTTER_SOUND, CommonSettings.HAPTIC_FEEDBACK, CommonSettings.SAVE_DESTINATION,
                        CommonSettings.GEOTAG, CommonSettings.QUICK_LAUNCH, CommonSettings.REMOTE_CONTROL,
                        CommonSettings.TIPS, CommonSettings.ACCESSIBILITY,
                        CommonSettings.SOFTWARE_LICENSE, CommonSettings.PRIVACY_POLICY, CommonSettings.RESET_SETTINGS
                ));
        // Rear bokeh video carries the same video category keys as rear basic video.
        mVideoBokeh = group(category(-1, getString(R.string.camera_strings_capture_bokeh_video_tab_label), -1,
                CameraSettings.VIDEO_HDR, CameraSettings.VIDEO_MF_HDR, CameraSettings.EXTEND_FPS,
                CameraSettings.VIDEO_STABILIZER, CameraSettings.FACE_DETECTION, CameraSettings.MIC, CameraSettings.RECOMMENDED_SETTINGS),
                category(-1, getString(R.string.camera_strings_menu_tab_setup_txt), -1,
                        CameraSettings.OBJECT_TRACKING, CameraSettings.WIND_NOISE_REDUCTION, CommonSettings.GRID_LINE,
                        CommonSettings.VOLUME_KEY,
                        CommonSettings.SHUTTER_SOUND, CommonSettings.HAPTIC_FEEDBACK, CommonSettings.SAVE_DESTINATION,
                        CommonSettings.GEOTAG, CommonSettings.QUICK_LAUNCH, CommonSettings.REMOTE_CONTROL,
                        CommonSettings.TIPS, CommonSettings.ACCESSIBILITY,
                        CommonSettings.SOFTWARE_LICENSE, CommonSettings.PRIVACY_POLICY, CommonSettings.RESET_SETTINGS)
        );
        // The title is the front heading pattern formatted with the bokeh video label.
        mFrontVideoBokeh = group(category(-1, getString(R.string.camera_strings_menu_heading_mode_front_txt,
                R.string.camera_strings_capture_bokeh_video_tab_label), -1,
                CameraSettings.VIDEO_HDR, CameraSettings.VIDEO_MF_HDR, CameraSettings.EXTEND_FPS, CameraSettings.VIDEO_STABILIZER,
                CameraSettings.MIC, CameraSettings.RECOMMENDED_SETTINGS),
                category(-1, getString(R.string.camera_strings_menu_tab_setup_txt), -1,
                        CameraSettings.WIND_NOISE_REDUCTION, CommonSettings.GRID_LINE,
                        CommonSettings.VOLUME_KEY,
                        CommonSettings.SHUTTER_SOUND, CommonSettings.HAPTIC_FEEDBACK, CommonSettings.SAVE_DESTINATION,
                        CommonSettings.GEOTAG, CommonSettings.QUICK_LAUNCH, CommonSettings.REMOTE_CONTROL,
                        CommonSettings.TIPS, CommonSettings.ACCESSIBILITY,
                        CommonSettings.SOFTWARE_LICENSE, CommonSettings.PRIVACY_POLICY, CommonSettings.RESET_SETTINGS
                ));

        // The photo macro heading category is given no keys, so its key array is empty. The filter
        // hands back either that empty array or a new empty one, never null.
        mPhotoMacro = group(category(-1, getString(R.string.camera_strings_menu_heading_mode_photo_txt, R.string.camera_strings_capture_tele_macro_tab_label), -1),
                category(-1, getString(R.string.camera_strings_menu_tab_setup_txt), -1, CommonSettings.GRID_LINE,
                        CommonSettings.VOLUME_KEY,
                        CommonSettings.SHUTTER_SOUND, CommonSettings.HAPTIC_FEEDBACK, CommonSettings.SAVE_DESTINATION,
                        CommonSettings.GEOTAG, CommonSettings.QUICK_LAUNCH, CommonSettings.REMOTE_CONTROL,
                        CommonSettings.TIPS, CommonSettings.ACCESSIBILITY,
                        CommonSettings.SOFTWARE_LICENSE, CommonSettings.PRIVACY_POLICY, CommonSettings.RESET_SETTINGS)
        );
        // Video macro omits recommended settings and face detection, both of which basic video
        // lists.
        mVideoMacro = group(category(-1, getString(R.string.camera_strings_menu_heading_mode_video_txt, R.string.camera_strings_capture_tele_macro_tab_label), -1,
                CameraSettings.VIDEO_HDR, CameraSettings.VIDEO_MF_HDR, CameraSettings.EXTEND_FPS, CameraSettings.VIDEO_STABILIZER,
                CameraSettings.MIC),
                category(-1, getString(R.string.camera_strings_menu_tab_setup_txt), -1,
                        CameraSettings.WIND_NOISE_REDUCTION, CommonSettings.GRID_LINE,
                        CommonSettings.VOLUME_KEY,
                        CommonSettings.SHUTTER_SOUND, CommonSettings.HAPTIC_FEEDBACK, CommonSettings.SAVE_DESTINATION,
                        CommonSettings.GEOTAG, CommonSettings.QUICK_LAUNCH, CommonSettings.REMOTE_CONTROL,
                        CommonSettings.TIPS, CommonSettings.ACCESSIBILITY,
                        CommonSettings.SOFTWARE_LICENSE, CommonSettings.PRIVACY_POLICY, CommonSettings.RESET_SETTINGS)
        );
        // Same keys as rear bokeh photo, under a different title.
        mPhotoHiResolution = group(category(-1, getString(R.string.camera_strings_capture_48mp_tab_label), -1,
                CameraSettings.FACE_DETECTION, CameraSettings.BACK_SOFT_SKIN),
                category(-1, getString(R.string.camera_strings_menu_tab_setup_txt), -1,
                        CameraSettings.OBJECT_TRACKING, CommonSettings.GRID_LINE,
                        CommonSettings.VOLUME_KEY,
                        CommonSettings.SHUTTER_SOUND, CommonSettings.HAPTIC_FEEDBACK, CommonSettings.SAVE_DESTINATION,
                        CommonSettings.GEOTAG, CommonSettings.QUICK_LAUNCH, CommonSettings.REMOTE_CONTROL,
                        CommonSettings.TIPS, CommonSettings.ACCESSIBILITY,
                        CommonSettings.SOFTWARE_LICENSE, CommonSettings.PRIVACY_POLICY, CommonSettings.RESET_SETTINGS)
        );
    }

    /**
     * Filters out setting keys that are not supported by the current device.
     * @param keys Original set of setting keys.
     * @return Filtered array of setting keys.
     */
    private SettingKey.Key[] filterUnsupportedKeys(SettingKey.Key... keys) {
        // The availability check is made on every call and its result is not kept, so one
        // constructor run queries it once per category.
        if (!CommonUtility.isEnduranceModeAvailable(CameraApplication.getContext())) {
            // Builds a new array that keeps the remaining keys in their original order. For
            // example, the 18-key video pro setup list becomes 17 keys, while lists without
            // ENDURANCE_MODE come back as equal-length copies.
            return Arrays.stream(keys)
                         .filter(key -> key != CommonSettings.ENDURANCE_MODE)
                         .toArray(SettingKey.Key[]::new);
        }
        // When the feature is available, the caller's own varargs array is returned, not a copy.
        return keys;
    }

    /**
     * Every Category in this class is made through this helper, so every key array passes through
     * the endurance filter.
     */
    private Category category(int drawableResId, String titleString, int backgroundColorResId, SettingKey.Key... keys) {
        return new Category(drawableResId, titleString, backgroundColorResId, filterUnsupportedKeys(keys));
    }

    /**
     * Wraps the varargs array directly; the order of the arguments is the order of the categories.
     */
    private Group group(Category... categories) {
        return new Group(categories);
    }

    /**
     * Resolves the string immediately through the application context.
     */
    private String getString(int resId) {
        return CameraApplication.getContext().getString(resId);
    }

    /**
     * The first resource is used as a format pattern and the second resource's text as its single
     * argument. A pattern with one %s yields the heading with the label in its place, and a
     * pattern without a specifier ignores the argument.
     */
    private String getString(int formatResId, int resId) {
        return String.format(CameraApplication.getContext().getString(formatResId), CameraApplication.getContext().getString(resId));
    }

    /**
     * This group is only reachable here; get never returns it for any mode.
     */
    public Group getDebug() {
        return mPhotoProDebug;
    }

    /**
     * Selects one of the prebuilt groups, so repeated calls with the same arguments return the
     * same Group instance.
     */
    public Group get(CapturingMode mode, CameraInfo.CameraId id) {
        // Switching on a null mode throws NullPointerException before any case is reached.
        switch (mode) {
            case PHOTO_BASIC:
                // The id is only dereferenced in the facing-dependent cases. Macro, hi-resolution,
                // slow motion and pro modes never call isFront, so a null id passes there without
                // an exception.
                if (id.isFront()) {
                    return mFrontPhotoBasic;
                } else {
                    return mPhotoBasic;
                }
            // Photo macro has no front branch.
            case PHOTO_MACRO:
                return mPhotoMacro;
            case PHOTO_HI_RESOLUTION:
                return mPhotoHiResolution;
            case PHOTO_BOKEH:
                if (id.isFront()) {
                    return mFrontPhotoBokeh;
                } else {
                    return mPhotoBokeh;
                }
            case VIDEO_BOKEH:
                if (id.isFront()) {
                    return mFrontVideoBokeh;
                } else {
                    return mVideoBokeh;
                }
            // Basic video picks its group by facing, like basic photo.
            case VIDEO_BASIC:
                if (id.isFront()) {
                    return mFrontVideoBasic;
                } else {
                    return mVideoBasic;
                }

            // Video macro is facing-independent, like photo macro.
            case VIDEO_MACRO:
                return mVideoMacro;

            case VIDEO_SLOW_MOTION:
                return mVideoSlowMotion;

            case VIDEO_STREAMING:
                if (id.isFront()) {
                    return mFrontVideoStreaming;
                } else {
                    return mVideoStreaming;
                }

            // Both one-shot modes follow the same front and rear split as the basic modes.
            case PHOTO_ONE_SHOT:
                if (id.isFront()) {
                    return mFrontPhotoOneShot;
                } else {
                    return mPhotoOneShot;
                }
            case VIDEO_ONE_SHOT:
                if (id.isFront()) {
                    return mFrontVideoOneShot;
                } else {
                    return mVideoOneShot;
                }
            // All three video pro variants share one group, so the menu does not differ between
            // them.
            case VIDEO_PRO_P:
            case VIDEO_PRO_S:
            case VIDEO_PRO_M:
                return mVideoPro;
            // All three photo pro variants likewise share mPhotoPro; the debug variant is only
            // available through getDebug.
            case PHOTO_PRO_P:
            case PHOTO_PRO_S:
            case PHOTO_PRO_M:
                return mPhotoPro;
            // Any CapturingMode value not listed above ends here, and the exception message
            // carries the mode name.
            default:
                throw new IllegalArgumentException("The specified mode is not supported. mode:" + mode.name());
        }
    }

    public Group get(SettingKey.Key key) {
        return null;
    }

    /**
     * Describes one titled section of a menu. Its fields are public and final, but keys is the
     * very array handed to the constructor, so the Category and whoever built it refer to the same
     * array.
     */
    public static class Category {
        /**
         * A drawable resource id as passed. It is -1 in basic-mode categories and 0 in the debug
         * category.
         */
        public final int drawableResource;
        public final String titleString;
        /**
         * Holds the colour resource id as passed, not a resolved colour value. It is -1 in
         * basic-mode categories and 0 in the debug category.
         */
        public final int backgroundColor;
        /**
         * Already filtered for endurance-mode availability when built through category().
         */
        public final SettingKey.Key[] keys;

        public Category(final int drawableResource, final String titleString, final int backgroundColor, final SettingKey.Key... keys) {
            this.drawableResource = drawableResource;
            this.titleString = titleString;
            this.backgroundColor = backgroundColor;
            this.keys = keys;
        }

        /**
         * These getters return the same values as the public fields above.
         */
        public int getDrawableResource() {
            return drawableResource;
        }

        public String getTitleString() {
            return titleString;
        }

        public int getBackgroundColor() {
            return backgroundColor;
        }


    }

    /**
     * An ordered set of categories making up one mode's menu.
     */
    public static class Group {
        public final Category[] categories;

        /**
         * Package-private, so Groups can only be built from this package; here they come from
         * group().
         */
        Group(final Category... categories) {
            // Stores the varargs array as given, so the debug group's array is the one assembled
            // in the constructor.
            this.categories = categories;
        }

    }
}
