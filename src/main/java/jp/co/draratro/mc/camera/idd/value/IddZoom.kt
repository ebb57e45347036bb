/*
 * Holds a zoom factor, 1.0 by default, and reports it as a number cut to two decimals, which
 * toString also prints.
 */
package jp.co.draratro.mc.camera.idd.value

import java.math.BigDecimal
import java.math.RoundingMode

import jp.co.draratro.mc.camera.idd.core.IddNumber

public class IddZoom : IddNumber {
    /**
     * Zoom value of zoom setting.
     */
    public val value: Float

    override fun toString(): String {
        return toNumber().toString()
    }

    public constructor() {
        this.value = 1.0f
    }

    public constructor(value: Float) {
        this.value = value
    }

    // Truncated to two decimal places
    override fun toNumber(): Number {
        // Parsing value.toString() keeps 1.1f as 1.10, and 2.349f becomes 2.34 because DOWN
        // truncates.
        return BigDecimal(value.toString()).setScale(2, RoundingMode.DOWN)
    }
}
