/*
 * A horizontal RecyclerView of numbered labels, each a third of its width wide, that snaps to the
 * nearest label and caps fling speed. The inner adapter holds the selected index. A label click or
 * notifyItemSelected rebinds every item so that only the selected one is marked, then reports the
 * index to the one registered listener. The adapter and layout manager are created in
 * onFinishInflate, so this works when inflated from XML, and the caller must set itemCount.
 */
package jp.co.draratro.mc.camera.view.memoryrecall.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import jp.co.draratro.mc.camera.databinding.MemoryRecallLabelLayoutBinding
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import kotlin.math.max
import kotlin.math.min

class MemoryRecallPicker(context: Context, attr: AttributeSet? = null) :
    RecyclerView(context, attr) {

    /**
     * The layout manager and the adapter both read this count, but changing it does not notify the
     * adapter.
     */
    var itemCount = 0

    override fun onFinishInflate() {
        super.onFinishInflate()
        adapter = PickerAdapter()
        layoutManager = object : LinearLayoutManager(context) {
            override fun canScrollHorizontally(): Boolean {
                // Disable layout scroll when the item count is at most INTERVAL_ITEM_COUNT
                return if (itemCount <= INTERVAL_ITEM_COUNT) {
                    // Up to three labels, each width/3 wide, fit across the view, so there is
                    // nothing to scroll.
                    false
                } else {
                    super.canScrollHorizontally()
                }
            }
        }.also {
            it.orientation = HORIZONTAL
        }
        (itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        LinearSnapHelper().attachToRecyclerView(this)
    }

    /**
     * Horizontal fling speed is clamped to ±MAX_SCROLL_VELOCITY: 5000 becomes 3000 and -4500
     * becomes -3000.
     */
    override fun fling(velocityX: Int, velocityY: Int): Boolean {
        return super.fling(
            if (velocityX > 0) {
                min(velocityX, MAX_SCROLL_VELOCITY)
            } else {
                max(velocityX, -MAX_SCROLL_VELOCITY)
            }, velocityY
        )
    }

    inner class PickerAdapter : RecyclerView.Adapter<ViewHolder>() {
        private var selectPosition = 0
        private var notify: ((position: Int) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = MemoryRecallLabelLayoutBinding.inflate(inflater)
            val viewHolder = ViewHolder(binding)

            binding.label.apply {
                // Each label takes parent width / INTERVAL_ITEM_COUNT
                width = parent.width / INTERVAL_ITEM_COUNT
                height = parent.height
                setOnClickListener {
                    // adapterPosition is -1 if the holder is no longer bound, and the mediator
                    // rejects a negative index.
                    setSelectPosition(viewHolder.adapterPosition)
                }
            }

            return viewHolder
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.label.apply {
                // Labels are 1-based: position 0 shows "1".
                text = (position + 1).toString()
                isSelected = (position == selectPosition)
                if (AccessibilityUtil.isTalkBackEnabled()
                    && isSelected) {
                    // Set announce for focused for accessibility
                    sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                }
            }
        }

        override fun getItemCount(): Int = this@MemoryRecallPicker.itemCount

        private fun setSelectPosition(position: Int) {
            this.selectPosition = position
            // The previous selection is not kept, so every item is rebound to clear its old
            // selected state.
            notifyItemRangeChanged(0, getItemCount())
            // This fires even when the index is unchanged, and the mediator's equality check is
            // what stops loops.
            notify?.invoke(selectPosition)
        }

        // client call
        fun notifyItemSelected(position: Int) {
            setSelectPosition(position)
        }

        /**
         * Only one listener is held, and a later call replaces it.
         */
        fun registerOnLabelClickListener(notify: ((position: Int) -> Unit)) {
            this.notify = notify
        }
    }

    class ViewHolder(val binding: MemoryRecallLabelLayoutBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        private const val INTERVAL_ITEM_COUNT = 3

        private const val MAX_SCROLL_VELOCITY = 3000
    }
}
