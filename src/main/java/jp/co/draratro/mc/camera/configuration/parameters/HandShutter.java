/*
 * Defines the on/off choice for hand-gesture shutter release as a boolean user setting stored
 * under the HAND_SHUTTER key. ON is both offered and the default only when isSupported holds for
 * the capturing mode and camera. Otherwise OFF is the only option and the default, so the two
 * always agree.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.view.GestureShutter;

public enum HandShutter implements UserSettingBooleanValue {
    ON(R.string.camera_strings_settings_on_txt, true),
    OFF(R.string.camera_strings_settings_off_txt, false);

    private final int mTextId;

    private boolean mGestureShutter;

    HandShutter(int textId, boolean isGestureShutter) {
        mTextId = textId;
        mGestureShutter = isGestureShutter;
    }

    public static final String TAG = HandShutter.class.getSimpleName();

    /**
     * Builds the list with ON first when supported, then OFF, which is always present. For
     * example, PHOTO_BASIC on a front camera with gesture support gives [ON, OFF], and any other
     * mode gives just [OFF].
     */
    public static HandShutter[] getOptions(CapturingMode mode, CameraInfo.CameraId cameraId) {
        ArrayList<HandShutter> values = new ArrayList<>();
        if (isSupported(mode, cameraId)) {
            values.add(ON);
        }

        values.add(OFF);

        return values.toArray(new HandShutter[0]);
    }

    public static HandShutter getDefaultValue(CapturingMode mode, CameraInfo.CameraId cameraId) {
        if (isSupported(mode, cameraId)) {
            return ON;
        }
        return OFF;
    }

    /**
     * Reads the flag passed to the constructor, which agrees with getBooleanValue because ON is
     * built with true and OFF with false.
     */
    public boolean isGestureShutterOn() {
        return mGestureShutter;
    }

    /**
     * All three conditions must hold: basic photo mode, a camera id that reports front, and
     * gesture shutter support reported by GestureShutter.
     */
    private static boolean isSupported(CapturingMode mode, CameraInfo.CameraId cameraId) {
        return mode == CapturingMode.PHOTO_BASIC
                && cameraId.isFront()
                && GestureShutter.isGestureShutterSupported();
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.HAND_SHUTTER;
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
        // Returns the constant name, ON or OFF, because no custom value string is defined.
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
