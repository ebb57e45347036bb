package jp.co.draratro.mc.camera.view.angle;

/**
 * Spreading the fingers zooms in, pinching them zooms out, one step per pixel the span changes.
 */
public class PinchZoomStepCalculator implements VariableIndex.Calculator {
    private static final float STEPS_PER_PIXEL = 1.0f;

    /**
     * @param spanDistance how far the span between the fingers grew since the last call, in
     *                     pixels; negative when it shrank.
     */
    @Override
    public VariableIndex calculate(VariableIndex index, double spanDistance) {
        index.move((float) spanDistance * STEPS_PER_PIXEL);
        return index;
    }
}
