package jp.co.draratro.mc.camera.view;

import android.app.ActivityOptions;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import com.velnenor.camera.bleremotecontrol.RemoconManager;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.LaunchConditionImpl;
import jp.co.draratro.mc.camera.LaunchTrigger;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.idd.event.IddContext;
import jp.co.draratro.mc.camera.idd.event.IddLaunchEvent;
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent;
import jp.co.draratro.mc.camera.idd.value.IddMode;
import jp.co.draratro.mc.camera.idd.value.IddUserControl;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SelfTimerInterface;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.CommonUtility;
import jp.co.draratro.mc.camera.util.IncrementalId;
import jp.co.draratro.mc.camera.util.PositionConverter;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.focus.FocusRectangles;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.hint.HintTextTimedOutMessage;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;

public class FragmentController implements PreferenceManager.OnActivityResultListener {
    private boolean mIsBurstPostProcessing;

    private final CameraActivity mActivity;
    private final Storage mStorage;
    private final CameraAccessor mCameraAccessor;
    private CameraOperatorImpl mCameraOperator;
    private UserOperationListener mUserOperationNotifier;
    private CameraEventListener mCameraEventNotifier;
    private SelftimerHandler mSelftimerHandler;
    private GoogleLensManager mGoogleLensManager;
    private ExternalDisplayFragment mExternalDisplayFragment;


    private void requestHideSurface() {
        getViewFinderFragment(getFragmentManager()).hideSurface();
    }

    private void requestResizeSurface(@NonNull CameraSettingsHolder holder) {
        mCameraEventNotifier.onSurfaceRequested(new SurfaceRequest(holder.getSurfaceSize()));
        // The external display is resized only while it is connected and no display switch is
        // pending.
        if (mIsExtDispConnected && !mIsPendingDisplaySwitch) {
            mExternalDisplayFragment.resizeSurface(holder);
        }
    }

    private void setupPositionConverter(CameraSettingsHolder holder) {
        ViewFinderFragment finderFragment = getViewFinderFragment(getFragmentManager());
        Rect previewRectOnSensor = toPortraitRect(holder.getPreviewSize());
        // The aspect is portrait width over height. For example, 1080 / 1920 = 0.5625.
        Rect previewRectOnDisplay = LayoutDependencyResolver.getSurfaceViewRectOnDisplay(mActivity, previewRectOnSensor.width() / (float) previewRectOnSensor.height());
        Rect activeArraySize = PlatformCapability.getActiveArraySize(holder.getCameraId());
        PositionConverter.getInstance().init(getLayoutOrientation(), isFront(),
                previewRectOnDisplay, previewRectOnSensor, activeArraySize);
        PositionConverter.getInstance().setPreviewSize(previewRectOnSensor.width(), previewRectOnSensor.height());
    }

    @NonNull
    private Rect toPortraitRect(@NonNull Rect rect) {
        // Width and height swap at the origin. For example, 1920x1080 becomes 1080x1920.
        return new Rect(0, 0, rect.height(), rect.width());
    }

    private void postCameraSettingsChanged(final @NonNull CameraSettingsHolder holder) {
        if (CamLog.DEBUG) {
            CamLog.d("invoked");
        }
        // The converter is set up on the calling thread before any UI work is posted.
        setupPositionConverter(holder);
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The old operation fragment is detached before listeners get the new settings.
                // The new one is attached only after they have run.
                if (!holder.getCapturingMode().isQuickRecord()) {
                    Fragment recording = getOperationFragment(holder.getCapturingMode(), false);
                    if (recording == null || recording.isDetached()) {
                        detachOperationFragment();
                    }
                }
                mCameraEventNotifier.onCameraSettingsChanged(holder);
                if (!holder.getCapturingMode().isQuickRecord()) {
                    attachOperationFragment(holder.getCapturingMode());
                }
                mCameraEventNotifier.onRemoteControlStateChanged(mIsRemoconConnected);
                if (mEnduranceModeState == EnduranceMode.ACTIVATE) {
                    mCameraEventNotifier.onEnduranceModeActivationChanged(true);
                } else {
                    mCameraEventNotifier.onEnduranceModeActivationChanged(false);
                }
                mCameraEventNotifier.onGoogleLensAvailableChanged(mGoogleLensManager.isAvailable());

                // Quick record skips the operation fragment and starts recording at once, after
                // all the notifications above.
                if (holder.getCapturingMode().isQuickRecord()) {
                    mCameraEventNotifier.onModeChange(false);
                    switchFaceDetection();
                    mCameraOperator.prepareRecording();
                    mCameraOperator.startRecording();
                }
            }
        });
    }


    private void switchFaceDetection() {
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        CapturingMode capturingMode = cameraProSetting.get(CommonSettings.CAPTURING_MODE);
        FaceDetection faceDetection = cameraProSetting.get(CameraSettings.FACE_DETECTION);
        // The front camera ignores the user's face detection setting. Detection stops only for 4K
        // UHD video at 60 fps; otherwise it always starts with FACE_DETECTION.
        if (isFront()) {
            VideoSize videoSize = cameraProSetting.get(CameraSettings.VIDEO_SIZE);
            VideoFps videoFps = cameraProSetting.get(CameraSettings.VIDEO_FPS);
            if (capturingMode.isVideo() && videoSize == VideoSize.FOUR_K_UHD && videoFps == VideoFps.VIDEO_FPS_60) {
                mCameraAccessor.stopFaceDetection();
            } else {
                mCameraAccessor.startFaceDetection(FaceDetection.FACE_DETECTION);
            }
        } else if (capturingMode.isVideo()) {
            VideoHdr hdr = cameraProSetting.get(CameraSettings.VIDEO_HDR);
            if (isFaceDetectionAvailable(capturingMode, hdr)) {
                mCameraAccessor.startFaceDetection(faceDetection);
            } else {
                mCameraAccessor.stopFaceDetection();
            }
        } else { //still
            FocusArea focusArea = cameraProSetting.get(CameraSettings.FOCUS_AREA);
            // For stills, detection needs the setting not OFF and a focus area other than CENTER.
            if (faceDetection != FaceDetection.OFF && focusArea != FocusArea.CENTER) {
                mCameraAccessor.startFaceDetection(faceDetection);
            } else {
                mCameraAccessor.stopFaceDetection();
            }
        }
    }

    private boolean isFaceDetectionAvailable(@NonNull CapturingMode capturingMode, @NonNull VideoHdr hdr) {
        // Slow motion never allows face detection, whatever the other settings are.
        if (capturingMode.isSlowMotion()) {
            return false;
        }
        if (capturingMode.isVideo()) {
            // For video, the setting must not be OFF unless the front camera is active. Every
            // other mode reports available.
            return CameraProSetting.getInstance().get(CameraSettings.FACE_DETECTION) != FaceDetection.OFF || isFront();
        }
        return true;
    }

    private enum CameraState {
        INIT,
        OPENING,
        PREVIEWING,
        WAITING_PREPARE_CAPTURE,
        WAITING_CANCEL_PREPARE_CAPTURE,
        WAITING_AF_OM,
        PREVIEWING_WITH_AF_ON,
        WAITING_CANCEL_AF_ON,
        SNAPSHOT_CAPTURING,
        BURST_CAPTURING,
        COUNTING_SELF_TIMER,
        RECORDING,
        PAUSE_RECORDING,
        WAITING_STOP_RECORD,
    }

    private CameraState mCameraState = CameraState.INIT;
    private final IncrementalId mRequestIdGenerator = new IncrementalId();
    private boolean mIsZooming = false;
    private boolean mIsRemoconConnected;
    private boolean mIsSnapshotSaving;
    private RemoconManager mRemoconManager;
    private EnduranceMode mEnduranceModeState = EnduranceMode.DEACTIVATE;
    private final LaunchConditionImpl mLaunchCondition;
    private EventProcedure.EventSource mIsEventRunning;
    private boolean mIsExtDispConnected = false;
    private boolean mIsPendingDisplaySwitch = false;

    private enum EnduranceMode {
        DEACTIVATE,
        ACTIVATE,
        TEMP_ACTIVATE
    }

    /**
     * Starts handling of a hardware event. While another event is held, only
     * specific pairs of event sources are accepted.
     */
    boolean startEventHandling(EventProcedure.EventSource source) {
        EventProcedure.EventSource running = mIsEventRunning;
        if (running == null) {
            mIsEventRunning = source;
            // The listener hears of a hold only when nothing was held before. A takeover or an
            // accepted companion sends no second hold notification.
            mUserOperationNotifier.onHardwareKeyHeld(source);
            return true;
        }
        int runningHash = running.hashCode();
        // Sources are told apart only by their hash codes. While a source hashing to 59 or 60 is
        // held, a source hashing to 61 is accepted next to it. Otherwise only a 27 source may take
        // over from an 80 source, and every other pair is refused.
        if (runningHash != 59 && runningHash != 60) {
            if (runningHash == 80 && source.hashCode() == 27) {
                // The 27 source replaces the held 80 source. stopEventHandling later rebuilds an
                // 80 source when the 27 one ends.
                mIsEventRunning = source;
                return true;
            }
        } else if (source.hashCode() == 61) {
            // mIsEventRunning is left as it was, so a later stop call for the 61 source matches
            // nothing and releases nothing.
            return true;
        }
        return false;
    }

    private void stopEventHandling(EventProcedure.EventSource source) {
        EventProcedure.EventSource running = mIsEventRunning;
        // A stop with no held source is ignored.
        if (running == null) {
            return;
        }
        if (running.equals(source)) {
            // A source hashing to 27 must be a KeyEventSource, or the cast below throws. Its end
            // rebuilds an 80 key source with the same device id, so the hold goes on and no
            // release is reported.
            if (source.hashCode() == 27) {
                // Fall back to the source that was held before this one.
                mIsEventRunning = EventProcedure.KeyEventSource.from(80, 0,
                        ((EventProcedure.KeyEventSource) source).getDeviceId());
            } else {
                mIsEventRunning = null;
                mUserOperationNotifier.onHardwareKeyReleased();
            }
        } else if (mIsEventRunning.hashCode() == 27 && source.hashCode() == 80) {
            mIsEventRunning = null;
            mUserOperationNotifier.onHardwareKeyReleased();
        }
    }

    private boolean isEventAccepted(EventProcedure.EventSource source) {
        EventProcedure.EventSource running = mIsEventRunning;
        if (running == null) {
            return true;
        }
        if (running.equals(source)) {
            return true;
        }
        // An 80 source stays accepted while a 27 source holds, so its release can still reach
        // stopEventHandling.
        return source.hashCode() == 80 && mIsEventRunning.hashCode() == 27;
    }

    /**
     * Unlike isEventAccepted, this is false when nothing is held. It is true only for the exact
     * source that is held.
     */
    private boolean isStartEventHandling(EventProcedure.EventSource source) {
        EventProcedure.EventSource running = mIsEventRunning;
        if (running == null) {
            return false;
        }
        if (running.equals(source)) {
            return true;
        }
        return false;
    }

    private boolean isFront() {
        return CameraProSetting.getInstance().get(CommonSettings.CAMERA_ID).isFront();
    }

    // //////////////////////////////////////////////////////////////////////////////////////////////////
    //
    // Event API
    // <<Capture>>

    /**
     * Call request capturing to camera accessor.
     */
    void requestCapture(boolean liveShot) {
        if (!isStorageWritable()) {
            return;
        }
        // Capture is allowed from preview or a capture-ready state, and also while the self-timer
        // counts down.
        if (!(isPreview() || isCaptureReadyWorking()) && mCameraState != CameraState.COUNTING_SELF_TIMER) {
            return;
        }

        CameraViewModel model = requireViewModel(CameraViewModel.class);
        Boolean isFallbackModeChanging = model.getCameraStatusModel().isFallbackModeChanging().getValue();
        if (isFallbackModeChanging) {
            return;
        }

        if (isModalMenuOpened()) {
            return;
        }

        CameraProSetting proSetting = CameraProSetting.getInstance();
        // Only non-burst shots saved to an external card are checked here. While an earlier
        // snapshot is still saving and CommonUtility.isEnoughMemory(0.7F) is false, the shot is
        // refused and the saving text is shown instead.
        if (!proSetting.get(CameraSettings.DRIVE_MODE).isBurstMode() && proSetting.get(CommonSettings.SAVE_DESTINATION).getType() == Storage.StorageType.EXTERNAL_CARD) {
            if (mIsSnapshotSaving &&
                    !CommonUtility.isEnoughMemory(0.7F)) {
                requireViewModel(CameraViewModel.class).getProModeFinderOverlayUiState().setSavingProcessTextVisible(true);
                return;
            }
        }

        if (mIsZooming) {
            return;
        }

        // The id is drawn only after every check passes, so refused requests use up no id. The
        // same id ties the accessor request to the snapshot notification.
        int id = mRequestIdGenerator.getNext();

        CameraAccessor.RequestCaptureParam param = new CameraAccessor.RequestCaptureParam(id, SystemClock.elapsedRealtimeNanos());
        mCameraAccessor.startCapture(param, new CaptureCallbackImpl(this), liveShot);
        mCameraEventNotifier.onSnapshotRequested(id);
        changeCameraStateTo(CameraState.SNAPSHOT_CAPTURING);
        if (mIsRemoconConnected) {
            mRemoconManager.setShutterFeedback(true);
        }
    }

    /**
     * Call request burst capturing to camera accessor.
     */
    void requestBurstCapture() {
        if (!(isPreview() || isCaptureReadyWorking())) {
            return;
        }

        if (isModalMenuOpened()) {
            return;
        }

        if (mIsZooming) {
            return;
        }

        if (!isStorageWritable()) {
            return;
        }

        CameraProSetting settings = CameraProSetting.getInstance();
        // If the shutter speed rules out burst, a single capture with liveShot true is made
        // instead. While a burst is still post-processing, only a hint is shown.
        if (!settings.get(CameraSettings.SHUTTER_SPEED).isBurstAvailable()) {
            if (!mIsBurstPostProcessing) {
                requestCapture(true);
            } else {
                ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
                viewFinderFragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.CANNOT_BURST_DUE_TO_SHUTTER_SPEED));
            }
            return;
        }

        int id = mRequestIdGenerator.getNext();
        CameraAccessor.RequestCaptureParam param = new CameraAccessor.RequestCaptureParam(id, SystemClock.elapsedRealtimeNanos());
        mCameraAccessor.startBurstCaptures(param, new CaptureCallbackImpl(this));
        mCameraEventNotifier.onBurstCaptureRequested(id);
        changeCameraStateTo(CameraState.BURST_CAPTURING);
        if (mIsRemoconConnected) {
            mRemoconManager.setShutterFeedback(true);
        }
    }

    void toggleSelfTimer() {
        if (mCameraState == CameraState.COUNTING_SELF_TIMER) {
            cancelSelfTimer();
        } else if (isCapturePrepared()) {
            if (isModalMenuOpened()) {
                return;
            }

            if (mIsZooming) {
                return;
            }

            if (!isStorageWritable()) {
                showStorageUnWritableDialog();
                return;
            }

            // The state is set before the focus check, so a second press cancels the countdown
            // even if no timer was started here.
            changeCameraStateTo(CameraState.COUNTING_SELF_TIMER);
            FocusMode fm = CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE);
            // This reads as (not AF_S and not MF) or prepare-snapshot done. In AF-S or MF before
            // prepare is done, the state is set but no timer runs yet. startSelfTimer starts one
            // only while the state is still COUNTING_SELF_TIMER.
            if (fm != FocusMode.AF_S && fm != FocusMode.MF || isPrepareSnapshotDone()) {
                SelfTimerInterface duration = CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE);
                mSelftimerHandler.start(duration);

                ViewFinderFragment finderFragment = getViewFinderFragment(getFragmentManager());
                FocusRectangles rectangles = finderFragment.getFocusRectangles();
                // Object tracking starts only for a touch-focus rectangle, and only while the
                // countdown state still holds.
                if (CameraState.COUNTING_SELF_TIMER == mCameraState && isObjectTrackingAfterS1() &&
                        canObjectTracking() && rectangles.isTouchFocus()) {
                    mCameraAccessor.prepareObjectTracking();
                    startObjectTracking(rectangles.getGlobalTouchedPoint());
                }
            }
            // This is sent even when the timer was not started above.
            mUserOperationNotifier.onShutterPressedDuringSelftimer();
        }
    }

    private void cancelSelfTimer() {
        if (mCameraState != CameraState.COUNTING_SELF_TIMER) {
            return;
        }
        // The timer is stopped before the state returns to preview. The pending capture request is
        // cancelled last.
        mSelftimerHandler.cancel();
        mUserOperationNotifier.onShutterPressedDuringSelftimer();
        changeStateToPreview();
        requestCaptureCancel();
    }

    private void launchGoogleLensActivity() {
        if (!mGoogleLensManager.isAvailable()) {
            return;
        }
        // Both animation resources are 0, so the activity opens without a transition.
        ActivityOptions opt = ActivityOptions.makeCustomAnimation(mActivity, 0, 0);
        Intent intent = new Intent(Intent.ACTION_MAIN).setClassName(mActivity.getPackageName(),
                "jp.co.draratro.mc.camera.GoogleLensActivity");
        // While the device is locked, the intent is passed to the unlock dialog together with the
        // value 29 instead of being started.
        if (mActivity.isDeviceInSecurityLock()) {
            Object[] params = new Object[]{intent, Integer.valueOf(29)};
            showMessageDialog(DialogId.UNLOCK_REQUEST_FOR_OPENING_ADD_ON_APP, params);
        } else {
            if (CommonUtility.isActivityAvailable(mActivity, intent)) {
                // Its result comes back through onActivityResult with request code 19. Launch
                // events are logged only when the activity could be started.
                mActivity.startActivityForResult(intent, 19);
                IddContext.INSTANCE.mode(IddMode.GOOGLE_LENS.INSTANCE);
                IddContext.INSTANCE.launchedBy(LaunchTrigger.OTHER);
                new IddLaunchEvent().send();
                new IddSettingEvent().changeLocation(IddUserControl.DIAL_1).setting(CommonSettings.CAPTURING_MODE).send();
            }
        }
    }

    private boolean isSelftimerStarted() {
        return mCameraState == CameraState.COUNTING_SELF_TIMER;
    }

    private void startSelfTimer() {
        if (CamLog.DEBUG) {
            CamLog.d("invoke");
        }
        if (!isSelftimerStarted()) {
            CamLog.d("not selfTimerStart = " + mCameraState);
            return;
        }
        SelfTimerInterface duration = CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE);
        mSelftimerHandler.start(duration);
    }

    /**
     * Handler of touch up from view finder.
     */
    void handleViewFinderTouchUp() {
        mUserOperationNotifier.onFinderTouchUp();
    }

    /**
     * Handler of click from view finder.
     *
     * @param position click position
     */
    void handleViewFinderClick(final Point position) {
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        mUserOperationNotifier.onFinderClick(position, viewFinderFragment.isTouchPositionOnPreciseFocusArea(position), canObjectTracking());
    }

    /**
     * Handler of double click from view finder.
     *
     * @param position double click position
     */
    void handleViewFinderDoubleClick(final Point position) {
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        mUserOperationNotifier.onFinderDoubleClick(position, viewFinderFragment.isTouchPositionOnPreciseFocusArea(position));
    }

    /**
     * Handler of view finder swipe action.
     *
     * @param start start position of swipe
     * @param end   end position of swipe
     * @param delta swipe delta
     */
    void handleViewFinderSwipe(Point start,
                               Point end,
                               Point delta) {
        mUserOperationNotifier.onFinderSwipe(start, end, delta);
    }

    void requestClearFocus() {
        mCameraAccessor.clearFocus();
    }

    @NonNull
    private Storage.StorageType getCurrentStorage() {
        CameraProSetting proSetting = CameraProSetting.getInstance();
        return proSetting.get(CommonSettings.SAVE_DESTINATION).getType();
    }

    private boolean checkSaveDestinationCanBeChange(@NonNull Storage.StorageType storageType) {
        // Each storage type checks the other one. Any other type cannot be switched.
        switch (storageType) {
            case INTERNAL:
                return isStorageWritable(Storage.StorageType.EXTERNAL_CARD);
            case EXTERNAL_CARD:
                return isStorageWritable(Storage.StorageType.INTERNAL);
            default:
                break;
        }
        return false;
    }

    private boolean isStorageSdCard() {
        return getCurrentStorage() == Storage.StorageType.EXTERNAL_CARD;
    }

    boolean isStorageWritable() {
        Storage.StorageType storageSrcType = getTargetStorage();
        return isStorageWritable(storageSrcType);
    }

    private boolean isStorageWritable(@NonNull Storage.StorageType storageSrcType) {
        Storage.StorageState targetState = mStorage.getCurrentState(storageSrcType);
        // A null state counts as not writable.
        return targetState != null && targetState.isWritable();
    }

    private boolean isStorageExisted() {
        Storage.StorageType storageSrcType = getTargetStorage();
        Storage.StorageState targetState = mStorage.getCurrentState(storageSrcType);
        // A null state passes this check, since only REMOVED, UNAVAILABLE and READ_ONLY count as
        // missing.
        return targetState != Storage.StorageState.REMOVED && targetState != Storage.StorageState.UNAVAILABLE && targetState != Storage.StorageState.READ_ONLY;
    }

    private Storage.StorageType getTargetStorage() {
        CameraProSetting proSetting = CameraProSetting.getInstance();
        Storage.StorageType srcStorageType;
        boolean isVideo = proSetting.get(CommonSettings.CAPTURING_MODE).isVideo();
        // A one-shot launch always uses its own storage type. A burst still capture always goes to
        // internal storage, and video or non-burst stills use the save destination.
        if (mLaunchCondition.isOneShot()) {
            srcStorageType = mLaunchCondition.getStorageTypeForOneshot();
        } else if (isVideo || !proSetting.get(CameraSettings.DRIVE_MODE).isBurstMode()) {
            srcStorageType = getCurrentStorage();
        } else {
            srcStorageType = Storage.StorageType.INTERNAL;
        }
        return srcStorageType;
    }

    void showStorageUnWritableDialog() {
        DialogId id;
        // If the storage exists but cannot be written, it is reported as full. Otherwise a switch
        // to the other storage is offered only when that storage is writable.
        if (isStorageExisted()) {
            id = DialogId.MEMORY_FULL;
        } else {
            Storage.StorageType storageType = getCurrentStorage();
            if (!checkSaveDestinationCanBeChange(storageType)) {
                if (storageType == Storage.StorageType.INTERNAL) {
                    id = DialogId.MEMORY_INTERNAL_UNAVAILABLE;
                } else {
                    id = DialogId.MEMORY_SD_UNAVAILABLE;
                }
            } else {
                if (storageType == Storage.StorageType.INTERNAL) {
                    id = DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_SD;
                } else {
                    id = DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_INTERNAL;
                }
            }
        }
        showMessageDialog(id);
    }

    private void requestObjectTracking(Point rawPosition) {
        CameraViewModel cameraViewModel = requireViewModel(CameraViewModel.class);
        ViewFinderUiState viewFinderUiState = cameraViewModel.getViewFinderUiState();
        ViewFinderFragment finderFragment = getViewFinderFragment(getFragmentManager());
        PositionConverter converter = PositionConverter.getInstance();
        Point position = finderFragment.convertRawPointToPointInPreviewAxis(rawPosition);
        // A touch inside the rectangle already being tracked stops tracking rather than starting
        // it again.
        if (viewFinderUiState.isTouchedInActiveTrackingRect(converter, position)) {
            stopObjectTracking();
        } else {
            startObjectTracking(rawPosition);
        }
    }
}
