package jp.co.draratro.mc.camera.device;

import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.view.Surface;

import com.velnenor.camera.device.SomcCaptureRequestKeys;

import java.util.LinkedHashMap;
import java.util.Map;

import jp.co.draratro.mc.camera.util.CamLog;

/**
 * The request values a camera session sends with every request, kept apart from any camera2
 * builder so that states can copy and change them freely. createCaptureRequest turns them into a
 * CaptureRequest for one purpose.
 * <p>
 * The request type given to createCaptureRequest is either a CameraDevice template
 * (TEMPLATE_PREVIEW .. TEMPLATE_MANUAL) or one of the REQUEST_* values below, which name a one-time
 * request of the photo states and the triggers it carries.
 */
public class CaptureRequestHolder {
    /** One-time request that starts auto focus. */
    public static final int REQUEST_AF_START = 0x10;
    /** One-time request that cancels auto focus. */
    public static final int REQUEST_AF_CANCEL = 0x20;
    /** One-time request that prepares a snapshot (AE) without moving the focus. */
    public static final int REQUEST_PREPARE_SNAPSHOT = 0x40;
    /** One-time request that cancels a snapshot preparation that kept the focus. */
    public static final int REQUEST_CANCEL_PREPARE_SNAPSHOT = 0x80;
    /** One-time request that prepares a snapshot (AE) and focuses. */
    public static final int REQUEST_PREPARE_SNAPSHOT_WITH_FOCUS = 0x100;
    /** One-time request that cancels a snapshot preparation that focused. */
    public static final int REQUEST_CANCEL_PREPARE_SNAPSHOT_WITH_FOCUS = 0x200;
    /** The still capture itself. */
    public static final int REQUEST_STILL_CAPTURE = 0x400;

    /** Values of the vendor snapshot-prepare trigger. */
    private static final int SNAPSHOT_PREPARE_CANCEL = 1;
    private static final int SNAPSHOT_PREPARE_START = 2;

    private final Map<CaptureRequest.Key<?>, Object> mValues;
    private boolean mIsAvailableReqSnapshotPrepare = false;

    public CaptureRequestHolder() {
        mValues = new LinkedHashMap<>();
    }

    private CaptureRequestHolder(CaptureRequestHolder source) {
        mValues = new LinkedHashMap<>(source.mValues);
        mIsAvailableReqSnapshotPrepare = source.mIsAvailableReqSnapshotPrepare;
    }

    /**
     * Sets a value; a null value removes the key, so it is left to the template. A null key (a
     * vendor key this platform could not build) is ignored.
     */
    public synchronized <T> void set(CaptureRequest.Key<T> key, T value) {
        if (key == null) {
            return;
        }
        if (value == null) {
            mValues.remove(key);
        } else {
            mValues.put(key, value);
        }
    }

    /**
     * @return the value set for key, or null when it is not set
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> T get(CaptureRequest.Key<T> key) {
        if (key == null) {
            return null;
        }
        return (T) mValues.get(key);
    }

    /**
     * @return an independent holder with the same values
     */
    public synchronized CaptureRequestHolder copy() {
        return new CaptureRequestHolder(this);
    }

    /**
     * Records, for the requests built from this holder and its copies, whether the device takes
     * the vendor snapshot-prepare trigger, and checks that the device can build requests.
     */
    public synchronized void preparedCaptureRequestBuilder(CameraDevice cameraDevice,
            boolean isAvailableReqSnapshotPrepare) {
        mIsAvailableReqSnapshotPrepare = isAvailableReqSnapshotPrepare;
        if (cameraDevice == null) {
            CamLog.w("CameraDevice is null, no request can be built.");
        }
    }

    /**
     * Builds a request for the given targets.
     *
     * @param cameraDevice the opened device
     * @param tag          set as the request's tag (a result listener, or the key that makes this
     *                     request special); may be null
     * @param requestType  a CameraDevice template, or one of the REQUEST_* values
     * @param surfaces     the targets; none for a request that only carries values (session
     *                     parameters)
     * @return the request, or null when it cannot be built (no device, a target surface missing,
     * device closed)
     */
    public synchronized CaptureRequest createCaptureRequest(CameraDevice cameraDevice, Object tag,
            int requestType, Surface... surfaces) {
        if (cameraDevice == null) {
            CamLog.w("CameraDevice is null.");
            return null;
        }
        if (surfaces == null) {
            surfaces = new Surface[0];
        }
        for (Surface surface : surfaces) {
            if (surface == null) {
                CamLog.w("A target surface is missing.");
                return null;
            }
        }
        try {
            CaptureRequest.Builder builder = cameraDevice.createCaptureRequest(toTemplate(requestType));
            for (Map.Entry<CaptureRequest.Key<?>, Object> entry : mValues.entrySet()) {
                setValue(builder, entry.getKey(), entry.getValue());
            }
            setTriggers(builder, requestType);
            for (Surface surface : surfaces) {
                builder.addTarget(surface);
            }
            builder.setTag(tag);
            return builder.build();
        } catch (CameraAccessException | IllegalStateException e) {
            CamLog.w("Failed to build a capture request: " + e.getMessage());
            return null;
        }
    }

    private static int toTemplate(int requestType) {
        switch (requestType) {
            case CameraDevice.TEMPLATE_PREVIEW:
            case CameraDevice.TEMPLATE_STILL_CAPTURE:
            case CameraDevice.TEMPLATE_RECORD:
            case CameraDevice.TEMPLATE_VIDEO_SNAPSHOT:
            case CameraDevice.TEMPLATE_ZERO_SHUTTER_LAG:
            case CameraDevice.TEMPLATE_MANUAL:
                return requestType;
            case REQUEST_STILL_CAPTURE:
                return CameraDevice.TEMPLATE_STILL_CAPTURE;
            default:
                return CameraDevice.TEMPLATE_PREVIEW;
        }
    }

    /**
     * Adds the triggers a one-time request type stands for. Without the vendor snapshot-prepare
     * trigger, a snapshot preparation is the AE precapture trigger (plus AF for the focusing one).
     */
    private void setTriggers(CaptureRequest.Builder builder, int requestType) {
        switch (requestType) {
            case REQUEST_AF_START:
                builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                break;
            case REQUEST_AF_CANCEL:
                builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
                break;
            case REQUEST_PREPARE_SNAPSHOT:
            case REQUEST_PREPARE_SNAPSHOT_WITH_FOCUS:
                if (mIsAvailableReqSnapshotPrepare) {
                    setValue(builder, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_SNAPSHOT_PREPARE, SNAPSHOT_PREPARE_START);
                } else {
                    builder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                            CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_START);
                }
                if (requestType == REQUEST_PREPARE_SNAPSHOT_WITH_FOCUS) {
                    builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_START);
                }
                break;
            case REQUEST_CANCEL_PREPARE_SNAPSHOT:
            case REQUEST_CANCEL_PREPARE_SNAPSHOT_WITH_FOCUS:
                if (mIsAvailableReqSnapshotPrepare) {
                    setValue(builder, SomcCaptureRequestKeys.SONYMOBILE_CONTROL_SNAPSHOT_PREPARE, SNAPSHOT_PREPARE_CANCEL);
                } else {
                    builder.set(CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                            CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER_CANCEL);
                }
                if (requestType == REQUEST_CANCEL_PREPARE_SNAPSHOT_WITH_FOCUS) {
                    builder.set(CaptureRequest.CONTROL_AF_TRIGGER, CaptureRequest.CONTROL_AF_TRIGGER_CANCEL);
                }
                break;
            default:
                break;
        }
    }

    /**
     * A key the device does not know (a vendor key of another platform) is left out, so the
     * request is still built.
     */
    @SuppressWarnings("unchecked")
    private static <T> void setValue(CaptureRequest.Builder builder, CaptureRequest.Key<T> key, Object value) {
        if (key == null) {
            return;
        }
        try {
            builder.set(key, (T) value);
        } catch (IllegalArgumentException e) {
            CamLog.w("The device does not take " + key.getName());
        }
    }

    @Override
    public synchronized String toString() {
        StringBuilder sb = new StringBuilder("CaptureRequestHolder{");
        for (Map.Entry<CaptureRequest.Key<?>, Object> entry : mValues.entrySet()) {
            sb.append(entry.getKey().getName()).append('=').append(entry.getValue()).append(", ");
        }
        return sb.append('}').toString();
    }
}
