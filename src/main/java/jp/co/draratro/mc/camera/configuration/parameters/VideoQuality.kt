/*
 * Network video quality levels LOW, MEDIUM and HIGH for the video quality key. The entries carry
 * text ids and an icon id of -1. The companion uses MEDIUM as the default and offers every entry,
 * in declaration order, as the options.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import kotlin.jvm.JvmStatic

enum class VideoQuality(
        private val mIconId: Int,
        private val mTextId: Int
) :
    UserSettingValue {
    LOW(-1, R.string.camera_strings_network_video_quality_low_txt),
    MEDIUM(-1, R.string.camera_strings_network_video_quality_medium_txt),
    HIGH(-1, R.string.camera_strings_network_video_quality_high_txt);


    override fun getSettingKey(): SettingKey.Key<*> = CameraSettings.VIDEO_QUALITY

    override fun getIconId(): Int {
        return mIconId
    }

    override fun getTextId():Int {
        return mTextId
    }

    override fun getName(): String {
        // Both constants lack a body, so every entry returns the same enum class name.
        return this.javaClass.name
    }

    override fun getValue(): String {
        // Returns the constant name, for example "MEDIUM".
        return toString()
    }

    override fun isCurrentValueVisible():Boolean {
        return true
    }

    companion object {
        @JvmStatic
        val defaultValue : VideoQuality
            get() = MEDIUM

        @JvmStatic
        val options: Array<VideoQuality>
            get() = values()
    }
}
