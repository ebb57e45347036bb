/*
 * Builds an OK/Cancel dialog that, for SELECT_YOUTUBE_EVENT, lists live events from
 * YouTubeStreamingDataManager as radio buttons, always preceded by a fixed "create new event"
 * choice. The instance registers itself as the manager's NotifyListener. Each onUpdateList
 * rebuilds the buttons on the UI thread from the manager's current list and shows or hides the
 * progress bar, and onFinish unregisters. A user choice is written back to the manager as a select
 * id plus an add-new-event flag, and after every rebuild the manager's stored id is checked again,
 * so the selection survives list refreshes. mContext is set in create, and until then onUpdateList
 * does nothing.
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

import java.util.ArrayList;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.rtmp.YouTubeEventData;
import jp.co.draratro.mc.camera.rtmp.YouTubeStreamingDataManager;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.view.KeyEventKiller;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog;

public class OkCancelWithRadioButtonDialog extends MessageDialogBuilder implements YouTubeStreamingDataManager.NotifyListener {
    private RotatableDialog mDialog;
    private RadioGroup mRadioGroup = null;
    /**
     * Kept as an Activity so that list updates arriving on another thread can be posted with
     * runOnUiThread.
     */
    private Activity mContext = null;
    private ProgressBar mProgressBar = null;

    /**
     * Event buttons use their list index (0 and up) as the view id, and -1 is RadioButton.NO_ID,
     * so -2 cannot collide with either.
     */
    static final int CREATE_NEW_EVENT_ID = -2;
    @Override
    public void onUpdateList(boolean isProgress) {
        CamLog.d("onUpdateList enter");
        if (mContext != null) {
            // The list is read on the calling thread and captured, and only the view changes are
            // posted to the UI thread.
            ArrayList<YouTubeEventData> eventList = YouTubeStreamingDataManager.Companion.getInstance(mContext).getEventList();
            mContext.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    addRadioButton(eventList);
                    mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> checkedChangeRadioButton(checkedId));
                    // isProgress comes from the manager and keeps the spinner visible while more
                    // results are still expected.
                    updateProcessVisibility(isProgress);
                    mRadioGroup.invalidate();
                }
            });
        }
    }

    @Override
    public void onFinish() {
        YouTubeStreamingDataManager.Companion.getInstance(mContext).unregisterNotifyListener(this);
    }
    @Override
    protected RotatableDialog create(Context context,
                                     MessageSettings messageSettings,
                                     MessageDialogRequest dialogRequest,
                                     DialogInterface.OnClickListener positiveButtonListener,
                                     DialogInterface.OnClickListener negativeButtonListener,
                                     DialogInterface.OnCancelListener onCancelListener,
                                     DialogInterface.OnDismissListener onDismissListener) {
        mContext = (Activity) context;
        RotatableDialog.Builder dialogBuilder = new RotatableDialog.Builder(context, R.style.Theme_Camera_CommonDialog);
        dialogBuilder.setOnKeyListener(new KeyEventKiller());
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(dialogRequest.mDialogId.layoutResourceID, null);
        final boolean hasTitle;
        if (isValid(dialogRequest.mDialogId.titleResourceID)) {
            dialogBuilder.setTitle(dialogRequest.mDialogId.titleResourceID);
            hasTitle = true;
        } else {
            hasTitle = false;
        }
        if (dialogRequest.mDialogId == DialogId.SELECT_YOUTUBE_EVENT) {
            // Registering before the view is shown means list updates reach onUpdateList while the
            // dialog is open.
            YouTubeStreamingDataManager.Companion.getInstance(context).registerNotifyListener(this);
            mProgressBar = view.findViewById(R.id.progress);
            mRadioGroup = view.findViewById(R.id.radioGroup);
            // Resets the manager's selection to -1 (no choice) so that checkRadioButton does not
            // re-check a selection left over from an earlier dialog.
            YouTubeStreamingDataManager.Companion.getInstance(mContext).setSelectId(-1);
            // Inflated with the group as parent so it gets the group's layout params, but not
            // attached, so it can be inserted at index 0 explicitly.
            RadioButton radioButton = (RadioButton)inflater.inflate(R.layout.dialog_select_youtube_event_radio_button, mRadioGroup, false);
            radioButton.setText(context.getString(R.string.camera_strings_create_new_youtube_live_event_txt));
            radioButton.setId(CREATE_NEW_EVENT_ID);
            mRadioGroup.addView(radioButton, 0);
            mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> checkedChangeRadioButton(checkedId));
            // The spinner stays visible until the first onUpdateList reports that loading has
            // finished.
            updateProcessVisibility(true);
            mRadioGroup.invalidate();
        }
        view = adjustPadding(context, view, dialogRequest, hasTitle);
        dialogBuilder.setViewAsScrollable(view);
        dialogBuilder.setPositiveButton(dialogRequest.mDialogId.positiveButtonResourceID, positiveButtonListener);
        dialogBuilder.setNegativeButton(dialogRequest.mDialogId.negativeButtonResourceID, negativeButtonListener);
        dialogBuilder.setOnCancelListener(onCancelListener);
        dialogBuilder.setOnDismissListener(onDismissListener);
        dialogBuilder.setCancelable(dialogRequest.mDialogId.isCancelable, dialogRequest.mDialogId.isCancelableOnTouchOutside);
        mDialog = dialogBuilder.createRotatableDialog();
        return mDialog;
    }

    /**
     * Rebuilds the group from scratch. For example, with two events the buttons are "create new"
     * (id -2) at position 0, the first event (id 0) at position 1 and the second event (id 1) at
     * position 2, so a checked id maps directly back to an index into the manager's list.
     */
    private void addRadioButton(ArrayList<YouTubeEventData> eventList) {
        final LayoutInflater inflater = LayoutInflater.from(mContext);

        mRadioGroup.removeAllViews();
        RadioButton radioButton = (RadioButton)inflater.inflate(R.layout.dialog_select_youtube_event_radio_button, mRadioGroup, false);
        radioButton.setText(mContext.getString(R.string.camera_strings_create_new_youtube_live_event_txt));
        radioButton.setId(CREATE_NEW_EVENT_ID);
        mRadioGroup.addView(radioButton, 0);
        for (int index = 0; index < eventList.size(); index++) {
            RadioButton childRadioButton = (RadioButton)inflater.inflate(R.layout.dialog_select_youtube_event_radio_button, mRadioGroup, false);
            childRadioButton.setText(eventList.get(index).getTitle());
            childRadioButton.setId(index);
            mRadioGroup.addView(childRadioButton, index + 1);
        }
        // RadioGroup remembers its checked id across removeAllViews and ignores check() for the id
        // it already holds, so it is cleared first to let checkRadioButton mark the newly inflated
        // button. The NO_ID callback from clearing is ignored by checkedChangeRadioButton, so the
        // stored selection survives.
        mRadioGroup.clearCheck();
        checkRadioButton();
    }

    private void checkedChangeRadioButton(int checkedId) {
        // NO_ID arrives when the group is cleared and is not treated as a user choice.
        if (checkedId != RadioButton.NO_ID) {
            YouTubeStreamingDataManager youTubeStreamingDataManager = YouTubeStreamingDataManager.Companion.getInstance(mContext);
            youTubeStreamingDataManager.setSelectId(checkedId);
            if (checkedId == CREATE_NEW_EVENT_ID) {
                youTubeStreamingDataManager.setAddNewEvent(true);
            } else {
                youTubeStreamingDataManager.setAddNewEvent(false);
            }
            checkRadioButton();
            // Any real choice, either an existing event or "create new", enables OK.
            mDialog.setPositiveButtonEnabled(true);
        }
    }

    private void updateProcessVisibility(boolean isProgress) {
        if (isProgress) {
            mProgressBar.setVisibility(View.VISIBLE);
        } else {
            mProgressBar.setVisibility(View.GONE);
        }
    }

    private void checkRadioButton() {
        YouTubeStreamingDataManager youTubeStreamingDataManager = YouTubeStreamingDataManager.Companion.getInstance(mContext);
        // The stored id is either -2 or an event index. -1 means nothing has been chosen yet, and
        // then the group is left unchecked.
        int selectedRadioIndex = youTubeStreamingDataManager.getSelectId();
        if (selectedRadioIndex != RadioButton.NO_ID) {
            mRadioGroup.check(selectedRadioIndex);
        }
    }
}
