/*
 * Builds and runs the basic-mode camera screen as a Fragment that receives both camera events and
 * user input. onViewCreated gives each data-binding section its shared state holders from the
 * camera and orientation view models, then builds that section's view binder; the manual
 * shutter-speed and focus bars are wired here directly. onActivityCreated creates the thumbnail
 * ContentsViewController and its observers, onResume swaps in a new controller, and onPause and
 * onDestroyView tear it down. Camera events, remote keys, Back, taps and swipes pass through
 * closeAllMenu, and its Boolean result decides whether a Back press or tap goes any further.
 * Snapshot, record and store callbacks create, fill and finish thumbnail frames keyed by request
 * id.
 */
package jp.co.draratro.mc.camera.view.fragment

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar

import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged

import jp.co.draratro.mc.camera.SystemEventNotifier
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode
import jp.co.draratro.mc.camera.configuration.parameters.FocusDistance
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeMainBinding
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult
import jp.co.draratro.mc.camera.rtmp.FacebookApi
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatBanData
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatData
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.storage.SavingTaskManager
import jp.co.draratro.mc.camera.storage.Storage
import jp.co.draratro.mc.camera.util.CommonUtility
import jp.co.draratro.mc.camera.util.isDeviceInSecurityLock
import jp.co.draratro.mc.camera.util.startExternalViewer
import jp.co.draratro.mc.camera.view.CameraEventListener
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.ScreenLauncher
import jp.co.draratro.mc.camera.view.UserOperationListener
import jp.co.draratro.mc.camera.view.contentsview.ContentCache
import jp.co.draratro.mc.camera.view.contentsview.ContentLoader
import jp.co.draratro.mc.camera.view.contentsview.ContentPallet
import jp.co.draratro.mc.camera.view.contentsview.ContentsViewController
import jp.co.draratro.mc.camera.view.contentsview.contents.Content
import jp.co.draratro.mc.camera.view.uistate.BasicModeCloseMenuReason
import jp.co.draratro.mc.camera.view.viewbinder.BasicFinderOverlayViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.BasicModeColorToneProfileViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.BasicModeFocusMagMenuViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.BasicModeQuickSettingViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.BasicModeSubmenuOverlayViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.BasicModeTopPaneViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.BasicModeZoomHintTextViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.CaptureButtonViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.CaptureProgressViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.LensViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.MacroModeFocusViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.MacroModeViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.SeamlessLensViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ShortcutBokehViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.StatusIndicatorViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.StreamingModeQuickSettingViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.YoutubeLiveChatViewBinder
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.viewmodel.getActivityViewModelProvider
import jp.co.draratro.mc.camera.view.viewmodel.getViewModelProvider

/**
 * The basic-mode main screen, which wires all basic-mode view bindings to the shared camera view
 * model. It closes its menus on camera events and user input, manages the thumbnails, routes touch
 * focus, and shows the streaming settings and the YouTube live chat.
 */
class BasicModeMainFragment : Fragment(), CameraEventListener, UserOperationListener {

    /**
     * Holds the view binding only between onCreateView and onDestroyView. It is nulled there so
     * the fragment keeps no views past its view lifecycle. Code that may run without a view, such
     * as updateFacebookLoginStatus, tests this field instead of reading binding.
     */
    private var _binding: FragmentBasicModeMainBinding? = null
    /**
     * Throws if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!
    /**
     * Resolved lazily on first read, which is onCreateView. requireActivity throws if the fragment
     * is not attached at that point.
     */
    private val cameraViewModel: CameraViewModel by lazy {
        getViewModelProvider(requireActivity()).get(CameraViewModel::class.java)
    }
    /**
     * Comes from a different provider function than cameraViewModel. It is also resolved lazily
     * and needs an attached activity on first read.
     */
    private val orientationViewModel: OrientationViewModel by lazy {
        getActivityViewModelProvider(requireActivity()).get(OrientationViewModel::class.java)
    }

    /**
     * First assigned in onActivityCreated and replaced on every onResume. onPause and
     * onDestroyView read it, so they depend on onActivityCreated having run first.
     */
    private lateinit var contentsViewController: ContentsViewController

    /**
     * These public collaborators are assigned from outside the fragment. storage and contentCache
     * are read by createContentsViewController in onActivityCreated, so they must be set before
     * then. screenLauncher and cameraOperator are read later, when observers fire or input
     * arrives. Reading any of them before assignment throws the lateinit exception.
     */
    lateinit var messageController: MessageController
    lateinit var contentCache: ContentCache
    lateinit var screenLauncher: ScreenLauncher
    lateinit var cameraOperator: CameraOperator
    lateinit var storage: Storage
    lateinit var systemEventNotifier: SystemEventNotifier
    /**
     * This is the shared settings instance, read for the display mode and the streaming settings.
     * Inside the manualMenu block below, a local val named settings hides this field.
     */
    private val settings = CameraProSetting.getInstance()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The returned root is what the lifecycle later passes to onViewCreated as view.
        _binding = FragmentBasicModeMainBinding.inflate(LayoutInflater.from(context), container, false)
        // Paired with setViewCreated(false) in onDestroyView.
        cameraViewModel.basicModeCommonUiState.setViewCreated(true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to the view lifecycle. Each binding's variables are set before its
        // binder is built, because the binders read them when they are created.
        binding.lifecycleOwner = viewLifecycleOwner
        // The top pane reads the most state holders of any section. All of them come from the same
        // two view models, so every section sees the same objects.
        binding.topPane.run {
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            cameraStatusModel = cameraViewModel.cameraStatusModel
            orientationViewModel = this@BasicModeMainFragment.orientationViewModel
            viewFinderUiState = cameraViewModel.viewFinderUiState
            basicModeCommonUiState = cameraViewModel.basicModeCommonUiState
            basicModeTopPaneUiState = cameraViewModel.basicModeTopPaneUiState
            flashUiState = cameraViewModel.flashUiState
            macroFallbackUiState = cameraViewModel.macroFallbackUiState
            basicModeQuickSettingUiState = cameraViewModel.basicModeQuickSettingUiState
            captureControlUiState = cameraViewModel.captureControlUiState
        }
        BasicModeTopPaneViewBinder(binding.topPane)
        binding.indicator.run {
            systemStatusModel = cameraViewModel.systemStatusModel
            orientationViewModel = this@BasicModeMainFragment.orientationViewModel
            indicatorUiState = cameraViewModel.indicatorUiState
        }
        StatusIndicatorViewBinder(binding.indicator)
        binding.basicFinderOverlay.run {
            basicModeCommonUiState = cameraViewModel.basicModeCommonUiState
            bokehUiState = cameraViewModel.bokehUiState
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            orientationViewModel = this@BasicModeMainFragment.orientationViewModel
            viewFinderUiState = cameraViewModel.viewFinderUiState
        }
        BasicFinderOverlayViewBinder(binding.basicFinderOverlay)
        binding.basicModeZoomHintText.run {
            zoomHintTextUiState = cameraViewModel.zoomHintTextUiState
            basicModeColorToneProfileUiState = cameraViewModel.basicModeColorToneProfileUiState
            viewFinderUiState = cameraViewModel.viewFinderUiState
            lensUiState = cameraViewModel.lensUiState
            orientationViewModel = this@BasicModeMainFragment.orientationViewModel
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
        }
        BasicModeZoomHintTextViewBinder(binding.basicModeZoomHintText)
        // Only variables are assigned to this section. No view binder is built for it here, so its
        // layout bindings alone react to these values.
        binding.basicModeSsFocusEntrance.run {
            viewFinderUiState = cameraViewModel.viewFinderUiState
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            orientationViewModel = this@BasicModeMainFragment.orientationViewModel
            basicModeCommonUiState = cameraViewModel.basicModeCommonUiState
        }
        // Within this block, dialFocus and dialSs are nested bindings, and each gets its own
        // variables.
        binding.manualMenu.run {
            viewFinderUiState = cameraViewModel.viewFinderUiState
            dialFocus.cameraSettingsModel = cameraViewModel.cameraSettingsModel
            dialFocus.viewFinderUiState = cameraViewModel.viewFinderUiState
            dialFocus.basicModeCommonUiState = cameraViewModel.basicModeCommonUiState
            dialFocus.orientationViewModel = this@BasicModeMainFragment.orientationViewModel
            dialFocus.messageUiState = cameraViewModel.messageUiState
            dialSs.cameraSettingsModel = cameraViewModel.cameraSettingsModel
            dialSs.viewFinderUiState = cameraViewModel.viewFinderUiState
            dialSs.orientationViewModel = this@BasicModeMainFragment.orientationViewModel
            dialSs.basicModeCommonUiState = cameraViewModel.basicModeCommonUiState
            // The switches and bars set the shutter speed and the focus, as MacroModeFocusViewBinder
            // joins the tele-macro bar.
            val finder = cameraViewModel.viewFinderUiState
            // This local is cameraSettingsModel, not the CameraProSetting field of the same name.
            // So settings.focusMode and settings.shutterSpeed below read from the camera view
            // model.
            val settings = cameraViewModel.cameraSettingsModel
            // By the time the click listener runs, isChecked already holds the new toggle state,
            // so that state is what gets passed on.
            dialSs.ssAutoSwitchButton.setOnClickListener { finder.switchShutterSpeedMode(dialSs.ssAutoSwitchButton.isChecked) }
            // The bar's progress is used as an index into basicSsOptions, so the max is the last
            // index. For example, five options give a range of 0..4.
            finder.basicSsOptions.observe(viewLifecycleOwner) { dialSs.manualSsBar.max = it.size - 1 }
            settings.shutterSpeed.observe(viewLifecycleOwner) {
                // The bar follows the current shutter speed by finding its position in the options
                // list. If the value is missing (indexOf returns -1) or the options are not loaded
                // yet, the bar rests at 0. For example, with options [a, b, c] and a current value
                // of c, progress becomes 2.
                dialSs.manualSsBar.progress = finder.basicSsOptions.value?.indexOf(it)?.coerceAtLeast(0) ?: 0
            }
            // The observed value is a string resource id, so setText resolves it.
            finder.ssValueStringResId.observe(viewLifecycleOwner) { dialSs.ssValue.setText(it) }
            dialSs.manualSsBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // Only user drags write back a value. Progress set by the shutterSpeed
                    // observer above has fromUser false, so it does not start a loop of updates.
                    if (fromUser) finder.setShutterSpeedValue(progress)
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {}
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
            dialFocus.focusAutoSwitchButton.setOnClickListener { finder.switchFocusMode(dialFocus.focusAutoSwitchButton.isChecked) }
            // The bar spans FocusDistance's step count, so each progress value is one focus step.
            dialFocus.focusBar.max = FocusDistance.getStepSize()
            settings.focusDistance.observe(viewLifecycleOwner) {
                // Converts the stored focus distance into a bar step for the current camera id.
                // The camera id is read again on each update, not captured once.
                dialFocus.focusBar.progress = FocusDistance.calculateFocusStep(CameraProSetting.getInstance().currentCameraId, it)
            }
            dialFocus.focusBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
                override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                    // This is the reverse mapping: the dragged step becomes a focus distance for
                    // the current camera. Only user drags call changeFocusDistance.
                    if (fromUser) finder.changeFocusDistance(FocusDistance.calculateFocusDistance(
                        CameraProSetting.getInstance().currentCameraId, progress.toFloat()))
                }
                override fun onStartTrackingTouch(seekBar: SeekBar) {
                    // Touching the bar switches focus mode to MF first, unless it is already MF,
                    // so the distance set while dragging takes effect. operator is nullable, so
                    // nothing is set when it is absent.
                    if (settings.focusMode.value != FocusMode.MF) finder.operator?.setSetting(CameraSettings.FOCUS_MODE, FocusMode.MF)
                }
                override fun onStopTrackingTouch(seekBar: SeekBar) {}
            })
        }
        binding.teleMacro.run {
            teleMacroUiState = cameraViewModel.teleMacroUiState
            teleMacroBar.cameraSettingsModel = cameraViewModel.cameraSettingsModel
            teleMacroBar.viewFinderUiState = cameraViewModel.viewFinderUiState
            teleMacroBar.basicModeCommonUiState = cameraViewModel.basicModeCommonUiState
            teleMacroBar.teleMacroUiState = cameraViewModel.teleMacroUiState
            teleMacroBar.orientationViewModel = this@BasicModeMainFragment.orientationViewModel
            teleMacroBar.messageUiState = cameraViewModel.messageUiState
            focusMagMenu.focusMagnificationUiState = cameraViewModel.focusMagnificationUiState
        }
        // The tele-macro section, its focus bar and its focus magnification menu each get a
        // binder. The magnification menu binder takes its state holders as arguments rather than
        // through binding variables.
        MacroModeViewBinder(binding.teleMacro)
        MacroModeFocusViewBinder(binding.teleMacro.teleMacroBar)
        BasicModeFocusMagMenuViewBinder(
            binding.teleMacro.focusMagMenu,
            cameraViewModel.cameraSettingsModel,
            orientationViewModel,
            cameraViewModel.basicModeCommonUiState,
            cameraViewModel.focusMagnificationUiState
        )
        binding.quickSetting.run {
            basicModeQuickSettingUiState = cameraViewModel.basicModeQuickSettingUiState
            orientationViewModel = this@BasicModeMainFragment.orientationViewModel
        }
        BasicModeQuickSettingViewBinder(binding.quickSetting)
        // The youtube and rtmp sub-bindings get the same quick-setting and streaming state as
        // their parent.
        binding.streamingQuickSetting.run {
            basicModeQuickSettingUiState = cameraViewModel.basicModeQuickSettingUiState
            orientationViewModel = this@BasicModeMainFragment.orientationViewModel
            streamingUiState = cameraViewModel.streamingUiState
            basicModeCommonUiState = cameraViewModel.basicModeCommonUiState
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            youtube.basicModeQuickSettingUiState = cameraViewModel.basicModeQuickSettingUiState
            youtube.streamingUiState = cameraViewModel.streamingUiState
            rtmp.basicModeQuickSettingUiState = cameraViewModel.basicModeQuickSettingUiState
            rtmp.streamingUiState = cameraViewModel.streamingUiState
        }
        StreamingModeQuickSettingViewBinder(binding.streamingQuickSetting)
        binding.submenuOverlay.run {
            lensUiState = cameraViewModel.lensUiState
            basicModeCommonUiState = cameraViewModel.basicModeCommonUiState
            basicModeQuickSettingUiState = cameraViewModel.basicModeQuickSettingUiState
            basicModeColorToneProfileUiState = cameraViewModel.basicModeColorToneProfileUiState
            bokehUiState = cameraViewModel.bokehUiState
            youtubeLiveChatUiState = cameraViewModel.youtubeLiveChatUiState
            orientationViewModel = this@BasicModeMainFragment.orientationViewModel
            aperture.apertureUiState = cameraViewModel.apertureUiState
            aperture.cameraStatusModel = cameraViewModel.cameraStatusModel
            bokehMenu.bokehUiState = cameraViewModel.bokehUiState
            bokehMenu.orientationViewModel = this@BasicModeMainFragment.orientationViewModel
            ShortcutBokehViewBinder(bokehMenu)
            // Both lens sliders get identical variables and differ only in their LensSliderType. A
            // new lens slider can be added by adding a pair here.
            listOf(lens to LensViewBinder.LensSliderType.NORMAL, macroLens to LensViewBinder.LensSliderType.MACRO)
                .forEach { (lensBinding, type) ->
                    lensBinding.cameraStatusModel = cameraViewModel.cameraStatusModel
                    lensBinding.cameraSettingsModel = cameraViewModel.cameraSettingsModel
                    lensBinding.lensUiState = cameraViewModel.lensUiState
                    lensBinding.orientationViewModel = this@BasicModeMainFragment.orientationViewModel
                    LensViewBinder(lensBinding, type)
                }
            // There are three seamless sliders, one for each SeamlessSliderType. Each gets the
            // same six variables before its binder is built.
            listOf(
                seamlessLensNorm to SeamlessLensViewBinder.SeamlessSliderType.NORMAL,
                seamlessLensBokeh to SeamlessLensViewBinder.SeamlessSliderType.BOKEH,
                seamlessLensVideoMfHdr to SeamlessLensViewBinder.SeamlessSliderType.VIDEO_MFHDR
            ).forEach { (seamlessBinding, type) ->
                seamlessBinding.lensUiState = cameraViewModel.lensUiState
                seamlessBinding.basicModeTopPaneUiState = cameraViewModel.basicModeTopPaneUiState
                seamlessBinding.cameraStatusModel = cameraViewModel.cameraStatusModel
                seamlessBinding.cameraSettingsModel = cameraViewModel.cameraSettingsModel
                seamlessBinding.orientationViewModel = this@BasicModeMainFragment.orientationViewModel
                seamlessBinding.basicModeCommonUiState = cameraViewModel.basicModeCommonUiState
                SeamlessLensViewBinder(seamlessBinding, type)
            }
        }
        // Unlike most binders here, this one also receives the camera models and lens and bokeh
        // state as constructor arguments.
        BasicModeSubmenuOverlayViewBinder(
            binding.submenuOverlay,
            cameraViewModel.cameraStatusModel,
            cameraViewModel.cameraSettingsModel,
            cameraViewModel.lensUiState,
            cameraViewModel.bokehUiState
        )
        binding.bottomPane.capture.run {
            captureControlUiState = cameraViewModel.captureControlUiState
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            lensUiState = cameraViewModel.lensUiState
            orientationViewModel = this@BasicModeMainFragment.orientationViewModel
            youtubeLiveChatUiState = cameraViewModel.youtubeLiveChatUiState
            cameraStatusModel = cameraViewModel.cameraStatusModel
            basicModeCommonUiState = cameraViewModel.basicModeCommonUiState
            teleMacroUiState = cameraViewModel.teleMacroUiState
        }
        // The included shutter buttons get their own variables, as in the pro mode's bottom area.
        binding.bottomPane.capture.captureButtons.run {
            // The lifecycle owner is set explicitly on this nested binding, so its LiveData
            // variables are observed against the view lifecycle.
            lifecycleOwner = viewLifecycleOwner
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            cameraStatusModel = cameraViewModel.cameraStatusModel
            systemStatusModel = cameraViewModel.systemStatusModel
            captureControlUiState = cameraViewModel.captureControlUiState
            messageUiState = cameraViewModel.messageUiState
            proModeBottomPaneUiState = cameraViewModel.proModeBottomPaneUiState
            proModeCommonUiState = cameraViewModel.proModeCommonUiState
            orientationViewModel = this@BasicModeMainFragment.orientationViewModel
            basicModeCommonUiState = cameraViewModel.basicModeCommonUiState
        }
        CaptureButtonViewBinder(binding.bottomPane.capture.captureButtons)
        // The capture progress overlay needs only the camera status model.
        binding.captureProgressOverlay.cameraStatusModel = cameraViewModel.cameraStatusModel
        CaptureProgressViewBinder(binding.captureProgressOverlay)
        binding.colorToneProfileOverlay.run {
            basicModeColorToneProfileUiState = cameraViewModel.basicModeColorToneProfileUiState
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            orientationViewModel = this@BasicModeMainFragment.orientationViewModel
            cameraStatusModel = cameraViewModel.cameraStatusModel
            basicModeCommonUiState = cameraViewModel.basicModeCommonUiState
            titleArea.basicModeColorToneProfileUiState = cameraViewModel.basicModeColorToneProfileUiState
        }
        BasicModeColorToneProfileViewBinder(binding.colorToneProfileOverlay)
        binding.streamLiveChat.run {
            orientationViewModel = this@BasicModeMainFragment.orientationViewModel
            youtubeLiveChatUiState = cameraViewModel.youtubeLiveChatUiState
            messageUiState = cameraViewModel.messageUiState
        }
        YoutubeLiveChatViewBinder(binding.streamLiveChat)
    }

    /**
     * Building the controller here needs the fragment's view and the storage and contentCache
     * collaborators to be ready.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        contentsViewController = createContentsViewController()
        // Every emission of either launcher LiveData starts a screen. The Google Lens value itself
        // is ignored; only the emission matters.
        cameraViewModel.launcherModel.showDetailSettings.observe(viewLifecycleOwner) {
            screenLauncher.launchCameraSettings(it)
        }
        cameraViewModel.launcherModel.showGoogleLens.observe(viewLifecycleOwner) {
            screenLauncher.launchGoogleLensActivity()
        }
        // Thumbnail clicks are enabled only while the preview runs and no burst is
        // post-processing.
        LiveDataMediators.notNulls(
            cameraViewModel.cameraStatusModel.previewing,
            cameraViewModel.cameraStatusModel.isBurstPostProcessing
        ) { previewing, isBurstPostProcessing ->
            previewing && !isBurstPostProcessing
        }.distinctUntilChanged().observe(viewLifecycleOwner) {
            // distinctUntilChanged means the controller is switched only when the combined state
            // flips. For example, previewing true with no burst post-processing gives true and
            // enables clicks; a burst starting then gives false and disables them once.
            if (it) {
                contentsViewController.enableClick()
            } else {
                contentsViewController.disableClick()
            }
        }
        // Capturing, recording and the self timer close the menus that give way to them.
        cameraViewModel.cameraStatusModel.latestCameraEvent.observe(viewLifecycleOwner) {
            // RECORDING_STOPPED closes menus with the same Recording reason as RECORDING_STARTED.
            // Events not listed here leave the menus alone.
            when (it) {
                CameraEventListener.CameraEvent.CAPTURE_STARTED,
                CameraEventListener.CameraEvent.BURST_STARTED ->
                    closeAllMenu(BasicModeCloseMenuReason.Capturing)
                CameraEventListener.CameraEvent.RECORDING_STARTED,
                CameraEventListener.CameraEvent.RECORDING_STOPPED ->
                    closeAllMenu(BasicModeCloseMenuReason.Recording)
                CameraEventListener.CameraEvent.SELFTIMER_STARTED ->
                    closeAllMenu(BasicModeCloseMenuReason.SelfTimering)
                else -> {}
            }
        }
    }

    /**
     * A fresh controller is built on every resume because its security level follows the lock
     * state at that moment, as in the pro-mode screen.
     */
    override fun onResume() {
        // The new controller is built before the old one is released. That way
        // isDeviceInSecurityLock is read at resume time, and the field never points at a released
        // controller while super.onResume runs.
        val newContentsViewController = createContentsViewController()
        contentsViewController.release()
        // The new controller is attached to the current view and inflater, and reload fills it
        // before it is stored in the field.
        newContentsViewController.setup(view, layoutInflater)
        newContentsViewController.reload()
        contentsViewController = newContentsViewController
        super.onResume()
    }

    override fun onPause() {
        // The thumbnails are removed and their contents cleared at pause, and onResume rebuilds
        // them. The common UI state also gets its pause signal before super.onPause.
        contentsViewController.remove()
        contentsViewController.clearContents()
        cameraViewModel.basicModeCommonUiState.onPause()
        super.onPause()
    }

    override fun onDestroyView() {
        // The controller is released while the view still exists, before the binding reference is
        // dropped.
        contentsViewController.release()
        cameraViewModel.basicModeCommonUiState.setViewCreated(false)
        // Any later read of binding throws until onCreateView runs again.
        _binding = null
        super.onDestroyView()
    }

    /* ------------ streaming ------------ */

    override fun onYoutubeAccountSettingChanged(youtubeAccount: String) {
        cameraViewModel.basicModeQuickSettingUiState.onYoutubeAccountSettingChanged(youtubeAccount)
    }

    override fun onYoutubeLiveEventSettingChanged(youtubeLiveEvent: String) {
        cameraViewModel.basicModeQuickSettingUiState.onYoutubeLiveEventSettingChanged(youtubeLiveEvent)
    }

    override fun onYoutubeLiveIdSettingChanged(youtubeLiveId: String) {
        // The live URL is built from the live ID held in settings.
        cameraViewModel.basicModeQuickSettingUiState.updateYoutubeLiveUrl()
    }

    /**
     * After a Facebook login the streaming settings show the signed-in account.
     */
    fun updateFacebookLoginStatus() {
        // The default values are refreshed in every case. The account text is overwritten only
        // when a view exists, a Facebook login is active and the streaming connect mode is
        // FACEBOOK. Otherwise the refreshed defaults stand.
        cameraViewModel.basicModeQuickSettingUiState.updateDefaultValue()
        if (_binding != null && FacebookApi.isLogin() &&
            settings.get(CommonSettings.STREAMING_CONNECT_MODE) == StreamingConnectMode.FACEBOOK
        ) {
            // The account name is written straight into the text view of the youtube section,
            // which this mode shares.
            binding.streamingQuickSetting.youtube.youtubeAccountText.text =
                settings.get(CommonSettings.FACEBOOK_ACCOUNT)
        }
    }

    fun switchLiveChatDisabledMessageVisibility(visibility: Boolean) {
        cameraViewModel.youtubeLiveChatUiState.switchLiveChatDisabledMessageVisibility(visibility)
    }

    fun updateChatList(chatList: List<YouTubeLiveChatData>) {
        // toMutableList makes a new list, so the UI state does not hold the caller's list.
        cameraViewModel.youtubeLiveChatUiState.updateChatList(chatList.toMutableList())
    }

    fun hideChatButtonWindow() {
        cameraViewModel.youtubeLiveChatUiState.hideChatButtonWindow()
    }

    fun addChatBan(chatBanData: YouTubeLiveChatBanData) {
        cameraViewModel.youtubeLiveChatUiState.addChatBan(chatBanData)
    }

    /* ------------ camera events ------------ */

    override fun onZoomStateChanged(zooming: Boolean) {
        // Only the start of zooming closes menus. A false value, when zooming ends, does nothing.
        if (zooming) {
            closeAllMenu(BasicModeCloseMenuReason.ZoomStateChanged)
        }
    }

    override fun onSnapshotRequested(requestId: Int) {
        // Frames are keyed by requestId, and later callbacks fill them. HIDDEN display mode makes
        // a provisional frame; any other mode makes an empty one.
        if (settings.get(CommonSettings.DISPLAY_MODE) == DisplayMode.HIDDEN) {
            contentsViewController.createProvisionalContentFrame(requestId)
        } else {
            contentsViewController.createEmptyContentFrame(requestId)
        }
    }

    override fun onSnapshotRequestDone(requestId: Int, bitmap: Bitmap?) {
        // The bitmap may be null and is passed on unchanged, so the controller decides what a null
        // thumbnail means.
        contentsViewController.setTemporaryThumbnail(requestId, bitmap)
    }

    override fun onBurstCaptureRequested(requestId: Int) {
        // Burst and record requests always get an empty frame, whatever the display mode.
        contentsViewController.createEmptyContentFrame(requestId)
    }

    override fun onRecordRequested(requestId: Int) {
        contentsViewController.createEmptyContentFrame(requestId)
    }

    override fun onVideoSnapshotRequested(requestId: Int) {
        // Video snapshots always get a provisional frame, whatever the display mode.
        contentsViewController.createProvisionalContentFrame(requestId)
    }

    /**
     * Only the final, successful result of a saving group adds a thumbnail.
     */
    override fun onStoreFinished(requestId: Int, result: StoreDataResult) {
        // Results that are not final in their saving group, or that failed, return early. For
        // example, every result of a burst except its last one adds nothing here.
        if (!result.isFinalInSavingGroup || !result.isSuccess) {
            return
        }
        // The content is keyed by result.requestedId, the id inside the result, not by the
        // requestId parameter.
        contentsViewController.addContent(result.requestedId, result.uri)
        // The hide animation starts in two cases. One is a photo taken during recording while
        // recording is still true. The other is a plain photo taken in HIDDEN display mode. For
        // example, a PHOTO saved in any other display mode adds a thumbnail but does not animate.
        val isStartHideAnimation =
            (result.savedFileType == SavingTaskManager.SavedFileType.PHOTO_DURING_REC &&
                    cameraViewModel.cameraStatusModel.recording.value == true) ||
                    (result.savedFileType == SavingTaskManager.SavedFileType.PHOTO &&
                            settings.get(CommonSettings.DISPLAY_MODE) == DisplayMode.HIDDEN)
        if (isStartHideAnimation) {
            contentsViewController.startHideAnimation()
        }
    }

    override fun onFocusChangedByRemocon(isPlusKey: Boolean, isKeyDown: Boolean) {
        // Remote focus key presses go to the common UI state with both the key direction and
        // whether the key is going down.
        cameraViewModel.basicModeCommonUiState.onFocusChangedByRemocon(isPlusKey, isKeyDown)
    }

    /* ------------ user operations ------------ */

    override fun onRemoconKeyPressed() {
        // This and the handlers below only close menus, each with a reason that tells which input
        // caused it.
        closeAllMenu(BasicModeCloseMenuReason.RemoconKeyPressed)
    }

    override fun onFocusPressed() {
        closeAllMenu(BasicModeCloseMenuReason.FocusPressed)
    }

    override fun onFocusPressedDuringSelftimer() {
        closeAllMenu(BasicModeCloseMenuReason.FocusPressedDuringSelftimer)
    }

    override fun onShutterPressedDuringSelftimer() {
        closeAllMenu(BasicModeCloseMenuReason.ShutterPressedDuringSelftimer)
    }

    override fun onFocusPressedDuringVideo() {
        closeAllMenu(BasicModeCloseMenuReason.FocusPressedDuringVideo)
    }

    override fun onShutterPressedDuringVideo() {
        closeAllMenu(BasicModeCloseMenuReason.ShutterPressedDuringVideo)
    }

    /**
     * Back first closes an open menu; then it cancels the self timer or stops recording. False
     * lets the host handle Back.
     */
    override fun onBackPressed(): Boolean {
        // During a long exposure, Back is consumed and nothing else happens, so menus stay open
        // and recording is not stopped. This flag is read as a plain value, not through LiveData.
        if (cameraViewModel.cameraStatusModel.isLongExposing) {
            return true
        }
        // A true result means a menu was open and has been closed. That press then ends here, so a
        // second Back is needed to cancel the self timer or stop recording.
        if (closeAllMenu(BasicModeCloseMenuReason.BackPressed)) {
            return true
        }
        // The self timer is checked before recording, so when both are true, one press cancels
        // only the self timer.
        if (cameraViewModel.cameraStatusModel.selftimering.value == true) {
            cameraOperator.cancelSelfTimer()
            return true
        }
        if (cameraViewModel.cameraStatusModel.recording.value == true) {
            cameraOperator.stopRecording()
            return true
        }
        // Returning false here means nothing was open or running, and the host handles Back.
        return false
    }

    /**
     * A tap first closes an open menu and does nothing else. Otherwise it focuses (or starts
     * tracking) at the tapped point when the point is in the touch focus area.
     */
    override fun onFinderClick(coordinate: Point, isTouchPositionOnPreciseFocusArea: Boolean, canObjectTracking: Boolean) {
        // While the mode or lens is changing, a dial picker is scrolling (the first value of the
        // pair), or the focus magnifier is preparing, a tap is ignored entirely and open menus
        // stay open.
        if (cameraViewModel.cameraStatusModel.isModeChanging.value == true ||
            cameraViewModel.cameraStatusModel.isLensChanging.value == true ||
            cameraViewModel.cameraStatusModel.isDialPickerScrolling.value?.first == true ||
            cameraViewModel.focusMagnificationUiState.isFocusMagnifierPreparing.value == true
        ) {
            return
        }
        if (closeAllMenu(BasicModeCloseMenuReason.FinderClicked)) {
            return
        }
        // While magnifying, taps never focus. Swipes move the magnified area instead (see
        // onFinderSwipe).
        if (cameraOperator.isFocusMagnifying()) {
            return
        }
        // The tap must pass both checks: the caller's precise-focus flag and this fragment's own
        // area test.
        if (!isTouchPositionOnPreciseFocusArea || !isTouchPositionInAcceptableArea(coordinate)) {
            return
        }
        // Taps never focus while an external display is connected.
        if (cameraViewModel.systemStatusModel.isExternalDisplayConnected.value == true) {
            return
        }
        // The tap starts object tracking when the caller allows it, and touch focus otherwise.
        if (canObjectTracking) {
            cameraOperator.requestObjectTracking(coordinate)
        } else {
            cameraOperator.requestTouchFocus(coordinate)
        }
    }

    override fun onFinderSwipe(currentPoint: Point, lastPoint: Point, downPoint: Point) {
        // A swipe either moves the magnified area, when magnifying, or closes menus. It never does
        // both.
        if (cameraOperator.isFocusMagnifying()) {
            cameraOperator.onFocusMagnificationPositionSwiped(currentPoint, lastPoint, downPoint)
        } else {
            closeAllMenu(BasicModeCloseMenuReason.FinderSwiped)
        }
    }

    /**
     * The result comes from the common UI state, and callers use it to decide whether an input is
     * consumed.
     */
    private fun closeAllMenu(reason: BasicModeCloseMenuReason): Boolean =
        cameraViewModel.basicModeCommonUiState.closeAllMenu(reason)

    private fun isTouchPositionInAcceptableArea(position: Point): Boolean {
        // A point is accepted only if it lies inside the acceptable area and outside the
        // unacceptable one. For example, a point inside both areas is rejected, so the
        // unacceptable area cuts holes in the acceptable one.
        return cameraViewModel.viewFinderUiState.touchFocusAcceptableArea.value.contains(position.x, position.y) &&
                !cameraViewModel.viewFinderUiState.touchFocusUnacceptableArea.value.contains(position.x, position.y)
    }

    private fun createContentsViewController(): ContentsViewController {
        // The security level is chosen at call time. A locked device loads only newly added
        // content, and an unlocked one loads normally. Clicking a thumbnail opens the external
        // viewer with the whole cached content list. Creating a thumbnail has no effect here.
        return ContentsViewController(
            view,
            layoutInflater,
            storage,
            if (isDeviceInSecurityLock())
                ContentLoader.SecurityLevel.NEWLY_ADDED_CONTENT_ONLY
            else
                ContentLoader.SecurityLevel.NORMAL,
            CommonUtility.isCoreCameraApp(context),
            false,
            object : ContentPallet.ThumbnailStateListener {
                override fun onThumbnailCreated(content: Content) {
                }

                override fun onThumbnailClicked(content: Content) {
                    startExternalViewer(content, contentCache.getContentList())
                }
            },
            context,
            contentCache
        )
    }

    companion object {

        /**
         * newInstance passes no arguments bundle, so the fragment depends only on the
         * collaborators assigned after creation.
         */
        @JvmStatic
        fun newInstance() = BasicModeMainFragment()
    }
}
