/*
 * Builds an OK/Cancel dialog that shows a message above a checkbox, with the checkbox wired to a
 * MessageDialogCheckBoxListener subclass that receives the MessageSettings and the dialog's
 * message type. The message is chosen by dialog id. The privacy-policy dialog assembles linked
 * paragraphs, the notes-on-use dialog joins two strings, and every other id uses its message
 * resource. A positive click first runs the checkbox listener on the UI thread and then forwards
 * to the caller's listener. The finished dialog is kept in mDialog so that the inner listener can
 * enable or disable its positive button for the two streaming consent dialogs.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.method.LinkMovementMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.util.CommonUtility;
import jp.co.draratro.mc.camera.view.KeyEventKiller;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog;

public class OkCancelWithCheckBoxDialogBuilder extends MessageDialogBuilder {

    /**
     * Set only at the end of create; SetPositiveButtonCheckBoxListener reads it to toggle the OK
     * button, so the field must hold the dialog that owns the checkbox.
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
        View view = LayoutInflater.from(context).inflate(dialogRequest.mDialogId.layoutResourceID, null);
        TextView messageTextView = (TextView) view.findViewById(R.id.header_text);
        // The header is made focusable, and on key-down its handler consumes DPAD left and right,
        // asking the root view to move focus that way. The request is posted so it runs after the
        // current key event finishes. Other keys and key-ups return false and keep their default
        // handling.
        messageTextView.setFocusable(true);
        messageTextView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    v.post(() -> v.getRootView().requestFocus(View.FOCUS_LEFT));
                    return true;
                }
                if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    v.post(() -> v.getRootView().requestFocus(View.FOCUS_RIGHT));
                    return true;
                }
            }
            return false;
        });

        {
            // The privacy text is built as one string whose paragraphs are separated by <br> tags
            // rather than newlines, because it is passed to getLinkText and shown with a link
            // movement method instead of as plain text.
            if (dialogRequest.mDialogId == DialogId.STREAMING_PRIVACY_POLICY_CHECK) {
                String privacyDescription = context.getString(R.string.camera_strings_dialog_privacy_policy_rtmp_description_txt);
                // The three terms-and-privacy links and the access-rights paragraph are added only
                // when CommonUtility.isCtaPackageInstalled returns false; otherwise only the first
                // and last paragraphs appear.
                if (!CommonUtility.isCtaPackageInstalled(context)) {
                    privacyDescription = privacyDescription + "<br><br>";
                    // Each argument is a link string resource formatted with its visible title
                    // text, and it fills one placeholder of the description format string below.
                    Object[] formatArgs = {
                            context.getString(R.string.camera_strings_google_terms_of_use_link, context.getString(R.string.camera_strings_dialog_terms_of_service_title_txt)),
                            context.getString(R.string.camera_strings_google_privacy_policy_link, context.getString(R.string.camera_strings_privacy_policy_txt)),
                            context.getString(R.string.camera_strings_youtube_terms_of_use_link, context.getString(R.string.camera_strings_dialog_terms_of_service_title_txt))
                    };
                    privacyDescription = privacyDescription + context.getString(R.string.camera_strings_dialog_privacy_policy_youtube_description_ver2_txt, formatArgs);
                    privacyDescription = privacyDescription + "<br><br>";
                    Object[] formatArgs2 = {
                            context.getString(R.string.camera_strings_google_security_settings_link, context.getString(R.string.camera_strings_dialog_privacy_policy_google_security_settings_txt))
                    };
                    privacyDescription = privacyDescription + context.getString(R.string.camera_strings_dialog_privacy_policy_youtube_access_rights_description_txt, formatArgs2);

                }
                privacyDescription = privacyDescription + "<br><br>";
                privacyDescription = privacyDescription + context.getString(R.string.camera_strings_dialog_privacy_policy_sony_description_txt);
                messageTextView.setText(getLinkText(context, privacyDescription));
                // LinkMovementMethod makes the links in the text tappable and lets them receive
                // focus.
                messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
            } else if (dialogRequest.mDialogId == DialogId.STREAMING_NOTES_ON_USE_CHECK) {

                // This text is set as plain text, so the paragraph gap is a real newline pair
                // rather than a tag.
                String freeSpoils = context.getString(R.string.camera_strings_dialog_notes_on_use_streaming_service_description_txt) + "\n\n";
                String pleaseTransfer = context.getString(R.string.camera_strings_dialog_notes_on_use_description_txt);
                CharSequence notesOnUseDescription = freeSpoils + pleaseTransfer;
                messageTextView.setText(notesOnUseDescription);
            } else {
                messageTextView.setText(dialogRequest.mDialogId.messageResourceID);
            }
        }
        CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);

        // The listener is attached before the initial setChecked so that the starting value also
        // passes through it; CompoundButton only notifies when the checked state actually changes.
        SetPositiveButtonCheckBoxListener checkBoxListener = new SetPositiveButtonCheckBoxListener(messageSettings, dialogRequest.mDialogId.getMessageType());
        checkBox.setOnCheckedChangeListener(checkBoxListener);

        checkBox.setChecked(dialogRequest.mDialogId.hasOnCheckBox);

        dialogBuilder.setViewAsScrollable(view);

        if (isValid(dialogRequest.mDialogId.titleResourceID)) {
            dialogBuilder.setTitle(dialogRequest.mDialogId.titleResourceID);
        }

        // The cast requires the context to be an Activity and throws ClassCastException otherwise.
        Activity localActivity = (Activity) context;
        dialogBuilder.setPositiveButton(dialogRequest.mDialogId.positiveButtonResourceID, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Called from a click on the UI thread, runOnUiThread runs the listener
                // immediately, so its work finishes before the caller's positive listener runs.
                localActivity.runOnUiThread(checkBoxListener);
                positiveButtonListener.onClick(dialog, which);
            }
        });
        dialogBuilder.setNegativeButton(dialogRequest.mDialogId.negativeButtonResourceID, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                negativeButtonListener.onClick(dialog, which);
            }
        });
        dialogBuilder.setOnCancelListener(onCancelListener);
        dialogBuilder.setOnDismissListener(onDismissListener);
        // Back-key and outside-touch cancellation each come from the dialog id.
        dialogBuilder.setCancelable(dialogRequest.mDialogId.isCancelable, dialogRequest.mDialogId.isCancelableOnTouchOutside);
        mDialog = dialogBuilder.createRotatableDialog();

        return mDialog;

    }

    /**
     * The class is non-static so it can reach the enclosing mDialog.
     */
    private class SetPositiveButtonCheckBoxListener extends MessageDialogBuilder.MessageDialogCheckBoxListener {

        public SetPositiveButtonCheckBoxListener(MessageSettings messageSettings, MessageType messageType) {
            super(messageSettings, messageType);
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            super.onCheckedChanged(buttonView, isChecked);
            // Only the two streaming consent types tie the OK button to the checkbox, so OK is
            // enabled exactly when it is checked; every other type gets just the base behaviour.
            if ((mMessageType == MessageType.STREAMING_NOTES_ON_USE_CHECK) || (mMessageType == MessageType.STREAMING_PRIVACY_POLICY_CHECK)) {
                mDialog.setPositiveButtonEnabled(isChecked);
            }
        }
    }

}
