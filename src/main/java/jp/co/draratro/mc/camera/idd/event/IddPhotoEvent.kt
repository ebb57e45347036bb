/*
 * Builds a photo-taken analytics event from shared capture state and turns it into a
 * CameraAppPhotoTaken probe message or a text dump. The companion object holds one shared
 * environment, the current settings snapshot and the capturing mode, so setSetting has to run
 * before an event is constructed for the defaults and the pruning to match the mode. Construction
 * takes copies of env and set, then init nulls out entries that do not apply to the mode or to
 * photos at all. getProbeEvent maps what is left into builder calls, and mode checks decide which
 * environment fields are sent.
 */
package jp.co.draratro.mc.camera.idd.event

import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.CaptureTrigger
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.FocusRectType
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.Orientation
import com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppPhotoTaken

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.idd.value.IddCaptureTrigger
import jp.co.draratro.mc.camera.idd.value.IddEnvironment
import jp.co.draratro.mc.camera.idd.value.IddFaceRectType
import jp.co.draratro.mc.camera.idd.value.IddLauncher
import jp.co.draratro.mc.camera.idd.value.IddMode
import jp.co.draratro.mc.camera.idd.value.IddOrientation
import jp.co.draratro.mc.camera.idd.value.IddSetting
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder

/**
 * Default arguments read IddContext and the companion at construction time, so each event holds
 * the launcher, mode, environment and settings current at that moment.
 */
data class IddPhotoEvent(
    override val type: String = "PHOTO",
    override var launchedBy: IddLauncher = IddContext.launchedBy,
    override var mode: IddMode = IddContext.mode,
    var environment: IddEnvironment = env.copy(),
    var setting: IddSetting = set.copy()
) : IddBaseEvent {

    companion object Context {
        /**
         * Private, so only setSetting changes it; it stays UNKNOWN until then. It is read again
         * when the probe is built, not stored per event, so a later setSetting call changes which
         * environment fields getProbeEnvironment sends.
         */
        private var capturingMode = CapturingMode.UNKNOWN
        /**
         * One shared instance; events take env.copy() through the default argument.
         */
        val env = IddEnvironment()
        var set = IddSetting()

        /**
         * Replaces the settings snapshot and records the mode together, so later events prune and
         * map against the same mode the settings came from.
         */
        fun setSetting(value: CameraSettingsHolder) {
            set = IddSetting(value)
            capturingMode = value.capturingMode
        }
    }

    init {
        // Delete invalid environment items
        if (capturingMode == CapturingMode.PHOTO_PRO_S ||
            capturingMode == CapturingMode.PHOTO_PRO_M
        ) {
            // With this null, getProbeEnvironment skips setAutoSs for these two modes.
            environment.autoShutterSpeed = null
        }

        // Delete invalid setting items
        if (!capturingMode.isLowLightMode) {
            setting.night = null
        }
        if (!capturingMode.isFallbackModeSupported) {
            setting.closeUpShooting = null
        }
        if (capturingMode.isHighResolution) {
            setting.aspectRatio = null
            setting.lens = null
        }
        // ssUi survives only in PHOTO_BASIC, and shutterSpeed survives in PHOTO_BASIC and pro
        // modes; for example, a pro mode keeps shutterSpeed but loses ssUi.
        if (capturingMode != CapturingMode.PHOTO_BASIC) {
            setting.ssUi = null
            if (!capturingMode.isPro) {
                setting.shutterSpeed = null
            }
        }
        if (capturingMode.isPro) {
            setting.selfTimer = null
        }
        if (capturingMode.isMacro) {
            setting.softSkin = null
        }
        // Runs after the high-resolution branch, so a lens cleared there also drops handShutter;
        // it is kept only when the lens value exists and isFront is true.
        if (setting.lens?.value?.isFront == null || setting.lens?.value?.isFront == false) {
            setting.handShutter = null
        }

        // Delete video only settings
        setting.autoFrameRate = null
        setting.videoFps = null
        setting.resolution = null
        setting.videoStabilizer = null

        // Delete settings which may not be related to photo modes
        setting.photoLight = null
        setting.windFilter = null
        setting.zoom = null
    }

    /**
     * Any exception while building, including from the environment or setting mapping, yields an
     * empty message with no fields set instead of propagating.
     */
    override fun getProbeEvent(): CameraAppPhotoTaken {
        return try {
            CameraAppPhotoTaken.newBuilder()
                .setLaunchedBy(getProbeLaunchBy())
                .setMode(getCameraMode())
                .setEnvironment(getProbeEnvironment(environment))
                .setSetting(getCameraAppSetting(setting))
                .build()
        } catch (e: Exception) {
            CameraAppPhotoTaken.newBuilder().build()
        }
    }

    /**
     * talkBack is not part of setting, but it is printed inside the setting braces of the dump.
     */
    override fun getProbeDump(): String {
        val environmentContent = getEventData(this.environment.toString())
        val settingContent = getEventData(this.setting.toString())
        return "\n" +
            "IDD: start\n" +
            "IDD: type: $type\n" +
            "IDD: launchedBy: $launchedBy\n" +
            "IDD: mode: $mode\n" +
            "IDD: environment: {$environmentContent}\n" +
            "IDD: setting: {$settingContent, talkBack = ${getProbeTalkBack()}}\n" +
            "IDD: end"
    }

    /**
     * Each optional field is set only when its mode condition or null check passes, so fields that
     * are skipped stay unset in the message. If anything throws, an empty environment is returned.
     */
    private fun getProbeEnvironment(environment: IddEnvironment): CameraAppEnvironment {
        return try {
            val builder = CameraAppEnvironment.newBuilder()
                .setCaptureTrigger(getCameraCaptureTrigger(environment.captureTrigger))
            when {
                // Face count and eye detection are sent only for non-macro modes when the camera
                // is not the front one.
                !capturingMode.isMacro && (IddContext.cameraId != CameraInfo.CameraId.FRONT) -> {
                    builder.setFaceNum(environment.faceNum.toString())
                        .setIsEyeDetected(environment.isEyeDetected)
                }
            }
            when (environment.faceRectType) {
                null -> Unit
                else -> {
                    builder.setFocusRectType(getCameraFaceRectType(environment.faceRectType))
                }
            }
            // The accessory and endurance flags are sent only when the mode is not one-shot.
            when (capturingMode.isOneShot) {
                false -> {
                    builder.setIsBtAccessaryConnected(environment.isBtAccessaryConnected)
                        .setIsDisplayAccessaryConnected(environment.isDisplayAccessaryConnected)
                        .setIsEnduranceModeActivated(environment.isEnduranceModeActivated)
                }
                else -> Unit
            }
            builder.setIsFlashIndicate(environment.isFlashIndicate)
            when (capturingMode.isPro) {
                true -> {
                    builder.setManualBurst(environment.manualBurst.toString())
                }
                else -> Unit
            }
            builder.setOrientation(getCameraOrientation(environment.orientation))
            // The tracking value is turned into a string and matched by name in
            // getCameraObjectTracking.
            when {
                !capturingMode.isOneShot &&
                    (environment.objectTracking != null) -> {
                    builder.setObjectTracking(
                        getCameraObjectTracking(environment.objectTracking.toString())
                    )
                }
            }
            when (environment.zoom) {
                null -> Unit
                else -> {
                    builder.setZoom(environment.zoom.toString())
                }
            }
            // isTracking falls back to false when objectTracking is null.
            builder.setIsHdrRequired(environment.is_hdr_required)
                .setIsTracking(environment.objectTracking?.tracking ?: false)
            when (environment.iso == null) {
                true -> Unit
                false -> {
                    builder.setIso(environment.iso!!)
                }
            }
            when (capturingMode.isLowLightMode) {
                true -> {
                    builder.setIsNightAvailable(environment.isNightAvailable)
                }
                else -> Unit
            }
            // The value is passed through getCameraShutterSpeed, which converts it to the name of
            // the nearest ShutterSpeed entry.
            when (environment.autoShutterSpeed) {
                null -> Unit
                else -> {
                    builder.setAutoSs(getCameraShutterSpeed(environment.autoShutterSpeed!!))
                }
            }
            when (capturingMode.isFallbackModeSupported) {
                true -> {
                    builder.setIsCloseupRequired(environment.is_closeup_required)
                }
                else -> Unit
            }
            builder.build()
        } catch (e: Exception) {
            CameraAppEnvironment.newBuilder().build()
        }
    }

    // Picks the shutter speed name closest to the given value in seconds
    private fun getCameraShutterSpeed(ss: Int): String {
        // Entries are taken in declaration order, and the first one is dropped before the search.
        val shutterSpeedValues = ShutterSpeed.values().toMutableList()
        shutterSpeedValues.removeFirst()
        // Multiplying by 1,000,000 puts the input on the shutterSpeedInNanos scale, so the input
        // is treated as milliseconds.
        val shutterSpeedInNanos = ss * 1000_000L

        // The loop stops at the first entry shorter than the input and picks the nearer of that
        // entry and the one before it. With made-up values 4,000,000 ns and 2,000,000 ns and an
        // input of 3 ms, diff1 and diff2 are both 1,000,000, so the earlier entry's name wins the
        // tie.
        shutterSpeedValues.forEachIndexed { index, shutterSpeed ->
            if (shutterSpeedInNanos > shutterSpeed.shutterSpeedInNanos) {
                return when (shutterSpeed) {
                    // N30 is returned directly without comparing against a neighbour.
                    ShutterSpeed.N30 -> {
                        ShutterSpeed.N30.name
                    }
                    else -> {
                        val diff1 = shutterSpeedValues[index - 1].shutterSpeedInNanos - shutterSpeedInNanos
                        val diff2 = shutterSpeedInNanos - shutterSpeed.shutterSpeedInNanos
                        when {
                            diff1 <= diff2 -> shutterSpeedValues[index - 1].name
                            else -> shutterSpeed.name
                        }
                    }
                }
            }
        }
        // Reached when the input is not greater than any remaining entry.
        return ShutterSpeed.D8000.name
    }

    /**
     * Triggers without a matching case map to OTHER.
     */
    private fun getCameraCaptureTrigger(trigger: IddCaptureTrigger): CaptureTrigger {
        return when (trigger) {
            IddCaptureTrigger.VOLUME_KEY -> CaptureTrigger.VOLUME_KEY
            IddCaptureTrigger.SELF_TIMER -> CaptureTrigger.SELF_TIMER
            IddCaptureTrigger.SW_KEY -> CaptureTrigger.SW_KEY
            IddCaptureTrigger.CAMERA_KEY -> CaptureTrigger.CAMERA_KEY
            else -> CaptureTrigger.OTHER
        }
    }

    /**
     * Null, HUMAN_FACE and any unlisted type all map to HUMAN_FACE.
     */
    private fun getCameraFaceRectType(type: IddFaceRectType?): FocusRectType {
        return when (type) {
            IddFaceRectType.HUMAN_BODY -> FocusRectType.HUMAN_BODY
            IddFaceRectType.ANIMAL_FACE -> FocusRectType.ANIMAL_FACE
            IddFaceRectType.ANIMAL_BODY -> FocusRectType.ANIMAL_BODY
            else -> FocusRectType.HUMAN_FACE
        }
    }

    /**
     * Any orientation without a matching case maps to ORIENTATION_0.
     */
    private fun getCameraOrientation(orientation: IddOrientation): Orientation {
        return when (orientation) {
            IddOrientation.ORIENTATION_90 -> Orientation.ORIENTATION_90
            IddOrientation.ORIENTATION_180 -> Orientation.ORIENTATION_180
            IddOrientation.ORIENTATION_270 -> Orientation.ORIENTATION_270
            else -> Orientation.ORIENTATION_0
        }
    }

    /**
     * Only the exact string OBJECT_TRACKING_TARGET_ON maps to ON, so the toString of the tracking
     * value must produce that text; any other string maps to OFF.
     */
    private fun getCameraObjectTracking(track: String): CameraAppEnvironment.ObjectTracking {
        return when (track) {
            "OBJECT_TRACKING_TARGET_ON" -> CameraAppEnvironment.ObjectTracking.OBJECT_TRACKING_TARGET_ON
            else -> CameraAppEnvironment.ObjectTracking.OBJECT_TRACKING_OFF
        }
    }
}
