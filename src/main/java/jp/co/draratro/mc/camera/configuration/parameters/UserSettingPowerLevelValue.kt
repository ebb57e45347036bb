/*
 * Contract for setting values that expose a PowerLevel through a read-only powerLevel property.
 */
package jp.co.draratro.mc.camera.configuration.parameters

interface UserSettingPowerLevelValue {
    val powerLevel: PowerLevel
}
