/*
 * Delegated Int property that hands every newly assigned value to the fragment's recording
 * indicator update.
 */
package jp.co.draratro.mc.camera.view.fragment

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class RecordingIndicatorProperty(initialValue: Int, private val fragment: ExternalDisplayFragment) :
        ObservableProperty<Int>(initialValue) {
    /**
     * Runs after each assignment, even when the new value equals the old one.
     */
    override fun afterChange(property: KProperty<*>, oldValue: Int, newValue: Int) {
        fragment.updateRecordingIndicator(newValue)
    }
}
