package jp.co.draratro.mc.camera.view.contentsview;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.storage.StorageUtil;
import jp.co.draratro.mc.camera.view.contentsview.contents.Content;
import jp.co.draratro.mc.camera.view.contentsview.contents.ContentFactory;

/**
 * Loads contents and their thumbnails from MediaStore for the thumbnail view: the content just
 * saved, or the latest one. Results come back on the UI thread.
 */
public class ContentLoader {

    /**
     * Which contents may be shown: all of DCIM/Camera, or, while the device is locked, only the
     * ones taken since the camera was opened.
     */
    public enum SecurityLevel {
        NORMAL,
        NEWLY_ADDED_CONTENT_ONLY
    }

    /** The request id of a load of the latest content. */
    static final int REQUEST_ID_LATEST = -2;

    interface Listener {
        void onContentLoaded(int requestId, Content content);

        void onContentLoadFailed(int requestId);
    }

    private final Context mContext;
    private final Storage mStorage;
    private final SecurityLevel mSecurityLevel;
    private final boolean mIsCoreCameraApp;
    private final ContentCache mContentCache;
    private final Listener mListener;
    private final ThumbnailManager mThumbnailManager;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());
    private volatile boolean mIsReleased;

    ContentLoader(Context context, Storage storage, SecurityLevel securityLevel, boolean isCoreCameraApp,
                  ContentCache contentCache, Listener listener) {
        mContext = context;
        mStorage = storage;
        mSecurityLevel = securityLevel;
        mIsCoreCameraApp = isCoreCameraApp;
        mContentCache = contentCache;
        mListener = listener;
        mThumbnailManager = new ThumbnailManager(context);
    }

    /**
     * Loads the latest content: the latest of DCIM/Camera on the present storages for the default
     * camera app of an unlocked device, else the latest one taken since the camera was opened.
     */
    void loadLatest() {
        if (mSecurityLevel == SecurityLevel.NORMAL && mIsCoreCameraApp) {
            List<String> volumes = new ArrayList<>();
            for (Storage.StorageType type : mStorage.getAvailableStorage()) {
                volumes.add(StorageUtil.getVolume(type, mContext));
            }
            mThumbnailManager.requestDataLoad(REQUEST_ID_LATEST, volumes, false, new LoadListener(REQUEST_ID_LATEST));
            return;
        }
        LinkedList<Content.ContentInfo> cached = mContentCache.getContentList();
        if (!cached.isEmpty() && cached.getFirst().mOriginalUri != null) {
            mThumbnailManager.requestDataLoad(REQUEST_ID_LATEST, cached.getFirst().mOriginalUri, false,
                    new LoadListener(REQUEST_ID_LATEST));
        }
    }

    /**
     * Loads the content just saved and keeps it in the cache of contents taken since the camera was
     * opened.
     */
    void load(int requestId, Uri uri) {
        mThumbnailManager.requestDataLoad(requestId, uri, true, new LoadListener(requestId));
    }

    void cancel() {
        mThumbnailManager.cancelDataLoad(false);
    }

    void release() {
        mIsReleased = true;
        mThumbnailManager.release();
    }

    /**
     * Reports the result of one load under the request id it was asked with.
     */
    private class LoadListener implements Storage.OnLoadCompletedListener {
        private final int mRequestId;

        LoadListener(int requestId) {
            mRequestId = requestId;
        }

        @Override
        public void onDataLoadCompleted(int requestId, boolean isRegisterCache,
                                        LinkedList<Content.ContentInfo> contentInfoList, Bitmap thumbnail) {
            if (isRegisterCache) {
                mContentCache.addContent(contentInfoList);
            }
            Content content = ContentFactory.create(contentInfoList.getLast());
            content.setThumbnail(thumbnail);
            mUiHandler.post(() -> {
                if (!mIsReleased) {
                    mListener.onContentLoaded(mRequestId, content);
                }
            });
        }

        @Override
        public void onDataLoadFailed(int requestId) {
            mUiHandler.post(() -> {
                if (!mIsReleased) {
                    mListener.onContentLoadFailed(mRequestId);
                }
            });
        }
    }
}
