/*
 * A ListView that measures itself at the full height of its rows and stores that height in its
 * layout params, so that every row shows without inner scrolling.
 */
package jp.co.draratro.mc.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

public class PermissionListView extends ListView{
    public PermissionListView(Context context) {
        super(context);
    }

    public PermissionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PermissionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // AT_MOST with the largest size the mask allows lets ListView measure all its children and
        // report their total height.
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(View.MEASURED_SIZE_MASK, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        ViewGroup.LayoutParams param = getLayoutParams();
        // Writing the measured height back fixes the view at that height for later layout passes.
        param.height = getMeasuredHeight();
    }
}
