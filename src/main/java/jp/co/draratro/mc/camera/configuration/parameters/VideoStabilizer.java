package jp.co.draratro.mc.camera.configuration.parameters;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * The video stabilizer: intelligent active (strongest), steady shot, or off. Stronger
 * stabilization uses more power.
 */
public enum VideoStabilizer implements UserSettingValue, UserSettingPowerLevelValue {
    INTELLIGENT_ACTIVE(-1, R.string.camera_strings_video_stabilizer_intelligent_active_txt,
            "intelligent-active", PowerLevel.LEVEL_2),
    STEADY_SHOT(-1, R.string.camera_strings_video_stabilizer_steady_shot_txt,
            "steady-shot", PowerLevel.LEVEL_1),
    OFF(-1, R.string.camera_strings_settings_off_txt, "off", PowerLevel.NO_LEVEL);

    private final int mIconId;
    private final int mTextId;
    private final String mValue;
    private final PowerLevel mPowerLevel;

    VideoStabilizer(int iconId, int textId, String value, PowerLevel powerLevel) {
        mIconId = iconId;
        mTextId = textId;
        mValue = value;
        mPowerLevel = powerLevel;
    }

    /**
     * For video except slow motion: the stabilizers the camera has, then OFF; empty otherwise.
     * Whether a stabilizer works with the current size, frame rate and HDR is checked when it is
     * chosen.
     */
    public static VideoStabilizer[] getOptions(CapturingMode mode, CameraInfo.CameraId cameraId) {
        List<VideoStabilizer> options = new ArrayList<>();
        if (mode.isVideo() && !mode.isSlowMotion()) {
            if (PlatformCapability.isIntelligentActiveSupported(cameraId, null, null, null, null)) {
                options.add(INTELLIGENT_ACTIVE);
            }
            if (PlatformCapability.isSteadyShotSupported(cameraId, null, null, null, null)) {
                options.add(STEADY_SHOT);
            }
            options.add(OFF);
        }
        return options.toArray(new VideoStabilizer[0]);
    }

    /**
     * @return true when some stabilization works with these video settings
     */
    public static boolean isVideoStabilizerSupported(CameraInfo.CameraId cameraId,
            VideoSize videoSize, CaptureFps captureFps, VideoHdr videoHdr, VideoMfHdr videoMfHdr) {
        return PlatformCapability.isSteadyShotSupported(cameraId, videoSize, captureFps, videoHdr, videoMfHdr)
                || PlatformCapability.isIntelligentActiveSupported(cameraId, videoSize, captureFps,
                videoHdr, videoMfHdr);
    }

    /**
     * The value recommended to save power during long recordings.
     */
    public static VideoStabilizer getRecommendedValue() {
        return STEADY_SHOT;
    }

    /**
     * The recommended value when it works with these video settings; otherwise intelligent active
     * when that works, or OFF.
     */
    public static VideoStabilizer getRecommendedVideoStabilizerValue(Context context,
            CapturingMode mode, CameraInfo.CameraId cameraId, VideoSize videoSize,
            CaptureFps captureFps, VideoHdr videoHdr, VideoMfHdr videoMfHdr) {
        if (!mode.isVideo() || mode.isSlowMotion()) {
            return OFF;
        }
        if (PlatformCapability.isSteadyShotSupported(cameraId, videoSize, captureFps, videoHdr, videoMfHdr)) {
            return STEADY_SHOT;
        }
        if (PlatformCapability.isIntelligentActiveSupported(cameraId, videoSize, captureFps, videoHdr,
                videoMfHdr)) {
            return INTELLIGENT_ACTIVE;
        }
        return OFF;
    }

    /**
     * @return the title of the video stabilizer setting
     */
    public static int getParameterKeyTitleText() {
        return R.string.camera_strings_stabilization_title_txt;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.VIDEO_STABILIZER;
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
    public PowerLevel getPowerLevel() {
        return mPowerLevel;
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
