package jp.co.draratro.mc.camera.rtmp

import jp.co.draratro.mc.camera.view.messagedialog.DialogId

/**
 * onFailure may receive a null DialogId, so implementations must handle having no dialog to show.
 */
interface FacebookLiveCallback {
    /**
     * 処理成功時に呼ばれる。
     */
    fun onSuccess()

    /**
     * 処理失敗時に呼ばれる。
     * @param dialogId エラーダイアログ表示用のDialogId。
     */
    fun onFailure(dialogId: DialogId?)
}
