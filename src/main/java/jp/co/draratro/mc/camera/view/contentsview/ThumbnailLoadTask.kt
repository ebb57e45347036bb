/*
 * Loads content info for thumbnails off the main thread, in one of three query modes chosen by
 * which fields are set. The modes are a prepared latest-images parameter, a list of media URIs, or
 * a single media id. Built entries go to onQueryCompleted with the request id and cache flag, and
 * an empty result goes to onQueryFailed. The query fields are cleared once call has run.
 */
package jp.co.draratro.mc.camera.view.contentsview

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import java.util.LinkedList
import java.util.concurrent.Callable
import jp.co.draratro.mc.camera.mediasaving.updator.CrQueryParameter
import jp.co.draratro.mc.camera.storage.ManualBurstPathBuilder
import jp.co.draratro.mc.camera.util.CamLog
import jp.co.draratro.mc.camera.view.contentsview.contents.Content

class ThumbnailLoadTask : Callable<Long> {
    interface QueryCompleteListener {
        fun onQueryCompleted(requestId: Int, isRegisterCache: Boolean, contentInfoList: LinkedList<Content.ContentInfo>)
        fun onQueryFailed(requestId: Int)
    }
    val TAG = "ThumbnailLoadTask"
    private var mContext: Context
    private var mResolver: ContentResolver
    private var mDataLoadCallback: QueryCompleteListener
    private var mIsRegisterCache: Boolean = false
    private var mParam: CrQueryParameter? = null
    private var mMediaUris: ArrayList<Uri>? = null
    private var mRequestId: Int = -1
    private var mMediaId = 0

    /**
     * The id comes from the URI's last path segment, e.g. 42 for ".../media/42". A missing or
     * non-numeric segment leaves it at 0 and logs a warning.
     */
    constructor(requestId: Int, uri: Uri, context: Context, isRegisterCache: Boolean, callback: QueryCompleteListener) : super() {
        mRequestId = requestId
        try {
            mMediaId = uri.lastPathSegment?.toInt()!!
        } catch (e: Exception) {
            CamLog.w("mediaId is not corrected.")
        }
        mContext = context
        mResolver = context.contentResolver
        mDataLoadCallback = callback
        mIsRegisterCache = isRegisterCache
    }

    /**
     * Builds the latest-images query from the volume names and the preview count; mMediaId stays
     * 0.
     */
    constructor(requestId: Int, context: Context, lastTakenVolumeNameList: List<String>?, maxPreview: Int, isRegisterCache: Boolean, callback: QueryCompleteListener) : super() {
        mRequestId = requestId
        mParam = PhotoStackQueryHelper.setupQueryParam(lastTakenVolumeNameList, maxPreview)
        mContext = context
        mResolver = context.contentResolver
        mDataLoadCallback = callback
        mIsRegisterCache = isRegisterCache
    }

    override fun call(): Long {
        val contentInfoList = LinkedList<Content.ContentInfo>()

        try {
            if (CamLog.VERBOSE) {
                CamLog.d("call() has been called.")
            }
            // Order of precedence: the prepared parameter first, then the URI list, then the
            // single media id.
            val cursor = when {
                mParam != null -> {
                    PhotoStackQueryHelper.getLatestImageInfo(mResolver, mParam!!)
                }
                mMediaUris != null -> {
                    PhotoStackQueryHelper.getImagesInfo(mResolver, mMediaUris!!)
                }
                else -> {
                    PhotoStackQueryHelper.getCoverImageInfo(mResolver, mMediaId)
                }
            }

            // A null cursor leaves the list empty, which reports a failure.
            cursor?.use {
                if (CamLog.VERBOSE) {
                    CamLog.d("cursor count = " + cursor.count)
                }
                if (mMediaUris != null) {
                    // Reads from the cursor's current position until it is past the last row; rows
                    // that yield null are skipped.
                    while (!cursor.isAfterLast) {
                        PhotoStackQueryHelper.createContentInfoForMediaUris(mResolver, cursor)?.let {
                            contentInfoList.add(it)
                        }
                        cursor.moveToNext()
                    }
                } else {
                    // Swap the info for the latest burst image.
                    var contentInfo = PhotoStackQueryHelper.createContentInfo(mResolver, cursor)
                    if (contentInfo != null && ManualBurstPathBuilder.isBurstCaptureImage(contentInfo.mOriginalPath)) {
                        // If the burst lookup gives no cursor, the first info is kept; if it does,
                        // the info is replaced by whatever that cursor yields, which may be null.
                        PhotoStackQueryHelper.getBurstCaptureImageInfo(mResolver, contentInfo!!.mBucketId)?.use {
                            contentInfo = PhotoStackQueryHelper.createContentInfo(mResolver, it)
                        }
                    }
                    contentInfo?.let { contentInfoList.add(it) }
                }
            }
        } finally {
            // Cleared even when the query throws, so a second call on the same task takes the
            // media-id branch.
            mParam = null
            mMediaUris = null
        }

        // An exception from the query leaves call before this point, so neither callback runs.
        if (!contentInfoList.isEmpty()) {
            mDataLoadCallback.onQueryCompleted(mRequestId, mIsRegisterCache, contentInfoList)
        } else {
            mDataLoadCallback.onQueryFailed(mRequestId)
        }
        // Returns the request id, so the future's result identifies the request.
        return mRequestId.toLong()
    }
}
