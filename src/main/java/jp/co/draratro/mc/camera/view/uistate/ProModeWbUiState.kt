/*
 * Holds pending white-balance edits (custom temperature, custom G/M, custom ratio and the A/B–G/M
 * shift) apart from the stored settings. The temporaries are filled from the stored data by
 * assignTempValueToCurrent or from a custom measurement by onWbCustomFinished. applyTempValue then
 * writes any changed values into a new WbExtensionData in the shared CameraProSetting. Camera work
 * goes through the nullable operator, and each forwarding call does nothing when no operator is
 * set.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.MutableLiveData
import jp.co.draratro.mc.camera.configuration.parameters.WbExtensionData
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent

class ProModeWbUiState {

    var operator: CameraOperator? = null

    /**
     * The settings object comes from getInstance, so this state reads from and writes to the same
     * store as other users of that call.
     */
    val settings: CameraProSetting = CameraProSetting.getInstance()

    var tempCustomTemperature: Float = 0f

    var tempCustomGm: Float = 0f

    val tempAbGm = MutableLiveData<Pair<Float, Float>>(Pair(0F, 0F))
    /**
     * The setter acts only when the pair changes. It then updates tempAbGm for observers and
     * pushes the shift to the operator. Since it sets LiveData.value, it must run on the main
     * thread.
     */
    var _tempAbGm = Pair(0F, 0F)
        set(value) {
            if (value != field) {
                field = value
                tempAbGm.value = value
                operator?.changeAbGm(value.first, value.second)
            }
        }

    /**
     * An empty array means no ratio is pending, and applyTempValue then keeps the stored ratio.
     */
    private var tempWbRatio = arrayOf<Int>()
    val onCustomFinished = LiveEvent<Boolean>()

    val selectedWhiteBalance: WhiteBalance
        get() = settings.get(CameraSettings.WHITE_BALANCE) as WhiteBalance

    /**
     * This getter and the four below read the stored extension data on each access for the
     * selected white balance. Index 0 of the A/B–G/M array is the A/B value and index 1 is the G/M
     * value.
     */
    val currentTemperature get() = (settings.get(CameraSettings.WB_EXTENSION_DATA) as WbExtensionData).getTemperature(selectedWhiteBalance.value)
    private val currentAb get() = (settings.get(CameraSettings.WB_EXTENSION_DATA) as WbExtensionData).getAbGmValue(selectedWhiteBalance.value)[0]
    private val currentGm get() = (settings.get(CameraSettings.WB_EXTENSION_DATA) as WbExtensionData).getAbGmValue(selectedWhiteBalance.value)[1]
    private val currentCustomGm get() = (settings.get(CameraSettings.WB_EXTENSION_DATA) as WbExtensionData).getCustomGm(selectedWhiteBalance.value)
    private val currentCustomRatio get() = (settings.get(CameraSettings.WB_EXTENSION_DATA) as WbExtensionData).getCustomRatio(selectedWhiteBalance.value)

    /**
     * A positive result takes the measured values, and each of them must be non-null or the !!
     * throws. The A/B part resets to its initial value, while G/M takes the measured gm. A
     * negative result reports failure, and zero changes nothing.
     */
    fun onWbCustomFinished(result: Int, ratio: IntArray?, temperature: Float?, gm: Float?, whiteBalance: String?) {
        if (result > 0) {
            tempCustomGm = gm!!
            _tempAbGm = WhiteBalance.INITIAL_AB_GM_VALUE[0] to gm
            tempCustomTemperature = temperature!!
            tempWbRatio = ratio!!.toTypedArray()
            onCustomFinished.value = true
        } else if (result < 0) {
            onCustomFinished.value = false
        }
    }

    /**
     * This copies the stored values of the selected white balance into the temporaries. Assigning
     * _tempAbGm pushes the shift to the operator only if the shift differs, and the !! throws when
     * there is no stored custom ratio.
     */
    fun assignTempValueToCurrent() {
        _tempAbGm = currentAb to currentGm
        tempCustomGm = currentCustomGm
        tempCustomTemperature = currentTemperature
        tempWbRatio = currentCustomRatio!!.toTypedArray()
    }

    /**
     * The edits go into a new WbExtensionData built from the stored one. Custom ratio, temperature
     * and G/M are written only for a custom white balance, and the ratio only when one is pending
     * and it differs from the stored ratio. If the shift is still (0,0) and the stored shift is
     * (0,0), no shift is written.
     */
    fun applyTempValue() {
        val wbValue = selectedWhiteBalance.value
        val newWbExtensionData = WbExtensionData(settings.get(CameraSettings.WB_EXTENSION_DATA) as WbExtensionData)
        if (WhiteBalance.isWhiteBalanceCustom(selectedWhiteBalance)) {
            if (tempWbRatio.isNotEmpty() && !newWbExtensionData.getCustomRatio(wbValue).contentEquals(tempWbRatio.toIntArray())) {
                newWbExtensionData.setCustomRatio(wbValue, tempWbRatio.toIntArray())
            }
            if (tempCustomTemperature != newWbExtensionData.getTemperature(wbValue)) {
                newWbExtensionData.setTemperature(wbValue, tempCustomTemperature)
            }
            if (tempCustomGm != newWbExtensionData.getCustomGm(wbValue)) {
                newWbExtensionData.setCustomGm(wbValue, tempCustomGm)
            }
        }

        if (_tempAbGm != (currentAb to currentGm)) {
            newWbExtensionData.setAbGmValue(wbValue, floatArrayOf(_tempAbGm.first, _tempAbGm.second))
        }
        // The data is stored, and finishCustomWb runs, only when the new data is not equal to the
        // stored data. When nothing changed, the operator is not called.
        if (settings.get(CameraSettings.WB_EXTENSION_DATA) != newWbExtensionData) {
            settings.set(CameraSettings.WB_EXTENSION_DATA, newWbExtensionData)
            finishCustomWb()
        }
    }

    /**
     * These four forward to the operator and return null when the operator is unset.
     */
    fun prepareFetchCustomWb() = operator?.prepareFetchCustomWb()
    fun fetchCustomWb() = operator?.fetchCustomWb()
    fun finishCustomWb() = operator?.finishCustomWb()
    fun changeWhiteBalance(whiteBalance: WhiteBalance) = operator?.changeWhiteBalance(whiteBalance)
}
