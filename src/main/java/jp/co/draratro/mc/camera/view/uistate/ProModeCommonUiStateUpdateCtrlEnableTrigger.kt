/*
 * Callable with two flags and a Unit state that ignores every argument and returns Unit.
 */
package jp.co.draratro.mc.camera.view.uistate

internal object ProModeCommonUiStateUpdateCtrlEnableTrigger : (Boolean, Boolean, Unit) -> Unit {

    override operator fun invoke(liveViewMainIsoEnabled: Boolean, liveViewIsEnabled: Boolean, recState: Unit): Unit = Unit
}
