package jp.co.draratro.mc.camera.configuration.parameters;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;

/**
 * The aspect ratio of pictures. The ratio is the long side over the short side, computed in
 * float, so 4:3 gives 4f / 3f, the same value a 4000x3000 size gives.
 */
public enum AspectRatio implements UserSettingValue {
    FOUR_TO_THREE(R.drawable.camera_aspect_ratio_4x3, R.string.camera_strings_aspect_ratio_4x3_txt, 4, 3),
    SIXTEEN_TO_NINE(R.drawable.camera_aspect_ratio_16x9, R.string.camera_strings_aspect_ratio_16x9_txt, 16, 9),
    THREE_TO_TWO(R.drawable.camera_aspect_ratio_3x2, R.string.camera_strings_aspect_ratio_3x2_txt, 3, 2),
    ONE_TO_ONE(R.drawable.camera_aspect_ratio_1x1, R.string.camera_strings_aspect_ratio_1x1_txt, 1, 1);

    /**
     * Picture sizes are not always exact, e.g. 4000x2666 for 3:2.
     */
    private static final float RATIO_TOLERANCE = 0.01f;

    private final int mIconId;
    private final int mTextId;
    private final float mRatio;

    AspectRatio(int iconId, int textId, int width, int height) {
        mIconId = iconId;
        mTextId = textId;
        mRatio = (float) width / (float) height;
    }

    /**
     * @return the long side over the short side
     */
    public float getRatio() {
        return mRatio;
    }

    /**
     * @return the ratio of the given size, in either orientation, or null when it matches none
     */
    public static AspectRatio getAspectRatio(int width, int height) {
        if (width <= 0 || height <= 0) {
            return null;
        }
        float ratio = (float) Math.max(width, height) / (float) Math.min(width, height);
        for (AspectRatio value : values()) {
            if (Math.abs(value.mRatio - ratio) < RATIO_TOLERANCE) {
                return value;
            }
        }
        return null;
    }

    /**
     * The ratios of the resolutions offered for the mode and camera, in declaration order. Empty
     * when no resolution is offered, e.g. in video modes.
     */
    public static AspectRatio[] getOptions(CapturingMode mode, CameraInfo.CameraId cameraId) {
        List<AspectRatio> options = new ArrayList<>();
        Resolution[] resolutions = Resolution.getOptions(mode, cameraId);
        for (AspectRatio value : values()) {
            for (Resolution resolution : resolutions) {
                if (getAspectRatio(resolution.getPictureRect().width(),
                        resolution.getPictureRect().height()) == value) {
                    options.add(value);
                    break;
                }
            }
        }
        return options.toArray(new AspectRatio[0]);
    }

    public static boolean isSupportedValue(CapturingMode mode, CameraInfo.CameraId cameraId,
            AspectRatio value) {
        for (AspectRatio option : getOptions(mode, cameraId)) {
            if (option == value) {
                return true;
            }
        }
        return false;
    }

    /**
     * The ratio of the default resolution, or 4:3 when that ratio is unknown.
     */
    public static AspectRatio getDefaultValue(CapturingMode mode, CameraInfo.CameraId cameraId) {
        Resolution resolution = Resolution.getDefaultValue(mode, cameraId);
        AspectRatio aspectRatio = getAspectRatio(resolution.getPictureRect().width(),
                resolution.getPictureRect().height());
        return aspectRatio != null ? aspectRatio : FOUR_TO_THREE;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.ASPECT_RATIO;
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
