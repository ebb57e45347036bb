/*
 * Binds the PRO mode capturing mode menu, a horizontal list whose items follow the current
 * capturing mode; tapping an item either switches the mode or launches memory recall, and then
 * toggles the menu's visibility. The binder adds itself as a lifecycle observer when built, so
 * onCreate wires the list, LiveData observers and listeners, and onDestroy removes the listeners
 * that LiveData does not remove. The root's translation is recomputed both when the layout
 * orientation changes and on every layout change. TalkBack focus is sent to the menu title or the
 * info icon as the menu and the info panel open and close, with the touch exploration listener
 * registered on menu show or info close and unregistered on menu hide or info open.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.databinding.FragmentProModeCapturingModeListBinding
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.uistate.ModeDialUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeTopPaneUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.widget.CapturingModeMenuAdapter

/**
 * PRO Mode Capturing Mode Menu ViewBinder.
 */
class ProModeCapturingModeMenuViewBinder(
    private val binding: FragmentProModeCapturingModeListBinding,
    private val launchMemoryRecall: () -> Unit
) : DefaultLifecycleObserver {

    /**
     * These getters dereference binding variables with !!, so each must be set on the binding
     * before it is first read; lifecycleOwner is read while this object is being built, by the
     * adapter field and init, and the others from onCreate onward.
     */
    private val lifecycleOwner: LifecycleOwner get() = binding.lifecycleOwner!!
    private val modeDialUiState: ModeDialUiState get() = binding.modeDialUiState!!
    private val cameraSettingsModel: CameraSettingsModel get() = binding.cameraSettingsModel!!
    private val orientationViewModel: OrientationViewModel get() = binding.orientationViewModel!!
    private val proModeTopPaneUiState: ProModeTopPaneUiState get() = binding.proModeTopPaneUiState!!
    /**
     * The click callback runs one of two branches for the tapped mode.
     */
    private val capturingModeMenuAdapter = CapturingModeMenuAdapter(lifecycleOwner, false) { mode ->
        // MR opens the memory recall screen, where a slot is chosen and its mode and settings loaded.
        if (mode.isMemoryRecall) launchMemoryRecall() else modeDialUiState.changeProModeCapturingMode(mode)
        // This runs after either branch, so a pick made from the open menu also closes it.
        proModeTopPaneUiState.toggleCapturingModeMenuVisible()
    }
    /**
     * rotateContainer reads the root's current width and height, so it runs again after every
     * layout change; otherwise the offset would keep the size seen when the orientation last
     * changed.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        orientationViewModel.layoutOrientation.value?.let { rotateContainer(it) }
    }

    /**
     * Holds the event type for the next focus call: it starts as hover enter, becomes focused
     * after the first send, and is reset to hover enter each time the menu is shown.
     */
    internal var accessibilityEvent = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER

    /**
     * Does nothing unless TalkBack is on; it shares accessibilityEvent with the icon method, so
     * whichever runs first after a reset sends hover enter and later calls send focused.
     */
    internal fun focusOnProModeCapturingModeMenuTitleTalkBack() {
        if (!AccessibilityUtil.isTalkBackEnabled()) return
        binding.title.sendAccessibilityEvent(accessibilityEvent)
        if (accessibilityEvent == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
            accessibilityEvent = AccessibilityEvent.TYPE_VIEW_FOCUSED
        }
    }

    private fun focusOnProModeCapturingModeMenuIconTalkBack() {
        if (!AccessibilityUtil.isTalkBackEnabled()) return
        binding.infoIcon.sendAccessibilityEvent(accessibilityEvent)
        if (accessibilityEvent == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
            accessibilityEvent = AccessibilityEvent.TYPE_VIEW_FOCUSED
        }
    }

    /**
     * When touch exploration turns on while the menu is visible, the title focus is passed as a
     * callback to AccessibilityUtil.watchFocused on the window's root view instead of running at
     * once.
     */
    internal val touchExplorationStateChangeListener =
        AccessibilityManager.TouchExplorationStateChangeListener { isEnabled ->
            if (isEnabled && proModeTopPaneUiState.capturingModeMenuVisible.value == true) {
                AccessibilityUtil.watchFocused(binding.root.rootView) {
                    focusOnProModeCapturingModeMenuTitleTalkBack()
                }
            }
        }

    /**
     * Registering here is what makes onCreate and onDestroy run; onCreate must not run before the
     * binding's variables are set.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        binding.modeList.also { modeList ->
            modeList.adapter = capturingModeMenuAdapter
            // The list starts empty and is filled when the capturingMode observer delivers a
            // value.
            capturingModeMenuAdapter.submitList(emptyList())
            modeList.layoutManager = LinearLayoutManager(
                modeList.context, LinearLayoutManager.HORIZONTAL, false
            )
            // With no item animator, a rebuilt list with a new selection shows at once, without
            // change animations.
            modeList.itemAnimator = null
        }

        cameraSettingsModel.capturingMode.observe(lifecycleOwner) { current ->
            capturingModeMenuAdapter.submitList(createCapturingModeMenuItems(current))
        }

        binding.root.addOnLayoutChangeListener(layoutChangeListener)
        orientationViewModel.layoutOrientation.observe(lifecycleOwner) { orientation ->
            rotateContainer(orientation)
        }

        binding.infoIcon.run {
            setOnClickListener {
                // isShown is true only when the icon and all its ancestors are visible, so clicks
                // on a hidden icon are ignored.
                if (isShown) {
                    proModeTopPaneUiState.toggleCapturingModeInfoVisible()
                }
            }
        }
        // Initial focus
        focusOnProModeCapturingModeMenuTitleTalkBack()

        // show/hide mode menu
        proModeTopPaneUiState.capturingModeMenuVisible.observe(lifecycleOwner) { isVisible ->
            if (!isVisible) {
                AccessibilityUtil.unregister(touchExplorationStateChangeListener)
            } else {
                // Focus is delayed to the next global layout so the shown menu is laid out first;
                // the listener removes itself, so it runs once per show.
                binding.root.viewTreeObserver.addOnGlobalLayoutListener(
                    object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                            accessibilityEvent = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER
                            focusOnProModeCapturingModeMenuTitleTalkBack()
                            AccessibilityUtil.register(touchExplorationStateChangeListener)
                        }
                    }
                )
            }
        }

        // Show/hide capturing mode info.
        proModeTopPaneUiState.capturingModeInfoVisible.observe(lifecycleOwner) { isVisible ->
            if (proModeTopPaneUiState.capturingModeMenuVisible.value == true) {
                // The info panel changes accessibility only while the menu is visible; closing it
                // re-registers the listener and moves focus back to the info icon.
                if (isVisible) {
                    AccessibilityUtil.unregister(touchExplorationStateChangeListener)
                } else {
                    AccessibilityUtil.register(touchExplorationStateChangeListener)
                    focusOnProModeCapturingModeMenuIconTalkBack()
                }
            }
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // The LiveData observers are tied to lifecycleOwner, but these listeners have to be removed
        // by hand.
        binding.root.removeOnLayoutChangeListener(layoutChangeListener)
        // Unregistering also covers the case where the menu is still visible when the owner is
        // destroyed.
        AccessibilityUtil.unregister(touchExplorationStateChangeListener)
    }

    private fun rotateContainer(layoutOrientation: LayoutOrientation) {
        with(binding.root) {
            val width = binding.root.width
            val height = binding.root.height
            // In landscape the root shifts by half the difference of its sides, in opposite
            // directions on each axis; e.g. width 1080 and height 1920 give translationX 420 and
            // translationY -420. Portrait resets both to 0.
            val (translationX, translationY) = when (layoutOrientation) {
                LayoutOrientation.PORTRAIT,
                LayoutOrientation.REVERSE_PORTRAIT -> 0F to 0F
                LayoutOrientation.LANDSCAPE,
                LayoutOrientation.REVERSE_LANDSCAPE -> (height - width) / 2F to (width - height) / 2F
            }
            this.translationX = translationX
            this.translationY = translationY
        }
    }

    /**
     * Items are rebuilt on each call, and selection is equality with the current mode; e.g.
     * PHOTO_PRO_S gives P, S, M and MR with only S selected.
     */
    private fun createCapturingModeMenuItems(currentCapturingMode: CapturingMode): List<CapturingModeMenuAdapter.CapturingModeItem> {
        // The list always holds the three modes of the current mode's family, and MR for photo. If
        // the current mode is not one of them, no item is marked selected.
        return if (currentCapturingMode.isVideo) {
            listOf(CapturingMode.VIDEO_PRO_P, CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)
        } else {
            listOf(CapturingMode.PHOTO_PRO_P, CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_PRO_MR)
        }.map { mode -> CapturingModeMenuAdapter.CapturingModeItem(mode, mode == currentCapturingMode) }
    }
}
