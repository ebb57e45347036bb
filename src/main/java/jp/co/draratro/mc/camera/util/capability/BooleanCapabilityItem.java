/*
 * Persists one Boolean under a SharedPreferences key; an absent key and the default both read as
 * false, so a stored false and a missing entry look the same to callers.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.SharedPreferences;

public class BooleanCapabilityItem extends CapabilityItem<Boolean> {

    BooleanCapabilityItem(final String name, final Boolean value) {
        super(name, value);
    }

    BooleanCapabilityItem(final String name, final SharedPreferences prefs) {
        super(name, prefs);
    }

    @Override
    public Boolean read(final SharedPreferences prefs, final String name) {
        if (prefs.contains(name)) {
            return prefs.getBoolean(name, false);
        }

        return false;
    }

    @Override
    public void write(final SharedPreferences.Editor editor) {
        // get() swaps a null held value for false, so writing such an item stores false.
        Boolean value = get();
        if (value != null) {
            editor.putBoolean(getName(), value);
        }
    }

    @Override
    Boolean getDefaultValue() {
        return false;
    }
}
