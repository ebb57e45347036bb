/*
 * Shows a single location-tagging (GEOTAG) setting screen to an external caller and stores the
 * user's choice in the shared CameraProSetting singleton. A launch from any caller other than the
 * two allowed packages that pass SignatureUtil is closed at once. setup() waits for
 * PlatformCapability, prepares camera settings, creates the GeotagManager and the item builder,
 * then shows a detail fragment for the GEOTAG item. User changes arrive through onValueChanged and
 * are posted to the main thread. Each change is either stored or, when location cannot be used,
 * turned into a dialog that can open the system location settings. onResume reconciles the stored
 * value with the system state, and onPause applies it.
 */
package jp.co.draratro.mc.camera;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.controller.launcher.ApplicationLauncher;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.mediasaving.location.GeotagManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingAppearance;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.ActivityExtensionsKt;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.KeyEventTranslator;
import jp.co.draratro.mc.camera.util.PermissionsUtil;
import jp.co.draratro.mc.camera.util.SignatureUtil;
import jp.co.draratro.mc.camera.util.ViewExtensionsKt;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.LayoutDependencyResolver;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;
import jp.co.draratro.mc.camera.view.setting.ContextualSettingList;
import jp.co.draratro.mc.camera.view.setting.fragment.BasicModeCameraSettingsDetailFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.BasicModeCameraSettingsImageDetailFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.CameraSettingsDetailFragment;
import jp.co.draratro.mc.camera.view.setting.fragment.SettingMessageDialogFragment;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItemBuilder;
import jp.co.draratro.mc.camera.view.setting.settingitem.SettingLayoutType;

/**
 * Activity for Location setting.
 */
public class SaveLocationSettingActivity extends AppCompatActivity implements
        CameraSettingsDetailFragment.OnDetailChangedListener,
        SettingMessageDialogFragment.OnMessageDialogDismissListener {

    /**
     * Upper bound, in milliseconds, for each blocking wait on PlatformCapability preparation. A
     * launch that needs a retry passes through up to three such waits in a row: one in onCreate
     * and two in setup().
     */
    private static final long PREPARE_PLATFORM_CAPABILITY_TIMED_OUT_MILLIS = 2000;

    /**
     * A caller is accepted by isLaunchedFromGooglePhotos only when its package name equals one of
     * these two values.
     */
    private static final String GOOGLE_PHOTOS_PACKAGE_NAME = "com.google.android.apps.photos";
    private static final String GOOGLE_PHOTOS_OFFLINE_PACKAGE_NAME = "com.google.android.apps.photos.offline";

    /**
     * These request codes tell results apart in onActivityResult. REQUEST_CODE_PERMISSION is also
     * passed to PermissionsUtil in onResume.
     */
    private static final int REQUEST_CODE_PERMISSION = 12;
    private static final int REQUEST_CODE_LOCATION_SERVICE_SETTING = 13;

    /**
     * These must equal the tag that showFragment derives from the fragment's simple class name.
     * Otherwise the lookup in updateSetting returns null and refreshes are skipped.
     */
    private static final String REQUEST_TAG_BASIC_MODE_CAMERA_SETTING_IMAGE_DETAIL =
            "BasicModeCameraSettingsImageDetailFragment";
    private static final String REQUEST_TAG_BASIC_MODE_CAMERA_SETTING_DETAIL =
            "BasicModeCameraSettingsDetailFragment";
    private static final String REQUEST_TAG_SETTING_MESSAGE_DIALOG = "SettingMessageDialogFragment";

    /**
     * Set only in setup(), so it stays null when setup() is skipped or ends at the error dialog.
     */
    private Storage mStorage;
    /**
     * Created by setUpSettingsItemBuilder in setup(). getSaveLocationSettingItem dereferences it,
     * so that call needs setup() to have finished.
     */
    private CameraSettingItemBuilder mCameraSettingItemBuilder = null;
    /**
     * Used to post setting changes and fragment refreshes so they run on the main thread after the
     * current callback returns.
     */
    private Handler mMainHandler = new Handler(Looper.getMainLooper());

    /**
     * Only the camera permission is checked here. Having it decides whether setup() runs in
     * onCreate and in onActivityResult.
     */
    private final String[] REQUESTED_PERMISSIONS = new String[] {
            Manifest.permission.CAMERA
    };

    /**
     * Owned by this activity: it is created in setup() and released and cleared in onDestroy.
     */
    private GeotagManager mGeotagManager;
    /**
     * Set when the dialog sends the user to the system location settings. onResume reads it once
     * to turn GEOTAG on if location is now available, then clears it.
     */
    private boolean mIsLocationSystemSettingsLaunched;

    /**
     * Rejects callers first. setup() then runs unless preparation reported PERMISSION_DENIED while
     * the camera permission is still missing; in that case setup() can run later from
     * onActivityResult.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Returning right after finishing keeps setup() and the action bar code from running for a
        // rejected caller.
        if (!isLaunchedFromGooglePhotos()) {
            finishAndRemoveTask();
            return;
        }

        final PlatformCapability.PrepareResult result =
                PlatformCapability.awaitPrepare(PREPARE_PLATFORM_CAPABILITY_TIMED_OUT_MILLIS, TimeUnit.MILLISECONDS);
        if (result != PlatformCapability.PrepareResult.PERMISSION_DENIED ||
                PermissionsUtil.arePermissionsGranted(this, REQUESTED_PERMISSIONS)) {
            setup();
        }

        // The up arrow shown here is handled as android.R.id.home in onOptionsItemSelected.
        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);

    }

    /**
     * A relaunch into the existing instance is checked again. The new intent is kept only for an
     * accepted caller.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        if (!isLaunchedFromGooglePhotos()) {
            finishAndRemoveTask();
            return;
        }

        setIntent(intent);
    }

    /**
     * Asks for the camera permission on every resume. When capability is ready, it reloads
     * settings for the current mode and camera and then reconciles GEOTAG with the system.
     */
    @Override
    protected void onResume() {
        super.onResume();
        LayoutDependencyResolver.requestToRemoveSystemUi(getWindow().getDecorView());
        PermissionsUtil.checkAndRequestSelfPermissions(this, 0, REQUEST_CODE_PERMISSION, REQUESTED_PERMISSIONS);
        if (!PlatformCapability.isPrepared()) {
            return;
        }

        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        cameraProSetting.changeCameraSetting(cameraProSetting.getCurrentCapturingMode(),
                cameraProSetting.getCurrentCameraId());

        // When this check is false, GEOTAG is forced OFF whatever was stored. When it is true,
        // GEOTAG is forced ON only after a return from the system location settings.
        boolean isGeotagOptionEnable = GeotagManager.isGeoTagEnabled(Geotag.ON, this);
        if (isGeotagOptionEnable) {
            if (mIsLocationSystemSettingsLaunched) {
                cameraProSetting.set(CommonSettings.GEOTAG, Geotag.ON);
            }
        } else {
            cameraProSetting.set(CommonSettings.GEOTAG, Geotag.OFF);
        }
        // The refresh runs before the flag is cleared, so one trip to the system settings turns
        // GEOTAG on at most once.
        updateSetting();
        mIsLocationSystemSettingsLaunched = false;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Commits the values set on CameraProSetting while the screen was shown. No other apply
        // call is made in this activity.
        CameraProSetting.getInstance().apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Release runs only if setup() created the manager. releaseResource pairs with the
        // assignResource call in setup().
        if (mGeotagManager != null) {
            mGeotagManager.releaseResource();
            mGeotagManager.release();
            mGeotagManager = null;
        }
    }

    @Override
    public boolean onKeyUp(int keyCode, @NonNull KeyEvent event) {
        // Any key that KeyEventTranslator maps to BACK closes the screen on key-up. Returning true
        // consumes the event so the default key handling does not also run.
        if (KeyEventTranslator.translateKeyCode(keyCode) == KeyEventTranslator.TranslatedKeyCode.BACK) {
            onBackPressed();
            return true;
        }
        return super.onKeyUp(keyCode, event);
    }

    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // Up navigation finishes the screen. The return value still comes from the superclass.
            case android.R.id.home: {
                finish();
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (CamLog.DEBUG) {
            CamLog.d("onActivityResult: requestCode: " + requestCode + ", resultCode: " + resultCode);
        }
        // For the permission result: a non-OK result is ignored; an OK result finishes the screen
        // if the permission is still missing and runs setup() otherwise. For the location-settings
        // result: OK re-checks geotag availability, and any other result turns GEOTAG OFF in both
        // the manager and the stored setting.
        switch (requestCode) {
            case REQUEST_CODE_PERMISSION:
                if (resultCode == RESULT_OK) {
                    if (!PermissionsUtil
                            .arePermissionsGranted(this, REQUESTED_PERMISSIONS)) {
                        finish();
                    } else {
                        setup();
                    }
                }
                break;
            case REQUEST_CODE_LOCATION_SERVICE_SETTING:
                if (resultCode == RESULT_OK) {
                    reInitGeoTag();
                } else {
                    mGeotagManager.updateLocation(Geotag.OFF);
                    CameraProSetting cameraProSetting = CameraProSetting.getInstance();
                    cameraProSetting.set(CommonSettings.GEOTAG, Geotag.OFF);
                    updateSetting();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Makes sure PlatformCapability is ready before building the UI. If it still is not ready
     * after an optional retry, it marks a device error and shows an error dialog whose dismissal
     * finishes the activity. The order afterwards matters: mStorage must be set before the builder
     * is made, and the builder before the fragment is shown.
     */
    private void setup() {
        final PlatformCapability.PrepareResult result =
                PlatformCapability.awaitPrepare(PREPARE_PLATFORM_CAPABILITY_TIMED_OUT_MILLIS, TimeUnit.MILLISECONDS);

        if (!PlatformCapability.isPrepared() || PlatformCapability.hasDeviceError()) {
            if (CamLog.DEBUG) {
                CamLog.d("PlatformCapability is not prepared yet");
            }
            // The retry runs only when the first wait ended for a reason other than a timeout. Its
            // callback reloads all camera settings once preparation completes, and the second wait
            // blocks up to the same limit for it.
            if (result != PlatformCapability.PrepareResult.TIMED_OUT) {
                if (CamLog.DEBUG) {
                    CamLog.d("Retry preparing PlatformCapability");
                }
                PlatformCapability.prepareAsync(new PlatformCapability.OnPlatformCapabilityPreparedCallback() {
                    @Override
                    public void onPrepared() {
                        if (CamLog.DEBUG) {
                            CamLog.d("PlatformCapability Prepared");
                        }
                        CameraProSetting.getInstance().loadAllCameraSettings();
                    }
                });
                PlatformCapability.awaitPrepare(PREPARE_PLATFORM_CAPABILITY_TIMED_OUT_MILLIS, TimeUnit.MILLISECONDS);
            }

            if (!PlatformCapability.isPrepared()) {
                int messageResId;
                // The no-camera message is chosen only when CamLog.DEBUG is set and the camera map
                // is empty. Every other case shows the generic fatal message.
                if (CamLog.DEBUG && PlatformCapability.getAvailableCameraIdsMap().isEmpty()) {
                    messageResId = R.string.camera_strings_no_camera_device_txt;
                } else {
                    messageResId = R.string.camera_strings_error_fatal_txt;
                }
                PlatformCapability.setDeviceError(true);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                // The OK button has no listener of its own; pressing it dismisses the dialog, and
                // the dismiss listener then finishes the activity. setCancelable(false) blocks
                // closing the dialog with back or an outside tap.
                builder.setTitle(R.string.camera_strings_error_dialog_title_txt)
                        .setMessage(messageResId)
                        .setCancelable(false)
                        .setPositiveButton(R.string.camera_strings_ok_txt, null)
                        .setOnDismissListener(dialog1 -> finish());
                AlertDialog dialog = builder.create();
                Window window = dialog.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
                dialog.show();
                return;
            }
        }

        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        // Prepares settings for the current mode and camera pair. It then blocks until the
        // application reports CameraProSetting initialized, before the UI reads any setting.
        cameraProSetting.prepareCameraSetting(
                new Pair<>(cameraProSetting.getCurrentCapturingMode(), cameraProSetting.getCurrentCameraId()));
        CameraApplication application = (CameraApplication) getApplicationContext();
        application.awaitCameraProSettingInitialized();

        setContentView(R.layout.activity_basic_mode_settings);
        final View rootView = ActivityExtensionsKt.getActivityRootView(this);
        // Adds margins for the system bars to the root view, since onResume asks for the system UI
        // to be hidden.
        ViewExtensionsKt.reserveSystemBarMargin(rootView);

        mStorage = ((CameraApplication) getApplication()).getStorage();
        mGeotagManager = new GeotagManager();
        GeotagManager geotagManager = mGeotagManager;
        // initGeotag runs here with the same true flag that reInitGeoTag passes.
        geotagManager.assignResource();
        geotagManager.initGeotag(this, true);

        setUpSettingsItemBuilder();
        showFragment();
    }

    /**
     * Replaces content_frame with the GEOTAG detail fragment, tagged with its simple class name.
     * The transaction runs at once so updateSetting can find the fragment right away.
     * commitAllowingStateLoss lets the commit go through even after state has been saved, but the
     * change is then lost on restore.
     */
    private void showFragment() {
        CameraSettingsDetailFragment fragment = getDetailFragment(getSaveLocationSettingItem());
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.addToBackStack(fragment.getClass().getSimpleName());
        ft.replace(R.id.content_frame, fragment, fragment.getClass().getSimpleName());
        ft.commitAllowingStateLoss();

        fragmentManager.executePendingTransactions();
    }

    private CameraSettingsDetailFragment getDetailFragment(CameraSettingItem settingItem) {
        // Sets the action bar title as a side effect. VALUES_IMAGE_DETAIL layouts get the
        // image-detail fragment; every other layout gets the plain one.
        getSupportActionBar().setTitle(settingItem.getTitleText());
        if (settingItem.getSettingLayoutType() == SettingLayoutType.VALUES_IMAGE_DETAIL) {
            return BasicModeCameraSettingsImageDetailFragment.Companion.newInstance(settingItem);
        } else {
            return BasicModeCameraSettingsDetailFragment.Companion.newInstance(settingItem);
        }
    }

    /**
     * Repeats the layout-type choice made in getDetailFragment, so the tag matches the kind of
     * fragment that was shown.
     */
    private String getDetailFragmentTag(CameraSettingItem settingItem) {
        if (settingItem.getSettingLayoutType() == SettingLayoutType.VALUES_IMAGE_DETAIL) {
            return REQUEST_TAG_BASIC_MODE_CAMERA_SETTING_IMAGE_DETAIL;
        }
        return REQUEST_TAG_BASIC_MODE_CAMERA_SETTING_DETAIL;
    }

    /**
     * Called when the location settings screen returns OK. If initGeotag succeeds but location is
     * still not enabled, the dialog is shown again; if location is enabled, GEOTAG becomes ON. If
     * initGeotag fails, GEOTAG goes OFF in both the manager and the stored setting.
     */
    private void reInitGeoTag() {
        final GeotagManager geotagManager = mGeotagManager;
        boolean isGeoTag = geotagManager.initGeotag(this, true);
        if (isGeoTag) {
            boolean isLocationSettingEnable = GeotagManager.isGeoTagEnabled(Geotag.ON, this);
            if (!isLocationSettingEnable) {
                MessageDialogRequest request = new MessageDialogRequest();
                request.mDialogId = DialogId.LOCATION_SERVICE_DISABLE_ON_CONTEXTUAL_SETTINGS;
                showSettingMessageDialog(request);
            } else {
                CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.ON);
                updateSetting();
            }
        } else {
            geotagManager.updateLocation(Geotag.OFF);
            CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.OFF);
            updateSetting();
        }
    }

    private boolean showSettingMessageDialog(MessageDialogRequest request) {
        // The true argument is passed as the dialog fragment's flag. The transaction runs at once,
        // and the method returns true every time.
        SettingMessageDialogFragment fragment = SettingMessageDialogFragment.newInstance(request, true);
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction ft = fragmentManager.beginTransaction();
        ft.add(fragment, REQUEST_TAG_SETTING_MESSAGE_DIALOG);
        ft.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
        return true;
    }

    /**
     * Pushes a freshly built GEOTAG item into the shown detail fragment. Nothing happens when no
     * fragment with the matching tag is attached.
     */
    private void updateSetting() {
        String fragmentTag = getDetailFragmentTag(getSaveLocationSettingItem());
        CameraSettingsDetailFragment fragment = (CameraSettingsDetailFragment) getSupportFragmentManager().findFragmentByTag(fragmentTag);
        if (fragment != null) {
            fragment.onItemChanged(getSaveLocationSettingItem());
        }
    }

    /**
     * Builds items for PHOTO_BASIC on the WIDE camera, with the contextual setting list for that
     * pair, whatever mode and camera are current elsewhere.
     */
    private void setUpSettingsItemBuilder() {
        mCameraSettingItemBuilder = new CameraSettingItemBuilder(
                this,
                CapturingMode.PHOTO_BASIC,
                CameraInfo.CameraId.WIDE,
                CameraProSetting.getInstance(),
                mStorage,
                false,
                new ContextualSettingList(false).get(CapturingMode.PHOTO_BASIC, CameraInfo.CameraId.WIDE)
        );
    }

    private CameraSettingItem getSaveLocationSettingItem() {
        // Builds a new item on each call, always with ENABLED appearance.
        return mCameraSettingItemBuilder.generateKeyItem(CommonSettings.GEOTAG, SettingAppearance.ENABLED, mStorage);
    }

    @Override
    public void onValueChanged(SettingKey.Key key, UserSettingValue value, SettingAppearance appearance) {
        mMainHandler.post(() -> onSettingValueChanged(key, value, appearance));
    }

    @Override
    public void onDismiss(@NonNull MessageDialogRequest request, int which) {
        // Process the button press based on the dialog ID
        switch (request.mDialogId) {
            // The positive button sets the flag and opens the system location settings, and the
            // break skips the OFF path. Any other button turns GEOTAG OFF and refreshes the
            // fragment on a later main-thread turn.
            case LOCATION_SERVICE_DISABLE_ON_CONTEXTUAL_SETTINGS:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    mIsLocationSystemSettingsLaunched = true;
                    ApplicationLauncher.launchLocationSourceSettings(this);
                    break;
                }

                mGeotagManager.updateLocation(Geotag.OFF);
                CameraProSetting cameraProSetting = CameraProSetting.getInstance();
                cameraProSetting.set(CommonSettings.GEOTAG, Geotag.OFF);
                mMainHandler.post(this::updateSetting);
                break;
            default:
                break;
        }
    }

    /**
     * Thanks to short-circuit evaluation, the Geotag cast is reached only for the GEOTAG key. If
     * the manager refuses that value, the disabled-location dialog is shown instead of storing it.
     * Otherwise the value is stored only if it differs by reference from the current one; for enum
     * values such as Geotag, this is the same as value equality.
     */
    private <T> void onSettingValueChanged(SettingKey.Key<T> key, T value, SettingAppearance appearance) {
        if (CamLog.DEBUG) {
            CamLog.d("onSettingValueChanged: key: " + key + ", value: " + value
                    + ", appearance: " + appearance);
        }
        T prev = CameraProSetting.getInstance().get(key);
        if (CommonSettings.GEOTAG.equals(key)
                && !mGeotagManager.canSetGeotag((Geotag) value, this, R.style.Theme_CameraSettings)) {
            MessageDialogRequest request = new MessageDialogRequest();
            request.mDialogId = DialogId.LOCATION_SERVICE_DISABLE_ON_CONTEXTUAL_SETTINGS;
            showSettingMessageDialog(request);
        } else {
            if (prev == value) {
                return;
            }
            CameraProSetting cameraProSetting = CameraProSetting.getInstance();
            cameraProSetting.set(key, value);

            updateSetting();
        }
    }

    /**
     * getCallingPackage() is null unless the activity was started for a result, so such launches
     * are rejected. A named caller must also pass SignatureUtil.
     */
    private boolean isLaunchedFromGooglePhotos() {
        final String callingPackageName = getCallingPackage();

        if (callingPackageName == null ||
                (!callingPackageName.equals(GOOGLE_PHOTOS_PACKAGE_NAME) &&
                        !callingPackageName.equals(GOOGLE_PHOTOS_OFFLINE_PACKAGE_NAME))) {
            return false;
        }

        return SignatureUtil.isAvailable(this, callingPackageName);
    }
}
