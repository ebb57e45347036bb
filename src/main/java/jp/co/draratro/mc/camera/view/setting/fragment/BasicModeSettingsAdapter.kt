package jp.co.draratro.mc.camera.view.setting.fragment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseExpandableListAdapter
import android.widget.TextView
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingCategoryItem
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem

/**
 * Shows every category of the Basic-mode settings as a group whose children are its items. Each
 * child row is drawn the way BasicModeSecondarySettingsAdapter draws the rows of one category.
 */
class BasicModeSettingsAdapter(private val mContext: Context, settingItems: List<CameraSettingCategoryItem>) :
    BaseExpandableListAdapter() {
    private var mSettingItems: List<CameraSettingCategoryItem> = settingItems
    private var mRowAdapters: List<BasicModeSecondarySettingsAdapter> = emptyList()

    init {
        setSettingItems(settingItems)
    }

    fun setSettingItems(settingItems: List<CameraSettingCategoryItem>) {
        // Only swaps the lists; callers must call notifyDataSetChanged to redraw.
        mSettingItems = settingItems
        mRowAdapters = settingItems.map { BasicModeSecondarySettingsAdapter(mContext, listOf(it)) }
    }

    override fun getGroupCount(): Int = mSettingItems.size

    override fun getChildrenCount(groupPosition: Int): Int = mSettingItems[groupPosition].cameraSettingItems.size

    override fun getGroup(groupPosition: Int): Any = mSettingItems[groupPosition]

    override fun getChild(groupPosition: Int, childPosition: Int): Any =
        mSettingItems[groupPosition].cameraSettingItems[childPosition]

    override fun getGroupId(groupPosition: Int): Long = groupPosition.toLong()

    override fun getChildId(groupPosition: Int, childPosition: Int): Long = childPosition.toLong()

    override fun hasStableIds(): Boolean = false

    override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup): View {
        val view = convertView ?: LayoutInflater.from(mContext)
            .inflate(android.R.layout.simple_list_item_1, parent, false)
        view.findViewById<TextView>(android.R.id.text1).text = mSettingItems[groupPosition].categoryNameString
        return view
    }

    override fun getChildView(
        groupPosition: Int,
        childPosition: Int,
        isLastChild: Boolean,
        convertView: View?,
        parent: ViewGroup
    ): View = mRowAdapters[groupPosition].getView(childPosition, convertView, parent)

    override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean = true

    /**
     * Finds the item with the given key in any category, by identity; null when the key is absent.
     */
    fun getSettingItem(key: SettingKey.Key<*>): CameraSettingItem? {
        for (category in mSettingItems) {
            category.cameraSettingItems.firstOrNull { it.key === key }?.let { return it }
        }
        return null
    }
}
