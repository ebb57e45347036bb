package jp.co.draratro.mc.camera.util.capability;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.os.Build;
import android.util.Range;

import androidx.annotation.NonNull;

import com.velnenor.camera.device.SomcCaptureRequestKeys;
import com.velnenor.camera.device.SomcCaptureResultKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.FpsUtil;
import jp.co.draratro.mc.camera.util.ThreadUtil;

/**
 * What the platform and each of its cameras can do. prepareAsync reads it once, from the
 * preferences stored by an earlier start of the same build, or else from the camera service
 * (and stores it); the answers below come from what was read. Until it is prepared, every camera
 * answers as unsupported.
 */
public class PlatformCapability {
    private static final String PREFERENCES_FILE = "jp.co.draratro.mc.camera.platform_capability";
    private static final String KEY_FINGERPRINT = "fingerprint";
    private static final String KEY_CAMERA_IDS = "camera_ids";
    private static final String PREPARE_THREAD_NAME = "PlatformCapability-Prepare";
    private static final String NAGARA_BOARD = "nagara";
    private static final int DEFAULT_PREVIEW_FPS = 30;
    private static final long NANOS_PER_SECOND = 1000000000L;

    public enum PrepareResult {
        /** The capabilities are read. */
        SUCCEEDED,
        /** The camera permission is not granted, so the cameras could not be read. */
        PERMISSION_DENIED,
        /** The camera service gave no usable camera. */
        FAILED,
        /** The wait ended before preparation did. */
        TIMED_OUT
    }

    public interface OnPlatformCapabilityPreparedCallback {
        void onPrepared();
    }

    private static final Object sLock = new Object();
    private static volatile boolean sIsPrepared = false;
    private static volatile PrepareResult sPrepareResult = null;
    private static CountDownLatch sPrepareLatch = null;
    private static PlatformCapabilityList sPlatformCapabilityList = null;
    private static Map<CameraId, CameraInfo> sAvailableCameraIdsMap = Collections.emptyMap();
    private static final Map<CameraId, CameraCapabilityList> sCameraCapabilityMap = new EnumMap<>(CameraId.class);
    /** The capabilities of cameras the device lacks: none. */
    private static final Map<CameraId, CameraCapabilityList> sNoCapabilityMap = new EnumMap<>(CameraId.class);

    private PlatformCapability() {
    }

    // ------------------------------------------------------------------ preparation

    /**
     * Starts reading the capabilities on a worker thread, unless a reading is already running.
     * The callback runs on that thread once they are prepared; it does not run when preparation
     * fails.
     */
    public static void prepareAsync(final OnPlatformCapabilityPreparedCallback callback) {
        final CountDownLatch latch;
        synchronized (sLock) {
            if (sPrepareLatch != null && sPrepareLatch.getCount() > 0) {
                // Joins the running preparation.
                latch = sPrepareLatch;
                ExecutorService waiter = ThreadUtil.buildExecutor(PREPARE_THREAD_NAME);
                waiter.submit(() -> {
                    try {
                        latch.await();
                    } catch (InterruptedException e) {
                        return;
                    }
                    if (sIsPrepared && callback != null) {
                        callback.onPrepared();
                    }
                });
                waiter.shutdown();
                return;
            }
            latch = new CountDownLatch(1);
            sPrepareLatch = latch;
            sPrepareResult = null;
        }
        ExecutorService executor = ThreadUtil.buildExecutor(PREPARE_THREAD_NAME);
        executor.submit(() -> {
            PrepareResult result = PrepareResult.FAILED;
            try {
                result = prepare(CameraApplication.getContext());
            } catch (RuntimeException e) {
                CamLog.e("Failed to prepare platform capability", e);
            } finally {
                // Waiters are released whatever happened.
                sPrepareResult = result;
                sIsPrepared = result == PrepareResult.SUCCEEDED;
                latch.countDown();
            }
            if (sIsPrepared && callback != null) {
                callback.onPrepared();
            }
        });
        executor.shutdown();
    }

    /**
     * Waits for the running (or last) preparation.
     *
     * @return its result, or TIMED_OUT when it did not end in time or was never started
     */
    public static PrepareResult awaitPrepare(long timeout, TimeUnit unit) {
        CountDownLatch latch;
        synchronized (sLock) {
            latch = sPrepareLatch;
        }
        if (latch == null) {
            return PrepareResult.TIMED_OUT;
        }
        try {
            if (!latch.await(timeout, unit)) {
                return PrepareResult.TIMED_OUT;
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return PrepareResult.TIMED_OUT;
        }
        return sPrepareResult;
    }

    public static boolean isPrepared() {
        return sIsPrepared;
    }

    /**
     * A camera that went missing or failed on an earlier start is an error until the cameras the
     * platform offers change (see prepare).
     */
    public static boolean hasDeviceError() {
        return PlatformCapabilityValidator.hasDeviceError();
    }

    /**
     * Records (or clears) a device error, together with the cameras that were available then.
     */
    public static void setDeviceError(boolean hasError) {
        if (hasError) {
            PlatformCapabilityValidator.remainDeviceErrorDetection(getAvailableCameraIdsMap());
        } else {
            PlatformCapabilityValidator.clearDeviceError();
        }
    }

    private static PrepareResult prepare(Context context) {
        if (context.checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            return PrepareResult.PERMISSION_DENIED;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFERENCES_FILE, Context.MODE_PRIVATE);
        boolean isStored = Build.FINGERPRINT.equals(prefs.getString(KEY_FINGERPRINT, null))
                && !PlatformCapabilityValidator.hasDeviceError()
                && PlatformCapabilityValidator.comparePreferencesDataToBackup(prefs, PREFERENCES_FILE);
        if (isStored) {
            loadFromPreferences(context, prefs);
        } else if (!loadFromDevice(context, prefs)) {
            return PrepareResult.FAILED;
        }
        return getAvailableCameraIdsMap().isEmpty() ? PrepareResult.FAILED : PrepareResult.SUCCEEDED;
    }

    private static void loadFromPreferences(Context context, SharedPreferences prefs) {
        PlatformCapabilityList platformList = new PlatformCapabilityList(context, prefs);
        Map<CameraId, CameraInfo> productMap = getProductMap(platformList.PRODUCT_NAME.get());
        Map<CameraId, CameraInfo> available = new EnumMap<>(CameraId.class);
        Map<CameraId, CameraCapabilityList> capabilities = new EnumMap<>(CameraId.class);
        for (String name : prefs.getStringSet(KEY_CAMERA_IDS, Collections.<String>emptySet())) {
            CameraId id = CameraId.convertFrom(name, null);
            if (id != null && productMap.containsKey(id)) {
                available.put(id, productMap.get(id));
                capabilities.put(id, new CameraCapabilityList(context, id, prefs));
            }
        }
        publish(platformList, available, capabilities);
    }

    /**
     * @return false when the camera service could not be asked
     */
    private static boolean loadFromDevice(Context context, SharedPreferences prefs) {
        CameraManager manager = context.getSystemService(CameraManager.class);
        Set<String> deviceIds;
        try {
            deviceIds = new HashSet<>(Arrays.asList(manager.getCameraIdList()));
        } catch (CameraAccessException | RuntimeException e) {
            CamLog.e("Failed to get camera ids", e);
            return false;
        }
        PlatformCapabilityList platformList = new PlatformCapabilityList(context);
        Map<CameraId, CameraInfo> productMap = getProductMap(platformList.PRODUCT_NAME.get());
        Map<CameraId, CameraInfo> available = new EnumMap<>(CameraId.class);
        Map<CameraId, CameraCapabilityList> capabilities = new EnumMap<>(CameraId.class);
        for (Map.Entry<CameraId, CameraInfo> entry : productMap.entrySet()) {
            String lensId = entry.getValue().getLensCameraId();
            if (!deviceIds.contains(lensId) || !deviceIds.contains(entry.getValue().getOpenCameraId())) {
                continue;
            }
            try {
                CameraCharacteristics characteristics = manager.getCameraCharacteristics(lensId);
                capabilities.put(entry.getKey(), new CameraCapabilityList(context, entry.getKey(), characteristics));
                available.put(entry.getKey(), entry.getValue());
            } catch (CameraAccessException | RuntimeException e) {
                CamLog.e("Failed to get characteristics of camera " + lensId, e);
            }
        }

        // A device error recorded on an earlier start stays while the same cameras come up; once
        // they differ the platform has changed and is read afresh.
        if (PlatformCapabilityValidator.hasDeviceError()
                && !PlatformCapabilityValidator.compareCameraIdMapToBackup(available)) {
            PlatformCapabilityValidator.clearDeviceError();
        }

        SharedPreferences.Editor editor = prefs.edit().clear();
        for (CapabilityItem<?> item : platformList.values()) {
            item.write(editor);
        }
        Set<String> names = new HashSet<>();
        for (Map.Entry<CameraId, CameraCapabilityList> entry : capabilities.entrySet()) {
            entry.getValue().write(editor);
            names.add(entry.getKey().name());
        }
        editor.putStringSet(KEY_CAMERA_IDS, names)
                .putString(KEY_FINGERPRINT, Build.FINGERPRINT)
                .commit();
        PlatformCapabilityValidator.createBackup(prefs, PREFERENCES_FILE);
        publish(platformList, available, capabilities);
        return true;
    }

    private static Map<CameraId, CameraInfo> getProductMap(String productName) {
        Map<CameraId, CameraInfo> map = ProductsSensorMap.get(productName);
        return map != null ? map : ProductsSensorMap.get(ProductsSensorMap.PRODUCT_NAME_UNKNOWN);
    }

    private static void publish(PlatformCapabilityList platformList, Map<CameraId, CameraInfo> available,
                                Map<CameraId, CameraCapabilityList> capabilities) {
        synchronized (sLock) {
            sPlatformCapabilityList = platformList;
            sAvailableCameraIdsMap = Collections.unmodifiableMap(available);
            sCameraCapabilityMap.clear();
            sCameraCapabilityMap.putAll(capabilities);
        }
    }

    // ------------------------------------------------------------------ platform

    @NonNull
    public static String getProductName() {
        PlatformCapabilityList list = sPlatformCapabilityList;
        return list != null ? list.PRODUCT_NAME.get() : ProductsSensorMap.PRODUCT_NAME_UNKNOWN;
    }

    public static boolean isNagaraBoard() {
        return NAGARA_BOARD.equalsIgnoreCase(Build.BOARD);
    }

    public static boolean isRearMicSupported() {
        PlatformCapabilityList list = sPlatformCapabilityList;
        return list != null && list.REAR_MIC.get();
    }

    public static boolean isTopMicSupported() {
        PlatformCapabilityList list = sPlatformCapabilityList;
        return list != null && list.TOP_MIC.get();
    }

    /**
     * @return the cameras of the product that this device offers
     */
    @NonNull
    public static Map<CameraId, CameraInfo> getAvailableCameraIdsMap() {
        return sAvailableCameraIdsMap;
    }

    public static boolean isCameraSupported(CameraId cameraId) {
        return getAvailableCameraIdsMap().containsKey(cameraId);
    }

    /**
     * @return the capabilities of the camera; a camera the device lacks has none (empty lists,
     * zero ranges)
     */
    @NonNull
    public static CameraCapabilityList getCameraCapability(CameraId cameraId) {
        synchronized (sLock) {
            CameraCapabilityList list = sCameraCapabilityMap.get(cameraId);
            if (list == null) {
                list = sNoCapabilityMap.get(cameraId);
            }
            if (list == null) {
                // Read from a file nothing is written to, so every item holds its default.
                Context context = CameraApplication.getContext();
                list = new CameraCapabilityList(context, cameraId,
                        context.getSharedPreferences(PREFERENCES_FILE + ".none", Context.MODE_PRIVATE));
                sNoCapabilityMap.put(cameraId, list);
            }
            return list;
        }
    }

    // ------------------------------------------------------------------ sensor and keys

    public static String getSensorName(CameraId cameraId) {
        return getCameraCapability(cameraId).SENSOR_NAME.get();
    }

    public static Rect getActiveArraySize(CameraId cameraId) {
        return getCameraCapability(cameraId).ACTIVE_ARRAY_SIZE.get();
    }

    /**
     * @return the part of the active array where focus is precise
     */
    public static Rect getPreciseFocusArea(CameraId cameraId) {
        return getCameraCapability(cameraId).PRECISE_FOCUS_AREA.get();
    }

    public static boolean isCaptureRequestKeyAvailable(CameraId cameraId, CaptureRequest.Key<?> key) {
        return getCameraCapability(cameraId).isCaptureRequestKeyAvailable(key);
    }

    public static boolean isCaptureResultKeyAvailable(CameraId cameraId, CaptureResult.Key<?> key) {
        return getCameraCapability(cameraId).isCaptureResultKeyAvailable(key);
    }

    public static boolean isForceSound(CameraId cameraId) {
        return getCameraCapability(cameraId).FORCE_SOUND.get();
    }

    // ------------------------------------------------------------------ zoom

    public static float getMinZoomRatio(CameraId cameraId) {
        return getCameraCapability(cameraId).ZOOM_RATIO_RANGE.get().getLower();
    }

    public static float getMaxZoomRatio(CameraId cameraId) {
        return getCameraCapability(cameraId).ZOOM_RATIO_RANGE.get().getUpper();
    }

    /**
     * @return the zoom ratios at which the camera's lens takes over, lowest first; a single
     * ratio for a camera without lens switching
     */
    public static List<Float> getSwitchPointZoomRatio(CameraId cameraId, VideoMfHdr videoMfHdr, boolean isHfr) {
        List<Float> ratios = getCameraCapability(cameraId).SWITCH_POINT_ZOOM_RATIO.get();
        if (ratios.isEmpty()) {
            return Collections.singletonList(getMinZoomRatio(cameraId));
        }
        // Multi-frame HDR and high frame rate recording keep the lens the recording started on.
        if ((videoMfHdr != null && videoMfHdr.getBooleanValue()) || isHfr) {
            return Collections.singletonList(ratios.get(0));
        }
        return ratios;
    }

    /**
     * A camera that switches lenses is optical at each lens's switch point, a one-ratio range each.
     * A lens's range starts at its first switch point and spans the ratio of its longest to its
     * shortest focal length: a zoom lens's several ratios, a single-focal-length lens's one.
     */
    public static List<Range<Float>> getOpticalZoomRatioRange(CameraId cameraId, VideoMfHdr videoMfHdr, boolean isHfr) {
        if (getCameraCapability(cameraId).SWITCH_POINT_ZOOM_RATIO.get().size() > 1) {
            List<Range<Float>> ranges = new ArrayList<>();
            for (Float ratio : getSwitchPointZoomRatio(cameraId, videoMfHdr, isHfr)) {
                ranges.add(new Range<>(ratio, ratio));
            }
            return ranges;
        }
        List<Float> focalLengths = getCameraCapability(cameraId).FOCAL_LENGTHS.get();
        if (focalLengths.isEmpty()) {
            return Collections.emptyList();
        }
        float min = Collections.min(focalLengths);
        float max = Collections.max(focalLengths);
        if (min <= 0f) {
            return Collections.emptyList();
        }
        float start = getSwitchPointZoomRatio(cameraId, videoMfHdr, isHfr).get(0);
        return Collections.singletonList(new Range<>(start, start * max / min));
    }

    /** Lens switching or a zoom lens; a single-focal-length lens's one ratio zooms nothing. */
    public static boolean isOpticalZoomSupported(CameraId cameraId, VideoMfHdr videoMfHdr, boolean isHfr) {
        List<Range<Float>> ranges = getOpticalZoomRatioRange(cameraId, videoMfHdr, isHfr);
        return getSwitchPointZoomRatio(cameraId, videoMfHdr, isHfr).size() > 1
                || !ranges.isEmpty() && ranges.get(0).getUpper() > ranges.get(0).getLower();
    }

    public static Range<Float> getHybridZoomRatioRange(CameraId cameraId) {
        return getCameraCapability(cameraId).HYBRID_ZOOM_RATIO_RANGE.get();
    }

    public static boolean isHybridZoomSupported(CameraId cameraId) {
        Range<Float> range = getHybridZoomRatioRange(cameraId);
        return range.getUpper() > range.getLower();
    }

    public static Range<Float> getMacroModeZoomRatioRange(CameraId cameraId) {
        return getCameraCapability(cameraId).MACRO_MODE_ZOOM_RATIO_RANGE.get();
    }

    public static List<Range<Float>> getBokehZoomRatioRange(CameraId cameraId) {
        return getCameraCapability(cameraId).BOKEH_ZOOM_RATIO_RANGE.get();
    }

    public static boolean isSuperResolutionZoomSupported(CameraId cameraId) {
        return getCameraCapability(cameraId).SUPER_RESOLUTION_ZOOM.get();
    }

    // ------------------------------------------------------------------ focus

    /**
     * @return the closest focus distance, in diopters; 0 for a fixed focus lens
     */
    public static float getMacroValue(CameraId cameraId) {
        return getCameraCapability(cameraId).MINIMUM_FOCUS_DISTANCE.get();
    }

    public static boolean isFocusSupported(CameraId cameraId) {
        return getMacroValue(cameraId) > 0f;
    }

    public static boolean isMultiAutoFocusSupported(CameraId cameraId) {
        return isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_AF_REGION_MODE);
    }

    /**
     * @return true when the camera reports which of its focus areas are in focus
     */
    public static boolean isMultiAutoFocusAreaSupported(CameraId cameraId) {
        return isCaptureResultKeyAvailable(cameraId, SomcCaptureResultKeys.SONYMOBILE_CONTROL_AF_REGION_MODE);
    }

    public static float getMaxFocusMagnificationRatio(CameraId cameraId) {
        return getCameraCapability(cameraId).MAX_FOCUS_MAGNIFICATION_RATIO.get();
    }

    /**
     * Focus magnification needs a lens that focuses and the vendor control that magnifies the
     * preview alone, in photo and video alike.
     */
    public static boolean isFocusMagnificationSupported(CameraId cameraId, boolean isVideo) {
        return isFocusSupported(cameraId)
                && getMaxFocusMagnificationRatio(cameraId) > 1f
                && isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_SCALER_FOCUS_MAGNIFICATION_RATIO);
    }

    public static boolean isPeakingSupported(CameraId cameraId) {
        return isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_PEAKING_MODE);
    }

    public static List<String> getPeakingColors(CameraId cameraId) {
        return getCameraCapability(cameraId).PEAKING_COLOR.get();
    }

    public static boolean isCloseUpModeSupported(CameraId cameraId) {
        return getCameraCapability(cameraId).CLOSE_UP_MODE.get();
    }

    public static boolean isFallbackModeSupported(CameraId cameraId) {
        return isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_LOGICAL_MULTI_CAMERA_FALLBACK_MODE);
    }

    // ------------------------------------------------------------------ detection and tracking

    public static boolean isFaceDetectionAvailable(CameraId cameraId) {
        return getCameraCapability(cameraId).MAX_FACE_COUNT.get() > 0;
    }

    public static boolean isEyeDetectionSupported(CameraId cameraId) {
        return isFaceDetectionAvailable(cameraId)
                && isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_EYE_DETECT_MODE);
    }

    /**
     * Tracking follows the object in every preview frame, which the camera can do for recording
     * at high frame rates neither; nor while the product showcase (or video HDR) processing holds
     * the frames.
     */
    public static boolean isObjectTrackingSupported(CameraId cameraId, VideoSize videoSize, CaptureFps captureFps,
                                                    boolean isFrameProcessingOn) {
        if (!isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER)) {
            return false;
        }
        if (isFrameProcessingOn) {
            return false;
        }
        return captureFps == null || !FpsUtil.INSTANCE.isHighSpeedFps(captureFps.getFpsIntValue());
    }

    public static boolean isTouchAeSupported(CameraId cameraId) {
        return getCameraCapability(cameraId).MAX_AE_REGIONS.get() > 0;
    }

    public static boolean isTrackingAeSupported(CameraId cameraId) {
        return isTouchAeSupported(cameraId)
                && isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_AE_REGION_MODE)
                && isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER);
    }

    public static boolean isHistogramSupported(CameraId cameraId) {
        return isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_HISTOGRAM_MODE)
                && getHistogramBucketCount(cameraId) > 0;
    }

    public static int getHistogramBucketCount(CameraId cameraId) {
        return getCameraCapability(cameraId).HISTOGRAM_BUCKET_COUNT.get();
    }

    public static int getMaxHistogramCount(CameraId cameraId) {
        return getCameraCapability(cameraId).MAX_HISTOGRAM_COUNT.get();
    }

    // ------------------------------------------------------------------ exposure

    public static List<String> getSupportedAeModes(CameraId cameraId) {
        return getCameraCapability(cameraId).AE_MODE.get();
    }

    public static int getMinExposureCompensation(CameraId cameraId) {
        return getCameraCapability(cameraId).EV_MIN.get();
    }

    public static int getMaxExposureCompensation(CameraId cameraId) {
        return getCameraCapability(cameraId).EV_MAX.get();
    }

    /**
     * @return the EV of one compensation step, e.g. 1/3
     */
    public static float getExposureCompensationStep(CameraId cameraId) {
        return getCameraCapability(cameraId).EV_STEP.get();
    }

    /**
     * @return the shortest exposure time, in nanoseconds
     */
    public static long getMinShutterSpeed(CameraId cameraId) {
        return getCameraCapability(cameraId).MIN_SHUTTER_SPEED.get();
    }

    /**
     * @return the longest exposure time, in nanoseconds
     */
    public static long getMaxShutterSpeed(CameraId cameraId) {
        return getCameraCapability(cameraId).MAX_SHUTTER_SPEED.get();
    }

    public static int getMinIso(CameraId cameraId) {
        return getCameraCapability(cameraId).ISO_RANGE.get().getLower();
    }

    public static int getMaxIso(CameraId cameraId) {
        return getCameraCapability(cameraId).ISO_RANGE.get().getUpper();
    }

    public static boolean isShutterSpeedSupported(CameraId cameraId) {
        return getSupportedAeModes(cameraId).contains("shutter-prio");
    }

    public static boolean isSensitivityLimitSupported(CameraId cameraId) {
        return isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_SENSITIVITY_LIMIT);
    }

    public static List<Float> getSupportedApertures(CameraId cameraId) {
        return getCameraCapability(cameraId).APERTURES.get();
    }

    public static boolean isLowLightModeSupported(CameraId cameraId) {
        return isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_LOW_LIGHT_SHOT_MODE);
    }

    /**
     * @return the colour of the screen lit as a flash for the front camera
     */
    public static int getDisplayFlashColor(CameraId cameraId) {
        return getCameraCapability(cameraId).DISPLAY_FLASH_COLOR.get();
    }

    // ------------------------------------------------------------------ white balance

    public static boolean isAwbTemperatureSupported(CameraId cameraId) {
        return getCameraCapability(cameraId).WHITE_BALANCE.get().contains("temperature1")
                && getMaxAwbColorTemperature(cameraId) > getMinAwbColorTemperature(cameraId);
    }

    public static int getMinAwbColorTemperature(CameraId cameraId) {
        return getCameraCapability(cameraId).AWB_COLOR_TEMPERATURE.get().getLower();
    }

    public static int getMaxAwbColorTemperature(CameraId cameraId) {
        return getCameraCapability(cameraId).AWB_COLOR_TEMPERATURE.get().getUpper();
    }

    public static boolean isAwbAbGmCompensationFloatSupported(CameraId cameraId) {
        return isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_AWB_COLOR_COMPENSATION_AB_GM);
    }

    public static int getMinAwbColorCompensationAb(CameraId cameraId) {
        return getCameraCapability(cameraId).MIN_AWB_AB.get();
    }

    public static int getMaxAwbColorCompensationAb(CameraId cameraId) {
        return getCameraCapability(cameraId).MAX_AWB_AB.get();
    }

    public static int getMinAwbColorCompensationGm(CameraId cameraId) {
        return getCameraCapability(cameraId).MIN_AWB_GM.get();
    }

    public static int getMaxAwbColorCompensationGm(CameraId cameraId) {
        return getCameraCapability(cameraId).MAX_AWB_GM.get();
    }

    public static float getMinAwbColorCompensationAbFloat(CameraId cameraId) {
        return getCameraCapability(cameraId).MIN_AWB_AB_FLOAT.get();
    }

    public static float getMaxAwbColorCompensationAbFloat(CameraId cameraId) {
        return getCameraCapability(cameraId).MAX_AWB_AB_FLOAT.get();
    }

    public static float getMinAwbColorCompensationGmFloat(CameraId cameraId) {
        return getCameraCapability(cameraId).MIN_AWB_GM_FLOAT.get();
    }

    public static float getMaxAwbColorCompensationGmFloat(CameraId cameraId) {
        return getCameraCapability(cameraId).MAX_AWB_GM_FLOAT.get();
    }

    public static boolean isAwbPrioritySupported(CameraId cameraId) {
        return !getCameraCapability(cameraId).AWB_PRIORITY.get().isEmpty();
    }

    // ------------------------------------------------------------------ image processing

    public static boolean isSoftSkinSupported(CameraId cameraId) {
        return isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_STILL_SKIN_SMOOTH_LEVEL);
    }

    public static boolean isAndroidDistortionCorrectionSupported(CameraId cameraId) {
        return getCameraCapability(cameraId).ANDROID_DISTORTION_CORRECTION.get();
    }

    public static boolean isSonyDistortionCorrectionSupported(CameraId cameraId) {
        return isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_DISTORTION_CORRECTION_MODE);
    }

    public static boolean isMultiFameNrModesSupported(CameraId cameraId) {
        return isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_MULTI_FRAME_NR_MODE)
                && !getCameraCapability(cameraId).MULTI_FRAME_NR_MODE.get().isEmpty();
    }

    public static boolean isColorToneProfileSupported(CameraId cameraId) {
        return isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_COLOR_TONE_PROFILE)
                && !getCameraCapability(cameraId).COLOR_TONE_PROFILE.get().isEmpty();
    }

    public static boolean isColorToneProfileModeSupported(CameraId cameraId, ColorToneProfile profile) {
        return isColorToneProfileSupported(cameraId)
                && getCameraCapability(cameraId).COLOR_TONE_PROFILE.get().contains(profile.getValue());
    }

    public static boolean isProductShowcaseSupported(CameraId cameraId) {
        return isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_PRODUCT_REVIEW_MODE);
    }

    public static boolean isYuvFrameDrawModeSupported(CameraId cameraId) {
        return isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_YUV_FRAME_DRAW_MODE);
    }

    public static boolean isPowerSavingSupported(CameraId cameraId) {
        return isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_POWER_SAVE_MODE);
    }

    public static boolean isRawCaptureSupported(CameraId cameraId) {
        return getCameraCapability(cameraId).RAW_CAPTURE.get();
    }

    public static boolean isHighResolutionSupported(CameraId cameraId) {
        return !getCameraCapability(cameraId).HIGH_RESOLUTION_SUPPORTED_PICTURE_SIZE.get().isEmpty();
    }

    // ------------------------------------------------------------------ frame rates

    /**
     * @return the preview fps ranges, each as {min, max}
     */
    public static List<int[]> getSupportedPreviewFpsRange(CameraId cameraId) {
        List<Integer> flat = getCameraCapability(cameraId).PREVIEW_FPS_RANGE.get();
        List<int[]> ranges = new ArrayList<>();
        for (int i = 0; i + 1 < flat.size(); i += 2) {
            ranges.add(new int[]{flat.get(i), flat.get(i + 1)});
        }
        return ranges;
    }

    public static int getMaxPreviewFps(CameraId cameraId) {
        int max = 0;
        for (int[] range : getSupportedPreviewFpsRange(cameraId)) {
            max = Math.max(max, range[1]);
        }
        return max;
    }

    /**
     * @return true when the camera lets the frame rate fall below its maximum (a range whose
     * minimum is below its maximum)
     */
    public static boolean isVariableFpsSupported(CameraId cameraId) {
        for (int[] range : getSupportedPreviewFpsRange(cameraId)) {
            if (range[0] < range[1]) {
                return true;
            }
        }
        return false;
    }

    public static boolean isControlFpsAvailable(CameraId cameraId) {
        return isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_FPS);
    }

    /**
     * @return the preview frame rate for still capture at that preview size, 30 when the camera
     * names none
     */
    public static int getPreviewFpsForStill(CameraId cameraId, Rect previewRect) {
        return findPreviewFps(getCameraCapability(cameraId).PREVIEW_FPS_MAP_FOR_STILL.get(), previewRect);
    }

    /**
     * @return the preview frame rate while a burst is taken at that preview size, 30 when the
     * camera names none
     */
    public static int getPreviewFpsDuringBurst(CameraId cameraId, Rect previewRect) {
        return findPreviewFps(getCameraCapability(cameraId).PREVIEW_FPS_MAP_DURING_BURST.get(), previewRect);
    }

    private static int findPreviewFps(List<AvailablePreviewFpsMap> maps, Rect previewRect) {
        if (previewRect != null) {
            for (AvailablePreviewFpsMap map : maps) {
                if (map.getWidth() == previewRect.width() && map.getHeight() == previewRect.height()) {
                    return map.getFpsMax();
                }
            }
        }
        return DEFAULT_PREVIEW_FPS;
    }

    /**
     * @param videoSize the recording size, or null for any size
     * @return true when the camera records high speed video at fps in that size
     */
    public static boolean isHighSpeedVideoSupported(CameraId cameraId, VideoSize videoSize, int fps) {
        for (HighSpeedVideoConfiguration config : getCameraCapability(cameraId).HIGH_SPEED_VIDEO_CONFIGURATION.get()) {
            if (config.fpsMax == fps && (videoSize == null
                    || (config.width == videoSize.getVideoRect().width()
                    && config.height == videoSize.getVideoRect().height()))) {
                return true;
            }
        }
        return false;
    }

    /**
     * @param videoSize the recording size, or null for any size
     * @return true when the camera's shortest frame duration at that size allows fps
     */
    public static boolean isFrameDurationSupported(CameraId cameraId, int fps, VideoSize videoSize) {
        if (fps <= 0) {
            return false;
        }
        for (MinimumDurationConfiguration config : getCameraCapability(cameraId).VIDEO_MINIMUM_DURATION.get()) {
            if (videoSize != null && (config.getWidth() != videoSize.getVideoRect().width()
                    || config.getHeight() != videoSize.getVideoRect().height())) {
                continue;
            }
            if (config.getMinDuration() <= NANOS_PER_SECOND / fps) {
                return true;
            }
        }
        return false;
    }

    public static List<Integer> getSupportedBurstFps(CameraId cameraId) {
        return getCameraCapability(cameraId).BURST_FPS.get();
    }

    public static List<Integer> getSupportedHdrBurstFps(CameraId cameraId) {
        return getCameraCapability(cameraId).HDR_BURST_FPS.get();
    }

    public static List<Integer> getSupportedBokehBurstFps(CameraId cameraId) {
        return getCameraCapability(cameraId).BOKEH_BURST_FPS.get();
    }

    public static boolean isBurstFpsSupported(CameraId cameraId, DriveMode.BurstType burstType, int fps) {
        switch (burstType) {
            case HDR:
                return getSupportedHdrBurstFps(cameraId).contains(fps);
            case BOKEH:
                return getSupportedBokehBurstFps(cameraId).contains(fps);
            case NORMAL:
            default:
                return getSupportedBurstFps(cameraId).contains(fps);
        }
    }

    // ------------------------------------------------------------------ video

    /**
     * Video HDR records 10 bit video.
     */
    public static boolean isVideoHdrSupported(CameraId cameraId) {
        return getCameraCapability(cameraId).TEN_BIT_OUTPUT.get();
    }

    public static boolean isMultiFrameHdrModeSupported(CameraId cameraId) {
        return isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_VIDEO_MULTI_FRAME_HDR_MODE);
    }

    /**
     * Multi-frame HDR merges two frames into each recorded one, so the sensor has to run at
     * twice the recording rate in that size.
     */
    public static boolean isMultiFrameHdrModeSupported(CameraId cameraId, VideoSize videoSize, int fps) {
        return isMultiFrameHdrModeSupported(cameraId) && isFrameDurationSupported(cameraId, fps * 2, videoSize);
    }

    /**
     * The vendor's stabilizer; not for high frame rate recording.
     */
    public static boolean isSteadyShotSupported(CameraId cameraId, VideoSize videoSize, CaptureFps captureFps,
                                                VideoHdr videoHdr, VideoMfHdr videoMfHdr) {
        return isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_VIDEO_STABILIZATION_MODE)
                && (captureFps == null || !FpsUtil.INSTANCE.isHighSpeedFps(captureFps.getFpsIntValue()));
    }

    /**
     * The stronger stabilizer that crops more: it needs the steady shot conditions and its own
     * trigger, and a sensor fast enough to read the margin, which multi-frame HDR leaves no room
     * for.
     */
    public static boolean isIntelligentActiveSupported(CameraId cameraId, VideoSize videoSize, CaptureFps captureFps,
                                                       VideoHdr videoHdr, VideoMfHdr videoMfHdr) {
        return isSteadyShotSupported(cameraId, videoSize, captureFps, videoHdr, videoMfHdr)
                && isCaptureRequestKeyAvailable(cameraId, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_INTELLIGENT_ACTIVE_TRIGGER)
                && (videoMfHdr == null || !videoMfHdr.getBooleanValue());
    }

    public static boolean isVideoStreamOrientationSupported(CameraId cameraId) {
        return getCameraCapability(cameraId).VIDEO_STREAM_ORIENTATION.get();
    }
}
