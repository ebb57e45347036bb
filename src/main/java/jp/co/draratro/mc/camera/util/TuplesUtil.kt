package jp.co.draratro.mc.camera.util

/**
 * Tuples larger than Kotlin's Triple, for combining several LiveData values into one and
 * destructuring them again.
 */
object TuplesUtil {
    data class Quadruple<out A, out B, out C, out D>(
        val first: A,
        val second: B,
        val third: C,
        val fourth: D
    )

    data class Quintuple<out A, out B, out C, out D, out E>(
        val first: A,
        val second: B,
        val third: C,
        val fourth: D,
        val fifth: E
    )
}
