// Stands in for the phone's media provider (MediaStore) where it keeps a volume apart: an entry
// made on a removable card's volume (content://media/<card's volume name>/...) has its file on the
// card; and where it keeps the media apart: an entry made in the images, video or audio collection
// has that media type, and each collection lists only its own. Robolectric's own media provider,
// which keeps every file on the primary storage in one table, does the rest.
package phone.media;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.MediaStore;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowContentResolver;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PhoneMediaStore extends ContentProvider {
    private ContentProvider mStore;

    /** Takes the media authority over from the provider Robolectric registered, which it hands on to. */
    public static void install() {
        ContentProvider store = ShadowContentResolver.getProvider(MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        if (store instanceof PhoneMediaStore) {
            return;
        }
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        info.exported = true;
        Robolectric.buildContentProvider(PhoneMediaStore.class).create(info).get().mStore = store;
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        Uri item = mStore.insert(uri, values);
        if (item != null && mediaType(uri) != 0) {
            ContentValues type = new ContentValues();
            type.put(MediaStore.Files.FileColumns.MEDIA_TYPE, mediaType(uri));
            mStore.update(item, type, null, null);
        }
        File card = card(uri.getPathSegments().get(0));
        if (item != null && card != null) {
            try (Cursor cursor = mStore.query(item, new String[] {MediaStore.MediaColumns.RELATIVE_PATH,
                    MediaStore.MediaColumns.DISPLAY_NAME}, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    ContentValues onCard = new ContentValues();
                    onCard.put(MediaStore.MediaColumns.DATA,
                            new File(new File(card, cursor.getString(0)), cursor.getString(1)).getPath());
                    onCard.put(MediaStore.MediaColumns.VOLUME_NAME, uri.getPathSegments().get(0));
                    mStore.update(item, onCard, null, null);
                }
            }
        }
        return item;
    }

    /** The directory of the mounted removable volume with that MediaStore name, or null. */
    private File card(String volumeName) {
        for (StorageVolume volume : getContext().getSystemService(StorageManager.class).getStorageVolumes()) {
            if (!volume.isPrimary() && volumeName.equals(volume.getMediaStoreVolumeName())) {
                return volume.getDirectory();
            }
        }
        return null;
    }

    /** The media type the collection of content://media/VOLUME/images|video|audio/media[/ID] keeps, or 0. */
    private static int mediaType(Uri uri) {
        List<String> segments = uri.getPathSegments();
        if (segments.size() < 3 || !segments.get(2).equals("media")) {
            return 0;
        }
        switch (segments.get(1)) {
            case "images":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE;
            case "video":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO;
            case "audio":
                return MediaStore.Files.FileColumns.MEDIA_TYPE_AUDIO;
            default:
                return 0;
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        int type = mediaType(uri);
        if (type != 0) {
            selection = (selection == null || selection.isEmpty() ? "" : "(" + selection + ") AND ")
                    + MediaStore.Files.FileColumns.MEDIA_TYPE + " = ?";
            List<String> args = new ArrayList<>(selectionArgs == null ? List.of() : Arrays.asList(selectionArgs));
            args.add(String.valueOf(type));
            selectionArgs = args.toArray(new String[0]);
        }
        return mStore.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    @Override
    public String getType(Uri uri) {
        return mStore.getType(uri);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return mStore.delete(uri, selection, selectionArgs);
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return mStore.update(uri, values, selection, selectionArgs);
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        return mStore.openFile(uri, mode);
    }
}
