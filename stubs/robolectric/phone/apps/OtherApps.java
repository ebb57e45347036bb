/*
 * Stand-in for the other apps a phone has installed that the camera hands on to: the panorama
 * add-on (com.sonyericsson.android.camera3d), the Google app that provides Lens
 * (com.google.android.googlequicksearchbox), a gallery that views the shots
 * (com.google.android.apps.photos), a messaging app that takes shared text
 * (com.google.android.apps.messaging), the sound-enhancement app whose audio effect panel holds
 * the wind filter (com.sonyericsson.soundenhancement), the web browser (com.android.chrome,
 * Browser), or any other package a run names. Each is installed into the
 * phone's package manager (Robolectric's ShadowPackageManager) with the activity and the intent
 * filters that the camera's intents resolve to, as its installer would, and the phone is told of
 * the new package. No app of theirs is rebuilt: their screen records the intents it receives (the
 * browser's screen also shows the pages it opens).
 */
package phone.apps;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.media.audiofx.AudioEffect;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class OtherApps {
    public static final String PANORAMA = "com.sonyericsson.android.camera3d";
    public static final String LENS = "com.google.android.googlequicksearchbox";
    public static final String GALLERY = "com.google.android.apps.photos";
    public static final String MESSAGES = "com.google.android.apps.messaging";
    public static final String SOUND_ENHANCEMENT = "com.sonyericsson.soundenhancement";

    private static final List<String> sReceived = new ArrayList<>();

    private OtherApps() {
    }

    /**
     * Installs the package with its activity and that activity's intent filters, then sends
     * ACTION_PACKAGE_ADDED as the phone does.
     *
     * @return the activity that answers the package's intents
     */
    public static ComponentName install(Context context, String packageName) {
        ShadowPackageManager packageManager = Shadows.shadowOf(context.getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.enabled = true;
        if (packageName.equals(Browser.PACKAGE)) {
            // its version and signing certificate, as the package manager tells them
            info.versionName = Browser.VERSION;
            info.signatures = new Signature[] {Browser.SIGNATURE};
        }
        packageManager.installPackage(info);
        ComponentName activity;
        switch (packageName) {
            case PANORAMA:
                // Started by its class name, with the camera's own category.
                activity = new ComponentName(packageName, packageName + ".Camera2App");
                addFilter(packageManager, activity, filter(Intent.ACTION_MAIN, "android.intent.category.MONKEY"));
                break;
            case GALLERY:
                // Reviews what a camera has just taken, also over the lock screen, and views media.
                activity = new ComponentName(packageName, packageName + ".ReviewActivity");
                for (String action : new String[] {MediaStore.ACTION_REVIEW, MediaStore.ACTION_REVIEW_SECURE,
                        Intent.ACTION_VIEW}) {
                    for (String type : new String[] {"image/*", "video/*"}) {
                        IntentFilter filter = filter(action, Intent.CATEGORY_DEFAULT);
                        try {
                            filter.addDataType(type);
                        } catch (IntentFilter.MalformedMimeTypeException e) {
                            throw new IllegalArgumentException(type, e);
                        }
                        addFilter(packageManager, activity, filter);
                    }
                }
                break;
            case LENS: {
                // Google Lens opens from its deep link.
                activity = new ComponentName(packageName, packageName + ".LensActivity");
                IntentFilter filter = filter(Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT);
                filter.addDataScheme("googleapp");
                filter.addDataAuthority("lens", null);
                addFilter(packageManager, activity, filter);
                break;
            }
            case MESSAGES: {
                // Shares text in a conversation.
                activity = new ComponentName(packageName, packageName + ".ShareActivity");
                IntentFilter filter = filter(Intent.ACTION_SEND, Intent.CATEGORY_DEFAULT);
                try {
                    filter.addDataType("text/plain");
                } catch (IntentFilter.MalformedMimeTypeException e) {
                    throw new IllegalArgumentException(e);
                }
                addFilter(packageManager, activity, filter);
                break;
            }
            case SOUND_ENHANCEMENT:
                // Its audio effect control panel, where the wind filter is switched.
                activity = new ComponentName(packageName, packageName + ".AudioEffectControlPanelActivity");
                addFilter(packageManager, activity,
                        filter(AudioEffect.ACTION_DISPLAY_AUDIO_EFFECT_CONTROL_PANEL, Intent.CATEGORY_DEFAULT));
                break;
            case Browser.PACKAGE:
                activity = Browser.install(context, packageManager);
                break;
            default:
                activity = new ComponentName(packageName, packageName + ".MainActivity");
                break;
        }
        addFilter(packageManager, activity, filter(Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER));
        context.sendBroadcast(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.fromParts("package", packageName, null)));
        return activity;
    }

    /** Whether the component is an activity of a package installed here (the browser's and the chooser's screens run as activities). */
    public static boolean isOtherApp(Context context, ComponentName component) {
        return component != null && !component.getPackageName().equals(context.getPackageName())
                && !component.getClassName().startsWith(OtherApps.class.getPackage().getName() + ".");
    }

    /**
     * The other app's activity receives the intent: it records what it was given.
     *
     * @return the record: activity, action, data, type, categories and extras
     */
    public static String receive(ComponentName activity, Intent intent) {
        StringBuilder record = new StringBuilder(activity.flattenToShortString())
                .append(" received action=").append(intent.getAction())
                .append(" data=").append(intent.getData())
                .append(" type=").append(intent.getType())
                .append(" categories=").append(intent.getCategories())
                .append(" extras={");
        Bundle extras = intent.getExtras();
        if (extras != null) {
            String separator = "";
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                record.append(separator).append(key).append('=').append(value instanceof long[]
                        ? Arrays.toString((long[]) value) : value);
                separator = ", ";
            }
        }
        record.append('}');
        synchronized (sReceived) {
            sReceived.add(record.toString());
        }
        return record.toString();
    }

    /** Every intent the other apps received in this run, in order. */
    public static List<String> getReceived() {
        synchronized (sReceived) {
            return new ArrayList<>(sReceived);
        }
    }

    private static IntentFilter filter(String action, String category) {
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        return filter;
    }

    private static void addFilter(ShadowPackageManager packageManager, ComponentName activity, IntentFilter filter) {
        packageManager.addActivityIfNotPresent(activity);
        packageManager.addIntentFilterForActivity(activity, filter);
    }
}
