/*
 * Shows one camera setting as a single-choice AlertDialog that lists its options. The item is
 * handed in through newInstance and carried across recreation in saved state, while the rotatable
 * flag goes into the arguments under isRotatable. Picking an ENABLED or
 * DISABLED_WITH_DIALOG_MESSAGE option notifies the host activity's OnItemSelectedListener, which
 * is attached only while resumed, and then dismisses the dialog. A focus or shutter key press
 * closes the dialog and forwards the key to the activity, and back closes it when the key is
 * released.
 */
package jp.co.draratro.mc.camera.view.setting.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;

import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.UserSettingValue;
import jp.co.draratro.mc.camera.setting.SettingAppearance;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.KeyEventTranslator;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem;

public class CameraSettingsDialogFragment extends RotatableDialogFragment {

    /**
     * Host activity when it implements the interface; set in onResume and cleared in onPause.
     */
    private OnItemSelectedListener mOnItemSelectedListener;
    private static final String STATE_ITEM_KEY = "CameraSettingItem";
    /**
     * Kept only in this field and in saved state, not in the arguments.
     */
    private CameraSettingItem mCameraSettingItem;

    /**
     * Use this factory method to create a new instance.
     *
     * @return A new instance of fragment CameraSettingsDialogFragment.
     */
    public static CameraSettingsDialogFragment newInstance(@NonNull  CameraSettingItem cameraSettingItem,
                                                           boolean isRotatable) {
        CameraSettingsDialogFragment f = new CameraSettingsDialogFragment();
        // The item goes straight into the field, so it survives recreation only through
        // onSaveInstanceState.
        f.mCameraSettingItem = cameraSettingItem;
        Bundle args = new Bundle();
        args.putBoolean("isRotatable", isRotatable);
        f.setArguments(args);
        return f;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (getActivity() == null) {
            // It is impossible
            throw new IllegalStateException("create with no activity.");
        }

        // A fragment recreated by the system starts with no item, so the saved copy is required
        // here.
        if (savedInstanceState != null) {
            // Restore the state
            mCameraSettingItem = savedInstanceState.getSerializable(STATE_ITEM_KEY, CameraSettingItem.class);
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setCancelable(true);
        builder.setView(null);
        builder.setTitle(mCameraSettingItem.getTitleText());

        // The initial checked row comes from getSelectedValuePos, and each row also draws its own
        // checked state from isSelected.
        builder.setSingleChoiceItems(
                new ValueArrayAdapter(getActivity(), mCameraSettingItem.getOptions()),
                getSelectedValuePos(), mOnItemClickListener);

        builder.setPositiveButton(null, null);
        builder.setNegativeButton(null, null);
        builder.setOnKeyListener(mOnKeyListener);

        AlertDialog dialog = builder.create();
        // A touch outside the dialog cancels it without reporting a value.
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onResume() {
        super.onResume();
        FragmentActivity activity = getActivity();
        if (activity instanceof OnItemSelectedListener) {
            mOnItemSelectedListener = (OnItemSelectedListener) activity;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mOnItemSelectedListener = null;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        outState.putSerializable(STATE_ITEM_KEY, mCameraSettingItem);
        super.onSaveInstanceState(outState);
    }

    /**
     * Returns the index of the first selected option. When none is selected, it returns the option
     * count; for example, three options give 3.
     */
    private int getSelectedValuePos() {
        int index = 0;
        for (CameraSettingItem.CameraSettingValueItem item : mCameraSettingItem.getOptions()) {
            if (item.isSelected()) {
                break;
            }
            index++;
        }
        return index;
    }

    private final DialogInterface.OnClickListener mOnItemClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // which is the row position, which matches the options list because the adapter wraps
            // that same list.
            CameraSettingItem.CameraSettingValueItem item = mCameraSettingItem.getOptions().get(which);

            // Any other appearance keeps the dialog open and reports nothing.
            switch (item.getAppearance()) {
                case ENABLED:
                case DISABLED_WITH_DIALOG_MESSAGE:
                    if (mOnItemSelectedListener != null) {
                        mOnItemSelectedListener.onItemSelected(item.getValue().getSettingKey(),
                                item.getValue(), item.getAppearance());
                    }
                    // dismissAllowingStateLoss lets the dialog close even after the activity has
                    // saved its state.
                    dismissAllowingStateLoss();
                    break;
                default:
                    break;
            }
        }
    };

    private final DialogInterface.OnKeyListener mOnKeyListener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            // Raw key codes are mapped to camera roles; codes with no matching role fall to
            // default.
            switch (KeyEventTranslator.translateKeyCode(keyCode)) {
                case FOCUS:
                case SHUTTER:
                    // Only the key press is forwarded: the dialog closes first, and the activity's
                    // onKeyDown result becomes this listener's result. A release of these keys, or
                    // a press when there is no activity, is consumed by returning true.
                    if (event.getAction() == KeyEvent.ACTION_DOWN) {
                        // pass the event on to the activity
                        dismissAllowingStateLoss();
                        if (getActivity() != null) {
                            return getActivity().onKeyDown(keyCode, event);
                        }
                    }
                    break;
                case BACK:
                    // Back closes the dialog on release, and the press itself is also consumed.
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        dismissAllowingStateLoss();
                    }
                    break;
                default:
                    // Returning false leaves every other key to the dialog's default handling.
                    return false;
            }
            return true;
        }
    };

    /**
     * Each row shows the option's name, its selected state and its accessibility text. Rows that
     * are not ENABLED are drawn disabled, but isEnabled still lets DISABLED_WITH_DIALOG_MESSAGE
     * rows be tapped.
     */
    private static class ValueArrayAdapter extends ArrayAdapter<CameraSettingItem.CameraSettingValueItem> {
        ValueArrayAdapter(Context context, List<CameraSettingItem.CameraSettingValueItem> valueItemList) {
            super(context, R.layout.fragment_setting_list_dialog_item, R.id.checked_text, valueItemList);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            View view = convertView;
            if (view == null) {
                LayoutInflater inflater = LayoutInflater.from(getContext());
                view = inflater.inflate(R.layout.fragment_setting_list_dialog_item, parent, false);
            }
            CameraSettingItem.CameraSettingValueItem item = getItem(position);
            // A missing item leaves the row as it was inflated or recycled.
            if (item == null) {
                CamLog.w("lost CameraSettingValueItem");
                return view;
            }

            CheckedTextView indicator = view.findViewById(R.id.checked_text);
            indicator.setText(item.getNameResId());
            indicator.setChecked(item.isSelected());
            indicator.setEnabled(item.getAppearance() == SettingAppearance.ENABLED);

            // Accessibility
            view.setContentDescription(item.getAdditionalTextForAccessibility());

            return view;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isEnabled(int position) {
            // ENABLED and DISABLED_WITH_DIALOG_MESSAGE rows accept taps, which then reach
            // mOnItemClickListener.
            CameraSettingItem.CameraSettingValueItem item = getItem(position);
            return (item != null && (item.getAppearance() == SettingAppearance.ENABLED ||
                            item.getAppearance() == SettingAppearance.DISABLED_WITH_DIALOG_MESSAGE));
        }
    }

    public interface OnItemSelectedListener {
        void onItemSelected(SettingKey.Key key, UserSettingValue newValue, SettingAppearance appearance);
    }
}
