/*
 * Stores a list of Floats under one SharedPreferences key as a single string produced and parsed
 * by SharedPrefsTranslator; an absent key and a null value both become an empty list.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.List;

public class FloatListCapabilityItem extends CapabilityItem<List<Float>> {

    FloatListCapabilityItem(final String name, final List<Float> value) {
        super(name, value);
    }

    FloatListCapabilityItem(final String name, final SharedPreferences prefs) {
        super(name, prefs);
    }

    @Override
    public List<Float> read(final SharedPreferences prefs, final String name) {
        if (prefs.contains(name)) {
            return SharedPrefsTranslator.getFloatList(prefs.getString(name, ""));
        } else {
            // Collections.emptyList is unmodifiable, so callers must not add to the list returned
            // for a missing key.
            return Collections.emptyList();
        }
    }

    @Override
    public void write(final SharedPreferences.Editor editor) {
        List<Float> value = get();
        if (value != null) {
            editor.putString(getName(), SharedPrefsTranslator.fromFloatList(value));
        }
    }

    @Override
    List<Float> getDefaultValue() {
        return Collections.emptyList();
    }
}
