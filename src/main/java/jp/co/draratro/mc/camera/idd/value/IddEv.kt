/*
 * Wraps an exposure value setting as an IddSettingValue and turns it into a fixed text label in
 * toString.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.Ev

class IddEv(
        /**
         * Exposure value setting.
         */
        val value: Ev
):IddSettingValue {

    /**
     * Each Ev constant has its own label, so Ev.M4_3 gives "M1_3" and Ev.P6_3 gives "P2_0". The
     * when has no else, so a new Ev constant will not compile until it is mapped here.
     */
    override fun toString(): String {
        return when(value){
            Ev.M6_3 -> "M2_0"
            Ev.M5_3 -> "M1_7"
            Ev.M4_3 -> "M1_3"
            Ev.M3_3 -> "M1_0"
            Ev.M2_3 -> "M0_7"
            Ev.M1_3 -> "M0_3"
            Ev.ZERO -> "ZERO"
            Ev.P1_3 -> "P0_3"
            Ev.P2_3 -> "P0_7"
            Ev.P3_3 -> "P1_0"
            Ev.P4_3 -> "P1_3"
            Ev.P5_3 -> "P1_7"
            Ev.P6_3 -> "P2_0"
        }
    }
}
