/*
 * Defines the selectable shutter speeds for the camera's shutter speed setting. Each constant
 * carries a display string id, an AE mode value ("auto" or "shutter-prio"), an exposure time given
 * as a numerator/denominator fraction of a second, and the layout modes it may appear in.
 * getOptions reads the platform's supported AE modes and adds AUTO when allowed. It then calls
 * getOptionsExceptAuto, which filters the constants by the camera's exposure range, by extra caps
 * for non-pro-photo modes and the video frame rate, and by mode list, and sorts them longest
 * first. getDefaultValue, isSupportedValue, adjustToSupportedValue and
 * getShutterSpeedByExposureTime all work from that list, comparing exposures in nanoseconds.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.ResourceConvertUtils;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Constants are declared after AUTO from longest to shortest exposure. getShutterSpeedByFps walks
 * them in this order and returns the first with a large enough denominator, so reordering them
 * changes its result.
 */
public enum ShutterSpeed implements UserSettingValue {
    /**
     * AUTO's numerator of -1 gives a negative duration of -1,000,000,000 ns, so it is never a long
     * exposure and always counts as burst-capable. Its mode list holds every CapturingMode.
     */
    AUTO(-1, R.string.camera_strings_switch_label_auto_txt,
            "auto", -1, 1, Arrays.asList(CapturingMode.values())),

    N30(-1, R.string.camera_strings_shutter_speed_30_txt,
            "shutter-prio", 30, 1, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    N15(-1, R.string.camera_strings_shutter_speed_15_txt,
            "shutter-prio", 15, 1, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    N8(-1, R.string.camera_strings_shutter_speed_8_txt,
            "shutter-prio", 8, 1, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    N4(-1, R.string.camera_strings_shutter_speed_4_txt,
            "shutter-prio", 4, 1, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    N2(-1, R.string.camera_strings_shutter_speed_2_txt,
            "shutter-prio", 2, 1, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    D1(-1, R.string.camera_strings_shutter_speed_1_txt,
            "shutter-prio", 1, 1, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    /**
     * Values between one third of a second and one second are stored as fractions other than 1/n:
     * 4/5 gives 800,000,000 ns and 3/5 gives 600,000,000 ns.
     */
    D1_25(-1, R.string.camera_strings_shutter_speed_0_8_txt,
            "shutter-prio", 4, 5, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    D1_6(-1, R.string.camera_strings_shutter_speed_0_6_txt,
            "shutter-prio", 3, 5, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    D2(-1, R.string.camera_strings_shutter_speed_0_5_txt,
            "shutter-prio", 1, 2, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    D2_5(-1, R.string.camera_strings_shutter_speed_0_4_txt,
            "shutter-prio", 2, 5, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    D3(-1, R.string.camera_strings_shutter_speed_denominator_3_txt,
            "shutter-prio", 1, 3, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M)),
    D4(-1, R.string.camera_strings_shutter_speed_denominator_4_txt,
            "shutter-prio", 1, 4, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC)),
    D5(-1, R.string.camera_strings_shutter_speed_denominator_5_txt,
            "shutter-prio", 1, 5, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC)),
    D6(-1, R.string.camera_strings_shutter_speed_denominator_6_txt,
            "shutter-prio", 1, 6, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC)),
    D8(-1, R.string.camera_strings_shutter_speed_denominator_8_txt,
            "shutter-prio", 1, 8, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC)),
    D10(-1, R.string.camera_strings_shutter_speed_denominator_10_txt,
            "shutter-prio", 1, 10, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC)),
    D13(-1, R.string.camera_strings_shutter_speed_denominator_13_txt,
            "shutter-prio", 1, 13, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC)),
    D15(-1, R.string.camera_strings_shutter_speed_denominator_15_txt,
            "shutter-prio", 1, 15, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC)),
    D20(-1, R.string.camera_strings_shutter_speed_denominator_20_txt,
            "shutter-prio", 1, 20, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC)),
    /**
     * Some rates (24, 48, 96, 120, 240) are listed only for video layouts, and several others such
     * as 80, 160 or 200 leave out VIDEO_BASIC. getOptionsExceptAuto matches these lists against
     * the layout mode.
     */
    D24(-1, R.string.camera_strings_shutter_speed_denominator_24_txt,
            "shutter-prio", 1, 24, Arrays.asList(CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D25(-1, R.string.camera_strings_shutter_speed_denominator_25_txt,
            "shutter-prio", 1, 25, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D30(-1, R.string.camera_strings_shutter_speed_denominator_30_txt,
            "shutter-prio", 1, 30, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D40(-1, R.string.camera_strings_shutter_speed_denominator_40_txt,
            "shutter-prio", 1, 40, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D48(-1, R.string.camera_strings_shutter_speed_denominator_48_txt,
            "shutter-prio", 1, 48, Arrays.asList(CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D50(-1, R.string.camera_strings_shutter_speed_denominator_50_txt,
            "shutter-prio", 1, 50, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D60(-1, R.string.camera_strings_shutter_speed_denominator_60_txt,
            "shutter-prio", 1, 60, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D80(-1, R.string.camera_strings_shutter_speed_denominator_80_txt,
            "shutter-prio", 1, 80, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D96(-1, R.string.camera_strings_shutter_speed_denominator_96_txt,
            "shutter-prio", 1, 96, Arrays.asList(CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D100(-1, R.string.camera_strings_shutter_speed_denominator_100_txt,
            "shutter-prio", 1, 100, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D120(-1, R.string.camera_strings_shutter_speed_denominator_120_txt,
            "shutter-prio", 1, 120, Arrays.asList(CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D125(-1, R.string.camera_strings_shutter_speed_denominator_125_txt,
            "shutter-prio", 1, 125, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D160(-1, R.string.camera_strings_shutter_speed_denominator_160_txt,
            "shutter-prio", 1, 160, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D200(-1, R.string.camera_strings_shutter_speed_denominator_200_txt,
            "shutter-prio", 1, 200, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D240(-1, R.string.camera_strings_shutter_speed_denominator_240_txt,
            "shutter-prio", 1, 240, Arrays.asList(CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D250(-1, R.string.camera_strings_shutter_speed_denominator_250_txt,
            "shutter-prio", 1, 250, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D320(-1, R.string.camera_strings_shutter_speed_denominator_320_txt,
            "shutter-prio", 1, 320, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D400(-1, R.string.camera_strings_shutter_speed_denominator_400_txt,
            "shutter-prio", 1, 400, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D500(-1, R.string.camera_strings_shutter_speed_denominator_500_txt,
            "shutter-prio", 1, 500, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D640(-1, R.string.camera_strings_shutter_speed_denominator_640_txt,
            "shutter-prio", 1, 640, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D800(-1, R.string.camera_strings_shutter_speed_denominator_800_txt,
            "shutter-prio", 1, 800, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D1000(-1, R.string.camera_strings_shutter_speed_denominator_1000_txt,
            "shutter-prio", 1, 1000, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D1250(-1, R.string.camera_strings_shutter_speed_denominator_1250_txt,
            "shutter-prio", 1, 1250, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D1600(-1, R.string.camera_strings_shutter_speed_denominator_1600_txt,
            "shutter-prio", 1, 1600, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D2000(-1, R.string.camera_strings_shutter_speed_denominator_2000_txt,
            "shutter-prio", 1, 2000, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D2500(-1, R.string.camera_strings_shutter_speed_denominator_2500_txt,
            "shutter-prio", 1, 2500, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D3200(-1, R.string.camera_strings_shutter_speed_denominator_3200_txt,
            "shutter-prio", 1, 3200, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D4000(-1, R.string.camera_strings_shutter_speed_denominator_4000_txt,
            "shutter-prio", 1, 4000, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D5000(-1, R.string.camera_strings_shutter_speed_denominator_5000_txt,
            "shutter-prio", 1, 5000, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D6400(-1, R.string.camera_strings_shutter_speed_denominator_6400_txt,
            "shutter-prio", 1, 6400, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    D8000(-1, R.string.camera_strings_shutter_speed_denominator_8000_txt,
            "shutter-prio", 1, 8000, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M, CapturingMode.PHOTO_BASIC,
            CapturingMode.VIDEO_BASIC, CapturingMode.VIDEO_PRO_S, CapturingMode.VIDEO_PRO_M)),
    /**
     * Only the two pro photo layouts list this shortest constant.
     */
    D12000(-1, R.string.camera_strings_shutter_speed_denominator_12000_txt,
            "shutter-prio", 1, 12000, Arrays.asList(CapturingMode.PHOTO_PRO_S, CapturingMode.PHOTO_PRO_M));

    /**
     * Every constant passes -1 here.
     */
    private final int mIconId;
    private final int mTextId;
    /**
     * Returned by getValue. getOptions tests these strings against the platform's supported AE
     * mode list.
     */
    private final String mAeMode;
    /**
     * Exposure is mNumerator / mDenominator seconds. getShutterSpeedByFps also reads mDenominator
     * directly to compare it with the frame rate.
     */
    private final int mNumerator;
    private final int mDenominator;
    /**
     * Holds layout modes and is matched against mode.getLayoutMode(), not against the mode itself.
     */
    private final List<CapturingMode> mSupportedModeList;

    /**
     * 125,000,000 ns equals D8's 1/8 s, so burst is available only for strictly shorter exposures,
     * from D10 onward, and for AUTO.
     */
    private static final long SHUTTER_SPEED_THRESHOLD_NANOS_FOR_BURST_CAPTURE = 125_000_000L;
    /**
     * 2 s, so N2 and every longer constant count as long exposure.
     */
    private static final long LONG_EXPOSURE_THRESHOLD_NANOS = 2_000_000_000L;

    ShutterSpeed(int iconId, int textId, String aeMode, int numerator, int denominator, List<CapturingMode> supportedModeList) {
        mIconId = iconId;
        mTextId = textId;
        mAeMode = aeMode;
        mNumerator = numerator;
        mDenominator = denominator;
        mSupportedModeList = supportedModeList;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.SHUTTER_SPEED;
    }

    @Override
    public String getName() {
        // No constant declares its own body, so every constant returns the same enum class name.
        return getClass().getName();
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    @Override
    public String getValue() {
        // Returns the AE mode string, not the exposure, and every timed constant shares
        // "shutter-prio".
        return mAeMode;
    }

    public long getShutterSpeedInNanos() {
        // The multiplication happens before the division in long arithmetic so fractions keep
        // precision, and the result truncates. For example, D3 gives 333,333,333 ns, D12000 gives
        // 83,333 ns and AUTO gives -1,000,000,000.
        return 1_000_000_000L * mNumerator / mDenominator;
    }

    /**
     * Picks the initial value for a mode. A lone option wins outright, and non-pro modes take the
     * first option, which is AUTO when it was added. Pro modes prefer 1/60 s for pro video or
     * 1/250 s otherwise.
     */
    public static ShutterSpeed getDefaultValue(CapturingMode mode, CameraInfo.CameraId cameraId,
            CaptureFps fps, VideoMfHdr videoMfHdr) {
        ShutterSpeed[] options = getOptions(mode, cameraId, fps, videoMfHdr);
        if (options.length == 1) {
            return options[0];
        }
        // An empty option list skips both early returns and falls through to the platform range
        // check.
        if (options.length >= 1 && !mode.isPro()) {
            return options[0];
        }

        long minSS = PlatformCapability.getMinShutterSpeed(cameraId);
        long maxSS = PlatformCapability.getMaxShutterSpeed(cameraId);
        ShutterSpeed defaultSS = mode.isProVideo() ? D60 : D250;
        // This check uses only the platform bounds, not the filtered option list.
        if (minSS <= defaultSS.getShutterSpeedInNanos() && defaultSS.getShutterSpeedInNanos() <= maxSS) {
            return defaultSS;
        } else {
            // A default shorter than the platform minimum takes the shortest listed option, and
            // one longer than the maximum takes the longest. Both return null when no timed option
            // exists.
            return (defaultSS.getShutterSpeedInNanos() < minSS)
                    ? getSupportedMinValue(mode, cameraId, fps, videoMfHdr)
                    : getSupportedMaxValue(mode, cameraId, fps, videoMfHdr);
        }
    }

    private static ShutterSpeed getSupportedMinValue(CapturingMode mode, CameraInfo.CameraId cameraId,
            CaptureFps fps, VideoMfHdr videoMfHdr) {
        ShutterSpeed[] options = getOptionsExceptAuto(mode, cameraId, fps, videoMfHdr);
        if (options.length == 0) {
            return null;
        } else {
            // Options are sorted longest first, so the last element is the shortest exposure.
            return options[options.length - 1];
        }
    }

    private static ShutterSpeed getSupportedMaxValue(CapturingMode mode, CameraInfo.CameraId cameraId,
            CaptureFps fps, VideoMfHdr videoMfHdr) {
        ShutterSpeed[] options = getOptionsExceptAuto(mode, cameraId, fps, videoMfHdr);
        if (options.length == 0) {
            return null;
        } else {
            // The first element of the descending list is the longest exposure.
            return options[0];
        }
    }

    /**
     * The result holds AUTO first when present, then the timed values in descending exposure
     * order. An empty platform AE list yields an empty array.
     */
    public static ShutterSpeed[] getOptions(CapturingMode mode, CameraInfo.CameraId cameraId, CaptureFps fps,
            VideoMfHdr videoMfHdr) {
        List<ShutterSpeed> options = new ArrayList<>();
        List<String> aeModeOptions = PlatformCapability.getSupportedAeModes(cameraId);
        if (aeModeOptions.isEmpty()) {
            return options.toArray(new ShutterSpeed[0]);
        }

        // AUTO is offered only if the platform reports the "auto" AE mode and the layout mode is
        // neither pro S nor pro M.
        if (aeModeOptions.contains(AUTO.getValue())) {
            CapturingMode layoutMode = mode.getLayoutMode();
            if (!layoutMode.isProS() && !layoutMode.isProM()) {
                options.add(AUTO);
            }
        }
        // Checking N4's value covers every timed constant, since they all share the "shutter-prio"
        // value.
        if (aeModeOptions.contains(ShutterSpeed.N4.getValue())) {
            options.addAll(Arrays.asList(getOptionsExceptAuto(mode, cameraId, fps, videoMfHdr)));
        }
        return options.toArray(new ShutterSpeed[0]);
    }

    /**
     * Keeps constants whose duration lies in [minSS, maxSS] and whose mode list holds the mode's
     * layout mode, and returns them sorted longest first.
     */
    private static ShutterSpeed[] getOptionsExceptAuto(CapturingMode mode, CameraInfo.CameraId cameraId,
            CaptureFps fps, VideoMfHdr videoMfHdr) {
        List<ShutterSpeed> options = new ArrayList<>();
        long minSS = PlatformCapability.getMinShutterSpeed(cameraId);
        long maxSS = PlatformCapability.getMaxShutterSpeed(cameraId);
        // Modes other than pro photo get a tighter upper bound. Video with a frame rate is capped
        // at the fps-mapped value, and everything else at 1/4 s (250,000,000 ns).
        if (!mode.isProPhoto()) {
            if (mode.isVideo() && fps != null) {
                // For example, 30 fps maps to D30 and caps exposure at 33,333,333 ns, while with
                // multi-frame HDR it maps to D60 (16,666,666 ns). videoMfHdr must be non-null on
                // this path because its value is read.
                ShutterSpeed mappedValue = getShutterSpeedByFps(mode, cameraId, fps, videoMfHdr);
                maxSS = (mappedValue != null) ? Math.min(maxSS, mappedValue.getShutterSpeedInNanos()) : maxSS;
            } else {
                maxSS = Math.min(maxSS, ShutterSpeed.D4.getShutterSpeedInNanos());
            }
            // In these modes the lower bound becomes at most 125,000 ns, the D8000 duration.
            minSS = Math.min(minSS, ShutterSpeed.D8000.getShutterSpeedInNanos());
        }
        // AUTO's negative duration falls below any positive lower bound, so in that case only
        // timed constants pass.
        for (ShutterSpeed ss : ShutterSpeed.values()) {
            if (minSS <= ss.getShutterSpeedInNanos() && ss.getShutterSpeedInNanos() <= maxSS
                    && ss.mSupportedModeList.contains(mode.getLayoutMode())) {
                options.add(ss);
            }
        }
        // Sorting keeps the longest-first order that callers rely on when they read index 0 and
        // the last index.
        options.sort(new ShutterSpeedDescendingComparator());
        return options.toArray(new ShutterSpeed[0]);
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }

    /**
     * AUTO never qualifies because its duration is negative.
     */
    public boolean isLongExposure() {
        return this.getShutterSpeedInNanos() >= LONG_EXPOSURE_THRESHOLD_NANOS;
    }

    /**
     * Compared strictly, so D8 at exactly the threshold is excluded.
     */
    public boolean isBurstAvailable() {
        return this.getShutterSpeedInNanos() < SHUTTER_SPEED_THRESHOLD_NANOS_FOR_BURST_CAPTURE;
    }

    /**
     * Reads the capability's maximum alone, ignoring the mode and frame-rate caps applied when
     * building options.
     */
    public static boolean isLongExposureSupported(CameraInfo.CameraId cameraId) {
        return PlatformCapability.getCameraCapability(cameraId).MAX_SHUTTER_SPEED.get().longValue()
                >= LONG_EXPOSURE_THRESHOLD_NANOS;
    }

    /**
     * Orders by exposure descending, and a null entry counts as Long.MIN_VALUE so it sorts last.
     */
    private static class ShutterSpeedDescendingComparator implements Comparator<ShutterSpeed> {
        @Override
        public int compare(ShutterSpeed speed, ShutterSpeed speed2) {
            // Negating Long.compare's -1, 0 or 1 reverses the natural ascending order.
            return Long.compare((speed == null) ? Long.MIN_VALUE : speed.getShutterSpeedInNanos(),
                    (speed2 == null) ? Long.MIN_VALUE : speed2.getShutterSpeedInNanos()) * (-1);
        }
    }

    /**
     * Identity match against getOptions, so it depends on the same AE mode, range, layout, fps and
     * HDR filtering.
     */
    public static boolean isSupportedValue(CapturingMode mode, CameraInfo.CameraId cameraId,
            ShutterSpeed shutterSpeed, CaptureFps fps, VideoMfHdr videoMfHdr) {
        ShutterSpeed[] options = getOptions(mode, cameraId, fps, videoMfHdr);
        for (ShutterSpeed option : options) {
            // Option entries are never null, so a null shutterSpeed falls through to false.
            if (shutterSpeed == option) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps a supported value, returns null for an unsupported AUTO, and otherwise snaps the
     * value's exposure to the nearest listed timed option.
     */
    public static ShutterSpeed adjustToSupportedValue(ShutterSpeed value,
            CapturingMode mode, CameraInfo.CameraId cameraId, CaptureFps fps, VideoMfHdr videoMfHdr) {
        if (isSupportedValue(mode, cameraId, value, fps, videoMfHdr)) {
            return value;
        }

        // AUTO has no meaningful exposure time to snap from, so it maps to null rather than to a
        // timed value.
        if (value == AUTO) {
            return null;
        }
        return getShutterSpeedByExposureTime(mode, cameraId, fps, value.getShutterSpeedInNanos(), videoMfHdr);
    }

    /**
     * time is in nanoseconds and is unboxed in the comparisons, so it must be non-null. The method
     * returns null only when no timed option exists.
     */
    public static ShutterSpeed getShutterSpeedByExposureTime(CapturingMode mode,
            CameraInfo.CameraId cameraId, CaptureFps fps, Long time, VideoMfHdr videoMfHdr) {
        ShutterSpeed[] options = getOptionsExceptAuto(mode, cameraId, fps, videoMfHdr);
        if (options.length == 0) {
            return null;
        }

        // Times outside the listed range clamp to its ends. A time shorter than the shortest
        // option returns the shortest, and one longer than the longest returns the longest.
        if (options[options.length - 1].getShutterSpeedInNanos() > time) {
            return options[options.length - 1];
        } else if (options[0].getShutterSpeedInNanos() < time) {
            return options[0];
        }

        // The loop overwrites these starting values. previousShutterSpeed ends as the last option
        // at least as long as time, and nextShutterSpeed as the first option shorter than it.
        ShutterSpeed nextShutterSpeed = options[options.length - 1];
        ShutterSpeed previousShutterSpeed = options[0];

        for (ShutterSpeed option : options) {
            // Returns an option at once when its text id equals the one
            // ResourceConvertUtils.convertSs gives for time / 1000.
            if (option.mTextId == ResourceConvertUtils.convertSs(time / 1000)) {
                return option;
            }

            if (time > option.getShutterSpeedInNanos()) {
                nextShutterSpeed = option;
                break;
            } else {
                previousShutterSpeed = option;
            }
        }

        // Picks the nearer neighbour, and ties go to the longer one. For example, with both
        // listed, 22,222,222 ns lies between D40 (25,000,000) and D50 (20,000,000), the midpoint
        // is 22,500,000, and D50 is returned.
        long middleTime = (nextShutterSpeed.getShutterSpeedInNanos()
                + previousShutterSpeed.getShutterSpeedInNanos()) / 2;
        return time < middleTime ? nextShutterSpeed : previousShutterSpeed;
    }

    /**
     * Walks constants in declaration order without checking mode lists. It returns the first whose
     * denominator reaches the frame rate, or twice it when multi-frame HDR is on. For example, 24
     * fps gives D24 and 30 fps with HDR gives D60.
     */
    private static ShutterSpeed getShutterSpeedByFps(CapturingMode mode, CameraInfo.CameraId cameraId,
            CaptureFps fps, VideoMfHdr videoMfHdr) {

        for (ShutterSpeed option : ShutterSpeed.values()) {
            if (videoMfHdr.getBooleanValue()) {
                if (option.mDenominator >= fps.getFpsIntValue() * 2) {
                    return option;
                }
            } else {
                if (option.mDenominator >= fps.getFpsIntValue()) {
                    return option;
                }
            }
        }
        // Reached only when the frame rate, doubled with HDR, exceeds 12000, the largest
        // denominator.
        return ShutterSpeed.getDefaultValue(mode, cameraId, fps, videoMfHdr);
    }

    /**
     * Identity check, and AUTO is the only constant with the "auto" AE value.
     */
    public boolean isAuto() {
        return this == ShutterSpeed.AUTO;
    }
}
