package jp.co.draratro.mc.camera.idd.value

/**
 * Base of the settings that hold no value of their own, such as a reset or a screen that was
 * opened; they report the fixed text they are given.
 *
 * @param value fixed text to report
 */
open class IddUserSettingDummyValue(val value: String) : IddSettingValue {

    override fun toString(): String {
        return value
    }
}
