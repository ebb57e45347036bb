/*
 * Builds the YouTube login dialog, which has an optional message and an image button instead of
 * standard dialog buttons. Pressing the image button calls the caller's positive listener and then
 * dismisses the dialog itself. The dialog is kept in a field so the click handler, which runs only
 * after create() returns, can reach it. The content is passed through adjustPadding, which is told
 * whether a title was set.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.view.KeyEventKiller;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog;

public class YoutubeAccountLoginDialogBuilder extends MessageDialogBuilder {
    /**
     * Assigned at the end of create(); the image button's click handler reads it at click time to
     * dismiss the dialog.
     */
    private RotatableDialog mDialog;

    @Override
    protected RotatableDialog create(final Context context,
                                     final MessageSettings messageSettings,
                                     final MessageDialogRequest request,
                                     final DialogInterface.OnClickListener positiveListener,
                                     final DialogInterface.OnClickListener negativeListener,
                                     final DialogInterface.OnCancelListener cancelListener,
                                     final DialogInterface.OnDismissListener dismissListener) {
        RotatableDialog.Builder builder = new RotatableDialog.Builder(context, R.style.Theme_Camera_CommonDialog);
        builder.setOnKeyListener(new KeyEventKiller());
        View content = LayoutInflater.from(context)
                .inflate(R.layout.dialog_content_for_youtube_account_login, null);

        // Tracks whether a title was set so adjustPadding can lay out the content with or without
        // a title.
        boolean hasTitle = false;

        if (isValid(request.mDialogId.titleResourceID)) {
            builder.setTitle(request.mDialogId.titleResourceID);
            hasTitle = true;
        }

        // A message resource ID of -1 means no message, and the message text is left as the layout
        // defines it.
        if (request.mDialogId.messageResourceID != -1) {
            TextView title_text = content.findViewById(R.id.message_text);
            title_text.setFocusable(true);
            // Left or right D-pad key-downs are consumed and turned into a posted focus move on
            // the root view; other keys pass through.
            title_text.setOnKeyListener((v, keyCode, event) -> {
                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                        v.post(() -> v.getRootView().requestFocus(View.FOCUS_LEFT));
                        return true;
                    } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                        v.post(() -> v.getRootView().requestFocus(View.FOCUS_RIGHT));
                        return true;
                    }
                }
                return false;
            });
            title_text.setText(request.mDialogId.messageResourceID);
        }
        ImageButton qrButton = content.findViewById(R.id.image_button);
        qrButton.setOnClickListener(v -> {
            // The positive listener receives a null DialogInterface here, so it must not rely on
            // that argument when invoked from this button.
            positiveListener.onClick(null, DialogInterface.BUTTON_POSITIVE);
            mDialog.dismiss();
        });

        // No positive or negative buttons are added; the image button is the only way to confirm.
        builder.setView(adjustPadding(context, content, request, hasTitle));
        builder.setOnCancelListener(cancelListener);
        builder.setOnDismissListener(dismissListener);
        builder.setCancelable(request.mDialogId.isCancelable, request.mDialogId.isCancelableOnTouchOutside);
        mDialog = builder.createRotatableDialog();
        return mDialog;
    }
}
