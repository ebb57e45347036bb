/*
 * Runs a zoom slider that folds into a row of circles when closed and unfolds into a full-length
 * seek bar when opened. Zoom steps live in the SeekBar's min, max and progress. setStepRange and
 * the two line-length setters derive lineLength, and each layout pass builds a Layout (closed,
 * open, or mixed by the 200 ms animator) that applyLayout pushes onto every view. The state field
 * (CLOSED, OPENING, OPENED, CLOSING) decides focusability, visibility, click handlers and TalkBack
 * events. Touch tracking and TalkBack focus changes both go through
 * onStartTrackingTouch/onStopTrackingTouch, where a release without movement closes the slider.
 */
package jp.co.draratro.mc.camera.view.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.graphics.RectF
import android.view.MotionEvent
import android.view.View
import android.view.accessibility.AccessibilityEvent
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ArrayAdapter
import android.widget.SeekBar
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.ZoomStep
import jp.co.draratro.mc.camera.databinding.ViewLensSliderBinding
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.view.uistate.OpticalRangeModel
import jp.co.draratro.mc.camera.view.uistate.ZoomLabel
import jp.co.draratro.mc.camera.view.viewbinder.LensViewBinder
import kotlin.math.roundToInt

/**
 * ズームシークバーの描画やアニメーションを行う
 */
internal class ZoomSliderPresenter(
    private val binding: ViewLensSliderBinding,
    private val type: LensViewBinder.LensSliderType,
    val opticalRanges: List<OpticalRangeModel>,
    val labels: List<ZoomLabel>,
) : SeekBar.OnSeekBarChangeListener {

    /**
     * Callbacks set by the owner; each call site uses a safe call, so a null listener just drops
     * that event.
     */
    var onZoomSliderStateChangedListener: OnZoomSliderStateChangedListener? = null
    var onZoomButtonClickListener: OnZoomButtonClickListener? = null
    var onZoomStepChangedListener: OnZoomStepChangedListener? = null
    var onMainButtonClickListener: View.OnClickListener? = null

    /**
     * Width of one collapsed circle, read from a dimension in init; it is the unit for every
     * closed-layout width and offset.
     */
    private val circleWidth: Float

    /**
     * Listeners hear only the stable states: CLOSED to OPENING is stored silently, OPENING to
     * OPENED reports true, and setting the same state again reports nothing.
     */
    private fun setState(value: State) {
        if (state != value) {
            state = value
            if (state == State.OPENED || state == State.CLOSED) {
                onZoomSliderStateChangedListener?.onZoomSliderStateChanged(state == State.OPENED)
            }
        }
    }

    /**
     * Starts CLOSED and is changed only through setState.
     */
    private var state: State = State.CLOSED
    /**
     * Becomes true on the first user-driven progress change of a touch; onStopTrackingTouch uses
     * it to tell a drag from a plain tap.
     */
    private var progressChanged: Boolean = false
    /**
     * Progress captured when tracking starts.
     */
    private var initialZoomStep: Int = 0

    /**
     * Runs its side effects only on a real change: main circle visibility, TalkBack traversal
     * order and a focus event on the main circle.
     */
    var isSelected: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                setMainButtonVisibility(value)
                sortOpticalButtonsAccessibility()
                focusAccessibilityOnMainCircle()
            }
        }

    // ステップ範囲に対する割合 (0f..1f) で表した領域
    private var opticalRangeAreasInRatio: List<RectF> = listOf()
    /**
     * Label positions as ratios of the step range, rebuilt in setStepRange and merged with the
     * optical range areas into the line's transparent areas.
     */
    private var labelAreasInRatio: List<RectF> = listOf()

    /**
     * Read straight from the SeekBar, so they reflect whatever setStepRange last wrote.
     */
    private val maxStep: Int
        get() = binding.seekBar.max
    private val minStep: Int
        get() = binding.seekBar.min
    private val totalStep: Int
        get() = maxStep - minStep
    private val currentStep: Int
        get() = binding.seekBar.progress

    /**
     * Length of one zoom step on the open line; lineLength stays at its last value (0 at first)
     * until this, zoomRatio1p5LineLength and totalStep are all positive.
     */
    private var oneZoomStepLineLength: Float = 0f
    /**
     * Length of the open line from the minimum step up to the 1.5x step.
     */
    private var zoomRatio1p5LineLength: Float = 0f
    /**
     * Full open line length derived by updateTotalLineLength; every open-layout position scales
     * from it.
     */
    private var lineLength: Float = 0f

    /**
     * Returns false and does nothing when the range is unchanged. Otherwise it rebuilds everything
     * that depends on the range: line length, ratio areas and the TalkBack list. For example, min
     * 0 and max 120 give totalStep 120 and a 20-item list.
     */
    fun setStepRange(minStep: Int, maxStep: Int): Boolean {
        if (binding.seekBar.min == minStep && binding.seekBar.max == maxStep) {
            return false
        }
        binding.seekBar.max = maxStep
        binding.seekBar.min = minStep

        updateTotalLineLength()

        opticalRangeAreasInRatio = opticalRanges.map { range ->
            ZoomViewHelper.getOpticalRangeAreaInRatio(range, minStep, totalStep)
        }

        labelAreasInRatio = labels.map { label ->
            ZoomViewHelper.getLabelAreaInRatio(label, minStep, totalStep)
        }

        applyListViewItemsForTalkBack(totalStep)
        return true
    }

    /**
     * OPENING and CLOSING also snap to the open layout here; the running animator overwrites it on
     * its next frame. Progress is written first so both layouts read the new currentStep.
     */
    fun setProgress(progress: Int) {
        binding.seekBar.progress = progress

        when (state) {
            State.CLOSED -> {
                applyLayout(getCloseLayout())
            }
            State.OPENING,
            State.CLOSING,
            State.OPENED -> {
                applyLayout(
                    getOpenLayout()
                )
            }
        }

        sortOpticalButtonsAccessibility()
        // Under TalkBack, scroll feedback plays only while fully OPENED, and focus returns to the
        // main circle only when it is selected and the slider is CLOSED.
        if (AccessibilityUtil.isTalkBackEnabled) {
            when (state) {
                State.OPENED -> playScrollSoundForTalkBack(progress)
                else -> {
                    /*nop*/
                }
            }
            focusAccessibilityOnMainCircle()
        }
    }

    /**
     * With lengths 100 and 2, totalStep 120 and S the step that ZoomStep gives for 1.5x,
     * lineLength = 100 + 2 × (120 − S). If any input is not positive, the previous value is kept.
     */
    private fun updateTotalLineLength() {
        if (totalStep > 0 && oneZoomStepLineLength > 0 && zoomRatio1p5LineLength > 0) {
            val zoomRatio1p5Step = ZoomStep.getZoomStep(1.5f)
            lineLength = zoomRatio1p5LineLength + oneZoomStepLineLength * (totalStep - zoomRatio1p5Step)
        }
    }

    /**
     * Recomputes only on a change; the same pattern applies to setZoomRatio1p5LineLength.
     */
    fun setOneZoomStepLineLength(length: Float) {
        if (oneZoomStepLineLength != length) {
            oneZoomStepLineLength = length
            updateTotalLineLength()
        }
    }

    fun setZoomRatio1p5LineLength(length: Float) {
        if (zoomRatio1p5LineLength != length) {
            zoomRatio1p5LineLength = length
            updateTotalLineLength()
        }
    }

    /**
     * Only user-driven changes are forwarded, so setProgress from the owner does not echo back.
     * The first such change of a touch fires onStartChanged once, and every change fires
     * onStepChanged.
     */
    override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
        if (fromUser) {
            if (!progressChanged) {
                progressChanged = true
                onZoomStepChangedListener?.onStartChanged()
            }
            onZoomStepChangedListener?.onStepChanged(progress)
        }
    }

    /**
     * Also reached from the accessibility delegate in init when TalkBack focuses the closed seek
     * bar, which is why seekBar is never null here in practice.
     */
    override fun onStartTrackingTouch(seekBar: SeekBar?) {
        binding.mainCircle.isPressed = true
        progressChanged = false
        initialZoomStep = seekBar!!.progress
    }

    /**
     * Ends a touch. A drag sends the setting event and onStopChanged. A tap without movement
     * closes the slider and reports a current-position click.
     */
    override fun onStopTrackingTouch(seekBar: SeekBar?) {
        binding.mainCircle.isPressed = false

        if (progressChanged) {
            IddSettingEvent()
                .changeLocation(IddUserControl.ZOOM_SLIDER)
                .setting(CameraSettings.ZOOM_RATIO)
                .send()
            onZoomStepChangedListener?.onStopChanged()
        } else {
            // Under TalkBack the tap path runs only while the seek bar itself holds accessibility
            // focus, so a focus change elsewhere does not close the slider.
            if (!AccessibilityUtil.isTalkBackEnabled || binding.seekBar.isAccessibilityFocused) {
                close()
                onZoomButtonClickListener?.onZoomCurrentPositionClicked()
            }
        }

        // Cleared here as well as at touch start, so an extra onStopTrackingTouch call (from
        // applyLayout or a TalkBack click) sees no pending drag.
        progressChanged = false
    }

    /**
     * The main circle copies the seek bar's description so TalkBack reads the same text on either
     * view.
     */
    fun setZoomRatioLabel(mainLabel: String, seekBarContentDescription: String) {
        binding.mainLabel.text = mainLabel
        binding.seekBar.contentDescription = seekBarContentDescription
        binding.mainCircle.contentDescription = binding.seekBar.contentDescription
    }

    /**
     * Ignored while already opening. Calling it when OPENED builds an animator with equal
     * endpoints that never starts.
     */
    fun open() {
        if (state != State.OPENING) {
            startAnimation(true)
        }
    }

    /**
     * Mirror of open(): ignored while already closing.
     */
    fun close() {
        if (state != State.CLOSING) {
            startAnimation(false)
        }
    }

    /**
     * Cancelling a running animator still runs its end listener, so state can briefly take that
     * animator's end value before CLOSED is forced here.
     */
    fun closeImmediately() {
        animator?.cancel()
        setState(State.CLOSED)
        applyLayout(getCloseLayout())
    }

    /**
     * ズーム幅スライダーの表示・非表示アニメーション (200ms)
     */
    private fun startAnimation(isOpen: Boolean) {
        // Cancelling fires the previous animator's end listener first. So close() during opening
        // first settles in OPENED, and the new animation then runs from the fully open ratio.
        animator?.cancel()

        // A var because it is adjusted below and read later by the end listener to tell a real
        // transition from a no-op.
        var fromAnimationRatio: Float
        val toAnimationRatio: Float
        if (isOpen) {
            fromAnimationRatio = ANIMATION_CLOSED_RATIO
            toAnimationRatio = ANIMATION_OPENED_RATIO
            if (state == State.OPENED) {
                // 既に開いている場合は開始値と終了値が同じになりアニメーションは開始されない
                fromAnimationRatio = ANIMATION_OPENED_RATIO
            }
        } else {
            fromAnimationRatio = ANIMATION_OPENED_RATIO
            toAnimationRatio = ANIMATION_CLOSED_RATIO
            if (state == State.CLOSED) {
                // 既に閉じている場合は開始値と終了値が同じになりアニメーションは開始されない
                fromAnimationRatio = ANIMATION_CLOSED_RATIO
            }
        }

        // Animates the open ratio between 0 and 1; each frame maps it through getLayout into a
        // mixed layout.
        val newAnimator = ValueAnimator.ofFloat(fromAnimationRatio, toAnimationRatio)
        newAnimator.duration = ANIMATION_DURATION_MILLIS
        newAnimator.interpolator = AccelerateDecelerateInterpolator()

        newAnimator.addUpdateListener { anim ->
            applyLayout(getLayout(anim.animatedValue as Float))
        }

        // For an animator that never starts, none of these callbacks run and state stays as it
        // was.
        newAnimator.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                setState(if (isOpen) State.OPENING else State.CLOSING)
            }

            // Clears the animator reference, then fixes the final state and snaps to the exact end
            // layout so rounding in the last frame leaves no gap.
            override fun onAnimationEnd(animation: Animator) {
                animator = null
                setState(if (isOpen) State.OPENED else State.CLOSED)
                if (state == State.CLOSED) {
                    // On close, TalkBack focus and the click handler are taken off the seek bar.
                    // The main circle gets a hover event only after a real close and only while
                    // selected.
                    sendAccessibilityEventToSeekBar(needFocused = false)
                    applyLayout(getCloseLayout())
                    if (fromAnimationRatio != toAnimationRatio) {
                        if (isSelected) {
                            binding.mainCircle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
                        }
                    }
                } else if (state == State.OPENED) {
                    applyLayout(
                        getOpenLayout()
                    )
                    // On open, TalkBack focus moves to the seek bar, and its click handler is
                    // installed.
                    sendAccessibilityEventToSeekBar(needFocused = true)
                }
            }
        })

        // Equal endpoints mean the animator is kept but never started, so a later cancel on it has
        // no effect.
        if (fromAnimationRatio != toAnimationRatio) {
            newAnimator.start()
        }

        animator = newAnimator
    }

    /**
     * Most recent animator; set to null when a started one ends.
     */
    var animator: ValueAnimator? = null

    /**
     * OPENING and CLOSING hold only while an animator runs between its start and end callbacks.
     */
    internal enum class State { OPENED, OPENING, CLOSED, CLOSING }

    /**
     * Does nothing without TalkBack. While open, a TalkBack double-tap on the seek bar calls
     * onStopTrackingTouch; with no drag pending, that closes the slider.
     */
    fun sendAccessibilityEventToSeekBar(needFocused: Boolean) {
        if (!AccessibilityUtil.isTalkBackEnabled) return
        binding.seekBar.let { seekBar ->
            if (needFocused) {
                seekBar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_HOVER_ENTER)
                seekBar.setOnClickListener {
                    if (state == State.OPENED || state == State.OPENING) {
                        onStopTrackingTouch(binding.seekBar)
                    }
                }
            } else {
                seekBar.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED)
                seekBar.setOnClickListener(null)
            }
        }
    }

    /**
     * The main circle is clickable only through this in CLOSED state; applyLayout calls it on
     * every closed pass.
     */
    private fun enableMainCircleClick() {
        binding.mainCircle.setOnClickListener(onMainButtonClickListener)
    }

    private fun disableMainCircleClick() {
        val mainCircle = binding.mainCircle
        // The guard skips work when the circle is already unclickable; clearing pressed stops the
        // circle from staying drawn as pressed after it loses its handler.
        if (mainCircle.isClickable) {
            mainCircle.setOnClickListener(null)
            mainCircle.isClickable = false
            mainCircle.isPressed = false // Pressed が残らないように
        }
    }

    /**
     * Touch handling on the main circle is left to the caller.
     */
    fun setMainButtonTouchListener(listener: View.OnTouchListener) {
        binding.mainCircle.setOnTouchListener(listener)
    }

    /**
     * Wired once from init. A Range's start and end circles jump to its minStep and maxStep, each
     * label circle jumps to its label's step, and a Point gets no handler.
     */
    private fun enableJumpButtonClick() {
        opticalRangeViews.forEach { view ->
            when (view) {
                is OpticalRangeView.Range -> {
                    view.binding.circleStart.setOnClickListener {
                        onZoomButtonClickListener?.onZoomJumpClicked(view.model.minStep)
                    }
                    view.binding.circleEnd.setOnClickListener {
                        onZoomButtonClickListener?.onZoomJumpClicked(view.model.maxStep)
                    }
                }
                else -> {
                    /*nop*/
                }
            }
        }
        labelViews.forEach { view ->
            view.binding.circle.setOnClickListener {
                onZoomButtonClickListener?.onZoomJumpClicked(view.label.step)
            }
        }
    }

    /**
     * Does nothing when there are no labels and no optical ranges. Otherwise, touches passed to
     * the listener go straight to the seek bar's onTouchEvent, and its result is returned.
     */
    fun enableSeekBarDrag() {
        if (!hasLabelOrOpticalRange()) return

        binding.interceptDrag.interceptEnable = true
        binding.interceptDrag.transferTouchEventListener = object : InterceptDragEventLayout.OnTransferTouchEventListener {
            override fun onTouchEvent(event: MotionEvent?): Boolean {
                return binding.seekBar.onTouchEvent(event)
            }
        }
    }

    /**
     * Undoes enableSeekBarDrag: interception stops and no listener remains.
     */
    fun disableSeekBarDrag() {
        binding.interceptDrag.interceptEnable = false
        binding.interceptDrag.transferTouchEventListener = null
    }

    /**
     * Counts Points as well as Ranges, unlike hasOpticalRange.
     */
    private fun hasLabelOrOpticalRange(): Boolean {
        val hasLabelset = labels.isNotEmpty()
        val hasOpticalRange = opticalRanges.isNotEmpty()
        return hasLabelset || hasOpticalRange
    }

    /**
     * Builds one list item per SCROLL_SOUND_COEFFICIENT steps using integer division: totalStep
     * 120 gives 20 items, and totalStep under 6 gives an empty list.
     */
    private fun applyListViewItemsForTalkBack(totalStep: Int) {
        val count = totalStep / SCROLL_SOUND_COEFFICIENT
        val items = Array(count) { index -> index.toString() }
        binding.listviewForTalkback.let {
            it.adapter = ArrayAdapter(it.context, android.R.layout.simple_list_item_1, items)
        }
    }

    /**
     * Maps progress onto the item index the same way, so progress 45 scrolls to item 7, and the
     * list moves in blocks of six steps.
     */
    private fun playScrollSoundForTalkBack(progress: Int) {
        val sound = progress / SCROLL_SOUND_COEFFICIENT
        binding.listviewForTalkback.smoothScrollToPositionFromTop(sound, 0, 0)
    }

    /**
     * Order per drag: onStartChanged once, onStepChanged for each change, then onStopChanged on
     * release.
     */
    internal interface OnZoomStepChangedListener {
        fun onStartChanged()
        fun onStepChanged(step: Int)
        fun onStopChanged()
    }

    /**
     * Current-position clicks come from a tap without movement; jump clicks carry the target step
     * of the tapped circle.
     */
    internal interface OnZoomButtonClickListener {
        fun onZoomCurrentPositionClicked()
        fun onZoomJumpClicked(step: Int)
    }

    /**
     * Reports only OPENED (true) and CLOSED (false).
     */
    internal fun interface OnZoomSliderStateChangedListener {
        fun onZoomSliderStateChanged(isOpened: Boolean)
    }

    companion object {
        /**
         * Step block size for the TalkBack list, and animation endpoints as open ratios.
         */
        private const val SCROLL_SOUND_COEFFICIENT = 6

        private const val ANIMATION_OPENED_RATIO = 1.0f
        private const val ANIMATION_CLOSED_RATIO = 0.0f
        private const val ANIMATION_DURATION_MILLIS = 200L
    }

    ///////////////////////////////////////////////////////////////////////////
    // View の状態
    ///////////////////////////////////////////////////////////////////////////

    private fun calcStepRatio(step: Int): Float = if (totalStep == 0) 0f else (step - minStep).toFloat() / totalStep
    /**
     * Total horizontal padding of the seek bar, added to lineLength for the open width.
     */
    private fun getSeekBarPadding() = binding.seekBar.paddingStart + binding.seekBar.paddingEnd

    /**
     * Closed layout sizes everything in circle widths. Each Range takes two circles and each Point
     * takes none. With two Ranges and circleWidth 40, the bar is 160 wide, and activeIndex 2 puts
     * the main circle at 80.
     */
    private fun getCloseLayout(): Layout {
        val circleInfo = getCircleInfo(currentStep)
        val mainCircleTranslationX = circleInfo.activeIndex * circleWidth
        // Without any Range, the width falls back to the seek bar padding alone.
        val seekBarWidth = if (circleInfo.total != 0) circleInfo.total * circleWidth else getSeekBarPadding().toFloat()
        val contentContainerWidth = seekBarWidth

        // The index counts every entry, Points included, so [Point, Range] places the Range at 2 ×
        // circleWidth.
        val opticalRangeTranslationXList = opticalRanges.mapIndexed { index, r ->
            when (r) {
                is OpticalRangeModel.Point -> 0f
                is OpticalRangeModel.Range -> index * (circleWidth * 2)
            }
        }

        val opticalRangeWidthList = opticalRanges.map { r ->
            when (r) {
                is OpticalRangeModel.Point -> 0f
                is OpticalRangeModel.Range -> circleWidth * 2
            }
        }

        // Labels are placed by step ratio even though applyLayout hides them when closed; this
        // keeps the interpolation start defined.
        val labelTranslationXList = labels.map { label ->
            val ratio = calcStepRatio(label.step)
            ratio * (seekBarWidth - getSeekBarPadding())
        }

        return Layout(
            mainCircleTranslationX,
            seekBarWidth,
            contentContainerWidth,
            seekBarWidth,
            opticalRangeTranslationXList,
            opticalRangeWidthList,
            labelTranslationXList
        )
    }

    /**
     * Open layout places items along lineLength by step ratio. With lineLength 400, steps 0..100
     * and a Range 20..50, the Range starts at 80 and is 120 + circleWidth wide; the extra circle
     * width covers its end circle.
     */
    private fun getOpenLayout(): Layout {
        val mainCircleTranslationX = lineLength * calcStepRatio(currentStep)
        val seekBarWidth = lineLength + getSeekBarPadding()
        val contentContainerWidth = seekBarWidth

        val opticalRangeTranslationXList = opticalRanges.map { r ->
            when (r) {
                is OpticalRangeModel.Point -> 0f
                is OpticalRangeModel.Range -> lineLength * calcStepRatio(r.minStep)
            }
        }

        val opticalRangeWidthList = opticalRanges.map { r ->
            when (r) {
                is OpticalRangeModel.Point -> 0f
                is OpticalRangeModel.Range -> lineLength * (r.maxStep - r.minStep) / totalStep + circleWidth
            }
        }

        val labelTranslationXList = labels.map { label ->
            lineLength * calcStepRatio(label.step)
        }

        return Layout(
            mainCircleTranslationX,
            seekBarWidth,
            contentContainerWidth,
            seekBarWidth,
            opticalRangeTranslationXList,
            opticalRangeWidthList,
            labelTranslationXList
        )
    }

    /**
     * Mixes each field linearly between the two layouts. At openRatio 0.25, a closed width of 160
     * and an open width of 420 give 225. requireNoNulls throws if the merged lists hold a null.
     */
    fun getLayout(openRatio: Float): Layout {
        val closeLayout = getCloseLayout()
        val openLayout = getOpenLayout()
        val closeRatio = 1 - openRatio

        val mainCircleTranslationX = closeLayout.mainCircleTranslationX * closeRatio + openLayout.mainCircleTranslationX * openRatio
        val seekBarWidth = closeLayout.seekBarWidth * closeRatio + openLayout.seekBarWidth * openRatio
        val contentContainerWidth = closeLayout.contentContainerWidth * closeRatio + openLayout.contentContainerWidth * openRatio
        val lineWidth = closeLayout.lineWidth * closeRatio + openLayout.lineWidth * openRatio
        val opticalRangeTranslationXList = ZoomViewHelper.mergeFloatList(
            closeLayout.opticalRangeTranslationXList,
            openLayout.opticalRangeTranslationXList,
            closeRatio,
            openRatio
        )
        val opticalRangeWidthList = ZoomViewHelper.mergeFloatList(
            closeLayout.opticalRangeWidthList,
            openLayout.opticalRangeWidthList,
            closeRatio,
            openRatio
        )
        val labelTranslationXList = ZoomViewHelper.mergeFloatList(
            closeLayout.labelTranslationXList,
            openLayout.labelTranslationXList,
            closeRatio,
            openRatio
        )

        return Layout(
            mainCircleTranslationX,
            seekBarWidth,
            contentContainerWidth,
            lineWidth,
            opticalRangeTranslationXList.requireNoNulls(),
            opticalRangeWidthList.requireNoNulls(),
            labelTranslationXList.requireNoNulls()
        )
    }

    /**
     * Both endpoint layouts pass seekBarWidth as lineWidth, so the line always matches the seek
     * bar width.
     */
    internal data class Layout(
        val mainCircleTranslationX: Float,
        val seekBarWidth: Float,
        val contentContainerWidth: Float,
        val lineWidth: Float,
        val opticalRangeTranslationXList: List<Float>,
        val opticalRangeWidthList: List<Float>,
        val labelTranslationXList: List<Float>
    )

    private fun applyLayout(layout: Layout) {
        // State に依存したプロパティーの更新

        if (state == State.CLOSED) {
            // Jump circles and the main circle can take focus only when fully CLOSED.
            setOpticalButtonsFocusable(true)
            setMainCircleFocusable(true)
        } else {
            setOpticalButtonsFocusable(false)
            setMainCircleFocusable(false)
        }

        binding.mainCircle.translationX = layout.mainCircleTranslationX
        binding.mainLabel.translationX = layout.mainCircleTranslationX

        /**
         * While not closed, the main circle loses its click only when there are no labels or
         * ranges.
         */
        when (state) {
            State.CLOSED -> enableMainCircleClick()
            else -> {
                if (!hasLabelOrOpticalRange()) disableMainCircleClick()
            }
        }

        binding.seekBar.let {
            // Re-registered on every pass, and the thumb margin is re-read from resources each
            // time.
            it.setOnSeekBarChangeListener(this)
            it.thumbMargin = it.resources.getDimension(R.dimen.auto_mode_zoom_circle_margin).toInt()
            val seekBarParams = it.layoutParams
            seekBarParams.width = layout.seekBarWidth.roundToInt()
            it.layoutParams = seekBarParams
            it.visibility = when (state) {
                State.CLOSED -> View.INVISIBLE
                else -> View.VISIBLE
            }
            // If the slider closes while the circle is still pressed, tracking is finished here so
            // the press and any pending drag do not outlive the open state.
            if (binding.mainCircle.isPressed && state == State.CLOSED) {
                onStopTrackingTouch(it)
            }
        }

        binding.contentContainer.let {
            val tl = it.layoutParams
            tl.width = layout.contentContainerWidth.roundToInt()
            it.layoutParams = tl
        }

        /**
         * Views were built from opticalRanges in the same order, so index i in the Layout lists
         * matches view i; labels follow the same rule.
         */
        opticalRangeViews.forEachIndexed { index, view ->
            val v = when (view) {
                is OpticalRangeView.Point -> view.binding.root
                is OpticalRangeView.Range -> view.binding.root
            }
            v.translationX = layout.opticalRangeTranslationXList[index]
            val width = layout.opticalRangeWidthList[index]
            v.layoutParams = v.layoutParams.apply {
                this.width = width.roundToInt()
            }
        }
        labelViews.forEachIndexed { i, v ->
            val t = v.binding.root
            t.translationX = layout.labelTranslationXList[i]
            // Labels and the line are hidden once closing starts, while the seek bar stays visible
            // until CLOSED.
            t.visibility = when (state) {
                State.CLOSED, State.CLOSING -> View.GONE
                else -> View.VISIBLE
            }
        }

        binding.listviewForTalkback.let {
            it.visibility = when (state) {
                State.CLOSED -> View.GONE
                else -> View.VISIBLE
            }
        }

        binding.line.let {
            // Transparent areas are ratios along the line covering the optical ranges and labels,
            // with a margin read from a dimension.
            it.layoutParams.width = layout.lineWidth.roundToInt()
            it.transparentAreaMargin = it.context.resources.getDimension(R.dimen.auto_mode_zoom_circle_size_inner_half)

            val transparentAreaInRatio = ArrayList<RectF>()
            transparentAreaInRatio.addAll(opticalRangeAreasInRatio)
            transparentAreaInRatio.addAll(labelAreasInRatio)
            it.transparentAreaInRatio = transparentAreaInRatio

            it.visibility = when (state) {
                State.CLOSED, State.CLOSING -> View.GONE
                else -> View.VISIBLE
            }
        }
    }

    /**
     * Announces the main circle only when it is selected and the slider is fully closed.
     */
    private fun focusAccessibilityOnMainCircle() {
        if (isSelected && state == State.CLOSED) {
            binding.mainCircle.sendAccessibilityEvent(AccessibilityEvent.TYPE_VIEW_FOCUSED)
        }
    }

    // 現在位置のボタンをメインサークルで置き換えるように TalkBack の走査順序を設定する
    private fun sortOpticalButtonsAccessibility() {
        // Buttons are flattened start then end for each Range in list order, matching
        // getCircleInfo's counting. With two Ranges and activeIndex 2, button 2 is hidden from
        // TalkBack, and the main circle sits after button 1 and before button 3. Fixed view ids
        // stand in at either end.
        val opticalButtons = getOpticalButtons()
        val circleInfo = getCircleInfo(currentStep)

        opticalButtons.indices.forEach { i ->
            if (hasOpticalRange && isSelected && circleInfo.activeIndex == i) {
                opticalButtons[i].first.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                binding.mainCircle.also { circle ->
                    circle.accessibilityTraversalAfter = when (i - 1 < 0) {
                        true -> R.id.color_tone_profile_button
                        false -> opticalButtons[i - 1].first.id
                    }
                    circle.accessibilityTraversalBefore = when (i + 1 > opticalButtons.size - 1) {
                        true -> R.id.quick_setting_button
                        false -> opticalButtons[i + 1].first.id
                    }
                }
            } else {
                opticalButtons[i].first.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
            }
        }
    }

    /**
     * Each Range gives a start and an end pair of view and step; Points give nothing.
     */
    private fun getOpticalButtons(): List<Pair<View, Int>> {
        return opticalRangeViews.mapNotNull { view ->
            when (view) {
                is OpticalRangeView.Range -> {
                    Pair(view.binding.circleStart, view.model.minStep) to Pair(view.binding.circleEnd, view.model.maxStep)
                }
                else -> null
            }
        }.fold(emptyList<Pair<View, Int>>()) { acc, next ->
            acc + next.first + next.second
        }
    }

    /**
     * Only Range circles change focusability; Points have no buttons.
     */
    private fun setOpticalButtonsFocusable(focusable: Boolean) {
        opticalRangeViews.forEach { view ->
            when (view) {
                is OpticalRangeView.Range -> {
                    view.binding.circleStart.isFocusable = focusable
                    view.binding.circleEnd.isFocusable = focusable
                }
                else -> { /*nop*/ }
            }
        }
    }

    private fun setMainCircleFocusable(focusable: Boolean) {
        binding.mainCircle.isFocusable = focusable
    }

    /**
     * Hidden when not selected and any optical entry exists. INVISIBLE keeps its space, so
     * translations still line up.
     */
    private fun setMainButtonVisibility(isSelected: Boolean) {
        val visibility = if (!isSelected && opticalRanges.isNotEmpty()) View.INVISIBLE else View.VISIBLE
        binding.mainCircle.visibility = visibility
        binding.mainLabel.visibility = visibility
    }

    ///////////////////////////////////////////////////////////////////////////
    // 光学系範囲
    ///////////////////////////////////////////////////////////////////////////

    private val opticalRangeViews: List<OpticalRangeView> = opticalRanges.map { model ->
        ZoomViewHelper.inflateOpticalRangeView(binding.root.context, model, binding.contentContainer).also { view ->
            when (view) {
                is OpticalRangeView.Range -> {
                    // Both view kinds get the same lifecycle owner and UI state so their data
                    // binding follows this slider's binding.
                    view.binding.lifecycleOwner = binding.lifecycleOwner
                    view.binding.lensUiState = binding.lensUiState
                }
                is OpticalRangeView.Point -> {
                    view.binding.lifecycleOwner = binding.lifecycleOwner
                    view.binding.lensUiState = binding.lensUiState
                }
            }
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // ラベル
    ///////////////////////////////////////////////////////////////////////////

    private val labelViews: List<LabelView> = labels.map { label ->
        ZoomViewHelper.inflateLabelView(binding.root.context, label, binding.contentContainer).also { view ->
            view.binding.lifecycleOwner = binding.lifecycleOwner
            // Label views are inflated into the same content container as the optical range views.
            view.binding.lensUiState = binding.lensUiState
        }
    }

    /**
     * Counts only Ranges; it gates TalkBack reordering in sortOpticalButtonsAccessibility.
     */
    private val hasOpticalRange: Boolean = opticalRanges.any { it is OpticalRangeModel.Range }

    ///////////////////////////////////////////////////////////////////////////
    // 画面回転
    ///////////////////////////////////////////////////////////////////////////

    fun setRotation(rotation: Float) {
        // Rotates only text views; translations and widths are not touched, so layout is
        // unaffected.
        binding.mainLabel.rotation = rotation
        opticalRangeViews.forEach { view ->
            when (view) {
                is OpticalRangeView.Range -> {
                    view.binding.labelStart.rotation = rotation
                    view.binding.labelEnd.rotation = rotation
                }
                else -> { /*nop*/
                }
            }
        }
        labelViews.forEach { view ->
            view.binding.label.rotation = rotation
        }
    }

    ///////////////////////////////////////////////////////////////////////////
    // 内部型
    ///////////////////////////////////////////////////////////////////////////

    internal data class CircleInfo(
        val total: Int,
        val activeIndex: Int
    )

    /**
     * Walks the Ranges in order, two circles each. For [10,30) and [50,80): step 20 gives index 0,
     * step 30 gives 1, step 60 gives 2, step 80 gives 3, and step 5 gives 0. The total is 4.
     */
    private fun getCircleInfo(step: Int): CircleInfo {
        var total = 0
        var activeIndex = 0
        opticalRanges.forEach {
            when (it) {
                is OpticalRangeModel.Range -> {
                    // A step inside a Range points at that Range's start circle; a step at or past
                    // its maxStep points at its end circle, and later Ranges may override either.
                    if (it.minStep <= step && step < it.maxStep) {
                        activeIndex = total
                    }
                    if (it.maxStep <= step) {
                        activeIndex = total + 1
                    }
                    total += 2
                }
                else -> { /*nop*/ }
            }
        }

        return CircleInfo(
            total = total,
            activeIndex = activeIndex
        )
    }

    /**
     * Runs after all property initializers above it, so opticalRangeViews and labelViews already
     * exist when jump clicks are wired.
     */
    init {
        circleWidth = binding.root.context.resources.getDimension(R.dimen.auto_mode_zoom_circle_size)
        setMainButtonVisibility(isSelected)
        enableJumpButtonClick()
        binding.seekBar.let { seekBar ->
            seekBar.accessibilityDelegate = object : View.AccessibilityDelegate() {
                // TalkBack focusing the closed seek bar starts tracking, and focus leaving it
                // while open stops tracking, which closes the slider through the tap path.
                override fun onInitializeAccessibilityEvent(host: View, event: AccessibilityEvent) {
                    super.onInitializeAccessibilityEvent(host, event)
                    if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUSED) {
                        if (state == State.CLOSED || state == State.CLOSING) {
                            this@ZoomSliderPresenter.onStartTrackingTouch(seekBar)
                        }
                    } else if (event.eventType == AccessibilityEvent.TYPE_VIEW_ACCESSIBILITY_FOCUS_CLEARED) {
                        if (state == State.OPENED || state == State.OPENING) {
                            this@ZoomSliderPresenter.onStopTrackingTouch(seekBar)
                        }
                    }
                }
            }
        }
    }
}
