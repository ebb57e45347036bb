/*
 * Fans camera, capture, storage, setting and UI events out to the Fragments registered in a
 * FragmentManager under the given tags. Every listener override forwards its arguments to
 * runForEach, which calls getFragments to look the tags up again on each event. Fragments added or
 * replaced between events are therefore reached without re-registering, and nothing is cached
 * apart from the manager and the tag array. Receivers are called synchronously, in tag order, on
 * the caller's thread. Storage, thermal and auto-flash events reach detached fragments too, while
 * all other events skip them.
 */
package jp.co.draratro.mc.camera.view

import android.graphics.Bitmap
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import jp.co.draratro.mc.camera.SystemEventNotifier
import jp.co.draratro.mc.camera.device.CaptureResultNotifier
import jp.co.draratro.mc.camera.mediasaving.StoreDataResult
import jp.co.draratro.mc.camera.setting.CameraSettingsHolder
import jp.co.draratro.mc.camera.storage.Storage
import jp.co.draratro.mc.camera.view.hint.HintTextContent

/**
 * CameraEventNotifier dispatches CameraEventListener's events to target Fragments.
 *
 * NOTES: The target fragment must be attached to the FragmentManager for receiving the events.
 *        If a target fragment does not implement CameraEventListener, nothing would happen.
 *
 * @param fragmentManager   FragmentManager to retrieve the Fragments by tag name.
 * @param tags              TAG names of target Fragments.
 */
class CameraEventNotifier(private val fragmentManager: FragmentManager, private vararg val tags: String) : CameraEventListener {

    /**
     * Builds a fresh list on each call, in the order of the tags. A tag with no matching fragment
     * is skipped, so an empty tag array yields an empty list and the event goes nowhere. A tag
     * given twice adds the same fragment twice, so it would receive every event twice.
     */
    private fun getFragments(): List<Fragment> {
        val result = mutableListOf<Fragment>()
        tags.forEach {
            // The lookup can return a fragment that is currently detached, which is why runForEach
            // checks isDetached before calling it.
            val fragment: Fragment? = fragmentManager.findFragmentByTag(it)
            fragment?.let {
                result.add(it)
            }
        }
        // The caller gets a new list each time, so iterating it is not affected by later fragment
        // transactions.
        return result
    }

    /**
     * The lambda runs with the fragment as its receiver, so the onCameraEvent inside resolves to
     * the fragment's implementation rather than to this notifier's own override. That receiver is
     * what keeps the pattern used below from recursing.
     */
    override fun onCameraEvent(state: CameraEventListener.CameraEvent) {
        runForEach { onCameraEvent(state) }
    }

    override fun onZoomStateChanged(zooming: Boolean) {
        runForEach { onZoomStateChanged(zooming) }
    }

    override fun onCameraSettingsChanged(holder: CameraSettingsHolder) {
        runForEach { onCameraSettingsChanged(holder) }
    }

    /**
     * The two onCameraSettingsChanged overloads are forwarded separately, so a fragment only
     * receives the changed key names when the caller used this overload.
     */
    override fun onCameraSettingsChanged(holder: CameraSettingsHolder, changedKeyNames: List<String>) {
        runForEach { onCameraSettingsChanged(holder, changedKeyNames) }
    }

    override fun onStorageStateChanged(type: Storage.StorageType, state: Storage.StorageState) {
        // Passing false delivers storage changes to detached fragments too, so a fragment that is
        // detached at this moment still receives the new storage type and state.
        runForEach(false) { onStorageStateChanged(type, state) }
    }

    override fun onThermalStateChanged(status: SystemEventNotifier.ThermalStatus) {
        // Also sent with notifyAttachedOnly false, so thermal status reaches fragments that are
        // detached.
        runForEach(false) { onThermalStateChanged(status) }
    }

    override fun onWbCustomStarted() {
        runForEach { onWbCustomStarted() }
    }

    /**
     * The nullable ratio, temperature, gm and whiteBalance values are passed through unchecked.
     * Each receiver sees exactly what the caller supplied, including nulls.
     */
    override fun onWbCustomFinished(result: Int, ratio: IntArray?, temperature: Float?, gm: Float?, whiteBalance: String?) {
        runForEach { onWbCustomFinished(result, ratio, temperature, gm, whiteBalance) }
    }

    override fun onBokehResultChanged(status: Int, isQualityLow: Boolean) {
        runForEach { onBokehResultChanged(status, isQualityLow) }
    }

    override fun onAutoFlashChanged(isFlashRequired: Boolean) {
        // Auto-flash changes are the third event sent with notifyAttachedOnly false, so they also
        // reach detached fragments.
        runForEach(false) { onAutoFlashChanged(isFlashRequired) }
    }

    override fun onAutoHdrChanged(isHdrRequired: Boolean) {
        runForEach { onAutoHdrChanged(isHdrRequired) }
    }

    override fun onSnapshotRequested(requestId: Int) {
        runForEach { onSnapshotRequested(requestId) }
    }

    override fun onBurstCaptureRequested(requestId: Int) {
        runForEach { onBurstCaptureRequested(requestId) }
    }

    override fun onRecordRequested(requestId: Int) {
        runForEach { onRecordRequested(requestId) }
    }

    override fun onRecordFinished(requestId: Int) {
        runForEach { onRecordFinished(requestId) }
    }

    override fun onVideoSnapshotRequested(requestId: Int) {
        runForEach { onVideoSnapshotRequested(requestId) }
    }

    /**
     * The bitmap may be null and is handed by reference to every receiving fragment. All receivers
     * therefore share the same Bitmap instance.
     */
    override fun onSnapshotRequestDone(requestId: Int, bitmap: Bitmap?) {
        runForEach { onSnapshotRequestDone(requestId, bitmap) }
    }

    override fun onPrepareBurstDone(requestId: Int) {
        runForEach { onPrepareBurstDone(requestId) }
    }

    override fun onShutterAction(requestId: Int) {
        runForEach { onShutterAction(requestId) }
    }

    /**
     * The request id and burst count are forwarded unchanged. This notifier keeps no per-request
     * state, so ids are matched only by the receivers.
     */
    override fun onBurstShutterAction(requestId: Int, burstCount: Int) {
        runForEach { onBurstShutterAction(requestId, burstCount) }
    }

    override fun onExposureStarted(requestId: Int, duration: Int, isSoundDivided: Boolean, isLongExposure: Boolean) {
        runForEach { onExposureStarted(requestId, duration, isSoundDivided, isLongExposure) }
    }

    override fun onExposureDone(requestId: Int) {
        runForEach { onExposureDone(requestId) }
    }

    override fun onBurstShutterDone(requestId: Int) {
        runForEach { onBurstShutterDone(requestId) }
    }

    override fun onBurstCaptureRejected(requestId: Int) {
        runForEach { onBurstCaptureRejected(requestId) }
    }

    override fun onBurstCaptureDone(requestId: Int) {
        runForEach { onBurstCaptureDone(requestId) }
    }

    override fun onBurstQueueingCountUpdated(queueingCount: Int) {
        runForEach { onBurstQueueingCountUpdated(queueingCount) }
    }

    override fun onHintTextShown(content: HintTextContent) {
        runForEach { onHintTextShown(content) }
    }

    override fun onHintTextHidden(content: HintTextContent) {
        runForEach { onHintTextHidden(content) }
    }

    override fun onMessageDialogShown() {
        runForEach { onMessageDialogShown() }
    }

    override fun onMessageDialogHidden() {
        runForEach { onMessageDialogHidden() }
    }

    /**
     * Called per progress update with the caller's duration in milliseconds. The value is not
     * throttled or converted here.
     */
    override fun onRecordingProgress(durationMs: Int) {
        runForEach { onRecordingProgress(durationMs) }
    }

    override fun onStoreFinished(requestId: Int, result: StoreDataResult) {
        runForEach { onStoreFinished(requestId, result) }
    }

    override fun onStoreError(requestId: Int) {
        runForEach { onStoreError(requestId) }
    }

    override fun onGoogleLensAvailableChanged(available: Boolean) {
        runForEach { onGoogleLensAvailableChanged(available) }
    }

    override fun onSsIsoEvDetected(ss: Long, iso: Int, ev: Int) {
        runForEach { onSsIsoEvDetected(ss, iso, ev) }
    }

    override fun onYoutubeAccountSettingChanged(youtubeAccount: String) {
        runForEach { onYoutubeAccountSettingChanged(youtubeAccount) }
    }

    override fun onYoutubeLiveEventSettingChanged(youtubeLiveEvent: String) {
        runForEach { onYoutubeLiveEventSettingChanged(youtubeLiveEvent) }
    }

    override fun onYoutubeLiveIdSettingChanged(youtubeLiveId: String) {
        runForEach { onYoutubeLiveIdSettingChanged(youtubeLiveId) }
    }

    override fun onFacebookAccountSettingChanged(facebookAccount: String) {
        runForEach { onFacebookAccountSettingChanged(facebookAccount) }
    }

    override fun onFacebookLiveSelectSettingChanged(facebookLiveSelect: String) {
        runForEach { onFacebookLiveSelectSettingChanged(facebookLiveSelect) }
    }

    override fun onRemoteControlStateChanged(isConnected: Boolean) {
        runForEach { onRemoteControlStateChanged(isConnected) }
    }

    override fun onCaptureInRecording() {
        runForEach { onCaptureInRecording() }
    }

    override fun onModeChange(isChanging: Boolean) {
        runForEach { onModeChange(isChanging) }
    }

    override fun onLensChange(isChanging: Boolean) {
        runForEach { onLensChange(isChanging) }
    }

    override fun onLensChangedByRemocon() {
        runForEach { onLensChangedByRemocon() }
    }

    override fun onAfOnStateChangedByRemocon() {
        runForEach { onAfOnStateChangedByRemocon() }
    }

    override fun onFocusChangedByRemocon(isPlusKey: Boolean, isKeyDown: Boolean) {
        runForEach { onFocusChangedByRemocon(isPlusKey, isKeyDown) }
    }

    override fun onApertureDetected(aperture: Float) {
        runForEach { onApertureDetected(aperture) }
    }

    override fun onEnduranceModeActivationChanged(activate: Boolean) {
        runForEach { onEnduranceModeActivationChanged(activate) }
    }

    override fun onToggleFacing() {
        runForEach { onToggleFacing() }
    }

    override fun onDismissKeyguard() {
        runForEach { onDismissKeyguard() }
    }

    override fun onDismissKeyguardCanceled() {
        runForEach { onDismissKeyguardCanceled() }
    }

    override fun onToggleCapturingMode() {
        runForEach { onToggleCapturingMode() }
    }

    override fun onLowLightStateChanged(isActive: Boolean) {
        runForEach { onLowLightStateChanged(isActive) }
    }

    override fun onFallbackStateChanged(fallbackable: Boolean, fallbackEnabled: Boolean) {
        runForEach { onFallbackStateChanged(fallbackable, fallbackEnabled) }
    }

    override fun onFallbackModeChanging(isChanging: Boolean) {
        runForEach { onFallbackModeChanging(isChanging) }
    }

    override fun onCameraSettingsReset() {
        runForEach { onCameraSettingsReset() }
    }

    override fun onFocusMagnifierPreparing(isFocusMagnifierPreparing: Boolean) {
        runForEach { onFocusMagnifierPreparing(isFocusMagnifierPreparing) }
    }

    override fun onFocusMagnificationResultChanged(result: CaptureResultNotifier.FocusMagnificationResult) {
        runForEach { onFocusMagnificationResultChanged(result) }
    }

    override fun onObjectTrackingStateChanged(isTracking: Boolean) {
        runForEach { onObjectTrackingStateChanged(isTracking) }
    }

    override fun onTouchFocusVisibilityChanged(isVisible: Boolean) {
        runForEach { onTouchFocusVisibilityChanged(isVisible) }
    }

    override fun onSelectedFaceChanged(isSelectedFaceChanged: Boolean) {
        runForEach { onSelectedFaceChanged(isSelectedFaceChanged) }
    }

    override fun onRtmpStreamUrlSettingChanged(rtmpStreamUrl: String) {
        runForEach { onRtmpStreamUrlSettingChanged(rtmpStreamUrl) }
    }

    override fun onRtmpStreamKeySettingChanged(rtmpStreamKey: String) {
        runForEach { onRtmpStreamKeySettingChanged(rtmpStreamKey) }
    }

    /**
     * If several tagged fragments implement the listener, each one receives the same
     * SurfaceRequest object in tag order.
     */
    override fun onSurfaceRequested(request: SurfaceRequest) {
        runForEach { onSurfaceRequested(request) }
    }

    /**
     * Both lock flags travel in one call, so receivers always get the AE and AWB states together
     * rather than as two separate events.
     */
    override fun onAeAwbLockStateChanged(aeLocked: Boolean, awbLocked: Boolean) {
        runForEach { onAeAwbLockStateChanged(aeLocked, awbLocked) }
    }

    /**
     * Dispatches the event to the specific receivers.
     *
     * @param notifyAttachedOnly if set true, dispatches only to the Fragments which is already attached.
     * @param block the function intend to be invoked to the receiver.
     */
    private fun runForEach(notifyAttachedOnly: Boolean = true,
                           block: CameraEventListener.() -> Unit) {
        // The default of true means that an event skips any fragment that is detached. For
        // example, with tags A and B, where both are listeners but B is detached, the default
        // delivers only to A, while passing false delivers to A and then B.
        getFragments().forEach {
            // A fragment that does not implement CameraEventListener is skipped without any error.
            // The detach check is consulted only when notifyAttachedOnly is true, because the
            // negation makes the condition pass for every fragment when it is false.
            if (it is CameraEventListener && (!notifyAttachedOnly || !it.isDetached)) {
                // Runs the caller's lambda with the fragment as receiver. An exception thrown by
                // one fragment stops delivery to the fragments after it in the list.
                it.block()
            }
        }
    }
}
