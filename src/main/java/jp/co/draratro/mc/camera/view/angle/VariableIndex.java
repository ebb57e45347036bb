package jp.co.draratro.mc.camera.view.angle;

/**
 * A zoom step that a gesture or key moves between min and max. The position is kept as a float
 * so small moves add up; getIndex rounds it and keeps it within the bounds. The position may run
 * up to boundarySense steps past a bound, so a gesture that overshoots has to come back that far
 * before the index moves again.
 */
public class VariableIndex {

    /**
     * Moves a VariableIndex by one input: a pinch span, a key's time, or a number of steps.
     */
    public interface Calculator {
        /**
         * @return the index, moved.
         */
        VariableIndex calculate(VariableIndex index, double input);
    }

    private final int mMax;
    private final int mMin;
    private final float mBoundarySense;
    private final float mCoefficient;
    private float mPosition;

    /**
     * @param coefficient decibels per step: a zoom ratio r is 20 * log10(r) / coefficient steps.
     */
    public VariableIndex(int max, int min, int current, float boundarySense, float coefficient) {
        mMax = max;
        mMin = min;
        mBoundarySense = boundarySense;
        mCoefficient = coefficient;
        mPosition = Math.max(min, Math.min(max, current));
    }

    public int getIndex() {
        return Math.max(mMin, Math.min(mMax, Math.round(mPosition)));
    }

    public int getMax() {
        return mMax;
    }

    public int getMin() {
        return mMin;
    }

    /**
     * Steps that multiply the zoom ratio by the given factor.
     */
    public float stepsForRatio(double ratio) {
        return (float) (20.0 * Math.log10(ratio) / mCoefficient);
    }

    public void move(float steps) {
        mPosition = Math.max(mMin - mBoundarySense, Math.min(mMax + mBoundarySense, mPosition + steps));
    }

    /**
     * Moves towards the bound in the given direction, stopping on it.
     */
    public void moveToward(boolean toMax, float steps) {
        // An overshoot is dropped first, so the move starts from the bound itself.
        float start = Math.max(mMin, Math.min(mMax, mPosition));
        float position = start + (toMax ? steps : -steps);
        mPosition = Math.max(mMin, Math.min(mMax, position));
    }
}
