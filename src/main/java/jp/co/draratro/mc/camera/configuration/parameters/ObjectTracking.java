package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Touch tracking: whether touching the finder starts tracking the touched object.
 */
public enum ObjectTracking implements UserSettingBooleanValue {
    ON(-1, R.string.camera_strings_settings_on_txt),
    OFF(-1, R.string.camera_strings_settings_off_txt);

    private final int mIconId;
    private final int mTextId;

    ObjectTracking(int iconId, int textId) {
        mIconId = iconId;
        mTextId = textId;
    }

    /**
     * ON and OFF when the camera can track objects; empty otherwise. Front cameras do not track.
     */
    public static ObjectTracking[] getOptions(CameraInfo.CameraId cameraId) {
        List<ObjectTracking> options = new ArrayList<>();
        if (!cameraId.isFront()
                && PlatformCapability.isObjectTrackingSupported(cameraId, null, null, false)) {
            options.add(ON);
            options.add(OFF);
        }
        return options.toArray(new ObjectTracking[0]);
    }

    /**
     * ON in the basic photo and video layouts when tracking is offered; OFF otherwise.
     */
    public static ObjectTracking getDefault(CapturingMode layoutMode, CameraInfo.CameraId cameraId) {
        if (layoutMode.isBasicMode() && getOptions(cameraId).length > 0) {
            return ON;
        }
        return OFF;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.OBJECT_TRACKING;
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
