/*
 * Builds and submits camera2 capture requests for video-scene device states. It covers the
 * repeating preview request, the repeating recording burst sized by capture frame rate, one-time
 * requests that carry triggers, still captures taken during video, and the intelligent-active
 * start and flush trigger. Most paths copy the context's shared CaptureRequestHolder, set keys on
 * the copy, turn it into a CaptureRequest for the preview, recording or JPEG surfaces, and submit
 * it on the session from DeviceStateContext with that context's executor and callback. A deferred
 * OutputConfiguration is completed by attaching the preview surface the first time a request needs
 * it, then cleared so that step is not repeated. Failures are logged, reported through
 * sendNotifyOtherError or the handler callback, or rethrown, depending on whether the context
 * already records a camera error.
 */
package jp.co.draratro.mc.camera.device.state;

import static com.velnenor.camera.device.SomcCaptureRequestKeys.SONYMOBILE_CONTROL_INTELLIGENT_ACTIVE_TRIGGER;
import static com.velnenor.camera.device.SomcCaptureRequestKeys.SONYMOBILE_CONTROL_SNAPSHOT_PREPARE;
import static com.velnenor.camera.device.SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_EYE_DETECT_MODE;
import static com.velnenor.camera.device.SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_FACE_SELECT_TRIGGER;
import static com.velnenor.camera.device.SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_FACE_SELECT_TRIGGER_AREA;
import static com.velnenor.camera.device.SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER;
import static com.velnenor.camera.device.SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER_AREA;
import static com.velnenor.camera.device.SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_SCENE_DETECT_MODE;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraConstrainedHighSpeedCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.ImageReader;
import android.os.SystemClock;
import android.view.Surface;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.device.CameraParameters;
import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.device.FpsProvider;
import jp.co.draratro.mc.camera.device.FramedropProfiler;
import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.recorder.RecorderController;
import jp.co.draratro.mc.camera.recorder.RecorderException;
import jp.co.draratro.mc.camera.status.EachCameraStatusPublisher;
import jp.co.draratro.mc.camera.status.eachcamera.Bokeh;
import jp.co.draratro.mc.camera.status.eachcamera.DeviceStatus;
import jp.co.draratro.mc.camera.status.eachcamera.DynamicRange;
import jp.co.draratro.mc.camera.status.eachcamera.EyeDetection;
import jp.co.draratro.mc.camera.status.eachcamera.FaceDetection;
import jp.co.draratro.mc.camera.status.eachcamera.FaceIdentification;
import jp.co.draratro.mc.camera.status.eachcamera.Hdr;
import jp.co.draratro.mc.camera.status.eachcamera.HybridZoom;
import jp.co.draratro.mc.camera.status.eachcamera.ObjectTracking;
import jp.co.draratro.mc.camera.status.eachcamera.Orientation;
import jp.co.draratro.mc.camera.status.eachcamera.PhotoLight;
import jp.co.draratro.mc.camera.status.eachcamera.PictureResolution;
import jp.co.draratro.mc.camera.status.eachcamera.PreviewMaxFps;
import jp.co.draratro.mc.camera.status.eachcamera.PreviewResolution;
import jp.co.draratro.mc.camera.status.eachcamera.SceneRecognition;
import jp.co.draratro.mc.camera.status.eachcamera.SlowMotion;
import jp.co.draratro.mc.camera.status.eachcamera.StreamingQuality;
import jp.co.draratro.mc.camera.status.eachcamera.VideoRecordingFps;
import jp.co.draratro.mc.camera.status.eachcamera.VideoResolution;
import jp.co.draratro.mc.camera.status.eachcamera.VideoStabilizerStatus;
import jp.co.draratro.mc.camera.status.eachcamera.VideoStreamingFps;
import jp.co.draratro.mc.camera.storage.SavingTaskManager;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.PerfLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * <div lang="ja">
 * ビデオシーン共通のデバイスステートです。
 * </div>
 * <div lang="en">
 * The device state common to video scene.
 * </div>
 */
public abstract class DeviceStateVideoBase extends DeviceState {

    /**
     * Static, so one value is shared by every instance of every subclass.
     * setIntelligentActiveTrigger sets it on the first flush and clears it on start, so a second
     * flush from any state object is skipped until a start is sent again.
     */
    private static boolean mIntelligentActiveFlushRequested = false;

    /**
     * <div lang="ja">コンストラクタ</div>
     * <div lang="en">Constructor</div>
     */
    DeviceStateVideoBase(@NonNull String name) {
        // Only forwards the state name to DeviceState; this class keeps no per-instance fields.
        super(name);
    }

    /**
     * <div lang="ja">
     * ObjectTrackingを設定します。
     * </div>
     * <div lang="en">
     * Set ObjectTracking.
     * </div>
     *
     * @param context0 <div lang="ja">コンテキスト</div>
     *                 <div lang="en">Context</div>
     * @param args     <div lang="ja">スクリーン上で選択されたポイントX座標</div>
     *                 <div lang="en">The x-axis co-ordinate of selected point on the screen</div>
     *                 <div lang="ja">スクリーン上で選択されたポイントY座標</div>
     *                 <div lang="en">The y-axis co-ordinate of selected point on the screen</div>
     *                 <div lang="ja">タッチパネルサイズ</div>
     *                 <div lang="en">The size of the touch panel</div>
     */
    protected void startObjectTracking(@NonNull DeviceStateContext context0, Object... args) {
        // arg0:Selected point in x, arg1:Selected point in y, arg2:TouchPanelSize
        int selectedX = (int) args[0];
        // The varargs are cast positionally, so callers must pass an Integer x, an Integer y and a
        // Long panel size in that order; a different boxed type or fewer than three arguments
        // fails with a ClassCastException or ArrayIndexOutOfBoundsException before any request is
        // built.
        int selectedY = (int) args[1];
        // The panel size must be boxed as Long: an Integer in this slot fails the cast even though
        // the value is later narrowed back to int for the request array.
        long touchPanelSize = (long) args[2];
        CameraInfo.CameraId cameraId = context0.getCameraInfo().getCameraId();

        // Works on a copy so the trigger keys set below reach only this one request and never the
        // shared holder used for later repeating requests.
        CaptureRequestHolder holder = context0.copyCaptureRequestHolder();
        // The result checker is registered before the trigger is sent so the results of this
        // request can already be checked; stopObjectTracking later uses the return value of
        // removing this checker to decide whether tracking is active at all.
        context0.setObjectTrackingResultChecker();
        // Converts the screen point into a rectangle in active-array coordinates for this camera;
        // its four edges become the selection area sent below.
        Rect rect1x1OnActiveArray = get1x1RectOnActiveArrayCoordinate(cameraId, selectedX, selectedY);

        // Start writes 1 here and stopObjectTracking writes 2 to the same key; setOneTimeRequest
        // reads this key back and publishes ObjectTracking ON only when it equals 1.
        holder.set(SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER, 1);
        // Five ints in a fixed order: left, top, right, bottom, then the panel size. The (int)
        // cast keeps only the low 32 bits of the long, so a size above Integer.MAX_VALUE would not
        // arrive unchanged.
        holder.set(SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER_AREA,
                new int[]{
                        // selection point(left)
                        rect1x1OnActiveArray.left,
                        // selection point(top)
                        rect1x1OnActiveArray.top,
                        // selection point(right)
                        rect1x1OnActiveArray.right,
                        // selection point(bottom)
                        rect1x1OnActiveArray.bottom,
                        // touch panel size
                        (int) touchPanelSize
                });
        // Passing the trigger key as the mode makes setOneTimeRequest publish the ObjectTracking
        // status after the capture is submitted; outside recording the mode is also handed to
        // createCaptureRequest.
        setOneTimeRequest(context0, holder, SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER);
    }

    /**
     * <div lang="ja">
     * ObjectTrackingをキャンセルします。
     * </div>
     * <div lang="en">
     * Cancel ObjectTracking.
     * </div>
     *
     * @param context0 <div lang="ja">コンテキスト</div>
     *                 <div lang="en">Context</div>
     * @param args     <div lang="ja">未使用</div>
     *                 <div lang="en">Not used</div>
     */
    protected void stopObjectTracking(@NonNull DeviceStateContext context0, Object... args) {
        // Removing the checker doubles as the "is tracking running" test: a false result means no
        // start was registered or a stop already ran, so no second stop trigger is sent.
        if (!context0.removeObjectTrackingResultChecker()) {
            if (CamLog.DEBUG) {
                CamLog.d("ObjectTracking is already stopped.");
            }
            return;
        }
        CaptureRequestHolder holder = context0.copyCaptureRequestHolder();
        // Any value other than 1 is published as ObjectTracking OFF by setOneTimeRequest, so this
        // stop request turns the reported status off once the capture is submitted.
        holder.set(SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER, 2);
        setOneTimeRequest(context0, holder, SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER);
    }

    /**
     * <div lang="ja">
     * ヒストグラムモニタリングのイベントを受け取って正常に開始できる場合にチェッカーを設定します。
     * </div>
     * <div lang="en">
     * Set a checker which notifies UX controller to start histogram when monitoring is run normally.
     * </div>
     *
     * @param context0 <div lang="ja">コンテキスト</div>
     *                 <div lang="en">Context</div>
     * @param args     <div lang="ja">未使用</div>
     *                 <div lang="en">Not used</div>
     */
    @Override
    public void handleStartHistogramMonitoring(@NonNull DeviceStateContext context0, Object... args) {
        CameraInfo.CameraId cameraId = context0.getCameraInfo().getCameraId();
        // Support is decided per camera id; for an unsupported camera any leftover checker is
        // removed, so no histogram results are reported for it.
        if (PlatformCapability.isHistogramSupported(cameraId)) {
            // A false return means a checker is already installed; it is only logged, so repeated
            // start events leave exactly one checker in place.
            if (!context0.setHistogramResultChecker()) {
                if (CamLog.DEBUG) {
                    CamLog.d("Histogram monitor is already running.");
                }
            }
        } else {
            context0.removeHistogramResultChecker();
        }
    }

    /**
     * <div lang="ja">
     * ヒストグラムモニタリング中のイベントを受け取った場合に、ヒストグラムのチェッカーを削除します。
     * </div>
     * <div lang="en">
     * Remove histogram checker.
     * </div>
     *
     * @param context0 <div lang="ja">コンテキスト</div>
     *                 <div lang="en">Context</div>
     * @param args     <div lang="ja">未使用</div>
     *                 <div lang="en">Not used</div>
     */
    @Override
    public void handleStopHistogramMonitoring(@NonNull DeviceStateContext context0, Object... args) {
        // Removal is unconditional and does not check support, so it also works after a camera
        // switch to a camera without histogram support.
        context0.removeHistogramResultChecker();
    }

    /**
     * <div lang="ja">
     * 選択対象の顔を変更します。
     * </div>
     * <div lang="en">
     * Change selected face.
     * </div>
     *
     * @param context0 <div lang="ja">コンテキスト</div>
     *                 <div lang="en">Context</div>
     * @param args     <div lang="ja">スクリーン上で選択された顔X座標</div>
     *                 <div lang="en">The x-axis co-ordinate of selected face on the screen</div>
     *                 <div lang="ja">スクリーン上で選択された顔Y座標</div>
     *                 <div lang="en">The y-axis co-ordinate of selected face on the screen</div>
     */
    protected void changeSelectedFace(@NonNull DeviceStateContext context0,
            Object... args) {
        // arg0:Selected point in x, arg1:Selected point in y
        int selectedX = (int) args[0];
        // Same positional contract as object tracking: args[0] and args[1] must be boxed Integers.
        // Unlike object tracking, no panel size is read.
        int selectedY = (int) args[1];
        CameraInfo.CameraId cameraId = context0.getCameraInfo().getCameraId();

        CaptureRequestHolder holder = context0.copyCaptureRequestHolder();
        Rect rect1x1OnActiveArray = get1x1RectOnActiveArrayCoordinate(cameraId, selectedX,
                selectedY);

        // Unlike the object-tracking area, this array carries only the four rectangle edges, with
        // no trailing panel size.
        int[] area = new int[4];
        area[0] = rect1x1OnActiveArray.left;
        area[1] = rect1x1OnActiveArray.top;
        area[2] = rect1x1OnActiveArray.right;
        area[3] = rect1x1OnActiveArray.bottom;

        // Both keys go into the copied holder only, so the face-select trigger fires for this one
        // request and is not repeated.
        holder.set(SONYMOBILE_STATISTICS_FACE_SELECT_TRIGGER, 1);
        holder.set(SONYMOBILE_STATISTICS_FACE_SELECT_TRIGGER_AREA, area);
        // A null mode means no ObjectTracking status is published, and in preview a null mode is
        // what reaches createCaptureRequest.
        setOneTimeRequest(context0, holder, null);
    }

    /**
     * <div lang="ja">
     * 録画開始時にリピーティングリクエストを実行します。
     * </div>
     * <div lang="en">
     * Set the repeating request at the time of start-recording.
     * </div>
     * @param context0           <div lang="ja">コンテキスト</div>
     *                            <div lang="en">Context</div>
     * @param enableFramedrop    <div lang="ja">フレームドロップかどうか</div>
     *                             <div lang="en">Whether frame drop</div>
     */
    protected void repeatingRequestForRecording(@NonNull DeviceStateContext context0, boolean enableFramedrop) {
        // Convenience overload: the capture-session callback is created with enableCallback false.
        repeatingRequestForRecording(context0, enableFramedrop, false);
    }

    /**
     * <div lang="ja">
     * 録画開始時にリピーティングリクエストを実行します。
     * </div>
     * <div lang="en">
     * Set the repeating request at the time of start-recording.
     * </div>
     * @param context0           <div lang="ja">コンテキスト</div>
     *                            <div lang="en">Context</div>
     * @param enableFramedrop    <div lang="ja">フレームドロップかどうか</div>
     *                             <div lang="en">Whether frame drop</div>
     * @param enableCallback     <div lang="ja">コールバックをエナブルにするかどうか</div>
     *                             <div lang="en">Whether enable the callback</div>
     */
    protected void repeatingRequestForRecording(@NonNull DeviceStateContext context0, boolean enableFramedrop,
            boolean enableCallback) {
        // The copy receives the recording FPS range below without changing the shared holder; this
        // same copy is later passed to validateParameter.
        CaptureRequestHolder holder = context0.copyCaptureRequestHolder();
        CameraDeviceHandler.CameraSessionId sessionId = context0.getCameraInfo()
                .getSessionId();
        CameraParameters params = context0.getCameraParameters();
        // A missing parameter set ends the call without releasing the recorder or notifying
        // onStartRecordingFailed, unlike the later failure paths.
        if (params == null) {
            CamLog.w("CameraParameter is null.");
            return;
        }
        CaptureFps captureFps = params.getCaptureFps();
        // The profiler is keyed by the integer frame rate and the frame-drop flag, and is handed
        // to the session callback created for the repeating burst.
        FramedropProfiler fdp = context0.getFramedropProfiler(
                captureFps.getFpsIntValue(), enableFramedrop);
        Surface previewSurface = context0.getSurfaceInfo().getPreviewSurface();
        Surface captureSurface = context0.getSurfaceInfo().getRecordingSurface();
        // Recording requests target both outputs at once, so each frame of the burst feeds the
        // preview and the recorder.
        Surface[] surfaces = {previewSurface, captureSurface};
        // FPS
        holder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                FpsProvider.getFpsRangeForVideoRecording(captureFps.getFpsIntValue()));
        // Built from the record template with the FPS range from FpsProvider for the current rate;
        // no capture-process adapter is attached.
        CaptureRequest captureRequest = holder.createCaptureRequest(
                context0.getCameraInfo().getCameraDevice(), null, CameraDevice.TEMPLATE_RECORD, surfaces);

        // This runs before the null-request check, so a running pose-rotation checker is completed
        // against the latest capture result even when request creation then fails.
        if (context0.isPoseRotationRunning()) {
            context0.getPoseRotationResultChecker().checkOnCompleted(null,
                    context0.getCaptureResultHolder());
        }

        // A failed request build releases the recorder and reports the start failure, so the
        // caller does not wait on a recorder that will never receive frames.
        if (captureRequest == null) {
            CamLog.e("SetRecordingRequestTask : CaptureRequest cannot be created. mCaptureSurface is not null.");
            context0.releaseRecorder();
            context0.getCameraDeviceHandlerCallback().onStartRecordingFailed();
            return;
        }
        List<CaptureRequest> captureRequestList = new ArrayList<>();
        CameraCaptureSession captureSession = context0.getCaptureSessionInfo().captureSession;
        // A missing session only logs and returns, leaving the recorder as it is; the session is
        // expected to be created first.
        if (captureSession == null) {
            CamLog.d("CaptureSession is not set. need to create capture session.");
            return;
        }
        // The burst shape follows the capture rate. Example: 120 fps uses the list expanded by the
        // high-speed session, 60 fps repeats the same request twice, and any other rate repeats it
        // once.
        switch (captureFps) {
            case CAPTURE_FPS_120:
                if (CamLog.DEBUG) {
                    CamLog.d("120FPS : ([P,V],V,V,V)");
                }

                // for 120fps
                try {
                    // The cast assumes a constrained high-speed session whenever the rate is 120
                    // fps; a ClassCastException here is not caught by this method.
                    CameraConstrainedHighSpeedCaptureSession highSpeedSession
                            = (CameraConstrainedHighSpeedCaptureSession) captureSession;
                    // createHighSpeedRequestList expands the single preview+video request into the
                    // list the constrained session needs; the debug line above shows its expected
                    // shape.
                    captureRequestList = highSpeedSession.createHighSpeedRequestList(captureRequest);
                } catch (CameraAccessException e) {
                    CamLog.e("SetRecordingRequestTask: Failed to create high speed Request list.", e);
                    context0.releaseRecorder();
                    context0.getCameraDeviceHandlerCallback().onStartRecordingFailed();
                    return;
                } catch (IllegalArgumentException e) {
                    // The exception is rethrown while the preview surface is still valid, because
                    // then it cannot be explained by a lost surface; otherwise it is only logged.
                    if (previewSurface.isValid()) {
                        throw e;
                    } else {
                        CamLog.w(
                                "SetRepeatingRequestTask : Preview surface is not valid, so the request is refused.");
                        break;
                    }
                }
                break;
            case CAPTURE_FPS_60:
                CamLog.d("60FPS : ([P,V],[P,V])");
                // At 60 fps the same request object is added twice, so each repeating burst is two
                // identical preview+video frames.
                captureRequestList.add(captureRequest);
                captureRequestList.add(captureRequest);
                break;
            default:
                CamLog.d("default : ([P,V])");
                // Any other rate repeats a single preview+video request.
                captureRequestList.add(captureRequest);
                break;
        }

        try {
            // Set repeating request
            if (CamLog.VERBOSE) {
                CamLog.d("T1 setRepeatingBurst uptimeMillis:" + SystemClock.uptimeMillis());
            }
            // The callback is created with its first flag true plus the frame-drop flag, the
            // callback flag and the profiler, tying frame-drop profiling to this recording burst.
            captureSession.setRepeatingBurstRequests(captureRequestList,
                    context0.getCaptureSessionCallbackExecutor(),
                    context0.getCaptureSessionCallback(
                            true, enableFramedrop, enableCallback, fdp));
            // Validation and the debug dump run only after the burst is accepted, and they use the
            // copy that holds the recording FPS range.
            context0.validateParameter(holder);
            if (CamLog.DEBUG) {
                context0.updateCaptureRequestDumper(captureRequestList.get(0));
            }
        } catch (CameraAccessException e) {
            // Failures are logged here when camera errors are being ignored or one was already
            // recorded; the cascade below then decides whether to raise a new error.
            if (context0.getDeviceHandler().isIgnoreCameraError()
                    || context0.getCameraErrorStatus().isErrorCaused()) {
                CamLog.w("Failed in setRepeatingRequest", e);
            }

            // Classification order is: existing camera error, invalid preview surface, invalid
            // recording surface, then reason CAMERA_ERROR. Only the last branch stops the recorder
            // and sends ERROR_ON_CAMERA_ERROR; other reasons are not logged here.
            if (context0.getCameraErrorStatus().isErrorCaused()) {
                CamLog.w("Failed in setRepeatingRequest", e);
            } else if (!previewSurface.isValid()) {
                CamLog.d(
                        "setRepeatingRequest : mPreviewSurface is invalid.(after performing set repeating request)");
            } else if (!captureSurface.isValid()) {
                CamLog.d(
                        "setRepeatingRequest : recordingSSurface is invalid.(after performing set repeating request)");
            } else if (e.getReason() == CameraAccessException.CAMERA_ERROR) {
                CamLog.d("Failed in setRepeatingRequest  by CameraAccessException. Reason:"
                        + e.getReason());
                // isRecording() returns false in this class, so stopOnCameraError runs only when a
                // subclass reports that recording is active.
                if (isRecording()) {
                    stopOnCameraError(context0);
                }
                sendNotifyOtherError(context0, sessionId,
                        CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
            }
            // Reached for every CameraAccessException, whichever branch ran, so recording start
            // always fails cleanly on this path.
            context0.releaseRecorder();
            context0.getCameraDeviceHandlerCallback().onStartRecordingFailed();
        } catch (IllegalArgumentException e) {
            // An argument error also releases the recorder and reports the failure, but sends no
            // error notification.
            context0.releaseRecorder();
            context0.getCameraDeviceHandlerCallback().onStartRecordingFailed();
            CamLog.w("Failed in setRepeatingRequest.", e);
        } catch (IllegalStateException e) {
            // A state error is rethrown unless a camera error is already recorded. In that case
            // only a log is written, and neither the recorder release nor the failure callback
            // runs.
            if (!context0.getCameraErrorStatus().isErrorCaused()) {
                throw e;
            }
            CamLog.e("Failed in setRepeatingRequest: ", e);
        }
    }

    /**
     * <div lang="ja">
     * シングルショットリクエストを送信します。
     * </div>
     * <div lang="en">
     * Set snapshot request.
     * </div>
     *
     * @param context0       <div lang="ja">コンテキスト</div>
     *                       <div lang="en">Context</div>
     * @param snapshotParam <div lang="ja">キャプチャーテンプレート</div>
     *                       <div lang="en">Capture template</div>
     */
    protected void doCapture(@NonNull DeviceStateContext context0, int snapshotParam) {
        Context context = context0.getApplicationContext();
        CameraId cameraId = context0.getCameraInfo().getCameraId();
        // The next pending snapshot request is taken from SnapshotRequestInfo; it is used both to
        // build the capture adapter and to pick the status value below.
        SnapshotRequest snapshotRequest
                = context0.getSnapshotRequestInfo().pollSnapshotRequest();
        boolean isManualFocus = context0.getSnapshotRequestInfo().isManualFocus;
        ImageReader imageReader
                = context0.getCaptureSessionInfo().jpegCaptureImageReader;
        CaptureRequestHolder holder = context0.copyCaptureRequestHolder();
        // Only the video-snapshot template is handled; any other value is logged and nothing is
        // captured or published.
        switch (snapshotParam) {
            case CameraDevice.TEMPLATE_VIDEO_SNAPSHOT:
                setOneShotRequest(context0, holder, snapshotRequest,
                        CameraDevice.TEMPLATE_VIDEO_SNAPSHOT,
                        imageReader, isManualFocus);

                // Published after setOneShotRequest returns, whichever path it took, and after the
                // during-recording status that setOneShotRequest publishes itself. A
                // PHOTO_DURING_REC file type keeps the during-recording value; every other type
                // becomes plain PICTURE_TAKING.
                new EachCameraStatusPublisher(context, cameraId).put(
                        new DeviceStatus(snapshotRequest.fileType == SavingTaskManager.SavedFileType.PHOTO_DURING_REC
                                ? DeviceStatus.Value.PICTURE_TAKING_DURING_VIDEO_RECORDING
                                : DeviceStatus.Value.PICTURE_TAKING))
                        .publish();
                break;
            default:
                CamLog.w("Invalid request param. snapshot template:" + snapshotParam);
        }
    }

    /**
     * <div lang="ja">
     * ワンタイムリクエストを送信します。
     * </div>
     * <div lang="en">
     * Set one time request.
     * </div>
     *
     * @param context0               <div lang="ja">コンテキスト</div>
     *                               <div lang="en">Context</div>
     * @param sourceCaptureRequestHolder <div lang="ja">キャプチャーリクエストホルダー</div>
     *                               <div lang="en">Capture request holder</div>
     * @param mode                   <div lang="ja">モード</div>
     *                               <div lang="en">Mode</div>
     */
    protected void setOneTimeRequest(@NonNull DeviceStateContext context0,
            @NonNull CaptureRequestHolder sourceCaptureRequestHolder, Object mode) {
        // Guards run in order: parameters, preview surface present, preview surface valid, session
        // present. Any failed guard returns without sending a request.
        CamLog.d("setOneTimeRequest Process [IN]");
        Context context = context0.getApplicationContext();
        CameraDevice cameraDevice = context0.getCameraInfo().getCameraDevice();
        CameraDeviceHandler.CameraSessionId sessionId = context0.getCameraInfo()
                .getSessionId();
        CameraId cameraId = context0.getCameraInfo().getCameraId();

        DeviceStateContext.CaptureSessionInfo captureSessionInfo = context0.getCaptureSessionInfo();
        Surface previewSurface = context0.getSurfaceInfo().getPreviewSurface();
        Surface captureSurface = context0.getSurfaceInfo().getRecordingSurface();
        CameraDeviceHandler.CameraDeviceHandlerInquirer deviceHandler = context0.getDeviceHandler();
        // A second copy is made, so keys added here, such as the FPS range, stay out of the
        // caller's holder even if that holder is reused.
        CaptureRequestHolder holderForColpURequest = sourceCaptureRequestHolder.copy();
        CameraParameters params = context0.getCameraParameters();
        if (params == null) {
            CamLog.w("CameraParameter is null.");
            return;
        }
        if (previewSurface == null) {
            CamLog.d("mPreviewSurface is null.");
            return;
        }
        if (!previewSurface.isValid()) {
            CamLog.d("mPreviewSurface is invalid.(before creating capture request)");
            return;
        }
        if (captureSessionInfo == null || captureSessionInfo.captureSession == null) {
            CamLog.d("CaptureSessionInfo or CaptureSession is null");
            return;
        }
        // The deferred output is completed only when it has no surface yet; attaching the preview
        // surface and finalizing lets the session start delivering to it.
        if (captureSessionInfo.outputConfiguration != null
                && captureSessionInfo.outputConfiguration.getSurface() == null) {
            captureSessionInfo.outputConfiguration.addSurface(previewSurface);
            try {
                captureSessionInfo.captureSession.finalizeOutputConfigurations(
                        Arrays.asList(captureSessionInfo.outputConfiguration));
            } catch (CameraAccessException e) {
                // A failed finalize stops recording when recording is active, reports a camera
                // error and abandons the request.
                CamLog.e("finalizeOutputConfigurations failed.");
                if (isRecording()) {
                    stopOnCameraError(context0);
                }
                sendNotifyOtherError(context0, sessionId,
                        CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
                return;
            } catch (IllegalStateException e) {
                // A state error during finalize is tolerated only when a camera error is already
                // recorded; execution then continues as if finalization had happened.
                if (!context0.getCameraErrorStatus().isErrorCaused()) {
                    throw e;
                }
                CamLog.e("finalizeOutputConfigurations failed. ", e);
            }

            // Cleared even after a tolerated state error, so finalization is never attempted twice
            // for the same configuration.
            captureSessionInfo.outputConfiguration = null;
        }

        List<CaptureRequest> captureRequestList = new ArrayList<>();

        CaptureRequest captureRequest;
        // Outside recording the request goes only to the preview surface with the preview
        // template, and this is the only path where the mode reaches createCaptureRequest.
        if (!isRecording()) {
            // create preview surface CaptureRequest
            captureRequest = holderForColpURequest.createCaptureRequest(cameraDevice,
                    mode, CameraDevice.TEMPLATE_PREVIEW, previewSurface);

            if (captureRequest == null) {
                CamLog.d("CaptureRequest cannot be created.");
                return;
            }

            captureRequestList.add(captureRequest);
        } else {
            // recording

            Surface[] surfaces = {previewSurface, captureSurface};

            // FPS
            holderForColpURequest.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                    FpsProvider.getFpsRangeForVideoRecording(params.getCaptureFps().getFpsIntValue()));

            // While recording the request targets preview and recording with the record template
            // and the rate's FPS range; the mode is not passed here.
            captureRequest = holderForColpURequest.createCaptureRequest(cameraDevice, null,
                    CameraDevice.TEMPLATE_RECORD, surfaces);

            if (captureRequest == null) {
                CamLog.d("CaptureRequest cannot be created.");
                return;
            }

            captureRequestList.add(captureRequest);

            // At 60 fps a second request is built from a fresh copy of the shared holder, so it
            // carries none of the caller's trigger keys. Example: a tracking start while recording
            // at 60 fps sends a burst of [triggered request, plain record request].
            if (params.getCaptureFps() == CaptureFps.CAPTURE_FPS_60) {
                // Create capture request of recording surface again.
                CaptureRequestHolder forRecordingHolder = context0.copyCaptureRequestHolder();
                forRecordingHolder.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                        FpsProvider.getFpsRangeForVideoRecording(60));
                CaptureRequest captureRequestForRecord = forRecordingHolder.createCaptureRequest(cameraDevice, null,
                        CameraDevice.TEMPLATE_RECORD, surfaces);
                if (captureRequestForRecord == null) {
                    CamLog.d("captureRequestForRecord cannot be created.");
                    return;
                }
                captureRequestList.add(captureRequestForRecord);
            }
        }


        // The surface is checked again because it can become invalid while the requests are being
        // built.
        if (!previewSurface.isValid()) {
            CamLog.d("mPreviewSurface is invalid. (before performing capture)");
            return;
        }
        try {
            if (CamLog.VERBOSE) {
                CamLog.d("T3 capture() uptimeMillis:" + SystemClock.uptimeMillis());
            }

            // On a high-speed session the burst is expanded from captureRequest alone, and
            // captureRequestList is not used on this branch.
            if (captureSessionInfo.captureSession instanceof CameraConstrainedHighSpeedCaptureSession) {
                List<CaptureRequest> highSpeedCaptureList = ((CameraConstrainedHighSpeedCaptureSession)
                        captureSessionInfo.captureSession)
                        .createHighSpeedRequestList(captureRequest);
                captureSessionInfo.captureSession.captureBurstRequests(highSpeedCaptureList,
                        context0.getCaptureSessionCallbackExecutor(),
                        context0.getCaptureSessionCallback());
            } else {
                // One request is sent as a single capture and two as a burst; the list holds two
                // only for 60 fps recording.
                if (captureRequestList.size() == 1) {
                    captureSessionInfo.captureSession.captureSingleRequest(captureRequestList.get(0),
                            context0.getCaptureSessionCallbackExecutor(),
                            context0.getCaptureSessionCallback());
                } else {
                    captureSessionInfo.captureSession.captureBurstRequests(captureRequestList,
                            context0.getCaptureSessionCallbackExecutor(),
                            context0.getCaptureSessionCallback());
                }
            }

            // The copy that was actually submitted is validated, and only after the submission
            // succeeded.
            context0.validateParameter(holderForColpURequest);
            if (CamLog.DEBUG) {
                for (int i = 0; i < captureRequestList.size(); i++) {
                    CamLog.d("updateCaptureRequest templateType : " +
                            captureRequestList.get(i).get(CaptureRequest.CONTROL_CAPTURE_INTENT));
                    context0.updateCaptureRequestDumper(captureRequestList.get(i));
                }
            }
            // Status is published only for the object-select mode. Example: start wrote 1, so ON
            // is published; stop wrote 2, so OFF is published.
            if (SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER.equals(mode)) {
                ObjectTracking.Value trackingValue = holderForColpURequest.get(SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER)
                        == 1 ? ObjectTracking.Value.ON : ObjectTracking.Value.OFF;
                new EachCameraStatusPublisher(context, cameraId).put(new ObjectTracking(trackingValue)).publish();
            }
        } catch (CameraAccessException e) {
            // An ignored or already recorded error is only logged, and an invalid preview surface
            // is treated as expected. Any other access failure is turned into a RuntimeException
            // that carries the reason code.
            if (deviceHandler.isIgnoreCameraError() || context0
                    .getCameraErrorStatus().isErrorCaused()) {
                CamLog.w("Failed in SetOneTimeRequestTask", e);
            } else if (!previewSurface.isValid()) {
                CamLog.d("mPreviewSurface is invalid. (after performing capture)");
            } else {
                throw new RuntimeException(
                        "Failed in SetOneTimeRequestTask by CameraAccessException. Reason:"
                                + e.getReason());
            }
        } catch (IllegalArgumentException e) {
            // Argument errors are logged and the request is dropped, with no error notification.
            CamLog.w("Failed in SetOneTimeRequestTask.", e);
        } catch (IllegalStateException e) {
            // As elsewhere, a state error propagates unless a camera error is already recorded.
            if (!context0.getCameraErrorStatus().isErrorCaused()) {
                throw e;
            }
            CamLog.e("Failed in SetOneTimeRequestTask: ", e);
        }
        CamLog.d("setOneTimeRequest Process [OUT]");
    }

    /**
     * <div lang="ja">
     * シングルショットリクエストをセットします。
     * </div>
     * <div lang="en">
     * Set one-shot request.
     * </div>
     *
     * @param context0   <div lang="ja">コンテキスト</div>
     *                   <div lang="en">Context</div>
     * @param sourceCaptureRequestHolder <div lang="ja">キャプチャーリクエストホルダー</div>
     *                           <div lang="en">Capture request holder</div>
     * @param request    <div lang="ja">スナップショットリクエスト</div>
     *                   <div lang="en">Snapshot request</div>
     */
    private void setOneShotRequest(DeviceStateContext context0,
            CaptureRequestHolder sourceCaptureRequestHolder, SnapshotRequest request, int captureMode, ImageReader reader, boolean isManualFocus) {
        // Builds one still-capture request that writes to the JPEG reader's surface along with the
        // preview, and with the recording surface when one exists.
        CamLog.d("setOneShotRequest Process [IN]");
        Context context = context0.getApplicationContext();
        CameraDevice cameraDevice = context0.getCameraInfo().getCameraDevice();
        CameraDeviceHandler.CameraSessionId sessionId = context0.getCameraInfo().getSessionId();
        CameraId cameraId = context0.getCameraInfo().getCameraId();

        DeviceStateContext.CaptureSessionInfo captureSessionInfo = context0.getCaptureSessionInfo();
        Surface previewSurface = context0.getSurfaceInfo().getPreviewSurface();
        Surface recordingSurface = context0.getSurfaceInfo().getRecordingSurface();
        // The reader must be non-null, because its surface is read before any guard runs.
        Surface captureSurface = reader.getSurface();
        CameraDeviceHandler.CameraDeviceHandlerInquirer deviceHandler = context0.getDeviceHandler();
        CaptureRequestHolder holderForColpURequest = sourceCaptureRequestHolder.copy();
        CameraParameters params = context0.getCameraParameters();
        if (params == null) {
            CamLog.w("CameraParameter is null.");
            return;
        }
        params.getVideoSize();
        params.getVideoHdr();
        params.isSlowMotion();
        // Unlike setOneTimeRequest, this finalizes whenever a deferred configuration exists and
        // calls stopOnCameraError on an access failure without checking isRecording().
        if (captureSessionInfo.outputConfiguration != null) {
            captureSessionInfo.outputConfiguration.addSurface(previewSurface);
            try {
                captureSessionInfo.captureSession.finalizeOutputConfigurations(Arrays.asList(captureSessionInfo.outputConfiguration));
            } catch (CameraAccessException e) {
                CamLog.e("finalizeOutputConfigurations failed.");
                stopOnCameraError(context0);
                sendNotifyOtherError(context0, sessionId, CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
                return;
            } catch (IllegalStateException e) {
                if (!context0.getCameraErrorStatus().isErrorCaused()) {
                    throw e;
                }
                CamLog.e("finalizeOutputConfigurations failed. ", e);
            }

            captureSessionInfo.outputConfiguration = null;
        }

        // Example: while recording, the request targets three surfaces (preview, recording, JPEG);
        // without a recording surface, it targets two.
        Surface[] surfaces = (recordingSurface != null) ? new Surface[]{previewSurface, recordingSurface, captureSurface} : new Surface[]{previewSurface, captureSurface};

        // FPS
        holderForColpURequest.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                FpsProvider.getFpsRangeForVideoRecording(params.getCaptureFps().getFpsIntValue()));

        // An adapter is created only for a real snapshot request. It is attached to the request
        // and later registered with the capture's sequence id.
        DeviceStateContext.CaptureProcessAdapter adapter = null;
        if (request != null) {
            adapter = context0.createCaptureProcessAdapter(request, isManualFocus);
        }
        List<CaptureRequest> captureRequestList = new ArrayList<>();
        CaptureRequest captureRequest = holderForColpURequest.createCaptureRequest(cameraDevice, adapter, captureMode, surfaces);
        if (captureRequest == null) {
            CamLog.d("CaptureRequest cannot be created.");
            return;
        }
        captureRequestList.add(captureRequest);
        // Create request for recording in 60fps
        if (recordingSurface != null && params.getCaptureFps() == CaptureFps.CAPTURE_FPS_60) {
            Surface[] recoderSurfaces = {previewSurface, recordingSurface};
            CaptureRequestHolder forColpURequestForRecording = context0.copyCaptureRequestHolder();
            // FPS
            forColpURequestForRecording.set(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE,
                    FpsProvider.getFpsRangeForVideoRecording(60));

            CaptureRequest captureRequestForRecording = forColpURequestForRecording.createCaptureRequest(cameraDevice, null,
                    CameraDevice.TEMPLATE_RECORD, recoderSurfaces);
            if (captureRequestForRecording == null) {
                CamLog.d("captureRequestForRecord cannot be created.");
                return;
            }
            captureRequestList.add(captureRequestForRecording);
        }
        try {
            // The during-recording picture status is published before the capture call, so it is
            // sent even if the submission then fails.
            EachCameraStatusPublisher publisher = new EachCameraStatusPublisher(context, cameraId);
            publisher.put(new DeviceStatus(DeviceStatus.Value.PICTURE_TAKING_DURING_VIDEO_RECORDING)).publish();

            if (CamLog.DEBUG) {
                CamLog.d("capture()");
            }
            int sequenceId;
            // The sequence id returned by the session is what links the adapter to the capture
            // results.
            if (captureRequestList.size() == 1) {
                sequenceId = captureSessionInfo.captureSession.captureSingleRequest(
                        captureRequestList.get(0),
                        context0.getCaptureSessionCallbackExecutor(),
                        context0.getCaptureSessionCallback());
            } else {
                sequenceId = captureSessionInfo.captureSession.captureBurstRequests(captureRequestList,
                        context0.getCaptureSessionCallbackExecutor(),
                        context0.getCaptureSessionCallback());
            }
            if (adapter != null) {
                // Registers the adapter under the returned sequence id with a count of 1, matching
                // the single still request in the burst.
                context0.onCaptureProcessStart(sequenceId, adapter, 1);
            }

            context0.validateParameter(holderForColpURequest);
            if (CamLog.DEBUG) {
                for (int i = 0; i < captureRequestList.size(); i++) {
                    CamLog.d("updateCaptureRequest templateType : " +
                            captureRequestList.get(i).get(CaptureRequest.CONTROL_CAPTURE_INTENT));
                    context0.updateCaptureRequestDumper(captureRequestList.get(i));
                }
            }
        } catch (CameraAccessException e) {
            // An access failure is only logged when errors are ignored or already recorded;
            // otherwise it becomes a RuntimeException with the reason code.
            if (deviceHandler.isIgnoreCameraError() || context0
                    .getCameraErrorStatus().isErrorCaused()) {
                CamLog.w("Failed:", e);
            } else {
                throw new RuntimeException("Failed by CameraAccessException. Reason:"
                        + e.getReason());
            }
        } catch (IllegalArgumentException e) {
            CamLog.w("Failed:", e);
        } catch (IllegalStateException e) {
            if (!context0.getCameraErrorStatus().isErrorCaused()) {
                throw e;
            }
            CamLog.w("Failed:", e);
        }
        CamLog.d("setOneShotRequest Process [OUT]");
    }

    /**
     * <div lang="ja">
     * 録画サーフェスのみでリピーティングリクエストを設定します。
     * </div>
     * <div lang="en">
     * Set repeating request with the recording surface only after intelligent active flush.
     * </div>
     *
     * @param context0 <div lang="ja">コンテキスト</div>
     *                 <div lang="en">Context</div>
     */
    protected void setRepeatingRequestFlushRecording(@NonNull DeviceStateContext context0) {
        // Replaces the repeating request with one that feeds only the recording surface, after an
        // intelligent-active flush trigger has been sent.
        CaptureRequestHolder holder = context0.copyCaptureRequestHolder();
        CameraDevice cameraDevice = context0.getCameraInfo().getCameraDevice();
        Surface recordingSurface = context0.getSurfaceInfo().getRecordingSurface();

        CameraCaptureSession captureSession = context0.getCaptureSessionInfo().captureSession;
        if (captureSession == null) {
            CamLog.d("CaptureSession is not set. need to create capture session.");
            return;
        }

        // The flush trigger is sent as a single capture before the new request is even built; the
        // static flag makes a repeated flush here a no-op until the next start.
        setIntelligentActiveTrigger(context0, 2, true);

        List<CaptureRequest> captureRequestList = new ArrayList<>();
        // Only the recording surface is targeted, so the preview stops receiving frames from this
        // repeating request.
        CaptureRequest captureRequest = holder.createCaptureRequest(cameraDevice, null, CameraDevice.TEMPLATE_RECORD, recordingSurface);
        if (captureRequest == null) {
            CamLog.e("setRepeatingRequestFlushRecording : CaptureRequest cannot be created.");
            return;
        }
        captureRequestList.add(captureRequest);

        // Set repeating request
        try {
            if (CamLog.DEBUG) {
                CamLog.d("setRepeatingBurstRequests for iAct: ([V])");
            }

            // The plain session callback is used, without the frame-drop profiler that
            // repeatingRequestForRecording passes.
            captureSession.setRepeatingBurstRequests(captureRequestList,
                    context0.getCaptureSessionCallbackExecutor(), context0.getCaptureSessionCallback());
            context0.validateParameter(holder);
            if (CamLog.DEBUG) {
                context0.updateCaptureRequestDumper(captureRequestList.get(0));
            }
        } catch (CameraAccessException e) {
            if (!recordingSurface.isValid()) {
                CamLog.d("setRepeatingRequest : mRecordingSurface is invalid.(after performing set repeating request)");
            } else if (e.getReason() == CameraAccessException.CAMERA_ERROR) {
                CamLog.d("Failed in setRepeatingRequest  by CameraAccessException. Reason:"
                        + e.getReason());
                // CAMERA_ERROR is reported here as ERROR_ON_CAMERA_OPEN, not as the camera-error
                // code used by the recording-start path.
                sendNotifyOtherError(context0, context0.getCameraInfo()
                        .getSessionId(), CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_OPEN);
            }

            // Access and argument failures both report onStartRecordingFailed, but this method
            // never releases the recorder.
            context0.getCameraDeviceHandlerCallback().onStartRecordingFailed();
        } catch (IllegalArgumentException e) {
            if (!recordingSurface.isValid()) {
                CamLog.d("setRepeatingRequest : mRecordingSurface is invalid.(after performing set repeating request)");
            } else {
                CamLog.d("Failed in setRepeatingRequest.", e);
            }

            context0.getCameraDeviceHandlerCallback().onStartRecordingFailed();
        } catch (IllegalStateException e) {
            if (!context0.getCameraErrorStatus().isErrorCaused()) {
                throw e;
            }
            CamLog.e("Failed in setRepeatingRequest: ", e);
        }
    }

    /**
     * A RecorderException is logged and swallowed, so callers continue and still send their error
     * notification.
     */
    private void stopOnCameraError(@NonNull DeviceStateContext context0) {
        try {
            context0.getVideoRecorder().stopOnCameraError();
        } catch (RecorderException e) {
            CamLog.e("Stop recording by Camera error fail." + e.getMessage());
        }
    }

    /**
     * <div lang="ja">
     * 録画シーン以外でAudio Recordingを終了します。
     * </div>
     * <div lang="en">
     * Stop audio Recording except VideoRecording scene.
     * </div>
     *
     * @param context0 <div lang="ja">コンテキスト</div>
     *                 <div lang="en">Context</div>
     */
    protected void stopAudioRecording(@NonNull DeviceStateContext context0) {
        // There is no null check here, unlike stopRecorder; a context without a recorder fails on
        // this call.
        RecorderController videoRecorder = context0.getVideoRecorder();
        videoRecorder.stopAudioRecording();
    }

    /**
     * <div lang="ja">
     * 録画を終了します。
     * </div>
     * <div lang="en">
     * Stop Recording.
     * </div>
     *
     * @param context0 <div lang="ja">コンテキスト</div>
     *                 <div lang="en">Context</div>
     */
    protected void stopRecorder(@NonNull DeviceStateContext context0) {
        RecorderController controller = context0.getVideoRecorder();
        // With no recorder present the stop request is ignored.
        if (controller == null) {
            if (CamLog.DEBUG) {
                CamLog.d("Recorder doesn't exists, so this request is refused.");
            }
            return;
        }

        if (CamLog.DEBUG) {
            CamLog.d("invoked recording:" + controller.isRecording()
                    + " paused:" + controller.isPaused());
        }

        // Stop is attempted only while recording or paused, so a second stop call is a no-op.
        if (controller.isRecording() || controller.isPaused()) {
            try {
                CamLog.d("invoke Recorder.stop.");
                // The audio restriction is lifted only after a successful stop; a
                // RecorderException instead becomes a RuntimeException that does not carry the
                // original cause.
                controller.stop();
                // disable audio recording restriction after stop recording.
                setCameraAudioRestriction(context0.getCameraInfo().getCameraDevice(), false);
            } catch (RecorderException e) {
                throw new RuntimeException("stopRecording():" + "[Failed to stop MediaRecorder.]");
            }
        }
    }

    /**
     * <div lang="ja">
     * オーディオレコードを許可/禁止を設定します。
     * </div>
     * <div lang="en">
     * Enable/disable audio recording restriction.
     * </div>
     *
     * @param cameraDevice <div lang="ja">カメラデバイス</div>
     *                     <div lang="en">Camera device</div>
     * @param disabled     <div lang="ja">有効/無効</div>
     *                     <div lang="en">Whether set audio record restriction</div>
     */
    protected void setCameraAudioRestriction(CameraDevice cameraDevice, boolean disabled) {
        // false maps to AUDIO_RESTRICTION_NONE and true to AUDIO_RESTRICTION_VIBRATION_SOUND; no
        // other levels are used.
        int cameraAudioRestriction = CameraDevice.AUDIO_RESTRICTION_NONE;
        if (disabled) {
            cameraAudioRestriction = CameraDevice.AUDIO_RESTRICTION_VIBRATION_SOUND;
        }
        try {
            // An access failure is only logged, so the restriction can stay at its earlier level
            // without the caller knowing.
            cameraDevice.setCameraAudioRestriction(cameraAudioRestriction);
        } catch (CameraAccessException e) {
            CamLog.e("Failed in setCameraAudioRestriction.", e);
        }
    }

    /**
     * <div lang="ja">
     * Intelligent Active triggerを実行します。
     * </div>
     * <div lang="en">
     * Run intelligent active trigger.
     * </div>
     *
     * @param context0          <div lang="ja">コンテキスト</div>
     *                          <div lang="en">Context</div>
     * @param value             <div lang="ja">制御値(START, FLUSH)</div>
     *                          <div lang="en">Control value (START, FLUSH)</div>
     * @param isRecordingState  <div lang="ja">レコーディングステート</div>
     *                          <div lang="en">Recording state</div>
     */
    protected void setIntelligentActiveTrigger(@NonNull DeviceStateContext context0, int value, boolean isRecordingState) {
        // 1: start, 2: flush
        if (value == 1) {
            CamLog.d("start");
            // A start clears the flag, so the next flush is sent again.
            mIntelligentActiveFlushRequested = false;
        } else if (value == 2) {
            CamLog.d("flush");
            // A repeated flush returns before any request is built. Values other than 1 and 2
            // leave the flag unchanged and are still sent.
            if (mIntelligentActiveFlushRequested) {
                CamLog.d("already flush");
                return;
            }
            // The flag is set before the session check, so a flush attempted with no session still
            // counts as done.
            mIntelligentActiveFlushRequested = true;
        }

        CaptureRequestHolder holder = context0.copyCaptureRequestHolder();
        // The trigger value goes only into this copy, so it fires once and never enters the
        // repeating request.
        holder.set(SONYMOBILE_CONTROL_INTELLIGENT_ACTIVE_TRIGGER, value);
        CameraDevice cameraDevice = context0.getCameraInfo().getCameraDevice();

        DeviceStateContext.CaptureSessionInfo captureSessionInfo = context0.getCaptureSessionInfo();
        if (captureSessionInfo == null || captureSessionInfo.captureSession == null) {
            CamLog.d("CaptureSessionInfo or CaptureSession is null");
            return;
        }

        Surface previewSurface = context0.getSurfaceInfo().getPreviewSurface();
        Surface captureSurface = context0.getSurfaceInfo().getRecordingSurface();
        CameraDeviceHandler.CameraDeviceHandlerInquirer deviceHandler = context0.getDeviceHandler();

        CaptureRequest captureRequest;
        // In recording state the trigger request feeds only the recording surface; otherwise it
        // feeds preview and recording together.
        if (isRecordingState) {
            CamLog.d("Video surface only.");
            captureRequest = holder.createCaptureRequest(cameraDevice, null,
                    CameraDevice.TEMPLATE_RECORD, captureSurface);
        } else {
            Surface[] surfaces = {previewSurface, captureSurface};
            if (CamLog.DEBUG) {
                CamLog.d("Preview surface is valid.");
            }
            captureRequest = holder.createCaptureRequest(cameraDevice, null,
                    CameraDevice.TEMPLATE_RECORD, surfaces);
        }

        // A null request returns silently after the flag has already changed.
        if (captureRequest == null) {
            CamLog.e("SetOneTimeRequestTask : CaptureRequest cannot be created.");
            return;
        }

        try {
            if (CamLog.DEBUG) {
                CamLog.d("capture()");
            }

            // Always sent as a single capture, even on a high-speed session.
            captureSessionInfo.captureSession.captureSingleRequest(captureRequest,
                    context0.getCaptureSessionCallbackExecutor(), context0.getCaptureSessionCallback());

            context0.validateParameter(holder);
            if (CamLog.DEBUG) {
                context0.updateCaptureRequestDumper(captureRequest);
            }
        } catch (CameraAccessException e) {
            // The same classification as setOneTimeRequest: ignored or recorded errors are logged,
            // an invalid preview surface is tolerated, and anything else becomes a
            // RuntimeException with the reason code.
            if (deviceHandler.isIgnoreCameraError() || context0
                    .getCameraErrorStatus().isErrorCaused()) {
                CamLog.w("Failed in SetOneTimeRequestTask", e);
            } else if (!previewSurface.isValid()) {
                CamLog.d(
                        "SetOneTimeRequestTask : mPreviewSurface is invalid.(after performing capture)");
            } else {
                // Preview surface has a problem.
                throw new RuntimeException(
                        "Failed in SetOneTimeRequestTask by CameraAccessException. Reason:"
                                + e.getReason());
            }
        } catch (IllegalArgumentException e) {
            // Capture request has a problem, so bug.
            CamLog.w("Failed in SetOneTimeRequestTask.", e);
        } catch (IllegalStateException e) {
            // State errors propagate unless a camera error is already recorded.
            if (!context0.getCameraErrorStatus().isErrorCaused()) {
                throw e;
            }
            CamLog.e("Failed in SetOneTimeRequestTask: ", e);
        }
    }

    /**
     * <div lang="ja">
     * ビデオ録画用にintelligent active flushを実行します。
     * </div>
     * <div lang="en">
     * Run intelligent active with flush only for video recording.
     * </div>
     *
     * @param context0 <div lang="ja">コンテキスト</div>
     *                 <div lang="en">Context</div>
     */
    private void flushRecording(@NonNull DeviceStateContext context0) {
        CameraParameters parameters = context0.getCameraParameters();
        if (parameters != null) {
            // For video recording only
            String videoStabilizer = parameters.getVideoStabilizer();
            // The flush is sent only when the stabilizer parameter equals the intelligent-active
            // value; null parameters or any other mode do nothing.
            if (VideoStabilizer.INTELLIGENT_ACTIVE.getValue().equals(videoStabilizer)) {
                setIntelligentActiveTrigger(context0, 2, true);
            }
        }
    }

    /**
     * <div lang="ja">
     * SnapshotRequestが存在するかチェックします。
     * </div>
     * <div lang="en">
     * Check SnapshotRequest exists.
     * </div>
     *
     * @param context0 <div lang="ja">コンテキスト</div>
     *                 <div lang="en">Context</div>
     * @return <div lang="ja">true:存在する、false:存在しない</div>
     *          <div lang="en">true:exist, false:not exist</div>
     */
    protected boolean hasSnapshotRequest(@NonNull DeviceStateContext context0) {
        DeviceStateContext.SnapshotRequestInfo snapshotRequestInfo = context0.getSnapshotRequestInfo();
        // Null-safe: a context without snapshot info reports that no request exists.
        return snapshotRequestInfo != null && snapshotRequestInfo.hasSnapshotRequest();
    }

    /**
     * <div lang="ja">
     * リピーティングリクエストを送信します。
     * </div>
     * <div lang="en">
     * Set repeating request.
     * </div>
     *
     * @param context0 <div lang="ja">コンテキスト</div>
     *                 <div lang="en">Context</div>
     */
    protected void repeatingRequest(@NonNull DeviceStateContext context0) {
        if (CamLog.DEBUG) {
            CamLog.d("repeatingRequest process [IN]");
        }

        // The frame-drop profiler is dumped before any guard, so every call dumps it, even ones
        // that are then refused.
        context0.dumpFramedropProfiler();

        Surface previewSurface = context0.getSurfaceInfo().getPreviewSurface();
        // A missing or invalid preview surface refuses the request, because this repeating request
        // targets only the preview.
        if (previewSurface == null) {
            if (CamLog.DEBUG) {
                CamLog.d("Preview surface is not created, so the request is refused.");
            }
            return;
        } else if (!previewSurface.isValid()) {
            if (CamLog.DEBUG) {
                CamLog.d("Preview surface is not valid, so the request is refused.");
            }
            return;
        }

        CameraCaptureSession captureSession = context0.getCaptureSessionInfo().captureSession;
        if (captureSession == null) {
            CamLog.d("CaptureSession is not set. need to create capture session.");
            return;
        }

        CameraDeviceHandler.CameraSessionId sessionId = context0.getCameraInfo()
                .getSessionId();
        CameraParameters params = context0.getCameraParameters();
        // Null parameters are treated as a closed session and end the call quietly.
        if (params == null) {
            if (CamLog.DEBUG) {
                CamLog.d("This session has been closed, so this request was refused.");
            }
            return;
        }

        // Attach the preview surface to the deferred output configuration when not in high speed mode.
        OutputConfiguration outputConfiguration = context0.getCaptureSessionInfo().outputConfiguration;
        // The deferred output gets the preview surface only at rates FpsProvider does not call
        // high speed; at high-speed rates it is cleared below without being finalized.
        if (outputConfiguration != null) {
            if (!FpsProvider.isHighSpeedFps(params.getCaptureFps().getFpsIntValue())) {
                try {
                    // An argument error is rethrown while the surface is valid; with an invalid
                    // surface the request is dropped and the configuration is kept for a later
                    // attempt.
                    outputConfiguration.addSurface(previewSurface);
                } catch (IllegalArgumentException e) {
                    // Preview surface has a problem.
                    if (previewSurface.isValid()) {
                        throw e;
                    }
                    CamLog.w("Preview surface is not valid, so the request is refused.");
                    return;
                }

                try {
                    captureSession.finalizeOutputConfigurations(Arrays.asList(outputConfiguration));
                } catch (CameraAccessException e) {
                    CamLog.e("finalizeOutputConfigurations failed.");
                    // A finalize access failure is reported as ERROR_ON_CAMERA_OPEN, and the
                    // configuration stays set so the next call retries it.
                    sendNotifyOtherError(context0, sessionId,
                            CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_OPEN);
                    return;
                } catch (IllegalArgumentException e) {
                    // Preview surface has a problem.
                    if (previewSurface.isValid()) {
                        throw e;
                    }
                    CamLog.w("Preview surface is not valid, so the request is refused.");
                    return;
                } catch (IllegalStateException e) {
                    if (!context0.getCameraErrorStatus().isErrorCaused()) {
                        throw e;
                    }
                    CamLog.e("finalizeOutputConfigurations failed: ", e);
                }
            }
            // Reached only on paths that did not return early, including tolerated state errors
            // and every high-speed case.
            context0.getCaptureSessionInfo().outputConfiguration = null;
        }

        List<CaptureRequest> captureRequestList = new ArrayList<>();
        // The preview request is built from the context's own holder rather than a copy, so it
        // reflects the current shared settings.
        CaptureRequest captureRequest = context0.createCaptureRequestHolder(
                CameraDevice.TEMPLATE_PREVIEW, previewSurface);
        if (captureRequest == null) {
            CamLog.e("SetRepeatingRequestTask : CaptureRequest cannot be created. mCaptureSurface is null.");
            return;
        }

        boolean isHighSpeedFps = FpsProvider.isHighSpeedFps(params.getCaptureFps().getFpsIntValue());
        // At a high-speed rate only the first request of the expanded list is repeated.
        if (isHighSpeedFps) {
            try {
                List<CaptureRequest> highSpeedList = ((CameraConstrainedHighSpeedCaptureSession)
                        captureSession).createHighSpeedRequestList(captureRequest);
                // If the list cannot be created, the error is logged and captureRequestList
                // receives nothing.
                captureRequestList.add(highSpeedList.get(0));
            } catch (CameraAccessException e) {
                CamLog.e("SetRepeatingRequestTask : Failed to create high speed Request list.", e);
            } catch (IllegalArgumentException e) {
                // Capture request has a problem, so bug.
                if (previewSurface.isValid()) {
                    throw e;
                } else {
                    CamLog.w(
                            "SetRepeatingRequestTask : Preview surface is not valid, so the request is refused.");
                }
            }
        } else {
            captureRequestList.add(captureRequest);
        }

        // The surface is checked again after request building and before submission.
        if (!previewSurface.isValid()) {
            if (CamLog.DEBUG) {
                CamLog.d(
                        "Preview surface is not valid, so the request is refused.");
            }
            return;
        }

        // The performance markers bracket the submission; end runs after every exception the catch
        // blocks absorb.
        PerfLog.SET_REPEATING_BURST_REQUEST.begin();
        // Set repeating request
        try {
            if (CamLog.DEBUG) {
                CamLog.d("setRepeatingBurst() requestNum:" + captureRequestList.size());
            }

            captureSession
                    .setRepeatingBurstRequests(captureRequestList, context0.getCaptureSessionCallbackExecutor(),
                            context0.getCaptureSessionCallback());
            // The shared holder is validated because the request was built from it directly.
            context0.validateParameter(context0.getCaptureRequestHolder());
            if (CamLog.DEBUG) {
                context0.updateCaptureRequestDumper(captureRequestList.get(0));
            }
            // Status is not republished while the lens is being switched during streaming.
            if (!context0.isSwitchLensDuringStreaming()) {
                updateCameraStatus(context0, params);
            }
        } catch (CameraAccessException e) {
            // Reason CAMERA_ERROR is reported as an open error; other access reasons with a valid
            // surface and no recorded error become a RuntimeException, unlike in the recording
            // path.
            if (context0.getDeviceHandler().isIgnoreCameraError() || context0
                    .getCameraErrorStatus().isErrorCaused()) {
                CamLog.w("Failed in setRepeatingRequest", e);
            } else if (!previewSurface.isValid()) {
                CamLog.d(
                        "setRepeatingRequest : mPreviewSurface is invalid.(after performing set repeating request)");
            } else if (e.getReason() == CameraAccessException.CAMERA_ERROR) {
                CamLog.d("Failed in setRepeatingRequest  by CameraAccessException. Reason:"
                        + e.getReason());
                sendNotifyOtherError(context0, sessionId,
                        CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_OPEN);
            } else {
                throw new RuntimeException(
                        "Failed in setRepeatingRequest by CameraAccessException. Reason:"
                                + e.getReason());
            }
        } catch (IllegalArgumentException e) {
            // An argument error is only logged, leaving the earlier repeating request, if any, in
            // place.
            CamLog.w("Failed in setRepeatingRequest.", e);
        } catch (IllegalStateException e) {
            if (!context0.getCameraErrorStatus().isErrorCaused()) {
                throw e;
            }
            CamLog.e("Failed in setRepeatingRequest: ", e);
        }
        PerfLog.SET_REPEATING_BURST_REQUEST.end();

        if (CamLog.DEBUG) {
            CamLog.d("repeatingRequest process [OUT]");
        }
    }

    /**
     * Publishes a full snapshot of the video-preview status: every value is put into one publisher
     * and sent with a single publish at the end.
     */
    private void updateCameraStatus(@NonNull DeviceStateContext ctx, CameraParameters params) {
        if (params == null) {
            return;
        }

        // The camera id is taken from the parameters, not from the context's camera info.
        CameraId cameraId = params.getCameraId();
        Context context = ctx.getApplicationContext();
        EachCameraStatusPublisher publisher = new EachCameraStatusPublisher(context, cameraId);
        // DeviceStatus is always VIDEO_PREVIEW here, and the preview resolution comes straight
        // from the parameters.
        publisher.put(new DeviceStatus(DeviceStatus.Value.VIDEO_PREVIEW))
                .put(new PreviewResolution(params.getPreviewSize()));
        int maxPreviewFps = PlatformCapability.getMaxPreviewFps(params.getCameraId());
        // The picture resolution is always the default value. Photo light is ON only for the
        // "torch" flash mode, scene recognition only when its key equals 1, and face detection for
        // any mode except OFF.
        publisher.put(new PreviewMaxFps(maxPreviewFps))
                .put(new PictureResolution(PictureResolution.DEFAULT_VALUE))
                .put(new PhotoLight(params.getFlashMode().equals("torch")
                        ? PhotoLight.Value.ON : PhotoLight.Value.OFF))
                .put(new SceneRecognition(ctx.getCaptureRequestHolder().get(
                        SONYMOBILE_STATISTICS_SCENE_DETECT_MODE) == 1
                        ? SceneRecognition.Value.ON : SceneRecognition.Value.OFF))
                .put(new FaceIdentification(FaceIdentification.Value.OFF))
                .put(new FaceDetection(ctx.getCaptureRequestHolder().get(
                        CaptureRequest.STATISTICS_FACE_DETECT_MODE) != CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF
                        ? FaceDetection.Value.ON : FaceDetection.Value.OFF))
                .put(new Bokeh(params.getBokehMode().equals("on")
                        ? Bokeh.Value.ON : Bokeh.Value.OFF));
        // Slow motion reports no streaming FPS; otherwise the streaming FPS equals the recording
        // FPS. Example: 60 fps without slow motion publishes 60 for both.
        if (params.isSlowMotion()) {
            publisher.put(new VideoResolution(params.getVideoSize().getVideoRect()))
                    .put(new VideoRecordingFps(params.getCaptureFps().getFpsIntValue()))
                    .put(VideoStabilizerStatus.fromCameraParameter(params.getVideoStabilizer()))
                    .put(new SlowMotion(SlowMotion.Value.ON));
        } else {
            // VideoStreamingFps is published only on this branch, which is the only difference
            // from the slow-motion branch apart from the SlowMotion value.
            publisher.put(new VideoResolution(params.getVideoSize().getVideoRect()))
                    .put(new VideoRecordingFps(params.getCaptureFps().getFpsIntValue()))
                    .put(new VideoStreamingFps(params.getCaptureFps().getFpsIntValue()))
                    .put(VideoStabilizerStatus.fromCameraParameter(params.getVideoStabilizer()))
                    .put(new SlowMotion(SlowMotion.Value.OFF));
        }
        // Eye detection is reported ON when its key is 1 or 2 and OFF for any other value.
        publisher.put(new Hdr(Hdr.fromCameraParameter(params.getVideoHdr())))
                .put(DynamicRange.fromCameraParameter(params.getVideoMfHdrMode()))
                .put(Orientation.fromCameraParameter(params.getUiOrientation()))
                .put(new EyeDetection((ctx.getCaptureRequestHolder().get(
                        SONYMOBILE_STATISTICS_EYE_DETECT_MODE) == 1 || ctx.getCaptureRequestHolder().get(
                        SONYMOBILE_STATISTICS_EYE_DETECT_MODE) == 2)
                        ? EyeDetection.Value.ON : EyeDetection.Value.OFF))
                .put(HybridZoom.fromCameraParameter(params.getHybridZoom()))
                .put(StreamingQuality.fromCameraParameter(params.getVideoQuality()))
                .publish();
    }

    /**
     * <div lang="ja">
     * 更新リクエストイベントを受け取り、リピーティングリクエストを設定します。
     * </div>
     * <div lang="en">
     * Set repeating request.
     * </div>
     *
     * @param context0 <div lang="ja">コンテキスト</div>
     *                 <div lang="en">Context</div>
     * @param args     <div lang="ja">未使用</div>
     *                 <div lang="en">Not used</div>
     */
    @Override
    public void handleUpdateRequest(@NonNull DeviceStateContext context0, Object... args) {
        // An update event only rebuilds the repeating preview request from the current shared
        // holder.
        repeatingRequest(context0);
    }

    /**
     * <div lang="ja">
     * 録画停止イベントを受け取って処理します。
     * </div>
     * <div lang="en">
     * Handle record stop event.
     * </div>
     *
     * @param context0 <div lang="ja">コンテキスト</div>
     *                 <div lang="en">Context</div>
     * @param args     <div lang="ja">未使用</div>
     *                 <div lang="en">Not used</div>
     */
    @Override
    public void handleOnRecordingStopped(@NonNull DeviceStateContext context0, Object... args) {
        // When recording stops, only the intelligent-active stabilizer gets a flush; other modes
        // do nothing.
        flushRecording(context0);
    }

    /**
     * <div lang="ja">
     * ユーザーの音声集音許可/禁止を設定します。
     * </div>
     * <div lang="en">
     * Set microphone capture.
     * </div>
     *
     * @param context0 <div lang="ja">コンテキスト</div>
     *                 <div lang="en">Context</div>
     * @param args     <div lang="ja">有効/無効</div>
     *                 <div lang="en">Whether set audio record restriction</div>
     */
    @Override
    public void handleSetUserSoundSetting(@NonNull DeviceStateContext context0, Object... args) {
        RecorderController videoRecorder = context0.getVideoRecorder();
        if (videoRecorder != null) {
            // args[0] must be a boxed Boolean; with no recorder the setting is dropped rather than
            // stored.
            videoRecorder.setUserSoundSetting((boolean) args[0]);
        }
    }

    /**
     * <div lang="ja">
     * 準備ショットの処理のキャンセルイベントを受け取って処理します。
     * </div>
     * <div lang="en">
     * Handle prepareSnapshot canceled event.
     * </div>
     *
     * @param context0 <div lang="ja">コンテキスト</div>
     *                 <div lang="en">Context</div>
     * @param args     <div lang="ja">未使用</div>
     *                 <div lang="en">Not used</div>
     */
    @Override
    public void handlePrepareSnapshotCanceled(@NonNull DeviceStateContext context0, Object... args) {
        CameraParameters parameters = context0.getCameraParameters();
        if (parameters != null) {
            // Only quick-record mode handles the cancel, and the callback fires only when a
            // checker was actually removed, so each checker produces at most one notification.
            if (parameters.isQuickRecord()) {
                if (context0.removePrepareSnapshotCancelChecker()) {
                    context0.getCameraDeviceHandlerCallback().onPrepareSnapshotCanceled();
                }
            }
        }
    }

    /**
     * <div lang="ja">
     * 準備ショットの処理をキャンセルします。
     * </div>
     * <div lang="en">
     * Cancel prepare snapshot.
     * </div>
     *
     * @param context0 <div lang="ja">コンテキスト</div>
     *                 <div lang="en">Context</div>
     */
    protected void cancelPrepareSnapshot(@NonNull DeviceStateContext context0) {
        CaptureRequestHolder holder = context0.copyCaptureRequestHolder();
        // Both autofocus and AE precapture triggers are cancelled in the same one-time request.
        holder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
        holder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
        // The snapshot-prepare key is set to 1 only when the device supports it; the key is still
        // passed as the mode, which never matches object selection, so no tracking status is
        // published.
        if (context0.isAvailableReqSnapshotPrepare()) {
            // NOTE: Cancel prepare snapshot ( PrepareSnapshotCanceled ).
            holder.set(SONYMOBILE_CONTROL_SNAPSHOT_PREPARE, 1);
        }
        setOneTimeRequest(context0, holder, SONYMOBILE_CONTROL_SNAPSHOT_PREPARE);
    }

    /**
     * <div lang="ja">
     * ビデオ録画中かどうかを判断します。
     * </div>
     * <div lang="en">
     * Whether is recording.
     * </div>
     *
     * @return <div lang="ja">true:録画中、false:プレビュー</div>
     *          <div lang="en">true: recording, false:preview</div>
     */
    protected boolean isRecording() {
        // Returns false in this class, so every isRecording() check here takes the not-recording
        // path unless a subclass overrides it.
        return false;
    }
}
