package jp.co.draratro.mc.camera.util;

import android.graphics.Rect;

/**
 * Conversions of touch positions into rectangles on the preview.
 */
public final class CoordinateUtil {

    private CoordinateUtil() {
    }

    /**
     * Places a width x height frame centred on a touch point, in the coordinates of the preview
     * (its top left is 0,0). The point is taken on the preview as it was laid out when touched
     * and moved proportionally onto the preview as it is laid out now; the frame is then shifted,
     * not shrunk, to lie inside the preview.
     *
     * @param x             touch x on screen
     * @param y             touch y on screen
     * @param previewBefore the preview rectangle on screen when the touch happened
     * @param previewAfter  the preview rectangle on screen now
     */
    public static Rect convertPositionToAligned(int x, int y, Rect previewBefore, Rect previewAfter,
                                                int width, int height) {
        float ratioX = previewBefore.width() > 0 ? (x - previewBefore.left) / (float) previewBefore.width() : 0f;
        float ratioY = previewBefore.height() > 0 ? (y - previewBefore.top) / (float) previewBefore.height() : 0f;
        int centerX = Math.round(ratioX * previewAfter.width());
        int centerY = Math.round(ratioY * previewAfter.height());
        int left = clamp(centerX - width / 2, previewAfter.width() - width);
        int top = clamp(centerY - height / 2, previewAfter.height() - height);
        return new Rect(left, top, left + width, top + height);
    }

    private static int clamp(int value, int max) {
        return Math.max(0, Math.min(value, Math.max(0, max)));
    }
}
