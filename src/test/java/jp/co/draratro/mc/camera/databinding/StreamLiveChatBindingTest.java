/*
 * Drives the live chat binding with no real camera. setUp registers a fake back camera in
 * Robolectric's CameraManager and prepares the app's capability and settings singletons for basic
 * photo mode. Only then is CameraSettingsModel built, which the ui state is made from. The test
 * inflates the stream_live_chat layout through DataBindingUtil, binds the ui state with the
 * activity as lifecycle owner, and idles the main looper after each state change so LiveData
 * observers update the views before they are checked.
 */
package jp.co.draratro.mc.camera.databinding;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Pair;
import android.util.Range;
import android.util.Size;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.databinding.DataBindingUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.uistate.YoutubeLiveChatUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;

/**
 * The live chat window of the streaming screen: inflated through DataBindingUtil, it follows its
 * LiveData-backed ui state, and its size button reaches the ui state through the generated click
 * callback.
 */
@RunWith(RobolectricTestRunner.class)
public class StreamLiveChatBindingTest {

    /** Robolectric gives an activity's own context no display; a phone's activity has its screen. */
    public static class ScreenActivity extends ComponentActivity {
        @Override
        public Display getDisplay() {
            return getWindowManager().getDefaultDisplay();
        }
    }

    /**
     * Built at the end of setUp, after the camera and settings are prepared.
     */
    private CameraSettingsModel mSettingsModel;

    @Before
    public void setUp() {
        CameraApplication application = (CameraApplication) RuntimeEnvironment.getApplication();
        // One back camera with a 4000×3000 active array, a fixed 30 fps range, ISO 50 to 6400 and
        // plain auto exposure.
        CameraCharacteristics back = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadows.shadowOf(back);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[]{new Range<>(30, 30)});
        // Exposure range in nanoseconds: 10 µs to 30 s.
        shadow.set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, new Range<>(10_000L, 30_000_000_000L));
        shadow.set(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE, new Range<>(50, 6400));
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[]{CameraCharacteristics.CONTROL_AE_MODE_ON});
        // Two PRIVATE output sizes, one 16:9 and one 4:3.
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(1920, 1080))
                .addOutputSize(ImageFormat.PRIVATE, new Size(1440, 1080))
                .build());
        // Registered under id "0", so camera queries through the app's context find it.
        Shadows.shadowOf(application.getSystemService(CameraManager.class)).addCamera("0", back);
        Shadows.shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        // The capability probe runs asynchronously and is awaited for up to 10 seconds before
        // anything reads it.
        PlatformCapability.prepareAsync(null);
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        // Waits for the application's own initialisation of CameraProSetting before getInstance is
        // used.
        application.awaitCameraProSettingInitialized();
        CameraProSetting proSetting = CameraProSetting.getInstance();
        // The setting is prepared for PHOTO_BASIC on the back camera before it is changed to that
        // pair.
        proSetting.prepareCameraSetting(new Pair<>(CapturingMode.PHOTO_BASIC, CameraInfo.CameraId.BACK));
        proSetting.changeCameraSetting(CapturingMode.PHOTO_BASIC, CameraInfo.CameraId.BACK);
        mSettingsModel = new CameraSettingsModel();
    }

    @Test
    public void chatWindowFollowsTheUiStateAndTheSizeButtonReachesIt() {
        // Try-with-resources closes the activity controller when the test ends.
        try (ActivityController<ScreenActivity> controller =
                     Robolectric.buildActivity(ScreenActivity.class).setup()) {
            ScreenActivity activity = controller.get();
            StreamLiveChatBinding binding = DataBindingUtil.inflate(
                    LayoutInflater.from(activity), R.layout.stream_live_chat, null, false);
            YoutubeLiveChatUiState uiState = new YoutubeLiveChatUiState(mSettingsModel);
            binding.setOrientationViewModel(new OrientationViewModel(activity));
            binding.setYoutubeLiveChatUiState(uiState);
            // Without a lifecycle owner the binding does not observe LiveData, and visibility
            // would not follow the ui state.
            binding.setLifecycleOwner(activity);
            // Runs the pending binding work so the first visibility reflects the ui state.
            shadowOf(getMainLooper()).idle();
            assertEquals(View.GONE, binding.container.getVisibility());

            // The window starts hidden, and this toggle shows it.
            uiState.changeChatWindowVisibility();
            shadowOf(getMainLooper()).idle();
            assertEquals(View.VISIBLE, binding.container.getVisibility());

            assertFalse(uiState.isMaxSize().getValue());
            // The click goes through the generated callback synchronously, so no idle is needed
            // before checking isMaxSize.
            binding.sizeChangeButton.performClick();
            assertTrue(uiState.isMaxSize().getValue());
        }
    }
}
