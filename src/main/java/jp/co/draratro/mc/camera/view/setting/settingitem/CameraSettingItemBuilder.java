/*
 * Turns a setting group into the category and item models that the setting screen displays.
 * create() walks the group's categories, and generateCategoryItem asks the
 * SettingAppearanceChecker about each key, skipping keys that are invisible. generateKeyItem first
 * builds one value item per visible option, then finds the selected one. From that it derives the
 * title, the shown value text, the accessibility text, the information resource and the choice
 * mode. The two nested builders only collect constructor arguments. All state is fixed in the
 * constructor, and the checker and the dependency resolver read the same CameraProSetting.
 */
package jp.co.draratro.mc.camera.view.setting.settingitem;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustom;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustomExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.configuration.parameters.Hdr;
import jp.co.draratro.mc.camera.configuration.parameters.PrivacyPolicy;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingBooleanValue;
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.CameraInfo.CameraId;
import jp.co.draratro.mc.camera.mediasaving.location.GeotagManager;
import jp.co.draratro.mc.camera.parameter.dependency.DependencyGuide;
import jp.co.draratro.mc.camera.parameter.dependency.DependencyGuideResolver;
import jp.co.draratro.mc.camera.recorder.AudioDeviceManager;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingAppearance;
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.setting.SettingKey.Key;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.setting.ContextualSettingList;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem.CameraSettingValueItem;

/**
 * Builder for generating the setting item list on the setting screen.
 */
public class CameraSettingItemBuilder {

    private final Context mContext;
    private final CapturingMode mCapturingMode;
    private final CameraInfo.CameraId mCameraId;
    private final CameraProSetting mSetting;
    /**
     * Built from the same CameraProSetting that supplies values and options, so visibility and
     * restriction decisions agree with the values that are listed.
     */
    private final SettingAppearanceChecker mAppearanceChecker;
    private final ContextualSettingList.Group mSettingGroup;
    private final Storage mStorage;
    /**
     * Gives each option its list of dependency guides; whether any guide exists decides if a key
     * keeps its information resource.
     */
    private final DependencyGuideResolver mDependencyGuideResolver;
    /**
     * Only forwarded to the dependency resolver together with the layout mode and camera ID.
     */
    private final boolean mIsOneShot;

    /**
     * The constructor.
     *
     * @param context        The context.
     * @param capturingMode  The currently used capturing mode.
     * @param cameraId       The currently used camera ID.
     * @param setting        The reference of {@link CameraProSetting}.
     * @param storage        The current storage.
     * @param isOneShot      The one shot flag.
     * @param settingGroup   The target group of UI.
     */
    public CameraSettingItemBuilder(final Context context,
                                    final CapturingMode capturingMode,
                                    final CameraId cameraId,
                                    final CameraProSetting setting,
                                    final Storage storage,
                                    boolean isOneShot,
                                    ContextualSettingList.Group settingGroup) {
        mContext = context;
        mCapturingMode = capturingMode;
        mCameraId = cameraId;
        mStorage = storage;
        mIsOneShot = isOneShot;
        mSetting = setting;
        // Created here rather than injected, so each builder instance owns its own checker over
        // the given setting.
        mAppearanceChecker = new SettingAppearanceChecker(setting);
        mSettingGroup = settingGroup;
        mDependencyGuideResolver = new DependencyGuideResolver();
    }

    /**
     * Create category list.
     *
     * @return the category list.
     */
    public List<CameraSettingCategoryItem> create() {
        // Category 0 is always added, even with no keys, while later categories with empty key
        // arrays are dropped. For example, key counts [0, 3, 0] give two items, for indices 0 and
        // 1. A category whose keys are all invisible is still added, with an empty item list.
        List<CameraSettingCategoryItem> list = new ArrayList<>();
        for (int i = 0; i < mSettingGroup.categories.length; i++) {
            if (mSettingGroup.categories[i].keys.length > 0 || i == 0) {
                list.add(generateCategoryItem(i));
            }
        }
        return list;
    }

    /**
     * Looks up the category's drawable, title and background color from the group entry at the
     * same index it iterates over.
     */
    private CameraSettingCategoryItem generateCategoryItem(final int categoryIndex) {
        List<CameraSettingItem> settingList = new ArrayList<>();

        for (SettingKey.Key settingKey : mSettingGroup.categories[categoryIndex].keys) {
            SettingAppearance appearance = mAppearanceChecker.checkKey(settingKey);
            // Only INVISIBLE hides a key; every other appearance, restricted ones included, still
            // produces an item.
            if (appearance != SettingAppearance.INVISIBLE) {
                CameraSettingItem item = generateKeyItem(settingKey, appearance, mStorage);
                settingList.add(item);
            }
        }

        return new CameraSettingCategoryItem(
                mSettingGroup.categories[categoryIndex].getDrawableResource(),
                mSettingGroup.categories[categoryIndex].getTitleString(),
                mSettingGroup.categories[categoryIndex].getBackgroundColor(),
                settingList
        );
    }

    /**
     * True as soon as any option carries at least one dependency guide; false for null or for a
     * list with no guides at all.
     */
    private boolean checkDependencyGuideList(List<CameraSettingItem.CameraSettingValueItem> items) {
        if (items == null) {
            return false;
        }

        for (CameraSettingItem.CameraSettingValueItem item : items) {
            if (item.getDependencyGuideList().size() > 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Also public, so a single key can be rebuilt outside create(). The key must have at least one
     * visible, non-null option: otherwise the options list is empty and getSelectedSettingItem
     * throws IllegalArgumentException.
     */
    public CameraSettingItem generateKeyItem(Key settingKey, SettingAppearance appearance, Storage storage) {
        List<CameraSettingValueItem> options = generateChildrenSettingItem(settingKey, storage);
        CameraSettingValueItem selectedItem = getSelectedSettingItem(options);
        DialogId restrictMessageDialogId = mAppearanceChecker.getKeyRestrictionDialogId(settingKey);
        // Any appearance other than ENABLED counts as restricted; the same test later adds the
        // not-configurable suffix to the accessibility text.
        boolean isRestricted = appearance != SettingAppearance.ENABLED;

        int detailInfoResId = CameraSettingResource.getInformationResId(mCapturingMode.getLayoutMode(), settingKey);
        // The information resource survives only if some option has a dependency guide. For
        // example, if the resource lookup returns an ID but every option's guide list is empty,
        // the ID becomes -1.
        if (detailInfoResId != -1 && !checkDependencyGuideList(options)) {
            detailInfoResId = -1;
        }
        // Built in order: title, then a space and the value (or on/off), then a space and the
        // not-configurable text when restricted.
        StringBuilder additionalTextForAccessibility = new StringBuilder();

        int titleTextId = CameraSettingResource.getTitleTextId(settingKey);
        String titleText = "";
        if (titleTextId != -1) {
            // Accessibility gets the plain title string, even where the displayed title is wrapped
            // in a mode heading below.
            additionalTextForAccessibility.append(getString(titleTextId));
            // For these two keys the title string becomes the argument of a photo or video mode
            // heading format; other modes show the plain title. With no title ID, titleText stays
            // empty.
            if (settingKey == CommonSettings.DISP_CUSTOM || settingKey == CommonSettings.FUNCTION_CUSTOM) {
                // Adding mode name if disp custom option or function options.
                if (mCapturingMode.isProPhoto()) {
                    titleText = getString(R.string.camera_strings_menu_heading_mode_photo_txt, titleTextId);
                } else if (mCapturingMode.isProVideo()) {
                    titleText = getString(R.string.camera_strings_menu_heading_mode_video_txt, titleTextId);
                } else {
                    titleText = getString(titleTextId);
                }
            } else if (settingKey == CameraSettings.COLOR_TONE_PROFILE) {
                // Creative Look title
                if (mCapturingMode.isProVideo()) {
                    // title: Creative Look, S-Cinetone
                    titleText = getString(R.string.camera_strings_look_title_for_pro_video_txt, R.string.camera_strings_creative_look_txt, R.string.camera_strings_feature_s_cinetone_txt);
                } else {
                    titleText = getString(titleTextId);
                }
            } else {
                titleText = getString(titleTextId);
            }
        }

        // Stays empty when nothing is selected or the selected value is marked not visible.
        String currentValueText = "";
        // A null selection happens when no option is selected. Only a space is added then, so the
        // restricted suffix below still gets separated.
        if (selectedItem == null) {
            additionalTextForAccessibility.append(" ");
        } else {
            // An invisible current value adds neither value text nor a separating space to the
            // accessibility text.
            if (!selectedItem.isVisible()) {
                // do not add additionalTextForAccessibility
            } else {
                // The first matching case wins: a connected external mic overrides the stored mic
                // value, and restricted touch intention shows a hyphen text. Restricted color tone
                // shows the default profile's short text instead of the stored selection.
                if (settingKey == CameraSettings.MIC && AudioDeviceManager.getInstance().isExternalMicConnected()) {
                    currentValueText = getString(R.string.camera_strings_mic_setting_external_txt);
                } else if (settingKey == CameraSettings.TOUCH_INTENTION && appearance != SettingAppearance.ENABLED) {
                    currentValueText = getString(R.string.camera_strings_restricted_setting_hyphen_txt);
                } else if (settingKey == CameraSettings.COLOR_TONE_PROFILE && appearance != SettingAppearance.ENABLED) {
                    currentValueText = getString(ColorToneProfile.getDefaultValue().getShortTextId());
                } else {
                    currentValueText = getString(selectedItem.getNameResId());
                }

                // The space is added even when the value text is empty.
                additionalTextForAccessibility.append(' ');
                // For these keys accessibility reads on or off instead of the value name.
                // isOffValue is true only for boolean values whose boolean is false, so any other
                // value reads as on.
                if (settingKey == CameraSettings.PHOTO_LIGHT || settingKey == CameraSettings.VIDEO_HDR) {
                    if (!selectedItem.isOffValue()) {
                        additionalTextForAccessibility.append(getString(R.string.camera_strings_settings_on_txt));
                    } else {
                        additionalTextForAccessibility.append(getString(R.string.camera_strings_settings_off_txt));
                    }
                } else {
                    additionalTextForAccessibility.append(currentValueText);
                }
            }
        }

        // Applies whether or not a value was selected, so a restricted key with no selection still
        // ends with the not-configurable text.
        if (appearance != SettingAppearance.ENABLED) {
            additionalTextForAccessibility.append(' ');
            additionalTextForAccessibility.append(getString(R.string.camera_strings_accessibility_not_configurable_txt));
        }

        SettingLayoutType settingLayoutType = SettingLayoutType.get(settingKey);
        UserSettingKeyItemBuilder builder = new UserSettingKeyItemBuilder()
                .setUserSettingKey(settingKey)
                .setSubCategoryTitleId(CameraSettingResource.getSubCategoryTitleId(settingKey))
                .setTitleText(titleText)
                .setValueText(currentValueText)
                .setAdditionalTextForAccessibility(additionalTextForAccessibility.toString())
                .setSettingLayoutType(settingLayoutType)
                .setDescriptionResIdList(CameraSettingResource.getDescriptionResIdList(settingKey))
                .setSubDescriptionResIdList(CameraSettingResource.getSubDescriptionResIdList(settingKey))
                .setIsExclusionInfo(CameraSettingResource.isExclusiveInformationId(detailInfoResId))
                .setInformationResId(detailInfoResId)
                .setIsRestricted(isRestricted)
                .setRestrictMessageDialogId(restrictMessageDialogId)
                .setImageResId(CameraSettingResource.getImageResId(settingKey));
        // Defaults to 1 for every layout type the switch does not list. Among the VALUES layouts,
        // only DISP_CUSTOM gets 2; its options can be checked several at once through the
        // extension data.
        int choiceMode = 1;
        switch (settingLayoutType) {
            case VALUES:
            case VALUES_IMAGE_DETAIL:
            case VALUES_DETAIL:
                choiceMode = CommonSettings.DISP_CUSTOM.equals(settingKey) ? 2 : 1;
                break;
        }
        builder.setChoiceMode(choiceMode);

        // Reads the key's options again from the setting, and attaches the built list only when
        // this call returns a non-empty array. Otherwise mOptions stays null in the item.
        Object[] valueList = mSetting.getOptions(settingKey);
        if (valueList != null && valueList.length > 0) {
            builder.setOptions(options);
        }
        return builder.build();
    }

    /**
     * Returns the visible options in the setting's option order, each one marked selected, off,
     * visible and with its guides.
     */
    private List<CameraSettingValueItem> generateChildrenSettingItem(Key settingKey, Storage storage) {
        List<CameraSettingValueItem> items = new ArrayList<>();

        // The current value is later compared by identity (==), so options only match when they
        // are the same instances as the stored value.
        UserSettingValue settingValue = (UserSettingValue) mSetting.get(settingKey);
        // The layout mode, not mCapturingMode itself, drives the resolution lookup, the choice of
        // DispCustom data and the dependency guides.
        CapturingMode capturingModeInUse = mCapturingMode.getLayoutMode();

        UserSettingValue[] userSettingValues = (UserSettingValue[]) mSetting.getOptions(settingKey);
        if (userSettingValues == null) {
            // A key with no options yields an empty list, which makes generateKeyItem throw when
            // it selects an item.
            return items;
        }
        // For Geotag, OFF is shown as selected value if geotagging is not enabled.
        if (settingKey == CommonSettings.GEOTAG) {
            Geotag prefValue = (Geotag) settingValue;
            // The stored geotag value is replaced with OFF for display when GeotagManager reports
            // geotagging as not enabled, so OFF shows as selected.
            settingValue = GeotagManager.isGeoTagEnabled(prefValue, mContext) ? settingValue : Geotag.OFF;
        }
        // For HDR, AUTO is shown as selected value if the auto photo mode is used.
        if (settingKey == CameraSettings.HDR && mSetting.get(CommonSettings.CAPTURING_MODE).isAutoPhotoMode()) {
            settingValue = Hdr.AUTO;
        }

        for (UserSettingValue userSettingValue : userSettingValues) {
            // Null entries in the options array are skipped, not turned into items.
            if (userSettingValue == null) {
                continue;
            }
            boolean isSelected = (settingValue == userSettingValue);

            // The appearance of a save destination depends on the storage.
            SettingAppearance appearance = (settingKey == CommonSettings.SAVE_DESTINATION)
                    ? mAppearanceChecker.checkValue(userSettingValue, storage)
                    : mAppearanceChecker.checkValue(userSettingValue);

            if (appearance == SettingAppearance.INVISIBLE) {
                continue;
            }

            boolean isOffValue = false;
            // Only boolean values can be off values, and only when their boolean is false.
            if (userSettingValue instanceof UserSettingBooleanValue) {
                isOffValue = !((UserSettingBooleanValue) userSettingValue).getBooleanValue();
            }
            if (userSettingValue instanceof PrivacyPolicy) {
                // A privacy policy value is never shown as selected, even when it is the stored
                // value.
                isSelected = false;
            }
            if (userSettingValue instanceof DispCustom) {
                // Each DispCustom value's selection comes from its own checked flag in the
                // pro-video or regular extension data. The identity match above is ignored, and
                // several values may be selected at once.
                DispCustomExtensionData data = (capturingModeInUse.isProVideo()) ?
                        mSetting.get(CommonSettings.PRO_VIDEO_DISP_CUSTOM_EXTENSION_DATA) :
                        mSetting.get(CommonSettings.DISP_CUSTOM_EXTENSION_DATA);
                isSelected = data.isChecked((DispCustom) userSettingValue);
            }

            // The text of an aspect ratio is taken from the matching resolution.
            int resName = (userSettingValue instanceof AspectRatio)
                    ? Resolution.getValueFromAspectRatio(capturingModeInUse,
                    mSetting.getCurrentCameraId(),
                    (AspectRatio) userSettingValue).getTextId()
                    : (userSettingValue instanceof ColorToneProfile) && (mCapturingMode.isPro())
                    ? userSettingValue.getShortTextId()
                    : userSettingValue.getTextId();

            StringBuilder additionalTextForAccessibility = new StringBuilder();
            // The guard tests the value's own text ID, while the text appended is resName. For
            // aspect ratios and pro color tones, resName comes from a different ID.
            if (userSettingValue.getTextId() != -1) {
                additionalTextForAccessibility.append(getString(resName));
            }

            // Guides are resolved for every visible option; checkDependencyGuideList later reads
            // them to decide whether the key keeps its information resource.
            ArrayList<DependencyGuide> dependencyGuideList = mDependencyGuideResolver.getDependencyGuideList(mSetting, capturingModeInUse, mCameraId, mIsOneShot, userSettingValue);

            UserSettingValueItemBuilder itemBuilder = new UserSettingValueItemBuilder()
                    .setUserSettingValue(userSettingValue)
                    .setNameResId(resName)
                    .setIsSelected(isSelected)
                    .setAppearance(appearance)
                    .setIsOffValue(isOffValue)
                    .setDependencyGuideList(dependencyGuideList)
                    .setIsVisible(userSettingValue.isCurrentValueVisible());

            // A sub description becomes both the displayed sub text and a space-separated suffix
            // of the option's accessibility text.
            int subDescriptionResId = CameraSettingResource.getSubDescriptionResId(settingKey, userSettingValue);
            if (subDescriptionResId != -1) {
                itemBuilder.setSubDescriptionText(getString(subDescriptionResId));
                additionalTextForAccessibility.append(' ');
                additionalTextForAccessibility.append(getString(subDescriptionResId));
            }
            itemBuilder.setAdditionalTextForAccessibility(additionalTextForAccessibility.toString());

            // Reads the nested builder's private field directly; a null or empty sub description
            // gives the plain VALUE type.
            if (!TextUtils.isEmpty(itemBuilder.mSubDescriptionText)) {
                itemBuilder.setItemType(CameraSettingItem.CameraSettingValueItem.ItemType.VALUE_DESCRIPTION);
            } else {
                itemBuilder.setItemType(CameraSettingItem.CameraSettingValueItem.ItemType.VALUE);
            }
            items.add(itemBuilder.build());
        }

        return items;
    }

    /**
     * Resolves a string resource through the context's Resources each time; nothing is cached.
     */
    private String getString(int resId) {
        return mContext.getResources().getString(resId);
    }

    /**
     * Resolves the argument resource to a string first, so the format resource must take one
     * string argument.
     */
    private String getString(int formatId, int arg1ResId) {
        return String.format(mContext.getResources().getString(formatId), mContext.getResources().getString(arg1ResId));
    }

    /**
     * Both arguments are resolved to strings and filled into the format in order.
     */
    private String getString(int formatId, int arg1ResId, int arg2ResId) {
        return String.format(
                mContext.getResources().getString(formatId),
                mContext.getResources().getString(arg1ResId),
                mContext.getResources().getString(arg2ResId));
    }

    /**
     * Returns the first selected option. For DISP_CUSTOM with several checked values, that is the
     * earliest in option order. An empty list throws IllegalArgumentException. With no selection
     * it returns null and logs an error only when verbose logging is on.
     */
    private CameraSettingValueItem getSelectedSettingItem(List<CameraSettingValueItem> child) {
        if (child.isEmpty()) {
            throw new IllegalArgumentException("The specified list is empty.");
        }

        for (CameraSettingValueItem settingItem : child) {
            if (settingItem.isSelected()) {
                return settingItem;
            }
        }

        if (CamLog.VERBOSE) {
            CamLog.e("The specified list doesn't have a selected item.");
        }
        return null;
    }

    /**
     * Gathers the arguments for the CameraSettingItem constructor; fields never set keep Java
     * defaults, such as null options or a choice mode of 0.
     */
    private static class UserSettingKeyItemBuilder {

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
        private boolean mIsRestricted;
        private DialogId mRestrictMessageDialogId;
        private List<CameraSettingValueItem> mOptions;
        private int mImageResId;
        private int mChoiceMode;

        UserSettingKeyItemBuilder setUserSettingKey(Key key) {
            mKey = key;
            return this;
        }

        UserSettingKeyItemBuilder setSubCategoryTitleId(int subCategoryTitleId) {
            mSubCategoryTitleId = subCategoryTitleId;
            return this;
        }

        UserSettingKeyItemBuilder setTitleText(String titleText) {
            mTitleText = titleText;
            return this;
        }

        UserSettingKeyItemBuilder setValueText(String valueText) {
            mValueText = valueText;
            return this;
        }

        UserSettingKeyItemBuilder setDescriptionResIdList(List<Integer> descriptionResIdList) {
            mDescriptionResIdList = descriptionResIdList;
            return this;
        }

        UserSettingKeyItemBuilder setSubDescriptionResIdList(List<Integer> subDescriptionResIdList) {
            mSubDescriptionResIdList = subDescriptionResIdList;
            return this;
        }

        UserSettingKeyItemBuilder setIsExclusionInfo(boolean isExclusionInfo) {
            mIsExclusionInfo = isExclusionInfo;
            return this;
        }

        UserSettingKeyItemBuilder setInformationResId(int informationResId) {
            mInformationResId = informationResId;
            return this;
        }

        UserSettingKeyItemBuilder setAdditionalTextForAccessibility(String additionalTextForAccessibility) {
            mAdditionalTextForAccessibility = additionalTextForAccessibility;
            return this;
        }

        UserSettingKeyItemBuilder setSettingLayoutType(SettingLayoutType settingLayoutType) {
            mLayoutType = settingLayoutType;
            return this;
        }

        UserSettingKeyItemBuilder setIsRestricted(boolean isRestricted) {
            mIsRestricted = isRestricted;
            return this;
        }

        UserSettingKeyItemBuilder setRestrictMessageDialogId(DialogId restrictMessageDialogId) {
            mRestrictMessageDialogId = restrictMessageDialogId;
            return this;
        }

        /**
         * Returns whatever was last set, or null if setOptions was never called.
         */
        List<CameraSettingValueItem> getOptions() {
            return mOptions;
        }

        UserSettingKeyItemBuilder setOptions(List<CameraSettingValueItem> options) {
            mOptions = options;
            return this;
        }

        UserSettingKeyItemBuilder setImageResId(final int imageResId) {
            mImageResId = imageResId;
            return this;
        }

        UserSettingKeyItemBuilder setChoiceMode(final int choiceMode) {
            mChoiceMode = choiceMode;
            return this;
        }

        /**
         * Passes the fields in the constructor's positional order. Fields are not reset, so a
         * second build repeats the same values.
         */
        CameraSettingItem build() {
            return new CameraSettingItem(
                    mKey,
                    mSubCategoryTitleId,
                    mTitleText,
                    mValueText,
                    mDescriptionResIdList,
                    mSubDescriptionResIdList,
                    mIsExclusionInfo,
                    mInformationResId,
                    mAdditionalTextForAccessibility,
                    mLayoutType,
                    mIsRestricted,
                    mRestrictMessageDialogId,
                    mOptions,
                    mImageResId,
                    mChoiceMode);
        }
    }

    /**
     * Gathers the arguments for CameraSettingValueItem. Its sub description field is also read by
     * the enclosing class to pick the item type before build.
     */
    private static class UserSettingValueItemBuilder {

        private UserSettingValue mValue;
        private CameraSettingValueItem.ItemType mItemType;
        private int mNameResId;
        private String mSubDescriptionText;
        private String mAdditionalTextForAccessibility;
        private boolean mIsSelected;
        private SettingAppearance mAppearance;
        private boolean mIsOffValue;
        private ArrayList<DependencyGuide> mDependencyGuideList;
        private boolean mIsVisible;

        UserSettingValueItemBuilder setUserSettingValue(UserSettingValue userSettingValue) {
            mValue = userSettingValue;
            return this;
        }

        UserSettingValueItemBuilder setItemType(CameraSettingValueItem.ItemType itemType) {
            mItemType = itemType;
            return this;
        }

        UserSettingValueItemBuilder setNameResId(int nameResId) {
            mNameResId = nameResId;
            return this;
        }

        UserSettingValueItemBuilder setSubDescriptionText(String subDescriptionText) {
            mSubDescriptionText = subDescriptionText;
            return this;
        }

        UserSettingValueItemBuilder setAdditionalTextForAccessibility(String additionalTextForAccessibility) {
            mAdditionalTextForAccessibility = additionalTextForAccessibility;
            return this;
        }

        UserSettingValueItemBuilder setIsSelected(boolean isSelected) {
            mIsSelected = isSelected;
            return this;
        }

        UserSettingValueItemBuilder setAppearance(SettingAppearance appearance) {
            mAppearance = appearance;
            return this;
        }

        UserSettingValueItemBuilder setIsOffValue(boolean isOffValue) {
            mIsOffValue = isOffValue;
            return this;
        }

        UserSettingValueItemBuilder setDependencyGuideList(ArrayList<DependencyGuide> guideList) {
            mDependencyGuideList = guideList;
            return this;
        }

        UserSettingValueItemBuilder setIsVisible(boolean isVisible) {
            mIsVisible = isVisible;
            return this;
        }

        /**
         * Creates a new value item from the current fields; generateChildrenSettingItem uses a
         * fresh builder per option, so values never carry over.
         */
        CameraSettingValueItem build() {
            return new CameraSettingValueItem(
                    mValue,
                    mNameResId,
                    mItemType,
                    mSubDescriptionText,
                    mAdditionalTextForAccessibility,
                    mIsSelected,
                    mAppearance,
                    mIsOffValue,
                    mDependencyGuideList,
                    mIsVisible
            );
        }
    }
}
