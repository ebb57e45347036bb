/*
 * Public entry points post their work to the UI thread, where handleEvent and handleStaticEvent
 * dispatch to the session, focus, capture and recording helpers; those update mState and forward
 * DeviceTransitterEvents through sendDeviceEvent. Session state is shared through mSessionId,
 * mSettings, mParameters and mRequestHolder: each open rebuilds parameters and request from the
 * settings, and every change reaches the device as a copy through commitRequest. A reopen closes
 * first, parks the new settings and opens them from onSessionClosed. Preview starts only once the
 * session is configured and a valid surface exists. DeviceCallback moves device reports to the UI
 * thread, drops stale sessions where it checks, and brings captures and recordings back to
 * PREVIEW.
 */
package jp.co.draratro.mc.camera.controller;

import android.content.Context;
import android.location.Location;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Handler;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnenor.camera.device.SomcCaptureRequestKeys;

import java.nio.ByteBuffer;
import java.util.List;

import com.velnenor.camera.device.SomcCaptureRequestKeys;
import com.velnenor.camera.handdetection.HandDetector;

import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.CameraStatusNotifierImpl;
import jp.co.draratro.mc.camera.LaunchCondition;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.Ev;
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.LowLightMode;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.ProductShowcase;
import jp.co.draratro.mc.camera.configuration.parameters.QrCodeDetection;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.WbExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.controller.qrdetection.QrDetectionController;
import jp.co.draratro.mc.camera.device.CameraActionSound;
import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CameraParameters;
import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.device.DeviceStateMachine.DeviceTransitterEvent;
import jp.co.draratro.mc.camera.device.FaceDetectionResultChecker;
import jp.co.draratro.mc.camera.device.PreviewFrameProvider;
import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.device.state.IDeviceStateMachineCallback;
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.mediasaving.location.GeotagManager;
import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusCommon;
import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusPhoto;
import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusVideo;
import jp.co.draratro.mc.camera.recorder.RecorderController;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.recorder.utility.Accessor;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.storage.PhotoSavingRequest;
import jp.co.draratro.mc.camera.storage.RequestFactory;
import jp.co.draratro.mc.camera.storage.SavingTaskManager;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.PositionConverter;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * The camera controller between the screen and the device layer. It turns the accessor's requests
 * into sessions and events of the CameraDeviceHandler: a mode and camera switch closes the open
 * session and opens one for the new settings, a capture prepares and takes a snapshot and saves
 * it, a recording prepares the recorder of the video session and saves the file when it stops.
 * What the device reports comes back on the UI thread, to the callback of the request and to the
 * status listeners.
 */
public class StateMachine {

    /**
     * Requests handled in the controller's state: they move it between opening, preview,
     * capturing and recording.
     */
    public enum TransitterEvent {
        /**
         * handleEvent reads each event's arguments by position. For example,
         * EVENT_SET_TOUCHED_POSITION reads args[0], args[2] and args[5] and skips the rest, so
         * senders must keep that layout.
         */
        EVENT_ON_SURFACE_PREPARED,
        EVENT_REQUEST_SWITCH_MODE_AND_CAMERA,
        EVENT_REQUEST_SWITCH_LENS_DURING_STREAMING,
        EVENT_RESTART_PREVIEW_SESSION,
        EVENT_REQUEST_STOP_PREVIEW,
        EVENT_APPLY_CHANGED_SETTING,
        EVENT_PREPARE_SURFACE_SWITCH,
        EVENT_SET_TOUCHED_POSITION,
        EVENT_CLEAR_FOCUS,
        EVENT_CHANGE_SELECTED_FACE,
        EVENT_REQUEST_AF_LOCK,
        EVENT_REQUEST_AF_UNLOCK,
        EVENT_CAPTURE_READY,
        EVENT_CANCEL_PREPARE_CAPTURE,
        EVENT_CAPTURE,
        EVENT_CAPTURE_CANCEL,
        EVENT_CAPTURE_BURST,
        EVENT_RECORD_READY,
        EVENT_START_RECORDING,
        EVENT_STOP_RECORDING,
        EVENT_RESUME_RECORDING,
        EVENT_PAUSE_RECORDING,
        EVENT_PREPARE_OBJECT_TRACKING,
        EVENT_SET_SELECTED_OBJECT_POSITION,
        EVENT_STOP_OBJECT_TRACKING,
        EVENT_START_WB_CUSTOM_TRIGGER,
        EVENT_STOP_WB_CUSTOM_TRIGGER,
        EVENT_START_MONITOR_HISTOGRAM,
        EVENT_STOP_MONITOR_HISTOGRAM,
        EVENT_START_MONITOR_POSEROTATION,
        EVENT_STOP_MONITOR_POSEROTATION,
        EVENT_START_MONITOR_LOW_LIGHT_STATE,
        EVENT_STOP_MONITOR_LOW_LIGHT_STATE,
        EVENT_START_MONITOR_FALLBACK_STATE,
        EVENT_STOP_MONITOR_FALLBACK_STATE,
        EVENT_FORCE_FALLBACK_ON,
        EVENT_ON_HEATED_OVER_COOLING_LOW,
        EVENT_ON_HEATED_OVER_COOLING_ULTRA_LOW,
        EVENT_ENABLE_YUV_FRAME_DRAW_MODE,
        EVENT_DISABLE_YUV_FRAME_DRAW_MODE,
    }

    /**
     * Requests that hold whatever the state is: they only switch a feature of the open session.
     */
    public enum StaticEvent {
        /**
         * EVENT_REQUEST_HIGH_PERFORMANCE_MODE takes one boolean in args[0]; the other four take no
         * arguments.
         */
        EVENT_START_QR_SCANNING,
        EVENT_STOP_QR_SCANNING,
        EVENT_START_HAND_SHUTTER,
        EVENT_STOP_HAND_SHUTTER,
        EVENT_REQUEST_HIGH_PERFORMANCE_MODE,
    }

    /**
     * PREPARING_CAPTURE becomes CAPTURE_READY when the device reports the prepared snapshot.
     * CAPTURING goes back to PREVIEW through onCaptureFinished, and RECORDING through
     * onRecordFinished or a failed start. CLOSING lasts until onSessionClosed sets CLOSED, because
     * no other path changes it.
     */
    private enum State {
        CLOSED,
        OPENING,
        PREVIEW,
        PREPARING_CAPTURE,
        CAPTURE_READY,
        CAPTURING,
        RECORDING,
        CLOSING,
    }

    /**
     * Sent with each EVENT_REQUEST_PREPARE_SNAPSHOT, both from a half press and from a capture
     * that starts in PREVIEW.
     */
    private static final String PREPARE_REASON_CAPTURE = "capture";
    private static final String JPEG_MIME_TYPE = "image/jpeg";
    private static final String JPEG_EXTENSION = ".jpg";
    /** The display flash colour that fires no display flash. */
    private static final int NO_DISPLAY_FLASH = 0;
    /**
     * Each bucket covers 256 / 64 = 4 luminance levels; a byte value of 130 lands in bucket 130 *
     * 64 / 256 = 32.
     */
    private static final int HISTOGRAM_BUCKETS = 64;

    /**
     * The application context is kept, not the passed one; getStorage casts it to
     * CameraApplication, so any other class would throw ClassCastException there.
     */
    private final Context mContext;
    /** The camera screen's location source for geotags; null when not started from it. */
    @Nullable
    private final GeotagManager mGeotagManager;
    /**
     * Listeners are looked up from it at delivery time, so a listener set later gets the reports
     * that follow, and a null listener makes them skip.
     */
    private final CameraStatusNotifierImpl mNotifier;
    private final LaunchCondition mLaunchCondition;
    /**
     * Owns the camera sessions; each device event goes through it with mSessionId.
     */
    private final CameraDeviceHandler mDeviceHandler;
    /**
     * All fields of this class are read and written on this handler's thread; runOnUiThread posts
     * here unless the caller is already on it.
     */
    private final Handler mUiHandler;
    /**
     * Handed to the device through an Accessor lambda when a recording is prepared.
     */
    private final CameraActionSound mActionSound = new CameraActionSound();

    /**
     * Changed only on the UI thread.
     */
    private State mState = State.CLOSED;
    /**
     * Set from openCamera and kept until onSessionClosed, including while CLOSING. sendDeviceEvent
     * drops events while it is null, and isCurrentSession matches reports against it by identity.
     */
    @Nullable
    private CameraDeviceHandler.CameraSessionId mSessionId;
    /**
     * The settings of the open or opening session; replaced on each open, each lens switch and
     * each change applied in place.
     */
    @Nullable
    private CameraSettingsHolder mSettings;
    /**
     * Null until the first open; commitRequest and setPowerMode do nothing while it is null.
     * createParameters reads the old value to carry the power mode over in cool mode.
     */
    @Nullable
    private CameraParameters mParameters;
    /**
     * The working request. The device is only ever given copies, so an edit here reaches it only
     * through commitRequest.
     */
    private CaptureRequestHolder mRequestHolder = new CaptureRequestHolder();
    /**
     * Set by each EVENT_ON_SURFACE_PREPARED, null included; openSession and onSessionConfigured
     * both treat a null or invalid surface as absent.
     */
    @Nullable
    private Surface mSurface;
    /** The session configured while the finder's surface was not there yet. */
    @Nullable
    private CameraDeviceHandler.CameraSessionId mConfiguredSessionId;
    /**
     * openSession passes it to the device only for video modes; startRecording falls back to it
     * when the request brings no profile.
     */
    @Nullable
    private RecordingProfile mRecordingProfile;
    /**
     * The still flag goes with each capture event; the video flag goes to the device once, in
     * setShutterSoundSetting.
     */
    private boolean mIsStillShutterSoundEnabled = true;
    private boolean mIsVideoShutterSoundEnabled = true;
    /**
     * Only setPowerMode writes it, setting it to true. While it is set, each new CameraParameters
     * keeps the last power mode, and a recording is prepared with the flag.
     */
    private boolean mIsCoolMode = false;

    /**
     * Callback of the last accepted switch. onSessionClosed only notifies it; onSessionConfigured
     * of the new session calls it and clears it.
     */
    @Nullable
    private CameraAccessor.ModeAndCameraSwitchCallback mSwitchCallback;
    /** Set while the device closes and opens the camera under a running stream. */
    private boolean mIsSwitchingLens;
    /**
     * Told once when the next preview starts, then cleared.
     */
    @Nullable
    private CameraAccessor.PreviewCallback mPreviewCallback;
    @Nullable
    private CameraAccessor.CameraDeviceClosedCallback mClosedCallback;
    /**
     * Replaced by touch focus, AF lock and capture-ready requests; the last one set gets every
     * later focus report.
     */
    @Nullable
    private CameraAccessor.AutoFocusCallback mAutoFocusCallback;
    /**
     * Set by each capture request and not cleared, so device reports that come after a capture
     * still reach the last caller.
     */
    @Nullable
    private CameraAccessor.CaptureCallback mCaptureCallback;
    @Nullable
    private CameraAccessor.RecordingCallback mRecordingCallback;
    @Nullable
    private CameraAccessor.PrepareCaptureCallback mPrepareCaptureCallback;
    @Nullable
    private CameraAccessor.ObjectTrackingCallback mObjectTrackingCallback;
    @Nullable
    private CameraAccessor.WbCustomStateChangedCallback mWbCustomCallback;
    /**
     * Builder of the running recording. onRecordFinished falls back to it when the device reports
     * none, and clears it.
     */
    @Nullable
    private RequestFactory.VideoSavingRequestBuilder mVideoSavingRequest;
    /** Settings of the session to open once the current one is closed. */
    @Nullable
    private CameraSettingsHolder mPendingOpenSettings;
    /**
     * Read only when a session request is built, so a change takes effect with the next open or
     * lens switch.
     */
    private boolean mIsYuvFrameDrawMode = false;
    /**
     * Checked when the device grants a frame provider, so QR detection starts only on a grant that
     * comes while this is still set.
     */
    private boolean mIsQrScanning = false;
    /** The request id of the last still, whose temporary thumbnail comes next. */
    private int mLastSnapshotRequestId = -1;
    /**
     * Receives the granted preview frames and gives each code it reads to the notifier's QR
     * listener, looked up per detection.
     */
    private final QrDetectionController mQrDetectionController;
    /**
     * Gates both registration on a granted provider and each frame in the callback.
     */
    private boolean mIsHandDetecting = false;
    /**
     * Kept so the hand callback can be unregistered on stop, or before another provider is
     * granted.
     */
    @Nullable
    private PreviewFrameProvider mHandFrameProvider;
    private HandDetector mHandDetector;
    /** The number of the last picture of the running burst in its group. */
    private int mBurstCaptureId;
    /**
     * Only NV21 frames whose buffer exposes a backing array are passed on; other formats and
     * direct buffers are skipped. The rect gives the frame size handed to the detector.
     */
    private final PreviewFrameProvider.OnPreviewFrameCallback mHandFrameCallback = (buffer, format, rect) -> {
        if (mIsHandDetecting && format == ImageFormat.NV21 && buffer.hasArray()) {
            mHandDetector.detect(buffer.array(), rect.width(), rect.height());
        }
    };

    public StateMachine(@NonNull Context context, @NonNull CameraStatusNotifierImpl notifier,
            @NonNull LaunchCondition launchCondition) {
        // The activity is used only on the next line, to reach its geotag manager, so this class
        // holds no reference to the screen.
        mContext = context.getApplicationContext();
        // Any other context leaves geotagging off: createSnapshotRequest then puts no location in
        // the request.
        mGeotagManager = context instanceof CameraActivity ? ((CameraActivity) context).getGeoTagManager() : null;
        mNotifier = notifier;
        mLaunchCondition = launchCondition;
        mDeviceHandler = new CameraDeviceHandler(mContext);
        mUiHandler = CameraApplication.getUiThreadHandler();
        // The listener is looked up per detection, so codes found while no QR listener is set are
        // dropped.
        mQrDetectionController = new QrDetectionController(data -> {
            CameraStatusNotifier.QrCodeDetectListener listener = mNotifier.getQrCodeDetectListener();
            if (listener != null) {
                listener.onDetected(data);
            }
        });
        // The hand result carries the frame size with the position, so the listener can map the
        // position onto its own view.
        mHandDetector = new HandDetector((position, frameWidth, frameHeight) -> {
            CameraStatusNotifier.HandShutterDetectionListener listener = mNotifier.getHandShutterDetectionListener();
            if (listener != null) {
                listener.onDetected(new CameraStatusNotifier.HandDetectionResult(position, frameWidth, frameHeight));
            }
        });
    }

    // ---------------------------------------------------------------------------------------------
    // Requests of the accessor

    /**
     * Handles a request on the UI thread; the extra arguments are read in the order the accessor
     * passes them.
     */
    public void sendEvent(@NonNull final TransitterEvent event, final Object... args) {
        // May be called from any thread. On the UI thread the event is handled before this
        // returns; elsewhere it is queued behind earlier posts.
        runOnUiThread(() -> handleEvent(event, args));
    }

    public void sendStaticEvent(@NonNull final StaticEvent event, final Object... args) {
        runOnUiThread(() -> handleStaticEvent(event, args));
    }

    public void closeCamera() {
        // requestClose also drops settings parked for a reopen, so a switch still in progress ends
        // closed.
        runOnUiThread(() -> requestClose(null));
    }

    public void closeCamera(@NonNull CameraAccessor.CameraDeviceClosedCallback callback) {
        runOnUiThread(() -> requestClose(callback));
    }

    /**
     * The still flag is read at each capture. The video flag goes to the device at once and is
     * dropped if no session is open then.
     */
    public void setShutterSoundSetting(boolean isStillShutterSoundEnabled, boolean isVideoShutterSoundEnabled) {
        runOnUiThread(() -> {
            mIsStillShutterSoundEnabled = isStillShutterSoundEnabled;
            mIsVideoShutterSoundEnabled = isVideoShutterSoundEnabled;
            sendDeviceEvent(DeviceTransitterEvent.EVENT_SET_USER_SOUND_SETTING, isVideoShutterSoundEnabled);
        });
    }

    public void registerRecordingCallback(CameraAccessor.RecordingCallback callback) {
        runOnUiThread(() -> mRecordingCallback = callback);
    }

    public void registerPrepareCaptureCallback(CameraAccessor.PrepareCaptureCallback callback) {
        runOnUiThread(() -> mPrepareCaptureCallback = callback);
    }

    public void startFaceDetection(@NonNull FaceDetection faceDetection) {
        // Resolved on the UI thread like the other device events, so it is dropped if no session
        // is open at that point.
        sendDeviceEventOnUiThread(DeviceTransitterEvent.EVENT_START_FACE_DETECTION, faceDetection);
    }

    public void stopFaceDetection() {
        sendDeviceEventOnUiThread(DeviceTransitterEvent.EVENT_STOP_FACE_DETECTION);
    }

    public void setRecordingProfile(@NonNull RecordingProfile recordingProfile) {
        runOnUiThread(() -> mRecordingProfile = recordingProfile);
    }

    /**
     * Overrides FLASH_MODE in the working request. applyChangedSetting keeps this override while
     * the flash setting is unchanged; a new session resets it from the settings.
     */
    public void setTorchAndCommit(boolean on) {
        runOnUiThread(() -> updateRequest(CaptureRequest.FLASH_MODE,
                on ? CameraMetadata.FLASH_MODE_TORCH : CameraMetadata.FLASH_MODE_OFF));
    }

    public void lockAutoWhiteBalance() {
        // applyChangedSetting carries the lock over, but a new session starts with it unset.
        runOnUiThread(() -> updateRequest(CaptureRequest.CONTROL_AWB_LOCK, true));
    }

    public void unlockAutoWhiteBalance() {
        runOnUiThread(() -> updateRequest(CaptureRequest.CONTROL_AWB_LOCK, false));
    }

    public void startAutoFocusDistanceMonitoring() {
        sendDeviceEventOnUiThread(DeviceTransitterEvent.EVENT_START_AUTO_FOCUS_DISTANCE_MONITORING);
    }

    public void stopAutoFocusDistanceMonitoring() {
        sendDeviceEventOnUiThread(DeviceTransitterEvent.EVENT_STOP_AUTO_FOCUS_DISTANCE_MONITORING);
    }

    public void startFocusMagnificationResultMonitoring() {
        sendDeviceEventOnUiThread(DeviceTransitterEvent.EVENT_START_FOCUS_MAGNIFICATION_MONITORING);
    }

    public void stopFocusMagnificationResultMonitoring() {
        sendDeviceEventOnUiThread(DeviceTransitterEvent.EVENT_STOP_FOCUS_MAGNIFICATION_MONITORING);
    }

    public void startAeAwbLockStateMonitoring() {
        sendDeviceEventOnUiThread(DeviceTransitterEvent.EVENT_START_AE_AWB_LOCK_STATE_MONITORING);
    }

    public void stopAeAwbLockStateMonitoring() {
        sendDeviceEventOnUiThread(DeviceTransitterEvent.EVENT_STOP_AE_AWB_LOCK_STATE_MONITORING);
    }

    // ---------------------------------------------------------------------------------------------
    // Event handling (UI thread)

    @SuppressWarnings("unchecked")
    private void handleEvent(TransitterEvent event, Object[] args) {
        if (CamLog.DEBUG) {
            CamLog.d("invoke EVENT:" + event + ", state:" + mState);
        }
        switch (event) {
            case EVENT_ON_SURFACE_PREPARED:
                // A null surface is stored too, so sessions opened afterwards wait for the next
                // surface event.
                mSurface = (Surface) args[0];
                if (mSurface != null) {
                    // The surface goes to the device even while it is still opening. A session
                    // configured before the surface came starts its preview here.
                    sendDeviceEvent(DeviceTransitterEvent.EVENT_ON_EVF_PREPARED, mSessionId, mSurface, false);
                    if (mConfiguredSessionId != null) {
                        onSessionConfigured(mConfiguredSessionId);
                    }
                }
                break;

            case EVENT_REQUEST_SWITCH_MODE_AND_CAMERA:
                switchModeAndCamera((CameraSettingsHolder) args[0],
                        (CameraAccessor.ModeAndCameraSwitchCallback) args[1]);
                break;

            // The stream is kept across the switch only while recording with an open session.
            // Otherwise this becomes an ordinary switch and the camera id in args[2] is not read.
            case EVENT_REQUEST_SWITCH_LENS_DURING_STREAMING: {
                CameraAccessor.ModeAndCameraSwitchCallback callback = (CameraAccessor.ModeAndCameraSwitchCallback) args[1];
                if (mState == State.RECORDING && mSessionId != null) {
                    switchLensDuringStreaming((CameraSettingsHolder) args[0], callback, (CameraInfo.CameraId) args[2]);
                } else {
                    switchModeAndCamera((CameraSettingsHolder) args[0], callback);
                }
                break;
            }

            case EVENT_RESTART_PREVIEW_SESSION:
                // Stored before reopen, so onSessionConfigured of the new session can call it.
                mPreviewCallback = (CameraAccessor.PreviewCallback) args[1];
                reopen((CameraSettingsHolder) args[0]);
                break;

            case EVENT_REQUEST_STOP_PREVIEW:
                // The cast passes one null argument; a bare null would make the varargs array
                // itself null.
                sendDeviceEvent(DeviceTransitterEvent.EVENT_STOP_PREVIEW, (Object) null);
                break;

            case EVENT_APPLY_CHANGED_SETTING:
                applyChangedSetting((List<String>) args[0], (CameraSettingsHolder) args[1],
                        (CameraAccessor.PreviewCallback) args[2]);
                break;

            case EVENT_PREPARE_SURFACE_SWITCH:
                // The new surface comes with the next EVENT_ON_SURFACE_PREPARED, which the
                // preview takes over without closing the camera.
                ((CameraAccessor.SurfaceSwitchCallback) args[0]).onPrepared();
                break;

            case EVENT_SET_TOUCHED_POSITION:
                // Reads only args[0], args[2] and args[5]: the touch rect, whether AE follows it,
                // and the callback.
                setTouchedPosition((Rect) args[0], (boolean) args[2], (CameraAccessor.AutoFocusCallback) args[5]);
                break;

            case EVENT_CLEAR_FOCUS:
                // The regions are cleared and committed before the cancel, so the repeating
                // request no longer carries the touched area when focus is cancelled.
                mRequestHolder.set(CaptureRequest.CONTROL_AF_REGIONS, null);
                mRequestHolder.set(CaptureRequest.CONTROL_AE_REGIONS, null);
                commitRequest();
                sendDeviceEvent(DeviceTransitterEvent.EVENT_CANCEL_AUTO_FOCUS);
                break;

            case EVENT_CHANGE_SELECTED_FACE: {
                // The point is on the preview; the camera takes the face on its active array.
                Point point = (Point) args[0];
                // The converter works on rects, so a 1x1 rect around the point is converted and
                // its centre taken; point (100, 200) becomes (100, 200)-(101, 201) before
                // conversion.
                Rect rect = PositionConverter.getInstance().convertFromViewToActiveArray(
                        new Rect(point.x, point.y, point.x + 1, point.y + 1));
                sendDeviceEvent(DeviceTransitterEvent.EVENT_CHANGE_SELECTED_FACE, rect.centerX(), rect.centerY());
                break;
            }

            case EVENT_REQUEST_AF_LOCK:
                // AF lock sends a plain focus request; its result comes back to this callback
                // through onAutoFocusDone.
                mAutoFocusCallback = (CameraAccessor.AutoFocusCallback) args[0];
                sendDeviceEvent(DeviceTransitterEvent.EVENT_REQUEST_AUTO_FOCUS);
                break;

            case EVENT_REQUEST_AF_UNLOCK:
                sendDeviceEvent(DeviceTransitterEvent.EVENT_CANCEL_AUTO_FOCUS);
                break;

            case EVENT_CAPTURE_READY:
                // The callback is replaced even when prepareCapture then ignores the request
                // outside PREVIEW.
                mAutoFocusCallback = (CameraAccessor.AutoFocusCallback) args[0];
                prepareCapture();
                break;

            case EVENT_CANCEL_PREPARE_CAPTURE:
                // args[0] says whether focus is reset; cancelPrepareCapture sends the device its
                // negation.
                cancelPrepareCapture((boolean) args[0]);
                break;

            case EVENT_CAPTURE:
                // args[2] only marks the log line of an ignored capture; a still during recording
                // is chosen by mState, not by this flag.
                capture((CameraAccessor.RequestCaptureParam) args[0], (CameraAccessor.CaptureCallback) args[1],
                        (boolean) args[2], false);
                break;

            case EVENT_CAPTURE_BURST:
                capture((CameraAccessor.RequestCaptureParam) args[0], (CameraAccessor.CaptureCallback) args[1],
                        false, true);
                break;

            case EVENT_CAPTURE_CANCEL:
                // The burst end goes to the device first. The cancel below does nothing in
                // CAPTURING, because it acts only in PREPARING_CAPTURE and CAPTURE_READY.
                sendDeviceEvent(DeviceTransitterEvent.EVENT_FINISH_BURST);
                // A half press released with no shot: the snapshot prepared for it is cancelled.
                cancelPrepareCapture(true);
                break;

            case EVENT_RECORD_READY:
                // Only logs. No state changes here, and startRecording repeats both checks.
                if (mState != State.PREVIEW || mRecordingProfile == null) {
                    CamLog.w("Not ready to record. state:" + mState + " profile:" + mRecordingProfile);
                }
                break;

            case EVENT_START_RECORDING:
                startRecording((CameraAccessor.RequestRecordingParam) args[0]);
                break;

            case EVENT_STOP_RECORDING:
                // A stop outside RECORDING is ignored; the return to PREVIEW waits for
                // onRecordFinished.
                if (mState == State.RECORDING) {
                    sendDeviceEvent(DeviceTransitterEvent.EVENT_STOP_RECORDING, false);
                }
                break;

            case EVENT_PAUSE_RECORDING:
                // Pause and resume go to the device in any state; with no session sendDeviceEvent
                // drops them.
                sendDeviceEvent(DeviceTransitterEvent.EVENT_PAUSE_RECORDING);
                break;

            case EVENT_RESUME_RECORDING:
                sendDeviceEvent(DeviceTransitterEvent.EVENT_RESUME_RECORDING);
                break;

            case EVENT_PREPARE_OBJECT_TRACKING:
                // Tracking starts on the selected position; until then the last one is dropped.
                mObjectTrackingCallback = null;
                break;

            case EVENT_SET_SELECTED_OBJECT_POSITION: {
                // The touched rect is in the preview's coordinates; the camera takes the object on its active array.
                Rect rect = PositionConverter.getInstance().convertFromViewToActiveArray((Rect) args[0]);
                mObjectTrackingCallback = (CameraAccessor.ObjectTrackingCallback) args[3];
                // The cast boxes the zero as a Long rather than an Integer in the varargs.
                sendDeviceEvent(DeviceTransitterEvent.EVENT_START_OBJECT_TRACKING,
                        rect.centerX(), rect.centerY(), (long) 0);
                break;
            }

            case EVENT_STOP_OBJECT_TRACKING:
                mObjectTrackingCallback = null;
                sendDeviceEvent(DeviceTransitterEvent.EVENT_STOP_OBJECT_TRACKING);
                break;

            case EVENT_START_WB_CUSTOM_TRIGGER:
                mWbCustomCallback = (CameraAccessor.WbCustomStateChangedCallback) args[0];
                sendDeviceEvent(DeviceTransitterEvent.EVENT_START_WB_CUSTOM);
                break;

            case EVENT_STOP_WB_CUSTOM_TRIGGER:
                mWbCustomCallback = null;
                sendDeviceEvent(DeviceTransitterEvent.EVENT_STOP_WB_CUSTOM);
                break;

            case EVENT_START_MONITOR_HISTOGRAM:
                sendDeviceEvent(DeviceTransitterEvent.EVENT_START_HISTOGRAM_MONITORING);
                break;

            case EVENT_STOP_MONITOR_HISTOGRAM:
                sendDeviceEvent(DeviceTransitterEvent.EVENT_STOP_HISTOGRAM_MONITORING);
                break;

            case EVENT_START_MONITOR_POSEROTATION:
                sendDeviceEvent(DeviceTransitterEvent.EVENT_POSEROTATION_START);
                break;

            case EVENT_STOP_MONITOR_POSEROTATION:
                sendDeviceEvent(DeviceTransitterEvent.EVENT_POSEROTATION_STOP);
                break;

            case EVENT_START_MONITOR_LOW_LIGHT_STATE:
                sendDeviceEvent(DeviceTransitterEvent.EVENT_START_LOW_LIGHT_STATE_MONITORING);
                break;

            case EVENT_STOP_MONITOR_LOW_LIGHT_STATE:
                sendDeviceEvent(DeviceTransitterEvent.EVENT_STOP_LOW_LIGHT_STATE_MONITORING);
                break;

            case EVENT_START_MONITOR_FALLBACK_STATE:
                sendDeviceEvent(DeviceTransitterEvent.EVENT_START_FALLBACK_STATE_MONITORING);
                break;

            case EVENT_STOP_MONITOR_FALLBACK_STATE:
                sendDeviceEvent(DeviceTransitterEvent.EVENT_STOP_FALLBACK_STATE_MONITORING);
                break;

            case EVENT_FORCE_FALLBACK_ON:
                sendDeviceEvent(DeviceTransitterEvent.EVENT_FORCE_FALLBACK_ON);
                break;

            case EVENT_ON_HEATED_OVER_COOLING_LOW:
                // Each heat level sets the power mode on the current parameters and turns cool
                // mode on, so later sessions keep it.
                setPowerMode("low");
                break;

            case EVENT_ON_HEATED_OVER_COOLING_ULTRA_LOW:
                setPowerMode("ultra-low");
                break;

            case EVENT_ENABLE_YUV_FRAME_DRAW_MODE:
                // The preview sessions opened from now on deliver their frames to the app.
                mIsYuvFrameDrawMode = true;
                break;

            case EVENT_DISABLE_YUV_FRAME_DRAW_MODE:
                mIsYuvFrameDrawMode = false;
                break;

            default:
                CamLog.e("unknown event. [" + event + "]");
                break;
        }
    }

    /**
     * updateQrScanning also calls this directly, so it runs in line there as well as from posted
     * events.
     */
    private void handleStaticEvent(StaticEvent event, Object[] args) {
        if (CamLog.DEBUG) {
            CamLog.d("invoke STATIC EVENT:" + event + ", state:" + mState);
        }
        switch (event) {
            case EVENT_REQUEST_HIGH_PERFORMANCE_MODE:
                // args[0] is unboxed, so a missing or null argument throws here.
                sendDeviceEvent(DeviceTransitterEvent.EVENT_REQUEST_HIGH_PERFORMANCE_MODE, (boolean) args[0]);
                break;

            case EVENT_START_QR_SCANNING:
                // The codes are read from the preview frames the session grants.
                mIsQrScanning = true;
                // The grant comes back through onRequestPreviewFrameGranted, which starts the
                // detector only if mIsQrScanning is still set.
                sendDeviceEvent(DeviceTransitterEvent.EVENT_REQUEST_PREVIEW_FRAME_PROVIDER);
                break;

            case EVENT_STOP_QR_SCANNING:
                mIsQrScanning = false;
                // No device event is sent: the controller is told the preview stopped, and it
                // stops reading frames.
                mQrDetectionController.handlePreviewStopped();
                break;

            case EVENT_START_HAND_SHUTTER:
                // The phone's detector looks for a raised hand in the preview frames granted.
                mIsHandDetecting = true;
                sendDeviceEvent(DeviceTransitterEvent.EVENT_REQUEST_PREVIEW_FRAME_PROVIDER);
                break;

            case EVENT_STOP_HAND_SHUTTER:
                // The frame callback also checks this flag, so frames already on their way are
                // ignored from now on.
                mIsHandDetecting = false;
                if (mHandFrameProvider != null) {
                    mHandFrameProvider.unregisterPreviewFrameCallback(mHandFrameCallback);
                    mHandFrameProvider = null;
                }
                break;

            default:
                CamLog.e("unknown static event. [" + event + "]");
                break;
        }
    }

    // ---------------------------------------------------------------------------------------------
    // Session

    private void switchModeAndCamera(@NonNull CameraSettingsHolder settings,
            @NonNull CameraAccessor.ModeAndCameraSwitchCallback callback) {
        // Denied while RECORDING or CAPTURING: the callback then hears only onDenied, and nothing
        // is closed or opened.
        if (mState == State.RECORDING || mState == State.CAPTURING) {
            CamLog.w("Switch denied while " + mState);
            callback.onDenied();
            return;
        }
        // Stored before reopen, because onSessionClosed of the old session notifies it and
        // onSessionConfigured of the new one consumes it.
        mSwitchCallback = callback;
        callback.onAccepted();
        // Pending saves are reported before the camera closes, so the screen can show their
        // progress during the switch.
        reportRemainSaving(callback);
        if (mSessionId == null) {
            // Nothing to close: the surface may be resized for the new settings at once.
            callback.onReadyToResizeSurface();
        }
        // With a session this only starts the close; the open follows from onSessionClosed.
        reopen(settings);
    }

    /**
     * Opens the camera while the stream goes on: the device keeps the stream's recorder across the
     * close and open, and reports the switch done (onSwitchedLensDuringStreaming).
     */
    private void switchLensDuringStreaming(@NonNull CameraSettingsHolder settings,
            @NonNull CameraAccessor.ModeAndCameraSwitchCallback callback, @NonNull CameraInfo.CameraId cameraId) {
        // mSessionId is kept, since the device switches under the same session. While
        // mIsSwitchingLens is set, onSessionClosed ignores any close reported, until
        // onSwitchedLensDuringStreaming clears it.
        mSwitchCallback = callback;
        mIsSwitchingLens = true;
        mSettings = settings;
        mParameters = createParameters(settings);
        mRequestHolder = createRequestHolder(settings);
        // Built as in openSession, so the new lens keeps the frame draw mode and the HDR choice.
        CameraDeviceHandler.PreviewSessionRequest request = new CameraDeviceHandler.PreviewSessionRequest(
                mIsYuvFrameDrawMode, false, settings.getVideoHdr() == VideoHdr.HDR_ON, -1, null);
        mDeviceHandler.switchLensDuringStreaming(mSessionId, cameraId, mParameters, mRequestHolder.copy(), request,
                mRecordingProfile, new DeviceCallback());
    }

    /**
     * Tells the callback of the saving requests still pending, of each one stored and of the end.
     */
    private void reportRemainSaving(@NonNull CameraAccessor.ModeAndCameraSwitchCallback callback) {
        // With nothing pending, the callback gets no saving calls at all.
        SavingTaskManager savingTaskManager = getStorage().getSavingTaskManager();
        int pending = savingTaskManager.getPendingCount();
        if (pending == 0) {
            return;
        }
        callback.onRemainSavingMediaFound(pending, savingTaskManager.isPhotoPending());
        // The listener removes itself on the report where the stored count reaches the total, e.g.
        // 3 of 3. The callback calls are posted so they run on the UI thread.
        savingTaskManager.addSavingProgressListener(new SavingTaskManager.SavingProgressListener() {
            @Override
            public void onSavingProgress(int completedCount, int totalCount) {
                if (completedCount == totalCount) {
                    savingTaskManager.removeSavingProgressListener(this);
                }
                runOnUiThread(() -> {
                    // The screen's callback reads the total first, then the stored count.
                    callback.onRemainSavingProgress(totalCount, completedCount);
                    if (completedCount == totalCount) {
                        callback.onSavingMediaCompleted();
                    }
                });
            }
        });
    }

    /**
     * Opens a session for the settings, after closing the open one.
     */
    private void reopen(@NonNull CameraSettingsHolder settings) {
        // A session that is open, or already CLOSING, gets closed first. Each call overwrites the
        // parked settings, so the newest settings are the ones opened.
        if (mSessionId != null) {
            mPendingOpenSettings = settings;
            closeSession();
        } else {
            openSession(settings);
        }
    }

    private void openSession(@NonNull CameraSettingsHolder settings) {
        // Parameters and request are rebuilt from scratch, which drops torch, AWB lock and touch
        // regions set on the old session.
        mSettings = settings;
        mParameters = createParameters(settings);
        mRequestHolder = createRequestHolder(settings);
        CapturingMode mode = settings.getCapturingMode();
        // Photo modes never get a profile, even when one has been set.
        RecordingProfile profile = mode.isVideo() ? mRecordingProfile : null;
        if (mode.isVideo() && profile == null) {
            CamLog.w("No recording profile for " + mode + ", the session is opened for photos.");
        }
        CameraDeviceHandler.PreviewSessionRequest request = new CameraDeviceHandler.PreviewSessionRequest(
                mIsYuvFrameDrawMode, false, settings.getVideoHdr() == VideoHdr.HDR_ON, -1, null);
        // An invalid surface counts as absent: the session opens without it and preview waits for
        // EVENT_ON_SURFACE_PREPARED.
        boolean isSurfaceReady = mSurface != null && mSurface.isValid();
        // onSessionConfigured acts only in OPENING, so this has to be set before any configured
        // report can be handled.
        mState = State.OPENING;
        // The returned id is what every later report is matched against.
        mSessionId = mDeviceHandler.openCamera(settings.getCameraId(), mParameters, mRequestHolder.copy(),
                request, profile, isSurfaceReady ? mSurface : null, new DeviceCallback());
    }

    private void closeSession() {
        if (mSessionId == null) {
            return;
        }
        // QR detection is told the preview stops before the device starts closing.
        mQrDetectionController.handlePreviewStopped();
        // mSessionId stays set until onSessionClosed, so events sent while CLOSING still reach the
        // device.
        mState = State.CLOSING;
        mDeviceHandler.closeCamera(mSessionId);
    }

    private void requestClose(@Nullable CameraAccessor.CameraDeviceClosedCallback callback) {
        // An explicit close cancels any reopen waiting on the old session.
        mPendingOpenSettings = null;
        if (mSessionId == null) {
            // With no session the callback fires at once, before this returns.
            if (callback != null) {
                callback.onCameraDeviceClosed();
            }
            return;
        }
        // Replaces an earlier close callback that has not fired yet.
        mClosedCallback = callback;
        closeSession();
    }

    private void applyChangedSetting(@NonNull List<String> changedKeys, @NonNull CameraSettingsHolder settings,
            @Nullable CameraAccessor.PreviewCallback callback) {
        CameraSettingsHolder current = mSettings;
        // Without an open session the change is dropped and the callback is not called.
        if (mSessionId == null || current == null) {
            return;
        }
        // Another camera, mode or output size needs a new session; the rest goes with the
        // repeating request.
        boolean needsNewSession = current.getCameraId() != settings.getCameraId()
                || current.getCapturingMode() != settings.getCapturingMode()
                || !sameRect(current.getPreviewSize(), settings.getPreviewSize())
                || !sameRect(pictureRect(current), pictureRect(settings))
                || current.getVideoSize() != settings.getVideoSize()
                || current.getVideoHdr() != settings.getVideoHdr();
        if (CamLog.DEBUG) {
            CamLog.d("changed:" + changedKeys + " new session:" + needsNewSession);
        }
        if (needsNewSession) {
            // The callback waits for the new session's preview.
            mPreviewCallback = callback;
            reopen(settings);
            return;
        }
        // Settings are replaced before the QR check, so updateQrScanning reads the new value.
        mSettings = settings;
        if (current.getQrCodeDetection() != settings.getQrCodeDetection()) {
            updateQrScanning();
        }
        // createParameters keeps the power mode when cool mode is on.
        mParameters = createParameters(settings);
        CaptureRequestHolder holder = createRequestHolder(settings);
        // A torch from setTorchAndCommit survives unless the flash setting itself changed; e.g.
        // torch on, then an EV change keeps FLASH_MODE_TORCH.
        if (current.getFlash() == settings.getFlash()) {
            holder.set(CaptureRequest.FLASH_MODE, mRequestHolder.get(CaptureRequest.FLASH_MODE));
        }
        // AWB lock is carried over every time, because no setting sets it.
        holder.set(CaptureRequest.CONTROL_AWB_LOCK, mRequestHolder.get(CaptureRequest.CONTROL_AWB_LOCK));
        // AE lock follows the setting only when that setting is among the changed keys; otherwise
        // the current request value stays.
        if (!changedKeys.contains(CameraSettings.AUTO_EXPOSURE_LOCK.getName())) {
            holder.set(CaptureRequest.CONTROL_AE_LOCK, mRequestHolder.get(CaptureRequest.CONTROL_AE_LOCK));
        }
        mRequestHolder = holder;
        // The whole rebuilt request replaces the old one, so earlier touch regions are dropped
        // here too.
        commitRequest();
        if (callback != null) {
            callback.onPreviewStarted();
        }
    }

    /**
     * Two nulls count as equal, so a size missing from both settings needs no new session.
     */
    private static boolean sameRect(@Nullable Rect a, @Nullable Rect b) {
        return a == null ? b == null : a.equals(b);
    }

    @Nullable
    private static Rect pictureRect(@NonNull CameraSettingsHolder settings) {
        return settings.getResolution() == null ? null : settings.getResolution().getPictureRect();
    }

    private CameraParameters createParameters(@NonNull CameraSettingsHolder settings) {
        CapturingMode mode = settings.getCapturingMode();
        // The power mode carries over from the old parameters only in cool mode; otherwise each
        // new parameter set starts at "normal".
        CameraParameters parameters = new CameraParameters()
                .setCameraId(settings.getCameraId())
                .setUiOrientation(settings.getUiOrientation())
                .setHighResolutionMode(mode.isHighResolution())
                .setSlowMotion(mode.isSlowMotion())
                .setQuickRecord(mode.isQuickRecord())
                .setStreaming(mode.isStreaming())
                .setPowerMode(mIsCoolMode && mParameters != null ? mParameters.getPowerMode() : "normal");
        // Optional sizes and values are set only when present and left unset otherwise.
        if (settings.getPreviewSize() != null) {
            parameters.setPreviewSize(settings.getPreviewSize());
        }
        if (settings.getSurfaceSize() != null) {
            parameters.setSurfaceSize(settings.getSurfaceSize());
        }
        Rect picture = pictureRect(settings);
        if (picture != null) {
            parameters.setPictureSize(picture);
        }
        if (settings.getVideoSize() != null) {
            parameters.setVideoSize(settings.getVideoSize());
            // The video snapshot takes the full video frame, e.g. 1920x1080 for FULL_HD.
            parameters.setVideoSnapshotSize(settings.getVideoSize().getVideoRect());
        }
        if (settings.getCaptureFps() != null) {
            parameters.setCaptureFps(settings.getCaptureFps());
        }
        if (settings.getVideoHdr() != null) {
            parameters.setVideoHdr(settings.getVideoHdr());
        }
        if (settings.getVideoQuality() != null) {
            parameters.setVideoQuality(settings.getVideoQuality());
        }
        if (settings.getVideoStabilizer() != null) {
            // The stabilizer goes as its string value, e.g. "steady-shot".
            parameters.setVideoStabilizer(settings.getVideoStabilizer().getValue());
        }
        // The same flash string that createRequestHolder maps to the AE mode.
        parameters.setFlashMode(flashMode(settings));
        parameters.setBokehMode(mode.isBokeh() ? "on" : "off");
        if (settings.getHybridZoom() != null) {
            parameters.setHybridZoom(settings.getHybridZoom().getValue());
        }
        if (settings.getVideoMfHdr() != null) {
            parameters.setVideoMfHdrMode(settings.getVideoMfHdr().getValue());
        }
        return parameters;
    }

    private CaptureRequestHolder createRequestHolder(@NonNull CameraSettingsHolder settings) {
        CaptureRequestHolder holder = new CaptureRequestHolder();
        CapturingMode mode = settings.getCapturingMode();
        boolean isVideo = mode.isVideo();
        CameraInfo.CameraId cameraId = settings.getCameraId();
        holder.set(CaptureRequest.CONTROL_MODE, CameraMetadata.CONTROL_MODE_AUTO);
        boolean isMf = settings.getFocusMode() == FocusMode.MF;
        // MF turns AF off; otherwise video uses continuous video AF and photo uses continuous
        // picture AF.
        holder.set(CaptureRequest.CONTROL_AF_MODE, isMf ? CameraMetadata.CONTROL_AF_MODE_OFF : isVideo
                ? CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO : CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        if (isMf) {
            // A focus distance is sent only with AF off.
            holder.set(CaptureRequest.LENS_FOCUS_DISTANCE, settings.getFocusDistance());
        }
        // Exposure: a manual ISO or shutter speed turns auto exposure off; the vendor AE mode
        // tells the camera which of them it still chooses.
        Iso iso = settings.getIso();
        ShutterSpeed shutterSpeed = settings.getShutterSpeed();
        // ISO_AUTO and a missing ISO both count as auto, as do a missing or auto shutter speed on
        // the next line.
        boolean isManualIso = iso != null && iso != Iso.ISO_AUTO;
        boolean isManualSs = shutterSpeed != null && !shutterSpeed.isAuto();
        if (isManualIso) {
            holder.set(CaptureRequest.SENSOR_SENSITIVITY, iso.getIsoValue());
        }
        if (isManualSs) {
            holder.set(CaptureRequest.SENSOR_EXPOSURE_TIME, shutterSpeed.getShutterSpeedInNanos());
        }
        String flash = flashMode(settings);
        // Manual exposure wins over any flash setting. Otherwise "on" forces the flash, "auto" and
        // "display-auto" use auto flash, and any other string, "torch" and "display-on" included,
        // keeps plain AE.
        holder.set(CaptureRequest.CONTROL_AE_MODE, isManualIso || isManualSs ? CameraMetadata.CONTROL_AE_MODE_OFF
                : "on".equals(flash) ? CameraMetadata.CONTROL_AE_MODE_ON_ALWAYS_FLASH
                : "auto".equals(flash) || "display-auto".equals(flash) ? CameraMetadata.CONTROL_AE_MODE_ON_AUTO_FLASH
                : CameraMetadata.CONTROL_AE_MODE_ON);
        holder.set(CaptureRequest.CONTROL_AE_LOCK, settings.getAutoExposureLock() == AutoExposureLock.ON);
        // The vendor AE mode by case: manual ISO and shutter give 1, shutter only 2, ISO only 3,
        // neither 0. E.g. a manual ISO with auto shutter gives 3.
        holder.set(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_AE_MODE,
                isManualIso && isManualSs ? 1 : isManualSs ? 2 : isManualIso ? 3 : 0);
        // Only the "torch" string lights the LED in the repeating request; firing the flash for
        // stills is left to the AE mode above.
        holder.set(CaptureRequest.FLASH_MODE, "torch".equals(flash)
                ? CameraMetadata.FLASH_MODE_TORCH : CameraMetadata.FLASH_MODE_OFF);
        float evStep = PlatformCapability.getExposureCompensationStep(cameraId);
        Ev ev = settings.getEv();
        // A non-zero Ev is turned from thirds of a stop into compensation steps; otherwise the
        // brightness value is used as is. E.g. +1 stop is 3 thirds, and with a 1/3 step 3 / 3 /
        // 0.333 rounds to index 3. A step of 0 or less also falls back to brightness.
        int evIndex = ev != null && ev != Ev.ZERO && evStep > 0 ? Math.round(ev.getThirdSteps() / 3f / evStep)
                : settings.getBrightness();
        holder.set(CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, evIndex);
        if (settings.getMetering() != null) {
            // The mode is the enum's ordinal, so reordering Metering's constants changes the value
            // sent.
            holder.set(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_AE_REGION_MODE, settings.getMetering().ordinal());
        }
        setWhiteBalance(holder, settings);
        FaceDetection face = settings.getFaceDetection();
        // Any face setting other than OFF turns on simple face statistics; only
        // FACE_AND_EYE_DETECTION also turns on the vendor eye key.
        holder.set(CaptureRequest.STATISTICS_FACE_DETECT_MODE, face != null && face != FaceDetection.OFF
                ? CameraMetadata.STATISTICS_FACE_DETECT_MODE_SIMPLE : CameraMetadata.STATISTICS_FACE_DETECT_MODE_OFF);
        holder.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_EYE_DETECT_MODE,
                face == FaceDetection.FACE_AND_EYE_DETECTION ? 1 : 0);
        holder.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_SCENE_DETECT_MODE, mode.isSceneRecognitionMode() ? 1 : 0);
        // Set, to 1, only on cameras that support it; otherwise the key is left out of the
        // request.
        if (cameraId != null && PlatformCapability.isHistogramSupported(cameraId)) {
            holder.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_HISTOGRAM_MODE, 1);
        }
        if (cameraId != null && PlatformCapability.isPeakingSupported(cameraId)) {
            // Peaking where the finder shows it (APPLY_PEAKING), in the chosen colour: its mode is the colour's
            // place (from 1) among the camera's on_white, on_red, on_yellow, on_blue, 0 off; the app sets the
            // camera's middle level.
            boolean isPeaking = settings.getApplyPeaking() != null && settings.getApplyPeaking().getBooleanValue()
                    && settings.getPeakingColor() != null;
            holder.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_PEAKING_MODE,
                    isPeaking ? settings.getPeakingColor().ordinal() + 1 : 0);
            holder.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_PEAKING_LEVEL, 2);
        }
        // DRO/HDR and multi-frame NR: each mode is its place (from 0) among the modes the camera lists.
        int hdrMode = settings.getHdr() == null || cameraId == null ? -1
                : PlatformCapability.getCameraCapability(cameraId).HDR.get().indexOf(settings.getHdr().getValue());
        // indexOf gives -1 for a value the camera does not list, and the key is then left out.
        if (hdrMode >= 0) {
            holder.set(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_STILL_HDR_MODE, hdrMode);
        }
        if (settings.getMultiFrameNrMode() != null && cameraId != null
                && PlatformCapability.isMultiFameNrModesSupported(cameraId)) {
            holder.set(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_MULTI_FRAME_NR_MODE, PlatformCapability
                    .getCameraCapability(cameraId).MULTI_FRAME_NR_MODE.get().indexOf(settings.getMultiFrameNrMode().getValue()));
        }
        if (settings.getDriveMode() != null && cameraId != null) {
            // The burst rate comes from DriveMode for this camera and is set for any drive mode,
            // not only bursts.
            holder.set(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_TARGET_BURST_FRAME_RATE,
                    DriveMode.getBurstFps(settings.getDriveMode(), cameraId));
        }
        if (settings.getFocusMagnification() == FocusMagnification.ON) {
            // Ratio and position go only with magnification on; the position is sent as {x, y}.
            holder.set(SomcCaptureRequestKeys.SONYMOBILE_SCALER_FOCUS_MAGNIFICATION_RATIO,
                    settings.getFocusMagnificationRatio());
            Point position = settings.getFocusMagnificationPosition();
            if (position != null) {
                holder.set(SomcCaptureRequestKeys.SONYMOBILE_SCALER_FOCUS_MAGNIFICATION_POSITION,
                        new int[] {position.x, position.y});
            }
        }
        holder.set(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_LOW_LIGHT_SHOT_MODE,
                settings.getLowLightMode() == LowLightMode.AUTO ? 1 : 0);
        if (mode.isBokeh()) {
            // The strength is cast to float for the key.
            holder.set(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_BOKEH_STRENGTH, (float) settings.getBokehStrength());
        }
        if (settings.getColorToneProfile() != null) {
            // Another ordinal: reordering the profile constants changes what the camera gets.
            holder.set(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_COLOR_TONE_PROFILE, settings.getColorToneProfile().ordinal());
        }
        holder.set(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_PRODUCT_REVIEW_MODE,
                settings.getProductShowcase() == ProductShowcase.ON ? 1 : 0);
        if (settings.getAperture() != null) {
            holder.set(CaptureRequest.LENS_APERTURE, settings.getAperture().getApertureValue(cameraId));
        }
        // Computed per session from the sensor and UI orientations; see getJpegOrientation.
        holder.set(CaptureRequest.JPEG_ORIENTATION, getJpegOrientation(cameraId, settings.getUiOrientation()));
        // A ratio of 0 or less leaves CONTROL_ZOOM_RATIO unset.
        if (settings.getZoomRatio() > 0) {
            holder.set(CaptureRequest.CONTROL_ZOOM_RATIO, settings.getZoomRatio());
        }
        return holder;
    }

    /**
     * Puts the white balance into the request: a preset as the AWB mode, a colour temperature or
     * a custom ratio with AWB off, and the amber-blue / green-magenta shift of the selected one.
     */
    private static void setWhiteBalance(CaptureRequestHolder holder, CameraSettingsHolder settings) {
        // A missing setting counts as AUTO.
        WhiteBalance wb = settings.getWhiteBalance() != null ? settings.getWhiteBalance() : WhiteBalance.AUTO;
        int awbMode;
        switch (wb) {
            case CLOUDY_DAYLIGHT: awbMode = CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT; break;
            case DAYLIGHT: awbMode = CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT; break;
            case FLUORESCENT: awbMode = CameraMetadata.CONTROL_AWB_MODE_FLUORESCENT; break;
            case INCANDESCENT: awbMode = CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT; break;
            case SHADE: awbMode = CameraMetadata.CONTROL_AWB_MODE_SHADE; break;
            case AUTO: awbMode = CameraMetadata.CONTROL_AWB_MODE_AUTO; break;
            // Any value without a preset here, such as a temperature or custom setting, turns AWB
            // off.
            default: awbMode = CameraMetadata.CONTROL_AWB_MODE_OFF; break;
        }
        holder.set(CaptureRequest.CONTROL_AWB_MODE, awbMode);
        // The vendor mode is the constant's ordinal, so WhiteBalance's order reaches the camera.
        holder.set(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_WB_MODE, wb.ordinal());
        WbExtensionData data = settings.getWbExtensionData();
        if (WhiteBalance.isWhiteBalanceTemperature(wb) && data != null) {
            holder.set(SomcCaptureRequestKeys.SONYMOBILE_COLOR_CORRECTION_WB_TEMPERATURE, data.getTemperature(wb.getValue()));
        } else if (WhiteBalance.isWhiteBalanceCustom(wb) && data != null) {
            // The ratio array is cloned, so the request does not share the array stored in the
            // extension data.
            holder.set(SomcCaptureRequestKeys.SONYMOBILE_COLOR_CORRECTION_WB_RATIO, data.getCustomRatio(wb.getValue()).clone());
        }
        // Pro modes with extension data send the shift stored for the selected white balance.
        // Other modes, or no data, send the amber-blue and green-magenta settings as a two-element
        // array.
        holder.set(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_AWB_COLOR_COMPENSATION_AB_GM, data != null
                && settings.getCapturingMode().isPro() ? data.getAbGmValue(wb.getValue()) : new float[] {settings.getAmberBlue(), settings.getGreenMagenta()});
    }

    /**
     * @return the rotation of the JPEG against the sensor for the UI orientation, as camera2 asks
     */
    private int getJpegOrientation(CameraInfo.CameraId cameraId, int uiOrientation) {
        try {
            CameraManager manager = mContext.getSystemService(CameraManager.class);
            Integer sensor = manager.getCameraCharacteristics(cameraId.getCameraInfo().getOpenCameraId())
                    .get(CameraCharacteristics.SENSOR_ORIENTATION);
            // A missing sensor orientation counts as 0.
            int sensorOrientation = sensor != null ? sensor : 0;
            // Front cameras add the UI rotation, back cameras subtract it. E.g. sensor 90 with UI
            // 270 gives (90 + 270) % 360 = 0 for front and (90 - 270 + 360) % 360 = 180 for back.
            return cameraId.isFront() ? (sensorOrientation + uiOrientation) % 360
                    : (sensorOrientation - uiOrientation + 360) % 360;
        } catch (CameraAccessException | IllegalArgumentException | NullPointerException e) {
            // If the characteristics cannot be read, the UI orientation comes back unchanged.
            return uiOrientation;
        }
    }

    /**
     * Sets one request value and sends it with the repeating request.
     */
    private <T> void updateRequest(CaptureRequest.Key<T> key, T value) {
        mRequestHolder.set(key, value);
        commitRequest();
    }

    private void commitRequest() {
        // Before any open the change stays only in the holder, which the next open replaces.
        if (mParameters == null) {
            return;
        }
        // Sent in this order: parameters with a copy of the request, then EVENT_UPDATE_REQUEST.
        sendDeviceEvent(DeviceTransitterEvent.EVENT_UPDATE_CAMERA_PARAMETERS, mParameters, mRequestHolder.copy());
        sendDeviceEvent(DeviceTransitterEvent.EVENT_UPDATE_REQUEST);
    }

    private void setPowerMode(@NonNull String powerMode) {
        if (mParameters == null) {
            return;
        }
        // Cool mode is turned on only when parameters exist; createParameters then keeps this
        // power mode for later sessions.
        mIsCoolMode = true;
        mParameters.setPowerMode(powerMode);
        commitRequest();
        sendDeviceEvent(DeviceTransitterEvent.EVENT_SET_COOL_MODE);
    }

    // ---------------------------------------------------------------------------------------------
    // Focus

    private void setTouchedPosition(@NonNull Rect touchRect, boolean isAutoExposure,
            @NonNull CameraAccessor.AutoFocusCallback callback) {
        // Kept for the focus result of the request sent below.
        mAutoFocusCallback = callback;
        // The touched rect is in the preview's coordinates; the camera takes its regions on its active array.
        MeteringRectangle[] regions = {new MeteringRectangle(
                PositionConverter.getInstance().convertFromViewToActiveArray(touchRect), MeteringRectangle.METERING_WEIGHT_MAX)};
        mRequestHolder.set(CaptureRequest.CONTROL_AF_REGIONS, regions);
        // AE regions follow the touch only when asked; otherwise they are cleared.
        mRequestHolder.set(CaptureRequest.CONTROL_AE_REGIONS, isAutoExposure ? regions : null);
        // The regions are committed before the focus request is sent.
        commitRequest();
        sendDeviceEvent(DeviceTransitterEvent.EVENT_REQUEST_AUTO_FOCUS);
    }

    // ---------------------------------------------------------------------------------------------
    // Capture

    private void prepareCapture() {
        // Only from PREVIEW: a second half press while preparing or ready is ignored.
        if (mState != State.PREVIEW) {
            CamLog.w("prepareCapture ignored in " + mState);
            return;
        }
        mState = State.PREPARING_CAPTURE;
        sendDeviceEvent(DeviceTransitterEvent.EVENT_REQUEST_PREPARE_SNAPSHOT, PREPARE_REASON_CAPTURE);
    }

    private void cancelPrepareCapture(boolean resetFocus) {
        // Outside the preparing states there is nothing to cancel, and the callback is not told.
        if (mState != State.PREPARING_CAPTURE && mState != State.CAPTURE_READY) {
            return;
        }
        mState = State.PREVIEW;
        // Sent negated: the same device flag that storeImages sets from the AF lock setting and
        // onBurstCaptureDone sends as false.
        sendDeviceEvent(DeviceTransitterEvent.EVENT_CANCEL_PREPARE_SNAPSHOT, !resetFocus);
        if (mPrepareCaptureCallback != null) {
            mPrepareCaptureCallback.onCancelPrepareSnapshot();
        }
    }

    private void capture(CameraAccessor.RequestCaptureParam param, @NonNull CameraAccessor.CaptureCallback callback,
            boolean isVideoSnapshot, boolean isBurst) {
        // With no settings or session the capture is ignored and no callback is called.
        if (mSettings == null || mSessionId == null) {
            CamLog.w("capture ignored: camera is not open.");
            return;
        }
        // Set before the state checks, so even an ignored capture replaces the callback.
        mCaptureCallback = callback;
        if (mState == State.RECORDING) {
            // During recording the still uses the video snapshot template, the state stays
            // RECORDING, and false goes where the still path puts the sound flag.
            SnapshotRequest request = createSnapshotRequest(param, SavingTaskManager.SavedFileType.PHOTO_DURING_REC);
            sendDeviceEvent(DeviceTransitterEvent.EVENT_CAPTURE, request, false, CameraDevice.TEMPLATE_VIDEO_SNAPSHOT);
            return;
        }
        if (mState == State.PREVIEW) {
            // Not prepared yet: the snapshot is prepared first, the capture waits for it.
            sendDeviceEvent(DeviceTransitterEvent.EVENT_REQUEST_PREPARE_SNAPSHOT, PREPARE_REASON_CAPTURE);
        } else if (mState != State.PREPARING_CAPTURE && mState != State.CAPTURE_READY) {
            CamLog.w("capture ignored in " + mState + (isVideoSnapshot ? " (video snapshot)" : ""));
            return;
        }
        // Both paths enter CAPTURING here; from PREVIEW, prepare and capture are queued to the
        // device in that order.
        mState = State.CAPTURING;
        if (isBurst) {
            // The numbering restarts; createPhotoSavingRequest increments it for each picture, so
            // the first is 1.
            mBurstCaptureId = 0;
            SnapshotRequest request = createSnapshotRequest(param, SavingTaskManager.SavedFileType.BURST);
            sendDeviceEvent(DeviceTransitterEvent.EVENT_CAPTURE_BURST, request, mIsStillShutterSoundEnabled, false);
        } else {
            SnapshotRequest request = createSnapshotRequest(param, SavingTaskManager.SavedFileType.PHOTO);
            sendDeviceEvent(DeviceTransitterEvent.EVENT_CAPTURE, request, mIsStillShutterSoundEnabled);
        }
    }

    private SnapshotRequest createSnapshotRequest(CameraAccessor.RequestCaptureParam param,
            SavingTaskManager.SavedFileType fileType) {
        CameraSettingsHolder settings = mSettings;
        // A null param gives request id -1 and shutter time 0.
        int requestId = param != null ? param.requestId : -1;
        // Kept so the next temporary thumbnail is tagged with this request.
        mLastSnapshotRequestId = requestId;
        long shutterTime = param != null ? param.shutterTime : 0;
        // Read before the clear below; once cleared, later captures read another operation.
        boolean launchAndCapture = mLaunchCondition.getExtraOperation() == LaunchCondition.ExtraOperation.LAUNCH_AND_CAPTURE;
        // The launch's capture is taken once.
        mLaunchCondition.clearExtraOperation();
        // A location is added only when geotagging is on and a geotag manager exists; otherwise it
        // is null.
        Location location = mGeotagManager != null && GeotagManager.isGeoTagEnabled(mContext)
                ? mGeotagManager.getCurrentLocation() : null;
        // The time stamp is the current milliseconds as a string. The burst type is read only for
        // BURST, so a burst needs a non-null drive mode.
        return new SnapshotRequest(fileType, settings.getUiOrientation(), launchAndCapture, location,
                String.valueOf(System.currentTimeMillis()), 0, requestId, 1, settings.getPhotoFormat(),
                fileType == SavingTaskManager.SavedFileType.BURST ? settings.getDriveMode().getBurstType() : null,
                shutterTime);
    }

    /**
     * Saves each image of a finished capture and tells the capture callback.
     */
    private void storeImages(@Nullable List<CameraDeviceHandler.ImageDataInfo> images, @NonNull SnapshotRequest request) {
        // The callback and id are taken now, so store results arriving later go to this capture's
        // callback even after another capture replaces mCaptureCallback.
        final CameraAccessor.CaptureCallback callback = mCaptureCallback;
        final int requestId = request.thumbRequestId;
        // With no images, or no settings, no save is requested, but the capture still ends below.
        if (images != null && mSettings != null) {
            for (CameraDeviceHandler.ImageDataInfo image : images) {
                // The listener posts to the UI thread, then splits success from any other result.
                PhotoSavingRequest savingRequest = createPhotoSavingRequest(image, request, result -> runOnUiThread(() -> {
                    if (callback == null) {
                        return;
                    }
                    if (result.getMediaSavingResult() == jp.co.draratro.mc.camera.mediasaving.MediaSavingResult.SUCCESS) {
                        callback.onStoreFinished(requestId, result);
                    } else {
                        callback.onStoreError(requestId, result);
                    }
                }));
                // A request the storage refuses is reported at once as FAIL_IMAGE_DATA_ERROR.
                if (!getStorage().pushStoreRequest(savingRequest) && callback != null) {
                    callback.onStoreError(requestId, new StoreDataResult(
                            jp.co.draratro.mc.camera.mediasaving.MediaSavingResult.FAIL_IMAGE_DATA_ERROR,
                            null, savingRequest, ""));
                }
            }
        }
        // Fires once per device report, whatever the number of images.
        if (callback != null) {
            callback.onCapturingFinished(requestId);
        }
        // A burst's images come while it runs: it ends at onBurstCaptureDone.
        if (request.fileType != SavingTaskManager.SavedFileType.BURST) {
            if (mState == State.CAPTURING) {
                // The device holds the shot's prepared snapshot until it is cancelled: it previews again.
                sendDeviceEvent(DeviceTransitterEvent.EVENT_CANCEL_PREPARE_SNAPSHOT,
                        mSettings.getAutoFocusLock() == AutoFocusLock.ON);
            }
            // Ends CAPTURING; a still taken during recording leaves RECORDING as it is, because
            // onCaptureFinished acts only in CAPTURING.
            onCaptureFinished();
        }
    }

    private PhotoSavingRequest createPhotoSavingRequest(@NonNull CameraDeviceHandler.ImageDataInfo image,
            @NonNull SnapshotRequest request, @NonNull Storage.OnStoreCompletedListener listener) {
        TakenStatusCommon common = new TakenStatusCommon(request.thumbRequestId, request.fileType,
                request.systemCurrentTimeMillis, request.orientation, request.location, image.width, image.height,
                JPEG_MIME_TYPE, JPEG_EXTENSION, request.launchAndCapture);
        // Needs mSettings; storeImages checks it before any call.
        TakenStatusPhoto photo = new TakenStatusPhoto(mSettings.getCameraId().isFront());
        RequestFactory.RequestBuilder builder = new RequestFactory.RequestBuilder(getTargetStorageType());
        // One-shot launches also write to the caller's output.
        if (mLaunchCondition.isOneShot()) {
            builder.setExtraOutput(mLaunchCondition.getExtraOutput());
        }
        if (request.fileType == SavingTaskManager.SavedFileType.BURST) {
            // The pictures of a burst share its group (its time) and are numbered in it.
            builder.setCaptureGroup(null, ++mBurstCaptureId, true);
        }
        return new PhotoSavingRequest(common, photo, false, new ImageDataSource(image), builder, listener);
    }

    private void onCaptureFinished() {
        // Does nothing outside CAPTURING, so the several report paths that call it cannot move any
        // other state.
        if (mState == State.CAPTURING) {
            mState = State.PREVIEW;
            if (mCaptureCallback != null) {
                mCaptureCallback.onChangeToReady();
            }
        }
    }

    /**
     * @return the flash mode the device takes: the front camera's display flash ("display-on",
     * "display-auto", "display-off"), else the flash's
     */
    private static String flashMode(@NonNull CameraSettingsHolder settings) {
        // A front camera with a display flash setting uses it; e.g. display flash "auto" gives
        // "display-auto".
        if (settings.getCameraId().isFront() && settings.getDisplayFlash() != null) {
            return "display-" + settings.getDisplayFlash().getValue();
        }
        // No flash setting gives "off".
        return settings.getFlash() != null ? settings.getFlash().getValue() : "off";
    }

    // ---------------------------------------------------------------------------------------------
    // Recording

    private void startRecording(@NonNull CameraAccessor.RequestRecordingParam param) {
        // The request's profile wins over the stored one.
        RecordingProfile profile = param.profile != null ? param.profile : mRecordingProfile;
        // Each refusal is reported through onStartRecordingFailed, and the state is left as it
        // was.
        if (mState != State.PREVIEW || profile == null || mSettings == null) {
            CamLog.w("startRecording ignored. state:" + mState + " profile:" + profile);
            notifyStartRecordingFailed();
            return;
        }
        // Without a rect in the request the video size setting's rect is used; e.g. HD gives
        // 1280x720 in the taken status.
        Rect videoRect = param.videoRect != null ? param.videoRect : mSettings.getVideoSize().getVideoRect();
        // The recorder takes the sensor's frames: the video turns by the sensor's orientation and the UI's, as a JPEG.
        TakenStatusCommon common = new TakenStatusCommon(param.requestId, SavingTaskManager.SavedFileType.VIDEO,
                System.currentTimeMillis(), getJpegOrientation(mSettings.getCameraId(), param.recordingOrientation),
                null, videoRect.width(), videoRect.height(),
                param.mimeType, param.fileExtension, false);
        TakenStatusVideo video = new TakenStatusVideo(param.maxDurationMills, param.maxFileSizeBytes, param.audioDeviceInfo);
        RequestFactory.VideoSavingRequestBuilder builder = new RequestFactory.VideoSavingRequestBuilder(
                getTargetStorageType(), common, video);
        if (mLaunchCondition.isOneShotVideo()) {
            builder.setExtraOutput(mLaunchCondition.getExtraOutput());
        }
        // HFR follows the capture fps setting; a missing fps means no HFR.
        builder.mIsHfr = mSettings.getCaptureFps() != null && mSettings.getCaptureFps().isHfr();
        // The file is prepared before any device event, so a storage refusal never reaches the
        // device.
        if (!getStorage().prepareVideoFile(builder)) {
            CamLog.w("Storage does not take the video.");
            notifyStartRecordingFailed();
            return;
        }
        mVideoSavingRequest = builder;
        // RECORDING is set before the device events, so a failure report from the device finds
        // RECORDING and goes back to PREVIEW.
        mState = State.RECORDING;
        Accessor<CameraActionSound> soundAccessor = () -> mActionSound;
        // Prepare and start are sent back to back; the cool mode flag goes with the prepare.
        sendDeviceEvent(DeviceTransitterEvent.EVENT_PREPARE_RECORDING, builder, true, profile, null, soundAccessor, mIsCoolMode);
        sendDeviceEvent(DeviceTransitterEvent.EVENT_START_RECORDING);
        if (mRecordingCallback != null) {
            // Fires right after the events are queued, before the device reports anything.
            mRecordingCallback.onRecordingStarted(true);
        }
    }

    private void notifyStartRecordingFailed() {
        if (mRecordingCallback != null) {
            mRecordingCallback.onStartRecordingFailed();
        }
    }

    private void onRecordFinished(@NonNull RecorderController.Result result,
            @Nullable RequestFactory.VideoSavingRequestBuilder builder) {
        // The device's builder wins; the stored one is the fallback.
        RequestFactory.VideoSavingRequestBuilder request = builder != null ? builder : mVideoSavingRequest;
        mVideoSavingRequest = null;
        // PREVIEW is set only from RECORDING, so a late report leaves any other state alone.
        if (mState == State.RECORDING) {
            mState = State.PREVIEW;
        }
        final CameraAccessor.RecordingCallback callback = mRecordingCallback;
        // With no callback or no request nothing is stored, though the state above has changed
        // already.
        if (callback == null || request == null) {
            return;
        }
        // A limit stop is split by duration: reaching a positive max duration counts as duration,
        // anything else as file size. E.g. max 60000 ms with 60000 recorded gives duration; a max
        // of 0 always gives file size.
        if (result.isLimitReached) {
            long maxDuration = request.getVideo().maxDurationMills;
            if (maxDuration > 0 && result.durationMillis >= maxDuration) {
                callback.onNotifyMaxDurationReached();
            } else {
                callback.onNotifyMaxFileSizeReached();
            }
        }
        // The finished file is reported first, then store success or error, then ready.
        callback.onRecordFinished(request);
        if (!result.isSuccess) {
            // A failed recording is not stored; only onStoreError is sent.
            callback.onStoreError();
        } else if (!getStorage().pushStoreRequest(request.build(stored -> runOnUiThread(() -> {
            if (stored.getMediaSavingResult() == jp.co.draratro.mc.camera.mediasaving.MediaSavingResult.SUCCESS) {
                callback.onStoreFinished(stored);
            } else {
                callback.onStoreError();
            }
        })))) {
            callback.onStoreError();
        }
        // Reached on every path past the check above, whatever the store outcome.
        callback.onChangeToReady();
    }

    // ---------------------------------------------------------------------------------------------
    // Helpers

    private Storage getStorage() {
        return ((CameraApplication) mContext).getStorage();
    }

    private Storage.StorageType getTargetStorageType() {
        // One-shot launches use the launch's storage type; otherwise the save destination setting,
        // which needs mSettings.
        if (mLaunchCondition.isOneShot()) {
            return mLaunchCondition.getStorageTypeForOneshot();
        }
        return mSettings.getSaveDestination().getType();
    }

    private void sendDeviceEvent(DeviceTransitterEvent event, Object... args) {
        // Events with no session are dropped, not queued, and they are not replayed after the next
        // open.
        if (mSessionId == null) {
            if (CamLog.DEBUG) {
                CamLog.d("No session, " + event + " is dropped.");
            }
            return;
        }
        mDeviceHandler.sendEvent(mSessionId, event, args);
    }

    private void sendDeviceEventOnUiThread(DeviceTransitterEvent event, Object... args) {
        runOnUiThread(() -> sendDeviceEvent(event, args));
    }

    private void runOnUiThread(Runnable task) {
        // Runs in line on the UI thread, so nested calls from handlers stay synchronous and in
        // order; from other threads it posts.
        if (mUiHandler.getLooper().isCurrentThread()) {
            task.run();
        } else {
            mUiHandler.post(task);
        }
    }

    private boolean isCurrentSession(CameraDeviceHandler.CameraSessionId sessionId) {
        // Identity match: a report from a closed session never matches the new id, and a null id
        // never matches.
        return sessionId != null && sessionId == mSessionId;
    }

    private void onSessionConfigured(CameraDeviceHandler.CameraSessionId sessionId) {
        // Called from onConfigured, from onPreviewStarted and from the surface event. Only the
        // first call in OPENING with a valid surface starts preview; later calls find PREVIEW and
        // return.
        if (!isCurrentSession(sessionId) || mState != State.OPENING) {
            return;
        }
        // The device previews, and takes pictures, only once it has the finder's surface too.
        mConfiguredSessionId = sessionId;
        if (mSurface == null || !mSurface.isValid()) {
            return;
        }
        // Cleared so a later surface event does not start the preview again.
        mConfiguredSessionId = null;
        mState = State.PREVIEW;
        // Preview, auto flash monitoring and QR scanning start in this order.
        sendDeviceEvent(DeviceTransitterEvent.EVENT_START_PREVIEW);
        sendDeviceEvent(DeviceTransitterEvent.EVENT_START_AUTO_FLASH_MONITORING);
        updateQrScanning();
        CameraAccessor.ModeAndCameraSwitchCallback switchCallback = mSwitchCallback;
        // Cleared before its calls, so it is told preview started, settings applied and ready once
        // each.
        mSwitchCallback = null;
        if (switchCallback != null) {
            switchCallback.onPreviewStarted();
            switchCallback.onNewSettingsApplied(false);
            switchCallback.onChangeToReady();
        }
        CameraAccessor.PreviewCallback previewCallback = mPreviewCallback;
        // Likewise read and cleared before it is called, so it fires once.
        mPreviewCallback = null;
        if (previewCallback != null) {
            previewCallback.onPreviewStarted();
        }
    }

    /**
     * Reads QR codes from the preview frames while the QR setting is on; the detector itself
     * keeps to basic photo mode.
     */
    private void updateQrScanning() {
        boolean isOn = mSettings != null && mSettings.getQrCodeDetection() == QrCodeDetection.ON;
        // The controller gets the setting first; then scanning starts or stops in line through
        // handleStaticEvent.
        mQrDetectionController.handleSettingsChanged(isOn);
        handleStaticEvent(isOn ? StaticEvent.EVENT_START_QR_SCANNING : StaticEvent.EVENT_STOP_QR_SCANNING, new Object[0]);
    }

    private void onSessionClosed(CameraDeviceHandler.CameraSessionId sessionId) {
        // A close reported during a lens switch, or for an older session, leaves all state alone.
        if (!isCurrentSession(sessionId) || mIsSwitchingLens) {
            return;
        }
        mSessionId = null;
        mState = State.CLOSED;
        // The switch callback is told but kept, because the new session's onSessionConfigured
        // still needs it.
        if (mSwitchCallback != null) {
            mSwitchCallback.onCameraDeviceClosed();
        }
        CameraAccessor.CameraDeviceClosedCallback closedCallback = mClosedCallback;
        mClosedCallback = null;
        if (closedCallback != null) {
            closedCallback.onCameraDeviceClosed();
        }
        CameraSettingsHolder pending = mPendingOpenSettings;
        mPendingOpenSettings = null;
        // Parked settings open last, after all close callbacks. requestClose clears them first, so
        // an explicit close does not reopen.
        if (pending != null) {
            openSession(pending);
        }
    }

    private void onDeviceError(CameraDeviceHandler.CameraSessionId sessionId) {
        // A report with no session id is passed on; one from an older session is dropped.
        if (sessionId != null && !isCurrentSession(sessionId)) {
            return;
        }
        CameraStatusNotifier.DeviceListener listener = mNotifier.getDeviceListener();
        if (listener != null) {
            listener.onDeviceError();
        }
    }

    /**
     * The image bytes of one capture, kept until the saver has written them.
     */
    private static class ImageDataSource implements PhotoSavingRequest.ImageSourceLifeCycleAdapter {
        private final int mFormat;
        /**
         * Cleared by releaseImageData and close; after that the source reports no data and
         * capacity 0.
         */
        private byte[] mData;

        ImageDataSource(CameraDeviceHandler.ImageDataInfo image) {
            mData = image.data;
            mFormat = image.format;
        }

        @Override
        public synchronized ByteBuffer getImageData() {
            // Each call wraps the same array in a new buffer without copying it.
            return mData == null ? null : ByteBuffer.wrap(mData);
        }

        @Override
        public synchronized int capacity() {
            return mData == null ? 0 : mData.length;
        }

        @Override
        public int getImageFormat() {
            // A format of 0 counts as JPEG.
            return mFormat == 0 ? ImageFormat.JPEG : mFormat;
        }

        @Override
        public int calculateFileSize() {
            return capacity();
        }

        @Override
        public synchronized void releaseImageData() {
            mData = null;
        }

        @Override
        public synchronized boolean isImageDataAvailable() {
            return mData != null;
        }

        @Override
        public void close() {
            releaseImageData();
        }
    }

    /**
     * What a session reports, handed to the UI thread. Reports of another session than the
     * current one are dropped.
     */
    private class DeviceCallback implements IDeviceStateMachineCallback {
        @Override
        public void onAeAwbLockStateChanged(boolean isExposureLocked, boolean isFixedLock) {
            // No session check here: the lock state reaches the listener whichever session sent
            // it.
            runOnUiThread(() -> {
                CameraStatusNotifier.AeAwbLockStateListener listener = mNotifier.getAeAwbLockStateListener();
                if (listener != null) {
                    listener.onAeAwbLockStateChanged(isExposureLocked, isFixedLock);
                }
            });
        }

        @Override
        public void onOpening(CameraDeviceHandler.CameraSessionId sessionId) {
            // Opening, opened and closing are only logged; state changes come from onConfigured,
            // onPreviewStarted and onClosed.
            CamLog.d("opening " + sessionId);
        }

        @Override
        public void onOpened(CameraDeviceHandler.CameraSessionId sessionId) {
            CamLog.d("opened " + sessionId);
        }

        @Override
        public void onClosing(CameraDeviceHandler.CameraSessionId sessionId) {
            CamLog.d("closing " + sessionId);
        }

        @Override
        public void onClosed(CameraDeviceHandler.CameraSessionId sessionId) {
            runOnUiThread(() -> onSessionClosed(sessionId));
        }

        @Override
        public void onDisconnected(CameraDeviceHandler.CameraSessionId sessionId, boolean isRecovery) {
            // A disconnect goes to the device error listener like any other error.
            runOnUiThread(() -> onDeviceError(sessionId));
        }

        @Override
        public void onError(CameraDeviceHandler.CameraSessionId sessionId, int errorCode) {
            CamLog.e("device error " + errorCode + " on " + sessionId);
            runOnUiThread(() -> onDeviceError(sessionId));
        }

        @Override
        public void onCameraOtherErrorDetected(CameraDeviceHandler.CameraSessionId sessionId, CameraDeviceHandler.ErrorCode error) {
            CamLog.e("device error " + error + " on " + sessionId);
            runOnUiThread(() -> onDeviceError(sessionId));
        }

        @Override
        public void onAutoFocusDone(CameraDeviceHandler.CameraSessionId sessionId, boolean focused) {
            runOnUiThread(() -> {
                if (isCurrentSession(sessionId) && mAutoFocusCallback != null) {
                    // A focus alone never fires the display flash.
                    mAutoFocusCallback.onAutoFocusDone(focused ? 1 : 0, focused, NO_DISPLAY_FLASH);
                }
            });
        }

        @Override
        public void onAutoFocusCanceled(CameraDeviceHandler.CameraSessionId sessionId) {
            runOnUiThread(() -> {
                if (isCurrentSession(sessionId) && mAutoFocusCallback != null) {
                    mAutoFocusCallback.onAutoFocusCanceled();
                }
            });
        }

        @Override
        public void onPrepareSnapshotDone(CameraDeviceHandler.CameraSessionId sessionId, boolean afLocked,
                CameraDeviceHandler.CaptureStartPoint nextPoint, int rotation, int hdrScene, int flashColor,
                int extraValue, boolean unlockFocus) {
            runOnUiThread(() -> {
                if (!isCurrentSession(sessionId)) {
                    return;
                }
                // Only a half press in progress moves to CAPTURE_READY; in CAPTURING the state
                // stays.
                if (mState == State.PREPARING_CAPTURE) {
                    mState = State.CAPTURE_READY;
                }
                if (mAutoFocusCallback != null) {
                    // Unlike a plain focus report, this one carries the display flash colour.
                    mAutoFocusCallback.onAutoFocusDone(afLocked ? 1 : 0, afLocked, flashColor);
                }
                // A flash colour while capturing: the device requests the precapture next, which
                // meters under the display flash.
                if (flashColor != NO_DISPLAY_FLASH && mState == State.CAPTURING && mCaptureCallback != null) {
                    mCaptureCallback.onPreCaptureRequested(-1);
                }
                // Told after the focus and capture callbacks.
                if (mPrepareCaptureCallback != null) {
                    mPrepareCaptureCallback.onPrepareSnapshotDone();
                }
            });
        }

        @Override
        public void onPrepareBurstDone(CameraDeviceHandler.CameraSessionId sessionId, boolean afLocked) {
            runOnUiThread(() -> {
                // -1 stands in for the id, since this report carries none.
                if (isCurrentSession(sessionId) && mCaptureCallback != null) {
                    mCaptureCallback.onPrepareBurstDone(-1);
                }
            });
        }

        @Override
        public void onPreCaptureDone(CameraDeviceHandler.CameraSessionId sessionId, SnapshotRequest snapshotRequest,
                CameraDeviceHandler.CaptureStartPoint nextPoint, int halfFps, int cropTop) {
            runOnUiThread(() -> {
                if (isCurrentSession(sessionId) && mCaptureCallback != null) {
                    mCaptureCallback.onPreCaptureRequested(snapshotRequest.thumbRequestId);
                }
            });
        }

        @Override
        public void onConfigured(CameraDeviceHandler.CameraSessionId sessionId, CameraCaptureSession captureSession) {
            runOnUiThread(() -> onSessionConfigured(sessionId));
        }

        @Override
        public void onConfigureFailed(CameraDeviceHandler.CameraSessionId sessionId, CameraCaptureSession captureSession) {
            CamLog.e("configure failed on " + sessionId);
            // A failed configure ends as a device error, and the state stays OPENING.
            runOnUiThread(() -> onDeviceError(sessionId));
        }

        @Override
        public void onCaptureStarted(CameraDeviceHandler.CameraSessionId sessionId, CameraCaptureSession session,
                CaptureRequest request, long timestamp, long frameNumber) {
            // A still taken while recording: its shutter animation starts with its exposure.
            if (request.getTag() instanceof SnapshotRequest) {
                SnapshotRequest snapshotRequest = (SnapshotRequest) request.getTag();
                runOnUiThread(() -> {
                    if (mCaptureCallback != null) {
                        mCaptureCallback.onExposureStarted(snapshotRequest.thumbRequestId, 0, false, false);
                    }
                });
            }
        }

        @Override
        public void onCaptureCompleted(CameraDeviceHandler.CameraSessionId sessionId, CameraCaptureSession session,
                CaptureRequest request, TotalCaptureResult result) {
            // Requests without a SnapshotRequest tag are ignored.
            if (request.getTag() instanceof SnapshotRequest) {
                SnapshotRequest snapshotRequest = (SnapshotRequest) request.getTag();
                runOnUiThread(() -> {
                    if (mCaptureCallback != null) {
                        mCaptureCallback.onExposureDone(snapshotRequest.thumbRequestId);
                    }
                });
            }
        }

        @Override
        public void onCaptureDone(CameraDeviceHandler.CameraSessionId sessionId,
                List<CameraDeviceHandler.ImageDataInfo> addImageDataInfoList, SnapshotRequest request) {
            runOnUiThread(() -> {
                // Video file reports and a null request are skipped; images are stored without a
                // session check.
                if (request != null && request.fileType != SavingTaskManager.SavedFileType.VIDEO) {
                    storeImages(addImageDataInfoList, request);
                }
            });
        }

        @Override
        public void onBurstCaptureDone(CameraDeviceHandler.CameraSessionId sessionId) {
            runOnUiThread(() -> {
                if (mCaptureCallback != null) {
                    // Callback first, then CAPTURING ends, then the prepared snapshot is
                    // cancelled.
                    mCaptureCallback.onBurstCaptureDone(-1);
                }
                onCaptureFinished();
                // The device holds the burst's prepared snapshot until it is cancelled: it previews again.
                sendDeviceEvent(DeviceTransitterEvent.EVENT_CANCEL_PREPARE_SNAPSHOT, false);
            });
        }

        @Override
        public void onPreviewStarted(CameraDeviceHandler.CameraSessionId sessionId) {
            // Also counts as configured, so whichever of onConfigured and onPreviewStarted comes
            // first starts preview.
            runOnUiThread(() -> onSessionConfigured(sessionId));
        }

        @Override
        public void onPreviewStopped(Object pendingcreateSessionRequest) {
            runOnUiThread(() -> {
                if (mSwitchCallback != null) {
                    mSwitchCallback.onPreviewStopped();
                }
            });
        }

        @Override
        public <T> void onUpdatedCaptureRequestHolder(CaptureRequest.Key<T> key, T value) {
            // The device's own request changes are copied into the working holder, so the next
            // commit sends them back instead of undoing them.
            runOnUiThread(() -> mRequestHolder.set(key, value));
        }

        @Override
        public void onBurstShutterDone() {
            runOnUiThread(() -> {
                if (mCaptureCallback != null) {
                    mCaptureCallback.onBurstShutterDone(-1);
                }
            });
        }

        @Override
        public void onShutterStart(SnapshotRequest snapshotRequest) {
            runOnUiThread(() -> {
                if (mCaptureCallback != null && snapshotRequest != null) {
                    mCaptureCallback.onExposureStarted(snapshotRequest.thumbRequestId, 0, false, false);
                }
            });
        }

        @Override
        public void onShutterProgress(int width, int height, int stage, boolean completed, SnapshotRequest snapshotRequest) {
            // Each frame of a burst taken so far is one shutter action of the burst.
            runOnUiThread(() -> {
                if (mCaptureCallback != null && snapshotRequest != null) {
                    mCaptureCallback.onBurstShutterAction(snapshotRequest.thumbRequestId);
                }
            });
        }

        @Override
        public void onShutterDone(int width, int height, boolean completed, SnapshotRequest snapshotRequest) {
            runOnUiThread(() -> {
                if (mCaptureCallback != null && snapshotRequest != null) {
                    // Shutter action and exposure done are reported together, in this order.
                    mCaptureCallback.onShutterAction(snapshotRequest.thumbRequestId);
                    mCaptureCallback.onExposureDone(snapshotRequest.thumbRequestId);
                }
            });
        }

        @Override
        public void onShutterBurstCancel(int width, int height, int stage, boolean isResume, SnapshotRequest snapshotRequest) {
            runOnUiThread(() -> {
                if (mCaptureCallback != null && snapshotRequest != null) {
                    mCaptureCallback.onBurstCaptureRejected(snapshotRequest.thumbRequestId, stage);
                }
            });
        }

        @Override
        public void onShutterProcessFail(SnapshotRequest snapshotRequest) {
            runOnUiThread(() -> {
                if (mCaptureCallback != null && snapshotRequest != null) {
                    // A failed process still ends CAPTURING through onCaptureFinished.
                    mCaptureCallback.onCapturingFinished(snapshotRequest.thumbRequestId);
                }
                onCaptureFinished();
            });
        }

        @Override
        public void onSnapshotRequestDone(int reason, SnapshotRequest snapshotRequest) {
            runOnUiThread(() -> {
                if (mCaptureCallback != null && snapshotRequest != null) {
                    // Updated only while a capture callback exists, so the next temporary
                    // thumbnail gets this request's id.
                    mLastSnapshotRequestId = snapshotRequest.thumbRequestId;
                }
            });
        }

        @Override
        public void onPrepareSnapshotCanceled() {
            runOnUiThread(() -> {
                if (mPrepareCaptureCallback != null) {
                    mPrepareCaptureCallback.onPrepareSnapshotCancelled();
                }
            });
        }

        @Override
        public void onAutoFlashResultChanged(boolean isFlashFired) {
            runOnUiThread(() -> {
                CameraStatusNotifier.AutoFlashListener listener = mNotifier.getAutoFlashListener();
                if (listener != null) {
                    listener.onAutoFlashChanged(isFlashFired);
                }
            });
        }

        @Override
        public void onRequestPreviewFrameGranted(PreviewFrameProvider provider) {
            runOnUiThread(() -> {
                // One grant serves both QR and hand detection; each starts only if its flag is
                // still set.
                if (mIsQrScanning && mSettings != null) {
                    mQrDetectionController.handlePreviewStarted(mSettings.getCapturingMode(),
                            mLaunchCondition.isOneShot(), provider);
                }
                if (mIsHandDetecting && provider != null) {
                    // The old provider is unregistered first, so the callback is registered with
                    // one provider at a time.
                    if (mHandFrameProvider != null) {
                        mHandFrameProvider.unregisterPreviewFrameCallback(mHandFrameCallback);
                    }
                    mHandFrameProvider = provider;
                    // Frames are delivered on the UI handler.
                    provider.registerPreviewFrameCallback(mHandFrameCallback, mUiHandler);
                }
            });
        }

        @Override
        public void onPreviewFrameUpdated(CameraDeviceHandler.CameraSessionId sessionId, ByteBuffer previewFrame,
                int previewFormat, Rect cropRegion) {
            // The luminance plane of a preview frame gives the histogram.
            if (previewFrame == null) {
                return;
            }
            int[] histogram = new int[HISTOGRAM_BUCKETS];
            int max = 0;
            boolean isYuv = previewFormat == ImageFormat.NV21 || previewFormat == ImageFormat.YUV_420_888;
            // For YUV only the first two thirds of the remaining bytes are counted, the Y plane of
            // a 4:2:0 frame; e.g. a 640x480 NV21 buffer of 460800 bytes counts 307200.
            int end = previewFrame.position() + (isYuv ? previewFrame.remaining() * 2 / 3 : previewFrame.remaining());
            for (int i = previewFrame.position(); i < end; i++) {
                // Absolute reads leave the buffer's position as it was. The bucket is value * 64 /
                // 256, so 255 lands in 63, and max tracks the tallest bucket.
                max = Math.max(max, ++histogram[(previewFrame.get(i) & 0xFF) * HISTOGRAM_BUCKETS / 256]);
            }
            CaptureResultNotifier.HistogramResult result = new CaptureResultNotifier.HistogramResult(
                    histogram, HISTOGRAM_BUCKETS, max);
            // Runs on the calling thread; only onHistogramChanged and onCropRegionChanged post to
            // the UI thread.
            onHistogramChanged(result);
            if (cropRegion != null) {
                onCropRegionChanged(cropRegion);
            }
        }

        @Override
        public void onSsIsoEvReceived(long shutterSpeed, int sensitivity, int exposureValue) {
            runOnUiThread(() -> {
                CameraStatusNotifier.SsIsoEvDetectListener listener = mNotifier.getSsIsoEvDetectListener();
                if (listener != null) {
                    listener.onSsIsoEvDetected(shutterSpeed, sensitivity, exposureValue);
                }
            });
        }

        @Override
        public void onApertureReceived(float aperture) {
            runOnUiThread(() -> {
                CameraStatusNotifier.ApertureDetectListener listener = mNotifier.getApertureDetectListener();
                if (listener != null) {
                    listener.onApertureDetected(aperture);
                }
            });
        }

        @Override
        public void onAutoHdrResultChanged(boolean isDetected) {
            runOnUiThread(() -> {
                CameraStatusNotifier.AutoHdrListener listener = mNotifier.getAutoHdrListener();
                if (listener != null) {
                    listener.onAutoHdrChanged(isDetected);
                }
            });
        }

        @Override
        public void onFocusDistanceChanged(float distance) {
            runOnUiThread(() -> {
                CameraStatusNotifier.FocusDistanceListener listener = mNotifier.getFocusDistanceListener();
                if (listener != null) {
                    listener.onFocusDistanceChanged(distance);
                }
            });
        }

        @Override
        public void onCancelCaptureRequest() {
            runOnUiThread(StateMachine.this::onCaptureFinished);
        }

        @Override
        public void onFaceDetected(CaptureResultNotifier.FaceDetectionResult faceDetectionResult, boolean isNum,
                boolean isFaceFound, boolean isSmileFound, boolean isBlinkFound) {
            runOnUiThread(() -> {
                CameraStatusNotifier.FaceDetectListener listener = mNotifier.getFaceDetectListener();
                if (listener != null && faceDetectionResult != null) {
                    // The last flag is whether the state is CAPTURE_READY when the report is
                    // delivered.
                    listener.onFaceDetected(new CameraStatusNotifier.DetectedFace(faceDetectionResult),
                            isFaceFound, mState == State.CAPTURE_READY);
                }
            });
        }

        @Override
        public void onHistogramChanged(CaptureResultNotifier.HistogramResult histogramResult) {
            runOnUiThread(() -> {
                CameraStatusNotifier.HistogramUpdateListener listener = mNotifier.getHistogramUpdateListener();
                if (listener != null) {
                    listener.onHistogramChanged(histogramResult);
                }
            });
        }

        @Override
        public void onRecordError(int what, int extra) {
            runOnUiThread(() -> {
                if (mRecordingCallback != null) {
                    // Every recorder error is mapped to the unknown code, with what as its detail.
                    mRecordingCallback.onRecordError(
                            CameraAccessor.RecordingCallback.RecordingErrorCode.RECORD_ERROR_CODE_UNKNOWN, what);
                }
            });
        }

        @Override
        public void onRecordProgress(long elapsedTime) {
            runOnUiThread(() -> {
                CameraStatusNotifier.RecordingProgressListener listener = mNotifier.getRecordingProgressListener();
                if (listener != null) {
                    // The elapsed time is narrowed to int.
                    listener.onRecordingProgress((int) elapsedTime);
                }
            });
        }

        @Override
        public void onRecordFinished(RecorderController.Result result, RequestFactory.VideoSavingRequestBuilder savingRequestBuilder) {
            runOnUiThread(() -> StateMachine.this.onRecordFinished(result, savingRequestBuilder));
        }

        @Override
        public void onStartRecordingFailed() {
            runOnUiThread(() -> {
                // Undoes the RECORDING set in startRecording and drops the saving builder before
                // the callback is told.
                if (mState == State.RECORDING) {
                    mState = State.PREVIEW;
                }
                mVideoSavingRequest = null;
                notifyStartRecordingFailed();
            });
        }

        @Override
        public void onBokehResultChanged(CaptureResultNotifier.BokehResult bokehResult) {
            runOnUiThread(() -> {
                CameraStatusNotifier.BokehResultListener listener = mNotifier.getBokehResultListener();
                if (listener != null && bokehResult != null) {
                    listener.onBokehResultChanged(bokehResult.getStatus(), bokehResult.getQuality());
                }
            });
        }

        @Override
        public void onFocusMagnificationResultChanged(CaptureResultNotifier.FocusMagnificationResult result) {
            runOnUiThread(() -> {
                CameraStatusNotifier.FocusMagnificationResultListener listener = mNotifier.getFocusMagnificationResultListener();
                if (listener != null) {
                    listener.onFocusMagnificationResultChanged(result);
                }
            });
        }

        @Override
        public void onWbStatusChanged(CaptureResultNotifier.WbCustomStatusResult wbCustomStatusResult) {
            runOnUiThread(() -> {
                if (mWbCustomCallback != null && wbCustomStatusResult != null) {
                    mWbCustomCallback.onWbCustomStateChanged(wbCustomStatusResult.mStatus,
                            wbCustomStatusResult.mCustomRatio, wbCustomStatusResult.mCustomTemperature,
                            wbCustomStatusResult.mCustomGm, mSettings != null && mSettings.getWhiteBalance() != null
                                    ? mSettings.getWhiteBalance().getValue() : "");
                }
            });
        }

        @Override
        public void onSwitchedLensDuringStreaming() {
            runOnUiThread(() -> {
                // Cleared so that closes of this session are handled again.
                mIsSwitchingLens = false;
                if (mSwitchCallback != null) {
                    mSwitchCallback.onSwitchedLensDuringStreaming();
                }
            });
        }

        @Override
        public void onBurstQueueingCountChanged(int queueingCount) {
            runOnUiThread(() -> {
                CameraStatusNotifier.BurstQueueingCountUpdatedListener listener = mNotifier.getBurstQueueingCountUpdatedListener();
                if (listener != null) {
                    listener.onBurstQueueingCountUpdated(queueingCount);
                }
            });
        }

        @Override
        public void onLowLightStateChanged(boolean lowLight) {
            runOnUiThread(() -> {
                CameraStatusNotifier.LowLightStateListener listener = mNotifier.getLowLightStateListener();
                if (listener != null) {
                    listener.onLowLightStateChanged(lowLight);
                }
            });
        }

        @Override
        public void onFallbackStateChanged(boolean isEnabled, boolean needToDisableHdr) {
            runOnUiThread(() -> {
                CameraStatusNotifier.FallbackStateListener listener = mNotifier.getFallbackStateListener();
                if (listener != null) {
                    // The listener takes the two flags in the opposite order to this report.
                    listener.onFallbackStateChanged(needToDisableHdr, isEnabled);
                }
            });
        }

        @Override
        public void onTemporaryThumbnailPrepared(int degrees, Bitmap thumbnail) {
            runOnUiThread(() -> {
                if (mCaptureCallback == null || thumbnail == null) {
                    return;
                }
                android.graphics.Matrix matrix = new android.graphics.Matrix();
                matrix.postRotate(degrees);
                // The thumbnail is rotated by the reported degrees into a new bitmap and tagged
                // with the last snapshot id.
                mCaptureCallback.onSnapshotRequestDone(mLastSnapshotRequestId, Bitmap.createBitmap(thumbnail, 0, 0,
                        thumbnail.getWidth(), thumbnail.getHeight(), matrix, true));
            });
        }

        @Override
        public void onObjectTracked(CaptureResultNotifier.ObjectTrackingResult objectTrackingResult, boolean shouldRemoveThumbnail) {
            runOnUiThread(() -> {
                if (mObjectTrackingCallback != null && objectTrackingResult != null) {
                    mObjectTrackingCallback.onObjectTracked(objectTrackingResult.mRectOfTrackedObject,
                            objectTrackingResult.mIsLost, false);
                }
            });
        }

        @Override
        public void onObjectTrackingRunning(boolean isActive) {
            CamLog.d("object tracking running:" + isActive);
        }

        @Override
        public void onPoseRotationResultChanged(CaptureResultNotifier.PoseRotationResult poseRotationResult) {
            runOnUiThread(() -> {
                CameraStatusNotifier.PoseRotationResultListener listener = mNotifier.getPoseRotationResultListener();
                if (listener != null && mSettings != null) {
                    listener.onPoseRotationResultChanged(poseRotationResult,
                            mSettings.getCameraId().getCameraInfo().getOpenCameraId());
                }
            });
        }

        @Override
        public void onFaceDetectionStarted(FaceDetectionResultChecker faceDetectionResultChecker) {
            runOnUiThread(() -> {
                CameraStatusNotifier.FaceDetectListener listener = mNotifier.getFaceDetectListener();
                if (listener != null) {
                    listener.onFaceDetectStarted();
                }
            });
        }

        @Override
        public void onFaceDetectionStopped() {
            runOnUiThread(() -> {
                CameraStatusNotifier.FaceDetectListener listener = mNotifier.getFaceDetectListener();
                if (listener != null) {
                    listener.onFaceDetectStopped();
                }
            });
        }

        @Override
        public void onCropRegionChanged(Rect cropRegion) {
            runOnUiThread(() -> {
                CameraStatusNotifier.CropRegionListener listener = mNotifier.getCropRegionListener();
                if (listener != null) {
                    listener.onCropRegionChanged(cropRegion);
                }
            });
        }

        @Override
        public void onCropRegionReady() {
            runOnUiThread(() -> {
                CameraStatusNotifier.CropRegionListener listener = mNotifier.getCropRegionListener();
                if (listener != null) {
                    // Reports the crop region held in the working request.
                    listener.onCropRegionChanged(mRequestHolder.get(CaptureRequest.SCALER_CROP_REGION));
                }
            });
        }

        @Override
        public void onFocusAreaUpdated(boolean isFaceDetected, MeteringRectangle[] meteringRectangles) {
            runOnUiThread(() -> {
                if (mAutoFocusCallback == null) {
                    return;
                }
                // Null rectangles give null areas; otherwise each metering rectangle becomes its
                // plain rect, without its weight.
                Rect[] areas = null;
                if (meteringRectangles != null) {
                    areas = new Rect[meteringRectangles.length];
                    for (int i = 0; i < meteringRectangles.length; i++) {
                        areas[i] = meteringRectangles[i].getRect();
                    }
                }
                mAutoFocusCallback.onFocusAreaUpdated(isFaceDetected, areas);
            });
        }

        @Override
        public void onSnapshotRequestFailed() {
            // A failed or rejected snapshot ends CAPTURING the same way.
            runOnUiThread(StateMachine.this::onCaptureFinished);
        }

        @Override
        public void onSnapshotRequestRejected() {
            runOnUiThread(StateMachine.this::onCaptureFinished);
        }
    }
}
