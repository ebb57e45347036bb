package jp.co.draratro.mc.camera.view.messagedialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog;

/**
 * Shows the camera screen's message dialogs one at a time. A dialog requested while another one
 * shows waits in a list and opens when the one before it is closed by the user; the same dialog
 * is not listed twice, and a dialog the user chose not to see again is dropped.
 * Dialogs closed by {@link #clear()} or {@link #removeDialogsInList(List)} do not reach the
 * dismiss listener and do not open the next one: the caller does that.
 * Once a dialog's button is clicked or it is cancelled it is closing, and the first waiting dialog
 * (one the button asked for) counts as current too, as it does while none shows: it opens next.
 * Every call may come from any thread; the dialogs are handled on the UI thread.
 */
public class MessageDialogController {

    public interface MessageDialogOnOpenListener {
        void onOpen(MessageDialogRequest request);
    }

    public interface MessageDialogOnClickListener {
        void onClick(MessageDialogRequest request);
    }

    public interface MessageDialogOnCancelListener {
        void onCancel(@NonNull MessageDialogRequest request);
    }

    public interface MessageDialogOnDismissListener {
        void onDismiss(MessageDialogRequest request);
    }

    private final Activity mActivity;
    private final MessageSettings mMessageSettings;
    private final MessageDialogOnClickListener mPositiveListener;
    private final MessageDialogOnClickListener mNegativeListener;
    private final MessageDialogOnCancelListener mCancelListener;
    private final MessageDialogOnDismissListener mDismissListener;
    private final MessageDialogOnOpenListener mOpenListener;
    private final Handler mUiHandler = new Handler(Looper.getMainLooper());

    private final Object mLock = new Object();
    /** Requests waiting for the current dialog to close, oldest first. */
    private final List<MessageDialogRequest> mPendingRequests = new ArrayList<>();
    private MessageDialogRequest mCurrentRequest;
    private RotatableDialog mCurrentDialog;
    /** The current dialog's button was clicked or it was cancelled: its dismissal is on the way. */
    private boolean mIsCurrentClosing;

    public MessageDialogController(Activity activity, MessageSettings messageSettings,
                                   MessageDialogOnClickListener positiveListener,
                                   MessageDialogOnClickListener negativeListener,
                                   MessageDialogOnCancelListener cancelListener,
                                   MessageDialogOnDismissListener dismissListener,
                                   MessageDialogOnOpenListener openListener) {
        mActivity = activity;
        mMessageSettings = messageSettings;
        mPositiveListener = positiveListener;
        mNegativeListener = negativeListener;
        mCancelListener = cancelListener;
        mDismissListener = dismissListener;
        mOpenListener = openListener;
    }

    /**
     * Shows the dialog now, or after the dialogs before it.
     */
    public void request(MessageDialogRequest request) {
        if (request.mDialogId == DialogId.DLG_INVALID) {
            return;
        }
        if (request.mDialogId.getMessageType() != null
                && mMessageSettings.isNeverShow(request.mDialogId.getMessageType())) {
            return;
        }
        synchronized (mLock) {
            if (isListed(request.mDialogId)) {
                return;
            }
            mPendingRequests.add(request);
        }
        runOnUiThread(this::showDialogInList);
    }

    /**
     * @return true while a dialog is requested to show (or shows).
     */
    public boolean isOpened() {
        synchronized (mLock) {
            return mCurrentRequest != null;
        }
    }

    public boolean isCurrentDialogInList(List<DialogId> dialogIds) {
        synchronized (mLock) {
            if ((mCurrentRequest == null || mIsCurrentClosing) && !mPendingRequests.isEmpty()
                    && dialogIds.contains(mPendingRequests.get(0).mDialogId)) {
                return true;
            }
            return mCurrentRequest != null && dialogIds.contains(mCurrentRequest.mDialogId);
        }
    }

    /**
     * Closes the shown dialog and forgets the waiting ones.
     */
    public void clear() {
        RotatableDialog dialog;
        synchronized (mLock) {
            mPendingRequests.clear();
            dialog = mCurrentDialog;
            mCurrentDialog = null;
            mCurrentRequest = null;
        }
        dismissQuietly(dialog);
    }

    /**
     * Closes the shown dialog if it is one of these and forgets the waiting ones that are.
     */
    public void removeDialogsInList(List<DialogId> dialogIds) {
        RotatableDialog dialog = null;
        synchronized (mLock) {
            Iterator<MessageDialogRequest> it = mPendingRequests.iterator();
            while (it.hasNext()) {
                if (dialogIds.contains(it.next().mDialogId)) {
                    it.remove();
                }
            }
            if (mCurrentRequest != null && dialogIds.contains(mCurrentRequest.mDialogId)) {
                dialog = mCurrentDialog;
                mCurrentDialog = null;
                mCurrentRequest = null;
            }
        }
        dismissQuietly(dialog);
    }

    /**
     * Opens the first waiting dialog if none shows.
     */
    public void showDialogInList() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            runOnUiThread(this::showDialogInList);
            return;
        }
        MessageDialogRequest request;
        synchronized (mLock) {
            if (mCurrentRequest != null || mPendingRequests.isEmpty()) {
                return;
            }
            request = mPendingRequests.remove(0);
            mCurrentRequest = request;
            mIsCurrentClosing = false;
        }
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            synchronized (mLock) {
                mCurrentRequest = null;
                mPendingRequests.clear();
            }
            return;
        }
        RotatableDialog dialog = createDialog(request);
        if (dialog == null) {
            CamLog.w("showDialogInList: no dialog for " + request.mDialogId);
            synchronized (mLock) {
                mCurrentRequest = null;
            }
            showDialogInList();
            return;
        }
        synchronized (mLock) {
            if (mCurrentRequest != request) {
                // Closed by clear() or removeDialogsInList() before it showed.
                return;
            }
            mCurrentDialog = dialog;
        }
        dialog.show();
        if (mOpenListener != null) {
            mOpenListener.onOpen(request);
        }
    }

    private RotatableDialog createDialog(final MessageDialogRequest request) {
        MessageDialogBuilder builder = createBuilder(request.mDialogId);
        if (builder == null) {
            return null;
        }
        DialogInterface.OnClickListener positive = (dialog, which) -> {
            setClosing(request);
            if (mPositiveListener != null) {
                mPositiveListener.onClick(request);
            }
        };
        DialogInterface.OnClickListener negative = (dialog, which) -> {
            setClosing(request);
            if (mNegativeListener != null) {
                mNegativeListener.onClick(request);
            }
        };
        DialogInterface.OnCancelListener cancel = dialog -> {
            setClosing(request);
            if (mCancelListener != null) {
                mCancelListener.onCancel(request);
            }
        };
        DialogInterface.OnDismissListener dismiss = dialog -> onDismissed(request);
        return builder.create(mActivity, mMessageSettings, request, positive, negative, cancel, dismiss);
    }

    private static MessageDialogBuilder createBuilder(DialogId dialogId) {
        switch (dialogId.dialogType) {
            case OK:
                return new OkDialogBuilder();
            case OK_CANCEL:
                return new OkCancelDialogBuilder();
            case OK_WITH_CHECK_BOX:
                return new OkWithCheckBoxDialogBuilder();
            case OK_CANCEL_WITH_CHECK_BOX:
                return new OkCancelWithCheckBoxDialogBuilder();
            case OK_AND_LIST:
                return new OkAndListDialogBuilder();
            case NO_BUTTON:
                return new NoButtonDialogBuilder();
            case CANCEL:
                return new CancelDialogBuilder();
            case OK_CANCEL_WITH_RADIO_BUTTON:
                return new OkCancelWithRadioButtonDialog();
            case FACEBOOK_LIVE_SELECT:
                return new FacebookLiveSelectDialogBuilder();
            case FACEBOOK_LOGIN:
                return new FacebookLoginDialogBuilder();
            case START_STREAMING:
                return new StartStreamingDialogBuilder();
            case YOUTUBE_ACCOUNT_ACTION_SELECT:
                return new YoutubeAccountActionSelectDialogBuilder();
            case YOUTUBE_ACCOUNT_LOGIN:
                return new YoutubeAccountLoginDialogBuilder();
            case YOUTUBE_LIVE_CHAT_BAN:
                return new YoutubeLiveChatBanDialogBuilder();
            default:
                // The settings screens build their own dialogs.
                return null;
        }
    }

    /**
     * The user closed the dialog (a button, back, or the dialog closing itself).
     */
    private void onDismissed(MessageDialogRequest request) {
        synchronized (mLock) {
            if (mCurrentRequest != request) {
                // Closed by clear() or removeDialogsInList().
                return;
            }
            mCurrentRequest = null;
            mCurrentDialog = null;
        }
        if (mDismissListener != null) {
            mDismissListener.onDismiss(request);
        }
        showDialogInList();
    }

    private void setClosing(MessageDialogRequest request) {
        synchronized (mLock) {
            if (mCurrentRequest == request) {
                mIsCurrentClosing = true;
            }
        }
    }

    private boolean isListed(DialogId dialogId) {
        if (mCurrentRequest != null && mCurrentRequest.mDialogId == dialogId) {
            return true;
        }
        for (MessageDialogRequest pending : mPendingRequests) {
            if (pending.mDialogId == dialogId) {
                return true;
            }
        }
        return false;
    }

    private void dismissQuietly(RotatableDialog dialog) {
        if (dialog == null) {
            return;
        }
        runOnUiThread(() -> {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        });
    }

    private void runOnUiThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mUiHandler.post(runnable);
        }
    }
}
