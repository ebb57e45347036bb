/*
 * Wraps one MediaRecorder at a time for recording from an input surface. prepare builds and
 * configures a new recorder from RecorderParameters and its RecordingProfile; start, pause, resume
 * and stop pass straight to it, and release frees it. The output is a plain file or a descriptor
 * opened through the content resolver, kept in mOutputFile or mOutputDescriptor so
 * getOutputFileSize can measure it and release can close it. start, pause, resume and stop need a
 * successful prepare first, since they use the recorder without a null check.
 */
package jp.co.draratro.mc.camera.recorder;

import android.content.Context;
import android.graphics.Rect;
import android.location.Location;
import android.media.AudioDeviceInfo;
import android.media.MediaRecorder;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.Surface;

import java.io.File;
import java.io.IOException;

import jp.co.draratro.mc.camera.util.CamLog;

/**
 * The media recorder a recorder controller drives: a MediaRecorder fed from the camera's
 * recording surface, writing an MP4 file with AAC sound.
 */
public class RecorderInterface {
    /**
     * Shared with StreamingRecorderInterface, which uses the same rate, channel count and bit rate
     * for its AudioRecord and AAC encoder.
     */
    protected static final int AUDIO_SAMPLING_RATE = 48000;
    protected static final int AUDIO_CHANNELS = 2;
    protected static final int AUDIO_BIT_RATE = 128000;

    /**
     * What the media recorder tells (MediaRecorder info and error codes).
     */
    public interface Listener {
        void onInfo(int what, int extra);

        void onError(int what, int extra);
    }

    private final Context mContext;
    private MediaRecorder mMediaRecorder;
    /**
     * Open only for non-file outputs; closed in release.
     */
    private ParcelFileDescriptor mOutputDescriptor;
    private File mOutputFile;

    public RecorderInterface(Context context) {
        mContext = context;
    }

    /**
     * Sets a new MediaRecorder up for the recording.
     *
     * @param frameRateDivisor 1, or 2 to record at half the frame rate
     */
    public void prepare(RecorderParameters parameters, Surface surface, boolean isAudioEnabled,
            int frameRateDivisor, final Listener listener) throws IOException {
        // Frees any earlier recorder and output first, so a second prepare leaves one recorder and
        // at most one open descriptor.
        release();
        RecordingProfile profile = parameters.profile();
        MediaRecorder recorder = new MediaRecorder(mContext);
        mMediaRecorder = recorder;
        recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
            @Override
            public void onInfo(MediaRecorder mr, int what, int extra) {
                listener.onInfo(what, extra);
            }
        });
        recorder.setOnErrorListener(new MediaRecorder.OnErrorListener() {
            @Override
            public void onError(MediaRecorder mr, int what, int extra) {
                listener.onError(what, extra);
            }
        });
        // The calls follow MediaRecorder's required order: sources, then output format, then
        // output, sizes and encoders, then prepare.
        if (isAudioEnabled) {
            recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
        }
        recorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        setOutput(recorder, parameters.uri());
        Rect videoRect = profile.getVideoRect();
        recorder.setVideoSize(videoRect.width(), videoRect.height());
        recorder.setVideoEncoder(profile.getVideoCodec());
        // A divisor of 2 halves both values, e.g. 30 fps at 12,441,600 bit/s becomes 15 fps at
        // 6,220,800 bit/s; the capture rate is not divided.
        recorder.setVideoEncodingBitRate(profile.getVideoBitRate() / frameRateDivisor);
        recorder.setVideoFrameRate(profile.getVideoFrameRate() / frameRateDivisor);
        // Set only when the rates differ, e.g. 120 fps captured into a 30 fps file.
        if (profile.getVideoCaptureRate() != profile.getVideoFrameRate()) {
            recorder.setCaptureRate(profile.getVideoCaptureRate());
        }
        if (isAudioEnabled) {
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            recorder.setAudioSamplingRate(AUDIO_SAMPLING_RATE);
            recorder.setAudioChannels(AUDIO_CHANNELS);
            recorder.setAudioEncodingBitRate(AUDIO_BIT_RATE);
            if (parameters.audioDeviceInfo() != null) {
                recorder.setPreferredDevice(parameters.audioDeviceInfo());
            }
        }
        recorder.setOrientationHint(parameters.orientationHint());
        Location location = parameters.location();
        if (location != null) {
            recorder.setLocation((float) location.getLatitude(), (float) location.getLongitude());
        }
        // 0 or less sets no limit; a reached limit comes back through the info listener.
        if (parameters.maxDuration() > 0) {
            recorder.setMaxDuration(parameters.maxDuration());
        }
        if (parameters.maxFileSize() > 0) {
            recorder.setMaxFileSize(parameters.maxFileSize());
        }
        // Must be a persistent input surface, as RecordingProfile.setupRecordingSurface creates.
        recorder.setInputSurface(surface);
        recorder.prepare();
    }

    private void setOutput(MediaRecorder recorder, Uri uri) throws IOException {
        // The IOException fails prepare; BaseRecorderController catches it and releases.
        if (uri == null) {
            throw new IOException("No output.");
        }
        // Any scheme but file, such as content, is opened read-write through the content resolver.
        if ("file".equals(uri.getScheme())) {
            mOutputFile = new File(uri.getPath());
            recorder.setOutputFile(mOutputFile);
        } else {
            mOutputDescriptor = mContext.getContentResolver().openFileDescriptor(uri, "rw");
            if (mOutputDescriptor == null) {
                throw new IOException("Cannot open " + uri);
            }
            recorder.setOutputFile(mOutputDescriptor.getFileDescriptor());
        }
    }

    public void start() {
        mMediaRecorder.start();
    }

    public void pause() {
        mMediaRecorder.pause();
    }

    public void resume() {
        mMediaRecorder.resume();
    }

    /**
     * @throws RuntimeException when nothing valid was recorded (MediaRecorder.stop)
     */
    public void stop() {
        mMediaRecorder.stop();
    }

    /**
     * @return the bytes written to the output so far
     */
    public long getOutputFileSize() {
        // A file not created yet reports 0.
        if (mOutputFile != null) {
            return mOutputFile.length();
        }
        return mOutputDescriptor != null ? mOutputDescriptor.getStatSize() : 0;
    }

    public void setPreferredDevice(AudioDeviceInfo device) {
        // Ignored without a prepared recorder; the next prepare takes the device from its
        // parameters.
        if (mMediaRecorder != null) {
            mMediaRecorder.setPreferredDevice(device);
        }
    }

    public void release() {
        mOutputFile = null;
        if (mMediaRecorder != null) {
            // Released before the descriptor closes, since the recorder writes into it until then.
            mMediaRecorder.release();
            mMediaRecorder = null;
        }
        if (mOutputDescriptor != null) {
            try {
                mOutputDescriptor.close();
            } catch (IOException e) {
                CamLog.w("Closing the output failed: " + e.getMessage());
            }
            mOutputDescriptor = null;
        }
    }
}
