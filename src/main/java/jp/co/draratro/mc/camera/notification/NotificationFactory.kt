package jp.co.draratro.mc.camera.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.widget.RemoteViews

import jp.co.draratro.mc.camera.CameraApplication

class NotificationFactory private constructor(private val context: Context) {
    companion object {
        @JvmStatic
        val instance = NotificationFactory(CameraApplication.getContext())
    }

    fun create(
        id: NotificationId,
        remoteViews: RemoteViews?
    ): Notification {
        // The channel ID is the string resolved from channelIdResId; Android shows nothing unless
        // that channel already exists, so it is created (again, which changes nothing) first.
        context.getSystemService(NotificationManager::class.java).createNotificationChannel(
            NotificationChannel(context.getString(id.channelIdResId), context.getString(id.titleResId), id.importance)
                .apply { description = context.getString(id.descriptionResId) })
        val builder = Notification.Builder(context, context.getString(id.channelIdResId))
            .apply {
                setSmallIcon(id.smallIconResId)
                setVisibility(id.visibility)
                // With null remoteViews the notification gets no custom expanded layout.
                if (remoteViews != null) setCustomBigContentView(remoteViews)
            }

        return builder.build()
    }
}
