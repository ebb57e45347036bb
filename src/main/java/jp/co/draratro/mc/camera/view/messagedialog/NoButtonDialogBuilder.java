/*
 * Creates a dialog with a title and a message but no buttons, so it can close only through a
 * cancel, when the DialogId allows one, or a dismiss from code. Key events go to a KeyEventKiller
 * listener, and the DialogId supplies the title, the message and the cancel flags.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import android.content.Context;
import android.content.DialogInterface;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.view.KeyEventKiller;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog;

/**
 * Dialog Builder without positive/negative button
 */
public class NoButtonDialogBuilder extends MessageDialogBuilder {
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

        // The SD card error shows two strings joined by a line break instead of a single message
        // resource.
        if (dialogRequest.mDialogId == DialogId.ERROR_CHECK_SD_CARD) {
            dialogBuilder.setMessage((context.getString(R.string.camera_strings_error_device_not_available_txt) + "\n" + context.getString(R.string.camera_strings_error_check_sd_card_txt)));
        } else {
            dialogBuilder.setMessage(dialogRequest.mDialogId.messageResourceID);
        }

        dialogBuilder.setOnCancelListener(cancelListener);
        dialogBuilder.setOnDismissListener(dismissListener);

        // Cancelability and cancel on an outside touch both come from the DialogId, so a
        // non-cancelable id leaves the dialog open until it is dismissed from code.
        dialogBuilder.setCancelable(dialogRequest.mDialogId.isCancelable, dialogRequest.mDialogId.isCancelableOnTouchOutside);
        return dialogBuilder.createRotatableDialog();
    }
}
