/*
 * Two-level thermal status enum: NORMAL or HIGH, in that order.
 */
package jp.co.draratro.mc.camera.idd.value

enum class IddThermalStatus {
    NORMAL,
    HIGH
}
