package jp.co.draratro.mc.camera.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Insets;
import android.graphics.Rect;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.R;

/**
 * Answers about the screen that the layouts depend on: the system bars and where the preview
 * surface lies on the display.
 */
public class LayoutDependencyResolver {
    /**
     * A surface this close to square gets the one-to-one top margin, as the layout gives it.
     */
    private static final float SQUARE_TOLERANCE = 0.05f;

    private LayoutDependencyResolver() {
    }

    /**
     * Hides the status bar; a swipe from the edge shows it for a while.
     */
    public static void requestToRemoveSystemUi(@NonNull View decorView) {
        WindowInsetsController controller = decorView.getWindowInsetsController();
        if (controller != null) {
            controller.hide(WindowInsets.Type.statusBars());
            controller.setSystemBarsBehavior(WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
        }
    }

    @NonNull
    public static Insets getNavigationBarInsets(@NonNull Context context) {
        WindowManager windowManager = context.getSystemService(WindowManager.class);
        WindowMetrics metrics = windowManager.getCurrentWindowMetrics();
        return metrics.getWindowInsets().getInsets(WindowInsets.Type.navigationBars());
    }

    /**
     * The room the navigation bar takes at the bottom of the screen.
     */
    public static int getNavigationBarMargin(@NonNull Context context) {
        return getNavigationBarInsets(context).bottom;
    }

    /**
     * @param aspectRatio the preview's width over its height, both taken in portrait.
     * @return the preview surface on the display in portrait: as wide as the display, from the
     * top, or below the one-to-one margin for a square preview.
     */
    @NonNull
    public static Rect getSurfaceViewRectOnDisplay(@NonNull Activity activity, float aspectRatio) {
        Rect bounds = activity.getWindowManager().getCurrentWindowMetrics().getBounds();
        int width = Math.min(bounds.width(), bounds.height());
        int height = Math.round(width / aspectRatio);
        int top = Math.abs(aspectRatio - 1f) <= SQUARE_TOLERANCE
                ? activity.getResources().getDimensionPixelSize(R.dimen.camera_common_one_to_one_top_margin)
                : 0;
        return new Rect(0, top, width, top + height);
    }
}
