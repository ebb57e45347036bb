/*
 * Shows a camera status UI on an external presentation display and keeps it in step with capture
 * events and settings from the main activity. Connection flows through enableExtDispConnection,
 * setUsbConnectionStatus and the DisplayListener. When USB is connected and exactly one
 * presentation display exists, startPresentation shows the fragment there. The surface view's size
 * callback then reports a connection or a new surface to the host through ExternalDisplayCallBack.
 * Most update methods return early unless mIsShowing is set, so battery and thermal values that
 * arrive while hidden are cached in fields and replayed in onViewCreated. stopPresentation
 * dismisses the fragment and cleanUpViews drops every view reference, so later updates do nothing
 * until the next show; orientation changes rotate the overlay views through ConstraintSet edits,
 * except while recording.
 */
package jp.co.draratro.mc.camera.view.fragment

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Rect
import android.hardware.display.DisplayManager
import android.os.Bundle
import android.util.Size
import android.view.Display
import android.view.LayoutInflater
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.distinctUntilChanged

import java.math.BigDecimal
import java.math.RoundingMode
import java.util.concurrent.TimeUnit

import jp.co.draratro.mc.camera.CameraActivity
import jp.co.draratro.mc.camera.OrientationService
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.SystemEventNotifier
import jp.co.draratro.mc.camera.UpdateDisplayMonitor
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.DispCustom
import jp.co.draratro.mc.camera.configuration.parameters.DispCustomExtensionData
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlip
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode
import jp.co.draratro.mc.camera.device.CaptureResultNotifier
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult
import jp.co.draratro.mc.camera.rtmp.NetworkManager
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder
import jp.co.draratro.mc.camera.setting.CommonSettings
import jp.co.draratro.mc.camera.setting.SelfTimerInterface
import jp.co.draratro.mc.camera.setting.SettingKey
import jp.co.draratro.mc.camera.storage.Storage
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.CommonUtility
import jp.co.draratro.mc.camera.util.adjustMargin
import jp.co.draratro.mc.camera.view.BurstCountView
import jp.co.draratro.mc.camera.view.CameraEventListener
import jp.co.draratro.mc.camera.view.SelfTimerCountDownView
import jp.co.draratro.mc.camera.view.contentsview.ContentCache
import jp.co.draratro.mc.camera.view.contentsview.ContentLoader
import jp.co.draratro.mc.camera.view.contentsview.ContentPallet
import jp.co.draratro.mc.camera.view.contentsview.ContentsViewController
import jp.co.draratro.mc.camera.view.feedback.CaptureProgressCircleView
import jp.co.draratro.mc.camera.view.feedback.CaptureProgressView
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel
import jp.co.draratro.mc.camera.view.viewmodel.getActivityViewModelProvider
import jp.co.draratro.mc.camera.view.viewmodel.getViewModelProvider
import jp.co.draratro.mc.camera.view.widget.ExternalDisplayAudioLevelWidget
import jp.co.draratro.mc.camera.view.widget.ExternalDisplaySurfaceView
import jp.co.draratro.mc.camera.view.widget.SystemStatusBarResource

import kotlin.properties.Delegates

// This presentation will be used as the UI for accessory display.
// It will have to remain in communication with the main activity in order to obtain rendering information from the main display side.
class ExternalDisplayFragment(
    context: Context,
    fragmentManager: FragmentManager,
    callback: ExternalDisplayCallBack,
    storage: Storage,
    contentCache: ContentCache,
) : PresentationFragment(), CameraEventListener, UpdateDisplayMonitor.UpdateDisplayListener {

    /**
     * Root of the inflated layout; changeAspectAndSize rewrites its constraints to set the aspect
     * ratio of the preview.
     */
    private var rootView: ConstraintLayout? = null
    /**
     * Assigned in onCreateView; its surface is handed to the host and flipped by flipContent.
     */
    private var surfaceView: ExternalDisplaySurfaceView? = null
    private val mContext: Context = context
    private val mFragmentManager: FragmentManager = fragmentManager
    private val mExternalDisplayCallBack: ExternalDisplayCallBack = callback
    private val mDisplayManager: DisplayManager = context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager
    private val mStorage: Storage = storage

    /**
     * Last surface reported by the surface view. Null means no size callback has arrived since the
     * presentation started, so the next onSurfaceSizeChanged reports a connection instead of a
     * surface change. stopPresentation resets it to null.
     */
    private var mSurface: Surface? = null
    /**
     * Set by enableExtDispConnection and cleared by disableExtDispConnection;
     * setUsbConnectionStatus starts a presentation only while it is true.
     */
    private var mIsConnectionEnabled = false
    /**
     * Latest USB state; onDisplayAdded starts a presentation only while it is true.
     */
    private var mIsUsbConnected = false
    private var mContentsViewController: ContentsViewController? = null
    private var mCaptureProgressView: CaptureProgressView? = null
    private var mSelfTimerCountDownView: SelfTimerCountDownView? = null
    private var mUiRoot: View? = null
    /**
     * True between startPresentation and stopPresentation; read through isShowing by nearly every
     * update method.
     */
    private var mIsShowing = false
    /**
     * Id of the display the presentation was started on; onDisplayRemoved compares against it, so
     * removing any other display is ignored.
     */
    private var mDisplayId = Display.DEFAULT_DISPLAY

    /**
     * Cached so onViewCreated can redraw the icon for a state that arrived before the views
     * existed.
     */
    private var mThermalState = SystemEventNotifier.ThermalStatus.NORMAL
    /**
     * Cached for the same reason; updateBattery renders it as the icon plus "<level>%".
     */
    private var mBatteryLevel = 0
    /**
     * Activity this fragment registered with for display-update callbacks. It is kept so
     * cleanUpViews or onDestroyView can unregister it.
     */
    private var mUpdateDisplayMonitor: UpdateDisplayMonitor? = null

    /**
     * View references bound in onViewCreated and set to null in cleanUpViews. Their users
     * null-check them, because camera callbacks keep arriving while the presentation is down.
     */
    private var mThermalIcon: ImageView? = null
    private var mBatteryIcon: ImageView? = null
    private var mBatteryText: TextView? = null
    private var mBurstCountText: BurstCountView? = null
    private var mStbyText: TextView? = null
    private var mRecText: TextView? = null
    private var mStreamingText: View? = null
    private var mRecStatusText: FrameLayout? = null
    private var mRecordingDurationText: TextView? = null
    private var mAudioLevel: ExternalDisplayAudioLevelWidget? = null

    private val mContentCache: ContentCache = contentCache
    /**
     * Computed by setStorageSize; while true, the standby label stays hidden when recording stops.
     */
    private var mIsFullStorage = false
    /**
     * Minimum recording file size from setRecordingFileSize; while it is zero, setStorageSize
     * leaves mIsFullStorage unchanged.
     */
    private var mMinFileSize = 0L

    /**
     * Tag that showBlackScreen and hideBlackScreen use to find the covering view in the layout.
     */
    private val BLACK_SCREEN_VIEW_TAG = "black_screen"
    /**
     * Tag passed to show() when the fragment is added through mFragmentManager.
     */
    private val CLASS_NAME_TAG = this.javaClass.name

    // 180 degree is reverse rotation and reset. 0 degree is forward rotation to turn back.
    private val FLIP_REVERSE_ANGLE = 180f
    private var FLIP_FORWARD_ANGLE = 0f
    /**
     * Bitrate shown at the moment recording starts. At 0 it reads "0.0 Mbps" until
     * setCurrentBitrate supplies a value.
     */
    private var DEFAULT_BITRATE = 0L
    private val BITRATE_MBPS_TEXT = "Mbps"

    /**
     * super.onStart can throw InvalidDisplayException when the target display disappears between
     * show and start. The catch tears the presentation down and tells the host, so both sides
     * agree the display is gone.
     */
    override fun onStart() {
        try {
            super.onStart()
        } catch (displayException: WindowManager.InvalidDisplayException) {
            CamLog.w("Couldn't show presentation! Display was removed.", displayException)
            stopPresentation()
            mExternalDisplayCallBack.onExternalDisplayDisconnected() // Update presentation state also in main
        }
    }

    /**
     * Assumes the host activity is a CameraActivity; the cast throws ClassCastException otherwise.
     * requireActivity also throws when the fragment is detached.
     */
    private fun isDeviceInSecurityLock(): Boolean {
        return (requireActivity() as CameraActivity).isDeviceInSecurityLock()
    }

    /**
     * The camera view model comes from getViewModelProvider and the orientation view model from
     * getActivityViewModelProvider; both are keyed on the hosting activity.
     */
    private fun getCameraViewModel(): CameraViewModel = getViewModelProvider(requireActivity()).get(CameraViewModel::class.java)
    private fun getOrientationViewModel(): OrientationViewModel = getActivityViewModelProvider(requireActivity()).get(OrientationViewModel::class.java)

    /**
     * Inflates the root layout, attaches lifecycle callbacks to the surface view and builds the
     * ContentsViewController over the same view tree. Presentation state is not checked here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        if (CamLog.DEBUG) CamLog.d("invoked")
        val layoutInflater = layoutInflater
        // Inflated with a null parent, so the root element's layout_* attributes are not applied
        // by the inflater.
        val view = layoutInflater.inflate(R.layout.fragment_external_display_root, null)
        rootView = view as ConstraintLayout
        surfaceView = rootView!!.findViewById(R.id.camera_surface)
        // These callbacks are the only path by which the host learns that a surface exists on the
        // external display.
        surfaceView!!.initialize(object : ExternalDisplaySurfaceView.LifeCycleCallback {
            override fun onSurfaceInitialized(surfaceView: ExternalDisplaySurfaceView?, width: Int, height: Int) {
                if (CamLog.DEBUG) CamLog.d("GL onSurfaceInitialized")
                // flip MUST be set after surface is made.
                CameraProSetting.getInstance().let { setting ->
                    flipContent(setting[CommonSettings.DISP_FLIP])
                }
            }

            // The first call after a start (mSurface still null) reports only a connection. Later
            // calls pass the new surface and size on to the host. asSurface must return non-null
            // here, or the !! throws.
            override fun onSurfaceSizeChanged(surfaceView: ExternalDisplaySurfaceView?, width: Int, height: Int) {
                if (CamLog.DEBUG) CamLog.d("GL onSurfaceSizeChanged")
                val surface = surfaceView!!.asSurface()!!
                val size = Size(width, height)
                if (mSurface == null) {
                    mExternalDisplayCallBack.onExternalDisplayConnected()
                } else {
                    mExternalDisplayCallBack.onExternalDisplaySurfaceChanged(surface, size)
                }
                // Stored after the host is notified, so the null check above always sees the value
                // from before this call.
                mSurface = surface
            }

            override fun onSurfaceFinalized(surfaceView: ExternalDisplaySurfaceView?) {
                if (CamLog.DEBUG) CamLog.d("GL onSurfaceFinalized")
            }
        })
        // Init the ContentsViewController
        mContentsViewController = ContentsViewController(
            view, layoutInflater, mStorage,
            if (isDeviceInSecurityLock())
                ContentLoader.SecurityLevel.NEWLY_ADDED_CONTENT_ONLY
            else
                ContentLoader.SecurityLevel.NORMAL,
            CommonUtility.isCoreCameraApp(mContext),
            true,
            object : ContentPallet.ThumbnailStateListener {
                override fun onThumbnailVisibilityChanged(isVisible: Boolean) {
                    // The external display does not react to thumbnail state changes
                }
            },
            context,
            mContentCache
        )

        return view
    }

    /**
     * Binds the view fields, replays cached state, registers for display-update callbacks, and
     * starts two LiveData observers tied to viewLifecycleOwner, so they stop when the view is
     * destroyed.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<View>(R.id.external_ui).also { mUiRoot = it }
        mThermalIcon = view.findViewById(R.id.thermal)
        mBatteryIcon = view.findViewById(R.id.battery_image)
        mBatteryText = view.findViewById(R.id.battery_text)
        mBurstCountText = view.findViewById(R.id.burst_count)
        mRecStatusText = view.findViewById(R.id.rec_status_text_root)
        mStbyText = view.findViewById(R.id.standby)
        mRecText = view.findViewById(R.id.rec)
        mStreamingText = view.findViewById(R.id.streaming)
        mRecordingDurationText = view.findViewById(R.id.duration)
        // This id may name a ViewStub; findOrInflateViewById inflates it and gives the result the
        // same id.
        mCaptureProgressView = findOrInflateViewById(R.id.fragment_operation_overlay_capture_progress)
        mSelfTimerCountDownView = view.findViewById(R.id.selftimer_counter)
        mAudioLevel = view.findViewById(R.id.audio_level_widget)

        // Each update below returns early unless isShowing is already true, so they only take
        // effect when startPresentation set mIsShowing before the view was created.
        CameraProSetting.getInstance().let { cameraProSetting ->
            // update already set values
            updateBattery()
            updateThermalIcon(mThermalState)
            updateRecStatusVisibility()
            notifyCapturingModeChanged(cameraProSetting[CommonSettings.CAPTURING_MODE])
            // The bitrate stays hidden until updateRecordingIndicator receives a duration of 0.
            setBitrateValueVisibility(false)
            setCurrentNetworkStatus(
                NetworkManager.instance.getNetworkState(),
                NetworkManager.instance.connectLevel
            )
            setMuteStatus(cameraProSetting[CommonSettings.STREAMING_AUDIO_MUTE].booleanValue)
        }


        activity?.let {
            // The listener is registered only when the activity implements UpdateDisplayMonitor.
            // cleanUpViews or onDestroyView unregisters it.
            if (it is UpdateDisplayMonitor) {
                mUpdateDisplayMonitor = it
                it.registerUpdateDisplayListener(this)
            }
        }

        // Observe Audio level data
        getCameraViewModel().proModeFinderOverlayUiState.audioLevel.distinctUntilChanged()
            .observe(viewLifecycleOwner) {
                mAudioLevel?.onReportAudioLevel(it)
            }

        // Observe layout and device orientation
        LiveDataMediators.notNulls(
            getOrientationViewModel().layoutOrientation.distinctUntilChanged(),
            getCameraViewModel().cameraStatusModel.recording.distinctUntilChanged()
        ) { layoutOrientation, isRecording -> Pair(layoutOrientation, isRecording) }
            .observe(viewLifecycleOwner) { (layoutOrientation, isRecording) ->
                if (isRecording) {
                    return@observe
                }
                val rotate: Boolean = layoutOrientation.isPortrait()
                // Posted so the views have been laid out, because the rotate helpers read width
                // and height. mUiRoot is checked again because cleanUpViews may have cleared it
                // before the runnable runs.
                mUiRoot?.post {
                    if (mUiRoot == null) {
                        return@post
                    }
                    // Each helper clones and reapplies constraints on the same root, so every call
                    // sees the previous one's edits. The !! assumes all these views were found in
                    // onViewCreated.
                    rotateTopView(mUiRoot as ConstraintLayout, mUiRoot?.findViewById<View>(R.id.status_bar_container)!!, rotate)
                    rotateBottomView(mUiRoot as ConstraintLayout, mUiRoot?.findViewById<View>(R.id.rec_status_container)!!, rotate)
                    rotateCenterEndView(mUiRoot as ConstraintLayout, mUiRoot?.findViewById<View>(R.id.contents_container)!!,
                        requireContext().resources.getDimensionPixelSize(R.dimen.external_display_ui_parts_right_padding), rotate)
                    rotateCenterEndView(mUiRoot as ConstraintLayout, mBurstCountText!!,
                        requireContext().resources.getDimensionPixelSize(R.dimen.external_display_ui_parts_right_padding), rotate)
                    rotateCenterEndView(mUiRoot as ConstraintLayout, mSelfTimerCountDownView!!, 0, rotate)
                    rotateCenterView(mUiRoot as ConstraintLayout, mCaptureProgressView!!, rotate)
                    rotateAudioLevel(mUiRoot as ConstraintLayout, mAudioLevel!!, rotate)
                }
            }
    }

    /**
     * Returns null before the fragment has a view. A ViewStub under resId is inflated and the
     * result takes over the stub's id, so later lookups find the real view; a normal view is
     * returned unchanged. If nothing carries resId, the !! throws.
     */
    private fun <T : View?> findOrInflateViewById(@IdRes resId: Int): T? {
        val root = view ?: return null
        val found: View? = root.findViewById(resId)
        val inflated = if (found is ViewStub) found.inflate() else found
        inflated!!.id = resId
        @Suppress("UNCHECKED_CAST")
        return inflated as T?
    }

    /**
     * Unregisters here as well as in cleanUpViews, so a destroyed view stops receiving
     * display-update callbacks even if stopPresentation never ran.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mUpdateDisplayMonitor?.unregisterUpdateDisplayListener(this)
    }

    /**
     * must be called to initialize connection status with DisplayListener
     */
    fun enableExtDispConnection() {
        mIsConnectionEnabled = true

        // A null handler makes DisplayManager deliver the callbacks on the looper of the calling
        // thread.
        mDisplayManager.registerDisplayListener(mDisplayListener, null)
    }

    /**
     * Unregisters the DisplayListener and stops the presentation.
     */
    fun disableExtDispConnection() {
        mIsConnectionEnabled = false
        // stopPresentation only acts if a presentation is showing; otherwise this just stops
        // listening.
        mDisplayManager.unregisterDisplayListener(mDisplayListener)
        stopPresentation()
    }

    /**
     * must be called to initialize the USB connection status
     */
    fun setUsbConnectionStatus(isUsbConnected: Boolean) {
        // Starts only when exactly one presentation display exists. With zero, or with two or
        // more, nothing starts, and a later onDisplayAdded re-checks the count. The USB flag is
        // stored even when nothing starts.
        mIsUsbConnected = isUsbConnected
        if (isUsbConnected && mIsConnectionEnabled && !isShowing) {
            val presentationDisplays = mDisplayManager.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)
            if (presentationDisplays.size == 1) {
                startPresentation(presentationDisplays[0])
                mDisplayId = presentationDisplays[0].displayId
            }
        }
    }

    /**
     * Binds the fragment to the display through setDisplay before show, then marks it showing. The
     * isShowing guard keeps repeated calls from adding the fragment twice.
     */
    private fun startPresentation(display: Display) {
        if (!isShowing) {
            if (CamLog.DEBUG) CamLog.d("Start external display presentation")
            setDisplay(mContext, display)
            show(mFragmentManager, CLASS_NAME_TAG)
            mIsShowing = true
        }
    }

    /**
     * Hides the capture progress while its view reference is still bound, then dismisses, then
     * drops the views. mSurface is cleared so the next start reports a connection again.
     */
    private fun stopPresentation() {
        if (isShowing) {
            if (CamLog.DEBUG) CamLog.d("Stop external display presentation")
            hideCaptureProgressView()
            dismiss()
            cleanUpViews()
            mSurface = null
            mIsShowing = false
        }
    }


    fun notifyCapturingModeChanged(nextCapturingMode: CapturingMode) {
        if (!isShowing) return
        updateNetworkStatusVisibility(nextCapturingMode)
    }

    /**
     * The streaming status block is visible only for capturing modes whose isStreaming is true,
     * and GONE otherwise.
     */
    private fun updateNetworkStatusVisibility(nextCapturingMode: CapturingMode) {
        view?.findViewById<View>(R.id.streaming_status)?.also {
            val isVisible = nextCapturingMode.isStreaming
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }
    }

    /**
     * Flips the GL surface with the layout orientation fixed to Portrait, then rotates the whole
     * UI root. HORIZONTAL and ORIGINAL map to 180 degrees; VERTICAL and HV map to 0. Called from
     * onSurfaceInitialized with the saved DISP_FLIP setting.
     */
    fun flipContent(setting: DisplayFlip) {
        if (CamLog.DEBUG) CamLog.d("invoked")
        if (!isShowing) return
        if (surfaceView == null || mUiRoot == null) return
        surfaceView!!.flipGlSurface(setting, OrientationService.LayoutOrientation.Portrait)

        CameraProSetting.getInstance().currentCapturingMode
        val adjustRotation = when (setting) {
            // flip UI too
            DisplayFlip.HORIZONTAL -> FLIP_REVERSE_ANGLE
            DisplayFlip.VERTICAL -> FLIP_FORWARD_ANGLE
            DisplayFlip.HV -> FLIP_FORWARD_ANGLE
            DisplayFlip.ORIGINAL -> FLIP_REVERSE_ANGLE
        }

        mUiRoot!!.rotation = adjustRotation
    }

    /**
     * resizeSurfaceScope returns false when hidden or when the size is unchanged. In that case, if
     * a surface and a size are known, the host is sent the current surface and size again. When
     * the size did change, this method sends nothing.
     */
    fun resizeSurface(holder: CameraSettingsHolder) {
        if (!isShowing) return
        if (!resizeSurfaceScope(
                Rect(
                    0,
                    0,
                    holder.surfaceSize.width,
                    holder.surfaceSize.height
                )
            ) && mSurface != null && surfaceSize != null
        ) {
            mExternalDisplayCallBack.onExternalDisplaySurfaceChanged(mSurface!!, surfaceSize!!)
        }
    }

    /**
     * Example: Rect(0, 0, 1920, 1080) against a current 1920x1080 surface returns false. Against
     * any other size, the ratio string is (1920f / 1080).toString() = "1.7777778", and the surface
     * is fixed to 1920x1080.
     */
    private fun resizeSurfaceScope(surfaceSize: Rect): Boolean {
        if (!isShowing) {
            if (CamLog.DEBUG) CamLog.d("As Presentation is not ready yet, ignore size changing of surface")
            return false
        }

        surfaceSize.let {
            val currentSize = this.surfaceSize
            if (currentSize != null && currentSize == Size(it.width(), it.height())) {
                if (CamLog.DEBUG) CamLog
                    .d("invoke: surfaceSize: " + it.toShortString() + "; Skipped because given size equals current size")
                return false
            }
            changeAspectAndSize(
                ((it.width() * 1f) / it.height()).toString(),
                Size(it.width(), it.height())
            )
        }
        return true
    }

    /**
     * Null until onCreateView has assigned surfaceView.
     */
    private val surfaceSize: Size?
        get() = if (surfaceView == null) null else surfaceView!!.surfaceSize

    /**
     * Applies the ratio string to fragment_preview through a cloned ConstraintSet, then fixes the
     * buffer size of the surface view to match.
     */
    private fun changeAspectAndSize(asp: String?, size: Size) {
        val set = ConstraintSet()
        set.clone(rootView)
        set.setDimensionRatio(R.id.fragment_preview, asp)
        set.applyTo(rootView)

        surfaceView?.setFixedSurfaceSize(size.width, size.height)
    }

    private val isShowing: Boolean
        get() = mIsShowing

    /**
     * Both black-screen methods look the view up by tag each time and do nothing if it is absent
     * or the presentation is hidden.
     */
    fun showBlackScreen() {
        if (!isShowing) return
        view?.findViewWithTag<View>(BLACK_SCREEN_VIEW_TAG)?.also { it.visibility = View.VISIBLE }
    }

    fun hideBlackScreen() {
        if (!isShowing) return
        view?.findViewWithTag<View>(BLACK_SCREEN_VIEW_TAG)?.also { it.visibility = View.GONE }
    }

    ///////////////////////////////////////////////////////////////////////////
    // START DISPLAY MANAGER
    ///////////////////////////////////////////////////////////////////////////
    private val mDisplayListener: DisplayManager.DisplayListener = object : DisplayManager.DisplayListener {
        // displayId is not used; the presentation displays are queried again. A start happens only
        // with exactly one display, no presentation showing and USB connected.
        override fun onDisplayAdded(displayId: Int) {
            val presentationDisplays = mDisplayManager.getDisplays(
                DisplayManager.DISPLAY_CATEGORY_PRESENTATION
            )
            if (presentationDisplays.size == 1 && !isShowing && mIsUsbConnected) {
                startPresentation(presentationDisplays[0])
                mDisplayId = presentationDisplays[0].displayId
            }
        }

        override fun onDisplayChanged(displayId: Int) {
            // do nothing
        }

        // Only removal of the display in use ends the presentation; the host is told after local
        // teardown.
        override fun onDisplayRemoved(displayId: Int) {
            if (isShowing && displayId == mDisplayId) {
                stopPresentation()
                mExternalDisplayCallBack.onExternalDisplayDisconnected()
            }
        }
    }
    ///////////////////////////////////////////////////////////////////////////
    // END DISPLAY MANAGER
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    // START CameraEventListener
    ///////////////////////////////////////////////////////////////////////////
    override fun onPrepareBurstDone(requestId: Int) {
        // A new burst starts the counter at 0; onBurstShutterAction then sets each count and
        // onBurstCaptureDone hides it.
        super.onPrepareBurstDone(requestId)
        setBurstCount(0)
    }

    override fun onBurstShutterAction(requestId: Int, burstCount: Int) {
        super.onBurstShutterAction(requestId, burstCount)
        setBurstCount(burstCount)
    }

    override fun onBurstCaptureDone(requestId: Int) {
        super.onBurstCaptureDone(requestId)
        hideBustCount()
    }

    /**
     * Each capture request creates an empty content frame keyed by requestId.
     * onSnapshotRequestDone puts a temporary thumbnail into it, and onStoreFinished adds the saved
     * item.
     */
    override fun onSnapshotRequested(requestId: Int) {
        mContentsViewController?.createEmptyContentFrame(requestId)
    }

    override fun onBurstCaptureRequested(requestId: Int) {
        mContentsViewController?.createEmptyContentFrame(requestId)
    }

    override fun onRecordRequested(requestId: Int) {
        mContentsViewController?.createEmptyContentFrame(requestId)
    }

    /**
     * Forwarded so the audio level widget can refresh on the host's display-update cycle.
     */
    override fun onUpdateDisplayRequested() {
        mAudioLevel?.onUpdateDisplayRequested()
    }

    override fun onVideoSnapshotRequested(requestId: Int) {
        mContentsViewController?.createEmptyContentFrame(requestId)
    }

    override fun onSnapshotRequestDone(requestId: Int, bitmap: Bitmap?) {
        mContentsViewController?.setTemporaryThumbnail(requestId, bitmap)
    }

    /**
     * The progress view is hidden at shutter time unless isHighResolution is exactly true; a null
     * value counts as false.
     */
    override fun onShutterAction(requestId: Int) {
        super.onShutterAction(requestId)
        if (getCameraViewModel().cameraSettingsModel.isHighResolution.value != true) {
            hideCaptureProgressView()
        }
    }

    /**
     * Passes no listener, so the progress animation reports its progress to no one.
     */
    override fun onExposureStarted(requestId: Int, duration: Int, isSoundDivided: Boolean, isLongExposure: Boolean) {
        super.onExposureStarted(requestId, duration, isSoundDivided, isLongExposure)
        showCaptureProgress(duration, isSoundDivided, isLongExposure, null)
    }

    override fun onStoreFinished(
        requestId: Int,
        result: StoreDataResult
    ) {
        // Only the final, successful result of a saving group adds content and starts the hide
        // animation; all other results are ignored here.
        if (result.isFinalInSavingGroup && result.isSuccess) {
            mContentsViewController?.addContent(result.requestedId, result.uri)
            mContentsViewController?.startHideAnimation()
        }
    }

    /**
     * The self-timer view is re-primed only when DRIVE_MODE is among the changed keys. Rec status
     * visibility is recomputed on every settings change.
     */
    override fun onCameraSettingsChanged(
        holder: CameraSettingsHolder,
        changedKeyNames: List<String>
    ) {
        super.onCameraSettingsChanged(holder, changedKeyNames)

        if (changedKeyNames.contains(CameraSettings.DRIVE_MODE.name)) {
            mSelfTimerCountDownView?.setSelfTimer(holder.driveMode)
        }
        updateRecStatusVisibility()
    }

    /**
     * Assigning mRecordingDuration runs updateRecordingIndicator through the observable delegate.
     * -1 shows the stopped state and 0 shows the started state, so these assignments drive the
     * labels.
     */
    override fun onCameraEvent(state: CameraEventListener.CameraEvent) {
        super.onCameraEvent(state)

        when (state) {
            CameraEventListener.CameraEvent.INIT,
            CameraEventListener.CameraEvent.OPEN_STARTED
                -> mRecordingDuration = -1
            CameraEventListener.CameraEvent.PREVIEW_STARTED -> {
                hideBustCount()
                cancelSelfTimerCountDownView()
                hideCaptureProgressView()
                mRecordingDuration = -1
            }
            CameraEventListener.CameraEvent.CAPTURE_STARTED,
            CameraEventListener.CameraEvent.BURST_STARTED
                -> {
                cancelSelfTimerCountDownView()
            }
            CameraEventListener.CameraEvent.SELFTIMER_STARTED,
            CameraEventListener.CameraEvent.RECORDING_STARTED -> {
                // The inner when splits the two states shared by the branch above. Its else is
                // unreachable from that branch.
                when (state) {
                    CameraEventListener.CameraEvent.SELFTIMER_STARTED -> {
                        showSelfTimerCountDownView()
                    }
                    CameraEventListener.CameraEvent.RECORDING_STARTED -> {
                        mRecordingDuration = 0
                    }
                    else -> {
                        // NO-OP
                    }
                }
            }
            else -> {
                // NO-OP
            }
        }
    }

    /**
     * Each progress report reassigns the duration, which redraws the time text.
     */
    override fun onRecordingProgress(durationMillis: Int) {
        super.onRecordingProgress(durationMillis)
        mRecordingDuration = durationMillis
    }

    override fun onCameraSettingsReset() {
        super.onCameraSettingsReset()
    }

    override fun onFocusMagnificationResultChanged(result: CaptureResultNotifier.FocusMagnificationResult) {
        super.onFocusMagnificationResultChanged(result)
    }
    ///////////////////////////////////////////////////////////////////////////
    // END CameraEventListener
    ///////////////////////////////////////////////////////////////////////////

    fun setStorageSize(availableStorageSize: Long) {
        // Negative sizes clamp to 0, and 300,000 bytes are held back before dividing by the
        // minimum file size with integer division. Example: 1,000,000 available and an 800,000
        // minimum give 700,000 / 800,000 = 0, so storage counts as full. 2,000,000 available gives
        // 1,700,000 / 800,000 = 2, which is not full. setRecordingFileSize must come first, or the
        // flag keeps its old value.
        val availableSize = if (availableStorageSize > 0L) availableStorageSize else 0L

        val MIN = 300_000L
        if (mMinFileSize > 0L) {
            val remain = (availableSize - MIN).let { if (it < 0) 0L else it }
            mIsFullStorage = 0 >= remain / mMinFileSize
        }
    }

    fun setRecordingFileSize(minFileSize: Long) {
        mMinFileSize = minFileSize
    }

    /**
     * The state is cached even while hidden, so onViewCreated can redraw it later.
     */
    fun setThermalState(state: SystemEventNotifier.ThermalStatus) {
        mThermalState = state
        updateThermalIcon(state)
    }

    /**
     * Only WARNING and WARNING_EXTRA show the icon. INVISIBLE keeps its space in the status bar,
     * so neighbouring views do not shift.
     */
    private fun updateThermalIcon(state: SystemEventNotifier.ThermalStatus) {
        val isVisible = state == SystemEventNotifier.ThermalStatus.WARNING ||
                state == SystemEventNotifier.ThermalStatus.WARNING_EXTRA

        if (isShowing) {
            mThermalIcon?.also {
                it.visibility = if (isVisible) View.VISIBLE else View.INVISIBLE
            }
        }
    }

    fun notifyBatteryStatus(batteryLevel: Int) {
        mBatteryLevel = batteryLevel

        if (isShowing) {
            updateBattery()
        }
    }

    /**
     * The level maps to an icon resource; a result of -1 means no icon, which setIconResource
     * handles.
     */
    private fun updateBattery() {
        if (!isShowing) return
        if (mBatteryText == null || mBatteryIcon == null) return
        val batteryResId: Int = SystemStatusBarResource.getBatteryIconResIdForExtDisplay(
            mBatteryLevel
        )

        setIconResource(mBatteryIcon!!, batteryResId)
        mBatteryText!!.text = "$mBatteryLevel%"
    }

    /**
     * -1 marks "no icon": resource 0 clears the image and the view turns INVISIBLE. Any other id
     * is shown.
     */
    private fun setIconResource(view: ImageView, iconResId: Int) {
        if (-1 == iconResId) {
            view.setImageResource(0)
            view.visibility = View.INVISIBLE
        } else {
            view.setImageResource(iconResId)
            view.visibility = View.VISIBLE
        }
    }

    private fun setBurstCount(count: Int) {
        mBurstCountText?.update(count)
    }

    private fun hideBustCount() {
        mBurstCountText?.hide()
    }

    /**
     * Starts at -1, the stopped state. Delegates.observable calls updateRecordingIndicator after
     * every assignment, even when the new value equals the old one.
     */
    private var mRecordingDuration: Int by Delegates.observable(-1) { _, _, newValue ->
        updateRecordingIndicator(newValue)
    }

    /**
     * Three cases: below 0 is stopped, exactly 0 is just started, and above 0 only updates the
     * time text. The REC or streaming label is chosen once, at 0, from the current CAPTURING_MODE.
     * A view-less or hidden presentation returns early.
     */
    internal fun updateRecordingIndicator(duration: Int) {
        if (!isShowing || (mStbyText == null) || (mRecText == null) || (mStreamingText == null) || (mRecordingDurationText == null)) {
            return
        }

        if (duration < 0) {
            // Recording stopped
            mStbyText!!.visibility = if (!mIsFullStorage) View.VISIBLE else View.GONE
            mRecText!!.visibility = View.GONE
            mStreamingText!!.visibility = View.GONE
            setBitrateValueVisibility(false)
            setDefaultDurationText()
        } else if (duration == 0) {
            // Recording just started
            if (CameraProSetting.getInstance()[CommonSettings.CAPTURING_MODE].isStreaming) {
                mStreamingText!!.visibility = View.VISIBLE
            } else {
                mRecText!!.visibility = View.VISIBLE
            }
            mStbyText!!.visibility = View.GONE
            setCurrentBitrate(DEFAULT_BITRATE)
            setBitrateValueVisibility(true)
            setDurationText(duration)
        } else {
            setDurationText(duration)
        }
    }

    /**
     * Status text and duration are visible only in video modes. The audio meter is visible only in
     * pro video, when DISPLAY_MODE is STANDBY or is CUSTOM with AUDIO checked; otherwise it is
     * INVISIBLE.
     */
    private fun updateRecStatusVisibility() {
        if (!isShowing || (mRecStatusText == null) || (mRecordingDurationText == null) || (mAudioLevel == null)) {
            return
        }
        val cameraProSetting = CameraProSetting.getInstance()
        val capturingMode: CapturingMode = cameraProSetting[CommonSettings.CAPTURING_MODE]
        if (capturingMode.isVideo) {
            mRecStatusText!!.visibility = View.VISIBLE
            mRecordingDurationText!!.visibility = View.VISIBLE
        } else {
            mRecStatusText!!.visibility = View.INVISIBLE
            mRecordingDurationText!!.visibility = View.INVISIBLE
        }

        val audioLevelVisibility = if (capturingMode.isProVideo) {
            val mode: DisplayMode = cameraProSetting[CommonSettings.DISPLAY_MODE]
            val custom: DispCustomExtensionData =
                cameraProSetting[CommonSettings.PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA]
            if ((mode == DisplayMode.STANDBY) || (mode == DisplayMode.CUSTOM && custom.isChecked(
                    DispCustom.AUDIO
                ))
            ) View.VISIBLE else View.INVISIBLE
        } else {
            View.INVISIBLE
        }
        mAudioLevel!!.visibility = audioLevelVisibility
    }

    /**
     * Example: 3,725,000 ms gives hours 1, minutes 62 % 60 = 2 and seconds 3725 % 60 = 5, which
     * prints "01:02:05". Hours are not wrapped, so 100 hours or more prints three digits.
     */
    private fun setDurationText(durationMillis: Int) {
        if (!isShowing || (mRecordingDurationText == null)) {
            return
        }
        val duration = String.format(
            "%1\$02d:%2\$02d:%3\$02d",
            TimeUnit.MILLISECONDS.toHours(durationMillis.toLong()),
            TimeUnit.MILLISECONDS.toMinutes(durationMillis.toLong()) % 60,
            TimeUnit.MILLISECONDS.toSeconds(durationMillis.toLong()) % 60
        )
        mRecordingDurationText!!.text = duration

    }

    /**
     * Restores the placeholder time string used while not recording.
     */
    private fun setDefaultDurationText() {
        if (isShowing) {
            mRecordingDurationText?.setText(R.string.camera_strings_recording_time_default_txt)
        }
    }

    /**
     * The mic icon is looked up each call; if the layout lacks it, nothing changes.
     */
    fun setMuteStatus(isMute: Boolean) {
        if (!isShowing) return

        val micIcon = view?.findViewById<ImageView>(R.id.stream_mic_icon)
        if (isMute) {
            micIcon?.setImageResource(R.drawable.camera_streaming_header_mic_muted_icn)
        } else {
            micIcon?.setImageResource(R.drawable.camera_streaming_header_mic_unmuted_icn)
        }
    }

    /**
     * Cellular and Wi-Fi map LEVEL_0 to LEVEL_4 onto separate icon sets, and Ethernet has one
     * icon. ERROR, NO_NETWORK and VPN yield -1, which hides the icon. The offline text appears
     * only for NO_NETWORK, so ERROR and VPN show neither view.
     */
    fun setCurrentNetworkStatus(networkState: NetworkManager.NetworkState, connectLevel: NetworkManager.ConnectLevel) {
        if (!isShowing) return

        val networkStatusIcon = view?.findViewById<ImageView>(R.id.network_icon)
        val networkStatusOffline = view?.findViewById<TextView>(R.id.network_offline)
        if (networkStatusIcon == null || networkStatusOffline == null) return

        val iconId = when (networkState) {
            NetworkManager.NetworkState.CELLULAR -> when (connectLevel) {
                NetworkManager.ConnectLevel.LEVEL_0 -> R.drawable.camera_streaming_header_mobile_level_0_icn
                NetworkManager.ConnectLevel.LEVEL_1 -> R.drawable.camera_streaming_header_mobile_level_1_icn
                NetworkManager.ConnectLevel.LEVEL_2 -> R.drawable.camera_streaming_header_mobile_level_2_icn
                NetworkManager.ConnectLevel.LEVEL_3 -> R.drawable.camera_streaming_header_mobile_level_3_icn
                NetworkManager.ConnectLevel.LEVEL_4 -> R.drawable.camera_streaming_header_mobile_level_4_icn
            }
            NetworkManager.NetworkState.WIFI -> when (connectLevel) {
                NetworkManager.ConnectLevel.LEVEL_0 -> R.drawable.camera_streaming_header_wifi_level_0_icn
                NetworkManager.ConnectLevel.LEVEL_1 -> R.drawable.camera_streaming_header_wifi_level_1_icn
                NetworkManager.ConnectLevel.LEVEL_2 -> R.drawable.camera_streaming_header_wifi_level_2_icn
                NetworkManager.ConnectLevel.LEVEL_3 -> R.drawable.camera_streaming_header_wifi_level_3_icn
                NetworkManager.ConnectLevel.LEVEL_4 -> R.drawable.camera_streaming_header_wifi_level_4_icn
            }
            NetworkManager.NetworkState.ETHERNET -> R.drawable.camera_streaming_header_ethernet_icn
            NetworkManager.NetworkState.ERROR,
            NetworkManager.NetworkState.NO_NETWORK,
            NetworkManager.NetworkState.VPN,
            -> -1
        }
        if (iconId != -1) {
            networkStatusIcon.setImageResource(iconId)
            networkStatusIcon.visibility = View.VISIBLE
            networkStatusOffline.visibility = View.GONE
        } else {
            networkStatusIcon.setImageDrawable(null)
            networkStatusIcon.visibility = View.GONE
            if (networkState == NetworkManager.NetworkState.NO_NETWORK) {
                networkStatusOffline.visibility = View.VISIBLE
            } else {
                networkStatusOffline.visibility = View.GONE
            }
        }
    }

    /**
     * Converts bits per second to megabits, passes through the double's string form into
     * BigDecimal, and rounds half up to one decimal. Examples: 12,345,678 gives "12.3 Mbps" and
     * 2,450,000 gives "2.5 Mbps".
     */
    fun setCurrentBitrate(bitrate: Long) {
        if (!isShowing) return
        val displayBps = BigDecimal((bitrate.toDouble() / 1_000_000).toString())
        val scaledDisplayBps = displayBps.setScale(1, RoundingMode.HALF_UP)
        val bitrateText = view?.findViewById<TextView>(R.id.bitrate_value)
        bitrateText?.text = "$scaledDisplayBps $BITRATE_MBPS_TEXT"
    }

    /**
     * Called with false at view setup and on stop, and with true when recording starts.
     */
    private fun setBitrateValueVisibility(needShow: Boolean) {
        if (!isShowing) return
        view?.findViewById<TextView>(R.id.bitrate_value)?.visibility =
            if (needShow) View.VISIBLE else View.GONE
    }

    /**
     * The contents controller is removed, cleared and released, in that order, before its
     * reference is dropped. All view fields are then nulled, so later callbacks fall through their
     * null checks. The display-update listener is unregistered last.
     */
    private fun cleanUpViews() {
        mContentsViewController?.also {
            it.remove()
            it.clearContents()
            it.release()
        }

        mContentsViewController = null
        mThermalIcon = null
        mBatteryIcon = null
        mBatteryText = null
        mBurstCountText = null
        mStbyText = null
        mRecText = null
        mStreamingText = null
        mRecStatusText = null
        mRecordingDurationText = null
        mCaptureProgressView = null
        mSelfTimerCountDownView = null
        mUiRoot = null
        mAudioLevel = null
        mUpdateDisplayMonitor?.unregisterUpdateDisplayListener(this)
        mUpdateDisplayMonitor = null
    }

    ///////////////////////////////////////////////////////////////////////////
    // START SelfTimerCountDownView
    ///////////////////////////////////////////////////////////////////////////
    private fun showSelfTimerCountDownView() {
        // The view is made visible before its countdown animation starts.
        mSelfTimerCountDownView?.visibility = View.VISIBLE
        mSelfTimerCountDownView?.startSelfTimerCountDownAnimation(false)
    }

    private fun cancelSelfTimerCountDownView() {
        // After cancelling, the view is re-primed with the current DRIVE_MODE setting, so the next
        // SELFTIMER_STARTED uses the configured timer.
        mSelfTimerCountDownView?.cancelSelfTimerCountDownAnimation()
        mSelfTimerCountDownView?.visibility = View.GONE
        mSelfTimerCountDownView?.setSelfTimer(
            CameraProSetting.getInstance()[CameraSettings.DRIVE_MODE]
        )
    }

    /**
     * Called by the host to load self-timer settings into the countdown view ahead of a capture.
     */
    fun prepareSelfTimerCountDown(selfTimerInterface: SelfTimerInterface?) {
        mSelfTimerCountDownView?.setSelfTimer(selfTimerInterface)
    }
    ///////////////////////////////////////////////////////////////////////////
    // END SelfTimerCountDownView
    ///////////////////////////////////////////////////////////////////////////

    ///////////////////////////////////////////////////////////////////////////
    // START CaptureProgress
    ///////////////////////////////////////////////////////////////////////////
    private fun showCaptureProgress(
        captureDuration: Int,
        isSoundDivided: Boolean,
        isLongExposure: Boolean,
        progressListener: CaptureProgressCircleView.AnimationProgressListener?
    ) {
        // Shown only when currently GONE and isSoundDivided is true, so a second call while
        // visible does nothing. The timed animation runs only for long exposures, over
        // captureDuration.
        mCaptureProgressView?.also {
            if (it.visibility == View.GONE && isSoundDivided) {
                it.visibility = View.VISIBLE
                if (isLongExposure) {
                    it.setAnimationProgressListener(progressListener)
                    it.setDuration(captureDuration)
                    it.startAnimation()
                }
            }
        }
    }

    /**
     * The listener is detached before cancelling, so a cancelled animation reports to no one. Does
     * nothing if the view is already GONE.
     */
    private fun hideCaptureProgressView() {
        mCaptureProgressView?.also {
            if (it.visibility != View.GONE) {
                it.setAnimationProgressListener(null)
                it.cancelAnimation()
                it.visibility = View.GONE
            }
        }
    }
    ///////////////////////////////////////////////////////////////////////////
    // END CaptureProgress
    ///////////////////////////////////////////////////////////////////////////

    private fun rotateTopView(rootView: ConstraintLayout, targetView: View, isPortrait: Boolean) {
        // Portrait gives the bar a width equal to the root's height and rotates it 90 degrees
        // about (root height, own height). It is shifted left by its own height and anchored
        // bottom-end. The pivots read the height from the previous layout pass, before the new
        // params apply. Landscape restores the full width, top-start anchoring and zero rotation.
        if (isPortrait) {
            targetView.pivotX = rootView.height.toFloat()
            targetView.pivotY = targetView.height.toFloat()
            targetView.layoutParams = ConstraintLayout.LayoutParams(
                rootView.height,
                targetView.resources.getDimensionPixelSize(R.dimen.external_display_system_status_bar_height)
            )
            targetView.rotation = 90f
            targetView.translationX = -targetView.height.toFloat()

            ConstraintSet().also {
                it.clone(rootView)
                it.clear(targetView.id, ConstraintSet.TOP)
                it.clear(targetView.id, ConstraintSet.START)
                it.connect(targetView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                it.connect(targetView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                it.applyTo(rootView)
            }
            targetView.adjustMargin {
                bottomMargin = 0
                marginEnd = 0
            }
        } else {
            targetView.pivotX = targetView.width.toFloat()
            targetView.pivotY = targetView.height.toFloat()
            targetView.layoutParams = ConstraintLayout.LayoutParams(
                rootView.width,
                targetView.resources.getDimensionPixelSize(R.dimen.external_display_system_status_bar_height)
            )
            targetView.rotation = 0f
            targetView.translationX = 0f

            ConstraintSet().also {
                it.clone(rootView)
                it.clear(targetView.id, ConstraintSet.BOTTOM)
                it.clear(targetView.id, ConstraintSet.END)
                it.connect(targetView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                it.connect(targetView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                it.applyTo(rootView)
            }
            targetView.adjustMargin {
                topMargin = 0
                marginStart = 0
            }
        }
    }

    /**
     * The pivot is the view's bottom-right corner in both orientations; only rotation,
     * translation, anchoring and margins change.
     */
    private fun rotateBottomView(rootView: ConstraintLayout, targetView: View, isPortrait: Boolean) {
        targetView.pivotX = targetView.width.toFloat()
        targetView.pivotY = targetView.height.toFloat()
        if (isPortrait) {
            targetView.rotation = 90f
            // Example: a view 40 px high, with a 30 px status bar and a 10 px margin, shifts 80 px
            // left, so after rotating it clears the rotated status bar.
            targetView.translationX = -(
                targetView.height.toFloat()
                    + requireContext().resources.getDimensionPixelSize(R.dimen.external_display_system_status_bar_height)
                    + requireContext().resources.getDimensionPixelSize(R.dimen.external_display_ui_parts_margin)
                )

            ConstraintSet().also {
                it.clone(rootView)
                it.clear(targetView.id, ConstraintSet.END)
                it.clear(targetView.id, ConstraintSet.TOP)
                it.connect(targetView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                it.connect(targetView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                it.applyTo(rootView)
            }
            targetView.adjustMargin {
                marginStart = 0
                bottomMargin = requireContext().resources.getDimensionPixelSize(R.dimen.external_display_ui_parts_margin)
            }
        } else {
            targetView.rotation = 0f
            targetView.translationX = 0f
            ConstraintSet().also {
                it.clone(rootView)
                it.clear(targetView.id, ConstraintSet.START)
                it.clear(targetView.id, ConstraintSet.TOP)
                it.connect(targetView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                it.connect(targetView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                it.applyTo(rootView)
            }
            targetView.adjustMargin {
                bottomMargin = requireContext().resources.getDimensionPixelSize(R.dimen.external_display_ui_parts_margin)
                marginEnd = requireContext().resources.getDimensionPixelSize(R.dimen.external_display_ui_parts_margin)
            }
        }
    }

    /**
     * Portrait anchors the view bottom-centre, using margineRight as the bottom margin. It lifts
     * the view by half the difference between its sides, then rotates it 90 degrees about its
     * pivot. Example: a 200x60 view gets translationY (60 - 200) / 2 = -70. Landscape centres it
     * vertically at the end edge with margineRight.
     */
    private fun rotateCenterEndView(rootView: ConstraintLayout, targetView: View, margineRight: Int, isPortrait: Boolean) {
        if (isPortrait) {
            ConstraintSet().also {
                it.clone(rootView)
                it.clear(targetView.id, ConstraintSet.TOP)
                it.connect(targetView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, margineRight)
                it.connect(targetView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                it.connect(targetView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                it.applyTo(rootView)
            }
            targetView.translationY = (targetView.height.coerceAtMost(targetView.width) - targetView.height.coerceAtLeast(targetView.width)) / 2f
            targetView.rotation = 90f
        } else {
            ConstraintSet().also {
                it.clone(rootView)
                it.connect(targetView.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP)
                it.connect(targetView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM)
                it.clear(targetView.id, ConstraintSet.START)
                it.connect(targetView.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, margineRight)
                it.applyTo(rootView)
            }
            targetView.translationY = 0f
            targetView.rotation = 0f
        }
    }

    /**
     * Only the rotation changes; constraints and translation are left as they are.
     */
    private fun rotateCenterView(rootView: ConstraintLayout, targetView: View, isPortrait: Boolean) {
        targetView.rotation = if (isPortrait) 90f else 0f
    }

    /**
     * Portrait only re-anchors the bottom, keeping the existing start constraint, and shifts both
     * axes by (shorter side - longer side) / 2 before rotating 90 degrees. Landscape clears END
     * and anchors start and bottom with the meter margins.
     */
    private fun rotateAudioLevel(rootView: ConstraintLayout, targetView: View, isPortrait: Boolean) {
        val marginStart = requireContext().resources.getDimensionPixelSize(R.dimen.external_display_audio_level_meter_margin_start)
        val marginBottom = requireContext().resources.getDimensionPixelSize(R.dimen.external_display_audio_level_meter_margin_bottom)
        if (isPortrait) {
            ConstraintSet().also {
                it.clone(rootView)
                it.connect(targetView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, marginBottom)
                it.applyTo(rootView)
            }
            targetView.translationY = (targetView.height.coerceAtMost(targetView.width) - targetView.height.coerceAtLeast(targetView.width)) / 2f
            targetView.translationX = (targetView.height.coerceAtMost(targetView.width) - targetView.height.coerceAtLeast(targetView.width)) / 2f
            targetView.rotation = 90f
        } else {
            ConstraintSet().also {
                it.clone(rootView)
                it.clear(targetView.id, ConstraintSet.END)
                it.connect(targetView.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, marginStart)
                it.connect(targetView.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, marginBottom)
                it.applyTo(rootView)
            }
            targetView.translationY = 0f
            targetView.translationX = 0f
            targetView.rotation = 0f
        }
    }
}
