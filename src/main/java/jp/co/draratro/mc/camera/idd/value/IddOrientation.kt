/*
 * Rotation buckets, with a mapper from a degree count.
 */
package jp.co.draratro.mc.camera.idd.value

enum class IddOrientation {
    ORIENTATION_0,
    ORIENTATION_90,
    ORIENTATION_180,
    ORIENTATION_270;

    companion object {
        /**
         * Only exactly 90, 180 and 270 match; any other value, such as -90 or 360, falls to
         * ORIENTATION_0.
         */
        fun valueOf(value: Int): IddOrientation {
            return when (value) {
                90 -> ORIENTATION_90
                180 -> ORIENTATION_180
                270 -> ORIENTATION_270
                else -> ORIENTATION_0
            }
        }
    }
}
