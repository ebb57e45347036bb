package jp.co.draratro.mc.camera.view;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import com.velnenor.camera.bleremotecontrol.RemoconManager;
import jp.co.draratro.mc.camera.CameraAccessor;
import jp.co.draratro.mc.camera.CameraActivity;
import jp.co.draratro.mc.camera.CameraStatusNotifier;
import jp.co.draratro.mc.camera.SystemEventNotifier;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.RemoteButtonCustom;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.view.fragment.ViewFinderFragment;
import jp.co.draratro.mc.camera.view.hint.HintTextTimedOutMessage;

/**
 * Bridges UI operations, camera status callbacks and BLE remote keys to the camera. mCameraState
 * gates which operations are accepted.
 */
public class FragmentController implements PreferenceManager.OnActivityResultListener {

	private final CameraActivity mActivity;
	private final CameraAccessor mCameraAccessor;

	private CameraOperatorImpl mCameraOperator;

	private UserOperationListener mUserOperationNotifier;
	private CameraEventListener mCameraEventNotifier;

	private EventProcedure.EventSource mIsEventRunning;
	private boolean mIsBurstPostProcessing;

	private SystemEventNotifier.ThermalStatus mLastThermalStatus = SystemEventNotifier.ThermalStatus.NORMAL;

	/**
	 * Camera states checked before acting. For example, pause is accepted only in RECORDING and
	 * resume only in PAUSE_RECORDING.
	 */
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

	private enum CallbackType {
		RESUME_PROCESS,
		MODE_CHANGE,
		LENS_CHANGE,
		VIDEO_FPS_CHANGE,
		VIDEO_MF_HDR_CHANGE
	}

	private static class BokehResultListenerImpl implements CameraStatusNotifier.BokehResultListener {

		/**
		 * Quality values below this count as poor. For example, 49 reports poor and 50 does not.
		 */
		private static final int BOKEH_MIN_ACCEPTABLE_QUALITY = 50;

		private final FragmentController mController;

		BokehResultListenerImpl(FragmentController controller) {
			mController = controller;
		}

		@Override
		public void onBokehResultChanged(int result, int quality) {
			if (CamLog.DEBUG) {
				CamLog.d("invoke: status=" + result + ", quality=" + quality);
			}
			// The boolean passed on is true when quality is under the threshold, not the raw
			// quality value.
			mController.mCameraEventNotifier.onBokehResultChanged(result, quality < BOKEH_MIN_ACCEPTABLE_QUALITY);
		}
	}

	private static class BurstQueueingCountUpdatedListenerImpl implements CameraStatusNotifier.BurstQueueingCountUpdatedListener {

		private final FragmentController mController;

		public BurstQueueingCountUpdatedListenerImpl(FragmentController controller) {
			mController = controller;
		}

		@Override
		public void onBurstQueueingCountUpdated(final int queueingCount) {
			if (CamLog.DEBUG) {
				CamLog.d("invoke: queueingCount =" + queueingCount);
			}

			// The flag is set on the calling thread before the UI update is posted, so readers see
			// it at once. A count of 0 clears it.
			mController.mIsBurstPostProcessing = queueingCount > 0;
			// The notifier is only called on the UI thread, whatever thread this callback arrives
			// on.
			mController.mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					mController.mCameraEventNotifier.onBurstQueueingCountUpdated(queueingCount);
				}
			});
		}
	}

	private static class FocusDistanceListenerImpl implements CameraStatusNotifier.FocusDistanceListener {

		@Override
		public void onFocusDistanceChanged(float focusDistance) {
			CameraProSetting setting = CameraProSetting.getInstance();
			// The distance is stored only in an AF mode, and only when it differs, so repeated
			// equal reports cause no setting writes.
			if (setting.get(CameraSettings.FOCUS_MODE).isAf() && !setting.get(CameraSettings.FOCUS_DISTANCE).equals(focusDistance)) {
				setting.set(CameraSettings.FOCUS_DISTANCE, focusDistance, false);
			}
		}
	}

	private static class CameraOperatorImpl implements CameraOperator {

		private final FragmentController mController;
		private final CameraAccessor mCameraAccessor;

		public CameraOperatorImpl(FragmentController controller) {
			mController = controller;
			mCameraAccessor = controller.mCameraAccessor;
		}

		@Override
		public void requestTouchFocus(Point point) {
			mController.requestTouchFocus(point);
		}

		@Override
		public void requestObjectTracking(Point point) {
			mController.requestObjectTracking(point);
		}

		@Override
		public void stopObjectTracking() {
			mController.stopObjectTracking();
		}

		@Override
		public void clearTouchFocus() {
			mController.clearTouchFocus();
		}

		@Override
		public void requestCaptureReady() {
			mController.requestCaptureReady(false);
		}

		@Override
		public void toggleSelfTimer() {
			FocusMode focusMode = CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE);
			// In AF_S and MF, capture-ready is requested before the self-timer toggles. Other
			// focus modes toggle directly.
			if (focusMode == FocusMode.AF_S || focusMode == FocusMode.MF) {
				mController.requestCaptureReady(false);
			}
			mController.toggleSelfTimer();
		}

		@Override
		public void requestBurstCapture() {
			// Burst requests are dropped unless the drive mode is burst. The burst starts only if
			// capture-ready is accepted.
			if (!CameraProSetting.getInstance().get(CameraSettings.DRIVE_MODE).isBurstMode()) {
				CamLog.d("Ignored: Drive mode isn't burst mode.");
				return;
			}
			if (!mController.requestCaptureReady(true)) {
				return;
			}
			mController.requestBurstCapture();
		}

		@Override
		public void requestCaptureCancel() {
			mController.requestCaptureCancel();
		}

		@Override
		public void setYoutubeLogin() {
			mController.setYoutubeLogin();
		}

		@Override
		public void setYoutubeLiveEvent() {
			// The restart flag is cleared before the live event is set.
			mController.mIsRestartYoutubeStreaming = false;
			mController.setYoutubeLiveEvent(false);
		}

		@Override
		public void shareYoutubeLiveEvent() {
			mController.shareYoutubeLiveEvent();
		}

		@Override
		public void setFacebookAccount() {
		    mController.setFacebookAccount();
		}

		@Override
		public void setFacebookLive() {
		    mController.setFacebookLive();
        }

        @Override
		public void prepareStreaming() {
			mController.prepareStreaming();
		}

		@Override
		public void setRtmpStreamUrl() {
			mController.setRtmpStreamUrl();
		}

		@Override
		public void setRtmpStreamKey() {
			mController.setRtmpStreamKey();
		}

		@Override
		public void prepareRecording() {
			mController.prepareRecording();
		}

		@Override
		public void startRecording() {
			mController.startRecording();
		}

		@Override
		public void stopRecording() {
			mController.stopRecording();
		}

		@Override
		public void resumeRecording() {
			// Calls in any other state are ignored, so a repeated resume does nothing.
			if (mController.mCameraState == CameraState.PAUSE_RECORDING) {
				mCameraAccessor.resumeRecording();
				mController.changeCameraStateTo(CameraState.RECORDING);
			}
		}

		@Override
		public void pauseRecording() {
			// Calls in any other state are ignored, so a repeated pause does nothing.
			if (mController.mCameraState == CameraState.RECORDING) {
				mCameraAccessor.pauseRecording();
				mController.changeCameraStateTo(CameraState.PAUSE_RECORDING);
			}
		}

		@Override
		public void takeSnapshot() {
			// While recording or paused, a snapshot is a video snapshot. The same request id goes
			// to the accessor and the notifier so the result can be matched to the request.
			if (mController.mCameraState == CameraState.RECORDING || mController.mCameraState == CameraState.PAUSE_RECORDING) {
				int requestId = mController.mRequestIdGenerator.getNext();
				mCameraAccessor.startCapture(new CameraAccessor.RequestCaptureParam(requestId), new CaptureCallbackImpl(mController), false);
				mController.mCameraEventNotifier.onVideoSnapshotRequested(requestId);
			} else if (mController.canCaptureAccepted() && (mController.isPreview() || mController.isCaptureReadyWorking() || mController.isInFocusSearch())) {
				if (mController.requestCaptureReady(false)) {
					mController.requestCapture(false);
				}
			}
		}

		@Override
		public void setPowerSavingMode(boolean ultraLowPower) {
			// The gesture shutter is stopped before entering ultra-low-power mode. Plain low-power
			// mode leaves it running.
			if (ultraLowPower) {
				mController.mGestureShutter.stopGestureShutter();
				mCameraAccessor.setUltraLowPowerMode();
			} else {
				mCameraAccessor.setLowPowerMode();
			}
		}

		@Override
		public void closeCamera(final Runnable runnable) {
			mCameraAccessor.closeCamera(new CameraAccessor.CameraDeviceClosedCallback() {

				@Override
				public void onCameraDeviceClosed() {
					// The runnable is optional and runs only after the device reports closed.
					if (runnable != null) {
						runnable.run();
					}
				}
			});
		}

		@Override
		public void setFocusDistanceListenerEnabled(boolean enable) {
			if (enable) {
				// The listener is created once and reused on later enables. Disabling passes null
				// to the accessor.
				if (mController.mFocusDistanceListener == null) {
					mController.mFocusDistanceListener = new FocusDistanceListenerImpl();
				}
				mCameraAccessor.setFocusDistanceListener(mController.mFocusDistanceListener);
			} else {
				mCameraAccessor.setFocusDistanceListener(null);
			}
		}

		@Override
		public void startFocusMagnification() {
		    mController.startFocusMagnification();
		}

		@Override
		public void stopFocusMagnification() {
		    mController.stopFocusMagnification();
		}

		@Override
		public void setFocusMagnificationPosition(Point point) {
		    mController.setFocusMagnificationPosition(point);
		}

		@Override
		public void startHandDetection() {
			mCameraAccessor.startHandDetection();
		}

		@Override
		public void stopHandDetection() {
			mCameraAccessor.stopHandDetection();
		}

		@Override
		public void setPoseRotationListener(CameraStatusNotifier.PoseRotationResultListener listener) {
			mCameraAccessor.setPoseRotationListener(listener);
		}

		@Override
		public void startMonitorPoseRotation() {
			mCameraAccessor.startMonitorPoseRotation();
		}

		@Override
		public void stopMonitorPoseRotation() {
			mCameraAccessor.stopMonitorPoseRotation();
		}

		@Override
		public void requestStartHistogramMonitoring() {
			mCameraAccessor.requestStartHistogramMonitoring();
		}

		@Override
		public void requestStopHistogramMonitoring() {
			mCameraAccessor.requestStopHistogramMonitoring();
		}

		@Override
		public void prepareStartFocusMagnification() {
			mController.prepareStartFocusMagnification();
		}

		@Override
		public boolean isFocusMagnifying() {
			return mController.isFocusMagnifying();
		}

		@Override
		public void startFocusMagnificationResultMonitoring() {
			mCameraAccessor.startFocusMagnificationResultMonitoring();
		}

		@Override
		public void stopFocusMagnificationResultMonitoring() {
			mCameraAccessor.stopFocusMagnificationResultMonitoring();
		}

		@Override
		public void onFocusMagnificationPositionSwiped(Point startPoint, Point endPoint, Point imageSize) {
		    mController.onFocusMagnificationPositionSwiped(startPoint, endPoint, imageSize);
		}

		@Override
		public void startAeAwbLockStateDetection() {
			mCameraAccessor.startAeAwbLockStateDetection();
		}

		@Override
		public void stopAeAwbLockStateDetection() {
			mCameraAccessor.stopAeAwbLockStateDetection();
		}

		@Override
		public void startMonitorLowLightState() {
			mCameraAccessor.startMonitorLowLightState();
		}

		@Override
		public void stopMonitorLowLightState() {
			mCameraAccessor.stopMonitorLowLightState();
		}

		@Override
		public void confirmStopStreaming() {
			mController.confirmStopStreaming();
		}

		@Override
		public void startMonitorFallbackState() {
			mCameraAccessor.startMonitorFallbackState();
		}

		@Override
		public void stopMonitorFallbackState() {
			mCameraAccessor.stopMonitorFallbackState();
		}

		@Override
		public void clearMessageDialog() {
			mController.clearMessageDialog();
		}

		@Override
		public void forceFallbackOn() {
			mCameraAccessor.forceFallbackOn();
		}
	}

	/**
	 * This is an inner, non-static class because it reads controller state such as mIsEventRunning
	 * and mLastThermalStatus.
	 */
	private class BleRemoteKeyCallbackImpl implements RemoconManager.KeyCallback {

		/**
		 * Null means no remote key is currently held. It is set only when a key press passes the
		 * filter below.
		 */
		private RemoconManager.BleRemoteKeyEvents mCurrentKeyCode = null;
		private int mCurrentKeyLevel = 0;
		private boolean mIsKeyEnabled = true;

		@Override
		public void onKeyDown(final RemoconManager.BleRemoteKeyEvents keyCode, final Integer keyLevel) {
			mActivity.restartAutoPowerOffTimer();
			// S2 is only accepted while S1 is held; any other key is ignored while a key or event is active
			if (mCurrentKeyCode == null && mIsEventRunning == null) {
				if (keyCode == RemoconManager.BleRemoteKeyEvents.KEY_CODE_S2) {
					return;
				}
			} else if (mCurrentKeyCode != RemoconManager.BleRemoteKeyEvents.KEY_CODE_S1 || keyCode != RemoconManager.BleRemoteKeyEvents.KEY_CODE_S2) {
				return;
			}

			mCurrentKeyCode = keyCode;
			// A missing level is stored as 0.
			mCurrentKeyLevel = (keyLevel == null) ? 0 : keyLevel;
			// Key state is updated on the calling thread and the handling is posted to the UI
			// thread.
			mActivity.runOnUiThread(() -> {
				// A value of -1 means no synthetic KeyEvent. Only S1, S2, REC and the zoom keys
				// map to one.
				int action = -1;
				int keyEvent = -1;
				mUserOperationNotifier.onRemoconKeyPressed();
				switch (keyCode) {
					case KEY_CODE_S1:
						if (isAcceptableKeyEvent(keyCode)) {
							action = KeyEvent.ACTION_DOWN;
							keyEvent = KeyEvent.KEYCODE_FOCUS;
						}
						break;
					case KEY_CODE_S2:
						if (isAcceptableKeyEvent(keyCode)) {
							action = KeyEvent.ACTION_DOWN;
							keyEvent = KeyEvent.KEYCODE_CAMERA;
						} else if (isInRecording()) {
							mCameraEventNotifier.onCaptureInRecording();
						}
						break;
					case KEY_CODE_REC:
						if (isAcceptableKeyEvent(keyCode)) {
							action = KeyEvent.ACTION_DOWN;
							keyEvent = KeyEvent.KEYCODE_ENTER;
						}
						break;
					case KEY_CODE_ZOOM_PLUS:
						if (isAcceptableKeyEvent(keyCode)) {
							action = KeyEvent.ACTION_DOWN;
							keyEvent = KeyEvent.KEYCODE_ZOOM_IN;
						}
						break;
					case KEY_CODE_ZOOM_MINUS:
						if (isAcceptableKeyEvent(keyCode)) {
							action = KeyEvent.ACTION_DOWN;
							keyEvent = KeyEvent.KEYCODE_ZOOM_OUT;
						}
						break;
					case KEY_CODE_C1:
						if (!isAcceptableKeyEvent(keyCode)) {
							// Returning from the lambda skips the KeyEvent dispatch at the end. In
							// this case that dispatch is unused anyway.
							return;
						}
						CameraProSetting setting = CameraProSetting.getInstance();
						RemoteButtonCustom remoteButtonCustom = setting.get(CommonSettings.REMOTE_BUTTON_CUSTOM);
						CapturingMode capturingMode = setting.get(CommonSettings.CAPTURING_MODE);
						if (remoteButtonCustom == RemoteButtonCustom.FOCAL_LENGTH) {
							// In this mode the first press only ends focus magnification. The next
							// press performs the mode's action.
							if (mCameraOperator.isFocusMagnifying()) {
								mCameraOperator.stopFocusMagnification();
								return;
							}

							// Lens switching is not offered in high-resolution or macro capturing
							// modes.
							if (!capturingMode.isHighResolution() && !capturingMode.isMacro()) {
								mCameraEventNotifier.onLensChangedByRemocon();
							} else {
								return;
							}
						} else if (remoteButtonCustom == RemoteButtonCustom.CAPTURING_MODE) {
							if (mCameraOperator.isFocusMagnifying()) {
								mCameraOperator.stopFocusMagnification();
								return;
							}

							// Cycles P to S to M to BASIC. Basic photo, basic video and slow
							// motion jump to P. Any other mode is left unchanged.
							switch (capturingMode) {
								case PHOTO_BASIC:
								case VIDEO_BASIC:
								case VIDEO_SLOW_MOTION:
									// C1 => PHOTO_PRO_P
									mCameraOperator.setCapturingMode(CapturingMode.PHOTO_PRO_P);
									break;
								case PHOTO_PRO_P:
									// C1 => PHOTO_PRO_S
									mCameraOperator.setCapturingMode(CapturingMode.PHOTO_PRO_S);
									break;
								case PHOTO_PRO_S:
									// C1 => PHOTO_PRO_M
									mCameraOperator.setCapturingMode(CapturingMode.PHOTO_PRO_M);
									break;
								case PHOTO_PRO_M:
									// C1 => PHOTO_BASIC
									mCameraOperator.setCapturingMode(CapturingMode.PHOTO_BASIC);
									break;
								default:
									return;
							}
						} else if (remoteButtonCustom == RemoteButtonCustom.PHOTO_VIDEO) {
							mCameraEventNotifier.onToggleCapturingMode();
						} else if (remoteButtonCustom == RemoteButtonCustom.FRONT) {
							mCameraEventNotifier.onToggleFacing();
						} else if (remoteButtonCustom == RemoteButtonCustom.FOCUS_MODE) {
							if (mCameraOperator.isFocusMagnifying()) {
								mCameraOperator.stopFocusMagnification();
								return;
							}

							FocusMode focusMode = CameraProSetting.getInstance().get(CameraSettings.FOCUS_MODE);
							// Remote hints are suppressed while the last thermal status is WARNING
							// or WARNING_EXTRA.
							boolean isLatestVisible = mLastThermalStatus == SystemEventNotifier.ThermalStatus.WARNING || mLastThermalStatus == SystemEventNotifier.ThermalStatus.WARNING_EXTRA;
							ViewFinderFragment fragment = getViewFinderFragment(getFragmentManager());

							// All three remote focus hints are hidden first, so at most one is
							// visible after the change.
							fragment.hideHintText(HintTextTimedOutMessage.createTag(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_C));
							fragment.hideHintText(HintTextTimedOutMessage.createTag(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_MF));
							fragment.hideHintText(HintTextTimedOutMessage.createTag(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_S));
							// AF_S goes to AF_C. AF_C goes to MF in pro or basic modes, or to AF_S
							// in auto photo mode. MF goes to AF_C in basic mode and to AF_S
							// otherwise.
							if (focusMode == FocusMode.AF_S) {
								// C1 => FOCUS_MODE => AF_C
								mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.AF_C);
								if (!isLatestVisible) {
									fragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_C));
								}
							} else if (focusMode == FocusMode.AF_C) {
								if (capturingMode.isPro() || capturingMode.isBasicMode()) {
									// C1 => FOCUS_MODE => MF
									mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.MF);
									if (!isLatestVisible) {
										fragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_MF));
									}
								} else if (capturingMode.isAutoPhotoMode()) {
									// C1 => FOCUS_MODE => AF_S
									mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.AF_S);
									if (!isLatestVisible) {
										fragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_S));
									}
								} else {
									return;
								}
							} else if (focusMode == FocusMode.MF) {
								if (capturingMode.isBasicMode()) {
									// C1 => FOCUS_MODE => AF_C
									mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.AF_C);
									if (!isLatestVisible) {
										fragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_C));
									}
								} else {
									// C1 => FOCUS_MODE => AF_S
									mCameraOperator.setSetting(CameraSettings.FOCUS_MODE, FocusMode.AF_S);
									if (!isLatestVisible) {
										fragment.showHintText(new HintTextTimedOutMessage(HintTextTimedOutMessage.MessageType.REMOCON_CUSTOM_AF_S));
									}
								}
							} else {
								return;
							}
						}
						break;
					case KEY_CODE_FOCUS_PLUS:
						if (isAcceptableKeyEvent(keyCode)) {
							mCameraEventNotifier.onFocusChangedByRemocon(true, true);
						}
						break;
					case KEY_CODE_FOCUS_MINUS:
						if (isAcceptableKeyEvent(keyCode)) {
							mCameraEventNotifier.onFocusChangedByRemocon(false, true);
						}
						break;
					case KEY_CODE_AF_ON:
						if (isAcceptableKeyEvent(keyCode)) {
							mCameraEventNotifier.onAfOnStateChangedByRemocon();
						}
						break;
				}
				// A KeyEvent is dispatched only when the key mapped to both an action and a key
				// code.
				if (action != -1 && keyEvent != -1) {
					KeyEvent e = new KeyEvent(action, keyEvent);
					// Remote keys go through the activity's normal key handling as the equivalent
					// hardware key.
					mActivity.onKeyDown(keyEvent, e);
				}
			});
		}
	}
}
