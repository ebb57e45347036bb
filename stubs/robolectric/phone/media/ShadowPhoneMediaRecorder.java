// Stands in for the phone's media recorder (android.media.MediaRecorder with its hardware H.264 encoder and the
// microphone): it takes the frames the camera draws into its persistent input surface (phone.camera.FrameSink),
// encodes them as H.264 with jcodec and writes them, with the microphone's PCM audio read from an AudioRecord, into
// an MP4 at the output path or descriptor. It keeps MediaRecorder's state rules, honours the maximum duration and
// file size (reporting MEDIA_RECORDER_INFO_MAX_*_REACHED to the OnInfoListener), and leaves paused time out. The
// frames are in the sensor's orientation; the orientation hint turns the video track for its player.
package phone.media;

import android.graphics.Bitmap;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.Surface;

import org.jcodec.codecs.h264.H264Encoder;
import org.jcodec.common.Codec;
import org.jcodec.common.MuxerTrack;
import org.jcodec.common.VideoCodecMeta;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.io.SeekableByteChannel;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Packet;
import org.jcodec.common.model.Picture;
import org.jcodec.common.model.Size;
import org.jcodec.containers.mp4.boxes.MovieBox;
import org.jcodec.containers.mp4.muxer.MP4Muxer;
import org.jcodec.containers.mp4.muxer.PCMMP4MuxerTrack;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

import phone.camera.FrameSink;
import phone.camera.PhoneCamera;

/** MediaRecorder that records the camera's frames and the microphone into a playable MP4. */
@Implements(MediaRecorder.class)
public class ShadowPhoneMediaRecorder {
    private enum State {
        INITIAL, INITIALIZED, DATA_SOURCE_CONFIGURED, PREPARED, RECORDING, PAUSED, RELEASED
    }

    @RealObject
    private MediaRecorder mRealRecorder;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private State mState = State.INITIAL;
    private int mAudioSource = -1;
    private int mVideoSource = -1;
    private int mWidth = 1920;
    private int mHeight = 1080;
    private int mFrameRate = 30;
    private int mOrientationHint;
    private double mCaptureRate;
    private int mAudioSamplingRate = 48000;
    private int mAudioChannels = 1;
    private int mMaxDuration;
    private long mMaxFileSize;
    private String mOutputPath;
    private FileDescriptor mOutputFd;
    private Surface mInputSurface;
    private MediaRecorder.OnInfoListener mInfoListener;
    private MediaRecorder.OnErrorListener mErrorListener;

    // the recording, written by the camera's frames and the recorder's calls, one at a time
    private SeekableByteChannel mChannel;
    private MP4Muxer mMuxer;
    private MuxerTrack mVideoTrack;
    private PCMMP4MuxerTrack mAudioTrack;
    private H264Encoder mEncoder;
    private AudioRecord mAudioRecord;
    private long mAudioFramesWritten;
    private Packet mPendingFrame;
    private long mLastFrameMs = -1;
    private int mFrameCount;
    /** Recorded time before the current segment, and the uptime the current segment began at. */
    private long mRecordedMs;
    private long mSegmentStartUptime;
    private boolean mIsLimitReached;
    private final Runnable mDurationCheck = this::onMaxDurationReached;
    private final FrameSink mSink = this::onFrame;

    @Implementation
    protected void setAudioSource(int source) {
        checkState("setAudioSource", State.INITIAL, State.INITIALIZED);
        mAudioSource = source;
        mState = State.INITIALIZED;
    }

    @Implementation
    protected void setVideoSource(int source) {
        checkState("setVideoSource", State.INITIAL, State.INITIALIZED);
        mVideoSource = source;
        mState = State.INITIALIZED;
    }

    /**
     * The format argument is ignored, and the output is always an MP4, where MediaRecorder writes
     * the container chosen here, such as 3GPP or WebM.
     */
    @Implementation
    protected void setOutputFormat(int format) {
        checkState("setOutputFormat", State.INITIALIZED);
        mState = State.DATA_SOURCE_CONFIGURED;
    }

    @Implementation
    protected void setOutputFile(String path) {
        checkState("setOutputFile", State.DATA_SOURCE_CONFIGURED);
        mOutputPath = path;
        mOutputFd = null;
    }

    @Implementation
    protected void setOutputFile(File file) {
        setOutputFile(file.getPath());
    }

    @Implementation
    protected void setOutputFile(FileDescriptor fd) {
        checkState("setOutputFile", State.DATA_SOURCE_CONFIGURED);
        mOutputFd = fd;
        mOutputPath = null;
    }

    @Implementation
    protected void setVideoSize(int width, int height) {
        checkState("setVideoSize", State.DATA_SOURCE_CONFIGURED);
        mWidth = width;
        mHeight = height;
    }

    @Implementation
    protected void setOrientationHint(int degrees) {
        // Any angle is kept here, while MediaRecorder throws IllegalArgumentException unless the
        // degrees are 0, 90, 180 or 270.
        mOrientationHint = degrees;
    }

    @Implementation
    protected void setVideoFrameRate(int rate) {
        checkState("setVideoFrameRate", State.DATA_SOURCE_CONFIGURED);
        mFrameRate = rate;
    }

    @Implementation
    protected void setCaptureRate(double fps) {
        mCaptureRate = fps;
    }

    @Implementation
    protected void setAudioSamplingRate(int rate) {
        // A rate of zero or less is kept here, while MediaRecorder throws IllegalArgumentException
        // for a sampling rate that is not positive.
        mAudioSamplingRate = rate;
    }

    @Implementation
    protected void setAudioChannels(int channels) {
        // A count of zero or less is kept here, while MediaRecorder throws
        // IllegalArgumentException for a channel count that is not positive.
        mAudioChannels = channels;
    }

    @Implementation
    protected void setMaxDuration(int maxDurationMs) {
        checkState("setMaxDuration", State.DATA_SOURCE_CONFIGURED);
        mMaxDuration = maxDurationMs;
    }

    @Implementation
    protected void setMaxFileSize(long maxFileSize) {
        checkState("setMaxFileSize", State.DATA_SOURCE_CONFIGURED);
        mMaxFileSize = maxFileSize;
    }

    @Implementation
    protected void setInputSurface(Surface surface) {
        if (!surface.getClass().getName().equals("android.media.MediaCodec$PersistentSurface")) {
            throw new IllegalArgumentException("not a PersistentSurface");
        }
        mInputSurface = surface;
    }

    @Implementation
    protected void setOnInfoListener(MediaRecorder.OnInfoListener listener) {
        mInfoListener = listener;
    }

    @Implementation
    protected void setOnErrorListener(MediaRecorder.OnErrorListener listener) {
        mErrorListener = listener;
    }

    @Implementation
    protected void prepare() throws IOException {
        checkState("prepare", State.DATA_SOURCE_CONFIGURED);
        if (mOutputPath == null && mOutputFd == null) {
            throw new IOException("No valid output file");
        }
        // A SURFACE source with no persistent input surface fails here, while MediaRecorder itself
        // makes a surface for that source, which getSurface() gives after prepare().
        if (mVideoSource == MediaRecorder.VideoSource.SURFACE && mInputSurface == null) {
            throw new IllegalStateException("No input surface");
        }
        FileChannel channel = mOutputPath != null ? new RandomAccessFile(mOutputPath, "rw").getChannel()
                : new FileOutputStream(mOutputFd).getChannel();
        channel.truncate(0);
        mChannel = new FileChannelWrapper(channel);
        mState = State.PREPARED;
    }

    @Implementation
    protected void start() {
        checkState("start", State.PREPARED);
        try {
            mMuxer = MP4Muxer.createMP4MuxerToChannel(mChannel);
        } catch (IOException e) {
            throw new IllegalStateException("start failed", e);
        }
        if (mVideoSource >= 0) {
            // Video is always encoded as H.264, whatever setVideoEncoder asked for, unlike
            // MediaRecorder, which uses the chosen video encoder.
            mEncoder = H264Encoder.createH264Encoder();
            mVideoTrack = mMuxer.addVideoTrack(Codec.H264,
                    VideoCodecMeta.createSimpleVideoCodecMeta(new Size(mWidth, mHeight), ColorSpace.YUV420J));
        }
        // As on a phone, slow motion and time lapse are recorded without sound.
        if (mAudioSource >= 0 && (mCaptureRate == 0 || mCaptureRate == mFrameRate)) {
            int channelMask = mAudioChannels == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
            mAudioRecord = new AudioRecord(mAudioSource, mAudioSamplingRate, channelMask,
                    AudioFormat.ENCODING_PCM_16BIT, AudioRecord.getMinBufferSize(mAudioSamplingRate, channelMask,
                            AudioFormat.ENCODING_PCM_16BIT));
            mAudioRecord.startRecording();
            // Sound is stored as raw 16-bit little-endian PCM, unlike MediaRecorder, which encodes
            // it with the codec set by setAudioEncoder, such as AAC or AMR.
            mAudioTrack = mMuxer.addPCMAudioTrack(
                    org.jcodec.common.AudioFormat.createAudioFormat(mAudioChannels == 2
                            ? org.jcodec.common.AudioFormat.STEREO_S16_LE(mAudioSamplingRate)
                            : org.jcodec.common.AudioFormat.MONO_S16_LE(mAudioSamplingRate)));
        }
        mRecordedMs = 0;
        mAudioFramesWritten = 0;
        mFrameCount = 0;
        mLastFrameMs = -1;
        mPendingFrame = null;
        mIsLimitReached = false;
        mSegmentStartUptime = SystemClock.uptimeMillis();
        mState = State.RECORDING;
        scheduleDurationCheck();
        if (mInputSurface != null) {
            PhoneCamera.setFrameSink(mInputSurface, mSink);
        }
    }

    @Implementation
    protected synchronized void pause() {
        if (mState == State.PAUSED) {
            return;
        }
        checkState("pause", State.RECORDING);
        mRecordedMs = recordedMs();
        mState = State.PAUSED;
        mMainHandler.removeCallbacks(mDurationCheck);
        synchronized (this) {
            writeAudio(mRecordedMs);
        }
    }

    @Implementation
    protected synchronized void resume() {
        if (mState == State.RECORDING) {
            return;
        }
        checkState("resume", State.PAUSED);
        mSegmentStartUptime = SystemClock.uptimeMillis();
        mState = State.RECORDING;
        scheduleDurationCheck();
    }

    @Implementation
    protected void stop() {
        long end;
        synchronized (this) {
            checkState("stop", State.RECORDING, State.PAUSED);
            end = mIsLimitReached ? mRecordedMs : recordedMs();
            mState = State.INITIAL;
        }
        boolean hasData = finish(end);
        if (!hasData) {
            throw new RuntimeException("stop failed.");
        }
    }

    @Implementation
    protected void reset() {
        synchronized (this) {
            if (mState == State.RECORDING || mState == State.PAUSED) {
                mState = State.INITIAL;
                finish(recordedMs());
            }
        }
        closeChannel();
        mState = State.INITIAL;
        mAudioSource = -1;
        mVideoSource = -1;
        mOutputPath = null;
        mOutputFd = null;
        mMaxDuration = 0;
        mMaxFileSize = 0;
        mCaptureRate = 0;
    }

    @Implementation
    protected void release() {
        reset();
        mState = State.RELEASED;
    }

    private void checkState(String method, State... allowed) {
        for (State state : allowed) {
            if (mState == state) {
                return;
            }
        }
        throw new IllegalStateException(method + " called in state " + mState);
    }

    /** The recorded time so far, without paused time, in ms of the recording (capture time). */
    private synchronized long recordedMs() {
        if (mState != State.RECORDING) {
            return mRecordedMs;
        }
        long recorded = mRecordedMs + SystemClock.uptimeMillis() - mSegmentStartUptime;
        return mMaxDuration > 0 ? Math.min(recorded, mMaxDuration) : recorded;
    }

    private void scheduleDurationCheck() {
        if (mMaxDuration > 0) {
            mMainHandler.postDelayed(mDurationCheck, Math.max(0, mMaxDuration - mRecordedMs));
        }
    }

    private void onMaxDurationReached() {
        synchronized (this) {
            if (mState != State.RECORDING || mIsLimitReached) {
                return;
            }
            mRecordedMs = mMaxDuration;
            mIsLimitReached = true;
            mState = State.PAUSED;
        }
        notifyInfo(MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED);
    }

    private void notifyInfo(int what) {
        mMainHandler.post(() -> {
            if (mInfoListener != null) {
                mInfoListener.onInfo(mRealRecorder, what, 0);
            }
        });
    }

    /** The camera drew a frame into the input surface: encoded at its place in the recording unless paused. */
    private void onFrame(Bitmap frame, long timestampNs) {
        long at;
        synchronized (this) {
            if (mState != State.RECORDING || mVideoTrack == null) {
                return;
            }
            at = recordedMs();
            // at most the recorder's frame rate, measured in capture time
            double rate = mCaptureRate > 0 ? mCaptureRate : mFrameRate;
            if (mLastFrameMs >= 0 && at - mLastFrameMs < 1000 / rate - 1) {
                return;
            }
            mLastFrameMs = at;
        }
        Bitmap scaled = frame.getWidth() == mWidth && frame.getHeight() == mHeight
                ? frame : Bitmap.createScaledBitmap(frame, mWidth, mHeight, true);
        int[] argb = new int[mWidth * mHeight];
        scaled.getPixels(argb, 0, mWidth, 0, 0, mWidth, mHeight);
        synchronized (this) {
            encode(argb, at);
        }
    }

    private void encode(int[] argb, long atMs) {
        if (mVideoTrack == null) {
            return;
        }
        try {
            writeAudio(atMs);
            ByteBuffer buffer = ByteBuffer.allocate(mWidth * mHeight * 3);
            Picture picture = toYuv(argb);
            ByteBuffer data = mEncoder.encodeFrame(picture, buffer).getData();
            long pts = playbackMs(atMs);
            if (mPendingFrame != null) {
                mPendingFrame.setDuration(Math.max(1, pts - mPendingFrame.getPts()));
                mVideoTrack.addFrame(mPendingFrame);
            }
            ByteBuffer copy = ByteBuffer.allocate(data.remaining());
            copy.put(data).flip();
            boolean isKey = mFrameCount % mEncoder.getKeyInterval() == 0;
            mPendingFrame = Packet.createPacket(copy, pts, 1000, 1, mFrameCount++,
                    isKey ? Packet.FrameType.KEY : Packet.FrameType.INTER, null);
            checkFileSize();
        } catch (IOException | RuntimeException e) {
            notifyError();
        }
    }

    /** Slow motion and time lapse play the captured time at the frame rate. */
    private long playbackMs(long recordedMs) {
        return mCaptureRate > 0 ? Math.round(recordedMs * mCaptureRate / mFrameRate) : recordedMs;
    }

    private void checkFileSize() throws IOException {
        if (mMaxFileSize <= 0 || mChannel.size() < mMaxFileSize) {
            return;
        }
        synchronized (this) {
            if (mIsLimitReached || (mState != State.RECORDING && mState != State.PAUSED)) {
                return;
            }
            mRecordedMs = recordedMs();
            mIsLimitReached = true;
            mState = State.PAUSED;
            mMainHandler.removeCallbacks(mDurationCheck);
        }
        notifyInfo(MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED);
    }

    /** Reads the microphone up to the given recorded time and writes it as PCM. */
    private void writeAudio(long untilMs) {
        if (mAudioTrack == null) {
            return;
        }
        long frames = untilMs * mAudioSamplingRate / 1000 - mAudioFramesWritten;
        if (frames <= 0) {
            return;
        }
        short[] samples = new short[(int) frames * mAudioChannels];
        int read = 0;
        while (read < samples.length) {
            int n = mAudioRecord.read(samples, read, samples.length - read);
            if (n <= 0) {
                break;
            }
            read += n;
        }
        ByteBuffer pcm = ByteBuffer.allocate(samples.length * 2).order(ByteOrder.LITTLE_ENDIAN);
        pcm.asShortBuffer().put(samples);
        try {
            mAudioTrack.addSamples(pcm);
            mAudioFramesWritten += frames;
        } catch (IOException e) {
            notifyError();
        }
    }

    private void notifyError() {
        mMainHandler.post(() -> {
            if (mErrorListener != null) {
                mErrorListener.onError(mRealRecorder, MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN, 0);
            }
        });
    }

    /**
     * Ends the recording at the given recorded time: the last frame lasts until then, the file gets its header.
     *
     * @return whether anything was recorded
     */
    private boolean finish(long endMs) {
        mMainHandler.removeCallbacks(mDurationCheck);
        if (mInputSurface != null) {
            PhoneCamera.removeFrameSink(mInputSurface);
        }
        boolean hasData;
        synchronized (this) {
            try {
                writeAudio(endMs);
                if (mPendingFrame != null) {
                    mPendingFrame.setDuration(Math.max(1, playbackMs(endMs) - mPendingFrame.getPts()));
                    mVideoTrack.addFrame(mPendingFrame);
                    mPendingFrame = null;
                }
                hasData = mFrameCount > 0 || mAudioFramesWritten > 0;
                if (hasData) {
                    MovieBox movie = mMuxer.finalizeHeader();
                    if (movie.getVideoTrack() != null) {
                        // The track's matrix turns it clockwise by the hint, as MPEG4Writer writes it.
                        int[] matrix = movie.getVideoTrack().getTrackHeader().getMatrix();
                        int turn = ((mOrientationHint % 360) + 360) % 360 / 90;
                        int[] cos = {0x10000, 0, -0x10000, 0};
                        matrix[0] = cos[turn];
                        matrix[1] = cos[(turn + 3) % 4];
                        matrix[3] = -cos[(turn + 3) % 4];
                        matrix[4] = cos[turn];
                    }
                    mMuxer.storeHeader(movie);
                }
            } catch (IOException e) {
                hasData = false;
            }
            if (mAudioRecord != null) {
                mAudioRecord.stop();
                mAudioRecord.release();
                mAudioRecord = null;
            }
            mAudioTrack = null;
            mVideoTrack = null;
            closeChannel();
        }
        return hasData;
    }

    private void closeChannel() {
        if (mChannel != null) {
            try {
                mChannel.close();
            } catch (IOException e) {
                // the output is gone with it
            }
            mChannel = null;
        }
    }

    /** ARGB pixels to jcodec's YUV 4:2:0 (full range, samples stored less 128). */
    private Picture toYuv(int[] argb) {
        Picture picture = Picture.create(mWidth, mHeight, ColorSpace.YUV420J);
        byte[] y = picture.getPlaneData(0);
        byte[] u = picture.getPlaneData(1);
        byte[] v = picture.getPlaneData(2);
        int halfWidth = (mWidth + 1) / 2;
        for (int row = 0; row < mHeight; row++) {
            for (int col = 0; col < mWidth; col++) {
                int c = argb[row * mWidth + col];
                int r = (c >> 16) & 0xff;
                int g = (c >> 8) & 0xff;
                int b = c & 0xff;
                y[row * mWidth + col] = (byte) (((77 * r + 150 * g + 29 * b) >> 8) - 128);
                if ((row & 1) == 0 && (col & 1) == 0) {
                    int i = (row / 2) * halfWidth + col / 2;
                    u[i] = (byte) (((-43 * r - 85 * g + 128 * b) >> 8));
                    v[i] = (byte) (((128 * r - 107 * g - 21 * b) >> 8));
                }
            }
        }
        return picture;
    }
}
