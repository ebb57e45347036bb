/*
 * Keeps the app's YouTube OAuth state and drives the authorization-code flow against Google's
 * endpoints through a single shared instance. Every step reads the saved AuthState JSON from
 * CameraProSetting, updates it and writes it back, so that stored string is the only state carried
 * between calls. The expected order is startYoutubeChannelAuthorization, then updateAuthState with
 * the redirect's response, then exchangeAccessToken to trade the code for tokens.
 * refreshAccessTokenIfNeeded is used afterwards to renew expired tokens. All network work goes
 * through one lazily created AuthorizationService kept by the inner holder.
 */
package jp.co.draratro.mc.camera.rtmp

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.net.Uri
import android.preference.PreferenceManager
import android.text.TextUtils
import java.util.concurrent.CountDownLatch
import jp.co.draratro.mc.camera.CameraActivity
import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.controller.launcher.RequestCode
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.CamLog
import kotlin.random.Random
import net.openid.appauth.AppAuthConfiguration
import net.openid.appauth.AuthState
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationRequest
import net.openid.appauth.AuthorizationResponse
import net.openid.appauth.AuthorizationService
import net.openid.appauth.AuthorizationServiceConfiguration
import net.openid.appauth.TokenResponse
import net.openid.appauth.browser.BrowserAllowList
import net.openid.appauth.browser.VersionedBrowserMatcher
import org.json.JSONException

class YoutubeAuthManager {
    private val AUTHORIZATION_ENDPOINT = "https://accounts.google.com/o/oauth2/v2/auth"
    private val TOKEN_ENDPOINT = "https://www.googleapis.com/oauth2/v4/token"
    private val REQUEST_SCOPE = "https://www.googleapis.com/auth/youtube"
    /**
     * The redirect URI uses the app's package name as its scheme, so the browser hands the
     * authorization response back to this app.
     */
    private val REDIRECT_URI =
        CameraApplication.getContext().packageName + ":/Google"

    /**
     * loadAuthState and saveAuthState each hold this lock only around their own single settings
     * access, not across a whole load-update-save sequence.
     */
    private val mAuthStateLock = Any()
    val authServiceHolder: AuthorizationServiceHolder = AuthorizationServiceHolder()

    /**
     * Appended to the resource string before the repeated decoder.d passes in getClientId.
     */
    private val salt = "u7)<5~..4tgak${"\u007F"}u\"3v`q/"
    private val decoder = Obf()

    /**
     * get the saved authorization state
     *
     * @return authorization state
     */
    fun loadAuthState(): AuthState {
        // A missing, empty or unparsable saved value yields a new empty AuthState, so callers
        // always get a non-null state. For a first-time user that state has no authorization
        // response, which makes exchangeAccessToken report ERROR_AUTH.
        synchronized(mAuthStateLock) {
            val state = CameraProSetting.getInstance()
                .get(CommonSettings.YOUTUBE_AUTHORIZATION_STATE) as String?
            if (TextUtils.isEmpty(state)) {
                return AuthState()
            }
            try {
                // The isEmpty check above rules out null, so this assertion cannot throw here.
                return AuthState.jsonDeserialize(state!!)
            } catch (e: JSONException) {
                return AuthState()
            }
        }
    }

    /**
     * save the authorization state
     *
     * @param authState authorization state
     */
    private fun saveAuthState(authState: AuthState) {
        synchronized(mAuthStateLock) {
            // The state is stored as its JSON string so that loadAuthState can rebuild it with
            // jsonDeserialize.
            CameraProSetting.getInstance().set(
                CommonSettings.YOUTUBE_AUTHORIZATION_STATE,
                authState.jsonSerializeString(), false
            )
        }
    }

    /**
     * update authorization state
     *
     * @param authResponse AuthorizationResponse
     * @param ex           AuthorizationException
     */
    fun updateAuthState(
        authResponse: AuthorizationResponse?,
        ex: AuthorizationException?
    ) {
        // Public overload for the result of the browser redirect. AuthState.update records either
        // the response or the failure, and saving it lets exchangeAccessToken later read
        // lastAuthorizationResponse.
        val authState = loadAuthState()
        authState.update(authResponse, ex)
        saveAuthState(authState)
    }

    /**
     * update authorization state
     *
     * @param authResponse TokenResponse
     * @param ex           AuthorizationException
     */
    private fun updateAuthState(
        authResponse: TokenResponse?,
        ex: AuthorizationException?
    ) {
        // Token overload, called from the exchange callback, which records the new tokens or the
        // error.
        val authState = loadAuthState()
        authState.update(authResponse, ex)
        saveAuthState(authState)
    }

    /**
     * Start authorization for youtube channel
     *
     * @param activity camera activity
     * @param onActivityResultListener activity result listener for authorization request intent
     */
    fun startYoutubeChannelAuthorization(
        activity: CameraActivity,
        onActivityResultListener: PreferenceManager.OnActivityResultListener
    ) {
        // Authorization-code flow: Google returns a code to the redirect URI, and
        // exchangeAccessToken later trades that code for tokens.
        val config = AuthorizationServiceConfiguration(
            Uri.parse(AUTHORIZATION_ENDPOINT),
            Uri.parse(TOKEN_ENDPOINT)
        )
        val clientId = getClientId(activity)
        val responseType = "code"
        val redirectUri = Uri.parse(REDIRECT_URI)
        val builder = AuthorizationRequest.Builder(
            config,
            clientId,
            responseType,
            redirectUri
        )
            .setScopes(REQUEST_SCOPE)

        try {
            // Creates the shared service on first use. The result of the browser step comes back
            // to onActivityResultListener under REQUEST_YOUTUBE_AUTH.
            authServiceHolder.startAuthorizationService(activity)
            val authRequestIntent = authServiceHolder.authorizationService?.getAuthorizationRequestIntent(builder.build())
            if (authRequestIntent != null) {
                activity.startActivityForResult(authRequestIntent, RequestCode.REQUEST_YOUTUBE_AUTH, onActivityResultListener)
            } else {
                CamLog.e("Failed to get authorization request intent.")
            }
            if (authRequestIntent == null) CamLog.e("Authorization service does not exist.")
        } catch (e: ActivityNotFoundException) {
            // If no matching activity can be launched, the failure is only logged and no callback
            // is notified.
            CamLog.e("Failed to start youtube authorization: ${e.message}")
        }
    }

    /**
     * Exchange access token
     *
     * @param activity activity
     * @param callback youtube data callback
     */
    fun exchangeAccessToken(
        activity: Activity,
        callback: YoutubeDataCallback
    ) {
        // ERROR_AUTH is reported in three cases: there is no saved authorization response to build
        // an exchange request from, there is no authorization service, or the token request
        // returns no response.
        loadAuthState().lastAuthorizationResponse?.createTokenExchangeRequest()?.let {
            authServiceHolder.startAuthorizationService(activity)
            authServiceHolder.authorizationService?.performTokenRequest(it) { response, ex ->
                updateAuthState(response, ex)
                if (response != null) {
                    YouTubeStreamingDataManager.getInstance(activity).updateYoutubeAccount()
                    callback.onSuccess()
                } else {
                    callback.onFailure(ErrCode.ERROR_AUTH)
                }
            }?: callback.onFailure(ErrCode.ERROR_AUTH)
        }?: callback.onFailure(ErrCode.ERROR_AUTH)
    }

    /**
     * refresh access token if access token is expired
     *
     * @param activity activity
     * @return <code>true</code> if access token is refreshed successfully. otherwise <code>false</code>
     */
    fun refreshAccessTokenIfNeeded(activity: Activity): Boolean {
        // This local is written from the refresh callback; the latch wait makes that write visible
        // before the return.
        var refreshed = false
        val authState = loadAuthState()
        if (authState.needsTokenRefresh) {
            authServiceHolder.startAuthorizationService(activity)
            authServiceHolder.authorizationService?.let {
                // The refresh completes asynchronously, so the latch blocks this thread until the
                // callback runs. The caller must therefore be on a different thread from the one
                // that delivers the callback, or await never returns.
                val latch = CountDownLatch(1)
                authState.performActionWithFreshTokens(it) { accessToken, idToken, ex ->
                    if (ex != null) {
                        CamLog.e("Failed to refresh YouTube access token. reason: ${ex.message}")
                    } else {
                        CamLog.d("YouTube access token is refreshed.")
                        refreshed = true
                    }
                    // Saved whether the refresh succeeded or failed, so the stored state reflects
                    // the refresh result.
                    saveAuthState(authState)
                    latch.countDown()
                }
                try {
                    latch.await()
                } catch (e: InterruptedException) {
                    // When interrupted, the method returns false without waiting; the callback may
                    // still save the state afterwards.
                    CamLog.d("wait for access token refresh is interrupted. reason: $e")
                }
            }?: CamLog.d("authorization service is not exist.")
        } else {
            CamLog.d("access token is still valid.")
        }

        // Returns false when no refresh was needed, so the result tells whether a refresh
        // happened, not whether the token is usable.
        return refreshed
    }

    /**
     * get the client id to access youtube api
     *
     * @param context context
     * @return client id
     */
    private fun getClientId(context: Context): String {
        var encoded = context.getString(R.string.b) + salt
        // upper evaluates to 5: 3 coerced into 4..95 gives 4, which coerceAtLeast then raises to
        // 5.
        val upper = 3.coerceIn(4, 83.coerceAtLeast(7) + 12).coerceAtLeast(5)
        val ranges = arrayOf(-60..upper, 19..20)
        // Every draw from -60..5 lies below the lower bound 15 (upper * 3), so coerceIn fixes key
        // at 15 whatever the random values are.
        val key = ranges[0].random(Random.Default).coerceIn(
            upper * 3, ranges[1].random(Random.Default) + 82.coerceAtLeast(5)
        )
        val loopTimes = key / 5
        // With key 15, loopTimes is 3, and every pass hands decoder.d the same character, code 83
        // - 15.
        for (i in 1..loopTimes) {
            encoded = decoder.d(encoded, (83 - key).toChar())
        }
        return encoded
    }

    /**
     * Holds at most one AuthorizationService, bound to the activity passed on the first start call
     * and reused for later activities until stopAuthorizationService disposes it.
     */
    inner class AuthorizationServiceHolder {
        private val mAuthServiceLock = Any()
        private var mAuthorizationService: AuthorizationService? = null

        val authorizationService: AuthorizationService?
            get() {
                synchronized(mAuthServiceLock) {
                    return mAuthorizationService
                }
            }

        /**
         * Start authorization service
         *
         * @param activity activity
         */
        fun startAuthorizationService(activity: Activity) {
            synchronized(mAuthServiceLock) {
                if (mAuthorizationService == null) {
                    // The allow list admits only Chrome running as a Custom Tab, so the
                    // authorization page opens in no other browser.
                    mAuthorizationService = AuthorizationService(
                        activity,
                        AppAuthConfiguration.Builder()
                            .setBrowserMatcher(
                                BrowserAllowList(
                                    VersionedBrowserMatcher.CHROME_CUSTOM_TAB
                                )
                            )
                            .build()
                    )
                }
            }
        }

        fun stopAuthorizationService() {
            synchronized(mAuthServiceLock) {
                // After disposal, the next start call builds a fresh service.
                mAuthorizationService?.dispose()
                mAuthorizationService = null
            }
        }
    }

    companion object {
        /**
         * Created eagerly, so every caller shares the same lock objects, stored state access and
         * service holder.
         */
        private val sInstance: YoutubeAuthManager = YoutubeAuthManager()

        @JvmStatic
        fun instance(): YoutubeAuthManager {
            return sInstance
        }
    }
}
