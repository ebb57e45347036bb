package jp.co.draratro.mc.camera.device

import android.graphics.Rect
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.hardware.camera2.params.MeteringRectangle
import android.os.Handler
import com.velnenor.camera.device.SomcCaptureRequestKeys
import com.velnenor.camera.device.SomcCaptureResultKeys
import jp.co.draratro.mc.camera.util.CamLog

/**
 * An abstract class for auto-focus success evaluation.
 *
 * @param handler The handler passed to the base checker.
 * @param isAvailableResAfDriveMode Indicates whether the AF drive mode request key is available or not.
 * @param isYuvFrameDrawSupported Indicates whether the device supports YUV frame draw.
 */
abstract class AutoFocusSuccessChecker(
    handler: Handler,
    private val isAvailableResAfDriveMode: Boolean,
    private val isYuvFrameDrawSupported: Boolean
) : CaptureResultCheckerBase(handler) {
    /**
     * Starts false and is overwritten by every partial or completed result that reaches an
     * assignment, so it reflects only the latest evaluated frame.
     */
    private var isAfSuccess = false

    companion object {
        /**
         * An all-zero rect marks an unset region; regions are compared to it by value, not
         * identity.
         */
        private val INVALID_RECT = Rect(0, 0, 0, 0)
    }

    /**
     * Resolve AF success
     * @return Boolean
     */
    protected fun isAfSuccess(): Boolean = isAfSuccess

    override fun checkOnPartial(request: CaptureRequest?, result: CaptureResult?) {
        if (result == null || request == null) {
            return
        }
        if (isYuvFrameDrawSupported) {
            isAfSuccess = checkAfState(result[CaptureResult.CONTROL_AF_STATE])
            return
        }
        // In region mode a partial result leaves the previous value untouched; the completed
        // result decides.
        if (determinesAfSuccessByAfRegions(request)) {
            return
        }
        isAfSuccess = checkAfState(result[CaptureResult.CONTROL_AF_STATE])
    }

    override fun checkOnCompleted(request: CaptureRequest?, resultHolder: CaptureResultHolder?) {
        request ?: return
        val result = resultHolder?.latest ?: return
        if (!isYuvFrameDrawSupported) {
            if (determinesAfSuccessByAfRegions(request)) {
                val afRegions = result.get(CaptureResult.CONTROL_AF_REGIONS)
                val afFailReason = result.get(SomcCaptureResultKeys.SONYMOBILE_CONTROL_AF_FAILURE_REASON)
                // Non-short-circuit and: both checks always run; success needs a non-zero region
                // and a failure reason of 0.
                isAfSuccess = checkAfRegion(afRegions) and checkAfFailureReason(afFailReason)
            } else {
                isAfSuccess = checkAfState(result.get(CaptureResult.CONTROL_AF_STATE))
            }
        } else {
            isAfSuccess = checkAfState(result.get(CaptureResult.CONTROL_AF_STATE))
        }
    }

    /**
     * Get AF drive mode.
     * @param request CaptureRequest
     * @return AF drive mode
     */
    private fun getAfDriveMode(request: CaptureRequest): Int? {
        return if (isAvailableResAfDriveMode) {
            // Null when the request lacks the key; null never equals 0, so the region path is then
            // skipped.
            request[SomcCaptureRequestKeys.SONYMOBILE_CONTROL_AF_DRIVE_MODE]
        } else {
            // Without the key, drive mode is treated as 0, so the region mode alone decides.
            0
        }
    }

    /**
     * Determines whether AF success is evaluated based on AF regions value.
     * @return True if AF success is evaluated based on AF regions value.
     */
    private fun determinesAfSuccessByAfRegions(request: CaptureRequest): Boolean {
        val afDriveMode = getAfDriveMode(request)
        val afRegionMode: Int? = request[SomcCaptureRequestKeys.SONYMOBILE_CONTROL_AF_REGION_MODE]
        // Both values must match; a null for either means AF state is used instead.
        return (afDriveMode == 0 &&
                afRegionMode == 1)
    }

    /**
     * Check whether the AF state is focused and locked.
     * @param afState CaptureResult.CONTROL_AF_STATE
     * @return True if the AF state is focused and locked
     */
    private fun checkAfState(afState: Int?) = (afState ?: -1) == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED

    /**
     * Check AF failure reason
     * @param afFailReason FAILURE_REASON_NONE = 0
     * @return True if there is no AF failure reason
     */
    private fun checkAfFailureReason(afFailReason: Int?): Boolean {
        // A missing failure reason counts as failure.
        val afFailureReason = afFailReason ?: return false
        return afFailureReason == 0
    }

    private fun checkAfRegion(afRegions: Array<MeteringRectangle>?): Boolean {
        // A null or empty array returns false without logging.
        if (!afRegions.isNullOrEmpty()) {
            for (region in afRegions) {
                if (region.rect != INVALID_RECT) {
                    return true
                }
            }
            CamLog.d("There is no valid rect. Treated as AF failure.")
        }
        return false
    }
}
