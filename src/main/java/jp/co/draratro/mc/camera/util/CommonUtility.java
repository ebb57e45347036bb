package jp.co.draratro.mc.camera.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.provider.MediaStore;

import java.util.List;

/**
 * Checks of the device and its installed packages that decide which features the app offers.
 */
public final class CommonUtility {
    /** Present only on devices sold where the CTA data consent rules apply. */
    private static final String CTA_PACKAGE_NAME = "com.velnenor.cta";

    /** The system app that runs endurance mode; the camera asks it to switch the mode. */
    private static final String HPM_PACKAGE_NAME = "com.velnenor.thermalwarningui";
    private static final String HPM_ENDURANCE_MODE_RECEIVER =
            "com.velnenor.thermalwarningui.broadcastreceiver.EnduranceModeSettingsReceiver";
    private static final String ACTION_ENDURANCE_MODE_CHANGE =
            "com.velnenor.thermalwarningui.intent.action.ENDURANCE_MODE_CHANGE";

    private CommonUtility() {
    }

    /**
     * @return true when the CTA package is installed, which calls for data consent dialogs and
     * leaves out the online services
     */
    public static boolean isCtaPackageInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo(CTA_PACKAGE_NAME, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * @return true when the receiver that switches endurance mode is installed
     */
    public static boolean isEnduranceModeAvailable(Context context) {
        Intent intent = new Intent(ACTION_ENDURANCE_MODE_CHANGE);
        intent.setClassName(HPM_PACKAGE_NAME, HPM_ENDURANCE_MODE_RECEIVER);
        List<ResolveInfo> receivers = context.getPackageManager().queryBroadcastReceivers(intent, 0);
        return receivers != null && !receivers.isEmpty();
    }

    /**
     * Check if an activity is available for the intent
     *
     * @param context current context used in PackageManager
     * @param intent  intent to resolve
     * @return true if an activity can handle the intent
     */
    public static boolean isActivityAvailable(Context context, Intent intent) {
        List<ResolveInfo> activities = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return activities != null && !activities.isEmpty();
    }

    /**
     * @return true when this app is the camera the system opens by default for the still image
     * camera intent
     */
    public static boolean isCoreCameraApp(Context context) {
        Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
        ResolveInfo info = context.getPackageManager()
                .resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return info != null && info.activityInfo != null
                && context.getPackageName().equals(info.activityInfo.packageName);
    }

    /**
     * @param ratio the share of the maximum heap that may be in use
     * @return true while the used Java heap stays below ratio of the maximum heap
     */
    public static boolean isEnoughMemory(float ratio) {
        Runtime runtime = Runtime.getRuntime();
        long used = runtime.totalMemory() - runtime.freeMemory();
        return used < runtime.maxMemory() * ratio;
    }
}
