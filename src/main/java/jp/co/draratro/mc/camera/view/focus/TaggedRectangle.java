/*
 * Wraps a RectangleView and an eye ImageView in one layout that marks a detected face or body on
 * the preview. prepare() builds the rectangle, registers this layout as its touch listener and
 * leaves the layout hidden. Touches on the rectangle are then passed on to an outer listener, with
 * this layout as the source view, unless touch is blocked. Mark resources go to either the eye
 * image or the rectangle, depending on eye detection and whether the eye image has been placed.
 * Callers tag each instance with a face id and a FaceRectType.
 */
package jp.co.draratro.mc.camera.view.focus;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CaptureResultNotifier;
import jp.co.draratro.mc.camera.util.CamLog;

public class TaggedRectangle extends RelativeLayout implements RectangleView.RectangleOnTouchListener {

    public static final String TAG = "TaggedRectangle";
    private RectangleView mRectangle;
    private ImageView mEyeImage;
    private RectangleView.RectangleOnTouchListener mRectangleOnTouchListener;
    private boolean mIsUpdate = false;
    private boolean mIsTouchable = true;
    /**
     * When true, all four touch callbacks return before the touchable check, so no event reaches
     * the outer listener.
     */
    private boolean mIsLockedBySelfTimer = false;
    private String mFaceUuid;
    private boolean mIsEyeDetectionOn = false;
    /**
     * Null until update() is called; while it is null, isBody and isAnimal both return false.
     */
    private CaptureResultNotifier.FaceRectType mFaceRectType = null;

    public TaggedRectangle(Context context) {
        super(context);
    }

    public TaggedRectangle(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TaggedRectangle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must run before any method that touches the rectangle or eye image, because both fields stay
     * null until here. The eye image is looked up among this layout's own children, so the layout
     * must already contain R.id.eye_image.
     */
    public void prepare() {
        if (CamLog.VERBOSE) {
            CamLog.d("prepare() is called.");
        }
        mRectangle = new RectangleView(getContext());
        mRectangle.setRectangleOnTouchListener(this);
        setVisibility(View.INVISIBLE);
        addView(mRectangle);

        mEyeImage = findViewById(R.id.eye_image);
    }

    public void setFaceRect(Rect rect) {
        mRectangle.setRect(rect);
    }

    /**
     * The eye image counts as placed only when its x or y is non-zero. For example, with on true
     * and the image at (120, 0), it becomes VISIBLE; at (0, 0) it is forced to GONE whatever on
     * says.
     */
    public void setEyeDetectionOn(boolean on, boolean changePriority, int eyeDetectionResId) {
        mIsEyeDetectionOn = on;
        if (mEyeImage.getX() != 0 || mEyeImage.getY() != 0) {
            mEyeImage.setVisibility(mIsEyeDetectionOn ? View.VISIBLE : View.GONE);
        } else if (mEyeImage.getVisibility() != View.GONE) {
            mEyeImage.setVisibility(View.GONE);
        }
        if (changePriority) {
            changePriorityFaceResource(eyeDetectionResId);
        }
    }

    /**
     * Only the white square resource goes through the eye-image routing; every other resource is
     * applied to the rectangle alone.
     */
    public final void changeRectangleResource(int resourceId) {
        if (resourceId == R.drawable.photopro_af_square_white_icn) {
            changePriorityFaceResource(resourceId);
        } else {
            mRectangle.changeChildBackgroundResource(resourceId);
        }
    }

    /**
     * Uses the eye image only when eye detection is on and the image is placed. Otherwise it hides
     * the eye image and puts the resource on the rectangle.
     */
    private void changePriorityFaceResource(int resourceId) {
        if (mIsEyeDetectionOn &&
                (mEyeImage.getX() != 0 || mEyeImage.getY() != 0)) {
            mEyeImage.setVisibility(View.VISIBLE);
            mEyeImage.setBackgroundResource(resourceId);
        } else {
            mEyeImage.setVisibility(View.GONE);
            mRectangle.changeChildBackgroundResource(resourceId);
        }
    }

    public void setRectangleOnTouchListener(RectangleView.RectangleOnTouchListener listener) {
        mRectangleOnTouchListener = listener;
    }

    @Override
    protected void onDetachedFromWindow() {
        if (CamLog.VERBOSE) {
            CamLog.d("onDetachedFromWindow() is called.");
        }
        // Both listener links are cut before detaching, so the rectangle can no longer forward
        // touches here afterwards.
        mRectangleOnTouchListener = null;
        mRectangle.setRectangleOnTouchListener(null);
        super.onDetachedFromWindow();
    }

    @Override
    public void onRectTouchDown(View view, MotionEvent event) {
        if (mIsLockedBySelfTimer) {
            return;
        }
        if (mRectangleOnTouchListener != null && mIsTouchable) {
            // Passes this layout, not the inner rectangle, as the view.
            mRectangleOnTouchListener.onRectTouchDown(this, event);
        }
    }

    @Override
    public void onRectTouchUp(View view, MotionEvent event) {
        if (mIsLockedBySelfTimer) {
            return;
        }
        if (mRectangleOnTouchListener != null && mIsTouchable) {
            mRectangleOnTouchListener.onRectTouchUp(this, event);
        }
    }

    @Override
    public void onRectTouchCancel(View view, MotionEvent event) {
        if (mIsLockedBySelfTimer) {
            return;
        }
        if (mRectangleOnTouchListener != null && mIsTouchable) {
            mRectangleOnTouchListener.onRectTouchCancel(this, event);
        }
    }

    public RectangleView getRectangle() {
        return mRectangle;
    }

    public Rect getFaceRect() {
        return mRectangle.getRect();
    }

    public String getUuid() {
        return mFaceUuid;
    }

    private void setUuid(String uuid) {
        mFaceUuid = uuid;
    }

    public void update(String uuid, CaptureResultNotifier.FaceRectType faceRectType) {
        setUuid(uuid);
        mFaceRectType = faceRectType;
    }

    public void stopAnimation() {
        mRectangle.stopAnimation();
    }

    public void startRectangleAnimation() {
        // The animation is loaded only to read its duration. The resource's root must be a set, or
        // the cast throws ClassCastException.
        AnimationSet animation = (AnimationSet) AnimationUtils.loadAnimation(
                getContext(), R.anim.tagged_rectangle_show);
        mRectangle.startAnimation(animation.getDuration(), 0.5f);
    }

    public void startRectanglePressAnimation() {
        AnimationSet animation = (AnimationSet) AnimationUtils.loadAnimation(
                getContext(), R.anim.tagged_rectangle_press);
        mRectangle.startAnimation(animation.getDuration(), 0.8f);
    }

    public void setUpdated() {
        mIsUpdate = true;
    }

    public void clearUpdated() {
        mIsUpdate = false;
    }

    public boolean isUpdate() {
        return mIsUpdate;
    }

    public void hide() {
        // Does nothing when the layout is already INVISIBLE, which is also the state prepare()
        // leaves it in.
        if (getVisibility() != View.INVISIBLE) {
            mRectangle.clear();
            setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onRectTouchLongPress(View view, MotionEvent event) {
        if (mIsLockedBySelfTimer) {
            return;
        }
        if (mRectangleOnTouchListener != null && mIsTouchable) {
            mRectangleOnTouchListener.onRectTouchLongPress(this, event);
        }
    }

    public void setTouchable(boolean touchable) {
        mIsTouchable = touchable;
    }

    public boolean isBody() {
        // HUMAN_BODY and ANIMAL_BODY give true.
        return mFaceRectType != null
                && (mFaceRectType == CaptureResultNotifier.FaceRectType.HUMAN_BODY
                || mFaceRectType == CaptureResultNotifier.FaceRectType.ANIMAL_BODY);
    }

    public boolean isAnimal() {
        // ANIMAL_BODY counts as both a body and an animal, so isBody and isAnimal are both true
        // for it.
        return mFaceRectType != null
                && (mFaceRectType == CaptureResultNotifier.FaceRectType.ANIMAL_FACE
                || mFaceRectType == CaptureResultNotifier.FaceRectType.ANIMAL_BODY);
    }
}
