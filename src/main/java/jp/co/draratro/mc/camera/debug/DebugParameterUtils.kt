package jp.co.draratro.mc.camera.debug

import android.content.Context
import android.os.Build

/**
 * Switches for development, kept in their own preferences file by the debug menu. A user build
 * ignores them all.
 */
object DebugParameterUtils {
    const val PREFERENCES_NAME = "jp.co.draratro.mc.camera.debug_parameters"
    const val KEY_MAX_ZOOM_RATIO_TO_X3_LIMITATION_DISABLED = "max_zoom_ratio_to_x3_limitation_disabled"
    private const val BUILD_TYPE_USER = "user"

    @JvmStatic
    fun isUserBuild(): Boolean = Build.TYPE == BUILD_TYPE_USER

    /**
     * @return true when the basic mode may zoom past the x3 limit, as far as the camera goes
     */
    fun isMaxZoomRatioToX3LimitationDisabled(context: Context): Boolean =
        !isUserBuild() && context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_MAX_ZOOM_RATIO_TO_X3_LIMITATION_DISABLED, false)
}
