/*
 * Drives the focus magnifier. toggleFocusMagnification asks the operator to prepare or stop based
 * on the current setting. onAeAwbLockStateChanged then starts magnification once exposure has
 * locked, and white balance too when it is AUTO. The preparing flag comes in through
 * onFocusMagnifierPreparing and is cleared by onPause. The operator must be assigned first,
 * because every operator call is skipped while it is null.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance
import jp.co.draratro.mc.camera.util.asLiveData
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel

class FocusMagnificationUiState(
    private val cameraSettingsModel: CameraSettingsModel,
    private val cameraStatusModel: CameraStatusModel,
) {
    var operator: CameraOperator? = null

    private val _isFocusMagnifierPreparing = MutableLiveData(false)
    val isFocusMagnifierPreparing: LiveData<Boolean> = _isFocusMagnifierPreparing.asLiveData()

    private fun setFocusMagnifierPreparing(isFocusMagnifierPreparing: Boolean) {
        // Skips an unchanged value, since each assignment to a LiveData notifies observers even
        // when the value repeats.
        if (_isFocusMagnifierPreparing.value != isFocusMagnifierPreparing) {
            _isFocusMagnifierPreparing.value = isFocusMagnifierPreparing
        }
    }

    /**
     * The close button is enabled only while the camera is not initializing.
     */
    val isCloseButtonEnabled = cameraStatusModel.initializing.map { initializing -> !initializing }

    fun toggleFocusMagnification() {
        // A null setting counts as off, so the toggle goes to the prepare step.
        if (cameraSettingsModel.isFocusMagnificationOn.value == true) {
            stopFocusMagnification()
        } else {
            prepareStartFocusMagnification()
        }
    }

    private fun prepareStartFocusMagnification() {
        operator?.prepareStartFocusMagnification()
    }

    fun stopFocusMagnification() {
        operator?.stopFocusMagnification()
    }

    fun onAeAwbLockStateChanged(aeLocked: Boolean, awbLocked: Boolean) {
        if (cameraSettingsModel.whiteBalance.value == WhiteBalance.AUTO) {
            if (aeLocked && awbLocked) {
                // WB is in AUTO state. Wait for both AE and AWB to be stable.
                operator?.startFocusMagnification()
            }
        } else {
            // WB is not in AUTO state. Wait for only AE to be stable.
            if (aeLocked) {
                operator?.startFocusMagnification()
            }
        }
    }

    fun onFocusMagnifierPreparing(isFocusMagnifierPreparing: Boolean) {
        setFocusMagnifierPreparing(isFocusMagnifierPreparing)
    }

    /**
     * Clears the preparing flag so it is not left set after a pause.
     */
    fun onPause() {
        setFocusMagnifierPreparing(false)
    }
}
