package jp.co.draratro.mc.camera.view;

import android.graphics.Color;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import androidx.fragment.app.FragmentManager;
import com.velnenor.camera.bleremotecontrol.RemoconManager;
import com.velnenor.camera.bleremotecontrol.RemoconManager.BleRemoteKeyEvents;
import com.velnenor.camera.bleremotecontrol.RemoconManager.KeyCallback;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteButtonCustom;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;

@SuppressWarnings("FieldCanBeLocal")
public class FragmentController implements PreferenceManager.OnActivityResultListener {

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
        WAITING_STOP_RECORD
    }

    private boolean mIsBurstPostProcessing;
    private boolean mIsRemoconConnected;
    private boolean mIsScreenTouched;
    private boolean mIsSnapshotSaving;
    private CameraState mCameraState = CameraState.INIT;
    private boolean mIsZooming = false;

    private final CameraActivity mActivity;

    private CameraEventListener mCameraEventNotifier;

    private DisplayFlashController mDisplayFlashController;

    private RemoconManager mRemoconManager;

    /**
     * Auto focus callback.
     */
    private static class AutoFocusCallbackImpl implements CameraAccessor.AutoFocusCallback {

        private final FragmentController mController;

        private final FragmentManager mFragmentManager;

        private final boolean mIsAfOnRequest;

        /**
         * Used for ordinary focus requests. mIsAfOnRequest stays false, so a finished focus never
         * changes the camera state.
         */
        AutoFocusCallbackImpl(FragmentController controller, FragmentManager fragmentManager) {

            mController = controller;
            mFragmentManager = fragmentManager;
            mIsAfOnRequest = false;
        }

        AutoFocusCallbackImpl(boolean isAfOnRequest, FragmentController controller, FragmentManager fragmentManager) {

            mController = controller;
            mFragmentManager = fragmentManager;
            mIsAfOnRequest = isAfOnRequest;
        }

        @Override
        public void onAutoFocusDone(int status, boolean success, int flashColor) {
            if (CamLog.DEBUG) {
                CamLog.d("invoke");
            }
            // The remote's AF indicator mirrors the focus result only while a remote is connected.
            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setAfStatusFeedback(success);
            }
            // A zero color means no display flash is needed.
            mController.mDisplayFlashController.enable(flashColor != 0);
            mController.mDisplayFlashController.setColor(Color.red(flashColor), Color.green(flashColor), Color.blue(flashColor));
            mController.getViewFinderFragment(mFragmentManager).onAutoFocusDone(success);
            mController.requireViewModel(CameraViewModel.class).getProModeFinderOverlayUiState().onFocusStateLocked(success);
            // For an AF-ON request, a finished focus moves the camera state to auto-focus lock.
            // The change is posted to the UI thread.
            if (mIsAfOnRequest) {
                mController.mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mController.changeCameraStateToAfl();
                    }
                });
            }
        }

        @Override
        public void onFocusAreaUpdated(final boolean isFocusRendering, Rect[] areas) {
            if (CamLog.VERBOSE) {
                CamLog.d("invoke");
            }
            CameraProSetting cameraSetting = CameraProSetting.getInstance();
            // In continuous AF, the remote's indicator follows focus rendering only while AF is
            // awaited, held by AF-ON, or preparing capture. In other states the indicator is set
            // from onAutoFocusDone.
            if (mController.mIsRemoconConnected
                    && cameraSetting.get(CameraSettings.FOCUS_MODE) == FocusMode.AF_C
                    && (mController.mCameraState == CameraState.WAITING_AF_OM
                    || mController.mCameraState == CameraState.PREVIEWING_WITH_AF_ON
                    || mController.mCameraState == CameraState.WAITING_PREPARE_CAPTURE)) {
                mController.mRemoconManager.setAfStatusFeedback(isFocusRendering);
            }
            mController.getViewFinderFragment(mFragmentManager).setMultiAutoFocusArea(isFocusRendering, areas);
            mController.requireViewModel(CameraViewModel.class).getProModeFinderOverlayUiState().onFocusAreaUpdated(isFocusRendering);
        }

        @Override
        public void onAutoFocusCanceled() {
            if (CamLog.VERBOSE) {
                CamLog.d("invoke");
            }
            mController.mDisplayFlashController.enable(false);
            final ViewFinderFragment fragment = mController.getViewFinderFragment(mFragmentManager);
            // Focus is reset on the fragment before it is told of the cancel.
            fragment.resetFocus();
            fragment.onAutoFocusCanceled();
            mController.requireViewModel(CameraViewModel.class).getProModeFinderOverlayUiState().onFocusCanceled();
            if (mController.mIsRemoconConnected) {
                mController.mRemoconManager.setAfStatusFeedback(false);
            }
            // A canceled focus always returns the state to preview.
            mController.changeStateToPreview();
        }
    }

    private static class AutoFlashListenerImpl implements CameraStatusNotifier.AutoFlashListener {
        private final FragmentController mController;

        AutoFlashListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onAutoFlashChanged(boolean on) {
            mController.mCameraEventNotifier.onAutoFlashChanged(on);
        }
    }

    private class AutoHdrListenerImpl implements CameraStatusNotifier.AutoHdrListener {
        private final FragmentController mController;

        AutoHdrListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onAutoHdrChanged(boolean on) {
            mController.mCameraEventNotifier.onAutoHdrChanged(on);
        }
    }

    private static class ApertureDetectListenerImpl implements CameraStatusNotifier.ApertureDetectListener {
        private final FragmentController mController;

        ApertureDetectListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onApertureDetected(float fnumber) {
            mController.mCameraEventNotifier.onApertureDetected(fnumber);
        }
    }

    private static class AeAwbLockStateListenerImpl implements CameraStatusNotifier.AeAwbLockStateListener {
        private final FragmentController mController;

        public AeAwbLockStateListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onAeAwbLockStateChanged(boolean aeLocked, boolean wbLocked) {
            mController.mCameraEventNotifier.onAeAwbLockStateChanged(aeLocked, wbLocked);
        }
    }

    private class BleRemoteKeyCallbackImpl implements KeyCallback {

        /**
         * The remote key currently held and its level. null and 0 mean nothing is held.
         */
        private BleRemoteKeyEvents mCurrentKeyCode = null;
        private int mCurrentKeyLevel = 0;
        private boolean mIsKeyEnabled = true;

        @Override
        public void onKeyUp(BleRemoteKeyEvents keyCode, Integer level) {
            mActivity.restartAutoPowerOffTimer();
            // Releasing S2 while a key is held leaves the half-press still down, so the held key
            // falls back to S1 instead of clearing. Any other release clears the held key and its
            // level.
            if (keyCode == BleRemoteKeyEvents.KEY_CODE_S2 && mCurrentKeyCode != null) {
                mCurrentKeyCode = BleRemoteKeyEvents.KEY_CODE_S1;
            } else {
                mCurrentKeyCode = null;
                mCurrentKeyLevel = 0;
            }
            // The release is handled on the UI thread. S1, S2, REC and the zoom keys are replayed
            // to the activity as the matching Android key-up events, focus keys go straight to the
            // event notifier, and other keys do nothing on release.
            mActivity.runOnUiThread(() -> {
                int action = -1;
                int keyCode1 = -1;
                switch (keyCode) {
                    case KEY_CODE_S1:
                        action = KeyEvent.ACTION_UP;
                        keyCode1 = KeyEvent.KEYCODE_FOCUS;
                        break;
                    case KEY_CODE_S2:
                        action = KeyEvent.ACTION_UP;
                        keyCode1 = KeyEvent.KEYCODE_CAMERA;
                        break;
                    case KEY_CODE_REC:
                        action = KeyEvent.ACTION_UP;
                        keyCode1 = KeyEvent.KEYCODE_ENTER;
                        break;
                    case KEY_CODE_ZOOM_PLUS:
                        action = KeyEvent.ACTION_UP;
                        keyCode1 = KeyEvent.KEYCODE_ZOOM_IN;
                        break;
                    case KEY_CODE_ZOOM_MINUS:
                        action = KeyEvent.ACTION_UP;
                        keyCode1 = KeyEvent.KEYCODE_ZOOM_OUT;
                        break;
                    case KEY_CODE_FOCUS_PLUS:
                        mCameraEventNotifier.onFocusChangedByRemocon(true, false);
                        break;
                    case KEY_CODE_FOCUS_MINUS:
                        mCameraEventNotifier.onFocusChangedByRemocon(false, false);
                        break;
                    default:
                        break;
                }
                // -1 marks keys with no Android key equivalent, so no KeyEvent is sent for them.
                if (action != -1 && keyCode1 != -1) {
                    KeyEvent keyEvent = new KeyEvent(action, keyCode1);
                    mActivity.onKeyUp(keyCode1, keyEvent);
                }
            });
        }

        /**
         * Decides whether a remote key is handled in the current state. Order matters here: open
         * dialogs and the operation blocker reject every key, and S1/S2 return before the touch,
         * zoom and menu checks, so they depend only on the mode not being video.
         */
        private boolean isAcceptableKeyEvent(BleRemoteKeyEvents keyCode) {
            final CameraProSetting cameraSetting = CameraProSetting.getInstance();
            CapturingMode mode = cameraSetting.getCurrentCapturingMode();
            CameraId id = cameraSetting.getCurrentCameraId();
            VideoMfHdr hdrType = cameraSetting.get(CameraSettings.VIDEO_MF_HDR);
            RemoteButtonCustom remoteButtonCustom = cameraSetting.get(CommonSettings.REMOTE_BUTTON_CUSTOM);

            if (isInputDialogOpened()) {
                return false;
            }
            if (isMessageDialogOpened()) {
                return false;
            }
            if (isUserOperationBlockerViewShowing()) {
                return false;
            }
            if (keyCode == BleRemoteKeyEvents.KEY_CODE_S1 || keyCode == BleRemoteKeyEvents.KEY_CODE_S2) {
                return !mode.isVideo();
            }
            // REC is accepted only in video modes and skips all remaining checks.
            if (keyCode == BleRemoteKeyEvents.KEY_CODE_REC) {
                if (!mode.isVideo()) {
                    return false;
                }
            } else {
                // Every key other than S1, S2 and REC is rejected while the screen is being
                // touched.
                if (mIsScreenTouched) {
                    return false;
                }
                if (keyCode == BleRemoteKeyEvents.KEY_CODE_ZOOM_PLUS ||
                        keyCode == BleRemoteKeyEvents.KEY_CODE_ZOOM_MINUS) {
                    // always accepted
                } else if (keyCode == BleRemoteKeyEvents.KEY_CODE_C1 &&
                        remoteButtonCustom == RemoteButtonCustom.FRONT &&
                        mode.isSlowMotion()) {
                    return false;
                } else {
                    // The remaining keys also need keys enabled, no zoom in progress and no modal
                    // menu open.
                    if (!mIsKeyEnabled) {
                        return false;
                    }
                    if (mIsZooming) {
                        return false;
                    }
                    if (isModalMenuOpened()) {
                        return false;
                    }

                    // Focus +/- work only in manual focus, and AF_ON works only outside it and
                    // only in pro mode. With AF lock on, AF_ON is the only key left.
                    if (cameraSetting.get(CameraSettings.FOCUS_MODE) != FocusMode.MF &&
                            (keyCode == BleRemoteKeyEvents.KEY_CODE_FOCUS_MINUS ||
                                    keyCode == BleRemoteKeyEvents.KEY_CODE_FOCUS_PLUS)) { // not MF Mode
                        return false;
                    }
                    if (cameraSetting.get(CameraSettings.FOCUS_MODE) == FocusMode.MF &&
                            keyCode == BleRemoteKeyEvents.KEY_CODE_AF_ON) { // MF Mode
                        return false;
                    }
                    if (keyCode != BleRemoteKeyEvents.KEY_CODE_AF_ON &&
                            cameraSetting.get(CameraSettings.AUTO_FOCUS_LOCK) == AutoFocusLock.ON) { // AFL ON
                        return false;
                    }
                    if (keyCode == BleRemoteKeyEvents.KEY_CODE_AF_ON && !mode.isPro()) {
                        return false;
                    }
                    // While a snapshot is saving, keys pass only during burst post-processing, and
                    // then only AF_ON, focus +/-, or C1 set to FOCUS_MODE.
                    if (mIsSnapshotSaving) {
                        if (!mIsBurstPostProcessing) {
                            return false;
                        }
                        if (keyCode == BleRemoteKeyEvents.KEY_CODE_C1) {
                            if (remoteButtonCustom != RemoteButtonCustom.FOCUS_MODE) {
                                return false;
                            }
                        } else if (keyCode != BleRemoteKeyEvents.KEY_CODE_AF_ON &&
                                keyCode != BleRemoteKeyEvents.KEY_CODE_FOCUS_MINUS &&
                                keyCode != BleRemoteKeyEvents.KEY_CODE_FOCUS_PLUS) {
                            return false;
                        }
                    }
                    // Outside preview, keys pass only while recording. Then only focus +/- pass,
                    // or C1 set to FOCAL_LENGTH when the mode has seamless zoom or the tele
                    // physical camera supports optical zoom for the current HDR and frame-rate
                    // setting.
                    if (!isPreview()) {
                        if (!isInRecording() ||
                                (keyCode != BleRemoteKeyEvents.KEY_CODE_FOCUS_PLUS &&
                                        keyCode != BleRemoteKeyEvents.KEY_CODE_FOCUS_MINUS &&
                                        (keyCode != BleRemoteKeyEvents.KEY_CODE_C1 ||
                                                remoteButtonCustom != RemoteButtonCustom.FOCAL_LENGTH ||
                                                (!mode.isSeamlessZoom() &&
                                                        (id != CameraId.TELE_PHYSICAL ||
                                                                !PlatformCapability.isOpticalZoomSupported(id, hdrType, cameraSetting.get(CameraSettings.CAPTURE_FPS).isHfr())))))) {
                            return false;
                        }
                    }

                }
            }
            return true;
        }

        /**
         * Releases whatever remote key is still held. A held S2 implies S1 is also down, so both
         * are released with S2 first: the S2 release moves the held key to S1, and the S1 release
         * then clears it.
         */
        private void clearKeyCode() {
            if (mCurrentKeyCode != null) {
                if (mCurrentKeyCode == BleRemoteKeyEvents.KEY_CODE_S2) {
                    onKeyUp(BleRemoteKeyEvents.KEY_CODE_S2, mCurrentKeyLevel);
                    onKeyUp(BleRemoteKeyEvents.KEY_CODE_S1, mCurrentKeyLevel);
                } else {
                    onKeyUp(mCurrentKeyCode, mCurrentKeyLevel);
                }
                mCurrentKeyCode = null;
                mCurrentKeyLevel = 0;
            }
        }

        /**
         * Other events may proceed while nothing is held, or while the held key is one replayed as
         * an Android key (S1, S2, REC, zoom). While a focus, C1 or AF_ON key is held they are
         * refused.
         */
        private boolean canAcceptOtherEvent() {
            if (mCurrentKeyCode != null) {
                switch (mCurrentKeyCode) {
                    case KEY_CODE_S1:
                    case KEY_CODE_S2:
                    case KEY_CODE_REC:
                    case KEY_CODE_ZOOM_PLUS:
                    case KEY_CODE_ZOOM_MINUS:
                        return true;
                    default:
                        return false;
                }
            } else {
                return true;
            }
        }

        private void setKeyEnabled(boolean isEnable) {
            mIsKeyEnabled = isEnable;
        }
    }

}
