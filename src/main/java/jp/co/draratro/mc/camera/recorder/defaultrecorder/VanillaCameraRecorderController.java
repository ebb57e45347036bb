/*
 * Wraps the base recorder controller, adding trace logging around its prepare, start and stop
 * steps and otherwise deferring to it. The constructor forwards its settings to the base class and
 * may turn off recording-time adjustment driven by recorder notifications. Start goes through
 * startRecorder, which turns a timeout from the base start into an error notification and a false
 * result.
 */
package jp.co.draratro.mc.camera.recorder.defaultrecorder;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.TimeoutException;

import jp.co.draratro.mc.camera.device.CameraActionSound;
import jp.co.draratro.mc.camera.recorder.RecorderController;
import jp.co.draratro.mc.camera.recorder.RecorderInterface;
import jp.co.draratro.mc.camera.recorder.RecorderParameters;
import jp.co.draratro.mc.camera.recorder.utility.Accessor;
import jp.co.draratro.mc.camera.util.CamLog;

public class VanillaCameraRecorderController extends BaseRecorderController {
    /**
     * While true, trace always logs through CamLog.d; set to false, every trace call does nothing.
     */
    private static final boolean TRACE = true;

    private static void trace(String tag) {
        if (TRACE) {
            CamLog.d(tag);
        }
    }

    public VanillaCameraRecorderController(final Context context,
                                           final Accessor<CameraActionSound> cameraRecorderSound,
                                           final RecorderInterface recorderInterface,
                                           final RecorderController.RecorderListener listener,
                                           final long timeoutMillis, final Handler handler,
                                           final int supportedHFrameRate, final boolean useDepth, final boolean supportedPause,
                                           final boolean useWhiteBalance, final boolean useAudioZoom, final boolean noAdjustRecordingTime, final boolean useVolumeKey) {

        // The handler comes before the listener here, unlike this constructor's own order, and
        // noAdjustRecordingTime is not passed on but handled below.
        super(context, cameraRecorderSound, recorderInterface, handler, listener,
                timeoutMillis, supportedHFrameRate, useDepth, supportedPause, useWhiteBalance, useAudioZoom, useVolumeKey);
        trace("VanillaCameraRecorderController() E");
        if (noAdjustRecordingTime) {
            disableAdjustRecordingTimeByRecorderNotification();
        }
        trace("VanillaCameraRecorderController() X");
    }

    @Override
    protected boolean prepareInternal(RecorderParameters recorderParameters) {
        trace("prepareInternal() E");
        // A base failure is returned as false at once, so the caller sees preparation fail.
        if (!super.prepareInternal(recorderParameters)) {
            trace("prepareInternal() X failed");
            return false;
        }

        trace("prepareInternal() X");
        return true;
    }

    @Override
    protected boolean startInternal() throws TimeoutException {
        trace("startInternal() E");
        // startRecorder handles any timeout itself, so this path throws TimeoutException only if
        // an override rethrows it.
        if (!startRecorder()) {
            trace("startInternal() X failed");
            return false;
        }

        trace("startInternal() X");
        return true;
    }

    protected boolean startRecorder() {
        // The initial true is always replaced, by the base result or by false after a timeout.
        boolean success = true;
        try {
            success = super.startInternal();
        } catch (final TimeoutException e) {
            // In debug builds the timeout is rethrown unchecked, so notifyError is skipped and the
            // failure surfaces at once.
            if (CamLog.DEBUG) {
                throw new RuntimeException(e);
            }

            notifyError();
            success = false;
        }

        return success;
    }

    @Override
    protected boolean stopInternal() {
        trace("stopInternal() E");
        if (!super.stopInternal()) {
            trace("stopInternal() X failed");
            return false;
        }

        trace("stopInternal() X");
        return true;
    }
}
