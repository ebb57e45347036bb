/*
 * Drives the pro-mode capture-state overlay: a burst-queueing progress bar, and a saving-process
 * text whose visibility and placement track camera state and screen orientation. The binder
 * registers itself as a lifecycle observer when built, and in onCreate subscribes to LiveData from
 * the models held by the binding, all scoped to the binding's lifecycle owner. Queue-count updates
 * move the bar, toggle its container and restart the activity's auto power-off timer. The count
 * and the saving flag together write the text's visibility into the overlay UI state, which the
 * text view then follows. Orientation updates rewrite the text's width and its ConstraintSet
 * anchors inside the capture progress root.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.content.Context
import android.view.View
import android.view.WindowManager
import androidx.constraintlayout.widget.ConstraintSet
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.CameraActivity
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationCaptureStateBinding
import jp.co.draratro.mc.camera.util.adjustLayoutParams
import jp.co.draratro.mc.camera.util.isLargeDisplaySize
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.uistate.ProModeFinderOverlayUiState
import jp.co.draratro.mc.camera.view.viewmodel.CameraSettingsModel
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel
import jp.co.draratro.mc.camera.view.viewmodel.LiveDataMediators
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

/**
 * The binding must already hold its lifecycle owner and all four models when this is constructed,
 * because the init block reads the owner at once and every getter below uses a non-null assertion.
 */
class ProModeCaptureProgressViewBinder(
    private val activity: CameraActivity,
    binding: FragmentCommonOperationCaptureStateBinding
) : DefaultLifecycleObserver {

    private val binding: FragmentCommonOperationCaptureStateBinding = binding

    /**
     * These getters read the binding on each access rather than caching, so they always return
     * whatever the binding holds now, and they throw if that variable is null.
     */
    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!

    private val cameraStatusModel: CameraStatusModel
        get() = binding.cameraStatusModel!!

    private val cameraSettingsModel: CameraSettingsModel
        get() = binding.cameraSettingsModel!!

    private val orientationViewModel: OrientationViewModel
        get() = binding.orientationViewModel!!

    private val proModeFinderOverlayUiState: ProModeFinderOverlayUiState
        get() = binding.proModeFinderOverlayUiState!!

    init {
        // Registering in init means onCreate runs when the owner reaches CREATED; a lifecycle
        // registry also replays that event to an observer added after the owner has passed that
        // state.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The bar's maximum follows the settings model, so the progress set below is measured
        // against the latest limit.
        cameraSettingsModel.maxBurstQueueingNum.observe(lifecycleOwner) { integer ->
            setBurstQueueingMax(integer!!)
        }
        // Every count emission, zero included, restarts the auto power-off timer, so queue
        // activity counts as user activity.
        cameraStatusModel.burstQueueingCount.observe(lifecycleOwner) { integer ->
            activity.restartAutoPowerOffTimer()
            setBurstQueueingProgress(integer!!)
            // A count of 3 shows the container and a count of 0 hides it; INVISIBLE keeps the
            // container's space in the layout.
            if (integer > 0) {
                showBurstQueueingProgressView()
            } else {
                hideBurstQueueingProgressView()
            }
        }
        // Pairs the latest queue count with the saving flag, so a change to either one
        // re-evaluates the text visibility below.
        LiveDataMediators.notNulls(
            cameraStatusModel.burstQueueingCount,
            cameraStatusModel.saving
        ) { count, saving ->
            Pair(count, saving)
        }.observe(lifecycleOwner) {
            val (queueingCount, isSaving) = it
            // Any queued shot shows the text; it is hidden only when the queue is empty and saving
            // has finished. For example, with the count falling from 2 to 0 while saving is still
            // true, neither branch runs, so the text stays visible until saving turns false.
            if (queueingCount!! > 0) {
                proModeFinderOverlayUiState.setSavingProcessTextVisible(true)
            } else if (!isSaving) {
                proModeFinderOverlayUiState.setSavingProcessTextVisible(false)
            }
        }
        // The UI state is the one source for the text's visibility; the observer above only writes
        // to it, and this observer applies it to the view.
        proModeFinderOverlayUiState.isSavingProcessTextVisible.observe(lifecycleOwner) { isVisible ->
            when (isVisible!!) {
                true -> showSavingProcessTextView()
                false -> hideSavingProcessTextView()
            }
        }
        // Orientations other than the three handled leave the last applied layout in place.
        orientationViewModel.layoutOrientation.observe(lifecycleOwner) { orientation ->
            when (orientation) {
                LayoutOrientation.LANDSCAPE -> {
                    // On large displays the text sits against the start edge and is centered
                    // vertically; otherwise it sits at the bottom.
                    if (this.binding.root.context.isLargeDisplaySize()) {
                        alignSavingProgressToStart()
                    } else {
                        alignSavingProgressToBottom()
                    }
                }

                LayoutOrientation.PORTRAIT -> {
                    // The portrait width is the window width minus the horizontal margin on both
                    // sides, e.g. a 1080 px window with a 24 px margin gives 1032 px.
                    val windowManager =
                        binding.root.context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
                    val metrics = windowManager.currentWindowMetrics
                    val bounds = metrics.bounds
                    val screenWidth: Int = bounds.width()
                    binding.savingProcessText.adjustLayoutParams {
                        width = screenWidth - (binding.root.resources.getDimensionPixelSize(
                            R.dimen.saving_process_text_portrait_margin_horizontal
                        ) * 2)
                    }
                    // Top alignment ties start and end to the parent with no margin, so the text
                    // is centered horizontally below the portrait top margin.
                    alignSavingProgressToTop(
                        binding.root.resources.getDimensionPixelSize(
                            R.dimen.saving_process_text_portrait_margin_top
                        )
                    )
                }

                // Reverse landscape mirrors landscape on large displays by anchoring to the end
                // edge; smaller displays use the fixed landscape width, top-aligned.
                LayoutOrientation.REVERSE_LANDSCAPE -> {
                    if (this.binding.root.context.isLargeDisplaySize()) {
                        alignSavingProgressToEnd()
                    } else {
                        binding.savingProcessText.adjustLayoutParams {
                            width =
                                binding.root.resources.getDimensionPixelSize(
                                    R.dimen.saving_process_text_landscape_width
                                )
                        }
                        alignSavingProgressToTop(
                            binding.root.resources.getDimensionPixelSize(
                                R.dimen.saving_process_text_landscape_margin_top
                            )
                        )
                    }
                }

                else -> {}
            }
        }
    }

    /**
     * Clears the END anchor so the START link and its margin alone decide the horizontal position;
     * TOP and BOTTOM both link to the parent to center the text vertically.
     */
    private fun alignSavingProgressToStart() {
        binding.savingProcessText.adjustLayoutParams {
            width = binding.root.resources.getDimensionPixelSize(
                R.dimen.saving_process_text_landscape_width
            )
        }
        val startMargin =
            binding.root.resources.getDimensionPixelSize(R.dimen.saving_process_text_landscape_margin_start)
        binding.captureProgressRoot.let {
            val cs = ConstraintSet()
            // Cloning copies the root's current constraints so that only the text's anchors
            // change; applyTo writes the edited set back to the root.
            cs.clone(it)
            cs.clear(R.id.saving_process_text, ConstraintSet.END)
            cs.connect(
                R.id.saving_process_text,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )
            cs.connect(
                R.id.saving_process_text,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
            cs.connect(
                R.id.saving_process_text,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                startMargin
            )
            cs.applyTo(it)
        }
    }

    /**
     * Clears BOTTOM so the TOP link with the given margin sets the vertical position, undoing any
     * bottom anchoring left by an earlier orientation.
     */
    private fun alignSavingProgressToTop(topMargin: Int) {
        binding.captureProgressRoot.let {
            val cs = ConstraintSet()
            cs.clone(it)
            cs.clear(R.id.saving_process_text, ConstraintSet.BOTTOM)
            cs.connect(
                R.id.saving_process_text,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            cs.connect(
                R.id.saving_process_text,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                topMargin
            )
            cs.connect(
                R.id.saving_process_text,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )
            cs.applyTo(it)
        }
    }

    /**
     * Start alignment mirrored: START is cleared, and the END link with the end margin sets the
     * horizontal position, with vertical centering in the parent.
     */
    private fun alignSavingProgressToEnd() {
        binding.savingProcessText.adjustLayoutParams {
            width = binding.root.resources.getDimensionPixelSize(
                R.dimen.saving_process_text_landscape_width
            )
        }
        val endMargin =
            binding.root.resources.getDimensionPixelSize(R.dimen.saving_process_text_landscape_margin_end)
        binding.captureProgressRoot.let {
            val cs = ConstraintSet()
            cs.clone(it)
            cs.clear(R.id.saving_process_text, ConstraintSet.START)
            cs.connect(
                R.id.saving_process_text,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                endMargin
            )
            cs.connect(
                R.id.saving_process_text,
                ConstraintSet.TOP,
                ConstraintSet.PARENT_ID,
                ConstraintSet.TOP,
                0
            )
            cs.connect(
                R.id.saving_process_text,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                0
            )
            cs.applyTo(it)
        }
    }

    /**
     * Clears TOP so the BOTTOM link with the bottom margin places the text, horizontally centered
     * between the parent's start and end.
     */
    private fun alignSavingProgressToBottom() {
        binding.savingProcessText.adjustLayoutParams {
            width = binding.root.resources.getDimensionPixelSize(
                R.dimen.saving_process_text_landscape_width
            )
        }
        val bottomMargin =
            binding.root.resources.getDimensionPixelSize(R.dimen.saving_process_text_landscape_margin_bottom)
        binding.captureProgressRoot.let {
            val cs = ConstraintSet()
            cs.clone(it)
            cs.clear(R.id.saving_process_text, ConstraintSet.TOP)
            cs.connect(
                R.id.saving_process_text,
                ConstraintSet.START,
                ConstraintSet.PARENT_ID,
                ConstraintSet.START,
                0
            )
            cs.connect(
                R.id.saving_process_text,
                ConstraintSet.END,
                ConstraintSet.PARENT_ID,
                ConstraintSet.END,
                0
            )
            cs.connect(
                R.id.saving_process_text,
                ConstraintSet.BOTTOM,
                ConstraintSet.PARENT_ID,
                ConstraintSet.BOTTOM,
                bottomMargin
            )
            cs.applyTo(it)
        }
    }

    private fun showSavingProcessTextView() {
        binding.savingProcessText.visibility = View.VISIBLE
    }

    private fun hideSavingProcessTextView() {
        // INVISIBLE rather than GONE keeps the view measured, so the constraints set above still
        // resolve while the text is hidden.
        binding.savingProcessText.visibility = View.INVISIBLE
    }

    private fun showBurstQueueingProgressView() {
        binding.burstQueueingProgressContainer.visibility = View.VISIBLE
    }

    private fun setBurstQueueingMax(max: Int) {
        // Set from settings before or after progress; the bar shows progress relative to whichever
        // maximum is current.
        binding.burstQueueingProgress.max = max
    }

    private fun setBurstQueueingProgress(progress: Int) {
        binding.burstQueueingProgress.progress = progress
    }

    private fun hideBurstQueueingProgressView() {
        binding.burstQueueingProgressContainer.visibility = View.INVISIBLE
    }
}
