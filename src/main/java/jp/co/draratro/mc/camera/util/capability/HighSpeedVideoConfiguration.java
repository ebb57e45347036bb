/*
 * Immutable size and frame-rate bounds for one high-speed video configuration, plus a parser that
 * builds a list of them from text. Entries are split by a caller-given delimiter, each holding
 * width/height/fpsMin/fpsMax joined by slashes.
 */
package jp.co.draratro.mc.camera.util.capability;

import java.util.ArrayList;
import java.util.List;

public class HighSpeedVideoConfiguration {
    public static final String TAG = "HighSpeedVideoConfigurationMap";
    private static final String DELIMITER_SLASH = "/";

    public final int width;
    public final int height;
    public final int fpsMin;
    public final int fpsMax;

    public HighSpeedVideoConfiguration(int width, int height, int fpsMin, int fpsMax) {
        this.width = width;
        this.height = height;
        this.fpsMin = fpsMin;
        this.fpsMax = fpsMax;
    }

    /**
     * Null inputs return null, not an empty list.
     */
    public static List<HighSpeedVideoConfiguration> parse(final String string, final String delimiter) {
        if (string == null || delimiter == null) {
            return null;
        }

        List<HighSpeedVideoConfiguration> configurations = new ArrayList<>();
        // The delimiter is a regular expression for String.split, so characters such as "." or "|"
        // need escaping.
        String[] configStrings = string.split(delimiter);
        for (String configString : configStrings) {
            String[] items = configString.split(DELIMITER_SLASH, 4);
            // Entries with fewer than four parts are skipped: "1280/720/30/120,640/480" with ","
            // yields one configuration. With limit 4, "1/2/3/4/5" leaves "4/5" last, so parseInt
            // throws NumberFormatException and aborts.
            if (items.length == 4) {
                int width = Integer.parseInt(items[0]);
                int height = Integer.parseInt(items[1]);
                int fpsMin = Integer.parseInt(items[2]);
                int fpsMax = Integer.parseInt(items[3]);
                configurations.add(new HighSpeedVideoConfiguration(width, height, fpsMin, fpsMax));
            }
        }

        return configurations;
    }

    @Override
    public String toString() {
        return String.format("(%s,%s,%s,%s)", width, height, fpsMin, fpsMax);
    }
}
