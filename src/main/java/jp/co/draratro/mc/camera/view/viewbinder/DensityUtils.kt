/*
 * Sets a view's layout width and height in place; layoutParams must be non-null.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View

fun resizeView(view: View, width: Int, height: Int) {
    view.layoutParams.width = width
    view.layoutParams.height = height
}
