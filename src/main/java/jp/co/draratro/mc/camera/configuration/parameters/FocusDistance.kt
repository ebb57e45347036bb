/*
 * Converts between a manual focus step and a focus distance value, for a given camera. Going from
 * step 0 to step 1023, the distance falls in two linear pieces: from the camera's macro value
 * (read from PlatformCapability on each call) to 1.0 at step 682, then from 1.0 to 0.0, named
 * infinity. calculateFocusDistance and calculateFocusStep invert each other, and both split on the
 * same 682 boundary.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import kotlin.math.roundToInt

object FocusDistance {
    private const val FOCUS_DISTANCE_INFINITY = 0.0f
    private const val FOCUS_DISTANCE_1M = 1.0f
    private const val RATIO_OF_THE_RANGE_FROM_1M_TO_INFINITY = 1.0f
    /**
     * Twice the 1m-to-infinity ratio, so the macro-to-1m piece gets two thirds of the steps.
     */
    private const val RATIO_OF_THE_RANGE_FROM_MACRO_TO_1M = RATIO_OF_THE_RANGE_FROM_1M_TO_INFINITY * 2.0f
    private const val NUMBER_OF_DIVISION_FOR_THE_WHOLE_RANGE = 1023

    // Steps up to the 1m step map linearly from the macro distance down to 1m,
    // the remaining steps map linearly from 1m down to infinity (0.0).
    @JvmStatic
    fun calculateFocusDistance(cameraId: CameraInfo.CameraId, step: Float): Float {
        CamLog.e("CAL DISTANCE:$step")
        val oneMeterStep = oneMeterStep.toFloat()
        // Example: step 0 gives the macro value, step 682 gives exactly 1.0, and step 1023 gives
        // (1023 - 1023) / 341 = 0.0.
        return if (step <= oneMeterStep) {
            val macroValue = PlatformCapability.getMacroValue(cameraId)
            macroValue - (macroValue - FOCUS_DISTANCE_1M) / oneMeterStep * step
        } else {
            FOCUS_DISTANCE_INFINITY + RATIO_OF_THE_RANGE_FROM_1M_TO_INFINITY / (NUMBER_OF_DIVISION_FOR_THE_WHOLE_RANGE - oneMeterStep) * (NUMBER_OF_DIVISION_FOR_THE_WHOLE_RANGE - step)
        }
    }

    @JvmStatic
    fun getDefaultDistance(mode: CapturingMode): Float {
        // These are distances, not steps. Macro mode starts at infinity (0.0) and other modes
        // start at 1.0; pass the result to calculateFocusStep to get a step.
        return if (mode.isMacro)
            FOCUS_DISTANCE_INFINITY
        else
            FOCUS_DISTANCE_1M
    }

    @JvmStatic
    fun calculateFocusStep(cameraId: CameraInfo.CameraId, distance: Float): Int {
        // A distance of exactly 1.0 takes this branch and returns step 682, the same boundary
        // calculateFocusDistance uses, so the two pieces agree there.
        return if (FOCUS_DISTANCE_1M <= distance) {
            val macroValue = PlatformCapability.getMacroValue(cameraId)
            ((macroValue - distance) / ((macroValue - FOCUS_DISTANCE_1M) / oneMeterStep.toFloat())).roundToInt()
        } else {
            // Each step past 682 covers 1/341 of distance. Example: distance 0.0 gives round(1.0 *
            // 341) + 682 = 1023.
            val oneMeterStep = oneMeterStep
            ((FOCUS_DISTANCE_1M - distance) / (RATIO_OF_THE_RANGE_FROM_1M_TO_INFINITY / (NUMBER_OF_DIVISION_FOR_THE_WHOLE_RANGE - oneMeterStep))).roundToInt() + oneMeterStep
        }
    }

    @JvmStatic
    fun getDefaultStep(): Int {
        return oneMeterStep
    }

    /**
     * Returns 1023, the step that calculateFocusDistance maps to 0.0.
     */
    @JvmStatic
    fun getStepSize(): Int {
        return NUMBER_OF_DIVISION_FOR_THE_WHOLE_RANGE
    }

    /**
     * round(1023 * 2 / 3) = 682. It is declared after the functions, but it is set when the object
     * initializes, before any outside call can reach them.
     */
    private val oneMeterStep = (NUMBER_OF_DIVISION_FOR_THE_WHOLE_RANGE * (RATIO_OF_THE_RANGE_FROM_MACRO_TO_1M / (RATIO_OF_THE_RANGE_FROM_MACRO_TO_1M + RATIO_OF_THE_RANGE_FROM_1M_TO_INFINITY))).roundToInt()

}
