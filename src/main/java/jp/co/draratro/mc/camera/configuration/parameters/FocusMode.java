/*
 * Defines the focus-mode setting values. Each value carries icon and text resource ids (-1 where
 * it has none), its stored value string, and three platform focus strings: one for when the AF
 * request is on, one for when it is off, and one for video. getOptions keeps only AF_S, AF_C and
 * MF, removes some of them for certain capturing modes, and keeps a mode only when the camera's
 * reported focus list contains both its on and off strings. isSupportedValue and getDefaultValue
 * both work from that filtered list.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public enum FocusMode implements UserSettingValue {

    AF_S(R.drawable.camera_focusmode_afs,
        R.string.camera_strings_focus_mode_af_s_txt, "af-s", "continuous-picture",
        "auto", "continuous-video"),
    AF_C(R.drawable.camera_focusmode_afc,
        R.string.camera_strings_focus_mode_af_c_txt, "af-c", "continuous-picture",
        "auto", "continuous-video"),
    AF_A(-1, -1, "af-a", "continuous-picture",
        "auto", "continuous-video"),
    MF (R.drawable.camera_focusmode_mf,
        R.string.camera_strings_focus_mode_mf_txt, "af-s", "manual",
        "manual", "manual"),
    FIXED(-1, -1, "af-s", "fixed",
        "fixed", "fixed"),
    DEFAULT(-1, -1, "af-a", "continuous-picture",
        "auto", "continuous-video");

    /**
     * Platform focus strings returned by getAfModeValue and getAfModeValueForVideo; MF sets all
     * three to "manual" and FIXED to "fixed".
     */
    private String mAfModeValueOn;
    private String mAfModeValueOff;
    private String mAfModeValueForVideo;
    private final int mIconId;
    private final int mTextId;
    private String mValue;
    /**
     * getOptions can return only these three constants; AF_A, FIXED and DEFAULT are always
     * skipped, even when the camera reports their strings.
     */
    private static final List<FocusMode> APP_SUPPORT_MODES =
            Arrays.asList(FocusMode.AF_S, FocusMode.AF_C, FocusMode.MF);

    FocusMode(int iconId, int textId, String value, String afmodeValueON, String afmodeValueOFF, String afmodeValueVideo) {

        this.mIconId = iconId;
        this.mTextId = textId;
        this.mValue = value;
        this.mAfModeValueOn = afmodeValueON;
        this.mAfModeValueOff = afmodeValueOFF;
        this.mAfModeValueForVideo = afmodeValueVideo;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.FOCUS_MODE;
    }

    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    @Override
    public String getValue() {
        return mValue;
    }

    /**
     * getOptions checks both strings, so any mode it offers can be applied whether the AF request
     * is on or off.
     */
    public String getAfModeValue(boolean requestAfIsOn) {
        return requestAfIsOn ? mAfModeValueOn : mAfModeValueOff;
    }

    public String getAfModeValueForVideo() {
        return mAfModeValueForVideo;
    }

    @Override
    public String getName() {
        return getClass().getName();
    }

    /**
     * Every constant except MF counts as AF, including FIXED and DEFAULT.
     */
    public boolean isAf() {
        return this != MF;
    }

    public boolean isFocusSoundEnabled() {
        return (this == AF_S || this == AF_C);
    }

    public static FocusMode[] getOptions(CapturingMode capturingMode, CameraInfo.CameraId cameraId) {
        List<FocusMode> supportedFocusModes = new ArrayList<>();
        // Platform focus strings the camera reports; each candidate below is matched against this
        // list.
        List<String> focusModes = PlatformCapability.getCameraCapability(cameraId).FOCUS_MODE.get();
        // With no reported strings, no mode could pass the containment check, so the empty array
        // is returned at once.
        if (focusModes.isEmpty()) {
            return supportedFocusModes.toArray(new FocusMode[0]);
        }
        for (FocusMode focusMode : values()) {
            if (!APP_SUPPORT_MODES.contains(focusMode)) {
                continue;
            }

            // MF is withheld from high-resolution, bokeh and one-shot photo modes.
            if ((capturingMode.isHighResolution() || capturingMode == CapturingMode.PHOTO_BOKEH || capturingMode == CapturingMode.PHOTO_ONE_SHOT)
                    && focusMode == MF) {
                continue;
            }

            if (capturingMode.isProVideo() && focusMode == AF_S) {
                continue;
            }

            // For AF_C, both "continuous-picture" and "auto" must be listed; if the camera reports
            // only "auto", AF_C is dropped. The video string is not checked.
            if (!focusModes.contains(focusMode.getAfModeValue(true))
                    || !focusModes.contains(focusMode.getAfModeValue(false))) {
                continue;
            }

            supportedFocusModes.add(focusMode);

        }
        return supportedFocusModes.toArray(new FocusMode[0]);
    }

    public static boolean isSupportedValue(CapturingMode capturingMode, CameraInfo.CameraId cameraId, FocusMode focusMode) {
        // Rebuilds the option list on every call, so the answer follows the current mode and
        // camera capability.
        for (FocusMode value : getOptions(capturingMode, cameraId)) {
            if (focusMode == value) {
                return true;
            }
        }
        return false;
    }

    public static FocusMode getDefaultValue(CapturingMode capturingMode, CameraInfo.CameraId cameraId) {
        // A macro mode on a camera that doesn't list "manual" gets no MF option, so the result is
        // FIXED, a value getOptions never offers.
        FocusMode focusMode = capturingMode.isMacro() ? MF : AF_C;
        if (Arrays.asList(getOptions(capturingMode, cameraId)).contains(focusMode)) {
            return focusMode;
        }
        return FIXED;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
