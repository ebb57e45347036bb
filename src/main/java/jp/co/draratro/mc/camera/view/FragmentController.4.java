package jp.co.draratro.mc.camera.view;
import android.graphics.Point;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import com.velnenor.camera.bleremotecontrol.RemoconManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.SystemEventNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.PositionConverter;
import jp.co.draratro.mc.camera.view.contentsview.ContentCache;
import jp.co.draratro.mc.camera.view.fragment.BasicModeMainFragment;
import jp.co.draratro.mc.camera.view.fragment.CommonOperationFragment;
import jp.co.draratro.mc.camera.view.fragment.MoreModeSelectionFragment;
import jp.co.draratro.mc.camera.view.fragment.ProModeMainFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.widget.UserOperationBlocker;

/**
 * Holds the camera UI state machine and switches the operation fragments shown in the operation
 * frame container.
 */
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

    /**
     * Starts at INIT. Every transition in this class goes through changeCameraStateTo.
     */
    private CameraState mCameraState = CameraState.INIT;

    private ContentCache mContentCache;

    private final CameraActivity mActivity;
    private final Storage mStorage;
    private final CameraAccessor mCameraAccessor;
    private final SystemEventNotifier mSystemEventNotifier;
    private CameraOperatorImpl mCameraOperator;
    private ScreenLauncherImpl mScreenLauncher;
    private MessageControllerImpl mRequestMessageListener;
    private CameraEventListener mCameraEventNotifier;
    private RemoconManager mRemoconManager;
    private boolean mIsRemoconConnected;

    private YuvFrameDrawModeController mYuvFrameDrawModeController;

    private Point mLastFocusMagnificationSwipeDownPoint;
    private Point mLastFocusMagnificationMovePoint;

    /**
     * The AF lock setting is always stored first. Camera calls, state changes and viewfinder
     * callbacks happen only for user-controlled changes.
     */
    private void changeAfLockState(AutoFocusLock setting, boolean isUserControlled) {
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        cameraProSetting.get(CameraSettings.AUTO_FOCUS_LOCK);
        cameraProSetting.set(CameraSettings.AUTO_FOCUS_LOCK, setting);
        if (setting == AutoFocusLock.ON) {
            if (isUserControlled) {
                ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
                // Object tracking is started only from a touch focus point. prepareObjectTracking
                // must run before startObjectTracking.
                if (isObjectTrackingAfterS1() &&
                        canObjectTracking() &&
                        viewFinderFragment.getFocusRectangles().isTouchFocus()) {
                    mCameraAccessor.prepareObjectTracking();
                    startObjectTracking(
                            viewFinderFragment.getFocusRectangles().getGlobalTouchedPoint());
                }
                mCameraAccessor.lockAutoFocus(new AutoFocusCallbackImpl(true, this,
                        getFragmentManager()));
                // Moves to WAITING_AF_OM after the lock request is issued. AutoFocusCallbackImpl
                // is expected to move the state on from here.
                changeCameraStateTo(CameraState.WAITING_AF_OM);
                viewFinderFragment.onAutoFocusStarted();
            }
        } else {
            if (isUserControlled) {
                // Tracking is stopped before autofocus is unlocked, the reverse of the lock order.
                if (isObjectTrackingAfterS1() && canObjectTracking()) {
                    mYuvFrameDrawModeController.onCancelAutoFocus();
                    stopObjectTracking();
                }
                mCameraAccessor.unlockAutoFocus();
                changeCameraStateTo(CameraState.WAITING_CANCEL_AF_ON);
                getViewFinderFragment(getFragmentManager()).onAutoFocusCanceled();
                // The remote gets AF feedback only while it is connected.
                if (mIsRemoconConnected) {
                    mRemoconManager.setAfStatusFeedback(false);
                }
            }
        }
    }

    private void changeAeLockState(AutoExposureLock setting) {
        CameraProSetting.getInstance().set(CameraSettings.AUTO_EXPOSURE_LOCK, setting);
    }

    /**
     * Reports preparing=true before any check, so the UI treats magnification as in progress even
     * if this method returns early.
     */
    private void prepareStartFocusMagnification() {
        mCameraEventNotifier.onFocusMagnifierPreparing(true);

        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        Float zoomRatio = cameraProSetting.get(CameraSettings.ZOOM_RATIO);
        float focusMagnificationRatio = FocusMagnification.calcFocusMagnificationRatio(
                cameraProSetting.getCurrentCameraId(),
                ZoomStep.getZoomStep(zoomRatio),
                cameraProSetting.getCurrentCapturingMode().isMacro());
        // Magnification must not zoom out from the current zoom. For example, at zoom 2.0 a ratio
        // of 1.5 returns here before AE, AWB or touch focus are changed.
        if (focusMagnificationRatio < zoomRatio) {
            // can't magnify with current zoom ratio
            return;
        }

        // Only AUTO_EXPOSURE_LOCK is overridden. The request key list must name the same key so
        // only that setting is applied.
        List definedSettings =
            Collections.singletonList(Pair.create(
                    CameraSettings.AUTO_EXPOSURE_LOCK, AutoExposureLock.ON));
        CameraSettingsHolder requests =
                CameraProSetting.getInstance().createCameraSettingsHolder(definedSettings);
        ArrayList<String> requestKeys = new ArrayList<>();
        requestKeys.add(CameraSettings.AUTO_EXPOSURE_LOCK.getName());
        mCameraAccessor.applyChangedSetting(requestKeys, requests, null);

        // AWB is locked only in AUTO. Other white balance modes are left as they are.
        if (cameraProSetting.get(CameraSettings.WHITE_BALANCE) == WhiteBalance.AUTO) {
            mCameraAccessor.lockAutoWhiteBalance();
        }

        // startFocusMagnification stops this detection again, so this call must come before it.
        mCameraAccessor.startAeAwbLockStateDetection();

        clearTouchFocus();
    }

    private void startFocusMagnification() {
        mCameraAccessor.stopAeAwbLockStateDetection();

        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        // The ratio is recomputed from the current zoom rather than reused from preparation.
        float focusMagnificationRatio = FocusMagnification.calcFocusMagnificationRatio(
                cameraProSetting.getCurrentCameraId(),
                ZoomStep.getZoomStep(cameraProSetting.get(CameraSettings.ZOOM_RATIO).floatValue()),
                cameraProSetting.getCurrentCapturingMode().isMacro());

        // The ratio is set before FOCUS_MAGNIFICATION is turned ON, so the ON setting sees the new
        // ratio.
        mCameraOperator.setSetting(CameraSettings.FOCUS_MAGNIFICATION_RATIO, focusMagnificationRatio);
        mCameraOperator.setSetting(CameraSettings.FOCUS_MAGNIFICATION, FocusMagnification.ON);

        mCameraAccessor.startFocusMagnificationResultMonitoring();
        mCameraEventNotifier.onFocusMagnifierPreparing(false);
    }

    /**
     * Does nothing unless magnification is preparing or ON, and the camera is previewing or
     * paused.
     */
    public void stopFocusMagnification() {
        if (!isFocusMagnifying()) {
            return;
        }
        if (!isPreview() && !isPaused()) {
            return;
        }
        mCameraEventNotifier.onFocusMagnifierPreparing(false);

        mCameraAccessor.stopAeAwbLockStateDetection();
        mCameraAccessor.stopFocusMagnificationResultMonitoring();

        // The holder has no overrides, so AE lock is applied again from the stored setting. This
        // undoes the forced ON from preparation.
        CameraSettingsHolder requests =
                CameraProSetting.getInstance().createCameraSettingsHolder();
        ArrayList<String> requestKeys = new ArrayList<>();
        requestKeys.add(CameraSettings.AUTO_EXPOSURE_LOCK.getName());
        mCameraAccessor.applyChangedSetting(requestKeys, requests, null);

        // Unlocked whatever the white balance mode, although preparation locked it only for AUTO.
        mCameraAccessor.unlockAutoWhiteBalance();

        mCameraOperator.setSetting(CameraSettings.FOCUS_MAGNIFICATION, FocusMagnification.OFF);
    }

    /**
     * Also true while preparation is still pending, not only when FOCUS_MAGNIFICATION is ON.
     */
    public boolean isFocusMagnifying() {
        CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
        return viewModel.getFocusMagnificationUiState().isFocusMagnifierPreparing().getValue() ||
                CameraProSetting.getInstance().get(CameraSettings.FOCUS_MAGNIFICATION)
                        == FocusMagnification.ON;
    }

    private void setFocusMagnificationPosition(Point position) {
        // The tap is converted through the touch-adjust rectangle into active-array coordinates.
        // Its center is then clamped into the magnifiable area.
        Rect focusRect = getViewFinderFragment(getFragmentManager()).getTouchAdjustRectInPreviewAxis(position);
        Rect globalRect = PositionConverter.getInstance().convertFromViewToActiveArray(focusRect);
        Point position2 = new Point(globalRect.centerX(), globalRect.centerY());
        CameraProSetting.getInstance().set(
                CameraSettings.FOCUS_MAGNIFICATION_POSITION,
                alignFocusMagnificationPosition(position2));
    }

    /**
     * A new down point starts a new gesture. The last move point is reset to it, so the first move
     * measures from the touch-down position.
     */
    private void onFocusMagnificationPositionSwiped(
            Point cameraTouchPoint, Point movePoint, Point downPoint) {
        if (!downPoint.equals(mLastFocusMagnificationSwipeDownPoint)) {
            mLastFocusMagnificationSwipeDownPoint = downPoint;
            mLastFocusMagnificationMovePoint = downPoint;
        }

        PositionConverter converter = PositionConverter.getInstance();
        // A 2×2 view rectangle is converted because the converter works on rectangles. Its center
        // gives the active-array point.
        Rect view = new Rect(cameraTouchPoint.x - 1, cameraTouchPoint.y - 1,
                        cameraTouchPoint.x + 1, cameraTouchPoint.y + 1);
        Rect activePoint = converter.convertFromViewToActiveArray(view);
        Point current = new Point(activePoint.centerX(), activePoint.centerY());

        Rect viewLast = new Rect(mLastFocusMagnificationMovePoint.x - 1,
                        mLastFocusMagnificationMovePoint.y - 1,
                        mLastFocusMagnificationMovePoint.x + 1,
                        mLastFocusMagnificationMovePoint.y + 1);
        Rect activePointLast = converter.convertFromViewToActiveArray(viewLast);
        Point last = new Point(activePointLast.centerX(), activePointLast.centerY());

        double speed = 0.3;
        // The sign is last minus current, so the position moves against the finger. The speed
        // factor is 0.3, and the int cast truncates toward zero. Example: last.x=1000,
        // current.x=1100 gives deltaX=-30.
        int deltaX = (int) ((last.x - current.x) * speed);
        int deltaY = (int) ((last.y - current.y) * speed);

        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        Point position = cameraProSetting.get(CameraSettings.FOCUS_MAGNIFICATION_POSITION);
        Point updated = new Point(position.x + deltaX, position.y + deltaY);
        cameraProSetting.set(CameraSettings.FOCUS_MAGNIFICATION_POSITION, alignFocusMagnificationPosition(updated));

        // Stored in view coordinates, because the next call converts it again.
        mLastFocusMagnificationMovePoint = movePoint;
    }

    /**
     * Clamps the magnification center so the magnified window stays inside the surface area for
     * the current aspect ratio.
     */
    private Point alignFocusMagnificationPosition(Point position) {
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        float aspectRatio = cameraProSetting.get(CameraSettings.ASPECT_RATIO).getRatio();
        Float zoomRatio = cameraProSetting.get(CameraSettings.ZOOM_RATIO);
        Rect baseArea = PositionConverter.getInstance().getSurfaceRectInActiveArrayByAspectRatio(aspectRatio);
        // This is the magnification relative to the current zoom. The margins are half the base
        // area divided by it. Example: width 4000, magnification 4.0 at zoom 2.0 gives ratio 2 and
        // a margin of 1000, so x is kept within [left+1000, right-1000]. At ratio 1 the area
        // shrinks to the center point.
        float ratio = FocusMagnification.calcFocusMagnificationRatio(
                cameraProSetting.getCurrentCameraId(),
                ZoomStep.getZoomStep(zoomRatio),
                cameraProSetting.getCurrentCapturingMode().isMacro())
                / zoomRatio;
        int margeHorizontal = (int) ((float) baseArea.width() / ratio / 2);
        int margeVertical = (int) ((float) baseArea.height() / ratio / 2);
        Rect area = new Rect(
        baseArea.left + margeHorizontal,
        baseArea.top + margeVertical,
        baseArea.right - margeHorizontal,
        baseArea.bottom - margeVertical);
        return new Point(
        Math.max(area.left, Math.min(area.right, position.x)),
        Math.max(area.top, Math.min(area.bottom, position.y)));
    }

    /**
     * Ignored while the self timer runs.
     */
    public void requestCaptureCancel() {
        if (isSelftimerStarted()) {
            return; // do nothing
        }
        mCameraAccessor.cancelCapture();
    }

    private void changeCameraStateToFocused() {
        // Never re-enters WAITING_PREPARE_CAPTURE, and never leaves COUNTING_SELF_TIMER through
        // this path.
        if (mCameraState != CameraState.WAITING_PREPARE_CAPTURE
                && mCameraState != CameraState.COUNTING_SELF_TIMER) {
            changeCameraStateTo(CameraState.WAITING_PREPARE_CAPTURE);
        }
    }

    private void changeCameraStateToAfl() {
        if (mCameraState != CameraState.PREVIEWING_WITH_AF_ON) {
            changeCameraStateTo(CameraState.PREVIEWING_WITH_AF_ON);
        }
    }

    /**
     * The bottom is anchored above the common operation frame only when both flags are false.
     * Otherwise it is anchored to the parent bottom with a margin. The Boolean arguments are
     * unboxed here.
     */
    private void changeOperationLayout(Boolean visibility, Boolean if_use_pop) {
        View operationFrame = mActivity.findViewById(R.id.operation_frame_container);
        ConstraintLayout container = mActivity.findViewById(R.id.fragment_container);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(container);
        constraintSet.connect(operationFrame.getId(), ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP);
        if (!visibility && !if_use_pop) {
            constraintSet.connect(operationFrame.getId(), ConstraintSet.BOTTOM, R.id.fragment_common_operation_frame, ConstraintSet.TOP, 0);
        } else {
            constraintSet.connect(operationFrame.getId(), ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, mActivity.getResources().getDimensionPixelSize(R.dimen.camera_fragment_common_operation_frame_margin_bottom));
        }
        constraintSet.applyTo(container);
    }

    private Fragment getOperationFragment(CapturingMode mode, boolean create) {
        if (mode.isPro()) {
            return getProModeMainFragment(create);
        }
        return getBasicModeMainFragment(create);
    }

    /**
     * All three operation fragments are detached in one transaction. The commit is synchronous, so
     * an attach that follows sees the result.
     */
    private void detachOperationFragment() {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        Fragment fragment;

        if (null != (fragment = getBasicModeMainFragment(false))) {
            transaction.detach(fragment);
        }
        if (null != (fragment = getProModeMainFragment(false))) {
            transaction.detach(fragment);
        }
        if (null != (fragment = getMoreModeSelectionFragment(false))) {
            transaction.detach(fragment);
        }
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * A detached fragment is re-attached and a new one is added. One already attached is left
     * alone. The other mode's fragment is not detached here.
     */
    private void attachOperationFragment(CapturingMode capturingMode) {
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        if (capturingMode.isPro()) {
            ProModeMainFragment proModeMainFragment =
                    getProModeMainFragment(true);
            if (proModeMainFragment != null) {
                if (proModeMainFragment.isDetached()) {
                    transaction.attach(proModeMainFragment);
                } else if (!proModeMainFragment.isAdded()) {
                    transaction.add(R.id.operation_frame_container,
                            proModeMainFragment,
                            ProModeMainFragment.class.getName());
                }
            }
        } else {
            BasicModeMainFragment fragment = getBasicModeMainFragment(true);
            if (fragment != null) {
                if (fragment.isDetached()) {
                    transaction.attach(fragment);
                } else if (!fragment.isAdded()) {
                    transaction.add(R.id.operation_frame_container,
                            fragment, BasicModeMainFragment.class.getName());
                }
            }
        }
        // commitNowAllowingStateLoss runs immediately, even after the activity state has been
        // saved.
        transaction.commitNowAllowingStateLoss();
    }

    /**
     * The pro and basic fragments are detached in the same transaction that shows mode selection.
     */
    private void showMoreModeSelectionFragment() {
        Fragment fragment;
        FragmentTransaction transaction = getFragmentManager().beginTransaction();

        if (null != (fragment = getProModeMainFragment(false))) {
            transaction.detach(fragment);
        }
        if (null != (fragment = getBasicModeMainFragment(false))) {
            transaction.detach(fragment);
        }
        fragment = getMoreModeSelectionFragment(true);
        if (fragment != null) {
            if (fragment.isDetached()) {
                transaction.attach(fragment);
            } else if (!fragment.isAdded()) {
                transaction.add(R.id.operation_frame_container, fragment, MoreModeSelectionFragment.class.getName());
            }
        }
        transaction.commitNowAllowingStateLoss();
    }

    private void setUserOperationBlockerViewVisibility(Boolean visibility, List<View> exclusiveViewList) {
        UserOperationBlocker blockerView = mActivity.findViewById(R.id.user_operation_blocker);
        blockerView.setVisibility(visibility ? View.VISIBLE : View.GONE);
        // The exclusive list is cleared when hidden, so stale views are not kept.
        if (visibility) {
            blockerView.setBlockExclusiveViewList(exclusiveViewList);
        } else {
            blockerView.setBlockExclusiveViewList(null);
        }
    }

    /**
     * If no fragment is tagged, a new instance is returned that this method does not add to the
     * manager.
     */
    private ViewFinderFragment getViewFinderFragment(FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag(
                ViewFinderFragment.class.getName());
        return (ViewFinderFragment) (fragment != null ?
                fragment :
                ViewFinderFragment.newInstance());
    }

    /**
     * Collaborators are set on every lookup, including existing ones, so a fragment restored by
     * the manager also gets the current references. The tag must match the one used in add().
     */
    private ProModeMainFragment getProModeMainFragment(boolean create) {
        ProModeMainFragment fragment = (ProModeMainFragment) getFragmentManager().
                findFragmentByTag(ProModeMainFragment.class.getName());
        if (fragment == null && create) {
            fragment = ProModeMainFragment.newInstance();
        }
        if (fragment != null) {
            fragment.setMessageController(mRequestMessageListener);
            fragment.setCameraOperator(mCameraOperator);
            fragment.setScreenLauncher(mScreenLauncher);
            fragment.setStorage(mStorage);
            fragment.setContentCache(mContentCache);
        }
        return fragment;
    }

    private MoreModeSelectionFragment getMoreModeSelectionFragment(boolean create) {
        MoreModeSelectionFragment fragment = (MoreModeSelectionFragment) getFragmentManager()
                .findFragmentByTag(MoreModeSelectionFragment.class.getName());
        if (fragment == null && create) {
            fragment = MoreModeSelectionFragment.newInstance();
        }
        if (fragment != null) {
            fragment.setCameraOperator(mCameraOperator);
            fragment.setScreenLauncher(mScreenLauncher);
            fragment.setMessageController(mRequestMessageListener);
        }
        return fragment;
    }

    private BasicModeMainFragment getBasicModeMainFragment(boolean create) {
        BasicModeMainFragment fragment = (BasicModeMainFragment) getFragmentManager().
                findFragmentByTag(BasicModeMainFragment.class.getName());
        if (fragment == null && create) {
            fragment = BasicModeMainFragment.newInstance();
        }
        if (fragment != null) {
            fragment.setCameraOperator(mCameraOperator);
            fragment.setScreenLauncher(mScreenLauncher);
            fragment.setSystemEventNotifier(mSystemEventNotifier);
            fragment.setMessageController(mRequestMessageListener);
            fragment.setStorage(mStorage);
            fragment.setContentCache(mContentCache);
        }
        return fragment;
    }

    /**
     * Same lookup-or-new pattern as getViewFinderFragment. A new instance is not added here.
     */
    private CommonOperationFragment getCommonOperationFragment(
            FragmentManager fm) {
        Fragment fragment = fm.findFragmentByTag(
                CommonOperationFragment.class.getName());
        return (CommonOperationFragment) (fragment != null ? fragment :
                CommonOperationFragment.newInstance());
    }
}
