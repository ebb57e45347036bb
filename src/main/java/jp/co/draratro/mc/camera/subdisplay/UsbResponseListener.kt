/*
 * Callbacks for USB connection changes, received data and keyguard-dismiss requests.
 */
package jp.co.draratro.mc.camera.subdisplay

interface UsbResponseListener {
    fun onDissmissKeyguardRequested()
    fun onDataReceived(data: String)
    fun onUsbConnected()
    fun onUsbDisconnected()
}
