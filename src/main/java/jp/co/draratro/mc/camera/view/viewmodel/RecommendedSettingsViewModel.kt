/*
 * Builds a list of recommended camera settings for the current capturing mode and lets the user
 * check and apply them. Loading walks recommendedSettingsMap twice, first over rear cameras and
 * then the front camera. It keeps an entry only where the recommended value is among several
 * available options. An entry is marked selectable when the current power level ranks above the
 * recommended one. The list lives in a MutableLiveData: setChecked toggles entries in place and
 * posts the list again, hasCheckedItems follows it, and applyRecommendedSettings writes checked
 * values to the shared CameraProSetting instance before loading again.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import android.app.Application
import android.util.Pair
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingPowerLevelValue
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.SettingKey.Key
import jp.co.draratro.mc.camera.util.capability.PlatformCapability

class RecommendedSettingsViewModel(application: Application) : AndroidViewModel(application) {
    /**
     * The Application is kept only for string lookups in getRecommendedTitle.
     */
    private val context = application
    private val settings = CameraProSetting.getInstance()

    private val _recommendedSettingItems = MutableLiveData<List<RecommendedSettingItem>>()
    val recommendedSettingItems: LiveData<List<RecommendedSettingItem>> = _recommendedSettingItems
    /**
     * Recomputed each time the list value is set, including when setChecked posts the same list
     * again; true once any item is checked.
     */
    val hasCheckedItems = _recommendedSettingItems.map { items ->
        items.any { it.isChecked }
    }
    /**
     * A plain getter over the current value rather than LiveData, so it does not notify anyone;
     * false before any list exists.
     */
    val hasSelectableItems get() = _recommendedSettingItems.value?.any { it.selectable } ?: false

    init {
        // Loads at once so the list has a value after construction; because setValue is used,
        // construction must happen on the main thread.
        loadRecommendedSettings()
    }

    private fun loadRecommendedSettings() {
        val items = mutableListOf<RecommendedSettingItem>()
        val mode = settings.currentCapturingMode

        // Rear pass: for each recommended key, scan the supported rear cameras of the current mode
        // until one offers the value and, where possible, one on which it is also selectable.
        recommendedSettingsMap.forEach { (key, value) ->
            var rearConfigExist = false
            var rearLevelCheckDone = false
            for (primaryKey in settings.availablePrimaryKeys) {
                val capturingMode = primaryKey.first
                val cameraId = primaryKey.second
                if (PlatformCapability.isCameraSupported(cameraId) && capturingMode == mode) {
                    if (cameraId.facingId == CameraId.BACK) {
                        // rearConfigExist latches true on the first rear camera whose options
                        // include the value; later cameras are not checked for it again.
                        if (!rearConfigExist) {
                            rearConfigExist = checkRecommendedSetting(capturingMode, cameraId, key, value)
                        }

                        // Keeps searching the rear cameras for one where the item is also
                        // selectable. For example, camera A offers the value but is not
                        // selectable, camera B offers it and is, so the loop breaks at B with both
                        // flags true.
                        if (rearConfigExist && !rearLevelCheckDone) {
                            rearLevelCheckDone =
                                checkRecommendedSetting(capturingMode, cameraId, key, value) &&
                                        isRecommendedSettingSelectable(capturingMode, cameraId, key, value)
                        }

                        if (rearConfigExist && rearLevelCheckDone) {
                            // already configured, no need to check other rear cameras
                            break
                        }
                    }
                }
            }
            // At most one rear entry per key. Its current-value text is read from the mode's
            // default camera, not from the camera that passed the check, and rearLevelCheckDone is
            // passed as the last argument.
            if (rearConfigExist) {
                items += RecommendedSettingItem(
                    CameraId.BACK,
                    key as CameraSettings.Key<UserSettingValue>,
                    value,
                    getRecommendedTitle(CameraId.BACK, key),
                    (settings.get(mode, mode.defaultCameraId, key) as UserSettingValue).textId,
                    value.textId,
                    rearLevelCheckDone
                )
            }
        }
        // The front pass runs after the rear pass, so front entries follow all rear ones. It needs
        // the (mode, FRONT) pair in availablePrimaryKeys and a supported front camera.
        recommendedSettingsMap.forEach { (key, value) ->
            if (settings.availablePrimaryKeys.contains(Pair(mode, CameraId.FRONT)) &&
                PlatformCapability.isCameraSupported(CameraId.FRONT)
            ) {
                if (checkRecommendedSetting(mode, CameraId.FRONT, key, value)) {
                    items += RecommendedSettingItem(
                        CameraId.FRONT,
                        key as CameraSettings.Key<UserSettingValue>,
                        value,
                        getRecommendedTitle(CameraId.FRONT, key),
                        (settings.get(mode, CameraId.FRONT, key) as UserSettingValue).textId,
                        value.textId,
                        isRecommendedSettingSelectable(mode, CameraId.FRONT, key, value)
                    )
                }
            }
        }
        // Replaces the whole list with newly built item objects.
        _recommendedSettingItems.value = items
    }

    private fun checkRecommendedSetting(
        mode: CapturingMode,
        cameraId: CameraId,
        key: Key<*>,
        value: UserSettingValue
    ): Boolean {
        // True only when options exist, hold more than one choice and include the value. For
        // example, options [OFF, ON] with value ON give true, while [ON] alone gives false.
        val options = settings.getOptions(mode, cameraId, key)
        options?.let {
            if (it.size > 1 && it.contains(value)) {
                return true
            }
        }
        return false
    }

    private fun isRecommendedSettingSelectable(
        mode: CapturingMode,
        cameraId: CameraId,
        key: Key<out UserSettingValue>,
        value: UserSettingValue
    ): Boolean {
        // Both values must be UserSettingPowerLevelValue. The item is selectable only when the
        // current power level ordinal is strictly greater than the recommended one, so 2 against 1
        // gives true and equal ordinals give false.
        val current = settings.get(mode, cameraId, key)
        return (current as? UserSettingPowerLevelValue)?.powerLevel!!.ordinal >
                (value as? UserSettingPowerLevelValue)?.powerLevel!!.ordinal
    }

    /**
     * For each checked item, writes the recommended value to every supported camera in the current
     * mode that shares the item's facing or that shouldTakeOver links to it.
     */
    fun applyRecommendedSettings() {
        _recommendedSettingItems.value?.let {
            it.forEach { item ->
                if (item.isChecked) {
                    settings.availablePrimaryKeys.forEach {
                        val mode = it.first
                        val cameraId = it.second
                        if (PlatformCapability.isCameraSupported(cameraId) &&
                            mode == settings.currentCapturingMode &&
                            (cameraId.facingId == item.facingId ||
                                    CameraProSetting.shouldTakeOver(
                                        settings.currentCapturingMode,
                                        mode,
                                        item.facingId,
                                        cameraId,
                                        item.settingKey
                                    ))
                        ) {
                            // Checked again per camera, so a value is set only where that camera
                            // offers it.
                            if (checkRecommendedSetting(mode, cameraId, item.settingKey, item.recommendedValue)) {
                                // HDR is read before and after the write to detect whether the
                                // write changed VIDEO_MF_HDR. If a BACK camera's HDR ended up off
                                // while the zoom ratio sits in the hybrid range, HYBRID_ZOOM is
                                // set to AUTO.
                                val originalHDRState = settings.get(mode, cameraId, CameraSettings.VIDEO_MF_HDR)
                                settings.set(mode, cameraId, item.settingKey, item.recommendedValue)
                                val zoom: Float? = settings.get(mode, cameraId, CameraSettings.ZOOM_RATIO)
                                val newHDRState = settings.get(mode, cameraId, CameraSettings.VIDEO_MF_HDR)
                                if (cameraId == CameraId.BACK && originalHDRState != newHDRState &&
                                    !newHDRState.booleanValue && ZoomRatio.isInHybridZoomRange(cameraId, zoom!!)
                                ) {
                                    settings.set(mode, cameraId, CameraSettings.HYBRID_ZOOM, HybridZoom.AUTO)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Loads the list again from the updated settings, so texts and selectability reflect the
        // applied values.
        loadRecommendedSettings()
    }

    /**
     * Toggles the item in place and sets the same list again so observers and hasCheckedItems
     * update; position must be a valid index.
     */
    fun setChecked(position: Int) {
        _recommendedSettingItems.value?.let {
            val item = it[position]
            item.isChecked = !item.isChecked
            _recommendedSettingItems.value = it
        }
    }

    /**
     * Rear cameras get the plain title. Front cameras get it wrapped in the front-camera format
     * string, and face detection uses a different base string for each facing. Keys outside the
     * map yield an empty string.
     */
    private fun getRecommendedTitle(cameraId: CameraId, key: Key<*>): String {
        return when (key) {
            CameraSettings.VIDEO_STABILIZER -> {
                if (cameraId.isFront) {
                    val arg = context.getString(R.string.camera_strings_stabilization_title_txt)
                    context.getString(R.string.camera_strings_rec_time_extension_guide_item_for_front_camera_txt, arg)
                } else {
                    context.getString(R.string.camera_strings_stabilization_title_txt)
                }
            }
            CameraSettings.FACE_DETECTION -> {
                if (cameraId.isFront) {
                    val arg = context.getString(R.string.camera_strings_face_eye_af_settings_face_af_txt)
                    context.getString(R.string.camera_strings_rec_time_extension_guide_item_for_front_camera_txt, arg)
                } else {
                    context.getString(R.string.camera_strings_face_eye_af_settings_txt)
                }
            }
            CameraSettings.VIDEO_MF_HDR -> {
                if (cameraId.isFront) {
                    val arg = context.getString(R.string.camera_strings_hdr_sdr_quality_txt)
                    context.getString(R.string.camera_strings_rec_time_extension_guide_item_for_front_camera_txt, arg)
                } else {
                    context.getString(R.string.camera_strings_hdr_sdr_quality_txt)
                }
            }
            else -> ""
        }
    }

    companion object {
        /**
         * linkedMapOf keeps this insertion order, which sets the order of entries within each
         * facing group.
         */
        val recommendedSettingsMap: Map<Key<out UserSettingValue>, UserSettingValue> = linkedMapOf(
            CameraSettings.VIDEO_STABILIZER to VideoStabilizer.getRecommendedValue(),
            CameraSettings.FACE_DETECTION to FaceDetection.getRecommendedValue(),
            CameraSettings.VIDEO_MF_HDR to VideoMfHdr.getRecommendedValue()
        )
    }
}
