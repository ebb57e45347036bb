package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.audiofx.AudioEffect;
import android.os.Looper;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import androidx.appcompat.app.ActionBar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.PrivacyPolicy;
import jp.co.draratro.mc.camera.configuration.parameters.Mic;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.idd.core.IddManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import phone.apps.OtherApps;

@RunWith(RobolectricTestRunner.class)
public class BasicModeCameraSettingsActivityTest {

    @Before
    public void setUp() {
        prepareRearCamera();
    }

    /**
     * The settings of a phone with one rear camera, prepared as the camera screen prepares them;
     * the layout test uses the same phone.
     */
    static void prepareRearCamera() {
        // A rear camera that records 4K, Full HD and HD; the camera screen has prepared the
        // settings before it opens the settings screen.
        CameraApplication application = (CameraApplication) RuntimeEnvironment.getApplication();
        CameraCharacteristics backCamera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(backCamera);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[]{new Range<>(30, 30)});
        shadow.set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, new Range<>(10_000L, 30_000_000_000L));
        shadow.set(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE, new Range<>(50, 6400));
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(3840, 2160))
                .addOutputSize(ImageFormat.PRIVATE, new Size(1920, 1080))
                .addOutputSize(ImageFormat.PRIVATE, new Size(1280, 720))
                .build());
        shadowOf(application.getSystemService(CameraManager.class)).addCamera("0", backCamera);
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        PlatformCapability.prepareAsync(null);
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        application.awaitCameraProSettingInitialized();
        CameraProSetting settings = CameraProSetting.getInstance();
        settings.prepareCameraSetting(new Pair<>(settings.getCurrentCapturingMode(), settings.getCurrentCameraId()));
    }

    @Test
    public void showsTheSettingsListUnderItsActionBar() {
        try (ActivityController<BasicModeCameraSettingsActivity> controller =
                     Robolectric.buildActivity(BasicModeCameraSettingsActivity.class).setup()) {
            BasicModeCameraSettingsActivity activity = controller.get();
            shadowOf(Looper.getMainLooper()).idle();
            assertFalse(activity.isFinishing());

            ActionBar actionBar = activity.getSupportActionBar();
            assertNotNull(actionBar);
            assertTrue(actionBar.isShowing());
            assertEquals(activity.getString(R.string.camera_strings_menu_title_txt), actionBar.getTitle());

            ExpandableListView list = activity.findViewById(R.id.setting_list);
            assertNotNull(list);
            ExpandableListAdapter adapter = list.getExpandableListAdapter();
            int itemCount = 0;
            for (int group = 0; group < adapter.getGroupCount(); group++) {
                itemCount += adapter.getChildrenCount(group);
            }
            assertTrue(itemCount > 0);
            // The rows are laid out on screen: category headings and their items.
            assertTrue(list.getChildCount() > 1);

            // The video sizes offered come from the recommended-size array, in its order.
            assertArrayEquals(new VideoSize[]{VideoSize.FOUR_K_UHD, VideoSize.FULL_HD, VideoSize.HD},
                    VideoSize.getOptions(CapturingMode.VIDEO_BASIC, CameraId.BACK, null));
        }
    }

    /** On a phone whose data consent app offers the choice, declining the privacy policy stops the usage data. */
    @Test
    public void decliningThePrivacyPolicyStopsTheUsageData() {
        PackageInfo cta = new PackageInfo();
        cta.packageName = "com.velnenor.cta";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(cta);
        CameraProSetting.getInstance().set(CommonSettings.PRIVACY_POLICY, PrivacyPolicy.ACCEPT);
        try (ActivityController<BasicModeCameraSettingsActivity> controller =
                     Robolectric.buildActivity(BasicModeCameraSettingsActivity.class).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            ExpandableListAdapter adapter = ((ExpandableListView) controller.get().findViewById(R.id.setting_list))
                    .getExpandableListAdapter();
            for (int group = 0; group < adapter.getGroupCount(); group++) {
                for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                    CameraSettingItem item = (CameraSettingItem) adapter.getChild(group, child);
                    if (item.getKey() == CommonSettings.PRIVACY_POLICY) {
                        controller.get().onClick(item);
                    }
                }
            }
            shadowOf(Looper.getMainLooper()).idle();
            ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertFalse(IddManager.isIddEnabled());
        } finally {
            CameraProSetting.getInstance().set(CommonSettings.PRIVACY_POLICY, PrivacyPolicy.ACCEPT);
        }
    }

    /** The microphone choice offers the phone's built-in mics its audio service lists: the rear one, the top one. */
    @Test
    public void theMicChoiceListsTheBuiltInMics() {
        assertArrayEquals(new Mic[]{Mic.LR, Mic.REAR}, Mic.getOptions(CameraId.BACK));
        assertArrayEquals(new Mic[]{Mic.LR, Mic.TOP}, Mic.getOptions(CameraId.FRONT));
    }

    /** Video's settings list the intelligent wind filter; its tap opens the sound-enhancement app's panel on it. */
    @Test
    public void theWindFilterOpensTheSoundEnhancementPanel() {
        OtherApps.install(RuntimeEnvironment.getApplication(), OtherApps.SOUND_ENHANCEMENT);
        // the camera screen is in Video mode when its menu opens the settings
        CameraProSetting settings = CameraProSetting.getInstance();
        Pair<CapturingMode, CameraId> photo = new Pair<>(settings.getCurrentCapturingMode(), settings.getCurrentCameraId());
        settings.prepareCameraSetting(new Pair<>(CapturingMode.VIDEO_BASIC, CameraId.BACK));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BasicModeCameraSettingsActivity.class)
                .putExtra(CameraSettingsActivity.EXTRA_CAPTURING_MODE, CapturingMode.VIDEO_BASIC.toString())
                .putExtra(CameraSettingsActivity.EXTRA_CAMERA_ID, CameraId.BACK.toString());
        try (ActivityController<BasicModeCameraSettingsActivity> controller =
                     Robolectric.buildActivity(BasicModeCameraSettingsActivity.class, intent).setup()) {
            shadowOf(Looper.getMainLooper()).idle();
            ExpandableListAdapter adapter = ((ExpandableListView) controller.get().findViewById(R.id.setting_list))
                    .getExpandableListAdapter();
            CameraSettingItem windFilter = null;
            for (int group = 0; group < adapter.getGroupCount(); group++) {
                for (int child = 0; child < adapter.getChildrenCount(group); child++) {
                    CameraSettingItem item = (CameraSettingItem) adapter.getChild(group, child);
                    if (item.getKey() == CameraSettings.WIND_NOISE_REDUCTION) {
                        windFilter = item;
                    }
                }
            }
            assertNotNull(windFilter);
            controller.get().onClick(windFilter);
            shadowOf(Looper.getMainLooper()).idle();

            ShadowActivity.IntentForResult panel = shadowOf(controller.get()).getNextStartedActivityForResult();
            assertNotNull(panel);
            assertEquals(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL, panel.intent.getAction());
            assertEquals(OtherApps.SOUND_ENHANCEMENT, panel.intent.getPackage());
            assertEquals(37, panel.requestCode);
        } finally {
            settings.prepareCameraSetting(photo);
        }
    }
}
