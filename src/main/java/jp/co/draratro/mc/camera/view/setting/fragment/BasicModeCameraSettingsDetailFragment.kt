/*
 * Fills the detail page for one basic-mode camera setting: a selectable value list, a multi-line
 * description, an optional picture, and a divider between the list and the description.
 * updateViews reads everything from mCameraSettingItem, which newInstance sets. It picks one of
 * two sets of view ids depending on whether the item has an image. The list adapter is created
 * once, with a click listener that forwards to handleItemClicked, and later calls only replace its
 * contents. The divider is handled after the list and the description because its visibility
 * depends on both of them.
 */
package jp.co.draratro.mc.camera.view.setting.fragment

import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import androidx.core.content.ContextCompat

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.removeAccessibilityClickable
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem
import jp.co.draratro.mc.camera.view.setting.settingitem.SettingLayoutType

class BasicModeCameraSettingsDetailFragment : CameraSettingsDetailFragment() {

    override fun getStateItemKey(): String = STATE_ITEM_KEY

    override fun updateViews(view: View) {
        // -1 marks an item without an image; this flag selects the *_image description and divider
        // ids and later decides the image block.
        val isUsingImage = (mCameraSettingItem.imageResId != -1)
        val settingLayoutType = mCameraSettingItem.settingLayoutType

        // value list view
        val valueList = view.findViewById<ListView>(R.id.value_list)
        // description view
        val description = view.findViewById<TextView>(if (isUsingImage) R.id.description_image else R.id.description)
        // category bar view
        val categoryDivider = view.findViewById<View>(if (isUsingImage) R.id.category_divider_image else R.id.category_divider)
        // image view
        val imageView = view.findViewById<ImageView>(R.id.setting_image)

        // Only VALUES_DETAIL shows the value list; every other layout type hides it.
        when (settingLayoutType) {
            SettingLayoutType.VALUES_DETAIL -> {
                valueList.visibility = View.VISIBLE
                valueList.choiceMode = mCameraSettingItem.choiceMode

                // When the adapter already exists, change notifications are switched off during
                // clear and addAll, so the list is refreshed once by the explicit
                // notifyDataSetChanged instead of after each step.
                if (null != valueList.adapter) {
                    // The cast holds because the else branch below installs a ValueArrayAdapter;
                    // any other adapter type here would throw ClassCastException.
                    val arrayAdapter = valueList.adapter as ValueArrayAdapter
                    arrayAdapter.setNotifyOnChange(false)
                    arrayAdapter.clear()
                    arrayAdapter.addAll(mCameraSettingItem.options)
                    arrayAdapter.notifyDataSetChanged()
                } else {
                    val options = mCameraSettingItem.options
                    val choiceMode = mCameraSettingItem.choiceMode
                    valueList.adapter = ValueArrayAdapter(
                        context!!, options, choiceMode
                    )
                    valueList.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
                        handleItemClicked(parent, position)
                    }
                }
            }
            else -> {
                valueList.visibility = View.GONE
            }
        }

        // description
        val descriptionResIdList = mCameraSettingItem.descriptionResIdList
        val subDescriptionResIdList = mCameraSettingItem.subDescriptionResIdList
        // descriptionResIdList is asserted non-null; an empty list hides the description, and
        // sub-descriptions are then not shown either.
        if (descriptionResIdList!!.isNotEmpty()) {
            description.visibility = View.VISIBLE
            var descriptionString: String? = null
            // Main descriptions are joined with single newlines, so ids for "A" and "B" give
            // "A\nB".
            for (descriptionResId in descriptionResIdList) {
                if (descriptionString == null) {
                    descriptionString = context?.getString(descriptionResId!!)
                } else {
                    descriptionString += "\n" + context?.getString(descriptionResId!!)
                }
            }

            for (subDescriptionResId in subDescriptionResIdList) {
                // Sub-description entries equal to -1 are skipped.
                if (subDescriptionResId != null && subDescriptionResId == -1) {
                    continue
                }
                // For SAVE_DESTINATION, a sub-description starting with '-' or '・' follows after
                // one newline, as a bullet under the previous line, and any other text is set off
                // by a blank line: after "A", "・X" gives "A\n・X" but "Y" gives "A\n\nY".
                if (mCameraSettingItem.key == CommonSettings.SAVE_DESTINATION){
                    val subDescription = context?.getString(subDescriptionResId!!)
                    descriptionString += if(subDescription != null && (subDescription.startsWith('-') || subDescription.startsWith('・'))){
                        "\n${subDescription}"
                    }else{
                        "\n\n${subDescription}"
                    }
                }else{
                    // For every other setting, each sub-description is set off by a blank line.
                    descriptionString += "\n\n" + context?.getString(subDescriptionResId!!)
                }
            }
            description.text = descriptionString
            // Lets the TextView scroll long text within its own bounds.
            description.movementMethod = ScrollingMovementMethod()
            description.removeAccessibilityClickable()
        } else {
            description.visibility = View.GONE
        }

        // list view and description both visible -> show divider
        if (description.visibility == View.VISIBLE && valueList.visibility == View.VISIBLE) {
            categoryDivider.visibility = View.VISIBLE
        } else {
            categoryDivider.visibility = View.GONE
        }

        if (isUsingImage) {
            // The drawable is loaded only when imageResId is not -1, the same test that chose the
            // view ids above.
            imageView.setImageDrawable(ContextCompat.getDrawable(context!!, mCameraSettingItem.imageResId))
            imageView.visibility = View.VISIBLE
        } else {
            imageView.visibility = View.GONE
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_basic_mode_setting_detail
    }

    companion object {
        const val STATE_ITEM_KEY = "BasicModeSettingItem"
        /**
         * Sets the item directly on the inherited field of a new instance; updateViews reads it
         * from there.
         */
        fun newInstance(item: CameraSettingItem): BasicModeCameraSettingsDetailFragment {
            val fragment = BasicModeCameraSettingsDetailFragment()
            fragment.mCameraSettingItem = item
            return fragment
        }
    }
}
