/*
 * Defines the hybrid zoom user setting under the HYBRID_ZOOM key, with the platform values auto
 * and off. OFF is always offered and is the default. AUTO is added only when the platform reports
 * support and no conflicting feature is active. The current value is not displayed.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public enum HybridZoom implements UserSettingValue {
    AUTO(-1, -1, "auto"),
    OFF(-1, -1, "off");

    private final int mIconId;
    private final int mTextId;
    private final String mValue;

    HybridZoom(int iconId, int textId, String value) {
        mIconId = iconId;
        mTextId = textId;
        mValue = value;
    }

    public static HybridZoom[] getOptions(CameraInfo.CameraId cameraId,
                                          VideoMfHdr hdr,
                                          boolean isSubCameraActive) {
        List<HybridZoom> values = new ArrayList<>();
        // isPrepared is checked first, so the per-camera support query is skipped when it returns
        // false. AUTO is also withheld while the video HDR value reports true or a sub camera is
        // active, so HDR on gives just [OFF].
        if (PlatformCapability.isPrepared()
                && PlatformCapability.isHybridZoomSupported(cameraId)
                && !hdr.getBooleanValue() && !isSubCameraActive) {
            values.add(HybridZoom.AUTO);
        }

        values.add(HybridZoom.OFF);
        return values.toArray(new HybridZoom[0]);
    }

    public static HybridZoom getDefaultValue() {
        return HybridZoom.OFF;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.HYBRID_ZOOM;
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
        return false;
    }

    @Override
    public String getName() {
        return this.getClass().getName();
    }
}
