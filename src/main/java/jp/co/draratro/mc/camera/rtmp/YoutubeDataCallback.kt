/*
 * Result callback for the YouTube data runnables: one success signal, or a failure that carries an
 * ErrCode.
 */
package jp.co.draratro.mc.camera.rtmp

interface YoutubeDataCallback {
    fun onSuccess()
    fun onFailure(errCode: ErrCode)
}
