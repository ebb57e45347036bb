/*
 * While resumed, the screen gives the shared SpiritLevelMonitor a pose fetcher backed by the
 * phone's rotation vector sensor and registers itself for level changes; onPause removes both. The
 * fetcher's start and stop methods register and unregister the sensor listener, and each sensor
 * reading is reordered into the quaternion layout the level expects. Each reported roll is stored
 * on the UI thread and shown with one decimal place. The calibrate button stays disabled until a
 * first roll arrives, so calibrate always has a roll to return.
 */
package jp.co.draratro.mc.camera.calibration.ui;

import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier.PoseRotationResult;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.SpiritLevelMonitor;

/**
 * Calibrates the horizontal level meter. It shows the roll the spirit level reports while the
 * device is held level, and returns it as EXTRA_CALIBRATION_OFFSET, which the level meter then
 * subtracts from each roll it shows.
 */
public class SpiritLevelCalibrationActivity extends AppCompatActivity
        implements SpiritLevelMonitor.SpiritLevelListener {
    public static final String EXTRA_CALIBRATION_OFFSET = "EXTRA_CALIBRATION_OFFSET";

    private TextView mRollText;
    private Button mCalibrateButton;
    // Null until the spirit level has reported a roll.
    private Float mLatestRoll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.camera_strings_level_meter_calibration_txt);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        mRollText = new TextView(this);
        mRollText.setGravity(Gravity.CENTER);
        layout.addView(mRollText);
        mCalibrateButton = new Button(this);
        mCalibrateButton.setText(R.string.camera_strings_level_meter_calibration_txt);
        mCalibrateButton.setOnClickListener(v -> calibrate());
        layout.addView(mCalibrateButton);
        setContentView(layout);
        updateViews();
    }

    /**
     * With no camera open here, the phone's rotation vector sensor is the level's pose source
     * while this screen shows.
     */
    private final SpiritLevelMonitor.PoseRotationFetcher mSensorPoseFetcher = new SpiritLevelMonitor.PoseRotationFetcher() {
        private CameraStatusNotifier.PoseRotationResultListener mListener;
        private final SensorEventListener mSensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                // The sensor gives (w, x, y, z); the level takes (x, y, z, w).
                float[] q = new float[4];
                // Converts the rotation vector into a quaternion in which q[0] is w.
                SensorManager.getQuaternionFromVector(q, event.values);
                // The field is read once into a local, so a call to setPoseRotationListener
                // between the check and the call cannot leave a null listener.
                CameraStatusNotifier.PoseRotationResultListener listener = mListener;
                if (listener != null) {
                    // The values {w, x, y, z} become {x, y, z, w}.
                    listener.onPoseRotationResultChanged(new PoseRotationResult(new float[]{q[1], q[2], q[3], q[0]}), null);
                }
            }

            @Override
            public void onAccuracyChanged(Sensor sensor, int accuracy) {
            }
        };

        @Override
        public void setPoseRotationListener(CameraStatusNotifier.PoseRotationResultListener listener) {
            mListener = listener;
        }

        @Override
        public void startMonitorPoseRotation() {
            SensorManager sensorManager = getSystemService(SensorManager.class);
            Sensor sensor = sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
            // On a device without a rotation vector sensor, nothing is registered, no roll arrives
            // and the button stays disabled.
            if (sensor != null) {
                sensorManager.registerListener(mSensorListener, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }

        @Override
        public void stopMonitorPoseRotation() {
            getSystemService(SensorManager.class).unregisterListener(mSensorListener);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // The fetcher is installed on each resume and cleared on pause, so the monitor uses this
        // sensor only while this screen is in the foreground.
        SpiritLevelMonitor.getInstance().setPoseRotationFetcher(mSensorPoseFetcher);
        SpiritLevelMonitor.getInstance().registerSpiritLevelListener(this);
    }

    @Override
    protected void onPause() {
        SpiritLevelMonitor.getInstance().unregisterSpiritLevelListener(this);
        SpiritLevelMonitor.getInstance().setPoseRotationFetcher(null);
        super.onPause();
    }

    @Override
    public void onSpiritLevelChanged(int spiritLevelType, float pitch, float roll) {
        // The update is posted to the UI thread so that mLatestRoll is only written and read
        // there.
        runOnUiThread(() -> {
            mLatestRoll = roll;
            updateViews();
        });
    }

    private void updateViews() {
        // The button is enabled only after the first roll, which keeps mLatestRoll non-null
        // whenever calibrate runs.
        mCalibrateButton.setEnabled(mLatestRoll != null);
        // A roll of 1.234 shows as "1.2°"; Locale.US keeps a dot as the decimal separator in every
        // locale.
        mRollText.setText(mLatestRoll == null ? "" : String.format(Locale.US, "%.1f\u00b0", mLatestRoll));
    }

    private void calibrate() {
        if (CamLog.DEBUG) CamLog.d("calibrate: offset " + mLatestRoll);
        // The result is the unrounded latest roll, such as 1.234, not the "1.2" on screen.
        setResult(RESULT_OK, new Intent().putExtra(EXTRA_CALIBRATION_OFFSET, mLatestRoll.floatValue()));
        finish();
    }
}
