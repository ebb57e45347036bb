/*
 * Records how each of five recommended camera settings stood when the user applied them (checked,
 * unchecked or not selectable) and turns that into a probe message. A new event reads the launcher
 * and mode from IddContext and starts every status at CHECKED. setting() then overwrites statuses
 * from the current item list and returns the same instance, so it can be chained before
 * getProbeEvent() or getProbeDump(). getProbeEvent() converts each status through
 * getProbeActionType(), while getProbeDump() prints the unconverted statuses as text.
 */
package jp.co.draratro.mc.camera.idd.event

import androidx.lifecycle.LiveData
import com.sonyericsson.idd.probe.android.camera.CameraApp
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.idd.value.IddLauncher
import jp.co.draratro.mc.camera.idd.value.IddMode
import jp.co.draratro.mc.camera.idd.value.IddRecommendedMenu
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.view.viewmodel.RecommendedSettingItem

/**
 * Defaults are evaluated at construction, so IddContext.launchedBy and mode are captured when the
 * event is created, not when it is sent.
 */
class IddApplyRecommendedSettingsEvent(
    override val type: String = "APPLY_RECOMMENDED_SETTINGS",
    override var launchedBy: IddLauncher = IddContext.launchedBy,
    override var mode: IddMode = IddContext.mode,
    private var faceEyeAf: IddRecommendedMenu.ItemStatus = IddRecommendedMenu.ItemStatus.CHECKED,
    private var videoStabilization: IddRecommendedMenu.ItemStatus = IddRecommendedMenu.ItemStatus.CHECKED,
    private var videoStabilizationFront: IddRecommendedMenu.ItemStatus = IddRecommendedMenu.ItemStatus.CHECKED,
    private var dynamicRange: IddRecommendedMenu.ItemStatus = IddRecommendedMenu.ItemStatus.CHECKED,
    private var dynamicRangeFront: IddRecommendedMenu.ItemStatus = IddRecommendedMenu.ItemStatus.CHECKED,
) : IddBaseEvent {

    fun setting(recommendedSettingItems: LiveData<List<RecommendedSettingItem>>): IddApplyRecommendedSettingsEvent {
        // A null LiveData value leaves every status at its constructor value. Items with other
        // keys are ignored, and for a repeated key and facing the last item wins.
        recommendedSettingItems.value?.forEach { recommendedSettingItem ->
            val currentStatus = when {
                recommendedSettingItem.isChecked -> IddRecommendedMenu.ItemStatus.CHECKED
                recommendedSettingItem.selectable -> IddRecommendedMenu.ItemStatus.NOT_CHECKED
                else -> IddRecommendedMenu.ItemStatus.DISABLED
            }
            when (recommendedSettingItem.settingKey) {
                CameraSettings.FACE_DETECTION -> {
                    faceEyeAf = currentStatus
                }

                CameraSettings.VIDEO_STABILIZER -> {
                    // Only FRONT writes the front field; every other facing id, whatever its
                    // value, updates the rear field.
                    when (recommendedSettingItem.facingId) {
                        CameraInfo.CameraId.FRONT -> {
                            videoStabilizationFront = currentStatus
                        }

                        else -> {
                            videoStabilization = currentStatus
                        }
                    }
                }

                CameraSettings.VIDEO_MF_HDR -> {
                    when (recommendedSettingItem.facingId) {
                        CameraInfo.CameraId.FRONT -> {
                            dynamicRangeFront = currentStatus
                        }

                        else -> {
                            dynamicRange = currentStatus
                        }
                    }
                }
            }
        }
        return this
    }

    override fun getProbeEvent(): CameraApp.CameraAppLongTimeUsageGuideRecommendedSettings =
        CameraApp.CameraAppLongTimeUsageGuideRecommendedSettings.newBuilder().apply {
            // If any assignment throws, the exception is dropped, the remaining fields stay unset
            // and build() still runs with what was assigned so far.
            try {
                this.launchedBy = getProbeLaunchBy()
                this.mode = getCameraMode()
                this.faceEyeAf = getProbeActionType(this@IddApplyRecommendedSettingsEvent.faceEyeAf)
                this.videoStabilization = getProbeActionType(this@IddApplyRecommendedSettingsEvent.videoStabilization)
                this.videoStabilizationFront = getProbeActionType(this@IddApplyRecommendedSettingsEvent.videoStabilizationFront)
                this.dynamicRange = getProbeActionType(this@IddApplyRecommendedSettingsEvent.dynamicRange)
                this.dynamicRangeFront = getProbeActionType(this@IddApplyRecommendedSettingsEvent.dynamicRangeFront)
            } catch (e: Exception) {
            }
        }.build()

    /**
     * The else branch maps DISABLED and any other ItemStatus value to the probe's DISABLED.
     */
    private fun getProbeActionType(actionType: IddRecommendedMenu.ItemStatus)
            : CameraApp.CameraAppLongTimeUsageGuideRecommendedSettings.ActionType =
        when (actionType) {
            IddRecommendedMenu.ItemStatus.CHECKED ->
                CameraApp.CameraAppLongTimeUsageGuideRecommendedSettings.ActionType.CHECKED

            IddRecommendedMenu.ItemStatus.NOT_CHECKED ->
                CameraApp.CameraAppLongTimeUsageGuideRecommendedSettings.ActionType.NOT_CHECKED

            else ->
                CameraApp.CameraAppLongTimeUsageGuideRecommendedSettings.ActionType.DISABLED
        }

    /**
     * Values appear here as ItemStatus names, not the mapped probe ActionType. The dynamicRange
     * fields, which setting() fills from VIDEO_MF_HDR items, are labelled mfhdr.
     */
    override fun getProbeDump(): String {
        return "\n" +
                "IDD: start\n" +
                "IDD: type: $type\n" +
                "IDD: launchedBy: $launchedBy\n" +
                "IDD: mode: $mode\n" +
                "IDD: face_eye_af: $faceEyeAf\n" +
                "IDD: video_stabilization: $videoStabilization\n" +
                "IDD: video_stabilization_front: $videoStabilizationFront\n" +
                "IDD: mfhdr: $dynamicRange\n" +
                "IDD: mfhdr_front: $dynamicRangeFront\n" +
                "IDD: end"
    }
}
