// Stands in for the phone's camera capture session (CameraCaptureSessionImpl and the camera HAL behind
// it): configured outputs, a frame loop at 30 fps of the run's clock for repeating requests with one-shot
// requests ahead of it, results computed from each request, and images for the surfaces it targets.
package phone.camera;

import android.graphics.Bitmap;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.impl.CameraMetadataNative;
import android.hardware.camera2.impl.PhysicalCaptureResultInfo;
import android.hardware.camera2.params.Face;
import android.hardware.camera2.params.MeteringRectangle;
import android.hardware.camera2.params.OutputConfiguration;
import android.location.Location;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.util.Rational;
import android.view.Surface;

import com.velnenor.camera.device.SomcCaptureRequestKeys;
import com.velnenor.camera.device.SomcCaptureResultKeys;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.util.ReflectionHelpers;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicInteger;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.MemoryCacheImageOutputStream;

/** A capture session of the phone's camera. */
class PhoneCaptureSession extends CameraCaptureSession {
    private static final long FRAME_INTERVAL_MS = 33;
    /**
     * Under auto exposure, every result reports this exposure time and AUTO_SENSITIVITY whatever
     * the scene, where a real camera's auto exposure changes both with the light.
     */
    private static final long AUTO_EXPOSURE_TIME_NS = 16_666_666L;
    private static final int AUTO_SENSITIVITY = 100;
    /** The frames a precapture sequence meters for, as AE and AWB settle under the flash's light (about 300 ms). */
    private static final int PRECAPTURE_FRAMES = 9;
    private static final AtomicInteger sSequenceIds = new AtomicInteger();
    /** Daylight, in which the scene is seen as it is, and its white balance ratio (red and blue gains). */
    private static final double DAYLIGHT_KELVIN = 5500;
    private static final int[] DAYLIGHT_RATIO = {11936, 24616};

    /** The camera the session runs on: its id and what it reports. */
    static final class Camera {
        final String id;
        final CameraCharacteristics characteristics;

        Camera(String id, CameraCharacteristics characteristics) {
            this.id = id;
            this.characteristics = characteristics;
        }

        <T> T get(CameraCharacteristics.Key<T> key) {
            return characteristics.get(key);
        }
    }

    /** A request waiting for its frame, with whom to tell. */
    private static final class Capture {
        final CaptureRequest request;
        final Executor executor;
        final CaptureCallback callback;
        final int sequenceId;
        final boolean lastOfSequence;

        Capture(CaptureRequest request, Executor executor, CaptureCallback callback, int sequenceId,
                boolean lastOfSequence) {
            this.request = request;
            this.executor = executor;
            this.callback = callback;
            this.sequenceId = sequenceId;
            this.lastOfSequence = lastOfSequence;
        }
    }

    private final CameraDevice mDevice;
    private final Camera mCamera;
    private final List<Surface> mOutputs = new ArrayList<>();
    private final Executor mStateExecutor;
    private final StateCallback mStateCallback;
    private final Handler mClock = new Handler(Looper.getMainLooper());
    private final Runnable mFrame = this::frame;
    private final ArrayDeque<Capture> mOneShots = new ArrayDeque<>();
    private List<Capture> mRepeating = Collections.emptyList();
    private int mRepeatingIndex;
    private long mRepeatingLastFrame = -1;
    private CameraCaptureSession mFacade = this;
    private long mFrameNumber;
    private boolean mRunning;
    private boolean mClosed;
    private int mAfState = CaptureResult.CONTROL_AF_STATE_INACTIVE;
    private int mAeState = CaptureResult.CONTROL_AE_STATE_INACTIVE;
    private int mPrecaptureFrames;
    private int mPrepareBurstState;
    private int mWbCustomState;
    private PhoneObjectTracker mTracker;
    /** The point (in the active array) of the face the app selected, or null. */
    private int[] mSelectedFace;
    /** The phone's attitude (x, y, z, w) from its rotation vector sensor, which its camera reports as its pose. */
    private static volatile float[] sAttitude;
    private final SensorEventListener mAttitudeListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent event) {
            float[] q = new float[4];
            SensorManager.getQuaternionFromVector(q, event.values);
            sAttitude = new float[] {q[1], q[2], q[3], q[0]};
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    PhoneCaptureSession(CameraDevice device, Camera camera, List<OutputConfiguration> outputs, Executor executor,
            StateCallback callback) {
        mDevice = device;
        mCamera = camera;
        for (OutputConfiguration output : outputs) {
            mOutputs.addAll(output.getSurfaces());
        }
        mStateExecutor = executor;
        mStateCallback = callback;
        SensorManager sensors = RuntimeEnvironment.getApplication().getSystemService(SensorManager.class);
        Sensor rotation = sensors.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        if (rotation != null) {
            sensors.registerListener(mAttitudeListener, rotation, SensorManager.SENSOR_DELAY_GAME);
        }
    }

    /** The session as the app holds it (itself, or the high-speed session around it). */
    void setFacade(CameraCaptureSession facade) {
        mFacade = facade;
    }

    void configured() {
        mStateExecutor.execute(() -> mStateCallback.onConfigured(mFacade));
        mStateExecutor.execute(() -> mStateCallback.onReady(mFacade));
    }

    @Override
    public CameraDevice getDevice() {
        return mDevice;
    }

    /**
     * No buffers are allocated and no check is made that the session is open or the surface
     * configured: the surface is reported prepared at once, where Android's session throws
     * IllegalStateException once it has been closed.
     */
    @Override
    public void prepare(Surface surface) {
        mStateExecutor.execute(() -> mStateCallback.onSurfacePrepared(mFacade, surface));
    }

    /**
     * maxCount is ignored here; Android's session preallocates up to that many buffers for the
     * surface.
     */
    @Override
    public void prepare(int maxCount, Surface surface) {
        prepare(surface);
    }

    /**
     * Does nothing in this stub, where Android's session frees the buffers that prepare allocated
     * for the surface.
     */
    @Override
    public void tearDown(Surface surface) {
    }

    /**
     * The surfaces are added without the checks Android makes: Android throws
     * IllegalArgumentException for a null or empty list, or for a configuration that is not one of
     * the session's deferred outputs, where here an empty list passes silently.
     */
    @Override
    public synchronized void finalizeOutputConfigurations(List<OutputConfiguration> outputConfigs) {
        checkNotClosed();
        for (OutputConfiguration output : outputConfigs) {
            for (Surface surface : output.getSurfaces()) {
                if (!mOutputs.contains(surface)) {
                    mOutputs.add(surface);
                }
            }
        }
    }

    @Override
    public int capture(CaptureRequest request, CaptureCallback listener, Handler handler) {
        return captureBurstRequests(Collections.singletonList(request), executor(handler), listener);
    }

    @Override
    public int captureSingleRequest(CaptureRequest request, Executor executor, CaptureCallback listener) {
        return captureBurstRequests(Collections.singletonList(request), executor, listener);
    }

    @Override
    public int captureBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        return captureBurstRequests(requests, executor(handler), listener);
    }

    @Override
    public synchronized int captureBurstRequests(List<CaptureRequest> requests, Executor executor,
            CaptureCallback listener) {
        checkRequests(requests);
        int sequenceId = sSequenceIds.incrementAndGet();
        for (int i = 0; i < requests.size(); i++) {
            mOneShots.add(new Capture(requests.get(i), executor, listener, sequenceId, i == requests.size() - 1));
        }
        run();
        return sequenceId;
    }

    @Override
    public int setRepeatingRequest(CaptureRequest request, CaptureCallback listener, Handler handler) {
        return setRepeatingBurstRequests(Collections.singletonList(request), executor(handler), listener);
    }

    @Override
    public int setSingleRepeatingRequest(CaptureRequest request, Executor executor, CaptureCallback listener) {
        return setRepeatingBurstRequests(Collections.singletonList(request), executor, listener);
    }

    @Override
    public int setRepeatingBurst(List<CaptureRequest> requests, CaptureCallback listener, Handler handler) {
        return setRepeatingBurstRequests(requests, executor(handler), listener);
    }

    @Override
    public synchronized int setRepeatingBurstRequests(List<CaptureRequest> requests, Executor executor,
            CaptureCallback listener) {
        checkRequests(requests);
        endRepeating();
        int sequenceId = sSequenceIds.incrementAndGet();
        List<Capture> repeating = new ArrayList<>();
        for (CaptureRequest request : requests) {
            repeating.add(new Capture(request, executor, listener, sequenceId, false));
        }
        mRepeating = repeating;
        mRepeatingIndex = 0;
        mRepeatingLastFrame = -1;
        run();
        return sequenceId;
    }

    @Override
    public synchronized void stopRepeating() {
        checkNotClosed();
        endRepeating();
        idleIfDone();
    }

    @Override
    public synchronized void abortCaptures() {
        checkNotClosed();
        for (Capture capture : mOneShots) {
            if (capture.lastOfSequence) {
                capture.executor.execute(() -> capture.callback.onCaptureSequenceAborted(mFacade, capture.sequenceId));
            }
        }
        mOneShots.clear();
        endRepeating();
        idleIfDone();
    }

    @Override
    public boolean isReprocessable() {
        return false;
    }

    @Override
    public Surface getInputSurface() {
        return null;
    }

    @Override
    public synchronized void close() {
        if (mClosed) {
            return;
        }
        // Closing here aborts the pending one-shot requests, so each of their sequences gets
        // onCaptureSequenceAborted, and onClosed is posted at once. Android's close instead lets
        // captures already submitted complete as normal and reports onClosed after they have.
        abortCaptures();
        mClosed = true;
        mClock.removeCallbacks(mFrame);
        RuntimeEnvironment.getApplication().getSystemService(SensorManager.class).unregisterListener(mAttitudeListener);
        mStateExecutor.execute(() -> mStateCallback.onClosed(mFacade));
    }

    private void checkNotClosed() {
        if (mClosed) {
            throw new IllegalStateException("Session has been closed; further changes are illegal.");
        }
    }

    /**
     * Only a closed session, an empty list or a target that is not configured is rejected here. A
     * request with no target surface at all passes, where Android throws IllegalArgumentException
     * for it.
     */
    private void checkRequests(List<CaptureRequest> requests) {
        checkNotClosed();
        if (requests.isEmpty()) {
            throw new IllegalArgumentException("Requests must have at least one element");
        }
        for (CaptureRequest request : requests) {
            for (Surface target : targets(request)) {
                if (!mOutputs.contains(target)) {
                    throw new IllegalArgumentException("Request targets a surface that is not configured");
                }
            }
        }
    }

    private static Executor executor(Handler handler) {
        Handler target = handler != null ? handler : new Handler(Looper.myLooper());
        return target::post;
    }

    @SuppressWarnings("unchecked")
    private static Collection<Surface> targets(CaptureRequest request) {
        return (Collection<Surface>) ReflectionHelpers.callInstanceMethod(request, "getTargets");
    }

    private void endRepeating() {
        if (mRepeating.isEmpty()) {
            return;
        }
        Capture last = mRepeating.get(0);
        long lastFrame = mRepeatingLastFrame;
        if (lastFrame < 0) {
            last.executor.execute(() -> last.callback.onCaptureSequenceAborted(mFacade, last.sequenceId));
        } else {
            last.executor.execute(() -> last.callback.onCaptureSequenceCompleted(mFacade, last.sequenceId, lastFrame));
        }
        mRepeating = Collections.emptyList();
    }

    /** Starts the frame loop if it is not running. */
    private void run() {
        if (!mRunning) {
            mRunning = true;
            mStateExecutor.execute(() -> mStateCallback.onActive(mFacade));
            mClock.postDelayed(mFrame, FRAME_INTERVAL_MS);
        }
    }

    private void idleIfDone() {
        if (mRunning && mOneShots.isEmpty() && mRepeating.isEmpty()) {
            mRunning = false;
            mClock.removeCallbacks(mFrame);
            mStateExecutor.execute(() -> mStateCallback.onReady(mFacade));
        }
    }

    /** One frame: the next one-shot request, else the next repeating one. */
    private void frame() {
        Capture capture;
        long frameNumber;
        synchronized (this) {
            if (mClosed) {
                return;
            }
            capture = mOneShots.poll();
            if (capture == null && !mRepeating.isEmpty()) {
                capture = mRepeating.get(mRepeatingIndex);
                mRepeatingIndex = (mRepeatingIndex + 1) % mRepeating.size();
            }
            if (capture == null) {
                idleIfDone();
                return;
            }
            frameNumber = mFrameNumber++;
            if (!capture.lastOfSequence && mRepeating.contains(capture)) {
                mRepeatingLastFrame = frameNumber;
            }
            mClock.postDelayed(mFrame, frameInterval(capture.request));
        }
        long timestamp = SystemClock.elapsedRealtimeNanos();
        Capture done = capture;
        TotalCaptureResult result = result(capture, frameNumber, timestamp);
        done.executor.execute(() -> done.callback.onCaptureStarted(mFacade, done.request, timestamp, frameNumber));
        done.executor.execute(() -> done.callback.onCaptureCompleted(mFacade, done.request, result));
        if (done.lastOfSequence) {
            done.executor.execute(() -> done.callback.onCaptureSequenceCompleted(mFacade, done.sequenceId, frameNumber));
        }
        deliver(capture.request, timestamp);
        synchronized (this) {
            idleIfDone();
        }
    }

    /**
     * A frame's time: a 30 fps frame, or a 60 fps one where the request's target frame rate asks for it
     * (the streams' shortest frame duration); a high-speed session's batches keep 30 a second.
     */
    private long frameInterval(CaptureRequest request) {
        android.util.Range<Integer> fps = request.get(CaptureRequest.CONTROL_AE_TARGET_FPS_RANGE);
        return mFacade == this && fps != null && fps.getUpper() >= 60 ? FRAME_INTERVAL_MS / 2 : FRAME_INTERVAL_MS;
    }

    // ---------------------------------------------------------------------------------------
    // Results
    // ---------------------------------------------------------------------------------------

    private TotalCaptureResult result(Capture capture, long frameNumber, long timestamp) {
        CaptureRequest request = capture.request;
        TotalCaptureResult result = new TotalCaptureResult(mCamera.id, new CameraMetadataNative(), request,
                capture.sequenceId, frameNumber, new ArrayList<>(), CameraCaptureSession.SESSION_ID_NONE,
                new PhysicalCaptureResultInfo[0]);
        CameraMetadataNative metadata = ReflectionHelpers.getField(result, "mResults");
        // The camera echoes the controls it was given ...
        CameraMetadataNative requested = ReflectionHelpers.getField(request, "mLogicalCameraSettings");
        Map<Object, Object> controls = ReflectionHelpers.getField(Shadow.extract(requested), "characteristics");
        Map<Object, Object> entries = ReflectionHelpers.getField(Shadow.extract(metadata), "characteristics");
        entries.putAll(new HashMap<>(controls));
        // ... and reports what it did with them.
        int afMode = value(request, CaptureRequest.CONTROL_AF_MODE, CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE);
        int aeMode = value(request, CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON);
        synchronized (this) {
            mAfState = nextAfState(afMode, value(request, CaptureRequest.CONTROL_AF_TRIGGER, 0));
            mAeState = nextAeState(aeMode, value(request, CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER, 0),
                    Boolean.TRUE.equals(request.get(CaptureRequest.CONTROL_AE_LOCK)));
        }
        set(metadata, CaptureResult.CONTROL_CAPTURE_INTENT,
                value(request, CaptureRequest.CONTROL_CAPTURE_INTENT, CaptureRequest.CONTROL_CAPTURE_INTENT_PREVIEW));
        set(metadata, CaptureResult.CONTROL_MODE, value(request, CaptureRequest.CONTROL_MODE, CaptureRequest.CONTROL_MODE_AUTO));
        set(metadata, CaptureResult.FLASH_MODE, value(request, CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF));
        set(metadata, CaptureResult.CONTROL_AF_MODE, afMode);
        set(metadata, CaptureResult.CONTROL_AF_STATE, mAfState);
        set(metadata, CaptureResult.CONTROL_AE_MODE, aeMode);
        set(metadata, CaptureResult.CONTROL_AE_STATE, mAeState);
        int awbMode = value(request, CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_AUTO);
        set(metadata, CaptureResult.CONTROL_AWB_MODE, awbMode);
        set(metadata, CaptureResult.CONTROL_AWB_STATE, awbMode == CaptureRequest.CONTROL_AWB_MODE_OFF
                ? CaptureResult.CONTROL_AWB_STATE_INACTIVE
                : Boolean.TRUE.equals(request.get(CaptureRequest.CONTROL_AWB_LOCK))
                        ? CaptureResult.CONTROL_AWB_STATE_LOCKED : CaptureResult.CONTROL_AWB_STATE_CONVERGED);
        boolean flash = !Boolean.FALSE.equals(mCamera.get(CameraCharacteristics.FLASH_INFO_AVAILABLE))
                && mCamera.get(CameraCharacteristics.FLASH_INFO_AVAILABLE) != null;
        int flashMode = value(request, CaptureRequest.FLASH_MODE, CaptureRequest.FLASH_MODE_OFF);
        set(metadata, CaptureResult.FLASH_STATE, !flash ? CaptureResult.FLASH_STATE_UNAVAILABLE
                : flashMode == CaptureRequest.FLASH_MODE_TORCH || (flashMode == CaptureRequest.FLASH_MODE_SINGLE
                        && request.get(CaptureRequest.CONTROL_CAPTURE_INTENT) != null)
                        ? CaptureResult.FLASH_STATE_FIRED : CaptureResult.FLASH_STATE_READY);
        boolean manualExposure = aeMode == CaptureRequest.CONTROL_AE_MODE_OFF;
        set(metadata, CaptureResult.SENSOR_TIMESTAMP, timestamp);
        set(metadata, CaptureResult.SENSOR_EXPOSURE_TIME, manualExposure
                ? value(request, CaptureRequest.SENSOR_EXPOSURE_TIME, AUTO_EXPOSURE_TIME_NS) : AUTO_EXPOSURE_TIME_NS);
        set(metadata, CaptureResult.SENSOR_SENSITIVITY, manualExposure
                ? value(request, CaptureRequest.SENSOR_SENSITIVITY, AUTO_SENSITIVITY) : AUTO_SENSITIVITY);
        set(metadata, CaptureResult.SENSOR_FRAME_DURATION, frameInterval(request) * 1_000_000L);
        // Under autofocus, the reported focus distance is fixed at a tenth of the minimum focus
        // distance whatever is in view, and LENS_STATE below is always STATIONARY, even during a
        // scan, where a camera that drives its lens reports where it focused and MOVING while the
        // lens travels.
        Float minimumFocus = mCamera.get(CameraCharacteristics.LENS_INFO_MINIMUM_FOCUS_DISTANCE);
        set(metadata, CaptureResult.LENS_FOCUS_DISTANCE, afMode == CaptureRequest.CONTROL_AF_MODE_OFF
                ? value(request, CaptureRequest.LENS_FOCUS_DISTANCE, 0f)
                : minimumFocus == null ? 0f : minimumFocus / 10f);
        set(metadata, CaptureResult.LENS_STATE, CaptureResult.LENS_STATE_STATIONARY);
        float[] apertures = mCamera.get(CameraCharacteristics.LENS_INFO_AVAILABLE_APERTURES);
        if (apertures != null && apertures.length > 0) {
            set(metadata, CaptureResult.LENS_APERTURE, value(request, CaptureRequest.LENS_APERTURE, apertures[0]));
        }
        float[] focalLengths = mCamera.get(CameraCharacteristics.LENS_INFO_AVAILABLE_FOCAL_LENGTHS);
        if (focalLengths != null && focalLengths.length > 0) {
            set(metadata, CaptureResult.LENS_FOCAL_LENGTH, focalLengths[0]);
        }
        // The camera reports the phone's attitude as its pose once the phone's motion sensor has told it.
        float[] pose = sAttitude != null ? sAttitude : mCamera.get(CameraCharacteristics.LENS_POSE_ROTATION);
        set(metadata, CaptureResult.LENS_POSE_ROTATION, pose != null ? pose : new float[] {0f, 0f, 0f, 1f});
        Rect active = activeArray();
        float zoom = value(request, CaptureRequest.CONTROL_ZOOM_RATIO, 1f);
        set(metadata, CaptureResult.CONTROL_ZOOM_RATIO, zoom);
        set(metadata, CaptureResult.SCALER_CROP_REGION, cropRegion(request, active));
        if (mAfState == CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED) {
            // Locked, the camera tells where it focused: the requested AF region, else the middle of the crop.
            MeteringRectangle[] regions = request.get(CaptureRequest.CONTROL_AF_REGIONS);
            boolean regionGiven = false;
            for (MeteringRectangle region : regions != null ? regions : new MeteringRectangle[0]) {
                regionGiven |= region.getMeteringWeight() > 0 && !region.getRect().isEmpty();
            }
            if (!regionGiven) {
                Rect crop = cropRegion(request, active);
                regions = new MeteringRectangle[] {new MeteringRectangle(new Rect(crop.centerX() - crop.width() / 10,
                        crop.centerY() - crop.height() / 10, crop.centerX() + crop.width() / 10,
                        crop.centerY() + crop.height() / 10), MeteringRectangle.METERING_WEIGHT_MAX)};
            }
            set(metadata, CaptureResult.CONTROL_AF_REGIONS, regions);
        }
        int faceMode = value(request, CaptureRequest.STATISTICS_FACE_DETECT_MODE,
                CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF);
        set(metadata, CaptureResult.STATISTICS_FACE_DETECT_MODE, faceMode);
        Face[] faces = faceMode == CaptureRequest.STATISTICS_FACE_DETECT_MODE_OFF ? new Face[0]
                : PhoneFaceDetector.detect(cropRegion(request, active), active, orientation(),
                        faceMode == CaptureRequest.STATISTICS_FACE_DETECT_MODE_FULL
                                || value(request, SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_EYE_DETECT_MODE, 0) != 0);
        set(metadata, CaptureResult.STATISTICS_FACES, faces);
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_STATISTICS_FACE_SELECT_AREA, selectedFace(request, faces));
        vendorResults(request, metadata);
        return result;
    }

    /** The vendor's results, each following its request key. */
    private void vendorResults(CaptureRequest request, CameraMetadataNative metadata) {
        int prepareBurst = value(request, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_PREPARE_BURST_TRIGGER, 0);
        synchronized (this) {
            if (prepareBurst != 0) {
                // 1 starts the preparation, which is done by the next frame; any other value cancels it.
                mPrepareBurstState = prepareBurst == 1 ? 1 : 0;
            } else if (mPrepareBurstState == 1) {
                mPrepareBurstState = 2;
            }
        }
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_CONTROL_PREPARE_BURST_STATE, mPrepareBurstState);
        int wbTrigger = value(request, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_WB_CUSTOM_TRIGGER, 0);
        synchronized (this) {
            mWbCustomState = wbTrigger == 1 ? 1 : mWbCustomState == 1 ? 2 : wbTrigger != 0 ? 0 : mWbCustomState;
        }
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_CONTROL_WB_CUSTOM_STATE, mWbCustomState);
        if (mWbCustomState == 2) {
            // The white point of what it sees (its mean): the light's temperature, where a black body's red to
            // blue matches it, and its green left over, as the green-magenta shift that takes it out.
            int[] mean = meanColor();
            int[] range = temperatureRange();
            double low = range[0], high = range[1];
            for (int i = 0; i < 20; i++) {
                double[] gains = temperatureGains((low + high) / 2);
                if (mean[0] * gains[0] > mean[2] * gains[2]) {
                    high = (low + high) / 2;
                } else {
                    low = (low + high) / 2;
                }
            }
            double[] gains = temperatureGains(low);
            float gm = Math.round((mean[1] - (mean[0] * gains[0] + mean[2] * gains[2]) / 2) / 2) / 4f;
            set(metadata, SomcCaptureResultKeys.SONYMOBILE_CONTROL_WB_CUSTOM_RATIO, new int[] {
                    (int) Math.round(DAYLIGHT_RATIO[0] * gains[0]), (int) Math.round(DAYLIGHT_RATIO[1] * gains[2])});
            set(metadata, SomcCaptureResultKeys.SONYMOBILE_CONTROL_WB_CUSTOM_TEMPERATURE, new float[] {(float) low, gm});
        }
        if (value(request, SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_HISTOGRAM_MODE, 0) != 0) {
            set(metadata, SomcCaptureResultKeys.SONYMOBILE_STATISTICS_HISTOGRAM, histogram());
        }
        int lowLight = value(request, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_LOW_LIGHT_SHOT_MODE, 0);
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_CONTROL_LOW_LIGHT_SHOT_STATE,
                lowLight != 0 && luminance() < 60 ? 1 : 0);
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_LOGICAL_MULTI_CAMERA_FALLBACK_STATE,
                value(request, SomcCaptureRequestKeys.SONYMOBILE_LOGICAL_MULTI_CAMERA_FALLBACK_MODE, 0) != 0
                        && luminance() < 30);
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_LOGICAL_MULTI_CAMERA_FALLBACKABLE_CONDITION, luminance() < 30);
        Float bokeh = request.get(SomcCaptureRequestKeys.SONYMOBILE_CONTROL_BOKEH_STRENGTH);
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_CONTROL_BOKEH_STATUS, bokeh != null && bokeh > 0f ? 1 : 0);
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_SENSOR_ILLUMINANCE, luminance() * 4);
        // The hints tell the exposure the sensor used: the requested one in manual exposure.
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_SENSOR_EXPOSURE_TIME_HINT,
                metadata.get(CaptureResult.SENSOR_EXPOSURE_TIME));
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_SENSOR_SENSITIVITY_HINT, metadata.get(CaptureResult.SENSOR_SENSITIVITY));
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_CONTROL_AF_FAILURE_REASON, 0);
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_CONTROL_AF_DRIVE_MODE,
                value(request, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_AF_DRIVE_MODE, 0));
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_CONTROL_AF_REGION_MODE,
                value(request, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_AF_REGION_MODE, 0));
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_SCALER_FOCUS_MAGNIFICATION_RATIO,
                value(request, SomcCaptureRequestKeys.SONYMOBILE_SCALER_FOCUS_MAGNIFICATION_RATIO, 1f));
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_SCALER_FOCUS_MAGNIFICATION_POSITION,
                value(request, SomcCaptureRequestKeys.SONYMOBILE_SCALER_FOCUS_MAGNIFICATION_POSITION, new int[] {0, 0}));
        // The camera takes stills from the stream on request (no zero shutter lag), in one frame's time.
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_CONTROL_ZERO_SHUTTER_LAG_CAPTURE, false);
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_CONTROL_CAPTURE_DURATION, FRAME_INTERVAL_MS * 1_000_000L);
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_CONTROL_PREVIEW_LATENCY, FRAME_INTERVAL_MS * 1_000_000L);
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_CONTROL_BURST_QUALITY, 1);
        // With auto HDR asked for (the mode's place in the camera's list), the camera takes HDR (1) where the
        // scene's contrast is high: a quarter of it or more near black and as much near white.
        String hdr = listed("availableHdrModes", value(request, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_STILL_HDR_MODE, -1));
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_CONTROL_STILL_HDR_STATE,
                ("auto".equals(hdr) || "on-still-hdr".equals(hdr)) && isHighContrast() ? 1 : 0);
        set(metadata, SomcCaptureResultKeys.SONYMOBILE_CONTROL_FRAME_CAPTURE_PROGRESS, new int[] {1, 1});
        // The object select trigger starts (1) or stops (2) tracking what the sensor sees at the area's top left;
        // while tracking, the AF region is the tracked object (none once it is lost).
        int select = value(request, SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER, 0);
        int[] area = request.get(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_OBJECT_SELECT_TRIGGER_AREA);
        Rect active = activeArray();
        synchronized (this) {
            if (select == 1 && area != null && area.length >= 2) {
                mTracker = new PhoneObjectTracker((area[0] - active.left) / (float) active.width(),
                        (area[1] - active.top) / (float) active.height(), active.width() / (float) active.height(),
                        orientation());
            } else if (select == 2) {
                mTracker = null;
            }
        }
        PhoneObjectTracker tracker = mTracker;
        if (tracker != null) {
            float[] box = tracker.track();
            set(metadata, CaptureResult.CONTROL_AF_REGIONS, box == null ? new MeteringRectangle[0]
                    : new MeteringRectangle[] {new MeteringRectangle(new Rect(
                            active.left + Math.round(box[0] * active.width()), active.top + Math.round(box[1] * active.height()),
                            active.left + Math.round(box[2] * active.width()), active.top + Math.round(box[3] * active.height())),
                            MeteringRectangle.METERING_WEIGHT_MAX)});
        }
    }

    /**
     * The face the app selected (the face select trigger's point) while a face is there: the point, kept on
     * the face as it moves, and 1; else no point and 0.
     */
    private int[] selectedFace(CaptureRequest request, Face[] faces) {
        int trigger = value(request, SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_FACE_SELECT_TRIGGER, 0);
        int[] area = request.get(SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_FACE_SELECT_TRIGGER_AREA);
        synchronized (this) {
            if (trigger == 1 && area != null && area.length >= 2) {
                mSelectedFace = new int[] {area[0], area[1]};
            } else if (trigger != 0) {
                mSelectedFace = null;
            }
            Face selected = null;
            for (Face face : faces) {
                if (mSelectedFace != null && face.getBounds().contains(mSelectedFace[0], mSelectedFace[1])) {
                    selected = face;
                }
            }
            if (selected == null) {
                return new int[] {0, 0, 0, 0, 0};
            }
            Rect bounds = selected.getBounds();
            mSelectedFace = new int[] {bounds.centerX(), bounds.centerY()};
            return new int[] {bounds.centerX(), bounds.centerY(), bounds.centerX() + 1, bounds.centerY() + 1, 1};
        }
    }

    /**
     * A triggered scan becomes FOCUSED_LOCKED on the very next frame, and no path here ever gives
     * NOT_FOCUSED_LOCKED or PASSIVE_SCAN: the continuous modes report PASSIVE_FOCUSED at once. A
     * real camera scans over several frames and can fail to focus.
     */
    private int nextAfState(int mode, int trigger) {
        if (trigger == CaptureRequest.CONTROL_AF_TRIGGER_CANCEL) {
            return CaptureResult.CONTROL_AF_STATE_INACTIVE;
        }
        if (mode == CaptureRequest.CONTROL_AF_MODE_OFF || mode == CaptureRequest.CONTROL_AF_MODE_EDOF) {
            return CaptureResult.CONTROL_AF_STATE_INACTIVE;
        }
        if (trigger == CaptureRequest.CONTROL_AF_TRIGGER_START) {
            return CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN;
        }
        switch (mAfState) {
            case CaptureResult.CONTROL_AF_STATE_ACTIVE_SCAN:
            case CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED:
                return CaptureResult.CONTROL_AF_STATE_FOCUSED_LOCKED;
            case CaptureResult.CONTROL_AF_STATE_NOT_FOCUSED_LOCKED:
                return mAfState;
            default:
                return mode == CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_PICTURE
                        || mode == CaptureRequest.CONTROL_AF_MODE_CONTINUOUS_VIDEO
                        ? CaptureResult.CONTROL_AF_STATE_PASSIVE_FOCUSED : CaptureResult.CONTROL_AF_STATE_INACTIVE;
        }
    }

    private int nextAeState(int mode, int trigger, boolean lock) {
        if (mode == CaptureRequest.CONTROL_AE_MODE_OFF) {
            return CaptureResult.CONTROL_AE_STATE_INACTIVE;
        }
        if (trigger == CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START) {
            mPrecaptureFrames = PRECAPTURE_FRAMES;
            return CaptureResult.CONTROL_AE_STATE_PRECAPTURE;
        }
        if (mAeState == CaptureResult.CONTROL_AE_STATE_PRECAPTURE && trigger == 0 && --mPrecaptureFrames > 0) {
            return CaptureResult.CONTROL_AE_STATE_PRECAPTURE;
        }
        if (lock) {
            return CaptureResult.CONTROL_AE_STATE_LOCKED;
        }
        if (mAeState == CaptureResult.CONTROL_AE_STATE_INACTIVE && trigger == 0) {
            return CaptureResult.CONTROL_AE_STATE_SEARCHING;
        }
        // A dark scene asks for the flash where the flash fires on its own.
        return mode == CaptureRequest.CONTROL_AE_MODE_ON_AUTO_FLASH && luminance() < 60
                ? CaptureResult.CONTROL_AE_STATE_FLASH_REQUIRED : CaptureResult.CONTROL_AE_STATE_CONVERGED;
    }

    private static <T> T value(CaptureRequest request, CaptureRequest.Key<T> key, T otherwise) {
        T value = key == null ? null : request.get(key);
        return value != null ? value : otherwise;
    }

    private static <T> void set(CameraMetadataNative metadata, CaptureResult.Key<T> key, T value) {
        if (key != null) {
            metadata.set(key, value);
        }
    }

    private int orientation() {
        Integer orientation = mCamera.get(CameraCharacteristics.SENSOR_ORIENTATION);
        return orientation != null ? orientation : 0;
    }

    private Rect activeArray() {
        Rect active = mCamera.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        return active != null ? active : new Rect(0, 0, 4000, 3000);
    }

    /** The part of the sensor the request shows: its crop region, else the field of its zoom ratio about the centre. */
    private Rect cropRegion(CaptureRequest request, Rect active) {
        Rect crop = request.get(CaptureRequest.SCALER_CROP_REGION);
        float zoom = PhoneCamera.field(mCamera.id, value(request, CaptureRequest.CONTROL_ZOOM_RATIO, 1f));
        if (crop == null || crop.isEmpty()) {
            int width = (int) (active.width() / zoom);
            int height = (int) (active.height() / zoom);
            crop = new Rect(active.centerX() - width / 2, active.centerY() - height / 2,
                    active.centerX() + width / 2, active.centerY() + height / 2);
        }
        // The vendor's focus magnification: the sensor's area its ratio smaller about the position.
        float magnification = value(request, SomcCaptureRequestKeys.SONYMOBILE_SCALER_FOCUS_MAGNIFICATION_RATIO, 1f);
        int[] at = request.get(SomcCaptureRequestKeys.SONYMOBILE_SCALER_FOCUS_MAGNIFICATION_POSITION);
        if (magnification > 1f && at != null) {
            int width = (int) (active.width() / magnification);
            int height = (int) (active.height() / magnification);
            crop = new Rect(at[0] - width / 2, at[1] - height / 2, at[0] + width / 2, at[1] + height / 2);
        }
        return crop;
    }

    // ---------------------------------------------------------------------------------------
    // Images
    // ---------------------------------------------------------------------------------------

    /** Writes the frame into each surface the request targets. */
    private void deliver(CaptureRequest request, long timestamp) {
        Rect active = activeArray();
        Rect crop = cropRegion(request, active);
        String tone = toneProfile(request);
        for (Surface surface : targets(request)) {
            PhoneCamera.Output output = PhoneCamera.output(surface);
            FrameSink sink = PhoneCamera.frameSink(surface);
            if (output.view != null && output.view.getWidth() > 0 && output.view.getHeight() > 0) {
                // The display shows the stream turned upright by the sensor's orientation (a front camera's
                // mirrored) at the view's size; half of it is kept.
                int width = Math.max(1, output.view.getWidth() / 2);
                int height = Math.max(1, output.view.getHeight() / 2);
                PhoneCamera.setViewFrame(output.view, Bitmap.createBitmap(peaking(develop(
                        PhoneCamera.tone(upright(crop, active, width, height), tone), request), width, height, request),
                        width, height, Bitmap.Config.ARGB_8888));
            }
            if (output.reader == null && sink == null) {
                continue;
            }
            int[] pixels = develop(PhoneCamera.tone(render(crop, active, output.width, output.height), tone), request);
            if (sink != null) {
                sink.onFrame(Bitmap.createBitmap(pixels, output.width, output.height, Bitmap.Config.ARGB_8888),
                        timestamp);
            }
            if (output.reader != null) {
                PhoneImage image = image(output, pixels, request, timestamp,
                        mCamera.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP));
                if (image != null) {
                    PhoneImageQueue.queue(output.reader, image);
                }
            }
        }
    }

    /** The colour tone profile the request asks for: its number is the profile's place in the camera's list. */
    private String toneProfile(CaptureRequest request) {
        String name = listed("availableColorToneProfiles",
                value(request, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_COLOR_TONE_PROFILE, 0));
        return name != null ? name : "off";
    }

    /** The INDEX-th (from 0) of the names the camera lists under its vendor key ("com.velnenor.info." KEY), or null. */
    private String listed(String key, int index) {
        String list = mCamera.get(new CameraCharacteristics.Key<>("com.velnenor.info." + key, String.class));
        String[] names = list == null ? new String[0] : list.split(",");
        return index >= 0 && index < names.length ? names[index] : null;
    }

    /**
     * The vendor's focus peaking on the preview: for peaking mode n > 0 (the n-th of the camera's peaking
     * colours) the edges in focus, where the luminance across a pixel's neighbours changes by more than the
     * peaking level's threshold (level 1 to 3, the higher the more edges), are drawn in that colour.
     */
    private int[] peaking(int[] pixels, int width, int height, CaptureRequest request) {
        String name = listed("availablePeakingColors",
                value(request, SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_PEAKING_MODE, 0) - 1);
        if (name == null) {
            return pixels;
        }
        int color = "on_red".equals(name) ? 0xFFFF0000 : "on_yellow".equals(name) ? 0xFFFFFF00
                : "on_blue".equals(name) ? 0xFF0000FF : 0xFFFFFFFF;
        int threshold = 64 / Math.max(1, Math.min(3, value(request,
                SomcCaptureRequestKeys.SONYMOBILE_STATISTICS_PEAKING_LEVEL, 2)));
        int[] luma = new int[pixels.length];
        for (int i = 0; i < pixels.length; i++) {
            luma[i] = luma(pixels[i]);
        }
        int[] marked = pixels.clone();
        for (int y = 1; y < height - 1; y++) {
            for (int x = 1; x < width - 1; x++) {
                int i = y * width + x;
                if (Math.abs(luma[i + 1] - luma[i - 1]) + Math.abs(luma[i + width] - luma[i - width]) > threshold) {
                    marked[i] = color;
                }
            }
        }
        return marked;
    }

    /**
     * The ISP's exposure compensation (while auto exposure runs: the request's steps of the camera's
     * compensation step), white balance (whiteBalanceGains) and its shift (the vendor's amber-blue /
     * green-magenta, 8 levels a unit: amber and magenta positive).
     */
    private int[] develop(int[] pixels, CaptureRequest request) {
        int steps = value(request, CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                == CaptureRequest.CONTROL_AE_MODE_OFF ? 0 : value(request, CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, 0);
        float[] abGm = value(request, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_AWB_COLOR_COMPENSATION_AB_GM, new float[2]);
        double[] wb = whiteBalanceGains(request);
        if (steps == 0 && abGm[0] == 0 && abGm[1] == 0 && wb == null) {
            return pixels;
        }
        wb = wb != null ? wb : new double[] {1, 1, 1};
        double gain = Math.pow(2, steps * mCamera.get(CameraCharacteristics.CONTROL_AE_COMPENSATION_STEP).doubleValue());
        for (int i = 0; i < pixels.length; i++) {
            int argb = pixels[i];
            int r = (int) Math.max(0, Math.min(255, ((argb >> 16) & 0xff) * gain * wb[0] + 8 * abGm[0]));
            int g = (int) Math.max(0, Math.min(255, ((argb >> 8) & 0xff) * gain - 8 * abGm[1]));
            int b = (int) Math.max(0, Math.min(255, (argb & 0xff) * gain * wb[2] - 8 * abGm[0]));
            pixels[i] = (argb & 0xff000000) | (r << 16) | (g << 8) | b;
        }
        return pixels;
    }

    /**
     * The white balance gains (red, green, blue) the request asks for over the scene as seen in daylight, as auto
     * white balance renders it: a preset's or the colour temperature's light made white, or the custom measure's
     * ratio (its red and blue gains in the camera's units, daylight's DAYLIGHT_RATIO); null for none.
     */
    private double[] whiteBalanceGains(CaptureRequest request) {
        int mode = value(request, CaptureRequest.CONTROL_AWB_MODE, CaptureRequest.CONTROL_AWB_MODE_AUTO);
        int[] ratio = request.get(SomcCaptureRequestKeys.SONYMOBILE_COLOR_CORRECTION_WB_RATIO);
        Float temperature = request.get(SomcCaptureRequestKeys.SONYMOBILE_COLOR_CORRECTION_WB_TEMPERATURE);
        if (mode == CaptureRequest.CONTROL_AWB_MODE_OFF && ratio != null && ratio.length >= 2 && ratio[0] > 0
                && ratio[1] > 0) {
            return new double[] {ratio[0] / (double) DAYLIGHT_RATIO[0], 1, ratio[1] / (double) DAYLIGHT_RATIO[1]};
        }
        double kelvin = mode == CaptureRequest.CONTROL_AWB_MODE_OFF ? temperature != null ? temperature : 0
                : mode == CaptureRequest.CONTROL_AWB_MODE_INCANDESCENT ? 3200
                : mode == CaptureRequest.CONTROL_AWB_MODE_WARM_FLUORESCENT ? 3000
                : mode == CaptureRequest.CONTROL_AWB_MODE_FLUORESCENT ? 4000
                : mode == CaptureRequest.CONTROL_AWB_MODE_CLOUDY_DAYLIGHT ? 6500
                : mode == CaptureRequest.CONTROL_AWB_MODE_SHADE ? 7500 : 0;
        if (kelvin <= 0) {
            return null;
        }
        int[] range = temperatureRange();
        return temperatureGains(Math.max(range[0], Math.min(range[1], kelvin)));
    }

    /** The colour temperatures (K) the camera's white balance takes, lowest and highest. */
    private int[] temperatureRange() {
        return mCamera.get(new CameraCharacteristics.Key<>("com.velnenor.info.awbColorTemperatureRange", int[].class));
    }

    /** The gains (red, green, blue) that make white the light of a black body at that temperature, over daylight's. */
    private static double[] temperatureGains(double kelvin) {
        double[] light = blackbody(kelvin);
        double[] daylight = blackbody(DAYLIGHT_KELVIN);
        double green = daylight[1] / light[1];
        return new double[] {daylight[0] / light[0] / green, 1, daylight[2] / light[2] / green};
    }

    /** A black body's colour (sRGB, 0 to 255) at a temperature from 2000 K up (Tanner Helland's fit). */
    private static double[] blackbody(double kelvin) {
        double t = kelvin / 100;
        return new double[] {t <= 66 ? 255 : 329.698727446 * Math.pow(t - 60, -0.1332047592),
                t <= 66 ? 99.4708025861 * Math.log(t) - 161.1195681661 : 288.1221695283 * Math.pow(t - 60, -0.0755148492),
                t >= 66 ? 255 : 138.5177312231 * Math.log(t - 10) - 305.0447927307};
    }

    /** The sensor's crop turned upright (mirrored for a front camera) as a display of that size shows it. */
    private int[] upright(Rect crop, Rect active, int width, int height) {
        int orientation = orientation();
        boolean turned = orientation % 180 != 0;
        int sensorWidth = turned ? height : width;
        int sensorHeight = turned ? width : height;
        int[] sensor = render(crop, active, sensorWidth, sensorHeight);
        boolean mirrored = Integer.valueOf(CameraCharacteristics.LENS_FACING_FRONT)
                .equals(mCamera.get(CameraCharacteristics.LENS_FACING));
        int[] pixels = new int[width * height];
        for (int y = 0; y < sensorHeight; y++) {
            for (int x = 0; x < sensorWidth; x++) {
                int dx = orientation == 90 ? sensorHeight - 1 - y : orientation == 180 ? sensorWidth - 1 - x
                        : orientation == 270 ? y : x;
                int dy = orientation == 90 ? x : orientation == 180 ? sensorHeight - 1 - y
                        : orientation == 270 ? sensorWidth - 1 - x : y;
                pixels[dy * width + (mirrored ? width - 1 - dx : dx)] = sensor[y * sensorWidth + x];
            }
        }
        return pixels;
    }

    /** Renders the crop of the sensor at the output's size, cut to the output's aspect ratio as the ISP does. */
    private int[] render(Rect crop, Rect active, int width, int height) {
        float left = (crop.left - active.left) / (float) active.width();
        float top = (crop.top - active.top) / (float) active.height();
        float right = (crop.right - active.left) / (float) active.width();
        float bottom = (crop.bottom - active.top) / (float) active.height();
        float cropAspect = (float) crop.width() / crop.height();
        float outAspect = (float) width / height;
        if (outAspect > cropAspect) {
            float cut = (bottom - top) * (1 - cropAspect / outAspect) / 2;
            top += cut;
            bottom -= cut;
        } else {
            float cut = (right - left) * (1 - outAspect / cropAspect) / 2;
            left += cut;
            right -= cut;
        }
        return PhoneCamera.render(left, top, right, bottom, width, height, orientation(),
                active.width() / (float) active.height());
    }

    private static PhoneImage image(PhoneCamera.Output output, int[] pixels, CaptureRequest request, long timestamp,
            Rational step) {
        int width = output.width;
        int height = output.height;
        switch (output.format) {
            case ImageFormat.JPEG:
                byte[] jpeg = exif(jpeg(pixels, width, height, value(request, CaptureRequest.JPEG_QUALITY, (byte) 95)),
                        request, step);
                return new PhoneImage(ImageFormat.JPEG, width, height, timestamp,
                        new PhoneImage.PhonePlane(jpeg, 0, 0));
            case ImageFormat.YUV_420_888: {
                byte[] y = new byte[width * height];
                byte[] u = new byte[(width / 2) * (height / 2)];
                byte[] v = new byte[u.length];
                for (int row = 0; row < height; row++) {
                    for (int col = 0; col < width; col++) {
                        int argb = pixels[row * width + col];
                        int r = (argb >> 16) & 0xff;
                        int g = (argb >> 8) & 0xff;
                        int b = argb & 0xff;
                        y[row * width + col] = (byte) ((77 * r + 150 * g + 29 * b) >> 8);
                        if (row % 2 == 0 && col % 2 == 0 && row / 2 < height / 2 && col / 2 < width / 2) {
                            int index = (row / 2) * (width / 2) + col / 2;
                            u[index] = (byte) (((-43 * r - 85 * g + 128 * b) >> 8) + 128);
                            v[index] = (byte) (((128 * r - 107 * g - 21 * b) >> 8) + 128);
                        }
                    }
                }
                return new PhoneImage(ImageFormat.YUV_420_888, width, height, timestamp,
                        new PhoneImage.PhonePlane(y, width, 1), new PhoneImage.PhonePlane(u, width / 2, 1),
                        new PhoneImage.PhonePlane(v, width / 2, 1));
            }
            case ImageFormat.RAW_SENSOR: {
                // An RGGB Bayer mosaic, 16 bits a pixel with 10 bits used.
                byte[] raw = new byte[width * height * 2];
                for (int row = 0; row < height; row++) {
                    for (int col = 0; col < width; col++) {
                        int argb = pixels[row * width + col];
                        int shift = row % 2 == 0 ? (col % 2 == 0 ? 16 : 8) : (col % 2 == 0 ? 8 : 0);
                        int sample = ((argb >> shift) & 0xff) << 2;
                        raw[(row * width + col) * 2] = (byte) sample;
                        raw[(row * width + col) * 2 + 1] = (byte) (sample >> 8);
                    }
                }
                return new PhoneImage(ImageFormat.RAW_SENSOR, width, height, timestamp,
                        new PhoneImage.PhonePlane(raw, width * 2, 2));
            }
            default:
                return null;
        }
    }

    private static byte[] jpeg(int[] pixels, int width, int height, byte quality) {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, width, height, pixels, 0, width);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageWriter writer = ImageIO.getImageWritersByFormatName("jpeg").next();
        try (MemoryCacheImageOutputStream stream = new MemoryCacheImageOutputStream(out)) {
            writer.setOutput(stream);
            ImageWriteParam param = writer.getDefaultWriteParam();
            param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
            param.setCompressionQuality(Math.min(100, Math.max(1, quality)) / 100f);
            writer.write(null, new IIOImage(image, null, null), param);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            writer.dispose();
        }
        return out.toByteArray();
    }

    /**
     * Writes the request's GPS location, orientation, exposure time and compensation (of the compensation
     * step) and focus distance (when the lens is focused by hand) into the JPEG's EXIF, as the camera's JPEG
     * encoder does.
     */
    private static byte[] exif(byte[] jpeg, CaptureRequest request, Rational step) {
        Location location = request.get(CaptureRequest.JPEG_GPS_LOCATION);
        Integer orientation = request.get(CaptureRequest.JPEG_ORIENTATION);
        boolean autoExposure = value(request, CaptureRequest.CONTROL_AE_MODE, CaptureRequest.CONTROL_AE_MODE_ON)
                != CaptureRequest.CONTROL_AE_MODE_OFF;
        File file = null;
        try {
            file = File.createTempFile("phone-camera", ".jpg");
            Files.write(file.toPath(), jpeg);
            ExifInterface exif = new ExifInterface(file.getPath());
            if (location != null) {
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, rational(location.getLatitude()));
                exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, location.getLatitude() < 0 ? "S" : "N");
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, rational(location.getLongitude()));
                exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, location.getLongitude() < 0 ? "W" : "E");
                exif.setAttribute(ExifInterface.TAG_GPS_PROCESSING_METHOD, location.getProvider());
            }
            if (orientation != null) {
                int degrees = ((orientation % 360) + 360) % 360;
                exif.setAttribute(ExifInterface.TAG_ORIENTATION, String.valueOf(degrees == 90
                        ? ExifInterface.ORIENTATION_ROTATE_90 : degrees == 180 ? ExifInterface.ORIENTATION_ROTATE_180
                        : degrees == 270 ? ExifInterface.ORIENTATION_ROTATE_270 : ExifInterface.ORIENTATION_NORMAL));
            }
            long exposure = autoExposure ? AUTO_EXPOSURE_TIME_NS
                    : value(request, CaptureRequest.SENSOR_EXPOSURE_TIME, AUTO_EXPOSURE_TIME_NS);
            exif.setAttribute(ExifInterface.TAG_EXPOSURE_TIME, String.valueOf(exposure / 1e9));
            exif.setAttribute(ExifInterface.TAG_EXPOSURE_BIAS_VALUE, (autoExposure
                    ? value(request, CaptureRequest.CONTROL_AE_EXPOSURE_COMPENSATION, 0) * step.getNumerator() : 0)
                    + "/" + step.getDenominator());
            float diopters = value(request, CaptureRequest.LENS_FOCUS_DISTANCE, 0f);
            if (value(request, CaptureRequest.CONTROL_AF_MODE, 0) == CaptureRequest.CONTROL_AF_MODE_OFF && diopters > 0) {
                exif.setAttribute(ExifInterface.TAG_SUBJECT_DISTANCE, String.valueOf(1 / diopters));
            }
            exif.saveAttributes();
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            if (file != null) {
                file.delete();
            }
        }
    }

    /** Degrees as EXIF's degrees, minutes, seconds rationals. */
    private static String rational(double value) {
        long micro = Math.round(Math.abs(value) * 3600_000_000L);
        return (micro / 3600_000_000L) + "/1," + (micro / 60_000_000L % 60) + "/1," + (micro % 60_000_000L) + "/1000000";
    }

    // ---------------------------------------------------------------------------------------
    // What the sensor measures
    // ---------------------------------------------------------------------------------------

    private int[] sample() {
        Rect active = activeArray();
        return PhoneCamera.render(0f, 0f, 1f, 1f, 32, 24, orientation(), active.width() / (float) active.height());
    }

    /** The scene's mean red, green and blue. */
    private int[] meanColor() {
        int[] mean = new int[3];
        int[] pixels = sample();
        for (int argb : pixels) {
            mean[0] += (argb >> 16) & 0xff;
            mean[1] += (argb >> 8) & 0xff;
            mean[2] += argb & 0xff;
        }
        for (int i = 0; i < 3; i++) {
            mean[i] /= pixels.length;
        }
        return mean;
    }

    /** The scene's mean luminance, 0 to 255. */
    private int luminance() {
        int[] mean = meanColor();
        return (77 * mean[0] + 150 * mean[1] + 29 * mean[2]) >> 8;
    }

    /** Whether a quarter of the scene or more is near black (luminance under 40) and as much near white (over 215). */
    private boolean isHighContrast() {
        int[] pixels = sample();
        int dark = 0;
        int bright = 0;
        for (int argb : pixels) {
            int luma = luma(argb);
            dark += luma < 40 ? 1 : 0;
            bright += luma > 215 ? 1 : 0;
        }
        return Math.min(dark, bright) * 4 >= pixels.length;
    }

    /** A pixel's luminance, 0 to 255. */
    private static int luma(int argb) {
        return (77 * ((argb >> 16) & 0xff) + 150 * ((argb >> 8) & 0xff) + 29 * (argb & 0xff)) >> 8;
    }

    /** The scene in 256 buckets of three interleaved channels: luminance, red and blue. */
    private int[] histogram() {
        int[] histogram = new int[256 * 3];
        for (int argb : sample()) {
            histogram[3 * luma(argb)]++;
            histogram[3 * ((argb >> 16) & 0xff) + 1]++;
            histogram[3 * (argb & 0xff) + 2]++;
        }
        return histogram;
    }
}
