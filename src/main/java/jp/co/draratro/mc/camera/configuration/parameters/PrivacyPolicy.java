/*
 * Models the privacy-policy consent stored under CommonSettings.PRIVACY_POLICY, with no icon or
 * text resources (both -1) and a value that is never shown as current. Whether the choice exists
 * at all depends on CommonUtility.isCtaPackageInstalled for the application context, which drives
 * both getOptions and getDefaultValue.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.CommonUtility;

public enum PrivacyPolicy implements UserSettingValue {
    ACCEPT(-1, -1),
    DECLINE(-1, -1);

    private final int mIconId;
    private final int mTextId;

    PrivacyPolicy(int iconId, int textId) {
        mIconId = iconId;
        mTextId = textId;
    }

    public SettingKey.Key getSettingKey() {
        return CommonSettings.PRIVACY_POLICY;
    }

    public int getIconId() {
        return mIconId;
    }

    public int getTextId() {
        return mTextId;
    }

    public String getValue() {
        return toString();
    }

    /**
     * Offers ACCEPT and DECLINE only when that package is installed; otherwise the array is empty,
     * so no choice is presented.
     */
    public static PrivacyPolicy[] getOptions() {
        if (CommonUtility.isCtaPackageInstalled(CameraApplication.getContext())) {
            return PrivacyPolicy.values();
        } else {
            return new PrivacyPolicy[0];
        }
    }

    public String getName() {
        return getClass().getName();
    }

    /**
     * Defaults to DECLINE where the choice is offered, and to ACCEPT where it is not.
     */
    public static PrivacyPolicy getDefaultValue() {
        if (CommonUtility.isCtaPackageInstalled(CameraApplication.getContext())) {
            return PrivacyPolicy.DECLINE;
        } else {
            return PrivacyPolicy.ACCEPT;
        }
    }

    @Override
    public boolean isCurrentValueVisible() {
        return false;
    }
}
