/*
 * Wraps one private preference file with typed reads that fall back to the default when the stored
 * value has another type, and writes that all go through a single lazily created editor. Staged
 * values reach the file only when apply runs, directly or through a write or clear called with
 * isApply true, so callers can stage several writes and save them together.
 */
package jp.co.draratro.mc.camera.setting;

import android.content.Context;
import android.content.SharedPreferences;

import jp.co.draratro.mc.camera.util.CamLog;

/**
 * Reads and writes one private preference file. Writes are staged on the editor and go to the
 * file when the caller asks for it, or with the next write that asks for it.
 */
class SharedPreferencesAccessor {
    private final SharedPreferences mPreferences;
    /**
     * Kept after apply and reused, so later writes keep staging on the same editor.
     */
    private SharedPreferences.Editor mEditor;

    SharedPreferencesAccessor(Context context, String preferenceName) {
        mPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
    }

    String readString(String key, String defaultValue) {
        try {
            return mPreferences.getString(key, defaultValue);
        } catch (ClassCastException e) {
            CamLog.e("Invalid type for string. key : " + key);
            return defaultValue;
        }
    }

    int readInt(String key, int defaultValue) {
        try {
            return mPreferences.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            CamLog.e("Invalid type for int. key : " + key);
            return defaultValue;
        }
    }

    boolean readBoolean(String key, boolean defaultValue) {
        try {
            return mPreferences.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            CamLog.e("Invalid type for boolean. key : " + key);
            return defaultValue;
        }
    }

    void writeString(String key, String value, boolean isApply) {
        getEditor().putString(key, value);
        if (isApply) {
            apply();
        }
    }

    void writeInt(String key, int value, boolean isApply) {
        getEditor().putInt(key, value);
        if (isApply) {
            apply();
        }
    }

    void writeBoolean(String key, boolean value, boolean isApply) {
        getEditor().putBoolean(key, value);
        if (isApply) {
            apply();
        }
    }

    /**
     * With clear and puts on one editor, the clear is applied first: writeInt("a", 1, false) then
     * clearParameters(true) empties the file yet still stores a=1.
     */
    void clearParameters(boolean isApply) {
        getEditor().clear();
        if (isApply) {
            apply();
        }
    }

    void apply() {
        // Updates the in-memory preferences at once and writes the file in the background, without
        // reporting failure.
        getEditor().apply();
    }

    private SharedPreferences.Editor getEditor() {
        if (mEditor == null) {
            mEditor = mPreferences.edit();
        }
        return mEditor;
    }
}
