/*
 * Shows a radio list of Facebook live targets that fills in as FacebookApi reports results. create
 * resets the selection, shows a progress bar and registers this builder as the list listener. Each
 * onUpdateLiveToList call then rebuilds the buttons on the UI thread and hides the progress bar
 * once isFinish is true. Picking a button copies that item's type, id and title into
 * FacebookLiveDataHolder's selected data and enables the positive button. mList, mCheckedId and
 * the view fields are shared between these paths, and create sets them before registering for
 * updates.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveType;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveDataHolder;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveSelectData;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.view.KeyEventKiller;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog;

public class FacebookLiveSelectDialogBuilder extends MessageDialogBuilder implements FacebookApi.UpdateLiveToListListener {
    private RadioGroup mRadioGroup = null;
    private Activity mContext = null;
    private ProgressBar mProgressBar = null;
    private ArrayList<FacebookLiveSelectData> mList = null;
    /**
     * Index of the checked button. Button ids are list indexes, so this is also the item's
     * position in mList; -1 means nothing is selected.
     */
    private int mCheckedId = -1;
    private RotatableDialog mDialog;

    @Override
    public void onUpdateLiveToList(@NonNull ArrayList<FacebookLiveSelectData> list, boolean isFinish) {
        // Does nothing until create has stored an activity.
        Activity context = mContext;
        if (context != null) {
            // runOnUiThread runs the block at once when already on the UI thread and posts it
            // otherwise, so the views are always changed there.
            context.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // mList must be set before addRadioButton, because re-checking a button there
                    // fires checkedChangeRadioButton, which reads mList.
                    mList = list;
                    addRadioButton(list);
                    mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> checkedChangeRadioButton(checkedId));
                    // The progress bar stays visible while isFinish is false, that is, while more
                    // results may still arrive.
                    updateProcessVisibility(!isFinish);
                    mRadioGroup.invalidate();
                }
            });
        }
    }

    @Override
    protected RotatableDialog create(
            @NonNull final Context context,
            final MessageSettings settings,
            @NonNull final MessageDialogRequest request,
            DialogInterface.OnClickListener localListenerPositive,
            final DialogInterface.OnClickListener localListenerNegative,
            final DialogInterface.OnCancelListener localListenerCancel,
            final DialogInterface.OnDismissListener localListenerDismiss) {
        // Kept as an Activity for runOnUiThread and resource lookups. A context that is not an
        // Activity fails this cast.
        mContext = (Activity) context;
        RotatableDialog.Builder builder = new RotatableDialog.Builder(context, R.style.Theme_Camera_CommonDialog);
        builder.setOnKeyListener(new KeyEventKiller());
        View view = LayoutInflater.from(context).inflate(request.mDialogId.layoutResourceID, null);
        boolean isApplyParentPadding = false;
        if (isValid(request.mDialogId.titleResourceID)) {
            builder.setTitle(request.mDialogId.titleResourceID);
            isApplyParentPadding = true;
        }
        if (request.mDialogId == DialogId.FACEBOOK_LIVE_SELECT) {
            mProgressBar = view.findViewById(R.id.progress);
            mRadioGroup = view.findViewById(R.id.radioGroup);
            mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> checkedChangeRadioButton(checkedId));
            updateProcessVisibility(true);
            mRadioGroup.invalidate();
            // Registers only after the progress bar and radio group are found, because the update
            // callback uses both.
            FacebookApi.INSTANCE.registerLiveToListListener(this);
        }
        builder.setViewAsScrollable(adjustPadding(context, view, request, isApplyParentPadding));
        builder.setPositiveButton(request.mDialogId.positiveButtonResourceID, localListenerPositive);
        builder.setNegativeButton(request.mDialogId.negativeButtonResourceID, localListenerNegative);
        builder.setOnCancelListener(localListenerCancel);
        builder.setOnDismissListener(localListenerDismiss);
        builder.setCancelable(request.mDialogId.isCancelable, request.mDialogId.isCancelableOnTouchOutside);
        // Clears any list and selection left from a dialog this instance built before.
        mList = null;
        mCheckedId = -1;
        mDialog = builder.createRotatableDialog();
        return mDialog;
    }

    private void addRadioButton(@NonNull ArrayList<FacebookLiveSelectData> list) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        mRadioGroup.removeAllViews();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            // Each button gets its list index as its id, so the ids the RadioGroup reports map
            // directly to positions in mList.
            final RadioButton radioButton = (RadioButton) inflater.inflate(R.layout.dialog_select_youtube_event_radio_button, mRadioGroup, false);
            final String name = getFacebookLiveTitle(list.get(i));
            radioButton.setText(name);
            radioButton.setId(i);
            mRadioGroup.addView(radioButton, i);
        }
        // Clears the check, then re-checks the previous index if it is still within the list. After
        // an update the same position stays selected even if its item changed.
        mRadioGroup.clearCheck();
        // For example, if index 3 was checked and the new list has 2 items, the index resets to -1
        // and nothing is checked; with 5 items, index 3 is checked again.
        if (mCheckedId >= size) {
            mCheckedId = -1;
        }
        checkRadioButton();
    }

    private void checkedChangeRadioButton(int checkedId) {
        // clearCheck reports -1, which is ignored here, so the stored index and the selected data
        // survive a list rebuild.
        if (checkedId != -1) {
            mCheckedId = checkedId;
            // update selected item.
            FacebookLiveDataHolder.SelectedLiveData selectedData = FacebookLiveDataHolder.INSTANCE.getSelectedData();
            FacebookLiveSelectData data = mList.get(mCheckedId);
            selectedData.setType(data.getType());
            selectedData.setId(data.getId());
            selectedData.setTitle(getFacebookLiveTitle(data));
            // RadioGroup.check returns early for an id that is already checked, so this call does
            // not re-enter the listener.
            checkRadioButton();
            mDialog.setPositiveButtonEnabled(true);
        }
    }

    private String getFacebookLiveTitle(@NonNull FacebookLiveSelectData data) {
        String name = data.getName();
        // Only EVENT entries get a placeholder for an empty name and a " (MM/dd HH:mm)" suffix
        // with the start time in the default locale. Other types show the name unchanged.
        if (data.getType() == FacebookLiveType.EVENT) {
            if (name.equals("")) {
                name = mContext.getResources().getString(R.string.camera_strings_facebook_live_no_title_txt);
            }
            SimpleDateFormat sdf = new SimpleDateFormat("MM/dd HH:mm", Locale.getDefault());
            // Date takes milliseconds since the epoch, so getStartTime is used as such.
            Date time = new Date(data.getStartTime());
            name = name + " (" + sdf.format(time) + ")";
        }

        return name;
    }

    private void updateProcessVisibility(boolean visible) {
        if (visible) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            // GONE also removes the bar from the layout, so the list takes its space.
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void checkRadioButton() {
        if (mCheckedId != -1) {
            mRadioGroup.check(mCheckedId);
        }
    }
}
