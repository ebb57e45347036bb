/*
 * Declares only requests and holds no state. Four methods answer with a boolean: canSetLens,
 * setLens, isZoomSupported and isFocusMagnifying; every other method is void. Several features
 * come as separate start and stop calls: hand detection, pose rotation, histogram, focus
 * magnification, focus magnification result monitoring, AE/AWB lock state detection, low light
 * state and fallback state.
 */
package jp.co.draratro.mc.camera.view;

import android.graphics.Point;
import android.util.Pair;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.LowLightMode;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * What the fragments and UiStates may ask of the camera. FragmentController hands its
 * CameraOperatorImpl to them, which forwards each request to the controller or the camera
 * accessor.
 */
public interface CameraOperator {

    // Settings and modes.

    void setCameraKeyEnabled(boolean enabled);

    boolean canSetLens();

    /**
     * @return whether the lens change was started.
     */
    boolean setLens(@NonNull Pair<CameraInfo.CameraId, Float> nextLensData, @NonNull Float zoomRatio);

    <T> void setSetting(@NonNull SettingKey.Key<T> key, T value);

    /**
     * Takes the next mode, just as setLens takes the next lens with a zoom ratio. Both declare
     * their arguments non-null.
     */
    void setCapturingMode(@NonNull CapturingMode nextCapturingMode);

    void changeWhiteBalance(@NonNull WhiteBalance whiteBalance);

    void changeLowLightMode(@NonNull LowLightMode lowLightMode);

    // Zoom.

    boolean isZoomSupported();

    void notifyZoomRejected();

    void notifyZoomStart();

    void notifyZoomStop();

    void changeZoomStep(int zoomStep);

    /**
     * Takes a lens position as well as a step, unlike changeZoomStep, which takes only the step.
     */
    void jumpZoomStep(int zoomStep, int lensPosition);

    // White balance, focus and exposure.

    void changeAbGm(float ab, float gm);

    /**
     * The interface sets no order among prepareFetchCustomWb, fetchCustomWb and finishCustomWb.
     * Any order is left to the implementation and its callers.
     */
    void prepareFetchCustomWb();

    void fetchCustomWb();

    void changeAfLock(@NonNull AutoFocusLock afLock);

    void changeFocusDistance(float distance);

    void cancelSelfTimer();

    void changeAeLock(@NonNull AutoExposureLock aeLock);

    void finishCustomWb();

    void requestTouchFocus(Point point);

    void requestObjectTracking(Point point);

    void stopObjectTracking();

    void clearTouchFocus();

    // Capture.

    void requestCaptureReady();

    void toggleSelfTimer();

    void requestBurstCapture();

    void requestCaptureCancel();

    // Streaming accounts and targets.

    void setYoutubeLogin();

    void setYoutubeLiveEvent();

    void shareYoutubeLiveEvent();

    void setFacebookAccount();

    void setFacebookLive();

    void prepareStreaming();

    void setRtmpStreamUrl();

    void setRtmpStreamKey();

    // Recording.

    void prepareRecording();

    void startRecording();

    void stopRecording();

    void resumeRecording();

    void pauseRecording();

    void takeSnapshot();

    // Device.

    void setPowerSavingMode(boolean ultraLowPower);

    /**
     * @param runnable run once the device reports closed; may be null.
     */
    void closeCamera(Runnable runnable);

    void setFocusDistanceListenerEnabled(boolean enable);

    void startFocusMagnification();

    void stopFocusMagnification();

    void setFocusMagnificationPosition(Point point);

    /**
     * GestureShutter calls this from startGestureShutter only when it is not already running, and
     * calls stopHandDetection only when it is running, so its calls to the two alternate.
     */
    void startHandDetection();

    void stopHandDetection();

    /**
     * The listener is set apart from startMonitorPoseRotation and stopMonitorPoseRotation, neither
     * of which takes a listener argument.
     */
    void setPoseRotationListener(CameraStatusNotifier.PoseRotationResultListener listener);

    void startMonitorPoseRotation();

    void stopMonitorPoseRotation();

    void requestStartHistogramMonitoring();

    void requestStopHistogramMonitoring();

    /**
     * Declared separately from startFocusMagnification, and both are separate from the
     * result-monitoring pair below.
     */
    void prepareStartFocusMagnification();

    boolean isFocusMagnifying();

    void startFocusMagnificationResultMonitoring();

    void stopFocusMagnificationResultMonitoring();

    /**
     * Every argument is a Point, including the image size.
     */
    void onFocusMagnificationPositionSwiped(Point startPoint, Point endPoint, Point imageSize);

    void startAeAwbLockStateDetection();

    void stopAeAwbLockStateDetection();

    void startMonitorLowLightState();

    void stopMonitorLowLightState();

    void confirmStopStreaming();

    void startMonitorFallbackState();

    void stopMonitorFallbackState();

    void clearMessageDialog();

    void forceFallbackOn();
}
