/*
 * Boolean setting for muting audio during streaming. getBooleanValue maps ON to true and OFF to
 * false. Both entries have -1 as the icon id but carry on/off text. The options are ON then OFF,
 * and the default is OFF.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import java.util.ArrayList
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import kotlin.jvm.JvmStatic

enum class StreamingAudioMute(
    private val mIconId: Int,
    private val mTextId: Int
) :
    UserSettingBooleanValue {
    ON(-1, R.string.camera_strings_settings_on_txt),
    OFF(-1, R.string.camera_strings_settings_off_txt);


    override fun getSettingKey(): SettingKey.Key<*> {
        return CommonSettings.STREAMING_AUDIO_MUTE
    }

    override fun getIconId():Int {
        return mIconId
    }

    override fun getTextId():Int {
        return mTextId
    }

    override fun getName(): String {
        return this.javaClass.name
    }

    override fun getValue():String {
        return toString()
    }

    override fun getBooleanValue():Boolean {
        // Only ON yields true, so any other entry reads as unmuted.
        return (this == ON)
    }

    override fun isCurrentValueVisible():Boolean {
        // This setting reports false here, while the other settings shown return true.
        return false
    }

    companion object {
        @JvmStatic
        val options: Array<StreamingAudioMute>
            get() {
                // Builds a fresh array on each read, in the fixed order ON then OFF.
                val list = ArrayList<StreamingAudioMute>()
                list.add(ON)
                list.add(OFF)
                return list.toTypedArray()}

        @JvmStatic
        val defaultValue: StreamingAudioMute
            get() = OFF
    }
}
