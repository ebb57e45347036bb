package jp.co.draratro.mc.camera.calibration.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.Button;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier.PoseRotationResult;
import jp.co.draratro.mc.camera.util.SpiritLevelMonitor;

@RunWith(RobolectricTestRunner.class)
public class SpiritLevelCalibrationActivityTest {
    private CameraStatusNotifier.PoseRotationResultListener mPoseListener;

    @After
    public void tearDown() {
        SpiritLevelMonitor.getInstance().setPoseRotationFetcher(null);
    }

    @Test
    public void calibrationReturnsTheRollOfTheDeviceHeldLevel() {
        SpiritLevelMonitor.getInstance().setPoseRotationFetcher(new SpiritLevelMonitor.PoseRotationFetcher() {
            @Override
            public void setPoseRotationListener(CameraStatusNotifier.PoseRotationResultListener listener) {
                mPoseListener = listener;
            }

            @Override
            public void startMonitorPoseRotation() {
            }

            @Override
            public void stopMonitorPoseRotation() {
            }
        });
        try (ActivityController<SpiritLevelCalibrationActivity> controller =
                     Robolectric.buildActivity(SpiritLevelCalibrationActivity.class).setup()) {
            SpiritLevelCalibrationActivity activity = controller.get();
            Button calibrate = findButton(activity);
            // Nothing to calibrate with before the level has reported.
            assertFalse(calibrate.isEnabled());

            // Held upright in portrait, turned 5 degrees about the screen's normal.
            double half = Math.toRadians(5) / 2;
            float s = (float) Math.sqrt(0.5);
            mPoseListener.onPoseRotationResultChanged(new PoseRotationResult(new float[]{
                    (float) (s * Math.cos(half)), (float) (-s * Math.sin(half)),
                    (float) (s * Math.sin(half)), (float) (s * Math.cos(half))}), "0");
            assertTrue(calibrate.isEnabled());

            calibrate.performClick();
            ShadowActivity shadow = shadowOf(activity);
            assertTrue(activity.isFinishing());
            assertEquals(Activity.RESULT_OK, shadow.getResultCode());
            assertEquals(-5f, shadow.getResultIntent().getFloatExtra(
                    SpiritLevelCalibrationActivity.EXTRA_CALIBRATION_OFFSET, 0f), 0.01f);
        }
    }

    private static Button findButton(Activity activity) {
        ViewGroup content = activity.findViewById(android.R.id.content);
        return (Button) ((ViewGroup) content.getChildAt(0)).getChildAt(1);
    }
}
