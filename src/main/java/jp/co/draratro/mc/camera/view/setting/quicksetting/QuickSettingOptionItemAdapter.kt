/*
 * Shows one icon button per quick setting option and passes tapped options back through the
 * constructor callback. The caller hands a new list to updateItems, which stores it in itemList.
 * RecyclerView then sizes itself from that list and binds each row with the option at its
 * position. Each row's enabled and selected state comes from the option's appearance and
 * isSelected flag.
 */
package jp.co.draratro.mc.camera.view.setting.quicksetting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.draratro.mc.camera.databinding.QuickSettingOptionItemBinding
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.util.ResourceUtil
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingResource

/**
 * Adapter for quick setting options. Rows are refreshed through updateItems.
 */
class QuickSettingOptionItemAdapter(
    private val onItemClick: (QuickSettingOptionItem) -> Unit
) : RecyclerView.Adapter<QuickSettingOptionItemAdapter.ViewHolder>() {
    class ViewHolder(val binding: QuickSettingOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Every bind resets the icon, states, label and listener, so a recycled holder carries
         * nothing over from its previous option.
         */
        fun bind(item: QuickSettingOptionItem, onItemClick: (QuickSettingOptionItem) -> Unit) {
            binding.itemButton.apply {
                setImageDrawable(
                    binding.root.context.getDrawable(
                        item.iconResId
                    )
                )
                // Selection is shown only on enabled options: an option whose appearance is not
                // ENABLED but whose isSelected is true draws as unselected.
                isSelected = item.appearance == SettingAppearance.ENABLED && item.isSelected
                isEnabled = item.appearance == SettingAppearance.ENABLED
                // The spoken label is the setting's title text, a space, then this option's own
                // text.
                contentDescription =
                    "${ResourceUtil.getString(binding.root.context, CameraSettingResource.getTitleTextId(item.value.settingKey))} ${
                        ResourceUtil.getString(
                            binding.root.context,
                            item.textResId
                        )
                    }"
            }
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    var itemList: List<QuickSettingOptionItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            QuickSettingOptionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return itemList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(itemList[position], onItemClick)
    }

    fun updateItems(items: List<QuickSettingOptionItem>) {
        // The new list may hold more or fewer options than the old one, so every row is redone.
        itemList = items
        notifyDataSetChanged()
    }
}
