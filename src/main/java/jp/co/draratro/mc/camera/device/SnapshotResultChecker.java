/*
 * Follows one shutter sequence through a small state machine and posts its progress to a
 * ShutterStateCallback on the handler. Requests that belong to the shot carry that callback as
 * their tag; other requests are ignored or serve only as progress signals. An onStarted event
 * moves the shot from requested to capturing, and each qualifying completed frame reports a
 * numbered frame and counts mCount down. The shot finishes when the count reaches zero or shutdown
 * is called. In burst mode, lost buffers mark frames whose results are dropped, and failures are
 * ignored.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Handler;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velnenor.camera.device.SomcCaptureResultKeys;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.util.CamLog;

/**
 * This class is an implementation to check results which are used during snapshot.
 */
public class SnapshotResultChecker extends CaptureResultCheckerBase {
    private State mState = State.IDLE;
    /**
     * Frames still expected; countDown posts finish when it reaches zero, and shutdown forces it
     * to zero.
     */
    private int mCount;
    /**
     * When true, a frame counts only once the progress array shows it complete, and untagged
     * results are also examined.
     */
    private final boolean mShouldCheckFrameCaptureProgress;
    private final boolean mIsManualFocus;
    /**
     * Frames reported so far; its value before increment is each frame's zero-based capture
     * number.
     */
    private int mSuccessCount = 0;
    /**
     * Frame numbers of tagged burst requests whose buffer was lost; each such number makes one
     * matching completed result be dropped.
     */
    private List<Long> mLostSnapshotFrameNumberList = new ArrayList<>();
    /**
     * Latest still or video-snapshot result, kept across partial-progress results until the frame
     * completes, then cleared.
     */
    private TotalCaptureResult mSnapshotCaptureResult;
    /**
     * Callback taken from the first completed tagged result, reused for untagged results,
     * burst-done and the finish.
     */
    private CaptureResultNotifier.ShutterStateCallback mCallback;
    private final boolean mIsBurstCapture;
    /**
     * Sequence ID of that first completed tagged result, sent with every frame and finish
     * notification.
     */
    private int mCaptureId;
    /**
     * Set when a frame is reported and cleared when burst-done is posted, so burst-done fires at
     * most once per reported frame.
     */
    private boolean mIsExposureCompleted = false;

    /**
     * Constructor of SnapshotResultChecker.
     *
     * @param handler                         handler
     * @param count                           capture count
     * @param shouldCheckFrameCaptureProgress set 'true' if the camera supports for the API
     * @param isManualFocus                   set 'true' when focus mode is manual
     * @param isBurstCapture                  set 'true' when drive mode is burst.
     */
    public SnapshotResultChecker(Handler handler, int count, boolean shouldCheckFrameCaptureProgress
            , boolean isManualFocus, boolean isBurstCapture) {
        super(handler);
        mCount = count;
        mShouldCheckFrameCaptureProgress = shouldCheckFrameCaptureProgress;
        mIsManualFocus = isManualFocus;
        mIsBurstCapture = isBurstCapture;
        // The checker starts in CAPTURE_REQUESTED, so IDLE is only the field's initial value.
        changeTo(State.CAPTURE_REQUESTED);
    }

    @Override
    public void checkOnStarted(@NonNull CaptureRequest request) {
        // Only the first start event after construction posts onShutterProcessStart; later starts
        // see another state.
        if (mState != State.CAPTURE_REQUESTED) {
            return;
        }
        final CaptureResultNotifier.ShutterStateCallback callback = getCallback(request);
        if (callback == null) {
            return;
        }
        notifyShutterProcessStart(callback);
        changeTo(State.FIRST_FRAME_CAPTURING);
    }

    @Override
    public void checkOnCompleted(@NonNull CaptureRequest request,
                                 @NonNull CaptureResultHolder holder) {
        CaptureResultNotifier.ShutterStateCallback callback = getCallback(request);

        // In burst mode, the first untagged result after a reported frame is taken as the burst
        // shutter being done.
        if (mIsBurstCapture && callback == null && mIsExposureCompleted && mCallback != null) {
            notifyBurstShutterDone(mCallback);
            mIsExposureCompleted = false;
        }

        // Returning right after remove means the list is never iterated after it changes; each
        // recorded frame drops exactly one result.
        for (Long number : mLostSnapshotFrameNumberList) {
            if (number == holder.getLatest().getFrameNumber()) {
                mLostSnapshotFrameNumberList.remove(number);
                return;
            }
        }

        // The first tagged result moves FIRST_FRAME_CAPTURING to CAPTURING and fixes the capture
        // ID and callback for the rest of the shot.
        if (callback != null) {
            if (mState == State.FIRST_FRAME_CAPTURING) {
                changeTo(State.CAPTURING);
                mCaptureId = holder.getLatest().getSequenceId();
                mCallback = callback;
            }
        } else {
            // Without progress checking, untagged results are skipped; with it they pass, since
            // completion may appear on later frames.
            if (!mShouldCheckFrameCaptureProgress) {
                return;
            }
        }

        if (mState != State.CAPTURING) {
            return;
        }

        if (mShouldCheckFrameCaptureProgress) {
            // Only still-capture or video-snapshot results are kept as the frame's result; other
            // intents still carry progress.
            final int captureIntent = holder.getLatest().get(CaptureResult.CONTROL_CAPTURE_INTENT);
            if (captureIntent == CaptureResult.CONTROL_CAPTURE_INTENT_STILL_CAPTURE
                    || captureIntent == CaptureResult.CONTROL_CAPTURE_INTENT_VIDEO_SNAPSHOT) {
                mSnapshotCaptureResult = (TotalCaptureResult) holder.getLatest();
            }

            final int[] progress = holder.getLatest().get(SomcCaptureResultKeys.SONYMOBILE_CONTROL_FRAME_CAPTURE_PROGRESS);
            if (CamLog.DEBUG) {
                if (progress != null) {
                    CamLog.d("FrameCaptureProgress [" + progress[0] + " / " + progress[1] + " ]");
                }
            }

            // For example, progress [2, 3] waits, while [3, 3] lets the frame be reported; a
            // missing array also waits.
            if (progress == null || progress[0] != progress[1]) {
                return;
            }
        } else {
            mSnapshotCaptureResult = (TotalCaptureResult) holder.getLatest();
        }

        boolean isAfAvailable = false;

        // AF result is available only when a non-empty AF region is set
        if (!mIsManualFocus && 1 < mCount) {
            // Any region with non-zero width and height counts, and the check runs only while more
            // than one frame remains.
            MeteringRectangle[] afRegion = holder.getLatest().get(CaptureResult.CONTROL_AF_REGIONS);
            if (afRegion != null) {
                for (MeteringRectangle currentRegion : afRegion) {
                    if (currentRegion.getWidth() != 0 && currentRegion.getHeight() != 0) {
                        isAfAvailable = true;
                        break;
                    }
                }
            }
        }

        // Post-increment: the first frame gets captureNum 0 and leaves mSuccessCount at 1.
        int captureNum = mSuccessCount++;
        mIsExposureCompleted = true;
        notifyShutterProcessing(mCallback, mCaptureId, captureNum, isAfAvailable, mSnapshotCaptureResult);
        countDown();
        // Clearing is harmless for the posted Runnable, which already holds the reference.
        mSnapshotCaptureResult = null;
    }

    @Override
    public void checkOnFailed(@NonNull CaptureRequest request, @NonNull CaptureFailure failure) {
        CaptureResultNotifier.ShutterStateCallback callback = getCallback(request);
        // Untagged requests and states outside capturing are ignored, and burst failures never end
        // or shorten the shot.
        if (callback == null) {
            return;
        }
        if (mState != State.FIRST_FRAME_CAPTURING && mState != State.CAPTURING) {
            return;
        }
        if (mIsBurstCapture) {
            return;
        }
        // A failure before any frame succeeded ends the shot with onShutterProcessFail; after one,
        // it only uses up a frame. With count 3 and one success, a failure leaves 1 frame to go.
        if (mSuccessCount == 0) {
            notifyShutterProcessFail(callback, failure.getSequenceId());
            changeTo(State.FINAL);
        } else {
            countDown();
        }
    }

    @Override
    public void checkOnBufferLost(@NonNull CaptureRequest request, @NonNull Surface target, long frameNumber) {
        // Only tagged burst requests are recorded, matching the tag test the completion path uses.
        if (mIsBurstCapture) {
            if (getCallback(request) != null) {
                mLostSnapshotFrameNumberList.add(frameNumber);
            }
        }
    }

    /**
     * Call `onShutterProcessFinish` of callback to notify the result.
     *
     * @param callback callback
     */
    public void shutdown(@Nullable CaptureResultNotifier.ShutterStateCallback callback) {
        // Zeroing the count and moving to FINAL stop later results from reporting frames; the
        // finish is posted only if a callback is given, with the frames so far.
        mCount = 0;
        if (callback != null) {
            notifyShutterProcessFinish(callback, mCaptureId, mSuccessCount);
        }
        changeTo(State.FINAL);
    }

    private void countDown() {
        // Pre-decrement, so a count of 1 finishes on this frame and the finish is posted after
        // that frame's notification.
        if (--mCount == 0) {
            notifyShutterProcessFinish(mCallback, mCaptureId, mSuccessCount);
            changeTo(State.FINAL);
        }
    }

    @Nullable
    private CaptureResultNotifier.ShutterStateCallback getCallback(@NonNull CaptureRequest request) {
        Object tag = request.getTag();
        // instanceof also rejects a null tag, so untagged requests give null.
        if (!(tag instanceof CaptureResultNotifier.ShutterStateCallback)) {
            return null;
        }
        return (CaptureResultNotifier.ShutterStateCallback) tag;
    }

    private void notifyShutterProcessStart(@NonNull final CaptureResultNotifier.ShutterStateCallback callback) {
        // Every notifier posts to the handler, so callbacks run in the order they are posted, not
        // inline.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onShutterProcessStart();
            }
        });
    }

    private void notifyShutterProcessing(@NonNull final CaptureResultNotifier.ShutterStateCallback callback,
                                         final int captureId, final int captureNum, final boolean isAfAvailable,
                                         @NonNull final TotalCaptureResult result) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onShutterProcessing(captureId, captureNum, isAfAvailable, result);
            }
        });
    }

    private void notifyBurstShutterDone(@NonNull final CaptureResultNotifier.ShutterStateCallback callback) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onBurstShutterDone();
            }
        });
    }

    private void notifyShutterProcessFail(@NonNull final CaptureResultNotifier.ShutterStateCallback callback, final int sequenceId) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onShutterProcessFail(sequenceId);
            }
        });
    }

    private void notifyShutterProcessFinish(@NonNull final CaptureResultNotifier.ShutterStateCallback callback,
                                            final int captureId, final int totalCaptureCount) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onShutterProcessFinish(captureId, totalCaptureCount);
            }
        });
    }

    private void changeTo(@NonNull State nextState) {
        // Moving to the current state is a no-op and is not logged.
        if (nextState != mState) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke current:" + mState.name() + ", to:" + nextState.name());
            }
            mState = nextState;
        }
    }

    private enum State {
        IDLE,
        CAPTURE_REQUESTED,
        FIRST_FRAME_CAPTURING,
        CAPTURING,
        FINAL;
    }
}
