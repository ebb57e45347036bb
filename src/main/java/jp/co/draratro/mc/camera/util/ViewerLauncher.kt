/*
 * Opens an album viewer for a content item from a Fragment hosted by CameraActivity. When the
 * device is in security lock it sends all local items to a secure launch; otherwise it opens only
 * the item's own URI. The host activity is cast without a check, so callers must be hosted by
 * CameraActivity.
 */
package jp.co.draratro.mc.camera.util

import android.net.Uri
import androidx.fragment.app.Fragment
import jp.co.draratro.mc.camera.CameraActivity
import jp.co.draratro.mc.camera.controller.album.AlbumLauncher
import jp.co.draratro.mc.camera.view.contentsview.contents.Content

fun Fragment.isDeviceInSecurityLock(): Boolean {
    return (requireActivity() as CameraActivity).isDeviceInSecurityLock()
}

fun Fragment.startExternalViewer(content:Content, localContentInfo:List<Content.ContentInfo>) {
    if (requireActivity() !is CameraActivity) {
        return
    }
    // Nothing launches unless the fragment is resumed and the content has info.
    if (this.isResumed) {
        content.contentInfo?.let {
            if (isDeviceInSecurityLock()) {
                // An empty local list launches nothing at all.
                if (localContentInfo.isNotEmpty()) {
                    val uriList:ArrayList<Uri> = arrayListOf()
                    val mimeTypeList:ArrayList<String> = arrayListOf()
                    val mediaStoreIds:ArrayList<Long> = arrayListOf()
                    localContentInfo.forEach { contentInfo->
                        uriList.add(contentInfo.mOriginalUri)
                        mimeTypeList.add(contentInfo.mMimeType)
                        // A grouped burst adds every id in its mMediaStoreIds but only one URI, so
                        // the id array can be longer than the URI list.
                        if (contentInfo.mContentType == Content.ContentsType.BURST && contentInfo.mGroupedImage > 0) {
                            contentInfo.mMediaStoreIds.forEach { id ->
                                mediaStoreIds.add(id)
                            }
                        } else {
                            mediaStoreIds.add(contentInfo.mId)
                        }
                    }
                    AlbumLauncher.launchAlbumSecure(activity, uriList, mimeTypeList, LongArray(mediaStoreIds.size) { i -> mediaStoreIds[i] })
                }
            } else {
                AlbumLauncher.launchAlbum(activity, it.mOriginalUri, it.mMimeType , -1, false)
            }
        }
    }
}
