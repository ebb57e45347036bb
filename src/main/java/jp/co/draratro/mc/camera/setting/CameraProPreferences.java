/*
 * Reads and writes typed setting values in one Android SharedPreferences file, chosen by a name
 * built with the static name helpers. get() and set() branch on the key's declared type: enums are
 * stored by constant name, boxed Integer, String, Long, Boolean and Float use the native
 * SharedPreferences types, the extension data types are stored as serialized strings, and Size as
 * its string form. All writes and removals go through a single editor that is created lazily and
 * shared. With auto-apply on, each write is applied at once; otherwise changes stay pending until
 * apply() or commit() is called.
 */
package jp.co.draratro.mc.camera.setting;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Size;

import java.util.Map;

import jp.co.draratro.mc.camera.configuration.parameters.CapturingMode;
import jp.co.draratro.mc.camera.configuration.parameters.DispCustomExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.ExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.FunctionCustomExtensionData;
import jp.co.draratro.mc.camera.configuration.parameters.LastBackVideoFps;
import jp.co.draratro.mc.camera.configuration.parameters.MemoryRecallData;
import jp.co.draratro.mc.camera.configuration.parameters.MrMode;
import jp.co.draratro.mc.camera.configuration.parameters.WbExtensionData;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.util.CamLog;

/**
 * A utility class handling read/write to preferences.
 * Utilization: Define a key in {@link SettingKey} class, after that access a preference from
 * {@link CameraSettings} and {@link CommonSettings}.
 */
class CameraProPreferences {
    /**
     * One shared file name for common settings, separate from the per-mode, per-camera files.
     */
    private static final String PREFERENCE_NAME_COMMON = "common_preferences";
    private static final String PREFERENCE_NAME_SEPARATOR = "_";
    private static final String PREFERENCE_NAME_ORIGIN = "ORIGIN";
    /**
     * Appended to "<mode>_<cameraId>", so a camera settings file is named "<mode name>_<camera id
     * name>_camera_preferences".
     */
    private static final String PREFERENCE_NAME_CAMERA_SETTING_SUFFIX = "_camera_preferences";
    private final SharedPreferences mPreferences;
    /**
     * When true, each put or remove is followed by apply(), so callers never need to flush
     * themselves.
     */
    private final boolean mIsAutoApply;
    /**
     * Created on the first write and reused after that, so puts and removes from set(), remove()
     * and the private setters all collect in this one editor.
     */
    private SharedPreferences.Editor mEditor;

    /*package*/
    CameraProPreferences(Context context, String preferenceName, boolean isAutoApply) {
        // MODE_PRIVATE limits the file to this application; files with the same name share the
        // same stored data.
        mPreferences = context.getSharedPreferences(preferenceName, Context.MODE_PRIVATE);
        mIsAutoApply = isAutoApply;
    }

    /**
     * Get a preference name for common settings.
     * @return preference name for common settings.
     */
    /*package*/
    static String getCommonPreferencesName() {
        return PREFERENCE_NAME_COMMON;
    }

    /**
     * Get a preference name for camera settings.
     * @param mode the capturing mode.
     * @param cameraId the camera id.
     * @return preference name for camera settings.
     */
    /*package*/
    static String getCameraSettingPreferencesName(CapturingMode mode, CameraInfo.CameraId cameraId) {
        // Built from enum names, so renaming a CapturingMode or CameraId constant points to a new,
        // empty file and leaves the old data unread.
        return mode.name() + PREFERENCE_NAME_SEPARATOR + cameraId.name() + PREFERENCE_NAME_CAMERA_SETTING_SUFFIX;
    }

    /**
     * Get a preference name for mr mode origin setting.
     * @param mode the mr mode.
     * @return preference name for mr mode origin settings.
     */
    /*package*/
    static String getMrOriginSettingPreferencesName(MrMode mode) {
        // The suffix already begins with "_", so the result is "<mr mode
        // name>_ORIGIN__camera_preferences".
        return mode.name() + PREFERENCE_NAME_SEPARATOR + PREFERENCE_NAME_ORIGIN + PREFERENCE_NAME_SEPARATOR
                + PREFERENCE_NAME_CAMERA_SETTING_SUFFIX;
    }

    /**
     * Get a setting value for the specified key.
     * @param key The key.
     * @param defaultValue The value which is returned when failed to get from preferences
     * is returned.
     * @param <T> The type of the value.
     * @return The setting value.
     */
    /*package*/
    <T> T get(SettingKey.Key key, T defaultValue) {
        // Returns null rather than defaultValue here, so callers get null even when they passed a
        // default.
        if (mPreferences == null) {
            return null;
        }

        // An absent key returns the caller's default unchanged, without any type conversion. Past
        // this point the key exists, so the defaults handed to the typed getters matter only when
        // the stored value has a different type and ClassCastException is caught.
        if (!mPreferences.contains(key.getName())) {
            return defaultValue;
        }

        // Enum values are stored as the constant's name() by set() and read back by name.
        if (key.getType().isEnum()) {
            String valueName;
            if (defaultValue != null) {
                valueName = getString(mPreferences, key.getName(), defaultValue.toString());
            } else {
                // With a null default the fallback is "", which no constant matches, so a type
                // clash ends in the IllegalArgumentException branch and the method returns null.
                valueName = getString(mPreferences, key.getName(), "");
            }
            try {
                // An unknown name, such as a constant that was renamed or removed, throws
                // IllegalArgumentException. It is logged, and defaultValue is returned.
                return (T) Enum.valueOf((Class<Enum>) key.getType(), valueName);
            } catch (ClassCastException exception) {
                CamLog.e("Failed to get value from preferences. key=" + key);
            } catch (IllegalArgumentException exception) {
                CamLog.e("Value from preference does not exist in Enum. key = " + key + " value name = " + valueName);
            }
            return defaultValue;
        }

        // Types are matched by exact class name, and the checks run in order; the first match
        // returns.
        if (key.getType().getName().equals(Integer.class.getName())) {
            if (defaultValue == null) {
                // getInt takes a primitive int, so a null default is replaced by 0; unboxing null
                // would throw NullPointerException.
                return (T) Integer.valueOf(getInt(mPreferences, key.getName(), 0));
            }
            return (T) Integer.valueOf(getInt(mPreferences, key.getName(), (Integer) defaultValue));
        }

        if (key.getType().getName().equals(String.class.getName())) {
            // A null default is allowed for String, and the result may be null.
            return (T) getString(mPreferences, key.getName(), (String) defaultValue);
        }

        if (key.getType().getName().equals(Long.class.getName())) {
            if (defaultValue == null) {
                return (T) Long.valueOf(getLong(mPreferences, key.getName(), 0L));
            }
            return (T) Long.valueOf(getLong(mPreferences, key.getName(), (Long) defaultValue));
        }

        if (key.getType().getName().equals(Boolean.class.getName())) {
            if (defaultValue == null) {
                return (T) Boolean.valueOf(getBoolean(mPreferences, key.getName(), false));
            }
            return (T) Boolean.valueOf(getBoolean(mPreferences, key.getName(), (Boolean) defaultValue));
        }

        if (key.getType().getName().equals(Float.class.getName())) {
            if (defaultValue == null) {
                // The Float default is unboxed into SharedPreferences.getFloat, so a null default
                // is replaced by 0.0f.
                return (T) getFloat(mPreferences, key.getName(), 0.0f);
            }
            return (T) getFloat(mPreferences, key.getName(), (Float) defaultValue);
        }

        if (key.getType().getName().equals(WbExtensionData.class.getName())) {
            // serialize() is called on defaultValue before the read, so this key type needs a
            // non-null default or the call throws NullPointerException; the same holds for the
            // four branches below.
            String serializedString = getString(mPreferences, key.getName(), ((WbExtensionData) defaultValue).serialize());
            return (T) ExtensionData.deserialize(serializedString, WbExtensionData.class);
        }

        if (key.getType().getName().equals(FunctionCustomExtensionData.class.getName())) {
            String serializedString = getString(mPreferences, key.getName(), ((FunctionCustomExtensionData) defaultValue).serialize());
            return (T) ExtensionData.deserialize(serializedString, FunctionCustomExtensionData.class);
        }

        if (key.getType().getName().equals(DispCustomExtensionData.class.getName())) {
            String serializedString = getString(mPreferences, key.getName(), ((DispCustomExtensionData) defaultValue).serialize());
            return (T) ExtensionData.deserialize(serializedString, DispCustomExtensionData.class);
        }

        if (key.getType().getName().equals(MemoryRecallData.class.getName())) {
            String serializedString = getString(mPreferences, key.getName(), ((MemoryRecallData) defaultValue).serialize());
            return (T) ExtensionData.deserialize(serializedString, MemoryRecallData.class);
        }

        if (key.getType().getName().equals(LastBackVideoFps.class.getName())) {
            String serializedString = getString(mPreferences, key.getName(), ((LastBackVideoFps) defaultValue).serialize());
            return (T) ExtensionData.deserialize(serializedString, LastBackVideoFps.class);
        }

        if (key.getType().getName().equals(Size.class.getName())) {
            // Stored by set() as width "x" height, which Size.parseSize reads back.
            String sizeString = getString(mPreferences, key.getName(), null);
            // If no string is read, the caller's default is returned instead of parsing.
            return sizeString != null ? (T) Size.parseSize(sizeString) : defaultValue;
        }

        // Any type not listed above ends here.
        throw new IllegalArgumentException("Type of Key is not supported. " + key);
    }

    /**
     * Set a setting value to the specified key.
     * @param key The key.
     * @param value The setting value.
     * @param <T> The key type.
     */
    /*package*/
    <T> void set(SettingKey.Key<T> key, T value) {
        // With no preferences object, a write is dropped silently, with no error.
        if (mPreferences == null) {
            return;
        }

        if (key.getType().isEnum()) {
            // Stores name(), which get() turns back with Enum.valueOf; a null value throws
            // NullPointerException.
            setString(mPreferences, key.getName(), ((Enum) value).name());
            return;
        }

        if (key.getType().getName().equals(Integer.class.getName())) {
            // The setter takes a primitive, so a null Integer throws NullPointerException when
            // unboxed; the Long, Boolean and Float branches behave the same way.
            setInt(mPreferences, key.getName(), (Integer) value);
            return;
        }

        if (key.getType().getName().equals(String.class.getName())) {
            setString(mPreferences, key.getName(), (String) value);
            return;
        }

        if (key.getType().getName().equals(Long.class.getName())) {
            setLong(mPreferences, key.getName(), (Long) value);
            return;
        }

        if (key.getType().getName().equals(Boolean.class.getName())) {
            setBoolean(mPreferences, key.getName(), (Boolean) value);
            return;
        }

        if (key.getType().getName().equals(Float.class.getName())) {
            setFloat(mPreferences, key.getName(), (Float) value);
            return;
        }

        if (key.getType().getName().equals(WbExtensionData.class.getName())) {
            // Stored as the serialize() string, which get() hands to ExtensionData.deserialize for
            // the matching class.
            setString(mPreferences, key.getName(), ((WbExtensionData) value).serialize());
            return;
        }

        if (key.getType().getName().equals(FunctionCustomExtensionData.class.getName())) {
            setString(mPreferences, key.getName(), ((FunctionCustomExtensionData) value).serialize());
            return;
        }

        if (key.getType().getName().equals(DispCustomExtensionData.class.getName())) {
            setString(mPreferences, key.getName(), ((DispCustomExtensionData) value).serialize());
            return;
        }

        if (key.getType().getName().equals(MemoryRecallData.class.getName())) {
            setString(mPreferences, key.getName(), ((MemoryRecallData) value).serialize());
            return;
        }

        if (key.getType().getName().equals(LastBackVideoFps.class.getName())) {
            setString(mPreferences, key.getName(), ((LastBackVideoFps) value).serialize());
            return;
        }

        if (key.getType().getName().equals(Size.class.getName())) {
            // Size.toString gives width "x" height, for example 1920x1080, the form Size.parseSize
            // reads in get().
            setString(mPreferences, key.getName(), ((Size) value).toString());
            return;
        }

        // Only the types listed above can be stored; any other key type fails here, as it does in
        // get().
        throw new IllegalArgumentException("Type of Key is not supported. " + key);
    }

    /*package*/
    void apply() {
        // SharedPreferences.Editor.apply writes asynchronously and returns nothing, and the same
        // editor is kept for later writes.
        getEditor(mPreferences).apply();
    }

    /*package*/
    boolean commit() {
        // Editor.commit writes synchronously and returns whether the write succeeded; use it when
        // the caller must know the result.
        return getEditor(mPreferences).commit();
    }

    /**
     * Remove a setting.
     * @param key The key.
     */
    /*package*/
    void remove(SettingKey.Key key) {
        // Removal is queued in the shared editor, so without auto-apply it only takes effect after
        // apply() or commit().
        getEditor(mPreferences).remove(key.getName());
        if (mIsAutoApply) {
            apply();
        }
    }

    /*package*/
    Map<String, ?> getAll() {
        // Returns the raw stored values keyed by name, with no conversion; enums appear as name
        // strings and extension data as serialized strings.
        return mPreferences.getAll();
    }

    /**
     * SharedPreferences throws ClassCastException when the key holds another type; here that is
     * logged and defaultValue is returned instead.
     */
    private String getString(SharedPreferences preferences, String key, String defaultValue) {
        try {
            return preferences.getString(key, defaultValue);
        } catch (ClassCastException e) {
            CamLog.e("Invalid type for string. key : " + key);
            return defaultValue;
        }
    }

    private void setString(SharedPreferences preferences, String key, String value) {
        // Auto-apply goes through apply(), the same editor that the other setters apply directly.
        getEditor(preferences).putString(key, value);
        if (mIsAutoApply) {
            apply();
        }
    }

    /**
     * Same fallback rule as getString: a type clash returns defaultValue.
     */
    private int getInt(SharedPreferences preferences, String key, int defaultValue) {
        try {
            return preferences.getInt(key, defaultValue);
        } catch (ClassCastException e) {
            CamLog.e("Invalid type for int. key : " + key);
            return defaultValue;
        }
    }

    private void setInt(SharedPreferences preferences, String key, int value) {
        getEditor(preferences).putInt(key, value);
        if (mIsAutoApply) {
            // The editor returned here is the same one that received the put, so this applies that
            // change along with any other pending ones.
            getEditor(preferences).apply();
        }
    }

    private long getLong(SharedPreferences preferences, String key, long defaultValue) {
        try {
            return preferences.getLong(key, defaultValue);
        } catch (ClassCastException e) {
            CamLog.e("Invalid type for long. key : " + key);
            return defaultValue;
        }
    }

    private void setLong(SharedPreferences preferences, String key, long value) {
        getEditor(preferences).putLong(key, value);
        if (mIsAutoApply) {
            getEditor(preferences).apply();
        }
    }

    private boolean getBoolean(SharedPreferences preferences, String key, boolean defaultValue) {
        try {
            return preferences.getBoolean(key, defaultValue);
        } catch (ClassCastException e) {
            CamLog.e("Invalid type for boolean. key : " + key);
            return defaultValue;
        }
    }

    private void setBoolean(SharedPreferences preferences, String key, boolean value) {
        getEditor(preferences).putBoolean(key, value);
        if (mIsAutoApply) {
            getEditor(preferences).apply();
        }
    }

    /**
     * Returns a boxed Float; the Float default is unboxed when passed to
     * SharedPreferences.getFloat.
     */
    private Float getFloat(SharedPreferences preferences, String key, Float defaultValue) {
        try {
            return preferences.getFloat(key, defaultValue);
        } catch (ClassCastException e) {
            CamLog.e("Invalid type for boolean. key : " + key);
            return defaultValue;
        }
    }

    private void setFloat(SharedPreferences preferences, String key, Float value) {
        // The Float value is unboxed by putFloat, so null throws NullPointerException.
        getEditor(preferences).putFloat(key, value);
        if (mIsAutoApply) {
            getEditor(preferences).apply();
        }
    }

    private SharedPreferences.Editor getEditor(SharedPreferences preferences) {
        // Lazy creation means no editor exists until the first write; the preferences argument is
        // used only on that first call.
        if (mEditor == null) {
            mEditor = preferences.edit();
        }
        return mEditor;
    }
}
