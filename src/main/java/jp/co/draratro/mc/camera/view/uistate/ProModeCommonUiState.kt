/*
 * Tracks which PRO-mode menu is open and turns that single state into the many visibility flags
 * the camera screen binds to. Every opened menu is pushed onto a back stack whose top is mirrored
 * into a state flow, so backing out pops entries and shows whatever lies beneath. Each flag is a
 * flow mapped from the menu state and exposed as LiveData, or is combined with camera settings and
 * status through LiveDataMediators. A separate trigger tells observers to re-evaluate control
 * enablement when certain settings, storage, saving or burst processing change.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import java.util.ArrayDeque
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.CameraConfiguration
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker
import jp.co.draratro.mc.camera.util.CapturingModeUtils
import jp.co.draratro.mc.camera.util.asLiveData
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingResource
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LauncherModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch

/**
 * [Pro mode common ui state]<br></br>
 * Holds ui info which is shared among all PRO mode.
 */
class ProModeCommonUiState(
    private val viewModelScope: CoroutineScope,
    private val cameraSettingsModel: CameraSettingsModel,
    private val cameraStatusModel: CameraStatusModel,
    private val messageUiState: MessageUiState,
    private val viewFinderUiState: ViewFinderUiState,
    private val launcherModel: LauncherModel,
) {
    /**
     * Back stack of opened menus, with the newest first; push, peek and poll all work on the head,
     * so the head is always the menu being shown.
     */
    private val backRecordStack = ArrayDeque<Menu>()

    /**
     * Looked up again on every access rather than cached.
     */
    private val settings: CameraProSetting
        get() = CameraProSetting.getInstance()

    /**
     * Builds a new checker over the current settings on each access, so two reads in one method
     * create two checkers.
     */
    private val settingChecker: SettingAppearanceChecker
        get() = SettingAppearanceChecker(settings)

    /**
     * Every screen state the PRO-mode menus can be in; None means nothing is open and the back
     * stack is empty.
     */
    sealed interface Menu {
        object None : Menu
        object FnMenu : Menu
        object FocusMagnifier : Menu

        // Base for submenus that edit one Fn setting; launchedBy decides where backing out leads
        // and whether the submenu views are drawn here.
        abstract class FnSubmenu(
            open val fnType: ProModeFnUiState.FnType,
            open val launchedBy: LaunchedBy,
        ) : Menu {
            /**
             * SETTING_MENU submenus stay hidden in this UI state, and backing out of them reopens
             * the detail settings instead of popping the stack.
             */
            enum class LaunchedBy {
                FN_MENU, SETTING_MENU
            }
        }

        // withInfo allows the info panel to be toggled; infoVisible is its current state, so
        // toggling replaces the entry with a copy.
        data class PopupFnSubmenu(
            override val fnType: ProModeFnUiState.FnType,
            override val launchedBy: LaunchedBy,
            val withInfo: Boolean,
            val infoVisible: Boolean = false,
        ) : FnSubmenu(fnType, launchedBy)

        data class IsoFnSubmenu(
            override val launchedBy: LaunchedBy,
        ) : FnSubmenu(ProModeFnUiState.FnType.ISO, launchedBy)

        data class EvFnSubmenu(
            override val launchedBy: LaunchedBy,
        ) : FnSubmenu(ProModeFnUiState.FnType.EV, launchedBy)

        // One entry per white balance step, so moving between steps stacks several WBFnSubmenu
        // entries.
        data class WBFnSubmenu(
            val wbMenuType: WbSubmenuType,
            override val launchedBy: LaunchedBy,
        ) : FnSubmenu(ProModeFnUiState.FnType.WB, launchedBy)
    }

    /**
     * Always equals the head of the back stack, or None when the stack is empty; each flag below
     * is derived from it.
     */
    private val _currentMenuState = MutableStateFlow<Menu>(Menu.None)
    /**
     * Mirror of the menu flow that is filled in init so the previous value can be read before it
     * is overwritten.
     */
    val currentMenuState = MediatorLiveData<Menu>()

    private val _isViewCreated = MutableLiveData(false)
    val isViewCreated = _isViewCreated.asLiveData()

    /**
     * Emits (previous, current) on each menu change; previous is null for the first mirrored
     * value.
     */
    val onMenuChanged = LiveEvent<Pair<Menu?, Menu>>()

    /**
     * True for any open menu, including the focus magnifier, not just Fn menus.
     */
    val isAnyFnMenuOpened = _currentMenuState
        .map { menu -> menu !is Menu.None }
        .distinctUntilChanged()
        .asLiveData()

    /**
     * Emits on every menu change without distinctUntilChanged, so observers can get the same
     * boolean repeatedly.
     */
    val isFnMainMenuOpened = _currentMenuState
        .map { menu -> menu is Menu.FnMenu }
        .asLiveData()

    /**
     * True only for Fn submenus launched from the Fn menu; a submenu opened from the settings
     * screen counts as closed here.
     */
    val isFnSubmenuOpened = _currentMenuState
        .map { menu ->
            when (menu) {
                is Menu.FnSubmenu -> {
                    when (menu.launchedBy) {
                        Menu.FnSubmenu.LaunchedBy.FN_MENU -> true
                        Menu.FnSubmenu.LaunchedBy.SETTING_MENU -> false
                    }
                }
                else -> false
            }
        }
        .distinctUntilChanged()
        .asLiveData()

    val isPopupFnSubmenuOpened = _currentMenuState
        .map { menu -> menu is Menu.PopupFnSubmenu }
        .distinctUntilChanged()
        .asLiveData()

    /**
     * The lambda never returns null, so this acts as a plain map.
     */
    val isFocusMagMenuOpened = _currentMenuState
        .mapNotNull { menu -> menu is Menu.FocusMagnifier }
        .distinctUntilChanged()
        .asLiveData()

    val isIsoSubmenuOpened = _currentMenuState
        .map { menu -> menu is Menu.IsoFnSubmenu }
        .distinctUntilChanged()
        .asLiveData()

    val isEvSubmenuOpened = _currentMenuState
        .map { menu -> menu is Menu.EvFnSubmenu }
        .distinctUntilChanged()
        .asLiveData()

    val isWbSubmenuOpened = _currentMenuState
        .map { menu -> menu is Menu.WBFnSubmenu }
        .distinctUntilChanged()
        .asLiveData()

    /**
     * These flags each match one WB step, so at most one of them is true at a time.
     */
    val isWbSelectedSubmenuOpened = _currentMenuState
        .map { menu -> menu is Menu.WBFnSubmenu && menu.wbMenuType == WbSubmenuType.SELECT }
        .distinctUntilChanged()
        .asLiveData()

    val isWbPalletSubmenuOpened = _currentMenuState
        .map { menu -> menu is Menu.WBFnSubmenu && menu.wbMenuType == WbSubmenuType.PALETTE }
        .distinctUntilChanged()
        .asLiveData()

    val isWbFetchSubmenuOpened = _currentMenuState
        .map { menu -> menu is Menu.WBFnSubmenu && menu.wbMenuType == WbSubmenuType.FETCH }
        .distinctUntilChanged()
        .asLiveData()

    val isWbConfirmSubmenuOpened = _currentMenuState
        .map { menu -> menu is Menu.WBFnSubmenu && menu.wbMenuType == WbSubmenuType.CONFIRM }
        .distinctUntilChanged()
        .asLiveData()

    val isWbFailSubmenuOpened = _currentMenuState
        .map { menu -> menu is Menu.WBFnSubmenu && menu.wbMenuType == WbSubmenuType.FAIL }
        .distinctUntilChanged()
        .asLiveData()

    val isWbTemperatureSubmenuOpened = _currentMenuState
        .map { menu -> menu is Menu.WBFnSubmenu && menu.wbMenuType == WbSubmenuType.TEMPERATURE }
        .distinctUntilChanged()
        .asLiveData()

    /**
     * False whenever the top menu is not a popup submenu, so leaving the popup also resets the
     * info icon.
     */
    val popupMenuInfoVisible = _currentMenuState
        .map { menu -> menu is Menu.PopupFnSubmenu && menu.infoVisible }
        .distinctUntilChanged()
        .asLiveData()

    /**
     * True only while the top menu is an Fn submenu launched from the settings screen.
     */
    val isLaunchedBySettingMenu = _currentMenuState
        .map { menu -> menu is Menu.FnSubmenu && menu.launchedBy == Menu.FnSubmenu.LaunchedBy.SETTING_MENU }
        .distinctUntilChanged()
        .asLiveData()

    /**
     * Picks the info drawable while the info panel is shown and the main drawable otherwise.
     */
    val popupMenuInfoSrc: LiveData<Int> = popupMenuInfoVisible.map { infoVisible ->
        when (infoVisible) {
            true -> R.drawable.ic_cam_ov_metering_bar_info
            else -> R.drawable.ic_cam_ov_metering_bar_main
        }
    }

    /**
     * True only in PRO mode with display mode PHOTO or PREVIEW; isPro must be exactly true.
     */
    val dispUiVisible = LiveDataMediators.notNulls(
        cameraSettingsModel.displayMode,
        cameraSettingsModel.isPro()
    ) { displayMode, isPro ->
        listOf(CameraConfiguration.DISPLAY_MODE_PHOTO, CameraConfiguration.DISPLAY_MODE_PREVIEW).contains(
            displayMode
        ) && isPro == true
    }

    /**
     * The lens control shows only when no menu at all is open and the display UI is visible.
     */
    val lensVisible = LiveDataMediators.notNulls(
        isAnyFnMenuOpened,
        dispUiVisible
    ) { isAnyFnMenuOpened, dispUiVisible ->
        isAnyFnMenuOpened == false && dispUiVisible == true
    }

    /**
     * True exactly while the main Fn menu is the top menu.
     */
    val fnAreaVisible: LiveData<Boolean> =
        LiveDataMediators.notNulls(isFnMainMenuOpened, dispUiVisible) { isFnMainMenuOpened, dispUiVisible ->
            when (isFnMainMenuOpened) {
                true -> true
                else -> false
            }
        }

    /**
     * The popup view serves both plain popup submenus and the WB SELECT step; either opened from
     * settings is suppressed.
     */
    val popUpSubMenuVisible = LiveDataMediators.notNulls(
        isPopupFnSubmenuOpened,
        isWbSelectedSubmenuOpened,
        dispUiVisible,
        isLaunchedBySettingMenu
    ) { isPopupFnSubmenuOpened, isWbSelectedSubmenuOpened, dispUiVisible, isLaunchedBySettingMenu ->
        val opened = isPopupFnSubmenuOpened || isWbSelectedSubmenuOpened == true
        when {
            isLaunchedBySettingMenu == true -> false
            opened -> true
            else -> false
        }
    }

    val isFnSubMenuVisible: LiveData<Boolean> = LiveDataMediators.notNulls(
        isPopupFnSubmenuOpened,
        isIsoSubmenuOpened,
        isEvSubmenuOpened,
        dispUiVisible,
        isLaunchedBySettingMenu
    ) { isPopupFnSubmenuOpened, isIsoSubmenuOpened, isEvSubmenuOpened, dispUiVisible, isLaunchedBySettingMenu ->
        val result = when {
            // The view holds the popup, ISO and EV submenus: it shows while one of them is open.
            isPopupFnSubmenuOpened == true || isIsoSubmenuOpened == true || isEvSubmenuOpened == true -> true
            else -> false
        }
        // Submenus opened from the settings screen are never drawn here, whatever the branch above
        // decided.
        if (isLaunchedBySettingMenu == true) false else result
    }

    /**
     * Same rule for ISO alone: visible only while the ISO submenu is open and it was not opened
     * from settings.
     */
    val isoSubMenuVisible = LiveDataMediators.notNulls(
        isIsoSubmenuOpened,
        dispUiVisible,
        isLaunchedBySettingMenu
    ) { isIsoSubmenuOpened, dispUiVisible, isLaunchedBySettingMenu ->
        if (isLaunchedBySettingMenu == true) {
            false
        } else {
            when (isIsoSubmenuOpened) {
                true -> true
                else -> false
            }
        }
    }

    val evSubMenuVisible = LiveDataMediators.notNulls(
        isEvSubmenuOpened,
        dispUiVisible,
        isLaunchedBySettingMenu
    ) { isEvSubmenuOpened, dispUiVisible, isLaunchedBySettingMenu ->
        if (isLaunchedBySettingMenu == true) {
            false
        } else {
            when (isEvSubmenuOpened) {
                true -> true
                else -> false
            }
        }
    }

    /**
     * Outside PRO mode the label is hidden; otherwise it shows for a submenu launched from the Fn
     * menu or for any WB step, whatever launched it.
     */
    val fnItemLabelVisible = LiveDataMediators
        .notNulls(cameraSettingsModel.isPro(), isFnSubmenuOpened, isWbSubmenuOpened)
        { isPro, isFnSubmenuOpened, isWbSubmenuOpened ->
            if (isPro == false) {
                false
            } else {
                isFnSubmenuOpened || isWbSubmenuOpened
            }
        }

    /**
     * The manual focus slider stays up while only the focus magnifier is open and follows
     * dispUiVisible otherwise.
     */
    val mfSliderVisible = LiveDataMediators.notNulls(
        isAnyFnMenuOpened,
        isFocusMagMenuOpened,
        dispUiVisible
    ) { isAnyFnMenuOpened, isFocusMagMenuOpened, dispUiVisible ->
        // disappear if any menu visible instead of focus mag menu
        when {
            // For example, with the Fn menu open this yields false; with the magnifier open it
            // yields dispUiVisible.
            isAnyFnMenuOpened == true && isFocusMagMenuOpened == false -> false
            else -> dispUiVisible == true
        }
    }

    /**
     * Written by the collector in init; null until a submenu is opened or when a type has no
     * title.
     */
    internal val _fnItemLabelTitleTextId = MutableStateFlow<Int?>(null)

    /**
     * Null and zero IDs are dropped, so the label keeps its last real title; a state flow also
     * skips setting the same ID twice.
     */
    val fnItemLabelTitleTextId = _fnItemLabelTitleTextId
        .filterNotNull()
        .filterNot { titleTextId -> titleTextId == 0 }
        .asLiveData()

    /**
     * Null until setFnItemLabelValueText is first called, and filtered out below so observers only
     * see real text.
     */
    private val _fnItemLabelValueText = MutableStateFlow<String?>(null)

    val fnItemLabelValueText = _fnItemLabelValueText
        .filterNotNull()
        .asLiveData()

    /**
     * The main Fn menu, the focus magnifier and every WB step hide the overlay views; other
     * submenus leave them shown.
     */
    val isNeedHideOverlayViews = _currentMenuState
        .map { menu ->
            when (menu) {
                is Menu.FocusMagnifier, is Menu.FnMenu -> true
                is Menu.WBFnSubmenu -> true
                else -> false
            }
        }
        .distinctUntilChanged()
        .asLiveData()

    /**
     * The SELECT, PALETTE and TEMPERATURE steps show the WB state bar.
     */
    val isWhiteBalanceStateBarOpened = _currentMenuState
        .map { menu ->
            when (menu) {
                is Menu.WBFnSubmenu -> menu.wbMenuType.needDisplayWhiteBalanceStateBar()
                else -> false
            }
        }
        .distinctUntilChanged()
        .asLiveData()

    /**
     * Still capture always shows the quick record view; any other capturing mode shows it only
     * while quick record is locked, and a null lock counts as unlocked.
     */
    val isQuickRecordViewVisible = LiveDataMediators.notNulls(
        cameraSettingsModel.capturingMode,
        cameraStatusModel.isQuickRecordLocked,
    ) { capturingMode, quickRecordLocked ->
        when (capturingMode) {
            CameraConfiguration.CAPTURING_MODE_STILL -> true
            CameraConfiguration.CAPTURING_MODE_MOVIE,
            CameraConfiguration.CAPTURING_MODE_REC_MOVIE -> quickRecordLocked ?: false
            else -> quickRecordLocked ?: false
        }
    }

    /**
     * The focus magnifier also sets isNeedHideOverlayViews, so the early return keeps the bottom
     * area shown while it is open.
     */
    val bottomAreaVisible: LiveData<Boolean> = LiveDataMediators.notNulls(
        isFocusMagMenuOpened,
        isNeedHideOverlayViews
    ) { isFocusMagMenuOpened, isNeedHideOverlayViews ->
        if (isFocusMagMenuOpened == true) return@notNulls true
        // Otherwise the bottom area shows exactly when overlays are not being hidden.
        isNeedHideOverlayViews == false
    }

    /**
     * Shown only in still capture, outside preview display, with no menu open and with the
     * proximity shot reported on by CapturingModeUtils.
     */
    val productShowcaseModeVisible = LiveDataMediators.notNulls(
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.productShowcase,
        cameraSettingsModel.focusMode,
        cameraSettingsModel.displayMode,
        isAnyFnMenuOpened
    ) { capturingMode, productShowcase, focusMode, displayMode, isAnyFnMenuOpened ->
        val isPhotoMode = capturingMode == CameraConfiguration.CAPTURING_MODE_STILL
        val isPreview = displayMode == CameraConfiguration.DISPLAY_MODE_PREVIEW
        val isCinemaProximitySnapShot = CapturingModeUtils.isProximityShotOn(
            capturingMode,
            productShowcase,
            focusMode,
            displayMode
        )
        !isAnyFnMenuOpened && isPhotoMode && !isPreview && isCinemaProximitySnapShot
    }

    init {
        // keep the fn item label title in sync with the opened submenu
        viewModelScope.launch {
            // Only Fn submenus reach the collector, so the title keeps its last value while the
            // main menu or magnifier is open.
            _currentMenuState
                .filter { menu -> menu is Menu.FnSubmenu }
                .collect { menu ->
                    _fnItemLabelTitleTextId.value = getFnItemTitleTextId((menu as Menu.FnSubmenu).fnType)
                }
        }

        // Reads the old value before writing the new one, which is what lets onMenuChanged carry
        // the (previous, current) pair.
        currentMenuState.addSource(_currentMenuState.asLiveData()) { menu ->
            val lastMenu = currentMenuState.value
            currentMenuState.value = menu
            onMenuChanged.value = lastMenu to menu
        }
    }

    private val _updateCtrlEnableTrigger = LiveEvent<Unit>()

    /**
     * Emits Unit whenever burst post-processing, saving or the manual trigger changes, telling
     * observers to recompute which controls are enabled.
     */
    val updateCtrlEnableTrigger: LiveData<Unit> = LiveDataMediators.notNulls(
        cameraStatusModel.isBurstPostProcessing,
        cameraStatusModel.saving,
        _updateCtrlEnableTrigger,
    ) { _, _, _ ->
        Unit
    }

    /**
     * Null and non-submenu arguments are ignored; the submenu's settingKey must not be null,
     * because the !! here throws on null.
     */
    fun launchFnSubmenu(menu: Menu?) {
        if (menu !is Menu.FnSubmenu) return
        // ENABLED opens the submenu, DISABLED_WITH_DIALOG_MESSAGE shows the restriction dialog for
        // that key, and any other appearance does nothing.
        when (settingChecker.checkKey(menu.fnType.settingKey!!)) {
            SettingAppearance.ENABLED -> {
                launchMenu(menu)
            }
            SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE -> {
                val dialogId = settingChecker.getKeyRestrictionDialogId(menu.fnType.settingKey!!)
                showDialog(dialogId)
            }
            else -> {}
        }
    }

    fun showDialog(dialogId: DialogId) {
        messageUiState.showDialog(dialogId)
    }

    fun launchWbFnSubmenu(wbMenuType: WbSubmenuType) {
        // WB steps started here always count as launched from the Fn menu, so back walks through
        // the stacked WB steps.
        launchMenu(Menu.WBFnSubmenu(wbMenuType, Menu.FnSubmenu.LaunchedBy.FN_MENU))
    }

    /**
     * Acts as a toggle: with anything open, including the magnifier, it closes everything;
     * otherwise it opens the main Fn menu.
     */
    fun onFnButtonClicked() {
        if (_currentMenuState.value != Menu.None) {
            closeAllSubmenu()
        } else {
            launchMenu(Menu.FnMenu)
        }
    }

    /**
     * Hiding steps back only once, so the menu under the magnifier is shown again.
     */
    fun setFocusMagnifierMenuVisible(visible: Boolean) {
        if (visible) {
            launchMenu(Menu.FocusMagnifier)
        } else {
            backOneStep()
        }
    }

    /**
     * Does nothing unless the top menu is a popup submenu that allows info.
     */
    fun togglePopupMenuInfoVisible() {
        _currentMenuState.value.takeIf { menu ->
            menu is Menu.PopupFnSubmenu && menu.withInfo
        }?.let { menu ->
            menu as Menu.PopupFnSubmenu
            // Drops the current entry before pushing its copy, so toggling info any number of
            // times leaves the stack depth unchanged and back goes to the menu beneath.
            backRecordStack.poll()
            launchMenu(
                menu.copy(
                    infoVisible = !menu.infoVisible,
                )
            )
        }
    }

    /**
     * Pops to the previous menu; submenus opened from settings return there instead, and the
     * PALETTE and TEMPERATURE WB steps return to the nearest SELECT step.
     */
    fun backOneStep() {
        if (_currentMenuState.value == Menu.None) return

        _currentMenuState.value.takeIf { menu -> menu is Menu.FnSubmenu }
            ?.let { menu ->
                menu as Menu.FnSubmenu
                // Returns before touching the stack, so the submenu entry stays in place while the
                // detail settings screen is shown.
                if (menu.launchedBy == Menu.FnSubmenu.LaunchedBy.SETTING_MENU) {
                    launcherModel.showDetailSettings(menu.fnType.settingKey)
                    return
                }
            }

        _currentMenuState.value.takeIf { menu ->
            menu is Menu.WBFnSubmenu
        }?.let { menu ->
            menu as Menu.WBFnSubmenu
            if (menu.wbMenuType == WbSubmenuType.PALETTE || menu.wbMenuType == WbSubmenuType.TEMPERATURE) {
                // The current step is itself on top, so it is popped first; for example a stack of
                // PALETTE over SELECT over FnMenu pops PALETTE and stops at SELECT.
                while (backRecordStack.peek() is Menu.WBFnSubmenu) {
                    val recordedMenu = backRecordStack.peek() as Menu.WBFnSubmenu
                    if (recordedMenu.wbMenuType == WbSubmenuType.SELECT) {
                        break
                    } else {
                        // go back to the closest SELECT
                        backRecordStack.poll()
                    }
                }
            } else {
                // Any other WB step, such as SELECT, FETCH or CONFIRM, pops only itself.
                backRecordStack.poll()
            }
        } ?: backRecordStack.poll()

        // An emptied stack maps to None, which hides every menu.
        _currentMenuState.value = backRecordStack.peek() ?: Menu.None
    }

    /**
     * Clearing first leaves nothing to peek, so this always lands on None.
     */
    fun closeAllSubmenu() {
        backRecordStack.clear()
        _currentMenuState.value = backRecordStack.peek() ?: Menu.None
    }

    fun setFnItemLabelValueText(text: String) {
        _fnItemLabelValueText.value = text
    }

    fun setViewCreated(isViewCreated: Boolean) {
        _isViewCreated.value = isViewCreated
    }

    /**
     * Each launch adds a stack entry even when the same menu is already on top.
     */
    private fun launchMenu(menu: Menu) {
        backRecordStack.push(menu)
        _currentMenuState.value = backRecordStack.peek()!!
    }

    /**
     * Returns null for Fn types with no title here; the title flow then keeps its previous title.
     */
    internal fun getFnItemTitleTextId(fnType: ProModeFnUiState.FnType) =
        when (fnType) {
            ProModeFnUiState.FnType.AUDIO_SIGNAL -> R.string.camera_strings_audio_signals_txt
            ProModeFnUiState.FnType.DRIVE_MODE -> R.string.camera_strings_drive_mode_txt
            ProModeFnUiState.FnType.FOCUS_MODE -> R.string.camera_strings_focus_mode_txt
            ProModeFnUiState.FnType.FLASH -> R.string.camera_strings_flash_title_txt
            ProModeFnUiState.FnType.METERING -> R.string.camera_strings_metering_txt
            ProModeFnUiState.FnType.WB -> R.string.camera_strings_wb_txt
            ProModeFnUiState.FnType.FOCUS_AREA -> R.string.camera_strings_focus_area_txt
            ProModeFnUiState.FnType.FACE_DETECTION -> R.string.camera_strings_face_eye_af_settings_txt
            ProModeFnUiState.FnType.PEAKING -> R.string.camera_strings_peaking_txt
            ProModeFnUiState.FnType.FOCUS_FRAME_COLOR -> R.string.camera_strings_focus_frame_color_txt
            ProModeFnUiState.FnType.ASPECT_RATIO -> R.string.camera_strings_aspect_ratio_txt
            ProModeFnUiState.FnType.HDR -> R.string.camera_strings_dro_hdr_txt
            ProModeFnUiState.FnType.PHOTO_FORMAT -> R.string.camera_strings_file_format_txt
            ProModeFnUiState.FnType.SOFT_SKIN -> R.string.camera_strings_soft_skin_effect_txt
            ProModeFnUiState.FnType.TOUCH_TO_ADJUST -> R.string.camera_strings_touch_function_title_txt
            ProModeFnUiState.FnType.GRID_LINE -> R.string.camera_strings_gridline_txt
            ProModeFnUiState.FnType.ISO -> R.string.camera_strings_iso_txt
            ProModeFnUiState.FnType.EV -> R.string.camera_strings_exposure_value_txt
            ProModeFnUiState.FnType.COLOR_TONE_PROFILE ->
                CameraSettingResource.getTitleTextId(CameraSettings.COLOR_TONE_PROFILE)
            ProModeFnUiState.FnType.PRODUCT_SHOWCASE -> R.string.camera_strings_product_showcase_txt
            ProModeFnUiState.FnType.FOCUS_MAGNIFICATION -> R.string.camera_strings_focus_magnifier_txt
            ProModeFnUiState.FnType.COMPUTATIONAL_MODE -> R.string.camera_strings_computational_photo_title_txt
            ProModeFnUiState.FnType.VIDEO_SIZE -> R.string.camera_strings_resolution_title_txt
            ProModeFnUiState.FnType.VIDEO_FPS -> R.string.camera_strings_frame_rate_title_txt
            ProModeFnUiState.FnType.VIDEO_STABILIZER -> R.string.camera_strings_stabilization_title_txt
            ProModeFnUiState.FnType.MIC -> R.string.camera_strings_mic_setting_txt
            ProModeFnUiState.FnType.VIDEO_HDR -> R.string.camera_strings_hdr_sdr_format_txt
            ProModeFnUiState.FnType.VIDEO_MF_HDR -> R.string.camera_strings_hdr_sdr_quality_txt
            ProModeFnUiState.FnType.PHOTO_LIGHT -> R.string.camera_strings_video_light_title_txt
            else -> null
        }

    /**
     * Compares setting names, so only changes to shutter speed, ISO, soft skin, focus
     * magnification, focus mode or AF lock force controls to be re-evaluated.
     */
    fun onCameraSettingsChanged(changedKeyNames: List<String>) {
        if (changedKeyNames.contains(CameraSettings.SHUTTER_SPEED.name) ||
            changedKeyNames.contains(CameraSettings.ISO.name) ||
            changedKeyNames.contains(CameraSettings.BACK_SOFT_SKIN.name) ||
            changedKeyNames.contains(CameraSettings.FOCUS_MAGNIFICATION.name) ||
            changedKeyNames.contains(CameraSettings.FOCUS_MODE.name) ||
            changedKeyNames.contains(CameraSettings.AUTO_FOCUS_LOCK.name)
        ) {
            triggerUpdateCtrlEnableState()
        }
    }

    /**
     * Every storage change re-evaluates controls, with no filtering.
     */
    fun onStorageStateChanged() {
        triggerUpdateCtrlEnableState()
    }

    fun triggerUpdateCtrlEnableState() {
        _updateCtrlEnableTrigger.value = Unit
    }

    private data class FnInfoFinderItem(
        val menuType: Menu.FnSubmenu,
        val userSettingValue: UserSettingValue
    )
}
