/*
 * Stores a Float Range under one SharedPreferences key as a string via SharedPrefsTranslator. A
 * missing key and a null value both yield the range from 0 to 0.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.SharedPreferences;
import android.util.Range;

public class FloatRangeCapabilityItem extends CapabilityItem<Range<Float>> {

    FloatRangeCapabilityItem(final String name, final Range<Float> value) {
        super(name, value);
    }

    FloatRangeCapabilityItem(final String name, final SharedPreferences prefs) {
        super(name, prefs);
    }

    @Override
    public Range<Float> read(final SharedPreferences prefs, final String name) {
        if (prefs.contains(name)) {
            return SharedPrefsTranslator.getFloatRange(prefs.getString(name, ""));
        } else {
            // Range requires the lower bound not to exceed the upper; 0 to 0 satisfies that and
            // gives a zero-width range instead of null.
            return new Range<>(0f, 0f);
        }
    }

    @Override
    public void write(final SharedPreferences.Editor editor) {
        Range<Float> value = get();
        if (value != null) {
            editor.putString(getName(), SharedPrefsTranslator.fromFloatRange(value));
        }
    }

    @Override
    Range<Float> getDefaultValue() {
        return new Range<>(0f, 0f);
    }
}
