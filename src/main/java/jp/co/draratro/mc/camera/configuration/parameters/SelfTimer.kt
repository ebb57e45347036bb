/*
 * Lists the self-timer choices (off, 3 seconds, 10 seconds) for the camera self-timer key. Each
 * entry carries a long text id, a short text id and an icon id. The companion offers every entry,
 * in declaration order, as the options and uses OFF as the default.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import kotlin.jvm.JvmStatic

enum class SelfTimer(
    private val textResourceId: Int,
    private val mShortTextId: Int,
    private val mIconId: Int
) :
    UserSettingValue {
    /**
     * OFF passes the same string for both the long and the short text, so both labels read the
     * same.
     */
    OFF(
        R.string.camera_strings_settings_off_txt,
        R.string.camera_strings_settings_off_txt,
        R.drawable.camera_selftimer_off
    ),  // Self-timer off (no timer)
    SELF_TIMER_3SEC(
        R.string.camera_strings_drive_selftimer_3_txt,
        R.string.camera_strings_selftimer_3_txt,
        R.drawable.camera_selftimer_3s
    ),  // 3 seconds self-timer.
    SELF_TIMER_10SEC(
        R.string.camera_strings_drive_selftimer_10_txt,
        R.string.camera_strings_selftimer_10_txt,
        R.drawable.camera_selftimer_10s
    );

    override fun getSettingKey(): SettingKey.Key<*> = CameraSettings.SELF_TIMER

    override fun getName(): String {
        return this.javaClass.name
    }

    override fun getIconId(): Int {
        return this.mIconId
    }

    override fun getTextId(): Int {
        // The long label comes from textResourceId, and getShortTextId serves the shorter label
        // from mShortTextId.
        return this.textResourceId
    }

    override fun getShortTextId(): Int {
        return this.mShortTextId
    }

    override fun getValue(): String {
        // Returns the constant name, for example "SELF_TIMER_3SEC", so renaming a constant changes
        // this value.
        return toString()
    }

    override fun isCurrentValueVisible(): Boolean {
        return true
    }

    companion object {

        @JvmStatic
        val options: Array<SelfTimer>
            get() = values()

        @JvmStatic
        val defaultValue: SelfTimer
            get() = OFF

    }
}
