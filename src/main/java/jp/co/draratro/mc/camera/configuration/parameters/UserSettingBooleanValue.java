/*
 * Adds a boolean view of a setting value to UserSettingValue.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

public interface UserSettingBooleanValue extends UserSettingValue {

    boolean getBooleanValue();
}
