package jp.co.draratro.mc.camera.view.contentsview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * The place of the thumbnail of the last content on the camera screen. Its frame is put in by
 * {@link ContentsViewController}.
 */
public class ContentsContainer extends FrameLayout {

    public ContentsContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
