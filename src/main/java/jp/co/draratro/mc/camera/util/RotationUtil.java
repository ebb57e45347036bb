package jp.co.draratro.mc.camera.util;

import android.view.OrientationEventListener;

/**
 * Conversions of the orientation sensor's degree (0 to 359, clockwise, or
 * {@link OrientationEventListener#ORIENTATION_UNKNOWN}) into the right angles the UI works with.
 */
public final class RotationUtil {

    private RotationUtil() {
    }

    /**
     * @param degree the sensor degree
     * @return the nearest of 0, 90, 180 and 270; an unknown degree gives 0
     */
    public static int getNormalizedRotation(int degree) {
        if (degree == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return 0;
        }
        int positive = ((degree % 360) + 360) % 360;
        return ((positive + 45) / 90 * 90) % 360;
    }

    /**
     * @param orientation the sensor degree
     * @return the clockwise view rotation that keeps a view upright on a device turned by that
     * degree, e.g. 270 for a device turned 90 degrees clockwise
     */
    public static float getAngle(int orientation) {
        return (360 - getNormalizedRotation(orientation)) % 360;
    }
}
