/*
 * Capture modes and the predicates that classify them. Nearly every predicate first resolves
 * getLayoutMode, which maps the memory-recall constant PHOTO_PRO_MR to the mode stored in
 * MEMORY_RECALL_DATA and leaves every other constant as is, so a recalled mode answers as the mode
 * it holds. getDefaultCameraId picks a camera from those predicates and, for some video modes,
 * from the last back-video frame rate stored per mode. convertFrom parses a stored name with a
 * fallback.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraProSetting;
import jp.co.draratro.mc.camera.setting.CommonSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.CamLog;

public enum CapturingMode implements UserSettingValue {
    PHOTO_PRO_P,
    PHOTO_PRO_S,
    PHOTO_PRO_M,
    PHOTO_PRO_MR,
    PHOTO_BASIC,
    PHOTO_BOKEH,
    PHOTO_MACRO,
    PHOTO_HI_RESOLUTION,
    PHOTO_ONE_SHOT,
    VIDEO_BASIC,
    VIDEO_SLOW_MOTION,
    VIDEO_BOKEH,
    VIDEO_MACRO,
    VIDEO_STREAMING,
    VIDEO_ONE_SHOT,
    QUICK_RECORD,
    VIDEO_PRO_P,
    VIDEO_PRO_S,
    VIDEO_PRO_M,
    UNKNOWN
    ;

    @Override
    public SettingKey.Key getSettingKey() {
        return CommonSettings.CAPTURING_MODE;
    }

    @Override
    public String getValue() {
        return toString();
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }

    @Override
    public String getName() {
        return getClass().getName();
    }

    /**
     * Branch order matters because seamless zoom is tested first. VIDEO_BASIC at a rate other than
     * 120 fps gets BACK, while at 120 fps isSeamlessZoom is false and the video branch picks
     * WIDE_PHYSICAL instead.
     */
    public CameraInfo.CameraId getDefaultCameraId() {
        CameraInfo.CameraId cameraId;
        if (isSeamlessZoom()) {
            cameraId = CameraInfo.CameraId.BACK;
        } else if (isMacro()) {
            // Macro modes are never seamless-zoom, so both PHOTO_MACRO and VIDEO_MACRO reach here
            // and use TELE_PHYSICAL.
            cameraId = CameraInfo.CameraId.TELE_PHYSICAL;
        } else if(isVideo()) {
            // Slow motion and the pro video modes use WIDE_PHYSICAL regardless of the frame rate.
            if (isSlowMotion() || isProVideo()) {
                cameraId = CameraInfo.CameraId.WIDE_PHYSICAL;
            } else {
                // 120fps recording uses the wide physical camera
                if (CameraProSetting.getInstance().get(CommonSettings.LAST_BACK_VIDEO_FPS).get(this) == VideoFps.VIDEO_FPS_120)
                    cameraId = CameraInfo.CameraId.WIDE_PHYSICAL;
                else cameraId = CameraInfo.CameraId.WIDE;
            }
        } else {
            // In case of photo, return WIDE_PHYSICAL for HiRes mode
            if (isHighResolution()){
                cameraId = CameraInfo.CameraId.WIDE_PHYSICAL;
            } else {
                // Every other photo mode, the pro photo modes and UNKNOWN included, uses WIDE.
                cameraId = CameraInfo.CameraId.WIDE;
            }
        }
        return cameraId;
    }

    public static CapturingMode getDefaultValue() {
        return PHOTO_BASIC;
    }

    /**
     * Tested on the layout mode, so PHOTO_PRO_MR qualifies only when its recalled mode is in this
     * list; no pro, macro, slow-motion or high-resolution mode qualifies.
     */
    public boolean isFrontCameraSupported() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode == PHOTO_BASIC
                || currentMode == PHOTO_BOKEH
                || currentMode == PHOTO_ONE_SHOT
                || currentMode == VIDEO_BASIC
                || currentMode == VIDEO_BOKEH
                || currentMode == VIDEO_STREAMING
                || currentMode == VIDEO_ONE_SHOT
                || currentMode == QUICK_RECORD;
    }

    public boolean isPro() {
        return isProP() || isProS() || isProM();
    }

    /**
     * Pro modes split into photo and video by isVideo, which lists the three VIDEO_PRO constants.
     */
    public boolean isProPhoto() {
        return isPro() && !isVideo();
    }

    public boolean isProVideo() {
        return isPro() && isVideo();
    }

    public boolean isProP() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode == PHOTO_PRO_P
                || currentMode == VIDEO_PRO_P;
    }

    public boolean isProS() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode == PHOTO_PRO_S ||
                currentMode == VIDEO_PRO_S;
    }

    public boolean isProM() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode == PHOTO_PRO_M ||
                currentMode == VIDEO_PRO_M;
    }

    public boolean isBasicMode() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode == PHOTO_BASIC
                || currentMode == VIDEO_BASIC;
    }

    /**
     * Covers non-pro photo modes but excludes PHOTO_ONE_SHOT, which isAutoPhotoMode adds back and
     * isBasicLayoutMode covers through isOneShot.
     */
    private boolean isSimplePhoto() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode == PHOTO_BASIC
                || currentMode == PHOTO_BOKEH
                || currentMode == PHOTO_MACRO
                || currentMode == PHOTO_HI_RESOLUTION;
    }

    /**
     * Video counterpart of isSimplePhoto; it includes QUICK_RECORD but not VIDEO_ONE_SHOT or the
     * pro video modes.
     */
    private boolean isSimpleVideo() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode == VIDEO_BASIC
                || currentMode == VIDEO_BOKEH
                || currentMode == VIDEO_SLOW_MOTION
                || currentMode == VIDEO_MACRO
                || currentMode == VIDEO_STREAMING
                || currentMode == QUICK_RECORD;
    }

    public boolean isAutoPhotoMode() {
        CapturingMode currentMode = getLayoutMode();
        return isSimplePhoto() || currentMode == PHOTO_ONE_SHOT;
    }

    public boolean isLowLightMode() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode == PHOTO_BASIC
                || currentMode == PHOTO_BOKEH
                || currentMode == PHOTO_HI_RESOLUTION;
    }

    public boolean isSceneRecognitionMode() {
        return isSimplePhoto();
    }

    /**
     * Only PHOTO_PRO_P, or PHOTO_PRO_MR recalling it, answers true; ComputationalMode uses this to
     * decide whether ON is offered.
     */
    public boolean isComputationalModeSupported() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode == PHOTO_PRO_P;
    }

    /**
     * Compares this constant itself, not the layout mode, because getLayoutMode relies on this
     * check to decide whether to resolve.
     */
    public boolean isMemoryRecall() {
        return this == PHOTO_PRO_MR;
    }

    /**
     * UNKNOWN and every PHOTO constant answer false; PHOTO_PRO_MR answers by its recalled mode.
     */
    public boolean isVideo() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode == VIDEO_BASIC
                || currentMode == VIDEO_BOKEH
                || currentMode == VIDEO_SLOW_MOTION
                || currentMode == VIDEO_MACRO
                || currentMode == VIDEO_ONE_SHOT
                || currentMode == VIDEO_STREAMING
                || currentMode == VIDEO_PRO_P
                || currentMode == VIDEO_PRO_S
                || currentMode == VIDEO_PRO_M
                || currentMode == QUICK_RECORD;
    }

    public boolean isSlowMotion() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode == VIDEO_SLOW_MOTION;
    }

    public boolean isBokeh() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode == PHOTO_BOKEH || currentMode == VIDEO_BOKEH;
    }

    public boolean isBokehPhoto() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode == PHOTO_BOKEH;
    }

    public boolean isBokehVideo() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode ==  VIDEO_BOKEH;
    }

    public boolean isQuickRecord() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode == QUICK_RECORD;
    }

    public boolean isHighResolution() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode == PHOTO_HI_RESOLUTION;
    }

    public boolean isOneShot() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode == PHOTO_ONE_SHOT
                || currentMode == VIDEO_ONE_SHOT;
    }

    public boolean isStreaming() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode == VIDEO_STREAMING;
    }

    /**
     * Of the constants other than PHOTO_PRO_MR, this is true for all but the six pro modes and
     * UNKNOWN.
     */
    public boolean isBasicLayoutMode() {
        return isSimplePhoto()
                || isSimpleVideo()
                || isOneShot();
    }

    public boolean isFallbackModeSupported(){
        CapturingMode currentMode = getLayoutMode();
        return currentMode == VIDEO_STREAMING
                || currentMode == PHOTO_BASIC
                || currentMode == VIDEO_BASIC
                || isOneShot()
                || isQuickRecord();
    }

    public boolean isMacro() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode == PHOTO_MACRO || currentMode == VIDEO_MACRO;
    }

    /**
     * For VIDEO_BASIC, VIDEO_BOKEH, VIDEO_ONE_SHOT and VIDEO_STREAMING, the answer depends on the
     * last back-video frame rate stored for this constant, and any rate except VIDEO_FPS_120
     * allows zoom. The other modes use a fixed list in which QUICK_RECORD is the only video mode.
     */
    public boolean isSeamlessZoom() {
        CapturingMode currentMode = getLayoutMode();
        boolean isSeamlessZoom;

        if (currentMode == VIDEO_BASIC || currentMode == VIDEO_BOKEH ||
                currentMode == VIDEO_ONE_SHOT  || currentMode == VIDEO_STREAMING) {
            // Cannot zoom with 120fps setting in Video mode
            isSeamlessZoom = (CameraProSetting.getInstance().get(CommonSettings.LAST_BACK_VIDEO_FPS).get(this) != VideoFps.VIDEO_FPS_120);
        } else {
            isSeamlessZoom = (currentMode == PHOTO_BASIC ||
                    currentMode == PHOTO_BOKEH || currentMode == PHOTO_ONE_SHOT ||
                    currentMode == QUICK_RECORD);
        }

        return isSeamlessZoom;
    }

    public boolean isMore() {
        CapturingMode currentMode = getLayoutMode();
        return currentMode == VIDEO_STREAMING || currentMode == VIDEO_BOKEH
                || currentMode == VIDEO_MACRO
                || currentMode == PHOTO_MACRO
                || currentMode == PHOTO_HI_RESOLUTION;
    }

    /**
     * Reads the shared setting on each call, so the result for PHOTO_PRO_MR follows whatever
     * memory recall data is current, and every predicate calling this sees that data afresh.
     */
    public CapturingMode getLayoutMode() {
        CapturingMode currentMode = this;

        if (isMemoryRecall()) {
            MemoryRecallData memoryRecallData = CameraProSetting.getInstance().get(CommonSettings.MEMORY_RECALL_DATA);
            currentMode = memoryRecallData.getLayoutMode(memoryRecallData.getMrMode());
        }

        return currentMode;
    }

    /**
     * The mode parameter is the fallback. An unknown name logs a warning and returns it unchanged,
     * so convertFrom("X", PHOTO_BASIC) gives PHOTO_BASIC, while "VIDEO_BOKEH" gives VIDEO_BOKEH.
     */
    public static CapturingMode convertFrom(String capturingModeName, CapturingMode mode) {
        try {
            mode = CapturingMode.valueOf(capturingModeName);
        } catch (IllegalArgumentException e) {
            CamLog.w("Mode[" + capturingModeName + "] is not supported.");
        }
        return mode;
    }

    @Override
    public int getIconId() {
        // -1 stands for no icon, and getTextId likewise returns -1 for no label.
        return -1;
    }

    @Override
    public int getTextId() {
        return -1;
    }
}
