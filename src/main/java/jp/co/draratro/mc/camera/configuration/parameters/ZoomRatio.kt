/*
 * Converts back-camera zoom ratios between a display (nominal) scale and a control (design) scale,
 * and derives minimum, maximum and base ratios and range checks from PlatformCapability and
 * CameraSensorInfo. Both conversions build per-camera lists of adjacent ranges with the two
 * private builders, find the range holding the input, and map it linearly onto the range at the
 * same index in the other list. This pairing relies on both lists having the same length and
 * order. The nominal breakpoints come from focal lengths; the design breakpoints come from switch
 * points capped through getMaxZoomRatio, so the design map depends on the zoom ratio passed in.
 * Every call rebuilds both maps, and only the supported back camera list is computed once.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import android.util.Range
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import jp.co.draratro.mc.camera.util.capability.CameraSensorInfo
import jp.co.draratro.mc.camera.util.capability.PlatformCapability

class ZoomRatio {

    companion object {

        /**
         * Ordered ultra-wide, wide, tele and filtered once to the cameras the platform supports.
         * The order matters because a camera's range ends at its successor's switch point. Without
         * TELE the list is [ULTRA_WIDE, WIDE], and WIDE then has no successor.
         */
        private val SUPPORTED_BACK_CAMERA_ID_LIST = mutableListOf(
            CameraInfo.CameraId.ULTRA_WIDE,
            CameraInfo.CameraId.WIDE,
            CameraInfo.CameraId.TELE
        ).filter { PlatformCapability.isCameraSupported(it) }

        const val DEFAULT_ZOOM_RATIO = 1.0f

        /**
         * Maps a display zoom ratio from its nominal range onto the matching design range,
         * clamped to the back camera's zoom limits.
         */
        @JvmStatic
        fun convertToControlRatio(cameraId: CameraId, displayZoomRatio: Float, videoMfHdr: VideoMfHdr, mode: CapturingMode, isHfr: Boolean): Float {
            // Both map builders leave out front cameras, so there is nothing to map and the ratio
            // passes through unchanged.
            if (cameraId.isFront()) return displayZoomRatio
            var cr = displayZoomRatio
            val nominalZoomRatioRange = getNominalZoomRatioRangeMap(mode, videoMfHdr)[cameraId]
            // The display ratio is passed as the design map's zoomRatio. getMaxZoomRatio uses it
            // in the hybrid-range test for physical cameras in basic layout mode.
            val designZoomRatioRange = getDesignZoomRatioRangeMap(mode, displayZoomRatio, videoMfHdr, isHfr)[cameraId]
            // Kotlin assert only checks when JVM assertions are enabled. The index pairing below
            // needs equal sizes either way.
            assert(nominalZoomRatioRange?.size == designZoomRatioRange?.size)

            // Ranges are tested as half-open [lower, upper). A ratio at or above the last upper
            // bound, or below the first lower bound, gives -1 and falls back to the last pair of
            // ranges, so it is extrapolated along that segment.
            val index = nominalZoomRatioRange?.indexOfLast { displayZoomRatio >= it.lower && displayZoomRatio < it.upper } ?: -1
            val nominal = if (index != -1) {
                nominalZoomRatioRange?.get(index)
            } else {
                nominalZoomRatioRange?.last()
            }

            val design = if (index != -1) {
                designZoomRatioRange?.get(index)
            } else {
                designZoomRatioRange?.last()
            }
            // The !! throws NullPointerException when cameraId has no map entry. An empty list
            // already fails earlier, because last() throws NoSuchElementException.
            val nominalWidth = nominal!!.upper - nominal.lower
            val designWidth = design!!.upper - design.lower
            // Example: nominal [1.0, 2.0), design [1.0, 3.0), display 1.5 gives (0.5 / 1.0) * 2.0
            // + 1.0 = 2.0.
            cr = (displayZoomRatio - nominal.lower) / nominalWidth * designWidth + design.lower
            // The lower limit always comes from BACK, whatever cameraId is. The upper limit uses
            // the sensor's nominal maximum only with MF-HDR on, hybrid zoom on this camera and no
            // TELE; otherwise it is BACK's platform maximum.
            val minZoomRatio = PlatformCapability.getMinZoomRatio(CameraId.BACK)
            val maxZoomRatio = if (videoMfHdr.booleanValue && PlatformCapability.isHybridZoomSupported(cameraId) && !PlatformCapability.isCameraSupported(CameraId.TELE)) {
                CameraSensorInfo.getMaxZoomRatio(cameraId, isNominalZoom = true, videoMfHdr = videoMfHdr)
            } else {
                PlatformCapability.getMaxZoomRatio(CameraId.BACK)
            }
            if (cr < minZoomRatio) return minZoomRatio
            if (cr > maxZoomRatio) return maxZoomRatio
            return cr
        }

        /**
         * Maps a control zoom ratio from its design range back onto the matching nominal range.
         */
        @JvmStatic
        fun convertToDisplayRatio(cameraId: CameraId, controlZoomRatio: Float, videoMfHdr: VideoMfHdr, mode: CapturingMode, isHfr: Boolean): Float {
            // Unlike convertToControlRatio, no clamping is applied in this direction.
            if (cameraId.isFront()) return controlZoomRatio
            var cr = controlZoomRatio
            val nominalZoomRatioRange = getNominalZoomRatioRangeMap(mode, videoMfHdr)[cameraId]
            val designZoomRatioRange = getDesignZoomRatioRangeMap(mode, controlZoomRatio, videoMfHdr, isHfr)[cameraId]
            assert(nominalZoomRatioRange?.size == designZoomRatioRange?.size)

            // Here the matching segment is searched in the design ranges and then mapped onto the
            // nominal range at the same index.
            val index = designZoomRatioRange?.indexOfLast { controlZoomRatio >= it.lower && controlZoomRatio < it.upper } ?: -1
            val nominal = if (index != -1) {
                nominalZoomRatioRange?.get(index)
            } else {
                nominalZoomRatioRange?.last()
            }

            val design = if (index != -1) {
                designZoomRatioRange?.get(index)
            } else {
                designZoomRatioRange?.last()
            }

            val nominalWidth = nominal!!.upper - nominal.lower
            val designWidth = design!!.upper - design.lower

            // Inverse of the example in convertToControlRatio: design [1.0, 3.0), nominal [1.0,
            // 2.0), control 2.0 gives (1.0 / 2.0) * 1.0 + 1.0 = 1.5.
            cr = (controlZoomRatio - design.lower) / designWidth * nominalWidth + nominal.lower
            return cr
        }

        @JvmStatic
        fun getMinZoomRatio(cameraId: CameraId, isHybridZoom: Boolean, videoMfHdr: VideoMfHdr, isHfr: Boolean): Float {
            // The second switch point is used only when hybrid zoom is requested and allowed: not
            // BACK, MF-HDR off, HFR off and platform support. In that case at least two switch
            // points are needed. Otherwise the first switch point is the minimum.
            return if (cameraId != CameraId.BACK && isHybridZoom && !videoMfHdr.booleanValue && !isHfr && PlatformCapability.isHybridZoomSupported(cameraId)) {
                PlatformCapability.getSwitchPointZoomRatio(cameraId, videoMfHdr, isHfr)[1]
            } else {
                PlatformCapability.getSwitchPointZoomRatio(cameraId, videoMfHdr, isHfr)[0]
            }
        }

        @JvmStatic
        fun getMaxZoomRatio(mode: CapturingMode, cameraId: CameraId, zoomRatio: Float, videoMfHdr: VideoMfHdr, isHfr: Boolean): Float {
            // Inside the hybrid range, the cap is the hybrid upper bound for pro video, otherwise
            // TELE's first switch point, or the logical camera's hybrid upper bound when there is
            // no TELE. Outside the hybrid range, it is the sensor maximum for pro video or the
            // logical camera's hybrid lower bound.
            val maxZoomRatio = if (PlatformCapability.isHybridZoomSupported(cameraId) && cameraId != CameraId.BACK && !videoMfHdr.booleanValue && !isHfr) {
                if (isInHybridZoomRange(cameraId, zoomRatio)) {
                    if (mode.isProVideo()) {
                        PlatformCapability.getHybridZoomRatioRange(cameraId).upper
                    } else {
                        // tele camera is supported in the platform
                        if (PlatformCapability.isCameraSupported(CameraId.TELE)) {
                            PlatformCapability.getSwitchPointZoomRatio(CameraId.TELE, VideoMfHdr.MF_HDR_OFF, isHfr)[0]
                        } else {
                            PlatformCapability.getHybridZoomRatioRange(cameraId.toLogical()).upper
                        }
                    }
                } else {
                    if (mode.isProVideo()) {
                        CameraSensorInfo.getMaxZoomRatio(cameraId, isProVideo = mode.isProVideo())
                    } else {
                        PlatformCapability.getHybridZoomRatioRange(cameraId.toLogical()).lower
                    }
                }
            } else {
                if (cameraId == CameraId.ULTRA_WIDE || cameraId == CameraId.WIDE || cameraId == CameraId.TELE
                    || (cameraId.isPhysicalCameraId() && mode.isBasicLayoutMode())
                ) {
                    // The cap is the next supported back camera's first switch point. With
                    // [ULTRA_WIDE, WIDE, TELE], WIDE gives index 2 and TELE's minimum, while TELE
                    // gives 3 and falls to BACK's platform maximum. An id that is not in the list
                    // gives -1 + 1 = 0, the first entry.
                    val index = SUPPORTED_BACK_CAMERA_ID_LIST.indexOf(cameraId.toLogical()) + 1
                    if (index < SUPPORTED_BACK_CAMERA_ID_LIST.size) {
                        // With isHybridZoom false, getMinZoomRatio returns the first switch point.
                        getMinZoomRatio(SUPPORTED_BACK_CAMERA_ID_LIST[index], false, videoMfHdr, isHfr)
                    } else {
                        PlatformCapability.getMaxZoomRatio(CameraId.BACK)
                    }
                } else if (cameraId.isPhysicalCameraId()) {
                    CameraSensorInfo.getMaxZoomRatio(cameraId = cameraId, isNominalZoom = false, videoMfHdr = videoMfHdr, isHfr = isHfr, isProVideo = mode.isProVideo())
                } else {
                    if (videoMfHdr.booleanValue && PlatformCapability.isHybridZoomSupported(cameraId) && !PlatformCapability.isCameraSupported(CameraId.TELE)) {
                        CameraSensorInfo.getMaxZoomRatio(cameraId = cameraId, isNominalZoom = true, videoMfHdr = videoMfHdr, isHfr = isHfr, isProVideo = mode.isProVideo())
                    } else {
                        PlatformCapability.getMaxZoomRatio(cameraId)
                    }
                }
            }
            // Convert to UW eq. for limiting Logical Camera ZoomRatios
            val responserMaxZoomRatio = if (cameraId.isPhysicalCameraId() && mode.isBasicLayoutMode()) {
                // The maximum is divided by the logical camera's first switch point. Example: a
                // maximum of 6.0 with switch point 2.0 returns 3.0.
                maxZoomRatio / PlatformCapability.getSwitchPointZoomRatio(cameraId.toLogical(), videoMfHdr, isHfr)[0]
            } else {
                maxZoomRatio
            }

            return responserMaxZoomRatio
        }

        @JvmStatic
        fun getBaseZoomRatio(cameraId: CameraId, step: Int, videoMfHdr: VideoMfHdr, isMacro: Boolean, isHfr: Boolean): Float {
            // if macro mode, returns base zoom ratio for macro mode
            if (isMacro) {
                // Macro mode ignores step and returns the macro range's lower bound.
                return PlatformCapability.getMacroModeZoomRatioRange(cameraId).lower
            }

            val switchPointZoomRatio = PlatformCapability.getSwitchPointZoomRatio(cameraId, videoMfHdr, isHfr)
            // Switch points are scanned from the last index down. The first one whose zoom step is
            // at most step wins. Example: points [1.0, 2.0, 5.0] with the step for 3.0 return 2.0,
            // provided the steps rise with the ratio.
            for (i in switchPointZoomRatio.indices.reversed()) {
                if (step >= ZoomStep.getZoomStep(switchPointZoomRatio[i])) {
                    return switchPointZoomRatio[i]
                }
            }
            // Reached when step is below every switch point's step.
            return switchPointZoomRatio[0]
        }

        @JvmStatic
        fun isInOpticalZoomRange(cameraId: CameraId, zoomStep: Int, videoMfHdr: VideoMfHdr, isMacro: Boolean, isHfr: Boolean): Boolean {
            // Macro mode always counts as outside the optical range.
            if (isMacro) {
                return false
            } else {
                val ranges = PlatformCapability.getOpticalZoomRatioRange(cameraId, videoMfHdr, isHfr)
                for (index in ranges.indices) {
                    // Both ends are inclusive, and the comparison is made in zoom-step units
                    // rather than ratios.
                    if (ZoomStep.getZoomStep(ranges[index].lower) <= zoomStep
                        && zoomStep <= ZoomStep.getZoomStep(ranges[index].upper)
                    ) {
                        return true
                    }
                }
                return false
            }
        }

        @JvmStatic
        fun isInHybridZoomRange(cameraId: CameraId, zoomRatio: Float): Boolean {
            // The && short-circuits, so the hybrid range is only queried for supported cameras.
            // android.util.Range.contains includes both bounds.
            return PlatformCapability.isHybridZoomSupported(cameraId) &&
                PlatformCapability.getHybridZoomRatioRange(cameraId).contains(zoomRatio)
        }

        @Suppress("NestedBlockDepth")
        private fun getNominalZoomRatioRangeMap(mode: CapturingMode, videoMfHdr: VideoMfHdr): HashMap<CameraId, List<Range<Float>>> {
            val nominalZoomRatioRangeMap = hashMapOf<CameraId, List<Range<Float>>>()
            CameraId.values().filter {
                PlatformCapability.isCameraSupported(it) && !it.isFront()
            }.forEach { cameraId ->
                val nominalZoomRatioRangeList = mutableListOf<Float>()
                val cameraIdList = mutableListOf<CameraId>()
                // BACK collects breakpoints from every supported back camera in list order. Any
                // other camera contributes only its own.
                if (cameraId == CameraId.BACK) {
                    cameraIdList.addAll(SUPPORTED_BACK_CAMERA_ID_LIST)
                } else {
                    cameraIdList.add(cameraId)
                }
                cameraIdList.forEach {
                    // Every nominal ratio is a focal length divided by the wide camera's focal
                    // length at ratio 1. Example: a base of 4 mm and a 12 mm lens give 3.0.
                    val baseFocalLength = CameraSensorInfo.getMinFocalLengthFromZoomRatio(CameraId.WIDE, 1f, VideoMfHdr.MF_HDR_OFF, false, mode.isProVideo())
                    val focalLengthRange = CameraSensorInfo.getOpticalFocalLengthRange(it)
                    // A hybrid camera adds its optical lower bound and its hybrid-zoom lower
                    // bound. A fixed-focal camera adds one point, and a variable one adds both
                    // ends.
                    if (PlatformCapability.isHybridZoomSupported(it)) {
                        nominalZoomRatioRangeList.add(focalLengthRange.lower.toFloat() / baseFocalLength)
                        nominalZoomRatioRangeList.add(CameraSensorInfo.getHybridZoomFocalLengthRange(it, mode.isProVideo()).lower.toFloat() / baseFocalLength)
                    } else {
                        if (focalLengthRange.lower == focalLengthRange.upper) {
                            nominalZoomRatioRangeList.add(focalLengthRange.lower.toFloat() / baseFocalLength)
                        } else {
                            nominalZoomRatioRangeList.add(focalLengthRange.lower.toFloat() / baseFocalLength)
                            nominalZoomRatioRangeList.add(focalLengthRange.upper.toFloat() / baseFocalLength)
                        }
                    }
                }

                // The sensor's nominal maximum closes the last range.
                nominalZoomRatioRangeList.add(CameraSensorInfo.getMaxZoomRatio(cameraId, isNominalZoom = true, videoMfHdr = videoMfHdr, isProVideo = mode.isProVideo()))
                val range = mutableListOf<Range<Float>>()
                // Consecutive breakpoints become ranges, so N points give N - 1 ranges. Example:
                // [0.6, 1.0, 3.0, 10.0] becomes [0.6, 1.0], [1.0, 3.0], [3.0, 10.0]. The Range
                // constructor throws if a later breakpoint is smaller.
                nominalZoomRatioRangeList.forEachIndexed { index, lowerZoomRatio ->
                    if (index < nominalZoomRatioRangeList.size - 1) {
                        val upperZoomRatio = nominalZoomRatioRangeList[index + 1]
                        range.add(Range(lowerZoomRatio, upperZoomRatio))
                    }
                }
                nominalZoomRatioRangeMap[cameraId] = range
            }
            return nominalZoomRatioRangeMap
        }

        @Suppress("NestedBlockDepth", "LongMethod")
        private fun getDesignZoomRatioRangeMap(mode: CapturingMode, zoomRatio: Float, videoMfHdr: VideoMfHdr, isHfr: Boolean): HashMap<CameraId, List<Range<Float>>> {
            val designZoomRatioRangeMap = hashMapOf<CameraId, List<Range<Float>>>()
            CameraId.values().filter {
                PlatformCapability.isCameraSupported(it) && !it.isFront()
            }.forEach { cameraId ->
                val designZoomRatioRangeList = mutableListOf<Float>()

                // Switch points are read with MF-HDR off and HFR off, whatever the arguments say.
                PlatformCapability.getSwitchPointZoomRatio(cameraId, VideoMfHdr.MF_HDR_OFF, false).forEach {
                    designZoomRatioRangeList.add(it)
                }
                if (cameraId.isPhysicalCameraId()) {
                    if (mode.isBasicLayoutMode()) {
                        // This recursion into getMaxZoomRatio is why the map depends on zoomRatio.
                        designZoomRatioRangeList.add(getMaxZoomRatio(mode, cameraId, zoomRatio, videoMfHdr, isHfr))
                    } else {
                        designZoomRatioRangeList.add(CameraSensorInfo.getMaxZoomRatio(cameraId, isNominalZoom = false, videoMfHdr = videoMfHdr, isProVideo = mode.isProVideo()))
                    }
                } else {
                    // The index is -1 for BACK and for ids not in the list. Those cases, and the
                    // last listed camera, take the final else branch unless the MF-HDR case
                    // applies first.
                    val backCameraIndex = SUPPORTED_BACK_CAMERA_ID_LIST.indexOf(cameraId)
                    if (videoMfHdr.booleanValue && PlatformCapability.isHybridZoomSupported(cameraId) && !PlatformCapability.isCameraSupported(CameraId.TELE)) {
                        designZoomRatioRangeList.add(CameraSensorInfo.getMaxZoomRatio(cameraId, isNominalZoom = true, videoMfHdr = videoMfHdr, isProVideo = mode.isProVideo()))
                    } else if (backCameraIndex + 1 < SUPPORTED_BACK_CAMERA_ID_LIST.size && backCameraIndex != -1) {
                        // logical default max ratio
                        if (PlatformCapability.isHybridZoomSupported(cameraId)) {
                            if (PlatformCapability.isCameraSupported(CameraId.TELE)) {
                                designZoomRatioRangeList.add(PlatformCapability.getSwitchPointZoomRatio(CameraId.TELE, VideoMfHdr.MF_HDR_OFF, false)[0])
                            } else {
                                designZoomRatioRangeList.add(PlatformCapability.getHybridZoomRatioRange(cameraId).upper)
                            }
                        } else {
                            // Without hybrid zoom, the range ends where the next supported back
                            // camera's first switch point begins.
                            designZoomRatioRangeList.add(PlatformCapability.getSwitchPointZoomRatio(SUPPORTED_BACK_CAMERA_ID_LIST[backCameraIndex + 1], VideoMfHdr.MF_HDR_OFF, false)[0])
                        }
                    } else {
                        // The platform maximum for the camera's facing id closes the list.
                        designZoomRatioRangeList.add(PlatformCapability.getMaxZoomRatio(cameraId.facingId))
                    }
                }

                val range = mutableListOf<Range<Float>>()
                // Paired into ranges the same way as the nominal builder, so the conversions
                // depend on both builders yielding matching counts per camera.
                designZoomRatioRangeList.forEachIndexed { index, lowerZoomRatio ->
                    if (index < designZoomRatioRangeList.size - 1) {
                        val upperZoomRatio = designZoomRatioRangeList[index + 1]
                        range.add(Range(lowerZoomRatio, upperZoomRatio))
                    }
                }
                designZoomRatioRangeMap[cameraId] = range
            }
            return designZoomRatioRangeMap
        }
    }
}
