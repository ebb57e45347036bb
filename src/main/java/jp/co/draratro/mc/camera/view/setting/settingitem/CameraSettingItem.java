/*
 * Describes one camera setting row and its selectable values for the settings screen.
 * CameraSettingItem carries the row's key, texts, resource ids, layout type, restriction state and
 * an options list of nested CameraSettingValueItem objects, each holding one UserSettingValue with
 * its own selected, off and visible flags. Both constructors are package-private and no setters
 * exist, so values are fixed once built and only code in this package creates them.
 * getSelectedValueItem links the two types by scanning the options for the selected one.
 */
package jp.co.draratro.mc.camera.view.setting.settingitem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.parameter.dependency.DependencyGuide;
import jp.co.draratro.mc.camera.setting.SettingAppearance;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;

/**
 * Implements Serializable, so serializing an instance also serializes every field, including the
 * lists and nested value items; that succeeds only if each runtime object reached is itself
 * serializable.
 */
public class CameraSettingItem implements Serializable {

    private SettingKey.Key mKey;
    private int mSubCategoryTitleId;
    private String mTitleText;
    private String mValueText;
    private List<Integer> mDescriptionResIdList;
    private List<Integer> mSubDescriptionResIdList;
    private boolean mIsExclusionInfo;
    private int mInformationResId;
    private String mAdditionalTextForAccessibility;
    private SettingLayoutType mLayoutType;
    /**
     * When true, mRestrictMessageDialogId names the dialog tied to the restriction; the two are
     * passed in separately and this class does not check that they agree.
     */
    private boolean mIsRestricted;
    private DialogId mRestrictMessageDialogId;
    private List<CameraSettingValueItem> mOptions;
    private int mImageResId;
    /**
     * Stored as a plain int and returned unchanged by getChoiceMode; this class gives it no range
     * or meaning of its own.
     */
    private int mChoiceMode;

    CameraSettingItem(SettingKey.Key key,
                      int subCategoryTitleId,
                      String titleText,
                      String valueText,
                      List<Integer> descriptionResIdList,
                      List<Integer> subDescriptionResIdList,
                      boolean isExclusionInfo,
                      int informationResId,
                      String additionalTextForAccessibility,
                      SettingLayoutType layoutType,
                      boolean isRestricted,
                      DialogId restrictMessageDialogId,
                      List<CameraSettingValueItem> options,
                      int imageResId,
                      int choiceMode) {
        // Every argument is stored as given, with no null checks or copies, so the lists passed in
        // are shared with the caller.
        mKey = key;
        mSubCategoryTitleId = subCategoryTitleId;
        mTitleText = titleText;
        mValueText = valueText;
        mDescriptionResIdList = descriptionResIdList;
        mSubDescriptionResIdList = subDescriptionResIdList;
        mIsExclusionInfo = isExclusionInfo;
        mInformationResId = informationResId;
        mAdditionalTextForAccessibility = additionalTextForAccessibility;
        mLayoutType = layoutType;
        mIsRestricted = isRestricted;
        mRestrictMessageDialogId = restrictMessageDialogId;
        mOptions = options;
        mImageResId = imageResId;
        mChoiceMode = choiceMode;
    }

    public SettingKey.Key getKey() {
        return mKey;
    }

    public int getSubCategoryTitleId() {
        return mSubCategoryTitleId;
    }

    public String getTitleText() {
        return mTitleText;
    }

    public String getValueText() {
        return mValueText;
    }

    public List<Integer> getDescriptionResIdList() {
        return mDescriptionResIdList;
    }

    public List<Integer> getSubDescriptionResIdList() {
        return mSubDescriptionResIdList;
    }

    public boolean isExclusionInfo() {
        return mIsExclusionInfo;
    }

    public int getInformationResId() {
        return mInformationResId;
    }

    public String getAdditionalTextForAccessibility() {
        return mAdditionalTextForAccessibility;
    }

    public SettingLayoutType getSettingLayoutType() {
        return mLayoutType;
    }

    public boolean isRestricted() {
        return mIsRestricted;
    }

    public DialogId getRestrictMessageDialogId() {
        return mRestrictMessageDialogId;
    }

    public List<CameraSettingValueItem> getOptions() {
        return mOptions;
    }

    public int getImageResId() {
        return mImageResId;
    }

    public int getChoiceMode() {
        return mChoiceMode;
    }

    /**
     * get selected value item
     *
     * @return selected CameraSettingValueItem object in options, or null if none is selected
     */
    public CameraSettingValueItem getSelectedValueItem() {
        // Returns the first option whose isSelected is true, in list order, and ignores any later
        // ones that are also flagged; for example options [A unselected, B selected, C selected]
        // give B. A null options list, or one with no selected entry, gives null. Visibility is
        // not checked, so a hidden option can be returned.
        if (getOptions() != null) {
            for (CameraSettingValueItem item : getOptions()) {
                if (item.isSelected()) {
                    return item;
                }
            }
        }

        return null;
    }

    /**
     * Holds one choice of a setting; its selected flag is fixed at construction, so a different
     * selection cannot be set on an existing object.
     */
    public static class CameraSettingValueItem implements Serializable {

        public enum ItemType {
            VALUE,
            VALUE_DESCRIPTION
        }

        private UserSettingValue mValue;
        private ItemType mItemType;
        private int mNameResId;
        private String mSubDescriptionText;
        private String mAdditionalTextForAccessibility;
        private boolean mIsSelected;
        private SettingAppearance mAppearance;
        private boolean mIsOffValue;
        /**
         * Declared as ArrayList but exposed by getDependencyGuideList as List, the same reference
         * as the one given to the constructor.
         */
        private ArrayList<DependencyGuide> mDependencyGuideList;
        private boolean mIsVisible;

        CameraSettingValueItem(UserSettingValue value,
                               int nameResId,
                               ItemType itemType,
                               String descriptionText,
                               String additionalTextForAccessibility,
                               boolean isSelected,
                               SettingAppearance appearance,
                               boolean isOffValue,
                               ArrayList<DependencyGuide> dependencyGuideList,
                               boolean isVisible) {
            mValue = value;
            mItemType = itemType;
            mNameResId = nameResId;
            // The constructor's descriptionText parameter is what getSubDescriptionText later
            // returns.
            mSubDescriptionText = descriptionText;
            mAdditionalTextForAccessibility = additionalTextForAccessibility;
            mIsSelected = isSelected;
            mAppearance = appearance;
            mIsOffValue = isOffValue;
            mDependencyGuideList = dependencyGuideList;
            mIsVisible = isVisible;
        }

        public UserSettingValue getValue() {
            return mValue;
        }

        public ItemType getItemType() {
            return mItemType;
        }

        public int getNameResId() {
            return mNameResId;
        }

        /**
         * get description text.
         *
         * @return text of description.
         */
        public String getSubDescriptionText() {
            return mSubDescriptionText;
        }

        public String getAdditionalTextForAccessibility() {
            return mAdditionalTextForAccessibility;
        }

        public boolean isSelected() {
            return mIsSelected;
        }

        public SettingAppearance getAppearance() {
            return mAppearance;
        }

        public boolean isOffValue() {
            return mIsOffValue;
        }

        public List<DependencyGuide> getDependencyGuideList() {
            return mDependencyGuideList;
        }

        public boolean isVisible() {
            return mIsVisible;
        }
    }
}
