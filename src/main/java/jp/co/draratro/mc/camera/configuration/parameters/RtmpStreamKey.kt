/*
 * Defines the RTMP stream key setting under CommonSettings.RTMP_STREAM_KEY with two placeholder
 * constants whose icon and text ids are both -1, and whose current value is shown.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.setting.CommonSettings

enum class RtmpStreamKey(private val mIconId: Int, private val mTextId: Int) : UserSettingValue {
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);
    override fun getSettingKey() = CommonSettings.RTMP_STREAM_KEY
    override fun getIconId() = mIconId
    override fun getTextId() = mTextId
    override fun getValue(): String = toString()
    override fun getName(): String = javaClass.name
    override fun isCurrentValueVisible() = true
    companion object {
        /**
         * The default is the empty string, not either enum constant.
         */
        @JvmStatic
        val defaultValue: String
            get() = ""
    }
}
