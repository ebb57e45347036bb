package jp.co.draratro.mc.camera.device;

import android.graphics.Rect;
import android.util.Size;

import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;

/**
 * The settings one camera session is configured with: which camera, the output sizes and the
 * modes the device states need to build the session, to size the image readers and to publish
 * the camera status. Mode values that the status publishers parse are kept as their parameter
 * strings ("on", "off", "torch", ...). A new instance is handed to the device state machine with
 * each parameter update; the setters are used only while it is being filled.
 */
public class CameraParameters {
    private CameraInfo.CameraId mCameraId = CameraInfo.CameraId.BACK;
    private Rect mPreviewSize = new Rect(0, 0, 1920, 1080);
    private Rect mPictureSize = new Rect(0, 0, 4000, 3000);
    private Rect mVideoSnapshotSize = new Rect(0, 0, 1920, 1080);
    private Size mSurfaceSize = new Size(1920, 1080);
    private VideoSize mVideoSize = VideoSize.FULL_HD;
    private CaptureFps mCaptureFps = CaptureFps.CAPTURE_FPS_30;
    private VideoHdr mVideoHdr = VideoHdr.HDR_OFF;
    private VideoQuality mVideoQuality = VideoQuality.HIGH;
    private String mVideoStabilizer = "off";
    private String mVideoMfHdrMode = "off";
    private String mFlashMode = "off";
    private String mBokehMode = "off";
    private String mHybridZoom = "off";
    private String mPowerMode = "normal";
    private int mUiOrientation = 0;
    private int mRotation = 0;
    private boolean mIsHighResolutionMode = false;
    private boolean mIsSlowMotion = false;
    private boolean mIsQuickRecord = false;
    private boolean mIsStreaming = false;

    public CameraInfo.CameraId getCameraId() {
        return mCameraId;
    }

    public CameraParameters setCameraId(CameraInfo.CameraId cameraId) {
        mCameraId = cameraId;
        return this;
    }

    /** @return the preview size as a rect at (0, 0) */
    public Rect getPreviewSize() {
        return mPreviewSize;
    }

    public CameraParameters setPreviewSize(Rect previewSize) {
        mPreviewSize = previewSize;
        return this;
    }

    /** @return the still picture size as a rect at (0, 0) */
    public Rect getPictureSize() {
        return mPictureSize;
    }

    public CameraParameters setPictureSize(Rect pictureSize) {
        mPictureSize = pictureSize;
        return this;
    }

    /** @return the size of a still taken during recording */
    public Rect getVideoSnapshotSize() {
        return mVideoSnapshotSize;
    }

    public CameraParameters setVideoSnapshotSize(Rect videoSnapshotSize) {
        mVideoSnapshotSize = videoSnapshotSize;
        return this;
    }

    /** @return the size of the preview surface the session outputs to */
    public Size getSurfaceSize() {
        return mSurfaceSize;
    }

    public CameraParameters setSurfaceSize(Size surfaceSize) {
        mSurfaceSize = surfaceSize;
        return this;
    }

    public VideoSize getVideoSize() {
        return mVideoSize;
    }

    public CameraParameters setVideoSize(VideoSize videoSize) {
        mVideoSize = videoSize;
        return this;
    }

    public CaptureFps getCaptureFps() {
        return mCaptureFps;
    }

    public CameraParameters setCaptureFps(CaptureFps captureFps) {
        mCaptureFps = captureFps;
        return this;
    }

    public VideoHdr getVideoHdr() {
        return mVideoHdr;
    }

    public CameraParameters setVideoHdr(VideoHdr videoHdr) {
        mVideoHdr = videoHdr;
        return this;
    }

    public VideoQuality getVideoQuality() {
        return mVideoQuality;
    }

    public CameraParameters setVideoQuality(VideoQuality videoQuality) {
        mVideoQuality = videoQuality;
        return this;
    }

    public String getVideoStabilizer() {
        return mVideoStabilizer;
    }

    public CameraParameters setVideoStabilizer(String videoStabilizer) {
        mVideoStabilizer = videoStabilizer;
        return this;
    }

    public String getVideoMfHdrMode() {
        return mVideoMfHdrMode;
    }

    public CameraParameters setVideoMfHdrMode(String videoMfHdrMode) {
        mVideoMfHdrMode = videoMfHdrMode;
        return this;
    }

    /** @return "off", "on", "auto" or "torch" */
    public String getFlashMode() {
        return mFlashMode;
    }

    public CameraParameters setFlashMode(String flashMode) {
        mFlashMode = flashMode;
        return this;
    }

    /** @return "on" or "off" */
    public String getBokehMode() {
        return mBokehMode;
    }

    public CameraParameters setBokehMode(String bokehMode) {
        mBokehMode = bokehMode;
        return this;
    }

    public String getHybridZoom() {
        return mHybridZoom;
    }

    public CameraParameters setHybridZoom(String hybridZoom) {
        mHybridZoom = hybridZoom;
        return this;
    }

    /** @return "normal", "low" or "ultra-low" */
    public String getPowerMode() {
        return mPowerMode;
    }

    public CameraParameters setPowerMode(String powerMode) {
        mPowerMode = powerMode;
        return this;
    }

    /** @return the orientation of the UI in degrees */
    public int getUiOrientation() {
        return mUiOrientation;
    }

    public CameraParameters setUiOrientation(int uiOrientation) {
        mUiOrientation = uiOrientation;
        return this;
    }

    /** @return the rotation of the recorded stream in degrees */
    public int getRotation() {
        return mRotation;
    }

    public CameraParameters setRotation(int rotation) {
        mRotation = rotation;
        return this;
    }

    public boolean isHighResolutionMode() {
        return mIsHighResolutionMode;
    }

    public CameraParameters setHighResolutionMode(boolean isHighResolutionMode) {
        mIsHighResolutionMode = isHighResolutionMode;
        return this;
    }

    public boolean isSlowMotion() {
        return mIsSlowMotion;
    }

    public CameraParameters setSlowMotion(boolean isSlowMotion) {
        mIsSlowMotion = isSlowMotion;
        return this;
    }

    public boolean isQuickRecord() {
        return mIsQuickRecord;
    }

    public CameraParameters setQuickRecord(boolean isQuickRecord) {
        mIsQuickRecord = isQuickRecord;
        return this;
    }

    public boolean isStreaming() {
        return mIsStreaming;
    }

    public CameraParameters setStreaming(boolean isStreaming) {
        mIsStreaming = isStreaming;
        return this;
    }
}
