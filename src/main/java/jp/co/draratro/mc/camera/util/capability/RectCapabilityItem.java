/*
 * Stores a single Rect as a string in SharedPreferences, converted through SharedPrefsTranslator.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.SharedPreferences;
import android.graphics.Rect;

/**
 * This class represents a Rect capability, implementing read and write to SharedPreferences.
 */
public class RectCapabilityItem extends CapabilityItem<Rect> {
    RectCapabilityItem(String key, Rect defaultValue) {
        super(key, defaultValue);
    }

    RectCapabilityItem(String key, SharedPreferences sharedPreferences) {
        super(key, sharedPreferences);
    }

    @Override
    public Rect read(SharedPreferences sharedPreferences, String key) {
        // A missing key yields an empty Rect rather than null.
        if (sharedPreferences.contains(key)) {
            return SharedPrefsTranslator.getRect(sharedPreferences.getString(key, ""));
        }
        return new Rect();
    }

    @Override
    public void write(SharedPreferences.Editor editor) {
        Rect rect = get();
        // A null value writes nothing, so the key keeps its earlier value or stays absent.
        if (rect != null) {
            editor.putString(getName(), SharedPrefsTranslator.fromRect(rect));
        }
    }

    @Override
    Rect getDefaultValue() {
        // A new instance on each call, so one caller changing the Rect cannot affect another.
        return new Rect();
    }
}
