/*
 * Keeps the working value of every camera setting for one capturing mode and camera id, reads them
 * from and writes them to a CameraProPreferences store, and keeps dependent settings consistent
 * when one of them changes. Five static maps route each Key to a get, set, options, default or
 * is-temp-changed command; each command casts the SettingsBase back to this class and calls a
 * private getter, setter or parameter helper. Setters persist the new value and call resolve
 * methods that adjust related fields directly. loadAll migrates after a build change, restores
 * stored entries, then setDefault fills whatever is still null. The set override diffs all values
 * before and after a change and posts the changed key names to listeners on their handlers.
 */
package jp.co.draratro.mc.camera.setting;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.SystemClock;
import android.util.Range;
import android.util.Size;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import jp.co.draratro.mc.camera.CameraApplication;
import jp.co.draratro.mc.camera.configuration.Configurations;
import jp.co.draratro.mc.camera.configuration.IntentReader;
import jp.co.draratro.mc.camera.configuration.parameters.Aperture;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.AutoExposureLock;
import jp.co.draratro.mc.camera.configuration.parameters.AutoFocusLock;
import jp.co.draratro.mc.camera.configuration.parameters.AwbPriority;
import jp.co.draratro.mc.camera.configuration.parameters.BackSoftSkin;
import jp.co.draratro.mc.camera.configuration.parameters.BasicModeFocusDisplay;
import jp.co.draratro.mc.camera.configuration.parameters.BasicModeShutterSpeedDisplay;
import jp.co.draratro.mc.camera.configuration.parameters.BurstFeedback;
import jp.co.draratro.mc.camera.configuration.parameters.CaptureFps;
import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile;
import jp.co.draratro.mc.camera.configuration.parameters.ComputationalMode;
import jp.co.draratro.mc.camera.configuration.parameters.DisplayFlash;
import jp.co.draratro.mc.camera.configuration.parameters.DistortionCorrection;
import jp.co.draratro.mc.camera.configuration.parameters.DriveMode;
import jp.co.draratro.mc.camera.configuration.parameters.Ev;
import jp.co.draratro.mc.camera.configuration.parameters.ExtendFps;
import jp.co.draratro.mc.camera.configuration.parameters.ExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.FaceDetection;
import jp.co.draratro.mc.camera.configuration.parameters.FallbackMode;
import jp.co.draratro.mc.camera.configuration.parameters.Flash;
import jp.co.draratro.mc.camera.configuration.parameters.FocusArea;
import jp.co.draratro.mc.camera.configuration.parameters.FocusDistance;
import jp.co.draratro.mc.camera.configuration.parameters.FocusFrameColor;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMagnification;
import jp.co.draratro.mc.camera.configuration.parameters.FocusMode;
import jp.co.draratro.mc.camera.configuration.parameters.FrontSoftSkin;
import jp.co.draratro.mc.camera.configuration.parameters.FunctionCustomExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.HandShutter;
import jp.co.draratro.mc.camera.configuration.parameters.Hdr;
import jp.co.draratro.mc.camera.configuration.parameters.HybridZoom;
import jp.co.draratro.mc.camera.configuration.parameters.Iso;
import jp.co.draratro.mc.camera.configuration.parameters.LastBackVideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.LedOptionsResolver;
import jp.co.draratro.mc.camera.configuration.parameters.LowLightMode;
import jp.co.draratro.mc.camera.configuration.parameters.MacroMode;
import jp.co.draratro.mc.camera.configuration.parameters.Metering;
import jp.co.draratro.mc.camera.configuration.parameters.Mic;
import jp.co.draratro.mc.camera.configuration.parameters.MrMode;
import jp.co.draratro.mc.camera.configuration.parameters.MultiFrameNrMode;
import jp.co.draratro.mc.camera.configuration.parameters.ObjectTracking;
import jp.co.draratro.mc.camera.configuration.parameters.Peaking;
import jp.co.draratro.mc.camera.configuration.parameters.PeakingColor;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoLight;
import jp.co.draratro.mc.camera.configuration.parameters.PreAutoFocus;
import jp.co.draratro.mc.camera.configuration.parameters.ProductShowcase;
import jp.co.draratro.mc.camera.configuration.parameters.QrCodeDetection;
import jp.co.draratro.mc.camera.configuration.parameters.RecommendedSettings;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;
import jp.co.draratro.mc.camera.configuration.parameters.SelfTimer;
import jp.co.draratro.mc.camera.configuration.parameters.SemiAutoMode;
import jp.co.draratro.mc.camera.configuration.parameters.ShutterSpeed;
import jp.co.draratro.mc.camera.configuration.parameters.SuperResolutionZoom;
import jp.co.draratro.mc.camera.configuration.parameters.TouchCapture;
import jp.co.draratro.mc.camera.configuration.parameters.TouchIntention;
import jp.co.draratro.mc.camera.configuration.parameters.VideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.VideoHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoMfHdr;
import jp.co.draratro.mc.camera.configuration.parameters.VideoQuality;
import jp.co.draratro.mc.camera.configuration.parameters.VideoSize;
import jp.co.draratro.mc.camera.configuration.parameters.VideoStabilizer;
import jp.co.draratro.mc.camera.configuration.parameters.WbExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.WhiteBalance;
import jp.co.draratro.mc.camera.configuration.parameters.WindNoiseReduction;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.PlatformDependencyResolver;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.CamLog;
import jp.co.draratro.mc.camera.util.capability.CameraSensorInfo;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public class CameraSettings extends SettingsBase {
    //flag
    static final int FLAG_TAKE_OVER_ALL_MODE = 0x0001;
    /**
     * Each FLAG_TAKE_OVER_* constant is a distinct single bit from 0x0001 up to 0x8000, so a key's
     * int argument can be any bitwise OR of them, and the key comments below decode their numbers
     * into these names. This class only hands the bits to the keys; nothing in it tests them.
     */
    static final int FLAG_TAKE_OVER_PHOTO_MODE = 0x0002;
    static final int FLAG_TAKE_OVER_VIDEO_MODE = 0x0004;
    static final int FLAG_TAKE_OVER_SAME_MODE = 0x0008;
    static final int FLAG_TAKE_OVER_PHOTO_PSM_MODE = 0x0010;
    /**
     * PHOTO_PSM_MODE_SAME_LENS (0x20) and VIDEO_PSM_MODE_SAME_LENS (0x200) appear together only in
     * 544, the mask of BASE_ZOOM_RATIO and HYBRID_ZOOM.
     */
    static final int FLAG_TAKE_OVER_PHOTO_PSM_MODE_SAME_LENS = 0x0020;
    /**
     * PHOTO_PM_MODE (0x40) and VIDEO_PM_MODE (0x400) appear together only in 1088, the mask of
     * ISO.
     */
    static final int FLAG_TAKE_OVER_PHOTO_PM_MODE = 0x0040;
    /**
     * PHOTO_SM_MODE (0x80) and VIDEO_SM_MODE (0x800) appear together only in 2184, the mask of
     * SHUTTER_SPEED.
     */
    static final int FLAG_TAKE_OVER_PHOTO_SM_MODE = 0x0080;
    /**
     * VIDEO_PSM_MODE (0x100) is part of the 264, 272, 280, 8456 and 8472 masks, so it is the most
     * widely shared video bit in the key list.
     */
    static final int FLAG_TAKE_OVER_VIDEO_PSM_MODE = 0x0100;
    static final int FLAG_TAKE_OVER_VIDEO_PSM_MODE_SAME_LENS = 0x0200;
    static final int FLAG_TAKE_OVER_VIDEO_PM_MODE = 0x0400;
    static final int FLAG_TAKE_OVER_VIDEO_SM_MODE = 0x0800;
    /**
     * EXCLUDE_PSM_MODE (0x1000) is set on OBJECT_TRACKING alone.
     */
    static final int FLAG_TAKE_OVER_EXCLUDE_PSM_MODE = 0x1000;
    /**
     * STREAMING_MODE_REAR_FRONT (0x2000) is VIDEO_QUALITY's whole mask and is also inside 8200,
     * 8456 and 8472.
     */
    static final int FLAG_TAKE_OVER_STREAMING_MODE_REAR_FRONT = 0x2000;
    /**
     * VIDEO_MODE_REAR_FRONT (0x4000) appears only inside EXTEND_FPS's 16392.
     */
    static final int FLAG_TAKE_OVER_VIDEO_MODE_REAR_FRONT = 0x4000;
    static final int FLAG_TAKE_OVER_MACRO_MODE = 0x8000;

    /**
     * Narrows SettingKey.Key to a package-private constructor, so the constants below are the keys
     * this class creates; name, flag and value class pass to the superclass constructor unchanged,
     * and the five command maps use the key objects themselves as HashMap keys.
     */
    public static final class Key<T> extends SettingKey.Key<T>
    {
        Key(String name, int flag, Class<T> valueClass)
        {
            super(name, flag, valueClass);
        }
    }

    /**
     * A flag of 0 sets no FLAG_TAKE_OVER_* bit.
     *
     * The key constants sit above the static block on purpose. Static initializers run in textual
     * order, so a key declared below the block would still be null when the block uses it. HashMap
     * accepts null as a key, so every entry for such keys would land on the one null slot and
     * overwrite the others without any error. The class passed as the last argument has to match
     * the type the getter returns, the setter casts to and the options array holds for that key.
     *
     * The name string must match the stored preference key exactly, because loadAll matches on
     * getName().
     *
     * Each key pairs a name string and an int argument with a value class. getDefaultValue returns
     * the key's generic type, so that type must match the class argument and the field it is
     * assigned to. Several keys share the same int value, for example 24, 272 and 8456.
     */
    public static final Key<String> FINGER_PRINT = new Key<>("FINGER_PRINT", 0, String.class);
    /**
     * 24 = 0x18 = SAME_MODE (0x8) | PHOTO_PSM_MODE (0x10).
     *
     * Setting key for aspect ratio.
     */
    public static final Key<AspectRatio> ASPECT_RATIO = new Key<>("ASPECT_RATIO", 24, AspectRatio.class);
    /**
     * 8 = 0x8, which is SAME_MODE alone.
     *
     * BOKEH_STRENGTH holds a plain Integer. Its default is 50, and it has no options entry in this
     * class.
     */
    public static final Key<Integer> BOKEH_STRENGTH = new Key<>("BOKEH_STRENGTH", 8, Integer.class);
    /**
     * Flag 0, like FINGER_PRINT. Its default comes from DisplayFlash.getDefaultValue() with no
     * camera input, while its options depend on both the capturing mode and the camera id; the
     * setter stores any value it is given without a support check.
     */
    public static final Key<DisplayFlash> DISPLAY_FLASH = new Key<>("DISPLAY_FLASH", 0, DisplayFlash.class);
    /**
     * 16 = 0x10, which is PHOTO_PSM_MODE alone; FOCUS_MAGNIFICATION, its ratio and position, HDR,
     * PHOTO_FORMAT and BURST_FEEDBACK carry the same mask. Both its options and its default depend
     * only on the camera id.
     */
    public static final Key<DistortionCorrection> DISTORTION_CORRECTION = new Key<>("DISTORTION_CORRECTION", 16, DistortionCorrection.class);
    /**
     * Setting key for DriveMode.
     */
    public static final Key<DriveMode> DRIVE_MODE = new Key<>("DRIVE_MODE", 24, DriveMode.class);
    /**
     * Setting key for SelfTimer.
     */
    public static final Key<SelfTimer> SELF_TIMER = new Key<>("SELF_TIMER", 0, SelfTimer.class);
    /**
     * 272 = 0x110 = PHOTO_PSM_MODE (0x10) | VIDEO_PSM_MODE (0x100). Setting EV only stores and
     * persists the new Ev; no other setting is resolved from it, and its default takes no mode or
     * camera input.
     */
    public static final Key<Ev> EV = new Key<>("EV", 272, Ev.class);
    /**
     * Setting key for flash.
     */
    public static final Key<Flash> FLASH = new Key<>("FLASH", 24, Flash.class);
    /**
     * Same 272 mask as EV. The reported value can differ from the stored one: getFocusArea turns a
     * stored OBJECT_TRACKING into MULTI unless FOCUS_MODE is AF_C, and the FOCUS_AREA options read
     * the current video size, capture fps and effective product showcase.
     */
    public static final Key<FocusArea> FOCUS_AREA = new Key<>("FOCUS_AREA", 272, FocusArea.class);
    /**
     * 280 = 0x118 = SAME_MODE (0x8) | PHOTO_PSM_MODE (0x10) | VIDEO_PSM_MODE (0x100). Changing it
     * can also change focus magnification, focus distance and, outside pro modes, peaking;
     * setFocusMode does that work.
     */
    public static final Key<FocusMode> FOCUS_MODE = new Key<>("FOCUS_MODE", 280, FocusMode.class);
    /**
     * Held only in memory: setDefault, setAll and setFocusMagnification never write it to
     * mPreferences, and loadAll has no branch for it. A change recomputes the preview rectangle
     * because magnification is one of the preview-size inputs.
     */
    public static final Key<FocusMagnification> FOCUS_MAGNIFICATION = new Key<>("FOCUS_MAGNIFICATION", 16, FocusMagnification.class);
    /**
     * This defaults to 1f, and FOCUS_MAGNIFICATION_POSITION defaults to the centre of the active
     * array.
     *
     * This Float key's default goes straight into mFocusMagnificationRatio and is never persisted.
     */
    public static final Key<Float> FOCUS_MAGNIFICATION_RATIO = new Key<>("FOCUS_MAGNIFICATION_RATIO", 16, Float.class);
    /**
     * Has no options entry. Its default is the centre of the camera's active array, so an array
     * from 0,0 to 4000,3000 gives Point(2000, 1500); like the ratio it lives only in memory and is
     * compared with Objects.equals.
     */
    public static final Key<Point> FOCUS_MAGNIFICATION_POSITION = new Key<>("FOCUS_MAGNIFICATION_POSITION", 16, Point.class);
    /**
     * 272 mask; a persisted enum whose options depend on the camera id only and whose default
     * takes no input at all.
     */
    public static final Key<FocusFrameColor> FOCUS_FRAME_COLOR = new Key<>("FOCUS_FRAME_COLOR", 272, FocusFrameColor.class);
    /**
     * The default comes from FocusDistance.getDefaultDistance for the layout mode, boxed to Float.
     *
     * The distance is a Float, and setDefault persists it along with FOCUS_MODE.
     *
     * Setting key for focus distance.
     */
    public static final Key<Float> FOCUS_DISTANCE = new Key<>("FOCUS_DISTANCE", 280, Float.class);
    /**
     * Setting key for HDR.
     */
    public static final Key<Hdr> HDR = new Key<>("HDR", 16, Hdr.class);
    /**
     * 1088 = 0x440 = PHOTO_PM_MODE (0x40) | VIDEO_PM_MODE (0x400). SAME_MODE is not set here.
     *
     * Setting key for ISO.
     */
    public static final Key<Iso> ISO = new Key<>("ISO", 1088, Iso.class);
    /**
     * 272 mask. When computational mode is effectively ON, getMetering ignores the stored value
     * and returns the default for ComputationalMode.ON, which is why setDefault fills
     * COMPUTATIONAL_MODE before METERING.
     */
    public static final Key<Metering> METERING = new Key<>("METERING", 272, Metering.class);
    /**
     * Flag 0. Its default may be null, which is why setDefault persists it only when present;
     * getMultiFrameNrMode reports OFF whenever computational mode is supported but effectively
     * OFF.
     */
    public static final Key<MultiFrameNrMode> MULTI_FRAME_NR_MODE = new Key<>("MULTI_FRAME_NR_MODE", 0, MultiFrameNrMode.class);
    /**
     * 4096 = 0x1000, EXCLUDE_PSM_MODE alone. In pro modes the reported value is derived from
     * TOUCH_INTENTION; in video modes it is forced OFF for 4K at 60 fps capture, for 120 fps
     * capture, or when product showcase is ON.
     */
    public static final Key<ObjectTracking> OBJECT_TRACKING = new Key<>("OBJECT_TRACKING", 4096, ObjectTracking.class);
    /**
     * Setting key for resolution.
     */
    public static final Key<Resolution> RESOLUTION = new Key<>("RESOLUTION", 24, Resolution.class);
    /**
     * Flag 0; a persisted enum whose options and default both depend on the capturing mode and
     * camera id, with no resolver attached to its setter.
     */
    public static final Key<HandShutter> HAND_SHUTTER = new Key<>("HAND_SHUTTER", 0, HandShutter.class);
    /**
     * 2184 = 0x888 = SAME_MODE (0x8) | PHOTO_SM_MODE (0x80) | VIDEO_SM_MODE (0x800). Options and
     * default depend on capture fps and the effective multi-frame HDR, and a change can reset ISO
     * to auto and turn flash off.
     */
    public static final Key<ShutterSpeed> SHUTTER_SPEED = new Key<>("SHUTTER_SPEED", 2184, ShutterSpeed.class);
    /**
     * 24, the same mask as ASPECT_RATIO. Its default needs the application context as well as the
     * layout mode and camera id.
     */
    public static final Key<BackSoftSkin> BACK_SOFT_SKIN = new Key<>("BACK_SOFT_SKIN", 24, BackSoftSkin.class);
    /**
     * Flag 0, while BACK_SOFT_SKIN uses 24; otherwise the two keys are handled the same way, each
     * with its own field, options and context-dependent default.
     */
    public static final Key<FrontSoftSkin> FRONT_SOFT_SKIN = new Key<>("FRONT_SOFT_SKIN", 0, FrontSoftSkin.class);
    /**
     * 8, SAME_MODE alone. Its options take no arguments and its default is always
     * TouchCapture.OFF.
     */
    public static final Key<TouchCapture> TOUCH_CAPTURE = new Key<>("TOUCH_CAPTURE", 8, TouchCapture.class);
    /**
     * 272 mask. Outside pro modes getTouchIntention ignores the stored value and derives one from
     * object tracking, choosing OBJECT_TRACKING_AE when the camera supports tracking AE and
     * OBJECT_TRACKING otherwise.
     */
    public static final Key<TouchIntention> TOUCH_INTENTION = new Key<>("TOUCH_INTENTION", 272, TouchIntention.class);
    /**
     * 264 = 0x108 = SAME_MODE | VIDEO_PSM_MODE, also used by VIDEO_FPS, CAPTURE_FPS, MIC,
     * PHOTO_LIGHT and PRODUCT_SHOWCASE. A change re-resolves ISO, preview size and shutter speed
     * in that order.
     */
    public static final Key<VideoHdr> VIDEO_HDR = new Key<>("VIDEO_HDR", 264, VideoHdr.class);
    /**
     * 8456 = 0x2108 = STREAMING_MODE_REAR_FRONT (0x2000) | VIDEO_PSM_MODE (0x100) | SAME_MODE
     * (0x8), shared with VIDEO_SIZE and VIDEO_STABILIZER. getVideoMfHdr reports MF_HDR_OFF unless
     * the platform supports it for the current size and fps and the HDR/tone condition holds.
     */
    public static final Key<VideoMfHdr> VIDEO_MF_HDR = new Key<>("VIDEO_MF_HDR", 8456, VideoMfHdr.class);
    /**
     * In loadAll a stored name that is no longer a VideoSize constant falls back to FOUR_K_UHD
     * instead of throwing; a change recomputes preview size and shutter speed.
     */
    public static final Key<VideoSize> VIDEO_SIZE = new Key<>("VIDEO_SIZE", 8456, VideoSize.class);
    /**
     * A change rewrites CAPTURE_FPS from the new fps, re-resolves shutter speed and product
     * showcase, and records the fps for back-camera video modes in the common LAST_BACK_VIDEO_FPS
     * setting.
     */
    public static final Key<VideoFps> VIDEO_FPS = new Key<>("VIDEO_FPS", 264, VideoFps.class);
    /**
     * Setting key for capture fps.
     */
    public static final Key<CaptureFps> CAPTURE_FPS = new Key<>("CAPTURE_FPS", 264, CaptureFps.class);
    /**
     * 16392 = 0x4008 = VIDEO_MODE_REAR_FRONT (0x4000) | SAME_MODE (0x8). getExtendFps reports OFF
     * when the stored value is not supported for this mode and camera.
     */
    public static final Key<ExtendFps> EXTEND_FPS = new Key<>("EXTEND_FPS", 16392, ExtendFps.class);
    /**
     * Its default is the recommended stabilizer for the current or default size, fps, HDR and
     * multi-frame HDR; the getter downgrades a stored value the current video configuration cannot
     * use.
     */
    public static final Key<VideoStabilizer> VIDEO_STABILIZER = new Key<>("VIDEO_STABILIZER", 8456, VideoStabilizer.class);
    /**
     * 264 mask; options and default depend only on the camera id.
     */
    public static final Key<Mic> MIC = new Key<>("MIC", 264, Mic.class);
    /**
     * 272 mask; setWhiteBalance rejects an unsupported value and returns false without storing it.
     */
    public static final Key<WhiteBalance> WHITE_BALANCE = new Key<>("WHITE_BALANCE", 272, WhiteBalance.class);
    /**
     * 272 mask. No options entry; its default equals the BASE_ZOOM_RATIO default, nothing here
     * writes it to mPreferences, and loadAll replaces a stored ZOOM_RATIO entry with that default
     * rather than reading it.
     */
    public static final Key<Float> ZOOM_RATIO = new Key<>("ZOOM_RATIO", 272, Float.class);
    /**
     * 544 = 0x220 = PHOTO_PSM_MODE_SAME_LENS (0x20) | VIDEO_PSM_MODE_SAME_LENS (0x200), shared
     * only with HYBRID_ZOOM. Its options are the camera's switch-point zoom ratios; a change
     * re-resolves the aperture.
     */
    public static final Key<Float> BASE_ZOOM_RATIO = new Key<>("BASE_ZOOM_RATIO", 544, Float.class);
    /**
     * 280 mask. getFaceDetection reports OFF for 4K at 60 fps, for 120 fps capture or with product
     * showcase ON, whatever is stored.
     */
    public static final Key<FaceDetection> FACE_DETECTION = new Key<>("FACE_DETECTION", 280, FaceDetection.class);
    /**
     * Flag 0, default OFF, held only in memory: there is no options entry and neither setDefault
     * nor its setter writes it to mPreferences.
     */
    public static final Key<AutoFocusLock> AUTO_FOCUS_LOCK = new Key<>("AUTO_FOCUS_LOCK", 0, AutoFocusLock.class);
    /**
     * Handled like AUTO_FOCUS_LOCK; in addition every hybrid-zoom change forces it back to OFF.
     */
    public static final Key<AutoExposureLock> AUTO_EXPOSURE_LOCK = new Key<>("AUTO_EXPOSURE_LOCK", 0, AutoExposureLock.class);
    /**
     * 8, SAME_MODE alone; options depend only on the capturing mode.
     */
    public static final Key<PreAutoFocus> PRE_AUTO_FOCUS = new Key<>("PRE_AUTO_FOCUS", 8, PreAutoFocus.class);
    /**
     * 272 mask; default STANDARD, and the setter rejects values the camera does not support.
     */
    public static final Key<AwbPriority> AWB_PRIORITY = new Key<>("AWB_PRIORITY", 272, AwbPriority.class);
    /**
     * 272 mask. An object value compared with Objects.equals; loadAll restores it from a String
     * entry through ExtensionData.deserialize.
     */
    public static final Key<WbExtensionData> WB_EXTENSION_DATA = new Key<>("WB_EXTENSION_DATA", 272, WbExtensionData.class);
    /**
     * 8200 = 0x2008 = STREAMING_MODE_REAR_FRONT | SAME_MODE, shared with BRIGHTNESS, AMBER_BLUE
     * and GREEN_MAGENTA. Default OFF; its getter and setter are public.
     */
    public static final Key<SemiAutoMode> SEMI_AUTO_MODE = new Key<>("SEMI_AUTO_MODE", 8200, SemiAutoMode.class);
    /**
     * Integer with default 0, persisted; there is no options entry and setBrightness does no range
     * check.
     */
    public static final Key<Integer> BRIGHTNESS = new Key<>("BRIGHTNESS", 8200, Integer.class);
    /**
     * Float defaulting to 0f; loadAll accepts either an Integer or a Float entry and widens an
     * Integer with floatValue, so a stored 3 becomes 3.0f.
     */
    public static final Key<Float> AMBER_BLUE = new Key<>("AMBER_BLUE", 8200, Float.class);
    /**
     * Handled exactly like AMBER_BLUE, including the Integer-to-Float widening in loadAll.
     */
    public static final Key<Float> GREEN_MAGENTA = new Key<>("GREEN_MAGENTA", 8200, Float.class);
    /**
     * 16 mask. Switching into or out of JPEG re-resolves HDR in auto photo mode, and any non-JPEG
     * format makes computational mode and low light mode report OFF.
     */
    public static final Key<PhotoFormat> PHOTO_FORMAT = new Key<>("PHOTO_FORMAT", 16, PhotoFormat.class);
    /**
     * 264 mask; setPhotoLight substitutes OFF for an unsupported value instead of rejecting it.
     */
    public static final Key<PhotoLight> PHOTO_LIGHT = new Key<>("PHOTO_LIGHT", 264, PhotoLight.class);
    /**
     * 16 mask; options depend on the camera id only.
     */
    public static final Key<BurstFeedback> BURST_FEEDBACK = new Key<>("BURST_FEEDBACK", 16, BurstFeedback.class);
    /**
     * Flag 0, a Rect with no set command: mPreviewRect is only recomputed by resolvePreviewSize
     * and is never persisted.
     */
    public static final Key<Rect> PREVIEW_SIZE = new Key<>("PREVIEW_SIZE", 0, Rect.class);
    /**
     * Flag 0 and read-only: it has a get command but no set, default, options or is-temp-changed
     * command, and getSurfaceSize derives it from the preview rectangle on every call.
     */
    public static final Key<Size> SURFACE_SIZE = new Key<>("SURFACE_SIZE", 0, Size.class);
    /**
     * The key's name string is "QR_CODE_READER", not the constant's name. Anything that matches
     * keys by name must use that string.
     *
     * The stored name differs from the constant name; keep the string as is when renaming the
     * constant.
     */
    public static final Key<QrCodeDetection> QR_CODE_DETECTION = new Key<>("QR_CODE_READER", 8, QrCodeDetection.class);
    /**
     * Flag 0; options and default take no input, and there is no is-temp-changed entry for it.
     */
    public static final Key<WindNoiseReduction> WIND_NOISE_REDUCTION = new Key<>("WIND_NOISE_REDUCTION", 0, WindNoiseReduction.class);
    /**
     * Integer defaulting to 0 with no options entry; loadAll reads an entry if one exists, but
     * nothing in this class writes it to mPreferences.
     */
    public static final Key<Integer> UI_ORIENTATION = new Key<>("UI_ORIENTATION", 0, Integer.class);
    /**
     * 280 mask; on cameras without super-resolution zoom the setter stores DIGITAL_ZOOM whatever
     * value was asked for.
     */
    public static final Key<SuperResolutionZoom> SUPER_RESOLUTION_ZOOM = new Key<>("SUPER_RESOLUTION_ZOOM", 280, SuperResolutionZoom.class);
    /**
     * Setting key for aperture.
     */
    public static final Key<Aperture> APERTURE = new Key<>("APERTURE", 0, Aperture.class);
    /**
     * 280 mask. Outside pro modes setFocusMode turns it ON for manual focus and OFF for AF.
     */
    public static final Key<Peaking> PEAKING = new Key<>("PEAKING", 280, Peaking.class);
    /**
     * APPLY_PEAKING shares the Peaking type with PEAKING but is a separate key with its own field,
     * so the two values can differ.
     *
     * A separate key from PEAKING with the same value type, so the two are stored independently.
     */
    public static final Key<Peaking> APPLY_PEAKING = new Key<>("APPLY_PEAKING", 280, Peaking.class);
    /**
     * 272 mask; its default depends on the layout mode only.
     */
    public static final Key<PeakingColor> PEAKING_COLOR = new Key<>("PEAKING_COLOR", 272, PeakingColor.class);
    /**
     * 8472 = 0x2118 = STREAMING_MODE_REAR_FRONT | VIDEO_PSM_MODE | PHOTO_PSM_MODE | SAME_MODE. A
     * change re-resolves ISO and shutter speed, and S_CINETONE together with HDR_OFF makes
     * getVideoMfHdr report MF_HDR_OFF.
     */
    public static final Key<ColorToneProfile> COLOR_TONE_PROFILE = new Key<>("COLOR_TONE_PROFILE", 8472, ColorToneProfile.class);
    /**
     * Setting key for product showcase.
     */
    public static final Key<ProductShowcase> PRODUCT_SHOWCASE = new Key<>("PRODUCT_SHOWCASE", 264, ProductShowcase.class);
    /**
     * Setting key for low light mode.
     */
    public static final Key<LowLightMode> LOW_LIGHT_MODE = new Key<>("LOW_LIGHT_MODE", 8, LowLightMode.class);
    /**
     * Flag 0 and stateless: no field backs it, its get and default commands both return
     * RecommendedSettings.DUMMY_OFF, and its set command always returns false; only its options
     * vary, with the capturing mode.
     */
    public static final Key<RecommendedSettings> RECOMMENDED_SETTINGS = new Key<>("RECOMMENDED_SETTINGS", 0, RecommendedSettings.class);
    /**
     * 544 mask. Held in memory only, and loadAll replaces any stored entry with the default. A
     * change resets ISO, base zoom ratio, aperture, AE lock and, in pro modes, focus distance.
     */
    public static final Key<HybridZoom> HYBRID_ZOOM = new Key<>("HYBRID_ZOOM", 544, HybridZoom.class);
    /**
     * 8192 = 0x2000, which is STREAMING_MODE_REAR_FRONT alone.
     *
     * Setting key for video quality.
     */
    public static final Key<VideoQuality> VIDEO_QUALITY = new Key<>("VIDEO_QUALITY", 8192, VideoQuality.class);
    /**
     * 32768 = 0x8000, which is MACRO_MODE alone. MACRO_MODE uses the same mask.
     *
     * Setting key for fallback mode.
     */
    public static final Key<FallbackMode> FALLBACK_MODE = new Key<>("FALLBACK_MODE", 32768, FallbackMode.class);
    /**
     * Setting key for macro mode.
     */
    public static final Key<MacroMode> MACRO_MODE = new Key<>("MACRO_MODE", 32768, MacroMode.class);
    /**
     * Setting key for computational mode.
     */
    public static final Key<ComputationalMode> COMPUTATIONAL_MODE = new Key<>("COMPUTATIONAL_MODE", 8, ComputationalMode.class);
    /**
     * 1 = 0x0001, which is ALL_MODE alone. BASIC_MODE_FOCUS_DISPLAY uses the same mask.
     *
     * Setting key for shutter speed display in Basic mode.
     */
    public static final Key<BasicModeShutterSpeedDisplay> BASIC_MODE_SHUTTER_SPEED_DISPLAY = new Key<>("BASIC_MODE_SHUTTER_SPEED_DISPLAY", 1, BasicModeShutterSpeedDisplay.class);
    /**
     * Setting key for focus display in Basic mode.
     */
    public static final Key<BasicModeFocusDisplay> BASIC_MODE_FOCUS_DISPLAY = new Key<>("BASIC_MODE_FOCUS_DISPLAY", 1, BasicModeFocusDisplay.class);
    /**
     * Setting key for Function Custom's Extension Data.
     */
    public static final Key<FunctionCustomExtensionData> FUNCTION_CUSTOM_EXTENSION_DATA = new Key<>("FUNCTION_CUSTOM_EXTENSION_DATA", 272, FunctionCustomExtensionData.class);

    // for static member variables associate setting-key-enum with Command
    private static final HashMap<SettingKey.Key, GetCommand> sGetCommandMap = new HashMap<>();
    /**
     * These four maps are final but only assigned inside the static block. Whether a key supports
     * an operation is decided solely by whether it has an entry in that map; a key without one
     * makes the matching lookup method return null.
     */
    private static final HashMap<SettingKey.Key, SetCommand> sSetCommandMap;
    private static final HashMap<SettingKey.Key, GetOptionsCommand> sGetOptionsCommandMap;
    private static final HashMap<SettingKey.Key, GetDefaultCommand> sGetDefaultCommandMap;
    private static final HashMap<SettingKey.Key, IsTempChangedCommand> sIsTempChangedCommandMap;

    // Modes of Camera
    private final CapturingMode mCapturingMode;
    /**
     * Both identity fields are fixed at construction; every option, default and support check in
     * the commands is evaluated for this pair, and isSameKey compares them by reference.
     */
    private final CameraInfo.CameraId mCameraId;
    /**
     * Filled by updateVideoSizeByConfiguration through initInSync; the VIDEO_SIZE options and
     * isLimitForSizeOrDuration read it, so until that call runs they see a freshly constructed
     * Configurations.
     */
    private Configurations mConfig = new Configurations();

    /**
     * Null means the fingerprint has not been read yet; getFingerPrint fills it lazily from
     * mPreferences and removeFingerPrint clears it again.
     */
    private String mFingerPrint;            /* value of Key "FINGER_PRINT"          */
    private AspectRatio mAspectRatio;       /* value of Key "ASPECT_RATIO"          */
    private Integer mBokehStrength;         /* value of Key "BOKEH_STRENGTH"        */
    private DisplayFlash mDisplayFlash;     /* value of Key "DISPLAY_FLASH"         */
    private DistortionCorrection mDistortionCorrection;     /* value of Key "DISTORTION_CORRECTION" */
    private DriveMode mDriveMode;           /* value of Key "DRIVE_MODE"            */
    private SelfTimer mSelfTimer;           /* value of Key "SELF_TIMER"            */
    private Ev mEv;                         /* value of Key "EV"                    */
    private Flash mFlash;                   /* value of Key "FLASH"                 */
    private FocusArea mFocusArea;           /* value of Key "FOCUS_AREA"            */
    private FocusMode mFocusMode;           /* value of Key "FOCUS_MODE"            */
    private FocusMagnification mFocusMagnification;       /* value of Key "FOCUS_MAGNIFICATION"   */
    private Float mFocusMagnificationRatio; /* value of Key "FOCUS_MAGNIFICATION_RATIO" */
    private Point mFocusMagnificationPosition;       /* value of Key "FOCUS_MAGNIFICATION_POSITION" */
    private FocusFrameColor mFocusFrameColor;       /* value of Key "FOCUS_FRAME_COLOR" */
    private Float mFocusDistance;           /* value of Key "FOCUS_DISTANCE"        */
    private Hdr mHdr;                       /* value of Key "HDR"                   */
    private Iso mIso;                       /* value of Key "ISO"                   */
    private Metering mMetering;             /* value of Key "METERING"              */
    private MultiFrameNrMode mMultiFrameNrMode;       /* value of Key "MULTI_FRAME_NR_MODE"   */
    private ObjectTracking mObjectTracking; /* value of Key "OBJECT_TRACKING"        */
    private Resolution mResolution;         /* value of Key "RESOLUTION"            */
    private HandShutter mHandShutter;       /* value of Key "HAND_SHUTTER"          */
    private ShutterSpeed mShutterSpeed;     /* value of Key "SHUTTER_SPEED"         */
    private BackSoftSkin mBackSoftSkin;     /* value of Key "BACK_SOFT_SKIN"        */
    private FrontSoftSkin mFrontSoftSkin;   /* value of Key "FRONT_SOFT_SKIN"       */
    private TouchCapture mTouchCapture;     /* value of key "TOUCH_CAPTURE"         */
    private TouchIntention mTouchIntention; /* value of key "TOUCH_INTENTION"       */
    private VideoHdr mVideoHdr;             /* value of Key "VIDEO_HDR"             */
    private VideoMfHdr mVideoMfHdr;         /* value of Key "VIDEO_MF_HDR"          */
    private VideoSize mVideoSize;           /* value of Key "VIDEO_SIZE"            */
    private VideoFps mVideoFps;             /* value of Key "VIDEO_FPS"             */
    /**
     * CAPTURE_FPS has no set command and no setter, so this field changes only through setDefault,
     * loadAll and resolveVideoFpsCaptureFps.
     */
    private CaptureFps mCaptureFps;         /* value of Key "CAPTURE_FPS"             */
    private ExtendFps mExtendFps;           /* value of Key "EXTEND_FPS"             */
    private VideoStabilizer mVideoStabilizer;   /* value of Key VIDEO_STABILIZER */
    private Mic mMic; /* value of Key "MIC" */
    private WhiteBalance mWhiteBalance; /* value of Key "WHITE_BALANCE"         */
    private Float mZoomRatio;               /* value of Key ZOOM_RATIO */
    private Float mBaseZoomRatio;           /* value of Key BASE_ZOOM_RATIO */
    private FaceDetection mFaceDetection;   /* value of Key "FACE_DETECTION"        */
    private AutoFocusLock mAutoFocusLock;      /* value of Key "AUTO_FOCUS_LOCK" */
    private AutoExposureLock mAutoExposureLock;  /* value of Key "AUTO_EXPOSURE_LOCK" */
    private PreAutoFocus mPreAutoFocus;      /* value of Key "PRE_AUTO_FOCUS" */
    private AwbPriority mAwbPriority; /* value of Key "AWB_PRIORITY" */
    private WbExtensionData mWbExtensionData; /* value of Key "WB_EXTENSION_DATA" */
    private SemiAutoMode mSemiAutoMode;          /* Value of Key "SEMI_AUTO_MODE"                                      */
    private Integer mBrightness;  /* Value of Key "BRIGHTNESS"                                      */
    private Float mAmberBlue;  /* Value of Key "AMBER_BLUE"                                      */
    private Float mGreenMagenta;  /* Value of Key "GREEN_MAGENTA"                                      */
    private PhotoFormat mPhotoFormat; /* Value of Key "PHOTO_FORMAT" */
    private PhotoLight mPhotoLight; /* value of key "PHOTO_LIGHT"      */
    private BurstFeedback mBurstFeedback;   /* value of key "BURST_FEEDBACK" */
    private Rect mPreviewRect;     /* value of key "PREVIEW_SIZE" */
    private QrCodeDetection mQrCodeDetection; /* value of key QR_CODE_DETECTION */
    private WindNoiseReduction mWindNoiseReduction; /* value of key "WIND_NOISE_REDUCTION" */
    private Integer mUiOrientation; /* value of key "UI_ORIENTATION" */
    private SuperResolutionZoom mSuperResolutionZoom; /* value of Key "SUPER_RESOLUTION_ZOOM" */
    /**
     * This is the stored aperture that the APERTURE is-temp-changed command compares getAperture()
     * against.
     *
     * This field is reset and persisted in setDefault under the APERTURE key.
     */
    private Aperture mAperture; /* value of Key "APERTURE" */
    private Peaking mPeaking; /* value of Key "PEAKING" */
    private Peaking mApplyPeaking; /* value of Key "APPLY_PEAKING" */
    private PeakingColor mPeakingColor; /* value of Key "PEAKING_COLOR" */
    private ColorToneProfile mColorToneProfile; /* value of Key "COLOR_TONE_PROFILE" */
    private ProductShowcase mProductShowcase; /* value of Key "PRODUCT_SHOWCASE" */
    private LowLightMode mLowLightMode; /* value of Key "LOW_LIGHT_MODE" */
    private HybridZoom mHybridZoom;    /* value of Key "HYBRID_ZOOM" */
    private VideoQuality mVideoQuality; /* value of Key "VIDEO_QUALITY" */
    private FallbackMode mFallbackMode; /* value of Key FALLBACK_MODE */
    /**
     * Backs MACRO_MODE; persisted like the other enum settings and restored by constant name in
     * loadAll.
     */
    private MacroMode mMacroMode;
    private ComputationalMode mComputationalMode; /* value of Key "COMPUTATIONAL_MODE"; */
    private BasicModeShutterSpeedDisplay mBasicModeShutterSpeedDisplay; /* value of Key "BASIC_MODE_SHUTTER_SPEED_DISPLAY"; */
    private BasicModeFocusDisplay mBasicModeFocusDisplay; /* value of Key "BASIC_MODE_FOCUS_DISPLAY"; */
    private FunctionCustomExtensionData mFunctionCustomExtensionData; /* value of Key "FUNCTION_CUSTOM_EXTENSION_DATA"; */

    /**
     * Runs once when the class is loaded and fills the five maps in a fixed order: get, set,
     * options, default, is-temp-changed. Every command is stateless and receives the SettingsBase
     * to work on, so one set of commands serves all instances; passing a SettingsBase that is not
     * a CameraSettings makes the cast throw ClassCastException.
     */
    static
    {
        {
            // Each get command returns the result of the private getter, not the raw field, so
            // derived overrides such as those in getHdr, getFocusArea or getVideoStabilizer are
            // what callers see. The unchecked cast to T holds only while the key's value class
            // matches the getter's return type.
            sGetCommandMap.put(ASPECT_RATIO, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getAspectRatio();
                }
            });
            sGetCommandMap.put(BOKEH_STRENGTH, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getBokehStrength();
                }
            });
            sGetCommandMap.put(DISPLAY_FLASH, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getDisplayFlash();
                }
            });
            sGetCommandMap.put(DISTORTION_CORRECTION, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getDistortionCorrection();
                }
            });
            sGetCommandMap.put(DRIVE_MODE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getDriveMode();
                }
            });
            sGetCommandMap.put(SELF_TIMER, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getSelfTimer();
                }
            });
            sGetCommandMap.put(EV, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getEv();
                }
            });
            sGetCommandMap.put(FLASH, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFlash();
                }
            });
            sGetCommandMap.put(FOCUS_AREA, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFocusArea();
                }
            });
            sGetCommandMap.put(FOCUS_MODE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFocusMode();
                }
            });
            sGetCommandMap.put(FOCUS_MAGNIFICATION, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFocusMagnification();
                }
            });
            sGetCommandMap.put(FOCUS_MAGNIFICATION_RATIO, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFocusMagnificationRatio();
                }
            });
            sGetCommandMap.put(FOCUS_MAGNIFICATION_POSITION, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFocusMagnificationPosition();
                }
            });
            sGetCommandMap.put(FOCUS_FRAME_COLOR, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFocusFrameColor();
                }
            });
            sGetCommandMap.put(FOCUS_DISTANCE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFocusDistance();
                }
            });
            sGetCommandMap.put(HDR, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getHdr();
                }
            });
            sGetCommandMap.put(ISO, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getIso();
                }
            });
            sGetCommandMap.put(METERING, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getMetering();
                }
            });
            sGetCommandMap.put(MULTI_FRAME_NR_MODE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getMultiFrameNrMode();
                }
            });
            sGetCommandMap.put(OBJECT_TRACKING, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getObjectTracking();
                }
            });
            sGetCommandMap.put(RESOLUTION, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getResolution();
                }
            });
            sGetCommandMap.put(SHUTTER_SPEED, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getShutterSpeed();
                }
            });
            sGetCommandMap.put(HAND_SHUTTER, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getHandShutter();
                }
            });
            sGetCommandMap.put(BACK_SOFT_SKIN, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getBackSoftSkin();
                }
            });
            sGetCommandMap.put(FRONT_SOFT_SKIN, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFrontSoftSkin();
                }
            });
            sGetCommandMap.put(TOUCH_CAPTURE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getTouchCapture();
                }
            });
            sGetCommandMap.put(TOUCH_INTENTION, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getTouchIntention();
                }
            });
            sGetCommandMap.put(VIDEO_HDR, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getVideoHdr();
                }
            });
            sGetCommandMap.put(VIDEO_MF_HDR, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getVideoMfHdr();
                }
            });
            sGetCommandMap.put(VIDEO_SIZE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getVideoSize();
                }
            });
            sGetCommandMap.put(VIDEO_FPS, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getVideoFps();
                }
            });
            sGetCommandMap.put(CAPTURE_FPS, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getCaptureFps();
                }
            });
            sGetCommandMap.put(EXTEND_FPS, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getExtendFps();
                }
            });
            sGetCommandMap.put(VIDEO_STABILIZER, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getVideoStabilizer();
                }
            });
            sGetCommandMap.put(MIC, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getMic();
                }
            });
            sGetCommandMap.put(WHITE_BALANCE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getWhiteBalance();
                }
            });
            sGetCommandMap.put(ZOOM_RATIO, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getZoomRatio();
                }
            });
            sGetCommandMap.put(BASE_ZOOM_RATIO, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getBaseZoomRatio();
                }
            });
            sGetCommandMap.put(FACE_DETECTION, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFaceDetection();
                }
            });
            sGetCommandMap.put(AUTO_FOCUS_LOCK, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getAutoFocusLock();
                }
            });
            sGetCommandMap.put(AUTO_EXPOSURE_LOCK, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getAutoExposureLock();
                }
            });
            sGetCommandMap.put(PRE_AUTO_FOCUS, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getPreAutoFocus();
                }
            });
            sGetCommandMap.put(AWB_PRIORITY, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getAwbPriority();
                }
            });
            sGetCommandMap.put(WB_EXTENSION_DATA, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getWbExtensionData();
                }
            });
            sGetCommandMap.put(SEMI_AUTO_MODE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getSemiAutoMode();
                }
            });
            sGetCommandMap.put(BRIGHTNESS, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getBrightness();
                }
            });
            sGetCommandMap.put(AMBER_BLUE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getAmberBlue();
                }
            });
            sGetCommandMap.put(GREEN_MAGENTA, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getGreenMagenta();
                }
            });
            sGetCommandMap.put(PHOTO_FORMAT, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getPhotoFormat();
                }
            });
            sGetCommandMap.put(BURST_FEEDBACK, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getBurstFeedback();
                }
            });
            sGetCommandMap.put(PREVIEW_SIZE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // Returns the cached rectangle as it is; it is refreshed only when
                    // resolvePreviewSize runs after a relevant setting changes.
                    return (T) ((CameraSettings) settings).getPreviewRect();
                }
            });
            sGetCommandMap.put(SURFACE_SIZE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // Unlike PREVIEW_SIZE, this value is recomputed on every read from the preview
                    // rectangle and the current crop state.
                    return (T) ((CameraSettings) settings).getSurfaceSize();
                }
            });
            sGetCommandMap.put(QR_CODE_DETECTION, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getQrCodeDetection();
                }
            });
            sGetCommandMap.put(WIND_NOISE_REDUCTION, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getWindNoiseReduction();
                }
            });
            sGetCommandMap.put(UI_ORIENTATION, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getUiOrientation();
                }
            });
            sGetCommandMap.put(PHOTO_LIGHT, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getPhotoLight();
                }
            });
            sGetCommandMap.put(SUPER_RESOLUTION_ZOOM, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getSuperResolutionZoom();
                }
            });
            sGetCommandMap.put(APERTURE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getAperture();
                }
            });
            sGetCommandMap.put(PEAKING, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getPeaking();
                }
            });
            sGetCommandMap.put(APPLY_PEAKING, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getApplyPeaking();
                }
            });
            sGetCommandMap.put(PEAKING_COLOR, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getPeakingColor();
                }
            });
            sGetCommandMap.put(COLOR_TONE_PROFILE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getColorToneProfile();
                }
            });
            sGetCommandMap.put(PRODUCT_SHOWCASE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getProductShowcase();
                }
            });
            sGetCommandMap.put(LOW_LIGHT_MODE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getLowLightMode();
                }
            });
            sGetCommandMap.put(RECOMMENDED_SETTINGS, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // No field backs this key, so every instance returns the same constant and
                    // nothing that set does can change what get reports.
                    return (T) RecommendedSettings.DUMMY_OFF;
                }
            });
            sGetCommandMap.put(HYBRID_ZOOM, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getHybridZoom();
                }
            });
            sGetCommandMap.put(VIDEO_QUALITY, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getVideoQuality();
                }
            });
            sGetCommandMap.put(FALLBACK_MODE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFallbackMode();
                }
            });
            sGetCommandMap.put(MACRO_MODE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getMacroMode();
                }
            });
            sGetCommandMap.put(COMPUTATIONAL_MODE, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getComputationalMode();
                }
            });
            sGetCommandMap.put(BASIC_MODE_SHUTTER_SPEED_DISPLAY, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getBasicModeShutterSpeedDisplay();
                }
            });
            sGetCommandMap.put(BASIC_MODE_FOCUS_DISPLAY, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getBasicModeFocusDisplay();
                }
            });
            sGetCommandMap.put(FUNCTION_CUSTOM_EXTENSION_DATA, new GetCommand() {
                @Override
                public <T> T getValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ((CameraSettings) settings).getFunctionCustomExtensionData();
                }
            });
        }
        {
            // Each set command returns whether the stored value changed. The cast of value to the
            // field type is unchecked until runtime, so a value of the wrong class fails here with
            // ClassCastException; set's diff and listener notification run only when super.set
            // reports success.
            sSetCommandMap = new HashMap<>();
            sSetCommandMap.put(ASPECT_RATIO, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setAspectRatio((AspectRatio) value);
                }
            });
            sSetCommandMap.put(BOKEH_STRENGTH, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    // setBokehStrength compares int values, so a different Integer object carrying
                    // the same number is not treated as a change.
                    return ((CameraSettings) settings).setBokehStrength((Integer) value);
                }
            });
            sSetCommandMap.put(DISPLAY_FLASH, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setDisplayFlash((DisplayFlash) value);
                }
            });
            sSetCommandMap.put(DISTORTION_CORRECTION, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setDistortionCorrection((DistortionCorrection) value);
                }
            });
            sSetCommandMap.put(DRIVE_MODE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setDriveMode((DriveMode) value);
                }
            });
            sSetCommandMap.put(SELF_TIMER, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setSelfTimer((SelfTimer) value);
                }
            });
            sSetCommandMap.put(EV, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setEv((Ev) value);
                }
            });
            sSetCommandMap.put(FLASH, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFlash((Flash) value);
                }
            });
            sSetCommandMap.put(FOCUS_AREA, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFocusArea((FocusArea) value);
                }
            });
            sSetCommandMap.put(FOCUS_MODE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    // Goes through setFocusMode, so an unsupported mode is replaced by the default
                    // and dependent magnification, distance and peaking may change too.
                    return ((CameraSettings) settings).setFocusMode((FocusMode) value);
                }
            });
            sSetCommandMap.put(FOCUS_MAGNIFICATION, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFocusMagnification((FocusMagnification) value);
                }
            });
            sSetCommandMap.put(FOCUS_MAGNIFICATION_RATIO, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFocusMagnificationRatio((Float) value);
                }
            });
            sSetCommandMap.put(FOCUS_MAGNIFICATION_POSITION, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFocusMagnificationPosition((Point) value);
                }
            });
            sSetCommandMap.put(FOCUS_FRAME_COLOR, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFocusFrameColor((FocusFrameColor) value);
                }
            });
            sSetCommandMap.put(FOCUS_DISTANCE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFocusDistance((Float) value);
                }
            });
            sSetCommandMap.put(HDR, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setHdr((Hdr) value);
                }
            });
            sSetCommandMap.put(ISO, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setIso((Iso) value);
                }
            });
            sSetCommandMap.put(METERING, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setMetering((Metering) value);
                }
            });
            sSetCommandMap.put(MULTI_FRAME_NR_MODE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setMultiFrameNrMode((MultiFrameNrMode) value);
                }
            });
            sSetCommandMap.put(OBJECT_TRACKING, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setObjectTracking((ObjectTracking) value);
                }
            });
            sSetCommandMap.put(RESOLUTION, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    // An unsupported resolution returns false before anything is stored, but a
                    // supported one always re-resolves ISO, aspect ratio and preview size, even
                    // when it equals the current value.
                    return ((CameraSettings) settings).setResolution((Resolution) value);
                }
            });
            sSetCommandMap.put(HAND_SHUTTER, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setHandShutter((HandShutter) value);
                }
            });
            sSetCommandMap.put(SHUTTER_SPEED, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setShutterSpeed((ShutterSpeed) value);
                }
            });
            sSetCommandMap.put(BACK_SOFT_SKIN, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setBackSoftSkin((BackSoftSkin) value);
                }
            });
            sSetCommandMap.put(FRONT_SOFT_SKIN, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFrontSoftSkin((FrontSoftSkin) value);
                }
            });
            sSetCommandMap.put(TOUCH_CAPTURE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setTouchCapture((TouchCapture) value);
                }
            });
            sSetCommandMap.put(TOUCH_INTENTION, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setTouchIntention((TouchIntention) value);
                }
            });
            sSetCommandMap.put(VIDEO_HDR, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setVideoHdr((VideoHdr) value);
                }
            });
            sSetCommandMap.put(VIDEO_MF_HDR, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setVideoMfHdr((VideoMfHdr) value);
                }
            });
            sSetCommandMap.put(VIDEO_SIZE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setVideoSize((VideoSize) value);
                }
            });
            sSetCommandMap.put(VIDEO_FPS, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    // There is no set command for CAPTURE_FPS; VIDEO_FPS is the way to move it,
                    // because setVideoFps derives the capture rate.
                    return ((CameraSettings) settings).setVideoFps((VideoFps) value);
                }
            });
            sSetCommandMap.put(EXTEND_FPS, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setExtendFps((ExtendFps) value);
                }
            });
            sSetCommandMap.put(VIDEO_STABILIZER, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setVideoStabilizer((VideoStabilizer) value);
                }
            });
            sSetCommandMap.put(MIC, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setMic((Mic) value);
                }
            });
            sSetCommandMap.put(WHITE_BALANCE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setWhiteBalance((WhiteBalance) value);
                }
            });
            sSetCommandMap.put(ZOOM_RATIO, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setZoomRatio((Float) value);
                }
            });
            sSetCommandMap.put(BASE_ZOOM_RATIO, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setBaseZoomRatio((Float) value);
                }
            });
            sSetCommandMap.put(FACE_DETECTION, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFaceDetection((FaceDetection) value);
                }
            });
            sSetCommandMap.put(AUTO_FOCUS_LOCK, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setAutoFocusLock((AutoFocusLock) value);
                }
            });
            sSetCommandMap.put(AUTO_EXPOSURE_LOCK, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setAutoExposureLock((AutoExposureLock) value);
                }
            });
            sSetCommandMap.put(PRE_AUTO_FOCUS, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setPreAutoFocus((PreAutoFocus) value);
                }
            });
            sSetCommandMap.put(AWB_PRIORITY, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setAwbPriority((AwbPriority) value);
                }
            });
            sSetCommandMap.put(WB_EXTENSION_DATA, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setWbExtensionData((WbExtensionData) value);
                }
            });
            sSetCommandMap.put(SEMI_AUTO_MODE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setSemiAutoMode((SemiAutoMode) value);
                }
            });
            sSetCommandMap.put(BRIGHTNESS, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setBrightness((Integer) value);
                }
            });
            sSetCommandMap.put(AMBER_BLUE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setAmberBlue((Float) value);
                }
            });
            sSetCommandMap.put(GREEN_MAGENTA, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setGreenMagenta((Float) value);
                }
            });
            sSetCommandMap.put(PHOTO_FORMAT, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setPhotoFormat((PhotoFormat) value);
                }
            });
            sSetCommandMap.put(BURST_FEEDBACK, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setBurstFeedback((BurstFeedback) value);
                }
            });
            sSetCommandMap.put(QR_CODE_DETECTION, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setQrCodeDetection((QrCodeDetection) value);
                }
            });
            sSetCommandMap.put(WIND_NOISE_REDUCTION, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setWindNoiseReduction((WindNoiseReduction) value);
                }
            });
            sSetCommandMap.put(UI_ORIENTATION, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setUiOrientation((Integer) value);
                }
            });
            sSetCommandMap.put(PHOTO_LIGHT, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setPhotoLight((PhotoLight) value);
                }
            });
            sSetCommandMap.put(SUPER_RESOLUTION_ZOOM, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setSuperResolutionZoom((SuperResolutionZoom) value);
                }
            });
            sSetCommandMap.put(APERTURE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setAperture((Aperture) value);
                }
            });
            sSetCommandMap.put(PEAKING, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setPeaking((Peaking) value);
                }
            });
            sSetCommandMap.put(APPLY_PEAKING, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setApplyPeaking((Peaking) value);
                }
            });
            sSetCommandMap.put(PEAKING_COLOR, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setPeakingColor((PeakingColor) value);
                }
            });
            sSetCommandMap.put(COLOR_TONE_PROFILE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setColorToneProfile((ColorToneProfile) value);
                }
            });
            sSetCommandMap.put(PRODUCT_SHOWCASE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setProductShowcase((ProductShowcase) value);
                }
            });
            sSetCommandMap.put(LOW_LIGHT_MODE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setLowLightMode((LowLightMode) value);
                }
            });
            sSetCommandMap.put(RECOMMENDED_SETTINGS, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    // Ignores the value and always returns false; nothing is stored for
                    // RECOMMENDED_SETTINGS.
                    return false;
                }
            });
            sSetCommandMap.put(HYBRID_ZOOM, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setHybridZoom((HybridZoom) value);
                }
            });
            sSetCommandMap.put(VIDEO_QUALITY, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setVideoQuality((VideoQuality) value);
                }
            });
            sSetCommandMap.put(FALLBACK_MODE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFallbackMode((FallbackMode) value);
                }
            });
            sSetCommandMap.put(MACRO_MODE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setMacroMode((MacroMode) value);
                }
            });
            sSetCommandMap.put(COMPUTATIONAL_MODE, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setComputationalMode((ComputationalMode) value);
                }
            });
            sSetCommandMap.put(BASIC_MODE_FOCUS_DISPLAY, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setBasicModeFocusDisplay((BasicModeFocusDisplay) value);
                }
            });
            sSetCommandMap.put(BASIC_MODE_SHUTTER_SPEED_DISPLAY, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setBasicModeShutterSpeedDisplay((BasicModeShutterSpeedDisplay) value);
                }
            });
            sSetCommandMap.put(FUNCTION_CUSTOM_EXTENSION_DATA, new SetCommand() {
                @Override
                public <T> boolean setValue(SettingsBase settings, SettingKey.Key<T> key, T value,
                        Map<CameraProSettingChangedListener, Handler> listenerHandlerMap) {
                    return ((CameraSettings) settings).setFunctionCustomExtensionData((FunctionCustomExtensionData) value);
                }
            });
        }
        {
            // Each options command returns the values currently selectable for this mode and
            // camera; several also read other settings, so an array can change after an unrelated
            // setting changes. No numeric key except BASE_ZOOM_RATIO has an entry, so for those
            // getGetOptionsCommand returns null.
            sGetOptionsCommandMap = new HashMap<>();
            sGetOptionsCommandMap.put(ASPECT_RATIO, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) AspectRatio.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(DISPLAY_FLASH, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) DisplayFlash.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(DISTORTION_CORRECTION, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) DistortionCorrection.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(DRIVE_MODE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) DriveMode.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(SELF_TIMER, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) SelfTimer.getOptions();
                }
            });
            sGetOptionsCommandMap.put(EV, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) Ev.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(FLASH, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) Flash.getOptions(cameraSettings.mCapturingMode);
                }
            });
            sGetOptionsCommandMap.put(FOCUS_AREA, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Uses the effective product showcase, which is OFF in pro video with manual
                    // focus, together with the current video size and capture fps, so focus-area
                    // choices follow the video configuration.
                    return (T[]) FocusArea.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId,
                            cameraSettings.getVideoSize(), cameraSettings.getCaptureFps(),
                            cameraSettings.getProductShowcase().getBooleanValue());
                }
            });
            sGetOptionsCommandMap.put(FOCUS_MODE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) FocusMode.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(FOCUS_MAGNIFICATION, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) FocusMagnification.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(FOCUS_FRAME_COLOR, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) FocusFrameColor.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(HDR, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Passes the effective computational mode, which is OFF whenever the format is
                    // not JPEG or a burst drive mode is active, so HDR choices can shrink without
                    // COMPUTATIONAL_MODE itself changing.
                    return (T[]) Hdr.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId,
                            cameraSettings.getComputationalMode());
                }
            });
            sGetOptionsCommandMap.put(ISO, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Resolution and hybrid zoom are passed as the raw fields while video HDR and
                    // colour tone come from their getters; resolveIso substitutes OFF for an AUTO
                    // hybrid zoom under multi-frame HDR, but this command does not.
                    return (T[]) Iso.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId,
                            cameraSettings.mResolution, cameraSettings.mHybridZoom,
                            cameraSettings.getVideoHdr(), cameraSettings.getColorToneProfile());
                }
            });
            sGetOptionsCommandMap.put(METERING, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) Metering.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId,
                            cameraSettings.getComputationalMode());
                }
            });
            sGetOptionsCommandMap.put(MULTI_FRAME_NR_MODE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) MultiFrameNrMode.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(OBJECT_TRACKING, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) ObjectTracking.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(RESOLUTION, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) Resolution.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(HAND_SHUTTER, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) HandShutter.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(SHUTTER_SPEED, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Passes the raw capture fps and the effective multi-frame HDR, the same
                    // inputs setShutterSpeed and resolveShutterSpeed use to adjust a speed.
                    return (T[]) ShutterSpeed.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId,
                            cameraSettings.mCaptureFps, cameraSettings.getVideoMfHdr());
                }
            });
            sGetOptionsCommandMap.put(BACK_SOFT_SKIN, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) BackSoftSkin.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(FRONT_SOFT_SKIN, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) FrontSoftSkin.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(TOUCH_CAPTURE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T[]) TouchCapture.getOptions();
                }
            });
            sGetOptionsCommandMap.put(TOUCH_INTENTION, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) TouchIntention.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(VIDEO_HDR, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) VideoHdr.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(VIDEO_MF_HDR, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) VideoMfHdr.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(VIDEO_SIZE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // The only options command that reads mConfig, so the offered video sizes
                    // depend on the last updateVideoSizeByConfiguration call.
                    return (T[]) VideoSize.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId, cameraSettings.mConfig);
                }
            });
            sGetOptionsCommandMap.put(VIDEO_FPS, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Both fps option lists depend on the current video size, so changing
                    // VIDEO_SIZE can change what VIDEO_FPS and CAPTURE_FPS offer.
                    return (T[]) VideoFps.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId, cameraSettings.getVideoSize());
                }
            });
            sGetOptionsCommandMap.put(CAPTURE_FPS, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) CaptureFps.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId, cameraSettings.getVideoSize());
                }
            });
            sGetOptionsCommandMap.put(EXTEND_FPS, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) ExtendFps.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(VIDEO_STABILIZER, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) VideoStabilizer.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(MIC, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) Mic.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(WHITE_BALANCE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) WhiteBalance.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(BASE_ZOOM_RATIO, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Reads CAPTURE_FPS and VIDEO_MF_HDR through settings.get and casts the
                    // results, so those keys must yield a non-null CaptureFps and a VideoMfHdr by
                    // the time options are requested.
                    boolean isHfr = ((CaptureFps) settings.get(CAPTURE_FPS)).isHfr();
                    VideoMfHdr videoMfHdr = (VideoMfHdr) settings.get(VIDEO_MF_HDR);
                    List<Float> list = PlatformCapability.getSwitchPointZoomRatio(cameraSettings.mCameraId, videoMfHdr, isHfr);
                    // toArray with a zero-length Float array yields a Float[], which the cast to
                    // T[] accepts because BASE_ZOOM_RATIO's value class is Float.
                    return (T[]) list.toArray(new Float[0]);
                }
            });
            sGetOptionsCommandMap.put(FACE_DETECTION, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) FaceDetection.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(PRE_AUTO_FOCUS, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) PreAutoFocus.getOptions(cameraSettings.mCapturingMode);
                }
            });
            sGetOptionsCommandMap.put(AWB_PRIORITY, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) AwbPriority.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(SEMI_AUTO_MODE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T[]) SemiAutoMode.getOptions();
                }
            });
            sGetOptionsCommandMap.put(PHOTO_FORMAT, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) PhotoFormat.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(BURST_FEEDBACK, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) BurstFeedback.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(QR_CODE_DETECTION, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) QrCodeDetection.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(WIND_NOISE_REDUCTION, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T[]) WindNoiseReduction.getOptions();
                }
            });
            sGetOptionsCommandMap.put(PHOTO_LIGHT, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) PhotoLight.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(SUPER_RESOLUTION_ZOOM, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) SuperResolutionZoom.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(APERTURE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    boolean isHfr = ((CaptureFps) settings.get(CAPTURE_FPS)).isHfr();
                    VideoMfHdr videoMfHdr = (VideoMfHdr) settings.get(VIDEO_MF_HDR);
                    // Aperture choices depend on the current base zoom ratio, multi-frame HDR and
                    // whether capture is high frame rate, the same inputs resolveAperture uses to
                    // pick a forced value.
                    return (T[]) Aperture.getOptions(cameraSettings.mCameraId, cameraSettings.getBaseZoomRatio(), videoMfHdr, isHfr);
                }
            });
            sGetOptionsCommandMap.put(PEAKING, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) Peaking.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(APPLY_PEAKING, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Returns the same list as PEAKING, so the two keys always offer identical
                    // choices even though their stored values are independent.
                    return (T[]) Peaking.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(PEAKING_COLOR, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) PeakingColor.getOptions(cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(COLOR_TONE_PROFILE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) ColorToneProfile.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(PRODUCT_SHOWCASE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) ProductShowcase.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(LOW_LIGHT_MODE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) LowLightMode.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(RECOMMENDED_SETTINGS, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) RecommendedSettings.getOptions(cameraSettings.mCapturingMode);
                }
            });
            sGetOptionsCommandMap.put(HYBRID_ZOOM, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    boolean isHfr = ((CaptureFps) settings.get(CAPTURE_FPS)).isHfr();
                    VideoMfHdr videoMfHdr = (VideoMfHdr) settings.get(VIDEO_MF_HDR);
                    // Hybrid zoom choices depend on multi-frame HDR and high frame rate read
                    // through the generic get, like the BASE_ZOOM_RATIO options.
                    return (T[]) HybridZoom.getOptions(cameraSettings.mCameraId, videoMfHdr, isHfr);
                }
            });
            sGetOptionsCommandMap.put(VIDEO_QUALITY, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) VideoQuality.getOptions();
                }
            });
            sGetOptionsCommandMap.put(FALLBACK_MODE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) FallbackMode.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
            sGetOptionsCommandMap.put(COMPUTATIONAL_MODE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) ComputationalMode.getOptions(cameraSettings.mCapturingMode);
                }
            });
            sGetOptionsCommandMap.put(BASIC_MODE_SHUTTER_SPEED_DISPLAY, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T[]) BasicModeShutterSpeedDisplay.getOptions();
                }
            });
            sGetOptionsCommandMap.put(BASIC_MODE_FOCUS_DISPLAY, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T[]) BasicModeFocusDisplay.getOptions();
                }
            });
            sGetOptionsCommandMap.put(MACRO_MODE, new GetOptionsCommand() {
                @Override
                public <T> T[] getOptions(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T[]) MacroMode.getOptions(cameraSettings.mCapturingMode, cameraSettings.mCameraId);
                }
            });
        }
        {
            // Default commands compute a fresh value on each call without storing it; setDefault
            // and loadAll assign and persist the results. Those that depend on the mode mostly
            // pass mCapturingMode.getLayoutMode(), while VIDEO_SIZE, VIDEO_FPS, CAPTURE_FPS and
            // BASE_ZOOM_RATIO use mCapturingMode itself.
            sGetDefaultCommandMap = new HashMap<>();
            sGetDefaultCommandMap.put(ASPECT_RATIO, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) AspectRatio.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(BOKEH_STRENGTH, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) Integer.valueOf(50);
                }
            });
            sGetDefaultCommandMap.put(DISPLAY_FLASH, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) DisplayFlash.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(DISTORTION_CORRECTION, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) DistortionCorrection.getDefaultValue(cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(DRIVE_MODE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) DriveMode.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(SELF_TIMER, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) SelfTimer.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(EV, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) Ev.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(FLASH, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // The flash default comes from the LedOptionsResolver singleton and takes
                    // neither the mode nor the camera id.
                    LedOptionsResolver resolver = LedOptionsResolver.getInstance();
                    return (T) resolver.getDefaultFlash();
                }
            });
            sGetDefaultCommandMap.put(FOCUS_AREA, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) FocusArea.getDefaultValue(cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(FOCUS_MODE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) FocusMode.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(FOCUS_MAGNIFICATION, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) FocusMagnification.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(FOCUS_MAGNIFICATION_RATIO, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) Float.valueOf(1f);
                }
            });
            sGetDefaultCommandMap.put(FOCUS_MAGNIFICATION_POSITION, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    Rect activeArraySize = PlatformCapability.getActiveArraySize(cameraSettings.mCameraId);
                    return (T) new Point(activeArraySize.centerX(), activeArraySize.centerY());
                }
            });
            sGetDefaultCommandMap.put(FOCUS_FRAME_COLOR, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) FocusFrameColor.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(FOCUS_DISTANCE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) Float.valueOf(FocusDistance.getDefaultDistance(cameraSettings.mCapturingMode.getLayoutMode()));
                }
            });
            sGetDefaultCommandMap.put(HDR, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) Hdr.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(ISO, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) Iso.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(METERING, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) Metering.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId,
                            cameraSettings.getComputationalMode());
                }
            });
            sGetDefaultCommandMap.put(MULTI_FRAME_NR_MODE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) MultiFrameNrMode.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(OBJECT_TRACKING, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) ObjectTracking.getDefault(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(RESOLUTION, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) Resolution.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(HAND_SHUTTER, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) HandShutter.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(SHUTTER_SPEED, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Reads the raw capture fps and the effective multi-frame HDR; getVideoMfHdr
                    // dereferences the capture fps while building its arguments, so CAPTURE_FPS
                    // must already be set when this default runs, and setDefault keeps that order.
                    CapturingMode capturingMode = cameraSettings.mCapturingMode.getLayoutMode();
                    CaptureFps fps = cameraSettings.mCaptureFps;
                    VideoMfHdr videoMfHdr = cameraSettings.getVideoMfHdr();
                    return (T) ShutterSpeed.getDefaultValue(capturingMode, cameraSettings.mCameraId, fps, videoMfHdr);
                }
            });
            sGetDefaultCommandMap.put(BACK_SOFT_SKIN, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    CapturingMode capturingMode = cameraSettings.mCapturingMode.getLayoutMode();
                    return (T) BackSoftSkin.getDefaultValue(CameraApplication.getContext(), capturingMode,
                            cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(FRONT_SOFT_SKIN, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    CapturingMode capturingMode = cameraSettings.mCapturingMode.getLayoutMode();
                    return (T) FrontSoftSkin.getDefaultValue(CameraApplication.getContext(), capturingMode,
                            cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(TOUCH_CAPTURE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) TouchCapture.OFF;
                }
            });
            sGetDefaultCommandMap.put(TOUCH_INTENTION, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) TouchIntention.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(VIDEO_HDR, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) VideoHdr.getDefault();
                }
            });
            sGetDefaultCommandMap.put(VIDEO_MF_HDR, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) VideoMfHdr.getDefault();
                }
            });
            sGetDefaultCommandMap.put(VIDEO_SIZE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Streaming modes default to HD and every other mode to FULL_HD.
                    return (T) (cameraSettings.mCapturingMode.isStreaming() ? VideoSize.HD : VideoSize.FULL_HD);
                }
            });
            sGetDefaultCommandMap.put(VIDEO_FPS, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Falls back to the VIDEO_SIZE default while mVideoSize is still null, so the
                    // fps default can be requested before the video size field is filled.
                    VideoSize videoSize = cameraSettings.mVideoSize != null ? cameraSettings.mVideoSize : cameraSettings.getDefaultValue(VIDEO_SIZE);
                    return (T) VideoFps.getDefaultValue(cameraSettings.mCapturingMode, cameraSettings.mCameraId, videoSize);
                }
            });
            sGetDefaultCommandMap.put(CAPTURE_FPS, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Uses the same fallback as VIDEO_FPS; setDefault itself calls
                    // CaptureFps.getDefaultValue directly with the freshly set mVideoSize.
                    VideoSize videoSize = cameraSettings.mVideoSize != null ? cameraSettings.mVideoSize : cameraSettings.getDefaultValue(VIDEO_SIZE);
                    return (T) CaptureFps.getDefaultValue(cameraSettings.mCapturingMode, cameraSettings.mCameraId, videoSize);
                }
            });
            sGetDefaultCommandMap.put(EXTEND_FPS, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) ExtendFps.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode());
                }
            });
            sGetDefaultCommandMap.put(VIDEO_STABILIZER, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    CapturingMode capturingMode = cameraSettings.mCapturingMode.getLayoutMode();
                    VideoSize videoSize = cameraSettings.mVideoSize != null ? cameraSettings.mVideoSize : cameraSettings.getDefaultValue(VIDEO_SIZE);
                    // Each input falls back to its own default while the field is null, so the
                    // recommended stabilizer can be computed at any point during setDefault.
                    CaptureFps fps = cameraSettings.mCaptureFps != null ? cameraSettings.mCaptureFps : cameraSettings.getDefaultValue(CAPTURE_FPS);
                    VideoHdr videoHdr = cameraSettings.mVideoHdr != null ? cameraSettings.mVideoHdr : cameraSettings.getDefaultValue(VIDEO_HDR);
                    VideoMfHdr videoMfHdr = cameraSettings.mVideoMfHdr != null ? cameraSettings.mVideoMfHdr : cameraSettings.getDefaultValue(VIDEO_MF_HDR);
                    return (T) VideoStabilizer.getRecommendedVideoStabilizerValue(CameraApplication.getContext(), capturingMode,
                            cameraSettings.mCameraId, videoSize, fps, videoHdr, videoMfHdr);
                }
            });
            sGetDefaultCommandMap.put(MIC, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) Mic.getDefaultValue(cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(WHITE_BALANCE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) WhiteBalance.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(ZOOM_RATIO, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // ZOOM_RATIO starts where BASE_ZOOM_RATIO starts, so both defaults always
                    // agree.
                    return (T) ((CameraSettings) settings).getDefaultValue(BASE_ZOOM_RATIO);
                }
            });
            sGetDefaultCommandMap.put(BASE_ZOOM_RATIO, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    CapturingMode capturingMode = cameraSettings.mCapturingMode;
                    // Dereferences the CAPTURE_FPS value directly, so a null capture fps here
                    // throws NullPointerException; setDefault fills CAPTURE_FPS before either zoom
                    // default.
                    boolean isHfr = ((CaptureFps) settings.get(CAPTURE_FPS)).isHfr();
                    VideoMfHdr videoMfHdr = (VideoMfHdr) settings.get(VIDEO_MF_HDR);

                    // The BACK camera takes the first switch point of the WIDE camera's list
                    // rather than its own; for example a WIDE list beginning with some ratio r
                    // gives r.
                    if (cameraSettings.mCameraId == CameraInfo.CameraId.BACK) {
                        return (T) PlatformCapability.getSwitchPointZoomRatio(CameraInfo.CameraId.WIDE, videoMfHdr, isHfr).get(0);
                    }
                    // Macro capturing modes start at the lower bound of the macro zoom range,
                    // checked only after the BACK case.
                    if (capturingMode.isMacro()) {
                        return (T) PlatformCapability.getMacroModeZoomRatioRange(cameraSettings.mCameraId).getLower();
                    }

                    // All other cameras start at the first entry of their own switch-point list;
                    // an empty list would make get(0) throw IndexOutOfBoundsException.
                    List<Float> zoomRatios = PlatformCapability.getSwitchPointZoomRatio(cameraSettings.mCameraId, videoMfHdr, isHfr);
                    return (T) zoomRatios.get(0);
                }
            });
            sGetDefaultCommandMap.put(FACE_DETECTION, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) FaceDetection.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(AUTO_FOCUS_LOCK, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) AutoFocusLock.OFF;
                }
            });
            sGetDefaultCommandMap.put(AUTO_EXPOSURE_LOCK, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) AutoExposureLock.OFF;
                }
            });
            sGetDefaultCommandMap.put(PRE_AUTO_FOCUS, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) PreAutoFocus.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(AWB_PRIORITY, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) AwbPriority.STANDARD;
                }
            });
            sGetDefaultCommandMap.put(WB_EXTENSION_DATA, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    // The white-balance extension default depends on the camera id only.
                    return (T) WbExtensionData.getDefaultExtensionValue(((CameraSettings) settings).mCameraId);
                }
            });
            sGetDefaultCommandMap.put(SEMI_AUTO_MODE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) SemiAutoMode.OFF;
                }
            });
            sGetDefaultCommandMap.put(BRIGHTNESS, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) Integer.valueOf(0);
                }
            });
            sGetDefaultCommandMap.put(AMBER_BLUE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) Float.valueOf(0f);
                }
            });
            sGetDefaultCommandMap.put(GREEN_MAGENTA, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) Float.valueOf(0f);
                }
            });
            sGetDefaultCommandMap.put(PHOTO_FORMAT, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) PhotoFormat.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(BURST_FEEDBACK, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) BurstFeedback.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(PREVIEW_SIZE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Mirrors resolvePreviewSize but substitutes defaults for any null input, so
                    // it can be evaluated before the fields exist; video modes use the video
                    // rectangle and photo modes the picture rectangle.
                    CapturingMode mode = cameraSettings.mCapturingMode.getLayoutMode();
                    VideoSize videoSize = cameraSettings.mVideoSize != null ? cameraSettings.mVideoSize : cameraSettings.getDefaultValue(VIDEO_SIZE);
                    Resolution resolution = cameraSettings.mResolution != null ? cameraSettings.mResolution : cameraSettings.getDefaultValue(RESOLUTION);
                    VideoHdr videoHdr = cameraSettings.mVideoHdr != null ? cameraSettings.mVideoHdr : cameraSettings.getDefaultValue(VIDEO_HDR);
                    FocusMagnification focusMagnification = cameraSettings.mFocusMagnification != null ? cameraSettings.mFocusMagnification : cameraSettings.getDefaultValue(FOCUS_MAGNIFICATION);
                    return (T) PlatformDependencyResolver.getOptimalPreviewSize(cameraSettings.mCameraId,
                            mode.isVideo() ? videoSize.getVideoRect() : resolution.getPictureRect(),
                            mode.isVideo(), videoHdr, focusMagnification.getBooleanValue());
                }
            });
            sGetDefaultCommandMap.put(QR_CODE_DETECTION, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) QrCodeDetection.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(WIND_NOISE_REDUCTION, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) WindNoiseReduction.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(UI_ORIENTATION, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) Integer.valueOf(0);
                }
            });
            sGetDefaultCommandMap.put(PHOTO_LIGHT, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) PhotoLight.OFF;
                }
            });
            sGetDefaultCommandMap.put(SUPER_RESOLUTION_ZOOM, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) SuperResolutionZoom.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(APERTURE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Uses the stored base zoom ratio when present, otherwise its default, plus
                    // multi-frame HDR and high frame rate read through the generic get.
                    Float baseZoomRatio = cameraSettings.mBaseZoomRatio != null ? cameraSettings.mBaseZoomRatio : cameraSettings.getDefaultValue(BASE_ZOOM_RATIO);
                    VideoMfHdr videoMfHdr = (VideoMfHdr) settings.get(VIDEO_MF_HDR);
                    boolean isHfr = ((CaptureFps) settings.get(CAPTURE_FPS)).isHfr();
                    return (T) Aperture.getDefaultValue(cameraSettings.mCameraId, baseZoomRatio, videoMfHdr, isHfr);
                }
            });
            sGetDefaultCommandMap.put(PEAKING, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) Peaking.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(APPLY_PEAKING, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) Peaking.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(PEAKING_COLOR, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) PeakingColor.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode());
                }
            });
            sGetDefaultCommandMap.put(COLOR_TONE_PROFILE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ColorToneProfile.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(PRODUCT_SHOWCASE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) ProductShowcase.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(LOW_LIGHT_MODE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) LowLightMode.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(RECOMMENDED_SETTINGS, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) RecommendedSettings.DUMMY_OFF;
                }
            });
            sGetDefaultCommandMap.put(HYBRID_ZOOM, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) HybridZoom.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(VIDEO_QUALITY, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) VideoQuality.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(FALLBACK_MODE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) FallbackMode.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(COMPUTATIONAL_MODE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) ComputationalMode.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode());
                }
            });
            sGetDefaultCommandMap.put(BASIC_MODE_SHUTTER_SPEED_DISPLAY, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) BasicModeShutterSpeedDisplay.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(BASIC_MODE_FOCUS_DISPLAY, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) BasicModeFocusDisplay.getDefaultValue();
                }
            });
            sGetDefaultCommandMap.put(MACRO_MODE, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return (T) MacroMode.getDefaultValue(cameraSettings.mCapturingMode.getLayoutMode(), cameraSettings.mCameraId);
                }
            });
            sGetDefaultCommandMap.put(FUNCTION_CUSTOM_EXTENSION_DATA, new GetDefaultCommand() {
                @Override
                public <T> T getDefaultValue(SettingsBase settings, SettingKey.Key<T> key) {
                    return (T) FunctionCustomExtensionData.getDefaultValue(((CameraSettings) settings).mCapturingMode.getLayoutMode());
                }
            });
        }
        {
            // Each command compares the effective value from the getter with the raw field by
            // reference. For plain getters that return the field itself the result is false; it is
            // true only where a getter overrides the stored value, such as getFocusArea, getHdr,
            // getMetering or getVideoStabilizer.
            sIsTempChangedCommandMap = new HashMap<>();
            sIsTempChangedCommandMap.put(ASPECT_RATIO, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getAspectRatio() != cameraSettings.mAspectRatio;
                }
            });
            sIsTempChangedCommandMap.put(BOKEH_STRENGTH, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getBokehStrength() != cameraSettings.mBokehStrength;
                }
            });
            sIsTempChangedCommandMap.put(DISPLAY_FLASH, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getDisplayFlash() != cameraSettings.mDisplayFlash;
                }
            });
            sIsTempChangedCommandMap.put(DISTORTION_CORRECTION, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getDistortionCorrection() != cameraSettings.mDistortionCorrection;
                }
            });
            sIsTempChangedCommandMap.put(DRIVE_MODE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getDriveMode() != cameraSettings.mDriveMode;
                }
            });
            sIsTempChangedCommandMap.put(SELF_TIMER, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getSelfTimer() != cameraSettings.mSelfTimer;
                }
            });
            sIsTempChangedCommandMap.put(EV, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getEv() != cameraSettings.mEv;
                }
            });
            sIsTempChangedCommandMap.put(FLASH, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFlash() != cameraSettings.mFlash;
                }
            });
            sIsTempChangedCommandMap.put(FOCUS_AREA, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // Example: a stored OBJECT_TRACKING with any focus mode other than AF_C makes
                    // getFocusArea return MULTI, so this reports true until AF_C is selected
                    // again.
                    return ((CameraSettings) settings).getFocusArea() != cameraSettings.mFocusArea;
                }
            });
            sIsTempChangedCommandMap.put(FOCUS_MODE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFocusMode() != cameraSettings.mFocusMode;
                }
            });
            sIsTempChangedCommandMap.put(FOCUS_MAGNIFICATION, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFocusMagnification() != cameraSettings.mFocusMagnification;
                }
            });
            sIsTempChangedCommandMap.put(FOCUS_MAGNIFICATION_RATIO, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFocusMagnificationRatio() != cameraSettings.mFocusMagnificationRatio;
                }
            });
            sIsTempChangedCommandMap.put(FOCUS_MAGNIFICATION_POSITION, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFocusMagnificationPosition() != cameraSettings.mFocusMagnificationPosition;
                }
            });
            sIsTempChangedCommandMap.put(FOCUS_FRAME_COLOR, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFocusFrameColor() != cameraSettings.mFocusFrameColor;
                }
            });
            sIsTempChangedCommandMap.put(FOCUS_DISTANCE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFocusDistance() != cameraSettings.mFocusDistance;
                }
            });
            sIsTempChangedCommandMap.put(HDR, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // True when computational mode forces AUTO, or when a non-JPEG format turns a
                    // stored HDR_ON into DRO_HDR_OFF.
                    return ((CameraSettings) settings).getHdr() != cameraSettings.mHdr;
                }
            });
            sIsTempChangedCommandMap.put(ISO, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getIso() != cameraSettings.mIso;
                }
            });
            sIsTempChangedCommandMap.put(METERING, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // True whenever computational mode is effectively ON and the stored metering
                    // differs from the ON default.
                    return ((CameraSettings) settings).getMetering() != cameraSettings.mMetering;
                }
            });
            sIsTempChangedCommandMap.put(MULTI_FRAME_NR_MODE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getMultiFrameNrMode() != cameraSettings.mMultiFrameNrMode;
                }
            });
            sIsTempChangedCommandMap.put(OBJECT_TRACKING, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getObjectTracking() != cameraSettings.mObjectTracking;
                }
            });
            sIsTempChangedCommandMap.put(RESOLUTION, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getResolution() != cameraSettings.mResolution;
                }
            });
            sIsTempChangedCommandMap.put(SHUTTER_SPEED, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getShutterSpeed() != cameraSettings.mShutterSpeed;
                }
            });
            sIsTempChangedCommandMap.put(HAND_SHUTTER, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getHandShutter() != cameraSettings.mHandShutter;
                }
            });
            sIsTempChangedCommandMap.put(BACK_SOFT_SKIN, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getBackSoftSkin() != cameraSettings.mBackSoftSkin;
                }
            });
            sIsTempChangedCommandMap.put(FRONT_SOFT_SKIN, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFrontSoftSkin() != cameraSettings.mFrontSoftSkin;
                }
            });
            sIsTempChangedCommandMap.put(TOUCH_CAPTURE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getTouchCapture() != cameraSettings.mTouchCapture;
                }
            });
            sIsTempChangedCommandMap.put(TOUCH_INTENTION, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getTouchIntention() != cameraSettings.mTouchIntention;
                }
            });
            sIsTempChangedCommandMap.put(VIDEO_HDR, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getVideoHdr() != cameraSettings.mVideoHdr;
                }
            });
            sIsTempChangedCommandMap.put(VIDEO_MF_HDR, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // True when the platform or the HDR/tone condition forces MF_HDR_OFF over a
                    // different stored value.
                    return ((CameraSettings) settings).getVideoMfHdr() != cameraSettings.mVideoMfHdr;
                }
            });
            sIsTempChangedCommandMap.put(VIDEO_SIZE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getVideoSize() != cameraSettings.mVideoSize;
                }
            });
            sIsTempChangedCommandMap.put(VIDEO_FPS, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getVideoFps() != cameraSettings.mVideoFps;
                }
            });
            sIsTempChangedCommandMap.put(CAPTURE_FPS, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getCaptureFps() != cameraSettings.mCaptureFps;
                }
            });
            sIsTempChangedCommandMap.put(VIDEO_STABILIZER, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // True when an unsupported stored stabilizer is downgraded, for example
                    // INTELLIGENT_ACTIVE shown as STEADY_SHOT or OFF.
                    return ((CameraSettings) settings).getVideoStabilizer() != cameraSettings.mVideoStabilizer;
                }
            });
            sIsTempChangedCommandMap.put(MIC, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getMic() != cameraSettings.mMic;
                }
            });
            sIsTempChangedCommandMap.put(WHITE_BALANCE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getWhiteBalance() != cameraSettings.mWhiteBalance;
                }
            });
            sIsTempChangedCommandMap.put(ZOOM_RATIO, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getZoomRatio() != cameraSettings.mZoomRatio;
                }
            });
            sIsTempChangedCommandMap.put(BASE_ZOOM_RATIO, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getBaseZoomRatio() != cameraSettings.mBaseZoomRatio;
                }
            });
            sIsTempChangedCommandMap.put(FACE_DETECTION, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // True when 4K at 60 fps, 120 fps capture or product showcase ON forces OFF
                    // over a stored ON value.
                    return ((CameraSettings) settings).getFaceDetection() != cameraSettings.mFaceDetection;
                }
            });
            sIsTempChangedCommandMap.put(AUTO_FOCUS_LOCK, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getAutoFocusLock() != cameraSettings.mAutoFocusLock;
                }
            });
            sIsTempChangedCommandMap.put(AUTO_EXPOSURE_LOCK, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getAutoExposureLock() != cameraSettings.mAutoExposureLock;
                }
            });
            sIsTempChangedCommandMap.put(PRE_AUTO_FOCUS, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getPreAutoFocus() != cameraSettings.mPreAutoFocus;
                }
            });
            sIsTempChangedCommandMap.put(AWB_PRIORITY, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getAwbPriority() != cameraSettings.mAwbPriority;
                }
            });
            sIsTempChangedCommandMap.put(WB_EXTENSION_DATA, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getWbExtensionData() != cameraSettings.mWbExtensionData;
                }
            });
            sIsTempChangedCommandMap.put(SEMI_AUTO_MODE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getSemiAutoMode() != cameraSettings.mSemiAutoMode;
                }
            });
            sIsTempChangedCommandMap.put(BRIGHTNESS, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getBrightness() != cameraSettings.mBrightness;
                }
            });
            sIsTempChangedCommandMap.put(AMBER_BLUE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getAmberBlue() != cameraSettings.mAmberBlue;
                }
            });
            sIsTempChangedCommandMap.put(GREEN_MAGENTA, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getGreenMagenta() != cameraSettings.mGreenMagenta;
                }
            });
            sIsTempChangedCommandMap.put(PHOTO_FORMAT, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getPhotoFormat() != cameraSettings.mPhotoFormat;
                }
            });
            sIsTempChangedCommandMap.put(BURST_FEEDBACK, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getBurstFeedback() != cameraSettings.mBurstFeedback;
                }
            });
            sIsTempChangedCommandMap.put(PREVIEW_SIZE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // getPreviewRect returns the field itself, so this is false for every state.
                    return ((CameraSettings) settings).getPreviewRect() != cameraSettings.mPreviewRect;
                }
            });
            sIsTempChangedCommandMap.put(QR_CODE_DETECTION, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getQrCodeDetection() != cameraSettings.mQrCodeDetection;
                }
            });
            sIsTempChangedCommandMap.put(UI_ORIENTATION, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getUiOrientation() != cameraSettings.mUiOrientation;
                }
            });
            sIsTempChangedCommandMap.put(PHOTO_LIGHT, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getPhotoLight() != cameraSettings.mPhotoLight;
                }
            });
            sIsTempChangedCommandMap.put(SUPER_RESOLUTION_ZOOM, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getSuperResolutionZoom() != cameraSettings.mSuperResolutionZoom;
                }
            });
            sIsTempChangedCommandMap.put(APERTURE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getAperture() != cameraSettings.mAperture;
                }
            });
            sIsTempChangedCommandMap.put(PEAKING, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getPeaking() != cameraSettings.mPeaking;
                }
            });
            sIsTempChangedCommandMap.put(APPLY_PEAKING, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getApplyPeaking() != cameraSettings.mApplyPeaking;
                }
            });
            sIsTempChangedCommandMap.put(PEAKING_COLOR, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getPeakingColor() != cameraSettings.mPeakingColor;
                }
            });
            sIsTempChangedCommandMap.put(COLOR_TONE_PROFILE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getColorToneProfile() != cameraSettings.mColorToneProfile;
                }
            });
            sIsTempChangedCommandMap.put(PRODUCT_SHOWCASE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getProductShowcase() != cameraSettings.mProductShowcase;
                }
            });
            sIsTempChangedCommandMap.put(LOW_LIGHT_MODE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // True when computational mode, a non-JPEG format or a burst drive mode forces
                    // OFF over a different stored value.
                    return ((CameraSettings) settings).getLowLightMode() != cameraSettings.mLowLightMode;
                }
            });
            sIsTempChangedCommandMap.put(HYBRID_ZOOM, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getHybridZoom() != cameraSettings.mHybridZoom;
                }
            });
            sIsTempChangedCommandMap.put(VIDEO_QUALITY, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getVideoQuality() != cameraSettings.mVideoQuality;
                }
            });
            sIsTempChangedCommandMap.put(FALLBACK_MODE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFallbackMode() != cameraSettings.mFallbackMode;
                }
            });
            sIsTempChangedCommandMap.put(MACRO_MODE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getMacroMode() != cameraSettings.mMacroMode;
                }
            });
            sIsTempChangedCommandMap.put(COMPUTATIONAL_MODE, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // True whenever support, format or drive mode forces OFF over a stored ON
                    // value.
                    return ((CameraSettings) settings).getComputationalMode() != cameraSettings.mComputationalMode;
                }
            });
            sIsTempChangedCommandMap.put(BASIC_MODE_SHUTTER_SPEED_DISPLAY, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getBasicModeShutterSpeedDisplay() != cameraSettings.mBasicModeShutterSpeedDisplay;
                }
            });
            sIsTempChangedCommandMap.put(BASIC_MODE_FOCUS_DISPLAY, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getBasicModeFocusDisplay() != cameraSettings.mBasicModeFocusDisplay;
                }
            });
            sIsTempChangedCommandMap.put(EXTEND_FPS, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    // getExtendFps fills a null mExtendFps with a default before the comparison,
                    // so this check itself can assign the field.
                    return ((CameraSettings) settings).getExtendFps() != cameraSettings.mExtendFps;
                }
            });
            sIsTempChangedCommandMap.put(FUNCTION_CUSTOM_EXTENSION_DATA, new IsTempChangedCommand() {
                @Override
                public <T> boolean isTempChanged(SettingsBase settings, SettingKey.Key<T> key) {
                    CameraSettings cameraSettings = (CameraSettings) settings;
                    return ((CameraSettings) settings).getFunctionCustomExtensionData() != cameraSettings.mFunctionCustomExtensionData;
                }
            });
        }
    }

    /**
     * Loads preferences named after this mode and camera pair, so each pair keeps its own stored
     * values; nothing is read until loadAll runs.
     */
    CameraSettings(CapturingMode capturingMode, CameraInfo.CameraId cameraId) {
        mCapturingMode = capturingMode;
        mCameraId = cameraId;
        mPreferences = new CameraProPreferences(CameraApplication.getContext(), CameraProPreferences
                .getCameraSettingPreferencesName(capturingMode, cameraId), true);
    }

    /**
     * Uses a preference file chosen by the MrMode instead of by the mode and camera pair, while
     * options and defaults are still computed for the given mode and camera.
     */
    CameraSettings(CapturingMode capturingMode, CameraInfo.CameraId cameraId, MrMode mode) {
        mCapturingMode = capturingMode;
        mCameraId = cameraId;
        mPreferences = new CameraProPreferences(CameraApplication.getContext(),
            CameraProPreferences.getMrOriginSettingPreferencesName(mode), true);
    }

    /**
     * These five lookups return the shared static command for a key, or null when the key has no
     * entry in that map; they are how the base class reaches the per-key behaviour.
     */
    @Override
    <T> SettingsBase.GetCommand getGetCommand(SettingKey.Key<T> key) {
        return sGetCommandMap.get(key);
    }

    @Override
    <T> SettingsBase.SetCommand getSetCommand(SettingKey.Key<T> key) {
        return sSetCommandMap.get(key);
    }

    @Override
    <T> SettingsBase.GetOptionsCommand getGetOptionsCommand(SettingKey.Key<T> key) {
        return sGetOptionsCommandMap.get(key);
    }

    @Override
    <T> SettingsBase.IsTempChangedCommand getIsTempChangedCommand(SettingKey.Key<T> key) {
        return sIsTempChangedCommandMap.get(key);
    }

    @Override
    <T> SettingsBase.GetDefaultCommand getDefaultCommand(SettingKey.Key<T> key) {
        return sGetDefaultCommandMap.get(key);
    }

    /**
     * Snapshots every value before delegating, because a single setter can change other settings
     * through its resolve methods. The listener map receives one post per handler, carrying the
     * set key first and then every other key whose value differs.
     */
    @Override
    <T> boolean set(SettingKey.Key<T> key, T value, Map<CameraProSettingChangedListener, Handler>
            pendingMap) {
        // The snapshot calls every getter once, and getters such as getFlash and getExtendFps can
        // write fields, so taking it can itself change state.
        Map<SettingKey.Key, Object> preValues = createKeyValue();
        boolean setSuccess = super.set(key, value, pendingMap);
        if (setSuccess) {
            List<String> changedKeyNames = new ArrayList<>();
            changedKeyNames.add(key.getName());
            Set<SettingKey.Key> allKeySet = getAllKeySet();
            // Example: switching DRIVE_MODE to a burst mode also forces flash OFF and may change
            // HDR, so the list becomes DRIVE_MODE followed by FLASH and HDR in the key set's
            // iteration order. Values are compared with Objects.equals, so equal boxed numbers
            // count as unchanged.
            for (SettingKey.Key otherKeys : allKeySet) {
                if (otherKeys != key) {
                    final Object preValue = preValues.get(otherKeys);
                    final Object value1 = get(otherKeys);
                    if (!Objects.equals(preValue, value1)) {
                        changedKeyNames.add(otherKeys.getName());
                    }
                }
            }
            // Runs even with a null map; onSettingChanged returns immediately in that case, so the
            // diff is computed but nobody is told.
            onSettingChanged(changedKeyNames, pendingMap);
        }
        return setSuccess;
    }

    <T> boolean set(SettingKey.Key<T> key, T value) {
        // Skips the snapshot, the diff and all notification by calling the base set directly with
        // a null listener map.
        return super.set(key, value, null);
    }

    /**
     * Collects every key's current effective value; keys whose getter returns null map to null,
     * which Objects.equals later treats as equal to another null.
     */
    private Map<SettingKey.Key, Object> createKeyValue() {
        Map<SettingKey.Key, Object> preValues = new HashMap<>();
        final Set<SettingKey.Key> allKeySet = getAllKeySet();
        for (SettingKey.Key keys : allKeySet) {
            final Object value = get(keys);
            preValues.put(keys, value);
        }
        return preValues;
    }

    /**
     * Compares both by reference, so only the very same mode object and camera id count as a
     * match.
     */
    boolean isSameKey(final CapturingMode capturingMode, CameraInfo.CameraId
            cameraId) {
        return mCapturingMode == capturingMode && mCameraId == cameraId;
    }

    /**
     * Setters only call mPreferences.set; this exposes the preferences object's apply() so callers
     * decide when it is invoked.
     */
    void apply() {
        mPreferences.apply();
    }

    /**
     * The get map is the master key list, so a key without a get command, such as FINGER_PRINT, is
     * never diffed by set or getDifferentKeys.
     */
    static Set<SettingKey.Key> getAllKeySet() {
        return sGetCommandMap.keySet();
    }

    /**
     * Returns the names of keys whose effective values differ between the two instances, in
     * key-set order; like the snapshot in set, it calls every getter on both objects.
     */
    List<String> getDifferentKeys(CameraSettings cameraSettings) {
        List<String> keys = new ArrayList<>();
        final Set<SettingKey.Key> allKeySet = getAllKeySet();
        for (SettingKey.Key key : allKeySet) {
            Object v1 = get(key);
            Object v2 = cameraSettings.get(key);
            if (!Objects.equals(v1, v2)) {
                keys.add(key.getName());
            }
        }
        return keys;
    }

    /**
     * Loads from this instance's own preferences; the overload lets a caller supply a different
     * store for the entries.
     */
    void loadAll() {
        loadAll(mPreferences);
    }

    /**
     * Order matters: migration first, then stored entries, then setDefault for whatever is still
     * null, then the preview rectangle. Fingerprint checks and migration always use mPreferences,
     * while the entries come from pref.
     */
    void loadAll(final CameraProPreferences pref) {
        long startTime = SystemClock.uptimeMillis();
        if (CamLog.DEBUG) CamLog.d("E");

        // Migrate stored settings when the system build has changed.
        final String prevFingerPrint = getFingerPrint();
        // When migration fails the old fingerprint stays stored, so the comparison fails again and
        // migration is retried on the next load.
        if (!Build.FINGERPRINT.equals(prevFingerPrint)) {
            if (CameraProSettingMigrator.migrate(mCapturingMode, mCameraId, mPreferences)) {
                setFingerPrint(Build.FINGERPRINT);
            } else {
                CamLog.e("Failed to migration for " + mCapturingMode + ":" + mCameraId);
            }
        }

        // An empty store means nothing was ever saved; only the fingerprint is written and
        // setDefault below supplies every value.
        final Map<String, ?> all = pref.getAll();
        if (all.isEmpty()) {
            setFingerPrint(Build.FINGERPRINT);
        } else {
            final Set<? extends Map.Entry<String, ?>> entrySet = all.entrySet();
            for (final Map.Entry<String, ?> entry : entrySet) {
                // Matching is by exact name string, so a key whose name differs from its constant,
                // such as QR_CODE_DETECTION, is found only under its stored name. Enum.valueOf
                // throws IllegalArgumentException for an unknown constant name, and only the
                // VIDEO_SIZE branch catches that.
                if (ASPECT_RATIO.getName().equals(entry.getKey())) {
                    mAspectRatio = Enum.valueOf(AspectRatio.class, (String) entry.getValue());
                } else if (BOKEH_STRENGTH.getName().equals(entry.getKey())) {
                    // Integer-valued entries are cast directly, so an entry stored with another
                    // type would throw ClassCastException.
                    mBokehStrength = (Integer) entry.getValue();
                } else if (DISPLAY_FLASH.getName().equals(entry.getKey())) {
                    mDisplayFlash = Enum.valueOf(DisplayFlash.class, (String) entry.getValue());
                } else if (DISTORTION_CORRECTION.getName().equals(entry.getKey())) {
                    mDistortionCorrection = Enum.valueOf(DistortionCorrection.class, (String) entry.getValue());
                } else if (DRIVE_MODE.getName().equals(entry.getKey())) {
                    mDriveMode = Enum.valueOf(DriveMode.class, (String) entry.getValue());
                } else if (SELF_TIMER.getName().equals(entry.getKey())) {
                    mSelfTimer = Enum.valueOf(SelfTimer.class, (String) entry.getValue());
                } else if (EV.getName().equals(entry.getKey())) {
                    mEv = Enum.valueOf(Ev.class, (String) entry.getValue());
                } else if (FLASH.getName().equals(entry.getKey())) {
                    mFlash = Enum.valueOf(Flash.class, (String) entry.getValue());
                } else if (FOCUS_AREA.getName().equals(entry.getKey())) {
                    mFocusArea = Enum.valueOf(FocusArea.class, (String) entry.getValue());
                } else if (FOCUS_MODE.getName().equals(entry.getKey())) {
                    mFocusMode = Enum.valueOf(FocusMode.class, (String) entry.getValue());
                } else if (FOCUS_FRAME_COLOR.getName().equals(entry.getKey())) {
                    mFocusFrameColor = Enum.valueOf(FocusFrameColor.class, (String) entry.getValue());
                } else if (FOCUS_DISTANCE.getName().equals(entry.getKey())) {
                    mFocusDistance = (Float) entry.getValue();
                } else if (HDR.getName().equals(entry.getKey())) {
                    mHdr = Enum.valueOf(Hdr.class, (String) entry.getValue());
                } else if (ISO.getName().equals(entry.getKey())) {
                    mIso = Enum.valueOf(Iso.class, (String) entry.getValue());
                } else if (METERING.getName().equals(entry.getKey())) {
                    mMetering = Enum.valueOf(Metering.class, (String) entry.getValue());
                } else if (MULTI_FRAME_NR_MODE.getName().equals(entry.getKey())) {
                    mMultiFrameNrMode = Enum.valueOf(MultiFrameNrMode.class, (String) entry.getValue());
                } else if (OBJECT_TRACKING.getName().equals(entry.getKey())) {
                    mObjectTracking = Enum.valueOf(ObjectTracking.class, (String) entry.getValue());
                } else if (RESOLUTION.getName().equals(entry.getKey())) {
                    mResolution = Enum.valueOf(Resolution.class, (String) entry.getValue());
                } else if (HAND_SHUTTER.getName().equals(entry.getKey())) {
                    mHandShutter = Enum.valueOf(HandShutter.class, (String) entry.getValue());
                } else if (SHUTTER_SPEED.getName().equals(entry.getKey())) {
                    mShutterSpeed = Enum.valueOf(ShutterSpeed.class, (String) entry.getValue());
                } else if (BACK_SOFT_SKIN.getName().equals(entry.getKey())) {
                    mBackSoftSkin = Enum.valueOf(BackSoftSkin.class, (String) entry.getValue());
                } else if (FRONT_SOFT_SKIN.getName().equals(entry.getKey())) {
                    mFrontSoftSkin = Enum.valueOf(FrontSoftSkin.class, (String) entry.getValue());
                } else if (TOUCH_CAPTURE.getName().equals(entry.getKey())) {
                    mTouchCapture = Enum.valueOf(TouchCapture.class, (String) entry.getValue());
                } else if (TOUCH_INTENTION.getName().equals(entry.getKey())) {
                    mTouchIntention = Enum.valueOf(TouchIntention.class, (String) entry.getValue());
                } else if (VIDEO_HDR.getName().equals(entry.getKey())) {
                    mVideoHdr = Enum.valueOf(VideoHdr.class, (String) entry.getValue());
                } else if (VIDEO_MF_HDR.getName().equals(entry.getKey())) {
                    mVideoMfHdr = Enum.valueOf(VideoMfHdr.class, (String) entry.getValue());
                } else if (VIDEO_SIZE.getName().equals(entry.getKey())) {
                    try {
                        mVideoSize = Enum.valueOf(VideoSize.class, (String) entry.getValue());
                    } catch (IllegalArgumentException e) {
                        // An outdated size name is replaced by FOUR_K_UHD in memory only; the
                        // corrected value reaches the store when VIDEO_SIZE is next set or setAll
                        // runs.
                        mVideoSize = Enum.valueOf(VideoSize.class, VideoSize.FOUR_K_UHD.toString());
                    }
                } else if (VIDEO_FPS.getName().equals(entry.getKey())) {
                    mVideoFps = Enum.valueOf(VideoFps.class, (String) entry.getValue());
                    // Loading also refreshes the common last back-video fps, so that shared
                    // setting follows whichever mode was loaded last.
                    setLastBackVideoFps(mVideoFps);
                } else if (CAPTURE_FPS.getName().equals(entry.getKey())) {
                    mCaptureFps = Enum.valueOf(CaptureFps.class, (String) entry.getValue());
                } else if (EXTEND_FPS.getName().equals(entry.getKey())) {
                    mExtendFps = Enum.valueOf(ExtendFps.class, (String) entry.getValue());
                } else if (VIDEO_STABILIZER.getName().equals(entry.getKey())) {
                    mVideoStabilizer = Enum.valueOf(VideoStabilizer.class, (String) entry.getValue());
                } else if (MIC.getName().equals(entry.getKey())) {
                    mMic = Enum.valueOf(Mic.class, (String) entry.getValue());
                } else if (WHITE_BALANCE.getName().equals(entry.getKey())) {
                    mWhiteBalance = Enum.valueOf(WhiteBalance.class, (String) entry.getValue());
                } else if (ZOOM_RATIO.getName().equals(entry.getKey())) {
                    // Any stored zoom value is ignored and replaced with the default, so zoom
                    // always restarts from the base ratio after a load.
                    mZoomRatio = getDefaultValue(ZOOM_RATIO);
                } else if (BASE_ZOOM_RATIO.getName().equals(entry.getKey())) {
                    mBaseZoomRatio = getDefaultValue(BASE_ZOOM_RATIO);
                } else if (FACE_DETECTION.getName().equals(entry.getKey())) {
                    mFaceDetection = Enum.valueOf(FaceDetection.class, (String) entry.getValue());
                } else if (PRE_AUTO_FOCUS.getName().equals(entry.getKey())) {
                    mPreAutoFocus = Enum.valueOf(PreAutoFocus.class, (String) entry.getValue());
                } else if (AWB_PRIORITY.getName().equals(entry.getKey())) {
                    mAwbPriority = Enum.valueOf(AwbPriority.class, (String) entry.getValue());
                } else if (WB_EXTENSION_DATA.getName().equals(entry.getKey())) {
                    // Extension data is stored as a String and rebuilt through deserialize with
                    // the concrete class.
                    mWbExtensionData = (WbExtensionData) ExtensionData.deserialize((String) entry.getValue(), WbExtensionData.class);
                } else if (SEMI_AUTO_MODE.getName().equals(entry.getKey())) {
                    mSemiAutoMode = Enum.valueOf(SemiAutoMode.class, (String) entry.getValue());
                } else if (BRIGHTNESS.getName().equals(entry.getKey())) {
                    mBrightness = (Integer) entry.getValue();
                } else if (AMBER_BLUE.getName().equals(entry.getKey())) {
                    // Accepts both an Integer and a Float entry so that values stored as either
                    // type load as a Float.
                    if (entry.getValue() instanceof Integer) {
                        mAmberBlue = ((Integer) entry.getValue()).floatValue();
                    } else {
                        mAmberBlue = (Float) entry.getValue();
                    }
                } else if (GREEN_MAGENTA.getName().equals(entry.getKey())) {
                    if (entry.getValue() instanceof Integer) {
                        mGreenMagenta = ((Integer) entry.getValue()).floatValue();
                    } else {
                        mGreenMagenta = (Float) entry.getValue();
                    }
                } else if (PHOTO_FORMAT.getName().equals(entry.getKey())) {
                    mPhotoFormat = Enum.valueOf(PhotoFormat.class, (String) entry.getValue());
                } else if (BURST_FEEDBACK.getName().equals(entry.getKey())) {
                    mBurstFeedback = Enum.valueOf(BurstFeedback.class, (String) entry.getValue());
                } else if (QR_CODE_DETECTION.getName().equals(entry.getKey())) {
                    mQrCodeDetection = Enum.valueOf(QrCodeDetection.class, (String) entry.getValue());
                } else if (WIND_NOISE_REDUCTION.getName().equals(entry.getKey())) {
                    mWindNoiseReduction = Enum.valueOf(WindNoiseReduction.class, (String) entry.getValue());
                } else if (UI_ORIENTATION.getName().equals(entry.getKey())) {
                    mUiOrientation = (Integer) entry.getValue();
                } else if (PHOTO_LIGHT.getName().equals(entry.getKey())) {
                    mPhotoLight = Enum.valueOf(PhotoLight.class, (String) entry.getValue());
                } else if (SUPER_RESOLUTION_ZOOM.getName().equals(entry.getKey())) {
                    mSuperResolutionZoom = Enum.valueOf(SuperResolutionZoom.class, (String) entry.getValue());
                } else if (APERTURE.getName().equals(entry.getKey())) {
                    mAperture = Enum.valueOf(Aperture.class, (String) entry.getValue());
                } else if (PEAKING.getName().equals(entry.getKey())) {
                    mPeaking = Enum.valueOf(Peaking.class, (String) entry.getValue());
                } else if (APPLY_PEAKING.getName().equals(entry.getKey())) {
                    mApplyPeaking = Enum.valueOf(Peaking.class, (String) entry.getValue());
                } else if (PEAKING_COLOR.getName().equals(entry.getKey())) {
                    mPeakingColor = Enum.valueOf(PeakingColor.class, (String) entry.getValue());
                } else if (COLOR_TONE_PROFILE.getName().equals(entry.getKey())) {
                    mColorToneProfile = Enum.valueOf(ColorToneProfile.class, (String) entry.getValue());
                } else if (PRODUCT_SHOWCASE.getName().equals(entry.getKey())) {
                    mProductShowcase = Enum.valueOf(ProductShowcase.class, (String) entry.getValue());
                } else if (LOW_LIGHT_MODE.getName().equals(entry.getKey())) {
                    mLowLightMode = Enum.valueOf(LowLightMode.class, (String) entry.getValue());
                } else if (HYBRID_ZOOM.getName().equals(entry.getKey())) {
                    // Like the zoom ratios, a stored hybrid zoom entry is discarded and the
                    // default used instead.
                    mHybridZoom = getDefaultValue(HYBRID_ZOOM);
                } else if (VIDEO_QUALITY.getName().equals(entry.getKey())) {
                    mVideoQuality = Enum.valueOf(VideoQuality.class, (String) entry.getValue());
                } else if (FALLBACK_MODE.getName().equals(entry.getKey())) {
                    mFallbackMode = Enum.valueOf(FallbackMode.class, (String) entry.getValue());
                } else if (MACRO_MODE.getName().equals(entry.getKey())) {
                    mMacroMode = Enum.valueOf(MacroMode.class, (String) entry.getValue());
                } else if (COMPUTATIONAL_MODE.getName().equals(entry.getKey())) {
                    mComputationalMode = Enum.valueOf(ComputationalMode.class, (String) entry.getValue());
                } else if (BASIC_MODE_SHUTTER_SPEED_DISPLAY.getName().equals(entry.getKey())) {
                    mBasicModeShutterSpeedDisplay = Enum.valueOf(BasicModeShutterSpeedDisplay.class, (String) entry.getValue());
                } else if (BASIC_MODE_FOCUS_DISPLAY.getName().equals(entry.getKey())) {
                    mBasicModeFocusDisplay = Enum.valueOf(BasicModeFocusDisplay.class, (String) entry.getValue());
                } else if (FUNCTION_CUSTOM_EXTENSION_DATA.getName().equals(entry.getKey())) {
                    mFunctionCustomExtensionData = (FunctionCustomExtensionData) FunctionCustomExtensionData.deserialize((String) entry.getValue(), FunctionCustomExtensionData.class);
                } else {
                    // Entries matching no branch are only logged and skipped, so stray or retired
                    // keys never stop the load.
                    CamLog.w("Unexpected key-value: " + entry.getKey() + "-" + entry.getValue());
                }
            }
        }

        // Fills only fields still null after reading the store, and persists those defaults.
        setDefault(false);
        if (!all.isEmpty()) {
            // setDefault recomputes the preview only when mPreviewRect is null, so on a non-empty
            // store it is recomputed again here from the loaded resolution, video size, video HDR
            // and magnification.
            resolvePreviewSize();
        }

        long elapsedTime = SystemClock.uptimeMillis() - startTime;
        if (CamLog.DEBUG) CamLog.d("X: elapsed time " + elapsedTime + " ms");
    }

    /**
     * Restores settings to their default values and stores most of them in the preferences.
     * When {@code isFirst} is false, only settings that are not yet set are restored.
     */
    void setDefault(boolean isFirst) {
        // Each block assigns a default and, for persisted keys, writes it to mPreferences. Several
        // defaults read fields filled by earlier blocks, so their order is part of the contract.
        if (isFirst || mAspectRatio == null) {
            mAspectRatio = getDefaultValue(ASPECT_RATIO);
            mPreferences.set(ASPECT_RATIO, mAspectRatio);
        }
        if (isFirst || mBokehStrength == null) {
            mBokehStrength = getDefaultValue(BOKEH_STRENGTH);
            mPreferences.set(BOKEH_STRENGTH, mBokehStrength);
        }
        if (isFirst || mDisplayFlash == null) {
            mDisplayFlash = getDefaultValue(DISPLAY_FLASH);
            mPreferences.set(DISPLAY_FLASH, mDisplayFlash);
        }
        if (isFirst || mDistortionCorrection == null) {
            mDistortionCorrection = getDefaultValue(DISTORTION_CORRECTION);
            mPreferences.set(DISTORTION_CORRECTION, mDistortionCorrection);
        }
        if (isFirst || mDriveMode == null) {
            mDriveMode = getDefaultValue(DRIVE_MODE);
            mPreferences.set(DRIVE_MODE, mDriveMode);
        }
        if (isFirst || mSelfTimer == null) {
            mSelfTimer = getDefaultValue(SELF_TIMER);
            mPreferences.set(SELF_TIMER, mSelfTimer);
        }
        if (isFirst || mEv == null) {
            mEv = getDefaultValue(EV);
            mPreferences.set(EV, mEv);
        }
        if (isFirst || mFlash == null) {
            mFlash = getDefaultValue(FLASH);
            mPreferences.set(FLASH, mFlash);
        }
        if (isFirst || mFocusArea == null) {
            mFocusArea = getDefaultValue(FOCUS_AREA);
            mPreferences.set(FOCUS_AREA, mFocusArea);
        }
        if (isFirst || mFocusMode == null) {
            mFocusMode = getDefaultValue(FOCUS_MODE);
            mPreferences.set(FOCUS_MODE, mFocusMode);
        }
        // Focus magnification, its ratio and its position get defaults but are not written to
        // mPreferences.
        if (isFirst || mFocusMagnification == null) {
            mFocusMagnification = getDefaultValue(FOCUS_MAGNIFICATION);
        }
        if (isFirst || mFocusMagnificationRatio == null) {
            mFocusMagnificationRatio = getDefaultValue(FOCUS_MAGNIFICATION_RATIO);
        }
        if (isFirst || mFocusMagnificationPosition == null) {
            mFocusMagnificationPosition = getDefaultValue(FOCUS_MAGNIFICATION_POSITION);
        }
        if (isFirst || mFocusFrameColor == null) {
            mFocusFrameColor = getDefaultValue(FOCUS_FRAME_COLOR);
            mPreferences.set(FOCUS_FRAME_COLOR, mFocusFrameColor);
        }
        if (isFirst || mFocusDistance == null) {
            mFocusDistance = getDefaultValue(FOCUS_DISTANCE);
            mPreferences.set(FOCUS_DISTANCE, mFocusDistance);
        }
        if (isFirst || mHdr == null) {
            mHdr = getDefaultValue(HDR);
            mPreferences.set(HDR, mHdr);
        }
        if (isFirst || mIso == null) {
            mIso = getDefaultValue(ISO);
            mPreferences.set(ISO, mIso);
        }
        // Filled before METERING because the metering default calls getComputationalMode, which
        // reads this field.
        if (isFirst || mComputationalMode == null) {
            mComputationalMode = getDefaultValue(COMPUTATIONAL_MODE);
            mPreferences.set(COMPUTATIONAL_MODE, mComputationalMode);
        }
        if (isFirst || mMetering == null) {
            mMetering = getDefaultValue(METERING);
            mPreferences.set(METERING, mMetering);
        }
        // The default may be null; it is only stored when present.
        if (isFirst || mMultiFrameNrMode == null) {
            mMultiFrameNrMode = getDefaultValue(MULTI_FRAME_NR_MODE);
            if (mMultiFrameNrMode != null) {
                mPreferences.set(MULTI_FRAME_NR_MODE, mMultiFrameNrMode);
            }
        }
        if (isFirst || mObjectTracking == null) {
            mObjectTracking = getDefaultValue(OBJECT_TRACKING);
            mPreferences.set(OBJECT_TRACKING, mObjectTracking);
        }
        if (isFirst || mResolution == null) {
            mResolution = getDefaultValue(RESOLUTION);
            mPreferences.set(RESOLUTION, mResolution);
        }
        if (isFirst || mHandShutter == null) {
            mHandShutter = getDefaultValue(HAND_SHUTTER);
            mPreferences.set(HAND_SHUTTER, mHandShutter);
        }
        if (isFirst || mBackSoftSkin == null) {
            mBackSoftSkin = getDefaultValue(BACK_SOFT_SKIN);
            mPreferences.set(BACK_SOFT_SKIN, mBackSoftSkin);
        }
        if (isFirst || mFrontSoftSkin == null) {
            mFrontSoftSkin = getDefaultValue(FRONT_SOFT_SKIN);
            mPreferences.set(FRONT_SOFT_SKIN, mFrontSoftSkin);
        }
        if (isFirst || mTouchCapture == null) {
            mTouchCapture = getDefaultValue(TOUCH_CAPTURE);
            mPreferences.set(TOUCH_CAPTURE, mTouchCapture);
        }
        if (isFirst || mTouchIntention == null) {
            mTouchIntention = getDefaultValue(TOUCH_INTENTION);
            mPreferences.set(TOUCH_INTENTION, mTouchIntention);
        }
        if (isFirst || mVideoHdr == null) {
            mVideoHdr = getDefaultValue(VIDEO_HDR);
            mPreferences.set(VIDEO_HDR, mVideoHdr);
        }
        if (isFirst || mVideoMfHdr == null) {
            mVideoMfHdr = getDefaultValue(VIDEO_MF_HDR);
            mPreferences.set(VIDEO_MF_HDR, mVideoMfHdr);
        }
        // Filled before VIDEO_FPS, CAPTURE_FPS, the stabilizer and the preview, which all take the
        // video size as an input.
        if (isFirst || mVideoSize == null) {
            mVideoSize = getDefaultValue(VIDEO_SIZE);
            mPreferences.set(VIDEO_SIZE, mVideoSize);
        }
        if (isFirst || mVideoFps == null) {
            // Called directly with the just-filled mVideoSize rather than through the default
            // command; the result also refreshes the common last back-video fps.
            mVideoFps = VideoFps.getDefaultValue(mCapturingMode, mCameraId, mVideoSize);
            mPreferences.set(VIDEO_FPS, mVideoFps);
            setLastBackVideoFps(mVideoFps);
        }
        if (isFirst || mCaptureFps == null) {
            // CAPTURE_FPS must exist before SHUTTER_SPEED, BASE_ZOOM_RATIO and APERTURE defaults,
            // which all read it and would throw on null.
            mCaptureFps = CaptureFps.getDefaultValue(mCapturingMode, mCameraId, mVideoSize);
            mPreferences.set(CAPTURE_FPS, mCaptureFps);
        }
        if (isFirst || mExtendFps == null) {
            // Called directly with mCapturingMode instead of through the EXTEND_FPS default
            // command.
            mExtendFps = ExtendFps.getDefaultValue(mCapturingMode);
            mPreferences.set(EXTEND_FPS, mExtendFps);
        }
        if (isFirst || mShutterSpeed == null) {
            // Needs mCaptureFps and the effective multi-frame HDR, both filled above.
            mShutterSpeed = getDefaultValue(SHUTTER_SPEED);
            mPreferences.set(SHUTTER_SPEED, mShutterSpeed);
        }
        if (isFirst || mVideoStabilizer == null) {
            // By now video size, capture fps, video HDR and multi-frame HDR are set, so the
            // recommended stabilizer uses real values rather than fallbacks.
            mVideoStabilizer = getDefaultValue(VIDEO_STABILIZER);
            mPreferences.set(VIDEO_STABILIZER, mVideoStabilizer);
        }
        if (isFirst || mMic == null) {
            mMic = getDefaultValue(MIC);
            mPreferences.set(MIC, mMic);
        }
        if (isFirst || mWhiteBalance == null) {
            mWhiteBalance = getDefaultValue(WHITE_BALANCE);
            mPreferences.set(WHITE_BALANCE, mWhiteBalance);
        }
        // Neither zoom ratio is written to mPreferences; both start from the base-zoom default.
        if (isFirst || mZoomRatio == null) {
            mZoomRatio = getDefaultValue(ZOOM_RATIO);
        }
        if (isFirst || mBaseZoomRatio == null) {
            mBaseZoomRatio = getDefaultValue(BASE_ZOOM_RATIO);
        }
        if (isFirst || mFaceDetection == null) {
            mFaceDetection = getDefaultValue(FACE_DETECTION);
            mPreferences.set(FACE_DETECTION, mFaceDetection);
        }
        // The focus and exposure locks always restart OFF in memory and are never persisted.
        if (isFirst || mAutoFocusLock == null) {
            mAutoFocusLock = getDefaultValue(AUTO_FOCUS_LOCK);
        }
        if (isFirst || mAutoExposureLock == null) {
            mAutoExposureLock = getDefaultValue(AUTO_EXPOSURE_LOCK);
        }
        if (isFirst || mPreAutoFocus == null) {
            mPreAutoFocus = getDefaultValue(PRE_AUTO_FOCUS);
            mPreferences.set(PRE_AUTO_FOCUS, mPreAutoFocus);
        }
        if (isFirst || mAwbPriority == null) {
            mAwbPriority = getDefaultValue(AWB_PRIORITY);
            mPreferences.set(AWB_PRIORITY, mAwbPriority);
        }
        if (isFirst || mWbExtensionData == null) {
            mWbExtensionData = getDefaultValue(WB_EXTENSION_DATA);
            mPreferences.set(WB_EXTENSION_DATA, mWbExtensionData);
        }
        if (isFirst || mSemiAutoMode == null) {
            mSemiAutoMode = getDefaultValue(SEMI_AUTO_MODE);
            mPreferences.set(SEMI_AUTO_MODE, mSemiAutoMode);
        }
        if (isFirst || mBrightness == null) {
            mBrightness = getDefaultValue(BRIGHTNESS);
            mPreferences.set(BRIGHTNESS, mBrightness);
        }
        if (isFirst || mAmberBlue == null) {
            mAmberBlue = getDefaultValue(AMBER_BLUE);
            mPreferences.set(AMBER_BLUE, mAmberBlue);
        }
        if (isFirst || mGreenMagenta == null) {
            mGreenMagenta = getDefaultValue(GREEN_MAGENTA);
            mPreferences.set(GREEN_MAGENTA, mGreenMagenta);
        }
        if (isFirst || mPhotoFormat == null) {
            mPhotoFormat = getDefaultValue(PHOTO_FORMAT);
            mPreferences.set(PHOTO_FORMAT, mPhotoFormat);
        }
        if (isFirst || mBurstFeedback == null) {
            mBurstFeedback = getDefaultValue(BURST_FEEDBACK);
            mPreferences.set(BURST_FEEDBACK, mBurstFeedback);
        }
        // resolvePreviewSize dereferences mVideoSize, mResolution and mFocusMagnification, all
        // filled earlier in this method, so this block must stay below them.
        if (isFirst || mPreviewRect == null) {
            resolvePreviewSize();
        }
        if (isFirst || mQrCodeDetection == null) {
            mQrCodeDetection = getDefaultValue(QR_CODE_DETECTION);
            mPreferences.set(QR_CODE_DETECTION, mQrCodeDetection);
        }
        if (isFirst || mWindNoiseReduction == null) {
            mWindNoiseReduction = getDefaultValue(WIND_NOISE_REDUCTION);
            mPreferences.set(WIND_NOISE_REDUCTION, mWindNoiseReduction);
        }
        if (isFirst || mUiOrientation == null) {
            // The UI orientation gets a default of 0 in memory and is not written to mPreferences.
            mUiOrientation = getDefaultValue(UI_ORIENTATION);
        }
        if (isFirst || mPhotoLight == null) {
            mPhotoLight = getDefaultValue(PHOTO_LIGHT);
            mPreferences.set(PHOTO_LIGHT, mPhotoLight);
        }
        if (isFirst || mSuperResolutionZoom == null) {
            mSuperResolutionZoom = getDefaultValue(SUPER_RESOLUTION_ZOOM);
            mPreferences.set(SUPER_RESOLUTION_ZOOM, mSuperResolutionZoom);
        }
        if (isFirst || mAperture == null) {
            // Placed after BASE_ZOOM_RATIO because the aperture default reads mBaseZoomRatio.
            mAperture = getDefaultValue(APERTURE);
            mPreferences.set(APERTURE, mAperture);
        }
        if (isFirst || mPeaking == null) {
            mPeaking = getDefaultValue(PEAKING);
            mPreferences.set(PEAKING, mPeaking);
        }
        if (isFirst || mApplyPeaking == null) {
            mApplyPeaking = getDefaultValue(APPLY_PEAKING);
            mPreferences.set(APPLY_PEAKING, mApplyPeaking);
        }
        if (isFirst || mPeakingColor == null) {
            mPeakingColor = getDefaultValue(PEAKING_COLOR);
            mPreferences.set(PEAKING_COLOR, mPeakingColor);
        }
        if (isFirst || mColorToneProfile == null) {
            mColorToneProfile = getDefaultValue(COLOR_TONE_PROFILE);
            mPreferences.set(COLOR_TONE_PROFILE, mColorToneProfile);
        }
        if (isFirst || mProductShowcase == null) {
            mProductShowcase = getDefaultValue(PRODUCT_SHOWCASE);
            mPreferences.set(PRODUCT_SHOWCASE, mProductShowcase);
        }
        if (isFirst || mLowLightMode == null) {
            mLowLightMode = getDefaultValue(LOW_LIGHT_MODE);
            mPreferences.set(LOW_LIGHT_MODE, mLowLightMode);
        }
        if (isFirst || mHybridZoom == null) {
            // Hybrid zoom gets its default in memory only.
            mHybridZoom = getDefaultValue(HYBRID_ZOOM);
        }
        if (isFirst || mVideoQuality == null) {
            mVideoQuality = getDefaultValue(VIDEO_QUALITY);
            mPreferences.set(VIDEO_QUALITY, mVideoQuality);
        }
        if (isFirst || mFallbackMode == null) {
            mFallbackMode = getDefaultValue(FALLBACK_MODE);
            mPreferences.set(FALLBACK_MODE, mFallbackMode);
        }
        if (isFirst || mMacroMode == null) {
            mMacroMode = getDefaultValue(MACRO_MODE);
            mPreferences.set(MACRO_MODE, mMacroMode);
        }
        if (isFirst || mBasicModeShutterSpeedDisplay == null) {
            mBasicModeShutterSpeedDisplay = getDefaultValue(BASIC_MODE_SHUTTER_SPEED_DISPLAY);
            mPreferences.set(BASIC_MODE_SHUTTER_SPEED_DISPLAY, mBasicModeShutterSpeedDisplay);
        }
        if (isFirst || mBasicModeFocusDisplay == null) {
            mBasicModeFocusDisplay = getDefaultValue(BASIC_MODE_FOCUS_DISPLAY);
            mPreferences.set(BASIC_MODE_FOCUS_DISPLAY, mBasicModeFocusDisplay);
        }
        if (isFirst || mFunctionCustomExtensionData == null) {
            mFunctionCustomExtensionData = getDefaultValue(FUNCTION_CUSTOM_EXTENSION_DATA);
            mPreferences.set(FUNCTION_CUSTOM_EXTENSION_DATA, mFunctionCustomExtensionData);
        }
    }

    /**
     * Rewrites every persisted field that is non-null without running any resolver; the
     * memory-only values, the preview rectangle and the fingerprint are skipped.
     */
    void setAll() {
        if (mAspectRatio != null) {
            mPreferences.set(ASPECT_RATIO, mAspectRatio);
        }
        if (mBokehStrength != null) {
            mPreferences.set(BOKEH_STRENGTH, mBokehStrength);
        }
        if (mDisplayFlash != null) {
            mPreferences.set(DISPLAY_FLASH, mDisplayFlash);
        }
        if (mDistortionCorrection != null) {
            mPreferences.set(DISTORTION_CORRECTION, mDistortionCorrection);
        }
        if (mDriveMode != null) {
            mPreferences.set(DRIVE_MODE, mDriveMode);
        }
        if (mSelfTimer != null) {
            mPreferences.set(SELF_TIMER, mSelfTimer);
        }
        if (mEv != null) {
            mPreferences.set(EV, mEv);
        }
        if (mFlash != null) {
            mPreferences.set(FLASH, mFlash);
        }
        if (mFocusArea != null) {
            mPreferences.set(FOCUS_AREA, mFocusArea);
        }
        if (mFocusMode != null) {
            mPreferences.set(FOCUS_MODE, mFocusMode);
        }
        if (mFocusFrameColor != null) {
            mPreferences.set(FOCUS_FRAME_COLOR, mFocusFrameColor);
        }
        if (mFocusDistance != null) {
            mPreferences.set(FOCUS_DISTANCE, mFocusDistance);
        }
        if (mHdr != null) {
            mPreferences.set(HDR, mHdr);
        }
        if (mIso != null) {
            mPreferences.set(ISO, mIso);
        }
        if (mMetering != null) {
            mPreferences.set(METERING, mMetering);
        }
        if (mMultiFrameNrMode != null) {
            mPreferences.set(MULTI_FRAME_NR_MODE, mMultiFrameNrMode);
        }
        if (mObjectTracking != null) {
            mPreferences.set(OBJECT_TRACKING, mObjectTracking);
        }
        if (mResolution != null) {
            mPreferences.set(RESOLUTION, mResolution);
        }
        if (mHandShutter != null) {
            mPreferences.set(HAND_SHUTTER, mHandShutter);
        }
        if (mShutterSpeed != null) {
            mPreferences.set(SHUTTER_SPEED, mShutterSpeed);
        }
        if (mBackSoftSkin != null) {
            mPreferences.set(BACK_SOFT_SKIN, mBackSoftSkin);
        }
        if (mFrontSoftSkin != null) {
            mPreferences.set(FRONT_SOFT_SKIN, mFrontSoftSkin);
        }
        if (mTouchCapture != null) {
            mPreferences.set(TOUCH_CAPTURE, mTouchCapture);
        }
        if (mTouchIntention != null) {
            mPreferences.set(TOUCH_INTENTION, mTouchIntention);
        }
        if (mVideoHdr != null) {
            mPreferences.set(VIDEO_HDR, mVideoHdr);
        }
        if (mVideoMfHdr != null) {
            mPreferences.set(VIDEO_MF_HDR, mVideoMfHdr);
        }
        if (mVideoSize != null) {
            mPreferences.set(VIDEO_SIZE, mVideoSize);
        }
        if (mVideoFps != null) {
            mPreferences.set(VIDEO_FPS, mVideoFps);
        }
        if (mCaptureFps != null) {
            mPreferences.set(CAPTURE_FPS, mCaptureFps);
        }
        if (mExtendFps != null) {
            mPreferences.set(EXTEND_FPS, mExtendFps);
        }
        if (mVideoStabilizer != null) {
            mPreferences.set(VIDEO_STABILIZER, mVideoStabilizer);
        }
        if (mMic != null) {
            mPreferences.set(MIC, mMic);
        }
        if (mWhiteBalance != null) {
            mPreferences.set(WHITE_BALANCE, mWhiteBalance);
        }
        if (mFaceDetection != null) {
            mPreferences.set(FACE_DETECTION, mFaceDetection);
        }
        if (mPreAutoFocus != null) {
            mPreferences.set(PRE_AUTO_FOCUS, mPreAutoFocus);
        }
        if (mAwbPriority != null) {
            mPreferences.set(AWB_PRIORITY, mAwbPriority);
        }
        if (mWbExtensionData != null) {
            mPreferences.set(WB_EXTENSION_DATA, mWbExtensionData);
        }
        if (mSemiAutoMode != null) {
            mPreferences.set(SEMI_AUTO_MODE, mSemiAutoMode);
        }
        if (mBrightness != null) {
            mPreferences.set(BRIGHTNESS, mBrightness);
        }
        if (mAmberBlue != null) {
            mPreferences.set(AMBER_BLUE, mAmberBlue);
        }
        if (mGreenMagenta != null) {
            mPreferences.set(GREEN_MAGENTA, mGreenMagenta);
        }
        if (mPhotoFormat != null) {
            mPreferences.set(PHOTO_FORMAT, mPhotoFormat);
        }
        if (mBurstFeedback != null) {
            mPreferences.set(BURST_FEEDBACK, mBurstFeedback);
        }
        if (mQrCodeDetection != null) {
            mPreferences.set(QR_CODE_DETECTION, mQrCodeDetection);
        }
        if (mWindNoiseReduction != null) {
            mPreferences.set(WIND_NOISE_REDUCTION, mWindNoiseReduction);
        }
        if (mPhotoLight != null) {
            mPreferences.set(PHOTO_LIGHT, mPhotoLight);
        }
        if (mSuperResolutionZoom != null) {
            mPreferences.set(SUPER_RESOLUTION_ZOOM, mSuperResolutionZoom);
        }
        if (mAperture != null) {
            mPreferences.set(APERTURE, mAperture);
        }
        if (mPeaking != null) {
            mPreferences.set(PEAKING, mPeaking);
        }
        if (mApplyPeaking != null) {
            mPreferences.set(APPLY_PEAKING, mApplyPeaking);
        }
        if (mPeakingColor != null) {
            mPreferences.set(PEAKING_COLOR, mPeakingColor);
        }
        if (mColorToneProfile != null) {
            mPreferences.set(COLOR_TONE_PROFILE, mColorToneProfile);
        }
        if (mProductShowcase != null) {
            mPreferences.set(PRODUCT_SHOWCASE, mProductShowcase);
        }
        if (mLowLightMode != null) {
            mPreferences.set(LOW_LIGHT_MODE, mLowLightMode);
        }
        if (mVideoQuality != null) {
            mPreferences.set(VIDEO_QUALITY, mVideoQuality);
        }
        if (mFallbackMode != null) {
            mPreferences.set(FALLBACK_MODE, mFallbackMode);
        }
        if (mMacroMode != null) {
            mPreferences.set(MACRO_MODE, mMacroMode);
        }
        if (mComputationalMode != null) {
            mPreferences.set(COMPUTATIONAL_MODE, mComputationalMode);
        }
        if (mBasicModeShutterSpeedDisplay != null) {
            mPreferences.set(BASIC_MODE_SHUTTER_SPEED_DISPLAY, mBasicModeShutterSpeedDisplay);
        }
        if (mBasicModeFocusDisplay != null) {
            mPreferences.set(BASIC_MODE_FOCUS_DISPLAY, mBasicModeFocusDisplay);
        }
        if (mFunctionCustomExtensionData != null) {
            mPreferences.set(FUNCTION_CUSTOM_EXTENSION_DATA, mFunctionCustomExtensionData);
        }
    }

    /**
     * Updates mConfig from the configuration, then chooses a video size for the storage state,
     * current fps and streaming flag; the three-argument set with a null map computes the diff but
     * posts nothing.
     */
    void updateVideoSizeByConfiguration(IntentReader.VideoQualityConfigurations videoQualityConfiguration, Storage storage, Storage.StorageType sdCardStorageState) {
        mConfig.initInSync(videoQualityConfiguration);
        set(VIDEO_SIZE, VideoSize.getDefaultValue(mCapturingMode, mCameraId, mConfig, storage, sdCardStorageState, mVideoFps, mCaptureFps, mCapturingMode.isStreaming()), null);
    }

    /**
     * Reflects whatever the last updateVideoSizeByConfiguration put into mConfig.
     */
    boolean isLimitForSizeOrDuration() {
        return mConfig.hasLimitForSizeOrDuration();
    }

    /**
     * Returns the live Configurations object held in mConfig, so changes made through it affect
     * the VIDEO_SIZE options.
     */
    Configurations geConfigurations() {
        return mConfig;
    }

    /**
     * Each listener gets its own Runnable posted to its own Handler, so the callback runs on that
     * handler's thread after this method returns; listeners mapped to a null handler are skipped.
     */
    private void onSettingChanged(final List<String> changedKeyNames, Map<CameraProSettingChangedListener, Handler> listeners) {
        if (listeners == null) {
            return;
        }
        for (final Map.Entry<CameraProSettingChangedListener, Handler> entry : listeners.entrySet()) {
            Handler h = entry.getValue();
            if (h != null) {
                h.post(new Runnable() {
                    @Override
                    public void run() {
                        // A fresh copy of the names list is made when each Runnable runs, so a
                        // listener that modifies its list cannot affect other listeners.
                        entry.getKey().onCameraSettingChanged(mCapturingMode, mCameraId, new ArrayList<String>(changedKeyNames));
                    }
                });
            }
        }
    }

    /**
     * Clears both the cache and the stored entry, so the next getFingerPrint reads the store
     * again.
     */
    void removeFingerPrint() {
        mFingerPrint = null;
        mPreferences.remove(FINGER_PRINT);
    }

    /**
     * Only back-camera video modes are tracked. The common setting is read, the entry for this
     * capturing mode updated, and the whole value written back only when the fps differs, which
     * avoids needless writes.
     */
    private void setLastBackVideoFps(VideoFps set) {
        if (mCapturingMode.isVideo() && !mCameraId.isFront()) {
            CameraProSetting commonSetting = CameraProSetting.getInstance();
            LastBackVideoFps lastBackVideoFps = new LastBackVideoFps(commonSetting.get(CommonSettings.LAST_BACK_VIDEO_FPS));
            if (lastBackVideoFps.get(mCapturingMode) != set) {
                lastBackVideoFps.set(mCapturingMode, set);
                commonSetting.set(CommonSettings.LAST_BACK_VIDEO_FPS, lastBackVideoFps);
            }
        }
    }

    /**
     * Reads from mPreferences once and caches the result; later calls return the cache until
     * removeFingerPrint clears it.
     */
    public String getFingerPrint() {
        if (mFingerPrint == null) {
            mFingerPrint = mPreferences.get(FINGER_PRINT, "");
        }
        return mFingerPrint;
    }

    /**
     * Writes only when the value actually differs from the cache, so repeated loads with the same
     * build do not rewrite the store.
     */
    private void setFingerPrint(String fingerPrint) {
        if (mFingerPrint == null || !mFingerPrint.equals(fingerPrint)) {
            mFingerPrint = fingerPrint;
            mPreferences.set(FINGER_PRINT, fingerPrint);
        }
    }

    private AspectRatio getAspectRatio() {
        return mAspectRatio;
    }

    /**
     * Unsupported ratios are rejected without change. A new ratio also picks the matching
     * resolution and recomputes the preview, so RESOLUTION and PREVIEW_SIZE appear in set's
     * changed-key list.
     */
    private boolean setAspectRatio(AspectRatio set) {
        if (!AspectRatio.isSupportedValue(mCapturingMode, mCameraId, set)) {
            return false;
        }
        boolean changed = mAspectRatio != set;

        if (changed) {
            mAspectRatio = set;
            mPreferences.set(ASPECT_RATIO, set);
            resolveAspectRatioResolution(set);
            resolvePreviewSize();
        }
        return changed;
    }

    private Integer getBokehStrength() {
        return mBokehStrength;
    }

    /**
     * Compares by int value, so a new Integer holding the same number returns false and stores
     * nothing.
     */
    private boolean setBokehStrength(Integer set) {
        boolean changed = mBokehStrength.intValue() != set.intValue();

        if (changed) {
            mBokehStrength = set;
            mPreferences.set(BOKEH_STRENGTH, set);
        }
        return changed;
    }

    private DisplayFlash getDisplayFlash() {
        return mDisplayFlash;
    }

    private boolean setDisplayFlash(DisplayFlash set) {
        boolean changed = mDisplayFlash != set;

        if (changed) {
            mDisplayFlash = set;
            mPreferences.set(DISPLAY_FLASH, set);
        }
        return changed;
    }

    private DistortionCorrection getDistortionCorrection() {
        return mDistortionCorrection;
    }

    private boolean setDistortionCorrection(DistortionCorrection set) {
        boolean changed = mDistortionCorrection != set;

        if (changed) {
            mDistortionCorrection = set;
            mPreferences.set(DISTORTION_CORRECTION, mDistortionCorrection);
        }
        return changed;
    }

    private DriveMode getDriveMode() {
        return mDriveMode;
    }

    /**
     * The requested mode is first adjusted to one the camera supports, so the stored value may
     * differ from the argument. HDR, flash and self timer are then resolved against the new mode.
     */
    private boolean setDriveMode(DriveMode set) {
        DriveMode value = DriveMode.adjustToSupportedValue(mCameraId, set);

        boolean changed = mDriveMode != value;

        if (changed) {
            mDriveMode = value;
            mPreferences.set(DRIVE_MODE, value);
            resolveDriveModeHdr();
            resolveDriveModeFlash();
            resolveDriveModeSelfTimer();
        }
        return changed;
    }

    private SelfTimer getSelfTimer() {
        return mSelfTimer;
    }

    /**
     * Also rewrites DRIVE_MODE directly, bypassing setDriveMode's support check and its HDR and
     * flash resolution.
     */
    private boolean setSelfTimer(SelfTimer set) {
        boolean changed = mSelfTimer != set;

        if (changed) {
            mSelfTimer = set;
            mPreferences.set(SELF_TIMER, set);
            resolveSelfTimerDriveMode();
        }
        return changed;
    }

    private Ev getEv() {
        return mEv;
    }

    private boolean setEv(Ev set) {
        boolean changed = mEv != set;

        if (changed) {
            mEv = set;
            mPreferences.set(EV, set);
        }
        return changed;
    }

    /**
     * Because this check runs inside the getter, any read, including set's snapshot, can overwrite
     * and persist a stored AUTO, after which the is-temp-changed check for FLASH sees equal
     * values.
     */
    private Flash getFlash() {
        /*
        if current setting is Flash Auto and computational mode is supported but not on,
        then we need to change the setting to off
         */
        if (mCapturingMode.isComputationalModeSupported() && (getComputationalMode() != ComputationalMode.ON) && (mFlash == Flash.AUTO)) {
            mFlash = Flash.OFF;
            mPreferences.set(FLASH, mFlash);
        }

        return mFlash;
    }

    /**
     * An unsupported value becomes OFF instead of being rejected, so the call still returns true
     * when the previous flash was not OFF. Support depends on the current shutter speed and
     * effective computational mode.
     */
    private boolean setFlash(Flash value) {
        if (!Flash.isSupportedValue(mCapturingMode, mCameraId,
                mShutterSpeed, getComputationalMode().getBooleanValue(), value)) {
            value = Flash.OFF;
        }

        final boolean isDirty = mFlash != value;
        if (isDirty) {
            mFlash = value;
            mPreferences.set(CameraSettings.FLASH, value);
        }
        return isDirty;
    }

    /**
     * Object tracking as a focus area is only reported with AF_C; with any other focus mode the
     * stored OBJECT_TRACKING reads as MULTI, while the field keeps the user's choice.
     */
    private FocusArea getFocusArea() {
        if (mFocusArea == FocusArea.OBJECT_TRACKING && mFocusMode != FocusMode.AF_C) {
            return FocusArea.MULTI;
        }
        return mFocusArea;
    }

    private boolean setFocusArea(FocusArea value) {
        final boolean isDirty = mFocusArea != value;
        if (isDirty) {
            mFocusArea = value;
            mPreferences.set(CameraSettings.FOCUS_AREA, value);
        }
        return isDirty;
    }

    private FocusMode getFocusMode() {
        return mFocusMode;
    }

    /**
     * An unsupported mode falls back to the default for this mode and camera, so the stored mode
     * is always one the camera accepts.
     */
    private boolean setFocusMode(FocusMode value) {
        if (!FocusMode.isSupportedValue(mCapturingMode, mCameraId, value)) {
            value = FocusMode.getDefaultValue(mCapturingMode, mCameraId);
        }
        final FocusMode prevFocusMode = mFocusMode;
        final boolean isDirty = prevFocusMode != value;
        if (isDirty) {
            // Magnification is switched off while mFocusMode still holds the old manual mode, so
            // the AF check inside setFocusMagnification does not swap OFF for the default.
            if (!prevFocusMode.isAf() && value.isAf()) {
                setFocusMagnification(FocusMagnification.OFF);
            }
            mFocusMode = value;
            mPreferences.set(CameraSettings.FOCUS_MODE, value);
            if (!value.isAf()) {
                // On entering manual focus, a focus distance larger than the camera's macro value
                // is clamped down to it; for example 12.0 with a macro value of 10.0 becomes 10.0,
                // while 8.0 is kept.
                float mfDistance = PlatformCapability.getMacroValue(mCameraId);
                if (mfDistance < mFocusDistance) {
                    setFocusDistance(mfDistance);
                }
            }
            // Outside pro modes peaking follows the focus mode: OFF for AF and ON for manual
            // focus, overwriting any earlier choice.
            if (!mCapturingMode.isPro()) {
                if (value.isAf()) {
                    setPeaking(Peaking.OFF);
                } else {
                    setPeaking(Peaking.ON);
                }
            }
        }
        return isDirty;
    }

    private FocusMagnification getFocusMagnification() {
        return mFocusMagnification;
    }

    /**
     * The value is replaced by the default when the camera cannot magnify in this mode or focus is
     * AF, so requests made during AF end as the default. A change recomputes the preview size;
     * nothing is persisted.
     */
    private boolean setFocusMagnification(FocusMagnification value) {
        if (!PlatformCapability.isFocusMagnificationSupported(mCameraId, mCapturingMode.isVideo())
                || mFocusMode.isAf()) {
            value = FocusMagnification.getDefaultValue();
        }
        final boolean isDirty = mFocusMagnification != value;
        if (isDirty) {
            mFocusMagnification = value;
            resolvePreviewSize();
        }
        return isDirty;
    }

    private Float getFocusMagnificationRatio() {
        return mFocusMagnificationRatio;
    }

    /**
     * Compared with Objects.equals and held in memory only, so equal Float objects are not a
     * change and nothing is written to mPreferences.
     */
    private boolean setFocusMagnificationRatio(Float value) {
        final boolean isDirty = !Objects.equals(mFocusMagnificationRatio, value);
        if (isDirty) {
            mFocusMagnificationRatio = value;
        }
        return isDirty;
    }

    private Point getFocusMagnificationPosition() {
        return mFocusMagnificationPosition;
    }

    private boolean setFocusMagnificationPosition(Point value) {
        final boolean isDirty = !Objects.equals(mFocusMagnificationPosition, value);
        if (isDirty) {
            mFocusMagnificationPosition = value;
        }
        return isDirty;
    }

    private FocusFrameColor getFocusFrameColor() {
        return mFocusFrameColor;
    }

    private boolean setFocusFrameColor(FocusFrameColor value) {
        final boolean isDirty = mFocusFrameColor != value;
        if (isDirty) {
            mFocusFrameColor = value;
            mPreferences.set(CameraSettings.FOCUS_FRAME_COLOR, value);
        }
        return isDirty;
    }

    private Float getFocusDistance() {
        return mFocusDistance;
    }

    /**
     * Uses Objects.equals so a different Float with the same value, such as two boxes of 1.5f, is
     * not a change.
     */
    private boolean setFocusDistance(Float value) {
        final boolean isDirty = !Objects.equals(mFocusDistance, value);
        if (isDirty) {
            mFocusDistance = value;
            mPreferences.set(CameraSettings.FOCUS_DISTANCE, value);
        }
        return isDirty;
    }

    private Hdr getHdr() {
        // Only modes that support computational mode override the stored value; while it is
        // effectively ON, HDR reports AUTO regardless of mHdr.
        if (mCapturingMode.isComputationalModeSupported()) {
            if (getComputationalMode() == ComputationalMode.ON) {
                return Hdr.AUTO;
            }
            // HDR_ON is only kept for JPEG output
            if (getPhotoFormat() != PhotoFormat.JPEG && mHdr == Hdr.HDR_ON) {
                return Hdr.DRO_HDR_OFF;
            }
        }
        return mHdr;
    }

    private boolean setHdr(Hdr value) {
        final boolean isDirty = mHdr != value;
        if (isDirty) {
            mHdr = value;
            mPreferences.set(CameraSettings.HDR, value);
        }
        return isDirty;
    }

    private Iso getIso() {
        return mIso;
    }

    /**
     * The value is clamped to the options for the current resolution, hybrid zoom, video HDR and
     * tone, so the stored ISO may differ from the argument. Leaving ISO_AUTO then re-resolves the
     * shutter speed, because the speed choices depend on whether ISO is automatic.
     */
    private boolean setIso(Iso value) {
        final boolean wasAuto = mIso == Iso.ISO_AUTO;
        value = Iso.adjustToSupportedValue(value, Iso.getOptions(
                mCapturingMode,
                mCameraId,
                mResolution,
                mHybridZoom,
                getVideoHdr(),
                getColorToneProfile()));
        boolean isIsoChanged = mIso != value;

        if (isIsoChanged) {
            mIso = value;
            mPreferences.set(CameraSettings.ISO, value);
        }

        if (isIsoChanged && wasAuto) {
            // Recalculate shutter speed
            resolveShutterSpeed();
        }

        return isIsoChanged;
    }

    /**
     * While computational mode is effectively ON the stored metering is kept but not reported; the
     * default for ComputationalMode.ON is returned instead.
     */
    private Metering getMetering() {
        if (getComputationalMode() == ComputationalMode.ON) {
            return Metering.getDefaultValue(mCapturingMode, mCameraId, ComputationalMode.ON);
        }
        return mMetering;
    }

    private boolean setMetering(Metering value) {
        final boolean isDirty = mMetering != value;
        if (isDirty) {
            mMetering = value;
            mPreferences.set(CameraSettings.METERING, value);
        }
        return isDirty;
    }

    /**
     * OFF only when computational mode is supported but effectively OFF; where it is not supported
     * the stored value, possibly null, passes through.
     */
    private MultiFrameNrMode getMultiFrameNrMode() {
        return (mCapturingMode.isComputationalModeSupported()
                && getComputationalMode() == ComputationalMode.OFF) ?
                MultiFrameNrMode.OFF : mMultiFrameNrMode;
    }

    private boolean setMultiFrameNrMode(MultiFrameNrMode value) {
        final boolean isDirty = mMultiFrameNrMode != value;
        if (isDirty) {
            mMultiFrameNrMode = value;
            mPreferences.set(CameraSettings.MULTI_FRAME_NR_MODE, value);
        }
        return isDirty;
    }

    /**
     * In pro modes this is derived from the touch intention; getTouchIntention calls this getter
     * only outside pro modes, so the two never call each other in a loop.
     */
    private ObjectTracking getObjectTracking() {
        if (mCapturingMode.isPro()) {
            return getTouchIntention().isObjectTracking()
                    ? ObjectTracking.ON : ObjectTracking.OFF;
        } else if (mCapturingMode.isVideo()) {
            if ((mVideoSize == VideoSize.FOUR_K_UHD
                    && mCaptureFps == CaptureFps.CAPTURE_FPS_60)
                    || mCaptureFps == CaptureFps.CAPTURE_FPS_120) {
                return ObjectTracking.OFF;
            } else if (getProductShowcase() == ProductShowcase.ON) {
                return ObjectTracking.OFF;
            }
        }

        return mObjectTracking;
    }

    private boolean setObjectTracking(ObjectTracking value) {
        final boolean isDirty = mObjectTracking != value;
        if (isDirty) {
            mObjectTracking = value;
            mPreferences.set(CameraSettings.OBJECT_TRACKING, value);
        }
        return isDirty;
    }

    private Resolution getResolution() {
        return mResolution;
    }

    /**
     * Unsupported resolutions return false before anything changes. The ISO, aspect ratio and
     * preview resolvers run even when the resolution is unchanged.
     */
    private boolean setResolution(Resolution value) {
        if (!Resolution.isSupportedValue(mCapturingMode, mCameraId, value)) {
            return false;
        }
        final boolean isDirty = mResolution != value;
        if (isDirty) {
            mResolution = value;
            mPreferences.set(CameraSettings.RESOLUTION, value);
        }

        resolveIso();
        resolveResolutionAspectRatio(value);

        // setResolution cause preview size change. Need to set preview size after setting resolution
        resolvePreviewSize();
        return isDirty;
    }

    private HandShutter getHandShutter() {
        return mHandShutter;
    }

    private boolean setHandShutter(HandShutter value) {
        final boolean isDirty = mHandShutter != value;
        if (isDirty) {
            mHandShutter = value;
            mPreferences.set(CameraSettings.HAND_SHUTTER, value);
        }
        return isDirty;
    }

    private ShutterSpeed getShutterSpeed() {
        return mShutterSpeed;
    }

    /**
     * The requested speed is adjusted to a supported one for the current fps and multi-frame HDR;
     * a null result means no valid speed, and the call is refused without change.
     */
    private boolean setShutterSpeed(ShutterSpeed value) {

        value = ShutterSpeed.adjustToSupportedValue(value, mCapturingMode, mCameraId, mCaptureFps,
                getVideoMfHdr());

        if (value == null) {
            return false;
        }

        final boolean isDirty = mShutterSpeed != value;
        final boolean wasAuto =  mShutterSpeed == ShutterSpeed.AUTO;
        if (isDirty) {
            mShutterSpeed = value;
            mPreferences.set(CameraSettings.SHUTTER_SPEED, value);

            // leaving auto shutter speed requires the ISO to be resolved again
            if (wasAuto) {
                resolveShutterSpeedIso();
            }

            // Runs on every change, so choosing a long-exposure speed always forces flash OFF.
            resolveShutterSpeedFlash();
        }

        return isDirty;
    }

    private BackSoftSkin getBackSoftSkin() {
        return mBackSoftSkin;
    }

    private boolean setBackSoftSkin(BackSoftSkin value) {
        final boolean isDirty = mBackSoftSkin != value;
        if (isDirty) {
            mBackSoftSkin = value;
            mPreferences.set(CameraSettings.BACK_SOFT_SKIN, value);
        }
        return isDirty;
    }

    private FrontSoftSkin getFrontSoftSkin() {
        return mFrontSoftSkin;
    }

    private boolean setFrontSoftSkin(FrontSoftSkin value) {
        final boolean isDirty = mFrontSoftSkin != value;
        if (isDirty) {
            mFrontSoftSkin = value;
            mPreferences.set(CameraSettings.FRONT_SOFT_SKIN, value);
        }
        return isDirty;
    }

    private TouchCapture getTouchCapture() {
        return mTouchCapture;
    }

    private boolean setTouchCapture(TouchCapture value) {
        final boolean isDirty = mTouchCapture != value;
        if (isDirty) {
            mTouchCapture = value;
            mPreferences.set(CameraSettings.TOUCH_CAPTURE, value);
        }
        return isDirty;
    }


    /**
     * Outside pro modes the stored value is ignored and a touch intention is derived from object
     * tracking, choosing the tracking-AE variant when the camera supports it.
     */
    private TouchIntention getTouchIntention() {
        if (!mCapturingMode.isPro()) {
            boolean objectTracking = getObjectTracking().getBooleanValue();
            if (objectTracking) {
                return PlatformCapability.isTrackingAeSupported(mCameraId) ?
                        TouchIntention.OBJECT_TRACKING_AE : TouchIntention.OBJECT_TRACKING;
            } else {
                return TouchIntention.FOCUS_AND_EXPOSURE;
            }
        }
        return mTouchIntention;
    }

    private boolean setTouchIntention(TouchIntention value) {
        final boolean isDirty = mTouchIntention != value;
        if (isDirty) {
            mTouchIntention = value;
            mPreferences.set(CameraSettings.TOUCH_INTENTION, value);
        }
        return isDirty;
    }

    private VideoHdr getVideoHdr() {
        return mVideoHdr;
    }

    /**
     * The resolvers run only after the field and preference hold the new HDR, because they read
     * it: ISO first, then preview size, then shutter speed.
     */
    private boolean setVideoHdr(VideoHdr value) {
        final boolean isDirty = mVideoHdr != value;
        if (isDirty) {
            mVideoHdr = value;
            mPreferences.set(CameraSettings.VIDEO_HDR, value);
        }

        if (isDirty) {
            resolveIso();
            resolvePreviewSize();
            resolveShutterSpeed();
        }

        return isDirty;
    }

    /**
     * Example: with platform support but HDR_OFF and S_CINETONE, this reports MF_HDR_OFF; with HDR
     * on or any other tone the stored value is returned.
     */
    private VideoMfHdr getVideoMfHdr() {
        return PlatformCapability.isMultiFrameHdrModeSupported(
                mCameraId, getVideoSize(), getCaptureFps().getFpsIntValue())
                && (getVideoHdr() != VideoHdr.HDR_OFF || getColorToneProfile() != ColorToneProfile.S_CINETONE)
                ? mVideoMfHdr : VideoMfHdr.MF_HDR_OFF;
    }

    /**
     * Shutter speed is re-resolved because its options depend on the effective multi-frame HDR.
     */
    private boolean setVideoMfHdr(VideoMfHdr value) {
        final boolean isDirty = mVideoMfHdr != value;
        if (isDirty) {
            mVideoMfHdr = value;
            mPreferences.set(CameraSettings.VIDEO_MF_HDR, value);
            resolveShutterSpeed();
        }
        return isDirty;
    }

    private VideoSize getVideoSize() {
        return mVideoSize;
    }

    /**
     * The preview rectangle and shutter speed both depend on the video size, so both are
     * recomputed after a change.
     */
    private boolean setVideoSize(VideoSize value) {
        final boolean isDirty = mVideoSize != value;
        if (isDirty) {
            mVideoSize = value;
            mPreferences.set(CameraSettings.VIDEO_SIZE, value);
        }

        if (isDirty) {
            resolvePreviewSize();
            resolveShutterSpeed();
        }

        return isDirty;
    }

    private VideoFps getVideoFps() {
        return mVideoFps;
    }

    /**
     * Capture fps is resolved first because resolveShutterSpeed and
     * resolveCaptureFpsProductShowcase both read mCaptureFps.
     */
    private boolean setVideoFps(VideoFps value) {
        final boolean isDirty = mVideoFps != value;
        if (isDirty) {
            mVideoFps = value;
            mPreferences.set(CameraSettings.VIDEO_FPS, value);
            setLastBackVideoFps(value);
        }

        if (isDirty) {
            resolveVideoFpsCaptureFps();
            resolveShutterSpeed();
            resolveCaptureFpsProductShowcase();
        }

        return isDirty;
    }

    private CaptureFps getCaptureFps() {
        return mCaptureFps;
    }

    /**
     * Fills a null field with the mode's default in memory only, then reports OFF when the stored
     * value is not supported for this mode and camera.
     */
    private ExtendFps getExtendFps() {
        if (mExtendFps == null) {
            mExtendFps = ExtendFps.getDefaultValue(mCapturingMode);
        }

        if (!mExtendFps.isSupportedValue(mCapturingMode, mCameraId)) {
            return ExtendFps.OFF;
        } else {
            return mExtendFps;
        }
    }

    private boolean setExtendFps(ExtendFps value) {
        boolean isChanged = mExtendFps != value;
        if (isChanged) {
            mExtendFps = value;
            mPreferences.set(EXTEND_FPS, value);
        }
        return isChanged;
    }

    private VideoStabilizer getVideoStabilizer() {
        // Support is checked against the effective size, fps, HDR and multi-frame HDR, so changing
        // any of those can change what this reports without touching the stored stabilizer.
        boolean isIntelligentActiveSupported =
                PlatformCapability.isIntelligentActiveSupported(
                        mCameraId, getVideoSize(), getCaptureFps(),
                        getVideoHdr(), getVideoMfHdr());
        boolean isSteadyShotSupported =
                PlatformCapability.isSteadyShotSupported(
                        mCameraId, getVideoSize(), getCaptureFps(),
                        getVideoHdr(), getVideoMfHdr());

        // Fall back to a weaker stabilizer when the stored one is not supported
        VideoStabilizer value = mVideoStabilizer;
        // The downgrade goes one step at a time: INTELLIGENT_ACTIVE becomes STEADY_SHOT if that is
        // supported, otherwise OFF; STEADY_SHOT becomes OFF; any other value is returned as
        // stored.
        if (mVideoStabilizer == VideoStabilizer.INTELLIGENT_ACTIVE) {
            if (!isIntelligentActiveSupported) {
                value = isSteadyShotSupported
                        ? VideoStabilizer.STEADY_SHOT : VideoStabilizer.OFF;
            }
        } else if (mVideoStabilizer == VideoStabilizer.STEADY_SHOT) {
            if (!isSteadyShotSupported) {
                value = VideoStabilizer.OFF;
            }
        }

        return value;
    }

    private boolean setVideoStabilizer(VideoStabilizer value) {
        boolean isChanged = mVideoStabilizer != value;
        if (isChanged) {
            mVideoStabilizer = value;
            mPreferences.set(VIDEO_STABILIZER, value);
        }
        return isChanged;
    }

    private Mic getMic() {
        return mMic;
    }

    private boolean setMic(Mic value) {
        boolean isChanged = mMic != value;
        if (isChanged) {
            mMic = value;
            mPreferences.set(MIC, value);
        }
        return isChanged;
    }

    private WhiteBalance getWhiteBalance() {
        return mWhiteBalance;
    }

    /**
     * Unsupported values are rejected with false and the field keeps its previous value.
     */
    private boolean setWhiteBalance(WhiteBalance value) {
        if (!WhiteBalance.isSupportedValue(mCapturingMode, mCameraId, value)) {
            return false;
        }

        boolean isChanged = mWhiteBalance != value;
        if (isChanged) {
            mWhiteBalance = value;
            mPreferences.set(WHITE_BALANCE, value);
        }
        return isChanged;
    }

    /**
     * Held in memory only and compared with Objects.equals, so an equal Float is not a change.
     */
    private boolean setZoomRatio(Float value) {
        boolean isObjectChanged = !Objects.equals(mZoomRatio, value);
        if (isObjectChanged) {
            mZoomRatio = value;
        }
        return isObjectChanged;
    }

    private Float getZoomRatio() {
        return mZoomRatio;
    }

    private Float getBaseZoomRatio() {
        return mBaseZoomRatio;
    }

    /**
     * A new base ratio re-resolves the aperture because the available F-values depend on it.
     */
    private boolean setBaseZoomRatio(Float value) {
        boolean isObjectChanged = !Objects.equals(mBaseZoomRatio, value);
        if (isObjectChanged) {
            mBaseZoomRatio = value;
            resolveAperture();
        }
        return isObjectChanged;
    }

    /**
     * The conditions match the video checks in getObjectTracking: 4K at 60 fps, 120 fps capture,
     * or product showcase ON.
     */
    private FaceDetection getFaceDetection() {
        if ((getVideoSize() == VideoSize.FOUR_K_UHD && getCaptureFps() == CaptureFps.CAPTURE_FPS_60)
                || (getCaptureFps() == CaptureFps.CAPTURE_FPS_120)
                || (getProductShowcase() == ProductShowcase.ON)
        ) {
            return FaceDetection.OFF;
        }
        return mFaceDetection;
    }

    /**
     * Unsupported values return false without storing.
     */
    private boolean setFaceDetection(FaceDetection value) {
        if (!FaceDetection.isSupportedValue(mCapturingMode, mCameraId, value)) {
            return false;
        }

        boolean isChanged = mFaceDetection != value;
        if (isChanged) {
            mFaceDetection = value;
            mPreferences.set(FACE_DETECTION, value);
        }
        return isChanged;
    }

    private AutoFocusLock getAutoFocusLock() {
        return mAutoFocusLock;
    }

    /**
     * Held in memory only; like the exposure lock, the setter has no preference write and no
     * resolver.
     */
    private boolean setAutoFocusLock(AutoFocusLock value) {
        boolean isChanged = mAutoFocusLock != value;
        if (isChanged) {
            mAutoFocusLock = value;
        }
        return isChanged;
    }

    private AutoExposureLock getAutoExposureLock() {
        return mAutoExposureLock;
    }

    private boolean setAutoExposureLock(AutoExposureLock value) {
        boolean isChanged = mAutoExposureLock != value;
        if (isChanged) {
            mAutoExposureLock = value;
        }
        return isChanged;
    }

    private PreAutoFocus getPreAutoFocus() {
        return mPreAutoFocus;
    }

    private boolean setPreAutoFocus(PreAutoFocus value) {
        boolean isChanged = mPreAutoFocus != value;
        if (isChanged) {
            mPreAutoFocus = value;
            mPreferences.set(PRE_AUTO_FOCUS, value);
        }
        return isChanged;
    }

    private AwbPriority getAwbPriority() {
        return mAwbPriority;
    }

    /**
     * Values the camera does not support return false without change.
     */
    private boolean setAwbPriority(AwbPriority value) {
        if (!AwbPriority.isSupportedValue(mCameraId, value)) {
            return false;
        }

        boolean isChanged = mAwbPriority != value;
        if (isChanged) {
            mAwbPriority = value;
            mPreferences.set(AWB_PRIORITY, value);
        }
        return isChanged;
    }

    private WbExtensionData getWbExtensionData() {
        return mWbExtensionData;
    }

    /**
     * Compared with Objects.equals, so an equal but separate extension object is not a change and
     * is not written again.
     */
    private boolean setWbExtensionData(WbExtensionData value) {
        boolean isObjectChanged = !Objects.equals(mWbExtensionData, value);
        if (isObjectChanged) {
            mWbExtensionData = value;
            mPreferences.set(WB_EXTENSION_DATA, value);
        }
        return isObjectChanged;
    }

    public SemiAutoMode getSemiAutoMode() {
        return mSemiAutoMode;
    }

    /**
     * Public, unlike most setters, but still only stores and persists; calling it directly
     * bypasses set's diff and listener notification.
     */
    public boolean setSemiAutoMode(SemiAutoMode value) {
        boolean isChanged = mSemiAutoMode != value;
        if (isChanged) {
            mSemiAutoMode = value;
            mPreferences.set(SEMI_AUTO_MODE, value);
        }
        return isChanged;
    }

    public Integer getBrightness() {
        return mBrightness;
    }

    /**
     * Public and compared with Objects.equals; calling it directly bypasses set's diff and
     * notification.
     */
    public boolean setBrightness(Integer value) {
        boolean isChanged = !Objects.equals(mBrightness, value);
        if (isChanged) {
            mBrightness = value;
            mPreferences.set(BRIGHTNESS, value);
        }
        return isChanged;
    }

    public Float getAmberBlue() {
        return mAmberBlue;
    }

    public boolean setAmberBlue(Float value) {
        boolean isChanged = !Objects.equals(mAmberBlue, value);
        if (isChanged) {
            mAmberBlue = value;
            mPreferences.set(AMBER_BLUE, value);
        }
        return isChanged;
    }

    public Float getGreenMagenta() {
        return mGreenMagenta;
    }

    public boolean setGreenMagenta(Float value) {
        boolean isChanged = !Objects.equals(mGreenMagenta, value);
        if (isChanged) {
            mGreenMagenta = value;
            mPreferences.set(GREEN_MAGENTA, value);
        }
        return isChanged;
    }

    private PhotoFormat getPhotoFormat() {
        return mPhotoFormat;
    }

    /**
     * HDR is re-resolved only when JPEG is involved on either side of the change; switching
     * between two non-JPEG formats leaves HDR untouched.
     */
    private boolean setPhotoFormat(PhotoFormat value) {
        PhotoFormat prevPhotoFormat = mPhotoFormat;
        boolean isChanged = mPhotoFormat != value;
        if (isChanged) {
            mPhotoFormat = value;
            mPreferences.set(PHOTO_FORMAT, value);

            if (prevPhotoFormat == PhotoFormat.JPEG || mPhotoFormat == PhotoFormat.JPEG) {
                resolvePhotoFormatHdr();
            }
        }
        return isChanged;
    }

    private BurstFeedback getBurstFeedback() {
        return mBurstFeedback;
    }

    private boolean setBurstFeedback(BurstFeedback value) {
        boolean isChanged = mBurstFeedback != value;
        if (isChanged) {
            mBurstFeedback = value;
            mPreferences.set(BURST_FEEDBACK, value);
        }
        return isChanged;
    }

    private Rect getPreviewRect() {
        return mPreviewRect;
    }

    /**
     * The crop flag means HDR_ON in video modes and magnification ON in photo modes; the size is
     * recomputed from the preview rectangle on every call.
     */
    private Size getSurfaceSize() {
        boolean isSensorCropped = mCapturingMode.isVideo()
                ? getVideoHdr() == VideoHdr.HDR_ON
                : getFocusMagnification().getBooleanValue();
        return PlatformDependencyResolver.getSurfaceSize(
                getPreviewRect(), isSensorCropped, mCapturingMode.isVideo());
    }

    private QrCodeDetection getQrCodeDetection() {
        return mQrCodeDetection;
    }

    private boolean setQrCodeDetection(QrCodeDetection value) {
        boolean isChanged = mQrCodeDetection != value;
        if (isChanged) {
            mQrCodeDetection = value;
            mPreferences.set(QR_CODE_DETECTION, value);
        }
        return isChanged;
    }

    private WindNoiseReduction getWindNoiseReduction() {
        return mWindNoiseReduction;
    }

    private boolean setWindNoiseReduction(WindNoiseReduction value) {
        boolean isChanged = mWindNoiseReduction != value;
        if (isChanged) {
            mWindNoiseReduction = value;
            mPreferences.set(WIND_NOISE_REDUCTION, value);
        }
        return isChanged;
    }

    private Integer getUiOrientation() {
        return mUiOrientation;
    }

    /**
     * Held in memory only and compared with Objects.equals.
     */
    private boolean setUiOrientation(Integer value) {
        boolean isChanged = !Objects.equals(mUiOrientation, value);
        if (isChanged) {
            mUiOrientation = value;
        }
        return isChanged;
    }

    private PhotoLight getPhotoLight() {
        return mPhotoLight;
    }

    /**
     * Unsupported values become OFF instead of being rejected, so the call reports a change when
     * the previous value was not OFF.
     */
    private boolean setPhotoLight(PhotoLight value) {
        if (!PhotoLight.isSupportedValue(mCapturingMode, mCameraId, value)) {
            value = PhotoLight.OFF;
        }

        boolean isChanged = mPhotoLight != value;
        if (isChanged) {
            mPhotoLight = value;
            mPreferences.set(PHOTO_LIGHT, value);
        }
        return isChanged;
    }

    private SuperResolutionZoom getSuperResolutionZoom() {
        return mSuperResolutionZoom;
    }

    private boolean setSuperResolutionZoom(SuperResolutionZoom value) {
        // Only digital zoom is available when super resolution zoom is not supported
        SuperResolutionZoom newValue = PlatformCapability.isSuperResolutionZoomSupported(mCameraId)
                ? value
                : SuperResolutionZoom.DIGITAL_ZOOM;
        boolean isChanged = mSuperResolutionZoom != newValue;
        if (isChanged) {
            mSuperResolutionZoom = newValue;
            mPreferences.set(SUPER_RESOLUTION_ZOOM, mSuperResolutionZoom);
        }
        return isChanged;
    }

    private Aperture getAperture() {
        return mAperture;
    }

    private Peaking getPeaking() {
        return mPeaking;
    }

    private Peaking getApplyPeaking() {
        return mApplyPeaking;
    }

    private PeakingColor getPeakingColor() {
        return mPeakingColor;
    }

    /**
     * Stores any aperture without checking it against the options list; resolveAperture can
     * overwrite it whenever only one F-value is available.
     */
    private boolean setAperture(Aperture value) {
        boolean isChanged = !Objects.equals(mAperture, value);
        if (isChanged) {
            mAperture = value;
            mPreferences.set(APERTURE, value);
        }
        return isChanged;
    }

    /**
     * Also called from setFocusMode outside pro modes, so peaking can change as a side effect of a
     * focus-mode change.
     */
    private boolean setPeaking(Peaking value) {
        boolean isChanged = !Objects.equals(mPeaking, value);
        if (isChanged) {
            mPeaking = value;
            mPreferences.set(PEAKING, value);
        }
        return isChanged;
    }

    private boolean setApplyPeaking(Peaking value) {
        boolean isChanged = !Objects.equals(mApplyPeaking, value);
        if (isChanged) {
            mApplyPeaking = value;
            mPreferences.set(APPLY_PEAKING, value);
        }
        return isChanged;
    }

    private boolean setPeakingColor(PeakingColor value) {
        boolean isChanged = !Objects.equals(mPeakingColor, value);
        if (isChanged) {
            mPeakingColor = value;
            mPreferences.set(PEAKING_COLOR, value);
        }
        return isChanged;
    }

    private ColorToneProfile getColorToneProfile() {
        return mColorToneProfile;
    }

    /**
     * ISO options and shutter-speed options both take the colour tone into account, so both are
     * re-resolved after a change.
     */
    private boolean setColorToneProfile(ColorToneProfile value) {
        boolean isChanged = !Objects.equals(mColorToneProfile, value);
        if (isChanged) {
            mColorToneProfile = value;
            mPreferences.set(COLOR_TONE_PROFILE, value);

            resolveIso();
            resolveShutterSpeed();
        }
        return isChanged;
    }

    /**
     * In pro video with manual focus, product showcase always reports OFF while the stored value
     * is kept.
     */
    private ProductShowcase getProductShowcase() {
        if (mCapturingMode.isProVideo() && !getFocusMode().isAf()) {
            return ProductShowcase.OFF;
        }
        return mProductShowcase;
    }

    private boolean setProductShowcase(ProductShowcase aProductShowcase) {
        boolean changed = !Objects.equals(mProductShowcase, aProductShowcase);
        if (changed) {
            mProductShowcase = aProductShowcase;
            mPreferences.set(PRODUCT_SHOWCASE, mProductShowcase);
        }
        return changed;
    }

    /**
     * The same three conditions as getComputationalMode, except that when computational mode is
     * unsupported this getter still returns the stored value.
     */
    private LowLightMode getLowLightMode() {
        if ((mCapturingMode.isComputationalModeSupported() && getComputationalMode() == ComputationalMode.OFF)
            || getPhotoFormat() != PhotoFormat.JPEG
            || getDriveMode().isBurstMode()) {
            return LowLightMode.OFF;
        }
        return mLowLightMode;
    }

    private boolean setLowLightMode(LowLightMode aLowLightMode) {
        boolean changed = mLowLightMode != aLowLightMode;
        if (changed) {
            mLowLightMode = aLowLightMode;
            mPreferences.set(LOW_LIGHT_MODE, mLowLightMode);
        }
        return changed;
    }

    private HybridZoom getHybridZoom() {
        return mHybridZoom;
    }

    /**
     * Set HybridZoom
     *
     * @param hybridZoom hybridZoom
     * @return boolean setting has changed
     */
    @SuppressWarnings("UnusedReturnValue")
    public boolean setHybridZoom(HybridZoom hybridZoom) {
        // Not persisted. Order matters: ISO is resolved first, then the base zoom ratio is reset
        // before resolveAperture reads it, then the AE lock is released and, in pro modes, the
        // focus distance reset.
        boolean changed = !Objects.equals(mHybridZoom, hybridZoom);
        if (changed) {
            mHybridZoom = hybridZoom;

            resolveIso();
            resolveHybridZoomBaseZoomRatio();
            resolveAperture();
            resolveHybridZoomAutoExposureLock();
            resolveHybridZoomFocusDistance();
        }
        return changed;
    }

    private VideoQuality getVideoQuality() {
        return mVideoQuality;
    }

    /**
     * set video quality
     *
     * @param videoQuality video quality
     * @return true if this value was set
     */
    private boolean setVideoQuality(VideoQuality videoQuality) {
        // A null current value always counts as a change, and equals is used otherwise, so setting
        // the same quality twice stores it only once.
        boolean changed = mVideoQuality == null || !mVideoQuality.equals(videoQuality);
        if (changed) {
            mVideoQuality = videoQuality;
            mPreferences.set(VIDEO_QUALITY, mVideoQuality);
        }
        return changed;
    }

    private FallbackMode getFallbackMode() {
        return mFallbackMode;
    }

    /**
     * Compared with Objects.equals and persisted on change; no other setting depends on it here.
     */
    private boolean setFallbackMode(FallbackMode fallbackMode) {
        boolean changed = !Objects.equals(mFallbackMode, fallbackMode);
        if (changed) {
            mFallbackMode = fallbackMode;
            mPreferences.set(FALLBACK_MODE, mFallbackMode);
        }
        return changed;
    }

    private MacroMode getMacroMode() {
        return mMacroMode;
    }

    private boolean setMacroMode(MacroMode macroMode) {
        boolean changed = !Objects.equals(mMacroMode, macroMode);
        if (changed) {
            mMacroMode = macroMode;
            mPreferences.set(MACRO_MODE, mMacroMode);
        }
        return changed;
    }

    /**
     * Short-circuit order matters: getDriveMode is consulted only when the mode supports
     * computational mode and the format is JPEG.
     */
    private ComputationalMode getComputationalMode() {
        if (!mCapturingMode.isComputationalModeSupported()
            || getPhotoFormat() != PhotoFormat.JPEG
            || getDriveMode().isBurstMode()) {
            return ComputationalMode.OFF;
        }
        return mComputationalMode;
    }

    /**
     * No resolver runs; getters such as getHdr, getMetering and getLowLightMode re-derive their
     * effective values from this field on every read.
     */
    private boolean setComputationalMode(ComputationalMode computationalMode) {
        boolean changed = mComputationalMode != computationalMode;
        if (changed) {
            mComputationalMode = computationalMode;
            mPreferences.set(COMPUTATIONAL_MODE, mComputationalMode);
        }
        return changed;
    }

    private BasicModeShutterSpeedDisplay getBasicModeShutterSpeedDisplay() {
        return mBasicModeShutterSpeedDisplay;
    }

    /**
     * After a change, basic mode with focus display hidden forces AF_C if the focus mode is
     * manual.
     */
    private boolean setBasicModeFocusDisplay(BasicModeFocusDisplay basicModeFocusDisplay) {
        boolean changed = mBasicModeFocusDisplay != basicModeFocusDisplay;
        if (changed) {
            mBasicModeFocusDisplay = basicModeFocusDisplay;
            mPreferences.set(BASIC_MODE_FOCUS_DISPLAY, mBasicModeFocusDisplay);
            resolveFocusDisplayFocusMode();
        }
        return changed;
    }

    private BasicModeFocusDisplay getBasicModeFocusDisplay() {
        return mBasicModeFocusDisplay;
    }

    /**
     * After a change the shutter speed is re-resolved, since hiding the display in basic mode
     * sends a manual speed back to AUTO.
     */
    private boolean setBasicModeShutterSpeedDisplay(BasicModeShutterSpeedDisplay basicModeShutterSpeedDisplay) {
        boolean changed = mBasicModeShutterSpeedDisplay != basicModeShutterSpeedDisplay;
        if (changed) {
            mBasicModeShutterSpeedDisplay = basicModeShutterSpeedDisplay;
            mPreferences.set(BASIC_MODE_SHUTTER_SPEED_DISPLAY, mBasicModeShutterSpeedDisplay);
            resolveShutterSpeed();
        }
        return changed;
    }

    private FunctionCustomExtensionData getFunctionCustomExtensionData() {
        return mFunctionCustomExtensionData;
    }

    /**
     * Compared with Objects.equals and persisted on change; loadAll restores it through
     * deserialize.
     */
    private boolean setFunctionCustomExtensionData(FunctionCustomExtensionData extensionData) {
        boolean changed = !Objects.equals(mFunctionCustomExtensionData, extensionData);
        if (changed) {
            mFunctionCustomExtensionData = extensionData;
            mPreferences.set(FUNCTION_CUSTOM_EXTENSION_DATA, mFunctionCustomExtensionData);
        }
        return changed;
    }

    /**
     * Assigns the resolution directly rather than through setResolution, so the aspect-ratio and
     * resolution resolvers cannot call each other in a loop; setAspectRatio recomputes the preview
     * afterwards.
     */
    private void resolveAspectRatioResolution(AspectRatio aspectRatio) {
        Resolution resolution = Resolution.getValueFromAspectRatio(mCapturingMode, mCameraId, aspectRatio);
        if (resolution != mResolution) {
            mResolution = resolution;
            mPreferences.set(RESOLUTION, mResolution);
        }
    }

    /**
     * Checks the effective HDR rather than the field. A burst with HDR type forces HDR_ON; another
     * burst turns HDR_ON into AUTO in auto photo mode and DRO_HDR_OFF elsewhere; a non-burst mode
     * resets to AUTO in auto photo mode only.
     */
    private void resolveDriveModeHdr() {
        if (mDriveMode.isBurstMode()) {
            if (mDriveMode.getBurstType() == DriveMode.BurstType.HDR) {
                mHdr = Hdr.HDR_ON;
                mPreferences.set(HDR, mHdr);
            } else if (getHdr() == Hdr.HDR_ON) {
                if (mCapturingMode.isAutoPhotoMode()) {
                    mHdr = Hdr.AUTO;
                } else {
                    mHdr = Hdr.DRO_HDR_OFF;
                }
                mPreferences.set(HDR, mHdr);
            }
        } else {
            if (mCapturingMode.isAutoPhotoMode()) {
                mHdr = Hdr.AUTO;
                mPreferences.set(HDR, mHdr);
            }
        }
    }

    /**
     * Acts in auto photo mode only: JPEG gets HDR_ON when the drive mode's burst type is HDR and
     * AUTO otherwise, while any other format gets DRO_ON_RESTRICT.
     */
    private void resolvePhotoFormatHdr() {
        if (mCapturingMode.isAutoPhotoMode()) {
            if (mPhotoFormat == PhotoFormat.JPEG) {
                if (mDriveMode.getBurstType() == DriveMode.BurstType.HDR) {
                    mHdr = Hdr.HDR_ON;
                } else {
                    mHdr = Hdr.AUTO;
                }
                mPreferences.set(HDR, mHdr);
            } else {
                mHdr = Hdr.DRO_ON_RESTRICT;
                mPreferences.set(HDR, mHdr);
            }
        }
    }

    /**
     * Any burst drive mode forces flash OFF; a non-burst mode leaves flash as it was.
     */
    private void resolveDriveModeFlash() {
        if (mDriveMode.isBurstMode()) {
            mFlash = Flash.OFF;
            mPreferences.set(FLASH, mFlash);
        }
    }

    /**
     * Front camera only. TAKE_PHOTO maps to OFF, SELF_TIMER_10SEC to the 10-second timer, and
     * every other drive mode, including bursts, to the 3-second timer.
     */
    private void resolveDriveModeSelfTimer() {
        if (mCameraId.isFront()) {
            if (mDriveMode == DriveMode.TAKE_PHOTO) {
                mSelfTimer = SelfTimer.OFF;
            } else if (mDriveMode == DriveMode.SELF_TIMER_10SEC) {
                mSelfTimer = SelfTimer.SELF_TIMER_10SEC;
            } else {
                mSelfTimer = SelfTimer.SELF_TIMER_3SEC;
            }
            mPreferences.set(SELF_TIMER, mSelfTimer);
        }
    }

    /**
     * The inverse mapping: OFF gives TAKE_PHOTO, the 10-second timer gives SELF_TIMER_10SEC, and
     * any other timer gives SELF_TIMER_3SEC; it runs for every camera, not only the front one.
     */
    private void resolveSelfTimerDriveMode() {
        if (mSelfTimer == SelfTimer.OFF) {
            mDriveMode = DriveMode.TAKE_PHOTO;
        } else if (mSelfTimer == SelfTimer.SELF_TIMER_10SEC) {
            mDriveMode = DriveMode.SELF_TIMER_10SEC;
        } else {
            mDriveMode = DriveMode.SELF_TIMER_3SEC;
        }
        mPreferences.set(DRIVE_MODE, mDriveMode);
    }

    /**
     * The ratio comes from the picture rectangle's width and height; when getAspectRatio finds no
     * match it returns null and the current ratio is kept.
     */
    private void resolveResolutionAspectRatio(Resolution resolution) {
        AspectRatio aspectRatio = AspectRatio
            .getAspectRatio(resolution.getPictureRect().width(), resolution.getPictureRect().height());
        if (aspectRatio != null && aspectRatio != mAspectRatio) {
            mAspectRatio = aspectRatio;
            mPreferences.set(ASPECT_RATIO, mAspectRatio);
        }
    }

    /**
     * A camera whose AE modes lack "semi-auto" cannot combine a manual speed with a fixed ISO, so
     * ISO is forced to ISO_AUTO; ISO is assigned directly, so setIso's resolver does not run
     * again.
     */
    private void resolveShutterSpeedIso() {
        List<String> supportedAeModes = PlatformCapability.getSupportedAeModes(mCameraId);
        if (!supportedAeModes.contains("semi-auto")) {
            mIso = Iso.ISO_AUTO;
            mPreferences.set(ISO, mIso);
        }
    }

    private void resolveShutterSpeedFlash() {
        if (mShutterSpeed.isLongExposure()) {
            mFlash = Flash.OFF;
            mPreferences.set(FLASH, mFlash);
        }
    }

    /**
     * resolve preview size
     */
    private void resolvePreviewSize() {
        // Uses the raw fields, so mVideoSize, mResolution and mFocusMagnification must all be
        // non-null when this runs; video modes size the preview from the video rectangle, photo
        // modes from the picture rectangle.
        mPreviewRect = PlatformDependencyResolver.getOptimalPreviewSize(mCameraId,
            mCapturingMode.isVideo()
                ? mVideoSize.getVideoRect() : mResolution.getPictureRect(),
            mCapturingMode.isVideo(),
            mVideoHdr,
            mFocusMagnification.getBooleanValue());
    }

    private void resolveAperture() {
        // When exactly one F-value is available for the base zoom, multi-frame HDR and frame rate,
        // the aperture is forced to it; with several values the user's choice is kept. The list is
        // built twice with identical inputs.
        if (CameraSensorInfo.getFValueList(mCameraId, mBaseZoomRatio, mVideoMfHdr, mCaptureFps.isHfr()).size() == 1) {
            mAperture = Aperture.getApertureFromValue(
                CameraSensorInfo.getFValueList(mCameraId, mBaseZoomRatio, mVideoMfHdr, mCaptureFps.isHfr()).get(0));
            mPreferences.set(APERTURE, mAperture);
        }
    }

    private void resolveVideoFpsCaptureFps() {
        // Slow-motion modes always capture at 120 fps; otherwise 120, 60, 30 and 24 fps video map
        // to the same capture rate, and any other fps leaves the capture rate unchanged but still
        // re-persists it.
        if (mCapturingMode.isSlowMotion()) {
            mCaptureFps = CaptureFps.CAPTURE_FPS_120;
        } else {
            switch (mVideoFps) {
                case VIDEO_FPS_120:
                    mCaptureFps = CaptureFps.CAPTURE_FPS_120;
                    break;
                case VIDEO_FPS_60:
                    mCaptureFps = CaptureFps.CAPTURE_FPS_60;
                    break;
                case VIDEO_FPS_30:
                    mCaptureFps = CaptureFps.CAPTURE_FPS_30;
                    break;
                case VIDEO_FPS_24:
                    mCaptureFps = CaptureFps.CAPTURE_FPS_24;
                    break;
                default:
                    break;
            }
        }

        mPreferences.set(CAPTURE_FPS, mCaptureFps);
    }

    private void resolveIso() {
        HybridZoom hybridZoom = mHybridZoom;
        // An AUTO hybrid zoom is treated as OFF for the options while multi-frame HDR is
        // effectively on; mHybridZoom itself is not changed.
        if (hybridZoom == HybridZoom.AUTO && getVideoMfHdr() != VideoMfHdr.MF_HDR_OFF) {
            hybridZoom = HybridZoom.OFF;
        }
        Iso iso = Iso.adjustToSupportedValue(mIso,
            Iso.getOptions(
                mCapturingMode,
                mCameraId,
                mResolution,
                hybridZoom,
                getVideoHdr(),
                getColorToneProfile()
            ));
        if (mIso != iso) {
            mIso = iso;
            mPreferences.set(ISO, mIso);
        }
    }

    private void resolveHybridZoomBaseZoomRatio() {
        // Without AUTO the base ratio returns to 1.0; with AUTO it moves to the lower bound of the
        // hybrid zoom range. The result is held in memory only.
        float defaultBaseZoomRatio = 1.0f;
        if (mHybridZoom == HybridZoom.AUTO) {
            final Range<Float> zoomRatioRange =
                PlatformCapability.getHybridZoomRatioRange(mCameraId);
            defaultBaseZoomRatio = zoomRatioRange.getLower();
        }
        if (!Objects.equals(mBaseZoomRatio, defaultBaseZoomRatio)) {
            mBaseZoomRatio = defaultBaseZoomRatio;
        }
    }

    /**
     * Any hybrid-zoom change releases a held exposure lock.
     */
    private void resolveHybridZoomAutoExposureLock() {
        if (mAutoExposureLock == AutoExposureLock.ON) {
            mAutoExposureLock = AutoExposureLock.OFF;
        }
    }

    /**
     * Pro modes only: the focus distance is reset to the default for the capturing mode whenever
     * it differs.
     */
    private void resolveHybridZoomFocusDistance() {
        Float autoDistance = FocusDistance.getDefaultDistance(mCapturingMode);

        if (mCapturingMode.isPro() && !Objects.equals(mFocusDistance, autoDistance)) {
            mFocusDistance = autoDistance;
            mPreferences.set(FOCUS_DISTANCE, mFocusDistance);
        }
    }

    private void resolveCaptureFpsProductShowcase() {
        // 120 fps capture and product showcase are not combined, so showcase is turned OFF and
        // persisted when capture reaches 120 fps.
        if (mCaptureFps == CaptureFps.CAPTURE_FPS_120) {
            if (mProductShowcase == ProductShowcase.ON) {
                mProductShowcase = ProductShowcase.OFF;
                mPreferences.set(PRODUCT_SHOWCASE, mProductShowcase);
            }
        }
    }

    /**
     * resolve Focus Display keep AFC
     */
    private void resolveFocusDisplayFocusMode() {
        // Calls setFocusMode, so the switch to AF_C also runs its side effects, including turning
        // peaking OFF outside pro modes.
        if (mCapturingMode.isBasicMode() && !mBasicModeFocusDisplay.getBooleanValue() && !mFocusMode.isAf()) {
            setFocusMode(FocusMode.AF_C);
        }
    }

    private void resolveShutterSpeed() {
        // A null adjustment means no supported speed, and nothing changes. A manual speed goes
        // back to AUTO in basic mode with the display hidden, or with fixed ISO on cameras lacking
        // "semi-auto", provided AUTO is supported.
        ShutterSpeed aSpeed =
            ShutterSpeed.adjustToSupportedValue(mShutterSpeed,
                mCapturingMode,
                mCameraId,
                mCaptureFps,
                getVideoMfHdr());
        if (aSpeed == null) {
            return;
        } else if (!aSpeed.isAuto()) {
            final boolean isIsoAuto = mIso == Iso.ISO_AUTO;
            List<String> supportedAeModes = PlatformCapability.getSupportedAeModes(mCameraId);
            if ((mCapturingMode.isBasicMode()
                && !mBasicModeShutterSpeedDisplay.getBooleanValue())
                || (!isIsoAuto && !supportedAeModes.contains("semi-auto"))) {
                if (ShutterSpeed.isSupportedValue(mCapturingMode, mCameraId, ShutterSpeed.AUTO, mCaptureFps,
                    getVideoMfHdr())) {
                    aSpeed = ShutterSpeed.AUTO;
                }
            }
        }
        if (aSpeed != mShutterSpeed) {
            // Applied through setShutterSpeed so persistence and the flash and ISO side effects
            // run as for a user change.
            setShutterSpeed(aSpeed);
        }
    }
}
