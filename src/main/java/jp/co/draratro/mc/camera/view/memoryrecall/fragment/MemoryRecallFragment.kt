/*
 * Builds the memory recall screen: it inflates the layout, gives the save and cancel button ids to
 * the root layout, fills a ViewPager2 with one page per MrMode value and binds that pager to the
 * label picker through a mediator. Save either writes the view model's holder data or applies the
 * stored data, depending on isSaveMemoryRecall. In both cases it then finishes the activity with
 * RESULT_OK. Cancel goes through the back-press dispatcher. A message dialog added under a fixed
 * tag is dismissed when the fragment pauses.
 */
package jp.co.draratro.mc.camera.view.memoryrecall.fragment

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.MrMode
import jp.co.draratro.mc.camera.databinding.FragmentMemoryRecallBinding
import jp.co.draratro.mc.camera.view.memoryrecall.viewmodel.MemoryRecallViewModel
import jp.co.draratro.mc.camera.view.memoryrecall.widget.MemoryRecallMediator
import jp.co.draratro.mc.camera.view.memoryrecall.widget.MemoryRecallPicker
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest
import jp.co.draratro.mc.camera.view.setting.fragment.SettingMessageDialogFragment
import jp.co.draratro.mc.camera.view.viewmodel.getViewModelProvider
import jp.co.draratro.mc.camera.view.widget.TextWidthAlignConstraintLayout

class MemoryRecallFragment : Fragment(), SettingMessageDialogFragment.OnMessageDialogDismissListener {
    private var mediator: MemoryRecallMediator? = null

    /**
     * The view model is looked up through the hosting activity on every read, not cached, so
     * requireActivity throws if it is read while the fragment is detached.
     */
    private val mrViewModel: MemoryRecallViewModel
        get() {
            return requireActivity().getViewModelProvider().get(MemoryRecallViewModel::class.java)
        }

    /**
     * Both calls are null-safe, so this does nothing once the fragment has no activity.
     */
    val finishActivityAction: () -> Unit = {
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = (inflater.inflate(R.layout.fragment_memory_recall, container, false) as TextWidthAlignConstraintLayout).apply {
        targtChildIdList = listOf(R.id.memory_recall_button_save_set, R.id.memory_recall_button_cancel)
        findViewById<Button>(R.id.memory_recall_button_cancel).setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }
        findViewById<Button>(R.id.memory_recall_button_save_set).setOnClickListener {
            // The mediator is null when the pager or picker was not found, and then nothing is
            // saved or applied, but the activity still finishes.
            mediator?.run { if (mrViewModel.isSaveMemoryRecall) updateMemoryRecallData(mrViewModel.holder()) else applyMemoryRecallData() }
            finishActivityAction()
        }

        val pager = findViewById<ViewPager2>(R.id.memory_recall_view_page).apply {
            adapter = MemoryRecallPageAdapter(this@MemoryRecallFragment)
        }

        val picker = findViewById<MemoryRecallPicker>(R.id.memory_recall_label_picker)
        // The mediator is built only when both views exist, and bind() returns the instance kept
        // for the save button.
        if (pager != null && picker != null) {
            mediator = MemoryRecallMediator(pager, picker).bind()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        FragmentMemoryRecallBinding.bind(view).setLabelCount(MrMode.values().size)
    }

    override fun onPause() {
        // A configuration change skips the dismissal, so an open dialog survives rotation and only
        // closes on a real pause.
        if (!requireActivity().isChangingConfigurations) {
            dismissDialog()
        }
        super.onPause()
    }

    /**
     * Dismissal results are ignored.
     */
    override fun onDismiss(request: MessageDialogRequest, what: Int) {}

    /**
     * The transaction is committed allowing state loss and flushed at once, so the dialog can be
     * found by its tag straight away. The method always returns true.
     */
    private fun showSettingMessageDialog(
        request: MessageDialogRequest
    ): Boolean {
        val settingMessageDialog =
            SettingMessageDialogFragment.newInstance(
                request,
                true
            )
        parentFragmentManager.beginTransaction().apply {
            add(settingMessageDialog, "SettingMessageDialogFragment")
            commitAllowingStateLoss()
        }
        parentFragmentManager.executePendingTransactions()
        return true
    }

    private fun dismissDialog() {
        // The lookup tag must match the tag used in showSettingMessageDialog, or the dialog is
        // never dismissed.
        val dialog = parentFragmentManager.findFragmentByTag("SettingMessageDialogFragment")
        if (dialog != null && dialog is SettingMessageDialogFragment && dialog.showsDialog) {
            dialog.dismissAllowingStateLoss()
        }
    }
}
