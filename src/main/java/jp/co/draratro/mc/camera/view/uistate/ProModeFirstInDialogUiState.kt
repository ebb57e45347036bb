/*
 * Holds UI state for a first-time dialog. It tracks whether the dialog is visible, which starts as
 * hidden, and pushes overlay click events through a private LiveEvent that is exposed read-only.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.util.asLiveData
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent

class ProModeFirstInDialogUiState {

    private val _overlayClickEvent = LiveEvent<Unit>()
    val overlayClickEvent: LiveData<Unit> = _overlayClickEvent.asLiveData()

    private val _isFirstInDialogVisible = MutableLiveData(false)
    val isFirstInDialogVisible: LiveData<Boolean> = _isFirstInDialogVisible

    fun onOverlayClicked() {
        _overlayClickEvent.value = Unit
    }

    fun changeFirstInDialogVisible(isVisible: Boolean) {
        _isFirstInDialogVisible.value = isVisible
    }

    /**
     * True only when the visibility value is exactly true; a null value counts as closed.
     */
    fun isFirstInDialogOpened() = _isFirstInDialogVisible.value == true

    /**
     * Pausing forces the dialog hidden.
     */
    fun onPause() {
        _isFirstInDialogVisible.value = false
    }
}
