/*
 * Maps capture state to logging labels: Wrapper translates a CapturingMode, while the PANORAMA,
 * GOOGLE_LENS and UNKNOWN objects carry fixed labels for states that a CapturingMode does not
 * cover.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode

sealed class IddMode : IddSettingValue {
    class Wrapper(val value: CapturingMode) : IddMode() {
        override fun toString(): String {
            return when (value) {
                // Photo and video one-shot share a single label.
                CapturingMode.PHOTO_ONE_SHOT,
                CapturingMode.VIDEO_ONE_SHOT
                -> "ONE_SHOT"
                // Photo pro modes get bare letters, while video pro modes keep their full names;
                // for example, PHOTO_PRO_S gives "S" but VIDEO_PRO_S gives "VIDEO_PRO_S".
                CapturingMode.PHOTO_PRO_P -> "P"
                CapturingMode.PHOTO_PRO_S -> "S"
                CapturingMode.PHOTO_PRO_M -> "M"
                CapturingMode.VIDEO_PRO_P -> "VIDEO_PRO_P"
                CapturingMode.VIDEO_PRO_S -> "VIDEO_PRO_S"
                CapturingMode.VIDEO_PRO_M -> "VIDEO_PRO_M"
                CapturingMode.PHOTO_BOKEH -> "PHOTO_BOKEH"
                CapturingMode.VIDEO_BASIC -> "VIDEO"
                // QUICK_RECORD is reported as "PHOTO", the same as basic photo.
                CapturingMode.PHOTO_BASIC,
                CapturingMode.QUICK_RECORD
                -> "PHOTO"
                CapturingMode.VIDEO_SLOW_MOTION -> "VIDEO_SLOW"
                CapturingMode.VIDEO_STREAMING -> "LIVE_STREAMING"
                // Photo and video macro both report "TELE_MACRO".
                CapturingMode.PHOTO_MACRO,
                CapturingMode.VIDEO_MACRO
                -> "TELE_MACRO"
                CapturingMode.VIDEO_BOKEH -> "VIDEO_BOKEH"
                CapturingMode.PHOTO_HI_RESOLUTION -> "HI_RESOLUTION"
                else -> "UNKNOWN"
            }
        }
    }

    object PANORAMA : IddMode() {
        override fun toString(): String {
            return "PANORAMA"
        }
    }

    object GOOGLE_LENS : IddMode() {
        override fun toString(): String {
            return "GOOGLE_LENS"
        }
    }

    /**
     * This has the same text as a Wrapper whose mode reaches the else branch, so the two cannot be
     * told apart in the output.
     */
    object UNKNOWN : IddMode() {
        override fun toString(): String {
            return "UNKNOWN"
        }
    }
}
