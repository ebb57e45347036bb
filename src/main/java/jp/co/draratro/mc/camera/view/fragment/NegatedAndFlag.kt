/*
 * Returns true when the first flag is set and the second is not.
 */
package jp.co.draratro.mc.camera.view.fragment

internal class NegatedAndFlag : (Boolean, Boolean) -> Boolean {
    override fun invoke(p1: Boolean, p2: Boolean): Boolean =
        !p2 and p1
}
