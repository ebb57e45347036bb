/*
 * Picks how the shutter sound and capture UI behave for one capture, based on the remaining
 * capture time and whether it is a long exposure. create chooses one of the Type presets and keeps
 * the time with it. createDefault returns the preset that clicks only when the shutter is done,
 * with a time of zero. The getters just read the chosen preset's fields, so an instance never
 * changes after it is built.
 */
package jp.co.draratro.mc.camera.view.feedback;

import jp.co.draratro.mc.camera.device.CameraActionSound;

public class ShutterFeedback {
    private static final int CAPTURING_TIME_THRESHOLD_LONG_UI_MILLIS = 1000;
    private static final int CAPTURING_TIME_THRESHOLD_DIVIDE_SOUND_MILLIS = 450;

    /**
     * Each preset sets a sound for the capture-request moment and one for the shutter-done moment,
     * with the other left null. It also sets three flags, given in constructor order.
     */
    private enum Type {
        ON_SHUTTER_DONE(null, CameraActionSound.Type.SHUTTER_CLICK, true, false, false),
        ON_CAPTURE_REQUEST(CameraActionSound.Type.SHUTTER_CLICK, null, true, false, false),
        DIVIDE_SOUND(CameraActionSound.Type.SHUTTER_CLICK, null, false, false, true),
        DIVIDE_SOUND_LONG(CameraActionSound.Type.SHUTTER_CLICK, null, false, true, true);

        private final CameraActionSound.Type soundOnCaptureRequest;
        private final CameraActionSound.Type soundOnShutterDone;
        private final boolean isContinuousShotAcceptable;
        private final boolean isLongExposure;
        private final boolean isSoundDivided;

        Type(CameraActionSound.Type soundOnCaptureRequest,
             CameraActionSound.Type soundOnShutterDone,
             boolean isContinuousShotAcceptable,
             boolean isLongExposure,
             boolean isSoundDivided) {
            this.soundOnCaptureRequest = soundOnCaptureRequest;
            this.soundOnShutterDone = soundOnShutterDone;
            this.isContinuousShotAcceptable = isContinuousShotAcceptable;
            this.isLongExposure = isLongExposure;
            this.isSoundDivided = isSoundDivided;
        }
    }

    private final Type mType;
    /**
     * Stored as given. It is compared in milliseconds against the thresholds above.
     */
    private final int mRemainingCapturingTime;

    public CameraActionSound.Type getSoundOnCaptureRequest() {
        return mType.soundOnCaptureRequest;
    }

    public CameraActionSound.Type getSoundOnShutterDone() {
        return mType.soundOnShutterDone;
    }

    public boolean isContinuousShotAcceptable() {
        return mType.isContinuousShotAcceptable;
    }

    public boolean isLongExposure() {
        return mType.isLongExposure;
    }

    public boolean isSoundDivided() {
        return mType.isSoundDivided;
    }

    public int getRemainingCapturingTime() {
        return mRemainingCapturingTime;
    }

    private ShutterFeedback(Type type, int remainingCapturingTime) {
        mType = type;
        mRemainingCapturingTime = remainingCapturingTime;
    }

    /**
     * For example, 300 ms without long exposure gives ON_CAPTURE_REQUEST, and 700 ms gives
     * DIVIDE_SOUND. 1500 ms, or any time with isLongExposure true, gives DIVIDE_SOUND_LONG.
     */
    public static ShutterFeedback create(int remainingCapturingTime, boolean isLongExposure) {
        final Type type;
        // At the boundaries, exactly 1000 ms still counts as short, and exactly 450 ms still gives
        // ON_CAPTURE_REQUEST. Zero or negative times also fall into that branch.
        if (remainingCapturingTime <= CAPTURING_TIME_THRESHOLD_LONG_UI_MILLIS && !isLongExposure) {
            if (remainingCapturingTime > CAPTURING_TIME_THRESHOLD_DIVIDE_SOUND_MILLIS) {
                type = Type.DIVIDE_SOUND;
            } else {
                type = Type.ON_CAPTURE_REQUEST;
            }
        } else {
            type = Type.DIVIDE_SOUND_LONG;
        }
        return new ShutterFeedback(type, remainingCapturingTime);
    }

    public static ShutterFeedback createDefault() {
        return new ShutterFeedback(Type.ON_SHUTTER_DONE, 0);
    }
}
