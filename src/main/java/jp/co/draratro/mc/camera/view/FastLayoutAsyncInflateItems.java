package jp.co.draratro.mc.camera.view;

import java.util.Collections;
import java.util.List;

import jp.co.draratro.mc.camera.viewfinder.InflateItem;

/**
 * What the finder inflates ahead as soon as it is set up, before the first preview.
 */
public class FastLayoutAsyncInflateItems {

    private FastLayoutAsyncInflateItems() {
    }

    public static List<InflateItem> getInflateItemsForFast() {
        return Collections.singletonList(LayoutAsyncInflateItems.CameraInflateItem.RECTANGLE_FACE);
    }
}
