/*
 * Defines the DRO/HDR capture setting, with each constant pairing an icon, a label and the
 * platform value string it maps to. getOptions offers choices only in pro modes, filtered by the
 * camera's reported HDR list and by whether computational mode is on. getDefaultValue picks from
 * the layout mode and that same list. DRO_ON_RESTRICT shares DRO_ON's value string.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public enum Hdr implements UserSettingValue {
    DRO_ON(R.drawable.camera_dro_on, R.string.camera_strings_dro_hdr_dro_txt, "on-still-dro"),
    HDR_ON(R.drawable.camera_hdr_auto, R.string.camera_strings_dro_hdr_auto_hdr_txt, "on-still-hdr"),
    AUTO(R.drawable.camera_dro_hdr_auto, R.string.camera_strings_switch_label_auto_txt, "auto"),
    DRO_HDR_OFF(R.drawable.camera_dro_hdr_off, R.string.camera_strings_settings_off_txt, "off"),
    // Reported as AUTO by getCurrent().
    DRO_ON_RESTRICT(R.drawable.camera_dro_hdr_auto, R.string.camera_strings_dro_hdr_dro_txt, "on-still-dro");

    public static final String TAG = Hdr.class.getSimpleName();

    private final int mIconId;
    private final int mTextId;
    private final String mValue;

    Hdr(int iconId, int textId, String value) {
        mIconId = iconId;
        mTextId = textId;
        mValue = value;
    }

    public static Hdr[] getOptions(CapturingMode mode,
                             CameraInfo.CameraId cameraId,
                             ComputationalMode computationalMode) {
        ArrayList<Hdr> values = new ArrayList<>();
        // Non-pro modes get an empty array, and the capability list is not read for them.
        if (mode.isPro()) {
            List<String> supported =
                    PlatformCapability.getCameraCapability(cameraId).HDR.get();
            // With computational mode on, AUTO is the only candidate. Otherwise DRO_ON and HDR_ON
            // are each checked against the list.
            if (computationalMode.getBooleanValue()) {
                if (supported.contains(Hdr.AUTO.getValue())) {
                    values.add(Hdr.AUTO);
                }
            } else {
                if (supported.contains(Hdr.DRO_ON.getValue())) {
                    values.add(Hdr.DRO_ON);
                }
                if (supported.contains(Hdr.HDR_ON.getValue())) {
                    values.add(Hdr.HDR_ON);
                }
                // DRO_HDR_OFF is added only when DRO_ON or HDR_ON made it in, so a camera listing
                // neither yields an empty array. For example, a list of [on-still-hdr] gives
                // [HDR_ON, DRO_HDR_OFF].
                if (values.size() > 0) {
                    values.add(Hdr.DRO_HDR_OFF);
                }
            }
        }
        return values.toArray(new Hdr[0]);
    }

    public static Hdr getDefaultValue(CapturingMode mode, CameraInfo.CameraId cameraId) {
        List<String> supported = PlatformCapability.getCameraCapability(cameraId).HDR.get();

        // The auto-photo check runs before the pro check and always returns, so an auto-photo
        // layout never reaches the DRO_ON return.
        if (mode.getLayoutMode().isAutoPhotoMode()) {
            if (supported.contains(Hdr.AUTO.getValue())) {
                return Hdr.AUTO;
            }
            return Hdr.DRO_HDR_OFF;
        }

        // Pro modes default to DRO_ON without consulting the supported list.
        if (mode.isPro()) {
            return Hdr.DRO_ON;
        }
        return Hdr.DRO_HDR_OFF;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.HDR;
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

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }

    @Override
    public Hdr getCurrent() {
        return this == Hdr.DRO_ON_RESTRICT ? AUTO : this;
    }

    @Override
    public String getName() {
        return this.getClass().getName();
    }
}
