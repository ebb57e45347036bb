/*
 * A process-wide holder for three mutable records used when setting up a Facebook live. The
 * references never change; the initialize functions reset fields in place, so every holder of a
 * reference sees the reset. The reset values equal the constructor defaults, so initialize right
 * after creation changes nothing.
 */
package jp.co.draratro.mc.camera.rtmp

import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveType

object FacebookLiveDataHolder {
    /**
     * The reference is read-only, but its fields are var and shared by all callers of this
     * singleton.
     */
    val newLiveVideo : NewLiveVideo = NewLiveVideo(FacebookApi.Privacy.ONLY_ME, "")

    val selectedData : SelectedLiveData = SelectedLiveData(FacebookLiveType.USER, "me", "")

    val streamLiveVideo : FacebookLiveVideo = FacebookLiveVideo("", "", "", "", false)

    /**
     * The three resets touch separate objects, so their order does not matter.
     */
    fun initialize() {
        initializeNewLiveVideo()
        initializeSelectedLiveData()
        initializeStreamLiveVideo()
    }

    fun initializeNewLiveVideo() {
        with(newLiveVideo) {
            privacy = FacebookApi.Privacy.ONLY_ME
            description = ""
        }
    }

    fun initializeSelectedLiveData() {
        with(selectedData) {
            type = FacebookLiveType.USER
            id = "me"
            title = ""
        }
    }

    fun initializeStreamLiveVideo() {
        with(streamLiveVideo) {
            id = ""
            streamUrl = ""
            streamKey = ""
            createdPrivacy = ""
            privacyMismatch = false
        }
    }

    data class NewLiveVideo(var privacy: FacebookApi.Privacy,
                            var description: String)

    data class SelectedLiveData(var type: FacebookLiveType,
                                var id: String,
                                var title: String)

    data class FacebookLiveVideo(var id: String,
                                 var streamUrl: String,
                                 var streamKey: String,
                                 var createdPrivacy: String,
                                 var privacyMismatch: Boolean)
}
