/*
 * Prepares a media recorder and starts recording, or resumes it after a lens switch during
 * streaming, then hands over to the recording state. On a normal entry, handlePrepareRecording
 * builds and prepares the recorder on the recording surface. Next,
 * executeRepeatingRequestForRecording issues the repeating recording request, and
 * handleOnCaptureStarted starts the recorder and chooses the next state. Storage on an external
 * card delays the repeating request until handleOnRecordSetOutputDone. A stop that arrives before
 * the recorder has started is kept as a context flag, and handleOnCaptureStarted honours it. The
 * intelligent-active flag decides whether the session is stopped and triggered first, and whether
 * the next state begins ready to capture.
 */
package jp.co.draratro.mc.camera.device.state;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.media.AudioDeviceInfo;
import android.net.Uri;
import android.view.Surface;

import com.velnenor.camera.device.SomcCaptureRequestKeys;

import java.io.File;

import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.device.CameraParameters;
import jp.co.draratro.mc.camera.device.CaptureRequestHolder;
import jp.co.draratro.mc.camera.recorder.AudioDeviceManager;
import jp.co.draratro.mc.camera.recorder.RecorderController;
import jp.co.draratro.mc.camera.recorder.RecorderException;
import jp.co.draratro.mc.camera.recorder.RecorderFactory;
import jp.co.draratro.mc.camera.recorder.RecorderParameters;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.recorder.utility.Accessor;
import jp.co.draratro.mc.camera.storage.RequestFactory;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.storage.StorageUtil;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.RecordingUtil;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public class DeviceStateVideoStartRecording extends DeviceStateVideoBase {
    /**
     * Set when the stabilizer setting is intelligent active. It is read by
     * executeRepeatingRequestForRecording, by handleUpdateRequest, and when building the recording
     * state.
     */
    private boolean mIsiActEnabled;
    /**
     * True only between a prepare for external-card storage and the first set-output-done
     * callback. While it is set, every call to executeRepeatingRequestForRecording returns early.
     */
    private boolean mWaitSetOutputDoneBeforeStartRecording;
    /**
     * Arguments kept from construction and replayed in entry as the prepare extras.
     */
    private Object[] mObjects;
    private boolean mNeedStartRecordingInEntry;

    DeviceStateVideoStartRecording(boolean needStartRecordingInEntry, Object... objects) {
        super("StateVideoStartRecording");
        mNeedStartRecordingInEntry = needStartRecordingInEntry;
        mObjects = objects;
    }

    @Override
    public void entry(DeviceStateContext context) {
        // The normal path prepares a new recorder and starts only if asked to. The lens-switch
        // path skips preparing, keeps the existing recorder and issues the repeating request at
        // once.
        if (!context.isSwitchLensDuringStreaming()) {
            handlePrepareRecording(context, mObjects);
            if (mNeedStartRecordingInEntry) {
                handleStartRecording(context, mObjects[2]);
            }
        } else {
            handleStartRecording(context);
        }
    }

    @Override
    public void handleCameraClose(DeviceStateContext context, Object... extra) {
        setNextState(new DeviceStateCameraClosing());
    }

    @Override
    public void handleStartObjectTracking(DeviceStateContext context, Object... extra) {
        startObjectTracking(context, extra);
    }

    @Override
    public void handleOnObjectTracked(DeviceStateContext context, Object... extra) {
    }

    @Override
    public void handleOnObjectTrackingLost(DeviceStateContext context, Object... extra) {
    }

    @Override
    public void handleStopObjectTracking(DeviceStateContext context, Object... extra) {
        stopObjectTracking(context, extra);
    }

    @Override
    public void handleStopFaceDetection(DeviceStateContext context, Object... extra) {
        if (!context.removeFaceDetectionResultChecker()) {
            if (CamLog.DEBUG) {
                CamLog.d("FaceDetection is already stopped.");
            }
        }
    }

    @Override
    public void handleChangeSelectedFace(DeviceStateContext context, Object... extra) {
        changeSelectedFace(context, extra);
    }

    @Override
    public void handlePrepareRecording(DeviceStateContext context, Object... extra) {
        // During a lens switch the recorder already exists, so only a stop received during
        // streaming is replayed here, and its flag is then cleared.
        if (context.isSwitchLensDuringStreaming()) {
            if (context.isReceiveStopRquestDuringStreaming()) {
                handleStopRecording(context, false);
                context.setReceiveStopRquestDuringStreaming(false);
            }
            return;
        }
        // The extra layout is [0] saving request, [1] audio on, [2] profile, [3] write notifier,
        // [4] accessor, [5] cool mode.
        RequestFactory.VideoSavingRequestBuilder videoSavingRequest =
                (RequestFactory.VideoSavingRequestBuilder) extra[0];
        boolean isCoolMode = (boolean) extra[5];
        boolean isAudioRecordOn = (boolean) extra[1];
        RecordingProfile videoProfile = (RecordingProfile) extra[2];
        if (videoProfile == null) {
            CamLog.e("VideoProfile is null.");
            throw new RuntimeException("VideoProfile is null.");
        }
        Storage.StorageWriteNotifier storageWriteNotifier = (Storage.StorageWriteNotifier) extra[3];
        Accessor accessor = (Accessor) extra[4];
        // Video Saving Request
        context.setLastVideoSavingRequest(videoSavingRequest);
        // If the request has no explicit output URI, a file URI is built from its path.
        Uri uri = videoSavingRequest.getExtraOutput();
        if (uri == null) {
            uri = Uri.fromFile(new File(videoSavingRequest.getFilePath()));
        }

        CameraParameters param = context.getCameraParameters();
        if (param == null) {
            CamLog.w("CameraParameter is null.");
            return;
        }

        // Low-power mode needs frame-rate control, cool mode, and the power mode set to ultra-low;
        // if any one is missing it is false.
        boolean isLowPowerMode = PlatformCapability.isControlFpsAvailable(param.getCameraId())
                && isCoolMode
                && param.getPowerMode().equals("ultra-low");
        RecorderFactory.Parameters parameters = new RecorderFactory.Parameters(
                context.getRecorderListener(),
                videoProfile.getProgressInterval(),
                isAudioRecordOn,
                param.getVideoStabilizer(),
                isCoolMode,
                isLowPowerMode,
                RecordingUtil.shouldWaitStartSound(context.getApplicationContext()));
        String videoStabilizer = param.getVideoStabilizer();
        if (VideoStabilizer.INTELLIGENT_ACTIVE.getValue().equals(videoStabilizer)) {
            mIsiActEnabled = true;
        }
        // Any previous recorder is released before the new one is created and stored.
        context.releaseRecorder();
        RecorderController videoRecorder = RecorderFactory.create(
                context.getApplicationContext(),
                accessor,
                context.getUiThreadHandler(),
                parameters);

        if (videoRecorder == null) {
            CamLog.e("mVideoRecorder is null.");
            return;
        }
        context.setVideoRecorder(videoRecorder);
        videoRecorder.setStorageWriteNotifier(storageWriteNotifier);

        // Recorder Parameter
        boolean isAudioSourceAvailable = !RecordingUtil.isAudioPolicyActive(context.getApplicationContext());
        if (CamLog.DEBUG) {
            CamLog.d("invoked uri:" + uri + " audio-record-enabled:" + isAudioSourceAvailable);
        }
        // Streaming orientation stays 0 unless the camera supports it, in which case the request
        // orientation is used.
        int streamingOrientation = 0;
        if (PlatformCapability.isVideoStreamOrientationSupported(param.getCameraId())) {
            streamingOrientation = videoSavingRequest.mCommonStatus.orientation;
        }
        RecorderParameters recorderParameters =
                new RecorderParameters.Builder(uri, videoProfile, context.getLastVideoSavingRequest())
                        .setLocation(videoSavingRequest.mCommonStatus.location)
                        .setMaxDuration((int) videoSavingRequest.mVideoStatus.maxDurationMills)
                        .setMaxFileSize(videoSavingRequest.mVideoStatus.maxFileSizeBytes)
                        .setMicrophoneEnabled(isAudioSourceAvailable)
                        .setOrientationHint(videoSavingRequest.mCommonStatus.orientation)
                        .setHdr(param.getVideoHdr() == VideoHdr.HDR_ON)
                        .setDataSpace(videoProfile.getDataSpace())
                        .setAudioDeviceInfo(videoSavingRequest.getVideo().mAudioDeviceInfo)
                        .setStreamingOrientation(streamingOrientation)
                        .build();
        // Preparing needs the recording surface, so a missing surface aborts with an exception.
        Surface recordingSurface = context.getSurfaceInfo().getRecordingSurface();
        if (recordingSurface == null) {
            CamLog.e("mRecordingSurface is not created");
            throw new RuntimeException();
        }
        // For an external card the repeating request waits until the recorder reports that its
        // output is set.
        if (recorderParameters.videoSavingRequest().getStorageType()
                == Storage.StorageType.EXTERNAL_CARD) {
            mWaitSetOutputDoneBeforeStartRecording = true;
        }
        boolean ret = videoRecorder.prepare(
                recorderParameters,
                recordingSurface
        );
        // If prepare fails, the recorder is released and the failure is reported; the state does
        // not change here.
        if (!ret) {
            CamLog.e("Failed to prepare MediaRecorder.");
            context.releaseRecorder();
            context.getCameraDeviceHandlerCallback().onStartRecordingFailed();
        }
    }

    @Override
    public void handleOnRecordSetOutputDone(DeviceStateContext context, Object... extra) {
        // The flag is cleared before the call, because otherwise
        // executeRepeatingRequestForRecording would return at once. Callbacks that arrive when
        // nothing is waiting are ignored.
        if (mWaitSetOutputDoneBeforeStartRecording) {
            mWaitSetOutputDoneBeforeStartRecording = false;
            executeRepeatingRequestForRecording(context);
        }
    }

    @Override
    public void handleStartRecording(DeviceStateContext context, Object... extra) {
        executeRepeatingRequestForRecording(context);
    }

    /**
     * Before the repeating recording request, intelligent active stops the current repeating
     * request and sets the trigger. An IllegalStateException is rethrown unless a camera error is
     * already recorded, in which case it is only logged.
     */
    private void executeRepeatingRequestForRecording(DeviceStateContext context) {
        if (mWaitSetOutputDoneBeforeStartRecording) {
            return;
        }
        if (mIsiActEnabled) {
            CameraCaptureSession captureSession = context.getCaptureSessionInfo().captureSession;
            try {
                captureSession.stopRepeating();
            } catch (CameraAccessException e) {
                CamLog.e("session.stopRepeating() CameraAccessException: ", e);
            } catch (IllegalStateException e) {
                if (!context.getCameraErrorStatus().isErrorCaused()) {
                    throw e;
                } else {
                    CamLog.e("session.stopRepeating() IllegalStateException: ", e);
                }
            }
            setIntelligentActiveTrigger(context, 1, false);
        }
        repeatingRequestForRecording(context, true, mIsiActEnabled);
        context.setSavingRequestBuilder();
    }

    @Override
    public void handleOnCaptureStarted(DeviceStateContext context, Object... extra) {

        if (context.isSwitchLensDuringStreaming()) {
            if (context.isReceiveStopRquestDuringStreaming()) {
                handleStopRecording(context, false);
                context.setReceiveStopRquestDuringStreaming(false);
                return;
            }
            CameraParameters param = context.getCameraParameters();
            if (param == null) {
                CamLog.w("CameraParameter is null.");
                return;
            }
            String videoStabilizer = param.getVideoStabilizer();
            if (VideoStabilizer.INTELLIGENT_ACTIVE.getValue().equals(videoStabilizer)) {
                mIsiActEnabled = true;
            }
        }
        // With intelligent active the recording state starts not ready, so snapshots and stops
        // wait for its first completed capture.
        boolean isCaptureReady = !mIsiActEnabled;
        // On the normal path the recorder starts here and the camera audio restriction is set. If
        // start fails, the recorder is released, the failure is reported, and the file already
        // created is deleted if the request has a path. A failed delete is only logged.
        if (!context.isSwitchLensDuringStreaming()) {
            RecorderController recorder = context.getVideoRecorder();
            if (recorder == null) {
                CamLog.e("mVideoRecorder is null");
                return;
            }
            try {
                recorder.start();
                setCameraAudioRestriction(context.getCameraInfo().getCameraDevice(), true);
            } catch (RecorderException e) {
                CamLog.e("mMediaRecorder.start() fail.");
                context.releaseRecorder();
                context.getCameraDeviceHandlerCallback().onStartRecordingFailed();
                RequestFactory.VideoSavingRequestBuilder videoSavingRequest = context.getLastVideoSavingRequest();
                if (videoSavingRequest.getFilePath() != null) {
                    try {
                        StorageUtil.deleteVideoFile(videoSavingRequest.getStorageType(), videoSavingRequest.getFilePath());
                    } catch (Exception ex) {
                        CamLog.e("startRecording: [Unable to delete empty media file.]");
                    }
                }
                return;
            }
            // A stop that arrived before the recorder started is carried out now, by going
            // straight to the stop state without flush.
            if (context.isReceiveStopRquestDuringStreaming()) {
                context.setReceiveStopRquestDuringStreaming(false);
                setNextState(new DeviceStateVideoStopRecording(false));
                return;
            }
            setNextState(new DeviceStateVideoRecording(isCaptureReady));
        } else {
            // On the lens-switch path a recorder is resumed only if it is paused. The repeating
            // request is sent again, the preferred audio device is set, and the recorder is
            // resumed before the state changes. A resume failure becomes a RuntimeException.
            RecorderController recorder = context.getVideoRecorder();
            if (recorder != null) {
                try {
                    if (recorder.isPaused()) {
                        executeRepeatingRequestForRecording(context);
                        context
                                .getVideoRecorder()
                                .setPreferredDevice(
                                        getAudioDeviceInfo(context.getLastVideoSavingRequest()));
                        recorder.resume(context.isSwitchLensDuringStreaming());
                        setCameraAudioRestriction(context.getCameraInfo().getCameraDevice(), true);
                        setNextState(new DeviceStateVideoRecording(isCaptureReady));
                    }
                } catch (RecorderException e) {
                    throw new RuntimeException("resumeRecording():[Failed to resume MediaRecorder.]");
                }
            }
        }
    }

    @Override
    public void handleStopRecording(DeviceStateContext context, Object... extra) {
        // The extra layout is [0] flush.
        boolean needFlush = (boolean) extra[0];
        if (!context.isSwitchLensDuringStreaming()) {
            // A recorder that has not started yet (a quick record released at once) is stopped
            // once it has, so the recording ends as any other.
            RecorderController recorder = context.getVideoRecorder();
            if (recorder != null && !recorder.isRecording() && !recorder.isPaused()) {
                context.setReceiveStopRquestDuringStreaming(true);
                return;
            }
            // The recorder is recording or paused, so it is stopped here and the device returns to
            // preview.
            stopRecorder(context);
            setNextState(new DeviceStateVideoPreview(true));
        } else {
            // During a lens switch the recording state is not entered, and the stop goes through
            // the stop state.
            setNextState(new DeviceStateVideoStopRecording(needFlush, true));
        }
    }

    @Override
    public void handleUpdateRequest(DeviceStateContext context, Object... extra) {
        // Repeats the recording request with the current intelligent-active flag, so updates made
        // before the recorder starts keep the same setup.
        repeatingRequestForRecording(context, true, mIsiActEnabled);
    }

    /**
     * The request's audio device is used only if the manager treats it as an external microphone.
     * Otherwise the manager's device for false is returned.
     */
    private AudioDeviceInfo getAudioDeviceInfo(RequestFactory.VideoSavingRequestBuilder request) {
        AudioDeviceManager manager = AudioDeviceManager.getInstance();
        AudioDeviceInfo aInfo = request.getVideo().mAudioDeviceInfo;
        if (aInfo != null && manager.isExternalMic(aInfo)) {
            return aInfo;
        }
        return manager.getAudioDeviceInfo(false);
    }

    @Override
    public void handleForceFallbackOn(DeviceStateContext context, Object... extra) {
        // A copy is used so the shared request holder keeps its values. The key is sent in a
        // single one-time request.
        CaptureRequestHolder requestHolder = context.copyCaptureRequestHolder();
        requestHolder.set(SomcCaptureRequestKeys.SONYMOBILE_LOGICAL_MULTI_CAMERA_FALLBACK_MODE, 2);
        setOneTimeRequest(context, requestHolder, null);
    }

}
