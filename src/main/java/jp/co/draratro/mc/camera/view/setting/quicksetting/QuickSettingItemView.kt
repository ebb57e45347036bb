/*
 * Renders one QuickSettingItem as either a basic row or a streaming row by showing one of two
 * sibling layouts in the inflated binding and hiding the other. updateItem stores the item and
 * redraws from it. Option taps from either horizontal list, and info taps, leave through the
 * public callbacks, which read the stored item at tap time. While the view is attached to a
 * window, it listens for touch-exploration changes and moves the info tap target between the whole
 * tile and the info icon.
 */
package jp.co.draratro.mc.camera.view.setting.quicksetting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import jp.co.draratro.mc.camera.databinding.QuickSettingItemBinding
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.util.adjustConstrain
import jp.co.draratro.mc.camera.util.isLargeDisplaySize
import jp.co.draratro.mc.camera.view.setting.streamingquicksetting.StreamingQuickSettingOptionItemAdapter

class QuickSettingItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Fires when touch exploration turns on or off; it is registered only between
     * onAttachedToWindow and onDetachedFromWindow.
     */
    private val touchExplorationStateChangeListener = AccessibilityManager
        .TouchExplorationStateChangeListener { isEnabled ->
            updateClickableArea(isEnabled)
        }

    private val basicOptionAdapter: QuickSettingOptionItemAdapter

    private val streamingOptionAdapter: StreamingQuickSettingOptionItemAdapter

    /**
     * Receives the option tapped in whichever list is showing; while this is null, taps are
     * dropped.
     */
    var onOptionItemClick: ((QuickSettingOptionItem) -> Unit)? = null

    /**
     * Receives the stored item when the info icon or the info background is tapped; before
     * updateItem is first called, nothing is sent.
     */
    var onInfoClick: ((QuickSettingItem) -> Unit)? = null

    private var binding = QuickSettingItemBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Last item passed to updateItem; while it is null, the click handlers and updateLayout do
     * nothing.
     */
    private var quickSettingItem: QuickSettingItem? = null

    init {
        binding.itemOptions.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.streamingItemOptions.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        // The lambdas read onOptionItemClick on each tap instead of capturing its value, so a
        // callback set after construction still gets taps.
        basicOptionAdapter = QuickSettingOptionItemAdapter {
            onOptionItemClick?.invoke(it)
        }
        streamingOptionAdapter = StreamingQuickSettingOptionItemAdapter {
            onOptionItemClick?.invoke(it)
        }
        // Both the icon and the background forward info taps, and updateClickableArea decides
        // which one is enabled.
        binding.itemInfo.setOnClickListener {
            quickSettingItem?.let { onInfoClick?.invoke(it) }
        }
        binding.backgroundWithInfo.setOnClickListener {
            quickSettingItem?.let { onInfoClick?.invoke(it) }
        }
        // The listener only reports later changes, so the starting state is applied here.
        updateClickableArea(AccessibilityUtil.isTalkBackEnabled())

        binding.itemOptions.adapter = basicOptionAdapter
        // With no item animator, updateItems refreshes the lists without change animations.
        binding.itemOptions.itemAnimator = null
        binding.streamingItemOptions.adapter = streamingOptionAdapter
        binding.streamingItemOptions.itemAnimator = null
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        AccessibilityUtil.register(touchExplorationStateChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        AccessibilityUtil.unregister(touchExplorationStateChangeListener)
    }

    /**
     * Nothing is shown until this is called; each call rebuilds the texts, visibilities and option
     * list from the new item.
     */
    fun updateItem(item: QuickSettingItem) {
        this.quickSettingItem = item
        updateLayout()
    }

    /**
     * Always targets the streaming title, which is the title shown for Streaming items.
     */
    fun focusOnItemTitleLayout(eventType: Int) {
        binding.streamingItemTitle.sendAccessibilityEvent(eventType)
    }

    private fun updateLayout() {
        // The branch is chosen by display type; a null item matches neither branch and leaves the
        // view unchanged.
        if (quickSettingItem?.disPlayType == QuickSettingItemType.Basic && quickSettingItem != null) {
            quickSettingItem?.run {
                // On large displays the option list is moved below the title area and stretched to
                // the parent's end, and the title area's end is tied to the parent's end; calling
                // again just sets the same constraints again.
                if (binding.root.context.isLargeDisplaySize()) {
                    val newLayoutParams = ConstraintLayout.LayoutParams(binding.itemOptions.layoutParams)
                    newLayoutParams.topToBottom = binding.titleAreaContainer.id
                    newLayoutParams.endToEnd = ConstraintSet.PARENT_ID
                    binding.itemOptions.layoutParams = newLayoutParams
                    binding.titleAreaContainer.adjustConstrain { viewId ->
                        clear(viewId, ConstraintSet.END)
                        connect(viewId, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                    }
                }

                // Only one of the two layouts is visible at a time.
                binding.streamingQuickSetting.visibility = GONE
                binding.quickSetting.visibility = VISIBLE

                binding.itemTitle.text =
                    context.getString(titleResId)
                // With info, the value goes into the info-styled text and the info controls
                // appear; without it, the plain text is used. Either way TalkBack reads title and
                // value as one phrase, e.g. title "Size" and value "Large" give "Size Large".
                if (hasInfo) {
                    binding.itemInfo.visibility = View.VISIBLE
                    binding.backgroundWithInfo.visibility = View.VISIBLE
                    binding.selectedOptionWithInfo.visibility = View.VISIBLE
                    binding.selectedOption.visibility = View.GONE
                    binding.selectedOptionWithInfo.text =
                        context.getString(selectedOptionResId)
                    binding.titleArea.contentDescription = binding.itemTitle.text.toString() + " " + binding.selectedOptionWithInfo.text.toString()
                } else {
                    binding.itemInfo.visibility = View.GONE
                    binding.backgroundWithInfo.visibility = View.GONE
                    binding.selectedOptionWithInfo.visibility = View.GONE
                    binding.selectedOption.visibility = View.VISIBLE
                    binding.selectedOption.text =
                        context.getString(selectedOptionResId)
                    binding.titleArea.contentDescription = binding.itemTitle.text.toString() + " " + binding.selectedOption.text.toString()
                }
                // The basic list shows the options; the streaming adapter is left untouched.
                basicOptionAdapter.updateItems(options)
            }
        } else if (quickSettingItem?.disPlayType == QuickSettingItemType.Streaming && quickSettingItem != null) {
            quickSettingItem?.run {
                // Only the option list is re-anchored below the streaming title; no title
                // constraints change here.
                if (binding.root.context.isLargeDisplaySize()) {
                    val newLayoutParams = ConstraintLayout.LayoutParams(binding.streamingItemOptions.layoutParams)
                    newLayoutParams.topToBottom = binding.streamingItemTitle.id
                    newLayoutParams.endToEnd = ConstraintSet.PARENT_ID
                    binding.streamingItemOptions.layoutParams = newLayoutParams
                }

                binding.quickSetting.visibility = GONE
                binding.streamingQuickSetting.visibility = VISIBLE
                // Streaming rows show only a title and options; selectedOptionResId,
                // descriptionResId and hasInfo are not read in this branch.
                binding.streamingItemTitle.text =
                    context.getString(titleResId)
                streamingOptionAdapter.updateItems(options)
            }
        }
    }

    /**
     * Needs the basic option list to have a laid-out child; with none, getChildAt(0) returns null
     * and this call throws.
     */
    fun setAccessibilityFocus() {
        // Focus on the first option item
        binding.itemOptions.getChildAt(0).sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
    }

    /**
     * Keeps exactly one info tap target enabled: the small icon while touch exploration is on, and
     * the tile background otherwise.
     */
    private fun updateClickableArea(isTalkbackEnabled: Boolean) {
        if (isTalkbackEnabled) {
            // Disable backgroundWithInfo to disable item tile clickable
            binding.backgroundWithInfo.isClickable = false
            binding.backgroundWithInfo.isEnabled = false
            // Enable itemInfo so it can accept click
            binding.itemInfo.isClickable = true
            binding.itemInfo.isEnabled = true
        } else {
            // Disable itemInfo to disable its clickable
            binding.itemInfo.isClickable = false
            binding.itemInfo.isEnabled = false
            // Enable backgroundWithInfo so it can accept click
            binding.backgroundWithInfo.isClickable = true
            binding.backgroundWithInfo.isEnabled = true
        }
    }
}
