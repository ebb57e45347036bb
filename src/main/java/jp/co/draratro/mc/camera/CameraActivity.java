package jp.co.draratro.mc.camera;

import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The camera screen. InternalCameraActivity, the one-shot activities and the gesture trigger
 * activities extend it.
 */
public class CameraActivity extends AppCompatActivity implements UpdateDisplayMonitor {
    private final CopyOnWriteArrayList<UpdateDisplayListener> mUpdateDisplayListeners = new CopyOnWriteArrayList<>();
    private final SparseArray<PreferenceManager.OnActivityResultListener> mActivityResultListeners = new SparseArray<>();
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
     * @return true while the camera is shown over a secure lock screen.
     */
    public boolean isDeviceInSecurityLock() {
        KeyguardManager keyguardManager = getSystemService(KeyguardManager.class);
        return keyguardManager != null && keyguardManager.isKeyguardLocked() && keyguardManager.isKeyguardSecure();
    }

    /**
     * @return the provider of the view models shared by this screen's fragments.
     */
    public ViewModelProvider getActivityViewModelProvider() {
        return new ViewModelProvider(this);
    }

    /**
     * Starts an activity whose result goes to the given listener rather than to this activity.
     */
    public void startActivityForResult(Intent intent, int requestCode, PreferenceManager.OnActivityResultListener listener) {
        mActivityResultListeners.put(requestCode, listener);
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PreferenceManager.OnActivityResultListener listener = mActivityResultListeners.get(requestCode);
        if (listener != null) {
            mActivityResultListeners.remove(requestCode);
            listener.onActivityResult(requestCode, resultCode, data);
        }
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
