/*
 * Carries a storage type together with its state and passes both, type first, to
 * onStorageStateChanged of the listener it is invoked with.
 */
package jp.co.draratro.mc.camera.view

import jp.co.draratro.mc.camera.storage.Storage

internal class StorageStateChangedEvent(private val type: Storage.StorageType, private val state: Storage.StorageState) : ((CameraEventListener) -> Unit) {
    override fun invoke(listener: CameraEventListener): Unit =
            listener.onStorageStateChanged(type, state)
}
