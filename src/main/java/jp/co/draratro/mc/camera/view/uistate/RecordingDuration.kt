/*
 * Formats a millisecond recording duration as HH:MM:SS, or returns an empty string for negative
 * values.
 */
package jp.co.draratro.mc.camera.view.uistate

import java.util.concurrent.TimeUnit

internal object RecordingDuration : (Int) -> String {
    override fun invoke(duration: Int): String {
        return if (duration >= 0) {
            // Hours are not wrapped, so 90061000 ms gives 25:01:01.
            String.format(
                "%1\$02d:%2\$02d:%3\$02d",
                TimeUnit.MILLISECONDS.toHours(duration.toLong()),
                TimeUnit.MILLISECONDS.toMinutes(duration.toLong()) % 60,
                TimeUnit.MILLISECONDS.toSeconds(duration.toLong()) % 60
            )
        } else {
            ""
        }
    }
}
