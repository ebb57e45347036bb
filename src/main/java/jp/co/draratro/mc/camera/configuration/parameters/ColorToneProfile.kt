/*
 * Lists the colour tone looks, each carrying resources for its icon, label, short label,
 * accessibility description and tutorial images, plus the string that getValue returns. getOptions
 * filters the looks per camera through PlatformCapability and per mode through mode.isVideo.
 * getShortcutTitleText builds a localized title from the same resources. The default is
 * CREATIVE_LOOK_ST.
 */
package jp.co.draratro.mc.camera.configuration.parameters

import android.content.Context
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.util.capability.PlatformCapability

/**
 * Constructor order matters for the entries below: icon, text, short text, value description,
 * value string, tutorial thumbnail, tutorial image, tutorial description. Unlike CaptureFps,
 * getValue returns mValue rather than the constant name.
 */
enum class ColorToneProfile(
    private val mIconId: Int,
    private val mTextId: Int,
    private val mShortTextId: Int,
    private val mValueDescriptionId: Int,
    private val mValue: String,
    private val mTutorialThumbnailId: Int,
    private val mTutorialImageId: Int,
    private val mTutorialDescriptionId: Int
) : UserSettingValue {
    /**
     * CREATIVE_LOOK_ST takes the switch "off" label and the value "off", so it stands for having
     * no look applied.
     */
    CREATIVE_LOOK_ST(R.drawable.camera_creative_look_st, R.string.camera_strings_switch_label_value_off_txt, R.string.camera_strings_creative_look_st_txt, R.string.camera_strings_accessibility_creative_look_st_txt, "off", R.drawable.camera_wizard_creative_look_small_image_st_icn, R.drawable.camera_wizard_creative_look_st_icn, R.string.camera_strings_feature_creative_look_st_description_txt),
    CREATIVE_LOOK_NT(R.drawable.camera_creative_look_nt, R.string.camera_strings_look_creative_natural_txt, R.string.camera_strings_creative_look_nt_txt, R.string.camera_strings_accessibility_creative_look_nt_txt, "nt", R.drawable.camera_wizard_creative_look_small_image_nt_icn, R.drawable.camera_wizard_creative_look_nt_icn, R.string.camera_strings_feature_creative_look_nt_description_txt),
    CREATIVE_LOOK_VV(R.drawable.camera_creative_look_vv, R.string.camera_strings_look_creative_vivid_txt, R.string.camera_strings_creative_look_vv_txt, R.string.camera_strings_accessibility_creative_look_vv_txt, "vv", R.drawable.camera_wizard_creative_look_small_image_vv_icn, R.drawable.camera_wizard_creative_look_vv_icn, R.string.camera_strings_feature_creative_look_vv_description_txt),
    CREATIVE_LOOK_FL(R.drawable.camera_creative_look_fl, R.string.camera_strings_look_creative_film_txt, R.string.camera_strings_creative_look_fl_txt, R.string.camera_strings_accessibility_creative_look_fl_txt, "fl", R.drawable.camera_wizard_creative_look_small_image_fl_icn, R.drawable.camera_wizard_creative_look_fl_icn, R.string.camera_strings_feature_creative_look_fl_description_txt),
    CREATIVE_LOOK_IN(R.drawable.camera_creative_look_in, R.string.camera_strings_look_creative_nostalgic_txt, R.string.camera_strings_creative_look_in_txt, R.string.camera_strings_accessibility_creative_look_in_txt, "in", R.drawable.camera_wizard_creative_look_small_image_in_icn, R.drawable.camera_wizard_creative_look_in_icn, R.string.camera_strings_feature_creative_look_in_description_txt),
    CREATIVE_LOOK_SH(R.drawable.camera_creative_look_sh, R.string.camera_strings_look_creative_bright_txt, R.string.camera_strings_creative_look_sh_txt, R.string.camera_strings_accessibility_creative_look_sh_txt, "sh", R.drawable.camera_wizard_creative_look_small_image_sh_icn, R.drawable.camera_wizard_creative_look_sh_icn, R.string.camera_strings_feature_creative_look_sh_description_txt),
    /**
     * S_CINETONE uses the cinematic title as its value description and the S-Cinetone feature text
     * as its short label.
     */
    S_CINETONE(R.drawable.camera_creative_look_s_cinetone, R.string.camera_strings_look_cinematic_s_cine_txt, R.string.camera_strings_feature_s_cinetone_txt, R.string.camera_strings_look_cinematic_title_txt, "s-cinetone", R.drawable.camera_wizard_s_cinetone_image_icn, R.drawable.camera_wizard_s_cinetone_icn, R.string.camera_strings_feature_s_cinetone_description_txt);

    companion object {

        /**
         * CREATIVE_LOOK_ST is the starting value; getOptions is not consulted, so the platform
         * check may not cover it.
         */
        @JvmStatic
        val defaultValue: ColorToneProfile
            get() = CREATIVE_LOOK_ST

        // S-Cinetone is offered in video modes only.
        @JvmStatic
        fun getOptions(mode: CapturingMode, cameraId: CameraInfo.CameraId): Array<ColorToneProfile> {
            val list = ArrayList<ColorToneProfile>()
            for (profile in values()) {
                // A profile must pass the platform check for this camera. S_CINETONE must also be
                // in a video mode. For example, a photo mode where the platform supports every
                // profile yields the six creative looks in declaration order, and an empty array
                // results if none pass.
                if (PlatformCapability.isColorToneProfileModeSupported(cameraId, profile) && ((profile != S_CINETONE) || mode.isVideo)) {
                    list.add(profile)
                }
            }
            return list.toTypedArray()
        }
    }

    override fun getSettingKey(): SettingKey.Key<*> = CameraSettings.COLOR_TONE_PROFILE

    override fun getIconId(): Int = mIconId

    override fun getTextId(): Int = mTextId

    override fun getShortTextId(): Int = mShortTextId

    override fun getName(): String = javaClass.name

    override fun getValue(): String = mValue

    /**
     * Not part of UserSettingValue; it gives the resource read as the look's description.
     */
    val valueDescriptionId: Int get() = mValueDescriptionId

    override fun getTutorialDescriptionId(): Int = mTutorialDescriptionId

    /**
     * Unlike the tutorial image and description getters, this one is not an interface override.
     */
    fun getTutorialThumbnailId(): Int = mTutorialThumbnailId

    override fun getTutorialImageId(): Int = mTutorialImageId

    /**
     * There are three title forms. ST shows the settings "off" text. S_CINETONE joins the
     * cinematic title with the S-Cinetone name through the connect format. Every other look joins
     * the creative look title with its own label.
     */
    fun getShortcutTitleText(context: Context): String {
        return when {
            this == CREATIVE_LOOK_ST -> context.getString(R.string.camera_strings_settings_off_txt)
            this == S_CINETONE -> context.getString(R.string.camera_strings_creative_look_title_connect_txt, context.getString(R.string.camera_strings_look_cinematic_title_txt), context.getString(R.string.camera_strings_feature_s_cinetone_txt))
            else -> context.getString(R.string.camera_strings_creative_look_title_connect_txt, context.getString(R.string.camera_strings_look_creative_title_txt), context.getString(mTextId))
        }
    }

    /**
     * Always true for every look.
     */
    override fun isCurrentValueVisible(): Boolean = true
}
