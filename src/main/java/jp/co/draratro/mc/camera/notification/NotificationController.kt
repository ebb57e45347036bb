/*
 * Posts and cancels system notifications through one NotificationManager held by a single shared
 * instance built from the application context. Both calls take the same integer id, so cancelling
 * with a posted id removes that notification.
 */
package jp.co.draratro.mc.camera.notification

import android.app.Notification
import android.app.NotificationManager
import android.content.Context

import jp.co.draratro.mc.camera.CameraApplication

class NotificationController private constructor(private val context: Context) {
    companion object {
        @JvmStatic
        val instance = NotificationController(CameraApplication.getContext())
    }

    private val manager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    fun postNotification(tag: Int, notification: Notification) {
        manager.notify(tag, notification)
    }

    fun cancelNotification(tag: Int) {
        manager.cancel(tag)
    }
}
