package jp.co.draratro.mc.camera.view;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Takes a picture when a palm is shown to the front camera. While running, the camera reports
 * each hand it finds; a hand held for HOLD_DURATION_MS starts the host's count-down. A hand not
 * seen again within LOST_TIMEOUT_MS is taken as gone and its mark is hidden.
 */
public class GestureShutter {

    public interface GestureShutterHost {
        GestureShutterView getGestureShutterView();

        void showGestureShutterView();

        void hideGestureShutterView();

        void startGestureShutterCountDown();

        boolean canShowGestureShutterView();
    }

    private static final long HOLD_DURATION_MS = 500;
    private static final long LOST_TIMEOUT_MS = 500;
    private static final long NOT_DETECTED = -1;

    private final GestureShutterHost mHost;
    private final CameraOperator mOperator;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final Runnable mHandLost = this::onHandLost;

    private boolean mRunning = false;
    private boolean mEnabled = true;
    private long mFirstDetectedTime = NOT_DETECTED;

    public GestureShutter(@NonNull GestureShutterHost host, @NonNull CameraOperator operator) {
        mHost = host;
        mOperator = operator;
    }

    /**
     * Hand detection runs on the front camera.
     */
    public static boolean isGestureShutterSupported() {
        return PlatformCapability.isCameraSupported(CameraInfo.CameraId.FRONT);
    }

    public void startGestureShutter() {
        if (mRunning) {
            return;
        }
        mRunning = true;
        mFirstDetectedTime = NOT_DETECTED;
        mOperator.startHandDetection();
    }

    public void stopGestureShutter() {
        if (!mRunning) {
            return;
        }
        mRunning = false;
        mOperator.stopHandDetection();
        onHandLost();
    }

    /**
     * While disabled, for example when the storage cannot be written, hands are ignored.
     */
    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
        if (!enabled) {
            onHandLost();
        }
    }

    public void onDetected(@NonNull CameraStatusNotifier.HandDetectionResult result) {
        // Results may come from the camera thread; the views are touched on the main thread.
        mHandler.post(() -> handleDetected(result));
    }

    private void handleDetected(@NonNull CameraStatusNotifier.HandDetectionResult result) {
        if (!mRunning || !mEnabled) {
            return;
        }
        long now = SystemClock.uptimeMillis();
        if (mFirstDetectedTime == NOT_DETECTED) {
            mFirstDetectedTime = now;
        }
        mHandler.removeCallbacks(mHandLost);
        if (mHost.canShowGestureShutterView()) {
            GestureShutterView view = mHost.getGestureShutterView();
            if (view != null) {
                view.setHandPosition(result.getPosition(), result.getDetectionWidth(), result.getDetectionHeight());
            }
            mHost.showGestureShutterView();
        }
        if (now - mFirstDetectedTime >= HOLD_DURATION_MS) {
            onHandLost();
            mHost.startGestureShutterCountDown();
        } else {
            mHandler.postDelayed(mHandLost, LOST_TIMEOUT_MS);
        }
    }

    private void onHandLost() {
        mHandler.removeCallbacks(mHandLost);
        mFirstDetectedTime = NOT_DETECTED;
        GestureShutterView view = mHost.getGestureShutterView();
        if (view != null) {
            view.clearHandPosition();
        }
        mHost.hideGestureShutterView();
    }
}
