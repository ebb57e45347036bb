// Stands in for the phone's camera hardware (PDX-234's camera HAL): the cameras it reports to
// CameraManager, what they see, and where their frames go.
package phone.camera;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.HighSpeedVideoConfiguration;
import android.hardware.camera2.params.StreamConfiguration;
import android.hardware.camera2.params.StreamConfigurationDuration;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.ImageReader;
import android.util.Range;
import android.util.Rational;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import com.velnenor.camera.device.SomcCameraCharacteristicsKeys;

import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

/** The phone's cameras: install them, set what they see, and take their frames for a surface. */
public final class PhoneCamera {
    /** The colour of a raised open hand in the scene. */
    public static final int HAND_COLOR = 0xFFE0A070;
    /** The vendor's key for the zoom ratios at which a camera switches lenses. */
    private static final CameraCharacteristics.Key<float[]> SWITCH_POINT_ZOOM_RATIOS =
            new CameraCharacteristics.Key<>("com.velnenor.info.switchPointZoomRatios", float[].class);

    private static final Map<Surface, FrameSink> sFrameSinks = new ConcurrentHashMap<>();
    private static final Map<Surface, Output> sOutputs = new WeakHashMap<>();
    private static final Map<View, Bitmap> sViewFrames = java.util.Collections.synchronizedMap(new WeakHashMap<>());
    /** Each camera's zoom ratios (its switch points, then its largest) and the fields they show (see field). */
    private static final Map<String, float[][]> sFields = new ConcurrentHashMap<>();
    /** A point of the sensor turned upright by 0, 90, 180 and 270 degrees clockwise (see render). */
    private static final float[][] TURNS = {{0, 1, 0, 0, 0, 1}, {1, 0, -1, 0, 1, 0}, {1, -1, 0, 1, 0, -1},
            {0, 0, 1, 1, -1, 0}};
    /** The hills' line in the generated scene, across it. */
    private static final float[] HILLS = new float[1025];

    static {
        for (int i = 0; i < HILLS.length; i++) {
            HILLS[i] = 0.6f + 0.06f * (float) Math.sin(i * 9f / (HILLS.length - 1));
        }
    }

    /** The scene's width, then its ARGB pixels; null for the generated scene. */
    private static volatile int[] sScene;
    private static volatile boolean sHandRaised;

    private PhoneCamera() {
    }

    /**
     * Adds the phone's cameras (PDX-234) to CameraManager: the rear logical camera "0", which switches
     * from its ultra wide lens "4" to its wide lens "2" at 1x and to its telephoto zoom lens "3" at 3.5x
     * (its 85 mm over the wide's 24 mm, a 3.5x narrower field; its long end, 125 mm, 5.2x, at 4x; digital zoom on
     * to 375 mm at 15.6x; see field), and the front
     * camera "1", each named by its sensor. The wide lens also takes 48 MP stills (a high-resolution JPEG
     * size); the telephoto lens focuses close (tele-macro). Each lens has one aperture the app cannot change
     * (the product has no variable aperture: the telephoto's f-number follows its zoom, f/2.3 at 85 mm).
     */
    public static void install(Context context) {
        CameraManager cameraManager = context.getSystemService(CameraManager.class);
        Lens wide = new Lens(CameraCharacteristics.LENS_FACING_BACK, "SEM52BC0", 1.9f, 5.2f, 10f, true, true,
                BACK_PICTURE_SIZES);
        wide.highResolutionSizes = new Size[]{new Size(8000, 6000)};
        Lens tele = new Lens(CameraCharacteristics.LENS_FACING_BACK, "LGI12BC0", 2.3f, 18.4f, 25f, true, true,
                BACK_PICTURE_SIZES);
        tele.longFocalLength = 27.1f;
        tele.macroZoomRatioRange = new float[]{1.0f, 1.47f};
        // On the wide's sensor format, the telephoto sees its focal lengths over the wide's: 85 and 125 mm over 24.
        tele.switchPointFields = new float[]{tele.focalLength / wide.focalLength,
                tele.longFocalLength / wide.focalLength};
        Lens rear = new Lens(CameraCharacteristics.LENS_FACING_BACK, "SMC12BX4", 1.9f, 5.2f, 10f,
                true, true, BACK_PICTURE_SIZES);
        rear.switchPointFields = new float[]{0.7f, 1.0f, tele.switchPointFields[0], tele.switchPointFields[1]};
        addCamera(cameraManager, "0", rear, 0.7f, 1.0f, 3.5f, 4.0f);
        addCamera(cameraManager, "1", new Lens(CameraCharacteristics.LENS_FACING_FRONT, "SUN12BS0", 2.0f, 2.5f, 0f,
                false, false, FRONT_PICTURE_SIZES), 1.0f);
        addCamera(cameraManager, "2", wide, 1.0f);
        addCamera(cameraManager, "3", tele, 3.5f, 4.0f);
        addCamera(cameraManager, "4", new Lens(CameraCharacteristics.LENS_FACING_BACK, "SEM12BC9", 2.2f, 2.2f, 4f,
                true, false, BACK_PICTURE_SIZES), 0.7f);
    }

    /**
     * The field a camera shows at a zoom ratio, as many times narrower than the wide lens's 1x: between its
     * switch points and its largest ratio, linear from the field one shows to the next's (where its lens
     * switches or zooms optically; digital zoom on to the largest ratio, which shows that field); other ratios
     * (its close-up mode's) the ratio's own.
     */
    static float field(String cameraId, float zoomRatio) {
        float[][] fields = sFields.get(cameraId);
        for (int i = 1; fields != null && i < fields[0].length; i++) {
            float lower = fields[0][i - 1];
            float upper = fields[0][i];
            if (zoomRatio >= lower && zoomRatio <= upper && upper > lower) {
                return fields[1][i - 1] + (zoomRatio - lower) / (upper - lower) * (fields[1][i] - fields[1][i - 1]);
            }
        }
        return zoomRatio;
    }

    /** What the cameras see; null for their own generated scene. */
    public static void setScene(Bitmap scene) {
        int[] pixels = null;
        if (scene != null) {
            pixels = new int[1 + scene.getWidth() * scene.getHeight()];
            pixels[0] = scene.getWidth();
            scene.getPixels(pixels, 1, scene.getWidth(), 0, 0, scene.getWidth(), scene.getHeight());
        }
        sScene = pixels;
    }

    /** Raises (or lowers) an open hand in front of the cameras: a HAND_COLOR rectangle over the middle third. */
    public static void setHandRaised(boolean raised) {
        sHandRaised = raised;
    }

    /** Hands the frames of every capture request that targets the surface to the sink. */
    public static void setFrameSink(Surface surface, FrameSink sink) {
        sFrameSinks.put(surface, sink);
    }

    public static void removeFrameSink(Surface surface) {
        sFrameSinks.remove(surface);
    }

    static FrameSink frameSink(Surface surface) {
        return sFrameSinks.get(surface);
    }

    /** The last preview frame the camera showed on a view's surface, upright as the display shows it. */
    static void setViewFrame(View view, Bitmap frame) {
        sViewFrames.put(view, frame);
    }

    static Bitmap viewFrame(View view) {
        return sViewFrames.get(view);
    }

    /** A surface that shows on the screen (a SurfaceView's), of the given size. */
    static void registerViewSurface(Surface surface, int width, int height, View view) {
        synchronized (sOutputs) {
            sOutputs.put(surface, new Output(width, height, ImageFormat.PRIVATE, null, view));
        }
    }

    /** An image reader's surface, which gets the images of the requests that target it. */
    static void registerReaderSurface(Surface surface, ImageReader reader) {
        synchronized (sOutputs) {
            sOutputs.put(surface, new Output(reader.getWidth(), reader.getHeight(), reader.getImageFormat(), reader, null));
        }
    }

    /** What a surface is; a surface the camera never met (e.g. an encoder's) takes PRIVATE frames of 1920x1080. */
    static Output output(Surface surface) {
        synchronized (sOutputs) {
            Output output = sOutputs.get(surface);
            return output != null ? output : new Output(1920, 1080, ImageFormat.PRIVATE, null, null);
        }
    }

    /** A surface's consumer: its size, format, and the reader or view behind it, if any. */
    static final class Output {
        final int width;
        final int height;
        final int format;
        final ImageReader reader;
        final View view;

        Output(int width, int height, int format, ImageReader reader, View view) {
            this.width = width;
            this.height = height;
            this.format = format;
            this.reader = reader;
            this.view = view;
        }
    }

    /**
     * Renders what the camera sees through the window (left, top, right, bottom as fractions of the
     * sensor) at the given size, as ARGB pixels. The sensor is mounted turned: its image turned by its
     * orientation clockwise is the scene upright, whose middle (at the aspect ratio the turned sensor
     * has) it sees.
     *
     * @param orientation the sensor's orientation (SENSOR_ORIENTATION)
     * @param aspect      the sensor's width over its height
     */
    static int[] render(float left, float top, float right, float bottom, int width, int height, int orientation,
            float aspect) {
        int[] scenePixels = sScene;
        int sceneWidth = scenePixels != null ? scenePixels[0] : 0;
        int sceneHeight = scenePixels != null ? (scenePixels.length - 1) / sceneWidth : 0;
        // The part of the scene the sensor sees (the generated scene is 4:3).
        float sceneAspect = scenePixels != null ? sceneWidth / (float) sceneHeight : 4f / 3;
        float viewAspect = orientation % 180 != 0 ? 1f / aspect : aspect;
        float seenWidth = Math.min(1f, viewAspect / sceneAspect);
        float seenHeight = Math.min(1f, sceneAspect / viewAspect);
        boolean hand = sHandRaised;
        // The sensor's point (u, v) turned upright: (t0 + t1 u + t2 v, t3 + t4 u + t5 v).
        float[] t = TURNS[orientation / 90 % 4];
        int[] pixels = new int[width * height];
        float du = (right - left) / width;
        for (int y = 0; y < height; y++) {
            float v = top + (bottom - top) * (y + 0.5f) / height;
            float u0 = left + du / 2;
            for (int x = 0; x < width; x++) {
                float u = u0 + du * x;
                float su = t[0] + t[1] * u + t[2] * v;
                float sv = t[3] + t[4] * u + t[5] * v;
                boolean inHand = hand && su >= 1f / 3 && su < 2f / 3 && sv >= 1f / 3 && sv < 2f / 3;
                su = (1 - seenWidth) / 2 + su * seenWidth;
                sv = (1 - seenHeight) / 2 + sv * seenHeight;
                int color;
                if (inHand) {
                    color = HAND_COLOR;
                } else if (scenePixels != null) {
                    int sx = Math.max(0, Math.min(sceneWidth - 1, (int) (su * sceneWidth)));
                    int sy = Math.max(0, Math.min(sceneHeight - 1, (int) (sv * sceneHeight)));
                    color = scenePixels[1 + sy * sceneWidth + sx];
                } else {
                    color = generatedScene(su, sv);
                }
                pixels[y * width + x] = color;
            }
        }
        return pixels;
    }

    /**
     * The pixels as the ISP renders a colour tone profile: vivid ("vv") more saturated, natural ("nt") less,
     * film ("fl") and S-Cinetone softer, instant ("in") sepia, soft high-key ("sh") brighter; "off" as seen.
     */
    static int[] tone(int[] pixels, String profile) {
        float saturation = "vv".equals(profile) ? 1.5f : "nt".equals(profile) ? 0.6f : "fl".equals(profile) ? 0.8f
                : "in".equals(profile) ? 0.2f : "s-cinetone".equals(profile) ? 0.9f : 1f;
        float contrast = "fl".equals(profile) ? 0.8f : "s-cinetone".equals(profile) ? 0.85f : 1f;
        int brightness = "sh".equals(profile) ? 30 : 0;
        int[] sepia = "in".equals(profile) ? new int[] {20, 0, -20} : new int[3];
        if (saturation == 1f && contrast == 1f && brightness == 0) {
            return pixels;
        }
        for (int i = 0; i < pixels.length; i++) {
            int[] rgb = {(pixels[i] >> 16) & 0xff, (pixels[i] >> 8) & 0xff, pixels[i] & 0xff};
            int luma = (77 * rgb[0] + 150 * rgb[1] + 29 * rgb[2]) >> 8;
            int argb = 0xFF000000;
            for (int c = 0; c < 3; c++) {
                float value = luma + (rgb[c] - luma) * saturation;
                value = 128 + (value - 128) * contrast + brightness + sepia[c];
                argb |= Math.max(0, Math.min(255, Math.round(value))) << (16 - 8 * c);
            }
            pixels[i] = argb;
        }
        return pixels;
    }

    /** A point of the sensor (as fractions of it) where it is in the scene upright, as fractions. */
    static float[] upright(float u, float v, int orientation) {
        float[] t = TURNS[orientation / 90 % 4];
        return new float[] {t[0] + t[1] * u + t[2] * v, t[3] + t[4] * u + t[5] * v};
    }

    /** The camera's own scene: a sky with a sun over green hills and a red house. */
    private static int generatedScene(float u, float v) {
        float sunU = u - 0.78f;
        float sunV = v - 0.2f;
        if (sunU * sunU + sunV * sunV < 0.006f) {
            return 0xFFFFD830;
        }
        if (u > 0.2f && u < 0.4f && v > 0.5f && v < 0.72f) {
            return u > 0.27f && u < 0.33f && v > 0.6f ? 0xFF5A3010 : 0xFFC03028;
        }
        float hill = HILLS[Math.max(0, Math.min(HILLS.length - 1, (int) (u * (HILLS.length - 1))))];
        if (v > hill) {
            int shade = (int) (150 - 80 * v);
            return 0xFF000000 | (shade / 3 << 16) | (Math.max(60, shade + 40) << 8) | (shade / 4);
        }
        int blue = Math.min(255, 255 - (int) (90 * v));
        return 0xFF000000 | ((blue - 120) << 16) | ((blue - 60) << 8) | blue;
    }

    /** What a camera's lens and sensor are. */
    private static final class Lens {
        final int facing;
        final String sensorName;
        final float aperture;
        final float focalLength;
        final float minimumFocusDistance;
        final boolean flash;
        final boolean raw;
        final Size[] pictureSizes;
        /** The JPEG sizes it takes only at a high-resolution capture's slower rate. */
        Size[] highResolutionSizes = new Size[0];
        /** A zoom lens's focal length at its long end, or 0 for a prime lens. */
        float longFocalLength;
        /** The field it shows at each switch point (see field), or null for the switch points' own ratios. */
        float[] switchPointFields;
        /** The zoom ratios at which it focuses close (its close-up mode), or null. */
        float[] macroZoomRatioRange;

        Lens(int facing, String sensorName, float aperture, float focalLength, float minimumFocusDistance,
                boolean flash, boolean raw, Size[] pictureSizes) {
            this.facing = facing;
            this.sensorName = sensorName;
            this.aperture = aperture;
            this.focalLength = focalLength;
            this.minimumFocusDistance = minimumFocusDistance;
            this.flash = flash;
            this.raw = raw;
            this.pictureSizes = pictureSizes;
        }
    }

    private static final Size[] BACK_PICTURE_SIZES = {new Size(4000, 3000), new Size(4000, 2666),
            new Size(4000, 2250), new Size(3000, 3000), new Size(1920, 1080), new Size(640, 480)};
    private static final Size[] FRONT_PICTURE_SIZES = {new Size(4032, 3024), new Size(4032, 2688),
            new Size(4032, 2268), new Size(3024, 3024), new Size(1920, 1080), new Size(640, 480)};
    private static final Size[] STREAM_SIZES = {new Size(3840, 2160), new Size(1920, 1080), new Size(1440, 1080),
            new Size(1280, 720), new Size(1080, 1080), new Size(640, 480), new Size(320, 240), new Size(176, 144)};
    private static final long FRAME_DURATION_NS = 33_333_333L;
    /** The sensor reads out up to full HD at 60 frames a second (4K at 30). */
    private static final long FULL_HD_FRAME_DURATION_NS = 16_666_666L;
    /** A high-resolution still takes longer than a 20 fps frame, as camera2 tells them apart. */
    private static final long HIGH_RESOLUTION_FRAME_DURATION_NS = 100_000_000L;
    private static final int HAL_PIXEL_FORMAT_BLOB = 0x21;

    private static void addCamera(CameraManager cameraManager, String id, Lens lens, float... switchPointZoomRatios) {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(camera);
        boolean front = lens.facing == CameraCharacteristics.LENS_FACING_FRONT;
        Size sensor = lens.pictureSizes[0];
        shadow.set(CameraCharacteristics.LENS_FACING, lens.facing);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, front ? 270 : 90);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL,
                CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL);
        shadow.set(SomcCameraCharacteristicsKeys.SONYMOBILE_INFO_SENSOR_NAME, lens.sensorName);
        shadow.set(SWITCH_POINT_ZOOM_RATIOS, switchPointZoomRatios);
        // A camera that switches lenses (a zoom lens's switch points are its own two ends) zooms on to 375 mm.
        boolean logical = switchPointZoomRatios.length > 1 && lens.longFocalLength == 0f;
        float maxZoom = front ? 1f : logical ? 15.6f : 8f;
        shadow.set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(switchPointZoomRatios[0], maxZoom));
        shadow.set(CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM, maxZoom);
        float[] ratios = Arrays.copyOf(switchPointZoomRatios, switchPointZoomRatios.length + 1);
        ratios[switchPointZoomRatios.length] = maxZoom;
        float[] fields = Arrays.copyOf(lens.switchPointFields != null ? lens.switchPointFields : ratios, ratios.length);
        fields[switchPointZoomRatios.length] = maxZoom;
        sFields.put(id, new float[][]{ratios, fields});
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, sensor.getWidth(), sensor.getHeight()));
        shadow.set(CameraCharacteristics.SENSOR_INFO_PIXEL_ARRAY_SIZE, sensor);
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES,
                new Range[]{new Range<>(15, 30), new Range<>(30, 30), new Range<>(60, 60)});
        shadow.set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, new Range<>(10_000L, 30_000_000_000L));
        shadow.set(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE, new Range<>(50, 12800));
        shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-6, 6));
        shadow.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 3));
        shadow.set(CameraCharacteristics.FLASH_INFO_AVAILABLE, lens.flash);
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, lens.flash
                ? new int[]{CameraCharacteristics.CONTROL_AE_MODE_OFF, CameraCharacteristics.CONTROL_AE_MODE_ON,
                        CameraCharacteristics.CONTROL_AE_MODE_ON_AUTO_FLASH, CameraCharacteristics.CONTROL_AE_MODE_ON_ALWAYS_FLASH}
                : new int[]{CameraCharacteristics.CONTROL_AE_MODE_OFF, CameraCharacteristics.CONTROL_AE_MODE_ON});
        shadow.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, lens.minimumFocusDistance > 0f
                ? new int[]{CameraCharacteristics.CONTROL_AF_MODE_OFF, CameraCharacteristics.CONTROL_AF_MODE_AUTO,
                        CameraCharacteristics.CONTROL_AF_MODE_MACRO, CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_VIDEO,
                        CameraCharacteristics.CONTROL_AF_MODE_CONTINUOUS_PICTURE}
                : new int[]{CameraCharacteristics.CONTROL_AF_MODE_OFF});
        shadow.set(CameraCharacteristics.CONTROL_AWB_AVAILABLE_MODES, new int[]{
                CameraCharacteristics.CONTROL_AWB_MODE_OFF, CameraCharacteristics.CONTROL_AWB_MODE_AUTO,
                CameraCharacteristics.CONTROL_AWB_MODE_INCANDESCENT, CameraCharacteristics.CONTROL_AWB_MODE_FLUORESCENT,
                CameraCharacteristics.CONTROL_AWB_MODE_DAYLIGHT, CameraCharacteristics.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT,
                CameraCharacteristics.CONTROL_AWB_MODE_SHADE});
        shadow.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AE, 1);
        shadow.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AF, lens.minimumFocusDistance > 0f ? 1 : 0);
        shadow.set(CameraCharacteristics.CONTROL_MAX_REGIONS_AWB, 1);
        shadow.set(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES, new float[]{lens.aperture});
        shadow.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, lens.longFocalLength == 0f
                ? new float[]{lens.focalLength} : new float[]{lens.focalLength, lens.longFocalLength});
        shadow.set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, lens.minimumFocusDistance);
        shadow.set(CameraCharacteristics.LENS_POSE_ROTATION, new float[]{0f, 0f, 0f, 1f});
        shadow.set(CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT, 10);
        shadow.set(CameraCharacteristics.STATISTICS_INFO_AVAILABLE_FACE_DETECT_MODES, new int[]{
                CameraCharacteristics.STATISTICS_FACE_DETECT_MODE_OFF, CameraCharacteristics.STATISTICS_FACE_DETECT_MODE_SIMPLE});
        shadow.set(CameraCharacteristics.DISTORTION_CORRECTION_AVAILABLE_MODES, new int[]{
                CameraCharacteristics.DISTORTION_CORRECTION_MODE_OFF, CameraCharacteristics.DISTORTION_CORRECTION_MODE_FAST});
        shadow.set(CameraCharacteristics.JPEG_AVAILABLE_THUMBNAIL_SIZES, new Size[]{new Size(0, 0), new Size(320, 240)});
        List<Integer> capabilities = new ArrayList<>(Arrays.asList(
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE,
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_SENSOR,
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_MANUAL_POST_PROCESSING,
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BURST_CAPTURE));
        if (lens.raw) {
            capabilities.add(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_RAW);
        }
        if (!front) {
            capabilities.add(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_CONSTRAINED_HIGH_SPEED_VIDEO);
        }
        if (logical) {
            capabilities.add(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_LOGICAL_MULTI_CAMERA);
        }
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                capabilities.stream().mapToInt(Integer::intValue).toArray());
        // The keys themselves: every key of Android and of the vendor (ShadowPhoneCameraCharacteristics).
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_REQUEST_KEYS, new int[0]);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_RESULT_KEYS, new int[0]);
        // The vendor's descriptions of its features.
        shadow.set(vendorKey("availableMeteringModes", String.class), "multi,center-weighted,frame-average,spot");
        shadow.set(vendorKey("availableHdrModes", String.class), "off,auto,on-still-dro,on-still-hdr");
        shadow.set(vendorKey("availableMultiFrameNrModes", String.class), "off,auto");
        shadow.set(vendorKey("availableAwbPriorities", String.class), "standard,ambience,white");
        shadow.set(vendorKey("availablePeakingColors", String.class), "on_white,on_red,on_yellow,on_blue");
        shadow.set(vendorKey("availableColorToneProfiles", String.class), "off,nt,vv,fl,in,sh,s-cinetone");
        shadow.set(vendorKey("availableBurstFrameRates", int[].class), front ? new int[]{10} : new int[]{10, 20, 30});
        shadow.set(vendorKey("awbColorTemperatureRange", int[].class), new int[]{2500, 9900});
        shadow.set(vendorKey("awbColorCompensationAbRange", int[].class), new int[]{-7, 7});
        shadow.set(vendorKey("awbColorCompensationGmRange", int[].class), new int[]{-7, 7});
        shadow.set(vendorKey("awbColorCompensationAbGmRange", float[].class), new float[]{-7f, 7f, -7f, 7f});
        shadow.set(vendorKey("maxFocusMagnificationRatio", Float.class), front ? 1f : 4f);
        if (logical) {
            // The logical rear camera blurs the background with its wide lens, at 1x.
            shadow.set(vendorKey("bokehZoomRatioRanges", float[].class), new float[]{1.0f, 1.0f});
        }
        if (lens.macroZoomRatioRange != null) {
            shadow.set(vendorKey("closeUpModeAvailable", Boolean.class), true);
            shadow.set(vendorKey("macroModeZoomRatioRange", float[].class), lens.macroZoomRatioRange);
        }
        shadow.set(vendorKey("histogramBucketCount", Integer.class), 256);
        shadow.set(vendorKey("maxHistogramCount", Integer.class), 32 * 24);
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams(lens, front));
        shadowOf(cameraManager).addCamera(id, camera);
    }

    private static <T> CameraCharacteristics.Key<T> vendorKey(String name, Class<T> type) {
        return new CameraCharacteristics.Key<>("com.velnenor.info." + name, type);
    }

    /**
     * The outputs: PRIVATE and YUV sizes at up to 60 fps, JPEG sizes (the high-resolution ones slower), RAW
     * where the sensor gives it, and slow motion on the rear.
     */
    private static StreamConfigurationMap streams(Lens lens, boolean front) {
        List<StreamConfiguration> configurations = new ArrayList<>();
        List<StreamConfigurationDuration> durations = new ArrayList<>();
        List<StreamConfigurationDuration> stalls = new ArrayList<>();
        for (Size size : STREAM_SIZES) {
            for (int format : new int[]{ImageFormat.PRIVATE, ImageFormat.YUV_420_888}) {
                configurations.add(new StreamConfiguration(format, size.getWidth(), size.getHeight(), false));
                durations.add(new StreamConfigurationDuration(format, size.getWidth(), size.getHeight(),
                        size.getWidth() * size.getHeight() <= 1920 * 1080 ? FULL_HD_FRAME_DURATION_NS : FRAME_DURATION_NS));
            }
        }
        List<Size> jpegSizes = new ArrayList<>(Arrays.asList(lens.pictureSizes));
        jpegSizes.addAll(Arrays.asList(lens.highResolutionSizes));
        for (Size size : jpegSizes) {
            long duration = jpegSizes.indexOf(size) < lens.pictureSizes.length ? FRAME_DURATION_NS
                    : HIGH_RESOLUTION_FRAME_DURATION_NS;
            configurations.add(new StreamConfiguration(HAL_PIXEL_FORMAT_BLOB, size.getWidth(), size.getHeight(), false));
            durations.add(new StreamConfigurationDuration(HAL_PIXEL_FORMAT_BLOB, size.getWidth(), size.getHeight(),
                    duration));
            stalls.add(new StreamConfigurationDuration(HAL_PIXEL_FORMAT_BLOB, size.getWidth(), size.getHeight(),
                    duration));
        }
        if (lens.raw) {
            Size sensor = lens.pictureSizes[0];
            configurations.add(new StreamConfiguration(ImageFormat.RAW_SENSOR, sensor.getWidth(), sensor.getHeight(), false));
            durations.add(new StreamConfigurationDuration(ImageFormat.RAW_SENSOR, sensor.getWidth(), sensor.getHeight(),
                    FRAME_DURATION_NS));
        }
        HighSpeedVideoConfiguration[] highSpeed = front ? new HighSpeedVideoConfiguration[0]
                : new HighSpeedVideoConfiguration[]{new HighSpeedVideoConfiguration(1920, 1080, 30, 120, 4),
                        new HighSpeedVideoConfiguration(1920, 1080, 120, 120, 4)};
        return new StreamConfigurationMap(configurations.toArray(new StreamConfiguration[0]),
                durations.toArray(new StreamConfigurationDuration[0]), stalls.toArray(new StreamConfigurationDuration[0]),
                null, null, null, null, null, null, null, null, null, null, null, null, highSpeed, null,
                lens.highResolutionSizes.length > 0);
    }
}
