/*
 * Builds the settings screen's AlertDialogs from a MessageDialogRequest, whose DialogId supplies
 * the title, message, layout, button and drawable resource IDs, the checkbox default and the
 * cancel rules, with -1 marking an absent resource. create picks a content variant by dialog id.
 * When the id carries a layout, it inflates a checkbox view into mCheckBoxView and wraps both
 * button listeners so the checkbox state is reported first. attachCheckBoxIfNeeded must run on the
 * same instance once the dialog's views exist, for example after show, to put that view in place
 * of the platform message text. getLinkText and CustomClickUrlSpan turn HTML text into links that
 * open in a viewer or in the settings activity.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import android.Manifest;
import android.app.AlertDialog;
import android.app.PendingIntent;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.text.util.Linkify;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import jp.co.draratro.mc.camera.CameraSettingsActivity;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.PrivacyPolicy;
import jp.co.draratro.mc.camera.rtmp.ShareLiveUrlResultReceiver;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveStreamApi;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.CommonUtility;
import jp.co.draratro.mc.camera.view.KeyEventKiller;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog;

public class SettingMessageDialogBuilder {
    private static final String NOTICE_FILE_NAME = "NOTICE";

    /**
     * Checkbox content inflated by create and later placed into the dialog by
     * attachCheckBoxIfNeeded, so both calls share this instance's state; null until a create call
     * inflates a layout.
     */
    private View mCheckBoxView = null;

    /**
     * Builds but does not show the dialog. Title, message and buttons come from the DialogId
     * resource IDs, and the listeners are attached in the order the variants below need.
     * checkStateConfirmedListener is used only when the id has a layout resource.
     */
    public AlertDialog create(final Context context, MessageDialogRequest messageDialogRequest, DialogInterface.OnClickListener positiveButtonListener, DialogInterface.OnClickListener negativeButtonListener, DialogInterface.OnCancelListener cancelListener, DialogInterface.OnDismissListener dismissListener, final OnCheckStateConfirmedListener checkStateConfirmedListener) {
        LayoutInflater inflater = LayoutInflater.from(context);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        // This id draws its own title and message inside a custom layout further down, so the
        // builder's title and message are left unset for it.
        if (messageDialogRequest.mDialogId != DialogId.ENDURANCE_MODE_TITLE_ATTENTION) {
            if (isValid(messageDialogRequest.mDialogId.titleResourceID)) {
                builder.setTitle(messageDialogRequest.mDialogId.titleResourceID);
            }

            if (isValid(messageDialogRequest.mDialogId.messageResourceID)) {
                builder.setMessage(messageDialogRequest.mDialogId.messageResourceID);
            } else if (messageDialogRequest.mDialogId == DialogId.TO_CONNECT_NEARLY_DEVICES) {
                builder.setMessage(
                        context.getString(R.string.camera_strings_runtime_permission_dialog2_message1_txt)
                                + "\n\n"
                                + getPermissionGroupLabel(Manifest.permission_group.NEARBY_DEVICES, context)
                                + "\n"
                                + context.getString(R.string.camera_strings_runtime_permission_rationale_nearby_devices_txt)
                                + "\n\n"
                                + context.getString(R.string.camera_strings_runtime_permission_dialog2_message2_txt)
                );
            }
        }

        final OnSettingMessageDialogCheckBoxChangeListener checkBoxListener;
        if (isValid(messageDialogRequest.mDialogId.layoutResourceID)) {
            checkBoxListener = new OnSettingMessageDialogCheckBoxChangeListener();

            // Inflated with no parent; the message resource goes into the header text here, and
            // attachCheckBoxIfNeeded later blanks the builder's own message so it is not shown
            // twice.
            mCheckBoxView = inflater.inflate(messageDialogRequest.mDialogId.layoutResourceID, null);
            ((TextView) mCheckBoxView.findViewById(R.id.header_text)).setText(messageDialogRequest.mDialogId.messageResourceID);
            CheckBox checkBox = (CheckBox) mCheckBoxView.findViewById(R.id.check_box);
            checkBox.setOnCheckedChangeListener(checkBoxListener);
            // The listener is attached before setChecked so it records the default: a CheckBox
            // starts unchecked, so hasOnCheckBox true fires the listener with true, while false
            // fires nothing and the listener's own false already matches.
            checkBox.setChecked(messageDialogRequest.mDialogId.hasOnCheckBox);

            if (isValid(messageDialogRequest.mDialogId.positiveButtonResourceID)) {
                builder.setPositiveButton(messageDialogRequest.mDialogId.positiveButtonResourceID, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The checkbox state is reported before the caller's button listener runs,
                        // so the caller already knows the choice when it handles the button.
                        checkStateConfirmedListener.onCheckedStateConfirmed(checkBoxListener.isItemChecked());
                        positiveButtonListener.onClick(dialog, which);
                    }
                });
            }
            if (isValid(messageDialogRequest.mDialogId.negativeButtonResourceID)) {
                builder.setNegativeButton(messageDialogRequest.mDialogId.negativeButtonResourceID, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        checkStateConfirmedListener.onCheckedStateConfirmed(checkBoxListener.isItemChecked());
                        negativeButtonListener.onClick(dialog, which);
                    }
                });
            }
        } else {
            // Without a checkbox layout the caller's listeners are attached directly, with no
            // state reporting.
            if (isValid(messageDialogRequest.mDialogId.positiveButtonResourceID)) {
                builder.setPositiveButton(messageDialogRequest.mDialogId.positiveButtonResourceID, positiveButtonListener);
            }
            if (isValid(messageDialogRequest.mDialogId.negativeButtonResourceID)) {
                builder.setNegativeButton(messageDialogRequest.mDialogId.negativeButtonResourceID, negativeButtonListener);
            }
            if (messageDialogRequest.mDialogId == DialogId.ADD_YOUTUBE_EVENT_EXECUTING) {
                builder.setView(adjustPadding(context, inflater.inflate(R.layout.dialog_content_for_progress, null), messageDialogRequest));
            }
            if (messageDialogRequest.mDialogId == DialogId.ADD_YOUTUBE_EVENT_RESULT_OK) {
                // Share variant: shows the live URL built from the stored live id, a share button
                // and an OK button inside a custom view.
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_message_share_text, null);

                TextView textView = view.findViewById(R.id.share_text);
                if (textView != null) {
                    // share string
                    String url = YouTubeLiveStreamApi.Companion.getLiveUrl(CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_ID));
                    textView.setText(url);
                }

                ImageButton button = view.findViewById(R.id.share_button);
                if (button != null) {
                    button.setOnClickListener(v -> {
                        // pendingIntent
                        PendingIntent pi = PendingIntent.getBroadcast(context, 36, new Intent(context, ShareLiveUrlResultReceiver.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE);
                        if (pi != null) {
                            // openIntent
                            String url = YouTubeLiveStreamApi.Companion.getLiveUrl(CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_ID));
                            Intent openIntent = new Intent();
                            openIntent.setAction(Intent.ACTION_SEND);
                            openIntent.setType("text/plain");
                            openIntent.putExtra(Intent.EXTRA_TEXT, url);
                            // The waiting flag is set before the chooser starts, so the receiver
                            // finds it set when the result arrives.
                            ShareLiveUrlResultReceiver.setSIsWaitingForResult(true);
                            context.startActivity(Intent.createChooser(openIntent, context.getText(R.string.camera_strings_accessibility_share_txt), pi.getIntentSender()));
                        }
                    });
                }

                Button okButton = view.findViewById(R.id.ok_button);
                // The OK button passes a null dialog with BUTTON_POSITIVE, so the positive
                // listener must not depend on its dialog argument here.
                okButton.setOnClickListener(v -> positiveButtonListener.onClick(null, DialogInterface.BUTTON_POSITIVE));

                builder.setView(adjustPadding(context, view, messageDialogRequest));
            }
            if (messageDialogRequest.mDialogId == DialogId.ACCESSIBILITY_COMPLIANCE) {
                View view = inflater.inflate(R.layout.dialog_message, null);

                TextView messageText = view.findViewById(R.id.message_text);
                messageText.setAutoLinkMask(Linkify.ALL);
                messageText.setMovementMethod(LinkMovementMethod.getInstance());
                // The URL string is substituted into the compliance message, and getLinkText then
                // rewrites its HTML links to CustomClickUrlSpan.
                messageText.setText(
                        getLinkText(
                                context,
                                context.getResources().getString(
                                        R.string.camera_strings_accessibility_compliance_message_txt,
                                        context.getResources().getString(
                                                R.string.camera_strings_accessibility_dialog_message_url
                                        )
                                )
                        )
                );
                // Only the top padding changes; left, right and bottom keep the layout's values.
                messageText.setPadding(messageText.getPaddingLeft(),
                        context.getResources().getDimensionPixelSize(R.dimen.accessibility_dialog_padding_top),
                        messageText.getPaddingRight(),
                        messageText.getPaddingBottom()
                );
                builder.setView(adjustPadding(context, view, messageDialogRequest));
            }
            if (messageDialogRequest.mDialogId == DialogId.PERSONAL_DATA) {
                // This message replaces any message set from the resource ID earlier, because the
                // builder keeps the last setMessage.
                builder.setMessage(context.getString(R.string.camera_strings_device_id_txt) + "\n" + context.getString(R.string.camera_strings_anonymous_analytics_txt));
            }
            if (messageDialogRequest.mDialogId == DialogId.STREAMING_NOTES_ON_USE) {
                if (isValid(messageDialogRequest.mDialogId.titleResourceID)) {
                    builder.setTitle(messageDialogRequest.mDialogId.titleResourceID);
                }

                View view = inflater.inflate(R.layout.dialog_common, null);
                TextView mMessageTextView = view.findViewById(R.id.message_text);
                mMessageTextView.setFocusable(true);
                // D-pad left and right are consumed, and focus moves from the root view in that
                // direction. The move is posted so it runs after the current key event finishes.
                // Other keys and key-up events return false and get default handling.
                mMessageTextView.setOnKeyListener((v, keyCode, event) -> {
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
                // The two descriptions are separated by a blank line; this view is not passed
                // through adjustPadding.
                String str = context.getString(R.string.camera_strings_dialog_notes_on_use_streaming_service_description_txt) + "\n\n";
                mMessageTextView.setText(str + context.getString(R.string.camera_strings_dialog_notes_on_use_description_txt));
                builder.setView(view);
            }
            if (messageDialogRequest.mDialogId == DialogId.PRIVACY_POLICY) {
                View view = inflater.inflate(R.layout.cta_permission_dialog, null);
                TextView textView = view.findViewById(R.id.alert_dialog_header_txt);

                // Any stored value other than ACCEPT, including an unset one, selects the decline
                // text.
                String prefix = CameraProSetting.getInstance().get(CommonSettings.PRIVACY_POLICY) == PrivacyPolicy.ACCEPT
                        ? context.getString(R.string.camera_strings_accept_privacy_policy_txt)
                        : context.getString(R.string.camera_strings_decline_privacy_policy_txt);

                // The text is parsed as HTML, so the line break is written as <br>; a plain
                // newline would be collapsed.
                textView.setText(getLinkText(context, prefix + "<br>"
                        + context.getString(R.string.camera_strings_dialog_user_data_collection_txt)));
                textView.setMovementMethod(LinkMovementMethod.getInstance());
                builder.setView(view);
            }
            if (messageDialogRequest.mDialogId == DialogId.STREAMING_PRIVACY_POLICY) {
                if (isValid(messageDialogRequest.mDialogId.titleResourceID)) {
                    builder.setTitle(messageDialogRequest.mDialogId.titleResourceID);
                }
                View view = inflater.inflate(R.layout.cta_permission_dialog, null);
                TextView mTextView = view.findViewById(R.id.alert_dialog_header_txt);
                mTextView.setOnKeyListener((v, keyCode, event) -> {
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

                String str = context.getString(R.string.camera_strings_dialog_privacy_policy_rtmp_description_txt);
                // The extra paragraphs, with their terms, privacy and security-settings links, are
                // added only when CommonUtility.isCtaPackageInstalled returns false; otherwise
                // only the first and last paragraphs remain.
                if (!CommonUtility.isCtaPackageInstalled(context)) {
                    // youtube
                    str += "<br><br>";
                    str += context.getString(R.string.camera_strings_dialog_privacy_policy_youtube_description_ver2_txt,
                            context.getString(R.string.camera_strings_google_terms_of_use_link, context.getString(R.string.camera_strings_dialog_terms_of_service_title_txt)),
                            context.getString(R.string.camera_strings_google_privacy_policy_link, context.getString(R.string.camera_strings_privacy_policy_txt)),
                            context.getString(R.string.camera_strings_youtube_terms_of_use_link, context.getString(R.string.camera_strings_dialog_terms_of_service_title_txt)));
                    str += "<br><br>";
                    str += context.getString(R.string.camera_strings_dialog_privacy_policy_youtube_access_rights_description_txt,
                            context.getString(R.string.camera_strings_google_security_settings_link,
                                    context.getString(R.string.camera_strings_dialog_privacy_policy_google_security_settings_txt)));
                }

                // sony
                str += "<br><br>";
                str += context.getString(R.string.camera_strings_dialog_privacy_policy_sony_description_txt);

                // This branch calls MessageDialogBuilder's static getLinkText rather than the
                // private one here, so link clicks follow that class's handling, not
                // CustomClickUrlSpan.
                mTextView.setText(MessageDialogBuilder.getLinkText(context, str));
                mTextView.setMovementMethod(LinkMovementMethod.getInstance());

                builder.setView(view);
            }
            if (messageDialogRequest.mDialogId == DialogId.ENDURANCE_MODE_TITLE_ATTENTION) {
                // Custom layout with image, centered title and message; its checkbox is hidden,
                // and the builder title and message were skipped at the top for this id.
                View view = LayoutInflater.from(context).inflate(R.layout.dialog_message_common, null);
                (view.findViewById(R.id.check_box)).setVisibility(View.GONE);

                ImageView mImageView = view.findViewById(R.id.image);
                mImageView.setVisibility(View.VISIBLE);
                mImageView.setImageDrawable(context.getDrawable(messageDialogRequest.mDialogId.drawableResourceID));

                TextView mTitleView = view.findViewById(R.id.title_text);
                mTitleView.setText(messageDialogRequest.mDialogId.titleResourceID);
                mTitleView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

                TextView mMessageTextView = view.findViewById(R.id.message_text);
                mMessageTextView.setText(messageDialogRequest.mDialogId.messageResourceID);
                builder.setView(adjustPadding(context, view, messageDialogRequest));
            }

        }
        // Installed on every dialog built here, whichever variant was chosen.
        builder.setOnKeyListener(new KeyEventKiller());
        builder.setOnCancelListener(cancelListener);
        builder.setOnDismissListener(dismissListener);

        // USE_DEFAULT leaves the builder's own default; otherwise TRUE makes the dialog cancelable
        // and any other value makes it not cancelable.
        if (messageDialogRequest.mDialogId.isCancelable != RotatableDialog.Cancelable.USE_DEFAULT) {
            builder.setCancelable(messageDialogRequest.mDialogId.isCancelable == RotatableDialog.Cancelable.TRUE);
        }

        AlertDialog dialog = builder.create();

        // Applied after create because touch-outside cancelling is set on the Dialog, not the
        // builder, using the same three-way rule as above.
        if (messageDialogRequest.mDialogId.isCancelableOnTouchOutside != RotatableDialog.Cancelable.USE_DEFAULT) {
            dialog.setCanceledOnTouchOutside(messageDialogRequest.mDialogId.isCancelableOnTouchOutside == RotatableDialog.Cancelable.TRUE);
        }

        return dialog;
    }

    /**
     * Parses text as compact HTML and replaces each URLSpan with a CustomClickUrlSpan over the
     * same range, so clicks go through this class's handling. For example, "Read <a
     * href='x'>more</a>" becomes "Read more" with a clickable span over characters 5 to 9. If the
     * parsed result is not a SpannableStringBuilder, or the text is empty, the raw string is
     * returned with no links.
     */
    private SpannableStringBuilder getLinkText(Context context, String text) {
        if (!TextUtils.isEmpty(text)) {
            Spanned spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
            if (spanned instanceof SpannableStringBuilder) {
                SpannableStringBuilder spannableString = (SpannableStringBuilder) spanned;
                URLSpan[] spans = spannableString.getSpans(0, spannableString.length(), URLSpan.class);
                if (null != spans && spans.length != 0) {
                    for (Object span : spans) {
                        int start = spannableString.getSpanStart(span);
                        int end = spannableString.getSpanEnd(span);
                        if (span instanceof URLSpan) {
                            String url = ((URLSpan) span).getURL();
                            // The old span is removed first so a click triggers only the custom
                            // span, not the default URL handling as well.
                            spannableString.removeSpan(span);
                            spannableString.setSpan(new CustomClickUrlSpan(context, url), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                return spannableString;
            }
        }
        return new SpannableStringBuilder(text);
    }

    /**
     * Replaces the platform message view of an already built dialog with mCheckBoxView; does
     * nothing if create inflated no checkbox layout or the message view cannot be found yet.
     */
    public void attachCheckBoxIfNeeded(Context context, AlertDialog alertDialog) {
        if (mCheckBoxView == null) {
            return;
        }

        // An empty message keeps the platform message TextView in the layout so it can be located
        // and swapped out.
        alertDialog.setMessage("");
        View messageView = alertDialog.findViewById(android.R.id.message);
        if (messageView == null) {
            return;
        }

        // ScrollView -> [LinearLayout ->] TextView
        FrameLayout container = new FrameLayout(context);
        // The container copies the message view's padding so the checkbox content lines up where
        // the text would have been.
        container.setPadding(messageView.getPaddingLeft(), messageView.getPaddingTop(), messageView.getPaddingRight(), messageView.getPaddingBottom());
        container.addView(mCheckBoxView);

        ScrollView scrollView;
        ViewParent parentView = messageView.getParent();
        // The message TextView sits either directly in the ScrollView or inside a LinearLayout; in
        // the second case the whole LinearLayout is removed. Either way the cast expects a
        // ScrollView above it.
        if (parentView instanceof LinearLayout) {
            scrollView = (ScrollView) parentView.getParent();
            messageView = (View) parentView;
        } else {
            scrollView = (ScrollView) parentView;
        }
        scrollView.removeView(messageView);
        // The container becomes the ScrollView's only child, so long checkbox content still
        // scrolls.
        scrollView.addView(container, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Receives the checkbox state when a wrapped positive or negative button is pressed, before
     * the caller's own button listener.
     */
    public interface OnCheckStateConfirmedListener {
        void onCheckedStateConfirmed(boolean isChecked);
    }

    /**
     * Sets the top padding from the vertical dialog dimension and returns the same view for
     * builder.setView. The bottom padding uses that dimension too, except for checkbox dialogs,
     * where it is 0; left and right keep their values.
     */
    private View adjustPadding(final Context context, View dialogContentView, MessageDialogRequest messageDialogRequest) {
        Resources resources = context.getResources();
        int paddingTop = resources.getDimensionPixelSize(R.dimen.customized_dialog_padding_vertical);
        int paddingBottom = resources.getDimensionPixelSize(R.dimen.customized_dialog_padding_vertical);

        if (messageDialogRequest.mDialogId.hasOnCheckBox) {
            // For dialogs has checkbox, don't set padding bottom here.
            paddingBottom = 0;
        }

        dialogContentView.setPadding(dialogContentView.getPaddingLeft(), paddingTop, dialogContentView.getPaddingRight(), paddingBottom);
        return dialogContentView;
    }

    /**
     * Returns the system's display label for a permission group, or an empty string if the group
     * is unknown or its label is empty. A missing group is logged as an error instead of being
     * thrown.
     */
    private String getPermissionGroupLabel(String group, final Context context) {
        if (CamLog.VERBOSE) {
            CamLog.d("getPermissionGroupLabel() start");
        }
        String label = "";
        try {
            PermissionGroupInfo gInfo = context.getPackageManager().getPermissionGroupInfo(group, PackageManager.GET_META_DATA);
            if (gInfo != null) {
                CharSequence llabel = gInfo.loadLabel(context.getPackageManager());
                if (!TextUtils.isEmpty(llabel)) {
                    label = llabel.toString();
                    if (CamLog.VERBOSE) {
                        CamLog.d("getPermissionGroupLabel label :" + label);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            CamLog.e("getPermissionGroupLabel(): " + e);
        }
        if (CamLog.VERBOSE) {
            CamLog.d("getPermissionGroupLabel() end");
        }
        return label;
    }

    /**
     * -1 is the only value treated as no resource; any other int, including 0, counts as valid.
     */
    private boolean isValid(int resourceID) {
        return resourceID != -1;
    }

    /**
     * Records the last checked state so the wrapped button listeners can read it when a button is
     * pressed; false until the first change.
     */
    private static class OnSettingMessageDialogCheckBoxChangeListener implements CompoundButton.OnCheckedChangeListener {
        private boolean mIsItemChecked = false;

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            mIsItemChecked = isChecked;
        }

        public boolean isItemChecked() {
            return mIsItemChecked;
        }
    }

    /**
     * Inner, non-static span. Links containing "personal-data" are handled inside the app; all
     * others open through ACTION_VIEW.
     */
    private class CustomClickUrlSpan extends ClickableSpan {
        private String mUrl;
        private Context mContext;

        public CustomClickUrlSpan(Context context, String url) {
            mUrl = url;
            mContext = context;
        }

        @Override
        public void onClick(View v) {
            // A span with no URL does nothing when clicked.
            if (mUrl == null) {
                return;
            }
            if (mUrl.contains("personal-data")) {
                // Personal-data links work only when the context is CameraSettingsActivity, which
                // closes the setting dialog and then shows the personal data screen; from any
                // other context the click has no effect.
                if (mContext instanceof CameraSettingsActivity) {
                    CameraSettingsActivity cameraSettingsActivity = ((CameraSettingsActivity) mContext);
                    cameraSettingsActivity.dismissSettingMessageDialog();
                    cameraSettingsActivity.showPersonDataInformation();
                }
            } else {
                // The link URL is parsed as given and opened by whatever app handles ACTION_VIEW
                // for it.
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(mUrl));
                mContext.startActivity(intent);
            }
        }
    }
}
