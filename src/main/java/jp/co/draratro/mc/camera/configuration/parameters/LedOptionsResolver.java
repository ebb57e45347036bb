package jp.co.draratro.mc.camera.configuration.parameters;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * Tells which LED options the device has: whether a back camera has a flash unit. The answer is
 * read once from the camera characteristics and kept.
 */
public class LedOptionsResolver {
    private static LedOptionsResolver sInstance;

    private final boolean mIsFlashAvailable;

    private LedOptionsResolver(Context context) {
        mIsFlashAvailable = isBackFlashAvailable(context);
    }

    public static synchronized LedOptionsResolver getInstance() {
        if (sInstance == null) {
            sInstance = new LedOptionsResolver(CameraApplication.getContext());
        }
        return sInstance;
    }

    /**
     * @return true when a back camera has a flash unit, which also serves as the photo light
     */
    public boolean isFlashAvailable() {
        return mIsFlashAvailable;
    }

    /**
     * @return AUTO when the device has a flash unit, OFF otherwise
     */
    public Flash getDefaultFlash() {
        return mIsFlashAvailable ? Flash.AUTO : Flash.OFF;
    }

    private static boolean isBackFlashAvailable(Context context) {
        CameraManager cameraManager = context.getSystemService(CameraManager.class);
        if (cameraManager == null) {
            return false;
        }
        try {
            for (String id : cameraManager.getCameraIdList()) {
                CameraCharacteristics characteristics = cameraManager.getCameraCharacteristics(id);
                Integer facing = characteristics.get(CameraCharacteristics.LENS_FACING);
                Boolean hasFlash = characteristics.get(CameraCharacteristics.FLASH_INFO_AVAILABLE);
                if (facing != null && facing == CameraCharacteristics.LENS_FACING_BACK
                        && Boolean.TRUE.equals(hasFlash)) {
                    return true;
                }
            }
        } catch (CameraAccessException | IllegalArgumentException e) {
            CamLog.e("Failed to read the flash availability.", e);
        }
        return false;
    }
}
