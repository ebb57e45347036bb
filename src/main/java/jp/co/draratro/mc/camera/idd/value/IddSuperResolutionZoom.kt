/*
 * Boolean setting value for super resolution zoom with its own labels.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.SuperResolutionZoom

/**
 * "AI Super Resolution Zoom" setting.
 */
class IddSuperResolutionZoom(value: SuperResolutionZoom) : IddUserSettingBooleanValue<SuperResolutionZoom>(value) {
    /**
     * Overrides the inherited string so that false reads as DIGITAL_ZOOM.
     */
    override fun toString() = if (value.booleanValue) "AI_SUPER_RESOLUTION_ZOOM" else "DIGITAL_ZOOM"
}
