/*
 * Walks the user through a chain of consent dialogs before the camera is used: a list of
 * permission groups, then a privacy-policy text with links, and a personal-data page reached from
 * one of those links. showConsentDialog builds each dialog from a DialogId entry, whose title and
 * button resources decide which buttons appear. The button listeners either move to the next
 * dialog or finish the activity. Accepting or declining the policy stores the choice in
 * CameraProSetting, marks the consent message as never to be shown again and returns RESULT_OK.
 * Quitting the permission dialog returns RESULT_CANCELED_BY_DIALOG_BUTTON instead, and mDialog
 * holds the one dialog on screen.
 */
package jp.co.draratro.mc.camera;

import android.Manifest;
import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionGroupInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import jp.co.draratro.mc.camera.configuration.parameters.PrivacyPolicy;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.setting.SettingsFactory;
import jp.co.draratro.mc.camera.setting.StoredSettings;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.view.rotatableview.RotatableDialog;

public class DataConsentActivity extends AppCompatActivity {

    /**
     * Intent extra key; when true the window is allowed over the lock screen, and it is read again
     * in onNewIntent.
     */
    public static final String SHOW_WHEN_LOCK = "ShowWhenLock";

    /**
     * Result code for quitting from the permission dialog; RESULT_FIRST_USER keeps it apart from
     * RESULT_OK and RESULT_CANCELED.
     */
    public static final int RESULT_CANCELED_BY_DIALOG_BUTTON = Activity.RESULT_FIRST_USER;

    /**
     * The dialog currently built; showConsentDialog replaces it and dismissDialog clears it.
     */
    private RotatableDialog mDialog = null;
    private int mOrientation = Configuration.ORIENTATION_PORTRAIT;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without prepared settings the activity finishes before any dialog, leaving the default
        // RESULT_CANCELED for the caller.
        if (CameraProSetting.getInstance().isPrepared() == false) {
            finish();
            return;
        }

        // Lock-screen visibility must be set from the launching intent before the first dialog,
        // the permission list, is shown.
        setShowWhenLocked(getIntent().getBooleanExtra(SHOW_WHEN_LOCK, false));
        showConsentDialog(DialogId.CTA_PERMISSIONS);
    }

    @Override
    protected void onResume() {
        // Immersive full-screen flags are applied again on every resume so the consent screens
        // keep covering the system bars after returning to the foreground.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN |
                WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Storing the new intent makes later getIntent calls see its extras; the dialog already on
        // screen is left as it is.
        setIntent(intent);
        setShowWhenLocked(getIntent().getBooleanExtra(SHOW_WHEN_LOCK, false));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps an open dialog from outliving the activity's window.
        dismissDialog();
    }

    /**
     * Always dismisses the previous dialog first, then inflates the shared layout and fills its
     * header by id; only CTA_PERMISSIONS gives the list an adapter, so it stays empty in the other
     * dialogs.
     */
    private void showConsentDialog(final DialogId id) {
        dismissDialog();

        final RotatableDialog.Builder builder = new RotatableDialog.Builder(this);
        final LayoutInflater inflater = LayoutInflater.from(this);
        final ViewGroup dialogView = (ViewGroup)inflater.inflate(R.layout.cta_permission_dialog, null);
        final TextView dialogHeader = (TextView) dialogView.findViewById(R.id.alert_dialog_header_txt);
        final ListView list = (ListView) dialogView.findViewById(R.id.permission_list);

        if (id == DialogId.CTA_PERMISSIONS) {
            dialogHeader.setText(R.string.camera_strings_runtime_permission_dialog2_message1_txt);
            list.setAdapter(new PermissionAdapter());
        } else if (id == DialogId.CTA_PRIVACY_POLICY) {
            // The header is parsed from HTML so its links become clickable spans; without
            // LinkMovementMethod taps would never reach CustomClickUrlSpan.onClick.
            dialogHeader.setText(getLinkText(getString(R.string.camera_strings_dialog_user_data_collection_txt)));
            dialogHeader.setMovementMethod(LinkMovementMethod.getInstance());
        } else if (id == DialogId.CTA_PERSONAL_DATA) {
            dialogHeader.setText(
                getString(R.string.camera_strings_device_id_txt)
                + "\n"
                + getString(R.string.camera_strings_anonymous_analytics_txt)
            );
        }

        builder.setView(dialogView);

        // A value of -1 means the element is absent: CTA_PERSONAL_DATA has -1 as its negative
        // button, so it shows only an OK button.
        if (id.titleResourceID != -1) {
            builder.setTitle(id.titleResourceID);
        }

        if (id.positiveButtonResourceID != -1) {
            builder.setPositiveButton(id.positiveButtonResourceID, new OnClickPositiveListener(id));
        }

        if (id.negativeButtonResourceID != -1) {
            builder.setNegativeButton(id.negativeButtonResourceID, new OnClickNegativeListener(id));
        }

        // Every DialogId entry is non-cancelable, so the back key or an outside touch cannot close
        // it and the user must press a button.
        builder.setCancelable(id.isCancelable);

        mDialog = builder.createRotatableDialog();
        // Consume camera, focus and menu keys while the dialog is shown
        mDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes these keys so they do not reach the activity behind the
                // dialog; any other key passes on with false.
                if (keyCode == KeyEvent.KEYCODE_CAMERA
                        || keyCode == KeyEvent.KEYCODE_FOCUS
                        || keyCode == KeyEvent.KEYCODE_MENU) {
                    return true;
                }
                return false;
            }
        });

        // The dialog window gets the same full-screen flags as the activity so the system bars
        // stay hidden while it is shown.
        mDialog.addWindowFlags(WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN | WindowManager.LayoutParams.FLAG_FULLSCREEN);
        mDialog.show();
    }

    private void dismissDialog() {
        // Only a showing dialog is dismissed and the field cleared; a dialog that is not showing
        // stays referenced until the next one replaces it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    /**
     * Runs after either accept or decline, so the result is RESULT_OK in both cases; the choice
     * itself is already written to CameraProSetting by the caller.
     */
    private void setupCompleted() {
        final StoredSettings storedSettings = SettingsFactory.create(getApplicationContext(), null);
        storedSettings.getMessageSettings().setNeverShow(MessageType.CTA_DATA_CONSENT, true);
        storedSettings.getMessageSettings().save();
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Parses HTML and swaps each URLSpan for a CustomClickUrlSpan over the same range, so link
     * taps go through this activity. Empty text, or a parsed result that is not a
     * SpannableStringBuilder, falls through to a plain builder with no clickable links.
     */
    private SpannableStringBuilder getLinkText(String text) {
        if (!TextUtils.isEmpty(text)) {
            final Spanned spanned = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT);
            if (spanned instanceof SpannableStringBuilder) {
                final SpannableStringBuilder ssb = (SpannableStringBuilder) spanned;
                final Object[] spans = ssb.getSpans(0, ssb.length(), URLSpan.class);
                if (spans != null && spans.length != 0) {
                    for (final Object span : spans) {
                        final int start = ssb.getSpanStart(span);
                        final int end = ssb.getSpanEnd(span);
                        if (span instanceof URLSpan) {
                            final String url = ((URLSpan) span).getURL();
                            // The old span is removed first so its own click handler does not also
                            // fire on the same range.
                            ssb.removeSpan(span);
                            ssb.setSpan(this.new CustomClickUrlSpan(url), start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                return ssb;
            }
        }
        return new SpannableStringBuilder(text);
    }

    private boolean isKeyguardLocked() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        // A missing keyguard service counts as unlocked.
        return keyguardManager != null && keyguardManager.isKeyguardLocked();
    }

    private void dismissKeyguard() {
        KeyguardManager keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
        // No callback is passed; the caller shows the policy dialog again straight away so the
        // user can answer once unlocked.
        keyguardManager.requestDismissKeyguard(this, null);
    }

    /**
     * A URL containing "personal-data" opens the in-app personal-data dialog; any other URL is
     * sent out as an ACTION_VIEW intent, and a null URL is ignored.
     */
    private class CustomClickUrlSpan extends ClickableSpan {
        private String mUrl;

        public CustomClickUrlSpan(final String url) {
            mUrl = url;
        }

        @Override
        public void onClick(final View widget) {
            if (mUrl == null) {
                return;
            }
            if (mUrl.contains("personal-data")) {
                showConsentDialog(DialogId.CTA_PERSONAL_DATA);
                return ;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(mUrl));
            startActivity(intent);
        }
    }

    /**
     * Continue on the permission list and OK on the personal-data page both lead to the
     * privacy-policy dialog, which returns the user to where the link was tapped.
     */
    private class OnClickPositiveListener implements DialogInterface.OnClickListener {
        private DialogId mDialogId;

        public OnClickPositiveListener(DialogId id) {
            mDialogId = id;
        }

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            switch (mDialogId) {
                case CTA_PERMISSIONS:
                    // Don't break
                case CTA_PERSONAL_DATA:
                    showConsentDialog(DialogId.CTA_PRIVACY_POLICY);
                    break;
                case CTA_PRIVACY_POLICY:
                    // On the lock screen, tapping Accept only asks to dismiss the keyguard and
                    // shows the same dialog again; ACCEPT is stored on a tap made after unlocking.
                    if (isKeyguardLocked()) {
                        dismissKeyguard();
                        showConsentDialog(DialogId.CTA_PRIVACY_POLICY);
                    } else {
                        CameraProSetting.getInstance().set(CommonSettings.PRIVACY_POLICY,
                            PrivacyPolicy.ACCEPT);
                        setupCompleted();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Quit on the permission list ends with RESULT_CANCELED_BY_DIALOG_BUTTON and stores nothing.
     * Decline follows the same keyguard rule as Accept before storing DECLINE. CTA_PERSONAL_DATA
     * has no negative button and falls to default.
     */
    private class OnClickNegativeListener implements DialogInterface.OnClickListener {
        private DialogId mDialogId;

        public OnClickNegativeListener(DialogId id) {
            mDialogId = id;
        }

        @Override
        public void onClick(final DialogInterface dialog, final int which) {
            switch (mDialogId) {
                case CTA_PERMISSIONS:
                    setResult(DataConsentActivity.RESULT_CANCELED_BY_DIALOG_BUTTON);
                    finish();
                    break;
                case CTA_PRIVACY_POLICY:
                    if (isKeyguardLocked()) {
                        dismissKeyguard();
                        showConsentDialog(DialogId.CTA_PRIVACY_POLICY);
                    } else {
                        CameraProSetting.getInstance().set(CommonSettings.PRIVACY_POLICY,
                                PrivacyPolicy.DECLINE);
                        setupCompleted();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * One row per PermissionGroup entry in declaration order; every row is disabled so it cannot
     * be tapped, and every item id is 0.
     */
    private static class PermissionAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return PermissionGroup.values().length;
        }

        @Override
        public Object getItem(int position) {
            return PermissionGroup.values()[position];
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row view is reused, and a new one is inflated only when none is passed
            // in.
            if (convertView == null) {
                convertView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.list_item_permission, null);
            }

            final PermissionGroup permission = (PermissionGroup) getItem(position);
            final TextView name = (TextView) convertView.findViewById(R.id.name);
            final TextView description = (TextView) convertView.findViewById(R.id.description);

            // The name comes from the system label, or from an app string for the media groups,
            // while the description comes from the entry's own string resource.
            name.setText(permission.getPermissionGroupLabel(parent.getContext()));
            description.setText(permission.mPermissionDescriptionId);

            return convertView;
        }
    }

    /**
     * Each entry holds a title, a positive button resource, a negative button resource and a
     * cancelable flag; -1 marks a missing title or button.
     */
    private enum DialogId {
        CTA_PERMISSIONS(
            R.string.camera_strings_title_app_permissions_txt,
            R.string.camera_strings_button_continue_txt,
            R.string.camera_strings_button_quit_txt,
            false),
        CTA_PRIVACY_POLICY (
            R.string.camera_strings_privacy_policy_txt,
            R.string.camera_strings_term_of_use_accept_txt,
            R.string.camera_strings_term_of_use_decline_txt,
            false),
        CTA_PERSONAL_DATA (
            R.string.camera_strings_personal_data_txt,
            R.string.camera_strings_ok_txt,
            -1,
            false);

        final int titleResourceID;
        final int positiveButtonResourceID;
        final int negativeButtonResourceID;
        final boolean isCancelable;

        DialogId(final int titleResourceID, final int positiveButtonResourceID, final int negativeButtonResourceID, final boolean isCancelable) {
            this.titleResourceID = titleResourceID;
            this.positiveButtonResourceID = positiveButtonResourceID;
            this.negativeButtonResourceID = negativeButtonResourceID;
            this.isCancelable = isCancelable;
        }
    }

    /**
     * Each entry pairs a permission group name with the description shown under it; the two media
     * entries use literal group names and share the camera and microphone descriptions.
     */
    private enum PermissionGroup {
        // Camera
        CAMERA(Manifest.permission_group.CAMERA, R.string.camera_strings_runtime_permission_rationale_camera_txt),
        READ_IMAGES_VIDEOS("android.permission-group.READ_MEDIA_VISUAL", R.string.camera_strings_runtime_permission_rationale_camera_txt),
        // Microphone
        MICROPHONE(Manifest.permission_group.MICROPHONE, R.string.camera_strings_runtime_permission_rationale_microphone_txt),
        READ_AUDIO_SOUND("android.permission-group.READ_MEDIA_AURAL", R.string.camera_strings_runtime_permission_rationale_microphone_txt),
        // Storage
        STORAGE(Manifest.permission_group.STORAGE, R.string.camera_strings_runtime_permission_rationale_storage_cta_txt);

        String mPermissionName;
        int mPermissionDescriptionId;

        private PermissionGroup(String name, int descripionId){
            mPermissionName = name;
            mPermissionDescriptionId = descripionId;
        }

        /**
         * The two media groups take their labels from app strings; the others are looked up
         * through PackageManager. The result is an empty string when the group is not found or its
         * label is empty, so the row shows no name.
         */
        private String getPermissionGroupLabel(Context context) {
            if (CamLog.VERBOSE) {
                CamLog.d("getPermissionGroupLabel() start");
            }
            String temp = "";

            if (this == READ_IMAGES_VIDEOS) {
                temp = context.getString(R.string.camera_strings_runtime_permission_title_read_images_videos_txt);
            } else if (this == READ_AUDIO_SOUND) {
                temp = context.getString(R.string.camera_strings_runtime_permission_title_read_audio_sound_txt);
            } else {
                try {
                    PermissionGroupInfo info = context.getPackageManager()
                            .getPermissionGroupInfo(mPermissionName, PackageManager.GET_META_DATA);
                    if (info != null) {
                        CharSequence label = info.loadLabel(context.getPackageManager());
                        if (!TextUtils.isEmpty(label)) {
                            temp = label.toString();
                            if (CamLog.VERBOSE) {
                                CamLog.d("getPermissionGroupLabel label :" + mPermissionName);
                            }
                        }
                    }
                } catch (PackageManager.NameNotFoundException exception) {
                    // A lookup failure is logged and the empty label is returned rather than
                    // failing the row.
                    CamLog.e("getPermissionGroupLabel(): " + exception);
                }
            }
            if (CamLog.VERBOSE) {
                CamLog.d("getPermissionGroupLabel() end");
            }
            return temp;
        }
    }
}
