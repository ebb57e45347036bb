package jp.co.draratro.mc.camera.view;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.Pair;
import android.util.Range;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.draratro.mc.camera.BasicModeCameraSettingsActivity;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.LaunchConditionImpl;
import jp.co.draratro.mc.camera.MemoryRecallActivity;
import jp.co.draratro.mc.camera.ProModeCameraSettingsActivity;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.HandShutter;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey.Key;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;

public class FragmentController implements PreferenceManager.OnActivityResultListener{

    private boolean mIsSnapshotSaving;
    private boolean mIsDeviceInSecurityLock;


    /**
     * This is the action to run once a mode or camera switch finishes.
     */
    private enum StartupAction {
        NONE, CAPTURE, RECORD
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
        WAITING_STOP_RECORD
    }

    @NonNull
    private final UserEventAcceptableChecker mUserEventAcceptChecker = new UserEventAcceptableChecker();
    @NonNull
    private final LaunchConditionImpl mLaunchCondition;
    @NonNull
    private final CameraActivity mActivity;
    @NonNull
    private final CameraAccessor mCameraAccessor;
    private CameraState mCameraState = CameraState.INIT;
    @Nullable
    private GestureShutter mGestureShutter;
    @Nullable
    private CameraEventListener mCameraEventNotifier;
    private boolean mIsZooming = false;
    private boolean mIsPendingDisplaySwitch = false;


    /**
     * This tells the switch callback which kind of change it completes.
     */
    private enum CallbackType {
        RESUME_PROCESS,
        MODE_CHANGE,
        LENS_CHANGE,
        VIDEO_FPS_CHANGE,
        VIDEO_MF_HDR_CHANGE
    }

    /**
     * Each state change is serialized and maps to at most one CameraEvent for the listener.
     * Entering PREVIEWING also reapplies the gesture shutter, display and tracking state.
     */
    private synchronized void changeCameraStateTo(CameraState nextState) {
        CamLog.d("CameraStatus change: " + mCameraState + " -> " + nextState);
        // Re-entering the current state is a no-op, so listeners never get the same event twice in
        // a row. The log line above still records the attempt.
        if (nextState == mCameraState) {
            return;
        }

        final CameraState oldState = mCameraState;
        mCameraState = nextState;
        CameraProSetting pro = CameraProSetting.getInstance();
        CameraEvent event;

        switch (nextState) {
            case INIT: {
                event = CameraEvent.INIT;
                break;
            }
            case OPENING: {
                event = CameraEvent.OPEN_STARTED;
                mIsSnapshotSaving = false;
                break;
            }
            case PREVIEWING:
                event = CameraEvent.PREVIEW_STARTED;
                hideBlackScreen();
                // The hand shutter only runs on a front camera with the setting on, and never in
                // bokeh modes.
                if (pro.get(CommonSettings.CAMERA_ID).isFront() && pro.get(CameraSettings.HAND_SHUTTER) == HandShutter.ON) {
                    if (pro.getCurrentCapturingMode().isBokeh()) {
                        mGestureShutter.stopGestureShutter();
                    } else {
                        mGestureShutter.startGestureShutter();
                    }
                }
                // While a quick recording is running, a requested display switch stays pending. It
                // is applied and cleared on the first preview that is not a quick recording.
                if (!isQuickRecording()) {
                    if (mIsPendingDisplaySwitch) {
                        switchSurfaceForExternalDisplay();
                    }
                    mIsPendingDisplaySwitch = false;
                }
                // Tracking started by a half press or the self-timer is dropped only when preview
                // resumes from cancelling that preparation or from the timer. Other routes back to
                // preview leave tracking and the touch effect as they are.
                if (isObjectTrackingAfterS1() && canObjectTracking() &&
                        (oldState == CameraState.WAITING_CANCEL_PREPARE_CAPTURE || oldState == CameraState.COUNTING_SELF_TIMER)) {
                    stopObjectTracking();
                    restoreTouchEffect();
                }
                break;
            case WAITING_PREPARE_CAPTURE:
                event = CameraEvent.CAPTURE_PREPARED;
                break;
            case WAITING_AF_OM:
            case WAITING_CANCEL_AF_ON:
                event = CameraEvent.AF_ON_SWITCH_STARTED;
                break;
            case PREVIEWING_WITH_AF_ON:
                event = CameraEvent.AF_ON_SWITCHED;
                break;
            case SNAPSHOT_CAPTURING:
                event = CameraEvent.CAPTURE_STARTED;
                break;
            case BURST_CAPTURING:
                event = CameraEvent.BURST_STARTED;
                break;
            case COUNTING_SELF_TIMER:
                event = CameraEvent.SELFTIMER_STARTED;
                // The gesture shutter is stopped while the timer counts, so a gesture cannot
                // trigger a second capture.
                mGestureShutter.stopGestureShutter();
                break;
            case WAITING_STOP_RECORD:
                event = CameraEvent.RECORDING_STOPPED;
                break;
            case RECORDING:
                // Leaving a pause reports a resume, so listeners can tell a new recording from a
                // continued one.
                event = (oldState == CameraState.PAUSE_RECORDING) ? CameraEvent.RECORDING_RESUMED : CameraEvent.RECORDING_STARTED;
                break;
            case PAUSE_RECORDING:
                event = CameraEvent.RECORDING_PAUSED;
                break;
            // States without a case, such as WAITING_CANCEL_PREPARE_CAPTURE, still become current
            // but send no event to listeners.
            default:
                return;
        }
        mCameraEventNotifier.onCameraEvent(event);
    }

    boolean isResetDefaultLens(@NonNull CameraId cameraId, @NonNull CapturingMode currentCapturingMode, @NonNull CapturingMode newCapturingMode) {
        // Any switch between high-resolution, macro or basic-layout modes always resets the lens.
        // So does a move to a mode that the current front camera does not support.
        if ((currentCapturingMode.isHighResolution() != newCapturingMode.isHighResolution())
            || (currentCapturingMode.isMacro() != newCapturingMode.isMacro())
            || (cameraId.isFront() && !newCapturingMode.isFrontCameraSupported())
            || (currentCapturingMode.isBasicLayoutMode() != newCapturingMode.isBasicLayoutMode())) {
            return true;
        }
        // Moving within pro photo or within pro video keeps the chosen lens. Otherwise only the
        // front camera is kept.
        if ((currentCapturingMode.isProPhoto() && newCapturingMode.isProPhoto())
                || (currentCapturingMode.isProVideo() && newCapturingMode.isProVideo())) {
            return false;
        }
        return !cameraId.isFront();
    }

    boolean isPreview() {
        return CameraState.PREVIEWING == mCameraState
                || CameraState.PREVIEWING_WITH_AF_ON == mCameraState;
    }

    public boolean isZooming() {
        return mIsZooming;
    }

    boolean isCaptureReadyWorking() {
        return CameraState.WAITING_PREPARE_CAPTURE == mCameraState
                || CameraState.SNAPSHOT_CAPTURING == mCameraState;
    }

    boolean isCapturePrepared() {
        return isPreview() ||
                CameraState.WAITING_PREPARE_CAPTURE == mCameraState;
    }

    boolean isInFocusSearch() {
        return CameraState.WAITING_AF_OM == mCameraState;
    }

    boolean isInSingleCapture() {
        return CameraState.SNAPSHOT_CAPTURING == mCameraState;
    }

    boolean isInBurstCapture() {
        return CameraState.BURST_CAPTURING == mCameraState;
    }

    /**
     * Storage is checked first, so nothing is accepted when storage cannot be written, whatever
     * the state.
     */
    boolean canCaptureAccepted() {
        return isStorageWritable() &&
                (isPreview()
                        || isCaptureReadyWorking()
                        || CameraState.BURST_CAPTURING == mCameraState
                        || CameraState.COUNTING_SELF_TIMER == mCameraState);
    }

    public boolean isInRecording() {
        return (mCameraState == CameraState.RECORDING || mCameraState == CameraState.PAUSE_RECORDING);
    }

    private boolean isUserOperationBlockerViewShowing() {
        return mActivity.findViewById(R.id.user_operation_blocker).getVisibility() == View.VISIBLE;
    }

    /**
     * This is true only while the more UI is shown from a mode that is not itself a more mode.
     */
    private boolean isMoreUiOpened() {
        CameraViewModel viewModel = requireViewModel(CameraViewModel.class);
        return viewModel.getModeDialUiState().isMoreUiMode().getValue()
                && !CameraProSetting.getInstance().getCurrentCapturingMode().isMore();
    }

    private float getBaseZoomRatioAfterLensChanged(CameraId oldCameraId, CameraId newCameraId, float oldBaseZoomRatio, float zoomRatio, HybridZoom hybridZoom) {
        // When no rule below applies, the base ratio falls back to 1.0.
        float result = 1.0F;
        if (hybridZoom == HybridZoom.AUTO) {
            Range<Float> hybridZoomRange = PlatformCapability.getHybridZoomRatioRange(newCameraId);
            result = hybridZoomRange.getLower();
        } else if (newCameraId == CameraId.TELE_PHYSICAL) {
            if (oldCameraId == CameraId.BACK) {
                List<Float> switchPointZoomRatioList = PlatformCapability.getSwitchPointZoomRatio(newCameraId, VideoMfHdr.MF_HDR_OFF, false);
                // The 0.001 margin lets a ratio that is just under the switch point through float
                // rounding count as reached. For example, 2.9995 + 0.001 = 3.0005 passes a point
                // of 3.0.
                if (switchPointZoomRatioList.size() > 1 &&
                        zoomRatio + 0.001F > (Float) PlatformCapability.getSwitchPointZoomRatio(CameraId.TELE, VideoMfHdr.MF_HDR_OFF, false).get(1)) {
                    result = switchPointZoomRatioList.get(1);
                }
            } else if (oldCameraId == CameraId.TELE_PHYSICAL) {
                result = oldBaseZoomRatio;
            }
        }
        return result;
    }

    private Float getZoomRatioFromPhysicalCameraId(CameraId cameraId, float hybridZoomRatio, VideoMfHdr videoMfHdr, Boolean fps240) {
        if (cameraId == CameraId.ULTRA_WIDE_PHYSICAL) {
            return PlatformCapability.getSwitchPointZoomRatio(CameraId.ULTRA_WIDE, videoMfHdr, fps240).get(0);
        } else if (cameraId == CameraId.WIDE_PHYSICAL) {
            return PlatformCapability.getSwitchPointZoomRatio(CameraId.WIDE, videoMfHdr, false).get(0);
        } else if (cameraId == CameraId.TELE_PHYSICAL) {
            List<Float> switchPointZoomRatioList = PlatformCapability.getSwitchPointZoomRatio(CameraId.TELE_PHYSICAL, videoMfHdr, fps240);
            // The same 0.001 margin applies here. Below the second tele switch point the first
            // tele point is used, otherwise the second one.
            if (hybridZoomRatio + 0.001F < switchPointZoomRatioList.get(1)) {
                return PlatformCapability.getSwitchPointZoomRatio(CameraId.TELE, videoMfHdr, fps240).get(0);
            }
            return PlatformCapability.getSwitchPointZoomRatio(CameraId.TELE, videoMfHdr, fps240).get(1);
        }
        // Logical IDs have no fixed switch point, so the stored zoom ratio is kept.
        final CameraProSetting pro = CameraProSetting.getInstance();
        return pro.get(CameraSettings.ZOOM_RATIO);
    }

    private CameraId getPhysicalCameraIdFromZoomRatio(float zoomRatio) {
        CameraId cameraId = CameraId.WIDE_PHYSICAL;
        List<Pair<CameraId, Float>> cameraIdInfoList = new ArrayList<>();
        if (PlatformCapability.isCameraSupported(CameraId.ULTRA_WIDE)) {
            cameraIdInfoList.add(
            Pair.create(CameraId.ULTRA_WIDE_PHYSICAL,
                    PlatformCapability.getSwitchPointZoomRatio(CameraId.ULTRA_WIDE, VideoMfHdr.MF_HDR_OFF, false).get(0)));
        }
        if (PlatformCapability.isCameraSupported(CameraId.WIDE)) {
            cameraIdInfoList.add(
            Pair.create(CameraId.WIDE_PHYSICAL,
                    PlatformCapability.getSwitchPointZoomRatio(CameraId.WIDE, VideoMfHdr.MF_HDR_OFF, false).get(0)));
        }
        if (PlatformCapability.isCameraSupported(CameraId.TELE)) {
            cameraIdInfoList.add(
            Pair.create(CameraId.TELE_PHYSICAL,
                    PlatformCapability.getSwitchPointZoomRatio(CameraId.TELE, VideoMfHdr.MF_HDR_OFF, false).get(0)));
        }
        // Candidates are added in ultra-wide, wide, tele order, and the last one whose switch
        // point is at or below the ratio wins. This relies on switch points rising in that order.
        // With points 0.5, 1.0 and 3.0, a ratio of 1.5 picks WIDE_PHYSICAL. If the ratio is below
        // every point, or no lens is supported, the WIDE_PHYSICAL default stays.
        for (Pair<CameraId, Float> cameraIdInfo : cameraIdInfoList) {
            if (zoomRatio >= cameraIdInfo.second) {
                cameraId = cameraIdInfo.first;
            }
        }
        return cameraId;
    }

    public CameraId getProCameraIdFromZoomRatio(float zoomRatio) {
        CameraId cameraId = CameraId.WIDE;
        List<Pair<CameraId, Float>> cameraIdInfoList = new ArrayList<>();
        if (PlatformCapability.isCameraSupported(CameraId.ULTRA_WIDE)) {
            cameraIdInfoList.add(
                    Pair.create(CameraId.ULTRA_WIDE,
                    PlatformCapability.getSwitchPointZoomRatio(CameraId.ULTRA_WIDE, VideoMfHdr.MF_HDR_OFF, false).get(0)));
        }
        if (PlatformCapability.isCameraSupported(CameraId.WIDE)) {
            cameraIdInfoList.add(
                    Pair.create(CameraId.WIDE,
                    PlatformCapability.getSwitchPointZoomRatio(CameraId.WIDE, VideoMfHdr.MF_HDR_OFF, false).get(0)));
        }
        if (PlatformCapability.isCameraSupported(CameraId.TELE)) {
            cameraIdInfoList.add(
                    Pair.create(CameraId.TELE,
                    PlatformCapability.getSwitchPointZoomRatio(CameraId.TELE, VideoMfHdr.MF_HDR_OFF, false).get(0)));
        }
        // This follows the same last-match rule as the physical lookup but returns logical IDs,
        // with WIDE as the default.
        for (Pair<CameraId, Float> cameraIdInfo : cameraIdInfoList) {
            if (zoomRatio >= cameraIdInfo.second) {
                cameraId = cameraIdInfo.first;
            }
        }
        return cameraId;
    }

    private void setVideoFps(VideoFps videoFps) {
        final CameraProSetting pro = CameraProSetting.getInstance();
        CapturingMode captureMode = pro.getCurrentCapturingMode();

        clearTouchFocus();
        stopObjectTracking();

        CameraId beforeId = pro.getCurrentCameraId();
        HybridZoom beforeHybridZoom = pro.get(CameraSettings.HYBRID_ZOOM);
        HybridZoom afterHybridZoom = HybridZoom.OFF;
        CameraId afterId;
        // Slow motion, macro and the front camera keep their lens, so only the frame rate changes
        // here.
        if(captureMode.isSlowMotion() || captureMode.isMacro() || pro.getCurrentCameraId().isFront()) {
            pro.set(CameraSettings.VIDEO_FPS, videoFps);
            afterId = beforeId;
        }else{
            float beforeBaseZoomRatio = pro.get(CameraSettings.BASE_ZOOM_RATIO);
            float beforeZoomRatio = pro.get(CameraSettings.ZOOM_RATIO);
            final VideoFps beforeVideoFps = pro.get(CameraSettings.VIDEO_FPS);
            // 120 fps and pro video need a physical lens. A logical lens is mapped to one by the
            // current zoom ratio. All other rates go back to the logical BACK lens.
            if (videoFps == VideoFps.VIDEO_FPS_120 || captureMode.isProVideo()) {
                if (beforeId.isPhysicalCameraId()) {
                    afterId = beforeId;
                } else {
                    afterId = getPhysicalCameraIdFromZoomRatio(beforeZoomRatio);
                }
            } else {
                afterId = CameraId.BACK;
            }
            if (beforeId != afterId) {
                pro.changeCameraSetting(captureMode, afterId);
            }
            // Hybrid zoom is forced off at 120 fps and otherwise kept.
            afterHybridZoom = videoFps != VideoFps.VIDEO_FPS_120 ? beforeHybridZoom : HybridZoom.OFF;
            // If neither the lens nor hybrid zoom changes, values are written without applying
            // settings. The camera is then restarted by the block at the end instead of being
            // reopened.
            boolean withoutSettings = beforeId == afterId && beforeHybridZoom == afterHybridZoom;
            pro.set(CameraSettings.VIDEO_FPS, videoFps, withoutSettings);
            pro.set(CameraSettings.HYBRID_ZOOM, afterHybridZoom, withoutSettings);
            float afterBaseZoomRatio = getBaseZoomRatioAfterLensChanged(beforeId, afterId, beforeBaseZoomRatio, beforeZoomRatio, afterHybridZoom);
            pro.set(CameraSettings.BASE_ZOOM_RATIO, afterBaseZoomRatio, withoutSettings);
            float afterZoomRatio = beforeZoomRatio;
            // Returning to BACK from a physical lens converts that lens into the matching zoom
            // ratio on the back lens.
            if (afterId == CameraId.BACK) {
                if (beforeId.isPhysicalCameraId()) {
                    // Update zoom ratio of back lens ID
                    afterZoomRatio = getZoomRatioFromPhysicalCameraId(beforeId, beforeZoomRatio, pro.get(CameraSettings.VIDEO_MF_HDR), pro.get(CameraSettings.CAPTURE_FPS).isHfr());
                }
            } else {
                // Outside pro video the zoom snaps to the new base ratio. Pro video keeps its
                // ratio unless 120 fps turns off an AUTO hybrid zoom.
                if (!captureMode.isProVideo() || (videoFps == VideoFps.VIDEO_FPS_120 && beforeHybridZoom == HybridZoom.AUTO)) {
                    afterZoomRatio = afterBaseZoomRatio;
                }
            }
            pro.set(CameraSettings.ZOOM_RATIO, afterZoomRatio, withoutSettings);
            // Reopen the camera when the lens or the hybrid zoom changes.
            if (beforeId != afterId || beforeHybridZoom != afterHybridZoom) {
                // The holder carries the new zoom ratio so the reopened camera starts at it.
                CameraSettingsHolder holder = pro.createCameraSettingsHolder(Collections.singletonList(Pair.create(CameraSettings.ZOOM_RATIO, afterZoomRatio)));
                changeCameraStateTo(CameraState.OPENING);
                switchModeAndCamera(holder, CallbackType.VIDEO_FPS_CHANGE, null);
            }
        }
        // This is true both on the fixed-lens path and when nothing changed above, so both restart
        // through OPENING without a reopen.
        if (beforeId == afterId && beforeHybridZoom == afterHybridZoom) {
            changeCameraStateTo(CameraState.OPENING);
            mUserEventAcceptChecker.occurEvent(UserEventKind.CHANGE_CAMERA_SETTING);
            switchFaceDetection();
        }
    }

    private void switchModeAndCamera(CameraSettingsHolder holder, CallbackType type, StartupAction action) {
        // Only a mode change reports onModeChange. Lens, fps and MF HDR changes report
        // onLensChange, and RESUME_PROCESS reports neither.
        if (type == CallbackType.MODE_CHANGE) {
            mCameraEventNotifier.onModeChange(true);
        } else if (type == CallbackType.LENS_CHANGE || type == CallbackType.VIDEO_FPS_CHANGE
                || type == CallbackType.VIDEO_MF_HDR_CHANGE) {
            mCameraEventNotifier.onLensChange(true);
        }
        // Non-video modes pass a null profile, so no profile from an earlier video mode is left in
        // place.
        RecordingProfile profile = null;
        if (holder.getCapturingMode().isVideo()) {
            profile = createRecordingProfile(holder);
        }
        mCameraAccessor.setRecordingProfile(profile);
        // The gesture shutter is stopped for the switch. Entering PREVIEWING starts it again when
        // it still applies.
        mGestureShutter.stopGestureShutter();
        mCameraAccessor.switchModeAndCamera(holder, new ModeAndCameraSwitchCallbackImpl(this, holder, type, action));
    }

    private void clearTouchFocus() {
        ViewFinderFragment fragment = getViewFinderFragment(getFragmentManager());
        fragment.clearTouchFocus();
    }

    public void launchCameraSettings(boolean valueSelect, Key key) {
        // The settings screen is given the same action as the launching intent, which the
        // video-capture check below depends on.
        Intent intent = new Intent(mActivity.getIntent().getAction());
        CapturingMode mode = CameraProSetting.getInstance().getCurrentCapturingMode();
        if (mode.isPro()) {
            intent.setClass(mActivity, ProModeCameraSettingsActivity.class);
        } else {
            intent.setClass(mActivity, BasicModeCameraSettingsActivity.class);
        }
        intent.putExtra("extra_capturing_mode", mode.toString());
        intent.putExtra("OneShotMode", mLaunchCondition.getOneShotMode().toString());
        intent.putExtra("DeviceInSecurityLock", mIsDeviceInSecurityLock);
        intent.putExtra("shouldNotRemainRecentTask", mLaunchCondition.shouldNotRemainRecentTask());
        intent.putExtra("valueSelect", Boolean.valueOf(valueSelect));
        intent.setData(mLaunchCondition.getExtraOutput());
        intent.putExtra("initialPosition", key);
        //only available on video capture mode
        if (MediaStore.ACTION_VIDEO_CAPTURE.equals(intent.getAction())) {
            intent.putExtra(MediaStore.EXTRA_SIZE_LIMIT,
                    mActivity.getIntent().getLongExtra(MediaStore.EXTRA_SIZE_LIMIT, -1));
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT,
                    mActivity.getIntent().getIntExtra(MediaStore.EXTRA_DURATION_LIMIT, -1));
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY,
                    mActivity.getIntent().getIntExtra(MediaStore.EXTRA_VIDEO_QUALITY, -1));
        }
        if (mActivity.isAllowToUseLocation()) {
            intent.putExtra("allowUseLocation", true);
        } else {
            intent.putExtra("allowUseLocation", false);
        }
        // Request code 22 identifies the settings result in onActivityResult.
        mActivity.startActivityForResult(intent, 22, this);
    }

    private void launchMemoryRecall(){
        Intent intent = new Intent(mActivity.getIntent().getAction());
        intent.setClass(mActivity, MemoryRecallActivity.class);
        intent.putExtra("isSaveMemoryRecall", false);
        // Request code 27 identifies the memory recall result.
        mActivity.startActivityForResult(intent, 27, this);
    }
}
