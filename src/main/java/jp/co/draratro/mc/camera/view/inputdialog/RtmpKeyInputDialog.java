/*
 * Shows an edit dialog for the RTMP stream key. onCreateDialog loads the stored key from the
 * CameraProSetting singleton into a filtered EditText, and pressing OK writes the field's text
 * back under the same key. Typed text passes through three input filters, so at most 2000
 * characters reach the field. A key listener on the dialog decides which hardware keys close it,
 * which keys it swallows and which reach the text field.
 */
package jp.co.draratro.mc.camera.view.inputdialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.TextInputUtil;

public class RtmpKeyInputDialog extends DialogFragment {
    public static final String TAG_RTMPKEY_INPUT_DIALOG = RtmpKeyInputDialog.class.getSimpleName();
    /**
     * The anchors and + make this pattern match only strings made entirely of the listed
     * characters; it is handed to the character filter below.
     */
    private static final String REGEX = "^[-_.!~*\\\\'()a-zA-Z0-9;\\/?:\\@&=+\\$,%#]+$";
    private static final int MAX_LENGTH = 2000;
    private EditText mRtmpKey;
    /**
     * Filters run in array order on each edit. Android's LengthFilter caps the field at MAX_LENGTH
     * characters and trims pasted text that would go past it.
     */
    private final InputFilter[] mInputFilter = {
            new TextInputUtil.LineFeedFilter(),
            new TextInputUtil.AvailableCharFilter(REGEX),
            new InputFilter.LengthFilter(MAX_LENGTH)
    };

    public static RtmpKeyInputDialog newInstance() {
        return new RtmpKeyInputDialog();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        final View view = View.inflate(getContext(), R.layout.rtmp_key_input_dialog, null);
        CameraProSetting settings = CameraProSetting.getInstance();
        mRtmpKey = view.findViewById(R.id.edit_text);
        mRtmpKey.setFilters(mInputFilter);
        mRtmpKey.setText(settings.get(CommonSettings.RTMP_STREAM_KEY));
        // Puts the cursor after the last character of the stored key so typing appends to it.
        // Calling length() requires the stored value to be non-null.
        mRtmpKey.setSelection(settings.get(CommonSettings.RTMP_STREAM_KEY).length());

        final AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        final boolean isShowIme = getContext().getResources().getBoolean(R.bool.show_ime_fullscreen);
        // The resource flag picks IME_NULL, which lets the keyboard go fullscreen, or
        // IME_FLAG_NO_FULLSCREEN, which keeps the dialog visible beside the keyboard.
        mRtmpKey.setImeOptions(isShowIme ? EditorInfo.IME_NULL : EditorInfo.IME_FLAG_NO_FULLSCREEN);
        final int layoutDir = getResources().getConfiguration().getLayoutDirection();
        int gravity = Gravity.LEFT;
        // Any layout direction other than LTR aligns the text to the right.
        if (layoutDir != View.LAYOUT_DIRECTION_LTR) {
            gravity = Gravity.RIGHT;
        }
        mRtmpKey.setGravity(Gravity.CENTER_VERTICAL | gravity);
        builder.setView(view)
                .setTitle(getString(R.string.camera_strings_rtmp_stream_key_txt))
                .setNegativeButton(getString(R.string.camera_strings_cancel_txt), null)
                .setPositiveButton(getString(R.string.camera_strings_ok_txt), (dialog, which) -> {
                    // Saves whatever the field holds, including empty text. Cancel has a null
                    // listener, so nothing is written when the dialog is cancelled.
                    settings.set(CommonSettings.RTMP_STREAM_KEY, mRtmpKey.getText().toString());
                    dismiss();
                });
        builder.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(@NonNull DialogInterface dialog, int keyCode, @NonNull KeyEvent event) {
                // BACK and ESCAPE break out to the shared cancel after the switch. Every other key
                // returns from inside the switch.
                switch (keyCode) {
                    case KeyEvent.KEYCODE_BACK:
                    case KeyEvent.KEYCODE_ESCAPE:
                        break;
                    case KeyEvent.KEYCODE_DEL:
                        // When the field has focus, DEL returns false so the EditText receives it
                        // and deletes a character. Otherwise DEL closes the dialog like BACK.
                        if (mRtmpKey.isFocused()) {
                            return false;
                        }
                        if (event.getAction() == KeyEvent.ACTION_UP) {
                            dialog.cancel();
                        }
                        return true;
                    case KeyEvent.KEYCODE_CAMERA:
                    case KeyEvent.KEYCODE_FOCUS:
                    case KeyEvent.KEYCODE_MENU:
                        // Camera, focus and menu keys are consumed on both down and up, so they
                        // have no effect while the dialog is open.
                        return true;
                    default:
                        return false;
                }
                // The dialog is cancelled only on key-up, but true is returned for key-down as
                // well, so the whole press is consumed as one action.
                if (event.getAction() == KeyEvent.ACTION_UP) {
                    dialog.cancel();
                }
                return true;
            }
        });
        Dialog dialog = builder.create();
        return dialog;
    }
}
