/*
 * Shows the recommended-settings fragment while the shared camera setting is temporarily switched
 * to a capturing mode and camera ID taken from string extras. onCreate quits at once when settings
 * are not prepared. Otherwise it waits for settings to load, marks the cooling-mode notice as
 * never shown, and resolves the target pair from the extras or the current setting. When the
 * target differs, it saves the current pair for restoring. onResume reapplies the target and
 * onPause restores the saved pair, so the switch holds only while this screen is in front. The
 * focus key finishes with result code 2, and the translated back key pops fragments or finishes.
 */
package jp.co.draratro.mc.camera;

import android.os.Bundle;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowInsets;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.setting.SettingsFactory;
import jp.co.draratro.mc.camera.util.ActivityExtensionsKt;
import jp.co.draratro.mc.camera.util.KeyEventTranslator;
import jp.co.draratro.mc.camera.util.ViewExtensionsKt;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.setting.fragment.RecommendedSettingsFragment;

public class RecommendedSettingsActivity extends AppCompatActivity {

    private MessageSettings mMessageSettings = null;
    /**
     * The settings singleton is captured at construction and shared by every lifecycle method
     * below.
     */
    private CameraProSetting mSettings = CameraProSetting.getInstance();

    private CapturingMode mTargetCapturingMode = null;
    private CameraInfo.CameraId   mTargetCameraId    = null;
    /**
     * The restore pair is set only when the target differed at creation; otherwise it stays null
     * and onPause changes nothing.
     */
    private CapturingMode mRestoreCapturingMode = null;
    private CameraInfo.CameraId   mRestoreCameraId    = null;

    /**
     * The value 2 differs from RESULT_OK and RESULT_CANCELED, so the caller can tell a focus-key
     * exit apart from both.
     */
    private static final int RESULT_CAMERA_HW_KEY_BACK = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finishing before setContentView leaves the activity without a layout, so every later
        // step of onCreate is skipped.
        if (!CameraProSetting.getInstance().isPrepared())
        {
            finish();
            return;
        }
        // Window features must be requested before setContentView, or the framework throws.
        getWindow().requestFeature(Window.FEATURE_CONTENT_TRANSITIONS);
        setContentView(R.layout.activity_recommended_settings);

        View recommendedSettingsLayout = ActivityExtensionsKt.getActivityRootView(this);
        ViewExtensionsKt.reserveSystemBarMargin(recommendedSettingsLayout);

        CameraProSetting.getInstance().awaitCameraSettingsLoaded();
        Pair<CapturingMode, CameraInfo.CameraId> currentCameraSetting = new Pair<>(mSettings.getCurrentCapturingMode(), mSettings.getCurrentCameraId());
        CameraProSetting.getInstance().prepareCameraSetting(currentCameraSetting);

        mMessageSettings = SettingsFactory.create(getApplicationContext(), null).getMessageSettings();
        // Manually set the CoolingMode dialog to be hidden forever
        if (!mMessageSettings.isNeverShow(MessageType.RECOMMENDED_SETTINGS_NOTIFICATION_COOLING_MODE)) {
            mMessageSettings.setNeverShow(MessageType.RECOMMENDED_SETTINGS_NOTIFICATION_COOLING_MODE, true);
            mMessageSettings.save();
        }

        // A missing extra means the current mode is used, so no switch happens for that part of
        // the target.
        if (getIntent().getStringExtra("extra_capturing_mode") != null) {
            // VIDEO_BASIC is the default passed for a mode string that convertFrom does not
            // accept.
            mTargetCapturingMode = CapturingMode.convertFrom(getIntent().getStringExtra("extra_capturing_mode"), CapturingMode.VIDEO_BASIC);
        } else {
            mTargetCapturingMode = mSettings.getCurrentCapturingMode();
        }

        if (getIntent().getStringExtra("extra_camera_id") != null) {
            // BACK is the default passed for a camera ID string that convertFrom does not accept.
            mTargetCameraId = CameraInfo.CameraId.convertFrom(getIntent().getStringExtra("extra_camera_id"), CameraInfo.CameraId.BACK);
        } else {
            mTargetCameraId = mSettings.getCurrentCameraId();
        }

        // The current pair is read before changeCameraSetting, so the restore values hold the
        // setting from before this screen.
        if (mTargetCapturingMode != mSettings.getCurrentCapturingMode() || mTargetCameraId != mSettings.getCurrentCameraId()) {
            mRestoreCapturingMode = mSettings.getCurrentCapturingMode();
            mRestoreCameraId      = mSettings.getCurrentCameraId();
            mSettings.changeCameraSetting(mTargetCapturingMode, mTargetCameraId);
        }

        // After recreation, the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            RecommendedSettingsFragment fragment = new RecommendedSettingsFragment();
            transaction.add(R.id.content_frame, fragment, "recommended_settings_fragment");
            // The root fragment sits on the back stack, which is why onBackPressed finishes at a
            // count of 1 instead of popping to an empty frame.
            transaction.addToBackStack(null);
            transaction.commit();
        }

        // Hide status bar
        getWindow().getDecorView().getWindowInsetsController().hide(WindowInsets.Type.statusBars());
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        // The home item still falls through to super, and super's result is returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 means only the first press counts, so an auto-repeating held key
        // does not finish twice.
        if (keyCode == KeyEvent.KEYCODE_FOCUS && event.getRepeatCount() == 0) {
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

    @Override
    protected void onResume(){
        super.onResume();
        // Without prepared platform capabilities, the target is not reapplied.
        if(!PlatformCapability.isPrepared()) return;

        // onPause switches back on every pause, so this is what re-establishes the target each
        // time the screen returns.
        if (mTargetCapturingMode != mSettings.getCurrentCapturingMode() || mTargetCameraId != mSettings.getCurrentCameraId()) {
            mSettings.changeCameraSetting(mTargetCapturingMode, mTargetCameraId);
        }
    }

    @Override
    protected void onPause(){
        super.onPause();

        // Both restore values are set together or not at all; the null checks keep the no-switch
        // case from changing anything.
        if (mRestoreCapturingMode != null && mRestoreCameraId != null) {
            if (mRestoreCapturingMode != mSettings.getCurrentCapturingMode() || mRestoreCameraId != mSettings.getCurrentCameraId()) {
                mSettings.changeCameraSetting(mRestoreCapturingMode, mRestoreCameraId);
            }
        }
    }

    @Override
    public void onBackPressed(){
        // A count of 1 means only the root fragment is left.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }
}
