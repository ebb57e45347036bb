// Stands in for the phone's camera hardware (PDX-237's camera HAL): the cameras it reports to
// CameraManager, what they see, and where their frames go.
package phone.camera;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.ImageReader;
import android.util.Range;
import android.util.Size;
import android.view.Surface;
import android.view.View;

import com.velnenor.camera.device.SomcCameraCharacteristicsKeys;
import com.velnenor.camera.device.SomcCaptureRequestKeys;

import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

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
    private static volatile Bitmap sScene;
    private static volatile boolean sHandRaised;

    private PhoneCamera() {
    }

    /**
     * Adds the phone's cameras to CameraManager: the rear logical camera "0", which switches from its
     * ultra wide lens "3" to its wide lens "2" at 1x, and the front camera "1", each named by its sensor.
     */
    public static void install(Context context) {
        CameraManager cameraManager = context.getSystemService(CameraManager.class);
        addCamera(cameraManager, "0", CameraCharacteristics.LENS_FACING_BACK, "SMC12BX5", 0.7f, 1.0f);
        addCamera(cameraManager, "1", CameraCharacteristics.LENS_FACING_FRONT, "SUN12BS1", 1.0f);
        addCamera(cameraManager, "2", CameraCharacteristics.LENS_FACING_BACK, "SEM52BC0", 1.0f);
        addCamera(cameraManager, "3", CameraCharacteristics.LENS_FACING_BACK, "SEM12BC9", 0.7f);
    }

    /** What the cameras see; null for their own generated scene. */
    public static void setScene(Bitmap scene) {
        sScene = scene;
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
     * sensor) at the given size, as ARGB pixels.
     */
    static int[] render(float left, float top, float right, float bottom, int width, int height) {
        Bitmap scene = sScene;
        int[] scenePixels = null;
        int sceneWidth = 0;
        int sceneHeight = 0;
        if (scene != null) {
            sceneWidth = scene.getWidth();
            sceneHeight = scene.getHeight();
            scenePixels = new int[sceneWidth * sceneHeight];
            scene.getPixels(scenePixels, 0, sceneWidth, 0, 0, sceneWidth, sceneHeight);
        }
        boolean hand = sHandRaised;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            float v = top + (bottom - top) * (y + 0.5f) / height;
            for (int x = 0; x < width; x++) {
                float u = left + (right - left) * (x + 0.5f) / width;
                int color;
                if (hand && u >= 1f / 3 && u < 2f / 3 && v >= 1f / 3 && v < 2f / 3) {
                    color = HAND_COLOR;
                } else if (scenePixels != null) {
                    int sx = Math.min(sceneWidth - 1, (int) (u * sceneWidth));
                    int sy = Math.min(sceneHeight - 1, (int) (v * sceneHeight));
                    color = scenePixels[sy * sceneWidth + sx];
                } else {
                    color = generatedScene(u, v);
                }
                pixels[y * width + x] = color;
            }
        }
        return pixels;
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
        float hill = 0.6f + 0.06f * (float) Math.sin(u * 9f);
        if (v > hill) {
            int shade = (int) (150 - 80 * v);
            return 0xFF000000 | (shade / 3 << 16) | (Math.max(60, shade + 40) << 8) | (shade / 4);
        }
        int blue = 255 - (int) (90 * v);
        return 0xFF000000 | ((blue - 120) << 16) | ((blue - 60) << 8) | blue;
    }

    private static void addCamera(CameraManager cameraManager, String id, int facing, String sensorName,
            float... switchPointZoomRatios) {
        CameraCharacteristics camera = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = shadowOf(camera);
        shadow.set(CameraCharacteristics.LENS_FACING, facing);
        shadow.set(SomcCameraCharacteristicsKeys.SONYMOBILE_INFO_SENSOR_NAME, sensorName);
        shadow.set(SWITCH_POINT_ZOOM_RATIOS, switchPointZoomRatios);
        shadow.set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(switchPointZoomRatios[0], 8f));
        shadow.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[]{new Range<>(30, 30)});
        shadow.set(CameraCharacteristics.SENSOR_INFO_EXPOSURE_TIME_RANGE, new Range<>(10_000L, 30_000_000_000L));
        shadow.set(CameraCharacteristics.SENSOR_INFO_SENSITIVITY_RANGE, new Range<>(50, 6400));
        shadow.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_MODES, new int[]{CameraCharacteristics.CONTROL_AE_MODE_ON});
        StreamConfigurationMapBuilder streams = StreamConfigurationMapBuilder.newBuilder();
        for (Size size : new Size[]{new Size(3840, 2160), new Size(1920, 1080), new Size(1440, 1080),
                new Size(1280, 720), new Size(640, 480)}) {
            streams.addOutputSize(ImageFormat.PRIVATE, size);
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams.build());
        // The vendor request keys it takes: the sensitivity limit, which the display accessory needs,
        // and the video stabilizer (steady shot).
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_REQUEST_KEYS, new int[0]);
        ((ShadowPhoneCameraCharacteristics) Shadow.extract(camera)).setAvailableCaptureRequestKeys(
                SomcCaptureRequestKeys.SONYMOBILE_CONTROL_SENSITIVITY_LIMIT,
                SomcCaptureRequestKeys.SONYMOBILE_CONTROL_VIDEO_STABILIZATION_MODE);
        shadowOf(cameraManager).addCamera(id, camera);
    }
}
