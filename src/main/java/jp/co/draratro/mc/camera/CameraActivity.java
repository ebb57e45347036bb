package jp.co.draratro.mc.camera;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The camera screen. InternalCameraActivity, the one-shot activities and the gesture trigger
 * activities extend it.
 */
public class CameraActivity extends AppCompatActivity implements UpdateDisplayMonitor {
    private final CopyOnWriteArrayList<UpdateDisplayListener> mUpdateDisplayListeners = new CopyOnWriteArrayList<>();
    private boolean mIsPaused = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setShowWhenLocked(shouldShowWhenLocked());
        setContentView(R.layout.activity_camera);
    }

    @Override
    protected void onResume() {
        super.onResume();
        mIsPaused = false;
    }

    @Override
    protected void onPause() {
        mIsPaused = true;
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    public boolean isPaused() {
        return mIsPaused;
    }

    /**
     * Whether this activity is shown over the keyguard. The lock screen entries override it.
     */
    protected boolean shouldShowWhenLocked() {
        return false;
    }

    /**
     * Asked to step aside, e.g. when another app takes the camera. The one-shot and trigger
     * activities finish instead.
     */
    public void requestSuspend() {
        moveTaskToBack(true);
    }

    /**
     * Ends the camera. The one-shot activities just finish.
     */
    public void terminateApplication() {
        finishAndRemoveTask();
    }

    @Override
    public void registerUpdateDisplayListener(UpdateDisplayListener listener) {
        mUpdateDisplayListeners.addIfAbsent(listener);
    }

    @Override
    public void unregisterUpdateDisplayListener(UpdateDisplayListener listener) {
        mUpdateDisplayListeners.remove(listener);
    }
}
