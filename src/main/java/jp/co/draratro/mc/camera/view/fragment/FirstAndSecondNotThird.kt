/*
 * True only when the first and second flags hold and the third does not.
 */
package jp.co.draratro.mc.camera.view.fragment

internal class FirstAndSecondNotThird : (Boolean?, Boolean, Boolean) -> Boolean {
    override fun invoke(p1: Boolean?, p2: Boolean, p3: Boolean): Boolean {
        // The first flag is read first, so a null first flag always throws.
        return p1!! && p2 && !p3
    }
}
