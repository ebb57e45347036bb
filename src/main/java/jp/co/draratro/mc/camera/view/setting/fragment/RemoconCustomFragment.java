/*
 * Shows the remote-button custom setting as one detail screen in a child fragment, built for the
 * current capturing mode and camera id. On creation it sets up the action bar, builds a
 * CameraSettingItemBuilder and places a BasicModeCameraSettingsImageDetailFragment in
 * content_frame. Between onResume and onPause it listens for the activity's detail-changed
 * callbacks and for Bluetooth state broadcasts. A changed value is written to CameraProSetting and
 * the child gets a freshly generated item. Bluetooth turning off pops the activity's back stack.
 */
package jp.co.draratro.mc.camera.view.setting.fragment;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.RemoconMenuActivity;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingAppearance;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.view.setting.ContextualSettingList;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItem;
import jp.co.draratro.mc.camera.view.setting.settingitem.CameraSettingItemBuilder;

public class RemoconCustomFragment extends Fragment {
    public static final String FRAGMENT_REMOCON_CUSTOM = "remocon_custom_fragment";

    private RemoconMenuActivity mRemoconMenuActivity;
    private Storage mStorage;
    private CameraSettingItemBuilder mCameraSettingItemBuilder = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        mRemoconMenuActivity = (RemoconMenuActivity) getActivity();
        mRemoconMenuActivity.getSupportActionBar().setTitle(R.string.ble_remote_control_c1_button_custom_title_txt);
        mRemoconMenuActivity.getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mRemoconMenuActivity.getSupportActionBar().setHomeAsUpIndicator(R.drawable.camera_common_back);

        View containerView = inflater.inflate(R.layout.fragment_remocon_custom, container, false);

        // mStorage must be set before the builder is created, because setUpSettingsItemBuilder
        // passes it to the builder.
        mStorage = ((CameraApplication) mRemoconMenuActivity.getApplication()).getStorage();

        // The builder must exist before showFragment, since getRemoconCustomSettingItem
        // dereferences mCameraSettingItemBuilder.
        setUpSettingsItemBuilder();
        showFragment();

        return containerView;
    }

    @Override
    public void onResume() {
        super.onResume();
        mRemoconMenuActivity.registerReceiver(mBluetoothStateChangedReceiver, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
        mRemoconMenuActivity.registerDetailChangedListener(mDetailChangedListener);
        updateSetting();
    }

    @Override
    public void onPause() {
        super.onPause();
        mRemoconMenuActivity.unregisterDetailChangedListener(mDetailChangedListener);
        mRemoconMenuActivity.unregisterReceiver(mBluetoothStateChangedReceiver);
    }

    private void showFragment() {
        CameraSettingsDetailFragment imageFragment = getImageDetailFragment(getRemoconCustomSettingItem());

        FragmentManager childFragmentManager = getChildFragmentManager();
        FragmentTransaction supportFragmentTransaction = childFragmentManager.beginTransaction();
        // The entry is named after the child's simple class name, and that same name is its tag,
        // which updateSetting looks up by literal string.
        supportFragmentTransaction.addToBackStack(imageFragment.getClass().getSimpleName());
        supportFragmentTransaction
                .replace(R.id.content_frame, imageFragment, imageFragment.getClass().getSimpleName());
        supportFragmentTransaction.commitAllowingStateLoss();
        // Running the transaction at once attaches the child before onResume, so updateSetting can
        // find it by tag right away.
        childFragmentManager.executePendingTransactions();
    }

    private CameraSettingsDetailFragment getImageDetailFragment(CameraSettingItem settingItem) {
        return BasicModeCameraSettingsImageDetailFragment.Companion.newInstance(settingItem);
    }

    private void setUpSettingsItemBuilder() {
        CameraProSetting settings = CameraProSetting.getInstance();
        CapturingMode mainMode = settings.get(CommonSettings.CAPTURING_MODE);
        CameraInfo.CameraId cameraId = settings.get(CommonSettings.CAMERA_ID);
        // Built from the stored capturing mode and camera id, so the item reflects the settings at
        // creation time; later mode or camera changes are not picked up here.
        ContextualSettingList contextualSettings = new ContextualSettingList(false);

        mCameraSettingItemBuilder = new CameraSettingItemBuilder(mRemoconMenuActivity, mainMode, cameraId, settings,
                mStorage, false, contextualSettings.get(mainMode, cameraId));
    }

    private CameraSettingItem getRemoconCustomSettingItem() {
        // Each call builds a new item from current settings, so the child always receives the
        // latest value rather than a cached one.
        return mCameraSettingItemBuilder.generateKeyItem(CommonSettings.REMOTE_BUTTON_CUSTOM,
                SettingAppearance.ENABLED, mStorage);
    }

    private <T> void onSettingValueChanged(SettingKey.Key<T> key, T newValue, SettingAppearance appearance) {
        if (CamLog.DEBUG)
            CamLog.d("onSettingValueChanged: key: " + key + ", value: " + newValue + ", appearance: " + appearance);

        CameraProSetting settings = CameraProSetting.getInstance();

        // Ignore if value is unchanged
        if (settings.get(key) == newValue) {
            return;
        }

        settings.set(key, newValue);
        updateSetting();
    }

    /**
     * Held in a final field so the same listener instance is passed to both register in onResume
     * and unregister in onPause.
     */
    private final RemoconMenuActivity.DetailChangedListener mDetailChangedListener = this::onSettingValueChanged;

    private void updateSetting() {
        // Returns null until showFragment has committed; the null check makes a refresh before
        // that a no-op.
        BasicModeCameraSettingsImageDetailFragment imageFragment = (BasicModeCameraSettingsImageDetailFragment) getChildFragmentManager().findFragmentByTag("BasicModeCameraSettingsImageDetailFragment");
        if (imageFragment != null) {
            imageFragment.onItemChanged(getRemoconCustomSettingItem());
        }
    }

    private BroadcastReceiver mBluetoothStateChangedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            final String action = intent.getAction();
            // A missing extra reads as 0, which is not STATE_OFF, so such an intent does nothing.
            final int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
            if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(action)) {
                if (BluetoothAdapter.STATE_OFF == state) {
                    // Pops the activity's back stack rather than the child stack, closing this
                    // screen when Bluetooth turns off.
                    mRemoconMenuActivity.getSupportFragmentManager().popBackStack();
                }
            }
        }
    };
}
