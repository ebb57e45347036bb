/*
 * Holds the QR-code detection on/off setting under CameraSettings.QR_CODE_DETECTION. A single rule
 * in isSupported, basic photo mode on a camera that is not front-facing, decides both which values
 * getOptions offers and which one getDefaultValue returns, while getBooleanValue maps ON to true.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum QrCodeDetection implements UserSettingBooleanValue {
    ON(-1, R.string.camera_strings_settings_on_txt),
    OFF(-1, R.string.camera_strings_settings_off_txt);

    private final int mIconId;
    private final int mTextId;

    QrCodeDetection(int iconId, int textId) {
        mIconId = iconId;
        mTextId = textId;
    }

    public SettingKey.Key getSettingKey() {
        return CameraSettings.QR_CODE_DETECTION;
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

    public boolean getBooleanValue() {
        return this == ON;
    }

    /**
     * Returns both values in declaration order when supported, otherwise an empty array; for
     * example PHOTO_BASIC with the front camera gives no options.
     */
    public static QrCodeDetection[] getOptions(CapturingMode capturingMode, CameraInfo.CameraId cameraId) {
        if (isSupported(capturingMode, cameraId)) {
            return QrCodeDetection.values();
        } else {
            return new QrCodeDetection[0];
        }
    }

    public String getName() {
        return getClass().getName();
    }

    /**
     * Unsupported combinations default to OFF even though getOptions then offers nothing, so the
     * stored state reads as disabled.
     */
    public static QrCodeDetection getDefaultValue(CapturingMode capturingMode, CameraInfo.CameraId cameraId) {
        if (isSupported(capturingMode, cameraId)) {
            return QrCodeDetection.ON;
        } else {
            return QrCodeDetection.OFF;
        }
    }

    private static boolean isSupported(CapturingMode capturingMode, CameraInfo.CameraId cameraId) {
        return capturingMode == CapturingMode.PHOTO_BASIC && !cameraId.isFront();
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
