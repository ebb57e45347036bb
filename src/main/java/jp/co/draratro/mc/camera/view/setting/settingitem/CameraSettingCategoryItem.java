/*
 * Holds one settings category for display: an icon resource, a name, a background colour and the
 * list of setting items it groups, all fixed at construction. It also keeps a selected flag that
 * callers change afterwards through setSelected and read through isSelected.
 */
package jp.co.draratro.mc.camera.view.setting.settingitem;

import java.util.List;

public class CameraSettingCategoryItem {

    private int mDrawableResId;
    private String mCategoryNameString;
    private int mBackgroundColor;
    private List<CameraSettingItem> mCameraSettingItems;
    /**
     * Not set by the constructor, so a new category starts unselected (false) until setSelected is
     * called.
     */
    private boolean mIsSelected;

    public CameraSettingCategoryItem(int iconDrawableId,
                                     String nameString,
                                     int backgroundColor,
                                     List<CameraSettingItem> items) {
        mDrawableResId = iconDrawableId;
        mCategoryNameString = nameString;
        mBackgroundColor = backgroundColor;
        // The caller's list is kept by reference, so getCameraSettingItems returns that same list
        // and later changes to it show through here.
        mCameraSettingItems = items;
    }

    public int getDrawableResId() {
        return mDrawableResId;
    }

    /**
     * @return String of category name.
     */
    public String getCategoryNameString() {
        return mCategoryNameString;
    }

    public int getBackgroundColor() {
        return mBackgroundColor;
    }

    public List<CameraSettingItem> getCameraSettingItems() {
        return mCameraSettingItems;
    }

    /**
     * setter for selected state
     *
     * @param selected is this category selected
     */
    public void setSelected(boolean selected) {
        this.mIsSelected = selected;
    }

    /**
     * getter for selected state
     *
     * @return is this category selected
     */
    public boolean isSelected() {
        return mIsSelected;
    }
}
