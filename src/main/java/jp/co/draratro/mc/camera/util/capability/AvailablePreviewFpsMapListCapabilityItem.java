/*
 * Stores a list of AvailablePreviewFpsMap values under one SharedPreferences key as a single
 * string, with SharedPrefsTranslator converting in both directions. A missing key reads back as an
 * empty list, and get() gives the same empty list for a null value.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.SharedPreferences;

import java.util.Collections;
import java.util.List;

public class AvailablePreviewFpsMapListCapabilityItem extends CapabilityItem<List<AvailablePreviewFpsMap>> {


    AvailablePreviewFpsMapListCapabilityItem(final String name, final List<AvailablePreviewFpsMap> value) {
        super(name, value);
    }

    AvailablePreviewFpsMapListCapabilityItem(final String name, final SharedPreferences prefs) {
        super(name, prefs);
    }

    @Override
    public List<AvailablePreviewFpsMap> read(final SharedPreferences prefs, final String name) {
        // contains is checked first so that an absent key yields the unmodifiable empty list and
        // never passes the "" fallback to the translator.
        if (prefs.contains(name)) {
            return SharedPrefsTranslator.getAvailablePreviewFpsList(prefs.getString(name, ""));
        } else {
            return Collections.emptyList();
        }
    }

    @Override
    public void write(final SharedPreferences.Editor editor) {
        List<AvailablePreviewFpsMap> value = get();
        if (value != null) {
            editor.putString(getName(), SharedPrefsTranslator.fromAvailablePreviewFpsMapList(value));
        }
    }

    @Override
    List<AvailablePreviewFpsMap> getDefaultValue() {
        return Collections.emptyList();
    }
}
