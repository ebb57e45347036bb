// Stands in for the phone's camera object tracker (the HAL behind the vendor's object select trigger): it keeps
// the patch of the scene around the selected point and finds it again in each frame, near where it last was.
package phone.camera;

/** Follows a patch of what the sensor sees, in the sensor's coordinates from 0 to 1. */
final class PhoneObjectTracker {
    /** The patch's width as a part of the sensor's; it is square on the sensor. */
    private static final float SIZE = 0.1f;
    /** The patch's side in samples; the search looks one patch away in each direction. */
    private static final int SIDE = 16;
    /** Beyond this mean difference of a colour channel the object counts as lost. */
    private static final int LOST_DIFFERENCE = 40;

    private final float mWidth;
    private final float mHeight;
    private final int mOrientation;
    private final float mAspect;
    private final int[] mPatch;
    private float mLeft;
    private float mTop;
    private boolean mLost;

    /**
     * @param x      the selected point across the sensor
     * @param y      the selected point down the sensor
     * @param aspect the sensor's width over its height
     * @param orientation the sensor's orientation
     */
    PhoneObjectTracker(float x, float y, float aspect, int orientation) {
        mOrientation = orientation;
        mAspect = aspect;
        mWidth = SIZE;
        mHeight = SIZE * aspect;
        mLeft = clamp(x - mWidth / 2, 1 - mWidth);
        mTop = clamp(y - mHeight / 2, 1 - mHeight);
        mPatch = PhoneCamera.render(mLeft, mTop, mLeft + mWidth, mTop + mHeight, SIDE, SIDE, mOrientation, mAspect);
    }

    /**
     * @return the patch where it is now (left, top, right, bottom), or null once it is lost
     */
    synchronized float[] track() {
        if (mLost) {
            return null;
        }
        float left = clamp(mLeft - mWidth, 1 - 3 * mWidth);
        float top = clamp(mTop - mHeight, 1 - 3 * mHeight);
        int[] area = PhoneCamera.render(left, top, left + 3 * mWidth, top + 3 * mHeight, 3 * SIDE, 3 * SIDE, mOrientation, mAspect);
        int startX = Math.round((mLeft - left) / mWidth * SIDE);
        int startY = Math.round((mTop - top) / mHeight * SIDE);
        long best = Long.MAX_VALUE;
        int bestX = startX;
        int bestY = startY;
        for (int dy = 0; dy <= 2 * SIDE; dy++) {
            for (int dx = 0; dx <= 2 * SIDE; dx++) {
                long difference = difference(area, dx, dy, best);
                // On a tie the patch stays nearest where it was.
                if (difference < best || difference == best && Math.abs(dx - startX) + Math.abs(dy - startY)
                        < Math.abs(bestX - startX) + Math.abs(bestY - startY)) {
                    best = difference;
                    bestX = dx;
                    bestY = dy;
                }
            }
        }
        if (best > (long) LOST_DIFFERENCE * 3 * SIDE * SIDE) {
            mLost = true;
            return null;
        }
        mLeft = left + bestX * mWidth / SIDE;
        mTop = top + bestY * mHeight / SIDE;
        return new float[] {mLeft, mTop, mLeft + mWidth, mTop + mHeight};
    }

    /** The patch's difference from the area's samples at (dx, dy), given up once past the bound. */
    private long difference(int[] area, int dx, int dy, long bound) {
        long sum = 0;
        for (int y = 0; y < SIDE && sum <= bound; y++) {
            for (int x = 0; x < SIDE; x++) {
                int a = mPatch[y * SIDE + x];
                int b = area[(dy + y) * 3 * SIDE + dx + x];
                sum += Math.abs(((a >> 16) & 0xff) - ((b >> 16) & 0xff)) + Math.abs(((a >> 8) & 0xff) - ((b >> 8) & 0xff))
                        + Math.abs((a & 0xff) - (b & 0xff));
            }
        }
        return sum;
    }

    private static float clamp(float value, float max) {
        return Math.max(0f, Math.min(value, max));
    }
}
