/*
 * Derives the pro-mode bottom pane's visibility, enablement, option lists and dial positions as
 * LiveData, built from CameraStatusModel, CameraSettingsModel and ProModeCommonUiState. It turns
 * user actions back into setting changes through operator. A private status-bar selection drives
 * the video dial visibility and the footer text, and the reset and hide methods rewrite that
 * selection. Option lists are deduplicated with distinctUntilChanged, and each progress value is
 * derived from where the current setting sits in its option list.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.annotation.IdRes
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode
import jp.co.draratro.mc.camera.configuration.parameters.Ev
import jp.co.draratro.mc.camera.configuration.parameters.Iso
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.util.asLiveData
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent
import jp.co.draratro.mc.camera.view.widget.CameraStatusBarPresenter

/**
 * PROモード時の撮影画面ボトムペインに関するUI状態を管理する
 */
class ProModeBottomPaneUiState(
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val proModeCommonUiState: ProModeCommonUiState
) {

    /**
     * Must be assigned before setting changes take effect; while it is null, setSetting and the
     * display-mode change in onDispButtonClicked do nothing.
     */
    var operator: CameraOperator? = null

    /**
     * Which of the EV, ISO and shutter-speed items is selected in the status bar. None means
     * nothing is selected, which hides the video dial and clears the footer text.
     */
    sealed interface CameraStatusBarSelectType {
        object Ev : CameraStatusBarSelectType
        object Iso : CameraStatusBarSelectType
        object Ss : CameraStatusBarSelectType
        object None : CameraStatusBarSelectType
    }

    /**
     * Starts at Ev; resetCameraStatusBarSelectType and changeCameraStatusBarSelectType replace it
     * later.
     */
    private val _statusBarSelectType =
        MutableLiveData<CameraStatusBarSelectType>(CameraStatusBarSelectType.Ev)
    val statusBarSelectType: LiveData<CameraStatusBarSelectType> =
        _statusBarSelectType.asLiveData()

    /**
     * Carries the view id passed to onSsIsoEvLabelClicked.
     */
    private val _ssIsoEvMenuClickEvent = LiveEvent<Int>()
    val ssIsoEvMenuClickEvent: LiveData<Int> = _ssIsoEvMenuClickEvent.asLiveData()

    /**
     * Unlike the video dial, this ignores the status-bar selection, so setting the selection to
     * None does not hide it.
     */
    val photoBottomMainDialVisible = LiveDataMediators.notNulls(
        cameraSettingsModel.isProPhoto(),
        proModeCommonUiState.isAnyFnMenuOpened,
        proModeCommonUiState.dispUiVisible
    ) { isProPhoto, isFnMenuOpened, isDispUiVisible ->
        isProPhoto && !isFnMenuOpened && isDispUiVisible
    }

    /**
     * Requires a selection other than None, so hideBottomMainDial can close this dial by clearing
     * the selection.
     */
    val videoBottomMainDialVisible = LiveDataMediators.notNulls(
        cameraSettingsModel.isProVideo(),
        statusBarSelectType,
        proModeCommonUiState.isAnyFnMenuOpened,
        proModeCommonUiState.dispUiVisible
    ) { isProVideo, cameraSelectType, isFnMenuOpened, isDispUiVisible ->
        isProVideo && cameraSelectType != CameraStatusBarSelectType.None && !isFnMenuOpened && isDispUiVisible
    }

    /**
     * [CameraSettingsModel.cameraId]に応じたEV値[Ev]の選択肢。
     * 同じ値の再通知は[Transformations.distinctUntilChanged]で抑える。
     */
    val evOptions = (
        cameraSettingsModel.cameraId.map { id ->
            Ev.getOptions(id)
        }
    ).distinctUntilChanged()

    /**
     * Gives the position relative to the middle of the option list. For example, with 13 options
     * the middle is 13 / 2 = 6, so an EV at index 8 gives 2 and one at index 6 gives 0. An EV
     * missing from the list gives -1 - 6 = -7.
     */
    val evProgress: LiveData<Int> = LiveDataMediators.notNulls(
        evOptions, cameraSettingsModel.ev
    ) { options, ev ->
        options.asList().indexOf(ev) - options.size / 2
    }

    /**
     * 撮影モード、カメラID、解像度、ズーム、HDR、カラートーンに応じたISO値[Iso]の選択肢。
     * 同じ値の再通知は[Transformations.distinctUntilChanged]で抑える。
     */
    val isoOptions = (
        LiveDataMediators.notNulls(
            cameraSettingsModel.capturingMode,
            cameraSettingsModel.cameraId,
            cameraSettingsModel.resolution,
            cameraSettingsModel.hybridZoom,
            cameraSettingsModel.videoHdr,
            cameraSettingsModel.colorToneProfile
        ) { capturingMode, cameraId, resolution, hybridZoom, videoHdr, colorToneProfile ->
            Iso.getOptions(
                capturingMode,
                cameraId,
                resolution,
                hybridZoom,
                videoHdr,
                colorToneProfile
            )
        }
    ).distinctUntilChanged()

    /**
     * Recomputed when capturing mode, camera id, capture fps or video MF HDR changes; equal lists
     * are not re-emitted.
     */
    val ssOptions = (
        LiveDataMediators.notNulls(
            cameraSettingsModel.capturingMode, cameraSettingsModel.cameraId,
            cameraSettingsModel.captureFps, cameraSettingsModel.videoMfHdr
        ) { capturingMode, cameraId, captureFps, videoMfHdr ->
            ShutterSpeed.getOptions(capturingMode, cameraId, captureFps, videoMfHdr)
        }
    ).distinctUntilChanged()

    /**
     * A plain index from the start of the list, not centred like evProgress; a shutter speed
     * missing from the list gives -1.
     */
    val ssProgress: LiveData<Int> = LiveDataMediators.notNulls(
        ssOptions, cameraSettingsModel.shutterSpeed
    ) { options, ss ->
        options.indexOf(ss)
    }

    /**
     * True only in pro mode with a display mode other than HIDDEN. This is a separate value from
     * proModeCommonUiState.dispUiVisible, which the dial visibilities use.
     */
    val dispUiVisible = LiveDataMediators.notNulls(
        cameraSettingsModel.displayMode,
        cameraSettingsModel.isPro
    ) { mode, isPro ->
        mode != DisplayMode.HIDDEN && isPro
    }

    /**
     * コンテンツの表示状態を保持する[LiveData]。DISP表示中かつ録画中でないときに表示する
     */
    val contentsContainerVisible = LiveDataMediators.notNulls(
        dispUiVisible,
        cameraStatusModel.recording
    ) { isDispUiVisible, isRecording ->
        isDispUiVisible && !isRecording
    }

    /**
     * EV/ISO/SSダイヤルが有効かどうかを保持する[LiveData]。
     *
     * 以下のいずれかの条件を満たすときに無効となる。
     *
     * - BURST撮影画像の後処理中
     * - カメラ初期化処理中
     * - セルフタイマー動作中
     * - 撮影処理中
     * - オートフォーカスを固定しているとき
     * - 保存処理中
     */
    val proModeUiEnabled: LiveData<Boolean> =
        proModeCommonUiState.updateCtrlEnableTrigger.map {
            // The status values are read only when updateCtrlEnableTrigger emits, so a change in
            // them alone does not update this value. A null value counts as not blocking, because
            // each check compares with true.
            !(cameraStatusModel.isBurstPostProcessing.value == true ||
                    cameraStatusModel.initializing.value == true ||
                    cameraStatusModel.selftimering.value == true ||
                    cameraStatusModel.capturing.value == true ||
                    cameraSettingsModel.autoFocusLock.value?.booleanValue == true ||
                    cameraStatusModel.saving.value == true)
        }

    /**
     * The DISP button is enabled only when the pro controls are enabled and no Fn menu is open.
     */
    val dispButtonEnabled = LiveDataMediators.notNulls(
        proModeUiEnabled,
        proModeCommonUiState.isAnyFnMenuOpened
    ) { isProModeUiEnabled, isFnMenuOpened ->
        isProModeUiEnabled && !isFnMenuOpened
    }

    /**
     * Shares the isPro LiveData as it is, so the button is visible in every pro mode.
     */
    val dispButtonVisible = cameraSettingsModel.isPro

    /**
     * フッターテキスト表示状態を管理する [CameraStatusBarPresenter.FooterTextType]
     */
    val changeFooterTextState: LiveData<CameraStatusBarPresenter.FooterTextType?> =
        LiveDataMediators.notNulls(
            _statusBarSelectType,
            proModeCommonUiState.isAnyFnMenuOpened
        ) { cameraSelectType, isAnyFnMenuOpened ->
            when {
                // An open Fn menu clears the footer whatever is selected; a None selection also
                // falls through to null.
                isAnyFnMenuOpened -> null
                cameraSelectType == CameraStatusBarSelectType.Ev -> CameraStatusBarPresenter.FooterTextType.EV
                cameraSelectType == CameraStatusBarSelectType.Ss -> CameraStatusBarPresenter.FooterTextType.SS
                cameraSelectType == CameraStatusBarSelectType.Iso -> CameraStatusBarPresenter.FooterTextType.ISO
                else -> null
            }
        }

    /**
     * 単一設定変更
     *
     * @param key 設定変更対象のキー
     * @param value 変更後の値
     */
    fun <T : Any> setSetting(key: SettingKey.Key<T>, value: T) {
        // Does nothing when operator is null.
        operator?.setSetting(key, value)
    }

    fun onDispButtonClicked() {
        // Throws NullPointerException if the capturing mode, display mode or the matching custom
        // extension data has no value yet.
        val capturingMode = cameraSettingsModel.capturingMode.value!!
        val display =
            DisplayMode.getNextState(
                capturingMode,
                cameraSettingsModel.displayMode.value!!,
                if (capturingMode.isProVideo()) {
                    // Pro video uses its own DISP customisation; every other mode uses the photo
                    // data.
                    cameraSettingsModel.proVideoDispCustomExtensionData.value!!
                } else {
                    cameraSettingsModel.proPhotoDispCustomExtensionData.value!!
                }
            )
        // After the new display mode is applied, a setting event is sent that records the change
        // as a user control at PREVIEW.
        setSetting(CommonSettings.DISPLAY_MODE, display)
        IddSettingEvent()
            .changeLocation(IddUserControl.PREVIEW)
            .setting(CommonSettings.DISPLAY_MODE)
            .send()
    }

    fun changeCameraStatusBarSelectType(cameraSelectType: CameraStatusBarSelectType) {
        // Assigning value directly means this must be called on the main thread.
        _statusBarSelectType.value = cameraSelectType
    }

    fun resetCameraStatusBarSelectType(capturingMode: CapturingMode) {
        // ProP selects EV and other pro photo modes select SS. Pro video clears the selection,
        // which hides the video dial. Any other mode leaves the selection unchanged.
        when {
            capturingMode.isProPhoto() -> {
                if (capturingMode.isProP()) {
                    _statusBarSelectType.value = CameraStatusBarSelectType.Ev
                } else {
                    _statusBarSelectType.value = CameraStatusBarSelectType.Ss
                }
            }
            capturingMode.isProVideo() -> {
                _statusBarSelectType.value = CameraStatusBarSelectType.None
            }
        }
    }

    fun onSsIsoEvLabelClicked(@IdRes id: Int) {
        // Observers of ssIsoEvMenuClickEvent receive this id to decide which menu to open.
        _ssIsoEvMenuClickEvent.value = id
    }

    fun hideBottomMainDial() {
        // 動画用ダイヤル表示中なら選択を解除して閉じる
        if (videoBottomMainDialVisible.value == true) {
            // Clearing the selection makes videoBottomMainDialVisible false; the photo dial is not
            // affected by this.
            changeCameraStatusBarSelectType(CameraStatusBarSelectType.None)
        }
    }
}
