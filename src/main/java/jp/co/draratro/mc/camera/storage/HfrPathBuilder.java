/*
 * Builds a unique DCIM path for a 120 fps video from a capture timestamp, and recognizes such
 * paths afterward. For each candidate name, it asks MediaStore whether a video with the same
 * volume, relative path and display name already exists. On a clash it moves the timestamp forward
 * one second and tries again, up to the retry limit. The suffix given at construction is appended
 * after the timestamp in every name.
 */
package jp.co.draratro.mc.camera.storage;

import android.database.Cursor;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.regex.Pattern;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.mediasaving.updator.CrQueryParameter;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.view.contentsview.PhotoStackQueryHelper;

public class HfrPathBuilder extends BasePathBuilder {
    private final String mSuffix;
    /**
     * Number of one-second steps tried before giving up.
     */
    private static final int RETRY_COUNT = 10;
    private static final String DIR_NAME_FREE_WORD_XPERIA_HFR =
            DIR_NAME_FREE_WORD_XPERIA + File.separator + "120FPS_VIDEO";

    /**
     * Detect result video uri file name.
     * /18dig.mp4, or /8dig_9dig.mp4 as the get method names it
     */
    private static final Pattern mHighFrameRateDetector = Pattern.compile("/(?:\\d{18}|\\d{8}_\\d{9}).mp4\\z", Pattern.CASE_INSENSITIVE);

    public HfrPathBuilder(String suffix) {
        mSuffix = suffix;
    }

    public String get(long dateTaken, Storage.StorageType saveTo) {
        String fileName;
        Calendar calendar = Calendar.getInstance();
        // Attempt i uses dateTaken plus i seconds; for example, attempt 3 formats dateTaken + 3000
        // ms.
        for (int i = 0; i < RETRY_COUNT; i++) {
            calendar.setTimeInMillis(dateTaken + i * 1000L);
            // The format gives 8 digits, an underscore and 9 digits, which matches the detector's
            // second alternative; Locale.US keeps the digits ASCII.
            fileName = (new SimpleDateFormat(FILE_NAME_DATE_FORMAT, Locale.US)).format(calendar.getTime());
            String path = File.separator + Environment.DIRECTORY_DCIM + File.separator +
                    DIR_NAME_FREE_WORD_XPERIA_HFR + File.separator + fileName + mSuffix;

            CrQueryParameter parameter = new CrQueryParameter();

            parameter.projection = new String[] {
                    MediaStore.MediaColumns._ID,
            };

            String volume = StorageUtil.getVolume(saveTo, CameraApplication.getContext());

            // The relative path drops the leading separator but keeps the trailing one, for
            // example "DCIM/Camera/120FPS_VIDEO/", which is the form the query compares against.
            String relativePath = path.substring(1, path.lastIndexOf(File.separator) + 1);
            String nameWithExt = path.substring(path.lastIndexOf(File.separator) + 1);

            parameter.where = String.format(Locale.US,
                    "%s like '%s' AND %s like '%s' AND %s like '%s'",
                    MediaStore.MediaColumns.VOLUME_NAME, volume,
                    MediaStore.MediaColumns.RELATIVE_PATH, relativePath,
                    MediaStore.MediaColumns.DISPLAY_NAME, nameWithExt);

            Cursor cursor = PhotoStackQueryHelper.crQuery(
                    CameraApplication.getContext().getContentResolver(),
                    MediaStore.Video.Media.getContentUri(volume), parameter);

            // Any matching row means the name is taken. The cursor is closed before retrying so no
            // cursor stays open across attempts; a null cursor counts as free.
            if (cursor != null && cursor.getCount() > 0) {
                CamLog.w("Generated path already exists. Try to generate next path. tryCount:" + i);
                cursor.close();
                continue;
            }

            if (cursor != null) {
                cursor.close();
            }
            if (CamLog.VERBOSE) {
                CamLog.d("Generate path:" + path);
            }
            return path;
        }

        // Reached only when every attempt collided; callers receive null.
        CamLog.e("Failed to generate path. retry:" + RETRY_COUNT);
        return null;
    }

    /**
     * True for a path that ends in a slash, 18 digits (or the get method's 8 digits, an underscore
     * and 9 digits) and the mp4 extension, in any case.
     */
    public static boolean isHfrVideo(String filePath) {
        // find with the \z anchor checks only the end of the string, so any leading directories
        // are accepted.
        return mHighFrameRateDetector.matcher(filePath).find();
    }

}
