/*
 * Runs DebugMenuActivity under two Robolectric build types. A user build makes it finish. A
 * userdebug build shows a fragment in content_frame, whose ScrollView holds the menu rows: row 0
 * starts DebugCameraSettingsActivity and row 1 flips the zoom limit switch kept by
 * DebugParameterUtils.
 */
package jp.co.draratro.mc.camera.debug;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBuild;

import jp.co.draratro.mc.camera.R;

@RunWith(RobolectricTestRunner.class)
public class DebugMenuActivityTest {

    @Test
    public void userBuildClosesTheMenu() {
        // The build type is set before the activity is created, because the check happens during
        // setup.
        ShadowBuild.setType("user");
        DebugMenuActivity activity = Robolectric.setupActivity(DebugMenuActivity.class);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void debugBuildOpensCameraSettingsAndStoresTheZoomSwitch() {
        ShadowBuild.setType("userdebug");
        DebugMenuActivity activity = Robolectric.setupActivity(DebugMenuActivity.class);
        assertFalse(activity.isFinishing());
        Fragment fragment = activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
        // Rows are taken by position in the ScrollView's single child, so reordering the menu
        // changes which row each click hits.
        ViewGroup list = (ViewGroup) ((ScrollView) fragment.requireView()).getChildAt(0);

        list.getChildAt(0).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(DebugCameraSettingsActivity.class.getName(), started.getComponent().getClassName());

        // Read back through the activity context, so the click's effect is checked where it is
        // kept rather than in the view.
        assertFalse(DebugParameterUtils.INSTANCE.isMaxZoomRatioToX3LimitationDisabled(activity));
        list.getChildAt(1).performClick();
        assertTrue(DebugParameterUtils.INSTANCE.isMaxZoomRatioToX3LimitationDisabled(activity));
    }
}
