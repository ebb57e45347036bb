/*
 * Plain holder that groups the focus rectangles container, the focus control button state and the
 * face views in public fields that stay null until assigned.
 */
package jp.co.draratro.mc.camera.view.focus;

import android.view.View;
import android.widget.RelativeLayout;

import jp.co.draratro.mc.camera.view.uistate.FocusControlButtonUiState;

public class FocusRectanglesViewList {
    public RelativeLayout rectanglesContainer;
    public FocusControlButtonUiState focusControlButtonUiState;
    public View[] faceViewList;
}
