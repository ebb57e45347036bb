/*
 * Keeps a device-error marker, a recovery flag and a set of camera ids in its own private
 * SharedPreferences file. It also manages backup copies of other preference files under a suffixed
 * name so they can be compared later. remainDeviceErrorDetection writes the marker and the id set
 * that hasDeviceError, getCameraIdStringMap and compareCameraIdMapToBackup read back.
 * clearDeviceError removes only those two keys, while clearValidationPreferences deletes the whole
 * file. createBackup has to run before comparePreferencesDataToBackup has anything to compare
 * against, and every write uses commit, so it is on disk when the call returns.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * This class validates devices for platform capability and camera id.
 * It sets preferences and error params when the one of multiple camera become invalid.
 * Reset these param and values after reconcile device with valid camera numbers.
 */
class PlatformCapabilityValidator {
    private static final String KEY_DEVICE_ERROR = "device_error";
    private static final String KEY_CAMERA_ID_SET = "camera_id_set";
    private static final String KEY_RECOVERY = "recovery";
    /**
     * getCameraIdStringMap splits on this, so an entry only parses back when neither the enum name
     * nor the lens id contains it.
     */
    private static final String SEPARATOR = ":";
    private static final String FILE_NAME = "jp.co.draratro.mc.camera.device_error_check";
    /**
     * For example, a file name "settings" is backed up as "settings_bak".
     */
    private static final String BACKUP_SUFFIX = "_bak";

    /**
     * Stores each key as "NAME:lensId" (BACK with lens id "0" becomes "BACK:0"), using the key's
     * own getCameraInfo() rather than the map value, and replaces any previously stored set.
     */
    static void remainDeviceErrorDetection(Map<CameraInfo.CameraId, CameraInfo> cameraInfoMap) {
        Set<String> cameraIdSet = new HashSet<>();
        for (CameraInfo.CameraId cameraId : cameraInfoMap.keySet()) {
            String cameraIdStoreFormat = cameraId.name() + SEPARATOR + cameraId.getCameraInfo().getLensCameraId();
            CamLog.d("Remain camera id: " + cameraIdStoreFormat);
            cameraIdSet.add(cameraIdStoreFormat);
        }
        CameraApplication.getContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_DEVICE_ERROR, true)
                .putStringSet(KEY_CAMERA_ID_SET, cameraIdSet)
                .commit();
    }

    /**
     * Leaves the recovery flag in place, unlike clearValidationPreferences.
     */
    static void clearDeviceError() {
        CameraApplication.getContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit()
                .remove(KEY_DEVICE_ERROR)
                .remove(KEY_CAMERA_ID_SET)
                .commit();
    }

    static void clearValidationPreferences() {
        CameraApplication.getContext().deleteSharedPreferences(FILE_NAME);
    }

    static boolean hasDeviceError() {
        return CameraApplication.getContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_DEVICE_ERROR, false);
    }

    static void setIsRecovery(boolean recovery) {
        CameraApplication.getContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .edit()
                .putBoolean(KEY_RECOVERY, recovery)
                .commit();
    }

    /**
     * False when the flag was never set or the file has been deleted.
     */
    static boolean isRecovery() {
        return CameraApplication.getContext()
                .getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_RECOVERY, false);
    }

    /**
     * Returns an empty map when no set is stored; entries that do not split into exactly two parts
     * are skipped, and a name that is not an enum constant makes valueOf throw
     * IllegalArgumentException.
     */
    static Map<CameraInfo.CameraId, String> getCameraIdStringMap() {
        Map<CameraInfo.CameraId, String> result = new HashMap<>();
        Set<String> stringSet = CameraApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE)
                .getStringSet(KEY_CAMERA_ID_SET, null);
        if (stringSet != null) {
            for (String s : stringSet) {
                String[] splitStrings = s.split(SEPARATOR);
                if (splitStrings.length == 2) {
                    result.put(CameraInfo.CameraId.valueOf(splitStrings[0]), splitStrings[1]);
                }
            }
        }
        return result;
    }

    /**
     * Replaces any existing backup of the same file.
     */
    static void createBackup(SharedPreferences sourcePref, String fileName) {
        copyPreferencesData(sourcePref, CameraApplication.getContext().getSharedPreferences(fileName + BACKUP_SUFFIX, Context.MODE_PRIVATE));
    }

    static void removeBackup(String fileName) {
        CameraApplication.getContext().deleteSharedPreferences(fileName + BACKUP_SUFFIX);
    }

    /**
     * Returns true only when both maps have the same keys with equal values. An empty backup is
     * treated as no backup: it is deleted and the result is false, which also happens when the
     * source was itself empty when it was backed up.
     */
    static boolean comparePreferencesDataToBackup(SharedPreferences sharedPreferences, String fileName) {
        boolean hasDifference = false;
        Context context = CameraApplication.getContext();
        Map<String, ?> backupMap = context.getSharedPreferences(fileName + BACKUP_SUFFIX, Context.MODE_PRIVATE).getAll();
        if (backupMap.isEmpty()) {
            CamLog.w("Previous data has no backup for " + fileName);
            context.deleteSharedPreferences(fileName + BACKUP_SUFFIX);
            return false;
        }
        Map<String, ?> map = sharedPreferences.getAll();
        // First pass finds keys missing from the backup and values that differ; it keeps going so
        // that every difference is logged.
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            if (!backupMap.containsKey(entry.getKey())) {
                CamLog.w("Previous data has no " + entry.getKey() + ", value: " + entry.getValue());
                hasDifference = true;
            } else {
                Object backupValue = backupMap.get(entry.getKey());
                if (entry.getValue() == null && backupValue == null) {
                    CamLog.w("No different " + entry.getKey() + ": but both null value");
                } else if (entry.getValue() == null && backupValue != null) {
                    CamLog.w("Different " + entry.getKey() + ": " + backupValue + " -> " + "null");
                    hasDifference = true;
                } else if (entry.getValue() != null && backupValue == null) {
                    CamLog.w("Different " + entry.getKey() + ": " + "null" + " -> " + entry.getValue());
                    hasDifference = true;
                } else if (!entry.getValue().equals(backupValue)) {
                    CamLog.w("Different " + entry.getKey() + ": " + backupValue + " -> " + entry.getValue());
                    hasDifference = true;
                }
            }
        }
        // Second pass catches keys that exist only in the backup.
        for (Map.Entry<String, ?> entry : backupMap.entrySet()) {
            if (!map.containsKey(entry.getKey())) {
                CamLog.w("Current data has no " + entry.getKey() + ", value: " + entry.getValue());
                hasDifference = true;
            }
        }
        return !hasDifference;
    }

    /**
     * Compares only the sets of enum keys, not the lens id strings; a stored BACK:"0" still counts
     * as equal to a current BACK whatever its lens id.
     */
    static boolean compareCameraIdMapToBackup(Map<CameraInfo.CameraId, CameraInfo> cameraInfoMap) {
        boolean hasDifference = false;
        Map<CameraInfo.CameraId, String> cameraIdStringMap = getCameraIdStringMap();

        for (Map.Entry<CameraInfo.CameraId, String> entry : cameraIdStringMap.entrySet()) {
            if (!cameraInfoMap.containsKey(entry.getKey())) {
                CamLog.w("Current data has no Camera Id " + entry.getKey() + ", value: " + entry.getValue());
                hasDifference = true;
            }
        }
        for (Map.Entry<CameraInfo.CameraId, CameraInfo> entry : cameraInfoMap.entrySet()) {
            if (!cameraIdStringMap.containsKey(entry.getKey())) {
                CamLog.w("Previous data has no Camera Id " + entry.getKey() + ", value: " + entry.getValue());
                hasDifference = true;
            }
        }
        return !hasDifference;
    }

    /**
     * Clear and the puts go into one commit, so the copy ends up holding exactly the source's
     * entries.
     */
    private static void copyPreferencesData(SharedPreferences sourcePref, SharedPreferences copyPref) {
        Map<String, ?> map = sourcePref.getAll();
        SharedPreferences.Editor editor = copyPref.edit();
        editor.clear();
        for (Map.Entry<String, ?> entry : map.entrySet()) {
            editor = putObject(editor, entry.getKey(), entry.getValue());
        }
        editor.commit();
    }

    /**
     * A value of any other type is skipped, which leaves that key absent in the copy and later
     * shows up as a difference. The Set cast assumes string sets, the only kind SharedPreferences
     * stores.
     */
    private static SharedPreferences.Editor putObject(SharedPreferences.Editor editor,
                                                      String key, Object value) {
        if (value instanceof Boolean) {
            return editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Float) {
            return editor.putFloat(key, (Float) value);
        } else if (value instanceof Integer) {
            return editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            return editor.putLong(key, (Long) value);
        } else if (value instanceof String) {
            return editor.putString(key, (String) value);
        } else if (value instanceof Set) {
            return editor.putStringSet(key, (Set<String>) value);
        }
        return editor;
    }
}
