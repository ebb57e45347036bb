package jp.co.draratro.mc.camera.idd.core

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Message
import android.os.Process
import com.sonyericsson.idd.api.Idd
import jp.co.draratro.mc.camera.configuration.parameters.PrivacyPolicy
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings
import kotlin.jvm.JvmStatic

/**
 * A singleton class that manages all the sending events and holds the initialization of [Idd].
 * This class uses [Handler] and [HandlerThread], so the sending events flow behave asynchronously.
 */
class IddManager private constructor(context: Context?, listener: IddListener?) {

    private var listener: IddListener? = listener
    private val isSupported: Boolean

    init {
        // Runs on the handler thread, so the class lookup and onIddInitialized callback happen off
        // the caller's thread.
        isSupported = isSupported()
        listener?.onIddInitialized(isSupported)
    }

    /**
     * Checks whether the IDD API is available.
     */
    private fun isSupported(): Boolean {
        return try {
            // A missing class or addEvent method, or a linkage failure while loading it, counts as
            // unsupported.
            Class.forName(IDD_CLASS_NAME).getMethod(IDD_METHOD_NAME, Any::class.java)
            true
        } catch (e: ReflectiveOperationException) {
            false
        } catch (error: LinkageError) {
            false
        }
    }

    /** processes the message and send event.*/
    private fun handleMessage(msg: Message): Boolean {
        // Other message codes return false, so the Handler's own handleMessage gets them.
        if (msg.what == MSG_SEND) {
            // When unsupported, queued events are still consumed, just discarded.
            if (isSupported) {
                addAppData(msg.obj as IddEvent)
            }
            return true
        }
        return false
    }

    /** uses [Idd] to add the event; failures are ignored.*/
    private fun addAppData(event: IddEvent) {
        try {
            Idd.addEvent(event.getProbeEvent())
            // The dump is reported only after addEvent returned without throwing.
            listener?.onIddEventSent(event.getProbeDump())
        } catch (e: NoClassDefFoundError) {
        } catch (e: RuntimeException) {
        }
    }

    companion object {
        private const val MSG_SEND: Int = 0
        private const val THREAD_NAME: String = "IddManagerThread"
        private const val IDD_CLASS_NAME: String = ("com.sonyericsson.idd" + ".api.Idd")
        private const val IDD_METHOD_NAME: String = "addEvent"
        private var handler: Handler? = null

        /**
         * checks if current IDD key policy is accepted.
         *
         * @return whether current IDD key policy is accepted.
         */
        @JvmStatic
        val isIddEnabled: Boolean
            get() = CameraProSetting.getInstance()[CommonSettings.PRIVACY_POLICY] == PrivacyPolicy.ACCEPT

        /**
         * Initialize IddManager.
         *
         * @param context  the application context.
         * @param listener the listener to receive the callback about IddManager.
         */
        @JvmStatic
        fun init(context: Context, listener: IddListener?) {
            // Only the first call takes effect; later calls, and their listeners, are ignored.
            if (handler == null) {
                lateinit var instance: IddManager
                val ht: HandlerThread =
                    object : HandlerThread(THREAD_NAME, Process.THREAD_PRIORITY_BACKGROUND) {
                        override fun onLooperPrepared() {
                            super.onLooperPrepared()
                            instance = IddManager(context, listener)
                        }
                    }
                ht.start()
                // ht.looper blocks until the looper exists; instance is read only when a message
                // is handled, which happens after onLooperPrepared returned.
                handler = Handler(ht.looper) { msg -> (instance as IddManager).handleMessage(msg) }
            }
        }

        /**
         * A proxy of sending events. If IDD key policy is not accept, it will not send events.
         *
         * @param event the event to send
         */
        @JvmStatic
        fun send(event: IddEvent) {
            // Events sent before init or while the policy is not accepted are dropped, not queued.
            if (isIddEnabled && handler != null) {
                handler?.obtainMessage(MSG_SEND, event)?.sendToTarget()
            }
        }
    }
}
