package jp.co.draratro.mc.camera.idd.core

// This interface should implements by the class which value is a number.
interface IddNumber {
    /**
     * Number lets each implementer choose its own numeric type.
     */
    fun toNumber(): Number
}
