package jp.co.draratro.mc.camera;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.Rect;
import android.media.AudioDeviceInfo;
import android.util.Size;
import android.view.Surface;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.controller.ChapterThumbnail;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult;
import jp.co.draratro.mc.camera.recorder.RecordingProfile;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.storage.RequestFactory;

/**
 * Camera controller interface which supports open, close and operations related to camera
 * device.
 */
public interface CameraAccessor {
    /**
     * Sets surface for Camera Device.
     *
     * @param surface
     * @param surfaceSize
     */
    void setSurface(@Nullable Surface surface, @Nullable Size surfaceSize);

    /**
     * Stops preview.
     */
    void stopPreview();

    /**
     * Applies changed camera setting to output.
     *
     * @param changedKeys
     * @param settings
     * @param callback
     */
    void applyChangedSetting(
            @NonNull List<String> changedKeys, @NonNull CameraSettingsHolder settings,
            @Nullable PreviewCallback callback);

    /**
     * Switches camera and mode.
     *
     * @param settings
     * @param callback
     */
    void switchModeAndCamera(
            @NonNull CameraSettingsHolder settings, @NonNull ModeAndCameraSwitchCallback callback);

    /**
     * Restarts preview session.
     *
     * @param settings
     * @param callback
     */
    void restartPreviewSession(
            @NonNull CameraSettingsHolder settings, @Nullable PreviewCallback callback);

    /**
     * Prepares surface switch.
     */
    void prepareSurfaceSwitch(@NonNull SurfaceSwitchCallback surfaceSwitchCallback);

    /**
     * Switches lens during streaming.
     *
     * @param settings
     * @param callback
     * @param newLensId
     */
    void switchLensDuringStreaming(
            @NonNull CameraSettingsHolder settings,
            @NonNull ModeAndCameraSwitchCallback callback, @NonNull CameraInfo.CameraId newLensId);

    /**
     * Close Camera Device.
     */
    void closeCamera();

    /**
     * Close Camera Device.
     *
     * @param callback
     */
    void closeCamera(@NonNull CameraDeviceClosedCallback callback);

    /**
     * Requests high performance mode.
     *
     * @param isHighPerformance
     */
    void requestHighPerformanceMode(boolean isHighPerformance);

    // -------------------------------------------------------------------
    // capture

    /**
     * Starts capture snapshot picture.
     *
     * @param requestCaptureParam
     * @param requestCallback
     * @param isHighSpeedShutter
     */
    void startCapture(RequestCaptureParam requestCaptureParam,
            CaptureCallback requestCallback, boolean isHighSpeedShutter);

    /**
     * Start burst capture
     *
     * @param requestCaptureParam
     * @param captureCallback
     */
    void startBurstCaptures(@NonNull RequestCaptureParam requestCaptureParam,
            @Nullable CaptureCallback captureCallback);

    /**
     * Cancels prepare capture.
     */
    void cancelPrepareCapture(boolean discardImages);

    /**
     * Cancel existing capture
     */
    void cancelCapture();

    /**
     * Prepares capture snapshot picture.
     *
     * @param callback
     * @param isFlashOn
     */
    void prepareCapture(@Nullable AutoFocusCallback callback, boolean isFlashOn);

    void registerPrepareCaptureCallback(@Nullable PrepareCaptureCallback callback);

    // -------------------------------------------------------------------
    // recording

    /**
     * Prepare recording.
     *
     */
    void prepareRecording();

    /**
     * Set the profile setting for video recording.
     *
     * @param recordingProfile
     */
    void setRecordingProfile(RecordingProfile recordingProfile);

    void registerRecordingCallback(@Nullable RecordingCallback callback);

    void setTorch(boolean on);

    /**
     * Start video recording process.
     */
    void startRecording(RequestRecordingParam recordingParam);

    /**
     * Pause video recording process.
     */
    void pauseRecording();

    /**
     * Resume video recording process.
     */
    void resumeRecording();

    /**
     * Stop video recording process.
     */
    void stopRecording();

    /**
     * Enables YUV frame draw mode.
     */
    void enableYuvFrameDrawMode();

    /**
     * Disables YUV frame draw mode.
     */
    void disableYuvFrameDrawMode();

    /**
     * Start focus magnification result callback
     */
    void startFocusMagnificationResultMonitoring();

    /**
     * Stop focus magnification result callback
     */
    void stopFocusMagnificationResultMonitoring();

    /**
     * Start ae/awb lock state callback
     */
    void startAeAwbLockStateDetection();

    /**
     * Stop ae/awb lock state callback
     */
    void stopAeAwbLockStateDetection();

    /**
     * Start monitoring fallback state.
     */
    void startMonitorFallbackState();
    /**
     * Stop monitoring fallback state.
     */
    void stopMonitorFallbackState();

    /**
     * Forces fallback on.
     */
    void forceFallbackOn();

    /**
     * Set apertureDetectListener.
     */
    void setApertureDetectListener(@Nullable CameraStatusNotifier.ApertureDetectListener listener);

    /**
     * Set focusDistanceListener.
     */
    void setFocusDistanceListener(@Nullable CameraStatusNotifier.FocusDistanceListener listener);

    /**
     * Set bokehResultListener.
     */
    void setBokehResultListener(@Nullable CameraStatusNotifier.BokehResultListener listener);

    /**
     * Set autoFlashListener.
     */
    void setAutoFlashListener(CameraStatusNotifier.AutoFlashListener listener);

    /**
     * Set listener for SIS detection.
     * @param listener
     */
    void setSsIsoEvDetectListener(CameraStatusNotifier.SsIsoEvDetectListener listener);

    /**
     * Set listener for HandShutterDetection detection.
     * @param listener
     */
    void setHandShutterDetectionListener(CameraStatusNotifier.HandShutterDetectionListener listener);

    void setDeviceListener(CameraStatusNotifier.DeviceListener listener);

    /**
     * Set AutoHdr recognitionListener
     * @param listener
     */
    void setAutoHdrListener(CameraStatusNotifier.AutoHdrListener listener);

    /**
     * Set cropRegionListener.
     */
    void setCropRegionListener(@Nullable CameraStatusNotifier.CropRegionListener listener);

    /**
     * Set QrCode DetectionListener.
     */
    void setQrDetectListener(CameraStatusNotifier.QrCodeDetectListener listener);

    /**
     * Set FaceDetectionListener.
     *
     * @param listener the listener to register
     */
    void setFaceDetectListener(@Nullable CameraStatusNotifier.FaceDetectListener listener);

    /**
     * Set FocusMagnificationResultListener.
     */
    void setFocusMagnificationResultListener(@Nullable CameraStatusNotifier.FocusMagnificationResultListener listener);

    /**
     * Start face detection.
     *
     * @param faceDetection the face detection settings. see {@link FaceDetection}'s children.
     */
    void startFaceDetection(@NonNull FaceDetection faceDetection);

    /**
     * Stop face detection.
     */
    void stopFaceDetection();

    /**
     * Start hand detection.
     */
    void startHandDetection();

    /**
     * Stop hand detection.
     */
    void stopHandDetection();

    /**
     * Set HistogramUpdateListener.
     */
    void setHistogramUpdateListener(@Nullable CameraStatusNotifier.HistogramUpdateListener listener);

    /**
     * Set PoseRotationListener.
     */
    void setPoseRotationListener(@Nullable CameraStatusNotifier.PoseRotationResultListener listener);
    /**
     * Start PoseRotation monitoring.
     */
    void startMonitorPoseRotation();
    /**
     * Stop PoseRotation monitoring.
     */
    void stopMonitorPoseRotation();
    // -------------------------------------------------------------------
    // focus lock

    /**
     * Focus lock.
     */
    void lockAutoFocus(AutoFocusCallback autoFocusCallback);

    /**
     * Unlock focus.
     */
    void unlockAutoFocus();

    /**
     * Start monitoring low light state.
     */
    void startMonitorLowLightState();
    /**
     * Counterpart of startMonitorLowLightState.
     */
    void stopMonitorLowLightState();
    void startQrScan();
    void stopQrScan();
    // -------------------------------------------------------------------
    // auto white balance lock

    /**
     * Auto white balance lock.
     */
    void lockAutoWhiteBalance();

    /**
     * Unlock auto white balance.
     */
    void unlockAutoWhiteBalance();

    /**
     * Start custom WB setup process.
     *
     * @param callback        The callback to be invoke when get WB Custom state changed.
     */
    void startWbCustom(@NonNull final WbCustomStateChangedCallback callback);

    /**
     * Stop custom WB setup process.
     */
    void stopWbCustom();

    /**
     * Touch Focus position and restart scanning.
     *
     * @param rectTouch
     * @param pushAfLock
     * @param isAfLocked
     * @param autoMetering
     * @param autoFocusCallback
     */
    void setFocusPosition(Rect rectTouch, boolean pushAfLock, boolean isAfLocked, Metering autoMetering, FocusArea autoFocusArea, AutoFocusCallback autoFocusCallback);

    /**
     * Touch Focus clear.
     *
     * @param clearAfLock
     * @param autoFocusArea
     * @param autoMetering
     */
    void clearTouchFocus(final FocusArea autoFocusArea, final Metering autoMetering, boolean clearAfLock);

    /**
     * @param initial
     * @param autosaveEnabled
     */
    void applyShutterSoundSetting(boolean initial, boolean autosaveEnabled);

    /**
     * Starts object tracking.
     *
     * @param trackerBounds
     * @param currentFocusMode
     * @param autoMetering
     * @param callback
     */
    void startObjectTracking(Rect trackerBounds, FocusMode currentFocusMode, Metering autoMetering, ObjectTrackingCallback callback);

    /**
     * Stops object tracking.
     *
     * @param autoMetering
     */
    void stopObjectTracking(Metering autoMetering);

    /**
     * Preparation for object tracking.
     */
    void prepareObjectTracking();

    /**
     *
     * @param selectPoint
     */
    void selectFace(final Point selectPoint);

    /**
     * Requests monitoring histogram
     */
    void requestStartHistogramMonitoring();
    /**
     * Counterpart of requestStartHistogramMonitoring.
     */
    void requestStopHistogramMonitoring();

    /**
     * Force low power mode
     */
    void setLowPowerMode();

    /**
     * Force ultra low power mode
     */
    void setUltraLowPowerMode();

    /**
     * Clears focus.
     */
    void clearFocus();

    /**
     * camera device callback(listener) when camera device is closed reguest.
     */
    interface CameraDeviceClosedCallback {
        /**
         * called when camera device is closed.
         */
        void onCameraDeviceClosed();
    }

    /**
     * Burst queueing count updated callback
     *
     * @param burstQueueingCountUpdatedListener
     */
    void setBurstQueueingCountUpdatedListener(
            @Nullable CameraStatusNotifier.BurstQueueingCountUpdatedListener burstQueueingCountUpdatedListener);

    /**
     * Set Low light state callback
     *
     * @param lowLightStateListener the listener
     */
    void setLowLightStateListener(@Nullable CameraStatusNotifier.LowLightStateListener lowLightStateListener);

    /**
     * Set Fallback state listener
     *
     * @param fallbackStateListener the listener
     */
    void setFallbackStateListener(@Nullable CameraStatusNotifier.FallbackStateListener fallbackStateListener);

    /**
     * Set aeAwbLockState Detect Listener.
     *
     * @param listener the listener to register
     */
    void setAeAwbLockStateListener(@Nullable CameraStatusNotifier.AeAwbLockStateListener listener);

    /**
     * Callback to Fragment SurfaceSwitch Callback
     */
    interface SurfaceSwitchCallback {
        /**
         * Single abstract method, so a lambda may implement it. prepareSurfaceSwitch requires a
         * non-null instance.
         */
        void onPrepared();
    }

    /**
     * Callback to Fragment ObjectTracking Callback
     */
    interface ObjectTrackingCallback {
        /**
         * Single abstract method, so a lambda may implement it; startObjectTracking takes it as
         * its callback. final on an interface parameter binds nothing on implementations.
         */
        void onObjectTracked(final Rect trackedRect, boolean isObjectFlagged, boolean isTouch);
    }

    /**
     * Callback to notify WB custom state changed.
     */
    interface WbCustomStateChangedCallback {
        /**
         * Single abstract method, so a lambda may implement it. startWbCustom requires a non-null
         * instance.
         */
        void onWbCustomStateChanged(CaptureResultNotifier.WbCustomStatus wb_custom_status, int[] wb_wb_gain_frame_center, float wb_wb_gain_r, float wb_wb_gain_b, String wb_wb_info);
    }

    /**
     * Switch lens state callback to notify whether the requested lens switch is completed or not during updating streaming request.
     */
    interface SwitchLensStateCallback {
        /**
         * Also inherited by ModeAndCameraSwitchCallback. Adding a method here forces every
         * implementer of that callback to add it too.
         */
        void onSwitchedLensDuringStreaming();
    }

    /**
     * Callback to previewSession.
     */
    interface PreviewCallback {
        /**
         * called when the preview started.
         */
        void onPreviewStarted();
    }

    /**
     * Callback to notify capture status.
     */
    interface CaptureCallback extends ReadyStateCallback {

        /**
         * notify if burst shutter action is started.
         * @param requestId
         */
        void onBurstShutterAction(int requestId);

        /**
         * notify if burst shutter action is done.
         * @param requestId
         */
        void onBurstShutterDone(int requestId);

        /**
         * notify if burst capture is done.
         * @param requestId
         */
        void onBurstCaptureDone(int requestId);

        /**
         * notify if burst capture has been rejected.
         * @param requestId
         * @param reason
         */
        void onBurstCaptureRejected(int requestId, int reason);

        /**
         * notify if pre-capturing has been requested.
         * @param requestId
         */
        void onPreCaptureRequested(int requestId);

        /**
         * notify that prepare capture for burst has been done.
         * @param requestId
         */
        void onPrepareBurstDone(int requestId);

        /**
         * notify if snapshot request is discarded.
         * @param requestId
         */
        void onDiscardedSnapshotRequest(int requestId);

        /**
         * notify if shutter action is started.
         * @param requestId
         */
        void onShutterAction(int requestId);

        /**
         * notify if capture request is done.
         *
         * @param requestId
         */
        void onSnapshotRequestDone(int requestId, @Nullable Bitmap bitmap);

        /**
         * notify if store data request is finished.
         *
         * @param requestId
         * @param result
         */
        void onStoreFinished(int requestId, @NonNull StoreDataResult result);

        /**
         * notify if store data request failed.
         *
         * @param requestId
         * @param result
         */
        void onStoreError(int requestId, @NonNull StoreDataResult result);

        /**
         * notify if exposure has started.
         *
         * @param requestId
         * @param exposureTime
         * @param samePhaseContinuousCapturing
         * @param relatedCaptureRunning
         */
        void onExposureStarted(int requestId, int exposureTime,
                boolean samePhaseContinuousCapturing, boolean relatedCaptureRunning);

        /**
         * notify if exposure is finished.
         * "Exposure" is from finish of AF request to finish of AE request
         * (start of camera HAL's exposure).
         * @param requestId
         */
        void onExposureDone(int requestId);

        /**
         * Capturing finished.
         * @param requestId
         */
        void onCapturingFinished(int requestId);
    }

    /**
     * AutoFocus Callback.
     */
    interface AutoFocusCallback {
        /**
         * lensRelated Callback(listener) to notify the autoFocusDone state(enable or disable).
         *
         * @param focusResult focus result.
         * @param foundFocus shutter available.
         */
        void onAutoFocusDone(int focusResult, boolean foundFocus, int afMode);

        /**
         * notify focusView Status for displaying.
         *
         * @param foundFocus found focused of not.
         * @param areas focus matrix.
         */
        void onFocusAreaUpdated(boolean foundFocus, @Nullable Rect[] areas);

        /**
         * Unlike onAutoFocusDone, this carries no result. lockAutoFocus, prepareCapture and
         * setFocusPosition all take this callback type, so every one of their implementers must
         * define it.
         */
        void onAutoFocusCanceled();
    }

    /**
     * callback to notify recording status
     */
    interface RecordingCallback extends ReadyStateCallback {
        /**
         * Implicitly static. onRecordError receives one of these together with an int detail,
         * where 0 means no detail.
         */
        enum RecordingErrorCode {
            RECORD_ERROR_CODE_UNKNOWN,
            ERROR_IN_USE_BY_ANOTHER_APPLICATION
        }

        /**
         * notify if start recording.
         * When "sound recording" or "video + shutter pressed video + sound recording" mode is
         * chosen with mic permission is available, "audio" is true.
         * In other mode, "audio" is false.
         * @param audio is mic permission is available
         */
        void onRecordingStarted(boolean audio);

        /**
         * Notify if recording finished or video storage saving finished.
         *
         * @param requestBuilder VideoSavingRequestBuilder
         */
        void onRecordFinished(@NonNull RequestFactory.VideoSavingRequestBuilder requestBuilder);

        /**
         * Notify that video and thumbnail storage saving finished.
         *
         * @param result storage saving result
         */
        void onStoreFinished(@NonNull StoreDataResult result);

        /**
         * Notify that video or thumbnail storage saving failed.
         */
        void onStoreError();

        /**
         * Notify that failed to start recording.
         */
        void onStartRecordingFailed();

        /**
         * Notify that failed to recording.
         *
         * @param errorCode error code
         * @param errorDetail error detail. 0 means no detail.
         */
        void onRecordError(RecordingErrorCode errorCode, int errorDetail);

        /**
         * Notify to maximum duration is reached while recording.
         */
        void onNotifyMaxDurationReached();

        /**
         * Notify to maximum file size is reached while recording.
         */
        void onNotifyMaxFileSizeReached();

        /**
         * Notify to add chapter information while video recording.
         *
         * @param image the representative thumbnail image for the chapter.
         */
        void onAddVideoChapter(ChapterThumbnail image);
    }

    /**
     * capture control callback to notify prepare capture
     */
    interface PrepareCaptureCallback {

        /**
         * when prepare snapshot finished.
         */
        void onPrepareSnapshotDone();

        /**
         * when prepare snapshot cancelled.
         */
        void onPrepareSnapshotCancelled();

        /**
         * notify cancel prepare capture happened.
         */
        void onCancelPrepareSnapshot();
    }

    /**
     * Interface for notifying the change to ready state.
     */
    interface ReadyStateCallback {

        /**
         * Called when the state changes to ready.
         */
        void onChangeToReady();
    }

    /**
     * Interface for notifying with callback, status of switching Camera Device.
     */
    interface ModeAndCameraSwitchCallback extends ReadyStateCallback, PreviewCallback, SwitchLensStateCallback {

        /**
         * Called when new settings is applied.
         *
         * @param success true if all settings applied
         */
        void onNewSettingsApplied(boolean success);

        /**
         * Called when camera device is closed.
         */
        void onCameraDeviceClosed();

        /**
         * Called when switching physical camera settings.
         */
        void onAccepted();

        /**
         * Called when switching physical camera settings.
         */
        void onDenied();

        /**
         * Called when media remain saving request is found.
         *
         * @param requestCount requestCount
         * @param photoSaving  photo request is exist or not
         */
        void onRemainSavingMediaFound(int requestCount, boolean photoSaving);

        /**
         * Called when media saving finished.
         */
        void onSavingMediaCompleted();

        /**
         * Called when media saving progress update
         *
         * @param completedCount completedCount
         * @param totalCount     totalCount
         */
        void onRemainSavingProgress(int completedCount, int totalCount);

        /**
         * Called when surface size should be change.
         */
        void onReadyToResizeSurface();

        /**
         * Called when media saving waiting blocked by timeout. Forced resume
         */
        void onResumeTimeout();

        /**
         * Called indicate preview was stopped.
         */
        void onPreviewStopped();
    }
    /**
     * Interface for notifying QR code detection result.
     */
    interface QrDetectCallback {
        /**
         * Callback to notify qrDetected.
         *
         * @param url
         */
        void onDetected(@NonNull String url);

        /**
         * Called when QR result canceled.
         *
         * @param request
         */
        void onCanceled(int request);
    }

    /**
     * Set RecordingProgressListener.
     */
    void setRecordingProgressListener(@Nullable CameraStatusNotifier.RecordingProgressListener listener);
    // -------------------------------------------------------------------
    // recordingCreateJob

    /**
     * Parameters for starting video recording.
     */
    class RequestRecordingParam {
        /**
         * Fields are public and not final, so any holder may change a param after build(). Nothing
         * here records or checks such changes.
         */
        public RecordingProfile profile;

        public Rect videoRect;

        public String mimeType;

        public String fileExtension;

        public long maxFileSizeBytes;

        public long maxDurationMills;

        public boolean isSlowMotion;

        public int requestId;

        public AudioDeviceInfo audioDeviceInfo;

        public int recordingOrientation;

        /**
         * Private so params are made only through Builder.build(). The nested Builder may call it
         * because both belong to the same top-level type.
         */
        private RequestRecordingParam(RecordingProfile profile, Rect videoRect, String mimeType, String fileExtension, long maxFileSizeBytes, long maxDurationMills, boolean isSlowMotion, int requestId, AudioDeviceInfo audioDeviceInfo, int recordingOrientation) {
            this.profile = profile;
            this.videoRect = videoRect;
            this.mimeType = mimeType;
            this.fileExtension = fileExtension;
            this.maxFileSizeBytes = maxFileSizeBytes;
            this.maxDurationMills = maxDurationMills;
            this.isSlowMotion = isSlowMotion;
            this.requestId = requestId;
            this.audioDeviceInfo = audioDeviceInfo;
            this.recordingOrientation = recordingOrientation;
        }

        /**
         * Setters may be called in any order. A field never set keeps its default here: null for
         * objects, 0 for both limits, false for slow motion, and -1 for request id and
         * orientation.
         */
        public static class Builder {
            private RecordingProfile profile = null;

            private Rect videoRect = null;

            private String mimeType = null;

            private String fileExtension = null;

            /**
             * Stays 0 when never set. build() passes the value on unchanged, and its meaning is
             * left to whoever reads it.
             */
            private long maxFileSizeBytes = 0L;

            private long maxDurationMills = 0L;

            private boolean isSlowMotion = false;

            private int requestId = -1;

            private AudioDeviceInfo audioDeviceInfo = null;

            private int recordingOrientation = -1;

            /**
             * Checks nothing: a Builder with no setter called still yields a param full of
             * defaults. Each call makes a new param from the current values, so setters called
             * later leave earlier results alone. Objects such as profile, videoRect and
             * audioDeviceInfo are shared by reference, not copied.
             */
            public RequestRecordingParam build() {
                // Arguments go by position. maxFileSizeBytes and maxDurationMills are both long
                // and sit side by side, so swapping them here or in the constructor still compiles
                // and silently mixes up the two limits.
                return new RequestRecordingParam(profile, videoRect, mimeType, fileExtension, maxFileSizeBytes, maxDurationMills, isSlowMotion, requestId, audioDeviceInfo, recordingOrientation);
            }

            /**
             * Setters accept null and return this, so calls can be chained. Calling one twice
             * keeps only the last value.
             */
            public Builder setProfile(RecordingProfile setProfile) {
                profile = setProfile;
                return this;
            }

            public Builder setVideoRect(Rect setVideoRect) {
                videoRect = setVideoRect;
                return this;
            }

            public Builder setMimeType(String setMimeType) {
                mimeType = setMimeType;
                return this;
            }

            public Builder setFileExtension(String setFileExtension) {
                fileExtension = setFileExtension;
                return this;
            }

            public Builder setMaxFileSizeBytes(long setMaxFileSizeBytes) {
                maxFileSizeBytes = setMaxFileSizeBytes;
                return this;
            }

            public Builder setMaxDurationMills(long setMaxDurationMills) {
                maxDurationMills = setMaxDurationMills;
                return this;
            }

            public Builder setSlowMotion(boolean setSlowMotion) {
                isSlowMotion = setSlowMotion;
                return this;
            }

            public Builder setRequestId(int setRequestId) {
                requestId = setRequestId;
                return this;
            }

            public Builder setAudioDeviceInfo(AudioDeviceInfo setAudioDeviceInfo) {
                audioDeviceInfo = setAudioDeviceInfo;
                return this;
            }

            public Builder setRecordingOrientation(int setRecordingOrientation) {
                recordingOrientation = setRecordingOrientation;
                return this;
            }
        }
    }

    /**
     * Plain holder with public, mutable fields. Nested types of an interface are implicitly public
     * and static, so this needs no outer instance.
     */
    class RequestCaptureParam {
        public int requestId;
        public long shutterTime;

        /**
         * Same as the two-argument form with a shutterTime of 0. For example, new
         * RequestCaptureParam(5) matches new RequestCaptureParam(5, 0L) field by field.
         */
        public RequestCaptureParam(int id) {
            requestId = id;
            shutterTime = 0;
        }

        public RequestCaptureParam(int id, long shutterTime) {
            requestId = id;
            this.shutterTime = shutterTime;
        }
    }
}
