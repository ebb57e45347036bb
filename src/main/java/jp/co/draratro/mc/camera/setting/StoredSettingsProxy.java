/*
 * Implements StoredSettings by building one MessageSettingsManager from the context when
 * constructed. It hands that manager out, and clearing all settings calls its
 * clearSavedMessageSettings.
 */
package jp.co.draratro.mc.camera.setting;

import android.content.Context;

import jp.co.draratro.mc.camera.storage.Storage;

/**
 * This is a proxy class for StoredSettings.
 */
class StoredSettingsProxy implements StoredSettings {
    private MessageSettings mMessageSettingManager;

    StoredSettingsProxy(Context context, Storage storage) {
        mMessageSettingManager = new MessageSettingsManager(context);
    }

    @Override
    public MessageSettings getMessageSettings() {
        // The same instance is returned on every call.
        return mMessageSettingManager;
    }

    @Override
    public void clearAllSettings(Storage storage) {
        mMessageSettingManager.clearSavedMessageSettings();
    }
}
