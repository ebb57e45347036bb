/*
 * Seek bar rotated to vertical that reacts only to drags that start on or near its thumb. A down
 * event outside the thumb bounds, grown by half the touch slop on each side, is rejected. Move and
 * up events then reach the seek bar only while such a thumb drag is active.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.appcompat.widget.AppCompatSeekBar;

public class SliderView extends AppCompatSeekBar {

    private boolean mIsThumbTouchDown = false;
    private final RectF mBounds = new RectF();
    /**
     * Half the system touch slop, added on every side of the thumb bounds. For example, a slop of
     * 16 px widens the hit area by 8 px each way.
     */
    private int mScaledTouchSlopHalf;

    public SliderView(Context context) {
        this(context, null);
    }

    public SliderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SliderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();

        final ViewConfiguration configuration = ViewConfiguration.get(context);
        mScaledTouchSlopHalf = configuration.getScaledTouchSlop() / 2;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without a thumb drawable, the slider consumes no touches at all.
        if (getThumb() == null) {
            return false;
        }

        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mBounds.set(getThumb().getBounds());
            mBounds.left -= mScaledTouchSlopHalf;
            mBounds.top -= mScaledTouchSlopHalf;
            mBounds.right += mScaledTouchSlopHalf;
            mBounds.bottom += mScaledTouchSlopHalf;
            if (mBounds.contains(event.getX(), event.getY()) == false) {
                // Rejecting the down event means the view does not take part in the rest of that
                // gesture.
                return false;
            }

            mIsThumbTouchDown = true;
        } else if (event.getAction() == MotionEvent.ACTION_MOVE) {
            if (mIsThumbTouchDown == false) {
                return false;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            if (mIsThumbTouchDown == false) {
                return false;
            }
            // Cleared on up, so the next gesture must again begin at the thumb. Other actions,
            // such as cancel, pass to the seek bar without changing the flag.
            mIsThumbTouchDown = false;
        }

        return super.onTouchEvent(event);
    }

    private void init() {
        // A 270 degree rotation turns the horizontal bar vertical, with its left (minimum) end at
        // the bottom.
        setRotation(270.0f);
    }
}
