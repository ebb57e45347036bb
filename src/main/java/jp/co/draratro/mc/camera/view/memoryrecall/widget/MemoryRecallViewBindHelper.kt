/*
 * Fills a memory recall screen with the camera settings stored in one CameraSettingsHolder. Each
 * public set method finds one view in the passed layout, writes an icon, text or slider position
 * taken from the holder and, for most of them, an accessibility description built from a title
 * resource and a value resource. Several methods first ask a SettingAppearanceChecker, wrapped
 * around the CameraProSetting singleton, how the setting appears for this holder, and hide the
 * view when the answer is anything but ENABLED. setItemList turns a fixed, ordered group of
 * settings into MemoryRecallItem rows, leaves out the ones that are INVISIBLE, and hands the rest
 * to a list adapter. The methods share no state beyond the constructor arguments, so they can be
 * called in any order.
 */
package jp.co.draratro.mc.camera.view.memoryrecall.widget

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.util.ResourceUtil
import jp.co.draratro.mc.camera.util.capability.CameraSensorInfo
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.memoryrecall.fragment.MemoryRecallItemAdapter
import jp.co.draratro.mc.camera.view.memoryrecall.memoryrecallitem.MemoryRecallItem
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingResource
import jp.co.draratro.mc.camera.view.setting.settingitem.SettingLayoutType
import jp.co.draratro.mc.camera.view.widget.EvSliderBase
import jp.co.draratro.mc.camera.view.widget.FnButton

/**
 * The context resolves strings for content descriptions, temperature texts and list items. The
 * holder is the only source of setting values, and every public set method reads it.
 */
class MemoryRecallViewBindHelper(
    private val context: Context,
    private val holder: CameraSettingsHolder,
) {

    fun setCapturingMode(layout: View) {
        val imageView = layout.findViewById<ImageView>(R.id.memory_recall_mode)

        // A result of -1 means there is no icon for the layout mode; the ImageView then keeps
        // whatever image the layout already gave it.
        val modeIconResId = CameraSettingResource.getModeIconResId(holder.capturingMode.layoutMode)
        if (modeIconResId != -1) {
            imageView.setImageResource(modeIconResId)
        }

        // The title key comes from CommonSettings, not CameraSettings, unlike the title keys in
        // the other bind methods.
        val title = CameraSettingResource.getTitleTextId(CommonSettings.CAPTURING_MODE)
        val value = CameraSettingResource.getModeTitleResId(holder.capturingMode.layoutMode)
        // The description is still set when no icon was found, so accessibility reads the mode
        // even without an image.
        imageView.contentDescription = makeContentDescription(title, value)
    }

    fun setShutterSpeed(layout: View) {
        val shutterSpeedTextView = layout.findViewById<TextView>(R.id.memory_recall_ss)
        // Any appearance other than ENABLED makes the text INVISIBLE, which keeps its space in the
        // layout. Nothing here sets the view back to VISIBLE when the setting is ENABLED. The text
        // and description below are written either way.
        CameraProSetting.getInstance()
            .let { SettingAppearanceChecker(it) }
            .checkKey(CameraSettings.SHUTTER_SPEED as SettingKey.Key<Any>, holder)
            .takeIf { it != SettingAppearance.ENABLED }
            ?.let { shutterSpeedTextView.visibility = View.INVISIBLE }
        shutterSpeedTextView.setText(holder.shutterSpeed.textId)
        val title = CameraSettingResource.getTitleTextId(CameraSettings.SHUTTER_SPEED)
        shutterSpeedTextView.contentDescription = makeContentDescription(title, holder.shutterSpeed.textId)
    }

    fun setLens(layout: View) {
        val focalLengthTextView = layout.findViewById<TextView>(R.id.memory_recall_lens)
        // The shown text and its spoken description come from the camera id, the base zoom ratio
        // and the pro-video flag. The view's own context is used instead of the helper's.
        focalLengthTextView.text = CameraSensorInfo.getFocalLengthText(
            focalLengthTextView.context,
            holder.cameraId,
            holder.baseZoomRatio,
            false,
            holder.capturingMode.isProVideo,
            true
        )
        focalLengthTextView.contentDescription = CameraSensorInfo.getFocalLengthContentDescription(
            focalLengthTextView.context,
            holder.cameraId,
            holder.baseZoomRatio,
            holder.capturingMode.isProVideo
        )
    }

    fun setIso(layout: View) {
        val isoFnButton = layout.findViewById<FnButton>(R.id.memory_recall_iso)
        // FnButton takes a string resource id here rather than an icon; the same id is also used
        // as the value part of the description.
        isoFnButton.textId = holder.iso.textId
        val title = CameraSettingResource.getTitleTextId(CameraSettings.ISO)
        isoFnButton.contentDescription = makeContentDescription(title, holder.iso.textId)
    }

    fun setAspectRatio(layout: View) {
        val aspectRatioFnButton = layout.findViewById<FnButton>(R.id.memory_recall_aspect_ratio)
        aspectRatioFnButton.setIcon(holder.aspectRatio.iconId)
        val title = CameraSettingResource.getTitleTextId(CameraSettings.ASPECT_RATIO)
        // The value text for the description comes from CameraSettingResource, not from a text id
        // on the aspect ratio itself.
        val value = CameraSettingResource.getAspectRatioTextId(holder.aspectRatio)
        aspectRatioFnButton.contentDescription = makeContentDescription(title, value)
    }

    fun setResolution(layout: View) {
        val resolutionTextView = layout.findViewById<TextView>(R.id.memory_recall_resolution)
        // Only the size text is set here; no content description is built for resolution.
        resolutionTextView.setText(holder.resolution.sizeId)
    }

    fun setFileFormat(layout: View) {
        val fileFormatFnButton = layout.findViewById<FnButton>(R.id.memory_recall_file_format)
        fileFormatFnButton.setIcon(holder.photoFormat.iconId)
        val title = CameraSettingResource.getTitleTextId(CameraSettings.PHOTO_FORMAT)
        fileFormatFnButton.contentDescription = makeContentDescription(title, holder.photoFormat.textId)
    }

    fun setDriveMode(layout: View) {
        val driveModeFnButton = layout.findViewById<FnButton>(R.id.memory_recall_drive_mode)
        driveModeFnButton.setIcon(holder.driveMode.iconId)
        val title = CameraSettingResource.getTitleTextId(CameraSettings.DRIVE_MODE)
        driveModeFnButton.contentDescription = makeContentDescription(title, holder.driveMode.textId)
    }

    fun setFocusMode(layout: View) {
        val focusModeFnButton = layout.findViewById<FnButton>(R.id.memory_recall_focus_mode)
        focusModeFnButton.setIcon(holder.focusMode.iconId)
        val title = CameraSettingResource.getTitleTextId(CameraSettings.FOCUS_MODE)
        focusModeFnButton.contentDescription = makeContentDescription(title, holder.focusMode.textId)
    }

    fun setFocusArea(layout: View) {
        val focusAreaFnButton = layout.findViewById<FnButton>(R.id.memory_recall_focus_area)
        focusAreaFnButton.setIcon(holder.focusArea.iconId)
        val title = CameraSettingResource.getTitleTextId(CameraSettings.FOCUS_AREA)
        focusAreaFnButton.contentDescription = makeContentDescription(title, holder.focusArea.textId)
    }

    fun setMetering(layout: View) {
        val meteringFnButton = layout.findViewById<FnButton>(R.id.memory_recall_metering)
        // Works like the shutter speed check: a non-ENABLED metering setting leaves the button
        // INVISIBLE, so its slot stays reserved.
        CameraProSetting.getInstance()
            .let { SettingAppearanceChecker(it) }
            .checkKey(CameraSettings.METERING as SettingKey.Key<Any>, holder)
            .takeIf { it != SettingAppearance.ENABLED }
            ?.let { meteringFnButton.visibility = View.INVISIBLE }
        meteringFnButton.setIcon(holder.metering.iconId)
        val title = CameraSettingResource.getTitleTextId(CameraSettings.METERING)
        meteringFnButton.contentDescription = makeContentDescription(title, holder.metering.textId)
    }

    fun setFlash(layout: View) {
        val flashFnButton = layout.findViewById<FnButton>(R.id.memory_recall_flash)
        flashFnButton.setIcon(holder.flash.iconId)
        val title = CameraSettingResource.getTitleTextId(CameraSettings.FLASH)
        flashFnButton.contentDescription = makeContentDescription(title, holder.flash.textId)
    }

    fun setWhiteBalance(layout: View) {
        val whiteBalanceFnButton = layout.findViewById<FnButton>(R.id.memory_recall_white_balance)
        // This check uses GONE rather than INVISIBLE, so a hidden white balance button gives up
        // its space and neighbouring views can shift.
        CameraProSetting.getInstance()
            .let { SettingAppearanceChecker(it) }
            .checkKey(CameraSettings.WHITE_BALANCE as SettingKey.Key<Any>, holder)
            .takeIf { it != SettingAppearance.ENABLED }
            ?.let { whiteBalanceFnButton.visibility = View.GONE }
        whiteBalanceFnButton.setIcon(holder.whiteBalance.iconId)
        val title = CameraSettingResource.getTitleTextId(CameraSettings.WHITE_BALANCE)
        whiteBalanceFnButton.contentDescription = makeContentDescription(title, holder.whiteBalance.textId)
    }

    fun setNightShooting(layout: View) {
        val nightShootingFnButton = layout.findViewById<FnButton>(R.id.memory_recall_night_shooting)
        // Either condition alone hides the button: the camera does not support low-light mode, or
        // the current capturing mode is not a low-light mode. Icon and description are still set
        // afterwards.
        if (!PlatformCapability.isLowLightModeSupported(holder.cameraId) || !holder.capturingMode.isLowLightMode) {
            nightShootingFnButton.visibility = View.GONE
        }
        nightShootingFnButton.setIcon(holder.lowLightMode.iconId)
        val title = CameraSettingResource.getTitleTextId(CameraSettings.LOW_LIGHT_MODE)
        nightShootingFnButton.contentDescription = makeContentDescription(title, holder.lowLightMode.textId)
    }

    fun setFaceEye(layout: View) {
        val faceEyeFnButton = layout.findViewById<FnButton>(R.id.memory_recall_face_eye)
        faceEyeFnButton.setIcon(holder.faceDetection.iconId)
        val title = CameraSettingResource.getTitleTextId(CameraSettings.FACE_DETECTION)
        faceEyeFnButton.contentDescription = makeContentDescription(title, holder.faceDetection.textId)
    }

    fun setColorToneProfile(layout: View) {
        val colorToneProfileFnButton = layout.findViewById<FnButton>(R.id.memory_recall_color_tone_profile)
        // For RAW photos the stored profile is ignored and the default profile is shown. For
        // example, a holder with RAW and a non-default profile displays the default icon and
        // description.
        val colorToneProfile = if (holder.photoFormat == PhotoFormat.RAW) {
            ColorToneProfile.defaultValue
        } else {
            holder.colorToneProfile
        }
        colorToneProfileFnButton.setIcon(colorToneProfile.iconId)
        val title = CameraSettingResource.getTitleTextId(CameraSettings.COLOR_TONE_PROFILE)
        // The value part uses valueDescriptionId, not textId as most of the other buttons do.
        colorToneProfileFnButton.contentDescription = makeContentDescription(
            title, colorToneProfile.valueDescriptionId
        )
    }

    // Hides the AB/GM values when white balance is not enabled, otherwise shows them
    fun setABGM(layout: View) {
        // Setting visibility on a ConstraintLayout Group applies it to every view the group
        // references, so the AB and GM texts are hidden together.
        val whiteBalanceAbGmGroup =
            layout.findViewById<androidx.constraintlayout.widget.Group>(R.id.white_balance_ab_gm_group)
        CameraProSetting.getInstance()
            .let { SettingAppearanceChecker(it) }
            .checkKey(CameraSettings.WHITE_BALANCE as SettingKey.Key<Any>, holder)
            .takeIf { it != SettingAppearance.ENABLED }
            ?.let {
                whiteBalanceAbGmGroup.visibility = View.INVISIBLE
                // The lambda is inline, so this return leaves setABGM itself, and the AB/GM texts
                // are not written while hidden.
                return
            }
        // getAbGmValue, looked up by the current white balance value, yields the AB shift at index
        // 0 and the GM shift at index 1. The lookup is repeated for each index.
        val abValueText = WhiteBalance.getAbDisplayText(holder.wbExtensionData.getAbGmValue(holder.whiteBalance.value)[0])
        val gmValueText = WhiteBalance.getGmDisplayText(holder.wbExtensionData.getAbGmValue(holder.whiteBalance.value)[1])
        // The leading space separates the value from the label shown before it in the layout.
        layout.findViewById<TextView>(R.id.memory_recall_white_balance_ab_value).text = " $abValueText"
        layout.findViewById<TextView>(R.id.memory_recall_white_balance_gm_value).text = " $gmValueText"
    }

    // Shows the temperature only for custom or temperature white balance on supported cameras
    fun setTemperature(layout: View) {
        CameraProSetting.getInstance()
            .let { SettingAppearanceChecker(it) }
            .checkKey(CameraSettings.WHITE_BALANCE as SettingKey.Key<Any>, holder)
            .takeIf { it != SettingAppearance.ENABLED }
            ?.let {
                // The return ends setTemperature here, so none of the temperature views below are
                // looked up or filled.
                layout.findViewById<LinearLayout>(R.id.view_temperature).visibility = View.GONE
                return
            }
        val temperatureLayout = layout.findViewById<LinearLayout>(R.id.view_temperature)
        // The temperature row needs both platform support for the camera and a white balance that
        // is custom or temperature based; any other white balance hides the row.
        if (PlatformCapability.isAwbTemperatureSupported(holder.cameraId) &&
            (
                WhiteBalance.isWhiteBalanceCustom(holder.whiteBalance) ||
                    WhiteBalance.isWhiteBalanceTemperature(holder.whiteBalance)
                )
        ) {
            temperatureLayout.visibility = View.VISIBLE
            layout.findViewById<TextView>(R.id.memory_recall_white_balance_temperature).let {
                // The label's description is a fixed accessibility string, independent of the
                // current value.
                it.contentDescription = it.context.getString(R.string.camera_strings_accessibility_whitebalance_temperature_txt)
            }
            // The temperature stored for the current white balance value drives both the visible
            // text and the spoken description, each formatted for this camera.
            val temperatureValue = holder.wbExtensionData.getTemperature(holder.whiteBalance.value)
            val temperatureDisplay = WhiteBalance.getTemperatureDisplayText(
                context, holder.cameraId, temperatureValue
            )
            val temperatureDescription = WhiteBalance.getTemperatureDescriptionText(
                context, holder.cameraId, temperatureValue
            )
            layout.findViewById<TextView>(R.id.memory_recall_white_balance_temperature_value).let {
                it.text = " $temperatureDisplay"
                it.contentDescription = temperatureDescription
            }
        } else {
            // The else branch sets GONE explicitly, because the method may run on a layout where
            // the row was made visible earlier.
            temperatureLayout.visibility = View.GONE
        }
    }

    // Hides the EV slider when EV is not enabled, otherwise sets its position
    fun setEV(layout: View) {
        CameraProSetting.getInstance()
            .let { SettingAppearanceChecker(it) }
            .checkKey(CameraSettings.EV as SettingKey.Key<Any>, holder)
            .takeIf { it != SettingAppearance.ENABLED }
            ?.let {
                // INVISIBLE keeps the slider group's space, and the return skips setting progress.
                layout.findViewById<androidx.constraintlayout.widget.Group>(R.id.ev_slider_group).visibility = View.INVISIBLE
                return
            }
        val evSlider = layout.findViewById<EvSliderBase>(R.id.ev_slider)
        // Examples for the progress below: with 7 options, size / 2 is 3, so index 3 gives
        // progress 0 and index 5 gives 2. With 6 options, size / 2 is also 3, so index 3 gives 0.
        val evOptions = CameraProSetting.getInstance().getOptions(CameraSettings.EV)
        // Slider progress is relative to the middle option
        evSlider.setProgress(evOptions.indexOf(holder.ev) - evOptions.size / 2)
    }

    /**
     * Wraps the same appearance check that several bind methods spell out inline. The callback
     * runs only when the key is not ENABLED for the holder.
     */
    private fun disableIfNeeded(key: CameraSettings.Key<*>, disable: () -> Unit) {
        CameraProSetting.getInstance()
            .let { SettingAppearanceChecker(it) }
            .checkKey(key as SettingKey.Key<Any>, holder)
            .takeIf { it != SettingAppearance.ENABLED }
            ?.let { disable() }
    }

    fun setItemList(layout: ListView) {
        // One checker is built once and reused for every key in the list, both for the stored
        // appearance and for the filter.
        val checker = SettingAppearanceChecker(CameraProSetting.getInstance())
        val itemList = mutableListOf<MemoryRecallItem>()
        // LinkedHashMap keeps insertion order, so rows appear in the order of the put calls below.
        // A key can appear only once.
        LinkedHashMap<CameraSettings.Key<*>, MemoryRecallItem>().apply {
            // The MemoryRecallItem arguments are: resolved title, resolved value text, a flag, the
            // layout type for the key, and the key's appearance for this holder.
            put(
                CameraSettings.DISTORTION_CORRECTION,
                MemoryRecallItem(
                    context.getString(
                        CameraSettingResource.getTitleTextId(
                            CameraSettings.DISTORTION_CORRECTION
                        )
                    ),
                    context.getString(holder.distortionCorrection.textId),
                    holder.distortionCorrection.booleanValue,
                    SettingLayoutType.get(
                        CameraSettings.DISTORTION_CORRECTION
                    ),
                    checker.checkKey(CameraSettings.DISTORTION_CORRECTION as SettingKey.Key<Any>, holder)
                )
            )
            put(
                CameraSettings.BURST_FEEDBACK,
                MemoryRecallItem(
                    context.getString(
                        CameraSettingResource.getTitleTextId(
                            CameraSettings.BURST_FEEDBACK
                        )
                    ),
                    context.getString(holder.burstFeedback.textId),
                    holder.burstFeedback.booleanValue,
                    SettingLayoutType.get(
                        CameraSettings.BURST_FEEDBACK
                    ),
                    checker.checkKey(CameraSettings.BURST_FEEDBACK as SettingKey.Key<Any>, holder)
                )
            )
            // The flag is fixed to false here, as for focus frame color, peaking color and touch
            // intention, instead of being read from the holder.
            put(
                CameraSettings.HDR,
                MemoryRecallItem(
                    context.getString(
                        CameraSettingResource.getTitleTextId(
                            CameraSettings.HDR
                        )
                    ),
                    context.getString(holder.hdr.textId),
                    false,
                    SettingLayoutType.get(
                        CameraSettings.HDR
                    ),
                    checker.checkKey(CameraSettings.HDR as SettingKey.Key<Any>, holder)
                )
            )
            put(
                CameraSettings.BACK_SOFT_SKIN,
                MemoryRecallItem(
                    context.getString(
                        CameraSettingResource.getTitleTextId(
                            CameraSettings.BACK_SOFT_SKIN
                        )
                    ),
                    context.getString(holder.backSoftSkin.textId),
                    holder.backSoftSkin.booleanValue,
                    SettingLayoutType.get(
                        CameraSettings.BACK_SOFT_SKIN
                    ),
                    checker.checkKey(CameraSettings.BACK_SOFT_SKIN as SettingKey.Key<Any>, holder)
                )
            )
            put(
                CameraSettings.FOCUS_FRAME_COLOR,
                MemoryRecallItem(
                    context.getString(
                        CameraSettingResource.getTitleTextId(
                            CameraSettings.FOCUS_FRAME_COLOR
                        )
                    ),
                    context.getString(holder.focusFrameColor.textId),
                    false,
                    SettingLayoutType.get(
                        CameraSettings.FOCUS_FRAME_COLOR
                    ),
                    checker.checkKey(CameraSettings.FOCUS_FRAME_COLOR as SettingKey.Key<Any>, holder)
                )
            )
            put(
                CameraSettings.PEAKING,
                MemoryRecallItem(
                    context.getString(
                        CameraSettingResource.getTitleTextId(
                            CameraSettings.PEAKING
                        )
                    ),
                    context.getString(holder.peaking.textId),
                    holder.peaking.booleanValue,
                    SettingLayoutType.get(
                        CameraSettings.PEAKING
                    ),
                    checker.checkKey(CameraSettings.PEAKING as SettingKey.Key<Any>, holder)
                )
            )
            put(
                CameraSettings.PEAKING_COLOR,
                MemoryRecallItem(
                    context.getString(
                        CameraSettingResource.getTitleTextId(
                            CameraSettings.PEAKING_COLOR
                        )
                    ),
                    context.getString(holder.peakingColor.textId),
                    false,
                    SettingLayoutType.get(
                        CameraSettings.PEAKING_COLOR
                    ),
                    checker.checkKey(CameraSettings.PEAKING_COLOR as SettingKey.Key<Any>, holder)
                )
            )
            put(
                CameraSettings.TOUCH_INTENTION,
                MemoryRecallItem(
                    context.getString(
                        CameraSettingResource.getTitleTextId(
                            CameraSettings.TOUCH_INTENTION
                        )
                    ),
                    context.getString(holder.touchIntention.textId),
                    false,
                    SettingLayoutType.get(
                        CameraSettings.TOUCH_INTENTION
                    ),
                    checker.checkKey(CameraSettings.TOUCH_INTENTION as SettingKey.Key<Any>, holder)
                )
            )
        }.forEach { (key, value) ->
            if (checker.checkKey(key as SettingKey.Key<Any>, holder) != SettingAppearance.INVISIBLE) {
                itemList.add(value)
            }
        }
        // A new adapter replaces any previous one on every call, and it may get an empty list if
        // every key is INVISIBLE.
        layout.adapter = MemoryRecallItemAdapter(layout.context, itemList)
    }

    /**
     * Resolves both resource ids with the helper's context and joins them with one space. For
     * example, a title "ISO" and a value "Auto" give "ISO Auto".
     */
    private fun makeContentDescription(title: Int, value: Int) =
        ResourceUtil.getString(context, title) + " " + ResourceUtil.getString(context, value)
}
