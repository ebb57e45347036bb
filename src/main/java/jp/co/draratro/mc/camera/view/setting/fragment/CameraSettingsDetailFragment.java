/*
 * Base fragment for the detail pane of a single camera setting. Subclasses supply the layout, the
 * key under which the current CameraSettingItem is saved, and updateViews. This class calls
 * updateViews when the view is created and again each time onItemChanged delivers a new item. Taps
 * on the switch bar or on a value row become OnDetailChangedListener.onValueChanged calls on the
 * host activity. That listener is attached only between onResume and onPause, so taps outside that
 * window are dropped. ValueArrayAdapter draws the options as checkable rows styled by each
 * option's SettingAppearance, and getInformationText builds the explanatory text shown for the
 * setting.
 */
package jp.co.draratro.mc.camera.view.setting.fragment;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import jp.co.draratro.mc.camera.CameraSettingsActivity;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.parameter.dependency.DependencyGuide;
import jp.co.draratro.mc.camera.setting.SettingAppearance;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingCategoryItem;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItemChangedListener;

public abstract class CameraSettingsDetailFragment extends Fragment implements CameraSettingItemChangedListener {
    /**
     * Setting currently shown. It is restored from saved state in onCreateView, replaced by
     * onItemChanged, and read by subclasses in updateViews.
     */
    protected CameraSettingItem mCameraSettingItem;
    /**
     * Host activity when it implements the interface; set in onResume and cleared in onPause.
     */
    private OnDetailChangedListener mOnDetailChangedListener;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // After recreation, the saved item replaces the field, so updateViews works from the item
        // saved by the previous instance.
        if (savedInstanceState != null) {
            // Restore the state
            mCameraSettingItem = savedInstanceState.getSerializable(getStateItemKey(), CameraSettingItem.class);
        }

        View view = inflater.inflate(getLayoutResId(), null);

        // The views are filled from mCameraSettingItem before they are returned, so the item must
        // already be set by this point.
        updateViews(view);

        return view;
    }

    protected abstract int getLayoutResId();

    /**
     * Changes to the category list do not affect this pane.
     */
    @Override
    public void onItemListChanged(List<CameraSettingCategoryItem> changedItemList) {
        // do nothing.
    }

    @Override
    public void onStart() {
        super.onStart();
        // Sizing runs in onStart, after onCreateView has built the view and the subclass has had a
        // chance to attach an adapter, so the list becomes as tall as all of its rows combined.
        adjustListViewHeightBasedOnChildren();
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof OnDetailChangedListener) {
            mOnDetailChangedListener = (OnDetailChangedListener) activity;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // With the listener cleared, value changes requested while paused are not delivered.
        mOnDetailChangedListener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved under the subclass key that onCreateView reads back.
        outState.putSerializable(getStateItemKey(), mCameraSettingItem);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onItemChanged(CameraSettingItem cameraSettingItem) {
        mCameraSettingItem = cameraSettingItem;
        // With no view yet, or after it is destroyed, there is nothing to redraw; the item is
        // still kept, and the next onCreateView uses it.
        if (getView() != null) {
            updateViews(getView());
        }
    }

    protected abstract String getStateItemKey();

    protected abstract void updateViews(View rootView);

    /**
     * Calling measure(0, 0) passes UNSPECIFIED for both axes, so each row reports its natural
     * height. The list's height is set to the sum of those heights; for example, rows of 120, 120
     * and 180 px give 420 px. Dividers and padding are not added. Nothing happens when the view,
     * the value_list, or its adapter is missing, or when the list is GONE.
     */
    private void adjustListViewHeightBasedOnChildren() {
        View view = getView();
        if (view == null) {
            return;
        }
        ListView listView = view.findViewById(R.id.value_list);
        if (listView == null || listView.getVisibility() == View.GONE) {
            return;
        } else {
            Adapter listAdapter = listView.getAdapter();

            if (listAdapter == null) {
                return;
            }
            int totalHeight = 0;
            for (int i = 0; i < listAdapter.getCount(); i++) {
                // A new row is built for each position, with no convertView, purely to measure it.
                View listItem = listAdapter.getView(i, null, listView);
                listItem.measure(0, 0);
                totalHeight += listItem.getMeasuredHeight();
            }

            ViewGroup.LayoutParams params = listView.getLayoutParams();
            params.height = totalHeight;
            listView.setLayoutParams(params);
        }
    }

    /**
     * Turns a tap on the switch bar into a value change by reporting the option the switch should
     * move to. The switch widget itself is not toggled here.
     */
    protected void handleSwitchBarClicked(View view) {
        Switch switchWidget = view.findViewById(R.id.switch_widget);
        if (switchWidget == null || switchWidget.getVisibility() != View.VISIBLE) {
            return;
        }
        // The flag is false while the switch is checked. In that case the loop stops at the first
        // off option; when the switch is unchecked, it stops at the first option that is not an
        // off value. For example, options [Off, On] with the switch checked give index 0.
        boolean toTurnOffValue = !switchWidget.isChecked();

        // Pick the first option whose off state differs from the flag
        int index = 0;
        for (CameraSettingItem.CameraSettingValueItem item : mCameraSettingItem.getOptions()) {
            if (item.isOffValue() != toTurnOffValue) {
                break;
            }
            index++;
        }

        // While paused, the tap is ignored.
        if (mOnDetailChangedListener != null) {
            CameraSettingItem.CameraSettingValueItem item = mCameraSettingItem.getOptions().get(index);
            mOnDetailChangedListener.onValueChanged(item.getValue().getSettingKey(), item.getValue(), item.getAppearance());
        }
    }

    /**
     * ENABLED options are reported to the listener, and DISABLED_WITH_DIALOG_MESSAGE options open
     * the activity's disabled-value dialog; any other appearance does nothing.
     */
    protected void handleItemClicked(AdapterView<?> parent, int position) {
        // The parent's adapter must be a ValueArrayAdapter, or this cast throws.
        CameraSettingItem.CameraSettingValueItem item = ((ValueArrayAdapter) parent.getAdapter()).getItem(position);

        if (item == null) {
            return;
        }

        SettingAppearance appearance = item.getAppearance();
        if (appearance == SettingAppearance.ENABLED) {
            if (mOnDetailChangedListener != null) {
                // The value is looked up again in mCameraSettingItem at the same position, so the
                // adapter's list and the item's options must be in the same order.
                CameraSettingItem.CameraSettingValueItem valueItem =
                        mCameraSettingItem.getOptions().get(position);
                mOnDetailChangedListener.onValueChanged(valueItem.getValue().getSettingKey(),
                        valueItem.getValue(), valueItem.getAppearance());
            }
        } else if (appearance == SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE) {
            FragmentActivity activity = getActivity();
            if (activity instanceof CameraSettingsActivity) {
                ((CameraSettingsActivity) activity).showValueDisabledDialog(item.getValue());
            }
        }
    }

    private String getValueString(UserSettingValue value) {
        @StringRes int textResId = value.getTextId();
        return getString(textResId);
    }

    protected String getInformationText() {
        int informationTextResId = mCameraSettingItem.getInformationResId();

        // A resource id of -1 means the setting has no information text, and null is returned.
        if (informationTextResId == -1) {
            return null;
        } else if (mCameraSettingItem.isExclusionInfo()) {
            StringBuilder sb = new StringBuilder(getString(informationTextResId));
            sb.append(System.lineSeparator());

            // build string information for dependency guide
            List<CameraSettingItem.CameraSettingValueItem> valueItemList = mCameraSettingItem.getOptions();
            for (CameraSettingItem.CameraSettingValueItem valueItem : valueItemList) {
                List<DependencyGuide> dependencyGuideList = valueItem.getDependencyGuideList();
                if (dependencyGuideList.size() > 0) {
                    sb.append(System.lineSeparator());

                    sb.append(getValueString(valueItem.getValue()));
                    sb.append(System.lineSeparator());

                    for (DependencyGuide guide : dependencyGuideList) {
                        if (guide.getDependencyValues().length > 0) {
                            throw new UnsupportedOperationException("Please define string ID");
                        }
                    }
                }
            }
            return sb.toString();
        } else {
            return getString(informationTextResId);
        }
    }

    /**
     * Rows are built from fragment_setting_detail_list_item, and the choice mode passed in picks
     * the theme's single-choice or multiple-choice indicator.
     */
    protected static class ValueArrayAdapter extends ArrayAdapter<CameraSettingItem.CameraSettingValueItem> {

        private final int mChoiceMode;

        ValueArrayAdapter(Context context, List<CameraSettingItem.CameraSettingValueItem> values, final int choiceMode) {
            super(context, R.layout.fragment_setting_detail_list_item, R.id.checked_text, values);
            mChoiceMode = choiceMode;
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View view;
            if (convertView == null) {
                view = LayoutInflater.from(getContext())
                        .inflate(R.layout.fragment_setting_detail_list_item, parent, false);
            } else {
                view = convertView;
            }

            CameraSettingItem.CameraSettingValueItem item = getItem(position);
            // A missing item leaves the row as it was inflated or recycled.
            if (item == null) {
                CamLog.w("lost CameraSettingValueItem");
                return view;
            }

            boolean isEnable = item.getAppearance() == SettingAppearance.ENABLED;

            // Indicator
            final int[] ATTRS = {android.R.attr.listChoiceIndicatorSingle, android.R.attr.listChoiceIndicatorMultiple};
            // Both theme indicators are resolved on every getView. Index 1 is the multiple-choice
            // drawable, matching the order of ATTRS.
            TypedArray typedArray = getContext().getTheme().obtainStyledAttributes(ATTRS);
            Drawable d = (this.mChoiceMode == ListView.CHOICE_MODE_MULTIPLE) ?
                    typedArray.getDrawable(1) : typedArray.getDrawable(0);
            if (d != null) {
                // setCompoundDrawablesRelative uses the drawable's bounds as they are, so the
                // bounds are set to its minimum size first.
                d.setBounds(0, 0, d.getMinimumWidth(), d.getMinimumHeight());
            }
            CheckedTextView indicator = view.findViewById(R.id.checked_text);
            indicator.setCompoundDrawablesRelative(d, null, null, null);
            indicator.setChecked(item.isSelected());
            // Every appearance other than ENABLED is drawn disabled, including
            // DISABLED_WITH_DIALOG_MESSAGE rows, which isEnabled still lets the user tap.
            indicator.setEnabled(isEnable);

            // Title
            TextView titleView = view.findViewById(R.id.title);
            titleView.setText(item.getNameResId());
            titleView.setEnabled(isEnable);

            // Sub Description
            TextView subDescription = view.findViewById(R.id.sub_description);
            String subDescriptionValue = item.getSubDescriptionText();
            if (!TextUtils.isEmpty(subDescriptionValue)) {
                subDescription.setVisibility(View.VISIBLE);
                subDescription.setText(subDescriptionValue);
                subDescription.setEnabled(isEnable);
            } else {
                subDescription.setVisibility(View.GONE);
            }

            // Accessibility
            String listChoiceTts = getContext().getResources().getString(R.string.camera_strings_accessibility_check_box_status_not_checked_txt);
            if (item.isSelected()) {
                listChoiceTts = getContext().getResources().getString(R.string.camera_strings_accessibility_check_box_status_checked_txt);
            } else if (this.mChoiceMode != ListView.CHOICE_MODE_MULTIPLE) {
                listChoiceTts = "";
            }
            view.setContentDescription(listChoiceTts + " " + item.getAdditionalTextForAccessibility());

            // Change row height.
            if (item.getItemType() == CameraSettingItem.CameraSettingValueItem.ItemType.VALUE_DESCRIPTION) {
                final int lineHeight = getContext().getResources().getDimensionPixelSize(R.dimen.settings_list_item_multi_height);
                view.setMinimumHeight(lineHeight);
            } else {
                final int lineHeight = getContext().getResources().getDimensionPixelSize(R.dimen.settings_list_item_single_height);
                view.setMinimumHeight(lineHeight);
            }
            return view;
        }

        /**
         * Only ENABLED and DISABLED_WITH_DIALOG_MESSAGE rows are clickable, so these are the only
         * taps that reach handleItemClicked.
         */
        @Override
        public boolean isEnabled(int position) {
            CameraSettingItem.CameraSettingValueItem item = getItem(position);
            return (item != null && (item.getAppearance() == SettingAppearance.ENABLED ||
                                       item.getAppearance() == SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE));
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }
    }

    /**
     * Implemented by the host activity, which receives the key, the new value and that value's
     * appearance.
     */
    public interface OnDetailChangedListener {
        void onValueChanged(SettingKey.Key key, UserSettingValue newValue, SettingAppearance appearance);
    }
}
