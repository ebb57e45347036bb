/*
 * Builds the StoredSettings implementation, which is a StoredSettingsProxy made from the given
 * context and storage.
 */
package jp.co.draratro.mc.camera.setting;

import android.content.Context;

import jp.co.draratro.mc.camera.storage.Storage;

public class SettingsFactory {
    public static StoredSettings create(Context context, Storage storage) {
        return new StoredSettingsProxy(context, storage);
    }
}
