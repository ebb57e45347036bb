package jp.co.draratro.mc.camera.storage;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.view.contentsview.contents.Content;

/**
 * The app's view of where pictures and videos go: the internal (primary shared) storage and the
 * removable memory card, the state of each and the room left on it. Saving requests are pushed
 * here and written by the {@link SavingTaskManager}.
 * The states are read again whenever a medium is mounted, removed or ejected, and after each
 * saving; every check ends with {@link StorageReadyState#COMPLETED} to the listeners.
 */
public class Storage {

    /**
     * Below this many free bytes a storage counts as FULL. The recorder keeps the same amount free
     * for the file index it writes when it stops.
     */
    private static final long FULL_THRESHOLD_BYTES = 10L * 1024 * 1024;

    public enum StorageType {
        INTERNAL,
        EXTERNAL_CARD
    }

    public enum StorageState {
        AVAILABLE,
        FULL,
        READ_ONLY,
        UNAVAILABLE,
        REMOVED,
        CORRUPT;

        /**
         * Only an available storage takes new files.
         */
        public boolean isWritable() {
            return this == AVAILABLE;
        }
    }

    public enum StorageReadyState {
        /** The state of the storage has been read and can be asked for. */
        COMPLETED
    }

    public interface StorageReadyStateListener {
        void onStorageReadyStateChanged(StorageType type, StorageReadyState state);
    }

    /**
     * Told by the recorder how large the file being recorded has grown.
     */
    public interface StorageWriteNotifier {
        void onWritten(long fileSize);
    }

    /**
     * Told once a saving request has been written (or has failed).
     */
    public interface OnStoreCompletedListener {
        void onStoreCompleted(StoreDataResult result);
    }

    /**
     * Told when the thumbnail of the latest content has been loaded.
     */
    public interface OnLoadCompletedListener {
        void onDataLoadCompleted(int requestId, boolean isRegisterCache,
                                 LinkedList<Content.ContentInfo> contentInfoList, Bitmap thumbnail);

        void onDataLoadFailed(int requestId);
    }

    private final Context mContext;
    private final SavingTaskManager mSavingTaskManager;
    private final Map<StorageType, StorageState> mStates = new EnumMap<>(StorageType.class);
    private final List<StorageReadyStateListener> mReadyStateListeners = new CopyOnWriteArrayList<>();

    private final BroadcastReceiver mMediaReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (CamLog.DEBUG) {
                CamLog.d("onReceive: " + intent.getAction());
            }
            checkAll();
        }
    };

    public Storage(Context context) {
        mContext = context.getApplicationContext();
        mSavingTaskManager = new SavingTaskManager(mContext, this);
        checkAll();

        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_REMOVED);
        filter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        filter.addAction(Intent.ACTION_MEDIA_EJECT);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTABLE);
        filter.addDataScheme("file");
        mContext.registerReceiver(mMediaReceiver, filter, Context.RECEIVER_EXPORTED);
    }

    public void addStorageReadyStateListener(StorageReadyStateListener listener) {
        if (!mReadyStateListeners.contains(listener)) {
            mReadyStateListeners.add(listener);
        }
    }

    public void removeStorageReadyStateListener(StorageReadyStateListener listener) {
        mReadyStateListeners.remove(listener);
    }

    public StorageState getCurrentState(StorageType type) {
        synchronized (mStates) {
            StorageState state = mStates.get(type);
            return state != null ? state : StorageState.UNAVAILABLE;
        }
    }

    /**
     * @return the storages that are present now (mounted, even if full or read only), internal
     * first.
     */
    public List<StorageType> getAvailableStorage() {
        List<StorageType> list = new ArrayList<>();
        for (StorageType type : StorageType.values()) {
            StorageState state = getCurrentState(type);
            if (state == StorageState.AVAILABLE || state == StorageState.FULL
                    || state == StorageState.READ_ONLY) {
                list.add(type);
            }
        }
        return list;
    }

    /**
     * @return the free space on the storage in KB (1000 bytes), the unit the status bar's figure
     * counts in; 0 when it is not mounted.
     */
    public long getRemainStorage(StorageType type) {
        File dir = StorageUtil.getDirectory(type, mContext);
        if (dir == null || !isMounted(type)) {
            return 0;
        }
        return Math.max(dir.getUsableSpace(), 0) / 1000;
    }

    /**
     * @return true if a saving request for the storage would be taken now.
     */
    public boolean canPushStoreRequest(StorageType type) {
        return getCurrentState(type).isWritable();
    }

    /**
     * Hands the request to the saving thread. The request's listener is told the result.
     *
     * @return false, and nothing is saved, if its storage does not take files now.
     */
    public boolean pushStoreRequest(SavingRequest request) {
        if (!canPushStoreRequest(request.getStorageType())) {
            CamLog.w("pushStoreRequest: storage is not writable. " + request.getStorageType());
            return false;
        }
        mSavingTaskManager.push(request);
        return true;
    }

    /**
     * Gives the video request the file the recorder writes to, on the request's storage.
     *
     * @return false if the storage does not take files now.
     */
    public SavingTaskManager getSavingTaskManager() {
        return mSavingTaskManager;
    }

    public boolean prepareVideoFile(RequestFactory.VideoSavingRequestBuilder builder) {
        if (!canPushStoreRequest(builder.getStorageType())) {
            return false;
        }
        if (builder.getExtraOutput() == null) {
            builder.setFilePath(mSavingTaskManager.createVideoFilePath(builder));
        }
        return true;
    }

    /**
     * Called by the saving thread after each file: the room left has changed. Its listeners are
     * told on the main thread.
     */
    void onStored(StorageType type) {
        new Handler(Looper.getMainLooper()).post(() -> check(type));
    }

    private void checkAll() {
        for (StorageType type : StorageType.values()) {
            check(type);
        }
    }

    private void check(StorageType type) {
        StorageState state = readState(type);
        synchronized (mStates) {
            mStates.put(type, state);
        }
        if (CamLog.VERBOSE) {
            CamLog.d("check: " + type + " = " + state);
        }
        for (StorageReadyStateListener listener : mReadyStateListeners) {
            listener.onStorageReadyStateChanged(type, StorageReadyState.COMPLETED);
        }
    }

    private boolean isMounted(StorageType type) {
        String mediaState = StorageUtil.getMediaState(type, mContext);
        return Environment.MEDIA_MOUNTED.equals(mediaState)
                || Environment.MEDIA_MOUNTED_READ_ONLY.equals(mediaState);
    }

    private StorageState readState(StorageType type) {
        String mediaState = StorageUtil.getMediaState(type, mContext);
        if (mediaState == null) {
            return StorageState.REMOVED;
        }
        switch (mediaState) {
            case Environment.MEDIA_MOUNTED:
                return getRemainStorage(type) * 1000 < FULL_THRESHOLD_BYTES
                        ? StorageState.FULL : StorageState.AVAILABLE;
            case Environment.MEDIA_MOUNTED_READ_ONLY:
                return StorageState.READ_ONLY;
            case Environment.MEDIA_REMOVED:
            case Environment.MEDIA_BAD_REMOVAL:
                return StorageState.REMOVED;
            case Environment.MEDIA_UNMOUNTABLE:
            case Environment.MEDIA_NOFS:
                return StorageState.CORRUPT;
            default:
                return StorageState.UNAVAILABLE;
        }
    }
}
