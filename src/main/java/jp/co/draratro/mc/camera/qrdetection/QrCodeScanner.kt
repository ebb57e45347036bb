package jp.co.draratro.mc.camera.qrdetection

import jp.co.draratro.mc.camera.view.messagedialog.DialogId

/**
 * What QrDetectionResult needs from the camera screen: restarting the QR scan and showing the
 * dialogs of the Wi-Fi connection.
 */
interface QrCodeScanner {

    /**
     * Starts scanning the preview again for the next QR code.
     */
    fun start()

    fun requestShowDialog(dialogId: DialogId)
}
