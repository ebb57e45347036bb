/*
 * Stores an Integer Range under one SharedPreferences key as a string through
 * SharedPrefsTranslator. A missing key and a null value both yield the zero-width range from 0 to
 * 0, so get() never returns null.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.SharedPreferences;
import android.util.Range;

public class IntegerRangeCapabilityItem extends CapabilityItem<Range<Integer>> {

    IntegerRangeCapabilityItem(final String name, final Range<Integer> value) {
        super(name, value);
    }

    IntegerRangeCapabilityItem(final String name, final SharedPreferences prefs) {
        super(name, prefs);
    }

    @Override
    public Range<Integer> read(final SharedPreferences prefs, final String name) {
        if (prefs.contains(name)) {
            return SharedPrefsTranslator.getIntegerRange(prefs.getString(name, ""));
        } else {
            return new Range<>(0, 0);
        }
    }

    @Override
    public void write(final SharedPreferences.Editor editor) {
        Range<Integer> value = get();
        if (value != null) {
            // fromIntegerRange produces the text that getIntegerRange parses on the next read from
            // these preferences.
            editor.putString(getName(), SharedPrefsTranslator.fromIntegerRange(value));
        }
    }

    @Override
    Range<Integer> getDefaultValue() {
        return new Range<>(0, 0);
    }
}
