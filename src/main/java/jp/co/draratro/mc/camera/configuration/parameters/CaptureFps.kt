/*
 * Lists the capture frame rates as user setting values and works out which rates a capturing mode,
 * camera and video size can offer. getOptions asks PlatformCapability about each rate, choosing
 * the high-speed check or the frame-duration check by FpsUtil.isHighSpeedFps. getDefaultValue
 * picks a rate from that list. toCaptureFps maps a stored integer back to a constant. fpsValue
 * passes the integer rate and the drop-frame flag to FpsUtil.getConvertedFpsValue.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.util.FpsUtil
import jp.co.draratro.mc.camera.util.capability.PlatformCapability

/**
 * Every constant has iconId -1 and isDropFrame true; isDropFrame is read only by fpsValue.
 */
enum class CaptureFps(
    private val iconId: Int,
    private val textId: Int,
    val fpsIntValue: Int,
    private val isDropFrame: Boolean
) : UserSettingValue {

    CAPTURE_FPS_120(-1, R.string.camera_strings_fps_120_txt, 120, true),
    CAPTURE_FPS_60(-1, R.string.camera_strings_fps_60_txt, 60, true),
    CAPTURE_FPS_30(-1, R.string.camera_strings_fps_30_txt, 30, true),
    CAPTURE_FPS_24(-1, R.string.camera_strings_fps_24_txt, 24, true);

    companion object {

        // An fps is offered if any camera facing the same way supports it at the given size.
        @JvmStatic
        fun getOptions(
            mode: CapturingMode?, cameraId: CameraInfo.CameraId, videoSize: VideoSize?
        ): Array<CaptureFps> {
            val list = ArrayList<CaptureFps>()

            // A null mode throws NullPointerException here. Slow motion offers only 120 and never
            // consults camera capabilities.
            if (mode!!.isSlowMotion) {
                list.add(CAPTURE_FPS_120)
            } else {
                // values() runs 120, 60, 30, 24, so the result keeps that descending order.
                for (captureFps in values()) {
                    for (availableCameraIds in PlatformCapability.getAvailableCameraIdsMap()
                        .keys) {
                        if (cameraId.isFront == availableCameraIds.isFront && if (FpsUtil.isHighSpeedFps(
                                captureFps.fpsIntValue
                            )
                            ) PlatformCapability.isHighSpeedVideoSupported(
                                availableCameraIds, videoSize, captureFps.fpsIntValue
                            )
                            else PlatformCapability.isFrameDurationSupported(
                                availableCameraIds, captureFps.fpsIntValue, videoSize
                            )
                        ) {
                            list.add(captureFps)
                            // Stopping at the first matching camera adds each rate at most once.
                            break
                        }
                    }
                }
            }

            return list.toTypedArray()
        }

        @JvmStatic
        fun getDefaultValue(
            mode: CapturingMode?,
            id: CameraInfo.CameraId, videoSize: VideoSize?
        ): CaptureFps {
            if (mode!!.isSlowMotion) return CAPTURE_FPS_120

            val options = getOptions(mode, id, videoSize)
            // 30 is preferred over 60. For example, options [120, 60, 24] give 60. Options without
            // 30 or 60 give 24, even when 24 itself was not offered.
            return when {
                options.contains(CAPTURE_FPS_30) -> CAPTURE_FPS_30
                options.contains(CAPTURE_FPS_60) -> CAPTURE_FPS_60
                else -> CAPTURE_FPS_24
            }
        }

        @JvmStatic
        fun toCaptureFps(fps: Int): CaptureFps {
            for (captureFps in values()) {
                if (fps == captureFps.fpsIntValue) {
                    return captureFps
                }
            }
            // Any rate not declared here, such as 25, falls back to 30.
            return CAPTURE_FPS_30
        }
    }

    override fun getSettingKey(): SettingKey.Key<*> = CameraSettings.CAPTURE_FPS
    /**
     * getName is the same enum class name for every constant, while getValue is the constant name,
     * such as "CAPTURE_FPS_60".
     */
    override fun getName(): String = this.javaClass.name
    override fun getIconId(): Int = iconId
    override fun getTextId(): Int = textId
    override fun getValue(): String = this.toString()
    val fpsValue: Float
        get() = FpsUtil.getConvertedFpsValue(fpsIntValue, isDropFrame)

    /**
     * Only 120 counts as high frame rate; FpsUtil's high-speed test is not used here.
     */
    val isHfr: Boolean
        get() = this == CAPTURE_FPS_120

    override fun isCurrentValueVisible(): Boolean = true
}
