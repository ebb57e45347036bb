package jp.co.draratro.mc.camera.controller.album;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.util.ArrayList;

import jp.co.draratro.mc.camera.controller.launcher.RequestCode;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * Opens the phone's viewer on the pictures and videos the camera took.
 */
public final class AlbumLauncher {
    /** Extra carrying the MediaStore ids of the items a secure viewer may show. */
    public static final String EXTRA_MEDIA_STORE_IDS = "jp.co.draratro.mc.camera.extra.MEDIA_STORE_IDS";

    private AlbumLauncher() {
    }

    /**
     * Opens the viewer on one item.
     *
     * @param index       the item's position in the viewer's list, or -1 to let the viewer choose
     * @param isFromSecure whether the camera runs over a secure lock screen
     */
    public static void launchAlbum(Activity activity, Uri uri, String mimeType, int index, boolean isFromSecure) {
        Intent intent = new Intent(isFromSecure ? MediaStore.ACTION_REVIEW_SECURE : MediaStore.ACTION_REVIEW);
        intent.setDataAndType(uri, mimeType);
        if (index >= 0) {
            intent.putExtra(Intent.EXTRA_INDEX, index);
        }
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(activity, intent, isFromSecure ? RequestCode.VIEWER_SECURE : RequestCode.VIEWER);
    }

    /**
     * Opens the secure viewer over the lock screen on the items taken in this session only.
     */
    public static void launchAlbumSecure(Activity activity, ArrayList<Uri> uriList, ArrayList<String> mimeTypeList,
            long[] mediaStoreIds) {
        Intent intent = new Intent(MediaStore.ACTION_REVIEW_SECURE);
        intent.setDataAndType(uriList.get(0), mimeTypeList.get(0));
        ClipData clipData = ClipData.newRawUri(null, uriList.get(0));
        for (int i = 1; i < uriList.size(); i++) {
            clipData.addItem(new ClipData.Item(uriList.get(i)));
        }
        intent.setClipData(clipData);
        intent.putExtra(EXTRA_MEDIA_STORE_IDS, mediaStoreIds);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(activity, intent, RequestCode.VIEWER_SECURE);
    }

    private static void start(Activity activity, Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            CamLog.e("No viewer for " + intent, e);
        }
    }
}
