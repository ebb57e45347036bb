package jp.co.draratro.mc.camera.view.setting.settingitem;

import java.util.List;

/**
 * Listener to be notified when {@link CameraSettingItem} has changed.
 */
public interface CameraSettingItemChangedListener {
    /**
     * Called when a single setting item has changed.
     */
    void onItemChanged(CameraSettingItem item);

    /**
     * Called when the whole category list has changed.
     */
    void onItemListChanged(List<CameraSettingCategoryItem> list);
}
