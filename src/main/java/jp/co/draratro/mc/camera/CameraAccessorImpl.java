/*
 * Puts the camera access interface in front of two collaborators and keeps no state of its own
 * beyond them. Listener setters only store the listener in the status notifier. Camera operations
 * go to the state machine in three ways: most become TransitterEvent values passed to sendEvent
 * with the caller's arguments in the same order, QR scanning, hand detection and high performance
 * mode use StaticEvent through sendStaticEvent, and the rest call state machine methods directly.
 * setFocusDistanceListener is the one method that touches both objects, and clearFocus is the one
 * method that touches neither.
 */
package jp.co.draratro.mc.camera;

import android.graphics.Point;
import android.graphics.Rect;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.controller.StateMachine;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;

/**
 * Final and built only through a package-private constructor, so code outside this package gets an
 * instance without subclassing or constructing it and talks to the state machine only through
 * these methods.
 */
public final class CameraAccessorImpl implements CameraAccessor {
    /**
     * Holds the registered listeners; every listener setter except setFocusDistanceListener does
     * nothing but write here.
     */
    private final CameraStatusNotifierImpl mCameraStatusNotifier;
    /**
     * Receives every camera operation, either as a queued event or as a direct method call,
     * depending on the method.
     */
    private final StateMachine mStateMachine;

    /**
     * Both references are stored as given and never reassigned, so this object shares the state
     * machine and notifier with whatever code created them.
     */
    CameraAccessorImpl(@NonNull StateMachine stateMachine, @NonNull CameraStatusNotifierImpl cameraStatusNotifier) {
        mStateMachine = stateMachine;
        mCameraStatusNotifier = cameraStatusNotifier;
    }

    /**
     * Registering a listener here sends nothing to the state machine, so it does not start any
     * detection by itself; face detection, for example, is started separately through
     * startFaceDetection.
     */
    @Override
    public void setFaceDetectListener(@Nullable CameraStatusNotifier.FaceDetectListener listener) {
        mCameraStatusNotifier.setFaceDetectListener(listener);
    }

    @Override
    public void setBokehResultListener(@Nullable CameraStatusNotifier.BokehResultListener listener) {
        mCameraStatusNotifier.setBokehResultListener(listener);
    }

    @Override
    public void setHandShutterDetectionListener(@Nullable CameraStatusNotifier.HandShutterDetectionListener listener) {
        mCameraStatusNotifier.setHandShutterDetectionListener(listener);
    }

    @Override
    public void setDeviceListener(@Nullable CameraStatusNotifier.DeviceListener listener) {
        mCameraStatusNotifier.setDeviceListener(listener);
    }

    @Override
    public void setSsIsoEvDetectListener(@Nullable CameraStatusNotifier.SsIsoEvDetectListener listener) {
        mCameraStatusNotifier.setSsIsoEvDetectListener(listener);
    }

    @Override
    public void setApertureDetectListener(@Nullable CameraStatusNotifier.ApertureDetectListener listener) {
        mCameraStatusNotifier.setApertureDetectListener(listener);
    }

    @Override
    public void setFocusDistanceListener(@Nullable CameraStatusNotifier.FocusDistanceListener listener) {
        mCameraStatusNotifier.setFocusDistanceListener(listener);
        // The presence of a listener drives monitoring: a non-null listener starts auto focus
        // distance monitoring and null stops it. Replacing one listener with another therefore
        // calls start again. The listener is stored first, so monitoring is never started before
        // the new listener is in place.
        if (listener != null) {
            mStateMachine.startAutoFocusDistanceMonitoring();
        } else {
            mStateMachine.stopAutoFocusDistanceMonitoring();
        }
    }

    @Override
    public void setFocusMagnificationResultListener(@Nullable CameraStatusNotifier.FocusMagnificationResultListener listener) {
        mCameraStatusNotifier.setFocusMagnificationResultListener(listener);
    }

    @Override
    public void setAeAwbLockStateListener(@Nullable CameraStatusNotifier.AeAwbLockStateListener listener) {
        mCameraStatusNotifier.setAeAwbLockStateListener(listener);
    }

    @Override
    public void setHistogramUpdateListener(@Nullable CameraStatusNotifier.HistogramUpdateListener listener) {
        mCameraStatusNotifier.setHistogramUpdateListener(listener);
    }

    @Override
    public void setAutoFlashListener(@Nullable CameraStatusNotifier.AutoFlashListener listener) {
        mCameraStatusNotifier.setAutoFlashListener(listener);
    }

    @Override
    public void setAutoHdrListener(@Nullable CameraStatusNotifier.AutoHdrListener listener) {
        mCameraStatusNotifier.setAutoHdrListener(listener);
    }

    @Override
    public void setCropRegionListener(@Nullable CameraStatusNotifier.CropRegionListener listener) {
        mCameraStatusNotifier.setCropRegionListener(listener);
    }

    @Override
    public void setPoseRotationListener(@Nullable CameraStatusNotifier.PoseRotationResultListener listener) {
        // The accessor method is named for pose rotation in general but stores a pose rotation
        // result listener; results from startMonitorPoseRotation are expected here.
        mCameraStatusNotifier.setPoseRotationResultListener(listener);
    }

    @Override
    public void setQrDetectListener(@Nullable CameraStatusNotifier.QrCodeDetectListener listener) {
        // The accessor says QR detect while the notifier setter says QR code detect; both refer to
        // the same listener type.
        mCameraStatusNotifier.setQrCodeDetectListener(listener);
    }

    @Override
    public void setRecordingProgressListener(@Nullable CameraStatusNotifier.RecordingProgressListener listener) {
        mCameraStatusNotifier.setRecordingProgressListener(listener);
    }

    @Override
    public void setBurstQueueingCountUpdatedListener(@Nullable CameraStatusNotifier.BurstQueueingCountUpdatedListener listener) {
        mCameraStatusNotifier.setBurstQueueingCountUpdatedListener(listener);
    }

    @Override
    public void setLowLightStateListener(@Nullable CameraStatusNotifier.LowLightStateListener listener) {
        mCameraStatusNotifier.setLowLightStateListener(listener);
    }

    @Override
    public void setFallbackStateListener(@Nullable CameraStatusNotifier.FallbackStateListener listener) {
        mCameraStatusNotifier.setFallbackStateListener(listener);
    }

    /**
     * Focus clearing that reaches the state machine goes through clearTouchFocus, which sends
     * EVENT_CLEAR_FOCUS with the area, metering and continuous focus flag.
     */
    @Override
    public void clearFocus() {
        // Intentionally does nothing.
    }

    @Override
    public void startMonitorPoseRotation() {
        // Pose rotation monitoring is toggled by a pair of events with no arguments.
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_START_MONITOR_POSEROTATION);
    }

    @Override
    public void stopMonitorPoseRotation() {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_STOP_MONITOR_POSEROTATION);
    }

    @Override
    public void setSurface(Surface previewSurface, Size correctSize) {
        // Neither argument is annotated, so a null surface or size is passed along unchanged in
        // the event, surface first and size second.
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_ON_SURFACE_PREPARED, previewSurface, correctSize);
    }

    @Override
    public void restartPreviewSession(@NonNull CameraSettingsHolder cameraSettingsHolder, @NonNull PreviewCallback callback) {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_RESTART_PREVIEW_SESSION, cameraSettingsHolder, callback);
    }

    @Override
    public void stopPreview() {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_REQUEST_STOP_PREVIEW);
    }

    @Override
    public void applyChangedSetting(@NonNull List<String> listChangedKey, @NonNull CameraSettingsHolder cameraSettingsHolder, @NonNull PreviewCallback callback) {
        // The list of changed keys travels with the full settings holder, so the state machine
        // receives both the names of the changes and the complete current settings.
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_APPLY_CHANGED_SETTING, listChangedKey, cameraSettingsHolder, callback);
    }

    @Override
    public void applyShutterSoundSetting(boolean isStillShutterSoundEnabled, boolean isVideoShutterSoundEnabled) {
        // Unlike most operations, shutter sound flags are set by a direct call on the state
        // machine rather than sent as an event, with the still flag first and the video flag
        // second.
        mStateMachine.setShutterSoundSetting(isStillShutterSoundEnabled, isVideoShutterSoundEnabled);
    }

    @Override
    public void switchModeAndCamera(@NonNull CameraSettingsHolder cameraSettingsHolder, @NonNull ModeAndCameraSwitchCallback callback) {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_REQUEST_SWITCH_MODE_AND_CAMERA, cameraSettingsHolder, callback);
    }

    @Override
    public void switchLensDuringStreaming(@NonNull CameraSettingsHolder cameraSettingsHolder, @NonNull ModeAndCameraSwitchCallback callback, @NonNull CameraInfo.CameraId cameraId) {
        // Same arguments as switchModeAndCamera plus the target camera id, which is placed last in
        // the event.
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_REQUEST_SWITCH_LENS_DURING_STREAMING, cameraSettingsHolder, callback, cameraId);
    }

    @Override
    public void setFocusPosition(@NonNull Rect touchRect, boolean showGridAfterAutoFocus, boolean isAutoExposure, @NonNull Metering metering, @NonNull FocusArea focusArea, @NonNull AutoFocusCallback callback) {
        // All six arguments go into one EVENT_SET_TOUCHED_POSITION event in parameter order:
        // rectangle, grid flag, auto exposure flag, metering, focus area, callback.
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_SET_TOUCHED_POSITION, touchRect, showGridAfterAutoFocus, isAutoExposure, metering, focusArea, callback);
    }

    @Override
    public void clearTouchFocus(@NonNull FocusArea focusArea, @NonNull Metering metering, boolean isContinuousFocusSupported) {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_CLEAR_FOCUS, focusArea, metering, isContinuousFocusSupported);
    }

    @Override
    public void selectFace(@NonNull Point p) {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_CHANGE_SELECTED_FACE, p);
    }

    @Override
    public void lockAutoFocus(@NonNull AutoFocusCallback callback) {
        // Lock carries a callback and unlock does not, so the caller learns the lock outcome only
        // through the callback given here.
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_REQUEST_AF_LOCK, callback);
    }

    @Override
    public void unlockAutoFocus() {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_REQUEST_AF_UNLOCK);
    }

    @Override
    public void prepareCapture(@NonNull AutoFocusCallback callback, boolean isShowFocusIndicator) {
        // The callback and the focus indicator flag are sent in that order; cancelPrepareCapture
        // sends the matching cancel event with a flag saying whether focus is reset.
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_CAPTURE_READY, callback, isShowFocusIndicator);
    }

    @Override
    public void cancelPrepareCapture(boolean resetFocus) {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_CANCEL_PREPARE_CAPTURE, resetFocus);
    }

    @Override
    public void startCapture(RequestCaptureParam param, @NonNull CaptureCallback callback, boolean isVideoSnapshot) {
        // The capture parameter is not annotated and is passed through as is; the video snapshot
        // flag goes last in EVENT_CAPTURE.
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_CAPTURE, param, callback, isVideoSnapshot);
    }

    @Override
    public void cancelCapture() {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_CAPTURE_CANCEL);
    }

    @Override
    public void startBurstCaptures(RequestCaptureParam param, @NonNull CaptureCallback callback) {
        // Burst capture uses its own event, EVENT_CAPTURE_BURST, with the same parameter and
        // callback types as a single capture but no snapshot flag.
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_CAPTURE_BURST, param, callback);
    }

    @Override
    public void prepareRecording() {
        // Of the recording events, only start carries an argument; prepare, stop, pause and resume
        // send the event alone.
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_RECORD_READY);
    }

    @Override
    public void startRecording(RequestRecordingParam param) {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_START_RECORDING, param);
    }

    @Override
    public void stopRecording() {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_STOP_RECORDING);
    }

    @Override
    public void resumeRecording() {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_RESUME_RECORDING);
    }

    @Override
    public void pauseRecording() {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_PAUSE_RECORDING);
    }

    @Override
    public void registerRecordingCallback(RecordingCallback callback) {
        // Callback registration for recording and prepare capture is a direct call, not an event.
        mStateMachine.registerRecordingCallback(callback);
    }

    @Override
    public void registerPrepareCaptureCallback(PrepareCaptureCallback callback) {
        mStateMachine.registerPrepareCaptureCallback(callback);
    }

    @Override
    public void prepareObjectTracking() {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_PREPARE_OBJECT_TRACKING);
    }

    @Override
    public void startObjectTracking(@NonNull Rect touchRect, @NonNull FocusMode beforeFocusMode, @NonNull Metering beforeMetering,
                                    @NonNull ObjectTrackingCallback callback) {
        // The focus mode and metering in effect before tracking travel with the rectangle, and
        // stopObjectTracking later sends only a metering value.
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_SET_SELECTED_OBJECT_POSITION,
                touchRect, beforeFocusMode, beforeMetering, callback);
    }

    @Override
    public void stopObjectTracking(@NonNull Metering metering) {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_STOP_OBJECT_TRACKING, metering);
    }

    @Override
    public void startFaceDetection(@NonNull FaceDetection faceDetection) {
        // Face detection start and stop are direct state machine calls, unlike selectFace, which
        // sends EVENT_CHANGE_SELECTED_FACE with the touched point.
        mStateMachine.startFaceDetection(faceDetection);
    }

    @Override
    public void stopFaceDetection() {
        mStateMachine.stopFaceDetection();
    }

    @Override
    public void setRecordingProfile(@NonNull RecordingProfile recordingProfile) {
        mStateMachine.setRecordingProfile(recordingProfile);
    }

    @Override
    public void setTorch(boolean on) {
        // A single call both sets the torch state and commits it on the state machine.
        mStateMachine.setTorchAndCommit(on);
    }

    @Override
    public void closeCamera() {
        // Two close overloads exist; this one gives no completion notice, while the next passes a
        // callback to the state machine.
        mStateMachine.closeCamera();
    }

    @Override
    public void closeCamera(@NonNull CameraDeviceClosedCallback callback) {
        mStateMachine.closeCamera(callback);
    }

    @Override
    public void startWbCustom(@NonNull WbCustomStateChangedCallback callback) {
        // Custom white balance start carries a state change callback; stop sends the event alone.
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_START_WB_CUSTOM_TRIGGER, callback);
    }

    @Override
    public void stopWbCustom() {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_STOP_WB_CUSTOM_TRIGGER);
    }

    @Override
    public void requestStartHistogramMonitoring() {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_START_MONITOR_HISTOGRAM);
    }

    @Override
    public void requestStopHistogramMonitoring() {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_STOP_MONITOR_HISTOGRAM);
    }

    @Override
    public void prepareSurfaceSwitch(@NonNull SurfaceSwitchCallback surfaceSwitchCallback) {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_PREPARE_SURFACE_SWITCH, surfaceSwitchCallback);
    }

    @Override
    public void startQrScan() {
        // QR scanning, hand detection and high performance mode are sent as StaticEvent values
        // through sendStaticEvent, a separate path from the TransitterEvent values used by most
        // other methods.
        mStateMachine.sendStaticEvent(StateMachine.StaticEvent.EVENT_START_QR_SCANNING);
    }

    @Override
    public void stopQrScan() {
        mStateMachine.sendStaticEvent(StateMachine.StaticEvent.EVENT_STOP_QR_SCANNING);
    }

    @Override
    public void setUltraLowPowerMode() {
        // The two power modes map to two distinct heat events, ultra low and low, each sent with
        // no arguments.
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_ON_HEATED_OVER_COOLING_ULTRA_LOW);
    }

    @Override
    public void setLowPowerMode() {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_ON_HEATED_OVER_COOLING_LOW);
    }

    @Override
    public void startHandDetection() {
        mStateMachine.sendStaticEvent(StateMachine.StaticEvent.EVENT_START_HAND_SHUTTER);
    }

    @Override
    public void stopHandDetection() {
        mStateMachine.sendStaticEvent(StateMachine.StaticEvent.EVENT_STOP_HAND_SHUTTER);
    }

    @Override
    public void requestHighPerformanceMode(boolean isHighPerformance) {
        // The boolean is the only argument of the high performance event, so the same event both
        // enables and disables the mode.
        mStateMachine.sendStaticEvent(StateMachine.StaticEvent.EVENT_REQUEST_HIGH_PERFORMANCE_MODE, isHighPerformance);
    }

    @Override
    public void lockAutoWhiteBalance() {
        // White balance lock and unlock are direct calls with no callback.
        mStateMachine.lockAutoWhiteBalance();
    }

    @Override
    public void unlockAutoWhiteBalance() {
        mStateMachine.unlockAutoWhiteBalance();
    }

    @Override
    public void startFocusMagnificationResultMonitoring() {
        mStateMachine.startFocusMagnificationResultMonitoring();
    }

    @Override
    public void stopFocusMagnificationResultMonitoring() {
        mStateMachine.stopFocusMagnificationResultMonitoring();
    }

    @Override
    public void startAeAwbLockStateDetection() {
        // The accessor names say detection while the state machine names say monitoring; both
        // refer to the same start and stop pair.
        mStateMachine.startAeAwbLockStateMonitoring();
    }

    @Override
    public void stopAeAwbLockStateDetection() {
        mStateMachine.stopAeAwbLockStateMonitoring();
    }

    @Override
    public void startMonitorLowLightState() {
        // Low light and fallback monitoring are toggled through events, while focus distance,
        // focus magnification and AE/AWB lock monitoring use direct calls.
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_START_MONITOR_LOW_LIGHT_STATE);
    }

    @Override
    public void stopMonitorLowLightState() {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_STOP_MONITOR_LOW_LIGHT_STATE);
    }

    @Override
    public void startMonitorFallbackState() {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_START_MONITOR_FALLBACK_STATE);
    }

    @Override
    public void stopMonitorFallbackState() {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_STOP_MONITOR_FALLBACK_STATE);
    }

    @Override
    public void enableYuvFrameDrawMode() {
        // YUV frame draw mode is switched by a pair of events with no arguments.
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_ENABLE_YUV_FRAME_DRAW_MODE);
    }

    @Override
    public void disableYuvFrameDrawMode() {
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_DISABLE_YUV_FRAME_DRAW_MODE);
    }

    @Override
    public void forceFallbackOn() {
        // Sends EVENT_FORCE_FALLBACK_ON with no arguments; no method in this class sends a
        // matching off event.
        mStateMachine.sendEvent(StateMachine.TransitterEvent.EVENT_FORCE_FALLBACK_ON);
    }
}
