/*
 * Runs the screen for pairing a new BLE remote control. onResume arms a two-minute timeout, then
 * either registers the device-state and key callbacks and starts pairing at once, or starts the
 * manager and leaves that registration to onBluetoothAvailable. A connection stores the
 * remote-control setting as ON. Timeout, Bluetooth loss, the problem link and a key press each
 * stop pairing and show one message dialog under a shared tag. Dismissing it returns through
 * onDismiss, which pops this fragment or opens the system Bluetooth settings, and onPause tears
 * everything down.
 */
package jp.co.draratro.mc.camera.view.setting.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.velnenor.camera.bleremotecontrol.RemoconManager;

import java.util.Timer;
import java.util.TimerTask;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl;
import jp.co.draratro.mc.camera.idd.event.IddCloseDialogEvent;
import jp.co.draratro.mc.camera.idd.event.IddDeviceConnectedEvent;
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent;
import jp.co.draratro.mc.camera.idd.event.IddRecordingEvent;
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent;
import jp.co.draratro.mc.camera.idd.value.IddAccessaryType;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;

/**
 * Dialog dismissals reach this fragment because SettingMessageDialogFragment collects fragments
 * implementing the dismiss listener in its onResume, but only when the hosting activity does not
 * implement that listener itself.
 */
public class RemoconPairFragment extends Fragment
        implements SettingMessageDialogFragment.OnMessageDialogDismissListener {

    public final static String FRAGMENT_REMOCON_PAIR = "remocon_pair_fragment";

    /**
     * Request code for the system Bluetooth settings screen; onActivityResult pops this fragment
     * on any result carrying it.
     */
    private final static int REQUEST_REMOTE_CONTROL_PROBLEM = 1000;
    /**
     * 120000 ms is two minutes; each touch on the layout restarts the countdown while it is armed.
     */
    private final static int REMOTE_CONTROL_PAIRING_TIMEOUT = 120000; // 2 * 60 * 1000
    private RemoconManager mRemoconManager;
    /**
     * Created with the fragment, so the click and touch listeners and onResume all share one
     * timer.
     */
    private PairTimeoutTimer mPairTimeoutTimer = new PairTimeoutTimer();
    private TextView mAnyProblemButton;

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // toolbar show
        AppCompatActivity activity = (AppCompatActivity) getActivity();
        activity.getSupportActionBar().setTitle(R.string.ble_remote_control_pair_new_controller_txt);
        activity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        activity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.camera_common_back);

        View view = inflater.inflate(R.layout.fragment_remocon_pair_layout, container, false);
        mAnyProblemButton = view.findViewById(R.id.any_problem);
        // Timer and pairing are stopped even when a dialog is already up, but the problem dialog
        // is shown and the setting written OFF only when no dialog is showing.
        mAnyProblemButton.setOnClickListener(clickedView -> {
            mPairTimeoutTimer.stop();
            mRemoconManager.stopPairing();
            if (!isDialogShowing()) {
                showDialog(DialogId.REMOTE_CONTROL_PROBLEM);
                updateSetting(RemoteControl.OFF);
            }
        });
        // Assigned after the click listener is set; that is fine because the listener can only run
        // after onCreateView returns.
        mRemoconManager = ((CameraApplication) activity.getApplication()).getRemoconManager();

        // touch event to refresh timer
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                mPairTimeoutTimer.restart();
                return false;
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        getActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);

        // Armed before pairing starts; start does nothing if a timer already exists, so a second
        // call never stacks timers.
        mPairTimeoutTimer.start();
        // register callback
        mRemoconManager.registerAvailbilityCallback(mBluetoothAvailabilityCallback);
        // When the manager is already running, the callbacks are registered here directly;
        // otherwise the same three steps happen in onBluetoothAvailable.
        if (mRemoconManager.isStarted()) {
            mRemoconManager.registerDeviceStateCallback(mDeviceStateCallback);
            mRemoconManager.registerKeyCallback(mKeyCallback);
            mRemoconManager.startPairing();
        } else {
            mRemoconManager.start();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        mPairTimeoutTimer.stop();
        // unregister callback and pause api
        mRemoconManager.registerAvailbilityCallback(null);
        mRemoconManager.registerDeviceStateCallback(null);
        mRemoconManager.registerKeyCallback(null);
        mRemoconManager.stopPairing();
        mRemoconManager.stop();

        // During a configuration change the dialog is kept so it survives the recreation; in every
        // other pause it is dismissed.
        if (!requireActivity().isChangingConfigurations()) {
            dismissDialog();
        }
        // Applies the ON or OFF values that updateSetting wrote while this screen was active.
        CameraProSetting.getInstance().apply();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_REMOTE_CONTROL_PROBLEM) {
            finishPairFragment();
        }
    }

    /**
     * Writes the remote-control value into the shared settings singleton; onPause later calls
     * apply on it.
     */
    private void updateSetting(RemoteControl value) {
        CameraProSetting.getInstance().set(CommonSettings.REMOTE_CONTROL, value);
    }

    /**
     * Availability callback, registered in onResume; onBluetoothAvailable repeats the registration
     * and pairing start that onResume does when the manager is already running.
     */
    private RemoconManager.AvailabilityCallback mBluetoothAvailabilityCallback = new RemoconManager.AvailabilityCallback() {
        @Override
        public void onBluetoothAvailable() {
            mRemoconManager.registerDeviceStateCallback(mDeviceStateCallback);
            mRemoconManager.registerKeyCallback(mKeyCallback);
            mRemoconManager.startPairing();
        }

        @Override
        public void onBluetoothUnavailable() {
            // we need disable remote control setting if BT is not available

            updateSetting(RemoteControl.OFF);
            mPairTimeoutTimer.stop();
            mRemoconManager.stopPairing();
            mRemoconManager.stop();
            // The setting is written OFF even when another dialog is already showing; only the
            // Bluetooth-off dialog itself is skipped.
            if (!isDialogShowing()) {
                showDialog(DialogId.REMOTE_CONTROL_BT_OFF);
            }
        }
    };

    /**
     * Disconnection only updates the connected flag for the photo, recording and streaming event
     * contexts; it does not change the setting or the timer.
     */
    private RemoconManager.DeviceStateCallback mDeviceStateCallback = new RemoconManager.DeviceStateCallback() {
        @Override
        public void onDisconnected() {
            //BEGIN [IDD]:add for idd
            IddPhotoEvent.Context.getEnv().setBtAccessaryConnected(false);
            IddRecordingEvent.Context.getEnv().setBtAccessaryConnected(false);
            IddStreamingFinishedEvent.Context.getEnv().setBtAccessaryConnected(false);
            //END [IDD]:add for idd
        }

        @Override
        public void onConnected() {
            updateSetting(RemoteControl.ON);
            // The timer stop is posted to the UI thread because stop changes window flags;
            // updateSetting is called directly on the callback's thread.
            getActivity().runOnUiThread(() -> mPairTimeoutTimer.stop());
            //BEGIN [IDD]:add for idd
            IddPhotoEvent.Context.getEnv().setBtAccessaryConnected(true);
            IddRecordingEvent.Context.getEnv().setBtAccessaryConnected(true);
            IddStreamingFinishedEvent.Context.getEnv().setBtAccessaryConnected(true);
            //END [IDD]:add for idd
            new IddDeviceConnectedEvent().accessary(IddAccessaryType.BT_COMMANDER).send();
        }
    };
    private RemoconManager.KeyCallback mKeyCallback = new RemoconManager.KeyCallback() {
        @Override
        public void onKeyDown(RemoconManager.BleRemoteKeyEvents keyCode, Integer deviceAddress) {

            // Key events are posted to the UI thread before the dialog is shown; a null key code
            // is ignored, and the isDialogShowing check keeps repeated presses to a single dialog.
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (null != keyCode && !isDialogShowing()) {
                        mPairTimeoutTimer.stop();
                        mRemoconManager.stopPairing();
                        showDialog(DialogId.REMOTE_CONTROL_ALREADY_PAIRED);
                    }
                }
            });
        }

        @Override
        public void onKeyUp(RemoconManager.BleRemoteKeyEvents keyCode, Integer deviceAddress) {
            // do nothing
        }
    };

    /**
     * Adds the dialog under the fixed tag that isDialogShowing and dismissDialog look up.
     * commitAllowingStateLoss lets it be added after state is saved, and
     * executePendingTransactions makes it findable immediately, so a check that runs straight
     * after sees it.
     */
    private void showDialog(DialogId dialogId) {
        MessageDialogRequest request = new MessageDialogRequest();
        request.mDialogId = dialogId;

        SettingMessageDialogFragment dialog = SettingMessageDialogFragment
                .newInstance(request, true);
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.add(dialog, "SettingMessageDialogFragment");
        transaction.commitAllowingStateLoss();
        manager.executePendingTransactions();
    }

    /**
     * True only when a fragment with the dialog tag exists and is set to show as a dialog.
     */
    private boolean isDialogShowing() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        if (null != manager) {
            DialogFragment dialog = (DialogFragment) manager.
                    findFragmentByTag("SettingMessageDialogFragment");
            return null != dialog && dialog.getShowsDialog();
        }
        return false;
    }

    private void dismissDialog() {
        FragmentManager manager = getActivity().getSupportFragmentManager();
        if (null != manager) {
            DialogFragment dialog = (DialogFragment) manager.
                    findFragmentByTag("SettingMessageDialogFragment");
            if (null != dialog && dialog.getShowsDialog()) {
                dialog.dismiss();
            }
        }
    }

    @Override
    public void onDismiss(MessageDialogRequest request, int which) {
        // Bluetooth-off, already-paired and timeout dismissals all leave the screen. For the
        // problem dialog, only the positive button opens Bluetooth settings; negative and cancel
        // (reported as BUTTON_NEUTRAL) leave at once.
        switch (request.mDialogId) {
            case REMOTE_CONTROL_BT_OFF:
            case REMOTE_CONTROL_ALREADY_PAIRED:
            case REMOTE_CONTROL_TIMEOUT:
                finishPairFragment();
                break;
            case REMOTE_CONTROL_PROBLEM:
                if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (getActivity() != null) {
                        // Leaving the screen is deferred until onActivityResult receives
                        // REQUEST_REMOTE_CONTROL_PROBLEM.
                        startActivityForResult(new android.content.Intent(
                                Settings.ACTION_BLUETOOTH_SETTINGS), REQUEST_REMOTE_CONTROL_PROBLEM);
                    }
                    break;
                }
                finishPairFragment();
                break;
            default:
                break;
        }

        // Sent for every dialog id, including ones this switch does not handle.
        new IddCloseDialogEvent(request.mDialogId).send();
    }

    /**
     * Pops only when this fragment's tag is in the manager and more than one back-stack entry
     * exists, so the last entry is never popped.
     */
    private void finishPairFragment() {
        if (getActivity() != null) {
            FragmentManager manager = getActivity().getSupportFragmentManager();
            if (manager.findFragmentByTag(RemoconPairFragment.FRAGMENT_REMOCON_PAIR) != null) {
                // pop this fragment off the back stack
                if (manager.getBackStackEntryCount() > 1) {
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            }
        }
    }

    /**
     * One-shot pairing timeout. mTimer and mIsTimeoutTimerEnabled always change together, and the
     * screen is kept on exactly while a timer is armed.
     */
    private class PairTimeoutTimer {
        private boolean mIsTimeoutTimerEnabled = false;
        private Timer mTimer;

        private PairTimeoutTimer() {

        }

        /**
         * Only an armed timer is restarted: touches after a timeout or a stop do not re-arm it,
         * and a restart resets the full two minutes.
         */
        private void restart() {
            if (!mIsTimeoutTimerEnabled) {
                return;
            }
            stop();
            start();
        }

        /**
         * Safe to call repeatedly; with no timer it leaves the flags and window untouched.
         */
        private void stop() {
            if (null != mTimer) {
                mTimer.cancel();
                mTimer.purge();
                mTimer = null;
                mIsTimeoutTimerEnabled = false;
                getActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }

        private void start() {
            if (null == mTimer) {
                mTimer = new Timer();
                // Scheduled once with no repeat period, so it fires at most one TimeoutTask per
                // start.
                mTimer.schedule(new TimeoutTask(), REMOTE_CONTROL_PAIRING_TIMEOUT);
                mIsTimeoutTimerEnabled = true;
                getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            }
        }

        /**
         * Runs on the Timer's background thread and hops to the UI thread, because stop changes
         * window flags and showDialog runs fragment transactions. The setting is written OFF only
         * when the timeout dialog is actually shown.
         */
        private class TimeoutTask extends TimerTask {
            @Override
            public void run() {
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        stop();
                        mRemoconManager.stopPairing();
                        if (!isDialogShowing()) {
                            showDialog(DialogId.REMOTE_CONTROL_TIMEOUT);
                            updateSetting(RemoteControl.OFF);
                        }
                    }
                });
            }
        }
    }
}
