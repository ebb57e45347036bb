/*
 * Each page view is its own key: instantiateItem adds the listed view to the container and returns
 * it, isViewFromObject matches by identity, and destroyItem detaches that same object, so pages
 * are reattached rather than rebuilt.
 */
package jp.co.draratro.mc.camera.view.pager

import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter

/**
 * Pages a fixed list of views that are already inflated, in list order.
 */
class CameraPagerAdapter(private val pages: List<View>) : PagerAdapter() {

    fun getPageView(position: Int): View = pages[position]

    override fun getCount(): Int = pages.size

    override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val page = pages[position]
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }
}
