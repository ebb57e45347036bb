/*
 * Maps camera status values (battery percentage, save destination, photo format, colour tone
 * profile and video codec flag) to drawable or string resource ids for the status bar. Every
 * method is static and stateless, so callers can use them from anywhere. Battery lookups first
 * turn the raw level into a BatteryLevel bucket, then pick the icon for that bucket. Storage and
 * photo format lookups return -1 when the value matches none of their cases, so callers should
 * check for that before using the id.
 */
package jp.co.draratro.mc.camera.view.widget;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.ColorToneProfile;
import jp.co.draratro.mc.camera.configuration.parameters.DestinationToSave;
import jp.co.draratro.mc.camera.configuration.parameters.PhotoFormat;

/**
 * Resource of system status bar
 */
public class SystemStatusBarResource {

    /**
     * The private constructor blocks instantiation, because the class holds only static lookups.
     */
    private SystemStatusBarResource() {

    }

    /**
     * Uses the same buckets as getBatteryIconResIdForExtDisplay, so both displays switch icons at
     * the same levels. For example, a level of 55 gives the level 3 header icon.
     */
    public static int getBatteryIconResId(int batteryLevel) {
        BatteryLevel level = convertBatteryLevel(batteryLevel);
        switch (level) {
            case EMPTY:
                return R.drawable.camera_header_battery_level_0_icn;
            case LOW:
                return R.drawable.camera_header_battery_level_1_icn;
            case MIDDLE:
                return R.drawable.camera_header_battery_level_2_icn;
            case HIGH:
                return R.drawable.camera_header_battery_level_3_icn;
            case FULL:
                return R.drawable.camera_header_battery_level_4_icn;
            default:
                break;
        }
        return -1;
    }

    public static int getBatteryIconResIdForExtDisplay(int batteryLevel) {
        BatteryLevel level = convertBatteryLevel(batteryLevel);
        switch (level) {
            case EMPTY:
                return R.drawable.external_display_battery_level_0_icn;
            case LOW:
                return R.drawable.external_display_battery_level_1_icn;
            case MIDDLE:
                return R.drawable.external_display_battery_level_2_icn;
            case HIGH:
                return R.drawable.external_display_battery_level_3_icn;
            case FULL:
                return R.drawable.external_display_battery_level_4_icn;
            default:
                break;
        }
        return -1;
    }

    /**
     * Thresholds are checked from highest to lowest with a strict greater-than, so each threshold
     * belongs to the bucket below it. For example, 80 gives HIGH, 81 gives FULL, 10 gives EMPTY,
     * and a negative level also gives EMPTY.
     */
    private static BatteryLevel convertBatteryLevel(int batteryLevel) {
        if (batteryLevel > BatteryLevel.FULL.threshold) {
            return BatteryLevel.FULL;
        }
        if (batteryLevel > BatteryLevel.HIGH.threshold) {
            return BatteryLevel.HIGH;
        }
        if (batteryLevel > BatteryLevel.MIDDLE.threshold) {
            return BatteryLevel.MIDDLE;
        }
        if (batteryLevel > BatteryLevel.LOW.threshold) {
            return BatteryLevel.LOW;
        }
        return BatteryLevel.EMPTY;
    }

    /**
     * SDCARD and MEMORY_CARD share the card icon, and INTERNAL_MASS_STORAGE and EMMC share the
     * internal icon. Any other destination gives -1, and a null argument makes the enum switch
     * throw NullPointerException.
     */
    public static int getStorageIconResId(DestinationToSave storage) {
        switch (storage) {
            case SDCARD:
            case MEMORY_CARD:
                return R.drawable.camera_header_sdcard_icn;
            case INTERNAL_MASS_STORAGE:
            case EMMC:
                return R.drawable.camera_header_internal_storage_icn;
            default:
                break;
        }
        return -1;
    }

    /**
     * Groups the destinations the same way as getStorageIconResId, so the icon and its text always
     * describe the same kind of storage.
     */
    public static int getStorageDescriptionId(DestinationToSave storage) {
        int descriptionResId = -1;
        switch (storage) {
            case SDCARD:
            case MEMORY_CARD:
                descriptionResId = R.string.camera_strings_save_destination_sdcard_txt;
                break;
            case INTERNAL_MASS_STORAGE:
            case EMMC:
                descriptionResId = R.string.camera_strings_save_destination_internal_txt;
                break;
            default:
                break;
        }
        return descriptionResId;
    }

    public static int getPhotoFormatIconResId(PhotoFormat photoFormat) {
        switch (photoFormat) {
            case JPEG:
                return R.drawable.camera_header_file_format_jpeg_icn;
            case RAW:
                return R.drawable.camera_header_file_format_raw_icn;
            case RAW_JPEG:
                return R.drawable.camera_header_file_format_raw_plus_jpeg_icn;
            default:
                break;
        }
        return -1;
    }

    public static int getPhotoFormatDescriptionId(PhotoFormat photoFormat) {
        switch (photoFormat) {
            case JPEG:
                return R.string.camera_strings_file_format_jpeg_txt;
            case RAW:
                return R.string.camera_strings_file_format_raw_txt;
            case RAW_JPEG:
                return R.string.camera_strings_file_format_raw_and_jpeg_txt;
            default:
                break;
        }
        return -1;
    }

    /**
     * Only S_CINETONE uses the profile's full text id; every other profile uses its short text id.
     * A null profile fails at the getShortTextId call.
     */
    public static int getCreativeLookTextId(ColorToneProfile colorToneProfile) {
        if (colorToneProfile == ColorToneProfile.S_CINETONE) {
            return colorToneProfile.getTextId();
        }
        return colorToneProfile.getShortTextId();
    }

    public static int getVideoFormatTextId(boolean isH265) {
        if (isH265) {
            return R.string.camera_strings_status_bar_video_format_h265_txt;
        }

        return R.string.camera_strings_status_bar_video_format_h264_txt;
    }

    /**
     * Each threshold is the exclusive lower bound of its bucket, as convertBatteryLevel reads it.
     * EMPTY's threshold of 0 is never compared, because EMPTY is the fallback.
     */
    private enum BatteryLevel {
        EMPTY(0),
        LOW(10),
        MIDDLE(30),
        HIGH(50),
        FULL(80);

        private final int threshold;

        BatteryLevel(int threshold) {
            this.threshold = threshold;
        }
    }
}
