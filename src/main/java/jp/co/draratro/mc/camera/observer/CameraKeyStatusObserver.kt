package jp.co.draratro.mc.camera.observer

import android.app.admin.DevicePolicyManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.CameraApplication

/**
 * Watches whether another app (a device administrator) has disabled the camera, which takes the
 * camera key with it. While its owner is started, a change of the device policy calls
 * [onStatusChanged], so settings that depend on the key can be shown again.
 */
class CameraKeyStatusObserver(
    private val context: Context,
    private val onStatusChanged: () -> Unit
) : DefaultLifecycleObserver {

    private val receiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            onStatusChanged()
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        context.registerReceiver(
            receiver,
            IntentFilter(DevicePolicyManager.ACTION_DEVICE_POLICY_MANAGER_STATE_CHANGED),
            Context.RECEIVER_NOT_EXPORTED
        )
    }

    override fun onStop(owner: LifecycleOwner) {
        context.unregisterReceiver(receiver)
    }

    companion object {
        /**
         * @return true while a device policy disables the camera, and with it the camera key
         */
        @JvmStatic
        fun isCameraKeyDisabledByOtherApp(): Boolean {
            val policyManager = CameraApplication.getContext()
                .getSystemService(DevicePolicyManager::class.java) ?: return false
            return policyManager.getCameraDisabled(null)
        }
    }
}
