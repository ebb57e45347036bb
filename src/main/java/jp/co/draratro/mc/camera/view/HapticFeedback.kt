package jp.co.draratro.mc.camera.view

import android.view.View

import jp.co.draratro.mc.camera.setting.CameraProSetting
import jp.co.draratro.mc.camera.setting.CommonSettings

import kotlin.jvm.JvmStatic

object HapticFeedback {
    const val EFFECT_HEAVY_CLICK = 1
    const val EFFECT_TICK = 4

    /**
     * Performs haptic feedback on the view if it is enabled in the settings.
     *
     * @param view the view to perform the feedback on.
     * @param effect the haptic feedback constant.
     */
    @JvmStatic
    fun perform(view: View, effect: Int) {
        // The setting is read on every call, so a change applies to the next feedback.
        val hapticFeedback = CameraProSetting.getInstance().get(CommonSettings.HAPTIC_FEEDBACK)
        if (hapticFeedback.booleanValue) {
            view.performHapticFeedback(effect)
        }
    }
}
