// Stands in for the phone's media provider thumbnailer (MediaProvider answering openTypedAssetFile "image/*" for a
// video, as ContentResolver.loadThumbnail asks): the video's first frame, decoded with jcodec from the MP4 file,
// as a JPEG no larger than the size asked for. Robolectric's FakeMediaProvider makes none; every other open stays
// ContentProvider's.
package phone.media;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.content.ClipDescription;
import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.provider.MediaStore;

import org.jcodec.api.FrameGrab;
import org.jcodec.api.JCodecException;
import org.jcodec.common.io.FileChannelWrapper;
import org.jcodec.common.model.ColorSpace;
import org.jcodec.common.model.Picture;
import org.jcodec.scale.ColorUtil;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowContentProvider;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/** ContentProvider whose media provider gives a video's first frame as its thumbnail. */
@Implements(ContentProvider.class)
public class ShadowPhoneMediaProvider extends ShadowContentProvider {
    @RealObject
    private ContentProvider mProvider;

    @Implementation
    protected AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts)
            throws FileNotFoundException {
        String type = mProvider.getType(uri);
        if (!MediaStore.AUTHORITY.equals(uri.getAuthority()) || type == null || !type.startsWith("video/")
                || !ClipDescription.compareMimeTypes("image/jpeg", mimeTypeFilter)) {
            return reflector(ContentProviderReflector.class, mProvider).openTypedAssetFile(uri, mimeTypeFilter, opts);
        }
        Point size = opts == null ? null : opts.getParcelable(ContentResolver.EXTRA_SIZE, Point.class);
        try (ParcelFileDescriptor video = mProvider.openFile(uri, "r");
             FileInputStream in = new FileInputStream(video.getFileDescriptor())) {
            Picture frame = FrameGrab.createFrameGrab(new FileChannelWrapper(in.getChannel())).getNativeFrame();
            if (frame == null) {
                throw new FileNotFoundException("No frame in " + uri);
            }
            Bitmap thumbnail = toBitmap(frame.cropped());
            if (size != null && (thumbnail.getWidth() > size.x || thumbnail.getHeight() > size.y)) {
                float scale = Math.min((float) size.x / thumbnail.getWidth(), (float) size.y / thumbnail.getHeight());
                thumbnail = Bitmap.createScaledBitmap(thumbnail, Math.max(1, Math.round(thumbnail.getWidth() * scale)),
                        Math.max(1, Math.round(thumbnail.getHeight() * scale)), true);
            }
            File jpeg = File.createTempFile("thumbnail", ".jpg");
            jpeg.deleteOnExit();
            try (FileOutputStream out = new FileOutputStream(jpeg)) {
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return new AssetFileDescriptor(ParcelFileDescriptor.open(jpeg, ParcelFileDescriptor.MODE_READ_ONLY), 0,
                    AssetFileDescriptor.UNKNOWN_LENGTH);
        } catch (IOException | JCodecException | RuntimeException e) {
            FileNotFoundException notFound = new FileNotFoundException("No thumbnail for " + uri);
            notFound.initCause(e);
            throw notFound;
        }
    }

    /** A decoded picture as ARGB pixels. */
    private static Bitmap toBitmap(Picture picture) {
        Picture rgb = Picture.create(picture.getWidth(), picture.getHeight(), ColorSpace.RGB);
        ColorUtil.getTransform(picture.getColor(), ColorSpace.RGB).transform(picture, rgb);
        byte[] data = rgb.getPlaneData(0);
        int[] argb = new int[rgb.getWidth() * rgb.getHeight()];
        for (int i = 0; i < argb.length; i++) {
            // jcodec keeps samples less 128
            argb[i] = 0xFF000000 | ((data[3 * i] + 128) << 16) | ((data[3 * i + 1] + 128) << 8) | (data[3 * i + 2] + 128);
        }
        return Bitmap.createBitmap(argb, rgb.getWidth(), rgb.getHeight(), Bitmap.Config.ARGB_8888);
    }

    @ForType(ContentProvider.class)
    interface ContentProviderReflector {
        @Direct
        AssetFileDescriptor openTypedAssetFile(Uri uri, String mimeTypeFilter, Bundle opts)
                throws FileNotFoundException;
    }
}
