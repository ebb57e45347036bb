/*
 * Lets the user assign a camera function to each Fn slot of the Pro photo or Pro video mode and
 * reorder those slots. onCreateView loads the slot list from CameraProSetting and shows it in a
 * six-column grid. It also builds the choices for the current capturing mode as categories in an
 * expandable list with every group expanded. Tapping a slot moves the selection and scrolls the
 * list to that slot's function, tapping a choice writes it into the selected slot, and a
 * long-press drag reorders the slots. Each of these paths ends in updateFnList, which stores the
 * whole list back into the setting, and updateSelectList, which redraws the checked row.
 */
package jp.co.draratro.mc.camera.view.setting.fragment

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.BaseExpandableListAdapter
import android.widget.CheckedTextView
import android.widget.ExpandableListView
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

import java.util.Collections

import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.FunctionCustom
import jp.co.draratro.mc.camera.configuration.parameters.FunctionCustomExtensionData
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker
import jp.co.draratro.mc.camera.util.removeAccessibilityClickable
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingResource

/**
 * F/N button Assign setting Fragment for Photo Pro / Video Pro Camera App
 */
class ProModeCameraSettingsFunctionCustomFragment : Fragment() {

    /**
     * Implemented by the hosting activity; onResume picks it up only when the activity implements
     * it, and the drag callback reports true when a drag starts and false after the drop has been
     * processed.
     */
    interface OnItemDraggingListener {
        /**
         * Fn item is touched for drag
         * and touch is ended
         */
        fun onItemDragging(isItemDragging: Boolean) {}
    }

    /**
     * Fn slot assignments, one entry per grid slot, loaded in onCreateView; child clicks and drags
     * change it in place before updateFnList stores it.
     */
    private lateinit var fnList: MutableList<FunctionCustom>

    /**
     * Position of Fn list that is currently selecting.
     */
    private var fnItemSelectIndex: Int = 0

    /**
     * Expandable choice list whose groups are all expanded and cannot be collapsed, which
     * getScrollPosition relies on.
     */
    private lateinit var selectListView: ExpandableListView

    /**
     * Groups and child definition of selection choices.
     * There exist a empty area which shows no selection, and 4 groups below
     * Each group contains each choice.
     */
    private lateinit var functionCustomGroup: List<Category>

    /**
     * Built once in onCreateView; updateSelectList later rewrites its selected group and child
     * indexes.
     */
    private lateinit var functionCustomAdapter: FunctionCustomAdapter
    /**
     * Non-null only between onResume and onPause, so drags outside that window notify nobody.
     */
    private var onItemDraggingListener: ProModeCameraSettingsFunctionCustomFragment.OnItemDraggingListener? = null

    /**
     * Returns the first category that contains the selected slot's function, or -1 when none does,
     * for example when that function was filtered out as invisible; needs fnList and
     * functionCustomGroup initialized.
     */
    private fun getSelectListGroupIndex(): Int {
        val selection = fnList[fnItemSelectIndex]
        for (groupIndex in 0 until functionCustomGroup.size) {
            if (functionCustomGroup[groupIndex].functions.contains(selection)) {
                return groupIndex
            }
        }
        return -1
    }

    /**
     * Scans the groups in the same order as getSelectListGroupIndex, so both report the same
     * match; returns -1 when no category holds the function.
     */
    private fun getSelectListChildIndex(): Int {
        val selection = fnList[fnItemSelectIndex]
        for (groupIndex in 0 until functionCustomGroup.size) {
            for (childIndex in 0 until functionCustomGroup[groupIndex].functions.size) {
                if (functionCustomGroup[groupIndex].functions[childIndex] == selection) {
                    return childIndex
                }
            }
        }
        return -1
    }

    /**
     * Builds the photo choices; every category except the first drops functions whose setting key
     * the checker reports INVISIBLE, so a category can end up with no children.
     */
    private fun getProPhotoCustomGroup(): List<Category> {
        val functionCustoms: MutableList<Category> = mutableListOf()
        // Untitled group with title -1, which the adapter draws as a 1 px header; NO_ASSIGN is not
        // filtered, so unassigning is always offered.
        functionCustoms.add(Category(-1, listOf(FunctionCustom.NO_ASSIGN)))
        functionCustoms.add(
            Category(
                R.string.camera_strings_menu_tab_shooting_txt,
                listOf(FunctionCustom.PHOTO_FORMAT,
                    FunctionCustom.ASPECT_RATIO,
                    FunctionCustom.DRIVE_MODE).filter {
                    // Only INVISIBLE removes an entry; any other appearance keeps it listed.
                    checker.checkKey(it.customSettingKey) != SettingAppearance.INVISIBLE
                })
        )
        functionCustoms.add(
            Category(
                R.string.camera_strings_menu_tab_exposure_color_txt,
                listOf(FunctionCustom.COLOR_TONE_PROFILE,
                    FunctionCustom.METERING,
                    FunctionCustom.FLASH,
                    FunctionCustom.HDR,
                    FunctionCustom.SOFT_SKIN,
                    FunctionCustom.WB,
                    FunctionCustom.EV,
                    FunctionCustom.ISO,
                    FunctionCustom.COMPUTATIONAL_MODE).filter {
                    checker.checkKey(it.customSettingKey) != SettingAppearance.INVISIBLE
                }
            )
        )
        functionCustoms.add(
            Category(
                R.string.camera_strings_menu_tab_focus_txt,
                listOf(FunctionCustom.FOCUS_MODE,
                    FunctionCustom.FOCUS_AREA,
                    FunctionCustom.FOCUS_FRAME_COLOR,
                    FunctionCustom.TOUCH_TO_ADJUST,
                    FunctionCustom.FACE_DETECTION,
                    FunctionCustom.PEAKING).filter {
                    checker.checkKey(it.customSettingKey) != SettingAppearance.INVISIBLE
                }
            )
        )
        functionCustoms.add(
            Category(
                R.string.camera_strings_menu_tab_setup_txt,
                listOf(FunctionCustom.GRID_LINE,
                    FunctionCustom.AUDIO_SIGNAL).filter {
                    checker.checkKey(it.customSettingKey) != SettingAppearance.INVISIBLE
                }
            )
        )
        return functionCustoms
    }

    /**
     * Same four titled categories and order as the photo list, with video functions and the same
     * INVISIBLE filtering.
     */
    private fun getProVideoCustomGroup(): List<Category> {
        val functionCustoms: MutableList<Category> = mutableListOf()
        functionCustoms.add(Category(-1, listOf(FunctionCustom.NO_ASSIGN)))
        functionCustoms.add(
            Category(
                R.string.camera_strings_menu_tab_shooting_txt,
                listOf(FunctionCustom.VIDEO_SIZE,
                    FunctionCustom.VIDEO_FPS,
                    FunctionCustom.VIDEO_STABILIZER,
                    FunctionCustom.MIC).filter {
                    checker.checkKey(it.customSettingKey) != SettingAppearance.INVISIBLE
                }
            )
        )
        functionCustoms.add(
            Category(
                R.string.camera_strings_menu_tab_exposure_color_txt,
                listOf(
                    FunctionCustom.COLOR_TONE_PROFILE,
                    FunctionCustom.WB,
                    FunctionCustom.EV,
                    FunctionCustom.ISO,
                    FunctionCustom.VIDEO_HDR,
                    FunctionCustom.VIDEO_MF_HDR,
                    FunctionCustom.PHOTO_LIGHT
                ).filter {
                    checker.checkKey(it.customSettingKey) != SettingAppearance.INVISIBLE
                }
            )
        )
        functionCustoms.add(
            Category(
                R.string.camera_strings_menu_tab_focus_txt,
                listOf(FunctionCustom.FOCUS_MODE,
                    FunctionCustom.FACE_DETECTION,
                    FunctionCustom.PRODUCT_SHOWCASE,
                    FunctionCustom.TOUCH_TO_ADJUST,
                    FunctionCustom.PEAKING).filter {
                    checker.checkKey(it.customSettingKey) != SettingAppearance.INVISIBLE
                }
            )
        )
        functionCustoms.add(
            Category(
                R.string.camera_strings_menu_tab_setup_txt,
                listOf(FunctionCustom.GRID_LINE,
                    FunctionCustom.AUDIO_SIGNAL).filter {
                    checker.checkKey(it.customSettingKey) != SettingAppearance.INVISIBLE
                }
            )
        )
        return functionCustoms
    }

    /**
     * One list group; titleResId -1 marks the untitled group that holds NO_ASSIGN.
     */
    class Category(
        val titleResId: Int,
        val functions: List<FunctionCustom>
    )

    /**
     * Adapter over the category list; the row whose group and child both equal selectGroupIndex
     * and selectChildIndex is checked, and -1 checks none.
     */
    class FunctionCustomAdapter(
        val context: Context,
        val group: List<Category>,
        var selectGroupIndex: Int,
        var selectChildIndex: Int
    ) : BaseExpandableListAdapter() {
        override fun getGroup(groupPosition: Int): Any {
            return group[groupPosition]
        }

        override fun getGroupView(groupPosition: Int, isExpanded: Boolean, convertView: View?, parent: ViewGroup?): View {
            var view = convertView
            if (view == null) {
                // Reuses convertView when given and inflates the header layout otherwise.
                view = LayoutInflater.from(context).inflate(R.layout.fragment_function_custom_select_list_category, parent, false)
            }
            val category = group[groupPosition]
            val title: TextView? = view?.findViewById(R.id.group_title)
            // Headers are disabled and never act as choices.
            view?.isEnabled = false
            view?.minimumHeight = context.resources.getDimensionPixelSize(
                R.dimen.settings_list_item_single_height)

            // Titled groups get a full-height header; the -1 group gets height 1, hiding its
            // header while its NO_ASSIGN child stays visible.
            if (category.titleResId != -1) {
                title?.text = context.getString(category.titleResId)
                if (view != null) {
                    val params: ViewGroup.LayoutParams? = view.layoutParams
                    params?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    view.layoutParams = params
                }
            } else if (view != null) {
                val params: ViewGroup.LayoutParams? = view.layoutParams
                params?.height = 1
                view.layoutParams = params
            }
            // view is non-null here because it was inflated when convertView was null.
            return view!!
        }

        override fun getChildrenCount(groupPosition: Int): Int {
            return group[groupPosition].functions.size
        }

        override fun getChild(groupPosition: Int, childPosition: Int): Any {
            return group[groupPosition].functions[childPosition]
        }

        override fun getChildView(groupPosition: Int, childPosition: Int, isLastChild: Boolean, convertView: View?, parent: ViewGroup?): View {
            var view: View? = convertView
            if (view == null) {
                view = LayoutInflater.from(context).inflate(R.layout.fragment_setting_detail_list_item, parent, false)
            }
            val item = group[groupPosition].functions[childPosition]
            val radio: CheckedTextView = view!!.findViewById(R.id.checked_text)
            // Both indexes must match, so a child at the same position in another group stays
            // unchecked.
            radio.isChecked = selectGroupIndex == groupPosition && selectChildIndex == childPosition
            val title: TextView = view.findViewById(R.id.title)
            title.setText(item.textId)
            // The spoken description is the same text as the visible title.
            title.contentDescription = context.getString(item.textId)
            view.minimumHeight = context.resources.getDimensionPixelSize(R.dimen.settings_list_item_single_height)

            return view
        }

        override fun getGroupCount(): Int {
            return group.size
        }

        /**
         * Child IDs are the child position alone; group IDs below are the group position.
         */
        override fun getChildId(groupPosition: Int, childPosition: Int): Long {
            return childPosition.toLong()
        }

        override fun getGroupId(groupPosition: Int): Long {
            return groupPosition.toLong()
        }

        override fun hasStableIds(): Boolean {
            return true
        }

        /**
         * Children must be selectable for the child click listener in onCreateView to fire.
         */
        override fun isChildSelectable(groupPosition: Int, childPosition: Int): Boolean {
            return true
        }
    }

    /**
     * Update adapter and repository with current [fnList]
     */
    internal fun updateFnList() {
        // Pushes the selected slot into the grid adapter, redraws it, then wraps the current
        // fnList in FunctionCustomExtensionData and stores it under
        // FUNCTION_CUSTOM_EXTENSION_DATA, so every change is saved at once.
        fnItemAdapter.setSelectIndex(fnItemSelectIndex)
        fnItemAdapter.notifyDataSetChanged()
        val data = FunctionCustomExtensionData(fnList)
        setting.set(CameraSettings.FUNCTION_CUSTOM_EXTENSION_DATA, data)
    }

    /**
     * Redraw [selectListView] listitem highlight
     */
    internal fun updateSelectList(needScroll: Boolean) {
        // Recomputes the checked row from the selected slot's current function.
        functionCustomAdapter.selectGroupIndex = getSelectListGroupIndex()
        functionCustomAdapter.selectChildIndex = getSelectListChildIndex()
        functionCustomAdapter.notifyDataSetChanged()
        // True when the selection moved to another slot; false after a child click, since the
        // tapped row is already on screen.
        if (needScroll) {
            selectListCover.visibility = View.VISIBLE
            // Scrolls so the selected choice sits at the top within 10 ms, using the flattened
            // position from getScrollPosition.
            selectListView.smoothScrollToPositionFromTop(getScrollPosition(), 0, 10)
            // Starts the refresh animation on the cover only if it has never started or has
            // finished, so quick taps do not restart it midway.
            if (!refreshAnimation.hasStarted() || refreshAnimation.hasEnded()) {
                selectListCover.startAnimation(refreshAnimation)
            }
            selectListCover.visibility = View.INVISIBLE
        }
    }

    /**
     * Text height without the extra spacing after the last line; with lineHeight 60, multiplier
     * 1.5 and 4 lines, 240 − 60 / 1.5 × 0.5 = 220, and the added 0.5 rounds to nearest.
     */
    private fun getDescriptionTextHeight(): Int {
        return (description.lineCount * description.lineHeight -
                description.lineHeight.toFloat() / description.lineSpacingMultiplier *
                (description.lineSpacingMultiplier - 1) + 0.5f).toInt()
    }
    /**
     * Scrollable when text height plus top and bottom padding exceeds the view height.
     */
    private fun isDescriptionScrollable(): Boolean {
        return getDescriptionTextHeight() +
                (description.paddingTop + description.paddingBottom) >
                description.height
    }
    /**
     * With 220 px of text, 20 px of padding and height 200, the bottom is reached once scrollY is
     * at least 40.
     */
    private fun isDescriptionScrolledBottom(): Boolean {
        return description.scrollY + description.height >=
                getDescriptionTextHeight() + (description.paddingTop + description.paddingBottom)
    }
    /**
     * After each layout, shows the bottom cover only while more text lies below; the scroll
     * listener updates it while scrolling, and onDestroyView removes this listener.
     */
    private val descriptionGlobalLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
        if (isDescriptionScrollable() && !isDescriptionScrolledBottom()) {
            descriptionBottomCover.visibility = View.VISIBLE
        } else {
            descriptionBottomCover.visibility = View.INVISIBLE
        }
    }

    /**
     * Flattened row index in the fully expanded list: each earlier group adds its children plus
     * its header. For group 2, child 1, with one and three children before it: (1+1)+(3+1)+1+1 =
     * 8. When not found, both indexes are -1 and the result is 0.
     */
    private fun getScrollPosition(): Int {
        var position = 0
        for (i in 0 until getSelectListGroupIndex()) {
            position += functionCustomGroup[i].functions.size + 1
        }
        position += getSelectListChildIndex() + 1
        return position
    }

    private lateinit var fnItemAdapter: FnItemAdapter
    private lateinit var description: TextView
    private lateinit var descriptionBottomCover: FrameLayout
    private lateinit var selectListCover: View
    /**
     * Setting singleton; the checker below is built from it when the fragment is created.
     */
    private val setting = CameraProSetting.getInstance()
    private val checker = SettingAppearanceChecker(setting)
    /**
     * Loaded on first use, once the fragment has a context.
     */
    private val refreshAnimation: Animation by lazy {
        AnimationUtils.loadAnimation(context, R.anim.list_refresh)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        // Assumes the stored value is FunctionCustomExtensionData; fnList is the list its
        // functionCustomList returns.
        fnList = (setting[CameraSettings.FUNCTION_CUSTOM_EXTENSION_DATA] as FunctionCustomExtensionData).functionCustomList
        val view = inflater.inflate(R.layout.fragment_settings_function_custom, container, false)
        val title: TextView = view.findViewById(R.id.detail_title)
        val back: ImageButton = view.findViewById(R.id.detail_back_key)
        val fnListView: RecyclerView = view.findViewById(R.id.fn_list)
        description = view.findViewById(R.id.description)
        descriptionBottomCover = view.findViewById(R.id.description_bottom_cover)

        // Lets the description scroll on its own inside its fixed height.
        description.movementMethod = ScrollingMovementMethod.getInstance()
        description.removeAccessibilityClickable()
        description.viewTreeObserver.addOnGlobalLayoutListener(descriptionGlobalLayoutListener)
        // Hides the bottom cover once the scroll reaches the end and shows it again otherwise.
        description.setOnScrollChangeListener { _, _, _, _, _ ->
            if (isDescriptionScrolledBottom()) {
                descriptionBottomCover.visibility = View.INVISIBLE
            } else {
                descriptionBottomCover.visibility = View.VISIBLE
            }
        }
        selectListView = view.findViewById(R.id.select_list)
        selectListCover = view.findViewById(R.id.list_refresh_cover)
        // The mode heading string is the format, and the Fn setting title is its argument.
        title.text = String.format(
            if (setting.currentCapturingMode.isProPhoto) {
                resources.getString(R.string.camera_strings_menu_heading_mode_photo_txt)
            } else {
                resources.getString(R.string.camera_strings_menu_heading_mode_video_txt)
            },
            resources.getString(CameraSettingResource.getTitleTextId(CommonSettings.FUNCTION_CUSTOM)))
        back.setOnClickListener {
            activity?.onBackPressed()
        }

        // Must run after fnList is loaded and before the adapter is built, because the adapter
        // constructor calls both index lookups.
        functionCustomGroup = if (setting.currentCapturingMode.isProPhoto) {
            getProPhotoCustomGroup()
        } else {
            getProVideoCustomGroup()
        }

        functionCustomAdapter = FunctionCustomAdapter(requireContext(), functionCustomGroup,
            getSelectListGroupIndex(), getSelectListChildIndex())
        selectListView.setAdapter(functionCustomAdapter)
        // Expands every group so the flattened positions from getScrollPosition match the rows.
        for (i in 0 until selectListView.expandableListAdapter.groupCount) {
            selectListView.expandGroup(i)
        }
        // Preselects a row only when the slot's function is found in some category.
        if (getSelectListGroupIndex() >= 0) {
            selectListView.setSelectedChild(getSelectListGroupIndex(), getSelectListChildIndex(), true)
        }
        // Consumes group clicks so groups never collapse.
        selectListView.setOnGroupClickListener { _, _, _, _ ->
            return@setOnGroupClickListener true
        }
        // Writes the chosen function into the selected slot, saves the list, and redraws the check
        // mark without scrolling.
        selectListView.setOnChildClickListener { parent, _, groupPosition, childPosition, _ ->
            val custom = parent.expandableListAdapter.getChild(
                groupPosition,
                childPosition) as FunctionCustom
            fnList[fnItemSelectIndex] = custom
            updateFnList()
            updateSelectList(false)
            return@setOnChildClickListener true
        }

        // The grid adapter is given the same fnList, so swaps during drags show in the grid.
        fnItemAdapter = FnItemAdapter(fnList, fnItemSelectIndex)
        // Moves the selection to the tapped slot, saves, and scrolls the choice list to that
        // slot's function.
        fnItemAdapter.setOnFnItemClickListener { _, index ->
            fnItemSelectIndex = index
            updateFnList()
            updateSelectList(true)
        }
        fnListView.adapter = fnItemAdapter
        val dividerMargin = fnListView.resources.getDimensionPixelSize(R.dimen.photopro_fn_button_divider_padding)
        fnListView.addItemDecoration(
            FnItemAdapter.DividerGridItemDecoration(
                fnListView.context,
                dividerMargin
            ))

        // Six slots per row.
        fnListView.layoutManager = GridLayoutManager(fnListView.context, 6)

        // In RTL landscape, attach the Fn list between the parent start and the space view
        if (fnListView.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL &&
            fnListView.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            val constraintSet = ConstraintSet()
            // Assumes the inflated root is a ConstraintLayout; the Fn list is re-anchored from the
            // parent start to the start of the space view.
            constraintSet.clone(view as ConstraintLayout)
            constraintSet.clear(fnListView.id, ConstraintSet.END)
            constraintSet.clear(fnListView.id, ConstraintSet.START)
            constraintSet.connect(fnListView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
            constraintSet.connect(fnListView.id, ConstraintSet.END, R.id.space, ConstraintSet.START)
            constraintSet.applyTo(view)
        }

        // First access creates the lazy touch helper and binds drag handling to the grid.
        mItemTouchHelper.attachToRecyclerView(fnListView)

        return view
    }

    override fun onResume() {
        super.onResume()
        // The listener is kept only when the activity implements the interface.
        if (activity is OnItemDraggingListener) {
            onItemDraggingListener = activity as OnItemDraggingListener
        }
    }

    override fun onPause() {
        super.onPause()
        onItemDraggingListener = null
    }

    override fun onDestroyView() {
        // Removes the layout listener before the view goes away, so it no longer runs against this
        // description.
        description.viewTreeObserver.removeOnGlobalLayoutListener(descriptionGlobalLayoutListener)
        super.onDestroyView()
    }

    /**
     * Long-press drag in all four directions; swiping is disabled by returning no swipe flags.
     */
    private val mItemTouchHelper: ItemTouchHelper by lazy {
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            // Set when a drag changed the selected slot or the order; clearView reads and resets
            // it.
            private var needUpdateSelectListAfterDrag = false

            override fun isLongPressDragEnabled(): Boolean {
                return true
            }

            override fun isItemViewSwipeEnabled(): Boolean {
                return false
            }

            override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
                return makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                    0
                )
            }

            // Moves the item with adjacent swaps, the same as removing at from and inserting at
            // to. From 1 to 4: swaps (1,2), (2,3), (3,4), and items 2 to 4 shift down one. The
            // selection follows the dragged item.
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                needUpdateSelectListAfterDrag = true
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition

                if (fromPosition < toPosition) {
                    for (i in fromPosition until toPosition) {
                        Collections.swap(fnList, i, i + 1)
                    }
                } else {
                    for (i in fromPosition downTo toPosition + 1) {
                        Collections.swap(fnList, i, i - 1)
                    }
                }
                fnItemAdapter.notifyItemMoved(fromPosition, toPosition)
                fnItemSelectIndex = toPosition
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // nop
            }

            // When a drag starts, clears slot backgrounds, selects the dragged slot, paints it as
            // dragged and tells the listener a drag began.
            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                if(actionState == ItemTouchHelper.ACTION_STATE_DRAG) {
                    fnItemAdapter.resetBackgourd()
                    // With no view holder, the current selection is kept and nothing changes.
                    val selectIndex = viewHolder?.adapterPosition ?: fnItemSelectIndex
                    if (selectIndex != fnItemSelectIndex) {
                        fnItemSelectIndex = selectIndex
                        needUpdateSelectListAfterDrag = true
                    }
                    viewHolder?.itemView?.setBackgroundResource(R.color.photopro_function_custom_fn_item_dragged)
                    onItemDraggingListener?.onItemDragging(true)
                }
                // Calls the base handling for every action state, not only drags.
                super.onSelectedChanged(viewHolder, actionState)
            }

            // Runs at drag end. The flag is read and cleared before posting, so the next drag
            // starts clean. The posted block runs after this callback returns. It always saves the
            // list, scrolls the choice list only when the flag was set, and then reports that
            // dragging ended.
            override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
                super.clearView(recyclerView, viewHolder)
                val needUpdate = needUpdateSelectListAfterDrag
                needUpdateSelectListAfterDrag = false
                CameraApplication.getUiThreadHandler().post {
                    updateFnList()
                    if (needUpdate) {
                        updateSelectList(true)
                    }
                    onItemDraggingListener?.onItemDragging(false)
                }
            }
        })
    }

    companion object {
        /**
         * Creates the fragment with no arguments; the fragment reads its state from
         * CameraProSetting.
         */
        fun newInstance(): ProModeCameraSettingsFunctionCustomFragment {
            return ProModeCameraSettingsFunctionCustomFragment()
        }
    }
}
