package jp.co.draratro.mc.camera.view.feedback;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import jp.co.draratro.mc.camera.R;

/**
 * A layout holding the circular capture progress indicator.
 */
public class CaptureProgressView extends FrameLayout {
    private View mLayout;
    private CaptureProgressCircleView mCircleView;
    private CaptureProgressCircleView.AnimationProgressListener mAnimationProgressListener;


    public CaptureProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Look up the progress layout and the circle view.
     */
    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        mLayout = findViewById(R.id.capture_progress_layout);
        mCircleView = (CaptureProgressCircleView) findViewById(R.id.capture_progress_circle);
    }

    /**
     * Show the layout and start the count-down animation.
     */
    public void startAnimation() {
        mLayout.setVisibility(View.VISIBLE);
        // The listener is attached on every start because cancelAnimation detaches it.
        if(mAnimationProgressListener != null) {
            mCircleView.setAnimationProgressListener(mAnimationProgressListener);
        }
        mCircleView.startAnimation();
    }

    /**
     * Hide the layout and cancel the count-down animation.
     */
    public void cancelAnimation() {

        mLayout.setVisibility(View.GONE);
        // The listener is detached first, so the update that end() fires during cancel is not
        // reported after the layout is hidden.
        mCircleView.setAnimationProgressListener(null);
        mCircleView.cancelAnimation();
    }

    /**
     * Must be called before startAnimation; until then the circle has no animator and starting
     * does nothing.
     */
    public void setDuration(int duration) {
        mCircleView.setDuration(duration);
    }

    public void setAnimationProgressListener(CaptureProgressCircleView.AnimationProgressListener animationProgressListener) {
        mAnimationProgressListener = animationProgressListener;
    }
}
