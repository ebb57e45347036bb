/*
 * Shows a guide screen of recommended camera settings with checkboxes, backed by a
 * RecommendedSettingsViewModel taken from the activity's view model provider. onCreateView builds
 * the description texts, gives the RecyclerView an adapter whose row clicks call setChecked, and
 * observes two LiveData values: one enables the confirm button and the other refreshes the list.
 * The confirm button opens a SettingMessageDialogFragment. A positive answer to the
 * RECOMMENDED_SETTINGS dialog, handled in onDismiss, sends an event and applies the settings.
 * showDialog, isDialogShowing and dismissDialog all find the dialog by the same tag,
 * "SettingMessageDialogFragment".
 */
package jp.co.draratro.mc.camera.view.setting.fragment

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.RecommendedSettingsActivity
import jp.co.draratro.mc.camera.databinding.FragmentRecommendedSettingsBinding
import jp.co.draratro.mc.camera.databinding.RecommendedSettingItemBinding
import jp.co.draratro.mc.camera.idd.event.IddApplyRecommendedSettingsEvent
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.util.removeAccessibilityClickable
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest
import jp.co.draratro.mc.camera.view.viewmodel.RecommendedSettingItem
import jp.co.draratro.mc.camera.view.viewmodel.RecommendedSettingsViewModel
import jp.co.draratro.mc.camera.view.viewmodel.getViewModelProvider

/**
 * Implements the dialog dismiss listener so the answer to the confirmation dialog can be handled
 * in onDismiss.
 */
class RecommendedSettingsFragment : Fragment(), SettingMessageDialogFragment.OnMessageDialogDismissListener {
    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentRecommendedSettingsBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentRecommendedSettingsBinding.inflate(inflater, container, false)

        // The text is built once per view creation, so it reflects the capturing mode at that
        // moment.
        binding.mainDescription.text = getMainDescription()
        // allow scroll long text
        binding.mainDescription.movementMethod = ScrollingMovementMethod()
        binding.mainDescription.removeAccessibilityClickable()

        // The sub text is used as a format string, and the recommended-button label fills its
        // argument so the guide can name that button.
        binding.subDescription.text = String.format(
            binding.subDescription.context.getString(R.string.camera_strings_rec_time_extension_guide_description_sub_txt),
            binding.subDescription.context.getString(R.string.camera_strings_rec_time_extension_guide_button_change_to_recommended_txt)
        )

        // No change animations when an item is updated
        (binding.recommendedSettingsList.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // The adapter starts with an empty list, and the observer below supplies the real items.
        // Each row click passes that row's index to setChecked.
        binding.recommendedSettingsList.adapter = RecommendedSettingsAdapter(binding.recommendedSettingsList.context, emptyList()) {
            recommendedSettingsViewModel.setChecked(it)
        }

        // Lets clicks reach the listener while the button is disabled because nothing is checked,
        // so the nothing-to-change dialog can still appear.
        binding.confirm.setAllowClickWhenDisabled(true)
        binding.confirm.setOnClickListener {
            // Three cases: with no selectable items, the nothing-to-change dialog opens; with
            // selectable and checked items, the confirmation opens; with selectable items but none
            // checked, the click does nothing. The !! throws if hasCheckedItems has no value yet.
            if (!recommendedSettingsViewModel.hasSelectableItems) {
                showDialog(DialogId.RECOMMENDED_SETTINGS_NOTHING_TO_CHANGE)
            } else if (recommendedSettingsViewModel.hasCheckedItems.value!!) {
                showDialog(DialogId.RECOMMENDED_SETTINGS)
            }
        }
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed
        // and are registered again on each onCreateView.
        recommendedSettingsViewModel.hasCheckedItems.observe(viewLifecycleOwner) {
            binding.confirm.isEnabled = it
        }
        recommendedSettingsViewModel.recommendedSettingItems.observe(viewLifecycleOwner) {
            (binding.recommendedSettingsList.adapter as RecommendedSettingsAdapter).dataList = it
            // Rebinds every row. Because change animations are turned off above, the rows update
            // without a cross-fade.
            binding.recommendedSettingsList.adapter?.notifyDataSetChanged()
        }

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The cast throws if this fragment is hosted by any other activity type.
        val actionBar = (activity as RecommendedSettingsActivity).supportActionBar
        if (actionBar != null) {
            // The title switches between the stream and record wording, following the same
            // streaming check used for the description.
            if (CameraProSetting.getInstance().getCurrentCapturingMode().isStreaming) {
                actionBar.setTitle(R.string.camera_strings_stream_time_extension_guide_title_txt)
            } else {
                actionBar.setTitle(R.string.camera_strings_rec_time_extension_guide_title_txt)
            }
            actionBar.setDisplayHomeAsUpEnabled(true)
            actionBar.setHomeAsUpIndicator(R.drawable.camera_common_back)
        }
    }

    override fun onPause() {
        super.onPause()

        // During a configuration change such as rotation the dialog is kept so it can be restored.
        // Otherwise it is dismissed when the screen pauses.
        if (!requireActivity().isChangingConfigurations) {
            dismissDialog()
        }
    }

    /**
     * Builds the main text as a heading, three recommended items, a battery heading and battery
     * items. For example, outside streaming it ends with the battery heading, a newline, then "- "
     * and the no-touch-tracking text. In streaming, the HD and low-quality lines come between
     * those two.
     */
    private fun getMainDescription(): String {
        val sb = StringBuilder()
        sb
            .append(getString(R.string.camera_strings_rec_time_extension_guide_description_main_txt)).append("\n\n")
            // Recommended Settings
            .append(getString(R.string.camera_strings_rec_time_extension_guide_sub_title_recommended_settings_txt)).append("\n")
            // - Stabilization
            .append("- ").append(getString(R.string.camera_strings_rec_time_extension_guide_item_stabilization_txt)).append("\n")
            // - Face/Eye AF
            .append("- ").append(getString(R.string.camera_strings_rec_time_extension_guide_item_face_eye_af_txt)).append("\n")
            // - Dynamic Range
            .append("- ").append(getString(R.string.camera_strings_rec_time_extension_guide_item_dynamic_range_txt)).append("\n\n")
            // To Reduce Battery Usage
            .append(getString(R.string.camera_strings_rec_time_extension_guide_sub_title_how_to_save_battery_txt))
        if (CameraProSetting.getInstance().getCurrentCapturingMode().isStreaming) {
            sb.append("\n")
                // - HD
                .append("- ").append(getString(R.string.camera_strings_rec_time_extension_guide_item_resolution_hd_txt)).append("\n")
                // - Lower Quality
                .append("- ").append(getString(R.string.camera_strings_rec_time_extension_guide_item_video_quality_low_txt))
        }
        // This closing line is appended in both modes, after the streaming lines when they are
        // present.
        sb.append("\n")
            // - No Touch Tracking
            .append("- ").append(getString(R.string.camera_strings_rec_time_extension_guide_item_no_touch_tracking_txt))
        return sb.toString()
    }

    /**
     * Looked up from the activity's provider on each access rather than stored in a field.
     */
    private val recommendedSettingsViewModel: RecommendedSettingsViewModel
        get() = requireActivity().getViewModelProvider().get(RecommendedSettingsViewModel::class.java)

    class RecommendedSettingsAdapter(
        val context: Context?,
        var dataList: List<RecommendedSettingItem>,
        val onItemClick: (Int) -> Unit
    ) : RecyclerView.Adapter<ViewHolder>() {
        override fun getItemCount(): Int {
            return dataList.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = RecommendedSettingItemBinding.inflate(LayoutInflater.from(context), parent, false)
            return ViewHolder(binding)
        }

        // The click lambda captures the position given at bind time, so it reports that index
        // until the row is bound again.
        override fun onBindViewHolder(holder: ViewHolder, postion: Int) {
            val item = dataList[postion]
            val binding = holder.binding as RecommendedSettingItemBinding
            binding.settingKey.text = item.titleText
            binding.settingCheckBox.isChecked = item.isChecked
            // A leading space is added to the current and recommended texts.
            binding.currentSetting.text = " ${context?.getText(item.currentTextId)}"
            binding.recommendedSetting.text = " ${context?.getText(item.recommendedTextId)}"

            // A disabled item view does not deliver clicks, so unselectable items ignore taps even
            // though a listener is set.
            binding.settingItem.isEnabled = item.selectable
            binding.settingItem.setOnClickListener {
                onItemClick(postion)
            }
        }
    }

    /**
     * Holds the generic binding type; onBindViewHolder casts it to the item binding.
     */
    class ViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

    private fun showDialog(dialogId: DialogId) {
        /**
         * Skips the request if a dialog with this tag already exists, so repeated clicks do not
         * stack dialogs.
         */
        if (isDialogShowing()) return

        val dialogRequest = MessageDialogRequest().apply {
            mDialogId = dialogId
        }
        val dialogFragment = SettingMessageDialogFragment.newInstance(dialogRequest, true)

        val fragmentManager = requireActivity().supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        transaction.add(dialogFragment, "SettingMessageDialogFragment")
        /**
         * Allowing state loss lets the dialog be added even after the activity has saved its
         * state. executePendingTransactions adds it right away, so a quick second click finds it
         * through isDialogShowing.
         */
        transaction.commitAllowingStateLoss()
        fragmentManager.executePendingTransactions()
    }

    private fun isDialogShowing(): Boolean {
        val dialogFragment = requireActivity().supportFragmentManager.findFragmentByTag("SettingMessageDialogFragment") as? DialogFragment
        // Requires the fragment to exist and to show as a dialog; null or a non-DialogFragment
        // under the tag gives false.
        return dialogFragment != null && dialogFragment.showsDialog
    }

    private fun dismissDialog() {
        val dialogFragment = requireActivity().supportFragmentManager.findFragmentByTag("SettingMessageDialogFragment") as? DialogFragment
        if (dialogFragment != null && dialogFragment.showsDialog) {
            dialogFragment.dismiss()
        }
    }

    override fun onDismiss(dialogRequest: MessageDialogRequest?, which: Int) {
        // Only a positive answer to RECOMMENDED_SETTINGS acts. The nothing-to-change dialog and
        // negative answers do nothing. The event is sent before applyRecommendedSettings runs.
        when (dialogRequest?.mDialogId) {
            DialogId.RECOMMENDED_SETTINGS -> {
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    IddApplyRecommendedSettingsEvent().setting(recommendedSettingsViewModel.recommendedSettingItems).send()
                    recommendedSettingsViewModel.applyRecommendedSettings()
                }
            }
            else -> {
            }
        }
    }

    companion object {
        const val FRAGMENT_RECOMMENDED_SETTINGS = "recommended_settings_fragment"
    }
}
