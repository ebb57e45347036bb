/*
 * Models the setting stored under CommonSettings.YOUTUBE_AUTHORIZATION_STATE as a UserSettingValue
 * enum with two constants; unlike the account and live-event enums, its options are never
 * filtered.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey

enum class YoutubeAuthorizationState(private val mIconId: Int, private val mTextId: Int) : UserSettingValue {
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);

    override fun getSettingKey(): SettingKey.Key<*> {
        return CommonSettings.YOUTUBE_AUTHORIZATION_STATE
    }

    override fun getIconId(): Int {
        return mIconId
    }

    override fun getTextId(): Int {
        return mTextId
    }

    /**
     * Neither constant has a body, so both share one class and return the same fully qualified
     * enum class name.
     */
    override fun getName(): String {
        return this.javaClass.name
    }

    override fun getValue(): String {
        return toString()
    }

    override fun isCurrentValueVisible(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun getDefaultValue(): String {
            return ""
        }

        @JvmStatic
        val options: Array<YoutubeAuthorizationState>
            get() = values()
    }
}
