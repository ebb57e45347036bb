package jp.co.draratro.mc.camera.util

object FpsUtil {

    /**
     * Returns the drop-frame value of [fps] when [isDropFrame] is set,
     * e.g. 24 becomes 24 * 1000 / 1001, otherwise [fps] unchanged.
     */
    fun getConvertedFpsValue(fps: Int, isDropFrame: Boolean): Float {
        return if (isDropFrame) fps.toFloat() * 1000f / 1001f else fps.toFloat()
    }

    fun isHighSpeedFps(fps: Int): Boolean {
        // Inclusive, so 120 itself counts as high speed.
        return fps >= 120
    }

    fun getFrameDuration(fps: Float): Long {
        // Nanoseconds per frame, e.g. 30 fps gives 33,333,333, with the fraction truncated.
        return (1000000000 / fps).toLong()
    }
}
