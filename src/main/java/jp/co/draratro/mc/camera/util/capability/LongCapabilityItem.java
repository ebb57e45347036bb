/*
 * Persists one Long under a SharedPreferences key, reading 0 when the key is absent and
 * substituting 0 for a null value in get().
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.SharedPreferences;

public class LongCapabilityItem extends CapabilityItem<Long> {

    LongCapabilityItem(final String name, final Long value) {
        super(name, value);
    }

    LongCapabilityItem(final String name, final SharedPreferences prefs) {
        super(name, prefs);
    }

    @Override
    public Long read(final SharedPreferences prefs, final String name) {
        if (prefs.contains(name)) {
            return prefs.getLong(name, 0L);
        }

        return 0L;
    }

    @Override
    public void write(final SharedPreferences.Editor editor) {
        Long value = get();
        if (value != null) {
            // putLong pairs with getLong in read; a value stored under this key with another type
            // would make getLong throw ClassCastException.
            editor.putLong(getName(), value);
        }
    }

    @Override
    Long getDefaultValue() {
        return 0L;
    }
}
