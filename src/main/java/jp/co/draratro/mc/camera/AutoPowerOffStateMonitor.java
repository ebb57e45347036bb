package jp.co.draratro.mc.camera;

/**
 * Monitors and notifies important State changes for Auto Power Off.
 */
public interface AutoPowerOffStateMonitor {

    /**
     * Callback to notify some important State changes for Auto Power Off.
     */
    interface AutoPowerOffStateListener {

        /**
         * called when auto power off timer is expired and camera goes to auto power off state.
         */
        void onAutoPowerOff();

        /**
         * called just before timer is expired to notify the user of auto power off.
         */
        void onAutoPowerOffWarning();

        /**
         * auto power off timer has been restarted. (warning has been cleared if viewed.)
         */
        void onAutoPowerOffTimerRestarted();
    }

    /**
     * Registers listener
     *
     * @param listener the listener to register
     */
    void registerAutoPowerOffStateListener(AutoPowerOffStateListener listener);

    /**
     * Unregisters listener
     *
     * @param listener the listener to unregister
     */
    void unregisterAutoPowerOffStateListener(AutoPowerOffStateListener listener);
}
