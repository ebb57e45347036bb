/*
 * Shows a debug screen that lists every camera setting and lets each one be changed in place. On
 * create it checks camera permission and waits for platform capability preparation, and only then
 * inflates the layout, builds the storage-backed settings and attaches the list adapter. Rows are
 * rebuilt from CameraProSetting by prepareData on each resume and after each change. A tap is
 * routed by row type to a switch toggle, a single-choice dialog, the reset confirmation or the
 * spirit-level calibration screen. Each write goes through CameraProSetting and is followed by a
 * full list rebuild, which also refreshes the cached mode and lens fields that the dialogs use to
 * preselect their current choice.
 */
package jp.co.draratro.mc.camera.debug

import android.Manifest
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Pair
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CheckedTextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.util.concurrent.TimeUnit

import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.calibration.ui.SpiritLevelCalibrationActivity
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode
import jp.co.draratro.mc.camera.configuration.parameters.Geotag
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue
import jp.co.draratro.mc.camera.controller.launcher.RequestCode
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.mediasaving.location.GeotagManager
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.setting.SettingsFactory
import jp.co.draratro.mc.camera.setting.StoredSettings
import jp.co.draratro.mc.camera.storage.Storage
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.KeyEventTranslator
import jp.co.draratro.mc.camera.util.PermissionsUtil
import jp.co.draratro.mc.camera.util.getActivityRootView
import jp.co.draratro.mc.camera.util.reserveSystemBarMargin
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest
import jp.co.draratro.mc.camera.view.setting.ContextualSettingList
import jp.co.draratro.mc.camera.view.setting.fragment.SettingMessageDialogFragment
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItemBuilder
import jp.co.draratro.mc.camera.view.setting.settingitem.SettingLayoutType

class DebugCameraSettingsActivity : AppCompatActivity() {

    /**
     * Checked only when capability preparation reports PERMISSION_DENIED; any other preparation
     * result skips this permission check.
     */
    private val REQUESTED_CAMERA_PERMISSIONS = arrayOf(Manifest.permission.CAMERA)

    private lateinit var storage: Storage

    /**
     * Set only as the last step of a successful setup, so onResume and onActivityResult never
     * touch the lateinit fields before they exist and never run setup twice.
     */
    private var isSetupCompleted = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When permission is missing, setup is deferred until onActivityResult sees the
        // mandatory-permission request come back with RESULT_OK.
        if (isCameraPermissionsGranted()) {
            setup()
        } else {
            checkAndRequestSelfPermissions(RequestCode.REQUEST_MANDATORY_PERMISSIONS)
        }
    }

    override fun onResume() {
        super.onResume()

        // onResume also runs while permission is still pending; without this guard,
        // settingsAdapter would be read before it is assigned. The rebuild here also fills the
        // list for the first time and picks up changes made on the calibration screen.
        if (isSetupCompleted) {
            settingsAdapter.updateItems(prepareData())
        }
    }

    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {
        // Any key that the translator maps to BACK behaves like the back button, and the event is
        // consumed.
        if (KeyEventTranslator.translateKeyCode(keyCode) == KeyEventTranslator.TranslatedKeyCode.BACK) {
            onBackPressed()
            return true
        }
        return super.onKeyUp(keyCode, event)
    }

    private fun setup() {
        // On failure checkCapabilityIsReady has already shown an error dialog that finishes the
        // activity, so setup stops with no content view and isSetupCompleted stays false.
        if (!checkCapabilityIsReady()) {
            return
        }

        setContentView(R.layout.activity_debug_camera_settings)
        getActivityRootView().reserveSystemBarMargin()
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Must exist before any GEOTAG change, because onSettingValueChanged asks it whether a
        // geotag value can be set.
        geotagManager = GeotagManager()
        geotagManager.assignResource()

        storage = (application as CameraApplication).storage
        storedSettings = SettingsFactory.create(applicationContext, storage)

        // The adapter starts empty; the onResume that follows onCreate or onActivityResult
        // supplies its rows.
        initRecyclerView()

        isSetupCompleted = true
    }

    private fun initRecyclerView() {
        // The click position is ignored; the row's own type and fields decide the action.
        settingsAdapter = DebugCameraSettingsAdapter(this, object : OnSettingItemClickListener {
            override fun onClick(item: DebugCameraSettingItem, position: Int) {
                handleOnClick(item)
            }
        })

        findViewById<RecyclerView>(R.id.settings_recycler_view).apply {
            layoutManager = LinearLayoutManager(this@DebugCameraSettingsActivity)
            adapter = settingsAdapter
        }
    }

    /**
     * Builds three fixed rows (type 2 capturing mode, 3 lens, 4 display mode), then one type 0
     * header per category followed by a type 1 row for each of its settings. For example, two
     * categories with 3 and 2 settings give 3 + 2 + 3 + 2 + 3 = 10 rows.
     */
    private fun prepareData(): List<DebugCameraSettingItem> {
        val settings: CameraProSetting = CameraProSetting.getInstance()

        // These fields are refreshed on every rebuild, so the mode and lens dialogs preselect the
        // values read here.
        capturingMode = settings.get(CommonSettings.CAPTURING_MODE)
        cameraId = settings.get(CommonSettings.CAMERA_ID)
        // Runs before the item builder so that the items are built for this mode and lens pair.
        settings.prepareCameraSetting(Pair(capturingMode, cameraId))

        val list = ArrayList<DebugCameraSettingItem>()

        // Item types: 0 category header, 1 setting item, 2 capturing mode, 3 lens, 4 display mode
        list.add(DebugCameraSettingItem(2, "", capturingMode = capturingMode))
        list.add(DebugCameraSettingItem(3, "", cameraId = cameraId))
        list.add(DebugCameraSettingItem(4, "",
                displayMode = settings.get(CommonSettings.DISPLAY_MODE)))

        val items = CameraSettingItemBuilder(
                this,
                capturingMode,
                cameraId,
                settings,
                storage,
                false,
                ContextualSettingList(false).debug
        ).create()
        for (cat in items) {
            list.add(DebugCameraSettingItem(0, cat.categoryNameString))
            for (setting in cat.cameraSettingItems) {
                list.add(DebugCameraSettingItem(1, cat.categoryNameString, setting))
            }
        }

        return list
    }

    private fun handleOnClick(item: DebugCameraSettingItem) {
        // Category headers (type 0) and any unknown type fall through to the empty branch and do
        // nothing.
        when(item.type) {
            1 -> {
                handleOnClickSettingItem(item)
            }
            2 -> {
                showCapturingModeSelectDialog()
            }
            3 -> {
                showCameraIdSelectDialog()
            }
            4 -> {
                // Passes the display mode captured on the row when the list was last built.
                showDisplayModeSelectDialog(item.displayMode)
            }
            else -> {
            }
        }
    }

    private fun handleOnClickSettingItem(debugSettingItem: DebugCameraSettingItem) {
        debugSettingItem.item?.let { item ->
            if (item.isRestricted && item.restrictMessageDialogId != DialogId.DLG_INVALID) {
                val request = MessageDialogRequest()
                request.mDialogId = item.restrictMessageDialogId
                showSettingMessageDialog(request)
                return
            }

            // Switch layouts toggle at once and value layouts open a picker; all other layouts are
            // dispatched by their setting key.
            when(item.settingLayoutType) {
                SettingLayoutType.SWITCH,
                SettingLayoutType.SWITCH_DETAIL -> toggleSwitch(item)

                SettingLayoutType.VALUES,
                SettingLayoutType.VALUES_DETAIL -> showValueSelectDialog(item)

                else -> {
                    when(item.key) {
                        CommonSettings.RESET_SETTINGS -> {
                            showResetDataConfirmation()
                        }
                        CommonSettings.HORIZONTAL_LEVEL_METER -> {
                            val intent = Intent(this, SpiritLevelCalibrationActivity::class.java)
                            startActivityForResult(intent, RequestCode.REQUEST_SPIRIT_LEVEL_CALIBRATION)
                        }
                        // These four keys open the value picker even when their layout type is
                        // neither VALUES nor VALUES_DETAIL.
                        CameraSettings.EV,
                        CameraSettings.ISO,
                        CameraSettings.SHUTTER_SPEED,
                        CameraSettings.WHITE_BALANCE -> {
                            showValueSelectDialog(item)
                        }
                        else -> {
                        }
                    }
                }
            }
        }
    }

    private fun toggleSwitch(item: CameraSettingItem) {
        // Chooses the first option that is not selected. For options [ON selected, OFF] this gives
        // OFF. With no options, or when every option is selected, nothing changes.
        val switchTarget = item.options.firstOrNull{ !it.isSelected }
        val value = switchTarget?.value
        val appearance = switchTarget?.appearance

        if (value != null && appearance != null) {
            onSettingValueChanged(item.key, value, appearance)
        }
    }

    private fun showValueSelectDialog(item: CameraSettingItem) {
        val builder = AlertDialog.Builder(this)

        // The adapter greys out rows and blocks taps according to each option's appearance, so the
        // click handler below only receives clickable rows.
        val adapterValue = ValueArrayAdapter(this, item.options)
        builder.setSingleChoiceItems(adapterValue, getSelectedValuePos(item)
        ) { dialog: DialogInterface, which: Int ->
            val selectedItem = item.options[which]
            val appearance = selectedItem.appearance
            // DISABLED_WITH_DIALOG_MESSAGE is passed on so that onSettingValueChanged can show its
            // restriction dialog. The dialog closes only after one of these two appearances is
            // handled.
            if (appearance == SettingAppearance.ENABLED || appearance == SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE) {
                // The key comes from the chosen value's own settingKey, not from item.key.
                onSettingValueChanged(selectedItem.value.settingKey, selectedItem.value, appearance)
                dialog.dismiss()
            }
        }
        builder.create()
        builder.show()

    }

    private fun showCapturingModeSelectDialog() {
        // Parallel to captureModes: index i of one names index i of the other, so both arrays must
        // keep the same order and length.
        val captureFunctions = arrayOf(
            CapturingMode.PHOTO_PRO_P,
            CapturingMode.PHOTO_PRO_S,
            CapturingMode.PHOTO_PRO_M
        )
        val captureModes = arrayOf(
            getString(R.string.camera_strings_mode_p_fullname_txt),
            getString(R.string.camera_strings_mode_s_fullname_txt),
            getString(R.string.camera_strings_mode_m_fullname_txt)
        )

        // Stays at 0 (PHOTO_PRO_P) when the cached mode is none of the three listed.
        var defaultSelectMode = 0
        for (i in 0 until captureFunctions.size) {
            if (captureFunctions[i] == capturingMode) {
                defaultSelectMode = i
            }
        }

        val builder = AlertDialog.Builder(this)

        builder.setSingleChoiceItems(captureModes, defaultSelectMode
        ) { dialog: DialogInterface, which: Int ->
            val settings = CameraProSetting.getInstance()
            // Reads the lens fresh from the settings rather than the cached field, then switches
            // the mode for that lens. The rebuild afterwards refreshes both cached fields.
            val id = settings.get(CommonSettings.CAMERA_ID)
            settings.changeCameraSetting(captureFunctions[which], id)
            settingsAdapter.updateItems(prepareData())
            dialog.dismiss()
        }
        builder.create()
        builder.show()
    }

    private fun showCameraIdSelectDialog() {
        // Parallel to cameraIdNames by index, in the same way as the capturing-mode arrays.
        val cameraIds = arrayOf(
            CameraInfo.CameraId.ULTRA_WIDE,
            CameraInfo.CameraId.WIDE,
            CameraInfo.CameraId.TELE
        )
        val cameraIdNames = arrayOf(
            getString(R.string.camera_strings_lens_16mm_txt),
            getString(R.string.camera_strings_lens_24mm_txt),
            getString(R.string.camera_strings_lens_70mm_txt)
        )

        var defaultSelectId = 0
        for (i in 0 until cameraIds.size) {
            if (cameraIds[i] == cameraId) {
                defaultSelectId = i
            }
        }

        val builder = AlertDialog.Builder(this)

        builder.setSingleChoiceItems(cameraIdNames, defaultSelectId
        ) { dialog: DialogInterface, which: Int ->
            val settings = CameraProSetting.getInstance()
            // Keeps the capturing mode cached by the last prepareData and changes only the lens.
            settings.changeCameraSetting(capturingMode, cameraIds[which])
            settingsAdapter.updateItems(prepareData())
            dialog.dismiss()
        }
        builder.create()
        builder.show()
    }

    private fun showDisplayModeSelectDialog(displayMode: DisplayMode?) {
        val displayModes = DisplayMode.values()
        // Labels are the raw enum constant names, not string resources.
        val displayModeNames = Array(displayModes.size) { i -> displayModes[i].name }
        // Stays at 0 when displayMode is null or matches no enum constant.
        var defaultSelectId = 0
        for (i in 0 until displayModes.size) {
            if (displayModes[i] == displayMode) {
                defaultSelectId = i
            }
        }

        val builder = AlertDialog.Builder(this)

        builder.setSingleChoiceItems(displayModeNames, defaultSelectId
        ) { dialog: DialogInterface, which: Int ->
            val settings = CameraProSetting.getInstance()
            settings.set(CommonSettings.DISPLAY_MODE, displayModes[which])
            settingsAdapter.updateItems(prepareData())
            dialog.dismiss()
        }
        builder.create()
        builder.show()
    }

    private fun showResetDataConfirmation() {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(R.string.camera_strings_reset_settings_txt)
        builder.setMessage(R.string.camera_strings_reset_settings_to_default_confirm_title_txt)
        // Clears the persisted settings first, then resets the in-memory camera settings, and then
        // rebuilds the list so every row shows the defaults.
        builder.setPositiveButton(R.string.camera_strings_ok_txt) { dialog: DialogInterface, _: Int ->

            // clear all settings
            storedSettings.clearAllSettings(storage)
            CameraProSetting.getInstance().resetCameraSetting()

            settingsAdapter.updateItems(prepareData())

            dialog.dismiss()
        }
        builder.create()
        builder.show()
    }

    private fun showSettingMessageDialog(request: MessageDialogRequest): Boolean {
        // Returns false without showing anything when the user has opted out of this message type
        // or the activity is finishing; returns true only when the fragment is added.
        val isNeverShow = storedSettings.messageSettings.isNeverShow(request.mDialogId.messageType)
        if (!isNeverShow) {
            if (!isFinishing) {
                val dialog = SettingMessageDialogFragment.newInstance(request, false)
                val fragManager = supportFragmentManager
                val ft = fragManager.beginTransaction()
                ft.add(dialog, "SettingMessageDialogFragment")
                // commitAllowingStateLoss lets the dialog be added even after instance state is
                // saved, and executePendingTransactions adds it synchronously before returning.
                ft.commitAllowingStateLoss()
                fragManager.executePendingTransactions()
                return true
            }
        }
        return false
    }

    /**
     * Only ENABLED and the other appearances not listed below write the value; a value disabled
     * with a dialog message shows its restriction dialog, disabled and invisible ones are dropped
     * without feedback.
     */
    private fun <T> onSettingValueChanged(key: SettingKey.Key<T>, value: T, appearance: SettingAppearance) {
        // Read before the geotag check. It is used only to skip a write when the new value is the
        // same instance.
        val currentValue = CameraProSetting.getInstance().get(key)

        // This check runs before the equality test, so even re-choosing the current geotag value
        // shows the location dialog when canSetGeotag refuses it.
        if (CommonSettings.GEOTAG == key) {
            if (!geotagManager.canSetGeotag(value as Geotag, this, R.style.Theme_CameraSettings)) {
                val request = MessageDialogRequest()
                request.mDialogId = DialogId.LOCATION_SERVICE_DISABLE_ON_CONTEXTUAL_SETTINGS
                showSettingMessageDialog(request)
                return
            }
        }

        // Reference equality: when the chosen value is the very object already stored, no write or
        // rebuild happens.
        if (currentValue === value) return

        when(appearance) {
            SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE -> {
                (value as? UserSettingValue)?.let { showValueDisabledDialog(it) }
            }
            SettingAppearance.DISABLED,
            SettingAppearance.INVISIBLE -> {
            }
            else -> {
                CameraProSetting.getInstance().set(key, value)
                // Rebuilding after the write refreshes the rows, because other settings'
                // appearances may depend on this value.
                settingsAdapter.updateItems(prepareData())
            }
        }
    }

    /**
     * The appearance checker maps the value to its restriction dialog; DLG_INVALID means there is
     * no message to show, so nothing appears.
     */
    private fun showValueDisabledDialog(value: UserSettingValue?) {
        val settings = CameraProSetting.getInstance()
        val checker = SettingAppearanceChecker(settings)
        val dialogId = checker.getValueRestrictionDialogId(value!!)
        if (dialogId != DialogId.DLG_INVALID) {
            val request = MessageDialogRequest()
            request.mDialogId = dialogId
            showSettingMessageDialog(request)
        }
    }

    /**
     * Counts the options before the first selected one. For [A, B selected, C] the result is 1,
     * which the picker uses as its checked row.
     */
    private fun getSelectedValuePos(settingItem: CameraSettingItem): Int {
        var selectedValuePos = 0
        for (value in settingItem.options) {
            if (value.isSelected) {
                break
            }
            selectedValuePos++
        }

        return selectedValuePos
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when(item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    /**
     * Blocks for up to 2000 ms on preparation. Only a PERMISSION_DENIED result leads to a real
     * camera permission check; any other result, including a timeout, counts as granted.
     */
    private fun isCameraPermissionsGranted(): Boolean {
        val prepareResult: PlatformCapability.PrepareResult = PlatformCapability.awaitPrepare(
            PREPARE_PLATFORM_CAPABILITY_TIME_OUT_MILLIS,
            TimeUnit.MILLISECONDS
        )
        return if (prepareResult == PlatformCapability.PrepareResult.PERMISSION_DENIED)
            PermissionsUtil.arePermissionsGranted(this, REQUESTED_CAMERA_PERMISSIONS)
        else
            true
    }

    /**
     * Waits for preparation once more. If the platform is unprepared or flagged with a device
     * error, and that wait did not time out, it starts a new async preparation that loads all
     * camera settings when done and waits again for up to 2000 ms. A device error on an already
     * prepared platform still passes once isPrepared is true.
     */
    private fun checkCapabilityIsReady(): Boolean {
        val prepareResult: PlatformCapability.PrepareResult = PlatformCapability.awaitPrepare(
            PREPARE_PLATFORM_CAPABILITY_TIME_OUT_MILLIS,
            TimeUnit.MILLISECONDS
        )
        if (!PlatformCapability.isPrepared() || PlatformCapability.hasDeviceError()) {
            var message: Int
            if (prepareResult != PlatformCapability.PrepareResult.TIMED_OUT) {
                PlatformCapability.prepareAsync { CameraProSetting.getInstance().loadAllCameraSettings() }
                PlatformCapability.awaitPrepare(
                    PREPARE_PLATFORM_CAPABILITY_TIME_OUT_MILLIS,
                    TimeUnit.MILLISECONDS
                )
            }
            if (!PlatformCapability.isPrepared()) {
                message =
                    if (CamLog.DEBUG && PlatformCapability.getAvailableCameraIdsMap().isEmpty())
                        R.string.camera_strings_no_camera_device_txt
                    else
                        R.string.camera_strings_error_fatal_txt
                // Records the device error so later capability checks see it.
                PlatformCapability.setDeviceError(true)
                val dialog =
                    android.app.AlertDialog.Builder(this).setTitle(R.string.camera_strings_error_dialog_title_txt)
                        .setMessage(message).setCancelable(false)
                        .setPositiveButton(R.string.camera_strings_ok_txt, null)
                        .setOnDismissListener { super.finish() }
                        .create()
                val window = dialog.window
                // Keeps the screen on while the error dialog is shown.
                window!!.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                dialog.show()
                return false
            }
        }
        return true
    }

    private fun checkAndRequestSelfPermissions(requestCode: Int) {
        PermissionsUtil.checkAndRequestSelfPermissions(this, requestCode)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results are acted on only while capability is still unprepared and only for the
        // mandatory-permission request with RESULT_OK; calibration results rely on the onResume
        // rebuild instead.
        if (!PlatformCapability.isPrepared()) {
            if (requestCode == RequestCode.REQUEST_MANDATORY_PERMISSIONS && resultCode == RESULT_OK) {
                // Finishes the activity if any required permission is still missing; otherwise
                // runs setup once, guarded by isSetupCompleted.
                if (!PermissionsUtil.arePermissionsGranted(this)) {
                    finish()
                } else {
                    if (!isSetupCompleted) {
                        setup()
                    }
                }
            }
        }
    }

    /**
     * Backs the value picker. It reuses the setting-list dialog row layout and makes each row's
     * look and clickability follow its option's appearance.
     */
    private class ValueArrayAdapter(context: Context, objects: List<CameraSettingItem.CameraSettingValueItem>)
        : ArrayAdapter<CameraSettingItem.CameraSettingValueItem>(context, R.layout.fragment_setting_list_dialog_item, R.id.checked_text, objects) {

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses the recycled row when there is one; the same row is rebound for each
            // position.
            val view = convertView ?: LayoutInflater.from(context).inflate(R.layout.fragment_setting_list_dialog_item, parent, false)

            getItem(position)?.apply {
                val textView: CheckedTextView = view.findViewById(R.id.checked_text)
                textView.setTextColor(textView.context.getColorStateList(R.color.settings_list_item_title_color))
                textView.setText(nameResId)
                textView.isChecked = isSelected
                // Only ENABLED rows look enabled. DISABLED_WITH_DIALOG_MESSAGE rows look disabled
                // but stay tappable through isEnabled, so tapping them can explain the
                // restriction.
                textView.isEnabled = appearance == SettingAppearance.ENABLED

                view.contentDescription = additionalTextForAccessibility
            } ?: return view

            return view
        }

        override fun isEnabled(position: Int): Boolean {
            // A position with no item is not clickable.
            return getItem(position)?.let {
                it.appearance == SettingAppearance.ENABLED ||
                        it.appearance == SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE
            } ?: false
        }

        /**
         * ArrayAdapter's default getItemId returns the position, so the ids are the row positions.
         */
        override fun hasStableIds(): Boolean {
            return true
        }
    }

    /**
     * Implemented in initRecyclerView so that each row tap reaches handleOnClick.
     */
    interface OnSettingItemClickListener {
        fun onClick(item: DebugCameraSettingItem, position: Int)
    }

    companion object {
        /**
         * Used for every awaitPrepare call in this activity.
         */
        private const val PREPARE_PLATFORM_CAPABILITY_TIME_OUT_MILLIS = 2000L
    }

    /**
     * Assigned in setup, like settingsAdapter and storedSettings; reading any of them before setup
     * completes throws UninitializedPropertyAccessException.
     */
    private lateinit var geotagManager: GeotagManager

    private lateinit var settingsAdapter: DebugCameraSettingsAdapter
    private lateinit var storedSettings: StoredSettings

    /**
     * Assigned on each prepareData call and read by the mode and lens dialogs for their
     * preselection and for the setting they leave unchanged.
     */
    private lateinit var capturingMode: CapturingMode
    private lateinit var cameraId: CameraInfo.CameraId
}
