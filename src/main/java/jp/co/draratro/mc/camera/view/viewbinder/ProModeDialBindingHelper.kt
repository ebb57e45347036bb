/*
 * Binds a dial picker layout to a set of selectable items, their arrow buttons, an info panel and
 * a title label. show() stores the item names, the per-item info title, image and description ids
 * and the item count, then loads icons into the picker and refreshes the arrows, info panel and
 * title for the starting position. The picker listener set up in init repeats that refresh on
 * every value change, gives haptic feedback when not recording, and reports the picker position
 * through onValueChanged while moving and through onStopValueChange once per gesture that changed
 * the value. show() must run before the picker changes value, because setTitleValueText indexes
 * itemNames without a bounds check.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.text.method.ScrollingMovementMethod
import android.view.accessibility.AccessibilityEvent
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.FragmentProModeOptionsDialBinding
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.util.removeAccessibilityClickable
import jp.co.draratro.mc.camera.view.HapticFeedback
import jp.co.draratro.mc.camera.view.widget.DialPicker

/**
 * All callbacks default to empty lambdas, so the listener code can invoke them before any caller
 * assigns one.
 */
class ProModeDialBindingHelper(val binding: FragmentProModeOptionsDialBinding) {

    /**
     * Each entry holds one or two string resource ids; two ids are joined through the connect
     * format string, and any ids after the second are ignored.
     */
    private var itemNames: List<IntArray> = listOf()
    private var selectedItem: Int = 0 // Initial selected item
    /**
     * setArrowVisibility compares against itemCount - 1 to find the last item; while it is still
     * 0, that limit is -1, so the right arrow is hidden for position 0.
     */
    private var itemCount: Int = 0 // will be set in show()
    private var unavailableItems: List<Int> = listOf()

    /**
     * Each of these three lists uses -1 as a marker: a title entry containing -1 leaves the title
     * unchanged, a -1 image clears the image, and -1 description ids are skipped.
     */
    private var infoTitle: List<IntArray> = listOf()
    private var infoImage: List<Int> = listOf()
    private var infoDescription: List<IntArray> = listOf()

    var onValueChanged: ((index: Int) -> Unit) = { }
    var onStopValueChange: ((index: Int) -> Unit) = { }
    var onClosed: (() -> Unit) = { }
    var onInfoClick: (() -> Unit) = { }

    /**
     * The setter enables or disables the picker and both arrow buttons together; the initial false
     * does not run the setter, so the views keep their layout state until the property is
     * assigned.
     */
    var enabled: Boolean = false
        set(value) {
            binding.valueArea.picker.isEnabled = value
            binding.valueArea.arrowLeftButton.isEnabled = value
            binding.valueArea.arrowRightButton.isEnabled = value
            field = value
        }

    init {
        with(binding) {
            // Click info button to notify onInfoClick
            titleArea.infoButton.setOnClickListener {
                onInfoClick.invoke()
            }
            // Click arrow buttons to scroll the picker
            valueArea.arrowLeftButton.setOnClickListener {
                // Steps one item through the picker's own click handling, so the listener below
                // runs as it does for a tap; setArrowVisibility hides this button at index 0.
                valueArea.picker.performItemClick(valueArea.picker.selectedItemPosition - 1)
            }
            valueArea.arrowRightButton.setOnClickListener {
                valueArea.picker.performItemClick(valueArea.picker.selectedItemPosition + 1)
            }
            // Register DialPicker events
            valueArea.picker.setOnValueChangedListener(object : DialPicker.OnValueChangedListener {
                // Records whether the current gesture changed the value, so that onStopValueChange
                // fires the callback only once, and only after a real change.
                private var isValueChanged = false

                override fun onStartScroll(picker: DialPicker) {
                }

                override fun onStartValueChange(picker: DialPicker, value: Int) {
                    // tap current selected item, dial will be closed
                    if (picker.selectedItemPosition == value) {
                        onClosed.invoke()
                    } else {
                        // picker moves to another item
                        binding.cameraStatusModel?.onDialPickerScroll(Pair(true, picker))
                        isValueChanged = true
                    }
                }

                override fun onValueChanged(picker: DialPicker, oldVal: Int, newVal: Int) {
                    binding.cameraStatusModel?.onDialPickerScroll(Pair(true, picker))
                    isValueChanged = true
                    // A missing model or a missing recording value counts as not recording, so
                    // haptic feedback still fires.
                    val isRecording = binding.cameraStatusModel?.recording?.value ?: false
                    if ((!isRecording)
                        || binding.cameraStatusModel == null
                    ) {
                        HapticFeedback.perform(picker, 4)
                    }

                    // The three refreshes use newVal, while the callback receives the picker's
                    // selectedItemPosition.
                    setArrowVisibility(newVal)
                    setInfoContent(newVal)
                    setTitleValueText(newVal)
                    onValueChanged.invoke(picker.selectedItemPosition)
                }

                override fun onStopValueChange(picker: DialPicker) {
                    // Sends the scroll-end signal on every stop, including stops after a tap that
                    // closed the dial.
                    binding.cameraStatusModel?.onDialPickerScroll(Pair(false, picker))

                    if (isValueChanged) {
                        isValueChanged = false
                        // Refreshes the info panel again with the final position, then resets the
                        // flag so the next gesture starts clean.
                        setInfoContent(picker.selectedItemPosition)
                        onStopValueChange.invoke(picker.selectedItemPosition)
                    }
                }
            })

            // Set up the info area
            binding.infoArea.apply {
                // To enable info area to scroll
                infoDescription.movementMethod = ScrollingMovementMethod()
                // Description and title text stay readable but are not announced as clickable.
                infoDescription.removeAccessibilityClickable()
                infoTitle.removeAccessibilityClickable()
            }
        }
    }

    fun show(
        names: List<IntArray>,
        descriptions: List<Int>,
        icons: List<Int>,
        unavailableItems: List<Int>,
        position: Int,
        infoTitle: List<IntArray>,
        infoImage: List<Int>,
        infoDescription: List<IntArray>
    ) {
        // Only names and icons are checked against each other; descriptions and the info lists may
        // be shorter, because setInfoContent skips indices beyond their size.
        if (names.size != icons.size) throw IllegalStateException("name and icon size must be equal.")

        this.itemNames = names
        this.itemCount = icons.size
        this.unavailableItems = unavailableItems
        this.selectedItem = position
        this.infoTitle = infoTitle
        this.infoImage = infoImage
        this.infoDescription = infoDescription
        with(binding) {
            // The unavailable list is turned into icon ids: for icons [a, b, c] and
            // unavailableItems [1], the picker receives [b].
            valueArea.picker.setIconItems(icons, icons.filterIndexed { index, _ -> unavailableItems.contains(index) }, descriptions)
            valueArea.picker.dispColumnCount = root.resources.getInteger(R.integer.basic_color_tone_profile_display_column_count)
            valueArea.picker.setSelectedItem(position, true)
            setArrowVisibility(position)
            setInfoContent(position)
            setTitleValueText(position)
        }
    }

    /**
     * Unlike show() and a dial change, this does not update the title label.
     */
    fun setSelectedItem(position: Int) {
        selectedItem = position
        with(binding) {
            valueArea.picker.setSelectedItem(position, false)
            setArrowVisibility(position)
            setInfoContent(position)
        }
    }

    fun setItemRotation(rotation: Float) {
        binding.valueArea.picker.setItemRotation(rotation)
    }

    /**
     * onInfoClick is kept, so the info button still works after this call.
     */
    fun clearListener() {
        onValueChanged = { }
        onStopValueChange = { }
        onClosed = { }
    }

    private fun setArrowVisibility(value: Int) {
        with(binding.valueArea) {
            // left arrow is hidden at the first item, so move accessibility focus to the right arrow
            if (arrowLeftButton.isAccessibilityFocused && value == 0) {
                AccessibilityUtil.watchFocused(binding.root.rootView) {
                    arrowRightButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }

            // With itemCount 5, value 0 hides the left arrow, value 4 hides the right arrow, and
            // values 1 to 3 show both.
            val visible = value > 0
            BindingAdapters.setInvisible(arrowLeftButton, !visible)
            BindingAdapters.setInvisible(arrowLeftIcon, !visible)

            // right arrow is hidden at the last item, so move accessibility focus to the left arrow
            if (arrowRightButton.isAccessibilityFocused && value == itemCount - 1) {
                AccessibilityUtil.watchFocused(binding.root.rootView) {
                    arrowLeftButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
                }
            }

            val visibleRight = value < itemCount - 1
            BindingAdapters.setInvisible(arrowRightButton, !visibleRight)
            BindingAdapters.setInvisible(arrowRightIcon, !visibleRight)
        }
    }

    private fun setInfoContent(index: Int) {
        // Title
        if (index >= 0 && index < infoTitle.size) {
            // A -1 anywhere in the entry keeps the previous title and scroll position.
            if (!infoTitle[index].contains(-1)) {
                if (infoTitle[index].size > 1) {
                    binding.infoArea.infoTitle.text = String.format(
                        binding.root.resources.getString(R.string.camera_strings_creative_look_title_connect_txt),
                        binding.root.resources.getString(infoTitle[index][0]),
                        binding.root.resources.getString(infoTitle[index][1])
                    )
                } else binding.infoArea.infoTitle.setText(infoTitle[index][0])
                // reset scroll position after title changed
                binding.infoArea.infoTitleContainer.scrollTo(0, 0)
            }
        }

        // Image
        if (index >= 0 && index < infoImage.size && infoImage[index] != -1) {
            binding.infoArea.infoImage.setImageResource(infoImage[index])
            // Cloning the current layout keeps every other constraint; only the description's
            // start and bottom change, placing it beside the image and down to the parent bottom.
            val constraints = ConstraintSet()
            constraints.clone(binding.infoArea.root as ConstraintLayout)
            constraints.connect(
                binding.infoArea.infoDescription.id,
                ConstraintSet.START,
                R.id.info_image,
                ConstraintSet.END
            )
            constraints.connect(
                binding.infoArea.infoDescription.id,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM
            )
            constraints.applyTo(binding.infoArea.root as ConstraintLayout)
        } else {
            binding.infoArea.infoImage.setImageResource(0) // 0 clears the image
            // Without an image, the description spans from the background start to the background
            // bottom, taking the space the image used.
            val constraints = ConstraintSet()
            constraints.clone(binding.infoArea.root as ConstraintLayout)
            constraints.connect(
                binding.infoArea.infoDescription.id,
                ConstraintSet.START,
                R.id.background,
                ConstraintSet.START
            )
            constraints.connect(
                binding.infoArea.infoDescription.id,
                ConstraintSet.BOTTOM,
                R.id.background,
                ConstraintSet.BOTTOM
            )
            constraints.applyTo(binding.infoArea.root as ConstraintLayout)
        }

        // Description
        if (index >= 0 && index < infoDescription.size) {
            var info: String? = null
            // Joins every id that is not -1 with a blank line, so [a, -1, b] gives "A\n\nB"; if
            // all are -1, info stays null and the old text is kept.
            for (i in infoDescription[index]) {
                if (i != -1) {
                    info = if (info == null) binding.root.context.getString(i)
                    else """$info${"\n\n"}${binding.root.context.getString(i)}"""
                }
            }
            if (info != null) {
                binding.infoArea.infoDescription.text = info
                // reset scroll position after description changed
                binding.infoArea.infoDescription.scrollTo(0, 0)
            }
        }
    }

    private fun setTitleValueText(index: Int) {
        // Two ids are combined with the same connect format used for info titles, for example a
        // look name and a variant name.
        val title = if (itemNames[index].size > 1) {
            String.format(
                binding.root.resources.getString(R.string.camera_strings_creative_look_title_connect_txt),
                binding.root.resources.getString(itemNames[index][0]),
                binding.root.resources.getString(itemNames[index][1])
            )
        } else {
            binding.root.resources.getString(itemNames[index][0])
        }
        // The label is updated only when a common UI state is bound to the layout.
        binding.proModeCommonUiState?.setFnItemLabelValueText(title)
    }
}
