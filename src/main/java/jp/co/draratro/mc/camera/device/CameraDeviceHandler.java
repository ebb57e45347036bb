package jp.co.draratro.mc.camera.device;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import jp.co.draratro.mc.camera.device.state.IDeviceStateMachineCallback;
import jp.co.draratro.mc.camera.recorder.RecorderController;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.storage.RequestFactory;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * Entry point of the camera device layer. Each opened camera is a session with its own device
 * state machine and device thread: openCamera starts one, sendEvent hands it requests, and what
 * the device reports comes back on the session's IDeviceStateMachineCallback. A session that
 * opens while an older one is still closing waits until that one is finalized.
 */
public class CameraDeviceHandler {

    /**
     * Identifies one camera session. Sessions are compared by reference.
     */
    public static class CameraSessionId {
        private static final AtomicInteger sNextId = new AtomicInteger(1);
        private final int mId;

        CameraSessionId() {
            mId = sNextId.getAndIncrement();
        }

        @Override
        public String toString() {
            return "Session" + mId;
        }
    }

    /**
     * Errors reported to the session callback; DeviceStateError keeps the ordinal as its code.
     */
    public enum ErrorCode {
        ERROR_ON_CAMERA_OPEN,
        ERROR_ON_CAMERA_ERROR,
        ERROR_ON_CONFIGURE_FAILED,
    }

    /**
     * Why a camera could not be used, as told by CameraDevice.StateCallback and CameraManager.
     */
    public enum ErrorReason {
        ERROR_UNKNOWN,
        ERROR_MAX_CAMERAS_IN_USE,
        ERROR_CAMERA_SERVICE,
        ERROR_CAMERA_IN_USE,
        ERROR_CAMERA_DISABLED,
        ERROR_CAMERA_DEVICES,
    }

    /**
     * When the still is captured relative to the capture request: unknown, when the request
     * arrives, or already (zero shutter lag).
     */
    public enum CaptureStartPoint {
        INVALID,
        ON_REQUEST,
        ALREADY_DONE,
    }

    /**
     * What a preview session is created for.
     */
    public static class PreviewSessionRequest {
        private final boolean mIsNeedCapturedFrame;
        private final boolean mIsNeedRawCapture;
        private final boolean mIsVideoHdr;
        private final int mRecordingOrientation;
        private final RequestFactory.VideoSavingRequestBuilder mVideo;

        /**
         * @param isNeedCapturedFrame  whether preview frames are delivered to the app (YUV)
         * @param isNeedRawCapture     whether stills are also captured as RAW
         * @param isVideoHdr           whether the video session records HDR (no still output)
         * @param recordingOrientation orientation of the recorded stream in degrees, -1 if unset
         * @param video                the video being recorded, null for photo sessions
         */
        public PreviewSessionRequest(boolean isNeedCapturedFrame, boolean isNeedRawCapture, boolean isVideoHdr,
                int recordingOrientation, RequestFactory.VideoSavingRequestBuilder video) {
            mIsNeedCapturedFrame = isNeedCapturedFrame;
            mIsNeedRawCapture = isNeedRawCapture;
            mIsVideoHdr = isVideoHdr;
            mRecordingOrientation = recordingOrientation;
            mVideo = video;
        }

        public boolean isNeedCapturedFrame() {
            return mIsNeedCapturedFrame;
        }

        public boolean isNeedRawCapture() {
            return mIsNeedRawCapture;
        }

        public boolean isVideoHdr() {
            return mIsVideoHdr;
        }

        public int getRecordingOrientation() {
            return mRecordingOrientation;
        }

        public RequestFactory.VideoSavingRequestBuilder getVideo() {
            return mVideo;
        }

        @Override
        public String toString() {
            return "PreviewSessionRequest(frame:" + mIsNeedCapturedFrame + ", raw:" + mIsNeedRawCapture
                    + ", videoHdr:" + mIsVideoHdr + ", orientation:" + mRecordingOrientation + ")";
        }
    }

    /**
     * What the device states may ask of the handler.
     */
    public interface CameraDeviceHandlerInquirer {
        /** @return true while camera errors are expected (the camera is being released) */
        boolean isIgnoreCameraError();

        /** @return stills whose shutter is done but whose image is not delivered yet */
        int getRequestCountBetweenShutterDoneAndSnapshotDone();

        /** @return capture requests that are still running after their shutter was done */
        int getRequestCountAfterShutterDone();
    }

    /**
     * One image of a capture, as delivered by an image reader.
     */
    public static class ImageDataInfo {
        public final byte[] data;
        public final int format;
        public final int width;
        public final int height;
        public final long timestamp;

        public ImageDataInfo(byte[] data, int format, int width, int height, long timestamp) {
            this.data = data;
            this.format = format;
            this.width = width;
            this.height = height;
            this.timestamp = timestamp;
        }
    }

    private final DeviceStateMachineManager mDeviceStateMachineManager;
    private final Map<CameraSessionId, DeviceStateMachine> mStateMachines = new LinkedHashMap<>();
    /** The reopen of each session whose camera closes for a lens switch during streaming. */
    private final Map<CameraSessionId, Runnable> mLensSwitches = new LinkedHashMap<>();
    private volatile boolean mIsIgnoreCameraError = false;
    /** Stills whose shutter is done and whose image has not been delivered (nor failed) yet. */
    private final AtomicInteger mShutterDoneCount = new AtomicInteger();

    public CameraDeviceHandler(Context context) {
        mDeviceStateMachineManager = new DeviceStateMachineManager(context.getApplicationContext(), new Inquirer(),
                new DeviceStateMachine.IDeviceStateMachineLifeCycle() {
                    @Override
                    public void onInvalid(CameraSessionId cameraSessionId) {
                        onSessionClosed(cameraSessionId);
                    }
                });
    }

    /**
     * Opens a camera in a new session and asks for its preview session.
     *
     * @param parameters           what the session is configured with
     * @param requestHolder        the request values the session starts with
     * @param recordingProfile     null for a photo session
     * @param previewSurface       the finder's surface when it is ready, null to configure the
     *                             session before the preview surface exists
     * @param callback             receives everything the session reports
     */
    public synchronized CameraSessionId openCamera(CameraInfo.CameraId cameraId, CameraParameters parameters,
            CaptureRequestHolder requestHolder, PreviewSessionRequest request, RecordingProfile recordingProfile,
            Surface previewSurface, IDeviceStateMachineCallback callback) {
        CameraSessionId sessionId = new CameraSessionId();
        DeviceStateMachine machine = mDeviceStateMachineManager.createDeviceStateMachine(
                sessionId, cameraId, new CountingCallback(callback));
        mStateMachines.put(sessionId, machine);
        // The parameters and a ready surface are in place before the open is handled, so the
        // preview session can be created as soon as the device is opened.
        machine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_UPDATE_CAMERA_PARAMETERS,
                parameters, requestHolder);
        if (previewSurface != null) {
            machine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_EVF_PREPARED,
                    sessionId, previewSurface, false);
        }
        machine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_OPEN_CAMERA,
                request, recordingProfile, previewSurface == null);
        return sessionId;
    }

    /**
     * Closes the camera of a session. The session ends once the device reports it closed. The
     * close carries the two flags the capturing states read: no long capture is running, and a
     * paused recording is stopped (and saved) before the camera closes.
     */
    public void closeCamera(CameraSessionId sessionId) {
        sendEvent(sessionId, DeviceStateMachine.DeviceTransitterEvent.EVENT_CLOSE_CAMERA, false, false);
    }

    /**
     * Switches the camera of a streaming session: the device pauses the recorder, closes the
     * camera keeping the recorder and its surface, and once closed opens the new camera in the same
     * session, which resumes the recorder.
     */
    public synchronized void switchLensDuringStreaming(CameraSessionId sessionId, CameraInfo.CameraId cameraId,
            CameraParameters parameters, CaptureRequestHolder requestHolder, PreviewSessionRequest request,
            RecordingProfile recordingProfile, IDeviceStateMachineCallback callback) {
        DeviceStateMachine machine = mStateMachines.get(sessionId);
        if (machine == null) {
            return;
        }
        mLensSwitches.put(sessionId, () -> {
            mDeviceStateMachineManager.addActiveCameraSession(sessionId);
            machine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_INITIALIZE, sessionId, cameraId, false,
                    new CountingCallback(callback));
            machine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_UPDATE_CAMERA_PARAMETERS,
                    parameters, requestHolder);
            machine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_OPEN_CAMERA,
                    request, recordingProfile, false);
        });
        machine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_PAUSE_RECORDING);
        machine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_CLOSE_CAMERA, false, true);
    }

    /**
     * Hands an event to the state machine of a session; an ended session drops it.
     */
    public void sendEvent(CameraSessionId sessionId, DeviceStateMachine.DeviceTransitterEvent event, Object... params) {
        DeviceStateMachine machine;
        synchronized (this) {
            machine = mStateMachines.get(sessionId);
        }
        if (machine == null) {
            CamLog.w("Session[" + sessionId + "] is not alive, " + event + " is dropped.");
            return;
        }
        machine.sendEvent(event, params);
    }

    /**
     * While set, camera errors met by the device states are only logged.
     */
    public void setIgnoreCameraError(boolean isIgnoreCameraError) {
        mIsIgnoreCameraError = isIgnoreCameraError;
    }

    /**
     * Answers the device states from the handler's flags and counts.
     */
    private class Inquirer implements CameraDeviceHandlerInquirer {
        @Override
        public boolean isIgnoreCameraError() {
            return mIsIgnoreCameraError;
        }

        @Override
        public int getRequestCountBetweenShutterDoneAndSnapshotDone() {
            return mShutterDoneCount.get();
        }

        @Override
        public int getRequestCountAfterShutterDone() {
            // A still keeps its capture request running until its image is delivered, so both
            // counts are the same here.
            return mShutterDoneCount.get();
        }
    }

    /**
     * A closed session is finalized, and so is every other one still alive: a session waiting for
     * an older one to close can open its camera now.
     */
    private void onSessionClosed(CameraSessionId closedSessionId) {
        List<DeviceStateMachine> machines;
        Runnable lensSwitch;
        synchronized (this) {
            machines = new ArrayList<>(mStateMachines.values());
            lensSwitch = mLensSwitches.remove(closedSessionId);
            if (lensSwitch == null) {
                mStateMachines.remove(closedSessionId);
            }
        }
        for (DeviceStateMachine machine : machines) {
            machine.sendEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_FINALIZE, closedSessionId);
        }
        if (lensSwitch != null) {
            lensSwitch.run();
        }
    }

    private static int decrementToZero(AtomicInteger counter) {
        return counter.updateAndGet(value -> value > 0 ? value - 1 : 0);
    }

    /**
     * Passes every report on to the client's callback and counts the stills between their shutter
     * and their image, which closing the camera waits for.
     */
    private class CountingCallback implements IDeviceStateMachineCallback {
        private final IDeviceStateMachineCallback mCallback;

        CountingCallback(IDeviceStateMachineCallback callback) {
            mCallback = callback;
        }

        @Override
        public void onShutterDone(int width, int height, boolean completed, SnapshotRequest snapshotRequest) {
            mShutterDoneCount.incrementAndGet();
            mCallback.onShutterDone(width, height, completed, snapshotRequest);
        }

        @Override
        public void onCaptureDone(CameraSessionId sessionId, List<ImageDataInfo> addImageDataInfoList, SnapshotRequest request) {
            decrementToZero(mShutterDoneCount);
            mCallback.onCaptureDone(sessionId, addImageDataInfoList, request);
        }

        @Override
        public void onShutterProcessFail(SnapshotRequest snapshotRequest) {
            decrementToZero(mShutterDoneCount);
            mCallback.onShutterProcessFail(snapshotRequest);
        }

        @Override
        public void onClosed(CameraSessionId sessionId) {
            mShutterDoneCount.set(0);
            mCallback.onClosed(sessionId);
        }

        @Override
        public void onAeAwbLockStateChanged(boolean isExposureLocked, boolean isFixedLock) {
            mCallback.onAeAwbLockStateChanged(isExposureLocked, isFixedLock);
        }

        @Override
        public void onOpening(CameraSessionId sessionId) {
            mCallback.onOpening(sessionId);
        }

        @Override
        public void onOpened(CameraSessionId sessionId) {
            mCallback.onOpened(sessionId);
        }

        @Override
        public void onClosing(CameraSessionId sessionId) {
            mCallback.onClosing(sessionId);
        }

        @Override
        public void onDisconnected(CameraSessionId sessionId, boolean isRecovery) {
            mCallback.onDisconnected(sessionId, isRecovery);
        }

        @Override
        public void onError(CameraSessionId sessionId, int errorCode) {
            mCallback.onError(sessionId, errorCode);
        }

        @Override
        public void onCameraOtherErrorDetected(CameraSessionId sessionId, ErrorCode error) {
            mCallback.onCameraOtherErrorDetected(sessionId, error);
        }

        @Override
        public void onAutoFocusDone(CameraSessionId sessionId, boolean focused) {
            mCallback.onAutoFocusDone(sessionId, focused);
        }

        @Override
        public void onAutoFocusCanceled(CameraSessionId sessionId) {
            mCallback.onAutoFocusCanceled(sessionId);
        }

        @Override
        public void onPrepareSnapshotDone(CameraSessionId sessionId, boolean afLocked, CaptureStartPoint nextPoint,
                int cropWidth, int cropHeight, int cropLeft, int cropTop, boolean isFlashRequired) {
            mCallback.onPrepareSnapshotDone(sessionId, afLocked, nextPoint, cropWidth, cropHeight, cropLeft, cropTop,
                    isFlashRequired);
        }

        @Override
        public void onPrepareBurstDone(CameraSessionId sessionId, boolean afLocked) {
            mCallback.onPrepareBurstDone(sessionId, afLocked);
        }

        @Override
        public void onPreCaptureDone(CameraSessionId sessionId, SnapshotRequest snapshotRequest,
                CaptureStartPoint nextPoint, int halfFps, int cropTop) {
            mCallback.onPreCaptureDone(sessionId, snapshotRequest, nextPoint, halfFps, cropTop);
        }

        @Override
        public void onConfigured(CameraSessionId sessionId, CameraCaptureSession captureSession) {
            mCallback.onConfigured(sessionId, captureSession);
        }

        @Override
        public void onConfigureFailed(CameraSessionId sessionId, CameraCaptureSession captureSession) {
            mCallback.onConfigureFailed(sessionId, captureSession);
        }

        @Override
        public void onCaptureStarted(CameraSessionId sessionId, CameraCaptureSession session, CaptureRequest request,
                long timestamp, long frameNumber) {
            mCallback.onCaptureStarted(sessionId, session, request, timestamp, frameNumber);
        }

        @Override
        public void onCaptureCompleted(CameraSessionId sessionId, CameraCaptureSession session, CaptureRequest request,
                TotalCaptureResult result) {
            mCallback.onCaptureCompleted(sessionId, session, request, result);
        }

        @Override
        public void onBurstCaptureDone(CameraSessionId sessionId) {
            mCallback.onBurstCaptureDone(sessionId);
        }

        @Override
        public void onPreviewStarted(CameraSessionId sessionId) {
            mCallback.onPreviewStarted(sessionId);
        }

        @Override
        public void onPreviewStopped(Object pendingcreateSessionRequest) {
            mCallback.onPreviewStopped(pendingcreateSessionRequest);
        }

        @Override
        public <T> void onUpdatedCaptureRequestHolder(CaptureRequest.Key<T> key, T value) {
            mCallback.onUpdatedCaptureRequestHolder(key, value);
        }

        @Override
        public void onBurstShutterDone() {
            mCallback.onBurstShutterDone();
        }

        @Override
        public void onShutterStart(SnapshotRequest snapshotRequest) {
            mCallback.onShutterStart(snapshotRequest);
        }

        @Override
        public void onShutterProgress(int width, int height, int stage, boolean completed, SnapshotRequest snapshotRequest) {
            mCallback.onShutterProgress(width, height, stage, completed, snapshotRequest);
        }

        @Override
        public void onShutterBurstCancel(int width, int height, int stage, boolean isResume, SnapshotRequest snapshotRequest) {
            mCallback.onShutterBurstCancel(width, height, stage, isResume, snapshotRequest);
        }

        @Override
        public void onSnapshotRequestDone(int reason, SnapshotRequest snapshotRequest) {
            mCallback.onSnapshotRequestDone(reason, snapshotRequest);
        }

        @Override
        public void onPrepareSnapshotCanceled() {
            mCallback.onPrepareSnapshotCanceled();
        }

        @Override
        public void onAutoFlashResultChanged(boolean isFlashFired) {
            mCallback.onAutoFlashResultChanged(isFlashFired);
        }

        @Override
        public void onRequestPreviewFrameGranted(PreviewFrameProvider provider) {
            mCallback.onRequestPreviewFrameGranted(provider);
        }

        @Override
        public void onPreviewFrameUpdated(CameraSessionId sessionId, ByteBuffer previewFrame, int previewFormat, Rect cropRegion) {
            mCallback.onPreviewFrameUpdated(sessionId, previewFrame, previewFormat, cropRegion);
        }

        @Override
        public void onSsIsoEvReceived(long shutterSpeed, int sensitivity, int exposureValue) {
            mCallback.onSsIsoEvReceived(shutterSpeed, sensitivity, exposureValue);
        }

        @Override
        public void onApertureReceived(float aperture) {
            mCallback.onApertureReceived(aperture);
        }

        @Override
        public void onAutoHdrResultChanged(boolean isDetected) {
            mCallback.onAutoHdrResultChanged(isDetected);
        }

        @Override
        public void onFocusDistanceChanged(float distance) {
            mCallback.onFocusDistanceChanged(distance);
        }

        @Override
        public void onCancelCaptureRequest() {
            mCallback.onCancelCaptureRequest();
        }

        @Override
        public void onFaceDetected(CaptureResultNotifier.FaceDetectionResult faceDetectionResult, boolean isNum,
                boolean isFaceFound, boolean isSmileFound, boolean isBlinkFound) {
            mCallback.onFaceDetected(faceDetectionResult, isNum, isFaceFound, isSmileFound, isBlinkFound);
        }

        @Override
        public void onHistogramChanged(CaptureResultNotifier.HistogramResult histogramResult) {
            mCallback.onHistogramChanged(histogramResult);
        }

        @Override
        public void onRecordError(int what, int extra) {
            mCallback.onRecordError(what, extra);
        }

        @Override
        public void onRecordProgress(long elapsedTime) {
            mCallback.onRecordProgress(elapsedTime);
        }

        @Override
        public void onRecordFinished(RecorderController.Result result, RequestFactory.VideoSavingRequestBuilder savingRequestBuilder) {
            mCallback.onRecordFinished(result, savingRequestBuilder);
        }

        @Override
        public void onStartRecordingFailed() {
            mCallback.onStartRecordingFailed();
        }

        @Override
        public void onBokehResultChanged(CaptureResultNotifier.BokehResult bokehResult) {
            mCallback.onBokehResultChanged(bokehResult);
        }

        @Override
        public void onFocusMagnificationResultChanged(CaptureResultNotifier.FocusMagnificationResult result) {
            mCallback.onFocusMagnificationResultChanged(result);
        }

        @Override
        public void onWbStatusChanged(CaptureResultNotifier.WbCustomStatusResult wbCustomStatusResult) {
            mCallback.onWbStatusChanged(wbCustomStatusResult);
        }

        @Override
        public void onSwitchedLensDuringStreaming() {
            mCallback.onSwitchedLensDuringStreaming();
        }

        @Override
        public void onBurstQueueingCountChanged(int queueingCount) {
            mCallback.onBurstQueueingCountChanged(queueingCount);
        }

        @Override
        public void onLowLightStateChanged(boolean lowLight) {
            mCallback.onLowLightStateChanged(lowLight);
        }

        @Override
        public void onFallbackStateChanged(boolean isEnabled, boolean needToDisableHdr) {
            mCallback.onFallbackStateChanged(isEnabled, needToDisableHdr);
        }

        @Override
        public void onTemporaryThumbnailPrepared(int degrees, Bitmap thumbnail) {
            mCallback.onTemporaryThumbnailPrepared(degrees, thumbnail);
        }

        @Override
        public void onObjectTracked(CaptureResultNotifier.ObjectTrackingResult objectTrackingResult, boolean shouldRemoveThumbnail) {
            mCallback.onObjectTracked(objectTrackingResult, shouldRemoveThumbnail);
        }

        @Override
        public void onObjectTrackingRunning(boolean isActive) {
            mCallback.onObjectTrackingRunning(isActive);
        }

        @Override
        public void onPoseRotationResultChanged(CaptureResultNotifier.PoseRotationResult poseRotationResult) {
            mCallback.onPoseRotationResultChanged(poseRotationResult);
        }

        @Override
        public void onFaceDetectionStarted(FaceDetectionResultChecker faceDetectionResultChecker) {
            mCallback.onFaceDetectionStarted(faceDetectionResultChecker);
        }

        @Override
        public void onFaceDetectionStopped() {
            mCallback.onFaceDetectionStopped();
        }

        @Override
        public void onCropRegionChanged(Rect cropRegion) {
            mCallback.onCropRegionChanged(cropRegion);
        }

        @Override
        public void onCropRegionReady() {
            mCallback.onCropRegionReady();
        }

        @Override
        public void onFocusAreaUpdated(boolean isFaceDetected, MeteringRectangle[] meteringRectangles) {
            mCallback.onFocusAreaUpdated(isFaceDetected, meteringRectangles);
        }

        @Override
        public void onSnapshotRequestFailed() {
            mCallback.onSnapshotRequestFailed();
        }

        @Override
        public void onSnapshotRequestRejected() {
            mCallback.onSnapshotRequestRejected();
        }
    }
}
