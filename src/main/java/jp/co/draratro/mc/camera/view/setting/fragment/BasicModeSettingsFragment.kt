/*
 * Shows camera setting categories as an always-expanded ExpandableListView and passes child taps
 * to the host activity when that activity implements OnListItemClickListener. The item list comes
 * from newInstance, or, after recreation, from the activity's getLatestItemList; onItemListChanged
 * swaps a new list into the adapter. The scroll position is captured in onPause, kept in the saved
 * state and reapplied in onCreateView. An optional key given to newInstance is scrolled to once in
 * the next onResume, and that item can also be opened as if it were tapped.
 */
package jp.co.draratro.mc.camera.view.setting.fragment

import android.os.Bundle
import android.os.Handler
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ExpandableListView
import androidx.fragment.app.Fragment
import java.util.ArrayList
import jp.co.draratro.mc.camera.BasicModeCameraSettingsActivity
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.setting.SettingKey.Key
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingCategoryItem
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItemChangedListener

class BasicModeSettingsFragment : Fragment(), CameraSettingItemChangedListener {

    interface OnListItemClickListener {
        fun onClick(cameraSettingItem: CameraSettingItem)
        fun getLatestItemList(key: Key<*>?): List<CameraSettingCategoryItem>
    }

    private var mAdapter: BasicModeSettingsAdapter? = null
    private var mCategoryItems: List<CameraSettingCategoryItem> = ArrayList()
    private var mPosition = 0
    private var mScrollY = 0
    private var mOnListItemClickListener: OnListItemClickListener? = null
    private var mShouldNotRemainRecentTask = false

    /**
     * Key of the item to bring into view on the next onResume; it is cleared after that single
     * use.
     */
    private var mInitialPosition: Key<*>? = null
    /**
     * When true, onResume jumps to mInitialPosition without animation and then fires a click on
     * that item, instead of smooth-scrolling to it.
     */
    private var mIsShowValueSettingDialog = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)
        val view =
            inflater.inflate(R.layout.fragment_basic_mode_setting_list, container, false)

        // set title
        with(activity) {
            if (this is BasicModeCameraSettingsActivity) {
                setActionBarTitle(getString(R.string.camera_strings_menu_title_txt))
                setTitle(R.string.camera_strings_menu_title_txt)
            }
        }

        if (savedInstanceState != null) {
            // onSaveInstanceState always writes this flag as true. A recreated instance therefore
            // refetches its items from the activity, because its mCategoryItems is the empty
            // default: newInstance does not run on recreation.
            val itemListChanged = savedInstanceState.getBoolean(STATE_ITEM_LIST_CHANGED_KEY, false)
            mPosition = savedInstanceState.getInt(STATE_POSITION)
            mScrollY = savedInstanceState.getInt(STATE_SCROLL_Y)
            mShouldNotRemainRecentTask = savedInstanceState.getBoolean(STATE_SHOULD_NOT_REMAIN_RECENT)
            if (itemListChanged && (activity is OnListItemClickListener)) {
                mCategoryItems = (activity as OnListItemClickListener).getLatestItemList(null)
            }
        }

        // context!! throws if the fragment is not attached, so the adapter must be built while
        // onCreateView runs on an attached fragment.
        mAdapter = BasicModeSettingsAdapter(context!!, mCategoryItems)

        // set up ExpandableListView
        with(view.findViewById<View>(R.id.setting_list) as ExpandableListView) {
            setAdapter(mAdapter)
            // Returning true marks the child click as handled, and the tapped row gives a tick
            // haptic.
            setOnChildClickListener { parent, v, groupPosition, childPosition, _ ->
                val item = parent.expandableListAdapter.getChild(groupPosition, childPosition) as CameraSettingItem
                mOnListItemClickListener?.onClick(item)
                v.performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
                true
            }
            // Consuming every group click stops groups from collapsing, so the expanded layout
            // that saved flat positions refer to stays in place.
            setOnGroupClickListener { _, _, _, _ -> true }

            for (i in 0 until expandableListAdapter.groupCount) {
                expandGroup(i)
            }

            // Both values come from saveScrollPosition. mPosition is a flat position that counts
            // group headers, and mScrollY is that row's top offset; for example, 5 and -40 places
            // flat row 5 forty pixels above the list's top edge.
            setSelectionFromTop(mPosition, mScrollY)
        }

        return view
    }

    override fun onResume() {
        super.onResume()
        with(activity) {
            if (this != null) {
                checkNotNull(activity)
                activity!!.setTitle(R.string.camera_strings_menu_title_txt)
                if (this is OnListItemClickListener) {
                    // The listener is attached only while the fragment is resumed, and onPause
                    // sets it back to null.
                    mOnListItemClickListener = this
                }
            }
        }

        if (mInitialPosition != null) {
            if (mIsShowValueSettingDialog) {
                mIsShowValueSettingDialog = false
                scrollPositionByItemKey(mInitialPosition!!, false)
                val positionKey = mInitialPosition
                // Posting delays the click until the selection set just above has been handled.
                // positionKey is captured because mInitialPosition is cleared before the posted
                // block runs; if the fragment pauses first, the null listener skips the click.
                Handler().post {
                    val settingItem = mAdapter?.getSettingItem(positionKey!!)
                    mOnListItemClickListener?.let {
                        (if (settingItem != null) it.onClick(settingItem) else null)
                    }
                }
            } else {
                scrollPositionByItemKey(mInitialPosition!!, true)
            }
            mInitialPosition = null
        }
    }

    override fun onPause() {
        super.onPause()
        saveScrollPosition()
        mOnListItemClickListener = null
    }

    override fun onSaveInstanceState(bundle: Bundle) {
        bundle.apply {
            putInt(STATE_POSITION, mPosition)
            putInt(STATE_SCROLL_Y, mScrollY)
            // Always true, so any recreated instance fetches a fresh list rather than using an
            // empty one.
            putBoolean(STATE_ITEM_LIST_CHANGED_KEY, true)
            putBoolean(STATE_SHOULD_NOT_REMAIN_RECENT, mShouldNotRemainRecentTask)
        }
        super.onSaveInstanceState(bundle)
    }

    override fun onItemChanged(settingItem: CameraSettingItem) {
        // not be applied
    }

    override fun onItemListChanged(newItems: List<CameraSettingCategoryItem>) {
        mCategoryItems = newItems
        mAdapter?.let {
            it.setSettingItems(newItems)
            it.notifyDataSetChanged()
        }
    }

    /**
     * Records the first visible flat position and its row's top offset. When there is no view or
     * no rows, it does nothing and the previous values stay.
     */
    private fun saveScrollPosition() {
        if (view != null) {
            with(view!!.findViewById<View>(R.id.setting_list) as ExpandableListView) {
                if (childCount != 0) {
                    mPosition = firstVisiblePosition
                    mScrollY = getChildAt(0).top
                }
            }
        }
    }

    /**
     * Counts come from the adapter, but items come from mCategoryItems, so both must hold the same
     * list. Every match sends its own scroll request, and no match leaves the list where it is.
     * Flat positions count headers: with three children in group 0, group 1 child 0 is flat
     * position 5.
     */
    private fun scrollPositionByItemKey(itemKey: Key<*>, smooth: Boolean) {
        val listView = view!!.findViewById<View>(R.id.setting_list) as ExpandableListView
        for (groupPosition in 0 until mAdapter!!.groupCount) {
            for (childPosition in 0 until mAdapter!!.getChildrenCount(groupPosition)) {
                val item = mCategoryItems.get(groupPosition).cameraSettingItems!!.get(childPosition)
                if (item.key == itemKey) {
                    val pos = ExpandableListView.getPackedPositionForChild(
                        groupPosition, childPosition
                    )
                    if (smooth) {
                        listView.smoothScrollToPositionFromTop(
                            listView.getFlatListPosition(pos),
                            0
                        )
                    } else {
                        listView.setSelection(listView.getFlatListPosition(pos))
                    }
                }
            }
        }
    }

    companion object {
        private const val STATE_POSITION = "position"
        private const val STATE_SCROLL_Y = "scroll_y"
        private const val STATE_ITEM_LIST_CHANGED_KEY = "itemListChanged"
        private const val STATE_SHOULD_NOT_REMAIN_RECENT = "shouldNotRemainRecentTask"

        /**
         * Values are set on fields, not in arguments. Only the scroll state and
         * mShouldNotRemainRecentTask survive recreation, through onSaveInstanceState; the initial
         * key and dialog flag do not.
         */
        fun newInstance(
            items: List<CameraSettingCategoryItem>,
            shouldNotRemainRecentTask: Boolean,
            initialPosition: Key<*>?,
            isShowValueSettingDialog: Boolean
        ) = BasicModeSettingsFragment().apply {
            mCategoryItems = items
            mShouldNotRemainRecentTask = shouldNotRemainRecentTask
            mInitialPosition = initialPosition
            mIsShowValueSettingDialog = isShowValueSettingDialog
        }
    }
}
