package jp.co.draratro.mc.camera.storage;

import java.nio.ByteBuffer;

import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusCommon;
import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusPhoto;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * Saving request for a still image. The image bytes are reached only through the source adapter,
 * which owns the buffer while saving runs.
 */
public class PhotoSavingRequest extends SavingRequest {
    public static final String TAG = "PhotoSavingRequest";

    public final TakenStatusPhoto photo;
    private final boolean mShouldUpdateOrientationBeforeStoring;
    /**
     * An interface for acquiring valid source or a source to be kept while saving performs.
     */
    private ImageSourceLifeCycleAdapter mSourceAdapter;

    /**
     * An interface to acquire a valid image data source or a source to be
     * kept while saving execution.
     */
    public interface ImageSourceLifeCycleAdapter {

        /**
         * Get a valid {@link ByteBuffer} of image data.
         * @return valid image buffer.
         */
        ByteBuffer getImageData();

        /**
         * Get the buffer length of {@link ByteBuffer} returned by {@link #getImageData()}.
         * @return the length of valid image buffer.
         */
        int capacity();

        /**
         * Get a image format of this data source.
         * @return image format of this data source.
         */
        int getImageFormat();

        int calculateFileSize();

        /**
         * A contract should be notified from savers that
         * a data source buffer is consumed and no more necessary.
         */
        void releaseImageData();

        boolean isImageDataAvailable();

        void close();
    }

    public PhotoSavingRequest(TakenStatusCommon common,
                              TakenStatusPhoto photoData,
                              boolean shouldUpdateOrientationBeforeStoring,
                              ImageSourceLifeCycleAdapter srcAdapter,
                              RequestFactory.RequestBuilder builder,
                              Storage.OnStoreCompletedListener listener) {
        super(common, builder, listener);
        this.photo = photoData;
        mShouldUpdateOrientationBeforeStoring = shouldUpdateOrientationBeforeStoring;
        mSourceAdapter = srcAdapter;

        if (CamLog.VERBOSE) {
            CamLog.d("PhotoSavingRequest: at created.");
        }
        // Runs after photo is assigned, because the log override also logs photo.
        log();
    }

    /**
     * The copy gets its own TakenStatusPhoto but shares the same source adapter. Releasing or
     * closing through either request affects both. Copies never update orientation before storing.
     */
    public PhotoSavingRequest(PhotoSavingRequest photoSavingRequest) {
        super(photoSavingRequest);
        this.photo = new TakenStatusPhoto(photoSavingRequest.photo);
        this.mShouldUpdateOrientationBeforeStoring = false;
        this.mSourceAdapter = photoSavingRequest.getSavingSourceLifecycleAdapter();
    }

    /**
     * Same as the copy constructor, except the capture ID is passed to the base class.
     */
    public PhotoSavingRequest(PhotoSavingRequest photoSavingRequest, int captureId) {
        super(photoSavingRequest, captureId);
        this.photo = new TakenStatusPhoto(photoSavingRequest.photo);
        this.mShouldUpdateOrientationBeforeStoring = false;
        this.mSourceAdapter = photoSavingRequest.getSavingSourceLifecycleAdapter();
    }

    /**
     * Every accessor here goes straight to the adapter with no null check. Call hasImageSource()
     * first if the request may have been built without one.
     */
    public ByteBuffer getImageData() {
        return mSourceAdapter.getImageData();
    }

    /**
     * Signals through the adapter that the buffer has been used and is no longer needed.
     * getImageData() should not be relied on after this.
     */
    public void releaseImageData() {
        mSourceAdapter.releaseImageData();
    }

    public int getImageFormat() {
        return mSourceAdapter.getImageFormat();
    }

    public int getDataSourceCapacity() {
        return mSourceAdapter.capacity();
    }

    public ImageSourceLifeCycleAdapter getSavingSourceLifecycleAdapter() {
        return mSourceAdapter;
    }

    public boolean hasImageSource() {
        return mSourceAdapter != null;
    }

    public int getCalculatedFileSize() {
        return mSourceAdapter.calculateFileSize();
    }

    public boolean shouldUpdateOrientationBeforeStoring() {
        return mShouldUpdateOrientationBeforeStoring;
    }

    /**
     * Closes the shared adapter, so it also affects any copy made from this request.
     */
    public void close() {
        mSourceAdapter.close();
    }

    @Override
    public void log() {
        super.log();
        photo.log();
    }
}
