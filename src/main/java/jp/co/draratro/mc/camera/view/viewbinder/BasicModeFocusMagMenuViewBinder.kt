/*
 * Drives the basic-mode focus magnification menu from LiveData. The focus magnification setting
 * opens or hides the menu through the shared common UI state. A derived flag, built from the
 * current menu layout type and the close button's enabled state, then decides what follows. While
 * the flag is true, accessibility focus moves to the close button after layout; when it turns
 * false, magnification stops. The close button also stops magnification directly.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.databinding.FragmentMenuFocusMagnificationBinding
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.BasicModeMenuType
import jp.co.draratro.mc.camera.view.uistate.FocusMagnificationUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

/**
 * Binder for the Focus Magnification menu in the basic mode.
 * Functions including
 * - Show the focus magnification menu while focus magnification is on.
 * - Stop focus magnification from the close button or when the menu is no longer shown.
 */
class BasicModeFocusMagMenuViewBinder(
    private val binding: FragmentMenuFocusMagnificationBinding,
    private val cameraSettingsModel: CameraSettingsModel,
    private val orientationViewModel: OrientationViewModel,
    private val basicModeCommonUiState: BasicModeCommonUiState,
    private val focusMagnificationUiState: FocusMagnificationUiState
) : FocusMagMenuViewBinder(binding, cameraSettingsModel, orientationViewModel) {
    override fun onCreate(owner: LifecycleOwner) {
        // The base binder's setup runs before any observer here is registered.
        super.onCreate(owner)
        binding.closeBtn.setOnClickListener {
            focusMagnificationUiState.stopFocusMagnification()
        }

        // Each change of the focus magnification setting asks the common UI state to show the menu
        // (true) or hide it (false).
        cameraSettingsModel.isFocusMagnificationOn
            .observe(lifecycleOwner) {
                basicModeCommonUiState.toggleFocusMagnificationMenuVisible(it)
            }

        // This is true only when both sources have values, the current menu is the
        // FocusMagnification type and the close button is enabled. For example, a
        // FocusMagnification layout with the close button disabled yields false.
        // distinctUntilChanged keeps repeated equal results from re-sending the focus event or
        // re-stopping magnification.
        val layoutStateIsCorrect =
            (
                LiveDataMediators.notNulls(
                    basicModeCommonUiState.layoutType,
                    focusMagnificationUiState.isCloseButtonEnabled
                ) { layoutType, isCloseBtnEnabled ->
                    layoutType is BasicModeMenuType.FocusMagnification && isCloseBtnEnabled
                }
            ).distinctUntilChanged()

        layoutStateIsCorrect.observe(lifecycleOwner) {
            if (it) {
                // The focus event is deferred until the next global layout, so it is sent after
                // the close button has been laid out.
                binding.closeBtn.apply {
                    // Move accessibility focus to the close button once it has been laid out
                    viewTreeObserver.addOnGlobalLayoutListener(object :
                            ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                // Removing the listener first makes it fire once. Without this,
                                // every later layout pass would send another focus event.
                                viewTreeObserver.removeOnGlobalLayoutListener(this)
                                sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                            }
                        })
                }
            } else {
                // Any false result stops magnification, so it does not stay on without its menu.
                // Examples are the layout switching to another menu type or the close button being
                // disabled.
                focusMagnificationUiState.stopFocusMagnification()
            }
        }
    }
}
