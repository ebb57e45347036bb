/*
 * Wires the pro-mode focus magnification menu on top of FocusMagMenuViewBinder. The close button
 * steps the pro-mode UI back, and the camera settings' magnification flag drives whether the
 * magnifier menu is visible. The menu-opened and close-button-enabled states are combined into one
 * signal. When that signal turns true, accessibility focus moves to the close button after the
 * next layout; when it turns false, focus magnification is stopped.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.databinding.FragmentMenuFocusMagnificationBinding
import jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

class ProModeFocusMagMenuViewBinder(
    private val binding: FragmentMenuFocusMagnificationBinding,
    private val cameraSettingsModel: CameraSettingsModel,
    private val orientationViewModel: OrientationViewModel,
    private val proModeCommonUiState: ProModeCommonUiState,
    private val focusMagnificationUiState: FocusMagnificationUiState
) : FocusMagMenuViewBinder(binding, cameraSettingsModel, orientationViewModel) {

    override fun onCreate(owner: LifecycleOwner) {
        // Run the inherited setup before adding pro-mode wiring on top of it.
        super.onCreate(owner)
        binding.closeBtn.apply {
            setOnClickListener {
                proModeCommonUiState.backOneStep()
            }
        }

        cameraSettingsModel.isFocusMagnificationOn.observe(lifecycleOwner) { isFocusMagnificationOn ->
            proModeCommonUiState.setFocusMagnifierMenuVisible(isFocusMagnificationOn)
        }

        // The lambda parameters reuse the field names but hold the two Boolean values; the result
        // is true only when both are exactly true.
        val isFocusMagnificationMshMenuOpenAndEnabled =
            LiveDataMediators.notNulls(
                proModeCommonUiState.isFocusMagMenuOpened,
                focusMagnificationUiState.isCloseButtonEnabled
            ) { proModeCommonUiState, focusMagnificationUiState ->
                proModeCommonUiState == true && focusMagnificationUiState == true
            }.distinctUntilChanged()

        isFocusMagnificationMshMenuOpenAndEnabled.observe(lifecycleOwner) { isEnabled ->
            if (isEnabled) {
                // Move accessibility focus to the close button once it has been laid out
                binding.closeBtn.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // The listener removes itself first, so the focus event is sent once
                            // after this layout rather than on every later layout.
                            binding.closeBtn.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            binding.closeBtn.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                        }
                    }
                )
            } else {
                // Runs on any false emission, including a first emission of false, so
                // magnification is stopped whenever the menu is closed or its close button is
                // disabled.
                focusMagnificationUiState.stopFocusMagnification()
            }
        }
    }
}
