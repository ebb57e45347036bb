package jp.co.draratro.mc.camera.view;
import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CreateYouTubeLiveEventActivity;
import jp.co.draratro.mc.camera.LaunchTrigger;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookGroupId;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveType;
import jp.co.draratro.mc.camera.configuration.parameters.FacebookLiveVideoId;
import jp.co.draratro.mc.camera.configuration.parameters.Geotag;
import jp.co.draratro.mc.camera.configuration.parameters.StreamingConnectMode;
import jp.co.draratro.mc.camera.configuration.parameters.YouTubeLiveChatIdKey;
import jp.co.draratro.mc.camera.configuration.parameters.YouTubeStreamIdKey;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAccount;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAuthorizationState;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveEvent;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeLiveId;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeStreamKey;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeStreamUrl;
import jp.co.draratro.mc.camera.controller.launcher.ApplicationLauncher;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.idd.event.IddContext;
import jp.co.draratro.mc.camera.idd.event.IddLaunchEvent;
import jp.co.draratro.mc.camera.idd.event.IddSettingEvent;
import jp.co.draratro.mc.camera.idd.event.IddStreamingFinishedEvent;
import jp.co.draratro.mc.camera.idd.value.IddMode;
import jp.co.draratro.mc.camera.idd.value.IddUserControl;
import jp.co.draratro.mc.camera.qrdetection.QrDetectionResult;
import jp.co.draratro.mc.camera.rtmp.ErrCode;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveDataHolder;
import jp.co.draratro.mc.camera.rtmp.YouTubeEventData;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatBanCallback;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatBanData;
import jp.co.draratro.mc.camera.rtmp.YouTubeLiveChatBanTask;
import jp.co.draratro.mc.camera.rtmp.YouTubeStreamingDataManager;
import jp.co.draratro.mc.camera.rtmp.YoutubeDataCallback;
import jp.co.draratro.mc.camera.rtmp.YoutubeDetailDataThread;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.MessageSettings;
import jp.co.draratro.mc.camera.setting.MessageType;
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker;
import jp.co.draratro.mc.camera.subdisplay.UsbConnectionManager;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.ThreadUtil;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;

/**
 * Handles the results of message dialog buttons: settings changes, streaming start and stop,
 * YouTube and Facebook selection, and add-on launches.
 */
public class FragmentController implements PreferenceManager.OnActivityResultListener {
	
	private final CameraActivity mActivity;
	private final CameraAccessor mCameraAccessor;
	private UsbConnectionManager mUsbConnectionManager;
	private final MessageSettings mMessageSettings;
	private final MessageDialogController mMessageDialogController;
	private QrDetectionResult mQrDetectionResult;
	private SettingAppearanceChecker mSettingAppearanceChecker = new SettingAppearanceChecker(CameraProSetting.getInstance());
	
	private Future mYoutubeDetailDataFuture = null;
	private Future mYoutubeLiveChatBanFuture = null;
	private boolean mIsRestartYoutubeStreaming = false;


	/**
	 * Positive-button actions, keyed by the dialog that was clicked. Dialog IDs not listed here do
	 * nothing.
	 */
	private class MessageDialogOnClickPositiveListenerImpl implements MessageDialogController.MessageDialogOnClickListener {
        @Override
        public void onClick(final MessageDialogRequest request) {
            switch (request.mDialogId) {
                case MEMORY_FULL_PROPOSE_CHANGE_TO_INTERNAL:
                case MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_INTERNAL:
                case MEMORY_FULL_PROPOSE_CHANGE_TO_SD:
                case MEMORY_UNAVAILABLE_PROPOSE_CHANGE_TO_SD: {
                    final boolean expand = true;
                    launchCameraSettings(expand, CommonSettings.SAVE_DESTINATION);
                    break;
                }

                case CONNECT_WIFI_SETTING: {
                    ApplicationLauncher.launchWifiSetting(mActivity);
                    break;
                }

                case APPLICATION_NOTIFICATION_NETWORK: {
                    mQrDetectionResult.handleWifiResult();
                    break;
                }

                case LOCATION_SERVICE_DISABLE_ON_LAUNCH: {
                    // Geotag is turned on before the user is sent to location settings. Declining
                    // takes the updateLocation path instead.
                    CameraProSetting.getInstance().set(CommonSettings.GEOTAG, Geotag.ON);
                    ApplicationLauncher.launchLocationSourceSettings(mActivity);
                    break;
                }

                case SHUTTER_SPEED_FOCUS_GUIDE: {
                    // Both buttons set never-show for this guide. Only the positive button also
                    // opens the focus display setting.
                    mMessageSettings.setNeverShow(MessageType.SHUTTER_SPEED_FOCUS_GUIDE, true);
                    mMessageSettings.save();
                    final boolean expandPositive = false;
                    launchCameraSettings(expandPositive, CameraSettings.BASIC_MODE_FOCUS_DISPLAY);
                    break;
                }

                case PREPARE_STREAMING: {
                    final DialogId dialogId = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.NETWORK_USAGE);
                    // A network-usage restriction takes precedence. The restriction dialog
                    // replaces this one, and no stream is started.
                    if (dialogId != DialogId.DLG_INVALID) {
                        clearMessageDialog();
                        showMessageDialog(dialogId);
                    } else {
                        // The mute count is reset before any of the three streaming paths starts,
                        // so each stream counts from 0.
                        IddStreamingFinishedEvent.Context.getEnv().setMuteCount(0);
                        if (CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE) == StreamingConnectMode.FACEBOOK) {
                            startFacebookLive();
                        } else if (CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE) == StreamingConnectMode.YOUTUBE) {
                            checkYouTubeLiveEventStatus();
                        }else {
                            prepareRecording();
                            startRecording();
                        }
                    }
                    break;
                }

                case SELECT_YOUTUBE_EVENT:
                    // The URL dialogs are removed before the event is created or fetched.
                    final List<DialogId> mDialogIds = new ArrayList();
                    mDialogIds.add(DialogId.YOUTUBE_LIVE_URL);
                    mDialogIds.add(DialogId.YOUTUBE_LIVE_URL_DISABLED);
                    removeDialogsInList(mDialogIds);

                    final YouTubeStreamingDataManager dataManager = YouTubeStreamingDataManager.Companion.getInstance(mActivity);
                    // The add-new-event flag is reset before the activity starts, so it applies to
                    // one click only. The result for request code 35 comes back to this controller
                    // as an OnActivityResultListener.
                    if (dataManager.getAddNewEvent()){
                        dataManager.setAddNewEvent(false);
                        Intent intent = new Intent(mActivity, CreateYouTubeLiveEventActivity.class);
                        mActivity.startActivityForResult(intent, 35, FragmentController.this);
                    } else {
                        showMessageDialog(DialogId.GET_YOUTUBE_LIVE_EVENT_PROCESSING);

                        final YoutubeDataCallback callback = new YoutubeDataCallback() {
                            @Override
                            public void onSuccess() {
                                final List<DialogId> mIds = new ArrayList();
                                mIds.add(DialogId.GET_YOUTUBE_LIVE_EVENT_PROCESSING);
                                // This callback runs off the UI thread. If the processing dialog
                                // is no longer showing, the user has cancelled it, so nothing is
                                // saved and no dialog is changed.
                                if (!mMessageDialogController.isCurrentDialogInList(mIds)) {
                                    return;
                                }

                                final YouTubeEventData selectedEvent = dataManager.getSelectEvent();
                                // Every field falls back to its setting's default, so a null from
                                // the event data is never written into CameraProSetting.
                                final String mSelectedEventTitle = selectedEvent.getTitle() != null ? selectedEvent.getTitle() : YoutubeLiveEvent.getDefaultValue();
                                final String mSelectedEventStreamUrl = selectedEvent.getRtmpsIngestionAddress() != null ? selectedEvent.getRtmpsIngestionAddress() : YoutubeStreamUrl.getDefaultValue();
                                final String mSelectedEventStreamKey = selectedEvent.getStreamKeyName() != null ? selectedEvent.getStreamKeyName() : YoutubeStreamKey.getDefaultValue();
                                final String mSelectedEventStreamIdKey = selectedEvent.getStreamId() != null ? selectedEvent.getStreamId() : YouTubeStreamIdKey.getDefaultValue();
                                final String mSelectedEventLiveChatId = selectedEvent.getLiveChatId() != null ? selectedEvent.getLiveChatId() : YouTubeLiveChatIdKey.getDefaultValue();
                                final String mSelectedEventId = selectedEvent.getLiveId() != null ? selectedEvent.getLiveId() : YoutubeLiveId.getDefaultValue();
                                CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_EVENT, mSelectedEventTitle);
                                CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_URL, mSelectedEventStreamUrl);
                                CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_KEY, mSelectedEventStreamKey);
                                CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_ID_KEY, mSelectedEventStreamIdKey);
                                CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_CHAT_ID_KEY,  mSelectedEventLiveChatId);
                                CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_ID, mSelectedEventId);

                                // Dialog work is posted to the UI thread, while the settings above
                                // are written on the callback's own thread.
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        clearMessageDialog();
                                        onDialogClosed(DialogId.GET_YOUTUBE_LIVE_EVENT_PROCESSING);
                                        // The restart flag is used once. It is cleared after
                                        // PREPARE_STREAMING is shown again, so later event
                                        // selections do not restart streaming.
                                        if (mIsRestartYoutubeStreaming) {
                                            showMessageDialog(DialogId.PREPARE_STREAMING);
                                            mIsRestartYoutubeStreaming = false;
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onFailure(ErrCode errCode) {
                                // ERROR_INCOMPATIBLE and ERROR_AUTH each get their own dialog. Any
                                // other error code, or a null one, falls through to the generic
                                // retrieve-failure dialog.
                                DialogId failureDialog =
                                        errCode == ErrCode.ERROR_INCOMPATIBLE ? DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_NOT_SUPPORTED :
                                                errCode == ErrCode.ERROR_AUTH ? DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED : DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_RETRIEVE;
                                final List<DialogId> mIds = new ArrayList();
                                mIds.add(DialogId.GET_YOUTUBE_LIVE_EVENT_PROCESSING);

                                if (!mMessageDialogController.isCurrentDialogInList(mIds)) {
                                    return;
                                }

                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        clearMessageDialog();
                                        showMessageDialog(failureDialog);
                                    }
                                });
                            }
                        };
                        cancelYoutubeAuthFuture();
                        final YoutubeDetailDataThread thread = new YoutubeDetailDataThread(mActivity , callback);
                        // A new executor is built for each request. The future is kept so that the
                        // negative button on the processing dialog can cancel this fetch.
                        mYoutubeDetailDataFuture = ThreadUtil.buildExecutor("AsyncAct", 10).submit(thread);
                    }
                    break;

                case DUE_TO_YOUTUBE_LIVE_EVENT_ALREADY_COMPLETE:
                    final boolean isAddNewEvent = false;
                    setYoutubeLiveEvent(isAddNewEvent);
                    break;

                case DUE_TO_STREAMING_SETTING_NOT_SETUP: {
                    showStreamingQuickSetting();
                    break;
                }

                // Both dialogs lead to the same unlock request.
                case UNLOCK_REQUEST_FOR_OPENING_OPTION_MENU:
                case DUE_TO_SCREEN_LOCKED: {
                    unlockScreen();
                    break;
                }

                case CONFIRM_STOP_STREAMING:
                    stopRecording();
                    // The chat window exists only in YouTube mode, so it is hidden only there.
                    if (CameraProSetting.getInstance().get(CommonSettings.STREAMING_CONNECT_MODE) == StreamingConnectMode.YOUTUBE) {
                        getBasicModeMainFragment(false).hideChatButtonWindow();
                    }
                    break;

                    case YOUTUBE_LIVE_CHAT_BAN:

                        // This chat ID is the one stored when the YouTube event was selected.
                        final String mChatId = CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_CHAT_ID_KEY);
                        final YouTubeLiveChatBanData target = YouTubeStreamingDataManager.Companion.getInstance(mActivity).getLiveChatBanTarget();

                        final YouTubeLiveChatBanTask task = new YouTubeLiveChatBanTask(mActivity, mChatId, target, new YouTubeLiveChatBanCallback() {
                            @Override
                            public void onSuccess(YouTubeLiveChatBanData eventData) {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        getBasicModeMainFragment(false).addChatBan(eventData);
                                    }
                                });
                            }

                            @Override
                            public void onFailure() {
                                mActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        showMessageDialog(DialogId.YOUTUBE_LIVE_CHAT_BAN_FAILED);
                                    }
                                });

                            }
                        });
                        // The ban request runs on its own executor. Success and failure both come
                        // back through the UI thread.
                        mYoutubeLiveChatBanFuture = ThreadUtil.buildExecutor("AsyncAct", 10).submit(task);

                    break;

                case STREAMING_PERMISSIONS:
                    // Accepting the permissions dialog hides it from then on and starts a chain:
                    // notes on use, then privacy policy, then the streaming quick setting.
                    mMessageSettings.setNeverShow(MessageType.STREAMING_PERMISSIONS, true);
                    mMessageSettings.save();
                    clearMessageDialog();
                    showMessageDialog(DialogId.STREAMING_NOTES_ON_USE_CHECK);
                    break;

                case STREAMING_NOTES_ON_USE_CHECK:
                    clearMessageDialog();
                    showMessageDialog(DialogId.STREAMING_PRIVACY_POLICY_CHECK);
                    break;

                case STREAMING_PRIVACY_POLICY_CHECK:
                    showStreamingQuickSetting();
                    break;

                case YOUTUBE_ACCOUNT_ACTION_SELECT:
                    // Account selection first drops the event and URL dialogs stacked under it,
                    // then authorization starts.
                    final List<DialogId> removeDialogIds = new ArrayList();
                    removeDialogIds.add(DialogId.SELECT_YOUTUBE_EVENT);
                    removeDialogIds.add(DialogId.YOUTUBE_LIVE_URL);
                    removeDialogIds.add(DialogId.YOUTUBE_LIVE_URL_DISABLED);
                    removeDialogsInList(removeDialogIds);

                    startYouTubeChannelAuthorize();
                    break;

                case YOUTUBE_ACCOUNT_LOGIN:
                    final List<DialogId> dialogIds = new ArrayList();
                    dialogIds.add(DialogId.DUE_TO_YOUTUBE_ACCOUNT_NOT_SETUP);
                    removeDialogsInList(dialogIds);

                    startYouTubeChannelAuthorize();
                    break;

                case GOOGLE_CHROME_DISABLED:
                    // This opens Chrome's app details screen. If no activity handles it, the
                    // failure is only logged.
                    Intent chromeIntent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    chromeIntent.setData(Uri.parse("package:com.android.chrome"));
                    try {
                        mActivity.startActivity(chromeIntent);
                    } catch (ActivityNotFoundException anfe) {
                        CamLog.e("chrome package is not found: " + anfe.getMessage());
                    }
                    break;

                    case FACEBOOK_LIVE_SELECT:
                        final FacebookLiveDataHolder.SelectedLiveData selectedLiveData = FacebookLiveDataHolder.INSTANCE.getSelectedData();
                        final FacebookLiveType liveType = selectedLiveData.getType();

                        CameraProSetting.getInstance().set(CommonSettings.FACEBOOK_LIVE_SELECT, selectedLiveData.getTitle());
                        CameraProSetting.getInstance().set(CommonSettings.FACEBOOK_LIVE_TYPE, liveType);
                        // Only the ID that matches the live type is kept. The other one is reset
                        // to its default, so an ID from an earlier selection does not linger.
                        CameraProSetting.getInstance().set(CommonSettings.FACEBOOK_GROUP_ID,
                                (liveType == FacebookLiveType.GROUP) ?  selectedLiveData.getId() : FacebookGroupId.getDefaultValue());
                        CameraProSetting.getInstance().set(CommonSettings.FACEBOOK_LIVE_VIDEO_ID,
                                (liveType == FacebookLiveType.EVENT) ?  selectedLiveData.getId() : FacebookLiveVideoId.getDefaultValue());

                        break;

                    case FACEBOOK_LOGIN:
                        final List<DialogId> facebookDialogIds = new ArrayList();
                        facebookDialogIds.add(DialogId.FACEBOOK_LIVE_SELECT);
                        facebookDialogIds.add(DialogId.DUE_TO_FACEBOOK_ACCOUNT_NOT_SETUP);
                        removeDialogsInList(facebookDialogIds);
                        break;

                case UNLOCK_REQUEST_FOR_OPENING_ADD_ON_APP:

                    // The request must carry the Intent at index 0 and an Integer request code at
                    // index 1. Any other types fail here with a ClassCastException.
                    final Intent intent = (Intent) request.mOptions[0];
                    final int requestCode = (Integer)request.mOptions[1];

                    // The add-on is launched only from the closed callback, after the camera
                    // device has been released. This activity is then aborted.
                    mCameraAccessor.closeCamera(new CameraAccessor.CameraDeviceClosedCallback() {
                        @Override
                        public void onCameraDeviceClosed() {
                            // 19: panorama add-on, 29: Google Lens
                            if (requestCode == 19) {
                                final CameraProSetting setting = CameraProSetting.getInstance();
                                // For the panorama add-on, the back camera in PHOTO_BASIC with
                                // zoom 1.0 is saved before handing off.
                                setting.changeCameraSetting(CapturingMode.PHOTO_BASIC, CameraInfo.CameraId.BACK);
                                setting.set(CameraSettings.ZOOM_RATIO, 1.0f, false);
                                IddContext.INSTANCE.mode(IddMode.PANORAMA.INSTANCE);
                            } else if (requestCode == 29) {
                                IddContext.INSTANCE.mode(IddMode.GOOGLE_LENS.INSTANCE);
                            }
                            IddContext.INSTANCE.launchedBy(LaunchTrigger.OTHER);
                            new IddLaunchEvent().send();
                            new IddSettingEvent().changeLocation(IddUserControl.DIAL_1).setting(CommonSettings.CAPTURING_MODE).send();
                            // The add-on is started before abort, so the launch is issued while
                            // this activity still exists.
                            mActivity.startActivityForResult(intent, requestCode);
                            mActivity.abort();
                        }
                    });
                    break;

                case UNLOCK_REQUEST_FOR_SELFIE_ACCESSORY:
                    // connect USB device directly
                    KeyguardManager keyguardManager = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
                    // The USB device is connected only after the keyguard is actually dismissed.
                    // Error and cancel leave it unconnected with no message.
                    keyguardManager.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
                        @Override
                        public void onDismissError() {
                        }

                        @Override
                        public void onDismissSucceeded() {
                            mUsbConnectionManager.connectDevice();
                        }

                        @Override
                        public void onDismissCancelled() {
                        }
                    });
                    break;

                default:
                    break;
            }
        }
    }

    /**
     * Negative-button actions. Most IDs do nothing; the YouTube ones cancel pending work or clear
     * stored data.
     */
    private class MessageDialogOnClickNegativeListenerImpl implements MessageDialogController.MessageDialogOnClickListener {
        @Override
        public void onClick(final MessageDialogRequest request) {
            switch (request.mDialogId) {
                case LOCATION_SERVICE_DISABLE_ON_LAUNCH: {
                    updateLocation();
                    break;
                }
                case SHUTTER_SPEED_FOCUS_GUIDE: {
                    mMessageSettings.setNeverShow(MessageType.SHUTTER_SPEED_FOCUS_GUIDE, true);
                    mMessageSettings.save();
                    break;
                }
                // Order matters here. The dialog is cleared before the fetch is cancelled, so a
                // callback that still arrives late sees the processing dialog gone and returns
                // without touching settings.
                case GET_YOUTUBE_LIVE_EVENT_PROCESSING:
                    clearMessageDialog();
                    cancelYoutubeDetailDataFuture();
                    onDialogClosed(request.mDialogId);

                    break;

                    case YOUTUBE_ACCOUNT_ACTION_SELECT:
                        // Declining the account resets the stored YouTube account, event, stream
                        // and authorization values to their defaults before the display is
                        // refreshed.
                        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_ACCOUNT, YoutubeAccount.getDefaultValue());
                        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_ID, YoutubeLiveId.getDefaultValue());
                        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_LIVE_EVENT, YoutubeLiveEvent.getDefaultValue());
                        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_URL, YoutubeStreamUrl.getDefaultValue());
                        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_KEY, YoutubeStreamKey.getDefaultValue());
                        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_STREAM_ID_KEY, YouTubeStreamIdKey.getDefaultValue());
                        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_AUTHORIZATION_STATE, YoutubeAuthorizationState.getDefaultValue());
                        updateYoutubeSettingDisplay();

                        final List<DialogId> dialogIds = new ArrayList();
                        dialogIds.add(DialogId.SELECT_YOUTUBE_EVENT);
                        dialogIds.add(DialogId.YOUTUBE_LIVE_URL);
                        dialogIds.add(DialogId.YOUTUBE_LIVE_URL_DISABLED);
                        removeDialogsInList(dialogIds);
                        break;

                // Closing event selection clears the dialog and cancels pending work before the
                // close is reported.
                case SELECT_YOUTUBE_EVENT:
                    clearMessageDialog();
                    cancelYoutubeAuthFuture();
                    onDialogClosed(request.mDialogId);
                    break;

                default:
                    break;
            }
        }
    }
}
