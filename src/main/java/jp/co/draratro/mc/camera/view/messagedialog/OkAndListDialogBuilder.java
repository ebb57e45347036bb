/*
 * Creates a dialog with one positive button whose body is assembled from the DialogId message, the
 * request's message list and the DialogId footer. The text is shown as the normal dialog message,
 * or, when the font scale is above 1, in a scrollable TextView inflated from the DialogId layout.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.method.ScrollingMovementMethod;
import android.view.LayoutInflater;
import android.widget.TextView;

import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.view.KeyEventKiller;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog;

/**
 * Dialog Builder with positive - OK button
 */
public class OkAndListDialogBuilder extends MessageDialogBuilder {

    @Override
    protected RotatableDialog create(final Context context, final MessageSettings messageSettings,
                                     final MessageDialogRequest dialogRequest,
                                     final DialogInterface.OnClickListener positiveListener,
                                     final DialogInterface.OnClickListener negativeListener,
                                     final DialogInterface.OnCancelListener cancelListener,
                                     final DialogInterface.OnDismissListener dismissListener) {

        final RotatableDialog.Builder dialogBuilder = new RotatableDialog.Builder(context);
        dialogBuilder.setOnKeyListener(new KeyEventKiller());

        if (isValid(dialogRequest.mDialogId.titleResourceID)) {
            dialogBuilder.setTitle(dialogRequest.mDialogId.titleResourceID);
        }
        dialogBuilder.setPositiveButton(dialogRequest.mDialogId.positiveButtonResourceID, positiveListener);

        dialogBuilder.setOnCancelListener(cancelListener);
        dialogBuilder.setOnDismissListener(dismissListener);
        dialogBuilder.setCancelable(dialogRequest.mDialogId.isCancelable, dialogRequest.mDialogId.isCancelableOnTouchOutside);

        // Parts are joined with a blank line: message "A", list "x\ny" and footer "F" give A,
        // blank, x, y, blank, F. A missing message or footer drops its separators too, so no empty
        // lines lead or trail.
        final StringBuilder messageBuilder = new StringBuilder();
        final Resources resources = context.getResources();
        if (dialogRequest.mDialogId.messageResourceID != -1) {
            final String messageText = resources.getString(dialogRequest.mDialogId.messageResourceID);
            messageBuilder.append(messageText);
            messageBuilder.append(System.lineSeparator());
            messageBuilder.append(System.lineSeparator());
        }

        if (dialogRequest.mMessageList != null) {
            messageBuilder.append(dialogRequest.mMessageList);
        }

        if (dialogRequest.mDialogId.messageFooterResourceID != -1) {
            final String messageFooter = resources.getString(dialogRequest.mDialogId.messageFooterResourceID);
            messageBuilder.append(System.lineSeparator());
            messageBuilder.append(System.lineSeparator());
            messageBuilder.append(messageFooter);
        }

        // Large fonts use a scrolling TextView so long text can still be read inside the dialog;
        // at the default scale the plain message is used.
        if (isLargeTextEnabled(context)) {
            LayoutInflater inflater = LayoutInflater.from(context);
            if (inflater == null) {
                // Without an inflater no dialog is built and null is returned, so callers must
                // handle a null result.
                return null;
            }
            // The layout's root must be a TextView for this cast; it is inflated without a parent.
            TextView messageTextView = (TextView) inflater.inflate(dialogRequest.mDialogId.layoutResourceID, null);
            messageTextView.setMovementMethod(new ScrollingMovementMethod());
            messageTextView.setText(messageBuilder.toString());
            dialogBuilder.setView(messageTextView);
        } else {
            dialogBuilder.setMessage(messageBuilder.toString());
        }

        return dialogBuilder.createRotatableDialog();
    }

    /**
     * Only a font scale strictly above 1 counts, so a scale of 1.0 keeps the plain message while
     * 1.15 switches to the scrolling view.
     */
    protected boolean isLargeTextEnabled(final Context context) {
        Configuration configuration = context.getResources().getConfiguration();
        return configuration.fontScale > 1;
    }
}
