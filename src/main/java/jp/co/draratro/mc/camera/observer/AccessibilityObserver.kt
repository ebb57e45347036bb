package jp.co.draratro.mc.camera.observer

import android.view.accessibility.AccessibilityManager
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jp.co.draratro.mc.camera.util.AccessibilityUtil
import jp.co.draratro.mc.camera.view.viewmodel.SystemStatusModel

/**
 * Keeps the TalkBack state of [systemStatusModel] current while its owner is started: the state
 * is read again on start, since it may have changed while the camera was in the background.
 */
class AccessibilityObserver(
    private val systemStatusModel: SystemStatusModel
) : DefaultLifecycleObserver {

    private val listener = AccessibilityManager.TouchExplorationStateChangeListener { enabled ->
        systemStatusModel.setTalkBackState(enabled)
    }

    override fun onStart(owner: LifecycleOwner) {
        AccessibilityUtil.register(listener)
        systemStatusModel.setTalkBackState(AccessibilityUtil.isTalkBackEnabled())
    }

    override fun onStop(owner: LifecycleOwner) {
        AccessibilityUtil.unregister(listener)
    }
}
