package jp.co.draratro.mc.camera.configuration.parameters;

import android.util.Range;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.debug.DebugParameterUtils;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.util.capability.CameraSensorInfo;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Converts between zoom ratio and zoom step.
 */
public class ZoomStep {

    private static final String ZOOM_RATIO_FORMAT = "%.1f";

    // 20 * log10(2) / 240: log-scale step, so that 240 steps double the zoom ratio.
    public static final float ZOOM_MAGNIFICATION_COEFFICIENT =
            20.0f * (float) Math.log10(2) / 240.0f;
    public static final float TRANSFER_CONSTANT = 20;

    public static final int MIN_STEP = 0;

    private static final CameraInfo.CameraId ZOOM_RATIO_BASIS_ID = CameraInfo.CameraId.WIDE;
    /**
     * Built lazily on first use and never rebuilt. It always uses BACK switch points with MF HDR
     * off, whatever camera or mode asks.
     */
    private static HashMap<Integer, Float> OPTICAL_ZOOM_STEP_MAP = null;

    /**
     * Get min zoom step
     *
     * @param id camera id
     */
    public static int getMinZoomStep(CameraInfo.CameraId id, final boolean opticalZoom, final boolean hybridZoom, final boolean isMacroMode,
                                     VideoMfHdr videoMfHdrMode, boolean slowMotionSetting) {
        // Optical zoom takes priority over macro. get(0) assumes the range list is non-empty.
        if (opticalZoom && PlatformCapability.isOpticalZoomSupported(id, videoMfHdrMode, slowMotionSetting)) {
            List<Range<Float>> switchPointZoomRatioRangeList = PlatformCapability.getOpticalZoomRatioRange(id, videoMfHdrMode, slowMotionSetting);
            float zoomRatio = switchPointZoomRatioRangeList.get(0).getLower();
            return getZoomStep(zoomRatio);
        }
        if (isMacroMode) {
            Range<Float> range = PlatformCapability.getMacroModeZoomRatioRange(id);
            return getZoomStep(range.getLower());
        }
        return getZoomStep(ZoomRatio.getMinZoomRatio(id, hybridZoom, videoMfHdrMode, slowMotionSetting));
    }

    /**
     * Get max zoom step
     *
     * @param id camera id
     */
    public static int getMaxZoomStep(final CapturingMode mode, final CameraInfo.CameraId id, final float currentDisplayZoomRatio,
                                     final boolean opticalZoom, VideoMfHdr videoMfHdrMode, boolean slowMotionSetting) {
        // Extra zoom applies only with MF HDR on, hybrid zoom supported, and no TELE camera.
        boolean includeExtraZoom = videoMfHdrMode.getBooleanValue() &&
                PlatformCapability.isHybridZoomSupported(id) && !PlatformCapability.isCameraSupported(CameraInfo.CameraId.TELE);

        float maxZoomRatio = includeExtraZoom
                ? CameraSensorInfo.getMaxZoomRatio(id, true, videoMfHdrMode, slowMotionSetting, mode.isProVideo())
                : PlatformCapability.getMaxZoomRatio(id);

        // Floor rather than round, so the max step never maps above the max ratio.
        int maxZoomStep = (int) Math.floor(calcZoomStep(maxZoomRatio));
        // A debug switch in basic layout mode skips every limit below.
        if (mode.isBasicLayoutMode()
                && DebugParameterUtils.INSTANCE.isMaxZoomRatioToX3LimitationDisabled(CameraApplication.getContext())) {
            return maxZoomStep;
        }

        float toX3MinRatio = ZoomRatio.getMaxZoomRatio(mode, id,
                currentDisplayZoomRatio, videoMfHdrMode, slowMotionSetting);
        if (opticalZoom) {
            if (PlatformCapability.isOpticalZoomSupported(id, videoMfHdrMode, slowMotionSetting)) {
                List<Range<Float>> switchPointZoomRatioRangeList = PlatformCapability.getOpticalZoomRatioRange(id, videoMfHdrMode, slowMotionSetting);
                float zoomRatio = switchPointZoomRatioRangeList.get(0).getUpper();
                return getZoomStep(zoomRatio);
            } else {
                return getZoomStep(ZoomRatio.getMinZoomRatio(id, ZoomRatio.isInHybridZoomRange(id, currentDisplayZoomRatio), videoMfHdrMode, slowMotionSetting));
            }
        }

        // In macro mode, max zoom step is the upper end of the macro zoom ratio range.
        if (mode.isMacro()) {
            Range<Float> range = PlatformCapability.getMacroModeZoomRatioRange(id);
            return getZoomStep(range.getUpper());
        }

        // Branch order matters because the first matching case wins. TELE_PHYSICAL, or pro video
        // in hybrid range, goes one step above; BACK or TELE stays exact; otherwise one step below
        // when TELE exists or WIDE is outside the hybrid range.
        int maxZoom = getZoomStep(toX3MinRatio);
        if (id == CameraInfo.CameraId.TELE_PHYSICAL || (mode.isProVideo() && ZoomRatio.isInHybridZoomRange(id, currentDisplayZoomRatio))) {
            // One step above the max zoom ratio.
            maxZoom = getZoomStep(toX3MinRatio) + 1;

        } else if (id == CameraInfo.CameraId.BACK || id == CameraInfo.CameraId.TELE) {
            maxZoom = getZoomStep(toX3MinRatio);

        } else if (PlatformCapability.isCameraSupported(CameraInfo.CameraId.TELE)
                || !ZoomRatio.isInHybridZoomRange(CameraInfo.CameraId.WIDE, currentDisplayZoomRatio)) {
            // One step below the max zoom ratio.
            maxZoom = getZoomStep(toX3MinRatio) - 1;
        }

        return maxZoom;
    }

    /**
     * Gets zoom ratio by zoom step
     *
     */
    public static float getZoomRatio(int zoomStep) {
        HashMap<Integer, Float> opticalZoomStepMap = getOpticalZoomStepMap();

        // Switch-point steps return the exact trigger ratio. For example, 2.5 maps to step 317,
        // whose computed ratio would be about 2.498.
        if (opticalZoomStepMap.containsKey(zoomStep)) {
            return opticalZoomStepMap.get(zoomStep);
        }

        return (float) calcRatio(zoomStep);
    }

    /**
     * Gets zoom step by zoom ratio without rounding
     *
     * @param zoomRatio zoom ratio need to convert
     * @return zoom step which is converted by zoom ratio without rounding
     */
    public static float getZoomStepWithoutRounding(float zoomRatio) {
        return (float) calcZoomStep(zoomRatio);
    }

    /**
     * Gets zoom step by zoom ratio
     *
     * @param zoomRatio zoom ratio need to convert
     * @return zoom step which is converted by zoom ratio
     */
    public static int getZoomStep(float zoomRatio) {
        return (int) Math.round(calcZoomStep(zoomRatio));
    }

    /**
     * Calculates zoom step by zoom ratio
     *
     * @param zoomRatio zoom ratio need to convert
     * @return zoom step which is converted by zoom ratio
     */
    private static double calcZoomStep(double zoomRatio) {
        // Equals 240 * log2(ratio): ratio 1 gives 0, 2 gives 240, and 4 gives 480. A ratio of zero
        // or below gives a non-finite result.
        return 20.0 * Math.log10(zoomRatio) / ZOOM_MAGNIFICATION_COEFFICIENT;
    }

    /**
     * Calculates zoom ratio by zoom step
     *
     */
    private static double calcRatio(int zoomStep) {
        // Inverse of calcZoomStep: step 240 gives 2.0 and step 120 gives about 1.414.
        return Math.pow(10.0, ZOOM_MAGNIFICATION_COEFFICIENT * zoomStep / 20.0f);
    }

    /**
     * Gets zoom ratio label.
     *
     */
    public static String getZoomRatioLabel(Float zoomRatio, CapturingMode mode, CameraInfo.CameraId cameraId, boolean isHighSpeedVideo, VideoMfHdr videoMfHdrMode) {
        if (mode.isPro()) {
            float convertedZoomRatio = ZoomRatio.convertToDisplayRatio(cameraId, zoomRatio, videoMfHdrMode, mode, isHighSpeedVideo);
            float focalLength35 = CameraSensorInfo.getMinFocalLengthFromZoomRatio(CameraInfo.CameraId.WIDE, 1.0f, videoMfHdrMode, isHighSpeedVideo, mode.isProVideo());

            if (cameraId == CameraInfo.CameraId.TELE || cameraId == CameraInfo.CameraId.TELE_PHYSICAL) {
                List<Range<Float>> ranges = PlatformCapability.getOpticalZoomRatioRange(cameraId, videoMfHdrMode, isHighSpeedVideo);
                // Beyond the first optical range the label is floored instead of rounded.
                if (zoomRatio > ranges.get(0).getUpper()) {
                    // in hybrid zoom
                    return String.valueOf((int) Math.floor(convertedZoomRatio * focalLength35));
                }
            }

            // The label is the converted ratio times the focal length at WIDE ratio 1.0, so a
            // converted 2.0 doubles that focal length.
            return String.valueOf(Math.round(convertedZoomRatio * focalLength35));

        } else {
            if (mode.isMacro()) {
                Range<Float> range = PlatformCapability.getMacroModeZoomRatioRange(cameraId);
                float focalLength35 = CameraSensorInfo.getMinFocalLengthFromZoomRatio(cameraId, range.getLower(), videoMfHdrMode, isHighSpeedVideo, mode.isProVideo());
                return String.valueOf(Math.round(zoomRatio * focalLength35));
            } else {
                // on digital zoom, convert display ratio.
                return String.format(Locale.US, ZOOM_RATIO_FORMAT,
                        ZoomRatio.convertToDisplayRatio(cameraId, zoomRatio, videoMfHdrMode, mode, isHighSpeedVideo));
            }
        }
    }

    private static HashMap<Integer, Float> getOpticalZoomStepMap() {
        if (OPTICAL_ZOOM_STEP_MAP == null) {
            List<Float> opticalZoomTrigger = PlatformCapability
                    .getSwitchPointZoomRatio(CameraInfo.CameraId.BACK, VideoMfHdr.MF_HDR_OFF, false);

            HashMap<Integer, Float> map = new HashMap<>();
            for (Float trigger : opticalZoomTrigger) {
                map.put(getZoomStep(trigger), trigger);
            }

            OPTICAL_ZOOM_STEP_MAP = map;
        }

        return OPTICAL_ZOOM_STEP_MAP;
    }
}
