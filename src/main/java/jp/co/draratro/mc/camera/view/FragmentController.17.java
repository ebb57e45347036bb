package jp.co.draratro.mc.camera.view;
import static jp.co.draratro.mc.camera.setting.CameraSettings.DRIVE_MODE;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FOCUS_MAGNIFICATION;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FOCUS_MAGNIFICATION_RATIO;
import static jp.co.draratro.mc.camera.setting.CameraSettings.FOCUS_MODE;
import static jp.co.draratro.mc.camera.util.CamLog.DEBUG;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Size;
import android.view.Surface;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import com.velnenor.camera.bleremotecontrol.RemoconManager;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent;
import jp.co.draratro.mc.camera.mediasaving.MediaSavingResult;
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.setting.SelfTimerInterface;
import jp.co.draratro.mc.camera.sound.SoundPlayer;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.FaceDetectUtil;
import jp.co.draratro.mc.camera.util.PositionConverter;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayCallBack;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.hint.HintTextContent;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;

public class FragmentController implements PreferenceManager.OnActivityResultListener {
    private final CameraActivity mActivity;
    private final MessageSettings mMessageSettings;
    private boolean mIsRemoconConnected;
    private boolean mIsExtDispConnected = false;
    private boolean mIsPreviewInitialized = false;
    /**
     * Read together with mIsExtDispConnected to decide whether an external surface change is
     * applied.
     */
    private boolean mIsPendingDisplaySwitch = false;
    private UserOperationListener mUserOperationNotifier;
    private CameraEventListener mCameraEventNotifier;
    private SelftimerHandler mSelftimerHandler;
    private DisplayFlashController mDisplayFlashController;
    private GestureShutter mGestureShutter;
    private ExternalDisplayFragment mExternalDisplayFragment;
    private RemoconManager mRemoconManager;

    /**
     * Camera states used by the controller. A new capture state needs handling wherever
     * changeCameraStateTo is driven.
     */
    private enum CameraState {
        INIT,

        /**
         * Application is opening the camera
         */
        OPENING,

        /**
         * Camera is opened and previewing
         */
        PREVIEWING,

        WAITING_PREPARE_CAPTURE,

        WAITING_CANCEL_PREPARE_CAPTURE,

        WAITING_AF_OM,

        PREVIEWING_WITH_AF_ON,

        WAITING_CANCEL_AF_ON,

        /**
         * Application is capturing a single picture
         */
        SNAPSHOT_CAPTURING,

        /**
         * Application is capturing multiple pictures
         */
        BURST_CAPTURING,

        /**
         * Application is counting for self-timer
         */
        COUNTING_SELF_TIMER,

        /**
         * Application is recording a video
         */
        RECORDING,

        /**
         * Application is paused a video recording
         */
        PAUSE_RECORDING,

        /**
         * Application is waiting video recording completion
         */
        WAITING_STOP_RECORD,
    }

    /**
     * Three-valued mode: off, on, and a temporary on.
     */
    private enum EnduranceMode {
        DEACTIVATE,
        ACTIVATE,
        TEMP_ACTIVATE
    }

    /**
     * Holds the controller, fragment manager and camera accessor that the camera operator calls
     * through.
     */
    private static class CameraOperatorImpl implements CameraOperator {
        private final FragmentController mController;
        private final FragmentManager mFragmentManager;
        private final CameraAccessor mCameraAccessor;

    }

    private class MessageDialogOnCancelListenerImpl implements MessageDialogController.MessageDialogOnCancelListener {
        @Override
        public void onCancel(@NonNull MessageDialogRequest request) {
            switch (request.mDialogId) {
                case SHUTTER_SPEED_FOCUS_GUIDE:
                    // Cancelling the focus guide marks it never-show. save() is needed for that
                    // choice to persist.
                    mMessageSettings.setNeverShow(MessageType.SHUTTER_SPEED_FOCUS_GUIDE, true);
                    mMessageSettings.save();
                    break;
                // Cancelling the location dialog shown at launch still triggers a location update.
                case LOCATION_SERVICE_DISABLE_ON_LAUNCH:
                    updateLocation();
                    break;
                default:
                    break;
            }
        }
    }

    private static class MessageControllerImpl implements MessageController {
        private final FragmentController mController;
        private final FragmentManager mManager;
        private LayoutOrientation mLayoutOrientation;

        MessageControllerImpl(@NonNull FragmentController controller, @NonNull FragmentManager manager) {
            mController = controller;
            mManager = manager;
        }

        @Override
        public void showDialog(@NonNull DialogId id, Object... args) {
            mController.showMessageDialog(id, args);
        }

        @Override
        public void showDialog(@NonNull DialogId dialogId, String defaultValue, Object... extraValues) {
            mController.showMessageDialog(dialogId, defaultValue, extraValues);
        }

        @Override
        public void showHintText(HintTextContent hintTextContent) {
            // The view-finder fragment is looked up on each call, not cached.
            mController.getViewFinderFragment(mManager).showHintText(hintTextContent);
        }

        @Override
        public void hideHintText(String id) {
            mController.getViewFinderFragment(mManager).hideHintText(id);
        }
    }

    private static class LowLightStateListenerImpl implements CameraStatusNotifier.LowLightStateListener {
        private final FragmentController mController;

        LowLightStateListenerImpl(@NonNull FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onLowLightStateChanged(boolean lowLight) {
            // Also records night availability in the IDD photo environment on every low-light
            // change.
            mController.mCameraEventNotifier.onLowLightStateChanged(lowLight);

            IddPhotoEvent.Context.getEnv().setNightAvailable(lowLight);
        }
    }

    private static class HistogramUpdateListenerImpl implements CameraStatusNotifier.HistogramUpdateListener {
        private final FragmentController mController;

        HistogramUpdateListenerImpl(@NonNull FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onHistogramChanged(CaptureResultNotifier.HistogramResult histogramResult) {
            // Runs on the notifier's thread. The histogram goes straight to the pro-mode finder
            // overlay state.
            mController.requireViewModel(CameraViewModel.class).getProModeFinderOverlayUiState().onHistogramChangedEvent(histogramResult);
        }
    }

    private static class HandShutterSignsDetectionListenerImpl implements CameraStatusNotifier.HandShutterDetectionListener {
        private final FragmentController mController;

        public HandShutterSignsDetectionListenerImpl(@NonNull FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onDetected(CameraStatusNotifier.HandDetectionResult handDetectionResult) {
            mController.mGestureShutter.onDetected(handDetectionResult);
        }
    }

    private class GoogleLensAvailableChangeListenerImpl implements GoogleLensManager.AvailableChangeListener {
        @Override
        public void onChanged(boolean available) {
            mCameraEventNotifier.onGoogleLensAvailableChanged(available);
        }
    }

    private class GestureShutterCallbackImpl implements GestureShutter.GestureShutterHost {
        private FragmentController mController;
        private SelfTimerInterface mSelfTimerInterface;

        private GestureShutterCallbackImpl(@NonNull FragmentController controller) {
            mController = controller;
            mSelfTimerInterface = new SelfTimerInterface() {

                @Override
                public int getDurationInMillisecond() {
                    // 1.5 seconds
                    return 1500;
                }

                @Override
                public int getCountDownIconId() {
                    return R.drawable.camera_handshutter_timer_hand_icn;
                }

                @Nullable
                @Override
                public SoundPlayer.Type getSoundType() {
                    // No sound type is supplied for the hand-shutter countdown.
                    return null;
                }
            };
        }

        @Override
        public GestureShutterView getGestureShutterView() {
            return getViewFinderFragment(getFragmentManager()).getGestureShutterView();
        }

        @Override
        public void showGestureShutterView() {
            getViewFinderFragment(getFragmentManager()).showGestureShutterView();
        }

        @Override
        public void hideGestureShutterView() {
            getViewFinderFragment(getFragmentManager()).hideGestureShutterView();
        }

        @Override
        public void startGestureShutterCountDown() {
            // Each guard quietly drops the gesture: an open message dialog, unwritable storage, or
            // not being in preview.
            if (mController.isMessageDialogOpened()) return;
            if (!mController.isStorageWritable()) return;
            if (!mController.isPreview()) return;

            // Hand shutter uses a 1.5 sec timer unless a self-timer drive mode is selected,
            // in which case that timer is used instead.
            mController.mActivity.restartAutoPowerOffTimer();

            CameraProSetting setting = CameraProSetting.getInstance();
            SelfTimerInterface selfTimerInterface = mSelfTimerInterface;
            final boolean selftimerMode = setting.get(DRIVE_MODE).isSelftimerMode();
            if (selftimerMode) {
                selfTimerInterface = setting.get(DRIVE_MODE);
            }
            // Both the finder and the external display are prepared with the same timer before the
            // handler starts. The state becomes COUNTING_SELF_TIMER only after the countdown has
            // been started.
            mController.getViewFinderFragment(mController.getFragmentManager()).prepareSelfTimerCountDown(selfTimerInterface);

            // For external display
            mController.mExternalDisplayFragment.prepareSelfTimerCountDown(selfTimerInterface);

            mController.mSelftimerHandler.start(selfTimerInterface);
            mController.changeCameraStateTo(CameraState.COUNTING_SELF_TIMER);
        }

        @Override
        public boolean canShowGestureShutterView() {
            // The gesture view is always allowed here. Whether a countdown really starts is
            // decided in startGestureShutterCountDown.
            return true;
        }
    }

    private static class FocusMagnificationResultListenerImpl implements CameraStatusNotifier.FocusMagnificationResultListener {
        private final FragmentController mController;

        public FocusMagnificationResultListenerImpl(@NonNull FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onFocusMagnificationResultChanged(CaptureResultNotifier.FocusMagnificationResult focusMagnificationResult) {
            CameraProSetting setting = CameraProSetting.getInstance();
            FocusMagnification focusMagnification = setting.get(FOCUS_MAGNIFICATION);
            float focusMagRatio = setting.get(FOCUS_MAGNIFICATION_RATIO);
            // A result is forwarded only while magnification is on and its ratio exactly equals
            // the current setting, compared as floats. Results for a ratio the user has since
            // changed are dropped.
            if (focusMagnification.getBooleanValue() && (focusMagRatio == focusMagnificationResult.getFocusMagnificationRatio())) {
                mController.mCameraEventNotifier.onFocusMagnificationResultChanged(focusMagnificationResult);
            }
        }
    }

    private static class FocusDistanceListenerImpl implements CameraStatusNotifier.FocusDistanceListener {
        @Override
        public void onFocusDistanceChanged(float distance) {
            CameraProSetting cameraProSetting = CameraProSetting.getInstance();
            // The distance is written back only in AF modes, and only when it differs, so repeated
            // equal reports cause no setting writes. The comparison boxes the float and uses
            // equals, so it is exact.
            if (cameraProSetting.get(FOCUS_MODE).isAf() && !cameraProSetting.get(CameraSettings.FOCUS_DISTANCE).equals(distance)) {
                cameraProSetting.set(CameraSettings.FOCUS_DISTANCE, distance, false);
            }
        }
    }

    private static class FallbackStateListenerImpl implements CameraStatusNotifier.FallbackStateListener {
        private final FragmentController mController;

        FallbackStateListenerImpl(@NonNull FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onFallbackStateChanged(boolean isFallbackActive, boolean isFallbackPending) {
            mController.mCameraEventNotifier.onFallbackStateChanged(isFallbackActive, isFallbackPending);
        }
    }

    private static class FaceDetectListenerImpl implements CameraStatusNotifier.FaceDetectListener {
        private final FragmentController mController;
        private Boolean mIsFaceDetectionIdSupported;

        FaceDetectListenerImpl(@NonNull FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onFaceDetected(@NonNull CameraStatusNotifier.DetectedFace detectedFace, boolean isContinuous, boolean isAfLocked) {
            if (DEBUG) CamLog.d("invoke");

            // Face-id support is tri-state. It stays null until the first frame with at least one
            // face, then is fixed for this listener's lifetime. Frames are given UUID ids only
            // once support is known to be false. The frame that settles the value does not get
            // them.
            if (mIsFaceDetectionIdSupported == null) {
                if (!detectedFace.getFaceList().isEmpty()) {
                    mIsFaceDetectionIdSupported = FaceDetectUtil.hasValidFaceId(detectedFace);
                }
            } else if (!mIsFaceDetectionIdSupported) {
                FaceDetectUtil.setUuidFaceDetectionResult(detectedFace);
            }

            // True only when at least one face is present.
            final boolean showFaceDetection = !detectedFace.getFaceList().isEmpty()
                    && (detectedFace.getFaceList().size() > 0);

            final CameraProSetting statusNotifier = CameraProSetting.getInstance();
            // With AF locked in AF-S on a camera that supports YUV frame drawing, new faces are
            // dropped. The finder gets neither a detected nor a lost event, so what it already
            // shows stays.
            if (isAfLocked && showFaceDetection && (statusNotifier.get(FOCUS_MODE) == FocusMode.AF_S)
                    && PlatformCapability.isYuvFrameDrawModeSupported(statusNotifier.getCurrentCameraId())) {
                if (DEBUG) CamLog.e("Face detected after AF Locked");
                return;
            }

            ViewFinderFragment fragment = mController.getViewFinderFragment(mController.getFragmentManager());
            if (showFaceDetection) {
                fragment.onFaceDetected(detectedFace, !mController.canObjectTracking(), isContinuous);
            } else {
                fragment.onFaceLost(isContinuous);
            }
        }

        @Override
        public void onFaceDetectStarted() {
            if (DEBUG) CamLog.d("invoke");
        }

        @Override
        public void onFaceDetectStopped() {
            if (DEBUG) CamLog.d("invoke");

            mController.getViewFinderFragment(mController.getFragmentManager()).onFaceLost(false);
        }
    }

    /**
     * Every external display event is moved to the UI thread before any controller state is
     * touched.
     */
    private class ExternalDisplayCallBackImpl implements ExternalDisplayCallBack {
        private FragmentController mController;

        ExternalDisplayCallBackImpl(@NonNull FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onExternalDisplayConnected() {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CamLog.DEBUG) {
                        CamLog.d("External display connected");
                    }
                    // Connection events that arrive while paused are ignored entirely, and
                    // mIsExtDispConnected is left unchanged.
                    if (isPaused()) {
                        return;
                    }

                    mIsExtDispConnected = true;

                    // Before preview is initialized only the flag changes. The surface is switched
                    // only once preview exists.
                    if (mController.mIsPreviewInitialized) {
                        mController.switchSurfaceForExternalDisplay();
                    }

                    mUserOperationNotifier.onExternalDisplayConnected();
                }
            });
        }

        @Override
        public void onExternalDisplayDisconnected() {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CamLog.DEBUG) {
                        CamLog.d("External display disconnected");
                    }
                    if (isPaused()) {
                        return;
                    }

                    mIsExtDispConnected = false;

                    if (mController.mIsPreviewInitialized) {
                        mController.switchSurfaceForExternalDisplay();
                    }

                    mUserOperationNotifier.onExternalDisplayDisconnected();
                }
            });
        }

        @Override
        public void onExternalDisplaySurfaceChanged(@Nullable Surface surface, Size surfaceSize) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (CamLog.DEBUG) {
                        CamLog.d("External display surface changed");
                    }
                    if (isPaused()) {
                        return;
                    }

                    // The external surface is applied only when the connection flag and the
                    // pending-switch flag differ: while connected with no switch pending, or while
                    // disconnected with a switch pending. When both are true or both are false,
                    // the surface change is ignored.
                    if (mIsExtDispConnected) {
                        if (!mIsPendingDisplaySwitch) {
                            setSurface(surface, surfaceSize);
                        }
                    } else {
                        if (mIsPendingDisplaySwitch) {
                            setSurface(surface, surfaceSize);
                        }
                    }
                }
            });
        }
    }

    private static class DeviceListenerImpl implements CameraStatusNotifier.DeviceListener {
        private final FragmentController mController;

        DeviceListenerImpl(@NonNull FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onDeviceError() {
            if (DEBUG) CamLog.d("invoke");

            // Every device error is reported as the camera being in use by another application.
            mController.showMessageDialog(DialogId.ERROR_IN_USE_BY_ANOTHER_APPLICATION);
        }
    }

    private static class CropRegionListenerImpl implements CameraStatusNotifier.CropRegionListener {
        @Override
        public void onCropRegionChanged(Rect cropRegion) {
            // Stores the latest crop region in the shared PositionConverter instance.
            PositionConverter.getInstance().setCropRegion(cropRegion);
        }
    }

    /**
     * Camera capture callbacks. Most work is posted to the UI thread, and notifier calls follow
     * controller updates.
     */
    private static class CaptureCallbackImpl implements CameraAccessor.CaptureCallback {
        private final FragmentController mController;
        private int mBurstCount;

        CaptureCallbackImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onSnapshotRequestDone(final int requestId, @NonNull final Bitmap lastPicture) {
            if (DEBUG) CamLog.d("invoke: requestId = " + requestId);

            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Controller state is updated before listeners are told, so listeners see the
                    // request already handled. The same order is used for burst completion and
                    // exposure done.
                    mController.handleCaptureRequestDone(requestId);
                    mController.mCameraEventNotifier.onSnapshotRequestDone(requestId, lastPicture);
                }
            });
        }

        @Override
        public void onShutterAction(final int requestId) {
            if (DEBUG) CamLog.d("invoke");

            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onShutterAction(requestId);
                }
            });
        }

        @Override
        public void onDiscardedSnapshotRequest(int requestId) {
            if (DEBUG) CamLog.d("invoke");
        }

        @Override
        public void onPrepareBurstDone(final int requestId) {
            if (DEBUG) CamLog.d("invoke");

            mBurstCount = 0;
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onPrepareBurstDone(requestId);
                }
            });
        }

        @Override
        public void onBurstShutterAction(final int requestId) {
            if (DEBUG) CamLog.d("invoke");

            // The count is changed on the callback's thread, outside the UI thread. It starts
            // again from 0 at each onPrepareBurstDone, so the first shutter action of a burst
            // reports 1.
            mBurstCount++;
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The runnable reads mBurstCount when it runs on the UI thread, not when it is
                    // posted. If more shutter actions arrive before it runs, the count it reports
                    // can be larger than the one for this requestId.
                    mController.mCameraEventNotifier.onBurstShutterAction(requestId, mBurstCount);
                }
            });
        }

        @Override
        public void onBurstShutterDone(final int requestId) {
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onBurstShutterDone(requestId);
                }
            });
        }

        @Override
        public void onBurstCaptureDone(final int requestId) {
            if (DEBUG) CamLog.d("invoke");

            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.handleCaptureRequestDone(requestId);
                    mController.mCameraEventNotifier.onBurstCaptureDone(requestId);
                }
            });
        }

        /**
         * The rejection is passed on by request id only.
         */
        @Override
        public void onBurstCaptureRejected(final int requestId, int remainingQueuedRequests) {
            if (DEBUG) CamLog.d("invoke");

            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The count of remaining queued requests is logged only by invocation, not
                    // forwarded.
                    mController.mCameraEventNotifier.onBurstCaptureRejected(requestId);
                }
            });
        }

        @Override
        public void onStoreFinished(final int requestId, @NonNull final StoreDataResult storeDataResult) {
            if (DEBUG) CamLog.d("invoke requestId = " + storeDataResult.getRequestedId());
            CamLog.d("KeyTimestamp STORE_COMPLETE currentElapsedRealtimeNanos = " + SystemClock.elapsedRealtimeNanos());

            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Listeners get every store result, but controller-side completion waits for
                    // the final one. For example, a group of three saves notifies the listener
                    // three times and calls handleStoreFinished once.
                    if (storeDataResult.isFinalInSavingGroup()) {
                        // Handled only after the last saving in the group is finished.
                        mController.handleStoreFinished(requestId);
                    }
                    mController.mCameraEventNotifier.onStoreFinished(requestId, storeDataResult);
                }
            });
        }

        @Override
        public void onStoreError(final int requestId, @NonNull final StoreDataResult storeDataResult) {
            if (DEBUG) CamLog.d("invoke");

            // No dialog is shown for an image data error. Every other failure shows the
            // could-not-save dialog, and it is requested from the callback's thread, before the
            // UI-thread work below.
            if (storeDataResult.getMediaSavingResult() != MediaSavingResult.FAIL_IMAGE_DATA_ERROR) {
                mController.showMessageDialog(DialogId.COULD_NOT_SAVE_PHOTO);
            }
            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // On error, store handling always runs for this request. On success it runs
                    // only for the last item of a saving group.
                    mController.handleStoreFinished(requestId);
                    mController.mCameraEventNotifier.onStoreError(requestId);
                }
            });
        }

        @Override
        public void onExposureStarted(final int requestId, final int duration, final boolean noShutterSound, final boolean isLongExposure) {
            if (DEBUG) CamLog.d("invoke shutter duration = " + duration);

            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.mCameraEventNotifier.onExposureStarted(requestId, duration, noShutterSound, isLongExposure);
                }
            });
        }

        @Override
        public void onExposureDone(final int requestId) {
            if (DEBUG) CamLog.d("invoke");

            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mController.handleExposureDone(requestId);
                    mController.mCameraEventNotifier.onExposureDone(requestId);
                }
            });
        }

        @Override
        public void onChangeToReady() {
            if (DEBUG) CamLog.d("invoke");

            mController.mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The settings holder is built when the runnable runs on the UI thread, so it
                    // reflects the settings at that moment.
                    mController.handleChangeToReady(CameraProSetting.getInstance().createCameraSettingsHolder());
                }
            });
        }

        /**
         * Unlike most callbacks here, this one and onCapturingFinished run on the caller's thread
         * and are not posted to the UI thread.
         */
        @Override
        public void onPreCaptureRequested(int requestId) {
            if (DEBUG) CamLog.d("invoke");

            CameraProSetting setting = CameraProSetting.getInstance();
            mController.mDisplayFlashController.show(setting.getCurrentCameraId());
        }

        @Override
        public void onCapturingFinished(int requestId) {
            if (DEBUG) CamLog.d("invoke");

            // The display flash is disabled before it is hidden. Remote shutter feedback is
            // cleared only while a remote is connected.
            mController.mDisplayFlashController.enable(false);
            mController.mDisplayFlashController.hide();
            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setShutterFeedback(false);
            }
        }
    }
}
