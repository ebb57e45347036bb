/*
 * Keeps one slot per kind of camera status report, each holding at most one listener.
 * CameraActivity.startCameraScreen creates a single instance and hands it both to the StateMachine
 * and to the CameraAccessorImpl, so the two share these slots without holding each other's
 * listeners. The accessor side fills or clears a slot through the package-private setters, and the
 * state machine side reads it through the public getters whenever the matching status arrives.
 * Every setter has a matching getter, and nothing here calls a listener itself.
 */
package jp.co.draratro.mc.camera;

import androidx.annotation.Nullable;

/**
 * Holds the listeners of the camera status. The accessor sets them; the state machine reads them
 * when the device reports a status and calls the one that is set.
 */
public final class CameraStatusNotifierImpl implements CameraStatusNotifier {
    /**
     * Each field is volatile, so a listener set on one thread is seen by the next read on another
     * thread without a lock. There is no list: setting a second listener of a kind replaces the
     * first rather than adding to it.
     */
    private volatile FaceDetectListener mFaceDetectListener;
    private volatile BokehResultListener mBokehResultListener;
    private volatile HandShutterDetectionListener mHandShutterDetectionListener;
    private volatile DeviceListener mDeviceListener;
    private volatile SsIsoEvDetectListener mSsIsoEvDetectListener;
    private volatile ApertureDetectListener mApertureDetectListener;
    private volatile FocusDistanceListener mFocusDistanceListener;
    private volatile FocusMagnificationResultListener mFocusMagnificationResultListener;
    private volatile AeAwbLockStateListener mAeAwbLockStateListener;
    private volatile HistogramUpdateListener mHistogramUpdateListener;
    private volatile AutoFlashListener mAutoFlashListener;
    private volatile AutoHdrListener mAutoHdrListener;
    private volatile CropRegionListener mCropRegionListener;
    private volatile PoseRotationResultListener mPoseRotationResultListener;
    private volatile QrCodeDetectListener mQrCodeDetectListener;
    private volatile RecordingProgressListener mRecordingProgressListener;
    private volatile BurstQueueingCountUpdatedListener mBurstQueueingCountUpdatedListener;
    private volatile LowLightStateListener mLowLightStateListener;
    private volatile FallbackStateListener mFallbackStateListener;

    /**
     * Package-private, so only code in this package, such as CameraActivity, can build the
     * instance that the state machine and the accessor share.
     */
    CameraStatusNotifierImpl() {
    }

    /**
     * Passing null clears the slot. From then on the matching getter returns null, and that status
     * goes to no one until a listener is set again.
     */
    void setFaceDetectListener(@Nullable FaceDetectListener listener) {
        mFaceDetectListener = listener;
    }

    void setBokehResultListener(@Nullable BokehResultListener listener) {
        mBokehResultListener = listener;
    }

    void setHandShutterDetectionListener(@Nullable HandShutterDetectionListener listener) {
        mHandShutterDetectionListener = listener;
    }

    void setDeviceListener(@Nullable DeviceListener listener) {
        mDeviceListener = listener;
    }

    void setSsIsoEvDetectListener(@Nullable SsIsoEvDetectListener listener) {
        mSsIsoEvDetectListener = listener;
    }

    void setApertureDetectListener(@Nullable ApertureDetectListener listener) {
        mApertureDetectListener = listener;
    }

    void setFocusDistanceListener(@Nullable FocusDistanceListener listener) {
        mFocusDistanceListener = listener;
    }

    void setFocusMagnificationResultListener(@Nullable FocusMagnificationResultListener listener) {
        mFocusMagnificationResultListener = listener;
    }

    void setAeAwbLockStateListener(@Nullable AeAwbLockStateListener listener) {
        mAeAwbLockStateListener = listener;
    }

    void setHistogramUpdateListener(@Nullable HistogramUpdateListener listener) {
        mHistogramUpdateListener = listener;
    }

    void setAutoFlashListener(@Nullable AutoFlashListener listener) {
        mAutoFlashListener = listener;
    }

    void setAutoHdrListener(@Nullable AutoHdrListener listener) {
        mAutoHdrListener = listener;
    }

    void setCropRegionListener(@Nullable CropRegionListener listener) {
        mCropRegionListener = listener;
    }

    void setPoseRotationResultListener(@Nullable PoseRotationResultListener listener) {
        mPoseRotationResultListener = listener;
    }

    void setQrCodeDetectListener(@Nullable QrCodeDetectListener listener) {
        mQrCodeDetectListener = listener;
    }

    void setRecordingProgressListener(@Nullable RecordingProgressListener listener) {
        mRecordingProgressListener = listener;
    }

    void setBurstQueueingCountUpdatedListener(@Nullable BurstQueueingCountUpdatedListener listener) {
        mBurstQueueingCountUpdatedListener = listener;
    }

    void setLowLightStateListener(@Nullable LowLightStateListener listener) {
        mLowLightStateListener = listener;
    }

    void setFallbackStateListener(@Nullable FallbackStateListener listener) {
        mFallbackStateListener = listener;
    }

    /**
     * Each getter reads its volatile field afresh, so two calls can return different listeners, or
     * null the second time if the slot was cleared in between. Reading it once into a local before
     * the null check and the call keeps the check and the call on the same listener.
     */
    @Nullable
    public FaceDetectListener getFaceDetectListener() {
        return mFaceDetectListener;
    }

    @Nullable
    public BokehResultListener getBokehResultListener() {
        return mBokehResultListener;
    }

    @Nullable
    public DeviceListener getDeviceListener() {
        return mDeviceListener;
    }

    @Nullable
    public SsIsoEvDetectListener getSsIsoEvDetectListener() {
        return mSsIsoEvDetectListener;
    }

    @Nullable
    public ApertureDetectListener getApertureDetectListener() {
        return mApertureDetectListener;
    }

    @Nullable
    public FocusDistanceListener getFocusDistanceListener() {
        return mFocusDistanceListener;
    }

    @Nullable
    public FocusMagnificationResultListener getFocusMagnificationResultListener() {
        return mFocusMagnificationResultListener;
    }

    @Nullable
    public AeAwbLockStateListener getAeAwbLockStateListener() {
        return mAeAwbLockStateListener;
    }

    @Nullable
    public HistogramUpdateListener getHistogramUpdateListener() {
        return mHistogramUpdateListener;
    }

    @Nullable
    public AutoFlashListener getAutoFlashListener() {
        return mAutoFlashListener;
    }

    @Nullable
    public AutoHdrListener getAutoHdrListener() {
        return mAutoHdrListener;
    }

    @Nullable
    public HandShutterDetectionListener getHandShutterDetectionListener() {
        return mHandShutterDetectionListener;
    }

    @Nullable
    public CropRegionListener getCropRegionListener() {
        return mCropRegionListener;
    }

    @Nullable
    public PoseRotationResultListener getPoseRotationResultListener() {
        return mPoseRotationResultListener;
    }

    @Nullable
    public QrCodeDetectListener getQrCodeDetectListener() {
        return mQrCodeDetectListener;
    }

    @Nullable
    public RecordingProgressListener getRecordingProgressListener() {
        return mRecordingProgressListener;
    }

    @Nullable
    public BurstQueueingCountUpdatedListener getBurstQueueingCountUpdatedListener() {
        return mBurstQueueingCountUpdatedListener;
    }

    @Nullable
    public LowLightStateListener getLowLightStateListener() {
        return mLowLightStateListener;
    }

    /**
     * Like every getter here, it returns null from construction until its setter is first called
     * with a listener.
     */
    @Nullable
    public FallbackStateListener getFallbackStateListener() {
        return mFallbackStateListener;
    }
}
