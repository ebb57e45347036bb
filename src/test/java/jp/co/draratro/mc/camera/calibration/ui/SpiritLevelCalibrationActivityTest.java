/*
 * Checks that the spirit level calibration screen turns a rotation vector reading into a roll
 * angle, shows it, and returns it as the calibration result. A fake rotation vector sensor is
 * registered before the activity is built, one sensor event is sent, and then the layout's text
 * and button are inspected. The button stays disabled until a reading has arrived, and clicking it
 * finishes the activity with the offset as an extra.
 */
package jp.co.draratro.mc.camera.calibration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSensorManager;

@RunWith(RobolectricTestRunner.class)
public class SpiritLevelCalibrationActivityTest {

    @Test
    public void calibrationShowsAndReturnsTheRollOfThePhoneHeldLevel() {
        // The rotation vector sensor is added before the activity is built, so the activity can
        // find it and register for it.
        SensorManager sensorManager = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        ShadowSensorManager sensors = shadowOf(sensorManager);
        Sensor rotationVector = ShadowSensor.newInstance(Sensor.TYPE_ROTATION_VECTOR);
        sensors.addSensor(rotationVector);
        try (ActivityController<SpiritLevelCalibrationActivity> controller =
                     Robolectric.buildActivity(SpiritLevelCalibrationActivity.class).setup()) {
            SpiritLevelCalibrationActivity activity = controller.get();
            ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // The layout's first child shows the angle and its second child is the calibrate
            // button.
            Button calibrate = (Button) layout.getChildAt(1);
            // Nothing to calibrate with before the level has reported.
            assertFalse(calibrate.isEnabled());

            // The phone held upright in portrait, turned 5 degrees about the screen's normal.
            double half = Math.toRadians(5) / 2;
            // s is the sine and cosine of 45 degrees. The four values are the quaternion of a 90
            // degree turn about x composed with a 5 degree turn about z, giving components (s cos
            // h, -s sin h, s sin h, s cos h) with h half of 5 degrees.
            float s = (float) Math.sqrt(0.5);
            SensorEvent event = SensorEventBuilder.newBuilder(rotationVector, new float[]{
                    (float) (s * Math.cos(half)), (float) (-s * Math.sin(half)),
                    (float) (s * Math.sin(half)), (float) (s * Math.cos(half))}).build();
            // Delivering the event to the registered listeners is what enables the button and
            // fills in the angle text.
            sensors.sendSensorEventToListeners(event);
            assertTrue(calibrate.isEnabled());
            // A 5 degree turn is shown as -5.0 followed by a degree sign, with one decimal.
            assertEquals("-5.0\u00b0", ((TextView) layout.getChildAt(0)).getText().toString());

            calibrate.performClick();
            ShadowActivity shadow = shadowOf(activity);
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            // The returned offset matches the shown angle, -5, within 0.01.
            assertEquals(-5f, shadow.getResultIntent().getFloatExtra(
                    SpiritLevelCalibrationActivity.EXTRA_CALIBRATION_OFFSET, 0f), 0.01f);
        }
    }
}
