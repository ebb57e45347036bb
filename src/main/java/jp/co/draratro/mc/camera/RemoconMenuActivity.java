/*
 * Hosts the remote-control menu fragment and relays setting changes from the detail fragment to
 * registered listeners on the main thread. It also routes activity results to listeners keyed by
 * request code, with at most one pending listener per code. On resume, the navigation bar follows
 * the current portrait state. On pause, a fixed orientation request is released to the sensor once
 * the device already matches it. The focus key finishes with result code 2, and the translated
 * back key pops fragments until only the root remains, then finishes.
 */
package jp.co.draratro.mc.camera;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.concurrent.CopyOnWriteArrayList;

import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.SettingAppearance;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.ActivityExtensionsKt;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.KeyEventTranslator;
import jp.co.draratro.mc.camera.util.PermissionsUtil;
import jp.co.draratro.mc.camera.util.ViewExtensionsKt;
import jp.co.draratro.mc.camera.view.setting.fragment.CameraSettingsDetailFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.RemoconMenuFragment;

public class RemoconMenuActivity extends AppCompatActivity
        implements CameraSettingsDetailFragment.OnDetailChangedListener {

    private static final int RESULT_CAMERA_HW_KEY_BACK = 2;

    /**
     * Created lazily on the first add and set back to null once empty; one listener per request
     * code.
     */
    private SparseArray<OnActivityResultListener> mActivityResultListeners;

    /**
     * A copy-on-write list lets listeners unregister while onValueChanged iterates over it.
     */
    private final CopyOnWriteArrayList<DetailChangedListener> mDetailChangedListeners = new CopyOnWriteArrayList<>();

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing here skips the layout and fragment setup entirely.
        if (!CameraProSetting.getInstance().isPrepared())
        {
            finish();
            return;
        }
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_remocon_menu);

        View remoconMenuLayout = ActivityExtensionsKt.getActivityRootView(this);
        ViewExtensionsKt.reserveSystemBarMargin(remoconMenuLayout);

        // Only on a fresh start; after recreation the fragment manager restores the fragment
        // itself.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            RemoconMenuFragment fragment = new RemoconMenuFragment();
            transaction.add(R.id.content_frame, fragment, "remocon_menu_fragment");
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        boolean isPortrait = ActivityExtensionsKt.isActivityPortrait(this);
        // The navigation bar is shown in portrait and hidden otherwise, and this is re-evaluated
        // on each resume.
        ActivityExtensionsKt.setNavigationBarVisibility(this, isPortrait);
    }

    @Override
    protected void onPause() {
        super.onPause();
        int currentOrientation = getRequestedOrientation();
        // When the sensor already drives the orientation, there is no lock to release.
        if(currentOrientation == ActivityInfo.SCREEN_ORIENTATION_SENSOR) return;
        // Any request other than portrait, such as landscape, counts as not portrait. For example,
        // a landscape request on a landscape device is released, while a portrait request on a
        // landscape device keeps its lock.
        boolean isSettingPortrait = currentOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        boolean isDevicePortrait = ActivityExtensionsKt.isActivityPortrait(this);
        if (isSettingPortrait == isDevicePortrait){
            // The device already matches the requested orientation, so release it to the sensor.
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if(item.getItemId() == android.R.id.home){
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressed() {
        if (CamLog.VERBOSE) {
            CamLog.d("invoked");
        }
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        if (keyCode == KeyEvent.KEYCODE_FOCUS && event.getRepeatCount() == 0) {
            // The value 2 differs from RESULT_OK and RESULT_CANCELED, so the caller can tell a
            // focus-key exit apart from both.
            setResult(RESULT_CAMERA_HW_KEY_BACK);
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        KeyEventTranslator.TranslatedKeyCode translateKeyCode = KeyEventTranslator.translateKeyCode(keyCode);
        if (translateKeyCode == KeyEventTranslator.TranslatedKeyCode.BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    public boolean checkAndRequestSelfPermissions(int requestCode, String[] permissions, @NonNull OnActivityResultListener listener) {
        // A listener is stored only when PermissionsUtil reports true, and that same value is
        // returned. A listener already pending for the code is left in place.
        boolean havePermission = PermissionsUtil.checkAndRequestSelfPermissions(this, 0, requestCode, permissions);
        if (havePermission) {
            addActivityResultListener(requestCode, listener);
        }
        return havePermission;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results reach a listener only for request codes registered through the methods below.
        notifyActivityResultListeners(requestCode, resultCode, data);
    }

    public boolean startActivityForResult(Intent intent, int requestCode, OnActivityResultListener listener) {
        // A second request with a code that is still pending returns false and launches nothing.
        if (!addActivityResultListener(requestCode, listener)) {
            return false;
        }

        startActivityForResult(intent, requestCode);
        return true;
    }

    private void notifyActivityResultListeners(int requestCode, int resultCode, Intent data) {
        if (mActivityResultListeners != null) {
            OnActivityResultListener listener = mActivityResultListeners.get(requestCode);
            if (listener != null) {
                // The listener is removed only when it returns true; returning false keeps it for
                // the next result with the same code.
                if(listener.onActivityResult(requestCode, resultCode, data)) {
                    mActivityResultListeners.remove(requestCode);
                }
            }
            // Dropping the empty array lets the next add create a fresh one.
            if (mActivityResultListeners.size() == 0) {
                mActivityResultListeners = null;
            }
        }
    }

    private boolean addActivityResultListener(int requestCode, @NonNull  OnActivityResultListener listener) {
        if (mActivityResultListeners == null) {
            mActivityResultListeners = new SparseArray<>();
        }
        if (mActivityResultListeners.get(requestCode) != null) {
            return false;
        }

        mActivityResultListeners.put(requestCode, listener);
        return true;
    }

    public void registerDetailChangedListener(DetailChangedListener listener) {
        // addIfAbsent keeps a listener from being called twice for one change.
        mDetailChangedListeners.addIfAbsent(listener);
    }

    public void unregisterDetailChangedListener(DetailChangedListener listener) {
        mDetailChangedListeners.remove(listener);
    }

    @Override
    public void onValueChanged(@NonNull SettingKey.Key settingKey, @NonNull UserSettingValue value, SettingAppearance appearance) {
        for (DetailChangedListener listener : mDetailChangedListeners) {
            // Each call is posted, so listeners run on the main thread after onValueChanged
            // returns, in registration order.
            mMainHandler.post(() -> listener.settingValueChanged(settingKey, value, appearance));
        }
    }

    public interface DetailChangedListener {
        void settingValueChanged(SettingKey.Key key, UserSettingValue value, SettingAppearance appearance);
    }
}
