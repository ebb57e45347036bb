/*
 * Wraps a camera id, and the id's own toString becomes this value's text.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.device.CameraInfo

class IddLens(val value: CameraInfo.CameraId) : IddSettingValue {
    override fun toString(): String {
        return value.toString()
    }
}
