/*
 * Fills the shared setting-detail layout for the one camera setting item held in the inherited
 * mCameraSettingItem. updateViews picks the controls from the item's layout type: a tappable
 * on/off bar for switch items, a title plus a value list for value items, and nothing for other
 * types. It then builds a scrolling description from the item's string resources, shows an
 * information row only when the item has an information resource, and makes the back button call
 * the activity's back handling. newInstance must set the item first, because updateViews reads it
 * with no null checks.
 */
package jp.co.draratro.mc.camera.view.setting.fragment

import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.widget.AdapterView
import android.widget.ImageButton
import android.widget.ListView
import android.widget.TextView
import androidx.core.content.ContextCompat
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.util.removeAccessibilityClickable
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem
import jp.co.draratro.mc.camera.view.setting.settingitem.SettingLayoutType

/**
 * A setting value list detail fragment.
 */
class ProModeCameraSettingsDetailFragment : CameraSettingsDetailFragment() {

    /**
     * Returns the key string declared in the companion object, which the image-detail fragment
     * declares with the same text.
     */
    override fun getStateItemKey(): String {
        return STATE_ITEM_KEY
    }

    /**
     * Runs every time the views are refreshed, so each branch sets the visibility of every view it
     * touches and does not rely on earlier state.
     */
    override fun updateViews(view: View) {
        val layoutType = mCameraSettingItem.settingLayoutType
        val selectedValueItem = mCameraSettingItem.selectedValueItem
        val detailBar =
            view.findViewById<View>(R.id.detail_bar)
        val detailTitle =
            view.findViewById<TextView>(R.id.detail_title)
        val valueList =
            view.findViewById<ListView>(R.id.value_list)
        val description =
            view.findViewById<TextView>(R.id.description)
        val infoContainer = view.findViewById<View>(R.id.info_container)
        val information =
            view.findViewById<TextView>(R.id.information)
        val infoIcn =
            view.findViewById<View>(R.id.info_icn)
        val infoDivider = view.findViewById<View>(R.id.info_divider)
        val detailBackKey = view.findViewById<ImageButton>(R.id.detail_back_key)
        when (layoutType) {
            SettingLayoutType.SWITCH_DETAIL -> {
                detailBar.visibility = View.VISIBLE
                detailTitle.visibility = View.VISIBLE
                valueList.visibility = View.GONE
                // The title shows the selected value's own name, and its color and the bar's
                // background both follow this flag; an off value gives the inactive pair.
                val isOn = !selectedValueItem.isOffValue
                detailTitle.setTextColor(
                    if (isOn) ContextCompat.getColor(requireContext(), R.color.settings_detail_active_text_color)
                    else ContextCompat.getColor(requireContext(), R.color.settings_detail_inactive_text_color)
                )
                detailTitle.setText(selectedValueItem.nameResId)
                // Tapping the bar goes to the inherited switch handler; this branch hides the
                // value list, so it is the only input for a switch item.
                detailBar.setOnClickListener { handleSwitchBarClicked(it) }
                detailBar.background =
                    ContextCompat.getDrawable(requireContext(), if (isOn) R.drawable.settings_detail_switch_active else R.drawable.settings_detail_switch_inactive)
            }
            SettingLayoutType.VALUES_DETAIL -> {
                detailBar.visibility = View.VISIBLE
                detailTitle.visibility = View.VISIBLE
                valueList.visibility = View.VISIBLE
                detailTitle.text = mCameraSettingItem.titleText
                valueList.choiceMode = mCameraSettingItem.choiceMode
                // On a refresh the existing adapter is refilled instead of replaced, which also
                // keeps the click listener attached when it was created.
                if (valueList.adapter != null) {
                    val adapter = valueList.adapter as ValueArrayAdapter
                    // With notification off, clear and addAll do not each redraw the list; the
                    // single notifyDataSetChanged below redraws it once.
                    adapter.setNotifyOnChange(false)
                    adapter.clear()
                    adapter.addAll(mCameraSettingItem.options)
                    adapter.notifyDataSetChanged()
                } else {
                    valueList.adapter = ValueArrayAdapter(requireContext(), mCameraSettingItem.options, mCameraSettingItem.choiceMode)
                    // Passes only the parent and the row position to the inherited handler; the
                    // row view and id are ignored.
                    valueList.onItemClickListener = AdapterView.OnItemClickListener { parent, _, position, _ -> handleItemClicked(parent, position) }
                }
            }
            else -> {
                detailBar.visibility = View.GONE
                detailTitle.visibility = View.GONE
                valueList.visibility = View.GONE
            }
        }
        val descriptionResIds: List<Int> = mCameraSettingItem.descriptionResIdList
        val subDescriptionResIds: List<Int> = mCameraSettingItem.subDescriptionResIdList
        // An item with no description ids hides the text entirely, and any sub-descriptions are
        // then skipped too.
        if (descriptionResIds.isNotEmpty()) {
            description.visibility = View.VISIBLE
            var descriptionStr: String? = null
            for (descriptionResId in descriptionResIds) {
                // Ids are joined with single newlines, so ids for "A" and "B" give "A\nB"; while
                // there is no context, the first string is skipped.
                descriptionStr = if (descriptionStr == null) {
                    @Suppress("MoveVariableDeclarationIntoWhen")
                    val context = context ?: continue
                    context.getString(descriptionResId)
                } else {
                    descriptionStr + '\n' + context?.getString(descriptionResId)
                }
            }
            for (subDescriptionResId in subDescriptionResIds) {
                // A sub-description id of -1 marks an empty slot and adds nothing.
                if (subDescriptionResId != -1) {
                    if (mCameraSettingItem.key == CommonSettings.SAVE_DESTINATION) {
                        val subDescription = context?.getString(subDescriptionResId)
                        // For the save-destination setting, a string that starts with '-' or a
                        // katakana middle dot (U+30FB) is treated as a bullet and goes on the next
                        // line; other strings get a blank line first.
                        if ((subDescription?.startsWith('-') == true) ||
                            (subDescription?.startsWith('\u30fb') == true)) {
                            descriptionStr += "\n$subDescription"
                        } else {
                            descriptionStr += "\n\n$subDescription"
                        }
                    } else {
                        // For every other setting, each sub-description starts after a blank line,
                        // so "A" plus sub "C" gives "A\n\nC".
                        descriptionStr += "\n\n" + context?.getString(subDescriptionResId)
                    }
                }
            }
            description.text = descriptionStr
            // Lets a long description scroll inside its own TextView.
            description.movementMethod = ScrollingMovementMethod.getInstance()
            description.removeAccessibilityClickable()
        } else {
            description.visibility = View.GONE
        }
        // -1 means the item has no information row, and then the container, text and icon are all
        // hidden.
        if (mCameraSettingItem.informationResId != -1) {
            infoContainer.visibility = View.VISIBLE
            information.visibility = View.VISIBLE
            val informationText = this.informationText
            // An empty informationText leaves whatever text the layout already holds.
            if (!TextUtils.isEmpty(informationText)) {
                information.text = informationText
            }
            infoIcn.visibility = View.VISIBLE
        } else {
            infoContainer.visibility = View.GONE
            information.visibility = View.GONE
            infoIcn.visibility = View.GONE
        }
        // Reads the visibility set just above, so the divider appears only with the information
        // row.
        infoDivider.visibility =
            if (information.visibility == View.VISIBLE) View.VISIBLE else View.GONE
        detailBackKey.setOnClickListener {
            activity?.onBackPressed()
        }
    }

    override fun getLayoutResId() = R.layout.fragment_setting_detail

    companion object {
        private const val STATE_ITEM_KEY = "CameraSettingItem"
        /**
         * The item may be null here, but updateViews dereferences it, so a null item must be
         * replaced before the views are updated.
         */
        fun newInstance(
                item: CameraSettingItem?
        ) = ProModeCameraSettingsDetailFragment().apply { mCameraSettingItem = item }
    }
}
