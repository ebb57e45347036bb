/*
 * Feeds one category's setting items to a ListView, one row each. A row shows a title and either a
 * value text or a switch, and gets an accessibility description built from the item. The fragment
 * swaps lists with setSettingItems and then calls notifyDataSetChanged itself, and finds a row by
 * key with getSettingItem.
 */
package jp.co.draratro.mc.camera.view.setting.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityNodeInfo;
import android.widget.BaseAdapter;
import android.widget.Switch;
import android.widget.TextView;

import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.ActivityExtensionsKt;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem;
import jp.co.draratro.mc.camera.view.setting.settingitem.SettingLayoutType;

public class CameraSettingsItemAdapter extends BaseAdapter {
    private final Context mContext;
    private List<CameraSettingItem> mSettingItems;

    /* package */ CameraSettingsItemAdapter(Context context, List<CameraSettingItem> items) {
        mContext = context;
        // The list may be null; getCount then reports 0.
        setSettingItems(items);
    }

    /* package */ void setSettingItems(List<CameraSettingItem> items) {
        mSettingItems = items;
    }

    @Override
    public int getCount() {
        return mSettingItems == null ? 0 : mSettingItems.size();
    }

    @Override
    public Object getItem(int position) {
        return mSettingItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they do not follow an item when the list is swapped.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            // Inflated with a null parent, so the layout's root layout_ attributes are not
            // applied.
            convertView = inflater.inflate(R.layout.fragment_setting_list_item, null);
        }

        CameraSettingItem item = mSettingItems.get(position);

        // A clickable row view consumes its own taps, so ListView's item click does not fire for
        // restricted items that have no restriction dialog (DLG_INVALID); restricted items with a
        // dialog still reach onItemClick.
        boolean isClickable = item.isRestricted() && item.getRestrictMessageDialogId() == DialogId.DLG_INVALID;
        convertView.setClickable(isClickable);
        convertView.setSelected(isClickable);
        TextView titleview = convertView.findViewById(R.id.title);
        titleview.setText(item.getTitleText());
        titleview.setEnabled(!item.isRestricted());

        String valueText = item.getValueText();
        TextView subDescriptionView = convertView.findViewById(R.id.sub_description);
        // TextUtils.isEmpty treats null and "" alike, so both hide the value line; switch rows
        // never show it.
        if (item.getSettingLayoutType() == SettingLayoutType.SWITCH || TextUtils.isEmpty(valueText)) {
            subDescriptionView.setVisibility(View.GONE);
        } else  {
            subDescriptionView.setText(valueText);
            subDescriptionView.setVisibility(View.VISIBLE);
            subDescriptionView.setEnabled(!item.isRestricted());
        }

        String stateText = "";
        Switch switchWidget = (Switch) convertView.findViewById(R.id.switch_widget);
        if (item.getSettingLayoutType() == SettingLayoutType.SWITCH) {
            CameraSettingItem.CameraSettingValueItem valueItem = item.getSelectedValueItem();
            if (valueItem != null) {
                switchWidget.setChecked(!valueItem.isOffValue());
                // The suffix names the action a double tap performs: an off value gives the "turn
                // on" string, any other value the "turn off" string.
                stateText = mContext.getString(valueItem.isOffValue() ? R.string.camera_strings_accessibility_double_tap_to_turn_on_txt : R.string.camera_strings_accessibility_double_tap_to_turn_off_txt);
            }
            // Rows are recycled, so each branch sets its own delegate and switch visibility;
            // non-switch rows reset the delegate to null.
            convertView.setAccessibilityDelegate(new View.AccessibilityDelegate() {
                @Override
                public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfo info) {
                    super.onInitializeAccessibilityNodeInfo(host, info);
                    info.setClickable(false);
                }
            });

            switchWidget.setVisibility(View.VISIBLE);
            switchWidget.setEnabled(!item.isRestricted());
        } else {
            convertView.setAccessibilityDelegate(null);
            switchWidget.setVisibility(View.GONE);
        }
        if (!ActivityExtensionsKt.isActivityPortrait(mContext)) {
            int marginDimen = mContext.getResources().getDimensionPixelSize(R.dimen.settings_list_item_margin);
            int marginOfValueText = mContext.getResources().getDimensionPixelSize(R.dimen.settings_list_item_title_value_margin);
            boolean hasValueText = subDescriptionView.getVisibility() == View.VISIBLE || switchWidget.getVisibility() == View.VISIBLE;

            // Integer math: parent width 1000, item margin 20 and value margin 40 give (1000 - 40
            // - 40) * 3 / 5 = 552 with a value, or 1000 - 40 = 960 without one.
            int titleWidth = hasValueText ? (parent.getWidth() - marginDimen * 2 - marginOfValueText) * 3 / 5 : parent.getWidth() - marginDimen * 2;
            titleview.setMaxWidth(titleWidth);
        }
        convertView.setContentDescription(item.getAdditionalTextForAccessibility() + stateText);
        return convertView;
    }

    /* package */ CameraSettingItem getSettingItem(SettingKey.Key key){
        // Linear search over the current list; it returns the first row whose key matches, or null
        // when none does or the list is null.
        CameraSettingItem result = null;
        for (int i = 0; i < getCount(); i++) {
            CameraSettingItem p = mSettingItems.get(i);
            if (p.getKey().equals(key)){
                result = p;
                break;
            }
        }
        return result;
    }

}
