/*
 * AudioLevelWidget variant whose inflateRootView fills the widget with the external display
 * layout. The two-argument inflate with a non-null root attaches that layout as children of this
 * view.
 */
package jp.co.draratro.mc.camera.view.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import jp.co.draratro.mc.camera.R

/**
 * AudioLevelWidget for external display.
 */
class ExternalDisplayAudioLevelWidget(context: Context, attrs: AttributeSet) :
    AudioLevelWidget(context, attrs) {

    override fun inflateRootView() {
        LayoutInflater.from(context)
            .inflate(R.layout.widget_audio_level_external_display, this as ViewGroup)
    }
}
