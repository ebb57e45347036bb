/*
 * Setting for what the volume keys do while the camera runs, kept under a common settings key
 * rather than a camera one. All three values are always offered, ZOOM is the default, none has an
 * icon id (-1), and each value is stored as its constant name.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * What the volume keys do in the camera: zoom, act as the camera key (shutter), or keep
 * changing the volume.
 */
public enum VolumeKey implements UserSettingValue {
    ZOOM(-1, R.string.camera_strings_volumekey_zoom_txt),
    HW_CAMERA_KEY(-1, R.string.camera_strings_volumekey_shutter_txt),
    VOLUME(-1, R.string.camera_strings_volumekey_volume_txt);

    private final int mIconId;
    private final int mTextId;

    VolumeKey(int iconId, int textId) {
        mIconId = iconId;
        mTextId = textId;
    }

    /**
     * Returns values(), so options follow declaration order: ZOOM, HW_CAMERA_KEY, VOLUME.
     */
    public static VolumeKey[] getOptions() {
        return values();
    }

    public static VolumeKey getDefault() {
        return ZOOM;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.VOLUME_KEY;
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
        return toString();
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
