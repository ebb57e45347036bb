package jp.co.draratro.mc.camera.util

import android.content.Context
import android.graphics.Rect
import android.view.WindowManager

object ViewUtility {
    /**
     * @return the bounds of the window area the app may use on the display, in its current
     * rotation; an empty Rect without a context
     */
    @JvmStatic
    fun getDisplayRectSize(context: Context?): Rect {
        val windowManager = context?.getSystemService(WindowManager::class.java) ?: return Rect()
        return Rect(windowManager.currentWindowMetrics.bounds)
    }
}
