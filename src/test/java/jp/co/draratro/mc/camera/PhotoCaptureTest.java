/*
 * Robolectric tests that run the whole camera screen, CameraActivity, on the PhoneCamera cameras
 * and check what a shot leaves behind. They cover the stored JPEG with its Exif location,
 * orientation, exposure and focus values, its size in the high-resolution mode and the field each
 * lens button gives. They also cover the usage event, burst, self-timer and raised-hand shots, and
 * the front display flash's screen light. launch prepares storage, permissions and the camera
 * before building the activity; shoot wraps launch with one shutter click and waits for the single
 * saved file. settle advances the main looper in 100 ms steps, with real sleeps between them.
 * Settings live in the process-wide CameraProSetting, so tests that change them put them back in
 * finally, and also clear the robolectric.createActivityContexts property that launch sets.
 */
package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ComponentName;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.location.Location;
import android.location.LocationManager;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sonyericsson.idd.api.Idd;
import com.sonyericsson.idd.probe.android.camera.CameraApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;
import java.util.stream.Stream;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.configuration.parameters.SelfTimer;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.CameraEventListener;
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.ViewModelProviderExtensionsKt;
import jp.co.draratro.mc.camera.view.widget.CaptureButton;
import phone.camera.PhoneCamera;

@RunWith(RobolectricTestRunner.class)
public class PhotoCaptureTest {
    /**
     * A tap on the shutter of the camera screen, launched into a new process (a sandbox of its own),
     * saves the camera's picture as a JPEG in MediaStore.
     */
    @Test
    @Config(instrumentedPackages = {"jp.co.draratro.mc.camera", "phone.camera"})
    public void aShotSavesAJpeg() throws Exception {
        // shoot returns the only file in DCIM/Camera, and its first two bytes must be the JPEG
        // start-of-image marker FF D8.
        byte[] jpeg = Files.readAllBytes(shoot(activity -> { }).toPath());
        // Masking with 0xFF turns the signed byte into 0..255; unmasked, the byte FF would read as
        // -1 and never equal 0xFF.
        assertEquals(0xFF, jpeg[0] & 0xFF);
        assertEquals(0xD8, jpeg[1] & 0xFF);
    }

    /** With the geotag on, the saved JPEG carries the location the phone reported to the camera screen. */
    @Test
    @Config(instrumentedPackages = {"jp.co.draratro.mc.camera", "phone.camera"})
    public void aShotWithGeotagOnCarriesTheLocation() throws Exception {
        CameraApplication application = (CameraApplication) RuntimeEnvironment.getApplication();
        LocationManager locationManager = application.getSystemService(LocationManager.class);
        // Location must be enabled, the GPS provider on and both location permissions granted
        // before launch; geotag is switched on in the shared settings, and finally switches it
        // back off.
        shadowOf(locationManager).setLocationEnabled(true);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION);
        CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.ON);
        try {
            // The fix is simulated inside beforeShot, after the screen is running, and the 100 ms
            // idle delivers it before the shutter click.
            File picture = shoot(activity -> {
                Location fix = new Location(LocationManager.GPS_PROVIDER);
                fix.setLatitude(35.6586);
                fix.setLongitude(139.7454);
                fix.setTime(System.currentTimeMillis());
                shadowOf(locationManager).simulateLocation(fix);
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            });
            // getLatLong fills latitude then longitude and returns false when the Exif has no GPS
            // tags; the 1e-4 degree tolerance covers Exif's rational encoding of coordinates.
            float[] latLong = new float[2];
            assertTrue(new ExifInterface(picture.getPath()).getLatLong(latLong));
            assertEquals(35.6586, latLong[0], 1e-4);
            assertEquals(139.7454, latLong[1], 1e-4);
        } finally {
            CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.OFF);
        }
    }

    /** A shot with the phone turned onto its left side (90 degrees) is stored to be shown turned 180 degrees, upright. */
    @Test
    @Config(instrumentedPackages = {"jp.co.draratro.mc.camera", "phone.camera"})
    public void aShotWithThePhoneOnItsLeftSideIsStoredUpright() throws Exception {
        SensorManager sensorManager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        // Registers an accelerometer, so getDefaultSensor below returns it and the screen has a
        // sensor to listen to.
        shadowOf(sensorManager).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER));
        File picture = shoot(activity -> {
            // Five identical readings, 20 ms of looper time apart, each with x = -STANDARD_GRAVITY
            // (about -9.81) and y = z = 0.
            for (int i = 0; i < 5; i++) {
                shadowOf(sensorManager).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                        .setSensor(sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER))
                        .setValues(new float[] {-SensorManager.STANDARD_GRAVITY, 0f, 0f})
                        .setTimestamp(SystemClock.elapsedRealtimeNanos()).build());
                ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            }
        });
        // ORIENTATION_ROTATE_180 is Exif orientation 3; a missing tag reads as the default 0 and
        // fails the check.
        assertEquals(ExifInterface.ORIENTATION_ROTATE_180,
                new ExifInterface(picture.getPath()).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0));
    }

    /** A stored shot is told to the phone's usage data. */
    @Test
    @Config(instrumentedPackages = {"jp.co.draratro.mc.camera", "phone.camera"})
    public void aStoredShotSendsThePhotoEvent() throws Exception {
        // Clears Idd's recorded events, so only events from this test's shot are seen.
        Idd.clearEvents();
        // Uses launch rather than shoot, because the check is on the event and not on a saved
        // file.
        try (ActivityController<CameraActivity> controller = launch(() -> { })) {
            controller.get().findViewById(R.id.single_shooting).performClick();
            // Polls at most 50 times, up to 5 s of looper time in settle(100) steps, and stops as
            // soon as a CameraAppPhotoTaken event is present.
            for (int i = 0; i < 50 && Idd.getEvents().stream().noneMatch(e -> e instanceof CameraApp.CameraAppPhotoTaken); i++) {
                settle(100);
            }
            assertTrue(Idd.getEvents().stream().anyMatch(e -> e instanceof CameraApp.CameraAppPhotoTaken));
        } finally {
            // launch set this property, and this test has no shoot to clear it.
            System.clearProperty("robolectric.createActivityContexts");
        }
    }

    /**
     * In pro mode with continuous drive, holding the shutter takes a burst that stops when it is released: its
     * pictures are stored and the shutter is ready again.
     */
    @Test
    @Config(instrumentedPackages = {"jp.co.draratro.mc.camera", "phone.camera"})
    public void aHeldShutterBurstsUntilReleased() throws Exception {
        try (ActivityController<CameraActivity> controller = launch(() -> { })) {
            ViewGroup dial = controller.get().findViewById(R.id.mode_dial_picker);
            // Clicks each mode-dial entry whose label reads Pro; if none matches, nothing is
            // clicked and the wait below runs out.
            for (int i = 0; i < dial.getChildCount(); i++) {
                if ("Pro".contentEquals(((TextView) dial.getChildAt(i).findViewById(R.id.mode)).getText())) {
                    dial.getChildAt(i).performClick();
                }
            }
            // the camera reopens for pro on its own threads, in real time
            CameraStatusModel status = ViewModelProviderExtensionsKt.getViewModelProvider(controller.get())
                    .get(CameraViewModel.class).getCameraStatusModel();
            // Waits up to 300 steps (30 s of looper time) until the mode is a pro one and, at the
            // same time, the latest camera event is PREVIEW_STARTED, so the drive-mode change
            // lands on a running pro preview.
            for (int i = 0; i < 300 && !(CameraProSetting.getInstance().getCurrentCapturingMode().isPro()
                    && status.getLatestCameraEvent().getValue() == CameraEventListener.CameraEvent.PREVIEW_STARTED); i++) {
                settle(100);
            }
            // Sets continuous drive in the shared settings; settle(500) lets the screen take the
            // change before the touch.
            CameraProSetting.getInstance().set(CameraSettings.DRIVE_MODE, DriveMode.BURST_SHOT_HIGH);
            settle(500);
            View shutter = controller.get().findViewById(R.id.continuous_shooting);
            // Holds the shutter for settle(500) between a DOWN and an UP at (1, 1).
            shutter.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 1, 1, 0));
            settle(500);
            shutter.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
            // Counts burst JPEGs one second after release; a second count one second later must
            // match, which shows the burst stopped at release and did not keep shooting.
            int shot = burstPictures(1000);
            assertTrue(shot > 1);
            assertEquals(shot, burstPictures(1000));
            assertEquals(CaptureControlUiState.ControlState.Ready.INSTANCE, ViewModelProviderExtensionsKt
                    .getViewModelProvider(controller.get()).get(CameraViewModel.class).getCaptureControlUiState()
                    .getContinuousShootingButtonState().getValue());
        } finally {
            // Puts drive mode and capturing mode back in the shared settings, so later tests do
            // not start in pro burst.
            CameraProSetting.getInstance().set(CameraSettings.DRIVE_MODE, DriveMode.TAKE_PHOTO);
            CameraProSetting.getInstance().set(CommonSettings.CAPTURING_MODE, CapturingMode.PHOTO_BASIC);
            System.clearProperty("robolectric.createActivityContexts");
        }
    }

    /** In the 48 MP mode (More's tile switches to it) the wide lens's photo comes out at 8000x6000. */
    @Test
    @Config(instrumentedPackages = {"jp.co.draratro.mc.camera", "phone.camera"})
    public void aHighResolutionShotIsAtItsLargeSize() throws Exception {
        try {
            File picture = shoot(activity -> {
                // Switches the mode through the aperture UI state's operator, polls up to 200
                // steps (20 s) until the settings report PHOTO_HI_RESOLUTION, then settles 3 s
                // more before the shot.
                ViewModelProviderExtensionsKt.getViewModelProvider(activity).get(CameraViewModel.class)
                        .getApertureUiState().getOperator().setCapturingMode(CapturingMode.PHOTO_HI_RESOLUTION);
                try {
                    for (int i = 0; i < 200 && CameraProSetting.getInstance().getCurrentCapturingMode()
                            != CapturingMode.PHOTO_HI_RESOLUTION; i++) {
                        settle(100);
                    }
                    settle(3000);
                } catch (InterruptedException e) {
                    // Consumer.accept cannot throw the checked InterruptedException from settle,
                    // so it is rethrown wrapped.
                    throw new IllegalStateException(e);
                }
            });
            // Reads image 0's width and height with the host JVM's javax.imageio JPEG reader,
            // which gets them from the file's header.
            javax.imageio.ImageReader reader = javax.imageio.ImageIO.getImageReadersByFormatName("jpeg").next();
            try (javax.imageio.stream.ImageInputStream in = javax.imageio.ImageIO.createImageInputStream(picture)) {
                reader.setInput(in);
                assertEquals(8000, reader.getWidth(0));
                assertEquals(6000, reader.getHeight(0));
            }
        } finally {
            CameraProSetting.getInstance().set(CommonSettings.CAPTURING_MODE, CapturingMode.PHOTO_BASIC);
        }
    }

    /**
     * With the 3 s self-timer a tap on the shutter shows the count and the photo comes 3 s later; a tap
     * during a count cancels it and takes no photo.
     */
    @Test
    @Config(instrumentedPackages = {"jp.co.draratro.mc.camera", "phone.camera"})
    public void theSelfTimerShowsItsCountThenShootsAndATapDuringItCancels() throws Exception {
        // The count's animation takes the phone's time, as on a phone's screen.
        ShadowChoreographer.setPaused(true);
        try (ActivityController<CameraActivity> controller = launch(() -> { })) {
            // Sets the 3 s timer after launch; settle(500) lets the screen take it before the tap.
            CameraProSetting.getInstance().set(CameraSettings.SELF_TIMER, SelfTimer.SELF_TIMER_3SEC);
            settle(500);
            // Uses withId rather than findViewById, because quick-settings items carry the same
            // self_timer id and findViewById could return one of them first.
            View shutter = withId(controller.get().getWindow().getDecorView(), R.id.self_timer);
            ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
            tap(shutter);
            // At 2.5 s into the 3 s count the counter is shown and nothing is stored yet; the poll
            // then allows up to 5 s more for the one photo.
            settle(2500);
            assertTrue(controller.get().findViewById(R.id.selftimer_counter).isShown());
            assertEquals(0, images(resolver));
            for (int i = 0; i < 50 && images(resolver) == 0; i++) {
                settle(100);
            }
            assertEquals(1, images(resolver));
            // Second round: a tap starts a new count, a tap one second later cancels it, and 4 s
            // after that, past where a 3 s count would have ended, there is still only one image.
            settle(1000);
            tap(shutter);
            settle(1000);
            tap(shutter);
            settle(4000);
            assertEquals(1, images(resolver));
        } finally {
            // Turns the timer off in the shared settings even if an assertion failed.
            CameraProSetting.getInstance().set(CameraSettings.SELF_TIMER, SelfTimer.OFF);
            System.clearProperty("robolectric.createActivityContexts");
        }
    }

    /**
     * On the front camera (the flip button), where the hand shutter is on, a raised hand shows the self-timer
     * count for the hand's 1.5 s and then one photo.
     */
    @Test
    @Config(instrumentedPackages = {"jp.co.draratro.mc.camera", "phone.camera"})
    public void aRaisedHandShowsTheCountThenOnePhoto() throws Exception {
        // The count's animation takes the phone's time, as on a phone's screen.
        ShadowChoreographer.setPaused(true);
        try (ActivityController<CameraActivity> controller = launch(() -> { })) {
            View facing = controller.get().findViewById(R.id.facing);
            // Waits up to 300 steps for the flip button to become enabled before clicking it.
            for (int i = 0; i < 300 && !facing.isEnabled(); i++) {
                settle(100);
            }
            facing.performClick();
            // The hand is lowered as soon as the counter is seen, and shown records the looper
            // time at that moment.
            PhoneCamera.setHandRaised(true);
            View counter = controller.get().findViewById(R.id.selftimer_counter);
            for (int i = 0; i < 300 && !counter.isShown(); i++) {
                settle(100);
            }
            assertTrue(counter.isShown());
            long shown = SystemClock.uptimeMillis();
            PhoneCamera.setHandRaised(false);
            ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
            for (int i = 0; i < 300 && counter.isShown(); i++) {
                settle(100);
            }
            // The hand's count (1.5 s), not the drive mode's (none).
            assertTrue(SystemClock.uptimeMillis() - shown >= 1000);
            for (int i = 0; i < 300 && images(resolver) == 0; i++) {
                settle(100);
            }
            assertEquals(1, images(resolver));
        } finally {
            PhoneCamera.setHandRaised(false);
            // Lowers the hand and puts the shared settings back on the back camera, even after a
            // failure.
            CameraProSetting.getInstance().set(CommonSettings.CAMERA_ID, CameraInfo.CameraId.BACK);
            System.clearProperty("robolectric.createActivityContexts");
        }
    }

    /** The brightness the basic finder's slider sets is the photo's exposure compensation (4 steps of 1/3 EV). */
    @Test
    @Config(instrumentedPackages = {"jp.co.draratro.mc.camera", "phone.camera"})
    public void theBrightnessSliderSetsThePhotosExposureCompensation() throws Exception {
        File picture = shoot(activity -> {
            ViewModelProviderExtensionsKt.getViewModelProvider(activity).get(CameraViewModel.class)
                    .getViewFinderUiState().setBrightness(4);
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        });
        // Brightness 4 at 1/3 EV per step gives an expected Exif exposure bias of 4/3, about 1.333
        // EV, within 1e-3.
        assertEquals(4 / 3.0, new ExifInterface(picture.getPath()).getAttributeDouble(ExifInterface.TAG_EXPOSURE_BIAS_VALUE, 0), 1e-3);
    }

    /**
     * Basic mode's shutter speed and focus menus: their switches to manual and bars (moved by the keypad) set
     * the photo's exposure time and focus distance.
     */
    @Test
    @Config(instrumentedPackages = {"jp.co.draratro.mc.camera", "phone.camera"})
    public void theBasicShutterSpeedAndFocusMenusSetThePhotosExposureTimeAndFocusDistance() throws Exception {
        File picture = shoot(activity -> {
            View menu = activity.findViewById(R.id.manual_menu);
            // Both switches take shutter speed and focus off auto before the bars are used; each
            // bar then gets five key presses, shutter speed to the right and focus to the left.
            menu.findViewById(R.id.ss_auto_switch_button).performClick();
            menu.findViewById(R.id.focus_auto_switch_button).performClick();
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
            for (int i = 0; i < 5; i++) {
                press(menu.findViewById(R.id.manual_ss_bar), KeyEvent.KEYCODE_DPAD_RIGHT);
                press(menu.findViewById(R.id.focus_bar), KeyEvent.KEYCODE_DPAD_LEFT);
            }
            ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
        });
        ExifInterface exif = new ExifInterface(picture.getPath());
        // The expected values are read from the settings after the shot, so the test does not
        // depend on how far one key press moves a bar.
        ShutterSpeed shutterSpeed = CameraProSetting.getInstance().get(CameraSettings.SHUTTER_SPEED);
        try {
            assertTrue(!shutterSpeed.isAuto() && shutterSpeed.getShutterSpeedInNanos() != 16_666_666L);
            // Exif exposure time is in seconds, hence the nanoseconds divided by 1e9.
            assertEquals(shutterSpeed.getShutterSpeedInNanos() / 1e9, exif.getAttributeDouble(ExifInterface.TAG_EXPOSURE_TIME, 0), 1e-4);
            // Exif subject distance is compared with the reciprocal of FOCUS_DISTANCE; a setting
            // of 2.0 would give 0.5, within 1e-2.
            assertEquals(1 / (float) CameraProSetting.getInstance().get(CameraSettings.FOCUS_DISTANCE),
                    exif.getAttributeDouble(ExifInterface.TAG_SUBJECT_DISTANCE, 0), 1e-2);
        } finally {
            // Puts shutter speed and focus mode back to auto in the shared settings.
            CameraProSetting.getInstance().set(CameraSettings.SHUTTER_SPEED, ShutterSpeed.AUTO);
            CameraProSetting.getInstance().set(CameraSettings.FOCUS_MODE, FocusMode.AF_C);
        }
    }

    /**
     * A lens button's photo shows the field its label tells: a square that fills 15% of a 1x picture fills
     * 10.5% of the ultra wide's .7x one and 78% of the telephoto's 5.2x one (its long end, 125 mm).
     */
    @Test
    @Config(instrumentedPackages = {"jp.co.draratro.mc.camera", "phone.camera"})
    public void aPhotoThroughALensButtonShowsItsField() throws Exception {
        // Builds a 600x800 white scene with a centred black rectangle; |x - 299.5| < 45 keeps
        // columns 255..344, which is 90 pixels or 15% of 600, and |y - 399.5| < 60 keeps rows
        // 340..459.
        int[] scene = new int[600 * 800];
        for (int i = 0; i < scene.length; i++) {
            scene[i] = Math.abs(i % 600 - 299.5) < 45 && Math.abs(i / 600 - 399.5) < 60 ? Color.BLACK : Color.WHITE;
        }
        PhoneCamera.setScene(Bitmap.createBitmap(scene, 600, 800, Bitmap.Config.ARGB_8888));
        try (ActivityController<CameraActivity> controller = launch(() -> { })) {
            CameraActivity activity = controller.get();
            ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
            // For each label, finds the lens button by its content description, taps it, settles
            // 1.5 s and shoots; the expected black fraction of the middle row is 15% times the
            // zoom, so 0.7 gives 0.105 and 5.2 gives 0.78, within 0.01.
            for (String field : new String[] {"0.7", "5.2"}) {
                java.util.ArrayList<View> lens = new java.util.ArrayList<>();
                activity.getWindow().getDecorView().findViewsWithText(lens, "Lens button Zoom " + field + " times",
                        View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
                tap(lens.get(0));
                settle(1500);
                int shots = images(resolver);
                activity.findViewById(R.id.single_shooting).performClick();
                for (int i = 0; i < 500 && images(resolver) == shots; i++) {
                    settle(100);
                }
                // Reads the first file in DCIM/Camera and then deletes it, so on the next pass
                // listFiles()[0] is the new shot.
                File shot = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles()[0];
                java.awt.image.BufferedImage picture = javax.imageio.ImageIO.read(shot);
                assertTrue(shot.delete());
                int black = 0;
                for (int x = 0; x < picture.getWidth(); x++) {
                    // A pixel counts as black when its blue channel, the low 8 bits of the ARGB
                    // value, is below 128.
                    black += (picture.getRGB(x, picture.getHeight() / 2) & 0xFF) < 128 ? 1 : 0;
                }
                assertEquals(0.15 * Float.parseFloat(field), black / (double) picture.getWidth(), 0.01);
            }
        } finally {
            PhoneCamera.setScene(null);
            CameraProSetting.getInstance().set(CameraSettings.ZOOM_RATIO, 1f);
            System.clearProperty("robolectric.createActivityContexts");
        }
    }

    /** The front camera's display flash on Auto lights the whole screen white at a shot in a dark scene. */
    @Test
    @Config(instrumentedPackages = {"jp.co.draratro.mc.camera", "phone.camera"})
    public void theFrontDisplayFlashLightsTheScreenAtAShotInTheDark() throws Exception {
        // A 2x1 scene whose two pixels share one colour is what the camera sees in this test.
        PhoneCamera.setScene(Bitmap.createBitmap(new int[] {0xFF101014, 0xFF101014}, 2, 1, Bitmap.Config.ARGB_8888));
        try (ActivityController<CameraActivity> controller = launch(() -> { })) {
            CameraActivity activity = controller.get();
            activity.findViewById(R.id.facing).performClick();
            settle(2000);
            activity.findViewById(R.id.display_flash_mode).performClick(); // Off -> Auto
            settle(1500);
            activity.findViewById(R.id.single_shooting).performClick();
            settle(200);
            // the light, still up as the camera meters under it: a plain view over the whole window in white
            ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
            // The decor view's last child is the one drawn on top, so that is where the light is
            // looked for.
            View light = decor.getChildAt(decor.getChildCount() - 1);
            // It must be exactly android.view.View, not a subclass, with a white ColorDrawable
            // background.
            assertTrue(light.getClass() == View.class && light.getBackground() instanceof ColorDrawable
                    && ((ColorDrawable) light.getBackground()).getColor() == Color.WHITE);
        } finally {
            PhoneCamera.setScene(null);
            CameraProSetting.getInstance().set(CommonSettings.CAMERA_ID, CameraInfo.CameraId.BACK);
            System.clearProperty("robolectric.createActivityContexts");
        }
    }

    /**
     * Dispatches a DOWN and then an UP at (1, 1), the UP 50 ms later by event time, with no looper
     * time in between; a click the view posts runs only when the looper next idles.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
    }

    /**
     * Calls the view's key handlers directly, down then up, so the bar needs no focus and no
     * dispatch through the window.
     */
    private static void press(View view, int keyCode) {
        view.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
        view.onKeyUp(keyCode, new KeyEvent(KeyEvent.ACTION_UP, keyCode));
    }

    /** The capture button with the id (quick settings' items share ids with the shutters). */
    private static View withId(View view, int id) {
        // Depth-first search that returns the first CaptureButton with the id, skips views of
        // other classes that share it, and returns null if none matches.
        if (view instanceof CaptureButton && view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withId(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Launches the camera screen, runs beforeShot on it, taps the shutter and returns the one JPEG saved. */
    private static File shoot(Consumer<CameraActivity> beforeShot) throws Exception {
        try (ActivityController<CameraActivity> controller = launch(() -> { })) {
            CameraActivity activity = controller.get();
            beforeShot.accept(activity);
            activity.findViewById(R.id.single_shooting).performClick();
            ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
            int count = 0;
            // Polls up to 500 rounds, each 100 ms of looper time plus 20 ms of real sleep for the
            // saving threads, and stops at the first stored image.
            for (int i = 0; i < 500 && count == 0; i++) {
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                Thread.sleep(20);
                count = images(resolver);
            }
            assertEquals(1, count);
            // MediaStore and the folder must each hold exactly one picture, so any other file in
            // DCIM/Camera fails these checks.
            File[] pictures = new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").listFiles();
            assertEquals(1, pictures.length);
            assertTrue(pictures[0].getName().endsWith(".jpg"));
            return pictures[0];
        } finally {
            System.clearProperty("robolectric.createActivityContexts");
        }
    }

    /** Launches the camera screen into a phone with a mounted storage and the camera granted, after beforeLaunch. */
    private static ActivityController<CameraActivity> launch(Runnable beforeLaunch) throws Exception {
        CameraApplication application = (CameraApplication) RuntimeEnvironment.getApplication();
        // Marks storage as mounted and sends the mount broadcast before the screen is built, so it
        // sees writable external storage.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        application.sendBroadcast(new Intent(Intent.ACTION_MEDIA_MOUNTED,
                Uri.fromFile(Environment.getExternalStorageDirectory())));
        // Declares this service component unbindable, so a bind to it fails at once instead of
        // connecting.
        shadowOf(application).declareComponentUnbindable(new ComponentName("com.velnenor.cameracommon",
                "com.velnenor.cameracommon.CameraExtensionService"));
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        PhoneCamera.install(application);
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        beforeLaunch.run();
        // Set just before the build; every caller clears it in finally.
        System.setProperty("robolectric.createActivityContexts", "true");
        ActivityController<CameraActivity> controller = Robolectric.buildActivity(CameraActivity.class).setup();
        // One second of looper time for the screen's startup work before the controller is
        // returned.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        return controller;
    }

    /** Lets MS of the phone's time pass, with real time for the camera's and the saving's threads. */
    private static void settle(int ms) throws InterruptedException {
        // Runs ms / 100 rounds by integer division, so settle(250) runs 2 rounds (200 ms) and
        // settle(50) runs none; each round advances the looper 100 ms and sleeps 50 ms of real
        // time.
        for (int i = 0; i < ms / 100; i++) {
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            Thread.sleep(50);
        }
    }

    /** The burst pictures stored after MS of the phone's time pass. */
    private static int burstPictures(int ms) throws Exception {
        settle(ms);
        // No BURST folder yet means no burst pictures, and Files.walk would throw on a missing
        // path.
        if (!new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/BURST").exists()) {
            return 0;
        }
        try (Stream<Path> files = Files.walk(new File(Environment.getExternalStorageDirectory(), "DCIM/Camera/BURST").toPath())) {
            // Counts .jpg files at any depth under BURST.
            return (int) files.filter(path -> path.toString().endsWith(".jpg")).count();
        }
    }

    private static int images(ContentResolver resolver) {
        // A null cursor counts as zero images, and try-with-resources skips closing a null
        // resource.
        try (Cursor cursor = resolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null)) {
            return cursor == null ? 0 : cursor.getCount();
        }
    }
}
