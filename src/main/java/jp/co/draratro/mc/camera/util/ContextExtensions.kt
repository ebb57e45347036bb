/*
 * True when the current display density is above the device's stable default density.
 */
package jp.co.draratro.mc.camera.util

import android.content.Context
import android.util.DisplayMetrics

fun Context.isLargeDisplaySize(): Boolean =
    resources.displayMetrics.densityDpi > DisplayMetrics.DENSITY_DEVICE_STABLE
