/*
 * Watches each completed preview result and posts a callback only when a tracked value differs
 * from the last one reported. The values tracked are the exposure-time, sensitivity and
 * exposure-compensation triple, the lens aperture and the still-HDR state. The constructor checks
 * once whether this camera reports each optional result key, and the checks skip any key that is
 * not reported. Each check compares the new value with a last-value field, so only changes reach
 * the callback. initLatestValue clears those fields so that the next result is reported again.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.velnenor.camera.device.SomcCaptureResultKeys;

import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * This class is an implementation to check results of the preview and notify their changes.
 */
public class PreviewResultChecker extends CaptureResultCheckerBase {
    @SuppressWarnings("unused")
    private static final boolean TRACE = false;

    private static final float MACRO_RANGE_IN_METER = 0.1455F;
    /**
     * Receives every change notification; it is always invoked through a posted Runnable, never on
     * the thread that delivers capture results.
     */
    private final CaptureResultNotifier.PreviewResultCallback mPreviewResultCallback;
    /**
     * The availability flags are fixed per camera at construction, so a checker built for one
     * camera ID must not be reused for another.
     */
    private final boolean mIsFocusSupported;
    private final boolean mIsAfFailureReasonAvailable;
    private final boolean mIsIlluminanceAvailable;
    private final boolean mIsExposureTimeHintAvailable;
    private final boolean mIsSensitivityAvailable;

    /**
     * Last reported values; null means nothing has been reported yet, so the next readable value
     * is always posted.
     */
    private Integer mLatestAfFailureReason;
    private Float mLatestIluminanceValue;
    private Long mLatestSsValue;
    private Integer mLatestIsoValue;
    private Integer mLatestEvValue;
    private final boolean mIsStillHdrStateAvailable;
    /**
     * Three-state: null until the first HDR result is seen, then the last posted boolean.
     */
    private Boolean mIsLastHdrRequired;
    private Float mLastApertureValue;

    /**
     * Constructor of PreviewResultChecker.
     *
     * @param handler  handler
     * @param callback callback
     * @param cameraId camera ID
     */
    public PreviewResultChecker(Handler handler,
                                CaptureResultNotifier.PreviewResultCallback callback,
                                CameraInfo.CameraId cameraId) {
        super(handler);
        // Resets only the non-final last-value fields, so running it before the final fields are
        // set is harmless.
        initLatestValue();
        mPreviewResultCallback = callback;
        // Each probe asks whether this camera lists the result key; a false flag makes the
        // matching check return before reading the key.
        mIsAfFailureReasonAvailable = PlatformCapability.isCaptureResultKeyAvailable(cameraId,
                SomcCaptureResultKeys.SONYMOBILE_CONTROL_AF_FAILURE_REASON);
        if (CamLog.VERBOSE) {
            CamLog.d("isAfFailureReasonAvailable:" + mIsAfFailureReasonAvailable);
        }
        mIsIlluminanceAvailable = PlatformCapability.isCaptureResultKeyAvailable(cameraId,
                SomcCaptureResultKeys.SONYMOBILE_SENSOR_ILLUMINANCE);
        if (CamLog.VERBOSE) {
            CamLog.d("isIlluminanceAvailable:" + mIsIlluminanceAvailable);
        }
        mIsExposureTimeHintAvailable = PlatformCapability.isCaptureResultKeyAvailable(cameraId,
                SomcCaptureResultKeys.SONYMOBILE_SENSOR_EXPOSURE_TIME_HINT);
        if (CamLog.VERBOSE) {
            CamLog.d("isExposureTimeHintAvailable:" + mIsExposureTimeHintAvailable);
        }
        mIsSensitivityAvailable = PlatformCapability.isCaptureResultKeyAvailable(cameraId,
                SomcCaptureResultKeys.SONYMOBILE_SENSOR_SENSITIVITY_HINT);
        if (CamLog.VERBOSE) {
            CamLog.d("isSensitivityAvailable:" + mIsSensitivityAvailable);
        }
        mIsFocusSupported = PlatformCapability.isFocusSupported(cameraId);
        if (CamLog.VERBOSE) {
            CamLog.d("isFocusSupported:" + mIsFocusSupported + " (cameraId:" + cameraId + ")");
        }
        mIsStillHdrStateAvailable = PlatformCapability.isCaptureResultKeyAvailable(cameraId,
                SomcCaptureResultKeys.SONYMOBILE_CONTROL_STILL_HDR_STATE);
        if (CamLog.VERBOSE) {
            CamLog.d("isStillHdrStateAvailable:" + mIsStillHdrStateAvailable);
        }
    }

    @Override
    public void checkOnCompleted(@NonNull CaptureRequest request,
                                 @NonNull CaptureResultHolder holder) {
        // The checks are independent and each posts its own Runnable, so for one result the
        // callbacks arrive in this order on the handler.
        checkSsIsoEv(holder);
        checkAperture(holder);
        checkHdrState(holder);
    }

    /**
     * initialize latest values
     */
    public void initLatestValue() {
        mLatestAfFailureReason = null;
        mLatestIluminanceValue = null;
        mLatestSsValue = null;
        mLatestIsoValue = null;
        mLatestEvValue = null;
        mIsLastHdrRequired = null;
        mLastApertureValue = null;
    }

    private void checkSsIsoEv(@NonNull CaptureResultHolder holder) {
        // The triple is reported only when both hint keys exist for this camera; exposure
        // compensation is a standard key and is not probed.
        if (!mIsExposureTimeHintAvailable || !mIsSensitivityAvailable) {
            return;
        }
        final Long ssValue = holder.getLatestValue(SomcCaptureResultKeys.SONYMOBILE_SENSOR_EXPOSURE_TIME_HINT);

        // An incomplete result returns without touching the stored values, so the next complete
        // triple is compared against the last complete one.
        if (ssValue == null) {
            return;
        }

        final Integer isoValue = holder.getLatestValue(SomcCaptureResultKeys.SONYMOBILE_SENSOR_SENSITIVITY_HINT);

        if (isoValue == null) {
            return;
        }

        final Integer evValue = holder.getLatestValue(CaptureResult.CONTROL_AE_EXPOSURE_COMPENSATION);

        if (evValue == null) {
            return;
        }

        // The null tests come first so equals is never reached with a null argument; one changed
        // member reposts all three. For example, stored (10000000, 100, 0) followed by (10000000,
        // 200, 0) posts the second triple.
        if (mLatestSsValue == null
                || mLatestIsoValue == null
                || mLatestEvValue == null
                || !ssValue.equals(mLatestSsValue)
                || !isoValue.equals(mLatestIsoValue)
                || !evValue.equals(mLatestEvValue)) {
            mLatestSsValue = ssValue;
            mLatestIsoValue = isoValue;
            mLatestEvValue = evValue;
            // The Runnable captures the local finals, so it reports this result's values even if
            // later results overwrite the fields before it runs.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPreviewResultCallback.onSsIsoEvReceived(ssValue, isoValue, evValue);
                }
            });
        }
    }

    private void checkAperture(@NonNull CaptureResultHolder holder) {
        final Float aperture = holder.getLatestValue(CaptureResult.LENS_APERTURE);

        if (aperture == null) {
            return;
        }

        // Float.compare checks for exact equality, so 1.8 followed by 1.8 posts nothing, while any
        // tiny difference posts.
        if (mLastApertureValue == null || Float.compare(mLastApertureValue, aperture) != 0) {
            mLastApertureValue = aperture;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPreviewResultCallback.onApertureReceived(aperture);
                }
            });
        }
    }

    private void checkHdrState(@NonNull CaptureResultHolder holder) {
        if (!mIsStillHdrStateAvailable) {
            return;
        }
        // A result without the key is read as "not required" rather than skipped, so a missing
        // value can flip the state to false.
        Integer hdrRequired = holder.getLatestValue(SomcCaptureResultKeys.SONYMOBILE_CONTROL_STILL_HDR_STATE);
        // Only the value 1 counts as required; null, 0 or 2 all give false.
        final boolean isLastHdrRequired = hdrRequired != null && hdrRequired == 1;

        // The first result after construction or a reset always posts; after that a post happens
        // only when the boolean flips.
        if (mIsLastHdrRequired == null || isLastHdrRequired != mIsLastHdrRequired) {
            mIsLastHdrRequired = isLastHdrRequired;
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mPreviewResultCallback.onAutoHdrResultChanged(isLastHdrRequired);
                }
            });
        }
    }
}
