/*
 * Streaming destination choices for the connect mode key, each with text and an icon id of -1. The
 * default is RTMP_URL. The options are worked out again on every read: they depend on whether
 * CommonUtility finds the Cta package installed, checked through the application context.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.util.CommonUtility
import kotlin.jvm.JvmStatic

enum class StreamingConnectMode(
    private val mIconId: Int,
    private val mTextId: Int
) :
    UserSettingValue {
    RTMP_URL(-1, R.string.camera_strings_connect_to_rtmp_url_txt),
    YOUTUBE(-1, R.string.camera_strings_connect_to_youtube_txt),
    FACEBOOK(-1, R.string.camera_strings_connect_to_facebook_txt);


    override fun getSettingKey(): SettingKey.Key<*> {
        return CommonSettings.STREAMING_CONNECT_MODE
    }


    override fun getIconId(): Int {
        return mIconId
    }

    override fun getTextId():Int {
        return mTextId
    }

    override fun getName(): String {
        return this.javaClass.name
    }

    override fun getValue():String {
        return toString()
    }

    override fun isCurrentValueVisible():Boolean {
        return true
    }

    companion object {
        @JvmStatic
        val defaultValue: StreamingConnectMode
            get() {
                // RTMP_URL is in both possible option arrays, so the default is always among the
                // offered options.
                return RTMP_URL
            }

        @JvmStatic
        val options: Array<StreamingConnectMode>
            get() {
                // The check runs on each access and follows the installed state at that moment.
                // When the package is installed, only RTMP_URL is offered; otherwise RTMP_URL and
                // then YOUTUBE are offered.
                return if (CommonUtility.isCtaPackageInstalled(CameraApplication.getContext())){
                    arrayOf(RTMP_URL)

                }else{
                    arrayOf(RTMP_URL,
                            YOUTUBE)
                }
            }
    }
}
