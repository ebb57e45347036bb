package jp.co.draratro.mc.camera.util;

import jp.co.draratro.mc.camera.configuration.Configurations;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.storage.Storage;

/**
 * The limits a recording must stop at: the file size and duration the app that asked for the
 * video set, and the room left on the storage the video is saved to.
 */
public class MaxVideoSize {
    /** Kept free on the storage for what the recorder writes when it stops (the file index). */
    private static final long STORAGE_RESERVE_BYTES = 10L * 1024 * 1024;
    /** The largest file a memory card's FAT32 file system holds. */
    private static final long FAT32_MAX_FILE_SIZE = 4L * 1024 * 1024 * 1024 - 1;

    private final long mMaxFileSize;
    private final long mMaxDuration;

    private MaxVideoSize(long maxFileSize, long maxDuration) {
        mMaxFileSize = maxFileSize;
        mMaxDuration = maxDuration;
    }

    /**
     * @param configurations the limits of the requesting app
     * @param profile        the profile the video is recorded with
     * @param storage        where the video is saved
     * @param storageType    which of the storages
     */
    public static MaxVideoSize create(Configurations configurations, RecordingProfile profile,
                                      Storage storage, Storage.StorageType storageType) {
        // At least one byte, since 0 would tell the recorder there is no limit.
        long maxFileSize = Math.max(storage.getRemainStorage(storageType) * 1000 - STORAGE_RESERVE_BYTES, 1);
        if (storageType == Storage.StorageType.EXTERNAL_CARD) {
            maxFileSize = Math.min(maxFileSize, FAT32_MAX_FILE_SIZE);
        }
        long requested = configurations.getMaxFileSize();
        if (requested > 0) {
            maxFileSize = Math.min(maxFileSize, requested);
        }
        return new MaxVideoSize(maxFileSize, configurations.getMaxDuration());
    }

    /**
     * @return the largest file in bytes
     */
    public long getMaxFileSize() {
        return mMaxFileSize;
    }

    /**
     * @return the longest recording in milliseconds, 0 for no limit
     */
    public long getMaxDuration() {
        return mMaxDuration;
    }
}
