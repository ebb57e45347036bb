/*
 * Lists each notification kind with the string and icon resources, visibility, importance and tag
 * that NotificationFactory uses to create its channel and build its notification.
 */
package jp.co.draratro.mc.camera.notification

import android.app.Notification.VISIBILITY_PUBLIC
import android.app.NotificationManager.IMPORTANCE_HIGH

import jp.co.draratro.mc.camera.R

enum class NotificationId(
    val channelIdResId: Int,
    val titleResId: Int,
    val smallIconResId: Int,
    val descriptionResId: Int,
    val visibility: Int,
    val importance: Int,
    val tag: Int,
) {
    /**
     * Channel ID and channel title use the same string resource, so the channel ID is whatever
     * text that resource resolves to.
     */
    RECOMMENDED_SETTINGS(
        R.string.camera_strings_rec_time_extension_guide_notification_channel_title_txt,
        R.string.camera_strings_rec_time_extension_guide_notification_channel_title_txt,
        R.drawable.camera_notification_app_icn,
        R.string.camera_strings_rec_time_extension_guide_notification_channel_description_txt,
        VISIBILITY_PUBLIC,
        IMPORTANCE_HIGH,
        2
    ),
}
