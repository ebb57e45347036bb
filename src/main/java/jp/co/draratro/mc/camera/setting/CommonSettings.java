/*
 * Keeps the settings that apply across the whole camera app, caching each value in a field that
 * its private getter fills on first use from CameraProPreferences or from a default. Four static
 * tables, built once in the static block, map each typed Key to anonymous get, set, options and
 * default commands that cast the SettingsBase argument back to CommonSettings and call the
 * matching private accessor. Setters compare with the cached value, write through to preferences
 * when it differs and return whether anything changed; the set override then posts the change to
 * every listener that has a Handler. Streaming account and stream strings are encrypted with
 * AppDataCryptoUtility before storage, the quick-launch flag lives in a system secure setting, and
 * the capturing mode and camera ids stay in memory only.
 */
package jp.co.draratro.mc.camera.setting;

import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Pair;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.configuration.parameters.Accessibility;
import jp.co.draratro.mc.camera.configuration.parameters.BasicModeFocusDisplay;
import jp.co.draratro.mc.camera.configuration.parameters.BasicModeShutterSpeedDisplay;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DestinationToSave;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustom;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustomExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlip;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode;
import jp.co.draratro.mc.camera.configuration.parameters.EnduranceMode;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookAccount;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookGroupId;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveSelect;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveType;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveVideoId;
import jp.co.draratro.mc.camera.configuration.parameters.FastCapture;
import jp.co.draratro.mc.camera.configuration.parameters.FunctionCustom;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.configuration.parameters.GridLine;
import jp.co.draratro.mc.camera.configuration.parameters.HapticFeedback;
import jp.co.draratro.mc.camera.configuration.parameters.HorizontalLevelCalibration;
import jp.co.draratro.mc.camera.configuration.parameters.LastBackVideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.MemoryRecall;
import jp.co.draratro.mc.camera.configuration.parameters.MemoryRecallData;
import jp.co.draratro.mc.camera.configuration.parameters.NetworkUsage;
import jp.co.draratro.mc.camera.configuration.parameters.PrivacyPolicy;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteButtonCustom;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl;
import jp.co.draratro.mc.camera.configuration.parameters.ResetSettings;
import jp.co.draratro.mc.camera.configuration.parameters.RtmpStreamKey;
import jp.co.draratro.mc.camera.configuration.parameters.RtmpStreamUrl;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSound;
import jp.co.draratro.mc.camera.configuration.parameters.SoftwareLicense;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingAudioMute;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingNotesOnUse;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingPrivacyPolicy;
import jp.co.draratro.mc.camera.configuration.parameters.Tips;
import jp.co.draratro.mc.camera.configuration.parameters.VolumeKey;
import jp.co.draratro.mc.camera.configuration.parameters.YouTubeLiveChatIdKey;
import jp.co.draratro.mc.camera.configuration.parameters.YouTubeStreamIdKey;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAccount;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAuthorizationState;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveEvent;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveId;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeStreamKey;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeStreamUrl;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.observer.CameraKeyStatusObserver;
import jp.co.draratro.mc.camera.util.AppDataCryptoUtility;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Defines persistent settings which are shared by the whole app,
 * independent of the current capturing mode.
 */
public class CommonSettings extends SettingsBase {

    /**
     * Read and written only through getSettingVersion and setSettingVersion, not through the get
     * or set tables; its default entry returns null, and getSettingVersion treats a stored -1 as
     * "no version saved".
     */
    public static final Key<Integer> SETTING_VERSION = new Key<>("SETTING_VERSION", Integer.class);

    /**
     * Has no entry in any of the four command tables, so generic get, set, options or default
     * lookups for it find nothing; only getFingerPrint, setFingerPrint and removeFingerPrint use
     * it.
     */
    public static final Key<String> FINGER_PRINT = new Key<>("FINGER_PRINT", String.class);

    /**
     * A Float offset persisted as it is; both the default table and the fallback in
     * getLevelCalibration give 0, so an unsaved calibration reads as no offset.
     */
    public static final Key<Float> LEVEL_CALIBRATION_OFFSET = new Key<>("LEVEL_CALIBRATION_OFFSET", Float.class);

    /**
     * Held in mCapturingMode only: no method in this class writes it to mPreferences, so its value
     * is lost with the instance unless some other code saves it. The CAMERA_ID default is derived
     * from it.
     */
    public static final Key<CapturingMode> CAPTURING_MODE = new Key<>("CAPTURING_MODE", CapturingMode.class);

    /**
     * Kept in memory like CAPTURING_MODE; its default comes from CapturingMode.getDefaultValue and
     * in turn drives the LAST_CAMERA_ID default through getLastCapturingMode.
     */
    public static final Key<CapturingMode> LAST_CAPTURING_MODE = new Key<>("LAST_CAPTURING_MODE", CapturingMode.class);

    /**
     * In-memory camera id whose default is the current capturing mode's default camera, so a
     * lookup of this default first resolves CAPTURING_MODE.
     */
    public static final Key<CameraInfo.CameraId> CAMERA_ID = new Key<>("CAMERA_ID", CameraInfo.CameraId.class);

    /**
     * In-memory camera id whose default follows LAST_CAPTURING_MODE the same way CAMERA_ID follows
     * CAPTURING_MODE.
     */
    public static final Key<CameraInfo.CameraId> LAST_CAMERA_ID = new Key<>("LAST_CAMERA_ID", CameraInfo.CameraId.class);

    /**
     * Persisted object value compared with equals rather than identity; its default is built for
     * PHOTO_PRO_P on the WIDE camera.
     */
    public static final Key<MemoryRecallData> MEMORY_RECALL_DATA = new Key<>("MEMORY_RECALL_DATA", MemoryRecallData.class);

    /**
     * Camera id captured by setPrimaryKey whenever the new capturing mode is a memory-recall mode;
     * kept in memory with a default of WIDE.
     */
    public static final Key<CameraInfo.CameraId> CAMERA_ID_ON_MR = new Key<>("CAMERA_ID_ON_MR", CameraInfo.CameraId.class);

    /**
     * Persisted with a default of OFF; setDefault only writes it when the field is null, so even a
     * full reset with keepOthers set leaves a loaded geotag value in place.
     */
    public static final Key<Geotag> GEOTAG = new Key<>("GEOTAG", Geotag.class);

    public static final Key<GridLine> GRID_LINE = new Key<>("GRID_LINE", GridLine.class);

    /**
     * Its get command returns null and its set command reports no change; only its options and
     * default entries carry data, the default being DUMMY_OFF.
     */
    public static final Key<HorizontalLevelCalibration> HORIZONTAL_LEVEL_METER = new Key<>("HORIZONTAL_LEVEL_METER", HorizontalLevelCalibration.class);

    /**
     * Not stored in mPreferences: getQuickLaunch and setQuickLaunch read and write the system
     * secure setting named camera_long_press_gesture_disabled through mSecureSetting.
     */
    public static final Key<FastCapture> QUICK_LAUNCH = new Key<>("QUICK_LAUNCH", FastCapture.class);

    public static final Key<DestinationToSave> SAVE_DESTINATION = new Key<>("SAVE_DESTINATION", DestinationToSave.class);

    public static final Key<ShutterSound> SHUTTER_SOUND = new Key<>("SHUTTER_SOUND", ShutterSound.class);

    public static final Key<VolumeKey> VOLUME_KEY = new Key<>("VOLUME_KEY", VolumeKey.class);

    /**
     * Like TIPS, ACCESSIBILITY, SOFTWARE_LICENSE, RESET_SETTINGS, MEMORY_RECALL and DISP_CUSTOM,
     * this key has a get command returning null and a set command returning false; these keys
     * expose only options and defaults through the tables.
     */
    public static final Key<FunctionCustom> FUNCTION_CUSTOM = new Key<>("FUNCTION_CUSTOM", FunctionCustom.class);

    public static final Key<Tips> TIPS = new Key<>("TIPS", Tips.class);

    public static final Key<Accessibility> ACCESSIBILITY = new Key<>("ACCESSIBILITY", Accessibility.class);

    public static final Key<SoftwareLicense> SOFTWARE_LICENSE = new Key<>("SOFTWARE_LICENSE", SoftwareLicense.class);

    public static final Key<StreamingNotesOnUse> STREAMING_NOTES_ON_USE = new Key<>("STREAMING_NOTES_ON_USE", StreamingNotesOnUse.class);

    public static final Key<PrivacyPolicy> PRIVACY_POLICY = new Key<>("PRIVACY_POLICY", PrivacyPolicy.class);

    public static final Key<StreamingPrivacyPolicy> STREAMING_PRIVACY_POLICY = new Key<>("STREAMING_PRIVACY_POLICY", StreamingPrivacyPolicy.class);

    public static final Key<ResetSettings> RESET_SETTINGS = new Key<>("RESET_SETTINGS", ResetSettings.class);

    public static final Key<MemoryRecall> MEMORY_RECALL = new Key<>("MEMORY_RECALL", MemoryRecall.class);

    public static final Key<DispCustom> DISP_CUSTOM = new Key<>("DISP_CUSTOM", DispCustom.class);

    /**
     * Backs mProPhotoDispCustomExtensionData; its default is built for PHOTO_PRO_P, and its setter
     * compares with Objects.equals so null on either side is handled.
     */
    public static final Key<DispCustomExtensionData> DISP_CUSTOM_EXTENSION_DATA = new Key<>("DISP_CUSTOM_EXTENSION_DATA", DispCustomExtensionData.class);

    /**
     * The video counterpart of DISP_CUSTOM_EXTENSION_DATA, defaulting to the data built for
     * VIDEO_PRO_P and stored under its own key.
     */
    public static final Key<DispCustomExtensionData> PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA = new Key<>("PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA", DispCustomExtensionData.class);

    public static final Key<DisplayMode> DISPLAY_MODE = new Key<>("DISPLAY_MODE", DisplayMode.class);

    /**
     * Setting this to OFF through setRemoteControl also switches ENDURANCE_MODE to OFF in the same
     * call.
     */
    public static final Key<RemoteControl> REMOTE_CONTROL = new Key<>("REMOTE_CONTROL", RemoteControl.class);

    public static final Key<RemoteButtonCustom> REMOTE_BUTTON_CUSTOM = new Key<>("REMOTE_BUTTON_CUSTOM", RemoteButtonCustom.class);

    public static final Key<HapticFeedback> HAPTIC_FEEDBACK = new Key<>("HAPTIC_FEEDBACK", HapticFeedback.class);

    public static final Key<EnduranceMode> ENDURANCE_MODE = new Key<>("ENDURANCE_MODE", EnduranceMode.class);

    public static final Key<DisplayFlip> DISP_FLIP = new Key<>("DISP_FLIP", DisplayFlip.class);

    public static final Key<LastBackVideoFps> LAST_BACK_VIDEO_FPS = new Key<>("LAST_BACK_VIDEO_FPS", LastBackVideoFps.class);

    /**
     * The name string passed here is CONNECT_TO_MODE, not the constant's own name.
     */
    public static final Key<StreamingConnectMode> STREAMING_CONNECT_MODE = new Key<>("CONNECT_TO_MODE", StreamingConnectMode.class);

    /**
     * Each String key from here down to FACEBOOK_GROUP_ID is written encrypted by its setter;
     * setDefault instead writes the plain default, which is why each getter checks for the default
     * before decrypting.
     */
    public static final Key<String> RTMP_STREAM_URL = new Key<>("RTMP_STREAM_URL", String.class);

    public static final Key<String> RTMP_STREAM_KEY = new Key<>("RTMP_STREAM_KEY", String.class);

    public static final Key<String> YOUTUBE_STREAM_URL = new Key<>("YOUTUBE_STREAM_URL", String.class);

    public static final Key<String> YOUTUBE_STREAM_KEY = new Key<>("YOUTUBE_STREAM_KEY", String.class);

    public static final Key<String> YOUTUBE_STREAM_ID_KEY = new Key<>("YOUTUBE_STREAM_ID_KEY", String.class);

    public static final Key<String> YOUTUBE_LIVE_CHAT_ID_KEY = new Key<>("YOUTUBE_LIVE_CHAT_ID_KEY", String.class);

    public static final Key<String> YOUTUBE_LIVE_ID = new Key<>("YOUTUBE_LIVE_ID", String.class);

    public static final Key<String> YOUTUBE_ACCOUNT = new Key<>("YOUTUBE_ACCOUNT", String.class);

    public static final Key<String> YOUTUBE_LIVE_EVENT = new Key<>("YOUTUBE_LIVE_EVENT", String.class);

    public static final Key<String> YOUTUBE_AUTHORIZATION_STATE = new Key<>("YOUTUBE_AUTHORIZATION_STATE", String.class);

    public static final Key<String> FACEBOOK_ACCOUNT = new Key<>("FACEBOOK_ACCOUNT", String.class);

    public static final Key<String> FACEBOOK_LIVE_VIDEO_ID = new Key<>("FACEBOOK_LIVE_VIDEO_ID", String.class);

    public static final Key<String> FACEBOOK_LIVE_SELECT = new Key<>("FACEBOOK_LIVE_SELECT", String.class);

    /**
     * An enum, unlike the String keys around it, so it is stored and read without encryption.
     */
    public static final Key<FacebookLiveType> FACEBOOK_LIVE_TYPE = new Key<>("FACEBOOK_LIVE_TYPE", FacebookLiveType.class);

    public static final Key<String> FACEBOOK_GROUP_ID = new Key<>("FACEBOOK_GROUP_ID", String.class);

    public static final Key<NetworkUsage> NETWORK_USAGE = new Key<>("NETWORK_USAGE", NetworkUsage.class);

    public static final Key<StreamingAudioMute> STREAMING_AUDIO_MUTE = new Key<>("STREAMING_AUDIO_MUTE", StreamingAudioMute.class);

    /**
     * Defaults to PHOTO_PRO_P, both in the default table and in the value setDefault writes
     * directly.
     */
    public static final Key<CapturingMode> LAST_PRO_CAPTURING_MODE = new Key<>("LAST_PRO_CAPTURING_MODE", CapturingMode.class);

    /**
     * Defaults to VIDEO_PRO_P, both in the default table and in the value setDefault writes
     * directly.
     */
    public static final Key<CapturingMode> LAST_PRO_VIDEO_CAPTURING_MODE = new Key<>("LAST_PRO_VIDEO_CAPTURING_MODE", CapturingMode.class);

    /**
     * Static and shared by every instance; filled once in the static block, and each command casts
     * its SettingsBase argument to CommonSettings before calling a private getter.
     */
    private static final HashMap<SettingKey.Key<?>, GetCommand> sGetCommandMap;
    /**
     * Setter commands return the boolean from the private setter, which the set override relies on
     * to decide whether to notify listeners.
     */
    private static final HashMap<SettingKey.Key<?>, SetCommand> sSetCommandMap;
    /**
     * Options commands mostly return an enum's values or a type's getOptions; SHUTTER_SOUND's list
     * also depends on the instance's current camera id.
     */
    private static final HashMap<SettingKey.Key<?>, GetOptionsCommand> sGetOptionsCommandMap;
    /**
     * Default commands; CAMERA_ID and LAST_CAMERA_ID read instance state, the rest return fixed
     * values or a type's default.
     */
    private static final HashMap<SettingKey.Key<?>, GetDefaultCommand> sGetDefaultCommandMap;

    /**
     * Null means not yet loaded or nothing valid saved; getSettingVersion leaves it null while
     * preferences hold -1 or no entry.
     */
    private Integer mSettingVersionCode;
    /**
     * Null until getFingerPrint loads it or setFingerPrint stores one; removeFingerPrint resets it
     * to null.
     */
    private String mFingerPrint;
    private Float mCalibration;
    /**
     * The capturing mode and the camera id fields below it form the pair returned by getPrimaryKey
     * and updated by setPrimaryKey.
     */
    private CapturingMode mCapturingMode;
    private CapturingMode mLastCapturingMode;
    private CameraInfo.CameraId mCameraId;
    private CameraInfo.CameraId mLastCameraId;
    private MemoryRecallData mMemoryRecallData;
    /**
     * The camera chosen while a memory-recall mode is active, kept apart from mCameraId so that
     * setPrimaryKey can leave mCameraId on a normal camera.
     */
    private CameraInfo.CameraId mCameraIdOnMr;
    /**
     * Fields of this kind start null and are filled on first read by their getter, from
     * preferences with a default fallback, or by setDefault.
     */
    private Geotag mGeotag;
    private GridLine mGridLine;
    private HorizontalLevelCalibration mHorizontalLevelMeter;
    private DestinationToSave mSaveDestination;
    private ShutterSound mShutterSound;
    private VolumeKey mVolumeKey;
    private StreamingNotesOnUse mStreamingNotesOnUse;
    private PrivacyPolicy mPrivacyPolicy;
    private StreamingPrivacyPolicy mStreamingPrivacyPolicy;
    /**
     * Cache for DISP_CUSTOM_EXTENSION_DATA; the field name says ProPhoto while the key name has no
     * prefix.
     */
    private DispCustomExtensionData mProPhotoDispCustomExtensionData;
    private DispCustomExtensionData mProVideoDispCustomExtensionData;
    private DisplayMode mDisplayMode;
    private RemoteControl mRemoteControl;
    private RemoteButtonCustom mRemoteButtonCustom;
    private HapticFeedback mHapticFeedback;
    private EnduranceMode mEnduranceMode;
    private DisplayFlip mDisplayFlip;
    private LastBackVideoFps mLastBackVideoFps;
    private StreamingConnectMode mStreamingConnectMode;
    /**
     * The String fields from here to mFacebookGroupId hold decrypted plain text; preferences hold
     * the encrypted form or the plain default.
     */
    private String mRtmpStreamUrl;
    private String mRtmpStreamKey;
    private String mYoutubeStreamUrl;
    private String mYoutubeStreamKey;
    private String mYoutubeStreamIdKey;
    private String mYoutubeLiveChatIdKey;
    private String mYoutubeLiveId;
    private String mYoutubeAccount;
    private String mYoutubeLiveEvent;
    private String mYoutubeAuthorizationState;
    private String mFacebookAccount;
    private String mFacebookLiveVideoId;
    private String mFacebookLiveSelect;
    private FacebookLiveType mFacebookLiveType;
    private String mFacebookGroupId;
    private NetworkUsage mNetworkUsage;
    private StreamingAudioMute mStreamingAudioMute;
    private CapturingMode mLastProPhotoCapturingMode;
    private CapturingMode mLastProVideoCapturingMode;
    private BasicModeFocusDisplay mBasicModeFocusDisplay;
    private BasicModeShutterSpeedDisplay mBasicModeShutterSpeedDisplay;

    private Long mAppPauseTime;
    private long mAppPauseTimeMillis = Long.MIN_VALUE;
    private boolean mIsFirstTimeLaunch = true;
    /**
     * Wrapper over the system secure setting used only by the quick-launch getter and setter.
     */
    private SecureSetting mSecureSetting = new SecureSetting();

    /**
     * Returns null for a key with no getter entry, such as FINGER_PRINT or SETTING_VERSION;
     * callers must handle that.
     */
    @SuppressWarnings("unchecked")
    /* package */ <T> GetCommand getGetCommand(SettingKey.Key<T> key) {
        return sGetCommandMap.get(key);
    }

    /**
     * Returns null for a key with no setter entry; SETTING_VERSION and FINGER_PRINT are such keys.
     */
    @SuppressWarnings("unchecked")
    /* package */ <T> SetCommand getSetCommand(SettingKey.Key<T> key) {
        return sSetCommandMap.get(key);
    }

    /**
     * Several keys, among them LEVEL_CALIBRATION_OFFSET, MEMORY_RECALL_DATA and the camera id
     * keys, have no options entry, so this returns null for them.
     */
    @SuppressWarnings("unchecked")
    /* package */ <T> GetOptionsCommand getGetOptionsCommand(SettingKey.Key<T> key) {
        return sGetOptionsCommandMap.get(key);
    }

    /**
     * FINGER_PRINT is the one key declared here without a default entry; SETTING_VERSION has one
     * that returns null.
     */
    @SuppressWarnings("unchecked")
    /* package */ <T> GetDefaultCommand getDefaultCommand(SettingKey.Key<T> key) {
        return sGetDefaultCommandMap.get(key);
    }

    /**
     * Opens the common preferences store and initialises AppDataCryptoUtility before any encrypted
     * getter or setter can run, since they all decrypt or encrypt through that utility.
     */
    CommonSettings() {
        mPreferences = new CameraProPreferences(CameraApplication.getContext(), CameraProPreferences.getCommonPreferencesName(), true);
        AppDataCryptoUtility.init(CameraApplication.getContext());
    }

    /**
     * Wraps the base class set so that a reported change is followed by listener notification;
     * when the setter returns false nothing is posted.
     */
    @Override
    <T> boolean set(SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
        // The base class performs the actual update; its boolean is expected to mirror whether the
        // value changed.
        boolean ret = super.set(key, value, listeners);
        if (ret) {
            // Notification happens after the value is stored, so a listener reading the setting
            // back sees the new value.
            onSettingChanged(key, value, listeners);
        }
        return ret;
    }

    /**
     * Setters below call mPreferences.set on each change; this hands the pending state to the
     * preferences wrapper's apply.
     */
    void apply() {
        mPreferences.apply();
    }

    /**
     * Reads all stored entries through getAll and logs the elapsed uptime in debug builds; the
     * fields are not filled here, so each still loads lazily in its own getter.
     */
    void loadAll() {
        long start = SystemClock.uptimeMillis();
        if (CamLog.DEBUG) {
            CamLog.d("E");
        }

        Map<?, ?> all = mPreferences.getAll();

        for (Map.Entry<?, ?> entry : all.entrySet()) {
            Object ret = entry.getValue();
        }

        long elapsed = SystemClock.uptimeMillis() - start;
        if (CamLog.DEBUG) {
            CamLog.d("X: elapsed time " + elapsed + " ms");
        }
    }

    /**
     * Fills or resets the cached fields and writes most of them to preferences. With keepOthers
     * true every setting except GEOTAG is reset to its default; with it false only fields that are
     * still null are filled, and the quick-launch secure setting is left alone. The null test
     * looks at the in-memory field, not preferences, so a field whose getter has not run yet
     * counts as unset and its stored value is replaced by the default. Fields are assigned
     * directly rather than through setters, so no listener is notified.
     */
    void setDefault(boolean keepOthers) {
        // CAPTURING_MODE must be set before CAMERA_ID, because the CAMERA_ID default calls
        // getCapturingMode. Example: with keepOthers true, the mode is reset first, so the camera
        // id below becomes the new default mode's default camera, not the old mode's.
        if (keepOthers || mCapturingMode == null) {
            mCapturingMode = getDefaultValue(CAPTURING_MODE);
        }
        // LAST_CAPTURING_MODE likewise precedes LAST_CAMERA_ID, whose default reads
        // getLastCapturingMode.
        if (keepOthers || mLastCapturingMode == null) {
            mLastCapturingMode = getDefaultValue(LAST_CAPTURING_MODE);
        }
        // The capturing mode and camera id fields are assigned without mPreferences.set, matching
        // the in-memory handling elsewhere in this class.
        if (keepOthers || mCameraId == null) {
            mCameraId = getDefaultValue(CAMERA_ID);
        }
        if (keepOthers || mLastCameraId == null) {
            mLastCameraId = getDefaultValue(LAST_CAMERA_ID);
        }
        // From here most fields are also written to preferences, so the stored state matches the
        // reset in-memory value.
        if (keepOthers || mMemoryRecallData == null) {
            mMemoryRecallData = getDefaultValue(MEMORY_RECALL_DATA);
            mPreferences.set(MEMORY_RECALL_DATA, mMemoryRecallData);
        }
        if (keepOthers || mCameraIdOnMr == null) {
            mCameraIdOnMr = getDefaultValue(CAMERA_ID_ON_MR);
        }
        // Only filled when null, independent of keepOthers, so a reset keeps a geotag value
        // already loaded into the field.
        if (mGeotag == null) {
            mGeotag = getDefaultValue(GEOTAG);
            mPreferences.set(GEOTAG, mGeotag);
        }
        if (keepOthers || mGridLine == null) {
            mGridLine = getDefaultValue(GRID_LINE);
            mPreferences.set(GRID_LINE, mGridLine);
        }
        // Goes through setQuickLaunch, which writes the secure setting only when the camera key is
        // not disabled by another app; with keepOthers false this step is skipped entirely.
        if (keepOthers) {
            setQuickLaunch(getDefaultValue(QUICK_LAUNCH));
        }
        if (keepOthers || mSaveDestination == null) {
            mSaveDestination = getDefaultValue(SAVE_DESTINATION);
            mPreferences.set(SAVE_DESTINATION, mSaveDestination);
        }
        if (keepOthers || mShutterSound == null) {
            mShutterSound = getDefaultValue(SHUTTER_SOUND);
            mPreferences.set(SHUTTER_SOUND, mShutterSound);
        }
        if (keepOthers || mVolumeKey == null) {
            mVolumeKey = getDefaultValue(VOLUME_KEY);
            mPreferences.set(VOLUME_KEY, mVolumeKey);
        }
        if (keepOthers || mStreamingNotesOnUse == null) {
            mStreamingNotesOnUse = getDefaultValue(STREAMING_NOTES_ON_USE);
            mPreferences.set(STREAMING_NOTES_ON_USE, mStreamingNotesOnUse);
        }
        if (keepOthers || mPrivacyPolicy == null) {
            mPrivacyPolicy = getDefaultValue(PRIVACY_POLICY);
            mPreferences.set(PRIVACY_POLICY, mPrivacyPolicy);
        }
        if (keepOthers || mStreamingPrivacyPolicy == null) {
            mStreamingPrivacyPolicy = getDefaultValue(STREAMING_PRIVACY_POLICY);
            mPreferences.set(STREAMING_PRIVACY_POLICY, mStreamingPrivacyPolicy);
        }
        if (keepOthers || mCalibration == null) {
            mCalibration = getDefaultValue(LEVEL_CALIBRATION_OFFSET);
            mPreferences.set(LEVEL_CALIBRATION_OFFSET, mCalibration);
        }
        if (keepOthers || mProPhotoDispCustomExtensionData == null) {
            mProPhotoDispCustomExtensionData = getDefaultValue(DISP_CUSTOM_EXTENSION_DATA);
            mPreferences.set(DISP_CUSTOM_EXTENSION_DATA, mProPhotoDispCustomExtensionData);
        }
        if (keepOthers || mProVideoDispCustomExtensionData == null) {
            mProVideoDispCustomExtensionData = getDefaultValue(PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA);
            mPreferences.set(PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA, mProVideoDispCustomExtensionData);
        }
        if (keepOthers || mDisplayMode == null) {
            mDisplayMode = getDefaultValue(DISPLAY_MODE);
            mPreferences.set(DISPLAY_MODE, mDisplayMode);
        }
        if (keepOthers || mRemoteControl == null) {
            mRemoteControl = getDefaultValue(REMOTE_CONTROL);
            mPreferences.set(REMOTE_CONTROL, mRemoteControl);
        }
        if (keepOthers || mRemoteButtonCustom == null) {
            mRemoteButtonCustom = getDefaultValue(REMOTE_BUTTON_CUSTOM);
            mPreferences.set(REMOTE_BUTTON_CUSTOM, mRemoteButtonCustom);
        }
        if (keepOthers || mHapticFeedback == null) {
            mHapticFeedback = getDefaultValue(HAPTIC_FEEDBACK);
            mPreferences.set(HAPTIC_FEEDBACK, mHapticFeedback);
        }
        if (keepOthers || mEnduranceMode == null) {
            mEnduranceMode = getDefaultValue(ENDURANCE_MODE);
            mPreferences.set(ENDURANCE_MODE, mEnduranceMode);
        }
        if (keepOthers || mDisplayFlip == null) {
            mDisplayFlip = getDefaultValue(DISP_FLIP);
            mPreferences.set(DISP_FLIP, mDisplayFlip);
        }
        if (keepOthers || mLastBackVideoFps == null) {
            mLastBackVideoFps = getDefaultValue(LAST_BACK_VIDEO_FPS);
            mPreferences.set(LAST_BACK_VIDEO_FPS, mLastBackVideoFps);
        }
        // The streaming defaults from here on call each type's getDefaultValue directly; the
        // default table calls the same methods, so the result matches getDefaultValue(key).
        if (keepOthers || mStreamingConnectMode == null) {
            mStreamingConnectMode = StreamingConnectMode.getDefaultValue();
            mPreferences.set(STREAMING_CONNECT_MODE, mStreamingConnectMode);
        }
        // The plain default is written unencrypted here, which getRtmpStreamUrl recognises by
        // comparing the stored string with the default before trying to decrypt.
        if (keepOthers || mRtmpStreamUrl == null) {
            mRtmpStreamUrl = RtmpStreamUrl.getDefaultValue();
            mPreferences.set(RTMP_STREAM_URL, mRtmpStreamUrl);
        }
        if (keepOthers || mRtmpStreamKey == null) {
            mRtmpStreamKey = RtmpStreamKey.getDefaultValue();
            mPreferences.set(RTMP_STREAM_KEY, mRtmpStreamKey);
        }
        if (keepOthers || mYoutubeStreamUrl == null) {
            mYoutubeStreamUrl = YoutubeStreamUrl.getDefaultValue();
            mPreferences.set(YOUTUBE_STREAM_URL, mYoutubeStreamUrl);
        }
        if (keepOthers || mYoutubeStreamKey == null) {
            mYoutubeStreamKey = YoutubeStreamKey.getDefaultValue();
            mPreferences.set(YOUTUBE_STREAM_KEY, mYoutubeStreamKey);
        }
        if (keepOthers || mYoutubeStreamIdKey == null) {
            mYoutubeStreamIdKey = YouTubeStreamIdKey.getDefaultValue();
            mPreferences.set(YOUTUBE_STREAM_ID_KEY, mYoutubeStreamIdKey);
        }
        if (keepOthers || mYoutubeLiveChatIdKey == null) {
            mYoutubeLiveChatIdKey = YouTubeLiveChatIdKey.getDefaultValue();
            mPreferences.set(YOUTUBE_LIVE_CHAT_ID_KEY, mYoutubeLiveChatIdKey);
        }
        if (keepOthers || mYoutubeLiveId == null) {
            mYoutubeLiveId = YoutubeLiveId.getDefaultValue();
            mPreferences.set(YOUTUBE_LIVE_ID, mYoutubeLiveId);
        }
        if (keepOthers || mYoutubeAccount == null) {
            mYoutubeAccount = YoutubeAccount.getDefaultValue();
            mPreferences.set(YOUTUBE_ACCOUNT, mYoutubeAccount);
        }
        if (keepOthers || mYoutubeLiveEvent == null) {
            mYoutubeLiveEvent = YoutubeLiveEvent.getDefaultValue();
            mPreferences.set(YOUTUBE_LIVE_EVENT, mYoutubeLiveEvent);
        }
        if (keepOthers || mYoutubeAuthorizationState == null) {
            mYoutubeAuthorizationState = YoutubeAuthorizationState.getDefaultValue();
            mPreferences.set(YOUTUBE_AUTHORIZATION_STATE, mYoutubeAuthorizationState);
        }
        if (keepOthers || mFacebookAccount == null) {
            mFacebookAccount = FacebookAccount.getDefaultValue();
            mPreferences.set(FACEBOOK_ACCOUNT, mFacebookAccount);
        }
        if (keepOthers || mFacebookLiveVideoId == null) {
            mFacebookLiveVideoId = FacebookLiveVideoId.getDefaultValue();
            mPreferences.set(FACEBOOK_LIVE_VIDEO_ID, mFacebookLiveVideoId);
        }
        if (keepOthers || mFacebookLiveSelect == null) {
            mFacebookLiveSelect = FacebookLiveSelect.getDefaultValue();
            mPreferences.set(FACEBOOK_LIVE_SELECT, mFacebookLiveSelect);
        }
        if (keepOthers || mFacebookLiveType == null) {
            mFacebookLiveType = FacebookLiveType.getDefaultValue();
            mPreferences.set(FACEBOOK_LIVE_TYPE, mFacebookLiveType);
        }
        if (keepOthers || mFacebookGroupId == null) {
            mFacebookGroupId = FacebookGroupId.getDefaultValue();
            mPreferences.set(FACEBOOK_GROUP_ID, mFacebookGroupId);
        }
        if (keepOthers || mNetworkUsage == null) {
            mNetworkUsage = NetworkUsage.getDefaultValue();
            mPreferences.set(NETWORK_USAGE, mNetworkUsage);
        }
        if (keepOthers || mStreamingAudioMute == null) {
            mStreamingAudioMute = StreamingAudioMute.getDefaultValue();
            mPreferences.set(STREAMING_AUDIO_MUTE, mStreamingAudioMute);
        }
        // Written as a literal PHOTO_PRO_P, the same value the LAST_PRO_CAPTURING_MODE default
        // entry returns.
        if (keepOthers || mLastProPhotoCapturingMode == null) {
            mLastProPhotoCapturingMode = CapturingMode.PHOTO_PRO_P;
            mPreferences.set(LAST_PRO_CAPTURING_MODE, mLastProPhotoCapturingMode);
        }
        if (keepOthers || mLastProVideoCapturingMode == null) {
            mLastProVideoCapturingMode = CapturingMode.VIDEO_PRO_P;
            mPreferences.set(LAST_PRO_VIDEO_CAPTURING_MODE, mLastProVideoCapturingMode);
        }
    }

    /**
     * Returns the current capturing mode and camera id as a pair, filling either from its default
     * when null. The camera default is computed after the mode is settled, because it derives from
     * getCapturingMode.
     */
    Pair<CapturingMode, CameraInfo.CameraId> getPrimaryKey() {
        if (mCapturingMode == null) {
            mCapturingMode = getDefaultValue(CAPTURING_MODE);
        }
        if (mCameraId == null) {
            mCameraId = getDefaultValue(CAMERA_ID);
        }
        return new Pair<>(mCapturingMode, mCameraId);
    }

    /**
     * Updates the mode and camera from a pair without writing to preferences. For a memory-recall
     * mode the pair's camera goes to mCameraIdOnMr instead, and mCameraId moves to the mode's
     * default camera only when it was front-facing or the previous mode was a video mode. Requires
     * data.first non-null and, on the memory-recall path, non-null mCameraId and a non-null
     * previous mode. Example: from a video mode with pair (recall mode, X), mCameraId becomes the
     * recall mode's default camera and mCameraIdOnMr becomes X.
     */
    void setPrimaryKey(Pair<CapturingMode, CameraInfo.CameraId> data) {
        // The previous mode is captured before the overwrite because the memory-recall branch
        // needs to know whether it was a video mode.
        CapturingMode from = mCapturingMode;
        mCapturingMode = data.first;
        if (!mCapturingMode.isMemoryRecall()) {
            mCameraId = data.second;
        } else {
            if (mCameraId.isFront() || from.isVideo()) { // Anything but normal photo to TELE/WIDE
                mCameraId = mCapturingMode.getDefaultCameraId();
            }

            // Stored regardless of which branch chose mCameraId, so the pair's camera is kept for
            // the memory-recall mode.
            mCameraIdOnMr = data.second;
        }
    }

    /**
     * Returns the stored version or null. -1 is the fallback meaning "absent"; while it is
     * returned the field stays null, so each call reads preferences again. Example: stored 5 gives
     * 5 and is cached; no entry gives -1 and the method returns null.
     */
    Integer getSettingVersion() {
        if (mSettingVersionCode == null) {
            Integer version = mPreferences.get(SETTING_VERSION, -1);
            if (version != null && version != -1) {
                mSettingVersionCode = version;
            }
        }
        return mSettingVersionCode;
    }

    /**
     * Writes only when the cached version is null or differs by int value. Example: cached 5 and
     * argument 5 does nothing; argument 6 updates the field and preferences. The comparison
     * unboxes versionCode, so a null argument is unsupported once a version is cached.
     */
    void setSettingVersion(Integer versionCode) {
        if (mSettingVersionCode == null || mSettingVersionCode.intValue() != versionCode.intValue()) {
            mSettingVersionCode = versionCode;
            mPreferences.set(SETTING_VERSION, versionCode);
        }
    }

    /**
     * Falls back to the running build's Build.FINGERPRINT when nothing is stored, so before any
     * save this returns the current device fingerprint and caches it.
     */
    String getFingerPrint() {
        if (mFingerPrint == null) {
            mFingerPrint = mPreferences.get(FINGER_PRINT, Build.FINGERPRINT);
        }
        return mFingerPrint;
    }

    /**
     * Skips the write when the cached fingerprint equals the argument; a null cache always counts
     * as a change.
     */
    void setFingerPrint(String fingerPrint) {
        if (mFingerPrint == null || !mFingerPrint.equals(fingerPrint)) {
            mFingerPrint = fingerPrint;
            mPreferences.set(FINGER_PRINT, fingerPrint);
        }
    }

    /**
     * Clears both the cache and the stored entry, so the next getFingerPrint returns the current
     * Build.FINGERPRINT again.
     */
    void removeFingerPrint() {
        mFingerPrint = null;
        mPreferences.remove(FINGER_PRINT);
    }

    /**
     * Uses 0.0f as the fallback, so a device never calibrated reads an offset of zero.
     */
    Float getLevelCalibration() {
        if (mCalibration == null) {
            mCalibration = mPreferences.get(LEVEL_CALIBRATION_OFFSET, 0.0f);
        }
        return mCalibration;
    }

    boolean setLevelCalibration(Float calibration) {
        // Float.equals compares bit patterns, so 0.0f and -0.0f count as different values and a
        // change from one to the other is written.
        boolean isChanged = mCalibration == null ? true : !mCalibration.equals(calibration);
        if (isChanged) {
            mCalibration = calibration;
            mPreferences.set(LEVEL_CALIBRATION_OFFSET, calibration);
        }
        return isChanged;
    }

    /**
     * Lazily defaults the mode in memory; the default is not written to preferences.
     */
    CapturingMode getCapturingMode() {
        if (mCapturingMode == null) {
            mCapturingMode = getDefaultValue(CAPTURING_MODE);
        }
        return mCapturingMode;
    }

    /**
     * Enum identity comparison; the new mode is kept in memory only and the return value tells the
     * set override whether to notify listeners.
     */
    boolean setCapturingMode(CapturingMode value) {
        boolean isChanged = mCapturingMode != value;
        if (isChanged) {
            mCapturingMode = value;
        }
        return isChanged;
    }

    /**
     * Reads preferences with the registered default as fallback, then caches; later calls return
     * the cached value without touching preferences.
     */
    DisplayFlip getDispFlip() {
        if (mDisplayFlip == null) {
            mDisplayFlip = mPreferences.get(DISP_FLIP, getDefaultValue(DISP_FLIP));
        }
        return mDisplayFlip;
    }

    /**
     * The same compare, cache and write-through pattern that the enum setters below follow:
     * identity comparison, field update, then mPreferences.set.
     */
    boolean setDispFlip(DisplayFlip value) {
        boolean isChanged = mDisplayFlip != value;
        if (isChanged) {
            mDisplayFlip = value;
            mPreferences.set(DISP_FLIP, value);
        }
        return isChanged;
    }

    /**
     * Loaded once from preferences with the default as fallback and cached thereafter.
     */
    LastBackVideoFps getLastBackVideoFps() {
        if (mLastBackVideoFps == null) {
            mLastBackVideoFps = mPreferences.get(LAST_BACK_VIDEO_FPS, getDefaultValue(LAST_BACK_VIDEO_FPS));
        }
        return mLastBackVideoFps;
    }

    boolean setLastBackVideoFps(LastBackVideoFps value) {
        boolean isChanged = mLastBackVideoFps != value;
        if (isChanged) {
            mLastBackVideoFps = value;
            mPreferences.set(LAST_BACK_VIDEO_FPS, value);
        }
        return isChanged;
    }

    /**
     * Private because outside code reaches it only through the CAMERA_ID get command or
     * getPrimaryKey. The default depends on the current capturing mode.
     */
    private CameraInfo.CameraId getCameraId() {
        if (mCameraId == null) {
            mCameraId = getDefaultValue(CAMERA_ID);
        }
        return mCameraId;
    }

    /**
     * Not persisted; the change is kept in memory only.
     */
    private boolean setCameraId(CameraInfo.CameraId value) {
        boolean isChanged = mCameraId != value;

        if (isChanged) {
            mCameraId = value;
        }
        return isChanged;
    }

    /**
     * Loaded from preferences with a default built for PHOTO_PRO_P on WIDE when nothing is stored.
     */
    private MemoryRecallData getMemoryRecallData() {
        if (mMemoryRecallData == null) {
            mMemoryRecallData = mPreferences.get(MEMORY_RECALL_DATA, getDefaultValue(MEMORY_RECALL_DATA));
        }
        return mMemoryRecallData;
    }

    private boolean setMemoryRecallData(MemoryRecallData value) {
        // Uses equals on the cached object, so mMemoryRecallData must already be non-null, as it
        // is after getMemoryRecallData or setDefault.
        boolean isChanged = !mMemoryRecallData.equals(value);

        if (isChanged) {
            mMemoryRecallData = value;
            mPreferences.set(MEMORY_RECALL_DATA, mMemoryRecallData);
        }
        return isChanged;
    }

    /**
     * In-memory value; the default WIDE applies until setPrimaryKey or the set command assigns
     * one.
     */
    private CameraInfo.CameraId getCameraIdOnMr() {
        if (mCameraIdOnMr == null) {
            mCameraIdOnMr = getDefaultValue(CAMERA_ID_ON_MR);
        }
        return mCameraIdOnMr;
    }

    /**
     * Not persisted, like the other camera id fields.
     */
    private boolean setCameraIdOnMr(CameraInfo.CameraId value) {
        boolean isChanged = mCameraIdOnMr != value;

        if (isChanged) {
            mCameraIdOnMr = value;
        }
        return isChanged;
    }

    /**
     * The default comes from CapturingMode.getDefaultValue; the LAST_CAMERA_ID default reads this
     * getter, so it is resolved first.
     */
    private CapturingMode getLastCapturingMode() {
        if (mLastCapturingMode == null) {
            mLastCapturingMode = getDefaultValue(LAST_CAPTURING_MODE);
        }
        return mLastCapturingMode;
    }

    /**
     * In memory only; returns whether the mode changed.
     */
    private boolean setLastCapturingMode(CapturingMode value) {
        boolean isChanged = mLastCapturingMode != value;
        if (isChanged) {
            mLastCapturingMode = value;
        }
        return isChanged;
    }

    /**
     * Its default is the last capturing mode's default camera.
     */
    private CameraInfo.CameraId getLastCameraId() {
        if (mLastCameraId == null) {
            mLastCameraId = getDefaultValue(LAST_CAMERA_ID);
        }
        return mLastCameraId;
    }

    /**
     * In memory only; returns whether the id changed.
     */
    private boolean setLastCameraId(CameraInfo.CameraId value) {
        boolean isChanged = mLastCameraId != value;
        if (isChanged) {
            mLastCameraId = value;
        }
        return isChanged;
    }

    /**
     * Loads the stored geotag with OFF as the fallback.
     */
    private Geotag getGeotag() {
        if (mGeotag == null) {
            mGeotag = mPreferences.get(GEOTAG, getDefaultValue(GEOTAG));
        }
        return mGeotag;
    }

    /**
     * Compares by identity and writes through when different.
     */
    private boolean setGeotag(Geotag value) {
        boolean isChanged = mGeotag != value;
        if (isChanged) {
            mGeotag = value;
            mPreferences.set(GEOTAG, mGeotag);
        }
        return isChanged;
    }

    /**
     * Loads the stored grid line with GridLine.getDefaultValue as fallback.
     */
    private GridLine getGridLine() {
        if (mGridLine == null) {
            mGridLine = mPreferences.get(GRID_LINE, getDefaultValue(GRID_LINE));
        }
        return mGridLine;
    }

    /**
     * Compares by identity and writes through when different.
     */
    private boolean setGridLine(GridLine value) {
        boolean isChanged = mGridLine != value;

        if (isChanged) {
            mGridLine = value;
            mPreferences.set(GRID_LINE, value);
        }
        return isChanged;
    }

    /**
     * Not cached: each call reads the secure setting again, so changes made outside the app are
     * seen. When fromSecureValue yields null the registered default is returned instead.
     */
    private FastCapture getQuickLaunch() {
        FastCapture ret = FastCapture.fromSecureValue(mSecureSetting.get("camera_long_press_gesture_disabled"));
        return ret != null ? ret : getDefaultValue(QUICK_LAUNCH);
    }

    /**
     * Does nothing and returns false while another app has disabled the camera key. Otherwise it
     * writes the secure value even when it matches the current one; only the return value reflects
     * the comparison. value must be non-null because getSecureValue is called on it.
     */
    private boolean setQuickLaunch(FastCapture value) {
        boolean isChanged = false;
        if (!CameraKeyStatusObserver.isCameraKeyDisabledByOtherApp()) {
            // The comparison reads the current secure value before the write below replaces it.
            isChanged = getQuickLaunch() != value;
            mSecureSetting.set("camera_long_press_gesture_disabled", value.getSecureValue());
        }
        return isChanged;
    }

    /**
     * Loads the stored destination with EMMC as the fallback.
     */
    private DestinationToSave getSaveDestination() {
        if (mSaveDestination == null) {
            mSaveDestination = mPreferences.get(SAVE_DESTINATION, getDefaultValue(SAVE_DESTINATION));
        }
        return mSaveDestination;
    }

    /**
     * Compares by identity and writes through when different.
     */
    private boolean setSaveDestination(DestinationToSave value) {
        boolean isChanged = mSaveDestination != value;
        if (isChanged) {
            mSaveDestination = value;
            mPreferences.set(SAVE_DESTINATION, mSaveDestination);
        }
        return isChanged;
    }

    /**
     * Loads the stored shutter sound with ALL as the fallback.
     */
    private ShutterSound getShutterSound() {
        if (mShutterSound == null) {
            mShutterSound = mPreferences.get(SHUTTER_SOUND, getDefaultValue(SHUTTER_SOUND));
        }
        return mShutterSound;
    }

    /**
     * Compares by identity and writes through when different.
     */
    private boolean setShutterSound(ShutterSound value) {
        boolean isChanged = mShutterSound != value;
        if (isChanged) {
            mShutterSound = value;
            mPreferences.set(SHUTTER_SOUND, mShutterSound);
        }
        return isChanged;
    }

    /**
     * Loads the stored volume key behaviour with VolumeKey.getDefault as fallback.
     */
    private VolumeKey getVolumeKey() {
        if (mVolumeKey == null) {
            mVolumeKey = mPreferences.get(VOLUME_KEY, getDefaultValue(VOLUME_KEY));
        }
        return mVolumeKey;
    }

    /**
     * Compares by identity and writes through when different.
     */
    private boolean setVolumeKey(VolumeKey value) {
        boolean isChanged = mVolumeKey != value;
        if (isChanged) {
            mVolumeKey = value;
            mPreferences.set(VOLUME_KEY, mVolumeKey);
        }
        return isChanged;
    }

    /**
     * Loads with StreamingNotesOnUse.getDefaultValue as fallback and caches.
     */
    private StreamingNotesOnUse getStreamingNotesOnUse() {
        if (mStreamingNotesOnUse == null) {
            mStreamingNotesOnUse = mPreferences.get(STREAMING_NOTES_ON_USE, getDefaultValue(STREAMING_NOTES_ON_USE));
        }
        return mStreamingNotesOnUse;
    }

    private boolean setStreamingNotesOnUse(StreamingNotesOnUse value) {
        boolean isChanged = mStreamingNotesOnUse != value;
        if (isChanged) {
            mStreamingNotesOnUse = value;
            mPreferences.set(STREAMING_NOTES_ON_USE, mStreamingNotesOnUse);
        }
        return isChanged;
    }

    /**
     * Loads with PrivacyPolicy.getDefaultValue as fallback and caches.
     */
    private PrivacyPolicy getPrivacyPolicy() {
        if (mPrivacyPolicy == null) {
            mPrivacyPolicy = mPreferences.get(PRIVACY_POLICY, getDefaultValue(PRIVACY_POLICY));
        }
        return mPrivacyPolicy;
    }

    private boolean setPrivacyPolicy(PrivacyPolicy value) {
        boolean isChanged = mPrivacyPolicy != value;
        if (isChanged) {
            mPrivacyPolicy = value;
            mPreferences.set(PRIVACY_POLICY, mPrivacyPolicy);
        }
        return isChanged;
    }

    /**
     * Loads with StreamingPrivacyPolicy.getDefaultValue as fallback and caches.
     */
    private StreamingPrivacyPolicy getStreamingPrivacyPolicy() {
        if (mStreamingPrivacyPolicy == null) {
            mStreamingPrivacyPolicy = mPreferences.get(STREAMING_PRIVACY_POLICY, getDefaultValue(STREAMING_PRIVACY_POLICY));
        }
        return mStreamingPrivacyPolicy;
    }

    private boolean setStreamingPrivacyPolicy(StreamingPrivacyPolicy value) {
        boolean isChanged = mStreamingPrivacyPolicy != value;
        if (isChanged) {
            mStreamingPrivacyPolicy = value;
            mPreferences.set(STREAMING_PRIVACY_POLICY, mStreamingPrivacyPolicy);
        }
        return isChanged;
    }

    /**
     * Loaded from the DISP_CUSTOM_EXTENSION_DATA key, with the data built for PHOTO_PRO_P as
     * fallback.
     */
    private DispCustomExtensionData getProPhotoDispCustomExtensionData() {
        if (mProPhotoDispCustomExtensionData == null) {
            mProPhotoDispCustomExtensionData = mPreferences.get(DISP_CUSTOM_EXTENSION_DATA, getDefaultValue(DISP_CUSTOM_EXTENSION_DATA));
        }
        return mProPhotoDispCustomExtensionData;
    }

    private boolean setProPhotoDispCustomExtensionData(DispCustomExtensionData value) {
        // Objects.equals treats two nulls as equal and a null against a value as a change, so no
        // null check on the cache is needed here.
        boolean isChanged = !Objects.equals(mProPhotoDispCustomExtensionData, value);
        if (isChanged) {
            mProPhotoDispCustomExtensionData = value;
            mPreferences.set(DISP_CUSTOM_EXTENSION_DATA, mProPhotoDispCustomExtensionData);
        }
        return isChanged;
    }

    /**
     * Loaded from its own key, with the data built for VIDEO_PRO_P as fallback.
     */
    private DispCustomExtensionData getProVideoDispCustomExtensionData() {
        if (mProVideoDispCustomExtensionData == null) {
            mProVideoDispCustomExtensionData = mPreferences.get(PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA, getDefaultValue(PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA));
        }
        return mProVideoDispCustomExtensionData;
    }

    private boolean setProVideoDispCustomExtensionData(DispCustomExtensionData value) {
        // Same null-tolerant comparison as the photo variant.
        boolean isChanged = !Objects.equals(mProVideoDispCustomExtensionData, value);
        if (isChanged) {
            mProVideoDispCustomExtensionData = value;
            mPreferences.set(PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA, mProVideoDispCustomExtensionData);
        }
        return isChanged;
    }

    /**
     * Loads with DisplayMode.getDefaultValue as fallback and caches.
     */
    private DisplayMode getDisplayMode() {
        if (mDisplayMode == null) {
            mDisplayMode = mPreferences.get(DISPLAY_MODE, getDefaultValue(DISPLAY_MODE));
        }
        return mDisplayMode;
    }

    private boolean setDisplayMode(DisplayMode value) {
        boolean isChanged = mDisplayMode != value;
        if (isChanged) {
            mDisplayMode = value;
            mPreferences.set(DISPLAY_MODE, mDisplayMode);
        }
        return isChanged;
    }

    /**
     * Loads with RemoteControl.getDefaultValue as fallback and caches.
     */
    private RemoteControl getRemoteControl() {
        if (mRemoteControl == null) {
            mRemoteControl = mPreferences.get(REMOTE_CONTROL, getDefaultValue(REMOTE_CONTROL));
        }
        return mRemoteControl;
    }

    /**
     * Returns whether the remote control setting itself changed; the endurance update below does
     * not affect the return value.
     */
    private boolean setRemoteControl(RemoteControl value) {
        boolean isChanged = mRemoteControl != value;
        if (isChanged) {
            mRemoteControl = value;
            mPreferences.set(REMOTE_CONTROL, mRemoteControl);

            // Turning the remote off also forces endurance off through setEnduranceMode. That
            // inner call assigns and persists directly, so the set override notifies listeners
            // only for REMOTE_CONTROL.
            if (value == RemoteControl.OFF) {
                setEnduranceMode(EnduranceMode.OFF);
            }
        }
        return isChanged;
    }

    /**
     * Loads with RemoteButtonCustom.getDefaultValue as fallback and caches.
     */
    private RemoteButtonCustom getRemoteButtonCustom() {
        if (mRemoteButtonCustom == null) {
            mRemoteButtonCustom = mPreferences.get(REMOTE_BUTTON_CUSTOM, getDefaultValue(REMOTE_BUTTON_CUSTOM));
        }
        return mRemoteButtonCustom;
    }

    private boolean setRemoteButtonCustom(RemoteButtonCustom value) {
        boolean isChanged = mRemoteButtonCustom != value;
        if (isChanged) {
            mRemoteButtonCustom = value;
            mPreferences.set(REMOTE_BUTTON_CUSTOM, mRemoteButtonCustom);
        }
        return isChanged;
    }

    /**
     * Loads with HapticFeedback.getDefaultValue as fallback and caches.
     */
    private HapticFeedback getHapticFeedback() {
        if (mHapticFeedback == null) {
            mHapticFeedback = mPreferences.get(HAPTIC_FEEDBACK, getDefaultValue(HAPTIC_FEEDBACK));
        }
        return mHapticFeedback;
    }

    private boolean setHapticFeedback(HapticFeedback value) {
        boolean isChanged = mHapticFeedback != value;
        if (isChanged) {
            mHapticFeedback = value;
            mPreferences.set(HAPTIC_FEEDBACK, mHapticFeedback);
        }
        return isChanged;
    }

    /**
     * Loads with EnduranceMode.getDefaultValue as fallback and caches.
     */
    private EnduranceMode getEnduranceMode() {
        if (mEnduranceMode == null) {
            mEnduranceMode = mPreferences.get(ENDURANCE_MODE, getDefaultValue(ENDURANCE_MODE));
        }
        return mEnduranceMode;
    }

    /**
     * Also called from setRemoteControl when the remote is switched off.
     */
    private boolean setEnduranceMode(EnduranceMode value) {
        boolean isChanged = mEnduranceMode != value;
        if (isChanged) {
            mEnduranceMode = value;
            mPreferences.set(ENDURANCE_MODE, mEnduranceMode);
        }
        return isChanged;
    }

    /**
     * Reads the STREAMING_CONNECT_MODE key, whose stored name is CONNECT_TO_MODE.
     */
    private StreamingConnectMode getConnectToMode() {
        if (mStreamingConnectMode == null) {
            mStreamingConnectMode = mPreferences.get(STREAMING_CONNECT_MODE, getDefaultValue(STREAMING_CONNECT_MODE));
        }
        return mStreamingConnectMode;
    }

    private boolean setConnectToMode(StreamingConnectMode value) {
        boolean isChanged = mStreamingConnectMode != value;
        if (isChanged) {
            mStreamingConnectMode = value;
            mPreferences.set(STREAMING_CONNECT_MODE, mStreamingConnectMode);
        }
        return isChanged;
    }

    /**
     * Returns the decrypted URL, loading it on first use. A stored string equal to the default is
     * taken as the plain default written by setDefault and is not decrypted; anything else is
     * decrypted and cached. If decryption throws, the default is returned without caching, so the
     * next call reads and tries again.
     */
    private String getRtmpStreamUrl() {
        if (mRtmpStreamUrl == null) {
            String defValue = getDefaultValue(RTMP_STREAM_URL);
            // With no stored entry the fallback is the default itself, which then takes the
            // no-decryption branch.
            String ret = mPreferences.get(RTMP_STREAM_URL, defValue);
            try {
                if (!ret.equals(defValue)) {
                    // The decrypt result is cast to String, so the stored payload is expected to
                    // decode to a string.
                    mRtmpStreamUrl = (String) AppDataCryptoUtility.decrypt(ret);
                } else {
                    mRtmpStreamUrl = defValue;
                }
            } catch (Exception e) {
                CamLog.e("getRtmpStreamUrl() decrypt: Exception");
                // Returning here leaves mRtmpStreamUrl null, so the failure is not cached.
                return defValue;
            }
        }
        return mRtmpStreamUrl;
    }

    /**
     * Encrypts and persists before updating the cache; if encrypt throws, the cache and
     * preferences keep their old values and false is returned. A null cache always counts as a
     * change.
     */
    private boolean setRtmpStreamUrl(String value) {
        boolean isChanged = false;
        try {
            isChanged = mRtmpStreamUrl == null || !mRtmpStreamUrl.equals(value);
            if (isChanged) {
                // The stored form is the encrypted string, even when value equals the default;
                // getRtmpStreamUrl then decrypts it on load.
                String secureStreamURLData = AppDataCryptoUtility.encrypt(value);
                mPreferences.set(RTMP_STREAM_URL, secureStreamURLData);
                mRtmpStreamUrl = value;
            }
        } catch (Exception e) {
            CamLog.e("setRtmpStreamUrl() encrypt: Exception");
            isChanged = false;
        }
        return isChanged;
    }

    /**
     * Same load and decrypt path as getRtmpStreamUrl, for the stream key.
     */
    private String getRtmpStreamKey() {
        if (mRtmpStreamKey == null) {
            String defValue = getDefaultValue(RTMP_STREAM_KEY);
            String ret = mPreferences.get(RTMP_STREAM_KEY, defValue);
            try {
                if (!ret.equals(defValue)) {
                    mRtmpStreamKey = (String) AppDataCryptoUtility.decrypt(ret);
                } else {
                    mRtmpStreamKey = defValue;
                }
            } catch (Exception e) {
                CamLog.e("getRtmpStreamKey() decrypt: Exception");
                return defValue;
            }
        }
        return mRtmpStreamKey;
    }

    /**
     * Here the cache is assigned before encrypt runs, so if encrypt throws the new key is held in
     * memory, nothing is written to preferences, and true is still returned. Several setters below
     * share this order.
     */
    private boolean setRtmpStreamKey(String value) {
        boolean isChanged = false;
        try {
            isChanged = mRtmpStreamKey == null || !mRtmpStreamKey.equals(value);
            if (isChanged) {
                mRtmpStreamKey = value;
                String secureStreamKeyData = AppDataCryptoUtility.encrypt(value);
                mPreferences.set(RTMP_STREAM_KEY, secureStreamKeyData);
            }
        } catch (Exception e) {
            CamLog.e("setRtmpStreamKey() encrypt: Exception");
        }
        return isChanged;
    }

    /**
     * Same load and decrypt path; a decryption failure is logged as a warning instead of an error.
     */
    private String getYoutubeStreamUrl() {
        if (mYoutubeStreamUrl == null) {
            String defValue = getDefaultValue(YOUTUBE_STREAM_URL);
            String ret = mPreferences.get(YOUTUBE_STREAM_URL, defValue);
            try {
                if (!ret.equals(defValue)) {
                    mYoutubeStreamUrl = (String) AppDataCryptoUtility.decrypt(ret);
                } else {
                    mYoutubeStreamUrl = defValue;
                }
            } catch (Exception e) {
                CamLog.w("getYoutubeStreamUrl() decrypt: Exception");
                return defValue;
            }
        }
        return mYoutubeStreamUrl;
    }

    /**
     * Encrypts first and updates the cache only after the write, returning false if encrypt
     * throws.
     */
    private boolean setYoutubeStreamUrl(String value) {
        boolean isChanged = false;
        try {
            isChanged = mYoutubeStreamUrl == null || !mYoutubeStreamUrl.equals(value);
            if (isChanged) {
                String secureStreamURLData = AppDataCryptoUtility.encrypt(value);
                mPreferences.set(YOUTUBE_STREAM_URL, secureStreamURLData);
                mYoutubeStreamUrl = value;
            }
        } catch (Exception e) {
            CamLog.e("setYoutubeStreamUrl() encrypt: Exception");
            isChanged = false;
        }
        return isChanged;
    }

    /**
     * Decrypts the stored stream key unless it equals the default.
     */
    private String getYoutubeStreamKey() {
        if (mYoutubeStreamKey == null) {
            String defValue = getDefaultValue(YOUTUBE_STREAM_KEY);
            String ret = mPreferences.get(YOUTUBE_STREAM_KEY, defValue);
            try {
                if (!ret.equals(defValue)) {
                    mYoutubeStreamKey = (String) AppDataCryptoUtility.decrypt(ret);
                } else {
                    mYoutubeStreamKey = defValue;
                }
            } catch (Exception e) {
                CamLog.e("getYoutubeStreamKey() decrypt: Exception");
                return defValue;
            }
        }
        return mYoutubeStreamKey;
    }

    /**
     * Assigns the cache before encrypting, as setRtmpStreamKey does.
     */
    private boolean setYoutubeStreamKey(String value) {
        boolean isChanged = false;
        try {
            isChanged = mYoutubeStreamKey == null || !mYoutubeStreamKey.equals(value);
            if (isChanged) {
                mYoutubeStreamKey = value;
                String secureStreamKeyData = AppDataCryptoUtility.encrypt(value);
                mPreferences.set(YOUTUBE_STREAM_KEY, secureStreamKeyData);
            }
        } catch (Exception e) {
            CamLog.e("setYoutubeStreamKey() encrypt: Exception");
        }
        return isChanged;
    }

    /**
     * Decrypts the stored stream id unless it equals the default; failures return the default
     * uncached.
     */
    private String getYoutubeStreamIdKey() {
        if (mYoutubeStreamIdKey == null) {
            String defValue = getDefaultValue(YOUTUBE_STREAM_ID_KEY);
            String ret = mPreferences.get(YOUTUBE_STREAM_ID_KEY, defValue);
            try {
                if (!ret.equals(defValue)) {
                    mYoutubeStreamIdKey = (String) AppDataCryptoUtility.decrypt(ret);
                } else {
                    mYoutubeStreamIdKey = defValue;
                }
            } catch (Exception e) {
                CamLog.e("getYoutubeStreamIdKey() decrypt: Exception");
                return defValue;
            }
        }
        return mYoutubeStreamIdKey;
    }

    /**
     * Assigns the cache before encrypting.
     */
    private boolean setYoutubeStreamIdKey(String value) {
        boolean isChanged = false;
        try {
            isChanged = mYoutubeStreamIdKey == null || !mYoutubeStreamIdKey.equals(value);
            if (isChanged) {
                mYoutubeStreamIdKey = value;
                String secureStreamIdData = AppDataCryptoUtility.encrypt(value);
                mPreferences.set(YOUTUBE_STREAM_ID_KEY, secureStreamIdData);
            }
        } catch (Exception e) {
            CamLog.e("setYoutubeStreamIdKey() encrypt: Exception");
        }
        return isChanged;
    }

    /**
     * Decrypts the stored live chat id unless it equals the default.
     */
    private String getYoutubeLiveChatIdKey() {
        if (mYoutubeLiveChatIdKey == null) {
            String defValue = getDefaultValue(YOUTUBE_LIVE_CHAT_ID_KEY);
            String ret = mPreferences.get(YOUTUBE_LIVE_CHAT_ID_KEY, defValue);
            try {
                if (!ret.equals(defValue)) {
                    mYoutubeLiveChatIdKey = (String) AppDataCryptoUtility.decrypt(ret);
                } else {
                    mYoutubeLiveChatIdKey = defValue;
                }
            } catch (Exception e) {
                CamLog.e("getYoutubeLiveChatIdKey() decrypt: Exception");
                return defValue;
            }
        }
        return mYoutubeLiveChatIdKey;
    }

    /**
     * Assigns the cache before encrypting.
     */
    private boolean setYoutubeLiveChatIdKey(String value) {
        boolean isChanged = false;
        try {
            isChanged = mYoutubeLiveChatIdKey == null || !mYoutubeLiveChatIdKey.equals(value);
            if (isChanged) {
                mYoutubeLiveChatIdKey = value;
                String encryptData = AppDataCryptoUtility.encrypt(value);
                mPreferences.set(YOUTUBE_LIVE_CHAT_ID_KEY, encryptData);
            }
        } catch (Exception e) {
            CamLog.e("setYoutubeStreamIdKey() encrypt: Exception");
        }
        return isChanged;
    }

    /**
     * Decrypts the stored live id unless it equals the default.
     */
    private String getYoutubeLiveId() {
        if (mYoutubeLiveId == null) {
            String defValue = getDefaultValue(YOUTUBE_LIVE_ID);
            String ret = mPreferences.get(YOUTUBE_LIVE_ID, defValue);
            try {
                if (!ret.equals(defValue)) {
                    mYoutubeLiveId = (String) AppDataCryptoUtility.decrypt(ret);
                } else {
                    mYoutubeLiveId = defValue;
                }
            } catch (Exception e) {
                CamLog.e("getYoutubeLiveId() decrypt: Exception");
                return defValue;
            }
        }
        return mYoutubeLiveId;
    }

    /**
     * Assigns the cache before encrypting.
     */
    private boolean setYoutubeLiveId(String value) {
        boolean isChanged = false;
        try {
            isChanged = mYoutubeLiveId == null || !mYoutubeLiveId.equals(value);
            if (isChanged) {
                mYoutubeLiveId = value;
                String encryptData = AppDataCryptoUtility.encrypt(value);
                mPreferences.set(YOUTUBE_LIVE_ID, encryptData);
            }
        } catch (Exception e) {
            CamLog.e("setYoutubeLiveId() encrypt: Exception");
        }
        return isChanged;
    }

    /**
     * Decrypts the stored account string unless it equals the default; a failed decryption yields
     * the default and retries on the next call.
     */
    private String getYoutubeAccount() {
        if (mYoutubeAccount == null) {
            String defValue = getDefaultValue(YOUTUBE_ACCOUNT);
            String ret = mPreferences.get(YOUTUBE_ACCOUNT, defValue);
            try {
                if (!ret.equals(defValue)) {
                    mYoutubeAccount = (String) AppDataCryptoUtility.decrypt(ret);
                } else {
                    mYoutubeAccount = defValue;
                }
            } catch (Exception e) {
                CamLog.e("getYoutubeAccount() decrypt: Exception");
                return defValue;
            }
        }
        return mYoutubeAccount;
    }

    /**
     * Assigns the cache before encrypting.
     */
    private boolean setYoutubeAccount(String value) {
        boolean isChanged = false;
        try {
            isChanged = mYoutubeAccount == null || !mYoutubeAccount.equals(value);
            if (isChanged) {
                mYoutubeAccount = value;
                String encryptData = AppDataCryptoUtility.encrypt(value);
                mPreferences.set(YOUTUBE_ACCOUNT, encryptData);
            }
        } catch (Exception e) {
            CamLog.e("setYoutubeAccount() encrypt: Exception");
        }
        return isChanged;
    }

    /**
     * Decrypts the stored live event unless it equals the default.
     */
    private String getYoutubeLiveEvent() {
        if (mYoutubeLiveEvent == null) {
            String defValue = getDefaultValue(YOUTUBE_LIVE_EVENT);
            String ret = mPreferences.get(YOUTUBE_LIVE_EVENT, defValue);
            try {
                if (!ret.equals(defValue)) {
                    mYoutubeLiveEvent = (String) AppDataCryptoUtility.decrypt(ret);
                } else {
                    mYoutubeLiveEvent = defValue;
                }
            } catch (Exception e) {
                CamLog.e("getYoutubeLiveEvent() decrypt: Exception");
                return defValue;
            }
        }
        return mYoutubeLiveEvent;
    }

    /**
     * Assigns the cache before encrypting.
     */
    private boolean setYoutubeLiveEvent(String value) {
        boolean isChanged = false;
        try {
            isChanged = mYoutubeLiveEvent == null || !mYoutubeLiveEvent.equals(value);
            if (isChanged) {
                mYoutubeLiveEvent = value;
                String encryptData = AppDataCryptoUtility.encrypt(value);
                mPreferences.set(YOUTUBE_LIVE_EVENT, encryptData);
            }
        } catch (Exception e) {
            CamLog.e("setYoutubeLiveEvent() encrypt: Exception");
        }
        return isChanged;
    }

    /**
     * Decrypts the stored authorization state unless it equals the default.
     */
    private String getYoutubeAuthorizationState() {
        if (mYoutubeAuthorizationState == null) {
            String defValue = getDefaultValue(YOUTUBE_AUTHORIZATION_STATE);
            String ret = mPreferences.get(YOUTUBE_AUTHORIZATION_STATE, defValue);
            try {
                if (!ret.equals(defValue)) {
                    mYoutubeAuthorizationState = (String) AppDataCryptoUtility.decrypt(ret);
                } else {
                    mYoutubeAuthorizationState = defValue;
                }
            } catch (Exception e) {
                CamLog.e("getYoutubeAuthorizationState() decrypt: Exception");
                return defValue;
            }
        }
        return mYoutubeAuthorizationState;
    }

    /**
     * Assigns the cache before encrypting.
     */
    private boolean setYoutubeAuthorizationState(String value) {
        boolean isChanged = false;
        try {
            isChanged = mYoutubeAuthorizationState == null || !mYoutubeAuthorizationState.equals(value);
            if (isChanged) {
                mYoutubeAuthorizationState = value;
                String encryptData = AppDataCryptoUtility.encrypt(value);
                mPreferences.set(YOUTUBE_AUTHORIZATION_STATE, encryptData);
            }
        } catch (Exception e) {
            CamLog.e("setYoutubeAuthorizationState() encrypt: Exception");
        }
        return isChanged;
    }

    /**
     * Decrypts the stored account string unless it equals the default.
     */
    private String getFacebookAccount() {
        if (mFacebookAccount == null) {
            String defValue = getDefaultValue(FACEBOOK_ACCOUNT);
            String ret = mPreferences.get(FACEBOOK_ACCOUNT, defValue);
            try {
                if (!ret.equals(defValue)) {
                    mFacebookAccount = (String) AppDataCryptoUtility.decrypt(ret);
                } else {
                    mFacebookAccount = defValue;
                }
            } catch (Exception e) {
                CamLog.e("getFacebookAccount() decrypt: Exception");
                return defValue;
            }
        }
        return mFacebookAccount;
    }

    /**
     * Assigns the cache before encrypting.
     */
    private boolean setFacebookAccount(String value) {
        boolean isChanged = false;
        try {
            isChanged = mFacebookAccount == null || !mFacebookAccount.equals(value);
            if (isChanged) {
                mFacebookAccount = value;
                String encryptData = AppDataCryptoUtility.encrypt(value);
                mPreferences.set(FACEBOOK_ACCOUNT, encryptData);
            }
        } catch (Exception e) {
            CamLog.e("setFacebookAccount() encrypt: Exception");
        }
        return isChanged;
    }

    /**
     * Decrypts the stored live video id unless it equals the default.
     */
    private String getFacebookLiveVideoId() {
        if (mFacebookLiveVideoId == null) {
            String defValue = getDefaultValue(FACEBOOK_LIVE_VIDEO_ID);
            String ret = mPreferences.get(FACEBOOK_LIVE_VIDEO_ID, defValue);
            try {
                if (!ret.equals(defValue)) {
                    mFacebookLiveVideoId = (String) AppDataCryptoUtility.decrypt(ret);
                } else {
                    mFacebookLiveVideoId = defValue;
                }
            } catch (Exception e) {
                CamLog.e("getFacebookLiveVideoId() decrypt: Exception");
                return defValue;
            }
        }
        return mFacebookLiveVideoId;
    }

    /**
     * Assigns the cache before encrypting.
     */
    private boolean setFacebookLiveVideoId(String value) {
        boolean isChanged = false;
        try {
            isChanged = mFacebookLiveVideoId == null || !mFacebookLiveVideoId.equals(value);
            if (isChanged) {
                mFacebookLiveVideoId = value;
                String encryptData = AppDataCryptoUtility.encrypt(value);
                mPreferences.set(FACEBOOK_LIVE_VIDEO_ID, encryptData);
            }
        } catch (Exception e) {
            CamLog.e("setYoutubeLiveVideoId() encrypt: Exception");
        }
        return isChanged;
    }

    /**
     * Decrypts the stored live selection unless it equals the default.
     */
    private String getFacebookLiveSelect() {
        if (mFacebookLiveSelect == null) {
            String defValue = getDefaultValue(FACEBOOK_LIVE_SELECT);
            String ret = mPreferences.get(FACEBOOK_LIVE_SELECT, defValue);
            try {
                if (!ret.equals(defValue)) {
                    mFacebookLiveSelect = (String) AppDataCryptoUtility.decrypt(ret);
                } else {
                    mFacebookLiveSelect = defValue;
                }
            } catch (Exception e) {
                CamLog.e("getFacebookLiveSelect() decrypt: Exception");
                return defValue;
            }
        }
        return mFacebookLiveSelect;
    }

    /**
     * Assigns the cache before encrypting.
     */
    private boolean setFacebookLiveSelect(String value) {
        boolean isChanged = false;
        try {
            isChanged = mFacebookLiveSelect == null || !mFacebookLiveSelect.equals(value);
            if (isChanged) {
                mFacebookLiveSelect = value;
                String encryptData = AppDataCryptoUtility.encrypt(value);
                mPreferences.set(FACEBOOK_LIVE_SELECT, encryptData);
            }
        } catch (Exception e) {
            CamLog.e("setYoutubeLiveSelect() encrypt: Exception");
        }
        return isChanged;
    }

    /**
     * Plain enum read with the registered default as fallback; no decryption involved.
     */
    private FacebookLiveType getFacebookLiveType() {
        if (mFacebookLiveType == null) {
            mFacebookLiveType = mPreferences.get(FACEBOOK_LIVE_TYPE, getDefaultValue(FACEBOOK_LIVE_TYPE));
        }
        return mFacebookLiveType;
    }

    /**
     * Stored without encryption, unlike the String streaming values next to it.
     */
    private boolean setFacebookLiveType(FacebookLiveType value) {
        boolean isChanged = mFacebookLiveType != value;
        if (isChanged) {
            mFacebookLiveType = value;
            mPreferences.set(FACEBOOK_LIVE_TYPE, mFacebookLiveType);
        }
        return isChanged;
    }

    /**
     * Decrypts the stored group id unless it equals the default.
     */
    private String getFacebookGroupId() {
        if (mFacebookGroupId == null) {
            String defValue = getDefaultValue(FACEBOOK_GROUP_ID);
            String ret = mPreferences.get(FACEBOOK_GROUP_ID, defValue);
            try {
                if (!ret.equals(defValue)) {
                    mFacebookGroupId = (String) AppDataCryptoUtility.decrypt(ret);
                } else {
                    mFacebookGroupId = defValue;
                }
            } catch (Exception e) {
                CamLog.e("getFacebookGroupId() decrypt: Exception");
                return defValue;
            }
        }
        return mFacebookGroupId;
    }

    /**
     * Assigns the cache before encrypting.
     */
    private boolean setFacebookGroupId(String value) {
        boolean isChanged = false;
        try {
            isChanged = mFacebookGroupId == null || !mFacebookGroupId.equals(value);
            if (isChanged) {
                mFacebookGroupId = value;
                String encryptData = AppDataCryptoUtility.encrypt(value);
                mPreferences.set(FACEBOOK_GROUP_ID, encryptData);
            }
        } catch (Exception e) {
            CamLog.e("setYoutubeGroupId() encrypt: Exception");
        }
        return isChanged;
    }

    /**
     * Loads with NetworkUsage.getDefaultValue as fallback and caches.
     */
    private NetworkUsage getNetworkUsage() {
        if (mNetworkUsage == null) {
            mNetworkUsage = mPreferences.get(NETWORK_USAGE, getDefaultValue(NETWORK_USAGE));
        }
        return mNetworkUsage;
    }

    private boolean setNetworkUsage(NetworkUsage value) {
        boolean isChanged = mNetworkUsage != value;
        if (isChanged) {
            mNetworkUsage = value;
            mPreferences.set(NETWORK_USAGE, mNetworkUsage);
        }
        return isChanged;
    }

    /**
     * Loads with StreamingAudioMute.getDefaultValue as fallback and caches.
     */
    private StreamingAudioMute getStreamingAudioMute() {
        if (mStreamingAudioMute == null) {
            mStreamingAudioMute = mPreferences.get(STREAMING_AUDIO_MUTE, getDefaultValue(STREAMING_AUDIO_MUTE));
        }
        return mStreamingAudioMute;
    }

    private boolean setStreamingAudioMute(StreamingAudioMute value) {
        boolean isChanged = mStreamingAudioMute != value;
        if (isChanged) {
            mStreamingAudioMute = value;
            mPreferences.set(STREAMING_AUDIO_MUTE, mStreamingAudioMute);
        }
        return isChanged;
    }

    /**
     * Loads with PHOTO_PRO_P as fallback and caches.
     */
    private CapturingMode getLastProPhotoCapturingMode() {
        if (mLastProPhotoCapturingMode == null) {
            mLastProPhotoCapturingMode = mPreferences.get(LAST_PRO_CAPTURING_MODE, getDefaultValue(LAST_PRO_CAPTURING_MODE));
        }
        return mLastProPhotoCapturingMode;
    }

    private boolean setLastProPhotoCapturingMode(CapturingMode value) {
        boolean isChanged = mLastProPhotoCapturingMode != value;
        if (isChanged) {
            mLastProPhotoCapturingMode = value;
            mPreferences.set(LAST_PRO_CAPTURING_MODE, mLastProPhotoCapturingMode);
        }
        return isChanged;
    }

    /**
     * Loads with VIDEO_PRO_P as fallback and caches.
     */
    private CapturingMode getLastProVideoCapturingMode() {
        if (mLastProVideoCapturingMode == null) {
            mLastProVideoCapturingMode = mPreferences.get(LAST_PRO_VIDEO_CAPTURING_MODE, getDefaultValue(LAST_PRO_VIDEO_CAPTURING_MODE));
        }
        return mLastProVideoCapturingMode;
    }

    private boolean setLastProVideoCapturingMode(CapturingMode value) {
        boolean isChanged = mLastProVideoCapturingMode != value;
        if (isChanged) {
            mLastProVideoCapturingMode = value;
            mPreferences.set(LAST_PRO_VIDEO_CAPTURING_MODE, mLastProVideoCapturingMode);
        }
        return isChanged;
    }

    /**
     * Posts one callback per listener to that listener's Handler, so onCommonSettingChanged runs
     * later on the handler's thread rather than inside the set call.
     */
    @SuppressWarnings("unchecked")
    private <T> void onSettingChanged(SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
        // A null listener map means nobody is registered and nothing is posted.
        if (listeners == null) {
            return;
        }
        Iterator<Map.Entry<CameraProSettingChangedListener, Handler>> iterator = listeners.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<CameraProSettingChangedListener, Handler> entry = iterator.next();
            Handler handler = entry.getValue();
            // A listener registered with a null Handler is skipped and receives no callback.
            if (handler != null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The key is cast back to this class's Key type; keys passed to set here
                        // are expected to be the CommonSettings constants.
                        entry.getKey().onCommonSettingChanged((Key<T>) key, value);
                    }
                });
            }
        }
    }

    static {
        // Runs once when the class loads, before any instance exists, so the tables are complete
        // by the time the accessors above look keys up.
        sGetCommandMap = new HashMap<>();
        sSetCommandMap = new HashMap<>();
        sGetOptionsCommandMap = new HashMap<>();
        sGetDefaultCommandMap = new HashMap<>();

        // Each get entry ignores its key argument, since it is registered under exactly one key,
        // and casts the getter's result to T unchecked.
        sGetCommandMap.put(CAPTURING_MODE, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getCapturingMode();
            }
        });
        // Routes to the private getCameraId, which lazily defaults from the current capturing
        // mode.
        sGetCommandMap.put(CAMERA_ID, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getCameraId();
            }
        });
        // Loads the memory recall data from preferences on first use.
        sGetCommandMap.put(MEMORY_RECALL_DATA, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getMemoryRecallData();
            }
        });
        sGetCommandMap.put(CAMERA_ID_ON_MR, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getCameraIdOnMr();
            }
        });
        sGetCommandMap.put(LAST_CAPTURING_MODE, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getLastCapturingMode();
            }
        });
        sGetCommandMap.put(LAST_CAMERA_ID, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getLastCameraId();
            }
        });
        sGetCommandMap.put(GEOTAG, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getGeotag();
            }
        });
        sGetCommandMap.put(GRID_LINE, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getGridLine();
            }
        });
        // Returns null without reading any state; this key has no stored value in this class.
        sGetCommandMap.put(HORIZONTAL_LEVEL_METER, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return null;
            }
        });
        // Calls getQuickLaunch, which reads the secure setting on every lookup instead of a cached
        // field.
        sGetCommandMap.put(QUICK_LAUNCH, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getQuickLaunch();
            }
        });
        sGetCommandMap.put(SAVE_DESTINATION, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getSaveDestination();
            }
        });
        sGetCommandMap.put(SHUTTER_SOUND, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getShutterSound();
            }
        });
        sGetCommandMap.put(VOLUME_KEY, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getVolumeKey();
            }
        });
        // FUNCTION_CUSTOM, TIPS, ACCESSIBILITY, SOFTWARE_LICENSE, RESET_SETTINGS, MEMORY_RECALL
        // and DISP_CUSTOM all answer null here.
        sGetCommandMap.put(FUNCTION_CUSTOM, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return null;
            }
        });
        sGetCommandMap.put(TIPS, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return null;
            }
        });
        sGetCommandMap.put(ACCESSIBILITY, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return null;
            }
        });
        sGetCommandMap.put(SOFTWARE_LICENSE, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return null;
            }
        });
        sGetCommandMap.put(STREAMING_NOTES_ON_USE, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getStreamingNotesOnUse();
            }
        });
        sGetCommandMap.put(PRIVACY_POLICY, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getPrivacyPolicy();
            }
        });
        sGetCommandMap.put(STREAMING_PRIVACY_POLICY, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getStreamingPrivacyPolicy();
            }
        });
        sGetCommandMap.put(RESET_SETTINGS, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return null;
            }
        });
        // Reads the calibration offset, falling back to 0.0f.
        sGetCommandMap.put(LEVEL_CALIBRATION_OFFSET, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getLevelCalibration();
            }
        });
        sGetCommandMap.put(MEMORY_RECALL, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return null;
            }
        });
        sGetCommandMap.put(DISP_CUSTOM, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return null;
            }
        });
        // The plain DISP_CUSTOM_EXTENSION_DATA key maps to the pro photo data getter.
        sGetCommandMap.put(DISP_CUSTOM_EXTENSION_DATA, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getProPhotoDispCustomExtensionData();
            }
        });
        sGetCommandMap.put(PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getProVideoDispCustomExtensionData();
            }
        });
        sGetCommandMap.put(DISPLAY_MODE, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getDisplayMode();
            }
        });
        sGetCommandMap.put(REMOTE_CONTROL, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getRemoteControl();
            }
        });
        sGetCommandMap.put(REMOTE_BUTTON_CUSTOM, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getRemoteButtonCustom();
            }
        });
        sGetCommandMap.put(HAPTIC_FEEDBACK, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getHapticFeedback();
            }
        });
        sGetCommandMap.put(ENDURANCE_MODE, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getEnduranceMode();
            }
        });
        sGetCommandMap.put(DISP_FLIP, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getDispFlip();
            }
        });
        sGetCommandMap.put(LAST_BACK_VIDEO_FPS, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getLastBackVideoFps();
            }
        });
        // Reads through getConnectToMode, the accessor for STREAMING_CONNECT_MODE.
        sGetCommandMap.put(STREAMING_CONNECT_MODE, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getConnectToMode();
            }
        });
        // The streaming String entries from here return decrypted plain text from their getters.
        sGetCommandMap.put(RTMP_STREAM_URL, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getRtmpStreamUrl();
            }
        });
        sGetCommandMap.put(RTMP_STREAM_KEY, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getRtmpStreamKey();
            }
        });
        sGetCommandMap.put(YOUTUBE_STREAM_URL, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getYoutubeStreamUrl();
            }
        });
        sGetCommandMap.put(YOUTUBE_STREAM_KEY, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getYoutubeStreamKey();
            }
        });
        sGetCommandMap.put(YOUTUBE_STREAM_ID_KEY, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getYoutubeStreamIdKey();
            }
        });
        sGetCommandMap.put(YOUTUBE_LIVE_CHAT_ID_KEY, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getYoutubeLiveChatIdKey();
            }
        });
        sGetCommandMap.put(YOUTUBE_LIVE_ID, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getYoutubeLiveId();
            }
        });
        sGetCommandMap.put(YOUTUBE_ACCOUNT, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getYoutubeAccount();
            }
        });
        sGetCommandMap.put(YOUTUBE_LIVE_EVENT, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getYoutubeLiveEvent();
            }
        });
        sGetCommandMap.put(YOUTUBE_AUTHORIZATION_STATE, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getYoutubeAuthorizationState();
            }
        });
        sGetCommandMap.put(FACEBOOK_ACCOUNT, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getFacebookAccount();
            }
        });
        sGetCommandMap.put(FACEBOOK_LIVE_VIDEO_ID, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getFacebookLiveVideoId();
            }
        });
        sGetCommandMap.put(FACEBOOK_LIVE_SELECT, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getFacebookLiveSelect();
            }
        });
        sGetCommandMap.put(FACEBOOK_LIVE_TYPE, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getFacebookLiveType();
            }
        });
        sGetCommandMap.put(FACEBOOK_GROUP_ID, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getFacebookGroupId();
            }
        });
        sGetCommandMap.put(NETWORK_USAGE, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getNetworkUsage();
            }
        });
        sGetCommandMap.put(STREAMING_AUDIO_MUTE, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getStreamingAudioMute();
            }
        });
        sGetCommandMap.put(LAST_PRO_CAPTURING_MODE, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getLastProPhotoCapturingMode();
            }
        });
        sGetCommandMap.put(LAST_PRO_VIDEO_CAPTURING_MODE, new GetCommand() {
            public <T> T getValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ((CommonSettings) self).getLastProVideoCapturingMode();
            }
        });

        // //////////////////////////////////
        // setter map
        // //////////////////////////////////
        sSetCommandMap.put(CAPTURING_MODE, new SetCommand() {
            // Set entries ignore the listeners argument; notification is left to the set override,
            // which acts on the boolean returned here.
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setCapturingMode((CapturingMode) value);
            }
        });
        sSetCommandMap.put(CAMERA_ID, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                // Changes only the in-memory camera id.
                return ((CommonSettings) self).setCameraId((CameraInfo.CameraId) value);
            }
        });
        sSetCommandMap.put(MEMORY_RECALL_DATA, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                // Casts and delegates to setMemoryRecallData, which needs a non-null cached value.
                return ((CommonSettings) self).setMemoryRecallData((MemoryRecallData) value);
            }
        });
        sSetCommandMap.put(CAMERA_ID_ON_MR, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setCameraIdOnMr((CameraInfo.CameraId) value);
            }
        });
        sSetCommandMap.put(LAST_CAPTURING_MODE, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setLastCapturingMode((CapturingMode) value);
            }
        });
        sSetCommandMap.put(LAST_CAMERA_ID, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setLastCameraId((CameraInfo.CameraId) value);
            }
        });
        sSetCommandMap.put(GEOTAG, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setGeotag((Geotag) value);
            }
        });
        sSetCommandMap.put(GRID_LINE, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setGridLine((GridLine) value);
            }
        });
        // Reports no change without storing anything, so the set override posts no notification
        // for this key.
        sSetCommandMap.put(HORIZONTAL_LEVEL_METER, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return false;
            }
        });
        sSetCommandMap.put(QUICK_LAUNCH, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                // Returns false while the camera key is disabled by another app, in which case
                // listeners are not notified.
                return ((CommonSettings) self).setQuickLaunch((FastCapture) value);
            }
        });
        sSetCommandMap.put(SAVE_DESTINATION, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setSaveDestination((DestinationToSave) value);
            }
        });
        sSetCommandMap.put(SHUTTER_SOUND, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setShutterSound((ShutterSound) value);
            }
        });
        sSetCommandMap.put(VOLUME_KEY, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setVolumeKey((VolumeKey) value);
            }
        });
        // The display-only keys FUNCTION_CUSTOM, TIPS, ACCESSIBILITY and SOFTWARE_LICENSE all
        // report no change here.
        sSetCommandMap.put(FUNCTION_CUSTOM, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return false;
            }
        });
        sSetCommandMap.put(TIPS, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return false;
            }
        });
        sSetCommandMap.put(ACCESSIBILITY, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return false;
            }
        });
        sSetCommandMap.put(SOFTWARE_LICENSE, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return false;
            }
        });
        sSetCommandMap.put(STREAMING_NOTES_ON_USE, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setStreamingNotesOnUse((StreamingNotesOnUse) value);
            }
        });
        sSetCommandMap.put(PRIVACY_POLICY, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setPrivacyPolicy((PrivacyPolicy) value);
            }
        });
        sSetCommandMap.put(STREAMING_PRIVACY_POLICY, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setStreamingPrivacyPolicy((StreamingPrivacyPolicy) value);
            }
        });
        // RESET_SETTINGS stores nothing through this table; a setting reset goes through other
        // code such as setDefault.
        sSetCommandMap.put(RESET_SETTINGS, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return false;
            }
        });
        sSetCommandMap.put(LEVEL_CALIBRATION_OFFSET, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                // Float bit-pattern comparison decides whether listeners are told.
                return ((CommonSettings) self).setLevelCalibration((Float) value);
            }
        });
        sSetCommandMap.put(MEMORY_RECALL, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return false;
            }
        });
        sSetCommandMap.put(DISP_CUSTOM, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return false;
            }
        });
        sSetCommandMap.put(DISP_CUSTOM_EXTENSION_DATA, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setProPhotoDispCustomExtensionData((DispCustomExtensionData) value);
            }
        });
        sSetCommandMap.put(PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setProVideoDispCustomExtensionData((DispCustomExtensionData) value);
            }
        });
        sSetCommandMap.put(DISPLAY_MODE, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setDisplayMode((DisplayMode) value);
            }
        });
        sSetCommandMap.put(REMOTE_CONTROL, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                // A change to OFF also turns endurance off, but only REMOTE_CONTROL is reported to
                // listeners.
                return ((CommonSettings) self).setRemoteControl((RemoteControl) value);
            }
        });
        sSetCommandMap.put(REMOTE_BUTTON_CUSTOM, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setRemoteButtonCustom((RemoteButtonCustom) value);
            }
        });
        sSetCommandMap.put(HAPTIC_FEEDBACK, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setHapticFeedback((HapticFeedback) value);
            }
        });
        sSetCommandMap.put(ENDURANCE_MODE, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setEnduranceMode((EnduranceMode) value);
            }
        });
        sSetCommandMap.put(DISP_FLIP, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setDispFlip((DisplayFlip) value);
            }
        });
        sSetCommandMap.put(LAST_BACK_VIDEO_FPS, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setLastBackVideoFps((LastBackVideoFps) value);
            }
        });
        sSetCommandMap.put(STREAMING_CONNECT_MODE, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setConnectToMode((StreamingConnectMode) value);
            }
        });
        // Encrypting setters from here may return false when encryption fails, depending on their
        // order of steps.
        sSetCommandMap.put(RTMP_STREAM_URL, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setRtmpStreamUrl((String) value);
            }
        });
        sSetCommandMap.put(RTMP_STREAM_KEY, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setRtmpStreamKey((String) value);
            }
        });
        sSetCommandMap.put(YOUTUBE_STREAM_URL, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setYoutubeStreamUrl((String) value);
            }
        });
        sSetCommandMap.put(YOUTUBE_STREAM_KEY, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setYoutubeStreamKey((String) value);
            }
        });
        sSetCommandMap.put(YOUTUBE_STREAM_ID_KEY, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setYoutubeStreamIdKey((String) value);
            }
        });
        sSetCommandMap.put(YOUTUBE_LIVE_CHAT_ID_KEY, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setYoutubeLiveChatIdKey((String) value);
            }
        });
        sSetCommandMap.put(YOUTUBE_LIVE_ID, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setYoutubeLiveId((String) value);
            }
        });
        sSetCommandMap.put(YOUTUBE_ACCOUNT, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setYoutubeAccount((String) value);
            }
        });
        sSetCommandMap.put(YOUTUBE_LIVE_EVENT, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setYoutubeLiveEvent((String) value);
            }
        });
        sSetCommandMap.put(YOUTUBE_AUTHORIZATION_STATE, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setYoutubeAuthorizationState((String) value);
            }
        });
        sSetCommandMap.put(FACEBOOK_ACCOUNT, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setFacebookAccount((String) value);
            }
        });
        sSetCommandMap.put(FACEBOOK_LIVE_VIDEO_ID, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setFacebookLiveVideoId((String) value);
            }
        });
        sSetCommandMap.put(FACEBOOK_LIVE_SELECT, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setFacebookLiveSelect((String) value);
            }
        });
        sSetCommandMap.put(FACEBOOK_LIVE_TYPE, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setFacebookLiveType((FacebookLiveType) value);
            }
        });
        sSetCommandMap.put(FACEBOOK_GROUP_ID, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setFacebookGroupId((String) value);
            }
        });
        sSetCommandMap.put(NETWORK_USAGE, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setNetworkUsage((NetworkUsage) value);
            }
        });
        sSetCommandMap.put(STREAMING_AUDIO_MUTE, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setStreamingAudioMute((StreamingAudioMute) value);
            }
        });
        sSetCommandMap.put(LAST_PRO_CAPTURING_MODE, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setLastProPhotoCapturingMode((CapturingMode) value);
            }
        });
        sSetCommandMap.put(LAST_PRO_VIDEO_CAPTURING_MODE, new SetCommand() {
            public <T> boolean setValue(SettingsBase self, SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler> listeners) {
                return ((CommonSettings) self).setLastProVideoCapturingMode((CapturingMode) value);
            }
        });

        // //////////////////////////////////
        // get options map
        // //////////////////////////////////
        sGetOptionsCommandMap.put(CAPTURING_MODE, new GetOptionsCommand() {
            // Option lists for enum-backed keys are the full enum values in declaration order.
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) CapturingMode.values();
            }
        });
        sGetOptionsCommandMap.put(CAMERA_ID, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) CameraInfo.CameraId.values();
            }
        });
        sGetOptionsCommandMap.put(GEOTAG, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) Geotag.values();
            }
        });
        sGetOptionsCommandMap.put(GRID_LINE, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) GridLine.values();
            }
        });
        sGetOptionsCommandMap.put(HORIZONTAL_LEVEL_METER, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) HorizontalLevelCalibration.values();
            }
        });
        sGetOptionsCommandMap.put(QUICK_LAUNCH, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) FastCapture.values();
            }
        });
        sGetOptionsCommandMap.put(SAVE_DESTINATION, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                // Uses the type's own getOptions rather than values(), so the list can differ from
                // the full enum.
                return (T[]) DestinationToSave.getOptions();
            }
        });
        sGetOptionsCommandMap.put(SHUTTER_SOUND, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                // Reads mCameraId directly rather than through getCameraId, so the value passed is
                // whatever is cached, null before a camera id has been resolved.
                return (T[]) ShutterSound.getOptions(PlatformCapability.isForceSound(((CommonSettings) self).mCameraId));
            }
        });
        sGetOptionsCommandMap.put(VOLUME_KEY, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) VolumeKey.values();
            }
        });
        sGetOptionsCommandMap.put(FUNCTION_CUSTOM, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                // Type-provided option list rather than the raw enum values.
                return (T[]) FunctionCustom.getOptions();
            }
        });
        sGetOptionsCommandMap.put(TIPS, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) Tips.values();
            }
        });
        sGetOptionsCommandMap.put(ACCESSIBILITY, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) Accessibility.getOptions();
            }
        });
        sGetOptionsCommandMap.put(DISP_CUSTOM, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) DispCustom.getOptions();
            }
        });
        sGetOptionsCommandMap.put(SOFTWARE_LICENSE, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) SoftwareLicense.getOptions();
            }
        });
        sGetOptionsCommandMap.put(STREAMING_NOTES_ON_USE, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) StreamingNotesOnUse.getOptions();
            }
        });
        sGetOptionsCommandMap.put(PRIVACY_POLICY, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) PrivacyPolicy.getOptions();
            }
        });
        sGetOptionsCommandMap.put(STREAMING_PRIVACY_POLICY, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) StreamingPrivacyPolicy.getOptions();
            }
        });
        sGetOptionsCommandMap.put(RESET_SETTINGS, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) ResetSettings.values();
            }
        });
        sGetOptionsCommandMap.put(MEMORY_RECALL, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) MemoryRecall.values();
            }
        });
        sGetOptionsCommandMap.put(DISPLAY_MODE, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) DisplayMode.values();
            }
        });
        sGetOptionsCommandMap.put(REMOTE_CONTROL, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) RemoteControl.values();
            }
        });
        sGetOptionsCommandMap.put(REMOTE_BUTTON_CUSTOM, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) RemoteButtonCustom.values();
            }
        });
        sGetOptionsCommandMap.put(HAPTIC_FEEDBACK, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) HapticFeedback.values();
            }
        });
        sGetOptionsCommandMap.put(ENDURANCE_MODE, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) EnduranceMode.values();
            }
        });
        sGetOptionsCommandMap.put(DISP_FLIP, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) DisplayFlip.values();
            }
        });
        sGetOptionsCommandMap.put(STREAMING_CONNECT_MODE, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) StreamingConnectMode.getOptions();
            }
        });
        // The String-valued keys use the values() of their parameter type as options; the setting
        // itself stays a String.
        sGetOptionsCommandMap.put(RTMP_STREAM_URL, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) RtmpStreamUrl.values();
            }
        });
        sGetOptionsCommandMap.put(RTMP_STREAM_KEY, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) RtmpStreamKey.values();
            }
        });
        sGetOptionsCommandMap.put(YOUTUBE_STREAM_URL, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) YoutubeStreamUrl.values();
            }
        });
        sGetOptionsCommandMap.put(YOUTUBE_STREAM_KEY, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) YoutubeStreamKey.values();
            }
        });
        sGetOptionsCommandMap.put(YOUTUBE_STREAM_ID_KEY, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) YouTubeStreamIdKey.values();
            }
        });
        sGetOptionsCommandMap.put(YOUTUBE_LIVE_CHAT_ID_KEY, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) YouTubeLiveChatIdKey.values();
            }
        });
        sGetOptionsCommandMap.put(YOUTUBE_LIVE_ID, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) YoutubeLiveId.values();
            }
        });
        sGetOptionsCommandMap.put(YOUTUBE_ACCOUNT, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) YoutubeAccount.values();
            }
        });
        sGetOptionsCommandMap.put(YOUTUBE_LIVE_EVENT, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) YoutubeLiveEvent.values();
            }
        });
        sGetOptionsCommandMap.put(YOUTUBE_AUTHORIZATION_STATE, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) YoutubeAuthorizationState.values();
            }
        });
        sGetOptionsCommandMap.put(FACEBOOK_ACCOUNT, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) FacebookAccount.values();
            }
        });
        sGetOptionsCommandMap.put(FACEBOOK_LIVE_VIDEO_ID, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) FacebookLiveVideoId.values();
            }
        });
        sGetOptionsCommandMap.put(FACEBOOK_LIVE_SELECT, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) FacebookLiveSelect.values();
            }
        });
        sGetOptionsCommandMap.put(FACEBOOK_LIVE_TYPE, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) FacebookLiveType.values();
            }
        });
        sGetOptionsCommandMap.put(FACEBOOK_GROUP_ID, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) FacebookGroupId.values();
            }
        });
        sGetOptionsCommandMap.put(NETWORK_USAGE, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) NetworkUsage.values();
            }
        });
        sGetOptionsCommandMap.put(STREAMING_AUDIO_MUTE, new GetOptionsCommand() {
            public <T> T[] getOptions(SettingsBase self, SettingKey.Key<T> key) {
                return (T[]) StreamingAudioMute.values();
            }
        });

        // //////////////////////////////////
        // default value map
        // //////////////////////////////////
        sGetDefaultCommandMap.put(SETTING_VERSION, new GetDefaultCommand() {
            // Null here pairs with getSettingVersion, which reports a missing version as null.
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return null; // SettingVersion has no default value
            }
        });
        sGetDefaultCommandMap.put(CAPTURING_MODE, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                // The same type-level default is used for LAST_CAPTURING_MODE.
                return (T) CapturingMode.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(CAMERA_ID, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                // Derived at lookup time: the capturing mode is resolved first, defaulting it if
                // needed, and its default camera is returned. Example: if the current mode is a
                // video mode, the default camera id is that mode's default camera.
                return (T) ((CommonSettings) self).getCapturingMode().getDefaultCameraId();
            }
        });
        sGetDefaultCommandMap.put(MEMORY_RECALL_DATA, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                // Built for PHOTO_PRO_P on the WIDE camera, matching the CAMERA_ID_ON_MR default
                // below.
                return (T) MemoryRecallData.getDefault(CapturingMode.PHOTO_PRO_P, CameraInfo.CameraId.WIDE);
            }
        });
        sGetDefaultCommandMap.put(CAMERA_ID_ON_MR, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) CameraInfo.CameraId.WIDE;
            }
        });
        sGetDefaultCommandMap.put(LAST_CAPTURING_MODE, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) CapturingMode.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(LAST_CAMERA_ID, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                // Mirrors the CAMERA_ID default, but through getLastCapturingMode.
                return (T) ((CommonSettings) self).getLastCapturingMode().getDefaultCameraId();
            }
        });
        sGetDefaultCommandMap.put(GEOTAG, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                // OFF is fixed here instead of coming from a type method.
                return (T) Geotag.OFF;
            }
        });
        sGetDefaultCommandMap.put(GRID_LINE, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) GridLine.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(HORIZONTAL_LEVEL_METER, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) HorizontalLevelCalibration.DUMMY_OFF;
            }
        });
        sGetDefaultCommandMap.put(QUICK_LAUNCH, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                // Also the fallback in getQuickLaunch when the secure value cannot be mapped.
                return (T) FastCapture.getDefault();
            }
        });
        sGetDefaultCommandMap.put(SAVE_DESTINATION, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                // EMMC is fixed here as the save destination.
                return (T) DestinationToSave.EMMC;
            }
        });
        sGetDefaultCommandMap.put(SHUTTER_SOUND, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                // ALL is fixed here as the shutter sound.
                return (T) ShutterSound.ALL;
            }
        });
        sGetDefaultCommandMap.put(VOLUME_KEY, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) VolumeKey.getDefault();
            }
        });
        sGetDefaultCommandMap.put(FUNCTION_CUSTOM, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) FunctionCustom.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(TIPS, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                // DUMMY_OFF values here pair with get commands that return null for the same keys.
                return (T) Tips.DUMMY_OFF;
            }
        });
        sGetDefaultCommandMap.put(ACCESSIBILITY, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) Accessibility.DUMMY_OFF;
            }
        });
        sGetDefaultCommandMap.put(SOFTWARE_LICENSE, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) SoftwareLicense.DUMMY_OFF;
            }
        });
        sGetDefaultCommandMap.put(STREAMING_NOTES_ON_USE, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) StreamingNotesOnUse.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(PRIVACY_POLICY, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) PrivacyPolicy.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(STREAMING_PRIVACY_POLICY, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) StreamingPrivacyPolicy.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(RESET_SETTINGS, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) ResetSettings.DUMMY_OFF;
            }
        });
        sGetDefaultCommandMap.put(LEVEL_CALIBRATION_OFFSET, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                // A boxed zero, the same value getLevelCalibration uses as its preference
                // fallback.
                return (T) Float.valueOf(0f);
            }
        });
        sGetDefaultCommandMap.put(MEMORY_RECALL, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) MemoryRecall.DUMMY_OFF;
            }
        });
        sGetDefaultCommandMap.put(DISP_CUSTOM, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                // HEADER is the default even though the DISP_CUSTOM get command returns null.
                return (T) DispCustom.HEADER;
            }
        });
        sGetDefaultCommandMap.put(DISP_CUSTOM_EXTENSION_DATA, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                // Tied to PHOTO_PRO_P, so the plain DISP_CUSTOM_EXTENSION_DATA key carries pro
                // photo data.
                return (T) DispCustomExtensionData.getDefaultExtensionValue(CapturingMode.PHOTO_PRO_P);
            }
        });
        sGetDefaultCommandMap.put(PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                // Tied to VIDEO_PRO_P for the pro video variant.
                return (T) DispCustomExtensionData.getDefaultExtensionValue(CapturingMode.VIDEO_PRO_P);
            }
        });
        sGetDefaultCommandMap.put(DISPLAY_MODE, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) DisplayMode.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(REMOTE_CONTROL, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) RemoteControl.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(REMOTE_BUTTON_CUSTOM, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) RemoteButtonCustom.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(HAPTIC_FEEDBACK, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) HapticFeedback.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(ENDURANCE_MODE, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) EnduranceMode.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(DISP_FLIP, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) DisplayFlip.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(LAST_BACK_VIDEO_FPS, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) LastBackVideoFps.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(STREAMING_CONNECT_MODE, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) StreamingConnectMode.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(RTMP_STREAM_URL, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                // The streaming string defaults below are also what the getters compare stored
                // strings against before deciding to decrypt.
                return (T) RtmpStreamUrl.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(RTMP_STREAM_KEY, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) RtmpStreamKey.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(YOUTUBE_STREAM_URL, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) YoutubeStreamUrl.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(YOUTUBE_STREAM_KEY, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) YoutubeStreamKey.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(YOUTUBE_STREAM_ID_KEY, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) YouTubeStreamIdKey.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(YOUTUBE_LIVE_CHAT_ID_KEY, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) YouTubeLiveChatIdKey.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(YOUTUBE_LIVE_ID, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) YoutubeLiveId.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(YOUTUBE_ACCOUNT, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) YoutubeAccount.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(YOUTUBE_LIVE_EVENT, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) YoutubeLiveEvent.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(YOUTUBE_AUTHORIZATION_STATE, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) YoutubeAuthorizationState.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(FACEBOOK_ACCOUNT, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) FacebookAccount.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(FACEBOOK_LIVE_VIDEO_ID, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) FacebookLiveVideoId.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(FACEBOOK_LIVE_SELECT, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) FacebookLiveSelect.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(FACEBOOK_LIVE_TYPE, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) FacebookLiveType.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(FACEBOOK_GROUP_ID, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) FacebookGroupId.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(NETWORK_USAGE, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) NetworkUsage.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(STREAMING_AUDIO_MUTE, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) StreamingAudioMute.getDefaultValue();
            }
        });
        sGetDefaultCommandMap.put(LAST_PRO_CAPTURING_MODE, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                // Also written literally by setDefault for this key.
                return (T) CapturingMode.PHOTO_PRO_P;
            }
        });
        sGetDefaultCommandMap.put(LAST_PRO_VIDEO_CAPTURING_MODE, new GetDefaultCommand() {
            public <T> T getDefaultValue(SettingsBase self, SettingKey.Key<T> key) {
                return (T) CapturingMode.VIDEO_PRO_P;
            }
        });
    }

    /**
     * Binds every common setting key to this class's type, so listeners receive them cast to
     * CommonSettings.Key.
     */
    public static final class Key<T> extends SettingKey.Key<T> {
        Key(String name, Class<T> type) {
            // Passes 0 as the second SettingKey.Key argument for every key declared here.
            super(name, 0, type);
        }
    }
}
