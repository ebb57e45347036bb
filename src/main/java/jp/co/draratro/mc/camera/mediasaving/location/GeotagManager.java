package jp.co.draratro.mc.camera.mediasaving.location;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.controller.launcher.RequestCode;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.PermissionsUtil;

/**
 * Follows the location from the GPS and network providers of {@link LocationManager} while the
 * geotag setting is on, so that pictures and videos can carry where they were taken, and tells
 * its {@link LocationAcquiredListener}s when a location is acquired, lost or the location service
 * is turned off.
 */
public class GeotagManager {

    private LocationManager mLocationManager;
    private final List<LocationAcquiredListener> mListeners = new CopyOnWriteArrayList<>();
    private final ProviderListener mGpsListener = new ProviderListener(LocationManager.GPS_PROVIDER);
    private final ProviderListener mNetworkListener = new ProviderListener(LocationManager.NETWORK_PROVIDER);

    private boolean mIsUpdating;
    private boolean mIsLocationEnabled;
    private boolean mIsGeoTagPermissionGranted;
    private Location mLastKnownLocation;

    /**
     * @return true if the value is ON and the location service of the device is on.
     */
    public static boolean isGeoTagEnabled(Geotag value, Context context) {
        return value == Geotag.ON && isLocationServiceEnabled(context);
    }

    /**
     * @return true if the geotag setting is ON and the location service of the device is on.
     */
    public static boolean isGeoTagEnabled(Context context) {
        return isGeoTagEnabled(CameraProSetting.getInstance().get(CommonSettings.GEOTAG), context);
    }

    public void assignResource() {
        if (mLocationManager == null) {
            mLocationManager = CameraApplication.getContext().getSystemService(LocationManager.class);
        }
    }

    /**
     * Starts or stops following the location as the geotag setting says.
     *
     * @param isAllowToUseLocation false if the caller may not use the location (e.g. before the
     *                             user's consent); nothing is then followed
     * @return true if the location may be used: it is allowed and the permission is granted.
     */
    public boolean initGeotag(Activity activity, boolean isAllowToUseLocation) {
        assignResource();
        readLocationSettings(activity);
        boolean canUse = isAllowToUseLocation && hasLocationPermission(activity);
        if (canUse) {
            updateLocation(CameraProSetting.getInstance().get(CommonSettings.GEOTAG));
        } else {
            updateLocation(Geotag.OFF);
        }
        return canUse;
    }

    /**
     * @return true if the value can be set now: OFF always, ON while the location service is on.
     * ON without the location permission asks for it; the answer reaches the activity under
     * REQUEST_OPTIONAL_PERMISSIONS.
     */
    public boolean canSetGeotag(Geotag value, Activity activity, int themeRes) {
        if (value != Geotag.ON) {
            return true;
        }
        if (!isLocationServiceEnabled(activity)) {
            return false;
        }
        PermissionsUtil.checkAndRequestSelfPermissions(activity, 0, RequestCode.REQUEST_OPTIONAL_PERMISSIONS,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION});
        return true;
    }

    /**
     * ON follows the location (if the service is on and permitted), OFF stops following it.
     */
    public void updateLocation(Geotag value) {
        if (value == Geotag.ON && mIsLocationEnabled) {
            startUpdates();
        } else {
            stopUpdates();
        }
    }

    public void releaseResource() {
        stopUpdates();
    }

    public void release() {
        stopUpdates();
        mListeners.clear();
        mLocationManager = null;
        mLastKnownLocation = null;
    }

    public void addLocationAcquiredListener(LocationAcquiredListener listener) {
        if (listener != null && !mListeners.contains(listener)) {
            mListeners.add(listener);
        }
    }

    public void removeLocationAcquiredListener(LocationAcquiredListener listener) {
        mListeners.remove(listener);
    }

    public boolean isGpsAcquired() {
        return mGpsListener.mIsAcquired;
    }

    public boolean isNetworkAcquired() {
        return mNetworkListener.mIsAcquired;
    }

    /**
     * Reads again whether the location service of the device is on.
     */
    public void readLocationSettings(Context context) {
        mIsLocationEnabled = isLocationServiceEnabled(context);
    }

    public boolean isGeoTagPermissionGranted() {
        return mIsGeoTagPermissionGranted;
    }

    /**
     * Kept for the camera screen: true once the user granted the location permission asked for
     * the geotag.
     */
    public void setIsGeoTagPermissionGranted(boolean isGranted) {
        mIsGeoTagPermissionGranted = isGranted;
    }

    /**
     * Tells the listeners the current state.
     */
    public void notifyStatus() {
        if (!mIsLocationEnabled) {
            for (LocationAcquiredListener listener : mListeners) {
                listener.onDisabled();
            }
        } else if (isGpsAcquired() || isNetworkAcquired() || mLastKnownLocation != null) {
            for (LocationAcquiredListener listener : mListeners) {
                listener.onAcquired(isGpsAcquired(), mLastKnownLocation != null);
            }
        } else {
            for (LocationAcquiredListener listener : mListeners) {
                listener.onLost();
            }
        }
    }

    /**
     * @return the latest location to tag a picture or video with, null while none is known.
     */
    public Location getCurrentLocation() {
        Location gps = mGpsListener.mLocation;
        Location network = mNetworkListener.mLocation;
        if (gps != null && (network == null || gps.getTime() >= network.getTime())) {
            return gps;
        }
        return network != null ? network : mLastKnownLocation;
    }

    private static boolean isLocationServiceEnabled(Context context) {
        LocationManager manager = context.getSystemService(LocationManager.class);
        return manager != null && manager.isLocationEnabled();
    }

    private static boolean hasLocationPermission(Context context) {
        return context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                || context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    private void startUpdates() {
        if (mIsUpdating || mLocationManager == null
                || !hasLocationPermission(CameraApplication.getContext())) {
            return;
        }
        try {
            Location last = null;
            if (mLocationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                mLocationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER,
                        LocationConstants.LOCATION_GPS_MIN_UPDATE_TIME,
                        LocationConstants.LOCATION_GPS_MIN_UPDATE_DISTANCE,
                        mGpsListener, Looper.getMainLooper());
                last = mLocationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
            }
            if (mLocationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
                mLocationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER,
                        LocationConstants.LOCATION_NETWORK_MIN_UPDATE_TIME,
                        LocationConstants.LOCATION_NETWORK_MIN_UPDATE_DISTANCE,
                        mNetworkListener, Looper.getMainLooper());
                if (last == null) {
                    last = mLocationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                }
            }
            mIsUpdating = true;
            if (last != null) {
                mLastKnownLocation = last;
                for (LocationAcquiredListener listener : mListeners) {
                    listener.onAcquired(false, true);
                }
            }
        } catch (SecurityException e) {
            CamLog.w("startUpdates: location permission denied.", e);
        }
    }

    private void stopUpdates() {
        if (mIsUpdating && mLocationManager != null) {
            mLocationManager.removeUpdates(mGpsListener);
            mLocationManager.removeUpdates(mNetworkListener);
        }
        mIsUpdating = false;
        mGpsListener.reset();
        mNetworkListener.reset();
    }

    private void onProviderStateChanged() {
        boolean wasEnabled = mIsLocationEnabled;
        readLocationSettings(CameraApplication.getContext());
        if (wasEnabled && !mIsLocationEnabled) {
            for (LocationAcquiredListener listener : mListeners) {
                listener.onDisabled();
            }
        }
    }

    private class ProviderListener implements LocationListener {
        private final String mProvider;
        private volatile boolean mIsAcquired;
        private volatile Location mLocation;

        ProviderListener(String provider) {
            mProvider = provider;
        }

        void reset() {
            mIsAcquired = false;
            mLocation = null;
        }

        @Override
        public void onLocationChanged(@NonNull Location location) {
            mLocation = location;
            mIsAcquired = true;
            boolean isPrecise = LocationManager.GPS_PROVIDER.equals(mProvider);
            for (LocationAcquiredListener listener : mListeners) {
                listener.onAcquired(isPrecise, false);
            }
        }

        @Override
        public void onProviderDisabled(@NonNull String provider) {
            boolean wasAcquired = isGpsAcquired() || isNetworkAcquired();
            reset();
            if (wasAcquired && !isGpsAcquired() && !isNetworkAcquired()) {
                for (LocationAcquiredListener listener : mListeners) {
                    listener.onLost();
                }
            }
            onProviderStateChanged();
        }

        @Override
        public void onProviderEnabled(@NonNull String provider) {
            onProviderStateChanged();
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }
    }
}
