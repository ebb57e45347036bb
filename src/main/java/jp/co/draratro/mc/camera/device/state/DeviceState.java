/*
 * Base for the states of a camera device state machine. Every event handler defaults to logging
 * that the event is ignored in the current state. A few handlers act in any state: checker
 * registration, parameter updates, the error transition and the capture-done callbacks. Subclasses
 * override the events they accept and reuse the helpers here to build photo or video capture
 * sessions on a camera2 CameraDevice, stop preview and close the camera, all through the shared
 * DeviceStateContext and its CaptureSessionInfo. A handler picks a successor with setNextState,
 * and getNextState falls back to the current state when none was picked.
 */
package jp.co.draratro.mc.camera.device.state;

import android.content.Context;
import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.util.Size;
import android.view.Surface;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import jp.co.draratro.mc.camera.device.CameraDeviceHandler;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CameraParameters;
import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.device.FpsProvider;
import jp.co.draratro.mc.camera.device.PlatformDependencyResolver;
import jp.co.draratro.mc.camera.device.SnapshotRequest;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.status.EachCameraStatusPublisher;
import jp.co.draratro.mc.camera.status.GlobalCameraStatusPublisher;
import jp.co.draratro.mc.camera.status.eachcamera.Bokeh;
import jp.co.draratro.mc.camera.status.eachcamera.DeviceStatus;
import jp.co.draratro.mc.camera.status.eachcamera.FaceDetection;
import jp.co.draratro.mc.camera.status.eachcamera.FaceIdentification;
import jp.co.draratro.mc.camera.status.eachcamera.SceneRecognition;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.CameraExtensionServiceUtil;
import jp.co.draratro.mc.camera.util.PerfLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * Concrete states extend this class and override only the handlers that are valid for them;
 * anything not overridden falls through to the logging defaults below, so adding a new event to
 * IDeviceState only needs a default here.
 */
abstract public class DeviceState implements IDeviceState {
    /**
     * Label that identifies the state; equalsState compares these labels, so two instances built
     * with the same label count as the same state.
     */
    private String mStateName;
    /**
     * Successor chosen by a handler; stays null until setNextState is called, and getNextState
     * replaces a null with this instance.
     */
    private DeviceState mNextState = null;

    /**
     * Package-private, so every concrete state must live in this package and supply its label
     * here.
     */
    DeviceState(String label) {
        mStateName = label;
    }

    /**
     * Shared fallback for events the current state does not accept: it only writes a debug log
     * naming the state and changes nothing in the context.
     */
    protected void outputLogOfInvalidState(DeviceStateContext context) {
        CamLog.d("This handle is ignored. Current State:[" + getName() + "]");
    }

    protected void setNextState(DeviceState state) {
        mNextState = state;
    }

    /**
     * When no handler chose a successor, the state stores itself as its successor, so the machine
     * stays put and the "not set" log is written only on the first such call; a later setNextState
     * still overrides it.
     */
    public DeviceState getNextState() {
        if (mNextState == null) {
            CamLog.d("Next state is not set.");
            mNextState = this;
        }
        return mNextState;
    }

    public String getName() {
        return mStateName;
    }

    /**
     * Compares labels only, not identity or class; passing null throws a NullPointerException from
     * state.getName().
     */
    public boolean equalsState(DeviceState state) {
        return getName().equals(state.getName());
    }

    /**
     * Rebuilds a regular photo session whose outputs are the JPEG, RAW and YUV readers that exist
     * plus the preview output, added in that order. Session creation is asynchronous: the result
     * arrives later through the context's config state callback on its executor.
     */
    protected void createPhotoPreviewSession(DeviceStateContext context,
            CameraDeviceHandler.PreviewSessionRequest request) {
        PerfLog.CREATE_PHOTO_PREVIEW_SESSION.begin();
        if (CamLog.DEBUG) {
            CamLog.d("createCaptureSession process [IN]");
        }
        if (CamLog.DEBUG) {
            CamLog.d("executed request:" + request);
        }

        CameraDevice cameraDevice = context.getCameraInfo().getCameraDevice();
        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();
        CameraDeviceHandler.CameraDeviceHandlerInquirer handler = context.getDeviceHandler();
        DeviceStateContext.CaptureSessionInfo sessionInfo = context.getCaptureSessionInfo();
        CameraParameters parameters = context.getCameraParameters();

        // Without parameters no reader sizes can be chosen, so nothing is built and the current
        // session info is left untouched.
        if (parameters == null) {
            CamLog.w("CameraParameter is null.");
            return;
        }

        // The first session creates the info object. On a rebuild the current session reference is
        // dropped and each reader stops listening and is backed up, so its old surface stays alive
        // until the finally block below releases the backups.
        if (sessionInfo == null) {
            context.createCaptureSessionInfo();
            sessionInfo = context.getCaptureSessionInfo();
        } else {
            sessionInfo.captureSession = null;
            sessionInfo.stopJpegCaptureImageReaderListening();
            sessionInfo.backupJpegCaptureImageReader();
            sessionInfo.stopRawCaptureImageReaderListening();
            sessionInfo.backupRawCaptureImageReader();
            sessionInfo.stopYuvImageReaderListening();
            sessionInfo.backupYuvImageReader();
        }

        // prepare image reader
        context.setNeedCapturePreviewFrame(request.isNeedCapturedFrame());
        // Picture size sets the JPEG capture reader, and the request decides whether a RAW reader
        // is wanted; the capture request dumper is cleared because the request set is about to
        // change.
        int imgWidth = parameters.getPictureSize().width();
        int imgHeight = parameters.getPictureSize().height();
        sessionInfo.prepareCaptureImageReader(imgWidth, imgHeight, request.isNeedRawCapture());
        context.clearCaptureRequestDumper();

        // The YUV reader size is derived from the preview surface size by
        // PlatformDependencyResolver rather than taken from the picture size.
        Size surfaceSize = parameters.getSurfaceSize();
        Size yuvImageReaderSize = PlatformDependencyResolver.getYuvImageReaderSize(surfaceSize);
        sessionInfo.prepareYuvImageReader(yuvImageReaderSize.getWidth(), yuvImageReaderSize.getHeight());

        List<OutputConfiguration> outputConfigList = new ArrayList<>();
        // Builds the preview OutputConfiguration from the surface size; it is appended last, after
        // the reader outputs.
        sessionInfo.createOutputConfiguration(surfaceSize);

        // A reader output is added only when that reader is non-null. In high-resolution mode the
        // JPEG and YUV outputs are marked for the maximum-resolution sensor pixel mode, while the
        // RAW output never is.
        if (sessionInfo.jpegCaptureImageReader != null) {
            OutputConfiguration outputConfig = new OutputConfiguration(sessionInfo.jpegCaptureImageReader.getSurface());
            if (parameters.isHighResolutionMode()) {
                outputConfig.addSensorPixelModeUsed(CaptureRequest.SENSOR_PIXEL_MODE_MAXIMUM_RESOLUTION);
            }
            outputConfigList.add(outputConfig);
        }

        if (sessionInfo.rawCaptureImageReader != null) {
            OutputConfiguration outputConfig = new OutputConfiguration(sessionInfo.rawCaptureImageReader.getSurface());
            outputConfigList.add(outputConfig);
        }

        if (sessionInfo.yuvImageReader != null) {
            OutputConfiguration outputConfig = new OutputConfiguration(sessionInfo.yuvImageReader.getSurface());
            if (parameters.isHighResolutionMode()) {
                outputConfig.addSensorPixelModeUsed(CaptureRequest.SENSOR_PIXEL_MODE_MAXIMUM_RESOLUTION);
            }
            outputConfigList.add(outputConfig);
        }

        outputConfigList.add(sessionInfo.outputConfiguration);

        // A photo session has no recording output, so any recording surface registered for this
        // session id is cleared.
        context.getSurfaceInfo().setRecordingSurface(sessionId, null);

        // if CaptureSession is exists, capture will be aborted sync.
        if (sessionInfo.pastCaptureSession != null) {
            // A CameraAccessException here becomes a RuntimeException unless the handler ignores
            // camera errors. An IllegalStateException is rethrown unless a camera error has
            // already been recorded, in which case it is only logged.
            try {
                // Aborting the current session.
                sessionInfo.pastCaptureSession.abortCaptures();
            } catch (CameraAccessException e) {
                CamLog.e("CreateCaptureSessionTask() : Failed by CameraAccessException", e);
                if (handler.isIgnoreCameraError()) {
                    CamLog.w("Failed in abortCaptures", e.getCause());
                } else {
                    throw new RuntimeException("Failed in abortCaptures by CameraAccessException. Reason:",
                            e.getCause());
                }
            } catch (IllegalStateException e) {
                if (!context.getCameraErrorStatus().isErrorCaused()) {
                    throw e;
                }
                CamLog.e("Failed in abortCaptures: ", e);
            }
        }

        try {
            // The session parameters come from a fresh preview-template request holder, so the HAL
            // configures the session for the current parameters.
            SessionConfiguration sessionConfig = new SessionConfiguration(
                    SessionConfiguration.SESSION_REGULAR, outputConfigList,
                    context.getCaptureSessionCallbackExecutor(),
                    context.getConfigStateCallback());
            sessionConfig.setSessionParameters(context.createCaptureRequestHolder(CameraDevice.TEMPLATE_PREVIEW));
            cameraDevice.createCaptureSession(sessionConfig);

            // The old session is closed only after the new one has been requested, so its captures
            // were aborted first and its outputs stayed valid until the replacement was under way.
            if (sessionInfo.pastCaptureSession != null) {
                sessionInfo.pastCaptureSession.close();
                sessionInfo.pastCaptureSession = null;
            }

            // Runs against the context's current request holder after creation was requested.
            context.validateParameter(context.getCaptureRequestHolder());
        } catch (CameraAccessException e) {
            // Access failures are only logged when camera errors are ignored or an error is
            // already recorded; otherwise they are reported through the handler callback's onError
            // with this session id.
            CamLog.e("CreateCaptureSessionTask() : Failed by CameraAccessException", e);
            if (handler.isIgnoreCameraError() || context.getCameraErrorStatus().isErrorCaused()) {
                CamLog.w("Failed in createCaptureSession", e.getCause());
            } else {
                context.getCameraDeviceHandlerCallback().onError(sessionId, 4);
            }
        } catch (IllegalArgumentException e) {
            // An invalid configuration becomes a RuntimeException carrying the original cause,
            // while an IllegalStateException below is only logged.
            throw new RuntimeException("Failed in createCaptureSession by IllegalArgumentException. Reason:",
                    e.getCause());
        } catch (IllegalStateException e) {
            CamLog.w("Failed in createCaptureSession", e.getCause());
        } finally {
            // Runs on success and on every caught failure, so the backed-up readers from the
            // previous session are never left open by this method.
            sessionInfo.releaseBackupJpegCaptureImageReader();
            sessionInfo.releaseBackupRawCaptureImageReader();
            sessionInfo.releaseBackupYuvImageReader();
        }

        if (CamLog.DEBUG) {
            CamLog.d("createCaptureSession process [OUT]");
        }
        PerfLog.CREATE_PHOTO_PREVIEW_SESSION.end();
    }

    /**
     * Rebuilds a video session whose outputs are the preview, an optional JPEG snapshot reader and
     * the recording surface. A high frame rate selects a high-speed session in which only preview
     * and recording are configured.
     */
    protected void createVideoPreviewSession(DeviceStateContext context,
            CameraDeviceHandler.PreviewSessionRequest request, RecordingProfile recordingProfile) {
        if (CamLog.DEBUG) {
            CamLog.d("createCaptureSession process [IN]");
        }
        if (CamLog.DEBUG) {
            CamLog.d("executed request:" + request);
        }

        CameraDevice cameraDevice = context.getCameraInfo().getCameraDevice();
        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();
        DeviceStateContext.CaptureSessionInfo sessionInfo = context.getCaptureSessionInfo();
        Surface previewSurface = context.getSurfaceInfo().getPreviewSurface();
        CameraDeviceHandler.CameraDeviceHandlerInquirer handler = context.getDeviceHandler();
        CameraParameters parameter = context.getCameraParameters();

        if (parameter == null) {
            CamLog.w("CameraParameter is null.");
            return;
        }

        // Unlike the photo path, the existing readers are not backed up here unless HDR or slow
        // motion applies below.
        if (sessionInfo == null) {
            context.createCaptureSessionInfo();
            sessionInfo = context.getCaptureSessionInfo();
        } else {
            sessionInfo.captureSession = null;
        }

        // prepare image reader
        if (request.isVideoHdr() || parameter.isSlowMotion()) {
            sessionInfo.stopJpegCaptureImageReaderListening();
            sessionInfo.backupJpegCaptureImageReader();
            sessionInfo.stopRawCaptureImageReaderListening();
            sessionInfo.backupRawCaptureImageReader();
            sessionInfo.stopYuvImageReaderListening();
            sessionInfo.backupYuvImageReader();
        } else {
            int imgWidth = parameter.getVideoSnapshotSize().width();
            int imgHeight = parameter.getVideoSnapshotSize().height();
            sessionInfo.prepareCaptureImageReader(imgWidth, imgHeight, request.isNeedRawCapture());
        }
        context.clearCaptureRequestDumper();

        // The capture FPS alone decides both the preview output form and the session type used
        // further down.
        boolean isHighSpeedFps = FpsProvider.isHighSpeedFps(parameter.getCaptureFps().getFpsIntValue());

        Size surfaceSize = parameter.getSurfaceSize();
        List<OutputConfiguration> outputConfigList = new ArrayList<>();
        // A camera2 high-speed session accepts only preview and recording outputs, so the preview
        // output is built from the actual preview surface and no reader output is added.
        if (isHighSpeedFps) { // Preview and Recording only
            sessionInfo.createOutputConfiguration(previewSurface);
        } else {
            // A regular session builds the preview output from the surface size and adds the JPEG
            // reader output when it exists; RAW and YUV readers are never added to a video
            // session.
            sessionInfo.createOutputConfiguration(surfaceSize);
            if (sessionInfo.jpegCaptureImageReader != null) {
                outputConfigList.add(new OutputConfiguration(sessionInfo.jpegCaptureImageReader.getSurface()));
            }
        }

        outputConfigList.add(sessionInfo.outputConfiguration);

        // During a lens switch the existing recording surface is reused. Otherwise a new one is
        // set up with an orientation of 0 when the platform lacks stream-orientation support, the
        // request's orientation when it is not -1, and the parameter rotation otherwise. For
        // example, 90 gives 90, while -1 with a rotation of 270 gives 270.
        if (!context.isSwitchLensDuringStreaming()) {
            int orientation = 0;
            if (PlatformCapability.isVideoStreamOrientationSupported(parameter.getCameraId())) {
                if (request.getRecordingOrientation() != -1) {
                    orientation = request.getRecordingOrientation();
                } else {
                    orientation = parameter.getRotation();
                }
            }
            context.getSurfaceInfo().setRecordingSurface(sessionId,
                    RecordingProfile.setupRecordingSurface(recordingProfile, orientation));
        }

        Surface recordingSurface = context.getSurfaceInfo().getRecordingSurface();
        // A video session cannot be built without a recording surface, so a missing one is treated
        // as fatal.
        if (recordingSurface == null) {
            throw new RuntimeException("RecorderController does not create.");
        }
        outputConfigList.add(new OutputConfiguration(recordingSurface));

        // if CaptureSession is exists, capture will be aborted sync.
        if (sessionInfo.pastCaptureSession != null) {
            // Same rules as the photo path: an access failure throws unless camera errors are
            // ignored, and an illegal state throws unless an error is already recorded.
            try {
                // Aborting the current session.
                sessionInfo.pastCaptureSession.abortCaptures();
            } catch (CameraAccessException e) {
                CamLog.e("CreateCaptureSessionTask() : Failed by CameraAccessException", e);
                if (handler.isIgnoreCameraError()) {
                    CamLog.w("Failed in abortCaptures", e.getCause());
                } else {
                    throw new RuntimeException("Failed in abortCaptures by CameraAccessException. Reason:",
                            e.getCause());
                }
            } catch (IllegalStateException e) {
                if (!context.getCameraErrorStatus().isErrorCaused()) {
                    throw e;
                }
                CamLog.e("Failed in abortCaptures: ", e);
            }
        }

        try {
            // A high-speed session is used only when isHighSpeedFps is true; every other rate uses
            // a regular session with the same output list.
            int sessionType = isHighSpeedFps ? SessionConfiguration.SESSION_HIGH_SPEED
                    : SessionConfiguration.SESSION_REGULAR;
            SessionConfiguration sessionConfig = new SessionConfiguration(
                    sessionType, outputConfigList,
                    context.getCaptureSessionCallbackExecutor(),
                    context.getConfigStateCallback());
            sessionConfig.setSessionParameters(context.createCaptureRequestHolder(CameraDevice.TEMPLATE_PREVIEW));
            cameraDevice.createCaptureSession(sessionConfig);

            // The previous session is closed only after the new session has been requested,
            // keeping the abort-then-close order of the photo path.
            if (context.getCaptureSessionInfo().pastCaptureSession != null) {
                context.getCaptureSessionInfo().pastCaptureSession.close();
                context.getCaptureSessionInfo().pastCaptureSession = null;
            }

            context.validateParameter(context.getCaptureRequestHolder());
        } catch (CameraAccessException e) {
            CamLog.e("CreateCaptureSessionTask() : Failed by CameraAccessException", e);
            // Reported through onError with this session id unless camera errors are ignored or an
            // error was already recorded, in which case it is only logged.
            if (handler.isIgnoreCameraError() || context.getCameraErrorStatus().isErrorCaused()) {
                CamLog.w("Failed in createCaptureSession", e.getCause());
            } else {
                context.getCameraDeviceHandlerCallback().onError(sessionId, 4);
            }
        } catch (IllegalArgumentException e) {
            // Swallowed only for a high-speed session with a preview surface present; every other
            // invalid-argument failure becomes a RuntimeException.
            if (previewSurface != null && isHighSpeedFps) {
                CamLog.w("Failed in createCaptureSession, " + e.getMessage(), e.getCause());
            } else {
                throw new RuntimeException("Failed in createCaptureSession by IllegalArgumentException. Reason:",
                        e.getCause());
            }
        } catch (IllegalStateException e) {
            // Swallowed only when the session is high-speed and the preview surface exists but is
            // no longer valid, for example after the preview view was torn down. A null or
            // still-valid surface, or a regular session, rethrows as a RuntimeException.
            if (previewSurface == null || previewSurface.isValid() || !isHighSpeedFps) {
                throw new RuntimeException("Failed in createCaptureSession by IllegalStateException. Reason:",
                        e.getCause());
            }
            CamLog.w("Failed in createCaptureSession, " + e.getMessage(), e.getCause());
        } finally {
            // The finally block releases any readers backed up for HDR or slow motion, whether or
            // not creation succeeded.
            sessionInfo.releaseBackupJpegCaptureImageReader();
            sessionInfo.releaseBackupRawCaptureImageReader();
            sessionInfo.releaseBackupYuvImageReader();
        }

        if (CamLog.DEBUG) {
            CamLog.d("createCaptureSession process [OUT]");
        }
    }

    protected void closeCamera(DeviceStateContext context, boolean isReleaseEncoder) {
        // Convenience overload that also releases the JPEG and RAW image readers.
        closeCamera(context, isReleaseEncoder, false);
    }

    /**
     * Tears the camera down in a fixed order: notify closing, cancel requests, stop the repeating
     * request, abort captures, close the device, then close the old session, release readers and
     * publish default statuses. A lens switch during streaming keeps the recorder, encoder, device
     * reference and statuses.
     */
    protected void closeCamera(DeviceStateContext context, boolean isReleaseEncoder, boolean isKeepImageReader) {
        CamLog.d("closeCamera Process [IN]");
        Context applicationContext = context.getApplicationContext();
        CameraDevice cameraDevice = context.getCameraInfo().getCameraDevice();
        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();
        CameraInfo.CameraId cameraId = context.getCameraInfo().getCameraId();
        DeviceStateContext.CaptureSessionInfo sessionInfo = context.getCaptureSessionInfo();

        // notify on closing
        context.getCameraDeviceHandlerCallback().onClosing(sessionId);

        context.cancelCaptureRequest();

        if (!context.isSwitchLensDuringStreaming()) {
            context.releaseRecorder();
        }

        // With no device, the state callback is told the camera closed directly with a null
        // device. With no session info, only the device is closed and cleared; otherwise the full
        // session teardown runs.
        if (cameraDevice == null) {
            context.getCameraStateCallback().onClosed(null);
        } else if (sessionInfo == null) {
            cameraDevice.close();
            context.getCameraInfo().clearCameraDevice();
        } else {
            try {
                // The active session is moved to pastCaptureSession so it can be aborted and then
                // closed after the device itself.
                if (sessionInfo.captureSession != null) {
                    if (CamLog.DEBUG) {
                        CamLog.d("captureSession.stopPreview() in closing");
                    }
                    // stop capturing at if it is exists
                    sessionInfo.captureSession.stopRepeating();

                    sessionInfo.pastCaptureSession = sessionInfo.captureSession;
                }
            } catch (CameraAccessException e) {
                CamLog.e("CloseCameraTask() : Failed by CameraAccessException", e);
            } catch (IllegalStateException e) {
                CamLog.e("CloseCameraTask() : Failed by IllegalStateException", e);
            } finally {
                // Runs even if stopRepeating failed, so no handler can reuse the stopped session
                // afterwards.
                sessionInfo.captureSession = null;
                context.clearCaptureRequestDumper();
                if (!context.isSwitchLensDuringStreaming()) {
                    RecordingProfile.releaseEncoder();
                }
            }

            // if CaptureSession is exists, capture will be aborted sync.
            if (sessionInfo.pastCaptureSession != null) {
                // Failures here are only logged, because closing must still reach
                // cameraDevice.close().
                try {
                    // Aborting the current session.
                    sessionInfo.pastCaptureSession.abortCaptures();
                } catch (CameraAccessException e) {
                    CamLog.e("abortCaptures() : Failed to access camera", e);
                } catch (IllegalStateException e) {
                    CamLog.e("abortCaptures() : Camera is already closed", e);
                }
            }

            // The device is closed before the old session object, which is closed afterwards only
            // to drop its reference.
            cameraDevice.close();

            if (sessionInfo.pastCaptureSession != null) {
                sessionInfo.pastCaptureSession.close();
                sessionInfo.pastCaptureSession = null;
            }

            // During a lens switch the device reference is kept in CameraInfo.
            if (!context.isSwitchLensDuringStreaming()) {
                context.getCameraInfo().clearCameraDevice();
            }

            // Callers can keep the JPEG and RAW readers across a close, but the YUV reader is
            // always released.
            if (!isKeepImageReader) {
                sessionInfo.releaseJpegCaptureImageReader();
                sessionInfo.releaseRawCaptureImageReader();
            }
            sessionInfo.releaseYuvImageReader();
        }

        // notify on closed
        if (!context.isSwitchLensDuringStreaming()) {
            // Resets every per-camera and global status to its defaults, skipped during a lens
            // switch so published state does not flicker.
            new EachCameraStatusPublisher(applicationContext, cameraId).putDefaultAll().publish();
            new GlobalCameraStatusPublisher(applicationContext).putDefaultAll().publish();
        }

        // unbind external service
        CameraExtensionServiceUtil.getInstance().unBindService();

        CamLog.d("closeCamera Process [OUT]");
    }

    /**
     * Stops the repeating request and parks the session in pastCaptureSession without closing it;
     * the next session build aborts and closes it. The callback and the status publish still
     * happen when there is no session info.
     */
    protected void stopPreview(DeviceStateContext context, Object tag) {
        CamLog.d("stopPreview Process [IN]");
        Context applicationContext = context.getApplicationContext();
        CameraDeviceHandler.CameraSessionId sessionId = context.getCameraInfo().getSessionId();
        CameraInfo.CameraId cameraId = context.getCameraInfo().getCameraId();
        DeviceStateContext.CaptureSessionInfo sessionInfo = context.getCaptureSessionInfo();

        if (sessionInfo != null) {
            try {
                if (sessionInfo.captureSession != null) {
                    if (CamLog.DEBUG) {
                        CamLog.d("mCaptureSession.stopRepeating() in stopPreview");
                    }
                    sessionInfo.captureSession.stopRepeating();
                    sessionInfo.pastCaptureSession = sessionInfo.captureSession;
                }
            } catch (CameraAccessException | IllegalStateException e) {
                CamLog.e("StopPreviewTask: Close session failed: ", e);
            } finally {
                // Cleared even if stopRepeating threw. The preview output configuration, preview
                // surface, request dumper and result holder are reset so the next session starts
                // from fresh outputs.
                sessionInfo.captureSession = null;
                sessionInfo.outputConfiguration = null;
                context.clearCaptureRequestDumper();
                context.getSurfaceInfo().setPreviewSurface(sessionId, null);
                context.clearCaptureResultHolder();
            }
        }

        context.getCameraDeviceHandlerCallback().onPreviewStopped(tag);

        // notify and publish
        EachCameraStatusPublisher publisher = new EachCameraStatusPublisher(applicationContext, cameraId);
        publisher.put(new Bokeh(Bokeh.Value.OFF));
        publisher.put(new FaceIdentification(FaceIdentification.Value.OFF))
                .put(new FaceDetection(FaceDetection.Value.OFF));
        publisher.put(new SceneRecognition(SceneRecognition.Value.OFF));
        publisher.publish();

        CamLog.d("stopPreview Process [OUT]");
    }

    /**
     * Returns a 1x1 rect near the point, inside the active array. Rect.contains excludes the right
     * and bottom edges. For an array of (0,0,4000,3000), point (100,200) gives (100,200,101,201);
     * (3999,2999) fails the first test and gives (3998,2998,3999,2999); (5000,100) falls back to
     * the centre, giving (2000,1500,2001,1501).
     */
    protected Rect get1x1RectOnActiveArrayCoordinate(CameraInfo.CameraId cameraId, int centerX, int centerY) {
        Rect activeArray = PlatformCapability.getActiveArraySize(cameraId);
        if (activeArray.contains(centerX + 1, centerY + 1)) {
            return new Rect(centerX, centerY, centerX + 1, centerY + 1);
        } else if (activeArray.contains(centerX, centerY)) {
            return new Rect(centerX - 1, centerY - 1, centerX, centerY);
        } else {
            // if centerX,centerY is out of range, return normalization to center of area.
            int centerXactive = activeArray.centerX();
            int centerYactive = activeArray.centerY();
            return new Rect(centerXactive, centerYactive, centerXactive + 1, centerYactive + 1);
        }
    }

    /**
     * The holder is updated before the listener is notified, so the callback can read the new
     * value back from the holder.
     */
    protected void sendNotifyCaptureRequestHolderUpdated(DeviceStateContext context, CaptureRequestHolder holder, CaptureRequest.Key key, Object value) {
        holder.set(key, value);
        context.getCameraDeviceHandlerCallback().onUpdatedCaptureRequestHolder(key, value);
    }

    protected void sendNotifyCaptureRequestHolderUpdated(DeviceStateContext context, CaptureRequestHolder holder,
                                                         Map<CaptureRequest.Key, Object> params) {
        // Each entry is applied and notified separately, in the map's key iteration order; an
        // empty map does nothing.
        for (CaptureRequest.Key key : params.keySet()) {
            sendNotifyCaptureRequestHolderUpdated(context, holder, key, params.get(key));
        }
    }

    protected void sendNotifyOtherError(DeviceStateContext context,
                                        CameraDeviceHandler.CameraSessionId sessionId,
                                        CameraDeviceHandler.ErrorCode errorCode) {
        // The error is recorded in the context's error status before listeners are notified.
        context.getCameraErrorStatus().setOtherError();
        context.getCameraDeviceHandlerCallback().onCameraOtherErrorDetected(sessionId, errorCode);
    }

    @Override
    public void handleInitialize(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleCameraOpen(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleCameraClose(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleFinalize(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleEvfPrepared(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleCameraOpened(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleCameraClosed(DeviceStateContext context, Object... objects) {
        // Instead of being ignored, a close event is reported to the lifecycle as invalid;
        // objects[0] must be the CameraSessionId.
        CameraDeviceHandler.CameraSessionId sessionId = (CameraDeviceHandler.CameraSessionId) objects[0];
        context.getIDeviceStateMachineLifeCycle().onInvalid(sessionId);
    }

    @Override
    public void handleCaptureSessionReady(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleCaptureSessionConfigured(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleCreateSession(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleStartPreview(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleStopPreview(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleRequestPrepareSnapshot(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleRequestAutoFocus(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleCancelAutoFocus(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleOnPrepareSnapshotDone(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleOnAutoFocusRequested(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleOnAutoFocusDone(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleOnAutoFocusCanceled(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleCapture(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
        // Besides logging, the caller is told the snapshot was rejected, so a snapshot request
        // always gets an answer in states that do not override this.
        context.getCameraDeviceHandlerCallback().onSnapshotRequestRejected();
    }

    @Override
    public void handleCaptureBurst(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleSlowDownBurstCapture(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleFinishBurst(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleCancelPrepareSnapshot(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handlePrepareSnapshotCanceled(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleOnCaptureStarted(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleOnCaptureCompleted(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleOnPreCaptureDone(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleOnExposureDone(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleOnTakePictureDone(DeviceStateContext context, Object... objects) {
        // objects[0] is the captured image list and objects[1] the SnapshotRequest; after
        // delivering them the device status is published as still preview in any state.
        List imageList = (List) objects[0];
        SnapshotRequest request = (SnapshotRequest) objects[1];

        context.getCameraDeviceHandlerCallback().onCaptureDone(context.getCameraInfo().getSessionId(), imageList, request);

        new EachCameraStatusPublisher(context.getApplicationContext(), context.getCameraInfo().getCameraId())
                .put(new DeviceStatus(DeviceStatus.Value.STILL_PREVIEW)).publish();
    }

    @Override
    public void handleOnShutterProcessFail(DeviceStateContext context, Object... objects) {
        // objects[0] must be the SnapshotRequest whose shutter processing failed; it is forwarded
        // in any state.
        SnapshotRequest request = (SnapshotRequest) objects[0];
        context.getCameraDeviceHandlerCallback().onShutterProcessFail(request);
    }

    @Override
    public void handleOnReleaseImage(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleOnBurstCaptureDone(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleOnPrepareBurstDone(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleCaptureAfterObjectTracked(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleBurstCaptureAfterObjectTracked(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleOnObjectTrackingLost(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleOnObjectTracked(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleChangeSelectedFace(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleStartObjectTracking(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleStopObjectTracking(DeviceStateContext context, Object... objects) {
        // The stop request is remembered in the context even when this state ignores it, so
        // tracking can be stopped later.
        context.setNeedStopObjectTracking(true);
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleStartFaceDetection(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleStopFaceDetection(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleStartMonitorPoseRotation(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleStopMonitorPoseRotation(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleStartAutoFlashMonitoring(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleStopAutoFlashMonitoring(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleStartAutoFocusDistanceMonitoring(DeviceStateContext context, Object... objects) {
            // Checker registration and removal for focus distance, magnification, AE/AWB lock,
            // bokeh, low light and fallback works in every state unless overridden.
            context.setFocusDistanceChecker();
    }

    @Override
    public void handleStopAutoFocusDistanceMonitoring(DeviceStateContext context, Object... objects) {
        context.removeFocusDistanceChecker();
    }

    @Override
    public void handleStartFocusMagnificationResultMonitoring(DeviceStateContext context, Object... objects) {
        context.setFocusMagnificationResultChecker();
    }

    @Override
    public void handleStopFocusMagnificationResultMonitoring(DeviceStateContext context, Object... objects) {
        context.removeFocusMagnificationResultChecker();
    }

    @Override
    public void handleStartAeAwbLockStateMonitoring(DeviceStateContext context, Object... objects) {
        context.setAeAwbLockStateCheckerChecker();
    }

    @Override
    public void handleStopAeAwbLockStateMonitoring(DeviceStateContext context, Object... objects) {
        context.removeAeAwbLockStateCheckerChecker();
    }

    @Override
    public void handleStartBokehMonitoring(DeviceStateContext context, Object... objects) {
        context.setBokehResultChecker();
    }

    @Override
    public void handleStopBokehMonitoring(DeviceStateContext context, Object... objects) {
        context.removeBokehResultChecker();
    }

    @Override
    public void handleOnRequestPreviewFrameProvider(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleStartHistogramMonitoring(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleStopHistogramMonitoring(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleOnRequestHistogramPreviewFrame(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handlePrepareRecording(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleOnRecordSetOutputDone(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleStartRecording(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handlePauseRecording(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleResumeRecording(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleStopAudioRecording(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleStopRecording(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleOnRecordingDone(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleUpdateRequest(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleError(DeviceStateContext context, Object... objects) {
        // objects[0] must be a String and objects[1] an Integer, which is unboxed; the state
        // machine then moves to an error state carrying both values on the next getNextState.
        String errorDescription = (String) objects[0];
        int errorCode = (int) objects[1];
        setNextState(new DeviceStateError(errorDescription, errorCode));
    }

    @Override
    public void handleStartWbCustom(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleStopWbCustom(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleChangeLens(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleRequestHighPerformanceMode(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleStartLowLightStateMonitoring(DeviceStateContext context, Object... objects) {
        context.setLowLightStateChecker();
    }

    @Override
    public void handleStopLowLightStateMonitoring(DeviceStateContext context, Object... objects) {
        context.removeLowLightStateChecker();
    }

    @Override
    public void handleOnRecordingStopped(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleSetHalfFps(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleSetCoolMode(DeviceStateContext context) {
        // Cool mode is applied in any state; this is the only handler that takes no extra
        // arguments.
        context.setCoolMode();
    }

    @Override
    public void handleStartFallbackStateMonitoring(DeviceStateContext context, Object... objects) {
        context.setFallbackStateChecker();
    }

    @Override
    public void handleStopFallbackStateMonitoring(DeviceStateContext context, Object... objects) {
        context.removeFallbackStateChecker();
    }

    @Override
    public void handleForceFallbackOn(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleSetUserSoundSetting(DeviceStateContext context, Object... objects) {
        outputLogOfInvalidState(context);
    }

    @Override
    public void handleUpdateCameraParameters(DeviceStateContext context, Object... objects) {
        // objects[0] is the new CameraParameters and objects[1] the request holder; both replace
        // the context's copies, which later session builds and updates read.
        CameraParameters params = (CameraParameters) objects[0];
        CaptureRequestHolder requestHolder = (CaptureRequestHolder) objects[1];
        context.setCameraParameters(params);
        context.setCaptureRequestHolder(requestHolder);
    }

    /**
     * Lifecycle callback: Entry
     */
    @Override
    public void entry(DeviceStateContext context) {
        // Implemented in child class if necessary
    }

    /**
     * Lifecycle callback: Exit
     */
    @Override
    public void exit(DeviceStateContext context) {
        // Implemented in child class if necessary
    }
}
