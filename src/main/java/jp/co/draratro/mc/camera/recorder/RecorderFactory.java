package jp.co.draratro.mc.camera.recorder;

import android.content.Context;
import android.os.Handler;

import jp.co.draratro.mc.camera.device.CameraActionSound;
import jp.co.draratro.mc.camera.recorder.defaultrecorder.VanillaCameraRecorderController;
import jp.co.draratro.mc.camera.recorder.utility.Accessor;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;

/**
 * Creates the recorder controller of a recording.
 */
public class RecorderFactory {
    /** How long the media recorder may take to start, in milliseconds. */
    private static final long START_TIMEOUT_MILLIS = 3000L;
    /** The highest capture rate the recorder records (slow motion). */
    private static final int SUPPORTED_HIGH_FRAME_RATE = 120;

    private RecorderFactory() {
    }

    /**
     * How the recording is to be made, apart from its file and format.
     */
    public static class Parameters {
        public final RecorderController.RecorderListener listener;
        public final long progressInterval;
        public final boolean isAudioRecordOn;
        public final String videoStabilizer;
        public final boolean isCoolMode;
        public final boolean isLowPowerMode;
        public final boolean shouldWaitStartSound;

        public Parameters(RecorderController.RecorderListener listener, long progressInterval,
                boolean isAudioRecordOn, String videoStabilizer, boolean isCoolMode, boolean isLowPowerMode,
                boolean shouldWaitStartSound) {
            this.listener = listener;
            this.progressInterval = progressInterval;
            this.isAudioRecordOn = isAudioRecordOn;
            this.videoStabilizer = videoStabilizer;
            this.isCoolMode = isCoolMode;
            this.isLowPowerMode = isLowPowerMode;
            this.shouldWaitStartSound = shouldWaitStartSound;
        }
    }

    /**
     * @param soundAccessor gives the camera sounds played at start and stop
     * @param handler       the thread the listener is told on
     * In a streaming mode the recording goes to the stream's server instead of a file.
     */
    @SuppressWarnings("unchecked")
    public static RecorderController create(Context context, Accessor soundAccessor, Handler handler,
            Parameters parameters) {
        boolean isStreaming = CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE).isStreaming();
        VanillaCameraRecorderController controller = new VanillaCameraRecorderController(context,
                (Accessor<CameraActionSound>) soundAccessor,
                isStreaming ? new StreamingRecorderInterface(context) : new RecorderInterface(context), parameters.listener,
                START_TIMEOUT_MILLIS, handler, SUPPORTED_HIGH_FRAME_RATE, false, true, false, false, false, false);
        controller.setParameters(parameters);
        return controller;
    }
}
