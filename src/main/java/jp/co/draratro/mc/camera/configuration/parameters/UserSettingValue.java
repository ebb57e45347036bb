package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.setting.SettingKey;

public interface UserSettingValue {

    /**
     * @return String value of this setting
     */
    String getValue();

    /**
     * @return String resource id to show to user
     */
    int getTextId();

    /**
     * The basic icon, tutorial image, short text and tutorial description fall back to the main
     * icon or text id unless an implementation overrides them.
     */
    default int getBasicIconId() {
        return getIconId();
    }

    default int getShortTextId() {
        return getTextId();
    }

    default int getTutorialDescriptionId() {
        return getTextId();
    }

    int getIconId();

    default int getTutorialImageId() {
        return getIconId();
    }

    /**
     * By default a value is its own current value.
     */
    default UserSettingValue getCurrent() {
        return this;
    }

    String getName();

    /**
     * @return Whether to show the current value or not
     */
    boolean isCurrentValueVisible();

    SettingKey.Key getSettingKey();
}
