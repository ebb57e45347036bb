/*
 * Activity and Context helpers for reading orientation, setting system bar visibility and finding
 * the root view of the activity's content layout.
 */
package jp.co.draratro.mc.camera.util

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.WindowInsetsController

fun Context.isActivityPortrait() = this.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT

// Always hides the status bar; the navigation bar is shown or hidden by [visible]
fun Activity.setNavigationBarVisibility(visible: Boolean) {
    // When the controller is null, the bars are left as they are.
    val insetsController = window.decorView.windowInsetsController

    insetsController?.let {
        it.hide(WindowInsets.Type.statusBars())
        if (visible) {
            it.show(WindowInsets.Type.navigationBars())
        } else {
            it.hide(WindowInsets.Type.navigationBars())
        }
        // Hidden bars come back for a moment on a swipe from the screen edge, then hide again on
        // their own.
        it.systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
    }
}

/**
 * Returns the first child of the android.R.id.content frame, which holds the layout given to
 * setContentView.
 */
fun Activity.getActivityRootView(): View = (window.decorView.findViewById<View>(android.R.id.content) as ViewGroup).getChildAt(0)
