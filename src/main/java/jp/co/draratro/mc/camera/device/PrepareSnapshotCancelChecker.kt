/*
 * Reports a prepare-snapshot cancellation for the stored session whenever a capture result's AF
 * trigger reads idle or cancel. Partial and completed callbacks both run the base implementation
 * first and then share one check. The token appears only in verbose logging and never filters
 * results.
 */
package jp.co.draratro.mc.camera.device

import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.CaptureResult
import android.os.Handler
import jp.co.draratro.mc.camera.util.CamLog

/**
 * A class which notifies [prepareSnapshotCallback] for the given [sessionId]
 * when the AF trigger of a capture result is idle or cancel.
 *
 * @param handler handler to be used for Checker
 */
class PrepareSnapshotCancelChecker(
    handler: Handler?,
    private val sessionId: CameraDeviceHandler.CameraSessionId,
    private val token: Any,
    private val prepareSnapshotCallback: CaptureResultNotifier.PrepareSnapshotCallback
) : CaptureResultCheckerBase(handler) {

    override fun checkOnPartial(request: CaptureRequest, result: CaptureResult) {
        super.checkOnPartial(request, result)
        if (CamLog.DEBUG) CamLog.d("invoke")
        check(request, result)
    }

    override fun checkOnCompleted(request: CaptureRequest, resultHolder: CaptureResultHolder) {
        super.checkOnCompleted(request, resultHolder)
        if (CamLog.DEBUG) CamLog.d("invoke")
        // Only the holder's latest result is judged; earlier results it holds are not examined.
        check(request, resultHolder.latest)
    }

    private fun check(request: CaptureRequest, result: CaptureResult) {
        if (CamLog.VERBOSE) CamLog.d("result.request.tag: ${result.request.tag}, token: $token")
        val currentAfTriggeredValue: Int? = result[CaptureResult.CONTROL_AF_TRIGGER]
        if (CamLog.DEBUG) CamLog.d("invoke current:" + currentAfTriggeredValue)
        // A missing trigger key (null) never notifies. No flag records an earlier notification, so
        // each matching partial or completed result calls the callback again.
        if (currentAfTriggeredValue != null
            && currentAfTriggeredValue == CaptureResult.CONTROL_AF_TRIGGER_IDLE
            || currentAfTriggeredValue != null && currentAfTriggeredValue == CaptureResult.CONTROL_AF_TRIGGER_CANCEL
        ) {
            prepareSnapshotCallback.onPrepareSnapshotCancelled(sessionId)
        }
    }
}
