/*
 * Creates a dialog with positive and negative buttons from a DialogId. When the id has a message
 * resource it is used directly; otherwise getAppendMessage builds text for certain ids, which goes
 * into a dialog_common view with wider line spacing and adjusted padding, and other ids get no
 * body at all.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.view.KeyEventKiller;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog;

/**
 * Dialog Builder with positive - OK and negative button
 */
public class OkCancelDialogBuilder extends MessageDialogBuilder {
    @Override
    protected RotatableDialog create(final Context context, final MessageSettings messageSettings,
                                     final MessageDialogRequest dialogRequest,
                                     final DialogInterface.OnClickListener positiveListener,
                                     final DialogInterface.OnClickListener negativeListener,
                                     final DialogInterface.OnCancelListener cancelListener,
                                     final DialogInterface.OnDismissListener dismissListener
    ) {
        final RotatableDialog.Builder dialogBuilder = new RotatableDialog.Builder(context);
        dialogBuilder.setOnKeyListener(new KeyEventKiller());

        if (isValid(dialogRequest.mDialogId.titleResourceID)) {
            dialogBuilder.setTitle(dialogRequest.mDialogId.titleResourceID);
        }
        // -1 means the id has no fixed message resource, so the text is built at runtime.
        if (dialogRequest.mDialogId.messageResourceID == -1) {
            String additionMessage = getAppendMessage(context, dialogRequest.mDialogId);
            if (additionMessage != null) {
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_common, null);
                TextView messageText = view.findViewById(R.id.message_text);
                messageText.setText(additionMessage);
                messageText.setPadding(messageText.getPaddingLeft(), messageText.getPaddingTop(), messageText.getPaddingRight(), messageText.getPaddingBottom());
                // Line height becomes 1.3 times the font's normal spacing, with no extra pixels
                // added.
                messageText.setLineSpacing(0, 1.3f);
                // Passing false gives the view the no-title top padding even when a title was set
                // above, and the bottom padding drops to 0 for ids with a check box.
                dialogBuilder.setView(adjustPadding(context, view, dialogRequest, false));
            }
        } else {
            dialogBuilder.setMessage(dialogRequest.mDialogId.messageResourceID);
        }

        dialogBuilder.setPositiveButton(dialogRequest.mDialogId.positiveButtonResourceID, positiveListener);
        dialogBuilder.setNegativeButton(dialogRequest.mDialogId.negativeButtonResourceID, negativeListener);

        dialogBuilder.setOnCancelListener(cancelListener);
        dialogBuilder.setOnDismissListener(dismissListener);

        dialogBuilder.setCancelable(dialogRequest.mDialogId.isCancelable, dialogRequest.mDialogId.isCancelableOnTouchOutside);
        return dialogBuilder.createRotatableDialog();
    }

    /**
     * Returns the runtime body for the two ids that need one and null for any other, which leaves
     * the dialog without a message.
     */
    private String getAppendMessage(Context context, DialogId dialogId) {
        if (dialogId == DialogId.STREAMING_PERMISSIONS) {
            // The rationale and the call-to-action are separated by a blank line.
            return context.getString(R.string.camera_strings_runtime_permission_rationale_network_cta_txt)
                    + "\n\n" + context.getString(R.string.camera_strings_runtime_permission_dialog_network_cta_txt);
        } else if (dialogId == DialogId.GOOGLE_CHROME_DISABLED) {
            // The body is a format string filled with the settings button label and the
            // application name, so the text can name both.
            return context.getString(R.string.camera_strings_streaming_error_dialog_chrome_disabled_body_txt
                    , context.getString(R.string.camera_strings_button_settings_txt)
                    , context.getString(R.string.camera_strings_application_name));
        }
        return null;
    }
}
