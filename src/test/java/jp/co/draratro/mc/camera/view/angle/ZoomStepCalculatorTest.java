/*
 * Drives the key, jump and pinch step calculators over a VariableIndex and checks the step index
 * each leaves behind: a held key moves faster the longer it is held and stops at 2000, a jump ends
 * exactly on its target, and a pinch pushed past the top must be taken back before the index
 * falls.
 */
package jp.co.draratro.mc.camera.view.angle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ZoomStepCalculatorTest {
    // 240 steps double the zoom ratio, as ZoomStep counts them.
    private static final float COEFFICIENT = (float) (20.0 * Math.log10(2.0) / 240.0);

    @Test
    public void heldZoomKeySpeedsUpAndStopsAtTheMaximum() {
        VariableIndex index = new VariableIndex(2000, 0, 0, 20f, COEFFICIENT);
        KeyZoomStepCalculator calculator = new KeyZoomStepCalculator(true);

        calculator.calculate(index, 0);
        calculator.calculate(index, 100);
        int firstTenth = index.getIndex();
        calculator.calculate(index, 1000);
        int before = index.getIndex();
        calculator.calculate(index, 1100);
        // Both spans are 100 apart in the second argument; the one starting at 1000 must move the
        // index further than the one starting at 0.
        int laterTenth = index.getIndex() - before;

        assertTrue(firstTenth > 0);
        assertTrue(laterTenth > firstTenth);
        // However far the second argument jumps, the index stops at 2000.
        calculator.calculate(index, 60000);
        assertEquals(2000, index.getIndex());
    }

    @Test
    public void jumpZoomOutLandsExactlyOnTheTargetStep() {
        // Jumping from step 300 down to 17, 5 steps a tick as while recording.
        VariableIndex index = new VariableIndex(300, 17, 300, 20f, COEFFICIENT);
        JumpZoomStepCalculator calculator = new JumpZoomStepCalculator(false);
        int ticks = 0;
        while (index.getIndex() != 17 && ticks < 1000) {
            calculator.calculate(index, 5);
            ticks++;
        }
        assertEquals(17, index.getIndex());
        // 300 − 17 = 283 steps at 5 a tick; 57 is 283 / 5 rounded up, so the last tick is short
        // and lands on 17.
        assertEquals(57, ticks);
    }

    @Test
    public void pinchOvershootAtTheMaximumMustBeTakenBackBeforeZoomingOut() {
        VariableIndex index = new VariableIndex(100, 0, 95, 20f, COEFFICIENT);
        PinchZoomStepCalculator calculator = new PinchZoomStepCalculator();

        calculator.calculate(index, 50);
        assertEquals(100, index.getIndex());
        // The pinch went 25 past the maximum but only 20 are kept: 20 back is still the maximum.
        calculator.calculate(index, -20);
        assertEquals(100, index.getIndex());
        calculator.calculate(index, -10);
        assertEquals(90, index.getIndex());
    }
}
