/*
 * LiveData operators built on MediatorLiveData, which follows its source only while it is observed
 * itself.
 */
package jp.co.draratro.mc.camera.util

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

fun <T> LiveData<T>.filter(filter: (value: T) -> Boolean): LiveData<T> =
    MediatorLiveData<T>().also { mediatorLiveData ->
        mediatorLiveData.addSource(this) { value ->
            if (filter(value)) {
                mediatorLiveData.value = value
            }
        }
    }

fun <T> MutableLiveData<T>.asLiveData(): LiveData<T> = this

/**
 * The current value is copied at once, so readers see it before any observer is attached.
 */
fun <T> LiveData<T>.post(): MediatorLiveData<T> {
    return MediatorLiveData<T>().also { mediator ->
        value?.let { value ->
            mediator.value = value
        }
        // Later source changes are posted, so they reach the main thread asynchronously, and quick
        // successive changes may merge into the latest one.
        mediator.addSource(this) {
            mediator.postValue(this.value)
        }
    }
}
