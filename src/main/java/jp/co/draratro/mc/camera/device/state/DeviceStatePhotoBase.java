/*
 * Builds and submits camera2 requests for photo-mode device states. It keeps the preview running
 * as a repeating burst, sends one-time requests for focus, snapshot preparation, object tracking
 * and single preview frames, and submits still captures either as a one-shot capture or as a
 * repeating burst. Every path reads the preview surface, capture session, parameters and request
 * holders from the shared DeviceStateContext, and most first finalize a deferred
 * OutputConfiguration with the preview surface and then clear it. After a successful submit each
 * path calls validateParameter on its holder, and the preview and capture paths publish device
 * status through EachCameraStatusPublisher. Camera errors are logged when the handler ignores
 * camera errors or an error was already recorded, and are otherwise mostly rethrown.
 */
package jp.co.draratro.mc.camera.device.state;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.media.ImageReader;
import android.os.SystemClock;
import android.view.Surface;

import com.velnenor.camera.device.SomcCaptureRequestKeys;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;

import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CameraParameters;
import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.device.FpsProvider;
import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.status.EachCameraStatusPublisher;
import jp.co.draratro.mc.camera.status.eachcamera.Bokeh;
import jp.co.draratro.mc.camera.status.eachcamera.DeviceStatus;
import jp.co.draratro.mc.camera.status.eachcamera.DynamicRange;
import jp.co.draratro.mc.camera.status.eachcamera.EyeDetection;
import jp.co.draratro.mc.camera.status.eachcamera.FaceDetection;
import jp.co.draratro.mc.camera.status.eachcamera.FaceIdentification;
import jp.co.draratro.mc.camera.status.eachcamera.Hdr;
import jp.co.draratro.mc.camera.status.eachcamera.HybridZoom;
import jp.co.draratro.mc.camera.status.eachcamera.ObjectTracking;
import jp.co.draratro.mc.camera.status.eachcamera.Orientation;
import jp.co.draratro.mc.camera.status.eachcamera.PhotoLight;
import jp.co.draratro.mc.camera.status.eachcamera.PictureResolution;
import jp.co.draratro.mc.camera.status.eachcamera.PreviewMaxFps;
import jp.co.draratro.mc.camera.status.eachcamera.PreviewResolution;
import jp.co.draratro.mc.camera.status.eachcamera.SceneRecognition;
import jp.co.draratro.mc.camera.status.eachcamera.SlowMotion;
import jp.co.draratro.mc.camera.status.eachcamera.StreamingQuality;
import jp.co.draratro.mc.camera.status.eachcamera.VideoRecordingFps;
import jp.co.draratro.mc.camera.status.eachcamera.VideoResolution;
import jp.co.draratro.mc.camera.status.eachcamera.VideoStabilizerStatus;
import jp.co.draratro.mc.camera.storage.SavingTaskManager;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.PerfLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Base class of device states that handle photo preview and capture requests.
 */
public abstract class DeviceStatePhotoBase extends DeviceState {


    DeviceStatePhotoBase(String name) {
        super(name);
    }

    /**
     * Default capture entry: not continuous and burst repeat on, so a BURST request goes to the
     * repeating-burst path together with its still request.
     */
    protected void doCapture(DeviceStateContext context) {
        doCapture(context, false, true);
    }

    /**
     * Takes the next snapshot request from the context and picks tags, readers and a submit path
     * from its fileType. A queued request is expected here, because fileType is read before any
     * null check. isContinuousCapture is only used by the repeating-burst path, where it skips the
     * still request on later rounds. isBurstRepeat false sends a BURST request down the one-shot
     * path instead.
     */
    protected void doCapture(DeviceStateContext context,
                          boolean isContinuousCapture, boolean isBurstRepeat) {
        Context appContext = context.getApplicationContext();
        CameraInfo.CameraId cameraId = context.getCameraInfo().getCameraId();
        SnapshotRequest snapshotRequest = context.getSnapshotRequestInfo().pollSnapshotRequest();
        boolean isManualFocused = context.getSnapshotRequestInfo().isManualFocus;
        ImageReader jpegCaptureImageReader
                = context.getCaptureSessionInfo().jpegCaptureImageReader;
        ImageReader rawCaptureImageReader
                = context.getCaptureSessionInfo().rawCaptureImageReader;
        // Both submit paths work on the holder from copyCaptureRequestHolder rather than on the
        // context's own holder from getCaptureRequestHolder.
        CaptureRequestHolder captureRequestHolder = context.copyCaptureRequestHolder();
        int flagCapture;
        int flagRepeating;
        // The two ints are the tag arguments passed to createCaptureRequest: flagCapture for the
        // still request and flagRepeating for the preview requests that follow it. BURST uses 4
        // for both; every other file type uses 1024 and 2.
        if (snapshotRequest.fileType == SavingTaskManager.SavedFileType.BURST) {
            flagCapture = 4;
            flagRepeating = 4;
        } else {
            flagCapture = 1024;
            flagRepeating = 2;
        }
        // A YUV reader is passed only for a PHOTO whose thumbRequestId is not -1. Otherwise it is
        // null, so setOneShotRequest adds no YUV surface and registers no thumbnail listener.
        ImageReader yuvImageReader
                = (snapshotRequest.fileType == SavingTaskManager.SavedFileType.PHOTO
                && snapshotRequest.thumbRequestId != -1)
                ? context.getCaptureSessionInfo().yuvImageReader : null;
        PerfLog.CAPTURE_REQUEST.transit();
        // For example, a BURST request with isBurstRepeat true becomes a repeating burst. The same
        // request with isBurstRepeat false, or a PHOTO request, becomes a single capture sequence.
        if (snapshotRequest.fileType == SavingTaskManager.SavedFileType.BURST
                && isBurstRepeat) {
            setRepeatingBurstRequests(context,
                    captureRequestHolder, snapshotRequest, flagCapture, flagRepeating,
                    jpegCaptureImageReader, isManualFocused, isContinuousCapture);
        } else {
            setOneShotRequest(context,
                    captureRequestHolder, snapshotRequest, flagCapture, flagRepeating,
                    jpegCaptureImageReader, rawCaptureImageReader, yuvImageReader,
                    isManualFocused);
        }
        // This status is published after the chosen path returns, including when that path
        // returned early without submitting. setOneShotRequest also publishes the same value just
        // before its submit.
        DeviceStatus.Value status;
        if (snapshotRequest.fileType
                == SavingTaskManager.SavedFileType.PHOTO_DURING_REC) {
            // device status is 'picture-taking during video recording'
            status = DeviceStatus.Value.PICTURE_TAKING_DURING_VIDEO_RECORDING;
        } else {
            // device status is 'picture-taking'
            status = DeviceStatus.Value.PICTURE_TAKING;
        }
        new EachCameraStatusPublisher(appContext, cameraId)
                .put(new DeviceStatus(status))
                .publish();
    }

    /**
     * Registers the auto-focus and focus-region checkers before sending, so they are already in
     * place when results for this request arrive. The request carries no trigger key and tag 0x10.
     */
    protected void requestAutoFocus(DeviceStateContext context) {
        context.setAutoFocusChecker();
        context.setFocusRegionChecker();
        setOneTimeRequest(context, context.copyCaptureRequestHolder(), null, 0x10);
    }

    /**
     * Sends a one-time request with no trigger key and tag 0x20. Unlike requestAutoFocus, it
     * leaves the checkers as they are.
     */
    protected void cancelAutoFocus(DeviceStateContext context) {
        setOneTimeRequest(context, context.copyCaptureRequestHolder(), null, 0x20);
    }

    /**
     * The reason string is handed to the prepare-snapshot checker. When changeFocus is true, a
     * focus-region checker is also added and tag 0x100 is used instead of 0x40.
     */
    protected void requestPrepareSnapshot(DeviceStateContext context, String reason, boolean changeFocus) {
        context.setPrepareSnapshotChecker(reason);
        if (changeFocus) {
            context.setFocusRegionChecker();
        }
        CaptureRequestHolder requestHolder = context.copyCaptureRequestHolder();
        if (changeFocus) {
            setOneTimeRequest(context, requestHolder, null, 0x100);
        } else {
            setOneTimeRequest(context, requestHolder, null, 0x40);
        }
    }

    /**
     * Undoes requestPrepareSnapshot. It drops the prepare and pre-capture checkers, and drops the
     * focus checkers too if focus was changed. It then sends a request with the SNAPSHOT_PREPARE
     * key as trigger, using tag 0x200 or 0x80 to pair with the 0x100 or 0x40 used when preparing.
     */
    protected void cancelPrepareSnapshot(DeviceStateContext context, boolean hasChangedFocus) {
        context.removePrepareSnapshotChecker();
        context.removePreCaptureResultChecker();
        if (hasChangedFocus) {
            context.removeFocusRegionChecker();
            context.removeAutoFocusChecker();
        }
        // Each cancel gets a fresh Object, so the checker holds a marker distinct from any earlier
        // cancel.
        context.setPrepareSnapshotCancelChecker(new Object());
        CaptureRequestHolder captureRequestHolder = context.copyCaptureRequestHolder();
        if (hasChangedFocus) {
            setOneTimeRequest(context, captureRequestHolder, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_SNAPSHOT_PREPARE, 0x200);
        } else {
            setOneTimeRequest(context, captureRequestHolder, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_SNAPSHOT_PREPARE, 0x80);
        }
    }

    /**
     * Starts or replaces the preview stream. After checking the surface and session, it finalizes
     * any deferred output and builds one TEMPLATE_PREVIEW request. That request targets the
     * preview surface, plus the YUV reader when preview frames are needed, and is submitted as a
     * one-element repeating burst. Device and stream status is published only after the submit
     * succeeds.
     */
    protected void repeatingRequest(DeviceStateContext context) {
        PerfLog.REPEATING_REQUEST.begin();
        if (CamLog.DEBUG) {
            CamLog.d("repeatingRequest process [IN]");
        }
        Surface previewSurface = context.getSurfaceInfo().getPreviewSurface();
        // A missing or invalid preview surface makes the call a no-op. The PerfLog begin above
        // then has no matching end.
        if (previewSurface == null) {
            if (CamLog.DEBUG) {
                CamLog.d("Preview surface is not created, so the request is refused.");
            }
            return;
        }

        if (!previewSurface.isValid()) {
            if (CamLog.DEBUG) {
                CamLog.d("Preview surface is not valid, so the request is refused.");
            }
            return;
        }

        CameraCaptureSession captureSession = context.getCaptureSessionInfo().captureSession;
        if (captureSession == null) {
            CamLog.d("CaptureSession is not set. need to create capture session.");
            return;
        }
        CameraDeviceHandler.CameraSessionId sessionId  = context.getCameraInfo().getSessionId();
        CameraParameters cameraParameters = context.getCameraParameters();

        OutputConfiguration outputConfiguration = context.getCaptureSessionInfo().outputConfiguration;
        // A non-null outputConfiguration means the session was created with a deferred preview
        // output. The surface is attached and finalized once, then the field is cleared so later
        // calls skip this block.
        if (outputConfiguration != null) {
            try {
                outputConfiguration.addSurface(previewSurface);
            } catch (IllegalArgumentException e) {
                // An IllegalArgumentException is treated as expected only when the surface has
                // meanwhile become invalid. In that case the call returns quietly; with a
                // still-valid surface the exception propagates.
                if (previewSurface.isValid()) {
                    throw e;
                } else {
                    CamLog.w("Preview surface is not valid, so the request is refused.");
                    return;
                }
            }
            try {
                captureSession.finalizeOutputConfigurations(Arrays.asList(outputConfiguration));
            } catch (CameraAccessException e) {
                CamLog.e("finalizeOutputConfigurations failed.");
                sendNotifyOtherError(context, sessionId , CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
                return;
            } catch (IllegalArgumentException e) {
                if (previewSurface.isValid()) {
                    throw e;
                } else {
                    CamLog.w("Preview surface is not valid, so the request is refused.");
                    return;
                }
            } catch (IllegalStateException e) {
                // An IllegalStateException is swallowed only when a camera error is already
                // recorded. Execution then continues, clears the configuration and still tries to
                // submit.
                if (context.getCameraErrorStatus().isErrorCaused()) {
                    CamLog.e("finalizeOutputConfigurations failed: ", e);
                } else {
                    throw e;
                }
            }
            context.getCaptureSessionInfo().outputConfiguration = null;
        }

        List<CaptureRequest> captureRequestList = new ArrayList<>();

        List<Surface> surfaceList = new ArrayList<>();
        surfaceList.add(previewSurface);
        Surface imageReaderSurface = null;
        // When preview frames must be captured, the YUV reader's surface joins the repeating
        // request, so every preview frame also reaches that reader.
        if (context.isNeedCapturePreviewFrame()) {
            imageReaderSurface = context.getCaptureSessionInfo().yuvImageReader.getSurface();
        }
        if (imageReaderSurface != null) {
            surfaceList.add(imageReaderSurface);
        }

        // Despite its name, createCaptureRequestHolder returns the built CaptureRequest. A null
        // result means no request could be built, and nothing is submitted.
        CaptureRequest repeatingRequest = context.createCaptureRequestHolder(
                CameraDevice.TEMPLATE_PREVIEW, surfaceList.toArray(new Surface[]{}));

        if (repeatingRequest == null) {
            CamLog.e("SetRepeatingRequestTask : CaptureRequest cannot be created. mCaptureSurface is null.");
            return;
        }

        // Runs on the context's own holder, not a copy, after the preview request has been built.
        // It receives the camera device and whether the snapshot-prepare key is available.
        context.getCaptureRequestHolder().preparedCaptureRequestBuilder(
                context.getCameraInfo().getCameraDevice(),
                context.isAvailableReqSnapshotPrepare());

        captureRequestList.add(repeatingRequest);

        // Checked again because the surface can become invalid while the request is being built.
        // Submitting against an invalid surface would fail inside the session.
        if (!previewSurface.isValid()) {
            if (CamLog.DEBUG) {
                CamLog.d("Preview surface is not valid, so the request is refused.");
            }
            return;
        }

        PerfLog.SET_REPEATING_BURST_REQUEST.begin();
        try {
            if (CamLog.DEBUG) {
                CamLog.d("setRepeatingBurst() requestNum:" + captureRequestList.size());
            }

            // A repeating burst of one request behaves as a plain repeating request. Per camera2,
            // it replaces any repeating request already running, including an earlier capture
            // burst.
            captureSession.setRepeatingBurstRequests(
                    captureRequestList,
                    context.getCaptureSessionCallbackExecutor(),
                    context.getCaptureSessionCallback());

            context.validateParameter(context.getCaptureRequestHolder());
            if (CamLog.DEBUG) {
                context.updateCaptureRequestDumper(captureRequestList.get(0));
            }
            updateCameraStatus(context, cameraParameters);
        } catch (CameraAccessException e) {
            // Order of handling: if errors are ignored or already recorded, only warn. If the
            // surface went invalid, only log. A CAMERA_ERROR reason notifies the handler of
            // ERROR_ON_CAMERA_ERROR, and any other reason becomes a RuntimeException.
            if (context.getDeviceHandler().isIgnoreCameraError()
                    || context.getCameraErrorStatus().isErrorCaused()) {
                CamLog.w("Failed in setRepeatingRequest", e);
            } else {
                if (!previewSurface.isValid()) {
                    CamLog.d("mPreviewSurface is invalid.(after performing set repeating request)");
                } else {
                    if (e.getReason() == CameraAccessException.CAMERA_ERROR) {
                        CamLog.d("Failed in setRepeatingRequest  by CameraAccessException. Reason:" + e.getReason());
                        sendNotifyOtherError(context, sessionId , CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
                    } else{
                        throw new RuntimeException("Failed in setRepeatingRequest by CameraAccessException. Reason:" + e.getReason());
                    }
                }
            }
        } catch (IllegalArgumentException e) {
            // An IllegalArgumentException from the submit is only logged, so preview stays as it
            // was before this call.
            CamLog.w("Failed in setRepeatingRequest.", e);
        } catch (IllegalStateException e) {
            if (context.getCameraErrorStatus().isErrorCaused()) {
                CamLog.e("Failed in setRepeatingRequest: ", e);
            } else {
                throw e;
            }
        }
        // Reached after a successful submit or a swallowed exception. The early returns above skip
        // these end markers.
        PerfLog.SET_REPEATING_BURST_REQUEST.end();
        if (CamLog.DEBUG) {
            CamLog.d("repeatingRequest process [OUT]");
        }
        PerfLog.REPEATING_REQUEST.end();
    }

    /**
     * Gathers preview, picture, flash, detection and video settings into one publisher and sends
     * them with a single publish. Values come from cameraParameters and from the context's current
     * request holder. A null cameraParameters publishes nothing.
     */
    private void updateCameraStatus(DeviceStateContext context, CameraParameters cameraParameters) {

        if (cameraParameters == null) {
            return;
        }

        DeviceStatus.Value status = DeviceStatus.Value.STILL_PREVIEW;
        CameraInfo.CameraId cameraId = cameraParameters.getCameraId();
        Context appContext = context.getApplicationContext();
        EachCameraStatusPublisher publisher = new EachCameraStatusPublisher(appContext, cameraId);

        publisher.put(new DeviceStatus(status));

        publisher.put(new PreviewResolution(cameraParameters.getPreviewSize()));

        // The published max fps is the platform's capability for this camera, not the fps range of
        // the current request.
        int fps = PlatformCapability.getMaxPreviewFps(cameraParameters.getCameraId());
        publisher.put(new PreviewMaxFps(fps));

        publisher.put(new PictureResolution(cameraParameters.getPictureSize()));


        // PhotoLight is ON only when the flash mode string equals "torch" exactly; other flash
        // modes count as OFF.
        PhotoLight.Value videoLightValue;
        if (cameraParameters.getFlashMode().equals("torch")) {
            videoLightValue = PhotoLight.Value.ON;
        } else {
            videoLightValue = PhotoLight.Value.OFF;
        }
        publisher.put(new PhotoLight(videoLightValue));

        SceneRecognition.Value recValue;
        // Scene recognition and object tracking count as on only for the value 1, face detection
        // for any mode but off. Eye detection counts as on for 1 or 2.
        if (Integer.valueOf(0x01).equals(context.getCaptureRequestHolder().get(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_SCENE_DETECT_MODE))) {
            // Calling equals on the Integer literal means a null key value falls into the OFF
            // branch instead of throwing.
            recValue = SceneRecognition.Value.ON;
        } else {
            recValue = SceneRecognition.Value.OFF;
        }
        publisher.put(new SceneRecognition(recValue));

        // Face identification is not supported
        FaceIdentification.Value faceIdentificationValue = FaceIdentification.Value.OFF;
        // A null face mode or STATISTICS_FACE_DETECT_MODE_OFF publishes FaceDetection OFF. Any
        // other mode publishes ON.
        Integer face =  context.getCaptureRequestHolder().get(CaptureRequest.STATISTICS_FACE_DETECT_MODE);


        publisher.put(new FaceIdentification(faceIdentificationValue))
                 .put( new FaceDetection(face != null && face != CameraMetadata.STATISTICS_FACE_DETECT_MODE_OFF ? FaceDetection.Value.ON : FaceDetection.Value.OFF) );

        Bokeh.Value bokehValue;
        String bokeh = cameraParameters.getBokehMode();
        // Bokeh is ON only for the exact string "on".
        if (bokeh.equals("on")) {
            bokehValue = Bokeh.Value.ON;
        } else {
            bokehValue = Bokeh.Value.OFF;
        }
        publisher.put(new Bokeh(bokehValue));

        // Video resolution, recording fps, stabilizer, slow motion and HDR are published from the
        // current parameters even while the device is in still preview.
        Rect videoRect = cameraParameters.getVideoSize().getVideoRect();

        publisher.put(new VideoResolution(videoRect))
                .put(new VideoRecordingFps(cameraParameters.getCaptureFps().getFpsIntValue()))
                .put(VideoStabilizerStatus.fromCameraParameter(cameraParameters.getVideoStabilizer()))
                // Slow Motion is not supported
                .put(new SlowMotion(SlowMotion.Value.OFF))
                .put(new Hdr(Hdr.fromCameraParameter(cameraParameters.getVideoHdr())));

        publisher.put(DynamicRange.fromCameraParameter(cameraParameters.getVideoMfHdrMode()));

        publisher.put(Orientation.fromCameraParameter(cameraParameters.getUiOrientation()));

        // A null eye-detect mode is neither 1 nor 2, so it publishes OFF.
        Integer eyeDetectMode = context.getCaptureRequestHolder().get(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_EYE_DETECT_MODE);
        boolean eyeDetectOn = (Integer.valueOf(1).equals(eyeDetectMode) || Integer.valueOf(2).equals(eyeDetectMode));
        EyeDetection.Value eyeDetectionValue = eyeDetectOn ? EyeDetection.Value.ON : EyeDetection.Value.OFF;

        publisher.put(new EyeDetection(eyeDetectionValue));
        publisher.put(HybridZoom.fromCameraParameter(cameraParameters.getHybridZoom()));
        publisher.put(StreamingQuality.fromCameraParameter(cameraParameters.getVideoQuality()));

        publisher.publish();
    }

    /**
     * Sends one capture to the preview surface only, built from the given holder with an optional
     * trigger key and an int tag. It returns early, with nothing sent, if the surface is missing
     * or invalid, the session is absent, or the request cannot be built. When the trigger is the
     * object-select key, the resulting tracking state is published after the submit.
     */
    protected void setOneTimeRequest(DeviceStateContext context,
                          CaptureRequestHolder captureRequestHolder,
                          Object trigger, int tag) {
        CamLog.d("setOneTimeRequest Process [IN]");
        Context appContext = context.getApplicationContext();
        CameraDevice cameraDevice = context.getCameraInfo().getCameraDevice();
        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();
        CameraInfo.CameraId cameraId = context.getCameraInfo().getCameraId();
        DeviceStateContext.CaptureSessionInfo captureSessionInfo = context.getCaptureSessionInfo();
        Surface previewSurface = context.getSurfaceInfo().getPreviewSurface();
        CameraDeviceHandler.CameraDeviceHandlerInquirer deviceHandler = context.getDeviceHandler();

        if (previewSurface == null) {
            CamLog.d("SetOneTimeRequestTask : mPreviewSurface is null.");
            return;
        }

        if (!previewSurface.isValid()) {
            CamLog.d("SetOneTimeRequestTask : mPreviewSurface is invalid.(before creating capture request)");
            return;
        }

        if (captureSessionInfo == null || captureSessionInfo.captureSession == null) {
            CamLog.d("CaptureSessionInfo or CaptureSession is null");
            return;
        }

        // Unlike the other paths, this one finalizes only when the deferred configuration has no
        // surface yet. An IllegalArgumentException from addSurface is not caught here.
        if (captureSessionInfo.outputConfiguration != null && captureSessionInfo.outputConfiguration.getSurface() == null) {
            captureSessionInfo.outputConfiguration.addSurface(previewSurface);
            try {
                captureSessionInfo.captureSession.finalizeOutputConfigurations(Arrays.asList(captureSessionInfo.outputConfiguration));
            } catch (CameraAccessException e) {
                CamLog.e("SetOneTimeRequestTask: finalizeOutputConfigurations failed.");
                sendNotifyOtherError(context, sessionId, CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
                return;
            } catch (IllegalStateException e) {
                if (context.getCameraErrorStatus().isErrorCaused()) {
                    CamLog.e("SetOneTimeRequestTask: finalizeOutputConfigurations failed. ", e);
                } else {
                    throw e;
                }
            }
            captureSessionInfo.outputConfiguration = null;
        }

        // trigger may be null; the focus, prepare and tracking callers pass their trigger and tag
        // through unchanged.
        CaptureRequest captureRequest = captureRequestHolder.createCaptureRequest(cameraDevice, trigger, tag, previewSurface);

        if (captureRequest == null) {
            CamLog.e("SetOneTimeRequestTask : CaptureRequest cannot be created.");
            return;
        }

        // The surface is checked again after building, because it can be released between the two
        // checks.
        if (!previewSurface.isValid()) {
            CamLog.d("SetOneTimeRequestTask : mPreviewSurface is invalid.(before performing capture)");
            return;
        }

        try {
            if (CamLog.VERBOSE) {
                CamLog.d("T3 capture() uptimeMillis:"+ SystemClock.uptimeMillis());
            }
            PerfLog.AF_REQUEST.transit();
            captureSessionInfo.captureSession.captureSingleRequest(
                    captureRequest, context.getCaptureSessionCallbackExecutor(),
                    context.getCaptureSessionCallback());

            context.validateParameter(captureRequestHolder);
            if (CamLog.DEBUG) {
                context.updateCaptureRequestDumper(captureRequest);
            }
            // Object tracking is published only for tracking requests. startObjectTracking sets
            // the key to 1, which gives ON, and stopObjectTracking sets 2, which gives OFF.
            if (SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER.equals(trigger)) {
                ObjectTracking.Value value;
                if (captureRequestHolder.get(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER) == 1) {
                    value = ObjectTracking.Value.ON;
                } else{
                    value = ObjectTracking.Value.OFF;
                }
                new EachCameraStatusPublisher(appContext, cameraId)
                        .put(new ObjectTracking(value))
                        .publish();
            }
        } catch (CameraAccessException e) {
            // There is no CAMERA_ERROR branch here, unlike repeatingRequest. Any
            // CameraAccessException on a still-valid surface, when errors are neither ignored nor
            // already recorded, becomes a RuntimeException.
            if (deviceHandler.isIgnoreCameraError()
                    || context.getCameraErrorStatus().isErrorCaused()) {
                CamLog.w("Failed in SetOneTimeRequestTask", e);
            } else {
                if (!previewSurface.isValid()) {
                    CamLog.d("SetOneTimeRequestTask : mPreviewSurface is invalid.(after performing capture)");
                } else {
                    throw new RuntimeException("Failed in SetOneTimeRequestTask by CameraAccessException. Reason:" + e.getReason());
                }
            }
        } catch (IllegalArgumentException e) {
            CamLog.w("Failed in SetOneTimeRequestTask.", e);
        } catch (IllegalStateException e) {
            if (context.getCameraErrorStatus().isErrorCaused()) {
                CamLog.e("Failed in SetOneTimeRequestTask: ", e);
            } else {
                throw e;
            }
        }

        CamLog.d("setOneTimeRequest Process [OUT]");
    }

    /**
     * Captures a single frame into both the preview surface and the YUV reader. The listener is
     * passed to createCaptureRequest, with tag 1, and is registered on the session info. No
     * deferred output configuration is handled here, and the request is built before the session
     * is checked.
     */
    protected void setOneTimePreviewFrameRequest(DeviceStateContext context,
                                   CaptureRequestHolder captureRequestHolder,
                                   DeviceStateContext.YuvImageAvailableListener listener) {
        CamLog.d("Process [IN]");
        Surface previewSurface = context.getSurfaceInfo().getPreviewSurface();
        if (previewSurface == null) {
            CamLog.d("Preview surface is not created, so the request is refused.");
            return;
        }

        if (!previewSurface.isValid()) {
            CamLog.d("Preview surface is not valid, so the request is refused.");
            return;
        }
        if (context.getCaptureSessionInfo().yuvImageReader == null) {
            CamLog.d("yuvImageReader is null.");
            return;
        }
        Surface imageReaderSurface = context.getCaptureSessionInfo().yuvImageReader.getSurface();
        // The YUV surface must be present and valid as well as the preview surface. Otherwise the
        // request is skipped before the listener is registered.
        if (imageReaderSurface == null || !imageReaderSurface.isValid()) {
            CamLog.d("surface is null or not valid");
            return;
        }

        Surface[] surfaceGroup
                = new Surface[]{previewSurface, imageReaderSurface};
        CaptureRequest oneTimeRequest
                = captureRequestHolder.createCaptureRequest(
                context.getCameraInfo().getCameraDevice(), listener, 1, surfaceGroup);
        if (oneTimeRequest == null) {
            CamLog.e("CaptureRequest cannot be created.");
            return;
        }
        DeviceStateContext.CaptureSessionInfo captureSessionInfo = context.getCaptureSessionInfo();
        CameraDeviceHandler.CameraDeviceHandlerInquirer deviceHandler = context.getDeviceHandler();
        if (captureSessionInfo == null || captureSessionInfo.captureSession == null) {
            CamLog.d("CaptureSessionInfo or CaptureSession is null");
            return;
        }

        try {
            captureSessionInfo.captureSession.captureSingleRequest(oneTimeRequest,
                    context.getCaptureSessionCallbackExecutor(),
                    context.getCaptureSessionCallback());
            context.validateParameter(captureRequestHolder);
            // The listener is added only after captureSingleRequest returns without throwing, so a
            // failed submit leaves no listener waiting for a frame.
            context.getCaptureSessionInfo().addYuvImageAvailableListener(listener);
            if (CamLog.DEBUG) {
                context.updateCaptureRequestDumper(oneTimeRequest);
            }
        } catch (CameraAccessException e) {
            // This path does not look at surface validity after a failure; it only decides between
            // logging and throwing a RuntimeException.
            if (deviceHandler.isIgnoreCameraError()
                    || context.getCameraErrorStatus().isErrorCaused()) {
                CamLog.d("Failed: ", e);
            } else {
                throw new RuntimeException("Failed:  by CameraAccessException. Reason:" + e.getReason());
            }
        } catch (IllegalArgumentException e) {
            CamLog.d("Failed: ", e);
        } catch (IllegalStateException e) {
            if (context.getCameraErrorStatus().isErrorCaused()) {
                CamLog.e("Failed in setOneTimePreviewFrameRequest: ", e);
            } else {
                throw e;
            }
        }
        CamLog.d("Process [OUT]");
    }

    /**
     * Builds one still request plus zero or more preview-only requests and submits them as one
     * sequence. That sequence is a single capture when only the still exists, and a capture burst
     * otherwise. It then ties the sequence id to a capture-process adapter. jpegCaptureImageReader
     * must be non-null, because its surface is read before any check.
     */
    private void setOneShotRequest(DeviceStateContext context,
                                   CaptureRequestHolder captureRequestHolder,
                                   SnapshotRequest snapshotRequest, int flagCapture, int flagRepeating,
                                   ImageReader jpegCaptureImageReader,
                                   ImageReader rawCaptureImageReader,
                                   ImageReader yuvImageReader, boolean isManualFocused) {
        CamLog.d("setOneShotRequest Process [IN]");
        if (snapshotRequest == null) {
            CamLog.i("SnapshotRequest is null.");
            return;
        }
        Context appContext = context.getApplicationContext();
        CameraDevice cameraDevice = context.getCameraInfo().getCameraDevice();
        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();
        CameraInfo.CameraId cameraId = context.getCameraInfo().getCameraId();
        DeviceStateContext.CaptureSessionInfo captureSessionInfo = context.getCaptureSessionInfo();
        Surface previewSurface = context.getSurfaceInfo().getPreviewSurface();
        Surface jpegCapture = jpegCaptureImageReader.getSurface();
        Surface rawCapture = null;
        if (rawCaptureImageReader != null) {
            rawCapture = rawCaptureImageReader.getSurface();
        }
        CameraDeviceHandler.CameraDeviceHandlerInquirer deviceHandler = context.getDeviceHandler();
        CameraParameters cameraParameters = context.getCameraParameters();
        if (cameraParameters == null) {
            if (CamLog.DEBUG) {
                CamLog.d("This session has been closed, so this request was refused.");
            }
            return;
        }

        // addSurface sits outside the try here, so an IllegalArgumentException from it propagates
        // to the caller.
        OutputConfiguration outputConfiguration = captureSessionInfo.outputConfiguration;
        if (outputConfiguration != null) {
            outputConfiguration.addSurface(previewSurface);
            try {
                captureSessionInfo.captureSession.finalizeOutputConfigurations(Arrays.asList(captureSessionInfo.outputConfiguration));
            } catch (CameraAccessException e) {
                CamLog.e("finalizeOutputConfigurations failed.");
                sendNotifyOtherError(context, sessionId , CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
                return;
            } catch (IllegalStateException e) {
                if (context.getCameraErrorStatus().isErrorCaused()) {
                    CamLog.e("finalizeOutputConfigurations failed. ", e);
                } else {
                    throw e;
                }
            }
            captureSessionInfo.outputConfiguration = null;
        }

        List<Surface> surfaceList = new ArrayList<>();
        // In high resolution mode the still request omits preview. The preview-only requests built
        // below still target the preview surface.
        if (cameraParameters.isHighResolutionMode()) {
            // In high resolution mode the preview surface is not added.
        } else {
            surfaceList.add(previewSurface);
        }
        // RAW_JPEG writes to both readers, RAW to the raw reader only, and any other format to the
        // JPEG reader.
        switch (snapshotRequest.photoFormat) {
            case RAW_JPEG:
                surfaceList.add(jpegCapture);
                surfaceList.add(rawCapture);
                break;
            case RAW:
                surfaceList.add(rawCapture);
                break;
            default:
                surfaceList.add(jpegCapture);
                break;
        }

        if (yuvImageReader != null) {
            surfaceList.add(yuvImageReader.getSurface());
        }

        Surface[] surfaceGroup = surfaceList.toArray(new Surface[]{});

        // For BURST this may reuse the last queued adapter; every other file type gets a new one.
        DeviceStateContext.CaptureProcessAdapter adapter
                = getCaptureProcessAdapter(context, snapshotRequest, isManualFocused);

        ArrayList<CaptureRequest> captureRequestList = new ArrayList<>();

        // The shutter timestamp, location and sensor pixel mode go on a copy, so they never reach the
        // preview requests built from captureRequestHolder below.
        CaptureRequestHolder requestHolder = captureRequestHolder.copy();
        // The shutter timestamp is set only when PlatformCapability reports the key as available
        // for this camera. The GPS location is set on every still request.
        if (PlatformCapability.isCaptureRequestKeyAvailable(cameraId,
                SomcCaptureRequestKeys.SONYMOBILE_REQUEST_SHUTTER_TIMESTAMP)) {
            requestHolder.set(SomcCaptureRequestKeys.SONYMOBILE_REQUEST_SHUTTER_TIMESTAMP,
                    snapshotRequest.shutterTime);
        }
        requestHolder.set(CaptureRequest.JPEG_GPS_LOCATION, snapshotRequest.location);
        if (cameraParameters.isHighResolutionMode()) {
            requestHolder.set(CaptureRequest.SENSOR_PIXEL_MODE,
                    CameraMetadata.SENSOR_PIXEL_MODE_MAXIMUM_RESOLUTION);
        }

        // The still request carries the adapter and flagCapture; the preview requests below carry
        // no trigger and use flagRepeating.
        CaptureRequest oneShotRequest
                = requestHolder.createCaptureRequest(cameraDevice,
                adapter, flagCapture, surfaceGroup);
        if (oneShotRequest == null) {
            CamLog.i("CaptureRequest cannot be created.");
            return;
        }
        captureRequestList.add(oneShotRequest);

        // Each count adds one preview-only request after the still, so preview keeps moving during
        // the capture. For example, a count of 2 gives the list [still, preview, preview] and a
        // burst submit. A count of 0 or less adds none and leads to captureSingleRequest. Preview
        // requests that fail to build are skipped.
        int repeatingDivideNum
                = getPreviewRequestNumPerCapture(context, captureRequestHolder, snapshotRequest);
        for (int i = 0; i < repeatingDivideNum; i++) {
            CaptureRequest repeatingRequest = captureRequestHolder.createCaptureRequest(
                    cameraDevice, null, flagRepeating, previewSurface);
            if (repeatingRequest != null) {
                captureRequestList.add(repeatingRequest);
            }
        }
        if (captureRequestList.isEmpty()) {
            CamLog.i("CaptureRequest cannot be created.");
            return;
        }

        try {
            // Status is published before the submit, so observers see picture-taking even if the
            // submit then fails.
            DeviceStatus.Value status = (snapshotRequest.fileType
                    == SavingTaskManager.SavedFileType.PHOTO_DURING_REC)
                    ? DeviceStatus.Value.PICTURE_TAKING_DURING_VIDEO_RECORDING
                    : DeviceStatus.Value.PICTURE_TAKING;
            new EachCameraStatusPublisher(appContext, cameraId)
                    .put(new DeviceStatus(status))
                    .publish();
            if (CamLog.DEBUG) {
                CamLog.d("capture()");
            }
            // The thumbnail listener is keyed by thumbRequestId and is given the JPEG orientation
            // from the preview holder. It is registered before the submit, so it is in place
            // before any YUV frame can arrive.
            if (yuvImageReader != null) {
                context.getCaptureSessionInfo().addThumbnailListener(snapshotRequest.thumbRequestId,
                        captureRequestHolder.get(CaptureRequest.JPEG_ORIENTATION));
            }
            final int sequenceId = (captureRequestList.size() == 1) ?
                    captureSessionInfo.captureSession.captureSingleRequest(
                            captureRequestList.get(0),
                            context.getCaptureSessionCallbackExecutor(),
                            context.getCaptureSessionCallback()) :
                    captureSessionInfo.captureSession.captureBurstRequests(
                            captureRequestList,
                            context.getCaptureSessionCallbackExecutor(),
                            context.getCaptureSessionCallback());

            // Links the returned sequence id to the adapter, so capture callbacks for this
            // sequence can find the snapshot being processed.
            context.onCaptureProcessStart(sequenceId, adapter, 1);

            context.validateParameter(captureRequestHolder);
            if (CamLog.DEBUG) {
                context.updateCaptureRequestDumper(oneShotRequest);
            }
        } catch (CameraAccessException e) {
            if (deviceHandler.isIgnoreCameraError()
                    || context.getCameraErrorStatus().isErrorCaused()) {
                CamLog.w("Failed:", e);
            } else {
                throw new RuntimeException("Failed by CameraAccessException. Reason:" + e.getReason());
            }
        } catch (IllegalArgumentException e) {
            CamLog.w("Failed:", e);
        } catch (IllegalStateException e) {
            if (context.getCameraErrorStatus().isErrorCaused()) {
                CamLog.e("Failed:", e);
            } else {
                throw e;
            }
        }
        CamLog.d("setOneShotRequest Process [OUT]");
    }

    /**
     * Runs a burst as a repeating burst, which the session repeats in order until another
     * repeating request replaces it. On the first round the list is the still request followed by
     * N preview requests. On continuous rounds there is no still request and just one preview
     * request, built with flagRepeating.
     */
    private void setRepeatingBurstRequests(DeviceStateContext context,
                                          CaptureRequestHolder captureRequestHolder,
                                          SnapshotRequest snapshotRequest, int flagCapture,
                                          int flagRepeating, ImageReader jpegCaptureImageReader,
                                          boolean isManualFocused, boolean isContinuousCapture) {
        CamLog.d("setRepeatingBurstRequests Process [IN]");
        CameraDevice cameraDevice = context.getCameraInfo().getCameraDevice();
        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();
        DeviceStateContext.CaptureSessionInfo captureSessionInfo = context.getCaptureSessionInfo();
        Surface previewSurface = context.getSurfaceInfo().getPreviewSurface();
        Surface jpegCapture = jpegCaptureImageReader.getSurface();
        CameraDeviceHandler.CameraDeviceHandlerInquirer deviceHandler = context.getDeviceHandler();
        if (context.getCameraParameters() == null) {
            if (CamLog.DEBUG) {
                CamLog.d("This session has been closed, so this request was refused.");
            }
            return;
        }
        // The same deferred-output finalization as the other paths; here too addSurface is outside
        // the try.
        if (captureSessionInfo.outputConfiguration != null) {
            captureSessionInfo.outputConfiguration.addSurface(previewSurface);
            try {
                captureSessionInfo.captureSession.finalizeOutputConfigurations(Arrays.asList(captureSessionInfo.outputConfiguration));
            } catch (CameraAccessException e) {
                CamLog.e("setRepeatingBurstRequests: finalizeOutputConfigurations failed.");
                sendNotifyOtherError(context, sessionId, CameraDeviceHandler.ErrorCode.ERROR_ON_CAMERA_ERROR);
                return;
            } catch (IllegalStateException e) {
                if (context.getCameraErrorStatus().isErrorCaused()) {
                    CamLog.e("setRepeatingBurstRequests: finalizeOutputConfigurations failed. ", e);
                } else {
                    throw e;
                }
            }
            captureSessionInfo.outputConfiguration = null;
        }
        // Burst requests always target preview and JPEG. There is no raw, YUV, location or sensor
        // pixel mode handling on this path.
        List<Surface> surfaceList = new ArrayList<>();
        surfaceList.add(previewSurface);
        surfaceList.add(jpegCapture);

        Surface[] surfaceGroup = surfaceList.toArray(new Surface[]{});

        DeviceStateContext.CaptureProcessAdapter adapter
                = getCaptureProcessAdapter(context, snapshotRequest, isManualFocused);

        ArrayList<CaptureRequest> captureRequestList = new ArrayList<>();

        int repeatingDivideNum = 1;
        //skip snapshot request for not first time capture
        if (!isContinuousCapture) {
            // The shutter timestamp goes on a copy, so the preview requests built from
            // captureRequestHolder below do not carry it.
            CaptureRequestHolder requestHolder = captureRequestHolder.copy();
            if (PlatformCapability.isCaptureRequestKeyAvailable(context.getCameraInfo().getCameraId(),
                    SomcCaptureRequestKeys.SONYMOBILE_REQUEST_SHUTTER_TIMESTAMP)) {
                requestHolder.set(SomcCaptureRequestKeys.SONYMOBILE_REQUEST_SHUTTER_TIMESTAMP,
                        snapshotRequest.shutterTime);
            }
            CaptureRequest oneShotRequest
                    = requestHolder.createCaptureRequest(cameraDevice,
                    adapter, flagCapture, surfaceGroup);
            if (oneShotRequest == null) {
                CamLog.e("setRepeatingBurstRequests : CaptureRequest cannot be created.");
                return;
            }
            captureRequestList.add(oneShotRequest);
            // For example, with a preview fps during burst of 30 and a target of 10, N is 2 and
            // the repeating cycle is [still, preview, preview].
            repeatingDivideNum = getPreviewRequestNumPerCapture(context, captureRequestHolder, snapshotRequest);
        }
        for (int i = 0; i < repeatingDivideNum; i++) {
            CaptureRequest repeatingRequest = captureRequestHolder.createCaptureRequest(
                    cameraDevice, null, flagRepeating, previewSurface);
            if (repeatingRequest != null) {
                captureRequestList.add(repeatingRequest);
            }
        }
        if (captureRequestList.isEmpty()) {
            CamLog.i("CaptureRequest cannot be created.");
            return;
        }

        try {
            if (CamLog.DEBUG) {
                CamLog.d("capture()");
            }
            final int sequenceId =
                    captureSessionInfo.captureSession.setRepeatingBurstRequests(
                            captureRequestList,
                            context.getCaptureSessionCallbackExecutor(),
                            context.getCaptureSessionCallback());

            // The adapter is linked again on continuous rounds. getCaptureProcessAdapter returns
            // the same queued adapter when the snapshot request has not changed.
            context.onCaptureProcessStart(sequenceId, adapter, 1);

            context.validateParameter(captureRequestHolder);
            if (CamLog.DEBUG) {
                context.updateCaptureRequestDumper(captureRequestList.get(0));
            }
        } catch (CameraAccessException e) {
            if (deviceHandler.isIgnoreCameraError()
                    || context.getCameraErrorStatus().isErrorCaused()) {
                CamLog.w("Failed:", e);
            } else {
                throw new RuntimeException("Failed by CameraAccessException. Reason:" + e.getReason());
            }
        } catch (IllegalArgumentException e) {
            CamLog.w("Failed:", e);
        } catch (IllegalStateException e) {
            if (context.getCameraErrorStatus().isErrorCaused()) {
                CamLog.e("Failed:", e);
            } else {
                throw e;
            }
        }
        CamLog.d("setRepeatingBurstRequests Process [OUT]");
    }

    /**
     * Nothing to do when a capture starts in photo states.
     */
    @Override
    public void handleOnCaptureStarted(DeviceStateContext context, Object... args) {
    }

    /**
     * Any request update rebuilds the preview request from the context's current holder and
     * resubmits it as the repeating request.
     */
    @Override
    public void handleUpdateRequest(DeviceStateContext context, Object... args) {
        repeatingRequest(context);
    }

    /**
     * args must be an Integer x, an Integer y and a Long tracking id; other types fail the casts.
     * A 1x1 rectangle at x,y on the active-array coordinates is packed with the id into a five-int
     * area. The object-select key is set to 1 and sent through setOneTimeRequest, which then
     * publishes tracking ON. The result checker is set before the send.
     */
    protected void startObjectTracking(DeviceStateContext context, Object... args) {
        int[] gatheredRegion = new int[5];
        int x = (Integer) args[0];
        int y = (Integer) args[1];
        long trackingId = (Long) args[2];
        CameraInfo.CameraId cameraId = context.getCameraInfo().getCameraId();
        CaptureRequestHolder captureRequestHolder = context.copyCaptureRequestHolder();
        context.setObjectTrackingResultChecker();
        Rect rect = get1x1RectOnActiveArrayCoordinate(cameraId, x, y);
        captureRequestHolder.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER, 1);
        gatheredRegion[0] = rect.left;
        gatheredRegion[1] = rect.top;
        gatheredRegion[2] = rect.right;
        gatheredRegion[3] = rect.bottom;
        // The long id is narrowed to int, which keeps only its low 32 bits.
        gatheredRegion[4] = (int) trackingId;
        captureRequestHolder.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER_AREA, gatheredRegion);
        setOneTimeRequest(context, captureRequestHolder, SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER, 1);
    }

    /**
     * Does nothing when no tracking result checker was registered. Otherwise it sends the
     * object-select key set to 2, which setOneTimeRequest publishes as tracking OFF.
     */
    protected void stopObjectTracking(DeviceStateContext context, Object... args) {
        if (! context.removeObjectTrackingResultChecker()) {
            if (CamLog.DEBUG) {
                CamLog.d("ObjectTracking is already stopped.");
            }
            return;
        }
        CaptureRequestHolder captureRequestHolder = context.copyCaptureRequestHolder();
        captureRequestHolder.set(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER, 2);
        setOneTimeRequest(context, captureRequestHolder, SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER, 1);
    }

    @Override
    public void handleRequestHighPerformanceMode(DeviceStateContext context, Object... args) {
        // args[0] must be a Boolean, which is unboxed here.
        context.setHighPerformanceMode((boolean) args[0]);
    }

    /**
     * For BURST, the last queued adapter is reused when it belongs to the very same snapshot
     * request object, compared by reference. That lets repeated burst rounds share one adapter.
     * Any other case creates a new adapter.
     */
    private DeviceStateContext.CaptureProcessAdapter getCaptureProcessAdapter(DeviceStateContext context,
            SnapshotRequest snapshotRequest, boolean isManualFocused) {
        DeviceStateContext.CaptureProcessAdapter adapter;
        if (snapshotRequest.fileType == SavingTaskManager.SavedFileType.BURST) {
            Deque<DeviceStateContext.CaptureProcessAdapter> captureProcessQueue = context.getCaptureProcessQueue();
            if (captureProcessQueue.isEmpty()
                   || captureProcessQueue.getLast().getSnapshotRequest() != snapshotRequest) {
                adapter = context.createCaptureProcessAdapter(snapshotRequest, isManualFocused);
            } else {
                adapter = captureProcessQueue.getLast();
            }
        } else {
            adapter = context.createCaptureProcessAdapter(snapshotRequest, isManualFocused);
        }
        return adapter;
    }

    /**
     * Returns how many preview-only requests follow each still request. A null cameraParameters
     * gives 0. The target burst fps is 10 unless the context reports the target-burst key
     * available, in which case it is read from the holder.
     */
    private int getPreviewRequestNumPerCapture(DeviceStateContext context,
                                               CaptureRequestHolder captureRequestHolder,
                                               SnapshotRequest snapshotRequest) {
        CameraParameters cameraParameters = context.getCameraParameters();
        if (cameraParameters == null) {
            if (CamLog.DEBUG) {
                CamLog.d("This session has been closed, so this request was refused.");
            }
            return 0;
        }
        int repeatingDivideNum;
        int targetBurstFps = 10;
        if (context.isAvailableReqTargetBurstFps()) {
            targetBurstFps = captureRequestHolder.get(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_TARGET_BURST_FRAME_RATE);
        }
        // Worked values with integer division: a preview fps during burst of 30 and a target of 10
        // give 30/10-1 = 2. A preview fps of 15 gives 0. A target of 0 or less gives 0.
        if (snapshotRequest.burstType == DriveMode.BurstType.NORMAL) {
            int previewFpsDuringBurst = PlatformCapability.getPreviewFpsDuringBurst(context.getCameraInfo().getCameraId(), cameraParameters.getPreviewSize());
            repeatingDivideNum = 0;
            if (targetBurstFps > 0) {
                repeatingDivideNum = previewFpsDuringBurst / targetBurstFps - 1;
            }
        } else if (snapshotRequest.burstType == DriveMode.BurstType.BOKEH) {
            // The upper bound of the bokeh fps range is used, and a range with fewer than two
            // entries counts as 0. For example, an upper bound of 30 with a target of 10 gives 2,
            // while an upper bound of 0 gives -1, which adds no preview requests.
            int[] bokehRange = FpsProvider.getFpsRangeForBokeh(context.getCameraInfo().getCameraId());
            int bokehMaxFps = 0;
            if (bokehRange.length > 1) {
                bokehMaxFps = bokehRange[1];
            }
            repeatingDivideNum = 0;
            if (targetBurstFps > 0) {
                repeatingDivideNum = bokehMaxFps / targetBurstFps - 1;
            }
        } else {
            // Other burst types get one preview request per still, or none when the target exceeds
            // 10.
            repeatingDivideNum = 1;
            if (targetBurstFps > 10) {
                repeatingDivideNum = 0;
            }
        }
        return repeatingDivideNum;
    }
}
