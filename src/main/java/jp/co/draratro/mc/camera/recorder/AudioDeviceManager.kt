/*
 * Tracks which audio input devices the recorder can use and chooses the MediaRecorder audio source
 * from them. init registers a device callback and does a first scan; each later device add or
 * removal triggers a full rescan, and if that changes the source, the audio level monitor
 * restarts. Any rescan that changes the source also notifies registered listeners and updates the
 * mic value in the recording and streaming event contexts. getAudioDeviceInfo reads the scanned
 * map, preferring a connected external mic when allowed and otherwise following the MIC setting.
 * deinit stops callbacks and empties the map until init runs again.
 */
package jp.co.draratro.mc.camera.recorder

import android.content.Context
import android.media.AudioDeviceCallback
import android.media.AudioDeviceInfo
import android.media.AudioManager
import android.media.MediaRecorder
import java.util.HashMap
import java.util.concurrent.CopyOnWriteArrayList
import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.configuration.parameters.Mic
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent
import jp.co.draratro.mc.camera.idd.value.IddMic
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.capability.PlatformCapability

class AudioDeviceManager {
    private var audioManager: AudioManager? = null
    private val REAR_MIC_ADDRESS = "back"
    private val TOP_MIC_ADDRESS = "top"
    /**
     * Starts as CAMCORDER and is UNPROCESSED only while the latest scan found an external mic.
     */
    var audioSource = MediaRecorder.AudioSource.CAMCORDER
        private set
    private val audioResourceChangedListeners = CopyOnWriteArrayList<AudioResourceChangedListener>()
    /**
     * Rebuilt by every scan. Key presence matters as well as values: LR is always present with a
     * null value, so the map is non-empty once a scan has run and empty after deinit.
     */
    private val audioDeviceInfos: MutableMap<AudioDeviceType, AudioDeviceInfo?> = HashMap()

    interface AudioResourceChangedListener {
        fun onAudioResourceChanged()
    }

    fun init() {
        if (audioManager == null) {
            audioManager =
                CameraApplication.getContext().getSystemService(Context.AUDIO_SERVICE) as AudioManager
        }

        // With a null handler the platform delivers callbacks on the main looper's thread.
        audioManager?.registerAudioDeviceCallback(audioDeviceCallback, null)
        // Initial scan so the source reflects devices already connected; the result is ignored
        // here, so the level monitor is not restarted.
        updateAudioSource()
    }

    fun deinit() {
        audioManager?.unregisterAudioDeviceCallback(audioDeviceCallback)
        audioManager = null
        audioDeviceInfos.clear()
    }

    fun isExternalMic(info: AudioDeviceInfo): Boolean {
        return info.type == AudioDeviceInfo.TYPE_WIRED_HEADSET ||
                info.type == AudioDeviceInfo.TYPE_USB_DEVICE ||
                info.type == AudioDeviceInfo.TYPE_USB_HEADSET
    }

    fun isBluetoothDevice(info: AudioDeviceInfo): Boolean {
        return info.type == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP ||
                info.type == AudioDeviceInfo.TYPE_BLUETOOTH_SCO ||
                info.type == AudioDeviceInfo.TYPE_BLE_HEADSET ||
                info.type == AudioDeviceInfo.TYPE_BLE_SPEAKER ||
                info.type == AudioDeviceInfo.TYPE_BLE_BROADCAST
    }

    fun isWiredHeadphones(info: AudioDeviceInfo): Boolean {
        return info.type == AudioDeviceInfo.TYPE_WIRED_HEADPHONES
    }

    /**
     * Built-in mics are told apart only by their address string, and each counts only when the
     * platform reports support for it.
     */
    private fun isRearMic(info: AudioDeviceInfo): Boolean {
        return PlatformCapability.isRearMicSupported() &&
                info.type == AudioDeviceInfo.TYPE_BUILTIN_MIC &&
                info.address == REAR_MIC_ADDRESS
    }

    private fun isTopMic(info: AudioDeviceInfo): Boolean {
        return PlatformCapability.isTopMicSupported() &&
                info.type == AudioDeviceInfo.TYPE_BUILTIN_MIC &&
                info.address == TOP_MIC_ADDRESS
    }

    fun isExternalMicConnected(): Boolean {
        return audioDeviceInfos.containsKey(AudioDeviceType.EXTERNAL_MIC)
    }

    fun updateAudioSource(): Boolean {
        val oldAudioSource = audioSource
        audioSource = MediaRecorder.AudioSource.CAMCORDER
        // Clearing first drops devices that were removed since the previous scan.
        audioDeviceInfos.clear()
        // LR uses the default input, so it has no specific device
        audioDeviceInfos[AudioDeviceType.LR] = null

        // With no AudioManager, nothing is scanned, so the map holds only LR and the source stays
        // CAMCORDER.
        val deviceInfos = audioManager?.getDevices(AudioManager.GET_DEVICES_INPUTS) ?: arrayOf()
        for (info in deviceInfos) {
            // Only the first matching branch applies per device; if several external mics are
            // listed, the last one is stored.
            when {
                isRearMic(info) -> {
                    audioDeviceInfos[AudioDeviceType.REAR] = info
                }
                isTopMic(info) -> {
                    audioDeviceInfos[AudioDeviceType.TOP] = info
                }
                isExternalMic(info) -> {
                    audioSource = MediaRecorder.AudioSource.UNPROCESSED
                    audioDeviceInfos[AudioDeviceType.EXTERNAL_MIC] = info
                }
            }
        }
        // For example, plugging in a wired headset while on CAMCORDER makes the scan set
        // UNPROCESSED, so listeners run, the event mic becomes EXTERNAL and true is returned.
        if (oldAudioSource != audioSource) {
            for (listener in audioResourceChangedListeners) {
                listener.onAudioResourceChanged()
            }

            val micSetting = CameraProSetting.getInstance().get(CameraSettings.MIC) as Mic?
            if (audioSource == MediaRecorder.AudioSource.UNPROCESSED) {
                IddRecordingEvent.Context.set.mic = IddMic.EXTERNAL
                IddStreamingFinishedEvent.Context.set.mic = IddMic.EXTERNAL
            } else {
                IddRecordingEvent.Context.set.mic = IddMic.getMicTypeFromSetting(micSetting!!)
                IddStreamingFinishedEvent.Context.set.mic = IddMic.getMicTypeFromSetting(micSetting)
            }
        }
        if (CamLog.DEBUG) { CamLog.d("[AudioSource] Previous: $oldAudioSource, Current: $audioSource") }
        return oldAudioSource != audioSource
    }

    /**
     * An allowed, connected external mic wins. Otherwise the MIC setting picks an entry: LR gives
     * null (default input), and REAR or TOP gives null when that mic was absent from the scan. Any
     * other setting also gives null.
     */
    fun getAudioDeviceInfo(isAllowedToUseExternalMic: Boolean): AudioDeviceInfo? {
        if (isAllowedToUseExternalMic && isExternalMicConnected()) {
            return audioDeviceInfos[AudioDeviceType.EXTERNAL_MIC]
        }

        val micSetting = CameraProSetting.getInstance().get(CameraSettings.MIC) as Mic
        if (micSetting == Mic.LR) {
            return audioDeviceInfos[AudioDeviceType.LR]
        } else if (micSetting == Mic.REAR) {
            return audioDeviceInfos[AudioDeviceType.REAR]
        } else if (micSetting == Mic.TOP) {
            return audioDeviceInfos[AudioDeviceType.TOP]
        }
        return null
    }

    fun registerAudioResourceChangedListener(listener: AudioResourceChangedListener) {
        // addIfAbsent prevents double notification. A listener added after a scan is called at
        // once, so it starts in sync.
        audioResourceChangedListeners.addIfAbsent(listener)
        if (audioDeviceInfos.isNotEmpty()) {
            listener.onAudioResourceChanged()
        }
    }

    fun unregisterAudioResourceChangedListener(listener: AudioResourceChangedListener) {
        audioResourceChangedListeners.remove(listener)
    }

    /**
     * Both callbacks ignore the passed arrays and rescan all inputs.
     */
    private val audioDeviceCallback: AudioDeviceCallback = object : AudioDeviceCallback() {
        override fun onAudioDevicesAdded(addedDevices: Array<AudioDeviceInfo>) {
            super.onAudioDevicesAdded(addedDevices)
            if (updateAudioSource()) {
                // The monitor restarts only when the audio source actually changed.
                AudioLevelMonitor.restartMonitor()
            }
        }

        override fun onAudioDevicesRemoved(removedDevices: Array<AudioDeviceInfo>) {
            super.onAudioDevicesRemoved(removedDevices)
            if (updateAudioSource()) {
                AudioLevelMonitor.restartMonitor()
            }
        }
    }

    enum class AudioDeviceType {
        LR, REAR, TOP, EXTERNAL_MIC
    }

    companion object {
        /**
         * Created eagerly; all callers share this one instance through getInstance.
         */
        private val instance = AudioDeviceManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
