/*
 * Decides whether video can be recorded as HDR and maps the two values to icons, labels and stored
 * strings. getOptions offers both values only for ordinary video modes on a camera with HDR video;
 * getDefault is fixed at SDR; getBooleanValue maps HDR_ON to true; "on" and "off" from getValue
 * are the stored forms.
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
 * The video format: HDR or SDR.
 */
public enum VideoHdr implements UserSettingBooleanValue {
    HDR_ON(R.drawable.camera_header_hdr_icn, R.string.camera_strings_video_hdr_hdr_txt, "on"),
    /**
     * HDR_OFF carries no icon id (-1); only HDR_ON has one.
     */
    HDR_OFF(-1, R.string.camera_strings_video_hdr_sdr_txt, "off");

    private final int mIconId;
    private final int mTextId;
    private final String mValue;

    VideoHdr(int iconId, int textId, String value) {
        mIconId = iconId;
        mTextId = textId;
        mValue = value;
    }

    /**
     * HDR_ON and HDR_OFF for video when the camera records HDR video, except in slow motion and
     * one-shot recording; empty otherwise.
     */
    public static VideoHdr[] getOptions(CapturingMode mode, CameraInfo.CameraId cameraId) {
        List<VideoHdr> options = new ArrayList<>();
        // Slow motion and one-shot recording are excluded before the platform is asked; photo
        // modes get an empty array.
        if (mode.isVideo() && !mode.isSlowMotion() && !mode.isOneShot()
                && PlatformCapability.isVideoHdrSupported(cameraId)) {
            options.add(HDR_ON);
            options.add(HDR_OFF);
        }
        return options.toArray(new VideoHdr[0]);
    }

    public static VideoHdr getDefault() {
        // Fixed, whatever the camera or mode.
        return HDR_OFF;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.VIDEO_HDR;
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
        // Identity check, so only HDR_ON reads as true.
        return this == HDR_ON;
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
