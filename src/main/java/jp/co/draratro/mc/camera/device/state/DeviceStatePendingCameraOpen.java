/*
 * Holds a camera open request until the previous capture session has been finalized, then opens
 * the camera device and hands control to the next state. handleCameraOpen and handleFinalize can
 * arrive in either order. The request arguments are stored in fields, and mIsLastSessionClosed
 * records that a finalize for another session was seen, so whichever of the two events comes
 * second calls openCamera. openCamera reports failures through the error callback and
 * DeviceStateError. On success it picks the next state from whether handleEvfPrepared has already
 * stored a valid preview surface. Close, finalize of the current session and errors leave this
 * state without opening.
 */
package jp.co.draratro.mc.camera.device.state;

import android.hardware.camera2.CameraAccessException;
import android.view.Surface;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.CameraExtensionServiceUtil;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public class DeviceStatePendingCameraOpen extends DeviceState {

    /**
     * Stays null until handleCameraOpen runs, which is how handleFinalize tells whether an open is
     * waiting.
     */
    private CameraDeviceHandler.PreviewSessionRequest mPreviewRequest = null;
    private RecordingProfile mRecordingProfile = null;
    /**
     * Used only when no valid preview surface exists at open time, by passing it to
     * DeviceStateCameraOpening.
     */
    private boolean mIsUseDeferredSurface = false;
    /**
     * Set once a finalize for a session other than the current one arrives, and never reset in
     * this state.
     */
    private boolean mIsLastSessionClosed = false;

    DeviceStatePendingCameraOpen() {
        super("StatePendingCameraOpen");
    }

    @Override
    public void handleCameraOpen(@NonNull DeviceStateContext context, Object... args) {
        // Arguments are positional: args[0] is the preview request, args[1] the recording profile
        // and args[2] the deferred-surface flag; a wrong type or a shorter array fails here with a
        // cast or index exception.
        mPreviewRequest = (CameraDeviceHandler.PreviewSessionRequest) args[0];
        mRecordingProfile = (RecordingProfile) args[1];
        mIsUseDeferredSurface = (boolean) args[2];

        // While the previous session is still open the request is only stored, and handleFinalize
        // opens the camera later.
        if (mIsLastSessionClosed) {
            openCamera(context);
        }
    }

    @Override
    public void handleCameraClose(@NonNull DeviceStateContext context, Object... args) {
        // No device was opened in this state, so the closed callback gets null instead of a
        // device.
        context.getCameraStateCallback().onClosed(null);
        setNextState(new DeviceStateFinalize(false));
    }

    @Override
    public void handleFinalize(@NonNull DeviceStateContext context, Object... args) {
        CameraDeviceHandler.CameraSessionId sessionId = (CameraDeviceHandler.CameraSessionId) args[0];

        // == compares references, so only the very same CameraSessionId object as the current
        // session's counts as the current session.
        if (context.getCameraInfo().getSessionId() == sessionId) {
            // The current session itself is finalized.
            CamLog.d("current session is closed.");

            setNextState(new DeviceStateFinalize(false));
        } else {
            mIsLastSessionClosed = true;

            // The previous session is closed, so open the camera if an open request is pending.
            if (mPreviewRequest != null) {
                openCamera(context);
            }
        }
    }

    private void openCamera(@NonNull DeviceStateContext context) {
        final DeviceStateContext.CameraStateCallback cameraStateCallback = context.getCameraStateCallback();
        CameraExtensionServiceUtil.getInstance().bindService();
        CamLog.d("openCamera Process [IN]");
        try {
            // The open is asynchronous: its outcome arrives on the camera state callback through
            // the device status thread handler, so this method only issues the request.
            context.getCameraManager().openCamera(context.getCameraInfo().getCameraId().getCameraInfo()
                    .getOpenCameraId(), cameraStateCallback, context.getCameraDeviceStatusThreadHandler());
        } catch (SecurityException e) {
            CamLog.e("Failed by SecurityException", e);
            sendNotifyOtherError(context, context.getCameraInfo().getSessionId(),
                    CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_OPEN);
            setNextState(new DeviceStateError("Failed by CameraAccessException.",
                    CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_OPEN.ordinal()));
            return;
        } catch (CameraAccessException | IllegalArgumentException e) {
            CamLog.e("Failed by CameraAccessException", e);
            sendNotifyOtherError(context, context.getCameraInfo().getSessionId(),
                    CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_OPEN);
            setNextState(new DeviceStateError("Failed by CameraAccessException.",
                    CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_OPEN.ordinal()));
            return;
        }
        // Reached only when openCamera threw nothing.
        context.getCameraDeviceHandlerCallback().onOpening(context.getCameraInfo().getSessionId());

        context.checkVendorTagAvailable(context.getCameraInfo().getCameraId());
        CamLog.d("openCamera Process. [OUT]");

        // A valid surface from handleEvfPrepared leads to DeviceStateWaitingCameraOpened; a null
        // or invalid one leads to DeviceStateCameraOpening with the deferred-surface flag.
        Surface previewSurface = context.getSurfaceInfo().getPreviewSurface();

        if (previewSurface != null && previewSurface.isValid()) {
            setNextState(new DeviceStateWaitingCameraOpened(mPreviewRequest, mRecordingProfile));
        } else {
            setNextState(new DeviceStateCameraOpening(mPreviewRequest, mRecordingProfile, mIsUseDeferredSurface));
        }
    }

    @Override
    public void handleEvfPrepared(@NonNull DeviceStateContext context, Object... args) {
        CameraDeviceHandler.CameraSessionId sessionId = (CameraDeviceHandler.CameraSessionId) args[0];
        Surface surface = (Surface) args[1];

        // A false result keeps nothing else from happening: it is only logged, and only when
        // CamLog.DEBUG is set.
        if (!context.getSurfaceInfo().setPreviewSurface(sessionId, surface)) {
            if (CamLog.DEBUG) {
                CamLog.d("not set surface. id=" + sessionId.toString());
            }
        }
    }

    @Override
    public void handleStartHistogramMonitoring(@NonNull DeviceStateContext context, Object... args) {
        // The flag on the shared context is set whether or not the camera supports histograms.
        context.setHistogramEnabled(true);

        if (PlatformCapability.isHistogramSupported(context.getCameraInfo().getCameraId())) {
            // A false result means a checker is already installed, so a repeated start leaves the
            // running one in place.
            if (!context.setHistogramResultChecker()) {
                if (CamLog.DEBUG) {
                    CamLog.d("Histogram monitor is already running.");
                }
            }
        } else {
            context.removeHistogramResultChecker();
        }
    }

    @Override
    public void handleStopHistogramMonitoring(@NonNull DeviceStateContext context, Object... args) {
        context.setHistogramEnabled(false);

        context.removeHistogramResultChecker();
    }

    @Override
    public void handleError(@NonNull DeviceStateContext context, Object... args) {
        String reason = (String) args[0];
        int errorCode = (int) args[1];

        // The client hears of the error with the current session id before the switch to
        // DeviceStateError.
        context.getCameraDeviceHandlerCallback().onError(context.getCameraInfo().getSessionId(), errorCode);

        setNextState(new DeviceStateError(reason, errorCode));
    }
}
