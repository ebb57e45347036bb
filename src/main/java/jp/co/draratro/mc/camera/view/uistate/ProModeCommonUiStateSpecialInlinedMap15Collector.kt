package jp.co.draratro.mc.camera.view.uistate

import kotlinx.coroutines.flow.FlowCollector

// Emits whether the menu is a submenu launched from the setting menu.
class ProModeCommonUiStateSpecialInlinedMap15Collector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<ProModeCommonUiState.Menu> {

    override suspend fun emit(
        value: ProModeCommonUiState.Menu
    ) {
        // as? gives null for anything but FnSubmenu, so the comparison below is false.
        val menu = value as? ProModeCommonUiState.Menu.FnSubmenu
        // A null menu compares unequal to SETTING_MENU, so non-submenus emit false without
        // throwing.
        collector.emit(menu?.launchedBy == ProModeCommonUiState.Menu.FnSubmenu.LaunchedBy.SETTING_MENU)
    }
}
