/*
 * Routes touch, hardware-key and jump-zoom input from the camera view to FragmentController calls
 * and analytics events, chosen by the current CameraProSetting values. Touch events go through
 * getTouchEventProcedure, which maps a TouchEventSource to a procedure. The finder area's
 * procedure picks a pinch-zoom or tap delegate on every call, from capture mode, camera facing and
 * focus magnification. Key events go through KeyEventProcedure, which translates key codes with
 * the shared KeyEventTranslator and then picks zoom, focus, shutter, recording or back behaviour.
 * Key zoom and jump zoom both drive a main-looper ticker about every 16 ms that moves a
 * VariableIndex and pushes zoom steps to the controller. Zoom sessions start with prepareZoom and
 * end with finishZoom, with setZoomStep calls in between.
 */
package jp.co.draratro.mc.camera.view;

import android.graphics.Point;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.HashMap;
import java.util.Map;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent;
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent;
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent;
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent;
import jp.co.draratro.mc.camera.idd.value.IddCaptureTrigger;
import jp.co.draratro.mc.camera.idd.value.IddUserControl;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.KeyEventTranslator;
import jp.co.draratro.mc.camera.view.angle.JumpZoomStepCalculator;
import jp.co.draratro.mc.camera.view.angle.KeyZoomStepCalculator;
import jp.co.draratro.mc.camera.view.angle.PinchZoomStepCalculator;
import jp.co.draratro.mc.camera.view.angle.VariableIndex;

public class EventProcedure {
    /**
     * Built during field initialization, before the constructor assigns mFragmentController; the
     * procedures it creates read that field only when events arrive, so the later assignment is in
     * time.
     */
    private TouchEventProcedureManager mTouchEventProcedures = new TouchEventProcedureManager();
    private final FragmentController mFragmentController;
    private final UserOperationListener mUserOperationListener;
    /**
     * One KeyEventProcedure and one JumpZoomProcedure live as long as this object, so their zoom
     * state (VariableIndex, calculator, ticker) carries across calls until their stop methods
     * clear it.
     */
    private KeyEventProcedure mKeyEventProcedure = new KeyEventProcedure();
    private JumpZoomProcedure mJumpZoomProcedure = new JumpZoomProcedure();
    /**
     * Shared by all key handling; field initializers run before the constructor body, so it
     * already exists when the constructor forwards the monitor listener into it.
     */
    private KeyEventTranslator mKeyEventTranslator = new KeyEventTranslator();

    public EventProcedure(@NonNull FragmentController fragmentController,
                          @NonNull UserOperationListener userOperationListener,
                          @NonNull KeyEventTranslator.KeyEventMonitorListener keyEventMonitorListener) {
        mFragmentController = fragmentController;
        mUserOperationListener = userOperationListener;
        mKeyEventProcedure.setKeyEventMonitorListener(keyEventMonitorListener);
    }

    /**
     * Returns null when no procedure is registered for the source; TouchEventProcedureManager's
     * constructor registers only FINDER_AREA, so callers must handle null for the other
     * UiComponent and ButtonType values.
     */
    public TouchEventProcedure getTouchEventProcedure(TouchEventSource eventSource) {
        return mTouchEventProcedures.find(eventSource);
    }

    public KeyEventProcedure getKeyEventProcedure() {
        return mKeyEventProcedure;
    }

    public JumpZoomProcedure getZoomJumpProcedure() {
        return mJumpZoomProcedure;
    }

    /**
     * Snapshots the zoom range and position from the current settings into a fresh VariableIndex.
     * The maximum step depends on capturing mode, camera, base zoom ratio, RAW format, video MF
     * HDR and high frame rate. The minimum also depends on hybrid zoom AUTO and macro. The current
     * step is converted from ZOOM_RATIO by ZoomStep.getZoomStep. Because settings are read at call
     * time, a pinch or key zoom works on the range that applied when it was prepared.
     */
    private VariableIndex getVariableIndex() {
        CameraProSetting setting = CameraProSetting.getInstance();
        CameraInfo.CameraId cameraId = setting.getCurrentCameraId();
        CapturingMode capturingMode = setting.getCurrentCapturingMode();
        float baseZoomRatio = setting.get(CameraSettings.BASE_ZOOM_RATIO).floatValue();
        boolean isHfr = setting.get(CameraSettings.CAPTURE_FPS).isHfr();
        PhotoFormat photoFormat = setting.get(CameraSettings.PHOTO_FORMAT);
        boolean isRaw = (photoFormat == PhotoFormat.RAW);
        HybridZoom hybridZoom = setting.get(CameraSettings.HYBRID_ZOOM);
        boolean isHybridZoomAuto = (hybridZoom == HybridZoom.AUTO);
        boolean isMacro = capturingMode.isMacro();
        VideoMfHdr videoMfHdr = setting.get(CameraSettings.VIDEO_MF_HDR);
        Float zoomRatio = setting.get(CameraSettings.ZOOM_RATIO);
        int maxIndex = ZoomStep.getMaxZoomStep(capturingMode, cameraId, baseZoomRatio, isRaw, videoMfHdr, isHfr);
        int minIndex = ZoomStep.getMinZoomStep(cameraId, isRaw, isHybridZoomAuto, isMacro, videoMfHdr, isHfr);
        int currentIndex = ZoomStep.getZoomStep(zoomRatio.floatValue());
        // Same value that JumpZoomProcedure passes when it builds its own VariableIndex.
        float boundarySense = 20.0F;
        return new VariableIndex(maxIndex, minIndex, currentIndex, boundarySense,
                ZoomStep.ZOOM_MAGNIFICATION_COEFFICIENT);
    }

    /**
     * Marker interface with no methods; it gives touch sources, notifier types and KeyEventSource
     * a common type, and a KeyEventSource is what dispatchKeyDownInTheFirstTime hands to
     * startEventHandling.
     */
    public interface EventSource {
    }

    /**
     * Key type of TouchEventProcedureManager's map; the enums below implement it so each constant
     * can be looked up directly.
     */
    public interface TouchEventSource extends EventSource {
    }

    public enum ButtonType implements TouchEventSource {
        CAPTURE_LARGE,
        TOUCH_CAPTURE,
        START_SELFTIMER,
        TOUCH_CAPTURE_SELFTIMER_LONG,
        TOUCH_CAPTURE_SELFTIMER_SHORT,
        CANCEL_SELFTIMER,
    }

    public enum UiComponent implements TouchEventSource {
        FINDER_AREA,
        ANGLE_CHANGE_BUTTON,
    }

    /**
     * Repeats a listener callback on the main looper at a target interval until stop is called.
     * The delay before the next tick subtracts the time the callback took, so ticks aim to start
     * every mInterval ms rather than mInterval ms after the previous callback ended.
     */
    private static class VariableUserEventTicker implements Runnable {
        /**
         * Integer division gives 16 ms, slightly shorter than a true 60-per-second period of 16.67
         * ms.
         */
        private static final int INTERVAL_60_FPS = 1000 / 60;

        /**
         * Bound to the main looper, so ticks run on the UI thread whichever thread calls start.
         */
        private final Handler mHandler = new Handler(Looper.getMainLooper());
        private int mInterval;
        private OnEventTickedListener mOnTickingListener;

        /**
         * Replaces any earlier listener and interval; postSchedule removes an already pending run
         * first, so calling start twice does not create two tick chains.
         */
        void start(int interval, @NonNull OnEventTickedListener listener) {
            mInterval = interval;
            mOnTickingListener = listener;
            // Run the first tick immediately.
            postSchedule(0);
        }

        /**
         * Clearing the listener is what ends the chain: if stop is called from inside onTicked,
         * nothing is pending to remove, but the postSchedule that follows in run sees the null
         * listener and does not repost.
         */
        void stop() {
            mHandler.removeCallbacks(this);
            mOnTickingListener = null;
        }

        private void postSchedule(long delay) {
            if (mOnTickingListener == null) {
                return;
            }
            mHandler.removeCallbacks(this);
            mHandler.postDelayed(this, delay);
        }

        @Override
        public void run() {
            long start = SystemClock.uptimeMillis();
            mOnTickingListener.onTicked(this);
            long end = SystemClock.uptimeMillis();
            long elapsed = end - start;
            // With a 16 ms interval, a callback taking 5 ms gives a next delay of 11 ms; one
            // taking 20 ms gives -4, which is clamped to 0 so the next tick is posted at once.
            long loss = mInterval - (int) elapsed;
            postSchedule(loss < 0 ? 0 : loss);
        }

        public interface OnEventTickedListener {
            void onTicked(VariableUserEventTicker eventTicker);
        }
    }

    /**
     * Fired by JumpZoomProcedure: start when its ticker begins, end from stopZooming before
     * finishZoom is called.
     */
    public interface onJumpZoomListener {
        void onJumpZoomStart();
        void onJumpZoomEnd();
    }

    public enum NotifierType implements EventSource {
        DIALOG,
        FATAL_DIALOG,
        HINT,
        FATAL_HINT,
    }

    /**
     * Holds the source-to-procedure map. Procedures are registered in the constructor; registering
     * the same source again would replace the earlier procedure because HashMap.put overwrites.
     */
    private class TouchEventProcedureManager {

        private final Map<TouchEventSource, TouchEventProcedure> mProcedures;

        public TouchEventProcedureManager() {
            mProcedures = new HashMap<>();
            // NOTE: adds to register when a new component has to handle the touch event
            register(new CaptureAreaTouchEventProcedureSelector(), UiComponent.FINDER_AREA);
        }

        @Nullable
        public TouchEventProcedure find(@NonNull TouchEventSource eventSource) {
            // Enum constants use identity hashing and equality, so the lookup matches exactly the
            // constant that was registered.
            TouchEventProcedure procedure = mProcedures.get(eventSource);
            if (CamLog.DEBUG) {
                if (procedure != null) {
                    CamLog.d("find(" + eventSource.toString() + ") TouchEventProcedure:"
                            + procedure.getClass().getSimpleName());
                } else {
                    CamLog.d("find(" + eventSource.toString() + ") TouchEventProcedure:not found");
                }
            }
            return procedure;
        }

        /**
         * One procedure instance can serve several sources; each listed source is put into the map
         * with that same instance.
         */
        private void register(@NonNull TouchEventProcedure procedure,
                              @NonNull TouchEventSource... eventSources) {
            for (TouchEventSource eventSource : eventSources) {
                mProcedures.put(eventSource, procedure);
            }
        }
    }

    /**
     * Base touch handler whose callbacks all do nothing, so a subclass overrides only the gestures
     * it reacts to and the rest are ignored; TapEventProcedure, for example, leaves the scale
     * callbacks alone, so a pinch in that mode changes no zoom.
     */
    public class TouchEventProcedure {
        void doTouchDown() {
        }

        void doTouchUp() {
        }

        void doClick(Point point) {
        }

        void doDoubleClick(Point point) {
        }

        void doTouchAreaMove(Point currentPoint, Point touchPoint, Point downPoint) {
        }

        void doTouchAreaScaleReady() {
        }

        void doTouchAreaScaling(float scaleFactor) {
        }

        void doLongClick(Point point) {
        }

        void doCancel() {
        }
    }

    /**
     * Identifies a key press for startEventHandling. Equality uses key code and device id only, so
     * a down and an up of the same key on the same device compare equal. hashCode uses just the
     * key code, which stays consistent with equals because equal objects always share it.
     */
    public static class KeyEventSource implements EventSource {
        private final int mKeyCode;
        private final int mKeyAction;
        private final int mDeviceId;

        private KeyEventSource(int keyCode, int action, int deviceId) {
            mKeyCode = keyCode;
            mKeyAction = action;
            mDeviceId = deviceId;
        }

        /**
         * The only way to build one, since the constructor is private.
         */
        public static KeyEventSource from(int keyCode, int action, int deviceId) {
            return new KeyEventSource(keyCode, action, deviceId);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            KeyEventSource that = (KeyEventSource) o;
            return mKeyCode == that.mKeyCode && mDeviceId == that.mDeviceId;
        }

        @Override
        public int hashCode() {
            return mKeyCode;
        }

        public int getAction() {
            return mKeyAction;
        }

        public int getDeviceId() {
            return mDeviceId;
        }
    }

    /**
     * Finder handling where pinch zoom is allowed. A zoom session starts in doTouchAreaScaleReady,
     * advances in doTouchAreaScaling and ends on touch-up or cancel. mVariableIndex is non-null
     * only between a successful prepare and finishZoomIfNeeded, and both scaling and finishing
     * check it.
     */
    private class PinchZoomEventProcedure extends TouchEventProcedure {
        private VariableIndex mVariableIndex;
        /**
         * Step at prepare time, compared when finishing to decide whether the zoom actually moved
         * and should be reported.
         */
        private int mInitialZoomStep;
        private VariableIndex.Calculator mVariableIndexCalculator = new PinchZoomStepCalculator();

        @Override
        public void doTouchUp() {
            // While a zoom is in progress the lift only ends the pinch, so the finder's own
            // touch-up handling is skipped.
            if (!mFragmentController.isZooming()) {
                mFragmentController.handleViewFinderTouchUp();
            }
            // Runs after the check above, so that check sees the zoom state from before
            // finishZoom.
            finishZoomIfNeeded();
        }

        @Override
        public void doClick(Point point) {
            // A click arriving while the controller reports zooming is dropped instead of being
            // treated as a finder click.
            if (mFragmentController.isZooming()) {
                return;
            }
            mFragmentController.handleViewFinderClick(point);
        }

        @Override
        void doDoubleClick(Point point) {
            mFragmentController.handleViewFinderDoubleClick(point);
        }

        @Override
        public void doTouchAreaScaleReady() {
            // If the controller refuses to start a zoom, mVariableIndex is left unchanged; when it
            // is null, the following scaling events return early.
            if (!mFragmentController.prepareZoom()) {
                return;
            }
            mVariableIndex = getVariableIndex();
            mInitialZoomStep = mVariableIndex.getIndex();
        }

        @Override
        void doTouchAreaMove(Point currentPoint, Point touchPoint, Point downPoint) {
            mFragmentController.handleViewFinderSwipe(currentPoint, touchPoint, downPoint);
        }

        @Override
        public void doCancel() {
            finishZoomIfNeeded();
        }

        @Override
        public void doTouchAreaScaling(float scaleFactor) {
            if (!mFragmentController.isZooming() || mVariableIndex == null) {
                return;
            }
            // The calculator's return value is not used; the new step is read back from
            // mVariableIndex and sent to the controller on every scaling event, even when it did
            // not change.
            mVariableIndexCalculator.calculate(mVariableIndex, scaleFactor);
            mFragmentController.setZoomStep(mVariableIndex.getIndex());
        }

        /**
         * Ends a pinch zoom once: after the first call clears mVariableIndex, a second call such
         * as cancel after touch-up does nothing. A setting event with location PINCH_IN_OUT is
         * sent only when the step differs from the one captured at prepare time. A zoom that
         * happens during recording also increments the recording and streaming zoom counters.
         */
        private void finishZoomIfNeeded() {
            if (!mFragmentController.isZooming() || mVariableIndex == null) {
                return;
            }

            mFragmentController.finishZoom();
            if (mInitialZoomStep != mVariableIndex.getIndex()) {
                new IddSettingEvent().changeLocation(IddUserControl.PINCH_IN_OUT).setting(CameraSettings.ZOOM_RATIO).send();
                if (mFragmentController.isInRecording()) {
                    IddRecordingEvent.Context.getEnv().IncrementCountZoomInRecording();
                    IddStreamingFinishedEvent.Context.getEnv().IncrementCountZoomInRecording();
                }
            }
            // Cleared last so later scaling events are ignored until the next
            // doTouchAreaScaleReady.
            mVariableIndex = null;
        }
    }

    /**
     * Finder handling without zoom, used for front cameras and focus magnification: touch-up,
     * click, swipe and double click go straight to the controller, while long click, cancel and
     * scale events fall to the no-op base.
     */
    private class TapEventProcedure extends TouchEventProcedure {
        @Override
        public void doTouchUp() {
            mFragmentController.handleViewFinderTouchUp();
        }

        @Override
        public void doClick(Point point) {
            mFragmentController.handleViewFinderClick(point);
        }

        @Override
        void doTouchAreaMove(Point currentPoint, Point touchPoint, Point downPoint) {
            mFragmentController.handleViewFinderSwipe(currentPoint, touchPoint, downPoint);
        }

        @Override
        void doDoubleClick(Point point) {
            mFragmentController.handleViewFinderDoubleClick(point);
        }
    }

    /**
     * Registered for FINDER_AREA. Every callback asks getCaptureAreaProcedure for a delegate and
     * forwards the call, so the choice follows the settings at the moment of each event rather
     * than being fixed when the gesture starts.
     */
    private class CaptureAreaTouchEventProcedureSelector extends TouchEventProcedure {

        /**
         * Photo and video use separate PinchZoomEventProcedure instances, each with its own zoom
         * state.
         */
        private final TouchEventProcedure mPhoto = new PinchZoomEventProcedure();
        private final TouchEventProcedure mPhotoFront = new TapEventProcedure();
        private final TouchEventProcedure mVideo = new PinchZoomEventProcedure();
        private final TouchEventProcedure mVideoFront = new TapEventProcedure();
        private final TouchEventProcedure mFocusMagnification = new TapEventProcedure();

        /**
         * Focus magnification is checked first and takes priority over mode and camera. Otherwise
         * video with a front camera gives mVideoFront, other video gives mVideo, photo with a
         * front camera gives mPhotoFront, and other photo gives mPhoto. Mode and camera id are
         * read from CommonSettings here, not through getCurrentCapturingMode as in
         * getVariableIndex.
         */
        @NonNull
        public TouchEventProcedure getCaptureAreaProcedure() {
            CameraProSetting settings = CameraProSetting.getInstance();

            CapturingMode mode = settings.get(CommonSettings.CAPTURING_MODE);
            FocusMagnification focusMagnification = settings.get(CameraSettings.FOCUS_MAGNIFICATION);

            CameraInfo.CameraId id = settings.get(CommonSettings.CAMERA_ID);

            if (mFragmentController.isFocusMagnifying()) {
                return mFocusMagnification;
            }

            if (mode.isVideo()) {
                if (id.isFront()) {
                    return mVideoFront;
                }
                return mVideo;
            } else {
                if (id.isFront()) {
                    return mPhotoFront;
                }
                return mPhoto;
            }
        }

        @Override
        void doTouchDown() {
            if (CamLog.DEBUG) {
                CamLog.d("CaptureAreaTouchEventProcedure#doTouchDown");
            }
            getCaptureAreaProcedure().doTouchDown();
        }

        @Override
        void doTouchUp() {
            if (CamLog.DEBUG) {
                CamLog.d("CaptureAreaTouchEventProcedure#doTouchUp");
            }
            getCaptureAreaProcedure().doTouchUp();
        }

        @Override
        void doClick(Point point) {
            if (CamLog.DEBUG) {
                CamLog.d("CaptureAreaTouchEventProcedure#doClick  pointX = " + point.x + " pointY = " + point.y);
            }
            getCaptureAreaProcedure().doClick(point);
        }

        @Override
        void doDoubleClick(Point point) {
            if (CamLog.DEBUG) {
                CamLog.d("CaptureAreaTouchEventProcedure#doDoubleClick  pointX = " + point.x + " pointY = " + point.y);
            }
            getCaptureAreaProcedure().doDoubleClick(point);
        }

        @Override
        void doTouchAreaMove(Point currentPoint, Point touchPoint, Point downPoint) {
            if (CamLog.DEBUG) {
                CamLog.d("CaptureAreaTouchEventProcedure#doTouchAreaMove currentPoint = " + currentPoint +
                        " lastPoint = " + touchPoint +
                        " downPoint = " + downPoint);
            }
            getCaptureAreaProcedure().doTouchAreaMove(currentPoint, touchPoint, downPoint);
        }

        @Override
        void doLongClick(Point point) {
            if (CamLog.DEBUG) {
                CamLog.d("CaptureAreaTouchEventProcedure#doLongClick  pointX = " + point.x + " pointY = " + point.y);
            }
            getCaptureAreaProcedure().doLongClick(point);
        }

        @Override
        void doCancel() {
            if (CamLog.DEBUG) {
                CamLog.d("CaptureAreaTouchEventProcedure#doCancel");
            }
            getCaptureAreaProcedure().doCancel();
        }

        @Override
        void doTouchAreaScaleReady() {
            if (CamLog.DEBUG) {
                CamLog.d("CaptureAreaTouchEventProcedure#doTouchAreaScaleReady");
            }
            getCaptureAreaProcedure().doTouchAreaScaleReady();
        }

        @Override
        void doTouchAreaScaling(float scaleFactor) {
            if (CamLog.DEBUG) {
                CamLog.d("CaptureAreaTouchEventProcedure#doTouchAreaScaling");
            }
            getCaptureAreaProcedure().doTouchAreaScaling(scaleFactor);
        }
    }

    /**
     * Handles hardware keys. Each event is translated by the shared KeyEventTranslator into a
     * TranslatedKeyCode, and the boolean result tells the caller whether the key was consumed.
     * Zoom keys start a ticker-driven zoom on the first down and stop it on up. Shutter and focus
     * keys drive capture, self-timer and recording on down and cancellation on up.
     */
    public class KeyEventProcedure {

        /**
         * Separate from the JumpZoomProcedure ticker, so a key zoom and a jump zoom each keep
         * their own tick chain.
         */
        private final VariableUserEventTicker mKeyEventTicker = new VariableUserEventTicker();
        /**
         * Set in prepareZooming and cleared in stopZooming; performKeyZooming uses both fields
         * while the controller reports zooming.
         */
        private VariableIndex mVariableIndex;
        private int mInitialZoomStep;
        private VariableIndex.Calculator mVariableIndexCalculator;

        public boolean sendKeyDown(KeyEvent event) {
            if (CamLog.DEBUG) {
                CamLog.d("KeyEventProcedure#sendKeyDown");
            }
            return dispatchKeyDown(event);
        }

        public boolean sendKeyUp(KeyEvent event) {
            if (CamLog.DEBUG) {
                CamLog.d("KeyEventProcedure#sendKeyUp");
            }
            return dispatchKeyUp(event);
        }

        public boolean sendKeyLongPress(KeyEvent event) {
            if (CamLog.DEBUG) {
                CamLog.d("KeyEventProcedure#sendKeyLongPress");
            }
            return dispatchKeyLongPress(event);
        }

        /**
         * Called from the EventProcedure constructor to install the monitor listener into the
         * translator used for every key translation here.
         */
        public void setKeyEventMonitorListener(@Nullable KeyEventTranslator.KeyEventMonitorListener listener) {
            if (mKeyEventTranslator != null) {
                mKeyEventTranslator.setKeyEventMonitorListener(listener);
            }
        }

        public void clearKeyEventIfInHandling() {
            if (mKeyEventTranslator != null) {
                mKeyEventTranslator.clearKeyEventIfInHandling();
            }
        }

        /**
         * Handles the first down of a key. startEventHandling must accept the event first; a
         * refusal still returns true, so the key is swallowed rather than passed on. Cases that
         * return inside the switch are finished there. Only SHUTTER, and focus-and-shutter keys
         * that pass the magnification and storage checks, break out to the shutter logic after the
         * switch.
         */
        private boolean dispatchKeyDownInTheFirstTime(KeyEvent event) {
            KeyEventSource eventSource = KeyEventSource.from(event.getKeyCode(), event.getAction(), event.getDeviceId());
            if (!mFragmentController.startEventHandling(eventSource)) {
                // ignore the key if event handling could not be started.
                return true;
            }

            DriveMode driveMode = CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE);
            CapturingMode mode = CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE);
            CapturingMode layoutMode = mode.getLayoutMode();
            KeyEventTranslator.TranslatedKeyCode translatedKeyCode =
                    mKeyEventTranslator.translateKeyCodeOnDown(event.getKeyCode());
            switch (translatedKeyCode) {
                case ZOOM_UP_KEY:
                    // Zoom up; the key is consumed even when preparation fails, so a refused zoom
                    // key does nothing else.
                    if (prepareZooming(true)) {
                        startZooming();
                    }
                    return true;
                case ZOOM_DOWN_KEY:
                    if (prepareZooming(false)) {
                        startZooming();
                    }
                    return true;
                case DPAD_UP:
                case DPAD_DOWN:
                    // Up and down arrows are claimed only while the zoom lens is open, and then do
                    // nothing else.
                    return isZoomLensOpened();
                case DPAD_LEFT:
                    // Left zooms out and right zooms in, but only with the zoom lens open and a
                    // successful prepare; otherwise the key is reported as not consumed.
                    if (isZoomLensOpened() && prepareZooming(false)) {
                        startZooming();
                        return true;
                    }
                    return false;
                case DPAD_RIGHT:
                    if (isZoomLensOpened() && prepareZooming(true)) {
                        startZooming();
                        return true;
                    }
                    return false;
                case FOCUS_AND_SHUTTER_UP_KEY:
                case FOCUS_AND_SHUTTER_DOWN_KEY:
                    // A focus-and-shutter press first ends focus magnification instead of
                    // shooting; storage that cannot be written shows the dialog and also stops
                    // here.
                    if (mFragmentController.isFocusMagnifying()) {
                        mFragmentController.stopFocusMagnification();
                        return true;
                    } else if (!mFragmentController.isStorageWritable()) {
                        mFragmentController.showStorageUnWritableDialog();
                        return true;
                    }
                    break;
                case SHUTTER:
                    // Do nothing.
                    break;
                case FOCUS:
                    if (mFragmentController.isFocusMagnifying()) {
                        mFragmentController.stopFocusMagnification();
                        return true;
                    }
                    // In video layout the focus key only notifies the listener. In a self-timer
                    // photo mode the listener is notified, and unless focus mode is AF-S or MF
                    // nothing else happens. In all remaining cases capture ready is requested with
                    // true.
                    if (layoutMode.isVideo()) {
                        mUserOperationListener.onFocusPressedDuringVideo();
                        return true;
                    } else if (driveMode.isSelftimerMode()) {
                        mUserOperationListener.onFocusPressedDuringSelftimer();
                        // While the self-timer is running, capture ready is requested only in case of AF-S or MF
                        FocusMode focusMode = CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE);
                        if (focusMode != FocusMode.AF_S && focusMode != FocusMode.MF) {
                            return true;
                        }
                    }
                    mFragmentController.requestCaptureReady(true);
                    return true;
                // Consumed with no action on down; BACK acts on key up in dispatchKeyUp.
                case BACK:
                case MENU:
                case IGNORED:
                case ENTER:
                    return true;
                // VOLUME and any other translation are reported as not consumed.
                case VOLUME:
                default:
                    return false;
            }

            // Shutter logic, reached for SHUTTER and for focus-and-shutter keys. Active focus
            // magnification is ended first, and the press does nothing else.
            if (mFragmentController.isFocusMagnifying()) {
                mFragmentController.stopFocusMagnification();
                return true;
            } else if (driveMode.isSelftimerMode()) {
                if (!mFragmentController.isStorageWritable()) {
                    mFragmentController.showStorageUnWritableDialog();
                    return true;
                }
                if (mFragmentController.canCaptureAccepted()) {
                    // In case of MF or AF-S, capture ready is requested without AF
                    FocusMode focusMode = CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE);
                    if (focusMode == FocusMode.AF_S || focusMode == FocusMode.MF) {
                        mFragmentController.requestCaptureReady(false);
                    }
                    mFragmentController.toggleSelfTimer();
                    IddPhotoEvent.Context.getEnv().setCaptureTrigger(IddCaptureTrigger.SELF_TIMER);
                }
            } else if (layoutMode.isVideo()) {
                mUserOperationListener.onShutterPressedDuringVideo();
                if (mFragmentController.isInRecording()) {
                    if (layoutMode.isStreaming()) {
                        mFragmentController.confirmStopStreaming();
                    } else {
                        mFragmentController.stopRecording();
                    }
                } else {
                    if (layoutMode.isStreaming()) {
                        mFragmentController.prepareStreaming();
                    } else {
                        mFragmentController.prepareRecording();
                        mFragmentController.startRecording();
                    }
                }
                // The analytics trigger comes from the raw Android key code, not the translated
                // one: volume up or down gives VOLUME_KEY, media record gives OTHER, and any other
                // key gives CAMERA_KEY. It is set after the start or stop call, whichever branch
                // ran.
                if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
                    IddRecordingEvent.Context.getEnv().setCaptureTrigger(IddCaptureTrigger.VOLUME_KEY);
                    IddStreamingFinishedEvent.Context.getEnv().setCaptureTrigger(IddCaptureTrigger.VOLUME_KEY);
                } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_RECORD) {
                    IddRecordingEvent.Context.getEnv().setCaptureTrigger(IddCaptureTrigger.OTHER);
                    IddStreamingFinishedEvent.Context.getEnv().setCaptureTrigger(IddCaptureTrigger.OTHER);
                } else {
                    IddRecordingEvent.Context.getEnv().setCaptureTrigger(IddCaptureTrigger.CAMERA_KEY);
                    IddStreamingFinishedEvent.Context.getEnv().setCaptureTrigger(IddCaptureTrigger.CAMERA_KEY);
                }
            } else { // Photo
                // Photo: capture starts only if capture can be accepted and the controller is
                // previewing, already working on capture ready, or in focus search; then
                // requestCaptureReady(true) must succeed. TAKE_PHOTO drive mode requests a single
                // capture and every other drive mode a burst, and the trigger is recorded as for
                // video. If any check fails, the press is still consumed.
                if (mFragmentController.canCaptureAccepted()
                        && (mFragmentController.isPreview()
                        || mFragmentController.isCaptureReadyWorking()
                        || mFragmentController.isInFocusSearch())
                ) {
                    if (mFragmentController.requestCaptureReady(true)) {
                        if (driveMode == DriveMode.TAKE_PHOTO) {
                            mFragmentController.requestCapture(true);
                        } else {
                            mFragmentController.requestBurstCapture();
                        }
                        if (event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_UP || event.getKeyCode() == KeyEvent.KEYCODE_VOLUME_DOWN) {
                            IddPhotoEvent.Context.getEnv().setCaptureTrigger(IddCaptureTrigger.VOLUME_KEY);
                        } else if (event.getKeyCode() == KeyEvent.KEYCODE_MEDIA_RECORD) {
                            IddPhotoEvent.Context.getEnv().setCaptureTrigger(IddCaptureTrigger.OTHER);
                        } else {
                            IddPhotoEvent.Context.getEnv().setCaptureTrigger(IddCaptureTrigger.CAMERA_KEY);
                        }
                    }
                }
            }

            return true;
        }

        /**
         * Repeats of a held key are consumed without action, except VOLUME and TAB, which are
         * reported as not consumed. A held zoom key keeps zooming through the ticker started on
         * its first down, not through repeats.
         */
        private boolean dispatchKeyDownAfterTheSecondTime(KeyEvent event) {
            KeyEventTranslator.TranslatedKeyCode translatedKeyCode =
                    mKeyEventTranslator.translateKeyCodeOnDown(event.getKeyCode());
            switch (translatedKeyCode) {
                case VOLUME:
                case TAB:
                    return false;
                default:
                    return true;
            }
        }

        /**
         * Android reports a repeat count of 0 on the first down of a key and increases it for
         * auto-repeats, which is what separates the two handlers.
         */
        private boolean dispatchKeyDown(KeyEvent event) {
            if (event.getRepeatCount() > 0) {
                return dispatchKeyDownAfterTheSecondTime(event);
            }
            return dispatchKeyDownInTheFirstTime(event);
        }

        /**
         * Handles key up with its own translation step. Zoom keys, and left or right arrows while
         * the zoom lens is open, end the key zoom.
         */
        private boolean dispatchKeyUp(KeyEvent event) {
            DriveMode driveMode = CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE);
            CapturingMode mode = CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE);
            CapturingMode layoutMode = mode.getLayoutMode();
            KeyEventTranslator.TranslatedKeyCode translatedKeyCode =
                    mKeyEventTranslator.translateKeyCodeOnUp(event.getKeyCode());
            switch (translatedKeyCode) {
                case ZOOM_UP_KEY:
                case ZOOM_DOWN_KEY:
                    stopZooming();
                    return true;
                case DPAD_LEFT:
                case DPAD_RIGHT:
                    if (isZoomLensOpened()) {
                        stopZooming();
                        return true;
                    }
                    return false;
                case DPAD_UP:
                case DPAD_DOWN:
                    return isZoomLensOpened();

                // A VOLUME translation is consumed only in video layout; in photo layout it is
                // reported as not consumed.
                case VOLUME:
                    return layoutMode.isVideo();
                case FOCUS_AND_SHUTTER_UP_KEY:
                case FOCUS_AND_SHUTTER_DOWN_KEY:
                    // Releasing a focus-and-shutter key cancels capture only in burst drive mode.
                    if (driveMode.isBurstMode()) {
                        mFragmentController.requestCaptureCancel();
                    }
                    return true;
                // In photo layout, releasing the shutter cancels capture unless a single capture
                // is under way, in which case no cancel is requested.
                case SHUTTER:
                    if (layoutMode.isVideo()) {
                        return true;
                    }
                    if (!mFragmentController.isInSingleCapture()) {
                        mFragmentController.requestCaptureCancel();
                    }
                    return true;
                // Mirrors the focus-down rules: video does nothing, self-timer without AF-S or MF
                // does nothing, and otherwise capture is cancelled unless a single capture is in
                // progress.
                case FOCUS:
                    if (layoutMode.isVideo()) {
                        return true;
                    } else if (driveMode.isSelftimerMode()) {
                        // While the self-timer is running, capture is cancelled only in case of AF-S or MF
                        FocusMode focusMode = CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE);
                        if (focusMode != FocusMode.AF_S && focusMode != FocusMode.MF) {
                            return true;
                        }
                    }
                    if (!mFragmentController.isInSingleCapture()) {
                        mFragmentController.requestCaptureCancel();
                    }
                    return true;
                // Back first closes an open zoom lens and consumes the key; only otherwise is the
                // listener asked, and its answer becomes the return value.
                case BACK:
                    if (isZoomLensOpened()) {
                        closeZoomLens();
                        return true;
                    }
                    return mUserOperationListener.onBackPressed();
                case MENU:
                case IGNORED:
                case ENTER:
                    return true;
                case TAB:
                default:
                    return false;
            }
        }

        /**
         * The key code still goes through translateKeyCodeOnLongPress, but every translation falls
         * to default, so long presses are never consumed here.
         */
        private boolean dispatchKeyLongPress(KeyEvent event) {
            KeyEventTranslator.TranslatedKeyCode translatedKeyCode =
                    mKeyEventTranslator.translateKeyCodeOnLongPress(event.getKeyCode());
            switch (translatedKeyCode) {
                default:
                    return false;
            }
        }

        private boolean isZoomLensOpened() {
            return mFragmentController.isZoomLensOpened();
        }

        private void closeZoomLens() {
            mFragmentController.closeZoomLens();
        }

        /**
         * Returns false without touching state if the controller refuses to zoom. On success the
         * calculator direction comes from the key (true for zoom up), and the start step is saved
         * for the comparison in stopZooming.
         */
        private boolean prepareZooming(boolean isZoomUpKey) {
            if (!mFragmentController.prepareZoom()) {
                return false;
            }
            mVariableIndexCalculator = new KeyZoomStepCalculator(isZoomUpKey);
            mVariableIndex = getVariableIndex();
            mInitialZoomStep = mVariableIndex.getIndex();
            return true;
        }

        /**
         * Starts the ticker only while the controller reports a zoom in progress; the first tick
         * runs immediately and later ones about every 16 ms.
         */
        private void startZooming() {
            if (!mFragmentController.isZooming()) {
                return;
            }
            mKeyEventTicker.start(VariableUserEventTicker.INTERVAL_60_FPS,
                    new VariableUserEventTicker.OnEventTickedListener() {
                        @Override
                        public void onTicked(VariableUserEventTicker eventTicker) {
                            KeyEventProcedure.this.performKeyZooming();
                        }
                    });
        }

        /**
         * Each tick passes the current uptime in milliseconds to the calculator and keeps the
         * VariableIndex it returns. The controller gets the new step only when it differs from the
         * step before this tick, so ticks that do not move the step make no controller call.
         */
        private void performKeyZooming() {
            if (!mFragmentController.isZooming()) {
                return;
            }
            int beforeCalcuIndex = mVariableIndex.getIndex();
            mVariableIndex = mVariableIndexCalculator.calculate(mVariableIndex, SystemClock.uptimeMillis());
            int afterCalcuIndex = mVariableIndex.getIndex();
            if (beforeCalcuIndex != afterCalcuIndex) {
                mFragmentController.setZoomStep(mVariableIndex.getIndex());
            }
        }

        /**
         * The ticker is stopped before the isZooming check, so ticks end even when the controller
         * is no longer zooming. For an active session, finishZoom is called. If the step moved, a
         * zoom-ratio setting event with location VOLUME_KEY is sent, and during recording the zoom
         * counters are incremented.
         */
        private void stopZooming() {
            mKeyEventTicker.stop();
            if (!mFragmentController.isZooming()) {
                return;
            }
            if (mVariableIndex != null) {
                mFragmentController.finishZoom();
                if (mInitialZoomStep != mVariableIndex.getIndex()) {
                    new IddSettingEvent().changeLocation(IddUserControl.VOLUME_KEY).setting(CameraSettings.ZOOM_RATIO).send();
                    if (mFragmentController.isInRecording()) {
                        IddRecordingEvent.Context.getEnv().IncrementCountZoomInRecording();
                        IddStreamingFinishedEvent.Context.getEnv().IncrementCountZoomInRecording();
                    }
                }
            }
            mVariableIndex = null;
            mVariableIndexCalculator = null;
        }
    }

    /**
     * Moves the zoom from one step to another on request. onJumpZoom prepares a bounded
     * VariableIndex and starts a ticker. While recording, each tick advances toward the stop step;
     * in preview, the first tick jumps straight there. stopZooming ends the session and notifies
     * the registered listener.
     */
    public class JumpZoomProcedure {
        private static final int INTERVAL_60_FPS_PREVIEWING_STEPS = 16;
        /**
         * Number of steps requested from the calculator per tick while recording.
         */
        private static final int INTERVAL_60_FPS_RECORDING_STEPS = 5;

        private final VariableUserEventTicker mEventTicker = new VariableUserEventTicker();
        private VariableIndex mVariableIndex;
        private int mInitialZoomStep;
        private int mStopZoomStep;
        private VariableIndex.Calculator mVariableIndexCalculator;
        private onJumpZoomListener mOnJumpZoomListener;

        public void onJumpZoom(int startStep, int stopStep) {
            if (prepareZooming(startStep, stopStep)) {
                startZooming();
            }
        }

        public void registerJumpZoomListener(onJumpZoomListener listener) {
            mOnJumpZoomListener = listener;
        }

        /**
         * The VariableIndex is bounded by the two requested steps, with the calculator direction
         * given by their order, and it starts at the step of the current ZOOM_RATIO rather than at
         * startStep. Example: onJumpZoom(10, 40) gives max 40, min 10 and an upward calculator;
         * onJumpZoom(40, 10) gives the same bounds and a downward one.
         */
        private boolean prepareZooming(int startStep, int stopStep) {
            if (!mFragmentController.prepareZoom()) {
                return false;
            }
            mVariableIndexCalculator = new JumpZoomStepCalculator(stopStep >= startStep);
            mVariableIndex = new VariableIndex(
                    Math.max(startStep, stopStep),
                    Math.min(startStep, stopStep),
                    ZoomStep.getZoomStep(CameraProSetting.getInstance().get(CameraSettings.ZOOM_RATIO).floatValue()),
                    20.0F,
                    ZoomStep.ZOOM_MAGNIFICATION_COEFFICIENT);
            mInitialZoomStep = mVariableIndex.getIndex();
            // Target compared on every recording tick; reset to 0 in stopZooming.
            mStopZoomStep = stopStep;
            return true;
        }

        /**
         * The listener hears onJumpZoomStart only when the ticker actually starts.
         */
        private void startZooming() {
            if (!mFragmentController.isZooming()) {
                return;
            }
            if (mOnJumpZoomListener != null) {
                mOnJumpZoomListener.onJumpZoomStart();
            }
            mEventTicker.start(VariableUserEventTicker.INTERVAL_60_FPS,
                    new VariableUserEventTicker.OnEventTickedListener() {
                        @Override
                        public void onTicked(VariableUserEventTicker eventTicker) {
                            JumpZoomProcedure.this.performJumpZooming();
                        }
                    });
        }

        /**
         * While recording, each tick asks the calculator for INTERVAL_60_FPS_RECORDING_STEPS steps
         * and pushes the step only when it changed. The session stops when the index equals
         * mStopZoomStep, which is one of the VariableIndex bounds. In preview the fake cover is
         * shown, the stop step is set in one call, and the session ends on the first tick.
         */
        private void performJumpZooming() {
            if (!mFragmentController.isZooming()) {
                return;
            }
            int beforeCalcuIndex = mVariableIndex.getIndex();
            if (mFragmentController.isInRecording()) {
                // Video Record: 5 step / 1 loop
                mVariableIndex = mVariableIndexCalculator.calculate(mVariableIndex, INTERVAL_60_FPS_RECORDING_STEPS);
                int afterCalcuIndex = mVariableIndex.getIndex();
                if (beforeCalcuIndex != afterCalcuIndex) {
                    mFragmentController.setZoomStep(mVariableIndex.getIndex());
                }
                // stopZooming is called from inside the tick; clearing the ticker's listener there
                // keeps run from posting another tick.
                if (mVariableIndex.getIndex() == mStopZoomStep) {
                    // complete !
                    stopZooming();
                }
            } else {
                // Preview: move directly to the stop step
                mFragmentController.showFakeCover(true);
                mFragmentController.setZoomStep(mStopZoomStep);
                stopZooming();
            }
        }

        /**
         * Being public, it can also end a jump before the stop step is reached. It returns before
         * touching the ticker or listener when the controller is not zooming. Otherwise the ticker
         * stops and onJumpZoomEnd fires before finishZoom. A moved step during recording
         * increments the recording and streaming zoom counters; unlike the key and pinch paths, no
         * IddSettingEvent is sent.
         */
        public void stopZooming() {
            if (!mFragmentController.isZooming()) {
                return;
            }

            mEventTicker.stop();
            if (mOnJumpZoomListener != null) {
                mOnJumpZoomListener.onJumpZoomEnd();
            }

            if (mVariableIndex != null) {
                mFragmentController.finishZoom();
                if (mInitialZoomStep != mVariableIndex.getIndex()) {
                    if (mFragmentController.isInRecording()) {
                        IddRecordingEvent.Context.getEnv().IncrementCountZoomInRecording();
                        IddStreamingFinishedEvent.Context.getEnv().IncrementCountZoomInRecording();
                    }
                }
            }
            mVariableIndex = null;
            mVariableIndexCalculator = null;
            mStopZoomStep = 0;
        }
    }
}
