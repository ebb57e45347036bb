// Stands in for the request keys a phone's camera lists (the camera HAL's vendor tags, which Robolectric has no native side for).
package phone.camera;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Characteristics that answer getAvailableCaptureRequestKeys with the keys the camera was given. */
@Implements(CameraCharacteristics.class)
public class ShadowPhoneCameraCharacteristics extends ShadowCameraCharacteristics {
    private final List<CaptureRequest.Key<?>> mRequestKeys = new ArrayList<>();

    void setAvailableCaptureRequestKeys(CaptureRequest.Key<?>... keys) {
        mRequestKeys.clear();
        mRequestKeys.addAll(Arrays.asList(keys));
    }

    @Implementation
    protected List<CaptureRequest.Key<?>> getAvailableCaptureRequestKeys() {
        return new ArrayList<>(mRequestKeys);
    }
}
