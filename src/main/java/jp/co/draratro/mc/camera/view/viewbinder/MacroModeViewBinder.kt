/*
 * Moves the tele macro bar by changing its bottom margin depending on whether the focus
 * magnification menu is visible. The binder registers with the binding's lifecycle owner in init,
 * and in onCreate it observes isFocusMagMenuVisible, picking one of two dimension resources on
 * each change.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.ViewGroup
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeTeleMacroBinding
import jp.co.draratro.mc.camera.view.uistate.TeleMacroUiState

class MacroModeViewBinder(private val binding: FragmentBasicModeTeleMacroBinding) :
    DefaultLifecycleObserver {

    /**
     * Throws if the binding has no lifecycle owner; init reads this, so the owner must be set
     * before construction.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!

    private val teleMacroUiState: TeleMacroUiState
        get() = binding.teleMacroUiState!!

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        teleMacroUiState.isFocusMagMenuVisible.observe(
            lifecycleOwner,
            { isFocusMagMenuVisible ->
                val layoutParams =
                    binding.teleMacroBar.root.layoutParams as ViewGroup.MarginLayoutParams
                if (isFocusMagMenuVisible) {
                    layoutParams.bottomMargin =
                        binding.root.resources.getDimensionPixelSize(
                            R.dimen.macro_mode_tele_macro_bar_with_focus_mag_menu_margin_bottom
                        )
                } else {
                    layoutParams.bottomMargin =
                        binding.root.resources.getDimensionPixelSize(
                            R.dimen.macro_mode_tele_macro_bar_margin_bottom
                        )
                }
                // Assigning the params back makes the view request a layout, so the changed margin
                // takes effect.
                binding.teleMacroBar.root.layoutParams = layoutParams
            }
        )
    }

}
