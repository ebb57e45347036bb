/*
 * Holds the zoom UI state for one lens button and its zoom slider: whether the lens is selected or
 * visible, its zoom ratio, label and step range, and fixed lists of optical ranges and zoom
 * labels. The LiveData fields combine CameraSettingsModel and CameraStatusModel values, and
 * `lens.second` stands in for the live zoom ratio while this lens is not selected. Slider open and
 * close requests go out as one-shot LiveEvents, and zoom actions go through
 * `lensUiState.operator`, which is skipped when null. The init block reads
 * `lastProVideoCapturingMode` and `lastProPhotoCapturingMode` with `!!`, so both must already hold
 * values when this object is built.
 */
package jp.co.draratro.mc.camera.view.uistate

import android.util.Range
import androidx.lifecycle.LiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.util.capability.CameraSensorInfo
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.CameraEventListener
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent
import jp.co.draratro.mc.camera.view.widget.ZoomViewHelper

/**
 * One instance per lens entry; `lens` pairs a camera id with a zoom ratio, and that ratio is shown
 * while unselected and feeds every hybrid-zoom range check below.
 */
class SingleLensViewModel(
    private val lens: Pair<CameraInfo.CameraId, Float>,
    private val lensUiState: LensUiState,
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel
) {
    /**
     * For non-BACK ids with hybrid zoom, id and ratio must both match, so two entries sharing an
     * id are told apart; otherwise only the id counts. Example: settings lens (X, 2.0) against
     * this lens (X, 1.0) gives false under hybrid zoom and true without it.
     */
    val selected = cameraSettingsModel.lens.map {
        if (it.first != CameraInfo.CameraId.BACK &&
            PlatformCapability.isHybridZoomSupported(it.first)) {
            it == lens
        } else {
            it.first == lens.first
        }
    }

    /**
     * An unselected lens keeps showing its own fixed ratio, so settings zoom changes only move the
     * selected lens; distinctUntilChanged drops repeated equal ratios.
     */
    val zoomRatio = LiveDataMediators.notNulls(selected, cameraSettingsModel.zoomRatio) { isSelected, zoomRatio ->
        if (isSelected) zoomRatio else lens.second
    }.distinctUntilChanged()

    /**
     * The settings camera id is a source only so that a camera switch recomputes the label; its
     * value is ignored and the label uses this lens's id instead.
     */
    val zoomRatioLabel = LiveDataMediators.notNulls(
        zoomRatio,
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.cameraId,
        cameraSettingsModel.captureFps,
        cameraSettingsModel.videoMfHdr
    ) { zoomRatio, capturingMode, _, captureFps, videoMfHdr ->
        formatZoomLabel(
            ZoomStep.getZoomRatioLabel(
                zoomRatio,
                capturingMode,
                lens.first,
                captureFps.isHfr,
                videoMfHdr
            )
        )
    }.distinctUntilChanged()

    val zoomStep = zoomRatio.map { ZoomStep.getZoomStep(it) }.distinctUntilChanged()

    /**
     * Slider bounds as zoom steps; RAW photo format and macro mode shift them. No
     * distinctUntilChanged, so each source change emits a new Range.
     */
    val zoomStepRange = LiveDataMediators.notNulls(
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.photoFormat,
        cameraSettingsModel.videoMfHdr,
        cameraSettingsModel.captureFps
    ) { capturingMode, photoFormat, videoMfHdr, captureFps ->
        val isRaw = photoFormat == PhotoFormat.RAW
        val isHfr = captureFps.isHfr
        // Lens rotation only counts when this lens's ratio is in its hybrid range and neither MF
        // HDR nor HFR is active.
        val shouldRotateLens = ZoomRatio.isInHybridZoomRange(lens.first, lens.second) && !videoMfHdr.booleanValue && !isHfr
        val isMacro = capturingMode.isMacro()

        Range(
            ZoomStep.getMinZoomStep(lens.first, isRaw, shouldRotateLens, isMacro, videoMfHdr, isHfr),
            ZoomStep.getMaxZoomStep(capturingMode, lens.first, lens.second, isRaw, videoMfHdr, isHfr)
        )
    }

    val visible = LiveDataMediators.notNulls(
        selected,
        cameraStatusModel.recording,
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.captureFps,
        cameraSettingsModel.videoMfHdr
    ) { it, recording, capturingMode, fps, videoMfHdr ->
        val isHfr = fps.isHfr
        // Arms are checked top-down, so recording overrides every mode rule and leaves only the
        // selected lens visible.
        when {
            recording -> it
            // High-resolution mode shows only the wide physical lens, and only outside its hybrid
            // zoom range.
            capturingMode.isHighResolution() -> lens.first == CameraInfo.CameraId.WIDE_PHYSICAL && !ZoomRatio.isInHybridZoomRange(lens.first, lens.second)
            capturingMode.isMacro() -> lens.first == CameraInfo.CameraId.TELE_PHYSICAL
            // Pro photo shows supported logical ids only, never physical ones.
            capturingMode.isProPhoto() -> PlatformCapability.isCameraSupported(lens.first) && !lens.first.isPhysicalCameraId()
            (isHfr || capturingMode.isProVideo()) -> {
                // HFR or pro video shows supported physical ids only; a hybrid-capable lens is
                // hidden inside its hybrid range when HFR or MF HDR is on, and is shown otherwise.
                if (PlatformCapability.isCameraSupported(lens.first) && lens.first.isPhysicalCameraId()) {
                    when {
                        !PlatformCapability.isHybridZoomSupported(lens.first) -> true
                        isHfr || videoMfHdr.booleanValue -> !ZoomRatio.isInHybridZoomRange(lens.first, lens.second)
                        else -> true
                    }
                } else {
                    false
                }
            }
            else -> {
                // All other modes show every lens.
                true
            }
        }
    }

    /**
     * Drag interception applies only to a visible lens while seamless zoom is off.
     */
    val isInterceptDragVisible = LiveDataMediators.notNulls(visible, cameraSettingsModel.isSeamless) { visible, isSeamless ->
        visible && !isSeamless
    }

    /**
     * Written only through onSliderOpened.
     */
    var isSliderOpened = false

    /**
     * Private mutable events exposed as read-only LiveData, so only this class can fire them.
     */
    private val _onOpenSlider: LiveEvent<Unit> = LiveEvent()
    val onOpenSlider: LiveData<Unit> = _onOpenSlider

    private val _onCloseSlider: LiveEvent<Unit> = LiveEvent()
    val onCloseSlider: LiveData<Unit> = _onCloseSlider

    private val _onCloseSliderImmediately: LiveEvent<Unit> = LiveEvent()
    val onCloseSliderImmediately: LiveData<Unit> = _onCloseSliderImmediately

    /**
     * Computed once in init for fixed mode settings, so they do not follow later settings changes.
     */
    val opticalRangesNormal: List<OpticalRangeModel>
    val opticalRangesVideoMfHdr: List<OpticalRangeModel>
    val opticalRangesBokeh: List<OpticalRangeModel>
    val opticalRangesPro: List<OpticalRangeModel>
    val opticalRangesMacro: List<OpticalRangeModel>

    /**
     * Zoom-ratio bounds used only to build the label lists in init.
     */
    private val maxZoomRatioForVideoMfHdr: Float
    private val minZoomRatioForProVideo: Float
    private val maxZoomRatioForProVideo: Float
    private val minZoomRatioForBasicVideo120fps: Float
    private val maxZoomRatioForBasicVideo120fps: Float
    private val minZoomRatioForProPhoto: Float
    private val maxZoomRatioForProPhoto: Float

    /**
     * Label lists are also built once in init; each covers one mode and setting combination.
     */
    val labelsForSeamlessLens: List<ZoomLabel>
    val labelsForBasicVideo120fps: List<ZoomLabel>
    val labelsForVideoMfHdr: List<ZoomLabel>
    val labelsForProPhotoMode: List<ZoomLabel>
    val labelsForProVideoMode: List<ZoomLabel>
    val labelsForMacroMode: List<ZoomLabel>

    init {
        opticalRangesNormal = getOpticalRanges(CapturingMode.PHOTO_BASIC, VideoMfHdr.MF_HDR_OFF, isHfr = false)
        opticalRangesVideoMfHdr = getOpticalRanges(CapturingMode.VIDEO_BASIC, VideoMfHdr.MF_HDR_ON, isHfr = false)
        opticalRangesBokeh = getOpticalRanges(CapturingMode.PHOTO_BOKEH, VideoMfHdr.MF_HDR_OFF, isHfr = false)
        opticalRangesPro = getOpticalRanges(CapturingMode.PHOTO_PRO_P, VideoMfHdr.MF_HDR_OFF, isHfr = false)
        opticalRangesMacro = getOpticalRanges(CapturingMode.PHOTO_MACRO, VideoMfHdr.MF_HDR_OFF, isHfr = false)

        // With a TELE camera the MF HDR limit is the platform maximum for BACK; otherwise it comes
        // from sensor info with MF HDR on.
        maxZoomRatioForVideoMfHdr = if (PlatformCapability.isCameraSupported(CameraInfo.CameraId.TELE)) {
            PlatformCapability.getMaxZoomRatio(CameraInfo.CameraId.BACK)
        } else {
            CameraSensorInfo.getMaxZoomRatio(CameraInfo.CameraId.BACK, videoMfHdr = VideoMfHdr.MF_HDR_ON)
        }

        minZoomRatioForProVideo = ZoomRatio.getMinZoomRatio(lens.first, ZoomRatio.isInHybridZoomRange(lens.first, lens.second), VideoMfHdr.MF_HDR_OFF, false)
        maxZoomRatioForProVideo = ZoomRatio.getMaxZoomRatio(cameraSettingsModel.lastProVideoCapturingMode.value!!, lens.first, lens.second, VideoMfHdr.MF_HDR_OFF, false)

        minZoomRatioForBasicVideo120fps = ZoomRatio.getMinZoomRatio(lens.first, ZoomRatio.isInHybridZoomRange(lens.first, lens.second), VideoMfHdr.MF_HDR_OFF, true)
        maxZoomRatioForBasicVideo120fps = ZoomRatio.getMaxZoomRatio(CapturingMode.VIDEO_BASIC, lens.first, lens.second, VideoMfHdr.MF_HDR_OFF, true)

        minZoomRatioForProPhoto = ZoomRatio.getMinZoomRatio(lens.first, ZoomRatio.isInHybridZoomRange(lens.first, lens.second), VideoMfHdr.MF_HDR_OFF, false)
        maxZoomRatioForProPhoto = ZoomRatio.getMaxZoomRatio(cameraSettingsModel.lastProPhotoCapturingMode.value!!, lens.first, lens.second, VideoMfHdr.MF_HDR_OFF, false)

        // Spans the full BACK platform range whatever this lens is, though createZoomLabels still
        // branches on this lens's id.
        labelsForSeamlessLens = createZoomLabels(PlatformCapability.getMinZoomRatio(CameraInfo.CameraId.BACK), PlatformCapability.getMaxZoomRatio(CameraInfo.CameraId.BACK), CapturingMode.PHOTO_BASIC, isHfr = false, VideoMfHdr.MF_HDR_OFF)

        labelsForBasicVideo120fps = createZoomLabels(minZoomRatioForBasicVideo120fps, maxZoomRatioForBasicVideo120fps, CapturingMode.VIDEO_BASIC, isHfr = true, VideoMfHdr.MF_HDR_OFF)
        labelsForVideoMfHdr = createZoomLabels(PlatformCapability.getMinZoomRatio(CameraInfo.CameraId.BACK), maxZoomRatioForVideoMfHdr, CapturingMode.VIDEO_BASIC, isHfr = false, VideoMfHdr.MF_HDR_ON)
        labelsForProPhotoMode = createZoomLabels(minZoomRatioForProPhoto, maxZoomRatioForProPhoto, CapturingMode.PHOTO_PRO_P, isHfr = false, VideoMfHdr.MF_HDR_OFF)
        labelsForProVideoMode = createZoomLabels(minZoomRatioForProVideo, maxZoomRatioForProVideo, CapturingMode.VIDEO_PRO_P, isHfr = false, VideoMfHdr.MF_HDR_OFF)

        // Macro labels exist only when TELE_PHYSICAL is supported; otherwise the list stays empty.
        if (PlatformCapability.isCameraSupported(CameraInfo.CameraId.TELE_PHYSICAL)) {
            val macroModeZoomRatioRange = PlatformCapability.getMacroModeZoomRatioRange(CameraInfo.CameraId.TELE_PHYSICAL)
            labelsForMacroMode = createZoomLabels(macroModeZoomRatioRange.lower, macroModeZoomRatioRange.upper, CapturingMode.PHOTO_MACRO, isHfr = false, VideoMfHdr.MF_HDR_OFF)
        } else {
            labelsForMacroMode = mutableListOf()
        }
    }

    /**
     * Does nothing when no operator is attached.
     */
    fun onZoomProgressed(zoomProgress: Int) {
        lensUiState.operator?.changeZoomStep(zoomProgress)
    }

    /**
     * If zoom is supported, a direct request opens the slider only while recording or once the
     * latest camera event is PREVIEW_STARTED, while a lens change opens it at once. If zoom is not
     * supported, only direct requests report a rejection. The close task is then reset in every
     * case, and it is re-posted in every mode except pro video, so in pro video the slider gets no
     * posted close task.
     */
    fun openSlider(isLensChanged: Boolean) {
        if (lensUiState.operator?.isZoomSupported() == true) {
            if (!isLensChanged) {
                // `recording.value!!` throws if recording has no value yet.
                if (cameraStatusModel.recording.value!! || cameraStatusModel.latestCameraEvent.value == CameraEventListener.CameraEvent.PREVIEW_STARTED) {
                    _onOpenSlider.value = Unit
                }
            } else {
                _onOpenSlider.value = Unit
            }
        } else {
            // Zoom is unavailable, so the request is rejected on behalf of the operator
            if (!isLensChanged) {
                lensUiState.operator?.notifyZoomRejected()
            }
        }

        // Cleared first so the task posted below replaces any earlier one.
        lensUiState.removeCloseSliderTask()
        if (!cameraSettingsModel.capturingMode.value!!.isProVideo()) {
            lensUiState.postCloseSliderTaskWhenOpen()
        }
    }

    fun closeSlider() {
        _onCloseSlider.value = Unit
    }

    fun closeSliderImmediately() {
        _onCloseSliderImmediately.value = Unit
    }

    /**
     * The flag is stored before lensUiState is told to update, so the new value is already set
     * when that call runs.
     */
    fun onSliderOpened(value: Boolean) {
        isSliderOpened = value
        lensUiState.updateSliderState()
    }

    fun onJumpZoomStep(fromStep: Int, toStep: Int) {
        lensUiState.operator?.jumpZoomStep(fromStep, toStep)
        // The flag is set here but not cleared in this class.
        lensUiState.isJumpZooming.value = true
    }

    /**
     * The ratio ranges come from bokeh, macro or general optical data depending on the mode. Each
     * range is turned into slider steps and labels, giving a Range or a Point model.
     */
    fun getOpticalRanges(mode: CapturingMode, videoMfHdr: VideoMfHdr, isHfr: Boolean): List<OpticalRangeModel> {
        val opticalRangeList = mutableListOf<OpticalRangeModel>()

        val opticalZoomRatioRangeList = when {
            mode.isBokeh() -> PlatformCapability.getBokehZoomRatioRange(lens.first)
            mode.isMacro() -> listOf(PlatformCapability.getMacroModeZoomRatioRange(lens.first))
            else -> PlatformCapability.getOpticalZoomRatioRange(lens.first, videoMfHdr, isHfr)
        }

        // Outside macro mode, a non-BACK lens must have exactly one optical range; zero or several
        // give an empty result.
        if ((lens.first != CameraInfo.CameraId.BACK &&
                    !mode.isMacro() &&
                    opticalZoomRatioRangeList.count() != 1)
        ) {
            return emptyList()
        }

        opticalZoomRatioRangeList.forEachIndexed { _, opticalZoomRatioRange ->
            val startZoomStep = ZoomStep.getZoomStep(opticalZoomRatioRange.lower)
            val endZoomStep = ZoomStep.getZoomStep(opticalZoomRatioRange.upper)
            val startZoomRatioLabel = getZoomRatioLabel(startZoomStep, mode, lens.first, isHfr, videoMfHdr)
            val endZoomRatioLabel = getZoomRatioLabel(endZoomStep, mode, lens.first, isHfr, videoMfHdr)

            when {
                // In macro mode the Point branch below is always taken, so only the lower bound is
                // marked. Example: a macro range 1.5..2.0 gives one Point at the step for 1.5.
                // BACK gets a Range when the steps differ and a Point when they are equal.
                lens.first == CameraInfo.CameraId.BACK || mode.isMacro() -> {
                    if (startZoomStep != endZoomStep && !mode.isMacro()) {
                        createOpticalRangeModel(
                            listOf(startZoomStep, endZoomStep),
                            listOf(startZoomRatioLabel, endZoomRatioLabel),
                            isStepDescription = mode.isPro() || mode.isMacro()
                        )?.let {
                            opticalRangeList.add(it)
                        }
                    } else {
                        createOpticalRangeModel(
                            listOf(startZoomStep),
                            listOf(startZoomRatioLabel),
                            isStepDescription = mode.isPro() || mode.isMacro()
                        )?.let {
                            opticalRangeList.add(it)
                        }
                    }
                }

                // Other lenses get a Range only when start < end; equal or reversed steps add
                // nothing.
                startZoomStep < endZoomStep -> {
                    createOpticalRangeModel(
                        listOf(startZoomStep, endZoomStep),
                        listOf(startZoomRatioLabel, endZoomRatioLabel),
                        isStepDescription = mode.isPro() || mode.isMacro()
                    )?.let {
                        opticalRangeList.add(it)
                    }
                }
            }
        }
        return opticalRangeList
    }

    /**
     * Two steps with two labels make a Range and one with one make a Point; mismatched counts
     * return null, which callers drop through `?.let`. `context!!` throws if no application
     * context is available.
     */
    private fun createOpticalRangeModel(steps: List<Int>, labels: List<String>, isStepDescription: Boolean): OpticalRangeModel? {
        val context = CameraApplication.getContext()

        return when {
            steps.count() == 2 && labels.count() == 2 -> {
                OpticalRangeModel.Range(
                    steps[0],
                    steps[1],
                    labels[0],
                    labels[1],
                    ZoomViewHelper.getLabelContentDescription(context!!, labels[0], isStepDescription),
                    ZoomViewHelper.getLabelContentDescription(context, labels[1], isStepDescription)
                )
            }

            steps.count() == 1 && labels.count() == 1 -> {
                OpticalRangeModel.Point(
                    steps[0],
                    labels[0],
                    ZoomViewHelper.getLabelContentDescription(context!!, labels[0], isStepDescription)
                )
            }

            else -> {
                null
            }
        }
    }

    /**
     * Builds the labels shown along the slider for one mode, between the given ratio bounds.
     */
    private fun createZoomLabels(
        minZoomRatio: Float,
        maxZoomRatio: Float,
        capturingMode: CapturingMode,
        isHfr: Boolean,
        videoMfHdr: VideoMfHdr
    ): List<ZoomLabel> {
        val context = CameraApplication.getContext()
        val zoomLabels = mutableListOf<ZoomLabel>()

        // Same rotation rule as zoomStepRange; RAW is always passed as false here.
        val shouldRotateLens = ZoomRatio.isInHybridZoomRange(lens.first, lens.second) && !videoMfHdr.booleanValue && !isHfr

        val minZoomStep = ZoomStep.getMinZoomStep(lens.first, false, shouldRotateLens, capturingMode.isMacro(), videoMfHdr, isHfr)
        val maxZoomStep = ZoomStep.getMaxZoomStep(capturingMode, lens.first, lens.second, false, videoMfHdr, isHfr)

        when {
            lens.first == CameraInfo.CameraId.BACK -> {
                // Each entry of the product's label array is parsed as a float, which throws on
                // non-numeric text, and converted to a control ratio. Only entries strictly inside
                // (min, max) are kept, and the max step label is always appended. Example: with
                // max 10, an entry converting to exactly 10 is skipped, so the max is labelled
                // once.
                context.resources.getStringArray(getZoomLabelArrayId()).forEach {
                    val controlRatio = ZoomRatio.convertToControlRatio(lens.first, it.toFloat(), videoMfHdr, capturingMode, isHfr)
                    if (minZoomRatio < controlRatio && controlRatio < maxZoomRatio) {
                        zoomLabels.add(createZoomLabel(ZoomStep.getZoomStep(controlRatio), capturingMode, lens.first, isHfr, videoMfHdr))
                    }
                }
                zoomLabels.add(createZoomLabel(maxZoomStep, capturingMode, lens.first, isHfr, videoMfHdr))
            }

            // TELE_PHYSICAL outside macro gets only a max label; other physical ids, and
            // TELE_PHYSICAL in macro, get min and max.
            lens.first.isPhysicalCameraId() -> {
                if (lens.first == CameraInfo.CameraId.TELE_PHYSICAL && !capturingMode.isMacro()) {
                    zoomLabels.add(createZoomLabel(maxZoomStep, capturingMode, lens.first, isHfr, videoMfHdr))
                } else {
                    zoomLabels.add(createZoomLabel(minZoomStep, capturingMode, lens.first, isHfr, videoMfHdr))
                    zoomLabels.add(createZoomLabel(maxZoomStep, capturingMode, lens.first, isHfr, videoMfHdr))
                }
            }

            // The logical TELE id gets only a max label.
            lens.first == CameraInfo.CameraId.TELE -> {
                zoomLabels.add(createZoomLabel(maxZoomStep, capturingMode, lens.first, isHfr, videoMfHdr))
            }

            else -> {
                // Any remaining id gets min and max labels.
                zoomLabels.add(createZoomLabel(minZoomStep, capturingMode, lens.first, isHfr, videoMfHdr))
                zoomLabels.add(createZoomLabel(maxZoomStep, capturingMode, lens.first, isHfr, videoMfHdr))
            }
        }

        return zoomLabels
    }

    /**
     * Pro and macro modes build the accessibility description in step form.
     */
    private fun createZoomLabel(zoomStep: Int, capturingMode: CapturingMode, cameraId: CameraInfo.CameraId, isHfr: Boolean, videoMfHdr: VideoMfHdr): ZoomLabel {
        val context = CameraApplication.getContext()
        val labelText = getZoomRatioLabel(zoomStep, capturingMode, cameraId, isHfr, videoMfHdr)
        val labelContentDescription =
            ZoomViewHelper.getLabelContentDescription(
                context!!,
                zoomLabel = getZoomRatioLabel(zoomStep, capturingMode, cameraId, isHfr, videoMfHdr),
                isStep = capturingMode.isPro() || capturingMode.isMacro()
            )
        return ZoomLabel(zoomStep, labelText, labelContentDescription)
    }

    /**
     * Step is converted to a ratio, labelled for the mode and camera, then shortened by
     * formatZoomLabel.
     */
    private fun getZoomRatioLabel(zoomStep: Int, capturingMode: CapturingMode, cameraId: CameraInfo.CameraId, isHfr: Boolean, videoMfHdr: VideoMfHdr): String {
        val zoomRatio = ZoomStep.getZoomRatio(zoomStep)
        val zoomLabel = ZoomStep.getZoomRatioLabel(zoomRatio, capturingMode, cameraId, isHfr, videoMfHdr)
        return formatZoomLabel(zoomLabel)
    }

    /**
     * Example: "0.7" becomes ".7", "2.0" becomes "2", and "1.5" stays as it is. toFloat throws
     * NumberFormatException on a non-numeric label.
     */
    private fun formatZoomLabel(zoomLabel: String): String {
        return when {
            zoomLabel.toFloat() < 1f -> {
                // remove first char '0'
                zoomLabel.substring(1, zoomLabel.length)
            }

            zoomLabel.toFloat() % 1f == 0f -> {
                // remove decimal point
                zoomLabel.toFloat().toInt().toString()
            }

            else -> {
                zoomLabel
            }
        }
    }

    /**
     * Picks the label resource array by product name, with a default array for any name not
     * listed.
     */
    private fun getZoomLabelArrayId(): Int {
        return when (PlatformCapability.getProductName()) {
            "PDX-224" -> R.array.zoom_slider_label_zoom_ratio_pdx_224
            "PDX-234" -> R.array.zoom_slider_label_zoom_ratio_pdx_234
            "PDX-237" -> R.array.zoom_slider_label_zoom_ratio_pdx_237
            "PDX-245" -> R.array.zoom_slider_label_zoom_ratio_pdx_245
            else -> R.array.zoom_slider_label_zoom_ratio_pdx_223
        }
    }
}
