package jp.co.draratro.mc.camera.setting;

import jp.co.draratro.mc.camera.sound.SoundPlayer;

/**
 * UI layer dependent settings for self-timer operation
 */
public interface SelfTimerInterface {
    /**
     * return the time from timer start to shutter open
     * @return time in millisecond
     */
    int getDurationInMillisecond();

    /**
     * return the resource ID of the counter string
     * @return resource ID of the icon image being displayed during a countdown
     */
    int getCountDownIconId();

    /**
     * return the type of the sound
     * @return sound type of the countdown
     */
    SoundPlayer.Type getSoundType();

}
