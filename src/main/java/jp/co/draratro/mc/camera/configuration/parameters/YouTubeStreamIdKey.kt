/*
 * Links the stream id setting key to UserSettingValue through two placeholder entries with -1 icon
 * and text ids, while the companion gives the default as a String rather than as an entry.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import kotlin.jvm.JvmStatic

enum class YouTubeStreamIdKey(
    private val mIconId: Int,
    private val mTextId: Int
) :
    UserSettingValue {

    /**
     * Dummy settings
     **/
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);

    override fun getName(): String {
        // Both entries share the enum class, so they return one identical name.
        return this.javaClass.name
    }

    override fun getSettingKey(): SettingKey.Key<*> {
        return CommonSettings.YOUTUBE_STREAM_ID_KEY
    }

    override fun getIconId(): Int {
        return this.mIconId
    }

    override fun getTextId(): Int {
        return this.mTextId
    }

    override fun getValue(): String {
        // Yields the constant name, "DUMMY_ON" or "DUMMY_OFF", as toString is left unchanged.
        return toString()
    }

    override fun isCurrentValueVisible(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        val defaultValue: String
            get() = ""
    }
}
