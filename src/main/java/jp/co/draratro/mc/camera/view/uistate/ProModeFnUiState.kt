/*
 * Builds and drives the pro-mode Fn menu state. createSubmenuDataSet maps an FnType to a settings
 * key, and createDataSet turns each option of that key into a SubmenuItem with label, icon, info
 * and selection data. getSelectedPosition then picks the index to highlight. A user choice goes
 * back through setSetting, which writes via the operator only when the value differs and may log
 * an IDD event. Settings-change callbacks filter key names against FnType.fnRelatedKeys and fire
 * the two LiveEvents so observers rebuild their content.
 */
package jp.co.draratro.mc.camera.view.uistate

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile
import jp.co.draratro.mc.camera.configuration.parameters.ComputationalMode
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode
import jp.co.draratro.mc.camera.configuration.parameters.Mic
import jp.co.draratro.mc.camera.configuration.parameters.ProductShowcase
import jp.co.draratro.mc.camera.configuration.parameters.Resolution
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingResource
import jp.co.draratro.mc.camera.view.viewmodel.LiveEvent

class ProModeFnUiState {

    /**
     * While this is null, setting writes and self-timer cancellation do nothing, but setSetting
     * still treats a differing value as changed.
     */
    var operator: CameraOperator? = null

    /**
     * A getter, so the CameraProSetting singleton is fetched again on every access and never
     * cached here.
     */
    private val settings get() = CameraProSetting.getInstance()

    fun cancelSelfTimer() = operator?.cancelSelfTimer()

    /**
     * The value is applied only when it differs from the stored one; only then, and only if
     * sendIdd is true, an IDD event tagged with the FUNCTION location and the setting's key is
     * sent.
     */
    fun <T : UserSettingValue> setSetting(newVal : T, sendIdd: Boolean) {
        val oldVal = settings[newVal.settingKey]
        if (setSettings(newVal)) {
            if (sendIdd) IddSettingEvent()
                .changeLocation(IddUserControl.FUNCTION)
                .setting(newVal.settingKey)
                .send()
        }
    }

    /**
     * Carries the holder plus the key names whose Fn content should be refreshed.
     */
    val updateFnContentTrigger : LiveEvent<Pair<CameraSettingsHolder, List<String>>> = LiveEvent()

    // Call whenever a fn-related setting has changed
    val fnRelatedSettingChangedEvent : LiveEvent<Unit?> = LiveEvent()

    /**
     * Sends the full fnRelatedKeys list, so observers refresh every Fn entry, not just the changed
     * ones.
     */
    fun onCameraSettingsChanged(holder: CameraSettingsHolder) =
        // Setting that impacted the fn values has changed
        updateFnContentTrigger.setValue(holder to FnType.fnRelatedKeys)

    fun onCameraSettingsChanged(holder: CameraSettingsHolder, changedKeyNames: List<String>) {
        // Each fn-related name in changedKeyNames fires both events again, always with the whole
        // list; two matching names give two posts.
        for (key in changedKeyNames) {
            if (FnType.fnRelatedKeys.contains(key)) {
                updateFnContentTrigger.postValue(holder to changedKeyNames)
                fnRelatedSettingChangedEvent.value = Unit
            }
        }
    }


    /**
     * Returns true whenever the value differs from the stored one, whether or not the applier
     * managed to apply it (for example with a null operator).
     */
    private fun <T : UserSettingValue> setSettings(
        value: T,
        applier: (T) -> Unit = {
            operator?.setSetting(it.settingKey, it)
        }
    ): Boolean {
        if (value != settings[value.settingKey]) {
            applier(value)
            return true
        }
        return false
    }

    fun createSubmenuDataSet(fnType: FnType): List<SubmenuItem<out UserSettingValue>> {
        val dataset = mutableListOf<SubmenuItem<out UserSettingValue>>()
        // FnType entries without a branch here (NONE, EV, ISO, FOCUS_MAGNIFICATION) yield an empty
        // list.
        when (fnType) {
            FnType.DRIVE_MODE -> dataset.addAll(createDataSet(CameraSettings.DRIVE_MODE))
            FnType.FLASH -> dataset.addAll(createDataSet(CameraSettings.FLASH))
            FnType.METERING -> dataset.addAll(createDataSet(CameraSettings.METERING))
            FnType.WB -> dataset.addAll(createDataSet(CameraSettings.WHITE_BALANCE))
            FnType.FOCUS_MODE -> dataset.addAll(createDataSet(CameraSettings.FOCUS_MODE))
            FnType.FOCUS_AREA -> dataset.addAll(createDataSet(CameraSettings.FOCUS_AREA))
            FnType.FACE_DETECTION -> dataset.addAll(createDataSet(CameraSettings.FACE_DETECTION))
            FnType.PEAKING -> dataset.addAll(createDataSet(CameraSettings.PEAKING))
            FnType.ASPECT_RATIO -> dataset.addAll(createDataSet(CameraSettings.ASPECT_RATIO))
            FnType.HDR -> dataset.addAll(createDataSet(CameraSettings.HDR))
            FnType.PHOTO_FORMAT -> dataset.addAll(createDataSet(CameraSettings.PHOTO_FORMAT))
            FnType.SOFT_SKIN -> dataset.addAll(createDataSet(CameraSettings.BACK_SOFT_SKIN))
            FnType.FOCUS_FRAME_COLOR -> dataset.addAll(createDataSet(CameraSettings.FOCUS_FRAME_COLOR))
            FnType.TOUCH_TO_ADJUST -> dataset.addAll(createDataSet(CameraSettings.TOUCH_INTENTION))
            FnType.GRID_LINE -> dataset.addAll(createDataSet(CommonSettings.GRID_LINE))
            FnType.AUDIO_SIGNAL -> dataset.addAll(createDataSet(CommonSettings.SHUTTER_SOUND))
            FnType.COLOR_TONE_PROFILE -> dataset.addAll(createDataSet(CameraSettings.COLOR_TONE_PROFILE))
            FnType.PRODUCT_SHOWCASE -> dataset.addAll(createDataSet(CameraSettings.PRODUCT_SHOWCASE))
            FnType.LOW_LIGHT_MODE -> dataset.addAll(createDataSet(CameraSettings.LOW_LIGHT_MODE))
            FnType.COMPUTATIONAL_MODE -> dataset.addAll(createDataSet(CameraSettings.COMPUTATIONAL_MODE))
            FnType.VIDEO_SIZE -> dataset.addAll(createDataSet(CameraSettings.VIDEO_SIZE))
            FnType.VIDEO_FPS -> dataset.addAll(createDataSet(CameraSettings.VIDEO_FPS))
            FnType.VIDEO_STABILIZER -> dataset.addAll(createDataSet(CameraSettings.VIDEO_STABILIZER))
            FnType.MIC -> dataset.addAll(createDataSet(CameraSettings.MIC))
            FnType.VIDEO_HDR -> dataset.addAll(createDataSet(CameraSettings.VIDEO_HDR))
            FnType.VIDEO_MF_HDR -> dataset.addAll(createDataSet(CameraSettings.VIDEO_MF_HDR))
            FnType.PHOTO_LIGHT -> dataset.addAll(createDataSet(CameraSettings.PHOTO_LIGHT))
            else -> {}
        }
        return dataset
    }

    /**
     * Produces one item per option of the key, in option order, marking the currently stored value
     * as selected and asking SettingAppearanceChecker how each option may be shown.
     */
    private fun <T : UserSettingValue> createDataSet(settingsKey: SettingKey.Key<T>): ArrayList<SubmenuItem<T>> {
        val subMenu = arrayListOf<SubmenuItem<T>>()
        val selectedValue = settings[settingsKey]
        val settingAppearanceChecker = SettingAppearanceChecker(settings)
        // Drive mode options come from DriveMode.getOptionsForFn for the current camera; every
        // other key uses the options stored in settings.
        val options = when(settingsKey){
            CameraSettings.DRIVE_MODE -> DriveMode.getOptionsForFn(settings.currentCameraId)
            else -> settings.getOptions(settingsKey)
        }
        for (option in options) {
            var itemStringIdList = intArrayOf(option.textId)
            var itemImageId = option.iconId
            // -1 marks "no resource" for the info title, image, description and value description;
            // the type-specific branches below overwrite these defaults.
            var itemInfoTitle = intArrayOf(-1)
            var itemInfoImage = -1
            var itemInfoDescription = intArrayOf(-1)
            // A sub description registered for this key and option wins; otherwise the option's
            // own text is reused.
            var subStringId = if (CameraSettingResource.getSubDescriptionResId(settingsKey, option) != -1) CameraSettingResource.getSubDescriptionResId(settingsKey, option) else option.textId
            var valueDescriptionId = -1

            val isSelected = selectedValue == option
            val itemSelectability = settingAppearanceChecker.checkValue(option)

            when (option) {
                is AspectRatio -> {
                    // Aspect ratio items are labelled with the resolution matching the current
                    // capturing mode, camera and ratio, rather than with the ratio's own text.
                    val resolution = Resolution.getValueFromAspectRatio(settings[CommonSettings.CAPTURING_MODE] as CapturingMode, settings.currentCameraId, option)
                    itemStringIdList = intArrayOf(resolution.textId)
                    subStringId = resolution.textId
                }
                is ColorToneProfile -> {
                    // In pro video every profile except S_CINETONE gets a two-part label, the
                    // creative look prefix followed by its short text; otherwise only the short
                    // text is shown.
                    if (settings.currentCapturingMode.isProVideo && option != ColorToneProfile.S_CINETONE){
                        itemStringIdList = intArrayOf(R.string.camera_strings_creative_look_txt, option.shortTextId)
                    }
                    else {
                        itemStringIdList = intArrayOf(option.shortTextId)
                    }
                    valueDescriptionId = option.valueDescriptionId
                    subStringId = option.tutorialDescriptionId
                    itemInfoImage = option.tutorialImageId
                    itemInfoDescription = intArrayOf(option.tutorialDescriptionId)
                    // The info title uses the prefix for every profile but S_CINETONE, regardless
                    // of capturing mode, so it can differ from the label chosen above.
                    itemInfoTitle = if (option == ColorToneProfile.S_CINETONE) intArrayOf(option.shortTextId) else intArrayOf(R.string.camera_strings_creative_look_txt,option.shortTextId)
                }
                is Mic -> {
                    subStringId = option.tutorialDescriptionId
                    itemInfoTitle = intArrayOf(option.textId)
                    itemInfoImage = option.tutorialImageId
                    itemInfoDescription = intArrayOf(option.tutorialDescriptionId)
                }
                is ComputationalMode -> {
                    // Every computational mode option shares the same info title and description.
                    itemInfoTitle = intArrayOf(R.string.camera_strings_computational_photo_title_txt)
                    itemInfoDescription =
                        intArrayOf(R.string.camera_strings_computational_photo_description_txt)

                }
                is ProductShowcase -> {
                    itemInfoTitle = intArrayOf(R.string.camera_strings_product_showcase_txt)
                    // Showcase info has two description parts: the main text and a note.
                    itemInfoDescription = intArrayOf(R.string.camera_strings_product_showcase_description_txt, R.string.camera_strings_product_showcase_description_note_txt)
                }
            }

            subMenu.add(
                SubmenuItem(
                    itemStringIdList,
                    valueDescriptionId,
                    subStringId,
                    itemImageId,
                    itemInfoTitle,
                    itemInfoImage,
                    itemInfoDescription,
                    isSelected,
                    itemSelectability,
                    settingsKey,
                    option as T //safe because Key<T>
                )
            )
        }
        return subMenu
    }

    /**
     * Returns the last selected index, or 0 when nothing is selected or the list is empty.
     * Example: flags [false, true, true] give 2, all false give 0.
     */
    fun getSelectedPosition(dataSet : List<SubmenuItem<out UserSettingValue>>): Int = dataSet.withIndex().filter{it.value.itemSelected}.map{it.index}.lastOrNull() ?: 0

    /**
     * Links each Fn menu entry to the settings key it edits; NONE has no key.
     */
    enum class FnType(val settingKey: SettingKey.Key<out UserSettingValue>?
    ) {
        NONE(null), DRIVE_MODE(CameraSettings.DRIVE_MODE),
        FOCUS_MODE(CameraSettings.FOCUS_MODE), FOCUS_AREA(CameraSettings.FOCUS_AREA),  EV(CameraSettings.EV),
        ISO(CameraSettings.ISO), METERING(CameraSettings.METERING), FLASH(CameraSettings.FLASH),
        WB(CameraSettings.WHITE_BALANCE),  FACE_DETECTION(CameraSettings.FACE_DETECTION), PEAKING(CameraSettings.PEAKING),
        ASPECT_RATIO(CameraSettings.ASPECT_RATIO), HDR(CameraSettings.HDR), PHOTO_FORMAT(CameraSettings.PHOTO_FORMAT),
        SOFT_SKIN(CameraSettings.BACK_SOFT_SKIN), FOCUS_FRAME_COLOR(CameraSettings.FOCUS_FRAME_COLOR),
        TOUCH_TO_ADJUST(CameraSettings.TOUCH_INTENTION), GRID_LINE(CommonSettings.GRID_LINE),AUDIO_SIGNAL(CommonSettings.SHUTTER_SOUND),
        COLOR_TONE_PROFILE(CameraSettings.COLOR_TONE_PROFILE), PRODUCT_SHOWCASE(CameraSettings.PRODUCT_SHOWCASE),
        FOCUS_MAGNIFICATION(CameraSettings.FOCUS_MAGNIFICATION),
        LOW_LIGHT_MODE(CameraSettings.LOW_LIGHT_MODE), COMPUTATIONAL_MODE(CameraSettings.COMPUTATIONAL_MODE),
        VIDEO_SIZE(CameraSettings.VIDEO_SIZE), VIDEO_FPS(CameraSettings.VIDEO_FPS), VIDEO_STABILIZER(CameraSettings.VIDEO_STABILIZER), MIC(CameraSettings.MIC),
        VIDEO_HDR(CameraSettings.VIDEO_HDR), VIDEO_MF_HDR(CameraSettings.VIDEO_MF_HDR), PHOTO_LIGHT(CameraSettings.PHOTO_LIGHT);
        /**
         * fnRelatedKeys also holds the WB_EXTENSION_DATA name, which belongs to no entry, so
         * changes to it refresh Fn content too. getFnType matches keys by identity (===) and falls
         * back to NONE for null or unknown keys.
         */
        companion object {
            /**
             * List of all fn-specific keys
             */
            val fnRelatedKeys =
                values().map { it.settingKey?.name ?: "" } + CameraSettings.WB_EXTENSION_DATA.name

            /**
             * Returns the FN type linked with the key
             */
            @JvmStatic
            fun getFnType(key: SettingKey.Key<*>?) =
                key?.let { values().find { it.settingKey === key } } ?: NONE
        }
    }

    /**
     * Being a data class with IntArray fields, the generated equals compares those arrays by
     * reference, so two items with identical resource ids in separate arrays are not equal.
     * itemSelectability is the only mutable field and can be updated after the item is built.
     */
    data class SubmenuItem<T : UserSettingValue> (
        val itemStringIdList: IntArray,
        val itemValueDescriptionId : Int,
        val itemDescriptionStringId : Int,
        val itemImageId: Int,
        val itemInfoTitle: IntArray,
        val itemInfoImage: Int,
        val itemInfoDescription: IntArray,
        val itemSelected: Boolean,
        var itemSelectability: SettingAppearance,
        val itemKey: SettingKey.Key<T>,
        val itemValue: T,

    )
}
