/*
 * Holds device and system status for the camera UI as LiveData, each value set by one of the on*
 * or set callbacks and exposed through asLiveData. Most values start with a default. batteryLevel
 * and storageInfo stay unset until their first callback, and isThermalWarning is derived from the
 * thermal status.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.SystemEventNotifier.ThermalStatus
import jp.co.draratro.mc.camera.storage.Storage.StorageState
import jp.co.draratro.mc.camera.storage.Storage.StorageType
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.util.asLiveData

class SystemStatusModel {
    private val _thermalStatus = MutableLiveData(ThermalStatus.NORMAL)
    val thermalStatus = _thermalStatus.asLiveData()

    private val _isRemoconConnected = MutableLiveData(false)
    val isRemoconConnected = _isRemoconConnected.asLiveData()

    private val _isEnduranceModeActivate = MutableLiveData(false)
    val isEnduranceModeActivate = _isEnduranceModeActivate.asLiveData()

    private val _isPowerConnected = MutableLiveData(false)
    val isPowerConnected = _isPowerConnected.asLiveData()

    /**
     * Has no initial value, so observers get nothing until onBatteryLevelChanged is first called.
     */
    private val _batteryLevel = MutableLiveData<Int>()
    val batteryLevel = _batteryLevel.asLiveData()

    /**
     * Seeded from AccessibilityUtil when the model is constructed; later changes arrive only
     * through setTalkBackState.
     */
    private val _isTalkBackStateOn = MutableLiveData(AccessibilityUtil.isTalkBackEnabled())
    val isTalkBackStateOn = _isTalkBackStateOn.asLiveData()

    /**
     * Type and state are stored as one Pair, so observers receive them together.
     */
    private val _storageInfo = MutableLiveData<Pair<StorageType, StorageState>>()
    val storageInfo = _storageInfo.asLiveData()

    /**
     * True only for WARNING and WARNING_EXTRA; NORMAL and any other status map to false.
     */
    val isThermalWarning = _thermalStatus.map {
        when (it) {
            ThermalStatus.WARNING,
            ThermalStatus.WARNING_EXTRA -> true
            else -> false
        }
    }

    private val _isExternalDisplayConnected = MutableLiveData(false)
    val isExternalDisplayConnected = _isExternalDisplayConnected.asLiveData()

    fun onPause() {
        // Resetting to NORMAL makes isThermalWarning read false until a new thermal status is
        // reported.
        _thermalStatus.value = ThermalStatus.NORMAL
    }

    fun onThermalStateChanged(status: ThermalStatus) {
        _thermalStatus.value = status
    }

    fun onRemoteControlStateChanged(isConnected: Boolean) {
        _isRemoconConnected.value = isConnected
    }

    fun onEnduranceModeActivationChanged(activate: Boolean) {
        _isEnduranceModeActivate.value = activate
    }

    fun onPowerConnectionStatus(isConnected: Boolean) {
        _isPowerConnected.value = isConnected
    }

    fun onBatteryLevelChanged(level: Int) {
        _batteryLevel.value = level
    }

    fun onStorageStateChanged(type: StorageType, state: StorageState) {
        _storageInfo.value = Pair(type, state)
    }

    fun setTalkBackState(isTalkbackOn: Boolean) {
        _isTalkBackStateOn.value = isTalkbackOn
    }

    /**
     * The connection flag changes only through this call and onExternalDisplayDisconnected;
     * repeated calls set the same value again.
     */
    fun onExternalDisplayConnected() {
        _isExternalDisplayConnected.value = true
    }

    fun onExternalDisplayDisconnected() {
        _isExternalDisplayConnected.value = false
    }
}
