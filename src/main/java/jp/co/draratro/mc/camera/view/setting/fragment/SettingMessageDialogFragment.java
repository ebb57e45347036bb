/*
 * Shows a message dialog described by a MessageDialogRequest and reports the user's choice to
 * listeners found when the fragment resumes. newInstance stores the request in the arguments, and
 * onCreateDialog reads it back and has SettingMessageDialogBuilder build the dialog with click,
 * cancel, dismiss and check-state listeners. onResume collects open and dismiss listeners from the
 * activity or, failing that, from the activity's fragments, and notifies the open listeners at
 * once; onPause clears them. Positive, negative and cancel reach dismiss listeners as
 * BUTTON_POSITIVE, BUTTON_NEGATIVE and BUTTON_NEUTRAL.
 */
package jp.co.draratro.mc.camera.view.setting.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;
import jp.co.draratro.mc.camera.view.messagedialog.SettingMessageDialogBuilder;

public class SettingMessageDialogFragment extends RotatableDialogFragment {

    /**
     * Called when the dialog is opened.
     */
    public interface OnMessageDialogOpenListener {
        void onOpen(MessageDialogRequest request);
    }

    /**
     * Called when the dialog is dismissed.
     */
    public interface OnMessageDialogDismissListener {
        void onDismiss(MessageDialogRequest request, int which);
    }

    /**
     * Called when the check state of the dialog is confirmed.
     */
    public interface OnMessageDialogCheckConfirmedListener {
        void onCheckConfirmed(DialogId dialogId, boolean isChecked);
    }

    /**
     * Argument key under which newInstance stores the serialized request and onCreateDialog reads
     * it back.
     */
    private static final String ARGS_MESSAGE_DIALOG_REQUEST = "message_dialog_request";

    private MessageDialogRequest mRequest;
    private SettingMessageDialogBuilder mBuilder;

    /**
     * These lists are refilled on each onResume and emptied on each onPause, so listeners do not
     * pile up over resume cycles; between pause and resume, clicks reach no one.
     */
    private List<OnMessageDialogOpenListener> mOnMessageDialogOpenListeners =
            new ArrayList<OnMessageDialogOpenListener>();
    private List<OnMessageDialogDismissListener> mOnMessageDialogDismissListeners =
            new ArrayList<OnMessageDialogDismissListener>();
    private OnMessageDialogCheckConfirmedListener mOnMessageDialogCheckConfirmedListener;

    public static SettingMessageDialogFragment newInstance(MessageDialogRequest request, boolean isRotatable) {

        SettingMessageDialogFragment fragment = new SettingMessageDialogFragment();

        Bundle args = new Bundle();
        args.putSerializable(ARGS_MESSAGE_DIALOG_REQUEST, request);
        // The rotatable flag is stored as a plain boolean argument alongside the request.
        args.putBoolean("isRotatable", isRotatable);

        fragment.setArguments(args);

        return fragment;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {


        mRequest = getArguments().getSerializable(ARGS_MESSAGE_DIALOG_REQUEST, MessageDialogRequest.class);

        if (CamLog.DEBUG) {
            CamLog.d("create setting message dialog : " + mRequest.mDialogId);
        }

        // The click, cancel and check listeners keep the fragment rather than a copy of its lists,
        // so at click time they read whichever listeners are current.
        OnClickPositiveListener onClickPositiveListener = new OnClickPositiveListener(mRequest, this);
        OnClickNegativeListener onClickNegativeListener = new OnClickNegativeListener(mRequest, this);
        OnCancelListener onCancelListener = new OnCancelListener(mRequest, this);
        // This dismiss listener only logs; dismiss listeners are told about the result through the
        // button listeners and onCancel.
        OnDismissListener onDismissListener = new OnDismissListener();
        OnCheckStateConfirmedListener onCheckStateConfirmedListener = new OnCheckStateConfirmedListener(mRequest, this);

        mBuilder = new SettingMessageDialogBuilder();

        Dialog dialog = mBuilder.create(getActivity(), mRequest,
                onClickPositiveListener, onClickNegativeListener,
                onCancelListener, onDismissListener, onCheckStateConfirmedListener);

        return dialog;
    }

    @Override
    public void onStart() {
        super.onStart();

        // mBuilder is set only once onCreateDialog has run; the cast expects the builder to have
        // returned an AlertDialog.
        if (mBuilder != null) {
            mBuilder.attachCheckBoxIfNeeded(getActivity(), (AlertDialog) getDialog());

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        FragmentActivity activity = getActivity();
        List<Fragment> fragmentList = activity.getSupportFragmentManager().getFragments();

        // An activity that implements the listener takes precedence, and then no fragment is
        // asked; otherwise every matching fragment is added, in the manager's order.
        if (activity instanceof OnMessageDialogOpenListener) {
            mOnMessageDialogOpenListeners.add((OnMessageDialogOpenListener) activity);
        } else {
            for (Fragment f : fragmentList) {
                if (f instanceof OnMessageDialogOpenListener) {
                    mOnMessageDialogOpenListeners.add((OnMessageDialogOpenListener) f);
                }
            }
        }
        // Fires on every resume, so open listeners hear about the same request again after the app
        // returns from the background.
        for (OnMessageDialogOpenListener listener : mOnMessageDialogOpenListeners) {
            listener.onOpen(mRequest);
        }

        if (activity instanceof OnMessageDialogDismissListener) {
            mOnMessageDialogDismissListeners.add((OnMessageDialogDismissListener) activity);
        } else {
            for (Fragment f : fragmentList) {
                if (f instanceof OnMessageDialogDismissListener) {
                    mOnMessageDialogDismissListeners.add((OnMessageDialogDismissListener) f);
                }
            }
        }

        // The check-confirmed listener is looked up only on the activity, never among the
        // fragments.
        if (activity instanceof OnMessageDialogCheckConfirmedListener) {
            mOnMessageDialogCheckConfirmedListener = (OnMessageDialogCheckConfirmedListener) activity;
        }
    }

    @Override
    public void onPause() {
        super.onPause();

        mOnMessageDialogOpenListeners.clear();
        mOnMessageDialogDismissListeners.clear();
        mOnMessageDialogCheckConfirmedListener = null;
    }

    private List<OnMessageDialogDismissListener> getOnMessageDialogDismissListener() {
        return mOnMessageDialogDismissListeners;
    }

    private OnMessageDialogCheckConfirmedListener getOnMessageDialogCheckConfirmedListener() {
        return mOnMessageDialogCheckConfirmedListener;
    }

    /**
     * A back press or an outside-touch cancel is reported as BUTTON_NEUTRAL, which
     * RemoconPairFragment treats as non-positive.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        for (OnMessageDialogDismissListener listener : getOnMessageDialogDismissListener()) {
            listener.onDismiss(mRequest, DialogInterface.BUTTON_NEUTRAL);
        }
    }

    /**
     * Static nested class holding an explicit reference to the fragment; the negative and
     * check-state listeners follow the same pattern.
     */
    private static class OnClickPositiveListener implements DialogInterface.OnClickListener {
        private final MessageDialogRequest mParameter;
        private final SettingMessageDialogFragment mFragment;

        OnClickPositiveListener(MessageDialogRequest parameter, SettingMessageDialogFragment fragment) {
            mParameter = parameter;
            mFragment = fragment;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            if (CamLog.DEBUG) {
                CamLog.d("onClickPositiveListener onClick()");
            }
            // The list is fetched at click time; after onPause it is empty and the click is
            // dropped.
            for (OnMessageDialogDismissListener listener : mFragment.getOnMessageDialogDismissListener()) {
                listener.onDismiss(mParameter, DialogInterface.BUTTON_POSITIVE);
            }
        }
    }

    private static class OnClickNegativeListener implements DialogInterface.OnClickListener {
        private final MessageDialogRequest mParameter;
        private final SettingMessageDialogFragment mFragment;

        OnClickNegativeListener(MessageDialogRequest parameter, SettingMessageDialogFragment fragment) {
            mParameter = parameter;
            mFragment = fragment;
        }

        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            if (CamLog.DEBUG) {
                CamLog.d("OnClickNegativeListener onClick()");
            }
            for (OnMessageDialogDismissListener listener : mFragment.getOnMessageDialogDismissListener()) {
                listener.onDismiss(mParameter, DialogInterface.BUTTON_NEGATIVE);
            }
        }
    }

    private static class OnDismissListener implements DialogInterface.OnDismissListener {

        OnDismissListener() {
        }

        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            if (CamLog.DEBUG) {
                CamLog.d("OnDismissListener onDismiss()");
            }
            // Note: dismiss is called after ok/cancel/neutral button clicked
        }
    }

    /**
     * Only logs; notification on cancel happens in the fragment's own onCancel override instead.
     */
    private static class OnCancelListener implements DialogInterface.OnCancelListener {
        private final MessageDialogRequest mParameter;
        private final SettingMessageDialogFragment mFragment;

        OnCancelListener(MessageDialogRequest parameter, SettingMessageDialogFragment fragment) {
            mParameter = parameter;
            mFragment = fragment;
        }

        @Override
        public void onCancel(DialogInterface dialogInterface) {
            if (CamLog.DEBUG) {
                CamLog.d("OnCancelListener onCancel()");
            }
        }
    }

    private static class OnCheckStateConfirmedListener implements SettingMessageDialogBuilder.OnCheckStateConfirmedListener {
        private final MessageDialogRequest mParameter;
        private final SettingMessageDialogFragment mFragment;

        OnCheckStateConfirmedListener(MessageDialogRequest parameter, SettingMessageDialogFragment fragment) {
            mParameter = parameter;
            mFragment = fragment;
        }

        @Override
        public void onCheckedStateConfirmed(boolean isChecked) {
            if (CamLog.DEBUG) {
                CamLog.d("OnCheckStateConfirmedListener onCheckedStateConfirmed()");
            }

            OnMessageDialogCheckConfirmedListener listener
                    = mFragment.getOnMessageDialogCheckConfirmedListener();
            // Null when the activity does not implement the interface or the fragment is paused;
            // the confirmation is then dropped.
            if (listener != null) {
                listener.onCheckConfirmed(mParameter.mDialogId, isChecked);
            }
        }
    }
}
