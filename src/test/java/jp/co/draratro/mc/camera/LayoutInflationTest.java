package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.res.Configuration;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;


/**
 * Every layout of the app inflates in the camera screen: a data-bound one (its root tagged
 * "layout/<name>_0") is then bound through DataBinderMapperImpl, which finds its views by their
 * tags, ids and includes and casts them; a plain one goes through LayoutInflater alone. The
 * landscape variants are inflated in a landscape context.
 */
@RunWith(RobolectricTestRunner.class)
public class LayoutInflationTest {
    private static final String CREATE_ACTIVITY_CONTEXTS = "robolectric.createActivityContexts";

    @Test
    public void everyLayoutInflatesAndEveryDataBoundLayoutBinds() {
        // A rear camera with a manual exposure range, whose settings the pro screens read.
        BasicModeCameraSettingsActivityTest.prepareRearCamera();
        List<String> failures = new ArrayList<>();
        // The layouts read the rotation of the screen the activity is shown on.
        System.setProperty(CREATE_ACTIVITY_CONTEXTS, "true");
        try (ActivityController<CameraActivity> controller =
                     Robolectric.buildActivity(CameraActivity.class).setup()) {
            CameraActivity activity = controller.get();
            inflateAll(activity, "layout", failures);

            Configuration land = new Configuration(activity.getResources().getConfiguration());
            land.orientation = Configuration.ORIENTATION_LANDSCAPE;
            inflateAll(new ContextThemeWrapper(activity.createConfigurationContext(land), R.style.Theme_Camera),
                    "layout-land", failures);
        } finally {
            System.clearProperty(CREATE_ACTIVITY_CONTEXTS);
        }
        assertEquals(String.join("\n", failures), 0, failures.size());
    }

    private static void inflateAll(Context context, String folder, List<String> failures) {
        LayoutInflater inflater = LayoutInflater.from(context);
        DataBinderMapperImpl mapper = new DataBinderMapperImpl();
        String[] files = new File("src/main/res/" + folder).list();
        Arrays.sort(files);
        for (String file : files) {
            String name = file.substring(0, file.length() - ".xml".length());
            int layoutId = context.getResources().getIdentifier(name, "layout", context.getPackageName());
            try {
                View view = inflater.inflate(layoutId, new FrameLayout(context), false);
                Object tag = view.getTag();
                if (tag instanceof String && ((String) tag).startsWith("layout")) {
                    if (!tag.equals(folder + "/" + name + "_0")) {
                        failures.add(folder + "/" + name + ": inflated " + tag);
                        continue;
                    }
                    ViewDataBinding binding = mapper.getDataBinder(null, view, layoutId);
                    if (binding == null || binding.getRoot() != view) {
                        failures.add(folder + "/" + name + ": not bound");
                    }
                }
            } catch (RuntimeException e) {
                failures.add(folder + "/" + name + ": " + e);
            }
        }
    }
}
