package jp.co.draratro.mc.camera.systemmonitor

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.BatteryManager

/**
 * Keeps the battery level of the last ACTION_BATTERY_CHANGED broadcast. The broadcast is sticky,
 * so registering for it gives the current level at once.
 */
open class BatteryChangedReceiver : BroadcastReceiver() {
    /**
     * Battery level in percent, or -1 before the first broadcast or when it has no level.
     */
    @Volatile
    var batteryLevel: Int = -1
        private set

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != Intent.ACTION_BATTERY_CHANGED) return
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, -1)
        batteryLevel = if (level >= 0 && scale > 0) level * 100 / scale else -1
    }
}
