/*
 * Builds MediaStore queries for the camera thumbnail and reads their rows into
 * Content.ContentInfo. Every query goes through crQuery, which turns a CrQueryParameter into
 * Bundle query arguments. The public cursor getters then pass the result through moveToFirst, so
 * the caller gets either an open cursor on its first row, which it then owns and closes, or null.
 * setupQueryParam builds the parameter that getLatestImageInfo runs. createContentInfo reads the
 * cursor's current row and, for a burst picture, runs a second query for the ids in its bucket.
 */
package jp.co.draratro.mc.camera.view.contentsview;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import jp.co.draratro.mc.camera.mediasaving.updator.CrQueryParameter;
import jp.co.draratro.mc.camera.storage.ManualBurstPathBuilder;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.view.contentsview.contents.Content;

/**
 * MediaStore queries for the thumbnail: the latest picture or video taken into DCIM/Camera, a
 * given content, and the pictures of a burst. The query methods return a cursor moved to its first
 * row, or null when nothing was found.
 */
public class PhotoStackQueryHelper {

    /** The columns a {@link Content.ContentInfo} is made of. */
    private static final String[] PROJECTION = {
            MediaStore.MediaColumns._ID,
            MediaStore.MediaColumns.RELATIVE_PATH,
            MediaStore.MediaColumns.DISPLAY_NAME,
            MediaStore.MediaColumns.VOLUME_NAME,
            MediaStore.MediaColumns.MIME_TYPE,
            MediaStore.MediaColumns.DATE_TAKEN,
            MediaStore.MediaColumns.WIDTH,
            MediaStore.MediaColumns.HEIGHT,
            MediaStore.MediaColumns.BUCKET_ID,
    };

    /**
     * Newest DATE_TAKEN first; rows with equal DATE_TAKEN are ordered by the higher _ID first, so
     * the order is fixed even when two shots share a timestamp.
     */
    private static final String SORT_ORDER_LATEST = String.format(Locale.US, "%s DESC, %s DESC",
            MediaStore.MediaColumns.DATE_TAKEN, MediaStore.MediaColumns._ID);

    /**
     * The Files table also holds rows that are not media, so the filter keeps only images and
     * videos; the type constants are ints written straight into the SQL, so this part needs no
     * selection arguments.
     */
    private static final String WHERE_IMAGE_OR_VIDEO = "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + "="
            + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE + " OR "
            + MediaStore.Files.FileColumns.MEDIA_TYPE + "="
            + MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO + ")";

    private PhotoStackQueryHelper() {
    }

    /**
     * Runs the query; a failing query gives null.
     */
    public static Cursor crQuery(ContentResolver resolver, Uri uri, CrQueryParameter param) {
        // Each key goes in only when its field is set, so a null field or a limit of 0 or less
        // leaves out that clause; with no limit every matching row comes back.
        Bundle args = new Bundle();
        if (param.where != null) {
            args.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, param.where);
        }
        if (param.selectionArgs != null) {
            args.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, param.selectionArgs);
        }
        if (param.sortOrder != null) {
            args.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, param.sortOrder);
        }
        if (param.limit > 0) {
            args.putInt(ContentResolver.QUERY_ARG_LIMIT, param.limit);
        }
        // A query the provider rejects with a RuntimeException gives null, which callers treat the
        // same as a query with no rows.
        try {
            return resolver.query(uri, param.projection, args, null);
        } catch (RuntimeException e) {
            CamLog.e("crQuery failed: " + uri, e);
            return null;
        }
    }

    /**
     * The query for the latest pictures and videos in DCIM/Camera (and its folders) on the given
     * volumes.
     *
     * @param volumes    MediaStore volume names; null or empty for every volume
     * @param maxPreview the number of rows wanted
     */
    public static CrQueryParameter setupQueryParam(List<String> volumes, int maxPreview) {
        CrQueryParameter param = new CrQueryParameter();
        param.projection = PROJECTION;
        List<String> args = new ArrayList<>();
        StringBuilder where = new StringBuilder(WHERE_IMAGE_OR_VIDEO);
        where.append(" AND ").append(MediaStore.MediaColumns.RELATIVE_PATH).append(" LIKE ?");
        // The trailing % makes LIKE match any relative path starting with DCIM/Camera/, so
        // pictures in its subfolders are found too.
        args.add(Environment.DIRECTORY_DCIM + File.separator + "Camera" + File.separator + "%");
        // The path argument is added first and the volume arguments after it, matching the order
        // of the ? marks; two volumes give "IN (?,?)" with args [path, v0, v1].
        if (volumes != null && !volumes.isEmpty()) {
            where.append(" AND ").append(MediaStore.MediaColumns.VOLUME_NAME).append(" IN (");
            for (int i = 0; i < volumes.size(); i++) {
                where.append(i == 0 ? "?" : ",?");
                args.add(volumes.get(i));
            }
            where.append(")");
        }
        param.where = where.toString();
        param.selectionArgs = args.toArray(new String[0]);
        param.sortOrder = SORT_ORDER_LATEST;
        // Raised to at least 1, so a maxPreview of 0 or less still asks for the single latest row.
        param.limit = Math.max(maxPreview, 1);
        return param;
    }

    public static Cursor getLatestImageInfo(ContentResolver resolver, CrQueryParameter param) {
        // The Files Uri of the external volume holds both images and videos; setupQueryParam's
        // where clause does the narrowing.
        return moveToFirst(crQuery(resolver, MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), param));
    }

    /**
     * @return the rows of the given MediaStore Uris.
     */
    public static Cursor getImagesInfo(ContentResolver resolver, ArrayList<Uri> uris) {
        // An empty list gives null without running a query, which matches what the caller sees
        // when no row is found.
        if (uris.isEmpty()) {
            return null;
        }
        CrQueryParameter param = new CrQueryParameter();
        param.projection = PROJECTION;
        StringBuilder where = new StringBuilder(MediaStore.MediaColumns._ID + " IN (");
        String[] args = new String[uris.size()];
        for (int i = 0; i < uris.size(); i++) {
            where.append(i == 0 ? "?" : ",?");
            // The MediaStore id of each Uri is its last path segment, passed as a string argument.
            args[i] = String.valueOf(ContentUris.parseId(uris.get(i)));
        }
        param.where = where.append(")").toString();
        param.selectionArgs = args;
        param.sortOrder = SORT_ORDER_LATEST;
        // No limit is set, so every found row comes back, newest first.
        return moveToFirst(crQuery(resolver, MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), param));
    }

    /**
     * @return the row of the content with the MediaStore id.
     */
    public static Cursor getCoverImageInfo(ContentResolver resolver, int mediaId) {
        CrQueryParameter param = new CrQueryParameter();
        param.projection = PROJECTION;
        param.where = MediaStore.MediaColumns._ID + "=?";
        param.selectionArgs = new String[] {String.valueOf(mediaId)};
        return moveToFirst(crQuery(resolver, MediaStore.Files.getContentUri(MediaStore.VOLUME_EXTERNAL), param));
    }

    /**
     * @return the row of the latest picture of the burst in the bucket.
     */
    public static Cursor getBurstCaptureImageInfo(ContentResolver resolver, int bucketId) {
        CrQueryParameter param = new CrQueryParameter();
        param.projection = PROJECTION;
        param.where = MediaStore.MediaColumns.BUCKET_ID + "=?";
        param.selectionArgs = new String[] {String.valueOf(bucketId)};
        param.sortOrder = SORT_ORDER_LATEST;
        param.limit = 1;
        // Only the images table is read, and newest-first order with a limit of 1 yields the
        // latest picture of the bucket.
        return moveToFirst(crQuery(resolver, MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), param));
    }

    /**
     * Makes the content info of the cursor's current row. A burst picture also gets the ids of all
     * the pictures of its burst.
     *
     * @return null if the row is not a picture or a video.
     */
    public static Content.ContentInfo createContentInfo(ContentResolver resolver, Cursor cursor) {
        Content.ContentInfo info = new Content.ContentInfo();
        // _ID is required: a cursor without it throws IllegalArgumentException, which
        // createContentInfoForMediaUris turns into null.
        info.mId = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID));
        info.mMimeType = getString(cursor, MediaStore.MediaColumns.MIME_TYPE);
        String volume = getString(cursor, MediaStore.MediaColumns.VOLUME_NAME);
        // A cursor without VOLUME_NAME falls back to the external volume when the content Uri is
        // built below.
        if (volume == null) {
            volume = MediaStore.VOLUME_EXTERNAL;
        }
        String relativePath = getString(cursor, MediaStore.MediaColumns.RELATIVE_PATH);
        String displayName = getString(cursor, MediaStore.MediaColumns.DISPLAY_NAME);
        // RELATIVE_PATH ends with a slash, so the path reads like "DCIM/Camera/" followed by the
        // file name; the path stays null if either part is missing.
        if (relativePath != null && displayName != null) {
            info.mOriginalPath = relativePath + displayName;
        }
        int bucketIndex = cursor.getColumnIndex(MediaStore.MediaColumns.BUCKET_ID);
        // 0 when the projection has no BUCKET_ID column.
        info.mBucketId = bucketIndex >= 0 ? cursor.getInt(bucketIndex) : 0;

        // The MIME prefix picks the kind: "video/mp4" gives a video, "image/jpeg" a photo or a
        // burst picture, and a null or other MIME type gives null.
        if (info.mMimeType != null && info.mMimeType.startsWith("video/")) {
            info.mType = Content.ContentInfo.TYPE_VIDEO;
            info.mContentType = Content.ContentsType.VIDEO;
            info.mOriginalUri = ContentUris.withAppendedId(MediaStore.Video.Media.getContentUri(volume), info.mId);
        } else if (info.mMimeType != null && info.mMimeType.startsWith("image/")) {
            info.mOriginalUri = ContentUris.withAppendedId(MediaStore.Images.Media.getContentUri(volume), info.mId);
            // Whether a picture belongs to a burst is decided by its path alone.
            if (ManualBurstPathBuilder.isBurstCaptureImage(info.mOriginalPath)) {
                info.mType = Content.ContentInfo.TYPE_BURST;
                info.mContentType = Content.ContentsType.BURST;
                // An extra query per burst row; mGroupedImage is the number of ids found, 0 when
                // that query fails.
                info.mMediaStoreIds = getBucketImageIds(resolver, info.mBucketId);
                info.mGroupedImage = info.mMediaStoreIds.size();
            } else {
                info.mType = Content.ContentInfo.TYPE_PHOTO;
                info.mContentType = Content.ContentsType.PHOTO;
            }
        } else {
            return null;
        }
        // True only when both the path and the name were read, which is the same condition that
        // set mOriginalPath.
        info.mIsContainDetails = relativePath != null && displayName != null;
        return info;
    }

    /**
     * Same as {@link #createContentInfo}, but a row that cannot be read gives null.
     */
    public static Content.ContentInfo createContentInfoForMediaUris(ContentResolver resolver, Cursor cursor) {
        try {
            // Only RuntimeExceptions are caught, such as a missing _ID column or a bad column
            // read.
            return createContentInfo(resolver, cursor);
        } catch (RuntimeException e) {
            CamLog.w("createContentInfoForMediaUris: unreadable row.", e);
            return null;
        }
    }

    /**
     * @return "RELATIVE_PATH/DISPLAY_NAME" of the content, null if it is gone.
     */
    public static String getMediaPath(ContentResolver resolver, long id, int type) {
        // Photos and burst pictures both live in the images table; only TYPE_VIDEO reads the video
        // table.
        Uri uri = type == Content.ContentInfo.TYPE_VIDEO
                ? MediaStore.Video.Media.getContentUri(MediaStore.VOLUME_EXTERNAL)
                : MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL);
        CrQueryParameter param = new CrQueryParameter();
        param.projection = new String[] {MediaStore.MediaColumns.RELATIVE_PATH, MediaStore.MediaColumns.DISPLAY_NAME};
        param.where = MediaStore.MediaColumns._ID + "=?";
        param.selectionArgs = new String[] {String.valueOf(id)};
        Cursor cursor = moveToFirst(crQuery(resolver, uri, param));
        if (cursor == null) {
            return null;
        }
        try {
            return getString(cursor, MediaStore.MediaColumns.RELATIVE_PATH)
                    + getString(cursor, MediaStore.MediaColumns.DISPLAY_NAME);
        } finally {
            // The cursor is closed here because moveToFirst hands over an open one.
            cursor.close();
        }
    }

    /**
     * Returns the ids of all pictures in the bucket, newest first, or an empty list when the query
     * fails; getLong(0) works because _ID is the only projected column.
     */
    private static List<Long> getBucketImageIds(ContentResolver resolver, int bucketId) {
        List<Long> ids = new ArrayList<>();
        CrQueryParameter param = new CrQueryParameter();
        param.projection = new String[] {MediaStore.MediaColumns._ID};
        param.where = MediaStore.MediaColumns.BUCKET_ID + "=?";
        param.selectionArgs = new String[] {String.valueOf(bucketId)};
        param.sortOrder = SORT_ORDER_LATEST;
        Cursor cursor = crQuery(resolver, MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL), param);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    ids.add(cursor.getLong(0));
                }
            } finally {
                cursor.close();
            }
        }
        return ids;
    }

    /**
     * getColumnIndex gives -1 for a column that is not projected, so a narrower projection yields
     * null instead of throwing.
     */
    private static String getString(Cursor cursor, String column) {
        int index = cursor.getColumnIndex(column);
        return index >= 0 ? cursor.getString(index) : null;
    }

    /**
     * An empty cursor is closed here, so callers never have to close a null result; a cursor with
     * rows stays open for the caller.
     */
    private static Cursor moveToFirst(Cursor cursor) {
        if (cursor != null && !cursor.moveToFirst()) {
            cursor.close();
            return null;
        }
        return cursor;
    }
}
