/*
 * Keeps an in-memory list of content entries, newest first, with every access locked on the
 * instance. addContent pushes entries to the front and trims the oldest entries by a count in
 * which burst groups weigh as many as their images. getContentList hands out copies.
 * removeInvalidContent checks a snapshot on a one-off executor and merges the outcome back into
 * whatever the list holds by then.
 */
package jp.co.draratro.mc.camera.view.contentsview

import android.content.Context
import java.util.LinkedList
import jp.co.draratro.mc.camera.util.ThreadUtil
import jp.co.draratro.mc.camera.view.contentsview.contents.Content

class ContentCache() {
    companion object {
        private const val MAX_LOCAL_CACHE_NUM = 400
        /**
         * Limit checked twice: on the number of entries, and on the image count with bursts
         * expanded.
         */
        private const val MEDIA_ID_COUNT_MAX = 400
    }
    private val contentList = LinkedList<Content.ContentInfo>()

    fun clear() {
        synchronized(this) {
            contentList.clear()
        }
    }

    /**
     * A copy, so callers can iterate it without holding the lock.
     */
    fun getContentList(): LinkedList<Content.ContentInfo> {
        return synchronized(this) {
            LinkedList(contentList)
        }
    }

    fun removeInvalidContent(context: Context, callback: (LinkedList<Content.ContentInfo>) -> Unit) {
        // A new executor each call. Shutting it down right after submit still lets the submitted
        // task finish.
        val executor = ThreadUtil.buildExecutor("removeInvalidContent")
        // The task works on a snapshot. When it completes, the cache holds the entries added
        // meanwhile, then the task's result less the snapshot entries that left the cache meanwhile.
        val snapshot = getContentList()
        executor.submit(RemoveInvalidCacheTask(context, LinkedList(snapshot), object : RemoveInvalidCacheTask.TaskCompleteListener {
            override fun complete(result: LinkedList<Content.ContentInfo>) {
                synchronized(this@ContentCache) {
                    // Example: the snapshot is [A,B], C is added and B removed meanwhile, and the
                    // task returns [A,B]. The new cache is [C] + [A], because B was in the
                    // snapshot but is no longer cached. A burst replacement that was never in the
                    // snapshot is kept.
                    updateCache(LinkedList(contentList.filter { !snapshot.contains(it) }
                            + result.filter { !snapshot.contains(it) || contentList.contains(it) }))
                }
                // Runs on the executor thread, outside the lock, with the task's own result rather
                // than the merged cache.
                callback(result)
            }
        }))
        executor.shutdown()
    }

    /**
     * Returns the result of addAll; the caller ignores it.
     */
    private fun updateCache(list: LinkedList<Content.ContentInfo>): Boolean {
        return synchronized(this) {
            contentList.clear()
            contentList.addAll(list)
        }
    }

    fun addContent(infoList: LinkedList<Content.ContentInfo>) {
        synchronized(this) {
            // A single entry with the same id as the newest one replaces it in place instead of
            // being added twice.
            if (!contentList.isEmpty() && infoList.size == 1
                && infoList.first.mId == contentList.first.mId) {
                contentList[0] = infoList.first
            } else {
                // Each item goes to the front, so the last item of infoList ends up first. Oldest
                // entries are dropped until the cache is within the limit.
                infoList.forEach {
                    contentList.add(0, it)
                    // Looping is needed because one burst entry can push the weighted count over
                    // by more than one oldest entry can free.
                    while (overLimitSize(contentList)) {
                        contentList.removeLast()
                    }
                }
            }
        }
    }

    private fun overLimitSize(infoList: LinkedList<Content.ContentInfo>): Boolean {
        if (infoList.size > MEDIA_ID_COUNT_MAX) {
            return true
        }

        // Example: 398 entries with one burst of 5 count as 397 + 5 = 402, which is over 400, so
        // the oldest entries go.
        val mediaCountsWithBurst = infoList.fold(0) { acc: Int, it ->
            if ((it.mContentType == Content.ContentsType.BURST) && (it.mGroupedImage > 0)) {
                acc + it.mGroupedImage
            } else {
                acc + 1
            }
        }
        return mediaCountsWithBurst > MEDIA_ID_COUNT_MAX
    }
}
