/*
 * Immutable description of one add-on grid cell: string and drawable resource ids, where -1 means
 * none, plus an optional click listener, all read by the adapter when binding.
 */
package jp.co.draratro.mc.camera.view.addon;

import android.view.View;

public class AddonItem {
    public final int titleId;
    public final int accessibilityId;
    public final int iconId;
    public final View.OnClickListener itemClickListener;

    public AddonItem(int textId, int accessibilityLabelId, int imageId, View.OnClickListener clickListener) {
        titleId = textId;
        accessibilityId = accessibilityLabelId;
        iconId = imageId;
        itemClickListener = clickListener;
    }
}
