/*
 * Holds everything the states of one camera session share and turns camera2 callbacks into state
 * machine events. Device and session callbacks run on a private status thread and hand their work
 * to the states through the state machine's event queue. On every capture event the capture
 * callback runs the current result checkers. These sit in a map keyed by checker type that the
 * states fill and empty from the device thread. For a still, onCaptureProcessStart queues the
 * snapshot's adapter and installs the snapshot checker; each image that arrives on a still reader
 * goes to the adapter at the head of that queue, which posts the finished pictures. Frames on the
 * YUV reader feed pending thumbnails, one-shot listeners and preview frame callbacks, in that
 * order.
 */
package jp.co.draratro.mc.camera.device.state;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.Image;
import android.media.ImageReader;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Size;
import android.view.Surface;

import com.velnenor.camera.device.SomcCaptureRequestKeys;
import com.velnenor.camera.device.SomcCaptureResultKeys;

import java.nio.ByteBuffer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedDeque;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.device.AutoFocusSuccessChecker;
import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CameraParameters;
import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.device.CaptureResultCheckerBase;
import jp.co.draratro.mc.camera.device.CaptureResultHolder;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.device.CropRegionChecker;
import jp.co.draratro.mc.camera.device.DeviceStateMachine;
import jp.co.draratro.mc.camera.device.FaceDetectionResultChecker;
import jp.co.draratro.mc.camera.device.FallbackStateChecker;
import jp.co.draratro.mc.camera.device.FocusDistanceChecker;
import jp.co.draratro.mc.camera.device.FocusMagnificationResultChecker;
import jp.co.draratro.mc.camera.device.FocusRegionChecker;
import jp.co.draratro.mc.camera.device.FramedropProfiler;
import jp.co.draratro.mc.camera.device.HistogramResultChecker;
import jp.co.draratro.mc.camera.device.LowLightStateChecker;
import jp.co.draratro.mc.camera.device.PoseRotationResultChecker;
import jp.co.draratro.mc.camera.device.PreCaptureResultChecker;
import jp.co.draratro.mc.camera.device.PrepareBurstStateChecker;
import jp.co.draratro.mc.camera.device.PrepareSnapshotCancelChecker;
import jp.co.draratro.mc.camera.device.PrepareSnapshotChecker;
import jp.co.draratro.mc.camera.device.PreviewFrameProvider;
import jp.co.draratro.mc.camera.device.PreviewResultChecker;
import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.device.SnapshotResultChecker;
import jp.co.draratro.mc.camera.device.WbStatusResultChecker;
import jp.co.draratro.mc.camera.recorder.RecorderController;
import jp.co.draratro.mc.camera.status.EachCameraStatusPublisher;
import jp.co.draratro.mc.camera.status.eachcamera.DeviceStatus;
import jp.co.draratro.mc.camera.storage.RequestFactory;
import jp.co.draratro.mc.camera.storage.SavingTaskManager;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Everything one camera session's device states share: the threads, the opened device, the
 * capture session and its image readers, the surfaces, the request values, the result checkers
 * run on every capture result, the pending snapshots and the recorder. The states run on the
 * device thread; the camera2 callbacks run on the device status thread and reach the states
 * through postDeviceEvent.
 */
public class DeviceStateContext {
    /** Bins of the frame drop histogram kept while recording. */
    private static final int FRAMEDROP_PROFILER_BINS = 10;
    /** Images a still image reader can hold at once (a burst fills several). */
    private static final int MAX_CAPTURE_IMAGES = 8;
    /** Images the YUV reader can hold: one being analysed, one arriving. */
    private static final int MAX_YUV_IMAGES = 2;
    /** The long side of the temporary thumbnail made from a YUV frame. */
    private static final int THUMBNAIL_LONG_SIDE = 256;
    /** Histogram buckets used when the platform does not name a count. */
    private static final int DEFAULT_HISTOGRAM_BUCKET_COUNT = 256;

    private final Context mApplicationContext;
    private final CameraDeviceHandler.CameraDeviceHandlerInquirer mDeviceHandler;
    private final Handler mDeviceThreadHandler;
    private final Handler mUiThreadHandler;
    private final DeviceStateMachine mDeviceStateMachine;
    private final DeviceStateMachine.IDeviceStateMachineLifeCycle mDeviceStateMachineLifeCycle;
    private final CameraManager mCameraManager;
    /**
     * The looper that camera2 device, session and image reader callbacks run on. The constructor
     * starts it, and it runs until quitDeviceThread.
     */
    private final HandlerThread mCameraDeviceStatusThread;
    private final Handler mCameraDeviceStatusThreadHandler;
    /**
     * Runs capture session callbacks on the same status thread, so session and device callbacks
     * never run at the same time as each other.
     */
    private final Executor mCaptureSessionCallbackExecutor;

    private final CameraStateCallback mCameraStateCallback = new CameraStateCallback();
    private final ConfigStateCallback mConfigStateCallback = new ConfigStateCallback();
    private final CameraErrorStatus mCameraErrorStatus = new CameraErrorStatus();
    private final CaptureResultHolder mCaptureResultHolder = new CaptureResultHolder();
    /**
     * Adapters of submitted snapshots in submission order. Images are matched to captures by order
     * alone: each still image goes to the head adapter. The deque is concurrent because the device
     * thread adds and cancels while the status thread peeks and removes.
     */
    private final Deque<CaptureProcessAdapter> mCaptureProcessQueue = new ConcurrentLinkedDeque<>();
    /**
     * Holds at most one checker per type. It is only touched through the synchronized helpers,
     * because capture callbacks read it on the status thread while the states change it on the
     * device thread.
     */
    private final Map<CheckerType, CaptureResultCheckerBase> mCheckers = new EnumMap<>(CheckerType.class);
    /**
     * A single shared instance, so startDeferredSurfaceTimeout can remove the pending run before
     * it schedules a new one.
     */
    private final Runnable mDeferredSurfaceTimeout = new Runnable() {
        @Override
        public void run() {
            // The event carries a message and -1 in place of an error code ordinal.
            postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_EVF_PREPARE_TIMEOUT,
                    new Object[]{"Preview surface is not prepared in time.", -1});
        }
    };

    private IDeviceStateMachineCallback mCallback;
    private DeviceInfo mCameraInfo;
    private CameraParameters mCameraParameters;
    /**
     * The request values the states edit. Requests and copies are built from it, and the states
     * may replace it as a whole with setCaptureRequestHolder.
     */
    private CaptureRequestHolder mCaptureRequestHolder = new CaptureRequestHolder();
    /**
     * A copy of the values last accepted by the session. Only validateParameter sets it.
     */
    private CaptureRequestHolder mAppliedCaptureRequestHolder;
    private CaptureSessionInfo mCaptureSessionInfo;
    private SurfaceInfo mSurfaceInfo = new SurfaceInfo();
    private SnapshotRequestInfo mSnapshotRequestInfo;
    private CaptureRequestDumper mCaptureRequestDumper;
    private RecorderController mVideoRecorder;
    /**
     * The saving request of the video prepared most recently. setSavingRequestBuilder binds it to
     * the recording that is running.
     */
    private RequestFactory.VideoSavingRequestBuilder mLastVideoSavingRequest;
    /**
     * The saving request reported with onRecordFinished. It is kept apart from the last one, so
     * preparing the next video does not change what the finishing recording reports.
     */
    private RequestFactory.VideoSavingRequestBuilder mSavingRequestBuilder;
    private FramedropProfiler mFramedropProfiler;

    /**
     * Volatile because the status thread reads it in onYuvImage while other threads set it.
     */
    private volatile boolean mIsNeedCapturePreviewFrame = false;
    private boolean mIsHistogramEnabled = false;
    private boolean mNeedStopObjectTracking = false;
    private boolean mIsSwitchLensDuringStreaming = false;
    private boolean mIsReceiveStopRequestDuringStreaming = false;
    private boolean mIsHighPerformanceMode = false;
    private boolean mIsCoolMode = false;

    /**
     * The vendor key flags stay false until checkVendorTagAvailable runs for the camera. Checkers
     * built before then get false for every key.
     */
    private boolean mIsAvailableReqSnapshotPrepare = false;
    private boolean mIsAvailableReqTargetBurstFps = false;
    private boolean mIsAvailableResAfDriveMode = false;
    private boolean mIsAvailableResZeroShutterLag = false;
    private boolean mIsAvailableResCaptureDuration = false;
    private boolean mIsAvailableResBurstQuality = false;
    private boolean mIsAvailableResPreviewLatency = false;
    private boolean mIsAvailableResFrameCaptureProgress = false;
    private boolean mIsYuvFrameDrawSupported = false;

    /**
     * The result checkers a session can run, one of each at a time.
     */
    private enum CheckerType {
        /**
         * The declaration order is the order getCheckers returns them, so on each capture event
         * the crop region checker runs first and the snapshot checker runs last.
         */
        CROP_REGION,
        PREVIEW,
        FACE_DETECTION,
        HISTOGRAM,
        POSE_ROTATION,
        AUTO_FLASH,
        AUTO_FOCUS,
        FOCUS_REGION,
        FOCUS_DISTANCE,
        FOCUS_MAGNIFICATION,
        AE_AWB_LOCK_STATE,
        BOKEH,
        LOW_LIGHT_STATE,
        FALLBACK_STATE,
        CUSTOM_WB,
        OBJECT_TRACKING,
        PREPARE_SNAPSHOT,
        PREPARE_SNAPSHOT_CANCEL,
        PRE_CAPTURE,
        PREPARE_BURST,
        CANCEL_BURST,
        SNAPSHOT,
    }

    /**
     * The constructor starts the status thread at once, so a context must be ended with
     * quitDeviceThread or that thread keeps running.
     */
    public DeviceStateContext(Context context, CameraDeviceHandler.CameraDeviceHandlerInquirer inquirer,
                              Handler deviceThreadHandler, Handler mainThreadHandler,
                              DeviceStateMachine deviceStateMachine,
                              DeviceStateMachine.IDeviceStateMachineLifeCycle deviceStateMachineLifeCycle) {
        mApplicationContext = context;
        mDeviceHandler = inquirer;
        mDeviceThreadHandler = deviceThreadHandler;
        mUiThreadHandler = mainThreadHandler;
        mDeviceStateMachine = deviceStateMachine;
        mDeviceStateMachineLifeCycle = deviceStateMachineLifeCycle;
        // The camera manager is taken from the given context. getLargestRawSize uses it to read
        // the characteristics of the RAW output.
        mCameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        mCameraDeviceStatusThread = new HandlerThread("CameraDeviceStatus");
        mCameraDeviceStatusThread.start();
        mCameraDeviceStatusThreadHandler = new Handler(mCameraDeviceStatusThread.getLooper());
        mCaptureSessionCallbackExecutor = new Executor() {
            @Override
            public void execute(Runnable command) {
                mCameraDeviceStatusThreadHandler.post(command);
            }
        };
    }

    // ---------------------------------------------------------------------------------------
    // Threads, events and the outside world
    // ---------------------------------------------------------------------------------------

    public Context getApplicationContext() {
        return mApplicationContext;
    }

    public CameraManager getCameraManager() {
        return mCameraManager;
    }

    public CameraDeviceHandler.CameraDeviceHandlerInquirer getDeviceHandler() {
        return mDeviceHandler;
    }

    public Handler getDeviceThreadHandler() {
        return mDeviceThreadHandler;
    }

    public Handler getUiThreadHandler() {
        return mUiThreadHandler;
    }

    /**
     * @return the handler camera2 reports device and image events on
     */
    public Handler getCameraDeviceStatusThreadHandler() {
        return mCameraDeviceStatusThreadHandler;
    }

    public Executor getCaptureSessionCallbackExecutor() {
        return mCaptureSessionCallbackExecutor;
    }

    /**
     * The runnable runs on the device thread after everything already posted there.
     */
    public void runOnDeviceThread(Runnable runnable) {
        mDeviceThreadHandler.post(runnable);
    }

    /**
     * Queues an event for the state machine; it is handled after the current one.
     */
    public void postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent event, Object[] params) {
        mDeviceStateMachine.sendEvent(event, params);
    }

    /**
     * Ends the session's threads once the work already queued on them is done.
     */
    public void quitDeviceThread() {
        // The status thread is quit first, so no further camera2 callback is taken after those
        // already queued. Then the device looper is quit. quitSafely lets the queued messages of
        // both threads run first.
        mCameraDeviceStatusThread.quitSafely();
        mDeviceThreadHandler.getLooper().quitSafely();
    }

    public void setCallback(IDeviceStateMachineCallback callback) {
        // Many checkers and callbacks dereference mCallback without a null check. It must be set
        // before any checker is installed and before camera events arrive; only
        // cancelCaptureRequest tests it for null.
        mCallback = callback;
    }

    public IDeviceStateMachineCallback getCameraDeviceHandlerCallback() {
        return mCallback;
    }

    public DeviceStateMachine.IDeviceStateMachineLifeCycle getIDeviceStateMachineLifeCycle() {
        return mDeviceStateMachineLifeCycle;
    }

    public CameraErrorStatus getCameraErrorStatus() {
        return mCameraErrorStatus;
    }

    public CameraStateCallback getCameraStateCallback() {
        return mCameraStateCallback;
    }

    public CameraCaptureSession.StateCallback getConfigStateCallback() {
        return mConfigStateCallback;
    }

    // ---------------------------------------------------------------------------------------
    // The camera
    // ---------------------------------------------------------------------------------------

    public void createCameraInfo(CameraDeviceHandler.CameraSessionId sessionId, CameraInfo.CameraId cameraId) {
        // The new info has no device yet; onOpened stores the device. Most methods read
        // mCameraInfo directly, so this must run before them.
        mCameraInfo = new DeviceInfo(sessionId, cameraId);
    }

    public DeviceInfo getCameraInfo() {
        return mCameraInfo;
    }

    /**
     * The lens changed within the opened camera (a logical multi-camera).
     */
    public void updateCameraId(CameraInfo.CameraId cameraId) {
        // The session id stays the same and only the lens id changes. Callers holding this
        // DeviceInfo therefore see the new id.
        mCameraInfo.mCameraId = cameraId;
        // The flags are read again because another lens can accept other vendor keys.
        checkVendorTagAvailable(cameraId);
    }

    /**
     * Reads which vendor request and result keys the camera takes, for the requests and checkers
     * built later.
     */
    public void checkVendorTagAvailable(CameraInfo.CameraId cameraId) {
        mIsAvailableReqSnapshotPrepare = PlatformCapability.isCaptureRequestKeyAvailable(cameraId,
                SomcCaptureRequestKeys.SONYMOBILE_CONTROL_SNAPSHOT_PREPARE);
        mIsAvailableReqTargetBurstFps = PlatformCapability.isCaptureRequestKeyAvailable(cameraId,
                SomcCaptureRequestKeys.SONYMOBILE_CONTROL_TARGET_BURST_FRAME_RATE);
        // The AF drive mode flag is taken from the list of request keys, not result keys.
        mIsAvailableResAfDriveMode = PlatformCapability.isCaptureRequestKeyAvailable(cameraId,
                SomcCaptureRequestKeys.SONYMOBILE_CONTROL_AF_DRIVE_MODE);
        mIsAvailableResZeroShutterLag = PlatformCapability.isCaptureResultKeyAvailable(cameraId,
                SomcCaptureResultKeys.SONYMOBILE_CONTROL_ZERO_SHUTTER_LAG_CAPTURE);
        mIsAvailableResCaptureDuration = PlatformCapability.isCaptureResultKeyAvailable(cameraId,
                SomcCaptureResultKeys.SONYMOBILE_CONTROL_CAPTURE_DURATION);
        mIsAvailableResBurstQuality = PlatformCapability.isCaptureResultKeyAvailable(cameraId,
                SomcCaptureResultKeys.SONYMOBILE_CONTROL_BURST_QUALITY);
        mIsAvailableResPreviewLatency = PlatformCapability.isCaptureResultKeyAvailable(cameraId,
                SomcCaptureResultKeys.SONYMOBILE_CONTROL_PREVIEW_LATENCY);
        mIsAvailableResFrameCaptureProgress = PlatformCapability.isCaptureResultKeyAvailable(cameraId,
                SomcCaptureResultKeys.SONYMOBILE_CONTROL_FRAME_CAPTURE_PROGRESS);
        // YUV frame draw support is passed to the face, focus region, auto focus and prepare
        // snapshot checkers built later.
        mIsYuvFrameDrawSupported = PlatformCapability.isYuvFrameDrawModeSupported(cameraId);
    }

    public boolean isAvailableReqSnapshotPrepare() {
        return mIsAvailableReqSnapshotPrepare;
    }

    public boolean isAvailableReqTargetBurstFps() {
        return mIsAvailableReqTargetBurstFps;
    }

    // ---------------------------------------------------------------------------------------
    // Parameters and requests
    // ---------------------------------------------------------------------------------------

    public CameraParameters getCameraParameters() {
        return mCameraParameters;
    }

    public void setCameraParameters(CameraParameters cameraParameters) {
        mCameraParameters = cameraParameters;
    }

    public CaptureRequestHolder getCaptureRequestHolder() {
        return mCaptureRequestHolder;
    }

    public void setCaptureRequestHolder(CaptureRequestHolder captureRequestHolder) {
        mCaptureRequestHolder = captureRequestHolder;
    }

    /**
     * @return a copy of the current request values for a request that changes some of them
     */
    public CaptureRequestHolder copyCaptureRequestHolder() {
        // Edits to the copy leave the current values unchanged until the copy is installed with
        // setCaptureRequestHolder.
        return mCaptureRequestHolder.copy();
    }

    /**
     * @return a request of the template from the current values with no target, as the session
     * parameters; null when it cannot be built
     */
    public CaptureRequest createCaptureRequestHolder(int template) {
        // Needs an opened device: getCameraDevice is null until onOpened stores it.
        return mCaptureRequestHolder.createCaptureRequest(mCameraInfo.getCameraDevice(), null, template);
    }

    /**
     * @return a request of the template from the current values for the given targets; null when
     * it cannot be built
     */
    public CaptureRequest createCaptureRequestHolder(int template, Surface... surfaces) {
        return mCaptureRequestHolder.createCaptureRequest(mCameraInfo.getCameraDevice(), null, template, surfaces);
    }

    /**
     * Records the values of a request the session has accepted; they are in force from now on.
     */
    public void validateParameter(CaptureRequestHolder holder) {
        // The values are copied, so later edits to the caller's holder do not change the record of
        // what was applied.
        mAppliedCaptureRequestHolder = holder.copy();
        if (CamLog.VERBOSE) {
            CamLog.d("applied:" + mAppliedCaptureRequestHolder);
        }
    }

    public void createCaptureRequestDumper(CameraCaptureSession session) {
        // The dumper exists only between this call and clearCaptureRequestDumper. While it is
        // absent, updateCaptureRequestDumper does nothing.
        mCaptureRequestDumper = new CaptureRequestDumper(session);
    }

    public void updateCaptureRequestDumper(CaptureRequest request) {
        if (mCaptureRequestDumper != null) {
            mCaptureRequestDumper.dump(request);
        }
    }

    public void clearCaptureRequestDumper() {
        mCaptureRequestDumper = null;
    }

    public CaptureResultHolder getCaptureResultHolder() {
        return mCaptureResultHolder;
    }

    public void clearCaptureResultHolder() {
        mCaptureResultHolder.clear();
    }

    // ---------------------------------------------------------------------------------------
    // Session, surfaces and snapshots
    // ---------------------------------------------------------------------------------------

    public void createCaptureSessionInfo() {
        // Replaces any earlier info without closing its readers. clearCaptureSessionInfo does
        // that, so it should run before a new info is made.
        mCaptureSessionInfo = new CaptureSessionInfo();
    }

    public CaptureSessionInfo getCaptureSessionInfo() {
        return mCaptureSessionInfo;
    }

    /**
     * Releases every image reader of the session and forgets it.
     */
    public void clearCaptureSessionInfo() {
        if (mCaptureSessionInfo != null) {
            // The current readers and the backup readers are both closed. Releasing the YUV reader
            // also drops its one-shot listeners and any pending thumbnail orientations.
            mCaptureSessionInfo.releaseJpegCaptureImageReader();
            mCaptureSessionInfo.releaseRawCaptureImageReader();
            mCaptureSessionInfo.releaseYuvImageReader();
            mCaptureSessionInfo.releaseBackupJpegCaptureImageReader();
            mCaptureSessionInfo.releaseBackupRawCaptureImageReader();
            mCaptureSessionInfo.releaseBackupYuvImageReader();
            mCaptureSessionInfo = null;
        }
    }

    public SurfaceInfo getSurfaceInfo() {
        return mSurfaceInfo;
    }

    public void clearSurfaceInfo() {
        // A fresh object drops both surfaces at once. Its setters still compare against whatever
        // mCameraInfo is when they are called.
        mSurfaceInfo = new SurfaceInfo();
    }

    public void setNeedCapturePreviewFrame(boolean isNeedCapturePreviewFrame) {
        mIsNeedCapturePreviewFrame = isNeedCapturePreviewFrame;
    }

    public boolean isNeedCapturePreviewFrame() {
        return mIsNeedCapturePreviewFrame;
    }

    /**
     * Starts the snapshot requests of one shutter press. Focus counts as manual when the AF mode
     * of the current values is off.
     */
    public void setSnapshotRequestInfo(SnapshotRequest request, boolean isShutterSoundRequired) {
        // A missing AF mode counts as automatic focus. The template -1 marks a snapshot taken
        // outside recording.
        Integer afMode = mCaptureRequestHolder.get(CaptureRequest.CONTROL_AF_MODE);
        mSnapshotRequestInfo = new SnapshotRequestInfo(
                afMode != null && afMode == CaptureRequest.CONTROL_AF_MODE_OFF, isShutterSoundRequired, -1);
        mSnapshotRequestInfo.addSnapshotRequest(request);
    }

    /**
     * Keeps a snapshot requested during recording until the session can take it.
     */
    public void setSavingSnapshotRequestInfo(SnapshotRequest request, boolean isQuickRecord, int captureTemplate) {
        Integer afMode = mCaptureRequestHolder.get(CaptureRequest.CONTROL_AF_MODE);
        // The shutter sound is required except for a quick record. The template given is the one
        // used for the snapshot during recording.
        mSnapshotRequestInfo = new SnapshotRequestInfo(
                afMode != null && afMode == CaptureRequest.CONTROL_AF_MODE_OFF, !isQuickRecord, captureTemplate);
        mSnapshotRequestInfo.addSnapshotRequest(request);
    }

    public SnapshotRequestInfo getSnapshotRequestInfo() {
        return mSnapshotRequestInfo;
    }

    public void clearSnapshotRequestInfo() {
        mSnapshotRequestInfo = null;
    }

    public Deque<CaptureProcessAdapter> getCaptureProcessQueue() {
        return mCaptureProcessQueue;
    }

    /**
     * The adapter is an inner class, because it uses the capture queue, the callback and the event
     * queue of this context.
     */
    public CaptureProcessAdapter createCaptureProcessAdapter(SnapshotRequest request, boolean isManualFocus) {
        return new CaptureProcessAdapter(request, isManualFocus);
    }

    /**
     * A capture of the adapter's snapshot has been submitted as sequenceId: its results are
     * checked from now on, and the adapter waits for its images.
     *
     * @param count the stills the submitted requests capture
     */
    public void onCaptureProcessStart(int sequenceId, CaptureProcessAdapter adapter, int count) {
        if (CamLog.DEBUG) {
            CamLog.d("capture process start. sequence:" + sequenceId + " count:" + count);
        }
        // If an adapter's captures are submitted in several sequences, it sits in the queue only
        // once, and its images keep coming to it in order.
        if (!mCaptureProcessQueue.contains(adapter)) {
            mCaptureProcessQueue.offer(adapter);
        }
        // A burst gets a count of Integer.MAX_VALUE, so its checker never reaches the count and
        // the burst ends only through shutdown. A single request with count 3 waits for three
        // stills.
        boolean isBurst = adapter.getSnapshotRequest().fileType == SavingTaskManager.SavedFileType.BURST;
        SnapshotResultChecker checker = new SnapshotResultChecker(mDeviceThreadHandler,
                isBurst ? Integer.MAX_VALUE : count, mIsAvailableResFrameCaptureProgress,
                adapter.mIsManualFocus, isBurst);
        // The adapter keeps its checker, so shutdown can stop that checker directly.
        adapter.mSnapshotResultChecker = checker;
        // Only one capture's results are checked at a time: a new start replaces the previous
        // snapshot checker, while the previous adapter stays in the queue for its images.
        putChecker(CheckerType.SNAPSHOT, checker);
    }

    /**
     * Drops every capture in progress: their results are no longer checked and their images are
     * not delivered.
     */
    public void cancelCaptureRequest() {
        CaptureProcessAdapter adapter;
        // Marking each adapter canceled silences callbacks that arrive late. After the queue is
        // emptied, images that still arrive find no adapter and are logged and dropped.
        while ((adapter = mCaptureProcessQueue.poll()) != null) {
            adapter.mIsCanceled = true;
        }
        removeChecker(CheckerType.SNAPSHOT);
        if (mSnapshotRequestInfo != null) {
            mSnapshotRequestInfo.clearSnapshotRequestQueue();
        }
        if (mCallback != null) {
            mCallback.onCancelCaptureRequest();
        }
    }

    // ---------------------------------------------------------------------------------------
    // Modes and flags
    // ---------------------------------------------------------------------------------------

    public void setHistogramEnabled(boolean isHistogramEnabled) {
        mIsHistogramEnabled = isHistogramEnabled;
    }

    public boolean isHistogramEnabled() {
        return mIsHistogramEnabled;
    }

    public void setNeedStopObjectTracking(boolean needStopObjectTracking) {
        mNeedStopObjectTracking = needStopObjectTracking;
    }

    public boolean needStopObjectTracking() {
        return mNeedStopObjectTracking;
    }

    public void setSwitchLensDuringStreaming(boolean isSwitchLensDuringStreaming) {
        mIsSwitchLensDuringStreaming = isSwitchLensDuringStreaming;
    }

    public boolean isSwitchLensDuringStreaming() {
        return mIsSwitchLensDuringStreaming;
    }

    public void setReceiveStopRquestDuringStreaming(boolean isReceived) {
        mIsReceiveStopRequestDuringStreaming = isReceived;
    }

    public boolean isReceiveStopRquestDuringStreaming() {
        return mIsReceiveStopRequestDuringStreaming;
    }

    public void setHighPerformanceMode(boolean isHighPerformanceMode) {
        mIsHighPerformanceMode = isHighPerformanceMode;
    }

    public boolean isHighPerformanceMode() {
        return mIsHighPerformanceMode;
    }

    /**
     * The device is hot: from now on streaming may lower its frame rate.
     */
    public void setCoolMode() {
        mIsCoolMode = true;
    }

    public boolean isCoolMode() {
        return mIsCoolMode;
    }

    /**
     * Publishes whether a burst is being shot.
     */
    public void publishBurstShooting(boolean isShooting) {
        // A new publisher is built on each call for the current camera id, so mCameraInfo must
        // exist.
        new EachCameraStatusPublisher(mApplicationContext, mCameraInfo.getCameraId())
                .put(new DeviceStatus(isShooting ? DeviceStatus.Value.PICTURE_TAKING : DeviceStatus.Value.STILL_PREVIEW))
                .publish();
    }

    /**
     * Reports EVENT_ON_EVF_PREPARE_TIMEOUT unless the preview surface arrives within timeoutMillis.
     */
    public void startDeferredSurfaceTimeout(long timeoutMillis) {
        // Any pending timeout is removed first, so only one is ever scheduled. For example, a call
        // with 3000 made one second after an earlier call with 3000 fires three seconds after the
        // second call.
        mDeviceThreadHandler.removeCallbacks(mDeferredSurfaceTimeout);
        mDeviceThreadHandler.postDelayed(mDeferredSurfaceTimeout, timeoutMillis);
    }

    public void stopDeferredSurfaceTimeout() {
        mDeviceThreadHandler.removeCallbacks(mDeferredSurfaceTimeout);
    }

    // ---------------------------------------------------------------------------------------
    // Recording
    // ---------------------------------------------------------------------------------------

    public RecorderController getVideoRecorder() {
        return mVideoRecorder;
    }

    public void setVideoRecorder(RecorderController videoRecorder) {
        mVideoRecorder = videoRecorder;
    }

    public void releaseRecorder() {
        // The recorder is released before the reference is cleared, so the next setVideoRecorder
        // starts from nothing.
        if (mVideoRecorder != null) {
            mVideoRecorder.release();
            mVideoRecorder = null;
        }
    }

    public void setLastVideoSavingRequest(RequestFactory.VideoSavingRequestBuilder request) {
        mLastVideoSavingRequest = request;
    }

    public RequestFactory.VideoSavingRequestBuilder getLastVideoSavingRequest() {
        return mLastVideoSavingRequest;
    }

    /**
     * The video being recorded now is the one reported when the recorder finishes.
     */
    public void setSavingRequestBuilder() {
        // Copies the reference, so a later setLastVideoSavingRequest for the next video does not
        // change what the finishing recording reports.
        mSavingRequestBuilder = mLastVideoSavingRequest;
    }

    /**
     * @return what the recorder reports, passed on to the session callback and the states
     */
    public RecorderController.RecorderListener getRecorderListener() {
        // A new listener is made on each call. Errors, progress and the finished result go
        // straight to the session callback, and set-output, stop and done become state machine
        // events.
        return new RecorderController.RecorderListener() {
            @Override
            public void onRecordError(int what, int extra) {
                mCallback.onRecordError(what, extra);
            }

            @Override
            public void onRecordProgress(long elapsedTime) {
                mCallback.onRecordProgress(elapsedTime);
            }

            @Override
            public void onOutputSet() {
                postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_RECORD_SET_OUTPUT_DONE, new Object[0]);
            }

            @Override
            public void onRecordStopped() {
                postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_RECORDING_STOPPED, new Object[0]);
            }

            @Override
            public void onRecordFinished(RecorderController.Result result) {
                // The app hears the result before the states react, because the event is only
                // queued and is handled later on the device thread.
                mCallback.onRecordFinished(result, mSavingRequestBuilder);
                postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_VIDEO_RECORDING_DONE,
                        new Object[]{result});
            }
        };
    }

    /**
     * @return the frame drop profiler of the recording at fps, created on first use; null when
     * frame drops are not measured
     */
    public FramedropProfiler getFramedropProfiler(int fps, boolean isEnabled) {
        // The profiler is reused until dumpFramedropProfiler, and the fps of the first call
        // sticks. For example, a call with 30 and then a call with 60 both return the 30 fps
        // profiler.
        if (!isEnabled) {
            return null;
        }
        if (mFramedropProfiler == null) {
            mFramedropProfiler = new FramedropProfiler(fps, FRAMEDROP_PROFILER_BINS);
        }
        return mFramedropProfiler;
    }

    /**
     * Logs the frame drops of the recording that ended and starts over.
     */
    public void dumpFramedropProfiler() {
        if (mFramedropProfiler != null) {
            // Clearing after the dump means the next recording gets a new profiler at its own fps.
            mFramedropProfiler.dump();
            mFramedropProfiler = null;
        }
    }

    // ---------------------------------------------------------------------------------------
    // Capture callbacks and result checkers
    // ---------------------------------------------------------------------------------------

    public CameraCaptureSession.CaptureCallback getCaptureSessionCallback() {
        // With every flag false and no profiler, the callback only runs the checkers and records
        // results. It makes no recording calls and posts no started or completed event.
        return new CaptureSessionCallback(false, false, false, null);
    }

    /**
     * @param isRecording     whether the requests record; the first frame then reports
     *                        EVENT_ON_CAPTURE_STARTED
     * @param enableFramedrop whether frame drops are measured by fdp
     * @param enableCallback  whether the first completed frame reports EVENT_ON_CAPTURE_COMPLETED
     */
    public CameraCaptureSession.CaptureCallback getCaptureSessionCallback(boolean isRecording, boolean enableFramedrop,
            boolean enableCallback, FramedropProfiler fdp) {
        return new CaptureSessionCallback(isRecording, enableFramedrop, enableCallback, fdp);
    }

    /**
     * Replaces any checker of the type. Returns true only when no checker of that type was there.
     */
    private synchronized boolean putChecker(CheckerType type, CaptureResultCheckerBase checker) {
        return mCheckers.put(type, checker) == null;
    }

    /**
     * Keeps an existing checker and returns false, so the caller's new checker is simply dropped.
     */
    private synchronized boolean addChecker(CheckerType type, CaptureResultCheckerBase checker) {
        if (mCheckers.containsKey(type)) {
            return false;
        }
        mCheckers.put(type, checker);
        return true;
    }

    private synchronized boolean removeChecker(CheckerType type) {
        return mCheckers.remove(type) != null;
    }

    /**
     * The callbacks iterate a copy without holding the lock. A checker removed while an event is
     * being handled still sees that event.
     */
    private synchronized List<CaptureResultCheckerBase> getCheckers() {
        return new ArrayList<>(mCheckers.values());
    }

    private synchronized CaptureResultCheckerBase getChecker(CheckerType type) {
        return mCheckers.get(type);
    }

    /**
     * Stops every checker except those that outlive a camera (the monitors the app turns on).
     */
    public synchronized void clearResultCheckersForCameraClose() {
        // Ten types survive the close: face detection, histogram, pose rotation, auto flash, focus
        // distance, focus magnification, AE/AWB lock, bokeh, low light and fallback. Object
        // tracking and face detection get no stopped report from here.
        mCheckers.remove(CheckerType.CROP_REGION);
        mCheckers.remove(CheckerType.PREVIEW);
        mCheckers.remove(CheckerType.AUTO_FOCUS);
        mCheckers.remove(CheckerType.FOCUS_REGION);
        mCheckers.remove(CheckerType.OBJECT_TRACKING);
        mCheckers.remove(CheckerType.PREPARE_SNAPSHOT);
        mCheckers.remove(CheckerType.PREPARE_SNAPSHOT_CANCEL);
        mCheckers.remove(CheckerType.PRE_CAPTURE);
        mCheckers.remove(CheckerType.PREPARE_BURST);
        mCheckers.remove(CheckerType.CANCEL_BURST);
        mCheckers.remove(CheckerType.SNAPSHOT);
        mCheckers.remove(CheckerType.CUSTOM_WB);
    }

    /**
     * @param isCropRegionReset whether the crop region is reset by the app (photo) rather than
     *                          kept by the device
     */
    public void setCropRegionChecker(boolean isCropRegionReset) {
        // App-facing monitors are given the UI handler. Checkers that drive the states, such as
        // prepare snapshot, pre-capture, auto focus, bursts and the snapshot, get the device
        // thread handler.
        putChecker(CheckerType.CROP_REGION, new CropRegionChecker(mUiThreadHandler,
                new CaptureResultNotifier.CropRegionCallback() {
                    @Override
                    public void onCropRegionChanged(Rect zoomRegion) {
                        mCallback.onCropRegionChanged(zoomRegion);
                    }

                    @Override
                    public void onCropRegionReady() {
                        mCallback.onCropRegionReady();
                    }
                }, isCropRegionReset));
    }

    public void setPreviewResultChecker() {
        putChecker(CheckerType.PREVIEW, new PreviewResultChecker(mUiThreadHandler,
                new CaptureResultNotifier.PreviewResultCallback() {
                    @Override
                    public void onSsIsoEvReceived(long shutterSpeed, int iso, int ev) {
                        mCallback.onSsIsoEvReceived(shutterSpeed, iso, ev);
                    }

                    @Override
                    public void onApertureReceived(float aperture) {
                        mCallback.onApertureReceived(aperture);
                    }

                    @Override
                    public void onAutoHdrResultChanged(boolean isAutoHdrFired) {
                        mCallback.onAutoHdrResultChanged(isAutoHdrFired);
                    }
                }, mCameraInfo.getCameraId()));
    }

    public void removePreviewResultChecker() {
        removeChecker(CheckerType.PREVIEW);
    }

    /**
     * @return false when face detection is already running
     */
    public boolean setFaceDetectionResultChecker() {
        // The checker is built before the check, and it is discarded when face detection is
        // already running.
        FaceDetectionResultChecker checker = new FaceDetectionResultChecker(mUiThreadHandler,
                new CaptureResultNotifier.FaceDetectionCallback() {
                    @Override
                    public void onFaceDetection(CaptureResultNotifier.FaceDetectionResult result, boolean isFaceDetected,
                            boolean isSelectedTargeted, boolean isTracking) {
                        // Detections from this checker are reported with the last flag false.
                        mCallback.onFaceDetected(result, isFaceDetected, isSelectedTargeted, isTracking, false);
                    }
                }, mIsYuvFrameDrawSupported);
        if (!addChecker(CheckerType.FACE_DETECTION, checker)) {
            return false;
        }
        // The app receives the very checker instance that now runs on every result.
        mCallback.onFaceDetectionStarted(checker);
        return true;
    }

    /**
     * @return false when face detection was not running
     */
    public boolean removeFaceDetectionResultChecker() {
        if (!removeChecker(CheckerType.FACE_DETECTION)) {
            return false;
        }
        mCallback.onFaceDetectionStopped();
        return true;
    }

    /**
     * @return false when the histogram is already monitored
     */
    public boolean setHistogramResultChecker() {
        // The checker is built first and dropped when a histogram checker is already installed.
        return addChecker(CheckerType.HISTOGRAM, new HistogramResultChecker(mUiThreadHandler,
                new CaptureResultNotifier.HistogramResultCallback() {
                    @Override
                    public void onHistogramChanged(CaptureResultNotifier.HistogramResult histogramResult) {
                        mCallback.onHistogramChanged(histogramResult);
                    }
                }, mCameraInfo.getCameraId()));
    }

    public void removeHistogramResultChecker() {
        removeChecker(CheckerType.HISTOGRAM);
    }

    /**
     * @return false when the pose rotation is already monitored
     */
    public boolean setPoseRotationResultChecker() {
        return addChecker(CheckerType.POSE_ROTATION, new PoseRotationResultChecker(mUiThreadHandler,
                new CaptureResultNotifier.PoseRotationCallback() {
                    @Override
                    public void onPoseRotationChanged(CaptureResultNotifier.PoseRotationResult result) {
                        mCallback.onPoseRotationResultChanged(result);
                    }
                }));
    }

    /**
     * @return false when the pose rotation was not monitored
     */
    public boolean removePoseRotationResultChecker() {
        return removeChecker(CheckerType.POSE_ROTATION);
    }

    public boolean isPoseRotationRunning() {
        return getChecker(CheckerType.POSE_ROTATION) != null;
    }

    public PoseRotationResultChecker getPoseRotationResultChecker() {
        // Returns null when pose rotation is not running.
        return (PoseRotationResultChecker) getChecker(CheckerType.POSE_ROTATION);
    }

    public void setAutoFlashResultChecker() {
        putChecker(CheckerType.AUTO_FLASH, new AutoFlashResultChecker(mUiThreadHandler));
    }

    public void removeAutoFlashResultChecker() {
        removeChecker(CheckerType.AUTO_FLASH);
    }

    public void setAutoFocusChecker() {
        putChecker(CheckerType.AUTO_FOCUS, new AutoFocusChecker(mDeviceThreadHandler,
                mIsAvailableResAfDriveMode, mIsYuvFrameDrawSupported));
    }

    public void removeAutoFocusChecker() {
        removeChecker(CheckerType.AUTO_FOCUS);
    }

    public void setFocusRegionChecker() {
        putChecker(CheckerType.FOCUS_REGION, new FocusRegionChecker(mUiThreadHandler,
                new CaptureResultNotifier.FocusRegionChangedCallback() {
                    @Override
                    public void onFocusAreaUpdate(boolean isFocusRegionUpdate, MeteringRectangle[] rects) {
                        mCallback.onFocusAreaUpdated(isFocusRegionUpdate, rects);
                    }
                }, mIsAvailableResAfDriveMode, mIsYuvFrameDrawSupported));
    }

    public void removeFocusRegionChecker() {
        removeChecker(CheckerType.FOCUS_REGION);
    }

    public void setFocusDistanceChecker() {
        putChecker(CheckerType.FOCUS_DISTANCE, new FocusDistanceChecker(mUiThreadHandler,
                new CaptureResultNotifier.FocusDistanceCallback() {
                    @Override
                    public void onFocusDistanceChanged(float distance) {
                        mCallback.onFocusDistanceChanged(distance);
                    }
                }));
    }

    public void removeFocusDistanceChecker() {
        removeChecker(CheckerType.FOCUS_DISTANCE);
    }

    public void setFocusMagnificationResultChecker() {
        putChecker(CheckerType.FOCUS_MAGNIFICATION, new FocusMagnificationResultChecker(mUiThreadHandler,
                new CaptureResultNotifier.FocusMagnificationResultCallback() {
                    @Override
                    public void onFocusMagnificationResultChanged(CaptureResultNotifier.FocusMagnificationResult result) {
                        mCallback.onFocusMagnificationResultChanged(result);
                    }
                }));
    }

    public void removeFocusMagnificationResultChecker() {
        removeChecker(CheckerType.FOCUS_MAGNIFICATION);
    }

    public void setAeAwbLockStateCheckerChecker() {
        putChecker(CheckerType.AE_AWB_LOCK_STATE, new AeAwbLockStateChecker(mUiThreadHandler));
    }

    public void removeAeAwbLockStateCheckerChecker() {
        removeChecker(CheckerType.AE_AWB_LOCK_STATE);
    }

    public void setBokehResultChecker() {
        putChecker(CheckerType.BOKEH, new BokehResultChecker(mUiThreadHandler));
    }

    public void removeBokehResultChecker() {
        removeChecker(CheckerType.BOKEH);
    }

    public void setLowLightStateChecker() {
        putChecker(CheckerType.LOW_LIGHT_STATE, new LowLightStateChecker(mUiThreadHandler,
                new CaptureResultNotifier.LowLightStateCallback() {
                    @Override
                    public void onLowLightStateChanged(boolean isLowLightCaptureMode) {
                        mCallback.onLowLightStateChanged(isLowLightCaptureMode);
                    }
                }));
    }

    public void removeLowLightStateChecker() {
        removeChecker(CheckerType.LOW_LIGHT_STATE);
    }

    public void setFallbackStateChecker() {
        putChecker(CheckerType.FALLBACK_STATE, new FallbackStateChecker(mUiThreadHandler,
                new CaptureResultNotifier.FallbackStateCallback() {
                    @Override
                    public void onFallbackStateChanged(boolean isFallbackMode, boolean isFallbackModeReady) {
                        mCallback.onFallbackStateChanged(isFallbackMode, isFallbackModeReady);
                    }
                }));
    }

    public void removeFallbackStateChecker() {
        removeChecker(CheckerType.FALLBACK_STATE);
    }

    public void setCustomWbResultChecker() {
        putChecker(CheckerType.CUSTOM_WB, new WbStatusResultChecker(mUiThreadHandler,
                new CaptureResultNotifier.WbStateChangedCallback() {
                    @Override
                    public void onStatusChanged(CaptureResultNotifier.WbCustomStatusResult statusResult) {
                        mCallback.onWbStatusChanged(statusResult);
                    }
                }, mCameraInfo.getCameraId()));
    }

    public void removeCustomWbResultChecker() {
        removeChecker(CheckerType.CUSTOM_WB);
    }

    public void setObjectTrackingResultChecker() {
        // putChecker replaces a running checker, and running is reported again on every call, even
        // when tracking was already on.
        putChecker(CheckerType.OBJECT_TRACKING, new ObjectTrackingResultChecker(mUiThreadHandler));
        mCallback.onObjectTrackingRunning(true);
    }

    /**
     * @return false when object tracking was not running
     */
    public boolean removeObjectTrackingResultChecker() {
        if (!removeChecker(CheckerType.OBJECT_TRACKING)) {
            return false;
        }
        mCallback.onObjectTrackingRunning(false);
        return true;
    }

    /**
     * @param reason why the snapshot is prepared, for the log
     */
    public void setPrepareSnapshotChecker(String reason) {
        if (CamLog.DEBUG) {
            CamLog.d("prepare snapshot: " + reason);
        }
        // Until parameters are set, the flash mode passed is "off". The result is posted to the
        // device thread so the states handle it.
        putChecker(CheckerType.PREPARE_SNAPSHOT, new PrepareSnapshotChecker(mDeviceThreadHandler,
                mCameraInfo.getSessionId(),
                new CaptureResultNotifier.PrepareSnapshotCallback() {
                    @Override
                    public void onPrepareSnapshotDone(CameraDeviceHandler.CameraSessionId sessionId, boolean isFlashOn,
                            boolean isAfLocked, CameraDeviceHandler.CaptureStartPoint startPoint, int shutterNum,
                            int shutterTimeMs, int timeoutMs) {
                        // The event parameters are, in order: flash on, AF locked, start point,
                        // shutter count, shutter time and timeout.
                        postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_PREPARE_SNAPSHOT_DONE,
                                new Object[]{isFlashOn, isAfLocked, startPoint, shutterNum, shutterTimeMs, timeoutMs});
                    }

                    @Override
                    public void onPrepareSnapshotCancelled(CameraDeviceHandler.CameraSessionId sessionId) {
                        postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_PREPARE_SNAPSHOT_CANCELED,
                                new Object[0]);
                    }
                },
                mCameraParameters != null ? mCameraParameters.getFlashMode() : "off",
                mIsAvailableResZeroShutterLag,
                mIsAvailableResCaptureDuration,
                mIsAvailableResBurstQuality,
                mIsAvailableReqSnapshotPrepare,
                mIsAvailableResAfDriveMode,
                mIsYuvFrameDrawSupported,
                mIsAvailableResPreviewLatency));
    }

    public void removePrepareSnapshotChecker() {
        removeChecker(CheckerType.PREPARE_SNAPSHOT);
    }

    /**
     * @param token identifies the cancel request in the log
     */
    public void setPrepareSnapshotCancelChecker(Object token) {
        putChecker(CheckerType.PREPARE_SNAPSHOT_CANCEL, new PrepareSnapshotCancelChecker(mDeviceThreadHandler,
                mCameraInfo.getSessionId(), token,
                new CaptureResultNotifier.PrepareSnapshotCallback() {
                    @Override
                    public void onPrepareSnapshotDone(CameraDeviceHandler.CameraSessionId sessionId, boolean isFlashOn,
                            boolean isAfLocked, CameraDeviceHandler.CaptureStartPoint startPoint, int shutterNum,
                            int shutterTimeMs, int timeoutMs) {
                        // A cancel checker reports only the cancel.
                    }

                    @Override
                    public void onPrepareSnapshotCancelled(CameraDeviceHandler.CameraSessionId sessionId) {
                        postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_PREPARE_SNAPSHOT_CANCELED,
                                new Object[0]);
                    }
                }));
    }

    /**
     * @return true only for the first cancel report after the cancel was requested
     */
    public boolean removePrepareSnapshotCancelChecker() {
        return removeChecker(CheckerType.PREPARE_SNAPSHOT_CANCEL);
    }

    public void setPreCaptureResultChecker(SnapshotRequest request) {
        putChecker(CheckerType.PRE_CAPTURE, new PreCaptureResultChecker(mDeviceThreadHandler,
                mCameraInfo.getSessionId(),
                new CaptureResultNotifier.PreCaptureCallback() {
                    @Override
                    public void onPreCaptureDone(CameraDeviceHandler.CameraSessionId sessionId, SnapshotRequest request,
                            CameraDeviceHandler.CaptureStartPoint startPoint, int shutterNum, int triggerNo) {
                        // The event carries the request, start point, shutter count and trigger
                        // number, in that order.
                        postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_PRE_CAPTURE_DONE,
                                new Object[]{request, startPoint, shutterNum, triggerNo});
                    }
                }, request, mIsAvailableResZeroShutterLag, mIsAvailableResCaptureDuration,
                mIsAvailableResPreviewLatency));
    }

    public void removePreCaptureResultChecker() {
        removeChecker(CheckerType.PRE_CAPTURE);
    }

    public void setPrepareBurstStateChecker() {
        // Unlike the other checkers, this one takes the session id before the handler.
        putChecker(CheckerType.PREPARE_BURST, new PrepareBurstStateChecker(mCameraInfo.getSessionId(),
                mDeviceThreadHandler, new CaptureResultNotifier.PrepareBurstCallback() {
                    @Override
                    public void onPrepareBurstDone(CameraDeviceHandler.CameraSessionId sessionId, boolean initialized) {
                        postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_PREPARE_BURST_DONE,
                                new Object[]{initialized});
                    }
                }));
    }

    public void removePrepareBurstStateChecker() {
        removeChecker(CheckerType.PREPARE_BURST);
    }

    /**
     * Waits for the request that ends the burst, then reports EVENT_ON_BURST_CAPTURE_DONE.
     *
     * @param shouldRepeat whether the preview request is to be sent again then
     */
    public void setCancelBurstStateChecker(boolean shouldRepeat) {
        // putChecker replaces any earlier cancel checker, and its done flag, with a fresh one.
        putChecker(CheckerType.CANCEL_BURST, new CancelBurstStateChecker(mDeviceThreadHandler, shouldRepeat));
    }

    public void removeCancelBurstStateChecker() {
        removeChecker(CheckerType.CANCEL_BURST);
    }

    public void removeSnapshotResultChecker() {
        removeChecker(CheckerType.SNAPSHOT);
    }

    // ---------------------------------------------------------------------------------------
    // Nested types
    // ---------------------------------------------------------------------------------------

    /**
     * The camera of the session: its ids and the device once opened.
     */
    public static class DeviceInfo {
        private final CameraDeviceHandler.CameraSessionId mSessionId;
        /**
         * Volatile, because the status thread reads the ids and the device while the device thread
         * changes them.
         */
        private volatile CameraInfo.CameraId mCameraId;
        /**
         * Set by the outer class in onOpened and on error or disconnect. It stays null until one
         * of them runs.
         */
        private volatile CameraDevice mCameraDevice;

        DeviceInfo(CameraDeviceHandler.CameraSessionId sessionId, CameraInfo.CameraId cameraId) {
            mSessionId = sessionId;
            mCameraId = cameraId;
        }

        public CameraDeviceHandler.CameraSessionId getSessionId() {
            return mSessionId;
        }

        public CameraInfo.CameraId getCameraId() {
            return mCameraId;
        }

        public CameraDevice getCameraDevice() {
            return mCameraDevice;
        }

        public void clearCameraDevice() {
            // Only the reference is dropped here; the device is not closed.
            mCameraDevice = null;
        }
    }

    /**
     * Which camera errors have happened in the session.
     */
    public static class CameraErrorStatus {
        /**
         * No method clears these flags, so once an error is recorded, isErrorCaused stays true for
         * the life of this status.
         */
        private volatile boolean mIsCameraError = false;
        private volatile boolean mIsDisconnected = false;
        private volatile boolean mIsOtherError = false;

        public boolean isErrorCaused() {
            return mIsCameraError || mIsDisconnected || mIsOtherError;
        }

        public void setOtherError() {
            mIsOtherError = true;
        }

        /**
         * Package-private, so only the device callbacks of this package set camera and disconnect
         * errors.
         */
        void setCameraError() {
            mIsCameraError = true;
        }

        void setDisconnected() {
            mIsDisconnected = true;
        }
    }

    /**
     * Reports the device opening and closing to the state machine.
     */
    public class CameraStateCallback extends CameraDevice.StateCallback {
        @Override
        public void onOpened(CameraDevice camera) {
            CamLog.d("camera opened: " + camera.getId());
            // The device is stored before the event is queued, so states handling the opened event
            // find it through getCameraDevice.
            mCameraInfo.mCameraDevice = camera;
            postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_CAMERA_DEVICE_OPENED,
                    new Object[]{mCameraInfo.getSessionId()});
        }

        /**
         * Also called by the states with null when no device was opened, so the close completes.
         */
        @Override
        public void onClosed(CameraDevice camera) {
            CamLog.d("camera closed.");
            postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_CAMERA_DEVICE_CLOSED,
                    new Object[]{mCameraInfo.getSessionId()});
        }

        @Override
        public void onDisconnected(CameraDevice camera) {
            CamLog.w("camera disconnected.");
            mCameraErrorStatus.setDisconnected();
            // A device that is reported only through a disconnect still reaches getCameraDevice. A
            // device already stored is left as it is.
            if (mCameraInfo.mCameraDevice == null) {
                mCameraInfo.mCameraDevice = camera;
            }
            // The app is told directly, and then the states get EVENT_ERROR with
            // ERROR_ON_CAMERA_ERROR's ordinal.
            mCallback.onDisconnected(mCameraInfo.getSessionId(), false);
            postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ERROR,
                    new Object[]{"Camera is disconnected.", CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR.ordinal()});
        }

        @Override
        public void onError(CameraDevice camera, int error) {
            CamLog.e("camera error: " + error);
            mCameraErrorStatus.setCameraError();
            if (mCameraInfo.mCameraDevice == null) {
                mCameraInfo.mCameraDevice = camera;
            }
            // The platform error number appears only in the log and in the message; both reports
            // carry ERROR_ON_CAMERA_ERROR.
            mCallback.onCameraOtherErrorDetected(mCameraInfo.getSessionId(),
                    CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
            postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ERROR,
                    new Object[]{"Camera device error " + error + ".", CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR.ordinal()});
        }
    }

    /**
     * Reports the capture session configuration to the state machine; a failure reports a null
     * session.
     */
    private class ConfigStateCallback extends CameraCaptureSession.StateCallback {
        @Override
        public void onConfigured(CameraCaptureSession session) {
            // Success and failure share one event, and a null session means the configuration
            // failed.
            postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_CAPTURE_SESSION_CONFIGURED,
                    new Object[]{session});
        }

        @Override
        public void onConfigureFailed(CameraCaptureSession session) {
            CamLog.e("capture session configuration failed.");
            postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_CAPTURE_SESSION_CONFIGURED,
                    new Object[]{null});
        }

        @Override
        public void onReady(CameraCaptureSession session) {
            // The ready event carries the session id, not the session.
            postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_CAPTURE_SESSION_READY,
                    new Object[]{mCameraInfo.getSessionId()});
        }
    }

    /**
     * Runs the result checkers on every capture event and keeps the latest result.
     */
    private class CaptureSessionCallback extends CameraCaptureSession.CaptureCallback {
        private final boolean mIsRecording;
        private final boolean mEnableFramedrop;
        private final boolean mEnableCallback;
        private final FramedropProfiler mProfiler;
        /**
         * These flags belong to each callback instance. A new callback passed with a new request
         * reports its first start and first completion again.
         */
        private boolean mIsFirstStarted = true;
        private boolean mIsFirstCompleted = true;

        CaptureSessionCallback(boolean isRecording, boolean enableFramedrop, boolean enableCallback,
                FramedropProfiler profiler) {
            mIsRecording = isRecording;
            mEnableFramedrop = enableFramedrop;
            mEnableCallback = enableCallback;
            mProfiler = profiler;
        }

        @Override
        public void onCaptureStarted(CameraCaptureSession session, CaptureRequest request, long timestamp,
                long frameNumber) {
            // The checkers run before any recording callback, on the status thread.
            for (CaptureResultCheckerBase checker : getCheckers()) {
                checker.checkOnStarted(request);
            }
            // The profiler gets start timestamps only when measuring is enabled and a profiler was
            // passed.
            if (mEnableFramedrop && mProfiler != null) {
                mProfiler.add(timestamp);
            }
            if (mIsRecording) {
                mCallback.onCaptureStarted(mCameraInfo.getSessionId(), session, request, timestamp, frameNumber);
                if (mIsFirstStarted) {
                    mIsFirstStarted = false;
                    // The event is posted once per callback instance, on the first frame started
                    // while recording.
                    postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_CAPTURE_STARTED, new Object[0]);
                }
            }
        }

        @Override
        public void onCaptureProgressed(CameraCaptureSession session, CaptureRequest request,
                CaptureResult partialResult) {
            for (CaptureResultCheckerBase checker : getCheckers()) {
                checker.checkOnPartial(request, partialResult);
            }
        }

        @Override
        public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request,
                TotalCaptureResult result) {
            // The camera's closing clears the holder on the device thread: not between the update and the checks.
            synchronized (mCaptureResultHolder) {
                // The holder is updated before the checks, so getLatestValue in each checker
                // returns this result.
                mCaptureResultHolder.update(result);
                for (CaptureResultCheckerBase checker : getCheckers()) {
                    checker.checkOnCompleted(request, mCaptureResultHolder);
                }
            }
            if (mIsRecording) {
                mCallback.onCaptureCompleted(mCameraInfo.getSessionId(), session, request, result);
                // EVENT_ON_CAPTURE_COMPLETED needs recording and enableCallback, and it is posted
                // once.
                if (mEnableCallback && mIsFirstCompleted) {
                    mIsFirstCompleted = false;
                    postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_CAPTURE_COMPLETED, new Object[0]);
                }
            }
        }

        @Override
        public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
            CamLog.w("capture failed. reason:" + failure.getReason() + " frame:" + failure.getFrameNumber());
            for (CaptureResultCheckerBase checker : getCheckers()) {
                checker.checkOnFailed(request, failure);
            }
        }

        @Override
        public void onCaptureBufferLost(CameraCaptureSession session, CaptureRequest request, Surface target,
                long frameNumber) {
            for (CaptureResultCheckerBase checker : getCheckers()) {
                checker.checkOnBufferLost(request, target, frameNumber);
            }
        }
    }

    /**
     * Reports a change of auto flash: whether the flash fired or AE asks for it.
     */
    private class AutoFlashResultChecker extends CaptureResultCheckerBase {
        /**
         * Null until the first usable result, so that result is always reported.
         */
        private Boolean mLastFired;

        AutoFlashResultChecker(Handler handler) {
            super(handler);
        }

        @Override
        public void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
            Integer aeState = holder.getLatestValue(CaptureResult.CONTROL_AE_STATE);
            Integer flashState = holder.getLatestValue(CaptureResult.FLASH_STATE);
            // When both states are missing, nothing is recorded, and the next result with a state
            // is compared against the old value.
            if (aeState == null && flashState == null) {
                return;
            }
            // Fired is AE asking for flash or the flash having fired. For example, FLASH_REQUIRED
            // reports true, and a later CONVERGED with no fired flash reports false.
            final boolean isFired = (aeState != null && aeState == CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED)
                    || (flashState != null && flashState == CaptureResult.FLASH_STATE_FIRED);
            if (mLastFired != null && mLastFired == isFired) {
                return;
            }
            mLastFired = isFired;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onAutoFlashResultChanged(isFired);
                }
            });
        }
    }

    /**
     * Reports a change of the AE and AWB lock states.
     */
    private class AeAwbLockStateChecker extends CaptureResultCheckerBase {
        private Boolean mLastAeLocked;
        private Boolean mLastAwbLocked;

        AeAwbLockStateChecker(Handler handler) {
            super(handler);
        }

        @Override
        public void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
            Integer aeState = holder.getLatestValue(CaptureResult.CONTROL_AE_STATE);
            Integer awbState = holder.getLatestValue(CaptureResult.CONTROL_AWB_STATE);
            // Both states are needed, so a result missing either one is skipped.
            if (aeState == null || awbState == null) {
                return;
            }
            final boolean isAeLocked = aeState == CaptureResult.CONTROL_AE_STATE_LOCKED;
            final boolean isAwbLocked = awbState == CaptureResult.CONTROL_AWB_STATE_LOCKED;
            // Both last values are set together, so mLastAwbLocked is non-null whenever
            // mLastAeLocked is, and unboxing it is safe.
            if (mLastAeLocked != null && mLastAeLocked == isAeLocked && mLastAwbLocked == isAwbLocked) {
                return;
            }
            mLastAeLocked = isAeLocked;
            mLastAwbLocked = isAwbLocked;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onAeAwbLockStateChanged(isAeLocked, isAwbLocked);
                }
            });
        }
    }

    /**
     * Reports a change of the bokeh status the device gives.
     */
    private class BokehResultChecker extends CaptureResultCheckerBase {
        private Integer mLastStatus;

        BokehResultChecker(Handler handler) {
            super(handler);
        }

        @Override
        public void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
            final Integer status = holder.getLatestValue(SomcCaptureResultKeys.SONYMOBILE_CONTROL_BOKEH_STATUS);
            // equals also covers the first result, when mLastStatus is still null.
            if (status == null || status.equals(mLastStatus)) {
                return;
            }
            mLastStatus = status;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    // The app-facing result carries the status and 0.
                    mCallback.onBokehResultChanged(new CaptureResultNotifier.BokehResult(status, 0));
                }
            });
        }
    }

    /**
     * Follows the object the user selected: while it is tracked, the device focuses on it, so the
     * AF region of each result is the tracked object; an empty region means it is lost.
     */
    private class ObjectTrackingResultChecker extends CaptureResultCheckerBase {
        private Rect mLastRect;
        /**
         * Starts lost, so nothing is reported until a region appears, and repeated empty results
         * stay silent.
         */
        private boolean mIsLost = true;

        ObjectTrackingResultChecker(Handler handler) {
            super(handler);
        }

        @Override
        public void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
            MeteringRectangle[] regions = holder.getLatestValue(CaptureResult.CONTROL_AF_REGIONS);
            Rect rect = null;
            if (regions != null) {
                // The first region with a positive width and height is taken as the tracked
                // object; zero-sized regions are skipped.
                for (MeteringRectangle region : regions) {
                    if (region.getWidth() > 0 && region.getHeight() > 0) {
                        rect = region.getRect();
                        break;
                    }
                }
            }
            final boolean isLost = rect == null;
            // A report goes out only on a change. Lost to found, found to lost, or a moved
            // rectangle reports; lost twice, or the same rectangle twice, does not.
            if (isLost == mIsLost && (isLost || rect.equals(mLastRect))) {
                return;
            }
            mIsLost = isLost;
            mLastRect = rect;
            // Receivers get a copy of the rectangle, so they cannot alter mLastRect. A lost result
            // carries an empty Rect.
            final CaptureResultNotifier.ObjectTrackingResult result =
                    new CaptureResultNotifier.ObjectTrackingResult(isLost ? new Rect() : new Rect(rect), isLost) {
                    };
            // The states get a tracked or lost event, and the app gets the same result on the
            // handler's thread.
            postDeviceEvent(isLost ? DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_OBJECT_TRACKING_LOST
                    : DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_OBJECT_TRACKED, new Object[]{result});
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mCallback.onObjectTracked(result, false);
                }
            });
        }
    }

    /**
     * Follows an auto focus trigger: reports the request when its result arrives and whether
     * focus succeeded once AF has settled; a cancel trigger reports the cancel.
     */
    private class AutoFocusChecker extends AutoFocusSuccessChecker {
        /**
         * -1 means no start trigger has been seen, so no done event can be posted.
         */
        private long mTriggerFrameNumber = -1;
        private boolean mIsDone = false;

        AutoFocusChecker(Handler handler, boolean isAvailableResAfDriveMode, boolean isYuvFrameDrawSupported) {
            super(handler, isAvailableResAfDriveMode, isYuvFrameDrawSupported);
        }

        @Override
        public void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
            // The base class sees every result first, and isAfSuccess is read from it when the
            // done event is built.
            super.checkOnCompleted(request, holder);
            if (request == null || holder == null || holder.getLatest() == null) {
                return;
            }
            CaptureResult result = holder.getLatest();
            Integer trigger = request.get(CaptureRequest.CONTROL_AF_TRIGGER);
            // A cancel marks the trigger done, so no done event follows until the next start.
            if (trigger != null && trigger == CaptureRequest.CONTROL_AF_TRIGGER_CANCEL) {
                mIsDone = true;
                postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_AUTO_FOCUS_CANCELED, new Object[0]);
                return;
            }
            if (trigger != null && trigger == CaptureRequest.CONTROL_AF_TRIGGER_START) {
                // The frame number of the triggering request's own result. Results of earlier
                // frames are ignored from now on.
                mTriggerFrameNumber = result.getFrameNumber();
                mIsDone = false;
                // The frame number is narrowed to int for the event.
                postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_AUTO_FOCUS_REQUESTED,
                        new Object[]{(int) mTriggerFrameNumber});
            }
            if (mTriggerFrameNumber < 0 || mIsDone || result.getFrameNumber() < mTriggerFrameNumber) {
                return;
            }
            Integer afState = result.get(CaptureResult.CONTROL_AF_STATE);
            if (afState == null) {
                return;
            }
            // For example, a start at frame 100 and an ACTIVE_SCAN at frame 101 are not settled. A
            // FOCUSED_LOCKED at frame 102 posts done for frame 100. A result already settled in
            // the trigger frame itself posts done at once.
            boolean isSettled = afState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED
                    || afState == CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED
                    || afState == CaptureResult.CONTROL_AF_STATE_INACTIVE;
            if (!isSettled) {
                return;
            }
            mIsDone = true;
            postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_AUTO_FOCUS_DONE,
                    new Object[]{(int) mTriggerFrameNumber, isAfSuccess()});
        }
    }

    /**
     * Waits for the request that ends a burst (prepare-burst trigger 2) to complete.
     */
    private class CancelBurstStateChecker extends CaptureResultCheckerBase {
        private final boolean mShouldRepeat;
        private boolean mIsDone = false;

        CancelBurstStateChecker(Handler handler, boolean shouldRepeat) {
            super(handler);
            mShouldRepeat = shouldRepeat;
        }

        @Override
        public void checkOnCompleted(CaptureRequest request, CaptureResultHolder holder) {
            if (mIsDone || request == null) {
                return;
            }
            Integer trigger = request.get(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_PREPARE_BURST_TRIGGER);
            // Only a request carrying trigger value 2 ends the wait; other values and requests
            // without the key are ignored.
            if (trigger == null || trigger != 2) {
                return;
            }
            // The flag makes the done event post once, even if later requests carry the same
            // trigger.
            mIsDone = true;
            postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_BURST_CAPTURE_DONE,
                    new Object[]{mShouldRepeat});
        }
    }

    /**
     * The snapshot requests of one shutter press, taken one by one as the captures are sent.
     */
    public static class SnapshotRequestInfo {
        public final boolean isManualFocus;
        public final boolean isShutterSoundRequired;
        /** The template of a snapshot requested during recording, -1 otherwise. */
        public final int captureTemplate;
        /**
         * FIFO order of the presses' requests. Each method holds the object's lock, because the
         * queue is read and cleared from different threads.
         */
        private final Queue<SnapshotRequest> mSnapshotRequests = new LinkedList<>();

        SnapshotRequestInfo(boolean isManualFocus, boolean isShutterSoundRequired, int captureTemplate) {
            this.isManualFocus = isManualFocus;
            this.isShutterSoundRequired = isShutterSoundRequired;
            this.captureTemplate = captureTemplate;
        }

        public synchronized void addSnapshotRequest(SnapshotRequest request) {
            // A null request is ignored, so the info may start with an empty queue.
            if (request != null) {
                mSnapshotRequests.offer(request);
            }
        }

        public synchronized SnapshotRequest pollSnapshotRequest() {
            return mSnapshotRequests.poll();
        }

        public synchronized boolean hasSnapshotRequest() {
            return !mSnapshotRequests.isEmpty();
        }

        public synchronized void clearSnapshotRequestQueue() {
            mSnapshotRequests.clear();
        }
    }

    /**
     * Follows the capture of one snapshot request: it is the tag of its capture requests, so the
     * snapshot result checker reports the shutter to it, and it collects the request's images
     * and hands them to the state machine.
     */
    public class CaptureProcessAdapter implements CaptureResultNotifier.ShutterStateCallback {
        private final SnapshotRequest mSnapshotRequest;
        private final boolean mIsManualFocus;
        /**
         * Images of the capture under way, collected until a capture's worth has arrived.
         */
        private final List<CameraDeviceHandler.ImageDataInfo> mImages = new ArrayList<>();
        private SnapshotResultChecker mSnapshotResultChecker;
        /**
         * Volatile, because cancelCaptureRequest sets it on the device thread and the status
         * thread reads it.
         */
        private volatile boolean mIsCanceled = false;

        CaptureProcessAdapter(SnapshotRequest snapshotRequest, boolean isManualFocus) {
            mSnapshotRequest = snapshotRequest;
            mIsManualFocus = isManualFocus;
        }

        public SnapshotRequest getSnapshotRequest() {
            return mSnapshotRequest;
        }

        /**
         * Ends the capture (a burst): no more images are taken for it.
         */
        public void shutdown() {
            // The checker is stopped first. Removing the adapter from the queue then sends later
            // images to the next adapter.
            if (mSnapshotResultChecker != null) {
                mSnapshotResultChecker.shutdown(this);
            }
            mCaptureProcessQueue.remove(this);
            postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_RELEASE_IMAGE, new Object[0]);
        }

        private boolean isBurst() {
            return mSnapshotRequest.fileType == SavingTaskManager.SavedFileType.BURST;
        }

        private int getImagesPerCapture() {
            // RAW_JPEG gives two images per capture, one from each still reader; every other
            // format gives one.
            return mSnapshotRequest.photoFormat == PhotoFormat.RAW_JPEG ? 2 : 1;
        }

        @Override
        public void onShutterProcessStart() {
            // A canceled capture plays no shutter.
            if (!mIsCanceled) {
                mCallback.onShutterStart(mSnapshotRequest);
            }
        }

        @Override
        public void onShutterProcessFail(int errorCode) {
            CamLog.e("shutter process failed: " + errorCode);
            // The failed adapter leaves the queue, so images that follow go to the next capture.
            mCaptureProcessQueue.remove(this);
            postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_SHUTTER_PROCESS_FAIL,
                    new Object[]{mSnapshotRequest});
        }

        @Override
        public void onShutterProcessing(int processType, int triggerId, boolean isEndFrame,
                TotalCaptureResult totalCaptureResult) {
            if (mIsCanceled) {
                return;
            }
            // A missing result counts as no strobe.
            Integer flashState = totalCaptureResult != null ? totalCaptureResult.get(CaptureResult.FLASH_STATE) : null;
            boolean hasStrobe = flashState != null && flashState == CaptureResult.FLASH_STATE_FIRED;
            // The exposure event carries the process type, 1, the strobe flag and the request.
            postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_EXPOSURE_DONE,
                    new Object[]{processType, 1, hasStrobe, mSnapshotRequest});
        }

        @Override
        public void onShutterProcessFinish(int processType, int triggerId) {
            if (CamLog.DEBUG) {
                CamLog.d("shutter process finished. id:" + processType + " count:" + triggerId);
            }
        }

        @Override
        public void onBurstShutterDone() {
            if (!mIsCanceled) {
                mCallback.onBurstShutterDone();
            }
        }

        /**
         * Takes an image of this request; once all images of a capture are in, they go to the
         * state machine. A single capture then ends.
         */
        void onImage(CameraDeviceHandler.ImageDataInfo image) {
            List<CameraDeviceHandler.ImageDataInfo> delivered = null;
            // For example, with RAW_JPEG the first image waits in the list. The second makes two,
            // so both are delivered together and the list is emptied for a burst's next capture.
            synchronized (mImages) {
                mImages.add(image);
                if (mImages.size() >= getImagesPerCapture()) {
                    delivered = new ArrayList<>(mImages);
                    mImages.clear();
                }
            }
            if (delivered == null) {
                return;
            }
            // A single capture leaves the queue once complete. A burst stays at the head until
            // shutdown.
            if (!isBurst()) {
                mCaptureProcessQueue.remove(this);
            }
            postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_TAKE_PICTURE_DONE,
                    new Object[]{delivered, mSnapshotRequest});
            // Every completed capture is followed by an image release event.
            postDeviceEvent(DeviceStateMachine.DeviceTransitterEvent.EVENT_ON_RELEASE_IMAGE, new Object[0]);
        }
    }

    /**
     * Receives a YUV frame requested by a one-time preview frame request.
     */
    public interface YuvImageAvailableListener {
        void onYuvImageAvailable(Image image);
    }

    /**
     * The preview and recording surfaces of the session. A surface is taken only for the
     * session it was prepared for.
     */
    public class SurfaceInfo {
        private volatile Surface mPreviewSurface;
        private volatile Surface mRecordingSurface;

        public Surface getPreviewSurface() {
            return mPreviewSurface;
        }

        /**
         * @return false when the surface is for another session
         */
        public boolean setPreviewSurface(CameraDeviceHandler.CameraSessionId sessionId, Surface surface) {
            // The session ids are compared by identity, so the caller must pass the same object
            // the context was created with; an equal copy does not match.
            if (mCameraInfo == null || sessionId != mCameraInfo.getSessionId()) {
                return false;
            }
            mPreviewSurface = surface;
            return true;
        }

        public Surface getRecordingSurface() {
            return mRecordingSurface;
        }

        public boolean setRecordingSurface(CameraDeviceHandler.CameraSessionId sessionId, Surface surface) {
            // The same identity rule as the preview surface.
            if (mCameraInfo == null || sessionId != mCameraInfo.getSessionId()) {
                return false;
            }
            mRecordingSurface = surface;
            return true;
        }
    }

    /**
     * The capture session and its outputs: the still readers (JPEG, RAW), the YUV reader for
     * preview frames, histogram and thumbnails, and the preview output configuration (deferred
     * while the preview surface does not exist). Readers of the previous session are kept as
     * backups until the new session has been requested.
     */
    public class CaptureSessionInfo {
        /**
         * The fields are public, and the states read and assign them directly.
         */
        public CameraCaptureSession captureSession;
        public CameraCaptureSession pastCaptureSession;
        public OutputConfiguration outputConfiguration;
        public ImageReader jpegCaptureImageReader;
        public ImageReader rawCaptureImageReader;
        public ImageReader yuvImageReader;
        /**
         * One provider per session info. onYuvImage casts it to YuvPreviewFrameProvider, which is
         * the class it is created with.
         */
        public final PreviewFrameProvider previewFrameProvider = new YuvPreviewFrameProvider();

        private ImageReader mBackupJpegCaptureImageReader;
        private ImageReader mBackupRawCaptureImageReader;
        private ImageReader mBackupYuvImageReader;
        private final List<YuvImageAvailableListener> mYuvImageAvailableListeners = new CopyOnWriteArrayList<>();
        /**
         * One orientation per requested thumbnail. Each YUV frame takes the oldest one, so
         * thumbnails follow the order they were requested in.
         */
        private final Queue<Integer> mThumbnailOrientations = new ArrayDeque<>();

        private final ImageReader.OnImageAvailableListener mCaptureImageListener = new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // acquireNextImage takes stills in arrival order rather than skipping to the
                // newest, so up to MAX_CAPTURE_IMAGES can wait.
                Image image = reader.acquireNextImage();
                if (image == null) {
                    return;
                }
                CameraDeviceHandler.ImageDataInfo info;
                try {
                    // The bytes are copied out, so the image can be closed in finally at once.
                    // This frees its slot in the reader even when the copy throws.
                    info = new CameraDeviceHandler.ImageDataInfo(toBytes(image), image.getFormat(),
                            image.getWidth(), image.getHeight(), image.getTimestamp());
                } finally {
                    image.close();
                }
                // Only peek, not poll: the adapter decides in onImage whether it leaves the queue.
                CaptureProcessAdapter adapter = mCaptureProcessQueue.peek();
                if (adapter == null) {
                    CamLog.w("An image arrived with no capture waiting for it.");
                    return;
                }
                adapter.onImage(info);
            }
        };

        private final ImageReader.OnImageAvailableListener mYuvImageListener = new ImageReader.OnImageAvailableListener() {
            @Override
            public void onImageAvailable(ImageReader reader) {
                // acquireLatestImage drops older frames, so with two slots analysis works on the
                // newest frame.
                Image image = reader.acquireLatestImage();
                if (image == null) {
                    return;
                }
                try {
                    onYuvImage(image);
                } finally {
                    image.close();
                }
            }
        };

        /**
         * Opens the still readers for the picture size; readers of that size are kept. RAW is
         * captured at the largest RAW size of the camera, when it has one.
         */
        public void prepareCaptureImageReader(int width, int height, boolean isNeedRaw) {
            // A reader of the same size is kept. Its listener is set again each time, because
            // stopJpegCaptureImageReaderListening may have cleared it.
            if (jpegCaptureImageReader == null || jpegCaptureImageReader.getWidth() != width
                    || jpegCaptureImageReader.getHeight() != height) {
                releaseJpegCaptureImageReader();
                jpegCaptureImageReader = ImageReader.newInstance(width, height, ImageFormat.JPEG, MAX_CAPTURE_IMAGES);
            }
            jpegCaptureImageReader.setOnImageAvailableListener(mCaptureImageListener, mCameraDeviceStatusThreadHandler);
            // When RAW is not needed, an existing RAW reader is closed.
            if (!isNeedRaw) {
                releaseRawCaptureImageReader();
                return;
            }
            if (rawCaptureImageReader == null) {
                // The RAW size ignores width and height; it is the camera's largest RAW output by
                // area.
                Size rawSize = getLargestRawSize();
                if (rawSize == null) {
                    CamLog.w("The camera has no RAW output.");
                    // With no RAW size, only the JPEG reader is left prepared.
                    return;
                }
                rawCaptureImageReader = ImageReader.newInstance(rawSize.getWidth(), rawSize.getHeight(),
                        ImageFormat.RAW_SENSOR, MAX_CAPTURE_IMAGES);
            }
            rawCaptureImageReader.setOnImageAvailableListener(mCaptureImageListener, mCameraDeviceStatusThreadHandler);
        }

        public void prepareYuvImageReader(int width, int height) {
            // A reader of the same size is kept, with its listener set again.
            if (yuvImageReader == null || yuvImageReader.getWidth() != width || yuvImageReader.getHeight() != height) {
                releaseYuvImageReader();
                yuvImageReader = ImageReader.newInstance(width, height, ImageFormat.YUV_420_888, MAX_YUV_IMAGES);
            }
            yuvImageReader.setOnImageAvailableListener(mYuvImageListener, mCameraDeviceStatusThreadHandler);
        }

        /**
         * A deferred preview output of the given size; the surface is added once it exists.
         */
        public void createOutputConfiguration(Size surfaceSize) {
            // The platform accepts a deferred output of the SurfaceTexture class, so the session
            // can be configured before the preview surface exists.
            outputConfiguration = new OutputConfiguration(surfaceSize, SurfaceTexture.class);
        }

        public void createOutputConfiguration(Surface previewSurface) {
            outputConfiguration = new OutputConfiguration(previewSurface);
        }

        public void stopJpegCaptureImageReaderListening() {
            if (jpegCaptureImageReader != null) {
                // With the listener cleared, images stay in the reader unread until a listener is
                // set again.
                jpegCaptureImageReader.setOnImageAvailableListener(null, null);
            }
        }

        public void stopRawCaptureImageReaderListening() {
            if (rawCaptureImageReader != null) {
                rawCaptureImageReader.setOnImageAvailableListener(null, null);
            }
        }

        public void stopYuvImageReaderListening() {
            if (yuvImageReader != null) {
                yuvImageReader.setOnImageAvailableListener(null, null);
            }
        }

        public void backupJpegCaptureImageReader() {
            // An older backup is closed first. The current field is then cleared, so the next
            // prepare call creates a new reader while the backup stays open.
            releaseBackupJpegCaptureImageReader();
            mBackupJpegCaptureImageReader = jpegCaptureImageReader;
            jpegCaptureImageReader = null;
        }

        public void backupRawCaptureImageReader() {
            releaseBackupRawCaptureImageReader();
            mBackupRawCaptureImageReader = rawCaptureImageReader;
            rawCaptureImageReader = null;
        }

        public void backupYuvImageReader() {
            releaseBackupYuvImageReader();
            mBackupYuvImageReader = yuvImageReader;
            yuvImageReader = null;
        }

        public void releaseBackupJpegCaptureImageReader() {
            if (mBackupJpegCaptureImageReader != null) {
                mBackupJpegCaptureImageReader.close();
                mBackupJpegCaptureImageReader = null;
            }
        }

        public void releaseBackupRawCaptureImageReader() {
            if (mBackupRawCaptureImageReader != null) {
                mBackupRawCaptureImageReader.close();
                mBackupRawCaptureImageReader = null;
            }
        }

        public void releaseBackupYuvImageReader() {
            if (mBackupYuvImageReader != null) {
                mBackupYuvImageReader.close();
                mBackupYuvImageReader = null;
            }
        }

        public void releaseJpegCaptureImageReader() {
            if (jpegCaptureImageReader != null) {
                jpegCaptureImageReader.close();
                jpegCaptureImageReader = null;
            }
        }

        public void releaseRawCaptureImageReader() {
            if (rawCaptureImageReader != null) {
                rawCaptureImageReader.close();
                rawCaptureImageReader = null;
            }
        }

        public void releaseYuvImageReader() {
            if (yuvImageReader != null) {
                yuvImageReader.close();
                yuvImageReader = null;
            }
            // Releasing the YUV reader also drops pending one-shot listeners and thumbnail
            // requests, so they never fire.
            mYuvImageAvailableListeners.clear();
            synchronized (mThumbnailOrientations) {
                mThumbnailOrientations.clear();
            }
        }

        /**
         * Frees the still readers' buffers that hold no image (after a failed capture).
         */
        public void discardFreeBuffersForCaptureReader() {
            if (jpegCaptureImageReader != null) {
                // Buffers that hold no image are given back; images already acquired and not
                // closed keep theirs.
                jpegCaptureImageReader.discardFreeBuffers();
            }
            if (rawCaptureImageReader != null) {
                rawCaptureImageReader.discardFreeBuffers();
            }
        }

        /**
         * Listens to the still readers again after their images were dropped.
         */
        public void resetCaptureImageAvailableListener() {
            if (jpegCaptureImageReader != null) {
                // Listeners are set only on readers that exist.
                jpegCaptureImageReader.setOnImageAvailableListener(mCaptureImageListener, mCameraDeviceStatusThreadHandler);
            }
            if (rawCaptureImageReader != null) {
                rawCaptureImageReader.setOnImageAvailableListener(mCaptureImageListener, mCameraDeviceStatusThreadHandler);
            }
        }

        /**
         * The next YUV frame becomes the temporary thumbnail of a still, rotated by orientation.
         */
        public void addThumbnailListener(int thumbRequestId, Integer orientation) {
            if (CamLog.DEBUG) {
                CamLog.d("thumbnail request:" + thumbRequestId);
            }
            synchronized (mThumbnailOrientations) {
                // A null orientation becomes 0 degrees. The request id is used only for the log.
                mThumbnailOrientations.offer(orientation != null ? orientation : 0);
            }
        }

        /**
         * The listener is told of the next YUV frame only.
         */
        public void addYuvImageAvailableListener(YuvImageAvailableListener listener) {
            // A null listener is ignored. The copy-on-write list lets onYuvImage iterate while
            // other threads add listeners.
            if (listener != null) {
                mYuvImageAvailableListeners.add(listener);
            }
        }

        /**
         * @return a listener that computes the luminance histogram of a YUV frame and reports it
         */
        public YuvImageAvailableListener getHistogramImageAvailableListener() {
            return new YuvImageAvailableListener() {
                @Override
                public void onYuvImageAvailable(Image image) {
                    CameraInfo.CameraId cameraId = mCameraInfo.getCameraId();
                    // A count the platform does not give, or one of zero or less, falls back to
                    // 256 buckets.
                    int bucketCount = PlatformCapability.getHistogramBucketCount(cameraId);
                    if (bucketCount <= 0) {
                        bucketCount = DEFAULT_HISTOGRAM_BUCKET_COUNT;
                    }
                    int[] histogram = computeLuminanceHistogram(image, bucketCount);
                    int max = PlatformCapability.getMaxHistogramCount(cameraId);
                    // Without a platform maximum, the largest bucket is used. For example, buckets
                    // of 10, 40 and 5 give a maximum of 40.
                    if (max <= 0) {
                        for (int count : histogram) {
                            max = Math.max(max, count);
                        }
                    }
                    final CaptureResultNotifier.HistogramResult result =
                            new CaptureResultNotifier.HistogramResult(histogram, bucketCount, max);
                    // The result is built on the status thread, and the app gets it on the UI
                    // thread.
                    mUiThreadHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            mCallback.onHistogramChanged(result);
                        }
                    });
                }
            };
        }

        private void onYuvImage(Image image) {
            Integer thumbnailOrientation;
            synchronized (mThumbnailOrientations) {
                // Each frame takes one pending orientation. Two requests therefore take the next
                // two frames.
                thumbnailOrientation = mThumbnailOrientations.poll();
            }
            if (thumbnailOrientation != null) {
                final int degrees = thumbnailOrientation;
                // The bitmap is built on the status thread while the image is still open, so it
                // does not depend on the image after close.
                final Bitmap thumbnail = toThumbnail(image);
                mUiThreadHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        mCallback.onTemporaryThumbnailPrepared(degrees, thumbnail);
                    }
                });
            }
            for (YuvImageAvailableListener listener : mYuvImageAvailableListeners) {
                // Each listener is removed before it runs, so it fires for one frame only. The
                // copy-on-write iteration is not disturbed by the removal.
                mYuvImageAvailableListeners.remove(listener);
                listener.onYuvImageAvailable(image);
            }
            // Preview frames are produced only while the flag is set, and they come after
            // thumbnails and one-shot listeners.
            if (mIsNeedCapturePreviewFrame) {
                ((YuvPreviewFrameProvider) previewFrameProvider).deliver(image);
            }
        }

        private Size getLargestRawSize() {
            try {
                // The characteristics are read for the camera id that was opened.
                CameraCharacteristics characteristics = mCameraManager.getCameraCharacteristics(
                        mCameraInfo.getCameraId().getCameraInfo().getOpenCameraId());
                StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                Size[] sizes = map != null ? map.getOutputSizes(ImageFormat.RAW_SENSOR) : null;
                Size largest = null;
                if (sizes != null) {
                    for (Size size : sizes) {
                        // Areas are compared as long, so large sizes cannot overflow int. For
                        // example, 4000x3000 beats 3840x2160.
                        if (largest == null || (long) size.getWidth() * size.getHeight()
                                > (long) largest.getWidth() * largest.getHeight()) {
                            largest = size;
                        }
                    }
                }
                return largest;
            } catch (CameraAccessException | IllegalArgumentException e) {
                CamLog.w("Cannot read the RAW sizes: " + e.getMessage());
                return null;
            }
        }
    }

    /**
     * Hands the preview frames of the YUV reader, as NV21, to the registered callbacks.
     */
    private class YuvPreviewFrameProvider implements PreviewFrameProvider {
        /**
         * The map keeps registration order. Registering a callback again replaces its handler but
         * keeps its place.
         */
        private final Map<OnPreviewFrameCallback, Handler> mCallbacks = new java.util.LinkedHashMap<>();

        @Override
        public synchronized void registerPreviewFrameCallback(OnPreviewFrameCallback callback, Handler handler) {
            mCallbacks.put(callback, handler);
        }

        @Override
        public synchronized void unregisterPreviewFrameCallback(OnPreviewFrameCallback callback) {
            mCallbacks.remove(callback);
        }

        void deliver(Image image) {
            Map<OnPreviewFrameCallback, Handler> callbacks;
            // The callbacks are copied under the lock, so the conversion and the posting run
            // without it.
            synchronized (this) {
                if (mCallbacks.isEmpty()) {
                    return;
                }
                callbacks = new java.util.LinkedHashMap<>(mCallbacks);
            }
            // One conversion is shared by every callback. Each one gets its own ByteBuffer over
            // the same array.
            final byte[] nv21 = toNv21(image);
            // The crop is always the whole frame.
            final Rect crop = new Rect(0, 0, image.getWidth(), image.getHeight());
            for (final Map.Entry<OnPreviewFrameCallback, Handler> entry : callbacks.entrySet()) {
                entry.getValue().post(new Runnable() {
                    @Override
                    public void run() {
                        entry.getKey().onReceived(ByteBuffer.wrap(nv21), ImageFormat.NV21, crop);
                    }
                });
            }
        }
    }

    /**
     * Logs the requests sent to the session in debug builds, each key only when its value
     * changed since the last logged request.
     */
    private static class CaptureRequestDumper {
        private final CameraCaptureSession mSession;
        /**
         * The last logged value for each key name, kept as text.
         */
        private final Map<String, String> mLastValues = new java.util.HashMap<>();

        CaptureRequestDumper(CameraCaptureSession session) {
            mSession = session;
        }

        void dump(CaptureRequest request) {
            StringBuilder sb = new StringBuilder();
            for (CaptureRequest.Key<?> key : request.getKeys()) {
                String value = toString(request.get(key));
                // put returns the previous text. A key seen for the first time returns null, which
                // never equals the value, so the first request logs every key.
                if (!value.equals(mLastValues.put(key.getName(), value))) {
                    sb.append(key.getName()).append('=').append(value).append(' ');
                }
            }
            if (sb.length() > 0) {
                // Nothing is logged when no key changed.
                CamLog.d("request to " + mSession + ": " + sb);
            }
        }

        private static String toString(Object value) {
            // Arrays are rendered by their contents, so equal arrays compare equal between
            // requests rather than by identity.
            if (value instanceof int[]) {
                return java.util.Arrays.toString((int[]) value);
            } else if (value instanceof float[]) {
                return java.util.Arrays.toString((float[]) value);
            } else if (value instanceof Object[]) {
                return java.util.Arrays.toString((Object[]) value);
            }
            return String.valueOf(value);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Image helpers
    // ---------------------------------------------------------------------------------------

    /**
     * @return the image's data: the JPEG stream, or the RAW / other plane as it is
     */
    private static byte[] toBytes(Image image) {
        Image.Plane[] planes = image.getPlanes();
        // An image with no planes gives an empty array.
        if (planes == null || planes.length == 0) {
            return new byte[0];
        }
        // Only the first plane is read. JPEG and RAW_SENSOR images have one plane each.
        ByteBuffer buffer = planes[0].getBuffer();
        // Copies from the buffer's position to its limit.
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        return data;
    }

    /**
     * Converts a YUV_420_888 image to NV21 (the Y plane, then V and U interleaved).
     */
    private static byte[] toNv21(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        Image.Plane[] planes = image.getPlanes();
        // For example, 640x480 gives 307200 luminance bytes and 153600 chroma bytes, 460800 in
        // all.
        byte[] nv21 = new byte[width * height * 3 / 2];
        ByteBuffer y = planes[0].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        int index = 0;
        for (int row = 0; row < height; row++) {
            for (int col = 0; col < width; col++) {
                // Row and pixel strides let the code read planes that have padding or
                // interleaving.
                nv21[index++] = y.get(row * yRowStride + col * yPixelStride);
            }
        }
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        // Chroma has half the resolution in each direction. Each chroma pixel writes V and then U,
        // which gives NV21's order.
        for (int row = 0; row < height / 2; row++) {
            for (int col = 0; col < width / 2; col++) {
                // The chroma offset is computed with the U plane's strides.
                int offset = row * uvRowStride + col * uvPixelStride;
                nv21[index++] = v.get(offset);
                nv21[index++] = u.get(offset);
            }
        }
        return nv21;
    }

    /**
     * Counts the luminance (Y) samples of a YUV image in bucketCount equal buckets.
     */
    private static int[] computeLuminanceHistogram(Image image, int bucketCount) {
        int[] histogram = new int[bucketCount];
        Image.Plane plane = image.getPlanes()[0];
        ByteBuffer y = plane.getBuffer();
        int rowStride = plane.getRowStride();
        int pixelStride = plane.getPixelStride();
        for (int row = 0; row < image.getHeight(); row++) {
            for (int col = 0; col < image.getWidth(); col++) {
                // The byte is masked with 0xff, so the luminance reads as 0 to 255 instead of a
                // negative value.
                int luminance = y.get(row * rowStride + col * pixelStride) & 0xff;
                // For example, with 10 buckets a luminance of 255 maps to 255*10/256 = 9, and 0
                // maps to 0. With 256 buckets each value gets its own bucket.
                histogram[luminance * bucketCount / 256]++;
            }
        }
        return histogram;
    }

    /**
     * Makes a small colour bitmap of a YUV image (BT.601).
     */
    private static Bitmap toThumbnail(Image image) {
        int width = image.getWidth();
        int height = image.getHeight();
        // For example, 1920x1080 gives a step of 1920/256 = 7 and a 274x154 thumbnail. A frame
        // smaller than 256 keeps a step of 1.
        int step = Math.max(1, Math.max(width, height) / THUMBNAIL_LONG_SIDE);
        int outWidth = width / step;
        int outHeight = height / step;
        Image.Plane[] planes = image.getPlanes();
        ByteBuffer y = planes[0].getBuffer();
        ByteBuffer u = planes[1].getBuffer();
        ByteBuffer v = planes[2].getBuffer();
        int yRowStride = planes[0].getRowStride();
        int yPixelStride = planes[0].getPixelStride();
        int uvRowStride = planes[1].getRowStride();
        int uvPixelStride = planes[1].getPixelStride();
        int[] argb = new int[outWidth * outHeight];
        for (int row = 0; row < outHeight; row++) {
            for (int col = 0; col < outWidth; col++) {
                int sx = col * step;
                int sy = row * step;
                int luminance = y.get(sy * yRowStride + sx * yPixelStride) & 0xff;
                // Chroma has half the resolution, so the source coordinates are halved.
                int uvOffset = (sy / 2) * uvRowStride + (sx / 2) * uvPixelStride;
                int cb = (u.get(uvOffset) & 0xff) - 128;
                int cr = (v.get(uvOffset) & 0xff) - 128;
                // The BT.601 conversion with centred chroma. clamp keeps each channel between 0
                // and 255.
                int r = clamp(luminance + (int) (1.402f * cr));
                int g = clamp(luminance - (int) (0.344f * cb + 0.714f * cr));
                int b = clamp(luminance + (int) (1.772f * cb));
                // The pixel is opaque ARGB, with the channels packed red, green, blue.
                argb[row * outWidth + col] = 0xff000000 | (r << 16) | (g << 8) | b;
            }
        }
        return Bitmap.createBitmap(argb, outWidth, outHeight, Bitmap.Config.ARGB_8888);
    }

    private static int clamp(int value) {
        // Limits a channel to 0..255: for example, -12 becomes 0 and 300 becomes 255.
        return Math.max(0, Math.min(255, value));
    }
}
