// Stands in for the phone's Wi-Fi service as it grades a signal: WifiManager.calculateSignalLevel(rssi) counts the
// RSSI thresholds the signal reaches (the platform's config_wifiRssiLevelThresholds: -88, -77, -66, -55 dBm), 0 to
// getMaxSignalLevel() = 4.
package phone.network;

import android.net.wifi.WifiManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

@Implements(WifiManager.class)
public class ShadowPhoneWifiManager extends ShadowWifiManager {
    private static final int[] RSSI_LEVEL_THRESHOLDS = {-88, -77, -66, -55};

    @Implementation
    protected int calculateSignalLevel(int rssi) {
        int level = 0;
        while (level < RSSI_LEVEL_THRESHOLDS.length && rssi >= RSSI_LEVEL_THRESHOLDS[level]) {
            level++;
        }
        return level;
    }

    @Implementation
    protected int getMaxSignalLevel() {
        return RSSI_LEVEL_THRESHOLDS.length;
    }
}
