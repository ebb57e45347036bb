/*
 * Entry points that open camera settings from a given setting key, memory recall, or the Google
 * Lens activity.
 */
package jp.co.draratro.mc.camera.view;

import jp.co.draratro.mc.camera.setting.SettingKey;

public interface ScreenLauncher {
    void launchCameraSettings(SettingKey.Key from);
    void launchMemoryRecall();
    void launchGoogleLensActivity();
}
