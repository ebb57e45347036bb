/*
 * Models the setting stored under CommonSettings.YOUTUBE_STREAM_KEY as a UserSettingValue enum
 * with two constants; its companion offers a default but no list of options.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey

enum class YoutubeStreamKey(private val mIconId: Int, private val mTextId: Int) : UserSettingValue {
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);

    /**
     * Both constants map to the same key, so either one identifies the setting.
     */
    override fun getSettingKey(): SettingKey.Key<*> {
        return CommonSettings.YOUTUBE_STREAM_KEY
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

    override fun getValue(): String {
        return toString()
    }

    /**
     * Returns true for both constants.
     */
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
