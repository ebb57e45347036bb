package jp.co.draratro.mc.camera

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

import jp.co.draratro.mc.camera.idd.event.IddLongTimeUsageNotificationEvent
import jp.co.draratro.mc.camera.idd.value.IddLongTimeUsageNotificationAction
import jp.co.draratro.mc.camera.setting.MessageType
import jp.co.draratro.mc.camera.setting.SettingsFactory

class RecommendedSettingNotificationReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        // Only this action is handled. Any other broadcast is ignored.
        if ("jp.co.draratro.mc.camera.intent.action.RECOMMEND_SETTINGS_NOTIFICATION_DO_NOT_SHOW_AGAIN" == intent.action) {
            val messageSettings = SettingsFactory.create(context, null).messageSettings

            val current = messageSettings.isNeverShow(MessageType.RECOMMENDED_SETTINGS_NOTIFICATION)
            // This toggles the stored flag instead of setting it, so a repeated tap clears it
            // again. The flag is saved before the usage event is sent.
            messageSettings.setNeverShow(MessageType.RECOMMENDED_SETTINGS_NOTIFICATION, !current)
            messageSettings.save()

            IddLongTimeUsageNotificationEvent()
                .action(IddLongTimeUsageNotificationAction.TAP_NOT_SHOW_AGAIN)
                .send()
        }
    }
}
