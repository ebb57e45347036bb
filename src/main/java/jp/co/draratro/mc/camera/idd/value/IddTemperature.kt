package jp.co.draratro.mc.camera.idd.value

/**
 * White balance colour temperature in kelvin.
 *
 * @property value setting value
 */
class IddTemperature(val value: Int) : IddSettingValue {

    override fun toString(): String {
        return value.toString()
    }
}
