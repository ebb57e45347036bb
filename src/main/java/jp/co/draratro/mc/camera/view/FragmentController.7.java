package jp.co.draratro.mc.camera.view;
import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Future;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.TouchCapture;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.configuration.parameters.YoutubeAccount;
import jp.co.draratro.mc.camera.rtmp.ErrCode;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveCallback;
import jp.co.draratro.mc.camera.rtmp.FacebookLiveToListTask;
import jp.co.draratro.mc.camera.rtmp.FacebookLoginTask;
import jp.co.draratro.mc.camera.rtmp.YouTubeChannelNameRequestCallback;
import jp.co.draratro.mc.camera.rtmp.YouTubeChannelNameRequestThread;
import jp.co.draratro.mc.camera.rtmp.YouTubeStreamingDataManager;
import jp.co.draratro.mc.camera.rtmp.YouTubeTokenExchangeThread;
import jp.co.draratro.mc.camera.rtmp.YoutubeAuthThread;
import jp.co.draratro.mc.camera.rtmp.YoutubeDataCallback;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingAppearanceChecker;
import jp.co.draratro.mc.camera.util.ThreadUtil;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.inputdialog.RtmpUrlInputDialog;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;

/**
 * Drives fragments, dialogs and camera requests for touch focus, object tracking and live
 * streaming setup (YouTube, Facebook, RTMP).
 */
public class FragmentController implements PreferenceManager.OnActivityResultListener {
    private final CameraActivity mActivity;
    private final MessageDialogController mMessageDialogController;
    private CameraEventListener mCameraEventNotifier;
    private enum CameraState {
        INIT,
        OPENING,
        PREVIEWING,
        WAITING_PREPARE_CAPTURE,
        WAITING_CANCEL_PREPARE_CAPTURE,
        WAITING_AF_OM,
        PREVIEWING_WITH_AF_ON,
        WAITING_CANCEL_AF_ON,
        SNAPSHOT_CAPTURING,
        BURST_CAPTURING,
        COUNTING_SELF_TIMER,
        RECORDING,
        PAUSE_RECORDING,
        WAITING_STOP_RECORD
    }

    private CameraState mCameraState = CameraState.INIT;
    private boolean mIsRestartYoutubeStreaming = false;
    private SettingAppearanceChecker mSettingAppearanceChecker = new SettingAppearanceChecker(CameraProSetting.getInstance());

    private final CameraAccessor mCameraAccessor;
    private Rect mTouchedRect = null;

    private void startObjectTracking(Point point) {
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        mCameraEventNotifier.onObjectTrackingStateChanged(true);

        viewFinderFragment.setRectanglesVisibility(View.VISIBLE);
        CameraProSetting setting = CameraProSetting.getInstance();

        if (PlatformCapability.isYuvFrameDrawModeSupported(setting.getCurrentCameraId())) {
            ArrayList<Pair> focusAreaPair = new ArrayList<>();
            // With YUV frame drawing, the focus area is forced to MULTI during tracking unless it
            // is already OBJECT_TRACKING. Only the FOCUS_AREA key is passed as changed.
            if (setting.get(CameraSettings.FOCUS_AREA) == FocusArea.OBJECT_TRACKING) {
                focusAreaPair.add(Pair.create(CameraSettings.FOCUS_AREA, FocusArea.OBJECT_TRACKING));
            } else {
                focusAreaPair.add(Pair.create(CameraSettings.FOCUS_AREA, FocusArea.MULTI));
            }
            CameraSettingsHolder candidateFocusArea = setting.createCameraSettingsHolder(focusAreaPair);
            ArrayList<String> changedFocusArea = new ArrayList<>();
            changedFocusArea.add(CameraSettings.FOCUS_AREA.getName());
            mCameraAccessor.applyChangedSetting(changedFocusArea, candidateFocusArea, null);
        }

        TouchIntention touchIntention = setting.get(CameraSettings.TOUCH_INTENTION);
        boolean isObjectTrackingAEOn = (touchIntention == TouchIntention.OBJECT_TRACKING_AE);
        // Focus-and-exposure counts as tracking AE only when the focus area itself is
        // OBJECT_TRACKING.
        boolean isFocusAndExAEOn = (touchIntention == TouchIntention.FOCUS_AND_EXPOSURE)
                && (setting.get(CameraSettings.FOCUS_AREA) == FocusArea.OBJECT_TRACKING);
        boolean isAeOn = isObjectTrackingAEOn || isFocusAndExAEOn;
        boolean isObjectTrackingAEAvailable = PlatformCapability.isTrackingAeSupported(setting.getCurrentCameraId());
        // TRACKING metering needs both a tracking AE intent and platform support; otherwise the
        // stored metering setting is used unchanged.
        Metering metering = (isAeOn && isObjectTrackingAEAvailable) ? Metering.TRACKING : setting.get(CameraSettings.METERING);
        mCameraAccessor.startObjectTracking(viewFinderFragment.getTouchAdjustRectInPreviewAxis(point),
                setting.get(CameraSettings.FOCUS_MODE), metering, new ObjectTrackingCallbackImpl(this, getFragmentManager()));
    }

    private void stopObjectTracking() {
        mCameraEventNotifier.onObjectTrackingStateChanged(false);

        CameraProSetting setting = CameraProSetting.getInstance();

        // Re-applies the stored focus area, undoing the MULTI override set in startObjectTracking.
        if (PlatformCapability.isYuvFrameDrawModeSupported(setting.getCurrentCameraId())) {
            ArrayList<Pair> focusAreaPair = new ArrayList<>();
            FocusArea focusArea = setting.get(CameraSettings.FOCUS_AREA);
            focusAreaPair.add(Pair.create(CameraSettings.FOCUS_AREA, focusArea));
            CameraSettingsHolder candidateFocusArea = setting.createCameraSettingsHolder(focusAreaPair);
            ArrayList<String> changedFocusArea = new ArrayList<>();
            changedFocusArea.add(CameraSettings.FOCUS_AREA.getName());
            mCameraAccessor.applyChangedSetting(changedFocusArea, candidateFocusArea, null);
        }

        // Tracking ends with the stored metering, dropping any TRACKING metering chosen at start.
        mCameraAccessor.stopObjectTracking(setting.get(CameraSettings.METERING));
    }

    /**
     * Only resets the stored setting; no camera request is made here.
     */
    private void resetAel() {
        CameraProSetting setting = CameraProSetting.getInstance();
        setting.set(CameraSettings.AUTO_EXPOSURE_LOCK, AutoExposureLock.OFF);
    }

    private void requestTouchFocus(Point point) {
        ViewFinderFragment viewFinderFragment = getViewFinderFragment(getFragmentManager());
        // A tap inside the current focus area clears touch focus; a tap anywhere else moves it.
        if (viewFinderFragment.isInTouchFocusArea(point)) {
            clearTouchFocus();
        } else {
            setTouchPosition(point, viewFinderFragment);
        }
    }

    private void setTouchPosition(Point point, ViewFinderFragment viewFinderFragment) {
        CameraProSetting setting = CameraProSetting.getInstance();
        TouchIntention touchIntention = setting.get(CameraSettings.TOUCH_INTENTION);

        // With a tracking touch intention in this state, the tap only marks the position on
        // screen. No focus request is sent from here.
        if (isObjectTrackingAfterS1() && mCameraState == CameraState.PREVIEWING && canObjectTracking()) {
            if (touchIntention.isObjectTracking()) {
                viewFinderFragment.setFocusPosition(point);
                viewFinderFragment.setRectanglesVisibility(View.VISIBLE);
                return;
            }
        }

        viewFinderFragment.setRectanglesVisibility(View.INVISIBLE);

        CapturingMode capturingMode = setting.getCurrentCapturingMode();

        // Product showcase, and bokeh on the front camera, never move focus on touch. Outside pro
        // mode the tap only toggles the touch adjust UI.
        if (setting.get(CameraSettings.PRODUCT_SHOWCASE).getBooleanValue() ||
            (capturingMode.isBokeh() && setting.getCurrentCameraId().isFront())) {
            if (!capturingMode.isPro()) {
                ViewFinderUiState viewFinderUiState = requireViewModel(CameraViewModel.class).getViewFinderUiState();
                boolean basicManualLayoutVisibility = viewFinderUiState.getBasicManualLayoutVisibility().getValue();
                float itemAlpha = viewFinderUiState.getItemAlpha().getValue();

                // True when the basic manual layout is hidden or its items are fully transparent
                // (alpha 0.0).
                viewFinderUiState.onTouchAdjustStateChange(!basicManualLayoutVisibility || (itemAlpha == 0.0f));
            }
            return;
        }

        // Front cameras never get touch AF, only exposure.
        final boolean afEnabled = setting.get(CameraSettings.FOCUS_MODE).isAf() && !setting.getCurrentCameraId().isFront();
        final boolean isObjectTrackingOn = !capturingMode.isPro() && setting.get(CameraSettings.OBJECT_TRACKING).getBooleanValue();
        // The front camera and exposure-related touch intentions always meter on the touched area.
        final boolean forceEnableUserMetering = setting.getCurrentCameraId().isFront() || (touchIntention == TouchIntention.FOCUS_AND_EXPOSURE)
                || (touchIntention == TouchIntention.OBJECT_TRACKING_AE);
        final boolean aelEnabled = isObjectTrackingOn || forceEnableUserMetering;

        // With neither AF nor AE enabled, the touch is ignored unless touch capture is ON. In that
        // case the request still goes out with both disabled.
        if (!afEnabled && !aelEnabled) {
            if (setting.get(CameraSettings.TOUCH_CAPTURE) != TouchCapture.ON) {
                return;
            }
        }

        // Touch AE switches metering to USER; otherwise the stored metering is kept.
        final Metering metering = aelEnabled ? Metering.USER : setting.get(CameraSettings.METERING);
        // Keeps the last touched rectangle in preview coordinates.
        mTouchedRect = viewFinderFragment.getTouchAdjustRectInPreviewAxis(point);
        mCameraAccessor.setFocusPosition(viewFinderFragment.getTouchAdjustRectInPreviewAxis(point),
                afEnabled,
                aelEnabled,
                metering,
                setting.get(CameraSettings.FOCUS_AREA),
                null);

        viewFinderFragment.setFocusPosition(point);
        viewFinderFragment.setRectanglesVisibility(View.VISIBLE);
    }

    private FragmentManager getFragmentManager() {
        return mActivity.getSupportFragmentManager();
    }

    /**
     * Method to be called when starting YouTube Live setting.
     */
    public void setYoutubeLogin() {
        final CameraProSetting setting = CameraProSetting.getInstance();

        final KeyguardManager keyguardManager = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        // While the keyguard is locked, the method asks for it to be dismissed and re-enters
        // itself on success. On error or cancel the request is dropped without feedback.
        if (keyguardManager.isKeyguardLocked()) {
            keyguardManager.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                }

                @Override
                public void onDismissSucceeded() {
                    setYoutubeLogin();
                }

                @Override
                public void onDismissCancelled() {
                }
            });
        } else {
            // A channel name stored by requestYouTubeChannelName makes the account differ from its
            // default, so the user is offered account actions instead of a fresh login.
            if (setting.get(CommonSettings.YOUTUBE_ACCOUNT) != YoutubeAccount.getDefaultValue()) {
                showMessageDialog(DialogId.YOUTUBE_ACCOUNT_ACTION_SELECT);
            } else {
                showMessageDialog(DialogId.YOUTUBE_ACCOUNT_LOGIN);
            }
        }
    }

    /**
     * Method to update YouTube Live setting display.
     */
    public void updateYoutubeSettingDisplay() {
        // Pushes the stored YouTube account, live event and live ID to the basic mode fragment in
        // that order.
        getBasicModeMainFragment(true).onYoutubeAccountSettingChanged(
                CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_ACCOUNT));
        getBasicModeMainFragment(true).onYoutubeLiveEventSettingChanged(
                CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_EVENT));
        getBasicModeMainFragment(true).onYoutubeLiveIdSettingChanged(
                CameraProSetting.getInstance().get(CommonSettings.YOUTUBE_LIVE_ID));
    }

    /**
     * Method to be called when restarting YouTube Live.
     */
    public void restartYoutubeStreaming() {
        if (mIsRestartYoutubeStreaming) {
            clearMessageDialog();

            showMessageDialog(DialogId.PREPARE_STREAMING);

            // One-shot: the flag is cleared so the prepare dialog is shown only once per restart
            // request.
            mIsRestartYoutubeStreaming = false;
        }
    }

    /**
     * Function to request exchange of the YouTube access token
     */
    public void requestExchangeYouTubeAccessToken() {
        // On success the channel name request is chained straight from the callback; failures post
        // their dialog to the UI thread.
        YouTubeTokenExchangeThread youTubeTokenExchangeThread = new YouTubeTokenExchangeThread(mActivity, new YoutubeDataCallback() {
            @Override
            public void onSuccess() {
                requestYouTubeChannelName();
            }

            @Override
            public void onFailure(ErrCode errCode) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessageDialog(DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED);
                    }
                });
            }
        });
        mYouTubeTokenExchangeFuture = ThreadUtil.buildExecutor("AsyncAct", 10).submit(youTubeTokenExchangeThread);
    }

    /**
     * Function to request YouTube Channel Name
     */
    public void requestYouTubeChannelName() {
        YouTubeChannelNameRequestThread youTubeChannelNameRequestThread = new YouTubeChannelNameRequestThread(mActivity, new YouTubeChannelNameRequestCallback() {
            @Override
            public void onSuccess(String channelName) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Settings are written on the UI thread, not on the worker that ran the
                        // request.
                        CameraProSetting.getInstance().set(CommonSettings.YOUTUBE_ACCOUNT, channelName);
                    }
                });
            }

            @Override
            public void onFailure() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMessageDialog(DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED);
                    }
                });
            }
        });
        mYouTubeChannelNameFuture = ThreadUtil.buildExecutor("AsyncAct", 10).submit(youTubeChannelNameRequestThread);
    }

    /**
     * Function to request YouTube live event
     */
    public void setYoutubeLiveEvent(boolean isRetry) {
        // Account restrictions take precedence. Network usage is checked only when the account key
        // has none.
        DialogId errDialog = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.YOUTUBE_ACCOUNT);
        if (errDialog == DialogId.DLG_INVALID) {
            errDialog = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.NETWORK_USAGE);
        }

        if (errDialog != DialogId.DLG_INVALID) {
            showMessageDialog(errDialog);
            return;
        }

        YouTubeStreamingDataManager googleapisData = YouTubeStreamingDataManager.Companion.getInstance(mActivity);

        // Retries keep the current event list and dialog; only a user-initiated call clears the
        // list and opens the selection dialog.
        if (!isRetry) {
            googleapisData.clearEventList();
            showMessageDialog(DialogId.SELECT_YOUTUBE_EVENT);
            // A fresh request while one is already pooled only clears the list and reshows the
            // dialog. The pooled request is already waiting for the running thread to finish.
            if (mYoutubeAuthThreadRunningState == YouTubeAuthThreadState.POOLING) {
                return;
            }
        }

        YoutubeAuthThread youtubeAuthThread = new YoutubeAuthThread(mActivity, new YoutubeDataCallback() {
            @Override
            public void onSuccess() {
                // On success the state returns to IDLE. A pooled request is re-run only on the
                // failure path below.
                mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.IDLE;
            }

            @Override
            public void onFailure(ErrCode errCode) {
                // Checked before the error code, so a pooled request is retried even when this
                // attempt failed with ERROR_AUTH.
                if (mYoutubeAuthThreadRunningState == YouTubeAuthThreadState.POOLING) {
                    setYoutubeLiveEvent(true);
                } else if (errCode == ErrCode.ERROR_AUTH) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clearMessageDialog();

                            // YouTube-Live authorization failed
                            showMessageDialog(DialogId.DUE_TO_YOUTUBE_AUTHORIZATION_FAILED);
                        }
                    });
                    mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.IDLE;
                } else {
                    final List<DialogId> filterIds = new ArrayList<>();
                    filterIds.add(DialogId.SELECT_YOUTUBE_EVENT);

                    // The event-list error replaces the dialog only while the event selection
                    // dialog is still showing. If the user has moved on, it just returns to IDLE.
                    if (mMessageDialogController.isCurrentDialogInList(filterIds)) {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                clearMessageDialog();
                                // YouTube Live event list error
                                showMessageDialog(DialogId.DUE_TO_YOUTUBE_LIVE_EVENT_RETRIEVE);
                            }
                        });
                    }
                    mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.IDLE;
                }
            }
        });

        // A request arriving while the auth thread is not IDLE is only queued as POOLING; the
        // running thread's failure path re-runs it with isRetry set. A retry always starts a new
        // thread, because the failure handler calls it while the state is still POOLING.
        if ((mYoutubeAuthThreadRunningState != YouTubeAuthThreadState.IDLE) && isRetry == false) {
            mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.POOLING;
        } else {
            mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.RUNNING;
            mYoutubeAuthFuture = ThreadUtil.buildExecutor("AsyncAct", 10).submit(youtubeAuthThread);
        }
    }

    /**
     * Method to be called when starting Facebook Live setting.
     */
    public void setFacebookAccount() {
        if (FacebookApi.INSTANCE.isLogin()) {
            // Logged in but with an inactive session: register a callback that refreshes the login
            // status once the session is restored.
            if (!FacebookApi.INSTANCE.isLoginActive()) {
                // A login already in progress keeps its own callback; this returns without showing
                // the login dialog.
                if (FacebookApi.INSTANCE.isProcessingLogin()) {
                    return;
                }
                FacebookApi.LoginCallback loginCallback = new FacebookApi.LoginCallback() {
                    @Override
                    public void onSuccess() {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getBasicModeMainFragment(false).updateFacebookLoginStatus();
                            }
                        });
                    }

                    @Override
                    public void onFailure() {
                        mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                clearMessageDialog();
                            }
                        });
                    }

                    @Override
                    public void onCancel() {
                        // NOP
                    }
                };
                FacebookApi.INSTANCE.registerLoginCallback(loginCallback);
            }
        }
        showMessageDialog(DialogId.FACEBOOK_LOGIN);
    }

    /**
     * Method to be called when sharing the YouTube Live event.
     */
    public void shareYoutubeLiveEvent() {
        final KeyguardManager keyguardManager = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager.isKeyguardLocked()) {
            keyguardManager.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                }

                @Override
                public void onDismissSucceeded() {
                    shareYoutubeLiveEvent();
                }

                @Override
                public void onDismissCancelled() {
                }
            });
        } else {
            DialogId errorId = mSettingAppearanceChecker.getKeyRestrictionDialogId(CommonSettings.YOUTUBE_LIVE_ID);
            if (errorId != DialogId.DLG_INVALID) {
                showMessageDialog(errorId);
            } else {
                showMessageDialog(DialogId.YOUTUBE_LIVE_URL);
            }
        }
    }

    /**
     * Method to be called when starting Facebook Live.
     */
    public void setFacebookLive() {
        if (FacebookApi.INSTANCE.isLoginActive()) {
            startFacebookLiveToListTask();
        } else {
            final List<DialogId> filterIds = new ArrayList<>();
            filterIds.add(DialogId.FACEBOOK_LOGIN);
            // A FACEBOOK_LOGIN dialog already on screen owns the login flow, so no second login
            // task is started.
            if (mMessageDialogController.isCurrentDialogInList(filterIds)) {
                return;
            }

            FacebookLoginTask facebookLoginTask = new FacebookLoginTask(new FacebookApi.LoginCallback() {
                @Override
                public void onSuccess() {

                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the UI thread so the login status is refreshed before the
                            // event list dialog opens.
                            getBasicModeMainFragment(false).updateFacebookLoginStatus();
                            startFacebookLiveToListTask();
                        }
                    });
                }

                @Override
                public void onFailure() {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            clearMessageDialog();
                            showMessageDialog(DialogId.DUE_TO_FACEBOOK_LIVE_ACCESS_FAILED);
                        }
                    });
                }

                @Override
                public void onCancel() {
                    // NOP
                }
            });

            ThreadUtil.buildExecutor("AsyncAct", 10).submit(facebookLoginTask);
        }
    }

    private void startFacebookLiveToListTask() {
        // Only one event list task runs at a time; a call while one is pending does nothing, not
        // even show the dialog.
        if (mFacebookLiveToListFuture != null && !mFacebookLiveToListFuture.isDone()) {
            return;
        }

        showMessageDialog(DialogId.FACEBOOK_LIVE_SELECT);

        FacebookLiveToListTask facebookLiveToListTask = new FacebookLiveToListTask(new FacebookLiveCallback() {
            @Override
            public void onSuccess() {
                // NOP
            }

            @Override
            public void onFailure(DialogId dialogId) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        clearMessageDialog();
                        // DLG_INVALID from the task means close the selection dialog without
                        // showing an error.
                        if (dialogId != DialogId.DLG_INVALID) {
                            showMessageDialog(dialogId);
                        }
                    }
                });
            }
        });
        mFacebookLiveToListFuture = ThreadUtil.buildExecutor("AsyncAct", 10).submit(facebookLiveToListTask);
    }

    /**
     * Method to be called when starting RTMP setting.
     */
    public void setRtmpStreamUrl() {
        final KeyguardManager keyguardManager = (KeyguardManager) mActivity.getSystemService(Context.KEYGUARD_SERVICE);
        if (keyguardManager.isKeyguardLocked()) {
            keyguardManager.requestDismissKeyguard(mActivity, new KeyguardManager.KeyguardDismissCallback() {
                @Override
                public void onDismissError() {
                }

                @Override
                public void onDismissSucceeded() {
                    setRtmpStreamUrl();
                }

                @Override
                public void onDismissCancelled() {
                }
            });
        } else {
            FragmentManager supportFragmentManager = mActivity.getSupportFragmentManager();
            FragmentTransaction transaction = supportFragmentManager.beginTransaction();
            transaction.add(RtmpUrlInputDialog.newInstance(), RtmpUrlInputDialog.TAG_RTMPURL_INPUT_DIALOG);
            // commitAllowingStateLoss avoids an exception if the activity state has already been
            // saved. The dialog is then lost on restore instead of crashing.
            transaction.commitAllowingStateLoss();
            // Runs the add synchronously, so the dialog fragment is attached when this method
            // returns.
            supportFragmentManager.executePendingTransactions();
        }
    }

    /**
     * State of the YouTube auth request. POOLING means one more request is waiting for the running
     * thread to end.
     */
    private enum YouTubeAuthThreadState {
        IDLE,
        RUNNING,
        POOLING
    }

    private YouTubeAuthThreadState mYoutubeAuthThreadRunningState = YouTubeAuthThreadState.IDLE;
    private Future mYoutubeAuthFuture = null;
    private Future mYouTubeTokenExchangeFuture = null;
    private Future mYouTubeChannelNameFuture = null;
    private Future mFacebookLiveToListFuture = null;
}
