/*
 * Declares callbacks for finder touches, focus and shutter presses during self-timer or video,
 * hardware and remote keys, external display connection and back presses. Every method has a
 * default body, so implementers override only what they need; onBackPressed returns false unless
 * overridden.
 */
package jp.co.draratro.mc.camera.view

import android.graphics.Point

interface UserOperationListener {
    fun onFinderClick(coordinate: Point, isTouchPositionOnPreciseFocusArea: Boolean, canObjectTracking: Boolean) {}
    fun onFinderDoubleClick(coordinate: Point, isTouchPositionOnPreciseFocusArea: Boolean) {}
    fun onFinderTouchUp() {}
    fun onFinderSwipe(currentPoint: Point, lastPoint: Point, downPoint: Point) {}
    fun onFocusPressed() {}
    fun onFocusPressedDuringSelftimer() {}
    fun onShutterPressedDuringSelftimer() {}
    fun onFocusPressedDuringVideo() {}
    fun onShutterPressedDuringVideo() {}
    fun onHardwareKeyHeld(source: EventProcedure.EventSource) {}
    fun onHardwareKeyReleased() {}
    fun onExternalDisplayConnected() {}
    fun onExternalDisplayDisconnected() {}
    fun onBackPressed(): Boolean = false
    fun onRemoconKeyPressed() {}
}
