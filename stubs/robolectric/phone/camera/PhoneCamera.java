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
import android.util.Range;
import android.util.Size;
import android.view.Surface;

import com.velnenor.camera.device.SomcCameraCharacteristicsKeys;

import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The phone's cameras: install them, set what they see, and take their frames for a surface. */
public final class PhoneCamera {
    /** The colour of a raised open hand in the scene. */
    public static final int HAND_COLOR = 0xFFE0A070;
    /** The vendor's key for the zoom ratios at which a camera switches lenses. */
    private static final CameraCharacteristics.Key<float[]> SWITCH_POINT_ZOOM_RATIOS =
            new CameraCharacteristics.Key<>("com.velnenor.info.switchPointZoomRatios", float[].class);

    private static final Map<Surface, FrameSink> sFrameSinks = new ConcurrentHashMap<>();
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

    static Bitmap scene() {
        return sScene;
    }

    static boolean isHandRaised() {
        return sHandRaised;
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
        shadowOf(cameraManager).addCamera(id, camera);
    }
}
