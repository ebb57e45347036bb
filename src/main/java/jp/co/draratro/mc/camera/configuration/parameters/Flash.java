package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * The flash of the back camera for photos. LED_ON keeps the LED lit as a torch; LED_OFF and
 * PHOTO_LIGHT_ON_AS_FLASH are the torch states the photo light leaves the flash in.
 */
public enum Flash implements UserSettingValue {
    AUTO(R.drawable.camera_flash_auto_icn, R.string.camera_strings_flash_auto_txt, "auto"),
    ON(R.drawable.camera_flash_fill_flash_selected, R.string.camera_strings_settings_on_txt, "on"),
    LED_ON(R.drawable.camera_flash_torch_selected, R.string.camera_strings_video_light_title_txt, "torch"),
    OFF(R.drawable.camera_flash_off_icn, R.string.camera_strings_flash_off_txt, "off"),
    LED_OFF(R.drawable.camera_flash_torch_off_icn, R.string.camera_strings_flash_off_txt, "off"),
    PHOTO_LIGHT_ON_AS_FLASH(R.drawable.camera_flash_torch_selected, R.string.camera_strings_video_light_title_txt, "torch");

    private final int mIconId;
    private final int mTextId;
    private final String mValue;

    Flash(int iconId, int textId, String value) {
        mIconId = iconId;
        mTextId = textId;
        mValue = value;
    }

    /**
     * AUTO, ON, LED_ON and OFF for photos when the device has a flash unit; empty otherwise.
     */
    public static Flash[] getOptions(CapturingMode mode) {
        List<Flash> options = new ArrayList<>();
        if (!mode.isVideo() && LedOptionsResolver.getInstance().isFlashAvailable()) {
            options.add(AUTO);
            options.add(ON);
            options.add(LED_ON);
            options.add(OFF);
        }
        return options.toArray(new Flash[0]);
    }

    /**
     * As {@link #getOptions(CapturingMode)}, and empty for a front camera, which has no flash.
     */
    public static Flash[] getOptions(CapturingMode mode, CameraInfo.CameraId cameraId) {
        if (cameraId.isFront()) {
            return new Flash[0];
        }
        return getOptions(mode);
    }

    /**
     * OFF is always supported. Other values must be offered for the mode and camera, and no value
     * but OFF works with a long exposure. In pro modes AUTO needs computational mode on.
     */
    public static boolean isSupportedValue(CapturingMode mode, CameraInfo.CameraId cameraId,
            ShutterSpeed shutterSpeed, boolean isComputationalModeOn, Flash value) {
        if (value == OFF) {
            return true;
        }
        if (shutterSpeed != null && shutterSpeed.isLongExposure()) {
            return false;
        }
        if (value == AUTO && mode.isPro() && !isComputationalModeOn) {
            return false;
        }
        for (Flash option : getOptions(mode, cameraId)) {
            if (option == value) {
                return true;
            }
        }
        return false;
    }

    public static Flash getDefaultValue() {
        return LedOptionsResolver.getInstance().getDefaultFlash();
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.FLASH;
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
