/*
 * Shows the endurance-mode on/off switch in the remote control menu. Turning the switch on does
 * not write the setting; it shows a confirmation dialog, and onDismiss writes ON for the positive
 * button or pops this screen for any other. Turning it off writes OFF at once. Each accepted
 * change sends an IddSettingEvent. The switch listener and Bluetooth receiver exist only between
 * onResume and onPause. Bluetooth turning off sets remote control OFF and leaves the screen.
 */
package jp.co.draratro.mc.camera.view.setting.fragment;

import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.EnduranceMode;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl;
import jp.co.draratro.mc.camera.idd.event.IddCloseDialogEvent;
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent;
import jp.co.draratro.mc.camera.idd.value.IddSettingKey;
import jp.co.draratro.mc.camera.idd.value.IddUserControl;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;

/**
 * Receives dialog results through onDismiss from the SettingMessageDialogFragment created in
 * showDialog.
 */
public class RemoconEnduranceModeFragment extends Fragment implements SettingMessageDialogFragment.OnMessageDialogDismissListener {
    public static final String FRAGMENT_REMOCON_ENDURANCE_MODE = "remocon_endurance_mode_fragment";

    private CameraProSetting mSettings;
    private TextView mEnduranceMode;
    private Switch mSwitch;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(R.string.ble_remote_control_endurance_mode_txt);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.camera_common_back);

        // Inflate the layout for this fragment
        View containerView = inflater.inflate(R.layout.fragment_remocon_endurance_mode_layout, container, false);

        TextView description = (TextView) containerView.findViewById(R.id.description);
        CharSequence applicationLabel = containerView.getContext().getApplicationInfo().loadLabel(containerView.getContext().getPackageManager());
        // The app's label is substituted into the description text, so it follows the installed
        // label.
        description.setText(getString(R.string.ble_remote_control_endurance_mode_description_2_txt, applicationLabel));

        mSettings = CameraProSetting.getInstance();
        mEnduranceMode = (TextView) containerView.findViewById(R.id.endurance_mode_txt);
        mSwitch = (Switch) containerView.findViewById(R.id.switch_button);

        return containerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The switch is synced before its listener is attached, so this setChecked cannot open the
        // dialog or send an event.
        updateSettingView();

        getActivity().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_FULLSCREEN
                        | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        getActivity().registerReceiver(mBluetoothStateChangedReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        // switch
        mSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (isChecked) {
                // The switch already shows checked while the dialog is open; the setting stays
                // unchanged until onDismiss decides.
                showDialog(DialogId.ENDURANCE_MODE_TITLE_ATTENTION);
            } else {
                // Set off
                mSettings.set(CommonSettings.ENDURANCE_MODE, EnduranceMode.OFF);
                updateSettingView();
                new IddSettingEvent().settingKey(IddSettingKey.ENDURANCE_MODE).changeLocation(IddUserControl.MENU).send();
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Detached so setChecked calls while paused do not reach the listener.
        mSwitch.setOnCheckedChangeListener(null);
        getActivity().unregisterReceiver(mBluetoothStateChangedReceiver);
        // During a configuration change the dialog is left in place, so the pending confirmation
        // survives; otherwise it is dismissed.
        if (!requireActivity().isChangingConfigurations()) {
            dismissDialog();
        }
    }

    @Override
    public void onDismiss(MessageDialogRequest request, int which) {
        // Only the attention dialog changes state; other ids fall through and only the close event
        // below is sent.
        switch (request.mDialogId) {
            case ENDURANCE_MODE_TITLE_ATTENTION:
                if (which == Dialog.BUTTON_POSITIVE) {
                    // Set on
                    mSettings.set(CommonSettings.ENDURANCE_MODE, EnduranceMode.ON);
                    updateSettingView();
                    new IddSettingEvent().settingKey(IddSettingKey.ENDURANCE_MODE).changeLocation(IddUserControl.MENU).send();
                } else {
                    // Declining leaves the setting as it was and leaves the screen, rather than
                    // unchecking the switch.
                    finishEnduranceModeFragment();
                }
                break;
            default:
                break;
        }
        // Sent for every dismissed dialog, whichever button closed it.
        new IddCloseDialogEvent(request.mDialogId).send();
    }

    private void updateSettingView() {
        // Calling setChecked with the current state does not notify the listener, so refreshing
        // after a change cannot loop back into it.
        mSwitch.setChecked(mSettings.get(CommonSettings.ENDURANCE_MODE).getBooleanValue());
        mEnduranceMode.setText(mSettings.get(CommonSettings.ENDURANCE_MODE).getTextId());
    }

    private void finishEnduranceModeFragment() {
        if (getActivity() != null) {
            Fragment enduracneModeFragment = getActivity().getSupportFragmentManager().findFragmentByTag(FRAGMENT_REMOCON_ENDURANCE_MODE);
            // Pops only when a fragment is registered under this tag, so another screen is not
            // popped by mistake.
            if (enduracneModeFragment != null) {
                getActivity().getSupportFragmentManager().popBackStack();
            }
        }
    }

    private void showDialog(DialogId dialogId) {
        MessageDialogRequest request = new MessageDialogRequest();
        request.mDialogId = dialogId;
        SettingMessageDialogFragment fragment = SettingMessageDialogFragment.newInstance(request, true);
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // This tag is the one dismissDialog looks up.
        transaction.add(fragment, "SettingMessageDialogFragment");
        transaction.commitAllowingStateLoss();
        // Executing now attaches the dialog at once instead of on a later frame.
        fragmentManager.executePendingTransactions();
    }

    private void dismissDialog() {
        FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
        if (fragmentManager != null) {
            DialogFragment fragment = (DialogFragment) fragmentManager.findFragmentByTag("SettingMessageDialogFragment");
            // Dismisses only when the fragment is shown as a dialog.
            if (fragment != null && fragment.getShowsDialog()) {
                fragment.dismiss();
            }
        }
    }

    private BroadcastReceiver mBluetoothStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                if (BluetoothAdapter.STATE_OFF == state) {
                    // Remote control is switched off in settings before leaving, since Bluetooth
                    // is no longer available.
                    mSettings.set(CommonSettings.REMOTE_CONTROL, RemoteControl.OFF);
                    finishEnduranceModeFragment();
                }
            }
        }
    };
}
