/*
 * Ties the RTMP stream URL setting key to the UserSettingValue contract through two placeholder
 * entries whose icon and text ids are both -1, while the companion supplies the default as a
 * String rather than as an entry.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import kotlin.jvm.JvmStatic

enum class RtmpStreamUrl(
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
        // Neither constant has a body, so both share the enum class and return the same fully
        // qualified name.
        return this.javaClass.name
    }

    override fun getSettingKey(): SettingKey.Key<*> {
        return CommonSettings.RTMP_STREAM_URL
    }

    override fun getIconId(): Int {
        return this.mIconId
    }

    override fun getTextId(): Int {
        return this.mTextId
    }

    override fun getValue(): String {
        // Returns the constant name, for example "DUMMY_ON", because toString is not overridden.
        return toString()
    }

    override fun isCurrentValueVisible(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        val defaultValue: String
            get() = "rtmp://"
    }
}
