/*
 * Routes IDD listener callbacks into CamLog, logging initialization status, errors together with
 * their throwable, and each sent payload.
 */
package jp.co.draratro.mc.camera.idd

import jp.co.draratro.mc.camera.idd.core.IddListener
import jp.co.draratro.mc.camera.util.CamLog

class IddCamLog : IddListener {
    override fun onIddInitialized(isSupported: Boolean) {
        if (isSupported) {
            CamLog.d("IDD manager has been initialized.")
        } else {
            CamLog.i("IDD not supported.")
        }
    }

    override fun onIddError(message: String, e: Throwable) {
        CamLog.e(message, e)
    }

    override fun onIddEventSent(payload: String) {
        // The payload is the event's probe dump string, logged unchanged at debug level.
        CamLog.d(payload)
    }
}
