/*
 * Builds the IDD video-recorded probe event from shared state held in the companion object.
 * setSetting must run before construction, because the default arguments copy the companion's env
 * and set, and init reads the companion's capturingMode. init then nulls each setting that does
 * not apply to that mode. getProbeEvent turns the fields into a CameraAppVideoRecorded message,
 * leaving out environment fields that do not apply to the mode. getProbeDump renders a text dump
 * and also resets the shared env and winderFilter, so it belongs after the recording has been
 * reported.
 */
package jp.co.draratro.mc.camera.idd.event

import com.sonyericsson.idd.probe.android.camera.CameraApp

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection
import jp.co.draratro.mc.camera.configuration.parameters.WindNoiseReduction
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.idd.value.IddCaptureTrigger
import jp.co.draratro.mc.camera.idd.value.IddEnvironment
import jp.co.draratro.mc.camera.idd.value.IddLauncher
import jp.co.draratro.mc.camera.idd.value.IddMode
import jp.co.draratro.mc.camera.idd.value.IddOrientation
import jp.co.draratro.mc.camera.idd.value.IddSetting
import jp.co.draratro.mc.camera.idd.value.IddVideoQuality
import jp.co.draratro.mc.camera.idd.value.IddWindNoiseReduction
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder

/**
 * data class for IDD CameraApp Recorded Event
 */
data class IddRecordingEvent(
    override val type: String = "RECORDING",
    override var launchedBy: IddLauncher = IddContext.launchedBy,
    override var mode: IddMode = IddContext.mode,
    var environment: IddEnvironment = env.copy(),
    var setting: IddSetting = set.copy()
) : IddBaseEvent {
    /**
     * Each check reads the companion's capturingMode, not this event's mode property, so it
     * reflects the last setSetting call.
     */
    init {
        // Eye AF is dropped when the mode offers no face-detection options for the current camera
        // id.
        if (FaceDetection.getOptions(capturingMode, IddContext.cameraId).isEmpty()) {
            setting.faceDetectionEyeAf = null
        }
        // `or` is the eager Boolean or, so both checks always run; the result is the same as with
        // ||.
        if (capturingMode.isOneShot() or capturingMode.isSlowMotion()) {
            setting.autoFrameRate = null
        }
        if (!capturingMode.isFallbackModeSupported()) {
            setting.closeUpShooting = null
        }
        // These settings are nulled for every capturing mode in a recording event.
        setting.aspectRatio = null
        setting.flash = null
        setting.night = null
        setting.selfTimer = null
        setting.softSkin = null
        if (capturingMode.isSlowMotion()) {
            setting.videoStabilizer = null
        }
        // Shutter speed is kept only for pro video or VIDEO_BASIC; for example, a slow-motion mode
        // matches neither and loses it.
        if (!capturingMode.isProVideo() and (capturingMode != CapturingMode.VIDEO_BASIC)) {
            setting.shutterSpeed = null
        }
        // ssUi survives only in VIDEO_BASIC.
        if (capturingMode != CapturingMode.VIDEO_BASIC) {
            setting.ssUi = null
        }
        if (capturingMode.isSlowMotion() or capturingMode.isBokehVideo()) {
            setting.videoFps = null
        }
        // One-shot video reports no wind filter; every other mode wraps the companion's
        // winderFilter as it stands when the event is built.
        if (capturingMode == CapturingMode.VIDEO_ONE_SHOT) {
            setting.windFilter = null
        } else {
            setting.windFilter = IddWindNoiseReduction(winderFilter)
        }
        setting.zoom = null
    }

    /**
     * getProbeEvent gets CameraApp.CameraAppVideoRecorded which can be recognized by IDD.
     * @return [CameraApp.CameraAppVideoRecorded]
     */
    @Suppress("TooGenericExceptionCaught")
    override fun getProbeEvent(): CameraApp.CameraAppVideoRecorded =
        try {
            // Any exception thrown while building, including one from the helper builders, yields
            // an empty message rather than propagating.
            CameraApp.CameraAppVideoRecorded.newBuilder()
                .setLaunchedBy(getProbeLaunchBy())
                .setMode(getCameraMode())
                .setEnvironment(getProbeEnvironment(environment))
                .setSetting(getCameraAppSetting(setting))
                .build()
        } catch (e: Exception) {
            CameraApp.CameraAppVideoRecorded.newBuilder().build()
        }

    /**
     * getProbeDump gets CameraApp.CameraAppVideoRecorded as String for debugPrint.
     * @return [String]
     */
    override fun getProbeDump(): String {
        // Copying the fields into locals keeps the template below short.
        val type = this.type
        val launchedBy = this.launchedBy
        val mode = this.mode
        val environmentStr = getEventData(environment.toString())
        val settingStr = getEventData(setting.toString())
        val talkBack = getProbeTalkBack()
        val mic = setting.mic
        // trimMargin removes everything up to and including each leading '|', so the dump starts
        // with an empty line and then one line per "IDD:" entry.
        val dump = """
        |
        |IDD: start
        |IDD: type: $type
        |IDD: launchedBy: $launchedBy
        |IDD: mode: $mode
        |IDD: environment: {$environmentStr}
        |IDD: setting: {$settingStr, talkBack = $talkBack
        |IDD: mic: $mic
        |IDD: end
            """.trimMargin()
        // The shared environment is cleared and the wind filter is reset to DUMMY_OFF here, so the
        // next event starts fresh; an event built after this call sees the cleared state.
        env.clearData()
        winderFilter = WindNoiseReduction.DUMMY_OFF
        return dump
    }

    /**
     * getProbeEnvironment gets CameraApp.CameraAppVideoEnvironment which can be recognized by IDD.
     * @return [CameraApp.CameraAppVideoEnvironment]
     */
    @Suppress("TooGenericExceptionCaught")
    private fun getProbeEnvironment(environment: IddEnvironment):
        CameraApp.CameraAppVideoEnvironment {
        // On failure the whole environment is replaced by an empty one, so partly set fields are
        // not kept.
        return try {
            val builder = CameraApp.CameraAppVideoEnvironment.newBuilder()
                .setCaptureTrigger(environment.captureTrigger.getProbeCaptureTrigger())
            // Face count and eye detection are skipped for slow motion, macro, and the front
            // camera.
            if (!capturingMode.isSlowMotion() && !capturingMode.isMacro() &&
                IddContext.cameraId != CameraInfo.CameraId.FRONT
            ) {
                builder.setFaceNum(environment.faceNum.toString())
                    .setIsEyeDetected(environment.isEyeDetected)
            }
            builder.setOrientation(environment.orientation.getProbeOrientation())
            // Pause count is omitted only in slow motion.
            if (!capturingMode.isSlowMotion()) {
                builder.setCountOfPause(environment.recordPauseCount)
            }
            // Snapshot count is set only for VIDEO_BASIC, bokeh video, and pro video.
            if ((capturingMode == CapturingMode.VIDEO_BASIC) || capturingMode.isBokehVideo() || capturingMode.isProVideo()) {
                builder.setCountOfSnapshot(environment.recordSnapshotCount)
            }
            if (!capturingMode.isBokehVideo()) {
                builder.setCountOfZoom(environment.zoomCount)
            }
            builder.setStopFactor(environment.stopOperation.getProbeStopFactor())
                .setZoom(environment.zoom.toString())
            // Accessory and endurance flags are omitted for one-shot modes.
            if (!capturingMode.isOneShot()) {
                builder.setIsBtAccessaryConnected(environment.isBtAccessaryConnected)
                    .setIsDisplayAccessaryConnected(environment.isDisplayAccessaryConnected)
                    .setIsEnduranceModeActivated(environment.isEnduranceModeActivated)
            }
            // The close-up flag follows the same fallback-mode test that init uses for
            // closeUpShooting.
            if (capturingMode.isFallbackModeSupported()) {
                builder.setIsCloseupRequired(environment.is_closeup_required)
            }
            // The builder chain builds the message here, which becomes the value of the try
            // expression.
            builder.setRecDuration(environment.recDuration)
                .setIsFooterShown(getProbeCommonOnOff(environment.isFooterShown))
                .build()
        } catch (e: Exception) {
            CameraApp.CameraAppVideoEnvironment.newBuilder().build()
        }
    }

    /**
     * getProbeCaptureTrigger gets CaptureTrigger.
     * @return [CameraApp.CameraAppVideoEnvironment.CaptureTrigger]
     */
    private fun IddCaptureTrigger.getProbeCaptureTrigger() =
        when (this) {
            // Triggers without their own branch fall through to else and are reported as
            // CAMERA_KEY.
            IddCaptureTrigger.VOLUME_KEY -> {
                CameraApp.CameraAppVideoEnvironment.CaptureTrigger.VOLUME_KEY
            }
            IddCaptureTrigger.SELF_TIMER -> {
                CameraApp.CameraAppVideoEnvironment.CaptureTrigger.SELF_TIMER
            }
            IddCaptureTrigger.SW_KEY -> {
                CameraApp.CameraAppVideoEnvironment.CaptureTrigger.SW_KEY
            }
            IddCaptureTrigger.OTHER -> {
                CameraApp.CameraAppVideoEnvironment.CaptureTrigger.OTHER
            }
            else -> CameraApp.CameraAppVideoEnvironment.CaptureTrigger.CAMERA_KEY
        }

    /**
     * getProbeOrientation gets Orientation.
     * @return [CameraApp.CameraAppVideoEnvironment.Orientation]
     */
    private fun IddOrientation.getProbeOrientation() =
        when (this) {
            // Orientations other than 90, 180 and 270 map to ORIENTATION_0.
            IddOrientation.ORIENTATION_90 -> {
                CameraApp.CameraAppVideoEnvironment.Orientation.ORIENTATION_90
            }
            IddOrientation.ORIENTATION_180 -> {
                CameraApp.CameraAppVideoEnvironment.Orientation.ORIENTATION_180
            }
            IddOrientation.ORIENTATION_270 -> {
                CameraApp.CameraAppVideoEnvironment.Orientation.ORIENTATION_270
            }
            else -> CameraApp.CameraAppVideoEnvironment.Orientation.ORIENTATION_0
        }

    /**
     * getProbeStopFactor gets StopFactor.
     * @return [CameraApp.CameraAppVideoEnvironment.StopFactor]
     */
    private fun String?.getProbeStopFactor() =
        when (this) {
            "USER_STOP" -> {
                // The match is exact and case-sensitive; null or any other string, such as
                // "user_stop", gives STOP_FACTOR_OTHER.
                CameraApp.CameraAppVideoEnvironment.StopFactor.USER_STOP
            }
            "THERMAL_STOP" -> {
                CameraApp.CameraAppVideoEnvironment.StopFactor.THERMAL_STOP
            }
            else -> CameraApp.CameraAppVideoEnvironment.StopFactor.STOP_FACTOR_OTHER
        }

    /**
     * State in this object is shared by every event instance and lives for the whole process.
     */
    companion object Context {
        var videoQuality: IddVideoQuality? = null
        /**
         * Private, and changed only through setSetting, so it stays UNKNOWN until the first
         * setSetting call.
         */
        private var capturingMode: CapturingMode = CapturingMode.UNKNOWN
        /**
         * The reference is fixed, but its contents are updated elsewhere and cleared by
         * getProbeDump.
         */
        val env = IddEnvironment()
        var set: IddSetting = IddSetting()
        /**
         * Read in init to fill setting.windFilter, and reset to DUMMY_OFF by getProbeDump after
         * each dump.
         */
        var winderFilter: WindNoiseReduction = WindNoiseReduction.DUMMY_OFF

        /**
         * Replaces the setting snapshot and the capturing mode together, so later events filter
         * their settings against the mode those settings came from.
         */
        fun setSetting(value: CameraSettingsHolder) {
            set = IddSetting(value)
            capturingMode = value.capturingMode
        }
    }
}
