/*
 * Runs the pro-mode camera screen: it ties the data-binding layouts to shared UI-state objects,
 * attaches view binders, and turns camera events and finder gestures into menu, focus and
 * thumbnail actions. onCreateView inflates the layout; onViewCreated gives each included layout
 * the view lifecycle owner and the state objects from CameraViewModel and OrientationViewModel,
 * then builds that layout's binder. onActivityCreated creates the first ContentsViewController and
 * registers observers that keep the menus, zoom slider, lens panels, system bars and focus order
 * consistent. onResume and onPause replace and tear down the controller. The CameraEventListener
 * and UserOperationListener callbacks feed content frames into that controller and route taps and
 * keys to cameraOperator.
 */
package jp.co.draratro.mc.camera.view.fragment

import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.view.accessibility.AccessibilityNodeInfo

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.distinctUntilChanged

import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention
import jp.co.draratro.mc.camera.databinding.FragmentProModeMainBinding
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.storage.SavingTaskManager
import jp.co.draratro.mc.camera.storage.Storage
import jp.co.draratro.mc.camera.util.CommonUtility
import jp.co.draratro.mc.camera.util.adjustConstrain
import jp.co.draratro.mc.camera.util.isDeviceInSecurityLock
import jp.co.draratro.mc.camera.util.startExternalViewer
import jp.co.draratro.mc.camera.view.CameraEventListener
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.LayoutDependencyResolver
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.ScreenLauncher
import jp.co.draratro.mc.camera.view.UserOperationListener
import jp.co.draratro.mc.camera.view.contentsview.ContentCache
import jp.co.draratro.mc.camera.view.contentsview.ContentLoader
import jp.co.draratro.mc.camera.view.contentsview.ContentPallet
import jp.co.draratro.mc.camera.view.contentsview.ContentsViewController
import jp.co.draratro.mc.camera.view.contentsview.contents.Content
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.uistate.ProModeBottomPaneUiState
import jp.co.draratro.mc.camera.view.uistate.ProModeCommonUiState
import jp.co.draratro.mc.camera.view.util.toAspectRatio
import jp.co.draratro.mc.camera.view.viewbinder.BasicFinderOverlayViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.CaptureButtonViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.FocusControlButtonViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.LensViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeCapturingModeMenuInfoViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeCapturingModeMenuViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeEvSliderViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeFirstInDialogViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeFnAreaViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeFocusMagMenuViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeFocusZoomContainerViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeIsoDialViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeMainDialViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeMfSliderViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModePopupFnSubmenuViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeTopPaneViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeWbViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeZoomHintTextViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.ProModeZoomIconViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.SeamlessLensViewBinder
import jp.co.draratro.mc.camera.view.viewbinder.StatusIndicatorViewBinder
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.viewmodel.getActivityViewModelProvider
import jp.co.draratro.mc.camera.view.viewmodel.getViewModelProvider

/**
 * Implements both listener interfaces, so one object receives the capture pipeline callbacks
 * (snapshot, burst, record, store) and the user input callbacks (finder taps, swipes, remote keys,
 * back). Every handler reads its state from cameraViewModel or the settings singleton rather than
 * from fields of its own.
 */
class ProModeMainFragment : Fragment(), CameraEventListener, UserOperationListener {

    /**
     * Holds the inflated layout from onCreateView until onDestroyView sets it back to null. The
     * binding getter below uses !!, so touching it outside that window throws
     * NullPointerException. Observers registered with viewLifecycleOwner stop before that point.
     */
    private var _binding: FragmentProModeMainBinding? = null
    private val binding get() = _binding!!
    /**
     * Lazy, so requireActivity() runs only on first access; reading this before the fragment is
     * attached throws IllegalStateException.
     */
    private val cameraViewModel: CameraViewModel by lazy {
        getViewModelProvider(requireActivity()).get(CameraViewModel::class.java)
    }
    /**
     * Obtained through getActivityViewModelProvider, a different provider function from the one
     * cameraViewModel uses. It supplies the layoutOrientation that drives the focus order, MF
     * slider margins and lens constraints.
     */
    private val orientationViewModel: OrientationViewModel by lazy {
        getActivityViewModelProvider(requireActivity()).get(OrientationViewModel::class.java)
    }

    /**
     * Assigned first in onActivityCreated and swapped for a new instance on every onResume.
     * onPause and onDestroyView act on whichever instance is current.
     */
    private lateinit var contentsViewController: ContentsViewController
    /**
     * True from onPause until the next onResume.
     */
    private var mIsPaused: Boolean = false

    /**
     * These are assigned from outside after construction, not in this class. storage and
     * contentCache must be set before onActivityCreated, because createContentsViewController
     * reads them there. screenLauncher and cameraOperator are read from observers and gesture
     * callbacks. Reading any of them before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var messageController: MessageController
    lateinit var contentCache: ContentCache
    lateinit var screenLauncher: ScreenLauncher
    lateinit var cameraOperator: CameraOperator
    lateinit var storage: Storage
    /**
     * The process-wide pro settings instance; it answers the capturing mode, display mode, focus
     * mode, touch intention and focus area checks made in the callbacks below.
     */
    private val settings = CameraProSetting.getInstance()
    /**
     * The delay, in milliseconds, that hideSystemUi waits before hiding the navigation bar.
     */
    private val HIDE_NAVIGATION_BAR_DELAY_MILLIS = 200L

    /**
     * Inflates with attachToRoot false because the fragment manager adds the returned root itself.
     * setViewCreated(true) is paired with setViewCreated(false) in onDestroyView, so the shared
     * state reports whether this layout currently exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentProModeMainBinding.inflate(LayoutInflater.from(context), container, false)
        cameraViewModel.proModeCommonUiState.setViewCreated(true)
        return binding.root
    }

    /**
     * Follows one pattern for every included layout: set lifecycleOwner so binding expressions
     * observe LiveData, assign the shared state objects the layout's expressions read, and then
     * construct the matching binder. The binder is built after the variables are set, and binder
     * objects are not kept in fields here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a lifecycle owner, data binding would not observe the LiveData in layout
        // expressions, and the views would keep their first values.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.topPane.run {
            lifecycleOwner = viewLifecycleOwner
            setLauncherModel(cameraViewModel.launcherModel)
            setModeDialUiState(cameraViewModel.modeDialUiState)
            setProModeTopPaneUiState(cameraViewModel.proModeTopPaneUiState)
            setFlashUiState(cameraViewModel.flashUiState)
            setMacroFallbackUiState(cameraViewModel.macroFallbackUiState)
            setProModeCommonUiState(cameraViewModel.proModeCommonUiState)
            setOrientationViewModel(this@ProModeMainFragment.orientationViewModel)
            setViewFinderUiState(cameraViewModel.viewFinderUiState)
            setCameraStatusModel(cameraViewModel.cameraStatusModel)
            setCameraSettingsModel(cameraViewModel.cameraSettingsModel)
        }
        // Built only after every setter above has run, so the binder sees a fully populated
        // top-pane binding.
        ProModeTopPaneViewBinder(binding.topPane)
        binding.run {
            lifecycleOwner = viewLifecycleOwner
            proModeCommonUiState = cameraViewModel.proModeCommonUiState
            proModeBottomPaneUiState = cameraViewModel.proModeBottomPaneUiState
        }
        // The photo and video main dials receive identical state objects; the only difference is
        // the MainDialType handed to their binders.
        binding.photoBottomMainDial.run {
            lifecycleOwner = viewLifecycleOwner
            cameraStatusModel = cameraViewModel.cameraStatusModel
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            proModeCommonUiState = cameraViewModel.proModeCommonUiState
            proModeBottomPaneUiState = cameraViewModel.proModeBottomPaneUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel
        }
        ProModeMainDialViewBinder(binding.photoBottomMainDial, ProModeMainDialViewBinder.MainDialType.PRO_PHOTO)
        binding.videoBottomMainDial.run {
            lifecycleOwner = viewLifecycleOwner
            cameraStatusModel = cameraViewModel.cameraStatusModel
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            proModeCommonUiState = cameraViewModel.proModeCommonUiState
            proModeBottomPaneUiState = cameraViewModel.proModeBottomPaneUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel
        }
        ProModeMainDialViewBinder(binding.videoBottomMainDial, ProModeMainDialViewBinder.MainDialType.PRO_VIDEO)
        // Setting the selection to None also fires the statusBarSelectType observer in
        // onActivityCreated, which hides the capturing mode menu and clears the footer-shown flag.
        binding.videoBottomMainDialCloseButton.setOnClickListener {
            cameraViewModel.proModeBottomPaneUiState.changeCameraStatusBarSelectType(
                ProModeBottomPaneUiState.CameraStatusBarSelectType.None
            )
        }
        binding.bottomArea.run {
            lifecycleOwner = viewLifecycleOwner
            proModeCommonUiState = cameraViewModel.proModeCommonUiState
            proModeBottomPaneUiState = cameraViewModel.proModeBottomPaneUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel
        }
        // The Fn area additionally needs proModeFnUiState, which it shares with the popup submenu
        // and the WB submenu below.
        binding.fnArea.run {
            lifecycleOwner = viewLifecycleOwner
            cameraStatusModel = cameraViewModel.cameraStatusModel
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            proModeCommonUiState = cameraViewModel.proModeCommonUiState
            proModeFnUiState = cameraViewModel.proModeFnUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel
        }
        ProModeFnAreaViewBinder(binding.fnArea)
        binding.run {
            // The popup submenu hosts the ISO and EV controls. Their binders get isFn = true,
            // which is the flag that separates this Fn-menu use from other uses of the same
            // binders.
            popUpSubmenu.run {
                lifecycleOwner = viewLifecycleOwner
                proModeCommonUiState = cameraViewModel.proModeCommonUiState
                cameraStatusModel = cameraViewModel.cameraStatusModel
                proModeFnUiState = cameraViewModel.proModeFnUiState
                proModeWbUiState = cameraViewModel.proModeWbUiState
                orientationViewModel = this@ProModeMainFragment.orientationViewModel
            }
            ProModePopupFnSubmenuViewBinder(popUpSubmenu)
            popUpSubmenu.titleArea.run {
                lifecycleOwner = viewLifecycleOwner
                setProModeCommonUiState(cameraViewModel.proModeCommonUiState)
            }
            // The ISO dial binder receives its state objects as constructor arguments instead of
            // binding variables, so only lifecycleOwner is set on this binding.
            popUpSubmenu.isoSubmenu.run {
                lifecycleOwner = viewLifecycleOwner
                ProModeIsoDialViewBinder(
                    this,
                    proModeBottomPaneUiState = cameraViewModel.proModeBottomPaneUiState,
                    proModeCommonUiState = cameraViewModel.proModeCommonUiState,
                    orientationViewModel = this@ProModeMainFragment.orientationViewModel,
                    cameraSettingsModel = cameraViewModel.cameraSettingsModel,
                    cameraStatusModel = cameraViewModel.cameraStatusModel,
                    isFn = true
                )
            }
            popUpSubmenu.evSubmenu.run {
                lifecycleOwner = viewLifecycleOwner
                ProModeEvSliderViewBinder(
                    this,
                    cameraViewModel.proModeBottomPaneUiState,
                    cameraViewModel.cameraSettingsModel,
                    cameraViewModel.proModeCommonUiState,
                    this@ProModeMainFragment.orientationViewModel,
                    cameraViewModel.cameraStatusModel,
                    isFn = true
                )
            }
            // The WB submenu binder gets viewLifecycleOwner passed explicitly as well, besides
            // having it set on the binding. The two nested bars after it only need the common
            // state and the camera status.
            binding.wbFnSubmenu.run {
                lifecycleOwner = viewLifecycleOwner
                proModeCommonUiState = cameraViewModel.proModeCommonUiState
                ProModeWbViewBinder(
                    this,
                    viewLifecycleOwner,
                    cameraViewModel.proModeWbUiState,
                    cameraViewModel.proModeFnUiState,
                    cameraViewModel.proModeCommonUiState,
                    cameraViewModel.cameraStatusModel,
                    cameraViewModel.cameraSettingsModel,
                    this@ProModeMainFragment.orientationViewModel
                )
            }
            binding.wbFnSubmenu.wbSelected.run {
                lifecycleOwner = viewLifecycleOwner
                proModeCommonUiState = cameraViewModel.proModeCommonUiState
                cameraStatusModel = cameraViewModel.cameraStatusModel
            }
            binding.wbFnSubmenu.wbStateBar.run {
                lifecycleOwner = viewLifecycleOwner
                proModeCommonUiState = cameraViewModel.proModeCommonUiState
                cameraStatusModel = cameraViewModel.cameraStatusModel
            }
        }
        // The capture button reads more state than any other layout here, including the message,
        // system status and basic-mode common state.
        binding.bottomArea.captureButton.run {
            lifecycleOwner = viewLifecycleOwner
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            cameraStatusModel = cameraViewModel.cameraStatusModel
            systemStatusModel = cameraViewModel.systemStatusModel
            captureControlUiState = cameraViewModel.captureControlUiState
            messageUiState = cameraViewModel.messageUiState
            proModeBottomPaneUiState = cameraViewModel.proModeBottomPaneUiState
            proModeCommonUiState = cameraViewModel.proModeCommonUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel
            basicModeCommonUiState = cameraViewModel.basicModeCommonUiState
        }
        CaptureButtonViewBinder(binding.bottomArea.captureButton)
        // The photo and video lens panels are both bound; which one is shown is decided by the
        // visibility observer in onActivityCreated.
        binding.proPhotoModeLens.run {
            lifecycleOwner = viewLifecycleOwner
            cameraStatusModel = cameraViewModel.cameraStatusModel
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            lensUiState = cameraViewModel.lensUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel
        }
        LensViewBinder(binding.proPhotoModeLens, LensViewBinder.LensSliderType.PRO_PHOTO)
        binding.proVideoModeLens.run {
            lifecycleOwner = viewLifecycleOwner
            cameraStatusModel = cameraViewModel.cameraStatusModel
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
            lensUiState = cameraViewModel.lensUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel
        }
        LensViewBinder(binding.proVideoModeLens, LensViewBinder.LensSliderType.PRO_VIDEO)
        // The binder gets lensUiState as an argument, which is not one of the binding variables
        // set just above.
        binding.proModeFocusZoomContainer.run {
            lifecycleOwner = viewLifecycleOwner
            proModeCommonUiState = cameraViewModel.proModeCommonUiState
            proModeBottomPaneUiState = cameraViewModel.proModeBottomPaneUiState
            focusMagnificationUiState = cameraViewModel.focusMagnificationUiState
            orientationViewModel = this@ProModeMainFragment.orientationViewModel
            cameraSettingsModel = cameraViewModel.cameraSettingsModel
        }
        ProModeFocusZoomContainerViewBinder(
            binding.proModeFocusZoomContainer,
            cameraViewModel.proModeCommonUiState,
            cameraViewModel.lensUiState,
            cameraViewModel.cameraSettingsModel
        )
        // The quick-record views are bound to basic-mode states (basicModeCommonUiState,
        // basicModeTopPaneUiState, bokehUiState) rather than pro-mode ones. The seamless lens
        // inside this group has its visibility set by the capturingMode and quick-record lock
        // observer.
        binding.run {
            quickRecordIndicator.run {
                lifecycleOwner = viewLifecycleOwner
                systemStatusModel = cameraViewModel.systemStatusModel
                orientationViewModel = this@ProModeMainFragment.orientationViewModel
                indicatorUiState = cameraViewModel.indicatorUiState
            }
            StatusIndicatorViewBinder(quickRecordIndicator)
            quickRecordFinderOverlay.run {
                lifecycleOwner = viewLifecycleOwner
                cameraSettingsModel = cameraViewModel.cameraSettingsModel
                viewFinderUiState = cameraViewModel.viewFinderUiState
                orientationViewModel = this@ProModeMainFragment.orientationViewModel
                basicModeCommonUiState = cameraViewModel.basicModeCommonUiState
                bokehUiState = cameraViewModel.bokehUiState
            }
            BasicFinderOverlayViewBinder(quickRecordFinderOverlay)
            quickRecordSeamlessLens.run {
                lifecycleOwner = viewLifecycleOwner
                cameraStatusModel = cameraViewModel.cameraStatusModel
                cameraSettingsModel = cameraViewModel.cameraSettingsModel
                lensUiState = cameraViewModel.lensUiState
                orientationViewModel = this@ProModeMainFragment.orientationViewModel
                basicModeTopPaneUiState = cameraViewModel.basicModeTopPaneUiState
                basicModeCommonUiState = cameraViewModel.basicModeCommonUiState
            }
            SeamlessLensViewBinder(
                quickRecordSeamlessLens,
                SeamlessLensViewBinder.SeamlessSliderType.NORMAL
            )
            proModeCapturingModeMenu.run {
                lifecycleOwner = viewLifecycleOwner
                modeDialUiState = cameraViewModel.modeDialUiState
                cameraSettingsModel = cameraViewModel.cameraSettingsModel
                proModeTopPaneUiState = cameraViewModel.proModeTopPaneUiState
                orientationViewModel = this@ProModeMainFragment.orientationViewModel
            }
            // Selecting the memory-recall entry in this menu runs the lambda, which needs
            // screenLauncher to be assigned by then.
            ProModeCapturingModeMenuViewBinder(proModeCapturingModeMenu) { screenLauncher.launchMemoryRecall() }
            proModeCapturingModeMenuInfo.run {
                lifecycleOwner = viewLifecycleOwner
                proModeTopPaneUiState = cameraViewModel.proModeTopPaneUiState
                orientationViewModel = this@ProModeMainFragment.orientationViewModel
            }
            ProModeCapturingModeMenuInfoViewBinder(proModeCapturingModeMenuInfo)
            proModeMfSlider.run {
                lifecycleOwner = viewLifecycleOwner
                cameraStatusModel = cameraViewModel.cameraStatusModel
                proModeFocusUiState = cameraViewModel.proModeFocusUiState
                proModeBottomPaneUiState = cameraViewModel.proModeBottomPaneUiState
                orientationViewModel = this@ProModeMainFragment.orientationViewModel
            }
            ProModeMfSliderViewBinder(proModeMfSlider)
            focusMagMenu.run {
                lifecycleOwner = viewLifecycleOwner
                focusMagnificationUiState = cameraViewModel.focusMagnificationUiState
            }
            ProModeFocusMagMenuViewBinder(
                focusMagMenu,
                cameraViewModel.cameraSettingsModel,
                this@ProModeMainFragment.orientationViewModel,
                cameraViewModel.proModeCommonUiState,
                cameraViewModel.focusMagnificationUiState
            )
            // This container only gets a lifecycle owner; all of its state reaches it through the
            // FocusControlButtonViewBinder constructor.
            focusControlButtonContainer.run {
                lifecycleOwner = viewLifecycleOwner
            }
            FocusControlButtonViewBinder(
                focusControlButtonContainer,
                cameraViewModel.cameraStatusModel,
                cameraViewModel.cameraSettingsModel,
                cameraViewModel.proModeCommonUiState,
                cameraViewModel.proModeBottomPaneUiState,
                cameraViewModel.focusControlButtonUiState,
                this@ProModeMainFragment.orientationViewModel
            )
            proModeZoomIcon.run {
                lifecycleOwner = viewLifecycleOwner
                proModeFinderOverlayUiState = cameraViewModel.proModeFinderOverlayUiState
                proModeCommonUiState = cameraViewModel.proModeCommonUiState
                orientationViewModel = this@ProModeMainFragment.orientationViewModel
            }
            ProModeZoomIconViewBinder(
                proModeZoomIcon,
                cameraViewModel.cameraSettingsModel,
                cameraViewModel.proModeBottomPaneUiState
            )
            proModeZoomHintText.run {
                lifecycleOwner = viewLifecycleOwner
                zoomHintTextUiState = cameraViewModel.zoomHintTextUiState
                lensUiState = cameraViewModel.lensUiState
                orientationViewModel = this@ProModeMainFragment.orientationViewModel
            }
            ProModeZoomHintTextViewBinder(
                proModeZoomHintText,
                cameraViewModel.cameraSettingsModel,
                cameraViewModel.proModeBottomPaneUiState
            )
            proModeFirstInDialog.run {
                lifecycleOwner = viewLifecycleOwner
                proModeFirstInDialogUiState = cameraViewModel.proModeFirstInDialogUiState
                orientationViewModel = this@ProModeMainFragment.orientationViewModel
            }
            ProModeFirstInDialogViewBinder(
                proModeFirstInDialog,
                cameraViewModel.cameraSettingsModel,
                cameraViewModel.proModeCommonUiState
            )
        }
        // Adds a state description string to the Fn button's accessibility node, so screen readers
        // announce it with the button. AccessibilityNodeInfo.stateDescription exists from API
        // level 30.
        binding.bottomArea.fnButton.accessibilityDelegate = object : View.AccessibilityDelegate() {
            override fun onInitializeAccessibilityNodeInfo(host: View, info: AccessibilityNodeInfo) {
                super.onInitializeAccessibilityNodeInfo(host, info)
                info.stateDescription = resources.getString(R.string.camera_strings_accessibility_fn_button_txt)
            }
        }
    }

    /**
     * Registers every LiveData observer with viewLifecycleOwner, so they are removed together with
     * the view. It also performs the one-time adjustments made when the display size is enlarged.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The first controller is created here, then replaced in onResume, which releases this
        // one.
        contentsViewController = createContentsViewController()
        cameraViewModel.launcherModel.showDetailSettings.observe(viewLifecycleOwner) {
            screenLauncher.launchCameraSettings(it)
        }
        // Finder content can be clicked only when no Fn menu is open, the preview is running and
        // no burst post-processing is in progress. For example, fnMenu=false, previewing=true,
        // burst=false gives true, and opening any Fn menu turns it false. distinctUntilChanged
        // makes enableClick or disableClick run only when the combined result flips.
        LiveDataMediators.notNulls(
            cameraViewModel.proModeCommonUiState.isAnyFnMenuOpened,
            cameraViewModel.cameraStatusModel.previewing,
            cameraViewModel.cameraStatusModel.isBurstPostProcessing
        ) { fnMenu, previewing, isBurstPostProcessing ->
            !fnMenu && previewing && !isBurstPostProcessing
        }.distinctUntilChanged().observe(viewLifecycleOwner) {
            if (it) {
                contentsViewController.enableClick()
            } else {
                contentsViewController.disableClick()
            }
        }
        // Showing the capturing mode menu removes the MF slider from layout (GONE) and closes the
        // zoom slider. Hiding the menu brings the slider back. A second observer on this same
        // LiveData, near the end of this method, updates focus order.
        cameraViewModel.proModeTopPaneUiState.capturingModeMenuVisible.observe(viewLifecycleOwner) {
            if (it) {
                binding.proModeMfSlider.mfSlider.visibility = View.GONE
                cameraViewModel.lensUiState.closeZoomSlider()
            } else {
                binding.proModeMfSlider.mfSlider.visibility = View.VISIBLE
            }
        }
        // densityDpi above DENSITY_DEVICE_STABLE means the user has enlarged the display size
        // beyond the device default. This check runs once, when the activity is created.
        if (resources.displayMetrics.densityDpi > DisplayMetrics.DENSITY_DEVICE_STABLE) {
            adjustLayoutInLargeSize()
        }
        // Opening the zoom slider closes the Fn submenus and the capturing mode menu. The Fn-menu
        // observer and the capturing-menu observer close the zoom slider in turn, so at most one
        // of the three stays open.
        cameraViewModel.lensUiState.zoomSliderOpened.observe(viewLifecycleOwner) {
            if (it) {
                hideAllMenu()
            }
        }
        // Both the start and the stop of recording close all menus and the first-in dialog; other
        // camera events are ignored here.
        cameraViewModel.cameraStatusModel.latestCameraEvent.observe(viewLifecycleOwner) {
            if (it == CameraEventListener.CameraEvent.RECORDING_STARTED ||
                it == CameraEventListener.CameraEvent.RECORDING_STOPPED
            ) {
                hideAllMenu()
                if (cameraViewModel.proModeFirstInDialogUiState.isFirstInDialogOpened()) {
                    hideFirstInDialog()
                }
            }
        }
        // Reacts to every emission, true or false, so any change of the DISP UI hides the
        // capturing mode menu.
        cameraViewModel.proModeBottomPaneUiState.dispUiVisible.observe(viewLifecycleOwner) {
            cameraViewModel.proModeTopPaneUiState.hideCapturingModeMenu()
        }
        // Only the opening of a Fn menu matters here. Closing one leaves the capturing mode menu
        // and zoom slider as they are.
        cameraViewModel.proModeCommonUiState.isAnyFnMenuOpened.observe(viewLifecycleOwner) { isOpened ->
            if (isOpened) {
                cameraViewModel.proModeTopPaneUiState.hideCapturingModeMenu()
                cameraViewModel.lensUiState.closeZoomSlider()
            }
        }
        // Besides hiding the capturing mode menu, this sets isFooterShown on the IDD event
        // context, which is true for every selection except None.
        cameraViewModel.proModeBottomPaneUiState.statusBarSelectType.observe(viewLifecycleOwner) { selectType ->
            cameraViewModel.proModeTopPaneUiState.hideCapturingModeMenu()
            IddPhotoEvent.Context.env
                .isFooterShown = (selectType != ProModeBottomPaneUiState.CameraStatusBarSelectType.None)
        }
        // Runs every time the actual preview surface size changes; adjustMfSliderSize does nothing
        // when the display size is enlarged.
        cameraViewModel.viewFinderUiState.actualSurfaceSize.observe(viewLifecycleOwner) {
            adjustMfSliderSize(it)
        }
        // Resolves both lens panels from one combined state. In pro video, the photo lens is GONE
        // and the video lens is VISIBLE only when lensVisible is true and the video dial is
        // hidden; otherwise it is INVISIBLE. Outside pro video, the video lens is GONE and the
        // photo lens is VISIBLE or INVISIBLE following lensVisible. INVISIBLE keeps the panel's
        // space in the layout, while GONE removes it.
        LiveDataMediators.notNulls(
            cameraViewModel.cameraSettingsModel.isProVideo(),
            cameraViewModel.proModeCommonUiState.lensVisible,
            cameraViewModel.proModeBottomPaneUiState.videoBottomMainDialVisible
        ) { a, b, c -> Triple(a, b, c) }
            .observe(viewLifecycleOwner) { (proVideo, lensVisible, videoBottomMainDialVisible) ->
                binding.proPhotoModeLens.root.visibility = when {
                    proVideo -> View.GONE
                    lensVisible -> View.VISIBLE
                    else -> View.INVISIBLE
                }
                binding.proVideoModeLens.root.visibility = when {
                    proVideo -> if (!lensVisible || videoBottomMainDialVisible) View.INVISIBLE else View.VISIBLE
                    else -> View.GONE
                }
            }
        // The quick-record seamless lens is VISIBLE only in quick record while it is locked,
        // INVISIBLE in quick record while unlocked, and GONE in every other capturing mode.
        LiveDataMediators.notNulls(
            cameraViewModel.cameraSettingsModel.capturingMode,
            cameraViewModel.cameraStatusModel.isQuickRecordLocked
        ) { a, b -> a to b }
            .observe(viewLifecycleOwner) { (capturingMode, isQuickRecordLocked) ->
                if (capturingMode.isQuickRecord()) {
                    if (isQuickRecordLocked) {
                        binding.quickRecordSeamlessLens.root.visibility = View.VISIBLE
                    } else {
                        binding.quickRecordSeamlessLens.root.visibility = View.INVISIBLE
                    }
                } else {
                    binding.quickRecordSeamlessLens.root.visibility = View.GONE
                }
            }
        LiveDataMediators.notNulls(
            cameraViewModel.cameraSettingsModel.capturingMode,
            orientationViewModel.layoutOrientation
        ) { a, b -> a to b }
            .observe(viewLifecycleOwner) { (capturingMode, orientation) ->
                if (orientation == LayoutOrientation.LANDSCAPE || orientation == LayoutOrientation.REVERSE_LANDSCAPE) {
                    // The navigation bar is hidden only when its bottom inset is positive, meaning
                    // it still occupies the bottom edge in landscape.
                    if (LayoutDependencyResolver.getNavigationBarInsets(requireContext()).bottom > 0) {
                        // landscape with the navigation bar still shown
                        hideSystemUi()
                    }
                } else {
                    // Portrait and any other non-landscape orientation always bring the navigation
                    // bar back, immediately.
                    showSystemUi()
                }
                // Rearranges the capture button and lens inside proModeLens for the current mode.
                // The lambda edits run first, and the mode-specific adjuster is applied
                // afterwards.
                if (capturingMode.isProPhoto) {
                    // In pro photo, the capture button is pinned to the top with a 32 dp top
                    // margin, and the lens is pinned to the bottom with no margin. For example, at
                    // density 2.75 the margin is (32 × 2.75).toInt() = 88 px.
                    binding.proModeLens.adjustConstrain {
                        (32 * resources.displayMetrics.density).toInt().let {
                            setVerticalBias(R.id.capture_button, 0F)
                            setMargin(R.id.capture_button, ConstraintSet.TOP, it)
                            setVerticalBias(R.id.lens, 1F)
                            setMargin(R.id.lens, ConstraintSet.BOTTOM, 0)
                        }
                    }
                    binding.proModeLens.adjustConstrain(ProPhotoLensBottomAdjuster(this))
                } else {
                    // Every mode that is not pro photo takes this branch. Its lens bottom margin
                    // comes from the portrait dimension or the landscape dimension, and the same
                    // resource id is passed on to ProVideoLensBottomAdjuster.
                    val marginValue = if (orientation.isPortrait()) {
                        R.dimen.pro_video_lens_portrait_bottom_margin
                    } else {
                        R.dimen.pro_video_lens_landscape_bottom_margin
                    }
                    binding.proModeLens.adjustConstrain {
                        val lensBottomMargin = resources.getDimensionPixelSize(marginValue)
                        // The capture button is centred vertically with no top margin, and the
                        // lens is pinned to the top with the chosen bottom margin, which is the
                        // opposite arrangement from the pro photo branch.
                        setVerticalBias(R.id.capture_button, 0.5F)
                        setMargin(R.id.capture_button, ConstraintSet.TOP, 0)
                        setVerticalBias(R.id.lens, 0F)
                        setMargin(R.id.lens, ConstraintSet.BOTTOM, lensBottomMargin)
                    }
                    binding.proModeLens.adjustConstrain(ProVideoLensBottomAdjuster(this, marginValue))
                }
            }

        // With an enlarged display size, the zoom icon's horizontal bias is 0.67 in pro video and
        // 0.7 in the other modes. The change edits the existing layout params object in place.
        cameraViewModel.cameraSettingsModel.capturingMode.observe(viewLifecycleOwner) {
            if (resources.displayMetrics.densityDpi > DisplayMetrics.DENSITY_DEVICE_STABLE) {
                (binding.proModeZoomIcon.root.layoutParams as ConstraintLayout.LayoutParams).apply {
                    horizontalBias = if (it.isProVideo) 0.67f else 0.7f
                }
            }
        }
        // Each orientation change recomputes the MF slider margins and rebuilds the focus
        // traversal links.
        orientationViewModel.layoutOrientation.observe(viewLifecycleOwner) { orientation ->
            adjustMfSliderPosition(orientation)
            changeNextFocusId(orientation)
        }
        // The left neighbour is chosen at the moment the capture button gains focus, because the
        // thumbnail and dial controls change visibility. The thumbnail frame wins when it exists
        // and is visible. Otherwise the first visible control wins, in this order: EV minus
        // button, shutter-speed left arrow, ISO left arrow.
        binding.bottomArea.captureButton.root.setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) {
                val thumbnail = activity?.findViewById<View>(R.id.content_thumbnail_frame)
                val nextFocusLeftId = if (thumbnail == null || thumbnail.visibility != View.VISIBLE) {
                    binding.photoBottomMainDial.let { dial ->
                        when {
                            dial.fragmentOperationRightPaneCtrlEv.root.isVisible -> dial.fragmentOperationRightPaneCtrlEv.minus.id
                            dial.fragmentOperationRightPaneCtrlSs.root.isVisible -> dial.fragmentOperationRightPaneCtrlSs.arrowLeftButton.id
                            else -> dial.fragmentOperationRightPaneCtrlIso.arrowLeftButton.id
                        }
                    }
                } else {
                    R.id.content_thumbnail_frame
                }
                v.nextFocusLeftId = nextFocusLeftId
            }
        }
        // Shows or hides the contents (thumbnail) area through whichever controller is current.
        cameraViewModel.proModeBottomPaneUiState.contentsContainerVisible.observe(viewLifecycleOwner) {
            if (it) {
                contentsViewController.show()
            } else {
                contentsViewController.hide()
            }
        }
        // When the capturing mode menu is open, moving down from the top pane's mode view goes to
        // the menu title; otherwise it goes to the dummy finder talk-back view.
        cameraViewModel.proModeTopPaneUiState.capturingModeMenuVisible.observe(viewLifecycleOwner) {
            binding.topPane.mode.apply {
                if (it) {
                    setNextFocusDownId(binding.proModeCapturingModeMenu.title.id)
                } else {
                    setNextFocusDownId(R.id.dummy_finder_talk_back_view)
                }
            }
        }
    }

    /**
     * A fresh controller is built on each resume, so createContentsViewController re-reads
     * isDeviceInSecurityLock and picks the current security level. The old controller is released,
     * the new one is set up on the current view and reloaded, and only then stored in the field.
     */
    override fun onResume() {
        mIsPaused = false
        val newContentsViewController = createContentsViewController()
        contentsViewController.release()
        newContentsViewController.setup(view, layoutInflater)
        newContentsViewController.reload()
        contentsViewController = newContentsViewController
        super.onResume()
    }

    /**
     * Removes and clears the displayed contents, and closes the Fn submenus and capturing mode
     * menu, so none of them is open when the screen returns.
     */
    override fun onPause() {
        mIsPaused = true
        contentsViewController.remove()
        contentsViewController.clearContents()
        hideAllMenu()
        super.onPause()
    }

    /**
     * Releases the controller while the binding still exists, clears the view-created flag, and
     * then drops the binding. Any later binding access throws.
     */
    override fun onDestroyView() {
        contentsViewController.release()
        cameraViewModel.proModeCommonUiState.setViewCreated(false)
        _binding = null
        super.onDestroyView()
    }

    /**
     * Sets keyboard and accessibility traversal links. Top-pane items lead down to the dummy
     * finder view, each lens slider circle leads up to it, and the Fn and DISP buttons lead to the
     * mode dial picker. The dummy view's own links then point toward the top pane's mode view on
     * one side and the ultra-wide slider on the other.
     */
    private fun changeNextFocusId(layoutOrientation: LayoutOrientation) {
        binding.topPane.apply {
            recordingDurationPortrait.setNextFocusDownId(R.id.dummy_finder_talk_back_view)
            flashMode.setNextFocusDownId(R.id.dummy_finder_talk_back_view)
            photoLightMode.setNextFocusDownId(R.id.dummy_finder_talk_back_view)
            macroIndicator.setNextFocusDownId(R.id.dummy_finder_talk_back_view)
            menu.setNextFocusDownId(R.id.dummy_finder_talk_back_view)
        }
        binding.proPhotoModeLens.apply {
            sliderUwide.mainCircle.setNextFocusUpId(R.id.dummy_finder_talk_back_view)
            sliderWide.mainCircle.setNextFocusUpId(R.id.dummy_finder_talk_back_view)
            sliderWideHybridZoom.mainCircle.setNextFocusUpId(R.id.dummy_finder_talk_back_view)
            sliderTele.mainCircle.setNextFocusUpId(R.id.dummy_finder_talk_back_view)
            sliderSuperTele.mainCircle.setNextFocusUpId(R.id.dummy_finder_talk_back_view)
        }
        binding.proVideoModeLens.apply {
            sliderUwidePhysical.mainCircle.setNextFocusUpId(R.id.dummy_finder_talk_back_view)
            sliderWidePhysical.mainCircle.setNextFocusUpId(R.id.dummy_finder_talk_back_view)
            sliderWidePhysicalHybridZoom.mainCircle.setNextFocusUpId(R.id.dummy_finder_talk_back_view)
            sliderTelePhysical.mainCircle.setNextFocusUpId(R.id.dummy_finder_talk_back_view)
            sliderSuperTelePhysical.mainCircle.setNextFocusUpId(R.id.dummy_finder_talk_back_view)
        }
        binding.bottomArea.apply {
            fnButton.setNextFocusDownId(R.id.mode_dial_picker)
            disp.setNextFocusDownId(R.id.mode_dial_picker)
            disp.setNextFocusRightId(R.id.mode_dial_picker)
        }
        binding.proModeCapturingModeMenu.apply {
            title.setNextFocusUpId(binding.topPane.mode.id)
            title.setNextFocusDownId(binding.proModeCapturingModeMenu.modeList.id)
        }
        // The dummy view is looked up through the activity. If there is no activity, or no view
        // with that id, the ?. skips all orientation-specific links.
        activity?.findViewById<View>(R.id.dummy_finder_talk_back_view)?.apply {
            // The axis follows the screen layout. Portrait links up and down, landscape links left
            // to the mode view and right to the lens, and reverse landscape swaps left and right.
            // Any other orientation leaves the dummy view's links unchanged. capturingMode.value
            // must be non-null, otherwise !! throws.
            when (layoutOrientation) {
                LayoutOrientation.PORTRAIT -> {
                    setNextFocusUpId(binding.topPane.mode.id)
                    setNextFocusDownId(
                        if (cameraViewModel.cameraSettingsModel.capturingMode.value!!.isProVideo) {
                            binding.proVideoModeLens.sliderUwidePhysical.mainCircle.id
                        } else {
                            binding.proPhotoModeLens.sliderUwide.mainCircle.id
                        }
                    )
                }
                LayoutOrientation.LANDSCAPE -> {
                    setNextFocusLeftId(binding.topPane.mode.id)
                    setNextFocusRightId(
                        if (cameraViewModel.cameraSettingsModel.capturingMode.value!!.isProVideo) {
                            binding.proVideoModeLens.sliderUwidePhysical.mainCircle.id
                        } else {
                            binding.proPhotoModeLens.sliderUwide.mainCircle.id
                        }
                    )
                }
                LayoutOrientation.REVERSE_LANDSCAPE -> {
                    setNextFocusRightId(binding.topPane.mode.id)
                    setNextFocusLeftId(
                        if (cameraViewModel.cameraSettingsModel.capturingMode.value!!.isProVideo) {
                            binding.proVideoModeLens.sliderUwidePhysical.mainCircle.id
                        } else {
                            binding.proPhotoModeLens.sliderUwide.mainCircle.id
                        }
                    )
                }
                else -> {
                }
            }
        }
    }

    /**
     * Disables the fragment's root view while a zoom gesture is active and re-enables it
     * afterwards; menus are closed only when zooming starts.
     */
    override fun onZoomStateChanged(zooming: Boolean) {
        requireView().isEnabled = !zooming
        if (zooming) {
            hideAllMenu()
        }
    }

    override fun onFinderTouchUp() {
        // do nothing in pro mode
    }

    /**
     * The navigation bar is hidden after HIDE_NAVIGATION_BAR_DELAY_MILLIS on the main looper. It
     * returns without doing anything when the decor view has no WindowInsetsController. The posted
     * action is not cancelled by any code here.
     */
    private fun hideSystemUi() {
        val controller = requireActivity().window.decorView.windowInsetsController ?: return
        Handler(Looper.getMainLooper()).postDelayed({
            controller.hide(WindowInsets.Type.navigationBars())
        }, HIDE_NAVIGATION_BAR_DELAY_MILLIS)
    }

    /**
     * Unlike hideSystemUi, this shows the bar at once, with no delay.
     */
    private fun showSystemUi() {
        val controller = requireActivity().window.decorView.windowInsetsController ?: return
        controller.show(WindowInsets.Type.navigationBars())
    }

    /**
     * Replaces the layout params with new objects, so only the constraints set here remain.
     * fitDisplay spans the full width, takes the large focus-magnification menu height, and sits
     * on the parent's bottom. The focus zoom container is centred on its anchor and aligned to the
     * anchor's top. capturingMode.value must be non-null.
     */
    private fun adjustLayoutInLargeSize() {
        binding.fitDisplay.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            binding.root.resources
                .getDimensionPixelSize(R.dimen.camera_pro_mode_focus_mag_menu_height_largest)
        ).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
        binding.proModeFocusZoomContainer.root.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.WRAP_CONTENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            endToEnd = R.id.pro_mode_focus_zoom_container_anchor
            startToStart = R.id.pro_mode_focus_zoom_container_anchor
            topToTop = R.id.pro_mode_focus_zoom_container_anchor
        }
        // The video dial is made taller only when the mode is pro video and densityDpi is above
        // 520, a stricter test than the enlarged display size check that leads here.
        if (cameraViewModel.cameraSettingsModel.capturingMode.value!!.isProVideo &&
            binding.root.resources.displayMetrics.densityDpi > 520
        ) {
            adjustVideoDialLayoutInLargestSize()
        }
    }

    /**
     * In portrait with an enlarged display size, the MF slider gets the top and bottom margins
     * from the dimension resources. In every other case all four margins are zero. The existing
     * params object is changed in place.
     */
    private fun adjustMfSliderPosition(orientation: LayoutOrientation) {
        (binding.proModeMfSlider.root.layoutParams as ConstraintLayout.LayoutParams).apply {
            if (orientation.isPortrait() &&
                resources.displayMetrics.densityDpi > DisplayMetrics.DENSITY_DEVICE_STABLE
            ) {
                setMargins(
                    0,
                    binding.root.resources
                        .getDimensionPixelSize(R.dimen.camera_mf_slider_margin_top),
                    0,
                    binding.root.resources
                        .getDimensionPixelSize(R.dimen.camera_mf_slider_margin_bottom)
                )
            } else {
                setMargins(0, 0, 0, 0)
            }
        }
    }

    /**
     * Applies only at the default or a smaller display size. It anchors the MF slider's top and
     * bottom to finderSpace34 when the surface ratio equals the 4:3 or 16:9 ratio, and to
     * finderSpace23 for any other ratio.
     */
    private fun adjustMfSliderSize(size: Size) {
        if (resources.displayMetrics.densityDpi <= DisplayMetrics.DENSITY_DEVICE_STABLE) {
            val layoutParams = binding.proModeMfSlider.root.layoutParams as ConstraintLayout.LayoutParams
            if (size.toAspectRatio() == AspectRatio.FOUR_TO_THREE.ratio ||
                size.toAspectRatio() == AspectRatio.SIXTEEN_TO_NINE.ratio
            ) {
                layoutParams.bottomToBottom = binding.finderSpace34.id
                layoutParams.topToTop = binding.finderSpace34.id
            } else {
                layoutParams.bottomToBottom = binding.finderSpace23.id
                layoutParams.topToTop = binding.finderSpace23.id
            }
        }
    }

    /**
     * Only the height is changed. requestLayout is needed because the params object is edited in
     * place rather than set again.
     */
    private fun adjustVideoDialLayoutInLargestSize() {
        binding.videoBottomMainDial.root.layoutParams.apply {
            height = binding.root.resources
                .getDimensionPixelSize(R.dimen.pro_mode_fn_menu_background_height_largest)
        }
        binding.videoBottomMainDial.root.requestLayout()
    }

    override fun onFocusChangedByRemocon(isPlusKey: Boolean, isKeyDown: Boolean) {
        // do nothing in pro mode.
    }

    override fun onLensChangedByRemocon() {
        // do nothing in pro mode
    }

    /**
     * Chooses the frame type when a still capture starts. A provisional frame is used only for pro
     * photo with display mode HIDDEN; every other mode gets an empty frame. The requestId ties
     * this frame to the later onSnapshotRequestDone and onStoreFinished calls.
     */
    override fun onSnapshotRequested(requestId: Int) {
        val currentMode = settings.currentCapturingMode

        if (currentMode.isProPhoto && settings.get(CommonSettings.DISPLAY_MODE) == DisplayMode.HIDDEN) {
            contentsViewController.createProvisionalContentFrame(
                requestId
            )
        } else {
            contentsViewController.createEmptyContentFrame(
                requestId
            )
        }
    }

    /**
     * Puts the preview bitmap, which may be null, into the frame created for the same requestId.
     */
    override fun onSnapshotRequestDone(requestId: Int, bitmap: Bitmap?) {
        contentsViewController.setTemporaryThumbnail(requestId, bitmap)
    }

    /**
     * Burst captures always get an empty frame, whatever the display mode.
     */
    override fun onBurstCaptureRequested(requestId: Int) {
        contentsViewController.createEmptyContentFrame(
            requestId
        )
    }

    /**
     * Recording always gets an empty frame.
     */
    override fun onRecordRequested(requestId: Int) {
        contentsViewController.createEmptyContentFrame(
            requestId
        )
    }

    /**
     * Snapshots taken during video always get a provisional frame.
     */
    override fun onVideoSnapshotRequested(requestId: Int) {
        contentsViewController.createProvisionalContentFrame(
            requestId
        )
    }

    /**
     * Receives one result per saved file; a saving group may deliver several.
     */
    override fun onStoreFinished(requestId: Int, result: StoreDataResult) {
        // Only the last result of a group adds the content, keyed by result.requestedId. A failed
        // final result adds nothing.
        if (result.isFinalInSavingGroup) {
            if (result.isSuccess) {
                contentsViewController.addContent(
                    result.requestedId,
                    result.uri
                )
                // Starts the hide animation for a photo taken during recording while recording is
                // still on, or for an ordinary photo when display mode is HIDDEN.
                val isStartHideAnimation =
                    (result.savedFileType == SavingTaskManager.SavedFileType.PHOTO_DURING_REC &&
                            cameraViewModel.cameraStatusModel.recording.value == true) ||
                            (result.savedFileType == SavingTaskManager.SavedFileType.PHOTO &&
                                    settings.get(CommonSettings.DISPLAY_MODE) == DisplayMode.HIDDEN)
                if (isStartHideAnimation) {
                    contentsViewController.startHideAnimation()
                }
            }
        } else {
            // An earlier, non-final result is added only when it is a DNG photo and the device is
            // security-locked. It is added with id -1 instead of a request id. `and` does not
            // short-circuit, so isDeviceInSecurityLock() runs on every non-final result.
            val isPhoto = result.savedFileType == SavingTaskManager.SavedFileType.PHOTO
            if ((result.mimeType == "image/x-adobe-dng") and isPhoto and isDeviceInSecurityLock()) {
                contentsViewController.addContent(
                    -1,
                    result.uri
                )
            }
        }
    }

    /**
     * Remote key presses close the menus unless a custom WB menu or the focus magnification menu
     * is open. The first-in dialog is closed in either case.
     */
    override fun onRemoconKeyPressed() {
        if (!isModalMenuOpened() && cameraViewModel.proModeCommonUiState.isFocusMagMenuOpened.value != true) {
            hideAllMenu()
        }
        if (cameraViewModel.proModeFirstInDialogUiState.isFirstInDialogOpened()) {
            hideFirstInDialog()
        }
    }

    /**
     * Same as the remote key handler, except that an open focus magnification menu does not block
     * the menus from closing.
     */
    override fun onFocusPressed() {
        if (!isModalMenuOpened()) {
            hideAllMenu()
        }
        if (cameraViewModel.proModeFirstInDialogUiState.isFirstInDialogOpened()) {
            hideFirstInDialog()
        }
    }

    override fun onFocusPressedDuringVideo() {
        if (!isModalMenuOpened()) {
            hideAllMenu()
        }
        if (cameraViewModel.proModeFirstInDialogUiState.isFirstInDialogOpened()) {
            hideFirstInDialog()
        }
        // In pro video, a focus press during recording also resets any status bar selection to
        // None. capturingMode.value must be non-null here.
        if (cameraViewModel.cameraSettingsModel.capturingMode.value!!.isProVideo
            &&
            cameraViewModel.proModeBottomPaneUiState.statusBarSelectType.value != ProModeBottomPaneUiState.CameraStatusBarSelectType.None
        ) {
            cameraViewModel.proModeBottomPaneUiState.changeCameraStatusBarSelectType(
                ProModeBottomPaneUiState.CameraStatusBarSelectType.None
            )
        }
    }

    override fun onShutterPressedDuringVideo() {
        if (!isModalMenuOpened()) {
            hideAllMenu()
        }
        if (cameraViewModel.proModeFirstInDialogUiState.isFirstInDialogOpened()) {
            hideFirstInDialog()
        }
    }

    /**
     * During the self-timer only the menus are closed; an open first-in dialog stays open.
     */
    override fun onFocusPressedDuringSelftimer() {
        if (!isModalMenuOpened()) {
            hideAllMenu()
        }
    }

    override fun onShutterPressedDuringSelftimer() {
        if (!isModalMenuOpened()) {
            hideAllMenu()
        }
    }

    /**
     * Returns true when this fragment has consumed back, and false to let the caller handle it.
     * The checks run in a fixed order and the first match wins.
     */
    override fun onBackPressed(): Boolean {
        // During a long exposure, back is consumed with no action at all.
        if (cameraViewModel.cameraStatusModel.isLongExposing) {
            return true
        }
        // The capturing mode info is closed before the capturing mode menu, so a press with both
        // visible closes only the info.
        if (cameraViewModel.proModeTopPaneUiState.capturingModeInfoVisible.value == true) {
            cameraViewModel.proModeTopPaneUiState.toggleCapturingModeInfoVisible()
            return true
        }
        if (cameraViewModel.proModeTopPaneUiState.capturingModeMenuVisible.value == true) {
            cameraViewModel.proModeTopPaneUiState.toggleCapturingModeMenuVisible()
            return true
        }
        // backOneStep moves back through the Fn menus one level per press instead of closing them
        // all.
        if (cameraViewModel.proModeCommonUiState.isAnyFnMenuOpened.value == true) {
            cameraViewModel.proModeCommonUiState.backOneStep()
            return true
        }
        if (cameraViewModel.proModeBottomPaneUiState.videoBottomMainDialVisible.value == true) {
            cameraViewModel.proModeBottomPaneUiState.hideBottomMainDial()
            return true
        }
        // Back moves the first-in dialog's pager one page back with animation and closes the
        // dialog only on page 0. For example, page 2 goes to page 1, and page 0 closes the dialog.
        if (cameraViewModel.proModeFirstInDialogUiState.isFirstInDialogOpened()) {
            val currentItem = binding.proModeFirstInDialog.viewPager.currentItem
            if (currentItem == 0) hideFirstInDialog()
            else binding.proModeFirstInDialog.viewPager.setCurrentItem(currentItem - 1, true)
            return true
        }
        // Once no UI is left to close, back cancels a running self-timer, or else stops recording.
        if (cameraViewModel.cameraStatusModel.selftimering.value == true) {
            cameraOperator.cancelSelfTimer()
            return true
        }
        if (cameraViewModel.cameraStatusModel.recording.value == true) {
            cameraOperator.stopRecording()
            return true
        }
        // No case matched, so back is left to the caller.
        return false
    }

    /**
     * The zoom slider is closed on every tap, even when one of the checks below ignores the tap. A
     * tap during a mode or lens change, dial scrolling or magnifier preparation is dropped.
     * isDialPickerScrolling.value must be non-null here.
     */
    override fun onFinderClick(coordinate: Point, isTouchPositionOnPreciseFocusArea: Boolean, canObjectTracking: Boolean) {
        cameraViewModel.lensUiState.closeZoomSlider()
        // isDialPickerScrolling.value must be non-null here; only its first component is tested.
        if (cameraViewModel.cameraStatusModel.isModeChanging.value == true ||
            cameraViewModel.cameraStatusModel.isLensChanging.value == true ||
            cameraViewModel.cameraStatusModel.isDialPickerScrolling.value!!.first ||
            cameraViewModel.focusMagnificationUiState.isFocusMagnifierPreparing.value == true
        ) {
            return
        }
        // hideCapturingModeMenu reports through its Boolean result. When it returns true the tap
        // ends, so a tap that closes that menu has no other effect.
        if (cameraViewModel.proModeTopPaneUiState.hideCapturingModeMenu()) {
            return
        }
        if (cameraOperator.isFocusMagnifying()) {
            return
        }
        // While a custom WB menu is open, finder taps are ignored and the menu stays open.
        if (isModalMenuOpened()) {
            return
        }
        // A tap with a Fn menu open closes all menus and does nothing else. A tap with the video
        // main dial open closes the dial.
        if (cameraViewModel.proModeCommonUiState.isAnyFnMenuOpened.value == true) {
            hideAllMenu()
            return
        }
        if (cameraViewModel.proModeBottomPaneUiState.videoBottomMainDialVisible.value == true) {
            cameraViewModel.proModeBottomPaneUiState.hideBottomMainDial()
            return
        }
        // In manual focus, touch intentions OBJECT_TRACKING and FOCUS_ONLY both make the finder
        // ignore taps.
        val focusMode = settings.get(CameraSettings.FOCUS_MODE)
        val touchIntention = settings.get(CameraSettings.TOUCH_INTENTION)
        if (focusMode == FocusMode.MF && touchIntention == TouchIntention.OBJECT_TRACKING) {
            return
        }
        if (focusMode == FocusMode.MF && touchIntention == TouchIntention.FOCUS_ONLY) {
            return
        }
        // The tap must be on the precise focus area, inside the acceptable area and outside the
        // unacceptable area. It is also ignored while an external display is connected; that value
        // must be non-null.
        if (!isTouchPositionOnPreciseFocusArea) {
            return
        }
        if (!isTouchPositionInAcceptableArea(coordinate)) {
            return
        }
        if (cameraViewModel.systemStatusModel.isExternalDisplayConnected.value!!) {
            return
        }
        // Decides between touch focus and object tracking. Touch focus is requested when tracking
        // is not possible, or when tracking is possible but the mode is pro, the focus area is
        // OBJECT_TRACKING and the latest camera event is PREVIEW_STARTED. Every other case where
        // tracking is possible requests object tracking.
        if (canObjectTracking) {
            if (settings.currentCapturingMode.isPro &&
                settings.get(CameraSettings.FOCUS_AREA) == FocusArea.OBJECT_TRACKING &&
                cameraViewModel.cameraStatusModel.latestCameraEvent.value == CameraEventListener.CameraEvent.PREVIEW_STARTED
            ) {
                cameraOperator.requestTouchFocus(coordinate)
            } else {
                cameraOperator.requestObjectTracking(coordinate)
            }
        } else {
            cameraOperator.requestTouchFocus(coordinate)
        }
    }

    override fun onFinderDoubleClick(
        coordinate: Point,
        isTouchPositionOnPreciseFocusArea: Boolean
    ) {
        // A double tap is ignored under the same busy checks as a single tap, but it does not
        // close the zoom slider first.
        if (cameraViewModel.cameraStatusModel.isModeChanging.value == true ||
            cameraViewModel.cameraStatusModel.isLensChanging.value == true ||
            cameraViewModel.cameraStatusModel.isDialPickerScrolling.value!!.first ||
            cameraViewModel.focusMagnificationUiState.isFocusMagnifierPreparing.value == true
        ) {
            return
        }
        val cameraProSetting = CameraProSetting.getInstance()
        // Focus magnification by double tap is available only in non-video modes with a focus mode
        // that is not AF. The setting is cast to FocusMode, which throws if it holds any other
        // type.
        if (settings.currentCapturingMode.isVideo()) {
            return
        }
        if ((cameraProSetting.get(CameraSettings.FOCUS_MODE) as FocusMode).isAf()) {
            return
        }
        if (!isTouchPositionOnPreciseFocusArea) {
            return
        }
        // A double tap is also ignored while saving or during burst post-processing.
        if (cameraViewModel.cameraStatusModel.saving.value == true ||
            cameraViewModel.cameraStatusModel.isBurstPostProcessing.value == true
        ) {
            return
        }
        if (isModalMenuOpened()) {
            return
        }
        // The magnification position is set only when magnification is off. A double tap while
        // magnifying therefore turns it off without moving it.
        if (!cameraOperator.isFocusMagnifying()) {
            cameraOperator.setFocusMagnificationPosition(coordinate)
        }
        cameraViewModel.focusMagnificationUiState.toggleFocusMagnification()
    }

    override fun onFinderSwipe(currentPoint: Point, lastPoint: Point, downPoint: Point) {
        // Swipes are ignored until the camera is ready (the value must be non-null). They move the
        // magnified region only while focus magnification is on.
        if (!cameraViewModel.cameraStatusModel.ready.value!!) {
            return
        }
        if (cameraOperator.isFocusMagnifying()) {
            cameraOperator.onFocusMagnificationPositionSwiped(currentPoint, lastPoint, downPoint)
        }
    }

    /**
     * Under a security lock the loader is limited to newly added content; otherwise it uses the
     * normal level. The view passed in is whatever this fragment holds when the controller is
     * built. A thumbnail click opens the external viewer with the whole list from contentCache.
     */
    private fun createContentsViewController(): ContentsViewController {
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
                // Nothing is done when a thumbnail is created on this screen.
                override fun onThumbnailCreated(content: Content) {
                }

                override fun onThumbnailClicked(content: Content) {
                    startExternalViewer(
                        content,
                        contentCache.getContentList()
                    )
                }
            },
            context,
            contentCache
        )
    }

    /**
     * Closes the Fn submenus and the capturing mode menu only. The zoom slider and the first-in
     * dialog are closed by other code.
     */
    private fun hideAllMenu() {
        cameraViewModel.proModeCommonUiState.closeAllSubmenu()
        cameraViewModel.proModeTopPaneUiState.hideCapturingModeMenu()
    }

    /**
     * The only modal case is a WB Fn submenu whose type is a custom menu. Any other menu state,
     * including null, counts as not modal.
     */
    private fun isModalMenuOpened(): Boolean {
        return when (val currentMenuState = cameraViewModel.proModeCommonUiState.currentMenuState.value) {
            is ProModeCommonUiState.Menu.WBFnSubmenu -> {
                currentMenuState.wbMenuType.isCustomMenu()
            }
            else -> false
        }
    }

    private fun isTouchPositionInAcceptableArea(position: Point): Boolean {
        // The point must lie inside the acceptable rectangle and not inside the unacceptable one.
        // A point inside both is rejected.
        return cameraViewModel.viewFinderUiState.touchFocusAcceptableArea.value.contains(
            position.x,
            position.y
        ) &&
                !cameraViewModel.viewFinderUiState.touchFocusUnacceptableArea.value.contains(
                    position.x,
                    position.y
                )
    }

    /**
     * Closes the first-in dialog through its state object, which its binder observes.
     */
    private fun hideFirstInDialog() {
        cameraViewModel.proModeFirstInDialogUiState.changeFirstInDialogVisible(false)
    }

    // do nothing
    private fun enableMainDialReleaseChecker(
        isPortModeSubmenuOpened: Boolean?,
        isFooterTextActive: Boolean?
    ) {
    }

    // do nothing
    private fun stopMainDialReleaseCheck() {
    }

    companion object {

        /**
         * Creates the fragment with no arguments; the caller must still assign the lateinit
         * collaborators before the lifecycle reaches onActivityCreated.
         */
        @JvmStatic
        fun newInstance() = ProModeMainFragment()
    }
}
