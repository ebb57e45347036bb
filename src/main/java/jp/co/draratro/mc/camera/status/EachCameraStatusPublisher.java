/*
 * Gathers the status values of one camera into a ContentValues map and hands a copy of that map to
 * CameraExtensionServiceUtil in a single update call. The constructor fixes a key prefix built
 * from the camera id. Each put passes that prefix to the value's own putInto and returns the
 * publisher, so calls can be chained. putDefaultAll chains one put per status, and publish sends
 * only when something was stored. This class never clears the map, so a second publish resends
 * every value put before it along with any new ones.
 */
package jp.co.draratro.mc.camera.status;

import android.content.ContentValues;
import android.content.Context;

import java.util.Locale;

import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.status.eachcamera.Bokeh;
import jp.co.draratro.mc.camera.status.eachcamera.DeviceStatus;
import jp.co.draratro.mc.camera.status.eachcamera.DynamicRange;
import jp.co.draratro.mc.camera.status.eachcamera.EyeDetection;
import jp.co.draratro.mc.camera.status.eachcamera.FaceDetection;
import jp.co.draratro.mc.camera.status.eachcamera.FaceIdentification;
import jp.co.draratro.mc.camera.status.eachcamera.Hdr;
import jp.co.draratro.mc.camera.status.eachcamera.HybridZoom;
import jp.co.draratro.mc.camera.status.eachcamera.ObjectTracking;
import jp.co.draratro.mc.camera.status.eachcamera.PhotoLight;
import jp.co.draratro.mc.camera.status.eachcamera.PictureResolution;
import jp.co.draratro.mc.camera.status.eachcamera.PreviewMaxFps;
import jp.co.draratro.mc.camera.status.eachcamera.PreviewResolution;
import jp.co.draratro.mc.camera.status.eachcamera.SceneRecognition;
import jp.co.draratro.mc.camera.status.eachcamera.SlowMotion;
import jp.co.draratro.mc.camera.status.eachcamera.VideoRecordingFps;
import jp.co.draratro.mc.camera.status.eachcamera.VideoResolution;
import jp.co.draratro.mc.camera.status.eachcamera.VideoStabilizerStatus;
import jp.co.draratro.mc.camera.status.eachcamera.VideoStreamingFps;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.CameraExtensionServiceUtil;

/**
 * Collects the status values of one camera and sends them to the camera extension service in one
 * update. Each value is stored under the camera's key joined to the value's key, e.g. "wide_"
 * plus "device_status".
 */
public class EachCameraStatusPublisher {
    private static final String KEY_SEPARATOR = "_";

    /**
     * Set once in the constructor and shared by every put, so all values from one publisher land
     * under the same camera.
     */
    private final String mCurrentKey;
    /**
     * Filled across put calls; putting the same key twice keeps only the later value, because
     * ContentValues replaces an existing key.
     */
    private final ContentValues mValues = new ContentValues();

    public EachCameraStatusPublisher(Context context, CameraInfo.CameraId cameraId) {
        // Locale.US keeps the lower-casing the same whatever the device locale, so the prefix text
        // does not change with the user's language settings.
        mCurrentKey = cameraId.name().toLowerCase(Locale.US) + KEY_SEPARATOR;
    }

    /**
     * The value decides how it is written, such as text for sizes or an integer for frame rates;
     * the publisher only supplies the prefix.
     */
    public EachCameraStatusPublisher put(EachCameraStatusValue value) {
        value.putInto(mValues, mCurrentKey);
        return this;
    }

    /**
     * Puts the value of every status of this camera as it is when the camera is closed.
     */
    public EachCameraStatusPublisher putDefaultAll() {
        // The keys all differ, so the order of these puts does not change the result; the last
        // three statuses are given OFF directly rather than a DEFAULT_VALUE constant.
        return put(new DeviceStatus(DeviceStatus.DEFAULT_VALUE))
                .put(new PreviewResolution(PreviewResolution.DEFAULT_VALUE))
                .put(new PreviewMaxFps(PreviewMaxFps.DEFAULT_VALUE))
                .put(new PictureResolution(PictureResolution.DEFAULT_VALUE))
                .put(new PhotoLight(PhotoLight.DEFAULT_VALUE))
                .put(new SceneRecognition(SceneRecognition.DEFAULT_VALUE))
                .put(new FaceIdentification(FaceIdentification.DEFAULT_VALUE))
                .put(new FaceDetection(FaceDetection.DEFAULT_VALUE))
                .put(new ObjectTracking(ObjectTracking.DEFAULT_VALUE))
                .put(new Bokeh(Bokeh.DEFAULT_VALUE))
                .put(new VideoResolution(VideoResolution.DEFAULT_VALUE))
                .put(new VideoRecordingFps(VideoRecordingFps.DEFAULT_VALUE))
                .put(new VideoStreamingFps(VideoStreamingFps.DEFAULT_VALUE))
                .put(new VideoStabilizerStatus(VideoStabilizerStatus.DEFAULT_VALUE))
                .put(new SlowMotion(SlowMotion.DEFAULT_VALUE))
                .put(new Hdr(Hdr.DEFAULT_VALUE))
                .put(new DynamicRange(DynamicRange.Value.OFF))
                .put(new EyeDetection(EyeDetection.Value.OFF))
                .put(new HybridZoom(HybridZoom.Value.OFF));
    }

    /**
     * Sends the values put so far. Nothing is sent when no value was put.
     */
    public void publish() {
        if (mValues.size() == 0) {
            return;
        }
        // The map is turned into a log string only when debug logging is on.
        if (CamLog.DEBUG) {
            CamLog.d("publish " + mValues);
        }
        // A copy is sent, so later puts on this publisher cannot change the map already handed to
        // the service.
        CameraExtensionServiceUtil.getInstance().updateCameraStatus(new ContentValues(mValues));
    }
}
