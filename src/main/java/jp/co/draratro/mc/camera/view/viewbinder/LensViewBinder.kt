/*
 * Binds a zoom slider to each supported camera lens and cycles lenses on remote-control requests.
 * On construction LensViewBinder adds itself as a lifecycle observer. In onCreate it builds lens
 * entries as (camera id, switch-point zoom ratio) pairs from PlatformCapability, binds a slider to
 * each entry and observes remote-control lens changes to choose the next entry. Each slider bind
 * creates a ZoomSliderPresenter, feeds it LiveData from that lens's model and the shared settings,
 * and sends its clicks, touches and step changes back to the model and lensUiState. Presenters are
 * kept by lens pair and closed on capturing-mode change, on resume and on destroy.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep
import jp.co.draratro.mc.camera.databinding.ViewLensBinding
import jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.BasicModeCloseMenuReason
import jp.co.draratro.mc.camera.view.uistate.OpticalRangeModel
import jp.co.draratro.mc.camera.view.uistate.ZoomLabel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.widget.ZoomSliderPresenter
import jp.co.draratro.mc.camera.view.widget.ZoomViewHelper

/**
 * The binding's lifecycleOwner and its camera, settings, lens and orientation models must be set
 * before construction, because the getters below use !! and the init block reads lifecycleOwner at
 * once.
 */
class LensViewBinder(
    private val binding: ViewLensBinding,
    private val type: LensSliderType
) : DefaultLifecycleObserver {

    /**
     * Chooses which optical-range list and which marker-label list of the per-lens model each
     * slider presenter receives.
     */
    enum class LensSliderType {
        NORMAL,
        PRO_PHOTO,
        PRO_VIDEO,
        MACRO
    }

    /**
     * Keyed by the same (camera id, ratio) pair used to look up the lens model; binding the same
     * pair twice replaces the earlier presenter.
     */
    private val presenters: MutableMap<Pair<CameraId, Float>, ZoomSliderPresenter> = mutableMapOf()

    /**
     * Adding the observer here makes onCreate run when the owner reaches CREATED, or straight away
     * if it is already past that state.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private val lifecycleOwner get() = binding.lifecycleOwner!!
    private val cameraStatusModel get() = binding.cameraStatusModel!!
    private val cameraSettingsModel get() = binding.cameraSettingsModel!!
    private val lensUiState get() = binding.lensUiState!!
    private val orientationViewModel get() = binding.orientationViewModel!!
    private val context get() = binding.root.context

    override fun onCreate(owner: LifecycleOwner) {
        // An entry stays null when its camera or hybrid zoom is unsupported, and the elvis chains
        // in the remote-control observer skip null entries.
        var uWideLens: Pair<CameraId, Float>? = null
        var wideLens: Pair<CameraId, Float>? = null
        var wideHybridZoomLens: Pair<CameraId, Float>? = null
        var teleLens: Pair<CameraId, Float>? = null
        var superTeleLens: Pair<CameraId, Float>? = null
        var uWidePhysicalLens: Pair<CameraId, Float>? = null
        var widePhysicalLens: Pair<CameraId, Float>? = null
        var widePhysicalHybridZoomLens: Pair<CameraId, Float>? = null
        var telePhysicalLens: Pair<CameraId, Float>? = null
        var superTelePhysicalLens: Pair<CameraId, Float>? = null

        // Index 0 is the first switch-point ratio for the camera, so each lens entry is that
        // camera at its lowest switch point.
        if (PlatformCapability.isCameraSupported(CameraId.ULTRA_WIDE)) {
            uWideLens = getLensInfo(CameraId.ULTRA_WIDE, 0)
            uWidePhysicalLens = getLensInfo(CameraId.ULTRA_WIDE_PHYSICAL, 0)

            binding.sliderUwide.bind(uWideLens)
            binding.sliderUwidePhysical.bind(uWidePhysicalLens)
        }
        if (PlatformCapability.isCameraSupported(CameraId.WIDE)) {
            wideLens = getLensInfo(CameraId.WIDE, 0)
            widePhysicalLens = getLensInfo(CameraId.WIDE_PHYSICAL, 0)

            binding.sliderWide.bind(wideLens)
            binding.sliderWidePhysical.bind(widePhysicalLens)

            if (PlatformCapability.isHybridZoomSupported(CameraId.WIDE)) {
                wideHybridZoomLens = getLensInfo(CameraId.WIDE, 1)

                binding.sliderWideHybridZoom.bind(wideHybridZoomLens)
            }
            if (PlatformCapability.isHybridZoomSupported(CameraId.WIDE_PHYSICAL)) {
                widePhysicalHybridZoomLens = getLensInfo(CameraId.WIDE_PHYSICAL, 1)

                binding.sliderWidePhysicalHybridZoom.bind(widePhysicalHybridZoomLens)
            }
        }
        if (PlatformCapability.isCameraSupported(CameraId.TELE)) {
            teleLens = getLensInfo(CameraId.TELE, 0)
            telePhysicalLens = getLensInfo(CameraId.TELE_PHYSICAL, 0)

            binding.sliderTele.bind(teleLens)
            binding.sliderTelePhysical.bind(telePhysicalLens)

            // Super-tele entries exist only when TELE reports more than one switch point. They get
            // no slider here and serve only as cycle targets.
            val zoomRatios = PlatformCapability.getSwitchPointZoomRatio(CameraId.TELE, VideoMfHdr.MF_HDR_OFF, false)
            if (zoomRatios.size > 1) {
                superTeleLens = getLensInfo(CameraId.TELE, 1)
                superTelePhysicalLens = getLensInfo(CameraId.TELE_PHYSICAL, 1)
            }
        }

        // Moves to the next lens in the cycle when the lens is changed by remote control.
        val lens = lensUiState.onLensChangedByRemocon
        // A remote-control request is ignored in seamless mode, on the front camera or while zoom
        // is disabled.
        lens.observe(lifecycleOwner) {
            if (cameraSettingsModel.isSeamless().value == true) {
                return@observe
            }

            if (cameraSettingsModel.lens.value!!.first == CameraId.FRONT) {
                return@observe
            }

            if (lensUiState.zoomEnabled.value == false) {
                return@observe
            }

            // The current lens pair is matched by equality against each entry. Because the current
            // value is non-null, a null entry never matches. For example, from wideLens with no
            // hybrid zoom but TELE supported, the next entry is teleLens.
            val nextLens = when (cameraSettingsModel.lens.value!!) {
                uWideLens -> wideLens ?: teleLens
                uWidePhysicalLens -> widePhysicalLens ?: widePhysicalHybridZoomLens ?: telePhysicalLens ?: superTelePhysicalLens
                wideLens -> wideHybridZoomLens ?: teleLens ?: uWideLens
                // Wide physical moves to its hybrid-zoom entry only when that entry exists, the
                // capture fps is not HFR and MF-HDR is off. Otherwise it skips ahead to tele.
                widePhysicalLens -> when {
                    (widePhysicalHybridZoomLens != null && !cameraSettingsModel.captureFps.value!!.isHfr && !cameraSettingsModel.videoMfHdr.value!!.booleanValue) -> widePhysicalHybridZoomLens
                    else -> telePhysicalLens ?: superTelePhysicalLens ?: uWidePhysicalLens
                }
                wideHybridZoomLens -> teleLens ?: uWideLens ?: wideLens
                widePhysicalHybridZoomLens -> telePhysicalLens ?: superTelePhysicalLens ?: uWidePhysicalLens ?: widePhysicalLens
                teleLens -> superTeleLens ?: uWideLens ?: wideLens ?: wideHybridZoomLens
                telePhysicalLens -> superTelePhysicalLens ?: uWidePhysicalLens ?: widePhysicalLens ?: widePhysicalHybridZoomLens
                superTeleLens -> {
                    uWideLens ?: wideLens ?: wideHybridZoomLens ?: teleLens
                }
                superTelePhysicalLens -> {
                    when {
                        // While recording, super-tele physical only steps back to tele physical
                        // instead of wrapping around to ultra-wide.
                        cameraStatusModel.recording.value == true -> telePhysicalLens
                        else -> uWidePhysicalLens ?: widePhysicalLens ?: widePhysicalHybridZoomLens ?: telePhysicalLens
                    }
                }
                else -> null
            } ?: return@observe

            // Moving between entries of the same camera, such as TELE to its super-tele ratio, is
            // done by zooming instead of switching lenses. The current zoom ratio and the target
            // ratio are each turned into a ZoomStep. With no operator nothing happens, but the
            // observer still returns.
            if ((nextLens.first == CameraId.TELE_PHYSICAL && cameraSettingsModel.lens.value!!.first == CameraId.TELE_PHYSICAL) ||
                (nextLens.first == CameraId.TELE && cameraSettingsModel.lens.value!!.first == CameraId.TELE)
            ) {
                val fromZoomStep = ZoomStep.getZoomStep(cameraSettingsModel.zoomRatio.value!!)
                val toZoomStep = ZoomStep.getZoomStep(nextLens.second)
                lensUiState.operator?.let {
                    if (it.isZoomSupported) {
                        it.jumpZoomStep(fromZoomStep, toZoomStep)
                        lensUiState.isJumpZooming.value = true
                    } else {
                        it.changeZoomStep(toZoomStep)
                    }
                }
                return@observe
            }

            // The lens is switched only when saving is explicitly false. A null saving state also
            // skips the switch.
            if (cameraStatusModel.saving.value == false) {
                lensUiState.setCameraLens(nextLens)
            }
        }

        // distinctUntilChanged means only a real change of capturing mode closes all open sliders.
        cameraSettingsModel.capturingMode.distinctUntilChanged().observe(lifecycleOwner) { capturingMode ->
            presenters.forEach { presenter ->
                presenter.value.closeImmediately()
            }
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        presenters.forEach { presenter ->
            presenter.value.closeImmediately()
        }
    }

    /**
     * Clearing the map after closing stops a later lifecycle callback from reaching presenters of
     * a destroyed view.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        presenters.forEach { presenter ->
            presenter.value.closeImmediately()
        }
        presenters.clear()
    }

    /**
     * Ratios are always queried with MF-HDR off and the false flag. An index beyond the returned
     * list throws IndexOutOfBoundsException.
     */
    private fun getLensInfo(cameraId: CameraId, index: Int): Pair<CameraId, Float> {
        return Pair(
            cameraId,
            PlatformCapability.getSwitchPointZoomRatio(cameraId, VideoMfHdr.MF_HDR_OFF, false)[index]
        )
    }

    /**
     * Throws IllegalArgumentException when lensUiState has no single-lens model for this exact
     * pair, so the pair must match the one used to build singleLensModels.
     */
    private fun ViewLensSliderBinding.bind(lens: Pair<CameraId, Float>) {
        val vm = this@LensViewBinder.lensUiState.singleLensModels[lens] ?: throw IllegalArgumentException("Required value was null.")
        // The slider binding's own lifecycleOwner and lensUiState are set from the outer binder's;
        // the local copies below are the non-null ones the observers use.
        val lifecycleOwner = this@LensViewBinder.lifecycleOwner.also { setLifecycleOwner(it) }
        singleLensVm = vm
        val lensUiState = this@LensViewBinder.lensUiState.also { this.lensUiState = it }

        var opticalRanges: List<OpticalRangeModel> = when (type) {
            LensSliderType.NORMAL -> vm.opticalRangesNormal
            LensSliderType.PRO_PHOTO, LensSliderType.PRO_VIDEO -> vm.opticalRangesPro
            LensSliderType.MACRO -> vm.opticalRangesMacro
        }
        // NORMAL sliders use the basic 120 fps label set. The pro modes and macro each have their
        // own label set.
        val markerLabels: List<ZoomLabel> = when (type) {
            LensSliderType.NORMAL -> vm.labelsForBasicVideo120fps
            LensSliderType.PRO_PHOTO -> vm.labelsForProPhotoMode
            LensSliderType.PRO_VIDEO -> vm.labelsForProVideoMode
            LensSliderType.MACRO -> vm.labelsForMacroMode
        }

        val presenter = ZoomSliderPresenter(
            this,
            type,
            opticalRanges,
            markerLabels
        )

        // Recomputes the slider's line geometry on each distinct capturing mode, using pro-video
        // dimensions or auto-mode dimensions.
        cameraSettingsModel.capturingMode.distinctUntilChanged().observe(lifecycleOwner) { capturingMode ->
            var containsOpticalZoomRanges = false
            // The 3x line length comes from the optical-zoom dimensions if any range in the list
            // is an OpticalRangeModel.Range.
            opticalRanges.forEach { range ->
                if (range is OpticalRangeModel.Range) containsOpticalZoomRanges = true
            }

            val zoomRatio1p5LineLength: Float = if (capturingMode.isProVideo()) {
                context.resources.getDimension(R.dimen.pro_video_mode_zoom_line_length_1_5x)
            } else {
                context.resources.getDimension(R.dimen.auto_mode_zoom_line_length_1_5x)
            }

            val maxZoomLineLength = if (containsOpticalZoomRanges) {
                if (capturingMode.isProVideo()) {
                    context.resources.getDimension(R.dimen.pro_video_mode_optical_zoom_line_length_3x)
                } else {
                    context.resources.getDimension(R.dimen.auto_mode_optical_zoom_line_length_3x)
                }
            } else {
                if (capturingMode.isProVideo()) {
                    context.resources.getDimension(R.dimen.pro_video_mode_zoom_line_length_3x)
                } else {
                    context.resources.getDimension(R.dimen.auto_mode_zoom_line_length_3x)
                }
            }

            val pos15 = ZoomStep.getZoomStep(1.5f)
            val pos30 = ZoomStep.getZoomStep(3.0f)

            // This gives the pixels per zoom step between the 1.5x and 3x marks. For example, a
            // 1.5x length of 40 px, a 3x length of 100 px and 15 steps between the two marks give
            // 4 px per step.
            val oneZoomStepLineLength =
                (maxZoomLineLength - zoomRatio1p5LineLength) / (pos30 - pos15)

            presenter.setZoomRatio1p5LineLength(zoomRatio1p5LineLength)
            presenter.setOneZoomStepLineLength(oneZoomStepLineLength)
        }

        // When setStepRange returns true, the slider is closed unless this lens has the same
        // camera id as the current lens. Only ids are compared, so a different ratio on the same
        // camera keeps it open.
        vm.zoomStepRange.observe(lifecycleOwner) { range ->
            val lower: Int = range.lower
            val upper: Int = range.upper
            if (presenter.setStepRange(lower, upper)) {
                if (lens.first != binding.cameraSettingsModel?.lens?.value?.first) presenter.close()
            }
        }
        LiveDataMediators.notNulls(vm.zoomRatioLabel, vm.selected, cameraSettingsModel.capturingMode) { zoomRatioLabel, selected, capturingMode ->
            Triple(zoomRatioLabel, selected, capturingMode)
        }.observe(lifecycleOwner) {
            val (zoomRatioLabel, selected, capturingMode) = it
            // The selected lens in a mode that is neither pro nor macro shows the ratio through
            // the lens_x format string. Every other case shows the raw ratio label.
            val label = when {
                selected && !capturingMode.isPro() && !capturingMode.isMacro() -> {
                    context.getString(R.string.camera_strings_lens_x_txt, zoomRatioLabel)
                }
                else -> zoomRatioLabel
            }

            val labelContentDescription = ZoomViewHelper.getLabelContentDescription(
                context, zoomRatioLabel, (capturingMode.isPro() || capturingMode.isMacro())
            )
            presenter.setZoomRatioLabel(label, labelContentDescription)
        }

        vm.zoomStep.distinctUntilChanged().observe(lifecycleOwner) { zoomStep ->
            presenter.setProgress(zoomStep)
        }
        // Deselecting a lens closes its slider. Focus moves to the main circle only when the root
        // view is visible and the lens is selected.
        vm.selected.observe(lifecycleOwner) { selected ->
            presenter.isSelected = selected
            if (!selected) vm.closeSlider()

            if (binding.root.visibility == View.VISIBLE && selected) {
                mainCircle.requestFocus()
            }
        }
        // Checking isSliderOpened avoids reopening a slider that is already open.
        vm.onOpenSlider.observe(lifecycleOwner) {
            if (!vm.isSliderOpened) presenter.open()
        }
        // Both close paths turn off seek-bar dragging, so dragging has to be re-enabled through
        // the main button after the slider reopens.
        vm.onCloseSlider.observe(lifecycleOwner) {
            presenter.close()
            presenter.disableSeekBarDrag()
        }
        vm.onCloseSliderImmediately.observe(lifecycleOwner) {
            presenter.closeImmediately()
            presenter.disableSeekBarDrag()
        }
        LiveDataMediators.notNulls(
            orientationViewModel.layoutOrientation,
            cameraStatusModel.recording
        ) { orientation, recording ->
            Pair(orientation, recording)
        }.observe(lifecycleOwner) { pair ->
            val (orientation, recording) = pair

            // Rotation is not updated while recording, so the slider keeps its orientation until
            // recording ends.
            if (!recording) {
                presenter.setRotation(orientation.toRotation())
            }
        }

        // On the selected lens a click toggles the slider, and opening it also enables dragging.
        // On any other lens a click switches to this lens, unless saving is in progress.
        presenter.onMainButtonClickListener = View.OnClickListener {
            if (vm.selected.value!!) {
                lensUiState.closeBasicModeMenu(BasicModeCloseMenuReason.ZoomCurrentPositionClicked)
                if (vm.isSliderOpened) vm.closeSlider()
                else {
                    vm.openSlider(isLensChanged = false)
                    presenter.enableSeekBarDrag()
                }
            } else {
                if (cameraStatusModel.saving.value == false) {
                    CamLog.d("KeyTimestamp CHANGE_LENS currentElapsedRealtimeNanos = ${SystemClock.elapsedRealtimeNanos()}")
                    lensUiState.setCameraLens(lens)
                }
            }
        }
        // Returning false on an unselected lens passes the touch on, so the click listener can
        // switch lenses.
        presenter.setMainButtonTouchListener(object : View.OnTouchListener {
            var isOpenedActionDown = false
            override fun onTouch(view: View, event: MotionEvent): Boolean {
                if (!vm.selected.value!!) return false

                when (event.action) {
                    MotionEvent.ACTION_UP -> {
                        if (!isOpenedActionDown) presenter.enableSeekBarDrag()
                    }
                    MotionEvent.ACTION_DOWN -> {
                        // The state remembered at ACTION_DOWN decides the whole gesture. If the
                        // slider was closed, the touch opens it, consumes the events and enables
                        // dragging on ACTION_UP. If it was already open, the events are not
                        // consumed.
                        isOpenedActionDown = vm.isSliderOpened
                        if (!isOpenedActionDown) vm.openSlider(isLensChanged = false)
                    }
                }

                return !isOpenedActionDown
            }
        })
        presenter.onZoomStepChangedListener = (object : ZoomSliderPresenter.OnZoomStepChangedListener {
            override fun onStartChanged() {
                lensUiState.notifyZoomStart()
            }

            override fun onStopChanged() {
                lensUiState.notifyZoomStop()
                // Zoom counts for recording metrics go up only when a zoom gesture ends during
                // recording. A null recording value throws here.
                if (cameraStatusModel.recording.value!!) {
                    IddRecordingEvent.Context.env.IncrementCountZoomInRecording()
                    IddStreamingFinishedEvent.Context.env.IncrementCountZoomInRecording()
                }
            }

            override fun onStepChanged(step: Int) {
                vm.onZoomProgressed(zoomProgress = step)
            }
        })
        presenter.onZoomSliderStateChangedListener = (object : ZoomSliderPresenter.OnZoomSliderStateChangedListener {
            override fun onZoomSliderStateChanged(isOpened: Boolean) {
                vm.onSliderOpened(isOpened)
            }
        })
        presenter.onZoomButtonClickListener = (object : ZoomSliderPresenter.OnZoomButtonClickListener {
            // On the selected lens, a jump button animates from the current step when the operator
            // supports zoom, and otherwise sets the step directly. On another lens it switches to
            // this camera at the base ratio for that step, using the current MF-HDR, macro and HFR
            // settings.
            override fun onZoomJumpClicked(step: Int) {
                if (vm.selected.value!!) {
                    val operator = lensUiState.operator
                    if (operator != null && operator.isZoomSupported) {
                        vm.onJumpZoomStep(
                            fromStep = vm.zoomStep.value!!,
                            toStep = step
                        )
                    } else {
                        vm.onZoomProgressed(zoomProgress = step)
                    }
                } else {
                    if (cameraStatusModel.saving.value == false) {
                        val nextLensPos = Pair(
                            lens.first,
                            ZoomRatio.getBaseZoomRatio(
                                lens.first,
                                step,
                                cameraSettingsModel.videoMfHdr.value!!,
                                cameraSettingsModel.isMacro().value!!,
                                cameraSettingsModel.captureFps.value!!.isHfr
                            )
                        )
                        CamLog.d("KeyTimestamp CHANGE_LENS currentElapsedRealtimeNanos = ${SystemClock.elapsedRealtimeNanos()}")
                        lensUiState.setCameraLens(nextLensPos)
                    }
                }
            }

            override fun onZoomCurrentPositionClicked() {
                lensUiState.closeBasicModeMenu(BasicModeCloseMenuReason.ZoomCurrentPositionClicked)
            }
        })

        // Storing the presenter lets the capturing-mode observer and the resume and destroy
        // callbacks close it later.
        presenters[lens] = presenter
    }
}
