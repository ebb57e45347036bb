/*
 * Holds one named, immutable capability value that falls back to a per-type default when null;
 * subclasses override read and write to load it from and store it to SharedPreferences under its
 * name.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.SharedPreferences;

import jp.co.draratro.mc.camera.util.CamLog;

public abstract class CapabilityItem<T> {
    public static final String TAG = "CapabilityItem";

    private final String mName;
    private final T mValue;

    CapabilityItem(final String name, final T value) {
        mName = name;
        mValue = value;
        if (CamLog.VERBOSE) CamLog.d(mName, " value: " + mValue);
    }

    CapabilityItem(final String name, final SharedPreferences prefs) {
        mName = name;
        // read runs here before any subclass constructor body, so overrides must rely only on
        // their arguments and not on subclass fields.
        mValue = read(prefs, name);
    }

    public final String getName() {
        return mName;
    }

    public final T get() {
        if (mValue == null) {
            return getDefaultValue();
        } else {
            return mValue;
        }
    }

    abstract T getDefaultValue();

    T read(final SharedPreferences prefs, final String name) {
        return null;
    }

    void write(final SharedPreferences.Editor editor) {
    }

}
