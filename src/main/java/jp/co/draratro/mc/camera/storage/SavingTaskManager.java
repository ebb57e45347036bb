/*
 * Queues saving requests on one worker thread, so they are written one at a time in the order they
 * were pushed, and counts how many are still waiting. push raises the counters under this object's
 * lock and hands the request to the worker. The worker runs store, which picks storePhoto or
 * storeVideo by the request's class, then lowers the counters, asks Storage to read the state
 * again, and tells the request's listener and then every progress listener. A picture is inserted
 * as a hidden MediaStore row, filled and then published. A video is first recorded to the path
 * from createVideoFilePath and later copied into a MediaStore row.
 */
package jp.co.draratro.mc.camera.storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.channels.Channels;
import java.nio.channels.WritableByteChannel;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import jp.co.draratro.mc.camera.mediasaving.MediaSavingResult;
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.service.SavingService;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * Writes saving requests one after another on its own thread: a picture becomes a MediaStore
 * entry under DCIM/Camera (bursts under DCIM/Camera/BURST/&lt;group time&gt;), or goes to the
 * Uri the requesting app gave; a recorded video file is entered into MediaStore. The request's
 * listener gets the {@link StoreDataResult}. {@link SavingService} keeps the process in the
 * foreground while files are written.
 */
public class SavingTaskManager {

    /**
     * Only BURST changes anything in getPhotoPath; every other value gets the single-picture path
     * there.
     */
    public enum SavedFileType {
        PHOTO,
        PHOTO_DURING_REC,
        BURST,
        VIDEO
    }

    /**
     * Told after each stored request while some are pending: how many of the requests pushed
     * since nothing was pending are stored, of how many in all.
     */
    public interface SavingProgressListener {
        /**
         * completedCount counts from the last moment nothing was pending, and totalCount is
         * completedCount plus those still pending, so the total can grow during a batch: push 3,
         * and the first store gives (1, 3); push one more, and the next store gives (2, 4).
         */
        void onSavingProgress(int completedCount, int totalCount);
    }

    /** Prefix of the file name of a picture, as for bursts. */
    private static final String FILE_NAME_PREFIX_PHOTO = ManualBurstPathBuilder.FILE_NAME_CONTENT_TYPE_BURST + "_";

    private final Context mContext;
    private final Storage mStorage;
    /**
     * With a single thread no two stores run at once, so MediaStore rows are created and filled
     * strictly in push order.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor(
            r -> new Thread(r, "SavingTaskManager"));

    /**
     * Copy-on-write lets listeners be added or removed from other threads while the worker
     * iterates over them.
     */
    private final List<SavingProgressListener> mProgressListeners = new CopyOnWriteArrayList<>();
    /**
     * Raised in push before the task is queued and lowered by the worker after the store, so a
     * request counts as pending for its whole stay in the queue.
     */
    private int mPendingCount;
    private int mPendingPhotoCount;
    /**
     * Set back to zero whenever the pending count reaches zero, so the next batch's progress
     * starts again from 1.
     */
    private int mCompletedCount;

    SavingTaskManager(Context context, Storage storage) {
        mContext = context;
        mStorage = storage;
    }

    /**
     * The foreground service is asked for before queuing; if the start is refused, that is only
     * logged and the request is still queued.
     */
    void push(SavingRequest request) {
        request.log();
        startSavingService();
        boolean isPhoto = request instanceof PhotoSavingRequest;
        // The counters go up before execute, so getPendingCount and isPhotoPending already include
        // this request when push returns, even if the worker has not started it.
        synchronized (this) {
            mPendingCount++;
            mPendingPhotoCount += isPhoto ? 1 : 0;
        }
        mExecutor.execute(() -> {
            StoreDataResult result = store(request);
            int completed;
            int total;
            // All counter changes and the snapshot happen in one lock, so completed and total are
            // consistent with each other; the listeners get the snapshot outside the lock.
            synchronized (this) {
                mPendingCount--;
                mPendingPhotoCount -= isPhoto ? 1 : 0;
                completed = ++mCompletedCount;
                // Two requests pushed together: after the first, pending 1 and completed 1 give
                // total 2; after the second, pending 0 and completed 2 give total 2, and completed
                // is reset.
                total = mCompletedCount + mPendingCount;
                if (mPendingCount == 0) {
                    mCompletedCount = 0;
                }
            }
            if (CamLog.DEBUG) {
                CamLog.d("stored: " + result.getResultCode() + " " + result.getSavedFilePath());
            }
            // onStored posts a fresh state check to the main thread, so a storage may turn FULL
            // because of this very file.
            mStorage.onStored(request.getStorageType());
            Storage.OnStoreCompletedListener listener = request.getOnStoreCompletedListener();
            // Without a request listener, only the progress listeners hear of this store.
            if (listener != null) {
                listener.onStoreCompleted(result);
            }
            // Progress listeners are called on the worker thread, not the main thread.
            for (SavingProgressListener progressListener : mProgressListeners) {
                progressListener.onSavingProgress(completed, total);
            }
        });
    }

    /** @return the number of requests pushed and not stored yet */
    public synchronized int getPendingCount() {
        return mPendingCount;
    }

    /** @return whether a photo is among the requests not stored yet */
    public synchronized boolean isPhotoPending() {
        return mPendingPhotoCount > 0;
    }

    public void addSavingProgressListener(SavingProgressListener listener) {
        mProgressListeners.add(listener);
    }

    public void removeSavingProgressListener(SavingProgressListener listener) {
        mProgressListeners.remove(listener);
    }

    /**
     * @return the absolute path the recorder writes the video to: DCIM/Camera/&lt;time&gt;&lt;extension&gt;
     * (a high-frame-rate video: the {@link HfrPathBuilder} path) on the request's storage.
     */
    String createVideoFilePath(RequestFactory.VideoSavingRequestBuilder builder) {
        File root = StorageUtil.getDirectory(builder.getStorageType(), mContext);
        // For a high-frame-rate video, the path comes from the HfrPathBuilder for the time taken
        // and the extension, and the directory created is that path's parent instead of
        // DCIM/Camera.
        String hfrPath = builder.mIsHfr ? new HfrPathBuilder(builder.mCommonStatus.fileExtension)
                .get(builder.mCommonStatus.dateTaken, builder.getStorageType()) : null;
        File dir = hfrPath != null ? new File(root, hfrPath).getParentFile() : new File(root, Environment.DIRECTORY_DCIM + File.separator
                + BasePathBuilder.DIR_NAME_FREE_WORD_XPERIA);
        // A failed mkdirs is only logged; the path is still returned.
        if (!dir.isDirectory() && !dir.mkdirs()) {
            CamLog.w("createVideoFilePath: could not create " + dir);
        }
        return hfrPath != null ? new File(root, hfrPath).getAbsolutePath() : new File(dir, formatTime(builder.mCommonStatus.dateTaken)
                + builder.mCommonStatus.fileExtension).getAbsolutePath();
    }

    private StoreDataResult store(SavingRequest request) {
        if (request instanceof PhotoSavingRequest) {
            return storePhoto((PhotoSavingRequest) request);
        }
        if (request instanceof RequestFactory.VideoSavingRequest) {
            return storeVideo((RequestFactory.VideoSavingRequest) request);
        }
        // A request of any other class writes nothing and is reported as FAIL_WRITE_ERROR.
        return new StoreDataResult(MediaSavingResult.FAIL_WRITE_ERROR, null, request, "");
    }

    private StoreDataResult storePhoto(PhotoSavingRequest request) {
        // Missing image data is reported before any MediaStore row exists, so there is nothing to
        // delete.
        if (!request.hasImageSource() || !request.getSavingSourceLifecycleAdapter().isImageDataAvailable()) {
            return new StoreDataResult(MediaSavingResult.FAIL_IMAGE_DATA_ERROR, null, request, "");
        }
        ContentResolver resolver = mContext.getContentResolver();
        Uri uri = null;
        try {
            // The duplicate has its own position and limit, so writing does not move the request's
            // buffer. Writing starts at byte 0 and stops at the data source capacity, never past
            // the buffer: a 5 MB buffer with a 3 MB source writes 3 MB.
            ByteBuffer data = request.getImageData().duplicate();
            data.rewind();
            data.limit(Math.min(request.getDataSourceCapacity(), data.capacity()));

            Uri extraOutput = request.getExtraOutput();
            // With a Uri from the requesting app, the bytes go straight there, no MediaStore row
            // is made, and the Uri's text is reported as the saved path.
            if (extraOutput != null) {
                write(resolver, extraOutput, data);
                return new StoreDataResult(MediaSavingResult.SUCCESS, extraOutput, request,
                        extraOutput.toString());
            }

            // "/DCIM/Camera/NAME" -> RELATIVE_PATH "DCIM/Camera/" and DISPLAY_NAME "NAME".
            String path = getPhotoPath(request);
            // substring(1, …) drops the leading separator and keeps the trailing one, so the path
            // must start with a separator.
            String relativePath = path.substring(1, path.lastIndexOf(File.separator) + 1);
            String displayName = path.substring(path.lastIndexOf(File.separator) + 1);

            ContentValues values = new ContentValues();
            values.put(MediaStore.MediaColumns.DISPLAY_NAME, displayName);
            values.put(MediaStore.MediaColumns.MIME_TYPE, request.common.mimeType);
            values.put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath);
            values.put(MediaStore.MediaColumns.DATE_TAKEN, request.common.dateTaken);
            values.put(MediaStore.MediaColumns.ORIENTATION, request.common.orientation);
            values.put(MediaStore.MediaColumns.WIDTH, request.common.width);
            values.put(MediaStore.MediaColumns.HEIGHT, request.common.height);
            // IS_PENDING 1 keeps the row hidden from other apps while it is half written; it is
            // cleared only after the write succeeds.
            values.put(MediaStore.MediaColumns.IS_PENDING, 1);
            String volume = StorageUtil.getVolume(request.getStorageType(), mContext);
            // The volume is the card's MediaStore volume for EXTERNAL_CARD when there is one,
            // otherwise the primary volume.
            uri = resolver.insert(MediaStore.Images.Media.getContentUri(volume), values);
            if (uri == null) {
                CamLog.e("storePhoto: MediaStore insert failed.");
                return new StoreDataResult(MediaSavingResult.FAIL_WRITE_ERROR, null, request, "");
            }
            write(resolver, uri, data);

            ContentValues done = new ContentValues();
            done.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, done, null, null);

            File root = StorageUtil.getDirectory(request.getStorageType(), mContext);
            // With no root directory, the bare relative path is reported.
            String filePath = root != null ? root.getAbsolutePath() + path : path;
            return new StoreDataResult(MediaSavingResult.SUCCESS, uri, request, filePath);
        } catch (IOException | RuntimeException e) {
            CamLog.e("storePhoto: failed.", e);
            // The hidden row is deleted, so a failed write leaves no empty entry; uri is still
            // null if the insert itself threw.
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            return new StoreDataResult(MediaSavingResult.FAIL_WRITE_ERROR, null, request, "");
        } finally {
            // Runs on every path after the data check, including the early return for an app's
            // Uri.
            request.releaseImageData();
        }
    }

    private StoreDataResult storeVideo(RequestFactory.VideoSavingRequest request) {
        Uri extraOutput = request.getExtraOutput();
        // The recorder wrote straight to the app's Uri, so there is nothing to move.
        if (extraOutput != null) {
            return new StoreDataResult(MediaSavingResult.SUCCESS, extraOutput, request,
                    extraOutput.toString());
        }
        File file = request.mFilePath != null ? new File(request.mFilePath) : null;
        if (file == null || !file.isFile()) {
            return new StoreDataResult(MediaSavingResult.FAIL_WRITE_ERROR, null, request,
                    request.mFilePath != null ? request.mFilePath : "");
        }
        // MediaStore takes no file path: the recorded file moves into the entry it makes in DCIM/Camera/.
        ContentResolver resolver = mContext.getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, file.getName());
        values.put(MediaStore.MediaColumns.MIME_TYPE, request.common.mimeType);
        String dirPath = file.getParent(); // DCIM/Camera/, or its HFR folder for a high-frame-rate video
        // Cut from the last "/DCIM/": a parent of "/storage/emulated/0/DCIM/Camera" gives
        // "DCIM/Camera" plus the added separator, "DCIM/Camera/".
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, dirPath.substring(
                dirPath.lastIndexOf(File.separator + Environment.DIRECTORY_DCIM + File.separator) + 1) + File.separator);
        values.put(MediaStore.MediaColumns.DATE_TAKEN, request.common.dateTaken);
        values.put(MediaStore.MediaColumns.WIDTH, request.common.width);
        values.put(MediaStore.MediaColumns.HEIGHT, request.common.height);
        values.put(MediaStore.MediaColumns.IS_PENDING, 1);
        String volume = StorageUtil.getVolume(request.getStorageType(), mContext);
        Uri uri = null;
        try {
            uri = resolver.insert(MediaStore.Video.Media.getContentUri(volume), values);
            if (uri == null) {
                CamLog.e("storeVideo: MediaStore insert failed.");
                return new StoreDataResult(MediaSavingResult.FAIL_WRITE_ERROR, null, request, file.getAbsolutePath());
            }
            try (OutputStream out = resolver.openOutputStream(uri)) {
                // A missing stream is turned into an IOException, so the catch deletes the row.
                if (out == null) {
                    throw new IOException("No output stream for " + uri);
                }
                Files.copy(file.toPath(), out);
            }
            // The recorded file is removed only after a full copy; on a failure it stays on disk,
            // and its path goes into the failure result.
            file.delete();
            ContentValues done = new ContentValues();
            done.put(MediaStore.MediaColumns.IS_PENDING, 0);
            resolver.update(uri, done, null, null);
        } catch (IOException | RuntimeException e) {
            CamLog.e("storeVideo: failed.", e);
            if (uri != null) {
                resolver.delete(uri, null, null);
            }
            return new StoreDataResult(MediaSavingResult.FAIL_WRITE_ERROR, null, request, file.getAbsolutePath());
        }
        return new StoreDataResult(MediaSavingResult.SUCCESS, uri, request, file.getAbsolutePath());
    }

    /**
     * @return "/DCIM/Camera/DSC_&lt;time&gt;&lt;extension&gt;", or the burst path for a burst picture.
     */
    private static String getPhotoPath(PhotoSavingRequest request) {
        // Burst pictures get their path, with its group-time folder, from ManualBurstPathBuilder.
        if (request.common.savedFileType == SavedFileType.BURST) {
            return ManualBurstPathBuilder.getPhotoPath(request);
        }
        return File.separator + Environment.DIRECTORY_DCIM + File.separator
                + BasePathBuilder.DIR_NAME_FREE_WORD_XPERIA + File.separator
                + FILE_NAME_PREFIX_PHOTO + formatTime(request.common.dateTaken)
                + request.common.fileExtension;
    }

    private static String formatTime(long time) {
        // A new formatter on each call, because this runs on both the worker and the caller's
        // thread and SimpleDateFormat keeps state; Locale.US keeps the digits the same on every
        // device locale.
        return new SimpleDateFormat(BasePathBuilder.FILE_NAME_DATE_FORMAT, Locale.US).format(new Date(time));
    }

    private static void write(ContentResolver resolver, Uri uri, ByteBuffer data) throws IOException {
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null) {
                throw new IOException("No output stream for " + uri);
            }
            WritableByteChannel channel = Channels.newChannel(out);
            // A channel may write fewer bytes than remain, so it is called until the buffer is
            // drained.
            while (data.hasRemaining()) {
                channel.write(data);
            }
        }
    }

    private void startSavingService() {
        try {
            // Called on every push, so the start is asked for again even while saving is already
            // under way.
            mContext.startForegroundService(new Intent(mContext, SavingService.class));
        } catch (RuntimeException e) {
            // Not allowed while the app is in the background; the saving goes on without it.
            CamLog.w("startSavingService failed.", e);
        }
    }
}
