/*
 * Two setting values with -1 icon and text ids, keyed by CommonSettings.FACEBOOK_GROUP_ID.
 * getOptions offers both constants, and defaultValue is a String rather than a constant.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey

enum class FacebookGroupId(
    private val mIconId: Int,
    private val mTextId: Int
) : UserSettingValue {
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);

    companion object {

        @JvmStatic
        fun getOptions(): Array<FacebookGroupId> {
            return values()
        }

        @JvmStatic
        val defaultValue: String
            get() = ""
    }

    override fun getSettingKey(): SettingKey.Key<*> = CommonSettings.FACEBOOK_GROUP_ID

    override fun getName(): String = javaClass.name

    override fun getIconId(): Int = mIconId

    override fun getTextId(): Int = mTextId

    override fun getValue(): String = toString()

    /**
     * False here, unlike the other Facebook setting enums.
     */
    override fun isCurrentValueVisible(): Boolean = false
}
