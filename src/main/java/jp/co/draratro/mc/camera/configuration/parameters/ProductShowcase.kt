/*
 * Defines the on/off product showcase camera setting under CameraSettings.PRODUCT_SHOWCASE. Its
 * stored values are "off" and "on", and getBooleanValue is true only for ON. getOptions offers the
 * choices only when PlatformCapability supports the feature for the camera, and it orders them by
 * capturing mode.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.util.capability.PlatformCapability

public enum class ProductShowcase(private val mBasicIconId: Int, private val mFnIconId: Int, private val mTextId: Int, private val mValue: String) : UserSettingBooleanValue {
    OFF(R.drawable.camera_product_showcase_off, R.drawable.camera_fn_product_showcase_off, R.string.camera_strings_settings_off_txt, "off"),
    ON(R.drawable.camera_product_showcase_on, R.drawable.camera_fn_product_showcase_on, R.string.camera_strings_settings_on_txt, "on");
    override fun getSettingKey() = CameraSettings.PRODUCT_SHOWCASE
    /**
     * getIconId returns the Fn icon, while getBasicIconId returns the basic one.
     */
    override fun getIconId() = mFnIconId
    override fun getBasicIconId() = mBasicIconId
    override fun getTextId() = mTextId
    override fun getValue(): String = mValue
    override fun getName(): String = javaClass.name
    override fun getBooleanValue() = (this == ON)
    override fun isCurrentValueVisible() = true
    public companion object {
        @JvmStatic
        fun getOptions(mode: CapturingMode, cameraId: CameraInfo.CameraId): Array<ProductShowcase> {
            val options = ArrayList<ProductShowcase>()
            // The support check does not depend on the constant, so the result is either both
            // values or an empty array.
            ProductShowcase.values().forEach {
                if (PlatformCapability.isProductShowcaseSupported(cameraId)) options.add(it)
            }
            // Pro video modes list ON before OFF; all other modes list OFF first.
            if (mode.isProVideo) options.reverse()
            return options.toTypedArray()
        }
        @JvmStatic
        val defaultValue = OFF
    }
}
