/*
 * Builds a record of a finished streaming session from state shared in the companion object, then
 * turns it into a probe message or a text dump. The constructor defaults come from the companion's
 * env and set through copy(), and the init block blanks out setting fields that this event does
 * not report. getProbeEvent assembles the message from helpers that map strings to probe enums,
 * and any exception produces an empty message. setSetting should run before an event is built so
 * that its setting and capturing mode are current. getProbeDump then clears env and resets
 * winderFilter, so events built afterwards start from that cleared state.
 */
package jp.co.draratro.mc.camera.idd.event

import com.sonyericsson.idd.probe.android.camera.CameraApp
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppStreamEnvironment.CaptureTrigger
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppStreamEnvironment.Orientation
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppStreamEnvironment.StopFactor
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppStreamingFinished
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection
import jp.co.draratro.mc.camera.configuration.parameters.WindNoiseReduction
import jp.co.draratro.mc.camera.idd.value.IddCameraAppStreamEnvironment
import jp.co.draratro.mc.camera.idd.value.IddLauncher
import jp.co.draratro.mc.camera.idd.value.IddMode
import jp.co.draratro.mc.camera.idd.value.IddSetting
import jp.co.draratro.mc.camera.idd.value.IddWindNoiseReduction
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder

/**
 * Each instance takes its own copies of the shared env and set when it is built, so later changes
 * to the companion do not affect a record that already exists.
 */
data class IddStreamingFinishedEvent(
    override val type: String = "STREAMING_FINISHED",
    override var launchedBy: IddLauncher = IddContext.launchedBy,
    override var mode: IddMode = IddContext.mode,
    var environment: IddCameraAppStreamEnvironment = env.copy(),
    var setting: IddSetting = set.copy()
) : IddBaseEvent {

    init {
        setting.apply {
            // 顔認識の手動でのオプション外し
            val options = FaceDetection.getOptions(
                capturingMode,
                IddContext.cameraId
            ) // 無視するかどうかを判断するためにはOptionを利用
            // Eye AF is dropped only when face detection reports no options for the current
            // capturing mode and camera.
            if (options.isEmpty()) {
                faceDetectionEyeAf = null
            }
            // Fields cleared here stay null in the setting that getCameraAppSetting receives
            // later.
            autoFrameRate = null
            aspectRatio = null
            flash = null
            night = null
            selfTimer = null
            softSkin = null
            shutterSpeed = null
            ssUi = null
            videoFps = null
            // 風切り音低減
            windFilter = IddWindNoiseReduction(winderFilter)
            zoom = null
        }
    }

    override fun getProbeEvent(): CameraAppStreamingFinished {
        // Any exception thrown while building is swallowed here, and the caller gets a default
        // message instead.
        return try {
            CameraAppStreamingFinished.newBuilder().apply {
                setLaunchedBy(getProbeLaunchBy())
                setMode(getCameraMode())
                setEnvironment(getStreamingEnvironment(this@IddStreamingFinishedEvent.environment))
                setSetting(getCameraAppSetting(this@IddStreamingFinishedEvent.setting))
            }.build()
        } catch (e: Exception) {
            CameraAppStreamingFinished.newBuilder().build()
        }
    }

    private fun getStreamingEnvironment(environment: IddCameraAppStreamEnvironment): CameraApp.CameraAppStreamEnvironment {
        return try {
            CameraApp.CameraAppStreamEnvironment.newBuilder().apply {
                // A missing or unparsable bitrate falls back to an empty environment
                setBitrate(environment.bitrate?.toFloatOrNull()!!)
                // A null trigger becomes the string "null" here, which maps to OTHER.
                setCaptureTrigger(getStreamingCaptureTrigger(environment.captureTrigger.toString()))
                setNetwork(environment.network.toString())
                setFaceNum(environment.faceNum.toString())
                setIsBtAccessaryConnected(environment.isBtAccessaryConnected)
                setIsCloseupRequired(environment.isCloseupRequired)
                setIsDisplayAccessaryConnected(environment.isDisplayAccessaryConnected)
                setIsEnduranceModeActivated(environment.isEnduranceModeActivated)
                setIsEyeDetected(environment.isEyeDetected)
                setCountOfMute(environment.muteCount)
                setOrientation(getStreamingOrientation(environment.orientation.toString()))
                setRecDuration(environment.recDuration)
                setStopFactor(getStreamingStopFactor(environment.stopFactor))
                // Zoom is set only when present, so a null zoom leaves the builder's default in
                // place.
                environment.zoom?.let { setZoom(it.toString()) }
                setCountOfZoom(environment.zoomCount)
            }.build()
        } catch (e: Exception) {
            CameraApp.CameraAppStreamEnvironment.newBuilder().build()
        }
    }

    private fun getStreamingCaptureTrigger(captureTrigger: String?): CaptureTrigger {
        // Matching ignores case, so "volume_key" gives VOLUME_KEY, while null or any unlisted text
        // gives OTHER.
        return when (captureTrigger?.uppercase()) {
            "SW_KEY" -> CaptureTrigger.SW_KEY
            "CAMERA_KEY" -> CaptureTrigger.CAMERA_KEY
            "VOLUME_KEY" -> CaptureTrigger.VOLUME_KEY
            "SELF_TIMER" -> CaptureTrigger.SELF_TIMER
            else -> CaptureTrigger.OTHER
        }
    }

    private fun getStreamingOrientation(orientation: String?): Orientation {
        // ORIENTATION_0 covers both a literal "ORIENTATION_0" and any null or unknown value.
        return when (orientation?.uppercase()) {
            "ORIENTATION_90" -> Orientation.ORIENTATION_90
            "ORIENTATION_180" -> Orientation.ORIENTATION_180
            "ORIENTATION_270" -> Orientation.ORIENTATION_270
            else -> Orientation.ORIENTATION_0
        }
    }

    private fun getStreamingStopFactor(stopFactor: String?): StopFactor {
        // A null stop factor fails both comparisons and falls through to STOP_FACTOR_OTHER.
        return when {
            stopFactor?.uppercase() == "USER_STOP" -> StopFactor.USER_STOP
            stopFactor?.uppercase() == "THERMAL_STOP" -> StopFactor.THERMAL_STOP
            else -> StopFactor.STOP_FACTOR_OTHER
        }
    }

    override fun getProbeDump(): String {
        val eventData = getEventData(environment.toString())
        val settingData = getEventData(setting.toString())
        val dump = "\nIDD: start\nIDD: type: $type\nIDD: launchedBy: $launchedBy\nIDD: mode: $mode" +
            "\nIDD: environment: {$eventData}\nIDD: setting: {$settingData}\nIDD: end"
        // The reset happens only after the dump string has been built, so this dump still shows
        // the values from before the reset.
        env.clearData()
        winderFilter = WindNoiseReduction.DUMMY_OFF
        return dump
    }

    /**
     * State here is shared by every instance and is read as constructor defaults and inside init.
     */
    companion object Context {
        /**
         * This is changed only by setSetting and is read by init when it checks face-detection
         * options.
         */
        private var capturingMode = CapturingMode.UNKNOWN //パラメータの出力をするかどうかを判断するために利用する
        val env = IddCameraAppStreamEnvironment()
        var set = IddSetting()
        var winderFilter = WindNoiseReduction.DUMMY_OFF

        /**
         * The setting and the capturing mode are replaced together, so the face-detection check in
         * init matches the setting it edits.
         */
        fun setSetting(value: CameraSettingsHolder) {
            set = IddSetting(value)
            capturingMode = value.capturingMode
        }
    }
}
