package jp.co.draratro.mc.camera.configuration.parameters;

/**
 * Adds an integer initial value alongside the string value.
 */
public interface UserSettingIntValue extends UserSettingValue {

    /**
     * @return Integer value which is the initial value.
     */
    int getInitialIntValue();

}
