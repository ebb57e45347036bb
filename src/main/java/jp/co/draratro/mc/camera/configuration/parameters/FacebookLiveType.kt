package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey

enum class FacebookLiveType(
    private val mIconId: Int,
    private val mTextId: Int,
    private val mCreateLiveAtStart: Boolean
) : UserSettingValue {
    /**
     * USER and GROUP create the live at start and EVENT does not. None of them has icon or text
     * resources (-1).
     */
    USER(-1, -1, true),
    GROUP(-1, -1, true),
    EVENT(-1, -1, false);

    companion object {

        @JvmStatic
        val defaultValue: FacebookLiveType
            get() = USER
    }

    override fun getSettingKey(): SettingKey.Key<*> = CommonSettings.FACEBOOK_LIVE_TYPE

    override fun getIconId(): Int = mIconId

    override fun getTextId(): Int = mTextId

    override fun getName(): String = javaClass.name

    /**
     * Returns the constant name, so renaming an entry changes its value.
     */
    override fun getValue(): String = toString()

    /**
     * Return whether live should be created when start is pressed.
     *
     * @return true if this mode should create live at start.
     */
    fun isCreateLiveAtStart() = mCreateLiveAtStart

    override fun isCurrentValueVisible(): Boolean = true
}
