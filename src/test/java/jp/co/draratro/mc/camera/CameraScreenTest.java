package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.BatteryManager;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.SensorEventBuilder;

import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.ViewModelProviderExtensionsKt;
import phone.camera.PhoneCamera;

/**
 * The camera screen as a user meets it on a phone with its cameras: what the launch shows, the
 * mode dial, the battery, turning the phone, the remote's lens key, a QR code in front of it and the Lens button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "jp.co.draratro.mc.camera", qualifiers = "w360dp-h780dp-port-xhdpi")
public class CameraScreenTest {
    private static final String CREATE_ACTIVITY_CONTEXTS = "robolectric.createActivityContexts";
    private ActivityController<CameraActivity> mController;
    private CameraActivity mActivity;

    @Before
    public void launch() {
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        PhoneCamera.install(RuntimeEnvironment.getApplication());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class))
                .addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        System.setProperty(CREATE_ACTIVITY_CONTEXTS, "true");
        mController = Robolectric.buildActivity(CameraActivity.class).setup();
        mActivity = mController.get();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    @After
    public void close() {
        mController.close();
        System.clearProperty(CREATE_ACTIVITY_CONTEXTS);
        // The settings outlive the activity: the next test starts in basic photo mode, as a new user's phone.
        CameraProSetting.getInstance().set(CommonSettings.CAPTURING_MODE, CapturingMode.PHOTO_BASIC);
    }

    @Test
    public void noDialogAtLaunchAndATapOnAModeLabelSwitchesToThatMode() {
        View dial = mActivity.findViewById(R.id.mode_dial_picker);
        // An open dialog (e.g. about an SD card the phone does not have) would keep the dial disabled.
        assertTrue(dial.isEnabled());
        modeLabel((ViewGroup) dial, "Pro").performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(CameraProSetting.getInstance().getCurrentCapturingMode().isPro());
        // With ISO on auto, the pro finder shows the sensitivity the camera reports (not its "AUTO" placeholder).
        assertTrue(((TextView) mActivity.findViewById(R.id.iso)).getText().toString().startsWith("ISO "));
    }

    @Test
    public void aTapOnAValueOfTheProIsoDialSetsTheIsoTheFinderShows() {
        modeLabel((ViewGroup) mActivity.findViewById(R.id.mode_dial_picker), "Pro").performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        mActivity.findViewById(R.id.label_iso).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        ViewGroup dial = mActivity.findViewById(R.id.fragment_operation_right_pane_ctrl_iso).findViewById(R.id.picker);
        View value = null;
        for (int i = 0; i < dial.getChildCount(); i++) {
            value = "ISO 50".contentEquals(dial.getChildAt(i).getContentDescription()) ? dial.getChildAt(i) : value;
        }
        value.performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(Iso.ISO_50, CameraProSetting.getInstance().get(CameraSettings.ISO));
        assertEquals("ISO 50", ((TextView) mActivity.findViewById(R.id.iso)).getText().toString());
        CameraProSetting.getInstance().set(CameraSettings.ISO, Iso.ISO_AUTO);
    }

    @Test
    public void choosingMfInTheFnMenuShowsTheMfSliderWhichMovesTheFocus() {
        modeLabel((ViewGroup) mActivity.findViewById(R.id.mode_dial_picker), "Pro").performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        mActivity.findViewById(R.id.fn_button).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        withDescription(mActivity.findViewById(R.id.fn_area), "Focus mode Focus mode AF-C").performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        withDescription(mActivity.findViewById(R.id.pop_up_submenu), "Focus mode MF").performClick();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        mActivity.findViewById(R.id.fn_button).performClick();
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertEquals(FocusMode.MF, CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE));

        android.widget.SeekBar slider = mActivity.findViewById(R.id.mf_slider_seek_bar);
        assertTrue(slider.isShown());
        float distance = CameraProSetting.getInstance().get(CameraSettings.FOCUS_DISTANCE);
        android.graphics.Rect thumb = slider.getThumb().getBounds();
        long time = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, thumb.centerX(), thumb.centerY(), 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_MOVE, thumb.centerX() - 60, thumb.centerY(), 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(time, time + 100, MotionEvent.ACTION_UP, thumb.centerX() - 60, thumb.centerY(), 0));
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        assertTrue(distance != (float) CameraProSetting.getInstance().get(CameraSettings.FOCUS_DISTANCE));
        CameraProSetting.getInstance().set(CameraSettings.FOCUS_MODE, FocusMode.AF_C);
    }

    @Test
    public void theBatteryLevelReachesTheScreen() {
        mActivity.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 42)
                .putExtra(BatteryManager.EXTRA_SCALE, 100));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(Integer.valueOf(42), ViewModelProviderExtensionsKt.getViewModelProvider(mActivity)
                .get(CameraViewModel.class).getSystemStatusModel().getBatteryLevel().getValue());
    }

    @Test
    public void turningThePhoneTurnsTheViews() {
        // Turned a quarter clockwise onto its side (90 degrees): gravity along the accelerometer's -x axis.
        SensorManager sensorManager = mActivity.getSystemService(SensorManager.class);
        for (int i = 0; i < 5; i++) {
            shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                    .setValues(new float[] {-SensorManager.STANDARD_GRAVITY, 0f, 0f})
                    .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        }
        assertEquals(LayoutOrientation.REVERSE_LANDSCAPE, mActivity.getActivityViewModelProvider()
                .get(OrientationViewModel.class).getLayoutOrientation().getValue());
    }

    @Test
    public void theLensButtonOpensTheLensScreenOnceTheLensAppIsInstalled() {
        PackageInfo lens = new PackageInfo();
        lens.packageName = "com.google.android.googlequicksearchbox";
        shadowOf(mActivity.getPackageManager()).installPackage(lens);
        mActivity.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:" + lens.packageName)));
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        mActivity.findViewById(R.id.google_lens_area).performClick();
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        assertEquals(GoogleLensActivity.class.getName(),
                shadowOf(mActivity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aQrCodeTheCameraSeesShowsItsUrlWhichATapOpens() throws Exception {
        BitMatrix code = new QRCodeWriter().encode("https://example.com/menu", BarcodeFormat.QR_CODE, 400, 400);
        Bitmap scene = Bitmap.createBitmap(800, 600, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.WHITE);
        for (int y = 0; y < 400; y++) {
            for (int x = 0; x < 400; x++) {
                scene.setPixel(200 + x, 100 + y, code.get(x, y) ? Color.BLACK : Color.WHITE);
            }
        }
        PhoneCamera.setScene(scene);
        try {
            TextView hint = mActivity.findViewById(R.id.hint_text_message);
            for (int i = 0; i < 100 && !"example.com/menu".contentEquals(hint.getText()); i++) {
                ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
            }
            assertEquals("example.com/menu", hint.getText().toString());
            hint.performClick();
            Intent opened = shadowOf(mActivity).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, opened.getAction());
            assertEquals("https://example.com/menu", opened.getDataString());
        } finally {
            PhoneCamera.setScene(null);
        }
    }

    @Test
    public void theRemotesFocalLengthKeySwitchesToTheUltraWideLens() {
        CameraViewModel viewModel = ViewModelProviderExtensionsKt.getViewModelProvider(mActivity).get(CameraViewModel.class);
        // What FragmentController does for C1 set to focal length: from 1x the next lens is the ultra wide's 0.7x.
        viewModel.onLensChangedByRemocon();
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(0.7f, viewModel.getCameraSettingsModel().getZoomRatio().getValue(), 0.01f);
    }

    private static View withDescription(View view, String description) {
        if (description.contentEquals(view.getContentDescription() == null ? "" : view.getContentDescription())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withDescription(((ViewGroup) view).getChildAt(i), description);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static View modeLabel(ViewGroup dial, String label) {
        for (int i = 0; i < dial.getChildCount(); i++) {
            View item = dial.getChildAt(i);
            if (item.findViewById(R.id.mode) instanceof android.widget.TextView
                    && label.contentEquals(((android.widget.TextView) item.findViewById(R.id.mode)).getText())) {
                return item;
            }
        }
        throw new AssertionError("No mode label " + label);
    }
}
