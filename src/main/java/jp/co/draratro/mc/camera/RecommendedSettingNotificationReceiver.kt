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

            // This sets the stored flag rather than toggling it, so a repeated tap keeps it
            // set. The flag is saved before the usage event is sent.
            messageSettings.setNeverShow(MessageType.RECOMMENDED_SETTINGS_NOTIFICATION, true)
            messageSettings.save()

            IddLongTimeUsageNotificationEvent()
                .action(IddLongTimeUsageNotificationAction.TAP_NOT_SHOW_AGAIN)
                .send()
        }
    }
}
