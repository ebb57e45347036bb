/*
 * Derives visibility flags for the streaming controls from the streaming settings and the
 * connection status, and forwards user actions to an optional CameraOperator. The two flags read
 * the same three sources and differ only in their test on the connect mode. While operator is
 * null, every exec method does nothing, because each call goes through a safe call.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

class StreamingUiState(
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel
) {

    var operator: CameraOperator? = null

    /**
     * Hidden when streaming is off, the mode is RTMP_URL, or a connection exists. For example,
     * with streaming on, mode YOUTUBE and no connection, the result is false, so login shows.
     */
    val isLoginInvisible: LiveData<Boolean> = LiveDataMediators.notNulls(
        cameraSettingsModel.isStreaming,
        cameraSettingsModel.streamingConnectMode,
        cameraStatusModel.streaming
    ) { isStreaming, connectMode, connected ->
        isStreaming == false || connectMode == StreamingConnectMode.RTMP_URL || connected == true
    }

    /**
     * Shown only when streaming is on, there is no connection and the mode is RTMP_URL, so the
     * login group and the RTMP group are never both visible.
     */
    val isRtmpItemInvisible: LiveData<Boolean> = LiveDataMediators.notNulls(
        cameraSettingsModel.isStreaming,
        cameraSettingsModel.streamingConnectMode,
        cameraStatusModel.streaming
    ) { isStreaming, connectMode, connected ->
        isStreaming == false || connectMode != StreamingConnectMode.RTMP_URL || connected == true
    }

    fun execLogin() {
        // Reads the mode when called, so a mode other than YOUTUBE or FACEBOOK, or no value, falls
        // through to the empty branch.
        when (cameraSettingsModel.streamingConnectMode.value) {
            StreamingConnectMode.YOUTUBE -> operator?.setYoutubeLogin()
            StreamingConnectMode.FACEBOOK -> operator?.setFacebookAccount()
            else -> {}
        }
    }

    fun execSelectEvent() {
        when (cameraSettingsModel.streamingConnectMode.value) {
            StreamingConnectMode.YOUTUBE -> operator?.setYoutubeLiveEvent()
            StreamingConnectMode.FACEBOOK -> operator?.setFacebookLive()
            else -> {}
        }
    }

    fun execShareEvent() {
        // Unlike execLogin and execSelectEvent, this does not check the connect mode.
        operator?.shareYoutubeLiveEvent()
    }

    fun execRtmpStreamUrl() {
        operator?.setRtmpStreamUrl()
    }

    fun execRtmpStreamKey() {
        operator?.setRtmpStreamKey()
    }
}
