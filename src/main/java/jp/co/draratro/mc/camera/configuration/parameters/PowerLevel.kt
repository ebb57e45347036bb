/*
 * Three levels with ordinals 0, 1 and 2 in declaration order.
 */
package jp.co.draratro.mc.camera.configuration.parameters

public enum class PowerLevel {
    NO_LEVEL,
    LEVEL_1,
    LEVEL_2
}
