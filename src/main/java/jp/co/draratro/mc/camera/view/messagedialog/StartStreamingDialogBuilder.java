/*
 * Builds the confirmation dialog shown before streaming starts, listing the connection target and
 * the details for the chosen connect mode. An RTMP URL target shows the URL and the stream key,
 * masked unless a checkbox is ticked. YouTube shows the account and live event. Any other mode is
 * treated as Facebook: it shows the post target and, depending on the live type, a privacy spinner
 * and a description box whose changes go straight into FacebookLiveDataHolder. The key title and
 * value fields are written in create() and read later by the checkbox listener, so they must be
 * set before that listener can fire. Every text line gets a D-pad handler that moves focus left or
 * right out of the text.
 */
package jp.co.draratro.mc.camera.view.messagedialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveType;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveDataHolder;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.util.CommonUtility;
import jp.co.draratro.mc.camera.util.TextInputUtil;
import jp.co.draratro.mc.camera.view.KeyEventKiller;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog;

public class StartStreamingDialogBuilder extends MessageDialogBuilder {
    private TextView mStreamingSetting1;
    private TextView mStreamingSetting2;
    private TextView mStreamingSetting3;
    private TextView mStreamingConsentText;
    private Spinner mFacebookPrivacy;
    private EditText mFacebookDescription;
    /**
     * Indexed by spinner position, so its order must match the entries of the
     * facebook_privacy_values string array: position 0 is PUBLIC, 1 is FRIENDS, 2 is ONLY_ME.
     */
    private final FacebookApi.Privacy[] FACEBOOK_PRIVACY = { FacebookApi.Privacy.PUBLIC,
                                                             FacebookApi.Privacy.FRIENDS,
                                                             FacebookApi.Privacy.ONLY_ME };
    /**
     * Index into FACEBOOK_PRIVACY used as the initial spinner selection; 2 resolves to ONLY_ME.
     */
    private final int FACEBOOK_PRIVACY_ONLY_ME = 2;
    /**
     * Kept as fields so getRtmpStreamKeyValue can rebuild the key line each time the show checkbox
     * changes after create() returns.
     */
    private String mRtmpStreamKeyTitle;
    private String mRtmpStreamKeyValue;

    /**
     * Character cap applied to the Facebook description box through the filter below.
     */
    private static final int MAX_LENGTH = 1000;
    private final InputFilter[] mInputFilter =
            new InputFilter[]{new TextInputUtil.InputLengthFilter(MAX_LENGTH)};

    @Override
    protected RotatableDialog create(final Context context,
                                     final MessageSettings messageSettings,
                                     final MessageDialogRequest request,
                                     final DialogInterface.OnClickListener positiveListener,
                                     final DialogInterface.OnClickListener negativeListener,
                                     final DialogInterface.OnCancelListener cancelListener,
                                     final DialogInterface.OnDismissListener dismissListener) {
        // Create the dialog builder with an appropriate layout.

        RotatableDialog.Builder builder = new RotatableDialog.Builder(context, R.style.Theme_Camera_CommonDialog);
        builder.setOnKeyListener(new KeyEventKiller());

        View content = LayoutInflater.from(context)
                .inflate(R.layout.dialog_content_for_start_streaming, null);

        mStreamingSetting1 = content.findViewById(R.id.streaming_setting_text1);
        mStreamingSetting2 = content.findViewById(R.id.streaming_setting_text2);
        mStreamingSetting3 = content.findViewById(R.id.streaming_setting_text3);
        mStreamingConsentText = content.findViewById(R.id.streaming_consent_text);
        mFacebookPrivacy = content.findViewById(R.id.facebook_live_privacy);
        mFacebookDescription = content.findViewById(R.id.facebook_go_live_description);
        CheckBox checkBox = content.findViewById(R.id.check_box);

        String streamingSettingText1, streamingSettingText2, streamingSettingText3;
        // The first line always names the connect mode through that mode's text resource; the
        // branches below fill lines two and three.
        streamingSettingText1 = context.getString(R.string.camera_strings_dialog_start_streaming_connect_to_txt)
                + " "
                + context.getResources().getString(
                        CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE).getTextId());
        if (CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE) == StreamingConnectMode.RTMP_URL) {
            streamingSettingText2 = context.getString(R.string.camera_strings_dialog_start_streaming_stream_url_txt)
                    + " "
                    + CameraProSetting.getInstance().get(CommonSettings.RTMP_STREAM_URL);
            // Both fields must be assigned before getRtmpStreamKeyValue is called on the next line
            // and before the checkbox listener is attached.
            mRtmpStreamKeyTitle = context.getString(R.string.camera_strings_dialog_start_streaming_stream_key_txt);
            mRtmpStreamKeyValue = CameraProSetting.getInstance().get(CommonSettings.RTMP_STREAM_KEY);
            // The initial text is built from the same flag used for setChecked below, so the key
            // line matches the box even if setChecked does not change the box's state and the
            // listener never fires.
            streamingSettingText3 = getRtmpStreamKeyValue(request.mDialogId.hasOnCheckBox);
            checkBox.setOnCheckedChangeListener(new ShowPasswordCheckBoxListener());
            checkBox.setChecked(request.mDialogId.hasOnCheckBox);
            checkBox.setVisibility(View.VISIBLE);
        } else if (CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE) == StreamingConnectMode.YOUTUBE) {
            streamingSettingText2 = context.getString(R.string.camera_strings_dialog_start_streaming_account_txt)
                    + " "
                    + CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_ACCOUNT);
            streamingSettingText3 = context.getString(R.string.camera_strings_dialog_start_streaming_live_event_txt)
                    + " "
                    + CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_EVENT);
        } else {
            // Any connect mode other than RTMP URL and YouTube ends up here and is shown as a
            // Facebook target.
            FacebookLiveType liveType = CameraProSetting.getInstance().get(CommonSettings.FACEBOOK_LIVE_TYPE);

            streamingSettingText2 = context.getString(R.string.camera_strings_facebook_live_post_to_txt)
                    + ": "
                    + CameraProSetting.getInstance().get(CommonSettings.FACEBOOK_LIVE_SELECT);
            // Line three is hidden for Facebook, which is why streamingSettingText3 is set to an
            // empty string at the end of this branch.
            mStreamingSetting3.setVisibility(View.GONE);

            // Runs before the spinner and text listeners below are attached; those listeners write
            // into getNewLiveVideo().
            FacebookLiveDataHolder.INSTANCE.initializeNewLiveVideo();

            // Setup privacy setting for USER.
            if (liveType == FacebookLiveType.USER) {
                String[] FACEBOOK_PRIVACY_TEXT = context.getResources().getStringArray(R.array.facebook_privacy_values);
                ArrayAdapter<String> adapter =
                        new ArrayAdapter<>(context, R.layout.dialog_content_for_start_streaming_spinner, FACEBOOK_PRIVACY_TEXT);
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
                mFacebookPrivacy.setAdapter(adapter);

                mFacebookPrivacy.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                    @Override
                    public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                        // Guards against a string array with more entries than FACEBOOK_PRIVACY,
                        // since the position is used directly as an array index.
                        if (position >= 0 && position < FACEBOOK_PRIVACY.length) {
                            FacebookLiveDataHolder.INSTANCE.getNewLiveVideo().setPrivacy(FACEBOOK_PRIVACY[position]);
                        }
                    }

                    @Override
                    public void onNothingSelected(AdapterView<?> parent) {
                    }
                });
                // The listener is attached first, so this default selection is reported through
                // onItemSelected and stored as ONLY_ME unless the user picks another entry.
                mFacebookPrivacy.setSelection(FACEBOOK_PRIVACY_ONLY_ME);
                content.findViewById(R.id.facebook_go_live_setting_privacy)
                        .setVisibility(View.VISIBLE);
            }
            // Setup description text box for USER and GROUP.
            if (liveType == FacebookLiveType.USER || liveType == FacebookLiveType.GROUP) {
                // The length filter is installed before the watcher, so the stored description
                // respects the MAX_LENGTH limit.
                mFacebookDescription.setFilters(mInputFilter);
                mFacebookDescription.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {
                        // Each edit overwrites the description on the pending live video with the
                        // full current text, not a delta.
                        FacebookLiveDataHolder.INSTANCE.getNewLiveVideo().setDescription(s.toString());
                    }
                });
                content.findViewById(R.id.facebook_go_live_setting_description)
                        .setVisibility(View.VISIBLE);
            }

            streamingSettingText3 = "";
        }

        // Fills the sub-message pattern with the menu title string to build the consent line.
        String connectToText = String.format(context.getString(R.string.camera_strings_dialog_start_streaming_sub_message_txt),
                context.getString(R.string.camera_strings_menu_title_txt));

        mStreamingSetting1.setText(streamingSettingText1);
        mStreamingSetting2.setText(streamingSettingText2);
        mStreamingSetting3.setText(streamingSettingText3);
        mStreamingConsentText.setText(connectToText);
        // Gives each text line D-pad handling so left and right presses move focus out of the
        // text.
        mStreamingSetting1.setOnKeyListener(new OnKeyListenerImpl());
        mStreamingSetting2.setOnKeyListener(new OnKeyListenerImpl());
        mStreamingSetting3.setOnKeyListener(new OnKeyListenerImpl());
        mStreamingConsentText.setOnKeyListener(new OnKeyListenerImpl());

        // View is setup according to whether CTA package is installed or not.
        boolean isCtaInstalled = CommonUtility.isCtaPackageInstalled(context);
        // When the CTA package is installed, the connect-to line is hidden and only the detail
        // lines remain.
        mStreamingSetting1.setVisibility(isCtaInstalled ? View.GONE : View.VISIBLE);

        builder.setViewAsScrollable(content);

        // The title is set only when isValid accepts the resource ID; otherwise the dialog has no
        // title.
        if (isValid(request.mDialogId.titleResourceID)) {
            builder.setTitle(request.mDialogId.titleResourceID);
        }
        builder.setPositiveButton(request.mDialogId.positiveButtonResourceID, positiveListener);
        builder.setNegativeButton(request.mDialogId.negativeButtonResourceID, negativeListener);
        builder.setOnCancelListener(cancelListener);
        builder.setOnDismissListener(dismissListener);
        // Both cancel flags come from the dialog ID, so back-press and outside-touch cancelling
        // can be set separately.
        builder.setCancelable(request.mDialogId.isCancelable, request.mDialogId.isCancelableOnTouchOutside);

        return builder.createRotatableDialog();
    }

    /**
     * Returns the RTMP key line, either the key in clear text or a same-length run of asterisks.
     */
    private String getRtmpStreamKeyValue(boolean show) {
        String streamKeyValue;
        if (show) {
            streamKeyValue = mRtmpStreamKeyValue;
        } else {
            // A new char array is filled with '\0', and each '\0' is replaced with '*'. For
            // example, a key "ab12x" becomes "*****", so the masked line shows the key's length.
            streamKeyValue = new String(new char[mRtmpStreamKeyValue.length()]).replace("\0", "*");
        }

        return mRtmpStreamKeyTitle
                + " "
                + streamKeyValue;
    }

    /**
     * Swaps line three between masked and clear key text whenever the box is toggled.
     */
    private class ShowPasswordCheckBoxListener implements CompoundButton.OnCheckedChangeListener {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            mStreamingSetting3.setText(getRtmpStreamKeyValue(isChecked));
        }
    }

    /**
     * Only a D-pad left or right key-down is consumed; every other key and every key-up returns
     * false so normal handling continues.
     */
    private static class OnKeyListenerImpl implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_DPAD_LEFT) {
                    // The focus request is posted rather than run inline, so it happens after the
                    // current key event has finished dispatching.
                    v.post(() -> v.getRootView().requestFocus(View.FOCUS_LEFT));
                    return true;
                } else if (keyCode == KeyEvent.KEYCODE_DPAD_RIGHT) {
                    v.post(() -> v.getRootView().requestFocus(View.FOCUS_RIGHT));
                    return true;
                }
            }
            return false;
        }
    }
}
