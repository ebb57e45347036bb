package com.velnenor.providers.media;

/**
 * Enum for Special Type.
 *
 */
public enum SpecialType {
    /**
     * Ids start at 1 and are set per constant. Reordering the constants changes ordinal() but
     * never getSpecialTypeId().
     */
    HDR(1),
    CINEMA_PRO(2),
    VIDEO_PRO(3),
    HFR(4),
    CAMERA_HFR(5);

    private final int mSpecialTypeId;

    /**
     * Constructor of this enum.
     *
     * @param specialTypeId id of special type
     */
    SpecialType(int specialTypeId) {
        mSpecialTypeId = specialTypeId;
    }

    /**
     * Get id of special type
     *
     * @return id of special type
     */
    public int getSpecialTypeId() {
        return mSpecialTypeId;
    }
}
