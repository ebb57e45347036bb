/*
 * Gathers one camera's capabilities into typed items, either by reading them from the camera's
 * characteristics or by loading the values an earlier read stored in SharedPreferences. Each
 * constructor assigns every public item through add, which also records it in mValues, so write
 * can store the whole set in one pass and the preferences constructor can rebuild it under the
 * same keys. Both constructors build each key from the camera id's name, a dot and an item name,
 * so items of different cameras can share one preferences file without clashing. The resolution
 * options are built last in both constructors, from the sensor name and picture sizes assigned
 * before them. Request and result key queries compare key names against the stored name lists.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaActionSound;
import android.media.MediaRecorder;
import android.util.Range;
import android.util.Size;

import com.velnenor.camera.device.SomcCameraCharacteristicsKeys;
import com.velnenor.camera.device.SomcCaptureRequestKeys;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * The capabilities of one camera, read once from its CameraCharacteristics and kept in
 * SharedPreferences, so that later starts need not open the camera service. Mode lists use the
 * names the app's setting values carry (e.g. "continuous-picture", "cloudy-daylight").
 * Characteristics of the vendor's own ("com.velnenor.*") that a camera does not report leave the
 * feature out: empty lists, empty ranges, false.
 */
public class CameraCapabilityList {

    // Vendor characteristics. Mode lists are comma separated names; a preview fps map is the
    // space separated "width/height/frameDuration/fpsMax" entries AvailablePreviewFpsMap parses.
    private static final CameraCharacteristics.Key<String> METERING_MODES =
            new CameraCharacteristics.Key<>("com.velnenor.info.availableMeteringModes", String.class);
    /**
     * Each vendor key below is read through vendor(), so a camera whose metadata lacks it gets
     * null, and the constructor then falls back to an empty list, a 0 to 0 range, a fixed default
     * or false.
     */
    private static final CameraCharacteristics.Key<String> MULTI_FRAME_NR_MODES =
            new CameraCharacteristics.Key<>("com.velnenor.info.availableMultiFrameNrModes", String.class);
    private static final CameraCharacteristics.Key<String> HDR_MODES =
            new CameraCharacteristics.Key<>("com.velnenor.info.availableHdrModes", String.class);
    private static final CameraCharacteristics.Key<String> AWB_PRIORITIES =
            new CameraCharacteristics.Key<>("com.velnenor.info.availableAwbPriorities", String.class);
    private static final CameraCharacteristics.Key<String> PEAKING_COLORS =
            new CameraCharacteristics.Key<>("com.velnenor.info.availablePeakingColors", String.class);
    private static final CameraCharacteristics.Key<String> COLOR_TONE_PROFILES =
            new CameraCharacteristics.Key<>("com.velnenor.info.availableColorToneProfiles", String.class);
    /**
     * Read as plain int lists through toIntegerList, so a missing key leaves BURST_FPS,
     * HDR_BURST_FPS or BOKEH_BURST_FPS empty rather than null.
     */
    private static final CameraCharacteristics.Key<int[]> BURST_FPS_LIST =
            new CameraCharacteristics.Key<>("com.velnenor.info.availableBurstFrameRates", int[].class);
    private static final CameraCharacteristics.Key<int[]> HDR_BURST_FPS_LIST =
            new CameraCharacteristics.Key<>("com.velnenor.info.availableHdrBurstFrameRates", int[].class);
    private static final CameraCharacteristics.Key<int[]> BOKEH_BURST_FPS_LIST =
            new CameraCharacteristics.Key<>("com.velnenor.info.availableBokehBurstFrameRates", int[].class);
    /**
     * Taken as lower and upper only when exactly two values come in ascending order; anything else
     * becomes the range 0 to 0.
     */
    private static final CameraCharacteristics.Key<int[]> AWB_TEMPERATURE_RANGE =
            new CameraCharacteristics.Key<>("com.velnenor.info.awbColorTemperatureRange", int[].class);
    /**
     * Each is used only when it holds exactly two values, min then max; any other length sets both
     * of its items to 0.
     */
    private static final CameraCharacteristics.Key<int[]> AWB_AB_RANGE =
            new CameraCharacteristics.Key<>("com.velnenor.info.awbColorCompensationAbRange", int[].class);
    private static final CameraCharacteristics.Key<int[]> AWB_GM_RANGE =
            new CameraCharacteristics.Key<>("com.velnenor.info.awbColorCompensationGmRange", int[].class);
    /** abMin, abMax, gmMin, gmMax */
    private static final CameraCharacteristics.Key<float[]> AWB_AB_GM_FLOAT_RANGE =
            new CameraCharacteristics.Key<>("com.velnenor.info.awbColorCompensationAbGmRange", float[].class);
    /**
     * When absent, SWITCH_POINT_ZOOM_RATIO holds only the lower end of the zoom ratio range, so
     * the reading constructor never leaves that list empty.
     */
    private static final CameraCharacteristics.Key<float[]> SWITCH_POINT_ZOOM_RATIOS =
            new CameraCharacteristics.Key<>("com.velnenor.info.switchPointZoomRatios", float[].class);
    /**
     * Two floats, lower then upper; toFloatRange turns a missing, wrongly sized or inverted array
     * into the range 0 to 0.
     */
    private static final CameraCharacteristics.Key<float[]> HYBRID_ZOOM_RATIO_RANGE_KEY =
            new CameraCharacteristics.Key<>("com.velnenor.info.hybridZoomRatioRange", float[].class);
    /**
     * Same two-float form and fallback as the hybrid range above.
     */
    private static final CameraCharacteristics.Key<float[]> MACRO_MODE_ZOOM_RATIO_RANGE_KEY =
            new CameraCharacteristics.Key<>("com.velnenor.info.macroModeZoomRatioRange", float[].class);
    /** lower and upper of each range in turn */
    private static final CameraCharacteristics.Key<float[]> BOKEH_ZOOM_RATIO_RANGES =
            new CameraCharacteristics.Key<>("com.velnenor.info.bokehZoomRatioRanges", float[].class);
    /**
     * Defaults to 1 when missing, so a camera without it reads as giving no magnification.
     */
    private static final CameraCharacteristics.Key<Float> MAX_FOCUS_MAGNIFICATION_RATIO_KEY =
            new CameraCharacteristics.Key<>("com.velnenor.info.maxFocusMagnificationRatio", Float.class);
    /**
     * Both histogram values default to 0 when the camera does not report them.
     */
    private static final CameraCharacteristics.Key<Integer> HISTOGRAM_BUCKET_COUNT_KEY =
            new CameraCharacteristics.Key<>("com.velnenor.info.histogramBucketCount", Integer.class);
    private static final CameraCharacteristics.Key<Integer> MAX_HISTOGRAM_COUNT_KEY =
            new CameraCharacteristics.Key<>("com.velnenor.info.maxHistogramCount", Integer.class);
    /**
     * Defaults to Color.WHITE when the camera gives no colour.
     */
    private static final CameraCharacteristics.Key<Integer> DISPLAY_FLASH_COLOR_KEY =
            new CameraCharacteristics.Key<>("com.velnenor.info.displayFlashColor", Integer.class);
    /** left, top, right, bottom in the active array */
    private static final CameraCharacteristics.Key<int[]> PRECISE_FOCUS_AREA_KEY =
            new CameraCharacteristics.Key<>("com.velnenor.info.preciseFocusArea", int[].class);
    /**
     * Both maps are parsed with PREVIEW_FPS_MAP_DELIMITER; a null from the parser becomes an empty
     * list before it is stored.
     */
    private static final CameraCharacteristics.Key<String> PREVIEW_FPS_MAP =
            new CameraCharacteristics.Key<>("com.velnenor.info.availablePreviewFpsMap", String.class);
    private static final CameraCharacteristics.Key<String> BURST_PREVIEW_FPS_MAP =
            new CameraCharacteristics.Key<>("com.velnenor.info.availableBurstPreviewFpsMap", String.class);
    /**
     * These three flags default to false, so a camera without the key reads as lacking the
     * feature.
     */
    private static final CameraCharacteristics.Key<Boolean> SUPER_RESOLUTION_ZOOM_AVAILABLE =
            new CameraCharacteristics.Key<>("com.velnenor.info.superResolutionZoomAvailable", Boolean.class);
    private static final CameraCharacteristics.Key<Boolean> CLOSE_UP_MODE_AVAILABLE =
            new CameraCharacteristics.Key<>("com.velnenor.info.closeUpModeAvailable", Boolean.class);
    private static final CameraCharacteristics.Key<Boolean> VIDEO_STREAM_ORIENTATION_AVAILABLE =
            new CameraCharacteristics.Key<>("com.velnenor.info.videoStreamOrientationAvailable", Boolean.class);

    /**
     * A single space, matching the space separated entries of the preview fps map strings.
     */
    private static final String PREVIEW_FPS_MAP_DELIMITER = " ";
    /**
     * Slot names appended to the white balance list as a block of three, depending on which vendor
     * white balance request keys the camera supports.
     */
    private static final String[] WB_TEMPERATURES = {"temperature1", "temperature2", "temperature3"};
    private static final String[] WB_CUSTOMS = {"custom1", "custom2", "custom3"};

    /**
     * Every item in the order the constructors add them; write walks this list, so an item
     * assigned without add would never be stored.
     */
    private final List<CapabilityItem<?>> mValues = new ArrayList<>();

    /**
     * Each public item is filled by both constructors under the same key name; if the name differs
     * between them, the preferences constructor looks for a key write never stored.
     */
    public final CapabilityItem<String> SENSOR_NAME;
    public final CapabilityItem<Rect> ACTIVE_ARRAY_SIZE;
    public final CapabilityItem<Rect> PRECISE_FOCUS_AREA;
    public final CapabilityItem<List<Rect>> PICTURE_SIZE;
    public final CapabilityItem<List<Rect>> HIGH_RESOLUTION_SUPPORTED_PICTURE_SIZE;
    public final CapabilityItem<List<Rect>> VIDEO_SIZE;
    public final CapabilityItem<ResolutionOptions> RESOLUTION_CAPABILITY;
    public final CapabilityItem<List<String>> AVAILABLE_REQUEST_KEYS;
    public final CapabilityItem<List<String>> AVAILABLE_RESULT_KEYS;
    public final CapabilityItem<List<String>> FOCUS_MODE;
    public final CapabilityItem<List<String>> WHITE_BALANCE;
    public final CapabilityItem<List<String>> AE_MODE;
    public final CapabilityItem<List<String>> METERING;
    public final CapabilityItem<List<String>> MULTI_FRAME_NR_MODE;
    public final CapabilityItem<List<String>> HDR;
    public final CapabilityItem<List<String>> AWB_PRIORITY;
    public final CapabilityItem<List<String>> PEAKING_COLOR;
    public final CapabilityItem<List<String>> COLOR_TONE_PROFILE;
    /**
     * EV_MIN and EV_MAX count compensation steps, not EV: a range of -6 to 6 with EV_STEP 1/3
     * (0.333) spans -2 to +2 EV.
     */
    public final CapabilityItem<Integer> EV_MIN;
    public final CapabilityItem<Integer> EV_MAX;
    public final CapabilityItem<Float> EV_STEP;
    public final CapabilityItem<Range<Integer>> ISO_RANGE;
    /**
     * Exposure time limits in nanoseconds, as camera2 reports them; both are 0 when the camera
     * gives no range.
     */
    public final CapabilityItem<Long> MIN_SHUTTER_SPEED;
    public final CapabilityItem<Long> MAX_SHUTTER_SPEED;
    public final CapabilityItem<List<Float>> APERTURES;
    public final CapabilityItem<List<Float>> FOCAL_LENGTHS;
    public final CapabilityItem<Float> MINIMUM_FOCUS_DISTANCE;
    public final CapabilityItem<Integer> MAX_FACE_COUNT;
    public final CapabilityItem<Integer> MAX_AE_REGIONS;
    public final CapabilityItem<Boolean> RAW_CAPTURE;
    public final CapabilityItem<Boolean> TEN_BIT_OUTPUT;
    public final CapabilityItem<Boolean> ANDROID_DISTORTION_CORRECTION;
    public final CapabilityItem<Boolean> FORCE_SOUND;
    public final CapabilityItem<Range<Float>> ZOOM_RATIO_RANGE;
    public final CapabilityItem<List<Float>> SWITCH_POINT_ZOOM_RATIO;
    public final CapabilityItem<Range<Float>> HYBRID_ZOOM_RATIO_RANGE;
    public final CapabilityItem<Range<Float>> MACRO_MODE_ZOOM_RATIO_RANGE;
    public final CapabilityItem<List<Range<Float>>> BOKEH_ZOOM_RATIO_RANGE;
    /**
     * Flattened pairs, lower then upper of each target fps range, so the list length is always
     * even when built from the camera.
     */
    public final CapabilityItem<List<Integer>> PREVIEW_FPS_RANGE;
    public final CapabilityItem<List<HighSpeedVideoConfiguration>> HIGH_SPEED_VIDEO_CONFIGURATION;
    public final MinimumDurationConfigurationListCapabilityItem VIDEO_MINIMUM_DURATION;
    public final CapabilityItem<List<AvailablePreviewFpsMap>> PREVIEW_FPS_MAP_FOR_STILL;
    public final CapabilityItem<List<AvailablePreviewFpsMap>> PREVIEW_FPS_MAP_DURING_BURST;
    public final CapabilityItem<List<Integer>> BURST_FPS;
    public final CapabilityItem<List<Integer>> HDR_BURST_FPS;
    public final CapabilityItem<List<Integer>> BOKEH_BURST_FPS;
    public final CapabilityItem<Range<Integer>> AWB_COLOR_TEMPERATURE;
    public final CapabilityItem<Integer> MIN_AWB_AB;
    public final CapabilityItem<Integer> MAX_AWB_AB;
    public final CapabilityItem<Integer> MIN_AWB_GM;
    public final CapabilityItem<Integer> MAX_AWB_GM;
    public final CapabilityItem<Float> MIN_AWB_AB_FLOAT;
    public final CapabilityItem<Float> MAX_AWB_AB_FLOAT;
    public final CapabilityItem<Float> MIN_AWB_GM_FLOAT;
    public final CapabilityItem<Float> MAX_AWB_GM_FLOAT;
    public final CapabilityItem<Float> MAX_FOCUS_MAGNIFICATION_RATIO;
    public final CapabilityItem<Integer> HISTOGRAM_BUCKET_COUNT;
    public final CapabilityItem<Integer> MAX_HISTOGRAM_COUNT;
    public final CapabilityItem<Integer> DISPLAY_FLASH_COLOR;
    public final CapabilityItem<Boolean> SUPER_RESOLUTION_ZOOM;
    public final CapabilityItem<Boolean> CLOSE_UP_MODE;
    public final CapabilityItem<Boolean> VIDEO_STREAM_ORIENTATION;

    /**
     * Reads the capabilities from the camera.
     *
     * @param characteristics those of the camera the id's lens is (CameraInfo#getLensCameraId)
     */
    CameraCapabilityList(Context context, CameraInfo.CameraId cameraId, CameraCharacteristics characteristics) {
        // c and p only shorten the many reads below; p is the key prefix, so an id named X stores
        // its sensor name under "X.sensor_name".
        final CameraCharacteristics c = characteristics;
        final String p = cameraId.name() + ".";
        // Read once and used three ways: stored as an item, and checked for the vendor white
        // balance and AE request keys.
        List<String> requestKeys = getRequestKeyNames(c);
        // camera2 reports 0 for a fixed focus lens, and 0 is also the default here when the key is
        // missing, so such a camera reads as fixed focus in toFocusModes.
        float minFocusDistance = orDefault(c.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE), 0f);
        // One array serves the RAW, ten bit and manual AE checks; an absent value becomes an empty
        // array so contains needs no null check.
        int[] capabilities = orDefault(c.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES), new int[0]);
        // May be null; every size and duration list built from it then stays empty.
        StreamConfigurationMap map = c.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
        // Read up front; only arrays of exactly two values fill the AB and GM items further down.
        int[] ab = vendor(c, AWB_AB_RANGE);
        int[] gm = vendor(c, AWB_GM_RANGE);

        // An empty name when the vendor key is missing; the name is later handed to the resolution
        // options.
        SENSOR_NAME = add(new StringCapabilityItem(p + "sensor_name",
                orDefault(vendor(c, SomcCameraCharacteristicsKeys.SONYMOBILE_INFO_SENSOR_NAME), "")));
        // Kept in a variable because the precise focus area falls back to a copy of it.
        Rect activeArray = orDefault(c.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE), new Rect());
        ACTIVE_ARRAY_SIZE = add(new RectCapabilityItem(p + "active_array_size", activeArray));
        int[] preciseArea = vendor(c, PRECISE_FOCUS_AREA_KEY);
        // Four values are taken as left, top, right, bottom; any other length, or a missing key,
        // makes the whole active array the precise focus area.
        PRECISE_FOCUS_AREA = add(new RectCapabilityItem(p + "precise_focus_area", preciseArea != null && preciseArea.length == 4
                ? new Rect(preciseArea[0], preciseArea[1], preciseArea[2], preciseArea[3]) : new Rect(activeArray)));
        // toRects stores each size as a Rect at 0,0, so width() and height() give the size, and
        // turns a null array into an empty list.
        PICTURE_SIZE = add(new RectListCapabilityItem(p + "picture_size",
                toRects(map != null ? map.getOutputSizes(ImageFormat.JPEG) : null)));
        HIGH_RESOLUTION_SUPPORTED_PICTURE_SIZE = add(new RectListCapabilityItem(p + "high_resolution_picture_size",
                toRects(map != null ? map.getHighResolutionOutputSizes(ImageFormat.JPEG) : null)));
        // Sizes the camera can output to a MediaRecorder surface.
        VIDEO_SIZE = add(new RectListCapabilityItem(p + "video_size",
                toRects(map != null ? map.getOutputSizes(MediaRecorder.class) : null)));
        AVAILABLE_REQUEST_KEYS = add(new StringListCapabilityItem(p + "request_keys", requestKeys));
        AVAILABLE_RESULT_KEYS = add(new StringListCapabilityItem(p + "result_keys", getResultKeyNames(c)));
        // Focus modes are mapped to setting names in the order the camera lists them, with the
        // minimum focus distance deciding between "manual" and "fixed".
        FOCUS_MODE = add(new StringListCapabilityItem(p + "focus_mode", toFocusModes(
                orDefault(c.get(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES), new int[0]), minFocusDistance)));
        // The request key names decide whether the temperature and custom slots are appended after
        // the camera2 modes.
        WHITE_BALANCE = add(new StringListCapabilityItem(p + "white_balance", toWhiteBalances(
                orDefault(c.get(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES), new int[0]), requestKeys)));
        // The capabilities array and the request key names decide which modes beyond "auto" are
        // offered.
        AE_MODE = add(new StringListCapabilityItem(p + "ae_mode", toAeModes(
                orDefault(c.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES), new int[0]), capabilities, requestKeys)));
        // Vendor mode lists are split from their comma separated strings into setting names.
        METERING = add(new StringListCapabilityItem(p + "metering", StringListCapabilityItem.split(vendor(c, METERING_MODES))));
        MULTI_FRAME_NR_MODE = add(new StringListCapabilityItem(p + "multi_frame_nr_mode",
                StringListCapabilityItem.split(vendor(c, MULTI_FRAME_NR_MODES))));
        HDR = add(new StringListCapabilityItem(p + "hdr", StringListCapabilityItem.split(vendor(c, HDR_MODES))));
        AWB_PRIORITY = add(new StringListCapabilityItem(p + "awb_priority", StringListCapabilityItem.split(vendor(c, AWB_PRIORITIES))));
        PEAKING_COLOR = add(new StringListCapabilityItem(p + "peaking_color", StringListCapabilityItem.split(vendor(c, PEAKING_COLORS))));
        COLOR_TONE_PROFILE = add(new StringListCapabilityItem(p + "color_tone_profile",
                StringListCapabilityItem.split(vendor(c, COLOR_TONE_PROFILES))));
        // The default 0 to 0 makes both EV limits 0 when the camera gives no compensation range.
        Range<Integer> ev = orDefault(c.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE), new Range<>(0, 0));
        EV_MIN = add(new IntegerCapabilityItem(p + "ev_min", ev.getLower()));
        EV_MAX = add(new IntegerCapabilityItem(p + "ev_max", ev.getUpper()));
        // A Rational step such as 1/3 is stored as its float value, about 0.333; a missing step is
        // stored as 0.
        android.util.Rational evStep = c.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP);
        EV_STEP = add(new FloatCapabilityItem(p + "ev_step", evStep != null ? evStep.floatValue() : 0f));
        ISO_RANGE = add(new IntegerRangeCapabilityItem(p + "iso_range",
                orDefault(c.get(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE), new Range<>(0, 0))));
        // Nullable, so both shutter speed items fall back to 0 when the range is missing.
        Range<Long> exposure = c.get(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE);
        MIN_SHUTTER_SPEED = add(new LongCapabilityItem(p + "min_shutter_speed", exposure != null ? exposure.getLower() : 0L));
        MAX_SHUTTER_SPEED = add(new LongCapabilityItem(p + "max_shutter_speed", exposure != null ? exposure.getUpper() : 0L));
        APERTURES = add(new FloatListCapabilityItem(p + "apertures",
                toFloatList(c.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES))));
        FOCAL_LENGTHS = add(new FloatListCapabilityItem(p + "focal_lengths",
                toFloatList(c.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS))));
        MINIMUM_FOCUS_DISTANCE = add(new FloatCapabilityItem(p + "minimum_focus_distance", minFocusDistance));
        MAX_FACE_COUNT = add(new IntegerCapabilityItem(p + "max_face_count",
                orDefault(c.get(CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT), 0)));
        MAX_AE_REGIONS = add(new IntegerCapabilityItem(p + "max_ae_regions",
                orDefault(c.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE), 0)));
        RAW_CAPTURE = add(new BooleanCapabilityItem(p + "raw_capture",
                contains(capabilities, CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_RAW)));
        TEN_BIT_OUTPUT = add(new BooleanCapabilityItem(p + "ten_bit_output",
                contains(capabilities, CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_DYNAMIC_RANGE_TEN_BIT)));
        // True when either the fast or the high quality mode is listed; a camera listing only OFF
        // reads as false.
        int[] distortionModes = orDefault(c.get(CameraCharacteristics.DISTORTION_CORRECTION_AVAILABLE_MODES), new int[0]);
        ANDROID_DISTORTION_CORRECTION = add(new BooleanCapabilityItem(p + "android_distortion_correction",
                contains(distortionModes, CameraMetadata.DISTORTION_CORRECTION_MODE_FAST)
                        || contains(distortionModes, CameraMetadata.DISTORTION_CORRECTION_MODE_HIGH_QUALITY)));
        // The platform's shutter sound rule is read once here and stored with this camera's items,
        // so the preferences constructor returns that stored answer.
        FORCE_SOUND = add(new BooleanCapabilityItem(p + "force_sound", mustPlayShutterSound()));
        // When CONTROL_ZOOM_RATIO_RANGE is absent, the range runs from 1 to the maximum digital
        // zoom, e.g. 1 to 8, or 1 to 1 when that is missing too.
        Range<Float> zoom = c.get(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE);
        if (zoom == null) {
            zoom = new Range<>(1f, orDefault(c.get(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM), 1f));
        }
        ZOOM_RATIO_RANGE = add(new FloatRangeCapabilityItem(p + "zoom_ratio_range", zoom));
        // The fallback below uses zoom, so this must follow the zoom range fallback above.
        List<Float> switchPoints = toFloatList(vendor(c, SWITCH_POINT_ZOOM_RATIOS));
        SWITCH_POINT_ZOOM_RATIO = add(new FloatListCapabilityItem(p + "switch_point_zoom_ratio",
                switchPoints.isEmpty() ? Collections.singletonList(zoom.getLower()) : switchPoints));
        HYBRID_ZOOM_RATIO_RANGE = add(new FloatRangeCapabilityItem(p + "hybrid_zoom_ratio_range",
                toFloatRange(vendor(c, HYBRID_ZOOM_RATIO_RANGE_KEY))));
        MACRO_MODE_ZOOM_RATIO_RANGE = add(new FloatRangeCapabilityItem(p + "macro_mode_zoom_ratio_range",
                toFloatRange(vendor(c, MACRO_MODE_ZOOM_RATIO_RANGE_KEY))));
        BOKEH_ZOOM_RATIO_RANGE = add(new FloatRangeListCapabilityItem(p + "bokeh_zoom_ratio_range",
                toFloatRanges(vendor(c, BOKEH_ZOOM_RATIO_RANGES))));
        // e.g. target ranges [15, 30] and [30, 30] are stored as 15, 30, 30, 30.
        PREVIEW_FPS_RANGE = add(new IntegerListCapabilityItem(p + "preview_fps_range",
                flatten(c.get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES))));
        HIGH_SPEED_VIDEO_CONFIGURATION = add(new HighSpeedVideoConfigurationListCapabilityItem(
                p + "high_speed_video_configuration", toHighSpeedVideoConfigurations(map)));
        VIDEO_MINIMUM_DURATION = add(new MinimumDurationConfigurationListCapabilityItem(
                p + "video_minimum_duration", toMinimumDurations(map)));
        // The still map and the burst map come from two vendor keys but share the delimiter and
        // the empty list fallback.
        PREVIEW_FPS_MAP_FOR_STILL = add(new AvailablePreviewFpsMapListCapabilityItem(p + "preview_fps_map_for_still",
                orDefault(AvailablePreviewFpsMap.parse(vendor(c, PREVIEW_FPS_MAP), PREVIEW_FPS_MAP_DELIMITER),
                        Collections.<AvailablePreviewFpsMap>emptyList())));
        PREVIEW_FPS_MAP_DURING_BURST = add(new AvailablePreviewFpsMapListCapabilityItem(p + "preview_fps_map_during_burst",
                orDefault(AvailablePreviewFpsMap.parse(vendor(c, BURST_PREVIEW_FPS_MAP), PREVIEW_FPS_MAP_DELIMITER),
                        Collections.<AvailablePreviewFpsMap>emptyList())));
        BURST_FPS = add(new IntegerListCapabilityItem(p + "burst_fps", toIntegerList(vendor(c, BURST_FPS_LIST))));
        HDR_BURST_FPS = add(new IntegerListCapabilityItem(p + "hdr_burst_fps", toIntegerList(vendor(c, HDR_BURST_FPS_LIST))));
        BOKEH_BURST_FPS = add(new IntegerListCapabilityItem(p + "bokeh_burst_fps", toIntegerList(vendor(c, BOKEH_BURST_FPS_LIST))));
        // The order check matters: android.util.Range throws IllegalArgumentException when the
        // lower bound is above the upper, which would fail the whole constructor.
        int[] temperature = vendor(c, AWB_TEMPERATURE_RANGE);
        AWB_COLOR_TEMPERATURE = add(new IntegerRangeCapabilityItem(p + "awb_color_temperature",
                temperature != null && temperature.length == 2 && temperature[0] <= temperature[1]
                        ? new Range<>(temperature[0], temperature[1]) : new Range<>(0, 0)));
        // e.g. an AB array of -9 and 9 gives MIN_AWB_AB -9 and MAX_AWB_AB 9; a one-element array
        // gives 0 and 0.
        MIN_AWB_AB = add(new IntegerCapabilityItem(p + "min_awb_ab", ab != null && ab.length == 2 ? ab[0] : 0));
        MAX_AWB_AB = add(new IntegerCapabilityItem(p + "max_awb_ab", ab != null && ab.length == 2 ? ab[1] : 0));
        MIN_AWB_GM = add(new IntegerCapabilityItem(p + "min_awb_gm", gm != null && gm.length == 2 ? gm[0] : 0));
        MAX_AWB_GM = add(new IntegerCapabilityItem(p + "max_awb_gm", gm != null && gm.length == 2 ? gm[1] : 0));
        // Four floats in the order abMin, abMax, gmMin, gmMax; with any other length all four
        // float items are 0, with no partial reading.
        float[] abGmFloat = vendor(c, AWB_AB_GM_FLOAT_RANGE);
        boolean hasAbGmFloat = abGmFloat != null && abGmFloat.length == 4;
        MIN_AWB_AB_FLOAT = add(new FloatCapabilityItem(p + "min_awb_ab_float", hasAbGmFloat ? abGmFloat[0] : 0f));
        MAX_AWB_AB_FLOAT = add(new FloatCapabilityItem(p + "max_awb_ab_float", hasAbGmFloat ? abGmFloat[1] : 0f));
        MIN_AWB_GM_FLOAT = add(new FloatCapabilityItem(p + "min_awb_gm_float", hasAbGmFloat ? abGmFloat[2] : 0f));
        MAX_AWB_GM_FLOAT = add(new FloatCapabilityItem(p + "max_awb_gm_float", hasAbGmFloat ? abGmFloat[3] : 0f));
        // 1 when missing, the ratio that leaves the image unmagnified.
        MAX_FOCUS_MAGNIFICATION_RATIO = add(new FloatCapabilityItem(p + "max_focus_magnification_ratio",
                orDefault(vendor(c, MAX_FOCUS_MAGNIFICATION_RATIO_KEY), 1f)));
        HISTOGRAM_BUCKET_COUNT = add(new IntegerCapabilityItem(p + "histogram_bucket_count",
                orDefault(vendor(c, HISTOGRAM_BUCKET_COUNT_KEY), 0)));
        MAX_HISTOGRAM_COUNT = add(new IntegerCapabilityItem(p + "max_histogram_count",
                orDefault(vendor(c, MAX_HISTOGRAM_COUNT_KEY), 0)));
        DISPLAY_FLASH_COLOR = add(new IntegerCapabilityItem(p + "display_flash_color",
                orDefault(vendor(c, DISPLAY_FLASH_COLOR_KEY), android.graphics.Color.WHITE)));
        SUPER_RESOLUTION_ZOOM = add(new BooleanCapabilityItem(p + "super_resolution_zoom",
                orDefault(vendor(c, SUPER_RESOLUTION_ZOOM_AVAILABLE), false)));
        CLOSE_UP_MODE = add(new BooleanCapabilityItem(p + "close_up_mode",
                orDefault(vendor(c, CLOSE_UP_MODE_AVAILABLE), false)));
        VIDEO_STREAM_ORIENTATION = add(new BooleanCapabilityItem(p + "video_stream_orientation",
                orDefault(vendor(c, VIDEO_STREAM_ORIENTATION_AVAILABLE), false)));
        // Must come after SENSOR_NAME and both picture size items are assigned, since
        // createResolutionCapability reads them; any earlier, those final fields would still be
        // null.
        RESOLUTION_CAPABILITY = add(createResolutionCapability(context));
    }

    /**
     * Reads the capabilities stored by {@link #write}.
     */
    CameraCapabilityList(Context context, CameraInfo.CameraId cameraId, SharedPreferences prefs) {
        // Uses the same prefix and item names as the reading constructor, so each item looks up
        // the key write stored it under.
        final String p = cameraId.name() + ".";
        SENSOR_NAME = add(new StringCapabilityItem(p + "sensor_name", prefs));
        ACTIVE_ARRAY_SIZE = add(new RectCapabilityItem(p + "active_array_size", prefs));
        PRECISE_FOCUS_AREA = add(new RectCapabilityItem(p + "precise_focus_area", prefs));
        PICTURE_SIZE = add(new RectListCapabilityItem(p + "picture_size", prefs));
        HIGH_RESOLUTION_SUPPORTED_PICTURE_SIZE = add(new RectListCapabilityItem(p + "high_resolution_picture_size", prefs));
        VIDEO_SIZE = add(new RectListCapabilityItem(p + "video_size", prefs));
        AVAILABLE_REQUEST_KEYS = add(new StringListCapabilityItem(p + "request_keys", prefs));
        AVAILABLE_RESULT_KEYS = add(new StringListCapabilityItem(p + "result_keys", prefs));
        FOCUS_MODE = add(new StringListCapabilityItem(p + "focus_mode", prefs));
        WHITE_BALANCE = add(new StringListCapabilityItem(p + "white_balance", prefs));
        AE_MODE = add(new StringListCapabilityItem(p + "ae_mode", prefs));
        METERING = add(new StringListCapabilityItem(p + "metering", prefs));
        MULTI_FRAME_NR_MODE = add(new StringListCapabilityItem(p + "multi_frame_nr_mode", prefs));
        HDR = add(new StringListCapabilityItem(p + "hdr", prefs));
        AWB_PRIORITY = add(new StringListCapabilityItem(p + "awb_priority", prefs));
        PEAKING_COLOR = add(new StringListCapabilityItem(p + "peaking_color", prefs));
        COLOR_TONE_PROFILE = add(new StringListCapabilityItem(p + "color_tone_profile", prefs));
        EV_MIN = add(new IntegerCapabilityItem(p + "ev_min", prefs));
        EV_MAX = add(new IntegerCapabilityItem(p + "ev_max", prefs));
        EV_STEP = add(new FloatCapabilityItem(p + "ev_step", prefs));
        ISO_RANGE = add(new IntegerRangeCapabilityItem(p + "iso_range", prefs));
        MIN_SHUTTER_SPEED = add(new LongCapabilityItem(p + "min_shutter_speed", prefs));
        MAX_SHUTTER_SPEED = add(new LongCapabilityItem(p + "max_shutter_speed", prefs));
        APERTURES = add(new FloatListCapabilityItem(p + "apertures", prefs));
        FOCAL_LENGTHS = add(new FloatListCapabilityItem(p + "focal_lengths", prefs));
        MINIMUM_FOCUS_DISTANCE = add(new FloatCapabilityItem(p + "minimum_focus_distance", prefs));
        MAX_FACE_COUNT = add(new IntegerCapabilityItem(p + "max_face_count", prefs));
        MAX_AE_REGIONS = add(new IntegerCapabilityItem(p + "max_ae_regions", prefs));
        RAW_CAPTURE = add(new BooleanCapabilityItem(p + "raw_capture", prefs));
        TEN_BIT_OUTPUT = add(new BooleanCapabilityItem(p + "ten_bit_output", prefs));
        ANDROID_DISTORTION_CORRECTION = add(new BooleanCapabilityItem(p + "android_distortion_correction", prefs));
        FORCE_SOUND = add(new BooleanCapabilityItem(p + "force_sound", prefs));
        ZOOM_RATIO_RANGE = add(new FloatRangeCapabilityItem(p + "zoom_ratio_range", prefs));
        SWITCH_POINT_ZOOM_RATIO = add(new FloatListCapabilityItem(p + "switch_point_zoom_ratio", prefs));
        HYBRID_ZOOM_RATIO_RANGE = add(new FloatRangeCapabilityItem(p + "hybrid_zoom_ratio_range", prefs));
        MACRO_MODE_ZOOM_RATIO_RANGE = add(new FloatRangeCapabilityItem(p + "macro_mode_zoom_ratio_range", prefs));
        BOKEH_ZOOM_RATIO_RANGE = add(new FloatRangeListCapabilityItem(p + "bokeh_zoom_ratio_range", prefs));
        PREVIEW_FPS_RANGE = add(new IntegerListCapabilityItem(p + "preview_fps_range", prefs));
        HIGH_SPEED_VIDEO_CONFIGURATION = add(new HighSpeedVideoConfigurationListCapabilityItem(
                p + "high_speed_video_configuration", prefs));
        VIDEO_MINIMUM_DURATION = add(new MinimumDurationConfigurationListCapabilityItem(p + "video_minimum_duration", prefs));
        PREVIEW_FPS_MAP_FOR_STILL = add(new AvailablePreviewFpsMapListCapabilityItem(p + "preview_fps_map_for_still", prefs));
        PREVIEW_FPS_MAP_DURING_BURST = add(new AvailablePreviewFpsMapListCapabilityItem(p + "preview_fps_map_during_burst", prefs));
        BURST_FPS = add(new IntegerListCapabilityItem(p + "burst_fps", prefs));
        HDR_BURST_FPS = add(new IntegerListCapabilityItem(p + "hdr_burst_fps", prefs));
        BOKEH_BURST_FPS = add(new IntegerListCapabilityItem(p + "bokeh_burst_fps", prefs));
        AWB_COLOR_TEMPERATURE = add(new IntegerRangeCapabilityItem(p + "awb_color_temperature", prefs));
        MIN_AWB_AB = add(new IntegerCapabilityItem(p + "min_awb_ab", prefs));
        MAX_AWB_AB = add(new IntegerCapabilityItem(p + "max_awb_ab", prefs));
        MIN_AWB_GM = add(new IntegerCapabilityItem(p + "min_awb_gm", prefs));
        MAX_AWB_GM = add(new IntegerCapabilityItem(p + "max_awb_gm", prefs));
        MIN_AWB_AB_FLOAT = add(new FloatCapabilityItem(p + "min_awb_ab_float", prefs));
        MAX_AWB_AB_FLOAT = add(new FloatCapabilityItem(p + "max_awb_ab_float", prefs));
        MIN_AWB_GM_FLOAT = add(new FloatCapabilityItem(p + "min_awb_gm_float", prefs));
        MAX_AWB_GM_FLOAT = add(new FloatCapabilityItem(p + "max_awb_gm_float", prefs));
        MAX_FOCUS_MAGNIFICATION_RATIO = add(new FloatCapabilityItem(p + "max_focus_magnification_ratio", prefs));
        HISTOGRAM_BUCKET_COUNT = add(new IntegerCapabilityItem(p + "histogram_bucket_count", prefs));
        MAX_HISTOGRAM_COUNT = add(new IntegerCapabilityItem(p + "max_histogram_count", prefs));
        DISPLAY_FLASH_COLOR = add(new IntegerCapabilityItem(p + "display_flash_color", prefs));
        SUPER_RESOLUTION_ZOOM = add(new BooleanCapabilityItem(p + "super_resolution_zoom", prefs));
        CLOSE_UP_MODE = add(new BooleanCapabilityItem(p + "close_up_mode", prefs));
        VIDEO_STREAM_ORIENTATION = add(new BooleanCapabilityItem(p + "video_stream_orientation", prefs));
        // Not loaded but built again from the just loaded sensor name and picture sizes, and so,
        // as above, only after those are assigned.
        RESOLUTION_CAPABILITY = add(createResolutionCapability(context));
    }

    /**
     * Stores every item that keeps itself (the resolution options are derived again on load).
     */
    void write(SharedPreferences.Editor editor) {
        // Walks mValues in add order; each item writes its own key and value form into the one
        // editor, and committing it is left to the caller.
        for (CapabilityItem<?> item : mValues) {
            item.write(editor);
        }
    }

    /**
     * Compares by name against the stored list, so the answer is the same whether the list was
     * read from the camera or from preferences; a null key is never available.
     */
    boolean isCaptureRequestKeyAvailable(CaptureRequest.Key<?> key) {
        return key != null && AVAILABLE_REQUEST_KEYS.get().contains(key.getName());
    }

    /**
     * Same name comparison as for request keys, against the result key names.
     */
    boolean isCaptureResultKeyAvailable(CaptureResult.Key<?> key) {
        return key != null && AVAILABLE_RESULT_KEYS.get().contains(key.getName());
    }

    /**
     * Reads the items it needs through get(), so it depends on the order set in both constructors.
     */
    private ResolutionCapabilityItem createResolutionCapability(Context context) {
        return new ResolutionCapabilityItem(new ResolutionOptions(context, SENSOR_NAME.get(),
                PICTURE_SIZE.get(), HIGH_RESOLUTION_SUPPORTED_PICTURE_SIZE.get()));
    }

    /**
     * Returns the item itself so each field assignment also records the item for write.
     */
    private <T extends CapabilityItem<?>> T add(T item) {
        mValues.add(item);
        return item;
    }

    /**
     * A vendor characteristic the camera does not know reads as null.
     */
    private static <T> T vendor(CameraCharacteristics c, CameraCharacteristics.Key<T> key) {
        // A null key reads as absent instead of reaching CameraCharacteristics.get.
        if (key == null) {
            return null;
        }
        // A get that throws IllegalArgumentException for the key reads as absent too, so one
        // unknown vendor key does not fail the whole capability read.
        try {
            return c.get(key);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * Returns the value itself when present; the default object is only used for null.
     */
    private static <T> T orDefault(T value, T defaultValue) {
        return value != null ? value : defaultValue;
    }

    /**
     * A linear scan; values must not be null, which is why callers pass arrays through orDefault
     * with an empty array.
     */
    private static boolean contains(int[] values, int value) {
        for (int v : values) {
            if (v == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * Any RuntimeException from the platform call is logged and the sound is taken as not
     * required.
     */
    private static boolean mustPlayShutterSound() {
        try {
            return MediaActionSound.mustPlayShutterSound();
        } catch (RuntimeException e) {
            CamLog.w("Shutter sound policy unknown", e);
            return false;
        }
    }

    /**
     * Key names rather than key objects are gathered, so the list can be stored as strings and
     * compared by name later.
     */
    private static List<String> getRequestKeyNames(CameraCharacteristics c) {
        List<String> names = new ArrayList<>();
        // Without the list of request keys the camera supports none beyond the basic ones.
        if (c.get(CameraCharacteristics.REQUEST_AVAILABLE_REQUEST_KEYS) == null) {
            return names;
        }
        try {
            // A failure while listing keys is logged and keeps the names gathered so far instead
            // of failing the constructor.
            for (CaptureRequest.Key<?> key : c.getAvailableCaptureRequestKeys()) {
                names.add(key.getName());
            }
        } catch (RuntimeException e) {
            CamLog.w("Available request keys unknown", e);
        }
        return names;
    }

    private static List<String> getResultKeyNames(CameraCharacteristics c) {
        List<String> names = new ArrayList<>();
        // Same as for request keys: no result key list gives an empty list, and a failure keeps
        // what was gathered.
        if (c.get(CameraCharacteristics.REQUEST_AVAILABLE_RESULT_KEYS) == null) {
            return names;
        }
        try {
            for (CaptureResult.Key<?> key : c.getAvailableCaptureResultKeys()) {
                names.add(key.getName());
            }
        } catch (RuntimeException e) {
            CamLog.w("Available result keys unknown", e);
        }
        return names;
    }

    /**
     * e.g. modes OFF, AUTO and CONTINUOUS_PICTURE with a minimum focus distance of 10 give
     * "manual", "auto", "continuous-picture", in that order; unknown modes are skipped.
     */
    private static List<String> toFocusModes(int[] afModes, float minFocusDistance) {
        List<String> modes = new ArrayList<>();
        for (int mode : afModes) {
            switch (mode) {
                case CameraMetadata.CONTROL_AF_MODE_AUTO:
                    modes.add("auto");
                    break;
                case CameraMetadata.CONTROL_AF_MODE_MACRO:
                    modes.add("macro");
                    break;
                case CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE:
                    modes.add("continuous-picture");
                    break;
                case CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_VIDEO:
                    modes.add("continuous-video");
                    break;
                case CameraMetadata.CONTROL_AF_MODE_EDOF:
                    modes.add("edof");
                    break;
                case CameraMetadata.CONTROL_AF_MODE_OFF:
                    // AF off is manual focus on a lens that moves, else a fixed focus lens.
                    modes.add(minFocusDistance > 0f ? "manual" : "fixed");
                    break;
                default:
                    break;
            }
        }
        // A camera that lists no usable AF mode but has a fixed focus lens (distance 0) still gets
        // "fixed"; with a distance above 0 the list stays empty.
        if (modes.isEmpty() && minFocusDistance == 0f) {
            modes.add("fixed");
        }
        return modes;
    }

    /**
     * Unknown values and AWB off are skipped; the camera's order is kept, with any vendor slots
     * after it.
     */
    private static List<String> toWhiteBalances(int[] awbModes, List<String> requestKeys) {
        List<String> modes = new ArrayList<>();
        for (int mode : awbModes) {
            switch (mode) {
                case CameraMetadata.CONTROL_AWB_MODE_AUTO:
                    modes.add("auto");
                    break;
                case CameraMetadata.CONTROL_AWB_MODE_INCANDESCENT:
                    modes.add("incandescent");
                    break;
                case CameraMetadata.CONTROL_AWB_MODE_FLUORESCENT:
                    modes.add("fluorescent");
                    break;
                case CameraMetadata.CONTROL_AWB_MODE_WARM_FLUORESCENT:
                    modes.add("warm-fluorescent");
                    break;
                case CameraMetadata.CONTROL_AWB_MODE_DAYLIGHT:
                    modes.add("daylight");
                    break;
                case CameraMetadata.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT:
                    modes.add("cloudy-daylight");
                    break;
                case CameraMetadata.CONTROL_AWB_MODE_TWILIGHT:
                    modes.add("twilight");
                    break;
                case CameraMetadata.CONTROL_AWB_MODE_SHADE:
                    modes.add("shade");
                    break;
                default:
                    break;
            }
        }
        // The colour temperature and custom slots need the vendor's own white balance controls.
        if (hasKey(requestKeys, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_WB_MODE)) {
            // Adds all three slots together, e.g. auto, daylight then temperature1, temperature2,
            // temperature3.
            Collections.addAll(modes, WB_TEMPERATURES);
        }
        if (hasKey(requestKeys, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_WB_CUSTOM_TRIGGER)) {
            // Checked on its own, so a camera may get the custom slots without the temperature
            // slots, or the reverse.
            Collections.addAll(modes, WB_CUSTOMS);
        }
        return modes;
    }

    /**
     * "auto" with auto exposure; with manual sensor control "manual", and the priority modes the
     * vendor AE control adds on top ("shutter-prio" fixes the exposure time, "semi-auto" the ISO).
     */
    private static List<String> toAeModes(int[] aeModes, int[] capabilities, List<String> requestKeys) {
        // e.g. AE ON with the manual sensor capability and the vendor AE request key gives "auto",
        // "manual", "shutter-prio", "semi-auto"; without the capability the vendor key alone adds
        // nothing.
        List<String> modes = new ArrayList<>();
        if (contains(aeModes, CameraMetadata.CONTROL_AE_MODE_ON)) {
            modes.add("auto");
        }
        if (contains(capabilities, CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR)) {
            modes.add("manual");
            if (hasKey(requestKeys, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_AE_MODE)) {
                modes.add("shutter-prio");
                modes.add("semi-auto");
            }
        }
        return modes;
    }

    /**
     * Matches by name against the gathered list; a null key counts as unsupported.
     */
    private static boolean hasKey(List<String> requestKeys, CaptureRequest.Key<?> key) {
        return key != null && requestKeys.contains(key.getName());
    }

    /**
     * Keeps the size order given by the camera.
     */
    private static List<Rect> toRects(Size[] sizes) {
        List<Rect> rects = new ArrayList<>();
        if (sizes != null) {
            for (Size size : sizes) {
                rects.add(new Rect(0, 0, size.getWidth(), size.getHeight()));
            }
        }
        return rects;
    }

    /**
     * A null array gives an empty list, so items never hold null from this path.
     */
    private static List<Float> toFloatList(float[] values) {
        List<Float> list = new ArrayList<>();
        if (values != null) {
            for (float value : values) {
                list.add(value);
            }
        }
        return list;
    }

    /**
     * Same null handling as toFloatList.
     */
    private static List<Integer> toIntegerList(int[] values) {
        List<Integer> list = new ArrayList<>();
        if (values != null) {
            for (int value : values) {
                list.add(value);
            }
        }
        return list;
    }

    /**
     * e.g. 1.0 and 2.5 give the range 1.0 to 2.5; 2.5 and 1.0, or three values, give 0 to 0.
     */
    private static Range<Float> toFloatRange(float[] values) {
        if (values != null && values.length == 2 && values[0] <= values[1]) {
            return new Range<>(values[0], values[1]);
        }
        return new Range<>(0f, 0f);
    }

    /**
     * Reads values two at a time; an inverted pair is skipped and a trailing odd value ignored,
     * e.g. 1, 2, 3, 2.5, 4 gives only the range 1 to 2.
     */
    private static List<Range<Float>> toFloatRanges(float[] values) {
        List<Range<Float>> list = new ArrayList<>();
        if (values != null) {
            for (int i = 0; i + 1 < values.length; i += 2) {
                if (values[i] <= values[i + 1]) {
                    list.add(new Range<>(values[i], values[i + 1]));
                }
            }
        }
        return list;
    }

    /**
     * @return lower and upper of each range in turn
     */
    private static List<Integer> flatten(Range<Integer>[] ranges) {
        // The inverse of this layout is left to whoever reads the list: element 2i is a lower
        // bound, 2i + 1 its upper.
        List<Integer> list = new ArrayList<>();
        if (ranges != null) {
            for (Range<Integer> range : ranges) {
                list.add(range.getLower());
                list.add(range.getUpper());
            }
        }
        return list;
    }

    /**
     * One entry for each size and fps range pair, e.g. two sizes with two ranges each give four
     * entries.
     */
    private static List<HighSpeedVideoConfiguration> toHighSpeedVideoConfigurations(StreamConfigurationMap map) {
        List<HighSpeedVideoConfiguration> list = new ArrayList<>();
        if (map == null) {
            return list;
        }
        try {
            for (Size size : map.getHighSpeedVideoSizes()) {
                // getHighSpeedVideoFpsRangesFor throws IllegalArgumentException for a size it does
                // not support; the catch below keeps the entries gathered before that.
                for (Range<Integer> fps : map.getHighSpeedVideoFpsRangesFor(size)) {
                    list.add(new HighSpeedVideoConfiguration(size.getWidth(), size.getHeight(),
                            fps.getLower(), fps.getUpper()));
                }
            }
        } catch (IllegalArgumentException e) {
            CamLog.w("High speed video configurations unreadable", e);
        }
        return list;
    }

    /**
     * Minimum frame durations are in nanoseconds, e.g. 33,333,333 for a size that can run at 30
     * fps.
     */
    private static List<MinimumDurationConfiguration> toMinimumDurations(StreamConfigurationMap map) {
        List<MinimumDurationConfiguration> list = new ArrayList<>();
        if (map == null) {
            return list;
        }
        // Uses the same MediaRecorder sizes as VIDEO_SIZE, so each video size gets one duration
        // entry.
        Size[] sizes = map.getOutputSizes(MediaRecorder.class);
        if (sizes == null) {
            return list;
        }
        for (Size size : sizes) {
            list.add(new MinimumDurationConfiguration(size.getWidth(), size.getHeight(),
                    map.getOutputMinFrameDuration(MediaRecorder.class, size)));
        }
        return list;
    }
}
