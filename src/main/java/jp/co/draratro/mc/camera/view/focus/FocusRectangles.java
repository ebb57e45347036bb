package jp.co.draratro.mc.camera.view.focus;

import android.app.Activity;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.Size;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusFrameColor;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.PositionConverter;
import jp.co.draratro.mc.camera.view.orientation.LayoutOrientation;
import jp.co.draratro.mc.camera.view.uistate.FocusControlButtonUiState;
import jp.co.draratro.mc.camera.view.widget.FocusControlButton;
import jp.co.draratro.mc.camera.view.widget.PreviewSurfaceView;

/**
 * The focus frames drawn over the finder: the center frame, the multi-area frames, the touch
 * focus frame, the face frames and the object tracking frame. The finder sends its focus events
 * through sendEvent; the frames follow them, and the focus control button follows the touch focus
 * and the tracking. All rectangles are in the coordinates of the preview view.
 */
public class FocusRectangles implements RectangleView.RectangleOnTouchListener {
    public static final String TAG = "FocusRectangles";

    /**
     * Events the finder sends, with the arguments each one takes.
     */
    public enum Event {
        /** TouchAdjustRequest: the user touched a point to focus on. */
        EVENT_SET_FOCUS_POSITION,
        /** No argument: the camera started focusing. */
        EVENT_AUTO_FOCUS_STARTED,
        /** Boolean: focusing ended, successfully or not. */
        EVENT_ON_AUTO_FOCUS_DONE,
        /** No argument: focusing was canceled. */
        EVENT_ON_AUTO_FOCUS_CANCELED,
        /** Boolean, Rect[]: the areas of a multi-area focus, and whether they are in focus. */
        EVENT_ON_AUTO_FOCUS_AREA_CHANGED,
        /** No argument: the touch focus is to be cleared. */
        EVENT_CLEAR_FOCUS,
        /** FocusArea: the focus area setting changed. */
        EVENT_ON_FOCUS_AREA_CHANGED,
        /** FocusMode: the focus mode setting changed. */
        EVENT_ON_FOCUS_MODE_CHANGED,
        /** Boolean: whether the zoom now is digital. */
        EVENT_ON_ZOOM_STEP_CHANGED,
        /** DetectedFace, Boolean last detection, Boolean all new detection. */
        EVENT_ON_FACE_DETECTED,
        /** Boolean last detection: the faces were lost. */
        EVENT_ON_FACE_LOST,
        /** Rect, Boolean hit algorithm: the tracked object moved. */
        EVENT_ON_OBJECT_TRACKED,
        /** No argument. */
        EVENT_OBJECT_TRACKING_STARTED,
        /** No argument. */
        EVENT_OBJECT_TRACKING_STOPPED,
    }

    /**
     * Side of the center frame, as a fraction of the shorter side of the preview.
     */
    private static final float CENTER_FRAME_RATIO = 0.2f;
    /**
     * Side of the touch focus frame, as in touch_auto_focus_frame_layout.
     */
    private static final int TOUCH_FOCUS_FRAME_SIZE_DP = 80;

    private final FocusActionListener mFocusActionListener;
    private final PreviewSurfaceView mPreviewSurfaceView;
    private final RelativeLayout mContainer;
    private final FocusControlButtonUiState mFocusControlButtonUiState;
    private final List<TaggedRectangle> mFaceRectangles = new ArrayList<>();

    private final SingleFocusFrameView mSingleFocusFrameView;
    private final MultiFocusFrameView mMultiFocusFrameView;
    private final TouchFocusFrameView mTouchFocusFrameView;
    private final RectangleView mTrackingRectangleView;
    private final Size mTouchFocusIconSize;

    private boolean mIsMultiAutoFocusAreaSupported;
    private FocusArea mFocusArea;
    private FocusMode mFocusMode;
    private FocusFrameColor mFocusFrameColor;
    private TouchIntention mTouchIntention;

    private LayoutOrientation mUiOrientation = LayoutOrientation.PORTRAIT;
    private boolean mIsTouchFocus = false;
    private boolean mIsTouchFocusShown = false;
    private Point mGlobalTouchedPoint = null;
    private boolean mIsDigitalZooming = false;
    private boolean mIsObjectTrackingRectSupported = false;
    private boolean mIsObjectTracking = false;
    private boolean mIsFaceTouchCaptureEnabled = false;

    public FocusRectangles(Activity activity, FocusActionListener focusActionListener,
            FocusRectanglesViewList viewList, PreviewSurfaceView previewSurfaceView,
            boolean isMultiAutoFocusAreaSupported, FocusArea focusArea, FocusMode focusMode,
            FocusFrameColor focusFrameColor, boolean isYuvFrameDrawModeSupported,
            CapturingMode capturingMode, CameraInfo.CameraId cameraId, Float baseZoomRatio,
            TouchIntention touchIntention) {
        mFocusActionListener = focusActionListener;
        mPreviewSurfaceView = previewSurfaceView;
        mIsMultiAutoFocusAreaSupported = isMultiAutoFocusAreaSupported;
        mFocusArea = focusArea;
        mFocusMode = focusMode;
        mFocusFrameColor = focusFrameColor;
        mTouchIntention = touchIntention;
        mFocusControlButtonUiState = viewList.focusControlButtonUiState;
        // Views not inflated ahead are looked up in the finder.
        mContainer = viewList.rectanglesContainer != null
                ? viewList.rectanglesContainer
                : (RelativeLayout) activity.findViewById(R.id.focus_rectangles);

        int iconSide = Math.round(TOUCH_FOCUS_FRAME_SIZE_DP
                * activity.getResources().getDisplayMetrics().density);
        mTouchFocusIconSize = new Size(iconSide, iconSide);

        mSingleFocusFrameView = new SingleFocusFrameView(activity, this::getCenterFrameRect);
        mMultiFocusFrameView = new MultiFocusFrameView(activity);
        mTouchFocusFrameView = new TouchFocusFrameView(activity, mTouchFocusIconSize);
        mTrackingRectangleView = new RectangleView(activity);
        mSingleFocusFrameView.setVisibility(View.INVISIBLE);
        mMultiFocusFrameView.setVisibility(View.INVISIBLE);
        mTrackingRectangleView.setVisibility(View.INVISIBLE);
        mTouchFocusFrameView.setTouchFocusRectPosition(null);
        mTouchFocusFrameView.setFrameTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return onTouchFocusFrameTouched(event);
            }
        });

        if (mContainer != null) {
            addToContainer(mSingleFocusFrameView);
            addToContainer(mMultiFocusFrameView);
            addToContainer(mTouchFocusFrameView);
            addToContainer(mTrackingRectangleView);
            if (viewList.faceViewList != null) {
                for (View faceView : viewList.faceViewList) {
                    if (faceView instanceof TaggedRectangle) {
                        TaggedRectangle face = (TaggedRectangle) faceView;
                        if (face.getParent() == null) {
                            mContainer.addView(face, new RelativeLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT));
                        }
                        face.prepare();
                        face.setRectangleOnTouchListener(this);
                        mFaceRectangles.add(face);
                    }
                }
            }
        }
        if (mFocusControlButtonUiState != null) {
            mFocusControlButtonUiState.setClickListener(new FocusControlButton.OnClickListener() {
                @Override
                public void onClick(FocusControlButton.ButtonType type) {
                    onFocusControlButtonClicked(type);
                }
            });
        }
        updateSingleFocusFrame();
    }

    private void addToContainer(View view) {
        mContainer.addView(view, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /**
     * Sends a focus event; see Event for the arguments each takes.
     */
    public void sendEvent(Event event, Object... args) {
        if (CamLog.VERBOSE) {
            CamLog.d(TAG, "sendEvent " + event);
        }
        switch (event) {
            case EVENT_SET_FOCUS_POSITION:
                setTouchFocusPosition((TouchAdjustRequest) args[0]);
                break;
            case EVENT_AUTO_FOCUS_STARTED:
                setFocusState(SingleFocusFrameView.FocusState.FOCUSING);
                break;
            case EVENT_ON_AUTO_FOCUS_DONE:
                setFocusState((Boolean) args[0]
                        ? SingleFocusFrameView.FocusState.FOCUSED
                        : SingleFocusFrameView.FocusState.OUT_OF_FOCUS);
                break;
            case EVENT_ON_AUTO_FOCUS_CANCELED:
                clearMultiAutoFocus();
                break;
            case EVENT_ON_AUTO_FOCUS_AREA_CHANGED:
                setMultiAutoFocusAreas((Boolean) args[0], (Rect[]) args[1]);
                break;
            case EVENT_CLEAR_FOCUS:
                clearTouchFocus();
                break;
            case EVENT_ON_FOCUS_AREA_CHANGED:
                mFocusArea = (FocusArea) args[0];
                clearMultiAutoFocus();
                updateSingleFocusFrame();
                break;
            case EVENT_ON_FOCUS_MODE_CHANGED:
                mFocusMode = (FocusMode) args[0];
                if (!mFocusMode.isAf()) {
                    clearMultiAutoFocus();
                }
                updateSingleFocusFrame();
                break;
            case EVENT_ON_ZOOM_STEP_CHANGED:
                mIsDigitalZooming = (Boolean) args[0];
                // The focus areas of a digital zoom do not match the finder, so they are hidden.
                if (mIsDigitalZooming) {
                    clearMultiAutoFocus();
                }
                break;
            case EVENT_ON_FACE_DETECTED:
                showFaces((CameraStatusNotifier.DetectedFace) args[0]);
                break;
            case EVENT_ON_FACE_LOST:
                clearFaceDetection();
                break;
            case EVENT_ON_OBJECT_TRACKED:
                showTrackedObject((Rect) args[0], (Boolean) args[1]);
                break;
            case EVENT_OBJECT_TRACKING_STARTED:
                mIsObjectTracking = true;
                showFocusControlButton(FocusControlButton.ButtonType.TOUCH_TRACKING_CANCEL);
                break;
            case EVENT_OBJECT_TRACKING_STOPPED:
                mIsObjectTracking = false;
                mTrackingRectangleView.clear();
                if (mIsTouchFocusShown) {
                    showFocusControlButton(getTouchCancelButtonType());
                } else {
                    hideFocusControlButton();
                }
                break;
            default:
                break;
        }
    }

    public void setUiOrientation(LayoutOrientation orientation) {
        mUiOrientation = orientation;
        mTouchFocusFrameView.updateLayoutOrientation(orientation);
        mTouchFocusFrameView.requestLayout();
    }

    /**
     * Hides every frame and forgets the touch focus, without telling the listener: the camera
     * restarts its focus on its own (pause, surface resize).
     */
    public void resetAf() {
        clearSingleAutoFocus();
        clearMultiAutoFocus();
        clearFaceDetection();
        mTrackingRectangleView.clear();
        mTouchFocusFrameView.setTouchFocusRectPosition(null);
        mIsTouchFocus = false;
        mIsTouchFocusShown = false;
        mIsObjectTracking = false;
        mGlobalTouchedPoint = null;
        hideFocusControlButton();
        updateSingleFocusFrame();
    }

    /**
     * Puts the shown frames back to their unfocused look.
     */
    public void reset() {
        setFocusState(SingleFocusFrameView.FocusState.NORMAL);
    }

    public FocusControlButtonUiState getFocusControlButtonUiState() {
        return mFocusControlButtonUiState;
    }

    public void setMultiAutoFocusAreaSupported(boolean isSupported) {
        mIsMultiAutoFocusAreaSupported = isSupported;
        if (!isSupported) {
            clearMultiAutoFocus();
        }
    }

    /**
     * Touch capture is on (a touched face frame selects its face with it on or off).
     */
    public void enableFaceTouchCapture() {
        mIsFaceTouchCaptureEnabled = true;
        for (TaggedRectangle face : mFaceRectangles) {
            face.setTouchable(true);
        }
    }

    public void disableFaceTouchCapture() {
        mIsFaceTouchCaptureEnabled = false;
    }

    public void clearSingleAutoFocus() {
        mSingleFocusFrameView.resetFocusRectangleColor(getFocusColor());
        mSingleFocusFrameView.clear();
    }

    public void clearMultiAutoFocus() {
        mMultiFocusFrameView.clear();
    }

    public void clearFaceDetection() {
        for (TaggedRectangle face : mFaceRectangles) {
            face.stopAnimation();
            face.hide();
        }
    }

    /**
     * Hides the touch focus frame but keeps the touch focus itself (the camera still focuses on
     * the touched point).
     */
    public void hideTouchFocus() {
        mTouchFocusFrameView.setTouchFocusRectPosition(null);
        if (mIsTouchFocusShown) {
            mIsTouchFocusShown = false;
            mFocusActionListener.onTouchFocusVisibilityChanged(false);
        }
        if (!mIsObjectTracking) {
            hideFocusControlButton();
        }
    }

    /**
     * Ends the touch focus: the frame goes away and the listener clears it in the camera.
     */
    public void clearTouchFocus() {
        boolean wasTouchFocus = mIsTouchFocus;
        hideTouchFocus();
        mIsTouchFocus = false;
        mGlobalTouchedPoint = null;
        if (wasTouchFocus) {
            mFocusActionListener.onTouchFocusCleared();
        }
        updateSingleFocusFrame();
    }

    public void setVisibility(int visibility) {
        if (mContainer != null) {
            mContainer.setVisibility(visibility);
        }
    }

    public boolean isTouchFocus() {
        return mIsTouchFocus;
    }

    /**
     * Size of the touch focus frame.
     */
    public Rect getTouchFocusIconSize() {
        return new Rect(0, 0, mTouchFocusIconSize.getWidth(), mTouchFocusIconSize.getHeight());
    }

    public void onCameraSettingsChanged(CameraSettingsHolder holder, boolean isDigitalZooming) {
        mIsDigitalZooming = isDigitalZooming;
        mTouchIntention = holder.getTouchIntention();
        if (holder.getFocusFrameColor() != null && holder.getFocusFrameColor() != mFocusFrameColor) {
            mFocusFrameColor = holder.getFocusFrameColor();
            setFocusState(SingleFocusFrameView.FocusState.NORMAL);
        }
        if (holder.getFocusArea() != mFocusArea || holder.getFocusMode() != mFocusMode) {
            mFocusArea = holder.getFocusArea();
            mFocusMode = holder.getFocusMode();
            clearMultiAutoFocus();
        }
        updateSingleFocusFrame();
    }

    /**
     * Forgets a touch held on a frame: pressed faces go back to their plain look.
     */
    public void clearTouched() {
        for (TaggedRectangle face : mFaceRectangles) {
            face.stopAnimation();
        }
        mTrackingRectangleView.stopAnimation();
    }

    public void setObjectTrackingRectSupported(boolean isSupported) {
        mIsObjectTrackingRectSupported = isSupported;
        if (!isSupported) {
            mTrackingRectangleView.clear();
        }
    }

    /**
     * The point last touched for focus, in screen coordinates; null without a touch focus.
     */
    public Point getGlobalTouchedPoint() {
        return mGlobalTouchedPoint;
    }

    // ----- touches on the face frames -----

    @Override
    public void onRectTouchDown(View v, MotionEvent event) {
        if (v instanceof TaggedRectangle) {
            ((TaggedRectangle) v).startRectanglePressAnimation();
        }
        mFocusActionListener.onTouched();
    }

    @Override
    public void onRectTouchUp(View v, MotionEvent event) {
        mFocusActionListener.onReleased();
        if (v instanceof TaggedRectangle) {
            Rect faceRect = ((TaggedRectangle) v).getFaceRect();
            mFocusActionListener.onFaceSelected(new Point(faceRect.centerX(), faceRect.centerY()));
            mFocusActionListener.onFaceTouched();
        }
    }

    @Override
    public void onRectTouchCancel(View v, MotionEvent event) {
        if (v instanceof TaggedRectangle) {
            ((TaggedRectangle) v).stopAnimation();
        }
        mFocusActionListener.onCanceled();
    }

    @Override
    public void onRectTouchLongPress(View v, MotionEvent event) {
        mFocusActionListener.onLongPressed();
    }

    // ----- internals -----

    private void setTouchFocusPosition(TouchAdjustRequest request) {
        int[] location = request.getLocationOfPreview();
        Point touched = request.getPoint();
        Point inPreview = new Point(touched.x - location[0], touched.y - location[1]);
        Rect previewRect = mPreviewSurfaceView.getRect();
        if (previewRect == null || previewRect.isEmpty()) {
            return;
        }
        mGlobalTouchedPoint = new Point(touched);
        mIsTouchFocus = true;
        clearSingleAutoFocus();
        clearMultiAutoFocus();
        setTouchFrameResource(SingleFocusFrameView.FocusState.NORMAL);
        mTouchFocusFrameView.setTouchFocusRectPosition(
                new TouchPointFactor(inPreview, previewRect, mUiOrientation));
        showFocusControlButton(getTouchCancelButtonType());
        if (!mIsTouchFocusShown) {
            mIsTouchFocusShown = true;
            mFocusActionListener.onTouchFocusVisibilityChanged(true);
        }
    }

    private boolean onTouchFocusFrameTouched(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mFocusActionListener.onTouched();
                return true;
            case MotionEvent.ACTION_UP:
                mFocusActionListener.onReleased();
                return true;
            case MotionEvent.ACTION_CANCEL:
                mFocusActionListener.onCanceled();
                return true;
            default:
                return false;
        }
    }

    private void onFocusControlButtonClicked(FocusControlButton.ButtonType type) {
        switch (type) {
            case TOUCH_TRACKING_CANCEL:
                mFocusActionListener.onCancelButtonClicked();
                break;
            case TOUCH_FOCUS_CANCEL:
            case TOUCH_AUTO_EXPOSURE_CANCEL:
                clearTouchFocus();
                break;
            default:
                break;
        }
    }

    private FocusControlButton.ButtonType getTouchCancelButtonType() {
        return mTouchIntention == TouchIntention.FOCUS_ONLY
                ? FocusControlButton.ButtonType.TOUCH_FOCUS_CANCEL
                : FocusControlButton.ButtonType.TOUCH_AUTO_EXPOSURE_CANCEL;
    }

    private void showFocusControlButton(FocusControlButton.ButtonType type) {
        if (mFocusControlButtonUiState != null) {
            mFocusControlButtonUiState.setButtonType(type);
            mFocusControlButtonUiState.setVisible(true);
        }
    }

    private void hideFocusControlButton() {
        if (mFocusControlButtonUiState != null) {
            mFocusControlButtonUiState.setVisible(false);
        }
    }

    /**
     * The state goes to the touch frame while a touch focus is up, else to the center frame.
     */
    private void setFocusState(SingleFocusFrameView.FocusState state) {
        if (mIsTouchFocus) {
            setTouchFrameResource(state);
        } else {
            mSingleFocusFrameView.setFocusRectangleColor(state, getFocusColor());
        }
    }

    private void setTouchFrameResource(SingleFocusFrameView.FocusState state) {
        ImageView frame = mTouchFocusFrameView.findViewById(R.id.auto_focus_rect);
        if (frame == null) {
            return;
        }
        int resId;
        switch (state) {
            case FOCUSED:
                resId = R.drawable.camera_af_scriber_green_icn;
                break;
            case OUT_OF_FOCUS:
                resId = R.drawable.camera_af_scriber_magenta_icn;
                break;
            default:
                resId = getFocusColor() == SingleFocusFrameView.FocusColor.RED
                        ? R.drawable.camera_af_scriber_red_icn
                        : R.drawable.camera_af_scriber_white_icn;
                break;
        }
        frame.setImageResource(resId);
    }

    /**
     * The center frame shows for the center focus area in an AF mode, without a touch focus.
     */
    private void updateSingleFocusFrame() {
        boolean visible = !mIsTouchFocus && mFocusArea == FocusArea.CENTER
                && mFocusMode != null && mFocusMode.isAf();
        if (visible) {
            mSingleFocusFrameView.setFocusRectangleColor(SingleFocusFrameView.FocusState.NORMAL,
                    getFocusColor());
            mSingleFocusFrameView.setVisibility(View.VISIBLE);
            mSingleFocusFrameView.invalidate();
        } else {
            mSingleFocusFrameView.clear();
        }
    }

    private void setMultiAutoFocusAreas(boolean isSucceeded, Rect[] areas) {
        if (!mIsMultiAutoFocusAreaSupported || mIsTouchFocus || mIsDigitalZooming
                || mFocusArea != FocusArea.MULTI || !isSucceeded || areas == null
                || areas.length == 0) {
            mMultiFocusFrameView.clear();
            return;
        }
        List<Rect> rects = new ArrayList<>();
        // The camera gives the areas in focus on its active array; the frames are drawn over the preview.
        for (Rect area : areas) {
            rects.add(PositionConverter.getInstance().convertFromActiveArrayToView(area));
        }
        mMultiFocusFrameView.setFocusFrames(rects);
    }

    private void showFaces(CameraStatusNotifier.DetectedFace detectedFace) {
        // Faces are not framed over a touch focus or a tracked object.
        if (mIsTouchFocus || mIsObjectTracking) {
            clearFaceDetection();
            return;
        }
        List<CameraStatusNotifier.ExtFace> faces = detectedFace.getFaceList();
        CameraStatusNotifier.ExtFace selected = detectedFace.getSelectedFace();
        for (int i = 0; i < mFaceRectangles.size(); i++) {
            TaggedRectangle view = mFaceRectangles.get(i);
            CameraStatusNotifier.ExtFace face = i < faces.size() ? faces.get(i) : null;
            if (face == null || face.getRect() == null) {
                view.hide();
                continue;
            }
            boolean isNew = view.getVisibility() != View.VISIBLE;
            view.update(String.valueOf(face.getTrackingId()), face.getFaceRectType());
            // The camera gives the face on its active array; the frame is drawn over the preview.
            view.setFaceRect(PositionConverter.getInstance().convertFromActiveArrayToView(face.getRect()));
            view.setVisibility(View.VISIBLE);
            view.changeRectangleResource(face == selected
                    ? R.drawable.photopro_af_square_white_icn
                    : R.drawable.photopro_af_square_gray_icn);
            if (isNew) {
                view.startRectangleAnimation();
            }
        }
    }

    private void showTrackedObject(Rect trackedArea, boolean hitAlgorithm) {
        if (!mIsObjectTrackingRectSupported) {
            return;
        }
        // A lost object comes as an empty area: its frame goes.
        if (trackedArea.isEmpty()) {
            mTrackingRectangleView.clear();
            return;
        }
        mTrackingRectangleView.changeChildBackgroundResource(hitAlgorithm
                ? R.drawable.photopro_af_square_white_icn
                : R.drawable.photopro_af_square_gray_icn);
        // The camera gives the tracked object on its active array; the frame is drawn over the preview.
        mTrackingRectangleView.setRect(PositionConverter.getInstance().convertFromActiveArrayToView(trackedArea));
    }

    private SingleFocusFrameView.FocusColor getFocusColor() {
        return mFocusFrameColor == FocusFrameColor.RED
                ? SingleFocusFrameView.FocusColor.RED
                : SingleFocusFrameView.FocusColor.NORMAL;
    }

    /**
     * The center frame: a square in the middle of the preview.
     */
    private Rect getCenterFrameRect() {
        int width = mSingleFocusFrameView.getWidth();
        int height = mSingleFocusFrameView.getHeight();
        int half = (int) (Math.min(width, height) * CENTER_FRAME_RATIO / 2);
        return new Rect(width / 2 - half, height / 2 - half, width / 2 + half, height / 2 + half);
    }
}
