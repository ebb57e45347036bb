/*
 * Keeps a plain string capability under its name, reading a missing key as the empty string, the
 * same value getDefaultValue gives.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.SharedPreferences;

/**
 * String capability stored natively in SharedPreferences.
 */
public class StringCapabilityItem extends CapabilityItem<String> {

    StringCapabilityItem(final String name, final String value) {
        super(name, value);
    }

    StringCapabilityItem(final String name, final SharedPreferences prefs) {
        super(name, prefs);
    }

    @Override
    public String read(final SharedPreferences prefs, final String name) {
        return prefs.getString(name, "");
    }

    @Override
    public void write(final SharedPreferences.Editor editor) {
        String value = get();
        // A null value writes nothing, leaving whatever the editor already holds for that key.
        if (value != null) {
            editor.putString(getName(), value);
        }
    }

    @Override
    String getDefaultValue() {
        return "";
    }
}
