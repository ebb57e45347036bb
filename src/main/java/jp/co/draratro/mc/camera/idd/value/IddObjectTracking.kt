/*
 * Holds mutable tracking flags and renders them as one of three labels.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.idd.core.IddString

class IddObjectTracking(
    var enabled: Boolean = false,
    var tracking: Boolean = false
) :
    IddString {
    /**
     * The enabled flag is checked first, so tracking is ignored while tracking is disabled; for
     * example, enabled=false with tracking=true gives OBJECT_TRACKING_OFF.
     */
    override fun toString(): String {
        return if (!enabled) {
            "OBJECT_TRACKING_OFF"
        } else {
            if (tracking) {
                "OBJECT_TRACKING_TARGET_ON"
            } else {
                "OBJECT_TRACKING_TARGET_OFF"
            }
        }
    }
}
