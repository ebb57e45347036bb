/*
 * Builds the LiveData that a basic-mode quick-setting panel binds to, and sends the user's choices
 * back to the camera. Each setting row is a mediator over the setting's current value, its
 * appearance, the capturing mode and the camera ID. generateQuickSettingItem turns those into a
 * QuickSettingItem, or the row becomes null when it should be hidden. Streaming fields (RTMP URL
 * and key, YouTube account, live event and live URL) are read from the shared CameraProSetting
 * instance at construction, then refreshed by the on…Changed callbacks or by updateDefaultValue.
 * Selections go out through operator, so it must be assigned before selectItem or setVideoQuality
 * can change anything.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAccount
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveStreamApi
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItem
import jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItemType
import jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingOptionItem
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingResource
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LauncherModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

class BasicModeQuickSettingUiState(
    private val basicModeCommonUiState: BasicModeCommonUiState,
    private val captureControlUiState: CaptureControlUiState,
    private val messageUiState: MessageUiState,
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val launcherModel: LauncherModel
) {
    /**
     * While this is null, setSetting calls are skipped by the safe call, but selectItem still
     * sends its IDD event.
     */
    var operator: CameraOperator? = null

    /**
     * Process-wide settings instance; the streaming fields and the option lists both read from it
     * directly rather than from cameraSettingsModel.
     */
    private val settings = CameraProSetting.getInstance()
    /**
     * Rates each option value as enabled, disabled or invisible against the same settings, for
     * both the option list and selectItem.
     */
    private val appearanceChecker = SettingAppearanceChecker(settings)

    /**
     * Both panel flags derive from the one shared layout type, so the basic-mode panel and the
     * streaming panel are never shown together.
     */
    val quickSettingVisible = basicModeCommonUiState.layoutType.map {
        it == BasicModeMenuType.QuickSetting
    }
    val streamingQuickSettingVisible = basicModeCommonUiState.layoutType.map {
        it == BasicModeMenuType.StreamingQuickSetting
    }

    /**
     * Starts on the settings page; setQuickSettingLayoutType switches the panel between this page
     * and the product showcase info page.
     */
    private val _layoutType = MutableLiveData<BasicModeQuickSettingLayoutType>(BasicModeQuickSettingLayoutType.Setting)
    val isSettingLayout = _layoutType.map {
        it == BasicModeQuickSettingLayoutType.Setting
    }
    val isInfoLayout = _layoutType.map {
        it == BasicModeQuickSettingLayoutType.ProductShowCaseInfo
    }
    /**
     * -1 stands for "no string" on any page other than the info page, so the binding must not
     * resolve it as a resource.
     */
    val infoTitleResId = _layoutType.map {
        when(it) {
            BasicModeQuickSettingLayoutType.ProductShowCaseInfo -> R.string.camera_strings_product_showcase_txt
            else -> {
                -1
            }
        }
    }
    /**
     * The when has no else, so a new layout type needs its own branch here; the settings page
     * yields a one-element array holding -1.
     */
    val infoDescriptionResId = _layoutType.map {
        when(it) {
            BasicModeQuickSettingLayoutType.ProductShowCaseInfo -> intArrayOf(R.string.camera_strings_product_showcase_description_txt, R.string.camera_strings_product_showcase_description_note_txt)
            BasicModeQuickSettingLayoutType.Setting -> intArrayOf(-1)
        }
    }


    private var _rtmpStreamUrl = MutableLiveData<String>(settings.get(CommonSettings.RTMP_STREAM_URL))
    val rtmpStreamUrl: LiveData<String> = _rtmpStreamUrl
    /**
     * The LiveData only ever holds asterisks of the key's length, so an 8-character key is shown
     * as "********".
     */
    private var _rtmpStreamKey = MutableLiveData<String>(getMaskedString(settings.get(CommonSettings.RTMP_STREAM_KEY)))
    val rtmpStreamKey: LiveData<String> = _rtmpStreamKey
    private val _youtubeAccountValue = MutableLiveData(settings.get(CommonSettings.YOUTUBE_ACCOUNT))
    val youtubeAccountValue: LiveData<String> = _youtubeAccountValue
    private val _youtubeLiveEventValue = MutableLiveData(settings.get(CommonSettings.YOUTUBE_LIVE_EVENT))
    val youtubeLiveEventValue: LiveData<String?> = _youtubeLiveEventValue
    /**
     * Calls getYoutubeLiveUrl during construction, which works only because settings is declared
     * and initialised above this line.
     */
    private val _youtubeLiveUrlValue = MutableLiveData(getYoutubeLiveUrl())
    val youtubeLiveUrlValue: LiveData<String> = _youtubeLiveUrlValue
    /**
     * Starts false even when a live ID is already stored; only updateYoutubeLiveUrl or
     * updateDefaultValue set it from the stored ID.
     */
    private val _youtubeLiveUrlEnable = MutableLiveData(false)
    val youtubeLiveUrlEnable: LiveData<Boolean> = _youtubeLiveUrlEnable
    /**
     * Also starts false regardless of the stored account, until an account or event callback or
     * updateDefaultValue recomputes it.
     */
    private val _youtubeLiveEventEnable = MutableLiveData(false)
    val youtubeLiveEventEnable: LiveData<Boolean> = _youtubeLiveEventEnable
    private val _videoQualitySelectorVisible = MutableLiveData(false)
    val videoQualitySelectorVisible: LiveData<Boolean> = _videoQualitySelectorVisible

    /**
     * Option buttons are enabled exactly while the preview runs.
     */
    val optionsItemEnabled = cameraStatusModel.previewing

    /**
     * Combines mode and status into one enabled flag. For example, in Bokeh photo mode with
     * preview on and no burst post-processing, saving=true gives false, and it returns to true
     * once saving ends.
     */
    val quickSettingButtonEnable = LiveDataMediators.notNulls(cameraSettingsModel.capturingMode,
        cameraStatusModel.previewing, cameraStatusModel.isBurstPostProcessing, cameraStatusModel.saving)
    { capturingMode, previewing, inBurstPostProcessing, saving ->
        // Disable quick setting buttons on quick record and Bokeh photo mode if it's in saving process.
        !capturingMode.isQuickRecord && previewing && !inBurstPostProcessing && !(capturingMode.isBokehPhoto && saving)
    }

    /**
     * Rows passing true for displayInPhotoMode appear only in non-video capturing modes; rows
     * passing false appear only in video modes.
     */
    val aspectRatioQuickSettingItem =
        generateQuickSettingItemLiveData(
            cameraSettingsModel.capturingMode,
            cameraSettingsModel.cameraId,
            cameraSettingsModel.aspectRatio, cameraSettingsModel.aspectRatioAppearance,
            true,
            QuickSettingItemType.Basic,
            false
        )

    val flashQuickSettingItem =
        generateQuickSettingItemLiveData(cameraSettingsModel.capturingMode,
            cameraSettingsModel.cameraId,
            cameraSettingsModel.flash, cameraSettingsModel.flashAppearance,
            true,
            QuickSettingItemType.Basic,
            false
        )

    val displayFlashQuickSettingItem =
        generateQuickSettingItemLiveData(cameraSettingsModel.capturingMode,
            cameraSettingsModel.cameraId,
            cameraSettingsModel.displayFlash, cameraSettingsModel.displayFlashAppearance,
            true,
            QuickSettingItemType.Basic,
            false
        )

    val selfTimerQuickSettingItem =
        generateQuickSettingItemLiveData(
            cameraSettingsModel.capturingMode,
            cameraSettingsModel.cameraId,
            cameraSettingsModel.selfTimer, cameraSettingsModel.selfTimerAppearance,
            true,
            QuickSettingItemType.Basic,
            false
        )

    val videoSizeQuickSettingItem =
        generateQuickSettingItemLiveData(
            cameraSettingsModel.capturingMode,
            cameraSettingsModel.cameraId,
            cameraSettingsModel.videoSize, cameraSettingsModel.videoSizeAppearance,
            false,
            QuickSettingItemType.Basic,
            false
        )

    val videoFpsQuickSettingItem =
        generateQuickSettingItemLiveData(
            cameraSettingsModel.capturingMode,
            cameraSettingsModel.cameraId,
            cameraSettingsModel.videoFps, cameraSettingsModel.videoFpsAppearance,
            false,
            QuickSettingItemType.Basic,
            false
        )

    val photoLightQuickSettingItem =
        generateQuickSettingItemLiveData(
            cameraSettingsModel.capturingMode,
            cameraSettingsModel.cameraId,
            cameraSettingsModel.photoLight, cameraSettingsModel.photoLightAppearance,
            false,
            QuickSettingItemType.Basic,
            false
        )

    /**
     * The only row that passes hasInfo true, which lets the view offer the product showcase info
     * page.
     */
    val productShowcaseQuickSettingItem =
        generateQuickSettingItemLiveData(
            cameraSettingsModel.capturingMode,
            cameraSettingsModel.cameraId,
            cameraSettingsModel.productShowcase, cameraSettingsModel.productShowcaseAppearance,
            false,
            QuickSettingItemType.Basic,
            true
        )

    /**
     * Streaming rows use the Streaming display type but follow the same video-only visibility rule
     * as the other rows that pass false.
     */
    val streamingConnectModeQuickSettingItem =
        generateQuickSettingItemLiveData(
            cameraSettingsModel.capturingMode,
            cameraSettingsModel.cameraId,
            cameraSettingsModel.streamingConnectMode, cameraSettingsModel.streamingConnectModeAppearance,
            false,
            QuickSettingItemType.Streaming,
            false
        )

    val networkUsageModeQuickSettingItem =
        generateQuickSettingItemLiveData(
            cameraSettingsModel.capturingMode,
            cameraSettingsModel.cameraId,
            cameraSettingsModel.networkUsage, cameraSettingsModel.networkUsageAppearance,
            false,
            QuickSettingItemType.Streaming,
            false
        )

    /**
     * Uses setValue, so it must be called on the main thread.
     */
    fun setQuickSettingLayoutType(layoutType: BasicModeQuickSettingLayoutType) {
        _layoutType.value = layoutType
    }

    fun showDetailSettings() {
        launcherModel.showDetailSettings(null)
    }

    /**
     * Moves focus to the shutter button after the toggle, so focus does not stay on a control in
     * the panel being toggled.
     */
    fun toggleQuickSettingVisible() {
        basicModeCommonUiState.toggleQuickSettingVisible()
        captureControlUiState.setFocusOnShutterButton(true)
    }

    /**
     * An empty stored live ID yields "", which the enable flags treat as "no live URL".
     */
    fun getYoutubeLiveUrl(): String {
        val youtubeLiveId = settings[CommonSettings.YOUTUBE_LIVE_ID]
        return if (youtubeLiveId.isEmpty()) {
            ""
        } else {
            // Builds the watch URL from the stored live ID.
            YouTubeLiveStreamApi.getLiveUrl(youtubeLiveId)
        }
    }

    /**
     * Settings-change callbacks only mirror new values into the LiveData; they do not write
     * settings themselves.
     */
    fun onRtmpStreamUrlSettingChanged(rtmpStreamUrl: String) {
        _rtmpStreamUrl.value = rtmpStreamUrl
    }

    /**
     * Applies the same length-preserving mask as at construction.
     */
    fun onRtmpStreamKeySettingChanged(rtmpStreamKey: String) {
        _rtmpStreamKey.value = getMaskedString(rtmpStreamKey)
    }

    fun onYoutubeAccountSettingChanged(youtubeAccount: String) {
        _youtubeAccountValue.value = youtubeAccount
        // The enable flag is computed from the stored account setting, not from the youtubeAccount
        // argument.
        setYoutubeLiveEventEnable()
    }

    fun onYoutubeLiveEventSettingChanged(youtubeLiveEvent: String) {
        _youtubeLiveEventValue.value = youtubeLiveEvent
        setYoutubeLiveEventEnable()
    }

    fun updateYoutubeLiveUrl() {
        val youtubeLiveUrl = getYoutubeLiveUrl()
        // Uses postValue, so it can be called from a background thread; reading these LiveData
        // right after the call may still return the old values.
        _youtubeLiveUrlValue.postValue(youtubeLiveUrl)
        _youtubeLiveUrlEnable.postValue(youtubeLiveUrl.isNotEmpty())
    }

    /**
     * The live-event picker is enabled only when the stored account differs from the account
     * setting's default value.
     */
    private fun setYoutubeLiveEventEnable() {
        _youtubeLiveEventEnable.value =
            settings[CommonSettings.YOUTUBE_ACCOUNT] != YoutubeAccount.getDefaultValue()
    }

    /**
     * Reloads every streaming field from settings with setValue, so it must run on the main
     * thread; the live URL is computed twice from the same stored ID.
     */
    fun updateDefaultValue() {
        _rtmpStreamUrl.value = settings[CommonSettings.RTMP_STREAM_URL]
        _rtmpStreamKey.value = getMaskedString(settings[CommonSettings.RTMP_STREAM_KEY])
        _youtubeAccountValue.value = settings[CommonSettings.YOUTUBE_ACCOUNT]
        _youtubeLiveEventValue.value = settings[CommonSettings.YOUTUBE_LIVE_EVENT]
        _youtubeLiveUrlValue.value = getYoutubeLiveUrl()
        _youtubeLiveUrlEnable.value = getYoutubeLiveUrl().isNotEmpty()
        _youtubeLiveEventEnable.value =
            settings[CommonSettings.YOUTUBE_ACCOUNT] != YoutubeAccount.getDefaultValue()
    }

    fun switchVideoQualitySelectorVisible() {
        // A null value counts as hidden, so the first call shows the selector.
        _videoQualitySelectorVisible.value = _videoQualitySelectorVisible.value != true
    }

    fun hideVideoQualitySelector() {
        _videoQualitySelectorVisible.value = false
    }

    /**
     * Emits null to hide a row. With displayInPhotoMode=true in a video mode, true != true is
     * false, giving null; with false in a video mode, true != false shows the row unless its
     * appearance is INVISIBLE. distinctUntilChanged drops emissions equal to the previous one.
     */
    private fun <T : UserSettingValue> generateQuickSettingItemLiveData(
        capturingMode: LiveData<CapturingMode>,
        cameraId: LiveData<CameraInfo.CameraId>,
        currentValue: LiveData<T>,
        appearance: LiveData<SettingAppearance?>,
        displayInPhotoMode: Boolean,
        displayType: QuickSettingItemType,
        hasInfo: Boolean
    ) = LiveDataMediators.notNulls(currentValue, appearance, capturingMode, cameraId)
        { currentSettingValue, currentAppearance, currentCapturingMode, currentCameraId ->
            if (currentCapturingMode.isVideo != displayInPhotoMode && currentAppearance != SettingAppearance.INVISIBLE) {
                // The key comes from the value itself, so the option list is always the one for
                // the current value's own setting.
                val key = currentSettingValue.settingKey
                generateQuickSettingItem(key, currentSettingValue, currentCapturingMode, currentCameraId, displayType, hasInfo)
            } else {
                null
            }
        }
        .distinctUntilChanged()

    internal fun generateQuickSettingItem(
        key: SettingKey.Key<*>,
        currentSettingValue: UserSettingValue,
        currentCapturingMode: CapturingMode,
        currentCameraId: CameraInfo.CameraId,
        displayType: QuickSettingItemType,
        hasInfo: Boolean
    ): QuickSettingItem {
        // Fetches every option registered for the key; invisible ones are removed after mapping.
        val options = settings.getOptions(key) as Array<UserSettingValue>
        // Option labels follow the same text rule as the current-value label below, so the chosen
        // option and the row summary read alike.
        val optionItems = options.map { optionValue ->
            // Get short name of the option.
            val textId: Int = when (optionValue) {
                is AspectRatio -> {
                    // Aspect ratios use a prepared text resource rather than the value's own short
                    // text.
                    CameraSettingResource.getAspectRatioTextId(optionValue)
                }
                is VideoFps, is VideoSize -> {
                    // Use the full description.
                    optionValue.textId
                }
                else -> {
                    // Every other value type uses its short text.
                    optionValue.shortTextId
                }
            }
            // Marks the option as selected when it equals the current value, and stores the
            // checker's appearance, which selectItem later reads.
            QuickSettingOptionItem(
                optionValue,
                textId,
                optionValue.basicIconId,
                currentSettingValue == optionValue,
                appearanceChecker.checkValue(optionValue)
            )
        }.filter { // Remove INVISIBLE options
            // Disabled options stay in the list, so they can still be tapped and explain
            // themselves through selectItem.
            it.appearance != SettingAppearance.INVISIBLE
        }

        // The title resource fills both the title and the later text slot of the item.
        return QuickSettingItem(
            key,
            CameraSettingResource.getTitleTextId(key),
            // Use short text of current setting.
            when (currentSettingValue) {
                is AspectRatio -> {
                    // Use prepared short text for aspect ratio option.
                    CameraSettingResource.getAspectRatioTextId(currentSettingValue)
                }
                is VideoFps, is VideoSize -> {
                    // Use the full description.
                    currentSettingValue.textId
                }
                else -> {
                    // Same fallback as the option labels: the short text for types not handled
                    // above.
                    currentSettingValue.shortTextId
                }
            },
            CameraSettingResource.getTitleTextId(key),
            hasInfo,
            displayType,
            optionItems
        )
    }

    /**
     * Only ENABLED options change the setting; every other appearance except
     * DISABLED_WITH_DIALOG_MESSAGE ignores the tap.
     */
    fun selectItem(item: QuickSettingOptionItem) {
        when (item.appearance) {
            SettingAppearance.ENABLED -> {
                // Writes the value under its own setting key, then records an IDD setting event
                // located at the pull-down menu.
                operator?.setSetting(item.value.settingKey, item.value)
                val iddSettingEvent = IddSettingEvent().changeLocation(IddUserControl.PULL_DOWN_MENU)
                iddSettingEvent.setting(item.value.settingKey).send()
            }
            SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE -> {
                // Requires cameraSettingsHolder to already hold a value; the checker picks the
                // dialog that explains why this value is restricted.
                val dialogId = appearanceChecker.getValueRestrictionDialogId(item.value, cameraSettingsModel.cameraSettingsHolder.value!!)
                messageUiState.showDialog(dialogId)
            }
            else -> {}
        }
    }

    /**
     * Update the video quality setting.
     */
    fun setVideoQuality(value: VideoQuality) {
        // Unlike selectItem, this bypasses the appearance check and sends no IDD event.
        operator?.setSetting(CameraSettings.VIDEO_QUALITY, value)
    }

    fun showDialog(dialogId: DialogId) {
        // Lets views show a dialog through the shared message state without holding it themselves.
        messageUiState.showDialog(dialogId)
    }

    /**
     * @return true if the call is handled by this class; false otherwise.
     */
    fun handleBack() =
        if (videoQualitySelectorVisible.value == true) {
            // Back first closes an open video-quality selector and reports the press as handled,
            // so the caller stops processing it.
            hideVideoQualitySelector()
            true
        } else {
            // Nothing open here, so the caller handles back as usual.
            false
        }

    private fun getMaskedString(original: String): String {
        // Keeps only the length, so an empty key stays empty.
        return "*".repeat(original.length)
    }
}
