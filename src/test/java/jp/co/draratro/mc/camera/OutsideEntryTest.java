/*
 * Robolectric checks of how this app's activities are reached from outside, as Robolectric's
 * package manager resolves them from the manifest. The first test starts GoogleLensActivity by its
 * class name and confirms that the intent resolves. It then checks that creating the activity
 * starts an intent aimed at another package and finishes the activity at once. The second test
 * asserts that exactly one activity answers the secure still-image camera action, and that both it
 * and DebugMenuActivity are exported.
 */
package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import jp.co.draratro.mc.camera.debug.DebugMenuActivity;
import jp.co.draratro.mc.camera.util.CommonUtility;

/** The app's screens that others start: the system, another app, a developer's shell. */
@RunWith(RobolectricTestRunner.class)
public class OutsideEntryTest {

    @Test
    public void lensActivityStartedByItsNameHandsOnToTheLensApp() {
        Context context = RuntimeEnvironment.getApplication();
        // As the camera screen's Lens button starts it.
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(context.getPackageName(),
                "jp.co.draratro.mc.camera.GoogleLensActivity");
        // Checks that the name-based intent resolves before the activity is built from it.
        assertTrue(CommonUtility.isActivityAvailable(context, intent));

        // Only create() runs, so the hand-over intent read on the next line was started from
        // onCreate.
        GoogleLensActivity activity = Robolectric.buildActivity(GoogleLensActivity.class, intent).create().get();
        Intent lens = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.google.android.googlequicksearchbox", lens.getPackage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void secureCameraLaunchAndDebugMenuAreReachableFromOutside() throws Exception {
        PackageManager packageManager = RuntimeEnvironment.getApplication().getPackageManager();
        List<ResolveInfo> secure = packageManager.queryIntentActivities(
                new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA_SECURE), PackageManager.MATCH_DEFAULT_ONLY);
        // MATCH_DEFAULT_ONLY limits the query to activities that declare the DEFAULT category, and
        // exactly one must answer.
        assertEquals(1, secure.size());
        assertEquals(CameraGestureTriggerActivityOnLockScreen.class.getName(), secure.get(0).activityInfo.name);
        assertTrue(secure.get(0).activityInfo.exported);

        assertTrue(packageManager.getActivityInfo(new ComponentName(
                RuntimeEnvironment.getApplication(), DebugMenuActivity.class), 0).exported);
    }
}
