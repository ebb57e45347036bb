/*
 * Image button with separate optional listeners for becoming pressed and for becoming unpressed,
 * driven by each pressed-state change. Unlike PressButton, setting these listeners leaves
 * clickability as it is, so presses only arrive if the button is clickable by other means.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

public class PushImageButton extends AppCompatImageButton {
    private OnPressListener mOnPressListener;
    private OnReleaseListener mOnReleaseListener;

    public interface OnPressListener {
        void onPress(View view);
    }

    public interface OnReleaseListener {
        void onRelease(View view);
    }

    public PushImageButton(Context context) {
        this(context, null);
    }

    public PushImageButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PushImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);

        // At most one of the two listeners fires for each change, chosen by the new pressed value.
        // Both fire only after the superclass has propagated the state.
        if (mOnPressListener != null && pressed) {
            mOnPressListener.onPress(this);
        }

        if (mOnReleaseListener != null && !pressed) {
            mOnReleaseListener.onRelease(this);
        }
    }

    public void setOnPressListener(OnPressListener listener) {
        mOnPressListener = listener;
    }

    /**
     * Passing null stops release notifications, and the press listener is unaffected.
     */
    public void setOnReleaseListener(OnReleaseListener listener) {
        mOnReleaseListener = listener;
    }
}
