/*
 * Turns raw device-rotation angles from an OrientationEventListener into one of four layout
 * orientations, and passes both the raw angle and each new orientation to registered listeners.
 * The service follows the activity lifecycle. The sensor listener is created on create or resume.
 * It is torn down on pause, which also resets all stored angles and the last orientation to
 * unknown. Listener sets are cleared on destroy. Each sensor reading updates the stored angles and
 * reaches the degree listeners. When the angle changed, the reading is reclassified. A new
 * orientation is recorded and snapped back into the angle fields before layout listeners hear of
 * it. Listener registration is posted to the UI thread.
 */
package jp.co.draratro.mc.camera;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.view.OrientationEventListener;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import java.util.HashSet;
import java.util.Set;

import jp.co.draratro.mc.camera.util.CamLog;

public class OrientationService implements LifecycleObserver {
    public interface OrientationDegreeChangedListener {
        void onOrientationDegreeChanged(int degree);
    }

    public interface LayoutOrientationChangedListener {
        void onLayoutOrientationChanged(LayoutOrientation layoutOrientation);
    }

    public enum LayoutOrientation {
        Unknown,
        Portrait,
        Landscape,
        ReversePortrait,
        ReverseLandscape;

        /**
         * Unknown counts as portrait here, whereas getOrientationDegree maps Unknown to the
         * landscape angle of 270.
         */
        public boolean isPortrait() {
            return this == Unknown || this == Portrait || this == ReversePortrait;
        }
    }

    private final Activity mActivity;
    private final Lifecycle mLifecycle;

    private final Set<LayoutOrientationChangedListener> mLayoutOrientationChangedListenerSet = new HashSet<>();

    private final Set<OrientationDegreeChangedListener> mOrientationDegreeChangedListenerSet = new HashSet<>();

    private OrientationEventListener mOrientationEventListener;

    /**
     * Last orientation announced to layout listeners; it also picks the band width used by
     * getLayoutOrientation, so classification depends on it.
     */
    private LayoutOrientation mLastDetectedOrientation = LayoutOrientation.Unknown;

    /**
     * The initial -1 equals OrientationEventListener.ORIENTATION_UNKNOWN. This field keeps the
     * last real sensor angle, because unknown readings never overwrite it.
     */
    private int mSensorOrientationDegree = -1;
    /**
     * Latest reading including unknown, compared against each new reading to skip repeats.
     */
    private int mLastOrientationDegree = -1;
    /**
     * Last reading that was not unknown, used as the fallback when the latest reading is unknown.
     */
    private int mLastDeterminedOrientationDegree = -1;

    private class ExtendedOrientationEventListener extends OrientationEventListener {
        ExtendedOrientationEventListener(Context context) {
            super(context);
        }

        @Override
        public void onOrientationChanged(int degree) {
            // An unknown reading, such as when the device lies flat, leaves the previous sensor
            // angle in place.
            if (degree != OrientationEventListener.ORIENTATION_UNKNOWN) {
                mSensorOrientationDegree = degree;
            }
            // Degree listeners hear every reading, even a repeat of the last angle;
            // notifyOrientationDegreeChanged itself drops unknown readings.
            notifyOrientationDegreeChanged(degree);
            if (degree == mLastOrientationDegree) {
                return;
            }
            mLastOrientationDegree = degree;

            if ((mLastOrientationDegree != OrientationEventListener.ORIENTATION_UNKNOWN)) {
                mLastDeterminedOrientationDegree = mLastOrientationDegree;
            }
            // A new orientation makes setLayoutOrientation overwrite the angle fields with its
            // canonical angle, so the next real reading is almost always treated as a change.
            notifyLayoutOrientationChanged(getLayoutOrientation());
        }
    }

    public OrientationService(ComponentActivity activity) {
        mActivity = activity;
        mLifecycle = activity.getLifecycle();
        // Registering an observer on an already-created lifecycle replays the missed events, so
        // the create and resume callbacks below still run.
        mLifecycle.addObserver(this);
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    public void onCreate() {
        // Both create and resume call this; the null check in enableOrientation keeps a single
        // sensor listener alive until pause.
        enableOrientation();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    public void onResume() {
        enableOrientation();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    public void onPause() {
        disableOrientation();
        // Resetting everything means the first reading after resume is always seen as a change and
        // can announce a fresh orientation.
        mLastDetectedOrientation = LayoutOrientation.Unknown;
        mLastOrientationDegree = mSensorOrientationDegree = mLastDeterminedOrientationDegree = OrientationEventListener.ORIENTATION_UNKNOWN;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        mLayoutOrientationChangedListenerSet.clear();
        mOrientationDegreeChangedListenerSet.clear();
    }

    public void addOrientationDegreeListener(OrientationDegreeChangedListener listener) {
        // The listener sets are plain HashSets, so every add and remove is done on the UI thread.
        // isAtLeast(INITIALIZED) fails only once the lifecycle is DESTROYED, so listeners added
        // after destroy are dropped.
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                    mOrientationDegreeChangedListenerSet.add(listener);
                }
            }
        });
    }

    public void removeOrientationDegreeListener(OrientationDegreeChangedListener listener) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                    mOrientationDegreeChangedListenerSet.remove(listener);
                }
            }
        });
    }

    public void addOrientationListener(LayoutOrientationChangedListener listener) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                    mLayoutOrientationChangedListenerSet.add(listener);
                }
            }
        });
    }

    public void removeOrientationListener(LayoutOrientationChangedListener listener) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLifecycle.getCurrentState().isAtLeast(Lifecycle.State.INITIALIZED)) {
                    mLayoutOrientationChangedListenerSet.remove(listener);
                }
            }
        });
    }

    public LayoutOrientation getLayoutOrientation() {
        // The latest reading is used first, then the last known angle; with neither available, the
        // result is Unknown.
        int orientation = mLastOrientationDegree;
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            orientation = mLastDeterminedOrientationDegree;
        }
        if (orientation == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return LayoutOrientation.Unknown;
        }

        // Shifting by 90 keeps the portrait band from wrapping past 0. For example, a raw 359
        // becomes 89 and 0 becomes 90, both inside the Portrait band.
        orientation += 90;
        orientation %= 360;

        // A wider range keeps the current portrait layout until the device clearly turns.
        int degRangeOffset;
        if (mLastDetectedOrientation == LayoutOrientation.Portrait || mLastDetectedOrientation == LayoutOrientation.ReversePortrait) {
            degRangeOffset = 60;
        } else {
            degRangeOffset = 30;
        }

        // With the offset at 30, Portrait covers shifted [60,120), which is raw 330 to 29. With 60
        // it covers shifted [30,150). A raw 50 therefore stays Portrait while portrait is current
        // (shifted 140), but reads as ReverseLandscape otherwise.
        int startDegree = 90 - degRangeOffset;
        int endDegree = 90 + degRangeOffset;
        if (isInRange(orientation, startDegree, endDegree)) {
            return LayoutOrientation.Portrait;
        }

        // Each band starts where the previous one ended, so the bands tile the circle with no gap.
        startDegree = endDegree;
        endDegree = 270 - degRangeOffset;
        if (isInRange(orientation, startDegree, endDegree)) {
            return LayoutOrientation.ReverseLandscape;
        }

        startDegree = endDegree;
        endDegree = 270 + degRangeOffset;
        if (isInRange(orientation, startDegree, endDegree)) {
            return LayoutOrientation.ReversePortrait;
        }

        // This covers the remaining angles on both sides of 0: shifted [270+offset,360) and
        // [0,90-offset).
        return LayoutOrientation.Landscape;
    }

    public int getOrientation() {
        // The announced orientation is preferred. Right after a pause reset, the live
        // classification is used instead, and Unknown then falls to portrait in the default
        // branch.
        LayoutOrientation layoutOrientation = mLastDetectedOrientation;
        if (layoutOrientation == LayoutOrientation.Unknown) {
            layoutOrientation = getLayoutOrientation();
        }

        switch (layoutOrientation) {
            case Landscape:
            case ReverseLandscape:
                return Configuration.ORIENTATION_LANDSCAPE;
            default:
                return Configuration.ORIENTATION_PORTRAIT;
        }
    }

    /**
     * Returns -1 until the first real reading after a pause. After an orientation change, it holds
     * the snapped canonical angle until the next reading.
     */
    public int getSensorOrientationDegree() {
        if (CamLog.VERBOSE) {
            CamLog.d("ORIENTATION:getSensorOrientationDegree = " + mSensorOrientationDegree);
        }
        return mSensorOrientationDegree;
    }

    public LayoutOrientation getLastDetectedOrientation() {
        return mLastDetectedOrientation;
    }

    private void enableOrientation() {
        if (CamLog.VERBOSE) {
            CamLog.d("enableOrientation()");
        }
        if (mOrientationEventListener == null) {
            mOrientationEventListener = new ExtendedOrientationEventListener(mActivity);
            mOrientationEventListener.enable();
        }
    }

    private void disableOrientation() {
        if (CamLog.VERBOSE) {
            CamLog.d("disableOrientation()");
        }
        if (mOrientationEventListener != null) {
            mOrientationEventListener.disable();
            mOrientationEventListener = null;
        }
    }

    private void notifyOrientationDegreeChanged(int degree) {
        if (CamLog.VERBOSE) {
            CamLog.d("ORIENTATION : Layout orientation(sensor) degree is changed from " + mLastOrientationDegree + " to " + degree);
        }
        if (degree == OrientationEventListener.ORIENTATION_UNKNOWN) {
            return;
        }

        for (OrientationDegreeChangedListener listener : mOrientationDegreeChangedListenerSet) {
            listener.onOrientationDegreeChanged(degree);
        }
    }

    private void notifyLayoutOrientationChanged(LayoutOrientation orientation) {
        // Repeats are not re-announced, and Unknown is never announced, so
        // mLastDetectedOrientation only ever moves between the four real orientations.
        if (orientation == mLastDetectedOrientation) {
            return;
        }
        if (orientation == LayoutOrientation.Unknown) {
            return;
        }

        if (CamLog.VERBOSE) {
            CamLog.d("ORIENTATION : Layout orientation(sensor) is changed from " + mLastDetectedOrientation + " to " + orientation);
        }
        mLastDetectedOrientation = orientation;
        // All three angle fields are snapped to the canonical angle of the new orientation, for
        // example 270 for Landscape.
        setLayoutOrientation(mLastDetectedOrientation);

        for (LayoutOrientationChangedListener listener : mLayoutOrientationChangedListenerSet) {
            listener.onLayoutOrientationChanged(mLastDetectedOrientation);
        }
    }

    private void setLayoutOrientation(LayoutOrientation orientation) {
        int degree = getOrientationDegree(orientation);
        mLastOrientationDegree = mSensorOrientationDegree = mLastDeterminedOrientationDegree = degree;
    }

    public int getOrientationDegree(LayoutOrientation orientation) {
        // Each angle lands at the centre of its band after the +90 shift in getLayoutOrientation.
        // For example, Portrait 0 becomes 90, ReverseLandscape 90 becomes 180, ReversePortrait 180
        // becomes 270, and Landscape 270 becomes 0.
        switch (orientation) {
            case Portrait:
                return 0;
            case ReversePortrait:
                return 180;
            case Unknown:
                // Unknown is treated as Landscape.
            case Landscape:
                return 270;
            case ReverseLandscape:
                return 90;
        }
        return OrientationEventListener.ORIENTATION_UNKNOWN;
    }

    private static boolean isInRange(int target, int startDegree, int endDegree) {
        // The range is half-open, so a boundary angle belongs to the band that starts there.
        return target >= startDegree && target < endDegree;
    }
}
