package jp.co.draratro.mc.camera.status;

import android.content.ContentValues;
import android.content.Context;

import jp.co.draratro.mc.camera.status.global.BuiltInCameraIds;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.CameraExtensionServiceUtil;

/**
 * Collects camera-independent status values and sends them to the camera extension service in one
 * update. Global values are stored under their own key, with no camera prefix.
 */
public class GlobalCameraStatusPublisher {
    private static final String GLOBAL_KEY = "";

    private final ContentValues mValues = new ContentValues();

    public GlobalCameraStatusPublisher(Context context) {
    }

    public GlobalCameraStatusPublisher put(GlobalCameraStatusValue value) {
        value.putInto(mValues, GLOBAL_KEY);
        return this;
    }

    /**
     * Puts the value of every global status as it is when no camera is open.
     */
    public GlobalCameraStatusPublisher putDefaultAll() {
        return put(BuiltInCameraIds.createDefault());
    }

    /**
     * Sends the values put so far. Nothing is sent when no value was put.
     */
    public void publish() {
        if (mValues.size() == 0) {
            return;
        }
        if (CamLog.DEBUG) {
            CamLog.d("publish " + mValues);
        }
        CameraExtensionServiceUtil.getInstance().updateCameraStatus(new ContentValues(mValues));
    }
}
