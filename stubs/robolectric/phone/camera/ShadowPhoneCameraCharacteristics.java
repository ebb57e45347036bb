// Stands in for the phone's camera HAL's list of the request and result keys its cameras take,
// the Android ones and the vendor's (com.velnenor.*), as CameraCharacteristics reads them from it.
package phone.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

import com.velnenor.camera.device.SomcCaptureRequestKeys;
import com.velnenor.camera.device.SomcCaptureResultKeys;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.List;

/** A camera's characteristics that list the keys of the phone's camera, where the camera reports key lists. */
@Implements(CameraCharacteristics.class)
public class ShadowPhoneCameraCharacteristics extends ShadowCameraCharacteristics {
    @RealObject
    private CameraCharacteristics mCharacteristics;

    @Implementation
    protected List<CaptureRequest.Key<?>> getAvailableCaptureRequestKeys() {
        if (mCharacteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_REQUEST_KEYS) == null) {
            return null;
        }
        return keys(CaptureRequest.Key.class, CaptureRequest.class, SomcCaptureRequestKeys.class);
    }

    @Implementation
    protected List<CaptureResult.Key<?>> getAvailableCaptureResultKeys() {
        if (mCharacteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_RESULT_KEYS) == null) {
            return null;
        }
        return keys(CaptureResult.Key.class, CaptureResult.class, SomcCaptureResultKeys.class);
    }

    /** The public key constants of the classes. */
    @SuppressWarnings("unchecked")
    private static <K> List<K> keys(Class<?> keyClass, Class<?>... holders) {
        List<K> keys = new ArrayList<>();
        for (Class<?> holder : holders) {
            for (Field field : holder.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == keyClass) {
                    try {
                        Object key = field.get(null);
                        if (key != null) {
                            keys.add((K) key);
                        }
                    } catch (IllegalAccessException e) {
                        throw new IllegalStateException(e);
                    }
                }
            }
        }
        return keys;
    }
}
