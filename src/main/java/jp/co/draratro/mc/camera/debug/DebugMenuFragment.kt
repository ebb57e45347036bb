/*
 * Builds the menu in code as a vertical list of rows, each inflated from debugmenu_item_layout and
 * wrapped in a ScrollView. Tapping the first row starts DebugCameraSettingsActivity. The zoom
 * row's switch starts from the stored boolean and writes every change back to the same preferences
 * file.
 */
package jp.co.draratro.mc.camera.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.Switch
import android.widget.TextView

import androidx.fragment.app.Fragment

import jp.co.draratro.mc.camera.R

/**
 * The entries of the debug menu: the raw camera-settings list and the switches that
 * DebugParameterUtils reads from its own preferences file.
 */
class DebugMenuFragment : Fragment() {

    companion object {
        private const val CAMERA_SETTINGS_TITLE = "Camera settings"
        private const val CAMERA_SETTINGS_SUMMARY = "Every stored setting, raw"
        private const val MAX_ZOOM_RATIO_TO_X3_LIMITATION_DISABLED_TITLE = "Disable x3 max zoom ratio limitation"
        private const val MAX_ZOOM_RATIO_TO_X3_LIMITATION_DISABLED_SUMMARY = "Basic mode zooms as far as the camera goes"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

        addItem(inflater, list, CAMERA_SETTINGS_TITLE, CAMERA_SETTINGS_SUMMARY).setOnClickListener {
            startActivity(Intent(requireContext(), DebugCameraSettingsActivity::class.java))
        }

        // Same file name and MODE_PRIVATE that DebugParameterUtils reads. A value written here is
        // still ignored on a user build.
        val preferences = inflater.context.getSharedPreferences(DebugParameterUtils.PREFERENCES_NAME, Context.MODE_PRIVATE)
        val zoomItem = addItem(inflater, list, MAX_ZOOM_RATIO_TO_X3_LIMITATION_DISABLED_TITLE,
                MAX_ZOOM_RATIO_TO_X3_LIMITATION_DISABLED_SUMMARY)
        // Every row's layout has this switch, but only this row makes it visible, so the
        // camera-settings row shows none.
        val zoomSwitch = zoomItem.findViewById<Switch>(R.id.setting_value_switch)
        zoomSwitch.visibility = View.VISIBLE
        // Set before the listener is attached, so restoring the stored value does not write it
        // back.
        zoomSwitch.isChecked = preferences.getBoolean(DebugParameterUtils.KEY_MAX_ZOOM_RATIO_TO_X3_LIMITATION_DISABLED, false)
        zoomSwitch.setOnCheckedChangeListener { _, isChecked ->
            preferences.edit().putBoolean(DebugParameterUtils.KEY_MAX_ZOOM_RATIO_TO_X3_LIMITATION_DISABLED, isChecked).apply()
        }
        // A tap anywhere on the row flips the switch, which then stores the new value.
        zoomItem.setOnClickListener { zoomSwitch.toggle() }

        // A ScrollView holds a single child, so the rows go into the LinearLayout and that one
        // layout is wrapped.
        return ScrollView(inflater.context).apply { addView(list) }
    }

    private fun addItem(inflater: LayoutInflater, list: LinearLayout, title: String, summary: String): View {
        // Passing the list as parent gives the row LinearLayout layout params. attachToRoot is
        // false because addView below adds the row once.
        val item = inflater.inflate(R.layout.debugmenu_item_layout, list, false)
        item.findViewById<TextView>(R.id.setting_title).text = title
        // The setting_value view carries the summary text here, not a stored value.
        item.findViewById<TextView>(R.id.setting_value).text = summary
        list.addView(item)
        return item
    }
}
