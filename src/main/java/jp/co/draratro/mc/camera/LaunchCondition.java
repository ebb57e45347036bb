package jp.co.draratro.mc.camera;

import android.net.Uri;

import jp.co.draratro.mc.camera.configuration.IntentReader;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.storage.Storage;

/**
 * Launch conditions of the Camera application.
 */
public interface LaunchCondition {

    /**
     * Action for quick launch.
     */
    public static final String ACTION_QUICK_LAUNCH = "jp.co.draratro.mc.camera.intent.action.QUICK_LAUNCH";

    /**
     * Action for quick launch and capture.
     */
    public static final String ACTION_QUICK_LAUNCH_AND_CAPTURE = "jp.co.draratro.mc.camera.intent.action.QUICK_LAUNCH_AND_CAPTURE";

    /**
     * Action to launch the front video camera.
     */
    public static final String ACTION_FRONT_VIDEO_CAMERA = "jp.co.draratro.mc.camera.action.FRONT_VIDEO_CAMERA";

    /**
     * Action to launch the front still image camera.
     */
    public static final String ACTION_FRONT_STILL_IMAGE_CAMERA = "jp.co.draratro.mc.camera.action.FRONT_STILL_IMAGE_CAMERA";

    /**
     * Action to start the recommended settings activity.
     */
    public static final String ACTION_START_RECOMMENDED_SETTINGS_ACTIVITY = "jp.co.draratro.mc.camera.intent.action.ACTION_START_RECOMMENDED_SETTINGS_ACTIVITY";

    /**
     * Extra name of the camera launch source.
     */
    public static final String EXTRA_CAMERA_LAUNCH_SOURCE = "com.android.systemui.camera_launch_source";

    public static final String CAMERA_IS_VOICE_INTERACTION_ROOT = "is_voice_interaction_root";

    /**
     * Extra name of the capturing mode for internal calls.
     */
    static final String EXTRA_LAUNCH_INTERNAL_CALLING_CAPTURING_MODE = "capturing_mode";

    /**
     * Extra name of the launch trigger.
     */
    public static final String LAUNCH_TRIGGER = "jp.co.draratro.mc.camera.extra.launchTrigger";

    /**
     * Extra name of the lock mode.
     */
    static final String EXTRA_LOCK_MODE = "jp.co.draratro.mc.camera.extra.LOCK_MODE";

    /**
     * Extra for Launch cancel animation state
     */
    public static final String LAUNCH_ACTIVITY_WITH_CANCEL_ANIMATION = "launch_activity_with_cancel_animation";

    /**
     * Operation requested at launch. NONE is also the value for launches not made by intent, and
     * the value after clearExtraOperation().
     */
    enum ExtraOperation {
        NONE, LAUNCH_AND_CAPTURE
    }

    /**
     * NONE means a normal launch. When isEnabled() is true, exactly one of isPhoto() and isVideo()
     * is true.
     */
    enum OneShotMode {
        NONE, PHOTO, VIDEO;

        /**
         * @return flag whether this mode is enabled.
         */
        public boolean isEnabled() {
            // True for both PHOTO and VIDEO.
            return this != LaunchCondition.OneShotMode.NONE;
        }

        /**
         * @return flag whether photo mode is enabled.
         */
        public boolean isPhoto() {
            return this == LaunchCondition.OneShotMode.PHOTO;
        }

        /**
         * @return flag whether video mode is enabled.
         */
        public boolean isVideo() {
            return this == LaunchCondition.OneShotMode.VIDEO;
        }
    }

    /**
     * Camera launch source.
     */
    static enum CameraLaunchSource {
        WIGGLE,
        POWER_DOUBLE_TAP,
        LIFT_TRIGGER,
        LOCKSCREEN,
        CAMERA_LONG_PRESS;
    }

    /**
     * Launch Camera Mode.
     */
    enum LaunchCameraMode {
        NONE,
        FOUR_K_HDR,
        SLOW_MOTION;

        public boolean isSlowMotion() {
            return this == LaunchCameraMode.SLOW_MOTION;
        }

        /**
         * True for every value except NONE, so a new constant added here also counts as this kind
         * of launch.
         */
        public boolean isLaunchedByGoogleAssistant() {
            return this != NONE;
        }
    }

    /**
     * Lock state at launch. Each value is distinct, and NONE_OR_DISMISSED is the only value
     * covering more than one state.
     */
    enum LockMode {
        NONE_OR_DISMISSED,
        SWIPE,
        SECURE
    }

    /**
     * If true, this activity is launched by intent.<br>
     *
     * @return If true, this activity is launched by intent.
     */
    boolean isLaunchedByIntent();

    /**
     * If true, this activity is launched by quick launch intent.<br>
     *
     * @return If true, this activity is launched by quick launch intent.
     */
    boolean isQuickLaunch();

    /**
     * Get the isGoogleAssistant.
     * If true, this activity is in response to a google assistant request
     *
     * @return If true, this activity is in response.
     */
    boolean isGoogleAssistantLaunch();

    /**
     * If true, this activity is Google assistant launch only.
     *
     * @return If true, it is possible to identify it as Google assistant launch
     *         only.
     */
    boolean isGoogleAssistantLaunchOnly();

    /**
     * If true, this activity is only for Photo capture.
     *
     * @return If true, it is possible to identify it as for photo only.
     */
    boolean isOneShotPhoto();

    /**
     * If true, this activity is only for Video capture.
     *
     * @return If true, it is possible to identify it as for video only.
     */
    boolean isOneShotVideo();

    /**
     * Returns whether the application was launched as one shot.
     *
     * @return true if one shot photo or one shot video is enabled.
     */
    boolean isOneShot();

    /**
     * Returns whether the captured file should be added to the media store.
     *
     * @return If true, the captured file should be added to the media store.
     */
    boolean shouldAddToMediaStore();

    /**
     * Returns the camera ID to launch with.
     *
     * @return the camera ID.
     */
    CameraInfo.CameraId getCameraId();

    /**
     * Return the Uri in the state of requesting capture from the intent.
     * <p>
     * If capture information is not requested, it will return null.
     *
     * @return If you request capture from intent, return the Uri of extra output. If not
     * requested, return null.
     */
    Uri getExtraOutput();

    /**
     * Get Storage Type for OneShot Intent.
     *
     * @return when OneShot Photo, return Photo's StorageType. when OneShot Video return Video's StorageType
     */
    Storage.StorageType getStorageTypeForOneshot();

    /**
     * Get the intent value specifying the operation during launch.
     * <p>
     * If it is launched from other than intent, it will return NONE.
     *
     * @return the extra value of requested capturing intent.
     */
    ExtraOperation getExtraOperation();

    /**
     * Clear the setting of intent value that specifies operation during launch.
     */
    void clearExtraOperation();

    /**
     * Returns the capturing mode to launch with.
     *
     * @return the capturing mode.
     */
    CapturingMode getCapturingMode();

    /**
     * Get capturing mode written in intent of Google Assistant, when launched by Google Assistant
     *
     * @return capturing mode written in intent of Google Assistant
     */
    int getLaunchInternalCallingCapturingMode();

    /**
     * Clear capturing mode written in intent of Google Assistant
     */
    void clearLaunchInternalCallingCapturingMode();

    /**
     * Clear getLaunchCameraMode of Google Assistant
     */
    void clearLaunchCameraMode();

    /**
     * Get LaunchCameraMode enum of Google Assistant
     *
     * @return LaunchCameraMode enum
     */
    LaunchCameraMode getLaunchCameraMode();

    // Get Google Assistant self timer
    int getGoogleAssistantSelfTimer();

    /**
     * Return quality configurations set via Intent.
     *
     * @return VideoQualityConfigurations
     */
    IntentReader.VideoQualityConfigurations getVideoQualityConfigurations();

}
