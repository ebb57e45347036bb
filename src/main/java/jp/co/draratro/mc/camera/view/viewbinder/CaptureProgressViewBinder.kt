/*
 * Drives the burst-shot counter from the camera status model. Once the lifecycle reaches onCreate,
 * each count change either updates the counter when it is positive or hides it.
 */
package jp.co.draratro.mc.camera.view.viewbinder

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.databinding.FragmentBasicModeCaptureStateBinding
import jp.co.draratro.mc.camera.view.viewmodel.CameraStatusModel

class CaptureProgressViewBinder(private val binding: FragmentBasicModeCaptureStateBinding) : DefaultLifecycleObserver {

    private val lifecycleOwner get() = binding.lifecycleOwner!!
    private val cameraStatusModel get() = binding.cameraStatusModel!!

    /**
     * Runs at construction, so the binding's lifecycle owner must already be set or the non-null
     * assertion throws.
     */
    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    override fun onCreate(owner: LifecycleOwner) {
        cameraStatusModel.continuousShootingCount.observe(lifecycleOwner) {
            if (it > 0) {
                binding.burstCount.update(it)
            } else {
                binding.burstCount.hide()
            }
        }
    }
}
