package jp.co.draratro.mc.camera.util

import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityManager
import jp.co.draratro.mc.camera.CameraApplication
import jp.co.draratro.mc.camera.configuration.parameters.VolumeKey
import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings

/**
 * The state of the system's accessibility services, as the camera's screens need it.
 */
object AccessibilityUtil {
    private val accessibilityManager: AccessibilityManager
        get() = CameraApplication.getContext()
            .getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager

    /**
     * True while a screen reader such as TalkBack explores the screen by touch.
     */
    @get:JvmName("isTalkBackOn")
    val isTalkBackEnabled: Boolean
        get() = accessibilityManager.let { it.isEnabled && it.isTouchExplorationEnabled }

    fun isTalkBackEnabled(): Boolean = isTalkBackEnabled

    /**
     * True while any accessibility service is on.
     */
    fun isAccessibilityEnabled(): Boolean = accessibilityManager.isEnabled

    /**
     * True when a screen reader user can take pictures with the volume keys: TalkBack is on and
     * the volume keys are set to work as the camera key.
     */
    val isVolumeKeyShutterEnabled: Boolean
        get() = isTalkBackEnabled &&
                CameraProSetting.getInstance().get(CommonSettings.VOLUME_KEY) == VolumeKey.HW_CAMERA_KEY

    /**
     * Tells the listener when TalkBack (touch exploration) is switched on or off.
     */
    fun register(listener: AccessibilityManager.TouchExplorationStateChangeListener) {
        accessibilityManager.addTouchExplorationStateChangeListener(listener)
    }

    fun unregister(listener: AccessibilityManager.TouchExplorationStateChangeListener) {
        accessibilityManager.removeTouchExplorationStateChangeListener(listener)
    }

    /**
     * Runs the action once the view's window has input focus, so that an accessibility event it
     * sends is not lost while a window (a dialog, a menu) is still taking focus.
     */
    fun watchFocused(view: View, action: () -> Unit) {
        if (view.hasWindowFocus()) {
            view.post { action() }
            return
        }
        val observer = view.viewTreeObserver
        observer.addOnWindowFocusChangeListener(object : ViewTreeObserver.OnWindowFocusChangeListener {
            override fun onWindowFocusChanged(hasFocus: Boolean) {
                if (!hasFocus) return
                if (observer.isAlive) {
                    observer.removeOnWindowFocusChangeListener(this)
                } else {
                    view.viewTreeObserver.removeOnWindowFocusChangeListener(this)
                }
                view.post { action() }
            }
        })
    }
}
