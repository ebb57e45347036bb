/*
 * Keeps a cached availability flag for the Lens provider package and tells the listener only when
 * that flag flips. onResume registers a package broadcast receiver once and then rechecks at once,
 * because changes made while paused were not heard. onPause unregisters the receiver. Between the
 * two, each added, removed or changed broadcast for that one package triggers the same recheck.
 * The flag starts false, so the first resume reports true if the provider is installed and
 * enabled, and reports nothing if it is not.
 */
package jp.co.draratro.mc.camera.view;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import jp.co.draratro.mc.camera.util.CamLog;

/**
 * Tells whether Google Lens can be opened from the camera: the app that provides it must be
 * installed and enabled. While resumed it follows package changes and reports each change of the
 * availability to its listener.
 */
public class GoogleLensManager {
    /**
     * The app that provides Google Lens.
     */
    private static final String LENS_PROVIDER_PACKAGE = "com.google.android.googlequicksearchbox";

    public interface AvailableChangeListener {
        void onChanged(boolean value);
    }

    private final Context mContext;
    private final AvailableChangeListener mListener;
    private boolean mIsAvailable = false;
    /**
     * Guards both directions: registering twice is skipped, and unregistering a receiver that is
     * not registered would throw IllegalArgumentException.
     */
    private boolean mIsReceiverRegistered = false;

    private final BroadcastReceiver mPackageChangeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The data is a package: URI whose scheme-specific part is the package name, so
            // broadcasts about other apps are ignored.
            if (intent.getData() != null
                    && LENS_PROVIDER_PACKAGE.equals(intent.getData().getSchemeSpecificPart())) {
                updateAvailability();
            }
        }
    };

    public GoogleLensManager(Context context, AvailableChangeListener listener) {
        mContext = context;
        mListener = listener;
    }

    public boolean isAvailable() {
        return mIsAvailable;
    }

    public void onResume() {
        if (!mIsReceiverRegistered) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_PACKAGE_ADDED);
            filter.addAction(Intent.ACTION_PACKAGE_REMOVED);
            filter.addAction(Intent.ACTION_PACKAGE_CHANGED);
            filter.addDataScheme("package");
            mContext.registerReceiver(mPackageChangeReceiver, filter, Context.RECEIVER_EXPORTED);
            mIsReceiverRegistered = true;
        }
        updateAvailability();
    }

    public void onPause() {
        if (mIsReceiverRegistered) {
            mContext.unregisterReceiver(mPackageChangeReceiver);
            mIsReceiverRegistered = false;
        }
    }

    private void updateAvailability() {
        boolean available = isProviderEnabled();
        if (available != mIsAvailable) {
            mIsAvailable = available;
            if (CamLog.DEBUG) {
                CamLog.d("Google Lens available: " + available);
            }
            mListener.onChanged(available);
        }
    }

    private boolean isProviderEnabled() {
        try {
            ApplicationInfo info = mContext.getPackageManager()
                    .getApplicationInfo(LENS_PROVIDER_PACKAGE, 0);
            // An installed but disabled provider counts as unavailable, the same as an uninstalled
            // one.
            return info.enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
