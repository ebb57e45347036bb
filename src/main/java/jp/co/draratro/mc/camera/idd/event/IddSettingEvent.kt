/*
 * Turns one user change of a camera setting into a CameraAppSettingChanged probe message, and also
 * into a plain-text dump of the same event. Each new event takes a snapshot of shared state when
 * it is built: the launcher and mode from IddContext, a copy of the companion's `set`, and the
 * companion's `winderFilter`, which the init block writes into that snapshot. Callers chain
 * settingKey or setting with changeLocation to record what changed and where, then call
 * getProbeEvent. That call maps the key to a probe enum and copies only the matching field from
 * the snapshot. The companion state must be updated before an event is constructed, because later
 * changes do not reach an existing event, and getProbeDump resets `winderFilter` afterwards.
 */
package jp.co.draratro.mc.camera.idd.event

import com.sonyericsson.idd.probe.android.camera.CameraApp

import jp.co.draratro.mc.camera.configuration.parameters.WindNoiseReduction
import jp.co.draratro.mc.camera.idd.value.IddLauncher
import jp.co.draratro.mc.camera.idd.value.IddMode
import jp.co.draratro.mc.camera.idd.value.IddSetting
import jp.co.draratro.mc.camera.idd.value.IddSettingKey
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.idd.value.IddWindNoiseReduction
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder
import jp.co.draratro.mc.camera.setting.SettingKey

/**
 * @data type - event type as CHANGE_SETTING.
 * @data launchedBy - application launch settings.
 * @data mode - current application mode such as Photo/Video.
 * @data setting - photo/video related settings.
 * @data settingKey - identify changes from user.
 * @data changeLocation - location of the user action.
 */
data class IddSettingEvent(override val type: String = "CHANGE_SETTING",
                           override var launchedBy: IddLauncher = IddContext.launchedBy,
                           override var mode: IddMode = IddContext.mode,
                           var setting: IddSetting = set.copy(),
                           var settingKey : IddSettingKey? = null,
                           var changeLocation: IddUserControl? = IddUserControl.UNKNOWN) : IddBaseEvent {

    /**
     * Runs after the constructor properties are assigned. It writes into the `setting` object
     * itself, so it overrides the windFilter in the default copy and also in any `setting` a
     * caller passes in. The value is the companion's `winderFilter` as it stands at construction
     * time, so assigning `winderFilter` after an event is built has no effect on that event.
     */
    init {
        setting.windFilter = IddWindNoiseReduction(winderFilter)
    }

    /**
     * Shared state that every new event reads for its defaults. Nothing here is synchronized, and
     * each event picks up whatever values are present at the moment it is constructed.
     */
    companion object Context {
        /**
         * Latest settings snapshot. Each event takes `set.copy()` as its default `setting`, so
         * replacing this reference only affects events built afterwards.
         */
        var set = IddSetting()
        /**
         * Wind-filter value that the init block applies to each new event. getProbeDump puts it
         * back to DUMMY_OFF, so a non-default value must be assigned again before each event that
         * should carry it.
         */
        var winderFilter = WindNoiseReduction.DUMMY_OFF
        /** below method for photo/video setting */
        fun setSetting(value: CameraSettingsHolder) {
            // Builds a fresh IddSetting from the holder and replaces the reference instead of
            // mutating the old object. Events already created keep the setting object they took at
            // construction.
            set = IddSetting(value)
        }

    }

    /**
     * Fluent setter that stores the key on this instance and returns the same object, so calls can
     * be chained before getProbeEvent. A later call overwrites an earlier one.
     */
    fun settingKey(value: IddSettingKey): IddSettingEvent {
        settingKey = value
        return this
    }

    /**
     * Converts an app SettingKey.Key through IddSettingKey.valueOf and delegates to settingKey.
     * The stored key is therefore the same as if the caller had passed the converted IddSettingKey
     * directly; T is used only for the argument's type.
     */
    fun <T> setting(key: SettingKey.Key<T>): IddSettingEvent {
        val idKey = IddSettingKey.valueOf(key)
        return settingKey(idKey)
    }

    /**
     * Fluent setter for where the change was made. Calling it replaces the UNKNOWN default, which
     * getProbeChangeLocation would otherwise report as PREVIEW.
     */
    fun changeLocation(value: IddUserControl): IddSettingEvent {
        changeLocation = value
        return this
    }

    /**
     * Builds the probe from four parts: the mode from getCameraMode, the mapped change location, a
     * CameraAppSetting holding only the field for the stored key, and the mapped key enum. Any
     * exception while building is swallowed, including the one `!!` throws when `changeLocation`
     * was set to null. In that case the message built with no fields set is returned, so a caller
     * cannot tell a failed build from that fallback.
     */
    override fun getProbeEvent(): CameraApp.CameraAppSettingChanged {
        // Fallback returned if the try block throws. It is built from an empty builder.
        var chanProbe = CameraApp.CameraAppSettingChanged.newBuilder().build()
        try {
            chanProbe = CameraApp.CameraAppSettingChanged.newBuilder()
                .setMode(getCameraMode())
                .setChangeLocation(getProbeChangeLocation(changeLocation!!))
                .setSetting(getProbeSetting(settingKey))
                .setSettingKey(getProbeSettingKey(settingKey))
                .build()
        } catch (e: Exception) {

        }
        return chanProbe
    }

    /**
     * Returns a CameraAppSetting with at most one field set, chosen by `settingKey` and read from
     * this event's `setting` snapshot. Most branches pass the snapshot field's toString() text
     * through a helper, so each helper sees whatever text that value's toString produces. A few
     * keys record a fixed *_START constant regardless of the snapshot. Exceptions thrown by the
     * helpers are swallowed and leave the fallback message, which has no fields set.
     */
    private fun getProbeSetting(settingKey: IddSettingKey?): CameraApp.CameraAppSetting {
        var setProbe = CameraApp.CameraAppSetting.newBuilder().build()
        try {
            val settingBuilder = CameraApp.CameraAppSetting.newBuilder()
            // The key name does not always match the field it fills. EXTEND_FPS fills
            // autoFrameRate, MACRO_MODE fills closeUpShooting, SUPER_RESOLUTION_ZOOM fills
            // digitalZoom, VIDEO_MF_HDR fills dynamicRange from hdrQuality, QUICK_LAUNCH reads
            // fastCapture, and PHOTO_LIGHT fills videoLight. A new key needs a branch here and one
            // in getProbeSettingKey; the two are linked only by the IddSettingKey constant.
            when (settingKey) {
                // Records the constant ACCESSIBILITY_START; nothing is read from the snapshot.
                IddSettingKey.ACCESSIBILITY -> settingBuilder.setAccessibility(
                    CameraApp.CameraAppSetting.Accessibility.ACCESSIBILITY_START)
                IddSettingKey.ASPECT_RATIO -> settingBuilder.setAspectRatio(getProbeAspectRatio(setting.aspectRatio.toString()))
                IddSettingKey.AUDIO_SIGNALS -> settingBuilder.setAudioSignals(getProbeAudioSignals(setting.audioSignals.toString()))
                IddSettingKey.EXTEND_FPS -> settingBuilder.setAutoFrameRate(getProbeCommonOnOff(setting.autoFrameRate.toString()))
                IddSettingKey.NIGHT -> settingBuilder.setAutoNight(getProbeCommonAutoOff(setting.night.toString()))
                // Bokeh strength, and zoom further down, are written as their raw toString() text
                // with no helper conversion.
                IddSettingKey.BOKEH -> settingBuilder.setBokeh(setting.bokehStrength.toString())
                IddSettingKey.REMOTECONTROL -> settingBuilder.setBtRemote(getProbeCommonOnOff(setting.btRemote.toString()))
                // Brightness and amber/blue are the only conversions here that also receive
                // IddContext.cameraId. That id is read when the probe is built, not when the event
                // was created.
                IddSettingKey.BRIGHTNESS -> settingBuilder.setCAndBBrightness(getProBrightness(IddContext.cameraId, setting.brightness.toString()))
                IddSettingKey.AMBER_BLUE -> settingBuilder.setCAndBColor(getProColor(IddContext.cameraId, setting.amberBlue.toString()))
                IddSettingKey.MACRO_MODE -> settingBuilder.setCloseUpShooting(getProbeCommonAutoOff(setting.closeUpShooting.toString()))
                IddSettingKey.COMPUTATIONAL_MODE -> settingBuilder.setComputationalPhoto(getProbeCommonAutoOff(setting.computationalPhoto.toString()))
                IddSettingKey.CONNECT_TO -> settingBuilder.setConnectTo(getProbeConnectMode(setting.connectTo.toString()))
                IddSettingKey.BURST_FEEDBACK -> settingBuilder.setContinuousFeedback(getProbeCommonOnOff(setting.continuousFeedback.toString()))
                IddSettingKey.SUPER_RESOLUTION_ZOOM -> settingBuilder.setDigitalZoom(getProbeSuperResolutionZoom(
                    setting.superResolutionZoom.toString()))
                IddSettingKey.DISP -> settingBuilder.setDisp(getProbeDisp(setting.disp.toString()))
                IddSettingKey.DRIVE_MODE -> settingBuilder.setDriveMode(getProbeDriveMode(setting.driveMode.toString()))
                IddSettingKey.VIDEO_MF_HDR -> settingBuilder.setDynamicRange(getProbeHdrQuality(setting.hdrQuality.toString()))
                IddSettingKey.ENDURANCE_MODE -> settingBuilder.setEnduranceMode(getProbeCommonOnOff(setting.enduranceMode.toString()))
                IddSettingKey.EV -> settingBuilder.setEv(getProbeEv(setting.ev.toString()))
                IddSettingKey.FACE_DETECTION_EYE_AF -> settingBuilder.setFaceEyeAf(getProbeFaceDetectionEyeAf(
                    setting.faceDetectionEyeAf.toString()
                ))
                IddSettingKey.FILE_FORMAT -> settingBuilder.setFileFormat(getProbeFileFormat(setting.fileFormat.toString()))
                IddSettingKey.COLOR_TONE_PROFILE -> settingBuilder.setFilter(getProbeColorToneProfile(
                    setting.colorToneProfile.toString()))
                IddSettingKey.FLASH -> settingBuilder.setFlash(getProbeFlash(setting.flash.toString()))
                IddSettingKey.FOCUS_AREA -> settingBuilder.setFocusArea(getProbeFocusArea(setting.focusArea.toString()))
                IddSettingKey.FOCUS_FRAME_COLOR -> settingBuilder.setFocusAreaColor(getProbeFocusFrameColor(
                    setting.focusFrameColor.toString()))
                IddSettingKey.FOCUS_MODE -> settingBuilder.setFocusMode(getProbeFocusMode(setting.focusMode.toString()))
                IddSettingKey.FOCUS_UI -> settingBuilder.setFocusUI(getProbeCommonOnOff(setting.focusUi.toString()))
                IddSettingKey.VIDEO_FPS -> settingBuilder.setFps(getProbeFps(setting.videoFps.toString()))
                IddSettingKey.GEO_TAG -> settingBuilder.setGeoTag(getProbeCommonOnOff(setting.geoTag.toString()))
                IddSettingKey.GRID_LINE -> settingBuilder.setGridLine(getProbeCommonOnOff(setting.gridLine.toString()))
                IddSettingKey.HAND_SHUTTER -> settingBuilder.setHandShutter(getProbeCommonOnOff(
                    setting.handShutter.toString()))
                IddSettingKey.HAPTIC_FEEDBACK -> settingBuilder.setHaptic(getProbeCommonOnOff(setting.hapticFeedback.toString()))
                IddSettingKey.HDR_DRO -> settingBuilder.setHdrDro(getProbeHdrDro(setting.hdrDro.toString()))
                IddSettingKey.VIDEO_HDR -> settingBuilder.setHdrSdr(getProbeHdrFormat(setting.hdrSdr.toString()))
                IddSettingKey.ISO -> settingBuilder.setIso(getProbeIso(setting.iso.toString()))
                IddSettingKey.QUICK_LAUNCH -> settingBuilder.setLaunchWithCameraKey(getLaunchWithCameraKey(setting.fastCapture.toString()))
                // Like ACCESSIBILITY, this branch and the PRIVACY_POLICY, RESET, SW_LICENSE and
                // TIPS branches record a fixed *_START constant instead of a snapshot value.
                IddSettingKey.HORIZONTAL_LEVEL_METER -> settingBuilder.setLevelCalibration(
                    CameraApp.CameraAppSetting.LevelCalibration.LEVEL_CALIBRATION_START)
                IddSettingKey.LENS -> settingBuilder.setLens(getProbeLens(setting.lens.toString()))
                IddSettingKey.LENS_CORRECTION -> settingBuilder.setLensCorrection(
                    getProbeLensCorrection(setting.lensCorrection.toString()))
                IddSettingKey.MANUAL_FOCUS -> settingBuilder.setManualFocus(getProbeManualFocus(setting.focusDistance.toString()))
                IddSettingKey.METERING -> settingBuilder.setMeteringMode(getProbeMetering(setting.metering.toString()))
                IddSettingKey.MIC -> settingBuilder.setMic(getProbeMic(setting.mic.toString()))
                // Uses getCameraMode(), the same value getProbeEvent puts in the outer message's
                // mode, rather than a field of the snapshot.
                IddSettingKey.CAPTURING_MODE -> settingBuilder.setMode(getCameraMode())
                IddSettingKey.NETWORK_USAGE -> settingBuilder.setNetworkUsage(
                    getProbeNetworkUsage(setting.networkUsage.toString()))
                IddSettingKey.PEAKING -> settingBuilder.setPeaking(getProbeCommonOnOff(setting.peaking.toString()))
                IddSettingKey.PEAKING_COLOR -> settingBuilder.setPeakingColor(getProbePeakingColor(setting.peakingColor.toString()))
                IddSettingKey.PRIVACY_POLICY -> settingBuilder.setPrivacyPolicy(
                    CameraApp.CameraAppSetting.PrivacyPolicy.PRIVACY_POLICY_START)
                IddSettingKey.PRODUCT_SHOWCASE -> settingBuilder.setProductShowcase(
                    getProbeCommonOnOff(setting.productShowcase.toString()))
                IddSettingKey.RESET -> settingBuilder.setReset(CameraApp.CameraAppSetting.Reset.RESET_START)
                IddSettingKey.RESOLUTION -> settingBuilder.setResolution(getProbeResolution(setting.resolution.toString()))
                IddSettingKey.SELF_TIMER -> settingBuilder.setSelfTimer(getProbeSelfTimer(setting.selfTimer.toString()))
                IddSettingKey.SOFT_SKIN -> settingBuilder.setSoftSkin(getProbeCommonOnOff(setting.softSkin.toString()))
                IddSettingKey.SHUTTER_SPEED -> settingBuilder.setSS(getProbeShutterSpeed(setting.shutterSpeed.toString()))
                IddSettingKey.SS_UI -> settingBuilder.setSSUI(getProbeCommonOnOff(setting.ssUi.toString()))
                IddSettingKey.VIDEO_STABILIZER -> settingBuilder.setStabilization(
                    getProbeVideoStabilizer(setting.videoStabilizer.toString()))
                IddSettingKey.DESTINATION_TO_SAVE -> settingBuilder.setStorage(getProbeDestinationToSave(setting.destinationToSave.toString()))
                IddSettingKey.STREAM_MUTE -> settingBuilder.setStreamMute(getProbeStreamingMute(setting.streamingMute.toString()))
                IddSettingKey.STREAM_VIDEO_QUALITY -> settingBuilder.setStreamVideoQuality(getProbeStreamVideoQuality(setting.streamingVideoQuality.toString()))
                IddSettingKey.SW_LICENSE -> settingBuilder.setSwLicense(
                    CameraApp.CameraAppSetting.SwLicense.SW_LICENSE_START)
                IddSettingKey.TIPS -> settingBuilder.setTips(CameraApp.CameraAppSetting.Tips.TIPS_START)
                IddSettingKey.TOUCH_TO_ADJUST -> settingBuilder.setTouchToAdjust(getProbeTouchToAdjust(
                    setting.touchToAdjust.toString()))
                IddSettingKey.TOUCH_TRACKING -> settingBuilder.setTouchTracking(getProbeCommonOnOff(setting.touchTracking.toString()))
                IddSettingKey.PHOTO_LIGHT -> settingBuilder.setVideoLight(getProbeCommonOnOff(setting.photoLight.toString()))
                IddSettingKey.VOLUME_KEY -> settingBuilder.setVolumeKeyAs(getProbeVolumeKey(setting.volumeKey.toString()))
                IddSettingKey.WHITE_BALANCE -> settingBuilder.setWb(getProbeWhiteBalance(setting.whiteBalance.toString()))
                // windFilter here is the value the init block wrote. It reflects the companion's
                // winderFilter when the event was made, not whatever the CameraSettingsHolder
                // held.
                IddSettingKey.WIND_NOISE_REDUCTION -> settingBuilder.setWindFilter(getProbeWindFilter(setting.windFilter.toString()))
                IddSettingKey.ZOOM -> settingBuilder.setZoom(setting.zoom.toString())
                else -> {
                }
            }
            // A null key, or a key without a branch above (VIDEO_BACKLIGHT_COLLECTION and
            // SHARPEN_FACES among them), leaves the builder untouched. The built message then has
            // no field set, even though getProbeSettingKey still names a specific key for it.
            setProbe = settingBuilder.build()
        } catch (e: Exception) {
        }
        return setProbe
    }

    /**
     * Maps the app key to the probe's SettingKey enum one to one, mostly by the same name but with
     * renames such as SHUTTER_SPEED to SS, PHOTO_LIGHT to VIDEO_LIGHT and ZOOM to ZOOM_RATIO.
     */
    private fun getProbeSettingKey(settingKey: IddSettingKey?): CameraApp.CameraAppSettingChanged.SettingKey {
        return when (settingKey) {
            IddSettingKey.ACCESSIBILITY -> CameraApp.CameraAppSettingChanged.SettingKey.ACCESSIBILITY
            IddSettingKey.ASPECT_RATIO -> CameraApp.CameraAppSettingChanged.SettingKey.ASPECT_RATIO
            IddSettingKey.AUDIO_SIGNALS -> CameraApp.CameraAppSettingChanged.SettingKey.AUDIO_SIGNALS
            IddSettingKey.EXTEND_FPS -> CameraApp.CameraAppSettingChanged.SettingKey.AUTO_FRAME_RATE
            IddSettingKey.NIGHT -> CameraApp.CameraAppSettingChanged.SettingKey.AUTO_NIGHT
            IddSettingKey.BOKEH -> CameraApp.CameraAppSettingChanged.SettingKey.BOKEH
            IddSettingKey.REMOTECONTROL -> CameraApp.CameraAppSettingChanged.SettingKey.BT_REMOTE
            IddSettingKey.BRIGHTNESS -> CameraApp.CameraAppSettingChanged.SettingKey.C_AND_B_BRIGHTNESS
            IddSettingKey.AMBER_BLUE -> CameraApp.CameraAppSettingChanged.SettingKey.C_AND_B_COLOR
            IddSettingKey.MACRO_MODE -> CameraApp.CameraAppSettingChanged.SettingKey.CLOSE_UP_SHOOTING
            IddSettingKey.COMPUTATIONAL_MODE -> CameraApp.CameraAppSettingChanged.SettingKey.COMPUTATIONAL_PHOTO
            IddSettingKey.CONNECT_TO -> CameraApp.CameraAppSettingChanged.SettingKey.CONNECT_TO
            IddSettingKey.BURST_FEEDBACK -> CameraApp.CameraAppSettingChanged.SettingKey.CONTINUOUS_FEEDBACK
            IddSettingKey.SUPER_RESOLUTION_ZOOM -> CameraApp.CameraAppSettingChanged.SettingKey.DIGITAL_ZOOM
            IddSettingKey.DISP -> CameraApp.CameraAppSettingChanged.SettingKey.DISP
            IddSettingKey.DRIVE_MODE -> CameraApp.CameraAppSettingChanged.SettingKey.DRIVE_MODE
            IddSettingKey.VIDEO_MF_HDR -> CameraApp.CameraAppSettingChanged.SettingKey.DYNAMIC_RANGE
            IddSettingKey.ENDURANCE_MODE -> CameraApp.CameraAppSettingChanged.SettingKey.ENDURANCE_MODE
            IddSettingKey.EV -> CameraApp.CameraAppSettingChanged.SettingKey.EV
            IddSettingKey.FACE_DETECTION_EYE_AF -> CameraApp.CameraAppSettingChanged.SettingKey.FACE_EYE_AF
            IddSettingKey.FILE_FORMAT -> CameraApp.CameraAppSettingChanged.SettingKey.FILE_FORMAT
            IddSettingKey.COLOR_TONE_PROFILE -> CameraApp.CameraAppSettingChanged.SettingKey.FILTER
            IddSettingKey.FLASH -> CameraApp.CameraAppSettingChanged.SettingKey.FLASH
            IddSettingKey.FOCUS_AREA -> CameraApp.CameraAppSettingChanged.SettingKey.FOCUS_AREA
            IddSettingKey.FOCUS_FRAME_COLOR -> CameraApp.CameraAppSettingChanged.SettingKey.FOCUS_AREA_COLOR
            IddSettingKey.FOCUS_MODE -> CameraApp.CameraAppSettingChanged.SettingKey.FOCUS_MODE
            IddSettingKey.FOCUS_UI -> CameraApp.CameraAppSettingChanged.SettingKey.FOCUS_UI
            IddSettingKey.VIDEO_FPS -> CameraApp.CameraAppSettingChanged.SettingKey.FPS
            IddSettingKey.GEO_TAG -> CameraApp.CameraAppSettingChanged.SettingKey.GEO_TAG
            IddSettingKey.GRID_LINE -> CameraApp.CameraAppSettingChanged.SettingKey.GRID_LINE
            IddSettingKey.HAND_SHUTTER -> CameraApp.CameraAppSettingChanged.SettingKey.HAND_SHUTTER
            IddSettingKey.HAPTIC_FEEDBACK -> CameraApp.CameraAppSettingChanged.SettingKey.HAPTIC
            IddSettingKey.HDR_DRO -> CameraApp.CameraAppSettingChanged.SettingKey.HDR_DRO
            IddSettingKey.VIDEO_HDR -> CameraApp.CameraAppSettingChanged.SettingKey.HDR_SDR
            IddSettingKey.ISO -> CameraApp.CameraAppSettingChanged.SettingKey.ISO
            IddSettingKey.QUICK_LAUNCH -> CameraApp.CameraAppSettingChanged.SettingKey.LAUNCH_WITH_CAMERA_KEY
            IddSettingKey.HORIZONTAL_LEVEL_METER -> CameraApp.CameraAppSettingChanged.SettingKey.LEVEL_CALIBRATION
            IddSettingKey.LENS -> CameraApp.CameraAppSettingChanged.SettingKey.LENS
            IddSettingKey.LENS_CORRECTION -> CameraApp.CameraAppSettingChanged.SettingKey.LENS_CORRECTION
            IddSettingKey.MANUAL_FOCUS -> CameraApp.CameraAppSettingChanged.SettingKey.MANUAL_FOCUS
            IddSettingKey.METERING -> CameraApp.CameraAppSettingChanged.SettingKey.METERING_MODE
            IddSettingKey.MIC -> CameraApp.CameraAppSettingChanged.SettingKey.MIC
            IddSettingKey.CAPTURING_MODE -> CameraApp.CameraAppSettingChanged.SettingKey.MODE
            IddSettingKey.NETWORK_USAGE -> CameraApp.CameraAppSettingChanged.SettingKey.NETWORK_USAGE
            IddSettingKey.PEAKING -> CameraApp.CameraAppSettingChanged.SettingKey.PEAKING
            IddSettingKey.PEAKING_COLOR -> CameraApp.CameraAppSettingChanged.SettingKey.PEAKING_COLOR
            IddSettingKey.PRIVACY_POLICY -> CameraApp.CameraAppSettingChanged.SettingKey.PRIVACY_POLICY
            IddSettingKey.PRODUCT_SHOWCASE -> CameraApp.CameraAppSettingChanged.SettingKey.PRODUCT_SHOWCASE
            IddSettingKey.RESET -> CameraApp.CameraAppSettingChanged.SettingKey.RESET
            IddSettingKey.RESOLUTION -> CameraApp.CameraAppSettingChanged.SettingKey.RESOLUTION
            IddSettingKey.SELF_TIMER -> CameraApp.CameraAppSettingChanged.SettingKey.SELF_TIMER
            IddSettingKey.SOFT_SKIN -> CameraApp.CameraAppSettingChanged.SettingKey.SOFT_SKIN
            IddSettingKey.SHUTTER_SPEED -> CameraApp.CameraAppSettingChanged.SettingKey.SS
            IddSettingKey.SS_UI -> CameraApp.CameraAppSettingChanged.SettingKey.SS_UI
            IddSettingKey.VIDEO_STABILIZER -> CameraApp.CameraAppSettingChanged.SettingKey.STABILIZATION
            IddSettingKey.DESTINATION_TO_SAVE -> CameraApp.CameraAppSettingChanged.SettingKey.STORAGE
            IddSettingKey.STREAM_MUTE -> CameraApp.CameraAppSettingChanged.SettingKey.STREAM_MUTE
            IddSettingKey.STREAM_VIDEO_QUALITY -> CameraApp.CameraAppSettingChanged.SettingKey.STREAM_VIDEO_QUALITY
            IddSettingKey.SW_LICENSE -> CameraApp.CameraAppSettingChanged.SettingKey.SW_LICENSE
            IddSettingKey.TIPS -> CameraApp.CameraAppSettingChanged.SettingKey.TIPS
            IddSettingKey.TOUCH_TO_ADJUST -> CameraApp.CameraAppSettingChanged.SettingKey.TOUCH_TO_ADJUST
            IddSettingKey.TOUCH_TRACKING -> CameraApp.CameraAppSettingChanged.SettingKey.TOUCH_TRACKING
            IddSettingKey.PHOTO_LIGHT -> CameraApp.CameraAppSettingChanged.SettingKey.VIDEO_LIGHT
            IddSettingKey.VOLUME_KEY -> CameraApp.CameraAppSettingChanged.SettingKey.VOLUME_KEY_AS
            IddSettingKey.WHITE_BALANCE -> CameraApp.CameraAppSettingChanged.SettingKey.WB
            IddSettingKey.WIND_NOISE_REDUCTION -> CameraApp.CameraAppSettingChanged.SettingKey.WIND_FILTER
            IddSettingKey.VIDEO_BACKLIGHT_COLLECTION -> CameraApp.CameraAppSettingChanged.SettingKey.VIDEO_BACKLIGHT_COLLECTION
            IddSettingKey.SHARPEN_FACES -> CameraApp.CameraAppSettingChanged.SettingKey.SHARPEN_FACES
            // After this branch, unlisted keys and a null key (no settingKey or setting call was
            // made) fall to the else, which gives ACCESSIBILITY. Such an event is reported as an
            // ACCESSIBILITY change whose setting message is empty.
            IddSettingKey.ZOOM -> CameraApp.CameraAppSettingChanged.SettingKey.ZOOM_RATIO
            else -> CameraApp.CameraAppSettingChanged.SettingKey.ACCESSIBILITY
        }
    }

    /**
     * Maps where the change was made to the probe's ChangeLocation. UNKNOWN, which is the
     * constructor default, and any other unlisted control fall through to PREVIEW. For example, an
     * event built with only settingKey(IddSettingKey.GRID_LINE) reports PREVIEW as its location.
     */
    private fun getProbeChangeLocation(location: IddUserControl): CameraApp.CameraAppSettingChanged.ChangeLocation {
        return when (location) {
            IddUserControl.DIAL_1 -> CameraApp.CameraAppSettingChanged.ChangeLocation.DIAL_1
            IddUserControl.FUNCTION -> CameraApp.CameraAppSettingChanged.ChangeLocation.FUNCTION
            IddUserControl.HEADER -> CameraApp.CameraAppSettingChanged.ChangeLocation.HEADER
            IddUserControl.MENU -> CameraApp.CameraAppSettingChanged.ChangeLocation.MENU
            IddUserControl.PREVIEW -> CameraApp.CameraAppSettingChanged.ChangeLocation.PREVIEW
            IddUserControl.PULL_DOWN_MENU -> CameraApp.CameraAppSettingChanged.ChangeLocation.PULL_DOWN_MENU
            IddUserControl.VOLUME_KEY -> CameraApp.CameraAppSettingChanged.ChangeLocation.VOLUME_KEY
            // PINCH_IN_OUT maps to the probe constant named PINCH_IN_PUT, as that enum spells it.
            IddUserControl.PINCH_IN_OUT -> CameraApp.CameraAppSettingChanged.ChangeLocation.PINCH_IN_PUT
            IddUserControl.ZOOM_SLIDER -> CameraApp.CameraAppSettingChanged.ChangeLocation.ZOOM_SLIDER
            else -> CameraApp.CameraAppSettingChanged.ChangeLocation.PREVIEW
        }
    }

    /**
     * Builds multi-line text from the type, mode, setting snapshot, key and location, relying on
     * each value's toString; launchedBy is not included. Calling it also resets the companion's
     * winderFilter, which changes state shared by all later events, so it is not a pure logging
     * call.
     */
    override fun getProbeDump(): String {
        val dump = "\nIDD: start" +
                "\nIDD: type: $type" +
                "\nIDD: mode: $mode" +
                "\nIDD: setting: $setting" +
                "\nIDD: settingKey: $settingKey" +
                "\nIDD: changeLocation: $changeLocation" +
                "\nIDD: end"
        // Runs after the string is built, so this event's text still shows the wind filter it was
        // created with. Only events constructed from now on start from DUMMY_OFF.
        winderFilter = WindNoiseReduction.DUMMY_OFF
        return dump
    }

}
