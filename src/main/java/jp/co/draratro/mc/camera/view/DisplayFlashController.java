package jp.co.draratro.mc.camera.view;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * Front camera "display flash": while a front photo is taken, the whole screen turns into a light
 * of the requested color at full brightness. The flash shows only after it has been enabled
 * (the focus result asks for it) and only for a front camera. Calls may come from any thread; the
 * screen is changed on the UI thread.
 */
public class DisplayFlashController {
    private final Activity mActivity;
    private View mFlashView;
    private volatile boolean mIsEnabled = false;
    private volatile int mColor = Color.WHITE;
    private float mOriginalBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;

    public DisplayFlashController(Activity activity) {
        mActivity = activity;
    }

    /**
     * Whether the next show() lights the screen.
     */
    public void enable(boolean enabled) {
        mIsEnabled = enabled;
    }

    /**
     * Sets the light's color; a shown flash takes it at once.
     */
    public void setColor(int red, int green, int blue) {
        mColor = Color.rgb(red, green, blue);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFlashView != null) {
                    mFlashView.setBackgroundColor(mColor);
                }
            }
        });
    }

    /**
     * Lights the screen when enabled and the camera faces the user.
     */
    public void show(CameraInfo.CameraId cameraId) {
        if (!mIsEnabled || cameraId == null || !cameraId.isFront()) {
            return;
        }
        if (CamLog.DEBUG) {
            CamLog.d("show display flash");
        }
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mActivity.isFinishing() || mFlashView != null) {
                    return;
                }
                ViewGroup decorView = (ViewGroup) mActivity.getWindow().getDecorView();
                mFlashView = new View(mActivity);
                mFlashView.setBackgroundColor(mColor);
                // The light swallows touches, so nothing under it reacts while it is up.
                mFlashView.setClickable(true);
                decorView.addView(mFlashView, new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
                mOriginalBrightness = params.screenBrightness;
                params.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL;
                mActivity.getWindow().setAttributes(params);
            }
        });
    }

    /**
     * Removes the light and gives the screen its brightness back.
     */
    public void hide() {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mFlashView == null) {
                    return;
                }
                ViewGroup parent = (ViewGroup) mFlashView.getParent();
                if (parent != null) {
                    parent.removeView(mFlashView);
                }
                mFlashView = null;
                WindowManager.LayoutParams params = mActivity.getWindow().getAttributes();
                params.screenBrightness = mOriginalBrightness;
                mActivity.getWindow().setAttributes(params);
            }
        });
    }
}
