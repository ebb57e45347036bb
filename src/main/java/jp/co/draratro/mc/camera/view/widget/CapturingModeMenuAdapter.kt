/*
 * RecyclerView adapter that lists capturing modes in one of two looks, chosen once by withInfo and
 * passed into every ViewHolder. With info, a row shows the mode's initial, name and description at
 * full width. Without info, a row shows only the mode icon with its selected state, a click
 * callback and a spoken description, and the text views are hidden. ListAdapter diffs submitted
 * lists with diffCallback, and onBindViewHolder hands each item and the shared onItemClick to
 * ViewHolder.bind.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.databinding.CapturingModeMenuItemLayoutBinding
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingResource

class CapturingModeMenuAdapter(private val lifecycleOwner: LifecycleOwner, private val withInfo: Boolean, private val onItemClick: (mode: CapturingMode) -> Unit) : ListAdapter<CapturingModeMenuAdapter.CapturingModeItem, CapturingModeMenuAdapter.ViewHolder>(diffCallback) {
    /**
     * Equality covers both fields, so the same mode with a different isSelected is a different
     * item to the diff callback.
     */
    data class CapturingModeItem(val mode: CapturingMode, val isSelected: Boolean)

    class ViewHolder(
        val binding: CapturingModeMenuItemLayoutBinding,
        val lifecycleOwner: LifecycleOwner,
        val context: Context,
        private val withInfo: Boolean
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            if (!withInfo) {
                // The binding gets a lifecycle owner only in icon mode; info-mode holders leave it
                // unset.
                binding.lifecycleOwner = lifecycleOwner
            }
        }

        /**
         * The infoContainer width is set on every bind, MATCH_PARENT for info rows and
         * WRAP_CONTENT for icon rows, so a recycled holder never keeps a width from another bind.
         */
        fun bind(item: CapturingModeItem, onItemClick: (mode: CapturingMode) -> Unit) {
            if (withInfo) {
                binding.infoContainer.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
                val initialStr = context.getString(CameraSettingResource.getModeInitialNameResId(item.mode))
                val nameStr = context.getString(CameraSettingResource.getModeNameResId(item.mode))
                binding.initial.text = initialStr
                (binding.name.layoutParams as ConstraintLayout.LayoutParams).apply {
                    // The left margin of the name equals the pixel width of one space in the
                    // name's own paint, so the name sits one space-width after the initial.
                    marginStart = binding.name.paint.measureText(" ").toInt()
                    binding.name.layoutParams = this
                }
                binding.name.text = nameStr
                binding.description.setText(CameraSettingResource.getModeDescriptionResId(item.mode))
            } else {
                binding.infoContainer.layoutParams.width = ConstraintLayout.LayoutParams.WRAP_CONTENT
                binding.icon.setImageResource(CameraSettingResource.getProModeIconResId(item.mode))
                binding.iconContainer.isSelected = item.isSelected

                // A new listener is set on each bind and captures this item's mode. The isShown
                // check drops clicks while the container or any ancestor is not visible.
                binding.infoContainer.setOnClickListener {
                    if (binding.infoContainer.isShown) {
                        onItemClick.invoke(item.mode)
                    }
                }

                // A selected mode is read as the selected string, a comma, then the mode name; an
                // unselected mode is read as the name alone.
                val accessibilityText = StringBuffer().apply {
                    if (item.isSelected) {
                        append(context.getString(R.string.camera_strings_accessibility_setting_selected_txt))
                        append(", ")
                    }
                    append(context.getString(CameraSettingResource.getModeNameContentDescriptionResId(item.mode)))
                }
                binding.iconContainer.contentDescription = accessibilityText.toString()
                // Icon rows hide all three text views so that only the icon container shows.
                binding.initial.visibility = View.GONE
                binding.name.visibility = View.GONE
                binding.description.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToParent is false because RecyclerView attaches the row itself. The parent's
        // context is used both to inflate and to resolve strings in bind.
        return ViewHolder(CapturingModeMenuItemLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false), lifecycleOwner, parent.context, withInfo)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(getItem(position), onItemClick)
    }

    companion object {
        /**
         * Both callbacks compare whole items. Toggling selection therefore makes the old and new
         * entries count as different items, so the diff removes and reinserts them rather than
         * updating one in place.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<CapturingModeItem>() {
            override fun areItemsTheSame(
                oldItem: CapturingModeItem,
                newItem: CapturingModeItem
            ) = oldItem == newItem

            override fun areContentsTheSame(
                oldItem: CapturingModeItem,
                newItem: CapturingModeItem
            ) = oldItem == newItem
        }
    }
}
