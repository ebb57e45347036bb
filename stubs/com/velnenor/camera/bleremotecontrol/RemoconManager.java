/*
 * Stand-in for com.velnenor.camera.bleremotecontrol.RemoconManager, the phone's Bluetooth LE
 * remote commander service. There is no remote here: this plain device stand-in keeps the
 * registered callbacks, the pairing and connection state, and lets a run or a test connect a remote
 * (connectRemote) and press its keys (keyDown, keyUp, pressKey), which reach the registered
 * KeyCallback. Bluetooth counts as available while the phone's Bluetooth adapter is on.
 */
package com.velnenor.camera.bleremotecontrol;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Context;

public class RemoconManager {

    /** Tells whether Bluetooth can be used when the manager starts. */
    public interface AvailabilityCallback {
        void onBluetoothAvailable();

        void onBluetoothUnavailable();
    }

    /** Tells when the paired remote connects and disconnects. */
    public interface DeviceStateCallback {
        void onConnected();

        void onDisconnected();
    }

    /** Delivers the keys pressed on the connected remote, with the key's level. */
    public interface KeyCallback {
        void onKeyDown(BleRemoteKeyEvents key, Integer level);

        void onKeyUp(BleRemoteKeyEvents key, Integer level);
    }

    /** The keys of the remote. */
    public enum BleRemoteKeyEvents {
        KEY_CODE_S1,
        KEY_CODE_S2,
        KEY_CODE_REC,
        KEY_CODE_ZOOM_PLUS,
        KEY_CODE_ZOOM_MINUS,
        KEY_CODE_C1,
        KEY_CODE_FOCUS_PLUS,
        KEY_CODE_FOCUS_MINUS,
        KEY_CODE_AF_ON,
    }

    private final Context mContext;
    private AvailabilityCallback mAvailabilityCallback;
    private DeviceStateCallback mDeviceStateCallback;
    private KeyCallback mKeyCallback;
    private boolean mIsStarted;
    private boolean mIsPairing;
    private boolean mIsPaired;
    private boolean mIsRemoteOn;
    private boolean mIsConnected;
    private boolean mShutterFeedback;
    private boolean mRecFeedback;
    private boolean mAfStatusFeedback;
    private int mSelfTimerFeedback;

    public RemoconManager(Context context) {
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public synchronized void registerAvailbilityCallback(AvailabilityCallback callback) {
        mAvailabilityCallback = callback;
    }

    public synchronized void registerDeviceStateCallback(DeviceStateCallback callback) {
        mDeviceStateCallback = callback;
    }

    public synchronized void registerKeyCallback(KeyCallback callback) {
        mKeyCallback = callback;
    }

    /**
     * Starts the service. It reports whether Bluetooth is available and, when it is, reconnects
     * a paired remote that is switched on.
     */
    public void start() {
        AvailabilityCallback callback;
        boolean available = isBluetoothOn();
        synchronized (this) {
            mIsStarted = available;
            callback = mAvailabilityCallback;
        }
        if (callback != null) {
            if (available) {
                callback.onBluetoothAvailable();
            } else {
                callback.onBluetoothUnavailable();
            }
        }
        if (available) {
            connectIfPossible();
        }
    }

    /** Stops the service: pairing ends and the remote is disconnected. */
    public void stop() {
        boolean wasConnected;
        synchronized (this) {
            wasConnected = mIsConnected;
            mIsStarted = false;
            mIsPairing = false;
            mIsConnected = false;
        }
        if (wasConnected) {
            notifyDisconnected();
        }
    }

    public synchronized boolean isStarted() {
        return mIsStarted;
    }

    /** While pairing, a remote that is switched on pairs and connects. */
    public void startPairing() {
        synchronized (this) {
            if (!mIsStarted) {
                return;
            }
            mIsPairing = true;
        }
        connectIfPossible();
    }

    public synchronized void stopPairing() {
        mIsPairing = false;
    }

    public synchronized void setShutterFeedback(boolean on) {
        mShutterFeedback = on;
    }

    public synchronized void setRecFeedback(boolean recording) {
        mRecFeedback = recording;
    }

    public synchronized void setAfStatusFeedback(boolean focused) {
        mAfStatusFeedback = focused;
    }

    /** Seconds left on the self-timer shown by the remote; 0 clears it. */
    public synchronized void setSelfTimerFeedback(int seconds) {
        mSelfTimerFeedback = seconds;
    }

    // ---- The remote itself, for a run or a test ----

    /**
     * Switches the remote on near the phone. It connects when the service is started and the
     * remote is paired, or pairs first when pairing is in progress.
     *
     * @return whether the remote is connected now
     */
    public boolean connectRemote() {
        synchronized (this) {
            mIsRemoteOn = true;
        }
        connectIfPossible();
        return isConnected();
    }

    /** Switches the remote off; a connected remote disconnects. */
    public void disconnectRemote() {
        boolean wasConnected;
        synchronized (this) {
            mIsRemoteOn = false;
            wasConnected = mIsConnected;
            mIsConnected = false;
        }
        if (wasConnected) {
            notifyDisconnected();
        }
    }

    /** Presses a key of the connected remote; nothing happens when no remote is connected. */
    public void keyDown(BleRemoteKeyEvents key, Integer level) {
        KeyCallback callback;
        synchronized (this) {
            callback = mIsConnected ? mKeyCallback : null;
        }
        if (callback != null) {
            callback.onKeyDown(key, level);
        }
    }

    /** Releases a key of the connected remote. */
    public void keyUp(BleRemoteKeyEvents key, Integer level) {
        KeyCallback callback;
        synchronized (this) {
            callback = mIsConnected ? mKeyCallback : null;
        }
        if (callback != null) {
            callback.onKeyUp(key, level);
        }
    }

    /** Presses and releases a key of the connected remote. */
    public void pressKey(BleRemoteKeyEvents key) {
        keyDown(key, 0);
        keyUp(key, 0);
    }

    public synchronized boolean isConnected() {
        return mIsConnected;
    }

    public synchronized boolean isPaired() {
        return mIsPaired;
    }

    public synchronized boolean isPairing() {
        return mIsPairing;
    }

    public synchronized boolean getShutterFeedback() {
        return mShutterFeedback;
    }

    public synchronized boolean getRecFeedback() {
        return mRecFeedback;
    }

    public synchronized boolean getAfStatusFeedback() {
        return mAfStatusFeedback;
    }

    public synchronized int getSelfTimerFeedback() {
        return mSelfTimerFeedback;
    }

    private void connectIfPossible() {
        DeviceStateCallback callback;
        synchronized (this) {
            if (!mIsStarted || !mIsRemoteOn || mIsConnected) {
                return;
            }
            if (mIsPairing) {
                mIsPaired = true;
                mIsPairing = false;
            }
            if (!mIsPaired) {
                return;
            }
            mIsConnected = true;
            callback = mDeviceStateCallback;
        }
        if (callback != null) {
            callback.onConnected();
        }
    }

    private void notifyDisconnected() {
        DeviceStateCallback callback;
        synchronized (this) {
            callback = mDeviceStateCallback;
        }
        if (callback != null) {
            callback.onDisconnected();
        }
    }

    private boolean isBluetoothOn() {
        BluetoothManager manager = mContext.getSystemService(BluetoothManager.class);
        BluetoothAdapter adapter = manager != null ? manager.getAdapter() : null;
        return adapter != null && adapter.isEnabled();
    }
}
