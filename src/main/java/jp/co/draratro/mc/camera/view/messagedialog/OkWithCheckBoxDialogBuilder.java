/*
 * Builds an OK-only dialog that shows a message, an optional image and a checkbox handled by the
 * base MessageDialogCheckBoxListener, with no negative button. The positive click runs that
 * listener on the UI thread before forwarding to the caller's listener. When the dialog id has no
 * title, the message's top padding is reduced instead.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.view.KeyEventKiller;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog;

public class OkWithCheckBoxDialogBuilder extends MessageDialogBuilder {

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
        messageTextView.setText(dialogRequest.mDialogId.messageResourceID);

        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        // -1 means the id has no image; otherwise the image is shown, and without one it keeps the
        // visibility set in the layout.
        if (dialogRequest.mDialogId.drawableResourceID != -1) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(context.getDrawable(dialogRequest.mDialogId.drawableResourceID));
        }

        CheckBox checkBox = (CheckBox) view.findViewById(R.id.check_box);

        // Attached before the initial setChecked so that a starting value that differs from the
        // layout default is also passed to the listener.
        MessageDialogCheckBoxListener checkBoxListener = new MessageDialogCheckBoxListener(messageSettings, dialogRequest.mDialogId.getMessageType());
        checkBox.setOnCheckedChangeListener(checkBoxListener);

        checkBox.setChecked(dialogRequest.mDialogId.hasOnCheckBox);

        dialogBuilder.setViewAsScrollable(view);

        if (isValid(dialogRequest.mDialogId.titleResourceID)) {
            dialogBuilder.setTitle(dialogRequest.mDialogId.titleResourceID);
        } else {
            //Change the padding of the message when the dialog does not have a title so that:
            //    [gap] - [title] - [gap] - [message]
            // is replaced by [gap] - [message]
            Resources resources = context.getResources();
            int paddingTop = resources.getDimensionPixelSize(R.dimen.customized_dialog_padding_top_no_title);
            messageTextView.setPadding(messageTextView.getPaddingLeft(),
                    paddingTop,
                    messageTextView.getPaddingRight(),
                    messageTextView.getPaddingBottom());
        }

        // The cast requires an Activity context and throws ClassCastException for any other
        // context.
        Activity localActivity = (Activity) context;
        dialogBuilder.setPositiveButton(dialogRequest.mDialogId.positiveButtonResourceID, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Run from a UI-thread click, runOnUiThread executes the listener immediately, so
                // it completes before the caller's positive listener.
                localActivity.runOnUiThread(checkBoxListener);
                positiveButtonListener.onClick(dialog, which);
            }
        });
        dialogBuilder.setOnCancelListener(onCancelListener);
        dialogBuilder.setOnDismissListener(onDismissListener);
        dialogBuilder.setCancelable(dialogRequest.mDialogId.isCancelable, dialogRequest.mDialogId.isCancelableOnTouchOutside);
        // The dialog is returned without being stored, since nothing else here needs to reach it
        // later.
        return dialogBuilder.createRotatableDialog();

    }
}
