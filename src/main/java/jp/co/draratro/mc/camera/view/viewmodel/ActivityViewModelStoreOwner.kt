/*
 * Supplies a ViewModelStore tied to one activity's lifecycle, and a default factory that builds
 * ActivityViewModel subclasses with that activity.
 */
package jp.co.draratro.mc.camera.view.viewmodel

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ActivityViewModelStoreOwner(private val activity: ComponentActivity) : ViewModelStoreOwner,
    HasDefaultViewModelProviderFactory, DefaultLifecycleObserver {

    private val store: ViewModelStore

    init {
        // Observing here makes onDestroy clear the store on every activity destroy, configuration
        // changes included.
        activity.lifecycle.addObserver(this)
        store = ViewModelStore()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        // Calls onCleared on each held ViewModel and empties the store.
        store.clear()
    }

    override val viewModelStore: ViewModelStore
        get() = store

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                if (ActivityViewModel::class.java.isAssignableFrom(modelClass)) {
                    // The subclass needs a public constructor whose parameter type is exactly
                    // Activity; otherwise getConstructor throws NoSuchMethodException.
                    return modelClass.getConstructor(Activity::class.java)
                        .newInstance(activity)
                }
                // Any class outside the ActivityViewModel hierarchy is rejected.
                throw IllegalArgumentException("Unknown ViewModel class: ${modelClass.name}")
            }
        }
}
