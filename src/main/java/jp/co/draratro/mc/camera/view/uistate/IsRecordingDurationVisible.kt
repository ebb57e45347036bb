/*
 * The duration is visible when zero or greater; negative values hide it.
 */
package jp.co.draratro.mc.camera.view.uistate

internal object IsRecordingDurationVisible : (Int) -> Boolean {
    override fun invoke(duration: Int): Boolean {
        return duration >= 0
    }
}
