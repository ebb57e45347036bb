package jp.co.draratro.mc.camera.configuration.parameters;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * The setting for Focus Area.
 */
public enum FocusArea implements UserSettingValue {
    /**
     * The camera prioritizes the focus area around the center.
     */
    CENTER(R.drawable.camera_focusarea_center, R.string.camera_strings_focus_area_center_txt, "center", 1),
    /**
     * The camera uses Multi AF to find a suitable area for focus.
     * Multi AF uses nine focus areas as reference to find a suitable area for focus.
     */
    MULTI(R.drawable.camera_focusarea_wide, R.string.camera_strings_focus_area_wide_txt, "multi", 9),
    /**
     * The camera uses Tracking AF to track and automatically set the focus on a subject.
     */
    OBJECT_TRACKING(R.drawable.camera_focusarea_tracking, R.string.camera_strings_focus_area_tracking_txt, "multi", 9),
    /**
     * Users select the focus point on the shooting screen.
     */
    USER_REGION(-1, -1, "user", 1),
    /**
     * The focus is fixed on a single area.
     */
    FIXED(-1, -1, "center", 1),
    /**
     * The focus is set on a detected face.
     */
    FACE_DETECTION(-1, -1, "auto", 1),
    /**
     * Values are not unique: MULTI and OBJECT_TRACKING both use "multi", and CENTER and FIXED both
     * use "center", so the value string alone cannot tell those constants apart.
     */
    ;

    public static final String TAG = "FocusArea";

    private final int mIconId;
    private final int mTextId;
    private String mValue;
    private final int mFocusRectangleCount;

    FocusArea(int iconId, int textId, String value, int focusRectangleCount) {
        this.mIconId = iconId;
        this.mTextId = textId;
        this.mValue = value;
        this.mFocusRectangleCount = focusRectangleCount;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    @NonNull
    public SettingKey.Key getSettingKey() {
        return CameraSettings.FOCUS_AREA;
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
     * @return the value of this parameter
     */
    @Override
    @NonNull
    public String getValue() {
        return mValue;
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
     * Get the count of focus rectangle in this setting.
     *
     * @return the count of focus rectangle
     */
    public int getFocusRectangleCount() {
        // This is 9 for MULTI and OBJECT_TRACKING and 1 for every other constant.
        return mFocusRectangleCount;
    }

    /**
     * Get an array of valid parameter for current setting.
     * If the platform has a capability to support multi auto focus, the order of the array is as follows
     * MULTI > CENTER > OBJECT_TRACKING.
     * If not, the array will exclude MULTI.
     *
     * @param captureState the current capture mode.
     * @param cameraId the current camera id.
     * @param videoSize the current video size.
     * @param captureFps the current capture fps.
     * @param hdrEnabled the current HDR mode on/off state.
     * @return an array of valid parameter
     */
    @NonNull
    public static FocusArea[] getOptions(@NonNull CapturingMode captureState, @NonNull CameraId cameraId,
                                         @Nullable VideoSize videoSize, @Nullable CaptureFps captureFps,
                                         boolean hdrEnabled) {
        // USER_REGION, FIXED and FACE_DETECTION are never offered here. They carry -1 icon and
        // text ids, so they have nothing to show in a list.
        ArrayList<FocusArea> options = new ArrayList<>();
        // The order is MULTI, then CENTER, then OBJECT_TRACKING. CENTER is always added, so the
        // array is never empty.
        if (PlatformCapability.isMultiAutoFocusSupported(cameraId)) {
            options.add(MULTI);
        }
        options.add(CENTER);
        if (isObjectTrackingSupported(captureState, cameraId, videoSize, captureFps, hdrEnabled)) {
            options.add(OBJECT_TRACKING);
        }
        return options.toArray(new FocusArea[0]);
    }

    /**
     * Get the default value of this setting.
     * If the platform has a capability to support multi auto focus,
     * the default value of this setting is MULTI.
     * If not, the default value is CENTER.
     *
     * @param cameraId the current camera id
     * @return the default value
     */
    @NonNull
    public static FocusArea getDefaultValue(@NonNull CameraId cameraId) {
        // This uses the same capability check as getOptions, so the default is always one of the
        // offered values.
        if (PlatformCapability.isMultiAutoFocusSupported(cameraId)) {
            return MULTI;
        }
        return CENTER;
    }

    private static boolean isObjectTrackingSupported(@NonNull CapturingMode captureState, @NonNull CameraId cameraId, @Nullable VideoSize videoSize,
                                                     @Nullable CaptureFps captureFps, boolean hdrEnabled) {
        if (!PlatformCapability.isObjectTrackingSupported(cameraId, videoSize, captureFps, hdrEnabled)) {
            return false;
        }

        // Even with platform support, tracking is withheld in slow motion and on front cameras.
        return !captureState.isSlowMotion() && !cameraId.isFront();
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
