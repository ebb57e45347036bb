/*
 * Maps camera sensor names to fixed lens data and turns it into focal-length labels, f-value lists
 * and zoom ratios. The lens data covers aperture values and photo, video, zoom-control, optical
 * and hybrid focal lengths. Each public method first gets the sensor name of a camera ID from
 * PlatformCapability and then looks up that sensor's entry list in INFO_MAP. Where a method picks
 * a list position, getBaseZoomRatioIndex derives it from the platform's switch-point zoom ratios.
 * Unregistered sensors yield zero focal lengths, a 0.0 aperture or a ratio of 1.0. The table is
 * filled once in the init block and only read afterwards.
 */
package jp.co.draratro.mc.camera.util.capability

import android.content.Context
import android.util.Range
import java.util.Locale
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId

object CameraSensorInfo {
    /**
     * Keyed by the name PlatformCapability.getSensorName returns. The list position is the base
     * zoom ratio index, so a two-entry sensor such as LGI12BC0 answers differently at index 0 and
     * 1. The optical, hybrid and max-zoom lookups read only entry 0.
     */
    private val INFO_MAP: MutableMap<String, List<Info>>
    /**
     * Focal length 0 marks an unknown value. The SUN sensors are registered with it, and lookups
     * for unregistered sensors build their ranges from it.
     */
    private const val INVALID_FOCAL_LENGTH = 0
    /**
     * Aperture that getFValueList returns when no entry exists for the sensor or index.
     */
    private const val INVALID_F_VALUE = 0.0f

    init {
        INFO_MAP = LinkedHashMap()

        // センサー名ごとのF値・焦点距離情報
        INFO_MAP["SEM12BC4"] = listOf(
            Info(
                listOf(1.7f),
                24,
                85,
                24,
                85
            )
        )

        INFO_MAP["SEM12BC5"] = listOf(
            Info(
                listOf(2.2f),
                16,
                24,
                16,
                48
            )
        )

        // Positional arguments are f-values, photo min/max, video min/max, zoom-control min/max
        // and the optical range. Both entries share the zoom-control span 85 to 375 and the
        // optical range 85 to 125. The second entry narrows photo and video to 125 to 375 and uses
        // aperture 2.8.
        INFO_MAP["LGI12BC0"] = listOf(
            *arrayOf(
                Info(
                    listOf(2.3f),
                    85,
                    125,
                    85,
                    255,
                    85,
                    375,
                    Range(85, 125)
                ),
                Info(
                    listOf(2.8f),
                    125,
                    375,
                    125,
                    375,
                    85,
                    375,
                    Range(85, 125)
                )
            )
        )

        INFO_MAP["SEM12BC6"] = listOf(
            Info(
                listOf(1.7f),
                24,
                60,
                24,
                72
            )
        )

        INFO_MAP["SEM12BC7"] = listOf(
            Info(
                listOf(2.4f),
                60,
                180,
                60,
                180
            )
        )

        INFO_MAP["SEM12BC8"] = listOf(
            Info(
                listOf(2.2f),
                16,
                24,
                16,
                48
            )
        )

        // Only entry in the table with a hybrid zoom range. Zoom-control values default to the
        // photo range 24 to 85, and the optical range defaults to 24 to 24.
        INFO_MAP["SEM52BC0"] = listOf(
            Info(
                listOf(1.9f),
                24,
                85,
                24,
                85,
                hybridZoomRange = Range(48, 144)
            )
        )

        INFO_MAP["SEM12BC9"] = listOf(
            Info(
                listOf(2.2f),
                16,
                24,
                16,
                48
            )
        )

        INFO_MAP["LGI12BC1"] = listOf(
            *arrayOf(
                Info(
                    listOf(2.3f),
                    85,
                    170,
                    85,
                    255,
                    85,
                    510,
                    Range(85, 170)
                ),
                Info(
                    listOf(2.8f),
                    170,
                    510,
                    170,
                    510,
                    85,
                    510,
                    Range(85, 170)
                )
            )
        )

        // Only the aperture is known for this sensor. Every focal length is the unknown marker, so
        // the default optical range is 0 to 0.
        INFO_MAP["SUN12BS0"] = listOf(
            Info(
                listOf(2.0f),
                INVALID_FOCAL_LENGTH,
                INVALID_FOCAL_LENGTH,
                INVALID_FOCAL_LENGTH,
                INVALID_FOCAL_LENGTH
            )
        )

        INFO_MAP["SUN12BS1"] = listOf(
            Info(
                listOf(2.0f),
                INVALID_FOCAL_LENGTH,
                INVALID_FOCAL_LENGTH,
                INVALID_FOCAL_LENGTH,
                INVALID_FOCAL_LENGTH
            )
        )
    }

    private val invalidInfo: List<Info>
        get() = listOf(
            Info(
                listOf(INVALID_F_VALUE),
                -1,
                0,
                0,
                0,
                0
            )
        )

    @JvmStatic
    fun getFocalLengthText(
        context: Context,
        cameraId: CameraId,
        baseZoomRatio: Float,
        isLineBreak: Boolean,
        isProVideo: Boolean,
        withMm: Boolean
    ): String {
        // Optical-zoom cameras show a lens range, for example 85 and 125 for LGI12BC0; other
        // cameras show the single minimum focal length at the given ratio. Both checks fix MF HDR
        // off and HFR false. isLineBreak only matters when withMm is true.
        return if (PlatformCapability.isOpticalZoomSupported(cameraId, VideoMfHdr.MF_HDR_OFF, false)) {
            val opticalFocalLengthRange = getOpticalFocalLengthRange(cameraId)
            if (!withMm) {
                String.format(
                    Locale.US,
                    context.getString(R.string.camera_strings_lens_range_no_mm_txt),
                    opticalFocalLengthRange.lower,
                    opticalFocalLengthRange.upper
                )
            } else {
                if (isLineBreak) {
                    String.format(
                        Locale.US,
                        context.getString(R.string.camera_strings_lens_range_line_break_txt),
                        opticalFocalLengthRange.lower,
                        opticalFocalLengthRange.upper
                    )
                } else {
                    String.format(
                        Locale.US,
                        context.getString(R.string.camera_strings_lens_range_txt),
                        opticalFocalLengthRange.lower,
                        opticalFocalLengthRange.upper
                    )
                }
            }
        } else {
            // This gives 0 when the sensor or index has no entry, and that 0 is then printed.
            val minimumFocalLength = getMinFocalLengthFromZoomRatio(
                cameraId,
                baseZoomRatio,
                VideoMfHdr.MF_HDR_OFF,
                false,
                isProVideo
            )
            String.format(
                Locale.US,
                context.getString(R.string.camera_strings_lens_point_txt),
                minimumFocalLength
            )
        }
    }

    @JvmStatic
    fun getFocalLengthContentDescription(
        context: Context,
        cameraId: CameraId,
        baseZoomRatio: Float,
        isProVideo: Boolean
    ): String {
        // The accessibility text receives the bounds as strings instead of formatting them.
        // Without optical zoom, it reuses the visible text with mm and no line break.
        return if (PlatformCapability.isOpticalZoomSupported(cameraId, VideoMfHdr.MF_HDR_OFF, false)) {
            val opticalFocalLengthRange = getOpticalFocalLengthRange(cameraId)
            context.getString(
                R.string.camera_strings_accessibility_lens_x1_to_x2_mm_txt,
                opticalFocalLengthRange.lower.toString(),
                opticalFocalLengthRange.upper.toString()
            )
        } else {
            getFocalLengthText(context, cameraId, baseZoomRatio, false, isProVideo, true)
        }
    }

    @JvmStatic
    fun getFValueList(
        cameraId: CameraId,
        baseZoomRatio: Float,
        videoMfHdr: VideoMfHdr,
        isHfr: Boolean
    ): List<Float> {
        val sensorName = PlatformCapability.getSensorName(cameraId)
        // Hybrid zoom counts only when the ratio lies in the hybrid range and neither MF HDR nor
        // HFR is on. When it counts, it shifts the lookup index down by one.
        val isHybridZoom =
            ZoomRatio.isInHybridZoomRange(cameraId, baseZoomRatio) && !videoMfHdr.booleanValue && !isHfr
        val baseZoomRatioIndex =
            getBaseZoomRatioIndex(cameraId, baseZoomRatio, isHybridZoom, videoMfHdr, isHfr)

        // 該当するセンサーの情報が登録されていない場合(中身が空)は基準のセンサーのズーム倍率ではないと判断し、0が格納されているリストを返す
        return if (baseZoomRatioIndex >= (INFO_MAP[sensorName]?.size ?: -1)) {
            // An unregistered sensor is compared against -1, which every index (at least -1)
            // meets, so it lands here too. For LGI12BC0, an index of 2 or more gives [0.0], while
            // index 1 gives [2.8].
            listOf(INVALID_F_VALUE)
        } else {
            INFO_MAP[sensorName]!![baseZoomRatioIndex].fValueList
        }
    }

    /**
     * ズーム比に対応する基準のセンサーの最小焦点距離を取得する
     *
     * @param baseZoomRatio ズーム比
     * @param videoMfHdr ビデオMF HDRの設定
     * @param isHfr ハイフレームレートかどうか
     */
    @JvmStatic
    fun getMinFocalLengthFromZoomRatio(
        cameraId: CameraId,
        baseZoomRatio: Float,
        videoMfHdr: VideoMfHdr,
        isHfr: Boolean,
        isProVideo: Boolean
    ): Int {
        val sensorName = PlatformCapability.getSensorName(cameraId)
        val isHybridZoom = ZoomRatio.isInHybridZoomRange(cameraId, baseZoomRatio)
                && !videoMfHdr.booleanValue
                && !isHfr
        val baseZoomRatioIndex =
            getBaseZoomRatioIndex(cameraId, baseZoomRatio, isHybridZoom, videoMfHdr, isHfr)

        // 該当するセンサーの情報が登録されていない場合(中身が空)は0を返す
        return if (baseZoomRatioIndex >= (INFO_MAP[sensorName]?.size ?: -1)) {
            // As in getFValueList, the -1 fallback size sends unregistered sensors here.
            0
        } else {
            // Hybrid zoom reads the lower bound of the entry's hybrid range, which must be
            // non-null, for example 48 for SEM52BC0 at index 0. Otherwise pro video uses the video
            // minimum and everything else the zoom-control minimum: 125 versus 85 for LGI12BC0 at
            // index 1.
            if (isHybridZoom) {
                INFO_MAP[sensorName]?.get(baseZoomRatioIndex)?.hybridZoomRange!!.lower
            } else {
                if (isProVideo) {
                    INFO_MAP[sensorName]!![baseZoomRatioIndex].videoMinFocalLength
                } else {
                    INFO_MAP[sensorName]!![baseZoomRatioIndex].zoomControlMinFocalLength
                }
            }
        }
    }

    @JvmStatic
    fun getOpticalFocalLengthRange(cameraId: CameraId): Range<Int> {
        val sensorName = PlatformCapability.getSensorName(cameraId)
        // 該当するセンサーの情報が登録されていない場合(中身が空)は0の範囲を返す
        return if (INFO_MAP[sensorName] != null) {
            // Always reads entry 0. Sensors without an explicit range get Range(photoMin,
            // photoMin), for example 24 to 24 for SEM12BC4.
            INFO_MAP[sensorName]!![0].opticalZoomRange
        } else {
            Range(INVALID_FOCAL_LENGTH, INVALID_FOCAL_LENGTH)
        }
    }

    @JvmStatic
    fun getHybridZoomFocalLengthRange(
        cameraId: CameraId,
        isProVideo: Boolean
    ): Range<Int> {
        val sensorName = PlatformCapability.getSensorName(cameraId)

        // 合成ズームの情報が登録されていない場合は0の範囲を返す
        return if (INFO_MAP[sensorName]?.get(0)?.hybridZoomRange != null) {
            // With a TELE camera and not pro video, the span runs from the hybrid lower bound to
            // the zoom-control maximum, for example 48 to 85 for SEM52BC0. Otherwise it is the
            // full hybrid range, 48 to 144.
            if (PlatformCapability.isCameraSupported(CameraId.TELE) && !isProVideo) {
                // テレあり：上端はズーム操作の最大焦点距離
                Range(
                    INFO_MAP[sensorName]?.get(0)?.hybridZoomRange!!.lower,
                    INFO_MAP[sensorName]!![0].zoomControlMaxFocalLength
                )
            } else {
                // テレなし：合成ズームの範囲そのもの
                INFO_MAP[sensorName]?.get(0)?.hybridZoomRange!!
            }
        } else {
            Range(INVALID_FOCAL_LENGTH, INVALID_FOCAL_LENGTH)
        }
    }

    @JvmStatic
    fun getMaxZoomRatio(
        cameraId: CameraId,
        isNominalZoom: Boolean = false,
        videoMfHdr: VideoMfHdr = VideoMfHdr.MF_HDR_OFF,
        isHfr: Boolean = false,
        isProVideo: Boolean = false
    ): Float {
        // カメラIDが背面の場合はサポートされているカメラのうち最後のIDのセンサー名を取得してズーム比を計算する
        val sensorName = if (cameraId == CameraId.BACK) {
            // Takes the last supported camera of ULTRA_WIDE, WIDE and TELE in that order, so
            // TELE's sensor wins when present.
            PlatformCapability.getSensorName(
                listOf(CameraId.ULTRA_WIDE, CameraId.WIDE, CameraId.TELE)
                    .filter(PlatformCapability::isCameraSupported)
                    .last()
            )
        } else {
            PlatformCapability.getSensorName(cameraId)
        }
        if (INFO_MAP[sensorName] == null) {
            // Unregistered sensors report ratio 1.0, that is, no zoom.
            return 1.0f
        }

        var minFocalLength: Int
        var maxFocalLength: Int
        val isHybridZoom = PlatformCapability.isHybridZoomSupported(cameraId)
                && !videoMfHdr.booleanValue && !isHfr

        // A physical camera without hybrid or nominal zoom divides by its own minimum; LGI12BC0
        // outside pro video gives 375 / 85 ≈ 4.41. All other cases divide by WIDE's minimum at
        // ratio 1.0.
        if (cameraId.isPhysicalCameraId // 物理ズーム
            && !isHybridZoom // 合成ズームじゃない
            && !isNominalZoom // 公称ズームじゃない
        ) {
            // Pro video uses the video minimum, except on TELE_PHYSICAL, which keeps the
            // zoom-control minimum.
            minFocalLength = if (isProVideo && cameraId != CameraId.TELE_PHYSICAL) {
                INFO_MAP[sensorName]!![0].videoMinFocalLength
            } else {
                INFO_MAP[sensorName]!![0].zoomControlMinFocalLength
            }
        } else {
            // それ以外はワイドの等倍時の最小焦点距離を分母とする
            minFocalLength = getMinFocalLengthFromZoomRatio(
                CameraId.WIDE,
                1.0f,
                videoMfHdr,
                isHfr,
                isProVideo
            )
        }

        // Pro video takes the video maximum, or the zoom-control maximum on TELE_PHYSICAL. Hybrid
        // zoom without a TELE camera stretches to the hybrid upper bound, for example 144 for
        // SEM52BC0. Every other case uses the zoom-control maximum.
        maxFocalLength = if (isProVideo) {
            if (cameraId == CameraId.TELE_PHYSICAL) {
                INFO_MAP[sensorName]!![0].zoomControlMaxFocalLength
            } else {
                INFO_MAP[sensorName]!![0].videoMaxFocalLength
            }
        } else if (isHybridZoom && !PlatformCapability.isCameraSupported(CameraId.TELE)) {
            // テレなしの端末 かつ 合成ズームオンの場合
            // 合成ズームの範囲の上端
            INFO_MAP[sensorName]!![0].hybridZoomRange!!.upper
        } else {
            INFO_MAP[sensorName]!![0].zoomControlMaxFocalLength
        }
        // Float division keeps fractions. SEM12BC5 as a physical camera without hybrid zoom gives
        // 48 / 16 = 3.0 in pro video but 24 / 16 = 1.5 otherwise.
        return maxFocalLength / minFocalLength.toFloat()
    }

    /**
     * Finds the position of zoomRatio among the platform switch-point ratios by exact float
     * equality, and no match leaves 0. Hybrid zoom subtracts one. With ratios [1.0, 2.0], a ratio
     * of 2.0 gives 1, or 0 in hybrid zoom, and an unmatched hybrid ratio gives -1.
     */
    @JvmStatic
    fun getBaseZoomRatioIndex(
        cameraId: CameraId,
        zoomRatio: Float,
        isHybridZoom: Boolean = false,
        videoMfHdr: VideoMfHdr = VideoMfHdr.MF_HDR_OFF,
        isHfr: Boolean = false
    ): Int {
        val zoomRatios =
            PlatformCapability.getSwitchPointZoomRatio(cameraId, videoMfHdr, isHfr)
        var baseZoomRatioIndex = 0
        for (i in zoomRatios.indices) {
            if (zoomRatio == zoomRatios[i]) {
                baseZoomRatioIndex = i
                break
            }
        }
        if (isHybridZoom) {
            baseZoomRatioIndex -= 1
        }
        return baseZoomRatioIndex
    }

    /**
     * One lens configuration of a sensor. Zoom-control bounds default to the photo bounds, and the
     * optical range defaults to the single point photoMin. A null hybrid range means the sensor
     * has no hybrid zoom data.
     */
    private class Info(
        val fValueList: List<Float>,
        val photoMinFocalLength: Int,
        val photoMaxFocalLength: Int,
        val videoMinFocalLength: Int,
        val videoMaxFocalLength: Int,
        val zoomControlMinFocalLength: Int = photoMinFocalLength,
        val zoomControlMaxFocalLength: Int = photoMaxFocalLength,
        val opticalZoomRange: Range<Int> = Range(photoMinFocalLength, photoMinFocalLength),
        val hybridZoomRange: Range<Int>? = null
    )
}
