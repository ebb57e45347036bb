/*
 * Names three slots that key MemoryRecallData's map and its selected mode.
 */
package jp.co.draratro.mc.camera.configuration.parameters

enum class MrMode {
    MR1,
    MR2,
    MR3
}
