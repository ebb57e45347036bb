/*
 * Fans out user-input callbacks (hardware and remote keys, focus and shutter presses, finder
 * touches, external display changes) to fragments found by tag in a FragmentManager. The fragments
 * are looked up again on every callback, so fragments added or removed later are picked up. Void
 * callbacks reach each found fragment that implements the listener and is not detached, in tag
 * order. The back-press callback instead stops at the first fragment that reports it handled the
 * event.
 */
package jp.co.draratro.mc.camera.view

import android.graphics.Point
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Delegates user interaction callbacks to multiple specified fragments.
 *
 * @param fragmentManager key FragmentManager.
 * @param tags tags of the fragments.
 *             (The first argument may be optionally specified a certain tag, which will be given priority in the case of callbacks that can be processed only by one fragment.)
 */
class UserOperationNotifier(
    private val fragmentManager: FragmentManager,
    private vararg val tags: String
) : UserOperationListener {
    /**
     * Tags with no matching fragment are dropped, and the order of the tags is kept, so the first
     * tag's fragment is always tried first.
     */
    private fun getFragments(): List<Fragment> {
        return tags.mapNotNull { fragmentManager.findFragmentByTag(it) }
    }

    /**
     * {@inheritDoc}
     */
    override fun onHardwareKeyHeld(source: EventProcedure.EventSource) {
        runForEach { listener -> listener.onHardwareKeyHeld(source) }
    }

    /**
     * {@inheritDoc}
     */
    override fun onHardwareKeyReleased() {
        runForEach { it.onHardwareKeyReleased() }
    }

    /**
     * {@inheritDoc}
     */
    override fun onRemoconKeyPressed() {
        runForEach { listener -> listener.onRemoconKeyPressed() }
    }

    /**
     * {@inheritDoc}
     */
    override fun onFocusPressed() {
        runForEach { it.onFocusPressed() }
    }

    /**
     * {@inheritDoc}
     */
    override fun onFocusPressedDuringSelftimer() {
        runForEach { it.onFocusPressedDuringSelftimer() }
    }

    /**
     * {@inheritDoc}
     */
    override fun onFocusPressedDuringVideo() {
        runForEach { it.onFocusPressedDuringVideo() }
    }

    /**
     * {@inheritDoc}
     */
    override fun onShutterPressedDuringSelftimer() {
        runForEach { listener -> listener.onShutterPressedDuringSelftimer() }
    }

    /**
     * {@inheritDoc}
     */
    override fun onShutterPressedDuringVideo() {
        runForEach { listener -> listener.onShutterPressedDuringVideo() }
    }

    /**
     * {@inheritDoc}
     */
    override fun onBackPressed(): Boolean {
        // With tags "a" and "b", if fragment a returns true, fragment b is never asked and true is
        // returned.
        return runForEachResult { it.onBackPressed() }
    }

    /**
     * {@inheritDoc}
     */
    override fun onFinderTouchUp() {
        runForEach { it.onFinderTouchUp() }
    }

    /**
     * {@inheritDoc}
     */
    override fun onFinderClick(
        coordinate: Point,
        isTouchPositionOnPreciseFocusArea: Boolean,
        canObjectTracking: Boolean
    ) {
        // The same Point instances are handed to every fragment, so changes one fragment makes to
        // them are seen by the next.
        runForEach { listener ->
            listener.onFinderClick(
                coordinate,
                isTouchPositionOnPreciseFocusArea,
                canObjectTracking
            )
        }
    }

    /**
     * {@inheritDoc}
     */
    override fun onFinderDoubleClick(coordinate: Point, isTouchPositionOnPreciseFocusArea: Boolean) {
        runForEach { listener -> listener.onFinderDoubleClick(coordinate, isTouchPositionOnPreciseFocusArea) }
    }

    /**
     * {@inheritDoc}
     */
    override fun onFinderSwipe(currentPoint: Point, lastPoint: Point, downPoint: Point) {
        runForEach { listener -> listener.onFinderSwipe(currentPoint, lastPoint, downPoint) }
    }

    /**
     * {@inheritDoc}
     */
    override fun onExternalDisplayConnected() {
        runForEach { it.onExternalDisplayConnected() }
    }

    /**
     * {@inheritDoc}
     */
    override fun onExternalDisplayDisconnected() {
        runForEach { it.onExternalDisplayDisconnected() }
    }

    /**
     * Fragments that do not implement the listener or are detached are skipped silently, and no
     * tags or no found fragments means nothing is called.
     */
    private fun runForEach(block: (UserOperationListener) -> Unit) {
        getFragments().forEach {
            if (it is UserOperationListener && !it.isDetached) {
                block(it)
            }
        }
    }

    /**
     * Returns false when no fragment consumes the event, including when none is found, leaving the
     * caller to handle it.
     */
    private fun runForEachResult(block: (UserOperationListener) -> Boolean): Boolean {
        getFragments().forEach {
            if (it is UserOperationListener && !it.isDetached) {
                if (block(it)) return true
            }
        }
        return false
    }
}
