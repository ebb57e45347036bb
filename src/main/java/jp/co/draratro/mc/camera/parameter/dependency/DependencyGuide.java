package jp.co.draratro.mc.camera.parameter.dependency;

import java.io.Serializable;
import java.util.ArrayList;

import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * Holds full the information for one dependency setting and values.
 */
public class DependencyGuide implements Serializable {

    private final SettingKey.Key mKey;
    /**
     * Values keep the order in which add was called.
     */
    private final ArrayList<UserSettingValue> mValues = new ArrayList<>();

    /* package */DependencyGuide(SettingKey.Key key) {
        mKey = key;
    }

    /* package */void add(UserSettingValue value) {
        mValues.add(value);
    }

    /**
     * Get the SettingKey that depends on.
     *
     * @return SettingKey
     */
    public SettingKey.Key getDependencyKey() {
        return mKey;
    }

    /**
     * Get the UserSettingValue of the SettingKey that depends on.
     *
     * @return UserSettingValue[]
     */
    public UserSettingValue[] getDependencyValues() {
        // Returns a fresh array on each call, so callers can't alter the held list. It is empty if
        // nothing was added.
        return mValues.toArray(new UserSettingValue[0]);
    }
}
