package jp.co.draratro.mc.camera.configuration.parameters;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * The class which define awb priority values used in this application.
 */
public enum AwbPriority implements UserSettingValue {
    /**
     * The value definition of awb priority standard.
     */
    STANDARD(-1, "standard"),

    /**
     * The value definition of awb priority ambience.
     */
    AMBIENCE(-1, "ambience"),

    /**
     * The value definition of awb priority white.
     */
    WHITE(-1, "white");


    private final int mTextId;
    private final String mValue;

    AwbPriority(int textId, String value) {
        mTextId = textId;
        mValue = value;
    }

    @NonNull
    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.AWB_PRIORITY;
    }

    @NonNull
    @Override
    public String getName() {
        return this.getClass().getName();
    }

    @Override
    public int getIconId() {
        return -1;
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
     * Get supported values of awb priority.
     *
     * @param cameraId camera id
     *
     * @return Supported AwbPriority[] of the specified condition
     */
    @NonNull
    public static AwbPriority[] getOptions(CameraInfo.CameraId cameraId) {
        // Without platform support, no options are offered, even if capability values exist.
        if (!PlatformCapability.isAwbPrioritySupported(cameraId)) {
            return new AwbPriority[0];
        }
        ArrayList<AwbPriority> options = new ArrayList<>();
        List<String> supportedApertures = PlatformCapability.getCameraCapability(cameraId).AWB_PRIORITY.get();
        if (!supportedApertures.isEmpty()) {
            for (AwbPriority candidate : values()) {
                for (String supportedAperture : supportedApertures) {
                    // Matching is an exact, case-sensitive comparison with strings such as
                    // "standard". Results keep enum order, not platform order.
                    if (candidate.getValue().equals(supportedAperture)) {
                        options.add(candidate);
                        // Stopping at the first match keeps each constant from being added twice
                        // when the platform lists a string more than once.
                        break;
                    }
                }
            }
        }
        return options.toArray(new AwbPriority[0]);
    }

    /**
     * Check if awb priority is supported.
     *
     * @param cameraId camera id
     * @param value awb priority value
     * @return whether the value is supported or not
     */
    public static boolean isSupportedValue(CameraInfo.CameraId cameraId, AwbPriority value) {
        // Options are recomputed on every call. A null value never equals an option, so it returns
        // false.
        AwbPriority[] options = getOptions(cameraId);
        for (AwbPriority option : options) {
            if (value == option) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
