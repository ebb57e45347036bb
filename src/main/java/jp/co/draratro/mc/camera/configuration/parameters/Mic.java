package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * MIC
 */
public enum Mic implements UserSettingValue {

    /**
     * Mic setting LR key
     */
    LR(R.drawable.camera_mic_left_right_stereo,
            R.string.camera_strings_mic_setting_all_directions_stereo_txt,
            R.string.camera_strings_mic_description_for_fn_all_directions_txt,
            R.drawable.camera_wizard_mic_setting_all_directions_stereo_icn),
    /**
     * Mic setting REAR key
     */
    REAR(R.drawable.camera_mic_rear_mono,
            R.string.camera_strings_mic_setting_voice_priority_rear_txt,
            R.string.camera_strings_mic_description_for_fn_voice_rear_txt,
            R.drawable.camera_wizard_mic_setting_voice_priority_rear_icn),
    /**
     * Mic setting TOP key
     */
    TOP(R.drawable.camera_mic_rear_mono,
            R.string.camera_strings_mic_setting_voice_priority_front_txt,
            -1,
            -1);

    /**
     * Log tag
     */
    public static final String TAG = "Mic";

    private final int mIconId;
    private final int mTextId;
    /**
     * TOP passes -1 for both tutorial ids, so the tutorial getters return -1 for it. TOP also
     * reuses REAR's icon.
     */
    private final int mTutorialDescriptionId;
    private final int mTutorialImageId;

    /**
     * @param iconId icon image
     * @param textId text info
     * @param tutorialDescriptionId tutorial description text
     * @param tutorialImageId tutorial image
     */
    Mic(int iconId, int textId, int tutorialDescriptionId, int tutorialImageId) {
        this.mIconId = iconId;
        this.mTextId = textId;
        this.mTutorialDescriptionId = tutorialDescriptionId;
        this.mTutorialImageId = tutorialImageId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.MIC;
    }

    @Override
    public String getName() {
        return getClass().getName();
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    @Override
    public int getTutorialDescriptionId() {
        return mTutorialDescriptionId;
    }

    @Override
    public int getTutorialImageId() {
        return mTutorialImageId;
    }

    @Override
    public String getValue() {
        return this.toString();
    }

    /**
     * Gets Mic options which is supported from OS.
     *
     * @param id the CameraId of the camera, which mic to represent
     * @return mic settings holder supported from OS. If not support Mic Setting, this method
     * returns only LR.
     */
    public static Mic[] getOptions(CameraInfo.CameraId id) {
        // LR is always offered first. Rear cameras add REAR only if the rear mic is supported, and
        // front cameras add TOP only if the top mic is supported.
        if (!id.isFront() && PlatformCapability.isRearMicSupported()) {
            return new Mic[]{LR, REAR};
        } else if (id.isFront() && PlatformCapability.isTopMicSupported()) {
            return new Mic[]{LR, TOP};
        } else {
            return new Mic[]{LR};
        }
    }

    /**
     * Gets default value of Mic.
     *
     * @param id the CameraId of the camera, which mic to represent
     * @return default value of Mic
     */
    public static Mic getDefaultValue(CameraInfo.CameraId id) {
        // These conditions must stay in step with getOptions so that the default is always one of
        // the offered options: the directional mic when offered, LR otherwise.
        if (!id.isFront() && PlatformCapability.isRearMicSupported()) {
            return REAR;
        } else if (id.isFront() && PlatformCapability.isTopMicSupported()) {
            return TOP;
        } else {
            return LR;
        }
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
