package jp.co.draratro.mc.camera.rtmp

/**
 * Task that requests the list of Facebook live targets.
 */
class FacebookLiveToListTask(private val callback: FacebookLiveCallback) : Runnable {
    override fun run() {
        // Runs on whichever thread executes this task; results arrive through callback.
        FacebookApi.requestLiveToList(callback)
    }
}
