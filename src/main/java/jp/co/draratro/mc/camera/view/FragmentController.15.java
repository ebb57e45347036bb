package jp.co.draratro.mc.camera.view;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Pair;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.LaunchConditionImpl;
import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.idd.event.IddCloseDialogEvent;
import jp.co.draratro.mc.camera.idd.event.IddLaunchEvent;
import jp.co.draratro.mc.camera.rtmp.FacebookApi;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SelfTimerInterface;
import jp.co.draratro.mc.camera.sound.SoundPlayer;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.PerfLog;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.view.focus.FocusActionListener;
import jp.co.draratro.mc.camera.view.fragment.ExternalDisplayFragment;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.messagedialog.DialogId;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogController;
import jp.co.draratro.mc.camera.view.messagedialog.MessageDialogRequest;
import jp.co.draratro.mc.camera.view.uistate.ViewFinderUiState;
import jp.co.draratro.mc.camera.view.viewmodel.CameraViewModel;

public class FragmentController implements PreferenceManager.OnActivityResultListener
{
	private CameraState mCameraState = CameraState.INIT;
	private boolean mIsExtDispConnected = false;

	private boolean mIsPreviewInitialized = false;
	private Rect mTouchedRect = null;

	private final CameraActivity mActivity;
	private final CameraAccessor mCameraAccessor;
	private final LaunchConditionImpl mLaunchCondition;
	private YuvFrameDrawModeController mYuvFrameDrawModeController;
	private UserOperationListener mUserOperationNotifier;
	private CameraEventListener mCameraEventNotifier;
	private ExternalDisplayFragment mExternalDisplayFragment;
	private SelftimerHandler mSelftimerHandler;
	private Handler mSettingChangeHandler;

	/**
	 * Action carried out once the switch reaches the ready state in onChangeToReady.
	 */
	private enum StartupAction
	{
		NONE, CAPTURE, RECORD
	}

	private enum CameraState
	{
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

	private enum CallbackType
	{
		RESUME_PROCESS,
		MODE_CHANGE,
		LENS_CHANGE,
		VIDEO_FPS_CHANGE,
		VIDEO_MF_HDR_CHANGE,
	}

	/**
	 * One instance serves one switch request; mCallbackType decides which callbacks act, and UI
	 * work is moved to the activity's UI thread.
	 */
	private static class ModeAndCameraSwitchCallbackImpl implements CameraAccessor.ModeAndCameraSwitchCallback
	{
		private final FragmentController mController;
		private final CallbackType mCallbackType;
		private final CameraSettingsHolder mSettingsHolder;
		private final StartupAction mStartupAction;

		@Override
		public void onAccepted()
		{
			if (CamLog.DEBUG) CamLog.d("invoke");

			if (mCallbackType == CallbackType.RESUME_PROCESS)
			{
				runOnUiThread(() -> mController.requestResizeSurface(mSettingsHolder));
			}
			else
			{
				runOnUiThread(() ->
				{
					// Non-resume switches move back to OPENING and clear the current face before
					// the fake cover is hidden.
					mController.changeCameraStateTo(CameraState.OPENING);
					mController.getViewFinderFragment(mController.getFragmentManager()).onFaceLost(false);

					mController.showFakeCover(false);
				});
			}
		}

		@Override
		public void onDenied()
		{
			if (CamLog.DEBUG) CamLog.d("invoke");
			mController.showMessageDialog(DialogId.ERROR_USE_OF_CAMERA_RESTRICTED);
		}

		@Override
		public void onPreviewStopped()
		{
			if (CamLog.DEBUG) CamLog.d("invoke");
		}

		@Override
		public void onCameraDeviceClosed()
		{
			if (CamLog.DEBUG) CamLog.d("invoke");
			// For RESUME_PROCESS the surface resize was already requested in onAccepted, so this
			// path would request it a second time.
			if (mCallbackType == CallbackType.RESUME_PROCESS) return;

			runOnUiThread(() -> mController.requestResizeSurface(mSettingsHolder));
		}

		@Override
		public void onReadyToResizeSurface()
		{
			if (CamLog.DEBUG) CamLog.d("invoke");
			// Skipped for RESUME_PROCESS for the same reason as onCameraDeviceClosed.
			if (mCallbackType == CallbackType.RESUME_PROCESS) return;

			runOnUiThread(() -> mController.requestResizeSurface(mSettingsHolder));
		}

		@Override
		public void onNewSettingsApplied(boolean is_reconfigure_needed)
		{
			if (CamLog.DEBUG) CamLog.d("invoke");
			// Skipped for RESUME_PROCESS; only mode, lens and video switches post a settings
			// change.
			if (mCallbackType == CallbackType.RESUME_PROCESS) return;

			// This runs on mSettingChangeHandler rather than the UI thread; onModeChange is sent
			// back to the UI thread, and only when no reconfigure is needed.
			mController.mSettingChangeHandler.post(() ->
			{
				mController.postCameraSettingsChanged(mSettingsHolder);
				if (!is_reconfigure_needed)
				{
					runOnUiThread(() -> mController.mCameraEventNotifier.onModeChange(false));
				}
			});
		}

		@Override
		public void onResumeTimeout()
		{
			if (CamLog.DEBUG) CamLog.d("invoke");
			mController.showMessageDialog(DialogId.ERROR_IN_USE_BY_ANOTHER_APPLICATION);
		}

		@Override
		public void onPreviewStarted()
		{
			if (CamLog.DEBUG) CamLog.d("invoke");
			runOnUiThread(() ->
			{
				// High performance is requested for every capturing mode whose layout is not the
				// basic one.
				boolean is_high_performance = !CameraProSetting.getInstance().get(CommonSettings.CAPTURING_MODE).getLayoutMode().isBasicLayoutMode();
				mController.mCameraAccessor.requestHighPerformanceMode(is_high_performance);
				ViewFinderFragment viewfinder_fragment = mController.getViewFinderFragment(mController.getFragmentManager());
				if (mCallbackType == CallbackType.RESUME_PROCESS)
				{
					viewfinder_fragment.inflateOverlayIfNeeded();
					viewfinder_fragment.inflateFocusRectanglesIfNeeded(new FocusActionListenerImpl(mController, mController.mCameraAccessor));
					// While a countdown is running, the drive-mode self-timer is not prepared, so
					// the running countdown display is left untouched.
					if (mController.mCameraState != CameraState.COUNTING_SELF_TIMER)
					{
						DriveMode drive_mode = CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE);
						viewfinder_fragment.prepareSelfTimerCountDown(drive_mode);
						mController.mExternalDisplayFragment.prepareSelfTimerCountDown(drive_mode);
					}
					new IddLaunchEvent().send();
				}
				viewfinder_fragment.onPreviewStarted();
				mController.updateUiOrientation();
				mController.hideBlackScreen();
				// The external display surface is switched only on the first preview start; later
				// preview starts leave it alone.
				if (!mController.mIsPreviewInitialized)
				{
					if (mController.mIsExtDispConnected)
					{
						mController.switchSurfaceForExternalDisplay();
					}
					mController.mIsPreviewInitialized = true;
				}
			});
		}

		@Override
		public void onChangeToReady()
		{
			if (CamLog.DEBUG) CamLog.d("invoke");
			CamLog.d("KeyTimestamp ON_CHANGE_TO_READY currentElapsedRealtimeNanos = " + SystemClock.elapsedRealtimeNanos());
			PerfLog.ON_CHANGE_TO_READY.transit();
			runOnUiThread(() ->
			{
				if (mCallbackType == CallbackType.MODE_CHANGE)
				{
					mController.mCameraEventNotifier.onModeChange(false);
					mController.restoreTouchEffect();
				}
				else if (mCallbackType == CallbackType.LENS_CHANGE || mCallbackType == CallbackType.VIDEO_FPS_CHANGE || mCallbackType == CallbackType.VIDEO_MF_HDR_CHANGE)
				{
					mController.mCameraEventNotifier.onLensChange(false);
					mController.restoreTouchEffect();
				}

				mController.handleChangeToReady(mSettingsHolder);

				// Video HDR is re-evaluated after a video switch, except for FPS and MF/HDR
				// changes.
				if (mSettingsHolder.getCapturingMode().isVideo() && mCallbackType != CallbackType.VIDEO_FPS_CHANGE && mCallbackType != CallbackType.VIDEO_MF_HDR_CHANGE)
				{
					mController.updateVideoHdrCondition(mSettingsHolder, true);
				}

				// A startup capture runs only when capture is prepared, no modal menu is open and
				// storage is writable; otherwise it is dropped without a message.
				if (mStartupAction == StartupAction.CAPTURE)
				{
					if (mController.isCapturePrepared() && !mController.isModalMenuOpened())
					{
						if (mController.isStorageWritable())
						{
							SelfTimerInterface self_timer_interface = new SelfTimerInterface()
							{
								@Override
								public int getDurationInMillisecond()
								{
									return mController.mLaunchCondition.getGoogleAssistantSelfTimer();
								}

								@Override
								public SoundPlayer.Type getSoundType()
								{
									// Durations come from the launch condition in milliseconds;
									// 3000 selects SELF_TIMER_3SEC and exactly 4000 selects
									// SELF_TIMER_4SEC.
									if (getDurationInMillisecond() < 4000)
									{
										return SoundPlayer.Type.SELF_TIMER_3SEC;
									}
									else if (getDurationInMillisecond() == 4000)
									{
										return SoundPlayer.Type.SELF_TIMER_4SEC;
									}
									else
									{
										return SoundPlayer.Type.SELF_TIMER_1SEC;
									}
								}

								@Override
								public int getCountDownIconId()
								{
									return -1;
								}
							};
							// Both displays get the countdown before the state becomes
							// COUNTING_SELF_TIMER and the handler starts.
							mController.getViewFinderFragment(mController.getFragmentManager()).prepareSelfTimerCountDown(self_timer_interface);
							mController.mExternalDisplayFragment.prepareSelfTimerCountDown(self_timer_interface);
							mController.changeCameraStateTo(CameraState.COUNTING_SELF_TIMER);
							mController.mSelftimerHandler.start(self_timer_interface);
							mController.mUserOperationNotifier.onShutterPressedDuringSelftimer();
						}
					}
				}
				else if (mStartupAction == StartupAction.RECORD)
				{
					mController.startRecording();
				}
			});
		}

		@Override
		public void onSavingMediaCompleted()
		{
			if (CamLog.DEBUG) CamLog.d("invoke");
			runOnUiThread(() ->
			{
				mController.mActivity.findViewById(R.id.cover_frame).setVisibility(View.GONE);
				mController.mActivity.findViewById(R.id.operation_frame_container).setVisibility(View.VISIBLE);
			});
		}

		private void updateSavingProgressText(int total, int current, boolean is_saving_in_progress)
		{
			TextView view = (TextView) mController.mActivity.findViewById(R.id.saving_progress_tv);
			// The progress view may be absent from the current layout; in that case nothing is
			// updated.
			if (view != null)
			{
				if (is_saving_in_progress)
				{
					view.setText(R.string.camera_strings_notification_text_saving_in_progress_txt);
				}
				else
				{
					// Arguments are passed as current then total, e.g. current 2 and total 5 fill
					// the format in that order.
					view.setText(String.format(mController.mActivity.getResources().getString(R.string.camera_strings_processing_continuous_hdr_txt), Integer.valueOf(current), Integer.valueOf(total)));
				}
			}
		}

		@Override
		public void onSwitchedLensDuringStreaming()
		{
			// Reuses the no-reconfigure path, so onModeChange(false) is also sent alongside the
			// lens change below.
			onNewSettingsApplied(false);
			runOnUiThread(() ->
			{
				mController.mCameraEventNotifier.onLensChange(false);
				mController.switchFaceDetection();
				mController.updateUiOrientation();
			});
		}

		/**
		 * Activity.runOnUiThread runs the task at once when already on the UI thread, otherwise it
		 * posts it.
		 */
		private void runOnUiThread(Runnable runnable)
		{
			mController.mActivity.runOnUiThread(runnable);
		}

		private ModeAndCameraSwitchCallbackImpl(@NonNull FragmentController controller, @NonNull CallbackType callback_type, @NonNull CameraSettingsHolder settings_holder, StartupAction startup_action)
		{
			mController = controller;
			mCallbackType = callback_type;
			mSettingsHolder = settings_holder;
			mStartupAction = startup_action;
		}

		private class FocusActionListenerImpl implements FocusActionListener
		{
			private final FragmentController mController;
			private final CameraAccessor mCameraAccessor;

			public FocusActionListenerImpl(@NonNull FragmentController controller, @NonNull CameraAccessor cameraAccessor)
			{
				mController = controller;
				mCameraAccessor = controller.mCameraAccessor;
			}

			@Override
			public void onTouched()
			{
			}

			@Override
			public void onReleased()
			{
			}

			@Override
			public void onCanceled()
			{
			}

			@Override
			public void onLongPressed()
			{
			}

			@Override
			public void onCancelButtonClicked()
			{
				mController.stopObjectTracking();
			}

			@Override
			public void onTouchFocusCleared()
			{
				mController.mYuvFrameDrawModeController.onClearTouchFocus();
				CameraProSetting setting = CameraProSetting.getInstance();
				FocusArea current_focus_area = setting.get(CameraSettings.FOCUS_AREA);
				Metering metering = setting.get(CameraSettings.METERING);
				mCameraAccessor.clearTouchFocus(current_focus_area, metering, isTouchAeEnabled());
				// The stored touched rect is cleared only after the camera has been told to clear
				// touch focus.
				mController.mTouchedRect = null;
			}

			@Override
			public void onTouchFocusVisibilityChanged(boolean is_shown)
			{
				// Object tracking after S1 takes precedence; otherwise, on a front camera, face
				// detection stops while touch focus is shown and resumes when it hides.
				if (mController.isObjectTrackingAfterS1() && is_shown)
				{
					mController.mYuvFrameDrawModeController.onShowTouchFocus();
				}
				else if (CameraProSetting.getInstance().getCurrentCameraId().isFront())
				{
					if (is_shown)
					{
						mCameraAccessor.stopFaceDetection();
					}
					else
					{
						mController.switchFaceDetection();
					}
				}
				mController.mCameraEventNotifier.onTouchFocusVisibilityChanged(is_shown);
			}

			@Override
			public void onFaceSelected(@NonNull Point touched_point)
			{
				mCameraAccessor.selectFace(touched_point);
				CameraViewModel model = mController.requireViewModel(CameraViewModel.class);
				ViewFinderUiState uiState = model.getViewFinderUiState();
				// The current face rect is hidden only when the touch falls outside the active
				// face rect.
				boolean hide_current_face_rect = !uiState.isTouchedInActiveFacingRect(touched_point);
				mController.mCameraEventNotifier.onSelectedFaceChanged(hide_current_face_rect);

				CameraProSetting setting = CameraProSetting.getInstance();
				if (isTouchAeEnabled())
				{
					Metering metering_param = setting.get(CameraSettings.METERING);
					new ArrayList<>().add(Pair.create(CameraSettings.METERING, metering_param));
					// Only the METERING key is reported as changed, but it is applied with a fresh
					// snapshot of all current settings.
					CameraSettingsHolder settings = CameraProSetting.getInstance().createCameraSettingsHolder();

					List<String> changed_key_list = new ArrayList<>();
					changed_key_list.add(CameraSettings.METERING.getName());
					mCameraAccessor.applyChangedSetting(changed_key_list, settings, null);
				}
			}

			@Override
			public void onFaceTouched()
			{
				CameraViewModel model = mController.requireViewModel(CameraViewModel.class);
				ViewFinderUiState uiState = model.getViewFinderUiState();
				CapturingMode mode = model.getCameraSettingsModel().getCapturingMode().getValue();
				if (!mode.isPro())
				{
					// Outside Pro mode, touch adjust turns on when the basic manual layout is
					// hidden or items are fully transparent.
					uiState.onTouchAdjustStateChange(!uiState.getBasicManualLayoutVisibility().getValue() || uiState.getItemAlpha().getValue() == 0.0f);
				}
			}

			private boolean isTouchAeEnabled()
			{
				CameraProSetting setting = CameraProSetting.getInstance();
				TouchIntention intention = setting.get(CameraSettings.TOUCH_INTENTION);
				CameraInfo.CameraId current_camera_id = setting.getCurrentCameraId();
				// Touch AE needs both a focus-and-exposure or tracking-AE intention and platform
				// support for the current camera.
				return (intention == TouchIntention.FOCUS_AND_EXPOSURE || intention == TouchIntention.OBJECT_TRACKING_AE) && PlatformCapability.isTouchAeSupported(current_camera_id);
			}
		}
	}

	private class MessageDialogOnOpenListenerImpl implements MessageDialogController.MessageDialogOnOpenListener
	{
		@Override
		public void onOpen(MessageDialogRequest request)
		{
			// Listeners hear about the shown dialog before onDialogOpened handles its id.
			mCameraEventNotifier.onMessageDialogShown();
			onDialogOpened(request.mDialogId);
		}
	}

	private class MessageDialogOnDismissListenerImpl implements MessageDialogController.MessageDialogOnDismissListener
	{
		@Override
		public void onDismiss(MessageDialogRequest request)
		{
			mCameraEventNotifier.onMessageDialogHidden();
			new IddCloseDialogEvent(request.mDialogId).send();
			// Cases are DialogId ordinals.
			int ordinal = request.mDialogId.ordinal();
			switch (ordinal)
			{
				// These dialogs mark a device error before exiting; the next group exits without
				// setting that flag.
				case 5:
				case 7:
				case 62:
					PlatformCapability.setDeviceError(true);
					exitByError();
					break;
				case 6:
				case 8:
				case 21:
				case 22:
					exitByError();
					break;
				// The pending request is cancelled before the close is reported, so its result
				// cannot arrive after the dialog is gone.
				case 101:
					cancelYoutubeDetailDataFuture();
					onDialogClosed(request.mDialogId);
					break;
				case 102:
					cancelYoutubeAuthFuture();
					onDialogClosed(request.mDialogId);
					break;
				case 115:
					cancelFacebookLiveToListFuture();
					onDialogClosed(request.mDialogId);
					break;
				case 124:
					// The login callback is unregistered only when no login is in progress, so
					// closing this dialog mid-login keeps the pending login's callback.
					if (!FacebookApi.INSTANCE.isProcessingLogin())
					{
						FacebookApi.INSTANCE.unRegisterLoginCallback();
					}
					onDialogClosed(request.mDialogId);
					break;
				default:
					onDialogClosed(request.mDialogId);
					break;
			}
		}
	}
}
