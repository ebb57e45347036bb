/*
 * Each capability type has a reader named get… and a writer named from…. The Rect, integer, float
 * and float-range list readers cut the string with entries() and then parse each piece. Every list
 * writer turns each element into its entry string and joins them with the entry delimiter, so an
 * empty list is written as "". The three configuration lists are parsed by their own classes'
 * parse methods, which get only the entry delimiter. The class holds no state, and each
 * single-value reader expects exactly the field count its writer produces.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.graphics.Rect;
import android.util.Range;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Turns capability values into the strings kept in SharedPreferences and back. An entry's fields
 * are separated by "/" and list entries by ",", e.g. "0/0/4000/3000,0/0/1920/1080" for two
 * rects. The empty string stands for an empty list; a string that cannot be parsed reads as
 * empty, or as the empty Rect/range, so a damaged preference never stops the app.
 */
final class SharedPrefsTranslator {
    /**
     * Entries are split on this before fields, so no field may contain a comma. A number written
     * by String.valueOf never does.
     */
    private static final String DELIMITER_ENTRY = ",";
    private static final String DELIMITER_FIELD = "/";

    private SharedPrefsTranslator() {
    }

    /**
     * Needs exactly four fields, in the left/top/right/bottom order that fromRect writes. "1/2/3"
     * has three fields and gives Rect(0,0,0,0). "1/2/x/4" passes the count but fails to parse,
     * with the same result.
     */
    static Rect getRect(String string) {
        String[] fields = string.split(DELIMITER_FIELD);
        if (fields.length != 4) {
            return new Rect();
        }
        try {
            return new Rect(Integer.parseInt(fields[0]), Integer.parseInt(fields[1]),
                    Integer.parseInt(fields[2]), Integer.parseInt(fields[3]));
        } catch (NumberFormatException e) {
            return new Rect();
        }
    }

    static String fromRect(Rect rect) {
        return rect.left + DELIMITER_FIELD + rect.top + DELIMITER_FIELD
                + rect.right + DELIMITER_FIELD + rect.bottom;
    }

    /**
     * A bad entry keeps its place as an empty Rect and does not empty the list: "0/0/4/3,junk"
     * gives [Rect(0,0,4,3), Rect(0,0,0,0)].
     */
    static List<Rect> getRectList(String string) {
        List<Rect> list = new ArrayList<>();
        for (String entry : entries(string)) {
            list.add(getRect(entry));
        }
        return list;
    }

    static String fromRectList(List<Rect> list) {
        List<String> entries = new ArrayList<>();
        for (Rect rect : list) {
            entries.add(fromRect(rect));
        }
        return String.join(DELIMITER_ENTRY, entries);
    }

    static List<Integer> getIntegerList(String string) {
        List<Integer> list = new ArrayList<>();
        // Unlike the Rect list, one bad entry drops the whole list: "1,x,3" reads as empty, not
        // [1, 3]. The empty list returned is immutable.
        try {
            for (String entry : entries(string)) {
                list.add(Integer.parseInt(entry));
            }
        } catch (NumberFormatException e) {
            return Collections.emptyList();
        }
        return list;
    }

    static String fromIntegerList(List<Integer> list) {
        List<String> entries = new ArrayList<>();
        for (Integer value : list) {
            entries.add(String.valueOf(value));
        }
        return String.join(DELIMITER_ENTRY, entries);
    }

    /**
     * Entries come from String.valueOf on write, so forms such as "1.0E-5" parse back to the same
     * float.
     */
    static List<Float> getFloatList(String string) {
        List<Float> list = new ArrayList<>();
        try {
            for (String entry : entries(string)) {
                list.add(Float.parseFloat(entry));
            }
        } catch (NumberFormatException e) {
            return Collections.emptyList();
        }
        return list;
    }

    static String fromFloatList(List<Float> list) {
        List<String> entries = new ArrayList<>();
        for (Float value : list) {
            entries.add(String.valueOf(value));
        }
        return String.join(DELIMITER_ENTRY, entries);
    }

    /**
     * Needs exactly two fields. Any other count, such as "5" or "1/2/3", skips the parse and falls
     * through to the empty range.
     */
    static Range<Integer> getIntegerRange(String string) {
        String[] fields = string.split(DELIMITER_FIELD);
        try {
            if (fields.length == 2) {
                return new Range<>(Integer.parseInt(fields[0]), Integer.parseInt(fields[1]));
            }
        } catch (IllegalArgumentException e) {
            // A number that does not parse, or lower above upper, reads as the empty range.
        }
        // Reached for a wrong field count or a caught exception. Range(0, 0) is valid because its
        // lower bound equals its upper bound.
        return new Range<>(0, 0);
    }

    static String fromIntegerRange(Range<Integer> range) {
        return range.getLower() + DELIMITER_FIELD + range.getUpper();
    }

    static Range<Float> getFloatRange(String string) {
        String[] fields = string.split(DELIMITER_FIELD);
        try {
            if (fields.length == 2) {
                return new Range<>(Float.parseFloat(fields[0]), Float.parseFloat(fields[1]));
            }
        } catch (IllegalArgumentException e) {
            // As for integer ranges.
        }
        return new Range<>(0f, 0f);
    }

    static String fromFloatRange(Range<Float> range) {
        return range.getLower() + DELIMITER_FIELD + range.getUpper();
    }

    /**
     * Each entry is read on its own by getFloatRange, so "1.0/2.0,bad" gives [1.0..2.0, 0.0..0.0].
     */
    static List<Range<Float>> getFloatRangeList(String string) {
        List<Range<Float>> list = new ArrayList<>();
        for (String entry : entries(string)) {
            list.add(getFloatRange(entry));
        }
        return list;
    }

    static String fromFloatRangeList(List<Range<Float>> list) {
        List<String> entries = new ArrayList<>();
        for (Range<Float> range : list) {
            entries.add(fromFloatRange(range));
        }
        return String.join(DELIMITER_ENTRY, entries);
    }

    static List<HighSpeedVideoConfiguration> getHighSpeedVideoConfigurationList(String string) {
        try {
            // Only NumberFormatException is caught here. parse receives the same entry delimiter
            // that the writer below joins with.
            return HighSpeedVideoConfiguration.parse(string, DELIMITER_ENTRY);
        } catch (NumberFormatException e) {
            return Collections.emptyList();
        }
    }

    static String fromHighSpeedVideoConfigurationList(List<HighSpeedVideoConfiguration> list) {
        List<String> entries = new ArrayList<>();
        for (HighSpeedVideoConfiguration config : list) {
            // Fields are written in the order width, height, fpsMin, fpsMax, separated by the
            // field delimiter.
            entries.add(config.width + DELIMITER_FIELD + config.height + DELIMITER_FIELD
                    + config.fpsMin + DELIMITER_FIELD + config.fpsMax);
        }
        return String.join(DELIMITER_ENTRY, entries);
    }

    static List<MinimumDurationConfiguration> getMinimumDurationConfigurationList(String string) {
        try {
            return MinimumDurationConfiguration.parse(string, DELIMITER_ENTRY);
        } catch (NumberFormatException e) {
            return Collections.emptyList();
        }
    }

    static String fromMinimumDurationConfigurationList(List<MinimumDurationConfiguration> list) {
        List<String> entries = new ArrayList<>();
        for (MinimumDurationConfiguration config : list) {
            entries.add(config.getWidth() + DELIMITER_FIELD + config.getHeight()
                    + DELIMITER_FIELD + config.getMinDuration());
        }
        return String.join(DELIMITER_ENTRY, entries);
    }

    static List<AvailablePreviewFpsMap> getAvailablePreviewFpsList(String string) {
        try {
            return AvailablePreviewFpsMap.parse(string, DELIMITER_ENTRY);
        } catch (NumberFormatException e) {
            return Collections.emptyList();
        }
    }

    static String fromAvailablePreviewFpsMapList(List<AvailablePreviewFpsMap> list) {
        List<String> entries = new ArrayList<>();
        for (AvailablePreviewFpsMap map : list) {
            entries.add(map.getWidth() + DELIMITER_FIELD + map.getHeight() + DELIMITER_FIELD
                    + map.getDuration() + DELIMITER_FIELD + map.getFpsMax());
        }
        return String.join(DELIMITER_ENTRY, entries);
    }

    /**
     * Drops empty pieces, so ",,5," gives ["5"]. String.split already drops trailing empties, and
     * the isEmpty check removes leading and inner ones; null and "" both give an empty list.
     */
    private static List<String> entries(String string) {
        List<String> list = new ArrayList<>();
        if (string == null || string.isEmpty()) {
            return list;
        }
        for (String entry : string.split(DELIMITER_ENTRY)) {
            if (!entry.isEmpty()) {
                list.add(entry);
            }
        }
        return list;
    }
}
