package jp.co.draratro.mc.camera.view;
import android.graphics.Point;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import com.velnenor.camera.bleremotecontrol.RemoconManager;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.controller.ChapterThumbnail;
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.qrdetection.QrDetectionResult;
import jp.co.draratro.mc.camera.qrdetection.WifiConnectionHelper;
import jp.co.draratro.mc.camera.rtmp.NetworkManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.storage.RequestFactory;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.hint.HintTextContent;
import jp.co.draratro.mc.camera.view.hint.HintTextQrDetect;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.widget.FinderArea;

/**
 * Connects the camera accessor callbacks, the finder gestures and QR, network and recording events
 * to the fragments and the view model. The camera state is changed only through
 * changeCameraStateTo.
 */
public class FragmentController implements PreferenceManager.OnActivityResultListener {
    private final MessageDialogController mMessageDialogController;
    private final CameraAccessor mCameraAccessor;
    private ExternalDisplayFragment mExternalDisplayFragment;
    private final CameraActivity mActivity;
    private CameraOperatorImpl mCameraOperator;
    private EventProcedure mEventProcedure;
    private boolean mIsRecording = false;
    private QrDetectionResult mQrDetectionResult;
    private boolean mIsRemoconConnected;
    private RemoconManager mRemoconManager;
    private CameraEventListener mCameraEventNotifier;
    private YuvFrameDrawModeController mYuvFrameDrawModeController;

    private enum StartupAction {
        NONE, CAPTURE, RECORD,
    }

    /**
     * Camera states set through changeCameraStateTo. A prepare cancel passes through
     * WAITING_CANCEL_PREPARE_CAPTURE, and a finished or ready recording returns to PREVIEWING.
     */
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

    /**
     * Why a mode or camera switch was requested. Only RESUME_PROCESS shows remaining-media saving
     * progress.
     */
    private enum CallbackType {
        RESUME_PROCESS, MODE_CHANGE, LENS_CHANGE, VIDEO_FPS_CHANGE, VIDEO_MF_HDR_CHANGE,
    }

    private class QrCodeDetectImpl implements CameraStatusNotifier.QrCodeDetectListener {
        private final QrDetectionResult mQrDetectionResult;

        public QrCodeDetectImpl(QrDetectionResult qrDetectionResult) {
            mQrDetectionResult = qrDetectionResult;
        }

        @Override
        public void onDetected(final String qrTxt) {
            // The parsed result is stored and announced before any hint is shown, so handleResult
            // in the tap listeners reads this result.
            QrDetectionResult.ParsedResult parsedResult = WifiConnectionHelper.parseResult(mActivity, qrTxt);
            mQrDetectionResult.setMParsedResult(parsedResult);
            mQrDetectionResult.notifyQrDetect();
            ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());

            // All earlier QR hints are hidden first so only the newest result is on screen.
            viewFinderFragment.hideHintText(HintTextQrDetect.createTag(HintTextQrDetect.MessageType.QR_DETECT_RESULT_URL));
            viewFinderFragment.hideHintText(HintTextQrDetect.createTag(HintTextQrDetect.MessageType.QR_DETECT_RESULT_WIFI));
            viewFinderFragment.hideHintText(HintTextQrDetect.createTag(HintTextQrDetect.MessageType.QR_DETECT_RESULT_OTHER));
            viewFinderFragment.hideHintText(HintTextQrDetect.createTag(HintTextQrDetect.MessageType.QR_DETECT_CANNOT_CONNECT_WIFI));

            if (parsedResult.getParsedResultType() == QrDetectionResult.ParsedResultType.URL) {
                String showUrl = parsedResult.getUrl();
                if (showUrl != null) {
                    if (showUrl.contains("http://")) {
                        showUrl = showUrl.replace("http://", "");
                    } else if (showUrl.contains("https://")) {
                        showUrl = showUrl.replace("https://", "");
                    }
                }
                HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_RESULT_URL);
                hintTextQrDetect.setMessageString(showUrl);
                hintTextQrDetect.setLeftButtonListener(view -> viewFinderFragment.clearHintText());

                hintTextQrDetect.setMessageListener(view -> mQrDetectionResult.handleResult());

                viewFinderFragment.showHintText(hintTextQrDetect);
            } else if (parsedResult.isWifi()) {
                // When adding a Wi-Fi configuration is not allowed, a cannot-connect hint is
                // shown. It has no message listener, so tapping its text does nothing.
                if (!isAddWifiConfigAllowed()) {
                    HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_CANNOT_CONNECT_WIFI);
                    hintTextQrDetect.setLeftButtonListener(view -> viewFinderFragment.clearHintText());
                    viewFinderFragment.showHintText(hintTextQrDetect);
                } else {
                    HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_RESULT_WIFI);
                    // The SSID is filled into the localized format string.
                    hintTextQrDetect.setMessageString(String.format(
                            mActivity.getResources().getString(R.string.camera_strings_qrcode_detect_text_wifi_txt), parsedResult.getSsid()));
                    hintTextQrDetect.setLeftButtonListener(view -> viewFinderFragment.clearHintText());
                    hintTextQrDetect.setMessageListener(view -> mQrDetectionResult.handleResult());
                    viewFinderFragment.showHintText(hintTextQrDetect);
                }
            } else if (parsedResult.getParsedResultType() == QrDetectionResult.ParsedResultType.MATTER) {
                HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_CONNECT_MATTER);
                hintTextQrDetect.setLeftButtonListener(view -> viewFinderFragment.clearHintText());
                hintTextQrDetect.setMessageListener(view -> mQrDetectionResult.handleResult());
                viewFinderFragment.showHintText(hintTextQrDetect);
            } else {
                // Other result types get only a dismiss button and no message action.
                HintTextQrDetect hintTextQrDetect = new HintTextQrDetect(HintTextQrDetect.MessageType.QR_DETECT_RESULT_OTHER);
                hintTextQrDetect.setLeftButtonListener(view -> viewFinderFragment.clearHintText());
                viewFinderFragment.showHintText(hintTextQrDetect);
            }
        }
    }

    /**
     * Recording callbacks tied to a single request id. Only that id's store result ends the
     * session.
     */
    private static class RecordingCallbackImpl implements CameraAccessor.RecordingCallback {
        private final FragmentController mController;
        private final int mRequestId;

        RecordingCallbackImpl(FragmentController controller, int requestId) {
            mController = controller;
            mRequestId = requestId;
        }

        @Override
        public void onRecordingStarted(boolean isSuccess) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked " + " success= " + isSuccess);
            }
            // mIsRecording follows the start result, so a failed start leaves it false.
            mController.mIsRecording = isSuccess;
            // The auto power-off timer is disabled whether or not the start succeeded.
            disableAutoOffTimer();

            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setRecFeedback(isSuccess);
            }
        }

        @Override
        public void onAddVideoChapter(ChapterThumbnail chapterThumb) {
            // do nothing currently
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
        }

        @Override
        public void onRecordFinished(RequestFactory.VideoSavingRequestBuilder builder) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }

            // The request is marked done and the state returns to PREVIEWING before listeners are
            // told. Listeners therefore already see the preview state.
            mController.handleCaptureRequestDone(builder.getRequestId());

            mController.changeCameraStateTo(CameraState.PREVIEWING);
            mController.mCameraEventNotifier.onRecordFinished(builder.getRequestId());

            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setRecFeedback(false);
            }

            // After a quick record the capturing mode goes back to the one stored as
            // LAST_CAPTURING_MODE.
            if (CameraProSetting.getInstance().getCurrentCapturingMode().isQuickRecord()) {
                mController.mCameraOperator.setCapturingMode(CameraProSetting.getInstance()
                        .get(CommonSettings.LAST_CAPTURING_MODE));
            }
        }

        @Override
        public void onNotifyMaxDurationReached() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            // If any message dialog is already open, the limit dialog is not shown, so dialogs
            // never stack.
            if (mController.mMessageDialogController.isOpened()) {
                return;
            }
            mController.showMessageDialog(DialogId.MAX_DURATION_REACHED);
        }

        @Override
        public void onNotifyMaxFileSizeReached() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            if (mController.mMessageDialogController.isOpened()) {
                return;
            }
            mController.showMessageDialog(DialogId.MAX_FILESIZE_REACHED);
        }

        @Override
        public void onRecordError(CameraAccessor.RecordingCallback.RecordingErrorCode code, int errorCode) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            postRecording();
            // The error dialog depends on the storage target: SD card errors point the user at the
            // card.
            if (mController.isStorageSdCard()) {
                mController.showMessageDialog(DialogId.ERROR_CHECK_SD_CARD);
            } else {
                mController.showMessageDialog(DialogId.ERROR_IN_USE_BY_ANOTHER_APPLICATION);
            }
        }

        @Override
        public void onStartRecordingFailed() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            postRecording();
            mController.showMessageDialog(DialogId.COULD_NOT_START_RECORDING);
        }

        @Override
        public void onChangeToReady() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            postRecording();
            mController.changeCameraStateTo(CameraState.PREVIEWING);
        }

        @Override
        public void onStoreError() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            postRecording();
        }

        @Override
        public void onStoreFinished(StoreDataResult result) {
            if (CamLog.DEBUG) {
                CamLog.d("invoked requestId = " + result.getRequestedId() + " result : "
                        + result.getResultCode() + " path = " + result.getSavedFilePath());
            }
            // Photo saving results are ignored, so only video store results reach the UI and end
            // the session.
            if (!result.isPhotoSavingResult()) {
                // The UI work is posted, while the check below runs at once on the calling thread.
                // postRecording can therefore run before handleStoreFinished does.
                mController.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mController.handleStoreFinished(result.getRequestedId());
                        mController.mCameraEventNotifier.onStoreFinished(
                                result.getRequestedId(), result);
                    }
                });
                // Only the recording this callback was created for ends the session here. Store
                // results for other request ids still update the UI but leave the callbacks
                // registered and the recording flag as it is.
                if (result.getRequestedId() == mRequestId) {
                    postRecording();
                }
            }
        }

        private void disableAutoOffTimer() {
            if (CamLog.DEBUG) {
                CamLog.d("invoked");
            }
            if (mController.mActivity != null) {
                mController.mActivity.disableAutoPowerOffTimer();
            }
        }

        /**
         * Common end of a recording session. It passes null to the recording callback and to the
         * progress listener on the accessor, and clears mIsRecording. The error, start-failure,
         * ready, store-error and matching store-finished paths all end here.
         */
        private void postRecording() {
            mController.mCameraAccessor.registerRecordingCallback(null);
            mController.mCameraAccessor.setRecordingProgressListener(null);
            mController.mIsRecording = false;
        }
    }

    /**
     * Handles the start, cancel and completion of the prepare step that runs before a snapshot.
     */
    private static class PrepareCaptureCallbackImpl implements CameraAccessor
            .PrepareCaptureCallback {
        private final FragmentController mController;

        PrepareCaptureCallbackImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onCancelPrepareSnapshot() {
            mController.mYuvFrameDrawModeController.onCancelAutoFocus();

            // The self timer is cancelled and the done flag cleared before the cancel request, so
            // a late timer cannot start a capture on a prepare that is being undone.
            mController.cancelSelfTimer();
            mController.setPrepareSnapshotDone(false);
            // The auto focus lock setting is passed on so the accessor can tell whether focus is
            // to be kept. The state then waits in WAITING_CANCEL_PREPARE_CAPTURE until
            // onPrepareSnapshotCancelled arrives.
            mController.mCameraAccessor.cancelPrepareCapture(
                    CameraProSetting.getInstance().get(CameraSettings.AUTO_FOCUS_LOCK) == AutoFocusLock.ON);

            mController.changeCameraStateTo(CameraState.WAITING_CANCEL_PREPARE_CAPTURE);
        }

        @Override
        public void onPrepareSnapshotCancelled() {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }

            // With auto focus lock on, the focus UI and the remote AF feedback are left as they
            // are. Only an unlocked cancel resets them.
            if (CameraProSetting.getInstance().get(CameraSettings.AUTO_FOCUS_LOCK) != AutoFocusLock.ON) {
                ViewFinderFragment viewFinderFragment = mController.getViewFinderFragment(mController.getFragmentManager());
                viewFinderFragment.resetFocus();
                viewFinderFragment.onAutoFocusCanceled();
                mController.requireViewModel(CameraViewModel.class).getProModeFinderOverlayUiState().onFocusCanceled();

                if (mController.mIsRemoconConnected) {
                    mController.mRemoconManager.setAfStatusFeedback(false);
                }
            }

            mController.setPrepareSnapshotDone(false);

            // Quick record does not go back to the preview state here.
            if (!CameraProSetting.getInstance().getCurrentCapturingMode().isQuickRecord()) {
                mController.changeStateToPreview(true, true);
            }
        }

        @Override
        public void onPrepareSnapshotDone() {
            if (CamLog.DEBUG) CamLog.d("invoke");
            // A prepare-done notice is only acted on while a capture is armed, a burst is running
            // or the self timer has started. In any other state the done flag stays unset.
            if (mController.isCaptureReadyWorking()
                    || mController.isInBurstCapture()
                    || mController.isSelftimerStarted()) {
                mController.setPrepareSnapshotDone(true);
                mController.startSelfTimer();
            }
        }
    }

    private class OnHintTextShowListenerImpl implements ViewFinderFragment.OnHintTextShowListener {
        private final FragmentController mController;

        OnHintTextShowListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onHintTextShown(HintTextContent hint) {
            mController.onHintTextShown(hint);
        }

        @Override
        public void onHintTextHidden(HintTextContent hint) {
            mController.onHintTextHidden(hint);
        }
    }

    /**
     * Forwards finder gestures to the FINDER_AREA touch procedure. onCaptureAreaStopped is not
     * gated and does nothing.
     */
    private static class OnFinderAreaTouchListenerImpl implements FinderArea
            .OnFinderAreaTouchListener {
        private final FragmentController mController;

        private OnFinderAreaTouchListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onCaptureAreaTouched() {
            // Every finder gesture is gated on canEventAccept first. A missing touch procedure is
            // skipped silently.
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }

            // Object tracking is prepared on touch-down, before the touch procedure runs.
            mController.mCameraAccessor.prepareObjectTracking();

            EventProcedure.TouchEventProcedure proc = mController.mEventProcedure
                    .getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (proc != null) {
                proc.doTouchDown();
            }
            ViewFinderFragment fragment = mController.getViewFinderFragment(mController.getFragmentManager());
            fragment.clearToast();
        }

        @Override
        public void onCaptureAreaSingleTapUp(Point touchedPoint) {

            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }

            EventProcedure.TouchEventProcedure proc = mController.mEventProcedure
                    .getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (proc != null) {
                proc.doClick(touchedPoint);
            }
        }

        @Override
        public void onCaptureAreaDoubleTapUp(Point touchedPoint) {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }

            EventProcedure.TouchEventProcedure proc = mController.mEventProcedure
                    .getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (proc != null) {
                proc.doDoubleClick(touchedPoint);
            }
        }

        @Override
        public void onCaptureAreaLongPressed(Point touchedPoint) {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }

            EventProcedure.TouchEventProcedure proc = mController.mEventProcedure
                    .getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (proc != null) {
                proc.doLongClick(touchedPoint);
            }
        }

        @Override
        public void onCaptureAreaMoved(Point oldPoint,
                                       Point currentPoint,
                                       Point diffPoint) {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }

            EventProcedure.TouchEventProcedure proc = mController.mEventProcedure
                    .getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (proc != null) {
                proc.doTouchAreaMove(oldPoint, currentPoint, diffPoint);
            }
        }

        @Override
        public void onCaptureAreaReleased() {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }

            EventProcedure.TouchEventProcedure proc = mController.mEventProcedure
                    .getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (proc != null) {
                proc.doTouchUp();
            }
        }

        @Override
        public void onCaptureAreaCanceled() {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }

            EventProcedure.TouchEventProcedure proc = mController.mEventProcedure
                    .getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (proc != null) {
                proc.doCancel();
            }
        }

        @Override
        public void onCaptureAreaIsReadyToScale() {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }

            // Without zoom support the rejection is reported and the scale-ready step is not
            // forwarded.
            if (!mController.isZoomSupported()) {
                mController.notifyZoomRejected();
                return;
            }

            EventProcedure.TouchEventProcedure proc = mController.mEventProcedure
                    .getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (proc != null) {
                proc.doTouchAreaScaleReady();
            }
        }

        @Override
        public void onCaptureAreaScaled(float spanDistance) {
            if (!mController.canEventAccept(EventProcedure.UiComponent.FINDER_AREA)) {
                return;
            }

            EventProcedure.TouchEventProcedure proc = mController.mEventProcedure
                    .getTouchEventProcedure(EventProcedure.UiComponent.FINDER_AREA);
            if (proc != null) {
                proc.doTouchAreaScaling(spanDistance);
            }
        }

        @Override
        public void onCaptureAreaStopped() {
            // Do nothing
        }
    }

    /**
     * Carries the callback type, settings and startup action of one switch request to its
     * callbacks.
     */
    private static class ModeAndCameraSwitchCallbackImpl implements CameraAccessor
            .ModeAndCameraSwitchCallback {
        private final FragmentController mController;
        private final CallbackType mCallbackType;
        private final CameraSettingsHolder mSettingsHolder;
        private final StartupAction mStartupAction;

        ModeAndCameraSwitchCallbackImpl(FragmentController controller,
                                        CameraSettingsHolder settingsHolder,
                                        CallbackType callbackType,
                                        StartupAction startupAction) {
            mController = controller;
            mCallbackType = callbackType;
            mSettingsHolder = settingsHolder;
            mStartupAction = startupAction;
        }

        @Override
        public void onRemainSavingMediaFound(final int finalMediaCount, final boolean isVideo) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // Saving progress is only shown for the resume process. Mode, lens, fps and HDR
            // switches ignore it.
            if (mCallbackType != CallbackType.RESUME_PROCESS) {
                return;
            }
            mController.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The operation controls are hidden behind the cover frame, and progress
                    // starts at zero finished items.
                    mController.mActivity.findViewById(R.id.operation_frame_container).setVisibility(View.GONE);
                    mController.mActivity.findViewById(R.id.cover_frame).setVisibility(View.VISIBLE);
                    mController.updateSavingProgressText(finalMediaCount, 0, isVideo);
                }
            });
        }

        @Override
        public void onRemainSavingProgress(final int finalMediaCount, final int finishedCount) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            if (mCallbackType != CallbackType.RESUME_PROCESS) {
                return;
            }
            mController.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Progress updates always pass false for isVideo.
                    mController.updateSavingProgressText(finalMediaCount, finishedCount, false);
                }
            });
        }
    }

    private class NetworkStateListenerImpl implements NetworkManager.NetworkStateListener {
        @Override
        public void onConnectStateChanged(NetworkManager.NetworkState state,
                                          NetworkManager.ConnectLevel level) {
            // Network state may arrive off the UI thread, so both the view model and the external
            // display are updated on it.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    CameraViewModel cameraViewModel = requireViewModel(CameraViewModel.class);
                    cameraViewModel.getIndicatorUiState().onConnectStateChanged(state, level);
                    mExternalDisplayFragment.setCurrentNetworkStatus(state, level);
                }
            });
        }
    }

    /**
     * Uses the fragment manager given at construction to find the finder fragment.
     */
    private static class ObjectTrackingCallbackImpl implements
            CameraAccessor.ObjectTrackingCallback {

        private final FragmentController mController;
        private final FragmentManager mFragmentManager;

        ObjectTrackingCallbackImpl(FragmentController controller, FragmentManager fragmentManager) {
            mController = controller;
            mFragmentManager = fragmentManager;
        }

        @Override
        public void onObjectTracked(Rect rect, boolean isTrackingLost, boolean isFirstFrame) {
            // The frame draw controller is notified for every tracking callback, before the check
            // below.
            mController.mYuvFrameDrawModeController.onObjectTracked();

            CameraProSetting settings = CameraProSetting.getInstance();
            // On the first tracked frame with AF-S focus and YUV frame drawing supported, the
            // rectangle is only logged and is not drawn. In every other case it goes to the
            // finder.
            if (isFirstFrame && !isTrackingLost && settings.get(CameraSettings.FOCUS_MODE) == FocusMode.AF_S
                    && PlatformCapability.isYuvFrameDrawModeSupported(settings.getCurrentCameraId())) {
                if (CamLog.DEBUG) {
                    CamLog.e("Object tracked after AF Locked");
                }
            } else {
                if (CamLog.DEBUG) {
                    CamLog.d("Rect = " + rect + " isLost = " + isTrackingLost);
                }
                ViewFinderFragment viewFinderFragment = mController.getViewFinderFragment(mFragmentManager);
                viewFinderFragment.onObjectTracked(rect, isTrackingLost);
            }
        }
    }
}
