package jp.co.draratro.mc.camera.configuration.parameters;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.CommonUtility;

/**
 * The class which define Accessibility values used in this application.
 */
public enum Accessibility implements UserSettingValue {
    /**
     * The value definition of accessibility ON.
     */
    DUMMY_ON(-1, -1),

    /**
     * The value definition of accessibility OFF.
     */
    DUMMY_OFF(-1, -1);

    private final int mIconId;

    private final int mTextId;

    Accessibility(int iconId, int textId) {
        mIconId = iconId;
        mTextId = textId;
    }

    @NonNull
    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.ACCESSIBILITY;
    }

    @NonNull
    @Override
    public String getName() {
        return this.getClass().getName();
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
        // The stored value is the constant name, for example "DUMMY_OFF", so renaming a constant
        // changes what is saved.
        return this.toString();
    }

    /**
     * Get supported values of Accessibility.
     *
     * @return Accessibility[] of supported options
     */
    @NonNull
    public static Accessibility[] getOptions() {
        // When the CTA package check is true, no accessibility options are offered at all, so the
        // setting has nothing to choose from.
        if (CommonUtility.isCtaPackageInstalled(CameraApplication.getContext())) {
            return new Accessibility[0];
        }
        return values();
    }

    /**
     * Get the default value of Accessibility.
     *
     * @return The default value.
     */
    public static Accessibility getDefaultValue() {
        // The default is always the off value, whatever getOptions returns.
        return DUMMY_OFF;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return false;
    }
}
