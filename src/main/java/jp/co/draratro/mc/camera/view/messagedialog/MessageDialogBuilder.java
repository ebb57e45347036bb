/*
 * Builds the parts shared by the message dialogs: subclasses implement create to turn a
 * MessageDialogRequest and its DialogId into a RotatableDialog, using isValid to skip absent
 * resource ids and adjustPadding to size a custom content view. getLinkText turns an HTML message
 * into styled text whose links open through an ACTION_VIEW intent instead of the default URLSpan
 * handling. MessageDialogCheckBoxListener keeps the latest state of a check box and, when run,
 * stores it as the never-show setting for its MessageType and then saves the settings.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.CompoundButton;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog;

/**
 * Base dialog builder for message dialogs
 */
public abstract class MessageDialogBuilder {

    /**
     * Each subclass builds one dialog style from the request; the button, cancel and dismiss
     * listeners come from the caller, so the caller decides what each action does.
     */
    protected abstract RotatableDialog create(final Context context, final MessageSettings messageSettings,
                                              final MessageDialogRequest dialogRequest,
                                              final DialogInterface.OnClickListener positiveListener,
                                              final DialogInterface.OnClickListener negativeListener,
                                              final DialogInterface.OnCancelListener cancelListener,
                                              final DialogInterface.OnDismissListener dismissListener
    );

    /**
     * -1 marks a DialogId resource field that is not set, so a title is only applied when this
     * returns true.
     */
    protected boolean isValid(final int resourceId) {
        return resourceId != -1;
    }

    /**
     * Both paddings start at the vertical dialog padding; a DialogId with a check box drops the
     * bottom padding to 0, and a dialog without a title uses the no-title top padding instead. The
     * view's left and right padding are kept, and the same view is returned so the call can be
     * nested inside setView.
     */
    protected View adjustPadding(final Context context, final View view, final MessageDialogRequest dialogRequest, final Boolean hasTitle) {
        final Resources resource = context.getResources();
        int paddingTop = resource.getDimensionPixelSize(R.dimen.customized_dialog_padding_vertical);
        int paddingBottom = resource.getDimensionPixelSize(R.dimen.customized_dialog_padding_vertical);

        if (dialogRequest.mDialogId.hasOnCheckBox) {
            paddingBottom = 0;
        }

        if (!hasTitle) {
            paddingTop = resource.getDimensionPixelSize(R.dimen.customized_dialog_padding_top_no_title);
        }

        view.setPadding(view.getPaddingLeft(), paddingTop, view.getPaddingRight(), paddingBottom);

        return view;
    }

    /**
     * Empty input skips HTML parsing; otherwise each URLSpan of the parsed text is swapped for a
     * CustomClickUrlSpan over the same range. If parsing does not yield a SpannableStringBuilder,
     * the unparsed string is wrapped unchanged.
     */
    public static SpannableStringBuilder getLinkText(final Context context, final String messageOrRes) {
        if (!TextUtils.isEmpty(messageOrRes)) {
            Spanned spanMessage = Html.fromHtml(messageOrRes, Html.FROM_HTML_MODE_COMPACT);
            if (spanMessage instanceof SpannableStringBuilder) {
                SpannableStringBuilder spannable = (SpannableStringBuilder) spanMessage;

                // Walk through the spans and replace the objects.
                final Object[] spans = spannable.getSpans(0, spannable.length(), URLSpan.class);
                if (spans == null || spans.length == 0) {
                    return spannable;
                }
                for (Object span : spans) {
                    // Start and end are read before removeSpan, because a removed span no longer
                    // has a position in the text.
                    final int start = spannable.getSpanStart(span);
                    final int end = spannable.getSpanEnd(span);
                    if (span instanceof URLSpan) {
                        final String url = ((URLSpan) span).getURL();
                        spannable.removeSpan(span);
                        // INCLUSIVE_EXCLUSIVE lets text inserted at the link start join the link,
                        // while text inserted after its end does not.
                        spannable.setSpan(new CustomClickUrlSpan(context, url), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                    }
                }
                return spannable;
            }
        }
        return new SpannableStringBuilder(messageOrRes);
    }

    /**
     * Implements Runnable so the caller can decide when to persist; until the box is toggled the
     * recorded state is false, so running it then writes false as the never-show value.
     */
    protected static class MessageDialogCheckBoxListener implements CompoundButton.OnCheckedChangeListener, Runnable {
        private final MessageSettings mMessageSettings;
        protected final MessageType mMessageType;
        private boolean mIsItemChecked;

        public MessageDialogCheckBoxListener(MessageSettings messageSettings, MessageType messageType) {
            mIsItemChecked = false;
            mMessageSettings = messageSettings;
            mMessageType = messageType;
        }

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            mIsItemChecked = isChecked;
        }

        @Override
        public void run() {
            // The flag is set before save so the written settings include it.
            mMessageSettings.setNeverShow(mMessageType, mIsItemChecked);
            mMessageSettings.save();
        }
    }

    private static class CustomClickUrlSpan extends ClickableSpan {
        private String mUrl;
        private Context mContext;

        public CustomClickUrlSpan(final Context context, final String url) {
            mUrl = url;
            mContext = context;
        }

        @Override
        public void onClick(final View widget) {
            // A link without a URL does nothing when tapped.
            if (mUrl == null) {
                return;
            }

            Context context = mContext;
            final Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(mUrl));
            context.startActivity(intent);
        }
    }
}
