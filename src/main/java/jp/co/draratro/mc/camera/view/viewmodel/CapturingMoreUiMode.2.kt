package jp.co.draratro.mc.camera.view.viewmodel

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode

/**
 * VIDEO_MACRO and PHOTO_MACRO both map to TELE_MACRO; any mode without an entry in More gives
 * null.
 */
fun CapturingMode.toMoreUiMode(): CapturingMoreUiMode? = when (this) {
    CapturingMode.VIDEO_STREAMING -> CapturingMoreUiMode.LIVE_STREAMING
    CapturingMode.VIDEO_BOKEH -> CapturingMoreUiMode.BOKEH_VIDEO
    CapturingMode.VIDEO_MACRO -> CapturingMoreUiMode.TELE_MACRO
    CapturingMode.PHOTO_HI_RESOLUTION -> CapturingMoreUiMode.HI_RESOLUTION
    CapturingMode.PHOTO_MACRO -> CapturingMoreUiMode.TELE_MACRO
    else -> null
}
