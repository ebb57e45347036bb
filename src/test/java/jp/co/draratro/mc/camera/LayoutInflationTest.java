package jp.co.draratro.mc.camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.draratro.mc.camera.view.widget.EvSlider;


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

    @Test
    public void proModesTipsCardDrawsOverItsDimmingOverlay() {
        ViewGroup dialog = (ViewGroup) LayoutInflater.from(camera())
                .inflate(R.layout.pro_mode_first_in_dialog, new FrameLayout(camera()), false);
        assertTrue(dialog.indexOfChild(dialog.findViewById(R.id.overlay)) < dialog.indexOfChild(dialog.findViewById(R.id.body)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-port-xhdpi")
    public void theEvScalesDigitsShowWhiteOnTheBlackPanel() {
        EvSlider slider = new EvSlider(camera());
        slider.setMin(-6);
        slider.setMax(6);
        // Below the ticks and the thumb at the middle of the view only the digits are drawn.
        assertTrue(pixels(slider, 600, 200, Color.BLACK, (200 - slider.getPaddingBottom()) / 2 + 28) > 50);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(qualifiers = "w360dp-h780dp-port-xhdpi")
    public void theCameraScreensWhiteTextsHaveAnOutlineOverABrightPreview() {
        TextView label = LayoutInflater.from(camera()).inflate(R.layout.list_item_capturing_mode_picker, null)
                .findViewById(R.id.mode);
        label.setText("Pro video");
        assertTrue(pixels(label, 300, 100, Color.WHITE, 0) > 50);
    }

    /** The camera screen's theme, as the manifest gives it. */
    private static Context camera() {
        return new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.Theme_Camera);
    }

    /** Draws the view at the size over the background; counts the pixels from row y down that stand out from it. */
    private static int pixels(View view, int width, int height, int background, int y) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(background);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (; y < height; y++) {
            for (int x = 0; x < width; x++) {
                count += Math.abs(Color.red(bitmap.getPixel(x, y)) - Color.red(background)) > 0x80 ? 1 : 0;
            }
        }
        return count;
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
