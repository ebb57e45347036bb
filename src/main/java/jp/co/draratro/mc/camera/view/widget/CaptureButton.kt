/*
 * A FrameLayout-based shutter control turns touch input into single capture, press-and-hold, and
 * quick-record actions. Touch events go from onTouchEvent to a CaptureButtonTouchEventDispatcher,
 * whose gestureEventFlow is collected in the view tree's lifecycle scope. Each gesture is matched
 * against the current ButtonState, and every transition goes through changeButtonState, which also
 * tells the status model whether recording is locked. bindViews collects the same state to swap
 * the base button image and to show or hide the lock slider controls. Outside code moves recording
 * along through onRecordingStarted, onRecordingStopping and resetButtonState, and collection
 * starts only once the view is attached.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.CaptureButtonLayoutBinding
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.view.CameraEventListener
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.viewbinder.BindingAdapters
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.widget.CaptureButtonTouchEventDispatcher.Direction
import jp.co.draratro.mc.camera.view.widget.CaptureButtonTouchEventDispatcher.GestureEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class CaptureButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * States of the button. Down moves None to Ready, and a long press moves Ready to either
     * RequestStartRecording or CaptureHold. A pending start becomes RecordingWithFingerHold when
     * onRecordingStarted arrives, or RequestStopRecording if the finger lifted first. A release in
     * the lock area gives RecordingLocked, and onRecordingStopping moves either recording state to
     * RecordingStopping.
     */
    sealed interface ButtonState {
        object None : ButtonState
        object CaptureHold : ButtonState
        object Ready : ButtonState
        object RequestStartRecording : ButtonState
        object RequestStopRecording : ButtonState
        object RecordingStopping : ButtonState
        object RecordingLocked : ButtonState
        /**
         * isInLockedArea is recomputed on each horizontal scroll. On Up, true locks the recording
         * and false stops it.
         */
        data class RecordingWithFingerHold(val isInLockedArea: Boolean) : ButtonState
    }

    interface SingleCaptureEventListener {
        fun onSingleCapture()
    }

    interface ContinuousShootingEventListener {
        fun startContinuousShooting()
        fun stopContinuousShooting()
    }

    /**
     * onCaptureButtonHold fires on a Down from None. onCaptureButtonRelease fires whenever Ready
     * or CaptureHold falls back to None, including when a drag leaves the button.
     */
    interface ButtonHoldEventListener {
        fun onCaptureButtonHold()
        fun onCaptureButtonRelease()
    }

    interface QuickRecordEventListener {
        fun startQuickRecord()
        fun lockQuickRecord()
        fun stopQuickRecord()
        fun startZoom(diff: Float)
    }

    /**
     * Inflated with attachToParent true, so baseButton, lock, lockBackground, switchButton and
     * scrollPoints are children of this layout.
     */
    internal val binding = CaptureButtonLayoutBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Image shown in None, Ready and CaptureHold. bindViews restores it after any recording state
     * ends.
     */
    internal var normalStateBaseButtonImageResourceId: Int = R.drawable.capture_button_photo
    var singleCaptureListener: SingleCaptureEventListener? = null
    var buttonHoldEventListener: ButtonHoldEventListener? = null

    // if null, set CaptureButton to not support quick record
    var quickRecordListener: QuickRecordEventListener? = null
        set(value) {
            // A non-null listener turns on long-press detection in the dispatcher, which is the
            // only way LongPress events, and so quick record, can start. Setting null turns it
            // off. The equality check skips writes that change nothing.
            if (field != value) {
                gestureResolver.detectLongPress = value != null
                field = value
            }
        }

    /**
     * Read only when a long press starts quick record. If it or its holder value is null at that
     * point, checkNotNull throws IllegalStateException.
     */
    var cameraSettingsModel: CameraSettingsModel? = null
    /**
     * Null-safe reads behave differently per check. A null model passes the long-press guards
     * because null != true, but blocks the CaptureHold release capture because null == false is
     * false.
     */
    var cameraStatusModel: CameraStatusModel? = null

    /**
     * MutableStateFlow only emits when the new value differs by equals. Because
     * RecordingWithFingerHold is a data class, repeated scrolls that keep isInLockedArea at false
     * produce no new emissions.
     */
    internal val buttonState = MutableStateFlow<ButtonState>(ButtonState.None)

    /**
     * Maps every RecordingWithFingerHold to true. A change from RecordingWithFingerHold(false) to
     * (true) therefore maps true to true and is dropped, so the slider is not hidden or reset
     * mid-drag.
     */
    private val lockSwitchVisible = buttonState.map { state ->
        state is ButtonState.RecordingWithFingerHold
    }.distinctUntilChanged()

    /**
     * Looked up on every access. checkNotNull throws if no lifecycle owner is set on the view
     * tree, so this must not be read before the view is attached.
     */
    internal val scope: CoroutineScope
        get() = checkNotNull(findViewTreeLifecycleOwner()).lifecycleScope

    /**
     * Furthest slider offset: half the capture button, plus the scroll track, plus half the lock
     * button. For example, sizes 80, 100 and 40 px give 40 + 100 + 20 = 160 px.
     */
    private val maxTranslationX: Float
        get() = (
            context.resources.getDimensionPixelSize(R.dimen.camera_capture_button_size) / 2f +
                context.resources.getDimensionPixelSize(R.dimen.camera_temporary_rec_scroll_view_width) +
                context.resources.getDimensionPixelSize(R.dimen.camera_temporary_rec_lock_button_size) / 2f
            )

    /**
     * Tolerance for the lock area: half the gap between the lock button and the floating slider
     * button. For example, 40 and 24 px give 8 px, so with a maximum of 160 any offset of 152 or
     * more counts as locked.
     */
    private val translationXDifference: Float
        get() = (
            context.resources.getDimensionPixelSize(R.dimen.camera_temporary_rec_lock_button_size) -
                context.resources.getDimensionPixelSize(R.dimen.camera_temporary_rec_floating_button_size)
            ) / 2f

    internal val gestureResolver = CaptureButtonTouchEventDispatcher(context)

    /**
     * While disabled, DOWN and MOVE are refused, but UP, CANCEL and other actions still reach the
     * dispatcher, so a gesture already in progress can still finish. Returning false on DOWN also
     * means the framework sends no further events of that gesture here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return if (isEnabled || (event.action != MotionEvent.ACTION_DOWN && event.action != MotionEvent.ACTION_MOVE)) {
            gestureResolver.onTouch(this, event)
        } else {
            false
        }
    }

    init {
        // The lock and slider are translated outside the button's bounds, so child clipping is
        // turned off to keep them drawn.
        clipChildren = false
        // Places the lock icon one button width plus the scroll track to the right. The background
        // below gets the same offset so the two stay stacked.
        binding.lock.translationX = (
            context.resources.getDimensionPixelSize(R.dimen.camera_capture_button_size) +
                context.resources.getDimensionPixelSize(R.dimen.camera_temporary_rec_scroll_view_width)
            ).toFloat()
        binding.lockBackground.translationX = (
            context.resources.getDimensionPixelSize(R.dimen.camera_capture_button_size) +
                context.resources.getDimensionPixelSize(R.dimen.camera_temporary_rec_scroll_view_width)
            ).toFloat()

        // The scope needs the view tree lifecycle owner. When the view is not yet attached, the
        // same collectors are started from the attach listener below instead.
        if (isAttachedToWindow) {
            scope.launch {
                gestureResolver.gestureEventFlow
                    .collect { event ->
                        when (event) {
                            GestureEvent.Down -> {
                                // A Down in any state other than None is ignored, so touching
                                // during a locked recording does not fire the hold callbacks.
                                if (buttonState.value == ButtonState.None) {
                                    changeButtonState(ButtonState.Ready)
                                    buttonHoldEventListener?.onCaptureButtonHold()
                                }
                            }
                            is GestureEvent.Up -> {
                                when (buttonState.value) {
                                    // The finger lifted before recording was confirmed. The
                                    // request is flipped to a stop request, which
                                    // onRecordingStarted then carries out.
                                    ButtonState.RequestStartRecording -> {
                                        changeButtonState(ButtonState.RequestStopRecording)
                                    }
                                    is ButtonState.RecordingWithFingerHold -> {
                                        if ((buttonState.value as ButtonState.RecordingWithFingerHold).isInLockedArea) {
                                            changeButtonState(ButtonState.RecordingLocked)
                                            quickRecordListener?.lockQuickRecord()
                                        } else {
                                            // The state is left as RecordingWithFingerHold here.
                                            // It changes only when onRecordingStopping or
                                            // resetButtonState is called.
                                            quickRecordListener?.stopQuickRecord()
                                        }
                                    }
                                    ButtonState.Ready -> {
                                        // A release outside the view's bounds still ends the hold,
                                        // but it takes no picture.
                                        if (isTouchInsideCaptureButton(event.point.x, event.point.y)) {
                                            singleCaptureListener?.onSingleCapture()
                                        }
                                        buttonHoldEventListener?.onCaptureButtonRelease()
                                        changeButtonState(ButtonState.None)
                                    }
                                    ButtonState.CaptureHold -> {
                                        // A picture is taken on release from a hold only when
                                        // saving is known to be false.
                                        if (cameraStatusModel?.saving?.value == false) {
                                            singleCaptureListener?.onSingleCapture()
                                        }
                                        buttonHoldEventListener?.onCaptureButtonRelease()
                                        changeButtonState(ButtonState.None)
                                    }
                                    else -> {
                                        // do nothing
                                    }
                                }
                            }
                            is GestureEvent.SingleTap -> {
                                // A tap in RecordingLocked stops the recording. A tap in any other
                                // state except Ready does nothing.
                                if (buttonState.value == ButtonState.Ready) {
                                    singleCaptureListener?.onSingleCapture()
                                    buttonHoldEventListener?.onCaptureButtonRelease()
                                    changeButtonState(ButtonState.None)
                                } else if (buttonState.value == ButtonState.RecordingLocked) {
                                    quickRecordListener?.stopQuickRecord()
                                }
                            }
                            is GestureEvent.Swipe -> {}
                            is GestureEvent.LongPress -> {
                                if (buttonState.value is ButtonState.Ready) {
                                    // Quick record is offered only when no save or long exposure
                                    // is running and the latest camera event is not
                                    // CAPTURE_STARTED. Otherwise the press becomes a plain hold.
                                    if (cameraStatusModel?.saving?.value != true &&
                                        cameraStatusModel?.isLongExposing != true &&
                                        cameraStatusModel?.latestCameraEvent?.value != CameraEventListener.CameraEvent.CAPTURE_STARTED
                                    ) {
                                        val app = binding.root.context.applicationContext as CameraApplication
                                        val cameraSettings: CameraSettingsHolder = checkNotNull(cameraSettingsModel?.cameraSettingsHolder?.value)
                                        // Asks the application's storage whether a store request
                                        // for the configured save destination type can be queued.
                                        val isStoreable = app.storage.canPushStoreRequest(
                                            cameraSettings.saveDestination.type
                                        )
                                        // Without a listener or room to store, the press falls
                                        // back to CaptureHold, so releasing still takes a single
                                        // picture.
                                        if (quickRecordListener != null && isStoreable) {
                                            // The state is set before startQuickRecord is called,
                                            // so a synchronous onRecordingStarted from the
                                            // listener already sees RequestStartRecording.
                                            changeButtonState(ButtonState.RequestStartRecording)
                                            quickRecordListener!!.startQuickRecord()
                                        } else {
                                            changeButtonState(ButtonState.CaptureHold)
                                        }
                                    } else {
                                        changeButtonState(ButtonState.CaptureHold)
                                    }
                                }
                            }
                            is GestureEvent.Scroll -> {
                                when (buttonState.value) {
                                    ButtonState.Ready, ButtonState.CaptureHold -> {
                                        // Dragging off the button cancels the press without
                                        // capturing.
                                        if (!isTouchInsideCaptureButton(event.new.x, event.new.y)) {
                                            buttonHoldEventListener?.onCaptureButtonRelease()
                                            changeButtonState(ButtonState.None)
                                        }
                                    }
                                    is ButtonState.RecordingWithFingerHold -> {
                                        // Only horizontal scrolls move the slider. For example, an
                                        // offset of 150 plus a diffX of 20 is clamped to 160, and
                                        // 160 - 160 = 0 is within the 8 px tolerance, so the
                                        // recording counts as in the locked area.
                                        if (event.direction == Direction.RIGHT || event.direction == Direction.LEFT) {
                                            binding.switchButton.let {
                                                val translationX = (it.translationX + event.diffX)
                                                    .coerceIn(0f, maxTranslationX)
                                                it.translationX = translationX
                                                val isInLockedArea = (maxTranslationX - translationX) <= translationXDifference

                                                changeButtonState(ButtonState.RecordingWithFingerHold(isInLockedArea))
                                            }
                                        }
                                    }
                                    else -> {
                                        // do nothing
                                    }
                                }
                            }
                        }
                    }
            }
            // Image and lock bindings share the same lifecycle scope as the gesture collector.
            bindViews(scope)
        } else {
            addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // The listener removes itself, so only the first attach starts collectors. A
                    // later detach and re-attach starts none.
                    v.removeOnAttachStateChangeListener(this)
                    // Gesture handling here matches the already-attached branch case by case.
                    scope.launch {
                        gestureResolver.gestureEventFlow
                            .collect { event ->
                                when (event) {
                                    GestureEvent.Down -> {
                                        if (buttonState.value == ButtonState.None) {
                                            changeButtonState(ButtonState.Ready)
                                            buttonHoldEventListener?.onCaptureButtonHold()
                                        }
                                    }
                                    is GestureEvent.Up -> {
                                        when (buttonState.value) {
                                            ButtonState.RequestStartRecording -> {
                                                changeButtonState(ButtonState.RequestStopRecording)
                                            }
                                            is ButtonState.RecordingWithFingerHold -> {
                                                if ((buttonState.value as ButtonState.RecordingWithFingerHold).isInLockedArea) {
                                                    changeButtonState(ButtonState.RecordingLocked)
                                                    quickRecordListener?.lockQuickRecord()
                                                } else {
                                                    quickRecordListener?.stopQuickRecord()
                                                }
                                            }
                                            ButtonState.Ready -> {
                                                if (isTouchInsideCaptureButton(event.point.x, event.point.y)) {
                                                    singleCaptureListener?.onSingleCapture()
                                                }
                                                buttonHoldEventListener?.onCaptureButtonRelease()
                                                changeButtonState(ButtonState.None)
                                            }
                                            ButtonState.CaptureHold -> {
                                                if (cameraStatusModel?.saving?.value == false) {
                                                    singleCaptureListener?.onSingleCapture()
                                                }
                                                buttonHoldEventListener?.onCaptureButtonRelease()
                                                changeButtonState(ButtonState.None)
                                            }
                                            else -> {
                                                // do nothing
                                            }
                                        }
                                    }
                                    is GestureEvent.SingleTap -> {
                                        if (buttonState.value == ButtonState.Ready) {
                                            singleCaptureListener?.onSingleCapture()
                                            buttonHoldEventListener?.onCaptureButtonRelease()
                                            changeButtonState(ButtonState.None)
                                        } else if (buttonState.value == ButtonState.RecordingLocked) {
                                            quickRecordListener?.stopQuickRecord()
                                        }
                                    }
                                    is GestureEvent.Swipe -> {}
                                    is GestureEvent.LongPress -> {
                                        if (buttonState.value is ButtonState.Ready) {
                                            if (cameraStatusModel?.saving?.value != true &&
                                                cameraStatusModel?.isLongExposing != true &&
                                                cameraStatusModel?.latestCameraEvent?.value != CameraEventListener.CameraEvent.CAPTURE_STARTED
                                            ) {
                                                val app = binding.root.context.applicationContext as CameraApplication
                                                // As above, a missing settings holder throws here
                                                // and ends this collector's coroutine.
                                                val cameraSettings: CameraSettingsHolder = checkNotNull(cameraSettingsModel?.cameraSettingsHolder?.value)
                                                val isStoreable = app.storage.canPushStoreRequest(
                                                    cameraSettings.saveDestination.type
                                                )
                                                if (quickRecordListener != null && isStoreable) {
                                                    changeButtonState(ButtonState.RequestStartRecording)
                                                    quickRecordListener!!.startQuickRecord()
                                                } else {
                                                    changeButtonState(ButtonState.CaptureHold)
                                                }
                                            } else {
                                                changeButtonState(ButtonState.CaptureHold)
                                            }
                                        }
                                    }
                                    is GestureEvent.Scroll -> {
                                        when (buttonState.value) {
                                            ButtonState.Ready, ButtonState.CaptureHold -> {
                                                if (!isTouchInsideCaptureButton(event.new.x, event.new.y)) {
                                                    buttonHoldEventListener?.onCaptureButtonRelease()
                                                    changeButtonState(ButtonState.None)
                                                }
                                            }
                                            is ButtonState.RecordingWithFingerHold -> {
                                                if (event.direction == Direction.RIGHT || event.direction == Direction.LEFT) {
                                                    binding.switchButton.let {
                                                        // The slider's current translationX is the running
                                                        // position, so each scroll adds only its own delta.
                                                        val translationX = (it.translationX + event.diffX)
                                                            .coerceIn(0f, maxTranslationX)
                                                        it.translationX = translationX
                                                        val isInLockedArea = (maxTranslationX - translationX) <= translationXDifference

                                                        changeButtonState(ButtonState.RecordingWithFingerHold(isInLockedArea))
                                                    }
                                                }
                                            }
                                            else -> {
                                                // do nothing
                                            }
                                        }
                                    }
                                }
                            }
                    }
                    bindViews(scope)
                }

                override fun onViewDetachedFromWindow(v: View) {
                }
            })
        }
    }

    /**
     * Launches two collectors in the given scope, one for the base image and one for the lock
     * slider's visibility. Each runs until the scope is cancelled.
     */
    internal fun bindViews(scope: CoroutineScope) {
        scope.launch {
            buttonState.collect {
                when (it) {
                    // Pending, confirmed-stop and stopping states all show the record-start image.
                    // Only a locked recording shows the stop image.
                    ButtonState.RequestStartRecording, ButtonState.RequestStopRecording, ButtonState.RecordingStopping -> {
                        binding.baseButton.setImageResource(R.drawable.capture_button_video_rec_start)
                    }
                    ButtonState.RecordingLocked -> {
                        binding.baseButton.setImageResource(R.drawable.capture_button_video_stop_rec)
                    }
                    is ButtonState.RecordingWithFingerHold -> {
                        binding.baseButton.setImageResource(R.drawable.camera_temporary_rec_base_button_icn)
                    }
                    else -> {
                        binding.baseButton.setImageResource(normalStateBaseButtonImageResourceId)
                    }
                }
            }
        }
        scope.launch {
            // Each show or hide animates all four slider parts and moves the slider back to offset
            // 0, so every finger-hold recording starts from the left end.
            lockSwitchVisible.collect { visible ->
                BindingAdapters.setAnimatedVisibility(binding.lock, visible)
                BindingAdapters.setAnimatedVisibility(binding.lockBackground, visible)
                BindingAdapters.setAnimatedVisibility(binding.switchButton, visible)
                BindingAdapters.setAnimatedVisibility(binding.scrollPoints, visible)
                binding.switchButton.translationX = 0f
            }
        }
    }

    fun onBurstCaptureDone() {
    }

    /**
     * Called once recording has actually begun. If the finger was already lifted, the recording is
     * stopped at once. If the start is still pending, the button enters finger-hold with the
     * slider outside the lock area. Any other state is ignored.
     */
    fun onRecordingStarted() {
        if (buttonState.value == ButtonState.RequestStopRecording) {
            quickRecordListener?.stopQuickRecord()
        } else if (buttonState.value == ButtonState.RequestStartRecording) {
            changeButtonState(ButtonState.RecordingWithFingerHold(false))
        }
    }

    fun onRecordingStopping() {
        // Only the two active recording states move to RecordingStopping. Pending request states
        // are left as they are.
        if (buttonState.value is ButtonState.RecordingWithFingerHold || buttonState.value == ButtonState.RecordingLocked) {
            changeButtonState(ButtonState.RecordingStopping)
        }
    }

    /**
     * With force true, the state jumps to None and no listener is called. Otherwise the current
     * gesture is wound down as if the finger were lifted: a pending start becomes a stop request,
     * a recording is stopped through the listener, and a hold is released.
     */
    fun resetButtonState(force: Boolean) {
        if (force) {
            changeButtonState(ButtonState.None)
        } else {
            when (buttonState.value) {
                ButtonState.RequestStartRecording -> {
                    changeButtonState(ButtonState.RequestStopRecording)
                }
                is ButtonState.RecordingWithFingerHold, ButtonState.RecordingLocked -> {
                    quickRecordListener?.stopQuickRecord()
                }
                ButtonState.Ready, ButtonState.CaptureHold -> {
                    buttonHoldEventListener?.onCaptureButtonRelease()
                    changeButtonState(ButtonState.None)
                }
                else -> {
                    // do nothing
                }
            }
        }
    }

    fun setUiOrientation(orientation: LayoutOrientation) {
        // Only the lock icon follows the UI orientation.
        binding.lock.rotation = orientation.toRotation()
    }

    /**
     * Every transition is logged and reported to the status model. A false locked flag is sent for
     * every non-locked state, even when the previous state was not locked either.
     */
    private fun changeButtonState(nextState: ButtonState) {
        CamLog.d("CaptureButtonState change: ${buttonState.value} -> $nextState")
        buttonState.update { nextState }
        cameraStatusModel?.onQuickRecordLocked(nextState is ButtonState.RecordingLocked)
    }

    /**
     * The id is also stored, so bindViews shows it again whenever the state returns to an idle
     * state.
     */
    fun setImageResource(id: Int) {
        binding.baseButton.setImageResource(id)
        normalStateBaseButtonImageResourceId = id
    }

    private fun isTouchInsideCaptureButton(x: Int, y: Int): Boolean {
        // The point is compared with the root's own width and height, using inclusive ranges. For
        // example, with a width of 100, x = 100 counts as inside and x = 101 does not.
        return (x in 0..binding.root.width && y in 0..binding.root.height)
    }
}
