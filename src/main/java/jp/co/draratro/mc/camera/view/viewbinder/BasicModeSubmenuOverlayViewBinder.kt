/*
 * Shows or hides two buttons of the basic-mode submenu overlay according to camera state. On
 * creation it derives two boolean LiveData values from recording status, camera settings and
 * whether the bokeh menu or zoom slider is open. Each value maps to VISIBLE or GONE on its button.
 * The binder registers itself with the binding's lifecycle owner at construction, so onCreate runs
 * when that lifecycle is created.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSubmenuBinding
import jp.co.draratro.mc.camera.util.capability.PlatformCapability
import jp.co.draratro.mc.camera.view.uistate.BokehUiState
import jp.co.draratro.mc.camera.view.uistate.LensUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

/**
 * Binder for the Submenu Overlay in the basic mode.
 * - Visibility of the color tone profile and quick setting buttons
 */
class BasicModeSubmenuOverlayViewBinder(
    private val binding: FragmentBasicModeSubmenuBinding,
    private val cameraStatusModel: CameraStatusModel,
    private val cameraSettingsModel: CameraSettingsModel,
    private val lensUiState: LensUiState,
    private val bokehUiState: BokehUiState
) : DefaultLifecycleObserver {
    /**
     * The getter below has no backing field, so it can be read here. binding.lifecycleOwner must
     * already be set when the binder is built, or the !! throws.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!

    override fun onCreate(owner: LifecycleOwner) {
        // The button is visible only when every condition holds: not recording, not one-shot,
        // profile supported for the current camera id, video HDR off, and neither the zoom slider
        // nor the bokeh menu open. For example, turning on video HDR alone hides the button.
        val isColorToneProfileEnabled = LiveDataMediators.notNulls(
            cameraStatusModel.recording,
            cameraSettingsModel.isOneShot,
            cameraSettingsModel.cameraId,
            cameraSettingsModel.videoHdr,
            bokehUiState.isBokehMenuOpened,
            lensUiState.zoomSliderOpened
        ) { isRecording, isOneShot, cameraId, videoHdrState, isBokehMenuOpened, isZoomSliderOpened ->
            !isRecording &&
                !isOneShot &&
                PlatformCapability.isColorToneProfileSupported(cameraId) &&
                !videoHdrState.booleanValue &&
                !isZoomSliderOpened &&
                !isBokehMenuOpened
        }
        isColorToneProfileEnabled
            .observe(lifecycleOwner) {
                // GONE rather than INVISIBLE, so the hidden button takes no layout space.
                binding.colorToneProfileButton.visibility =
                    if (it) View.VISIBLE else View.GONE
            }

        // This uses the same recording and overlay checks as above without the camera-specific
        // ones. So this button can stay visible where the color tone profile button is hidden, for
        // example in one-shot mode.
        val isQuickSettingEnabled = LiveDataMediators.notNulls(
            cameraStatusModel.recording,
            bokehUiState.isBokehMenuOpened,
            lensUiState.zoomSliderOpened,
        ) { isRecording, isBokehMenuOpened, isZoomSliderOpened ->
            !isRecording && !isZoomSliderOpened && !isBokehMenuOpened
        }
        isQuickSettingEnabled
            .observe(lifecycleOwner) {
                binding.quickSettingButton.visibility = if (it) View.VISIBLE else View.GONE
            }
    }
}
