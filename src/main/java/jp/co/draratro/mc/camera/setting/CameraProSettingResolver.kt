/*
 * Keeps a CameraProSetting store consistent across lifecycle events and across switches of
 * capturing mode or camera. The store holds values per pair of capturing mode and camera id,
 * reached either by naming both or through the key-only accessors. onCreate, onResume and onPause
 * clear transient states such as LED flash, photo light, fallback mode, aperture and
 * touch-to-adjust values; onResume and onPause walk every available pair whose camera the platform
 * supports, each pair under settingsMapLock. onCameraChanged and onModeChanged read the new mode
 * and camera from the store, take the previous ones as arguments, and run a fixed order of private
 * overwrite and reset steps in which later steps read what earlier ones wrote.
 */
package jp.co.draratro.mc.camera.setting

import android.graphics.Point
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode
import jp.co.draratro.mc.camera.configuration.parameters.FallbackMode
import jp.co.draratro.mc.camera.configuration.parameters.Flash
import jp.co.draratro.mc.camera.configuration.parameters.FocusDistance
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode
import jp.co.draratro.mc.camera.configuration.parameters.Hdr
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom
import jp.co.draratro.mc.camera.configuration.parameters.MultiFrameNrMode
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat
import jp.co.draratro.mc.camera.configuration.parameters.PhotoLight
import jp.co.draratro.mc.camera.configuration.parameters.QrCodeDetection
import jp.co.draratro.mc.camera.configuration.parameters.SemiAutoMode
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr
import jp.co.draratro.mc.camera.configuration.parameters.ZoomRatio
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import jp.co.draratro.mc.camera.util.capability.PlatformCapability

object CameraProSettingResolver {
    /**
     * Uses the key-only accessors for the flash, photo light, aperture and hybrid zoom checks, and
     * the explicit currentCapturingMode and currentCameraId for the fallback default and the
     * touch-to-adjust reset.
     */
    @JvmStatic
    fun onCreate(setting: CameraProSetting) {
        // An LED flash left on is replaced by Flash's default rather than by OFF, as onPause also
        // does.
        if (setting.get(CameraSettings.FLASH) === Flash.LED_ON) {
            setting[CameraSettings.FLASH] = Flash.getDefaultValue()
        }
        if (setting.get(CameraSettings.PHOTO_LIGHT) === PhotoLight.ON) {
            setting[CameraSettings.PHOTO_LIGHT] = PhotoLight.OFF
        }
        // Basic layout modes always start with the default aperture, and a hybrid zoom of AUTO is
        // turned OFF; other modes keep both.
        if (setting.currentCapturingMode.isBasicLayoutMode) {
            setting[CameraSettings.APERTURE] = setting.getDefaultValue(CameraSettings.APERTURE)
            if (setting.get(CameraSettings.HYBRID_ZOOM) === HybridZoom.AUTO) {
                setting[CameraSettings.HYBRID_ZOOM] = HybridZoom.OFF
            }
        }
        // Written unconditionally; the default depends on both the current mode and the current
        // camera.
        setting[CameraSettings.FALLBACK_MODE] = FallbackMode.getDefaultValue(
            setting.currentCapturingMode,
            setting.currentCameraId
        )
        // Passing the same mode and camera as old and new with the force flag set makes
        // resetTouchToAdjustSettings clear the current entry's semi-auto, brightness, amber-blue
        // and green-magenta values whatever the camera facing, and, for basic modes, restore AF_C
        // and AUTO shutter where supported.
        val isChangedCamera = true
        resetTouchToAdjustSettings(
            setting,
            setting.currentCapturingMode,
            setting.currentCapturingMode,
            setting.currentCameraId,
            setting.currentCameraId,
            isChangedCamera
        )
    }

    /**
     * isBackFromInternalScreen keeps chosen apertures when returning from an internal screen;
     * isLaunchedByIntent adds a forced touch-to-adjust reset for every supported pair.
     */
    @JvmStatic
    fun onResume(
        setting: CameraProSetting,
        isBackFromInternalScreen: Boolean,
        isLaunchedByIntent: Boolean
    ) {
        // Each primary key is a pair whose first part is the capturing mode and whose second part
        // is the camera id; pairs whose camera the platform does not support are skipped entirely.
        val allPrimaryKeySet = setting.availablePrimaryKeys
        for (allPrimaryKey in allPrimaryKeySet) {
            if (!PlatformCapability.isCameraSupported(allPrimaryKey.second)) {
                continue
            }
            // All writes for one pair are made while holding settingsMapLock; the lock is released
            // and taken again between pairs.
            synchronized(setting.settingsMapLock) {
                // Reset aperture of basic layout modes unless coming back from an internal screen
                if (!isBackFromInternalScreen && allPrimaryKey.first.isBasicLayoutMode) {
                    setting[allPrimaryKey.first, allPrimaryKey.second, CameraSettings.APERTURE] =
                        setting.getDefaultValue(CameraSettings.APERTURE)
                }

                // In case of Pro UI screen is active after launched,
                // change FOCUS_MAGNIFICATION_POSITION to center always.
                if (allPrimaryKey.first.isPro) {
                    // The point comes from this pair's camera, not the current one, so each Pro
                    // entry gets the centre of its own camera's active array.
                    val activeArraySize =
                        PlatformCapability.getActiveArraySize(allPrimaryKey.second)
                    setting[allPrimaryKey.first, allPrimaryKey.second, CameraSettings.FOCUS_MAGNIFICATION_POSITION] =
                        Point(activeArraySize.centerX(), activeArraySize.centerY())
                }
                // Old and new are the same pair and force is true, so the reset writes only to
                // this pair's entry, as onCreate does for the current entry.
                val isChangedCamera = true
                if (isLaunchedByIntent) {
                    resetTouchToAdjustSettings(
                        setting,
                        allPrimaryKey.first,
                        allPrimaryKey.first,
                        allPrimaryKey.second,
                        allPrimaryKey.second,
                        isChangedCamera
                    )
                }
            }
        }
    }

    /**
     * Walks the same supported pairs as onResume under the same lock, but with no flag gating the
     * resets.
     */
    @JvmStatic
    fun onPause(setting: CameraProSetting) {
        val allPrimaryKeySet = setting.availablePrimaryKeys
        for (allPrimaryKey in allPrimaryKeySet) {
            if (!PlatformCapability.isCameraSupported(allPrimaryKey.second)) {
                continue
            }
            // LED flash, photo light and fallback mode are each checked and cleared independently
            // for every supported pair on every pause.
            synchronized(setting.settingsMapLock) {

                // LED Flash set off when application goes background.
                if (setting.get(
                        allPrimaryKey.first,
                        allPrimaryKey.second,
                        CameraSettings.FLASH
                    ) === Flash.LED_ON
                ) {
                    // LED_ON goes to Flash's default, matching onCreate, not to the explicit OFF
                    // used by resetFlashMode.
                    setting.set(
                        allPrimaryKey.first,
                        allPrimaryKey.second,
                        CameraSettings.FLASH,
                        Flash.getDefaultValue(),
                        false
                    )
                }

                // PhotoLight set off when application goes background.
                if (setting.get(
                        allPrimaryKey.first,
                        allPrimaryKey.second,
                        CameraSettings.PHOTO_LIGHT
                    ) === PhotoLight.ON
                ) {
                    setting.set(
                        allPrimaryKey.first,
                        allPrimaryKey.second,
                        CameraSettings.PHOTO_LIGHT,
                        PhotoLight.OFF,
                        false
                    )
                }

                // FallbackMode reset to default when application goes background.
                if (allPrimaryKey.first.isFallbackModeSupported) {
                    // Writes this loop key's mode and camera entry with that entry's default.
                    setting.set(
                        allPrimaryKey.first,
                        allPrimaryKey.second,
                        CameraSettings.FALLBACK_MODE,
                        FallbackMode.getDefaultValue(
                            allPrimaryKey.first,
                            allPrimaryKey.second
                        ),
                        false
                    )
                }
            }
        }
    }

    /**
     * previousMode and previousId name the entry being left; the new mode is read from
     * CommonSettings.CAPTURING_MODE and may equal previousMode when only the camera changed.
     */
    @JvmStatic
    fun onCameraChanged(
        setting: CameraProSetting,
        previousMode: CapturingMode,
        previousId: CameraId
    ) {
        val newMode: CapturingMode = setting[CommonSettings.CAPTURING_MODE]
        val newCameraId: CameraId = setting.currentCameraId
        // Taking values over from the old entry runs first, so the reset steps below act on values
        // already carried over.
        overwriteValueDifferentSettings(
            setting,
            previousMode,
            newMode,
            previousId,
            newCameraId
        )

        // Overwrite settings
        resetFocusDistance(setting, previousMode, newMode, newCameraId)
        // Photo light and flash resets act only on the old entry and only when camera facing
        // changes, for example back to front.
        resetPhotoLight(setting, previousMode, previousId, newCameraId)
        resetFlashMode(setting, previousMode, previousId, newCameraId)
        // Unconditional: if the new camera cannot capture RAW, the key-only PHOTO_FORMAT is set to
        // JPEG even when it already is.
        resetPhotoFormat(setting, newMode, newCameraId)
        // False means touch-to-adjust values are cleared only when facing changes and the two
        // modes are not both streaming, unlike the forced reset in onCreate and onResume.
        val isChangedCamera = false
        resetTouchToAdjustSettings(
            setting,
            previousMode,
            newMode,
            previousId,
            newCameraId,
            isChangedCamera
        )
        resetApertureIfNeeded(
            setting,
            previousMode,
            previousId,
            newMode,
            newCameraId
        )
        // Auto exposure lock is released on both entries on every camera change, with no facing
        // check.
        resetAel(setting, previousMode, previousId, newMode, newCameraId)
        // Hybrid zoom is left as it is whenever either mode is one-shot, for example when
        // switching cameras inside a one-shot mode.
        if (!newMode.isOneShot && !previousMode.isOneShot) {
            resetHybridZoom(
                setting,
                previousMode,
                previousId,
                newMode,
                newCameraId
            )
        }
    }

    /**
     * For each known key, copies the old entry's value into the key-only slot when
     * CameraProSetting.shouldTakeOver lets the key follow the switch, the new entry has not been
     * temporarily changed, and the two values differ. Example: old value A and new value B, not
     * temp-changed, ends as A; if both are A, nothing is written.
     */
    private fun overwriteValueDifferentSettings(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        newMode: CapturingMode,
        oldCameraId: CameraId,
        newCameraId: CameraId
    ) {
        for (primaryKey in CameraSettings.getAllKeySet()) {
            if (!CameraProSetting.shouldTakeOver(
                    oldMode,
                    newMode,
                    oldCameraId,
                    newCameraId,
                    primaryKey
                )
            ) {
                continue
            }
            // A temporary change on the new entry wins over the old entry's value.
            if (setting.isTempChanged(newMode, newCameraId, primaryKey)) {
                continue
            }
            val oldValue = setting[oldMode, oldCameraId, primaryKey]
            val newValue = setting[newMode, newCameraId, primaryKey]
            // Compares with != (equals), while most other checks in this object compare by
            // identity with ===.
            if (oldValue != newValue) {
                setting[primaryKey] = oldValue
            }
        }
    }

    /**
     * Acts only for a Pro new mode when not leaving QuickRecord: if the new entry's distance
     * differs from the mode's default, the key-only distance is set to that default. A null stored
     * distance counts as different from a non-null default.
     */
    private fun resetFocusDistance(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        newMode: CapturingMode,
        newCameraId: CameraId
    ) {
        val defaultDistance = FocusDistance.getDefaultDistance(newMode)
        if (newMode.isPro && !oldMode.isQuickRecord &&
            setting.get<Float?>(newMode, newCameraId, CameraSettings.FOCUS_DISTANCE) != defaultDistance
        ) {
            setting.set(
                CameraSettings.FOCUS_DISTANCE,
                defaultDistance,
                false
            )
        }
    }

    /**
     * Returns early when both cameras face the same way; otherwise switches the old entry's photo
     * light from ON to OFF, so the camera left behind after a front/back swap is not marked ON.
     */
    private fun resetPhotoLight(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        oldCameraId: CameraId,
        newCameraId: CameraId
    ) {
        if (oldCameraId.isFront == newCameraId.isFront) {
            return
        }
        if (setting[oldMode, oldCameraId, CameraSettings.PHOTO_LIGHT] === PhotoLight.ON) {
            setting[oldMode, oldCameraId, CameraSettings.PHOTO_LIGHT] = PhotoLight.OFF
        }
    }

    /**
     * Same facing rule as resetPhotoLight; LED_ON on the old entry becomes Flash.OFF, while any
     * other flash value is kept.
     */
    private fun resetFlashMode(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        oldCameraId: CameraId,
        newCameraId: CameraId
    ) {
        if (oldCameraId.isFront == newCameraId.isFront) {
            return
        }
        if (setting[oldMode, oldCameraId, CameraSettings.FLASH] === Flash.LED_ON) {
            setting[oldMode, oldCameraId, CameraSettings.FLASH] = Flash.OFF
        }
    }

    /**
     * The decision rests only on the new camera's RAW support, and the write goes through the
     * key-only accessor without reading the stored format.
     */
    private fun resetPhotoFormat(
        setting: CameraProSetting,
        newMode: CapturingMode,
        newCameraId: CameraId
    ) {
        if (!PlatformCapability.isRawCaptureSupported(newCameraId)) {
            setting[CameraSettings.PHOTO_FORMAT] = PhotoFormat.JPEG
        }
    }

    /**
     * Keeps the aperture unless the switch crosses photo and video, slow motion and normal, or
     * front and back. Example: back camera photo to back camera video differs in isVideo, so a
     * non-default aperture is set to the default; back photo to back photo returns at once.
     */
    private fun resetApertureIfNeeded(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        oldCameraId: CameraId,
        newMode: CapturingMode,
        newCameraId: CameraId
    ) {
        if (oldMode.isVideo == newMode.isVideo &&
            oldMode.isSlowMotion == newMode.isSlowMotion &&
            oldCameraId.isFront == newCameraId.isFront
        ) {
            return
        }
        val defaultAperture = setting.getDefaultValue(CameraSettings.APERTURE)
        // Compared by identity against the default object, so only a different object triggers the
        // write.
        if (setting[CameraSettings.APERTURE] !== defaultAperture) {
            setting.set(
                CameraSettings.APERTURE,
                defaultAperture,
                false
            )
        }
    }

    /**
     * Writes OFF to each of the old and new entries only when that entry holds ON; other values
     * are kept.
     */
    private fun resetAel(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        oldCameraId: CameraId,
        newMode: CapturingMode,
        newCameraId: CameraId
    ) {
        if (setting[oldMode, oldCameraId, CameraSettings.AUTO_EXPOSURE_LOCK] === AutoExposureLock.ON) {
            setting.set(
                oldMode,
                oldCameraId,
                CameraSettings.AUTO_EXPOSURE_LOCK,
                AutoExposureLock.OFF
            )
        }
        if (setting[newMode, newCameraId, CameraSettings.AUTO_EXPOSURE_LOCK] === AutoExposureLock.ON) {
            setting.set(
                newMode,
                newCameraId,
                CameraSettings.AUTO_EXPOSURE_LOCK,
                AutoExposureLock.OFF
            )
        }
    }

    /**
     * Outside QuickRecord, AUTO hybrid zoom is turned OFF on both entries. When either side is
     * QuickRecord, the new entry's hybrid zoom is recomputed from the key-only zoom ratio instead.
     */
    private fun resetHybridZoom(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        oldCameraId: CameraId,
        newMode: CapturingMode,
        newCameraId: CameraId
    ) {
        if (!oldMode.isQuickRecord && !newMode.isQuickRecord) {
            if (setting[oldMode, oldCameraId, CameraSettings.HYBRID_ZOOM] === HybridZoom.AUTO) {
                setting.set(
                    oldMode,
                    oldCameraId,
                    CameraSettings.HYBRID_ZOOM,
                    HybridZoom.OFF,
                    false
                )
            }
            if (setting[newMode, newCameraId, CameraSettings.HYBRID_ZOOM] === HybridZoom.AUTO) {
                setting.set(
                    newMode,
                    newCameraId,
                    CameraSettings.HYBRID_ZOOM,
                    HybridZoom.OFF,
                    false
                )
            }
        } else {
            // In case of QuickRecord mode, hybrid zoom should be reset based on newZoomRatio.
            val newZoomRatio = setting.get<Float>(CameraSettings.ZOOM_RATIO)
            // Example: a ratio inside the camera's hybrid range with VIDEO_MF_HDR off gives AUTO;
            // the same ratio with VIDEO_MF_HDR on, or any ratio outside the range, gives OFF.
            val hybridZoom =
                if (!ZoomRatio.isInHybridZoomRange(newCameraId, newZoomRatio) ||
                    setting.get<VideoMfHdr>(CameraSettings.VIDEO_MF_HDR)
                        .booleanValue
                ) HybridZoom.OFF else HybridZoom.AUTO
            setting[newMode, newCameraId, CameraSettings.HYBRID_ZOOM] = hybridZoom
        }
    }

    /**
     * Outside QuickRecord, both entries are brought to a base ratio: the default zoom for macro
     * new modes, 1.0f otherwise; for example a non-macro switch with old 2.5 and new 3.0 ends with
     * both at 1.0. With QuickRecord on either side, the old ratio carries to the new entry,
     * adjusted only for RAW capture.
     */
    private fun resetZoomRatio(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        oldCameraId: CameraId,
        newMode: CapturingMode,
        newCameraId: CameraId
    ) {
        if (!oldMode.isQuickRecord && !newMode.isQuickRecord) {
            val baseZoomRatio: Float = if (newMode.isMacro) {
                setting.getDefaultValue(CameraSettings.ZOOM_RATIO)
            } else {
                1.0f
            }
            if (setting.get<Float?>(
                    oldMode,
                    oldCameraId,
                    CameraSettings.ZOOM_RATIO
                ) != baseZoomRatio
            ) {
                setting[oldMode, oldCameraId, CameraSettings.ZOOM_RATIO] = baseZoomRatio
            }
            if (setting.get<Float?>(
                    newMode,
                    newCameraId,
                    CameraSettings.ZOOM_RATIO
                ) != baseZoomRatio
            ) {
                setting[newMode, newCameraId, CameraSettings.ZOOM_RATIO] = baseZoomRatio
            }
        } else {
            // In case of QuickRecord, zoomRatio needs to change if RAW capture will be performed.
            val oldFactor = setting.get<Float>(oldMode, oldCameraId, CameraSettings.ZOOM_RATIO)
            var newFactor = oldFactor
            // Only with RAW on the new entry is the ratio checked: it becomes a zoom step, and if
            // that step is outside the optical range for the new camera, MF HDR, macro and
            // high-frame-rate settings, the base ratio for that step replaces it; otherwise the
            // old ratio is kept.
            if (setting[newMode, newCameraId, CameraSettings.PHOTO_FORMAT] === PhotoFormat.RAW) {
                val videoMfHdr = setting.get<VideoMfHdr>(
                    newMode, newCameraId,
                    CameraSettings.VIDEO_MF_HDR
                )
                val isHighSpeedCaptureMode =
                    setting.get<CaptureFps>(
                        newMode, newCameraId,
                        CameraSettings.CAPTURE_FPS
                    )
                        .isHfr
                val zoomStep = ZoomStep.getZoomStep(oldFactor)
                if (ZoomRatio.isInOpticalZoomRange(
                        newCameraId,
                        zoomStep,
                        videoMfHdr,
                        newMode.isMacro,
                        isHighSpeedCaptureMode
                    ).not()
                ) {
                    newFactor = ZoomRatio.getBaseZoomRatio(
                        newCameraId,
                        zoomStep,
                        videoMfHdr,
                        newMode.isMacro,
                        isHighSpeedCaptureMode
                    )
                }
            }
            // Written even when unchanged, so the new entry ends with the carried or adjusted
            // ratio.
            setting[newMode, newCameraId, CameraSettings.ZOOM_RATIO] = newFactor
        }
    }

    /**
     * Returns false without writing when either side is QuickRecord. Otherwise writes each entry's
     * own default where it differs by identity, and returns true when at least one of the two
     * entries was rewritten.
     */
    private fun resetFallbackMode(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        oldCameraId: CameraId,
        newMode: CapturingMode,
        newCameraId: CameraId
    ): Boolean {
        if (oldMode.isQuickRecord || newMode.isQuickRecord) {
            return false
        }
        var result = false
        if (setting[oldMode, oldCameraId, CameraSettings.FALLBACK_MODE] !==
            FallbackMode.getDefaultValue(
                oldMode,
                oldCameraId
            )
        ) {
            setting.set(
                oldMode, oldCameraId,
                CameraSettings.FALLBACK_MODE,
                FallbackMode.getDefaultValue(
                    oldMode,
                    oldCameraId
                ),
                false
            )
            result = true
        }
        if (setting[newMode, newCameraId, CameraSettings.FALLBACK_MODE] !==
            FallbackMode.getDefaultValue(
                newMode,
                newCameraId
            )
        ) {
            setting.set(
                newMode, newCameraId,
                CameraSettings.FALLBACK_MODE,
                FallbackMode.getDefaultValue(
                    newMode,
                    newCameraId
                ),
                false
            )
            result = true
        }
        return result
    }

    /**
     * Expects the store to hold the new mode and camera already. Overwrites run before resets, and
     * their order matters: the semi-auto step reads amber-blue and brightness after they are
     * overwritten, the HDR step follows the photo format step, and the photo light step follows
     * the flash step.
     */
    @JvmStatic
    fun onModeChanged(
        setting: CameraProSetting,
        previousMode: CapturingMode,
        previousId: CameraId
    ) {
        val newMode: CapturingMode = setting[CommonSettings.CAPTURING_MODE]
        val newCameraId: CameraId = setting.currentCameraId

        // Overwrite new mode settings by old mode settings.
        overwriteFocusMode(setting, previousMode, newMode, newCameraId)
        // Together with the next call this writes 0 to the old entry's amber-blue and brightness,
        // which overwriteSemiAutoMode then reads for that entry.
        overwriteAmberBlue(setting, previousMode, previousId, newMode, newCameraId)
        overwriteBrightness(setting, previousMode, previousId, newMode, newCameraId)
        overwriteSemiAutoMode(setting, previousMode, previousId, newMode, newCameraId)
        overwriteColorToneProfile(setting, previousMode, previousId, newMode, newCameraId)
        overwriteShutterSpeed(setting, previousMode, newMode, newCameraId)
        overwriteFocusDistance(setting, previousMode, previousId, newMode, newCameraId)
        overwriteFlash(setting, previousMode, previousId, newMode, newCameraId)
        overwritePhotoLight(setting, previousMode, previousId, newMode, newCameraId)
        overwriteQrDetection(setting, previousMode, previousId, newMode, newCameraId)
        overwritePhotoFormat(setting, newMode, newCameraId)
        overwriteHdrIfNeeded(setting, newMode, newCameraId)
        overwriteMultiFrameNRMode(setting, newMode, newCameraId)

        // Resets settings as needed
        resetApertureIfNeeded(
            setting,
            previousMode,
            previousId,
            newMode,
            newCameraId
        )
        resetAel(setting, previousMode, previousId, newMode, newCameraId)
        resetFallbackMode(setting, previousMode, previousId, newMode, newCameraId)

        // do not overwrite GreenMagenta
        setting[previousMode, previousId, CameraSettings.GREEN_MAGENTA] = 0f

        // Do not reset ZoomRatio between Pro Photo modes, between Pro Video modes, or to/from OneShot
        if ((!previousMode.isProPhoto || !newMode.isProPhoto) &&
            (!previousMode.isProVideo || !newMode.isProVideo) &&
            !newMode.isOneShot && !previousMode.isOneShot
        ) {
            // Example: Pro Photo to Pro Video with neither mode one-shot resets zoom and hybrid
            // zoom; Pro Photo to Pro Photo keeps both.
            resetZoomRatio(
                setting,
                previousMode,
                previousId,
                newMode,
                newCameraId
            )
            // Runs after resetZoomRatio; in the QuickRecord case it decides from the key-only zoom
            // ratio as it stands after that call.
            resetHybridZoom(
                setting,
                previousMode,
                previousId,
                newMode,
                newCameraId
            )
        }
    }

    /**
     * Answers for a switch into PHOTO_PRO_MR on the current camera: true when the previous entry's
     * focus mode is a different object from that mode's entry, or when the camera id object
     * differs. Both tests are by identity, and nothing is written.
     */
    @JvmStatic
    fun isResetFocusDistance(
        setting: CameraProSetting,
        previousMode: CapturingMode,
        previousId: CameraId
    ): Boolean {
        val newMode = CapturingMode.PHOTO_PRO_MR
        val newCameraId: CameraId = setting.currentCameraId
        return (
            setting[previousMode, previousId, CameraSettings.FOCUS_MODE] !==
                setting[newMode, newCameraId, CameraSettings.FOCUS_MODE]
            ) || previousId !== newCameraId
    }

    /**
     * Coming from QuickRecord, a new entry already in MF is left alone; otherwise any basic new
     * mode is forced to AF_C. Non-basic new modes are never changed here.
     */
    private fun overwriteFocusMode(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        newMode: CapturingMode,
        newCameraId: CameraId
    ) {
        if (oldMode.isQuickRecord && setting[newMode, newCameraId, CameraSettings.FOCUS_MODE] === FocusMode.MF) {
            return
        }
        if (newMode.isBasicMode &&
            setting[newMode, newCameraId, CameraSettings.FOCUS_MODE] !== FocusMode.AF_C
        ) {
            setting[newMode, newCameraId, CameraSettings.FOCUS_MODE] = FocusMode.AF_C
        }
    }

    /**
     * Coming from QuickRecord nothing changes, even for basic modes; otherwise a basic new mode
     * gets AUTO shutter.
     */
    private fun overwriteShutterSpeed(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        newMode: CapturingMode,
        newCameraId: CameraId
    ) {
        if (oldMode.isQuickRecord) return
        if (newMode.isBasicMode &&
            setting[newMode, newCameraId, CameraSettings.SHUTTER_SPEED] !== ShutterSpeed.AUTO
        ) {
            setting[newMode, newCameraId, CameraSettings.SHUTTER_SPEED] = ShutterSpeed.AUTO
        }
    }

    /**
     * Amber-blue carries over only between QuickRecord and a non-Pro mode, in either direction;
     * every other switch zeroes the new entry. Example: non-Pro at 1.5 into QuickRecord gives
     * QuickRecord 1.5, while Pro at 1.5 into QuickRecord leaves QuickRecord's value as it was.
     */
    private fun overwriteAmberBlue(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        oldCameraId: CameraId,
        newMode: CapturingMode,
        newCameraId: CameraId
    ) {
        if (newMode.isQuickRecord) {
            if (!oldMode.isPro) {
                setting[newMode, newCameraId, CameraSettings.AMBER_BLUE] =
                    setting[oldMode, oldCameraId, CameraSettings.AMBER_BLUE]
            }
        } else if (oldMode.isQuickRecord) {
            if (!newMode.isPro) {
                setting[newMode, newCameraId, CameraSettings.AMBER_BLUE] =
                    setting[oldMode, oldCameraId, CameraSettings.AMBER_BLUE]
            }
        } else {
            setting[newMode, newCameraId, CameraSettings.AMBER_BLUE] = 0f
        }
        // Zeroed last so the copy above still reads the old value; the old entry ends at 0 in
        // every case.
        setting[oldMode, oldCameraId, CameraSettings.AMBER_BLUE] = 0f
    }

    /**
     * Same carry-over rules as overwriteAmberBlue, for the integer brightness with 0 as the
     * neutral value.
     */
    private fun overwriteBrightness(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        oldCameraId: CameraId,
        newMode: CapturingMode,
        newCameraId: CameraId
    ) {
        if (newMode.isQuickRecord) {
            if (!oldMode.isPro) {
                setting[newMode, newCameraId, CameraSettings.BRIGHTNESS] =
                    setting[oldMode, oldCameraId, CameraSettings.BRIGHTNESS]
            }
        } else if (oldMode.isQuickRecord) {
            if (!newMode.isPro) {
                setting[newMode, newCameraId, CameraSettings.BRIGHTNESS] =
                    setting[oldMode, oldCameraId, CameraSettings.BRIGHTNESS]
            }
        } else {
            setting[newMode, newCameraId, CameraSettings.BRIGHTNESS] = 0
        }
        setting[oldMode, oldCameraId, CameraSettings.BRIGHTNESS] = 0
    }

    /**
     * Each entry is ON only when both its amber-blue and its brightness are non-zero; one zero,
     * such as amber-blue 1.5 with brightness 0, gives OFF. A null value counts as non-zero in
     * these checks.
     */
    private fun overwriteSemiAutoMode(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        oldCameraId: CameraId,
        newMode: CapturingMode,
        newCameraId: CameraId
    ) {
        if (setting.get<Float?>(oldMode, oldCameraId, CameraSettings.AMBER_BLUE) != 0f &&
            setting.get<Int?>(oldMode, oldCameraId, CameraSettings.BRIGHTNESS) != 0
        ) {
            setting[oldMode, oldCameraId, CameraSettings.SEMI_AUTO_MODE] =
                SemiAutoMode.ON
        } else {
            setting[oldMode, oldCameraId, CameraSettings.SEMI_AUTO_MODE] =
                SemiAutoMode.OFF
        }
        if (setting.get<Float?>(newMode, newCameraId, CameraSettings.AMBER_BLUE) != 0f &&
            setting.get<Int?>(newMode, newCameraId, CameraSettings.BRIGHTNESS) != 0
        ) {
            setting[newMode, newCameraId, CameraSettings.SEMI_AUTO_MODE] =
                SemiAutoMode.ON
        } else {
            setting[newMode, newCameraId, CameraSettings.SEMI_AUTO_MODE] =
                SemiAutoMode.OFF
        }
    }

    /**
     * Only a switch into QuickRecord copies the profile; other switches leave both entries as they
     * are.
     */
    private fun overwriteColorToneProfile(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        oldCameraId: CameraId,
        newMode: CapturingMode,
        newCameraId: CameraId
    ) {
        if (newMode.isQuickRecord) {
            setting[newMode, newCameraId, CameraSettings.COLOR_TONE_PROFILE] =
                setting[oldMode, oldCameraId, CameraSettings.COLOR_TONE_PROFILE]
        }
    }

    /**
     * Skipped when leaving QuickRecord. For a Pro new mode, the key-only distance keeps the old
     * entry's distance only if the focus mode and camera id are the same objects on both sides;
     * otherwise it takes the default distance.
     */
    private fun overwriteFocusDistance(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        oldCameraId: CameraId,
        newMode: CapturingMode,
        newCameraId: CameraId
    ) {
        if (oldMode.isQuickRecord) return
        if (newMode.isPro) {
            val oldFocusMode: FocusMode = setting.get<FocusMode>(oldMode, oldCameraId, CameraSettings.FOCUS_MODE)
            val newFocusMode: FocusMode = setting.get<FocusMode>(newMode, newCameraId, CameraSettings.FOCUS_MODE)
            val oldFocusDistance = setting[oldMode, oldCameraId, CameraSettings.FOCUS_DISTANCE]
            if (oldFocusMode === newFocusMode && oldCameraId === newCameraId) {
                setting[CameraSettings.FOCUS_DISTANCE] = oldFocusDistance
            } else {
                setting[CameraSettings.FOCUS_DISTANCE] =
                    setting.getDefaultValue(CameraSettings.FOCUS_DISTANCE)
            }
        }
    }

    /**
     * Acts only when the old entry has LED_ON. Into QuickRecord the LED becomes the new entry's
     * photo light and the old flash stays LED_ON; between two Pro Photo modes nothing changes; any
     * other switch sets the old flash to OFF.
     */
    private fun overwriteFlash(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        oldCameraId: CameraId,
        newMode: CapturingMode,
        newCameraId: CameraId
    ) {
        if (setting[oldMode, oldCameraId, CameraSettings.FLASH] === Flash.LED_ON) {
            if (newMode.isQuickRecord) {
                // When transition from LED Flash to QuickRecord Mode, "FLASH:LED_ON" to "PHOTOLIGHT"
                setting[newMode, newCameraId, CameraSettings.PHOTO_LIGHT] = PhotoLight.ON
            } else if (!oldMode.isProPhoto || !newMode.isProPhoto) {
                // When transition from Pro Photo to Pro Photo, do not overwrite
                setting[oldMode, oldCameraId, CameraSettings.FLASH] = Flash.OFF
            }
        }
    }

    /**
     * Only the old entry is changed; the new entry's photo light, which overwriteFlash may have
     * set ON just before, is not touched.
     */
    private fun overwritePhotoLight(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        oldCameraId: CameraId,
        newMode: CapturingMode,
        newCameraId: CameraId
    ) {
        // Turn off photo light, unless both modes are Pro Video.
        if (setting[oldMode, oldCameraId, CameraSettings.PHOTO_LIGHT] === PhotoLight.ON &&
            (!oldMode.isProVideo || !newMode.isProVideo)
        ) {
            setting[oldMode, oldCameraId, CameraSettings.PHOTO_LIGHT] =
                PhotoLight.OFF
        }
    }

    /**
     * HDR is read from the new entry, but the format tests and the write use the key-only
     * accessors. With RAW or RAW_JPEG, HDR_ON becomes DRO_HDR_OFF and AUTO becomes
     * DRO_ON_RESTRICT; any other HDR value, or any other format, is left unchanged.
     */
    private fun overwriteHdrIfNeeded(
        setting: CameraProSetting,
        newMode: CapturingMode,
        newCameraId: CameraId
    ) {
        val hdr: Hdr = setting.get<Hdr>(newMode, newCameraId, CameraSettings.HDR)
        if (hdr === Hdr.HDR_ON &&
            (
                setting[CameraSettings.PHOTO_FORMAT] === PhotoFormat.RAW || setting[
                    CameraSettings.PHOTO_FORMAT
                ]
                    === PhotoFormat.RAW_JPEG
                )
        ) {
            setting[CameraSettings.HDR] = Hdr.DRO_HDR_OFF
        } else if (hdr === Hdr.AUTO &&
            (
                setting[CameraSettings.PHOTO_FORMAT] === PhotoFormat.RAW || setting[
                    CameraSettings.PHOTO_FORMAT
                ]
                    === PhotoFormat.RAW_JPEG
                )
        ) {
            setting[CameraSettings.HDR] = Hdr.DRO_ON_RESTRICT
        }
    }

    /**
     * Writes only when detection is off on the old entry and on in the new one, storing the new
     * entry's value through the key-only accessor; old on, or both off, leaves everything as is.
     */
    private fun overwriteQrDetection(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        oldCameraId: CameraId,
        newMode: CapturingMode,
        newCameraId: CameraId
    ) {
        val oldQrCode: QrCodeDetection =
            setting.get<QrCodeDetection>(oldMode, oldCameraId, CameraSettings.QR_CODE_DETECTION)
        val newQrCode: QrCodeDetection =
            setting.get<QrCodeDetection>(newMode, newCameraId, CameraSettings.QR_CODE_DETECTION)
        if (!oldQrCode.booleanValue && newQrCode.booleanValue) {
            setting[CameraSettings.QR_CODE_DETECTION] = newQrCode
        }
    }

    /**
     * The default depends on the new mode and camera; a null default leaves the setting unchanged,
     * and an equal object is not rewritten.
     */
    private fun overwriteMultiFrameNRMode(
        setting: CameraProSetting,
        newMode: CapturingMode,
        newCameraId: CameraId
    ) {
        val value = MultiFrameNrMode.getDefaultValue(newMode, newCameraId)
        if (value != null &&
            setting[CameraSettings.MULTI_FRAME_NR_MODE] !== value
        ) {
            setting[CameraSettings.MULTI_FRAME_NR_MODE] = value
        }
    }

    /**
     * Because && binds tighter than ||, a non-JPEG format falls back to JPEG when burst drive is
     * on, or when the format is RAW with an aspect other than 4:3. Example: RAW_JPEG at a non-4:3
     * aspect without burst is kept; RAW at that aspect becomes JPEG.
     */
    private fun overwritePhotoFormat(
        setting: CameraProSetting,
        newMode: CapturingMode,
        newCameraId: CameraId
    ) {
        val driveMode: DriveMode = setting.get<DriveMode>(newMode, newCameraId, CameraSettings.DRIVE_MODE)
        val aspectRatio: AspectRatio = setting.get<AspectRatio>(
            newMode, newCameraId,
            CameraSettings.ASPECT_RATIO
        )
        val photoFormat: PhotoFormat = setting.get<PhotoFormat>(
            newMode, newCameraId,
            CameraSettings.PHOTO_FORMAT
        )
        if (photoFormat !== PhotoFormat.JPEG &&
            (
                driveMode.isBurstMode || aspectRatio !== AspectRatio.FOUR_TO_THREE && photoFormat === PhotoFormat.RAW
                )
        ) {
            setting[CameraSettings.PHOTO_FORMAT] = PhotoFormat.JPEG
        }
    }

    /**
     * isForceReset bypasses the facing test. The first part restores AF_C and AUTO shutter on the
     * new entry for basic new modes where the new camera supports them, testing the key-only
     * values; the second part zeroes semi-auto, brightness, amber-blue and green-magenta on the
     * old entry.
     */
    private fun resetTouchToAdjustSettings(
        setting: CameraProSetting,
        oldMode: CapturingMode,
        newMode: CapturingMode,
        oldCameraId: CameraId,
        newCameraId: CameraId,
        isForceReset: Boolean
    ) {
        // Example: front to back in a basic mode with force false still enters, because isFront
        // differs.
        if (newMode.isBasicMode && (isForceReset || oldCameraId.isFront != newCameraId.isFront)) {
            if (PlatformCapability.isFocusSupported(newCameraId) &&
                setting[CameraSettings.FOCUS_MODE] !== FocusMode.AF_C
            ) {
                setting[newMode, newCameraId, CameraSettings.FOCUS_MODE] = FocusMode.AF_C
            }
            if (PlatformCapability.isShutterSpeedSupported(newCameraId) &&
                setting[CameraSettings.SHUTTER_SPEED] !== ShutterSpeed.AUTO
            ) {
                setting[newMode, newCameraId, CameraSettings.SHUTTER_SPEED] = ShutterSpeed.AUTO
            }
        }
        // A facing change between two streaming modes, with force false, keeps the old entry's
        // touch-to-adjust values.
        if (isForceReset || (
                oldCameraId.isFront != newCameraId.isFront &&
                    (!oldMode.isStreaming || !newMode.isStreaming)
                )
        ) {
            setting.set(
                oldMode, oldCameraId,
                CameraSettings.SEMI_AUTO_MODE,
                SemiAutoMode.OFF
            )
            setting.set(
                oldMode, oldCameraId,
                CameraSettings.BRIGHTNESS,
                0
            )
            setting.set(
                oldMode, oldCameraId,
                CameraSettings.AMBER_BLUE,
                0f
            )
            setting.set(
                oldMode, oldCameraId,
                CameraSettings.GREEN_MAGENTA,
                0f
            )
        }
    }
}
