/*
 * Fills the image variant of a basic-mode setting detail page: a value list, a picture from the
 * item, a description and a divider. updateViews follows the same flow as the non-image detail
 * fragment, reading everything from mCameraSettingItem. It differs in using fixed view ids,
 * showing the list only for VALUES_IMAGE_DETAIL, and setting the picture by resource id. It also
 * never treats a setting key specially when joining sub-descriptions. The divider is decided last
 * because it depends on both the list and the description.
 */
package jp.co.draratro.mc.camera.view.setting.fragment

import android.view.View
import android.widget.AdapterView
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.util.removeAccessibilityClickable
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem
import jp.co.draratro.mc.camera.view.setting.settingitem.SettingLayoutType

class BasicModeCameraSettingsImageDetailFragment : CameraSettingsDetailFragment() {

    override fun getStateItemKey(): String = STATE_ITEM_KEY

    override fun updateViews(view: View) {
        val settingLayoutType = mCameraSettingItem.settingLayoutType
        // value list view
        val valueList = view.findViewById<ListView>(R.id.value_list)
        // description view
        val description = view.findViewById<TextView>(R.id.description)
        // category bar view
        val categoryDivider = view.findViewById<View>(R.id.category_divider)
        // image view
        val imageView = view.findViewById<ImageView>(R.id.info_image)

        // Every layout type other than VALUES_IMAGE_DETAIL hides the value list.
        when (settingLayoutType) {
            SettingLayoutType.VALUES_IMAGE_DETAIL -> {
                valueList.visibility = View.VISIBLE
                valueList.choiceMode = mCameraSettingItem.choiceMode

                // Reuses the existing adapter with notifications off during clear and addAll, so
                // the list is refreshed once by notifyDataSetChanged; the cast relies on the
                // adapter having been created in the else branch.
                if (null != valueList.adapter) {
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
                    // Set only when the adapter is first created, so later calls keep the same
                    // listener.
                    valueList.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ ->
                        handleItemClicked(parent, position)
                    }
                }
            }
            else -> {
                valueList.visibility = View.GONE
            }
        }

        // image
        val imageResId = mCameraSettingItem.imageResId
        // -1 means the item has no picture, and the image view is hidden.
        if (imageResId != -1) {
            imageView.visibility = View.VISIBLE
            imageView.setImageResource(imageResId)
        } else {
            imageView.visibility = View.GONE
        }

        // description
        val descriptionResIdList = mCameraSettingItem.descriptionResIdList
        val subDescriptionResIdList = mCameraSettingItem.subDescriptionResIdList
        // descriptionResIdList is asserted non-null; an empty list hides the description, and
        // sub-descriptions are then skipped too.
        if (descriptionResIdList!!.isNotEmpty()) {
            description.visibility = View.VISIBLE
            var descriptionString: String? = null
            // Main descriptions are joined with single newlines, so "A" and "B" give "A\nB".
            for (descriptionResId in descriptionResIdList) {
                if (descriptionString == null) {
                    descriptionString = context?.getString(descriptionResId!!)
                } else {
                    descriptionString += "\n" + context?.getString(descriptionResId!!)
                }
            }

            for (subDescriptionResId in subDescriptionResIdList) {
                // Entries equal to -1 are skipped.
                if (subDescriptionResId != null && subDescriptionResId == -1) {
                    continue
                }
                // Each sub-description is set off by a blank line, so "Y" after "A" gives
                // "A\n\nY".
                descriptionString += "\n\n" + context?.getString(subDescriptionResId!!)
            }
            description.text = descriptionString
            description.removeAccessibilityClickable()
        } else {
            description.visibility = View.GONE
        }

        // list view and description both visible -> show divider
        if (description.visibility == View.VISIBLE && valueList.visibility == View.VISIBLE) {
            // Shown only when both the list and the description ended up visible above.
            categoryDivider.visibility = View.VISIBLE
        } else {
            categoryDivider.visibility = View.GONE
        }
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_basic_mode_setting_image_detail
    }

    companion object {
        const val STATE_ITEM_KEY = "BasicModeSettingItem"
        /**
         * Sets the item directly on the inherited field of a new instance; updateViews reads it
         * from there.
         */
        fun newInstance(item: CameraSettingItem):
                BasicModeCameraSettingsImageDetailFragment {
            val fragment = BasicModeCameraSettingsImageDetailFragment()
            fragment.mCameraSettingItem = item
            return fragment
        }
    }
}
