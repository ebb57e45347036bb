/*
 * Replaces the base class's MediaRecorder with two MediaCodec encoders whose output goes to
 * RtmpManager rather than a file. prepare configures an H.264 encoder fed by the recording surface
 * and, when sound is enabled, an AudioRecord and AAC encoder; start connects with the YouTube or
 * RTMP URL and key from the settings and starts one sending thread per track; stop ends input,
 * joins the threads, stops the codecs and disconnects. The caller and both threads share the
 * volatile flags mIsStreaming, whose clearing ends both loops, and mIsPaused, which stops sending
 * but not encoding.
 */
package jp.co.draratro.mc.camera.recorder;

import android.content.Context;
import android.graphics.Rect;
import android.media.AudioDeviceInfo;
import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaFormat;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Arrays;

import jp.co.draratro.mc.camera.configuration.parameters.StreamingAudioMute;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.rtmp.RtmpManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * The recorder of a live stream: the camera's recording surface is encoded to H.264 and the
 * microphone to AAC by MediaCodec, and RtmpManager sends them to the stream's server instead of a
 * file. Muting the stream (STREAMING_AUDIO_MUTE) sends silence.
 */
public class StreamingRecorderInterface extends RecorderInterface {
    private static final String AUDIO_MIME = MediaFormat.MIMETYPE_AUDIO_AAC;
    private static final int I_FRAME_INTERVAL_SEC = 2;
    /**
     * aacFrameBytes turns this into 1024 samples × 2 channels × 2 bytes = 4096 bytes of 16-bit PCM
     * per frame.
     */
    private static final int AAC_FRAME_SAMPLES = 1024;
    /**
     * Ten milliseconds, the longest each loop waits for an encoder buffer.
     */
    private static final long TIMEOUT_US = 10000L;
    /**
     * Each sending thread gets up to two seconds in stop before stop goes on.
     */
    private static final long JOIN_TIMEOUT_MILLIS = 2000L;

    private MediaCodec mVideoEncoder;
    private MediaCodec mAudioEncoder;
    private AudioRecord mAudioRecord;
    private Thread mVideoThread;
    private Thread mAudioThread;
    /**
     * Volatile because it is set in start and cleared in stop on the caller's thread, but polled
     * by both sending threads.
     */
    private volatile boolean mIsStreaming;
    private volatile boolean mIsPaused;
    /**
     * Encoder size after any rotation swap, also passed to RtmpManager.connect.
     */
    private int mWidth;
    private int mHeight;
    /** Asks the video encoder for a key frame once the server takes the stream: earlier frames are dropped. */
    private final RtmpManager.RtmpNotifyListener mSyncFrameRequester = new RtmpManager.RtmpNotifyListener() {
        @Override
        public void onConnectionStarted(String rtmpUrl) {
        }

        @Override
        public void onConnectionSuccess() {
            MediaCodec encoder = mVideoEncoder;
            // Ignored when no stream runs, such as a callback arriving after stop.
            if (encoder != null && mIsStreaming) {
                Bundle parameters = new Bundle();
                parameters.putInt(MediaCodec.PARAMETER_KEY_REQUEST_SYNC_FRAME, 0);
                encoder.setParameters(parameters);
            }
        }

        @Override
        public void onConnectionFailed(String reason) {
        }

        @Override
        public void onDisconnected() {
        }

        @Override
        public void onUpdateBitrate(long bitrate) {
        }
    };

    public StreamingRecorderInterface(Context context) {
        super(context);
    }

    @Override
    public void prepare(RecorderParameters parameters, Surface surface, boolean isAudioEnabled,
            int frameRateDivisor, Listener listener) throws IOException {
        // The base setup is not run, so no MediaRecorder or output exists and getOutputFileSize
        // returns 0.
        release();
        RecordingProfile profile = parameters.profile();
        Rect videoRect = profile.getVideoRect();
        // E.g. a 1920x1080 rect at streaming orientation 90 or 270 gives a 1080x1920 encoder; 0 or
        // 180 keep it as is.
        boolean isRotated = parameters.streamingOrientation() % 180 != 0;
        mWidth = isRotated ? videoRect.height() : videoRect.width();
        mHeight = isRotated ? videoRect.width() : videoRect.height();
        MediaFormat videoFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC, mWidth, mHeight);
        videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT, MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface);
        videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, profile.getVideoBitRate() / frameRateDivisor);
        videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, profile.getVideoFrameRate() / frameRateDivisor);
        // A key frame every two seconds, so a viewer joining mid-stream soon gets a decodable
        // picture.
        videoFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, I_FRAME_INTERVAL_SEC);
        mVideoEncoder = MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_VIDEO_AVC);
        mVideoEncoder.configure(videoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        // Allowed only after configure and before start, and only with a persistent input surface.
        mVideoEncoder.setInputSurface(surface);
        if (isAudioEnabled) {
            int channelMask = AUDIO_CHANNELS == 2 ? AudioFormat.CHANNEL_IN_STEREO : AudioFormat.CHANNEL_IN_MONO;
            int minBufferSize = AudioRecord.getMinBufferSize(AUDIO_SAMPLING_RATE, channelMask,
                    AudioFormat.ENCODING_PCM_16BIT);
            // The buffer holds at least two AAC frames (8192 bytes), or the platform minimum if
            // that is larger.
            mAudioRecord = new AudioRecord(MediaRecorder.AudioSource.CAMCORDER, AUDIO_SAMPLING_RATE, channelMask,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(minBufferSize, 2 * aacFrameBytes()));
            if (parameters.audioDeviceInfo() != null) {
                mAudioRecord.setPreferredDevice(parameters.audioDeviceInfo());
            }
            MediaFormat audioFormat = MediaFormat.createAudioFormat(AUDIO_MIME, AUDIO_SAMPLING_RATE, AUDIO_CHANNELS);
            audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC);
            audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, AUDIO_BIT_RATE);
            // Each input buffer receives at most one frame, matching the reads in sendAudio.
            audioFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, aacFrameBytes());
            mAudioEncoder = MediaCodec.createEncoderByType(AUDIO_MIME);
            mAudioEncoder.configure(audioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE);
        }
    }

    /**
     * Connects to the stream's server (the YouTube event's ingestion or the RTMP URL and key set
     * by the user) and starts sending.
     */
    @Override
    public void start() {
        // Read on every start, so a changed URL or key applies to the next stream.
        CameraProSetting setting = CameraProSetting.getInstance();
        boolean isYouTube = setting.get(CommonSettings.STREAMING_CONNECT_MODE) == StreamingConnectMode.YOUTUBE;
        String url = setting.get(isYouTube ? CommonSettings.YOUTUBE_STREAM_URL : CommonSettings.RTMP_STREAM_URL);
        String key = setting.get(isYouTube ? CommonSettings.YOUTUBE_STREAM_KEY : CommonSettings.RTMP_STREAM_KEY);
        // Registered before connect so it is in place when the connection succeeds.
        RtmpManager.getInstance().registerRtmpNotifyListener(mSyncFrameRequester);
        RtmpManager.getInstance().connect(AUDIO_SAMPLING_RATE, AUDIO_CHANNELS == 2, mWidth, mHeight, url, key, false);
        // Set before the threads start: sendVideo returns at its first empty dequeue while this is
        // false, and the loop in sendAudio would not run.
        mIsStreaming = true;
        mIsPaused = false;
        mVideoEncoder.start();
        mVideoThread = new Thread(this::sendVideo, "StreamingVideo");
        mVideoThread.start();
        if (mAudioEncoder != null) {
            mAudioEncoder.start();
            mAudioRecord.startRecording();
            mAudioThread = new Thread(this::sendAudio, "StreamingAudio");
            mAudioThread.start();
        }
    }

    @Override
    public void pause() {
        // Encoders keep running; both threads just drop output while paused.
        mIsPaused = true;
    }

    @Override
    public void resume() {
        mIsPaused = false;
    }

    @Override
    public void stop() {
        // A second stop, or the one inside release, returns without touching the codecs.
        if (!mIsStreaming) {
            return;
        }
        // Cleared before signalling, so sendAudio leaves its loop and sendVideo can return at its
        // next empty dequeue.
        mIsStreaming = false;
        // The encoder then emits a buffer flagged end of stream, which ends sendVideo.
        mVideoEncoder.signalEndOfInputStream();
        join(mVideoThread);
        join(mAudioThread);
        mVideoThread = null;
        mAudioThread = null;
        mVideoEncoder.stop();
        if (mAudioEncoder != null) {
            mAudioRecord.stop();
            mAudioEncoder.stop();
        }
        RtmpManager.getInstance().disconnect();
        RtmpManager.getInstance().unregisterRtmpNotifyListener(mSyncFrameRequester);
    }

    @Override
    public void setPreferredDevice(AudioDeviceInfo device) {
        // Applied to the AudioRecord, so the input can change mid-stream; with sound off the call
        // is ignored.
        if (mAudioRecord != null) {
            mAudioRecord.setPreferredDevice(device);
        }
    }

    @Override
    public void release() {
        // Ends a running stream first, so the threads are done before the codecs are released.
        stop();
        if (mVideoEncoder != null) {
            mVideoEncoder.release();
            mVideoEncoder = null;
        }
        if (mAudioEncoder != null) {
            mAudioEncoder.release();
            mAudioEncoder = null;
        }
        if (mAudioRecord != null) {
            mAudioRecord.release();
            mAudioRecord = null;
        }
        super.release();
    }

    private void sendVideo() {
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (true) {
            int index = mVideoEncoder.dequeueOutputBuffer(info, TIMEOUT_US);
            if (index == MediaCodec.INFO_TRY_AGAIN_LATER && !mIsStreaming) {
                return;
            } else if (index == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                MediaFormat format = mVideoEncoder.getOutputFormat();
                RtmpManager.getInstance().setVideoInfo(format.getByteBuffer("csd-0"),
                        format.getByteBuffer("csd-1"), null);
            } else if (index >= 0) {
                ByteBuffer buffer = mVideoEncoder.getOutputBuffer(index);
                // Empty and paused buffers are not sent, but each buffer is released back to the
                // codec.
                if (info.size > 0 && !mIsPaused) {
                    RtmpManager.getInstance().sendVideo(buffer, info);
                }
                mVideoEncoder.releaseOutputBuffer(index, false);
                if ((info.flags & MediaCodec.BUFFER_FLAG_END_OF_STREAM) != 0) {
                    return;
                }
            }
        }
    }

    private void sendAudio() {
        byte[] pcm = new byte[aacFrameBytes()];
        MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
        while (mIsStreaming) {
            int read = mAudioRecord.read(pcm, 0, pcm.length);
            // Error codes and empty reads are skipped and the loop reads again.
            if (read <= 0) {
                continue;
            }
            // The camera's clock, as the video frames' times: one time base for both tracks.
            long presentationTimeUs = SystemClock.elapsedRealtimeNanos() / 1000;
            // Checked each frame, so muting takes effect mid-stream while the audio track keeps
            // its timing.
            if (CameraProSetting.getInstance().get(CommonSettings.STREAMING_AUDIO_MUTE) == StreamingAudioMute.ON) {
                Arrays.fill(pcm, (byte) 0);
            }
            // If no input buffer frees within 10 ms this frame is dropped; output is still drained
            // below.
            int index = mAudioEncoder.dequeueInputBuffer(TIMEOUT_US);
            if (index >= 0) {
                ByteBuffer input = mAudioEncoder.getInputBuffer(index);
                input.clear();
                input.put(pcm, 0, read);
                mAudioEncoder.queueInputBuffer(index, 0, read, presentationTimeUs, 0);
            }
            int output;
            // Drains ready output without waiting; negative codes other than INFO_TRY_AGAIN_LATER,
            // such as a format change, are passed over.
            while ((output = mAudioEncoder.dequeueOutputBuffer(info, 0)) != MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (output >= 0) {
                    if (info.size > 0 && !mIsPaused) {
                        RtmpManager.getInstance().sendAudio(mAudioEncoder.getOutputBuffer(output), info);
                    }
                    mAudioEncoder.releaseOutputBuffer(output, false);
                }
            }
        }
    }

    private static int aacFrameBytes() {
        return AAC_FRAME_SAMPLES * AUDIO_CHANNELS * 2;
    }

    private static void join(Thread thread) {
        // Null when never started, e.g. the audio thread with sound off.
        if (thread == null) {
            return;
        }
        try {
            thread.join(JOIN_TIMEOUT_MILLIS);
        } catch (InterruptedException e) {
            CamLog.w("Interrupted while stopping the stream.");
            // Restores the interrupt flag; stop still carries on.
            Thread.currentThread().interrupt();
        }
    }
}
