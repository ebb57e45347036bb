/*
 * Stores a list of Float Ranges under one SharedPreferences key, encoded into one string and
 * decoded back by SharedPrefsTranslator; when the key is absent or the value null, an empty list
 * is used instead.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.SharedPreferences;
import android.util.Range;

import java.util.Collections;
import java.util.List;

public class FloatRangeListCapabilityItem extends CapabilityItem<List<Range<Float>>> {

    FloatRangeListCapabilityItem(final String name, final List<Range<Float>> value) {
        super(name, value);
    }

    FloatRangeListCapabilityItem(final String name, final SharedPreferences prefs) {
        super(name, prefs);
    }

    @Override
    public List<Range<Float>> read(final SharedPreferences prefs, final String name) {
        if (prefs.contains(name)) {
            return SharedPrefsTranslator.getFloatRangeList(prefs.getString(name, ""));
        } else {
            // An item built from preferences lacking this key holds this unmodifiable empty list,
            // not null, so get() returns it directly.
            return Collections.emptyList();
        }
    }

    @Override
    public void write(final SharedPreferences.Editor editor) {
        List<Range<Float>> value = get();
        if (value != null) {
            editor.putString(getName(), SharedPrefsTranslator.fromFloatRangeList(value));
        }
    }

    @Override
    List<Range<Float>> getDefaultValue() {
        return Collections.emptyList();
    }
}
