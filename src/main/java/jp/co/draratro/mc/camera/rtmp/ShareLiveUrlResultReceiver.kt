/*
 * Receives a result broadcast and clears the shared sIsWaitingForResult flag, which lets other
 * code know the awaited result has come.
 */
package jp.co.draratro.mc.camera.rtmp

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class ShareLiveUrlResultReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        // Cleared on every broadcast, whether or not a chosen component is present.
        sIsWaitingForResult = false
        intent.extras?.let {
            if (it.get(Intent.EXTRA_CHOSEN_COMPONENT) != null) {
                (it.get(Intent.EXTRA_CHOSEN_COMPONENT).toString())
            }
        }
    }

    companion object {
        @JvmStatic
        var sIsWaitingForResult = false
    }
}
