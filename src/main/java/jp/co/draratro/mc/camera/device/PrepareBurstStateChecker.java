/*
 * Watches capture results for a prepare-burst sequence and reports success or failure once. The
 * constructor arms TRIGGER_REQUESTED. check moves to PREPARING when a request carries vendor
 * trigger value 1. From then on, results at or after that frame are read for a vendor burst-state
 * tag. Value 1 reports success and value 2 reports failure, each ending in FINAL, and
 * PrepareBurstCallback is posted on the handler. Any other value keeps the checker waiting.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;

import com.velnenor.camera.device.SomcCaptureRequestKeys;
import com.velnenor.camera.device.SomcCaptureResultKeys;

import jp.co.draratro.mc.camera.util.CamLog;

public class PrepareBurstStateChecker extends CaptureResultCheckerBase {

    private final CaptureResultNotifier.PrepareBurstCallback mCallback;
    private final CameraDeviceHandler.CameraSessionId mSessionId;
    private State mState = State.IDLE;
    /**
     * Last frame number examined; in PREPARING, results with a smaller number are ignored as
     * stale.
     */
    private long mFrameNum = 0;

    private enum State {
        IDLE,
        TRIGGER_REQUESTED,
        PREPARING,
        FINAL,
    }

    public PrepareBurstStateChecker(final CameraDeviceHandler.CameraSessionId sessionId,
                                    final Handler handler,
                                    final CaptureResultNotifier.PrepareBurstCallback callback) {
        super(handler);
        mSessionId = sessionId;
        mCallback = callback;
        changeTo(State.TRIGGER_REQUESTED);
    }

    /**
     * Partial and completed results go through the same check, so the first one carrying a final
     * burst state decides the outcome.
     */
    @Override
    public void checkOnPartial(final CaptureRequest request, final CaptureResult result) {
        check(request, result);
    }

    @Override
    public void checkOnCompleted(final CaptureRequest request,
                                 final CaptureResultHolder resultHolder) {
        check(request, resultHolder.getLatest());
    }

    private void check(final CaptureRequest request,
                       final CaptureResult result) {
        switch (mState) {
            case TRIGGER_REQUESTED: {
                Integer trigger = request.get(
                        SomcCaptureRequestKeys.SONYMOBILE_CONTROL_PREPARE_BURST_TRIGGER);
                if (trigger != null
                        && 1 == trigger) {
                    changeTo(State.PREPARING);
                    mFrameNum = result.getFrameNumber();
                    // Re-running check lets the triggering result itself supply the burst state;
                    // its frame number equals the stored one, and equal numbers pass the guard.
                    check(request, result);
                }
                break;
            }
            case PREPARING: {
                if (mFrameNum > result.getFrameNumber()) {
                    return;
                }
                Integer prepareBurstState = result.get(
                        SomcCaptureResultKeys.SONYMOBILE_CONTROL_PREPARE_BURST_STATE);
                // A result without the tag leaves both state and frame number unchanged.
                if (prepareBurstState == null) {
                    return;
                }
                mFrameNum = result.getFrameNumber();

                // Values other than 1 and 2 match neither case: the checker stays in PREPARING,
                // though the frame number has already advanced.
                switch (prepareBurstState) {
                    case 1: {
                        changeTo(State.FINAL);
                        if (CamLog.DEBUG) {
                            CamLog.d("prepareBurstState[" + prepareBurstState + " ]");
                        }
                        notifyPrepareBurstDone(true);
                        break;
                    }
                    case 2: {
                        changeTo(State.FINAL);
                        if (CamLog.DEBUG) {
                            CamLog.d("prepareBurstState[" + prepareBurstState + " ]");
                        }
                        notifyPrepareBurstDone(false);
                        break;
                    }
                }
                break;
            }
            case FINAL:
            default:
                break;
        }
    }

    private void changeTo(final State to) {
        if (to != mState) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke current:" + mState.name() + ", to:" + to.name());
            }
            mState = to;
        }
    }

    /**
     * isSuccess is captured into the Runnable, so the handler thread receives the outcome decided
     * here.
     */
    private void notifyPrepareBurstDone(final boolean isSuccess) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onPrepareBurstDone(mSessionId, isSuccess);
            }
        });
    }
}
