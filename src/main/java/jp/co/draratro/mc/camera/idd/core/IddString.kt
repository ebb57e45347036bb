package jp.co.draratro.mc.camera.idd.core

// This interface should implements by the class which value is string but the toString() is formatted to another value.
interface IddString {
    /**
     * toString returns the formatted value, not the class's usual string.
     */
    override fun toString(): String
}
