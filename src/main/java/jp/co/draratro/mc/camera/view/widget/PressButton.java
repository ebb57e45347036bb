/*
 * Image button that reports every change of its pressed state, both press and release, to one
 * optional listener. Clickability follows the listener: setting one makes the button clickable,
 * and passing null makes it non-clickable.
 */
package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;

public class PressButton extends AppCompatImageButton {
    private OnPressButtonEventListener mOnPressButtonEventListener;

    public interface OnPressButtonEventListener {
        void onPress(View view, boolean isPressed);
    }

    public PressButton(Context context) {
        this(context, null);
    }

    public PressButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PressButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void dispatchSetPressed(boolean pressed) {
        super.dispatchSetPressed(pressed);

        if (mOnPressButtonEventListener != null) {
            // The listener runs after the superclass has propagated the new pressed state.
            mOnPressButtonEventListener.onPress(this, pressed);
        }
    }

    public void setOnPressButtonEventListener(OnPressButtonEventListener listener) {
        mOnPressButtonEventListener = listener;
        // Passing null both removes the listener and turns clickability off.
        setClickable(listener != null);
    }
}
