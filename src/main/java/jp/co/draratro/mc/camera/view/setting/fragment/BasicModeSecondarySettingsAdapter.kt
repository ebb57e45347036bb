/*
 * Binds the setting items of the first category in a list to ListView rows. Each row shows a title
 * and either an optional value line or a switch, and is dimmed while the item is restricted.
 * setSettingItems replaces the held list, and callers must then call notifyDataSetChanged for rows
 * to redraw. Every read goes to index 0 only, so the list must be non-null and hold at least one
 * category before the ListView queries the adapter.
 */
package jp.co.draratro.mc.camera.view.setting.fragment

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Switch
import android.widget.TextView
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingCategoryItem
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem
import jp.co.draratro.mc.camera.view.setting.settingitem.SettingLayoutType

class BasicModeSecondarySettingsAdapter(private val mContext: Context, settingItems: List<CameraSettingCategoryItem>?) : BaseAdapter() {
    /**
     * Replaced wholesale by setSettingItems; categories after the first are never read.
     */
    private var mSettingItems: List<CameraSettingCategoryItem>? = null

    init {
        setSettingItems(settingItems)
    }

    fun setSettingItems(settingItems: List<CameraSettingCategoryItem>?) {
        mSettingItems = settingItems
    }

    override fun getCount(): Int {
        return mSettingItems!![0].cameraSettingItems.size
    }

    override fun getItem(position: Int): Any {
        return mSettingItems!![0].cameraSettingItems[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        var convertView: View? = convertView
        if (convertView == null) {
            val li = LayoutInflater.from(mContext)
            convertView = li.inflate(R.layout.fragment_basic_mode_setting_list_item, null)
        }

        // The cast expects every entry in the category to be a CameraSettingItem; any other type
        // throws ClassCastException here.
        val settingItem = mSettingItems!![0].cameraSettingItems[position] as CameraSettingItem

        val titleContainerView = convertView!!.findViewById<View>(R.id.title_container)
        // A clickable row consumes its own taps, so the ListView's item click listener is not
        // called for a restricted item that has no restriction dialog to show. Every other row
        // stays non-clickable and reaches that listener.
        convertView.isClickable = settingItem.isRestricted && settingItem.restrictMessageDialogId === DialogId.DLG_INVALID

        if (settingItem.settingLayoutType === SettingLayoutType.SWITCH) {
            // Switch rows drop the end padding to zero because the switch widget fills that space.
            titleContainerView.setPaddingRelative(titleContainerView.paddingStart, titleContainerView.paddingTop, 0,
                    titleContainerView.paddingBottom)
        } else {
            // 通常の項目には、Switchの分の余白が設けられているので、余白を広げる
            val paddingEnd = mContext.resources.getDimensionPixelSize(R.dimen.auto_mode_settings_list_item_margin_end)
            titleContainerView.setPaddingRelative(titleContainerView.paddingStart, titleContainerView.paddingTop, paddingEnd,
                    titleContainerView.paddingBottom)
        }

        val titleView = convertView.findViewById<TextView>(R.id.title)
        val title = settingItem.titleText
        if (!TextUtils.isEmpty(title)) {
            titleView.text = title
            titleView.isEnabled = !settingItem.isRestricted
        }

        val valueText = settingItem.valueText
        val valueView = convertView.findViewById<TextView>(R.id.sub_description)
        // Switch rows never show the value line. Other rows show it only when there is value text,
        // and GONE also removes its space from the row.
        if (settingItem.settingLayoutType === SettingLayoutType.SWITCH || TextUtils.isEmpty(valueText)) {
            valueView.visibility = View.GONE
        } else {
            valueView.text = valueText
            valueView.visibility = View.VISIBLE
            valueView.isEnabled = !settingItem.isRestricted
        }

        val switchView = convertView.findViewById<Switch>(R.id.switch_widget)
        if (settingItem.settingLayoutType === SettingLayoutType.SWITCH) {
            val valueItem = settingItem.selectedValueItem
            if (valueItem != null) {
                // The switch is on unless the selected value is the off value; with no selected
                // value the checked state is left as it was.
                switchView.isChecked = !valueItem.isOffValue
            }
            switchView.visibility = View.VISIBLE
            switchView.isEnabled = !settingItem.isRestricted
        } else {
            switchView.visibility = View.GONE
        }

        // The item supplies the text a screen reader announces for the whole row.
        convertView.contentDescription = settingItem.getAdditionalTextForAccessibility();
        return convertView
    }

    /**
     * 設定項目の取得
     * @param key 取得する設定項目のキー
     * @return CameraSettingItem
     */
    fun getSettingItem(key: SettingKey.Key<*>): CameraSettingItem? {
        val count = count
        for (i in 0 until count) {
            // Keys are compared by identity, so the same key instance must be passed. The first
            // match wins, and null means the first category holds no such key.
            val item = mSettingItems!![0].cameraSettingItems[i] as CameraSettingItem
            if (item.key === key) {
                return item
            }
        }
        return null
    }
}
