/*
 * Shows the Bluetooth remote control menu, with a switch for the REMOTE_CONTROL setting and
 * entries that open the pairing, endurance mode and custom button screens. Each Bluetooth action
 * first checks runtime permissions, then asks the system to turn the adapter on, and resumes in
 * onRequestPermissionsResult or onActivityResult under the same request code. The switch listener,
 * a receiver for adapter state changes and the dialog callbacks all change the shared settings
 * singleton and then redraw through updateSettingView. The switch listener and receiver exist only
 * between onResume and onPause, and RemoconManager runs only while the endurance mode dialog is
 * open.
 */
package jp.co.draratro.mc.camera.view.setting.fragment;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velnenor.camera.bleremotecontrol.RemoconManager;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.RemoconMenuActivity;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl;
import jp.co.draratro.mc.camera.idd.event.IddCloseDialogEvent;
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent;
import jp.co.draratro.mc.camera.idd.value.IddUserControl;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.CommonUtility;
import jp.co.draratro.mc.camera.util.PermissionsUtil;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;

/**
 * The two listener interfaces receive the open and dismiss events of message dialogs; onOpen and
 * onDismiss use them to start and stop RemoconManager and to leave for the app settings screen.
 */
public class RemoconMenuFragment extends Fragment implements SettingMessageDialogFragment.OnMessageDialogOpenListener, SettingMessageDialogFragment.OnMessageDialogDismissListener {
    public static final String FRAGMENT_REMOCON_MENU = "remocon_menu_fragment";
    /**
     * The permission codes double as activity request codes, because the TO_CONNECT_NEARLY_DEVICES
     * dialog passes them to startActivityForResult, so onActivityResult handles all four.
     */
    private static final int REQUEST_REMOTE_CONTROL_SWITCH = 1000;
    private static final int REQUEST_PAIR_NEW_CONTROLLER = 1001;
    private static final int REQUEST_BLUETOOTH_PERMISSIONS_SWITCH = 1002;
    private static final int REQUEST_BLUETOOTH_PERMISSIONS_PAIR_NEW_CONTROLLER = 1003;
    /**
     * Both permissions must be granted before any switch or pairing action goes ahead;
     * PermissionsUtil checks them together.
     */
    public static final String[] BLUETOOTH_PERMISSIONS = {
        Manifest.permission.BLUETOOTH_CONNECT,
        Manifest.permission.BLUETOOTH_ADVERTISE
    };

    /**
     * Set by casting getActivity() in onCreateView; it supplies the fragment manager, the receiver
     * registration and the context for permission checks.
     */
    private RemoconMenuActivity mRemoconMenuActivity;
    private Switch mSwitch;
    private TextView mPairNewController;
    private LinearLayout mEnduranceModeLayout;
    private LinearLayout mEnduranceModeTextLayout;
    private TextView mEnduranceMode;
    private TextView mCustomButton;

    private CameraProSetting mSettings;

    /**
     * Taken from the application object; it is started only while the endurance mode dialog is
     * open, and onPause and onDismiss stop it.
     */
    private RemoconManager mRemoconManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_remocon_layout, container, false);
        TextView textView = view.findViewById(R.id.description);
        PackageManager packageManager = view.getContext().getPackageManager();
        // The app's label is put into the description string, so the text names the installed app.
        CharSequence sequence = view.getContext().getApplicationInfo().loadLabel(packageManager);
        textView.setText(getString(R.string.ble_remote_control_description_txt, sequence));

        mSwitch = view.findViewById(R.id.switch_button);
        mPairNewController = view.findViewById(R.id.pair_new_controller);
        mEnduranceModeLayout = view.findViewById(R.id.endurance_mode_layout);
        mEnduranceModeTextLayout = view.findViewById(R.id.endurance_mode);
        mEnduranceMode = view.findViewById(R.id.endurance_mode_txt);
        mCustomButton = view.findViewById(R.id.custom_button);

        mSettings = CameraProSetting.getInstance();

        // The cast throws ClassCastException if the fragment is hosted by any other activity type.
        mRemoconMenuActivity = (RemoconMenuActivity) getActivity();

        // Pairing runs in three steps: request permissions, then have the adapter enabled, then
        // open the pairing screen; each step re-enters through a callback.
        mPairNewController.setOnClickListener(v -> {
            if (!PermissionsUtil.arePermissionsGranted(mRemoconMenuActivity, BLUETOOTH_PERMISSIONS)) {
                requestPermissions(BLUETOOTH_PERMISSIONS, REQUEST_BLUETOOTH_PERMISSIONS_PAIR_NEW_CONTROLLER);
            } else {
                requestPairNewConroller();
            }
        });

        mRemoconManager = ((CameraApplication) mRemoconMenuActivity.getApplication()).getRemoconManager();

        if (!CommonUtility.isEnduranceModeAvailable(view.getContext())) {
            // When endurance mode is unavailable no click listener is attached, so none of the
            // endurance dialogs can come from this entry.
            mEnduranceModeLayout.setVisibility(View.GONE); // Hide whole layout
        } else {
            // The checks run in order: remote control off asks the user to enable it, endurance
            // mode off opens the dialog that scans for a controller, and only with both on does
            // the endurance screen open directly.
            mEnduranceModeTextLayout.setOnClickListener(v -> {
                    if (!mSettings.get(CommonSettings.REMOTE_CONTROL).getBooleanValue()) {
                        showDialog(DialogId.ENDURANCE_MODE_ENABLE_REMOTE);
                    } else if (!mSettings.get(CommonSettings.ENDURANCE_MODE).getBooleanValue()) {
                        showDialog(DialogId.ENDURANCE_MODE_TO_USE_REMOTE);
                    } else {
                        enduranceMode();
                    }
            });
        }

        mCustomButton.setOnClickListener(v -> {
            // The custom button shows the same enable-remote dialog as the endurance entry; the
            // dimmed alpha alone does not block clicks.
            if (!mSettings.get(CommonSettings.REMOTE_CONTROL).getBooleanValue()) {
                showDialog(DialogId.ENDURANCE_MODE_ENABLE_REMOTE);
            } else {
                FragmentTransaction transaction = mRemoconMenuActivity.getSupportFragmentManager().beginTransaction();
                transaction.replace(R.id.content_frame, new RemoconCustomFragment(), "remocon_custom_fragment");
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        mRemoconMenuActivity.getSupportActionBar().setTitle(R.string.ble_remote_control_title_txt);
        mRemoconMenuActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mRemoconMenuActivity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.camera_common_back);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Permissions or the adapter may have been switched off while the fragment was away, so
        // the setting is forced OFF before the view is drawn.
        if (!PermissionsUtil.arePermissionsGranted(mRemoconMenuActivity, BLUETOOTH_PERMISSIONS)
                || !BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            updateSetting(RemoteControl.OFF);
        }

        mRemoconMenuActivity.registerReceiver(mBluetoothStateChangedReceiver,
                new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        // The view is refreshed before the listener is attached, so the programmatic setChecked
        // here cannot start a permission request or an enable prompt.
        updateSettingView();

        // Turning on goes through permissions and adapter enabling before the setting is written;
        // turning off writes OFF at once.
        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                if (!PermissionsUtil.arePermissionsGranted(mRemoconMenuActivity, BLUETOOTH_PERMISSIONS)) {
                    requestPermissions(BLUETOOTH_PERMISSIONS, REQUEST_BLUETOOTH_PERMISSIONS_SWITCH);
                } else {
                    requestRemoteControlSwitch();
                }
            } else {
                updateSetting(RemoteControl.OFF);
                updateSettingView();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();

        // The listener is detached first so later view changes do not act on the setting; the
        // receiver is unregistered to match its registration in onResume.
        mSwitch.setOnCheckedChangeListener(null);
        mRemoconMenuActivity.unregisterReceiver(mBluetoothStateChangedReceiver);

        // Clears both callbacks and stops the manager in case the endurance dialog left a scan
        // running.
        mRemoconManager.registerAvailbilityCallback(null);
        mRemoconManager.registerDeviceStateCallback(null);
        mRemoconManager.stop();

        // A dialog survives a configuration change such as rotation; otherwise it is dismissed
        // when the screen leaves.
        if (!requireActivity().isChangingConfigurations()) {
            dismissDialog();
        }
    }

    private void requestPairNewConroller() {
        // With the adapter off, the system enable prompt is shown; onActivityResult calls this
        // method again on RESULT_OK, and that time it reaches pairRemocon.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            try {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, REQUEST_PAIR_NEW_CONTROLLER);
            } catch (SecurityException e) {
                // Failing to show the enable prompt closes the whole menu activity instead of
                // leaving the user on a screen that cannot proceed.
                CamLog.d("Failed by SecurityException: ", e);
                mRemoconMenuActivity.finish();
            }
        } else {
            pairRemocon();
        }
    }

    private void requestRemoteControlSwitch() {
        // Same flow as pairing, but the final step writes ON and redraws the switch.
        if (!BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            try {
                Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                startActivityForResult(intent, REQUEST_REMOTE_CONTROL_SWITCH);
            } catch (SecurityException e) {
                CamLog.d("Failed by SecurityException: ", e);
                mRemoconMenuActivity.finish();
            }
        } else {
            updateSetting(RemoteControl.ON);
            updateSettingView();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Missing permissions show a dialog for every request code; the code is stored as a dialog
        // option so the app settings screen can be launched under it later.
        if (!PermissionsUtil.arePermissionsGranted(mRemoconMenuActivity, BLUETOOTH_PERMISSIONS)) {
            showDialog(DialogId.TO_CONNECT_NEARLY_DEVICES, requestCode);
        } else if (requestCode == REQUEST_BLUETOOTH_PERMISSIONS_SWITCH) {
            requestRemoteControlSwitch();
        } else if (requestCode == REQUEST_BLUETOOTH_PERMISSIONS_PAIR_NEW_CONTROLLER) {
            requestPairNewConroller();
        }
    }

    @Override
    public void onOpen(MessageDialogRequest request) {
        // Only the endurance dialog starts the manager; once Bluetooth is available the device
        // state callback is registered, and a connection opens the endurance screen.
        if (request.mDialogId == DialogId.ENDURANCE_MODE_TO_USE_REMOTE) {
            mRemoconManager.registerAvailbilityCallback(mBluetoothAvailabilityCallback);
            mRemoconManager.start();
        }
    }

    @Override
    public void onDismiss(MessageDialogRequest request, int which) {
        switch (request.mDialogId) {
            case ENDURANCE_MODE_TO_USE_REMOTE:
                mRemoconManager.registerAvailbilityCallback(null);
                mRemoconManager.registerDeviceStateCallback(null);
                mRemoconManager.stop();
                break;
            case TO_CONNECT_NEARLY_DEVICES:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.parse("package:" + getActivity().getPackageName()));
                    try {
                        // mOptions[0] is the request code stored by onRequestPermissionsResult, so
                        // returning from app settings lands in the matching permission case of
                        // onActivityResult.
                        startActivityForResult(intent, (Integer) request.mOptions[0]);
                    } catch (ActivityNotFoundException e) {
                        CamLog.d("onDismiss() launch ApplicationSettings: failed.", e);
                    }
                }
                break;
            default:
                break;
        }
        // A close event is sent for every dialog id, including ones the switch ignores.
        new IddCloseDialogEvent(request.mDialogId).send();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_REMOTE_CONTROL_SWITCH:
                // RESULT_OK means the user agreed to enable Bluetooth; the permissions are checked
                // again because they could have been revoked in the meantime, and the method
                // called next re-checks the adapter.
                if (resultCode == Activity.RESULT_OK && PermissionsUtil.arePermissionsGranted(mRemoconMenuActivity, BLUETOOTH_PERMISSIONS)) {
                    requestRemoteControlSwitch();
                }
                break;

            case REQUEST_PAIR_NEW_CONTROLLER:
                if (resultCode == Activity.RESULT_OK && PermissionsUtil.arePermissionsGranted(mRemoconMenuActivity, BLUETOOTH_PERMISSIONS)) {
                    requestPairNewConroller();
                }
                break;

            // These codes come back from the app settings screen, whose result code carries no
            // meaning here, so only the permission state decides whether to continue.
            case REQUEST_BLUETOOTH_PERMISSIONS_SWITCH:
                if (PermissionsUtil.arePermissionsGranted(mRemoconMenuActivity, BLUETOOTH_PERMISSIONS)) {
                    requestRemoteControlSwitch();
                }
                break;

            case REQUEST_BLUETOOTH_PERMISSIONS_PAIR_NEW_CONTROLLER:
                if (PermissionsUtil.arePermissionsGranted(mRemoconMenuActivity, BLUETOOTH_PERMISSIONS)) {
                    requestPairNewConroller();
                }
                break;

            default:
                break;
        }
    }

    private void pairRemocon() {
        FragmentTransaction transaction = mRemoconMenuActivity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, new RemoconPairFragment(), "remocon_pair_fragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void enduranceMode() {
        FragmentTransaction transaction = mRemoconMenuActivity.getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.content_frame, new RemoconEnduranceModeFragment(), "remocon_endurance_mode_fragment");
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private void updateSetting(final jp.co.draratro.mc.camera.configuration.parameters.RemoteControl model) {
        // The value is written, applied and logged only when it differs, so repeated OFF calls
        // from onResume and the receiver produce no duplicate events; for example, current ON with
        // model OFF writes and logs, while current OFF with model OFF does nothing.
        if (mSettings.get(CommonSettings.REMOTE_CONTROL) != model) {
            new IddSettingEvent().setting(CommonSettings.REMOTE_CONTROL).changeLocation(IddUserControl.MENU).send();
            mSettings.set(CommonSettings.REMOTE_CONTROL, model);
            mSettings.apply();
        }
    }

    private void updateSettingView() {
        boolean isRemconOn = mSettings.get(CommonSettings.REMOTE_CONTROL).getBooleanValue();
        mSwitch.setChecked(isRemconOn);

        // With remote control off the dependent entries are dimmed to 0.4 alpha but stay
        // clickable, and their handlers then show the enable-remote dialog.
        if (isRemconOn) {
            mEnduranceModeTextLayout.setAlpha(1f);
            mCustomButton.setAlpha(1f);
        } else {
            mEnduranceModeTextLayout.setAlpha(0.4f);
            mCustomButton.setAlpha(0.4f);
        }

        mEnduranceMode.setText(mSettings.get(CommonSettings.ENDURANCE_MODE).getTextId());
    }

    private void showDialog(DialogId dialogId, Object... options) {
        // Only one dialog is shown at a time; a request made while any dialog is up is dropped,
        // including its options.
        if (isDialogShowing()) {
            return;
        }

        MessageDialogRequest messageDialogRequest = new MessageDialogRequest();
        messageDialogRequest.mDialogId = dialogId;
        messageDialogRequest.mOptions = options;

        SettingMessageDialogFragment dialogFragment = SettingMessageDialogFragment.newInstance(messageDialogRequest, true);
        FragmentManager fragmentManager = mRemoconMenuActivity.getSupportFragmentManager();

        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(dialogFragment, "SettingMessageDialogFragment");
        // The commit tolerates a saved state, and executing pending transactions at once makes the
        // dialog findable by tag straight away, so isDialogShowing sees it on the next call.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    private BroadcastReceiver mBluetoothStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // A missing extra gives 0, which is not STATE_OFF, so only a real turn-off broadcast
            // resets the setting.
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action) && BluetoothAdapter.STATE_OFF == state) {
                // An open dialog is closed only when remote control was on; the setting is then
                // forced OFF and the switch redrawn.
                if (mSettings.get(CommonSettings.REMOTE_CONTROL).getBooleanValue()) {
                    dismissDialog();
                }
                updateSetting(RemoteControl.OFF);
                updateSettingView();
            }
        }
    };

    private boolean isDialogShowing() {
        FragmentManager fragmentManager = mRemoconMenuActivity.getSupportFragmentManager();
        if (fragmentManager != null) {
            // Two tags count as a showing dialog, but dismissDialog closes only the message
            // dialog.
            DialogFragment loadingDialog = (DialogFragment) fragmentManager.findFragmentByTag("CameraSettingsDialogFragment");
            DialogFragment messageDialog = (DialogFragment) fragmentManager.findFragmentByTag("SettingMessageDialogFragment");
            if ((loadingDialog != null && loadingDialog.getShowsDialog())
                    || (messageDialog != null && messageDialog.getShowsDialog())) {
                return true;
            }
        }
        return false;
    }

    private void dismissDialog() {
        FragmentManager fragmentManager = mRemoconMenuActivity.getSupportFragmentManager();
        if (fragmentManager != null) {
            DialogFragment messageDialog = (DialogFragment) fragmentManager
                    .findFragmentByTag("SettingMessageDialogFragment");
            if (messageDialog != null && messageDialog.getShowsDialog()) {
                messageDialog.dismiss();
            }
        }
    }

    private RemoconManager.AvailabilityCallback mBluetoothAvailabilityCallback = new RemoconManager.AvailabilityCallback() {
        @Override
        public void onBluetoothAvailable() {
            // Device state updates are listened for only once Bluetooth is reported available;
            // loss of Bluetooth clears them and stops the manager.
            mRemoconManager.registerDeviceStateCallback(mRemoconStateCallback);
        }

        @Override
        public void onBluetoothUnavailable() {
            mRemoconManager.registerDeviceStateCallback(null);
            mRemoconManager.stop();
        }
    };

    private RemoconManager.DeviceStateCallback mRemoconStateCallback = new RemoconManager.DeviceStateCallback() {
        @Override
        public void onConnected() {
            // A controller connecting while the endurance dialog is open goes straight to the
            // endurance mode screen.
            enduranceMode();
        }

        @Override
        public void onDisconnected() {
            // No-Op
        }
    };
}
