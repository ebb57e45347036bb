/*
 * Runs the shared camera controls: the capturing-mode dial, the more-mode label, the pro-mode
 * description background and the pause and snapshot buttons. It is also the single receiver of
 * camera and user events for CameraViewModel. onViewCreated binds view-model state into the layout
 * and installs LiveData observers that write state back into the views. onActivityCreated then
 * initializes the view model, using cameraOperator and messageController assigned from outside,
 * and creates the swipe detector. Audio device handling and audio level monitoring are started
 * both by observers and by onResume, and are torn down in onPause. Nearly every callback is
 * forwarded straight to the view model, while finder swipes are turned into dial moves.
 */
package jp.co.draratro.mc.camera.view.fragment

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.SystemEventNotifier
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationBinding
import jp.co.draratro.mc.camera.device.CaptureResultNotifier
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult
import jp.co.draratro.mc.camera.observer.AccessibilityObserver
import jp.co.draratro.mc.camera.observer.SettingForeverObserver
import jp.co.draratro.mc.camera.recorder.AudioDeviceManager
import jp.co.draratro.mc.camera.recorder.AudioLevelMonitor
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder
import jp.co.draratro.mc.camera.storage.Storage
import jp.co.draratro.mc.camera.view.CameraEventListener
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.EventProcedure
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.ScreenLauncher
import jp.co.draratro.mc.camera.view.SurfaceRequest
import jp.co.draratro.mc.camera.view.UserOperationListener
import jp.co.draratro.mc.camera.view.hint.HintTextContent
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.uistate.BasicModeCloseMenuReason
import jp.co.draratro.mc.camera.view.uistate.CaptureControlUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel
import jp.co.draratro.mc.camera.view.viewmodel.CapturingUiMode
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.viewmodel.getActivityViewModelProvider
import jp.co.draratro.mc.camera.view.viewmodel.getViewModelProvider
import jp.co.draratro.mc.camera.view.widget.DialPicker
import jp.co.draratro.mc.camera.view.widget.SwipeDirectionDetector

/**
 * Implements both listener interfaces so the owner can route camera callbacks and user input to
 * one object, which hands them on to CameraViewModel.
 */
class CommonOperationFragment : Fragment(), CameraEventListener, UserOperationListener {

    /* ------------ member works ------------ */

    private lateinit var binding: FragmentCommonOperationBinding
    /**
     * Created in onActivityCreated rather than with the view. It is shared by the swipe-area
     * observer, which sets its detect area, and by onFinderSwipe, which asks it for a direction.
     */
    private lateinit var swipeDirectionDetector: SwipeDirectionDetector
    /**
     * Public lateinit that the owner must assign after construction, because newInstance passes no
     * arguments. It has to be set before onActivityCreated hands it to the view model, or an
     * UninitializedPropertyAccessException is thrown.
     */
    lateinit var cameraOperator: CameraOperator
    /**
     * Same rule as cameraOperator: it must be assigned before onActivityCreated, which passes it
     * to cameraViewModel.initialize.
     */
    lateinit var messageController: MessageController

    /** ScreenLauncher */
    lateinit var screenLauncher: ScreenLauncher

    /* ------------ ViewModels ------------ */

    private val cameraViewModel: CameraViewModel
        get() = requireActivity().getViewModelProvider().get(CameraViewModel::class.java)

    /**
     * Like cameraViewModel, this is resolved on every access through requireActivity(), so reading
     * it before the fragment is attached to an activity throws IllegalStateException.
     */
    private val orientationViewModel: OrientationViewModel
        get() = requireActivity().getActivityViewModelProvider().get(OrientationViewModel::class.java)

    /* ------------ overrides ------------ */

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentCommonOperationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binding to the view lifecycle lets LiveData used in layout expressions update the views,
        // and stop updating them once the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.modeDialUiState = cameraViewModel.modeDialUiState
        binding.cameraSettingsModel = cameraViewModel.cameraSettingsModel
        binding.captureControlUiState = cameraViewModel.captureControlUiState
        binding.orientationViewModel = orientationViewModel
        binding.cameraStatusModel = cameraViewModel.cameraStatusModel
        binding.proModeCommonUiState = cameraViewModel.proModeCommonUiState

        // modeDialPicker
        binding.modeDialPicker.also { modeDialPicker ->
            modeDialPicker.dispColumnCount =
                context?.resources!!.getInteger(R.integer.capturing_mode_display_column_count)
            // A dial position is an index into CapturingUiMode.tabModes. onStopValueChange and the
            // capturingUiMode observer convert between position and mode with this same list, so
            // its order must not differ between them.
            modeDialPicker.setCapturingModeItems(CapturingUiMode.tabModes.toList())
            modeDialPicker.setIsDeadZoneEnabled(true)
            modeDialPicker.setOnValueChangedListener(object : DialPicker.OnValueChangedListener {
                override fun onStartScroll(picker: DialPicker) {
                    // Reports a (true, picker) pair to the status model. onFinderSwipe later reads
                    // the first element of isDialPickerScrolling to tell whether the dial is
                    // moving.
                    cameraViewModel.cameraStatusModel.onDialPickerScroll(true to picker)
                }

                override fun onValueChanged(picker: DialPicker, oldVal: Int, newVal: Int) {
                    cameraViewModel.cameraStatusModel.onDialPickerScroll(true to picker)
                }

                override fun onStartValueChange(picker: DialPicker, newVal: Int) {
                    // Reports scrolling only when the pending position differs from the current
                    // one, so a value change that lands on the same item does not mark the dial as
                    // scrolling.
                    if (picker.selectedItemPosition != newVal) {
                        cameraViewModel.cameraStatusModel.onDialPickerScroll(true to picker)
                    }
                }

                override fun onStopValueChange(picker: DialPicker) {
                    // Re-applies the settled position to the dial before its mode is committed, so
                    // the dial and the committed mode point at the same index.
                    picker.setSelectedItem(picker.selectedItemPosition, false)
                    // The mode is committed and menus are closed before the scrolling flag is
                    // cleared. Observers of the flag therefore see the new mode already in place
                    // when scrolling ends.
                    setCapturingUiMode(CapturingUiMode.tabModes[picker.selectedItemPosition])
                    cameraViewModel.cameraStatusModel.onDialPickerScroll(false to picker)
                }
            })
        }
        // modeDialBack back_button
        binding.moreModeBottomArea.findViewById<ImageButton>(R.id.mode_dial_back).setOnClickListener {
            // ignored while long exposure
            if (cameraViewModel.cameraStatusModel.isLongExposing) return@setOnClickListener

            // The !! throws if selftimering has no value yet. While a self timer runs, the back
            // button only cancels the timer and leaves the mode unchanged.
            if (cameraViewModel.cameraStatusModel.selftimering.value!!) {
                cameraOperator.cancelSelfTimer()
            } else if (cameraViewModel.cameraStatusModel.previewStarted.value == true) {
                if (cameraViewModel.messageUiState.isDialogShown.value!!) {
                    cameraOperator.clearMessageDialog()
                }
                cameraViewModel.modeDialUiState.setCapturingUiMode(CapturingUiMode.PHOTO)
            }
        }

        // observers
        cameraViewModel.modeDialUiState.capturingUiMode.observe(viewLifecycleOwner) {
            // Comparing with the dial's current position first avoids moving the dial to the item
            // it already shows. This happens, for example, after onStopValueChange set the mode
            // from the dial itself.
            val index = CapturingUiMode.tabModes.indexOf(it)
            if (index != binding.modeDialPicker.selectedItemPosition) {
                binding.modeDialPicker.setSelectedItem(index, true)
            }
        }

        // Merges the more-mode selection with the recording flag, so the label is recomputed when
        // either of them changes.
        LiveDataMediators.nullable(
            cameraViewModel.modeDialUiState.capturingMoreUIMode,
            cameraViewModel.cameraStatusModel.recording
        ) { captureMode, isRecording ->
            captureMode to isRecording
        }.observe(viewLifecycleOwner) { (captureModeOrNull, isRecording) ->
            binding.moreModeBottomArea.findViewById<TextView>(R.id.more_mode_label).also { textView ->
                if (captureModeOrNull == null) {
                    // No more-mode selected: the label is emptied and removed from layout.
                    textView.text = ""
                    textView.visibility = View.GONE
                } else if (isRecording == true) {
                    // While recording, the label is shown only for streaming, using the streaming
                    // text, colour and background. For example, recording in a more mode without
                    // streaming hides the label.
                    if (cameraViewModel.cameraSettingsModel.isStreaming.value == true) {
                        textView.text = getString(R.string.camera_strings_streaming_recording_lable_text)
                        textView.contentDescription = getString(R.string.camera_strings_streaming_recording_lable_text)
                        textView.setTextColor(textView.context.getColor(R.color.camera_streaming_mode_duration_label_text_color))
                        textView.background = this@CommonOperationFragment.binding.root.context.getDrawable(R.drawable.camera_more_mode_streaming_duration_label_backgroud)
                        textView.visibility = View.VISIBLE
                    } else {
                        textView.text = ""
                        textView.visibility = View.GONE
                    }
                } else {
                    // Not recording: the label shows the selected mode's own text and
                    // accessibility description with the regular more-mode colour and background.
                    textView.contentDescription = getString(captureModeOrNull.accessibilityResId)
                    textView.text = getString(captureModeOrNull.labelResId)
                    textView.setTextColor(textView.context.getColor(R.color.camera_more_mode_label_text_color))
                    textView.background = this@CommonOperationFragment.binding.root.context.getDrawable(R.drawable.camera_more_mode_label_backgroud)
                    textView.visibility = View.VISIBLE
                }
            }
        }

        // onFinderSwipe reads the same LiveData, so disabling mode change blocks both dragging the
        // dial and swiping the finder.
        cameraViewModel.modeDialUiState.isModeChangeEnabled.observe(viewLifecycleOwner) {
            binding.modeDialPicker.isEnabled = it
        }

        // LiveData delivers only once the view lifecycle is STARTED, which comes after
        // onActivityCreated. By then swipeDirectionDetector has been assigned, although this
        // observer is registered before that.
        cameraViewModel.viewFinderUiState.swipeDirectionDetectArea.observe(viewLifecycleOwner) {
            swipeDirectionDetector.setDetectArea(it)
        }

        // background of the capturing mode description in pro modes
        LiveDataMediators.notNulls(
            cameraViewModel.proModeTopPaneUiState.capturingModeInfoVisible,
            cameraViewModel.proModeFirstInDialogUiState.isFirstInDialogVisible,
            cameraViewModel.modeDialUiState.capturingUiMode
        ) { isVisible, isFirstInDialogVisible, mode ->
            Triple(isVisible, isFirstInDialogVisible, mode)
        }.observe(viewLifecycleOwner) { (capturingModeInfoVisible, isFirstInDialogVisible, mode) ->
            binding.descriptionInfoBackground.apply {

                // The background exists only in pro modes. It is shown when either the
                // capturing-mode info or the first-in dialog is visible; for example, info hidden
                // with the dialog shown gives VISIBLE.
                if (mode.isPro()) {
                    visibility =
                        if (capturingModeInfoVisible || isFirstInDialogVisible) {
                            View.VISIBLE
                        } else {
                            View.GONE
                        }
                    // The click listener captures the flags from this emission and is replaced on
                    // every emission. A tap on a visible info pane toggles that pane; any other
                    // tap goes to the first-in dialog overlay.
                    setOnClickListener {
                        if (capturingModeInfoVisible) {
                            cameraViewModel.proModeTopPaneUiState.toggleCapturingModeInfoVisible()
                        } else { //FirstInDialog
                            cameraViewModel.proModeFirstInDialogUiState.onOverlayClicked()
                        }
                    }
                } else {
                    // Outside pro modes the background stays hidden, whatever the two visibility
                    // flags say.
                    visibility = View.GONE
                }
            }
        }

        // AudioManager
        cameraViewModel.cameraSettingsModel.isVideo.distinctUntilChanged().observe(viewLifecycleOwner) {
            // distinctUntilChanged means only a real switch between video and non-video sets up or
            // tears down the audio device manager.
            if (it) {
                initAudioDeviceManager()
            } else {
                deinitAudioDeviceManager()
            }
        }

        // AudioLevelMonitor
        cameraViewModel.cameraSettingsModel.isProVideo.distinctUntilChanged().observe(viewLifecycleOwner) {
            // Only entering pro video starts the monitor here. Leaving pro video does not stop it;
            // only onPause stops and deinitializes it.
            if (it) {
                AudioLevelMonitor.initMonitor()
                AudioLevelMonitor.startMonitor()
            }
        }

        // The level listener is wanted only in pro video with a display mode other than HIDDEN; a
        // null isProVideo counts as false. For example, pro video with displayMode HIDDEN gives
        // false, so the listener is unregistered.
        LiveDataMediators.nullable(
            cameraViewModel.cameraSettingsModel.isProVideo.distinctUntilChanged(),
            cameraViewModel.cameraSettingsModel.displayMode.distinctUntilChanged()
        ) { isProVideo, displayMode ->
            isProVideo == true && displayMode != DisplayMode.HIDDEN
        }.observe(viewLifecycleOwner) { shouldRegisterListener ->
            if (shouldRegisterListener) {
                AudioLevelMonitor.registerAudioLevelListener(audioLevelListener)
            } else {
                AudioLevelMonitor.unregisterAudioLevelListener(audioLevelListener)
            }
        }

        // Ready shows the pause icon with a pause description. Pausing shows the record icon with
        // a resume description. Any other state leaves the button's image and description as they
        // are.
        cameraViewModel.captureControlUiState.pauseButtonState.observe(viewLifecycleOwner) { config ->
            binding.pause.also { button ->
                when (config) {
                    CaptureControlUiState.ControlState.Ready -> {
                        button.setImageResource(R.drawable.capture_button_video_pause)
                        button.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                        button.contentDescription =
                            button.context.getString(R.string.camera_strings_accessibility_record_video_pause_button_txt)
                    }
                    CaptureControlUiState.ControlState.Pause.Pausing -> {
                        button.setImageResource(R.drawable.capture_button_video_rec)
                        button.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                        button.contentDescription =
                            button.context.getString(R.string.camera_strings_accessibility_record_video_resume_button_txt)
                    }
                    else -> {}
                }
            }
        }

        val viewsDisappearWhenCapturing = mutableListOf<ImageButton>().apply {
            binding.snapshot
            binding.pause
        }
        viewsDisappearWhenCapturing.also { views ->
            views.forEach { it.accessibilityDelegate = object : View.AccessibilityDelegate() {
                override fun sendAccessibilityEvent(host: View?, eventType: Int) {
                    // keep disabled views reachable for accessibility events
                    if (host?.isEnabled == false) {
                        host.setOnClickListener(View.OnClickListener{})
                        host.isEnabled = true
                    } else {
                        host?.setOnClickListener(null)
                    }
                    super.sendAccessibilityEvent(host, eventType)
                }
            } }
        }

        // The enabled state comes only from the view model. It is also what the accessibility
        // delegate above checks through isEnabled.
        cameraViewModel.captureControlUiState.pauseButtonEnabled.observe(viewLifecycleOwner) {
            binding.pause.isEnabled = it
        }
        cameraViewModel.captureControlUiState.snapshotButtonEnabled.observe(viewLifecycleOwner) {
            binding.snapshot.isEnabled = it
        }
        cameraViewModel.captureControlUiState.snapshotActivated.observe(viewLifecycleOwner) {
            binding.snapshot.isActivated = it
        }
        // A capture-in-recording event takes a snapshot only if the snapshot button is enabled at
        // that moment; otherwise the event is dropped.
        cameraViewModel.captureControlUiState.onCaptureInRecording.observe(viewLifecycleOwner) {
            if (binding.snapshot.isEnabled) {
                cameraViewModel.captureControlUiState.execSnapshot()
            }
        }

        // Navigation bars are hidden only while recording in pro video. isProVideo is read at the
        // moment recording changes, not observed, so switching pro video alone does not
        // re-evaluate this. The safe calls skip the change when the fragment has no activity or
        // window.
        cameraViewModel.cameraStatusModel.recording.distinctUntilChanged().observe(viewLifecycleOwner) { isRecording ->
            val isProVideo = cameraViewModel.cameraSettingsModel.isProVideo
            if (isRecording && isProVideo.value == true) {
                activity?.window?.decorView?.windowInsetsController?.hide(WindowInsets.Type.navigationBars())
            } else {
                activity?.window?.decorView?.windowInsetsController?.show(WindowInsets.Type.navigationBars())
            }
        }
    }

    /**
     * Used when the dial settles: it commits the mode, then closes basic-mode menus with the
     * ModeChanged reason and every pro-mode submenu.
     */
    private fun setCapturingUiMode(capturingUiMode: CapturingUiMode) {
        cameraViewModel.modeDialUiState.setCapturingUiMode(capturingUiMode)
        cameraViewModel.basicModeCommonUiState.closeAllMenu(BasicModeCloseMenuReason.ModeChanged)
        cameraViewModel.proModeCommonUiState.closeAllSubmenu()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // This must run after the owner has assigned cameraOperator and messageController. Dial
        // and swipe handling go through the view model that this call prepares.
        cameraViewModel.initialize(cameraOperator, messageController)
        swipeDirectionDetector = SwipeDirectionDetector()

        // Both observers are attached to the fragment's lifecycle, not the view lifecycle, so they
        // follow the fragment until it is destroyed.
        lifecycle.addObserver(
            SettingForeverObserver(
                cameraViewModel.cameraSettingsModel,
                cameraOperator
            )
        )
        lifecycle.addObserver(AccessibilityObserver(cameraViewModel.systemStatusModel))
    }

    override fun onResume() {
        super.onResume()

        // The distinctUntilChanged observers do not react again when the value has not changed.
        // onResume therefore rebuilds, from current values, the audio setup that onPause removed.
        if (cameraViewModel.cameraSettingsModel.isVideo.value == true) {
            initAudioDeviceManager()
        }
        if (cameraViewModel.cameraSettingsModel.isProVideo.value == true) {
            AudioLevelMonitor.initMonitor()
            AudioLevelMonitor.startMonitor()
            // The same rule as the merged observer applies: the level listener is registered only
            // when the display mode is not HIDDEN.
            if (cameraViewModel.cameraSettingsModel.displayMode.value != DisplayMode.HIDDEN) {
                AudioLevelMonitor.registerAudioLevelListener(audioLevelListener)
            }
        }
    }

    override fun onPause() {
        super.onPause()

        // The view model is paused first. Then the level monitor is stopped and deinitialized and
        // its listener removed, and finally the audio device manager is released. onResume undoes
        // each of these steps.
        cameraViewModel.onPause()

        AudioLevelMonitor.stopMonitor()
        AudioLevelMonitor.deinitMonitor()
        AudioLevelMonitor.unregisterAudioLevelListener(audioLevelListener)
        deinitAudioDeviceManager()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the listener stops the dial from calling into this fragment's view model after
        // the view is gone.
        binding.modeDialPicker.setOnValueChangedListener(null)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is released only when the fragment itself is destroyed, not when the view
        // is.
        cameraViewModel.release()
    }

    /**
     * Initialize AudioDeviceManager and register the resource listener
     */
    private fun initAudioDeviceManager() {
        // Initialization comes before listener registration, so resource change callbacks arrive
        // only on an initialized manager.
        AudioDeviceManager.getInstance().init()
        AudioDeviceManager.getInstance().registerAudioResourceChangedListener(audioResourceChangedListener)
    }

    /**
     * Deinitialize AudioDeviceManager and unregister the resource listener
     */
    private fun deinitAudioDeviceManager() {
        AudioDeviceManager.getInstance().deinit()
        AudioDeviceManager.getInstance().unregisterAudioResourceChangedListener(audioResourceChangedListener)
    }

    /** Listener of AudioDevice */
    private val audioResourceChangedListener = object : AudioDeviceManager.AudioResourceChangedListener {
        override fun onAudioResourceChanged() {
            // Audio resource changes are passed straight to the view model, which decides how to
            // react.
            cameraViewModel.onAudioResourceChanged()
        }
    }

    /** Listener of AudioLevelListener */
    private val audioLevelListener = object : AudioLevelMonitor.AudioLevelListener {
        override fun onReportAudioLevel(audioLevel: IntArray) {
            // Each level report array is handed to the view model unchanged.
            cameraViewModel.onReportAudioLevel(audioLevel)
        }

        override fun onAudioLevelError() {
        }
    }

    /* ------------ CameraEventListener ------------ */

    override fun onCameraEvent(state: CameraEventListener.CameraEvent) {
        // Apart from onZoomStateChanged, every CameraEventListener callback in this section passes
        // its arguments unchanged to the same-named CameraViewModel method and keeps no state in
        // the fragment.
        cameraViewModel.onCameraEvent(state)
    }

    override fun onCameraSettingsChanged(holder: CameraSettingsHolder) {
        cameraViewModel.onCameraSettingsChanged(holder)
    }

    override fun onCameraSettingsChanged(
        holder: CameraSettingsHolder,
        changedKeyNames: List<String>
    ) {
        cameraViewModel.onCameraSettingsChanged(holder, changedKeyNames)
    }

    override fun onFocusMagnifierPreparing(isFocusMagnifierPreparing: Boolean) {
        cameraViewModel.onFocusMagnifierPreparing(isFocusMagnifierPreparing)
    }

    override fun onFocusMagnificationResultChanged(result: CaptureResultNotifier.FocusMagnificationResult) {
        cameraViewModel.onFocusMagnificationResultChanged(result)
    }

    override fun onRtmpStreamUrlSettingChanged(rtmpStreamUrl: String) {
        cameraViewModel.onRtmpStreamUrlSettingChanged(rtmpStreamUrl)
    }

    override fun onRtmpStreamKeySettingChanged(rtmpStreamKey: String) {
        cameraViewModel.onRtmpStreamKeySettingChanged(rtmpStreamKey)
    }

    override fun onZoomStateChanged(zooming: Boolean) {
        // change the state of view disabling while zooming
        requireView().isEnabled = !zooming
        cameraViewModel.onZoomStateChanged(zooming)
    }

    override fun onStorageStateChanged(type: Storage.StorageType, state: Storage.StorageState) {
        cameraViewModel.onStorageStateChanged(type, state)
    }

    override fun onThermalStateChanged(status: SystemEventNotifier.ThermalStatus) {
        cameraViewModel.onThermalStateChanged(status)
    }

    override fun onRemoteControlStateChanged(isConnected: Boolean) {
        cameraViewModel.onRemoteControlStateChanged(isConnected)
    }

    override fun onEnduranceModeActivationChanged(activate: Boolean) {
        cameraViewModel.onEnduranceModeActivationChanged(activate)
    }

    override fun onYoutubeAccountSettingChanged(youtubeAccount: String) {
        cameraViewModel.onYoutubeAccountSettingChanged(youtubeAccount)
    }

    override fun onYoutubeLiveEventSettingChanged(youtubeLiveEvent: String) {
        cameraViewModel.onYoutubeLiveEventSettingChanged(youtubeLiveEvent)
    }

    override fun onYoutubeLiveIdSettingChanged(youtubeLiveId: String) {
        cameraViewModel.onYoutubeLiveIdSettingChanged(youtubeLiveId)
    }

    override fun onFacebookAccountSettingChanged(facebookAccount: String) {
        cameraViewModel.onFacebookAccountSettingChanged(facebookAccount)
    }

    override fun onFacebookLiveSelectSettingChanged(facebookLiveSelect: String) {
        cameraViewModel.onFacebookLiveSelectSettingChanged(facebookLiveSelect)
    }

    override fun onModeChange(isChanging: Boolean) {
        cameraViewModel.onModeChange(isChanging)
    }

    override fun onLensChange(isChanging: Boolean) {
        cameraViewModel.onLensChange(isChanging)
    }

    override fun onLensChangedByRemocon() {
        cameraViewModel.onLensChangedByRemocon()
    }

    override fun onToggleFacing() {
        cameraViewModel.onToggleFacing()
    }

    override fun onToggleCapturingMode() {
        cameraViewModel.onToggleCapturingMode()
    }

    override fun onSnapshotRequested(requestId: Int) {
        cameraViewModel.onSnapshotRequested(requestId)
    }

    override fun onSnapshotRequestDone(requestId: Int, bitmap: Bitmap?) {
        cameraViewModel.onSnapshotRequestDone(requestId, bitmap)
    }

    override fun onShutterAction(requestId: Int) {
        cameraViewModel.onShutterAction(requestId)
    }

    override fun onExposureStarted(
        requestId: Int,
        duration: Int,
        isSoundDivided: Boolean,
        isLongExposure: Boolean
    ) {
        cameraViewModel.onExposureStarted(requestId, duration, isSoundDivided, isLongExposure)
    }

    override fun onExposureDone(requestId: Int) {
        cameraViewModel.onExposureDone(requestId)
    }

    override fun onBurstCaptureRequested(requestId: Int) {
        cameraViewModel.onBurstCaptureRequested(requestId)
    }

    override fun onPrepareBurstDone(requestId: Int) {
        cameraViewModel.onPrepareBurstDone(requestId)
    }

    override fun onBurstShutterAction(requestId: Int, burstCount: Int) {
        cameraViewModel.onBurstShutterAction(requestId, burstCount)
    }

    override fun onBurstShutterDone(requestId: Int) {
        cameraViewModel.onBurstShutterDone(requestId)
    }

    override fun onBurstCaptureRejected(requestId: Int) {
        cameraViewModel.onBurstCaptureRejected(requestId)
    }

    override fun onBurstCaptureDone(requestId: Int) {
        cameraViewModel.onBurstCaptureDone(requestId)
    }

    override fun onBurstQueueingCountUpdated(queueingCount: Int) {
        cameraViewModel.onBurstQueueingCountUpdated(queueingCount)
    }

    override fun onRecordRequested(requestId: Int) {
        cameraViewModel.onRecordRequested(requestId)
    }

    override fun onRecordFinished(requestId: Int) {
        cameraViewModel.onRecordFinished(requestId)
    }

    override fun onVideoSnapshotRequested(requestId: Int) {
        cameraViewModel.onVideoSnapshotRequested(requestId)
    }

    override fun onCaptureInRecording() {
        cameraViewModel.onCaptureInRecording()
    }

    override fun onRecordingProgress(durationMs: Int) {
        cameraViewModel.onRecordingProgress(durationMs)
    }

    override fun onStoreFinished(requestId: Int, result: StoreDataResult) {
        cameraViewModel.onStoreFinished(requestId, result)
    }

    override fun onStoreError(requestId: Int) {
        cameraViewModel.onStoreError(requestId)
    }

    override fun onObjectTrackingStateChanged(isTracking: Boolean) {
        cameraViewModel.onObjectTrackingStateChanged(isTracking)
    }

    override fun onSelectedFaceChanged(isSelectedFaceChanged: Boolean) {
        cameraViewModel.onSelectedFaceChanged(isSelectedFaceChanged)
    }

    override fun onApertureDetected(aperture: Float) {
        cameraViewModel.onApertureDetected(aperture)
    }

    override fun onAfOnStateChangedByRemocon() {
        cameraViewModel.onAfOnStateChangedByRemocon()
    }

    override fun onFocusChangedByRemocon(isPlusKey: Boolean, isKeyDown: Boolean) {
        cameraViewModel.onFocusChangedByRemocon(isPlusKey, isKeyDown)
    }

    override fun onWbCustomStarted() {
        cameraViewModel.onWbCustomStarted()
    }

    override fun onWbCustomFinished(
        result: Int,
        ratio: IntArray?,
        temperature: Float?,
        gm: Float?,
        whiteBalance: String?
    ) {
        cameraViewModel.onWbCustomFinished(result, ratio, temperature, gm, whiteBalance)
    }

    override fun onBokehResultChanged(status: Int, isQualityLow: Boolean) {
        cameraViewModel.onBokehResultChanged(status, isQualityLow)
    }

    override fun onLowLightStateChanged(isActive: Boolean) {
        cameraViewModel.onLowLightStateChanged(isActive)
    }

    override fun onFallbackStateChanged(fallbackable: Boolean, fallbackEnabled: Boolean) {
        cameraViewModel.onFallbackStateChanged(fallbackable, fallbackEnabled)
    }

    override fun onFallbackModeChanging(isChanging: Boolean) {
        cameraViewModel.onFallbackModeChanging(isChanging)
    }

    override fun onAutoFlashChanged(isFlashRequired: Boolean) {
        cameraViewModel.onAutoFlashChanged(isFlashRequired)
    }

    override fun onAutoHdrChanged(isHdrRequired: Boolean) {
        cameraViewModel.onAutoHdrChanged(isHdrRequired)
    }

    override fun onGoogleLensAvailableChanged(available: Boolean) {
        cameraViewModel.onGoogleLensAvailableChanged(available)
    }

    override fun onSsIsoEvDetected(ss: Long, iso: Int, ev: Int) {
        cameraViewModel.onSsIsoEvDetected(ss, iso, ev)
    }

    override fun onHintTextShown(content: HintTextContent) {
        cameraViewModel.onHintTextShown(content)
    }

    override fun onHintTextHidden(content: HintTextContent) {
        cameraViewModel.onHintTextHidden(content)
    }

    override fun onMessageDialogShown() {
        cameraViewModel.onMessageDialogShown()
    }

    override fun onMessageDialogHidden() {
        cameraViewModel.onMessageDialogHidden()
    }

    override fun onDismissKeyguard() {
        cameraViewModel.onDismissKeyguard()
    }

    override fun onDismissKeyguardCanceled() {
        cameraViewModel.onDismissKeyguardCanceled()
    }

    /* ------------ UserOperationListener ------------ */

    override fun onHardwareKeyHeld(source: EventProcedure.EventSource) {
        // The event source is ignored; every held hardware key is treated as the camera key.
        cameraViewModel.captureControlUiState.onCameraKeyHeld()
    }

    override fun onHardwareKeyReleased() {
        cameraViewModel.captureControlUiState.onCameraKeyReleased()
    }

    override fun onCameraSettingsReset() {
        cameraViewModel.onCameraSettingsReset()
    }

    override fun onFinderSwipe(
        currentPoint: Point,
        lastPoint: Point,
        downPoint: Point
    ) {
        // The direction is computed before any of the early returns, so the detector sees every
        // swipe, including those rejected below.
        val direction =
            swipeDirectionDetector.checkSwipeDirection(currentPoint, lastPoint, downPoint)

        // Not swipe when following listed
        if (cameraOperator.isFocusMagnifying) return
        // One-shot and more modes never change mode by swipe, whatever the direction.
        if (cameraViewModel.cameraSettingsModel.isOneShot.value == true) return
        if (cameraViewModel.cameraSettingsModel.isMore.value == true) return
        // The !! throws if isModeChangeEnabled has no value. When mode change is disabled, the
        // swipe is ignored.
        if (!cameraViewModel.modeDialUiState.isModeChangeEnabled.value!!) return

        // while changing or scrolling, an unknown direction is ignored
        if (cameraViewModel.cameraStatusModel.isModeChanging.value == true ||
                cameraViewModel.cameraStatusModel.isLensChanging.value == true ||
                cameraViewModel.cameraStatusModel.isDialPickerScrolling.value!!.first ||
                cameraViewModel.focusMagnificationUiState.isFocusMagnifierPreparing.value == true) {
            // While a mode or lens change, dial scrolling or focus magnifier preparation is in
            // progress, an UNKNOWN direction ends the swipe here.
            if (direction == SwipeDirectionDetector.SwipeDirection.UNKNOWN) return
        }

        // Throws a NullPointerException if the detector returned null.
        direction!!

        // Throws if the orientation has no value yet. The orientation decides which swipe axis
        // moves the dial.
        val orientation = orientationViewModel.layoutOrientation.value!!
        val destinationIndex = getNextCapturingUiModeIndex(direction, orientation)
        // -1 means this direction does not move the dial in the current orientation.
        if (destinationIndex == -1) return

        // The swipe is applied as a click on the dial item. Basic-mode menus and pro-mode submenus
        // are then closed with the ModeChanged reason.
        binding.modeDialPicker.performItemClick(destinationIndex)
        cameraViewModel.basicModeCommonUiState.closeAllMenu(
            BasicModeCloseMenuReason.ModeChanged
        )
        cameraViewModel.proModeCommonUiState.closeAllSubmenu()
    }

    private fun getNextCapturingUiModeIndex(
        swipeDirection: SwipeDirectionDetector.SwipeDirection,
        layoutOrientation: LayoutOrientation
    ): Int {
        // Both target indices come from modeDialUiState. Which one is used depends only on the
        // swipe direction and the orientation.
        val prevIndex =
            cameraViewModel.modeDialUiState.nextLeftCapturingModeUiIndex
        val nextIndex =
            cameraViewModel.modeDialUiState.nextRightCapturingUiModeIndex

        // In PORTRAIT, LEFT gives prevIndex and RIGHT gives nextIndex. In LANDSCAPE, UP gives
        // nextIndex and DOWN gives prevIndex. Any other non-portrait orientation swaps these, so
        // UP gives prevIndex and DOWN gives nextIndex.
        return when (swipeDirection) {
            SwipeDirectionDetector.SwipeDirection.LEFT -> {
                when (layoutOrientation) {
                    LayoutOrientation.PORTRAIT -> prevIndex
                    else -> -1
                }
            }
            SwipeDirectionDetector.SwipeDirection.RIGHT -> {
                when (layoutOrientation) {
                    LayoutOrientation.PORTRAIT -> nextIndex
                    else -> -1
                }
            }
            SwipeDirectionDetector.SwipeDirection.UP -> {
                when {
                    // LEFT and RIGHT need exactly PORTRAIT, while UP and DOWN reject anything
                    // where isPortrait() is true. An orientation that reports isPortrait() but is
                    // not PORTRAIT therefore gets -1 for every direction.
                    layoutOrientation.isPortrait() -> -1
                    layoutOrientation == LayoutOrientation.LANDSCAPE -> nextIndex
                    else -> prevIndex
                }
            }
            SwipeDirectionDetector.SwipeDirection.DOWN -> {
                when {
                    layoutOrientation.isPortrait() -> -1
                    layoutOrientation == LayoutOrientation.LANDSCAPE -> prevIndex
                    else -> nextIndex
                }
            }
            // UNKNOWN never moves the dial in any orientation.
            SwipeDirectionDetector.SwipeDirection.UNKNOWN -> -1
        }
    }

    override fun onSurfaceRequested(request: SurfaceRequest) {
        // Surface requests, lock-state changes and external display events are passed to the view
        // model unchanged.
        cameraViewModel.onSurfaceRequested(request)
    }

    override fun onAeAwbLockStateChanged(aeLocked: Boolean, awbLocked: Boolean) {
        cameraViewModel.onAeAwbLockStateChanged(aeLocked, awbLocked)
    }

    override fun onExternalDisplayConnected() {
        cameraViewModel.onExternalDisplayConnected()
    }

    override fun onExternalDisplayDisconnected() {
        cameraViewModel.onExternalDisplayDisconnected()
    }

    /* ------------ statics ------------ */

    companion object {
        /**
         * Creates the fragment with no arguments. The owner must then assign cameraOperator,
         * messageController and screenLauncher itself.
         */
        @JvmStatic
        fun newInstance(): CommonOperationFragment = CommonOperationFragment()
    }
}
