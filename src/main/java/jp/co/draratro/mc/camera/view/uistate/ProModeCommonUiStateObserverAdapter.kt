/*
 * Wraps a lambda as a LiveData Observer that forwards each changed value to it. Equality and hash
 * come from the wrapped function, so two wrappers around the same lambda count as one observer.
 */
package jp.co.draratro.mc.camera.view.uistate

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class ProModeCommonUiStateObserverAdapter(private val function: (Any?) -> Unit) :
    Observer<Any?>,
    FunctionAdapter {

    /**
     * Compares only the delegates, so any other FunctionAdapter observer wrapping the same
     * function is equal to this one.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> &&
            other is FunctionAdapter &&
            this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun getFunctionDelegate(): Function<*> = function

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        function.invoke(value)
    }
}
