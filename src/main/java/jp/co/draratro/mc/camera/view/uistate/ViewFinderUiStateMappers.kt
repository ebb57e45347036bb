/*
 * Gives ViewFinderUiState its derived-value mappers, flow collectors, actions and time-out
 * callbacks as function-typed values backed by separate objects. The mappers are top-level vals,
 * built once and shared by every state. Each extension function instead builds a new instance
 * around its receiver when called, so two calls give two separate instances.
 */
package jp.co.draratro.mc.camera.view.uistate

import android.graphics.Rect
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.view.SurfaceRequest
import kotlinx.coroutines.flow.FlowCollector

/*
    Mappers of the derived ViewFinderUiState values
 */
internal val itemAlphaMapper: (BasicFinderUiState, Boolean) -> Float = ItemAlpha
/**
 * The declared function type makes the compiler check that the assigned value takes exactly these
 * four Booleans in this order, so a change to its signature fails here first.
 */
internal val itemEnableMapper: (Boolean, Boolean, Boolean, Boolean) -> Boolean = ItemEnable
internal val colorAndBrightnessEnableMapper: (CapturingMode, Boolean, BasicModeMenuType, Boolean) -> Boolean =
    ColorAndBrightnessEnable
/**
 * ::invoke is a bound reference to the object's invoke, which adapts it to the declared function
 * type even when the object does not itself implement that type.
 */
internal val basicManualLayoutVisibilityMapper: (CapturingMode, BasicModeMenuType) -> Boolean =
    BasicManualLayoutVisibility::invoke
internal val isBasicManualSettingVisibleMapper: (Boolean, Boolean) -> Boolean = IsBasicManualSettingVisible
/**
 * These three declare no type, so each takes the type of the value on the right, and callers see
 * that value's members rather than a plain function.
 */
internal val focusOrSsButtonVisibleMapper = FocusOrSsButtonVisible
internal val focusButtonAlphaMapper = FocusButtonAlpha
internal val ssButtonAlphaMapper = SsButtonAlpha
internal val closeButtonVisibleMapper: (Boolean, Boolean) -> Boolean = CloseButtonVisibility::invoke
internal val basicFocusTextMapper: (FocusMode) -> Int = BasicFocusTextMapper::invoke
internal val basicSsTextMapper: (ShutterSpeed, Boolean) -> Int = BasicSsTextMapper::invoke
internal val isAfModeMapper: (FocusMode) -> Boolean = IsAfMode
internal val isSsAutoModeMapper: (ShutterSpeed) -> Boolean = IsSsAutoMode
internal val ssValueStringResIdMapper: (ShutterSpeed, Long) -> Int = SsValueStringResId
internal val basicSsOptionsMapper: (CameraInfo.CameraId, CapturingMode, CaptureFps, VideoMfHdr) -> List<ShutterSpeed> =
    BasicShutterSpeedOptions::invoke
internal val isRecordingDurationVisibleMapper: (Int) -> Boolean = IsRecordingDurationVisible
internal val recordingDurationMapper: (Int) -> String = RecordingDuration
internal val isProductShowcaseModeEnabledMapper: (Boolean) -> Boolean = IsProductShowcaseModeEnabled
internal val isBasicProductShowcaseModeVisibleMapper = IsBasicProductShowcaseModeVisible
internal val isPeakingDisplayEnabledMapper = IsPeakingDisplayEnabled

/*
    Actions and collectors ViewFinderUiState starts in its scope
 */
internal fun ViewFinderUiState.objectTrackingChanged(): suspend (Boolean) -> Unit =
    ActiveTrackingRectUpdater(this)::invoke

internal fun ViewFinderUiState.selectedFaceChangedAction(): suspend (Boolean) -> Unit =
    ActiveFacingRectUpdater(this)::invoke

internal fun ViewFinderUiState.peakingDisplayCollector(): FlowCollector<Boolean> = PeakingEmitter(this)

internal fun ViewFinderUiState.amberBlueCollector(): FlowCollector<Float?> = FloatChangeAdjustCollector(this)

internal fun ViewFinderUiState.brightnessCollector(): FlowCollector<Int?> = IntChangeAdjustCollector(this)

internal fun ViewFinderUiState.modeFrontCameraCombiner(): (CapturingMode, Boolean) -> Unit =
    FinderItemResetter(this)::invoke

/**
 * Unlike the extension functions around it, this is one shared value, not a per-state instance:
 * every ViewFinderUiState collects into the same collector.
 */
internal val combinedStateCollector: FlowCollector<Unit> = NoOpUnitCollector

internal fun ViewFinderUiState.objectTrackingCollector(): FlowCollector<Boolean> = NonProTouchAdjustCollector(this)

internal fun ViewFinderUiState.objectTrackingDistinctCollector(): FlowCollector<Boolean> =
    NonProTouchAdjustOffCollector(this)

internal fun ViewFinderUiState.basicFinderUiStateCollector(): FlowCollector<BasicFinderUiState> =
    BasicFinderVisibilityCollector(this)

/**
 * Not an extension, yet it still builds a new pairer on each call; its pair type is the one
 * coverStateCollector accepts.
 */
internal fun coverAndRequestCombiner(): (PreviewCoverState, SurfaceRequest?) -> Pair<PreviewCoverState, SurfaceRequest?> =
    CoverStateAndRequestPairer()::invoke

internal fun ViewFinderUiState.coverStateCollector(): FlowCollector<Pair<PreviewCoverState, SurfaceRequest?>> =
    ResizeSurfaceEmitter(this)

/**
 * Refers to a top-level suspend function directly rather than to an object, so there is no
 * instance to create.
 */
internal fun objectTrackingOrFaceRectCombiner(): suspend (Rect, Rect) -> Pair<Rect, Rect> =
    ::updateActiveArrayRectByObjectTrackingOrFaceRect

/*
    Time-out callbacks of the finder events, in the order occurEvent starts them
 */
internal fun ViewFinderUiState.touchAdjustStartedTimeOut(): () -> Unit = ResetOrTransparentEventAction(this)

/**
 * Each of these calls builds a new callback object bound to this state.
 */
internal fun ViewFinderUiState.adjustFinderItemTimeOut(): () -> Unit = ResetOrTransparentEventAction2(this)

internal fun ViewFinderUiState.touchAdjustCanceledTimeOut(): () -> Unit = TransparentEventAction(this)
