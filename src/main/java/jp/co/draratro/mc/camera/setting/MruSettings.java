package jp.co.draratro.mc.camera.setting;

import android.content.Context;

/**
 * Manage settings for most-recently-used (mru)
 * Currently, only a mode of shortcut is saved.
 */
public class MruSettings {
    private static final String KEY_MODE = "MODE_SHORTCUT_ID";
    private final SharedPreferencesAccessor mAccessor;

    MruSettings(Context context) {
        mAccessor = new SharedPreferencesAccessor(context, "mode-shortcut");
    }

    public void setMode(String mode) {
        mAccessor.writeString(KEY_MODE, mode, true);
    }

    public String getMode() {
        // Returns null when no mode has been saved, or after clear().
        return mAccessor.readString(KEY_MODE, null);
    }

    public void clear() {
        mAccessor.clearParameters(true);
    }
}
