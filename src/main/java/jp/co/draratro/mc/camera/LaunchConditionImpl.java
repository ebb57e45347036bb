package jp.co.draratro.mc.camera;

import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.draratro.mc.camera.configuration.IntentReader;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * The launch condition read from the intent that started the camera screen: the one-shot mode of
 * an IMAGE_CAPTURE or VIDEO_CAPTURE request, the mode and camera an intent asks for, the lock state
 * and the Google Assistant extras. A launch that names no mode (the home screen) starts in the
 * mode and camera used last.
 */
public class LaunchConditionImpl implements LaunchCondition {
    /** Self timer in seconds, sent by Google Assistant. */
    private static final String EXTRA_ASSISTANT_TIMER_DURATION_SECONDS = "com.google.assistant.extra.TIMER_DURATION_SECONDS";
    private static final String EXTRA_TIMER_DURATION_SECONDS = "android.intent.extra.TIMER_DURATION_SECONDS";
    /** Whether Google Assistant asks for the front camera. */
    private static final String EXTRA_ASSISTANT_USE_FRONT_CAMERA = "com.google.assistant.extra.USE_FRONT_CAMERA";
    private static final String EXTRA_USE_FRONT_CAMERA = "android.intent.extra.USE_FRONT_CAMERA";
    /** Whether Google Assistant only opens the camera, without shooting. */
    private static final String EXTRA_ASSISTANT_CAMERA_OPEN_ONLY = "com.google.assistant.extra.CAMERA_OPEN_ONLY";
    private static final String EXTRA_CAMERA_OPEN_ONLY = "android.intent.extra.CAMERA_OPEN_ONLY";
    private static final int NOT_SPECIFIED = -1;

    private final String mAction;
    private final OneShotMode mOneShotMode;
    private final boolean mIsLaunchedByIntent;
    private final boolean mIsGoogleAssistantLaunch;
    private final boolean mIsGoogleAssistantLaunchOnly;
    private final int mGoogleAssistantSelfTimerMillis;
    private final LockMode mLockMode;
    private final LaunchTrigger mLaunchTrigger;
    @Nullable
    private final Uri mExtraOutput;
    private final IntentReader.VideoQualityConfigurations mVideoQualityConfigurations;
    private ExtraOperation mExtraOperation;
    private int mLaunchInternalCallingCapturingMode;
    private LaunchCameraMode mLaunchCameraMode;
    /** Null until an intent or a setter names them: then the last used ones are taken. */
    @Nullable
    private CapturingMode mCapturingMode;
    @Nullable
    private CameraInfo.CameraId mCameraId;

    LaunchConditionImpl(@NonNull Intent intent) {
        mAction = intent.getAction() == null ? Intent.ACTION_MAIN : intent.getAction();
        mIsGoogleAssistantLaunch = intent.getBooleanExtra(CAMERA_IS_VOICE_INTERACTION_ROOT, false)
                || intent.hasCategory(Intent.CATEGORY_VOICE);
        // Only the Assistant asks for a capture at launch: any other launch just opens the camera.
        mIsGoogleAssistantLaunchOnly = !mIsGoogleAssistantLaunch
                || (intent.getBooleanExtra(EXTRA_ASSISTANT_CAMERA_OPEN_ONLY, false)
                || intent.getBooleanExtra(EXTRA_CAMERA_OPEN_ONLY, false));
        int timerSeconds = intent.getIntExtra(EXTRA_ASSISTANT_TIMER_DURATION_SECONDS,
                intent.getIntExtra(EXTRA_TIMER_DURATION_SECONDS, 0));
        mGoogleAssistantSelfTimerMillis = mIsGoogleAssistantLaunch ? Math.max(timerSeconds, 0) * 1000 : 0;
        boolean useFront = intent.getBooleanExtra(EXTRA_ASSISTANT_USE_FRONT_CAMERA, false)
                || intent.getBooleanExtra(EXTRA_USE_FRONT_CAMERA, false);

        // The secure still image action is the lock screen's own: the phone is locked with a PIN.
        int lockMode = intent.getIntExtra(EXTRA_LOCK_MODE, (MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE.equals(mAction)
                ? LockMode.SECURE : LockMode.NONE_OR_DISMISSED).ordinal());
        mLockMode = (lockMode >= 0 && lockMode < LockMode.values().length)
                ? LockMode.values()[lockMode] : LockMode.NONE_OR_DISMISSED;
        mLaunchInternalCallingCapturingMode = intent.getIntExtra(EXTRA_LAUNCH_INTERNAL_CALLING_CAPTURING_MODE, NOT_SPECIFIED);
        // A voice launch names slow motion, or the basic video mode that 4K HDR is recorded in.
        mLaunchCameraMode = !mIsGoogleAssistantLaunch ? LaunchCameraMode.NONE
                : mLaunchInternalCallingCapturingMode == CapturingMode.VIDEO_SLOW_MOTION.ordinal()
                ? LaunchCameraMode.SLOW_MOTION
                : mLaunchInternalCallingCapturingMode == CapturingMode.VIDEO_BASIC.ordinal()
                ? LaunchCameraMode.FOUR_K_HDR : LaunchCameraMode.NONE;
        mExtraOperation = ACTION_QUICK_LAUNCH_AND_CAPTURE.equals(mAction)
                ? ExtraOperation.LAUNCH_AND_CAPTURE : ExtraOperation.NONE;

        switch (mAction) {
            case MediaStore.ACTION_IMAGE_CAPTURE:
            case MediaStore.ACTION_IMAGE_CAPTURE_SECURE:
                mOneShotMode = OneShotMode.PHOTO;
                mCapturingMode = CapturingMode.PHOTO_ONE_SHOT;
                break;
            case MediaStore.ACTION_VIDEO_CAPTURE:
                mOneShotMode = OneShotMode.VIDEO;
                mCapturingMode = CapturingMode.VIDEO_ONE_SHOT;
                break;
            case MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA:
            case MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE:
            case ACTION_FRONT_STILL_IMAGE_CAMERA:
                mOneShotMode = OneShotMode.NONE;
                mCapturingMode = CapturingMode.PHOTO_BASIC;
                break;
            case MediaStore.INTENT_ACTION_VIDEO_CAMERA:
            case ACTION_FRONT_VIDEO_CAMERA:
                mOneShotMode = OneShotMode.NONE;
                mCapturingMode = mLaunchCameraMode.isSlowMotion()
                        ? CapturingMode.VIDEO_SLOW_MOTION : CapturingMode.VIDEO_BASIC;
                break;
            default:
                mOneShotMode = OneShotMode.NONE;
                mCapturingMode = null;
                break;
        }
        // A voice launch that names no mode by its action opens the mode it names by number.
        int voiceMode = getLaunchInternalCallingCapturingMode();
        if (mCapturingMode == null && mIsGoogleAssistantLaunch && voiceMode >= 0
                && voiceMode < CapturingMode.values().length) {
            mCapturingMode = CapturingMode.values()[voiceMode];
        }
        if (mCapturingMode != null && (useFront || ACTION_FRONT_STILL_IMAGE_CAMERA.equals(mAction)
                || ACTION_FRONT_VIDEO_CAMERA.equals(mAction))) {
            mCameraId = CameraInfo.CameraId.FRONT;
        }
        mIsLaunchedByIntent = mCapturingMode != null;
        mExtraOutput = mOneShotMode.isEnabled()
                ? intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT, Uri.class) : null;
        mVideoQualityConfigurations = IntentReader.readVideoQualityConfigurations(intent);
        mLaunchTrigger = readLaunchTrigger(intent);
        if (CamLog.DEBUG) {
            CamLog.d("action:" + mAction + " oneShot:" + mOneShotMode + " mode:" + mCapturingMode
                    + " camera:" + mCameraId + " lock:" + mLockMode + " output:" + mExtraOutput);
        }
    }

    /**
     * How the camera was launched: the camera key, the power key, the lock screen, another app,
     * the assistant or the home screen.
     */
    private LaunchTrigger readLaunchTrigger(Intent intent) {
        int source = intent.getIntExtra(EXTRA_CAMERA_LAUNCH_SOURCE, -1);
        boolean locked = mLockMode != LockMode.NONE_OR_DISMISSED;
        if (source == CameraLaunchSource.POWER_DOUBLE_TAP.ordinal()) {
            return LaunchTrigger.POWER_KEY_DOUBLE_TAP;
        } else if (source == CameraLaunchSource.CAMERA_LONG_PRESS.ordinal() || isQuickLaunch()) {
            return locked ? LaunchTrigger.HW_CAMERA_KEY_LOCK : LaunchTrigger.HW_CAMERA_KEY;
        } else if (locked || source == CameraLaunchSource.LOCKSCREEN.ordinal()) {
            return LaunchTrigger.LOCK_SCREEN;
        } else if (mOneShotMode.isEnabled()) {
            return LaunchTrigger.ONE_SHOT_APP;
        } else if (mIsGoogleAssistantLaunch) {
            return LaunchTrigger.GOOGLE_ASSISTANT;
        } else if (Intent.ACTION_MAIN.equals(mAction) && intent.hasCategory(Intent.CATEGORY_LAUNCHER)) {
            return LaunchTrigger.HOME;
        }
        return LaunchTrigger.OTHER;
    }

    public LaunchTrigger getLaunchTrigger() {
        return mLaunchTrigger;
    }

    @Override
    public boolean isLaunchedByIntent() {
        return mIsLaunchedByIntent;
    }

    @Override
    public boolean isQuickLaunch() {
        return ACTION_QUICK_LAUNCH.equals(mAction) || ACTION_QUICK_LAUNCH_AND_CAPTURE.equals(mAction);
    }

    @Override
    public boolean isGoogleAssistantLaunch() {
        return mIsGoogleAssistantLaunch;
    }

    @Override
    public boolean isGoogleAssistantLaunchOnly() {
        return mIsGoogleAssistantLaunchOnly;
    }

    @Override
    public boolean isOneShotPhoto() {
        return mOneShotMode.isPhoto();
    }

    @Override
    public boolean isOneShotVideo() {
        return mOneShotMode.isVideo();
    }

    @Override
    public boolean isOneShot() {
        return mOneShotMode.isEnabled();
    }

    public OneShotMode getOneShotMode() {
        return mOneShotMode;
    }

    /**
     * A photo for another app goes to that app only; a video goes to the media store unless the
     * app gave its own output.
     */
    @Override
    public boolean shouldAddToMediaStore() {
        return !isOneShotPhoto() && mExtraOutput == null;
    }

    /**
     * Launches from the lock screen and requests of other apps leave no task in the recents.
     */
    public boolean shouldNotRemainRecentTask() {
        return mLockMode != LockMode.NONE_OR_DISMISSED || isOneShot();
    }

    @Override
    public CameraInfo.CameraId getCameraId() {
        if (mCameraId != null) {
            return mCameraId;
        }
        if (mCapturingMode != null) {
            return mCapturingMode.getDefaultCameraId();
        }
        return getLastUsed().second;
    }

    @Override
    public CapturingMode getCapturingMode() {
        return mCapturingMode != null ? mCapturingMode : getLastUsed().first;
    }

    /**
     * The mode and camera chosen on another screen (settings, memory recall) replace the launch
     * ones.
     */
    public void setCapturingModeAndCameraId(@NonNull CapturingMode capturingMode, @NonNull CameraInfo.CameraId cameraId) {
        mCapturingMode = capturingMode;
        mCameraId = cameraId;
    }

    @Override
    @Nullable
    public Uri getExtraOutput() {
        return mExtraOutput;
    }

    /**
     * A file for another app's Uri is written through internal storage; without a Uri it goes to
     * the destination the user chose.
     */
    @Override
    public Storage.StorageType getStorageTypeForOneshot() {
        if (mExtraOutput != null) {
            return Storage.StorageType.INTERNAL;
        }
        return CameraProSetting.getInstance().get(CommonSettings.SAVE_DESTINATION).getType();
    }

    @Override
    public ExtraOperation getExtraOperation() {
        return mExtraOperation;
    }

    @Override
    public void clearExtraOperation() {
        mExtraOperation = ExtraOperation.NONE;
    }

    @Override
    public int getLaunchInternalCallingCapturingMode() {
        return mLaunchInternalCallingCapturingMode;
    }

    @Override
    public void clearLaunchInternalCallingCapturingMode() {
        mLaunchInternalCallingCapturingMode = NOT_SPECIFIED;
    }

    @Override
    public void clearLaunchCameraMode() {
        mLaunchCameraMode = LaunchCameraMode.NONE;
    }

    @Override
    public LaunchCameraMode getLaunchCameraMode() {
        return mLaunchCameraMode;
    }

    /**
     * @return the self timer Google Assistant asked for, in milliseconds; 0 for none
     */
    @Override
    public int getGoogleAssistantSelfTimer() {
        return mGoogleAssistantSelfTimerMillis;
    }

    @Override
    public IntentReader.VideoQualityConfigurations getVideoQualityConfigurations() {
        return mVideoQualityConfigurations;
    }

    private static Pair<CapturingMode, CameraInfo.CameraId> getLastUsed() {
        return CameraProSetting.getInstance().getCurrentPrimaryKey();
    }
}
