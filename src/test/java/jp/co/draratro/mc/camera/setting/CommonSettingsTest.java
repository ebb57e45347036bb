/*
 * Checks CommonSettings against its storage. Unsaved keys read their defaults, and values that are
 * set and applied are read by a new instance. QUICK_LAUNCH is written to a system secure setting,
 * and setDefault(true) resets values but keeps geotag. Each persistence check builds a second
 * CommonSettings, so the values come from storage and not from the first instance's memory.
 * Robolectric gives each test a fresh application, so no test sees values saved by another.
 */
package jp.co.draratro.mc.camera.setting;

import static org.junit.Assert.assertEquals;

import android.provider.Settings;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import jp.co.draratro.mc.camera.configuration.parameters.DestinationToSave;
import jp.co.draratro.mc.camera.configuration.parameters.FastCapture;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.configuration.parameters.GridLine;
import jp.co.draratro.mc.camera.configuration.parameters.VolumeKey;

@RunWith(RobolectricTestRunner.class)
public class CommonSettingsTest {

    @Test
    public void unsavedSettingsReadTheirDefaults() {
        CommonSettings settings = new CommonSettings();

        assertEquals(GridLine.OFF, settings.get(CommonSettings.GRID_LINE));
        assertEquals(VolumeKey.ZOOM, settings.get(CommonSettings.VOLUME_KEY));
        assertEquals(DestinationToSave.EMMC, settings.get(CommonSettings.SAVE_DESTINATION));
        assertEquals(Geotag.OFF, settings.get(CommonSettings.GEOTAG));
        assertEquals(FastCapture.LAUNCH_ONLY, settings.get(CommonSettings.QUICK_LAUNCH));
    }

    @Test
    public void savedSettingsAreReadBackAfterARestart() {
        CommonSettings settings = new CommonSettings();
        settings.set(CommonSettings.GRID_LINE, GridLine.ON, null);
        settings.set(CommonSettings.VOLUME_KEY, VolumeKey.HW_CAMERA_KEY, null);
        settings.set(CommonSettings.SAVE_DESTINATION, DestinationToSave.SDCARD, null);
        // apply() is called before the second instance is built, because that instance reads only
        // stored values.
        settings.apply();

        CommonSettings restarted = new CommonSettings();
        assertEquals(GridLine.ON, restarted.get(CommonSettings.GRID_LINE));
        assertEquals(VolumeKey.HW_CAMERA_KEY, restarted.get(CommonSettings.VOLUME_KEY));
        assertEquals(DestinationToSave.SDCARD, restarted.get(CommonSettings.SAVE_DESTINATION));
    }

    @Test
    public void quickLaunchIsKeptInTheSystemSecureSetting() {
        CommonSettings settings = new CommonSettings();
        settings.set(CommonSettings.QUICK_LAUNCH, FastCapture.OFF, null);

        // OFF is stored as "1" under camera_long_press_gesture_disabled at set time, with no
        // apply() call. A new instance then reads it back as OFF.
        assertEquals("1", Settings.Secure.getString(
                RuntimeEnvironment.getApplication().getContentResolver(),
                "camera_long_press_gesture_disabled"));
        assertEquals(FastCapture.OFF, new CommonSettings().get(CommonSettings.QUICK_LAUNCH));
    }

    @Test
    public void resetRestoresDefaultsButKeepsTheGeotagChoice() {
        CommonSettings settings = new CommonSettings();
        settings.set(CommonSettings.GRID_LINE, GridLine.ON, null);
        settings.set(CommonSettings.VOLUME_KEY, VolumeKey.VOLUME, null);
        settings.set(CommonSettings.GEOTAG, Geotag.ON, null);

        // This test never calls apply(), yet the new instance reads geotag ON, so set or
        // setDefault writes to storage on its own. Grid line and volume key read their defaults
        // again.
        settings.setDefault(true);

        CommonSettings restarted = new CommonSettings();
        assertEquals(GridLine.OFF, restarted.get(CommonSettings.GRID_LINE));
        assertEquals(VolumeKey.ZOOM, restarted.get(CommonSettings.VOLUME_KEY));
        assertEquals(Geotag.ON, restarted.get(CommonSettings.GEOTAG));
    }
}
