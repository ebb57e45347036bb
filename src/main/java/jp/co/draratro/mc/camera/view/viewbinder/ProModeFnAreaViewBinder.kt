/*
 * Builds the pro-mode Fn button area and keeps it in step with camera settings, menus, orientation
 * and recording state. Buttons come from the FUNCTION_CUSTOM_EXTENSION_DATA list and are laid out
 * in two rows of FN_COLUMN_COUNT columns. Each created button is recorded in mFnButtonMap with its
 * FnType, and every later update finds its targets through that map, so the map and the row
 * children must change together. onCreate wires LiveData observers that rebuild, rotate, relabel,
 * re-enable or refocus buttons; onResume swaps only the positions whose FnType changed. A click
 * opens the matching Fn submenu, or cancels a running self-timer on the drive-mode button.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.widget.LinearLayout

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile
import jp.co.draratro.mc.camera.configuration.parameters.Ev
import jp.co.draratro.mc.camera.configuration.parameters.FunctionCustom
import jp.co.draratro.mc.camera.configuration.parameters.Iso
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat
import jp.co.draratro.mc.camera.configuration.parameters.Resolution
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnAreaBinding
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CameraSettings.ASPECT_RATIO
import jp.co.draratro.mc.camera.setting.CameraSettings.BACK_SOFT_SKIN
import jp.co.draratro.mc.camera.setting.CameraSettings.COLOR_TONE_PROFILE
import jp.co.draratro.mc.camera.setting.CameraSettings.COMPUTATIONAL_MODE
import jp.co.draratro.mc.camera.setting.CameraSettings.DRIVE_MODE
import jp.co.draratro.mc.camera.setting.CameraSettings.EV
import jp.co.draratro.mc.camera.setting.CameraSettings.FACE_DETECTION
import jp.co.draratro.mc.camera.setting.CameraSettings.FLASH
import jp.co.draratro.mc.camera.setting.CameraSettings.FOCUS_AREA
import jp.co.draratro.mc.camera.setting.CameraSettings.FOCUS_FRAME_COLOR
import jp.co.draratro.mc.camera.setting.CameraSettings.FOCUS_MODE
import jp.co.draratro.mc.camera.setting.CameraSettings.HDR
import jp.co.draratro.mc.camera.setting.CameraSettings.ISO
import jp.co.draratro.mc.camera.setting.CameraSettings.LOW_LIGHT_MODE
import jp.co.draratro.mc.camera.setting.CameraSettings.METERING
import jp.co.draratro.mc.camera.setting.CameraSettings.MIC
import jp.co.draratro.mc.camera.setting.CameraSettings.PEAKING
import jp.co.draratro.mc.camera.setting.CameraSettings.PHOTO_FORMAT
import jp.co.draratro.mc.camera.setting.CameraSettings.PHOTO_LIGHT
import jp.co.draratro.mc.camera.setting.CameraSettings.PRODUCT_SHOWCASE
import jp.co.draratro.mc.camera.setting.CameraSettings.TOUCH_INTENTION
import jp.co.draratro.mc.camera.setting.CameraSettings.VIDEO_FPS
import jp.co.draratro.mc.camera.setting.CameraSettings.VIDEO_HDR
import jp.co.draratro.mc.camera.setting.CameraSettings.VIDEO_MF_HDR
import jp.co.draratro.mc.camera.setting.CameraSettings.VIDEO_SIZE
import jp.co.draratro.mc.camera.setting.CameraSettings.VIDEO_STABILIZER
import jp.co.draratro.mc.camera.setting.CameraSettings.WB_EXTENSION_DATA
import jp.co.draratro.mc.camera.setting.CameraSettings.WHITE_BALANCE
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.CommonSettings.GRID_LINE
import jp.co.draratro.mc.camera.setting.CommonSettings.SHUTTER_SOUND
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.util.adjustMargin
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.CameraEventListener.CameraEvent
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingResource
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState.Menu
import jp.co.draratro.mc.camera.view.uistate.toMenuType
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState.FnType
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.widget.FnButton
import jp.co.draratro.mc.camera.view.widget.FnButtonBase
import jp.co.draratro.mc.camera.view.widget.WhiteBalanceFnButton

/**
 * View controller class
 * It processes the value change of ViewModels, and synchronizes the view.
 */
class ProModeFnAreaViewBinder(
    private val binding: FragmentProModeFnAreaBinding
) : DefaultLifecycleObserver {
    private val context = binding.root.context
    /**
     * The binding's lifecycleOwner and the data-binding variables below are read with !!, so the
     * binding must have all of them set before this binder is constructed, or construction throws.
     */
    private val lifecycleOwner: LifecycleOwner = binding.lifecycleOwner!!
    /**
     * Settings come from the shared CameraProSetting instance, not from the binding;
     * initFnButtonType, updateFnButtonType, the click handler and updateEnabled all read this
     * object.
     */
    private val settings = CameraProSetting.getInstance()

    private val cameraStatusModel = binding.cameraStatusModel!!
    private val cameraSettingsModel = binding.cameraSettingsModel!!

    // variables from XML
    private val proModeFnUiState = binding.proModeFnUiState!!
    /**
     * proModeCommonUiState drives menu opening and closing. Its onMenuChanged pair picks which
     * button gets accessibility focus when the Fn menu is shown again.
     */
    private val proModeCommonUiState = binding.proModeCommonUiState!!
    /**
     * Supplies the layout orientation used to rotate every mapped button while the Fn main menu is
     * open.
     */
    private val orientationVm = binding.orientationViewModel!!

    // cache
    private val mFnButtonMap: MutableMap<FnButtonBase, FnType> = HashMap()

    /**
     * Registering here means the lifecycle calls onCreate and onResume on this binder. A lifecycle
     * that is already past CREATED brings the new observer up to its current state right away.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The local named context holds Resources, not a Context; it is used only for the density
        // check below.
        val context = binding.root.resources!!
        // True when the current display density is below the device's stable density, for example
        // a current densityDpi of 420 against a stable 480. In that case both rows use the small
        // button height dimension.
        val isSmallDensity =
            context.displayMetrics.densityDpi < DisplayMetrics.DENSITY_DEVICE_STABLE

        // Emits true while either pro photo or pro video is true. distinctUntilChanged on each
        // source stops repeated identical values from rebuilding the buttons.
        LiveDataMediators.notNulls(
            cameraSettingsModel.isProPhoto.distinctUntilChanged(),
            cameraSettingsModel.isProVideo.distinctUntilChanged()
        ) { isProPhoto, isProVideo -> isProPhoto || isProVideo }.observe(lifecycleOwner) { shouldInit ->
            if (shouldInit) {
                // Rebuilds every button and the whole mFnButtonMap from the current customization
                // list.
                this.initFnButtonType()
            }
        }

        // Applies appearance, icons and descriptions to whatever buttons are mapped at this
        // moment; with an empty map the call does nothing.
        updateEnabled()

        // Pairs the Fn-menu-open flag with the layout orientation. Opening the menu re-emits the
        // current orientation, so buttons pick up any rotation change made while the menu was
        // closed.
        LiveDataMediators.notNulls(
            proModeCommonUiState.isFnMainMenuOpened,
            orientationVm.layoutOrientation.distinctUntilChanged()
        ) { isOpened, orientation -> Pair(isOpened, orientation) }
            .observe(lifecycleOwner) {
                val isOpened = it.first
                val orientation = it.second
                // While the menu is closed, orientation changes are not applied to the buttons.
                if (isOpened) {
                    for (btn in mFnButtonMap.keys) {
                        btn.rotation = orientation.toRotation()
                    }
                }
            }

        // Each emission carries a settings snapshot and the names of the keys that changed. Every
        // key is routed to updateFnButton, which ignores keys it has no branch for.
        proModeFnUiState.updateFnContentTrigger.distinctUntilChanged().observe(lifecycleOwner) {
            val holder = it.first
            val changedKeys = it.second
            for (key in changedKeys) {
                updateFnButton(holder, key)
            }
        }

        // Any of these four sources firing recomputes appearance, icons and descriptions for every
        // mapped button; the emitted values themselves are discarded.
        LiveDataMediators.nullable(
            proModeFnUiState.fnRelatedSettingChangedEvent,
            proModeCommonUiState.updateCtrlEnableTrigger,
            proModeCommonUiState.isFnSubmenuOpened,
            cameraStatusModel.isExternalMic
        ) { _, _, _, _ -> Unit }.observe(lifecycleOwner) {
            updateEnabled()
        }

        // Reacts only when the second menu of the pair is the Fn menu, and then moves
        // accessibility focus to one button.
        proModeCommonUiState.onMenuChanged.observe(lifecycleOwner) {
            if (it.second is Menu.FnMenu) {
                // Focus goes to the first button unless the first menu of the pair is an Fn
                // submenu.
                var index = 0
                if (it.first is Menu.FnSubmenu) {
                    val fnSubmenu = it.first as Menu.FnSubmenu
                    // Finds the position of the first customization entry whose FnType matches the
                    // submenu's.
                    index = settings.get(CameraSettings.FUNCTION_CUSTOM_EXTENSION_DATA).functionCustomList.indexOfFirst { fc ->
                        FnType.getFnType(fc.customSettingKey) == fnSubmenu.fnType
                    }
                    // No match gives -1, which falls back to the first button.
                    if (index < 0) {
                        index = 0
                    }
                }

                // Position maps to a row and column. For example, index 3 goes to row 1 column 3,
                // and index 8 goes to row 2 column 2.
                val targetView: View = if (index < FN_COLUMN_COUNT) {
                    binding.fnRow1.getChildAt(index)
                } else {
                    binding.fnRow2.getChildAt(index % FN_COLUMN_COUNT)
                }
                // Waits for the next layout pass so the target view is laid out before focusing
                // it.
                targetView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removing the listener first makes it fire once, so later layout passes
                        // do not re-announce the button.
                        targetView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Sends a focused accessibility event so accessibility services move to
                        // this button.
                        targetView.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                })
            }
        }

        // When an external mic becomes connected while the mic popup submenu is open, that submenu
        // is closed one step.
        cameraStatusModel.isExternalMic.distinctUntilChanged().observe(lifecycleOwner) {
            val currentMenuState = proModeCommonUiState.currentMenuState.value
            if (it && currentMenuState is Menu.PopupFnSubmenu && currentMenuState.fnType == FnType.MIC) {
                proModeCommonUiState.backOneStep()
            }
        }

        val res = binding.root.resources
        binding.fnRoot.let {
            // Draws a divider only between the two rows, not above the first or below the second.
            it.showDividers = LinearLayout.SHOW_DIVIDER_MIDDLE
            it.dividerDrawable = it.context.getDrawable(R.drawable.camera_divider_horizontal_bright)
        }
        binding.fnRow1.let {
            it.dividerDrawable = it.context.getDrawable(R.drawable.camera_divider_vertical_bright)
            // Each row spans the full width at a fixed height chosen by isSmallDensity.
            it.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                res.getDimensionPixelSize(
                    if (isSmallDensity) {
                        R.dimen.camera_fn_button_height_small
                    } else {
                        R.dimen.camera_fn_button_height
                    }
                )
            )
        }
        // Same divider and height rules as row 1, so both rows line up.
        binding.fnRow2.let {
            it.dividerDrawable = it.context.getDrawable(R.drawable.camera_divider_vertical_bright)
            it.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                res.getDimensionPixelSize(
                    if (isSmallDensity) {
                        R.dimen.camera_fn_button_height_small
                    } else {
                        R.dimen.camera_fn_button_height
                    }
                )
            )
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // Reconciles the laid-out buttons with the current customization list each time the owner
        // resumes.
        updateFnButtonType()
    }

    private fun initFnButtonType() {
        // Skips the rebuild when the root view has no root.
        if (binding.root.rootView == null) {
            return
        }

        val customs = settings.get(CameraSettings.FUNCTION_CUSTOM_EXTENSION_DATA).functionCustomList
        // The map is cleared before the rows are emptied, so no stale button stays mapped to a
        // FnType.
        mFnButtonMap.clear()

        val row1 = binding.fnRow1
        val row2 = binding.fnRow2
        row1.removeAllViews()
        row2.removeAllViews()

        // The first FN_COLUMN_COUNT entries go to row 1 and every later entry goes to row 2; with
        // 12 entries, indices 0–5 fill row 1 and 6–11 fill row 2.
        for (i in customs.indices) {
            val item: FunctionCustom = customs[i]
            val fnType = FnType.getFnType(item.customSettingKey)
            val btn = createFnButton(item, i)
            if (i < FN_COLUMN_COUNT) {
                row1.addView(btn)
            } else {
                row2.addView(btn)
            }
            // The map stores the FnType derived from the entry's setting key, and every update
            // path looks buttons up by this value.
            mFnButtonMap[btn] = fnType
        }
    }

    /**
     * Expects both rows to already hold a button at every index of the list, as laid out by
     * initFnButtonType. getChildAt with no child there returns null, and the cast then fails.
     */
    private fun updateFnButtonType() {
        if (binding.root.rootView == null) {
            return
        }

        val customs = settings.get(CameraSettings.FUNCTION_CUSTOM_EXTENSION_DATA).functionCustomList
        val row1 = binding.fnRow1
        val row2 = binding.fnRow2

        for (i in customs.indices) {
            val item: FunctionCustom = customs[i]
            val fnType = FnType.getFnType(item.customSettingKey)
            val row = if (i < FN_COLUMN_COUNT) {
                row1
            } else {
                row2
            }
            val btn = row.getChildAt(i % FN_COLUMN_COUNT) as FnButtonBase
            // A position is replaced only when its FnType differs from the mapped one, so
            // unchanged buttons keep their view state.
            if (fnType != mFnButtonMap[btn]) {
                mFnButtonMap.remove(btn)
                // Removal and insertion use the same child index, so the new button takes the old
                // one's place in the row.
                row.removeViewAt(i % FN_COLUMN_COUNT)
                val newBtn = createFnButton(item, i)
                row.addView(newBtn, i % FN_COLUMN_COUNT)
                mFnButtonMap[newBtn] = fnType
            }
        }
    }

    private fun createFnButton(fc: FunctionCustom, index: Int): FnButtonBase {
        val res = context.resources
        // A WHITE_BALANCE entry gets a WhiteBalanceFnButton, which updateWbFnButtonText casts to
        // when it sets temperature or AB/GM text.
        var fnButton: FnButtonBase = if (fc.customSettingKey == CameraSettings.WHITE_BALANCE) {
            WhiteBalanceFnButton(context)
        } else {
            FnButton(context)
        }
        val outValue = TypedValue()
        // Resolves the theme's selectableItemBackground so the button gets the standard touch
        // feedback background set further down.
        context.theme.resolveAttribute(android.R.attr.selectableItemBackground, outValue, true)
        // Zero width with weight 1 makes the buttons in a row share its width equally.
        val layoutParams = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT)
        layoutParams.weight = 1f
        layoutParams.gravity = Gravity.CENTER

        val fnType = fc.fnType
        fnButton.type = fnType
        fnButton.setIcon(fc.iconId)

        fnButton.layoutParams = layoutParams
        fnButton.setPadding(
            fnButton.paddingLeft,
            res.getDimensionPixelSize(R.dimen.photopro_fn_button_divider_padding),
            fnButton.paddingRight,
            res.getDimensionPixelSize(R.dimen.photopro_fn_button_divider_padding)
        )
        // Haptic feedback and click sound are turned off for this button.
        fnButton.isHapticFeedbackEnabled = false
        fnButton.isSoundEffectsEnabled = false
        fnButton.setBackgroundResource(outValue.resourceId)

        // Margins depend on the column: column 0 gets the start gap and item gap, the last column
        // gets the item gap and end gap, and other columns get the item gap on both sides. For
        // example, index 5 and index 11 both get the end gap.
        fnButton.adjustMargin {
            val gap = res.getDimensionPixelSize(R.dimen.camera_fn_button_item_margin)
            val startGap = res.getDimensionPixelSize(R.dimen.camera_fn_button_last_item_margin_start)
            val endGap = res.getDimensionPixelSize(R.dimen.camera_fn_button_last_item_margin_end)
            if (index % FN_COLUMN_COUNT == 0) {
                setMargins(startGap, 0, gap, 0)
            } else if (index % FN_COLUMN_COUNT == FN_COLUMN_COUNT - 1) {
                setMargins(gap, 0, endGap, 0)
            } else {
                setMargins(gap, 0, gap, 0)
            }
        }

        // The FnType is fixed when the button is created; a changed customization needs a new
        // button, which updateFnButtonType provides.
        val targetFnType = FnType.getFnType(fc.customSettingKey)
        val finalFnButton = fnButton
        fnButton.setOnClickListener {
            // Clicks on a button that is not currently shown are ignored.
            if (!finalFnButton.isShown) return@setOnClickListener
            when (targetFnType) {
                FnType.DRIVE_MODE -> {
                    // While the self-timer is counting, a drive-mode click cancels the timer
                    // instead of opening the submenu.
                    if (cameraStatusModel.selftimering.value == true) {
                        proModeFnUiState.cancelSelfTimer()
                        return@setOnClickListener
                    }
                    proModeCommonUiState.launchFnSubmenu(targetFnType.toMenuType(Menu.FnSubmenu.LaunchedBy.FN_MENU))
                }
                else -> {
                    proModeCommonUiState.launchFnSubmenu(targetFnType.toMenuType(Menu.FnSubmenu.LaunchedBy.FN_MENU))
                }
            }
        }
        return fnButton
    }

    private fun updateFnButton(holder: CameraSettingsHolder, key: String) {
        // Text is updated before icon and description. For WHITE_BALANCE, the description set
        // below replaces any description written by the text step.
        updateFnButtonText(holder, key)

        when {
            // Each branch updates every mapped button of the matching FnType, so duplicates of one
            // function stay in step. Keys with no branch here, such as EV and ISO, are handled
            // only by updateFnButtonText.
            DRIVE_MODE.name == key -> {
                val fnList = getFnButtonList(FnType.DRIVE_MODE)
                val mode = holder.driveMode
                for (button in fnList) {
                    updateFnButtonIcon(button, mode)
                    updateFnButtonDescription(button, DRIVE_MODE, mode)
                }
            }
            FOCUS_MODE.name == key -> {
                val fnList = getFnButtonList(FnType.FOCUS_MODE)
                val mode = holder.focusMode
                for (button in fnList) {
                    updateFnButtonIcon(button, mode)
                    updateFnButtonDescription(button, FOCUS_MODE, mode)
                }
            }
            FOCUS_AREA.name == key -> {
                val fnList = getFnButtonList(FnType.FOCUS_AREA)
                val area = holder.focusArea
                for (button in fnList) {
                    updateFnButtonIcon(button, area)
                    updateFnButtonDescription(button, FOCUS_AREA, area)
                }
            }
            METERING.name == key -> {
                val fnList = getFnButtonList(FnType.METERING)
                val meteringMode = holder.metering
                for (button in fnList) {
                    updateFnButtonIcon(button, meteringMode)
                    updateFnButtonDescription(button, METERING, meteringMode)
                }
            }
            FLASH.name == key -> {
                val fnList = getFnButtonList(FnType.FLASH)
                val flash = holder.flash
                for (button in fnList) {
                    updateFnButtonIcon(button, flash)
                    updateFnButtonDescription(button, FLASH, flash)
                }
            }
            // The WHITE_BALANCE key maps to FnType.WB.
            WHITE_BALANCE.name == key -> {
                val fnList = getFnButtonList(FnType.WB)
                val wb = holder.whiteBalance
                for (button in fnList) {
                    updateFnButtonIcon(button, wb)
                    updateFnButtonDescription(button, WHITE_BALANCE, wb)
                }
            }
            FACE_DETECTION.name == key -> {
                val fnList = getFnButtonList(FnType.FACE_DETECTION)
                val faceDetection = holder.faceDetection
                for (button in fnList) {
                    updateFnButtonIcon(button, faceDetection)
                    updateFnButtonDescription(button, FACE_DETECTION, faceDetection)
                }
            }
            PEAKING.name == key -> {
                val fnList = getFnButtonList(FnType.PEAKING)
                val peaking = holder.peaking
                for (button in fnList) {
                    updateFnButtonIcon(button, peaking)
                    updateFnButtonDescription(button, PEAKING, peaking)
                }
            }
            ASPECT_RATIO.name == key -> {
                val fnList = getFnButtonList(FnType.ASPECT_RATIO)
                val aspect = holder.aspectRatio
                for (button in fnList) {
                    updateFnButtonIcon(button, aspect)
                    updateFnButtonDescription(button, ASPECT_RATIO, aspect)
                }
            }
            HDR.name == key -> {
                val fnList = getFnButtonList(FnType.HDR)
                val hdr = holder.hdr
                for (button in fnList) {
                    updateFnButtonIcon(button, hdr)
                    updateFnButtonDescription(button, HDR, hdr)
                }
            }
            PHOTO_FORMAT.name == key -> {
                val fnList = getFnButtonList(FnType.PHOTO_FORMAT)
                val photoFormat = holder.photoFormat
                for (button in fnList) {
                    updateFnButtonIcon(button, photoFormat)
                    updateFnButtonDescription(button, PHOTO_FORMAT, photoFormat)
                }
            }
            // BACK_SOFT_SKIN maps to FnType.SOFT_SKIN; TOUCH_INTENTION and SHUTTER_SOUND below map
            // to TOUCH_TO_ADJUST and AUDIO_SIGNAL.
            BACK_SOFT_SKIN.name == key -> {
                val fnList = getFnButtonList(FnType.SOFT_SKIN)
                val softSkin = holder.backSoftSkin
                for (button in fnList) {
                    updateFnButtonIcon(button, softSkin)
                    updateFnButtonDescription(button, BACK_SOFT_SKIN, softSkin)
                }
            }
            FOCUS_FRAME_COLOR.name == key -> {
                val fnList = getFnButtonList(FnType.FOCUS_FRAME_COLOR)
                val focusFrameColor = holder.focusFrameColor
                for (button in fnList) {
                    updateFnButtonIcon(button, focusFrameColor)
                    updateFnButtonDescription(button, FOCUS_FRAME_COLOR, focusFrameColor)
                }
            }
            TOUCH_INTENTION.name == key -> {
                val fnList = getFnButtonList(FnType.TOUCH_TO_ADJUST)
                val touchIntention = holder.touchIntention
                for (button in fnList) {
                    updateFnButtonIcon(button, touchIntention)
                    updateFnButtonDescription(button, TOUCH_INTENTION, touchIntention)
                }
            }
            GRID_LINE.name == key -> {
                val fnList = getFnButtonList(FnType.GRID_LINE)
                val gridLine = holder.gridLine
                for (button in fnList) {
                    updateFnButtonIcon(button, gridLine)
                    updateFnButtonDescription(button, GRID_LINE, gridLine)
                }
            }
            SHUTTER_SOUND.name == key -> {
                val fnList = getFnButtonList(FnType.AUDIO_SIGNAL)
                val shutterSound = holder.shutterSound
                for (button in fnList) {
                    updateFnButtonIcon(button, shutterSound)
                    updateFnButtonDescription(button, SHUTTER_SOUND, shutterSound)
                }
            }
            COLOR_TONE_PROFILE.name == key -> {
                val fnList = getFnButtonList(FnType.COLOR_TONE_PROFILE)
                val colorToneProfile = holder.colorToneProfile
                for (button in fnList) {
                    updateFnButtonIcon(button, colorToneProfile)
                    updateFnButtonDescription(button, COLOR_TONE_PROFILE, colorToneProfile)
                }
            }
            LOW_LIGHT_MODE.name == key -> {
                val fnList = getFnButtonList(FnType.LOW_LIGHT_MODE)
                val lowLightMode = holder.lowLightMode
                for (button in fnList) {
                    updateFnButtonIcon(button, lowLightMode)
                    updateFnButtonDescription(button, LOW_LIGHT_MODE, lowLightMode)
                }
            }
            COMPUTATIONAL_MODE.name == key -> {
                val fnList = getFnButtonList(FnType.COMPUTATIONAL_MODE)
                val computationalMode = holder.computationalMode
                for (button in fnList) {
                    updateFnButtonIcon(button, computationalMode)
                    updateFnButtonDescription(button, COMPUTATIONAL_MODE, computationalMode)
                }
            }
            VIDEO_SIZE.name == key -> {
                val fnList = getFnButtonList(FnType.VIDEO_SIZE)
                val value = holder.videoSize
                for (button in fnList) {
                    updateFnButtonIcon(button, value)
                    updateFnButtonDescription(button, VIDEO_SIZE, value)
                }
            }
            VIDEO_FPS.name == key -> {
                val fnList = getFnButtonList(FnType.VIDEO_FPS)
                val value = holder.videoFps
                for (button in fnList) {
                    updateFnButtonIcon(button, value)
                    updateFnButtonDescription(button, VIDEO_FPS, value)
                }
            }
            VIDEO_STABILIZER.name == key -> {
                val fnList = getFnButtonList(FnType.VIDEO_STABILIZER)
                val value = holder.videoStabilizer
                for (button in fnList) {
                    updateFnButtonIcon(button, value)
                    updateFnButtonDescription(button, VIDEO_STABILIZER, value)
                }
            }
            MIC.name == key -> {
                val fnList = getFnButtonList(FnType.MIC)
                val value = holder.mic
                for (button in fnList) {
                    updateFnButtonIcon(button, value)
                    updateFnButtonDescription(button, MIC, value)
                }
            }
            VIDEO_HDR.name == key -> {
                val fnList = getFnButtonList(FnType.VIDEO_HDR)
                val value = holder.videoHdr
                for (button in fnList) {
                    updateFnButtonIcon(button, value)
                    updateFnButtonDescription(button, VIDEO_HDR, value)
                }
            }
            VIDEO_MF_HDR.name == key -> {
                val fnList = getFnButtonList(FnType.VIDEO_MF_HDR)
                val value = holder.videoMfHdr
                for (button in fnList) {
                    updateFnButtonIcon(button, value)
                    updateFnButtonDescription(button, VIDEO_MF_HDR, value)
                }
            }
            PHOTO_LIGHT.name == key -> {
                val fnList = getFnButtonList(FnType.PHOTO_LIGHT)
                val value = holder.photoLight
                for (button in fnList) {
                    updateFnButtonIcon(button, value)
                    updateFnButtonDescription(button, PHOTO_LIGHT, value)
                }
            }
            PRODUCT_SHOWCASE.name == key -> {
                val fnList = getFnButtonList(FnType.PRODUCT_SHOWCASE)
                val productShowcase = holder.productShowcase
                for (button in fnList) {
                    updateFnButtonIcon(button, productShowcase)
                    updateFnButtonDescription(button, PRODUCT_SHOWCASE, productShowcase)
                }
            }
        }
    }

    /**
     * Change Fn button icon when self timer countdown.
     */
    private fun changeSelfTimerIcon(pattern: CameraEvent) {
        // Reads drive mode from the shared settings rather than from a snapshot, so the icon
        // follows the current stored value.
        val driveMode = settings.get(DRIVE_MODE)
        val fnList = getFnButtonList(FnType.DRIVE_MODE)
        for (fnButton in fnList) {
            fnButton.setIcon(
                if (CameraEvent.SELFTIMER_STARTED == pattern) {
                    // SELFTIMER_STARTED shows the counting-down icon for the drive mode; any other
                    // event restores the plain drive-mode icon.
                    CameraSettingResource.getSelftimerCountingDownIconResId(driveMode)
                } else {
                    CameraSettingResource.getDriveModeIconResId(driveMode)
                }
            )
        }
    }

    /**
     * Linear scan of the map, which returns an empty list when no button has this FnType. The
     * order follows HashMap iteration, not row position.
     */
    private fun getFnButtonList(fnType: FnType): List<FnButtonBase> {
        val btnList: MutableList<FnButtonBase> = mutableListOf()
        mFnButtonMap.forEach { (key: FnButtonBase, value: FnType) ->
            if (fnType == value) {
                btnList.add(key)
            }
        }
        return btnList
    }

    private fun updateFnButtonIcon(fnButton: FnButtonBase?, value: UserSettingValue) {
        if (fnButton == null) {
            return
        }

        // Buttons that are not in the map are left unchanged.
        when (mFnButtonMap[fnButton] ?: return) {
            FnType.DRIVE_MODE -> {
                // The drive-mode icon comes from the latest camera event, not from value, and
                // requires that event to be non-null.
                val pattern = cameraStatusModel.latestCameraEvent.value!!
                changeSelfTimerIcon(pattern)
            }
            FnType.COLOR_TONE_PROFILE -> {
                // The default profile icon is shown in auto photo mode, with RAW photo format, or
                // with video HDR on; otherwise the selected profile's icon is shown.
                fnButton.setIcon(
                    if (settings.currentCapturingMode.isAutoPhotoMode ||
                        settings.get(PHOTO_FORMAT) == PhotoFormat.RAW ||
                        settings.get(VIDEO_HDR) == VideoHdr.HDR_ON
                    ) {
                        ColorToneProfile.defaultValue.iconId
                    } else {
                        value.iconId
                    }
                )
            }
            FnType.TOUCH_TO_ADJUST -> {
                fnButton.setIcon(
                    if (fnButton.appearance != SettingAppearance.ENABLED) {
                        R.drawable.camera_touch_to_adjust_invalid_icn
                    } else {
                        value.iconId
                    }
                )
            }
            FnType.MIC -> {
                // During recording, the icon changes only when the recording mic type is EXTERNAL;
                // otherwise the current icon stays.
                if (cameraStatusModel.recording.value == true) {
                    if (CameraStatusModel.RecordingMicType.EXTERNAL == cameraStatusModel.recordingMicType) {
                        fnButton.setIcon(
                            if (cameraStatusModel.isExternalMic.value == true) {
                                R.drawable.camera_fn_mic_external_icn
                            } else {
                                R.drawable.camera_fn_mic_all_directions_stereo_icn
                            }
                        )
                    }
                } else {
                    // When not recording, a connected external mic overrides the setting's own
                    // icon.
                    fnButton.setIcon(
                        if (cameraStatusModel.isExternalMic.value == true) {
                            R.drawable.camera_fn_mic_external_icn
                        } else {
                            value.iconId
                        }
                    )
                }
            }
            else -> fnButton.setIcon(value.iconId)
        }
    }

    private fun updateFnButtonDescription(fnButton: FnButtonBase?, settingKey: SettingKey.Key<*>, value: UserSettingValue) {
        if (fnButton == null) {
            return
        }
        val sb = StringBuilder()

        // EV uses a dedicated accessibility title; every other key uses its setting title.
        val name = if (settingKey == EV) {
            context.getString(R.string.camera_strings_accessibility_exposure_value_txt)
        } else {
            context.getString(CameraSettingResource.getTitleTextId(settingKey))
        }
        // The description is the title, a space, then either the value text or a not-configurable
        // text.
        sb.append(name).append(" ")

        if (fnButton.appearance == SettingAppearance.ENABLED) {
            when (value) {
                is AspectRatio -> {
                    // The aspect ratio is read out through the Resolution chosen for the current
                    // capturing mode, camera id and ratio.
                    sb.append(
                        context.getString(
                            Resolution.getValueFromAspectRatio(
                                settings.get(CommonSettings.CAPTURING_MODE),
                                settings.currentCameraId,
                                value
                            ).textId
                        )
                    )
                }
                is ColorToneProfile -> {
                    sb.append(context.getString(value.valueDescriptionId))
                }
                else -> {
                    // A textId of -1 appends nothing, so the description ends up as the title and
                    // a trailing space.
                    if (value.textId != -1) {
                        sb.append(context.getString(value.textId))
                    }
                }
            }
        } else {
            sb.append(context.getString(R.string.camera_strings_accessibility_not_configurable_txt))
        }
        fnButton.contentDescription = sb.toString()
    }

    private fun updateFnButtonText(holder: CameraSettingsHolder, key: String) {
        when {
            // EV and ISO buttons are cast to FnButton, so these FnTypes must be created as plain
            // FnButton instances.
            EV.name == key -> {
                val fnList = getFnButtonList(FnType.EV)
                for (button: FnButtonBase in fnList) {
                    updateEvFnButtonText(button as FnButton, holder)
                    updateFnButtonDescription(button, EV, holder.ev)
                }
            }
            ISO.name == key -> {
                val fnList = getFnButtonList(FnType.ISO)
                for (button: FnButtonBase in fnList) {
                    (button as FnButton).textId = holder.iso.textId
                    updateFnButtonDescription(button, ISO, holder.iso)
                }
                // An ISO change also refreshes EV, because the EV text depends on the ISO value in
                // the ProM layout.
                val fnListEv = getFnButtonList(FnType.EV)
                for (button: FnButtonBase in fnListEv) {
                    updateEvFnButtonText(button as FnButton, holder)
                    updateFnButtonDescription(button, EV, holder.ev)
                }
            }
            // White balance text follows both the mode key and its extension data key.
            WHITE_BALANCE.name == key || WB_EXTENSION_DATA.name == key -> {
                val fnList = getFnButtonList(FnType.WB)
                for (button in fnList) {
                    updateWbFnButtonText(button as WhiteBalanceFnButton, holder)
                }
            }
            // Photo format changes only the description here; its icon is handled in
            // updateFnButton.
            PHOTO_FORMAT.name == key -> {
                val fnList = getFnButtonList(FnType.PHOTO_FORMAT)
                for (button in fnList) {
                    updateFnButtonDescription(button, PHOTO_FORMAT, holder.photoFormat)
                }
            }
        }
    }

    private fun updateEvFnButtonText(button: FnButton?, holder: CameraSettingsHolder) {
        if (button == null) {
            return
        }

        // In the ProM layout with any ISO other than ISO_AUTO, EV shows the Ev.ZERO text
        // regardless of the stored EV.
        button.textId = if (holder.capturingMode.layoutMode.isProM && (holder.iso !== Iso.ISO_AUTO)) {
            Ev.ZERO.textId
        } else {
            holder.ev.textId
        }
    }

    private fun updateWbFnButtonText(button: WhiteBalanceFnButton?, holder: CameraSettingsHolder) {
        if (button == null) {
            return
        }

        // The temperature display is used only when the camera supports AWB temperature and the
        // mode is a temperature or custom white balance.
        if (PlatformCapability.isAwbTemperatureSupported(holder.cameraId) &&
            (WhiteBalance.isWhiteBalanceTemperature(holder.whiteBalance) || WhiteBalance.isWhiteBalanceCustom(holder.whiteBalance))
        ) {
            val temperature = holder.wbExtensionData.getTemperature(holder.whiteBalance.value)
            button.type = FnButtonBase.Type.ICON_WITH_VALUE
            button.setTemperatureText(WhiteBalance.getTemperatureDisplayText(context, holder.cameraId, temperature))
            // For the WB_EXTENSION_DATA key this description stays; for WHITE_BALANCE,
            // updateFnButton sets it again afterwards.
            button.contentDescription = WhiteBalance.getTemperatureDescriptionText(context, holder.cameraId, temperature)
        } else {
            // The returned array holds AB at index 0 and GM at index 1.
            val abgm = holder.wbExtensionData.getAbGmValue(holder.whiteBalance.value)
            val ab = abgm[0]
            val gm = abgm[1]
            // With both shifts at zero, only the icon is shown.
            if (ab == 0f && gm == 0f) {
                button.type = FnButtonBase.Type.ICON
            } else {
                button.type = FnButtonBase.Type.ICON_WITH_VALUE
                // Each axis with a zero shift passes null. For example, ab 0 and gm 1.5 show only
                // the GM text.
                button.setAbGmText(
                    if (ab == 0f) null else WhiteBalance.getAbDisplayText(ab),
                    if (gm == 0f) null else WhiteBalance.getGmDisplayText(gm)
                )
            }
        }
    }

    /**
     * Synchronize the enabled state of the Fn buttons.
     * A button whose FnType has no SettingKey is disabled.
     * During recording, video related buttons and the color tone profile button are disabled.
     */
    private fun updateEnabled() {
        // The recording flag is read once and applied to every button in this pass.
        val isVideoRecording = cameraStatusModel.recording.value == true
        mFnButtonMap.forEach { mapItem ->
            val btn = mapItem.key
            val fnType = mapItem.value

            // Appearance is set before the icon and description, because both depend on it.
            updateFnButtonEnabled(btn, settings, isVideoRecording)

            // update button icon and description here, independent of the on/off of Fn button.
            val key = fnType.settingKey
            if (key != null) {
                // A fresh settings snapshot is taken for each mapped button. Buttons sharing a
                // FnType are refreshed once per mapped entry.
                updateFnButton(settings.createCameraSettingsHolder(), key.name)
            }
        }
    }

    private fun updateFnButtonEnabled(fnBtn: FnButtonBase, settings: CameraProSetting, isVideoRecording: Boolean) {
        // Buttons missing from the map are left unchanged.
        val type = mFnButtonMap[fnBtn] ?: return
        val key = type.settingKey
        if (key == null) {
            fnBtn.appearance = SettingAppearance.DISABLED
            return
        }
        // The base appearance comes from SettingAppearanceChecker for the button's key.
        fnBtn.appearance = SettingAppearanceChecker(settings).checkKey(key)

        // An INVISIBLE appearance is kept even during recording.
        if (SettingAppearance.INVISIBLE == fnBtn.appearance) return
        if (isVideoRecording) {
            // During recording, a disabled-with-dialog state becomes plain DISABLED, so the dialog
            // variant is not used.
            if (fnBtn.appearance == SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE) {
                fnBtn.appearance = SettingAppearance.DISABLED
            } else if (type == FnType.VIDEO_SIZE ||
                type == FnType.VIDEO_FPS ||
                type == FnType.VIDEO_MF_HDR ||
                type == FnType.VIDEO_STABILIZER ||
                type == FnType.MIC ||
                type == FnType.VIDEO_HDR ||
                type == FnType.COLOR_TONE_PROFILE
            ) {
                fnBtn.appearance = SettingAppearance.DISABLED
            }
        }
    }

    companion object {
        /**
         * Buttons per row. Entry index i sits in column i % 6, with indices 0–5 in row 1 and all
         * later indices in row 2.
         */
        private const val FN_COLUMN_COUNT = 6
    }
}
