/*
 * Holds the outcome of one media save: the MediaSavingResult, the stored Uri, the SavingRequest
 * that produced it, and the saved file path. The constructor keeps the given Uri only on SUCCESS
 * and substitutes Uri.EMPTY otherwise. Most getters read through to the request's common fields,
 * so the result answers questions about the capture without callers touching the request.
 * Photo-only details such as the front flag are guarded by a type check on the request.
 */
package jp.co.draratro.mc.camera.mediasaving;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.draratro.mc.camera.storage.PhotoSavingRequest;
import jp.co.draratro.mc.camera.storage.SavingRequest;
import jp.co.draratro.mc.camera.storage.SavingTaskManager;
import jp.co.draratro.mc.camera.storage.Storage;

public class StoreDataResult {

    private final MediaSavingResult mStoreResult;
    private final Uri mUri;
    private final SavingRequest mSavingRequest;
    private final String mFilePath;

    public StoreDataResult(@NonNull MediaSavingResult storeResult, @Nullable Uri uri, @NonNull SavingRequest savingRequest, @NonNull String filePath) {
        mStoreResult = storeResult;
        // mStoreResult must already be assigned here, because isSuccess() reads it to choose the
        // Uri.
        if (isSuccess()) {
            mUri = uri;
        } else {
            // Any non-SUCCESS result discards the passed Uri, even a non-null one.
            mUri = Uri.EMPTY;
        }
        mSavingRequest = savingRequest;
        mFilePath = filePath;
    }

    @NonNull
    public MediaSavingResult getMediaSavingResult() {
        return mStoreResult;
    }

    @NonNull
    public Uri getUri() {
        return mUri;
    }

    /**
     * Both the result code and the text id come straight from the fields of the enum constant.
     */
    public int getResultCode() {
        return mStoreResult.mResultCode;
    }

    public boolean isSuccess() {
        return mStoreResult == MediaSavingResult.SUCCESS;
    }

    public int getTextId() {
        return mStoreResult.mTextId;
    }

    @NonNull
    public String getSavedFilePath() {
        return mFilePath;
    }

    public int getRequestedId() {
        return mSavingRequest.common.mRequestId;
    }

    public boolean isPhotoSavingResult() {
        return mSavingRequest instanceof PhotoSavingRequest;
    }

    @NonNull
    public String getMimeType() {
        return mSavingRequest.common.mimeType;
    }

    @NonNull
    public SavingRequest getSavingRequest() {
        return mSavingRequest;
    }

    @NonNull
    public Storage.StorageType getStorageType() {
        return mSavingRequest.getStorageType();
    }

    public boolean isFastCapture() {
        return mSavingRequest.common.takenByFastCapture;
    }

    public int getOrientation() {
        return mSavingRequest.common.orientation;
    }

    public boolean isFront() {
        // The short-circuit check means non-photo requests return false without the cast being
        // attempted.
        return isPhotoSavingResult() && ((PhotoSavingRequest) mSavingRequest).photo.isFront();
    }

    public int getWidth() {
        return mSavingRequest.common.width;
    }

    public int getHeight() {
        return mSavingRequest.common.height;
    }

    @NonNull
    public SavingTaskManager.SavedFileType getSavedFileType() {
        return mSavingRequest.common.savedFileType;
    }

    public boolean isFinalInSavingGroup() {
        return mSavingRequest.isFinalInSavingGroup();
    }

    public boolean isSameSaveTimeForPredictiveCapture(@NonNull String saveTime) {
        // Matches by exact string equality against the request's capture-group save time.
        return mSavingRequest.getSaveTimeForCaptureGroup().equals(saveTime);
    }

    @Nullable
    public Uri getExtraOutput() {
        return mSavingRequest.getExtraOutput();
    }
}
