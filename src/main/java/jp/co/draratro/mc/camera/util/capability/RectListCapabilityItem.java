/*
 * Stores a list of Rects as a single string in SharedPreferences, converted through
 * SharedPrefsTranslator.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.SharedPreferences;
import android.graphics.Rect;

import java.util.Collections;
import java.util.List;

/**
 * This class represents a Rect list capability, implementing read and write to SharedPreferences.
 */
public class RectListCapabilityItem extends CapabilityItem<List<Rect>> {
    RectListCapabilityItem(String key, List<Rect> defaultValue) {
        super(key, defaultValue);
    }

    RectListCapabilityItem(String key, SharedPreferences sharedPreferences) {
        super(key, sharedPreferences);
    }

    @Override
    public List<Rect> read(SharedPreferences sharedPreferences, String key) {
        if (sharedPreferences.contains(key)) {
            return SharedPrefsTranslator.getRectList(sharedPreferences.getString(key, ""));
        }
        // Collections.emptyList() is immutable and shared, so adding to it throws
        // UnsupportedOperationException.
        return Collections.emptyList();
    }

    @Override
    public void write(SharedPreferences.Editor editor) {
        List<Rect> list = get();
        // A null list writes nothing, so the key keeps its earlier value or stays absent.
        if (list != null) {
            editor.putString(getName(), SharedPrefsTranslator.fromRectList(list));
        }
    }

    @Override
    List<Rect> getDefaultValue() {
        return Collections.emptyList();
    }
}
