/*
 * Describes which basic-mode menu layout is open. Each kind carries a fixed list of
 * BasicModeCloseMenuReason values in noNeedCloseMenuReasonList. Seven kinds are singleton objects.
 * ColorToneProfile is a data class that also holds whether its info panel shows and the reasons
 * listed for closing that panel. BasicModeColorToneProfileUiState checks the current layout with
 * `is` to derive visibility.
 */
package jp.co.draratro.mc.camera.view.uistate

/**
 * Sealed, so a `when` over a layout type must cover all eight kinds or add an else branch.
 */
sealed class BasicModeMenuType(
    val noNeedCloseMenuReasonList: List<BasicModeCloseMenuReason>
) {
    /**
     * None, QuickSetting and StreamingQuickSetting each pass an empty list.
     */
    object None: BasicModeMenuType(
        listOf()
    )
    object QuickSetting: BasicModeMenuType(
        listOf()
    )

    object StreamingQuickSetting: BasicModeMenuType(
        listOf()
    )

    /**
     * SS and Focus pass the same fourteen reasons in the same order, so editing one list does not
     * change the other.
     */
    object SS: BasicModeMenuType(
        listOf(
            BasicModeCloseMenuReason.FinderClicked,
            BasicModeCloseMenuReason.FocusPressed,
            BasicModeCloseMenuReason.FocusPressedDuringSelftimer,
            BasicModeCloseMenuReason.ShutterPressedDuringSelftimer,
            BasicModeCloseMenuReason.FocusPressedDuringVideo,
            BasicModeCloseMenuReason.ShutterPressedDuringVideo,
            BasicModeCloseMenuReason.Capturing,
            BasicModeCloseMenuReason.Recording,
            BasicModeCloseMenuReason.SelfTimering,
            BasicModeCloseMenuReason.BrightnessSliderDragged,
            BasicModeCloseMenuReason.AmberBlueSliderDragged,
            BasicModeCloseMenuReason.ZoomStateChanged,
            BasicModeCloseMenuReason.ZoomCurrentPositionClicked,
            BasicModeCloseMenuReason.RemoconKeyPressed,
        )
    )

    /**
     * Lists only the two finder gestures, clicking and swiping.
     */
    object FocusMagnification: BasicModeMenuType(
        listOf(
            BasicModeCloseMenuReason.FinderClicked,
            BasicModeCloseMenuReason.FinderSwiped,
        )
    )

    /**
     * Eight reasons. These are SS's list without its self-timer, video, Recording and SelfTimering
     * entries, and without FinderSwiped.
     */
    object BokehSetting: BasicModeMenuType(
        listOf(
            BasicModeCloseMenuReason.FinderClicked,
            BasicModeCloseMenuReason.FocusPressed,
            BasicModeCloseMenuReason.Capturing,
            BasicModeCloseMenuReason.ZoomStateChanged,
            BasicModeCloseMenuReason.ZoomCurrentPositionClicked,
            BasicModeCloseMenuReason.BrightnessSliderDragged,
            BasicModeCloseMenuReason.AmberBlueSliderDragged,
            BasicModeCloseMenuReason.RemoconKeyPressed,
        )
    )

    object Focus: BasicModeMenuType(
        listOf(
            BasicModeCloseMenuReason.FinderClicked,
            BasicModeCloseMenuReason.FocusPressed,
            BasicModeCloseMenuReason.FocusPressedDuringSelftimer,
            BasicModeCloseMenuReason.ShutterPressedDuringSelftimer,
            BasicModeCloseMenuReason.FocusPressedDuringVideo,
            BasicModeCloseMenuReason.ShutterPressedDuringVideo,
            BasicModeCloseMenuReason.Capturing,
            BasicModeCloseMenuReason.Recording,
            BasicModeCloseMenuReason.SelfTimering,
            BasicModeCloseMenuReason.BrightnessSliderDragged,
            BasicModeCloseMenuReason.AmberBlueSliderDragged,
            BasicModeCloseMenuReason.ZoomStateChanged,
            BasicModeCloseMenuReason.ZoomCurrentPositionClicked,
            BasicModeCloseMenuReason.RemoconKeyPressed,
        )
    )

    /**
     * Equality compares infoVisible and closeInfoReasonList, so toggling infoVisible yields an
     * unequal value. The superclass list is always the same four reasons whatever the constructor
     * gets. FinderClicked appears only in the default closeInfoReasonList. A default
     * ColorToneProfile() makes colorToneProfileVisible true and colorToneProfileInfoVisible false.
     */
    data class ColorToneProfile(
        val infoVisible: Boolean = false,
        val closeInfoReasonList: List<BasicModeCloseMenuReason> = listOf(
            BasicModeCloseMenuReason.FinderClicked,
            BasicModeCloseMenuReason.ZoomStateChanged,
            BasicModeCloseMenuReason.ZoomCurrentPositionClicked,
        )
    ) : BasicModeMenuType(
        listOf(
            BasicModeCloseMenuReason.ZoomStateChanged,
            BasicModeCloseMenuReason.ZoomCurrentPositionClicked,
            BasicModeCloseMenuReason.BrightnessSliderDragged,
            BasicModeCloseMenuReason.AmberBlueSliderDragged,
        )
    )
}
