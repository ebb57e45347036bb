package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.UserSettingBooleanValue

/**
 * Base of the on/off user settings, reported as ON or OFF from the setting's boolean value.
 *
 * @param value current user setting
 */
open class IddUserSettingBooleanValue<T : UserSettingBooleanValue>(val value: T) : IddSettingValue {

    override fun toString(): String {
        return if (value.booleanValue) "ON" else "OFF"
    }
}
