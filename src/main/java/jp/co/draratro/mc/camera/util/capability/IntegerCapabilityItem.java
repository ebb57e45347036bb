/*
 * Persists one Integer under a SharedPreferences key; a missing key reads as 0, and get() replaces
 * a null value with 0, so write then stores 0.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.SharedPreferences;

public class IntegerCapabilityItem extends CapabilityItem<Integer> {

    IntegerCapabilityItem(final String name, final Integer value) {
        super(name, value);
    }

    IntegerCapabilityItem(final String name, final SharedPreferences prefs) {
        super(name, prefs);
    }


    @Override
    public Integer read(final SharedPreferences prefs, final String name) {
        if (prefs.contains(name)) {
            // getInt expects an int under this key, and write stores one with putInt to match.
            return prefs.getInt(name, 0);
        } else
            return 0;
    }

    @Override
    public void write(final SharedPreferences.Editor editor) {
        Integer value = get();
        if (value != null) {
            editor.putInt(getName(), value);
        }
    }

    @Override
    Integer getDefaultValue() {
        return 0;
    }
}
