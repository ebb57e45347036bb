package jp.co.draratro.mc.camera.view.contentsview.contents;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

/**
 * One taken picture, burst or video shown as a thumbnail: its MediaStore data, its thumbnail and
 * its play icon (-1: none).
 */
public class Content {

    public enum ContentsType {
        PHOTO,
        VIDEO,
        BURST
    }

    /**
     * What is read from MediaStore about one content.
     */
    public static class ContentInfo {
        /** {@link #mType} of a picture. */
        public static final int TYPE_PHOTO = 1;
        /** {@link #mType} of a video. */
        public static final int TYPE_VIDEO = 2;
        /** {@link #mType} of a picture of a burst. */
        public static final int TYPE_BURST = 3;

        public long mId;
        public int mType;
        public ContentsType mContentType;
        public Uri mOriginalUri;
        /** RELATIVE_PATH + DISPLAY_NAME, e.g. "DCIM/Camera/DSC_x.JPG". */
        public String mOriginalPath;
        public String mMimeType;
        public int mBucketId;
        /** The number of pictures of a burst, 0 for others. */
        public int mGroupedImage;
        /** The MediaStore ids of the pictures of a burst. */
        public List<Long> mMediaStoreIds = new ArrayList<>();
        /** True once the row was read with its details (path and type). */
        public boolean mIsContainDetails;
        /** True once a thumbnail has been decoded from the media data. */
        public boolean mIsMediaDataVerified;
    }

    private final ContentInfo mContentInfo;
    private final int mPlayIconResId;
    private Bitmap mThumbnail;

    Content(ContentInfo contentInfo, int playIconResId) {
        mContentInfo = contentInfo;
        mPlayIconResId = playIconResId;
    }

    public ContentInfo getContentInfo() {
        return mContentInfo;
    }

    public int getPlayIconResId() {
        return mPlayIconResId;
    }

    public Bitmap getThumbnail() {
        return mThumbnail;
    }

    public void setThumbnail(Bitmap thumbnail) {
        mThumbnail = thumbnail;
    }
}
