package jp.co.draratro.mc.camera.view.viewbinder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.R
import jp.co.draratro.mc.camera.databinding.FragmentCommonOperationThermalNoticeBinding
import jp.co.draratro.mc.camera.view.MessageController
import jp.co.draratro.mc.camera.view.messagedialog.DialogId
import jp.co.draratro.mc.camera.view.orientation.toRotation
import jp.co.draratro.mc.camera.view.viewmodel.OrientationViewModel

/**
 * ViewBinder for the cooling mode notice. The binding shows and hides the notice from
 * ThermalUiState; this binder fills in its message, opens the cooling mode dialog from the info
 * button and turns the button with the layout orientation.
 */
class ThermalNoticeViewBinder(
    private val binding: FragmentCommonOperationThermalNoticeBinding,
    private val messageController: MessageController,
    private val orientationViewModel: OrientationViewModel
) : DefaultLifecycleObserver {

    private val lifecycleOwner: LifecycleOwner
        get() = binding.lifecycleOwner!!

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        binding.message.setText(R.string.camera_strings_dialog_cooling_mode_txt)
        binding.infoButton.setOnClickListener {
            messageController.showDialog(DialogId.COOLING_MODE)
        }
        orientationViewModel.layoutOrientation.observe(lifecycleOwner) { orientation ->
            binding.infoButton.rotation = orientation.toRotation()
        }
    }
}
