/*
 * Mirrors location acquisition events onto the geotag indicator, and turns the geotag setting off
 * when location is disabled. Every callback returns early when no indicator was supplied, except
 * that onDisabled writes the setting before its check.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;

import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.mediasaving.location.GeotagManager;
import jp.co.draratro.mc.camera.mediasaving.location.LocationAcquiredListener;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.viewfinder.indicators.GeotagIndicator;

public class LocationAcquiredListenerImpl implements LocationAcquiredListener {
    private final Context mContext;
    private final GeotagManager mGeotagManager;
    private final GeotagIndicator mGeotagIndicator;

    public LocationAcquiredListenerImpl(Context context, GeotagManager geotagManager, GeotagIndicator
            geotagIndicator) {
        mContext = context;
        mGeotagManager = geotagManager;
        mGeotagIndicator = geotagIndicator;
    }

    @Override
    public void onAcquired(boolean hasLocation, boolean hasLastLocation) {
        if (mGeotagIndicator == null) {
            return;
        }
        // The indicator counts as acquired when either a fresh location or a last known location
        // exists.
        mGeotagIndicator.isAcquired(hasLocation || hasLastLocation);
    }

    @Override
    public void onLost() {
        if (mGeotagIndicator == null) {
            return;
        }
        mGeotagIndicator.isAcquired(false);
    }

    @Override
    public void onDisabled() {
        // The setting is switched off before the indicator check, so it changes even when there is
        // no indicator.
        CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.OFF);

        if (mGeotagIndicator == null) {
            return;
        }
        mGeotagIndicator.set(false);
        // Location settings are re-read only when a context was supplied. This path needs a
        // non-null geotag manager.
        if (mContext != null) {
            mGeotagManager.readLocationSettings(mContext);
        }
    }
}
