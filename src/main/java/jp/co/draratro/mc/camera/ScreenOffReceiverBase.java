/*
 * Calls onScreenOff when a screen-off broadcast arrives and the device is not interactive. A flag
 * guards registration, so repeated register or unregister calls reach the Context only once.
 */
package jp.co.draratro.mc.camera;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.PowerManager;

public abstract class ScreenOffReceiverBase extends BroadcastReceiver {
    private boolean mIsRegistered;

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction())) {
            final PowerManager powerManager = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
            // A null PowerManager counts as not interactive, so the callback still fires.
            if (powerManager == null || !powerManager.isInteractive()) {
                onScreenOff();
            }
        }
    }

    public final void registerTo(Context context) {
        if (!mIsRegistered) {
            final IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            context.registerReceiver(this, filter);
        }
        mIsRegistered = true;
    }

    /**
     * The flag keeps unregisterReceiver from being called for a receiver that is not registered,
     * since that call throws in that case.
     */
    public final void unregisterFrom(Context context) {
        if (mIsRegistered) {
            context.unregisterReceiver(this);
        }
        mIsRegistered = false;
    }

    public abstract void onScreenOff();
}
