/*
 * Two setting values with -1 icon and text ids, keyed by CommonSettings.FACEBOOK_LIVE_SELECT. Its
 * defaultValue is a String, not a constant.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey

enum class FacebookLiveSelect(
    private val mIconId: Int,
    private val mTextId: Int
) : UserSettingValue {
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);

    companion object {
        @JvmStatic
        val defaultValue: String
            get() = ""
    }

    override fun getSettingKey(): SettingKey.Key<*> = CommonSettings.FACEBOOK_LIVE_SELECT

    override fun getIconId(): Int = mIconId

    override fun getTextId(): Int = mTextId

    override fun getName(): String = javaClass.name

    /**
     * The value is the constant name, "DUMMY_ON" or "DUMMY_OFF".
     */
    override fun getValue(): String = toString()

    override fun isCurrentValueVisible(): Boolean = true
}
