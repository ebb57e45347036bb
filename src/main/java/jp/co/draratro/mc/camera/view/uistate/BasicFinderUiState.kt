/*
 * Models finder item visibility during touch adjustment as an immutable state machine in which
 * each state maps a FinderEvent to the next state. None leaves only on OnTouchAdjustStarted,
 * entering an opaque ShowItems. ShowItems turns transparent on OnTransParentShowingItem, turns
 * opaque again on the other adjust events, and returns to None on OnReset.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.view.uistate.FinderEvent.OnAdjustFinderItem
import jp.co.draratro.mc.camera.view.uistate.FinderEvent.OnReset
import jp.co.draratro.mc.camera.view.uistate.FinderEvent.OnTouchAdjustCanceled
import jp.co.draratro.mc.camera.view.uistate.FinderEvent.OnTouchAdjustStarted
import jp.co.draratro.mc.camera.view.uistate.FinderEvent.OnTransParentShowingItem

sealed class BasicFinderUiState {
    /**
     * Each state's when has no else branch, so every new FinderEvent must be handled in every
     * state.
     */
    abstract fun onEvent(event: FinderEvent): BasicFinderUiState

    /**
     * Callers can read isTransparent from any showing state without matching the concrete
     * subclass.
     */
    abstract class ItemShowState(
        open val isTransparent: Boolean
    ) : BasicFinderUiState()

    object None : BasicFinderUiState() {
        override fun onEvent(event: FinderEvent) = when (event) {
            OnTouchAdjustStarted -> ShowItems(isTransparent = false)
            OnTouchAdjustCanceled -> this
            OnAdjustFinderItem -> this
            OnTransParentShowingItem -> this
            OnReset -> this
        }
    }

    data class ShowItems(
        override val isTransparent: Boolean,
    ) : ItemShowState(isTransparent) {
        override fun onEvent(event: FinderEvent) = when (event) {
            OnTouchAdjustStarted -> copy(
                isTransparent = false
            )
            OnTouchAdjustCanceled -> copy(
                isTransparent = false
            )
            OnAdjustFinderItem -> copy(
                isTransparent = false
            )
            OnTransParentShowingItem -> copy(
                isTransparent = true
            )
            OnReset -> None
        }
    }
}
