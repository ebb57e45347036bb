/*
 * Forwards storage events to at most one registered listener: storage state with recording flags,
 * storage size and recording file size. Registering replaces any earlier listener, unregistering
 * clears it, and while none is set each notify call does nothing.
 */
package jp.co.draratro.mc.camera;

import jp.co.draratro.mc.camera.storage.Storage;

public class StorageStatusNotifierImpl implements StorageStatusNotifier {
    /**
     * Single slot, so a second registration overwrites the first; null means events are dropped.
     */
    private StorageStateListener mStorageStateListener;

    StorageStatusNotifierImpl() {}

    @Override
    public void registerStorageStateListener(StorageStateListener storageStateListener) {
        mStorageStateListener = storageStateListener;
    }

    @Override
    public void unregisterSystemEventListener() {
        mStorageStateListener = null;
    }

    public void notifyStorageStateChanged(Storage.StorageType storageType, Storage.StorageState storageState, boolean isRecording, boolean canRecord) {
        // Reading the field once into a local means the null check and the call use the same
        // reference, even if the field is cleared in between.
        StorageStateListener listener = mStorageStateListener;
        if(listener != null) {
            listener.onStorageStateChanged(storageType, storageState, isRecording, canRecord);
        }
    }

    public void onStorageSizeChanged(Storage.StorageType storageType, long nSize) {
        StorageStateListener listener = mStorageStateListener;
        if(listener != null) {
            listener.onStorageSizeChanged(storageType, nSize);
        }
    }

    public void onRecordingFileSizeChanged(long nSize) {
        StorageStateListener listener = mStorageStateListener;
        if(listener != null) {
            listener.onRecordingFileSizeChanged(nSize);
        }
    }
}
