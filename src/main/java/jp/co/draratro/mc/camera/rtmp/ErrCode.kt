package jp.co.draratro.mc.camera.rtmp

/** リクエスト失敗時のエラーコード。 */
enum class ErrCode {
    /**
     * Passed to onRequestError.
     */
    ERROR_DATA_IO,
    ERROR_INCOMPATIBLE,
    ERROR_AUTH
}
