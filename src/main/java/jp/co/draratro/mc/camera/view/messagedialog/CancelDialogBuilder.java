/*
 * Builds a message dialog whose title, message and single negative button come from the request's
 * DialogId. It wires the caller's negative, cancel and dismiss listeners into a RotatableDialog,
 * and no positive button is added here. A custom content view is attached only for
 * GET_YOUTUBE_LIVE_EVENT_PROCESSING; other ids show only the title and message.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.view.KeyEventKiller;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog;

public class CancelDialogBuilder extends MessageDialogBuilder {
    @Override
    protected RotatableDialog create(
            @NonNull final Context context,
            final MessageSettings settings,
            @NonNull final MessageDialogRequest request,
            DialogInterface.OnClickListener localListenerPositive,
            final DialogInterface.OnClickListener localListenerNegative,
            final DialogInterface.OnCancelListener localListenerCancel,
            final DialogInterface.OnDismissListener localListenerDismiss) {
        RotatableDialog.Builder builder = new RotatableDialog.Builder(context, R.style.Theme_Camera_CommonDialog);
        builder.setOnKeyListener(new KeyEventKiller());
        View view = LayoutInflater.from(context).inflate(request.mDialogId.layoutResourceID, null);

        // Becomes true only when a title is set, and is passed to adjustPadding with the view.
        boolean isApplyParentPadding = false;

        if (isValid(request.mDialogId.titleResourceID)) {
            builder.setTitle(request.mDialogId.titleResourceID);
            isApplyParentPadding = true;
        }
        // A message id of -1 means the dialog has no message, so setMessage is skipped.
        if (request.mDialogId.messageResourceID != -1) {
            builder.setMessage(request.mDialogId.messageResourceID);
        }
        if (request.mDialogId == DialogId.GET_YOUTUBE_LIVE_EVENT_PROCESSING) {
            builder.setView(adjustPadding(context, view, request, isApplyParentPadding));
        }
        builder.setNegativeButton(request.mDialogId.negativeButtonResourceID, localListenerNegative);
        builder.setOnCancelListener(localListenerCancel);
        builder.setOnDismissListener(localListenerDismiss);
        // Whether the back key and outside touches can cancel the dialog both come from the
        // DialogId.
        builder.setCancelable(request.mDialogId.isCancelable, request.mDialogId.isCancelableOnTouchOutside);

        return builder.createRotatableDialog();
    }
}
