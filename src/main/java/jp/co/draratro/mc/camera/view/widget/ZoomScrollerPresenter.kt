/*
 * Runs a horizontal zoom slider: it inflates a view for each optical range and label,
 * LayoutAdjuster turns steps and root width into sizes and scroll offsets, and LiveData observers
 * apply them. Data loops one way through zoomStep, layoutAdjuster.zoomStep, layoutAdjuster.scroll
 * and scrollTo. User scrolls come back through onScrollChange into changeZoomStepByScroll, which
 * updates zoomStep and notifies listeners. A layout ratio of 0 means closed and 1 means open; any
 * other value means moving between them, and it decides which touch, click and accessibility paths
 * are live. Zoom start and stop are tracked by polling with a delay, and TalkBack users get a
 * hidden list, content descriptions and focus order.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.graphics.RectF
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_NO
import android.view.View.IMPORTANT_FOR_ACCESSIBILITY_YES
import android.view.View.OnLayoutChangeListener
import android.view.View.OnScrollChangeListener
import android.view.ViewConfiguration
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED
import android.view.accessibility.AccessibilityEvent.TYPE_VIEW_HOVER_ENTER
import android.view.accessibility.AccessibilityManager
import android.widget.ArrayAdapter
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import java.util.Locale
import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeSeamlessBinding
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.view.uistate.BasicModeTopPaneUiState
import jp.co.draratro.mc.camera.view.uistate.OpticalRangeModel
import jp.co.draratro.mc.camera.view.uistate.ZoomLabel
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import kotlin.math.abs

/**
 * Steps from minStep to maxStep map linearly onto the slider line. Each entry in opticalRanges and
 * labels gets one inflated view, and the lists stay in the same order, so index i of a view list
 * matches index i of its area list and of the per-index lists in a LayoutAdjuster.Layout.
 */
class ZoomScrollerPresenter(
    lifecycleOwner: LifecycleOwner,
    private val binding: FragmentBasicModeSeamlessBinding,
    private val minStep: Int,
    private val maxStep: Int,
    private val opticalRanges: List<OpticalRangeModel>,
    private val labels: List<ZoomLabel>,
) : OnScrollChangeListener {
    companion object {
        private const val SCROLL_VELOCITY_COEFFICIENT = 0.5F

        /**
         * One TalkBack list item stands for this many units. For example, totalStep 120 gives 20
         * items, and a step offset of 60 moves to item 10.
         */
        private const val SCROLL_SOUND_COEFFICIENT = 6
        /**
         * Once UpdateContentDescriptionTask has announced a changed value, it runs again after
         * this delay. onScrollChange does not post while that run is pending, so during a long
         * scroll the value is announced at most once every 2 s.
         */
        private const val ANNOUNCE_TIME_INTERVAL_MILLIS = 2000L
    }

    /**
     * Read from the binding on each access; checkNotNull throws IllegalStateException if the
     * variable is not set. init reads cameraSettingsModel and cameraStatusModel, so the binding
     * must carry them before construction.
     */
    private val cameraSettingsModel: CameraSettingsModel
        get() {
            return checkNotNull(binding.cameraSettingsModel)
        }

    private val cameraStatusModel: CameraStatusModel
        get() {
            return checkNotNull(binding.cameraStatusModel)
        }

    private val basicModeTopPaneUiState: BasicModeTopPaneUiState
        get() {
            return checkNotNull(binding.basicModeTopPaneUiState)
        }


    private val onRootLayoutChangedListener: OnLayoutChangeListener
    /**
     * Size of the step span and the divisor in every step-to-offset formula; for example minStep
     * 10 and maxStep 130 give 120.
     */
    private val totalStep = maxStep - minStep
    private val opticalRangeViews: List<OpticalRangeView>
    /**
     * One rectangle per optical range, in ratio of the step span; applyLayout passes them to the
     * line as areas it leaves transparent.
     */
    private val opticalRangeAreasInRatio: List<RectF> // of ranges
    private val labelViews: List<LabelView>
    private val labelAreasInRatio: List<RectF>

    private val layoutAdjuster: LayoutAdjuster
    private val animationManager = AnimationManager(this)

    private val mainHandler = Handler(Looper.getMainLooper())

    /**
     * A single instance, so the hasCallbacks check in onScrollChange can tell whether a run is
     * already queued.
     */
    private val updateContentDescriptionTask = UpdateContentDescriptionTask()

    /**
     * The text must be a number with an optional trailing "x", because every content description
     * strips "x" and calls toFloat. Only a changed value touches the view. While the slider is
     * closed, the new value is also re-announced through the main circle.
     */
    var zoomRatioText: String = "1x"
        set(value) {
            if (field != value) {
                field = value
                binding.mainLabel.text = value
                if (layoutAdjuster.layoutRatio.value == 0f) {
                    focusOnMainCircle()
                }
            }
        }

    /**
     * A changed step goes to layoutAdjuster.zoomStep, whose observer in init turns it into a
     * scroll offset.
     */
    var zoomStep = 0
        set(value) {
            if (field != value) {
                field = value
                layoutAdjuster.zoomStep.value = value
            }
        }

    private enum class ZoomState {
        SCROLLING,
        IDLE,
    }

    private var zoomState = ZoomState.IDLE
    /**
     * Captured on ACTION_DOWN; checkZoomState sends the setting event only if the step it settles
     * on differs from this one.
     */
    private var initialZoomStep = 0
    private var finalZoomStep = 0
    var onZoomButtonClickListener: OnZoomButtonClickListener? = null
    var onMainButtonClickListener: View.OnClickListener? = null
    var onZoomedListener: OnZoomedListener? = null
    var onZoomStateChangeListener: OnZoomStateChangeListener? = null

    /**
     * Checked on each programmatic scroll, so the hidden TalkBack list moves only while
     * accessibility is on.
     */
    private var accessibilityManager =
        CameraApplication.getContext().getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    init {
        // Reacts only to width changes. The lambda reads layoutAdjuster, which is assigned further
        // down; it is safe to do so only because the listener is registered after that assignment.
        // postValue delivers the width on a later main-thread message, not during the layout
        // callback.
        onRootLayoutChangedListener = OnLayoutChangeListener() { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
            val width = right - left
            val oldWidth = oldRight - oldLeft
            if (width != oldWidth) {
                layoutAdjuster.rootWidth.postValue(width.toFloat())
            }
        }

        binding.mainLabel.text = zoomRatioText

        val scrollView = binding.scrollView
        scrollView.clipToOutline = true
        scrollView.isHorizontalFadingEdgeEnabled = true
        scrollView.setOnScrollChangeListener(this)
        scrollView.velocityCoefficient = SCROLL_VELOCITY_COEFFICIENT
        // Point and Range have distinct binding types, so each branch sets the same lifecycleOwner
        // and lensUiState on its own binding.
        opticalRangeViews = opticalRanges.map {
            val result = ZoomViewHelper.inflateOpticalRangeView(
                binding.root.context, it, binding.scrollContent
            )
            if (result is OpticalRangeView.Point) {
                result.binding.lifecycleOwner = binding.lifecycleOwner
                result.binding.lensUiState = binding.lensUiState
            } else if (result is OpticalRangeView.Range) {
                result.binding.lifecycleOwner = binding.lifecycleOwner
                result.binding.lensUiState = binding.lensUiState
            }
            result
        }
        opticalRangeAreasInRatio = opticalRanges.map {
            ZoomViewHelper.getOpticalRangeAreaInRatio(it, minStep, totalStep)
        }
        labelViews = labels.map {
            ZoomViewHelper.inflateLabelView(
                binding.root.context, it, binding.scrollContent
            ).also { view ->
                view.binding.lifecycleOwner = binding.lifecycleOwner
                view.binding.lensUiState = binding.lensUiState
            }
        }
        labelAreasInRatio = labels.map {
            ZoomViewHelper.getLabelAreaInRatio(it, minStep, totalStep)
        }
        // Both calls use only views, so they can run before layoutAdjuster is assigned.
        applyListViewItemsForTalkBack(totalStep)
        enableZoomingTouch()
        // Half the inner circle size, i.e. its radius, is kept clear around each transparent area
        // of the line.
        binding.line.transparentAreaMargin = (
            binding.line.context.resources.getDimension(jp.co.draratro.mc.camera.R.dimen.auto_mode_zoom_circle_size_inner) / 2
        )

        layoutAdjuster = LayoutAdjuster(
            binding.root.context.resources, minStep, totalStep, opticalRanges, labels
        )

        binding.root.addOnLayoutChangeListener(onRootLayoutChangedListener)

        // Converts a step to an offset along the line. For example lineWidth 600, minStep 10,
        // totalStep 120 and step 70 give 600 * 60 / 120 = 300. Before any layout exists nothing is
        // scrolled; the adjusted observer catches up later.
        layoutAdjuster.zoomStep.distinctUntilChanged().observe(lifecycleOwner) {
            val adjusted = layoutAdjuster.adjusted.value
            if (adjusted != null) {
                layoutAdjuster.scroll.value =
                    (adjusted.lineWidth * (it - minStep) / totalStep).toInt() // not accurate
            }
        }
        // After applying the new sizes, the scroll is recomputed on a later main-thread message.
        // This gives the changed layout params a chance to take effect before the scroll view
        // moves.
        layoutAdjuster.adjusted.distinctUntilChanged().observe(lifecycleOwner) {
            applyLayout(it)
            mainHandler.post {
                layoutAdjuster.scroll.value =
                    (it.lineWidth * (zoomStep - minStep) / totalStep).toInt() // not accurate
            }
        }
        // Moving the view fires onScrollChange with this same offset; that method recognises it
        // and does not treat it as a user zoom.
        layoutAdjuster.scroll.distinctUntilChanged().observe(lifecycleOwner) {
            binding.scrollView.scrollTo(it, 0)
            if (accessibilityManager.isEnabled) {
                playScrollSoundForTalkBack(it)
            }
        }
        // Traversal order depends on which optical button is active, so it is rebuilt when the
        // count changes, but only while closed.
        layoutAdjuster.circleCount.distinctUntilChanged().observe(lifecycleOwner) {
            if (layoutAdjuster.layoutRatio.value == 0f) {
                sortOpticalButtonsAccessibility()
            }
        }

        // hide the 1x circle while the slider is open in macro mode with fallback enabled
        LiveDataMediators.notNulls(
            cameraSettingsModel.macroMode,
            cameraStatusModel.fallbackEnabled,
            layoutAdjuster.layoutRatio
        ) { macroMode, isFallbackEnabled, ratio ->
            Triple(macroMode, isFallbackEnabled, ratio)
        }
            .observe(lifecycleOwner) { (macroMode, isFallbackEnabled, ratio) ->
                for (labelView in opticalRangeViews) {
                    // Only Point views are checked, and only the one whose step matches
                    // ZoomStep.getZoomStep(1f). Every other combination sets alpha back to 1, so
                    // closing the slider or turning fallback off shows the circle again.
                    if (labelView is OpticalRangeView.Point) {
                        if (labelView.model.step == ZoomStep.getZoomStep(1f)) {
                            labelView.binding.circle.alpha =
                                if (ratio == 1f && macroMode.booleanValue) {
                                    if (isFallbackEnabled)
                                        0f
                                    else
                                        1f
                                } else {
                                    1f
                                }
                        }
                    }
                }

            }
    }

    /**
     * Removes only the root layout listener; the LiveData observers end with lifecycleOwner.
     */
    fun terminate() {
        binding.root.removeOnLayoutChangeListener(onRootLayoutChangedListener)
    }

    /**
     * Creates one list item per SCROLL_SOUND_COEFFICIENT units, labelled with its index; for
     * example total 120 gives items "0" to "19". A total below 6 gives an empty list.
     */
    private fun applyListViewItemsForTalkBack(total: Int) {
        val range = 0 until total / SCROLL_SOUND_COEFFICIENT
        val itemList = range.map {
            it.toString()
        }.toTypedArray()
        binding.listviewForTalkback.adapter = ArrayAdapter(
            binding.listviewForTalkback.context,
            android.R.layout.simple_list_item_1,
            itemList
        )
    }

    /**
     * Maps the scroll offset back to a step and then to a list index. For example step 70 with
     * minStep 10 gives (70 - 10) / 6 = 10. The hidden list scrolls to follow the slider. Nothing
     * happens when no step matches the offset.
     */
    private fun playScrollSoundForTalkBack(scrollX: Int) {
        val step = layoutAdjuster.calculateStepForScroll(scrollX) ?: return
        binding.listviewForTalkback.smoothScrollToPositionFromTop((step - minStep) / SCROLL_SOUND_COEFFICIENT, 0, 0)
    }

    /**
     * Rotates the main circle and each text label in place; the line, scroll position and layout
     * are unchanged.
     */
    fun setRotation(rotation: Float) {
        binding.mainCircle.rotation = rotation
        binding.mainLabel.rotation = rotation
        for (opticalRangeView in opticalRangeViews) {
            when (opticalRangeView) {
                is OpticalRangeView.Point -> {
                    opticalRangeView.binding.label.rotation = rotation
                }
                is OpticalRangeView.Range -> {
                    opticalRangeView.binding.labelStart.rotation = rotation
                    opticalRangeView.binding.labelEnd.rotation = rotation
                }
            }
        }
        for (labelView in labelViews) {
            labelView.binding.label.rotation = rotation
        }
    }

    /**
     * Assigning layoutParams back through the setter makes each view pick up its new width.
     * Optical range translations and widths are read by index, so the Layout lists must match
     * opticalRangeViews in length and order; a null width leaves that view's width as it is.
     */
    private fun applyLayout(layout: LayoutAdjuster.Layout) {
        binding.background.layoutParams = binding.background.layoutParams.apply {
            width = layout.backgroundWidth.toInt()
        }

        binding.controlView.layoutParams = binding.controlView.layoutParams.apply {
            width = layout.backgroundWidth.toInt()
        }

        binding.scrollView.layoutParams = binding.scrollView.layoutParams.apply {
            width = layout.scrollViewWidth.toInt()
        }

        binding.scrollContentSpace.layoutParams = binding.scrollContentSpace.layoutParams.apply {
            width = layout.scrollContentWidth.toInt()
        }

        binding.line.layoutParams = binding.line.layoutParams.apply {
            width = layout.lineWidth.toInt()
        }
        binding.line.translationX = layout.lineTranslationX

        val opticalRangeView0Size: Int = opticalRangeViews.size
        for (index in 0 until opticalRangeView0Size) {
            val child = opticalRangeViews[index]
            val rootView = when (child) {
                is OpticalRangeView.Point -> child.binding.root
                is OpticalRangeView.Range -> child.binding.root
            }
            rootView.translationX =
                layout.opticalRangeTranslationXList[index]

            val width = layout.opticalRangeWidthList[index]
            if (width != null) {
                rootView.layoutParams = rootView.layoutParams.apply {
                    this.width = width.toInt()
                }
            }
        }

        // The active optical button is swapped for the main circle, so left/right focus passes
        // through the main circle instead. circleCount must already hold a value here, and its
        // activeIndex must be below the button count.
        val actualOpticalViews =
            getOpticalButtons().map { it.first }.toMutableList()
        val circleCount = layoutAdjuster.circleCount.value!!

        if (circleCount.activeIndex >= 0) {
            actualOpticalViews[circleCount.activeIndex] = binding.mainCircle
            setFocusOrderly(actualOpticalViews)
        }

        // Labels show only when the slider is fully open, matching the transparent areas added
        // below.
        for (labelIndex in labelViews.indices) {
            val label = labelViews[labelIndex]
            label.binding.root.apply {
                translationX = layout.labelTranslationXList[labelIndex]
                visibility =
                    if (layout.openRatio == 1f) View.VISIBLE else View.INVISIBLE
            }
        }

        // The main circle and label show when fully closed or fully open and are hidden during the
        // transition. Locale.US keeps a dot as the decimal separator, so "2x" is described as
        // "2.0".
        listOf(binding.mainCircle, binding.mainLabel).forEach {
            it.apply {
                translationX = layout.mainCircleTranslationX
                visibility = when (layout.openRatio) {
                    0f, 1f -> View.VISIBLE
                    else -> View.INVISIBLE
                }
                contentDescription = ZoomViewHelper.getLabelContentDescription(
                    context, String.format(
                        Locale.US, "%.1f", zoomRatioText.removeSuffix("x").toFloat()
                    ), false
                )
            }
            if (layout.openRatio == 0f) it.sendAccessibilityEvent(TYPE_VIEW_HOVER_ENTER)
        }

        // The main circle takes focus only when the root is visible and the slider is closed;
        // otherwise it is made unfocusable.
        if (binding.root.visibility == View.VISIBLE && layoutAdjuster.layoutRatio.value == 0f) {
            binding.mainCircle.isFocusable = true
            binding.mainCircle.requestFocus()
        } else {
            binding.mainCircle.isFocusable = false
        }

        // Range areas are always cut out of the line; label areas are cut out only when fully
        // open, because labels are invisible otherwise.
        val transparentAreaInRatioList = mutableListOf<RectF>()
        transparentAreaInRatioList.addAll(opticalRangeAreasInRatio)
        if (layout.openRatio == 1f) {
            transparentAreaInRatioList.addAll(labelAreasInRatio)
        }
        binding.line.transparentAreaInRatio = transparentAreaInRatioList
    }

    /**
     * Links neighbours both ways. For [A, B, C], A's right goes to B, B's left to A, B's right to
     * C and C's left to B; the ends keep the ids they had.
     */
    private fun setFocusOrderly(viewList: List<View>) {
        viewList.zipWithNext { a, b ->
            a.nextFocusRightId = b.id
            b.nextFocusLeftId = a.id
        }
    }

    /**
     * Optical buttons first, then each label's circle, each paired with the step it jumps to.
     */
    private fun getJumpButtons(): List<Pair<View, Int>> {
        return mutableListOf<Pair<View, Int>>().also {
            it.addAll(getOpticalButtons())
            it.addAll(labelViews.map { labelView -> Pair(labelView.binding.circle, labelView.label.step) })
        }
    }

    /**
     * A Point adds one entry and a Range adds two (its start and end circles), so the indices here
     * are the ones circleCount.activeIndex refers to.
     */
    fun getOpticalButtons(): MutableList<Pair<View, Int>> {
        return mutableListOf<Pair<View, Int>>().also {
            opticalRangeViews.forEach { opticalRangeView ->
                when (opticalRangeView) {
                    is OpticalRangeView.Point -> {
                        it.add(Pair(opticalRangeView.binding.circle, opticalRangeView.model.step))
                    }
                    is OpticalRangeView.Range -> {
                        it.add(
                            Pair(
                                opticalRangeView.binding.circleStart,
                                opticalRangeView.model.minStep
                            )
                        )
                        it.add(
                            Pair(
                                opticalRangeView.binding.circleEnd,
                                opticalRangeView.model.maxStep
                            )
                        )
                    }
                }
            }
        }
    }

    /**
     * xOnTapDown is one variable shared by every button listener. A release counts as a tap when
     * horizontal travel is within the touch slop; for example slop 8, down at 100 and up at 105
     * gives 5, a tap. A tap that ends inside the main circle's screen rectangle closes the slider;
     * any other tap jumps to the button's step. Returning true consumes the touch, so the click
     * listener serves only non-touch clicks such as accessibility actions.
     */
    fun enableZoomingTouch() {
        val touchSlop =
            ViewConfiguration.get(binding.root.context).scaledTouchSlop
        var xOnTapDown = 0f

        getJumpButtons().forEach { button ->
            button.first.setOnClickListener {
                onZoomButtonClickListener?.onZoomJumpClicked(button.second)
            }
            button.first.setOnTouchListener { view, event ->
                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        xOnTapDown = event.getX()
                        initialZoomStep = zoomStep
                    }
                    MotionEvent.ACTION_UP -> {
                        val mainButtonRectOnScreen = getMainButtonRectOnScreen()

                        val isTapped = abs(event.x - xOnTapDown) <= touchSlop
                        val isTouchedOnScreen = mainButtonRectOnScreen.contains(
                            event.rawX, event.rawY
                        )

                        if (isTapped) {
                            if (isTouchedOnScreen) {
                                close()
                                onZoomButtonClickListener?.onZoomCurrentPositionClicked()
                            } else {
                                onZoomButtonClickListener?.onZoomJumpClicked(
                                    button.second
                                )
                            }
                        }
                    }
                }
                true
            }
        }

        var xOnScrollViewTapDown = 0f

        // Same tap test for the scroll view, but it only closes, never jumps. Each up or cancel
        // also starts the stop check, whether or not it was a tap.
        binding.scrollView.setOnTouchListener { view, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    xOnScrollViewTapDown = event.getX()
                    initialZoomStep = zoomStep
                }
                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    val mainButtonRectOnScreen = getMainButtonRectOnScreen()

                    val isTapped = abs(event.x - xOnScrollViewTapDown) <= touchSlop
                    val isTouchedOnScreen = mainButtonRectOnScreen.contains(
                        event.rawX, event.rawY
                    )

                    if (isTapped) {
                        if (isTouchedOnScreen) {
                            close()
                            onZoomButtonClickListener?.onZoomCurrentPositionClicked()
                        }
                    }

                    notifyScrollStop()
                }
            }
            // false lets the scroll view handle the event itself
            false
        }
    }

    /**
     * The always-true listener swallows every touch, so the slider cannot be scrolled while it is
     * moving between states.
     */
    fun disableZoomingTouch() {
        getJumpButtons().forEach { pair ->
            pair.first.setOnClickListener(null)
            pair.first.setOnTouchListener(null)
        }

        binding.scrollView.setOnTouchListener { view, event ->
            true
        }
    }

    /**
     * Screen coordinates, to match rawX and rawY. For example location (300, 1500) and size 120 by
     * 120 give the rectangle (300, 1500, 420, 1620).
     */
    fun getMainButtonRectOnScreen(): RectF {
        val locationOnMainButton = IntArray(2)
        binding.mainCircle.getLocationOnScreen(locationOnMainButton)
        return RectF(
            locationOnMainButton[0].toFloat(),
            locationOnMainButton[1].toFloat(),
            (locationOnMainButton[0] + binding.mainCircle.width).toFloat(),
            (locationOnMainButton[1] + binding.mainCircle.height).toFloat()
        )
    }

    private fun enableMainCircleClick() {
        binding.mainCircle.setOnClickListener(onMainButtonClickListener)
        binding.mainCircle.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)
    }

    /**
     * setOnClickListener marks a view clickable even when given null, so isClickable must be
     * cleared after it.
     */
    private fun disableMainCircleClick() {
        binding.mainCircle.let {
            it.setOnClickListener(null)
            it.isClickable = false
            it.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
        }
    }

    fun setControlViewTouchListener(listener: View.OnTouchListener) {
        binding.controlView.setOnTouchListener(listener)
    }

    /**
     * A user scroll changes the zoom only while fully open and not animating. The content
     * description update is queued at most once at a time.
     */
    override fun onScrollChange(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        val layoutScroll = layoutAdjuster.scroll.value

        // skip scrolls applied from layoutAdjuster.scroll
        if (layoutScroll == null || scrollX != layoutScroll) {
            if (isOpened() && !animationManager.isAnimationRunning) {
                changeZoomStepByScroll(scrollX)
            }
        }

        if (!mainHandler.hasCallbacks(updateContentDescriptionTask)) {
            mainHandler.post(updateContentDescriptionTask)
        }
    }

    /**
     * When no step matches, nothing changes. Setting zoomStep runs the step-to-scroll observer,
     * which can move the view to the offset computed for that step, slightly off from scrollX.
     * notifyScrollStart's result is not used here.
     */
    fun changeZoomStepByScroll(scrollX: Int) {
        layoutAdjuster.calculateStepForScroll(scrollX)?.also {
            zoomStep = it
            notifyScrollStart()
            onZoomedListener?.onZoomed(zoomStep)
        }
    }

    /**
     * Same length as the line, from the per-step width times the step span.
     */
    fun getScrollViewLineWidth(): Float {
        return layoutAdjuster.xPerStep * totalStep
    }

    fun calculateScrollForStep(step: Int): Int? {
        return layoutAdjuster.calculateScrollForStep(step)
    }

    /**
     * Only exactly 0 or exactly 1 enable touch; any value in between disables it. Because the
     * ratio is posted, isOpened and isClosed keep returning the old state until that message is
     * delivered.
     */
    fun applyLayoutRatio(ratio: Float) {
        when (ratio) {
            0f -> {
                enableMainCircleClick()
                enableZoomingTouch()
                sortOpticalButtonsAccessibility()
            }
            1f -> {
                disableMainCircleClick()
                enableZoomingTouch()
                sortJumpButtonsAccessibility()
            }
            else -> {
                disableMainCircleClick()
                disableZoomingTouch()
            }
        }
        layoutAdjuster.layoutRatio.postValue(ratio)
    }

    /**
     * The jump buttons, sorted by step, form one traversal chain. The first button comes after the
     * color tone profile button and the last before the quick setting button.
     */
    private fun sortJumpButtonsAccessibility() {
        binding.rootContainer.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)
        binding.rootContainer.sendAccessibilityEvent(TYPE_VIEW_HOVER_ENTER)
        val jumpButtons = getJumpButtons().sortedBy { it.second }
        jumpButtons.forEachIndexed { index, button ->
            button.first.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)
            button.first.setAccessibilityTraversalAfter(
                if (index - 1 < 0) R.id.color_tone_profile_button else jumpButtons[index - 1].first.id
            )
            button.first.setAccessibilityTraversalBefore(
                if (index + 1 > jumpButtons.size - 1) R.id.quick_setting_button else jumpButtons[index + 1].first.id
            )
        }
    }

    /**
     * The active optical button is hidden from accessibility, and the main circle takes its place
     * between the same neighbours. The root container is hidden so traversal goes to the
     * individual buttons.
     */
    private fun sortOpticalButtonsAccessibility() {
        binding.rootContainer.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
        val opticalButtons = getOpticalButtons()
        opticalButtons.forEachIndexed { index, button ->
            if (layoutAdjuster.circleCount.value != null && layoutAdjuster.circleCount.value!!.activeIndex == index) {
                opticalButtons[index].first.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_NO)
                binding.mainCircle.let { mainCircleOption ->
                    mainCircleOption.setAccessibilityTraversalAfter(
                        if (index - 1 < 0) R.id.color_tone_profile_button else opticalButtons[index - 1].first.id
                    )
                    mainCircleOption.setAccessibilityTraversalBefore(
                        if (index + 1 > opticalButtons.size - 1) R.id.quick_setting_button else opticalButtons[index + 1].first.id
                    )
                }
            } else {
                button.first.setImportantForAccessibility(IMPORTANT_FOR_ACCESSIBILITY_YES)
                button.first.setAccessibilityTraversalAfter(
                    if (index - 1 < 0) R.id.color_tone_profile_button else opticalButtons[index - 1].first.id
                )
                button.first.setAccessibilityTraversalBefore(
                    if (index + 1 > opticalButtons.size - 1) R.id.quick_setting_button else opticalButtons[index + 1].first.id
                )
            }
        }
    }

    private fun focusOnMainCircle() {
        listOf(binding.mainCircle, binding.mainLabel).forEach {
            it.apply {
                contentDescription = ZoomViewHelper.getLabelContentDescription(
                    context, String.format(
                        Locale.US, "%.1f", zoomRatioText.removeSuffix("x").toFloat()
                    ), false
                )
            }
            it.sendAccessibilityEvent(TYPE_VIEW_ACCESSIBILITY_FOCUSED)
        }
    }

    /**
     * Exact comparison; while animating, neither isOpened nor isClosed is true.
     */
    fun isOpened() = layoutAdjuster.layoutRatio.value == 1f

    fun isClosed() = layoutAdjuster.layoutRatio.value == 0f

    /**
     * The hidden TalkBack list is visible only while the slider is open.
     */
    fun open() {
        animationManager.open()
        binding.listviewForTalkback.visibility = View.VISIBLE
        binding.singlelensModel?.onSliderOpened(true)
    }

    fun close() {
        animationManager.close()
        binding.listviewForTalkback.visibility = View.GONE
        binding.singlelensModel?.onSliderOpened(false)
    }

    /**
     * Same as close except for the AnimationManager call.
     */
    fun closeImmediately() {
        animationManager.closeImmediately()
        binding.listviewForTalkback.visibility = View.GONE
        binding.singlelensModel?.onSliderOpened(false)
    }

    interface OnZoomButtonClickListener {
        fun onZoomJumpClicked(step: Int)
        fun onZoomCurrentPositionClicked()
    }

    fun interface OnZoomedListener {
        fun onZoomed(step: Int)
    }

    interface OnZoomStateChangeListener {
        fun onZoomStart()
        fun onZoomStop()
    }

    fun getAnimationDuration(): Long {
        return 200L
    }

    /**
     * Returns true only when this call moved the state from IDLE to SCROLLING; once scrolling,
     * more calls do nothing.
     */
    fun notifyScrollStart(): Boolean {
        if (zoomState == ZoomState.IDLE) {
            setZoomState(ZoomState.SCROLLING)
            return true
        }
        return false
    }

    /**
     * Records the current step and starts polling for it to settle.
     */
    fun notifyScrollStop() {
        finalZoomStep = zoomStep
        checkZoomState()
    }

    /**
     * There are only two states, so any real change is either SCROLLING to IDLE (stop) or IDLE to
     * SCROLLING (start).
     */
    private fun setZoomState(zoomState: ZoomState) {
        if (this.zoomState != zoomState) {
            if (this.zoomState == ZoomState.SCROLLING && zoomState == ZoomState.IDLE) {
                onZoomStateChangeListener?.onZoomStop()
            } else {
                onZoomStateChangeListener?.onZoomStart()
            }
            this.zoomState = zoomState
        }
    }

    /**
     * Checks every 100 ms until the step stops changing. For example, stop at 50 and a fling
     * reaching 52 within 100 ms triggers one more check; when 52 holds, the state becomes IDLE and
     * the event is sent if 52 differs from initialZoomStep. Each call starts its own chain.
     */
    private fun checkZoomState() {
        mainHandler.postDelayed({
            if (finalZoomStep != zoomStep) {
                finalZoomStep = zoomStep
                checkZoomState()
            } else {
                setZoomState(ZoomState.IDLE)
                if (initialZoomStep != finalZoomStep) {
                    sendIddEvent()
                }
            }
        }, 100)
    }

    /**
     * Reports a zoom ratio setting change made from the preview.
     */
    private fun sendIddEvent() {
        IddSettingEvent()
            .changeLocation(IddUserControl.PREVIEW)
            .setting(CameraSettings.ZOOM_RATIO)
            .send()
    }

    /**
     * Re-reads the zoom text on each run. It announces and reschedules only when the description
     * changed since the last run, so the chain ends once the value is steady.
     */
    private inner class UpdateContentDescriptionTask : Runnable {
        override fun run() {
            val labelContentDescription = ZoomViewHelper.getLabelContentDescription(
                binding.root.context, String.format(
                    Locale.US, "%.1f", zoomRatioText.removeSuffix("x").toFloat()
                ), false
            )
            if (labelContentDescription != binding.rootContainer.stateDescription) {
                binding.rootContainer.stateDescription = labelContentDescription
                binding.rootContainer.contentDescription = labelContentDescription
                binding.rootContainer.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED)
                mainHandler.postDelayed(this, ANNOUNCE_TIME_INTERVAL_MILLIS)
            }
        }
    }
}
