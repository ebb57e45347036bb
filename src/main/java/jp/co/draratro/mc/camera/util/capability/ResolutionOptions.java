/*
 * Works out which picture sizes, high-resolution sizes and video sizes to offer, and which
 * defaults to use, for one device model. The constructor maps the model string, and for some
 * models the board type, to resource arrays. It falls back to a size derived from the camera's
 * supported rectangles when the model is unknown or when no recommended entry matches a supported
 * rectangle. All results are fixed once construction ends, and the array getters hand out copies.
 */
package jp.co.draratro.mc.camera.util.capability;

import android.content.Context;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.configuration.parameters.AspectRatio;
import jp.co.draratro.mc.camera.configuration.parameters.Resolution;

/**
 * This is a ux resolution options class.
 * Call this class getter to get resolution level according to the layout with the recommendation value
 * rather than to decide judgement by camera2 API directly.
 */

public class ResolutionOptions {

    public static final String TAG = "ResolutionOptions";

    private final String[] mResolutionOptions;
    private final String[] mHighResolutionOptions;
    private final String[] mVideoSizeOptions;
    private final String mDefaultResolution;
    private final String mDefaultVideoSize;

    /**
     * Leaves every option array empty, with no model lookup and no resource access.
     */
    public ResolutionOptions() {
        mResolutionOptions = new String[0];
        mHighResolutionOptions = new String[0];
        mVideoSizeOptions = new String[0];
        mDefaultResolution = "";
        mDefaultVideoSize = "";
    }

    /**
     * pictureRects and highResolutionRects are the sizes the camera reports. Both lists are read
     * in full whenever the fallback path runs, so they must not be null there.
     */
    public ResolutionOptions(Context context, String model, List<Rect> pictureRects,
                             List<Rect> highResolutionRects) {
        int resolutionArrayId = 0;
        int highResolutionArrayId = 0;
        int defaultResolutionValueId = 0;
        // Set only by the default branch. It sends unknown models straight to the size-derived
        // options and skips resource arrays entirely.
        boolean isExecutePass1 = false;

        switch (model) {
            case "SMC12BX4":
            case "SMC12BX5":
            case "SEM52BC0":
            case "SEM12BC9":
            case "SMC12BX6":
            case "LGI12BC1":
                defaultResolutionValueId = R.string.independent_default_resolution_maunakea;
                resolutionArrayId = R.array.ux_recommended_resolution_array_maunakea;
                highResolutionArrayId = R.array.ux_recommended_high_resolution_array_maunakea;
                break;
            case "LGI12BC0":
                // This model picks no high-resolution array on either board, so
                // highResolutionArrayId stays zero and the high-resolution options end up empty.
                if (PlatformCapability.isNagaraBoard()) {
                    defaultResolutionValueId = R.string.independent_default_resolution_eiger;
                    resolutionArrayId = R.array.ux_recommended_resolution_array_eiger;
                } else {
                    defaultResolutionValueId = R.string.independent_default_resolution_maunakea;
                    resolutionArrayId = R.array.ux_recommended_resolution_array_maunakea;
                }
                break;
            case "SMC12BX2":
            case "SMC12BX3":
            case "SEM12BC4":
            case "SEM12BC5":
            case "SEM12BC6":
            case "SEM12BC7":
            case "SEM12BC8":
                defaultResolutionValueId = R.string.independent_default_resolution_eiger;
                resolutionArrayId = R.array.ux_recommended_resolution_array_eiger;
                break;

            case "SUN12BS0":
            case "SUN12BS1":
                if (PlatformCapability.isNagaraBoard()) {
                    resolutionArrayId = R.array.ux_recommended_resolution_array_crocus;
                    defaultResolutionValueId = R.string.independent_default_resolution_crocus;
                } else {
                    resolutionArrayId = R.array.ux_recommended_resolution_array_crocus_yodo;
                    defaultResolutionValueId = R.string.independent_default_resolution_crocus_yodo;
                }
                break;

            default:
                // Unknown model: derive options from the supported sizes
                isExecutePass1 = true;
                break;
        }

        if (isExecutePass1) {
            mResolutionOptions = getMaxResolutions(pictureRects);
            mHighResolutionOptions = getMaxResolutions(highResolutionRects);
            // getMaxResolutions always returns at least one element, with VGA as the last resort,
            // so index zero is always present.
            mDefaultResolution = getMaxResolutions(pictureRects)[0];
        } else {
            // The resource list is kept only if at least one of its names matches a supported
            // rectangle. Otherwise the options and the default both come from the hardware sizes.
            if (isNoneResolutionSupported(context.getResources().getStringArray(resolutionArrayId), pictureRects)) {
                mResolutionOptions = getMaxResolutions(pictureRects);
                mDefaultResolution = getMaxResolutions(pictureRects)[0];
            } else {
                mResolutionOptions = context.getResources().getStringArray(resolutionArrayId);
                mDefaultResolution = context.getResources().getString(defaultResolutionValueId);
            }
            // A zero id means the model switch chose no high-resolution array.
            if (0 != highResolutionArrayId) {
                if (isNoneResolutionSupported(context.getResources().getStringArray(highResolutionArrayId),
                        highResolutionRects)) {
                    mHighResolutionOptions = getMaxResolutions(highResolutionRects);
                } else {
                    mHighResolutionOptions = context.getResources().getStringArray(highResolutionArrayId);
                }
            } else {
                mHighResolutionOptions = new String[0];
            }
        }

        // Video choices come from one shared resource pair whatever the model.
        mVideoSizeOptions = context.getResources().getStringArray(R.array.ux_recommended_video_size_array);
        mDefaultVideoSize = context.getResources().getString(R.string.ux_recommended_default_video_size);
    }

    public String[] getResolutionOptions() {
        // Returns a copy so callers cannot alter the stored options.
        return mResolutionOptions.clone();
    }

    public String[] getHighResolutionOptions() {
        return mHighResolutionOptions.clone();
    }

    public String[] getVideoSizeOptions() {
        return mVideoSizeOptions.clone();
    }

    public String getDefaultResolution() {
        return mDefaultResolution;
    }

    public String getDefaultVideoSize() {
        return mDefaultVideoSize;
    }

    /**
     * Get the largest resolution of the first available aspect ratio (4:3, 16:9, 3:2, 1:1)
     *
     * @return array holding that resolution value, or VGA if none is found
     */
    private String[] getMaxResolutions(List<Rect> rects) {
        // The result holds at most one entry: the biggest matching size of the highest-priority
        // aspect ratio found.
        ArrayList<String> resolutions = new ArrayList<>();

        Resolution maxFourToThree = null;
        Resolution maxSixteenToNine = null;
        Resolution maxOne = null;
        Resolution maxThreeToTwo = null;

        for (Rect rect : rects) {
            Resolution resolution;
            // Sizes whose ratio AspectRatio does not recognise give null and are ignored.
            AspectRatio ratio = AspectRatio.getAspectRatio(rect.width(), rect.height());
            if (ratio == null) {
                continue;
            }
            switch (ratio) {
                case ONE_TO_ONE:
                    // Only rectangles that exactly match a Resolution constant can win. A
                    // supported size with no enum entry is dropped even if it is the largest.
                    resolution = findResolution(rect);

                    // Square sizes are compared by width alone, which orders them the same way
                    // area would.
                    if (resolution != null && (maxOne == null || rect.width() > maxOne.getPictureRect().width())) {
                        maxOne = resolution;
                    }
                    break;
                case THREE_TO_TWO:
                    resolution = findResolution(rect);

                    // The strict greater-than keeps the first of two equal-area sizes.
                    if (resolution != null && (maxThreeToTwo == null || rect.width() * rect.height() >
                            maxThreeToTwo.getPictureRect().width() * maxThreeToTwo.getPictureRect().height())) {
                        maxThreeToTwo = resolution;
                    }
                    break;
                case FOUR_TO_THREE:
                    resolution = findResolution(rect);

                    if (resolution != null && (maxFourToThree == null || rect.width() * rect.height() >
                            maxFourToThree.getPictureRect().width() * maxFourToThree.getPictureRect().height())) {
                        maxFourToThree = resolution;
                    }
                    break;
                case SIXTEEN_TO_NINE:
                    resolution = findResolution(rect);

                    if (resolution != null && (maxSixteenToNine == null || rect.width() * rect.height() >
                            maxSixteenToNine.getPictureRect().width() * maxSixteenToNine.getPictureRect().height())) {
                        maxSixteenToNine = resolution;
                    }
                    break;
                default:
                    break;
            }
        }

        // Priority is 4:3, then 16:9, then 3:2, then 1:1. With 4000x3000 and 4000x2250 both
        // matched, only the 4:3 entry is returned, even though the two are equally wide.
        if (maxFourToThree != null) {
            resolutions.add(maxFourToThree.getValue());
        } else if (maxSixteenToNine != null) {
            resolutions.add(maxSixteenToNine.getValue());
        } else if (maxThreeToTwo != null) {
            resolutions.add(maxThreeToTwo.getValue());
        } else if (maxOne != null) {
            resolutions.add(maxOne.getValue());
        }

        // Reached when the list is empty or no rectangle matched both a known ratio and a
        // Resolution constant.
        if (resolutions.isEmpty()) {
            resolutions.add(Resolution.VGA.getValue());
        }

        return resolutions.toArray(new String[0]);
    }

    private Resolution findResolution(Rect rect) {
        // Returns the first enum constant, in declaration order, whose picture rectangle has the
        // same width and height. It gives null when none matches.
        for (Resolution resolution : Resolution.values()) {
            if (resolution.getPictureRect().width() == rect.width()
                    && resolution.getPictureRect().height() == rect.height()) {
                return resolution;
            }
        }

        return null;
    }

    /**
     * Check that none of the resolution values in the given array is included in the supported rects.
     */
    private boolean isNoneResolutionSupported(String[] resolutionArrayString, List<Rect> rects) {
        // A null array counts as having no supported entry and yields true.
        if (resolutionArrayString != null) {
            for (String uxString : resolutionArrayString) {
                Resolution resolution;
                try {
                    // Enum.valueOf throws IllegalArgumentException for a name that is not a
                    // constant, so unknown strings in the resource array are skipped rather than
                    // failing.
                    resolution = Resolution.valueOf(Resolution.class, uxString);
                } catch (IllegalArgumentException e) {
                    continue;
                }
                // List.contains relies on Rect.equals, which compares all four edges. A match
                // therefore needs the same position as well as the same size.
                if (rects.contains(resolution.getPictureRect())) {
                    return false;
                }
            }
        }
        return true;
    }
}
