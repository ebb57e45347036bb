/*
 * Events the finder view reacts to, each a singleton object without payload.
 */
package jp.co.draratro.mc.camera.view.uistate

sealed interface FinderEvent {
    object OnReset : FinderEvent
    object OnAdjustFinderItem : FinderEvent
    object OnTouchAdjustStarted : FinderEvent
    object OnTouchAdjustCanceled : FinderEvent
    object OnTransParentShowingItem : FinderEvent
}
