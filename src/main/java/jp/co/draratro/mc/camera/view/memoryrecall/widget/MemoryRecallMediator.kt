/*
 * Keeps a ViewPager2 and a MemoryRecallPicker in step on one selected index, and stores the memory
 * recall settings for that index. A page change forwards the index to the picker's adapter, and a
 * label click moves the pager without animation. Both listeners share the `position` field and
 * write it before calling the other side, so the echoed callback finds the same value and stops.
 * Call bind() before any selection can flow. The update and apply methods index MrMode.values()
 * with `position`, so a page must have been selected first.
 */
package jp.co.draratro.mc.camera.view.memoryrecall.widget

import androidx.viewpager2.widget.ViewPager2
import jp.co.draratro.mc.camera.configuration.parameters.MemoryRecallData
import jp.co.draratro.mc.camera.configuration.parameters.MrMode
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder
import jp.co.draratro.mc.camera.setting.CommonSettings

class MemoryRecallMediator(private val viewPager2: ViewPager2, val picker: MemoryRecallPicker) {
    private val setting = CameraProSetting.getInstance()
    /**
     * -1 means no page has been selected yet.
     */
    private var position = -1
    private val pagerListener = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // Pages outside the MrMode range are ignored, so `position` always stays a valid
            // MrMode index once set.
            if (position < 0 || position >= MrMode.values().size) {
                return
            }

            // The picker echoes the index back through pickerListener, and that listener returns
            // early because the index now equals `position`.
            if (position != this@MemoryRecallMediator.position) {
                this@MemoryRecallMediator.position = position
                (picker.adapter as MemoryRecallPicker.PickerAdapter).notifyItemSelected(position)
            }
        }
    }
    private val pickerListener: (position: Int) -> Unit = { pos ->
        if ((pos >= 0) && (pos < MrMode.values().size) && (pos != position)) {
            position = pos
            viewPager2.setCurrentItem(pos, false)
        }
    }

    fun bind(): MemoryRecallMediator {
        viewPager2.registerOnPageChangeCallback(pagerListener)
        (picker.adapter as MemoryRecallPicker.PickerAdapter).registerOnLabelClickListener(pickerListener)
        return this
    }

    /**
     * Update the Memory Recall data.
     *
     * @param holder Current [CameraSettingsHolder].
     */
    fun updateMemoryRecallData(holder: CameraSettingsHolder) {
        // Throws if no page was selected, because position would still be -1.
        val selectedMr = MrMode.values()[position]

        val memoryRecallData = setting.get(CommonSettings.MEMORY_RECALL_DATA)
                .run { MemoryRecallData(this) }
                .also {
                    // In a memory recall capturing mode, the layout mode comes from the stored
                    // data's current MrMode rather than from the holder's capturing mode.
                    if (holder.capturingMode.isMemoryRecall) {
                        val layoutMode = it.getLayoutMode(it.getMrMode())
                        it.set(selectedMr, layoutMode, holder.cameraId)
                    } else {
                        it.set(selectedMr, holder.capturingMode, holder.cameraId)
                    }
                }
        setting.setMrOriginSettings(
            selectedMr,
            holder.capturingMode,
            holder.cameraId
        )
        setting.set(CommonSettings.MEMORY_RECALL_DATA, memoryRecallData)
    }

    fun applyMemoryRecallData() {
        MemoryRecallData(setting.get(CommonSettings.MEMORY_RECALL_DATA))
            .also {
                // The MrMode is changed on a fresh copy, and that copy is persisted before the
                // camera switches to it.
                it.setMrMode(MrMode.values()[position])
            }
            .let {
                setting.set(CommonSettings.MEMORY_RECALL_DATA, it)
                setting.changeToMemoryRecallSetting(it)
            }
    }
}
