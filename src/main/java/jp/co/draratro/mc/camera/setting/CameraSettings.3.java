package jp.co.draratro.mc.camera.setting;

import android.os.Handler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.MrMode;
import jp.co.draratro.mc.camera.device.CameraInfo;

/**
 * The command tables are static, so every instance shares the same key set and handlers.
 */
public class CameraSettings extends SettingsBase {
    private static final HashMap<SettingKey.Key, SettingsBase.GetCommand> sGetCommandMap = new HashMap<>();
    private static final HashMap<SettingKey.Key, SettingsBase.SetCommand> sSetCommandMap;
    private static final HashMap<SettingKey.Key, SettingsBase.GetOptionsCommand> sGetOptionsCommandMap;
    private static final HashMap<SettingKey.Key, SettingsBase.GetDefaultCommand> sGetDefaultCommandMap;
    private static final HashMap<SettingKey.Key, SettingsBase.IsTempChangedCommand> sIsTempChangedCommandMap;

    private final CapturingMode mCapturingMode;
    private final CameraInfo.CameraId mCameraId;

    CameraSettings(CapturingMode capturingMode, CameraInfo.CameraId cameraId) {
        mCapturingMode = capturingMode;
        mCameraId = cameraId;
        mPreferences = new CameraProPreferences(CameraApplication.getContext(), CameraProPreferences
                .getCameraSettingPreferencesName(capturingMode, cameraId), true);
    }

    /**
     * Values come from the MrMode preference file, but the capturing mode and camera id are still
     * kept for isSameKey.
     */
    CameraSettings(CapturingMode capturingMode, CameraInfo.CameraId cameraId, MrMode mode) {
        mCapturingMode = capturingMode;
        mCameraId = cameraId;
        mPreferences = new CameraProPreferences(CameraApplication.getContext(),
            CameraProPreferences.getMrOriginSettingPreferencesName(mode), true);
    }

    @Override
    <T> SettingsBase.GetCommand getGetCommand(SettingKey.Key<T> key) {
        return sGetCommandMap.get(key);
    }

    @Override
    <T> SettingsBase.SetCommand getSetCommand(SettingKey.Key<T> key) {
        return sSetCommandMap.get(key);
    }

    @Override
    <T> SettingsBase.GetOptionsCommand getGetOptionsCommand(SettingKey.Key<T> key) {
        return sGetOptionsCommandMap.get(key);
    }

    @Override
    <T> SettingsBase.IsTempChangedCommand getIsTempChangedCommand(SettingKey.Key<T> key) {
        return sIsTempChangedCommandMap.get(key);
    }

    @Override
    <T> SettingsBase.GetDefaultCommand getDefaultCommand(SettingKey.Key<T> key) {
        return sGetDefaultCommandMap.get(key);
    }

    @Override
    <T> boolean set(SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler>
            pendingMap) {
        // Snapshot every key before the write, because setting one key can change others as a side
        // effect, and those changes must be reported too.
        Map<SettingKey.Key, Object> preValues = createKeyValue();
        boolean setSuccess = super.set(key, value, pendingMap);
        if (setSuccess) {
            List<String> changedKeyNames = new ArrayList<>();
            changedKeyNames.add(key.getName());
            Set<SettingKey.Key> allKeySet = getAllKeySet();
            for (SettingKey.Key otherKeys : allKeySet) {
                // The key being set is already first in the list, so it is skipped here and
                // reported only once.
                if (otherKeys != key) {
                    final Object preValue = preValues.get(otherKeys);
                    final Object value1 = get(otherKeys);
                    if (!preValue.equals(value1)) {
                        changedKeyNames.add(otherKeys.getName());
                    }
                }
            }
            // Listeners are told only after a successful set, with one call naming every changed
            // key.
            onSettingChanged(changedKeyNames, pendingMap);
        }
        return setSuccess;
    }

    <T> boolean set(SettingKey.Key<T> key, T value) {
        // This overload passes no pending map and skips the change scan, so no change names are
        // reported.
        return super.set(key, value, null);
    }

    private Map<SettingKey.Key, Object> createKeyValue() {
        Map<SettingKey.Key, Object> preValues = new HashMap<>();
        final Set<SettingKey.Key> allKeySet = getAllKeySet();
        for (SettingKey.Key keys : allKeySet) {
            final Object value = get(keys);
            preValues.put(keys, value);
        }
        return preValues;
    }

    boolean isSameKey(final CapturingMode capturingMode, CameraInfo.CameraId
            cameraId) {
        // The MrMode given to the second constructor is not part of this match.
        return mCapturingMode == capturingMode && mCameraId == cameraId;
    }

    void apply() {
        mPreferences.apply();
    }

    /**
     * The keys of the get-command table define the full key set; a key without a get command is
     * never snapshotted or compared.
     */
    static Set<SettingKey.Key> getAllKeySet() {
        return sGetCommandMap.keySet();
    }

    List<String> getDifferentKeys(CameraSettings cameraSettings) {
        List<String> keys = new ArrayList<>();
        final Set<SettingKey.Key> allKeySet = getAllKeySet();
        for (SettingKey.Key key : allKeySet) {
            Object v1 = get(key);
            Object v2 = cameraSettings.get(key);
            if (v1 != v2) {
                keys.add(key.getName());
            }
        }
        return keys;
    }

    void loadAll() {
        loadAll(mPreferences);
    }

    public static final class Key<T> extends SettingKey.Key<T> {
        Key(String name, int maxOptions, Class<T> type) {
            super(name, maxOptions, type);
        }
    }

}
