/*
 * Keeps the camera app's settings as one process-wide singleton: common settings shared by all
 * modes, one CameraSettings per capture-mode/camera pair, and one saved slot per memory-recall
 * mode. Loading runs on background executors. The constructor loads common settings, and
 * loadAllCameraSettings loads every supported pair and then fills the memory-recall slots. Reads
 * and writes go either to the current pair or to a looked-up pair. Each write to a pair is then
 * copied to related pairs on a take-over executor, using the flag rules in shouldTakeOver. Map
 * access is guarded by mSettingsMapLock, and the public get/set paths also lock on the instance.
 */
package jp.co.draratro.mc.camera.setting;

import android.os.Build;
import android.os.Handler;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import jp.co.draratro.mc.camera.configuration.Configurations;
import jp.co.draratro.mc.camera.configuration.IntentReader;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile;
import jp.co.draratro.mc.camera.configuration.parameters.FocusDistance;
import jp.co.draratro.mc.camera.configuration.parameters.MemoryRecallData;
import jp.co.draratro.mc.camera.configuration.parameters.MrMode;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.ThreadUtil;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Several methods dereference mCurrentCameraSettings without checking it. prepareCameraSetting or
 * changeCameraSetting must therefore run before get, set, getOptions, getDefaultValue,
 * isTempChanged or getConfiguration are used for non-common keys.
 */
public class CameraProSetting {
    /**
     * init compares this with the version stored in common settings. A stored value that differs
     * triggers CameraProSettingMigrator before the new value is written back.
     */
    private static final Integer CURRENT_SETTING_VERSION = 1;

    /**
     * Maps each listener to the Handler it asked for, which may be null. The map is handed to
     * CameraSettings.set and CommonSettings.set only when isApplyParam is true. Registering the
     * same listener twice keeps only the latest handler.
     */
    private final Map<CameraProSettingChangedListener, Handler> mListenersMap = new HashMap<>();
    /**
     * Holds every key that is a CommonSettings.Key: the primary key, capturing mode, memory-recall
     * data, setting version and fingerprint. LoadCommonSettingsTask fills it in the background.
     */
    private CommonSettings mCommonSettings = new CommonSettings();
    /**
     * One CameraSettings per (mode, camera) pair, guarded by mSettingsMapLock. Entries are added
     * lazily by changeCameraSetting and prepareCameraSetting, and in bulk by
     * LoadCameraSettingsTask. An entry that was never added is treated as absent: get returns
     * null, set is skipped, and getOptions returns an empty array.
     */
    private final Map<Pair<CapturingMode, CameraInfo.CameraId>, CameraSettings> mCameraSettingsMap
            = new HashMap<>();

    /**
     * Every pair-level set submits a TakeOverSettingsTask here. Propagation to other pairs
     * therefore happens after set returns, not during it.
     */
    private ExecutorService mTakeOverService;
    private static final String TAKE_OVER_THREAD_NAME = "TakeOver";
    private static final String LOAD_THREAD_NAME = "SettingLoad";

    /**
     * The lenses that changeToMemoryRecallSetting also fills with the recalled slot's values.
     * Lenses that PlatformCapability reports as unsupported are skipped at use time.
     */
    private static final List<CameraInfo.CameraId> MEMORY_RECALL_ACTIVE_LENS = new ArrayList<>();

    static {
        MEMORY_RECALL_ACTIVE_LENS.add(CameraInfo.CameraId.ULTRA_WIDE);
        MEMORY_RECALL_ACTIVE_LENS.add(CameraInfo.CameraId.WIDE);
        MEMORY_RECALL_ACTIVE_LENS.add(CameraInfo.CameraId.TELE);
    }

    /**
     * The memory-recall slots that LoadCameraSettingsTask creates in mMrOriginSettingMap, in this
     * order.
     */
    private static final List<MrMode> AVAILABLE_MEMORYRECALL_ORIGIN_KEYS = new ArrayList<>();
    static {
        AVAILABLE_MEMORYRECALL_ORIGIN_KEYS.add(MrMode.MR1);
        AVAILABLE_MEMORYRECALL_ORIGIN_KEYS.add(MrMode.MR2);
        AVAILABLE_MEMORYRECALL_ORIGIN_KEYS.add(MrMode.MR3);
    }

    /**
     * The fixed set of (mode, camera) pairs the class knows about. Loading, take-over target
     * selection, fingerprint removal and the TELE/BACK/slow-motion migrations all iterate this
     * list. A pair missing here is never loaded in bulk and never receives taken-over values. For
     * example, PHOTO_HI_RESOLUTION exists only with WIDE_PHYSICAL, so no other camera gets
     * settings for that mode.
     */
    private static final List<Pair<CapturingMode, CameraInfo.CameraId>> AVAILABLE_PRIMARY_KEYS
            = new ArrayList<>();

    static {
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_PRO_P, CameraInfo.CameraId.TELE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_PRO_P, CameraInfo.CameraId.WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_PRO_P, CameraInfo.CameraId.ULTRA_WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_PRO_S, CameraInfo.CameraId.TELE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_PRO_S, CameraInfo.CameraId.WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_PRO_S, CameraInfo.CameraId.ULTRA_WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_PRO_M, CameraInfo.CameraId.TELE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_PRO_M, CameraInfo.CameraId.WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_PRO_M, CameraInfo.CameraId.ULTRA_WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_BASIC, CameraInfo.CameraId.TELE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_BASIC, CameraInfo.CameraId.WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_BASIC, CameraInfo.CameraId.ULTRA_WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_BASIC, CameraInfo.CameraId.FRONT));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_BASIC, CameraInfo.CameraId.BACK));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_BOKEH, CameraInfo.CameraId.TELE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_BOKEH, CameraInfo.CameraId.WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_BOKEH, CameraInfo.CameraId.ULTRA_WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_BOKEH, CameraInfo.CameraId.FRONT));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_BOKEH, CameraInfo.CameraId.BACK));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_BASIC, CameraInfo.CameraId.TELE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_BASIC, CameraInfo.CameraId.WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_BASIC, CameraInfo.CameraId.ULTRA_WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_BASIC, CameraInfo.CameraId.FRONT));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_BASIC, CameraInfo.CameraId.BACK));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_BASIC, CameraInfo.CameraId.WIDE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_BASIC, CameraInfo.CameraId.ULTRA_WIDE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_BASIC, CameraInfo.CameraId.TELE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.QUICK_RECORD, CameraInfo.CameraId.FRONT));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.QUICK_RECORD, CameraInfo.CameraId.BACK));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_BOKEH, CameraInfo.CameraId.TELE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_BOKEH, CameraInfo.CameraId.WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_BOKEH, CameraInfo.CameraId.ULTRA_WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_BOKEH, CameraInfo.CameraId.FRONT));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_BOKEH, CameraInfo.CameraId.BACK));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_BOKEH, CameraInfo.CameraId.WIDE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_BOKEH, CameraInfo.CameraId.ULTRA_WIDE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_BOKEH, CameraInfo.CameraId.TELE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_SLOW_MOTION, CameraInfo.CameraId.SLOW_MOTION));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_SLOW_MOTION, CameraInfo.CameraId.WIDE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_SLOW_MOTION, CameraInfo.CameraId.ULTRA_WIDE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_SLOW_MOTION, CameraInfo.CameraId.TELE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_PRO_MR, CameraInfo.CameraId.TELE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_PRO_MR, CameraInfo.CameraId.WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_PRO_MR, CameraInfo.CameraId.ULTRA_WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_ONE_SHOT, CameraInfo.CameraId.TELE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_ONE_SHOT, CameraInfo.CameraId.WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_ONE_SHOT, CameraInfo.CameraId.ULTRA_WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_ONE_SHOT, CameraInfo.CameraId.FRONT));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_ONE_SHOT, CameraInfo.CameraId.BACK));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_ONE_SHOT, CameraInfo.CameraId.TELE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_ONE_SHOT, CameraInfo.CameraId.WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_ONE_SHOT, CameraInfo.CameraId.ULTRA_WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_ONE_SHOT, CameraInfo.CameraId.FRONT));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_ONE_SHOT, CameraInfo.CameraId.BACK));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_ONE_SHOT, CameraInfo.CameraId.WIDE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_ONE_SHOT, CameraInfo.CameraId.ULTRA_WIDE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_ONE_SHOT, CameraInfo.CameraId.TELE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_STREAMING, CameraInfo.CameraId.TELE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_STREAMING, CameraInfo.CameraId.WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_STREAMING, CameraInfo.CameraId.ULTRA_WIDE));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_STREAMING, CameraInfo.CameraId.FRONT));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_STREAMING, CameraInfo.CameraId.BACK));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_STREAMING, CameraInfo.CameraId.WIDE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_STREAMING, CameraInfo.CameraId.ULTRA_WIDE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_STREAMING, CameraInfo.CameraId.TELE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_HI_RESOLUTION, CameraInfo.CameraId.WIDE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.PHOTO_MACRO, CameraInfo.CameraId.TELE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_MACRO, CameraInfo.CameraId.TELE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_PRO_P, CameraInfo.CameraId.TELE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_PRO_P, CameraInfo.CameraId.WIDE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_PRO_P, CameraInfo.CameraId.ULTRA_WIDE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_PRO_S, CameraInfo.CameraId.TELE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_PRO_S, CameraInfo.CameraId.WIDE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_PRO_S, CameraInfo.CameraId.ULTRA_WIDE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_PRO_M, CameraInfo.CameraId.TELE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_PRO_M, CameraInfo.CameraId.WIDE_PHYSICAL));
        AVAILABLE_PRIMARY_KEYS.add(new Pair<>(CapturingMode.VIDEO_PRO_M, CameraInfo.CameraId.ULTRA_WIDE_PHYSICAL));
    }

    /**
     * Saved memory-recall slots keyed by MrMode. Each is a CameraSettings built for PHOTO_PRO_MR
     * with the slot's camera. setMrOriginSettings writes them and changeToMemoryRecallSetting
     * reads them.
     */
    private final Map<MrMode, CameraSettings> mMrOriginSettingMap = new HashMap<>();
    /**
     * The settings of the active pair; null until a pair is prepared. get, set, getOptions and
     * isTempChanged use it directly when isSameKey matches, and go to the map otherwise.
     */
    private CameraSettings mCurrentCameraSettings;
    /**
     * getCurrentPrimaryKey blocks on this future when the primary key has not been loaded yet.
     */
    private Future<?> mLoadCommonSettingsTaskFuture;
    /**
     * Replaced on each loadAllCameraSettings call. awaitCameraSettingsLoaded waits only on the
     * most recent one.
     */
    private Future<?> mLoadCameraSettingsTaskFuture;

    private static CameraProSetting sInstance;
    /**
     * Second monitor for the three maps. The public get and isTempChanged overloads take the
     * instance monitor first and then this one.
     */
    private final Object mSettingsMapLock = new Object();

    /**
     * Common settings start loading as soon as the singleton exists. The load executor is handed
     * to its own task so that the task can shut it down when finished.
     */
    private CameraProSetting() {
        ExecutorService service = ThreadUtil.buildExecutor(LOAD_THREAD_NAME);
        mLoadCommonSettingsTaskFuture = service.submit(new LoadCommonSettingsTask(service));
        mTakeOverService = ThreadUtil.buildExecutor(TAKE_OVER_THREAD_NAME);
    }

    /**
     * Lazy creation under the class monitor, so concurrent first calls create only one instance
     * and start only one common-settings load.
     */
    public static synchronized CameraProSetting getInstance() {
        if (sInstance == null) {
            sInstance = new CameraProSetting();
        }
        return sInstance;
    }

    /**
     * Three cases. A null stored version means nothing was stored yet, so the current version and
     * build fingerprint are written. A differing version or fingerprint runs the migrator first. A
     * matching pair does nothing.
     */
    public void init() {
        Integer version = mCommonSettings.getSettingVersion();
        String fingerPrint = mCommonSettings.getFingerPrint();
        if (version == null) {
            mCommonSettings.setSettingVersion(CURRENT_SETTING_VERSION);
            mCommonSettings.setFingerPrint(Build.FINGERPRINT);
        } else if ((version.intValue() != CURRENT_SETTING_VERSION.intValue()) ||
                !Build.FINGERPRINT.equals(fingerPrint)) {
            // Migrate or tidy up the preference if version is different or finger print has changed.
            CamLog.d("Found previous setting version or finger print change in preference.");
            // On migration failure the method throws before the version and fingerprint are
            // rewritten, so the mismatch is detected again on the next init.
            if (!CameraProSettingMigrator.migrate()) {
                throw new RuntimeException("Failed to migration");
            }
            mCommonSettings.setSettingVersion(CURRENT_SETTING_VERSION);
            mCommonSettings.setFingerPrint(Build.FINGERPRINT);
        }
    }

    /**
     * Each call builds a fresh executor and replaces the stored future. LoadCameraSettingsTask
     * skips pairs already in the map, so a repeated call loads only what is missing.
     */
    public void loadAllCameraSettings() {
        ExecutorService service = ThreadUtil.buildExecutor(LOAD_THREAD_NAME);
        mLoadCameraSettingsTaskFuture = service.submit(new LoadCameraSettingsTask(service));
    }

    /**
     * @return key pair of current CapturingMode and CameraId
     */
    @NonNull
    public Pair<CapturingMode, CameraInfo.CameraId> getCurrentPrimaryKey() {
        // A null primary key means the common load has not finished. The caller blocks on that
        // future. Errors are only logged, and the method continues with whatever key the common
        // settings then hold.
        if (mCommonSettings.getPrimaryKey() == null) {
            CamLog.d("Accessed before loading key data.");
            try {
                mLoadCommonSettingsTaskFuture.get();
            } catch(ExecutionException | InterruptedException e){
                CamLog.e("", e);
            }
        }
        Pair<CapturingMode, CameraInfo.CameraId> key = mCommonSettings.getPrimaryKey();
        // In a memory-recall mode the stored camera is replaced by CAMERA_ID_ON_MR. For example, a
        // stored (PHOTO_PRO_MR, WIDE) with CAMERA_ID_ON_MR = TELE returns (PHOTO_PRO_MR, TELE).
        // getCurrentCameraId and both get/set current-pair overloads therefore follow that value.
        if (key.first.isMemoryRecall()) {
            key = Pair.create(key.first, get(CommonSettings.CAMERA_ID_ON_MR));
        }
        return key;
    }

    /**
     * wait for camera settings loading
     */
    public void awaitCameraSettingsLoaded() {
        // Reads the field once, so the null check and the wait both use the same future even if
        // loadAllCameraSettings replaces it meanwhile.
        Future<?> loadCameraSettingsTaskFuture = mLoadCameraSettingsTaskFuture;
        if (loadCameraSettingsTaskFuture != null) {
            try {
                loadCameraSettingsTaskFuture.get();
            } catch (ExecutionException | InterruptedException e){
                CamLog.e("Failed to load camera settings.", e);
            }
        }
    }

    /**
     * @return current capturing mode
     */
    @NonNull
    public CapturingMode getCurrentCapturingMode() {
        return getCurrentPrimaryKey().first;
    }

    /**
     * @return current camera id
     */
    @NonNull
    public CameraInfo.CameraId getCurrentCameraId() {
        return getCurrentPrimaryKey().second;
    }

    /**
     * Clean up the setting value temporary changed.
     * And Change cash camera setting and common setting.
     *
     * @param mode   CapturingMode you want to change
     * @param cameraId CameraId you want to change
     */
    public void changeCameraSetting(CapturingMode mode, CameraInfo.CameraId cameraId) {
        // The previous mode and camera are captured before the primary key is overwritten below,
        // because the resolver callbacks and the focus take-over need the pair being left.
        CapturingMode originMode = get(CommonSettings.CAPTURING_MODE);
        CameraInfo.CameraId originCameraId = getCurrentCameraId();
        Pair<CapturingMode, CameraInfo.CameraId> pk = new Pair<>(mode, cameraId);

        synchronized (mSettingsMapLock) {
            // The first switch to an unseen pair loads it synchronously on the caller thread,
            // inside the map lock.
            if (!mCameraSettingsMap.containsKey(pk)) {
                final CameraSettings settings = new CameraSettings(pk.first, pk.second);
                settings.loadAll();
                mCameraSettingsMap.put(pk, settings);
            }
            mCurrentCameraSettings = mCameraSettingsMap.get(pk);
            mCommonSettings.setPrimaryKey(pk);
            // Order matters when both camera and mode change. The memory-recall focus take-over
            // and onCameraChanged run first, then onModeChanged. Both callbacks see the new pair
            // as current, because the primary key and mCurrentCameraSettings were already
            // switched.
            if (originCameraId != cameraId) {
                if (originMode == CapturingMode.PHOTO_PRO_MR) {
                    // Leaving PHOTO_PRO_MR for another camera copies focus distance into the newly
                    // current settings, since mCurrentCameraSettings already points at the new
                    // pair.
                    takeOverKeysNotSavedInMR(originMode, originCameraId);
                }
                CameraProSettingResolver.onCameraChanged(this, originMode, originCameraId);
            }
            if (originMode != mode) {
                CameraProSettingResolver.onModeChanged(this, originMode, originCameraId);
            }
        }
    }

    /**
     * Clean up the setting value temporary changed.
     * And Change cash camera setting and common setting.
     *
     * @param data forced recalled MemoryRecallData
     */
    public void changeToMemoryRecallSetting(MemoryRecallData data) {
        // The recall data decides both the slot to restore and the camera to activate for that
        // slot.
        MrMode forcedMode = data.getMrMode();
        CameraInfo.CameraId newId = data.getCameraId(forcedMode);

        CapturingMode originMode = get(CommonSettings.CAPTURING_MODE);
        CameraInfo.CameraId originCameraId = getCurrentCameraId();
        Pair<CapturingMode, CameraInfo.CameraId> pk = new Pair<>(CapturingMode.PHOTO_PRO_MR, newId);

        synchronized (mSettingsMapLock) {
            // The primary key switches to (PHOTO_PRO_MR, slot camera) before any lookups. This
            // pair entry and the slot entry must already exist, from LoadCameraSettingsTask,
            // because neither is created here.
            mCommonSettings.setPrimaryKey(pk);
            CameraSettings mrOriginsetting = mMrOriginSettingMap.get(forcedMode);
            mCurrentCameraSettings = mCameraSettingsMap.get(pk);
            // The slot's stored preferences are loaded into the active pair's settings, then
            // setAll is called on it. setMrOriginSettings uses the same pair of calls.
            mCurrentCameraSettings.loadAll(mrOriginsetting.mPreferences);
            mCurrentCameraSettings.setAll();
            // The other supported memory-recall lenses receive the same slot values, so switching
            // lenses after a recall keeps the recalled settings. The active lens was handled above
            // and is skipped.
            for (CameraInfo.CameraId assignedCameraId : MEMORY_RECALL_ACTIVE_LENS) {
                if (!PlatformCapability.isCameraSupported(assignedCameraId)) {
                    continue;
                }

                if (assignedCameraId != newId) {
                    pk = new Pair<>(CapturingMode.PHOTO_PRO_MR, assignedCameraId);
                    CameraSettings tempSetting = mCameraSettingsMap.get(pk);
                    tempSetting.loadAll(mrOriginsetting.mPreferences);
                    tempSetting.setAll();
                    // After copying, every key is checked against that lens's own options.
                    // UserSettingValue is unwrapped to its current value first. For example, a
                    // slot value v with lens options [a, b] is replaced by that lens's default. A
                    // null options array means the key is left as copied.
                    for (SettingKey.Key key : CameraSettings.getAllKeySet()) {
                        Object[] options = tempSetting.getOptions(key);
                        Object value = tempSetting.get(key);
                        if (value instanceof UserSettingValue) {
                            value = ((UserSettingValue) value).getCurrent();
                        }
                        if (options != null && !Arrays.asList(options).contains(value)) {
                            tempSetting.set(key, tempSetting.getDefaultValue(key));
                        }
                    }
                }
            }

            // Resolver and focus take-over run on every recall, even when mode and camera did not
            // change. Both run while the map lock is held.
            CameraProSettingResolver.onModeChanged(this, originMode, originCameraId);
            takeOverKeysNotSavedInMR(originMode, originCameraId);
        }
    }

    /**
     * Focus distance is copied into the current settings from the origin pair. When the resolver
     * asks for a reset, the PHOTO_PRO_MR default distance is used instead. The origin read goes
     * through get, which takes the instance monitor while the map lock may already be held by the
     * caller.
     */
    private void takeOverKeysNotSavedInMR(CapturingMode originMode, CameraInfo.CameraId originCameraId){
        Float af = CameraProSettingResolver.isResetFocusDistance(this, originMode, originCameraId) ? Float.valueOf(FocusDistance.getDefaultDistance(CapturingMode.PHOTO_PRO_MR)) : get(originMode, originCameraId, CameraSettings.FOCUS_DISTANCE);
        mCurrentCameraSettings.set(CameraSettings.FOCUS_DISTANCE, af);
    }

    /**
     * Reset setting values
     */
    public void resetCameraSetting() {
        // Resets common settings, every loaded pair and every memory-recall slot with
        // setDefault(true). Pairs that were never loaded are not touched.
        synchronized (mSettingsMapLock) {
            mCommonSettings.setDefault(true);
            for (Map.Entry<Pair<CapturingMode, CameraInfo.CameraId>, CameraSettings> entry : mCameraSettingsMap.entrySet()) {
                entry.getValue().setDefault(true);
            }
            for (Map.Entry<MrMode, CameraSettings> entry : mMrOriginSettingMap.entrySet()) {
                entry.getValue().setDefault(true);
            }
        }
    }

    /**
     * Get Available CapturingMode and CameraId list.
     *
     * @return available CapturingMode and CameraId list
     */
    @NonNull
    public ArrayList<Pair<CapturingMode, CameraInfo.CameraId>> getAvailablePrimaryKeys() {
        // Returns a copy, so callers can modify the list without affecting the static key set used
        // by loading and take-over.
        ArrayList<Pair<CapturingMode, CameraInfo.CameraId>> list = new ArrayList<>();
        list.addAll(AVAILABLE_PRIMARY_KEYS);
        return list;
    }

    /**
     * Like changeCameraSetting but without origin tracking or resolver callbacks. It only loads
     * the pair if needed, makes it current and records it as the primary key. The primary key is
     * written after the map lock is released.
     */
    public CameraSettingsHolder prepareCameraSetting(@NonNull Pair<CapturingMode, CameraInfo.CameraId> pk) {
        synchronized (mSettingsMapLock) {
            if (!mCameraSettingsMap.containsKey(pk)) {
                final CameraSettings settings = new CameraSettings(pk.first, pk.second);
                settings.loadAll();
                mCameraSettingsMap.put(pk, settings);
            }
            mCurrentCameraSettings = mCameraSettingsMap.get(pk);
        }
        mCommonSettings.setPrimaryKey(pk);
        return createCameraSettingsHolder();
    }

    /**
     * True once any prepare or change call has set the current pair.
     */
    public boolean isPrepared() {
        return mCurrentCameraSettings != null;
    }

    /**
     * Set initial value
     *
     * @param mrModeKey   save slot MemoryRecall key
     * @param originMode   CapturingMode use setting from
     * @param originCameraId CameraId use setting from
     */
    public void setMrOriginSettings(@NonNull MrMode mrModeKey, CapturingMode originMode, CameraInfo.CameraId originCameraId) {
        // Copies the origin pair's stored preferences into the slot. Both the origin pair and the
        // slot must already be loaded, since neither lookup creates an entry.
        synchronized (mSettingsMapLock) {
            Pair<CapturingMode, CameraInfo.CameraId> pk = new Pair<>(originMode, originCameraId);
            CameraSettings originSettings = mCameraSettingsMap.get(pk);
            CameraSettings mrModeSettings = mMrOriginSettingMap.get(mrModeKey);
            mrModeSettings.loadAll(originSettings.mPreferences);
            // A RAW-format slot gets its color tone profile reset to the default before setAll, so
            // that value is not kept from the origin pair.
            if (mrModeSettings.get(CameraSettings.PHOTO_FORMAT) == PhotoFormat.RAW) {
                mrModeSettings.set(CameraSettings.COLOR_TONE_PROFILE, ColorToneProfile.getDefaultValue());
            }
            mrModeSettings.setAll();
        }
    }

    /**
     * Get key value of indicated CapturingMode and CameraId.
     * Returns null when no settings are loaded for the primary key pair.
     *
     * @param mode   CapturingMode you want to get
     * @param cameraId CameraId you want to get
     * @param key    key you want to get
     * @param <T>    Type of key you want to get
     * @return        saved key value for primary key pair
     */
    public <T> T get(CapturingMode mode, CameraInfo.CameraId cameraId, SettingKey.Key<T> key) {
        // The current pair is served from mCurrentCameraSettings without touching the map. Any
        // other pair is looked up under the map lock. A pair that was never loaded yields null
        // rather than default values.
        synchronized (this) {
            Pair<CapturingMode, CameraInfo.CameraId> pk = new Pair<>(mode, cameraId);
            if (!mCurrentCameraSettings.isSameKey(mode, cameraId)) {
                synchronized (mSettingsMapLock) {
                    CameraSettings settings = mCameraSettingsMap.get(pk);
                    return settings == null ? null : settings.get(key);
                }
            } else {
                return mCurrentCameraSettings.get(key);
            }
        }
    }

    /**
     * Get key value for current active CapturingMode and CameraId.
     *
     * @param key    key you want to get
     * @param <T>    Type of key you want to get
     * @return       saved key value for current primary key pair
     */
    public synchronized <T> T get(final SettingKey.Key<T> key) {
        // Common keys ignore the current mode and camera entirely.
        if (key instanceof CommonSettings.Key) {
            return mCommonSettings.get(key);
        }
        // Non-common keys resolve against the stored capturing mode plus getCurrentCameraId. In
        // memory-recall mode that camera comes from CAMERA_ID_ON_MR.
        return get(mCommonSettings.getCapturingMode(), getCurrentCameraId(), key);
    }

    /**
     * Get key value of indicated MrMode
     *
     * @param key    key you want to get
     * @param <T>    Type of key you want to get
     * @return       saved key value for primary key pair
     */
    public <T> T get(MrMode mode, SettingKey.Key<T> key) {
        // Returns null for a slot not yet created by LoadCameraSettingsTask.
        synchronized (this) {
            synchronized (mSettingsMapLock) {
                CameraSettings settings = mMrOriginSettingMap.get(mode);
                return settings != null ? settings.get(key) : null;
            }
        }
    }

    /**
     * Set key value of indicated CapturingMode and CameraId.
     * Temporarily apply changed value to Camera Parameter.
     *
     * @param mode   CapturingMode you want to set value
     * @param cameraId CameraId you wnat to set value
     * @param key    key you want to set
     * @param value  temporally apply value to Camera Parameter
     * @param <T>    Type of key
     */
    public synchronized <T> void set(CapturingMode mode, CameraInfo.CameraId cameraId, SettingKey.Key<T> key, T value) {
        set(mode, cameraId, key, value, true);
    }

    /**
     * Set key value of indicated CapturingMode and CameraId.
     * if you set non-ui value, you can control apply camera param or not.
     *
     * @param mode        CapturingMode you want to set value
     * @param cameraId      CameraId you wnat to set value
     * @param key       key you want to set
     * @param value     temporally apply value to Camera Parameter
     * @param isApplyParam apply camera parameter true
     * @param <T>       Type of key
     */
    public synchronized <T> void set(CapturingMode mode, CameraInfo.CameraId cameraId, SettingKey.Key<T> key, T value, boolean isApplyParam) {
        // The value is written to the current pair or to the mapped pair; an unloaded pair gets no
        // local write. Listeners receive the change only when isApplyParam is true. With false,
        // null is passed in place of the listener map.
        if (CamLog.DEBUG) {
            CamLog.d("key : " + key.getName() + " , value : " + value);
        }
        if (mCurrentCameraSettings.isSameKey(mode, cameraId)) {
            if (isApplyParam) {
                mCurrentCameraSettings.set(key, value, mListenersMap);
            } else {
                mCurrentCameraSettings.set(key, value, null);
            }
        } else {
            Pair<CapturingMode, CameraInfo.CameraId> pk = new Pair<>(mode, cameraId);
            synchronized (mSettingsMapLock) {
                CameraSettings settings = mCameraSettingsMap.get(pk);
                if (settings != null) {
                    if (isApplyParam) {
                        settings.set(key, value, mListenersMap);
                    } else {
                        settings.set(key, value, null);
                    }
                }
            }
        }
        // Take-over is queued even when no local entry existed. The task then copies the value to
        // every loaded pair that shouldTakeOver accepts, asynchronously and after this method
        // returns.
        mTakeOverService.submit(new TakeOverSettingsTask<>(mode, cameraId, key, value));
    }

    /**
     * Set value of indicated key for current active CapturingMode and CameraId.
     * Except CameraParameter related key, it would be consider different primary key settings,
     * set value to there also.
     *
     * @param <T>    Type of key
     * @param key    key you want to set
     * @param value  temporally apply value to Camera Parameter
     *
     */
    public synchronized <T> void set(final SettingKey.Key<T> key, T value) {
        set(key, value, true);
    }

    /**
     * Set value of indicated key for current active CapturingMode and CameraId.
     * Except CameraParameter related key, it would be consider different primary key settings,
     * set value to there also.
     * if you set non-ui value, you can control apply camera param or not.
     *
     * @param <T>       Type of key
     * @param key       key you want to set
     * @param value     temporally apply value to Camera Parameter
     * @param isApplyParam apply camera parameter true
     *
     */
    public synchronized <T> void set(final SettingKey.Key<T> key, T value, boolean isApplyParam) {
        // Common keys are stored once for all modes, so they skip pair lookup and never queue a
        // take-over task.
        if (key instanceof CommonSettings.Key) {
            if (CamLog.DEBUG) {
                CamLog.d("key : " + key.getName() + " , value : " + value);
            }
            if (isApplyParam) {
                mCommonSettings.set(key, value, mListenersMap);
            } else {
                mCommonSettings.set(key, value, null);
            }
        } else {
            set(mCommonSettings.getCapturingMode(), getCurrentCameraId(), key, value, isApplyParam);
        }
    }

    /**
     * apply value to all changed settings to Parameter,
     * save value for changed settings to preference also.
     */
    public synchronized void apply() {
        // Applies common settings first, then every loaded pair, under the map lock. Memory-recall
        // slots in mMrOriginSettingMap are not part of this loop.
        mCommonSettings.apply();
        synchronized (mSettingsMapLock) {
            for (CameraSettings settings : mCameraSettingsMap.values()) {
                settings.apply();
            }
        }
    }

    /**
     * Get the options for each setting item.
     *
     * @param <T>    Type of key
     * @param key    setting key
     * @return the options for setting item
     */
    @NonNull
    public <T> T[] getOptions(CapturingMode mode, CameraInfo.CameraId cameraId, SettingKey.Key<T> key) {
        // The current pair is answered directly. Any other loaded pair is looked up under the map
        // lock. An unloaded pair returns an empty array instead of null, matching the @NonNull
        // contract.
        if (mCurrentCameraSettings.isSameKey(mode, cameraId)) {
            return mCurrentCameraSettings.getOptions(key);
        } else {
            Pair<CapturingMode, CameraInfo.CameraId> pk = new Pair<>(mode, cameraId);
            synchronized (mSettingsMapLock) {
                CameraSettings settings = mCameraSettingsMap.get(pk);
                if (settings != null) {
                    return settings.getOptions(key);
                }
            }
            return (T[]) new Object[0];
        }
    }

    /**
     * Get the options for each setting item.
     *
     * @param <T>    Type of key
     * @param key    setting key
     * @return the options for setting item
     */
    @NonNull
    public <T> T[] getOptions(final SettingKey.Key<T> key) {
        // Common keys come from common settings; all others come from the current pair, which must
        // be prepared.
        if (key instanceof CommonSettings.Key) {
            return mCommonSettings.getOptions(key);
        }
        return mCurrentCameraSettings.getOptions(key);
    }

    /**
     * Get default value of key indicated.
     *
     * @param <T>    Type of key will return
     * @param key    key you want get default value
     * @return       default value of key
     */
    public <T> T getDefaultValue(final SettingKey.Key<T> key) {
        // Same split as getOptions: common keys use common defaults, and other keys use the
        // current pair's defaults.
        if (key instanceof CommonSettings.Key) {
            return mCommonSettings.getDefaultValue(key);
        }
        return mCurrentCameraSettings.getDefaultValue(key);
    }

    /**
     * Return key value changed temporary or not.
     *
     * <p>
     * Check current active primary key corrected key value.
     *
     * @param key    key you want to get
     * @param <T>    Type of key
     * @return       changed temporary return true
     */
    public synchronized <T> boolean isTempChanged(final SettingKey.Key<T> key) {
        // Delegates with the current mode and camera, so in memory-recall mode the CAMERA_ID_ON_MR
        // camera is checked.
        return isTempChanged(mCommonSettings.getCapturingMode(), getCurrentCameraId(), key);
    }

    /**
     * Return key value changed temporary or not.
     *
     * @param mode   CapturingMode you want to check changed
     * @param cameraId CameraId you want to check changed
     * @param key    key you want to check changed
     * @param <T>    Type of key
     * @return       changed temporary return true
     */
    public <T> boolean isTempChanged(CapturingMode mode, CameraInfo.CameraId cameraId, final SettingKey.Key<T> key){
        // Common keys are answered by common settings regardless of the pair passed. An unloaded
        // pair counts as unchanged and returns false.
        synchronized (this) {
            if (key instanceof CommonSettings.Key) {
                return mCommonSettings.isTempChanged(key);
            } else if (mCurrentCameraSettings.isSameKey(mode, cameraId)) {
                return mCurrentCameraSettings.isTempChanged(key);
            } else {
                Pair<CapturingMode, CameraInfo.CameraId> pk = new Pair<>(mode, cameraId);
                synchronized (mSettingsMapLock) {
                    CameraSettings settings = mCameraSettingsMap.get(pk);
                    return settings != null && settings.isTempChanged(key);
                }
            }
        }
    }

    /**
     * Holder built without arguments; prepareCameraSetting returns one of these after switching
     * the current pair.
     */
    public CameraSettingsHolder createCameraSettingsHolder() {
        return new CameraSettingsHolder();
    }

    public CameraSettingsHolder createCameraSettingsHolder(CapturingMode mode, CameraInfo.CameraId cameraId) {
        return new CameraSettingsHolder(mode, cameraId);
    }

    public CameraSettingsHolder createCameraSettingsHolder(List<Pair> pkList) {
        return new CameraSettingsHolder(pkList);
    }

    public CameraSettingsHolder createCameraSettingsHolder(MrMode mrModeKey) {
        return new CameraSettingsHolder(mrModeKey);
    }

    /**
     * Register CameraProSettingChangedListener for change event.
     *
     * @param listener Listener for key setting changed event
     * @param handler  Handler for callback
     */
    public void registerSettingChangedListener(@NonNull CameraProSettingChangedListener listener,
            @Nullable Handler handler) {
        // Registration has no lock; the listener map is read by set calls running on other
        // threads.
        mListenersMap.put(listener, handler);
    }

    /**
     * Unregister CameraProSettingChangedListener.
     *
     * @param listener Listener for key setting changed event
     */
    public void unregisterSettingChangedListener(@NonNull CameraProSettingChangedListener listener) {
        mListenersMap.remove(listener);
    }

    public void updateSettingsTo4kVideo() {
        // Acts only in VIDEO_BASIC with a prepared pair. Video size is written only when it
        // differs, while HDR is always written. Both writes go through set, so each also queues a
        // take-over task.
        if (mCurrentCameraSettings != null && mCommonSettings.getCapturingMode() == CapturingMode.VIDEO_BASIC) {
            if (get(CameraSettings.VIDEO_SIZE) != VideoSize.FOUR_K_UHD) {
                set(CameraSettings.VIDEO_SIZE, VideoSize.FOUR_K_UHD);
            }
            set(CameraSettings.VIDEO_HDR, VideoHdr.HDR_ON);
        }
    }

    public void updateVideoSizeByConfiguration(@NonNull IntentReader.VideoQualityConfigurations configurations, Storage storage, Storage.StorageType storageType){
        // Updates the current mode's entry for every supported camera id, not only the active
        // camera. Ids with no loaded entry for that mode are skipped.
        for (CameraInfo.CameraId cameraId : CameraInfo.CameraId.values()) {
            if (!PlatformCapability.isCameraSupported(cameraId)) {
                continue;
            }
            synchronized (mSettingsMapLock) {
                CameraSettings settings = mCameraSettingsMap.get(new Pair<>(getCurrentCapturingMode(), cameraId));
                if (settings != null) {
                    settings.updateVideoSizeByConfiguration(configurations, storage, storageType);
                }
            }
        }
    }

    @NonNull
    public Configurations getConfiguration() {
        // Reads the current pair without a null check, so it requires a prepared pair.
        return mCurrentCameraSettings.geConfigurations();
    }

    /**
     * @return true when the current camera settings limit the recording size or duration.
     */
    public boolean isLimitForSizeOrDuration() {
        // Reads the field once, so a concurrent switch cannot make the null check and the call see
        // different objects.
        CameraSettings currentCameraSettings = mCurrentCameraSettings;
        return currentCameraSettings != null && currentCameraSettings.isLimitForSizeOrDuration();
    }

    /**
     * clear finger print related value in preference
     */
    public void removeFingerPrint(){
        // Clears the common fingerprint, then the fingerprint of each supported pair that is not
        // loaded yet, using a throwaway CameraSettings. Pairs already in the map are skipped.
        mCommonSettings.removeFingerPrint();
        synchronized (mSettingsMapLock) {
            for (Pair<CapturingMode, CameraInfo.CameraId> pk : AVAILABLE_PRIMARY_KEYS) {
                if (!PlatformCapability.isCameraSupported(pk.second)) {
                    continue;
                }
                if (mCameraSettingsMap.containsKey(pk)) {
                    continue;
                }
                final CameraSettings settings = new CameraSettings(pk.first, pk.second);
                settings.removeFingerPrint();
            }
        }
    }

    /**
     * migration for TELE camera
     * @param baseId CameraId copy data from
     */
    private void migrateCameraSettingsForTele(@NonNull CameraInfo.CameraId baseId) {
        // For each TELE pair, copies from (same mode, baseId) every key that shouldTakeOver
        // accepts, with the same mode passed as source and target. For example, (PHOTO_PRO_P,
        // TELE) receives PHOTO_PRO_P keys from (PHOTO_PRO_P, WIDE). Both entries must be loaded,
        // and baseId must be non-null.
        for (Pair<CapturingMode, CameraInfo.CameraId> basePair : AVAILABLE_PRIMARY_KEYS) {
            if (basePair.second != CameraInfo.CameraId.TELE) {
                continue;
            }
            synchronized (mSettingsMapLock) {
                Pair<CapturingMode, CameraInfo.CameraId> otherPair = new Pair<>(basePair.first, baseId);
                CameraSettings settings = mCameraSettingsMap.get(basePair);
                for (SettingKey.Key key : CameraSettings.getAllKeySet()) {
                    if (shouldTakeOver(basePair.first,
                            basePair.first, baseId, basePair.second, key)) {
                        settings.set(key, mCameraSettingsMap.get(otherPair).get(key));
                    }
                }
                // Puts the same, already modified object back under its key; the writes above went
                // through settings.set without listeners.
                mCameraSettingsMap.replace(basePair, settings);
            }
        }
    }

    /**
     * migration for BACK camera
     * @param baseId CameraId copy data from
     */
    private void migrateCameraSettingsForBack(@NonNull CameraInfo.CameraId baseId) {
        // Only the BACK pairs of PHOTO_BASIC and PHOTO_ONE_SHOT are migrated. Other BACK modes
        // keep their loaded values.
        for (Pair<CapturingMode, CameraInfo.CameraId> basePair : AVAILABLE_PRIMARY_KEYS) {
            if (!basePair.second.equals(CameraInfo.CameraId.BACK)) {
                continue;
            }
            if (basePair.first != CapturingMode.PHOTO_BASIC && basePair.first != CapturingMode.PHOTO_ONE_SHOT) {
                continue;
            }
            synchronized (mSettingsMapLock) {
                Pair<CapturingMode, CameraInfo.CameraId> otherPair = new Pair<>(basePair.first, baseId);
                CameraSettings settings = mCameraSettingsMap.get(basePair);
                for (SettingKey.Key key : CameraSettings.getAllKeySet()) {
                    if (shouldTakeOver(basePair.first, basePair.first, baseId, basePair.second, key)) {
                        settings.set(key, mCameraSettingsMap.get(otherPair).get(key));
                    }
                }
                mCameraSettingsMap.replace(basePair, settings);
            }
        }
    }

    /**
     * migration for SlowMotion camera
     * @param baseId CameraId copy data from
     */
    private void migrateCameraSettingsForSlowMotion(@NonNull CameraInfo.CameraId baseId) {
        // Copies only the MIC value from (slow-motion mode, baseId) into each supported
        // physical-camera pair whose mode reports slow motion. For example, (VIDEO_SLOW_MOTION,
        // WIDE_PHYSICAL) receives MIC from (VIDEO_SLOW_MOTION, SLOW_MOTION).
        for (Pair<CapturingMode, CameraInfo.CameraId> basePair : AVAILABLE_PRIMARY_KEYS) {
            if (basePair.first.isSlowMotion() && basePair.second.isPhysicalCameraId()
                    && PlatformCapability.isCameraSupported(basePair.second)) {
                synchronized (mSettingsMapLock) {
                    Pair<CapturingMode, CameraInfo.CameraId> otherPair = new Pair<>(basePair.first, baseId);
                    CameraSettings settings = mCameraSettingsMap.get(basePair);
                    settings.set(CameraSettings.MIC, mCameraSettingsMap.get(otherPair).get(CameraSettings.MIC));
                    mCameraSettingsMap.replace(basePair, settings);
                }
            }
        }
    }

    /**
     * Consider take over confition by key options,
     * setting key take over confirmation
     *
     * @param mode0 origin base capturing mode
     * @param mode1 capturing mode check for take over
     * @param id0 origin base capturing camera id
     * @param id1 capturing camera id check for take over
     * @param key key for check
     * @return return true when take over setting value
     */
    public static boolean shouldTakeOver(CapturingMode mode0, CapturingMode mode1, CameraInfo.CameraId id0, CameraInfo.CameraId id1, SettingKey.Key key) {
        // Rules are checked in a fixed order, and early exits win. A one-shot mismatch always
        // refuses. A quick-record mismatch refuses every key except object tracking, macro mode
        // and fallback mode. After that come the facing checks, the memory-recall direction and
        // the flag checks.
        if (mode0.isOneShot() != mode1.isOneShot()) {
            return false;
        }
        if ((mode0.isQuickRecord() != mode1.isQuickRecord())
                && (key != CameraSettings.OBJECT_TRACKING && key != CameraSettings.MACRO_MODE && key != CameraSettings.FALLBACK_MODE)) {
            return false;
        }

        // Across front and rear cameras, only the two rear-front flags can allow take-over; every
        // other flag is ignored. For example, a key with FLAG_TAKE_OVER_ALL_MODE still returns
        // false from BACK to FRONT.
        if (id0.getFacingId() != id1.getFacingId()) {
            if(key.hasTakeOverFlag(CameraSettings.FLAG_TAKE_OVER_STREAMING_MODE_REAR_FRONT) && mode0.isStreaming() && mode1.isStreaming()) {
                return true;
            }
            if (key.hasTakeOverFlag(CameraSettings.FLAG_TAKE_OVER_VIDEO_MODE_REAR_FRONT) && mode0.isVideo() && mode1.isVideo()) {
                // If a cross-facing video key also carries the same-mode flag, both modes must be
                // equal.
                return !key.hasTakeOverFlag(CameraSettings.FLAG_TAKE_OVER_SAME_MODE) || mode0 == mode1;
            }
            return false;
        }

        // Values may flow from a memory-recall mode to a normal one, but never from a normal mode
        // into a memory-recall target.
        if (!mode0.isMemoryRecall() && mode1.isMemoryRecall()) {
            return false;
        }

        // Each flag adds one way to succeed, and any single match is enough. For example, a key
        // with only the video flag copies from VIDEO_BASIC to VIDEO_BOKEH, but not to PHOTO_BASIC.
        boolean takeOver = key.hasTakeOverFlag(CameraSettings.FLAG_TAKE_OVER_ALL_MODE);
        takeOver = takeOver || key.hasTakeOverFlag(CameraSettings.FLAG_TAKE_OVER_SAME_MODE) && mode0 == mode1;
        takeOver = takeOver || key.hasTakeOverFlag(CameraSettings.FLAG_TAKE_OVER_VIDEO_MODE) && mode0.isVideo() && mode1.isVideo();
        takeOver = takeOver || key.hasTakeOverFlag(CameraSettings.FLAG_TAKE_OVER_PHOTO_MODE) && !mode0.isVideo() && !mode1.isVideo();
        takeOver = takeOver || key.hasTakeOverFlag(CameraSettings.FLAG_TAKE_OVER_EXCLUDE_PSM_MODE) && !mode0.isPro() && !mode1.isPro();
        takeOver = takeOver || key.hasTakeOverFlag(CameraSettings.FLAG_TAKE_OVER_MACRO_MODE) && mode0.isFallbackModeSupported() && mode1.isFallbackModeSupported()
                && PlatformCapability.isFallbackModeSupported(id0) && PlatformCapability.isFallbackModeSupported(id1);

        // Pro-photo refinements apply only when the general flags all failed. The same-lens flag
        // replaces the plain PSM result. For example, with both flags set, PHOTO_PRO_P on WIDE to
        // PHOTO_PRO_S on TELE gives false.
        if (!takeOver && mode0.isProPhoto() && mode1.isProPhoto()) {
            takeOver = key.hasTakeOverFlag(CameraSettings.FLAG_TAKE_OVER_PHOTO_PSM_MODE);
            // A per-camera flag overrides the plain flag: only the same camera takes over.
            if (key.hasTakeOverFlag(CameraSettings.FLAG_TAKE_OVER_PHOTO_PSM_MODE_SAME_LENS)) {
                takeOver = id1 == id0;
            }
            // With the PM flag, a source and target that each satisfy isProP or isProM take over.
            // A target satisfying only isProS does not.
            takeOver = takeOver || key.hasTakeOverFlag(CameraSettings.FLAG_TAKE_OVER_PHOTO_PM_MODE) && (mode0.isProP() || mode0.isProM()) && (mode1.isProP() || mode1.isProM());
            takeOver = takeOver || key.hasTakeOverFlag(CameraSettings.FLAG_TAKE_OVER_PHOTO_SM_MODE) && (mode0.isProS() || mode0.isProM()) && (mode1.isProS() || mode1.isProM());
        }

        // Same structure as the pro-photo block, using the video flag set, and also evaluated only
        // if nothing earlier matched.
        if (!takeOver && mode0.isProVideo() && mode1.isProVideo()) {
            takeOver = key.hasTakeOverFlag(CameraSettings.FLAG_TAKE_OVER_VIDEO_PSM_MODE);
            // A per-camera flag overrides the plain flag: only the same camera takes over.
            if (key.hasTakeOverFlag(CameraSettings.FLAG_TAKE_OVER_VIDEO_PSM_MODE_SAME_LENS)) {
                takeOver = id1 == id0;
            }
            takeOver = takeOver || key.hasTakeOverFlag(CameraSettings.FLAG_TAKE_OVER_VIDEO_PM_MODE) && (mode0.isProP() || mode0.isProM()) && (mode1.isProP() || mode1.isProM());
            takeOver = takeOver || key.hasTakeOverFlag(CameraSettings.FLAG_TAKE_OVER_VIDEO_SM_MODE) && (mode0.isProS() || mode0.isProM()) && (mode1.isProS() || mode1.isProM());
        }

        return takeOver;
    }

    /**
     * Exposes the map monitor so collaborators can hold it around multi-step work on these
     * settings.
     */
    public Object getSettingsMapLock(){
        return mSettingsMapLock;
    }

    /**
     * Consider value take over for different camera ID and capturing mode and change other camera ID and capturing mode value.
     *
     * @param <T> Type of key depends on
     */
    private class TakeOverSettingsTask<T> implements Runnable {
        /**
         * The source pair, key and value are captured when set runs, so later sets do not change
         * what this task copies.
         */
        private final Pair<CapturingMode, CameraInfo.CameraId> mCurrentPk;
        private final T mTargetValue;
        private final SettingKey.Key<T> mTargetKey;

        TakeOverSettingsTask(CapturingMode mode, CameraInfo.CameraId cameraId, SettingKey.Key<T> key, T value) {
            mCurrentPk = new Pair<>(mode, cameraId);
            mTargetKey = key;
            mTargetValue = value;
        }

        @Override
        public void run() {
            // Targets are chosen without the lock; each write is made under it. Each target is
            // checked again inside the lock because loading may still be adding entries.
            List<Pair<CapturingMode, CameraInfo.CameraId>> applyTargetPkList = getApplyTargetPk();
            for (Pair<CapturingMode, CameraInfo.CameraId> applyTargetPk : applyTargetPkList) {
                synchronized (mSettingsMapLock) {
                    if (!mCameraSettingsMap.containsKey(applyTargetPk)) {
                        continue;
                    }
                    CameraSettings settings = mCameraSettingsMap.get(applyTargetPk);
                    if (settings != null) {
                        if (CamLog.DEBUG) {
                            CamLog.d("Taking over " + mTargetKey.getName() + ":" + mTargetValue + " to " + applyTargetPk);
                        }
                        // Null listeners, so taken-over values reach other pairs silently, without
                        // callbacks.
                        settings.set(mTargetKey, mTargetValue, null);
                    }
                }
            }
        }

        @NonNull
        private List<Pair<CapturingMode, CameraInfo.CameraId>> getApplyTargetPk() {
            List<Pair<CapturingMode, CameraInfo.CameraId>> applyTargetPkList = new ArrayList<>();
            // Keys with no take-over flags never propagate, so shouldTakeOver is never consulted
            // for them.
            if (mTargetKey.getTakeOverFlag() == 0) {
                return applyTargetPkList;
            }

            // Candidates are every supported pair in the static list except the source pair
            // itself, each filtered through shouldTakeOver with this task's pair as the source.
            for (Pair<CapturingMode, CameraInfo.CameraId> targetPk : AVAILABLE_PRIMARY_KEYS) {
                if (!PlatformCapability.isCameraSupported(targetPk.second)) {
                    continue;
                }
                if (mCurrentPk.equals(targetPk)) {
                    continue;
                }

                if (shouldTakeOver(mCurrentPk.first, targetPk.first, mCurrentPk.second, targetPk.second, mTargetKey)) {
                    applyTargetPkList.add(targetPk);
                }
            }
            return applyTargetPkList;
        }
    }

    private class LoadCameraSettingsTask implements Callable {
        private ExecutorService mService;

        LoadCameraSettingsTask(ExecutorService service) {
            mService = service;
        }

        @Override
        public String call() {
            // Base camera for the TELE and BACK migrations: WIDE if supported, else ULTRA_WIDE,
            // else null.
            CameraInfo.CameraId widePrimaryId = null;
            if (PlatformCapability.isCameraSupported(CameraInfo.CameraId.WIDE)) {
                widePrimaryId = CameraInfo.CameraId.WIDE;
            } else if (PlatformCapability.isCameraSupported(CameraInfo.CameraId.ULTRA_WIDE)) {
                widePrimaryId = CameraInfo.CameraId.ULTRA_WIDE;
            }
            boolean fingerPrintChanged = false;
            boolean needFingerPrintMigrationTele = false;
            boolean needFingerPrintMigrationBack = false;
            boolean needFingerPrintMigrationSlowMotion = false;
            // Loads every supported pair not yet in the map. The fingerprint checks read each new
            // entry before loadAll, and each flag stays true once set.
            for (Pair<CapturingMode, CameraInfo.CameraId> pk : AVAILABLE_PRIMARY_KEYS) {
                if (!PlatformCapability.isCameraSupported(pk.second)) {
                    continue;
                }
                synchronized (mSettingsMapLock) {
                    if (!mCameraSettingsMap.containsKey(pk)) {
                        final CameraSettings settings = new CameraSettings(pk.first, pk.second);
                        if (!fingerPrintChanged && settings.getFingerPrint() != ""
                                && !settings.getFingerPrint().equals(Build.FINGERPRINT)) {
                            fingerPrintChanged = true;
                        }
                        if (!needFingerPrintMigrationTele && pk.second == CameraInfo.CameraId.TELE && settings.getFingerPrint() == "") {
                            needFingerPrintMigrationTele = true;
                        }
                        if (!needFingerPrintMigrationBack && pk.second == CameraInfo.CameraId.BACK && settings.getFingerPrint() == "") {
                            needFingerPrintMigrationBack = true;
                        }
                        if (!needFingerPrintMigrationSlowMotion && pk.first.isSlowMotion() && pk.second.isPhysicalCameraId() && settings.getFingerPrint() == "") {
                            needFingerPrintMigrationSlowMotion = true;
                        }
                        settings.loadAll();
                        mCameraSettingsMap.put(pk, settings);
                    }
                }
            }

            // Migrations run only when some stored fingerprint differed from this build and the
            // matching group of pairs was flagged. They run after every pair is loaded, because
            // they read the base pairs.
            if (fingerPrintChanged && needFingerPrintMigrationTele) {
                migrateCameraSettingsForTele(widePrimaryId);
            }
            if (fingerPrintChanged && needFingerPrintMigrationBack) {
                migrateCameraSettingsForBack(widePrimaryId);
            }
            if (fingerPrintChanged && needFingerPrintMigrationSlowMotion) {
                migrateCameraSettingsForSlowMotion(CameraInfo.CameraId.SLOW_MOTION);
            }

            // Each slot's camera comes from the MEMORY_RECALL_DATA common setting. This read takes
            // the instance monitor before the map lock is acquired. Existing slots are kept as
            // they are.
            for (MrMode mrModeKey : AVAILABLE_MEMORYRECALL_ORIGIN_KEYS) {
                CameraInfo.CameraId mrCameraId = get(CommonSettings.MEMORY_RECALL_DATA).getCameraId(mrModeKey);
                synchronized (mSettingsMapLock) {
                    if (!mMrOriginSettingMap.containsKey(mrModeKey)) {
                        CameraSettings settings = new CameraSettings(CapturingMode.PHOTO_PRO_MR, mrCameraId, mrModeKey);
                        settings.loadAll();
                        settings.setAll();
                        mMrOriginSettingMap.put(mrModeKey, settings);
                    }
                }
            }
            // Shutdown lets the running task finish, then stops the executor's thread, so each
            // load executor ends after its single task.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mService.shutdown();
                }
            }).start();
            return null;
        }
    }

    /**
     * The task submitted by the constructor. Its future is what getCurrentPrimaryKey blocks on.
     */
    private class LoadCommonSettingsTask implements Callable {
        private ExecutorService mService;

        LoadCommonSettingsTask(ExecutorService service) {
            mService = service;
        }

        @Override
        public String call() {
            // Once this returns, the primary key, capturing mode and memory-recall data can be
            // read from common settings.
            mCommonSettings.loadAll();
            new Thread(new Runnable() {
                @Override
                public void run() {
                    mService.shutdown();
                }
            }).start();
            return null;
        }
    }
}
