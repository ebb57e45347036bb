/*
 * Keeps a low-importance foreground notification up while saving, then stops itself one minute
 * after the first start. onStartCommand creates the channel, enters the foreground with the camera
 * type and starts a daemon Timer. The timer's task clears the timer and calls stopSelf, and
 * onDestroy also clears it if the service stops earlier.
 */
package jp.co.draratro.mc.camera.service

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder

import java.util.Timer
import java.util.TimerTask

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.util.CamLog

class SavingService : Service() {
    private var selfTimer: Timer? = null

    override fun onDestroy() {
        super.onDestroy()
        stopSelfTimer()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val notificationManager = getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notiChannelTxt = getString(R.string.camera_strings_notification_channel_title_saving_process_txt)
        val notiChannelDescTxt = getString(R.string.camera_strings_notification_channel_description_saving_process_txt)
        // The channel is created only when absent, so repeated starts reuse it.
        if (notificationManager.getNotificationChannel(
                NOTIFICATION_ID_NAME) == null) {
            val notificationChannel = NotificationChannel(NOTIFICATION_ID_NAME, notiChannelTxt, NotificationManager.IMPORTANCE_LOW)
            notificationChannel.description = notiChannelDescTxt
            notificationManager.createNotificationChannel(notificationChannel)
        }

        val builder = Notification.Builder(this, NOTIFICATION_ID_NAME).apply {
            setContentTitle(getString(R.string.camera_strings_notification_title_saving_in_progress_txt))
            setContentText(getString(R.string.camera_strings_notification_text_saving_in_progress_txt))
            setSmallIcon(R.drawable.camera_notification_app_icn)
            setForegroundServiceBehavior(Notification.FOREGROUND_SERVICE_IMMEDIATE)
        }
        val notification = builder.build()
        // A failed foreground start is only logged, and the timer still starts so the service
        // still stops itself.
        try {
            startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_CAMERA)
        } catch (e: RuntimeException) {
            CamLog.w("start SavingService failed.", e)
        }
        startSelfTimer()

        return START_STICKY
    }

    private fun startSelfTimer() {
        // A running timer is kept, so later start commands do not push back the one-minute stop.
        if (selfTimer == null) {
            selfTimer = Timer(true)
            selfTimer?.schedule(StopSavingServiceTask(this), SLEEP_TIME_MILLIS)
        }
    }

    /**
     * Runs from both the timer thread and onDestroy; setting the field to null makes a second call
     * a no-op.
     */
    @Synchronized
    private fun stopSelfTimer() {
        selfTimer?.apply {
            cancel()
            purge()
        }
        selfTimer = null
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    companion object {
        private const val NOTIFICATION_ID_NAME = "photopro_savingservice"
        const val NOTIFICATION_ID = 1
        /**
         * 1000 ms × 60 = 60,000 ms.
         */
        private const val SLEEP_TIME_MILLIS: Long = 1000 * 60
    }

    private class StopSavingServiceTask(private val savingService: SavingService) : TimerTask() {
        override fun run() {
            // The timer is cleared first, so the onDestroy that follows stopSelf finds nothing
            // left to cancel.
            savingService.stopSelfTimer()
            savingService.stopSelf()
        }
    }
}
