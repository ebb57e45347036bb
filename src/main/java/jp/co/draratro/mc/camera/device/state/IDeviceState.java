/*
 * Defines the contract every device state implements: entry and exit hooks plus one handler per
 * event the state machine can deliver, each receiving the shared DeviceStateContext. Apart from
 * entry, exit and handleSetCoolMode, every handler takes an untyped varargs payload whose layout
 * is fixed only by convention. Implementations cast positions directly, so a wrong type or a short
 * array fails at runtime with ClassCastException or ArrayIndexOutOfBoundsException. In the shown
 * states, a transition happens by handing a new state object to setNextState from inside a
 * handler.
 */
package jp.co.draratro.mc.camera.device.state;

public interface IDeviceState {
    /**
     * entry and exit take only the context, with no payload.
     */
    void entry(DeviceStateContext context);
    void handleInitialize(DeviceStateContext context, Object... args);
    void handleFinalize(DeviceStateContext context, Object... args);
    void handleCameraOpen(DeviceStateContext context, Object... args);
    void handleCameraOpened(DeviceStateContext context, Object... args);
    void handleCameraClose(DeviceStateContext context, Object... args);
    void handleCameraClosed(DeviceStateContext context, Object... args);
    /**
     * Payload in the shown states: args[0] is a CameraSessionId and args[1] a Surface. For the
     * configuring state, args[2] is a Boolean passed on to the deferred state, so senders must
     * supply all three there.
     */
    void handleEvfPrepared(DeviceStateContext context, Object... args);
    /**
     * args[0] is a PreviewSessionRequest and args[1] a RecordingProfile or null; a null profile
     * selects a photo session.
     */
    void handleCreateSession(DeviceStateContext context, Object... args);
    /**
     * args[0] is the CameraCaptureSession; the shown states treat null as a configuration failure.
     */
    void handleCaptureSessionConfigured(DeviceStateContext context, Object... args);
    void handleCaptureSessionReady(DeviceStateContext context, Object... args);
    void handleUpdateCameraParameters(DeviceStateContext context, Object... args);
    void handleUpdateRequest(DeviceStateContext context, Object... args);
    void handleStartPreview(DeviceStateContext context, Object... args);
    /**
     * args[0] is an opaque object that the configured state keeps and forwards to the video
     * preview state.
     */
    void handleStopPreview(DeviceStateContext context, Object... args);
    void handleRequestPrepareSnapshot(DeviceStateContext context, Object... args);
    void handleCancelPrepareSnapshot(DeviceStateContext context, Object... args);
    void handleCapture(DeviceStateContext context, Object... args);
    void handleCaptureAfterObjectTracked(DeviceStateContext context, Object... args);
    void handleBurstCaptureAfterObjectTracked(DeviceStateContext context, Object... args);
    void handleCaptureBurst(DeviceStateContext context, Object... args);
    void handleSlowDownBurstCapture(DeviceStateContext context, Object... args);
    void handleFinishBurst(DeviceStateContext context, Object... args);
    /**
     * Unlike the other handlers, this one takes no payload.
     */
    void handleSetCoolMode(DeviceStateContext context);
    /**
     * The shown states store the whole args array and forward it unchanged, so its layout is
     * defined by whichever state finally reads it.
     */
    void handlePrepareRecording(DeviceStateContext context, Object... args);
    void handleStartRecording(DeviceStateContext context, Object... args);
    void handlePauseRecording(DeviceStateContext context, Object... args);
    void handleResumeRecording(DeviceStateContext context, Object... args);
    /**
     * The shown states do not read args here; the configured state only records the stop during a
     * streaming lens switch.
     */
    void handleStopRecording(DeviceStateContext context, Object... args);
    void handleStopAudioRecording(DeviceStateContext context, Object... args);
    void handleRequestAutoFocus(DeviceStateContext context, Object... args);
    void handleCancelAutoFocus(DeviceStateContext context, Object... args);
    void handleOnAutoFocusRequested(DeviceStateContext context, Object... args);
    void handleOnAutoFocusDone(DeviceStateContext context, Object... args);
    void handleOnAutoFocusCanceled(DeviceStateContext context, Object... args);
    void handleOnPrepareSnapshotDone(DeviceStateContext context, Object... args);
    void handleOnPrepareBurstDone(DeviceStateContext context, Object... args);
    void handleOnPreCaptureDone(DeviceStateContext context, Object... args);
    void handleOnTakePictureDone(DeviceStateContext context, Object... args);
    void handleOnBurstCaptureDone(DeviceStateContext context, Object... args);
    void handleOnExposureDone(DeviceStateContext context, Object... args);
    /**
     * args[0] is a String message and args[1] an int error code passed as a boxed Integer.
     */
    void handleError(DeviceStateContext context, Object... args);
    void handleStartAeAwbLockStateMonitoring(DeviceStateContext context, Object... args);
    void handleStopAeAwbLockStateMonitoring(DeviceStateContext context, Object... args);
    /**
     * In the shown states, start and stop pairs such as auto flash and histogram attach and detach
     * a result checker on the context.
     */
    void handleStartAutoFlashMonitoring(DeviceStateContext context, Object... args);
    void handleStopAutoFlashMonitoring(DeviceStateContext context, Object... args);
    void handleStartAutoFocusDistanceMonitoring(DeviceStateContext context, Object... args);
    void handleStopAutoFocusDistanceMonitoring(DeviceStateContext context, Object... args);
    void handleStartBokehMonitoring(DeviceStateContext context, Object... args);
    void handleStopBokehMonitoring(DeviceStateContext context, Object... args);
    void handleStartFallbackStateMonitoring(DeviceStateContext context, Object... args);
    void handleStopFallbackStateMonitoring(DeviceStateContext context, Object... args);
    void handleStartFocusMagnificationResultMonitoring(DeviceStateContext context, Object... args);
    void handleStopFocusMagnificationResultMonitoring(DeviceStateContext context, Object... args);
    void handleStartHistogramMonitoring(DeviceStateContext context, Object... args);
    void handleStopHistogramMonitoring(DeviceStateContext context, Object... args);
    void handleStartLowLightStateMonitoring(DeviceStateContext context, Object... args);
    void handleStopLowLightStateMonitoring(DeviceStateContext context, Object... args);
    void handleStartMonitorPoseRotation(DeviceStateContext context, Object... args);
    void handleStopMonitorPoseRotation(DeviceStateContext context, Object... args);
    void handleStartObjectTracking(DeviceStateContext context, Object... args);
    void handleStopObjectTracking(DeviceStateContext context, Object... args);
    void handleOnObjectTracked(DeviceStateContext context, Object... args);
    void handleOnObjectTrackingLost(DeviceStateContext context, Object... args);
    void handleStartFaceDetection(DeviceStateContext context, Object... args);
    void handleStopFaceDetection(DeviceStateContext context, Object... args);
    void handleChangeSelectedFace(DeviceStateContext context, Object... args);
    void handleOnRequestPreviewFrameProvider(DeviceStateContext context, Object... args);
    void handleOnRequestHistogramPreviewFrame(DeviceStateContext context, Object... args);
    void handleOnCaptureStarted(DeviceStateContext context, Object... args);
    void handleOnCaptureCompleted(DeviceStateContext context, Object... args);
    void handleOnReleaseImage(DeviceStateContext context, Object... args);
    void handleSetUserSoundSetting(DeviceStateContext context, Object... args);
    void handleOnShutterProcessFail(DeviceStateContext context, Object... args);
    void handleStartWbCustom(DeviceStateContext context, Object... args);
    void handleStopWbCustom(DeviceStateContext context, Object... args);
    void handlePrepareSnapshotCanceled(DeviceStateContext context, Object... args);
    void handleChangeLens(DeviceStateContext context, Object... args);
    void handleSetHalfFps(DeviceStateContext context, Object... args);
    void handleOnRecordSetOutputDone(DeviceStateContext context, Object... args);
    void handleOnRecordingDone(DeviceStateContext context, Object... args);
    void handleOnRecordingStopped(DeviceStateContext context, Object... args);
    void handleForceFallbackOn(DeviceStateContext context, Object... args);
    void handleRequestHighPerformanceMode(DeviceStateContext context, Object... args);
    void exit(DeviceStateContext context);
}
