package jp.co.draratro.mc.camera.view.memoryrecall.fragment

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

import jp.co.draratro.mc.camera.configuration.parameters.MrMode

/**
 * PagerAdapter for Memory Recall.
 *
 */
class MemoryRecallPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    private val fragmentsCreator: Map<Int, () -> Fragment>

    /**
     * One creator per MrMode value makes a new fragment labelled with its page index; any other
     * position throws.
     */
    init {
        fragmentsCreator = HashMap<Int, () -> Fragment>().apply {
            (0 until getItemCount()).forEach { id ->
                put(id) { MemoryRecallPagerContentFragment().also { it.label = id } }
            }
        }
    }

    override fun getItemCount(): Int = MrMode.values().size
    override fun createFragment(position: Int): Fragment =
        fragmentsCreator[position]?.invoke() ?: throw IndexOutOfBoundsException()
}
