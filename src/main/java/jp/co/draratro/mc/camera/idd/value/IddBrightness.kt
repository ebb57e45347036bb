package jp.co.draratro.mc.camera.idd.value

/**
 * Brightness compensation.
 *
 * @property value setting value
 */
class IddBrightness(val value: Int) : IddSettingValue {

    override fun toString(): String {
        return value.toString()
    }
}
