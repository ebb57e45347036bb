/*
 * Derives indicator visibility flags and network/bitrate display values for the camera view as
 * LiveData, combining capture mode, settings, status and mode-dial state. The two callbacks are
 * the only writers of the private network state, connect level and bitrate holders; the network
 * flags here are mapped from that state. Each callback also copies its values into the
 * streaming-finished event environment.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import java.math.BigDecimal
import java.math.RoundingMode
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent
import jp.co.draratro.mc.camera.idd.value.IddNetworkState
import jp.co.draratro.mc.camera.rtmp.NetworkManager
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators.notNulls

class IndicatorUiState(
    private val cameraSettingsModel: CameraSettingsModel,
    private val cameraStatusModel: CameraStatusModel,
    private val modeDialUiState: ModeDialUiState
) {
    val isIndicatorVisible: LiveData<Boolean> = notNulls(
        cameraSettingsModel.capturingMode,
        cameraStatusModel.initializing) { capturingMode, initializing ->
        !capturingMode.isPro && !initializing
    }
    /**
     * For quick record, only the lock and remote setting count. Otherwise it is hidden in one-shot
     * mode or in more-UI mode with a non-More mode, and shown only if remote is on.
     */
    val isRemoteControlVisible: LiveData<Boolean> = notNulls(
        modeDialUiState.isMoreUiMode,
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.remoteControl,
        cameraStatusModel.isQuickRecordLocked) { isMoreUiMode, mode, remote, lock ->
        if (mode.isQuickRecord) {
            lock && remote
        } else {
            !(isMoreUiMode && !mode.isMore || mode.isOneShot) && remote
        }
    }
    /**
     * Uses the same hiding rule as remote control outside quick record, gated by the endurance
     * setting.
     */
    val isEnduranceModeVisible: LiveData<Boolean> = notNulls(
        modeDialUiState.isMoreUiMode,
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.enduranceMode) { isMoreUiMode, mode, endurance ->
        endurance && !(isMoreUiMode && !mode.isMore || mode.isOneShot)
    }
    val isNetworkIndicatorVisible: LiveData<Boolean> = cameraSettingsModel.isStreaming.map {
        it
    }
    /**
     * Starts at NO_NETWORK and LEVEL_0 until the first onConnectStateChanged call.
     */
    private val _networkState = MutableLiveData(NetworkManager.NetworkState.NO_NETWORK)
    val networkState: LiveData<NetworkManager.NetworkState> = _networkState
    private val isNoNetwork: LiveData<Boolean> = networkState.map {
        it == NetworkManager.NetworkState.NO_NETWORK
    }
    private val isVpn: LiveData<Boolean> = networkState.map {
        it == NetworkManager.NetworkState.VPN
    }
    private val isNetworkError: LiveData<Boolean> = networkState.map {
        it == NetworkManager.NetworkState.ERROR
    }
    private val _connectLevel = MutableLiveData(NetworkManager.ConnectLevel.LEVEL_0)
    val connectLevel: LiveData<NetworkManager.ConnectLevel> = _connectLevel
    private val _streamingBitrate = MutableLiveData("0.0")
    val streamingBitrate: LiveData<String> = _streamingBitrate
    /**
     * While streaming, VPN and ERROR hide both this icon and the offline indicator. The icon shows
     * for any other state except NO_NETWORK, which shows the offline indicator instead.
     */
    val isNetworkIconVisible: LiveData<Boolean> = notNulls(cameraSettingsModel.isStreaming, isNoNetwork, isVpn, isNetworkError) {
        isStreaming, isNoNetwork, isVpn, isError -> isStreaming && !isNoNetwork && !isVpn && !isError
    }
    val isBitrateVisible: LiveData<Boolean> = notNulls(cameraSettingsModel.isStreaming, cameraStatusModel.streaming) {
        isStreaming, streaming -> isStreaming && streaming
    }
    val isNetworkOfflineVisible: LiveData<Boolean> = notNulls(cameraSettingsModel.isStreaming, isNoNetwork, isVpn, isNetworkError) {
        isStreaming, isNoNetwork, isVpn, isError -> isStreaming && isNoNetwork && !isVpn && !isError
    }
    /**
     * Needs a video mode and an external mic, and in more-UI mode the mode must also be a More
     * mode.
     */
    val isExternalMicVisible: LiveData<Boolean> = notNulls(modeDialUiState.isMoreUiMode, cameraSettingsModel.capturingMode, cameraStatusModel.isExternalMic) {
        isMoreUiMode, mode, isExternalMic -> (!isMoreUiMode || mode.isMore) && mode.isVideo && isExternalMic
    }

    /**
     * Uses setValue, so callers must be on the main thread, as LiveData requires.
     */
    fun onConnectStateChanged(networkState: NetworkManager.NetworkState, connectLevel: NetworkManager.ConnectLevel) {
        _networkState.value = networkState
        _connectLevel.value = connectLevel
        // Stores enum ordinals, so reordering either enum's constants changes the recorded values.
        IddStreamingFinishedEvent.Context.env.network = IddNetworkState(networkState.ordinal, connectLevel.ordinal)
    }

    fun onUpdateBitrate(bitrate: Long) {
        // Conversion for bitrate units
        val bigBitrateFloat: BigDecimal = BigDecimal((bitrate.toDouble()/1000000).toString()).setScale(1, RoundingMode.HALF_UP)
        // postValue lets this run off the main thread, but the displayed value updates later.
        _streamingBitrate.postValue(bigBitrateFloat.toString())
        IddStreamingFinishedEvent.Context.env.bitrate = bigBitrateFloat.toString()
    }
}
