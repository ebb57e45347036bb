package jp.co.draratro.mc.camera.view.rotatableview;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.appcompat.app.AlertDialog;

/**
 * The camera's message dialog: a title, a message or a view of its own, and up to two buttons.
 * It is built by {@link Builder}; the positive button can be enabled and disabled while it shows
 * (e.g. until a check box is checked).
 */
public class RotatableDialog {

    /**
     * Whether back (or a touch outside) cancels the dialog; USE_DEFAULT keeps the dialog's default.
     */
    public enum Cancelable {
        TRUE,
        FALSE,
        USE_DEFAULT
    }

    private final AlertDialog mDialog;
    private boolean mIsPositiveButtonEnabled = true;

    private RotatableDialog(AlertDialog dialog) {
        mDialog = dialog;
        // The buttons exist only once the dialog is shown.
        mDialog.setOnShowListener(d -> applyPositiveButtonEnabled());
    }

    public void show() {
        mDialog.show();
    }

    public void dismiss() {
        mDialog.dismiss();
    }

    public boolean isShowing() {
        return mDialog.isShowing();
    }

    public void setOnKeyListener(DialogInterface.OnKeyListener listener) {
        mDialog.setOnKeyListener(listener);
    }

    /**
     * @param flags WindowManager.LayoutParams flags added to the dialog's window
     */
    public void addWindowFlags(int flags) {
        if (mDialog.getWindow() != null) {
            mDialog.getWindow().addFlags(flags);
        }
    }

    public void setPositiveButtonEnabled(boolean isEnabled) {
        mIsPositiveButtonEnabled = isEnabled;
        applyPositiveButtonEnabled();
    }

    private void applyPositiveButtonEnabled() {
        Button button = mDialog.getButton(DialogInterface.BUTTON_POSITIVE);
        if (button != null) {
            button.setEnabled(mIsPositiveButtonEnabled);
        }
    }

    public static class Builder {
        private final AlertDialog.Builder mBuilder;
        private Cancelable mIsCanceledOnTouchOutside = Cancelable.USE_DEFAULT;

        public Builder(Context context) {
            this(context, 0);
        }

        /**
         * @param styleRes the dialog theme, 0 for the context's default dialog theme
         */
        public Builder(Context context, int styleRes) {
            mBuilder = new AlertDialog.Builder(context, styleRes);
        }

        public Builder setTitle(int titleId) {
            mBuilder.setTitle(titleId);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mBuilder.setTitle(title);
            return this;
        }

        public Builder setMessage(int messageId) {
            mBuilder.setMessage(messageId);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mBuilder.setMessage(message);
            return this;
        }

        public Builder setView(View view) {
            mBuilder.setView(view);
            return this;
        }

        /**
         * Sets the view inside a scroll view, for content taller than the screen.
         */
        public Builder setViewAsScrollable(View view) {
            ScrollView scrollView = new ScrollView(view.getContext());
            scrollView.addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            mBuilder.setView(scrollView);
            return this;
        }

        /** A text id of -1 (a dialog id's "none") leaves the dialog without this button. */
        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            if (textId != -1) {
                mBuilder.setPositiveButton(textId, listener);
            }
            return this;
        }

        /** A text id of -1 (a dialog id's "none") leaves the dialog without this button. */
        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            if (textId != -1) {
                mBuilder.setNegativeButton(textId, listener);
            }
            return this;
        }

        public Builder setOnKeyListener(DialogInterface.OnKeyListener listener) {
            mBuilder.setOnKeyListener(listener);
            return this;
        }

        public Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
            mBuilder.setOnCancelListener(listener);
            return this;
        }

        public Builder setOnDismissListener(DialogInterface.OnDismissListener listener) {
            mBuilder.setOnDismissListener(listener);
            return this;
        }

        public Builder setCancelable(Cancelable isCancelable) {
            if (isCancelable != Cancelable.USE_DEFAULT) {
                mBuilder.setCancelable(isCancelable == Cancelable.TRUE);
            }
            return this;
        }

        public Builder setCancelable(boolean isCancelable) {
            mBuilder.setCancelable(isCancelable);
            return this;
        }

        public Builder setCancelable(Cancelable isCancelable, Cancelable isCanceledOnTouchOutside) {
            setCancelable(isCancelable);
            mIsCanceledOnTouchOutside = isCanceledOnTouchOutside;
            return this;
        }

        public RotatableDialog createRotatableDialog() {
            AlertDialog dialog = mBuilder.create();
            if (mIsCanceledOnTouchOutside != Cancelable.USE_DEFAULT) {
                dialog.setCanceledOnTouchOutside(mIsCanceledOnTouchOutside == Cancelable.TRUE);
            }
            return new RotatableDialog(dialog);
        }
    }
}
