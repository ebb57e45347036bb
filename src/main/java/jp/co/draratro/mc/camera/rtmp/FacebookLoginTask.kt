/*
 * Runs a Facebook login on whichever thread executes it, marking login in progress and registering
 * the callback before starting.
 */
package jp.co.draratro.mc.camera.rtmp

/**
 * Facebook Login Task.
 */
class FacebookLoginTask(private val callback: FacebookApi.LoginCallback) : Runnable {
    override fun run() {
        FacebookApi.setProcessingLogin(true)
        FacebookApi.registerLoginCallback(callback)
        FacebookApi.login(callback)
    }
}
