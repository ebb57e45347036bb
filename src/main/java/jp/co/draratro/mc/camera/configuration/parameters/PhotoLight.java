/*
 * Decides which torch choices a camera offers and maps each constant to its icon, label, stored
 * string and boolean. getOptions builds the list from the camera side and the flash check of
 * LedOptionsResolver. isSupportedValue builds on getOptions: it accepts OFF for any camera and ON
 * only when getOptions lists it.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * The photo light: the LED of the back camera kept lit as a torch.
 */
public enum PhotoLight implements UserSettingBooleanValue {
    /**
     * The last argument is what getValue returns, so "torch" and "off", not the constant names,
     * are the stored forms of this setting.
     */
    ON(R.drawable.camera_flash_torch_selected, R.string.camera_strings_settings_on_txt, "torch"),
    OFF(R.drawable.camera_flash_torch_off_icn, R.string.camera_strings_settings_off_txt, "off");

    private final int mIconId;
    private final int mTextId;
    private final String mValue;

    PhotoLight(int iconId, int textId, String value) {
        mIconId = iconId;
        mTextId = textId;
        mValue = value;
    }

    /**
     * ON and OFF for a back camera when the device has a flash unit; empty otherwise.
     */
    public static PhotoLight[] getOptions(CapturingMode mode, CameraInfo.CameraId cameraId) {
        List<PhotoLight> options = new ArrayList<>();
        // A front camera gets no options without the flash check being asked; a back camera gets
        // both only when a flash is present.
        if (!cameraId.isFront() && LedOptionsResolver.getInstance().isFlashAvailable()) {
            options.add(ON);
            options.add(OFF);
        }
        // The zero-length array only gives the type, so an empty list comes back as an empty
        // array, never null.
        return options.toArray(new PhotoLight[0]);
    }

    /**
     * OFF is always supported; ON only when it is offered.
     */
    public static boolean isSupportedValue(CapturingMode mode, CameraInfo.CameraId cameraId,
            PhotoLight value) {
        if (value == OFF) {
            return true;
        }
        // Compares by identity against the offered list; for a front camera or a device without
        // flash that list is empty, so ON is rejected.
        for (PhotoLight option : getOptions(mode, cameraId)) {
            if (option == value) {
                return true;
            }
        }
        return false;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.PHOTO_LIGHT;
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
    public boolean getBooleanValue() {
        return this == ON;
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
