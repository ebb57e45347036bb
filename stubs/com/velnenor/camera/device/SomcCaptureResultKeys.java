/*
 * Stand-in for com.velnenor.camera.device.SomcCaptureResultKeys, the vendor's capture result keys
 * that the phone's camera HAL reports. Built the same way as the tree's SomcCaptureRequestKeys: each
 * key is made by reflection from its tag name. A camera that does not report a key returns null
 * for it, as the callers allow.
 */
package com.velnenor.camera.device;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.CaptureResult.Key;

@SuppressWarnings("unchecked")
public final class SomcCaptureResultKeys {

    /**
     * Builds one capture-result key from its name and value class through the (String, Class)
     * constructor of CaptureResult.Key. Any failure prints the stack trace and gives null.
     */
    private static Key<?> keyConstructor(String name, Class<?> classT) {
        try {
            return (CaptureResult.Key<?>) Class.forName("android.hardware.camera2.CaptureResult$Key")
                    .getConstructor(String.class, Class.class).newInstance(name, classT);
        } catch (ReflectiveOperationException | RuntimeException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * <p>AF drive mode in use.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_AF_DRIVE_MODE = (CaptureResult.Key<Integer>) keyConstructor("com.velnenor.control.afDriveMode", int.class);

    /**
     * <p>Why the last autofocus failed.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_AF_FAILURE_REASON = (CaptureResult.Key<Integer>) keyConstructor("com.velnenor.control.afFailureReason", int.class);

    /**
     * <p>AF region mode in use.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_AF_REGION_MODE = (CaptureResult.Key<Integer>) keyConstructor("com.velnenor.control.afRegionMode", int.class);

    /**
     * <p>State of the bokeh effect.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_BOKEH_STATUS = (CaptureResult.Key<Integer>) keyConstructor("com.velnenor.control.bokehStatus", int.class);

    /**
     * <p>Burst type of the capture.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_BURST_QUALITY = (CaptureResult.Key<Integer>) keyConstructor("com.velnenor.control.burstQuality", int.class);

    /**
     * <p>Expected duration of the capture.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<Long> SONYMOBILE_CONTROL_CAPTURE_DURATION = (CaptureResult.Key<Long>) keyConstructor("com.velnenor.control.captureDuration", long.class);

    /**
     * <p>Frames captured so far and frames in total.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<int[]> SONYMOBILE_CONTROL_FRAME_CAPTURE_PROGRESS = (CaptureResult.Key<int[]>) keyConstructor("com.velnenor.control.frameCaptureProgress", int[].class);

    /**
     * <p>State of the low light shot.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_LOW_LIGHT_SHOT_STATE = (CaptureResult.Key<Integer>) keyConstructor("com.velnenor.control.lowLightShotState", int.class);

    /**
     * <p>State of the burst preparation.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_PREPARE_BURST_STATE = (CaptureResult.Key<Integer>) keyConstructor("com.velnenor.control.prepareBurstState", int.class);

    /**
     * <p>Latency of the preview.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<Long> SONYMOBILE_CONTROL_PREVIEW_LATENCY = (CaptureResult.Key<Long>) keyConstructor("com.velnenor.control.previewLatency", long.class);

    /**
     * <p>Whether a still HDR capture is required.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_STILL_HDR_STATE = (CaptureResult.Key<Integer>) keyConstructor("com.velnenor.control.stillHdrState", int.class);

    /**
     * <p>Gain ratio of the custom white balance.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<int[]> SONYMOBILE_CONTROL_WB_CUSTOM_RATIO = (CaptureResult.Key<int[]>) keyConstructor("com.velnenor.control.wbCustomRatio", int[].class);

    /**
     * <p>State of the custom white balance capture.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_WB_CUSTOM_STATE = (CaptureResult.Key<Integer>) keyConstructor("com.velnenor.control.wbCustomState", int.class);

    /**
     * <p>Colour temperature and green/magenta value of the custom white balance.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<float[]> SONYMOBILE_CONTROL_WB_CUSTOM_TEMPERATURE = (CaptureResult.Key<float[]>) keyConstructor("com.velnenor.control.wbCustomTemperature", float[].class);

    /**
     * <p>Whether the capture is a zero shutter lag capture.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<Boolean> SONYMOBILE_CONTROL_ZERO_SHUTTER_LAG_CAPTURE = (CaptureResult.Key<Boolean>) keyConstructor("com.velnenor.control.zeroShutterLagCapture", boolean.class);

    /**
     * <p>Whether the scene allows a fallback to another camera.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<Boolean> SONYMOBILE_LOGICAL_MULTI_CAMERA_FALLBACKABLE_CONDITION = (CaptureResult.Key<Boolean>) keyConstructor("com.velnenor.logicalMultiCamera.fallbackableCondition", boolean.class);

    /**
     * <p>Whether the fallback to another camera is in effect.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<Boolean> SONYMOBILE_LOGICAL_MULTI_CAMERA_FALLBACK_STATE = (CaptureResult.Key<Boolean>) keyConstructor("com.velnenor.logicalMultiCamera.fallbackState", boolean.class);

    /**
     * <p>Position of the focus magnification.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<int[]> SONYMOBILE_SCALER_FOCUS_MAGNIFICATION_POSITION = (CaptureResult.Key<int[]>) keyConstructor("com.velnenor.scaler.focusMagnificationPosition", int[].class);

    /**
     * <p>Ratio of the focus magnification.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<Float> SONYMOBILE_SCALER_FOCUS_MAGNIFICATION_RATIO = (CaptureResult.Key<Float>) keyConstructor("com.velnenor.scaler.focusMagnificationRatio", float.class);

    /**
     * <p>Exposure time the auto exposure would use.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<Long> SONYMOBILE_SENSOR_EXPOSURE_TIME_HINT = (CaptureResult.Key<Long>) keyConstructor("com.velnenor.sensor.exposureTimeHint", long.class);

    /**
     * <p>Illuminance of the scene.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<Integer> SONYMOBILE_SENSOR_ILLUMINANCE = (CaptureResult.Key<Integer>) keyConstructor("com.velnenor.sensor.illuminance", int.class);

    /**
     * <p>Sensitivity the auto exposure would use.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<Integer> SONYMOBILE_SENSOR_SENSITIVITY_HINT = (CaptureResult.Key<Integer>) keyConstructor("com.velnenor.sensor.sensitivityHint", int.class);

    /**
     * <p>Area of the selected face.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<int[]> SONYMOBILE_STATISTICS_FACE_SELECT_AREA = (CaptureResult.Key<int[]>) keyConstructor("com.velnenor.statistics.faceSelectArea", int[].class);

    /**
     * <p>Histogram of the frame.</p>
     *
     * @see CaptureResult.Key
     */
    public static final Key<int[]> SONYMOBILE_STATISTICS_HISTOGRAM = (CaptureResult.Key<int[]>) keyConstructor("com.velnenor.statistics.histogram", int[].class);
}
