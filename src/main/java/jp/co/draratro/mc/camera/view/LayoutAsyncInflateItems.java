package jp.co.draratro.mc.camera.view;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.viewfinder.InflateItem;

/**
 * Views of the finder inflated ahead on a worker thread, each with how many copies are needed.
 */
public class LayoutAsyncInflateItems {

    public enum CameraInflateItem implements InflateItem {
        /**
         * One frame per face the camera may report at once.
         */
        RECTANGLE_FACE(R.layout.focus_rectangle_face, 10);

        private final int mLayoutId;
        private final int mViewCount;

        CameraInflateItem(int layoutId, int viewCount) {
            mLayoutId = layoutId;
            mViewCount = viewCount;
        }

        @Override
        public int getLayoutId() {
            return mLayoutId;
        }

        @Override
        public int getViewCount() {
            return mViewCount;
        }
    }

    private LayoutAsyncInflateItems() {
    }
}
