/*
 * Gives access to the stored message settings and a way to clear all stored settings.
 */
package jp.co.draratro.mc.camera.setting;

import jp.co.draratro.mc.camera.storage.Storage;

public interface StoredSettings {
    MessageSettings getMessageSettings();

    void clearAllSettings(Storage storage);
}
