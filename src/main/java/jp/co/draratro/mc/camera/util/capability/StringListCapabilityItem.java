/*
 * Keeps a list of names as one comma-joined string. write joins the list and read cuts it back
 * with split, which trims each name and drops blank ones, so a name containing a comma comes back
 * as two names.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * List of mode names (e.g. "auto", "continuous-picture"), stored in SharedPreferences as one
 * comma separated string.
 */
public class StringListCapabilityItem extends CapabilityItem<List<String>> {
    private static final String DELIMITER = ",";

    StringListCapabilityItem(final String name, final List<String> value) {
        super(name, value);
    }

    StringListCapabilityItem(final String name, final SharedPreferences prefs) {
        super(name, prefs);
    }

    @Override
    public List<String> read(final SharedPreferences prefs, final String name) {
        // A missing key reads as an immutable empty list without calling split.
        if (prefs.contains(name)) {
            return split(prefs.getString(name, ""));
        }
        return Collections.emptyList();
    }

    @Override
    public void write(final SharedPreferences.Editor editor) {
        List<String> value = get();
        // Null writes nothing. An empty list writes "", which read turns back into an empty list.
        if (value != null) {
            editor.putString(getName(), String.join(DELIMITER, value));
        }
    }

    @Override
    List<String> getDefaultValue() {
        return Collections.emptyList();
    }

    /**
     * @return the names of a comma separated string, without blanks; empty for null or ""
     */
    static List<String> split(String string) {
        List<String> list = new ArrayList<>();
        if (string == null || string.isEmpty()) {
            return list;
        }
        // For example, "auto, ,continuous-picture" gives ["auto", "continuous-picture"], because
        // the blank middle entry trims to "" and is skipped.
        for (String name : Arrays.asList(string.split(DELIMITER))) {
            String trimmed = name.trim();
            if (!trimmed.isEmpty()) {
                list.add(trimmed);
            }
        }
        return list;
    }
}
