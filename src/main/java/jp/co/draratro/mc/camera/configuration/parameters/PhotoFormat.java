/*
 * Describes the formats a photo can be saved in: JPEG, RAW, or RAW together with JPEG, each with
 * an icon and a label. getOptions offers JPEG for every camera and adds both RAW formats only when
 * the platform reports RAW capture for that camera. Because the default is JPEG, it is among the
 * offered options whatever the camera supports.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * PhotoFormat
 */
public enum PhotoFormat implements UserSettingValue {
    /**
     * JPEG
     */
    JPEG(R.drawable.camera_file_format_jpeg, R.string.camera_strings_file_format_jpeg_txt),
    /**
     * RAW
     */
    RAW(R.drawable.camera_file_format_raw, R.string.camera_strings_file_format_raw_txt),
    /**
     * RAW_JPEG
     */
    RAW_JPEG(R.drawable.camera_file_format_raw_plus_jpeg, R.string.camera_strings_file_format_raw_and_jpeg_txt);

    private int mIconId;
    private int mTextId;

    private static final int sParameterTextId = R.string.camera_strings_file_format_txt;

    /**
     * @param iconId icon image
     * @param textId text info
     */
    PhotoFormat(int iconId, int textId) {
        this.mIconId = iconId;
        this.mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.PHOTO_FORMAT;
    }

    /**
     * getOptions. Returns supported options for Photo Format.
     *
     * @param capturingMode the capturingMode parameter
     * @param id the CameraId parameter
     * @return options
     */
    public static PhotoFormat[] getOptions(CapturingMode capturingMode, CameraInfo.CameraId id) {
        List<PhotoFormat> options = new ArrayList<>();

        // RAW and RAW_JPEG are added together or not at all. With RAW support the order is RAW,
        // RAW_JPEG, JPEG; without it, the array holds only JPEG.
        if (PlatformCapability.isRawCaptureSupported(id)) {
            options.add(RAW);
            options.add(RAW_JPEG);
        }
        options.add(JPEG);
        return options.toArray(new PhotoFormat[0]);
    }

    /**
     * getDefaultValue. Returns default value for Photo Format.
     *
     * @return default value for Photo Format.
     */
    public static PhotoFormat getDefaultValue() {
        return JPEG;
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
    public String getValue() {
        // Returns the enum constant's name, for example "RAW_JPEG", so renaming a constant changes
        // the value this reports.
        return this.toString();
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
