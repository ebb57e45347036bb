/*
 * Binds the basic-mode quick-setting panel to its UI state and orientation view model, showing one
 * item view per setting and an info panel with title and description. The binding must already
 * carry its lifecycle owner, UI state and orientation view model, because the field initializers
 * and init dereference them with !!. In onCreate each item LiveData drives its view's visibility
 * and content, while option and info clicks are routed back into the UI state to change the
 * selection or switch between the Setting and ProductShowCaseInfo layouts. An orientation change
 * re-anchors the constraints of the container and close button. Each layout of the container then
 * rotates and shifts it and caps the list and info heights to the parent width.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.children
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeQuickSettingBinding
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.util.adjustConstrain
import jp.co.draratro.mc.camera.util.adjustMargin
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItem
import jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingItemView
import jp.co.draratro.mc.camera.view.uistate.BasicModeQuickSettingLayoutType

/**
 * Constructing it registers itself with the binding's lifecycle, so onCreate runs from the
 * lifecycle rather than from the caller.
 */
class BasicModeQuickSettingViewBinder(private val binding: FragmentBasicModeQuickSettingBinding) :
    DefaultLifecycleObserver {
    /**
     * Each access re-reads the binding and throws NullPointerException if the variable was never
     * set.
     */
    private val lifecycleOwner get() = binding.lifecycleOwner!!
    private val quickSettingUiState get() = binding.basicModeQuickSettingUiState!!
    private val orientationViewModel get() = binding.orientationViewModel!!
    private val context get() = binding.root.context
    private val resources get() = binding.root.resources
    /**
     * Built eagerly at construction, so the UI state must be bound first; each key is the LiveData
     * of one item, observed in onCreate, paired with the view that renders it.
     */
    private val quickSettingItemToViewMap = mapOf(
        quickSettingUiState.aspectRatioQuickSettingItem to binding.aspectRatio,
        quickSettingUiState.flashQuickSettingItem to binding.flash,
        quickSettingUiState.displayFlashQuickSettingItem to binding.displayFlash,
        quickSettingUiState.selfTimerQuickSettingItem to binding.selfTimer,
        quickSettingUiState.videoSizeQuickSettingItem to binding.videoSize,
        quickSettingUiState.videoFpsQuickSettingItem to binding.videoFps,
        quickSettingUiState.photoLightQuickSettingItem to binding.photoLight,
        quickSettingUiState.productShowcaseQuickSettingItem to binding.productShowcase,
    )

    /**
     * Fires on every layout of container, including layouts triggered by the size caps that
     * rotateContainer applies itself; nothing happens until an orientation value exists.
     */
    private val layoutChangeListener = View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
        orientationViewModel.layoutOrientation.value?.let {
            rotateContainer(it)
        }
    }

    init {
        // Adding an observer to a lifecycle already past CREATED replays onCreate at once, so the
        // order of construction and lifecycle state does not matter.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // In right-to-left layouts the list's scrollbar moves to the left edge, away from the
        // start-aligned content.
        if (resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            binding.quickSettingsContainer.verticalScrollbarPosition = View.SCROLLBAR_POSITION_LEFT
        }

        // Runs on every change; only a transition to visible does work, and each such show re-arms
        // the one-shot focus listener below.
        quickSettingUiState.quickSettingVisible.observe(lifecycleOwner) {
            if (it) {
                // reset to setting layout type
                quickSettingUiState.setQuickSettingLayoutType(BasicModeQuickSettingLayoutType.Setting)
                // move the accessibility focus to the first visible item
                binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        // Removed before doing anything, so focus moves once per show and not on
                        // every later layout; first throws NoSuchElementException when no child is
                        // visible.
                        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        (binding.settingsContainer.children.first { view ->
                            view.visibility == View.VISIBLE
                        }.also {
                            (it as QuickSettingItemView).setAccessibilityFocus()
                        })
                    }

                })

                // remove the top margin of the first visible item
                binding.settingsContainer.children.first { view ->
                    view.visibility == View.VISIBLE
                }.adjustMargin {
                    // Which child counts as first depends on the visibilities that updateItemView
                    // set at this moment.
                    topMargin = 0
                }
                // set the container height to wrap content
                binding.quickSettingsContainer.apply {
                    // Undoes any height cap from rotateContainer so the next layout measures the
                    // full list and the cap can be recomputed for the current item set.
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        height = ConstraintLayout.LayoutParams.WRAP_CONTENT
                    }
                }
            }
        }
        // item observe
        quickSettingItemToViewMap.forEach { (liveData, view) ->
            liveData.observe(lifecycleOwner) {
                // A null item hides the view with GONE, so it takes no space and is skipped by the
                // first-visible searches above.
                updateItemView(view, it)
            }
        }
        // item click handler
        quickSettingItemToViewMap.values.forEach {
            // The clicked option is passed straight to the UI state; the view changes only when
            // the item LiveData emits again.
            it.onOptionItemClick = { optionItem ->
                quickSettingUiState.selectItem(optionItem)
            }

            // Only the product showcase key opens its info layout; an info click on any other item
            // resets to Setting.
            it.onInfoClick = { optionItem ->
                if (optionItem.key == CameraSettings.PRODUCT_SHOWCASE) {
                    quickSettingUiState.setQuickSettingLayoutType(BasicModeQuickSettingLayoutType.ProductShowCaseInfo)
                } else {
                    quickSettingUiState.setQuickSettingLayoutType(BasicModeQuickSettingLayoutType.Setting)
                }
            }
        }
        // info title observe
        quickSettingUiState.infoTitleResId.observe(lifecycleOwner) { titleResId ->
            if (titleResId != View.NO_ID) {
                // NO_ID marks "no title"; the previous text is left in place rather than cleared.
                binding.infoTitle.text = context.getString(titleResId)
            }
        }
        // info description observe
        quickSettingUiState.infoDescriptionResId.observe(lifecycleOwner) { descriptionResIdList ->
            var description: String? = null
            // Joins the non-NO_ID strings with a blank line, e.g. [A, NO_ID, B] gives "A\n\nB".
            descriptionResIdList.forEach {
                if (it != View.NO_ID) {
                    description = description?.let { d -> d + "\n\n" + context.getString(it) }
                        ?: context.getString(it)
                }
            }
            // An empty list or one holding only NO_ID leaves description null, so neither the text
            // nor the accessibility event is touched.
            description?.let { des ->
                binding.infoDescription.text = des
                // The focus event for the description is sent from the callback handed to
                // AccessibilityUtil.watchFocused, not at once.
                AccessibilityUtil.watchFocused(binding.root.rootView) {
                    binding.infoDescription.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }
        }
        // info back
        binding.infoBack.setOnClickListener {
            // move VO's focus to start point
            if (quickSettingUiState.isInfoLayout.value == true) {
                // Checked before the layout type is reset, so focus returns to the product
                // showcase item only when leaving the info panel; the listener removes itself
                // after one layout.
                binding.root.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                    override fun onGlobalLayout() {
                        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        (binding.productShowcase.also {
                            it.setAccessibilityFocus()
                        })
                    }
                })
            }
            // Runs on every click, whether or not the info layout was showing.
            quickSettingUiState.setQuickSettingLayoutType(BasicModeQuickSettingLayoutType.Setting)
        }

        // Paired with the removal in onDestroy; the listener holds this binder and its binding.
        binding.container.addOnLayoutChangeListener(layoutChangeListener)
        // Only constraints change here; rotation follows in layoutChangeListener once the
        // resulting layout pass finishes.
        orientationViewModel.layoutOrientation.observe(lifecycleOwner) {
            adjustContainerConstrain(it)
        }

        // Lets the description scroll once rotateContainer has capped its height below its
        // content.
        binding.infoDescription.movementMethod = ScrollingMovementMethod()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Detaches the listener so later layouts of container no longer call rotateContainer.
        binding.container.removeOnLayoutChangeListener(layoutChangeListener)
    }

    /**
     * Re-anchors views per orientation: both portraits put the close button at bottom-end and
     * stretch container; LANDSCAPE places the close button top-right after the list;
     * REVERSE_LANDSCAPE puts it at bottom-start.
     */
    private fun adjustContainerConstrain(layoutOrientation: LayoutOrientation) {
        when (layoutOrientation) {
            LayoutOrientation.PORTRAIT, LayoutOrientation.REVERSE_PORTRAIT -> {
                binding.quickSettingsContainer.adjustConstrain {
                    clear(it, ConstraintSet.END)
                    // The list ends at the parent edge, since in portrait the close button sits
                    // below it, not beside it.
                    connect(
                        it, ConstraintSet.END, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.END
                    )
                }
                binding.closeButton.adjustConstrain {
                    clear(it, ConstraintSet.START)
                    clear(it, ConstraintSet.TOP)
                    connect(
                        it, ConstraintSet.END, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.END
                    )
                    connect(
                        it, ConstraintSet.BOTTOM, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.BOTTOM
                    )
                    setMargin(
                        binding.closeButton.id,
                        ConstraintSet.BOTTOM,
                        resources.getDimensionPixelSize(R.dimen.camera_quick_setting_close_button_margin_bottom)
                    )
                }
                binding.container.apply {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    }
                }
            }
            LayoutOrientation.LANDSCAPE -> {
                binding.container.apply {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        // Sized from the display height because the container is later rotated,
                        // e.g. heightPixels 2000 plus a 40 px margin gives a width of 2040.
                        width = resources.displayMetrics.heightPixels + resources.getDimensionPixelSize(
                            R.dimen.camera_quick_setting_container_margin_end
                        )
                    }
                }
                binding.quickSettingsContainer.adjustConstrain {
                    clear(it, ConstraintSet.END)
                    // The list ends where the close button begins, and the close button's start is
                    // tied back to the list's end, forming a horizontal chain.
                    connect(it, ConstraintSet.END, binding.closeButton.id, ConstraintSet.START)
                }
                binding.closeButton.adjustConstrain {
                    clear(it, ConstraintSet.START)
                    clear(it, ConstraintSet.BOTTOM)
                    connect(it, ConstraintSet.START, binding.quickSettingsContainer.id, ConstraintSet.END)
                    connect(
                        it, ConstraintSet.TOP, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.TOP
                    )
                    connect(it, ConstraintSet.END, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.END)
                    setMargin(
                        binding.closeButton.id,
                        ConstraintSet.START,
                        resources.getDimensionPixelSize(R.dimen.camera_quick_setting_info_title_margin_end)
                    )

                }

            }
            LayoutOrientation.REVERSE_LANDSCAPE -> {
                binding.container.apply {
                    layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                        width = ConstraintLayout.LayoutParams.MATCH_PARENT
                    }
                }
                binding.quickSettingsContainer.adjustConstrain {
                    clear(it, ConstraintSet.END)
                    connect(
                        it, ConstraintSet.END, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.END
                    )
                }
                // END is cleared too, so only START and BOTTOM pin the button, against the
                // parent's start corner.
                binding.closeButton.adjustConstrain {
                    clear(it, ConstraintSet.START)
                    clear(it, ConstraintSet.END)
                    clear(it, ConstraintSet.TOP)
                    connect(
                        it, ConstraintSet.START, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.START
                    )
                    connect(
                        it, ConstraintSet.BOTTOM, ConstraintLayout.LayoutParams.PARENT_ID, ConstraintSet.BOTTOM
                    )
                    setMargin(
                        binding.closeButton.id,
                        ConstraintSet.BOTTOM,
                        resources.getDimensionPixelSize(R.dimen.camera_quick_setting_close_button_margin_bottom)
                    )
                }
            }
        }
    }


    /**
     * Uses measured sizes, so it works only after a layout pass; rotation is about the view's
     * centre, and the translations move the rotated box back into place.
     */
    private fun rotateContainer(layoutOrientation: LayoutOrientation) {
        val parentWidth = binding.quickSettingRoot.width
        val containerMarginBottom =
            resources.getDimensionPixelSize(R.dimen.camera_quick_setting_container_margin_bottom)
        val containerMarginHorizontal =
            resources.getDimensionPixelSize(R.dimen.camera_quick_setting_padding_horizontal)
        val quickSettingInfoContainerOffset =
            resources.getDimensionPixelSize(R.dimen.camera_quick_setting_info_container_offset)
        val containerWidth = binding.container.width
        val containerHeight = binding.container.height
        var translationX = 0F
        var translationY = 0F
        // translation of the rotated container for each orientation
        when (layoutOrientation) {
            LayoutOrientation.PORTRAIT, LayoutOrientation.REVERSE_PORTRAIT -> {
                translationX = 0F
                translationY = 0F
            }
            LayoutOrientation.LANDSCAPE -> {
                // E.g. parentWidth 1080, containerHeight 600, padding 16: (1080-600-32)/2 = 224;
                // with containerWidth 1000, translationY = (600-1000)/2 = -200.
                translationX =
                    (parentWidth - containerHeight - (containerMarginHorizontal * 2)) / 2F
                translationY = (containerHeight - containerWidth) / 2F
            }
            LayoutOrientation.REVERSE_LANDSCAPE -> {
                // The same sizes give translationX = (1000-600)/2 = 200, while translationY stays
                // -200 as in LANDSCAPE.
                translationX = (containerWidth - containerHeight) / 2F
                translationY = (containerHeight - containerWidth) / 2F
            }
        }

        // limit the quick setting container height
        val quickSettingHeight = parentWidth - containerMarginBottom
        // Only shrinks: e.g. 1080 minus a 100 px margin caps the list at 980 px, and a shorter
        // list keeps its wrapped height.
        if (quickSettingHeight < binding.quickSettingsContainer.height) {
            binding.quickSettingsContainer.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = quickSettingHeight
                }
            }
        }
        // limit the info container height to the parent width minus the offset
        val infoContainerHeight = parentWidth - quickSettingInfoContainerOffset
        // Also only shrinks; a cap persists until something resets the layout params.
        if (infoContainerHeight < binding.infoContainer.height) {
            binding.infoContainer.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = infoContainerHeight
                }
            }
        }

        // limit the info description height to the rest of the info container
        val infoDescriptionHeight = infoContainerHeight - binding.infoTitleArea.height
        if (infoDescriptionHeight < binding.infoDescription.height) {
            binding.infoDescription.apply {
                layoutParams = (layoutParams as ConstraintLayout.LayoutParams).apply {
                    height = infoDescriptionHeight
                }
            }
        }

        // Applied last, after the height caps, which take effect on the next layout pass and
        // retrigger this method through the listener.
        binding.container.apply {
            rotation = layoutOrientation.toRotation()
            this.translationX = translationX
            this.translationY = translationY
        }
    }

    /**
     * A non-null item makes the view visible and renders it; null hides the view.
     */
    private fun updateItemView(view: QuickSettingItemView, item: QuickSettingItem?) {
        item?.let {
            view.visibility = View.VISIBLE
            view.updateItem(item)
        } ?: kotlin.run {
            view.visibility = View.GONE
        }
    }
}
