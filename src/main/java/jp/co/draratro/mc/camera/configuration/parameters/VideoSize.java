package jp.co.draratro.mc.camera.configuration.parameters;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.Configurations;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.storage.Storage;
import jp.co.draratro.mc.camera.util.capability.CameraCapabilityList;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

/**
 * The size of recorded video. MMS is the small size another app gets when it asks for low
 * quality.
 */
public enum VideoSize implements UserSettingValue {
    FOUR_K_UHD(R.drawable.camera_video_size_4k, R.string.camera_strings_video_size_4k_txt, new Rect(0, 0, 3840, 2160)),
    FULL_HD(R.drawable.camera_video_size_full_hd, R.string.camera_strings_video_size_full_hd_txt, new Rect(0, 0, 1920, 1080)),
    HD(R.drawable.camera_video_size_hd, R.string.camera_strings_video_size_hd_txt, new Rect(0, 0, 1280, 720)),
    VGA(R.drawable.camera_video_size_vga, R.string.camera_strings_video_size_vga_txt, new Rect(0, 0, 640, 480)),
    MMS(R.drawable.camera_video_size_mms, R.string.camera_strings_video_size_mms_txt, new Rect(0, 0, 176, 144));

    private final int mIconId;
    private final int mTextId;
    private final Rect mVideoRect;

    VideoSize(int iconId, int textId, Rect videoRect) {
        mIconId = iconId;
        mTextId = textId;
        mVideoRect = videoRect;
    }

    public Rect getVideoRect() {
        return mVideoRect;
    }

    /**
     * For video only, empty otherwise. An app that asks for low quality gets MMS alone. Otherwise
     * the recommended sizes of the device in their order, each only when the camera records it.
     */
    public static VideoSize[] getOptions(CapturingMode mode, CameraInfo.CameraId cameraId,
            Configurations configurations) {
        List<VideoSize> options = new ArrayList<>();
        if (!mode.isVideo()) {
            return options.toArray(new VideoSize[0]);
        }
        if (configurations != null && configurations.isLowVideoQuality()) {
            options.add(MMS);
            return options.toArray(new VideoSize[0]);
        }
        CameraCapabilityList capability = PlatformCapability.getCameraCapability(cameraId);
        List<Rect> deviceVideoSizes = capability.VIDEO_SIZE.get();
        for (String name : capability.RESOLUTION_CAPABILITY.get().getVideoSizeOptions()) {
            VideoSize option = VideoSize.valueOf(name);
            for (Rect rect : deviceVideoSizes) {
                if (rect.width() == option.mVideoRect.width()
                        && rect.height() == option.mVideoRect.height()) {
                    options.add(option);
                    break;
                }
            }
        }
        return options.toArray(new VideoSize[0]);
    }

    /**
     * MMS for an app that asks for low quality. Otherwise HD for streaming and the device's default
     * size for the rest, when offered, else the first size offered, else FULL_HD.
     */
    public static VideoSize getDefaultValue(CapturingMode mode, CameraInfo.CameraId cameraId,
            Configurations configurations, Storage storage, Storage.StorageType storageType,
            VideoFps videoFps, CaptureFps captureFps, boolean isStreaming) {
        VideoSize[] options = getOptions(mode, cameraId, configurations);
        if (options.length == 0) {
            return FULL_HD;
        }
        VideoSize candidate = isStreaming ? HD : VideoSize.valueOf(PlatformCapability
                .getCameraCapability(cameraId).RESOLUTION_CAPABILITY.get().getDefaultVideoSize());
        for (VideoSize option : options) {
            if (option == candidate) {
                return candidate;
            }
        }
        return options[0];
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.VIDEO_SIZE;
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
