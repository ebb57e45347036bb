/*
 * Defines the Facebook live video id setting under CommonSettings.FACEBOOK_LIVE_VIDEO_ID with two
 * placeholder constants whose icon and text ids are both -1, and whose current value stays hidden.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.setting.CommonSettings

enum class FacebookLiveVideoId(private val mIconId: Int, private val mTextId: Int) : UserSettingValue {
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);
    override fun getSettingKey() = CommonSettings.FACEBOOK_LIVE_VIDEO_ID
    override fun getIconId() = mIconId
    override fun getTextId() = mTextId
    override fun getValue(): String = toString()
    override fun getName(): String = javaClass.name
    override fun isCurrentValueVisible() = false
    companion object {
        /**
         * The default is the empty string, not either enum constant.
         */
        @JvmStatic
        val defaultValue: String
            get() = ""
    }
}
