package com.velnenor.camera.device;

import android.graphics.Rect;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureRequest.Key;

import java.lang.reflect.InvocationTargetException;

@SuppressWarnings("deprecation")
public final class SomcCaptureRequestKeys {

    /**
     * Builds one capture-request key from its string name and value class by finding the (String,
     * Class) constructor of CaptureRequest.Key through reflection at run time. It never throws.
     * Every failure path prints the stack trace and returns null, so each static key below is null
     * when construction fails, and callers must check for null before using one. Because every
     * exception is caught here, a failure never stops this class from initializing; the other keys
     * are still built.
     */
    private static Key<?> keyConstructor(String name, Class<?> classT) {
        // The name string passed in is the only thing that identifies the key to the camera
        // device. It must match the tag name exactly, including case. A typo does not fail here;
        // it yields a key the device does not recognize.
        try {
            // Both this cast and the cast at each field declaration are unchecked. Nothing ties a
            // field's generic type to the classT passed in. For example, a field declared
            // Key<Integer> is built with int.class, and Key<Long> with long.class. A mismatch
            // between the two would show up only where a value is later read or written with the
            // key, not here. When adding a key, keep classT and the declared type in step by hand.
            return (CaptureRequest.Key<?>) Class.forName("android.hardware.camera2.CaptureRequest$Key")
                    .getConstructor(String.class, Class.class).newInstance(name, classT);
        } catch (ClassNotFoundException e) {
            // The platform class could not be found by this name. Every key then comes back null.
            e.printStackTrace();
            return null;
        } catch (RuntimeException e) {
            // This catch handles unchecked failures from the lookup or the call. These include
            // IllegalArgumentException if the arguments do not fit the constructor, and
            // ClassCastException if the created object is not a CaptureRequest.Key. They return
            // null like the checked cases.
            e.printStackTrace();
            return null;
        } catch (NoSuchMethodException e) {
            // There is no public constructor taking exactly (String, Class). getConstructor only
            // matches public constructors with those exact parameter types.
            e.printStackTrace();
            return null;
        } catch (IllegalAccessException e) {
            // The constructor was found but could not be called from here.
            e.printStackTrace();
            return null;
        } catch (InstantiationException e) {
            // Raised by newInstance if the class cannot be instantiated, for example if it is
            // abstract.
            e.printStackTrace();
            return null;
        } catch (InvocationTargetException e) {
            // Thrown when the constructor itself throws. The cause is wrapped inside this
            // exception, so the printed trace shows the constructor's own failure as its cause.
            e.printStackTrace();
            return null;
        }
    }


    /**
     * <p>Select an object.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.statistics.objectSelectTrigger", int.class);

    /**
     * <p>Area to select an object.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<int[]> SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER_AREA = (CaptureRequest.Key<int[]>) keyConstructor("com.velnenor.statistics.objectSelectTriggerArea", int[].class);

    /**
     * <p>Select a Face.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_STATISTICS_FACE_SELECT_TRIGGER = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.statistics.faceSelectTrigger", int.class);

    /**
     * <p>Area to Select a Face.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<int[]> SONYMOBILE_STATISTICS_FACE_SELECT_TRIGGER_AREA = (CaptureRequest.Key<int[]>) keyConstructor("com.velnenor.statistics.faceSelectTriggerArea", int[].class);

    /**
     * <p>Enable smile scores.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_STATISTICS_FACE_SMILE_SCORES_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.statistics.faceSmileScoresMode", int.class);

    /**
     * <p>Enable scene detect.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_STATISTICS_SCENE_DETECT_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.statistics.sceneDetectMode", int.class);

    /**
     * <p>Enable detecting of various conditions.</p>
     *
     * @see CaptureRequest.Key
     */
    @Deprecated
    public static final Key<Integer> SONYMOBILE_STATISTICS_CONDITION_DETECT_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.statistics.conditionDetectMode", int.class);

    /**
     * <p>RGBCIR measure mode.</p>
     *
     * @see CaptureRequest.Key
     */
    @Deprecated
    public static final Key<Integer> SONYMOBILE_STATISTICS_RGBCIR_MEASURE_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.statistics.rgbcirMeasureMode", int.class);

    /**
     * <p>ToF measure mode.</p>
     *
     * @see CaptureRequest.Key
     */
    @Deprecated
    public static final Key<Integer> SONYMOBILE_STATISTICS_TOF_MEASURE_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.statistics.tofMeasureMode", int.class);

    /**
     * <p>Enable eye detection.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_STATISTICS_EYE_DETECT_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.statistics.eyeDetectMode", int.class);

    /**
     * <p>Enable histogram statistics.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_STATISTICS_HISTOGRAM_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.statistics.histogramMode", int.class);

    /**
     * <p>Enable peaking statistics.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_STATISTICS_PEAKING_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.statistics.peakingMode", int.class);

    /**
     * <p>Specify peaking level.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_STATISTICS_PEAKING_LEVEL = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.statistics.peakingLevel", int.class);

    /**
     * <p>Specify AE mode.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_AE_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.aeMode", int.class);

    /**
     * <p>Specify AE region mode.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_AE_REGION_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.aeRegionMode", int.class);

    /**
     * <p>Specify AF region mode.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_AF_REGION_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.afRegionMode", int.class);

    /**
     * <p>Specify AF drive type.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_AF_DRIVE_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.afDriveMode", int.class);

    /**
     * <p>AWB color compensation parameters AB and GM.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<float[]> SONYMOBILE_CONTROL_AWB_COLOR_COMPENSATION_AB_GM = (CaptureRequest.Key<float[]>) keyConstructor("com.velnenor.control.awbColorCompensationAbGm", float[].class);

    /**
     * <p>AWB color compensation parameter AB.</p>
     *
     * @see CaptureRequest.Key
     */
    @Deprecated
    public static final Key<Integer> SONYMOBILE_CONTROL_AWB_COLOR_COMPENSATION_AB = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.awbColorCompensationAb", int.class);

    /**
     * <p>AWB color compensation parameter GM.</p>
     *
     * @see CaptureRequest.Key
     */
    @Deprecated
    public static final Key<Integer> SONYMOBILE_CONTROL_AWB_COLOR_COMPENSATION_GM = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.awbColorCompensationGm", int.class);

    /**
     * <p>Still skin smoothing level.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_STILL_SKIN_SMOOTH_LEVEL = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.stillSkinSmoothLevel", int.class);

    /**
     * <p>Specify HDR mode.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_STILL_HDR_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.stillHdrMode", int.class);

    /**
     * <p>Power save mode.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_POWER_SAVE_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.powerSaveMode", int.class);

    /**
     * <p>Maximum ISO of ISO change upper limit.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_SENSITIVITY_LIMIT = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.sensitivityLimit", int.class);

    /**
     * <p>Maximum exposure time of the exposure change upper limit.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Long> SONYMOBILE_CONTROL_EXPOSURE_TIME_LIMIT = (CaptureRequest.Key<Long>) keyConstructor("com.velnenor.control.exposureTimeLimit", long.class);

    /**
     * <p>Distortion correction mode.</p>
     *
     * @see CaptureRequest.Key
     */
    @Deprecated
    public static final Key<Integer> SONYMOBILE_CONTROL_DISTORTION_CORRECTION_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.distortionCorrectionMode", int.class);

    /**
     * <p>Fusion Control mode.</p>
     *
     * @see CaptureRequest.Key
     */
    @Deprecated
    public static final Key<Integer> SONYMOBILE_CONTROL_FUSION_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.fusionMode", int.class);

    /**
     * <p>Enable Multi-Frame-NoiseReduction(NR).</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_MULTI_FRAME_NR_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.multiFrameNrMode", int.class);

    /**
     * <p>Video stabilization mode.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_VIDEO_STABILIZATION_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.videoStabilizationMode", int.class);

    /**
     * <p>Intelligent Active Trigger.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_INTELLIGENT_ACTIVE_TRIGGER = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.intelligentActiveTrigger", int.class);

    /**
     * <p>High Quality Snapshot mode.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_HIGH_QUALITY_SNAPSHOT_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.highQualitySnapshotMode", int.class);

    /**
     * <p>Enable Vague Control.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_VAGUE_CONTROL_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.vagueControlMode", int.class);

    /**
     * <p>Super Slow mode.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_SUPER_SLOW_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.superSlowMode", int.class);

    /**
     * <p>Color Tone Profile.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_COLOR_TONE_PROFILE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.colorToneProfile", int.class);

    /**
     * <p>Cinema Profile.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_CINEMA_PROFILE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.cinemaProfile", int.class);

    /**
     * <p>Specifies White Balance mode.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_WB_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.wbMode", int.class);

    /**
     * <p>Use Custom WB.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_WB_CUSTOM_TRIGGER = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.wbCustomTrigger", int.class);

    /**
     * <p>Prepare for Snapshot Request.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_SNAPSHOT_PREPARE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.snapshotPrepare", int.class);

    /**
     * <p>Prepare for Burst.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_PREPARE_BURST_TRIGGER = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.prepareBurstTrigger", int.class);

    /**
     * <p>Target frame rate value for Burst.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_TARGET_BURST_FRAME_RATE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.targetBurstFrameRate", int.class);

    /**
     * <p>YUV frame draw mode.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_YUV_FRAME_DRAW_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.yuvFrameDrawMode", int.class);

    /**
     * <p>YUV frame draw orientation.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_YUV_FRAME_DRAW_ORIENTATION = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.yuvFrameDrawOrientation", int.class);

    /**
     * <p>Specify Use case.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_USECASE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.usecase", int.class);

    /**
     * <p>Video Multi-Frame HDR.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_VIDEO_MULTI_FRAME_HDR_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.videoMultiFrameHdrMode", int.class);

    /**
     * <p>Video Sensitivity Smoothing.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_VIDEO_SENSITIVITY_SMOOTHING_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.videoSensitivitySmoothingMode", int.class);

    /**
     * <p>AF speed.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_AF_SPEED = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.afSpeed", int.class);

    /**
     * <p>Product review mode.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_PRODUCT_REVIEW_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.productReviewMode", int.class);

    /**
     * <p>Low Light Shot mode.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_LOW_LIGHT_SHOT_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.lowLightShotMode", int.class);

    /**
     * <p>FPS control.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Float> SONYMOBILE_CONTROL_FPS = (CaptureRequest.Key<Float>) keyConstructor("com.velnenor.control.fps", float.class);

    /**
     * <p>Bokeh mode Strength.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Float> SONYMOBILE_CONTROL_BOKEH_STRENGTH = (CaptureRequest.Key<Float>) keyConstructor("com.velnenor.control.bokehStrength", float.class);

    /**
     * <p>Hybrid Zoom Mode.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_HYBRID_ZOOM_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.hybridZoomMode", int.class);

    /**
     * <p>Preview LUT Stream Mode.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_PREVIEW_STREAM_LUT_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.previewStreamLutMode", int.class);

    /**
     * <p>Video LUT Stream Mode.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_VIDEO_STREAM_LUT_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.videoStreamLutMode", int.class);

    /**
     * <p>Preview LUT Stream DATA.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<float[]> SONYMOBILE_CONTROL_PREVIEW_STREAM_LUT_DATA = (CaptureRequest.Key<float[]>) keyConstructor("com.velnenor.control.previewStreamLutData", float[].class);

    /**
     * <p>Video LUT Stream DATA.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<float[]> SONYMOBILE_CONTROL_VIDEO_STREAM_LUT_DATA = (CaptureRequest.Key<float[]>) keyConstructor("com.velnenor.control.videoStreamLutData", float[].class);

    /**
     * <p>video Orientation.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_VIDEO_ORIENTATION = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.videoOrientation", int.class);

    /**
     * <p>Variable FPS Video mode.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CONTROL_VARIABLE_FPS_VIDEO_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.control.variableFpsVideoMode", int.class);

    /**
     * <p>Focus Magnification Ratio.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Float> SONYMOBILE_SCALER_FOCUS_MAGNIFICATION_RATIO = (CaptureRequest.Key<Float>) keyConstructor("com.velnenor.scaler.focusMagnificationRatio", float.class);

    /**
     * <p>Focus Magnification Size.</p>
     *
     * @see CaptureRequest.Key
     */
    @Deprecated
    public static final Key<int[]> SONYMOBILE_SCALER_FOCUS_MAGNIFICATION_SIZE = (CaptureRequest.Key<int[]>) keyConstructor("com.velnenor.scaler.focusMagnificationSize", int[].class);

    /**
     * <p>Focus Magnification Position.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<int[]> SONYMOBILE_SCALER_FOCUS_MAGNIFICATION_POSITION = (CaptureRequest.Key<int[]>) keyConstructor("com.velnenor.scaler.focusMagnificationPosition", int[].class);

    /**
     * <p>Super Resolution Zoom Mode.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_SCALER_SUPER_RESOLUTION_ZOOM_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.scaler.superResolutionZoomMode", int.class);

    /**
     * <p>Sensor sensitivity hint.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_SENSOR_SENSITIVITY_HINT = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.sensor.sensitivityHint", int.class);

    /**
     * <p>Sensor exposure time hint.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Long> SONYMOBILE_SENSOR_EXPOSURE_TIME_HINT = (CaptureRequest.Key<Long>) keyConstructor("com.velnenor.sensor.exposureTimeHint", long.class);

    /**
     * <p>Lens focal length.</p>
     *
     * @see CaptureRequest.Key
     */
    @Deprecated
    public static final Key<Float> SONYMOBILE_LENS_FOCAL_LENGTH = (CaptureRequest.Key<Float>) keyConstructor("com.velnenor.lens.focalLength", float.class);

    /**
     * <p>Close-up mode.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_LENS_CLOSE_UP_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.lens.closeUpMode", int.class);

    /**
     * <p>Target stream source of dual camera.</p>
     *
     * @see CaptureRequest.Key
     */
    @Deprecated
    public static final Key<Integer> SONYMOBILE_DUAL_CAMERA_TARGET_STREAM_SOURCE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.dualCamera.targetStreamSource", int.class);

    /**
     * <p>Sub crop region of dual camera.</p>
     *
     * @see CaptureRequest.Key
     */
    @Deprecated
    public static final Key<Rect> SONYMOBILE_DUAL_CAMERA_SUB_CROP_REGION = (CaptureRequest.Key<Rect>) keyConstructor("com.velnenor.dualCamera.subCropRegion", Rect.class);

    /**
     * <p>Mode setting of logical multi camera.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_LOGICAL_MULTI_CAMERA_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.logicalMultiCamera.mode", int.class);

    /**
     * <p>Bokeh strength of logical multi camera.</p>
     *
     * @see CaptureRequest.Key
     */
    @Deprecated
    public static final Key<Float> SONYMOBILE_LOGICAL_MULTI_CAMERA_BOKEH_STRENGTH = (CaptureRequest.Key<Float>) keyConstructor("com.velnenor.logicalMultiCamera.bokehStrength", float.class);

    /**
     * <p>Fallback mode setting of logical multi camera.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_LOGICAL_MULTI_CAMERA_FALLBACK_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.logicalMultiCamera.fallbackMode", int.class);

    /**
     * <p>WB ratio.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<int[]> SONYMOBILE_COLOR_CORRECTION_WB_RATIO = (CaptureRequest.Key<int[]>) keyConstructor("com.velnenor.colorCorrection.wbRatio", int[].class);

    /**
     * <p>WB color temperature.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Float> SONYMOBILE_COLOR_CORRECTION_WB_TEMPERATURE = (CaptureRequest.Key<Float>) keyConstructor("com.velnenor.colorCorrection.wbTemperature", float.class);

    /**
     * <p>Data space for external manual control.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_EXTERNAL_MANUAL_DATA_SPACE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.external.manualDataSpace", int.class);

    /**
     * <p>Depth frame duration.</p>
     *
     * @see CaptureRequest.Key
     */
    @Deprecated
    public static final Key<Long> SONYMOBILE_DEPTH_FRAME_DURATION = (CaptureRequest.Key<Long>) keyConstructor("com.velnenor.depth.frameDuration", long.class);

    /**
     * <p>Depth exposure time.</p>
     *
     * @see CaptureRequest.Key
     */
    @Deprecated
    public static final Key<Long> SONYMOBILE_DEPTH_EXPOSURE_TIME = (CaptureRequest.Key<Long>) keyConstructor("com.velnenor.depth.exposureTime", long.class);

    /**
     * <p>Depth slave control.</p>
     *
     * @see CaptureRequest.Key
     */
    @Deprecated
    public static final Key<Boolean> SONYMOBILE_DEPTH_SLAVE_CONTROL = (CaptureRequest.Key<Boolean>) keyConstructor("com.velnenor.depth.slaveControl", boolean.class);

    /**
     * <p>Depth mode.</p>
     *
     * @see CaptureRequest.Key
     */
    @Deprecated
    public static final Key<Integer> SONYMOBILE_DEPTH_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.depth.mode", int.class);

    /**
     * <p>Shutter timestamp.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Long> SONYMOBILE_REQUEST_SHUTTER_TIMESTAMP = (CaptureRequest.Key<Long>) keyConstructor("com.velnenor.request.shutterTimestamp", long.class);

    /**
     * <p>Calibration mode.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CALIBRATION_MODE = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.calibration.mode", int.class);

    /**
     * <p>Calibration command trigger.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CALIBRATION_COMMAND_TRIGGER = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.calibration.commandTrigger", int.class);

    /**
     * <p>Calibration parameter.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<Integer> SONYMOBILE_CALIBRATION_PARAM = (CaptureRequest.Key<Integer>) keyConstructor("com.velnenor.calibration.param", int.class);

    /**
     * <p>Calibration additional parameters.</p>
     *
     * @see CaptureRequest.Key
     */
    public static final Key<int[]> SONYMOBILE_CALIBRATION_ADDITIONAL_PARAM = (CaptureRequest.Key<int[]>) keyConstructor("com.velnenor.calibration.additionalParam", int[].class);
}
