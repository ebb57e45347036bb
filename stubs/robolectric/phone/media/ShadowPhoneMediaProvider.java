// Stands in for the phone's media provider thumbnailer (MediaProvider answering openTypedAssetFile "image/*" for a
// video, as ContentResolver.loadThumbnail asks): the video's first frame, decoded with jcodec from the MP4 file and
// turned as its track's matrix says,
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
import org.jcodec.containers.mp4.MP4Util;
import org.jcodec.containers.mp4.boxes.TrakBox;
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
            FileChannelWrapper channel = new FileChannelWrapper(in.getChannel());
            TrakBox track = MP4Util.parseMovieChannel(channel).getVideoTrack();
            channel.setPosition(0);
            Picture frame = FrameGrab.createFrameGrab(channel).getNativeFrame();
            if (frame == null) {
                throw new FileNotFoundException("No frame in " + uri);
            }
            Bitmap thumbnail = turned(toBitmap(frame.cropped()), track == null ? new int[] {0x10000, 0, 0, 0, 0x10000}
                    : track.getTrackHeader().getMatrix());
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

    /** The picture turned clockwise by a quarter turn or more as the track's matrix (a, b, u, c, d) says. */
    private static Bitmap turned(Bitmap picture, int[] matrix) {
        int turn = matrix[1] > 0 ? 1 : matrix[0] < 0 ? 2 : matrix[1] < 0 ? 3 : 0;
        int width = picture.getWidth();
        int height = picture.getHeight();
        if (turn == 0) {
            return picture;
        }
        int[] pixels = new int[width * height];
        picture.getPixels(pixels, 0, width, 0, 0, width, height);
        int turnedWidth = turn == 2 ? width : height;
        int turnedHeight = turn == 2 ? height : width;
        int[] out = new int[pixels.length];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int tx = turn == 1 ? height - 1 - y : turn == 2 ? width - 1 - x : y;
                int ty = turn == 1 ? x : turn == 2 ? height - 1 - y : width - 1 - x;
                out[ty * turnedWidth + tx] = pixels[y * width + x];
            }
        }
        return Bitmap.createBitmap(out, turnedWidth, turnedHeight, Bitmap.Config.ARGB_8888);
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
