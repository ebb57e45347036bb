package jp.co.draratro.mc.camera.controller.launcher;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.audiofx.AudioEffect;
import android.provider.Settings;

import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.CommonUtility;

public final class ApplicationLauncher {
    public static final String TAG = ApplicationLauncher.class.getSimpleName();

    public static final String WIND_NR_PANEL_OPEN =
            "com.sonyericsson.soundenhancement.extra.WIND_NR_PANEL_OPEN";
    public static final String PANORAMA_PACKAGE = "com.sonyericsson.android.camera3d";
    public static final String PANORAMA_CLASS = "com.sonyericsson.android.camera3d.Camera2App";

    /**
     * Holds only static launch helpers, so it is never instantiated.
     */
    private ApplicationLauncher() {
    }

    /**
     * Start location source settings
     *
     * @param activity current activity used in startActivity
     */
    public static void launchLocationSourceSettings(Activity activity) {
        Intent locationIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        locationIntent.addCategory(Intent.CATEGORY_DEFAULT);
        // Resolving first skips the launch when no settings screen exists; the catch still covers
        // the handler disappearing between the check and the start.
        if (isActivityAvailable(activity.getApplicationContext(), locationIntent)) {
            try {
                activity.startActivity(locationIntent);
                if (CamLog.VERBOSE) {
                    CamLog.d(TAG, "launchLocationSourceSettings: " + locationIntent);
                }
            } catch (ActivityNotFoundException e) {
                CamLog.e("launchLocationSourceSettings: failed.", e);
            }
        }
    }

    /**
     * Start sound enhancement panel
     *
     * @param activity current activity used in startActivityForResult
     */
    public static void launchAudioSettings(Activity activity) {
        Intent audioIntent = new Intent(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL);
        audioIntent.putExtra(WIND_NR_PANEL_OPEN, true);
        // Restricting resolution to this one package keeps other audio effect panels from handling
        // the intent, so nothing launches if that package is absent.
        audioIntent.setPackage("com.sonyericsson.soundenhancement");
        audioIntent.addCategory(Intent.CATEGORY_DEFAULT);
        if (isActivityAvailable(activity.getApplicationContext(), audioIntent)) {
            try {
                // Orientation is switched to follow the user setting before the panel opens, and
                // nothing here restores it afterwards.
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
                activity.startActivityForResult(audioIntent,
                        RequestCode.REQUEST_INTELLIGENT_WIND_FILTER);
                if (CamLog.VERBOSE) {
                    CamLog.d(TAG, "launchAudioSettings: " + audioIntent);
                }
            } catch (ActivityNotFoundException e) {
                CamLog.e("launchAudioSettings: failed.", e);
            }
        }
    }

    /**
     * Check if Panorama Application is available
     *
     * @param context current context used in PackageManager
     * @return boolean true if Panorama Application is available
     */
    public static boolean isPanoramaAvailable(Context context) {
        Intent intent = new Intent();
        // An explicit component resolves only if this exact package and class are installed.
        intent.setClassName(PANORAMA_PACKAGE, PANORAMA_CLASS);
        return isActivityAvailable(context, intent);
    }

    /**
     * Check if an activity is available for the intent
     *
     * @param context current context used in PackageManager
     * @param intent intent to resolve
     * @return boolean true if an activity can handle the intent
     */
    public static boolean isActivityAvailable(Context context, Intent intent) {
        return CommonUtility.isActivityAvailable(context, intent);
    }

    /**
     * Start Wifi panel
     *
     * @param activity current activity used in startActivityForResult
     */
    public static void launchWifiSetting(CameraActivity activity) {
        // This launcher has no availability check or catch, so an ActivityNotFoundException
        // reaches the caller. Settings.Panel actions exist only from API level 29.
        Intent intent = new Intent(Settings.Panel.ACTION_INTERNET_CONNECTIVITY);
        activity.startActivityForResult(intent, RequestCode.REQUEST_WIFI_SETTINGS);
    }
}
