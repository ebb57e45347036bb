/*
 * Positions, rotates and shows the recording or streaming duration readout over the camera view,
 * following orientation, capturing mode, manual-focus slider alpha and pause state. The binder
 * registers itself as a lifecycle observer when it is constructed. onCreate subscribes to LiveData
 * exposed through the binding and adds a layout listener, and onDestroy removes that listener.
 * Each combined update sets the two readouts' visibility, then rotateInfoContainer sets the anchor
 * margins, rotation and gravity, and adjustInfoContainerLocation re-centers infoContainer on the
 * anchor for the current orientation. After later layout passes, the listener re-centers the pivot
 * and rotates again while the duration is not shown.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.annotation.SuppressLint
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.marginEnd
import androidx.core.view.marginStart
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.distinctUntilChanged
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.databinding.RecordingInfoBinding
import jp.co.draratro.mc.camera.util.TuplesUtil
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.uistate.ProModeFocusUiState
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

/**
 * The binding must already carry a lifecycle owner and all five models, because the getters below
 * dereference them with !! and throw if any is missing.
 */
class RecordingInfoViewBinder(
    private val binding: RecordingInfoBinding
) : DefaultLifecycleObserver {
    private val context = binding.root.context

    // Re-applies the rotation around the new center after a layout pass while the duration is not shown.
    private val infoLayoutChangeListener =
        View.OnLayoutChangeListener { _: View?, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int, _: Int ->
            val orientation = orientationViewModel.layoutOrientation.value ?: return@OnLayoutChangeListener
            val isRecordingDurationVisible = viewFinderUiState.isRecordingDurationVisible.value
            // A null visibility value counts as not visible here, so the pivot is still reset
            // before the first emission.
            if (isRecordingDurationVisible != true) {
                resetCenterPoint(binding.infoContainer)
                // A missing mode or slider alpha skips only the rotation; the pivot has already
                // been reset by then.
                val capturingMode = cameraSettingsModel.capturingMode.value ?: return@OnLayoutChangeListener
                val mfSliderAlpha = proModeFocusUiState.mfSliderAlpha.value ?: return@OnLayoutChangeListener
                rotateInfoContainer(orientation, capturingMode, mfSliderAlpha)
            }
        }

    /**
     * This runs after the property initializers above, so the layout listener already exists if
     * registering the observer dispatches onCreate right away.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!

    private val orientationViewModel: OrientationViewModel
        get() = binding.orientationViewModel!!

    private val viewFinderUiState: ViewFinderUiState
        get() = binding.viewFinderUiState!!

    private val proModeFocusUiState: ProModeFocusUiState
        get() = binding.proModeFocusUiState!!

    private val cameraSettingsModel: CameraSettingsModel
        get() = binding.cameraSettingsModel!!

    private val cameraStatusModel: CameraStatusModel
        get() = binding.cameraStatusModel!!

    override fun onCreate(owner: LifecycleOwner) {
        // Paused and running states use different backgrounds for the landscape recording readout,
        // and distinctUntilChanged skips repeats of the same state.
        cameraStatusModel.recordingPaused.distinctUntilChanged().observe(lifecycleOwner) { isPaused ->
            if (isPaused) {
                binding.recordingDurationLandscape
                    .setBackgroundResource(R.drawable.camera_recording_duration_paused_background)
            } else {
                binding.recordingDurationLandscape
                    .setBackgroundResource(R.drawable.camera_recording_duration_background)
            }
        }

        // The four sources are combined so that visibility, margins and anchor are recomputed
        // together whenever any of them changes; the lambda packs them into a Quadruple that the
        // observer destructures.
        LiveDataMediators.notNulls(
            viewFinderUiState.isRecordingDurationVisible.distinctUntilChanged(),
            cameraSettingsModel.capturingMode.distinctUntilChanged(),
            proModeFocusUiState.mfSliderAlpha.distinctUntilChanged(),
            orientationViewModel.layoutOrientation.distinctUntilChanged()
        ) { isRecordingDurationVisible, capturingMode, mfSliderAlpha, orientation ->
            TuplesUtil.Quadruple(isRecordingDurationVisible, capturingMode, mfSliderAlpha, orientation)
        }.observe(lifecycleOwner) { (isRecordingDurationVisible, capturingMode, mfSliderAlpha, orientation) ->
            if (orientation.isPortrait()) {
                // Neither landscape readout is used in portrait, so both are removed from the
                // layout.
                binding.recordingDurationLandscape.visibility = View.GONE
                binding.streamingDurationLandscape.visibility = View.GONE
            } else {
                // Streaming mode shows the streaming readout and removes the recording one; every
                // other mode does the reverse.
                if (capturingMode.isStreaming()) {
                    binding.recordingDurationLandscape.visibility = View.GONE
                    if (isRecordingDurationVisible) {
                        binding.streamingDurationLandscape.visibility = View.VISIBLE
                    } else {
                        // INVISIBLE, unlike GONE, keeps the readout's space in the layout while
                        // the duration is hidden.
                        binding.streamingDurationLandscape.visibility = View.INVISIBLE
                    }
                } else {
                    binding.streamingDurationLandscape.visibility = View.GONE
                    if (isRecordingDurationVisible) {
                        binding.recordingDurationLandscape.visibility = View.VISIBLE
                    } else {
                        binding.recordingDurationLandscape.visibility = View.INVISIBLE
                    }
                }
            }

            // Rotation runs first so the anchor margins are updated before infoContainer is
            // aligned to one of those anchors.
            rotateInfoContainer(orientation, capturingMode, mfSliderAlpha)
            adjustInfoContainerLocation(orientation)
        }

        viewFinderUiState.recordingDuration.distinctUntilChanged().observe(lifecycleOwner) {
            // Both readouts get the same duration text; only the one made visible above is seen.
            binding.recordingStatus.setText(it)
            binding.streamStatus.setText(it)
        }
        binding.infoContainer.addOnLayoutChangeListener(infoLayoutChangeListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        binding.infoContainer.removeOnLayoutChangeListener(infoLayoutChangeListener)
    }

    @SuppressLint("RtlHardcoded")
    private fun rotateInfoContainer(
        layoutOrientation: LayoutOrientation,
        capturingMode: CapturingMode,
        mfSliderAlpha: Float
    ) {
        // Gravity follows the side the readout sits on: LEFT for landscape, RIGHT for reverse
        // landscape, and centered for both portrait orientations.
        val gravity: Int = when (layoutOrientation) {
            LayoutOrientation.LANDSCAPE -> {
                Gravity.LEFT
            }
            LayoutOrientation.REVERSE_LANDSCAPE -> {
                Gravity.RIGHT
            }
            LayoutOrientation.PORTRAIT, LayoutOrientation.REVERSE_PORTRAIT -> {
                Gravity.CENTER
            }
        }

        // The end margin is half the container height plus a fixed margin; for example, a 40 px
        // tall container and a 12 px dimension give 32 px. The height is 0 before the first
        // layout, and the layout listener calls this method again once the height is known.
        var landMarginEnd = binding.infoContainer.height / 2 +
            context.resources.getDimensionPixelSize(R.dimen.info_container_recording_margin_horizontal)
        // For pro video, the manual-focus offset is added whenever the slider alpha is nonzero,
        // including while the slider is only partly faded.
        val marginTop = if (capturingMode.isProVideo()) {
            if (mfSliderAlpha == 0f) {
                context.resources
                    .getDimensionPixelSize(R.dimen.pro_video_camera_indicator_land_anchor_margin_top)
            } else {
                context.resources.getDimensionPixelSize(R.dimen.pro_video_camera_indicator_land_anchor_margin_top) +
                    context.resources
                        .getDimensionPixelSize(R.dimen.pro_video_camera_indicator_land_anchor_margin_top_with_mf)
            }
        } else {
            context.resources
                .getDimensionPixelSize(R.dimen.basic_camera_indicator_land_anchor_margin_top)
        }

        // Layout params are replaced only when a margin differs, because updateLayoutParams
        // requests a new layout and this method is also called from the layout listener.
        if (binding.landAnchor.marginEnd != landMarginEnd || binding.landAnchor.marginTop != marginTop) {
            binding.landAnchor.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.marginEnd = landMarginEnd
                topMargin = marginTop
            }
        }

        // Streaming widens only the reverse-landscape anchor's margin, by the network-state
        // height; continuing the example, 24 px more gives 56 px there while landAnchor keeps 32
        // px.
        if (capturingMode.isStreaming()) {
            landMarginEnd += context.resources
                .getDimensionPixelSize(R.dimen.camera_osd_streaming_network_state_height)
        }
        if (binding.reverseLandAnchor.marginStart != landMarginEnd ||
            binding.reverseLandAnchor.marginTop != marginTop
        ) {
            binding.reverseLandAnchor.updateLayoutParams<ConstraintLayout.LayoutParams> {
                this.marginStart = landMarginEnd
                topMargin = marginTop
            }
        }

        binding.infoContainer.rotation = layoutOrientation.toRotation()
        binding.infoContainer.gravity = gravity
    }

    private fun adjustInfoContainerLocation(layoutOrientation: LayoutOrientation) {
        // Each orientation maps to one anchor, and both portrait orientations share portAnchor.
        val baseViewId = when (layoutOrientation) {
            LayoutOrientation.LANDSCAPE -> {
                binding.landAnchor.id
            }
            LayoutOrientation.REVERSE_LANDSCAPE -> {
                binding.reverseLandAnchor.id
            }
            LayoutOrientation.PORTRAIT, LayoutOrientation.REVERSE_PORTRAIT -> {
                binding.portAnchor.id
            }
        }
        // Cloning the root's current constraints keeps every other constraint as it is, so only
        // infoContainer's alignment changes; binding.root must be a ConstraintLayout.
        ConstraintSet().apply {
            clone(binding.root)
            alignCenter(binding.infoContainer.id, baseViewId)
            applyTo(binding.root)
        }
    }

    /**
     * Puts the pivot at the view's middle so the rotation turns it in place; for example, a 200 by
     * 60 px layout gets pivot (100, 30), and a view not yet laid out gets (0, 0).
     */
    private fun resetCenterPoint(layout: LinearLayout) {
        val centerX = layout.width / 2f
        val centerY = layout.height / 2f
        layout.pivotX = centerX
        layout.pivotY = centerY
    }
}
