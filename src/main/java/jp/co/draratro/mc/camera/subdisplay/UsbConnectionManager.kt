package jp.co.draratro.mc.camera.subdisplay

import android.app.Activity
import android.app.KeyguardManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.hardware.usb.UsbManager
import android.os.Handler
import android.os.Looper
import android.os.ParcelFileDescriptor
import jp.co.draratro.mc.camera.util.CamLog
import java.io.FileInputStream
import java.io.IOException

/**
 * Link to the selfie accessory (the external display attached by USB). The accessory appears as a
 * USB accessory; once connected, each command it sends is read as text and handed to the
 * listener. Connecting needs an unlocked device: while the keyguard is up the listener is asked to
 * have it dismissed, and connectDevice is called again afterwards.
 */
class UsbConnectionManager(
    private val activity: Activity,
    private val listener: UsbResponseListener,
) {
    /**
     * Command the accessory sends when its flip button is pressed.
     */
    val DISPLAY_FLIP: String = "DISPLAY_FLIP"

    private val usbManager: UsbManager? = activity.getSystemService(Context.USB_SERVICE) as? UsbManager
    private val mainHandler = Handler(Looper.getMainLooper())
    private var isDetecting = false
    private var fileDescriptor: ParcelFileDescriptor? = null
    private var readThread: Thread? = null

    private val detectReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                UsbManager.ACTION_USB_ACCESSORY_ATTACHED -> connectDevice()
                UsbManager.ACTION_USB_ACCESSORY_DETACHED -> releaseDevice()
            }
        }
    }

    fun startDetectDevice() {
        if (isDetecting) return
        val filter = IntentFilter().apply {
            addAction(UsbManager.ACTION_USB_ACCESSORY_ATTACHED)
            addAction(UsbManager.ACTION_USB_ACCESSORY_DETACHED)
        }
        activity.registerReceiver(detectReceiver, filter, Context.RECEIVER_EXPORTED)
        isDetecting = true
    }

    fun stopDetectDevice() {
        if (!isDetecting) return
        activity.unregisterReceiver(detectReceiver)
        isDetecting = false
    }

    fun isDeviceConnected(): Boolean = fileDescriptor != null

    /**
     * Opens the first attached accessory the app may use. Does nothing when one is already open or
     * none is attached.
     */
    fun connectDevice() {
        if (isDeviceConnected()) return
        val manager = usbManager ?: return
        val target = manager.accessoryList?.firstOrNull { manager.hasPermission(it) } ?: return
        val keyguardManager = activity.getSystemService(Context.KEYGUARD_SERVICE) as? KeyguardManager
        if (keyguardManager?.isKeyguardLocked == true) {
            listener.onDissmissKeyguardRequested()
            return
        }
        val descriptor = try {
            manager.openAccessory(target)
        } catch (e: SecurityException) {
            CamLog.w("openAccessory failed: $e")
            null
        } ?: return
        fileDescriptor = descriptor
        startReading(descriptor)
        if (CamLog.DEBUG) CamLog.d("connected: ${target.model}")
        listener.onUsbConnected()
    }

    fun releaseDevice() {
        val descriptor = fileDescriptor ?: return
        fileDescriptor = null
        readThread?.interrupt()
        readThread = null
        try {
            descriptor.close()
        } catch (e: IOException) {
            CamLog.w("close failed: $e")
        }
        listener.onUsbDisconnected()
    }

    private fun startReading(descriptor: ParcelFileDescriptor) {
        readThread = Thread({
            val buffer = ByteArray(READ_BUFFER_SIZE)
            try {
                FileInputStream(descriptor.fileDescriptor).use { input ->
                    while (!Thread.currentThread().isInterrupted) {
                        val length = input.read(buffer)
                        if (length < 0) break
                        if (length == 0) continue
                        val data = String(buffer, 0, length, Charsets.UTF_8).trim()
                        mainHandler.post {
                            if (fileDescriptor === descriptor) listener.onDataReceived(data)
                        }
                    }
                }
            } catch (e: IOException) {
                if (CamLog.DEBUG) CamLog.d("accessory read ended: $e")
            }
            // The accessory went away while it was open.
            mainHandler.post {
                if (fileDescriptor === descriptor) releaseDevice()
            }
        }, "UsbAccessoryRead").apply { start() }
    }

    private companion object {
        const val READ_BUFFER_SIZE = 256
    }
}
