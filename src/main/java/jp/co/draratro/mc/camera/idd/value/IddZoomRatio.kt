package jp.co.draratro.mc.camera.idd.value

/**
 * Zoom ratio.
 *
 * @property value setting value
 */
class IddZoomRatio(val value: Float) : IddSettingValue {

    override fun toString(): String {
        return value.toString()
    }
}
