package jp.co.draratro.mc.camera.storage;

import android.net.Uri;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import jp.co.draratro.mc.camera.mediasaving.takenstatus.TakenStatusCommon;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * One picture or video to be saved: what was taken ({@link #common}), where it goes and who is told
 * when it has been written.
 */
public class SavingRequest {
    public final TakenStatusCommon common;
    private final Storage.StorageType mStorageType;
    private final Uri mExtraOutput;
    /** The time of the capture group in {@link BasePathBuilder#FILE_NAME_DATE_FORMAT}. */
    private final String mSaveTimeForCaptureGroup;
    private final int mCaptureIdForPredictiveCapture;
    private final boolean mIsFinalInSavingGroup;
    private final Storage.OnStoreCompletedListener mListener;

    public SavingRequest(TakenStatusCommon common, RequestFactory.RequestBuilder builder,
                         Storage.OnStoreCompletedListener listener) {
        this.common = common;
        mStorageType = builder.getStorageType();
        mExtraOutput = builder.getExtraOutput();
        // A request outside a capture group is its own group, timed when it was taken.
        mSaveTimeForCaptureGroup = builder.getSaveTimeForCaptureGroup() != null
                ? builder.getSaveTimeForCaptureGroup()
                : new SimpleDateFormat(BasePathBuilder.FILE_NAME_DATE_FORMAT, Locale.US)
                        .format(new Date(common.dateTaken));
        mCaptureIdForPredictiveCapture = builder.getCaptureId();
        mIsFinalInSavingGroup = builder.isFinalInSavingGroup();
        mListener = listener;
    }

    public SavingRequest(SavingRequest other) {
        this(other, other.mCaptureIdForPredictiveCapture);
    }

    public SavingRequest(SavingRequest other, int captureId) {
        common = new TakenStatusCommon(other.common);
        mStorageType = other.mStorageType;
        mExtraOutput = other.mExtraOutput;
        mSaveTimeForCaptureGroup = other.mSaveTimeForCaptureGroup;
        mCaptureIdForPredictiveCapture = captureId;
        mIsFinalInSavingGroup = other.mIsFinalInSavingGroup;
        mListener = other.mListener;
    }

    public Storage.StorageType getStorageType() {
        return mStorageType;
    }

    /**
     * @return the Uri the requesting app asked the file to be written to, null if none.
     */
    public Uri getExtraOutput() {
        return mExtraOutput;
    }

    public String getSaveTimeForCaptureGroup() {
        return mSaveTimeForCaptureGroup;
    }

    public int getCaptureIdForPredictiveCapture() {
        return mCaptureIdForPredictiveCapture;
    }

    /**
     * @return true for the last request of its capture group (and for a single shot).
     */
    public boolean isFinalInSavingGroup() {
        return mIsFinalInSavingGroup;
    }

    Storage.OnStoreCompletedListener getOnStoreCompletedListener() {
        return mListener;
    }

    public void log() {
        if (CamLog.VERBOSE) {
            CamLog.d("SavingRequest: storage=" + mStorageType + " extraOutput=" + mExtraOutput
                    + " saveTime=" + mSaveTimeForCaptureGroup
                    + " captureId=" + mCaptureIdForPredictiveCapture
                    + " final=" + mIsFinalInSavingGroup);
        }
        common.log();
    }
}
