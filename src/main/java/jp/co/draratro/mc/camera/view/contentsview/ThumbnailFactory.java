package jp.co.draratro.mc.camera.view.contentsview;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.util.Size;

import java.io.IOException;

import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.view.contentsview.contents.Content;

/**
 * Makes the small square thumbnail of a content from MediaStore.
 */
public class ThumbnailFactory {

    /** Side of a micro thumbnail in pixels. */
    private static final int MICRO_THUMBNAIL_SIZE = 96;

    private ThumbnailFactory() {
    }

    /**
     * @return the centre of the content's thumbnail, square (MediaStore turns it upright), null if it cannot be
     * loaded.
     */
    public static Bitmap createMicroThumbnail(Content.ContentInfo info, Context context) {
        if (info.mOriginalUri == null) {
            return null;
        }
        Bitmap bitmap;
        try {
            bitmap = context.getContentResolver().loadThumbnail(info.mOriginalUri,
                    new Size(MICRO_THUMBNAIL_SIZE, MICRO_THUMBNAIL_SIZE), null);
        } catch (IOException | RuntimeException e) {
            CamLog.w("createMicroThumbnail: no thumbnail for " + info.mOriginalUri, e);
            return null;
        }
        if (bitmap == null) {
            return null;
        }
        return ThumbnailUtils.extractThumbnail(bitmap, MICRO_THUMBNAIL_SIZE, MICRO_THUMBNAIL_SIZE,
                ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
    }
}
