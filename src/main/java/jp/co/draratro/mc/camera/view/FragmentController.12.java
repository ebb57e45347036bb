package jp.co.draratro.mc.camera.view;
import android.preference.PreferenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.StorageStatusNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlip;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSound;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.idd.event.IddPhotoEvent;
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent;
import jp.co.draratro.mc.camera.idd.value.IddUserControl;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraProSettingChangedListener;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;

/**
 * Routes storage, exposure and setting-change notifications to the dialogs, the external display
 * fragment, the gesture shutter and the camera event listener.
 */
public class FragmentController implements PreferenceManager.OnActivityResultListener {
    private final CameraAccessor mCameraAccessor;
    private final Storage mStorage;
    private ExternalDisplayFragment mExternalDisplayFragment;
    private GestureShutter mGestureShutter;
    private final CameraActivity mActivity;
    private CameraEventListener mCameraEventNotifier;
    private final UserEventAcceptableChecker mUserEventAcceptChecker = new UserEventAcceptableChecker();


    /**
     * Static nested class, so it reaches the controller only through the reference passed in, not
     * through an implicit outer instance.
     */
    private static class StorageStateListenerImpl implements StorageStatusNotifier.StorageStateListener {
        /**
         * Dialogs dismissed once storage is AVAILABLE again. MEMORY_FULL_IN_BURST_MODE and
         * MEMORY_SD_UNAVAILABLE_FOR_CORRUPT are not listed, so an AVAILABLE event leaves them
         * open.
         */
        private static final List<DialogId> STORAGE_DIALOG_LIST = Arrays.asList(
                DialogId.MEMORY_FULL_PROPOSE_CHANGE_TO_INTERNAL,
                DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_INTERNAL,
                DialogId.MEMORY_FULL,
                DialogId.MEMORY_SD_UNAVAILABLE,
                DialogId.MEMORY_FULL_PROPOSE_CHANGE_TO_SD,
                DialogId.MEMORY_INTERNAL_UNAVAILABLE,
                DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_SD
        );
        private final FragmentController mController;

        StorageStateListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onStorageStateChanged(Storage.StorageType type, Storage.StorageState state, boolean isChangeable, boolean isBurstModeAvailable) {
            if (CamLog.VERBOSE) {
                CamLog.d("onStorageStateChanged: StorageType = " + type + ", StorageState = " + state + ", isChangeable = " + isChangeable);
            }

            // Face detection stops for every state except AVAILABLE, including FULL and READ_ONLY.
            if (state != Storage.StorageState.AVAILABLE) {
                mController.getViewFinderFragment(mController.getFragmentManager());
                mController.mCameraAccessor.stopFaceDetection();
            }
            // Gesture capture follows writability rather than AVAILABLE alone, so it is switched
            // on or off on every state event.
            mController.mGestureShutter.setEnabled(state.isWritable());
            // The listener is told before any dialog is shown or removed below.
            mController.mCameraEventNotifier.onStorageStateChanged(type, state);
            switch (state) {
                case AVAILABLE:
                    mController.removeDialogsInList(STORAGE_DIALOG_LIST);
                    break;
                case FULL:
                    // Burst mode is checked first, so a full store in burst mode shows only the
                    // burst dialog even when switching storage is possible.
                    if (isBurstModeAvailable) {
                        mController.showMessageDialog(DialogId.MEMORY_FULL_IN_BURST_MODE);
                    } else if (isChangeable) {
                        // Only INTERNAL and EXTERNAL_CARD have a proposal dialog. Any other type
                        // shows nothing here.
                        switch (type) {
                            case INTERNAL:
                                mController.showMessageDialog(DialogId.MEMORY_FULL_PROPOSE_CHANGE_TO_SD);
                                break;
                            case EXTERNAL_CARD:
                                mController.showMessageDialog(DialogId.MEMORY_FULL_PROPOSE_CHANGE_TO_INTERNAL);
                                break;
                        }
                    } else {
                        mController.showMessageDialog(DialogId.MEMORY_FULL);
                    }
                    break;
                // Unavailable, removed and read-only media share the same dialogs. The type picks
                // which storage the message offers or names.
                case UNAVAILABLE:
                case REMOVED:
                case READ_ONLY:
                    if (isChangeable) {
                        switch (type) {
                            case INTERNAL:
                                mController.showMessageDialog(DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_SD);
                                break;
                            case EXTERNAL_CARD:
                                mController.showMessageDialog(DialogId.MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_INTERNAL);
                                break;
                        }
                    } else {
                        switch (type) {
                            case INTERNAL:
                                mController.showMessageDialog(DialogId.MEMORY_INTERNAL_UNAVAILABLE);
                                break;
                            case EXTERNAL_CARD:
                                mController.showMessageDialog(DialogId.MEMORY_SD_UNAVAILABLE);
                                break;
                        }
                    }
                    break;
                // Corruption is reported only for the external card. A corrupt INTERNAL store
                // shows no dialog, though gesture capture and face detection are still updated
                // above.
                case CORRUPT:
                    switch (type) {
                        case EXTERNAL_CARD:
                            mController.showMessageDialog(DialogId.MEMORY_SD_UNAVAILABLE_FOR_CORRUPT);
                            break;
                    }
                    break;
            }
        }

        @Override
        public void onStorageSizeChanged(Storage.StorageType type, long size) {
            // Sizes reported for storage that is not the current save destination are dropped, so
            // the display always shows the remaining space of where files go.
            if (CameraProSetting.getInstance().get(CommonSettings.SAVE_DESTINATION).getType() == type) {
                mController.mExternalDisplayFragment.setStorageSize(size);
            }
        }

        @Override
        public void onRecordingFileSizeChanged(long size) {
            mController.mExternalDisplayFragment.setRecordingFileSize(size);
        }
    }

    private enum StartupAction {
        NONE,
        CAPTURE,
        RECORD
    }

    private static class SsIsoEvDetectListenerImpl implements CameraStatusNotifier.SsIsoEvDetectListener {
        private final FragmentController mController;

        SsIsoEvDetectListenerImpl(FragmentController controller) {
            mController = controller;
        }

        @Override
        public void onSsIsoEvDetected(long supportedSsCode, int isoNum, int evCompensation) {
            mController.mCameraEventNotifier.onSsIsoEvDetected(supportedSsCode, isoNum, evCompensation);
            IddPhotoEvent.Context.getEnv().setIso(Iso.getIsoFromIsoValue(isoNum).name());
        }
    }

    private class SettingChangedListenerImpl implements CameraProSettingChangedListener {

        @Override
        public <T> void onCommonSettingChanged(CommonSettings.Key<T> key, final T value) {
            // Changes made while paused or before the accessor exists are not applied here.
            // Nothing in this method replays them later.
            if (mCameraAccessor == null || isPaused()) {
                return;
            }

            // The keys are checked independently, not as an else-if chain, and each match posts
            // its own runnable ahead of the general notification at the end.
            if (CommonSettings.DISP_FLIP.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Relies on the DISP_FLIP key carrying a DisplayFlip value. Any other type
                        // throws ClassCastException on the UI thread.
                        mExternalDisplayFragment.flipContent((DisplayFlip) value);
                    }
                });
            }
            if (CommonSettings.SHUTTER_SOUND.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ShutterSound shutterSound = (ShutterSound) value;
                        mCameraAccessor.applyShutterSoundSetting(shutterSound.isShutterSoundEnabled(), shutterSound.isFocusSoundEnabled());
                    }
                });
            }
            if (CommonSettings.SAVE_DESTINATION.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The destination is read again when the runnable runs instead of using
                        // the captured value, so it reflects the latest setting even if changes
                        // queued up.
                        Storage.StorageType type = CameraProSetting.getInstance().get(CommonSettings.SAVE_DESTINATION).getType();
                        mExternalDisplayFragment.setStorageSize(mStorage.getRemainStorage(type));
                    }
                });
            }
            if (CommonSettings.STREAMING_CONNECT_MODE.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Any mode other than FACEBOOK destroys the Facebook client, so it is torn
                        // down even when switching between two non-Facebook modes.
                        if (CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE) == StreamingConnectMode.FACEBOOK) {
                            FacebookApi.INSTANCE.initialize(mActivity);
                        } else {
                            FacebookApi.INSTANCE.destroy();
                        }
                        new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CommonSettings.STREAMING_CONNECT_MODE)
                                .send();
                    }
                });
            }
            if (CommonSettings.RTMP_STREAM_URL.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Passes the setting value current when the runnable runs, which can
                        // differ from the value that triggered this call.
                        mCameraEventNotifier.onRtmpStreamUrlSettingChanged(
                                CameraProSetting.getInstance().get(CommonSettings.RTMP_STREAM_URL));
                    }
                });
            }
            if (CommonSettings.RTMP_STREAM_KEY.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraEventNotifier.onRtmpStreamKeySettingChanged(
                                CameraProSetting.getInstance().get(CommonSettings.RTMP_STREAM_KEY));
                    }
                });
            }
            if (CommonSettings.YOUTUBE_ACCOUNT.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraEventNotifier.onYoutubeAccountSettingChanged(
                                CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_ACCOUNT));
                    }
                });
            }
            if (CommonSettings.YOUTUBE_LIVE_EVENT.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraEventNotifier.onYoutubeLiveEventSettingChanged(
                                CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_EVENT));
                    }
                });
            }
            if (CommonSettings.YOUTUBE_LIVE_ID.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraEventNotifier.onYoutubeLiveIdSettingChanged(
                                CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_ID));
                    }
                });
            }
            if (CommonSettings.FACEBOOK_ACCOUNT.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraEventNotifier.onFacebookAccountSettingChanged(
                                CameraProSetting.getInstance().get(CommonSettings.FACEBOOK_ACCOUNT));
                    }
                });
            }
            if (CommonSettings.FACEBOOK_LIVE_SELECT.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mCameraEventNotifier.onFacebookLiveSelectSettingChanged(
                                CameraProSetting.getInstance().get(CommonSettings.FACEBOOK_LIVE_SELECT));
                    }
                });
            }
            if (CommonSettings.STREAMING_AUDIO_MUTE.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Reads the current setting on the UI thread so the mute indicator matches
                        // the stored value.
                        mExternalDisplayFragment.setMuteStatus(
                                CameraProSetting.getInstance().get(CommonSettings.STREAMING_AUDIO_MUTE).getBooleanValue());
                        new IddSettingEvent()
                                .changeLocation(IddUserControl.PREVIEW)
                                .setting(CommonSettings.STREAMING_AUDIO_MUTE)
                                .send();
                    }
                });
            }
            if (CommonSettings.LEVEL_CALIBRATION_OFFSET.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CommonSettings.LEVEL_CALIBRATION_OFFSET)
                                .send();
                    }
                });
            }
            if (CommonSettings.PRIVACY_POLICY.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CommonSettings.PRIVACY_POLICY)
                                .send();
                    }
                });
            }
            if (CommonSettings.SOFTWARE_LICENSE.equals(key)) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new IddSettingEvent()
                                .changeLocation(IddUserControl.MENU)
                                .setting(CommonSettings.SOFTWARE_LICENSE)
                                .send();
                    }
                });
            }

            // The holder is built on the calling thread at the moment of the change, before
            // posting, so it is a view of the settings at notification time.
            CameraSettingsHolder settings = CameraProSetting.getInstance().createCameraSettingsHolder();
            // Holds exactly one key per call. Several changes produce several notifications, not
            // one batched list.
            final List<String> changedKeyNames = new ArrayList<>();
            changedKeyNames.add(key.getName());
            // Every key, including those handled above, reaches onCameraSettingsChanged. Because
            // it is posted last, it runs after the key-specific runnables.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mCameraEventNotifier.onCameraSettingsChanged(settings, changedKeyNames);
                    // Recorded only after listeners have been notified, so the checker sees the
                    // change after the UI has reacted.
                    mUserEventAcceptChecker.occurEvent(UserEventKind.CAMERA_SETTING_CHANGED);
                }
            });
        }
    }
}
