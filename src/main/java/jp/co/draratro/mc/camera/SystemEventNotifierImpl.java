/*
 * Fans battery, thermal, power-connection and temperature-endurance events out to any number of
 * registered listeners. The latest battery status, battery level and thermal status are cached,
 * and each registration replays them at once, so a new listener starts with current values.
 * Power-connection and endurance events are not cached and only reach listeners present when they
 * fire.
 */
package jp.co.draratro.mc.camera;

import java.util.concurrent.CopyOnWriteArrayList;

public class SystemEventNotifierImpl implements SystemEventNotifier {
    /**
     * Copy-on-write, so each notify loop walks a snapshot and listeners may register or unregister
     * during a callback without a ConcurrentModificationException.
     */
    private final CopyOnWriteArrayList<SystemEventListener> mSystemEventListeners
            = new CopyOnWriteArrayList<>();

    private SystemEventNotifier.BatteryStatus mLastBatteryStatus = BatteryStatus.NORMAL;
    /**
     * Starts at 100, the same default that resetLastState restores.
     */
    private int mLastBatteryLevel = 100;
    private SystemEventNotifier.ThermalStatus mLastThermalStatus = ThermalStatus.NORMAL;

    SystemEventNotifierImpl() {}

    @Override
    public void registerSystemEventListener(SystemEventListener systemEventListener) {
        // addIfAbsent keeps one entry per listener, so registering twice still sends one callback
        // per event.
        mSystemEventListeners.addIfAbsent(systemEventListener);

        // The replay runs even when the listener was already present, so a repeated registration
        // gets the cached values again.
        systemEventListener.onBatteryStateChanged(mLastBatteryStatus);
        systemEventListener.onBatteryLevelChanged(mLastBatteryLevel);
        systemEventListener.onThermalStateChanged(mLastThermalStatus);
    }

    @Override
    public void unregisterSystemEventListener(SystemEventListener systemEventListener) {
        mSystemEventListeners.remove(systemEventListener);
    }

    void notifyBatteryStateChanged(BatteryStatus batteryStatus) {
        // The cache is updated before the loop, so a listener registering during this loop is
        // replayed the new value.
        mLastBatteryStatus = batteryStatus;
        for (SystemEventNotifier.SystemEventListener listener : mSystemEventListeners) {
            listener.onBatteryStateChanged(batteryStatus);
        }
    }

    void notifyBatteryLevelChanged(int level) {
        mLastBatteryLevel = level;
        for (SystemEventNotifier.SystemEventListener listener : mSystemEventListeners) {
            listener.onBatteryLevelChanged(level);
        }
    }

    void notifyThermalStateChanged(ThermalStatus thermalStatus) {
        mLastThermalStatus = thermalStatus;
        for (SystemEventNotifier.SystemEventListener listener : mSystemEventListeners) {
            listener.onThermalStateChanged(thermalStatus);
        }
    }

    /**
     * Not cached, so a later registration never learns the connection state.
     */
    void notifyPowerConnectionStateChanged(boolean isConnected) {
        for (SystemEventNotifier.SystemEventListener listener : mSystemEventListeners) {
            listener.onPowerConnectionChanged(isConnected);
        }
    }

    void notifyTempEnduranceModeActivated() {
        for (SystemEventNotifier.SystemEventListener listener : mSystemEventListeners) {
            listener.onTempEnduranceModeActivated();
        }
    }

    /**
     * Restores the defaults without notifying current listeners; only later registrations see
     * them.
     */
    void resetLastState() {
        mLastBatteryStatus = BatteryStatus.NORMAL;
        mLastBatteryLevel = 100;
        mLastThermalStatus = ThermalStatus.NORMAL;
    }

}
