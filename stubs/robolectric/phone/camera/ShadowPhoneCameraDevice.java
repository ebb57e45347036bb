// Stands in for the phone's camera device (the camera HAL behind CameraDeviceImpl): capture sessions
// that deliver frames and results, high-speed sessions, the audio restriction.
package phone.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.impl.CameraDeviceImpl;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCameraDeviceImpl;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** A camera device whose capture sessions run the phone's camera. */
@Implements(value = CameraDeviceImpl.class, isInAndroidSdk = false)
public class ShadowPhoneCameraDevice extends ShadowCameraDeviceImpl {
    @RealObject
    private CameraDeviceImpl mDevice;
    private PhoneCaptureSession mSession;
    private int mAudioRestriction = CameraDevice.AUDIO_RESTRICTION_NONE;

    @Override
    @Implementation
    protected void createCaptureSession(List<Surface> outputs, CameraCaptureSession.StateCallback callback,
            Handler handler) {
        checkIfCameraClosedOrInError();
        List<OutputConfiguration> configurations = new ArrayList<>();
        for (Surface surface : outputs) {
            configurations.add(new OutputConfiguration(surface));
        }
        Handler target = handler != null ? handler : new Handler(Looper.myLooper());
        open(SessionConfiguration.SESSION_REGULAR, configurations, target::post, callback);
    }

    @Override
    @Implementation
    protected void createCaptureSession(SessionConfiguration configuration) {
        checkIfCameraClosedOrInError();
        open(configuration.getSessionType(), configuration.getOutputConfigurations(), configuration.getExecutor(),
                configuration.getStateCallback());
    }

    private void open(int sessionType, List<OutputConfiguration> outputs, Executor executor,
            CameraCaptureSession.StateCallback callback) {
        // A new session replaces the current one, which the camera closes.
        if (mSession != null) {
            mSession.close();
        }
        CameraCharacteristics characteristics = ReflectionHelpers.getField(mDevice, "mCharacteristics");
        PhoneCaptureSession.Camera camera = new PhoneCaptureSession.Camera(mDevice.getId(), characteristics);
        mSession = new PhoneCaptureSession(mDevice, camera, outputs, executor, callback);
        CameraCaptureSession session = sessionType == SessionConfiguration.SESSION_HIGH_SPEED
                ? new PhoneHighSpeedCaptureSession(mSession) : mSession;
        mSession.setFacade(session);
        mSession.configured();
    }

    @Override
    @Implementation
    protected void close() {
        if (mSession != null) {
            mSession.close();
            mSession = null;
        }
        super.close();
    }

    /**
     * Stores any mode as given, with no check that the camera supports it.
     */
    @Implementation
    protected void setCameraAudioRestriction(int mode) {
        checkIfCameraClosedOrInError();
        mAudioRestriction = mode;
    }

    /**
     * Returns this client's own setting, whereas Android returns the camera's current mode, which
     * other clients can make stricter.
     */
    @Implementation
    protected int getCameraAudioRestriction() {
        checkIfCameraClosedOrInError();
        return mAudioRestriction;
    }
}
