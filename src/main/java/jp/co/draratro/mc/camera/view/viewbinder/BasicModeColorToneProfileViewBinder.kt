/*
 * Binds a color tone profile picker layout to LiveData from its UI state and view models,
 * registering itself as a lifecycle observer on construction so that onCreate installs every
 * observer and onDestroy removes the layout listener and helper callbacks. When the picker becomes
 * visible, it fetches the option list, wires the helper's callbacks to that list and fills the
 * helper with parallel lists derived from it. User picks flow from the helper callbacks into
 * colorToneProfileUiState.setColorToneProfile and an IddSettingEvent. Changes to
 * cameraSettingsModel.colorToneProfile flow back to move the picker selection and restyle the
 * title buttons. Orientation changes rotate the info icon, the picker items and the info
 * container.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.view.accessibility.AccessibilityEvent
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeThumbnailPickerBinding
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.util.removeAccessibilityClickable
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.BasicModeCloseMenuReason
import jp.co.draratro.mc.camera.view.uistate.BasicModeColorToneProfileUiState
import jp.co.draratro.mc.camera.view.uistate.BasicModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.BasicModeMenuType
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

/**
 * Holds no state of its own beyond the helper and the layout listener; everything else is read
 * from the binding's variables.
 */
class BasicModeColorToneProfileViewBinder(private val binding: FragmentBasicModeThumbnailPickerBinding) :
    DefaultLifecycleObserver {
    private val context: Context = binding.root.context

    /**
     * The binding must already have a lifecycle owner when this class is constructed, because init
     * reads it through !! and would throw otherwise.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!

    /**
     * These getters read the binding variable on every access, so they must be set on the binding
     * before onCreate runs or the !! will throw.
     */
    private val colorToneProfileUiState: BasicModeColorToneProfileUiState
        get() = binding.basicModeColorToneProfileUiState!!

    private val cameraSettingsModel: CameraSettingsModel
        get() = binding.cameraSettingsModel!!

    private val orientationViewModel: OrientationViewModel
        get() = binding.orientationViewModel!!

    private val commonUiState: BasicModeCommonUiState
        get() = binding.basicModeCommonUiState!!

    private val helper = BasicModeThumbnailBindingHelper(binding)

    /**
     * The translation in rotateInfoContainer depends on the info area's width and height, so it is
     * recomputed whenever that area is laid out again.
     */
    private val layoutChangeListener =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            orientationViewModel.layoutOrientation.value?.let { layoutOrientation ->
                rotateInfoContainer(layoutOrientation)
            }
            // In RTL layouts, jump the info title to its right end without animation.
            if (context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                binding.infoArea.infoTitleContainer.isSmoothScrollingEnabled = false
                binding.infoArea.infoTitleContainer.fullScroll(View.FOCUS_RIGHT)
                // Smooth scrolling is turned back on so that later scrolls by the user still
                // animate.
                binding.infoArea.infoTitleContainer.isSmoothScrollingEnabled = true
            }
        }

    init {
        // Adding the observer here means onCreate is delivered once the owner's lifecycle reaches
        // CREATED, or at once if it is already there.
        lifecycleOwner.lifecycle.addObserver(this)
        binding.titleArea.apply {
            title.setText(R.string.camera_strings_look_creative_title_txt)
            // The plain title uses the same string as mainButton; isVideo decides which of them is
            // shown.
            title.removeAccessibilityClickable()
            mainButton.setText(R.string.camera_strings_look_creative_title_txt)
            subButton.setText(R.string.camera_strings_look_cinematic_title_txt)
        }
    }

    /**
     * In portrait, the view is only rotated; in landscape, it is also shifted by half the size
     * difference, e.g. width 400 and height 200 give translationX (400-200)/2 = 100 and
     * translationY (200-400)/2 = -100.
     */
    private fun rotateInfoContainer(layoutOrientation: LayoutOrientation) {
        val width = binding.infoArea.root.width
        val height = binding.infoArea.root.height
        val (translationX, translationY) = when (layoutOrientation) {
            LayoutOrientation.PORTRAIT,
            LayoutOrientation.REVERSE_PORTRAIT,
            -> 0f to 0f
            LayoutOrientation.LANDSCAPE,
            LayoutOrientation.REVERSE_LANDSCAPE,
            -> ((width - height) / 2f) to ((height - width) / 2f)
        }
        binding.infoArea.root.run {
            rotation = layoutOrientation.toRotation()
            this.translationX = translationX
            this.translationY = translationY
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Each time the picker becomes visible, the callbacks are rebuilt around a freshly fetched
        // option list.
        colorToneProfileUiState.colorToneProfileVisible.observe(lifecycleOwner) { visible ->
            binding.root.visibility = if (visible) View.VISIBLE else View.GONE

            if (visible) {
                // Every callback below captures this list, so picker indexes and helper positions
                // all refer to its order.
                val options = colorToneProfileUiState.colorToneProfileOptions()
                val disableOptions = colorToneProfileUiState.colorToneProfileDisableOptions()
                helper.onClosed = {
                    commonUiState.closeAllMenu(BasicModeCloseMenuReason.CloseButton)
                }
                helper.onInfoClicked = {
                    commonUiState.toggleColorToneProfileInfoVisible()
                }
                // mainButton always selects CREATIVE_LOOK_NT, and setSelectedItem is called with
                // true here but with false from the settings observer.
                helper.onMainButtonClick = {
                    helper.setSelectedItem(options.indexOf(ColorToneProfile.CREATIVE_LOOK_NT), true)
                    colorToneProfileUiState.setColorToneProfile(ColorToneProfile.CREATIVE_LOOK_NT)
                    IddSettingEvent().changeLocation(IddUserControl.PREVIEW)
                        .setting(CameraSettings.COLOR_TONE_PROFILE).send()
                }
                // subButton always selects S_CINETONE, following the same three steps as the main
                // button.
                helper.onSubButtonClick = {
                    helper.setSelectedItem(options.indexOf(ColorToneProfile.S_CINETONE), true)
                    colorToneProfileUiState.setColorToneProfile(ColorToneProfile.S_CINETONE)
                    IddSettingEvent().changeLocation(IddUserControl.PREVIEW)
                        .setting(CameraSettings.COLOR_TONE_PROFILE).send()
                }
                // The index from the picker is used directly into options, so it must come from
                // the list passed to show.
                helper.onStopValueChange = { index ->
                    colorToneProfileUiState.setColorToneProfile(options[index])

                    IddSettingEvent().changeLocation(IddUserControl.PREVIEW)
                        .setting(CameraSettings.COLOR_TONE_PROFILE).send()
                }

                // All lists passed here are mapped from options in the same order, so entry i of
                // each describes options[i].
                helper.show(
                    names = options.map { it.getShortcutTitleText(context) },
                    values = options.map {
                        // S_CINETONE uses its own feature string for the description, while
                        // iconTexts still use textId for every profile.
                        if (it == ColorToneProfile.S_CINETONE) {
                            R.string.camera_strings_feature_s_cinetone_txt
                        } else {
                            it.textId
                        }
                    },
                    descriptions = options.map {
                        it.tutorialDescriptionId
                    },
                    icons = options.map {
                        it.getTutorialThumbnailId()
                    },
                    unavailableItems = disableOptions,
                    position = options.indexOf(cameraSettingsModel.colorToneProfile.value),
                    infoImage = options.map {
                        // The default profile gets -1 instead of a tutorial image id; every other
                        // profile uses its tutorialImageId.
                        if (it == ColorToneProfile.defaultValue) {
                            -1
                        } else {
                            it.tutorialImageId
                        }
                    },
                    iconTexts = options.map { it.textId },
                )
            } else {
                // When the picker is hidden, the helper's callbacks are dropped, so they only
                // exist while it is visible.
                helper.clearListener()
            }
        }

        colorToneProfileUiState.colorToneProfileInfoVisible.observe(lifecycleOwner) { visible ->
            binding.infoArea.root.visibility = if (visible) View.VISIBLE else View.GONE

            // The info area takes its layout direction from the current configuration each time
            // its visibility changes.
            binding.infoArea.root.layoutDirection =
                binding.infoArea.root.context.resources.configuration.layoutDirection
            // Focus is moved only while the color tone profile menu is the active layout: to the
            // info title when the info opens, otherwise back to the left arrow, or to the right
            // arrow if the left one is not visible.
            if (commonUiState.layoutType.value is BasicModeMenuType.ColorToneProfile) {
                AccessibilityUtil.watchFocused(binding.root.rootView) {
                    if (visible) {
                        binding.infoArea.infoTitle.sendAccessibilityEvent(
                            AccessibilityEvent.TYPE_VIEW_FOCUSED
                        )
                    } else {
                        if (binding.valueArea.arrowLeftButton.visibility == View.VISIBLE) {
                            binding.valueArea.arrowLeftButton.sendAccessibilityEvent(
                                AccessibilityEvent.TYPE_VIEW_FOCUSED
                            )
                        } else {
                            binding.valueArea.arrowRightButton.sendAccessibilityEvent(
                                AccessibilityEvent.TYPE_VIEW_FOCUSED
                            )
                        }
                    }
                }
            }
        }

        // Forwards enablement straight to the helper, independent of visibility.
        colorToneProfileUiState.isColorToneProfileEnable.observe(lifecycleOwner) { enable ->
            helper.enabled = enable
        }

        // The selection is derived from the option list fetched at this moment, so it stays in
        // step with the list given to show.
        cameraSettingsModel.colorToneProfile.observe(lifecycleOwner) { colorToneProfile ->
            helper.setSelectedItem(colorToneProfileUiState.colorToneProfileOptions().indexOf(colorToneProfile), false)
            binding.titleArea.apply {
                // Any profile other than the default and S_CINETONE highlights mainButton,
                // S_CINETONE highlights subButton, and the default highlights neither, e.g.
                // CREATIVE_LOOK_NT makes isShortcutSelected true and isMainButtonSelected false.
                val isShortcutSelected =
                    colorToneProfile != ColorToneProfile.defaultValue &&
                        colorToneProfile != ColorToneProfile.S_CINETONE
                val isMainButtonSelected = colorToneProfile == ColorToneProfile.S_CINETONE
                if (isShortcutSelected) {
                    mainButton.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.camera_basic_dial_thumbnail_picker_title_button_background,
                    )
                    mainButton.typeface = Typeface.DEFAULT_BOLD
                } else {
                    mainButton.background = null
                    mainButton.typeface = Typeface.DEFAULT
                }
                if (isMainButtonSelected) {
                    subButton.background = ContextCompat.getDrawable(
                        context,
                        R.drawable.camera_basic_dial_thumbnail_picker_title_button_background,
                    )
                    subButton.typeface = Typeface.DEFAULT_BOLD
                } else {
                    subButton.background = null
                    subButton.typeface = Typeface.DEFAULT
                }
            }
        }

        // In video mode, the two profile shortcut buttons replace the plain title; otherwise only
        // the title shows.
        cameraSettingsModel.isVideo.observe(lifecycleOwner) { isVideo ->
            binding.titleArea.apply {
                if (isVideo) {
                    title.visibility = View.GONE
                    mainButton.visibility = View.VISIBLE
                    subButton.visibility = View.VISIBLE
                } else {
                    title.visibility = View.VISIBLE
                    mainButton.visibility = View.GONE
                    subButton.visibility = View.GONE
                }
            }
        }

        // The same rotation value is applied to the info icon, the picker items and the info
        // container, so they turn together.
        orientationViewModel.layoutOrientation.observe(lifecycleOwner) { layoutOrientation ->
            binding.titleArea.info.rotation = layoutOrientation.toRotation()
            binding.valueArea.picker.setItemRotation(layoutOrientation.toRotation())
            rotateInfoContainer(layoutOrientation)
        }

        // This listener is registered here and removed in onDestroy, so each onCreate/onDestroy
        // pair adds and removes it once.
        binding.infoArea.root.addOnLayoutChangeListener(layoutChangeListener)

        // The number of visible picker columns comes from an integer resource, so it can differ
        // between resource configurations.
        binding.valueArea.picker.setDispColumnCount(
            context.resources.getInteger(R.integer.basic_color_tone_profile_display_column_count),
        )

        // Returning true consumes every touch on the background, so touches do not reach the views
        // behind it.
        binding.background.setOnTouchListener { _, _ -> true }
    }

    /**
     * The LiveData observers need no removal here, because they are bound to lifecycleOwner and
     * detach when it is destroyed.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)

        binding.infoArea.root.removeOnLayoutChangeListener(layoutChangeListener)
        helper.clearListener()
    }
}
