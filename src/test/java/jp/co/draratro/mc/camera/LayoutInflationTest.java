package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.ImageFormat;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.util.Range;
import android.util.Size;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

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
        CameraApplication application = (CameraApplication) RuntimeEnvironment.getApplication();
        CameraCharacteristics backCamera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(backCamera);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[]{new Range<>(30, 30)});
        shadow.set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, new Range<>(10_000L, 30_000_000_000L));
        shadow.set(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE, new Range<>(50, 6400));
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, StreamConfigurationMapBuilder.newBuilder()
                .addOutputSize(ImageFormat.PRIVATE, new Size(1920, 1080))
                .build());
        shadowOf(application.getSystemService(CameraManager.class)).addCamera("0", backCamera);
        shadowOf(application).grantPermissions(Manifest.permission.CAMERA);
        PlatformCapability.prepareAsync(null);
        PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
        application.awaitCameraProSettingInitialized();
        CameraProSetting settings = CameraProSetting.getInstance();
        settings.changeCameraSetting(settings.getCurrentCapturingMode(), settings.getCurrentCameraId());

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
