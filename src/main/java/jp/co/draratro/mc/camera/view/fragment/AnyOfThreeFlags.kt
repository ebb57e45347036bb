/*
 * Returns true when at least one of the three boolean flags is set.
 */
package jp.co.draratro.mc.camera.view.fragment

internal class AnyOfThreeFlags : (Boolean, Boolean, Boolean) -> Boolean {
    override fun invoke(p1: Boolean, p2: Boolean, p3: Boolean): Boolean {
        return p1 || p2 || p3
    }
}
