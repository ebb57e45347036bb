/*
 * Converts a typed camera setting value into the matching IddSettingValue wrapper through one
 * factory on the interface's companion. The factory checks the runtime class of the value first,
 * so most setting kinds are chosen by their parameter type and the key is ignored. Values that
 * match none of those types fall back to comparing the key against four CameraSettings entries,
 * where the raw number is cast to Float or Int. Anything else ends in an IllegalArgumentException,
 * so a new setting kind needs a branch here before it can be converted.
 */
package jp.co.draratro.mc.camera.idd.value

import jp.co.draratro.mc.camera.configuration.parameters.Aperture
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock
import jp.co.draratro.mc.camera.configuration.parameters.BackSoftSkin
import jp.co.draratro.mc.camera.configuration.parameters.BurstFeedback
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile
import jp.co.draratro.mc.camera.configuration.parameters.ComputationalMode
import jp.co.draratro.mc.camera.configuration.parameters.DestinationToSave
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlip
import jp.co.draratro.mc.camera.configuration.parameters.DisplayMode
import jp.co.draratro.mc.camera.configuration.parameters.DistortionCorrection
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode
import jp.co.draratro.mc.camera.configuration.parameters.EnduranceMode
import jp.co.draratro.mc.camera.configuration.parameters.Ev
import jp.co.draratro.mc.camera.configuration.parameters.ExtendFps
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection
import jp.co.draratro.mc.camera.configuration.parameters.FastCapture
import jp.co.draratro.mc.camera.configuration.parameters.Flash
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea
import jp.co.draratro.mc.camera.configuration.parameters.FocusFrameColor
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode
import jp.co.draratro.mc.camera.configuration.parameters.Geotag
import jp.co.draratro.mc.camera.configuration.parameters.GridLine
import jp.co.draratro.mc.camera.configuration.parameters.HandShutter
import jp.co.draratro.mc.camera.configuration.parameters.HapticFeedback
import jp.co.draratro.mc.camera.configuration.parameters.Hdr
import jp.co.draratro.mc.camera.configuration.parameters.HorizontalLevelCalibration
import jp.co.draratro.mc.camera.configuration.parameters.Iso
import jp.co.draratro.mc.camera.configuration.parameters.LowLightMode
import jp.co.draratro.mc.camera.configuration.parameters.MacroMode
import jp.co.draratro.mc.camera.configuration.parameters.Metering
import jp.co.draratro.mc.camera.configuration.parameters.Mic
import jp.co.draratro.mc.camera.configuration.parameters.Peaking
import jp.co.draratro.mc.camera.configuration.parameters.PeakingColor
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat
import jp.co.draratro.mc.camera.configuration.parameters.PhotoLight
import jp.co.draratro.mc.camera.configuration.parameters.ProductShowcase
import jp.co.draratro.mc.camera.configuration.parameters.QrCodeDetection
import jp.co.draratro.mc.camera.configuration.parameters.RemoteControl
import jp.co.draratro.mc.camera.configuration.parameters.ResetSettings
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSound
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed
import jp.co.draratro.mc.camera.configuration.parameters.SuperResolutionZoom
import jp.co.draratro.mc.camera.configuration.parameters.Tips
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer
import jp.co.draratro.mc.camera.configuration.parameters.VolumeKey
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance
import jp.co.draratro.mc.camera.configuration.parameters.WindNoiseReduction
import jp.co.draratro.mc.camera.device.CameraInfo
import jp.co.draratro.mc.camera.idd.core.IddString
import jp.co.draratro.mc.camera.setting.CameraSettings
import jp.co.draratro.mc.camera.setting.SettingKey

/**
 * A interface of data model for camera's setting value.
 */
interface IddSettingValue : IddString {
    /**
     * Holds the single static entry point, so callers convert a setting without needing an
     * instance. The interface body declares nothing besides this companion.
     */
    companion object {
        /**
         * Branches run top to bottom and the first matching type wins, so if a value type passed
         * two checks, the earlier branch would decide. Because T is erased, the checks test the
         * runtime object: a key paired with a value of another setting's type is dispatched by
         * that value, not by the key. HorizontalLevelCalibration, ResetSettings,
         * WindNoiseReduction and Tips drop the value and build a wrapper with no argument. Mic
         * goes through a factory on IddMic instead of a constructor. A null value fails every type
         * check and falls through to the key comparison.
         */
        fun <T> valueOf(key: SettingKey.Key<T>, value: T): IddSettingValue = when (value) {
            is DisplayFlip -> IddAccessaryFlip(value)
            is AutoExposureLock -> IddAel(value)
            is AspectRatio -> IddAspectRatio(value)
            is ShutterSound -> IddAudioSignals(value)
            is DestinationToSave -> IddDestinationToSave(value)
            is DisplayMode -> IddDisp(value)
            is DriveMode -> IddDriveMode(value)
            is Ev -> IddEv(value)
            is FaceDetection -> IddFaceDetectionEyeAf(value)
            is Flash -> IddFlash(value)
            is FocusArea -> IddFocusArea(value)
            is FocusMode -> IddFocusMode(value)
            is Geotag -> IddGeoTag(value)
            is BurstFeedback -> IddBurstFeedback(value)
            is GridLine -> IddGridLine(value)
            is Hdr -> IddHdrDro(value)
            is HorizontalLevelCalibration -> IddHorizontalLevelMeter()
            is CameraInfo.CameraId -> IddLens(value)
            is DistortionCorrection -> IddLensCorrection(value)
            is Iso -> IddIso(value)
            is Metering -> IddMetering(value)
            is CapturingMode -> IddMode.Wrapper(value)
            is ShutterSpeed -> IddShutterSpeed(value)
            is BackSoftSkin -> IddSoftSkin(value)
            is ResetSettings -> IddReset()
            is TouchIntention -> IddTouchToAdjust(value)
            is VolumeKey -> IddVolumeKey(value)
            is WhiteBalance -> IddWhiteBalance(value)
            is FocusFrameColor -> IddFocusFrameColor(value)
            is PhotoFormat -> IddFileFormat(value)
            is FastCapture -> IddFastCapture(value)
            is QrCodeDetection -> IddQrCodeDetection(value)
            is VideoSize -> IddVideoSize(value)
            is VideoFps -> IddVideoFps(value)
            is ExtendFps -> IddExtendFps(value)
            is VideoStabilizer -> IddVideoStabilizer(value)
            is HandShutter -> IddHandShutter(value)
            is SuperResolutionZoom -> IddSuperResolutionZoom(value)
            is PhotoLight -> IddPhotoLight(value)
            is WindNoiseReduction -> IddWindNoiseReduction()
            is DisplayFlash -> IddDisplayFlash(value)
            is Aperture -> IddIris(value)
            is RemoteControl -> IddBtRemote(value)
            is Tips -> IddTips()
            is HapticFeedback -> IddHapticFeedback(value)
            is EnduranceMode -> IddEnduranceMode(value)
            is VideoHdr -> IddHdrFormat(value)
            is VideoMfHdr -> IddHdrQuality(value)
            is Peaking -> IddPeaking(value)
            is PeakingColor -> IddPeakingColor(value)
            is ProductShowcase -> IddProductShowcase(value)
            is LowLightMode -> IddNight(value)
            is ColorToneProfile -> IddColorToneProfile(value)
            is MacroMode -> IddMacroMode(value)
            is ComputationalMode -> IddComputationalMode(value)
            is Mic -> IddMic.getMicTypeFromSetting(value)
            else -> when (key) {
                // Reached only when the value matched no parameter type, and keys are compared by
                // equality. For example, valueOf(CameraSettings.ZOOM_RATIO, 2.0f) lands here and
                // yields IddZoomRatio(2.0f). The cast assumes the value has the expected type. A
                // value of another type, or a null, makes the cast throw rather than reach the
                // IllegalArgumentException below.
                CameraSettings.ZOOM_RATIO -> IddZoomRatio(value as Float)
                // The amber-blue value is read as a Float, like the zoom ratio, and wrapped
                // unchanged.
                CameraSettings.AMBER_BLUE -> IddAmberBlue(value as Float)
                // Brightness is cast to Int. A boxed Float arriving with this key would make the
                // cast throw at runtime.
                CameraSettings.BRIGHTNESS -> IddBrightness(value as Int)
                // Bokeh strength is likewise cast to Int before wrapping.
                CameraSettings.BOKEH_STRENGTH -> IddBokehStrength(value as Int)
                else -> throw IllegalArgumentException()
            }
        }
    }
}
