package jp.co.draratro.mc.camera.device;

import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Holds the callback interfaces and result value types used to report capture results and camera
 * events.
 */
public class CaptureResultNotifier {

    /**
     * CropRegionChecker posts both calls on its handler. onCropRegionReady comes at most once per
     * checker, and onCropRegionChanged always gets a fresh Rect copy.
     */
    public interface CropRegionCallback {

        /**
         * Invoked when the crop region of the CameraSession is changed. Cannot be in effect depending on the
         * type of ICaptureResultChecker executed during that time.
         *
         * @param zoomRegion The crop region of image. By this rectangle image's center position and width,
         *                   height can be determined.
         */
        void onCropRegionChanged(final Rect zoomRegion );

        /**
         * Called once when the crop region is first regarded as ready.
         */
        void onCropRegionReady();
    }

    public interface ShutterStateCallback {

        /**
         * Inform that shutter process starts.
         */
        void onShutterProcessStart();

        /**
         * Inform that shutter process had some problem.
         *
         * @param errorCode one value of CameraDevice.StateCallback.ERROR_**.
         */
        void onShutterProcessFail(final int errorCode);

        /**
         * Inform that shutter process is processing.
         *
         * @param processType type of shutter process. see CameraDeviceInterface.CaptureOutput.PROCESS_TYPE_*
         * @param triggerId   id value to distinguish shutter process.
         * @param isEndFrame  true:An end frame of the shutter process that notifies the discard of
         *                    unnecessary frame.
         */
        void onShutterProcessing( final int processType, final int triggerId, final boolean isEndFrame, final TotalCaptureResult totalCaptureResult );

        /**
         * Inform that shutter process finished.
         *
         * @param processType type of shutter process.
         * @param triggerId   id value to distinguish shutter process.
         */
        void onShutterProcessFinish( final int processType, final int triggerId );

        /**
         * Inform that burst shutter process is done.
         */
        void onBurstShutterDone();
    }

    public interface CancelBurstCallback {

        /**
         * Inform that shutter process is canceled.
         */
        void onCancelBurstDone( final CameraDeviceHandler.CameraSessionId sessionId );
    }

    public interface BurstQueueingCountChangedCallback {

        /**
         * Inform that queueing count of burst capture changed
         */
        void onBurstQueueingCountChanged( final int count );

    }

    public interface PrepareBurstCallback {

        /**
         * Inform that burst preparation is done.
         */
        void onPrepareBurstDone( final CameraDeviceHandler.CameraSessionId sessionId, boolean initialized );
    }

    public interface PreCaptureCallback {

        /**
         * this call back is called when the preCapture is done
         */
        void onPreCaptureDone(CameraDeviceHandler.CameraSessionId sessionId, SnapshotRequest request, CameraDeviceHandler.CaptureStartPoint startPoint, int shutterNum, int triggerNo );

    }

    /**
     * InterFace for prepareSnapshot event listener
     */
    public interface PrepareSnapshotCallback {

        /**
         * this call back is called when the snapshot preparation is done
         */
        void onPrepareSnapshotDone( final CameraDeviceHandler.CameraSessionId sessionId, boolean isFlashOn, boolean isAfLocked, final CameraDeviceHandler.CaptureStartPoint startPoint, int shutterNum, int shutterTimeMs, int timeoutMs );
        void onPrepareSnapshotCancelled(final CameraDeviceHandler.CameraSessionId sessionId);

    }

    /**
     * Interface notifications of fallback mode
     */
    public interface FallbackStateCallback {
        void onFallbackStateChanged( final boolean isFallbackMode, final boolean isFallbackModeReady );
    }

    /**
     * Interface notifications of auto low light capture
     */
    public interface LowLightStateCallback {
        /** called when low light capture mode changed */
        void onLowLightStateChanged( final boolean isLowLightCaptureMode );
    }

    /**
     * For callback of histogram data
     */
    public interface HistogramResultCallback {
        void onHistogramChanged( final HistogramResult histogramResult );
    }

    /**
     * For callback of auto focus event
     */
    public interface AutoFocusResultCallback {
        /**
         * called when the AutoFocus command is done.
         *
         * @param afState state of auto focus
         */
        void onAutoFocusDone(final CameraDeviceHandler.CameraSessionId sessionId, int afState, final boolean isFocusLockNeeded );

        /**
         * Notify the situation when executing a command for AutoFocus has been disappeared
         */
        void onAutoFocusCanceled(final CameraDeviceHandler.CameraSessionId sessionId);

        /**
         * Notify the situation when executing FocusLock Request (when completed tracking, etc.)
         *
         * @param afState state of auto focus
         */
        void onAutoFocusLockRequested(final CameraDeviceHandler.CameraSessionId sessionId, final int afState );
    }

    /**
     * For callback of AEAWB lock state
     */
    public interface AeAwbLockStateCallback {
        /** called when aeawb lock state changed */
        void onAeAwbLockStateChanged( boolean isAeLocked, boolean isAwbLocked );
    }

    public static class FocusMagnificationResult {
        /**
         * This is one shared instance, and getFocusMagnificationPosition returns its Point as is.
         * Changing that Point changes the default for every user of the constant.
         */
        public static final FocusMagnificationResult DEFAULT_VALUE =
                new FocusMagnificationResult(1.0f,
                        4.0f,
                        new Point(Integer.MIN_VALUE, Integer.MIN_VALUE));

        /**
         * The fields are boxed so equals can use Float.equals. That compares bit patterns, so NaN
         * equals NaN, while 0.0f and -0.0f are not equal.
         */
        private final Float mZoomRatio;
        private final Float mFocusMagnificationRatio;
        private final Point mFocusMagnificationPosition;

        /**
         * @param zoomRatio                 The zoom ratio when the focus point is selected.
         * @param focusMagnificationRatio   The magnification ratio when the focus point is selected.
         * @param focusMagnificationPosition The focus point to be magnified.
         */
        public FocusMagnificationResult(float zoomRatio, float focusMagnificationRatio, Point focusMagnificationPosition) {
            mZoomRatio = zoomRatio;
            mFocusMagnificationRatio = focusMagnificationRatio;
            mFocusMagnificationPosition = focusMagnificationPosition;
        }

        /**
         * @return The zoom ratio when the focus point is selected.
         */
        public float getZoomRatio() {
            return mZoomRatio;
        }

        /**
         * @return The magnification ratio when the focus point is selected.
         */
        public float getFocusMagnificationRatio() {
            return mFocusMagnificationRatio;
        }

        /**
         * @return The focus point to be magnified.
         */
        public Point getFocusMagnificationPosition() {
            return mFocusMagnificationPosition;
        }

        @Override
        public int hashCode() {
            // Hashes the same three fields that equals compares, so equal results hash alike.
            // Field order does not matter for this.
            return Objects.hash(mFocusMagnificationRatio, mZoomRatio, mFocusMagnificationPosition);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof FocusMagnificationResult)) {
                return false;
            }
            FocusMagnificationResult target = (FocusMagnificationResult)o;

            // True only when position, magnification ratio and zoom ratio are all equal. Point
            // equality compares x and y.
            return !(!target.mFocusMagnificationPosition.equals(mFocusMagnificationPosition)
                || !target.mFocusMagnificationRatio.equals(mFocusMagnificationRatio)
                || !target.mZoomRatio.equals(mZoomRatio));
        }
    }

    /**
     * For callback of MF Magnification capture result(zoomratio, magnification ratio, magnification position)
     */
    public interface FocusMagnificationResultCallback {
        /** called when zoom ratio, magnification ratio, magnification position of focus magnification is updated */
        void onFocusMagnificationResultChanged( final FocusMagnificationResult result );
    }

    /**
     * For callback of current lensposition to focus distance
     */
    public interface FocusDistanceCallback {
        /** called when focus distance of current lens position is updated */
        void onFocusDistanceChanged( final float distance );
    }

    /**
     * For callback of preview result
     */
    public interface PreviewResultCallback {
        void onSsIsoEvReceived( final long shutterSpeed, final int iso, final int ev );
        /** called when the Aperture value is updated */
        void onApertureReceived( final float aperture );

        /** called when Sony Auto HDR status changed */
        void onAutoHdrResultChanged( final boolean isAutoHdrFired );
    }

    /**
     * For callback of auto flash result
     */
    public interface AutoFlashResultCallback {
        void onAutoFlashResultChanged( final boolean isAutoFlashFired );
    }

    /**
     * For callback of Bokeh status
     */
    public interface BokehResultCallback {
        void onBokehResultChanged(final BokehResult value);
    }

    /**
     * The no-argument constructor leaves status and quality at 0.
     */
    public static class BokehResult {
        private int mStatus;
        private int mQuality;

        public BokehResult() {
            // NOP
        }

        public BokehResult(final int status, final int quality) {
            mStatus = status;
            mQuality = quality;
        }

        public int getStatus() {
            return mStatus;
        }

        public int getQuality() {
            return mQuality;
        }
    }

    /**
     * The histogram array is stored and returned as given, not copied, so writes by either side
     * are seen by the other.
     */
    public static class HistogramResult {
        private int[] mHistogram;
        private int mHistogramBucketCount;
        private int mMaxHistogramCount;

        public HistogramResult() {
            // NOP
        }

        public HistogramResult(final int[] histogram, final int bucketCount, final int maxHistogramCount) {
            mHistogram = histogram;
            mHistogramBucketCount = bucketCount;
            mMaxHistogramCount = maxHistogramCount;
        }

        public int[] getHistogram() {
            return mHistogram;
        }

        public int getHistogramBucketCount() {
            return mHistogramBucketCount;
        }

        public int getMaxHistogramCount() {
            return mMaxHistogramCount;
        }
    }

    /**
     * The rotation array is kept by reference, so the caller and the receiver share it.
     */
    public static class PoseRotationResult {
        private float[] mPoseRotation;
        public PoseRotationResult() {
            // NOP
        }

        public PoseRotationResult(float[] poseRotation) {
            mPoseRotation = poseRotation;
        }

        public float[] getPoseRotation() {
            return mPoseRotation;
        }
    }

    public interface PoseRotationCallback {
        void onPoseRotationChanged(final PoseRotationResult result);
    }

    /**
     * The public fields, including the ratio array, are shared by reference with whoever built the
     * result.
     */
    public static class WbCustomStatusResult {
        public WbCustomStatus mStatus;
        public int mCustomRatio[];
        public float mCustomTemperature;
        public float mCustomGm;

        public WbCustomStatusResult( final WbCustomStatus status, final int[] customRatio,
                                     final float customTemperature, final float customGm ) {
            mStatus = status;
            mCustomRatio = customRatio;
            mCustomTemperature = customTemperature;
            mCustomGm = customGm;
        }
    }

    public enum WbCustomStatus {
        INACTIVE    ( 0 ),
        SEARCHING   ( 1 ),
        CONVERGED   ( 2 ),
        FAILED      ( 3 );

        public final int mStatus;

        WbCustomStatus( final int status ) {
            mStatus = status;
        }

        public int getWbCustomStatus() {
            return mStatus;
        }

        /**
         * Returns null for codes other than 0 to 3. Indexing values() by the code works only
         * because each constant's code equals its ordinal. Reordering or renumbering the constants
         * breaks the lookup.
         */
        public static WbCustomStatus getStatus(final int status) {
            for (final WbCustomStatus status1 : values()) {
                if (status1.getWbCustomStatus() == status) {
                    return values()[status];
                }
            }
            return null;
        }
    }

    public interface WbStateChangedCallback {
        void onStatusChanged( final WbCustomStatusResult statusResult );
    }

    public interface AfParametersCallback {

        /**
         * Called when focus area of OneshotManager is updated
         * AF_REGIONS_SET is true
         *
         * @param rects : normalized current focus area
         */
        void onFocusAreaUpdated( final Rect[] rects );

        /**
         * Called when manual focus parameters are reflected
         */
        void onReflected( final AfParametersReflectedChecker afParametersReflectedChecker );
    }

    public interface FocusRegionChangedCallback {

        /**
         * Called when focus region of OneshotManager is updated
         * FOCUS_REGION is true
         *
         * @param isFocusRegionUpdate false : AF_REGIONS_SET reflected
         *                            true : FOCUS_REGION reflected
         * @param rects               : current focus region
         */
        void onFocusAreaUpdate(final boolean isFocusRegionUpdate, final MeteringRectangle[] rects );
    }

    public interface ObjectTrackingCallback {
        /**
         * called when the state of object tracking is changed.
         *
         * @param objectTrackingResult detected object info
         * @param isLocked             is Focus-lock
         */
        void onObjectTracked(final ObjectTrackingResult objectTrackingResult, final boolean isLocked);
    }

    public interface FaceDetectionCallback {
        /**
         * Notify the result of face detection from API2
         *
         * @param result             detected face info
         * @param isFaceDetected     whether face is detected
         * @param isSelectedTargeted whether selected-face is targeted
         * @param isTracking         whether face is tracking now
         */
        void onFaceDetection(final FaceDetectionResult result, final boolean isFaceDetected, final boolean isSelectedTargeted, final boolean isTracking);
    }


    /**
     * faceNum is separate from extFaceList, and addFaceResult never changes it, so the two can
     * disagree.
     */
    public static class FaceDetectionResult {
        public List<ExtFace> extFaceList = new ArrayList<>();
        public int faceNum;
        public int indexOfSelectedFace;

        void setFrameResult(final int indexOfSelectedFace ) {
            this.indexOfSelectedFace = indexOfSelectedFace;
        }

        /**
         * The added face keeps frameNum at 0, because this method does not set it.
         */
        void addFaceResult(final int id, final Rect rect, final Point eyePos, final int trackingId, final FaceRectType faceRectType) {
            final ExtFace extFace = new ExtFace();
            extFace.id = id;
            extFace.rect = rect;
            extFace.eyePosition = eyePos;
            extFace.trackingId = trackingId;
            extFace.faceRectType = faceRectType;
            extFaceList.add(extFace);
        }

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder();
            sb.append('[');
            sb.append( faceNum );
            sb.append(',');
            sb.append( indexOfSelectedFace );
            sb.append(',');
            for (final ExtFace face : extFaceList) {
                sb.append('[').append(face.id).append(',').append(face.rect.toString()).append(',');
                if (face.eyePosition != null) {
                    sb.append(face.eyePosition).append(',');
                }
                sb.append(face.faceRectType).append("]");
            }
            sb.append(']');
            return sb.toString();
        }
    }

    public enum FaceRectType {
        HUMAN_FACE,
        HUMAN_BODY,
        ANIMAL_FACE,
        ANIMAL_BODY,
    }

    public static class ExtFace {
        /**
         * id and trackingId stay -1 until assigned.
         */
        public int id = -1;
        public Rect rect;
        public Point eyePosition; // nullable
        public int trackingId = -1;
        public long frameNum;
        public FaceRectType faceRectType;

        /**
         * Both animal face and animal body count as animal.
         */
        public boolean isAnimal(){
            return ( faceRectType == FaceRectType.ANIMAL_FACE ||
                    faceRectType == FaceRectType.ANIMAL_BODY );
        }
    }

    public static class ObjectTrackingResult {
        public Rect mRectOfTrackedObject;
        public boolean mIsLost;

        /**
         * Protected, so instances come only from this package or subclasses.
         */
        protected ObjectTrackingResult(final Rect rectOfTrackedObject, final boolean isLost) {
            mRectOfTrackedObject = rectOfTrackedObject;
            mIsLost = isLost;
        }
    }
}
