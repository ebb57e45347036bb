/*
 * Stand-in for the thermal warning app's endurance mode receiver, under the class name the camera
 * addresses its broadcasts to (Robolectric hands an explicit broadcast only to a receiver of that
 * class). It keeps whether endurance mode and its temporary form were last switched on (extra
 * "activate" = 1) or off (0), and prints each switch so a run shows it. Installed by
 * phone.vendor.ThermalWarningUi.
 */
package com.velnenor.thermalwarningui.broadcastreceiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class EnduranceModeSettingsReceiver extends BroadcastReceiver {
    public static final String ACTION_ENDURANCE_MODE_CHANGE =
            "com.velnenor.thermalwarningui.intent.action.ENDURANCE_MODE_CHANGE";
    public static final String ACTION_ENDURANCE_TMP_MODE_CHANGE =
            "com.velnenor.thermalwarningui.intent.action.ENDURANCE_TMP_MODE_CHANGE";

    private volatile boolean mIsActive;
    private volatile boolean mIsTemporarilyActive;

    @Override
    public void onReceive(Context context, Intent intent) {
        boolean activate = intent.getIntExtra("activate", 0) == 1;
        if (ACTION_ENDURANCE_MODE_CHANGE.equals(intent.getAction())) {
            mIsActive = activate;
        } else if (ACTION_ENDURANCE_TMP_MODE_CHANGE.equals(intent.getAction())) {
            mIsTemporarilyActive = activate;
        } else {
            return;
        }
        System.out.println("thermal warning app: " + intent.getAction() + " activate=" + (activate ? 1 : 0));
    }

    public boolean isActive() {
        return mIsActive;
    }

    public boolean isTemporarilyActive() {
        return mIsTemporarilyActive;
    }
}
