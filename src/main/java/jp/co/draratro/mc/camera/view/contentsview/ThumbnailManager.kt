/*
 * Loads a content thumbnail on a background executor and reports it through a storage load
 * listener. Each requestDataLoad wraps a ThumbnailLoadTask whose completion callback decodes a
 * bitmap from the last queried ContentInfo and reports a missing bitmap as a failure. loadData
 * keeps the task's Future in a one-slot queue guarded by mRequestLock, so a newer request cancels
 * the pending one. cancelDataLoad and removeFuture prune that queue, and release shuts the
 * executor down, so release must be the last call.
 */
package jp.co.draratro.mc.camera.view.contentsview

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import java.util.LinkedList
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.LinkedBlockingDeque
import jp.co.draratro.mc.camera.storage.Storage.OnLoadCompletedListener
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.util.ThreadUtil
import jp.co.draratro.mc.camera.view.contentsview.contents.Content.ContentInfo

/**
 * Manager class for thumbnail loading.
 */
class ThumbnailManager(private val mContext: Context) {
    /**
     * Holds only the latest Future, so at most one load is tracked for cancellation.
     */
    private val mDataLoaderTaskQueue = LinkedBlockingDeque<Future<Long>>(1)
    private val mDataLoadExecutor: ExecutorService = ThreadUtil.buildExecutor("ContentQueryLoader")
    private val mRequestLock = Any()

    interface DataLoadCallback {
        fun onDataLoaded(result: Boolean, infoList: LinkedList<ContentInfo>, requestId: Int, isRegisterCache: Boolean, bitmap: Bitmap?)
    }

    fun requestDataLoad(requestId: Int, volumes: List<String>, isRegisterToCache: Boolean, listener: OnLoadCompletedListener?) {
        if (CamLog.VERBOSE) {
            CamLog.d("requestDataLoad")
        }
        // A null listener returns before anything is submitted, so no query runs.
        val nonNullListener = listener ?: return
        loadData(ThumbnailLoadTask(
                requestId, mContext, volumes, 1, isRegisterToCache, object : ThumbnailLoadTask.QueryCompleteListener {
            override fun onQueryCompleted(id: Int, isRegisterCache: Boolean, contentInfoList: LinkedList<ContentInfo>) {
                // A null bitmap is reported as a failure for the same id. This happens for an
                // empty list, a last entry without details, or a failed decode.
                val thumb = createBitmap(contentInfoList)
                if (null != thumb) {
                    nonNullListener.onDataLoadCompleted(id, isRegisterCache, contentInfoList, thumb)
                } else {
                    nonNullListener.onDataLoadFailed(id)
                }
            }

            override fun onQueryFailed(id: Int) {
                nonNullListener.onDataLoadFailed(id)
            }
        }))
    }

    fun requestDataLoad(requestId: Int, uri: Uri, isRegisterToCache: Boolean, listener: OnLoadCompletedListener?) {
        if (CamLog.VERBOSE) {
            CamLog.d("requestDataLoad")
        }
        val nonNullListener = listener ?: return
        // Same flow as the volume overload, but the task queries a single content Uri.
        loadData(ThumbnailLoadTask(
                requestId, uri, mContext, isRegisterToCache, object : ThumbnailLoadTask.QueryCompleteListener {
            override fun onQueryCompleted(id: Int, isRegisterCache: Boolean, contentInfoList: LinkedList<ContentInfo>) {
                val thumb = createBitmap(contentInfoList)
                if (null != thumb) {
                    nonNullListener.onDataLoadCompleted(id, isRegisterCache, contentInfoList, thumb)
                } else {
                    nonNullListener.onDataLoadFailed(id)
                }
            }

            override fun onQueryFailed(id: Int) {
                nonNullListener.onDataLoadFailed(id)
            }
        }))
    }

    fun loadData(task: Callable<Long>) {
        if (CamLog.VERBOSE) {
            CamLog.d("loadData")
        }

        val future = mDataLoadExecutor.submit(task)
        synchronized(mRequestLock) {
            // offerLast fails when the slot is full. The older Future is then removed and
            // cancelled with interruption before the new one is added. Every queue change happens
            // under mRequestLock, so addLast cannot find the slot full again.
            if (!mDataLoaderTaskQueue.offerLast(future)) {
                // Not enough capacity
                mDataLoaderTaskQueue.pollFirst()?.cancel(true)
                mDataLoaderTaskQueue.addLast(future)
            }
        }
    }

    /**
     * Only drops a finished Future whose result matches requestId. A task that is still running is
     * not cancelled.
     */
    fun cancelDataLoad(requestId: Long) {
        if (CamLog.VERBOSE) {
            CamLog.d("cancelDataLoad")
        }
        removeFuture(requestId)
    }

    fun cancelDataLoad(isForce: Boolean) {
        if (CamLog.VERBOSE) {
            CamLog.d("cancelDataLoad")
        }
        synchronized(mRequestLock) {
            for (future in mDataLoaderTaskQueue) {
                // isForce is passed as mayInterruptIfRunning: true also interrupts a running load,
                // and false only stops tasks not yet started. The queue is emptied either way.
                future.cancel(isForce)
            }
            mDataLoaderTaskQueue.clear()
        }
    }

    fun release() {
        cancelDataLoad(true)

        mDataLoadExecutor.shutdown()
    }

    private fun removeFuture(indexId: Long) {
        if (CamLog.VERBOSE) {
            CamLog.d("removeFuture")
        }
        synchronized(mRequestLock) {
            val it = mDataLoaderTaskQueue.iterator()
            while (it.hasNext()) {
                val future = it.next()
                // Only done, non-cancelled Futures are checked, so get() returns without waiting.
                // If get() throws, id stays 0, so that Future is removed when indexId is 0.
                // Example: a finished task returning 7 is removed by removeFuture(7) and kept by
                // removeFuture(8).
                if (future.isDone && !future.isCancelled) {
                    var id = 0L
                    try {
                        id = future.get().toLong()
                    } catch (e: InterruptedException) {
                        if (CamLog.VERBOSE) {
                            CamLog.d("InterruptedException at future.get().")
                        }
                    } catch (e: ExecutionException) {
                        if (CamLog.VERBOSE) {
                            CamLog.d("ExecutionException at future.get().")
                        }
                    }

                    if (id == indexId) {
                        if (CamLog.VERBOSE) {
                            CamLog.d("remove queue. id = $id")
                        }
                        it.remove()
                    }
                }
            }
        }
    }

    private fun createBitmap(contentInfoList: LinkedList<ContentInfo>): Bitmap? {
        var thumb: Bitmap? = null
        // Only the last entry is decoded, and only when it carries details. On success it is
        // marked verified before the list reaches the listener.
        if (contentInfoList.isNotEmpty() && contentInfoList.last.mIsContainDetails) {
            thumb = decodeThumbnail(contentInfoList.last)
            if (thumb != null) {
                contentInfoList.last.mIsMediaDataVerified = true
            }
        }
        return thumb
    }

    private fun decodeThumbnail(info: ContentInfo?): Bitmap? {
        if (CamLog.VERBOSE) {
            CamLog.d("decodeThumbnail() has been called.")
        }
        var thumbnail: Bitmap? = null
        if (info != null) {
            // The path is looked up once and stored on the ContentInfo for later calls.
            if (info.mOriginalPath == null) {
                info.mOriginalPath = PhotoStackQueryHelper.getMediaPath(mContext.contentResolver, info.mId, info.mType)
            }
            thumbnail = ThumbnailFactory.createMicroThumbnail(info, mContext)
            thumbnail = thumbnail?.let { createAntiAliasBitmap(it, it.width) }
            if (CamLog.VERBOSE) {
                CamLog.d("decodeThumbnail(): thumbnail = $thumbnail")
            }
        }
        return thumbnail
    }

    /**
     * Crops a size-by-size square from the top-left corner with filtering. decodeThumbnail passes
     * the width, so a 96×128 bitmap becomes its top 96×96. A null or recycled input yields null.
     */
    private fun createAntiAliasBitmap(bm: Bitmap?, size: Int): Bitmap? {
        return if (bm != null && !bm.isRecycled) {
            Bitmap.createBitmap(bm, 0, 0, size, size, null, true)
        } else {
            null
        }
    }

}
