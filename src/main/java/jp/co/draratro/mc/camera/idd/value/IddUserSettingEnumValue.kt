package jp.co.draratro.mc.camera.idd.value

/**
 * Base of the user settings that are reported by the name of their enum constant.
 *
 * @param value current user setting
 */
open class IddUserSettingEnumValue<T : Enum<T>>(val value: T) : IddSettingValue {

    override fun toString(): String {
        return value.name
    }
}
