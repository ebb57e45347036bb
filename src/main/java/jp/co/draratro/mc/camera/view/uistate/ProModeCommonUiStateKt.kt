/*
 * Turns a function-button type into the submenu it opens, passing on which control opened it. Most
 * types share a generic popup, a few get their own submenu classes, and types with no submenu give
 * null.
 */
@file:JvmName("ProModeCommonUiStateKt")

package jp.co.draratro.mc.camera.view.uistate

/**
 * Callers must handle null, which is returned for any type not listed in the branches below.
 */
fun ProModeFnUiState.FnType.toMenuType(launchedBy: ProModeCommonUiState.Menu.FnSubmenu.LaunchedBy): ProModeCommonUiState.Menu.FnSubmenu? {
    return when (this) {
        // These types open the generic popup with its boolean argument set to false.
        ProModeFnUiState.FnType.FOCUS_MODE,
        ProModeFnUiState.FnType.DRIVE_MODE,
        ProModeFnUiState.FnType.FOCUS_AREA,
        ProModeFnUiState.FnType.METERING,
        ProModeFnUiState.FnType.FLASH,
        ProModeFnUiState.FnType.FACE_DETECTION,
        ProModeFnUiState.FnType.PEAKING,
        ProModeFnUiState.FnType.ASPECT_RATIO,
        ProModeFnUiState.FnType.HDR,
        ProModeFnUiState.FnType.PHOTO_FORMAT,
        ProModeFnUiState.FnType.SOFT_SKIN,
        ProModeFnUiState.FnType.FOCUS_FRAME_COLOR,
        ProModeFnUiState.FnType.TOUCH_TO_ADJUST,
        ProModeFnUiState.FnType.GRID_LINE,
        ProModeFnUiState.FnType.AUDIO_SIGNAL,
        ProModeFnUiState.FnType.FOCUS_MAGNIFICATION,
        ProModeFnUiState.FnType.LOW_LIGHT_MODE,
        ProModeFnUiState.FnType.VIDEO_SIZE,
        ProModeFnUiState.FnType.VIDEO_FPS,
        ProModeFnUiState.FnType.VIDEO_STABILIZER,
        ProModeFnUiState.FnType.VIDEO_HDR,
        ProModeFnUiState.FnType.VIDEO_MF_HDR,
        ProModeFnUiState.FnType.PHOTO_LIGHT ->
            ProModeCommonUiState.Menu.PopupFnSubmenu(this, launchedBy, false)

        // These types open the same popup class, but with the boolean argument set to true.
        ProModeFnUiState.FnType.COMPUTATIONAL_MODE,
        ProModeFnUiState.FnType.PRODUCT_SHOWCASE,
        ProModeFnUiState.FnType.MIC,
        ProModeFnUiState.FnType.COLOR_TONE_PROFILE ->
            ProModeCommonUiState.Menu.PopupFnSubmenu(this, launchedBy, true)

        ProModeFnUiState.FnType.EV ->
            ProModeCommonUiState.Menu.EvFnSubmenu(launchedBy)

        ProModeFnUiState.FnType.ISO ->
            ProModeCommonUiState.Menu.IsoFnSubmenu(launchedBy)

        // White balance always starts on the SELECT page. For example, WB followed by WbSelectFlow
        // yields true, while WbPaletteFlow yields false.
        ProModeFnUiState.FnType.WB ->
            ProModeCommonUiState.Menu.WBFnSubmenu(WbSubmenuType.SELECT, launchedBy)

        else -> null
    }
}
