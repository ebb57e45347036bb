/*
 * Persists one Float under a SharedPreferences key, reading 0 when the key is absent and using 0
 * as the default for a null value.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.SharedPreferences;

public class FloatCapabilityItem extends CapabilityItem<Float> {

    FloatCapabilityItem(final String name, final Float value) {
        super(name, value);
    }

    FloatCapabilityItem(final String name, final SharedPreferences prefs) {
        super(name, prefs);
    }

    @Override
    public Float read(final SharedPreferences prefs, final String name) {
        if (prefs.contains(name)) {
            // contains has already confirmed the key, so the 0f fallback here does not decide the
            // result.
            return prefs.getFloat(name, 0f);
        }

        return 0.f;
    }

    @Override
    public void write(final SharedPreferences.Editor editor) {
        Float value = get();
        if (value != null) {
            editor.putFloat(getName(), value);
        }
    }

    @Override
    Float getDefaultValue() {
        return 0.f;
    }
}
