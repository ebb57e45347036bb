/*
 * Binds the pro-mode FN submenu popup: a dial of setting values, a title row and an optional info
 * panel, all driven by LiveData from the view models held in the binding. A lifecycle observer
 * registered in init sets up every observer and layout listener in onCreate, and onDestroy removes
 * them. Each time the menu state becomes PopupFnSubmenu, a data set is built for the FN type and
 * split into parallel per-position lists for ProModeDialBindingHelper, whose callbacks are rebound
 * to that data set. Layout orientation rotates the dial items, buttons, info panel and title text,
 * and layout-change listeners re-apply the rotation whenever sizes change.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.FragmentProModeOptionsDialBinding
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.SettingAppearance
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFnUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

/**
 * Binding for the popup item for FN submenu
 */
class ProModePopupFnSubmenuViewBinder(private val binding: FragmentProModeOptionsDialBinding) : DefaultLifecycleObserver {

    /**
     * These reads use !!, so the binding's lifecycle owner and view-model variables must be set
     * before this class is constructed, or construction throws a NullPointerException.
     */
    private val lifecycleOwner: LifecycleOwner = binding.lifecycleOwner!!
    private val proModeFnUiState: ProModeFnUiState = binding.proModeFnUiState!!
    private val proModeCommonUiState: ProModeCommonUiState = binding.proModeCommonUiState!!
    private val cameraStatusModel: CameraStatusModel = binding.cameraStatusModel!!
    private val orientationVm: OrientationViewModel = binding.orientationViewModel!!

    private val helper = ProModeDialBindingHelper(binding)
    /**
     * Turns a restricted setting value into the dialog ID that explains why the value cannot be
     * chosen.
     */
    private val checker = SettingAppearanceChecker(CameraProSetting.getInstance())

    // triggered on layout change to keep the rotation applied
    private val infoLayoutChangeListener: View.OnLayoutChangeListener = View.OnLayoutChangeListener { v, l, t, r, b, oldL, oldT, oldR, oldB ->
        orientationVm.layoutOrientation.value?.let {
            // The rotation offsets depend on the panel's measured width and height, so they are
            // worked out again after every layout pass that may have changed the size.
            rotateInfoContainer(it)
        }

        // in RTL layouts keep the title scrolled to its right end
        if (binding.root.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
            // Smooth scrolling is turned off so fullScroll jumps straight to the end, then turned
            // back on for user scrolling.
            binding.infoArea.infoTitleContainer.isSmoothScrollingEnabled = false
            binding.infoArea.infoTitleContainer.fullScroll(View.FOCUS_RIGHT)
            binding.infoArea.infoTitleContainer.isSmoothScrollingEnabled = true
        }
    }

    // triggered on layout change to keep the rotation applied
    private val titleLayoutChangeListener: View.OnLayoutChangeListener = View.OnLayoutChangeListener { v, l, t, r, b, oldL, oldT, oldR, oldB ->
        orientationVm.layoutOrientation.value?.let {
            rotateTitleText(it)
        }
    }

    /**
     * addObserver also sends the owner's past lifecycle events to a new observer, so onCreate
     * still runs if the owner has already been created.
     */
    init {
        // watching lifecycle
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The dial is rebuilt only for PopupFnSubmenu, but the info button visibility and the
        // title description below are updated for every state.
        proModeCommonUiState.currentMenuState.observe(lifecycleOwner) { state ->
            if (state is ProModeCommonUiState.Menu.PopupFnSubmenu) {
                // create data set for adapter
                val fnSetting = state.fnType
                val dataSet = proModeFnUiState.createSubmenuDataSet(fnSetting)

                // These lists line up by position with dataSet, so index i in each list belongs to
                // the same item.
                val descriptions = dataSet.map { it.itemDescriptionStringId }
                val infoDescriptions = dataSet.map { it.itemInfoDescription }
                val infoImages = dataSet.map { it.itemInfoImage }

                // register on closed function
                helper.onClosed = {
                    proModeCommonUiState.backOneStep()
                }

                // register on value change function
                helper.onStopValueChange = { position ->
                    val item = dataSet[position]
                    when (item.itemSelectability) {
                        // Only an enabled item moves the dial selection and writes the new value
                        // to the setting.
                        SettingAppearance.ENABLED -> {
                            helper.setSelectedItem(position)
                            proModeFnUiState.setSetting(item.itemValue, true)
                        }
                        SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE -> {
                            // A restricted value is not applied; the user instead sees the dialog
                            // that explains the restriction.
                            val dialogId = checker.getValueRestrictionDialogId(item.itemValue)
                            proModeCommonUiState.showDialog(dialogId)
                        }
                        else -> {
                            // do nothing for all others
                        }
                    }

                    // update description
                    (helper.binding.titleArea.fnItemLabelValue).contentDescription = if (fnSetting == ProModeFnUiState.FnType.COLOR_TONE_PROFILE) {
                        // Only the color tone profile label gets a spoken description of the
                        // chosen item; for other FN types any earlier description is cleared.
                        val description = descriptions[position]
                        helper.binding.titleArea.fnItemLabelValue.context.getString(description)
                    } else {
                        null
                    }
                }
                // register on info clicked
                helper.onInfoClick = {
                    proModeCommonUiState.togglePopupMenuInfoVisible()
                }


                val selected = proModeFnUiState.getSelectedPosition(dataSet)

                val values = dataSet.map { it.itemStringIdList }
                val images = dataSet.map { it.itemImageId }
                val infoTitles = dataSet.map { it.itemInfoTitle }
                // Indices of items the user cannot pick; for example, selectabilities ENABLED,
                // DISABLED_WITH_DIALOG_MESSAGE, ENABLED give the list containing only 1.
                val excludeIndices = dataSet.withIndex().mapNotNull {
                    if (it.value.itemSelectability != SettingAppearance.ENABLED) {
                        it.index
                    } else {
                        null
                    }
                }

                // update description
                (helper.binding.titleArea.fnItemLabelValue).contentDescription = if (fnSetting == ProModeFnUiState.FnType.COLOR_TONE_PROFILE) {
                    // Sets the label's description for the item selected when the menu opens;
                    // descriptions[selected] needs selected to be a valid index into dataSet.
                    helper.binding.titleArea.fnItemLabelValue.context.getString(descriptions[selected])
                } else {
                    null
                }

                // The helper receives the parallel lists plus the excluded positions and the
                // starting selection.
                helper.show(
                    values,
                    descriptions,
                    images,
                    excludeIndices,
                    selected,
                    infoTitles,
                    infoImages,
                    infoDescriptions
                )

                if (state.withInfo) {
                    // set layout height according to whether any info image exists (-1 means none)
                    val height: Int = if (infoImages.any { it != -1 }) {
                        binding.root.resources.getDimensionPixelSize(R.dimen.basic_mode_color_tone_profile_info_area_height)
                    } else {
                        binding.root.resources.getDimensionPixelSize(R.dimen.other_then_color_tone_profile_info_area_height)
                    }
                    binding.infoArea.root.layoutParams.height = height
                }
            }

            // show/hide info button on the menu according to withInfo
            binding.titleArea.infoButton.visibility = if (state is ProModeCommonUiState.Menu.PopupFnSubmenu && state.withInfo) {
                // INVISIBLE, rather than GONE, keeps the button's space in the title row, so the
                // layout does not shift when info is unavailable.
                View.VISIBLE
            } else {
                View.INVISIBLE
            }

            // update description
            (binding.titleArea.fnItemLabelTitle).contentDescription = if (state is ProModeCommonUiState.Menu.EvFnSubmenu) {
                // Only the EV submenu's title gets a spoken label; the description is cleared for
                // every other state.
                binding.titleArea.fnItemLabelTitle.context.getString(R.string.camera_strings_accessibility_exposure_value_txt)
            } else {
                null
            }
        }

        proModeCommonUiState.popupMenuInfoVisible.observe(lifecycleOwner) { isVisible ->
            if (isVisible) {
                binding.infoArea.root.visibility = View.VISIBLE
                // Once focus can be watched, accessibility focus is moved to the info title so it
                // is read out first.
                AccessibilityUtil.watchFocused(binding.root.rootView) {
                    binding.infoArea.infoTitle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            } else {
                binding.infoArea.root.visibility = View.GONE
                AccessibilityUtil.watchFocused(binding.root.rootView) {
                    // if closing info panel, assume focus to go to the value selection area
                    if (binding.valueArea.arrowLeftButton.visibility == View.VISIBLE) {
                        // The left arrow is preferred; the right arrow is used when the left one
                        // is hidden.
                        binding.valueArea.arrowLeftButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    } else {
                        binding.valueArea.arrowRightButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            }
        }

        // The dial accepts input when the camera is ready or recording; for example, ready false
        // and recording true still enables it.
        LiveDataMediators.notNulls(cameraStatusModel.ready, cameraStatusModel.recording) {
            ready, recording -> ready || recording
        }.observe(lifecycleOwner) { isVisible ->
            helper.enabled = isVisible
        }

        // The orientation's rotation is applied to the dial items, both title buttons, the info
        // panel and the title text together, so they stay upright as one group.
        orientationVm.layoutOrientation.observe(lifecycleOwner) {
            helper.setItemRotation(it.toRotation())
            binding.titleArea.infoButton.rotation = it.toRotation()
            binding.titleArea.close.rotation = it.toRotation()
            rotateInfoContainer(it)
            rotateTitleText(it)
        }

        // These listeners are removed in onDestroy, which keeps the pairing with the add calls
        // here.
        binding.infoArea.root.addOnLayoutChangeListener(infoLayoutChangeListener)

        binding.titleArea.titleTextContainer.addOnLayoutChangeListener(titleLayoutChangeListener)

        // When the submenu opens, accessibility focus goes to a visible arrow button of the value
        // area.
        proModeCommonUiState.isFnSubmenuOpened.observe(lifecycleOwner) { isOpened ->
            if (isOpened) {
                // focus on the arrow button
                AccessibilityUtil.watchFocused(binding.root.rootView) {
                    if (binding.valueArea.arrowLeftButton.visibility == View.VISIBLE) {
                        binding.valueArea.arrowLeftButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    } else {
                        binding.valueArea.arrowRightButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                    }
                }
            }
        }

        // Returning true consumes every touch on the background, so taps do not reach views behind
        // the popup.
        binding.background.setOnTouchListener { _, _ -> true }
    }

    /**
     * Undoes the listener registrations from onCreate and clears the helper's listeners, so no
     * callbacks hold on to the views after destruction.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        binding.infoArea.root.removeOnLayoutChangeListener(infoLayoutChangeListener)
        binding.titleArea.titleTextContainer.removeOnLayoutChangeListener(titleLayoutChangeListener)
        helper.clearListener()
    }

    /**
     * A rotated view turns about its center, so in landscape the panel is translated to line the
     * rotated box up with its unrotated bounds; for example, width 1000 and height 400 give initX
     * 300 and initY -300. Portrait uses no translation and equal side margins, and both landscapes
     * use only an end margin.
     */
    private fun rotateInfoContainer(layoutOrientation: LayoutOrientation) {
        val infoContainerWidth = binding.infoArea.root.width
        val infoContainerHeight = binding.infoArea.root.height
        var initX = 0f
        var initY = 0f
        val resources = binding.root.resources
        var rightMargin = 0
        var leftMargin = 0
        when (layoutOrientation) {
            LayoutOrientation.PORTRAIT, LayoutOrientation.REVERSE_PORTRAIT -> {
                // reset
                leftMargin = resources.getDimensionPixelSize(R.dimen.color_tone_profile_common_margin)
                rightMargin = resources.getDimensionPixelSize(R.dimen.color_tone_profile_common_margin)
            }
            LayoutOrientation.LANDSCAPE -> {
                // set init coord arrange position
                initX = (infoContainerWidth - infoContainerHeight).toFloat() / 2f
                initY = (infoContainerHeight - infoContainerWidth).toFloat() / 2f
                rightMargin = resources.getDimensionPixelSize(R.dimen.color_tone_profile_info_area_margin_end)
            }
            LayoutOrientation.REVERSE_LANDSCAPE -> {
                // set init coord arrange position
                initX = (infoContainerWidth - infoContainerHeight).toFloat() / 2f
                initY = (infoContainerHeight - infoContainerWidth).toFloat() / 2f
                rightMargin = resources.getDimensionPixelSize(R.dimen.color_tone_profile_info_area_margin_end)
            }
        }

        binding.infoArea.root.apply {
            rotation = layoutOrientation.toRotation()
            translationX = initX
            translationY = initY
        }

        binding.infoArea.root.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            // The bottom margin is the same in every orientation; only the side margins change.
            setMargins(leftMargin, 0, rightMargin, resources.getDimension(R.dimen.pro_mode_fn_menu_info_margin_bottom).toInt())
        }
    }

    /**
     * Rotates the title text and moves it to match its unrotated bounds; for example, width 600
     * and height 100 give translationY -250 in either landscape. Gravity END or START keeps the
     * text against one edge after turning, and any other orientation resets it to no translation
     * and centered text.
     */
    private fun rotateTitleText(layoutOrientation: LayoutOrientation) {
        val titleContainerWidth = binding.titleArea.titleTextContainer.width
        val titleContainerHeight = binding.titleArea.titleTextContainer.height
        binding.titleArea.titleTextContainer.rotation = layoutOrientation.toRotation()

        when (layoutOrientation) {
            LayoutOrientation.LANDSCAPE -> {
                val initY = (titleContainerHeight - titleContainerWidth).toFloat() / 2f
                binding.titleArea.titleTextContainer.translationY = initY
                binding.titleArea.titleTextContainer.gravity = Gravity.END
            }
            LayoutOrientation.REVERSE_LANDSCAPE -> {
                val initY = (titleContainerHeight - titleContainerWidth).toFloat() / 2f
                binding.titleArea.titleTextContainer.translationY = initY
                binding.titleArea.titleTextContainer.gravity = Gravity.START
            }
            else -> {
                binding.titleArea.titleTextContainer.translationY = 0f
                binding.titleArea.titleTextContainer.gravity = Gravity.CENTER_HORIZONTAL
            }
        }
    }
}
