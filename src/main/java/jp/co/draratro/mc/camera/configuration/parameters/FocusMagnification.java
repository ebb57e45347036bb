package jp.co.draratro.mc.camera.configuration.parameters;

import androidx.annotation.NonNull;

import java.util.ArrayList;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * The setting for Focus Magnification.
 */
public enum FocusMagnification implements UserSettingBooleanValue {
    /**
     * Focus Magnification is ON.
     */
    ON(-1, R.string.camera_strings_settings_on_txt),
    /**
     * Focus Magnification is OFF.
     */
    OFF(-1, R.string.camera_strings_settings_off_txt),
    ;

    private final int mIconId;
    private final int mTextId;

    FocusMagnification(int iconId, int textId) {
        this.mIconId = iconId;
        this.mTextId = textId;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public SettingKey.Key getSettingKey() {
        return CameraSettings.FOCUS_MAGNIFICATION;
    }

    /**
     * Get the icon id of this parameter.
     *
     * @return the icon id of this parameter
     */
    @Override
    public int getIconId() {
        return mIconId;
    }

    /**
     * Get the description text id of this parameter.
     *
     * @return the description text id of this parameter
     */
    @Override
    public int getTextId() {
        return mTextId;
    }

    /**
     * Get the value of this parameter.
     *
     * @return the name of this constant
     */
    @NonNull
    @Override
    public String getValue() {
        // The stored value is the constant name, "ON" or "OFF", so renaming a constant changes
        // what is saved.
        return toString();
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public boolean getBooleanValue() {
        // Only ON maps to true.
        return this == ON;
    }

    /**
     * Get an array of valid parameter for current setting.
     *
     * @param captureState the current capture mode.
     * @param cameraId the current camera id.
     * @return an array of valid parameter
     */
    @NonNull
    public static FocusMagnification[] getOptions(@NonNull CapturingMode captureState, @NonNull CameraId cameraId) {
        ArrayList<FocusMagnification> options = new ArrayList<>();
        // The platform check depends on whether the mode is video, so the same camera can differ
        // between photo and video.
        if (PlatformCapability.isFocusMagnificationSupported(cameraId, captureState.isVideo())) {
            // Even with platform support, ON is offered only in pro photo modes and PHOTO_MACRO.
            // OFF is always added, so the array never comes back empty.
            if (captureState.isProPhoto() || captureState == CapturingMode.PHOTO_MACRO) {
                options.add(ON);
            }
        }
        options.add(OFF);
        return options.toArray(new FocusMagnification[0]);
    }

    /**
     * {@inheritDoc}
     */
    @NonNull
    @Override
    public String getName() {
        return getClass().getName();
    }

    /**
     * Get the default value of this setting.
     *
     * @return the default value
     */
    @NonNull
    public static FocusMagnification getDefaultValue() {
        return OFF;
    }

    /**
     * Calculate the total magnification: the zoom ratio of the given zoom step multiplied by
     * the focus magnification ratio, which is 4.0 capped at the platform maximum.
     */
    public static float calcFocusMagnificationRatio(@NonNull CameraId cameraId, int zoomStep, boolean isVideoHFREnabled) {
        float maxFocusMagnificationRatio = PlatformCapability.getMaxFocusMagnificationRatio(cameraId);
        // This takes the smaller of 4.0 and the platform maximum: a maximum of 2.5 gives 2.5, and
        // a maximum of 8.0 gives 4.0.
        float focusMagnificationRatio = 4.0F > maxFocusMagnificationRatio ?
                maxFocusMagnificationRatio : 4.0F;
        // MF HDR is always passed as off and the last flag as false, so the current HDR state does
        // not affect this result.
        boolean isOpticalZoom = ZoomRatio.isInOpticalZoomRange(cameraId, zoomStep, VideoMfHdr.MF_HDR_OFF, isVideoHFREnabled, false);
        // Inside the optical range the step's own ratio is used; outside it the base zoom ratio is
        // used.
        float zoomRatio = isOpticalZoom ?
                ZoomStep.getZoomRatio(zoomStep) :
                ZoomRatio.getBaseZoomRatio(cameraId, zoomStep, VideoMfHdr.MF_HDR_OFF, isVideoHFREnabled, false);
        // For example, a zoom ratio of 2.0 with a 4.0 magnification gives 8.0.
        return zoomRatio * focusMagnificationRatio;
    }

    /**
     * Check current value of this setting is visible.
     *
     * @return true if you can show the value, false otherwise.
     */
    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
