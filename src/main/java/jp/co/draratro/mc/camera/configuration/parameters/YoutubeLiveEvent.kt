/*
 * Models the setting stored under CommonSettings.YOUTUBE_LIVE_EVENT as a UserSettingValue enum
 * with two constants. Its companion gives the default value and a list of options that is empty
 * while the CTA package is installed.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.util.CommonUtility

enum class YoutubeLiveEvent(private val mIconId: Int, private val mTextId: Int) : UserSettingValue {
    /**
     * Both constants pass -1 for the icon and text ids, so getIconId and getTextId always return
     * -1.
     */
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);

    override fun getSettingKey(): SettingKey.Key<*> {
        return CommonSettings.YOUTUBE_LIVE_EVENT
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

    override fun isCurrentValueVisible(): Boolean {
        return true
    }

    companion object {
        @JvmStatic
        fun getDefaultValue(): String {
            return ""
        }

        // No options are offered when the CTA package is installed
        @JvmStatic
        val options: Array<YoutubeLiveEvent>
            get() = if (CommonUtility.isCtaPackageInstalled(CameraApplication.getContext())) arrayOf() else values()
    }
}
