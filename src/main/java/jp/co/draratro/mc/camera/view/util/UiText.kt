package jp.co.draratro.mc.camera.view.util

import android.content.Context
import androidx.annotation.StringRes

/**
 * Literal string or string resource id that choose string at binding time.
 *
 */
sealed class UiText {
    data class DynamicString(val text: String?) : UiText()
    /**
     * This is not a data class, so two instances with the same resId and args are not equal.
     */
    class StringResource(@StringRes val resId: Int, vararg val args: Any) : UiText()

    /**
     * Returns null only for a DynamicString holding null.
     */
    fun asString(context: Context): String? {
        return when (this) {
            is DynamicString -> text
            is StringResource -> context.getString(resId, *args)
        }
    }
}
