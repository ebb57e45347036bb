/*
 * Enumerates, as data-free singleton objects, the reasons a basic-mode menu closes, giving callers
 * a closed set of cases to match exhaustively. The reasons cover button, back, swipe and slider
 * input, pausing, lens, mode and zoom changes, and capture, recording or self-timer activity.
 * Separate focus and shutter reasons distinguish presses during self-timer or video from plain
 * presses.
 */
package jp.co.draratro.mc.camera.view.uistate

/**
 * BastMenuStateの状態が変化する理由を示す
 */
sealed class BasicModeCloseMenuReason {
    object CloseButton : BasicModeCloseMenuReason()
    object FinderClicked : BasicModeCloseMenuReason()
    object OnPause : BasicModeCloseMenuReason()
    object LensChanged : BasicModeCloseMenuReason()
    object Capturing : BasicModeCloseMenuReason()
    object Recording : BasicModeCloseMenuReason()
    object ModeChanged : BasicModeCloseMenuReason()
    object ZoomStateChanged : BasicModeCloseMenuReason()
    object ZoomCurrentPositionClicked : BasicModeCloseMenuReason()
    object BackPressed : BasicModeCloseMenuReason()
    object BrightnessSliderDragged : BasicModeCloseMenuReason()
    object AmberBlueSliderDragged : BasicModeCloseMenuReason()
    object FinderSwiped : BasicModeCloseMenuReason()
    object OtherButton : BasicModeCloseMenuReason()
    object SelfTimering: BasicModeCloseMenuReason()
    object FocusPressed : BasicModeCloseMenuReason()
    object FocusPressedDuringSelftimer : BasicModeCloseMenuReason()
    object FocusPressedDuringVideo: BasicModeCloseMenuReason()
    object RemoconKeyPressed: BasicModeCloseMenuReason()
    object ShutterPressedDuringSelftimer: BasicModeCloseMenuReason()
    object ShutterPressedDuringVideo: BasicModeCloseMenuReason()
}
