/*
 * Stores a list of HighSpeedVideoConfiguration entries under one SharedPreferences key as a single
 * string, converted both ways by SharedPrefsTranslator. A missing key and a null value both give
 * an unmodifiable empty list.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.List;

public class HighSpeedVideoConfigurationListCapabilityItem extends CapabilityItem<List<HighSpeedVideoConfiguration>> {

    HighSpeedVideoConfigurationListCapabilityItem(final String name, final List<HighSpeedVideoConfiguration> value) {
        super(name, value);
    }

    HighSpeedVideoConfigurationListCapabilityItem(final String name, final SharedPreferences prefs) {
        super(name, prefs);
    }

    @Override
    public List<HighSpeedVideoConfiguration> read(final SharedPreferences prefs, final String name) {
        // The contains check keeps the "" fallback of getString from reaching the translator; an
        // absent key takes the else branch instead.
        if (prefs.contains(name)) {
            return SharedPrefsTranslator.getHighSpeedVideoConfigurationList(prefs.getString(name, ""));
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public void write(final SharedPreferences.Editor editor) {
        List<HighSpeedVideoConfiguration> value = get();
        if (value != null) {
            editor.putString(getName(), SharedPrefsTranslator.fromHighSpeedVideoConfigurationList(value));
        }
    }

    @Override
    List<HighSpeedVideoConfiguration> getDefaultValue() {
        return Collections.emptyList();
    }
}
