/*
 * Wraps an ImageView that is visible only while it is both switched on and marked visible. show,
 * hide and set each store their flag and then recompute visibility through update. Rotation is set
 * separately from the sensor orientation.
 */
package jp.co.draratro.mc.camera.viewfinder.indicators;

import android.view.View;
import android.widget.ImageView;

import jp.co.draratro.mc.camera.util.RotationUtil;

public class Indicator {

    protected final ImageView mView;
    protected boolean mOn;
    protected boolean mVisible;

    public Indicator(final ImageView view) {
        mView = view;
        mOn = false;
        mVisible = false;
        // Both flags start false, so a new indicator is hidden immediately.
        update();
    }

    public void setImageResource(int res) {
        mView.setImageResource(res);
    }

    public void show() {
        mVisible = true;
        update();
    }

    public void hide() {
        mVisible = false;
        update();
    }

    public void set(boolean on) {
        mOn = on;
        update();
    }

    public void setSensorOrientation(int orientation) {
        mView.setRotation(RotationUtil.getAngle(orientation));
    }

    protected void update() {
        if (mOn && mVisible) {
            mView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE rather than GONE keeps the view's layout space reserved.
            mView.setVisibility(View.INVISIBLE);
        }
    }

}
