/*
 * Lets the user pick a white-balance color-compensation offset as whole grid steps on two axes,
 * either by dragging on the background view or by tapping four step buttons. init sizes the grid
 * from the current camera's compensation range and wires the listeners, and every input ends in
 * updateThumbByPosition, which moves the thumb, stores the position and reports it to the
 * listener. Positions are centered on zero and run from -STEP_NUM/2 to STEP_NUM/2, with Y positive
 * upward. The static convert methods map between grid steps and compensation values.
 */
package jp.co.draratro.mc.camera.view;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public class WhiteBalancePaletteLayout extends ConstraintLayout {
    private final Rect mRect = new Rect();
    private final Point mPoint = new Point();
    /**
     * Grid size in steps across each axis; static, so every instance shares the values from the
     * most recent init call, and all position math below divides by them.
     */
    private static int X_STEP_NUM;
    private static int Y_STEP_NUM;

    private View mThumb;
    private View mBg;
    /**
     * Current thumb position in grid steps, centered on 0; kept so the buttons can step from it
     * and onLayout can re-place the thumb.
     */
    private int mPosX;
    private int mPosY;
    private OnPositionChangedListener mOnPositionChangedListener;

    public interface OnPositionChangedListener {
        void onPositionChanged(int posX, int posY);
    }

    public WhiteBalancePaletteLayout(Context context) {
        super(context);
    }

    public WhiteBalancePaletteLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WhiteBalancePaletteLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        init();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);

        // Thumb translation is scaled from the background's size, so after a size change the thumb
        // is re-placed at the stored position; this also notifies the listener again.
        if (changed) {
            updateThumbByPosition(mPosX, mPosY);
        }
    }

    /**
     * Must run after the children are inflated, which onFinishInflate ensures, since it looks them
     * up by id; the other instance methods assume mThumb and mBg are set.
     */
    public void init() {
        CameraSettingsHolder cameraSettingsHolder = CameraProSetting.getInstance().createCameraSettingsHolder();
        // With float support the AB span is counted in 0.5 steps and half the GM span in 0.25
        // steps: an AB range of -2..2 gives X_STEP_NUM 8, and a GM range of -1..1 gives (2/2)/0.25
        // = 4.
        if (PlatformCapability.isAwbAbGmCompensationFloatSupported(cameraSettingsHolder.getCameraId())) {
            float minAbStep = PlatformCapability.getMaxAwbColorCompensationAbFloat(cameraSettingsHolder.getCameraId())
                    - PlatformCapability.getMinAwbColorCompensationAbFloat(cameraSettingsHolder.getCameraId());
            float minGmStep = PlatformCapability.getMaxAwbColorCompensationGmFloat(cameraSettingsHolder.getCameraId())
                    - PlatformCapability.getMinAwbColorCompensationGmFloat(cameraSettingsHolder.getCameraId());
            float minEvfStep = 0.5f;
            float minEvfGmf = 0.25f;
            X_STEP_NUM = (int) (minAbStep / minEvfStep);
            Y_STEP_NUM = (int) ((minGmStep / 2) / minEvfGmf);
        } else {
            // Integer capability: one grid step per unit, so a range of -3..3 gives 6 steps and
            // positions -3..3.
            X_STEP_NUM = PlatformCapability.getMaxAwbColorCompensationAb(cameraSettingsHolder.getCameraId())
                    - PlatformCapability.getMinAwbColorCompensationAb(cameraSettingsHolder.getCameraId());
            Y_STEP_NUM = PlatformCapability.getMaxAwbColorCompensationGm(cameraSettingsHolder.getCameraId())
                    - PlatformCapability.getMinAwbColorCompensationGm(cameraSettingsHolder.getCameraId());
        }
        mThumb = findViewById(R.id.wb_palette_thumb);

        mBg = findViewById(R.id.wb_palette_background);
        mBg.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        // The thumb only moves while the raw touch point lies in this layout's
                        // visible screen area; disallowing intercept keeps a scrolling parent from
                        // taking over the drag.
                        if (contains(motionEvent)) {
                            mThumb.setPressed(true);
                            getParent().requestDisallowInterceptTouchEvent(true);
                            updateThumb(motionEvent.getX(), motionEvent.getY());
                        }
                        break;
                    // Releasing only clears the pressed state and lets the parent intercept again.
                    case MotionEvent.ACTION_UP:
                        mThumb.setPressed(false);
                        getParent().requestDisallowInterceptTouchEvent(false);
                        break;
                }
                // Consumes every event so the background keeps receiving the MOVE stream after
                // DOWN.
                return true;
            }
        });

        findViewById(R.id.wb_grid_g).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // G raises Y by one step, stopping at the top edge Y_STEP_NUM/2.
                        if (mPosY >= Y_STEP_NUM / 2) {
                            return;
                        }
                        mPosY += 1;
                        updateThumbByPosition(mPosX, mPosY);
                    }
                }
        );

        findViewById(R.id.wb_grid_b).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // B moves X one step left, stopping at -X_STEP_NUM/2.
                        if (mPosX <= -X_STEP_NUM / 2) {
                            return;
                        }
                        mPosX -= 1;
                        updateThumbByPosition(mPosX, mPosY);
                    }
                }
        );

        findViewById(R.id.wb_grid_m).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // M lowers Y by one step, stopping at -Y_STEP_NUM/2.
                        if (mPosY <= -Y_STEP_NUM / 2) {
                            return;
                        }
                        mPosY -= 1;
                        updateThumbByPosition(mPosX, mPosY);

                    }
                }
        );

        findViewById(R.id.wb_grid_a).setOnClickListener(
                new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A moves X one step right, stopping at X_STEP_NUM/2.
                        if (mPosX >= X_STEP_NUM / 2) {
                            return;
                        }
                        mPosX += 1;
                        updateThumbByPosition(mPosX, mPosY);
                    }
                }
        );
    }

    /**
     * Maps a touch point in mBg's coordinates to grid steps and writes them into point; touches
     * inside the padding snap to the nearest edge step.
     */
    private void translate(float x, float y, Point point) {

        int contentWidth = mBg.getWidth() - mBg.getPaddingStart() - mBg.getPaddingEnd();
        int contentHeight = mBg.getHeight() - mBg.getPaddingTop() - mBg.getPaddingBottom();

        int posX;
        int posY;

        if (x < mBg.getPaddingStart()) {
            posX = -X_STEP_NUM / 2;
        } else if (x > mBg.getWidth() - mBg.getPaddingEnd()) {
            posX = X_STEP_NUM / 2;
        } else {
            // The offset from the center is divided by the cell width, truncated toward zero, then
            // clamped. For example, width 440 with 20px padding on each side gives content 400;
            // with X_STEP_NUM 4 the cell is 100, so x 370 gives 150/100 = 1.
            int unrect = (int) (x - mBg.getWidth() / 2);
            int div = contentWidth / X_STEP_NUM;
            posX = Math.max(Math.min(unrect / div, (X_STEP_NUM / 2)), -X_STEP_NUM / 2);
        }

        if (y < mBg.getPaddingTop()) {
            posY = Y_STEP_NUM / 2;
        } else if (y > mBg.getHeight() - mBg.getPaddingBottom()) {
            posY = -Y_STEP_NUM / 2;
        } else {
            // Negated so that points above the center give positive Y, matching the G button
            // raising Y.
            int unrect = -(int) (y - mBg.getHeight() / 2);
            int div = contentHeight / Y_STEP_NUM;
            posY = Math.max(Math.min(unrect / div, (Y_STEP_NUM / 2)), -Y_STEP_NUM / 2);
        }
        point.set(posX, posY);
    }

    /**
     * Both sides use screen coordinates: getRawX/getRawY and the global visible rect are both
     * measured against the screen.
     */
    private boolean contains(MotionEvent motionEvent) {

        // check whether the touch is inside the visible area of this layout.
        return getGlobalVisibleRect(mRect)
                && mRect.contains((int) motionEvent.getRawX(), (int) motionEvent.getRawY());
    }

    /**
     * Drag path: converts to steps first, so the thumb snaps to a grid cell instead of following
     * the finger exactly.
     */
    private void updateThumb(float x, float y) {

        translate(x, y, mPoint);
        updateThumbByPosition(mPoint.x, mPoint.y);
    }

    /**
     * The thumb's offset from its laid-out position is steps times cell size, with Y negated
     * because screen Y grows downward: y 1 with content height 200 and Y_STEP_NUM 4 gives
     * translationY -50. This is the one place that stores the position and notifies the listener.
     */
    public void updateThumbByPosition(int x, int y) {

        float contentWidth = mBg.getWidth() - mBg.getPaddingStart() - mBg.getPaddingEnd();
        float contentHeight = mBg.getHeight() - mBg.getPaddingTop() - mBg.getPaddingBottom();
        mThumb.setVisibility(View.VISIBLE);
        mThumb.setTranslationX(x * (contentWidth / X_STEP_NUM));
        mThumb.setTranslationY(-y * (contentHeight / Y_STEP_NUM));

        mPosX = x;
        mPosY = y;
        if (mOnPositionChangedListener != null) {
            mOnPositionChangedListener.onPositionChanged(x, y);
        }
    }

    public void setOnPositionChangedListener(OnPositionChangedListener listener) {
        mOnPositionChangedListener = listener;
    }

    /**
     * The cast truncates toward zero: in float mode ab 0.7 gives 0.7/0.5 = 1.4, so X is 1.
     */
    public static int convertAbToX(float ab, boolean isFloat) {
        if (isFloat) {
            float minEvfStep = 0.5f;
            return (int) (ab / minEvfStep);
        } else {
            return ((int) ab);
        }
    }

    /**
     * The sign is flipped so positive GM maps to negative Y, below the center: gm 0.5 in float
     * mode gives -2.
     */
    public static int convertGmToY(float gm, boolean isFloat) {
        if (isFloat) {
            float minEvfStep = 0.25f;
            return (int) (-gm / minEvfStep);
        } else {
            return ((int) -gm);
        }
    }

    /**
     * Inverse of convertAbToX for whole steps: x 3 gives 1.5 in float mode and 3.0 otherwise.
     */
    public static float convertXToAb(int x, boolean isFloat) {
        if (isFloat) {
            float minEvfStep = 0.5f;
            return x * minEvfStep;
        } else {
            return ((float) x);
        }
    }

    /**
     * Inverse of convertGmToY: y -2 gives 0.5 in float mode and 2.0 otherwise.
     */
    public static float convertYToGm(int y, boolean isFloat) {
        if (isFloat) {
            float minEvfStep = 0.25f;
            return -y * minEvfStep;
        } else {
            return ((float) -y);
        }
    }
}
