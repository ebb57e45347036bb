/*
 * Runs the auto-exposure precapture step before a still capture. entry takes the next snapshot
 * request off the queue, registers it with the precapture result checker and sends one request
 * with the AE precapture trigger set to start. When handleOnPreCaptureDone reports back, the
 * request it receives is queued again and captured, and the state moves to
 * DeviceStatePhotoCapture. New capture requests are refused while the step runs.
 */
package jp.co.draratro.mc.camera.device.state;

import android.hardware.camera2.CaptureRequest;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.device.SnapshotRequest;

public class DeviceStatePhotoCaptureWaitingForPreCaptureDone extends DeviceStatePhotoBase {

    DeviceStatePhotoCaptureWaitingForPreCaptureDone() {
        super("StateCaptureWaitingForPreCaptureDone");
    }

    @Override
    public void entry(@NonNull DeviceStateContext context) {
        // pollSnapshotRequest takes the request off the queue, which is why handleOnPreCaptureDone
        // adds the request it receives back before calling doCapture.
        context.setPreCaptureResultChecker(context.getSnapshotRequestInfo().pollSnapshotRequest());
        final CaptureRequestHolder holder = context.copyCaptureRequestHolder();
        // The trigger is set on the holder from copyCaptureRequestHolder and sent once through
        // setOneTimeRequest.
        holder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);

        setOneTimeRequest(context, holder, null, 1);
    }

    @Override
    public void handleCameraClose(@NonNull DeviceStateContext context, Object... args) {
        // Pending snapshot preparation is cancelled before the camera starts closing.
        cancelPrepareSnapshot(context, true);
        setNextState(new DeviceStateCameraClosing());
    }

    @Override
    public void handleOnPreCaptureDone(@NonNull DeviceStateContext context, Object... args) {
        SnapshotRequest request = (SnapshotRequest) args[0];
        CameraDeviceHandler.CaptureStartPoint captureStartPoint = (CameraDeviceHandler.CaptureStartPoint) args[1];
        int aeState = (int) args[2];
        int flashState = (int) args[3];
        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();

        // The client receives the precapture result before the capture is issued.
        context.getCameraDeviceHandlerCallback().onPreCaptureDone(sessionId, request, captureStartPoint, aeState, flashState);

        context.getSnapshotRequestInfo().addSnapshotRequest(request);
        doCapture(context);
        setNextState(new DeviceStatePhotoCapture());

        // The checker is removed only after the capture has been started and the next state
        // chosen.
        context.removePreCaptureResultChecker();
    }

    @Override
    public void handleCapture(@NonNull DeviceStateContext context, final Object... args) {
        // Requests arriving during precapture are refused instead of queued.
        context.getCameraDeviceHandlerCallback().onSnapshotRequestRejected();
    }

    @Override
    public void handleOnRequestHistogramPreviewFrame(@NonNull DeviceStateContext context, final Object... args) {
        CaptureRequestHolder holder = context.copyCaptureRequestHolder();
        setOneTimePreviewFrameRequest(context, holder,
                context.getCaptureSessionInfo().getHistogramImageAvailableListener());
    }

    @Override
    public void handleStartObjectTracking(@NonNull DeviceStateContext context, Object... args) {
        startObjectTracking(context, args);
    }

    @Override
    public void handleStopObjectTracking(@NonNull DeviceStateContext context, Object... args) {
        stopObjectTracking(context, args);
    }
}
