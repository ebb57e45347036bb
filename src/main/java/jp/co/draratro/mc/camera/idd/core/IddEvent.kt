package jp.co.draratro.mc.camera.idd.core

import com.google.protobuf.GeneratedMessageLite

/**
 * An event that can be sent through [IddManager].
 */
interface IddEvent {
    /**
     * getProbeEvent may return null; IddManager passes it to Idd.addEvent unchanged.
     */
    val type: String

    /** used as the argument of [Idd.addEvent](#Idd.addEvent).                        */
    fun getProbeEvent(): GeneratedMessageLite?

    fun getProbeDump(): String
}
