/*
 * Registers a back and a front camera with Robolectric's shadow CameraManager before each test,
 * prepares PlatformCapability against them, and checks what it answers per CameraId from their
 * characteristics: which cameras exist, exposure and zoom limits, focus, face detection, optical
 * zoom and frame rates. Every test that expects answers grants the camera permission first and
 * prepares through the prepare helper, which starts the work and then waits for its result. A
 * later preparation with both cameras removed must still succeed and give the first run's answers,
 * while a denied permission must end in PERMISSION_DENIED with nothing prepared.
 */
package jp.co.draratro.mc.camera.util.capability;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.graphics.Rect;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.util.Range;
import android.util.Rational;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowCameraCharacteristics;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;

/**
 * PlatformCapability reads the cameras the camera service reports, as the app prepares it at
 * start, and answers from their characteristics.
 */
@RunWith(RobolectricTestRunner.class)
public class PlatformCapabilityTest {

    private CameraManager mCameraManager;

    @Before
    public void setUp() {
        // Both cameras are registered before every test, id 0 facing back and id 1 facing front,
        // so each test starts with the same two.
        mCameraManager = RuntimeEnvironment.getApplication().getSystemService(CameraManager.class);
        Shadows.shadowOf(mCameraManager).addCamera("0", backCamera());
        Shadows.shadowOf(mCameraManager).addCamera("1", frontCamera());
    }

    @Test
    public void answersFromTheCharacteristicsOfEachCamera() {
        grantCamera();
        assertEquals(PlatformCapability.PrepareResult.SUCCEEDED, prepare());

        assertTrue(PlatformCapability.isPrepared());
        // A device of no known product offers its rear and front cameras only.
        assertEquals(Arrays.asList(CameraId.BACK, CameraId.FRONT),
                Arrays.asList(PlatformCapability.getAvailableCameraIdsMap().keySet().toArray()));
        // No registered camera is reported as TELE, so it is absent from the map checked above.
        assertFalse(PlatformCapability.isCameraSupported(CameraId.TELE));

        // Compensation bounds come back in steps straight from CONTROL_AE_COMPENSATION_RANGE, -6
        // to 6; with the 1/3 step below, that spans -2 to +2 EV.
        assertEquals(-6, PlatformCapability.getMinExposureCompensation(CameraId.BACK));
        assertEquals(6, PlatformCapability.getMaxExposureCompensation(CameraId.BACK));
        assertEquals(1f / 3f, PlatformCapability.getExposureCompensationStep(CameraId.BACK), 1e-6f);
        // The maximum zoom is the upper end of CONTROL_ZOOM_RATIO_RANGE, 1.0 to 8.0; the active
        // array and the aperture list come back as backCamera sets them.
        assertEquals(8f, PlatformCapability.getMaxZoomRatio(CameraId.BACK), 0f);
        assertEquals(new Rect(0, 0, 4000, 3000), PlatformCapability.getActiveArraySize(CameraId.BACK));
        assertEquals(Arrays.asList(1.8f), PlatformCapability.getSupportedApertures(CameraId.BACK));
    }

    @Test
    public void focusFollowsTheLens() {
        grantCamera();
        prepare();

        // The rear lens focuses down to 10 diopters; the front one is fixed focus.
        assertTrue(PlatformCapability.isFocusSupported(CameraId.BACK));
        assertEquals(10f, PlatformCapability.getMacroValue(CameraId.BACK), 0f);
        // The front camera's minimum focus distance is 0, which Camera2 uses for a fixed-focus
        // lens.
        assertFalse(PlatformCapability.isFocusSupported(CameraId.FRONT));
        // CONTROL_AF_MODE_OFF becomes "manual" for the back camera, whose lens can focus, and
        // "fixed" for the front one, as the two lists show; the other modes keep the order they
        // were set in.
        assertEquals(Arrays.asList("auto", "continuous-picture", "manual"),
                PlatformCapability.getCameraCapability(CameraId.BACK).FOCUS_MODE.get());
        assertEquals(Arrays.asList("fixed"),
                PlatformCapability.getCameraCapability(CameraId.FRONT).FOCUS_MODE.get());
    }

    @Test
    public void faceDetectionNeedsFaces() {
        grantCamera();
        prepare();

        // Face detection follows STATISTICS_INFO_MAX_FACE_COUNT: 10 on the front camera, 0 on the
        // back.
        assertTrue(PlatformCapability.isFaceDetectionAvailable(CameraId.FRONT));
        assertFalse(PlatformCapability.isFaceDetectionAvailable(CameraId.BACK));
    }

    @Test
    public void aLensWithSeveralFocalLengthsZoomsOptically() {
        grantCamera();
        prepare();

        // 4.4 to 6.6 mm from its switch point 1.0: up to 1.5x without digital zoom.
        List<Range<Float>> ranges = PlatformCapability.getOpticalZoomRatioRange(CameraId.BACK, VideoMfHdr.MF_HDR_OFF, false);
        assertEquals(1, ranges.size());
        assertEquals(1.0f, ranges.get(0).getLower(), 1e-6f);
        assertEquals(1.5f, ranges.get(0).getUpper(), 1e-6f);
        // The front lens lists a single focal length, 2.2 mm, so there is no ratio to zoom through
        // optically.
        assertFalse(PlatformCapability.isOpticalZoomSupported(CameraId.FRONT, VideoMfHdr.MF_HDR_OFF, false));
    }

    @Test
    public void variableFpsNeedsARangeThatMayDrop() {
        grantCamera();
        prepare();

        // The back camera lists 15-30 and 60-60 fps; 15-30 can drop below its top, which makes it
        // variable, and 60 is the highest upper bound. The front camera lists only 30-30, so it is
        // not variable.
        assertTrue(PlatformCapability.isVariableFpsSupported(CameraId.BACK));
        assertEquals(60, PlatformCapability.getMaxPreviewFps(CameraId.BACK));
        assertFalse(PlatformCapability.isVariableFpsSupported(CameraId.FRONT));
    }

    @Test
    public void theNextStartAnswersFromThePreferencesWithoutTheCameraService() {
        grantCamera();
        prepare();

        // The same build starts again while the camera service reports nothing.
        Shadows.shadowOf(mCameraManager).removeCamera("0");
        Shadows.shadowOf(mCameraManager).removeCamera("1");
        // The second preparation still succeeds with no camera listed, and the checks below get
        // the first run's answers back.
        assertEquals(PlatformCapability.PrepareResult.SUCCEEDED, prepare());

        assertTrue(PlatformCapability.isCameraSupported(CameraId.FRONT));
        assertEquals(-6, PlatformCapability.getMinExposureCompensation(CameraId.BACK));
        assertTrue(PlatformCapability.isFocusSupported(CameraId.BACK));
    }

    @Test
    public void withoutTheCameraPermissionNothingIsPrepared() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.CAMERA);

        assertEquals(PlatformCapability.PrepareResult.PERMISSION_DENIED, prepare());
        assertFalse(PlatformCapability.isPrepared());
    }

    private static PlatformCapability.PrepareResult prepare() {
        // Starts the preparation and blocks up to ten seconds for its result, so each caller sees
        // a finished run.
        PlatformCapability.prepareAsync(null);
        return PlatformCapability.awaitPrepare(10, TimeUnit.SECONDS);
    }

    private static void grantCamera() {
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    }

    /**
     * A back camera with every key the tests read: compensation, zoom, array, aperture, two focal
     * lengths for optical zoom, a 10-diopter focus limit, three AF modes, no face detection and
     * two fps ranges.
     */
    private static CameraCharacteristics backCamera() {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = Shadows.shadowOf(c);
        s.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK);
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_RANGE, new Range<>(-6, 6));
        s.set(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP, new Rational(1, 3));
        s.set(CameraCharacteristics.CONTROL_ZOOM_RATIO_RANGE, new Range<>(1.0f, 8.0f));
        s.set(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE, new Rect(0, 0, 4000, 3000));
        s.set(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES, new float[]{1.8f});
        s.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[]{4.4f, 6.6f});
        s.set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, 10f);
        s.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[]{
                CameraMetadata.CONTROL_AF_MODE_AUTO,
                CameraMetadata.CONTROL_AF_MODE_CONTINUOUS_PICTURE,
                CameraMetadata.CONTROL_AF_MODE_OFF});
        s.set(CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT, 0);
        s.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES,
                new Range[]{new Range<>(15, 30), new Range<>(60, 60)});
        return c;
    }

    /**
     * The front camera sets only what the tests contrast with the back: one focal length, fixed
     * focus, AF off alone, 10 faces and a single fixed 30 fps range; compensation, zoom, array and
     * aperture keys stay unset.
     */
    private static CameraCharacteristics frontCamera() {
        CameraCharacteristics c = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics s = Shadows.shadowOf(c);
        s.set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_FRONT);
        s.set(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS, new float[]{2.2f});
        s.set(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE, 0f);
        s.set(CameraCharacteristics.CONTROL_AF_AVAILABLE_MODES, new int[]{CameraMetadata.CONTROL_AF_MODE_OFF});
        s.set(CameraCharacteristics.STATISTICS_INFO_MAX_FACE_COUNT, 10);
        s.set(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES, new Range[]{new Range<>(30, 30)});
        return c;
    }
}
