/*
 * Runs GeotagManager against a Robolectric activity with location services and GPS turned on.
 * Asking to turn geotagging on starts an activity for result. After the permission is granted and
 * the setting is stored, initGeotag begins following the location. A simulated GPS fix, delivered
 * by idling the main looper, becomes the current location.
 */
package jp.co.draratro.mc.camera.mediasaving.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;

@RunWith(RobolectricTestRunner.class)
public class GeotagManagerTest {

    @Test
    public void turningGeotagOnAsksForTheLocationAndThenFollowsIt() {
        try (ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup()) {
            Activity activity = controller.get();
            LocationManager locationManager = activity.getSystemService(LocationManager.class);
            shadowOf(locationManager).setLocationEnabled(true);
            // Both location services and the GPS provider are on, so the simulated fix has an
            // enabled provider.
            shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
            GeotagManager geotag = new GeotagManager();

            // Returns true and starts an activity for result; 13 is the request code that activity
            // reports back with.
            assertTrue(geotag.canSetGeotag(Geotag.ON, activity, 0));
            ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(13, request.requestCode);

            // The user allows it; the setting is on and a fix comes in.
            shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
            // The setting is stored as on before initGeotag runs.
            CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.ON);
            assertTrue(geotag.initGeotag(activity, true));
            Location fix = new Location(LocationManager.GPS_PROVIDER);
            fix.setLatitude(35.6586);
            fix.setLongitude(139.7454);
            // Current time on the fix, so it counts as fresh.
            fix.setTime(System.currentTimeMillis());
            shadowOf(locationManager).simulateLocation(fix);
            // Runs the pending main-looper work, so the fix reaches the manager before it is read.
            shadowOf(Looper.getMainLooper()).idle();

            // Coordinates are compared within 1e-6 degrees.
            assertEquals(35.6586, geotag.getCurrentLocation().getLatitude(), 1e-6);
            assertEquals(139.7454, geotag.getCurrentLocation().getLongitude(), 1e-6);
        }
    }
}
