/*
 * Defines the four touch behaviours of pro modes and decides which of them a camera and mode
 * offer. getOptions builds the list in a fixed order from platform capability checks.
 * getDefaultValue picks the value that getOptions lists first in a pro mode. isObjectTracking lets
 * callers treat the two tracking constants as one group.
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
 * What touching the finder does in pro modes: focus and exposure, focus only, object tracking,
 * or object tracking with exposure.
 */
public enum TouchIntention implements UserSettingValue {
    /**
     * The two focus constants share one icon and the two tracking constants share another; only
     * their texts differ.
     */
    FOCUS_AND_EXPOSURE(R.drawable.camera_focusarea_center,
            R.string.camera_strings_touch_function_description_sub_focus_and_brightness_txt),
    FOCUS_ONLY(R.drawable.camera_focusarea_center,
            R.string.camera_strings_touch_function_description_sub_focus_txt),
    OBJECT_TRACKING_AE(R.drawable.camera_focusarea_tracking,
            R.string.camera_strings_touch_function_description_sub_tracking_and_brightness_txt),
    OBJECT_TRACKING(R.drawable.camera_focusarea_tracking,
            R.string.camera_strings_touch_function_description_sub_tracking_txt);

    private final int mIconId;
    private final int mTextId;

    TouchIntention(int iconId, int textId) {
        mIconId = iconId;
        mTextId = textId;
    }

    /**
     * @return true for the two tracking values
     */
    public boolean isObjectTracking() {
        // The tracking-with-exposure value counts as tracking too, so callers need not check both.
        return this == OBJECT_TRACKING || this == OBJECT_TRACKING_AE;
    }

    /**
     * Offered in pro modes only. The exposure values need touch AE (and tracking AE), the
     * tracking values a back camera that can track.
     */
    public static TouchIntention[] getOptions(CapturingMode mode, CameraInfo.CameraId cameraId) {
        List<TouchIntention> options = new ArrayList<>();
        if (!mode.isPro()) {
            // A non-pro mode gets an empty array, so the setting is not offered there at all.
            return options.toArray(new TouchIntention[0]);
        }
        boolean isTouchAeSupported = PlatformCapability.isTouchAeSupported(cameraId);
        // Front cameras and slow motion rule out tracking before the platform is asked at all.
        boolean isTrackingSupported = !cameraId.isFront() && !mode.isSlowMotion()
                && PlatformCapability.isObjectTrackingSupported(cameraId, null, null, false);
        if (isTouchAeSupported) {
            options.add(FOCUS_AND_EXPOSURE);
        }
        // FOCUS_ONLY is added with no condition, so a pro mode always has at least one option.
        options.add(FOCUS_ONLY);
        if (isTrackingSupported) {
            // OBJECT_TRACKING_AE needs tracking, touch AE and tracking AE together. Example: a
            // back camera with touch AE and tracking but no tracking AE gives FOCUS_AND_EXPOSURE,
            // FOCUS_ONLY, OBJECT_TRACKING.
            if (isTouchAeSupported && PlatformCapability.isTrackingAeSupported(cameraId)) {
                options.add(OBJECT_TRACKING_AE);
            }
            options.add(OBJECT_TRACKING);
        }
        return options.toArray(new TouchIntention[0]);
    }

    /**
     * FOCUS_AND_EXPOSURE when the camera supports touch AE, FOCUS_ONLY otherwise.
     */
    public static TouchIntention getDefaultValue(CapturingMode mode, CameraInfo.CameraId cameraId) {
        // Depends on touch AE alone, not on the mode; in a pro mode this is always the first value
        // getOptions lists.
        return PlatformCapability.isTouchAeSupported(cameraId) ? FOCUS_AND_EXPOSURE : FOCUS_ONLY;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.TOUCH_INTENTION;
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
        // Stored as the constant name, e.g. "OBJECT_TRACKING_AE".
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
