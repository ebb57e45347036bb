/*
 * Reads and writes string values in Android's secure system settings through the application
 * context's content resolver; set does nothing when the value is null, so the stored setting stays
 * unchanged.
 */
package jp.co.draratro.mc.camera.setting

import android.provider.Settings
import jp.co.draratro.mc.camera.CameraApplication

class SecureSetting {
    companion object {
        const val KEY_LONG_PRESS_POWER_KEY_DISABLED =
            "camera_long_press_gesture_disabled"
    }

    fun set(key: String, value: String?) {
        value?.let {
            Settings.Secure.putString(
                CameraApplication.getContext().contentResolver,
                key,
                it
            )
        }
    }

    fun get(key: String): String? {
        return Settings.Secure.getString(
            CameraApplication.getContext().contentResolver,
            key
        )
    }
}
