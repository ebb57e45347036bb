package jp.co.draratro.mc.camera.util;

import android.graphics.Rect;

import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;

/**
 * Converts rectangles between the preview as shown (view coordinates: the portrait preview,
 * its top left 0,0) and the camera's active array (the landscape sensor, where focus areas,
 * faces and tracked objects are given). The preview shows the part of the visible sensor area
 * (the crop region while zoomed, else the whole array) that has the preview's aspect ratio; a
 * rear camera's image is turned 90 degrees clockwise onto the screen, a front camera's 270 and
 * mirrored.
 */
public class PositionConverter {
    private static final PositionConverter sInstance = new PositionConverter();

    private boolean mIsFront = false;
    private Rect mPreviewRectOnDisplay = new Rect();
    private Rect mActiveArraySize = new Rect();
    private Rect mCropRegion = null;
    private int mPreviewWidth = 0;
    private int mPreviewHeight = 0;

    public static PositionConverter getInstance() {
        return sInstance;
    }

    /**
     * @param layoutOrientation    the orientation the UI is drawn in; the preview itself is always
     *                             portrait, so it does not change the conversion
     * @param previewRectOnDisplay the preview on the display
     * @param previewRectOnSensor  the preview size, portrait (width below height)
     * @param activeArraySize      the camera's active array
     */
    public synchronized void init(LayoutOrientation layoutOrientation, boolean isFront, Rect previewRectOnDisplay,
                                  Rect previewRectOnSensor, Rect activeArraySize) {
        mIsFront = isFront;
        mPreviewRectOnDisplay = new Rect(previewRectOnDisplay);
        mActiveArraySize = new Rect(activeArraySize);
        mPreviewWidth = previewRectOnSensor.width();
        mPreviewHeight = previewRectOnSensor.height();
        // A new camera or preview starts unzoomed until the camera reports its crop region.
        mCropRegion = null;
    }

    /**
     * @param width  the preview width, portrait
     * @param height the preview height, portrait
     */
    public synchronized void setPreviewSize(int width, int height) {
        mPreviewWidth = width;
        mPreviewHeight = height;
    }

    /**
     * @param cropRegion the sensor area the camera reads while zoomed, null for the whole array
     */
    public synchronized void setCropRegion(Rect cropRegion) {
        mCropRegion = cropRegion != null ? new Rect(cropRegion) : null;
    }

    public synchronized Rect getActiveArrayRect() {
        return new Rect(0, 0, mActiveArraySize.width(), mActiveArraySize.height());
    }

    /**
     * @param aspectRatio the surface's long side over its short side (the inverse is accepted)
     * @return the centred part of the visible sensor area a surface of that aspect ratio shows
     */
    public synchronized Rect getSurfaceRectInActiveArrayByAspectRatio(float aspectRatio) {
        return fitAspect(getVisibleArea(), aspectRatio);
    }

    public synchronized Rect convertFromViewToActiveArray(Rect viewRect) {
        return viewToSensor(viewRect, fitAspect(getVisibleArea(), getPreviewAspectRatio()));
    }

    public synchronized Rect convertFromActiveArrayToView(Rect activeArrayRect) {
        return sensorToView(activeArrayRect, fitAspect(getVisibleArea(), getPreviewAspectRatio()));
    }

    /**
     * As convertFromActiveArrayToView, for an area given on the sensor as a whole: the zoom is
     * not applied.
     */
    public synchronized Rect convertFromOriginalActiveArrayToView(Rect originalActiveArrayRect) {
        return sensorToView(originalActiveArrayRect, fitAspect(getActiveArrayRect(), getPreviewAspectRatio()));
    }

    private Rect getVisibleArea() {
        return mCropRegion != null && !mCropRegion.isEmpty() ? mCropRegion : getActiveArrayRect();
    }

    /**
     * @return the preview's long side over its short side
     */
    private float getPreviewAspectRatio() {
        if (mPreviewWidth <= 0 || mPreviewHeight <= 0) {
            return mActiveArraySize.height() > 0 ? mActiveArraySize.width() / (float) mActiveArraySize.height() : 1f;
        }
        return Math.max(mPreviewWidth, mPreviewHeight) / (float) Math.min(mPreviewWidth, mPreviewHeight);
    }

    private static Rect fitAspect(Rect area, float aspectRatio) {
        if (area.isEmpty() || aspectRatio <= 0f) {
            return new Rect(area);
        }
        float ratio = aspectRatio >= 1f ? aspectRatio : 1f / aspectRatio;
        int width = area.width();
        int height = Math.round(width / ratio);
        if (height > area.height()) {
            height = area.height();
            width = Math.round(height * ratio);
        }
        int left = area.left + (area.width() - width) / 2;
        int top = area.top + (area.height() - height) / 2;
        return new Rect(left, top, left + width, top + height);
    }

    private Rect viewToSensor(Rect viewRect, Rect surface) {
        int viewWidth = mPreviewRectOnDisplay.width();
        int viewHeight = mPreviewRectOnDisplay.height();
        if (viewWidth <= 0 || viewHeight <= 0 || surface.isEmpty()) {
            return new Rect();
        }
        float[] a = viewToSensorNormalized(viewRect.left / (float) viewWidth, viewRect.top / (float) viewHeight);
        float[] b = viewToSensorNormalized(viewRect.right / (float) viewWidth, viewRect.bottom / (float) viewHeight);
        return toRect(surface.left + a[0] * surface.width(), surface.top + a[1] * surface.height(),
                surface.left + b[0] * surface.width(), surface.top + b[1] * surface.height());
    }

    private Rect sensorToView(Rect sensorRect, Rect surface) {
        int viewWidth = mPreviewRectOnDisplay.width();
        int viewHeight = mPreviewRectOnDisplay.height();
        if (viewWidth <= 0 || viewHeight <= 0 || surface.isEmpty()) {
            return new Rect();
        }
        float[] a = sensorToViewNormalized((sensorRect.left - surface.left) / (float) surface.width(),
                (sensorRect.top - surface.top) / (float) surface.height());
        float[] b = sensorToViewNormalized((sensorRect.right - surface.left) / (float) surface.width(),
                (sensorRect.bottom - surface.top) / (float) surface.height());
        return toRect(a[0] * viewWidth, a[1] * viewHeight, b[0] * viewWidth, b[1] * viewHeight);
    }

    /**
     * Rear: a sensor point (sx, sy) shows at (1 - sy, sx). Front: turned the other way and
     * mirrored, at (1 - sy, 1 - sx).
     */
    private float[] viewToSensorNormalized(float u, float v) {
        return mIsFront ? new float[]{1f - v, 1f - u} : new float[]{v, 1f - u};
    }

    private float[] sensorToViewNormalized(float sx, float sy) {
        return mIsFront ? new float[]{1f - sy, 1f - sx} : new float[]{1f - sy, sx};
    }

    private static Rect toRect(float x1, float y1, float x2, float y2) {
        return new Rect(Math.round(Math.min(x1, x2)), Math.round(Math.min(y1, y2)),
                Math.round(Math.max(x1, x2)), Math.round(Math.max(y1, y2)));
    }
}
