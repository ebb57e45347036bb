package jp.co.draratro.mc.camera.view.angle;

/**
 * Zooms while a zoom key is held: slowly at first, then faster. The zoom ratio changes by
 * START_RATIO_PER_SECOND per second when the key goes down and speeds up to MAX_RATIO_PER_SECOND
 * over ACCELERATION_MS.
 */
public class KeyZoomStepCalculator implements VariableIndex.Calculator {
    private static final double START_RATIO_PER_SECOND = 1.5;
    private static final double MAX_RATIO_PER_SECOND = 3.0;
    private static final long ACCELERATION_MS = 1000;
    private static final long NOT_STARTED = -1;

    private final boolean mIsZoomIn;
    private long mStartTime = NOT_STARTED;
    private long mLastTime = NOT_STARTED;

    public KeyZoomStepCalculator(boolean isZoomIn) {
        mIsZoomIn = isZoomIn;
    }

    /**
     * @param uptimeMillis the time of this tick; the first tick only starts the clock.
     */
    @Override
    public VariableIndex calculate(VariableIndex index, double uptimeMillis) {
        long now = (long) uptimeMillis;
        if (mStartTime == NOT_STARTED) {
            mStartTime = now;
            mLastTime = now;
            return index;
        }
        double held = Math.min(1.0, (double) (now - mStartTime) / ACCELERATION_MS);
        double ratioPerSecond = START_RATIO_PER_SECOND + (MAX_RATIO_PER_SECOND - START_RATIO_PER_SECOND) * held;
        float stepsPerMs = index.stepsForRatio(ratioPerSecond) / 1000f;
        float steps = stepsPerMs * (now - mLastTime);
        mLastTime = now;
        index.moveToward(mIsZoomIn, steps);
        return index;
    }
}
