/*
 * Fills an info list with three pro capture modes and moves TalkBack focus to the list's title
 * whenever the info pane is shown. The binder registers itself on the binding's lifecycle owner
 * when it is constructed, then builds the list in onCreate. After that it watches
 * capturingModeInfoVisible. When the pane shows, it waits for one global layout pass, resends the
 * title event and starts listening for touch exploration changes. When the pane hides, or on
 * destroy, it stops listening. accessibilityEvent is shared state: after each reset the first
 * event sent is hover-enter and the later ones are focus events.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeInfoListBinding
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState
import jp.co.draratro.mc.camera.view.widget.CapturingModeMenuAdapter

internal class ProModeCapturingModeMenuInfoViewBinder(private val binding: FragmentProModeCapturingModeInfoListBinding) : DefaultLifecycleObserver {
    /**
     * binding.lifecycleOwner must be set before construction, because init reads it here and the
     * !! throws on null.
     */
    private val lifecycleOwner get() = binding.lifecycleOwner!!
    private val proModeTopPaneUiState get() = binding.proModeTopPaneUiState!!

    private var accessibilityEvent = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * Reacts only when touch exploration is switched on; the callback passed to watchFocused on
     * the root view resends the title event.
     */
    private val touchExplorationStateChangeListener = AccessibilityManager.TouchExplorationStateChangeListener {
        if (it) {
            AccessibilityUtil.watchFocused(binding.root.rootView) {
                focusOnProModeCapturingModeMenuInfoTalkBack()
            }
        }
    }

    private fun focusOnProModeCapturingModeMenuInfoTalkBack() {
        if (!AccessibilityUtil.isTalkBackEnabled()) {
            return
        }

        binding.infoTitle.sendAccessibilityEvent(accessibilityEvent)
        // For example, showing the pane sends HOVER_ENTER and then switches to FOCUSED for every
        // later call until the next show resets it.
        if (accessibilityEvent == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
            accessibilityEvent = AccessibilityEvent.TYPE_VIEW_FOCUSED
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        binding.infoList.apply {
            adapter = CapturingModeMenuAdapter(lifecycleOwner, true) {}.also {
                it.submitList(
                    listOf(
                        CapturingModeMenuAdapter.CapturingModeItem(
                            CapturingMode.PHOTO_PRO_P, false
                        ),
                        CapturingModeMenuAdapter.CapturingModeItem(
                            CapturingMode.PHOTO_PRO_S, false
                        ),
                        CapturingModeMenuAdapter.CapturingModeItem(
                            CapturingMode.PHOTO_PRO_M, false
                        )
                    )
                )
            }
            itemAnimator = null
            layoutManager = LinearLayoutManager(context)
        }

        focusOnProModeCapturingModeMenuInfoTalkBack()

        proModeTopPaneUiState.capturingModeInfoVisible.observe(lifecycleOwner) {
            if (it!!) {
                binding.root.viewTreeObserver.addOnGlobalLayoutListener(object :
                    ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed first so this runs once per show; otherwise every later layout
                        // pass would re-send focus and register again.
                        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        accessibilityEvent = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER
                        focusOnProModeCapturingModeMenuInfoTalkBack()
                        AccessibilityUtil.register(touchExplorationStateChangeListener)
                    }
                })
            } else {
                AccessibilityUtil.unregister(touchExplorationStateChangeListener)
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        AccessibilityUtil.unregister(touchExplorationStateChangeListener)
    }
}
