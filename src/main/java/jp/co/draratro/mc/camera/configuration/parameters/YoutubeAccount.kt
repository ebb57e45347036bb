/*
 * Models the setting stored under CommonSettings.YOUTUBE_ACCOUNT as a UserSettingValue enum with
 * two constants. Its companion gives the default value and a list of options that depends on
 * whether the CTA package is installed.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.util.CommonUtility

enum class YoutubeAccount(private val mIconId: Int, private val mTextId: Int) : UserSettingValue {
    DUMMY_ON(-1, -1),
    DUMMY_OFF(-1, -1);

    override fun getSettingKey(): SettingKey.Key<*> {
        return CommonSettings.YOUTUBE_ACCOUNT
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
     * Returns the constant's name, DUMMY_ON or DUMMY_OFF, because toString is not overridden.
     */
    override fun getValue(): String {
        return toString()
    }

    override fun isCurrentValueVisible(): Boolean {
        return true
    }

    /**
     * The options getter has no backing field, so it checks for the package again on every read.
     */
    companion object {
        @JvmStatic
        fun getDefaultValue(): String {
            return ""
        }

        // No options are offered when the CTA package is installed
        @JvmStatic
        val options: Array<YoutubeAccount>
            get() = if (CommonUtility.isCtaPackageInstalled(CameraApplication.getContext())) arrayOf() else values()
    }
}
