/*
 * Binds a pro-mode status bar to LiveData from several models and UI-state holders, passing each
 * value to a SystemStatusBarPresenter built over the view binding. On construction it takes the
 * binding's lifecycle owner and context and registers itself as that owner's lifecycle observer.
 * From then on the lifecycle drives the presenter: onCreate starts every observation, onResume
 * sets up and resumes the bar, and onPause and onDestroy forward to the matching presenter calls.
 * All observers are tied to the binding's lifecycle owner, not the owner passed into the
 * callbacks. Three observers share the burst counter, showing, updating or hiding it.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.util.DisplayMetrics
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.CameraActivity
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.databinding.FragmentProModeSystemStatusBarBinding
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder
import jp.co.draratro.mc.camera.storage.Storage
import jp.co.draratro.mc.camera.view.CameraEventListener
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.uistate.ModeDialUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState
import jp.co.draratro.mc.camera.view.uistate.StatusBarUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.viewmodel.SystemStatusModel
import jp.co.draratro.mc.camera.view.widget.SystemStatusBarPresenter

/**
 * Propagates UI state changes to [FragmentProModeSystemStatusBarBinding].
 */
class ProModeSystemStatusBarViewBinder(
    private val binding: FragmentProModeSystemStatusBarBinding,
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val systemStatusModel: SystemStatusModel,
    private val proModeFinderOverlayUiState: ProModeFinderOverlayUiState,
    private val modeDialUiState: ModeDialUiState,
    private val orientationViewModel: OrientationViewModel,
    private val cameraActivity: CameraActivity,
    private val statusBarUiState: StatusBarUiState,
    private val storage: Storage
) : DefaultLifecycleObserver {
    private val lifecycleOwner: LifecycleOwner
    private val context: Context
    fun getLifecycleOwner() = lifecycleOwner
    override fun onCreate(owner: LifecycleOwner) {
        // The presenter gets its created call before any observer below can push values into it.
        systemStatusBarPresenter.onCreated()

        // Only a real change of display mode triggers a visibility recalculation, and the mode
        // value itself is not passed on.
        cameraSettingsModel.displayMode.distinctUntilChanged().observe(lifecycleOwner) {
            systemStatusBarPresenter.handleVisibility()
        }
        // Only PREVIEW_STARTED is acted on, and null events and all other events are ignored.
        cameraStatusModel.latestCameraEvent.observe(lifecycleOwner) { cameraEvent ->
            cameraEvent?.let {
                when (it) {
                    CameraEventListener.CameraEvent.PREVIEW_STARTED -> systemStatusBarPresenter.hideBustCount()
                    else -> {}
                }
            }
        }
        cameraStatusModel.saving.distinctUntilChanged().observe(
            lifecycleOwner
        ) { saving: Boolean -> systemStatusBarPresenter.setSaving(saving) }
        // The trigger pairs a settings holder with a list of strings, and distinctUntilChanged
        // compares whole pairs by equality, so a re-posted equal pair does not reapply the
        // settings.
        proModeFinderOverlayUiState.updateStatusContentTrigger.distinctUntilChanged().observe(
            lifecycleOwner
        ) { updateStatusTrigger: Pair<CameraSettingsHolder, List<String>> ->
            systemStatusBarPresenter.applySettingsToViews(
                updateStatusTrigger.first,
                updateStatusTrigger.second
            )
        }
        systemStatusModel.storageInfo.observe(
            lifecycleOwner
        ) { storageInfo: Pair<Storage.StorageType, Storage.StorageState> ->
            systemStatusBarPresenter.applyStorageStateToUi(
                storageInfo.first,
                storageInfo.second
            )
        }
        systemStatusModel.isRemoconConnected.observe(
            lifecycleOwner
        ) { isConnected: Boolean -> systemStatusBarPresenter.onRemoteControlStateChanged(isConnected) }
        cameraStatusModel.isHdrRequired.distinctUntilChanged().observe(
            lifecycleOwner
        ) { isHdrRequired: Boolean -> systemStatusBarPresenter.onAutoHdrChanged(isHdrRequired) }
        // Preparing a burst resets the shown counter to 0 and makes it visible, and later counts
        // arrive through continuousShootingCount below.
        cameraStatusModel.onPrepareBurstDoneEvent.observe(
            lifecycleOwner
        ) {
            systemStatusBarPresenter.setBurstCount(0)
            systemStatusBarPresenter.showBurstCount()
        }
        // A remaining count of 5 is shown as 5, while a count of 0 or a negative value hides the
        // counter instead.
        cameraStatusModel.continuousShootingCount.observe(
            lifecycleOwner
        ) { burstRemaining: Int ->
            if (burstRemaining > 0) {
                systemStatusBarPresenter.setBurstCount(burstRemaining)
            } else {
                systemStatusBarPresenter.hideBustCount()
            }
        }
        // The visibility value is force-unwrapped, so a null value throws here.
        statusBarUiState.systemStatusBarVisible.observe(
            lifecycleOwner
        ) { isVisible: Boolean? ->
            if (isVisible!!) {
                systemStatusBarPresenter.show()
            } else {
                systemStatusBarPresenter.hide()
            }
        }
        systemStatusModel.isEnduranceModeActivate.observe(
            lifecycleOwner
        ) { isActivated: Boolean ->
            systemStatusBarPresenter.onEnduranceModeActivationChanged(isActivated)
        }
        systemStatusModel.batteryLevel.observe(
            lifecycleOwner
        ) { level: Int -> systemStatusBarPresenter.notifyBatteryStatus(level) }
        systemStatusModel.isPowerConnected.observe(
            lifecycleOwner
        ) { isPowerConnected: Boolean? ->
            systemStatusBarPresenter.notifyPowerConnectionStatus(
                isPowerConnected!!
            )
        }
        // Entering any pro mode re-pushes the current battery level and a freshly read charging
        // state, and batteryLevel must already hold a value or the unwrap throws.
        cameraSettingsModel.capturingMode.observe(
            lifecycleOwner
        ) { mode: CapturingMode -> if (mode.isPro) {
            systemStatusBarPresenter.notifyBatteryStatus(systemStatusModel.batteryLevel.value!!)
            systemStatusBarPresenter.notifyPowerConnectionStatus(isPowerCharging)
        } }
        // The three sources are merged into one Triple, so the second-line decision is recomputed
        // when orientation, mode or the extra-UI flag changes.
        LiveDataMediators.notNulls(
            orientationViewModel.layoutOrientation,
            cameraSettingsModel.capturingMode,
            modeDialUiState.isMoreUiMode
        ) { orientation: LayoutOrientation, mode: CapturingMode, isMoreUiMode: Boolean ->
            Triple(
                orientation,
                mode,
                isMoreUiMode
            )
        }.observe(
            lifecycleOwner,
        ) {
            val (orientation, mode, isMoreUiMode) = it
            val dpi = context.resources.displayMetrics.densityDpi
            // Icons move to a second line only for pro video in portrait without the extra UI, on
            // screens of at least xxhigh density; for example 480 dpi qualifies but 420 dpi does
            // not.
            systemStatusBarPresenter.setShowIconsInSecondLine(mode.isProVideo && dpi >= DisplayMetrics.DENSITY_XXHIGH && orientation.isPortrait() && !isMoreUiMode)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        // The bar is set up again on every resume, before the presenter's own resume, using the
        // activity's geotag manager and the storage.
        systemStatusBarPresenter.setupSystemStatusBar(cameraActivity.geoTagManager, storage)
        systemStatusBarPresenter.onResume()
    }

    override fun onPause(owner: LifecycleOwner) {
        systemStatusBarPresenter.onPause()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        systemStatusBarPresenter.onDestroyView()
    }

    /**
     * This is declared before init, so it is built before init registers the observer; adding an
     * observer to a lifecycle that is already created can call onCreate at once.
     */
    private val systemStatusBarPresenter = SystemStatusBarPresenter(binding)

    /**
     * Reads the sticky battery broadcast by registering a null receiver, which returns the last
     * ACTION_BATTERY_CHANGED intent without subscribing. No intent gives false, and a missing
     * status extra defaults to -1, which is also false. Both the charging and full states count as
     * charging.
     */
    private val isPowerCharging: Boolean
        get() {
            val intentFilter = IntentFilter(Intent.ACTION_BATTERY_CHANGED)
            val intent = context.registerReceiver(null, intentFilter) ?: return false
            val status: Int = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
            return status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        }

    init {
        // This throws if the binding has no lifecycle owner set before construction.
        lifecycleOwner = binding.lifecycleOwner!!
        context = binding.root.context
        lifecycleOwner.lifecycle.addObserver(this)
    }
}
