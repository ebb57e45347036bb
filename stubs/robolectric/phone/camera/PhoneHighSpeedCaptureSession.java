// Stands in for the phone's constrained high-speed capture session (slow motion): the camera's
// session, whose requests go in batches of frame rate / 30.
package phone.camera;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraConstrainedHighSpeedCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.Handler;
import android.util.Range;
import android.view.Surface;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;

/** A high-speed session: a {@link PhoneCaptureSession} that builds request batches. */
class PhoneHighSpeedCaptureSession extends CameraConstrainedHighSpeedCaptureSession {
    private final PhoneCaptureSession mSession;

    PhoneHighSpeedCaptureSession(PhoneCaptureSession session) {
        mSession = session;
    }

    @Override
    public List<CaptureRequest> createHighSpeedRequestList(CaptureRequest request) {
        // Returns the same request object batch times (upper frame rate / 30, at least 1), or once
        // when no frame-rate range is set; Android's session checks the request's outputs and
        // frame rate and builds new requests instead.
        Range<Integer> fps = request.get(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE);
        int batch = fps == null ? 1 : Math.max(1, fps.getUpper() / 30);
        return new ArrayList<>(Collections.nCopies(batch, request));
    }

    @Override
    public CameraDevice getDevice() {
        return mSession.getDevice();
    }

    /**
     * Does nothing here, and the state callback never gets onSurfacePrepared, which Android's
     * session reports once the buffers are allocated.
     */
    @Override
    public void prepare(Surface surface) {
    }

    @Override
    public void prepare(int maxCount, Surface surface) {
    }

    @Override
    public void tearDown(Surface surface) {
    }

    @Override
    public void finalizeOutputConfigurations(List<OutputConfiguration> outputConfigs) {
        mSession.finalizeOutputConfigurations(outputConfigs);
    }

    /**
     * Forwards any request, where Android's high-speed session throws
     * UnsupportedOperationException for single captures and single repeating requests.
     */
    @Override
    public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) {
        return mSession.capture(request, listener, handler);
    }

    @Override
    public int captureSingleRequest(CaptureRequest request, Executor executor, CaptureCallback listener) {
        return mSession.captureSingleRequest(request, executor, listener);
    }

    /**
     * Takes any list, where Android's high-speed session accepts only lists made by
     * createHighSpeedRequestList.
     */
    @Override
    public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        return mSession.captureBurst(requests, listener, handler);
    }

    @Override
    public int captureBurstRequests(List<CaptureRequest> requests, Executor executor, CaptureCallback listener) {
        return mSession.captureBurstRequests(requests, executor, listener);
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) {
        return mSession.setRepeatingRequest(request, listener, handler);
    }

    @Override
    public int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CaptureCallback listener) {
        return mSession.setSingleRepeatingRequest(request, executor, listener);
    }

    @Override
    public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        return mSession.setRepeatingBurst(requests, listener, handler);
    }

    @Override
    public int setRepeatingBurstRequests(List<CaptureRequest> requests, Executor executor,
            CaptureCallback listener) {
        return mSession.setRepeatingBurstRequests(requests, executor, listener);
    }

    @Override
    public void stopRepeating() {
        mSession.stopRepeating();
    }

    @Override
    public void abortCaptures() {
        mSession.abortCaptures();
    }

    @Override
    public boolean isReprocessable() {
        return false;
    }

    @Override
    public Surface getInputSurface() {
        return null;
    }

    @Override
    public void close() {
        mSession.close();
    }
}
