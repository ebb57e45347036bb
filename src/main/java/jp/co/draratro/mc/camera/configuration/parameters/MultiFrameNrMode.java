package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * MultiFrameNrMode
 */
public enum MultiFrameNrMode implements UserSettingValue {
    /**
     * OFF
     */
    OFF(-1, -1, "off"),
    /**
     * AUTO
     */
    AUTO(-1, -1, "auto");

    private final int mIconId;
    private final int mTextId;
    private final String mValue;

    /**
     * @param iconId icon image
     * @param textId text info
     * @param value parameter value
     */
    MultiFrameNrMode(int iconId, int textId, String value) {
        this.mIconId = iconId;
        this.mTextId = textId;
        this.mValue = value;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.MULTI_FRAME_NR_MODE;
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
        return mValue;
    }

    /**
     * Gets options of MultiFrameNrMode.
     *
     * @param id the CameraId of the camera
     * @return options of MultiFrameNrMode
     */
    public static MultiFrameNrMode[] getOptions(CameraInfo.CameraId id) {
        List<MultiFrameNrMode> options = new ArrayList<>();
        List<String> list = PlatformCapability.getCameraCapability(id).MULTI_FRAME_NR_MODE.get();
        // A null or empty platform list yields an empty array. Otherwise the order is declaration
        // order (OFF, then AUTO), not the platform list order.
        if (list != null && !list.isEmpty()) {
            for (MultiFrameNrMode mode : values()) {
                if (list.contains(mode.getValue())) {
                    options.add(mode);
                }
            }
        }

        return options.toArray(new MultiFrameNrMode[0]);
    }

    /**
     * getDefaultValue. Returns default value for Multi Frame NR Mode.
     *
     * @param capturingMode the capturingMode parameter
     * @param id the CameraId parameter
     * @return MultiFrameNrMode default value
     */
    public static MultiFrameNrMode getDefaultValue(CapturingMode capturingMode, CameraInfo.CameraId id) {
        // Pro layouts without computational mode support always default to OFF. Other modes get
        // AUTO only when the platform reports multi-frame NR support. The default comes from this
        // separate check, not from getOptions.
        if (capturingMode.getLayoutMode().isPro() && !capturingMode.getLayoutMode().isComputationalModeSupported()) {
            return OFF;
        } else if (PlatformCapability.isMultiFameNrModesSupported(id)) {
            return AUTO;
        } else {
            return OFF;
        }
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
