/*
 * Extracts one channel of the vendor histogram from completed capture results, at most once per
 * MINIMUM_INTERVAL_MILLIS. It posts the histogram to the callback on the handler only when it
 * differs from the last one sent. Bucket count and maximum count come from the platform capability
 * for the camera at construction.
 */
package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CaptureRequest;
import android.os.Handler;
import android.os.SystemClock;

import com.velnenor.camera.device.SomcCaptureResultKeys;

import java.util.Arrays;

import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public class HistogramResultChecker extends CaptureResultCheckerBase {

    private CaptureResultNotifier.HistogramResultCallback mCallback;
    private CaptureResultNotifier.HistogramResult mHistogramResult;
    private int mHistogramBucketCount;
    private int mMaxHistogramCount;
    // Histogram data from CaptureResult is checked again only after at least
    // this time has elapsed since the previous check.
    private static final int MINIMUM_INTERVAL_MILLIS = 200;
    private long mPreviousHistogramResultTime = 0;
    private static final int HISTOGRAM_CHANNEL_NUM = 3;

    public HistogramResultChecker(Handler handler, CaptureResultNotifier.HistogramResultCallback callback, CameraInfo.CameraId cameraId) {
        super(handler);
        mCallback = callback;
        mHistogramResult = new CaptureResultNotifier.HistogramResult();
        mHistogramBucketCount = PlatformCapability.getHistogramBucketCount(cameraId);
        mMaxHistogramCount = PlatformCapability.getMaxHistogramCount(cameraId);
    }

    @Override
    public void checkOnCompleted(final CaptureRequest request, final CaptureResultHolder holder) {
        if (CamLog.VERBOSE) {
            CamLog.d("check() E");
        }
        long now = SystemClock.uptimeMillis();
        // The time is recorded before the null and length checks, so a result rejected below still
        // starts a new 200 ms window.
        if (now - mPreviousHistogramResultTime < MINIMUM_INTERVAL_MILLIS) {
            return;
        }
        mPreviousHistogramResultTime = now;

        int[] captureHistogramResult = holder.getLatestValue(SomcCaptureResultKeys.SONYMOBILE_STATISTICS_HISTOGRAM);
        if (captureHistogramResult == null) {
            return;
        }
        // The array must hold every interleaved channel for every bucket; a shorter array is
        // ignored and nothing is posted.
        if (captureHistogramResult.length < mHistogramBucketCount * HISTOGRAM_CHANNEL_NUM) {
            return;
        }

        // capture histogram result holds HISTOGRAM_CHANNEL_NUM interleaved channels, use the first one only.
        int[] histogram = new int[mHistogramBucketCount];
        // With 4 buckets, the first channel is read from indices 0, 3, 6 and 9.
        for (int rgbLevelIdx = 0; rgbLevelIdx < mHistogramBucketCount; rgbLevelIdx++) {
            histogram[rgbLevelIdx] = captureHistogramResult[rgbLevelIdx * HISTOGRAM_CHANNEL_NUM];
        }
        // Store internally the latest result and if they are new data, send it to the application-side.
        final CaptureResultNotifier.HistogramResult histogramResult = new CaptureResultNotifier.HistogramResult(histogram,
                mHistogramBucketCount, mMaxHistogramCount);
        // Arrays.equals compares element by element, so an unchanged histogram is neither stored
        // nor posted again.
        if (Arrays.equals(mHistogramResult.getHistogram(), histogram)) {
            return;
        }

        mHistogramResult = histogramResult;
        // The callback runs on the handler's thread, and mCallback is checked for null there, when
        // the Runnable runs, not at post time.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mCallback != null) {
                    mCallback.onHistogramChanged(histogramResult);
                    if (CamLog.VERBOSE) {
                        CamLog.d("check() X");
                    }
                }
            }
        });
    }
}
