package jp.co.draratro.mc.camera.view.modeselector

import android.content.ComponentName
import android.content.Intent

/**
 * Builds the intent that hands the camera over to another camera app, such as the panorama
 * add-on: the activity to start, its category, the capturing mode it opens in, and the mode and
 * activity of this app that called it.
 */
class LaunchCameraIntentBuilder private constructor() {

    private val intent = Intent()

    fun mode(mode: String) = apply {
        intent.putExtra(EXTRA_CAPTURING_MODE, mode)
    }

    fun activity(packageName: String, className: String) = apply {
        intent.setClassName(packageName, className)
    }

    fun category(category: String) = apply {
        intent.addCategory(category)
    }

    fun callingMode(mode: String) = apply {
        intent.putExtra(EXTRA_CALLING_MODE, mode)
    }

    fun callingActivity(packageName: String, className: String) = apply {
        intent.putExtra(EXTRA_CALLING_ACTIVITY, ComponentName(packageName, className))
    }

    fun commit(): Intent = intent

    companion object {
        const val EXTRA_CAPTURING_MODE = "capturing_mode"
        const val EXTRA_CALLING_MODE = "calling_mode"
        const val EXTRA_CALLING_ACTIVITY = "calling_activity"

        fun create() = LaunchCameraIntentBuilder()
    }
}
