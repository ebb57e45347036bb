/*
 * Lists video quality choices as text rows and reports the tapped VideoQuality to the constructor
 * callback. Rows are supplied through ListAdapter's submitList, and DiffUtil compares the old and
 * new lists to decide which rows change.
 */
package jp.co.draratro.mc.camera.view.setting.streamingquicksetting

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality
import jp.co.draratro.mc.camera.databinding.VideoQualitySettingOptionItemBinding

class VideoQualityItemAdapter(
    private val onItemClick: (VideoQuality) -> Unit
) : ListAdapter<VideoQualityItemAdapter.VideoQualityItem, VideoQualityItemAdapter.ViewHolder>(diffCallback) {
    companion object {
        private val diffCallback = object : DiffUtil.ItemCallback<VideoQualityItem>() {
            // Both checks use full data class equality, so an item whose isSelected or displayText
            // changes counts as a different item and is replaced rather than updated in place. For
            // example, moving the selection from one quality to another replaces both rows.
            override fun areItemsTheSame(oldItem: VideoQualityItem, newItem: VideoQualityItem) = oldItem == newItem
            override fun areContentsTheSame(
                oldItem: VideoQualityItem,
                newItem: VideoQualityItem
            ) = oldItem == newItem
        }
    }

    data class VideoQualityItem(
        val value: VideoQuality,
        val isSelected: Boolean,
        val displayText: String
    )

    class ViewHolder(val binding: VideoQualitySettingOptionItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: VideoQualityItem, onItemClick: (VideoQuality) -> Unit) {
            binding.name.run {
                text = item.displayText
                isSelected = item.isSelected
            }
            binding.root.setOnClickListener {
                // Only the quality value is passed on, not the row's selection or text.
                onItemClick(item.value)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            VideoQualitySettingOptionItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        // Count and binding both read currentList, so they work from the same list snapshot.
        return currentList.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(currentList[position], onItemClick)
    }
}
