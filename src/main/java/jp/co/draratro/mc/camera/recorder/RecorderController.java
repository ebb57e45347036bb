package jp.co.draratro.mc.camera.recorder;

import android.media.AudioDeviceInfo;
import android.view.Surface;

import jp.co.draratro.mc.camera.storage.Storage;

/**
 * Records one video from the camera's recording surface: prepare, start, pause and resume, stop,
 * release. What happens is reported to its RecorderListener.
 */
public interface RecorderController {

    /**
     * What the recorder reports, on the handler it was created with.
     */
    interface RecorderListener {
        /** An error of the recorder (MediaRecorder what / extra). */
        void onRecordError(int what, int extra);

        /** The recorded time so far, in milliseconds. */
        void onRecordProgress(long elapsedTime);

        /** The output file is set; recording can start. */
        void onOutputSet();

        /** Recording has stopped; the file is being finished. */
        void onRecordStopped();

        /** The recording is finished. */
        void onRecordFinished(Result result);
    }

    /**
     * How a recording ended.
     */
    class Result {
        /** Whether the file holds a playable video. */
        public final boolean isSuccess;
        /** The recorded time in milliseconds, pauses excluded. */
        public final long durationMillis;
        /** The size of the file in bytes. */
        public final long fileSize;
        /** Whether the recording ended on its maximum duration or file size. */
        public final boolean isLimitReached;

        public Result(boolean isSuccess, long durationMillis, long fileSize, boolean isLimitReached) {
            this.isSuccess = isSuccess;
            this.durationMillis = durationMillis;
            this.fileSize = fileSize;
            this.isLimitReached = isLimitReached;
        }

        @Override
        public String toString() {
            return "Result(success:" + isSuccess + ", duration:" + durationMillis + ", size:" + fileSize
                    + ", limit:" + isLimitReached + ")";
        }
    }

    /**
     * Sets the recorder up for the recording described by parameters, fed from surface.
     *
     * @return false when the recorder cannot be set up
     */
    boolean prepare(RecorderParameters parameters, Surface surface);

    void start() throws RecorderException;

    void pause() throws RecorderException;

    /**
     * @param isSwitchLensDuringStreaming whether the pause was a lens switch while streaming (no
     *                                    sound then)
     */
    void resume(boolean isSwitchLensDuringStreaming) throws RecorderException;

    void stop() throws RecorderException;

    /**
     * Stops because the camera failed: no sound, the file is kept as far as it was written.
     */
    void stopOnCameraError() throws RecorderException;

    /**
     * Stops taking sound; the video goes on.
     */
    void stopAudioRecording();

    boolean isRecording();

    boolean isPaused();

    /**
     * Halves the frame rate of the recording (the device is too hot).
     */
    void setHalfFps();

    /**
     * @param isSoundEnabled whether the start and stop sounds are played
     */
    void setUserSoundSetting(boolean isSoundEnabled);

    void setStorageWriteNotifier(Storage.StorageWriteNotifier notifier);

    /**
     * @param device the microphone to record from, null for the default one
     */
    void setPreferredDevice(AudioDeviceInfo device);

    void release();
}
