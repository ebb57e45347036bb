/*
 * Builds an OK-only message dialog, inflating the dialog id's layout or falling back to
 * dialog_message. For YOUTUBE_LIVE_URL it shows the live URL built from the stored live id and
 * adds a share button and an in-layout OK button. The share button dismisses the dialog and opens
 * a share chooser that reports its result through ShareLiveUrlResultReceiver. The endurance-mode
 * ids and the event-not-supported id format their message with the application name and use a
 * larger top padding. The dialog is kept in mDialog so the click handlers can dismiss it.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.rtmp.ShareLiveUrlResultReceiver;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveStreamApi;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.view.KeyEventKiller;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog;

public class OkDialogBuilder extends MessageDialogBuilder {
    /**
     * Assigned at the end of create; the share and OK click handlers read it when clicked, which
     * can only happen after the dialog exists.
     */
    private RotatableDialog mDialog;
    @Override
    protected RotatableDialog create(Context context,
                                     MessageSettings messageSettings,
                                     MessageDialogRequest dialogRequest,
                                     DialogInterface.OnClickListener positiveButtonListener,
                                     DialogInterface.OnClickListener negativeButtonListener,
                                     DialogInterface.OnCancelListener onCancelListener,
                                     DialogInterface.OnDismissListener onDismissListener) {
        RotatableDialog.Builder dialogBuilder = new RotatableDialog.Builder(context);
        dialogBuilder.setOnKeyListener(new KeyEventKiller());
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        // isValid decides whether the id supplies its own layout; otherwise the generic message
        // layout is used.
        if (isValid(dialogRequest.mDialogId.layoutResourceID)) {
            view = inflater.inflate(dialogRequest.mDialogId.layoutResourceID, null);
        } else {
            view = inflater.inflate(R.layout.dialog_message, null);
        }
        if (isValid(dialogRequest.mDialogId.titleResourceID)) {
            dialogBuilder.setTitle(dialogRequest.mDialogId.titleResourceID);
        }

        TextView messageTextView = (TextView) view.findViewById(R.id.message_text);

        if (dialogRequest.mDialogId == DialogId.YOUTUBE_LIVE_URL) {
            TextView shareTextView = (TextView) view.findViewById(R.id.share_text);
            shareTextView.setText(YouTubeLiveStreamApi.Companion.getLiveUrl(CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_ID)));
            shareTextView.setVisibility(View.VISIBLE);

            ImageButton shareButton = view.findViewById(R.id.share_button);
            shareButton.setVisibility(View.VISIBLE);
            shareButton.setOnClickListener(v -> {
                // The dialog is dismissed before the chooser is launched.
                mDialog.dismiss();
                // The broadcast PendingIntent targets ShareLiveUrlResultReceiver, and its
                // IntentSender is handed to createChooser, so the system notifies that receiver
                // when the user picks a share target.
                final PendingIntent selectedPendingIntent =
                        PendingIntent.getBroadcast(context, 36, new Intent(context, ShareLiveUrlResultReceiver.class), 167772160);
                if (selectedPendingIntent != null) {
                    // The URL is rebuilt at click time from the current live id setting instead of
                    // reusing the text shown in the view.
                    final String liveUrl = YouTubeLiveStreamApi.Companion.getLiveUrl(CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_ID));
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    intent.putExtra(Intent.EXTRA_TEXT, liveUrl);

                    // The receiver's waiting flag is set before the chooser starts, ahead of any
                    // callback it could receive.
                    ShareLiveUrlResultReceiver.setSIsWaitingForResult(true);
                    context.startActivity(Intent.createChooser(intent, context.getText(R.string.camera_strings_accessibility_share_txt), selectedPendingIntent.getIntentSender()));
                }
            });
            Button okButton = (Button) view.findViewById(R.id.ok_button);
            okButton.setOnClickListener(v -> {
                // This OK button belongs to the layout, not to the dialog, so there is no
                // DialogInterface to pass; the caller's listener gets null and must accept it.
                positiveButtonListener.onClick(null, DialogInterface.BUTTON_POSITIVE);
                mDialog.dismiss();
            });
        } else if(dialogRequest.mDialogId == DialogId.ENDURANCE_MODE_TURN_ON_ENDURANCE
                || dialogRequest.mDialogId == DialogId.ENDURANCE_MODE_CONNECT_REMOTE
                || dialogRequest.mDialogId == DialogId.ENDURANCE_MODE_CONNECT_REMOTE_TO_CONTINUE
                || dialogRequest.mDialogId == DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_NOT_SUPPORTED) {
            // These message resources take one format argument, which is filled with the
            // application name.
            messageTextView.setText(context.getString(dialogRequest.mDialogId.messageResourceID,context.getResources().getString(R.string.camera_strings_application_name)));

            Resources resources = context.getResources();
            messageTextView.setPadding(messageTextView.getPaddingLeft(),
                    resources.getDimensionPixelSize(R.dimen.endurance_mode_dialog_padding_top),
                    messageTextView.getPaddingRight(),
                    messageTextView.getPaddingBottom());
        } else {
            messageTextView.setText(dialogRequest.mDialogId.messageResourceID);
        }
        // The view is set without scrolling, after its top and bottom padding are replaced.
        dialogBuilder.setView(adjustPadding(context, view, dialogRequest));

        // Ids with no positive resource, such as one relying on the in-layout OK button, get no
        // dialog button.
        if (isValid(dialogRequest.mDialogId.positiveButtonResourceID)) {
            dialogBuilder.setPositiveButton(dialogRequest.mDialogId.positiveButtonResourceID, positiveButtonListener);
        }
        dialogBuilder.setOnCancelListener(onCancelListener);
        dialogBuilder.setOnDismissListener(onDismissListener);
        dialogBuilder.setCancelable(dialogRequest.mDialogId.isCancelable, dialogRequest.mDialogId.isCancelableOnTouchOutside);
        mDialog = dialogBuilder.createRotatableDialog();

        return mDialog;
    }

    /**
     * Left and right padding are kept, and top and bottom are both set to the same vertical
     * dimension; the same view instance is returned so it can be used inline.
     */
    protected View adjustPadding(Context context, View view, MessageDialogRequest dialogRequest) {
        Resources resources = context.getResources();
        int paddingTop = resources.getDimensionPixelSize(R.dimen.customized_dialog_padding_vertical);
        int paddingBottom = resources.getDimensionPixelSize(R.dimen.customized_dialog_padding_vertical);
        view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), paddingBottom);
        return view;
    }
}
