/*
 * Stand-in for the phone's hand-gesture detector, a vendor library of the phone that finds a raised
 * open hand in the camera's preview frames. This one looks for a large, solid patch of skin tone in
 * each NV21 frame it is given and reports the patch's bounds in the frame's coordinates.
 */
package com.velnenor.camera.handdetection;

import android.graphics.Rect;

public class HandDetector {

    /** Told of each frame that shows a raised hand. */
    public interface Listener {
        void onHandDetected(Rect position, int frameWidth, int frameHeight);
    }

    /** Pixels looked at: one in STEP x STEP. */
    private static final int STEP = 4;
    /** Skin tone in YCbCr: luma above, and blue and red chroma inside these bounds. */
    private static final int MIN_Y = 80;
    private static final int MIN_CB = 77;
    private static final int MAX_CB = 127;
    private static final int MIN_CR = 133;
    private static final int MAX_CR = 173;

    private final Listener mListener;

    public HandDetector(Listener listener) {
        mListener = listener;
    }

    /**
     * Looks for a hand in one NV21 frame: the skin-toned pixels must fill at least half of their
     * bounds, and the bounds at least a twentieth of the frame, as an open palm held up does.
     */
    public void detect(byte[] nv21, int width, int height) {
        if (nv21 == null || width <= 0 || height <= 0 || nv21.length < width * height * 3 / 2) {
            return;
        }
        int left = width;
        int top = height;
        int right = -1;
        int bottom = -1;
        int count = 0;
        for (int y = 0; y < height; y += STEP) {
            for (int x = 0; x < width; x += STEP) {
                int luma = nv21[y * width + x] & 0xFF;
                int chroma = width * height + (y / 2) * width + (x / 2) * 2;
                int cr = nv21[chroma] & 0xFF;
                int cb = nv21[chroma + 1] & 0xFF;
                if (luma > MIN_Y && cb >= MIN_CB && cb <= MAX_CB && cr >= MIN_CR && cr <= MAX_CR) {
                    count++;
                    left = Math.min(left, x);
                    top = Math.min(top, y);
                    right = Math.max(right, x + STEP);
                    bottom = Math.max(bottom, y + STEP);
                }
            }
        }
        if (count == 0) {
            return;
        }
        Rect bounds = new Rect(left, top, Math.min(right, width), Math.min(bottom, height));
        int boundsSamples = (bounds.width() / STEP) * (bounds.height() / STEP);
        if (count * 2 >= boundsSamples && bounds.width() * bounds.height() * 20 >= width * height) {
            mListener.onHandDetected(bounds, width, height);
        }
    }
}
