package jp.co.draratro.mc.camera.view.focus;

import android.graphics.Point;

/**
 * An interface representing the state of a focus action.
 */
public interface FocusActionListener {
    /**
     * Called when a single finger part of the finger on the screen touches.
     */
    void onTouched();

    /**
     * Called when a face is selected.
     */
    void onFaceSelected(Point viewPoint);

    /**
     * Carries no touch position, unlike onFaceSelected; an implementation that needs the point
     * must rely on onFaceSelected.
     */
    void onFaceTouched();

    /**
     * Called when a long tap has been performed on the screen.
     */
    void onLongPressed();

    /**
     * Called when a single finger part of the finger on the screen is released
     */
    void onReleased();

    /**
     * Called when the focus is canceled.
     */
    void onCanceled();

    /**
     * Called when the touch focus is cleared.
     */
    void onTouchFocusCleared();

    /**
     * Called when the touch focus indicator is displayed or hidden.
     */
    void onTouchFocusVisibilityChanged(boolean isShown);

    /**
     * Called when the cancel button is clicked.
     */
    void onCancelButtonClicked();
}
