/*
 * Decides which user inputs the camera view may act on. It holds one UserEventState and swaps it
 * as dialog, hint, camera-setting and camera-key events are reported through occurEvent. Callers
 * ask isAcceptableEvent before handling an input, and reset returns to accepting everything.
 */
package jp.co.draratro.mc.camera.view

import jp.co.draratro.mc.camera.util.CamLog

class UserEventAcceptableChecker {

    /**
     * Starts in Accept, in which every event is acceptable.
     */
    private var checker: UserEventState = UserEventState.Accept

    fun occurEvent(event: UserEventKind) {

        val newChecker = when (event) {
            UserEventKind.FATAL_DIALOG_OPENED -> checker.handleFatalDialogOpened()
            UserEventKind.FATAL_DIALOG_CLOSED -> checker.handleFatalDialogClosed()
            UserEventKind.DIALOG_OPENED -> checker.handleDialogOpened()
            UserEventKind.DIALOG_CLOSED -> checker.handleDialogClosed()
            UserEventKind.WARNING_HINT_TEXT_OPENED -> checker.handleWarningHintTextOpened()
            UserEventKind.WARNING_HINT_TEXT_CLOSED -> checker.handleWarningHintTextClosed()
            UserEventKind.CHANGE_CAMERA_SETTING -> checker.handleChangeCameraSetting()
            UserEventKind.CAMERA_SETTING_CHANGED -> checker.handleCameraSettingChanged()
            UserEventKind.DISABLE_CAMERA_KEY -> checker.handleDisableCameraKey()
            UserEventKind.ENABLE_CAMERA_KEY -> checker.handleEnableCameraKey()
            // Button and key events never change the state; they are only tested through
            // isAcceptableEvent.
            UserEventKind.CAPTURE_BUTTON,
            UserEventKind.CAMERA_KEY_DOWN,
            UserEventKind.CAMERA_KEY_UP,
            UserEventKind.VOLUME_KEY_DOWN,
            UserEventKind.VOLUME_KEY_UP,
            UserEventKind.ZOOM_KEY_DOWN,
            UserEventKind.ZOOM_KEY_UP,
            UserEventKind.NON_RELATION_EVENT_WITH_ACCEPTOR -> checker
        }

        CamLog.d("event = $event $checker -> $newChecker")
        checker = newChecker
    }

    fun isAcceptableEvent(event: UserEventKind): Boolean {
        val accept = checker.canAcceptableEvent(event)
        CamLog.d("event = $event state = $checker accept = $accept")
        return accept
    }

    /**
     * Any pending SettingChange is dropped here, so the state it would have moved to is lost.
     */
    fun reset() {
        checker = UserEventState.Accept
    }
}
