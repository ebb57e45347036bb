package jp.co.draratro.mc.camera.recorder;

import android.graphics.Rect;
import android.hardware.DataSpace;
import android.media.MediaCodec;
import android.media.MediaRecorder;
import android.view.Surface;

import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * The format of a video recording: size, frame rates, HDR, codec and bit rate, worked out from
 * the video settings. It also owns the recording surface: a persistent encoder input surface the
 * camera session outputs to before any recorder exists, so a recorder can be attached to it
 * later and the session survives from one recording to the next.
 */
public class RecordingProfile {
    private static final String MIME_TYPE = "video/mp4";
    private static final String EXTENSION = ".mp4";
    /** How often the recorded time is reported, in milliseconds. */
    private static final long PROGRESS_INTERVAL_MILLIS = 1000L;
    /** Bits per pixel and frame of a recorded video (before compression gains). */
    private static final float BITS_PER_PIXEL_FRAME = 0.2f;

    private static Surface sRecordingSurface;

    private final VideoSize mVideoSize;
    private final VideoFps mVideoFps;
    private final CaptureFps mCaptureFps;
    private final VideoHdr mVideoHdr;
    private final VideoStabilizer mVideoStabilizer;
    private final boolean mIsStreaming;
    private final VideoQuality mVideoQuality;

    private RecordingProfile(Builder builder) {
        mVideoSize = builder.mVideoSize != null ? builder.mVideoSize : VideoSize.FULL_HD;
        mVideoFps = builder.mVideoFps;
        mCaptureFps = builder.mCaptureFps;
        mVideoHdr = builder.mVideoHdr != null ? builder.mVideoHdr : VideoHdr.HDR_OFF;
        mVideoStabilizer = builder.mVideoStabilizer;
        mIsStreaming = builder.mIsStreaming;
        mVideoQuality = builder.mVideoQuality != null ? builder.mVideoQuality : VideoQuality.HIGH;
    }

    public Rect getVideoRect() {
        return mVideoSize.getVideoRect();
    }

    /** @return the rate the camera captures frames at */
    public int getVideoCaptureRate() {
        if (mCaptureFps != null) {
            return mCaptureFps.getFpsIntValue();
        }
        return getVideoFrameRate();
    }

    /** @return the rate the video plays at; below the capture rate for slow motion */
    public int getVideoFrameRate() {
        if (mVideoFps != null) {
            return mVideoFps.getFpsIntValue();
        }
        return mCaptureFps != null ? mCaptureFps.getFpsIntValue() : 30;
    }

    /** @return the MediaRecorder.VideoEncoder: HEVC for HDR (HLG), H.264 otherwise */
    public int getVideoCodec() {
        return mVideoHdr == VideoHdr.HDR_ON ? MediaRecorder.VideoEncoder.HEVC : MediaRecorder.VideoEncoder.H264;
    }

    /** @return the android.hardware.DataSpace of the video: BT.2020 HLG for HDR, BT.709 otherwise */
    public int getDataSpace() {
        return mVideoHdr == VideoHdr.HDR_ON ? DataSpace.DATASPACE_BT2020_HLG : DataSpace.DATASPACE_BT709;
    }

    /** @return the video bit rate: the network quality's for streaming, else from size and rate */
    public int getVideoBitRate() {
        if (mIsStreaming) {
            return getStreamingBitrate(mVideoSize, mVideoQuality);
        }
        Rect rect = mVideoSize.getVideoRect();
        return (int) (rect.width() * rect.height() * getVideoCaptureRate() * BITS_PER_PIXEL_FRAME);
    }

    public String getMime() {
        return MIME_TYPE;
    }

    /** @return the file name extension, with its dot */
    public String getExtension() {
        return EXTENSION;
    }

    /** @return how often the recorded time is reported, in milliseconds */
    public long getProgressInterval() {
        return PROGRESS_INTERVAL_MILLIS;
    }

    /**
     * @return the bit rate (bits per second) a stream of this size is sent at with this network
     * quality
     */
    public static int getStreamingBitrate(VideoSize videoSize, VideoQuality videoQuality) {
        int[] rates;
        switch (videoSize) {
            case FOUR_K_UHD:
                rates = new int[]{20000000, 30000000, 40000000};
                break;
            case FULL_HD:
                rates = new int[]{4500000, 9000000, 12000000};
                break;
            case HD:
                rates = new int[]{2250000, 4500000, 6000000};
                break;
            default:
                rates = new int[]{1000000, 1500000, 2000000};
                break;
        }
        return rates[videoQuality.ordinal()];
    }

    /**
     * @param orientation the rotation the stream is recorded with, in degrees; the surface itself
     *                    is not rotated, the recorder writes it as the orientation hint
     * @return the recording surface, created on first use and kept until releaseEncoder
     */
    public static synchronized Surface setupRecordingSurface(RecordingProfile profile, int orientation) {
        if (sRecordingSurface == null || !sRecordingSurface.isValid()) {
            sRecordingSurface = MediaCodec.createPersistentInputSurface();
        }
        if (CamLog.DEBUG) {
            CamLog.d("recording surface for " + profile.mVideoSize + " at " + profile.getVideoCaptureRate()
                    + "fps, stabilizer " + profile.mVideoStabilizer + ", orientation " + orientation);
        }
        return sRecordingSurface;
    }

    /**
     * Releases the recording surface; the next video session creates a new one.
     */
    public static synchronized void releaseEncoder() {
        if (sRecordingSurface != null) {
            sRecordingSurface.release();
            sRecordingSurface = null;
        }
    }

    public static class Builder {
        private VideoSize mVideoSize;
        private VideoFps mVideoFps;
        private CaptureFps mCaptureFps;
        private VideoHdr mVideoHdr;
        private VideoStabilizer mVideoStabilizer;
        private boolean mIsStreaming;
        private VideoQuality mVideoQuality;

        public Builder videoSize(VideoSize videoSize) {
            mVideoSize = videoSize;
            return this;
        }

        public Builder videoFps(VideoFps videoFps) {
            mVideoFps = videoFps;
            return this;
        }

        public Builder captureFps(CaptureFps captureFps) {
            mCaptureFps = captureFps;
            return this;
        }

        public Builder videoHdr(VideoHdr videoHdr) {
            mVideoHdr = videoHdr;
            return this;
        }

        public Builder videoStabilizer(VideoStabilizer videoStabilizer) {
            mVideoStabilizer = videoStabilizer;
            return this;
        }

        public Builder isStreaming(boolean isStreaming) {
            mIsStreaming = isStreaming;
            return this;
        }

        public Builder videoQuality(VideoQuality videoQuality) {
            mVideoQuality = videoQuality;
            return this;
        }

        public RecordingProfile build() {
            return new RecordingProfile(this);
        }
    }
}
