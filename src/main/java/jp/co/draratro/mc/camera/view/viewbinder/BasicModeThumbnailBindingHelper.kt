/*
 * Drives a thumbnail dial-picker panel. It connects the title buttons and arrow buttons to
 * callback lambdas that callers can replace, and keeps an info area (title, image and description)
 * matched to the selected position. show must run first: it checks and stores the item lists,
 * loads the picker, then selects a position. show, setSelectedItem and the picker's change events
 * all go through setArrowVisibility and updateItemView, which read the stored itemCount and lists.
 * clearListener puts every callback back to a no-op.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.text.method.ScrollingMovementMethod
import android.view.HapticFeedbackConstants
import android.view.accessibility.AccessibilityEvent
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeThumbnailPickerBinding
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.util.removeAccessibilityClickable
import jp.co.draratro.mc.camera.view.HapticFeedback
import jp.co.draratro.mc.camera.view.widget.DialPicker

class BasicModeThumbnailBindingHelper(val binding: FragmentBasicModeThumbnailPickerBinding) {
    /**
     * Setting this enables or disables the picker and both arrow buttons together before the value
     * is stored.
     */
    var enabled: Boolean = false
        set(value) {
        binding.valueArea.picker.isEnabled = value
        binding.valueArea.arrowLeftButton.isEnabled = value
        binding.valueArea.arrowRightButton.isEnabled = value
        field = value
    }
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!
    /**
     * Stays zero until show runs, so setArrowVisibility hides the right arrow for any non-negative
     * position, because newVal < -1 is false.
     */
    private var itemCount: Int = 0
    private var selectedItem: Int = 0
    var onValueChanged: (Int) -> Unit = { _ -> }
    var onStopValueChange: (Int) -> Unit = { _ -> }
    var onClosed: () -> Unit = { }
    var onInfoClicked: () -> Unit = { }
    var onMainButtonClick: () -> Unit = { }
    var onSubButtonClick: () -> Unit = { }

    private var itemNames = listOf<String>()
    private var unavailableItems = listOf<Int>()
    private var infoImages = listOf<Int>()
    private var infoTexts = listOf<Int>()

    init {

        binding.titleArea.close.setOnClickListener {
            onClosed()
        }
        binding.titleArea.info.setOnClickListener {
            onInfoClicked()
        }
        binding.titleArea.mainButton.setOnClickListener {
          onMainButtonClick()
        }
        binding.titleArea.subButton.setOnClickListener {
            onSubButtonClick()
        }
        // Arrows step the picker by one item through performItemClick. At either end
        // setArrowVisibility has already hidden the arrow that would step out of range.
        binding.valueArea.arrowLeftButton.setOnClickListener {
            binding.valueArea.picker.performItemClick(binding.valueArea.picker.selectedItemPosition - 1)
        }
        binding.valueArea.arrowRightButton.setOnClickListener {
            binding.valueArea.picker.performItemClick(binding.valueArea.picker.selectedItemPosition + 1)
        }
        binding.valueArea.picker.setOnValueChangedListener(object:
            DialPicker.OnValueChangedListener {
            // Set when a change starts or happens and cleared on stop, so onStopValueChange fires
            // once per real change and not after a scroll that changed nothing.
            private var isValueChanged = false
            override fun onStartScroll(picker: DialPicker) {
            }

            override fun onValueChanged(picker: DialPicker, from: Int, to: Int) {
                binding.cameraStatusModel?.onDialPickerScroll(Pair(true, picker))
                isValueChanged = true
                HapticFeedback.perform(picker, HapticFeedbackConstants.CLOCK_TICK)
                /* Update arrow visibility based on the current selected value */
                setArrowVisibility(to)
                updateItemView(to)
                onValueChanged(picker.selectedItemPosition)
            }

            override fun onStartValueChange(picker: DialPicker, position: Int) {
                // Tapping the item that is already selected closes the panel instead of counting
                // as a change.
                if (picker.selectedItemPosition == position) {
                    onClosed()
                } else {
                    binding.cameraStatusModel?.onDialPickerScroll(Pair(true, picker))
                    isValueChanged = true
                }
            }

            override fun onStopValueChange(picker: DialPicker) {
                binding.cameraStatusModel?.onDialPickerScroll(Pair(false, picker))
                if (isValueChanged) {
                    isValueChanged = false
                    updateItemView(picker.selectedItemPosition)
                    onStopValueChange(picker.selectedItemPosition)
                }

            }

        })
        // Lets long descriptions scroll inside the text view. updateItemView scrolls back to the
        // top whenever the item changes.
        binding.infoArea.infoDescription.movementMethod = ScrollingMovementMethod()
        binding.infoArea.infoDescription.removeAccessibilityClickable()
        binding.infoArea.infoTitle.removeAccessibilityClickable()
    }

    fun show(
      names: List<String>,
      values: List<Int>,
      descriptions: List<Int>,
      icons: List<Int>,
      unavailableItems: List<Int>,
      position: Int,
      infoImage: List<Int>,
      iconTexts: List<Int>,
    ) {
        // Only names, values, descriptions and icons must be the same length. unavailableItems,
        // infoImage and iconTexts are not checked.
        if (names.size != values.size) {
            throw IllegalStateException("name and value size must be equal.")
        }
        if (names.size != descriptions.size) {
            throw IllegalStateException("name and description size must be equal.")
        }
        if (names.size != icons.size) {
            throw IllegalStateException("name and icon size must be equal.")
        }
        itemNames = names
        // Equals names.size once the checks above pass. It is the bound for the right arrow.
        itemCount = icons.size
        this.unavailableItems = unavailableItems
        selectedItem = position
        this.infoImages = infoImage
        // The description resource ids are also what the info panel shows as text.
        this.infoTexts = descriptions
        binding.valueArea.picker.setThumbnailIconItems(
          icons,
          icons.filterIndexed { index, _ -> unavailableItems.contains(index) },
          values,
          descriptions,
          iconTexts
        )
        // Centers the picker on the first selection.
        binding.valueArea.picker.setSelectedItem(position, true)
        setArrowVisibility(position)
        updateItemView(position)
    }

    fun setSelectedItem(position: Int, centering: Boolean) {
        selectedItem = position
        binding.valueArea.picker.setSelectedItem(position, centering)
        setArrowVisibility(position)
        updateItemView(position)
    }

    fun clearListener() {
        onValueChanged = { _ -> }
        onStopValueChange = { _ -> }
        onClosed = { }
        onInfoClicked = { }
        onMainButtonClick = { }
        onSubButtonClick = { }
    }

    private fun setArrowVisibility(newVal: Int) {
        // The left arrow is about to hide at position 0. If it holds accessibility focus, a
        // callback sending a focus event to the right arrow is passed to
        // AccessibilityUtil.watchFocused so focus is not stranded.
        val hasPrevItem = binding.valueArea.arrowLeftButton.isAccessibilityFocused && newVal == 0
        if (hasPrevItem) {
            AccessibilityUtil.watchFocused(binding.root.rootView) {
                binding.valueArea.arrowRightButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
        val hasPrev = newVal > 0
        BindingAdapters.setInvisible(binding.valueArea.arrowLeftButton, !hasPrev)
        BindingAdapters.setInvisible(binding.valueArea.arrowLeftIcon, !hasPrev)
        // Mirrors the left case: with itemCount 5, reaching position 4 while the right arrow has
        // focus sends focus to the left arrow.
        val hasNextItem = binding.valueArea.arrowRightButton.isAccessibilityFocused && newVal == itemCount - 1
        if (hasNextItem) {
            AccessibilityUtil.watchFocused(binding.root.rootView) {
                binding.valueArea.arrowLeftButton.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
            }
        }
        // With itemCount 5, position 3 shows the right arrow and position 4 hides it.
        val hasNext = newVal < itemCount - 1
        BindingAdapters.setInvisible(binding.valueArea.arrowRightButton, !hasNext)
        BindingAdapters.setInvisible(binding.valueArea.arrowRightIcon, !hasNext)
    }

    private fun updateItemView(position: Int) {
        // An out-of-range position leaves the previous title in place rather than throwing.
        if (itemNames.isNotEmpty() && position >= 0 && position < itemNames.size) {
            binding.infoArea.infoTitle.setText(itemNames[position])
            binding.infoArea.infoTitleContainer.scrollTo(0, 0)
        }
        if (infoImages.isNotEmpty() && position >= 0 && position < infoImages.size) {
            // An entry of -1 means this item has no image, so the drawable is cleared.
            if (infoImages[position] == -1) {
                binding.infoArea.infoImage.setImageDrawable(null)
            } else {
                binding.infoArea.infoImage.setImageResource(infoImages[position])
            }
        }
        // Visibility follows whatever drawable is present. When infoImages is empty or the
        // position is out of range, the earlier image stays shown.
        binding.infoArea.infoImage.isVisible = binding.infoArea.infoImage.drawable != null

        if (infoTexts.isNotEmpty() && position >= 0 && position < infoTexts.size) {
            // The Int overload of setText treats the value as a string resource id.
            binding.infoArea.infoDescription.setText(infoTexts[position])
            binding.infoArea.infoDescription.scrollTo(0, 0)
        }
    }
}
