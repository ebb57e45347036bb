/*
 * Stores a list of Integers under one SharedPreferences key as a single string made and parsed by
 * SharedPrefsTranslator; a missing key and a null value both turn into an empty list.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.List;

public class IntegerListCapabilityItem extends CapabilityItem<List<Integer>> {

    IntegerListCapabilityItem(final String name, final List<Integer> value) {
        super(name, value);
    }

    IntegerListCapabilityItem(final String name, final SharedPreferences prefs) {
        super(name, prefs);
    }

    @Override
    public List<Integer> read(final SharedPreferences prefs, final String name) {
        if (prefs.contains(name)) {
            return SharedPrefsTranslator.getIntegerList(prefs.getString(name, ""));
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public void write(final SharedPreferences.Editor editor) {
        List<Integer> value = get();
        if (value != null) {
            // The whole list is rewritten as one string, which read turns back into a list through
            // getIntegerList on the next load.
            editor.putString(getName(), SharedPrefsTranslator.fromIntegerList(value));
        }
    }

    @Override
    List<Integer> getDefaultValue() {
        return Collections.emptyList();
    }
}
