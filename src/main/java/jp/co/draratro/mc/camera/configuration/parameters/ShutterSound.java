/*
 * Picks how much camera sound is played, stored under CommonSettings.SHUTTER_SOUND. Each constant
 * bundles an icon, a label and three flags that callers query separately: ALL enables shutter,
 * focus and self-timer sounds, SHUTTER_ONLY only the shutter sound, and OFF none. getOptions
 * narrows the choice when a self-timer is active, and ALL is the default.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum ShutterSound implements UserSettingValue {
    ALL(R.drawable.camera_shutter_sound_all, R.string.camera_strings_audio_on_all_txt, true, true, true),
    SHUTTER_ONLY(R.drawable.camera_shutter_sound_shutter_only, R.string.camera_strings_audio_on_shutter_only_txt, true, false, false),
    OFF(R.drawable.camera_shutter_sound_off, R.string.camera_strings_settings_off_txt, false, false, false);

    public static final String TAG = ShutterSound.class.getSimpleName();

    private final int mIconId;
    private final int mTextId;
    /**
     * Set per constant in the constructor; the three flags are independent, so adding a constant
     * means choosing each one.
     */
    private final boolean mIsShutterSoundEnabled;
    private final boolean mIsFocusSoundEnabled;
    private final boolean mIsSelfTimerEnabled;

    ShutterSound(int iconId, int textId, boolean isShutterSoundEnabled, boolean isFocusSoundEnabled, boolean isSelfTimerEnabled) {
        mIconId = iconId;
        mTextId = textId;
        mIsShutterSoundEnabled = isShutterSoundEnabled;
        mIsFocusSoundEnabled = isFocusSoundEnabled;
        mIsSelfTimerEnabled = isSelfTimerEnabled;
    }

    public SettingKey.Key getSettingKey() {
        return CommonSettings.SHUTTER_SOUND;
    }

    public int getIconId() {
        return mIconId;
    }

    public int getTextId() {
        return mTextId;
    }

    public String getValue() {
        return toString();
    }

    /**
     * Keeps declaration order and drops only OFF when the timer is enabled, so getOptions(true)
     * gives [ALL, SHUTTER_ONLY] and getOptions(false) gives all three.
     */
    public static ShutterSound[] getOptions(boolean isTimerEnabled) {
        List<ShutterSound> list = new ArrayList<>();

        for (ShutterSound option : ShutterSound.values()) {
            if (isTimerEnabled && option == OFF) {
                continue;
            } else {
                list.add(option);
            }
        }
        return list.toArray(new ShutterSound[0]);
    }

    public String getName() {
        return getClass().getName();
    }

    public boolean isShutterSoundEnabled() {
        return mIsShutterSoundEnabled;
    }

    public boolean isFocusSoundEnabled() {
        return mIsFocusSoundEnabled;
    }

    /**
     * True only for ALL; SHUTTER_ONLY leaves the self-timer sound off.
     */
    public boolean isSelfTimerEnabled() {
        return mIsSelfTimerEnabled;
    }

    public static ShutterSound getDefaultValue() {
        return ShutterSound.ALL;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
