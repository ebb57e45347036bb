/*
 * Builds a thumbnail-transition probe event from a click count and two timestamps kept in the
 * companion object, which callers update between a thumbnail click and event creation.
 * getProbeEvent copies the count and the end-minus-start duration into the builder, then resets
 * that shared state. Each event therefore reports only what was gathered since the previous build.
 * getProbeDump prints the values captured by the last build.
 */
package jp.co.draratro.mc.camera.idd.event

import com.sonyericsson.idd.probe.android.camera.CameraApp
import jp.co.draratro.mc.camera.idd.value.IddLauncher
import jp.co.draratro.mc.camera.idd.value.IddMode

data class IddThumbnailTransitedEvent(
    override val type: String = "THUMBNAIL_TRANSITED",
    override var launchedBy: IddLauncher = IddContext.launchedBy,
    override var mode: IddMode = IddContext.mode,
    var duration: Int = 0,
    var clickCount: Int = 0
): IddBaseEvent{

    override fun getProbeEvent(): CameraApp.CameraAppThumbnailTransited {
            try {
                val builder = CameraApp.CameraAppThumbnailTransited.newBuilder()
                builder.setMode(getCameraMode())
                // Constructor values of clickCount and duration are overwritten here, so
                // getProbeDump shows what was actually sent.
                clickCount = tempThumbnailClickNum
                builder.setClickTimes(clickCount)
                duration = (thumbnailTransitionEndTime - thumbnailTransitionStartTime).toInt()
                // A missing end time leaves duration unset: with start 5000 and end 0, the result
                // is -5000.
                if (duration > 0) {
                    builder.setDuration(duration)
                }
                return builder.build()
            } catch (e: Exception) {
                // Any exception yields an empty event.
                return CameraApp.CameraAppThumbnailTransited.newBuilder().build()
            } finally {
                // Runs on both paths, so a failed build still discards the collected clicks and
                // times.
                clearData()
            }
        }

    override fun getProbeDump(): String {
            return "\nIDD: start" +
                    "\nIDD: type: $type" +
                    "\nIDD: mode: $mode" +
                    "\nIDD: clickTimes: $clickCount" +
                    "\nIDD: duration: $duration" +
                    "\nIDD: end"
        }

    // Transition state shared between the thumbnail click and the event that reports it
    companion object Context{
        var tempThumbnailClickNum: Int = 0
        var isTempThumbnailTransition = false
        var thumbnailTransitionStartTime: Long = 0L
        var thumbnailTransitionEndTime: Long = 0L

        fun updateTempThumbnailClickNum() {
            tempThumbnailClickNum++
        }

        fun setThumbnailStatus(status: Boolean) {
            isTempThumbnailTransition = status
        }

        fun getThumbnailStatus(): Boolean {
            return isTempThumbnailTransition
        }

        fun setThumbnailTransitionStart() {
            thumbnailTransitionStartTime = System.currentTimeMillis()
        }

        fun setThumbnailTransitionEnd() {
            thumbnailTransitionEndTime = System.currentTimeMillis()
        }
    }

    private fun clearData() {
        tempThumbnailClickNum = 0
        thumbnailTransitionStartTime = 0L
        thumbnailTransitionEndTime = 0L
        isTempThumbnailTransition = false
    }

}
