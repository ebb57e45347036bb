/*
 * Checks that a camera status passed to CameraExtensionServiceUtil reaches the service installed
 * by CameraExtensionService.install. The util binds and sends one status. The test then idles the
 * main looper until the service records an update or 5 seconds pass. Unbinding comes before the
 * asserts, which expect exactly one update carrying camera_status open.
 */
package jp.co.draratro.mc.camera.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import phone.vendor.CameraExtensionService;

@RunWith(RobolectricTestRunner.class)
public class CameraExtensionServiceUtilTest {

    @Test
    public void cameraStatusReachesTheBoundExtensionService() throws Exception {
        CameraExtensionService service = CameraExtensionService.install(RuntimeEnvironment.getApplication());
        CameraExtensionServiceUtil util = CameraExtensionServiceUtil.getInstance();
        util.bindService();
        ContentValues status = new ContentValues();
        status.put("camera_status", "open");
        util.updateCameraStatus(status);
        // The connection arrives on the main thread while the update waits for it on its own.
        long deadline = System.nanoTime() + 5_000_000_000L;
        while (service.getStatusUpdates().isEmpty() && System.nanoTime() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        util.unBindService();
        assertEquals(1, service.getStatusUpdates().size());
        assertEquals("open", service.getStatusUpdates().get(0).getAsString("camera_status"));
    }
}
