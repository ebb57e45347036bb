package jp.co.draratro.mc.camera.setting;

import java.util.List;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.device.CameraInfo;

/**
 * Interface for notification of changed setting values.
 */
public interface CameraProSettingChangedListener {

    /**
     * Notify common setting value is updated.
     * @param key The key of common setting value.
     * @param value The setting value.
     * @param <T> The type of the setting value.
     */
    <T> void onCommonSettingChanged(CommonSettings.Key<T> key, T value);

    /**
     * Notify camera setting values are updated.
     * @param mode The capturing mode.
     * @param cameraId The camera id.
     * @param keyNames The updated setting names.
     */
    void onCameraSettingChanged(CapturingMode mode, CameraInfo.CameraId cameraId, List<String> keyNames);
}
