package jp.co.draratro.mc.camera.util

import android.content.Context
import android.content.res.Resources

/**
 * String lookups for texts built from setting resources, where a value without a text carries
 * the id -1.
 */
object ResourceUtil {
    private val LAYOUT_MARKS = Regex("[\u00AD\u200B]")
    private val LINE_BREAKS = Regex("\\s*[\r\n]+\\s*")

    /**
     * @return the string, or "" for an id that names no string
     */
    @JvmStatic
    fun getString(context: Context, resId: Int): String {
        if (resId <= 0) return ""
        return try {
            context.getString(resId)
        } catch (e: Resources.NotFoundException) {
            CamLog.w("No string for id $resId")
            ""
        }
    }

    /**
     * The string without the marks some languages carry only for laying text out (soft hyphens,
     * zero-width spaces, forced line breaks), for labels that are read out rather than drawn.
     */
    @JvmStatic
    fun getLangFilterString(context: Context, resId: Int): String =
        getString(context, resId).replace(LAYOUT_MARKS, "").replace(LINE_BREAKS, " ").trim()
}
