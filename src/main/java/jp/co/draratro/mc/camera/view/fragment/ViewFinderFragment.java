/*
 * Runs the camera viewfinder screen: it creates the preview SurfaceView in code, binds the overlay
 * layouts (status bars, hint text, recording info, indicators, level meter, thermal notice,
 * capture progress) to view-model LiveData, and refits those containers whenever orientation,
 * actual surface size or capturing mode change. Surface lifecycle callbacks pass through
 * SurfaceLifeCycleCallback to the SurfaceListener, while resize events from the view model call
 * resizeSurface. Camera events arrive through CameraEventListener and go to changeToLayoutPattern,
 * which records the latest event, enables or disables the root view and shows or clears hint text.
 * Focus, face and tracking callbacks go to FocusRectangles, which is built lazily once the
 * background inflation started by setupFinderView is joined. Storage, listeners and the message
 * controller are read while views are created, so they must be set before then.
 */
package jp.co.draratro.mc.camera.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.Size;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.PixelCopy;
import android.view.Surface;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;
import androidx.lifecycle.ViewModel;

import com.velnenor.camera.device.SomcCaptureResultKeys;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.SystemEventNotifier;
import jp.co.draratro.mc.camera.UpdateDisplayMonitor;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.BurstFeedback;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.GridLine;
import jp.co.draratro.mc.camera.configuration.parameters.Mic;
import jp.co.draratro.mc.camera.configuration.parameters.ObjectTracking;
import jp.co.draratro.mc.camera.configuration.parameters.TouchCapture;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep;
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureStateBinding;
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationThermalNoticeBinding;
import jp.co.draratro.mc.camera.databinding.FragmentProModeCameraStatusBarBinding;
import jp.co.draratro.mc.camera.databinding.FragmentProModeSystemStatusBarBinding;
import jp.co.draratro.mc.camera.databinding.FragmentViewFinderOverlayBinding;
import jp.co.draratro.mc.camera.databinding.HorizontalLevelMeterBinding;
import jp.co.draratro.mc.camera.databinding.IndicatorViewBinding;
import jp.co.draratro.mc.camera.databinding.PreviewOverlayHintTextViewBinding;
import jp.co.draratro.mc.camera.databinding.RecordingInfoBinding;
import jp.co.draratro.mc.camera.databinding.ViewCaptureProgressBinding;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.setting.SelfTimerInterface;
import jp.co.draratro.mc.camera.setting.SettingsFactory;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.ContextExtensionsKt;
import jp.co.draratro.mc.camera.util.CoordinateUtil;
import jp.co.draratro.mc.camera.util.PerfLog;
import jp.co.draratro.mc.camera.util.PositionConverter;
import jp.co.draratro.mc.camera.util.ThreadUtil;
import jp.co.draratro.mc.camera.util.ViewExtensionsKt;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.CameraEventListener;
import jp.co.draratro.mc.camera.view.FastLayoutAsyncInflateItems;
import jp.co.draratro.mc.camera.view.GestureShutterView;
import jp.co.draratro.mc.camera.view.HorizontalLevelMeterView;
import jp.co.draratro.mc.camera.view.LayoutAsyncInflateItems;
import jp.co.draratro.mc.camera.view.MessageController;
import jp.co.draratro.mc.camera.view.SelfTimerCountDownView;
import jp.co.draratro.mc.camera.view.SurfaceRequest;
import jp.co.draratro.mc.camera.view.focus.FocusActionListener;
import jp.co.draratro.mc.camera.view.focus.FocusRectangles;
import jp.co.draratro.mc.camera.view.focus.FocusRectanglesViewList;
import jp.co.draratro.mc.camera.view.focus.TouchAdjustRequest;
import jp.co.draratro.mc.camera.view.hint.HintTextAutoPowerOff;
import jp.co.draratro.mc.camera.view.hint.HintTextBokehCondition;
import jp.co.draratro.mc.camera.view.hint.HintTextConfigureStreamingSetting;
import jp.co.draratro.mc.camera.view.hint.HintTextContent;
import jp.co.draratro.mc.camera.view.hint.HintTextSsFocusGuide;
import jp.co.draratro.mc.camera.view.hint.HintTextTimedOutMessage;
import jp.co.draratro.mc.camera.view.hint.HintTextTouchAndObjectTrack;
import jp.co.draratro.mc.camera.view.hint.HintTextUnavailableSetting;
import jp.co.draratro.mc.camera.view.hint.HintTextViewController;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.uistate.PreviewCoverState;
import jp.co.draratro.mc.camera.view.util.ViewFinderLayoutRelocationHelperKt;
import jp.co.draratro.mc.camera.view.viewbinder.HintTextViewBinder;
import jp.co.draratro.mc.camera.view.viewbinder.IndicatorViewBinder;
import jp.co.draratro.mc.camera.view.viewbinder.LevelMeterViewBinder;
import jp.co.draratro.mc.camera.view.viewbinder.LongExposureProgressViewBinder;
import jp.co.draratro.mc.camera.view.viewbinder.ProModeCameraStatusBarViewBinder;
import jp.co.draratro.mc.camera.view.viewbinder.ProModeCaptureProgressViewBinder;
import jp.co.draratro.mc.camera.view.viewbinder.ProModeSystemStatusBarViewBinder;
import jp.co.draratro.mc.camera.view.viewbinder.RecordingInfoViewBinder;
import jp.co.draratro.mc.camera.view.viewbinder.ThermalNoticeViewBinder;
import jp.co.draratro.mc.camera.view.viewmodel.ActivityViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators;
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel;
import jp.co.draratro.mc.camera.view.viewmodel.ViewModelProviderExtensionsKt;
import jp.co.draratro.mc.camera.view.widget.AudioLevelWidget;
import jp.co.draratro.mc.camera.view.widget.CustomConstraintLayout;
import jp.co.draratro.mc.camera.view.widget.FinderArea;
import jp.co.draratro.mc.camera.view.widget.FocusControlButton;
import jp.co.draratro.mc.camera.view.widget.HistogramView;
import jp.co.draratro.mc.camera.view.widget.PreviewSurfaceView;
import jp.co.draratro.mc.camera.viewfinder.InflateItem;
import jp.co.draratro.mc.camera.viewfinder.InflateTask;

import kotlin.Pair;
import kotlin.Triple;

/**
 * Most CameraEventListener callbacks have empty bodies here; the ones with bodies update hint
 * text, focus rectangles, burst feedback, the custom white-balance rectangle and the accessibility
 * description of the finder.
 */
public class ViewFinderFragment extends Fragment implements CameraEventListener {
    private static final String TAG = "ViewFinder";
    /**
     * Thread name handed to ThreadUtil.buildExecutor when the background layout inflation starts.
     */
    private static final String INFLATE_THREAD_NAME = "InflateTask";

    /**
     * onSurfacePrepared is called only once the preview Surface reports isValid, together with the
     * size from PreviewSurfaceView.getSurfaceSize; onSurfaceFinalized is called when the view
     * reports its surface is being torn down.
     */
    public interface SurfaceListener {
        void onSurfacePrepared(@NonNull Surface surface, @NonNull Size size);
        void onSurfaceFinalized();
    }

    /**
     * HintTextListenerImpl calls this listener without a null check when a hint is shown, so it
     * must be set before any hint text can appear.
     */
    public interface OnHintTextShowListener {
        void onHintTextShown(HintTextContent hintTextContent);
        void onHintTextHidden(HintTextContent hintTextContent);
    }

    /**
     * Assigned in onCreateView and again in setupFinderView, which can run before any view exists
     * because it needs only the activity.
     */
    private Activity mActivity;
    /**
     * Touch target for the finder; its global visible rect is the base for the swipe-detection and
     * touch-focus acceptable areas.
     */
    private FinderArea mFinderArea;
    /**
     * Created once in setupHintText; every hint method null-checks it, so hint requests made
     * before onViewCreated are dropped.
     */
    private HintTextViewController mHintText;
    private Storage mStorage;
    private MessageSettings mMessageSettings;
    /**
     * This field and the next three are looked up by id in inflateOverlayIfNeeded and stay null
     * until that method runs with a view present.
     */
    private View mBurstFrameView;
    private SelfTimerCountDownView mSelfTimerCountDownView;
    private GestureShutterView mGestureShutterView;
    private View mCameraStatusBar;
    private HistogramView mHistogramView;
    /**
     * Created in onCreateView and nulled in onDestroyView; some methods guard against null, but
     * requestPreviewCopy, setFocusPosition and the preview-rect helpers expect it to exist.
     */
    private PreviewSurfaceView mPreviewSurfaceView = null;
    /**
     * One callback instance is kept for the fragment's lifetime and passed to each new
     * PreviewSurfaceView in onCreateView.
     */
    private final PreviewSurfaceView.LifeCycleCallback mSurfaceLifeCycleCallback =
            new SurfaceLifeCycleCallback();
    private SurfaceListener mSurfaceListener;
    /**
     * Kept here so a listener set before the view exists can be attached when mFinderArea is
     * found, and re-attached in onResume.
     */
    private FinderArea.OnFinderAreaTouchListener mFinderAreaTouchListener = null;
    private OnHintTextShowListener mOnHintTextShowListener;
    private Rect mSurfaceRect;
    /**
     * Last event passed to changeToLayoutPattern, starting at INIT; dispatchTouchEvent, the
     * orientation observer and the accessibility text builder all read it.
     */
    private CameraEvent mLatestCameraEvent = CameraEvent.INIT;
    /**
     * True when the current zoom step lies outside the optical zoom range; recomputed from
     * settings and passed on to FocusRectangles.
     */
    private boolean mIsDigitalZooming = false;
    private FocusRectangles mFocusRectangles;
    /**
     * Last bokeh status from onBokehResultChanged; onPreviewStarted replays it in bokeh mode, and
     * it is reset to 0 on pause or when preview starts in another mode.
     */
    private int mBokehStatus;
    private boolean mIsQualityLow;
    /**
     * Refreshed on each full settings change from whether the current camera exposes the
     * bokeh-status capture-result key, then passed to HintTextBokehCondition.
     */
    private boolean mIsControlBokehStatusSupported;
    /**
     * This flag and the next one only feed the accessibility description; updates that set them
     * true are ignored while mIsPaused is set.
     */
    private boolean mIsObjectTracking;
    private boolean mIsTouchFocusDisplayed;
    /**
     * Set in onPause and cleared in onResume so tracking and touch-focus events that arrive while
     * paused cannot turn their flags on.
     */
    private boolean mIsPaused = false;
    private FocusActionListener mFocusActionListener;
    private MessageController mMessageController;
    /**
     * Non-null only when the host activity implements UpdateDisplayMonitor; onDestroyView uses it
     * to unregister the histogram and audio-level views.
     */
    private UpdateDisplayMonitor mUpdateDisplayMonitor;

    public static ViewFinderFragment newInstance() {
        return new ViewFinderFragment();
    }

    /**
     * Writes a timing line at error level under the tag TraceLog with the wall-clock time, the
     * thread name and the given function name.
     */
    private static void logPerformance(final String funcName) {
        Log.e("TraceLog", "[PERFORMANCE] [TIME = " + System.currentTimeMillis() + "]"
                    + " [ViewFinder]"
                    + " [" + Thread.currentThread().getName() + " : " + funcName + "]");
    }

    /**
     * Without a listener, notifyOnSurfacePrepared and notifyOnSurfaceFinalized return without
     * reporting anything, so it should be set before the surface is created.
     */
    public void setSurfaceListener(SurfaceListener listener) {
        mSurfaceListener = listener;
    }

    public void setOnHintTextShowListener(OnHintTextShowListener listener) {
        mOnHintTextShowListener = listener;
    }

    /**
     * Read in onViewCreated when ThermalNoticeViewBinder is built, and later by the shutter-speed
     * focus guide buttons, so it must be set before the view is created.
     */
    public void setMessageController(MessageController messageController) {
        mMessageController = messageController;
    }


    /* ==========================================================================================
     * Override of androidx.fragment.app.Fragment
     * ========================================================================================== */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // PerfLog begin and end calls bracket the view creation so its cost is recorded under
        // FRAGMENT_ON_CREATE_VIEW.
        PerfLog.FRAGMENT_ON_CREATE_VIEW.begin();
        mActivity = getActivity();
        // MessageSettings is built from whatever storage is set at this moment; a later setStorage
        // call does not reach it.
        mMessageSettings = SettingsFactory.create(mActivity, mStorage).getMessageSettings();
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View layout = inflater.inflate(R.layout.fragment_view_finder, container, false);
        ConstraintLayout surfaceContainer = layout.findViewById(R.id.surface_container);
        mFinderArea = layout.findViewById(R.id.finder_area);
        // Applies a touch listener that was registered before the finder area existed.
        if (mFinderAreaTouchListener != null) {
            mFinderArea.setOnFinderAreaTouchListener(mFinderAreaTouchListener);
        }
        // Both layout listeners recompute touch-focus and swipe areas from global rects, which
        // change whenever these views move; onDestroyView removes them again.
        mFinderArea.addOnLayoutChangeListener(mFinderAreaLayoutChangeListener);
        mCameraStatusBar = layout.findViewById(R.id.camera_status_bar);
        mCameraStatusBar.addOnLayoutChangeListener(mCameraStatusBarLayoutChangeListener);

        if (CamLog.DEBUG) {
            CamLog.d("new PreviewSurfaceView : E");
        }

        PerfLog.NEW_SURFACE.begin();
        // The preview surface is created in code rather than in the layout; the generated id lets
        // constraint-based relocation helpers refer to it.
        mPreviewSurfaceView = new PreviewSurfaceView(mActivity);
        mPreviewSurfaceView.setId(View.generateViewId());
        PerfLog.NEW_SURFACE.end();

        if (CamLog.DEBUG) {
            CamLog.d("new PreviewSurfaceView : X");
        }

        // The lifecycle callback is installed before the view is attached, so the surface
        // creation, size and teardown events all reach SurfaceLifeCycleCallback.
        mPreviewSurfaceView.initialize(mSurfaceLifeCycleCallback);
        if (CamLog.DEBUG) {
            CamLog.d("addView(PreviewSurface) : E");
        }

        PerfLog.ADD_VIEW_SURFACE.begin();
        surfaceContainer.addView(mPreviewSurfaceView);
        PerfLog.ADD_VIEW_SURFACE.end();

        if (CamLog.DEBUG) {
            CamLog.d("addView(PreviewSurface) : X");
        }

        View previewSurfaceOverlay = layout.findViewById(R.id.preview_surface_overlay);
        // The overlay is tied to the preview view's bounds and then moved to the end of its
        // parent's child order so it is drawn above the surface.
        ViewExtensionsKt.connectToMatchTargetView(previewSurfaceOverlay, mPreviewSurfaceView);
        previewSurfaceOverlay.bringToFront();

        // Timing ends here, so the display-listener registration below is not counted.
        PerfLog.FRAGMENT_ON_CREATE_VIEW.end();
        // The histogram and audio-level views are cast to the listener type and registered so the
        // activity can push display updates to them; onDestroyView unregisters the same two views.
        if (mActivity instanceof UpdateDisplayMonitor) {
            mUpdateDisplayMonitor = ((UpdateDisplayMonitor) mActivity);
            mUpdateDisplayMonitor.registerUpdateDisplayListener(
                    (UpdateDisplayMonitor.UpdateDisplayListener) layout.findViewById(R.id.histogram_view));
            mUpdateDisplayMonitor.registerUpdateDisplayListener(
                    (UpdateDisplayMonitor.UpdateDisplayListener) layout.findViewById(R.id.audio_level));
        }

        View view = mActivity.findViewById(R.id.dummy_finder_talk_back_view);
        view.setOnKeyListener(mOnKeyFinderListener);

        return layout;
    }

    /**
     * getView already returns the new layout here, so inflateOverlayIfNeeded can cache child views
     * before the bindings and observers are set up; every observer uses the view lifecycle owner
     * and stops when the view is destroyed.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        PerfLog.FRAGMENT_ON_VIEW_CREATED.begin();
        super.onViewCreated(view, savedInstanceState);

        // Comes from the activity-scoped provider, so this fragment shares one CameraViewModel
        // with whatever else runs in the same activity.
        CameraViewModel cameraViewModel = requireViewModel(CameraViewModel.class);

        inflateOverlayIfNeeded();

        View overlay = view.findViewById(R.id.view_finder_overlay);
        View systemStatusBar = view.findViewById(R.id.system_status_bar);
        View captureState = view.findViewById(R.id.capture_state);
        View previewOverlayHintTextViewContainer = view.findViewById(R.id.preview_hint_text_view_container);

        // Each overlay section is already inflated as part of the fragment layout;
        // DataBindingUtil.bind attaches a binding to those existing views instead of inflating new
        // ones.
        FragmentViewFinderOverlayBinding overlayBinding = DataBindingUtil.bind(overlay);
        overlayBinding.setLifecycleOwner(getViewLifecycleOwner());
        overlayBinding.setProModeCommonUiState(cameraViewModel.getProModeCommonUiState());
        overlayBinding.setViewFinderUiState(cameraViewModel.getViewFinderUiState());

        PreviewOverlayHintTextViewBinding previewOverlayHintTextViewContainerBinding =
                DataBindingUtil.bind(previewOverlayHintTextViewContainer);
        previewOverlayHintTextViewContainerBinding.setLifecycleOwner(getViewLifecycleOwner());
        previewOverlayHintTextViewContainerBinding.setProModeFocusUiState(cameraViewModel.getProModeFocusUiState());
        previewOverlayHintTextViewContainerBinding.setCameraSettingsModel(cameraViewModel.getCameraSettingsModel());
        previewOverlayHintTextViewContainerBinding.setViewFinderUiState(cameraViewModel.getViewFinderUiState());
        previewOverlayHintTextViewContainerBinding.setOrientationViewModel(requireActivityViewModel(OrientationViewModel.class));
        // The binder is created only for what it sets up on the binding; no reference to it is
        // kept.
        new HintTextViewBinder(previewOverlayHintTextViewContainerBinding);
        // Hint text is set up after its container binding so the controller works on the bound
        // container view.
        setupHintText(view);

        // Recording info and indicator views are nested includes, reached through fields of the
        // overlay binding rather than bound separately.
        RecordingInfoBinding recordingInfoBinding = overlayBinding.recordingInfo;
        recordingInfoBinding.setLifecycleOwner(getViewLifecycleOwner());
        recordingInfoBinding.setViewFinderUiState(cameraViewModel.getViewFinderUiState());
        recordingInfoBinding.setCaptureControlUiState(cameraViewModel.getCaptureControlUiState());
        recordingInfoBinding.setProModeFocusUiState(cameraViewModel.getProModeFocusUiState());
        recordingInfoBinding.setCameraSettingsModel(cameraViewModel.getCameraSettingsModel());
        recordingInfoBinding.setOrientationViewModel(requireActivityViewModel(OrientationViewModel.class));
        recordingInfoBinding.setCameraStatusModel(cameraViewModel.getCameraStatusModel());
        new RecordingInfoViewBinder(recordingInfoBinding);

        IndicatorViewBinding indicatorViewBinding = overlayBinding.indicatorRootView;
        indicatorViewBinding.setLifecycleOwner(getViewLifecycleOwner());
        indicatorViewBinding.setProModeFinderOverlayUiState(cameraViewModel.getProModeFinderOverlayUiState());
        indicatorViewBinding.setProModeFocusUiState(cameraViewModel.getProModeFocusUiState());
        indicatorViewBinding.setOrientationViewModel(requireActivityViewModel(OrientationViewModel.class));
        indicatorViewBinding.setCameraSettingsModel(cameraViewModel.getCameraSettingsModel());
        new IndicatorViewBinder(indicatorViewBinding);

        FragmentCommonOperationCaptureStateBinding captureStateBinding =
                DataBindingUtil.bind(captureState);
        captureStateBinding.setCameraStatusModel(cameraViewModel.getCameraStatusModel());
        captureStateBinding.setCameraSettingsModel(cameraViewModel.getCameraSettingsModel());
        captureStateBinding.setOrientationViewModel(requireActivityViewModel(OrientationViewModel.class));
        captureStateBinding.setProModeFinderOverlayUiState(cameraViewModel.getProModeFinderOverlayUiState());
        captureStateBinding.setLifecycleOwner(getViewLifecycleOwner());
        // The cast assumes the host activity is a CameraActivity; the same holds for the other
        // binders that take the activity.
        new ProModeCaptureProgressViewBinder(((CameraActivity) requireActivity()), captureStateBinding);

        FragmentProModeSystemStatusBarBinding systemStatusBarBinding = DataBindingUtil.bind(systemStatusBar);
        systemStatusBarBinding.setLifecycleOwner(getViewLifecycleOwner());

        FragmentProModeCameraStatusBarBinding cameraStatusBarBinding = DataBindingUtil.bind(mCameraStatusBar);
        cameraStatusBarBinding.setLifecycleOwner(getViewLifecycleOwner());

        // mStorage is handed to the system status bar binder here, so setStorage has to be called
        // before the view is created.
        new ProModeSystemStatusBarViewBinder(systemStatusBarBinding,
                                             cameraViewModel.getCameraStatusModel(),
                                             cameraViewModel.getCameraSettingsModel(),
                                             cameraViewModel.getSystemStatusModel(),
                                             cameraViewModel.getProModeFinderOverlayUiState(),
                                             cameraViewModel.getModeDialUiState(),
                                             requireActivityViewModel(OrientationViewModel.class),
                                             ((CameraActivity) mActivity),
                                             cameraViewModel.getStatusBarUiState(),
                                             mStorage);

        // Unlike onCreateView, which checks with instanceof, this cast assumes the activity
        // implements UpdateDisplayMonitor.
        new ProModeCameraStatusBarViewBinder((UpdateDisplayMonitor) requireActivity(),
                                            cameraStatusBarBinding,
                                            cameraViewModel.getCameraSettingsModel(),
                                            cameraViewModel.getCameraStatusModel(),
                                            cameraViewModel.getProModeFinderOverlayUiState(),
                                            cameraViewModel.getProModeBottomPaneUiState(),
                                            cameraViewModel.getLensUiState(),
                                            cameraViewModel.getStatusBarUiState());

        FragmentCommonOperationThermalNoticeBinding thermalNoticeBinding = DataBindingUtil.bind(view.findViewById(R.id.thermal_notice));
        thermalNoticeBinding.setCameraSettingsModel(cameraViewModel.getCameraSettingsModel());
        thermalNoticeBinding.setThermalUiState(cameraViewModel.getThermalUiState());
        thermalNoticeBinding.setLifecycleOwner(getViewLifecycleOwner());
        new ThermalNoticeViewBinder(thermalNoticeBinding, mMessageController, requireActivityViewModel(OrientationViewModel.class));

        ViewCaptureProgressBinding captureProgressBinding = DataBindingUtil.bind(view.findViewById(R.id.capture_progress));
        captureProgressBinding.setCameraStatusModel(cameraViewModel.getCameraStatusModel());
        captureProgressBinding.setLifecycleOwner(getViewLifecycleOwner());
        captureProgressBinding.setViewFinderUiState(cameraViewModel.getViewFinderUiState());
        captureProgressBinding.setOrientationViewModel(requireActivityViewModel(OrientationViewModel.class));
        captureProgressBinding.setCaptureControlUiState(cameraViewModel.getCaptureControlUiState());
        new LongExposureProgressViewBinder(((CameraActivity) requireActivity()), captureProgressBinding);

        HorizontalLevelMeterBinding horizontalLevelMeterBinding = DataBindingUtil.bind(view.findViewById(R.id.level_meter));
        horizontalLevelMeterBinding.setLifecycleOwner(getViewLifecycleOwner());
        new LevelMeterViewBinder(horizontalLevelMeterBinding, cameraViewModel.getLevelMeterUiState());

        // Hide focus rectangles while overlay views are hidden
        cameraViewModel.getProModeCommonUiState().isNeedHideOverlayViews().observe(getViewLifecycleOwner(), isVisible -> {
            // The value observed is the hide flag despite the lambda's parameter name: true makes
            // the focus rectangles INVISIBLE, which keeps their layout space, and false shows
            // them.
            if (isVisible) {
                setRectanglesVisibility(View.INVISIBLE);

            } else {
                setRectanglesVisibility(View.VISIBLE);
            }
        });

        // Combines the mic setting with the recording flag; while recording, the icon is left as
        // it was and only the external-mic observer below may change it, so a settings change does
        // not alter the icon mid-recording.
        LiveDataMediators.INSTANCE.notNulls(cameraViewModel.getCameraSettingsModel().getMic(),
                cameraViewModel.getCameraStatusModel().getRecording(),
                (mic, isRecording) -> new Pair<>(mic, isRecording))
        .observe(getViewLifecycleOwner(), micAndIsRecording -> {
            if (!micAndIsRecording.getSecond()) { // Update UI if not currently recording
                ImageView micIcon = getView().findViewById(R.id.mic_icon);
                micIcon.setImageResource(getMicIconId(micAndIsRecording.getFirst(), cameraViewModel.getCameraStatusModel().isExternalMic().getValue()));
                micIcon.setContentDescription(getString(getMicContentDescriptionId(micAndIsRecording.getFirst(), cameraViewModel.getCameraStatusModel().isExternalMic().getValue())));
            }
        });

        // While recording, an attached external mic shows the external icon and a detached one
        // falls back to stereo (Mic.LR) regardless of the mic setting; when not recording the icon
        // follows the setting and the external flag.
        cameraViewModel.getCameraStatusModel().isExternalMic().observe(getViewLifecycleOwner(), isExternalMic -> {
            ImageView micIcon = getView().findViewById(R.id.mic_icon);
            if (cameraViewModel.getCameraStatusModel().getRecording().getValue()) { // update UI while recording
                if (isExternalMic) {
                    micIcon.setImageResource(getMicIconId(cameraViewModel.getCameraSettingsModel().getMic().getValue(), true));
                    micIcon.setContentDescription(getString(getMicContentDescriptionId(cameraViewModel.getCameraSettingsModel().getMic().getValue(), true)));
                } else { // Show Stereo by default
                    micIcon.setImageResource(getMicIconId(Mic.LR, false));
                    micIcon.setContentDescription(getString(getMicContentDescriptionId(Mic.LR, false)));
                }
            } else { // update UI shown while not recording
                micIcon.setImageResource(getMicIconId(cameraViewModel.getCameraSettingsModel().getMic().getValue(), isExternalMic));
                micIcon.setContentDescription(getString(getMicContentDescriptionId(cameraViewModel.getCameraSettingsModel().getMic().getValue(), isExternalMic)));
            }
        });

        //AudioLevelWidget gets real-time audio level from here
        cameraViewModel.getProModeFinderOverlayUiState().getAudioLevel().observe(getViewLifecycleOwner(), audioLevelModel -> {
            // The widget is looked up on every update and the level is dropped if it is not in the
            // layout.
            AudioLevelWidget widget = getView().findViewById(R.id.audio_level);
            if (widget != null) {
                widget.onReportAudioLevel(audioLevelModel);
            }
        });

        // Forward histogram updates to the histogram view
        cameraViewModel.getProModeFinderOverlayUiState().getOnHistogramChangedEvent()
            .observe(getViewLifecycleOwner(), data -> {
                // Uses the view cached by inflateOverlayIfNeeded; histogram data arriving before
                // that is ignored.
                if (mHistogramView != null) {
                    mHistogramView.onHistogramChanged(data);
                }
            });

        // Show or hide the histogram and start or stop its monitoring
        cameraViewModel.getProModeFinderOverlayUiState().isHistogramVisible().observe(getViewLifecycleOwner(), isHistogramVisible -> {
            // Visibility and monitoring change together, so histogram data is requested only while
            // the view is shown.
            HistogramView histogramView = getView().findViewById(R.id.histogram_view);
            if (histogramView != null) {
                if (isHistogramVisible) {
                    histogramView.setVisibility(View.VISIBLE);
                    cameraViewModel.getProModeFinderOverlayUiState().requestStartHistogramMonitoring();
                } else {
                    histogramView.setVisibility(View.GONE);
                    cameraViewModel.getProModeFinderOverlayUiState().requestStopHistogramMonitoring();
                }
            }
        });

        cameraViewModel.getViewFinderUiState().getCoverState().observe(
                getViewLifecycleOwner(), previewCoverState -> {
                    // Only the FakeRequested cover state starts a pixel copy of the current
                    // preview; other cover states are handled elsewhere.
                    if (previewCoverState instanceof PreviewCoverState.FakeRequested) {
                        PreviewCoverState.FakeRequested fakeRequested =
                                (PreviewCoverState.FakeRequested) previewCoverState;
                        requestPreviewCopy(fakeRequested);
                    }
                }
        );

        // SurfaceView resizing
        cameraViewModel.getViewFinderUiState().getResizeSurfaceEvent().observe(getViewLifecycleOwner(), event -> {
            // When a surface request is pending, the preview view is refitted to the request's
            // aspect ratio for the current orientation, the surface is resized, and the request is
            // marked done even if the orientation is still null; with no request the event is
            // ignored.
            SurfaceRequest request = cameraViewModel.getViewFinderUiState().getSurfaceRequest();
            if (request != null) {
                LayoutOrientation layoutOrientation = requireActivityViewModel(OrientationViewModel.class).getLayoutOrientation().getValue();
                if (layoutOrientation != null) {
                    ViewFinderLayoutRelocationHelperKt.relocatePreviewSurfaceView(mPreviewSurfaceView, layoutOrientation,
                            ViewFinderLayoutRelocationHelperKt.toAspectRatio(request.getSize()));
                }

                // Just call surface resizing method in below methods, relocating is done in above
                resizeSurface(request.getSize());

                cameraViewModel.getViewFinderUiState().onSurfaceRequestDone();
            }
        });

        LiveDataMediators.INSTANCE.notNulls(
                cameraViewModel.getCameraSettingsModel().getCapturingMode(),
                cameraViewModel.getCameraSettingsModel().isFrontCamera(),
                (capturingMode, isFrontCamera) -> new Pair<>(capturingMode, isFrontCamera))
                .observe(getViewLifecycleOwner(), modeAndFacing -> {
                    // The shutter-speed focus guide is offered only in basic modes with the rear
                    // camera; any other combination removes it by its tag.
                    if (modeAndFacing.getFirst().isBasicMode() && !modeAndFacing.getSecond()) {
                        showSsFocusGuideHintText();
                    } else {
                        hideHintText(HintTextSsFocusGuide.TAG);
                    }
                });

        cameraViewModel.getCameraStatusModel().getLongExposureDuration().observe(getViewLifecycleOwner(), duration -> {
            View previewSurfaceOverlay = view.findViewById(R.id.preview_surface_overlay);
            // A positive long-exposure duration dims the preview overlay; zero or less restores
            // the transparent background.
            if (duration > 0) {
                previewSurfaceOverlay.setBackground(AppCompatResources.getDrawable(getContext(), R.color.camera_dim));
            } else {
                previewSurfaceOverlay.setBackground(AppCompatResources.getDrawable(getContext(), R.color.arrow_button_background_color_transparent));
            }
        });

        // Relocate sensitive layer view components, such as level meter, recording info
        LiveDataMediators.INSTANCE.notNulls(
                requireActivityViewModel(OrientationViewModel.class).getLayoutOrientation(),
                cameraViewModel.getViewFinderUiState().getActualSurfaceSize(),
                cameraViewModel.getCameraSettingsModel().getCapturingMode(),
                (layoutOrientation, size, capturingMode) -> new Triple<>(layoutOrientation, size, capturingMode))
                .observe(getViewLifecycleOwner(), triple -> {
                    // Runs when orientation, actual surface size or capturing mode changes; each
                    // container gets the aspect ratio chosen by the helper methods below and is
                    // refitted by the relocation helper for that orientation.
                    LayoutOrientation layoutOrientation = triple.getFirst();
                    float previewAspectRatio = ViewFinderLayoutRelocationHelperKt.toAspectRatio(triple.getSecond());
                    CapturingMode capturingMode = triple.getThird();

                    // Preview surface
                    ViewFinderLayoutRelocationHelperKt.relocatePreviewSurfaceView(mPreviewSurfaceView, layoutOrientation, previewAspectRatio);

                    // System status bar
                    ConstraintLayout systemStatusBarContainer =
                            requireView().findViewById(R.id.system_status_bar_container);
                    float systemStatusBarContainerExpectedAspectRatio =
                            getSystemStatusBarContainerExpectedAspectRatio(
                                    layoutOrientation, previewAspectRatio);
                    ViewFinderLayoutRelocationHelperKt.relocateCustomAspectRatioContainer(systemStatusBarContainer,
                            getContext(),
                            layoutOrientation,
                            systemStatusBarContainerExpectedAspectRatio);

                    // Hint text display area
                    ConstraintLayout hintTextContainer =
                            requireView().findViewById(R.id.hint_text_container);
                    float hintTextContainerExpectedAspectRatio =
                            getHintTextContainerExpectedAspectRatio(
                                    layoutOrientation, previewAspectRatio, capturingMode.isPro());
                    ViewFinderLayoutRelocationHelperKt.relocateCustomAspectRatioContainer(hintTextContainer,
                            getContext(),
                            layoutOrientation,
                            hintTextContainerExpectedAspectRatio);

                    // Camera status bar
                    ConstraintLayout cameraStatusBarContainer =
                            requireView().findViewById(R.id.camera_status_bar_container);
                    // In pro video portrait the camera status bar container spans its parent
                    // instead of being fitted to an aspect ratio.
                    if (capturingMode.isProVideo() && layoutOrientation.isPortrait()) {
                        ViewExtensionsKt.constrainToParent(cameraStatusBarContainer);
                    } else {
                        float cameraStatusBarContainerExpectedAspectRatio =
                                getCameraStatusBarContainerExpectedAspectRatio(layoutOrientation, previewAspectRatio);
                        ViewFinderLayoutRelocationHelperKt.relocateCameraStatusBarContainer(cameraStatusBarContainer,
                                getContext(),
                                layoutOrientation,
                                cameraStatusBarContainerExpectedAspectRatio);
                    }
                    // Margins and width of the status bar inside the container are set separately,
                    // after the container itself has been refitted.
                    adjustCameraStatusBarViewLayout();

                    // Capture progress view
                    ConstraintLayout captureProgressViewContainer =
                            requireView().findViewById(R.id.capture_progress_container);
                    float captureProgressContainerExpectedAspectRatio =
                            getCaptureProgressContainerExpectedAspectRatio(previewAspectRatio);
                    ViewFinderLayoutRelocationHelperKt.relocateCustomAspectRatioContainer(captureProgressViewContainer,
                            getContext(),
                            layoutOrientation,
                            captureProgressContainerExpectedAspectRatio);

                    // Thermal notice view
                    ConstraintLayout thermalNoticeView =
                            requireView().findViewById(R.id.thermal_notice_container);
                    float thermalNoticeContainerExpectedAspectRatio =
                            getThermalNoticeContainerExpectedAspectRatio(layoutOrientation, previewAspectRatio);
                    ViewFinderLayoutRelocationHelperKt.relocateCustomAspectRatioContainer(thermalNoticeView,
                            getContext(),
                            layoutOrientation,
                            thermalNoticeContainerExpectedAspectRatio);

                    // Level meter
                    ViewFinderLayoutRelocationHelperKt.relocateCustomAspectRatioContainer(requireView().findViewById(R.id.level_meter_frameLayout),
                            getContext(),
                            layoutOrientation,
                            previewAspectRatio);

                    // Focus rectangle container
                    ConstraintLayout focusRectanglesContainer =
                            requireView().findViewById(R.id.focus_rectangles_container);
                    ViewFinderLayoutRelocationHelperKt.relocateCustomAspectRatioContainer(focusRectanglesContainer,
                            getContext(),
                            layoutOrientation,
                            previewAspectRatio);
                });

        cameraViewModel.getCameraStatusModel().getRecording().observe(getViewLifecycleOwner(), isRecording -> {
            // Recording locks the layout orientation, and the lock is released when recording
            // ends.
            requireActivityViewModel(OrientationViewModel.class).setLock(isRecording);
        });

        requireActivityViewModel(OrientationViewModel.class).getLayoutOrientation().observe(getViewLifecycleOwner(), layoutOrientation -> {
            // Re-locate the view finder preview and the self timer count down view
            ViewFinderLayoutRelocationHelperKt.relocateViewFinderPreview(
                    requireView().findViewById(R.id.fragment_view_finder_preview),
                    layoutOrientation,
                    getResources());

            ViewFinderLayoutRelocationHelperKt.relocateSelfTimerCountDownView(
                    mSelfTimerCountDownView,
                    layoutOrientation,
                    getResources());

            // Focus rectangles keep their orientation while the latest event is any recording
            // event, so frames drawn during recording do not rotate.
            if (mFocusRectangles != null && mLatestCameraEvent != CameraEvent.RECORDING_STARTED
                    && mLatestCameraEvent != CameraEvent.RECORDING_RESUMED
                    && mLatestCameraEvent != CameraEvent.RECORDING_PAUSED
                    && mLatestCameraEvent != CameraEvent.RECORDING_STOPPED) {
                mFocusRectangles.setUiOrientation(layoutOrientation);
            }
            // updateLayout does not use the orientation passed to it; relocateRotatableView reads
            // the current value from the view model again.
            updateLayout(layoutOrientation);
            rotateExtDispMessageView();
            resizeTalkBackDummyView();
            adjustProductShowcaseLayout();
        });

        // getSurfaceMaxFrameRate ignores its four inputs and returns 60, so the surface frame-rate
        // cap is 60 for every combination of these values.
        LiveDataMediators.INSTANCE.notNulls(
                cameraViewModel.getCameraSettingsModel().isVideo(),
                cameraViewModel.getCameraStatusModel().getRecording(),
                cameraViewModel.getCameraStatusModel().getCapturing(),
                cameraViewModel.getThermalUiState().isCoolMode(),
                this::getSurfaceMaxFrameRate
        ).observe(getViewLifecycleOwner(), frameRate -> mPreviewSurfaceView.setMaxSurfaceFrameRate(frameRate));

        // Decides whether the finder overlays are shown. Example: a basic photo mode with its
        // common UI created and the more-UI dial off gives true; a pro mode with the more-UI dial
        // on, but not itself a more mode, gives false.
        LiveDataMediators.INSTANCE.notNulls(
                cameraViewModel.getCameraSettingsModel().getCapturingMode(),
                cameraViewModel.getModeDialUiState().isMoreUiMode(),
                cameraViewModel.getProModeCommonUiState().isViewCreated(),
                cameraViewModel.getBasicModeCommonUiState().isViewCreated(),
                (mode, isMoreUiMode, isProCommonUiViewCreated, isBasicCommonUiViewCreated) -> {
                    // Non-pro modes wait for their common UI: quick record accepts either the pro
                    // or the basic common UI, all other non-pro modes need the basic one.
                    if (!mode.isPro()) {
                        if (mode.isQuickRecord()) {
                            if (!isProCommonUiViewCreated && !isBasicCommonUiViewCreated) {
                                return false;
                            }
                        } else {
                            if (!isBasicCommonUiViewCreated) {
                                return false;
                            }
                        }
                    }
                    return !isMoreUiMode || mode.isMore();
                }).observe(getViewLifecycleOwner(), isEnabled -> {
                    View previewOverlay = requireView().findViewById(R.id.preview_surface_overlay);
                    View levelMeterFrameLayout = requireView().findViewById(R.id.level_meter_frameLayout);
                    View focusRectangles = requireView().findViewById(R.id.focus_rectangles);
                    // GONE rather than INVISIBLE, so the hidden overlays also give up their layout
                    // space.
                    if (isEnabled) {
                        previewOverlay.setVisibility(View.VISIBLE);
                        overlay.setVisibility(View.VISIBLE);
                        levelMeterFrameLayout.setVisibility(View.VISIBLE);
                        focusRectangles.setVisibility(View.VISIBLE);
                    } else {
                        previewOverlay.setVisibility(View.GONE);
                        overlay.setVisibility(View.GONE);
                        levelMeterFrameLayout.setVisibility(View.GONE);
                        focusRectangles.setVisibility(View.GONE);
                    }
                });

        // Basic - Streaming settings hint message
        LiveDataMediators.INSTANCE.notNulls(cameraViewModel.getCameraSettingsModel().getCapturingMode(),
                cameraViewModel.getBasicModeQuickSettingUiState().getStreamingQuickSettingVisible(),
                cameraViewModel.getMessageUiState().isDialogShown(),
                cameraViewModel.getCameraSettingsModel().isStreamingConnectReady(),
                (capturingMode, isStreamingSettingVisible, isDialogShown, isStreamingConnectReady) -> {
                    // The streaming hint appears only in a streaming mode whose quick setting
                    // panel is hidden, with no dialog shown and the connection not yet ready.
                    return capturingMode.isStreaming()
                            && !isStreamingSettingVisible
                            && !isDialogShown
                            && !isStreamingConnectReady;
                }).observe(getViewLifecycleOwner(), isVisible -> {
                    if (isVisible) {
                        showHintText(new HintTextConfigureStreamingSetting());
                    } else {
                        // Cancelled by a literal tag string, which has to match the tag used by
                        // HintTextConfigureStreamingSetting.
                        hideHintText("HintTextConfigureStreamingSetting");
                    }
                });

        // Pro - Thermal warning message
        LiveDataMediators.INSTANCE.notNulls(
                cameraViewModel.getCameraSettingsModel().getCapturingMode(),
                cameraViewModel.getSystemStatusModel().isThermalWarning(),
                (capturingMode, isThermalWarning) -> {
                    // The thermal icon shows only in pro modes while a thermal warning is active.
                    return capturingMode.isPro() && isThermalWarning;
                })
                .observe(getViewLifecycleOwner(),
                        isVisible -> requireView().findViewById(R.id.thermal).setVisibility(isVisible ? View.VISIBLE : View.GONE));

        cameraViewModel.getCameraSettingsModel().getDisplayMode().observe(getViewLifecycleOwner(), displayMode -> {
           // The display mode decides whether the touch-focus area uses the 4:3 or the 16:9 ratio,
           // so it is recomputed on each change.
           updateTouchFocusAcceptableArea();
        });

        cameraViewModel.getStatusBarUiState().getCameraStatusBarVisible().observe(getViewLifecycleOwner(), isVisible -> {
            // The camera status bar area is excluded from touch focus only while the bar is
            // visible, so the excluded rect is rebuilt when visibility changes.
            updateTouchFocusUnacceptableArea();
        });

        View dummyTalkBackView = mActivity.findViewById(R.id.dummy_finder_talk_back_view);
        LiveData<Boolean> ldZoomMoving = Transformations.distinctUntilChanged(cameraViewModel.getLensUiState().isZooming());
        ldZoomMoving.observe(getViewLifecycleOwner(), isZooming -> {
            if (isZooming) {
                // disable during Zoom
                dummyTalkBackView.setVisibility(View.GONE);
            } else {
                dummyTalkBackView.setVisibility(View.VISIBLE);
            }
        });

        PerfLog.FRAGMENT_ON_VIEW_CREATED.end();
    }

    /**
     * An external mic takes priority over the setting; otherwise Mic.LR maps to the stereo icon
     * and any other value to the rear-mic icon.
     */
    private int getMicIconId(Mic mic, Boolean isExternalMic) {
        if (isExternalMic) {
            return R.drawable.camera_audio_level_external_mic_icn;
        } else if (mic == Mic.LR) {
            return R.drawable.camera_audio_level_stereo_mic_icn;
        } else {
            return R.drawable.camera_audio_level_rear_mic_icn;
        }
    }

    /**
     * Matches getMicIconId: external mic first, otherwise the setting's own text resource.
     */
    private int getMicContentDescriptionId(Mic mic, Boolean isExternalMic) {
        if (isExternalMic) {
            return R.string.camera_strings_mic_setting_external_txt;
        } else {
            return mic.getTextId();
        }
    }

    /**
     * The swipe-detection area is always the 4:3 portion of the finder area for the current
     * orientation.
     */
    private void updateSwipeDirectionDetectArea() {
        requireViewModel(CameraViewModel.class).getViewFinderUiState()
                .onSwipeDirectionDetectAreaChanged(getRectOnFinderArea(getLayoutOrientation(), AspectRatio.FOUR_TO_THREE.getRatio()));
    }

    /**
     * Pro modes with a visible display mode accept touch focus in the 4:3 portion of the finder;
     * basic modes and pro with the display hidden use the 16:9 portion.
     */
    private void updateTouchFocusAcceptableArea() {
        CameraViewModel cameraViewModel = requireViewModel(CameraViewModel.class);
        Rect acceptableAreaOnFinder;
        float finderAreaAspectRatio;
        if (getCapturingMode().isPro()
                && cameraViewModel.getCameraSettingsModel().getDisplayMode().getValue() != DisplayMode.HIDDEN) {
            finderAreaAspectRatio = AspectRatio.FOUR_TO_THREE.getRatio();
        } else {
            finderAreaAspectRatio = AspectRatio.SIXTEEN_TO_NINE.getRatio();
        }
        acceptableAreaOnFinder = getRectOnFinderArea(getLayoutOrientation(), finderAreaAspectRatio);
        cameraViewModel.getViewFinderUiState().onTouchFocusAcceptableAreaChanged(acceptableAreaOnFinder);
    }

    /**
     * The excluded area is the status bar's global visible rect stretched or trimmed so its bottom
     * equals the bottom of the 4:3 acceptable area; when the bar is hidden an empty rect excludes
     * nothing.
     */
    private void updateTouchFocusUnacceptableArea() {
        CameraViewModel cameraViewModel = requireViewModel(CameraViewModel.class);
        Rect unacceptableRect;
        if (cameraViewModel.getStatusBarUiState().getCameraStatusBarVisible().getValue()) {
            Rect acceptableAreaOnFinder = getRectOnFinderArea(getLayoutOrientation(), AspectRatio.FOUR_TO_THREE.getRatio());
            unacceptableRect = new Rect();
            mCameraStatusBar.getGlobalVisibleRect(unacceptableRect);
            // Calibrate with bottom position of acceptable area
            unacceptableRect.bottom = acceptableAreaOnFinder.bottom;
        } else {
            unacceptableRect = new Rect();
        }
        cameraViewModel.getViewFinderUiState().onTouchFocusUnacceptableAreaChanged(unacceptableRect);
    }

    /**
     * Builds a sub-rect of the finder's global rect whose long side is the short side times the
     * given ratio. Example: a portrait finder 1080 wide starting at top 0, with a ratio value of
     * 4/3, yields a rect with bottom 1440. Landscape grows from the left edge, reverse landscape
     * grows from the right edge, and any other orientation returns an empty rect.
     */
    private Rect getRectOnFinderArea(LayoutOrientation layoutOrientation, float acceptableAreaAspectRatio) {
        Rect finderRect = new Rect();
        mFinderArea.getGlobalVisibleRect(finderRect);
        Rect acceptableAreaOnFinder = new Rect();
        switch (layoutOrientation) {
            case PORTRAIT :
                // Area height is calculated based on width in portrait
                acceptableAreaOnFinder = new Rect(
                        finderRect.left,
                        finderRect.top,
                        finderRect.right,
                        (int)(finderRect.top + finderRect.width() * acceptableAreaAspectRatio));
                break;
            case LANDSCAPE:
                // Area width is calculated based on height in landscape
                acceptableAreaOnFinder = new Rect(
                        finderRect.left,
                        finderRect.top,
                        (int)(finderRect.left + finderRect.height() * acceptableAreaAspectRatio),
                        finderRect.bottom);
                break;
            case REVERSE_LANDSCAPE:
                // Area width is calculated based on height in reverse landscape
                acceptableAreaOnFinder = new Rect(
                        (int)(finderRect.right - finderRect.height() * acceptableAreaAspectRatio),
                        finderRect.top,
                        finderRect.right,
                        finderRect.bottom);
                break;
            default:
                break;
        }
        return acceptableAreaOnFinder;
    }

    /**
     * Portrait always uses 16:9; in landscape a preview wider than 4:3 is capped at 4:3, while 4:3
     * or narrower previews use their own ratio.
     */
    private float getSystemStatusBarContainerExpectedAspectRatio(
            LayoutOrientation layoutOrientation, Float previewAspectRatio) {
        float systemStatusBarContainerExpectedAspectRatio;
        if (layoutOrientation.isPortrait()) {
            systemStatusBarContainerExpectedAspectRatio = AspectRatio.SIXTEEN_TO_NINE.getRatio();
        } else if (previewAspectRatio > AspectRatio.FOUR_TO_THREE.getRatio()) {
            systemStatusBarContainerExpectedAspectRatio = AspectRatio.FOUR_TO_THREE.getRatio();
        } else {
            systemStatusBarContainerExpectedAspectRatio = previewAspectRatio;
        }
        return systemStatusBarContainerExpectedAspectRatio;
    }

    /**
     * Large displays always use 4:3; otherwise portrait uses 16:9 and landscape caps the preview
     * ratio at 3:2.
     */
    private float getHintTextContainerExpectedAspectRatio(
            LayoutOrientation layoutOrientation, float previewAspectRatio, boolean isProMode) {
        float hintTextContainerExpectedAspectRatio;
        if (ContextExtensionsKt.isLargeDisplaySize(requireContext())) {
            hintTextContainerExpectedAspectRatio = AspectRatio.FOUR_TO_THREE.getRatio();
        } else {
            if (layoutOrientation.isPortrait()) {
                hintTextContainerExpectedAspectRatio = AspectRatio.SIXTEEN_TO_NINE.getRatio();
            } else if (previewAspectRatio > AspectRatio.THREE_TO_TWO.getRatio()) {
                hintTextContainerExpectedAspectRatio = AspectRatio.THREE_TO_TWO.getRatio();
            } else {
                hintTextContainerExpectedAspectRatio = previewAspectRatio;
            }
        }
        return hintTextContainerExpectedAspectRatio;
    }

    /**
     * Portrait uses 4:3; in landscape the preview ratio is capped at 4:3, as for the system status
     * bar.
     */
    private float getCameraStatusBarContainerExpectedAspectRatio(
            LayoutOrientation layoutOrientation, float previewAspectRatio) {
        float cameraStatusBarContainerExpectedAspectRatio;
        if (layoutOrientation.isPortrait()) {
            cameraStatusBarContainerExpectedAspectRatio = AspectRatio.FOUR_TO_THREE.getRatio();
        } else if (previewAspectRatio > AspectRatio.FOUR_TO_THREE.getRatio()) {
            cameraStatusBarContainerExpectedAspectRatio = AspectRatio.FOUR_TO_THREE.getRatio();
        } else {
            cameraStatusBarContainerExpectedAspectRatio = previewAspectRatio;
        }
        return cameraStatusBarContainerExpectedAspectRatio;
    }

    /**
     * Only a preview whose ratio equals the 16:9 value exactly is mapped to 3:2; every other ratio
     * passes through unchanged.
     */
    private float getCaptureProgressContainerExpectedAspectRatio(float previewAspectRatio) {
        float captureProgressContainerExpectedAspectRatio = previewAspectRatio;
        if (previewAspectRatio == AspectRatio.SIXTEEN_TO_NINE.getRatio()) {
            captureProgressContainerExpectedAspectRatio = AspectRatio.THREE_TO_TWO.getRatio();
        }
        return captureProgressContainerExpectedAspectRatio;
    }

    /**
     * Portrait uses 4:3. In landscape, pro modes map an exact 16:9 preview to 4:3 and keep other
     * ratios; non-pro modes keep 4:3 and 1:1 previews and use 3:2 for everything else.
     */
    private float getThermalNoticeContainerExpectedAspectRatio(
            LayoutOrientation layoutOrientation, float previewAspectRatio) {
        float thermalNoticeContainerExpectedAspectRatio;

        if (layoutOrientation.isPortrait()) {
            thermalNoticeContainerExpectedAspectRatio = AspectRatio.FOUR_TO_THREE.getRatio();
        } else if (getCapturingMode().isPro()) {
            if (previewAspectRatio == AspectRatio.SIXTEEN_TO_NINE.getRatio()) {
                thermalNoticeContainerExpectedAspectRatio = AspectRatio.FOUR_TO_THREE.getRatio();
            } else {
                thermalNoticeContainerExpectedAspectRatio = previewAspectRatio;
            }
        } else {
            if (previewAspectRatio == AspectRatio.FOUR_TO_THREE.getRatio()
                    || previewAspectRatio == AspectRatio.ONE_TO_ONE.getRatio()) {
                thermalNoticeContainerExpectedAspectRatio = previewAspectRatio;
            } else {
                thermalNoticeContainerExpectedAspectRatio = AspectRatio.THREE_TO_TWO.getRatio();
            }
        }

        return thermalNoticeContainerExpectedAspectRatio;
    }

    /**
     * Clears the paused flag first so tracking and touch-focus events are accepted again,
     * re-attaches the finder touch listener, shows high-priority hints, refreshes the grid line
     * from settings and hides the custom white-balance rectangle.
     */
    @Override
    public void onResume() {
        PerfLog.FRAGMENT_ON_RESUME.begin();
        if (CamLog.DEBUG) {
            CamLog.d("Invoke.");
        }
        super.onResume();
        mIsPaused = false;
        if (getView() != null) {
            mFinderArea.setOnFinderAreaTouchListener(mFinderAreaTouchListener);
        }

        updateHintTextForOverlayControl();
        updateGridLine();
        setCustomWbSamplingRectangleVisibility(false);
        PerfLog.FRAGMENT_ON_RESUME.end();
    }

    /**
     * Hides the focus rectangles, resets hint flags, removes the focus guide and resets AF, then
     * clears stored bokeh, tracking and touch-focus state so onPreviewStarted and the
     * accessibility text do not replay stale values after resume.
     */
    @Override
    public void onPause() {
        PerfLog.FRAGMENT_ON_PAUSE.begin();
        super.onPause();
        mIsPaused = true;
        setRectanglesVisibility(View.GONE);
        resetHintTextAlreadyDisplayedFlags();
        hideHintText(HintTextSsFocusGuide.TAG);
        if (mFocusRectangles != null) {
            mFocusRectangles.resetAf();
        }
        mBokehStatus = 0;
        mIsQualityLow = false;
        mIsObjectTracking = false;
        mIsTouchFocusDisplayed = false;
        PerfLog.FRAGMENT_ON_PAUSE.end();
    }

    /**
     * The surface view is removed from its container before release and then nulled; later calls
     * that guard on mPreviewSurfaceView see it as absent.
     */
    @Override
    public void onDestroyView() {
        PerfLog.FRAGMENT_ON_DESTROY_VIEW.begin();
        super.onDestroyView();
        if (mPreviewSurfaceView != null) {
            removeSurface();
            mPreviewSurfaceView.release();
            mPreviewSurfaceView = null;
        }

        // The level meter, display listeners and layout listeners are released here because they
        // were attached to views that belong to this view instance.
        if (getView() != null) {
            HorizontalLevelMeterView levelMeterView =
                    getView().findViewById(R.id.level_meter);
            if (levelMeterView != null) {
                levelMeterView.release();
            }
        }

        if (mUpdateDisplayMonitor != null) {
            View layout = getView();
            if (layout != null) {
                mUpdateDisplayMonitor.unregisterUpdateDisplayListener(
                        (UpdateDisplayMonitor.UpdateDisplayListener) layout.findViewById(R.id.histogram_view));
                mUpdateDisplayMonitor.unregisterUpdateDisplayListener(
                        (UpdateDisplayMonitor.UpdateDisplayListener) layout.findViewById(R.id.audio_level));
            }
            mUpdateDisplayMonitor = null;
        }

        if (mFinderArea != null) {
            mFinderArea.removeOnLayoutChangeListener(mFinderAreaLayoutChangeListener);
        }

        if (mCameraStatusBar != null) {
            mCameraStatusBar.removeOnLayoutChangeListener(mCameraStatusBarLayoutChangeListener);
        }

        PerfLog.FRAGMENT_ON_DESTROY_VIEW.end();
    }

    /**
     * Acts only when a second pointer goes up in a pro mode with continuous AF and object tracking
     * available, while capture is prepared or a burst has started. The coordinates of pointer
     * index 1 are treated as a tap: on the focus control button they click it, elsewhere they go
     * to the finder as a single tap.
     */
    public void dispatchTouchEvent(MotionEvent ev) {
        CameraProSetting settings = CameraProSetting.getInstance();
        if ((mLatestCameraEvent == CameraEvent.CAPTURE_PREPARED
                || mLatestCameraEvent == CameraEvent.BURST_STARTED)
                && ev.getPointerCount() > 1
                && canObjectTracking()
                && settings.getCurrentCapturingMode().isPro()
                && settings.get(CameraSettings.FOCUS_MODE) == FocusMode.AF_C
                && ev.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {

            if (mFocusRectangles.getFocusControlButtonUiState() != null) {
                Rect buttonRect = new Rect();
                FocusControlButton focusControlButton = mActivity.findViewById(R.id.focus_control_button);
                if (focusControlButton != null) {
                    focusControlButton.getGlobalVisibleRect(buttonRect);
                }
                // If the button is not found, buttonRect stays empty, contains returns false, and
                // the touch is sent to the finder instead.
                if (buttonRect.contains((int) ev.getX(1), (int) ev.getY(1))) {
                    focusControlButton.performClick();
                } else {
                    mFinderAreaTouchListener.onCaptureAreaSingleTapUp(new Point((int) ev.getX(1), (int) ev.getY(1)));
                }
            } else {
                mFinderAreaTouchListener.onCaptureAreaSingleTapUp(new Point((int) ev.getX(1), (int) ev.getY(1)));
            }
        }
    }

    /* ==========================================================================================
     * PreviewSurfaceView methods
     * ========================================================================================== */
    private void resizeSurface(@NonNull Size surfaceSize) {
        // resizeSurfaceScope returns false when the view is missing or the size is unchanged; no
        // size-change callback follows in that case, so the listener is notified here directly. A
        // real resize is reported later by onSurfaceSizeChanged.
        boolean result = resizeSurfaceScope(
                new Rect(0, 0, surfaceSize.getWidth(), surfaceSize.getHeight()), false);
        if (!result) {
            notifyOnSurfacePrepared();
        }
        showSurface();
    }

    /**
     * show and hide are called only when the visible state actually differs.
     */
    private void showSurface() {
        if (mPreviewSurfaceView != null && !mPreviewSurfaceView.isShown()) {
            mPreviewSurfaceView.show();
        }
    }

    public void hideSurface() {
        if (mPreviewSurfaceView != null && mPreviewSurfaceView.isShown()) {
            mPreviewSurfaceView.hide();
        }
    }

    /**
     * In bokeh mode the last reported bokeh status is shown again when preview starts; in other
     * modes the stored status is cleared.
     */
    public void onPreviewStarted() {
        CameraProSetting cameraProSetting = CameraProSetting.getInstance();
        if (cameraProSetting.getCurrentCapturingMode().isBokeh()) {
            updateBokehHintText(mBokehStatus, mIsQualityLow);
        } else {
            mBokehStatus = 0;
            mIsQualityLow = false;
        }
    }

    /**
     * The listener is stored even when the finder area does not exist yet, so onCreateView and
     * onResume can attach it later.
     */
    public void setOnFinderAreaTouchListener(
            FinderArea.OnFinderAreaTouchListener listener) {
        mFinderAreaTouchListener = listener;
        if (mFinderArea != null) {
            mFinderArea.setOnFinderAreaTouchListener(listener);
        }
    }

    /**
     * The message is rotated before it is shown so its constraints match the current orientation.
     */
    public void switchExtDispMessage(boolean isOn) {
        View layout = getView();
        if (layout != null) {
            ConstraintLayout extDispMessage = layout.findViewById(R.id.external_display_message_root);
            if (extDispMessage != null) {
                if (isOn) {
                    rotateExtDispMessageView();
                    extDispMessage.setVisibility(View.VISIBLE);
                } else {
                    extDispMessage.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Object tracking needs the tracking setting not OFF or the focus area set to object tracking,
     * a rear camera, no ultra-low-power mode where power saving is supported, and an AF focus
     * mode; the first failing check returns false.
     */
    private boolean canObjectTracking() {
        CameraProSetting settings = CameraProSetting.getInstance();

        boolean isEnabled = (settings.get(CameraSettings.OBJECT_TRACKING) != ObjectTracking.OFF)
                            || (settings.get(CameraSettings.FOCUS_AREA) == FocusArea.OBJECT_TRACKING);
        if (!isEnabled) {
            return false;
        }
        if (settings.getCurrentCameraId().isFront()) {
            return false;
        }
        if (PlatformCapability.isPowerSavingSupported(settings.getCurrentCameraId())
                && ((CameraActivity) mActivity).isUltraLowPowerMode()) {
            return false;
        }
        return settings.get(CameraSettings.FOCUS_MODE).isAf();
    }

    /**
     * Both lookups go through the activity, so the models outlive this fragment's view.
     */
    private <T extends ViewModel> T requireViewModel(Class<T> modelClass) {
        return ViewModelProviderExtensionsKt.getViewModelProvider(requireActivity()).get(modelClass);
    }

    private <T extends ActivityViewModel> T requireActivityViewModel(Class<T> modelClass) {
        return ViewModelProviderExtensionsKt.getActivityViewModelProvider(requireActivity()).get(modelClass);
    }

    /**
     * The event is recorded before the null-view check, so mLatestCameraEvent is current even when
     * no view exists and the rest is skipped.
     */
    private void changeToLayoutPattern(CameraEvent cameraEvent) {
        CameraEvent prevEvent = mLatestCameraEvent;
        mLatestCameraEvent = cameraEvent;

        CustomConstraintLayout main = (CustomConstraintLayout) getView();
        if (main == null) {
            return;
        }

        CameraProSetting settings = CameraProSetting.getInstance();
        // The accessibility description depends on whether the last event was PREVIEW_STARTED, so
        // it is rebuilt both when entering and when leaving that state.
        if (prevEvent == CameraEvent.PREVIEW_STARTED
                || cameraEvent == CameraEvent.PREVIEW_STARTED) {
            CameraSettingsHolder cameraSettings = settings.createCameraSettingsHolder();
            setViewFinderTalkBackContent(cameraSettings);
        }
        if (settings.getCurrentCapturingMode().isPro()
                && settings.get(CameraSettings.FOCUS_MODE) == FocusMode.AF_C
                && canObjectTracking()) {
            // With AF-C and object tracking available, more events keep the view enabled.
            main.setEnabled(cameraEvent == CameraEvent.OPEN_STARTED
                    || cameraEvent == CameraEvent.PREVIEW_STARTED
                    || cameraEvent == CameraEvent.RECORDING_STARTED
                    || cameraEvent == CameraEvent.RECORDING_PAUSED
                    || cameraEvent == CameraEvent.RECORDING_RESUMED
                    || cameraEvent == CameraEvent.CAPTURE_PREPARED
                    || cameraEvent == CameraEvent.BURST_STARTED
                    || cameraEvent == CameraEvent.AF_ON_SWITCH_STARTED
                    || cameraEvent == CameraEvent.AF_ON_SWITCHED);
        } else {
            // Without AF-C object tracking, the root view is enabled only while opening,
            // previewing or recording, and any other event disables it.
            main.setEnabled(cameraEvent == CameraEvent.OPEN_STARTED
                    || cameraEvent == CameraEvent.PREVIEW_STARTED
                    || cameraEvent == CameraEvent.RECORDING_STARTED
                    || cameraEvent == CameraEvent.RECORDING_PAUSED
                    || cameraEvent == CameraEvent.RECORDING_RESUMED);
        }

        switch (cameraEvent) {
            case PREVIEW_STARTED:
                // A new preview removes burst feedback and any running self-timer count, shows
                // queued hints and, in basic layout modes, re-applies the current orientation to
                // the focus rectangles.
                hideBurstFrame();
                cancelSelfTimerCountDownView();
                showAllHintText();
                if (mFocusRectangles != null && getCapturingMode().isBasicLayoutMode()) {
                    mFocusRectangles.setUiOrientation(getLayoutOrientation());
                }
                break;
            case CAPTURE_STARTED:
                hideHintText();
                cancelSelfTimerCountDownView();
                if (getCapturingMode().isProPhoto()) {
                    markPhotosTakenInProMode();
                }
                break;
            case RECORDING_STARTED:
                // A setting-unavailable message on top is cleared when recording starts, before
                // queued hints are shown.
                if (mHintText.referTop() instanceof HintTextUnavailableSetting) {
                    clearHintText();
                }
                showAllHintText();
                if (getCapturingMode().isProVideo()) {
                    markVideosTakenInProMode();
                }
                break;
            case BURST_STARTED:
                // A bokeh condition hint stays visible during a burst; any other top hint is
                // hidden.
                if (!(mHintText.referTop() instanceof HintTextBokehCondition)) {
                    hideHintText();
                }
                cancelSelfTimerCountDownView();
                if (getCapturingMode().isPro()) {
                    markPhotosTakenInProMode();
                }
                break;
            case AF_ON_SWITCHED:
                showAllHintText();
                break;
            case SELFTIMER_STARTED:
                hideHintText();
                // The count-down view runs only in basic layout modes; pro modes just hide hint
                // text.
                if (CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE).isBasicLayoutMode()) {
                    showSelfTimerCountDownView();
                }
                break;
            case OPEN_STARTED:
                // Opening the camera keeps an endurance-mode activation message or the focus guide
                // on screen; otherwise all hint text is hidden and cleared.
                HintTextContent referTop = mHintText.referTop();
                if ((referTop instanceof HintTextTimedOutMessage)
                        && (((HintTextTimedOutMessage)referTop).getMessageType().equals(HintTextTimedOutMessage.MessageType.ENDURANCE_MODE_ACTIVATE))) {
                    break;
                }
                if (referTop instanceof HintTextSsFocusGuide) {
                    break;
                }
                hideHintText();
                clearHintText();
                break;
            case FOCUS_MAGNIFICATION_SWITCH_STARTED:
                // Only the message saying magnification is blocked by the focus mode is removed
                // when a magnification switch starts.
                referTop = mHintText.referTop();
                if ((referTop instanceof HintTextTimedOutMessage)
                        && (((HintTextTimedOutMessage)referTop).getMessageType().equals(HintTextTimedOutMessage.MessageType.CANNOT_FOCUS_MAGNIFICATION_DUE_TO_FOCUS_MODE))) {
                    hideHintText();
                    clearHintText();
                }
                break;
            case INIT:
                referTop = mHintText.referTop();
                if ((referTop instanceof HintTextTimedOutMessage)
                        && (((HintTextTimedOutMessage)referTop).getMessageType().equals(HintTextTimedOutMessage.MessageType.ENDURANCE_MODE_ACTIVATE))) {
                    hideHintText();
                    clearHintText();
                }
                break;
            default:
        }
    }

    /**
     * Caches overlay child views from the current layout and refreshes the grid line and rotatable
     * views; without a view it does nothing.
     */
    public void inflateOverlayIfNeeded() {
        View layout = getView();
        if (layout != null) {

            mBurstFrameView = layout.findViewById(R.id.burst_frame_view);

            mSelfTimerCountDownView = layout.findViewById(R.id.selftimer_counter);

            mGestureShutterView = layout.findViewById(R.id.gesture_shutter);

            mHistogramView = layout.findViewById(R.id.histogram_view);

            updateGridLine();

            relocateRotatableView();
        }
    }

    /**
     * Blocks until the background inflation finishes so pre-inflated views can be reused; the
     * rectangles are built only once, but each call makes them visible.
     */
    public void inflateFocusRectanglesIfNeeded(final FocusActionListener focusActionListener) {
        if (getView() == null) {
            return;
        }
        // inflate required
        joinInflateTask();

        if (mFocusRectangles == null) {
            setupFocusRectangles(focusActionListener);
        }
        setRectanglesVisibility(View.VISIBLE);
    }

    /**
     * The platform's precise focus area is converted from active-array to view coordinates, its
     * size is centred on the preview's global rect, and the touch is tested against that rect;
     * false when the preview has no visible area.
     */
    public boolean isTouchPositionOnPreciseFocusArea(@NonNull Point point) {
        // check touched point is on preview rect
        Rect originalRect = PlatformCapability.getPreciseFocusArea(CameraProSetting.getInstance().getCurrentCameraId());
        Rect previewRect = new Rect();
        Rect viewRect = PositionConverter.getInstance().convertFromOriginalActiveArrayToView(originalRect);
        if (mPreviewSurfaceView.getGlobalVisibleRect(previewRect)) {
            Rect checkRect = getPreciseFocusAreaCheckRect(previewRect, viewRect);
            if (CamLog.DEBUG) {
                CamLog.d("Preview rect: " + previewRect + ", Precise focus rect: " + checkRect);
            }
            return checkRect.contains(point.x, point.y);
        }

        return false;
    }


    /**
     * This function clears toast hint text.
     */
    public void clearToast() {
        if (mHintText != null) {
            mHintText.clearToastContent();
        }
    }

    /**
     * This function clears hint text.
     */
    public void clearHintText() {
        if (mHintText != null) {
            mHintText.clearAll();
        }
    }

    /**
     * Checks run in a fixed order, front camera, then bokeh, then high resolution, and the first
     * match chooses the message; otherwise a generic not-available message is posted.
     */
    public void notifyZoomOperationRejected() {
        if (isFrontCamera()) {
            postHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.ZOOM_NOT_SUPPORTED_IN_FRONT));
            return;
        }
        if (getCapturingMode().isBokeh()) {
            postHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.ZOOM_NOT_SUPPORTED_IN_BOKEH_EFFECT));
            return;
        }
        if (getCapturingMode().isHighResolution()) {
            postHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.ZOOM_NOT_SUPPORTED_IN_THIS_MODE));
            return;
        }

        postHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.ZOOM_NOT_AVAILABLE));
    }

    public boolean isAutoPowerOffWarningDisplayed() {
        if (mHintText != null) {
            // The tag string must match the one HintTextAutoPowerOff reports.
            return mHintText.isHintTextDisplayed("HintTextAutoPowerOff");
        }
        return false;
    }

    public void showAutoPowerOffHintText() {
        postHintText(new HintTextAutoPowerOff());
    }

    public void showTouchAndObjectTrackHintText() {
        postHintText(new HintTextTouchAndObjectTrack());
    }

    public void hideTouchAndObjectTrackHintText() {
        if (mHintText != null) {
            mHintText.cancel("HintTextTouchAndObjectTrack");
        }
    }

    public void hideAutoPowerOffHintText() {
        if (mHintText != null) {
            mHintText.cancel("HintTextAutoPowerOff");
        }
    }

    /**
     * The left button hides the guide and stores never-show for it; tapping the message or the
     * right button hides it and opens the guide dialog. The lambdas capture hintText so each one
     * cancels the same tag.
     */
    public void showSsFocusGuideHintText() {
        HintTextSsFocusGuide hintText = new HintTextSsFocusGuide();
        hintText.setLeftButtonListener((View view) -> {
            hideHintText(hintText.getTag());
            mMessageSettings.setNeverShow(MessageType.SHUTTER_SPEED_FOCUS_GUIDE, true);
            mMessageSettings.save();
        });
        hintText.setMessageListener((View view) -> {
            hideHintText(hintText.getTag());
            mMessageController.showDialog(DialogId.SHUTTER_SPEED_FOCUS_GUIDE);
        });
        hintText.setRightButtonListener((View view) -> {
            hideHintText(hintText.getTag());
            mMessageController.showDialog(DialogId.SHUTTER_SPEED_FOCUS_GUIDE);
        });
        postHintText(hintText);
    }

    private void markPhotosTakenInProMode() {
        // Stores the never-show flag only the first time, so later captures in pro mode do not
        // save settings again.
        if (!mMessageSettings.isNeverShow(MessageType.PHOTOS_TAKEN_IN_PRO_MODE)) {
            mMessageSettings.setNeverShow(MessageType.PHOTOS_TAKEN_IN_PRO_MODE, true);
            mMessageSettings.save();
        }
    }

    private void markVideosTakenInProMode() {
        if (!mMessageSettings.isNeverShow(MessageType.VIDEOS_TAKEN_IN_PRO_MODE)) {
            mMessageSettings.setNeverShow(MessageType.VIDEOS_TAKEN_IN_PRO_MODE, true);
            mMessageSettings.save();
        }
    }

    public void showHintText(HintTextContent hintTextContent) {
        // Goes through postHintText, so the more-UI filter applies here as well.
        postHintText(hintTextContent);
    }

    public void hideHintText(String tag) {
        if (mHintText != null) {
            mHintText.cancel(tag);
        }
    }

    private void setupHintText(View layout) {
        ViewGroup textContainer = layout.findViewById(R.id.preview_hint_text_view_container);
        // The controller is created once with the capturing mode of that moment; later mode
        // changes reach it through setCapturingMode in onCameraSettingsChanged.
        if (textContainer != null && mHintText == null) {
            mHintText = new HintTextViewController(textContainer,
                    new HintTextListenerImpl(), getCapturingMode());
        }
    }

    private void resetHintTextAlreadyDisplayedFlags() {
        if (mHintText != null) {
            mHintText.resetHintTextAlreadyDisplayedFlags();
        }
    }

    private void hideHintText() {
        if (mHintText != null) {
            mHintText.hide();
        }
    }

    private void cancelBokehHintText() {
        if (mHintText != null) {
            // Both the bokeh condition hint and the bokeh zoom-not-supported message are removed
            // together.
            mHintText.cancel("HintTextBokehCondition");
            mHintText.cancel(HintTextTimedOutMessage.createTag(
                    HintTextTimedOutMessage.MessageType.ZOOM_NOT_SUPPORTED_IN_BOKEH_EFFECT));
        }
    }

    private void showAllHintText() {
        if (mHintText != null) {
            mHintText.showAll();
        }
    }

    private void updateHintTextForOverlayControl() {
        if (mHintText != null) {
            // Shows queued hints of HIGH priority when the fragment resumes.
            mHintText.show(HintTextContent.HintPriority.HIGH);
        }
    }

    private void postHintText(HintTextContent hintTextContent) {
        // While the more-UI dial is active outside a more mode, hints that cannot display there
        // are dropped instead of queued.
        if (isMoreUiMode() && !hintTextContent.canDisplayInMoreUiMode()) {
            return;
        }
        if (mHintText != null) {
            mHintText.post(hintTextContent);
        }
    }

    private boolean isMoreUiMode() {
        CameraViewModel cameraViewModel = requireViewModel(CameraViewModel.class);
        // True only when the more-UI dial is on and the current capturing mode is not itself a
        // more mode.
        return cameraViewModel.getModeDialUiState().isMoreUiMode().getValue() && !CameraProSetting.getInstance().getCurrentCapturingMode().isMore();
    }

    private void updateGridLine() {
        View layout = getView();
        if (layout == null) {
            return;
        }
        View gridLine = layout.findViewById(R.id.grid_line);
        if (gridLine != null) {
            // The grid line follows the stored setting, not view-model state, so it is refreshed
            // on resume, on overlay setup and when the setting key changes.
            GridLine value = CameraProSetting.getInstance().get(CommonSettings.GRID_LINE);
            if (GridLine.ON.equals(value)) {
                gridLine.setVisibility(View.VISIBLE);
            } else {
                gridLine.setVisibility(View.GONE);
            }
        }
    }

    public void showBurstFrame() {
        if (mBurstFrameView != null) {
            // Any burst feedback value other than OFF shows the frame.
            BurstFeedback value = CameraProSetting.getInstance().get(CameraSettings.BURST_FEEDBACK);
            if (!(BurstFeedback.OFF).equals(value)) {
                mBurstFrameView.setVisibility(View.VISIBLE);
            } else {
                mBurstFrameView.setVisibility(View.GONE);
            }
        }
    }

    public void hideBurstFrame() {
        // Visibility is set only when the frame is not already GONE.
        if (mBurstFrameView != null && mBurstFrameView.getVisibility() != View.GONE) {
            mBurstFrameView.setVisibility(View.GONE);
        }
    }

    private CapturingMode getCapturingMode() {
        return CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE);
    }

    private boolean isFrontCamera() {
        return CameraProSetting.getInstance().get(CommonSettings.CAMERA_ID).isFront();
    }

    /**
     * Returns true only when a new fixed size is applied. Example: a current 1920x1080 surface
     * asked for 1920x1080 without force logs and returns false. A real change resets AF and
     * refreshes multi-AF support, because focus frames depend on the surface size.
     */
    private boolean resizeSurfaceScope(
            @NonNull Rect resizeSurfaceScope, boolean forceResize) {
        if (mPreviewSurfaceView == null) {
            if (CamLog.DEBUG) {
                CamLog.d("As SurfaceView is not ready yet, ignore size changing of surface");
            }
            return false;
        }
        Size currentSurfaceSize = mPreviewSurfaceView.getSurfaceSize();
        if (forceResize || currentSurfaceSize == null || !currentSurfaceSize.equals(
                new Size(resizeSurfaceScope.width(), resizeSurfaceScope.height()))) {
            CamLog.d("invoke: surfaceSize: " + resizeSurfaceScope.toShortString());
            mPreviewSurfaceView.setFixedSurfaceSize(
                    resizeSurfaceScope.width(), resizeSurfaceScope.height());
            if (mFocusRectangles != null) {
                mFocusRectangles.resetAf();

                CameraProSetting cameraSetting = CameraProSetting.getInstance();
                boolean isSupported = PlatformCapability.isMultiAutoFocusAreaSupported(cameraSetting.getCurrentCameraId());
                mFocusRectangles.setMultiAutoFocusAreaSupported(isSupported);
            }
        } else {
            CamLog.d("invoke: surfaceSize: " + resizeSurfaceScope.toShortString() + "; Skipped because given size equals current size");
            return false;
        }
        return true;
    }

    private void notifyOnSurfacePrepared() {
        if (mPreviewSurfaceView == null) {
            if (CamLog.DEBUG) {
                CamLog.d("SurfaceView is not ready yet!!!");
            }
            return;
        }
        Surface surface = mPreviewSurfaceView.asSurface();
        // A Surface without a physical buffer is not reported; the next size change will try
        // again.
        if (!surface.isValid()) {
            CamLog.d("notifySurfacePrepared : Surface does not hold a physical"
                    + " surface yet.");
            return;
        }
        if (mSurfaceListener != null) {
            mSurfaceListener.onSurfacePrepared(
                    mPreviewSurfaceView.asSurface(),
                    mPreviewSurfaceView.getSurfaceSize());
        }
    }

    private void notifyOnSurfaceFinalized() {
        // Send what is going to be destroyed
        if (mSurfaceListener != null) {
            mSurfaceListener.onSurfaceFinalized();
        }
    }

    private void removeSurface() {
        if (getView() == null || mPreviewSurfaceView == null) {
            return;
        }
        ViewGroup surfaceContainer = getView().findViewById(R.id.surface_container);
        // The view is kept in a local before removal so the later null check and removeView use
        // the same reference.
        PreviewSurfaceView previewSurface = mPreviewSurfaceView;
        if (surfaceContainer != null && previewSurface != null) {
            surfaceContainer.removeView(previewSurface);
        }
    }

    public void setupFinderView() {
        mActivity = getActivity();
        if (CamLog.VERBOSE) {
            CamLog.d("setupFinderView in");
        }
        // Starts inflating the fast-layout items on a background thread;
        // inflateFocusRectanglesIfNeeded later waits for the result.
        startInflateTask((LayoutInflater) mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                FastLayoutAsyncInflateItems.getInflateItemsForFast());

        if (CamLog.VERBOSE) {
            CamLog.d("setupFinderView out");
        }
    }

    private void setupFocusRectangles(FocusActionListener focusActionListener) {
        FocusRectanglesViewList viewList = new FocusRectanglesViewList();
        // if already inflated, use the pre-inflated views
        if (isInflated()) {
            viewList.rectanglesContainer =
                    (RelativeLayout) getView().findViewById(R.id.focus_rectangles);
            viewList.faceViewList = getPreInflatedView(LayoutAsyncInflateItems.CameraInflateItem.RECTANGLE_FACE)
                    .toArray(new View[0]);
            viewList.focusControlButtonUiState = requireViewModel(CameraViewModel.class).getFocusControlButtonUiState();
        }

        CameraInfo.CameraId cameraId = CameraProSetting.getInstance().getCurrentCameraId();
        // Focus area, mode, frame colour, base zoom ratio and touch intention are read once here;
        // later changes reach the rectangles through events and onCameraSettingsChanged.
        mFocusRectangles = new FocusRectangles(
                mActivity,
                focusActionListener,
                viewList,
                mPreviewSurfaceView,
                PlatformCapability.isMultiAutoFocusAreaSupported(cameraId),
                CameraProSetting.getInstance().get(CameraSettings.FOCUS_AREA),
                CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE),
                CameraProSetting.getInstance().get(CameraSettings.FOCUS_FRAME_COLOR),
                PlatformCapability.isYuvFrameDrawModeSupported(cameraId),
                getCapturingMode(), cameraId,
                CameraProSetting.getInstance().get(CameraSettings.BASE_ZOOM_RATIO),
                CameraProSetting.getInstance().get(CameraSettings.TOUCH_INTENTION));

        mFocusRectangles.setUiOrientation(getLayoutOrientation());

        // Face touch capture is set only on cameras that support face detection, following the
        // touch-capture setting.
        if (PlatformCapability.isFaceDetectionAvailable(cameraId)) {
            if (isTouchCaptureEnabled()) {
                mFocusRectangles.enableFaceTouchCapture();
            } else {
                mFocusRectangles.disableFaceTouchCapture();
            }
        }
        setRectanglesVisibility(View.VISIBLE);
    }

    private boolean isTouchCaptureEnabled() {
        CameraProSetting settings = CameraProSetting.getInstance();
        return settings.get(CameraSettings.TOUCH_CAPTURE) == TouchCapture.ON;
    }

    /**
     * Combines the preview's screen position with the size of its rect to give its bounds in
     * screen coordinates.
     */
    private Rect getPreviewRectOnScreen() {
        int[] previewLocationOnScreen = new int[2];
        mPreviewSurfaceView.getLocationOnScreen(previewLocationOnScreen);
        Rect rect = mPreviewSurfaceView.getRect();
        return new Rect(
                previewLocationOnScreen[0],
                previewLocationOnScreen[1],
                previewLocationOnScreen[0] + rect.width(),
                previewLocationOnScreen[1] + rect.height()
        );
    }

    /**
     * A null area means tracking was lost: all frames are cleared, and touch focus is hidden
     * rather than cleared when the focus area is object tracking. The view model is told only when
     * the rectangles exist, because of the early return.
     */
    public void onObjectTracked(final Rect trackedArea, boolean hitAlgorithm) {
        if (mFocusRectangles == null) {
            CamLog.w("FocusRectAngles is not ready yet.");
            return;
        }
        if (trackedArea == null) {
            mFocusRectangles.clearSingleAutoFocus();
            mFocusRectangles.clearMultiAutoFocus();
            mFocusRectangles.clearFaceDetection();
            if (CameraProSetting.getInstance().get(CameraSettings.FOCUS_AREA) == FocusArea.OBJECT_TRACKING) {
                mFocusRectangles.hideTouchFocus();
            } else {
                mFocusRectangles.clearTouchFocus();
            }
        } else {
            mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_ON_OBJECT_TRACKED, trackedArea, hitAlgorithm);
        }
        requireViewModel(CameraViewModel.class).getViewFinderUiState().onObjectTracked(trackedArea, hitAlgorithm);
    }

    public void onFaceDetected(CameraStatusNotifier.DetectedFace face,
                               boolean lastDetection,
                               boolean allNewDetection) {
        if (mFocusRectangles != null) {
            mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_ON_FACE_DETECTED, face, lastDetection, allNewDetection);
        }
        // Unlike onObjectTracked, the view model hears about faces even before focus rectangles
        // exist.
        requireViewModel(CameraViewModel.class).getViewFinderUiState().onFaceDetected(face);
    }


    public void onFaceLost(boolean lastDetection) {
        if (mFocusRectangles != null) {
            mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_ON_FACE_LOST, lastDetection);
        }
    }

    private void setCustomWbSamplingRectangleVisibility(boolean isVisible) {
        if (getView() == null) {
            return;
        }
        View custom_wb_rect = getView().findViewById(R.id.center_rectangle);
        if (custom_wb_rect != null) {
            custom_wb_rect.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        }
    }

    public void setStorage(Storage storage) {
        // A null argument is ignored, so the earlier storage stays in place.
        if (storage != null) {
            mStorage = storage;
        }
    }

    public void setRectanglesVisibility(int visibility) {
        if (mFocusRectangles != null) {
            mFocusRectangles.setVisibility(visibility);
        }
    }

    /**
     * The preview's screen position is sent with the touch point so the rectangles can place the
     * frame relative to the preview; non-pro modes also mark touch adjust as active.
     */
    public void setFocusPosition(Point point) {
        if (mFocusRectangles != null) {
            int[] location = new int[2];
            mPreviewSurfaceView.getLocationOnScreen(location);
            mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_SET_FOCUS_POSITION, new TouchAdjustRequest(location, point));
            if (!getCapturingMode().isPro()) {
                requireViewModel(CameraViewModel.class).getViewFinderUiState().onTouchAdjustStateChange(true);
            }
            showTouchAndObjectTrackHintText();
        }
    }

    /**
     * The touch is converted to preview-local coordinates and tested with strict bounds. Example:
     * preview at (0,200) and touch (500,700) gives (500,500); a rect at (400,400) sized 200x200
     * contains it, but a point on its edge does not.
     */
    public Boolean isInTouchFocusArea(Point point) {
        View view = getView().findViewById(R.id.auto_focus_rect);
        if (mFocusRectangles == null || view.getVisibility() != View.VISIBLE) {
            return false;
        }
        boolean ret = false;
        int[] location = new int[2];
        mPreviewSurfaceView.getLocationOnScreen(location);
        TouchAdjustRequest request = new TouchAdjustRequest(location, point);
        int previewOffsetX = request.getLocationOfPreview()[0];
        int previewOffsetY = request.getLocationOfPreview()[1];
        int touchX = request.getPoint().x;
        int touchY = request.getPoint().y;
        int rectX = (int) (view.getX());
        int rectY = (int) (view.getY());
        int rectWidth = view.getWidth();
        int rectHeight = view.getHeight();
        if ((rectX < touchX - previewOffsetX)
                && (rectX + rectWidth > touchX - previewOffsetX)
                && (rectY < touchY - previewOffsetY)
                && (rectY + rectHeight > touchY - previewOffsetY)) {
            ret = true;
        }

        return ret;
    }

    public Rect getTouchAdjustRectInPreviewAxis(Point point) {
        // The frame size comes from the single focus-rect dimensions, and the same preview rect is
        // passed as both the before and after bounds.
        Rect touchAdjustFrame = new Rect(0, 0,
                mActivity.getResources().getDimensionPixelSize(R.dimen.focus_rect_single_width),
                mActivity.getResources().getDimensionPixelSize(R.dimen.focus_rect_single_height));
        Rect previewBeforeAdjust = getPreviewRectOnScreen();
        Rect previewAfterAdjust = getPreviewRectOnScreen();
        return CoordinateUtil.convertPositionToAligned(
                point.x,
                point.y,
                previewBeforeAdjust,
                previewAfterAdjust,
                touchAdjustFrame.width(),
                touchAdjustFrame.height());
    }

    /**
     * Subtracts the preview's screen origin. Example: raw (540,1200) with the preview at (0,300)
     * becomes (540,900).
     */
    public Point convertRawPointToPointInPreviewAxis(Point rawPoint) {
        Rect areaOnScreen = getPreviewRectOnScreen();
        int x = rawPoint.x;
        int y = rawPoint.y;
        x -= areaOnScreen.left;
        y -= areaOnScreen.top;
        return new Point(x, y);
    }

    private boolean isInflated() {
        // True once joinInflateTask has stored a result; if inflation failed the map stays null
        // and the pre-inflated views are not used.
        return mInflateItemMap != null;
    }

    private List<View> getPreInflatedView(InflateItem item) {
        if (mInflateItemMap != null) {
            return mInflateItemMap.get(item);
        }
        return null;
    }

    /**
     * The result map is filled by joinInflateTask; the future is non-null only while a join is
     * still pending.
     */
    private Map<InflateItem, List<View>> mInflateItemMap;
    private Future<Map<InflateItem, List<View>>> mInflateFuture;

    private void startInflateTask(final LayoutInflater inflater,
            final List<InflateItem> inflateItems) {
        if (CamLog.VERBOSE) {
            CamLog.d("startInflateTask in");
        }
        // do not start if already started.
        if (mInflateFuture != null
                && !mInflateFuture.isCancelled()
                && !mInflateFuture.isDone()) {
            return;
        }
        ExecutorService executor = ThreadUtil.buildExecutor(INFLATE_THREAD_NAME);

        mInflateFuture = executor.submit(new InflateTask(inflater, inflateItems));
        // shutdown lets the single worker thread end once the task finishes, while the future can
        // still be read.
        executor.shutdown();
        if (CamLog.VERBOSE) {
            CamLog.d("startInflateTask out");
        }
    }

    /**
     * Blocks the caller until inflation completes. Interruption or a task failure is only logged
     * and leaves the map as it was; the future is cleared either way, so later joins return at
     * once.
     */
    private void joinInflateTask() {
        if (CamLog.VERBOSE) {
            CamLog.d("joinInflateTask in");
        }
        // join InflateTask
        if (mInflateFuture != null) {
            try {
                mInflateItemMap = mInflateFuture.get();
            } catch (InterruptedException e) {
                CamLog.e("join", e);
            } catch (ExecutionException e) {
                CamLog.e("join", e);
            }
            mInflateFuture = null;
        }

        if (CamLog.VERBOSE) {
            CamLog.d("joinInflateTask out");
        }
    }

    public void setMultiAutoFocusArea(boolean isSucceeded, Rect[] multiAutoFocusAreas) {
        if (mFocusRectangles != null) {
            mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_ON_AUTO_FOCUS_AREA_CHANGED, isSucceeded, multiAutoFocusAreas);
        }
    }

    public void onAutoFocusStarted() {
        if (mFocusRectangles != null) {
            mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_AUTO_FOCUS_STARTED);
        }
    }

    /**
     * Only an active touch focus is cleared; in non-pro modes the view model is told that touch
     * adjust has ended, and the touch-and-track hint is removed.
     */
    public void clearTouchFocus() {
        if (mFocusRectangles != null) {
            if (mFocusRectangles.isTouchFocus()) {
                mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_CLEAR_FOCUS);
                if (!getCapturingMode().isPro()) {
                    requireViewModel(CameraViewModel.class).getViewFinderUiState().onTouchAdjustStateChange(false);
                }
                hideTouchAndObjectTrackHintText();
            }
        }
    }

    public Rect getTouchFocusIconSize() {
        if (mFocusRectangles != null) {
            return mFocusRectangles.getTouchFocusIconSize();
        }
        return null;
    }

    public void onAutoFocusDone(boolean result) {
        if (mFocusRectangles != null) {
            mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_ON_AUTO_FOCUS_DONE, result);
        }
    }

    public void onAutoFocusCanceled() {
        if (mFocusRectangles != null) {
            // The rectangles are reset before the cancel event is sent.
            mFocusRectangles.reset();
            mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_ON_AUTO_FOCUS_CANCELED);
        }
    }

    public void resetFocus() {
        if (mFocusRectangles != null) {
            mFocusRectangles.reset();
        }
    }

    public void clearFaceDetection() {
        if (mFocusRectangles != null) {
            mFocusRectangles.clearFaceDetection();
        }
    }

    public void clearTouched() {
        if (mFinderArea != null) {
            mFinderArea.clearTouched();
        }
    }

    public void onFocusAreaChanged() {
        if (mFocusRectangles != null) {
            mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_ON_FOCUS_AREA_CHANGED, CameraProSetting.getInstance().get(CameraSettings.FOCUS_AREA));
        }
    }

    public void onFocusModeChanged() {
        if (mFocusRectangles != null) {
            mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_ON_FOCUS_MODE_CHANGED, CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE));
        }
    }

    private void showSelfTimerCountDownView() {
        if (mSelfTimerCountDownView != null) {
            CameraProSetting cameraSettings = CameraProSetting.getInstance();
            mSelfTimerCountDownView.setVisibility(View.VISIBLE);
            // The animation is told whether the front camera is active.
            if (cameraSettings.get(CommonSettings.CAMERA_ID).isFront()) {
                mSelfTimerCountDownView.startSelfTimerCountDownAnimation(true);
            } else {
                mSelfTimerCountDownView.startSelfTimerCountDownAnimation(false);
            }
        }
    }

    /**
     * Stops any running count, hides the view while keeping its space, and resets it to the
     * current drive mode for the next timer.
     */
    private void cancelSelfTimerCountDownView() {
        if (mSelfTimerCountDownView != null) {
            mSelfTimerCountDownView.cancelSelfTimerCountDownAnimation();
            mSelfTimerCountDownView.setVisibility(View.INVISIBLE);

            CameraProSetting settings = CameraProSetting.getInstance();
            DriveMode driveMode = settings.get(CameraSettings.DRIVE_MODE);
            mSelfTimerCountDownView.setSelfTimer(driveMode);
        }
    }

    /**
     * Bokeh hints are kept in bokeh mode and removed in any other mode.
     */
    private void cancelBokehHintText(CameraSettingsHolder cameraSettingsHolder) {
        boolean isBokehMode = cameraSettingsHolder.getCapturingMode().isBokeh();
        if (isBokehMode) {
            return;
        }
        cancelBokehHintText();
    }

    /**
     * The status is stored before any check so onPreviewStarted can replay it. A status of 0,
     * quality that is not low, or the front camera removes the hint; otherwise older bokeh hints
     * are cancelled so only one remains, and the new one is posted if it has a message.
     */
    private void updateBokehHintText(int bokehStatus, boolean isQualityLow) {
        mBokehStatus = bokehStatus;
        mIsQualityLow = isQualityLow;
        // A status of 0 means the bokeh status is unknown
        if ((mIsControlBokehStatusSupported ?
                (bokehStatus == 0)
                : (bokehStatus == 0))
                || !isQualityLow
                || isFrontCamera()) {
            hideHintText("HintTextBokehCondition");
            return;
        }
        HintTextBokehCondition hintTextBokehCondition =
                new HintTextBokehCondition(bokehStatus, mIsControlBokehStatusSupported);
        if (hintTextBokehCondition.getMessageString() != null) {
            mHintText.cancel("HintTextBokehCondition");
            mHintText.cancel(HintTextTimedOutMessage.createTag(
                    HintTextTimedOutMessage.MessageType.ZOOM_NOT_SUPPORTED_IN_BOKEH_EFFECT));
            postHintText(hintTextBokehCondition);
            showAllHintText();
        }
    }

    /**
     * Builds fresh layout params, which replace any earlier margins. Portrait anchors a 3:4 box to
     * the top, landscape anchors a 4:3 box to the start and reverse landscape to the end; title
     * and description are attached to guidelines that differ between portrait and the two
     * landscapes.
     */
    private void rotateExtDispMessageView() {
        View layout = getView();
        if (layout == null) {
            return;
        }
        ConstraintLayout constraintLayout = layout.findViewById(R.id.external_display_message);
        View title = layout.findViewById(R.id.external_display_message_title);
        View description = layout.findViewById(R.id.external_display_message_description);
        if (constraintLayout == null || title == null || description == null) {
            return;
        }
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);

        //set layout parameter: which side connect
        if (getLayoutOrientation().isPortrait()) {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.dimensionRatio = "3:4";
        } else if (getLayoutOrientation() == LayoutOrientation.LANDSCAPE) {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.dimensionRatio = "4:3";
        } else {
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.dimensionRatio = "4:3";
        }

        //set contstraintset
        if (getLayoutOrientation().isPortrait()) {
            constraintSet.connect(R.id.external_display_message_title,
                    ConstraintSet.TOP, ConstraintSet.UNSET, ConstraintSet.TOP);
            constraintSet.connect(R.id.external_display_message_title, ConstraintSet.BOTTOM,
                    R.id.external_display_message_guide_horizontal_1_2, ConstraintSet.TOP);
            constraintSet.connect(R.id.external_display_message_title, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(R.id.external_display_message_title, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END);

            //margin
            constraintSet.setMargin(R.id.external_display_message_title, ConstraintSet.BOTTOM,
                    mActivity.getResources().getDimensionPixelSize(R.dimen.external_display_message_text_margin));
            constraintSet.connect(R.id.external_display_message_description, ConstraintSet.TOP,
                    R.id.external_display_message_guide_horizontal_1_2, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.external_display_message_description, ConstraintSet.BOTTOM,
                    ConstraintSet.UNSET, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.external_display_message_description, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(R.id.external_display_message_description, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END);
            //margin
            constraintSet.setMargin(R.id.external_display_message_description, ConstraintSet.TOP,
                    mActivity.getResources().getDimensionPixelSize(R.dimen.external_display_message_text_margin));
        } else {
            constraintSet.connect(R.id.external_display_message_title, ConstraintSet.TOP,
                    ConstraintSet.UNSET, ConstraintSet.TOP);
            constraintSet.connect(R.id.external_display_message_title, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(R.id.external_display_message_title, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(R.id.external_display_message_title, ConstraintSet.BOTTOM,
                    R.id.external_display_message_guide_vertical_1_3, ConstraintSet.TOP);
            constraintSet.setMargin(R.id.external_display_message_title, ConstraintSet.BOTTOM, 0);

            constraintSet.connect(R.id.external_display_message_description, ConstraintSet.START,
                    ConstraintSet.PARENT_ID, ConstraintSet.START);
            constraintSet.connect(R.id.external_display_message_description, ConstraintSet.END,
                    ConstraintSet.PARENT_ID, ConstraintSet.END);
            constraintSet.connect(R.id.external_display_message_description, ConstraintSet.TOP,
                    R.id.external_display_message_guide_vertical_2_3, ConstraintSet.BOTTOM);
            constraintSet.connect(R.id.external_display_message_description, ConstraintSet.BOTTOM,
                    ConstraintSet.UNSET, ConstraintSet.BOTTOM);
            constraintSet.setMargin(R.id.external_display_message_description, ConstraintSet.TOP, 0);
        }

        //apply constraint
        constraintLayout.setLayoutParams(params);
        constraintSet.applyTo(constraintLayout);
    }

    /**
     * Rotation and background resize are skipped until the hint controller exists.
     */
    private void adjustHintTextView() {
        if (mHintText == null) {
            return;
        }
        rotateHintText();
        resizeHintText();
    }

    private void rotateHintText() {
        LayoutOrientation layoutOrientation = getLayoutOrientation();
        mHintText.setUiOrientation(layoutOrientation);
    }

    private void resizeHintText() {
        mHintText.resizeHintTextMessageBackground();
    }

    private void relocateRotatableView() {
        adjustHintTextView();
        rotateWbCenterRectangleView();
        adjustCameraStatusBarViewLayout();
    }

    /**
     * In portrait the status bar matches the window width; pro video also lifts it above the
     * operation frame, bottom pane and mode dial by summing five dimensions. In landscape it has
     * no bottom margin and its width is the window height.
     */
    private void adjustCameraStatusBarViewLayout() {
        LayoutOrientation layoutOrientation = getLayoutOrientation();
        ConstraintLayout cameraStatusBarContainer = requireView().findViewById(R.id.camera_status_bar_container);
        View cameraStatusBar = cameraStatusBarContainer.findViewById(R.id.camera_status_bar);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) cameraStatusBar.getLayoutParams();
        Rect displayBounds = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE))
                .getCurrentWindowMetrics().getBounds();
        if (layoutOrientation.isPortrait()) {
            if (getCapturingMode().isProVideo()) {
                // When in pro movie mode, the status bar should be above the mode dial
                params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.camera_fragment_common_operation_frame_height)
                        + getResources().getDimensionPixelSize(R.dimen.camera_fragment_common_operation_frame_margin_bottom)
                        + getResources().getDimensionPixelSize(R.dimen.camera_basic_mode_bottom_pane_height)
                        + getResources().getDimensionPixelSize(R.dimen.camera_mode_dial_shutter_margin)
                        + getResources().getDimensionPixelSize(R.dimen.pro_video_camera_status_bar_margin_bottom);
            } else {
                params.bottomMargin = getResources().getDimensionPixelSize(R.dimen.pro_photo_camera_status_bar_margin_bottom);
            }
            // Match the width of the window
            params.width = displayBounds.width();
        } else {
            params.bottomMargin = 0;
            // In landscape, match the height of the window
            params.width = displayBounds.height();
        }
        cameraStatusBarContainer.findViewById(R.id.camera_status_bar)
                .setLayoutParams(params);
    }

    private void rotateWbCenterRectangleView() {
        if (getView() == null) {
            return;
        }
        View view = getView().findViewById(R.id.center_rectangle);
        if (view != null) {
            // Only LANDSCAPE keeps the white-balance rectangle unrotated; every other orientation
            // rotates it by 90 degrees.
            float angle = (getLayoutOrientation() == LayoutOrientation.LANDSCAPE) ? 0 : 90;
            view.setRotation(angle);
        }
    }

    /**
     * Centres the focus size on the preview and clamps each edge to it. Example: preview
     * (0,0,1000,800) with a 400x300 focus rect gives (300,250,700,550); a focus rect larger than
     * the preview is clipped to the preview.
     */
    private Rect getPreciseFocusAreaCheckRect(@NonNull Rect previewRect, @NonNull Rect focusRect) {
        int focusHalfWidthOffset = focusRect.width() / 2;
        int focusHalfHeightOffset = focusRect.height()  / 2;

        int left = previewRect.centerX() - focusHalfWidthOffset;
        int top = previewRect.centerY() - focusHalfHeightOffset;
        int right = previewRect.centerX() + focusHalfWidthOffset;
        int bottom = previewRect.centerY() + focusHalfHeightOffset;

        left = (left < previewRect.left) ? previewRect.left : left;
        top = (top < previewRect.top) ? previewRect.top : top;
        right = (right > previewRect.right) ? previewRect.right : right;
        bottom = (bottom > previewRect.bottom) ? previewRect.bottom : bottom;

        return new Rect(left, top, right, bottom);
    }

    /**
     * The description starts with the viewfinder label. Front bokeh, product showcase or focus
     * magnification add nothing more; macro photo or pro manual focus adds the magnifier
     * instruction; every other case adds the tracking, AF or AE state followed by a double-tap on
     * or off hint.
     */
    private void setViewFinderTalkBackContent(CameraSettingsHolder cameraSettingsHolder) {
        StringBuilder builder = new StringBuilder();
        builder.append(getString(R.string.camera_strings_accessibility_view_finder_txt));
        boolean isFrontBokehMode = cameraSettingsHolder.getCameraId().isFront()
                && cameraSettingsHolder.getCapturingMode().isBokeh();
        boolean isProductShowCase = cameraSettingsHolder.getProductShowcase().getBooleanValue();
        boolean isFocusMagnification = cameraSettingsHolder.getFocusMagnification() == FocusMagnification.ON;
        if (isFrontBokehMode || isProductShowCase || isFocusMagnification) {
            // Nothing to do here.
        } else if (cameraSettingsHolder.getCapturingMode() == CapturingMode.PHOTO_MACRO
                || (cameraSettingsHolder.getCapturingMode().isPro()
                          && !cameraSettingsHolder.getFocusMode().isAf())){
            builder.append(" ").append(getString(R.string.camera_strings_accessibility_focus_magnifier_instruction_txt));
        } else {
            builder.append(" ");

            // Select correct talk back resource for Auto Focus/Object Tracking/Auto Exposure
            if (canObjectTracking() && !(cameraSettingsHolder.getFocusArea() == FocusArea.OBJECT_TRACKING
                                         && mLatestCameraEvent == CameraEvent.PREVIEW_STARTED)){
                if (mIsObjectTracking) {
                    builder.append(getString(R.string.camera_strings_accessibility_object_tracking_enabled_txt));
                } else {
                    builder.append(getString(R.string.camera_strings_accessibility_object_tracking_off_txt));
                }
            } else if (cameraSettingsHolder.getFocusMode().isAf() && !isFrontCamera()) {
                if (mIsTouchFocusDisplayed) {
                    builder.append(getString(R.string.camera_strings_accessibility_auto_focus_enabled_txt));
                } else {
                    builder.append(getString(R.string.camera_strings_accessibility_auto_focus_off_txt));
                }
            } else {
                if (mIsTouchFocusDisplayed) {
                    builder.append(getString(R.string.camera_strings_accessibility_auto_exposure_enabled_txt));
                } else {
                    builder.append(getString(R.string.camera_strings_accessibility_auto_exposure_off_txt));
                }
            }
            builder.append(" ");

            // The double-tap hint says turn off when tracking or touch focus is active, and turn
            // on otherwise.
            if (mIsObjectTracking || mIsTouchFocusDisplayed) {
                builder.append(getString(R.string.camera_strings_accessibility_double_tap_to_turn_off_txt));
            } else {
                builder.append(getString(R.string.camera_strings_accessibility_double_tap_to_turn_on_txt));
            }
        }

        View dummyTalkBackView = mActivity.findViewById(R.id.dummy_finder_talk_back_view);
        if (dummyTalkBackView != null) {
            dummyTalkBackView.setContentDescription(builder);
        }
    }

    private void resizeTalkBackDummyView() {
        if (getView() == null) {
            return;
        }
        ConstraintLayout dummyTalkBackViewContainer = mActivity.findViewById(R.id.dummy_finder_talk_back_view);
        if (dummyTalkBackViewContainer == null) {
            return;
        }
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(0, 0);
        int topPaneHeight = mActivity.getResources().getDimensionPixelSize(R.dimen.camera_pro_mode_top_pane_height);

        if (getLayoutOrientation().isPortrait()) {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topMargin = topPaneHeight;
            params.dimensionRatio = "3:4";
        } else if (getLayoutOrientation() == LayoutOrientation.LANDSCAPE) {
            params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.leftMargin = topPaneHeight;
            params.dimensionRatio = "4:3";
        } else {
            params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
            params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            params.rightMargin = topPaneHeight;
            params.dimensionRatio = "4:3";
        }
        dummyTalkBackViewContainer.setLayoutParams(params);
    }

    /**
     * In ConstraintLayout a value of 0 is PARENT_ID, so the label is tied to the parent's top and,
     * in the default branch, centred between the parent's sides.
     */
    private void adjustProductShowcaseLayout() {
        if (getView() == null) {
            return;
        }
        TextView productShowcaseView = getView().findViewById(R.id.pro_video_product_showcase);
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    requireContext().getResources().getDimensionPixelSize(R.dimen.camera_product_showcase_indicator_height));
        if (productShowcaseView != null) {
            int densityDpi = mActivity.getResources().getDisplayMetrics().densityDpi;
            int defaultMarginHorizontal = mActivity.getResources().getDimensionPixelSize(R.dimen.camera_product_showcase_indicator_margin);
            int defaultMarginTop = mActivity.getResources().getDimensionPixelSize(R.dimen.camera_product_showcase_indicator_margin_top);
            int marginTopForHorizontalTablet = mActivity.getResources().getDimensionPixelSize(R.dimen.camera_product_showcase_indicator_horizontal_margin_top);
            LayoutOrientation layoutOrientation = getLayoutOrientation();
            params.topToTop = 0;
            // When the current density is above the device's stable default and the layout is not
            // portrait, the label uses the larger top margin and hugs the start side in landscape
            // or the end side in reverse landscape.
            if ((densityDpi > DisplayMetrics.DENSITY_DEVICE_STABLE) && !layoutOrientation.isPortrait()) {
                params.topMargin = marginTopForHorizontalTablet;
                if (layoutOrientation == LayoutOrientation.LANDSCAPE) {
                    params.startToStart = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.setMarginStart(defaultMarginHorizontal);
                } else {
                    params.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID;
                    params.setMarginEnd(defaultMarginHorizontal);
                }
            } else {
                params.startToStart = 0;
                params.endToEnd = 0;
                params.topMargin = defaultMarginTop;
            }
            productShowcaseView.setLayoutParams(params);
        }
    }

    /**
     * The bitmap uses the surface size with width and height swapped. The copy result is delivered
     * on the main thread, and onPreviewCopyDone is called even after a failed copy, with a bitmap
     * that may not hold preview content.
     */
    private void requestPreviewCopy(PreviewCoverState.FakeRequested request) {
        Size surfaceSize = mPreviewSurfaceView.getSurfaceSize();
        // Transpose to opposite orientation
        final Bitmap bitmap =
                Bitmap.createBitmap(surfaceSize.getHeight(), surfaceSize.getWidth(), Bitmap.Config.ARGB_8888);
        PixelCopy.request(mPreviewSurfaceView,
                bitmap,
                (copyResult) -> {
                    if (copyResult != PixelCopy.SUCCESS) {
                        CamLog.e("Unexpected error from PixelCopy. Result code: " + copyResult);
                    }
                    // Always notify the result, even when the copy failed
                    requireViewModel(CameraViewModel.class).getViewFinderUiState().onPreviewCopyDone(bitmap, request.getTargetPreviewSize());
                },
                new Handler(Looper.getMainLooper()));
    }

    @Override
    public void onCameraEvent(CameraEvent cameraEvent) {
        changeToLayoutPattern(cameraEvent);
    }

    /**
     * Refreshes bokeh-status support, recomputes digital zoom for the rectangles, enables
     * double-tap detection only for non-AF focus modes on cameras offering focus magnification,
     * updates the hint controller's mode and layout, and rebuilds the accessibility text.
     */
    @Override
    public void onCameraSettingsChanged(@NonNull CameraSettingsHolder cameraSettingsHolder) {
        mIsControlBokehStatusSupported = PlatformCapability.isCaptureResultKeyAvailable(
                CameraProSetting.getInstance().getCurrentCameraId(),
                SomcCaptureResultKeys.SONYMOBILE_CONTROL_BOKEH_STATUS);
        int zoomStep = ZoomStep.getZoomStep(cameraSettingsHolder.getZoomRatio());
        VideoMfHdr isRecordMf = cameraSettingsHolder.getVideoMfHdr();
        boolean inOpticalZoomRange =
                ZoomRatio.isInOpticalZoomRange(
                        cameraSettingsHolder.getCameraId(), zoomStep, isRecordMf, getCapturingMode().isMacro(), cameraSettingsHolder.getCaptureFps().isHfr());
        mIsDigitalZooming = !inOpticalZoomRange;
        if (mFocusRectangles != null) {
            mFocusRectangles.onCameraSettingsChanged(cameraSettingsHolder, mIsDigitalZooming);
        }
        if (mFinderArea != null) {
            mFinderArea.setNeedDetectDoubleTap(cameraSettingsHolder.getFocusMode().isAf() ? false : isFocusMagnificationSupported());
        }
        if (mHintText != null) {
            mHintText.setCapturingMode(cameraSettingsHolder.getCapturingMode());
            adjustHintTextView();
        }
        cancelBokehHintText(cameraSettingsHolder);
        setViewFinderTalkBackContent(cameraSettingsHolder);
    }


    /**
     * Handles only the keys listed in changedKeys. The zoom check uses the capturing mode from the
     * global settings while the other values come from the holder.
     */
    @Override
    public void onCameraSettingsChanged(
            @NonNull CameraSettingsHolder cameraSettingsHolder,
            @NonNull List<String> changedKeys) {
        if (changedKeys.contains(CameraSettings.ZOOM_RATIO.getName())) {
            int zoomStep = ZoomStep.getZoomStep(cameraSettingsHolder.getZoomRatio());
            VideoMfHdr isRecordMf = cameraSettingsHolder.getVideoMfHdr();
            boolean inOpticalZoomRange = ZoomRatio.isInOpticalZoomRange(
                    cameraSettingsHolder.getCameraId(), zoomStep, isRecordMf, getCapturingMode().isMacro(), cameraSettingsHolder.getCaptureFps().isHfr());
            mIsDigitalZooming = !inOpticalZoomRange;
            if (mFocusRectangles != null) {
                mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_ON_ZOOM_STEP_CHANGED, mIsDigitalZooming);
            }
        }
        if (changedKeys.contains(CameraSettings.DRIVE_MODE.getName())) {
            if (mSelfTimerCountDownView != null) {
                mSelfTimerCountDownView.setSelfTimer(cameraSettingsHolder.getDriveMode());
            }
        }
        if (changedKeys.contains(CameraSettings.FOCUS_FRAME_COLOR.getName())) {
            if (mFocusRectangles != null) {
                mFocusRectangles.onCameraSettingsChanged(cameraSettingsHolder, mIsDigitalZooming);
            }
        }
        if (changedKeys.contains(CommonSettings.GRID_LINE.getName())) {
            updateGridLine();
        }
        // Any of these four keys affects the accessibility wording, so the text is rebuilt once if
        // at least one changed.
        if (changedKeys.contains(CameraSettings.TOUCH_INTENTION.getName())
                || changedKeys.contains(CameraSettings.FOCUS_MODE.getName())
                || changedKeys.contains(CameraSettings.FOCUS_MAGNIFICATION.getName())
                || changedKeys.contains(CameraSettings.PRODUCT_SHOWCASE.getName())) {
            setViewFinderTalkBackContent(cameraSettingsHolder);
        }
        if (changedKeys.contains(CameraSettings.FOCUS_MODE.getName())) {
            if (mFinderArea != null) {
                mFinderArea.setNeedDetectDoubleTap(cameraSettingsHolder.getFocusMode().isAf() ? false : isFocusMagnificationSupported());
            }
        }
    }


    @Override
    public void onFocusChangedByRemocon(boolean provisional, boolean canceled) {
        // A cancelled remote-control focus change hides the current hint text; other focus changes
        // do nothing here.
        if (canceled) {
            hideHintText();
        }
    }

    @Override
    public void onWbCustomStarted() {
        setCustomWbSamplingRectangleVisibility(true);
    }

    @Override
    public void onWbCustomFinished(
            int result, int[] resultWb, Float resultExposure,
            Float resultDigitalGain,
            final String path) {
        setCustomWbSamplingRectangleVisibility(false);
    }

    @Override
    public void onBokehResultChanged(int bokehStatus, boolean isQualityLow) {
        updateBokehHintText(bokehStatus, isQualityLow);
    }

    /**
     * Burst feedback is drawn only in pro modes; the numerator and denominator are not used.
     */
    @Override
    public void onBurstShutterAction(int numerator, int denominator) {
        CameraProSetting settings = CameraProSetting.getInstance();
        if (settings.get(CommonSettings.CAPTURING_MODE).isPro()) {
            showBurstFrame();
        }
    }

    @Override
    public void onBurstShutterDone(int burstType) {
        // Clears the touched state of the rectangles and then any touch focus once the burst
        // shutter is done.
        mFocusRectangles.clearTouched();
        clearTouchFocus();
    }

    @Override
    public void onBurstCaptureDone(int burstRequestCount) {
        if (CamLog.DEBUG) {
            CamLog.d("invoke");
        }
        CameraProSetting settings = CameraProSetting.getInstance();
        if (settings.get(CommonSettings.CAPTURING_MODE).isPro()) {
            hideBurstFrame();
        }
        // When the save destination is not internal storage, a notice says burst images were saved
        // internally.
        if (CameraProSetting.getInstance().get(CommonSettings.SAVE_DESTINATION).getType() != Storage.StorageType.INTERNAL) {
            postHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.BURST_IMAGES_ARE_SAVED_TO_INTERNAL_STORAGE));
            showAllHintText();
        }
    }

    @Override
    public void onBurstCaptureRequested(int burstRequestCount) {
    }

    @Override
    public void onPrepareBurstDone(int burstRequestCount) {
    }

    /**
     * While pro-mode burst images are queued, the auto power-off timer restarts, unless the
     * activity is gone.
     */
    @Override
    public void onBurstQueueingCountUpdated(int count) {
        if (getCapturingMode().isPro()) {
            if (mActivity != null && !mActivity.isDestroyed()) {
                ((CameraActivity)mActivity).restartAutoPowerOffTimer();
            }
        }
    }

    @Override
    public void onHintTextShown(HintTextContent hintTextContent) {
        // Any other hint that appears cancels the shutter-speed focus guide, so the guide never
        // stays on screen beside another hint.
        if (!Objects.equals(hintTextContent.getTag(), HintTextSsFocusGuide.TAG)) {
            mHintText.cancel(HintTextSsFocusGuide.TAG);
        }
    }

    @Override
    public void onHintTextHidden(HintTextContent cont) {
    }

    @Override
    public void onBurstCaptureRejected(int burstRequestCount) {
        CameraProSetting settings = CameraProSetting.getInstance();
        if (settings.get(CommonSettings.CAPTURING_MODE).isPro()) {
            // A rejected pro burst shows the shutter-speed message only when the current shutter
            // speed rules out bursts.
            if (!settings.get(CameraSettings.SHUTTER_SPEED).isBurstAvailable()) {
                postHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.CANNOT_BURST_DUE_TO_SHUTTER_SPEED));
            }
        }
    }

    @Override
    public void onStoreFinished(int requestId, StoreDataResult result) {
        // After the last file of a saving group, a burst drive mode combined with a shutter speed
        // that rules out bursts shows the same message.
        if (result.isFinalInSavingGroup()) {
            CameraProSetting settings = CameraProSetting.getInstance();
            if (!settings.get(CameraSettings.SHUTTER_SPEED).isBurstAvailable()) {
                if (settings.get(CameraSettings.DRIVE_MODE).isBurstMode()) {
                    showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.CANNOT_BURST_DUE_TO_SHUTTER_SPEED));
                }
            }
        }
    }

    @Override
    public void onStoreError(int errorCode) {
    }

    /**
     * These callbacks, like the other empty ones below, are required by CameraEventListener and
     * leave the viewfinder unchanged.
     */
    @Override
    public void onRecordRequested(int requestCount) {}

    @Override
    public void onRecordingProgress(int recordTimeSec) {}

    @Override
    public void onRecordFinished(int resultType) {}

    @Override
    public void onShutterAction(int actionType) {}

    @Override
    public void onCaptureInRecording() {}

    @Override
    public void onExposureDone(int result) {}

    @Override
    public void onExposureStarted(int milli, int nano, boolean isAfSupported, boolean isMonoCamera) {}

    @Override
    public void onSsIsoEvDetected(long sensorTimestamp, int iso, int ev) {}

    @Override
    public void onApertureDetected(float fNumber) {}

    @Override
    public void onEnduranceModeActivationChanged(final boolean isActivationChanged) {
    }

    @Override
    public void onDismissKeyguard() {}

    @Override
    public void onDismissKeyguardCanceled() {}

    @Override
    public void onLensChange(boolean isFrontLens) {
    }

    @Override
    public void onAutoFlashChanged(boolean available) {
    }

    @Override
    public void onAutoHdrChanged(boolean available) {
    }

    @Override
    public void onObjectTrackingStateChanged(final boolean isObjectTracking) {
        // A tracking start while paused is ignored, but a stop is always accepted, so the flag
        // cannot be left on by a late event.
        if (isObjectTracking && mIsPaused) {
            return;
        }
        mIsObjectTracking = isObjectTracking;
        if (mFocusRectangles != null) {
            if (isObjectTracking) {
                // Starting tracking removes the AF and face frames; touch focus is hidden rather
                // than cleared when the focus area is object tracking.
                mFocusRectangles.clearSingleAutoFocus();
                mFocusRectangles.clearMultiAutoFocus();
                mFocusRectangles.clearFaceDetection();
                if (CameraProSetting.getInstance().get(CameraSettings.FOCUS_AREA) == FocusArea.OBJECT_TRACKING) {
                    mFocusRectangles.hideTouchFocus();
                } else {
                    mFocusRectangles.clearTouchFocus();
                }
                mFocusRectangles.setObjectTrackingRectSupported(true);
                mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_OBJECT_TRACKING_STARTED);
                showTouchAndObjectTrackHintText();
            } else {
                mFocusRectangles.setObjectTrackingRectSupported(false);
                mFocusRectangles.sendEvent(FocusRectangles.Event.EVENT_OBJECT_TRACKING_STOPPED);
                hideTouchAndObjectTrackHintText();
            }
        }
        // The accessibility text is rebuilt from a fresh settings snapshot even when the focus
        // rectangles do not exist.
        CameraSettingsHolder cameraSettings = CameraProSetting.getInstance().createCameraSettingsHolder();
        setViewFinderTalkBackContent(cameraSettings);
    }

    @Override
    public void onTouchFocusVisibilityChanged(final boolean isTouchFocusDisplayed) {
        // Same pause rule as object tracking: a show event while paused is ignored, a hide event
        // is accepted.
        if (isTouchFocusDisplayed && mIsPaused) {
            return;
        }
        mIsTouchFocusDisplayed = isTouchFocusDisplayed;
        CameraSettingsHolder cameraSettings = CameraProSetting.getInstance().createCameraSettingsHolder();
        setViewFinderTalkBackContent(cameraSettings);
    }

    @Override
    public void onAfOnStateChangedByRemocon() {}

    @Override
    public void onToggleFacing() {
    }

    @Override
    public void onModeChange(boolean isVideo) {
    }

    @Override
    public void onToggleCapturingMode() {
    }

    @Override
    public void onCameraSettingsReset() {
    }

    @Override
    public void onRemoteControlStateChanged(@SuppressWarnings("unused") boolean connected) {}

    @Override
    public void onAeAwbLockStateChanged(boolean isAeLocked, boolean isAwbLocked) {}

    @Override
    public void onGoogleLensAvailableChanged(boolean isLensAvailable) {}

    @Override
    public void onSurfaceRequested(SurfaceRequest surfaceRequest) {}

    @Override
    public void onSnapshotRequestDone(int snapshotTag, Bitmap bitmap) {}

    @Override
    public void onSnapshotRequested(int snapshotTag) {}

    @Override
    public void onVideoSnapshotRequested(int snapshotTag) {}


    /**
     * These streaming account and destination callbacks have no effect on the viewfinder.
     */
    @Override
    public void onYoutubeAccountSettingChanged(String value) {}
    @Override
    public void onYoutubeLiveEventSettingChanged(String value) {}
    @Override
    public void onYoutubeLiveIdSettingChanged(String value) {}
    @Override
    public void onFacebookAccountSettingChanged(String value) {}
    @Override
    public void onFacebookLiveSelectSettingChanged(String value) {}
    @Override
    public void onRtmpStreamUrlSettingChanged(String value) {}
    @Override
    public void onRtmpStreamKeySettingChanged(String value) {}


    @Override
    public void onFocusMagnificationResultChanged(CaptureResultNotifier.FocusMagnificationResult result) {}

    @Override
    public void onFocusMagnifierPreparing(boolean isPreparing) {}

    @Override
    public void onSelectedFaceChanged(boolean requestFlag) {}

    @Override
    public void onStorageStateChanged(Storage.StorageType type, Storage.StorageState state) {}

    @Override
    public void onFallbackModeChanging(boolean isChanging) {}

    @Override
    public void onFallbackStateChanged(boolean state, boolean provisional) {
    }

    @Override
    public void onLowLightStateChanged(boolean isLowLight) {}

    @Override
    public void onMessageDialogShown() { }

    @Override
    public void onMessageDialogHidden() { }

    @Override
    public void onThermalStateChanged(@NonNull SystemEventNotifier.ThermalStatus status) { }

    @Override
    public void onLensChangedByRemocon() {}

    @Override
    public void onZoomStateChanged(boolean isZooming) {}

    /**
     * Returns the cached view, which is null until inflateOverlayIfNeeded has run with a view.
     */
    public GestureShutterView getGestureShutterView() {
        if (mGestureShutterView != null) {
            return mGestureShutterView;
        }
        return null;
    }

    public void showGestureShutterView() {
        if (mGestureShutterView != null) {
            mGestureShutterView.setVisibility(View.VISIBLE);
        }
    }

    public void hideGestureShutterView() {
        if (mGestureShutterView != null) {
            mGestureShutterView.setVisibility(View.GONE);
        }
    }

    public void prepareSelfTimerCountDown(final SelfTimerInterface st) {
        // Looks up the count-down view itself if inflateOverlayIfNeeded has not cached it yet, so
        // a timer can be prepared early.
        if (mSelfTimerCountDownView == null) {
            if (getView() != null) {
                mSelfTimerCountDownView = getView().findViewById(R.id.selftimer_counter);
            }
        }
        if (mSelfTimerCountDownView != null) {
            mSelfTimerCountDownView.setSelfTimer(st);
        }
    }

    public FocusRectangles getFocusRectangles() {
        return mFocusRectangles;
    }

    private void updateLayout(LayoutOrientation layoutOrientation) {
        relocateRotatableView();
    }

    private LayoutOrientation getLayoutOrientation() {
        // May return null before the orientation model has a value; callers such as
        // getRectOnFinderArea switch on it directly.
        return requireActivityViewModel(OrientationViewModel.class).getLayoutOrientation().getValue();
    }

    private boolean isFocusMagnificationSupported() {
        FocusMagnification[] focusMagnificationSettingOptions = CameraProSetting.getInstance().getOptions(CameraSettings.FOCUS_MAGNIFICATION);
        // Missing options count as unsupported; otherwise support means ON is among the offered
        // values.
        if (focusMagnificationSettingOptions == null) {
            return false;
        }
        return Arrays.asList(focusMagnificationSettingOptions).contains(FocusMagnification.ON);
    }

    private float getSurfaceMaxFrameRate(boolean isVideo,
                                         boolean isRecording,
                                         boolean isCapturing,
                                         boolean isCoolMode) {
        // The inputs are not consulted; every call returns 60.
        return 60f;
    }

    /**
     * Only the size-change callback notifies the surface listener, because a size is needed to
     * report a prepared surface.
     */
    private class SurfaceLifeCycleCallback
            implements PreviewSurfaceView.LifeCycleCallback {

        @Override
        public void onSurfaceInitialized(
                PreviewSurfaceView surfaceView, int width, int height) {
            PerfLog.SURFACE_CREATED.transit();
            if (CamLog.DEBUG) {
                CamLog.d("onSurfaceInitialized() : E");
            }
            if (CamLog.VERBOSE) {
                CamLog.d("onSurfaceInitialized():[IN] width=" + width + ", height=" + height);
            }

            // notifySurfacePrepared is called from onSurfaceSizeChanged

            if (CamLog.VERBOSE) {
                CamLog.d("onSurfaceInitialized():[OUT]");
            }
            if (CamLog.DEBUG) {
                CamLog.d("onSurfaceInitialized() : X");
            }
        }

        @Override
        public void onSurfaceSizeChanged(
                PreviewSurfaceView surfaceView, int width, int height) {
            PerfLog.SURFACE_CHANGED.transit();
            if (CamLog.DEBUG) {
                CamLog.d("onSurfaceSizeChanged() : E");
            }
            if (CamLog.VERBOSE) {
                CamLog.d("surfaceChanged():[IN] width=" + width + ", height=" + height);
            }

            // Apply actual surface scope to resize
            requireViewModel(CameraViewModel.class).getViewFinderUiState().onSurfaceResized(new Size(width, height));

            notifyOnSurfacePrepared();

            if (CamLog.VERBOSE) {
                CamLog.d("surfaceChanged():[OUT]");
            }
            if (CamLog.DEBUG) {
                CamLog.d("onSurfaceSizeChanged() : X");
            }
        }

        @Override
        public void onSurfaceFinalized(PreviewSurfaceView surfaceView) {
            PerfLog.SURFACE_DESTROYED.transit();
            if (CamLog.DEBUG) {
                CamLog.d("onSurfaceFinalized() : E");
            }
            // Forwards teardown to the surface listener, if one is set.
            notifyOnSurfaceFinalized();
            if (CamLog.DEBUG) {
                CamLog.d("onSurfaceFinalized() : X");
            }
        }
    }

    private final View.OnLayoutChangeListener mFinderAreaLayoutChangeListener =
            (View v,
             int left,
             int top,
             int right,
             int bottom,
             int oldLeft,
             int oldTop,
             int oldRight,
             int oldBottom) -> {
                // Any layout pass of the finder area, even one without a size change, recomputes
                // the swipe and touch-focus areas from its new global rect.
                updateSwipeDirectionDetectArea();
                updateTouchFocusAcceptableArea();
    };

    private final View.OnLayoutChangeListener mCameraStatusBarLayoutChangeListener =
            (View v,
             int left,
             int top,
             int right,
             int bottom,
             int oldLeft,
             int oldTop,
             int oldRight,
             int oldBottom) -> {
        // The excluded touch-focus area follows the status bar's position, so every layout pass of
        // the bar rebuilds it.
        updateTouchFocusUnacceptableArea();
    };

    private final View.OnKeyListener mOnKeyFinderListener = new View.OnKeyListener() {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Enter is consumed on both down and up; only the up event produces a tap, placed at
            // the view's centre in screen coordinates. Example: a view at (0,300) sized 1080x1440
            // taps at (540,1020).
            if (keyCode == KeyEvent.KEYCODE_ENTER) {
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    int[] location = {0, 0};
                    v.getLocationOnScreen(location);
                    mFinderAreaTouchListener.onCaptureAreaSingleTapUp(
                            new Point(v.getWidth() / 2 + location[0], v.getHeight() / 2 + location[1]));
                }
                return true;
            }
            return false;
        }
    };

    public class HintTextListenerImpl implements HintTextViewController.HintTextContentListener {
        @Override
        public void onHintTextShown(HintTextContent hintTextContent) {
            // Forwards each shown hint to the fragment-level listener, which has to be set before
            // any hint is shown.
            mOnHintTextShowListener.onHintTextShown(hintTextContent);
        }

        @Override
        public void onHintTextHidden(HintTextContent hintTextContent) {
            // Hidden notifications are dropped once the activity is gone, since hints can be
            // hidden during teardown.
            if (mActivity != null && !mActivity.isDestroyed()) {
                mOnHintTextShowListener.onHintTextHidden(hintTextContent);
            }
        }

        @Override
        public void onStateChanged() { }
    }
}
