/*
 * Lists the options of one streaming quick setting as text rows and forwards taps to the
 * constructor callback. updateItems swaps in a new list held in itemList, and RecyclerView reads
 * its size and binds each row from the option at that position. Row text comes from the streaming
 * text id of the option's value, and the spoken label puts the setting's title in front of that
 * text.
 */
package jp.co.draratro.mc.camera.view.setting.streamingquicksetting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.co.draratro.mc.camera.databinding.StreamingQuickSettingOptionItemBinding
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.view.setting.quicksetting.QuickSettingOptionItem
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingResource

class StreamingQuickSettingOptionItemAdapter(
    private val onItemClick: (QuickSettingOptionItem) -> Unit
) : RecyclerView.Adapter<StreamingQuickSettingOptionItemAdapter.ViewHolder>() {
    class ViewHolder(val binding: StreamingQuickSettingOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: QuickSettingOptionItem, onItemClick: (QuickSettingOptionItem) -> Unit) {
            binding.name.run {
                text = context.getString(CameraSettingResource.getStreamingSettingTextId(item.value))
                contentDescription = "${context.getString(CameraSettingResource.getTitleTextId(item.value.settingKey))} ${context.getString(CameraSettingResource.getStreamingSettingTextId(item.value))}"
                // Unlike the quick setting adapter, selection is shown here even when the option
                // is not enabled.
                isSelected = item.isSelected
                isEnabled = item.appearance == SettingAppearance.ENABLED
            }
            // The listener is set on every bind and does not look at appearance, so the callback
            // also receives options that are not enabled.
            binding.root.setOnClickListener {
                onItemClick(item)
            }
        }
    }

    var itemList: List<QuickSettingOptionItem> = emptyList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            StreamingQuickSettingOptionItemBinding.inflate(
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
