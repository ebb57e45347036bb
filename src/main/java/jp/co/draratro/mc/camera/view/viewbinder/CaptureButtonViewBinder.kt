/*
 * Binds the capture screen's shutter buttons (single shot, continuous shooting, self-timer,
 * recording and streaming) to LiveData state read from the data binding object, and routes their
 * taps, holds and quick-record gestures back into CaptureControlUiState. The binder adds itself as
 * a lifecycle observer when built: onCreate wires every observer and listener, onResume and
 * onPause register the touch-exploration listener and reset button state. Screen-reader focus runs
 * through the focusOnShutterButton flag: many observers set it true, its own observer calls
 * focusOnShutterButton, and that method announces visible enabled buttons, focuses captureRoot and
 * clears the flag. The shared accessibilityEvent field starts as hover-enter and becomes
 * view-focused after the first announcement.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import android.view.accessibility.AccessibilityNodeInfo
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureButtonBinding
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.ResourceUtil
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.widget.CaptureButton

/**
 * Every model and UI state is read from binding through non-null assertions, so the binding's
 * lifecycleOwner and its variables must be assigned before the binder is built or onCreate runs,
 * or a NullPointerException follows.
 */
class CaptureButtonViewBinder(private val binding: FragmentCommonOperationCaptureButtonBinding) :
    DefaultLifecycleObserver {
    /**
     * Both focus loops walk the buttons in this order and act on every one that qualifies, not
     * just the first; recording and streaming share one enabled flag and one state.
     */
    private val shutterButtons = arrayListOf<View>(
        binding.singleShooting,
        binding.continuousShooting,
        binding.selfTimer,
        binding.recording,
        binding.streaming
    )
    /**
     * Read in init, so the binding needs its lifecycle owner before this constructor runs.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!
    internal val captureControlUiState: CaptureControlUiState
        get() = binding.captureControlUiState!!
    /**
     * These getters re-read the binding on each access, so a variable replaced on the binding
     * later is picked up by the next call.
     */
    private val messageUiState get() = binding.messageUiState!!
    private fun getProModeCommonUiState() = binding.proModeCommonUiState!!
    private val cameraSettingsModel get() = binding.cameraSettingsModel!!
    private val cameraStatusModel get() = binding.cameraStatusModel!!
    private val systemStatusModel get() = binding.systemStatusModel!!
    private val orientationViewModel get() = binding.orientationViewModel!!
    private val basicModeCommonUiState get() = binding.basicModeCommonUiState!!

    // 何にフォーカスされた時に発行すべきか
    private var accessibilityEvent = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER

    /**
     * Registered in onResume and unregistered in onPause, so it only reacts while the screen is
     * resumed.
     */
    private val touchExplorationStateChangeListener =
        AccessibilityManager.TouchExplorationStateChangeListener { isEnabled ->
            if (isEnabled && captureControlUiState.canFocusOnShutterButton.value == true) {
                // When exploration turns on and focusing is allowed, a callback that raises the
                // focus flag is handed to AccessibilityUtil.watchFocused on the root view.
                AccessibilityUtil.watchFocused(binding.root.rootView) {
                    captureControlUiState.setFocusOnShutterButton(true)
                }
            } else {
                // Turning exploration off, or having focusing disallowed, makes the next
                // announcement start again with hover-enter.
                accessibilityEvent = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER
            }
        }

    private val continuousShootingListener = ContinuousShootingListener()

    init {
        // Adding the observer brings it up to the owner's current state, so a binder built while
        // the owner is already resumed gets onCreate and onResume straight away.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    /**
     * LiveData observers here are tied to lifecycleOwner, so they only fire while it is at least
     * STARTED and are dropped when it is destroyed.
     */
    @Suppress("LongMethod")
    override fun onCreate(owner: LifecycleOwner) {
        // 撮影モード変更を監視
        cameraSettingsModel.capturingMode.distinctUntilChanged().observe(lifecycleOwner) { mode ->
            captureControlUiState.setFocusOnShutterButton(true)
            // Quick-record modes skip the reset, so the buttons' gesture state and the
            // quick-record state survive the mode switch.
            if (!mode.isQuickRecord) {
                resetCaptureButtonState()
            }
        }

        val facingId = cameraSettingsModel.facingId.distinctUntilChanged()
        facingId.observe(lifecycleOwner) {
            // A camera facing change only asks for the shutter to be announced again.
            captureControlUiState.setFocusOnShutterButton(true)
        }

        // ヒントテキストの表示変更を監視
        messageUiState.isHintTextShown.distinctUntilChanged()
            .observe(lifecycleOwner) { isHintTextShown ->
                if (!isHintTextShown) {
                    // Focus comes back to the shutter once the hint text is hidden.
                    captureControlUiState.setFocusOnShutterButton(true)
                }
            }

        messageUiState.isDialogShown.distinctUntilChanged().observe(lifecycleOwner) { isDialogShown ->
            if (isDialogShown) {
                // A dialog resets the event type; focusOnShutterButton also returns early while
                // isDialogShown is true.
                accessibilityEvent = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER
            }
        }

        // レイアウト変更やCapturingModeの変更を監視
        LiveDataMediators.notNulls(basicModeCommonUiState.layoutType, cameraSettingsModel.capturingMode) { _, _ -> false }
            .observe(lifecycleOwner) {
                // The combiner ignores both values and always yields false, so every emission of
                // the mediator, whether from a layout or a capturing mode change, raises the focus
                // flag.
                if (!it) {
                    captureControlUiState.setFocusOnShutterButton(true)
                }
            }

        // フラグを監視
        captureControlUiState.canFocusOnShutterButton.distinctUntilChanged().observe(
            lifecycleOwner
        ) { canFocus ->
            if (canFocus) {
                // When focusing becomes allowed again, the pending focus request is raised at
                // once.
                captureControlUiState.setFocusOnShutterButton(true)
            }
        }

        // Registered only if proModeBottomPaneUiState is already set when onCreate runs; assigning
        // it later adds no observer.
        binding.proModeBottomPaneUiState?.let {
            it.statusBarSelectType.distinctUntilChanged().observe(lifecycleOwner){
                // セットフォーカスをするのみで他なし
                if (AccessibilityUtil.isTalkBackEnabled && it == ProModeBottomPaneUiState.CameraStatusBarSelectType.None){
                    // Requests focus only with TalkBack on and once no status bar item is
                    // selected.
                    captureControlUiState.setFocusOnShutterButton(true)
                }
            }
        }

        // Without distinctUntilChanged, each false emission queues new one-shot layout listeners,
        // one per visible enabled shutter button.
        getProModeCommonUiState().isAnyFnMenuOpened.observe(lifecycleOwner) { isAnyFnMenuOpened ->
            if (!isAnyFnMenuOpened) {
                for (shutterButton in shutterButtons) {
                    if (shutterButton.visibility == View.VISIBLE && shutterButton.isEnabled) {
                        // The focus request waits for the next layout pass, after the closed menu
                        // has changed the layout.
                        shutterButton.viewTreeObserver.addOnGlobalLayoutListener(
                            object : ViewTreeObserver.OnGlobalLayoutListener {
                                override fun onGlobalLayout() {
                                    // Removing itself first makes the listener fire once; without
                                    // this, every later layout pass would ask for focus again.
                                    shutterButton.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    captureControlUiState.setFocusOnShutterButton(true)
                                }
                            }
                        )
                    }
                }
            }
        }

        // No distinctUntilChanged here, so each true set retries focus; the false value
        // focusOnShutterButton writes back is ignored.
        captureControlUiState.focusOnShutterButton.observe(lifecycleOwner) { isToBeFocused ->
            if (isToBeFocused) {
                focusOnShutterButton()
            }
        }

        // Enabling the button retries focus, but focusOnShutterButton does nothing unless the
        // focus flag is still pending.
        captureControlUiState.singleShootingButtonEnabled.distinctUntilChanged()
            .observe(lifecycleOwner) { enabled ->
                binding.singleShooting.apply {
                    isEnabled = enabled
                    CamLog.d("singleShootingButtonEnabled: $enabled")
                    if (enabled) {
                        focusOnShutterButton()
                    }
                }
            }

        LiveDataMediators.notNulls(
            captureControlUiState.singleShootingButtonState,
            cameraSettingsModel.cameraId,
            ::Pair
        ).observe(lifecycleOwner) { (state, cameraId) ->
            binding.singleShooting.apply {
                // The description is reset to the shutter text before the state switch, so states
                // that don't override it fall back to it.
                contentDescription = addPrefixForContentDescriptionOfFront(
                    context,
                    cameraId,
                    context.getString(R.string.camera_strings_accessibility_shutter_button_txt)
                )
                // States not listed keep the activated state from before; for example, Prepared
                // then HoldRecording leaves the button activated.
                when (state) {
                    CaptureControlUiState.ControlState.Ready -> {
                        isActivated = false
                    }

                    // 非録画時
                    CaptureControlUiState.ControlState.SingleShooting.Prepared,
                    CaptureControlUiState.ControlState.SingleShooting.Capturing -> {
                        isActivated = true
                    }

                    CaptureControlUiState.ControlState.SingleShooting.RequestRecording -> {
                        // With the front camera, RequestRecording gives the front camera text, a
                        // space, then the record text.
                        contentDescription = addPrefixForContentDescriptionOfFront(
                            context,
                            cameraId,
                            context.getString(R.string.camera_strings_accessibility_record_video_button_txt)
                        )
                    }

                    // 録画時
                    CaptureControlUiState.ControlState.SingleShooting.HoldRecording -> {
                        // onRecordingStarted and onRecordingStopping are CaptureButton methods;
                        // this binder only chooses when to call them.
                        onRecordingStarted()
                    }

                    CaptureControlUiState.ControlState.SingleShooting.Stopping -> {
                        onRecordingStopping()
                    }

                    CaptureControlUiState.ControlState.SingleShooting.LockRecording -> {
                        contentDescription = addPrefixForContentDescriptionOfFront(
                            context,
                            cameraId,
                            context.getString(R.string.camera_strings_accessibility_record_video_stop_button_txt)
                        )
                    }
                    else -> Unit
                }
            }
        }

        // Same pattern as the single-shot button: set enabled, then retry a pending focus request.
        captureControlUiState.selfTimerButtonEnabled.distinctUntilChanged().observe(lifecycleOwner)
        { enabled ->
            CamLog.d("selfTimerButtonEnabled: $enabled")
            binding.selfTimer.apply {
                isEnabled = enabled
                if (enabled) {
                    focusOnShutterButton()
                }
            }
        }

        // セルフタイマーの表示,Accessibilityを担うリスナー
        LiveDataMediators.notNulls(
            captureControlUiState.selfTimerButtonState,
            cameraSettingsModel.cameraId,
            ::Pair
        ).observe(lifecycleOwner) { (state, cameraId) ->
            binding.selfTimer.apply {
                contentDescription = addPrefixForContentDescriptionOfFront(
                    context,
                    cameraId,
                    context.getString(R.string.camera_strings_accessibility_shutter_button_txt)
                )
                when (state) {
                    CaptureControlUiState.ControlState.Inactive,
                    CaptureControlUiState.ControlState.Ready -> {
                        // Inactive and Ready put back the photo image, because Counting swaps in
                        // the cancel image.
                        isActivated = false
                        setImageResource(R.drawable.capture_button_photo)
                    }

                    CaptureControlUiState.ControlState.SelfTimer.Prepared -> {
                        isActivated = true
                    }

                    // セルフタイマーカウント中は押下時の動作が"キャンセル"になる
                    CaptureControlUiState.ControlState.SelfTimer.Counting -> {
                        isActivated = false
                        // While counting, a tap cancels the timer, so both the image and the
                        // spoken text change to the cancel action.
                        setImageResource(R.drawable.selftimer_cancel_button)
                        contentDescription = addPrefixForContentDescriptionOfFront(
                            context, cameraId, context.getString(
                                R.string.camera_strings_accessibility_selftimer_stop_button_txt
                            )
                        )
                    }

                    CaptureControlUiState.ControlState.SelfTimer.RequestRecording -> {
                        contentDescription = addPrefixForContentDescriptionOfFront(
                            context,
                            cameraId,
                            context.getString(R.string.camera_strings_accessibility_record_video_button_txt)
                        )
                    }

                    // 録画時
                    CaptureControlUiState.ControlState.SelfTimer.HoldRecording -> {
                        // The self-timer button shares the hold-to-record states with the
                        // single-shot button and calls the same CaptureButton hooks.
                        onRecordingStarted()
                    }

                    CaptureControlUiState.ControlState.SelfTimer.Stopping -> {
                        onRecordingStopping()
                    }

                    CaptureControlUiState.ControlState.SelfTimer.LockRecording -> {
                        contentDescription = addPrefixForContentDescriptionOfFront(
                            context,
                            cameraId,
                            context.getString(R.string.camera_strings_accessibility_record_video_stop_button_txt)
                        )
                    }

                    else -> Unit
                }
            }
            // Only in Ready is the timer badge refreshed; driveMode is read as a snapshot, not
            // observed, so a drive mode change alone doesn't rerun this.
            binding.selfTimerButtonTime.apply {
                if (state == CaptureControlUiState.ControlState.Ready) {
                    // For SELF_TIMER_10SEC on the front camera, the badge becomes the 10-second
                    // icon and the description becomes front text, space, 10-second text, space,
                    // shutter text.
                    val description = when (cameraSettingsModel.driveMode.value) {
                        DriveMode.SELF_TIMER_3SEC -> {
                            setImageResource(R.drawable.camera_selftimer_button_3s_icn)
                            R.string.camera_strings_accessibility_self_timer_3_seconds_txt
                        }

                        DriveMode.SELF_TIMER_10SEC -> {
                            setImageResource(R.drawable.camera_selftimer_button_10s_icn)
                            R.string.camera_strings_accessibility_self_timer_10_seconds_txt
                        }

                        else -> -1
                    }
                    // -1 marks any other drive mode; then the badge image and the shutter
                    // description set above stay as they are.
                    if (description != -1) {
                        binding.selfTimer.contentDescription = addPrefixForContentDescriptionOfFront(
                            context,
                            cameraId,
                            context.getString(description)
                        ) + " " + context.getString(
                            R.string.camera_strings_accessibility_shutter_button_txt
                        )
                    }
                }
            }
        }

        captureControlUiState.continuousShootingButtonEnabled.distinctUntilChanged()
            .observe(lifecycleOwner) { enabled ->
                binding.continuousShooting.apply {
                    // Same enabled-and-retry-focus pattern as the other shutter buttons.
                    isEnabled = enabled
                    CamLog.d("continuousShootingButtonEnabled: $enabled")
                    if (enabled) {
                        focusOnShutterButton()
                    }
                }
            }

        LiveDataMediators.notNulls(
            captureControlUiState.continuousShootingButtonState,
            cameraSettingsModel.cameraId,
            ::Pair
        ).observe(lifecycleOwner) { (state, cameraId) ->
            binding.continuousShooting.apply {
                // Only the activated state follows the continuous-shooting states; the description
                // is always the shutter text.
                contentDescription = addPrefixForContentDescriptionOfFront(
                    context,
                    cameraId,
                    context.getString(R.string.camera_strings_accessibility_shutter_button_txt)
                )
                when (state) {
                    CaptureControlUiState.ControlState.Ready -> {
                        isActivated = false
                    }

                    CaptureControlUiState.ControlState.ContinuousShooting.Prepared,
                    CaptureControlUiState.ControlState.ContinuousShooting.Capturing -> {
                        isActivated = true
                    }

                    else -> Unit
                }
            }
        }

        // The Boolean returned by execLongContinuousShooting is the long-click result, telling the
        // view whether the press was consumed.
        binding.continuousShooting.setOnLongClickListener {
            captureControlUiState.execLongContinuousShooting()
        }

        // isStreaming is read when the flag changes, so only the streaming or only the recording
        // button is updated; the other keeps its old enabled value, and a later isStreaming change
        // alone does not re-run this.
        captureControlUiState.recordingButtonEnabled.distinctUntilChanged()
            .observe(lifecycleOwner) { enabled ->
                if (cameraSettingsModel.isStreaming.value == true) {
                    CamLog.d("streamingButtonEnabled: $enabled")
                    binding.streaming.isEnabled = enabled
                } else {
                    CamLog.d("recordingButtonEnabled: $enabled")
                    binding.recording.isEnabled = enabled
                }
                if (enabled) {
                    focusOnShutterButton()
                }
            }

        LiveDataMediators.notNulls(
            captureControlUiState.recordingButtonState,
            cameraSettingsModel.cameraId,
            ::Pair
        ).observe(lifecycleOwner) { (state, cameraId) ->
            binding.recording.apply {
                // Each branch sets its own description; the else branch keeps whatever image was
                // shown last.
                when (state) {
                    CaptureControlUiState.ControlState.Ready,
                    CaptureControlUiState.ControlState.Record.Stopping -> {
                        setImageResource(R.drawable.capture_button_video_rec_start)
                        contentDescription = addPrefixForContentDescriptionOfFront(
                            context,
                            cameraId,
                            context.getString(R.string.camera_strings_accessibility_record_video_button_txt)
                        )
                    }
                    CaptureControlUiState.ControlState.Record.Recording -> {
                        setImageResource(R.drawable.capture_button_video_stop_rec)
                        contentDescription = addPrefixForContentDescriptionOfFront(
                            context,
                            cameraId,
                            context.getString(R.string.camera_strings_accessibility_record_video_stop_button_txt)
                        )
                    }
                    CaptureControlUiState.ControlState.Record.Pausing -> {
                        // Pausing uses a different drawable from Recording but the same stop
                        // description.
                        setImageResource(R.drawable.capture_button_video_rec_stop)
                        contentDescription = addPrefixForContentDescriptionOfFront(
                            context,
                            cameraId,
                            context.getString(R.string.camera_strings_accessibility_record_video_stop_button_txt)
                        )
                    }
                    else -> {
                        contentDescription = addPrefixForContentDescriptionOfFront(
                            context, cameraId, context.getString(
                                R.string.camera_strings_accessibility_record_video_button_txt
                            )
                        )
                    }
                }
            }
        }

        // The streaming button reads the same recordingButtonState as the recording button; both
        // observers run whichever button is visible.
        LiveDataMediators.notNulls(
            captureControlUiState.recordingButtonState,
            cameraSettingsModel.isStreamingConnectReady,
            cameraSettingsModel.cameraId,
            ::Triple
        ).observe(lifecycleOwner) { (state, isStreamingConnectReady, cameraId) ->
            binding.streaming.apply {
                when (state) {
                    CaptureControlUiState.ControlState.Ready -> {
                        // In Ready, connection readiness picks between the standby image and the
                        // disabled image.
                        if (isStreamingConnectReady) {
                            setImageResource(R.drawable.capture_button_video_streaming_standby)
                        } else {
                            setImageResource(R.drawable.camera_stream_button_disable_icn)
                        }
                        contentDescription = addPrefixForContentDescriptionOfFront(
                            context,
                            cameraId,
                            context.getString(R.string.camera_strings_accessibility_start_streaming_button_txt)
                        )
                    }
                    CaptureControlUiState.ControlState.Record.Recording -> {
                        setImageResource(R.drawable.capture_button_video_streaming)
                        contentDescription = addPrefixForContentDescriptionOfFront(
                            context,
                            cameraId,
                            context.getString(R.string.camera_strings_accessibility_end_streaming_button_txt)
                        )
                    }
                    else -> {
                        contentDescription = addPrefixForContentDescriptionOfFront(
                            context, cameraId, context.getString(
                                R.string.camera_strings_accessibility_start_streaming_button_txt
                            )
                        )
                    }
                }
            }
        }

        // The button gets the settings and status models directly; a tap starts a single shot, and
        // a hold and release map to holdSingleShooting and releaseSingleShooting.
        binding.singleShooting.apply {
            this.cameraSettingsModel = this@CaptureButtonViewBinder.cameraSettingsModel
            this.cameraStatusModel = this@CaptureButtonViewBinder.cameraStatusModel
            singleCaptureListener = (object :
                CaptureButton.SingleCaptureEventListener {
                override fun onSingleCapture() {
                    captureControlUiState.execSingleShooting()
                }
            })
            buttonHoldEventListener = (object :
                CaptureButton.ButtonHoldEventListener {
                override fun onCaptureButtonHold() {
                    captureControlUiState.holdSingleShooting()
                }

                override fun onCaptureButtonRelease() {
                    captureControlUiState.releaseSingleShooting()
                }
            })
            // The delegate adds a labelled click action when volume-key shutter is on.
            accessibilityDelegate = getShutterButtonAccessibilityDelegate()
        }

        // Same wiring as the single-shot button, but the tap, hold and release go to the
        // self-timer actions.
        binding.selfTimer.apply {
            this.cameraSettingsModel = this@CaptureButtonViewBinder.cameraSettingsModel
            this.cameraStatusModel = this@CaptureButtonViewBinder.cameraStatusModel
            singleCaptureListener = (object :
                CaptureButton.SingleCaptureEventListener {
                override fun onSingleCapture() {
                    captureControlUiState.execSelfTimer()
                }
            })
            buttonHoldEventListener = (object :
                CaptureButton.ButtonHoldEventListener {
                override fun onCaptureButtonHold() {
                    captureControlUiState.holdSelfTimer()
                }

                override fun onCaptureButtonRelease() {
                    captureControlUiState.releaseSelfTimer()
                }
            })
            accessibilityDelegate = getShutterButtonAccessibilityDelegate()
        }

        // A fresh listener is set on both buttons when quick record turns on; null turns the
        // gesture off.
        captureControlUiState.isQuickRecordEnabled.distinctUntilChanged().observe(lifecycleOwner) {
            CamLog.d("isQuickRecordEnabled: $it")
            if (it) {
                binding.singleShooting.quickRecordListener = QuickRecordEventListenerImpl()
                binding.selfTimer.quickRecordListener = QuickRecordEventListenerImpl()
            } else {
                binding.singleShooting.quickRecordListener = null
                binding.selfTimer.quickRecordListener = null
            }
        }

        // Only the two CaptureButton views get the layout orientation.
        orientationViewModel.layoutOrientation.distinctUntilChanged()
            .observe(lifecycleOwner) { orientation ->
                binding.singleShooting.setUiOrientation(orientation)
                binding.selfTimer.setUiOrientation(orientation)
            }

        // Each value from this source, even a repeated one, resets the two buttons unless they are
        // Disable, passing false where resetCaptureButtonState passes true.
        systemStatusModel.isExternalDisplayConnected.observe(lifecycleOwner) {
            if (captureControlUiState.singleShootingButtonState.value != CaptureControlUiState.ControlState.Disable) {
                binding.singleShooting.resetButtonState(false)
            }
            if (captureControlUiState.selfTimerButtonState.value != CaptureControlUiState.ControlState.Disable) {
                binding.selfTimer.resetButtonState(false)
            }
        }

        // When captureRoot gets focus, for example from focusOnShutterButton, its accessibility
        // node takes the visible button's description and the current event type is sent from it;
        // with two visible buttons the later delegate replaces the earlier and two events go out.
        binding.captureRoot.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                for (button in shutterButtons) {
                    if (button.visibility == View.VISIBLE) {
                        v.accessibilityDelegate =
                            object : View.AccessibilityDelegate() {
                                override fun onInitializeAccessibilityNodeInfo(
                                    host: View,
                                    info: AccessibilityNodeInfo
                                ) {
                                    super.onInitializeAccessibilityNodeInfo(host, info)
                                    info.contentDescription = button.contentDescription
                                }
                            }
                        v.sendAccessibilityEvent(accessibilityEvent)
                    }
                }
            }
        }
    }

    /**
     * The early returns run in order: not resumed, TalkBack off, flag explicitly false, or a
     * dialog shown; a null flag passes the third check.
     */
    @Suppress("ReturnCount")
    private fun focusOnShutterButton() {
        if (!lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) {
            return
        }
        if (!AccessibilityUtil.isTalkBackEnabled) {
            // トークバックが無効なのでフォーカス処理は必要ない
            return
        }
        if (captureControlUiState.focusOnShutterButton.value == false) {
            return
        }
        if (messageUiState.isDialogShown.value == true) {
            return
        }
        // For each visible enabled button it sends the current event, moves focus to captureRoot,
        // clears the flag and switches to TYPE_VIEW_FOCUSED; for example, the first call after
        // onResume sends hover-enter and later calls send view-focused.
        for (button in shutterButtons) {
            if (button.visibility == View.VISIBLE && button.isEnabled) {
                button.sendAccessibilityEvent(accessibilityEvent)
                binding.captureRoot.requestFocus()
                // After the first qualifying button clears the flag, later buttons in the loop
                // skip this write.
                if (captureControlUiState.focusOnShutterButton.value == true) {
                    captureControlUiState.setFocusOnShutterButton(false)
                }
                // 以降はフォーカスイベントを発行する
                if (accessibilityEvent == AccessibilityEvent.TYPE_VIEW_HOVER_ENTER) {
                    accessibilityEvent = AccessibilityEvent.TYPE_VIEW_FOCUSED
                }
            }
        }
    }

    /**
     * Because the lifecycle is already RESUMED when this runs, the focus request raised here can
     * pass focusOnShutterButton's first check.
     */
    override fun onResume(owner: LifecycleOwner) {
        accessibilityEvent = AccessibilityEvent.TYPE_VIEW_HOVER_ENTER
        AccessibilityUtil.register(touchExplorationStateChangeListener)
        if (captureControlUiState.canFocusOnShutterButton.value == true) {
            captureControlUiState.setFocusOnShutterButton(true)
        }
    }

    /**
     * Buttons are reset before the listener is removed; later focus attempts return early since
     * the owner is no longer resumed.
     */
    override fun onPause(owner: LifecycleOwner) {
        resetCaptureButtonState()
        AccessibilityUtil.unregister(touchExplorationStateChangeListener)
    }

    /**
     * Called from onPause and from non-quick-record mode changes; buttons in Disable are skipped,
     * a null state still resets, and the quick-record state is always reset.
     */
    private fun resetCaptureButtonState() {
        if (captureControlUiState.singleShootingButtonState.value != CaptureControlUiState.ControlState.Disable) {
            // 初期化
            binding.singleShooting.resetButtonState(true)
        }
        if (captureControlUiState.selfTimerButtonState.value != CaptureControlUiState.ControlState.Disable) {
            // 初期化
            binding.selfTimer.resetButtonState(true)
        }
        captureControlUiState.resetQuickRecordState()
    }

    /**
     * Forwards quick-record start, lock and stop to the UI state; zoom changes during the gesture
     * are ignored.
     */
    inner class QuickRecordEventListenerImpl : CaptureButton.QuickRecordEventListener {
        override fun startQuickRecord() {
            captureControlUiState.startQuickRecord()
        }

        override fun lockQuickRecord() {
            captureControlUiState.lockQuickRecord()
        }

        override fun stopQuickRecord() {
            captureControlUiState.stopQuickRecord()
        }

        override fun startZoom(diff: Float) {
            // do nothing.
        }
    }

    /**
     * Maps the button's continuous-shooting start and stop to the hold and release actions.
     */
    inner class ContinuousShootingListener : CaptureButton.ContinuousShootingEventListener {
        override fun startContinuousShooting() {
            captureControlUiState.holdContinuousShooting()
        }

        override fun stopContinuousShooting() {
            captureControlUiState.releaseContinuousShooting()
        }
    }

    /**
     * The added action carries the standard click id with a localized label; with volume-key
     * shutter off, the node keeps its default actions only.
     */
    private fun getShutterButtonAccessibilityDelegate(): View.AccessibilityDelegate {
        return object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(
                host: View?,
                info: AccessibilityNodeInfo
            ) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                if (!AccessibilityUtil.isVolumeKeyShutterEnabled) {
                    return
                }
                info.addAction(
                    AccessibilityNodeInfo.AccessibilityAction(
                        AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK.id,
                        ResourceUtil.getLangFilterString(
                            host!!.context, R.string.camera_strings_sub_shutter_key_txt
                        )
                    )
                )
            }
        }
    }

    /**
     * Only the front camera gets a prefix, for example the front camera text, a space, then the
     * shutter text; other cameras get the description unchanged.
     */
    private fun addPrefixForContentDescriptionOfFront(
        context: Context,
        cameraId: CameraInfo.CameraId,
        contentDescription: String
    ): String {
        return if (cameraId.isFront) context.getString(R.string.camera_strings_accessibility_front_camera_txt) + " " + contentDescription
        else contentDescription
    }
}
