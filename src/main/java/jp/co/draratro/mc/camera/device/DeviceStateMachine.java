/*
 * Runs camera device events through a set of state objects. A caller passes an event and optional
 * parameters to sendEvent, which hands a Runnable to the shared DeviceStateContext's
 * runOnDeviceThread. That Runnable calls the matching handler on the current state, asks that
 * state for its next state, and then switches to it through changeTo. On a switch, the old state's
 * exit runs before the new state's entry, and both get the same context object. The machine starts
 * in DeviceStateNone; only changeTo replaces the current state after construction.
 */
package jp.co.draratro.mc.camera.device;

import android.content.Context;
import android.os.Handler;

import jp.co.draratro.mc.camera.device.state.DeviceState;
import jp.co.draratro.mc.camera.device.state.DeviceStateContext;
import jp.co.draratro.mc.camera.device.state.DeviceStateNone;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * Holds the current DeviceState and the one DeviceStateContext that every handler, entry and exit
 * call receives. Callers never pick a state themselves: they send events, and each state decides
 * its own successor through getNextState.
 */
public class DeviceStateMachine {
    public static final int DEVICE_INTERNAL_ERROR_CODE = -1;

    /**
     * Built once in the constructor and never replaced. It carries the thread handlers, the
     * inquirer, the lifecycle callback and this machine, and it supplies the
     * switch-lens-during-streaming flag that changeTo checks.
     */
    private DeviceStateContext mDeviceStateContext;
    /**
     * The field initializer runs before the constructor body, so a valid state already exists when
     * the context is built with a reference to this machine. changeTo refuses to move back to
     * DeviceStateNone unless a lens switch during streaming is in progress.
     */
    private DeviceState mCurrentState = new DeviceStateNone();

    /**
     * All collaborators go straight into the context; the machine keeps none of them itself, and
     * later reads the device thread handler back from the context.
     */
    public DeviceStateMachine(Context context, CameraDeviceHandler.CameraDeviceHandlerInquirer inquirer, Handler deviceThreadHandler, Handler mainThreadHandler,
                              IDeviceStateMachineLifeCycle deviceStateMachineLifeCycle) {
        // Passing this lets the context refer back to the machine that owns it, and mCurrentState
        // is already set at this point.
        mDeviceStateContext = new DeviceStateContext(context, inquirer, deviceThreadHandler, mainThreadHandler, this, deviceStateMachineLifeCycle);
    }

    /**
     * Returns the device thread handler that was given to the constructor, as stored in the
     * context.
     */
    public Handler getDeviceThreadhandler() {
        return mDeviceStateContext.getDeviceThreadHandler();
    }

    /**
     * Callback for when a camera session becomes invalid. The machine does not call it; it only
     * hands the implementation to the context.
     */
    public interface IDeviceStateMachineLifeCycle {
        void onInvalid(CameraDeviceHandler.CameraSessionId cameraSessionId);
    }

    /**
     * Each constant is matched by one case in sendEvent's switch. Most call a same-named handler
     * on the current state. EVENT_ON_EVF_PREPARE_TIMEOUT shares handleError with EVENT_ERROR.
     * Several others return at once, so no handler runs and no transition is attempted. A new
     * constant needs its own case; without one it falls to the default branch, which logs and
     * skips the transition.
     */
    public enum DeviceTransitterEvent {
        EVENT_INITIALIZE,
        EVENT_OPEN_CAMERA,
        EVENT_CLOSE_CAMERA,
        EVENT_FINALIZE,

        EVENT_ERROR,

        EVENT_CHANGE_LENS,
        EVENT_ON_EVF_PREPARED,

        EVENT_ON_CAMERA_DEVICE_OPENED,
        EVENT_ON_CAMERA_DEVICE_CLOSED,
        EVENT_ON_CAPTURE_SESSION_READY,
        EVENT_ON_CAPTURE_SESSION_CONFIGURED,
        EVENT_CREATE_SESSION,
        EVENT_START_PREVIEW,
        EVENT_UPDATE_REQUEST,
        EVENT_STOP_PREVIEW,

        EVENT_ON_EVF_PREPARE_TIMEOUT,

        EVENT_ON_PREPARE_SNAPSHOT_DONE,
        EVENT_ON_EXPOSURE_DONE,

        EVENT_CAPTURE_AFTER_OBJECT_TRACKED,
        EVENT_CAPTURE_BURST_AFTER_OBJECT_TRACKED,

        EVENT_ON_AUTO_FOCUS_REQUESTED,
        EVENT_ON_AUTO_FOCUS_DONE,
        EVENT_ON_AUTO_FOCUS_CANCELED,
        EVENT_ON_OBJECT_TRACKING_LOST,
        EVENT_ON_OBJECT_TRACKED,

        EVENT_REQUEST_AUTO_FOCUS,
        EVENT_CANCEL_AUTO_FOCUS,
        EVENT_REQUEST_PREPARE_SNAPSHOT,
        EVENT_CAPTURE,
        EVENT_CANCEL_PREPARE_SNAPSHOT,
        EVENT_PREPARE_SNAPSHOT_CANCELED,
        EVENT_ON_CAPTURE_STARTED,
        EVENT_ON_CAPTURE_COMPLETED,
        EVENT_ON_PRE_CAPTURE_DONE,

        EVENT_ON_PREPARE_BURST_DONE,
        EVENT_CAPTURE_BURST,
        EVENT_SLOW_DOWN_BURST_CAPTURE,
        EVENT_FINISH_BURST,

        EVENT_ON_TAKE_PICTURE_DONE,
        EVENT_ON_SHUTTER_PROCESS_FAIL,
        EVENT_ON_BURST_CAPTURE_DONE,
        EVENT_ON_RELEASE_IMAGE,


        EVENT_POSEROTATION_START,
        EVENT_POSEROTATION_STOP,

        EVENT_START_WB_CUSTOM,
        EVENT_STOP_WB_CUSTOM,

        EVENT_SET_HALF_FPS,
        EVENT_SET_COOL_MODE,

        EVENT_ON_VIDEO_RECORDING_DONE,
        EVENT_RECORD_READY,
        EVENT_ON_RECORD_SET_OUTPUT_DONE,
        EVENT_START_RECORDING,
        EVENT_ON_RECORDING_STARTED,
        EVENT_ON_RECORDING_STOPPED,
        EVENT_STOP_RECORDING,
        EVENT_RESUME_RECORDING,
        EVENT_PAUSE_RECORDING,
        EVENT_TRIGGER_SLOW_MOTION,
        EVENT_ON_RECORDING_ERROR,
        EVENT_STOP_RECORDING_SLOW_MOTION_BUTTON_RELEASE,
        EVENT_HIGH_FRAME_RATE_RECORDING_START,
        EVENT_HIGH_FRAME_RATE_RECORDING_DONE,
        EVENT_PREPARE_RECORDING,
        EVENT_STOP_AUDIO_RECORDING,

        EVENT_CHANGE_SELECTED_FACE,
        EVENT_START_FACE_DETECTION,
        EVENT_STOP_FACE_DETECTION,
        EVENT_START_OBJECT_TRACKING,
        EVENT_STOP_OBJECT_TRACKING,
        EVENT_START_AUTO_FLASH_MONITORING,
        EVENT_STOP_AUTO_FLASH_MONITORING,
        EVENT_START_AUTO_FOCUS_DISTANCE_MONITORING,
        EVENT_STOP_AUTO_FOCUS_DISTANCE_MONITORING,
        EVENT_START_FOCUS_MAGNIFICATION_MONITORING,
        EVENT_STOP_FOCUS_MAGNIFICATION_MONITORING,
        EVENT_START_AE_AWB_LOCK_STATE_MONITORING,
        EVENT_STOP_AE_AWB_LOCK_STATE_MONITORING,
        EVENT_START_BOKEH_MONITORING,
        EVENT_STOP_BOKEH_MONITORING,
        EVENT_ON_SEMIAUTO_ENABLED,
        EVENT_ON_SEMIAUTO_DISABLED,
        EVENT_REQUEST_PREVIEW_FRAME_PROVIDER,
        EVENT_START_HISTOGRAM_MONITORING,
        EVENT_STOP_HISTOGRAM_MONITORING,
        EVENT_REQUEST_HISTOGRAM_PREVIEW_FRAME,
        EVENT_REQUEST_HIGH_PERFORMANCE_MODE,
        EVENT_START_LOW_LIGHT_STATE_MONITORING,
        EVENT_STOP_LOW_LIGHT_STATE_MONITORING,
        EVENT_START_FALLBACK_STATE_MONITORING,
        EVENT_STOP_FALLBACK_STATE_MONITORING,
        EVENT_FORCE_FALLBACK_ON,

        EVENT_SET_USER_SOUND_SETTING,

        EVENT_UPDATE_CAMERA_PARAMETERS,
    }

    /**
     * Params is a varargs array that is captured by the Runnable. With no extra arguments it is an
     * empty array, and each state handler decides how to read it. The dispatch and the transition
     * both run inside the Runnable given to runOnDeviceThread, so mCurrentState is only read and
     * replaced there. The transition check happens once per dispatched event, after the handler
     * has returned.
     */
    public void sendEvent(final DeviceTransitterEvent event, final Object... params) {
        mDeviceStateContext.runOnDeviceThread(new Runnable() {
            @Override
            public void run() {
                // Logs the state that will receive the event, before the handler can change
                // anything.
                CamLog.d("invoke EVENT:" + event + ", state:" + mCurrentState.getName());
                // A switch on a null event throws NullPointerException inside the Runnable instead
                // of reaching the default branch.
                switch (event) {
                    case EVENT_INITIALIZE:
                        mCurrentState.handleInitialize(mDeviceStateContext, params);
                        break;

                    case EVENT_OPEN_CAMERA:
                        mCurrentState.handleCameraOpen(mDeviceStateContext, params);
                        break;

                    case EVENT_CLOSE_CAMERA:
                        mCurrentState.handleCameraClose(mDeviceStateContext, params);
                        break;

                    case EVENT_FINALIZE:
                        mCurrentState.handleFinalize(mDeviceStateContext, params);
                        break;

                    case EVENT_ERROR:
                        mCurrentState.handleError(mDeviceStateContext, params);
                        break;

                    case EVENT_CHANGE_LENS:
                        mCurrentState.handleChangeLens(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_EVF_PREPARED:
                        mCurrentState.handleEvfPrepared(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_CAMERA_DEVICE_OPENED:
                        mCurrentState.handleCameraOpened(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_CAMERA_DEVICE_CLOSED:
                        mCurrentState.handleCameraClosed(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_CAPTURE_SESSION_READY:
                        mCurrentState.handleCaptureSessionReady(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_CAPTURE_SESSION_CONFIGURED:
                        mCurrentState.handleCaptureSessionConfigured(mDeviceStateContext, params);
                        break;

                    case EVENT_CREATE_SESSION:
                        mCurrentState.handleCreateSession(mDeviceStateContext, params);
                        break;

                    case EVENT_STOP_PREVIEW:
                        mCurrentState.handleStopPreview(mDeviceStateContext, params);
                        break;

                    case EVENT_START_PREVIEW:
                        mCurrentState.handleStartPreview(mDeviceStateContext, params);
                        break;

                    case EVENT_UPDATE_REQUEST:
                        mCurrentState.handleUpdateRequest(mDeviceStateContext, params);
                        break;

                    // The timeout goes to the same handleError as EVENT_ERROR and passes params
                    // unchanged. A state can only tell the two apart by what is in params.
                    case EVENT_ON_EVF_PREPARE_TIMEOUT:
                        mCurrentState.handleError(mDeviceStateContext, params);
                        break;

                    case EVENT_REQUEST_PREPARE_SNAPSHOT:
                        mCurrentState.handleRequestPrepareSnapshot(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_PREPARE_SNAPSHOT_DONE:
                        mCurrentState.handleOnPrepareSnapshotDone(mDeviceStateContext, params);
                        break;

                    case EVENT_REQUEST_AUTO_FOCUS:
                        mCurrentState.handleRequestAutoFocus(mDeviceStateContext, params);
                        break;

                    case EVENT_CANCEL_AUTO_FOCUS:
                        mCurrentState.handleCancelAutoFocus(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_AUTO_FOCUS_REQUESTED:
                        mCurrentState.handleOnAutoFocusRequested(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_AUTO_FOCUS_DONE:
                        mCurrentState.handleOnAutoFocusDone(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_AUTO_FOCUS_CANCELED:
                        mCurrentState.handleOnAutoFocusCanceled(mDeviceStateContext, params);
                        break;

                    case EVENT_CAPTURE_AFTER_OBJECT_TRACKED:
                        mCurrentState.handleCaptureAfterObjectTracked(mDeviceStateContext, params);
                        break;

                    case EVENT_CAPTURE_BURST_AFTER_OBJECT_TRACKED:
                        mCurrentState.handleBurstCaptureAfterObjectTracked(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_OBJECT_TRACKING_LOST:
                        mCurrentState.handleOnObjectTrackingLost(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_OBJECT_TRACKED:
                        mCurrentState.handleOnObjectTracked(mDeviceStateContext, params);
                        break;

                    case EVENT_CAPTURE:
                        mCurrentState.handleCapture(mDeviceStateContext, params);
                        break;

                    case EVENT_CAPTURE_BURST:
                        mCurrentState.handleCaptureBurst(mDeviceStateContext, params);
                        break;

                    case EVENT_SLOW_DOWN_BURST_CAPTURE:
                        mCurrentState.handleSlowDownBurstCapture(mDeviceStateContext, params);
                        break;

                    case EVENT_FINISH_BURST:
                        mCurrentState.handleFinishBurst(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_EXPOSURE_DONE:
                        mCurrentState.handleOnExposureDone(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_TAKE_PICTURE_DONE:
                        mCurrentState.handleOnTakePictureDone(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_RELEASE_IMAGE:
                        mCurrentState.handleOnReleaseImage(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_SHUTTER_PROCESS_FAIL:
                        mCurrentState.handleOnShutterProcessFail(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_PREPARE_BURST_DONE:
                        mCurrentState.handleOnPrepareBurstDone(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_BURST_CAPTURE_DONE:
                        mCurrentState.handleOnBurstCaptureDone(mDeviceStateContext, params);
                        break;

                    case EVENT_POSEROTATION_START:
                        mCurrentState.handleStartMonitorPoseRotation(mDeviceStateContext, params);
                        break;

                    case EVENT_POSEROTATION_STOP:
                        mCurrentState.handleStopMonitorPoseRotation(mDeviceStateContext, params);
                        break;

                    case EVENT_CANCEL_PREPARE_SNAPSHOT:
                        mCurrentState.handleCancelPrepareSnapshot(mDeviceStateContext, params);
                        break;

                    case EVENT_PREPARE_SNAPSHOT_CANCELED:
                        mCurrentState.handlePrepareSnapshotCanceled(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_PRE_CAPTURE_DONE:
                        mCurrentState.handleOnPreCaptureDone(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_CAPTURE_STARTED:
                        mCurrentState.handleOnCaptureStarted(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_CAPTURE_COMPLETED:
                        mCurrentState.handleOnCaptureCompleted(mDeviceStateContext, params);
                        break;

                    case EVENT_CHANGE_SELECTED_FACE:
                        mCurrentState.handleChangeSelectedFace(mDeviceStateContext, params);
                        break;

                    case EVENT_START_OBJECT_TRACKING:
                        mCurrentState.handleStartObjectTracking(mDeviceStateContext, params);
                        break;

                    case EVENT_STOP_OBJECT_TRACKING:
                        mCurrentState.handleStopObjectTracking(mDeviceStateContext, params);
                        break;

                    case EVENT_START_FACE_DETECTION:
                        mCurrentState.handleStartFaceDetection(mDeviceStateContext, params);
                        break;

                    case EVENT_STOP_FACE_DETECTION:
                        mCurrentState.handleStopFaceDetection(mDeviceStateContext, params);
                        break;

                    case EVENT_START_AUTO_FLASH_MONITORING:
                        mCurrentState.handleStartAutoFlashMonitoring(mDeviceStateContext, params);
                        break;

                    case EVENT_STOP_AUTO_FLASH_MONITORING:
                        mCurrentState.handleStopAutoFlashMonitoring(mDeviceStateContext, params);
                        break;

                    case EVENT_START_AUTO_FOCUS_DISTANCE_MONITORING:
                        mCurrentState.handleStartAutoFocusDistanceMonitoring(mDeviceStateContext, params);
                        break;

                    case EVENT_STOP_AUTO_FOCUS_DISTANCE_MONITORING:
                        mCurrentState.handleStopAutoFocusDistanceMonitoring(mDeviceStateContext, params);
                        break;

                    case EVENT_START_FOCUS_MAGNIFICATION_MONITORING:
                        mCurrentState.handleStartFocusMagnificationResultMonitoring(mDeviceStateContext, params);
                        break;

                    case EVENT_STOP_FOCUS_MAGNIFICATION_MONITORING:
                        mCurrentState.handleStopFocusMagnificationResultMonitoring(mDeviceStateContext, params);
                        break;

                    case EVENT_START_AE_AWB_LOCK_STATE_MONITORING:
                        mCurrentState.handleStartAeAwbLockStateMonitoring(mDeviceStateContext, params);
                        break;

                    case EVENT_STOP_AE_AWB_LOCK_STATE_MONITORING:
                        mCurrentState.handleStopAeAwbLockStateMonitoring(mDeviceStateContext, params);
                        break;

                    case EVENT_START_BOKEH_MONITORING:
                        mCurrentState.handleStartBokehMonitoring(mDeviceStateContext, params);
                        break;

                    case EVENT_STOP_BOKEH_MONITORING:
                        mCurrentState.handleStopBokehMonitoring(mDeviceStateContext, params);
                        break;

                    case EVENT_REQUEST_PREVIEW_FRAME_PROVIDER:
                        mCurrentState.handleOnRequestPreviewFrameProvider(mDeviceStateContext, params);
                        break;

                    case EVENT_START_WB_CUSTOM:
                        mCurrentState.handleStartWbCustom(mDeviceStateContext, params);
                        break;

                    case EVENT_STOP_WB_CUSTOM:
                        mCurrentState.handleStopWbCustom(mDeviceStateContext, params);
                        break;

                    // Both semi-auto events leave the switch with return instead of break. No
                    // state method runs and changeTo is skipped, so the current state stays as it
                    // is.
                    case EVENT_ON_SEMIAUTO_ENABLED:
                    case EVENT_ON_SEMIAUTO_DISABLED:
                        return;

                    case EVENT_PREPARE_RECORDING:
                        mCurrentState.handlePrepareRecording(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_RECORD_SET_OUTPUT_DONE:
                        mCurrentState.handleOnRecordSetOutputDone(mDeviceStateContext, params);
                        break;

                    case EVENT_START_RECORDING:
                        mCurrentState.handleStartRecording(mDeviceStateContext, params);
                        break;

                    case EVENT_PAUSE_RECORDING:
                        mCurrentState.handlePauseRecording(mDeviceStateContext, params);
                        break;

                    case EVENT_RESUME_RECORDING:
                        mCurrentState.handleResumeRecording(mDeviceStateContext, params);
                        break;

                    case EVENT_STOP_AUDIO_RECORDING:
                        mCurrentState.handleStopAudioRecording(mDeviceStateContext, params);
                        break;

                    case EVENT_STOP_RECORDING:
                        mCurrentState.handleStopRecording(mDeviceStateContext, params);
                        break;

                    case EVENT_ON_VIDEO_RECORDING_DONE:
                        mCurrentState.handleOnRecordingDone(mDeviceStateContext, params);
                        break;

                    // Ignored like the semi-auto events: return skips both the handler and the
                    // transition check.
                    case EVENT_ON_RECORDING_STARTED:
                        return;

                    case EVENT_ON_RECORDING_STOPPED:
                        mCurrentState.handleOnRecordingStopped(mDeviceStateContext, params);
                        break;

                    // This event and the five cases after it are all ignored in the same way. None
                    // of them reaches the current state, and none of them can cause a transition.
                    case EVENT_RECORD_READY:
                        return;

                    case EVENT_TRIGGER_SLOW_MOTION:
                        return;

                    case EVENT_HIGH_FRAME_RATE_RECORDING_START:
                        return;

                    case EVENT_HIGH_FRAME_RATE_RECORDING_DONE:
                        return;

                    case EVENT_ON_RECORDING_ERROR:
                        return;

                    case EVENT_STOP_RECORDING_SLOW_MOTION_BUTTON_RELEASE:
                        return;

                    case EVENT_START_HISTOGRAM_MONITORING:
                        mCurrentState.handleStartHistogramMonitoring(mDeviceStateContext, params);
                        break;

                    case EVENT_STOP_HISTOGRAM_MONITORING:
                        mCurrentState.handleStopHistogramMonitoring(mDeviceStateContext, params);
                        break;

                    case EVENT_REQUEST_HISTOGRAM_PREVIEW_FRAME:
                        mCurrentState.handleOnRequestHistogramPreviewFrame(mDeviceStateContext, params);
                        break;

                    case EVENT_REQUEST_HIGH_PERFORMANCE_MODE:
                        mCurrentState.handleRequestHighPerformanceMode(mDeviceStateContext, params);
                        break;

                    case EVENT_START_LOW_LIGHT_STATE_MONITORING:
                        mCurrentState.handleStartLowLightStateMonitoring(mDeviceStateContext, params);
                        break;

                    case EVENT_STOP_LOW_LIGHT_STATE_MONITORING:
                        mCurrentState.handleStopLowLightStateMonitoring(mDeviceStateContext, params);
                        break;

                    case EVENT_START_FALLBACK_STATE_MONITORING:
                        mCurrentState.handleStartFallbackStateMonitoring(mDeviceStateContext, params);
                        break;

                    case EVENT_STOP_FALLBACK_STATE_MONITORING:
                        mCurrentState.handleStopFallbackStateMonitoring(mDeviceStateContext, params);
                        break;

                    case EVENT_FORCE_FALLBACK_ON:
                        mCurrentState.handleForceFallbackOn(mDeviceStateContext, params);
                        break;

                    case EVENT_SET_HALF_FPS:
                        mCurrentState.handleSetHalfFps(mDeviceStateContext, params);
                        break;

                    // This is the only handler that gets the context alone; any params sent with
                    // EVENT_SET_COOL_MODE are dropped.
                    case EVENT_SET_COOL_MODE:
                        mCurrentState.handleSetCoolMode(mDeviceStateContext);
                        break;

                    case EVENT_SET_USER_SOUND_SETTING:
                        mCurrentState.handleSetUserSoundSetting(mDeviceStateContext, params);
                        break;

                    case EVENT_UPDATE_CAMERA_PARAMETERS:
                        mCurrentState.handleUpdateCameraParameters(mDeviceStateContext, params);
                        break;

                    // Every current enum constant has its own case, so this branch is reached only
                    // by a constant without one. It logs an error and returns before the
                    // transition, so the state does not change.
                    default:
                        CamLog.e("unknown event. [" + event + "]");
                        return;
                }

                // 遷移
                changeTo(mCurrentState.getNextState());
            }
        });
    }

    /**
     * Decides whether the state proposed by getNextState replaces the current one. With the
     * switch-lens flag false, the proposal is ignored when equalsState says it matches the current
     * state, or when it is a DeviceStateNone. With the flag true, only a match is ignored. For
     * example, if the current state is not None and the next state is None, the flag being false
     * keeps the current state, while true runs exit and then None's entry.
     */
    private void changeTo(DeviceState state) {
        // In the normal case, DeviceStateNone is treated as "no change requested", so a state that
        // does not want to move can report None as its next state.
        if(!mDeviceStateContext.isSwitchLensDuringStreaming()){
            if(mCurrentState.equalsState(state) || state instanceof DeviceStateNone){
                return;
            }
        }
        else{
            // During a lens switch while streaming, None is accepted as a real target, and only a
            // state that matches the current one is ignored.
            if(mCurrentState.equalsState(state)){
                return;
            }
        }
        // The log uses the old name, because mCurrentState has not been replaced yet.
        CamLog.d("changed state from:" + mCurrentState.getName() + ", to:" + state.getName());
        // Exit runs while mCurrentState still points at the old state, so the old state can undo
        // its own setup before it is dropped.
        mCurrentState.exit(mDeviceStateContext);
        mCurrentState = state;
        // Entry runs after the assignment, so the new state is already current. changeTo is not
        // called again here, so any next state the new state sets during entry is only checked
        // after the following event has been handled.
        mCurrentState.entry(mDeviceStateContext);
    }
}
