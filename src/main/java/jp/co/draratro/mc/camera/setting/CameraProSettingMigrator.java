package jp.co.draratro.mc.camera.setting;

import java.util.Map;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DistortionCorrection;
import jp.co.draratro.mc.camera.configuration.parameters.Flash;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * Utilities for setting data migration.
 */
/*package*/
class CameraProSettingMigrator {

    /*package*/
    static boolean migrate() {
        // Any failure is logged and reported as false, never thrown.
        try {
            migrateInternal();
        } catch (Exception e) {
            CamLog.e("Failed to migration", e);
            return false;
        }
        return true;
    }

    private static void migrateInternal() throws Exception {
        // migration codes are defined from here
    }

    static boolean migrate(CapturingMode mode, CameraInfo.CameraId cameraId, CameraProPreferences pref) {
        try {
            migrateCameraSettings(mode, cameraId, pref);
        } catch (Exception e) {
            CamLog.e("Failed to migration", e);
            return false;
        }
        return true;
    }

    /*
     * Migrate old setting names or data to new ones.
     */
    private static void migrateCameraSettings(CapturingMode mode, CameraInfo.CameraId cameraId, CameraProPreferences pref) throws Exception {

        // remove invalid data.
        removeInvalidSettings(mode, cameraId, pref);
    }

    /**
     * Remove invalid data from the specified preferences.
     * @param mode the capturing mode.
     * @param cameraId the cameraId.
     * @param pref The preferences.
     */
    private static void removeInvalidSettings(CapturingMode mode, CameraInfo.CameraId cameraId, CameraProPreferences pref) {
        // Collects the removals so that a single commit() covers all of them.
        boolean needCommit = false;
        for (Map.Entry<String, ?> entry : pref.getAll().entrySet()) {
            if (CameraSettings.FLASH.getName().equals(entry.getKey())) {
                // validate Flash parameter
                String flashValue = pref.get(CameraSettings.FLASH, "NO_VALUE");
                // A stored LED_ON is removed, so FLASH reads its default on the next access.
                if (Flash.LED_ON.name().equals(flashValue)) {
                    // clear the entry when LED_ON is set to Flash.
                    pref.remove(CameraSettings.FLASH);
                    needCommit = true;
                }
            } else if (CameraSettings.RESOLUTION.getName().equals(entry.getKey())) {
                boolean invalidate = true;
                try {
                    // The entry is invalid if the name is not a Resolution constant or is
                    // unsupported for this mode and camera. A non-String value throws
                    // ClassCastException, which migrate() reports as failure.
                    if (Resolution.isSupportedValue(mode, cameraId, Resolution.valueOf(Resolution.class, (String) entry.getValue()))) {
                        invalidate = false;
                    }
                } catch (IllegalArgumentException exception) {
                    // go here when failed to get key.
                }

                if (invalidate) {
                    // clear the entry when Resolution is not supported.
                    pref.remove(CameraSettings.RESOLUTION);
                    // ASPECT_RATIO is removed together with RESOLUTION, even when no aspect ratio
                    // is stored.
                    pref.remove(CameraSettings.ASPECT_RATIO); // when Resolution is invalid, AspectRatio is also invalid.
                    needCommit = true;
                }
            } else if (CameraSettings.DISTORTION_CORRECTION.getName().equals(entry.getKey())) {
                boolean invalidate = true;
                try {
                    // This only checks that the stored name exists, not whether this camera
                    // supports it.
                    DistortionCorrection.valueOf(DistortionCorrection.class, (String) entry.getValue());
                    invalidate = false;
                } catch (IllegalArgumentException exception) {
                    // go here when failed to get key.
                }

                if (invalidate) {
                    pref.remove(CameraSettings.DISTORTION_CORRECTION);
                    needCommit = true;
                }
            }
        }

        if (needCommit) {
            pref.commit();
        }
    }
}
