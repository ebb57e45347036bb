/*
 * Shows a three-column grid of the extra capturing modes that are available on the device. A tap
 * either switches the camera operator to a capturing mode or, for panorama, hands off to another
 * activity. The view binding exists only between onCreateView and onDestroyView, and the layout
 * listener and adapter are released before it is cleared. The orientation observer and the
 * layout-change listener both call the same centering method, so the grid is re-centered with
 * current measured sizes. A combined observer turns flash and photo light off while the more mode
 * takes priority.
 */
package jp.co.draratro.mc.camera.view.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import jp.co.draratro.mc.camera.CameraActivity
import jp.co.draratro.mc.camera.LaunchTrigger
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.Flash
import jp.co.draratro.mc.camera.configuration.parameters.PhotoLight
import jp.co.draratro.mc.camera.controller.launcher.RequestCode
import jp.co.draratro.mc.camera.databinding.FragmentMoreModeSelectionBinding
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.idd.event.IddContext
import jp.co.draratro.mc.camera.idd.event.IddLaunchEvent
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent
import jp.co.draratro.mc.camera.idd.value.IddMode
import jp.co.draratro.mc.camera.idd.value.IddUserControl
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.view.CameraOperator
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.ScreenLauncher
import jp.co.draratro.mc.camera.view.addon.AddonAdapter
import jp.co.draratro.mc.camera.view.addon.AddonItem
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.modeselector.LaunchCameraIntentBuilder
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.viewbinder.StatusIndicatorViewBinder
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel
import jp.co.draratro.mc.camera.view.viewmodel.CapturingMoreUiMode
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.viewmodel.getActivityViewModelProvider
import jp.co.draratro.mc.camera.view.viewmodel.getViewModelProvider

class MoreModeSelectionFragment : Fragment() {
    /**
     * Null outside the view lifecycle; reading binding then throws a NullPointerException.
     */
    private var _binding: FragmentMoreModeSelectionBinding? = null
    private val binding get() = _binding!!

    /**
     * Resolved on every access through requireActivity, so it throws if read while the fragment is
     * detached.
     */
    private val cameraViewModel: CameraViewModel
        get() = requireActivity().getViewModelProvider()[CameraViewModel::class.java]
    private val orientationViewModel: OrientationViewModel
        get() = requireActivity().getActivityViewModelProvider()[OrientationViewModel::class.java]

    /**
     * The creator must assign these before any tap or settings emission reaches this fragment, or
     * access throws UninitializedPropertyAccessException.
     */
    lateinit var cameraOperator: CameraOperator
    lateinit var messageController: MessageController
    lateinit var screenLauncher: ScreenLauncher

    companion object {
        @JvmStatic
        fun newInstance(): MoreModeSelectionFragment =
            MoreModeSelectionFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMoreModeSelectionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Filtering before mapping means unavailable modes get no grid cell, and the cells keep
        // the order of moreModes.
        val modeItems = CapturingMoreUiMode.moreModes.filter { mode ->
            CapturingMoreUiMode.isModeAvailable(mode, binding.root.context)
        }.map { mode ->
            AddonItem(
                mode.labelResId,
                mode.accessibilityResId,
                mode.iconResId,
                View.OnClickListener { onItemClicked(mode) }
            )
        }
        binding.modeSelector.run {
            // Three columns per row, so for example seven available modes fill two full rows and
            // one cell of a third.
            layoutManager = GridLayoutManager(context, 3)
            adapter = AddonAdapter(context, modeItems)
        }

        binding.moreIndicator.run {
            lifecycleOwner = viewLifecycleOwner
            systemStatusModel = cameraViewModel.systemStatusModel
            orientationViewModel = this@MoreModeSelectionFragment.orientationViewModel
            indicatorUiState = cameraViewModel.indicatorUiState
            StatusIndicatorViewBinder(this)
        }

        // Tied to viewLifecycleOwner, so it stops when the view is destroyed and never touches a
        // cleared binding.
        orientationViewModel.layoutOrientation.observe(viewLifecycleOwner) {
            binding.modeSelector.run {
                rotation = it.toRotation()
            }
            changeModeSelectorLayout(it)
        }

        // The third value is true only when the more UI mode is shown and the isMore setting is
        // false: isMoreUiMode=true and isMore=false give true, while isMore=true gives false.
        LiveDataMediators.notNulls(
            cameraViewModel.flashUiState.flashModeButtonVisible,
            cameraViewModel.flashUiState.photoLightButtonVisible,
            cameraViewModel.modeDialUiState.isMoreUiMode,
            cameraViewModel.cameraSettingsModel.isMore
        ) { flashModeButtonVisible, photoLightButtonVisible, isMoreUiMode, isMore ->
            Triple(flashModeButtonVisible, photoLightButtonVisible, isMoreUiMode && !isMore)
        }.observe(viewLifecycleOwner) {
            val needFlashOff = it.first
            val needPhotoLightOff = it.second
            val morePriorityMode = it.third

            if (morePriorityMode) {
                // Flash is changed only when it is exactly LED_ON, and photo light only when it is
                // exactly ON; every other value is left as it is.
                if (needFlashOff && cameraViewModel.cameraSettingsModel.flash.value == Flash.LED_ON) {
                    cameraOperator.setSetting(CameraSettings.FLASH, Flash.OFF)
                }
                if (needPhotoLightOff && cameraViewModel.cameraSettingsModel.photoLight.value == PhotoLight.ON) {
                    cameraOperator.setSetting(CameraSettings.PHOTO_LIGHT, PhotoLight.OFF)
                }
            }
        }

        // Measured sizes can still be zero when the orientation observer first fires, which gives
        // an offset of 0, so each relayout re-centers with the real sizes.
        binding.modeSelector.addOnLayoutChangeListener(modeSelectorLayoutChangeListener)
    }

    /**
     * Created once with the fragment, so the same instance is added here and removed in
     * onDestroyView.
     */
    private val modeSelectorLayoutChangeListener =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            orientationViewModel.layoutOrientation.value?.let {
                changeModeSelectorLayout(it)
            }
        }

    /**
     * Modes without a branch fall into else and do nothing.
     */
    private fun onItemClicked(mode: CapturingMoreUiMode) {
        when (mode) {
            CapturingMoreUiMode.TELE_MACRO -> {
                cameraOperator.setCapturingMode(CapturingMode.PHOTO_MACRO)
            }
            CapturingMoreUiMode.HI_RESOLUTION -> {
                cameraOperator.setCapturingMode(CapturingMode.PHOTO_HI_RESOLUTION)
            }
            CapturingMoreUiMode.BOKEH_VIDEO -> {
                cameraOperator.setCapturingMode(CapturingMode.VIDEO_BOKEH)
            }
            CapturingMoreUiMode.LIVE_STREAMING -> {
                cameraOperator.setCapturingMode(CapturingMode.VIDEO_STREAMING)
            }
            CapturingMoreUiMode.PANORAMA -> {
                // The cast throws ClassCastException if the host activity is not a CameraActivity.
                val parent = requireActivity() as CameraActivity
                val intent = LaunchCameraIntentBuilder.create()
                    .mode("capturing_mode_sweep_panorama")
                    .activity(
                        "com.sonyericsson.android.camera3d",
                        "com.sonyericsson.android.camera3d.Camera2App"
                    )
                    .category("android.intent.category.MONKEY")
                    .callingMode(CameraProSetting.getInstance()[CommonSettings.CAPTURING_MODE].getName())
                    .callingActivity(
                        parent.packageName,
                        CameraActivity::class.java.name
                    )
                    .commit()

                // While locked, the built intent goes to the unlock dialog instead; the camera
                // stays open and no events are sent on this path.
                if (parent.isDeviceInSecurityLock) {
                    messageController.showDialog(DialogId.UNLOCK_REQUEST_FOR_OPENING_ADD_ON_APP, intent, 19)
                } else {
                    // Resetting the settings and starting the activity are deferred into the
                    // closeCamera callback, but the events below are sent right away without
                    // waiting for it.
                    cameraOperator.closeCamera {
                        CameraProSetting.getInstance().apply {
                            // The setting instance is switched to basic photo on the back camera
                            // with zoom 1.0 before the other activity starts.
                            changeCameraSetting(CapturingMode.PHOTO_BASIC, CameraInfo.CameraId.BACK)
                            set(CameraSettings.ZOOM_RATIO, 1.0f, false)

                            parent.startActivityForResult(intent, RequestCode.ADDONS)
                        }
                    }

                    // Mode and trigger are set on the shared context before the launch event is
                    // sent.
                    IddContext.mode(IddMode.PANORAMA)
                    IddContext.launchedBy(LaunchTrigger.OTHER)
                    IddLaunchEvent().send()

                    IddSettingEvent()
                        .changeLocation(IddUserControl.DIAL_1)
                        .setting(CommonSettings.CAPTURING_MODE)
                        .send()
                }
            }
            else -> {}
        }
    }

    // In landscape the rotated grid has its width and height swapped, so shift it back to center.
    private fun changeModeSelectorLayout(orientation: LayoutOrientation) {
        // Example: if measuredHeight is 900 and measuredWidth is 600 in landscape, translationY is
        // (900 - 600) / 2 = 150.
        if (orientation.isPortrait()) {
            binding.modeSelector.translationY = 0f
        } else {
            binding.modeSelector.translationY =
                (binding.modeSelector.measuredHeight - binding.modeSelector.measuredWidth) / 2f
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removed while the binding is still non-null, because reading binding after _binding is
        // cleared would throw.
        binding.modeSelector.removeOnLayoutChangeListener(modeSelectorLayoutChangeListener)
        // Detaching the adapter lets the RecyclerView release its item views along with this view
        // hierarchy.
        binding.modeSelector.adapter = null
        _binding = null
    }
}
