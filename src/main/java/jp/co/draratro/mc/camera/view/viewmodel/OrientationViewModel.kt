/*
 * Tracks the current layout orientation and the screen orientation the activity should request,
 * both as LiveData. The layout orientation starts from the display rotation at construction, and
 * onLayoutOrientationChanged updates it. setLock reads it to pin the requested orientation to the
 * matching fixed orientation, and unlocking returns to sensor-driven rotation. Layout changes made
 * while locked do not alter the requested orientation.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import android.app.Activity
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
import android.content.pm.ActivityInfo.SCREEN_ORIENTATION_SENSOR
import androidx.annotation.MainThread
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.getLayoutOrientation

class OrientationViewModel(_activity: Activity) : ActivityViewModel(_activity) {

    // While true, the requested orientation stays fixed to the layout orientation at lock time
    private val _locked = MutableLiveData(false)

    /**
     * The !! throws at construction if the activity has no display.
     */
    private val _layoutOrientation =
        MutableLiveData(_activity.display!!.rotation.getLayoutOrientation())
    val layoutOrientation: LiveData<LayoutOrientation> = _layoutOrientation

    private val _requestedOrientation = MutableLiveData(SCREEN_ORIENTATION_SENSOR)
    val requestedOrientation: LiveData<Int> = _requestedOrientation

    @MainThread
    fun setLock(lock: Boolean) {
        // Repeated calls with the same value return early, so a second lock does not re-read a
        // layout orientation that may have changed since the first lock.
        if (_locked.value == lock) {
            return
        }

        _locked.value = lock
        _requestedOrientation.value = if (lock) {
            // PORTRAIT maps to SCREEN_ORIENTATION_PORTRAIT, for example, and any value other than
            // the three named here, including null, falls to reverse portrait.
            when (layoutOrientation.value) {
                LayoutOrientation.PORTRAIT -> SCREEN_ORIENTATION_PORTRAIT
                LayoutOrientation.LANDSCAPE -> SCREEN_ORIENTATION_LANDSCAPE
                LayoutOrientation.REVERSE_LANDSCAPE -> SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                else -> SCREEN_ORIENTATION_REVERSE_PORTRAIT
            }
        } else {
            SCREEN_ORIENTATION_SENSOR
        }
    }

    fun onLayoutOrientationChanged(layoutOrientation: LayoutOrientation) {
        // Skipping equal values stops observers from being notified and the log from repeating for
        // an unchanged orientation.
        if (_layoutOrientation.value == layoutOrientation) {
            return
        }

        _layoutOrientation.value = layoutOrientation
        if (CamLog.VERBOSE) {
            CamLog.d("Layout orientation = ${_layoutOrientation.value}")
        }
    }
}
