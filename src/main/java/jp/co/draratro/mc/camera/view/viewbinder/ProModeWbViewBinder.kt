/*
 * Builds and drives the white balance submenu of the pro mode Fn panel. It subscribes to menu
 * state, submenu-open flags and camera setting LiveData, so that each change of the current WB
 * submenu type runs the setup routine for that panel: select dial, custom WB fetch, confirm, fail,
 * AB/GM palette or temperature dial. Click listeners kept as fields send navigation to
 * ProModeCommonUiState (launch, back one step, close all) and edits to ProModeWbUiState.
 * ProModeWbUiState holds a temporary AB/GM pair and custom temperature that the panels show, and
 * they are applied when the palette closes or done is pressed. Layout params of the confirm panel,
 * state bar and title label are rebuilt when the layout orientation changes, and onDestroy ends
 * any custom WB capture and detaches the view listeners.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.widget.ImageButton

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.WbExtensionData
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbBinding
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbConfirmBinding
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbFailBinding
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbFetchBinding
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbPaletteBinding
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbStateBarBinding
import jp.co.draratro.mc.camera.databinding.FragmentProModeFnSubmenuWbTempBinding
import jp.co.draratro.mc.camera.databinding.FragmentProModeOptionsDialBinding
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddSettingKey
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.HapticFeedback
import jp.co.draratro.mc.camera.view.WhiteBalancePaletteLayout
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeWbUiState
import jp.co.draratro.mc.camera.view.uistate.WbSubmenuType
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.widget.DialPicker

/**
 * Binds one FragmentProModeFnSubmenuWbBinding for the lifetime of lifecycleOwner and registers
 * itself as that owner's lifecycle observer on construction.
 */
class ProModeWbViewBinder(
    private val binding: FragmentProModeFnSubmenuWbBinding,
    private val lifecycleOwner: LifecycleOwner,
    private val proModeWbUiState: ProModeWbUiState,
    private val proModeFnUiState: ProModeFnUiState,
    private val proModeCommonUiState: ProModeCommonUiState,
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val orientationViewModel: OrientationViewModel
) : DefaultLifecycleObserver {

    private val context: Context = binding.root.context
    /**
     * The sub-bindings below are the panels included in the root binding; each setup routine only
     * rewires the panel for its own submenu type.
     */
    private val wbSelected: FragmentProModeOptionsDialBinding = binding.wbSelected
    private val wbConfirm: FragmentProModeFnSubmenuWbConfirmBinding = binding.wbConfirm
    private val wbPalette: FragmentProModeFnSubmenuWbPaletteBinding = binding.wbPalette
    private val wbFail: FragmentProModeFnSubmenuWbFailBinding = binding.wbFail
    private val wbFetch: FragmentProModeFnSubmenuWbFetchBinding = binding.wbFetch
    private val wbTemp: FragmentProModeFnSubmenuWbTempBinding = binding.wbTemp
    private val wbStateBar: FragmentProModeFnSubmenuWbStateBarBinding = binding.wbStateBar

    /**
     * The view that gets an accessibility focus event once the matching submenu has been laid out
     * (see the observer in onCreate). SELECT and TEMPERATURE have no entry, so their focus is
     * handled by the watchFocused observers in setupWbMenu and setupWbTemperatureSettingsMenu
     * instead.
     */
    private val wbButtons: Map<WbSubmenuType, View> = mapOf(
        WbSubmenuType.FETCH to wbFetch.set,
        WbSubmenuType.CONFIRM to wbConfirm.doneBtn,
        WbSubmenuType.FAIL to wbFail.doneBtn,
        WbSubmenuType.PALETTE to wbPalette.wbGridB
    )

    /**
     * Wraps the options dial used for the SELECT list; its listeners are cleared again in
     * onDestroy.
     */
    private val helper: ProModeDialBindingHelper = ProModeDialBindingHelper(wbSelected)
    private val setting = CameraProSetting.getInstance()
    /**
     * Checks restrictions against the same CameraProSetting singleton as setting; it is used only
     * to get the dialog id for items marked DISABLED_WITH_DIALOG_MESSAGE.
     */
    private val checker = SettingAppearanceChecker(CameraProSetting.getInstance())

    /**
     * Done button on the confirm and fail panels: closes every submenu first, then commits the
     * temporary AB/GM and temperature values.
     */
    private val closeAllAction = View.OnClickListener {
        proModeCommonUiState.closeAllSubmenu()
        proModeWbUiState.applyTempValue()
    }

    /**
     * Adjust button on the confirm panel. From CONFIRM it commits the captured values and ends the
     * capture before it opens the palette; from any other WB submenu it only opens the palette. It
     * does nothing when the current menu is not a WB submenu.
     */
    private val adjustAction = View.OnClickListener {
        val state = proModeCommonUiState.currentMenuState.value
        if (state is ProModeCommonUiState.Menu.WBFnSubmenu) {
            if (state.wbMenuType == WbSubmenuType.CONFIRM) {
                proModeWbUiState.applyTempValue()
                proModeWbUiState.finishCustomWb()
            }
            showWbSubmenu(WbSubmenuType.PALETTE)
        }
    }

    /**
     * Toggles the palette: it steps back if the palette is open and opens it otherwise. Unlike
     * adjustAction, leaving CONFIRM this way ends the capture without calling applyTempValue here.
     */
    private val abgmAction = View.OnClickListener {
        val state = proModeCommonUiState.currentMenuState.value
        if (state is ProModeCommonUiState.Menu.WBFnSubmenu) {
            if (state.wbMenuType == WbSubmenuType.CONFIRM) {
                proModeWbUiState.finishCustomWb()
            }
            if (proModeCommonUiState.isWbPalletSubmenuOpened.value == true) {
                proModeCommonUiState.backOneStep()
            } else {
                showWbSubmenu(WbSubmenuType.PALETTE)
            }
        }
    }

    /**
     * Toggles the temperature dial in the same way as abgmAction, but only while the selected
     * white balance is a temperature mode.
     */
    private val temperatureAction = View.OnClickListener {
        val state = proModeCommonUiState.currentMenuState.value
        // Cannot open temp if not set to Temperature
        if (state is ProModeCommonUiState.Menu.WBFnSubmenu && WhiteBalance.isWhiteBalanceTemperature(proModeWbUiState.selectedWhiteBalance)) {
            if (proModeCommonUiState.isWbTemperatureSubmenuOpened.value == true) {
                proModeCommonUiState.backOneStep()
            } else {
                showWbSubmenu(WbSubmenuType.TEMPERATURE)
            }
        }
    }

    /**
     * Two-step custom WB capture. From SELECT it prepares a fetch and opens FETCH; from FETCH it
     * starts the fetch, and the onCustomFinished observer then opens CONFIRM or FAIL. Any other
     * submenu type ignores the click.
     */
    private val setAction = View.OnClickListener {
        val state = proModeCommonUiState.currentMenuState.value
        if (state is ProModeCommonUiState.Menu.WBFnSubmenu) {
            when (state.wbMenuType) {
                WbSubmenuType.SELECT -> {
                    proModeWbUiState.prepareFetchCustomWb()
                    showWbSubmenu(WbSubmenuType.FETCH)
                }
                WbSubmenuType.FETCH -> {
                    proModeWbUiState.fetchCustomWb()
                }
                else -> {}
            }
        }
    }

    /**
     * Shared by the state bar close button, the fetch cancel button and both retry buttons, so
     * retry simply returns to the previous step.
     */
    private val cancelAction = View.OnClickListener {
        proModeCommonUiState.backOneStep()
    }

    /**
     * rotateTitleText reads the container's measured width and height, so it is rerun after every
     * layout of the label container. Nothing happens until an orientation value exists.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        orientationViewModel.layoutOrientation.value?.let { layoutOrientation -> rotateTitleText(layoutOrientation) }
    }

    /**
     * Adding the observer here makes onCreate run as soon as the owner reaches CREATED, or right
     * away if it already has.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Wires every LiveData observer to lifecycleOwner, so they are detached automatically when it
     * is destroyed.
     */
    override fun onCreate(owner: LifecycleOwner) {
        proModeCommonUiState.isNeedHideOverlayViews.observe(lifecycleOwner) { needHideOverlayViews ->
            val layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // Hidden overlays pin the submenu to the parent's bottom; otherwise it sits above
            // bottom_area with a margin. New params are built each time so the constraint from the
            // other branch is never left over.
            if (needHideOverlayViews) {
                layoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            } else {
                layoutParams.bottomToTop = R.id.bottom_area
                layoutParams.bottomMargin = context.resources.getDimensionPixelSize(R.dimen.pro_mode_pop_up_submenu_margin_bottom)
            }
            binding.root.layoutParams = layoutParams
        }

        // Result of fetchCustomWb: true opens the confirm panel, false opens the fail panel.
        proModeWbUiState.onCustomFinished.observe(lifecycleOwner) { isFinished ->
            if (isFinished) {
                showWbSubmenu(WbSubmenuType.CONFIRM)
            } else {
                showWbSubmenu(WbSubmenuType.FAIL)
            }
        }

        // Runs the setup routine for each submenu type every time that type becomes current, which
        // rewires its click listeners and refreshes its contents.
        proModeCommonUiState.currentMenuState.observe(lifecycleOwner) { state ->
            if (state is ProModeCommonUiState.Menu.WBFnSubmenu) {
                when (state.wbMenuType) {
                    WbSubmenuType.SELECT -> setupWbMenu()
                    WbSubmenuType.FETCH -> setupFetchMenu()
                    WbSubmenuType.CONFIRM -> setupConfirmMenu()
                    WbSubmenuType.PALETTE -> setupPaletteMenu()
                    WbSubmenuType.FAIL -> setupFailMenu()
                    WbSubmenuType.TEMPERATURE -> setupTemperatureMenu()
                    else -> {}
                }
            }
        }

        // On entering FETCH, any running capture is ended, the selected white balance is set
        // again, a new fetch is prepared and the temporary values are reset to the current ones,
        // in that order. On leaving FETCH the capture is only ended.
        proModeCommonUiState.isWbFetchSubmenuOpened.observe(lifecycleOwner) { isOpenFromFetch ->
            if (isOpenFromFetch) {
                proModeWbUiState.finishCustomWb()
                proModeWbUiState.changeWhiteBalance(proModeWbUiState.selectedWhiteBalance)
                proModeWbUiState.prepareFetchCustomWb()
                proModeWbUiState.assignTempValueToCurrent()
            } else {
                proModeWbUiState.finishCustomWb()
            }
        }

        // distinctUntilChanged means a run of repeated false values applies the temporary values
        // only once, for example true then false then false applies once.
        proModeCommonUiState.isWbPalletSubmenuOpened.distinctUntilChanged().observe(lifecycleOwner) { isOpen ->
            if (!isOpen) {
                proModeWbUiState.applyTempValue()
            }
        }

        // show set button for custom white balance
        LiveDataMediators.notNulls(
            proModeCommonUiState.isWbSubmenuOpened,
            proModeCommonUiState.isWbPalletSubmenuOpened,
            cameraSettingsModel.whiteBalance,
            cameraSettingsModel.wbExtensionData
        ) { isOpen, isOpenPalletSubmenu, whiteBalance, _ ->
            Triple(isOpen, isOpenPalletSubmenu, whiteBalance)
        }.observe(lifecycleOwner) { (isOpen, isOpenPalletSubmenu, whiteBalance) ->
            val isCustom = WhiteBalance.isWhiteBalanceCustom(whiteBalance) && !isOpenPalletSubmenu
            // Shows the set button only for a custom white balance while the palette is closed;
            // the wbExtensionData value passed to the mediator is discarded.
            wbStateBar.setBtn.visibility = if (isCustom) {
                View.VISIBLE
            } else {
                View.GONE
            }
            // Whenever the WB submenu is open, temporary values and state bar texts are reloaded
            // from the current settings.
            if (isOpen) {
                setupSelectedMenu()
            }
        }

        proModeWbUiState.tempAbGm.observe(lifecycleOwner) {
            updateAbGmText()
        }

        // Highlights the AB/GM and temperature buttons for whichever submenu is open. The Pair
        // compares by value, so an identical pair does not re-run the block.
        LiveDataMediators.notNulls(
            proModeCommonUiState.isWbPalletSubmenuOpened,
            proModeCommonUiState.isWbTemperatureSubmenuOpened
        ) { isWbPalletSubmenuOpenedValue, isWbTemperatureSubmenuOpenedValue ->
            Pair(isWbPalletSubmenuOpenedValue, isWbTemperatureSubmenuOpenedValue)
        }.distinctUntilChanged().observe(lifecycleOwner) { (isWbPalletSubmenuOpened, isWbTemperatureSubmenuOpened) ->
            wbStateBar.abgmText.isSelected = isWbPalletSubmenuOpened
            wbStateBar.temperature.isSelected = isWbTemperatureSubmenuOpened
        }

        // hand over focus to submenu
        proModeCommonUiState.currentMenuState.observe(lifecycleOwner) { state ->
            if (state is ProModeCommonUiState.Menu.WBFnSubmenu) {
                // The view is not yet laid out when the state changes, so the focus event waits
                // for the next global layout pass.
                wbButtons[state.wbMenuType]?.let { view ->
                    // wait for layout
                    view.viewTreeObserver?.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The listener removes itself first so the event is sent once per
                            // state change, not on every later layout.
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            view.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                    })
                }
            }
        }

        // initialize temporary temp ab gm
        proModeWbUiState.assignTempValueToCurrent()

        // Adjust title text
        wbStateBar.wbLabelContainer.addOnLayoutChangeListener(layoutChangeListener)

        // Prevent clicking through view
        wbTemp.background.setOnTouchListener { _, _ -> true }
        wbSelected.background.setOnTouchListener { _, _ -> true }
    }

    /**
     * Ends any running capture and detaches the listeners set directly on views. The LiveData
     * observers go away with lifecycleOwner.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        proModeWbUiState.finishCustomWb()
        wbStateBar.wbLabelContainer.removeOnLayoutChangeListener(layoutChangeListener)
        wbTemp.valueArea.picker.setOnValueChangedListener(null)
        helper.clearListener()
    }

    /**
     * Every submenu switch goes through the common state; the resulting currentMenuState change
     * triggers the setup routine in onCreate.
     */
    private fun showWbSubmenu(type: WbSubmenuType) {
        proModeCommonUiState.launchWbFnSubmenu(type)
    }

    /**
     * Fills the select dial from the Fn WB data set and installs its callbacks. The orientation
     * observer registered here also lays out the confirm panel and state bar, so those follow
     * orientation only after SELECT has been shown.
     */
    private fun setupWbMenu() {
        val wbSelectDataSet =
            proModeFnUiState.createSubmenuDataSet(ProModeFnUiState.FnType.WB)
        helper.onClosed = {
            proModeCommonUiState.backOneStep()
        }
        // When a scroll stops, an ENABLED item is selected and written to settings. A
        // DISABLED_WITH_DIALOG_MESSAGE item shows the restriction dialog instead, and any other
        // appearance is ignored, so the selection is not changed.
        helper.onStopValueChange = { position ->
            val data = wbSelectDataSet[position]
            when (data.itemSelectability) {
                SettingAppearance.ENABLED -> {
                    helper.setSelectedItem(position)
                    proModeFnUiState.setSetting(data.itemValue, true)
                }
                SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE -> {
                    val message = checker.getValueRestrictionDialogId(data.itemValue)
                    proModeCommonUiState.showDialog(message)
                }
                else -> {}
            }
        }

        // Initialize
        val initialValuePosition = proModeFnUiState.getSelectedPosition(wbSelectDataSet)
        val wbSelectValueStringsList = wbSelectDataSet.map { it.itemStringIdList }
        // The title of each item is the first id of its string list, so an empty list would throw
        // here.
        val wbSelectTitleStringsList = wbSelectDataSet.map { it.itemStringIdList[0] }
        val wbSelectImages = wbSelectDataSet.map { it.itemImageId }
        val wbSelectInfoTitles = wbSelectDataSet.map { it.itemInfoTitle }
        val wbSelectInfoImages = wbSelectDataSet.map { it.itemInfoImage }
        val wbSelectInfoDescriptions = wbSelectDataSet.map { it.itemInfoDescription }
        // Indices of every item that is not ENABLED. For example, appearances [ENABLED, DISABLED,
        // ENABLED, DISABLED_WITH_DIALOG_MESSAGE] give [1, 3].
        val unavailableValuePositions = wbSelectDataSet.mapIndexed { index, itemData -> if (itemData.itemSelectability != SettingAppearance.ENABLED) index else null }.filterNotNull()
        helper.show(
            wbSelectValueStringsList,
            wbSelectTitleStringsList,
            wbSelectImages,
            unavailableValuePositions,
            initialValuePosition,
            wbSelectInfoTitles,
            wbSelectInfoImages,
            wbSelectInfoDescriptions
        )

        // Set listener for enable status
        val enableStatus = LiveDataMediators.notNulls(
            cameraStatusModel.ready, cameraStatusModel.recording
        ) { ready, recording ->
            ready || recording
        }
        // The dial is enabled while the camera is ready or recording. It gets no value until both
        // sources are non-null.
        enableStatus.observe(lifecycleOwner) {
            helper.enabled = it
        }

        // Rotates the items of both dials and rebuilds the orientation-dependent layouts each time
        // the orientation changes.
        orientationViewModel.layoutOrientation.observe(lifecycleOwner) { layoutOrientation ->
            wbTemp.valueArea.picker.setItemRotation(layoutOrientation.toRotation())
            helper.setItemRotation(layoutOrientation.toRotation())
            adjustConfirmLayout(layoutOrientation)
            adjustSettingBarLayout(layoutOrientation)
        }

        // When the select panel opens, accessibility focus goes to the left arrow if it is visible
        // and to the right arrow otherwise.
        proModeCommonUiState.isWbSelectedSubmenuOpened.observe(lifecycleOwner) {
            if (it) {
                AccessibilityUtil.watchFocused(wbSelected.root) {
                    if (wbSelected.valueArea.arrowLeftButton.visibility == View.VISIBLE) {
                        wbSelected.valueArea.arrowLeftButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    } else {
                        wbSelected.valueArea.arrowRightButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            }
        }

        // set onclick listener
        wbStateBar.abgmText.setOnClickListener(abgmAction)
        wbStateBar.temperature.setOnClickListener(temperatureAction)
        wbStateBar.setBtn.setOnClickListener(setAction)
        wbStateBar.close.setOnClickListener(cancelAction)
    }

    /**
     * Replaces the layout params of the AB/GM text and the adjust button with new ones, so no
     * constraint from the previous orientation remains.
     */
    private fun adjustConfirmLayout(layoutOrientation: LayoutOrientation) {
        // put adjust button beside the ab/gm text when portrait
        if (layoutOrientation.isPortrait()) {
            val confirmTextLayoutParams =
                ConstraintLayout.LayoutParams(
                    ConstraintLayout.LayoutParams.WRAP_CONTENT,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            confirmTextLayoutParams.marginEnd =
                binding.root.resources.getDimensionPixelSize(R.dimen.camera_submenu_wb_confirm_horizontal_margin)
            confirmTextLayoutParams.endToStart = R.id.confirm_button_adjust
            confirmTextLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            binding.wbConfirm.confirmAbgmText.layoutParams = confirmTextLayoutParams

            val adjustLayoutParams =
                ConstraintLayout.LayoutParams(
                    binding.root.resources.getDimensionPixelSize(R.dimen.camera_submenu_abgm_adjust_button_width),
                    binding.root.resources.getDimensionPixelSize(R.dimen.camera_submenu_abgm_button_height)
                )
            adjustLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            adjustLayoutParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
            binding.wbConfirm.confirmButtonAdjust.layoutParams = adjustLayoutParams
        }
        // put adjust button below the ab/gm text when landscape or reverse landscape
        else {
            // A width of 0 with start and end bound to the parent makes the text span the full
            // width, centring it above the adjust button.
            val confirmTextLayoutParams =
                ConstraintLayout.LayoutParams(
                    0,
                    ConstraintLayout.LayoutParams.MATCH_PARENT
                )
            confirmTextLayoutParams.marginEnd = 0
            confirmTextLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            confirmTextLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            binding.wbConfirm.confirmAbgmText.layoutParams = confirmTextLayoutParams

            val adjustLayoutParams =
                ConstraintLayout.LayoutParams(
                    binding.root.resources.getDimensionPixelSize(R.dimen.camera_submenu_abgm_adjust_button_width),
                    binding.root.resources.getDimensionPixelSize(R.dimen.camera_submenu_abgm_button_height)
                )
            adjustLayoutParams.topMargin =
                binding.root.resources.getDimensionPixelSize(R.dimen.camera_submenu_custom_confirm_adjust_button_margin_top)
            // Placing the button below the text with start and end bound to the parent centres it
            // horizontally under the text.
            adjustLayoutParams.topToBottom = R.id.confirm_abgm_text
            adjustLayoutParams.endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            adjustLayoutParams.startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            binding.wbConfirm.confirmButtonAdjust.layoutParams = adjustLayoutParams
        }
    }

    /**
     * Swaps the width and height of the set button and the AB/GM box between orientations. If the
     * set button dimens are width W and height H, portrait uses W by H and landscape uses H by W.
     * The params are changed in place instead of being replaced.
     */
    private fun adjustSettingBarLayout(layoutOrientation: LayoutOrientation) {
        val heightSwap = binding.root.resources.getDimensionPixelSize(R.dimen.camera_submenu_wb_state_bar_set_button_width)
        val widthSwap = binding.root.resources.getDimensionPixelSize(R.dimen.camera_submenu_wb_state_bar_set_button_height)
        val abgmWidthSwap = binding.root.resources.getDimensionPixelSize(R.dimen.camera_submenu_wb_state_bar_button_width)
        val abgmHeightSwap = binding.root.resources.getDimensionPixelSize(R.dimen.camera_submenu_wb_state_bar_container_height)

        if (layoutOrientation.isPortrait()) {
            binding.wbStateBar.setBtn.layoutParams.width = heightSwap
            binding.wbStateBar.setBtn.layoutParams.height = widthSwap
            binding.wbStateBar.abgmLayout.layoutParams.width = abgmWidthSwap
            binding.wbStateBar.abgmLayout.layoutParams.height = abgmHeightSwap
        } else {
            binding.wbStateBar.setBtn.layoutParams.width = widthSwap
            binding.wbStateBar.setBtn.layoutParams.height = heightSwap
            binding.wbStateBar.abgmLayout.layoutParams.width = abgmHeightSwap
            binding.wbStateBar.abgmLayout.layoutParams.height = abgmWidthSwap
        }

        // rotate close icon
        wbStateBar.close.rotation = layoutOrientation.toRotation()

        // The title is rotated here as well as from layoutChangeListener, so it also follows an
        // orientation change when no new layout pass happens.
        rotateTitleText(layoutOrientation)
    }

    /**
     * Rotates the label container about its centre, then shifts it vertically so the rotated box's
     * bottom edge matches the unrotated bottom. For example, width 300 and height 100 give
     * translationY (100 - 300) / 2 = -100. Before the first layout both sizes are 0, so the shift
     * is 0.
     */
    private fun rotateTitleText(layoutOrientation: LayoutOrientation) {
        val width = wbStateBar.wbLabelContainer.width
        val height = wbStateBar.wbLabelContainer.height
        wbStateBar.wbLabelContainer.rotation = layoutOrientation.toRotation()
        when (layoutOrientation) {
            LayoutOrientation.LANDSCAPE -> {
                // Landscape aligns the text to the end of the rotated box and reverse landscape to
                // its start; any other orientation removes the shift and centres the text.
                wbStateBar.wbLabelContainer.translationY = (height - width) / 2f
                wbStateBar.wbLabelContainer.gravity = Gravity.END
            }
            LayoutOrientation.REVERSE_LANDSCAPE -> {
                wbStateBar.wbLabelContainer.translationY = (height - width) / 2f
                wbStateBar.wbLabelContainer.gravity = Gravity.START
            }
            else -> {
                wbStateBar.wbLabelContainer.translationY = 0f
                wbStateBar.wbLabelContainer.gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }

    /**
     * Wires the fetch panel's buttons and formats its title with the display name of the white
     * balance currently stored in settings.
     */
    private fun setupFetchMenu() {
        wbFetch.set.setOnClickListener(setAction)
        wbFetch.cancel.setOnClickListener(cancelAction)

        wbFetch.customText.text = String.format(
            binding.root.resources.getString(R.string.camera_strings_whitebalance_cwb_title_txt),
            binding.root.resources.getString((setting.get(CameraSettings.WHITE_BALANCE) as WhiteBalance).textId)
        )
    }

    /**
     * Resets the temporary values to the stored ones before redrawing, so the state bar always
     * shows the stored AB/GM and temperature.
     */
    private fun setupSelectedMenu() {
        proModeWbUiState.assignTempValueToCurrent()
        updateAbGmText()
        updateTemperatureText()
    }

    /**
     * Shows the captured AB/GM and, only on cameras that support AWB temperature, the captured
     * custom temperature together with its spoken description.
     */
    private fun setupConfirmMenu() {
        updateAbGmView()

        if (PlatformCapability.isAwbTemperatureSupported(setting.currentCameraId)) {
            wbConfirm.confirmTemperature.visibility = View.VISIBLE
            wbConfirm.confirmTemperature.text = WhiteBalance.getTemperatureDisplayText(
                context,
                setting.currentCameraId,
                proModeWbUiState.tempCustomTemperature
            )
            wbConfirm.confirmTemperature.contentDescription = context.getString(R.string.camera_strings_accessibility_whitebalance_temperature_txt) +
                    WhiteBalance.getTemperatureDescriptionText(
                        context,
                        setting.currentCameraId,
                        proModeWbUiState.tempCustomTemperature
                    )
        } else {
            wbConfirm.confirmTemperature.visibility = View.GONE
        }

        wbConfirm.confirmButtonAdjust.setOnClickListener(adjustAction)
        wbConfirm.doneBtn.setOnClickListener(closeAllAction)
        wbConfirm.retryBtn.setOnClickListener(cancelAction)
    }

    private fun setupPaletteMenu() {
        updateAbGmView()
        setupWbPalette()
    }

    private fun setupFailMenu() {
        wbFail.retryBtn.setOnClickListener(cancelAction)
        wbFail.doneBtn.setOnClickListener(closeAllAction)
    }

    private fun setupTemperatureMenu() {
        updateAbGmView()
        setupWbTemperatureSettingsMenu()
    }

    /**
     * Refreshes both the AB/GM texts and the palette thumb from the temporary pair.
     */
    private fun updateAbGmView() {
        updateAbGmText()
        updateThumbPosition()
    }

    private fun updateAbGmText() {
        // Requires tempAbGm to hold a value, because the !! throws otherwise; first is AB and
        // second is GM. The same texts go to both the confirm panel and the state bar.
        val wbA = WhiteBalance.getAbDisplayText(proModeWbUiState.tempAbGm.value!!.first)
        val wbG = WhiteBalance.getGmDisplayText(proModeWbUiState.tempAbGm.value!!.second)
        wbConfirm.confirmAb.text = wbA
        wbConfirm.confirmGm.text = wbG

        wbStateBar.whiteBalanceCustomAb.text = wbA
        wbStateBar.whiteBalanceCustomGm.text = wbG
    }

    /**
     * The temperature button is GONE when the camera has no AWB temperature support. Otherwise it
     * is INVISIBLE (space kept) unless the white balance is a temperature or custom mode. Custom
     * shows the value but disabled at 0.3 alpha, and a temperature mode is enabled at full alpha.
     */
    private fun updateTemperatureText() {
        wbStateBar.temperature.apply {
            val cameraId = setting.currentCameraId
            if (PlatformCapability.isAwbTemperatureSupported(cameraId)) {
                val temperature = proModeWbUiState.currentTemperature
                this.visibility =
                    if (!WhiteBalance.isWhiteBalanceTemperature(proModeWbUiState.selectedWhiteBalance) &&
                        !WhiteBalance.isWhiteBalanceCustom(proModeWbUiState.selectedWhiteBalance)
                    ) {
                        View.INVISIBLE
                    } else {
                        View.VISIBLE
                    }
                this.isEnabled =
                    !WhiteBalance.isWhiteBalanceCustom(proModeWbUiState.selectedWhiteBalance)
                this.alpha = if (this.isEnabled) {
                    1f
                } else {
                    0.3f
                }
                this.text = WhiteBalance.getTemperatureDisplayText(
                    context,
                    cameraId,
                    temperature
                )
                this.contentDescription = context.getString(R.string.camera_strings_accessibility_whitebalance_temperature_txt) +
                        WhiteBalance.getTemperatureDescriptionText(
                            context,
                            cameraId,
                            temperature
                        )
            } else {
                this.visibility = View.GONE
            }
        }
    }

    /**
     * Converts the temporary AB/GM pair into palette coordinates, with the same float-support flag
     * the position listener uses for the reverse conversion.
     */
    private fun updateThumbPosition() {
        val x = WhiteBalancePaletteLayout.convertAbToX(
            proModeWbUiState.tempAbGm.value!!.first,
            isAbGmFloatSupported()
        )
        val y = WhiteBalancePaletteLayout.convertGmToY(
            proModeWbUiState.tempAbGm.value!!.second,
            isAbGmFloatSupported()
        )
        wbPalette.palette.updateThumbByPosition(x, y)
    }

    private fun isAbGmFloatSupported(): Boolean {
        return PlatformCapability.isAwbAbGmCompensationFloatSupported(setting.currentCameraId)
    }

    /**
     * Builds the temperature dial from the camera's temperature options. Each change is written
     * straight into WB_EXTENSION_DATA, not into the temporary values.
     */
    private fun setupWbTemperatureSettingsMenu() {
        // prepare data and callback
        val picker = wbTemp.valueArea.picker
        val arrowLeftButton = wbTemp.valueArea.arrowLeftButton
        val arrowLeftIcon = wbTemp.valueArea.arrowLeftIcon
        val arrowRightButton = wbTemp.valueArea.arrowRightButton
        val arrowRightIcon = wbTemp.valueArea.arrowRightIcon
        val temperatures = WhiteBalance.getTemperatureOptions(setting.currentCameraId)
        // Read once when the menu is set up; its value is the key under which each dial change
        // stores the temperature.
        val whiteBalance = setting.get(CameraSettings.WHITE_BALANCE) as WhiteBalance

        val stringsList = mutableListOf<String>()
        val descriptionList = mutableListOf<String>()
        temperatures.forEach {
            stringsList.add(
                WhiteBalance.getTemperatureDisplayText(
                    context,
                    setting.currentCameraId,
                    it
                )
            )
            descriptionList.add(
                WhiteBalance.getTemperatureDescriptionText(
                    context,
                    setting.currentCameraId,
                    it
                )
            )
        }

        // apply values and callback
        picker.setDispColumnCount(3)
        picker.setLabelItems(
            stringsList,
            emptyList(),
            descriptionList,
            true
        )
        // indexOf gives -1 when the current temperature is not an option; then both left controls
        // are hidden and both right controls are shown. With 5 options, index 0 hides the left
        // arrow and index 4 hides the right arrow.
        picker.setSelectedItem(temperatures.indexOf(proModeWbUiState.currentTemperature), true)
        arrowLeftButton.visibility = if (picker.selectedItemPosition > 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        arrowLeftIcon.visibility = if (picker.selectedItemPosition > 0) {
            View.VISIBLE
        } else {
            View.INVISIBLE
        }
        arrowRightButton.visibility =
            if (picker.selectedItemPosition < temperatures.size - 1) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        arrowRightIcon.visibility =
            if (picker.selectedItemPosition < temperatures.size - 1) {
                View.VISIBLE
            } else {
                View.INVISIBLE
            }
        picker.setOnValueChangedListener(object : DialPicker.OnValueChangedListener {
            override fun onStartValueChange(picker: DialPicker, position: Int) {
                // Touching the item that is already selected closes the dial instead of starting a
                // scroll.
                if (picker.selectedItemPosition == position) {
                    // back to parent if center item is start touched
                    proModeCommonUiState.backOneStep()
                } else {
                    cameraStatusModel.onDialPickerScroll(Pair(true, picker))
                }
            }

            override fun onValueChanged(picker: DialPicker, from: Int, to: Int) {
                cameraStatusModel.onDialPickerScroll(Pair(true, picker))
                // Haptic feedback is skipped while recording.
                if (cameraStatusModel.recording.value != true) {
                    HapticFeedback.perform(picker, 4)
                }

                // Builds a new WbExtensionData from the stored one, sets the temperature for the
                // current white balance, sends a TEMPERATURE IddSettingEvent and writes the data
                // back to settings.
                val wbExtensionData = WbExtensionData(
                    setting.get(CameraSettings.WB_EXTENSION_DATA) as WbExtensionData
                )

                wbExtensionData.setTemperature(whiteBalance.value, temperatures[to])
                IddSettingEvent().settingKey(IddSettingKey.TEMPERATURE).send()
                setting.set(CameraSettings.WB_EXTENSION_DATA, wbExtensionData)
                // At index 0 the left arrow is about to be hidden, so if it has accessibility
                // focus, focus is moved to the right arrow.
                if (arrowLeftButton.isAccessibilityFocused && to == 0) {
                    AccessibilityUtil.watchFocused(binding.root.rootView) {
                        arrowRightButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
                arrowLeftButton.visibility = if (to > 0) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }
                arrowLeftIcon.visibility = if (to > 0) {
                    View.VISIBLE
                } else {
                    View.INVISIBLE
                }

                // Mirror of the case above: at the last index the right arrow is hidden, so its
                // focus moves to the left arrow.
                if (arrowRightButton.isAccessibilityFocused && to == temperatures.size - 1) {
                    AccessibilityUtil.watchFocused(binding.root.rootView) {
                        arrowLeftButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
                arrowRightButton.visibility =
                    if (to < temperatures.size - 1) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
                arrowRightIcon.visibility =
                    if (to < temperatures.size - 1) {
                        View.VISIBLE
                    } else {
                        View.INVISIBLE
                    }
            }

            // Reports the end of the scroll and snaps the dial to the item it stopped on.
            override fun onStopValueChange(picker: DialPicker) {
                cameraStatusModel.onDialPickerScroll(Pair(false, picker))
                picker.setSelectedItem(picker.selectedItemPosition, false)
            }

            override fun onStartScroll(picker: DialPicker) {}
        })

        // ArrowButton Listener
        arrowLeftButton.setOnClickListener {
            // Each arrow moves the dial by one item. An arrow is invisible at its end of the list,
            // so it cannot normally step past either end.
            picker.performItemClick(picker.selectedItemPosition - 1)
        }
        arrowRightButton.setOnClickListener {
            picker.performItemClick(picker.selectedItemPosition + 1)
        }

        // When the temperature dial opens, accessibility focus goes to the left arrow if it is
        // visible and to the right arrow otherwise.
        proModeCommonUiState.isWbTemperatureSubmenuOpened.observe(lifecycleOwner) {
            if (it) {
                AccessibilityUtil.watchFocused(wbTemp.root) {
                    if (arrowLeftButton.visibility == View.VISIBLE) {
                        arrowLeftButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    } else {
                        arrowRightButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            }
        }
    }

    /**
     * Works out the palette's edge values and installs the palette's move and reset handlers.
     */
    private fun setupWbPalette() {
        val cameraSettingsHolder = setting.createCameraSettingsHolder()
        val abMax: Int
        val abMin: Int
        val gmMax: Int
        val gmMin: Int
        // With float compensation the ranges are turned into steps: AB is divided by 0.5, and GM
        // is halved and then divided by 0.25. For example, an AB maximum of 3.5 gives 7 and a GM
        // maximum of 3.5 gives 3.5 / 2 / 0.25 = 7. toInt truncates toward zero.
        if (PlatformCapability.isAwbAbGmCompensationFloatSupported(cameraSettingsHolder.cameraId)) {
            abMax =
                (PlatformCapability.getMaxAwbColorCompensationAbFloat(cameraSettingsHolder.cameraId) / 0.5f).toInt()
            abMin =
                (PlatformCapability.getMinAwbColorCompensationAbFloat(cameraSettingsHolder.cameraId) / 0.5f).toInt()
            gmMax =
                (PlatformCapability.getMaxAwbColorCompensationGmFloat(cameraSettingsHolder.cameraId) / 2f / 0.25f).toInt()
            gmMin =
                (PlatformCapability.getMinAwbColorCompensationGmFloat(cameraSettingsHolder.cameraId) / 2f / 0.25f).toInt()
        } else {
            abMax = PlatformCapability.getMaxAwbColorCompensationAb(cameraSettingsHolder.cameraId)
            abMin = PlatformCapability.getMinAwbColorCompensationAb(cameraSettingsHolder.cameraId)
            gmMax = PlatformCapability.getMaxAwbColorCompensationGm(cameraSettingsHolder.cameraId)
            gmMin = PlatformCapability.getMinAwbColorCompensationGm(cameraSettingsHolder.cameraId)
        }

        // update position
        wbPalette.palette.setOnPositionChangedListener { x, y ->
            val ab = WhiteBalancePaletteLayout.convertXToAb(
                x,
                isAbGmFloatSupported()
            )
            val gm = WhiteBalancePaletteLayout.convertYToGm(
                y,
                isAbGmFloatSupported()
            )
            // Stores the converted pair as the temporary AB/GM; it is committed later by
            // applyTempValue.
            proModeWbUiState._tempAbGm = Pair(ab, gm)

            updateAbGmText()
            val rootView = binding.root
            // The four grid buttons are looked up from the root view on every move.
            val wbA = rootView.findViewById<ImageButton>(R.id.wb_grid_a)
            val wbB = rootView.findViewById<ImageButton>(R.id.wb_grid_b)
            val wbG = rootView.findViewById<ImageButton>(R.id.wb_grid_g)
            val wbM = rootView.findViewById<ImageButton>(R.id.wb_grid_m)
            // At a palette edge the arrow icon is replaced by a single-letter icon and that button
            // is disabled. The x and y used here are the raw palette coordinates compared against
            // the bounds computed above.
            if (x == abMax) {
                wbA.setImageDrawable(
                    context.getDrawable(R.drawable.camera_wb_abgm_single_a_icn)
                )
                wbA.isEnabled = false
            } else {
                wbA.setImageDrawable(
                    context.getDrawable(R.drawable.camera_wb_abgm_arrow_right_a_icn)
                )
                wbA.isEnabled = true
            }
            // The text is built after updateAbGmText, so the spoken value is the new one.
            wbA.contentDescription =
                context.getString(R.string.camera_strings_accessibility_increase_amber_value_txt) + " " +
                        context.getString(R.string.camera_strings_accessibility_a_b_value_txt) + " " +
                        wbStateBar.whiteBalanceCustomAb.text
            if (x == abMin) {
                wbB.setImageDrawable(
                    context.getDrawable(R.drawable.camera_wb_abgm_single_b_icn)
                )
                wbB.isEnabled = false
            } else {
                wbB.setImageDrawable(
                    context.getDrawable(R.drawable.camera_wb_abgm_arrow_left_b_icn)
                )
                wbB.isEnabled = true
            }
            wbB.contentDescription =
                context.getString(R.string.camera_strings_accessibility_increase_blue_value_txt) + " " +
                        context.getString(R.string.camera_strings_accessibility_a_b_value_txt) + " " +
                        wbStateBar.whiteBalanceCustomAb.text
            if (y == gmMax) {
                wbG.setImageDrawable(
                    context.getDrawable(R.drawable.camera_wb_abgm_single_m_icn)
                )
                wbG.isEnabled = false
            } else {
                wbG.setImageDrawable(
                    context.getDrawable(R.drawable.camera_wb_abgm_arrow_up_g_icn)
                )
                wbG.isEnabled = true
            }
            wbG.contentDescription =
                context.getString(R.string.camera_strings_accessibility_increase_green_value_txt) + " " +
                        context.getString(R.string.camera_strings_accessibility_g_m_value_txt) + " " +
                        wbStateBar.whiteBalanceCustomGm.text
            if (y == gmMin) {
                wbM.setImageDrawable(
                    context.getDrawable(R.drawable.camera_wb_abgm_single_g_icn)
                )
                wbM.isEnabled = false
            } else {
                wbM.setImageDrawable(
                    context.getDrawable(R.drawable.camera_wb_abgm_arrow_down_m_icn)
                )
                wbM.isEnabled = true
            }
            wbM.contentDescription =
                context.getString(R.string.camera_strings_accessibility_increase_magenta_value_txt) + " " +
                        context.getString(R.string.camera_strings_accessibility_g_m_value_txt) + " " +
                        wbStateBar.whiteBalanceCustomGm.text
        }

        // set origin
        wbPalette.abgmReset.setOnClickListener {
            // The shared constant array is cloned because index 1 may be overwritten. For a custom
            // white balance, GM resets to the captured custom GM instead of the initial value.
            val initialAbGm = WhiteBalance.INITIAL_AB_GM_VALUE.clone()
            if (WhiteBalance.isWhiteBalanceCustom(proModeWbUiState.selectedWhiteBalance)) {
                initialAbGm[1] = proModeWbUiState.tempCustomGm
            }
            proModeWbUiState._tempAbGm = Pair(initialAbGm[0], initialAbGm[1])
            updateAbGmView()
        }
    }
}
