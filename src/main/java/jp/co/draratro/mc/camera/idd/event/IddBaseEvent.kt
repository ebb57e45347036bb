/*
 * Turns one event's camera mode and an IddSetting snapshot into the CameraApp protobuf messages
 * for IDD probe events. Implementers supply launchedBy, mode and getProbeEvent.
 * getCameraAppSetting asks the mode predicates which setting fields apply, takes each IddSetting
 * value's string form and passes it through a getProbe* mapper that picks a protobuf enum, with a
 * default for unknown or null input. Brightness and colour are instead scaled against the camera's
 * capability range, so that the range minimum maps to 0 and the maximum to PROGRESS_MAX. send
 * hands the finished event to IddManager.
 */
package jp.co.draratro.mc.camera.idd.event

import com.google.protobuf.GeneratedMessageLite
import com.sonyericsson.idd.probe.android.camera.CameraApp
import java.util.Locale
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.idd.core.IddEvent
import jp.co.draratro.mc.camera.idd.core.IddManager
import jp.co.draratro.mc.camera.idd.value.IddLauncher
import jp.co.draratro.mc.camera.idd.value.IddMode
import jp.co.draratro.mc.camera.idd.value.IddSetting
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.util.capability.PlatformCapability

/**
 * Contract for probe-producing events: an implementer holds launchedBy and mode and builds its own
 * message in getProbeEvent, while the default methods here do the shared string-to-enum work.
 * Every mode check reads the string form of the mutable mode property at call time, so changing
 * mode between calls changes which fields getCameraAppSetting writes.
 */
interface IddBaseEvent : IddEvent {
    companion object {
        /**
         * Upper end of the scale used by getProBrightness and getProColor; a value at the
         * capability maximum becomes this number and one at the minimum becomes 0.
         */
        private const val PROGRESS_MAX = 100
    }
    /**
     * Read only by getProbeLaunchBy, which matches its string form exactly, without changing case.
     */
    var launchedBy: IddLauncher
    /**
     * Drives every isX predicate, getCameraMode and the pro/non-pro split in
     * getProbeColorToneProfile; its string form is compared with exact, case-sensitive literals
     * such as "P" or "VIDEO_PRO_M".
     */
    var mode: IddMode

    /**
     * Each concrete event builds its own top-level message, typically by combining the helpers
     * below.
     */
    override fun getProbeEvent(): GeneratedMessageLite

    /**
     * Builds one CameraAppSetting by writing only the fields that the current mode gives meaning
     * to, each gated either by a mode predicate or by the IddSetting value being non-null.
     * Nullable values that are read without a null check turn into the string "null" through
     * toString and so fall into each mapper's else default. Any exception, such as a failed float
     * parse in getProBrightness, drops everything built so far and yields an empty setting from
     * the catch branch.
     */
    fun getCameraAppSetting(setting: IddSetting): CameraApp.CameraAppSetting {
        return try {
            val appSettingBuilder = CameraApp.CameraAppSetting.newBuilder()
            setting.aspectRatio?.let { appSettingBuilder.aspectRatio = getProbeAspectRatio(it.toString()) }
            setting.autoFrameRate?.let { appSettingBuilder.autoFrameRate = getProbeCommonOnOff(it.toString()) }
            setting.night?.let { appSettingBuilder.autoNight = getProbeCommonAutoOff(it.toString()) }
            // Hand shutter is written only in mode "PHOTO", and only when the value is non-null.
            if (isPhotoBasic()) { setting.handShutter?.let { appSettingBuilder.handShutter = getProbeCommonOnOff(it.toString()) } }
            // The bokeh strength goes in as its raw string form rather than through a mapper; both
            // photo and video bokeh modes write it.
            if (isBokeh()) { appSettingBuilder.bokeh = setting.bokehStrength.toString() }
            // Non-pro modes report brightness and colour as positions on the 0 to PROGRESS_MAX
            // scale for the current IddContext.cameraId; a brightness or amberBlue of null becomes
            // "null", which fails toFloat and sends the whole method to the catch branch.
            if (!isProMode()) {
                appSettingBuilder.cAndBBrightness = getProBrightness(IddContext.cameraId, setting.brightness.toString())
                appSettingBuilder.cAndBColor = getProColor(IddContext.cameraId, setting.amberBlue.toString())
            }
            // closeUpShooting and computationalPhoto both go through the AUTO/OFF mapper, so any
            // value other than "auto" in any letter case is reported as SETTING_OFF.
            setting.closeUpShooting?.let { appSettingBuilder.closeUpShooting = getProbeCommonAutoOff(it.toString()) }
            // Only mode "P" sends computational photo; "S" and "M" do not, even though they are
            // pro photo modes.
            if (isSendComputationalPhoto()) { appSettingBuilder.computationalPhoto = getProbeCommonAutoOff(setting.computationalPhoto.toString()) }
            // Display, EV, HDR/DRO, peaking, touch-to-adjust and white balance exist only in the
            // pro photo modes P/S/M and the pro video modes VIDEO_PRO_P/S/M.
            if (isProMode()) {
                appSettingBuilder.disp = getProbeDisp(setting.disp.toString())
                appSettingBuilder.ev = getProbeEv(setting.ev.toString())
                appSettingBuilder.hdrDro = getProbeHdrDro(setting.hdrDro.toString())
                appSettingBuilder.peaking = getProbeCommonOnOff(setting.peaking.toString())
                appSettingBuilder.peakingColor = getProbePeakingColor(setting.peakingColor.toString())
                appSettingBuilder.touchToAdjust = getProbeTouchToAdjust(setting.touchToAdjust.toString())
                appSettingBuilder.wb = getProbeWhiteBalance(setting.whiteBalance.toString())
            }
            // Drive mode, file format, focus area and colour, lens correction and metering are
            // written only for pro photo modes P, S and M, not for pro video.
            if (isProPhoto()) {
                appSettingBuilder.continuousFeedback = getProbeCommonOnOff(setting.continuousFeedback.toString())
                appSettingBuilder.driveMode = getProbeDriveMode(setting.driveMode.toString())
                appSettingBuilder.fileFormat = getProbeFileFormat(setting.fileFormat.toString())
                appSettingBuilder.focusArea = getProbeFocusArea(setting.focusArea.toString())
                appSettingBuilder.focusAreaColor = getProbeFocusFrameColor(setting.focusFrameColor.toString())
                appSettingBuilder.lensCorrection = getProbeLensCorrection(setting.lensCorrection.toString())
                appSettingBuilder.meteringMode = getProbeMetering(setting.metering.toString())
            }
            // Digital zoom applies to pro photo and basic "PHOTO"; an unmatched value maps to
            // DigitalZoom.AI.
            if (isProPhoto() || isPhotoBasic()) {
                appSettingBuilder.digitalZoom = getProbeSuperResolutionZoom(setting.superResolutionZoom.toString())
            }

            // Dynamic range is written for live streaming, basic video and pro video, so a "HIGH"
            // hdrQuality in a photo mode is never reported.
            if (isStreaming() || isVideoBasic() || isProVideo()) {
                appSettingBuilder.dynamicRange = getProbeHdrQuality(setting.hdrQuality.toString())
            }

            // Face/eye AF is written in every mode except "VIDEO_SLOW" and "TELE_MACRO", including
            // modes that getCameraMode reports as UNKNOWN.
            if (isSendFaceEyeAf()) {
                appSettingBuilder.faceEyeAf = getProbeFaceDetectionEyeAf(setting.faceDetectionEyeAf.toString())
            }

            // Flash and fps are written only when the setting is non-null, so modes without them
            // leave these fields at their protobuf defaults.
            if (setting.flash != null) { appSettingBuilder.flash = getProbeFlash(setting.flash.toString()) }

            // Focus mode is reported for pro modes and for PHOTO, VIDEO and TELE_MACRO; the focus
            // UI toggle that follows is only for the latter three.
            if (isProMode() || isManualControlSupported()) {
                appSettingBuilder.focusMode = getProbeFocusMode(setting.focusMode.toString())
            }

            if (isManualControlSupported()) {
                appSettingBuilder.focusUI = getProbeCommonOnOff(setting.focusUi.toString())
            }
            if (setting.videoFps != null) { appSettingBuilder.fps = getProbeFps(setting.videoFps.toString()) }

            // Geotag and storage are skipped for "ONE_SHOT" and "LIVE_STREAMING"; the next block
            // skips only "ONE_SHOT", so streaming still reports audio signals, key mapping and
            // similar items.
            if (!isOneShot() && !isStreaming()) {
                appSettingBuilder.geoTag = getProbeCommonOnOff(setting.geoTag.toString())
                appSettingBuilder.storage = getProbeDestinationToSave(setting.destinationToSave.toString())
            }

            if (!isOneShot()) {
                appSettingBuilder.audioSignals = getProbeAudioSignals(setting.audioSignals.toString())
                appSettingBuilder.btRemote = getProbeCommonOnOff(setting.btRemote.toString())
                // fastCapture "ON" becomes LAUNCH_CAMERA_APP; any other value, including null, is
                // reported as off.
                appSettingBuilder.launchWithCameraKey = getLaunchWithCameraKey(setting.fastCapture.toString())
                appSettingBuilder.enduranceMode = getProbeCommonOnOff(setting.enduranceMode.toString())
                appSettingBuilder.filter = getProbeColorToneProfile(setting.colorToneProfile.toString())
                appSettingBuilder.gridLine = getProbeCommonOnOff(setting.gridLine.toString())
                appSettingBuilder.haptic = getProbeCommonOnOff(setting.hapticFeedback.toString())
                appSettingBuilder.volumeKeyAs = getProbeVolumeKey(setting.volumeKey.toString())
            }

            // HDR/SDR format applies only to basic and pro video, not to live streaming, unlike
            // dynamic range above.
            if (isVideoBasic() || isProVideo()) { appSettingBuilder.hdrSdr = getProbeHdrFormat(setting.hdrSdr.toString()) }

            // ISO is sent for P, M, VIDEO_PRO_P and VIDEO_PRO_M; the shutter-priority modes S and
            // VIDEO_PRO_S are left out.
            if (isSendIsoValue()) {
                appSettingBuilder.iso = getProbeIso(setting.iso.toString())
            }

            // A non-null lens setting only triggers the write; the mapped value comes from the
            // name of IddContext.cameraId, for example a camera id named "TELE_PHYSICAL" becomes
            // Lens.TELE.
            setting.lens?.let { appSettingBuilder.lens = getProbeLens(IddContext.cameraId.name) }

            if (isSendMic()) {
                appSettingBuilder.mic = getProbeMic(setting.mic.toString())
            }

            // The four streaming fields are written only in "LIVE_STREAMING"; in other modes they
            // keep protobuf defaults.
            if (isStreaming()) {
                appSettingBuilder.networkUsage = getProbeNetworkUsage(setting.networkUsage.toString())
                appSettingBuilder.streamMute = getProbeStreamingMute(setting.streamingMute.toString())
                appSettingBuilder.streamVideoQuality = getProbeStreamVideoQuality(setting.streamingVideoQuality.toString())
                appSettingBuilder.connectTo = getProbeConnectMode(setting.connectTo.toString())
            }

            if (isVideoBasic() || isStreaming() || isProVideo()) { appSettingBuilder.productShowcase = getProbeCommonOnOff(setting.productShowcase.toString()) }

            // From here to the wind filter each field follows one pattern: written only when the
            // IddSetting value is non-null, and skipped otherwise rather than set to a default.
            setting.resolution?.let { appSettingBuilder.resolution = getProbeResolution(it.toString()) }

            setting.selfTimer?.let { appSettingBuilder.selfTimer = getProbeSelfTimer(it.toString()) }

            setting.softSkin?.let { appSettingBuilder.softSkin = getProbeCommonOnOff(it.toString()) }

            setting.shutterSpeed?.let { appSettingBuilder.ss = getProbeShutterSpeed(it.toString()) }

            setting.ssUi?.let { appSettingBuilder.ssui = getProbeCommonOnOff(it.toString()) }

            setting.videoStabilizer?.let { appSettingBuilder.stabilization = getProbeVideoStabilizer(it.toString()) }

            // Touch tracking is sent only outside pro modes and outside ONE_SHOT, VIDEO_SLOW and
            // TELE_MACRO.
            if (isSendTouchTracking()) {
                appSettingBuilder.touchTracking = getProbeCommonOnOff(setting.touchTracking.toString())
            }

            // The photoLight setting is stored in the videoLight field through the ON/OFF mapper.
            setting.photoLight?.let { appSettingBuilder.videoLight = getProbeCommonOnOff(it.toString()) }

            setting.windFilter?.let {  appSettingBuilder.windFilter = getProbeWindFilter(it.toString()) }

            // Manual focus is written only when focusMode's string form is exactly "MF" and
            // focusDistance's is not exactly "UNKNOWN"; for example "MF" with "ZOOM_TO_FLOWER"
            // writes ManualFocus.ZOOM_TO_FLOWER.
            if(isSendManualFocus(setting.focusMode.toString(), setting.focusDistance.toString())) {
                appSettingBuilder.manualFocus = getProbeManualFocus(setting.focusDistance.toString())
            }

            appSettingBuilder.build()
        } catch (e: Exception) {
            CameraApp.CameraAppSetting.newBuilder().build()
        }
    }

    /**
     * Maps an EV value linearly onto 0 to PROGRESS_MAX using this camera's EV_MIN and EV_MAX. For
     * example, with a minimum of -2, a maximum of 2 and brightness "1": (1 - (-2)) / 4 * 100 = 75.
     * Values outside the capability range give results below 0 or above 100, and toInt truncates
     * toward zero, so 74.9 becomes 74. A null or non-numeric brightness throws, through !! or
     * toFloat.
     */
    fun getProBrightness(cameraId: CameraInfo.CameraId, brightness: String?): Int {
        val evMin = PlatformCapability.getCameraCapability(cameraId).EV_MIN.get()
        val evMax = PlatformCapability.getCameraCapability(cameraId).EV_MAX.get()
        val correctedBrightness = (brightness!!.toFloat() - evMin) / (evMax - evMin) * PROGRESS_MAX
        return correctedBrightness.toInt()
    }

    /**
     * Uses the float capability getters when the camera reports float AB compensation and the
     * integer getters otherwise, then applies the same linear mapping as getProBrightness. For
     * example, a minimum of -7, a maximum of 7 and color "0" give (0 + 7) / 14 * 100 = 50. The
     * support check runs separately for the minimum and the maximum, but both calls receive the
     * same camera id.
     */
    fun getProColor(cameraId: CameraInfo.CameraId, color: String?): Int {
        val minAWBValue: Float = if (PlatformCapability.isAwbAbGmCompensationFloatSupported(cameraId)) {
            PlatformCapability.getMinAwbColorCompensationAbFloat(cameraId)
        } else {
            PlatformCapability.getMinAwbColorCompensationAb(cameraId).toFloat()
        }
        val maxAWBValue: Float = if (PlatformCapability.isAwbAbGmCompensationFloatSupported(cameraId)) {
            PlatformCapability.getMaxAwbColorCompensationAbFloat(cameraId)
        } else {
            PlatformCapability.getMaxAwbColorCompensationAb(cameraId).toFloat()
        }
        val correctedColor = (color!!.toFloat() - minAWBValue) / (maxAWBValue - minAWBValue) * PROGRESS_MAX
        return correctedColor.toInt()
    }

    /**
     * Exact, case-sensitive match on launchedBy's string form; any launcher name not listed,
     * including a lowercase spelling, is reported as OTHER.
     */
    fun getProbeLaunchBy(): CameraApp.CameraAppCommon.LaunchBy {
        return when (launchedBy.toString()) {
            "ONE_SHOT_APP" -> CameraApp.CameraAppCommon.LaunchBy.ONE_SHOT_APP
            "SAME_ACTIVITY" -> CameraApp.CameraAppCommon.LaunchBy.SAME_ACTIVITY
            "HOME" -> CameraApp.CameraAppCommon.LaunchBy.HOME
            "VIEWER" -> CameraApp.CameraAppCommon.LaunchBy.VIEWER
            "LOCK_SCREEN" -> CameraApp.CameraAppCommon.LaunchBy.LOCK_SCREEN
            "SAME_ACTIVITY_MENU" -> CameraApp.CameraAppCommon.LaunchBy.SAME_ACTIVITY_MENU
            "HW_CAMERA_KEY_LOCK" -> CameraApp.CameraAppCommon.LaunchBy.HW_CAMERA_KEY_LOCK
            "POWER_KEY_DOUBLE_TAP" -> CameraApp.CameraAppCommon.LaunchBy.POWER_KEY_DOUBLE_TAP
            "HW_CAMERA_KEY" -> CameraApp.CameraAppCommon.LaunchBy.HW_CAMERA_KEY
            else -> CameraApp.CameraAppCommon.LaunchBy.OTHER
        }
    }

    /**
     * A null input makes the when subject null, which matches no branch, so null and any text
     * other than "on" in any letter case give OFF.
     */
    fun getProbeCommonOnOff(onOff: String?): CameraApp.CameraAppCommon.OnOff {
        return when (onOff?.uppercase(Locale.ROOT)) {
            "ON" -> CameraApp.CameraAppCommon.OnOff.ON
            else -> CameraApp.CameraAppCommon.OnOff.OFF
        }
    }

    /**
     * Boolean overload for callers that already hold a flag rather than a setting string.
     */
    fun getProbeCommonOnOff(isOn: Boolean): CameraApp.CameraAppCommon.OnOff {
        return if (isOn) CameraApp.CameraAppCommon.OnOff.ON else CameraApp.CameraAppCommon.OnOff.OFF
    }

    /**
     * Only "auto", in any letter case, gives SETTING_AUTO; every other value, including "on",
     * gives SETTING_OFF.
     */
    fun getProbeCommonAutoOff(autoOff: String?): CameraApp.CameraAppCommon.AutoOff {
        return when (autoOff?.uppercase(Locale.ROOT)) {
            "AUTO" -> CameraApp.CameraAppCommon.AutoOff.SETTING_AUTO
            else -> CameraApp.CameraAppCommon.AutoOff.SETTING_OFF
        }
    }

    /**
     * Maps the fast-capture setting onto the launch-with-key field: only "ON" in any letter case
     * means the camera app launches.
     */
    fun getLaunchWithCameraKey(launchWithCamera: String?): CameraApp.CameraAppSetting.LaunchWithCameraKey {
        return when (launchWithCamera?.uppercase(Locale.ROOT)) {
            "ON" -> CameraApp.CameraAppSetting.LaunchWithCameraKey.LAUNCH_CAMERA_APP
            else -> CameraApp.CameraAppSetting.LaunchWithCameraKey.LAUNCH_WITH_CAMERA_KEY_OFF
        }
    }

    /**
     * FOUR_TO_THREE serves as both the 4:3 value and the fallback for null or unknown ratios.
     */
    fun getProbeAspectRatio(ratio: String?): CameraApp.CameraAppSetting.AspectRatio {
        return when (ratio?.uppercase(Locale.ROOT)) {
            "SIXTEEN_TO_NINE" -> CameraApp.CameraAppSetting.AspectRatio.SIXTEEN_TO_NINE
            "ONE_TO_ONE" -> CameraApp.CameraAppSetting.AspectRatio.ONE_TO_ONE
            "THREE_TO_TWO" -> CameraApp.CameraAppSetting.AspectRatio.THREE_TO_TWO
            else -> CameraApp.CameraAppSetting.AspectRatio.FOUR_TO_THREE
        }
    }

    /**
     * ALL is the fallback, so a null setting is reported as all audio signals enabled.
     */
    fun getProbeAudioSignals(signals: String?): CameraApp.CameraAppSetting.AudioSignals {
        return when (signals?.uppercase(Locale.ROOT)) {
            "OFF" -> CameraApp.CameraAppSetting.AudioSignals.AUDIO_SIGNALS_OFF
            "SHUTTER_ONLY" -> CameraApp.CameraAppSetting.AudioSignals.SHUTTER_ONLY
            else -> CameraApp.CameraAppSetting.AudioSignals.ALL
        }
    }

    /**
     * "HEADER_ONLY" is reported as Disp.STANDBY; anything not listed becomes HIDDEN.
     */
    fun getProbeDisp(disp: String?): CameraApp.CameraAppSetting.Disp {
        return when (disp?.uppercase(Locale.ROOT)) {
            "HEADER_ONLY" -> CameraApp.CameraAppSetting.Disp.STANDBY
            "CUSTOM" -> CameraApp.CameraAppSetting.Disp.CUSTOM
            else -> CameraApp.CameraAppSetting.Disp.HIDDEN
        }
    }

    /**
     * Several setting names collapse onto one enum value: "CONTINUOUS" and "CONTINUOUS_LOW" both
     * give CONTINUOUS_LOW, and "HDR_CONTINUOUS" and "HDR_CONTINUOUS_LOW" both give HDR_LO; unknown
     * values become SINGLE.
     */
    fun getProbeDriveMode(mode: String?): CameraApp.CameraAppSetting.DriveMode {
        return when (mode?.uppercase(Locale.ROOT)) {
            "SINGLE" -> CameraApp.CameraAppSetting.DriveMode.SINGLE
            "CONTINUOUS" -> CameraApp.CameraAppSetting.DriveMode.CONTINUOUS_LOW
            "CONTINUOUS_HI_PLUS" -> CameraApp.CameraAppSetting.DriveMode.CONTINUOUS_HI_PLUS
            "CONTINUOUS_HI" -> CameraApp.CameraAppSetting.DriveMode.CONTINUOUS_HI
            "CONTINUOUS_LOW" -> CameraApp.CameraAppSetting.DriveMode.CONTINUOUS_LOW
            "HDR_CONTINUOUS_HI" -> CameraApp.CameraAppSetting.DriveMode.HDR_HI
            "HDR_CONTINUOUS_LOW" -> CameraApp.CameraAppSetting.DriveMode.HDR_LO
            "SELF_TIMER_3_SEC" -> CameraApp.CameraAppSetting.DriveMode.SELF_TIMER_3_SEC
            "SELF_TIMER_10_SEC" -> CameraApp.CameraAppSetting.DriveMode.SELF_TIMER_10_SEC
            "HDR_CONTINUOUS" -> CameraApp.CameraAppSetting.DriveMode.HDR_LO
            else -> CameraApp.CameraAppSetting.DriveMode.SINGLE
        }
    }

    /**
     * Unmatched or null flash values become FLASH_OFF, but getCameraAppSetting calls this only
     * when flash is non-null.
     */
    fun getProbeFlash(flash: String?): CameraApp.CameraAppSetting.Flash {
        return when (flash?.uppercase(Locale.ROOT)) {
            "AUTO" -> CameraApp.CameraAppSetting.Flash.FLASH_AUTO
            "FLASHLIGHT" -> CameraApp.CameraAppSetting.Flash.FLASHLIGHT
            "FILL_FLASH" -> CameraApp.CameraAppSetting.Flash.FILL_FLASH
            else -> CameraApp.CameraAppSetting.Flash.FLASH_OFF
        }
    }

    /**
     * Unlisted areas fall back to FOCUS_AREA_WIDE.
     */
    fun getProbeFocusArea(area: String?): CameraApp.CameraAppSetting.FocusArea {
        return when (area?.uppercase(Locale.ROOT)) {
            "CENTER" -> CameraApp.CameraAppSetting.FocusArea.CENTER
            "TRACKING" -> CameraApp.CameraAppSetting.FocusArea.TRACKING
            else -> CameraApp.CameraAppSetting.FocusArea.FOCUS_AREA_WIDE
        }
    }

    /**
     * AF_C is the fallback, so a null focus mode, sent as "null", is reported as continuous AF.
     */
    fun getProbeFocusMode(mode: String?): CameraApp.CameraAppSetting.FocusMode {
        return when (mode?.uppercase(Locale.ROOT)) {
            "AF_S" -> CameraApp.CameraAppSetting.FocusMode.AF_S
            "MF" -> CameraApp.CameraAppSetting.FocusMode.MF
            else -> CameraApp.CameraAppSetting.FocusMode.AF_C
        }
    }

    /**
     * Anything other than the three listed values, including null, reports HDR/DRO as off.
     */
    fun getProbeHdrDro(hdr: String?): CameraApp.CameraAppSetting.HdrDro {
        return when (hdr?.uppercase(Locale.ROOT)) {
            "HDR" -> CameraApp.CameraAppSetting.HdrDro.HDR
            "DRO" -> CameraApp.CameraAppSetting.HdrDro.DRO
            "HDR_DRO_AUTO" -> CameraApp.CameraAppSetting.HdrDro.HDR_DRO_AUTO
            else -> CameraApp.CameraAppSetting.HdrDro.HDR_DRO_OFF
        }
    }

    /**
     * Expects a camera id name, not a lens setting. Logical and physical ids fold together: "WIDE"
     * and "WIDE_PHYSICAL" both give LENS_WIDE, and "BACK" shares SEAMLESS with the fallback.
     */
    fun getProbeLens(cameraId: String?): CameraApp.CameraAppSetting.Lens {
        return when (cameraId?.uppercase(Locale.ROOT)) {
            "BACK" -> CameraApp.CameraAppSetting.Lens.SEAMLESS
            "FRONT" -> CameraApp.CameraAppSetting.Lens.FRONT
            "TELE" -> CameraApp.CameraAppSetting.Lens.TELE
            "WIDE" -> CameraApp.CameraAppSetting.Lens.LENS_WIDE
            "ULTRA_WIDE" -> CameraApp.CameraAppSetting.Lens.U_WIDE
            "TELE_PERI" -> CameraApp.CameraAppSetting.Lens.TELE_PERI
            "WIDE_PHYSICAL" -> CameraApp.CameraAppSetting.Lens.LENS_WIDE
            "TELE_PHYSICAL" -> CameraApp.CameraAppSetting.Lens.TELE
            "ULTRA_WIDE_PHYSICAL" -> CameraApp.CameraAppSetting.Lens.U_WIDE
            else -> CameraApp.CameraAppSetting.Lens.SEAMLESS
        }
    }

    /**
     * The parameter receives the lensCorrection setting at its call site; only "CORRECTION" is
     * matched, and every other value gives IMAGW.
     */
    fun getProbeLensCorrection(cameraId: String?): CameraApp.CameraAppSetting.LensCorrection {
        return when (cameraId?.uppercase(Locale.ROOT)) {
            "CORRECTION" -> CameraApp.CameraAppSetting.LensCorrection.CORRECTION
            else -> CameraApp.CameraAppSetting.LensCorrection.IMAGW
        }
    }

    /**
     * Matches whole names only, so an ISO name not listed, or null, is reported as ISO_AUTO;
     * branch order does not matter because each label is distinct.
     */
    fun getProbeIso(iso: String?): CameraApp.CameraAppSetting.Iso {
        return when (iso?.uppercase(Locale.ROOT)) {
            "ISO_8000" -> CameraApp.CameraAppSetting.Iso.ISO_8000
            "ISO_6400" -> CameraApp.CameraAppSetting.Iso.ISO_6400
            "ISO_5000" -> CameraApp.CameraAppSetting.Iso.ISO_5000
            "ISO_4000" -> CameraApp.CameraAppSetting.Iso.ISO_4000
            "ISO_3200" -> CameraApp.CameraAppSetting.Iso.ISO_3200
            "ISO_12800" -> CameraApp.CameraAppSetting.Iso.ISO_12800
            "ISO_2500" -> CameraApp.CameraAppSetting.Iso.ISO_2500
            "ISO_2000" -> CameraApp.CameraAppSetting.Iso.ISO_2000
            "ISO_1600" -> CameraApp.CameraAppSetting.Iso.ISO_1600
            "ISO_1250" -> CameraApp.CameraAppSetting.Iso.ISO_1250
            "ISO_1000" -> CameraApp.CameraAppSetting.Iso.ISO_1000
            "ISO_800" -> CameraApp.CameraAppSetting.Iso.ISO_800
            "ISO_640" -> CameraApp.CameraAppSetting.Iso.ISO_640
            "ISO_500" -> CameraApp.CameraAppSetting.Iso.ISO_500
            "ISO_400" -> CameraApp.CameraAppSetting.Iso.ISO_400
            "ISO_320" -> CameraApp.CameraAppSetting.Iso.ISO_320
            "ISO_250" -> CameraApp.CameraAppSetting.Iso.ISO_250
            "ISO_200" -> CameraApp.CameraAppSetting.Iso.ISO_200
            "ISO_160" -> CameraApp.CameraAppSetting.Iso.ISO_160
            "ISO_125" -> CameraApp.CameraAppSetting.Iso.ISO_125
            "ISO_100" -> CameraApp.CameraAppSetting.Iso.ISO_100
            "ISO_80" -> CameraApp.CameraAppSetting.Iso.ISO_80
            "ISO_64" -> CameraApp.CameraAppSetting.Iso.ISO_64
            "ISO_50" -> CameraApp.CameraAppSetting.Iso.ISO_50
            "ISO_40" -> CameraApp.CameraAppSetting.Iso.ISO_40
            "ISO_32" -> CameraApp.CameraAppSetting.Iso.ISO_32
            "ISO_25" -> CameraApp.CameraAppSetting.Iso.ISO_25
            "ISO_20" -> CameraApp.CameraAppSetting.Iso.ISO_20
            "ISO_16" -> CameraApp.CameraAppSetting.Iso.ISO_16
            "ISO_12" -> CameraApp.CameraAppSetting.Iso.ISO_12
            "ISO_10" -> CameraApp.CameraAppSetting.Iso.ISO_10
            "ISO_10000" -> CameraApp.CameraAppSetting.Iso.ISO_10000
            "ISO_8" -> CameraApp.CameraAppSetting.Iso.ISO_8
            "ISO_6" -> CameraApp.CameraAppSetting.Iso.ISO_6
            else -> CameraApp.CameraAppSetting.Iso.ISO_AUTO
        }
    }

    /**
     * METERING_MODE_CENTER is the fallback.
     */
    fun getProbeMetering(meter: String?): CameraApp.CameraAppSetting.MeteringMode {
        return when (meter?.uppercase(Locale.ROOT)) {
            "MULTI" -> CameraApp.CameraAppSetting.MeteringMode.MULTI
            "SPOT" -> CameraApp.CameraAppSetting.MeteringMode.SPOT
            else -> CameraApp.CameraAppSetting.MeteringMode.METERING_MODE_CENTER
        }
    }

    /**
     * Shutter-speed names are matched whole against the listed labels; anything unlisted,
     * including null, gives SHUTTERSPEED_AUTO.
     */
    fun getProbeShutterSpeed(speed: String?): CameraApp.CameraAppSetting.ShutterSpeed {
        return when (speed?.uppercase(Locale.ROOT)) {
            "D8000" -> CameraApp.CameraAppSetting.ShutterSpeed.D8000
            "D6400" -> CameraApp.CameraAppSetting.ShutterSpeed.D6400
            "D5000" -> CameraApp.CameraAppSetting.ShutterSpeed.D5000
            "D4000" -> CameraApp.CameraAppSetting.ShutterSpeed.D4000
            "D3200" -> CameraApp.CameraAppSetting.ShutterSpeed.D3200
            "D2500" -> CameraApp.CameraAppSetting.ShutterSpeed.D2500
            "D1_3" -> CameraApp.CameraAppSetting.ShutterSpeed.D1_3
            "D2000" -> CameraApp.CameraAppSetting.ShutterSpeed.D2000
            "D1600" -> CameraApp.CameraAppSetting.ShutterSpeed.D1600
            "D1250" -> CameraApp.CameraAppSetting.ShutterSpeed.D1250
            "D1000" -> CameraApp.CameraAppSetting.ShutterSpeed.D1000
            "D800" -> CameraApp.CameraAppSetting.ShutterSpeed.D800
            "D640" -> CameraApp.CameraAppSetting.ShutterSpeed.D640
            "D500" -> CameraApp.CameraAppSetting.ShutterSpeed.D500
            "D400" -> CameraApp.CameraAppSetting.ShutterSpeed.D400
            "D2_5" -> CameraApp.CameraAppSetting.ShutterSpeed.D2_5
            "D320" -> CameraApp.CameraAppSetting.ShutterSpeed.D320
            "D1_6" -> CameraApp.CameraAppSetting.ShutterSpeed.D1_6
            "D200" -> CameraApp.CameraAppSetting.ShutterSpeed.D200
            "D160" -> CameraApp.CameraAppSetting.ShutterSpeed.D160
            "D125" -> CameraApp.CameraAppSetting.ShutterSpeed.D125
            "D100" -> CameraApp.CameraAppSetting.ShutterSpeed.D100
            "D80" -> CameraApp.CameraAppSetting.ShutterSpeed.D80
            "D60" -> CameraApp.CameraAppSetting.ShutterSpeed.D60
            "D50" -> CameraApp.CameraAppSetting.ShutterSpeed.D50
            "D40" -> CameraApp.CameraAppSetting.ShutterSpeed.D40
            "D30" -> CameraApp.CameraAppSetting.ShutterSpeed.D30
            "D25" -> CameraApp.CameraAppSetting.ShutterSpeed.D25
            "D20" -> CameraApp.CameraAppSetting.ShutterSpeed.D20
            "D15" -> CameraApp.CameraAppSetting.ShutterSpeed.D15
            "D13" -> CameraApp.CameraAppSetting.ShutterSpeed.D13
            "D10" -> CameraApp.CameraAppSetting.ShutterSpeed.D10
            "D1" -> CameraApp.CameraAppSetting.ShutterSpeed.D1
            "D2" -> CameraApp.CameraAppSetting.ShutterSpeed.D2
            "D3" -> CameraApp.CameraAppSetting.ShutterSpeed.D3
            "D4" -> CameraApp.CameraAppSetting.ShutterSpeed.D4
            "D5" -> CameraApp.CameraAppSetting.ShutterSpeed.D5
            "D6" -> CameraApp.CameraAppSetting.ShutterSpeed.D6
            "D8" -> CameraApp.CameraAppSetting.ShutterSpeed.D8
            "N2" -> CameraApp.CameraAppSetting.ShutterSpeed.N2
            "N4" -> CameraApp.CameraAppSetting.ShutterSpeed.N4
            "N8" -> CameraApp.CameraAppSetting.ShutterSpeed.N8
            "N15" -> CameraApp.CameraAppSetting.ShutterSpeed.N15
            "N30" -> CameraApp.CameraAppSetting.ShutterSpeed.N30
            else -> CameraApp.CameraAppSetting.ShutterSpeed.SHUTTERSPEED_AUTO
        }
    }

    /**
     * Setting names differ from enum names here: "FOCUS_ONLY" gives FOCUS and "OBJECT_TRACKING_AE"
     * gives OBJECT_AE; the fallback is FOCUS_AE.
     */
    fun getProbeTouchToAdjust(adjust: String?): CameraApp.CameraAppSetting.TouchToAdjust {
        return when (adjust?.uppercase(Locale.ROOT)) {
            "FOCUS_ONLY" -> CameraApp.CameraAppSetting.TouchToAdjust.FOCUS
            "OBJECT_TRACKING" -> CameraApp.CameraAppSetting.TouchToAdjust.OBJECT
            "OBJECT_TRACKING_AE" -> CameraApp.CameraAppSetting.TouchToAdjust.OBJECT_AE
            else -> CameraApp.CameraAppSetting.TouchToAdjust.FOCUS_AE
        }
    }

    /**
     * "HW_CAMERA_KEY" is reported as SHUTTER; ZOOM is the fallback, so a null volume-key setting
     * reads as zoom.
     */
    fun getProbeVolumeKey(key: String?): CameraApp.CameraAppSetting.VolumeKeyAs {
        return when (key?.uppercase(Locale.ROOT)) {
            "OFF" -> CameraApp.CameraAppSetting.VolumeKeyAs.VOLUME_KEY_AS_OFF
            "VOLUME" -> CameraApp.CameraAppSetting.VolumeKeyAs.VOLUME
            "HW_CAMERA_KEY" -> CameraApp.CameraAppSetting.VolumeKeyAs.SHUTTER
            else -> CameraApp.CameraAppSetting.VolumeKeyAs.ZOOM
        }
    }

    /**
     * "TEMPERATURE_n" settings map to TEMP_n; anything unlisted becomes WB_AUTO.
     */
    fun getProbeWhiteBalance(whiteBalance: String?): CameraApp.CameraAppSetting.WB {
        return when (whiteBalance?.uppercase(Locale.ROOT)) {
            "DAYLIGHT" -> CameraApp.CameraAppSetting.WB.DAYLIGHT
            "CLOUDY" -> CameraApp.CameraAppSetting.WB.CLOUDY
            "SHADE" -> CameraApp.CameraAppSetting.WB.SHADE
            "CUSTOM_1" -> CameraApp.CameraAppSetting.WB.CUSTOM_1
            "CUSTOM_2" -> CameraApp.CameraAppSetting.WB.CUSTOM_2
            "CUSTOM_3" -> CameraApp.CameraAppSetting.WB.CUSTOM_3
            "INCANDESCENT" -> CameraApp.CameraAppSetting.WB.INCANDESCENT
            "FLUORESCENT" -> CameraApp.CameraAppSetting.WB.FLUORESCENT
            "TEMPERATURE_1" -> CameraApp.CameraAppSetting.WB.TEMP_1
            "TEMPERATURE_2" -> CameraApp.CameraAppSetting.WB.TEMP_2
            "TEMPERATURE_3" -> CameraApp.CameraAppSetting.WB.TEMP_3
            else -> CameraApp.CameraAppSetting.WB.WB_AUTO
        }
    }

    /**
     * JPEG is the fallback for any format other than "RAW" or "RAWJ".
     */
    fun getProbeFileFormat(format: String?): CameraApp.CameraAppSetting.FileFormat {
        return when (format?.uppercase(Locale.ROOT)) {
            "RAW" -> CameraApp.CameraAppSetting.FileFormat.RAW
            "RAWJ" -> CameraApp.CameraAppSetting.FileFormat.RAWJ
            else -> CameraApp.CameraAppSetting.FileFormat.JPEG
        }
    }

    /**
     * Only "RED" is matched; every other colour is reported as WHITE.
     */
    fun getProbeFocusFrameColor(focusColor: String?): CameraApp.CameraAppSetting.FocusAreaColor {
        return when (focusColor?.uppercase(Locale.ROOT)) {
            "RED" -> CameraApp.CameraAppSetting.FocusAreaColor.RED
            else -> CameraApp.CameraAppSetting.FocusAreaColor.WHITE
        }
    }

    /**
     * Anything other than the two listed resolutions, including null, is reported as HD.
     */
    fun getProbeResolution(resolution: String?): CameraApp.CameraAppSetting.Resolution {
        return when (resolution?.uppercase(Locale.ROOT)) {
            "FOUR_K_UHD" -> CameraApp.CameraAppSetting.Resolution.FOUR_K
            "FULL_HD" -> CameraApp.CameraAppSetting.Resolution.FHD
            else -> CameraApp.CameraAppSetting.Resolution.HD
        }
    }

    /**
     * Only "HDR_ON" gives the HDR value; everything else is SDR.
     */
    fun getProbeHdrFormat(hdrSdr: String?): CameraApp.CameraAppSetting.HdrSdr {
        return when (hdrSdr?.uppercase(Locale.ROOT)) {
            "HDR_ON" -> CameraApp.CameraAppSetting.HdrSdr.HDR_SDR_HDR
            else -> CameraApp.CameraAppSetting.HdrSdr.SDR
        }
    }

    /**
     * The parameter, named flip, receives hdrQuality at its call site; only "HIGH" gives WIDE.
     */
    fun getProbeHdrQuality(flip: String?): CameraApp.CameraAppSetting.DynamicRange {
        return when (flip?.uppercase(Locale.ROOT)) {
            "HIGH" -> CameraApp.CameraAppSetting.DynamicRange.WIDE
            else -> CameraApp.CameraAppSetting.DynamicRange.DYNAMIC_RANGE_STANDARD
        }
    }

    /**
     * Reads the live accessibility state at call time, not anything stored in IddSetting.
     */
    fun getProbeTalkBack(): CameraApp.CameraAppCommon.OnOff {
        return if (AccessibilityUtil.isTalkBackEnabled()) CameraApp.CameraAppCommon.OnOff.ON else CameraApp.CameraAppCommon.OnOff.OFF
    }

    /**
     * Setting names carry a "PEAKINGCOLOR_" prefix that the enum names drop; white is the
     * fallback.
     */
    fun getProbePeakingColor(peakingColor: String?): CameraApp.CameraAppSetting.PeakingColor {
        return when (peakingColor?.uppercase(Locale.ROOT)) {
            "PEAKINGCOLOR_RED" -> CameraApp.CameraAppSetting.PeakingColor.PEAKING_COLOR_RED
            "PEAKINGCOLOR_YELLOW" -> CameraApp.CameraAppSetting.PeakingColor.YELLOW
            "PEAKINGCOLOR_BLUE" -> CameraApp.CameraAppSetting.PeakingColor.BLUE
            else -> CameraApp.CameraAppSetting.PeakingColor.PEAKING_COLOR_WHITE
        }
    }

    /**
     * Anything other than the two listed options, including null, reports face/eye AF as
     * ACTION_TYPE_OFF.
     */
    fun getProbeFaceDetectionEyeAf(faceDetectionEyeAf: String?): CameraApp.CameraAppSetting.FaceEyeAf {
        return when (faceDetectionEyeAf?.uppercase(Locale.ROOT)) {
            "FACE_AND_EYE" -> CameraApp.CameraAppSetting.FaceEyeAf.FACE_EYE_AF
            "ONLY_FACE" -> CameraApp.CameraAppSetting.FaceEyeAf.FACE_AF
            else -> CameraApp.CameraAppSetting.FaceEyeAf.ACTION_TYPE_OFF
        }
    }

    /**
     * Five looks report a different enum in pro modes: for example "CREATIVE_LOOK_NT" in mode "P"
     * gives NT, but in "PHOTO" gives NATURAL. The fallback also splits, to ST in pro modes and
     * FILTER_OFF elsewhere. This reads mode directly, so the result depends on mode at call time.
     */
    fun getProbeColorToneProfile(colorToneProfile: String?): CameraApp.CameraAppSetting.Filter {
        return when (colorToneProfile?.uppercase(Locale.ROOT)) {
            "CREATIVE_LOOK_DAILY" -> CameraApp.CameraAppSetting.Filter.DAILY
            "CREATIVE_LOOK_NT" -> if (isProMode()) CameraApp.CameraAppSetting.Filter.NT else CameraApp.CameraAppSetting.Filter.NATURAL
            "CREATIVE_LOOK_FL" -> if (isProMode()) CameraApp.CameraAppSetting.Filter.FL else CameraApp.CameraAppSetting.Filter.FILM
            "CREATIVE_LOOK_IN" -> if (isProMode()) CameraApp.CameraAppSetting.Filter.IN else CameraApp.CameraAppSetting.Filter.NOSTALGIC
            "CREATIVE_LOOK_VV" -> if (isProMode()) CameraApp.CameraAppSetting.Filter.VV else CameraApp.CameraAppSetting.Filter.VIVID
            "CREATIVE_LOOK_SH" -> if (isProMode()) CameraApp.CameraAppSetting.Filter.SH else CameraApp.CameraAppSetting.Filter.BRIGHT
            "CREATIVE_LOOK_AQUA" -> CameraApp.CameraAppSetting.Filter.AQUA
            "CREATIVE_LOOK_PURE" -> CameraApp.CameraAppSetting.Filter.PURE
            "CREATIVE_LOOK_CHERRY" -> CameraApp.CameraAppSetting.Filter.CHERRY
            "S_CINETONE" -> CameraApp.CameraAppSetting.Filter.S_CINE
            else -> if (isProMode()) CameraApp.CameraAppSetting.Filter.ST else CameraApp.CameraAppSetting.Filter.FILTER_OFF
        }
    }

    /**
     * "VIDEO_FPS_30" and every unmatched value both give FPS_30.
     */
    fun getProbeFps(fps: String?): CameraApp.CameraAppSetting.Fps {
        return when (fps?.uppercase(Locale.ROOT)) {
            "VIDEO_FPS_24" -> CameraApp.CameraAppSetting.Fps.FPS_24
            "VIDEO_FPS_60" -> CameraApp.CameraAppSetting.Fps.FPS_60
            "VIDEO_FPS_30" -> CameraApp.CameraAppSetting.Fps.FPS_30
            "VIDEO_FPS_120" -> CameraApp.CameraAppSetting.Fps.FPS_120
            else -> CameraApp.CameraAppSetting.Fps.FPS_30
        }
    }

    /**
     * The setting names here have no underscore before "SEC", unlike the self-timer entries in
     * getProbeDriveMode.
     */
    fun getProbeSelfTimer(selfTimer: String?): CameraApp.CameraAppSetting.SelfTimer {
        return when(selfTimer?.uppercase(Locale.ROOT)) {
            "SELF_TIMER_3SEC" -> CameraApp.CameraAppSetting.SelfTimer.SEC_3
            "SELF_TIMER_10SEC" -> CameraApp.CameraAppSetting.SelfTimer.SEC_10
            else -> CameraApp.CameraAppSetting.SelfTimer.SELF_TIMER_OFF
        }
    }

    /**
     * RTMP is the fallback for anything but "YOUTUBE".
     */
    fun getProbeConnectMode(connectTo: String?): CameraApp.CameraAppSetting.ConnectTo {
        return when(connectTo?.uppercase(Locale.ROOT)) {
            "YOUTUBE" -> CameraApp.CameraAppSetting.ConnectTo.YOUTUBE
            else -> CameraApp.CameraAppSetting.ConnectTo.RTMP
        }
    }

    /**
     * Only "MUTE" mutes; null or anything else is reported as UNMUTE.
     */
    fun getProbeStreamingMute(streamingMute: String?): CameraApp.CameraAppSetting.StreamMute {
        return when(streamingMute?.uppercase(Locale.ROOT)) {
            "MUTE" -> CameraApp.CameraAppSetting.StreamMute.MUTE
            else -> CameraApp.CameraAppSetting.StreamMute.UNMUTE
        }
    }

    /**
     * "STEADY_SHOT" is reported as standard and "INTELLIGENT_ACTIVE" as high quality; others are
     * off.
     */
    fun getProbeVideoStabilizer(videoStabilizer: String?): CameraApp.CameraAppSetting.Stabilization {
        return when(videoStabilizer?.uppercase(Locale.ROOT)) {
            "STEADY_SHOT" -> CameraApp.CameraAppSetting.Stabilization.STABILIZATION_STANDARD
            "INTELLIGENT_ACTIVE" -> CameraApp.CameraAppSetting.Stabilization.HIGH_QUALITY
            else -> CameraApp.CameraAppSetting.Stabilization.STABILIZATION_OFF
        }
    }

    /**
     * HIGH is the fallback, so a null quality reads as high.
     */
    fun getProbeStreamVideoQuality(streamingVideoQuality: String?): CameraApp.CameraAppSetting.StreamVideoQuality {
        return when(streamingVideoQuality?.uppercase(Locale.ROOT)) {
            "LOW" -> CameraApp.CameraAppSetting.StreamVideoQuality.LOW
            "MEDIUM" -> CameraApp.CameraAppSetting.StreamVideoQuality.MEDIUM
            else -> CameraApp.CameraAppSetting.StreamVideoQuality.HIGH
        }
    }

    /**
     * Only "SDCARD" gives SD_CARD; everything else is internal storage.
     */
    fun getProbeDestinationToSave(saveTo: String?): CameraApp.CameraAppSetting.Storage {
        return when(saveTo?.uppercase(Locale.ROOT)) {
            "SDCARD" -> CameraApp.CameraAppSetting.Storage.SD_CARD
            else -> CameraApp.CameraAppSetting.Storage.INTERNAL_STORAGE
        }
    }

    /**
     * Only "DIGITAL_ZOOM" is reported as STANDARD; every other value, including null, becomes AI.
     */
    fun getProbeSuperResolutionZoom(digitalZoom: String?): CameraApp.CameraAppSetting.DigitalZoom {
        return when (digitalZoom?.uppercase(Locale.ROOT)) {
            "DIGITAL_ZOOM" -> CameraApp.CameraAppSetting.DigitalZoom.STANDARD
            else -> CameraApp.CameraAppSetting.DigitalZoom.AI
        }
    }

    /**
     * "INTERNAL_TOP" is reported as MIC_FRONT; anything unlisted falls back to EXTERNAL_MIC.
     */
    fun getProbeMic(mic: String?): CameraApp.CameraAppSetting.Mic {
        return when(mic?.uppercase(Locale.ROOT)) {
            "INTERNAL_LR" -> CameraApp.CameraAppSetting.Mic.ALL_STEREO
            "INTERNAL_REAR" -> CameraApp.CameraAppSetting.Mic.REAR
            "INTERNAL_TOP" -> CameraApp.CameraAppSetting.Mic.MIC_FRONT
            else -> CameraApp.CameraAppSetting.Mic.EXTERNAL_MIC
        }
    }

    /**
     * EV names use "M" for negative and "P" for positive steps with an underscore in place of the
     * decimal point; unknown values become ZERO.
     */
    fun getProbeEv(ev: String?): CameraApp.CameraAppSetting.Ev {
        return when(ev?.uppercase(Locale.ROOT)) {
            "M2_0"-> CameraApp.CameraAppSetting.Ev.M2_0
            "M1_7"-> CameraApp.CameraAppSetting.Ev.M1_7
            "M1_3"-> CameraApp.CameraAppSetting.Ev.M1_3
            "M1_0"-> CameraApp.CameraAppSetting.Ev.M1_0
            "M0_7"-> CameraApp.CameraAppSetting.Ev.M0_7
            "M0_3"-> CameraApp.CameraAppSetting.Ev.M0_3
            "P0_3"-> CameraApp.CameraAppSetting.Ev.P0_3
            "P0_7"-> CameraApp.CameraAppSetting.Ev.P0_7
            "P1_0"-> CameraApp.CameraAppSetting.Ev.P1_0
            "P1_3"-> CameraApp.CameraAppSetting.Ev.P1_3
            "P1_7"-> CameraApp.CameraAppSetting.Ev.P1_7
            "P2_0"-> CameraApp.CameraAppSetting.Ev.P2_0
            else -> CameraApp.CameraAppSetting.Ev.ZERO
        }
    }

    /**
     * Only "WIFI_ONLY" is matched; every other value is reported as ANY_NETWORK.
     */
    fun getProbeNetworkUsage(networkUsage: String?): CameraApp.CameraAppSetting.NetworkUsage {
        return when (networkUsage?.uppercase(Locale.ROOT)) {
            "WIFI_ONLY" -> CameraApp.CameraAppSetting.NetworkUsage.WIFI_ONLY
            else -> CameraApp.CameraAppSetting.NetworkUsage.ANY_NETWORK
        }
    }

    /**
     * The parameter receives the focus distance setting; anything other than "ZOOM_TO_FLOWER"
     * gives ZOOM_TO_MOUNTAINS.
     */
    fun getProbeManualFocus(zoom: String?): CameraApp.CameraAppSetting.ManualFocus {
        return when (zoom?.uppercase(Locale.ROOT)) {
            "ZOOM_TO_FLOWER" -> CameraApp.CameraAppSetting.ManualFocus.ZOOM_TO_FLOWER
            else -> CameraApp.CameraAppSetting.ManualFocus.ZOOM_TO_MOUNTAINS
        }
    }

    /**
     * Takes a non-null String, which holds because the caller passes it only inside a null check;
     * only the exact token "DUMMY_ON", in any letter case, gives ON.
     */
    fun getProbeWindFilter(dummyValue: String): CameraApp.CameraAppCommon.OnOff {
        return when (dummyValue.uppercase(Locale.ROOT)) {
            "DUMMY_ON" -> CameraApp.CameraAppCommon.OnOff.ON
            else -> CameraApp.CameraAppCommon.OnOff.OFF
        }
    }

    /**
     * The mode predicates below compare mode's string form with exact literals, so a name that
     * differs in case matches none of them.
     */
    fun isOneShot(): Boolean {
        return mode.toString() == "ONE_SHOT"
    }

    fun isVideoBasic(): Boolean {
        return mode.toString() == "VIDEO"
    }

    fun isPhotoBasic(): Boolean {
        return mode.toString() == "PHOTO"
    }

    /**
     * Covers both photo and video bokeh, which is why getCameraAppSetting writes bokeh strength
     * for either.
     */
    fun isBokeh(): Boolean {
        return (mode.toString() == "PHOTO_BOKEH" || mode.toString() == "VIDEO_BOKEH")
    }

    /**
     * The three pro photo modes; isProMode combines this with isProVideo.
     */
    fun isProPhoto(): Boolean {
        return (mode.toString() == "P" || mode.toString() == "S" || mode.toString() == "M")
    }

    fun isProVideo(): Boolean {
        return (mode.toString() == "VIDEO_PRO_P" || mode.toString() == "VIDEO_PRO_S" || mode.toString() == "VIDEO_PRO_M")
    }

    fun isProMode(): Boolean {
        return (isProPhoto() || isProVideo())
    }

    fun isStreaming(): Boolean {
        return mode.toString() == "LIVE_STREAMING"
    }

    /**
     * Narrower than isProPhoto: only "P" qualifies.
     */
    fun isSendComputationalPhoto(): Boolean {
        return mode.toString() == "P"
    }

    /**
     * True for every mode except the two listed, including unrecognised ones.
     */
    fun isSendFaceEyeAf(): Boolean {
        return (mode.toString() != "VIDEO_SLOW" && mode.toString() != "TELE_MACRO" )
    }

    /**
     * Gates focus mode and focus UI for the non-pro modes that offer manual control.
     */
    fun isManualControlSupported(): Boolean {
        return (mode.toString() == "PHOTO" || mode.toString() == "VIDEO" || mode.toString() == "TELE_MACRO")
    }

    fun isSendIsoValue(): Boolean {
        return (mode.toString() == "P" || mode.toString() == "M" || mode.toString() == "VIDEO_PRO_P" || mode.toString() == "VIDEO_PRO_M")
    }

    /**
     * Covers streaming, basic and bokeh video, slow video and all three pro video modes; photo
     * modes never send mic.
     */
    fun isSendMic(): Boolean {
        return (mode.toString() == "LIVE_STREAMING" || mode.toString() == "VIDEO_BOKEH" || mode.toString() == "VIDEO" || mode.toString() == "VIDEO_SLOW" || isProVideo())
    }

    /**
     * True only outside pro modes and outside ONE_SHOT, VIDEO_SLOW and TELE_MACRO.
     */
    fun isSendTouchTracking(): Boolean {
        return !isProMode() && mode.toString() != "ONE_SHOT" && mode.toString() != "VIDEO_SLOW" && mode.toString() != "TELE_MACRO"
    }

    /**
     * Both checks are exact and case-sensitive, unlike the mappers, so "mf" does not count as
     * manual focus.
     */
    fun isSendManualFocus(focusMode: String, zoom: String): Boolean {
        return zoom != "UNKNOWN" && focusMode == "MF"
    }

    /**
     * Returns the text between the first "(" and the first ")"; for example "Zoom(2x)" gives "2x".
     * With no "(" the start index becomes 0, and with no ")", or a ")" before the "(", substring
     * throws StringIndexOutOfBoundsException.
     */
    fun getEventData(event: String): String {
        return event.substring(event.indexOf("(") + 1, event.indexOf(")"))
    }

    /**
     * Exact match on mode's string form; a mode not listed, or one differing in case, is reported
     * as UNKNOWN, even though the predicates above may still treat it as matching none of their
     * groups.
     */
    fun getCameraMode(): CameraApp.CameraAppCommon.Mode {
        return when (mode.toString()) {
            "VIDEO_SLOW" -> CameraApp.CameraAppCommon.Mode.VIDEO_SLOW
            "TELE_MACRO" -> CameraApp.CameraAppCommon.Mode.TELE_MACRO
            "M" -> CameraApp.CameraAppCommon.Mode.M
            "P" -> CameraApp.CameraAppCommon.Mode.P
            "S" -> CameraApp.CameraAppCommon.Mode.S
            "LIVE_STREAMING" -> CameraApp.CameraAppCommon.Mode.LIVE_STREAMING
            "PHOTO" -> CameraApp.CameraAppCommon.Mode.PHOTO
            "VIDEO" -> CameraApp.CameraAppCommon.Mode.VIDEO
            "VIDEO_BOKEH" -> CameraApp.CameraAppCommon.Mode.VIDEO_BOKEH
            "VIDEO_PRO_M" -> CameraApp.CameraAppCommon.Mode.VIDEO_PRO_M
            "VIDEO_PRO_P" -> CameraApp.CameraAppCommon.Mode.VIDEO_PRO_P
            "VIDEO_PRO_S" -> CameraApp.CameraAppCommon.Mode.VIDEO_PRO_S
            "PHOTO_BOKEH" -> CameraApp.CameraAppCommon.Mode.PHOTO_BOKEH
            "HI_RESOLUTION" -> CameraApp.CameraAppCommon.Mode.HI_RESOLUTION
            "PANORAMA" -> CameraApp.CameraAppCommon.Mode.PANORAMA
            "ONE_SHOT" -> CameraApp.CameraAppCommon.Mode.ONE_SHOT
            else -> CameraApp.CameraAppCommon.Mode.UNKNOWN
        }
    }

    /**
     * Sends this event through the IddManager.
     */
    fun send() {
        IddManager.send(this)
    }
}
