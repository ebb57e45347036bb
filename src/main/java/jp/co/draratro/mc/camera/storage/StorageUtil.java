package jp.co.draratro.mc.camera.storage;

import android.content.ContentResolver;
import android.content.Context;
import android.os.Environment;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.MediaStore;

import java.io.File;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * Where each {@link Storage.StorageType} lives: its MediaStore volume, its directory and its mount
 * state. The internal storage is the primary shared storage, the card the first removable volume.
 */
public class StorageUtil {

    private StorageUtil() {
    }

    /**
     * @return the MediaStore volume name of the storage, e.g. for
     * {@link MediaStore.Video.Media#getContentUri(String)}.
     */
    public static String getVolume(Storage.StorageType type, Context context) {
        if (type == Storage.StorageType.EXTERNAL_CARD) {
            StorageVolume card = getCardVolume(context);
            if (card != null && card.getMediaStoreVolumeName() != null) {
                return card.getMediaStoreVolumeName();
            }
        }
        return MediaStore.VOLUME_EXTERNAL_PRIMARY;
    }

    /**
     * Deletes a video file that was never finished, and its MediaStore row if it has one.
     */
    public static void deleteVideoFile(Storage.StorageType type, String filePath) {
        Context context = CameraApplication.getContext();
        if (context != null) {
            ContentResolver resolver = context.getContentResolver();
            resolver.delete(MediaStore.Video.Media.getContentUri(getVolume(type, context)),
                    MediaStore.MediaColumns.DATA + "=?", new String[] {filePath});
        }
        File file = new File(filePath);
        if (file.exists() && !file.delete()) {
            CamLog.w("deleteVideoFile: could not delete " + filePath);
        }
    }

    /**
     * @return the root directory of the storage, null if there is no such volume.
     */
    static File getDirectory(Storage.StorageType type, Context context) {
        if (type == Storage.StorageType.EXTERNAL_CARD) {
            StorageVolume card = getCardVolume(context);
            return card != null ? card.getDirectory() : null;
        }
        return Environment.getExternalStorageDirectory();
    }

    /**
     * @return one of the Environment.MEDIA_* states, null if there is no such volume.
     */
    static String getMediaState(Storage.StorageType type, Context context) {
        if (type == Storage.StorageType.EXTERNAL_CARD) {
            StorageVolume card = getCardVolume(context);
            return card != null ? card.getState() : null;
        }
        return Environment.getExternalStorageState();
    }

    private static StorageVolume getCardVolume(Context context) {
        StorageManager storageManager = context.getSystemService(StorageManager.class);
        if (storageManager == null) {
            return null;
        }
        for (StorageVolume volume : storageManager.getStorageVolumes()) {
            if (volume.isRemovable() && !volume.isPrimary()) {
                return volume;
            }
        }
        return null;
    }
}
