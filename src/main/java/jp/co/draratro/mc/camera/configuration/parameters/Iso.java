/*
 * Lists ISO_AUTO plus 34 manual sensitivities in ascending order and picks among them. getOptions
 * filters the manual values by the camera's range in pro modes, adjustToSupportedValue moves a
 * chosen value onto the nearest offered one, and getIsoFromIsoValue turns a raw sensitivity into
 * the nearest manual constant. Both nearest-value searches keep the first of two equally near
 * values, which in an ascending array is the lower one.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * The ISO sensitivity: ISO_AUTO, or a manual value in third steps from ISO 6 to ISO 12800.
 */
public enum Iso implements UserSettingValue {
    /**
     * ISO_AUTO's 0 is never compared as a sensitivity; each search skips it by identity.
     */
    ISO_AUTO(R.string.camera_strings_settings_auto_txt, 0),
    ISO_6(R.string.camera_strings_iso_6_txt, 6),
    ISO_8(R.string.camera_strings_iso_8_txt, 8),
    ISO_10(R.string.camera_strings_iso_10_txt, 10),
    ISO_12(R.string.camera_strings_iso_12_txt, 12),
    ISO_16(R.string.camera_strings_iso_16_txt, 16),
    ISO_20(R.string.camera_strings_iso_20_txt, 20),
    ISO_25(R.string.camera_strings_iso_25_txt, 25),
    ISO_32(R.string.camera_strings_iso_32_txt, 32),
    ISO_40(R.string.camera_strings_iso_40_txt, 40),
    ISO_50(R.string.camera_strings_iso_50_txt, 50),
    ISO_64(R.string.camera_strings_iso_64_txt, 64),
    ISO_80(R.string.camera_strings_iso_80_txt, 80),
    ISO_100(R.string.camera_strings_iso_100_txt, 100),
    ISO_125(R.string.camera_strings_iso_125_txt, 125),
    ISO_160(R.string.camera_strings_iso_160_txt, 160),
    ISO_200(R.string.camera_strings_iso_200_txt, 200),
    ISO_250(R.string.camera_strings_iso_250_txt, 250),
    ISO_320(R.string.camera_strings_iso_320_txt, 320),
    ISO_400(R.string.camera_strings_iso_400_txt, 400),
    ISO_500(R.string.camera_strings_iso_500_txt, 500),
    ISO_640(R.string.camera_strings_iso_640_txt, 640),
    ISO_800(R.string.camera_strings_iso_800_txt, 800),
    ISO_1000(R.string.camera_strings_iso_1000_txt, 1000),
    ISO_1250(R.string.camera_strings_iso_1250_txt, 1250),
    ISO_1600(R.string.camera_strings_iso_1600_txt, 1600),
    ISO_2000(R.string.camera_strings_iso_2000_txt, 2000),
    ISO_2500(R.string.camera_strings_iso_2500_txt, 2500),
    ISO_3200(R.string.camera_strings_iso_3200_txt, 3200),
    ISO_4000(R.string.camera_strings_iso_4000_txt, 4000),
    ISO_5000(R.string.camera_strings_iso_5000_txt, 5000),
    ISO_6400(R.string.camera_strings_iso_6400_txt, 6400),
    ISO_8000(R.string.camera_strings_iso_8000_txt, 8000),
    ISO_10000(R.string.camera_strings_iso_10000_txt, 10000),
    ISO_12800(R.string.camera_strings_iso_12800_txt, 12800);

    private final int mTextId;
    private final int mIsoValue;

    Iso(int textId, int isoValue) {
        mTextId = textId;
        mIsoValue = isoValue;
    }

    /**
     * ISO_AUTO first, then, in pro modes, the manual values inside the camera's sensitivity range
     * from the lowest to the highest.
     */
    public static Iso[] getOptions(CapturingMode mode, CameraInfo.CameraId cameraId,
            Resolution resolution, HybridZoom hybridZoom, VideoHdr videoHdr,
            ColorToneProfile colorToneProfile) {
        List<Iso> options = new ArrayList<>();
        // ISO_AUTO is added first in every mode, so the array is never empty.
        options.add(ISO_AUTO);
        if (mode.isPro()) {
            int minIso = PlatformCapability.getMinIso(cameraId);
            // The bounds are inclusive: with 50 and 3200, ISO_50 through ISO_3200 pass, so the
            // result holds ISO_AUTO and 19 manual values. Outside pro modes only ISO_AUTO is
            // returned.
            int maxIso = PlatformCapability.getMaxIso(cameraId);
            for (Iso iso : values()) {
                if (iso != ISO_AUTO && minIso <= iso.mIsoValue && iso.mIsoValue <= maxIso) {
                    options.add(iso);
                }
            }
        }
        return options.toArray(new Iso[0]);
    }

    public static Iso getDefaultValue() {
        return ISO_AUTO;
    }

    /**
     * @return value when it is among the options; otherwise the option closest to it, ISO_AUTO
     * for ISO_AUTO, or ISO_AUTO when there are no options
     */
    public static Iso adjustToSupportedValue(Iso value, Iso[] options) {
        Iso closest = null;
        for (Iso option : options) {
            if (option == value) {
                return value;
            }
            // ISO_AUTO has no distance to a manual value, so the option is skipped when either
            // side is ISO_AUTO; a value of ISO_AUTO that is missing from the options ends with
            // closest null and falls through to ISO_AUTO.
            if (value == ISO_AUTO || option == ISO_AUTO) {
                continue;
            }
            // Strict less-than keeps the first of two equally near options: for ISO_8 with options
            // ISO_6 and ISO_10, both 2 away, ISO_6 wins; for ISO_1000 with options up to ISO_800,
            // ISO_800 is returned.
            if (closest == null || Math.abs(option.mIsoValue - value.mIsoValue)
                    < Math.abs(closest.mIsoValue - value.mIsoValue)) {
                closest = option;
            }
        }
        if (closest != null) {
            return closest;
        }
        return ISO_AUTO;
    }

    /**
     * @param isoValue a sensitivity, e.g. from a capture result
     * @return the manual value closest to it, or ISO_AUTO when it is not positive
     */
    public static Iso getIsoFromIsoValue(int isoValue) {
        if (isoValue <= 0) {
            return ISO_AUTO;
        }
        Iso closest = null;
        for (Iso iso : values()) {
            if (iso == ISO_AUTO) {
                continue;
            }
            // For example, 110 gives ISO_100 (10 away) over ISO_125 (15 away), 7 gives ISO_6 over
            // ISO_8 on the tie, and anything above 12800 gives ISO_12800.
            if (closest == null || Math.abs(iso.mIsoValue - isoValue) < Math.abs(closest.mIsoValue - isoValue)) {
                closest = iso;
            }
        }
        // Never null here, since manual constants exist and the first one met is always taken.
        return closest;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.ISO;
    }

    @Override
    public int getIconId() {
        // Returns -1 in place of a drawable id; no constant has an icon.
        return -1;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    /** @return the sensitivity the camera is set to, 0 for ISO_AUTO */
    public int getIsoValue() {
        return mIsoValue;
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
        return this.getClass().getName();
    }
}
