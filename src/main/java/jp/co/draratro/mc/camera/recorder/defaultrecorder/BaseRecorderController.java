/*
 * Drives a RecorderInterface through a small state machine and reports to a RecorderListener by
 * posting to the given handler. start checks the state, plays the start sound, then runs the
 * interface's start on a single-thread executor with a timeout; a self-reposting task then reports
 * elapsed time and bytes written while recording. A user stop, a camera error, or a duration or
 * size limit from the recorder all end in finish, which stops the recorder, plays the stop sound
 * when asked and posts the result. Elapsed time is the uptime since start minus the time spent
 * paused.
 */
package jp.co.draratro.mc.camera.recorder.defaultrecorder;

import android.content.Context;
import android.media.AudioDeviceInfo;
import android.media.MediaRecorder;
import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import jp.co.draratro.mc.camera.device.CameraActionSound;
import jp.co.draratro.mc.camera.recorder.RecorderController;
import jp.co.draratro.mc.camera.recorder.RecorderException;
import jp.co.draratro.mc.camera.recorder.RecorderFactory;
import jp.co.draratro.mc.camera.recorder.RecorderInterface;
import jp.co.draratro.mc.camera.recorder.RecorderParameters;
import jp.co.draratro.mc.camera.recorder.utility.Accessor;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * A recorder controller over a RecorderInterface: it keeps the recording state, plays the start
 * and stop sounds, reports the recorded time and the end of the recording to its listener on the
 * given handler. Subclasses may wrap the prepare, start and stop steps.
 */
public class BaseRecorderController implements RecorderController {
    /** How long the start sound lasts; recording waits for it so it is not recorded. */
    private static final long START_SOUND_WAIT_MILLIS = 400L;

    /**
     * prepare is refused only in RELEASED; start needs PREPARED, pause needs RECORDING, resume
     * needs PAUSED, and both stops need RECORDING or PAUSED.
     */
    private enum State {
        IDLE,
        PREPARED,
        RECORDING,
        PAUSED,
        STOPPED,
        RELEASED,
    }

    private final Accessor<CameraActionSound> mSoundAccessor;
    private final RecorderInterface mRecorderInterface;
    private final Handler mHandler;
    private final RecorderController.RecorderListener mListener;
    private final long mTimeoutMillis;
    /**
     * Highest capture rate prepareInternal accepts, e.g. 120 rejects a profile capturing at 240.
     */
    private final int mSupportedHighFrameRate;
    private final boolean mIsPauseSupported;
    /**
     * One thread, so a stop queued after a timed-out start runs only once that start call has
     * returned.
     */
    private final ExecutorService mStartExecutor = Executors.newSingleThreadExecutor();

    private State mState = State.IDLE;
    private RecorderParameters mParameters;
    private Surface mSurface;
    private Storage.StorageWriteNotifier mStorageWriteNotifier;
    /**
     * Default of one second, kept when the factory passes 0 or less.
     */
    private long mProgressInterval = 1000L;
    private boolean mIsAudioRecordOn = true;
    private boolean mShouldWaitStartSound = false;
    private boolean mIsSoundEnabled = true;
    private boolean mIsAudioStopped = false;
    private boolean mIsAdjustRecordingTimeByNotification = true;
    /**
     * 1 or 2; once low power mode or setHalfFps sets it to 2, nothing here sets it back to 1.
     */
    private int mFrameRateDivisor = 1;
    /**
     * Uptime values in milliseconds; getElapsedTime combines them.
     */
    private long mStartUptime;
    private long mPausedUptime;
    private long mPausedDuration;
    /**
     * Set only by onLimitReached and cleared on each start; passed on in the Result.
     */
    private boolean mIsLimitReached = false;
    private int mLimitReachedWhat;

    /**
     * Posted on start and resume; it reschedules itself each interval while RECORDING and lapses
     * at its first run after a pause or stop.
     */
    private final Runnable mProgressTask = new Runnable() {
        @Override
        public void run() {
            if (mState != State.RECORDING) {
                return;
            }
            mListener.onRecordProgress(getElapsedTime());
            if (mStorageWriteNotifier != null) {
                mStorageWriteNotifier.onWritten(mRecorderInterface.getOutputFileSize());
            }
            mHandler.postDelayed(this, mProgressInterval);
        }
    };

    /**
     * Recorder callbacks are posted onto mHandler, so state changes and listener calls happen on
     * that handler's thread; only the max-duration and max-filesize infos are acted on.
     */
    private final RecorderInterface.Listener mRecorderListener = new RecorderInterface.Listener() {
        @Override
        public void onInfo(final int what, int extra) {
            if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                    || what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_FILESIZE_REACHED) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onLimitReached(what);
                    }
                });
            }
        }

        @Override
        public void onError(final int what, final int extra) {
            CamLog.e("recorder error: " + what + ", " + extra);
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    mListener.onRecordError(what, extra);
                }
            });
        }
    };

    /**
     * @param supportedHFrameRate the highest capture rate recorded
     * @param useDepth            depth is not recorded by this recorder
     * @param supportedPause      whether a recording can be paused
     * @param useWhiteBalance     white balance is not recorded by this recorder
     * @param useAudioZoom        audio zoom is not available to this recorder
     * @param useVolumeKey        volume keys are not handled by this recorder
     */
    public BaseRecorderController(Context context, Accessor<CameraActionSound> cameraRecorderSound,
            RecorderInterface recorderInterface, Handler handler, RecorderController.RecorderListener listener,
            long timeoutMillis, int supportedHFrameRate, boolean useDepth, boolean supportedPause,
            boolean useWhiteBalance, boolean useAudioZoom, boolean useVolumeKey) {
        // The context and the use flags are only logged, in debug builds.
        mSoundAccessor = cameraRecorderSound;
        mRecorderInterface = recorderInterface;
        mHandler = handler;
        mListener = listener;
        mTimeoutMillis = timeoutMillis;
        mSupportedHighFrameRate = supportedHFrameRate;
        mIsPauseSupported = supportedPause;
        if (CamLog.DEBUG) {
            CamLog.d("depth:" + useDepth + " wb:" + useWhiteBalance + " audioZoom:" + useAudioZoom
                    + " volumeKey:" + useVolumeKey + " context:" + context.getPackageName());
        }
    }

    /**
     * Takes the recording conditions the factory was given.
     */
    public void setParameters(RecorderFactory.Parameters parameters) {
        // E.g. 500 replaces the interval, 0 keeps 1000.
        mProgressInterval = parameters.progressInterval > 0 ? parameters.progressInterval : mProgressInterval;
        mIsAudioRecordOn = parameters.isAudioRecordOn;
        mShouldWaitStartSound = parameters.shouldWaitStartSound;
        // Halves the frame and bit rates of the next prepared recording; false leaves an earlier 2
        // in place.
        if (parameters.isLowPowerMode) {
            mFrameRateDivisor = 2;
        }
    }

    /**
     * The recorded time is no longer set to the limit when the recorder reports reaching it.
     */
    protected void disableAdjustRecordingTimeByRecorderNotification() {
        mIsAdjustRecordingTimeByNotification = false;
    }

    @Override
    public boolean prepare(RecorderParameters parameters, Surface surface) {
        if (mState == State.RELEASED) {
            return false;
        }
        mSurface = surface;
        if (!prepareInternal(parameters)) {
            return false;
        }
        mState = State.PREPARED;
        // onOutputSet arrives later on the handler, after prepare has returned true.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onOutputSet();
            }
        });
        return true;
    }

    protected boolean prepareInternal(RecorderParameters recorderParameters) {
        // Checked before anything is kept, so a rejected profile leaves mParameters as it was.
        if (recorderParameters.profile().getVideoCaptureRate() > mSupportedHighFrameRate) {
            CamLog.e("Capture rate " + recorderParameters.profile().getVideoCaptureRate() + " is not supported.");
            return false;
        }
        mParameters = recorderParameters;
        // Sound is recorded only when the factory setting, the parameters and stopAudioRecording
        // all allow it.
        boolean isAudioEnabled = mIsAudioRecordOn && recorderParameters.isMicrophoneEnabled() && !mIsAudioStopped;
        try {
            mRecorderInterface.prepare(recorderParameters, mSurface, isAudioEnabled, mFrameRateDivisor,
                    mRecorderListener);
            return true;
        } catch (IOException | RuntimeException e) {
            CamLog.e("Failed to prepare the recorder.", e);
            // Frees what the failed prepare left, such as a MediaRecorder or an opened descriptor;
            // the state stays as before.
            mRecorderInterface.release();
            return false;
        }
    }

    @Override
    public void start() throws RecorderException {
        if (mState != State.PREPARED) {
            throw new RecorderException("start() in state " + mState);
        }
        // Blocks the calling thread for 400 ms only when a sound actually played and the factory
        // asked to wait, so the sound stays out of the recording.
        if (playSound(CameraActionSound.Type.START_VIDEO_RECORDING) && mShouldWaitStartSound) {
            SystemClock.sleep(START_SOUND_WAIT_MILLIS);
        }
        boolean isStarted;
        try {
            // A timeout becomes a RecorderException; any failed start leaves the state PREPARED.
            isStarted = startInternal();
        } catch (TimeoutException e) {
            throw new RecorderException("The recorder did not start in time.", e);
        }
        if (!isStarted) {
            throw new RecorderException("The recorder did not start.");
        }
        mState = State.RECORDING;
        // Taken after the start has returned, so the sound wait and start delay do not count as
        // recorded time.
        mStartUptime = SystemClock.uptimeMillis();
        mPausedDuration = 0;
        mIsLimitReached = false;
        // Starts the progress chain; its first run reports right away.
        mHandler.post(mProgressTask);
    }

    /**
     * Starts the media recorder, giving up after the controller's timeout.
     */
    protected boolean startInternal() throws TimeoutException {
        // Run on mStartExecutor so a hanging start cannot block the caller beyond mTimeoutMillis.
        Future<?> future = mStartExecutor.submit(new Runnable() {
            @Override
            public void run() {
                mRecorderInterface.start();
            }
        });
        try {
            future.get(mTimeoutMillis, TimeUnit.MILLISECONDS);
            return true;
        } catch (ExecutionException e) {
            CamLog.e("Failed to start the recorder.", e.getCause());
            return false;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return false;
        } catch (TimeoutException e) {
            // cancel(false) does not interrupt a running start; the stopInternal queued next runs
            // after it on the same thread, stopping a recorder that started late.
            future.cancel(false);
            mStartExecutor.submit(new Runnable() {
                @Override
                public void run() {
                    stopInternal();
                }
            });
            throw e;
        }
    }

    /**
     * Reports a recorder failure to the listener.
     */
    protected void notifyError() {
        // For subclasses: posts an unknown-error report with extra 0, the way the recorder's own
        // errors are reported.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mListener.onRecordError(MediaRecorder.MEDIA_RECORDER_ERROR_UNKNOWN, 0);
            }
        });
    }

    @Override
    public void pause() throws RecorderException {
        // Also refused when the controller was built without pause support.
        if (!mIsPauseSupported || mState != State.RECORDING) {
            throw new RecorderException("pause() in state " + mState);
        }
        try {
            mRecorderInterface.pause();
        } catch (IllegalStateException e) {
            throw new RecorderException("The recorder did not pause.", e);
        }
        // Freezes the elapsed time: getElapsedTime uses this instead of the clock while PAUSED.
        mPausedUptime = SystemClock.uptimeMillis();
        mState = State.PAUSED;
    }

    @Override
    public void resume(boolean isSwitchLensDuringStreaming) throws RecorderException {
        if (mState != State.PAUSED) {
            throw new RecorderException("resume() in state " + mState);
        }
        try {
            mRecorderInterface.resume();
        } catch (IllegalStateException e) {
            throw new RecorderException("The recorder did not resume.", e);
        }
        if (CamLog.DEBUG) {
            CamLog.d("resumed, lens switch:" + isSwitchLensDuringStreaming);
        }
        // E.g. paused at 15,000 and resumed at 18,000 adds 3,000 ms to the paused total.
        mPausedDuration += SystemClock.uptimeMillis() - mPausedUptime;
        mState = State.RECORDING;
        // Removes any pending run before reposting so only one progress chain exists.
        mHandler.removeCallbacks(mProgressTask);
        mHandler.post(mProgressTask);
    }

    @Override
    public void stop() throws RecorderException {
        if (mState != State.RECORDING && mState != State.PAUSED) {
            throw new RecorderException("stop() in state " + mState);
        }
        // true plays the stop sound; stopOnCameraError finishes without it.
        finish(true);
    }

    @Override
    public void stopOnCameraError() throws RecorderException {
        if (mState != State.RECORDING && mState != State.PAUSED) {
            throw new RecorderException("stopOnCameraError() in state " + mState);
        }
        finish(false);
    }

    /**
     * Stops the media recorder.
     *
     * @return false when nothing valid was recorded
     */
    protected boolean stopInternal() {
        try {
            // MediaRecorder.stop throws a RuntimeException when nothing valid was recorded; that
            // becomes false rather than an exception.
            mRecorderInterface.stop();
            return true;
        } catch (RuntimeException e) {
            CamLog.w("The recording holds no valid data: " + e.getMessage());
            return false;
        }
    }

    private void finish(boolean isSoundPlayed) {
        // Taken before the state changes, so a paused recording still uses its pause time.
        long elapsed = getElapsedTime();
        // Set before stopping, so a progress run or limit callback arriving later sees STOPPED and
        // does nothing.
        mState = State.STOPPED;
        mHandler.removeCallbacks(mProgressTask);
        boolean isSuccess = stopInternal();
        // Played after the recorder stops so the stop sound is not recorded.
        if (isSoundPlayed) {
            playSound(CameraActionSound.Type.STOP_VIDEO_RECORDING);
        }
        final Result result = new Result(isSuccess, elapsed, mRecorderInterface.getOutputFileSize(), mIsLimitReached);
        CamLog.d("recording finished: " + result);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                // Both listener calls run in one handler task, stopped before finished.
                mListener.onRecordStopped();
                mListener.onRecordFinished(result);
            }
        });
    }

    private void onLimitReached(int what) {
        // Ignores a second limit, or one arriving after a stop; e.g. size and duration reached
        // together finish once.
        if (mState != State.RECORDING && mState != State.PAUSED) {
            return;
        }
        CamLog.d("recording limit reached: " + what);
        // Set before finish so getElapsedTime can report the duration limit instead of the clock.
        mIsLimitReached = true;
        mLimitReachedWhat = what;
        finish(true);
    }

    /**
     * The media recorder cannot drop its sound track while recording, so the sound is left out
     * of the recordings this controller prepares from now on.
     */
    @Override
    public void stopAudioRecording() {
        mIsAudioStopped = true;
    }

    @Override
    public boolean isRecording() {
        return mState == State.RECORDING;
    }

    @Override
    public boolean isPaused() {
        return mState == State.PAUSED;
    }

    /**
     * The media recorder takes its frame rate when prepared, so the next recording prepared is at
     * half the rate.
     */
    @Override
    public void setHalfFps() {
        mFrameRateDivisor = 2;
    }

    @Override
    public void setUserSoundSetting(boolean isSoundEnabled) {
        mIsSoundEnabled = isSoundEnabled;
    }

    @Override
    public void setStorageWriteNotifier(Storage.StorageWriteNotifier notifier) {
        mStorageWriteNotifier = notifier;
    }

    @Override
    public void setPreferredDevice(AudioDeviceInfo device) {
        mRecorderInterface.setPreferredDevice(device);
    }

    @Override
    public void release() {
        mHandler.removeCallbacks(mProgressTask);
        mRecorderInterface.release();
        // The executor takes no new tasks after this, so start cannot run again on this
        // controller.
        mStartExecutor.shutdown();
        mState = State.RELEASED;
    }

    private long getElapsedTime() {
        // E.g. with maxDuration 60,000 and the clock at 60,180 ms when the recorder reports the
        // limit, 60,000 is reported; subclasses can turn this off.
        if (mIsLimitReached && mLimitReachedWhat == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED
                && mIsAdjustRecordingTimeByNotification && mParameters != null
                && mParameters.maxDuration() > 0) {
            return mParameters.maxDuration();
        }
        // E.g. started at 10,000, paused 3,000 ms in all, now 20,000: 20,000 − 10,000 − 3,000 =
        // 7,000 ms.
        long now = mState == State.PAUSED ? mPausedUptime : SystemClock.uptimeMillis();
        return now - mStartUptime - mPausedDuration;
    }

    /**
     * @return whether the sound was played
     */
    private boolean playSound(CameraActionSound.Type type) {
        // False when sounds are off, there is no accessor, or it gives no sound; start waits only
        // after a true.
        if (!mIsSoundEnabled || mSoundAccessor == null) {
            return false;
        }
        CameraActionSound sound = mSoundAccessor.get();
        if (sound == null) {
            return false;
        }
        sound.play(type);
        return true;
    }
}
