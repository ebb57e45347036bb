/*
 * Builds a dialog that asks the user to replace or remove the signed-in YouTube account. It shows
 * a prompt line, the stored account and the stored live event. Each of the three lines is made
 * focusable and gets the same D-pad handler: a left or right key-down posts a focus move on the
 * root view in that direction and consumes the key. The live event line is hidden while the stored
 * event equals the default value. The positive, negative, cancel and dismiss behaviour all come
 * from the request's dialog ID and the passed listeners.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveEvent;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.view.KeyEventKiller;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog;

public class YoutubeAccountActionSelectDialogBuilder extends MessageDialogBuilder {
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
                .inflate(R.layout.dialog_content_for_youtube_account_action_select, null);

        // The title is set only when isValid accepts the resource ID.
        if (isValid(request.mDialogId.titleResourceID)) {
            builder.setTitle(request.mDialogId.titleResourceID);
        }

        TextView actionSelectText1 = content.findViewById(R.id.action_select_text1);
        TextView actionSelectText2 = content.findViewById(R.id.action_select_text2);
        TextView actionSelectText3 = content.findViewById(R.id.action_select_text3);

        String actionSelectTxt1 = context.getString(R.string.camera_strings_dialog_replace_or_remove_youtube_account_message_txt);
        // Both the account and live event lines reuse the labels from the start-streaming dialog
        // and append the current stored values after a space.
        String actionSelectTxt2 = context.getString(R.string.camera_strings_dialog_start_streaming_account_txt)
                + " "
                + CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_ACCOUNT);
        String actionSelectTxt3 = context.getString(R.string.camera_strings_dialog_start_streaming_live_event_txt)
                + " "
                + CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_EVENT);

        // Made focusable so that D-pad navigation can land on the plain text and reach the handler
        // below.
        actionSelectText1.setFocusable(true);
        actionSelectText1.setOnKeyListener((v, keyCode, event) -> {
            // Only a key-down of D-pad left or right is consumed; the move is posted so it runs
            // after this event finishes dispatching.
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
        actionSelectText1.setText(actionSelectTxt1);
        actionSelectText2.setFocusable(true);
        actionSelectText2.setOnKeyListener((v, keyCode, event) -> {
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
        actionSelectText2.setText(actionSelectTxt2);
        actionSelectText3.setFocusable(true);
        actionSelectText3.setOnKeyListener((v, keyCode, event) -> {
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
        actionSelectText3.setText(actionSelectTxt3);
        // The check uses ==, so the line is hidden only when the stored object is the very
        // instance returned by getDefaultValue().
        if (CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_EVENT) == YoutubeLiveEvent.getDefaultValue()) {
            actionSelectText3.setVisibility(View.GONE);
        }

        // The content goes into a scrollable container, so long account or event names do not push
        // the buttons off screen.
        builder.setViewAsScrollable(content);
        builder.setPositiveButton(request.mDialogId.positiveButtonResourceID, positiveListener);
        builder.setNegativeButton(request.mDialogId.negativeButtonResourceID, negativeListener);
        builder.setOnCancelListener(cancelListener);
        builder.setOnDismissListener(dismissListener);
        // Cancelling by back key and by touching outside are controlled separately by the two
        // flags on the dialog ID.
        builder.setCancelable(request.mDialogId.isCancelable, request.mDialogId.isCancelableOnTouchOutside);

        return builder.createRotatableDialog();
    }
}
