/*
 * Lists the notifications the device state machine sends outward. They cover camera lifecycle and
 * errors, session configuration, autofocus and snapshot preparation, capture and shutter progress,
 * bursts, recording, and results from the various monitors. Most lifecycle and capture methods
 * carry the CameraSessionId of the session they belong to. Methods with the same names and
 * arguments as onConfigured, onConfigureFailed and onError are called by the waiting-session
 * states through the context's getCameraDeviceHandlerCallback().
 */
package jp.co.draratro.mc.camera.device.state;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

import java.nio.ByteBuffer;
import java.util.List;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.device.FaceDetectionResultChecker;
import jp.co.draratro.mc.camera.device.PreviewFrameProvider;
import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.recorder.RecorderController;
import jp.co.draratro.mc.camera.storage.RequestFactory;

/**
 * device state machine callback interface.
 */
public interface IDeviceStateMachineCallback {
    /**
     * on exposure lock state changed.
     *
     * @param isExposureLocked true if exposure is locked
     * @param isFixedLock      true if fixed lock
     */
    void onAeAwbLockStateChanged(boolean isExposureLocked, boolean isFixedLock);

    void onOpening(CameraDeviceHandler.CameraSessionId sessionId);

    void onOpened(CameraDeviceHandler.CameraSessionId sessionId);

    void onClosing(CameraDeviceHandler.CameraSessionId sessionId);

    void onClosed(CameraDeviceHandler.CameraSessionId sessionId);

    void onDisconnected(CameraDeviceHandler.CameraSessionId sessionId, boolean isRecovery);

    /**
     * errorCode is a plain int. The shown states build codes from
     * CameraDeviceHandler.ErrorCode.ordinal() or use -1, so a value maps back to an enum constant
     * only by ordinal position, and -1 matches none.
     */
    void onError(CameraDeviceHandler.CameraSessionId sessionId, int errorCode);

    /**
     * Takes the ErrorCode enum itself, unlike onError.
     */
    void onCameraOtherErrorDetected(CameraDeviceHandler.CameraSessionId sessionId, CameraDeviceHandler.ErrorCode error);

    void onAutoFocusDone(CameraDeviceHandler.CameraSessionId sessionId, boolean focused);

    void onAutoFocusCanceled(CameraDeviceHandler.CameraSessionId sessionId);

    /**
     * The crop rectangle arrives as four ints, width and height first, then left and top.
     */
    void onPrepareSnapshotDone(CameraDeviceHandler.CameraSessionId sessionId, boolean afLocked, CameraDeviceHandler.CaptureStartPoint nextPoint,
                               int cropWidth, int cropHeight, int cropLeft, int cropTop, boolean isFlashRequired);

    void onPrepareBurstDone(CameraDeviceHandler.CameraSessionId sessionId, boolean afLocked);

    void onPreCaptureDone(CameraDeviceHandler.CameraSessionId sessionId, SnapshotRequest snapshotRequest,
                          CameraDeviceHandler.CaptureStartPoint nextPoint, int halfFps, int cropTop);

    void onConfigured(CameraDeviceHandler.CameraSessionId sessionId, CameraCaptureSession captureSession);

    /**
     * In the configured state, the matching failure call passes a null session, so implementations
     * must accept null here.
     */
    void onConfigureFailed(CameraDeviceHandler.CameraSessionId sessionId, CameraCaptureSession captureSession);

    void onCaptureStarted(CameraDeviceHandler.CameraSessionId sessionId, CameraCaptureSession session,
                          CaptureRequest request, long timestamp, long frameNumber);

    void onCaptureCompleted(CameraDeviceHandler.CameraSessionId sessionId, CameraCaptureSession session,
                            CaptureRequest request, TotalCaptureResult result);

    void onCaptureDone(CameraDeviceHandler.CameraSessionId sessionId, List<CameraDeviceHandler.ImageDataInfo> addImageDataInfoList,
                       SnapshotRequest request);

    void onBurstCaptureDone(CameraDeviceHandler.CameraSessionId sessionId);

    void onPreviewStarted(CameraDeviceHandler.CameraSessionId sessionId);

    /**
     * The pending request is typed only as Object, so a receiver must know its concrete type to
     * use it.
     */
    void onPreviewStopped(Object pendingcreateSessionRequest);

    <T> void onUpdatedCaptureRequestHolder(CaptureRequest.Key<T> key, T value);

    void onBurstShutterDone();

    void onShutterStart(SnapshotRequest snapshotRequest);

    /**
     * stage is an int progress step and completed marks the end, and each call carries the
     * SnapshotRequest it belongs to.
     */
    void onShutterProgress(int width, int height, int stage, boolean completed, SnapshotRequest snapshotRequest);

    void onShutterDone(int width, int height, boolean completed, SnapshotRequest snapshotRequest);

    void onShutterBurstCancel(int width, int height, int stage, boolean isResume, SnapshotRequest snapshotRequest);

    void onShutterProcessFail(SnapshotRequest snapshotRequest);

    /**
     * reason is an int with no enum attached here.
     */
    void onSnapshotRequestDone(int reason, SnapshotRequest snapshotRequest);

    void onPrepareSnapshotCanceled();

    void onAutoFlashResultChanged(boolean isFlashFired);

    void onRequestPreviewFrameGranted(PreviewFrameProvider provider);

    /**
     * Raw frame bytes come with an int format code and a crop rectangle.
     */
    void onPreviewFrameUpdated(CameraDeviceHandler.CameraSessionId sessionId, ByteBuffer previewFrame, int previewFormat, Rect cropRegion);

    void onSsIsoEvReceived(long shutterSpeed, int sensitivity, int exposureValue);

    void onApertureReceived(float aperture);

    void onAutoHdrResultChanged(boolean isDetected);

    void onFocusDistanceChanged(float distance);

    void onCancelCaptureRequest();

    void onFaceDetected(CaptureResultNotifier.FaceDetectionResult faceDetectionResult, boolean isNum, boolean isFaceFound, boolean isSmileFound, boolean isBlinkFound);

    void onHistogramChanged(CaptureResultNotifier.HistogramResult histogramResult);

    void onRecordError(int what, int extra);

    void onRecordProgress(long elapsedTime);

    void onRecordFinished(RecorderController.Result result, RequestFactory.VideoSavingRequestBuilder savingRequestBuilder);

    void onStartRecordingFailed();

    void onBokehResultChanged(CaptureResultNotifier.BokehResult bokehResult);

    void onFocusMagnificationResultChanged(CaptureResultNotifier.FocusMagnificationResult result);

    void onWbStatusChanged(CaptureResultNotifier.WbCustomStatusResult wbCustomStatusResult);

    void onSwitchedLensDuringStreaming();

    /**
     * Monitor results from here on arrive as plain values or as CaptureResultNotifier result
     * objects.
     */
    void onBurstQueueingCountChanged(int queueingCount);
    void onLowLightStateChanged(boolean lowLight);
    void onFallbackStateChanged(boolean isEnabled, boolean needToDisableHdr);
    void onTemporaryThumbnailPrepared(int degrees, Bitmap thumbnail);
    void onObjectTracked(CaptureResultNotifier.ObjectTrackingResult objectTrackingResult, boolean shouldRemoveThumbnail);
    void onObjectTrackingRunning(boolean isActive);
    void onPoseRotationResultChanged(CaptureResultNotifier.PoseRotationResult poseRotationResult);
    void onFaceDetectionStarted(FaceDetectionResultChecker faceDetectionResultChecker);
    void onFaceDetectionStopped();
    void onCropRegionChanged(Rect cropRegion);
    void onCropRegionReady();
    void onFocusAreaUpdated(boolean isFaceDetected, MeteringRectangle[] meteringRectangles);
    void onSnapshotRequestFailed();
    void onSnapshotRequestRejected();
}
