/*
 * Models the setting stored under CommonSettings.YOUTUBE_LIVE_ID as a UserSettingValue enum with
 * two constants; its companion offers only a default and no list of options.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey

enum class YoutubeLiveId(private val mIconId: Int, private val mTextId: Int) : UserSettingValue {
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);

    override fun getSettingKey(): SettingKey.Key<*> {
        return CommonSettings.YOUTUBE_LIVE_ID
    }

    override fun getIconId(): Int {
        return mIconId
    }

    override fun getTextId(): Int {
        return mTextId
    }

    override fun getName(): String {
        return this.javaClass.name
    }

    /**
     * Returns DUMMY_ON or DUMMY_OFF, whereas getName returns the enum class name that both
     * constants share.
     */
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
    }
}
