/*
 * A singleton that keeps the shared Facebook live state: one live-list listener, one login
 * callback and a login-in-progress flag. login clears the flag and reports failure to the callback
 * passed in, not to the one stored by registerLoginCallback. isLogin, isLoginActive and
 * isDataAccessActive return false.
 */
package jp.co.draratro.mc.camera.rtmp

import android.content.Intent
import android.view.View
import jp.co.draratro.mc.camera.CameraActivity
import org.json.JSONArray
import org.json.JSONObject

object FacebookApi {
    private const val LIVE_VIDEO_EXPIRED_TIME = 28800000L // 8h

    private val PERMISSIONS = arrayListOf(
        "publish_video",
        "groups_show_list",
        "publish_to_groups",
        "user_videos"
    )
    /**
     * This is a single slot, so each registerLiveToListListener call replaces the previous
     * listener.
     */
    private var mListener: UpdateLiveToListListener? = null
    /**
     * This is a single slot set by registerLoginCallback and cleared to null by
     * unRegisterLoginCallback. A later registration overwrites an earlier one.
     */
    private var mLoginCallback: LoginCallback? = null
    /**
     * This is read through isProcessingLogin and written only through setProcessingLogin.
     */
    private var mProcessingLogin = false

    /** Facebook Liveに使用するprivacy */
    enum class Privacy {
        /**
         * FacebookLiveDataHolder uses ONLY_ME as the default privacy for a new live video.
         */
        PUBLIC,
        FRIENDS,
        ONLY_ME
    }

    /**
     * The flag is cleared before onFailure runs, so a callback that reads isProcessingLogin
     * already sees false.
     */
    fun login(callback: LoginCallback) {
        // No Facebook sign-in is available to this app, so a login fails at once.
        setProcessingLogin(false)
        callback.onFailure()
    }

    fun logout() {
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    fun isLogin(): Boolean {
        return false
    }

    fun isLoginActive(): Boolean {
        return false
    }

    fun isDataAccessActive(): Boolean {
        return false
    }

    fun createLiveVideo(callback: FacebookLiveCallback) {
    }

    fun getLiveVideo(callback: FacebookLiveCallback) {
    }

    fun requestLiveToList(callback: FacebookLiveCallback) {
    }

    fun requestStopLiveVideo(liveVideoId: String) {
    }

    fun initialize(activity: CameraActivity) {
    }

    fun destroy() {
    }

    /**
     * Facebookライブ情報が更新された際のコールバック。
     */
    interface UpdateLiveToListListener {
        fun onUpdateLiveToList(list: ArrayList<FacebookLiveSelectData>, isFinish: Boolean)
    }

    /**
     * 通知UIに関わるイベントのコールバック。
     */
    interface NotifyListener {
        fun onClickLoginButton()
    }

    /**
     * ログイン結果のコールバック。
     */
    interface LoginCallback {
        fun onSuccess()
        fun onCancel()
        fun onFailure()
    }

    /**
     * UpdateLiveToListListenerを登録する。
     */
    fun registerLiveToListListener(listener: UpdateLiveToListListener) {
        mListener = listener
    }

    /**
     * LoginCallbackを登録する。
     */
    fun registerLoginCallback(callback: LoginCallback) {
        mLoginCallback = callback
    }

    /**
     * LoginCallbackの登録を破棄する。
     */
    fun unRegisterLoginCallback() {
        mLoginCallback = null
    }

    /**
     * 通知リスナーを登録する。
     */
    fun registerCallback(view: View, listener: NotifyListener) {
    }

    /**
     * flagを設定する。
     */
    fun setProcessingLogin(value: Boolean) {
        mProcessingLogin = value
    }

    /**
     * flagを取得する。
     */
    val isProcessingLogin: Boolean
        get() = mProcessingLogin

    private fun getJsonObject(parent: JSONObject, key: String): JSONObject? {
        return if (parent.has(key)) {
            parent.getJSONObject(key)
        } else null
    }

    private fun getJsonArray(parent: JSONObject, key: String): JSONArray? {
        return if (parent.has(key)) {
            parent.getJSONArray(key)
        } else null
    }

    private fun getStringValue(obj: JSONObject, key: String): String {
        return if (obj.has(key)) {
            obj.getString(key)
        } else ""
    }
}
