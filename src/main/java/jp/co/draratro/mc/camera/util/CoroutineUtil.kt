package jp.co.draratro.mc.camera.util

import kotlinx.coroutines.delay

/**
 * Waits [timeMs] milliseconds and then invokes [callback].
 * @param callback: The action to run after the delay.
 */
suspend fun callBackWhenTimeOut(timeMs: Long, callback: () -> Unit) {
    // If the coroutine is cancelled during the wait, delay throws and callback never runs.
    delay(timeMs)
    callback.invoke()
}
