/*
 * Microphone labels for logging, with a mapper from the Mic setting to the internal variants.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.Mic

enum class IddMic : IddSettingValue {
    EXTERNAL,
    INTERNAL_LR,
    INTERNAL_REAR,
    INTERNAL_TOP;

    companion object {
        /**
         * This when has no else, so it must cover every Mic value; it never returns EXTERNAL, and
         * a new Mic constant will not compile until it is mapped.
         */
        fun getMicTypeFromSetting(value: Mic): IddMic {
            return when (value) {
                Mic.LR -> INTERNAL_LR
                Mic.REAR -> INTERNAL_REAR
                Mic.TOP -> INTERNAL_TOP
            }
        }
    }
}
