package jp.co.draratro.mc.camera.device;

import android.location.Location;
import android.os.SystemClock;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.storage.SavingTaskManager;

/**
 * The class which is request for taking a picture
 */
public class SnapshotRequest {
    /** The {@link SavingTaskManager.SavedFileType}. */
    public final SavingTaskManager.SavedFileType fileType;
    /** Image orientation. */
    public final int orientation;
    /** Shoot media during launch. */
    public final boolean launchAndCapture;
    /** Location for photo. */
    @Nullable
    public final Location location;
    /** The system uptime when this request was created. */
    public final long systemClockUptimeMillis;
    /** The system time when this request was created. */
    public final long systemCurrentTimeMillis;
    /** Group ID. */
    public final String groupId;
    /** The index of this request in group. */
    public final int groupIndex;
    /** The 'request' from Application. */
    public final int thumbRequestId;
    /** The capture number. */
    public final int captureNum;
    /** The PhotoFormat. */
    @NonNull
    public final PhotoFormat photoFormat;
    /** The BurstType. */
    @Nullable
    public final DriveMode.BurstType burstType;
    /** The time when shutter pressed */
    public final long shutterTime;

    /**
     * Constructor of this class.
     *
     * @param fileType       {@link SavingTaskManager.SavedFileType}
     * @param orientation    Image orientation
     * @param launchAndCapture shoot media during launch
     * @param location       location
     * @param groupId        group ID
     * @param groupIndex     group index
     * @param thumbRequestId 'request' from Application
     * @param captureNum     capture number
     * @param photoFormat    photoFormat
     * @param burstType      burstType
     * @param shutterTime    The time when shutter pressed
     */
    public SnapshotRequest(SavingTaskManager.SavedFileType fileType, int orientation, boolean launchAndCapture,
                           @Nullable Location location, String groupId, int groupIndex, int thumbRequestId, int captureNum,
                           @NonNull PhotoFormat photoFormat, @Nullable DriveMode.BurstType burstType, long shutterTime) {
        this.fileType = fileType;
        this.orientation = orientation;
        this.launchAndCapture = launchAndCapture;
        this.location = location;
        this.systemClockUptimeMillis = SystemClock.uptimeMillis();
        this.systemCurrentTimeMillis = System.currentTimeMillis();
        this.groupId = groupId;
        this.groupIndex = groupIndex;
        this.thumbRequestId = thumbRequestId;
        this.captureNum = captureNum;
        this.photoFormat = photoFormat;
        this.burstType = burstType;
        this.shutterTime = shutterTime;
    }

    /**
     * Convert current request to a single capture request
     * @return a single capture request with same parameters
     */
    public SnapshotRequest convertToSingleCaptureRequest() {
        return new SnapshotRequest(SavingTaskManager.SavedFileType.PHOTO, orientation, launchAndCapture, location, groupId,
                groupIndex, thumbRequestId, 1, photoFormat, burstType, shutterTime);
    }
}
