package jp.co.draratro.mc.camera.storage;

import android.net.Uri;

import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusCommon;
import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusVideo;

/**
 * Builders of saving requests: where a request goes and how it sits in its capture group.
 */
public class RequestFactory {

    private RequestFactory() {
    }

    public static class RequestBuilder {
        private final Storage.StorageType mStorageType;
        private Uri mExtraOutput;
        private String mSaveTimeForCaptureGroup;
        private int mCaptureId;
        private boolean mIsFinalInSavingGroup = true;

        public RequestBuilder(Storage.StorageType storageType) {
            mStorageType = storageType;
        }

        /**
         * @param extraOutput the Uri the requesting app asked for (EXTRA_OUTPUT), null for the
         *                    app's own folder
         */
        public RequestBuilder setExtraOutput(Uri extraOutput) {
            mExtraOutput = extraOutput;
            return this;
        }

        /**
         * Puts the request in a capture group (a burst): the group's time, the request's place in
         * it and whether it is the last one.
         */
        public RequestBuilder setCaptureGroup(String saveTimeForCaptureGroup, int captureId,
                                              boolean isFinalInSavingGroup) {
            mSaveTimeForCaptureGroup = saveTimeForCaptureGroup;
            mCaptureId = captureId;
            mIsFinalInSavingGroup = isFinalInSavingGroup;
            return this;
        }

        public Storage.StorageType getStorageType() {
            return mStorageType;
        }

        public Uri getExtraOutput() {
            return mExtraOutput;
        }

        String getSaveTimeForCaptureGroup() {
            return mSaveTimeForCaptureGroup;
        }

        int getCaptureId() {
            return mCaptureId;
        }

        boolean isFinalInSavingGroup() {
            return mIsFinalInSavingGroup;
        }
    }

    /**
     * A video being recorded: the recorder writes to {@link #getExtraOutput()} or, without one, to
     * {@link #getFilePath()} (given by {@link Storage#prepareVideoFile}); once it stops, the
     * request {@link #build built} from it saves the video.
     */
    public static class VideoSavingRequestBuilder extends RequestBuilder {
        public final TakenStatusCommon mCommonStatus;
        public final TakenStatusVideo mVideoStatus;
        private String mFilePath;
        /** A high-frame-rate (slow-motion) video: saved under the HFR path. */
        public boolean mIsHfr;

        public VideoSavingRequestBuilder(Storage.StorageType storageType,
                                         TakenStatusCommon commonStatus,
                                         TakenStatusVideo videoStatus) {
            super(storageType);
            mCommonStatus = commonStatus;
            mVideoStatus = videoStatus;
        }

        public int getRequestId() {
            return mCommonStatus.mRequestId;
        }

        public TakenStatusVideo getVideo() {
            return mVideoStatus;
        }

        public String getFilePath() {
            return mFilePath;
        }

        void setFilePath(String filePath) {
            mFilePath = filePath;
        }

        public SavingRequest build(Storage.OnStoreCompletedListener listener) {
            return new VideoSavingRequest(this, listener);
        }
    }

    /**
     * The saving of a recorded video file.
     */
    static class VideoSavingRequest extends SavingRequest {
        final String mFilePath;

        VideoSavingRequest(VideoSavingRequestBuilder builder, Storage.OnStoreCompletedListener listener) {
            super(builder.mCommonStatus, builder, listener);
            mFilePath = builder.getFilePath();
        }
    }
}
