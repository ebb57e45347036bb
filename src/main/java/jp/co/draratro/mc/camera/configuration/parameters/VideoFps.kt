/*
 * Video frame-rate choices of 24, 30, 60 and 120, each carrying two icons, long and short text, an
 * integer rate and a drop-frame flag. getOptions filters the entries by capturing mode and by
 * asking PlatformCapability whether any camera facing the same way supports the rate at the given
 * size. getDefaultValue picks from those options, preferring 30, then 60, then falling back to 24.
 * toVideoFps maps an integer back to an entry, and fpsValue converts the integer through FpsUtil.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import java.util.ArrayList
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.util.FpsUtil
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import kotlin.jvm.JvmStatic

/**
 * fpsIntValue is the nominal rate used for lookups and capability checks, while isDropFrame is
 * read only when fpsValue is computed.
 */
enum class VideoFps(
        private val mBasicIconId: Int,
        private val mFnIconId: Int,
        private val mTextId: Int,
        private val mShortTextId: Int,
        val fpsIntValue: Int,
        private val isDropFrame: Boolean /* whether framerate for recording mode is Drop Frame */
) :
    UserSettingValue {
    /**
     * Every entry passes true for isDropFrame, so fpsValue always asks FpsUtil for the drop-frame
     * conversion.
     */
    VIDEO_FPS_24(R.drawable.camera_frame_rate_24,
            R.drawable.camera_fn_frame_rate_24,
            R.string.camera_strings_frame_rate_24fps_txt,
            R.string.camera_strings_fps_24_txt,
            24,
            true),  // 1st order
    VIDEO_FPS_30(R.drawable.camera_frame_rate_30,
            R.drawable.camera_fn_frame_rate_30,
            R.string.camera_strings_frame_rate_30fps_txt,
            R.string.camera_strings_fps_30_txt,
            30,
            true),  // 2nd order
    VIDEO_FPS_60(R.drawable.camera_frame_rate_60,
            R.drawable.camera_fn_frame_rate_60,
            R.string.camera_strings_frame_rate_60fps_txt,
            R.string.camera_strings_fps_60_txt,
            60,
            true),  // 3rd order
    VIDEO_FPS_120(R.drawable.camera_frame_rate_120,
            R.drawable.camera_fn_frame_rate_120,
            R.string.camera_strings_frame_rate_120fps_txt,
            R.string.camera_strings_fps_120_txt,
            120,
            true);

    override fun getSettingKey(): SettingKey.Key<*> = CameraSettings.VIDEO_FPS

    override fun getName(): String {
        return this.javaClass.name
    }

    override fun getIconId(): Int {
        // Returns mFnIconId, not mBasicIconId; the basic icon is returned separately by
        // getBasicIconId.
        return mFnIconId
    }

    override fun getBasicIconId(): Int {
        return mBasicIconId
    }

    override fun getTextId(): Int {
        return mTextId
    }

    override fun getShortTextId(): Int {
        return mShortTextId
    }

    override fun getValue(): String {
        return toString()
    }


    val fpsValue: Float
        get() {
            // Recomputed on every access from fpsIntValue and isDropFrame; the exact converted
            // figure is decided by FpsUtil.
            return FpsUtil.getConvertedFpsValue(fpsIntValue, isDropFrame)
        }

    override fun isCurrentValueVisible(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun getDefaultValue(mode: CapturingMode?,
                            id: CameraInfo.CameraId,
                            videoSize: VideoSize?): VideoFps {
            // Depends on the same inputs as getOptions, so mode must be non-null here as well. For
            // example, a slow-motion mode yields options [30], which returns VIDEO_FPS_30. Options
            // [24, 120], or an empty array, return VIDEO_FPS_24.
            val options = getOptions(mode, id, videoSize)

            if (options.contains(VIDEO_FPS_30)) {
                return VIDEO_FPS_30
            } else if (options.contains(VIDEO_FPS_60)) {
                return VIDEO_FPS_60
            } else{
                return VIDEO_FPS_24
            }
        }

        @JvmStatic
        fun getOptions(
                mode: CapturingMode?, cameraId: CameraInfo.CameraId, videoSize: VideoSize?
        ): Array<VideoFps> {

            val list = ArrayList<VideoFps>()

            // Slow motion, streaming, bokeh mode allows only 30 fps
            if (mode!!.isSlowMotion || mode.isStreaming || mode.isBokehVideo) {
                // These modes get a single-entry array without any capability query.
                list.add(VIDEO_FPS_30)
            } else {
                // Iterates in declaration order, so any resulting array ascends through 24, 30, 60
                // and 120.
                for (optionFps in values()) {
                    var isFpsSupported = false
                    val cameraIdMap = PlatformCapability.getAvailableCameraIdsMap()
                    for (keyCameraId in cameraIdMap.keys) {
                        // Skips cameras facing the other way, so a rate supported only by a rear
                        // camera is not offered for a front id.
                        if (cameraId.isFront != keyCameraId.isFront) {
                            continue
                        }
                        // FpsUtil decides which rates count as high speed. Those are checked with
                        // the high-speed video query, and the others with the frame-duration
                        // query, which takes its rate and size arguments in the opposite order.
                        if (FpsUtil.isHighSpeedFps(optionFps.fpsIntValue)) {
                            if (PlatformCapability
                                            .isHighSpeedVideoSupported(
                                                    keyCameraId, videoSize, optionFps.fpsIntValue)) {
                                isFpsSupported = true
                                // One supporting camera is enough, so the scan of the remaining
                                // cameras stops here.
                                break
                            }
                        } else if (PlatformCapability.isFrameDurationSupported(
                                        keyCameraId, optionFps.fpsIntValue, videoSize)) {
                            isFpsSupported = true
                            break
                        }
                    }
                    if (isFpsSupported) {
                        list.add(optionFps)
                    }
                }
            }

            // The result can be empty when no matching camera supports any rate at this size.
            return list.toTypedArray()
        }

        @JvmStatic
        fun toVideoFps(fps: Int): VideoFps {
            // Needs an exact integer match: 60 returns VIDEO_FPS_60, while 25 matches nothing and
            // falls through to VIDEO_FPS_30.
            for (videoFps in values()) {
                if (fps == videoFps.fpsIntValue) {
                    return videoFps
                }
            }
            // VIDEO_FPS_30 is default.
            return VIDEO_FPS_30
        }
    }
}
