/*
 * Drives Storage with a photo saving request and checks the MediaStore entry through Robolectric's
 * shadow content resolver. createRequest builds the request from three parts: fixed taken-status
 * values, a JpegSource holding fixed bytes, and a callback that queues each StoreDataResult in
 * mResults. The save finishes off the test thread, so the first test waits on mResults before
 * reading the insert and update the resolver recorded. With removed storage, the request is
 * refused up front and no insert is made.
 */
package jp.co.draratro.mc.camera.storage;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.ImageFormat;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowEnvironment;

import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusCommon;
import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusPhoto;

@RunWith(RobolectricTestRunner.class)
public class SavingTaskManagerTest {
    private static final byte[] JPEG = {(byte) 0xFF, (byte) 0xD8, 1, 2, 3, 4, (byte) 0xFF, (byte) 0xD9};

    private Context mContext;
    private ShadowContentResolver mResolver;
    private final BlockingQueue<StoreDataResult> mResults = new LinkedBlockingQueue<>();

    @Before
    public void setUp() {
        mContext = RuntimeEnvironment.getApplication();
        mResolver = shadowOf(mContext.getContentResolver());
    }

    @Test
    public void photoSavingRequestEndsAsMediaStoreEntryNamedByItsTimeInDcimCamera() throws Exception {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Storage storage = new Storage(mContext);
        // The test expects the shadow resolver to give the first insert id 1 under the primary
        // external images collection. The bytes written to that URI are collected in written.
        Uri expectedUri = Uri.parse(MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY) + "/1");
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        mResolver.registerOutputStream(expectedUri, written);

        // The expected name is DSC_, then the date of dateTaken as year, month and day, an
        // underscore, and the time as hours, minutes and seconds. The 123 milliseconds follow as
        // three digits, then the .JPG extension from the request. GregorianCalendar uses the
        // default time zone, so the name uses local time.
        long dateTaken = new GregorianCalendar(2026, Calendar.DECEMBER, 15, 19, 30, 0).getTimeInMillis() + 123;
        // true means the request was accepted; the result arrives later through mResults.
        assertTrue(storage.pushStoreRequest(createRequest(dateTaken)));

        StoreDataResult result = mResults.poll(10, TimeUnit.SECONDS);
        assertNotNull(result);
        assertTrue(result.isSuccess());
        // 7 is the id given to TakenStatusCommon in createRequest.
        assertEquals(7, result.getRequestedId());
        assertEquals(expectedUri, result.getUri());
        ContentValues values = mResolver.getInsertStatements().get(0).getContentValues();
        assertEquals("DSC_20261215_193000123.JPG", values.getAsString(MediaStore.MediaColumns.DISPLAY_NAME));
        assertEquals("DCIM/Camera/", values.getAsString(MediaStore.MediaColumns.RELATIVE_PATH));
        assertEquals("image/jpeg", values.getAsString(MediaStore.MediaColumns.MIME_TYPE));
        assertArrayEquals(JPEG, written.toByteArray());
        // The entry stops being pending once its bytes are written.
        ContentValues done = mResolver.getUpdateStatements().get(0).getContentValues();
        assertEquals(Integer.valueOf(0), done.getAsInteger(MediaStore.MediaColumns.IS_PENDING));
    }

    @Test
    public void requestForRemovedStorageIsRefusedAndNothingIsWritten() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        Storage storage = new Storage(mContext);

        // MEDIA_REMOVED, set above as the external storage state, is reported as REMOVED for the
        // internal storage type.
        assertEquals(Storage.StorageState.REMOVED, storage.getCurrentState(Storage.StorageType.INTERNAL));
        assertFalse(storage.canPushStoreRequest(Storage.StorageType.INTERNAL));
        // The push is refused at once, so there is no need to wait on mResults and the insert list
        // can be checked immediately.
        assertFalse(storage.pushStoreRequest(createRequest(System.currentTimeMillis())));
        assertTrue(mResolver.getInsertStatements().isEmpty());
    }

    private PhotoSavingRequest createRequest(long dateTaken) {
        // Of these values, the test checks the id 7, the date taken, the MIME type and the .JPG
        // extension. The builder targets internal storage, and results go to mResults::add.
        TakenStatusCommon common = new TakenStatusCommon(7, SavingTaskManager.SavedFileType.PHOTO,
                dateTaken, 0, null, 4, 3, "image/jpeg", ".JPG", false);
        return new PhotoSavingRequest(common, new TakenStatusPhoto(false), false, new JpegSource(),
                new RequestFactory.RequestBuilder(Storage.StorageType.INTERNAL), mResults::add);
    }

    /** The picture the camera delivered. */
    private static class JpegSource implements PhotoSavingRequest.ImageSourceLifeCycleAdapter {
        private final ByteBuffer mBuffer = ByteBuffer.wrap(JPEG);

        @Override
        public ByteBuffer getImageData() {
            return mBuffer;
        }

        @Override
        public int capacity() {
            return JPEG.length;
        }

        @Override
        public int getImageFormat() {
            return ImageFormat.JPEG;
        }

        @Override
        public int calculateFileSize() {
            return JPEG.length;
        }

        @Override
        public void releaseImageData() {
        }

        @Override
        public boolean isImageDataAvailable() {
            return true;
        }

        @Override
        public void close() {
        }
    }
}
