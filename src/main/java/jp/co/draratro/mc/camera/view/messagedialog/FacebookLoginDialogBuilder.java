/*
 * Builds a confirmation dialog that shows a login or a logout message depending on FacebookApi's
 * login state, and hands the content view and this builder to FacebookApi.registerCallback. The
 * builder sets no buttons. The positive action arrives through onClickLoginButton, which forwards
 * a positive click to the caller's listener and closes the dialog. create must run before that
 * callback, since it stores both the listener and the dialog the callback uses.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.view.KeyEventKiller;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog;

public class FacebookLoginDialogBuilder extends MessageDialogBuilder implements FacebookApi.NotifyListener {
    private DialogInterface.OnClickListener mLocalListenerPositive;
    private RotatableDialog mDialog;

    @Override
    public void onClickLoginButton() {
        // When no login is active, a login is marked as in progress before the click is forwarded.
        // When a login is active, the flag is left unchanged.
        boolean isActive = FacebookApi.INSTANCE.isLoginActive();
        if (!isActive) {
            FacebookApi.INSTANCE.setProcessingLogin(true);
        }
        // Passes null as the dialog, so the stored listener must not rely on its first argument.
        mLocalListenerPositive.onClick(null, DialogInterface.BUTTON_POSITIVE);
        mDialog.dismiss();
    }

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
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_content_for_facebook_login, null);
        int title_text, message;
        boolean isLogin = FacebookApi.INSTANCE.isLoginActive();

        if (isLogin) {
            title_text = R.string.camera_strings_facebook_logout_txt;
            message = R.string.camera_strings_dialog_facebook_logout_txt;
        } else {
            title_text = R.string.camera_strings_facebook_login_txt;
            message = R.string.camera_strings_dialog_facebook_login_txt;
        }

        builder.setTitle(title_text);
        TextView displayText = view.findViewById(R.id.message_text);
        // Made focusable so D-pad navigation can land on the text.
        displayText.setFocusable(true);
        // Pass left/right D-pad navigation on to the root view.
        displayText.setOnKeyListener((v, keyCode, event) -> {
            // Only key-down left and right are consumed. The focus move is posted so it runs after
            // the current key event has been handled; every other key returns false.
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
        displayText.setText(message);
        FacebookApi.INSTANCE.registerCallback(view, this);
        mLocalListenerPositive = localListenerPositive;
        // Padding is always applied as if a title were present, since a title is always set above.
        builder.setView(adjustPadding(context, view, request, true));
        builder.setOnCancelListener(localListenerCancel);
        builder.setOnDismissListener(localListenerDismiss);
        builder.setCancelable(request.mDialogId.isCancelable, request.mDialogId.isCancelableOnTouchOutside);

        mDialog = builder.createRotatableDialog();
        return mDialog;
    }
}
