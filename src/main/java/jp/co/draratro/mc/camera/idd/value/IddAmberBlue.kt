package jp.co.draratro.mc.camera.idd.value

/**
 * Amber/blue colour compensation.
 *
 * @property value setting value
 */
class IddAmberBlue(val value: Float) : IddSettingValue {

    override fun toString(): String {
        return value.toString()
    }
}
