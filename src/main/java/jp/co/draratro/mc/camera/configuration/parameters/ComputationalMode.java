/*
 * Computational-mode setting offered as AUTO (the ON constant) or OFF. Both availability and
 * default follow CapturingMode.isComputationalModeSupported on the layout mode. OFF is always
 * present, while ON is added and chosen by default only for PHOTO_PRO_P or a memory recall that
 * resolves to it.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

public enum ComputationalMode implements UserSettingBooleanValue {
    ON(R.drawable.camera_computational_auto, R.string.camera_strings_settings_auto_txt),
    OFF(R.drawable.camera_computational_off, R.string.camera_strings_settings_off_txt);

    private final int mIconId;
    private final int mTextId;

    ComputationalMode(int iconId, int textId) {
        mIconId = iconId;
        mTextId = textId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.COMPUTATIONAL_MODE;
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
    public boolean isCurrentValueVisible() {
        return true;
    }

    @Override
    public String getName() {
        return getClass().getName();
    }

    @Override
    public String getValue() {
        return toString();
    }

    @Override
    public boolean getBooleanValue() {
        return this == ON;
    }

    public static ComputationalMode[] getOptions(CapturingMode currentMode) {
        List<ComputationalMode> options = new ArrayList<>();
        // Add ON(AUTO) option only when the layout mode supports computational mode
        if (currentMode.getLayoutMode().isComputationalModeSupported()) {
            // ON is added first, so when it is supported the order is [ON, OFF]; otherwise the
            // result is just [OFF] and is never empty.
            options.add(ON);
        }
        options.add(OFF);
        return options.toArray(new ComputationalMode[0]);
    }

    public static ComputationalMode getDefaultValue(CapturingMode layoutMode) {
        return layoutMode.getLayoutMode().isComputationalModeSupported() ?  ON : OFF;
    }

    @Override
    public ComputationalMode getCurrent() {
        // Overrides the interface method with a narrower return type, so callers holding a
        // ComputationalMode get the enum back without a cast.
        return this;
    }
}
