package jp.co.draratro.mc.camera.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ToggleButton;

/**
 * Toggle button showing images instead of text.
 */
public class ToggleImageButton extends ToggleButton {
    /**
     * The image currently shown, either mDrawableOn or mDrawableOff; null while the button shows
     * text.
     */
    private Drawable mDrawable = null;
    private Drawable mDrawableOn = null;
    private Drawable mDrawableOff = null;

    private Matrix mDrawMatrix;

    public ToggleImageButton(Context context) {
        super(context);
    }

    public ToggleImageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ToggleImageButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ToggleImageButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Drawn after super so the image sits over the button's own background and text.
        super.onDraw(canvas);

        if (mDrawable != null) {
            canvas.save();
            if (mDrawMatrix != null) {
                // setMatrix replaces the canvas matrix instead of concatenating; restore() brings
                // the previous one back.
                canvas.setMatrix(mDrawMatrix);
            }
            mDrawable.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if (mDrawable != null) {
            mDrawable.setState(getDrawableState());
            invalidate();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        configureBounds();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);

        syncImageState();
    }

    @Override
    public void setTextOn(CharSequence onText) {
        super.setTextOn(onText);

        // Text and images are exclusive: setting either text drops both images.
        removeImageDrawable();
    }

    @Override
    public void setTextOff(CharSequence offText) {
        super.setTextOff(offText);

        removeImageDrawable();
    }

    /**
     * Setting the image to be displayed when checked (on).
     *
     * @param image the image as a drawable to be displayed when checked (on)
     */
    public void setImageDrawableOn(Drawable image) {
        // A null image is ignored rather than clearing the current one.
        if (image != null) {
            mDrawableOn = image;

            // remove texts in this profile
            removeText();
            syncImageState();
        }
    }

    /**
     * Get the image for when checked (on)
     *
     * @return image drawable
     */
    public Drawable getImageDrawableOn() {
        return mDrawableOn;
    }

    /**
     * Setting the image to be displayed when unchecked (off)
     *
     * @param image the image as a drawable to be displayed when unchecked (off); ignored if null
     */
    public void setImageDrawableOff(Drawable image) {
        if (image != null) {
            mDrawableOff = image;

            // remove texts in this profile
            removeText();
            syncImageState();
        }
    }

    /**
     * Get the image for when unchecked (off)
     *
     * @return image drawable
     */
    public Drawable getImageDrawableOff() {
        return mDrawableOff;
    }

    private void syncImageState() {
        boolean checked = isChecked();

        // If the image for the current state is missing, the previously shown image stays.
        if (checked && mDrawableOn != null) {
            setImageDrawable(mDrawableOn);
        } else if (!checked && mDrawableOff != null) {
            setImageDrawable(mDrawableOff);
        }
    }

    private void setImageDrawable(Drawable drawable) {
        // Identity check avoids resetting bounds and redrawing for the same drawable.
        if (mDrawable != drawable) {
            mDrawable = drawable;
            mDrawable.setState(getDrawableState());
            configureBounds();
            // postInvalidate lets this run from a non-UI thread as well.
            postInvalidate();
        }
    }

    private void removeText() {
        // The super calls bypass the overrides, which would otherwise clear the images just set.
        super.setTextOn("");
        super.setTextOff("");
        super.setText("");
    }

    private void removeImageDrawable() {
        mDrawable = null;

        // remove image drawables in this profile
        mDrawableOn = null;
        mDrawableOff = null;

        boolean checked = isChecked();
        if (checked && getTextOn() != null) {
            setText(getTextOn());
        } else if (!checked && getTextOff() != null) {
            setText(getTextOff());
        }
    }

    private  void configureBounds() {
        if (mDrawable != null) {
            int dwidth = mDrawable.getIntrinsicWidth();
            int dheight = mDrawable.getIntrinsicHeight();

            int vwidth = getWidth();
            int vheight = getHeight();

            // Before layout the size is 0; onSizeChanged calls back here once it is known.
            if (vwidth != 0 && vheight != 0) {
                mDrawable.setBounds(0, 0, dwidth, dheight);

                float scale;
                // Only scales down to fit, never up.
                if (dwidth <= vwidth && dheight <= vheight) {
                    scale = 1.0f;
                } else {
                    scale = Math.min((float)vwidth / (float)dwidth,
                            (float)vheight / (float)dheight);
                }

                // Offsets use the scaled size: a 40x40 image in a 120x80 view gets dx 40, dy 20.
                float dx = Math.round((vwidth - dwidth * scale) * 0.5f);
                float dy = Math.round((vheight - dheight * scale) * 0.5f);

                mDrawMatrix = new Matrix();
                mDrawMatrix.setScale(scale, scale);
                mDrawMatrix.postTranslate(dx, dy);
            }
        }
    }
}
