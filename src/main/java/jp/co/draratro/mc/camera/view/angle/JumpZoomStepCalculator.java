package jp.co.draratro.mc.camera.view.angle;

/**
 * Walks the zoom towards the jump's target, a given number of steps each call, and stops on it.
 * The target is the max of the index when zooming in and its min when zooming out.
 */
public class JumpZoomStepCalculator implements VariableIndex.Calculator {
    private final boolean mIsZoomIn;

    public JumpZoomStepCalculator(boolean isZoomIn) {
        mIsZoomIn = isZoomIn;
    }

    @Override
    public VariableIndex calculate(VariableIndex index, double steps) {
        index.moveToward(mIsZoomIn, (float) steps);
        return index;
    }
}
