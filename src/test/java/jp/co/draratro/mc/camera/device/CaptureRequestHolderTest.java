/*
 * Runs on SDK 35. Each case opens a Robolectric shadow camera and builds real CaptureRequest
 * objects from CaptureRequestHolder, checking their trigger keys and tag. Other cases feed shadow
 * CaptureResult objects into PreCaptureResultChecker, PrepareSnapshotChecker and
 * FaceDetectionResultChecker. The checkers post their callbacks to a main-looper handler, so each
 * case idles that looper before asserting. The result helper sets the AF and AE state keys, and a
 * null reads back as null.
 */
package jp.co.draratro.mc.camera.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.params.Face;
import android.os.Handler;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCaptureResult;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The one-time request types of the photo states carry the AF and AE triggers the result checkers
 * wait for, and the checkers read the results the camera sends back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class CaptureRequestHolderTest {
    /**
     * Set by onOpened; each case builds its requests on this device.
     */
    private CameraDevice mCameraDevice;

    @Before
    public void openCamera() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        CameraManager manager = context.getSystemService(CameraManager.class);
        shadowOf(manager).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        // The state callback runs on the main looper, so onOpened fires only when that looper is
        // idled, just before the non-null check.
        manager.openCamera("0", new CameraDevice.StateCallback() {
            @Override
            public void onOpened(CameraDevice camera) {
                mCameraDevice = camera;
            }

            @Override
            public void onDisconnected(CameraDevice camera) {
            }

            @Override
            public void onError(CameraDevice camera, int error) {
            }
        }, new Handler(Looper.getMainLooper()));
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(mCameraDevice);
    }

    @Test
    public void prepareSnapshotWithFocusStartsAeAndAfWithoutVendorTrigger() {
        CaptureRequestHolder holder = new CaptureRequestHolder();
        // An AF mode set on the holder is carried into the request alongside the triggers.
        holder.set(CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_AUTO);
        // Compared by identity with the request's tag.
        Object tag = new Object();

        // This request type adds both the AE precapture START trigger and the AF START trigger.
        CaptureRequest request = holder.createCaptureRequest(mCameraDevice, tag,
                CaptureRequestHolder.REQUEST_PREPARE_SNAPSHOT_WITH_FOCUS);

        assertEquals(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START,
                (int) request.get(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER));
        assertEquals(CaptureRequest.CONTROL_AF_TRIGGER_START, (int) request.get(CaptureRequest.CONTROL_AF_TRIGGER));
        assertEquals(CaptureRequest.CONTROL_AF_MODE_AUTO, (int) request.get(CaptureRequest.CONTROL_AF_MODE));
        assertEquals(tag, request.getTag());
    }

    @Test
    public void cancelWithoutFocusCancelsAeOnlyAndLeavesTheHolderUntouched() {
        CaptureRequestHolder holder = new CaptureRequestHolder();

        CaptureRequest request = holder.createCaptureRequest(mCameraDevice, null,
                CaptureRequestHolder.REQUEST_CANCEL_PREPARE_SNAPSHOT);

        assertEquals(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL,
                (int) request.get(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER));
        // The AF trigger key may be absent. Absent is read as 0, the value of
        // CONTROL_AF_TRIGGER_IDLE.
        Integer afTrigger = request.get(CaptureRequest.CONTROL_AF_TRIGGER);
        assertEquals(CaptureRequest.CONTROL_AF_TRIGGER_IDLE, afTrigger == null ? 0 : (int) afTrigger);
        // The cancel trigger goes into the request only; the holder keeps no AE trigger.
        assertNull(holder.get(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER));
    }

    @Test
    public void missingTargetSurfaceGivesNoRequest() {
        CaptureRequestHolder holder = new CaptureRequestHolder();

        // With no target Surface, the result is a null request rather than an exception.
        assertNull(holder.createCaptureRequest(mCameraDevice, null, CameraDevice.TEMPLATE_PREVIEW,
                (android.view.Surface) null));
    }

    /**
     * Partial results without the vendor values, and in the AF-only wait without the AE state, still
     * end the precapture and the snapshot preparation.
     */
    @Test
    public void partialResultsWithoutVendorValuesEndThePrecaptureAndThePreparation() {
        // Both checkers post to this handler, so nothing reaches done until the looper is idled.
        Handler handler = new Handler(Looper.getMainLooper());
        CameraDeviceHandler.CameraSessionId sessionId = new CameraDeviceHandler.CameraSessionId();
        CaptureRequest request = new CaptureRequestHolder().createCaptureRequest(mCameraDevice, null,
                CaptureRequestHolder.REQUEST_PREPARE_SNAPSHOT_WITH_FOCUS);
        List<String> done = new ArrayList<>();
        // The callback records "precapture" when the precapture ends; both checkers share the same
        // session id.
        PreCaptureResultChecker preCapture = new PreCaptureResultChecker(handler, sessionId,
                (id, snapshotRequest, startPoint, duration, latency) -> done.add("precapture"), null, true, true, true);
        PrepareSnapshotChecker prepareSnapshot = new PrepareSnapshotChecker(handler, sessionId,
                new CaptureResultNotifier.PrepareSnapshotCallback() {
                    @Override
                    public void onPrepareSnapshotDone(CameraDeviceHandler.CameraSessionId id, boolean isFlashOn,
                            boolean isAfLocked, CameraDeviceHandler.CaptureStartPoint startPoint, int duration,
                            int burstType, int latency) {
                        done.add("prepare snapshot");
                    }

                    @Override
                    public void onPrepareSnapshotCancelled(CameraDeviceHandler.CameraSessionId id) {
                    }
                }, "off", true, true, true, false, false, false, true);

        // AF still scanning with AE converged. This result alone ends the precapture, while the
        // preparation also waits on AF.
        CaptureResult aeConverged = result(CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN,
                CaptureResult.CONTROL_AE_STATE_CONVERGED);
        preCapture.checkOnPartial(request, aeConverged);
        prepareSnapshot.checkOnPartial(request, aeConverged);
        // Three partial results take the preparation from AF scanning, to AF locked with no AE
        // state, to both settled. The assertion expects exactly one report in total.
        prepareSnapshot.checkOnPartial(request, result(CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED, null));
        prepareSnapshot.checkOnPartial(request, result(CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED,
                CaptureResult.CONTROL_AE_STATE_CONVERGED));
        shadowOf(Looper.getMainLooper()).idle();

        // Same handler, so the reports arrive in the order they were posted.
        assertEquals(Arrays.asList("precapture", "prepare snapshot"), done);
    }

    /** Faces that vanish for a frame and come back where they were are reported again. */
    @Test
    public void facesBackAfterAFrameWithoutFacesAreReportedAgain() {
        List<Integer> faceCounts = new ArrayList<>();
        // Each report records the size of result.extFaceList.
        FaceDetectionResultChecker checker = new FaceDetectionResultChecker(new Handler(Looper.getMainLooper()),
                (result, isFaceDetected, isSelectedTargeted, isTracking) -> faceCounts.add(result.extFaceList.size()),
                true);
        // One face at (100,100)–(300,300) with score 50.
        Face face = new Face.Builder().setBounds(new Rect(100, 100, 300, 300)).setScore(50).build();

        // Three frames: the face, none, then the same face in the same place. They are expected to
        // report 1, 0 and 1 faces.
        for (Face[] faces : new Face[][]{{face}, {}, {face}}) {
            CaptureResult result = result(CaptureResult.CONTROL_AF_STATE_INACTIVE, null);
            shadowOf(result).set(CaptureResult.STATISTICS_FACES, faces);
            // A fresh holder each frame, so no value carries over from the previous frame's
            // holder.
            CaptureResultHolder holder = new CaptureResultHolder();
            holder.update(result);
            checker.checkOnCompleted(null, holder);
        }
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(Arrays.asList(1, 0, 1), faceCounts);
    }

    private static CaptureResult result(Integer afState, Integer aeState) {
        CaptureResult result = ShadowCaptureResult.newCaptureResult();
        shadowOf(result).set(CaptureResult.CONTROL_AF_STATE, afState);
        shadowOf(result).set(CaptureResult.CONTROL_AE_STATE, aeState);
        return result;
    }
}
