/*
 * Keeps which basic-mode menu panel is open as one LiveData value, and derives from it and from
 * camera settings and status the visibility flags and lens id the view observes. Every show,
 * toggle and close method writes the same _layoutType field, so opening one menu replaces whatever
 * was open before. closeAllMenu decides from a reason whether an open menu closes, and a coroutine
 * launched at construction calls it on every capturing-mode change. The lens-visibility flags and
 * cameraIdFromZoomRatio combine several settings sources through LiveDataMediators.notNulls.
 */
package jp.co.draratro.mc.camera.view.uistate

import android.util.Pair

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId
import jp.co.draratro.mc.camera.util.asLiveData
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState.FocusAdjustAction
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BasicModeCommonUiState(
    private val viewModelScope: CoroutineScope,
    private val cameraSettingsModel: CameraSettingsModel,
    private val cameraStatusModel: CameraStatusModel
) {
    /**
     * Single source of truth for the open menu; starts as None, and every write in this class sets
     * a non-null value.
     */
    private val _layoutType: MutableLiveData<BasicModeMenuType> = MutableLiveData(BasicModeMenuType.None)
    val layoutType: LiveData<BasicModeMenuType> = _layoutType.asLiveData()

    /**
     * True for None and for any type not listed here; ColorToneProfile is matched with `is`, so it
     * counts whether or not its info is shown.
     */
    val subMenuVisible = _layoutType.map {
        it !is BasicModeMenuType.ColorToneProfile &&
        it != BasicModeMenuType.SS &&
        it != BasicModeMenuType.Focus &&
        it != BasicModeMenuType.FocusMagnification &&
        it != BasicModeMenuType.QuickSetting
    }
    /**
     * The capture pane is hidden only while the focus magnification menu is open.
     */
    val capturePaneInvisible = _layoutType.map { it is BasicModeMenuType.FocusMagnification }

    /**
     * Toggle pattern shared by the methods below: from any other menu this switches straight to
     * QuickSetting, and calling it again while QuickSetting is open returns to None.
     */
    fun toggleQuickSettingVisible() {
        if (_layoutType.value != BasicModeMenuType.QuickSetting) {
            _layoutType.value = BasicModeMenuType.QuickSetting
        } else {
            _layoutType.value = BasicModeMenuType.None
        }
    }

    fun toggleStreamingQuickSettingVisible() {
        if (_layoutType.value != BasicModeMenuType.StreamingQuickSetting) {
            _layoutType.value = BasicModeMenuType.StreamingQuickSetting
        } else {
            _layoutType.value = BasicModeMenuType.None
        }
    }

    fun showQuickSetting() {
        _layoutType.value = BasicModeMenuType.QuickSetting
    }

    /**
     * Tested by type, so a ColorToneProfile with its info shown still counts as open and closes to
     * None.
     */
    fun toggleColorToneProfileVisible() {
        if (_layoutType.value !is BasicModeMenuType.ColorToneProfile) {
            _layoutType.value = BasicModeMenuType.ColorToneProfile()
        } else {
            _layoutType.value = BasicModeMenuType.None
        }
    }

    /**
     * Does nothing unless the color tone menu is open; the flipped flag is set as a new instance
     * so observers receive a fresh value.
     */
    fun toggleColorToneProfileInfoVisible() {
        if (_layoutType.value is BasicModeMenuType.ColorToneProfile) {
            _layoutType.value = BasicModeMenuType.ColorToneProfile(
                infoVisible = !(_layoutType.value as BasicModeMenuType.ColorToneProfile).infoVisible
            )
        }
    }

    fun toggleSSSettingVisible() {
        if (_layoutType.value != BasicModeMenuType.SS) {
            _layoutType.value = BasicModeMenuType.SS
        } else {
            _layoutType.value = BasicModeMenuType.None
        }
    }

    fun toggleFocusSettingVisible() {
        if (_layoutType.value != BasicModeMenuType.Focus) {
            _layoutType.value = BasicModeMenuType.Focus
        } else {
            _layoutType.value = BasicModeMenuType.None
        }
    }

    fun toggleBokehSettingVisible() {
        if (_layoutType.value != BasicModeMenuType.BokehSetting) {
            _layoutType.value = BasicModeMenuType.BokehSetting
        } else {
            _layoutType.value = BasicModeMenuType.None
        }
    }

    /**
     * Closes the menu if it is already open, whatever the flag; otherwise it opens only when
     * magnification is on, and leaves the current menu unchanged when it is off.
     */
    fun toggleFocusMagnificationMenuVisible(isFocusMagnificationOn: Boolean) {
        if (_layoutType.value == BasicModeMenuType.FocusMagnification) {
            _layoutType.value = BasicModeMenuType.None
        } else if (isFocusMagnificationOn) {
            _layoutType.value = BasicModeMenuType.FocusMagnification
        }
    }

    private val _onFocusChangedByRemoconEvent: LiveEvent<FocusAdjustAction> = LiveEvent()
    val onFocusChangedByRemoconEvent: LiveEvent<FocusAdjustAction> = _onFocusChangedByRemoconEvent
    /**
     * Key down forces the focus menu open over any other menu; key up leaves the layout alone. The
     * event is sent for both, so observers see press and release.
     */
    fun onFocusChangedByRemocon(isPlusKey: Boolean, isKeyDown: Boolean) {
        if (isKeyDown) {
            _layoutType.value = BasicModeMenuType.Focus
        }
        _onFocusChangedByRemoconEvent.value = FocusAdjustAction(isPlusKey, isKeyDown)
    }

    /**
     * Closes in two stages. With ColorToneProfile(infoVisible = true) and a reason in its
     * closeInfoReasonList, only the info hides and the panel stays; a second call then closes the
     * panel. Returns true if the state changed, false when nothing is open or the open menu
     * ignores this reason.
     */
    fun closeAllMenu(reason: BasicModeCloseMenuReason): Boolean {
        val currentMenuType = _layoutType.value!!
        if (currentMenuType is BasicModeMenuType.ColorToneProfile &&
            currentMenuType.infoVisible &&
            currentMenuType.closeInfoReasonList.contains(reason)
        ) {
            _layoutType.value = BasicModeMenuType.ColorToneProfile(
                infoVisible = false
            )
            return true
        }

        // A menu keeps itself open for any reason it lists in noNeedCloseMenuReasonList.
        if (currentMenuType != BasicModeMenuType.None &&
            (currentMenuType.noNeedCloseMenuReasonList.contains(reason).not())
        ) {
            _layoutType.value = BasicModeMenuType.None
            return true
        }
        return false
    }

    /**
     * Unlike toggleStreamingQuickSettingVisible, this never closes the menu; the guard skips
     * rewriting the same value.
     */
    fun showStreamingQuickSetting() {
        if (_layoutType.value != BasicModeMenuType.StreamingQuickSetting) {
            _layoutType.value = BasicModeMenuType.StreamingQuickSetting
        }
    }

    private val _isViewCreated: MutableLiveData<Boolean> = MutableLiveData(false)
    val isViewCreated: LiveData<Boolean> = _isViewCreated.asLiveData()
    fun setViewCreated(isViewCreated: Boolean) {
        _isViewCreated.value = isViewCreated
    }

    fun onPause() {
        // Goes through the same reason check, so a menu that lists OnPause stays open.
        closeAllMenu(BasicModeCloseMenuReason.OnPause)
    }

    /**
     * The slider lens control is hidden for the front camera, high resolution or macro.
     */
    val isSliderLensGone = LiveDataMediators.notNulls(
        cameraSettingsModel.isFrontCamera,
        cameraSettingsModel.isHighResolution,
        cameraSettingsModel.isMacro
    ) { isFrontCamera, isHighResolution, isMacro ->
        isFrontCamera || isHighResolution || isMacro
    }

    val isMacroLensGone = cameraSettingsModel.isMacro.map { !it }

    /**
     * The three seamless flags differ only in their bokeh and MF HDR terms. Normal needs no bokeh
     * and MF HDR not on, bokeh needs bokeh and MF HDR not on, and video MF HDR needs no bokeh and
     * MF HDR on, so at most one of them is visible at a time.
     */
    val isNormalSeamlessLensGone = LiveDataMediators.notNulls(
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.lens,
        cameraSettingsModel.videoMfHdr,
        cameraStatusModel.isQuickRecordLocked
    ) { mode, lens, videoMfHdr, qrIsLocked ->
        (mode.isQuickRecord && !qrIsLocked) || !mode.isSeamlessZoom || lens.first.isFront || mode.isBokeh || videoMfHdr == VideoMfHdr.MF_HDR_ON
    }

    /**
     * layoutType is a source here, so this flag is re-evaluated on menu changes and is hidden
     * while the bokeh setting menu is open.
     */
    val isBokehSeamlessLensGone = LiveDataMediators.notNulls(
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.lens,
        cameraSettingsModel.videoMfHdr,
        layoutType,
        cameraStatusModel.isQuickRecordLocked
    ) { mode, lens, videoMfHdr, layoutType, qrIsLocked ->
        (mode.isQuickRecord && !qrIsLocked) || !mode.isSeamlessZoom || lens.first.isFront || !mode.isBokeh || videoMfHdr == VideoMfHdr.MF_HDR_ON || layoutType == BasicModeMenuType.BokehSetting
    }

    val isVideoMfHdrSeamlessLensGone = LiveDataMediators.notNulls(
        cameraSettingsModel.capturingMode,
        cameraSettingsModel.lens,
        cameraSettingsModel.videoMfHdr,
        cameraStatusModel.isQuickRecordLocked
    ) { mode, lens, videoMfHdr, qrIsLocked ->
        (mode.isQuickRecord && !qrIsLocked) || !mode.isSeamlessZoom || lens.first.isFront || mode.isBokeh || videoMfHdr != VideoMfHdr.MF_HDR_ON
    }

    /**
     * Only the back camera is mapped to a physical lens by zoom ratio; any other id passes through
     * unchanged.
     */
    val cameraIdFromZoomRatio: LiveData<CameraId> = LiveDataMediators.notNulls(
        cameraSettingsModel.zoomRatio,
        cameraSettingsModel.cameraId
    ) { zoomRatio, cameraId ->
        if (cameraId == CameraId.BACK) {
            getPhysicalCameraIdFromZoomRatio(zoomRatio)
        } else {
            cameraId
        }
    }

    init {
        // Close any open menu whenever the capturing mode changes.
        viewModelScope.launch {
            // distinctUntilChanged keeps a repeated identical mode from closing menus; only a real
            // mode change triggers ModeChanged.
            cameraSettingsModel.capturingMode.distinctUntilChanged().asFlow().collectLatest {
                closeAllMenu(BasicModeCloseMenuReason.ModeChanged)
            }
        }
    }

    // Returns the last supported lens whose first switch point is at or below the zoom ratio.
    fun getPhysicalCameraIdFromZoomRatio(zoomRatio: Float): CameraId {
        // Stays WIDE when no supported lens has a switch point at or below the zoom ratio.
        var cameraId = CameraId.WIDE
        val easyZoomSwitchPoint = mutableListOf<Pair<CameraId, Float>>()
        // Takes the first switch point of each lens, always queried with MF HDR off and the same
        // false argument, whatever the current settings.
        if (PlatformCapability.isCameraSupported(CameraId.ULTRA_WIDE)) {
            easyZoomSwitchPoint.add(
                Pair(CameraId.ULTRA_WIDE, PlatformCapability.getSwitchPointZoomRatio(CameraId.ULTRA_WIDE, VideoMfHdr.MF_HDR_OFF, false)[0])
            )
        }
        if (PlatformCapability.isCameraSupported(CameraId.WIDE)) {
            easyZoomSwitchPoint.add(
                Pair(CameraId.WIDE, PlatformCapability.getSwitchPointZoomRatio(CameraId.WIDE, VideoMfHdr.MF_HDR_OFF, false)[0])
            )
        }
        if (PlatformCapability.isCameraSupported(CameraId.TELE)) {
            easyZoomSwitchPoint.add(
                Pair(CameraId.TELE, PlatformCapability.getSwitchPointZoomRatio(CameraId.TELE, VideoMfHdr.MF_HDR_OFF, false)[0])
            )
        }
        // Entries are checked in ultra-wide, wide, tele order and later matches overwrite earlier
        // ones. If the points were 0.6, 1.0 and 2.0, zoom 1.5 gives WIDE, 2.5 gives TELE and 0.5
        // keeps the WIDE default.
        easyZoomSwitchPoint.forEach {
            if (zoomRatio >= it.second) {
                cameraId = it.first
            }
        }
        return cameraId
    }
}
