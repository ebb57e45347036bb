package jp.co.draratro.mc.camera.mediasaving.takenstatus;

import android.media.AudioDeviceInfo;

/**
 * What only a video carries to its recording and saving: its limits and the microphone.
 */
public class TakenStatusVideo {
    public final long maxDurationMills;
    public final long maxFileSizeBytes;
    public final AudioDeviceInfo mAudioDeviceInfo;

    public TakenStatusVideo(long maxDurationMills, long maxFileSizeBytes, AudioDeviceInfo audioDeviceInfo) {
        this.maxDurationMills = maxDurationMills;
        this.maxFileSizeBytes = maxFileSizeBytes;
        mAudioDeviceInfo = audioDeviceInfo;
    }
}
