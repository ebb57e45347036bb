/*
 * Binds the camera header's status views (thermal warning, remote control, endurance mode, network
 * icon and bitrate) to LiveData from the binding's view models, and turns the network state area
 * to follow the layout orientation. The binder registers itself as a lifecycle observer when it is
 * built, so the binding's lifecycle owner and view models must already be set. onCreate creates
 * the indicators, attaches every observer and adds a layout-change listener, which onDestroy
 * removes. An orientation change rotates and shifts the network state area and swaps which of the
 * bitrate text and network icon sits at the parent's start.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet.END
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.START
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeIndicatorBinding
import jp.co.draratro.mc.camera.util.adjustConstrain
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.viewmodel.SystemStatusModel
import jp.co.draratro.mc.camera.viewfinder.indicators.Indicator
import jp.co.draratro.mc.camera.viewfinder.indicators.NetworkStateIndicator

class StatusIndicatorViewBinder(private val binding: FragmentBasicModeIndicatorBinding) : DefaultLifecycleObserver {

    private val context = binding.root.context

    /**
     * checkNotNull is run on each read, so a missing lifecycle owner throws IllegalStateException
     * at the point of use.
     */
    private val lifecycleOwner get() = checkNotNull(binding.lifecycleOwner)

    private val systemStatusModel: SystemStatusModel get() = checkNotNull(binding.systemStatusModel)

    private val indicatorUiState get() = checkNotNull(binding.indicatorUiState)

    private val orientationViewModel get() = checkNotNull(binding.orientationViewModel)

    /**
     * Set only in onCreate; the thermal observer uses it, so no value may reach
     * notifyThermalStatus before onCreate runs.
     */
    private lateinit var thermalIndicator: Indicator

    private lateinit var networkStateIndicator: NetworkStateIndicator

    // Re-applies the rotation whenever the network state area is laid out again.
    private val infoLayoutChangeListener =
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            orientationViewModel.layoutOrientation.value?.also { rotateInfoContainer(it) }
        }

    init {
        // Needs binding.lifecycleOwner already set, otherwise construction throws; if the
        // lifecycle is already past CREATED, the lifecycle dispatches onCreate as soon as the
        // observer is added.
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        thermalIndicator = Indicator(binding.thermal)

        networkStateIndicator = NetworkStateIndicator(binding.networkIcon, context)

        // Every observer here reads its value with !!, so each LiveData must hold a non-null value
        // when it emits.
        systemStatusModel.isThermalWarning.observe(lifecycleOwner) { notifyThermalStatus(it!!) }

        systemStatusModel.isRemoconConnected.observe(lifecycleOwner) {
            if (it!!) {
                binding.remoteControl.setImageResource(R.drawable.camera_header_bt_remote_control_connected_icn)
                binding.remoteControl.contentDescription = getString(R.string.ble_remote_control_accessibility_device_connected_txt)
            } else {
                binding.remoteControl.setImageResource(R.drawable.camera_header_bt_remote_control_disconnected_icn)
                binding.remoteControl.contentDescription = getString(R.string.ble_remote_control_accessibility_device_disconnected_txt)
            }
        }
        systemStatusModel.isEnduranceModeActivate.observe(lifecycleOwner) {
            if (it!!) {
                binding.enduranceMode.setImageResource(R.drawable.camera_header_endurance_mode_on_available_icn)
                binding.enduranceMode.contentDescription = getString(R.string.ble_remote_control_accessibility_endurance_mode_available_txt)
            } else {
                binding.enduranceMode.setImageResource(R.drawable.camera_header_endurance_mode_on_unavailable_icn)
                binding.enduranceMode.contentDescription = getString(R.string.ble_remote_control_accessibility_endurance_mode_unavailable_txt)
            }
        }

        indicatorUiState.connectLevel.observe(lifecycleOwner) {
            // Both the connectLevel and networkState observers redraw the icon from the pair,
            // taking the other LiveData's current value, so both must hold a value before either
            // one emits.
            networkStateIndicator.updateNetworkIcon(indicatorUiState.networkState.value!!, it)
        }

        indicatorUiState.networkState.observe(lifecycleOwner) {
            networkStateIndicator.updateNetworkIcon(it!!, indicatorUiState.connectLevel.value!!)
        }

        indicatorUiState.streamingBitrate.observe(lifecycleOwner) {
            // A bitrate of 12 gives "12" followed by the unit string, and the same text is used as
            // the content description.
            val text = "$it${getString(R.string.camera_strings_bitrate_mbps_txt)}"
            binding.bitrateValue.setText(text)
            binding.bitrateValue.contentDescription = text
        }

        orientationViewModel.layoutOrientation.observe(lifecycleOwner) { orientation ->
            rotateInfoContainer(orientation!!)
            adjustContainerConstrain(orientation)
        }

        // Width and height read as 0 before the first layout, so the first rotation from the
        // orientation observer may use zero sizes; this listener applies it again once the area
        // has its real size.
        binding.networkStateArea.addOnLayoutChangeListener(infoLayoutChangeListener)
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        binding.networkStateArea.removeOnLayoutChangeListener(infoLayoutChangeListener)
    }

    private fun notifyThermalStatus(isWarning: Boolean) {
        // The state is set first, then the view is shown only while a warning is active.
        thermalIndicator.set(isWarning)
        if (isWarning) {
            thermalIndicator.show()
        } else {
            thermalIndicator.hide()
        }
    }

    private fun getString(resId: Int) = binding.root.context.getString(resId)

    /**
     * Rotates network status area (bitrate and network icon), center to the stable layout.
     * If the area's width and height are same, no additional translation should be added.
     */
    private fun rotateInfoContainer(layoutOrientation: LayoutOrientation) {
        val infoAreaWidth = binding.networkStateArea.width
        val infoAreaHeight = binding.networkStateArea.height
        // Rotation turns the view about its centre, so a landscape turn of a 200 by 40 area leaves
        // a 40 by 200 box with its left edge at 80 and its top at -80; shifting by (40-200)/2 =
        // -80 in X and (200-40)/2 = 80 in Y puts that corner back at 0,0.
        val translationX = when (layoutOrientation) {
            LayoutOrientation.PORTRAIT, LayoutOrientation.REVERSE_PORTRAIT -> 0f
            LayoutOrientation.LANDSCAPE, LayoutOrientation.REVERSE_LANDSCAPE -> (infoAreaHeight - infoAreaWidth) / 2f
        }
        val translationY = when (layoutOrientation) {
            LayoutOrientation.PORTRAIT, LayoutOrientation.REVERSE_PORTRAIT -> 0f
            LayoutOrientation.LANDSCAPE, LayoutOrientation.REVERSE_LANDSCAPE -> (infoAreaWidth - infoAreaHeight) / 2f
        }
        listOf(binding.networkStateArea).forEach {
            // Portrait orientations get zero translation, so any earlier landscape shift is
            // cleared.
            it.rotation = layoutOrientation.toRotation()
            it.translationX = translationX
            it.translationY = translationY
        }
    }

    // In REVERSE_LANDSCAPE the network icon follows the bitrate; otherwise the bitrate follows the network icon.
    private fun adjustContainerConstrain(layoutOrientation: LayoutOrientation) {
        when (layoutOrientation) {
            LayoutOrientation.REVERSE_LANDSCAPE -> {
                // The bitrate is pinned to the parent's start and the icon follows it, separated
                // by the text_margin_start_8 dimension.
                binding.bitrateValue.adjustConstrain { id -> connect(id, START, PARENT_ID, START) }
                binding.networkIcon.adjustConstrain { id ->
                    connect(
                        id, START, R.id.bitrate_value, END,
                        context.resources.getDimensionPixelSize(R.dimen.text_margin_start_8)
                    )
                }
            }
            else -> {
                // This is the reverse of the branch above: the icon takes the parent's start and
                // the bitrate follows it with the same margin.
                binding.networkIcon.adjustConstrain { id -> connect(id, START, PARENT_ID, START) }
                binding.bitrateValue.adjustConstrain { id ->
                    connect(
                        id, START, R.id.network_icon, END,
                        context.resources.getDimensionPixelSize(R.dimen.text_margin_start_8)
                    )
                }
            }
        }
    }
}
