/*
 * Derives an AF success flag from each completed capture result and posts it with the AF regions
 * to a callback on the handler, without deduplication. When YUV frame drawing is supported,
 * success means any AF region is non-empty. Otherwise AF state, drive mode, region mode and
 * failure reason are combined, and the frame is dropped if any of them is missing.
 */
package jp.co.draratro.mc.camera.device;

import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Handler;

import com.velnenor.camera.device.SomcCaptureResultKeys;

import jp.co.draratro.mc.camera.util.CamLog;

public class FocusRegionChecker extends CaptureResultCheckerBase {

    /**
     * An all-zero rectangle marks an unused AF region.
     */
    private static final Rect INVALID_RECT = new Rect(0, 0, 0, 0);

    private final CaptureResultNotifier.FocusRegionChangedCallback mFocusRegionChangedCallback;
    /**
     * When false, the drive mode is not read from the result, and CONTROL_AF_MODE_OFF is used in
     * its place.
     */
    private final boolean mIsAvailableResAfDriveMode;
    private final boolean mIsYuvFrameDrawSupported;

    public FocusRegionChecker(Handler handler,
                              CaptureResultNotifier.FocusRegionChangedCallback callback,
                              boolean isAvailableResAfDriveMode,
                              boolean isYuvFrameDrawSupported) {
        super(handler);
        mFocusRegionChangedCallback = callback;
        mIsAvailableResAfDriveMode = isAvailableResAfDriveMode;
        mIsYuvFrameDrawSupported = isYuvFrameDrawSupported;
    }

    @Override
    public void checkOnCompleted(CaptureRequest request, final CaptureResultHolder holder) {

        boolean afSuccess;
        final MeteringRectangle[] afRegions = holder.getLatest().get(CaptureResult.CONTROL_AF_REGIONS);

        if (mIsYuvFrameDrawSupported) {
            afSuccess = isFocusSucceeded(afRegions);
        } else {
            Integer afState = holder.getLatest().get(CaptureResult.CONTROL_AF_STATE);
            Integer afMode = getAfDriveMode(holder.getLatest());
            Integer afRegionMode = holder.getLatest().get(SomcCaptureResultKeys.SONYMOBILE_CONTROL_AF_REGION_MODE);
            Integer afFailureReason = holder.getLatest().get(SomcCaptureResultKeys.SONYMOBILE_CONTROL_AF_FAILURE_REASON);
            // A missing value skips the whole notification for this frame, including the regions.
            if (afState == null || afMode == null || afRegionMode == null || afFailureReason == null) {
                return;
            }

            afSuccess = isFocusSucceededForFrameDrawUnsupported(afState, afMode,
                    afRegionMode, afRegions, afFailureReason);
        }

        notifyOnFocusAreaUpdate(afRegions, afSuccess);
    }

    private Integer getAfDriveMode(CaptureResult result) {
        // When the key is available but absent from the result, this returns null, which the
        // caller treats as missing.
        return mIsAvailableResAfDriveMode ?
                result.get(SomcCaptureResultKeys.SONYMOBILE_CONTROL_AF_DRIVE_MODE) : CaptureResult.CONTROL_AF_MODE_OFF;
    }

    /**
     * True when at least one region has a rectangle other than all zeros; a null or empty array
     * gives false.
     */
    private boolean isFocusSucceeded(MeteringRectangle[] afRegions) {
        boolean afSuccess = false;
        if (afRegions != null && afRegions.length != 0) {
            for (MeteringRectangle meteringRectangle : afRegions) {
                if (!INVALID_RECT.equals((meteringRectangle.getRect()))) {
                    afSuccess = true;
                    break;
                }
            }
        }
        return afSuccess;
    }

    private boolean isFocusSucceededForFrameDrawUnsupported(Integer afState, int afMode, int afRegionMode,
                                                            MeteringRectangle[] afRegions, int afFailureReason) {
        boolean afSuccess;
        // Region mode 0 with the drive mode off means success is just the focused-locked state;
        // e.g. NOT_FOCUSED_LOCKED gives false even with non-empty regions. When the drive mode is
        // unavailable, afMode is always the off constant, so only the region mode selects this
        // branch.
        if (afRegionMode == 0 &&
                afMode == CaptureResult.CONTROL_AF_MODE_OFF) {
            afSuccess = CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED == afState;
        } else if (afFailureReason != 0) {
            afSuccess = false;
        } else {
            afSuccess = false;
            // Same region test as isFocusSucceeded.
            if (afRegions != null && afRegions.length != 0) {
                for (MeteringRectangle meteringRectangle : afRegions) {
                    if (!INVALID_RECT.equals((meteringRectangle.getRect()))) {
                        afSuccess = true;
                        break;
                    }
                }
            }
        }
        return afSuccess;
    }

    private void notifyOnFocusAreaUpdate(final MeteringRectangle[] afRegions,
                                         final boolean isFocusSuccess) {
        if (CamLog.DEBUG) {
            StringBuilder strBuilder = new StringBuilder();
            strBuilder.append("afSuccess[").append(isFocusSuccess).append(" ], afRegions length[");
            if (afRegions != null) {
                strBuilder.append(afRegions.length);
            } else {
                strBuilder.append(0);
            }
            strBuilder.append(" ]");
            CamLog.d(strBuilder.toString());
        }

        // The regions are posted without filtering, so the callback may receive null or all-zero
        // regions.
        mHandler.post(() -> mFocusRegionChangedCallback.onFocusAreaUpdate(isFocusSuccess, afRegions));
    }
}
