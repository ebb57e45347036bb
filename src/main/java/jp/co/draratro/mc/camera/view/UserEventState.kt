/*
 * Defines the acceptance states. Each state says which UserEventKind values pass and returns the
 * state that follows a dialog, hint, setting or camera-key event. A handler a state does not
 * override returns the same state, so Deny overrides none and stays until the checker is reset.
 * SettingChange is a class, built new for each change, so its pending next state belongs to one
 * instance.
 */
package jp.co.draratro.mc.camera.view

sealed class UserEventState {

    object Accept : UserEventState() {

        override fun handleFatalDialogOpened() = Deny

        override fun handleDialogOpened() = OnlyCaptureButton

        override fun handleWarningHintTextOpened() = Accept

        /**
         * Each new SettingChange starts with Accept as its pending next state.
         */
        override fun handleChangeCameraSetting() = SettingChange()

        override fun handleDisableCameraKey() = ExceptCaptureButton

        override fun canAcceptableEvent(event: UserEventKind) = true
    }

    object Deny : UserEventState() {
        override fun canAcceptableEvent(event: UserEventKind) = false
    }

    object OnlyCaptureButton : UserEventState() {
        override fun handleFatalDialogOpened() = Deny

        override fun handleDialogClosed() = Accept

        override fun handleWarningHintTextOpened() = Deny

        override fun canAcceptableEvent(event: UserEventKind) = when (event) {
            UserEventKind.CAPTURE_BUTTON,
            UserEventKind.CAMERA_KEY_DOWN,
            UserEventKind.CAMERA_KEY_UP,
            UserEventKind.VOLUME_KEY_DOWN,
            UserEventKind.VOLUME_KEY_UP -> true
            else -> false
        }
    }

    /**
     * No dialog handlers are overridden here, so only ENABLE_CAMERA_KEY or a fatal or warning
     * event leaves this state.
     */
    object ExceptCaptureButton : UserEventState() {
        override fun handleFatalDialogOpened() = Deny

        override fun handleWarningHintTextOpened() = Deny

        override fun handleEnableCameraKey() = Accept

        /**
         * Only the press events of the capture button and the camera, volume and zoom keys are
         * refused; releases and all other events pass.
         */
        override fun canAcceptableEvent(event: UserEventKind) = when (event) {
            UserEventKind.CAPTURE_BUTTON,
            UserEventKind.CAMERA_KEY_DOWN,
            UserEventKind.VOLUME_KEY_DOWN,
            UserEventKind.ZOOM_KEY_DOWN -> false
            else -> true
        }
    }

    class SettingChange : UserEventState() {

        // State to move to once the camera setting change has completed.
        private var next: UserEventState = Accept

        /**
         * A fatal dialog always makes the final state Deny: DIALOG_OPENED, FATAL_DIALOG_OPENED,
         * then CAMERA_SETTING_CHANGED ends in Deny.
         */
        override fun handleFatalDialogOpened(): SettingChange = this.also {
            next = Deny
        }

        /**
         * A dialog only narrows Accept to OnlyCaptureButton, so a pending Deny stays Deny.
         */
        override fun handleDialogOpened(): SettingChange = this.also {
            if (next is Accept) {
                next = OnlyCaptureButton
            }
        }

        override fun handleDialogClosed(): SettingChange = this.also {
            if (next is OnlyCaptureButton) {
                next = Accept
            }
        }

        /**
         * This mirrors OnlyCaptureButton, where a warning hint leads to Deny.
         */
        override fun handleWarningHintTextOpened(): SettingChange = this.also {
            if (next is OnlyCaptureButton) {
                next = Deny
            }
        }

        /**
         * This is the only way out of SettingChange; every other handler returns this instance.
         */
        override fun handleCameraSettingChanged(): UserEventState = next

        override fun canAcceptableEvent(event: UserEventKind) = when (event) {
            UserEventKind.CAMERA_KEY_UP,
            UserEventKind.VOLUME_KEY_UP,
            UserEventKind.ZOOM_KEY_UP -> true
            else -> false
        }
    }

    open fun handleFatalDialogOpened(): UserEventState = this

    open fun handleFatalDialogClosed(): UserEventState = this

    open fun handleDialogOpened(): UserEventState = this

    open fun handleDialogClosed(): UserEventState = this

    open fun handleWarningHintTextOpened(): UserEventState = this

    open fun handleWarningHintTextClosed(): UserEventState = this

    open fun handleChangeCameraSetting(): UserEventState = this

    open fun handleCameraSettingChanged(): UserEventState = this

    open fun handleDisableCameraKey(): UserEventState = this

    open fun handleEnableCameraKey(): UserEventState = this

    abstract fun canAcceptableEvent(event: UserEventKind): Boolean
}
