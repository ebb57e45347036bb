/*
 * Works out how each camera setting key, and each candidate value of a setting, should appear in
 * the settings UI: hidden, disabled, disabled with a restriction dialog or hint, or enabled. Every
 * public query comes as a pair of overloads. One snapshots the live CameraProSetting into a
 * CameraSettingsHolder and delegates to the other, which evaluates whatever holder the caller
 * passes. Key appearance mostly comes from how many options a parameter type offers, then is
 * downgraded by private getKeyDialogFor* checks. Value appearance flows through typed check
 * overloads that reuse the getDialog and getHint overloads, which the public restriction-id
 * methods also expose.
 */
package jp.co.draratro.mc.camera.setting

import jp.co.draratro.mc.camera.configuration.parameters.Accessibility
import jp.co.draratro.mc.camera.configuration.parameters.Aperture
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio
import jp.co.draratro.mc.camera.configuration.parameters.AwbPriority
import jp.co.draratro.mc.camera.configuration.parameters.BackSoftSkin
import jp.co.draratro.mc.camera.configuration.parameters.BasicModeFocusDisplay
import jp.co.draratro.mc.camera.configuration.parameters.BasicModeShutterSpeedDisplay
import jp.co.draratro.mc.camera.configuration.parameters.BurstFeedback
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile
import jp.co.draratro.mc.camera.configuration.parameters.ComputationalMode
import jp.co.draratro.mc.camera.configuration.parameters.DestinationToSave
import jp.co.draratro.mc.camera.configuration.parameters.DispCustom
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlip
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode
import jp.co.draratro.mc.camera.configuration.parameters.Ev
import jp.co.draratro.mc.camera.configuration.parameters.ExtendFps
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection
import jp.co.draratro.mc.camera.configuration.parameters.FacebookAccount
import jp.co.draratro.mc.camera.configuration.parameters.FacebookGroupId
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveSelect
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveType
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveVideoId
import jp.co.draratro.mc.camera.configuration.parameters.FastCapture
import jp.co.draratro.mc.camera.configuration.parameters.Flash
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea
import jp.co.draratro.mc.camera.configuration.parameters.FocusFrameColor
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode
import jp.co.draratro.mc.camera.configuration.parameters.FrontSoftSkin
import jp.co.draratro.mc.camera.configuration.parameters.FunctionCustom
import jp.co.draratro.mc.camera.configuration.parameters.Geotag
import jp.co.draratro.mc.camera.configuration.parameters.GridLine
import jp.co.draratro.mc.camera.configuration.parameters.HandShutter
import jp.co.draratro.mc.camera.configuration.parameters.HapticFeedback
import jp.co.draratro.mc.camera.configuration.parameters.Hdr
import jp.co.draratro.mc.camera.configuration.parameters.HorizontalLevelCalibration
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom
import jp.co.draratro.mc.camera.configuration.parameters.Iso
import jp.co.draratro.mc.camera.configuration.parameters.MacroMode
import jp.co.draratro.mc.camera.configuration.parameters.MemoryRecall
import jp.co.draratro.mc.camera.configuration.parameters.Metering
import jp.co.draratro.mc.camera.configuration.parameters.Mic
import jp.co.draratro.mc.camera.configuration.parameters.MultiFrameNrMode
import jp.co.draratro.mc.camera.configuration.parameters.NetworkUsage
import jp.co.draratro.mc.camera.configuration.parameters.ObjectTracking
import jp.co.draratro.mc.camera.configuration.parameters.Peaking
import jp.co.draratro.mc.camera.configuration.parameters.PeakingColor
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat
import jp.co.draratro.mc.camera.configuration.parameters.PhotoLight
import jp.co.draratro.mc.camera.configuration.parameters.PreAutoFocus
import jp.co.draratro.mc.camera.configuration.parameters.PrivacyPolicy
import jp.co.draratro.mc.camera.configuration.parameters.ProductShowcase
import jp.co.draratro.mc.camera.configuration.parameters.QrCodeDetection
import jp.co.draratro.mc.camera.configuration.parameters.RecommendedSettings
import jp.co.draratro.mc.camera.configuration.parameters.RemoteButtonCustom
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl
import jp.co.draratro.mc.camera.configuration.parameters.ResetSettings
import jp.co.draratro.mc.camera.configuration.parameters.Resolution
import jp.co.draratro.mc.camera.configuration.parameters.RtmpStreamKey
import jp.co.draratro.mc.camera.configuration.parameters.RtmpStreamUrl
import jp.co.draratro.mc.camera.configuration.parameters.SelfTimer
import jp.co.draratro.mc.camera.configuration.parameters.SemiAutoMode
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSound
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed
import jp.co.draratro.mc.camera.configuration.parameters.SoftwareLicense
import jp.co.draratro.mc.camera.configuration.parameters.StreamingAudioMute
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode
import jp.co.draratro.mc.camera.configuration.parameters.StreamingNotesOnUse
import jp.co.draratro.mc.camera.configuration.parameters.StreamingPrivacyPolicy
import jp.co.draratro.mc.camera.configuration.parameters.SuperResolutionZoom
import jp.co.draratro.mc.camera.configuration.parameters.Tips
import jp.co.draratro.mc.camera.configuration.parameters.TouchCapture
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer
import jp.co.draratro.mc.camera.configuration.parameters.VolumeKey
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance
import jp.co.draratro.mc.camera.configuration.parameters.WindNoiseReduction
import jp.co.draratro.mc.camera.configuration.parameters.YouTubeLiveChatIdKey
import jp.co.draratro.mc.camera.configuration.parameters.YouTubeStreamIdKey
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAccount
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAuthorizationState
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveEvent
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveId
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeStreamKey
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeStreamUrl
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.observer.CameraKeyStatusObserver
import jp.co.draratro.mc.camera.recorder.AudioDeviceManager
import jp.co.draratro.mc.camera.rtmp.NetworkManager
import jp.co.draratro.mc.camera.storage.Storage
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.GestureShutter
import jp.co.draratro.mc.camera.view.hint.HintTextUnavailableSetting
import jp.co.draratro.mc.camera.view.messagedialog.DialogId

/**
 * Holds only the setting reference and caches no results, so every answer is recomputed from a
 * holder. Several rules also read global state that the holder does not capture: platform
 * capability, audio devices, network state and camera key status.
 */
class SettingAppearanceChecker(setting: CameraProSetting) {

    /**
     * Read to snapshot state in the holder-less overloads, and read directly by the MIC branch for
     * the camera id.
     */
    private val setting: CameraProSetting = setting

    /**
     * Builds a fresh holder from the live setting on each call, so two calls can see different
     * states if the setting changes between them. To judge several keys against one snapshot,
     * build a holder once and pass it to the second overload.
     */
    fun checkKey(key: SettingKey.Key<*>): SettingAppearance {
        val settingCheckParams = setting.createCameraSettingsHolder()
        return checkKey(key, settingCheckParams)
    }

    /**
     * Most branches follow one pattern: zero options from the parameter's getOptions means
     * INVISIBLE, exactly one means DISABLED because there is nothing else to pick, and two or more
     * means ENABLED. Branches that also consult a getKeyDialogFor* method turn a visible result
     * into DISABLED_WITH_DIALOG_MESSAGE, so getKeyRestrictionDialogId can then supply the
     * explanation.
     */
    fun checkKey(key: SettingKey.Key<*>,
                 holder: CameraSettingsHolder): SettingAppearance {
        // Branches are matched against the key in order and the first equal one wins. A key with
        // no branch falls to the final else and is hidden, so a new key needs its own branch to
        // appear at all.
        return when (key) {
            CameraSettings.DRIVE_MODE -> {
                when {
                    // Drive mode is hidden outright for video modes, one-shot modes and front
                    // cameras before the option count is looked at, so a front camera with several
                    // drive options still gets INVISIBLE.
                    holder.capturingMode.isVideo || holder.capturingMode.isOneShot || holder.cameraId.isFront ->
                        SettingAppearance.INVISIBLE
                    // Example: a rear camera in a photo mode whose DriveMode.getOptions returns
                    // one entry yields DISABLED, and two entries yield ENABLED.
                    DriveMode.getOptions(holder.cameraId).size == 0 ->
                        SettingAppearance.INVISIBLE
                    DriveMode.getOptions(holder.cameraId).size == 1 ->
                        SettingAppearance.DISABLED
                    else ->
                        SettingAppearance.ENABLED
                }
            }
            CameraSettings.VIDEO_SIZE -> {
                when {
                    // A video size of MMS hides the key whatever sizes are offered. This test runs
                    // first, so a single-option list cannot turn that INVISIBLE into DISABLED.
                    holder.videoSize === VideoSize.MMS -> {
                        SettingAppearance.INVISIBLE
                    }
                    VideoSize.getOptions(holder.capturingMode, holder.cameraId, holder.configurations).size == 0 ->
                        SettingAppearance.INVISIBLE
                    VideoSize.getOptions(holder.capturingMode, holder.cameraId, holder.configurations).size == 1 ->
                        SettingAppearance.DISABLED
                    else ->
                        SettingAppearance.ENABLED
                }
            }
            CameraSettings.VIDEO_FPS -> {
                when {
                    // Frame rate is only offered in video modes that are not one-shot. Unlike most
                    // keys, a single option hides the key rather than disabling it: sizes 0 and 1
                    // both give INVISIBLE, and only two or more give ENABLED.
                    holder.capturingMode.isVideo && !holder.capturingMode.isOneShot -> {
                        when (VideoFps.getOptions(holder.capturingMode, holder.cameraId, holder.videoSize).size) {
                            0, 1 -> SettingAppearance.INVISIBLE
                            else -> SettingAppearance.ENABLED
                        }
                    }
                    else ->
                        SettingAppearance.INVISIBLE
                }
            }
            CameraSettings.EXTEND_FPS -> {
                // The restriction dialog is checked before the option count. In a pro video mode
                // other than VIDEO_PRO_P the key is therefore DISABLED_WITH_DIALOG_MESSAGE even
                // when ExtendFps would offer zero options and otherwise be hidden.
                when (getKeyDialogForExtendFps(holder)) {
                    DialogId.DLG_INVALID -> {
                        when (ExtendFps.getOptions(holder.capturingMode, holder.cameraId).size) {
                            0, 1 -> SettingAppearance.INVISIBLE
                            else -> SettingAppearance.ENABLED
                        }
                    }
                    else -> SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                }
            }
            CameraSettings.VIDEO_STABILIZER -> {
                // Stabilizer support for the current camera, size, fps and HDR values is tested
                // first. An unsupported combination makes the whole key
                // DISABLED_WITH_DIALOG_MESSAGE before the option count can hide it.
                when (getKeyDialogForVideoStabilizer(holder)) {
                    DialogId.DLG_INVALID -> {
                        when (VideoStabilizer.getOptions(holder.capturingMode, holder.cameraId).size) {
                            0 -> SettingAppearance.INVISIBLE
                            1 -> SettingAppearance.DISABLED
                            else -> SettingAppearance.ENABLED
                        }
                    }
                    else -> SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                }
            }
            CameraSettings.BACK_SOFT_SKIN -> {
                when {
                    // Back soft skin is hidden on front cameras and otherwise follows the usual
                    // option-count rule.
                    holder.cameraId.isFront -> SettingAppearance.INVISIBLE
                    else -> {
                        when (BackSoftSkin.getOptions(holder.capturingMode, holder.cameraId).size) {
                            0 -> SettingAppearance.INVISIBLE
                            1 -> SettingAppearance.DISABLED
                            else -> SettingAppearance.ENABLED
                        }
                    }
                }
            }
            CameraSettings.HAND_SHUTTER -> {
                when {
                    // Hand shutter shows only on front cameras and only when GestureShutter
                    // reports support; failing either hides the key. Only when both hold does the
                    // option count choose between INVISIBLE, DISABLED and ENABLED.
                    !holder.cameraId.isFront || !GestureShutter.isGestureShutterSupported() -> SettingAppearance.INVISIBLE
                    else -> {
                        when (HandShutter.getOptions(holder.capturingMode, holder.cameraId).size) {
                            0 -> SettingAppearance.INVISIBLE
                            1 -> SettingAppearance.DISABLED
                            else -> SettingAppearance.ENABLED
                        }
                    }
                }
            }
            CameraSettings.DISTORTION_CORRECTION -> {
                when {
                    // Decided purely by camera id, with no option count. Front cameras and BACK
                    // hide the key, ULTRA_WIDE enables it, and any other id shows it disabled with
                    // the dialog that getKeyDialogForDistortionCorrection returns for
                    // non-ULTRA_WIDE cameras.
                    holder.cameraId.isFront || holder.cameraId == CameraInfo.CameraId.BACK -> SettingAppearance.INVISIBLE
                    holder.cameraId == CameraInfo.CameraId.ULTRA_WIDE -> SettingAppearance.ENABLED
                    else -> SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                }
            }
            CameraSettings.FLASH -> {
                var flashAppearance: SettingAppearance
                // First pass: video modes and front cameras hide flash; otherwise the Flash option
                // count decides.
                flashAppearance = when {
                    holder.capturingMode.isVideo || holder.cameraId.isFront -> SettingAppearance.INVISIBLE
                    else -> {
                        when (Flash.getOptions(holder.capturingMode, holder.cameraId).size) {
                            0 -> SettingAppearance.INVISIBLE
                            1 -> SettingAppearance.DISABLED
                            else -> SettingAppearance.ENABLED
                        }
                    }
                }
                // Second pass: a long-exposure shutter speed or a burst drive mode turns a visible
                // flash key into DISABLED_WITH_DIALOG_MESSAGE. This step never changes an
                // INVISIBLE result.
                if (flashAppearance != SettingAppearance.INVISIBLE && getKeyDialogForFlash(holder) != DialogId.DLG_INVALID) {
                    flashAppearance = SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                }
                flashAppearance
            }
            CameraSettings.EV -> {
                when {
                    // In a Pro-M layout with any ISO other than ISO_AUTO, exposure compensation is
                    // shown disabled whatever the option count, because this test runs before the
                    // count check.
                    holder.capturingMode.layoutMode.isProM && holder.iso !== Iso.ISO_AUTO -> SettingAppearance.DISABLED
                    else -> {
                        when (Ev.getOptions(holder.cameraId).size) {
                            0 -> SettingAppearance.INVISIBLE
                            1 -> SettingAppearance.DISABLED
                            else -> SettingAppearance.ENABLED
                        }
                    }
                }
            }
            CameraSettings.PHOTO_FORMAT -> {
                var photoFormatAppearance: SettingAppearance
                // Starts from the option count like other keys, then applies the two overrides
                // below.
                photoFormatAppearance = when (PhotoFormat.getOptions(holder.capturingMode, holder.cameraId).size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
                // Without platform RAW capture support the key is forced to DISABLED, even when
                // zero options would have hidden it. Only with RAW support does the burst-or-HDR
                // dialog check apply. Example: no RAW support with three options gives DISABLED,
                // while RAW support with HDR_ON gives DISABLED_WITH_DIALOG_MESSAGE.
                if (!PlatformCapability.isRawCaptureSupported(holder.cameraId)) {
                    photoFormatAppearance = SettingAppearance.DISABLED
                } else if (photoFormatAppearance != SettingAppearance.INVISIBLE && getKeyDialogForPhotoFormat(holder) != DialogId.DLG_INVALID) {
                    photoFormatAppearance = SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                }
                photoFormatAppearance
            }
            CameraSettings.VIDEO_HDR -> {
                when {
                    // Video HDR is hidden in one-shot capturing modes; otherwise the option count
                    // decides.
                    holder.capturingMode.isOneShot -> SettingAppearance.INVISIBLE
                    else -> {
                        when (VideoHdr.getOptions(holder.capturingMode, holder.cameraId).size) {
                            0 -> SettingAppearance.INVISIBLE
                            1 -> SettingAppearance.DISABLED
                            else -> SettingAppearance.ENABLED
                        }
                    }
                }
            }
            CameraSettings.VIDEO_MF_HDR -> {
                var videoMfHdrAppearance: SettingAppearance
                videoMfHdrAppearance = when {
                    // Multi-frame HDR is hidden for one-shot modes and for cameras without
                    // platform multi-frame HDR support. This capability call takes only the camera
                    // id, while the dialog check below also passes the video size and frame rate.
                    holder.capturingMode.isOneShot || !PlatformCapability.isMultiFrameHdrModeSupported(holder.cameraId) -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> {
                        when (VideoMfHdr.getOptions(holder.capturingMode, holder.cameraId).size) {
                            0 -> SettingAppearance.INVISIBLE
                            1 -> SettingAppearance.DISABLED
                            else -> SettingAppearance.ENABLED
                        }
                    }
                }
                // A visible key is greyed out with a dialog in two cases: the current size and fps
                // combination lacks multi-frame HDR support, or the colour tone profile is
                // S_CINETONE while video HDR is not on.
                if (videoMfHdrAppearance != SettingAppearance.INVISIBLE && getKeyDialogForVideoMfHdr(holder) !== DialogId.DLG_INVALID) {
                    videoMfHdrAppearance = SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                }
                videoMfHdrAppearance
            }
            CameraSettings.FACE_DETECTION -> {
                var faceDetectionAppearance: SettingAppearance
                faceDetectionAppearance = when (FaceDetection.getOptions(holder.capturingMode, holder.cameraId).size) {
                    // Face detection uses the stricter rule: one option hides the key just as zero
                    // does, so the dialog override below runs only with two or more options.
                    0, 1 -> SettingAppearance.INVISIBLE
                    else -> SettingAppearance.ENABLED
                }
                // Product showcase on, 4K at 60 fps, or 120 fps capture each grey out a visible
                // face detection key with a dialog.
                if (faceDetectionAppearance != SettingAppearance.INVISIBLE && getKeyDialogForFaceDetection(holder) !== DialogId.DLG_INVALID) {
                    faceDetectionAppearance = SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                }
                faceDetectionAppearance
            }
            CameraSettings.DISPLAY_FLASH -> {
                when {
                    // Display flash is hidden in video modes and on rear cameras, so it only
                    // appears for front-camera photo modes.
                    holder.capturingMode.isVideo || !holder.cameraId.isFront -> SettingAppearance.INVISIBLE
                    else -> {
                        when (DisplayFlash.getOptions(holder.capturingMode, holder.cameraId).size) {
                            0 -> SettingAppearance.INVISIBLE
                            1 -> SettingAppearance.DISABLED
                            else -> SettingAppearance.ENABLED
                        }
                    }
                }
            }
            CameraSettings.PHOTO_LIGHT -> {
                var photoLightAppearance: SettingAppearance
                photoLightAppearance = when {
                    // Photo light appears only in video modes on rear cameras; every other
                    // combination hides it before its option count is consulted.
                    holder.capturingMode.isVideo && !holder.cameraId.isFront -> {
                        when (PhotoLight.getOptions(holder.capturingMode, holder.cameraId).size) {
                            0 -> SettingAppearance.INVISIBLE
                            1 -> SettingAppearance.DISABLED
                            else -> SettingAppearance.ENABLED
                        }
                    }
                    else -> SettingAppearance.INVISIBLE
                }
                if (photoLightAppearance != SettingAppearance.INVISIBLE && getKeyDialogForPhotoLight(holder) !== DialogId.DLG_INVALID) {
                    photoLightAppearance = SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                }
                photoLightAppearance
            }
            CameraSettings.SELF_TIMER -> {
                when {
                    // Self timer is hidden in video and pro capturing modes. Its option list takes
                    // no holder values, so outside those modes the result is the same for every
                    // camera.
                    holder.capturingMode.isVideo || holder.capturingMode.isPro -> SettingAppearance.INVISIBLE
                    else -> {
                        when (SelfTimer.options.size) {
                            0 -> SettingAppearance.INVISIBLE
                            1 -> SettingAppearance.DISABLED
                            else -> SettingAppearance.ENABLED
                        }
                    }
                }
            }
            CameraSettings.MIC -> {
                var micAppearance: SettingAppearance
                // This option-count result is kept only for the fall-through case below; the
                // hidden-by-capability and dialog cases replace it.
                micAppearance = when (Mic.getOptions(holder.cameraId).size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
                micAppearance = when {
                    // Mic hardware support is judged from the camera id read straight from the
                    // setting field, not from holder.cameraId. A rear camera needs rear-mic
                    // support and a front camera needs top-mic support; lacking it hides the key.
                    !setting.get(CommonSettings.CAMERA_ID).isFront && !PlatformCapability.isRearMicSupported() -> SettingAppearance.INVISIBLE
                    setting.get(CommonSettings.CAMERA_ID).isFront && !PlatformCapability.isTopMicSupported() -> SettingAppearance.INVISIBLE
                    else -> if (getKeyDialogForMic(holder) != DialogId.DLG_INVALID) {
                        SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                    } else {
                        micAppearance
                    }
                }
                micAppearance
            }
            CameraSettings.PEAKING -> {
                when {
                    // Peaking and peaking colour are gated on the same per-camera platform
                    // capability; without it neither key appears.
                    !PlatformCapability.isPeakingSupported(holder.cameraId) -> SettingAppearance.INVISIBLE
                    else -> {
                        when (Peaking.getOptions(holder.capturingMode, holder.cameraId).size) {
                            0 -> SettingAppearance.INVISIBLE
                            1 -> SettingAppearance.DISABLED
                            else -> SettingAppearance.ENABLED
                        }
                    }
                }
            }
            CameraSettings.PEAKING_COLOR -> {
                when {
                    !PlatformCapability.isPeakingSupported(holder.cameraId) -> SettingAppearance.INVISIBLE
                    else -> {
                        // Peaking colour options depend only on the camera id, not on the
                        // capturing mode.
                        when (PeakingColor.getOptions(holder.cameraId).size) {
                            0 -> SettingAppearance.INVISIBLE
                            1 -> SettingAppearance.DISABLED
                            else -> SettingAppearance.ENABLED
                        }
                    }
                }
            }
            CameraSettings.COLOR_TONE_PROFILE -> {
                var colorToneProfileAppearance: SettingAppearance
                colorToneProfileAppearance = when {
                    // Colour tone profile is hidden without platform support. When it is visible,
                    // video HDR on or RAW photo format greys it out through the override below.
                    !PlatformCapability.isColorToneProfileSupported(holder.cameraId) -> SettingAppearance.INVISIBLE
                    else -> {
                        when (ColorToneProfile.getOptions(holder.capturingMode, holder.cameraId).size) {
                            0 -> SettingAppearance.INVISIBLE
                            1 -> SettingAppearance.DISABLED
                            else -> SettingAppearance.ENABLED
                        }
                    }
                }
                if (colorToneProfileAppearance != SettingAppearance.INVISIBLE && getKeyDialogForColorToneProfile(holder) !== DialogId.DLG_INVALID) {
                    colorToneProfileAppearance = SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                }
                colorToneProfileAppearance
            }
            CameraSettings.PRODUCT_SHOWCASE -> {
                var productShowcaseAppearance: SettingAppearance
                productShowcaseAppearance = when {
                    // Product showcase is hidden without platform support and in one-shot, bokeh,
                    // slow motion and macro capturing modes; any one of these is enough.
                    !PlatformCapability.isProductShowcaseSupported(holder.cameraId)
                            || holder.capturingMode.isOneShot || holder.capturingMode.isBokeh
                            || holder.capturingMode.isSlowMotion || holder.capturingMode.isMacro -> SettingAppearance.INVISIBLE
                    else -> {
                        when (ProductShowcase.getOptions(holder.capturingMode, holder.cameraId).size) {
                            0 -> SettingAppearance.INVISIBLE
                            1 -> SettingAppearance.DISABLED
                            else -> SettingAppearance.ENABLED
                        }
                    }
                }
                // A visible product showcase key is greyed out at 120 fps capture, or in pro video
                // with a focus mode that is not AF.
                if (productShowcaseAppearance != SettingAppearance.INVISIBLE && getKeyDialogForProductShowcase(holder) !== DialogId.DLG_INVALID) {
                    productShowcaseAppearance = SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                }
                productShowcaseAppearance
            }
            CameraSettings.LOW_LIGHT_MODE -> {
                when {
                    // Low light mode has no option list here. It is hidden when unsupported or in
                    // one-shot or video modes, and is otherwise ENABLED, never DISABLED.
                    !PlatformCapability.isLowLightModeSupported(holder.cameraId)
                            || holder.capturingMode.isOneShot || holder.capturingMode.isVideo -> SettingAppearance.INVISIBLE
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.ASPECT_RATIO -> {
                var aspectRatioAppearance: SettingAppearance
                aspectRatioAppearance = when {
                    // High-resolution capturing modes hide aspect ratio entirely. Elsewhere, RAW
                    // photo format greys it out with a dialog through the override below.
                    holder.capturingMode.isHighResolution -> SettingAppearance.INVISIBLE
                    else -> {
                        when (AspectRatio.getOptions(holder.capturingMode, holder.cameraId).size) {
                            0 -> SettingAppearance.INVISIBLE
                            1 -> SettingAppearance.DISABLED
                            else -> SettingAppearance.ENABLED
                        }
                    }
                }
                if (aspectRatioAppearance != SettingAppearance.INVISIBLE && getKeyDialogForAspectRatio(holder) !== DialogId.DLG_INVALID) {
                    aspectRatioAppearance = SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                }
                aspectRatioAppearance
            }
            CameraSettings.FOCUS_AREA -> {
                // Focus area options depend on video size, capture fps and whether product
                // showcase is on, as well as mode and camera, so changing any of these can change
                // this key's appearance.
                when (FocusArea.getOptions(holder.capturingMode, holder.cameraId, holder.videoSize, holder.captureFps, holder.productShowcase.booleanValue).size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.FOCUS_MODE -> {
                when (FocusMode.getOptions(holder.capturingMode, holder.cameraId).size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.FOCUS_MAGNIFICATION -> {
                when (FocusMagnification.getOptions(holder.capturingMode, holder.cameraId).size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.FOCUS_FRAME_COLOR -> {
                when (FocusFrameColor.getOptions(holder.cameraId).size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.HDR -> {
                var hdrAppearance: SettingAppearance
                // HDR options also depend on the computational mode. A visible key is then greyed
                // out if the drive mode's burst type is HDR or computational mode is on.
                hdrAppearance = when (Hdr.getOptions(holder.capturingMode, holder.cameraId, holder.computationalMode).size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
                if (hdrAppearance != SettingAppearance.INVISIBLE && getKeyDialogForHdr(holder) !== DialogId.DLG_INVALID) {
                    hdrAppearance = SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                }
                hdrAppearance
            }
            CameraSettings.ISO -> {
                // ISO options depend on resolution, hybrid zoom, video HDR and colour tone profile
                // besides mode and camera. There is no dialog step, so a single remaining ISO
                // value just yields DISABLED.
                when (Iso.getOptions(holder.capturingMode, holder.cameraId, holder.resolution, holder.hybridZoom, holder.videoHdr, holder.colorToneProfile).size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.METERING -> {
                var meteringAppearance: SettingAppearance
                // Metering follows the HDR pattern: its options depend on the computational mode,
                // and an active computational mode greys a visible key out with the same dialog id
                // that HDR uses.
                meteringAppearance = when (Metering.getOptions(holder.capturingMode, holder.cameraId, holder.computationalMode).size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
                if (meteringAppearance != SettingAppearance.INVISIBLE && getKeyDialogForMetering(holder) !== DialogId.DLG_INVALID) {
                    meteringAppearance = SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                }
                meteringAppearance
            }
            CameraSettings.MULTI_FRAME_NR_MODE -> {
                when (MultiFrameNrMode.getOptions(holder.cameraId).size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.OBJECT_TRACKING -> {
                var objectTrackingAppearance: SettingAppearance
                // Object tracking options depend only on the camera. The override greys the key
                // out for 4K at 60 fps, for 120 fps capture, or when product showcase is on.
                objectTrackingAppearance = when (ObjectTracking.getOptions(holder.cameraId).size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
                if (objectTrackingAppearance != SettingAppearance.INVISIBLE && getKeyDialogForObjectTracking(holder) !== DialogId.DLG_INVALID) {
                    objectTrackingAppearance = SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                }
                objectTrackingAppearance
            }
            CameraSettings.RESOLUTION -> {
                // The 1 branch is listed before 0 here. Order makes no difference because the
                // cases are distinct constants, so the outcome matches the common count rule.
                when (Resolution.getOptions(holder.capturingMode, holder.cameraId).size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.SHUTTER_SPEED -> {
                // Shutter speed options also take the capture fps and multi-frame HDR value, so
                // switching either can shrink the list to one entry and disable the key.
                when (ShutterSpeed.getOptions(holder.capturingMode, holder.cameraId, holder.captureFps, holder.videoMfHdr).size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.FRONT_SOFT_SKIN -> {
                when (FrontSoftSkin.getOptions(holder.capturingMode, holder.cameraId).size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.TOUCH_CAPTURE -> {
                // TouchCapture.getOptions takes no arguments, so this result does not depend on
                // the holder at all.
                when (TouchCapture.getOptions().size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.TOUCH_INTENTION -> {
                when {
                    // The product-showcase dialog check comes before the option count. In pro
                    // video with product showcase on, the key is DISABLED_WITH_DIALOG_MESSAGE even
                    // if zero options would otherwise hide it.
                    getKeyDialogForTouchIntention(holder) != DialogId.DLG_INVALID -> {
                        SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                    }
                    else -> {
                        when (TouchIntention.getOptions(holder.capturingMode, holder.cameraId).size) {
                            1 -> {
                                SettingAppearance.DISABLED
                            }
                            0 -> {
                                SettingAppearance.INVISIBLE
                            }
                            else -> {
                                SettingAppearance.ENABLED
                            }
                        }
                    }
                }
            }
            CameraSettings.WHITE_BALANCE -> {
                when (WhiteBalance.getOptions(holder.capturingMode, holder.cameraId).size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.PRE_AUTO_FOCUS -> {
                when (PreAutoFocus.getOptions(holder.capturingMode).size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.AWB_PRIORITY -> {
                when (AwbPriority.getOptions(holder.cameraId).size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.TOUCH_CAPTURE -> {
                when (TouchCapture.getOptions().size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.SEMI_AUTO_MODE -> {
                when (SemiAutoMode.getOptions().size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.BURST_FEEDBACK -> {
                when (BurstFeedback.getOptions(holder.cameraId).size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.QR_CODE_DETECTION -> {
                when (QrCodeDetection.getOptions(holder.capturingMode, holder.cameraId).size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.WIND_NOISE_REDUCTION -> {
                when (WindNoiseReduction.getOptions().size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.SUPER_RESOLUTION_ZOOM -> {
                when (SuperResolutionZoom.getOptions(holder.capturingMode, holder.cameraId).size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.APERTURE -> {
                // Aperture options depend on the base zoom ratio, the multi-frame HDR value and
                // whether the capture fps is a high frame rate (captureFps.isHfr).
                when (Aperture.getOptions(holder.cameraId, holder.baseZoomRatio, holder.videoMfHdr, holder.captureFps.isHfr).size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.MACRO_MODE -> {
                when {
                    // Macro mode is hidden unless both the capturing mode and the platform support
                    // fallback mode for this camera.
                    !holder.capturingMode.isFallbackModeSupported || !PlatformCapability.isFallbackModeSupported(holder.cameraId) -> SettingAppearance.INVISIBLE
                    else -> {
                        when (MacroMode.getOptions(holder.capturingMode, holder.cameraId).size) {
                            1 -> {
                                SettingAppearance.DISABLED
                            }
                            0 -> {
                                SettingAppearance.INVISIBLE
                            }
                            else -> SettingAppearance.ENABLED
                        }
                    }
                }
            }
            CommonSettings.SOFTWARE_LICENSE -> {
                // These common settings use getOptions with no arguments, so their appearance is
                // the same for any holder and only the list size decides.
                when (SoftwareLicense.getOptions().size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.STREAMING_NOTES_ON_USE -> {
                when (StreamingNotesOnUse.getOptions().size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.PRIVACY_POLICY -> {
                when (PrivacyPolicy.getOptions().size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.STREAMING_PRIVACY_POLICY -> {
                when (StreamingPrivacyPolicy.getOptions().size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.RESET_SETTINGS -> {
                when (ResetSettings.getOptions().size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.RECOMMENDED_SETTINGS -> {
                when (RecommendedSettings.getOptions(holder.capturingMode).size) {
                    1 -> {
                        SettingAppearance.DISABLED
                    }
                    0 -> {
                        SettingAppearance.INVISIBLE
                    }
                    else -> {
                        SettingAppearance.ENABLED
                    }
                }
            }
            CommonSettings.MEMORY_RECALL -> {
                when (MemoryRecall.getOptions().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.GRID_LINE -> {
                when (GridLine.getOptions().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.FUNCTION_CUSTOM -> {
                when (FunctionCustom.getOptions().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.DISP_CUSTOM -> {
                when (DispCustom.getOptions().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.HORIZONTAL_LEVEL_METER -> {
                when (HorizontalLevelCalibration.getOptions().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.VOLUME_KEY -> {
                when (VolumeKey.getOptions().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.SHUTTER_SOUND -> {
                when (ShutterSound.getOptions(PlatformCapability.isForceSound(holder.cameraId)).size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.HAPTIC_FEEDBACK -> {
                when (HapticFeedback.getOptions().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.SAVE_DESTINATION -> {
                when (DestinationToSave.getOptions().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.GEOTAG -> {
                when (Geotag.getOptions().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.QUICK_LAUNCH -> {
                var quickLaunchAppearance: SettingAppearance
                // Quick launch is greyed out with a dialog when another app has disabled the
                // camera key. That state comes from CameraKeyStatusObserver, not from the holder.
                quickLaunchAppearance = when (FastCapture.getOptions().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
                if (quickLaunchAppearance != SettingAppearance.INVISIBLE && getKeyDialogForQuickLaunch() != DialogId.DLG_INVALID) {
                    quickLaunchAppearance = SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                }
                quickLaunchAppearance
            }
            CommonSettings.REMOTE_CONTROL -> {
                when (RemoteControl.getOptions().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.TIPS -> {
                when (Tips.getOptions().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.ACCESSIBILITY -> {
                when (Accessibility.getOptions().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.BASIC_MODE_SHUTTER_SPEED_DISPLAY -> {
                when (BasicModeShutterSpeedDisplay.getOptions().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.BASIC_MODE_FOCUS_DISPLAY -> {
                when (BasicModeFocusDisplay.getOptions().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.STREAMING_CONNECT_MODE -> {
                // StreamingConnectMode is read through an options property instead of getOptions;
                // the same count rule applies.
                when (StreamingConnectMode.options.size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.VIDEO_QUALITY -> {
                when (VideoQuality.options.size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.NETWORK_USAGE -> {
                when (NetworkUsage.getOptions().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.CAPTURE_FPS -> {
                when (CaptureFps.getOptions(holder.capturingMode, holder.cameraId, holder.videoSize).size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.HYBRID_ZOOM -> {
                when (HybridZoom.getOptions(holder.cameraId, holder.videoMfHdr, holder.captureFps.isHfr).size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.REMOTE_BUTTON_CUSTOM -> {
                when (RemoteButtonCustom.getOptions().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.STREAMING_AUDIO_MUTE -> {
                when (StreamingAudioMute.options.size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.CAPTURING_MODE -> {
                // This key and the streaming and account keys below count enum constants with
                // values(). That count is fixed for a build, so each of these keys always yields
                // the same appearance.
                when (CapturingMode.values().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.DISPLAY_MODE -> {
                when (DisplayMode.values().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.DISP_FLIP -> {
                when (DisplayFlip.values().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.FACEBOOK_LIVE_TYPE -> {
                when (FacebookLiveType.values().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.RTMP_STREAM_URL -> {
                when (RtmpStreamUrl.values().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.RTMP_STREAM_KEY -> {
                when (RtmpStreamKey.values().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.YOUTUBE_STREAM_URL -> {
                when (YoutubeStreamUrl.values().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.YOUTUBE_STREAM_KEY -> {
                when (YoutubeStreamKey.values().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.YOUTUBE_STREAM_ID_KEY -> {
                when (YouTubeStreamIdKey.values().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.YOUTUBE_LIVE_CHAT_ID_KEY -> {
                when (YouTubeLiveChatIdKey.values().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.YOUTUBE_LIVE_ID -> {
                when (YoutubeLiveId.values().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.YOUTUBE_ACCOUNT -> {
                when (YoutubeAccount.values().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.YOUTUBE_LIVE_EVENT -> {
                when (YoutubeLiveEvent.values().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.YOUTUBE_AUTHORIZATION_STATE -> {
                when (YoutubeAuthorizationState.values().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.FACEBOOK_ACCOUNT -> {
                when (FacebookAccount.values().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.FACEBOOK_LIVE_VIDEO_ID -> {
                when (FacebookLiveVideoId.values().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.FACEBOOK_LIVE_SELECT -> {
                when (FacebookLiveSelect.values().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CommonSettings.FACEBOOK_GROUP_ID -> {
                when (FacebookGroupId.values().size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            CameraSettings.COMPUTATIONAL_MODE -> {
                var computationalModeAppearance: SettingAppearance
                // Computational mode options depend on the capturing mode. A visible key is greyed
                // out when the mode does not support computational mode, when a burst drive mode
                // is set, or when the photo format is not JPEG.
                computationalModeAppearance = when (ComputationalMode.getOptions(holder.capturingMode).size) {
                    0 -> SettingAppearance.INVISIBLE
                    1 -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
                if (computationalModeAppearance != SettingAppearance.INVISIBLE && getKeyDialogForComputationalMode(holder) !== DialogId.DLG_INVALID) {
                    computationalModeAppearance = SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                }
                computationalModeAppearance
            }
            else -> SettingAppearance.INVISIBLE
        }
    }

    /**
     * Snapshot-and-delegate overload; the extra params are passed through unchanged to the holder
     * overload.
     */
    fun checkValue(value: UserSettingValue,
                   vararg params: Any): SettingAppearance {
        val settingCheckParams = setting.createCameraSettingsHolder()
        return checkValue(value, settingCheckParams, *params)
    }

    /**
     * Judges one candidate value of a setting. params carries extra context that only
     * DestinationToSave uses; the other types ignore it.
     */
    fun checkValue(value: UserSettingValue,
                   holder: CameraSettingsHolder,
                   vararg params: Any): SettingAppearance {
        // Dispatch is by runtime type through is checks, which selects the matching private check
        // overload. A value type with no branch is always ENABLED.
        return when (value) {
            is VideoStabilizer -> check(value, holder)
            is DriveMode -> check(value, holder)
            is DisplayFlash -> check(value, holder)
            is Flash -> check(value, holder)
            is FocusMode -> check(value, holder)
            is Hdr -> check(value, holder)
            is PhotoFormat -> check(value, holder)
            is AspectRatio -> check(value, holder)
            is VideoSize -> check(value, holder)
            is VideoFps -> check(value, holder)
            is FocusArea -> check(value, holder)
            is ProductShowcase -> check(value, holder)
            is DispCustom -> check(value, holder)
            is DestinationToSave -> params.let {
                when {
                    // The storage context must arrive as the first vararg. If it is missing or of
                    // another type, the destination is shown DISABLED without consulting storage.
                    it.isNotEmpty() && it[0] is Storage -> {
                        check(value, holder, it[0] as Storage)
                    }
                    else -> SettingAppearance.DISABLED
                }
            }
            is FastCapture -> check(value, holder)
            else -> SettingAppearance.ENABLED
        }
    }

    /**
     * This overload and the other single-rule check overloads map their getDialog result to
     * ENABLED when it is DLG_INVALID and to DISABLED_WITH_DIALOG_MESSAGE otherwise. The greyed-out
     * state therefore matches what getValueRestrictionDialogId reports for the same holder.
     */
    private fun check(targetValue: VideoStabilizer,
                      settingCheckParams: CameraSettingsHolder): SettingAppearance {
        return when (getDialog(targetValue, settingCheckParams)) {
            DialogId.DLG_INVALID -> {
                SettingAppearance.ENABLED
            }
            else -> SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
        }
    }

    /**
     * Only HDR_ON can be blocked: by a burst drive mode or by a non-JPEG photo format. HDR off is
     * never blocked.
     */
    private fun check(targetValue: Hdr,
                      settingCheckParams: CameraSettingsHolder): SettingAppearance {
        return when (getDialog(targetValue, settingCheckParams)) {
            DialogId.DLG_INVALID -> {
                SettingAppearance.ENABLED
            }
            else -> SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
        }
    }

    /**
     * Decides whether a save destination can be picked from the writable state that storage
     * reports for its type.
     */
    private fun check(targetValue: DestinationToSave,
                      settingCheckParams: CameraSettingsHolder,
                      storage: Storage): SettingAppearance {
        val currentTarget = settingCheckParams.saveDestination
        val requestedState = storage.getCurrentState(targetValue.type)
        val isWritable = requestedState.isWritable()
        if (!isWritable) {
            // An unwritable destination stays ENABLED when it is already the current one and the
            // other storage type is unavailable, so the only destination is never greyed out.
            // Example: target INTERNAL, current INTERNAL and no EXTERNAL_CARD in
            // getAvailableStorage gives ENABLED.
            if ((targetValue.type == Storage.StorageType.INTERNAL) &&
                    (currentTarget.type == Storage.StorageType.INTERNAL) &&
                    !storage.getAvailableStorage().contains(Storage.StorageType.EXTERNAL_CARD)) {
                return SettingAppearance.ENABLED
            }
            // Mirror case for the card: when the current and target are both EXTERNAL_CARD and no
            // INTERNAL storage is available, the card stays ENABLED even if it is not writable.
            if ((targetValue.type == Storage.StorageType.EXTERNAL_CARD) &&
                    (currentTarget.type == Storage.StorageType.EXTERNAL_CARD) &&
                    !storage.getAvailableStorage().contains(Storage.StorageType.INTERNAL)) {
                return SettingAppearance.ENABLED
            }
        }
        // All remaining cases follow writability alone: writable gives ENABLED and unwritable
        // gives DISABLED, with no dialog.
        return if (isWritable) {
            SettingAppearance.ENABLED
        } else {
            SettingAppearance.DISABLED
        }
    }

    /**
     * Depends only on whether another app has disabled the camera key; the holder is not read.
     */
    private fun check(targetValue: FastCapture,
                      settingCheckParams: CameraSettingsHolder): SettingAppearance {
        return when (getDialog(targetValue, settingCheckParams)) {
            DialogId.DLG_INVALID -> {
                SettingAppearance.ENABLED
            }
            else -> SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
        }
    }

    /**
     * Unlike most value checks, this one can hide a value. Tests run in order and the first match
     * wins. A value not offered for the camera, or a burst value in high resolution, is INVISIBLE.
     * Then come the RAW-format dialog, then the bokeh hint, and finally plain DISABLED for burst
     * with a non-JPEG format.
     */
    private fun check(targetValue: DriveMode,
                      settingCheckParams: CameraSettingsHolder): SettingAppearance {
        return when (targetValue) {
            in DriveMode.getOptions(settingCheckParams.cameraId) -> {
                when {
                    // In high-resolution modes burst entries vanish rather than grey out. This is
                    // checked before the dialog, so no message is offered for them.
                    targetValue.isBurstMode && settingCheckParams.capturingMode.isHighResolution -> SettingAppearance.INVISIBLE
                    getDialog(targetValue, settingCheckParams) != DialogId.DLG_INVALID -> {
                        SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                    }
                    getHint(targetValue, settingCheckParams) != null -> {
                        SettingAppearance.DISABLED_WITH_HINT_MESSAGE
                    }
                    // Reached only after getDialog found no RAW or RAW_JPEG clash, so this catches
                    // burst combined with any other non-JPEG format and shows no explanation.
                    targetValue.isBurstMode && settingCheckParams.photoFormat !== PhotoFormat.JPEG -> {
                        SettingAppearance.DISABLED
                    }
                    else -> {
                        SettingAppearance.ENABLED
                    }
                }
            }
            else -> {
                SettingAppearance.INVISIBLE
            }
        }
    }

    /**
     * A display flash value outside the current option list is shown DISABLED, not hidden.
     */
    private fun check(targetValue: DisplayFlash,
                      settingCheckParams: CameraSettingsHolder): SettingAppearance {
        return when (targetValue) {
            in DisplayFlash.getOptions(settingCheckParams.capturingMode, settingCheckParams.cameraId) -> {
                SettingAppearance.ENABLED
            }
            else -> SettingAppearance.DISABLED
        }
    }

    /**
     * A value supported for the current mode, camera, shutter speed and computational mode is
     * ENABLED even if getDialog would report a restriction. Only unsupported values get the
     * dialog, or plain DISABLED when there is none.
     */
    private fun check(targetValue: Flash,
                      settingCheckParams: CameraSettingsHolder): SettingAppearance {
        return when {
            Flash.isSupportedValue(
                    settingCheckParams.capturingMode, settingCheckParams.cameraId,
                    settingCheckParams.shutterSpeed,
                    settingCheckParams.computationalMode.booleanValue, targetValue) -> SettingAppearance.ENABLED
            getDialog(targetValue, settingCheckParams) != DialogId.DLG_INVALID -> {
                SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
            }
            else -> SettingAppearance.DISABLED
        }
    }

    /**
     * Focus mode values are only ever ENABLED or DISABLED; there is no dialog or hint path.
     */
    private fun check(targetValue: FocusMode,
                      settingCheckParams: CameraSettingsHolder): SettingAppearance {
        return when {
            FocusMode.isSupportedValue(
                    settingCheckParams.capturingMode,
                    settingCheckParams.cameraId, targetValue) -> SettingAppearance.ENABLED
            else -> SettingAppearance.DISABLED
        }
    }

    /**
     * Uses its own rules rather than getDialog. RAW and RAW_JPEG are plainly DISABLED under a
     * burst drive mode or HDR_ON. RAW additionally needs a 4:3 aspect ratio, and otherwise gets
     * the dialog that getDialog(PhotoFormat) reports. JPEG and any other format are always
     * ENABLED.
     */
    private fun check(targetValue: PhotoFormat,
                      settingCheckParams: CameraSettingsHolder): SettingAppearance {
        return when {
            targetValue == PhotoFormat.RAW -> {
                when {
                    settingCheckParams.driveMode.isBurstMode -> SettingAppearance.DISABLED
                    settingCheckParams.hdr === Hdr.HDR_ON -> SettingAppearance.DISABLED
                    // Example: RAW with no burst, HDR off and a non-4:3 ratio gives
                    // DISABLED_WITH_DIALOG_MESSAGE. The same case with burst on gives DISABLED,
                    // because the burst test runs first.
                    settingCheckParams.aspectRatio != AspectRatio.FOUR_TO_THREE -> {
                        SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
                    }
                    else -> SettingAppearance.ENABLED
                }
            }
            targetValue == PhotoFormat.RAW_JPEG -> {
                when {
                    settingCheckParams.driveMode.isBurstMode -> SettingAppearance.DISABLED
                    settingCheckParams.hdr === Hdr.HDR_ON -> SettingAppearance.DISABLED
                    else -> SettingAppearance.ENABLED
                }
            }
            else -> SettingAppearance.ENABLED
        }
    }

    /**
     * While the photo format is RAW, any ratio other than 4:3 is greyed out with a dialog.
     */
    private fun check(targetValue: AspectRatio,
                      settingCheckParams: CameraSettingsHolder): SettingAppearance {
        return when (getDialog(targetValue, settingCheckParams)) {
            DialogId.DLG_INVALID -> {
                SettingAppearance.ENABLED
            }
            else -> SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
        }
    }

    /**
     * A dialog takes priority over a hint. Only when getDialog finds nothing can a bokeh-mode hint
     * turn the size into DISABLED_WITH_HINT_MESSAGE.
     */
    private fun check(target: VideoSize,
                      settingCheckParams: CameraSettingsHolder): SettingAppearance {

        return when (getDialog(target, settingCheckParams)) {
            DialogId.DLG_INVALID -> {
                when {
                    getHint(target, settingCheckParams) != null -> SettingAppearance.DISABLED_WITH_HINT_MESSAGE
                    else -> SettingAppearance.ENABLED
                }
            }
            else -> SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
        }
    }

    /**
     * Frame-rate values are greyed out in streaming modes by the streaming dialog, or at 60 fps on
     * the front camera when frame duration is unsupported.
     */
    private fun check(target: VideoFps,
                      settingCheckParams: CameraSettingsHolder): SettingAppearance {
        return when (getDialog(target, settingCheckParams)) {
            DialogId.DLG_INVALID -> {
                SettingAppearance.ENABLED
            }
            else -> SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
        }
    }

    /**
     * The object tracking focus area needs continuous AF; any other focus mode greys it out with a
     * dialog.
     */
    private fun check(target: FocusArea,
                      settingCheckParams: CameraSettingsHolder): SettingAppearance {
        return when (getDialog(target, settingCheckParams)) {
            DialogId.DLG_INVALID -> {
                SettingAppearance.ENABLED
            }
            else -> SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
        }
    }

    /**
     * Every product showcase value, on or off, is greyed out with a dialog while capture runs at
     * 120 fps, because getDialog ignores the value itself.
     */
    private fun check(target: ProductShowcase,
                      settingCheckParams: CameraSettingsHolder): SettingAppearance {
        return when (getDialog(target, settingCheckParams)) {
            DialogId.DLG_INVALID -> {
                SettingAppearance.ENABLED
            }
            else -> SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
        }
    }

    /**
     * The AUDIO display entry is hidden outside pro video capturing modes. Every other entry, and
     * AUDIO in pro video, is ENABLED.
     */
    private fun check(target: DispCustom,
                      settingCheckParams: CameraSettingsHolder): SettingAppearance {
        return when {
            target == DispCustom.AUDIO && !settingCheckParams.capturingMode.isProVideo -> SettingAppearance.INVISIBLE
            else -> SettingAppearance.ENABLED
        }
    }

    /**
     * Snapshot-and-delegate overload for the key-level dialog id.
     */
    fun getKeyRestrictionDialogId(key: SettingKey.Key<*>): DialogId {
        val settingCheckParams = setting.createCameraSettingsHolder()
        return getKeyRestrictionDialogId(key, settingCheckParams)
    }

    /**
     * Returns the dialog explaining why a key is locked, or DLG_INVALID when nothing locks it. It
     * uses the same getKeyDialogFor* methods that checkKey applies, so any key that checkKey greys
     * out with a dialog has a dialog id here.
     */
    fun getKeyRestrictionDialogId(key: SettingKey.Key<*>,
                                  holder: CameraSettingsHolder): DialogId {
        return when (key) {
            CameraSettings.FLASH -> getKeyDialogForFlash(holder)
            CameraSettings.ASPECT_RATIO -> getKeyDialogForAspectRatio(holder)
            CameraSettings.PHOTO_FORMAT -> getKeyDialogForPhotoFormat(holder)
            CameraSettings.VIDEO_MF_HDR -> getKeyDialogForVideoMfHdr(holder)
            CameraSettings.DISTORTION_CORRECTION -> getKeyDialogForDistortionCorrection(holder)
            CameraSettings.VIDEO_STABILIZER -> getKeyDialogForVideoStabilizer(holder)
            CameraSettings.PHOTO_LIGHT -> getKeyDialogForPhotoLight(holder)
            CameraSettings.MIC -> getKeyDialogForMic(holder)
            CameraSettings.HDR -> getKeyDialogForHdr(holder)
            CameraSettings.COLOR_TONE_PROFILE -> getKeyDialogForColorToneProfile(holder)
            CameraSettings.PRODUCT_SHOWCASE -> getKeyDialogForProductShowcase(holder)
            CameraSettings.FACE_DETECTION -> getKeyDialogForFaceDetection(holder)
            // The network usage, streaming connect mode, YouTube live id and YouTube account
            // dialogs exist only here; checkKey decides those keys by option count alone.
            CommonSettings.NETWORK_USAGE -> getKeyDialogForNetworkUsage(holder)
            CommonSettings.STREAMING_CONNECT_MODE -> getKeyDialogForStreamingAvailable(holder)
            CommonSettings.YOUTUBE_LIVE_ID -> getKeyDialogForYoutubeLiveUrl(holder)
            CameraSettings.OBJECT_TRACKING -> getKeyDialogForObjectTracking(holder)
            CameraSettings.COMPUTATIONAL_MODE -> getKeyDialogForComputationalMode(holder)
            CommonSettings.YOUTUBE_ACCOUNT -> getKeyDialogForYoutubeAccount(holder)
            CameraSettings.METERING -> getKeyDialogForMetering(holder)
            CameraSettings.EXTEND_FPS -> getKeyDialogForExtendFps(holder)
            CameraSettings.TOUCH_INTENTION -> getKeyDialogForTouchIntention(holder)
            CommonSettings.QUICK_LAUNCH -> getKeyDialogForQuickLaunch()
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Long exposure is tested before burst, so a holder with both reports the long-exposure
     * dialog.
     */
    private fun getKeyDialogForFlash(settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.shutterSpeed.isLongExposure -> DialogId.FLASH_UNABLE_FOR_LONG_EXPOSURE
            settingCheckParams.driveMode.isBurstMode -> DialogId.FLASH_UNABLE_FOR_CONTINUOUS_SHOOTING
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Only RAW locks the aspect ratio key; RAW_JPEG does not.
     */
    private fun getKeyDialogForAspectRatio(settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.photoFormat === PhotoFormat.RAW -> {
                return DialogId.RESTRICT_PHOTOFORMAT_PHOTO_RESOLUTION
            }
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * A burst drive mode takes precedence over HDR_ON when both are set.
     */
    private fun getKeyDialogForPhotoFormat(settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.driveMode.isBurstMode -> DialogId.PHOTOFORMAT_UNABLE_FOR_CONTINUOUS_SHOOTING
            settingCheckParams.hdr === Hdr.HDR_ON -> DialogId.FILE_FORMAT_UNABLE_FOR_HDR
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Frame-rate support for multi-frame HDR at the current size and fps is checked before the
     * colour tone rule, so a holder failing both reports the frame-rate dialog.
     */
    private fun getKeyDialogForVideoMfHdr(settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            !PlatformCapability.isMultiFrameHdrModeSupported(
                    settingCheckParams.cameraId, settingCheckParams.videoSize,
                    settingCheckParams.captureFps.fpsIntValue) -> {
                return DialogId.RESTRICT_SETTING_ON_CURRENT_VIDEO_FRAME_RATE
            }
            settingCheckParams.colorToneProfile === ColorToneProfile.S_CINETONE &&
                    settingCheckParams.videoHdr != VideoHdr.HDR_ON -> DialogId.S_CINETONE_RESTRICTION
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Every camera except ULTRA_WIDE gets the dialog, including front and BACK, where checkKey
     * hides the key instead.
     */
    private fun getKeyDialogForDistortionCorrection(settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.cameraId != CameraInfo.CameraId.ULTRA_WIDE -> DialogId.LENS_CORRECTION_ONLY_ON_SUPER_WIDE
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * When the current camera, size, fps and HDR values do not support stabilization, the reason
     * is narrowed in order: multi-frame HDR on, then 120 fps capture, then a generic size-and-rate
     * message.
     */
    private fun getKeyDialogForVideoStabilizer(settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            !VideoStabilizer.isVideoStabilizerSupported(
                    settingCheckParams.cameraId,
                    settingCheckParams.videoSize,
                    settingCheckParams.captureFps,
                    settingCheckParams.videoHdr, settingCheckParams.videoMfHdr) -> {
                when {
                    settingCheckParams.videoMfHdr === VideoMfHdr.MF_HDR_ON -> DialogId.RESTRICT_SETTING_MULTI_FRAME_HDR
                    settingCheckParams.captureFps === CaptureFps.CAPTURE_FPS_120 -> DialogId.RESTRICT_SETTING_ON_CURRENT_VIDEO_FRAME_RATE
                    else -> DialogId.RESTRICT_SETTING_ON_CURRENT_VIDEO_RESOLUTION_AND_FRAME_RATE
                }
            }
            else -> DialogId.DLG_INVALID
        }
    }

    private fun getKeyDialogForPhotoLight(settingCheckParams: CameraSettingsHolder): DialogId {
        return DialogId.DLG_INVALID
    }

    /**
     * Reads the audio device state from the AudioDeviceManager singleton, not from the holder; any
     * connected external mic locks the key.
     */
    private fun getKeyDialogForMic(settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            AudioDeviceManager.getInstance().isExternalMicConnected() -> DialogId.MIC_RESTRICTION
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * An HDR burst type is reported before an active computational mode.
     */
    private fun getKeyDialogForHdr(settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.driveMode.burstType === DriveMode.BurstType.HDR -> DialogId.HDR_CONTINUOUS_SHOOTING_RESTRICTION
            settingCheckParams.computationalMode.booleanValue -> DialogId.HDR_UNABLE_FOR_CURRENT_COMPUTATIONAL_MODE
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Uses the same computational-mode condition and dialog id as the second HDR rule.
     */
    private fun getKeyDialogForMetering(settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.computationalMode.booleanValue -> DialogId.HDR_UNABLE_FOR_CURRENT_COMPUTATIONAL_MODE
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Video HDR on is reported before RAW photo format.
     */
    private fun getKeyDialogForColorToneProfile(settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.videoHdr === VideoHdr.HDR_ON -> DialogId.VIDEO_HDR_RESTRICTION
            settingCheckParams.photoFormat === PhotoFormat.RAW -> DialogId.RAW_FORMAT_RESTRICTION
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * 120 fps capture is reported first. Otherwise, pro video with a focus mode that is not AF
     * gets the manual-focus dialog.
     */
    private fun getKeyDialogForProductShowcase(settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.captureFps === CaptureFps.CAPTURE_FPS_120 -> DialogId.RESTRICT_SETTING_ON_CURRENT_VIDEO_FRAME_RATE
            settingCheckParams.capturingMode.isProVideo && !settingCheckParams.focusMode.isAf -> {
                return DialogId.RESTRICT_SETTING_VALUE_ON_MANUAL_FOCUS_MODE
            }
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Product showcase on comes first, then 4K at 60 fps, then 120 fps at any size.
     */
    private fun getKeyDialogForFaceDetection(settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.productShowcase === ProductShowcase.ON -> DialogId.PRODUCT_SHOWCASE_RESTRICTION
            settingCheckParams.videoSize === VideoSize.FOUR_K_UHD &&
                    settingCheckParams.captureFps === CaptureFps.CAPTURE_FPS_60 -> {
                return DialogId.RESTRICT_SETTING_ON_CURRENT_VIDEO_RESOLUTION_AND_FRAME_RATE
            }
            settingCheckParams.captureFps === CaptureFps.CAPTURE_FPS_120 -> {
                return DialogId.RESTRICT_SETTING_ON_CURRENT_VIDEO_FRAME_RATE
            }
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Depends on the live network state from NetworkManager. No network always blocks; a cellular
     * connection blocks only when the holder's network usage is WIFI_ONLY; any other state passes.
     * Example: CELLULAR with WIFI_ONLY gives DUE_TO_WIFI.
     */
    private fun getKeyDialogForNetworkUsage(settingCheckParams: CameraSettingsHolder): DialogId {
        return when (NetworkManager.instance.getNetworkState()) {
            NetworkManager.NetworkState.NO_NETWORK -> DialogId.DUE_TO_NETWORK
            NetworkManager.NetworkState.CELLULAR -> if (settingCheckParams.networkUsage.equals(NetworkUsage.WIFI_ONLY)) {
                DialogId.DUE_TO_WIFI
            } else {
                DialogId.DLG_INVALID
            }
            else -> {
                DialogId.DLG_INVALID
            }
        }
    }

    /**
     * Checks that the fields the chosen connect mode needs are no longer at their defaults: URL
     * and key for RTMP; account, live event and authorization state for YouTube; account for
     * Facebook. Any field left at its default gives the not-set-up dialog. The when has no else,
     * so it must cover every StreamingConnectMode value to compile.
     */
    private fun getKeyDialogForStreamingAvailable(settingCheckParams: CameraSettingsHolder): DialogId {
        return when (settingCheckParams.streamingConnectMode) {
            StreamingConnectMode.RTMP_URL -> {
                when {
                    settingCheckParams.rtmpStreamUrl.equals(RtmpStreamUrl.defaultValue) -> {
                        DialogId.DUE_TO_STREAMING_SETTING_NOT_SETUP
                    }
                    settingCheckParams.rtmpStreamKey.equals(RtmpStreamKey.defaultValue) -> {
                        DialogId.DUE_TO_STREAMING_SETTING_NOT_SETUP
                    }
                    else -> DialogId.DLG_INVALID
                }
            }
            StreamingConnectMode.YOUTUBE -> {
                when {
                    settingCheckParams.youtubeAccount.equals(YoutubeAccount.getDefaultValue()) -> {
                        DialogId.DUE_TO_STREAMING_SETTING_NOT_SETUP
                    }
                    settingCheckParams.youtubeLiveEvent.equals(YoutubeLiveEvent.getDefaultValue()) -> {
                        DialogId.DUE_TO_STREAMING_SETTING_NOT_SETUP
                    }
                    settingCheckParams.youtubeAuthorizationState.equals(YoutubeAuthorizationState.getDefaultValue()) -> {
                        DialogId.DUE_TO_STREAMING_SETTING_NOT_SETUP
                    }
                    else -> DialogId.DLG_INVALID
                }
            }
            StreamingConnectMode.FACEBOOK -> {
                if (settingCheckParams.facebookAccount.equals(FacebookAccount.defaultValue)) {
                    DialogId.DUE_TO_STREAMING_SETTING_NOT_SETUP
                } else {
                    DialogId.DLG_INVALID
                }
            }
        }
    }

    /**
     * Checks run so that the earliest missing step is reported: default account, then default live
     * event, then default live id.
     */
    private fun getKeyDialogForYoutubeLiveUrl(settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.youtubeAccount.equals(YoutubeAccount.getDefaultValue()) -> {
                DialogId.DUE_TO_YOUTUBE_ACCOUNT_NOT_SETUP
            }
            settingCheckParams.youtubeLiveEvent.equals(YoutubeLiveEvent.getDefaultValue()) -> {
                DialogId.YOUTUBE_LIVE_URL_DISABLED
            }
            settingCheckParams.youtubeLiveId.equals(YoutubeLiveId.getDefaultValue()) -> {
                DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED
            }
            else -> {
                DialogId.DLG_INVALID
            }
        }
    }

    /**
     * Used for video size and fps values in a streaming capturing mode. It reads only the holder's
     * current fps and size, not the value being judged. Example: 30 fps capture with a 4K size
     * locks every candidate, while 30 fps at another size locks none. The when has no else, so
     * these four constants must cover CaptureFps for it to compile.
     */
    private fun getKeyDialogForStreaming(settingCheckParams: CameraSettingsHolder): DialogId {
        return when (settingCheckParams.captureFps) {
            CaptureFps.CAPTURE_FPS_120, CaptureFps.CAPTURE_FPS_60, CaptureFps.CAPTURE_FPS_24 -> {
                DialogId.SELECTED_DUE_TO_STREAMING
            }
            CaptureFps.CAPTURE_FPS_30 -> {
                when (settingCheckParams.videoSize) {
                    VideoSize.FOUR_K_UHD -> DialogId.SELECTED_DUE_TO_STREAMING
                    else -> DialogId.DLG_INVALID
                }
            }
        }
    }

    /**
     * 4K at 60 fps is tested first, then 120 fps, then product showcase on; the first match
     * decides the dialog.
     */
    private fun getKeyDialogForObjectTracking(settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.videoSize === VideoSize.FOUR_K_UHD &&
                    settingCheckParams.captureFps === CaptureFps.CAPTURE_FPS_60 -> {
                DialogId.RESTRICT_SETTING_ON_CURRENT_VIDEO_RESOLUTION_AND_FRAME_RATE
            }
            settingCheckParams.captureFps === CaptureFps.CAPTURE_FPS_120 -> {
                return DialogId.RESTRICT_SETTING_ON_CURRENT_VIDEO_FRAME_RATE
            }
            settingCheckParams.productShowcase === ProductShowcase.ON -> {
                return DialogId.PRODUCT_SHOWCASE_RESTRICTION
            }
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Checks run in order: capturing mode support, then a burst drive mode, then any non-JPEG
     * photo format.
     */
    private fun getKeyDialogForComputationalMode(settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            !settingCheckParams.capturingMode.isComputationalModeSupported -> DialogId.COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_CAPTURING_MODE
            settingCheckParams.driveMode.isBurstMode -> DialogId.COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_DRIVE_MODE
            settingCheckParams.photoFormat !== PhotoFormat.JPEG -> DialogId.COMPUTATIONAL_MODE_UNABLE_FOR_CURRENT_PHOTO_FORMAT
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Only a default YouTube account locks this key.
     */
    private fun getKeyDialogForYoutubeAccount(settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.youtubeAccount.equals(YoutubeAccount.getDefaultValue()) -> {
                DialogId.DUE_TO_YOUTUBE_ACCOUNT_NOT_SETUP
            }
            else -> {
                DialogId.DLG_INVALID
            }
        }
    }

    /**
     * Pro video modes other than VIDEO_PRO_P lock extended fps; all other modes pass.
     */
    private fun getKeyDialogForExtendFps(settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.capturingMode.isProVideo && settingCheckParams.capturingMode !== CapturingMode.VIDEO_PRO_P -> {
                DialogId.EXTEND_FPS_UNABLE_FOR_CURRENT_CAPTURING_MODE
            }
            else -> {
                DialogId.DLG_INVALID
            }
        }
    }

    /**
     * Locked only in pro video with product showcase on.
     */
    private fun getKeyDialogForTouchIntention(settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.capturingMode.isProVideo && settingCheckParams.productShowcase === ProductShowcase.ON -> DialogId.PRODUCT_SHOWCASE_RESTRICTION
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Has no holder parameter: the answer comes from the global camera key status, so it can
     * change between calls even for the same snapshot.
     */
    private fun getKeyDialogForQuickLaunch(): DialogId {
        return when {
            CameraKeyStatusObserver.isCameraKeyDisabledByOtherApp() -> DialogId.RESTRICT_SETTING_VALUE_BY_OTHER_APP
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Snapshot-and-delegate overload for value-level dialog ids.
     */
    fun getValueRestrictionDialogId(value: UserSettingValue): DialogId {
        val settingCheckParams = setting.createCameraSettingsHolder()
        return getValueRestrictionDialogId(value, settingCheckParams)
    }

    /**
     * Returns the dialog explaining why a candidate value is blocked, dispatching to the same
     * getDialog overloads that most check overloads use. Types without an overload, such as
     * DisplayFlash, FocusMode, DispCustom and DestinationToSave, always get DLG_INVALID.
     */
    fun getValueRestrictionDialogId(value: UserSettingValue,
                                    holder: CameraSettingsHolder): DialogId {
        return when (value) {
            is Hdr -> getDialog(value, holder)
            is DriveMode -> getDialog(value, holder)
            is AspectRatio -> getDialog(value, holder)
            is PhotoFormat -> getDialog(value, holder)
            is VideoStabilizer -> getDialog(value, holder)
            is VideoSize -> getDialog(value, holder)
            is VideoFps -> getDialog(value, holder)
            is FocusArea -> getDialog(value, holder)
            is ProductShowcase -> getDialog(value, holder)
            is Flash -> getDialog(value, holder)
            is FastCapture -> getDialog(value, holder)
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Only HDR_ON can be blocked: by a burst drive mode first, then by any non-JPEG photo format.
     */
    private fun getDialog(targetValue: Hdr,
                          settingCheckParams: CameraSettingsHolder): DialogId {
        return when (targetValue) {
            Hdr.HDR_ON -> {
                when {
                    settingCheckParams.driveMode.isBurstMode -> DialogId.HDR_UNABLE_FOR_CONTINUOUS_SHOOTING
                    settingCheckParams.photoFormat !== PhotoFormat.JPEG -> DialogId.HDR_UNABLE_FOR_FILE_FORMAT
                    else -> DialogId.DLG_INVALID
                }
            }
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Burst values are blocked while the photo format is RAW or RAW_JPEG; non-burst values never
     * are.
     */
    private fun getDialog(targetValue: DriveMode,
                          settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            targetValue.isBurstMode && (settingCheckParams.photoFormat === PhotoFormat.RAW || settingCheckParams.photoFormat === PhotoFormat.RAW_JPEG) -> {
                DialogId.CONTINUOUS_SHOOTING_UNNABLE_FOR_CURRENT_PHOTOFORMAT
            }
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Under RAW, every ratio except 4:3 is blocked; other formats allow every ratio.
     */
    private fun getDialog(targetValue: AspectRatio,
                          settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.photoFormat === PhotoFormat.RAW && targetValue != AspectRatio.FOUR_TO_THREE -> {
                DialogId.RESTRICT_PHOTOFORMAT_PHOTO_RESOLUTION
            }
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * RAW is blocked unless the current ratio is 4:3, and other formats pass. This is the other
     * side of the aspect ratio rule above.
     */
    private fun getDialog(targetValue: PhotoFormat,
                          settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.aspectRatio !== AspectRatio.FOUR_TO_THREE && targetValue == PhotoFormat.RAW -> {
                return DialogId.PHOTOFORMAT_UNABLE_FOR_CURRENT_ASPECT_RATIO
            }
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Support is checked per stabilizer mode against the current camera, size, fps and HDR values.
     * Values other than INTELLIGENT_ACTIVE and STEADY_SHOT return DLG_INVALID early from inside
     * the when.
     */
    private fun getDialog(targetValue: VideoStabilizer,
                          settingCheckParams: CameraSettingsHolder): DialogId {
        val isSupported = when (targetValue.current) {
            VideoStabilizer.INTELLIGENT_ACTIVE -> {
                PlatformCapability.isIntelligentActiveSupported(
                        settingCheckParams.cameraId, settingCheckParams.videoSize,
                        settingCheckParams.captureFps, settingCheckParams.videoHdr,
                        settingCheckParams.videoMfHdr)
            }
            VideoStabilizer.STEADY_SHOT -> {
                PlatformCapability.isSteadyShotSupported(
                        settingCheckParams.cameraId, settingCheckParams.videoSize,
                        settingCheckParams.captureFps, settingCheckParams.videoHdr,
                        settingCheckParams.videoMfHdr)
            }
            else -> {
                return DialogId.DLG_INVALID
            }
        }
        return when {
            !isSupported -> {
                when {
                    // For an unsupported mode, multi-frame HDR is reported as the cause when it is
                    // on; otherwise the size-and-rate combination is.
                    settingCheckParams.videoMfHdr === VideoMfHdr.MF_HDR_ON -> DialogId.RESTRICT_SETTING_VALUE_WHEN_MULTI_FRAME_HDR
                    else -> DialogId.RESTRICT_SETTING_ON_CURRENT_VIDEO_RESOLUTION_AND_FRAME_RATE
                }
            }
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * In streaming modes the streaming dialog is returned for every size. Otherwise only 4K is
     * checked: it is blocked on the FRONT camera at 60 fps when the platform lacks frame-duration
     * support.
     */
    private fun getDialog(target: VideoSize,
                          settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.capturingMode.isStreaming -> getKeyDialogForStreaming(settingCheckParams)
            else -> {
                when (target) {
                    VideoSize.FOUR_K_UHD -> {
                        when {
                            settingCheckParams.captureFps === CaptureFps.CAPTURE_FPS_60 &&
                                    settingCheckParams.cameraId === CameraInfo.CameraId.FRONT &&
                                    !PlatformCapability.isFrameDurationSupported(
                                            settingCheckParams.cameraId,
                                            settingCheckParams.captureFps.fpsIntValue, target) -> {
                                DialogId.RESTRICT_SETTING_VALUE_ON_FRONT_CAMERA
                            }
                            else -> DialogId.DLG_INVALID
                        }
                    }
                    else -> DialogId.DLG_INVALID
                }
            }
        }
    }

    /**
     * Mirrors the size rule from the fps side. In streaming modes the streaming dialog applies;
     * otherwise VIDEO_FPS_60 on the FRONT camera is blocked when the platform lacks frame-duration
     * support for the current size.
     */
    private fun getDialog(targetValue: VideoFps,
                          settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.capturingMode.isStreaming -> getKeyDialogForStreaming(settingCheckParams)
            targetValue == VideoFps.VIDEO_FPS_60 &&
                    settingCheckParams.cameraId === CameraInfo.CameraId.FRONT &&
                    !PlatformCapability.isFrameDurationSupported(
                            settingCheckParams.cameraId, targetValue.fpsIntValue,
                            settingCheckParams.videoSize) -> {
                DialogId.RESTRICT_SETTING_VALUE_ON_FRONT_CAMERA
            }
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Only OBJECT_TRACKING is restricted, and only when the focus mode is not AF_C.
     */
    private fun getDialog(targetValue: FocusArea,
                          settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            targetValue === FocusArea.OBJECT_TRACKING && settingCheckParams.focusMode !== FocusMode.AF_C -> {
                return DialogId.FOCUS_AREA_OBJECT_TRACKING_RESTRICTION
            }
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * The candidate value is not read, so every product showcase value gets the same answer.
     */
    private fun getDialog(targetValue: ProductShowcase,
                          settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.captureFps === CaptureFps.CAPTURE_FPS_120 -> {
                DialogId.RESTRICT_SETTING_ON_CURRENT_VIDEO_FRAME_RATE
            }
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Flash AUTO is blocked in pro capturing modes while computational mode is OFF; other values
     * and modes pass.
     */
    private fun getDialog(targetValue: Flash,
                          settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            settingCheckParams.capturingMode.isPro &&
                    settingCheckParams.computationalMode === ComputationalMode.OFF &&
                    targetValue === Flash.AUTO -> {
                DialogId.RESTRICT_SETTING_VALUE_ON_COMPUTATIONAL_MODE_OFF
            }
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Uses the same global camera key check as getKeyDialogForQuickLaunch; neither the value nor
     * the holder is read.
     */
    private fun getDialog(targetValue: FastCapture,
                          settingCheckParams: CameraSettingsHolder): DialogId {
        return when {
            CameraKeyStatusObserver.isCameraKeyDisabledByOtherApp() -> DialogId.RESTRICT_SETTING_VALUE_BY_OTHER_APP
            else -> DialogId.DLG_INVALID
        }
    }

    /**
     * Snapshot-and-delegate overload for the key-level hint.
     */
    fun getKeyRestrictionHintId(key: SettingKey.Key<*>): HintTextUnavailableSetting.MessageType? {
        val settingCheckParams = setting.createCameraSettingsHolder()
        return getKeyRestrictionHintId(key, settingCheckParams)
    }

    fun getKeyRestrictionHintId(key: SettingKey.Key<*>,
                                holder: CameraSettingsHolder): HintTextUnavailableSetting.MessageType? {
        return null
    }

    /**
     * Snapshot-and-delegate overload for the value-level hint.
     */
    fun getValueRestrictionHintId(value: UserSettingValue): HintTextUnavailableSetting.MessageType? {
        val settingCheckParams = setting.createCameraSettingsHolder()
        return getValueRestrictionHintId(value, settingCheckParams)
    }

    /**
     * Only DriveMode and VideoSize values can carry a hint; every other type returns null.
     * check(DriveMode) and check(VideoSize) treat a non-null hint as DISABLED_WITH_HINT_MESSAGE.
     */
    fun getValueRestrictionHintId(value: UserSettingValue,
                                  holder: CameraSettingsHolder): HintTextUnavailableSetting.MessageType? {
        return when (value) {
            is DriveMode -> getHint(value, holder)
            is VideoSize -> getHint(value, holder)
            else -> null
        }
    }

    /**
     * A hint is given only for burst values in bokeh mode, and only when the burst type is HDR or
     * the platform does not support the value's burst fps for BOKEH on this camera.
     */
    private fun getHint(value: DriveMode,
                        settingCheckParams: CameraSettingsHolder): HintTextUnavailableSetting.MessageType? {
        return when {
            value.isBurstMode &&
                    settingCheckParams.capturingMode.isBokeh &&
                    (value.burstType === DriveMode.BurstType.HDR ||
                            !PlatformCapability.isBurstFpsSupported(
                                    settingCheckParams.cameraId, DriveMode.BurstType.BOKEH,
                                    DriveMode.getBurstFps(value, settingCheckParams.cameraId))) -> {
                HintTextUnavailableSetting.MessageType.CANNOT_SELECT_SETTING_IN_BOKEH_MODE
            }
            else -> null
        }
    }

    /**
     * In bokeh mode, a 4K candidate gets the bokeh hint, and so does any candidate while the
     * current capture fps is above 30. Example: in bokeh with a capture fps whose fpsIntValue is
     * 31 or more, every size is hinted; at 30 or below, only 4K is.
     */
    private fun getHint(value: VideoSize,
                        settingCheckParams: CameraSettingsHolder): HintTextUnavailableSetting.MessageType? {
        return when {
            settingCheckParams.captureFps.fpsIntValue > 30 || value == VideoSize.FOUR_K_UHD -> {
                when {
                    settingCheckParams.capturingMode.isBokeh -> {
                        HintTextUnavailableSetting.MessageType.CANNOT_SELECT_SETTING_IN_BOKEH_MODE
                    }
                    else -> null
                }
            }
            else -> null
        }
    }
}
