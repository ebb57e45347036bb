/*
 * Pairs a layout orientation with a boolean flag, orientation first, so both travel together as
 * one value.
 */
package jp.co.draratro.mc.camera.view.fragment

import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation

internal class OrientationWithFlag : (LayoutOrientation, Boolean) -> Pair<LayoutOrientation, Boolean> {
    override fun invoke(layoutOrientation: LayoutOrientation, enabled: Boolean): Pair<LayoutOrientation, Boolean> {
        return layoutOrientation to enabled
    }
}
