/*
 * Runs the first-time tips dialog that appears when the camera enters a pro photo or pro video
 * mode: it fills a ViewPager with tip pages, keeps the footer buttons and page indicator in step
 * with the current page, and moves TalkBack focus onto the visible page. The binder registers
 * itself as a lifecycle observer on construction. onCreate wires the pager, buttons and overlay,
 * then watches the pro photo and video flags and rebuilds the pages whenever the dialog should
 * show. toNextPage either advances a page or, on the last page, saves the never-show flag for the
 * current mode and hides the dialog. viewPagerLayoutList and accessibilityEvent are shared by all
 * of these paths.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import androidx.viewpager.widget.ViewPager
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.ProModeFirstInDialogBinding
import jp.co.draratro.mc.camera.setting.MessageSettings
import jp.co.draratro.mc.camera.setting.MessageType
import jp.co.draratro.mc.camera.setting.SettingsFactory
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.view.pager.CameraPagerAdapter
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeFirstInDialogUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators

/**
 * Visibility is published through proModeFirstInDialogUiState, which is read from the binding
 * rather than passed in.
 */
class ProModeFirstInDialogViewBinder(
    private val binding: ProModeFirstInDialogBinding,
    private val cameraSettingsModel: CameraSettingsModel,
    private val proModeCommonUiState: ProModeCommonUiState
) : DefaultLifecycleObserver {
    /**
     * The event sent to the page's ScrollView. The first send after each showing is a hover enter,
     * and later sends are view-focused events.
     */
    private var accessibilityEvent = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER
    private val context: Context = binding.root.context
    /**
     * Inflated page views handed to the pager adapter. Its lastIndex decides both the "got it"
     * label and when toNextPage finishes the dialog.
     */
    private val viewPagerLayoutList = ArrayList<View>()

    private val touchExplorationStateChangeListener =
        AccessibilityManager.TouchExplorationStateChangeListener { isEnabled ->
            // Only focus on the view pager when touch exploration is enabled
            if (isEnabled) {
                AccessibilityUtil.watchFocused(binding.root.rootView) {
                    focusOnViewPagerScrollView()
                }
            }
        }
    private val messageSettings: MessageSettings

    init {
        // addObserver goes through the lifecycleOwner getter, so binding.lifecycleOwner must
        // already be set when the binder is constructed.
        lifecycleOwner.lifecycle.addObserver(this)
        messageSettings = SettingsFactory.create(context.applicationContext, null).messageSettings
    }

    override fun onCreate(owner: LifecycleOwner) {
        val inflater = LayoutInflater.from(context)

        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                // Nothing to do.
            }

            override fun onPageSelected(position: Int) {
                binding.pageIndicator.setCurrentIndex(position)
                // The previous button is hidden only on the first page.
                binding.prevButton.visibility = if (position == 0) View.GONE else View.VISIBLE
                // The last page shows "got it" instead of "next". For example, with 3 photo pages,
                // position 2 equals lastIndex 2.
                binding.nextButton.text = context.getString(
                    if (position == viewPagerLayoutList.lastIndex)
                        R.string.camera_strings_tutorial_button_got_it_txt
                    else
                        R.string.camera_strings_tutorial_button_next_txt
                )
                // Focus moves again after each page change so that TalkBack reads the newly shown
                // page.
                focusOnViewPagerScrollView()
            }

            override fun onPageScrollStateChanged(state: Int) {
                // Nothing to do.
            }
        })
        binding.prevButton.setOnClickListener {
            // Guards against stepping below page 0.
            if (binding.viewPager.currentItem > 0) {
                binding.viewPager.setCurrentItem(binding.viewPager.currentItem - 1, true)
            }
        }
        binding.nextButton.setOnClickListener { toNextPage() }
        binding.overlay.setOnClickListener { toNextPage() }
        // Overlay clicks reported through the UI state advance the pages the same way a direct tap
        // does.
        proModeFirstInDialogUiState.overlayClickEvent.observe(lifecycleOwner) {
            toNextPage()
        }

        proModeFirstInDialogUiState.isFirstInDialogVisible.observe(lifecycleOwner) {
            if (!it) {
                // when pro mode first in dialog is dismissed, unregister the touch exploration listener
                AccessibilityUtil.unregister(touchExplorationStateChangeListener)
            }
        }

        // The two flags are paired, and distinctUntilChanged compares the Pair by value, so the
        // pages are rebuilt only when the photo/video combination actually changes.
        LiveDataMediators.notNulls(cameraSettingsModel.isProPhoto(), cameraSettingsModel.isProVideo()) { proPhoto, proVideo ->
            proPhoto to proVideo
        }
            .distinctUntilChanged()
            .observe(lifecycleOwner) { (isProPhoto, isProVideo) ->
                val isVisible = proModeCommonUiState.isAnyFnMenuOpened.value == false && if (isProVideo) {
                    !messageSettings.isNeverShow(MessageType.PRO_VIDEO_MODE_FIRST_IN_DIALOG)
                } else {
                    !messageSettings.isNeverShow(MessageType.PRO_PHOTO_MODE_FIRST_IN_DIALOG)
                }
                // isVisible is true only when isAnyFnMenuOpened is exactly false (a null value
                // hides the dialog) and the never-show flag for the mode is unset. Video is
                // checked first, so when both flags are false the photo flag decides. Pages,
                // footer and TalkBack hooks are built only when the dialog shows, but visibility
                // is published either way.
                if (isVisible) {
                    initViewPagerLayout(inflater, isProPhoto)
                    initPageFooterLayout()
                    registerAccessibilityForTalkBack()
                }
                proModeFirstInDialogUiState.changeFirstInDialogVisible(isVisible)
            }
    }

    override fun onResume(owner: LifecycleOwner) {
        // The same rule is recomputed from capturingMode, whose value must be non-null here. The
        // pages are not rebuilt on resume, so they come from the last onCreate observation.
        val isVisible = proModeCommonUiState.isAnyFnMenuOpened.value == false && if (cameraSettingsModel.capturingMode.value!!.isProVideo) {
            !messageSettings.isNeverShow(MessageType.PRO_VIDEO_MODE_FIRST_IN_DIALOG)
        } else {
            !messageSettings.isNeverShow(MessageType.PRO_PHOTO_MODE_FIRST_IN_DIALOG)
        }
        proModeFirstInDialogUiState.changeFirstInDialogVisible(isVisible)
        if (isVisible) {
            registerAccessibilityForTalkBack()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Clears the page-change listener, the page list and the TalkBack listener so none of them
        // outlive the view.
        binding.viewPager.clearOnPageChangeListeners()
        viewPagerLayoutList.clear()
        AccessibilityUtil.unregister(touchExplorationStateChangeListener)
    }

    /**
     * Initialize the layouts for view pager
     *
     * @param inflater   LayoutInflater
     * @param isProPhoto whether the pages for pro photo mode are shown
     */
    private fun initViewPagerLayout(inflater: LayoutInflater, isProPhoto: Boolean) {
        // Clearing first means a mode change replaces the pages rather than appending to them.
        viewPagerLayoutList.clear()

        // The local class allows destructuring in map below. An image value of View.NO_ID means
        // the page has no picture.
        data class Layout(val title: String, val description: Int, val image: Int)

        // Photo mode builds 3 text-only pages. Video mode builds 2, and only the second has an
        // image.
        val layouts = if (isProPhoto) {
            listOf(
                Layout(
                    context.getString(R.string.camera_strings_pro_tips_overview_title_txt),
                    R.string.camera_strings_pro_tips_overview_description_txt,
                    View.NO_ID
                ),
                Layout(
                    context.getString(
                        R.string.camera_strings_pro_tips_title_new_txt,
                        context.getString(R.string.camera_strings_pro_tips_simple_video_title_feature_only_txt)
                    ),
                    R.string.camera_strings_pro_tips_simple_video_description_txt,
                    View.NO_ID
                ),
                Layout(
                    context.getString(
                        R.string.camera_strings_pro_tips_title_new_txt,
                        context.getString(R.string.camera_strings_computational_photo_title_txt)
                    ),
                    R.string.camera_strings_pro_tips_computational_photo_description_txt,
                    View.NO_ID
                )
            )
        } else {
            listOf(
                Layout(
                    context.getString(
                        R.string.camera_strings_pro_tips_title_new_txt,
                        context.getString(R.string.camera_strings_capture_pro_video_tab_label)
                    ),
                    R.string.camera_strings_pro_video_tips_overview_description_txt,
                    View.NO_ID
                ),
                Layout(
                    context.getString(R.string.camera_strings_look_title_txt),
                    R.string.camera_strings_pro_video_tips_look_description_txt,
                    R.drawable.camera_dialog_look_image_icn
                )
            )
        }

        // create page view
        layouts.map { (title, description, image) ->
            inflater.inflate(R.layout.pro_mode_first_in_dialog_view_pager_item, null).apply {
                findViewById<TextView>(R.id.title).text = title
                findViewById<TextView>(R.id.content).text = context.getString(description)
                findViewById<ImageView>(R.id.image).apply {
                    // The image view takes up no space unless a drawable id was supplied.
                    if (image != View.NO_ID) {
                        visibility = View.VISIBLE
                        setImageResource(image)
                    } else {
                        visibility = View.GONE
                    }
                }
            }
        }.forEach { layout ->
            viewPagerLayoutList.add(layout)
        }
        // A fresh adapter is created on each rebuild, and the pager returns to page 0 to match the
        // footer reset that follows.
        binding.viewPager.adapter = CameraPagerAdapter(viewPagerLayoutList)
        binding.viewPager.currentItem = 0
    }

    /**
     * Initialize the layouts for page footer
     */
    private fun initPageFooterLayout() {
        binding.prevButton.visibility = View.GONE
        // A single page needs neither an indicator nor a "next" step. With the 3-page or 2-page
        // lists built above, the else branch runs.
        if (viewPagerLayoutList.size == 1) {
            binding.nextButton.text = context.getString(R.string.camera_strings_tutorial_button_got_it_txt)
            binding.pageIndicator.visibility = View.GONE
        } else {
            binding.nextButton.text = context.getString(R.string.camera_strings_tutorial_button_next_txt)
            binding.pageIndicator.visibility = View.VISIBLE
            binding.pageIndicator.setCurrentIndex(0)
            binding.pageIndicator.setTotalIndex(viewPagerLayoutList.size)
        }
    }

    /**
     * Register touch exploration state change listener for TalkBack
     */
    private fun registerAccessibilityForTalkBack() {
        // Waiting for the next layout pass lets the page views exist before focus is sent. The
        // listener removes itself, so it fires once per call.
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    binding.root.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    // Resetting here makes the first event after each showing a hover enter again.
                    accessibilityEvent = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER
                    focusOnViewPagerScrollView()
                    // The touch exploration listener is registered only after the first focus
                    // attempt. It is unregistered when the dialog hides or the binder is
                    // destroyed.
                    AccessibilityUtil.register(touchExplorationStateChangeListener)
                }
            }
        )
    }

    /**
     * Focus on view pager
     */
    internal fun focusOnViewPagerScrollView() {
        // Without TalkBack, no accessibility event is sent and the event type stays unchanged.
        if (!AccessibilityUtil.isTalkBackEnabled())
            return

        // Requires initViewPagerLayout to have installed a CameraPagerAdapter, since the adapter
        // is cast directly.
        val pageView = (binding.viewPager.adapter as CameraPagerAdapter).getPageView(binding.viewPager.currentItem)
        pageView.findViewById<ScrollView>(R.id.scrollView).apply { sendAccessibilityEvent(accessibilityEvent) }
        // Only the first send uses hover enter; after it, the type switches to focused until
        // registerAccessibilityForTalkBack resets it.
        if (accessibilityEvent == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
            accessibilityEvent = AccessibilityEvent.TYPE_VIEW_FOCUSED
    }

    /**
     * Click [ProModeFirstInDialogBinding.overlay] or [ProModeFirstInDialogBinding.nextButton] to go to the next page.
     * In the last page, the dialog is marked as never shown for the current mode and hidden.
     */
    private fun toNextPage() {
        // For example, with 2 video pages, a tap on page 0 moves to page 1, and a tap on page 1
        // (lastIndex 1) takes the else branch.
        if (binding.viewPager.currentItem < viewPagerLayoutList.lastIndex) {
            binding.viewPager.setCurrentItem(binding.viewPager.currentItem + 1, true)
        } else {
            // Photo is checked first. If the mode is neither photo nor video, no flag is saved,
            // but the dialog is still hidden.
            if (cameraSettingsModel.capturingMode.value!!.isProPhoto) {
                messageSettings.apply {
                    setNeverShow(MessageType.PRO_PHOTO_MODE_FIRST_IN_DIALOG, true)
                    // save() runs right after the flag is set, so the choice outlasts the current
                    // session.
                    save()
                }
            } else if (cameraSettingsModel.capturingMode.value!!.isProVideo) {
                messageSettings.apply {
                    setNeverShow(MessageType.PRO_VIDEO_MODE_FIRST_IN_DIALOG, true)
                    save()
                }
            }
            proModeFirstInDialogUiState.changeFirstInDialogVisible(false)
        }
    }

    /**
     * Both getters force non-null, so the binding must hold its lifecycle owner and UI state
     * before any of their first uses, including the one in init.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!
    private val proModeFirstInDialogUiState: ProModeFirstInDialogUiState
        get() = binding.proModeFirstInDialogUiState!!
}
