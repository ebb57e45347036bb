package jp.co.draratro.mc.camera.mediasaving.location;

/**
 * Polling time & distances for location.
 */
public class LocationConstants {

    // Minimum GPS update time is 60 seconds.
    public static final int LOCATION_GPS_MIN_UPDATE_TIME = 60000;
    // Minimum GPS distance is 0.0f.
    public static final float LOCATION_GPS_MIN_UPDATE_DISTANCE = 0.0f;

    // Network minimum time and distance are the same as the GPS configurations above.
    public static final int LOCATION_NETWORK_MIN_UPDATE_TIME = 60000;
    /**
     * A distance of zero sets no movement threshold, so only the 60000 ms interval paces updates.
     */
    public static final float LOCATION_NETWORK_MIN_UPDATE_DISTANCE = 0.0f;
}
