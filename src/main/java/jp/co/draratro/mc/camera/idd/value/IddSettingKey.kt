/*
 * Translates setting keys from CameraSettings and CommonSettings into the flat set of
 * IddSettingKey identifiers. The enum lists the identifiers. Its companion valueOf takes a
 * SettingKey.Key and returns the matching constant through a single when expression. Several keys
 * can share one identifier. A key with no branch ends in an IllegalArgumentException, so callers
 * must pass only keys listed in the table or catch that exception. Nothing is stored between
 * calls.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey

/**
 * The constant names need not match the setting keys they come from. Within this file, valueOf is
 * the only place that ties a key to a constant, so renaming a constant means updating its branch
 * there.
 */
enum class IddSettingKey {
    ACCESSARY_FLIP,
    AEL,
    AF_ON,
    ASPECT_RATIO,
    AUDIO_SIGNALS,
    DESTINATION_TO_SAVE,
    DISP,
    DRIVE_MODE,
    EV,
    FACE_DETECTION_EYE_AF,
    FLASH,
    FOCUS_AREA,
    FOCUS_MODE,
    FOCUS_FRAME_COLOR,
    GEO_TAG,
    BURST_FEEDBACK,
    GRID_LINE,
    HDR_DRO,
    HORIZONTAL_LEVEL_METER,
    LENS,
    LENS_CORRECTION,
    LOCK,
    ISO,
    METERING,
    CAPTURING_MODE,
    SHUTTER_SPEED,
    HAND_SHUTTER,
    SOFT_SKIN,
    RESET,
    TOUCH_TO_ADJUST,
    VOLUME_KEY,
    WHITE_BALANCE,
    ZOOM,
    FILE_FORMAT,
    QUICK_LAUNCH,
    QR_CODE_DETECTION,
    VIDEO_SIZE,
    VIDEO_FPS,
    EXTEND_FPS,
    VIDEO_STABILIZER,
    SUPER_RESOLUTION_ZOOM,
    BRIGHTNESS,
    AMBER_BLUE,
    VIDEO_HDR,
    VIDEO_MF_HDR,
    PHOTO_LIGHT,
    RESOLUTION,
    WIND_NOISE_REDUCTION,
    BOKEH,
    APERTURE,
    REMOTECONTROL,
    MIC,
    TIPS,
    HAPTIC_FEEDBACK,
    ENDURANCE_MODE,
    HDR_FORMAT,
    HDR_QUALITY,
    TEMPERATURE,
    PEAKING,
    PEAKING_COLOR,
    PRODUCT_SHOWCASE,
    NIGHT,
    COLOR_TONE_PROFILE,
    MACRO_MODE,
    COMPUTATIONAL_MODE,
    ACCESSIBILITY,
    CONNECT_TO,
    FOCUS_UI,
    LEVEL_CALIBRATION,
    NETWORK_USAGE,
    PRIVACY_POLICY,
    SELF_TIMER,
    SHARPEN_FACES,
    SS_UI,
    STREAM_MUTE,
    STREAM_VIDEO_QUALITY,
    SW_LICENSE,
    TOUCH_TRACKING,
    VIDEO_BACKLIGHT_COLLECTION,
    MANUAL_FOCUS
    /**
     * The semicolon ends the constant list, and Kotlin requires it here because the enum body
     * continues with a companion object.
     */
    ;

    companion object {
        /**
         * Checks the branches from top to bottom, comparing value with each listed key by ==, and
         * returns the constant of the first match. For example, passing CameraSettings.ZOOM_RATIO
         * returns ZOOM. The parameter is a SettingKey.Key, so this function sits beside the enum's
         * built-in valueOf(String) as an overload rather than replacing it.
         */
        fun valueOf(value: SettingKey.Key<*>): IddSettingKey =
                when (value) {
                    CameraSettings.AUTO_EXPOSURE_LOCK -> AEL
                    CameraSettings.AUTO_FOCUS_LOCK -> AF_ON
                    CameraSettings.ASPECT_RATIO -> ASPECT_RATIO
                    CommonSettings.SHUTTER_SOUND -> AUDIO_SIGNALS
                    CommonSettings.SAVE_DESTINATION -> DESTINATION_TO_SAVE
                    CommonSettings.DISPLAY_MODE -> DISP
                    CameraSettings.DRIVE_MODE -> DRIVE_MODE
                    CameraSettings.EV -> EV
                    CameraSettings.FACE_DETECTION -> FACE_DETECTION_EYE_AF
                    CameraSettings.FLASH -> FLASH
                    CameraSettings.FOCUS_AREA -> FOCUS_AREA
                    CameraSettings.FOCUS_MODE -> FOCUS_MODE
                    CameraSettings.FOCUS_FRAME_COLOR -> FOCUS_FRAME_COLOR
                    CommonSettings.GEOTAG -> GEO_TAG
                    CameraSettings.BURST_FEEDBACK -> BURST_FEEDBACK
                    CommonSettings.GRID_LINE -> GRID_LINE
                    // Keys map by meaning, not by name. CameraSettings.HDR yields HDR_DRO, and
                    // CommonSettings.CAMERA_ID below yields LENS.
                    CameraSettings.HDR -> HDR_DRO
                    CommonSettings.HORIZONTAL_LEVEL_METER -> HORIZONTAL_LEVEL_METER
                    CommonSettings.CAMERA_ID -> LENS
                    CameraSettings.DISTORTION_CORRECTION -> LENS_CORRECTION
                    CameraSettings.ISO -> ISO
                    CameraSettings.METERING -> METERING
                    CommonSettings.CAPTURING_MODE -> CAPTURING_MODE
                    CameraSettings.SHUTTER_SPEED -> SHUTTER_SPEED
                    CameraSettings.HAND_SHUTTER -> HAND_SHUTTER
                    CameraSettings.BACK_SOFT_SKIN -> SOFT_SKIN
                    CommonSettings.RESET_SETTINGS -> RESET
                    CameraSettings.TOUCH_INTENTION -> TOUCH_TO_ADJUST
                    CommonSettings.VOLUME_KEY -> VOLUME_KEY
                    CameraSettings.WHITE_BALANCE -> WHITE_BALANCE
                    CameraSettings.ZOOM_RATIO -> ZOOM
                    CameraSettings.PHOTO_FORMAT -> FILE_FORMAT
                    CommonSettings.QUICK_LAUNCH -> QUICK_LAUNCH
                    CameraSettings.QR_CODE_DETECTION -> QR_CODE_DETECTION
                    CameraSettings.VIDEO_SIZE -> VIDEO_SIZE
                    CameraSettings.VIDEO_FPS -> VIDEO_FPS
                    CameraSettings.EXTEND_FPS -> EXTEND_FPS
                    CameraSettings.VIDEO_STABILIZER -> VIDEO_STABILIZER
                    CameraSettings.SUPER_RESOLUTION_ZOOM -> SUPER_RESOLUTION_ZOOM
                    CameraSettings.BRIGHTNESS -> BRIGHTNESS
                    CameraSettings.AMBER_BLUE -> AMBER_BLUE
                    CameraSettings.PHOTO_LIGHT -> PHOTO_LIGHT
                    CameraSettings.RESOLUTION -> RESOLUTION
                    CameraSettings.WIND_NOISE_REDUCTION -> WIND_NOISE_REDUCTION
                    // A second key lands on FLASH here, so both CameraSettings.FLASH and
                    // CameraSettings.DISPLAY_FLASH give FLASH. A FLASH result therefore cannot be
                    // turned back into a single key.
                    CameraSettings.DISPLAY_FLASH -> FLASH
                    CameraSettings.APERTURE -> APERTURE
                    CommonSettings.REMOTE_CONTROL -> REMOTECONTROL
                    CameraSettings.MIC -> MIC
                    CommonSettings.TIPS -> TIPS
                    CommonSettings.HAPTIC_FEEDBACK -> HAPTIC_FEEDBACK
                    CommonSettings.ENDURANCE_MODE -> ENDURANCE_MODE
                    // CameraSettings.VIDEO_HDR yields HDR_FORMAT, not the constant named
                    // VIDEO_HDR, and CameraSettings.VIDEO_MF_HDR likewise yields HDR_QUALITY.
                    CameraSettings.VIDEO_HDR -> HDR_FORMAT
                    CameraSettings.VIDEO_MF_HDR -> HDR_QUALITY
                    CameraSettings.PEAKING -> PEAKING
                    CameraSettings.PEAKING_COLOR -> PEAKING_COLOR
                    CameraSettings.PRODUCT_SHOWCASE -> PRODUCT_SHOWCASE
                    CameraSettings.LOW_LIGHT_MODE -> NIGHT
                    CameraSettings.COLOR_TONE_PROFILE -> COLOR_TONE_PROFILE
                    CameraSettings.MACRO_MODE -> MACRO_MODE
                    CameraSettings.COMPUTATIONAL_MODE -> COMPUTATIONAL_MODE
                    CommonSettings.STREAMING_CONNECT_MODE -> CONNECT_TO
                    CameraSettings.BASIC_MODE_FOCUS_DISPLAY -> FOCUS_UI
                    CommonSettings.LEVEL_CALIBRATION_OFFSET -> LEVEL_CALIBRATION
                    CommonSettings.NETWORK_USAGE -> NETWORK_USAGE
                    // Two privacy policy keys share one branch, and both yield PRIVACY_POLICY.
                    CommonSettings.PRIVACY_POLICY, CommonSettings.STREAMING_PRIVACY_POLICY -> PRIVACY_POLICY
                    CameraSettings.SELF_TIMER -> SELF_TIMER
                    CameraSettings.BOKEH_STRENGTH -> BOKEH
                    CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY -> SS_UI
                    CommonSettings.STREAMING_AUDIO_MUTE -> STREAM_MUTE
                    // CameraSettings.VIDEO_QUALITY is reported as STREAM_VIDEO_QUALITY, even
                    // though its key comes from CameraSettings rather than a streaming key in
                    // CommonSettings.
                    CameraSettings.VIDEO_QUALITY -> STREAM_VIDEO_QUALITY
                    CommonSettings.SOFTWARE_LICENSE  -> SW_LICENSE
                    CameraSettings.OBJECT_TRACKING -> TOUCH_TRACKING
                    CameraSettings.FOCUS_DISTANCE -> MANUAL_FOCUS
                    // This is the last listed key. Any other key falls to else and throws
                    // IllegalArgumentException with no message, including one newly added to
                    // CameraSettings or CommonSettings without a branch here.
                    CommonSettings.ACCESSIBILITY -> ACCESSIBILITY
                    else -> throw IllegalArgumentException()
                }
    }
}
