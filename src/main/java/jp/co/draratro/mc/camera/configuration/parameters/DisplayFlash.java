/*
 * Describes the three display-flash choices for front-camera photos, each pairing an icon, a label
 * and a short string value; getOptions decides when they are offered, and getDefaultValue gives
 * OFF whatever the mode or camera.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * The flash of the front camera: the display lights up while a picture is taken.
 */
public enum DisplayFlash implements UserSettingValue {
    DISPLAY_AUTO(R.drawable.camera_flash_auto_icn, R.string.camera_strings_flash_auto_txt, "auto"),
    DISPLAY_ON(R.drawable.camera_flash_fill_flash_selected, R.string.camera_strings_settings_on_txt, "on"),
    DISPLAY_OFF(R.drawable.camera_flash_off_icn, R.string.camera_strings_flash_off_txt, "off");

    private final int mIconId;
    private final int mTextId;
    private final String mValue;

    DisplayFlash(int iconId, int textId, String value) {
        mIconId = iconId;
        mTextId = textId;
        mValue = value;
    }

    /**
     * Offered only for photos with a front camera; empty otherwise.
     */
    public static DisplayFlash[] getOptions(CapturingMode mode, CameraInfo.CameraId cameraId) {
        List<DisplayFlash> options = new ArrayList<>();
        // Both conditions must hold: a front camera in a video mode, or a back camera in a photo
        // mode, gets an empty array.
        if (cameraId.isFront() && !mode.isVideo()) {
            options.add(DISPLAY_AUTO);
            options.add(DISPLAY_ON);
            options.add(DISPLAY_OFF);
        }
        return options.toArray(new DisplayFlash[0]);
    }

    /**
     * OFF is returned for any mode and camera, so outside front photo modes the default is not
     * among the options, which are empty there.
     */
    public static DisplayFlash getDefaultValue() {
        return DISPLAY_OFF;
    }

    /**
     * @return the title of the display flash setting
     */
    public static int getParameterKeyTitleTextId() {
        return R.string.camera_strings_flash_title_txt;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.DISPLAY_FLASH;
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
    public String getValue() {
        // Unlike getName, which gives the class name shared by all three constants, this yields
        // the per-constant string, e.g. "off" for DISPLAY_OFF.
        return mValue;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }

    @Override
    public String getName() {
        return this.getClass().getName();
    }
}
