/*
 * Shows DebugCameraSettingItem rows in a RecyclerView with two layouts, group headers and setting
 * rows. updateItems and clear replace the whole list and refresh every row. Binding writes each
 * view's adapter position into its tag. The click handler, attached when the view is created,
 * reads that tag back to hand the item and its index to the listener. Setting rows show a
 * capturing mode, lens, display mode, or a CameraSettingItem's title, value text and switch state.
 */
package jp.co.draratro.mc.camera.debug

import android.content.Context
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Switch
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import java.util.ArrayList

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem
import jp.co.draratro.mc.camera.view.setting.settingitem.SettingLayoutType

class DebugCameraSettingsAdapter(private var context: Context,
                                 private var onClickListener: DebugCameraSettingsActivity.OnSettingItemClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Starts empty, so getItemCount is zero until updateItems is called.
     */
    private var items: List<DebugCameraSettingItem> = ArrayList()

    companion object {
        // View types from getItemViewType: GROUP items get GROUP_ITEM_TYPE, and every other item
        // type shares SETTING_ITEM_TYPE.
        const val GROUP_ITEM_TYPE = 0
        const val SETTING_ITEM_TYPE = 1
    }

    fun updateItems(items: List<DebugCameraSettingItem>) {
        this.items = items
        // Any row may have changed, so every visible row is bound again.
        notifyDataSetChanged()
    }

    fun clear() {
        this.items = ArrayList()
        notifyDataSetChanged()
    }

    override fun getItemViewType(position: Int): Int {
        return if (items[position].type == DebugCameraSettingItem.GROUP) {
            GROUP_ITEM_TYPE
        } else {
            SETTING_ITEM_TYPE
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = if (viewType == GROUP_ITEM_TYPE) {
            LayoutInflater.from(context)
                    .inflate(R.layout.debugmenu_item_group_layout, parent, false)
        } else {
            LayoutInflater.from(context).inflate(R.layout.debugmenu_item_layout, parent, false)
        }
        // Attached once per created view. The index comes from the tag that onBindViewHolder
        // writes, so it stays correct after the view is recycled to another position.
        view.setOnClickListener { v ->
            val index = v.tag as Int
            // items is read at click time, so a click made after updateItems looks up the current
            // list.
            onClickListener.onClick(items[index], index)
        }
        val holder: RecyclerView.ViewHolder = if (viewType == GROUP_ITEM_TYPE) {
            DebugCameraSettingsGroupViewHolder(view)
        } else {
            DebugCameraSettingsViewHolder(view)
        }
        return holder
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The tag feeds the click handler. Clickable is reset to true here because both bindData
        // methods may turn it off, and a recycled view would keep that state.
        holder.itemView.tag = position
        holder.itemView.isClickable = true
        if (getItemViewType(position) == GROUP_ITEM_TYPE) {
            (holder as DebugCameraSettingsGroupViewHolder)
                    .bindData(context, items[position].categoryString)
        } else {
            (holder as DebugCameraSettingsViewHolder).bindData(context, items[position])
        }
    }

    class DebugCameraSettingsGroupViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(context: Context, name: String) {
            val titleView = itemView.findViewById<TextView>(R.id.group_name)
            // This runs after onBindViewHolder sets clickable to true, so group headers end up not
            // clickable.
            itemView.isClickable = false
            val typedValue = TypedValue()
            // Resolves the theme's colorAccent, following references, so typedValue.data holds the
            // color used for the header text.
            context.theme
                    .resolveAttribute(R.attr.colorAccent, typedValue, true)
            titleView.setTextColor(typedValue.data)
            titleView.text = name
        }
    }

    class DebugCameraSettingsViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindData(context: Context, debugItem: DebugCameraSettingItem) {
            val valueView = itemView.findViewById<TextView>(R.id.setting_value)
            val titleView = itemView.findViewById<TextView>(R.id.setting_title)
            val valueSwitch = itemView.findViewById<Switch>(R.id.setting_value_switch)
            // Every shared view is first reset to enabled, with the value text visible and the
            // switch hidden, because a recycled holder may still carry a previous row's state.
            titleView.isEnabled = true
            valueView.isEnabled = true
            valueView.visibility = View.VISIBLE
            valueSwitch.visibility = View.GONE
            if (debugItem.type == DebugCameraSettingItem.CAPTURING_MODE) {
                val mode = debugItem.capturingMode
                titleView.setText(R.string.debug_setting_capturing_mode_title_txt)
                // The three PHOTO_PRO modes show their full display names. Any other mode shows
                // its enum name, and a null mode leaves the value blank.
                valueView.text =
                        if (mode == CapturingMode.PHOTO_PRO_P)
                            context.getString(R.string.camera_strings_mode_p_fullname_txt)
                        else if (mode == CapturingMode.PHOTO_PRO_S)
                            context.getString(R.string.camera_strings_mode_s_fullname_txt)
                        else if (mode == CapturingMode.PHOTO_PRO_M)
                            context.getString(R.string.camera_strings_mode_m_fullname_txt)
                        else
                            if (mode == null) null else mode.name
            } else if (debugItem.type == DebugCameraSettingItem.CAMERA_ID) {

                val cameraId = debugItem.cameraId
                titleView.setText(R.string.camera_strings_lens_txt)
                // TELE, WIDE and ULTRA_WIDE map to lens label strings. Any other id shows its enum
                // name, and null leaves the value blank.
                valueView.text =
                        if (cameraId == CameraInfo.CameraId.TELE)
                            context.getString(R.string.camera_strings_lens_70mm_txt)
                        else if (cameraId == CameraInfo.CameraId.WIDE)
                            context.getString(R.string.camera_strings_lens_24mm_txt)
                        else if (cameraId == CameraInfo.CameraId.ULTRA_WIDE)
                            context.getString(R.string.camera_strings_lens_16mm_txt)
                        else
                            if (cameraId == null) null else cameraId.name
            } else if (debugItem.type == DebugCameraSettingItem.DISPLAY_MODE) {

                val displayMode = debugItem.displayMode
                titleView.setText(R.string.camera_strings_disp_txt)
                valueView.text =
                        if (displayMode == null) null else displayMode.name
            } else {
                // All remaining types need a CameraSettingItem. Without one, binding stops after
                // the reset above.
                val settingItem = debugItem.item ?: return

                // Falls back to the key's name when the item has no title text.
                titleView.text =
                        if (TextUtils.isEmpty(settingItem.titleText))
                            settingItem.key.name
                        else
                            settingItem.titleText
                titleView.isEnabled = !settingItem.isRestricted
                val value: String = settingItem.valueText
                // Value text is shown only for non-switch layouts with a non-empty value. A switch
                // row shows its state through valueSwitch instead.
                if (settingItem.settingLayoutType != SettingLayoutType.SWITCH && !TextUtils.isEmpty(
                                value)) {
                    valueView.text = value
                    valueView.visibility = View.VISIBLE
                    valueView.isEnabled = !settingItem.isRestricted
                    // The row is made unclickable only when a restricted value is shown. A
                    // restricted item with empty value text skips this branch, so its row stays
                    // clickable.
                    if (!valueView.isEnabled) {
                        itemView.isClickable = false
                    }
                } else {
                    valueView.visibility = View.GONE
                }
                if (settingItem.settingLayoutType == SettingLayoutType.SWITCH) {
                    // The switch is on unless the selected value is the off value. Restricted
                    // items show it disabled.
                    val selectedItem: CameraSettingItem.CameraSettingValueItem = settingItem.selectedValueItem
                    valueSwitch.isChecked = !selectedItem.isOffValue
                    valueSwitch.visibility = View.VISIBLE
                    valueSwitch.isEnabled = !settingItem.isRestricted
                } else {
                    valueSwitch.visibility = View.GONE
                }
            }
        }
    }
}
