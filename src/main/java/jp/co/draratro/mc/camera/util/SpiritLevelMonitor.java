package jp.co.draratro.mc.camera.util;

import androidx.annotation.Nullable;

import java.util.concurrent.CopyOnWriteArrayList;

import jp.co.draratro.mc.camera.CameraStatusNotifier;

/**
 * Turns the pose the camera reports with each frame into the spirit level: the way the device is
 * held (portrait, landscape, ...) and its pitch and roll. Monitoring runs while at least one
 * listener is registered and a fetcher is there to ask the camera for the pose.
 */
public class SpiritLevelMonitor {
    public static final int SPIRIT_LEVEL_TYPE_PORTRAIT = 1;
    public static final int SPIRIT_LEVEL_TYPE_LANDSCAPE = 2;
    public static final int SPIRIT_LEVEL_TYPE_REVERSE_PORTRAIT = 3;
    public static final int SPIRIT_LEVEL_TYPE_REVERSE_LANDSCAPE = 4;

    /** Beyond this pitch the device lies nearly flat and its roll says nothing of how it is held. */
    private static final float FLAT_PITCH_DEGREES = 75f;

    /**
     * Asks the camera for its pose; the level does not talk to the camera itself.
     */
    public interface PoseRotationFetcher {
        void setPoseRotationListener(@Nullable CameraStatusNotifier.PoseRotationResultListener listener);

        void startMonitorPoseRotation();

        void stopMonitorPoseRotation();
    }

    public interface SpiritLevelListener {
        /**
         * @param spiritLevelType how the device is held, one of the SPIRIT_LEVEL_TYPE_ values
         * @param pitch           forward (+) or backward (-) tilt, in degrees
         * @param roll            tilt of the horizon from the way it is held, in degrees
         */
        void onSpiritLevelChanged(int spiritLevelType, float pitch, float roll);
    }

    private static final SpiritLevelMonitor sInstance = new SpiritLevelMonitor();

    private final CopyOnWriteArrayList<SpiritLevelListener> mListeners = new CopyOnWriteArrayList<>();
    private PoseRotationFetcher mFetcher;
    private boolean mIsMonitoring = false;
    private int mSpiritLevelType = SPIRIT_LEVEL_TYPE_PORTRAIT;

    private final CameraStatusNotifier.PoseRotationResultListener mPoseRotationListener =
            (result, cameraId) -> onPoseRotation(result.getPoseRotation());

    public static SpiritLevelMonitor getInstance() {
        return sInstance;
    }

    /**
     * @param fetcher the camera's pose source, null when there is none; monitoring moves to the
     *                new fetcher
     */
    public synchronized void setPoseRotationFetcher(@Nullable PoseRotationFetcher fetcher) {
        stopMonitoring();
        mFetcher = fetcher;
        updateMonitoring();
    }

    public synchronized void registerSpiritLevelListener(SpiritLevelListener listener) {
        mListeners.addIfAbsent(listener);
        updateMonitoring();
    }

    public synchronized void unregisterSpiritLevelListener(SpiritLevelListener listener) {
        mListeners.remove(listener);
        updateMonitoring();
    }

    private void updateMonitoring() {
        if (mFetcher != null && !mListeners.isEmpty()) {
            if (!mIsMonitoring) {
                mFetcher.setPoseRotationListener(mPoseRotationListener);
                mFetcher.startMonitorPoseRotation();
                mIsMonitoring = true;
            }
        } else {
            stopMonitoring();
        }
    }

    private void stopMonitoring() {
        if (mIsMonitoring && mFetcher != null) {
            mFetcher.stopMonitorPoseRotation();
            mFetcher.setPoseRotationListener(null);
        }
        mIsMonitoring = false;
    }

    /**
     * @param rotation the device attitude as a unit quaternion (x, y, z, w) turning device
     *                 coordinates (x right, y up, z out of the screen) into the world's (z up)
     */
    private void onPoseRotation(float[] rotation) {
        if (rotation == null || rotation.length < 4) {
            return;
        }
        float x = rotation[0];
        float y = rotation[1];
        float z = rotation[2];
        float w = rotation[3];
        // Gravity (0, 0, -1) in device coordinates: the last row of the rotation matrix, negated.
        float gx = -(2f * (x * z - w * y));
        float gy = -(2f * (y * z + w * x));
        float gz = -(1f - 2f * (x * x + y * y));

        float pitch = (float) Math.toDegrees(Math.asin(Math.max(-1f, Math.min(1f, gz))));
        float roll = (float) Math.toDegrees(Math.atan2(gx, -gy));

        int type;
        float base;
        synchronized (this) {
            if (Math.abs(pitch) < FLAT_PITCH_DEGREES) {
                mSpiritLevelType = toSpiritLevelType(roll);
            }
            type = mSpiritLevelType;
        }
        switch (type) {
            case SPIRIT_LEVEL_TYPE_LANDSCAPE:
                base = -90f;
                break;
            case SPIRIT_LEVEL_TYPE_REVERSE_LANDSCAPE:
                base = 90f;
                break;
            case SPIRIT_LEVEL_TYPE_REVERSE_PORTRAIT:
                base = 180f;
                break;
            default:
                base = 0f;
                break;
        }
        float relativeRoll = normalize(roll - base);
        for (SpiritLevelListener listener : mListeners) {
            listener.onSpiritLevelChanged(type, pitch, relativeRoll);
        }
    }

    private static int toSpiritLevelType(float roll) {
        if (roll >= -45f && roll <= 45f) {
            return SPIRIT_LEVEL_TYPE_PORTRAIT;
        } else if (roll < -45f && roll >= -135f) {
            return SPIRIT_LEVEL_TYPE_LANDSCAPE;
        } else if (roll > 45f && roll <= 135f) {
            return SPIRIT_LEVEL_TYPE_REVERSE_LANDSCAPE;
        }
        return SPIRIT_LEVEL_TYPE_REVERSE_PORTRAIT;
    }

    /**
     * @return the angle in (-180, 180]
     */
    private static float normalize(float degrees) {
        float d = degrees % 360f;
        if (d > 180f) {
            d -= 360f;
        } else if (d <= -180f) {
            d += 360f;
        }
        return d;
    }
}
