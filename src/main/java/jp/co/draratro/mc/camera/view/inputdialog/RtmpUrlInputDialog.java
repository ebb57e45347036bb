/*
 * Shows an edit dialog for the RTMP stream URL. The stored URL is loaded from CameraProSetting
 * into a filtered EditText, and validCheck decides whether the text may be saved. As the user
 * types, a TextWatcher runs validCheck on the new text, marks the field with an error when the
 * check fails, and enables the OK button only when it passes. The OK handler checks again before
 * writing, so the setting is written only with text that passes validCheck.
 */
package jp.co.draratro.mc.camera.view.inputdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.util.regex.Pattern;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.TextInputUtil;

public class RtmpUrlInputDialog extends DialogFragment {
    public static final String TAG_RTMPURL_INPUT_DIALOG = RtmpUrlInputDialog.class.getSimpleName();
    /**
     * Allowed-character pattern used only by the input filter. The scheme rule lives in
     * REGEX_FORMAT.
     */
    private static final String REGEX_CHARACTER = "^[-_.!~*\\\\'()a-zA-Z0-9;\\/?:\\@&=+\\$,%#]+$";
    private static final String REGEX_FORMAT = "^(rtmp|rtmps):\\/\\/.*$";
    private static final int MAX_LENGTH = 2000;
    private final InputFilter[] mInputFilter = {
            new TextInputUtil.LineFeedFilter(),
            new TextInputUtil.AvailableCharFilter(REGEX_CHARACTER),
            new InputFilter.LengthFilter(MAX_LENGTH)
    };
    private EditText mRtmpUrl;

    /**
     * Result of validCheck. Each value carries the string resource shown as the field error.
     */
    private enum TextCheckResult {
        /**
         * -1 is not a resource id. getText is read only for invalid results, so OK's id is never
         * looked up.
         */
        OK(-1),
        ILLEGAL_CHARACTER(R.string.camera_strings_rtmp_stream_url_invalid_text_txt);

        private final int mTextId;

        TextCheckResult(int id) {
            mTextId = id;
        }

        private int getText() {
            return mTextId;
        }

        private boolean isValid() {
            return this == OK;
        }
    }

    public static RtmpUrlInputDialog newInstance() {
        return new RtmpUrlInputDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Inflates the content with the dark alert-dialog theme applied over the application
        // context, so the view's styling comes from that theme.
        Context wrapper = new ContextThemeWrapper(getActivity().getApplication(), R.style.Theme_Dark_AlertDialog);
        final View view = View.inflate(wrapper, R.layout.rtmp_url_input_dialog, null);
        CameraProSetting settings = CameraProSetting.getInstance();
        mRtmpUrl = view.findViewById(R.id.edit_text);
        mRtmpUrl.setFilters(mInputFilter);
        mRtmpUrl.setText(settings.get(CommonSettings.RTMP_STREAM_URL));
        // Puts the cursor after the stored URL, which must be non-null. This setText runs before
        // the TextWatcher is added, so loading the stored URL does not trigger validation or touch
        // the OK button.
        mRtmpUrl.setSelection(settings.get(CommonSettings.RTMP_STREAM_URL).length());
        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final boolean isShowIme = getContext().getResources().getBoolean(R.bool.show_ime_fullscreen);
        mRtmpUrl.setImeOptions(isShowIme ? EditorInfo.IME_NULL : EditorInfo.IME_FLAG_NO_FULLSCREEN);
        final int layoutDir = getResources().getConfiguration().getLayoutDirection();
        int gravity = Gravity.LEFT;
        if (layoutDir != View.LAYOUT_DIRECTION_LTR) {
            gravity = Gravity.RIGHT;
        }
        mRtmpUrl.setGravity(Gravity.CENTER_VERTICAL | gravity);

        builder.setView(view)
                .setTitle(getString(R.string.camera_strings_rtmp_stream_url_txt))
                .setNegativeButton(getString(R.string.camera_strings_cancel_txt), null)
                .setPositiveButton(getString(R.string.camera_strings_ok_txt), (dialog, which) -> {
                    // Checks the text again at click time rather than relying on the button state.
                    // Only a passing URL is written to the setting.
                    TextCheckResult result = validCheck(mRtmpUrl.getText().toString());
                    if (result.isValid()) {
                        settings.set(CommonSettings.RTMP_STREAM_URL, mRtmpUrl.getText().toString());
                        dismiss();
                    }
                });
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(@NonNull DialogInterface dialog, int keyCode, @NonNull KeyEvent event) {
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                    case KeyEvent.KEYCODE_ESCAPE:
                        break;
                    case KeyEvent.KEYCODE_DEL:
                        // When the field has focus, DEL goes to the EditText for deletion.
                        // Otherwise DEL closes the dialog.
                        if (mRtmpUrl.isFocused()) {
                            return false;
                        }
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            dialog.cancel();
                        }
                        return true;
                    case KeyEvent.KEYCODE_CAMERA:
                    case KeyEvent.KEYCODE_FOCUS:
                    case KeyEvent.KEYCODE_MENU:
                        return true;
                    default:
                        return false;
                }
                // Cancels on key-up only, and consumes both halves of the press.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dialog.cancel();
                }
                return true;
            }
        });
        // The watcher is added last, so it fires only for edits made after this point.
        // DialogFragment.getDialog() returns null before the dialog is created, and the cast and
        // getButton below would then fail.
        mRtmpUrl.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // When the text fails, for example after the scheme prefix is deleted, the enum's
                // message is shown as the EditText error.
                TextCheckResult result = validCheck(mRtmpUrl.getText().toString());
                if (!result.isValid()) {
                    String message = getActivity().getString(result.getText());
                    mRtmpUrl.setError(message);
                }

                AlertDialog alert = (AlertDialog) getDialog();
                Button okButton = alert.getButton(DialogInterface.BUTTON_POSITIVE);
                okButton.setEnabled(validCheck(s).isValid());
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }

        });
        Dialog dialog = builder.create();
        return dialog;
    }

    private TextCheckResult validCheck(@NonNull CharSequence text) {
        if ((text.length() >= 1) && (Pattern.matches(REGEX_FORMAT, text))) {
            return TextCheckResult.OK;
        }
        return TextCheckResult.ILLEGAL_CHARACTER;
    }
}
