/*
 * Shows the GPS geotag state on an indicator image. When location is acquired it sets a static
 * icon. Otherwise it sets an animated acquiring drawable, choosing the status variant in basic
 * layout mode and the header variant in other modes, and starts the animation. release stops any
 * running animation.
 */
package jp.co.draratro.mc.camera.viewfinder.indicators;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;

public class GeotagIndicator extends Indicator {

    public GeotagIndicator(final ImageView view) {
        super(view);
    }

    public void isAcquired(boolean acquired) {
        boolean basicMode = CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE).getLayoutMode().isBasicLayoutMode();
        if (acquired) {
            mView.setImageResource(R.drawable.camera_header_gps_acquired_icn);
            mView.setContentDescription(mView.getContext().getString(R.string.camera_strings_accessibility_geotag_acquired_txt));
        } else {
            // Don't set the icon if the animation is playing.
            if (isAcquiringAnimationRunning()) {
                // Returning early leaves both the running animation and the content description
                // untouched, so repeated not-acquired calls don't restart it.
                return;
            }
            if (basicMode) {
                mView.setImageResource(R.drawable.camera_status_gps_acquiring);
            } else {
                mView.setImageResource(R.drawable.camera_header_gps_acquiring);
            }
            mView.setContentDescription(mView.getContext()
                                                 .getString(R.string.camera_strings_accessibility_geotag_acquiring_txt));
            // The cast relies on the acquiring resources inflating to an AnimationDrawable,
            // because getDrawable returns the drawable that was just set.
            AnimationDrawable drawable = (AnimationDrawable) mView.getDrawable();
            drawable.start();
        }
    }

    public void release() {
        // Nothing happens when the acquired icon or no drawable is shown.
        if (mView.getDrawable() instanceof AnimationDrawable) {
            ((AnimationDrawable) mView.getDrawable()).stop();
        }
    }

    private boolean isAcquiringAnimationRunning() {
        Drawable drawable = mView.getDrawable();
        // A null or non-animated drawable, such as the acquired icon, reports false, so a later
        // not-acquired call sets the animation again.
        if (drawable != null && drawable instanceof AnimationDrawable) {
            return ((AnimationDrawable) drawable).isRunning();
        }
        return false;
    }
}
