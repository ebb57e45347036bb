/*
 * Keeps the bokeh shortcut menu's strength slider in step with BokehUiState for the lifetime of
 * the binding's lifecycle owner. The binder registers itself as a lifecycle observer when it is
 * built, and onCreate does all the wiring. Each time the menu opens, the slider is loaded from the
 * stored strength, and accessibility is told about it after layout. User drags write the strength
 * back, and releasing the slider sends one setting event.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.widget.SeekBar
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeViewBokehMenuBinding
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.view.uistate.BokehUiState

class ShortcutBokehViewBinder(val binding: FragmentBasicModeViewBokehMenuBinding) : DefaultLifecycleObserver {
    /**
     * Read from the binding on every access and throws if unset, so lifecycleOwner must be bound
     * before construction.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!
    private val bokehUiState: BokehUiState
        get() = binding.bokehUiState!!

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        bokehUiState.isBokehMenuOpened.observe(lifecycleOwner) {
            // Only opening does anything; a null value throws.
            if (it!!) {
                binding.strength.progress = bokehUiState.getBokehStrength()!!
                // Notify accessibility services about the slider once the menu has been laid out
                binding.root.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Removing the listener first means the hover event fires once per
                            // opening, not on every later layout pass.
                            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            binding.strength.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
                        }
                    }
                )
            }
        }
        binding.strength.minWidth = 0
        binding.strength.maxWidth = 100
        binding.strength.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // This skips the programmatic change made when the menu opens, so it is not
                // written back as a user choice.
                if (fromUser) {
                    bokehUiState.setBokehStrength(progress)
                }
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // Sent once per drag, when the touch ends, rather than for every progress step.
                IddSettingEvent()
                    .changeLocation(IddUserControl.PREVIEW)
                    .setting(CameraSettings.BOKEH_STRENGTH)
                    .send()
            }
        })
    }
}
