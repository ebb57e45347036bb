/*
 * Binds a seamless zoom slider for the back camera to the basic-mode UI state, choosing its
 * optical ranges, zoom bounds and labels by slider type. The binder registers itself as a
 * lifecycle observer when constructed, and onCreate builds a ZoomScrollerPresenter and wires
 * LiveData observers. Those observers push zoom step, label, open/close events and rotation into
 * the presenter. The presenter's callbacks route zooms and button taps back to the
 * SingleLensViewModel and LensUiState. A touch listener tells taps from drags and opens the slider
 * through a runnable on a main-thread Handler. onResume snaps the slider shut, and onDestroy drops
 * pending callbacks and terminates the presenter.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import androidx.core.math.MathUtils
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.util.capability.CameraSensorInfo
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.BasicModeCloseMenuReason
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.LensUiState
import jp.co.draratro.mc.camera.view.uistate.OpticalRangeModel
import jp.co.draratro.mc.camera.view.uistate.SingleLensViewModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.widget.ZoomScrollerPresenter
import kotlin.math.roundToInt

/**
 * Binder class to bind UI for seamless lens slider
 */
class SeamlessLensViewBinder(
    private val binding: FragmentBasicModeSeamlessBinding,
    private val type: SeamlessSliderType
) : DefaultLifecycleObserver {

    /**
     * Enum representing seamless slider type
     */
    enum class SeamlessSliderType {
        /**
         * The type selects which optical range list and which hidden flag are used; VIDEO_MFHDR
         * can also change the maximum zoom and the labels.
         */
        NORMAL,
        BOKEH,
        VIDEO_MFHDR
    }

    /**
     * These getters read the binding on every access and throw if the variable is unset, so the
     * binding must carry all of them before construction, because init already reads
     * lifecycleOwner.
     */
    private val lifecycleOwner: LifecycleOwner get() = binding.lifecycleOwner!!
    private val cameraStatusModel: CameraStatusModel get() = binding.cameraStatusModel!!
    private val cameraSettingsModel: CameraSettingsModel get() = binding.cameraSettingsModel!!
    private val orientationViewModel: OrientationViewModel get() = binding.orientationViewModel!!
    private val lensUiState: LensUiState get() = binding.lensUiState!!
    private val basicModeCommonUiState: BasicModeCommonUiState get() = binding.basicModeCommonUiState!!
    /**
     * Non-null only between onCreate and onDestroy, which is why most callbacks reach it with a
     * safe call.
     */
    private var presenter: ZoomScrollerPresenter? = null
    /**
     * Assigned in onCreate; calling removeOpenSliderTask before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var openSliderTask: Runnable
    /**
     * Posts run on the UI thread; used both for the 200 ms long-press open and for immediate
     * opens.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {

        // Looks up the view model keyed by BACK and the first WIDE switch-point ratio for the
        // current MF HDR and HFR state; requireNotNull throws IllegalArgumentException if no model
        // exists, and the captureFps cast throws if the value is not a CaptureFps.
        val defaultBack: SingleLensViewModel = requireNotNull(lensUiState.singleLensModels[CameraInfo.CameraId.BACK to PlatformCapability.getSwitchPointZoomRatio(CameraInfo.CameraId.WIDE, cameraSettingsModel.videoMfHdr.value, (cameraSettingsModel.captureFps.value!! as CaptureFps).isHfr)[0]])

        val opticalRanges = when (type) {
            SeamlessSliderType.NORMAL -> defaultBack.opticalRangesNormal
            SeamlessSliderType.VIDEO_MFHDR -> defaultBack.opticalRangesVideoMfHdr
            SeamlessSliderType.BOKEH -> defaultBack.opticalRangesBokeh
        }
        // Flattens the optical ranges into zoom ratios used for remote-control cycling: a Range
        // adds its min and max, a Point adds one, so [Range(a..b), Point(c)] gives [ratio(a),
        // ratio(b), ratio(c)].
        val scrollPositions = mutableListOf<Float>()
        for (opticalRangeModel in opticalRanges) {
            when (opticalRangeModel) {
                is OpticalRangeModel.Range -> {
                    scrollPositions.run {
                        add(ZoomStep.getZoomRatio(opticalRangeModel.minStep))
                        add(ZoomStep.getZoomRatio(opticalRangeModel.maxStep))
                    }
                }
                is OpticalRangeModel.Point -> scrollPositions.add(ZoomStep.getZoomRatio(opticalRangeModel.step))
            }
        }

        val minZoom = ZoomStep.getZoomStep(
            (PlatformCapability.getMinZoomRatio(CameraInfo.CameraId.BACK))
        )
        // On an MF HDR slider for a hybrid-zoom device without a tele camera, the ceiling comes
        // from the sensor's MF HDR maximum; every other case uses the platform maximum.
        val maxZoom = ZoomStep.getZoomStep(
            if (type == SeamlessSliderType.VIDEO_MFHDR &&
                PlatformCapability.isHybridZoomSupported(CameraInfo.CameraId.BACK) &&
                !PlatformCapability.isCameraSupported(CameraInfo.CameraId.TELE)
            ) {
                CameraSensorInfo.getMaxZoomRatio(CameraInfo.CameraId.BACK, videoMfHdr = VideoMfHdr.MF_HDR_ON)
            } else {
                PlatformCapability.getMaxZoomRatio(CameraInfo.CameraId.BACK)
            }
        )

        val labels = when {
            type == SeamlessSliderType.VIDEO_MFHDR && PlatformCapability.isHybridZoomSupported(CameraInfo.CameraId.BACK) ->
                defaultBack.labelsForVideoMfHdr
            else ->
                defaultBack.labelsForSeamlessLens
        }
        presenter = ZoomScrollerPresenter(
            binding.lifecycleOwner!!, binding, minZoom, maxZoom, opticalRanges, labels
        )

        // When this flag is true the step and label observers below stop updating the presenter,
        // so a hidden slider keeps its last values.
        val zoomPresenterHiddenLiveData = when (type) {
            SeamlessSliderType.NORMAL -> basicModeCommonUiState.isNormalSeamlessLensGone
            SeamlessSliderType.VIDEO_MFHDR -> basicModeCommonUiState.isVideoMfHdrSeamlessLensGone
            SeamlessSliderType.BOKEH -> basicModeCommonUiState.isBokehSeamlessLensGone
        }
        LiveDataMediators.notNulls(zoomPresenterHiddenLiveData, defaultBack.zoomStep) { hidden, next ->
            hidden to next
        }.observe(lifecycleOwner) { (hidden, next) ->
            if (!hidden) {
                presenter?.zoomStep = next
            }
        }
        LiveDataMediators.notNulls(zoomPresenterHiddenLiveData, defaultBack.zoomRatioLabel) { hidden, next ->
            hidden to next
        }.observe(lifecycleOwner) { (hidden, next) ->
            if (!hidden && next.isNotEmpty()) {
                presenter?.zoomRatioText = binding.root.context.getString(R.string.camera_strings_lens_x_txt, next)
            }
        }
        defaultBack.onOpenSlider.observe(lifecycleOwner) {
            presenter?.open()
        }
        defaultBack.onCloseSlider.observe(lifecycleOwner) {
            presenter?.close()
        }
        defaultBack.onCloseSliderImmediately.observe(lifecycleOwner) {
            presenter?.closeImmediately()
        }
        // Deselecting this lens model always closes its slider.
        defaultBack.selected.observe(lifecycleOwner) { selected ->
            if (!selected) {
                defaultBack.closeSlider()
            }
        }
        // Rotation is applied only while not recording, so the slider keeps its orientation during
        // a recording.
        LiveDataMediators.notNulls(orientationViewModel.layoutOrientation, cameraStatusModel.recording) { layoutOrientation, status ->
            layoutOrientation to status
        }.observe(lifecycleOwner) { (layoutOrientation, status) ->
            if (status.not()) {
                presenter?.setRotation(layoutOrientation.toRotation())
            }
        }
        // Slider zooms reach the model only while it is selected; selected.value!! throws if the
        // value has not been set yet.
        presenter?.onZoomedListener = ZoomScrollerPresenter.OnZoomedListener { opticalRange ->
            if (defaultBack.selected.value!!) {
                defaultBack.onZoomProgressed(opticalRange)
            }
        }
        presenter?.onZoomButtonClickListener = (object : ZoomScrollerPresenter.OnZoomButtonClickListener {
            // If the operator is missing, lacks zoom support, or the target equals the current
            // step, the step is set directly and the menu closes, with bokeh also dropping object
            // tracking and touch focus first; otherwise an animated jump starts from the current
            // step, or 0 if none.
            override fun onZoomJumpClicked(zoomStep: Int) {
                if (lensUiState.operator?.isZoomSupported != true || (defaultBack.zoomStep.value == zoomStep)) {
                    if (type == SeamlessSliderType.BOKEH) {
                        lensUiState.operator?.stopObjectTracking()
                        lensUiState.operator?.clearTouchFocus()
                    }
                    defaultBack.onZoomProgressed(zoomStep)
                    lensUiState.closeBasicModeMenu(BasicModeCloseMenuReason.LensChanged)
                } else {
                    defaultBack.onJumpZoomStep(defaultBack.zoomStep.value ?: 0, zoomStep)
                }
                // Evaluated after the change request, so the event is sent only if the stored step
                // still differs from the target.
                if (defaultBack.zoomStep.value != zoomStep) {
                    IddSettingEvent().changeLocation(IddUserControl.ZOOM_SLIDER).setting(CameraSettings.ZOOM_RATIO).send()
                }
            }

            override fun onZoomCurrentPositionClicked() {
                lensUiState.closeBasicModeMenu(BasicModeCloseMenuReason.ZoomCurrentPositionClicked)
            }
        })

        // Guarded by both closed checks, so extra posts of this task do nothing once the slider is
        // open.
        openSliderTask = Runnable {
            if (presenter!!.isClosed() && !defaultBack.isSliderOpened) {
                defaultBack.openSlider(false)
                lensUiState.closeBasicModeMenu(BasicModeCloseMenuReason.ZoomCurrentPositionClicked)
            }
        }
        // Removing before posting keeps at most one copy of the task queued.
        presenter?.onMainButtonClickListener = View.OnClickListener {
            removeOpenSliderTask()
            mHandler.post(openSliderTask)
        }
        val deviceConfig = ViewConfiguration.get(binding.root.context)
        // Gesture state captured by the listener closure and shared by all touch events for the
        // presenter's lifetime.
        var last_rx = 0f
        var last_ry = 0f
        var start_rx = 0f
        var start_ry = 0f
        var touch_state = 0 // 0: no slide yet, 1: finger moved beyond the touch slop
        var paused = false
        var currentZoomRatio: Int?
        var scrollX: Int
        presenter?.setControlViewTouchListener { caller, event ->
            if (defaultBack.selected.value!! == false) {
                return@setControlViewTouchListener false
            }
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // If the slider is already open the gesture is marked paused: the close timer
                    // restarts and later returns of !paused leave the events unconsumed.
                    paused = defaultBack.isSliderOpened
                    touch_state = 0
                    if (paused) {
                        lensUiState.repostCloseSliderTask()
                        return@setControlViewTouchListener false
                    }
                    start_rx = event.rawX
                    start_ry = event.rawY
                    // A press held for 200 ms opens the slider; ACTION_UP removes this task first
                    // unless the finger lifts on the main button.
                    if (!mHandler.hasCallbacks(openSliderTask)) {
                        mHandler.postDelayed(openSliderTask, 200)
                    }
                }
                MotionEvent.ACTION_MOVE -> {
                    // Once movement passes the touch slop on either axis, touch_state stays 1 for
                    // the gesture and, where zoom is supported, the slider opens at once instead
                    // of waiting.
                    if (Math.abs(event.rawX - start_rx) > deviceConfig.scaledTouchSlop ||
                        Math.abs(event.rawY - start_ry) > deviceConfig.scaledTouchSlop
                    ) {
                        touch_state = 1
                        if (presenter!!.isClosed() && !defaultBack.isSliderOpened) {
                            if (lensUiState.operator?.isZoomSupported == true) {
                                removeOpenSliderTask()
                                mHandler.post(openSliderTask)
                            }
                        }
                    }
                    // While open, the finger delta since the last event turns into scroll offset:
                    // in PORTRAIT with scrollX 300 and a 20 px move right, the proposal is 280,
                    // which is then clamped to 0..maxScroll.
                    if (defaultBack.isSliderOpened) {
                        val dx = event.rawX - last_rx
                        val dy = event.rawY - last_ry
                        currentZoomRatio = defaultBack.zoomStep.value!!
                        // If no offset exists for the current step the event is returned without
                        // updating last_rx and last_ry, so the next move measures from the older
                        // position.
                        scrollX = presenter!!.calculateScrollForStep(currentZoomRatio!!)
                            ?: return@setControlViewTouchListener !paused
                        val maxScroll = presenter!!.getScrollViewLineWidth()
                        val proposedScroll = when (orientationViewModel.layoutOrientation.value) {
                            LayoutOrientation.PORTRAIT -> scrollX - dx
                            LayoutOrientation.REVERSE_LANDSCAPE -> scrollX - dy
                            LayoutOrientation.LANDSCAPE -> scrollX + dy
                            else -> scrollX - dx
                        }
                        val scroll = MathUtils.clamp(proposedScroll, 0f, maxScroll)
                        // When scrolling begins the parent is asked not to intercept, so it cannot
                        // take over the drag.
                        if (presenter!!.notifyScrollStart()) {
                            caller.parent?.requestDisallowInterceptTouchEvent(true)
                        }
                        presenter!!.changeZoomStepByScroll(scroll.roundToInt())
                    }
                    last_rx = event.rawX
                    last_ry = event.rawY
                }
                // Ending the gesture stops scrolling and cancels any pending long-press open; tap
                // handling runs only if the slider is closed and the finger never passed the slop.
                MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                    presenter!!.notifyScrollStop()
                    removeOpenSliderTask()
                    if (presenter!!.isClosed() && !(touch_state == 1)) {
                        if (presenter!!.getMainButtonRectOnScreen().contains(event.rawX, event.rawY)) {
                            // if the finger is on the main button
                            mHandler.post(openSliderTask)
                            return@setControlViewTouchListener !paused
                        }
                        // Each optical button gets a hit box of mainCircle's size at its screen
                        // location; for a button at (100, 500) with a 60 by 60 circle the box is
                        // 100..160 by 500..560, and LANDSCAPE shifts it up to 440..500.
                        presenter!!.getOpticalButtons().forEach {
                            val loc = IntArray(2)
                            it.first.getLocationOnScreen(loc)
                            val rectOnScreen = RectF(
                                loc[0].toFloat(),
                                loc[1].toFloat(),
                                (loc[0] + binding.mainCircle.width).toFloat(),
                                (loc[1] + binding.mainCircle.height).toFloat()
                            )
                            when (orientationViewModel.layoutOrientation.value) {
                                LayoutOrientation.LANDSCAPE -> rectOnScreen.run {
                                    top -= binding.mainCircle.height
                                    bottom -= binding.mainCircle.height
                                }
                                LayoutOrientation.REVERSE_LANDSCAPE -> rectOnScreen.run {
                                    left -= binding.mainCircle.width
                                    right -= binding.mainCircle.width
                                }
                                else -> {}
                            }
                            if (rectOnScreen.contains(event.rawX, event.rawY)) {
                                // A hit is handled like a jump tap, so it goes through the same
                                // zoom-support and current-step checks.
                                presenter?.onZoomButtonClickListener?.onZoomJumpClicked(it.second)
                                return@setControlViewTouchListener !paused
                            }
                        }
                    }
                }
            }
            last_rx = event.rawX
            last_ry = event.rawY
            return@setControlViewTouchListener !paused
        }
        // Zoom start and stop from the presenter are relayed unchanged to LensUiState.
        presenter?.onZoomStateChangeListener = (object : ZoomScrollerPresenter.OnZoomStateChangeListener {
            override fun onZoomStart() {
                lensUiState.notifyZoomStart()
            }

            override fun onZoomStop() {
                lensUiState.notifyZoomStop()
            }
        })
        // Any change of capturing mode closes the slider without animation; distinctUntilChanged
        // drops repeats of the same mode.
        cameraSettingsModel.capturingMode.distinctUntilChanged().observe(lifecycleOwner) {
            presenter?.closeImmediately()
        }
        // Toggles only on real changes of the enabled flag.
        lensUiState.zoomEnabled.distinctUntilChanged().observe(lifecycleOwner) { enabled ->
            if (enabled) {
                presenter?.enableZoomingTouch()
            } else {
                presenter?.disableZoomingTouch()
            }
        }
        binding.singlelensModel = defaultBack

        /** jump to the next optical zoom ratio when the lens is changed by REMOCON */
        lensUiState.onLensChangedByRemocon.observe(lifecycleOwner) {
            // Ignored when seamless mode is explicitly off; a null value still goes ahead.
            if (cameraSettingsModel.isSeamless.value == false) {
                return@observe
            }
            val lensSettingValue = cameraSettingsModel.lens.value!!
            val id = lensSettingValue.first
            if (id != CameraInfo.CameraId.FRONT) {
                if (lensUiState.zoomEnabled.value != false) {
                    val nowZoomRatio = ZoomRatio.getBaseZoomRatio(
                        CameraInfo.CameraId.BACK,
                        defaultBack.zoomStep.value!!,
                        cameraSettingsModel.videoMfHdr.value!!,
                        cameraSettingsModel.isMacro.value!!,
                        (cameraSettingsModel.captureFps.value!! as CaptureFps).isHfr
                    )
                    // Cycles to the next optical position with wraparound: for positions [1.0,
                    // 2.0, 5.0] and a current 5.0, index 2 + 1 = 3 equals the size, so it wraps to
                    // 1.0; a ratio not in the list gives -1 + 1 = 0, the first position.
                    val nextIndex = (scrollPositions.indexOf(nowZoomRatio) + 1).let { idx ->
                        if (idx == scrollPositions.size) {
                            0
                        } else {
                            idx
                        }
                    }
                    val nextZoomStep = ZoomStep.getZoomStep(scrollPositions[nextIndex])
                    val isNormal = type == SeamlessSliderType.NORMAL
                    val isVideoMfHdr = type == SeamlessSliderType.VIDEO_MFHDR
                    val isBokehSlider = type == SeamlessSliderType.BOKEH
                    val isMfHdrOn = cameraSettingsModel.videoMfHdr.value == VideoMfHdr.MF_HDR_ON
                    val isBokeh = cameraSettingsModel.isBokeh.value == true
                    // Only the binder whose type matches the MF HDR and bokeh state acts, so only
                    // the matching slider moves: normal and MF HDR sliders jump with animation,
                    // while the bokeh slider clears tracking and focus and sets the step directly.
                    if ((isNormal && !isMfHdrOn || isVideoMfHdr && isMfHdrOn) && !isBokeh) {
                        defaultBack.onJumpZoomStep(defaultBack.zoomStep.value ?: 0, nextZoomStep)
                    } else if (isBokehSlider && isBokeh && !isMfHdrOn) {
                        lensUiState.operator?.stopObjectTracking()
                        lensUiState.operator?.clearTouchFocus()
                        defaultBack.onZoomProgressed(nextZoomStep)
                    }
                }
            }
        }
        // The scroll view itself never takes focus; while the slider is open its children are
        // blocked from focus too.
        binding.scrollView.run {
            focusable = View.NOT_FOCUSABLE
        }
        lensUiState.zoomSliderOpened.observe(lifecycleOwner) { opened ->
            binding.scrollView.run {
                descendantFocusability = if (opened) {
                    ViewGroup.FOCUS_BLOCK_DESCENDANTS
                } else {
                    ViewGroup.FOCUS_BEFORE_DESCENDANTS
                }
            }
        }
    }

    /**
     * Every resume starts with the slider closed.
     */
    override fun onResume(owner: LifecycleOwner) {
        presenter?.closeImmediately()
    }

    /**
     * Clearing the handler first stops a queued openSliderTask from running after the presenter is
     * nulled, where presenter!! would throw.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        mHandler.removeCallbacksAndMessages(null)
        presenter?.terminate()
        presenter = null
    }

    /**
     * Removes only this binder's open task; other queued messages are left in place.
     */
    private fun removeOpenSliderTask() {
        if (mHandler.hasCallbacks(openSliderTask)) {
            mHandler.removeCallbacks(openSliderTask)
        }
    }
}
