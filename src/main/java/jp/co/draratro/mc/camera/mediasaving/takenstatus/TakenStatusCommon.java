/*
 * Carries the fixed facts every captured picture or video brings to its saving: its request id,
 * file type, time, orientation, location, size, MIME type, extension and fast-capture flag. A
 * second constructor copies another instance through the main one, and log writes every field only
 * when verbose logging is on.
 */
package jp.co.draratro.mc.camera.mediasaving.takenstatus;

import android.location.Location;

import jp.co.draratro.mc.camera.storage.SavingTaskManager;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * What every taken picture or video carries to its saving: the request it answers, its kind,
 * when and where it was taken, its size and its file type.
 */
public class TakenStatusCommon {
    public final int mRequestId;
    public final SavingTaskManager.SavedFileType savedFileType;
    public final long dateTaken;
    public final int orientation;
    public final Location location;
    public final int width;
    public final int height;
    public final String mimeType;
    /** With its dot, e.g. ".JPG". */
    public final String fileExtension;
    public final boolean takenByFastCapture;

    public TakenStatusCommon(int requestId, SavingTaskManager.SavedFileType savedFileType,
                             long dateTaken, int orientation, Location location, int width,
                             int height, String mimeType, String fileExtension,
                             boolean takenByFastCapture) {
        mRequestId = requestId;
        this.savedFileType = savedFileType;
        this.dateTaken = dateTaken;
        this.orientation = orientation;
        this.location = location;
        this.width = width;
        this.height = height;
        this.mimeType = mimeType;
        this.fileExtension = fileExtension;
        this.takenByFastCapture = takenByFastCapture;
    }

    /**
     * Copies each field through the main constructor. The Location reference is shared rather than
     * duplicated, so a change to that object shows in both copies.
     */
    public TakenStatusCommon(TakenStatusCommon other) {
        this(other.mRequestId, other.savedFileType, other.dateTaken, other.orientation,
                other.location, other.width, other.height, other.mimeType, other.fileExtension,
                other.takenByFastCapture);
    }

    public void log() {
        // Checking CamLog.VERBOSE first means the message string is never built when verbose
        // logging is off.
        if (CamLog.VERBOSE) {
            // Location is logged only as present or absent, for example "location=false" when it
            // is null, so no coordinates appear in the log.
            CamLog.d("TakenStatusCommon: requestId=" + mRequestId + " type=" + savedFileType
                    + " dateTaken=" + dateTaken + " orientation=" + orientation
                    + " size=" + width + "x" + height + " mime=" + mimeType
                    + " ext=" + fileExtension + " fastCapture=" + takenByFastCapture
                    + " location=" + (location != null));
        }
    }
}
