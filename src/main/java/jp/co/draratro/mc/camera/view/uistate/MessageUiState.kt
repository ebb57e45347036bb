/*
 * Holds whether hint text and a dialog are on screen as LiveData, and forwards show requests to a
 * MessageController. The dialog's shown flag is set at once, while its hidden flag is posted to
 * the main looper. Because each show cancels any pending post, a hide followed quickly by a show
 * leaves the flag true.
 */
package jp.co.draratro.mc.camera.view.uistate

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.util.asLiveData
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.hint.HintTextContent
import jp.co.draratro.mc.camera.view.messagedialog.DialogId

class MessageUiState {

    var messageController: MessageController? = null;

    private val _isHintTextShown = MutableLiveData(false)
    val isHintTextShown: LiveData<Boolean> = _isHintTextShown.asLiveData()

    private val _isDialogShown = MutableLiveData(false)
    val isDialogShown: LiveData<Boolean> = _isDialogShown.asLiveData()

    val handler = Handler(Looper.getMainLooper())

    fun onHintTextShown() {
        _isHintTextShown.value = true
    }

    fun onHintTextHidden() {
        _isHintTextShown.value = false
    }

    fun onDialogShown() {
        // Cancelling the pending hide post keeps a hide reported just before this show from
        // resetting the flag to false afterwards.
        handler.removeCallbacksAndMessages(null)
        _isDialogShown.value = true
    }

    fun onDialogHidden() {
        // The hidden state waits for a later main-loop turn, so observers see the dialog as shown
        // until then.
        handler.post {
            _isDialogShown.value = false
        }
    }

    fun showHintText(content: HintTextContent) {
        messageController?.showHintText(content)
    }

    fun showDialog(dialogId: DialogId) {
        // DLG_INVALID is ignored and never reaches the controller.
        if (dialogId == DialogId.DLG_INVALID) return
        messageController?.showDialog(dialogId)
    }
}
