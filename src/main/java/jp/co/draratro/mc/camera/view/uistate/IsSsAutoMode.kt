/*
 * Wraps ShutterSpeed.isAuto as a function object reporting whether shutter speed is automatic.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed

internal object IsSsAutoMode : (ShutterSpeed) -> Boolean {
    override fun invoke(shutterSpeed: ShutterSpeed): Boolean {
        return shutterSpeed.isAuto
    }
}
