package jp.co.draratro.mc.camera.device;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * Works out the sizes that depend on what the camera of this device can output: the preview size
 * for a picture or video size, the surface the preview is drawn to, and the YUV frames the app
 * analyses.
 */
public class PlatformDependencyResolver {
    /** The largest preview the finder shows. */
    private static final int MAX_PREVIEW_WIDTH = 1920;
    private static final int MAX_PREVIEW_HEIGHT = 1080;
    /** The long side of the YUV frames used for analysis (histogram, QR codes, thumbnails). */
    private static final int YUV_IMAGE_LONG_SIDE = 640;

    private PlatformDependencyResolver() {
    }

    /**
     * Picks the largest preview output of the camera with the aspect ratio of targetRect, no
     * larger than full HD, nor larger than the target for video. Video HDR and focus
     * magnification crop the sensor, so they keep the preview within full HD as well.
     *
     * @return the preview size as a rect at (0, 0), or null when the camera has no preview output
     * of that aspect ratio
     */
    public static Rect getOptimalPreviewSize(CameraInfo.CameraId cameraId, Rect targetRect,
            boolean isVideo, VideoHdr videoHdr, boolean isFocusMagnification) {
        if (cameraId == null || targetRect == null || targetRect.width() <= 0 || targetRect.height() <= 0) {
            return null;
        }
        Size[] sizes = getPreviewOutputSizes(cameraId);
        if (sizes == null) {
            return null;
        }
        int maxWidth = MAX_PREVIEW_WIDTH;
        int maxHeight = MAX_PREVIEW_HEIGHT;
        if (isVideo) {
            maxWidth = Math.min(maxWidth, Math.max(targetRect.width(), targetRect.height()));
            maxHeight = Math.min(maxHeight, Math.min(targetRect.width(), targetRect.height()));
        }
        if (CamLog.DEBUG) {
            CamLog.d("target:" + targetRect + " video:" + isVideo + " hdr:" + videoHdr
                    + " magnification:" + isFocusMagnification);
        }
        Size best = null;
        for (Size size : sizes) {
            if (!isSameAspect(size.getWidth(), size.getHeight(), targetRect.width(), targetRect.height())) {
                continue;
            }
            if (size.getWidth() > maxWidth || size.getHeight() > maxHeight) {
                continue;
            }
            if (best == null || (long) size.getWidth() * size.getHeight() > (long) best.getWidth() * best.getHeight()) {
                best = size;
            }
        }
        return best == null ? null : new Rect(0, 0, best.getWidth(), best.getHeight());
    }

    /**
     * The preview surface has the preview size; a cropped sensor (video HDR, focus magnification)
     * delivers the same size, scaled up by the device.
     */
    public static Size getSurfaceSize(Rect previewRect, boolean isSensorCropped, boolean isVideo) {
        if (previewRect == null) {
            return new Size(MAX_PREVIEW_WIDTH, MAX_PREVIEW_HEIGHT);
        }
        return new Size(previewRect.width(), previewRect.height());
    }

    /**
     * @return the preview surface size scaled down so its long side is at most
     * YUV_IMAGE_LONG_SIDE, with even sides as YUV 4:2:0 needs
     */
    public static Size getYuvImageReaderSize(Size surfaceSize) {
        int width = surfaceSize.getWidth();
        int height = surfaceSize.getHeight();
        int longSide = Math.max(width, height);
        if (longSide > YUV_IMAGE_LONG_SIDE) {
            width = (int) ((long) width * YUV_IMAGE_LONG_SIDE / longSide);
            height = (int) ((long) height * YUV_IMAGE_LONG_SIDE / longSide);
        }
        width = Math.max(2, width & ~1);
        height = Math.max(2, height & ~1);
        return new Size(width, height);
    }

    private static boolean isSameAspect(int width, int height, int targetWidth, int targetHeight) {
        // Compared on cross products with a 1% tolerance, so 1920x1080 matches 3840x2160 and
        // 4000x2250, but not 1440x1080.
        long lhs = (long) width * targetHeight;
        long rhs = (long) height * targetWidth;
        return Math.abs(lhs - rhs) * 100 <= rhs;
    }

    private static Size[] getPreviewOutputSizes(CameraInfo.CameraId cameraId) {
        Context context = CameraApplication.getContext();
        if (context == null) {
            return null;
        }
        CameraManager manager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            CameraCharacteristics characteristics = manager.getCameraCharacteristics(
                    cameraId.getCameraInfo().getLensCameraId());
            StreamConfigurationMap map = characteristics.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            if (map == null) {
                return null;
            }
            return map.getOutputSizes(SurfaceTexture.class);
        } catch (CameraAccessException | IllegalArgumentException e) {
            CamLog.w("Cannot read the output sizes of " + cameraId + ": " + e.getMessage());
            return null;
        }
    }
}
