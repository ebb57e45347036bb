/*
 * Defines the two multi-frame HDR choices for video, each holding an icon, a label, a stored
 * string value and a power level, all under the VIDEO_MF_HDR setting key. getOptions offers both
 * choices only when the platform supports multi-frame HDR for the given camera and the mode is
 * basic video, streaming video or pro video. Otherwise it offers none.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public enum VideoMfHdr implements UserSettingBooleanValue, UserSettingPowerLevelValue {

    /**
     * Only the on state carries a power level; off uses NO_LEVEL.
     */
    MF_HDR_ON(R.drawable.camera_video_mf_hdr_on, R.string.camera_strings_hdr_sdr_quality_high_txt, "on-multi-frame-hdr", PowerLevel.LEVEL_1),
    MF_HDR_OFF(R.drawable.camera_video_mf_hdr_off, R.string.camera_strings_hdr_sdr_quality_standard_txt, "off", PowerLevel.NO_LEVEL);
    private final int mIconId;
    private final int mTextId;
    private final String mValue;
    private final PowerLevel mPowerLevel;

    VideoMfHdr(int iconId, int textId, String value, PowerLevel powerLevel) {
        this.mIconId = iconId;
        this.mTextId = textId;
        this.mValue = value;
        mPowerLevel = powerLevel;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.VIDEO_MF_HDR;
    }

    @Override
    public String getName() {
        // Both constants return the same enum class name, so this cannot tell them apart.
        return this.getClass().getName();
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
    public boolean getBooleanValue() {
        // Maps the setting to a boolean: only MF_HDR_ON gives true.
        return this == MF_HDR_ON;
    }

    public static VideoMfHdr[] getOptions(CapturingMode mode, CameraInfo.CameraId cameraId) {
        List<VideoMfHdr> options = new ArrayList<>();
        // An unsupported camera yields an empty array even in pro video, so callers must handle
        // zero options.
        if (PlatformCapability.isMultiFrameHdrModeSupported(cameraId)) {
            if (CapturingMode.VIDEO_BASIC == mode.getLayoutMode()
                    || CapturingMode.VIDEO_STREAMING == mode.getLayoutMode()
                    || mode.isProVideo()) {
                options.add(MF_HDR_ON);
                options.add(MF_HDR_OFF);
            }
        }
        return options.toArray(new VideoMfHdr[0]);
    }

    public static VideoMfHdr getDefault() {
        return MF_HDR_OFF;
    }

    /**
     * Matches getDefault, so the recommendation never turns HDR on.
     */
    public static VideoMfHdr getRecommendedValue() {
        return MF_HDR_OFF;
    }

    @Override
    public PowerLevel getPowerLevel() {
        return mPowerLevel;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
