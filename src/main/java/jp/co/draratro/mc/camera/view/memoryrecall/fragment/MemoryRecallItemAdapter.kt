/*
 * Fills each ListView row from a MemoryRecallItem with a title and an optional sub description,
 * reusing recycled rows through a ViewHolder stored in the view tag. A restricted item gets
 * disabled text, and its content description becomes its title plus a "not configurable" string in
 * place of the item's own accessibility text.
 */
package jp.co.draratro.mc.camera.view.memoryrecall.fragment

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.view.memoryrecall.memoryrecallitem.MemoryRecallItem

/**
 * Memory Recall List's [ListAdapter].
 *
 */
class MemoryRecallItemAdapter constructor(
    context: Context,
    private val items: List<MemoryRecallItem>
) : BaseAdapter() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    override fun getItem(position: Int): MemoryRecallItem = items[position]
    override fun getCount(): Int = items.size
    /**
     * The position doubles as the row id, so ids are not stable if the list changes.
     */
    override fun getItemId(position: Int): Long = position.toLong()
    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val view: View
        val holder: ViewHolder
        // A new row is inflated only when there is no recycled view. Otherwise the holder kept in
        // its tag is reused, which assumes every recycled view came from this adapter.
        if (convertView == null) {
            view = layoutInflater.inflate(
                R.layout.fragment_memory_recall_list_item, parent, false
            )
            holder =
                ViewHolder(view.findViewById(R.id.title), view.findViewById(R.id.sub_description))
            view.tag = holder
        } else {
            view = convertView
            holder = convertView.tag as ViewHolder
        }
        // Every bound field is reset on each call, because a recycled row still carries the values
        // of its previous item.
        view.minimumHeight =
            view.context.resources.getDimensionPixelSize(R.dimen.memory_recall_list_item_height)
        view.contentDescription = getItem(position).getAdditionalTextForAccessibility(view.context)
        setTitle(holder, getItem(position))
        setSubDescription(holder, getItem(position))
        // This replaces the description set just above for restricted items.
        if (getItem(position).isRestricted) {
            view.contentDescription =
                StringBuilder().append(getItem(position).title).append(" ").append(
                    view.context.getString(
                        R.string.camera_strings_accessibility_not_configurable_txt
                    )
                ).toString()
        }
        return view
    }

    private fun setTitle(
        viewHolder: ViewHolder,
        item: MemoryRecallItem
    ) = viewHolder.title.apply {
        text = item.title
        isEnabled = !item.isRestricted
    }

    private fun setSubDescription(
        viewHolder: ViewHolder,
        item: MemoryRecallItem
    ) = viewHolder.subDescription.apply {
        when {
            // An empty or null value hides the line and returns early, so isEnabled keeps whatever
            // the recycled row last had.
            TextUtils.isEmpty(item.valueText) -> {
                visibility = View.GONE
                return@apply
            }
            // Switch-type items show on or off from booleanValue instead of the raw value text.
            item.isLayoutTypeSwitch() -> {
                setText(
                    when (item.booleanValue) {
                        true -> R.string.camera_strings_settings_on_txt
                        false -> R.string.camera_strings_settings_off_txt
                    }
                )
            }
            else -> text = item.valueText
        }
        // This is reached for any non-empty value and re-shows a line that a previous item hid.
        visibility = View.VISIBLE
        isEnabled = !item.isRestricted
    }

    data class ViewHolder(val title: TextView, val subDescription: TextView)
}
