/*
 * Fills the image variant of the setting-detail layout for the camera setting item held in the
 * inherited mCameraSettingItem. updateViews shows a title and value list only for items whose
 * layout type is VALUES_IMAGE_DETAIL, and shows an image when the item names one. It builds the
 * same scrolling description as the plain detail fragment, but every sub-description gets a blank
 * line before it. A divider appears between the description and the list only when both are
 * visible. The information row and the back button work as in the plain detail fragment.
 */
package jp.co.draratro.mc.camera.view.setting.fragment

import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.AdapterView
import android.widget.AdapterView.OnItemClickListener
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ListView
import android.widget.TextView
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.util.removeAccessibilityClickable
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem
import jp.co.draratro.mc.camera.view.setting.settingitem.SettingLayoutType

/**
 * A setting value list detail fragment with [ImageView].
 */
class ProModeCameraSettingsImageDetailFragment : CameraSettingsDetailFragment() {
    /**
     * Returns the same key text that the plain detail fragment uses.
     */
    override fun getStateItemKey(): String {
        return STATE_ITEM_KEY
    }

    /**
     * Is called again on refresh, so every view's visibility is set on each pass.
     */
    override fun updateViews(view: View) {
        val layoutType = mCameraSettingItem.settingLayoutType
        val detailBar =
            view.findViewById<View>(R.id.detail_bar)
        val detailTitle =
            view.findViewById<TextView>(R.id.detail_title)
        val valueList = view.findViewById<ListView>(R.id.value_list)
        val description =
            view.findViewById<TextView>(R.id.description)
        val infoContainer = view.findViewById<View>(R.id.info_container)
        val information =
            view.findViewById<TextView>(R.id.information)
        val infoIcn =
            view.findViewById<View>(R.id.info_icn)
        val infoDivider = view.findViewById<View>(R.id.info_divider)
        val detailBackKey = view.findViewById<ImageButton>(R.id.detail_back_key)
        val infoImage = view.findViewById<ImageView>(R.id.info_image)
        val listDivider = view.findViewById<View>(R.id.list_divider)
        // Switch items have no branch here, so any layout type other than VALUES_IMAGE_DETAIL
        // hides the bar, title and list.
        when (layoutType) {
            SettingLayoutType.VALUES_IMAGE_DETAIL -> {
                detailBar.visibility = View.VISIBLE
                detailTitle.visibility = View.VISIBLE
                valueList.visibility = View.VISIBLE
                detailTitle.text = mCameraSettingItem.titleText
                valueList.choiceMode = mCameraSettingItem.choiceMode
                if (valueList.adapter != null) {
                    val adapter = valueList.adapter as ValueArrayAdapter
                    // Notification is off while the adapter is cleared and refilled, so the list
                    // redraws only once, at notifyDataSetChanged.
                    adapter.setNotifyOnChange(false)
                    adapter.clear()
                    adapter.addAll(mCameraSettingItem.options)
                    adapter.notifyDataSetChanged()
                } else {
                    valueList.adapter =
                        ValueArrayAdapter(requireContext(), mCameraSettingItem.options, mCameraSettingItem.choiceMode)
                    // The listener is set only when the adapter is first created, and reusing the
                    // adapter keeps it.
                    valueList.onItemClickListener =
                        OnItemClickListener { parent: AdapterView<*>, _: View?, position: Int, _: Long ->
                            handleItemClicked(parent, position)
                        }
                }
            }
            else -> {
                detailBar.visibility = View.GONE
                detailTitle.visibility = View.GONE
                valueList.visibility = View.GONE
            }
        }

        // Set the image view
        val imageResId = mCameraSettingItem.imageResId
        // -1 means no image, and the image view is then removed from the layout.
        if (imageResId != -1) {
            infoImage.visibility = View.VISIBLE
            infoImage.setImageResource(imageResId)
        } else {
            infoImage.visibility = View.GONE
        }
        val descriptionResIds: List<Int> = mCameraSettingItem.descriptionResIdList
        val subDescriptionResIds: List<Int> = mCameraSettingItem.subDescriptionResIdList
        if (descriptionResIds.isNotEmpty()) {
            description.visibility = View.VISIBLE
            var descriptionStr: String? = null
            for (descriptionResId in descriptionResIds) {
                // The first string that is read starts the text and later ones follow on new
                // lines; while there is no context, strings are skipped.
                descriptionStr = if (descriptionStr == null) {
                    val context = context ?: continue
                    context.getString(descriptionResId)
                } else {
                    descriptionStr + '\n' + context?.getString(descriptionResId)
                }
            }
            for (subDescriptionResId in subDescriptionResIds) {
                if (subDescriptionResId != -1) {
                    // No save-destination special case exists here: each non -1 sub-description
                    // follows a blank line, so "A" with sub "C" gives "A\n\nC".
                    descriptionStr += "\n\n" + context?.getString(subDescriptionResId)
                }
            }
            description.text = descriptionStr
            description.movementMethod = ScrollingMovementMethod.getInstance()
            description.removeAccessibilityClickable()
        } else {
            description.visibility = View.GONE
        }

        // Put the divider when both of description and list are shown
        if (description.visibility == View.VISIBLE &&
                valueList.visibility == View.VISIBLE) {
            listDivider.visibility = View.VISIBLE
        } else {
            listDivider.visibility = View.GONE
        }
        // -1 hides the whole information row; otherwise it is shown, and its text is replaced only
        // when informationText is not empty.
        if (mCameraSettingItem.informationResId != -1) {
            infoContainer.visibility = View.VISIBLE
            information.visibility = View.VISIBLE
            val informationText = this.informationText
            if (!TextUtils.isEmpty(informationText)) {
                information.text = informationText
            }
            infoIcn.visibility = View.VISIBLE
        } else {
            infoContainer.visibility = View.GONE
            information.visibility = View.GONE
            infoIcn.visibility = View.GONE
        }
        // Depends on the information visibility set just above, so this must stay after that
        // block.
        infoDivider.visibility =
            if (information.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        detailBackKey.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    /**
     * Returns the image-detail layout, which holds the extra info_image and list_divider views
     * that updateViews looks up.
     */
    protected override fun getLayoutResId(): Int {
        return R.layout.fragment_setting_image_detail
    }

    companion object {
        private const val STATE_ITEM_KEY = "CameraSettingItem"
        fun newInstance(
                item: CameraSettingItem?
        ): ProModeCameraSettingsImageDetailFragment {
            // Sets the item on a new instance; updateViews reads it with no null checks.
            val fragment = ProModeCameraSettingsImageDetailFragment()
            fragment.mCameraSettingItem = item
            return fragment
        }
    }
}
