/*
 * Checks each cached entry against the media store on a worker thread. When an entry's row is gone
 * and its path marks a burst capture, the entry is replaced by the newest image in the same
 * bucket, if there is one. Every other missing entry is removed. The edited list, the same list
 * the constructor received, goes to the listener, and call returns 0.
 */
package jp.co.draratro.mc.camera.view.contentsview

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import java.util.LinkedList
import java.util.Locale
import java.util.concurrent.Callable
import jp.co.draratro.mc.camera.mediasaving.updator.CrQueryParameter
import jp.co.draratro.mc.camera.storage.ManualBurstPathBuilder
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.view.contentsview.contents.Content

/**
 * mContentList is edited in place and is what the listener receives.
 */
class RemoveInvalidCacheTask(private val mContext: Context, private val mContentList: LinkedList<Content.ContentInfo>,
                             private val mCallback: TaskCompleteListener) : Callable<Long> {

    interface TaskCompleteListener {
        fun complete(result: LinkedList<Content.ContentInfo>)
    }

    override fun call(): Long {
        val iterator = mContentList.iterator()
        while (iterator.hasNext()) {
            val info = iterator.next()
            // Any entry whose row can't be confirmed is treated as gone, including entries of an
            // unqueried type.
            if (isRemovedFromDataBase(mContext, info.mId, info.mType)) {
                val isBurstImage = ManualBurstPathBuilder.isBurstCaptureImage(info.mOriginalPath)
                if (isBurstImage) {
                    val burstInfo = getLatestBurstImageInfo(mContext, info.mBucketId)
                    if (burstInfo != null) {
                        // set does not change the list's structure, so the iterator stays usable.
                        // indexOf finds the first equal entry.
                        mContentList[mContentList.indexOf(info)] = burstInfo
                    } else {
                        iterator.remove()
                    }
                } else {
                    iterator.remove()
                }
            }
        }
        mCallback.complete(mContentList)
        return 0
    }

    private fun isRemovedFromDataBase(context: Context, mId: Long, mType: Int): Boolean {
        val param = CrQueryParameter()
        param.projection = arrayOf(MediaStore.MediaColumns._ID)
        param.sortOrder = String.format(Locale.US, "%s DESC, %s DESC",
                MediaStore.MediaColumns.DATE_TAKEN, MediaStore.MediaColumns._ID)
        // The id has no wildcard characters, so like matches only that exact id.
        param.where = String.format(Locale.US, "%s like '%s'",
                MediaStore.Images.ImageColumns._ID, mId)

        val cursor: Cursor?
        when (mType) {
            // Types 1 and 3 are looked up in the images table and type 2 in the video table.
            1, 3 -> {
                cursor = PhotoStackQueryHelper.crQuery(context.contentResolver,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, param)
            }
            2 -> {
                cursor = PhotoStackQueryHelper.crQuery(context.contentResolver,
                        MediaStore.Video.Media.EXTERNAL_CONTENT_URI, param)
            }
            else -> cursor = null
        }

        // A null cursor, from an unknown type or a failed query, counts as removed.
        return cursor?.let {
            val isRemoved: Boolean = (it.count == 0)
            it.close()
            isRemoved
        } ?: true
    }

    /**
     * Finds the newest image row in the bucket, ordered by date taken and then id, and builds an
     * entry from it.
     */
    private fun getLatestBurstImageInfo(context: Context, bucketId: Int): Content.ContentInfo? {
        val param = CrQueryParameter()
        param.projection = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.RELATIVE_PATH,
                MediaStore.MediaColumns.DISPLAY_NAME, MediaStore.MediaColumns.VOLUME_NAME,
                MediaStore.MediaColumns.MIME_TYPE, MediaStore.MediaColumns.DATE_TAKEN,
                MediaStore.MediaColumns.WIDTH, MediaStore.MediaColumns.HEIGHT,
                MediaStore.MediaColumns.ORIENTATION, MediaStore.MediaColumns.BUCKET_ID)
        param.limit = 1
        param.sortOrder = String.format(Locale.US, "%s DESC, %s DESC",
            MediaStore.MediaColumns.DATE_TAKEN, MediaStore.MediaColumns._ID)
        // Limited to image rows of that bucket, so videos in it are never picked.
        var where = "(${MediaStore.Images.ImageColumns.BUCKET_ID} like '${bucketId}')"
        where += " AND ("
        where += MediaStore.Files.FileColumns.MEDIA_TYPE
        where += "==${MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE})"

        param.where = where
        val cursor = PhotoStackQueryHelper.getLatestImageInfo(context.contentResolver, param)
        if (cursor == null) {
            return null
        }
        try {
            // An empty result means the bucket has no image left, and the caller then drops the
            // entry.
            if (!cursor.moveToFirst()) {
                return null
            }
            return PhotoStackQueryHelper.createContentInfo(context.contentResolver, cursor)
        } catch (e: RuntimeException) {
            CamLog.e("The specified column isn't found.")
            return null
        } finally {
            // Runs on every path, including the early returns.
            cursor.close()
        }
    }
}
