package jp.co.draratro.mc.camera.device;

import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Handler;

import jp.co.draratro.mc.camera.util.CamLog;

/**
 * Class to perform process related to crop region
 */
public class CropRegionChecker extends CaptureResultCheckerBase {

    private static final boolean TRACE = false;

    /* Number of received results after which the crop region is regarded as ready even if it did not change. */
    private static final int IGNORE_CAPTURE_RESULT_THRESHOLD = 8;

    private final CaptureResultNotifier.CropRegionCallback mCallback;

    private int mReceivedResultCount;

    //region parameters for notifying crop region is changed
    private boolean mIsRequestApplied;
    private boolean mIsNeedNotifyCropRegionReady;
    /**
     * A 1% tolerance. For example, an expected width of 4000 accepts 3960 to 4040.
     */
    private static final float CROP_REGION_PERCENT_DELTA = 0.01f;

    /**
     * With a zero rect, only 0 lies within 1% of 0. The first counted result therefore always
     * counts as changed.
     */
    private Rect mLastCropRegion = new Rect(0, 0, 0, 0);
    //endregion

    /**
     * Constructor
     * @param handler Handler object
     * @param callback CropRegionCallback
     * @param isCropRegionReset Whether crop region needs to manual reset
     */
    public CropRegionChecker(final Handler handler, final CaptureResultNotifier.CropRegionCallback callback,
            final boolean isCropRegionReset) {
        super(handler);
        mCallback = callback;

        mReceivedResultCount = 0;
        mIsNeedNotifyCropRegionReady = true;
        // When a reset is requested, changes are not forwarded until some result's crop region
        // matches the requested one.
        mIsRequestApplied = !isCropRegionReset;
    }

    /**
     * Function for CaptureCallback triggered event
     * @param request CaptureRequest object
     * @param result CaptureResultHolder object
     */
    @Override
    public void checkOnCompleted( final CaptureRequest request, final CaptureResultHolder result ) {
        if (TRACE) {
            CamLog.d("");
        }

        // Get Crop Region
        final Rect lastReceivedCropRegion = result.getLatest().get(CaptureResult.SCALER_CROP_REGION);
        if (null == lastReceivedCropRegion) {
            if (TRACE) {
                CamLog.d("Cannot get SCALER_CROP_REGION");
            }
            return;
        }

        //Get request crop region
        if (request == null) {
            return;
        }
        final Rect requestCropRegion = request.get(CaptureRequest.SCALER_CROP_REGION);
        if (null == requestCropRegion) {
            if (TRACE) {
                CamLog.d("Cannot get SCALER_CROP_REGION");
            }
            return;
        }

        boolean isCropRegionReady = false;
        // The count stops at the threshold, so it never overflows. Results dropped by the early
        // returns above are not counted.
        if (mReceivedResultCount < IGNORE_CAPTURE_RESULT_THRESHOLD) {
            ++mReceivedResultCount;
        }

        if (TRACE) {
            CamLog.d( "onCaptureCompleted: count : " + mReceivedResultCount );
        }

        // notify ready for crop region (ignore first result)
        final boolean isCropRegionChanged = isCropRegionChanged(mLastCropRegion, lastReceivedCropRegion);
        // The stored region moves only on a change of more than 1%. Slow drift is therefore
        // measured against the last stored region, not the previous frame.
        if (isCropRegionChanged) {
            mLastCropRegion = lastReceivedCropRegion;
        }
        if (mIsNeedNotifyCropRegionReady) {
            // Skips the first counted result, which always differs from the initial zero rect.
            if ( mReceivedResultCount > 1) {
                // Ready fires once, either on the first real change or on the 8th counted result
                // if nothing changed. Clearing the flag stops it from repeating.
                if (isCropRegionChanged || mReceivedResultCount == IGNORE_CAPTURE_RESULT_THRESHOLD) {
                    if (TRACE) {
                        CamLog.d( "onCaptureCompleted: crop region is ready." );
                    }

                    mIsNeedNotifyCropRegionReady = false;
                    isCropRegionReady = true;
                }
            }
        }

        // check cropRegion is changed
        if(!mIsRequestApplied) {
            // Once the result matches the request, this stays true for the life of the checker.
            mIsRequestApplied = !isCropRegionChanged(requestCropRegion, lastReceivedCropRegion);
        }

        // notify ready state and crop region change on the handler thread
        final boolean shouldNotifyCropRegionReady = isCropRegionReady;
        final boolean isRequestApplied = mIsRequestApplied;
        // Callbacks run on the handler's thread, not the thread delivering capture results.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if (shouldNotifyCropRegionReady) {
                    if ( TRACE ) {
                        CamLog.d( "onCaptureCompleted: onCropRegionReady" );
                    }
                    mCallback.onCropRegionReady();
                }

                if (isRequestApplied && isCropRegionChanged) {
                    if ( TRACE ) {
                        CamLog.d( "onCaptureCompleted: NotifyCropRegionChanged" );
                    }
                    // Passes a copy, so the callback cannot alter the Rect that may now be
                    // mLastCropRegion.
                    mCallback.onCropRegionChanged(new Rect(lastReceivedCropRegion));
                }
            }
        });
    }

    /**
     * Function for check crop region is changed
     * @param expectRegion expected rect
     * @param actualRegion actual rect
     * @return Whether crop region is changed or not
     */
    private boolean isCropRegionChanged(final Rect expectRegion, final Rect actualRegion ) {
        return !expectedRectIsSimilar(expectRegion, actualRegion, CROP_REGION_PERCENT_DELTA);
    }

    /**
     * Function to determine whether the expected rect is similar to the actual rect
     * @param expectRegion expected rect
     * @param actualRegion actual rect
     * @param deltaRatio percentile of similar
     * @return Whether expected crop region is similar or not
     */
    private boolean expectedRectIsSimilar(final Rect expectRegion, final Rect actualRegion, final float deltaRatio) {

        if( !expectSimilarValues(actualRegion.width(), expectRegion.width(), deltaRatio) ) {
            if (TRACE) {
                CamLog.d( "actull width:" + actualRegion.width() + ", expect width:" + expectRegion.width() );
            }
            return false;
        }
        if ( !expectSimilarValues(actualRegion.height(), expectRegion.height(), deltaRatio) ) {
            if (TRACE) {
                CamLog.d( "actull height:" + actualRegion.height() + ", expect height:" + expectRegion.height() );
            }
            return false;
        }
        if ( !expectSimilarValues(actualRegion.centerY(), expectRegion.centerY(), deltaRatio) ) {
            if (TRACE) {
                CamLog.d( "actull top:" + actualRegion.centerY() + ", expect top:" + expectRegion.centerY() );
            }
            return false;
        }
        if ( !expectSimilarValues(actualRegion.centerX(), expectRegion.centerX(), deltaRatio) ) {
            if (TRACE) {
                CamLog.d( "actull left:" + actualRegion.centerX() + ", expect left:" + expectRegion.centerX() );
            }
            return false;
        }
        return true;
    }

    /**
     * Function to determine whether the expected value is similar to the actual value
     * @param a actual value
     * @param b expected value
     * @param percent percentile of similar
     * @return Whether the value is similar or not
     */
    private boolean expectSimilarValues(final int a, final int b, final float percent) {
        // Example: b=1000 and percent=0.01 accept a from 990 to 1010. For b=0, only a=0 passes.
        return ( a >= b * (1 - percent) && a <= b * (1 + percent) );
    }
}
