/*
 * Builds one page of the memory recall pager: it shows the camera settings held for the slot
 * chosen by label. onCreateView inflates the layout, restores label from saved state if there is
 * one, and then binds. Binding asks the activity-scoped MemoryRecallViewModel for a settings
 * holder and passes it to MemoryRecallViewBindHelper, which fills each panel section and the item
 * list. Label must be set before the view is created, because binding reads it.
 */
package jp.co.draratro.mc.camera.view.memoryrecall.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import androidx.fragment.app.Fragment
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.view.memoryrecall.viewmodel.MemoryRecallViewModel
import jp.co.draratro.mc.camera.view.memoryrecall.widget.MemoryRecallViewBindHelper
import jp.co.draratro.mc.camera.view.viewmodel.getViewModelProvider
import kotlin.properties.Delegates

class MemoryRecallPagerContentFragment : Fragment() {
    /**
     * Reading this before it is assigned throws IllegalStateException, so whoever creates the
     * fragment must set it unless it comes back from saved state.
     */
    var label by Delegates.notNull<Int>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.fragment_memory_recall_pager_content, container, false)

        // This runs before bindData, which reads label; on a first creation there is no bundle, so
        // the value set from outside is kept.
        savedInstanceState?.let {
            label = it.getInt(BACK_UP_LABEL)
        }

        bindData(view)

        return view
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // Saving label lets a recreated page show the same slot; if label was never set, this read
        // throws.
        outState.putInt(BACK_UP_LABEL, label)
    }

    /**
     * The provider is taken from the activity, so all pages share one view model and its
     * isSaveMemoryRecall flag.
     */
    private fun getMemoryRecallViewModel() =
        requireActivity().getViewModelProvider().get(MemoryRecallViewModel::class.java)

    private fun bindData(layout: View) {
        val context = layout.context
        // When not saving, a label outside the MrMode range makes this throw
        // IndexOutOfBoundsException.
        val holder = getMemoryRecallViewModel().mrOriginHolder(label)
        val helper = MemoryRecallViewBindHelper(context, holder)

        val leftPanel = layout.findViewById<View>(R.id.memory_recall_left_panel)
        // Each panel section gets its own fixed set of helper calls, and each call fills views
        // inside that section.
        leftPanel.findViewById<View>(R.id.memory_recall_left_panel_capturing_mode).also {
            helper.setCapturingMode(it)
            helper.setShutterSpeed(it)
            helper.setLens(it)
            helper.setIso(it)
        }
        leftPanel.findViewById<View>(R.id.memory_recall_left_panel_aspect_ratio).also {
            helper.setDriveMode(it)
            helper.setAspectRatio(it)
            helper.setResolution(it)
            helper.setFileFormat(it)
        }
        leftPanel.findViewById<View>(R.id.memory_recall_left_panel_focus_mode).also {
            helper.setFocusMode(it)
            helper.setFocusArea(it)
            helper.setMetering(it)
            helper.setFlash(it)
            helper.setColorToneProfile(it)
            helper.setWhiteBalance(it)
            helper.setNightShooting(it)
            helper.setFaceEye(it)
        }
        leftPanel.findViewById<View>(R.id.memory_recall_left_panel_white_balance).also {
            helper.setABGM(it)
            helper.setTemperature(it)
        }
        leftPanel.findViewById<View>(R.id.memory_recall_left_panel_ev).also {
            helper.setEV(it)
        }

        layout.findViewById<ListView>(R.id.memory_recall_item_list).also {
            helper.setItemList(it)
        }
    }

    companion object {
        private const val BACK_UP_LABEL = "BACK_UP_LABEL"
    }
}
