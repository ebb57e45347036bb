/*
 * Stand-in for the phone's thermal warning system app (package com.velnenor.thermalwarningui), which
 * runs endurance mode: install() puts the app on the phone with its endurance mode receiver and
 * that receiver's filter, so the camera finds it and its explicit broadcasts reach it.
 */
package phone.vendor;

import android.content.ComponentName;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import com.velnenor.thermalwarningui.broadcastreceiver.EnduranceModeSettingsReceiver;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

public final class ThermalWarningUi {
    public static final String PACKAGE = "com.velnenor.thermalwarningui";

    private ThermalWarningUi() {
    }

    /** Installs the app and its receiver; returns the receiver, which keeps the modes it was told. */
    public static EnduranceModeSettingsReceiver install(Context context) {
        ComponentName component = new ComponentName(PACKAGE, EnduranceModeSettingsReceiver.class.getName());
        ActivityInfo receiverInfo = new ActivityInfo();
        receiverInfo.packageName = PACKAGE;
        receiverInfo.name = component.getClassName();
        receiverInfo.exported = true;
        PackageInfo packageInfo = new PackageInfo();
        packageInfo.packageName = PACKAGE;
        packageInfo.applicationInfo = new ApplicationInfo();
        packageInfo.applicationInfo.packageName = PACKAGE;
        receiverInfo.applicationInfo = packageInfo.applicationInfo;
        ShadowPackageManager packageManager = Shadows.shadowOf(context.getPackageManager());
        packageManager.installPackage(packageInfo);
        packageManager.addOrUpdateReceiver(receiverInfo);
        IntentFilter filter = new IntentFilter();
        filter.addAction(EnduranceModeSettingsReceiver.ACTION_ENDURANCE_MODE_CHANGE);
        filter.addAction(EnduranceModeSettingsReceiver.ACTION_ENDURANCE_TMP_MODE_CHANGE);
        packageManager.addIntentFilterForReceiver(component, filter);
        // The host delivers an explicit broadcast to a registered receiver of the named class.
        EnduranceModeSettingsReceiver receiver = new EnduranceModeSettingsReceiver();
        context.getApplicationContext().registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        return receiver;
    }
}
