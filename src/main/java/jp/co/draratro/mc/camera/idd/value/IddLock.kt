/*
 * Two-state setting value; its default enum string form is ON or OFF.
 */
package jp.co.draratro.mc.camera.idd.value

enum class IddLock : IddSettingValue {
    ON,
    OFF;
}
