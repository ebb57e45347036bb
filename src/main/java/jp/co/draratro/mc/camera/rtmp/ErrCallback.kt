/*
 * Reports request failures either as an ErrCode or as a Google API client JSON error response.
 */
package jp.co.draratro.mc.camera.rtmp

import com.google.api.client.googleapis.json.GoogleJsonResponseException

interface ErrCallback {
    /**
     * リクエストに失敗した場合に呼ばれる。
     * @param code エラーコード
     */
    fun onRequestError(code: ErrCode)

    fun onGoogleJsonResponseError(e: GoogleJsonResponseException)
}
