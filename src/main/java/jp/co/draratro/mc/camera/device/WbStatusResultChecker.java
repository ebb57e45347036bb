/*
 * Reports the custom white-balance state from completed results whenever the state value changes.
 * Each report includes the custom ratio and, when this camera supports AWB temperature, the
 * temperature and green-magenta values, all posted to the callback on the handler.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.os.Handler;

import androidx.annotation.NonNull;

import com.velnenor.camera.device.SomcCaptureResultKeys;

import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * This class is an implementation to check results which are used during set white balance custom.
 */
public class WbStatusResultChecker extends CaptureResultCheckerBase {
    /**
     * Last status seen; null until the first result.
     */
    private Integer mStatus;
    private final CaptureResultNotifier.WbStateChangedCallback mCallback;
    /**
     * Set once from the camera's capability; when false, the temperature key is never read.
     */
    private boolean mIsTemperatureSupported;

    /**
     * Constructor of WbStatusResultChecker.
     *
     * @param handler  handler
     * @param callback callback
     * @param id       camera ID
     */
    public WbStatusResultChecker(Handler handler,
                                 CaptureResultNotifier.WbStateChangedCallback callback,
                                 CameraInfo.CameraId id) {
        super(handler);
        mCallback = callback;
        mIsTemperatureSupported = PlatformCapability.isAwbTemperatureSupported(id);
    }

    @Override
    public void checkOnCompleted(CaptureRequest request, @NonNull final CaptureResultHolder holder) {
        if (CamLog.VERBOSE) {
            CamLog.d("check() E");
        }
        final Integer status = holder.getLatestValue(SomcCaptureResultKeys.SONYMOBILE_CONTROL_WB_CUSTOM_STATE);
        // Only a non-null status equal to the last one is skipped, so every result lacking the key
        // posts again.
        if (status != null && status.equals(mStatus)) {
            if (CamLog.VERBOSE) {
                CamLog.d("same to previous value of CONTROL_WB_CUSTOM_STATE");
            }
            return;
        }
        mStatus = status;
        // The ratio is passed on as read, even when the result does not contain it.
        final int[] ratio = holder.getLatestValue(SomcCaptureResultKeys.SONYMOBILE_CONTROL_WB_CUSTOM_RATIO);

        // Defaults of 5500 and 0 are sent when temperature is unsupported or the array has fewer
        // than two entries.
        float temperature = 5500;
        float gm = 0;
        if (mIsTemperatureSupported) {
            final float[] latestValue = holder.getLatestValue(SomcCaptureResultKeys.SONYMOBILE_CONTROL_WB_CUSTOM_TEMPERATURE);
            if (latestValue != null && latestValue.length >= 2) {
                temperature = latestValue[0];
                gm = latestValue[1];
            }
        }

        // Copies are made because the lambda-free Runnable needs effectively final locals;
        // temperature and gm are reassigned above.
        final float finalG = gm;
        final float finalTemperature = temperature;

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mCallback.onStatusChanged(new CaptureResultNotifier.WbCustomStatusResult(CaptureResultNotifier.WbCustomStatus.getStatus(status), ratio, finalTemperature, finalG));
            }
        });
    }
}
