package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;



import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class CameraActivityLaunchTest {

    @Test
    public void launcherIntentStartsTheCameraScreenInTheCameraApplication() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("jp.co.draratro.mc.camera");
        assertNotNull(launcher);
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class, launcher).setup()) {
            CameraActivity activity = controller.get();
            assertTrue(activity.getApplication() instanceof CameraApplication);
            assertNotNull(CameraApplication.getContext());
            assertTrue(((CameraApplication) activity.getApplication()).hasForegroundActivity());
            assertNotNull(activity.findViewById(R.id.fragment_container));
        }
    }

    @Test
    public void idleCameraPowersOffUnlessARemoteIsConnected() {
        try (ActivityController<OneshotPhotoActivity> controller =
                     Robolectric.buildActivity(OneshotPhotoActivity.class).setup()) {
            OneshotPhotoActivity activity = controller.get();
            activity.notifyRemoconConnected(true);
            activity.setupAutoPowerOffTimeOutDuration();
            activity.restartAutoPowerOffTimer();
            ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
            assertFalse(activity.isFinishing());

            activity.notifyRemoconConnected(false);
            activity.setupAutoPowerOffTimeOutDuration();
            activity.restartAutoPowerOffTimer();
            ShadowLooper.idleMainLooper(3, TimeUnit.MINUTES);
            assertTrue(activity.isFinishing());
        }
    }
}
