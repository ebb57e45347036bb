/*
 * Enumerates still-picture sizes, each with a label, a size label and a fixed pixel rectangle,
 * stored under CameraSettings.RESOLUTION. getOptions intersects the platform's preferred list for
 * the camera with the sizes the device reports, keeping a size only if a preview size can be found
 * for it; getDefaultValue, isSupportedValue and getValueFromAspectRatio all build on that filtered
 * list. High-resolution modes read a separate size list and option list, and video modes get no
 * options at all.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.device.PlatformDependencyResolver;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.CameraCapabilityList;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;
import jp.co.draratro.mc.camera.util.capability.ResolutionOptions;

public enum Resolution implements UserSettingValue {
    /**
     * Matching is by exact width and height, so two constants with the same label but different
     * rectangles, such as 4032x2268 and 4000x2250, are distinct entries that the device list
     * decides between.
     */
    _16_9_9MP(R.string.camera_strings_device_id_txt,
            R.string.camera_strings_aspect_ratio_16x9_9mp_txt,
            R.string.camera_strings_header_image_size_9MP_txt,
            new Rect(0, 0, 4032, 2268)),
    _16_9_9MP_MAUNAKEA(R.string.camera_strings_device_id_txt,
            R.string.camera_strings_aspect_ratio_16x9_9mp_txt,
            R.string.camera_strings_header_image_size_9MP_txt,
            new Rect(0, 0, 4000, 2250)),
    _4_3_48MP(R.string.camera_strings_device_id_txt,
            R.string.camera_strings_aspect_ratio_4x3_48mp_txt,
            R.string.camera_strings_header_image_size_48MP_txt,
            new Rect(0, 0, 8000, 6000)),
    _4_3_12MP_MILVUS(R.string.camera_strings_device_id_txt,
            R.string.camera_strings_aspect_ratio_4x3_12mp_txt,
            R.string.camera_strings_header_image_size_12MP_txt,
            new Rect(0, 0, 4032, 3024)),
    _4_3_12MP(R.string.camera_strings_device_id_txt,
            R.string.camera_strings_aspect_ratio_4x3_12mp_txt,
            R.string.camera_strings_header_image_size_12MP_txt,
            new Rect(0, 0, 4000, 3000)),
    _3_2_10MP_MAUNAKEA(R.string.camera_strings_device_id_txt,
            R.string.camera_strings_aspect_ratio_3x2_10mp_txt,
            R.string.camera_strings_header_image_size_10MP_txt,
            new Rect(0, 0, 4000, 2666)),
    _3_2_10MP(R.string.camera_strings_device_id_txt,
            R.string.camera_strings_aspect_ratio_3x2_10mp_txt,
            R.string.camera_strings_header_image_size_10MP_txt,
            new Rect(0, 0, 4032, 2688)),
    _1_1_9MP_MILVUS(R.string.camera_strings_device_id_txt,
            R.string.camera_strings_aspect_ratio_1x1_9mp_txt,
            R.string.camera_strings_header_image_size_9MP_txt,
            new Rect(0, 0, 3024, 3024)),
    _1_1_9MP(R.string.camera_strings_device_id_txt,
            R.string.camera_strings_aspect_ratio_1x1_9mp_txt,
            R.string.camera_strings_header_image_size_9MP_txt,
            new Rect(0, 0, 3000, 3000)),
    /**
     * VGA, 640x480, is the last-resort value returned by getValueFromAspectRatio when no option is
     * supported; its three resource ids are all the same string.
     */
    VGA(R.string.camera_strings_device_id_txt,
            R.string.camera_strings_device_id_txt,
            R.string.camera_strings_device_id_txt,
            new Rect(0, 0, 640, 480));

    public static final String TAG = Resolution.class.getSimpleName();
    private final int mIconId;
    private final int mTextId;
    private final int mSizeId;
    /**
     * Picture size in pixels with origin 0,0, so width() and height() equal the right and bottom
     * values.
     */
    private final Rect mPictureRect;

    Resolution(int iconId, int textId, int sizeId, Rect pictureRect) {
        mIconId = iconId;
        mTextId = textId;
        mSizeId = sizeId;
        mPictureRect = pictureRect;
    }

    public SettingKey.Key getSettingKey() {
        return CameraSettings.RESOLUTION;
    }

    public int getIconId() {
        return mIconId;
    }

    public int getTextId() {
        return mTextId;
    }

    public String getValue() {
        return toString();
    }

    /**
     * The result follows the order of the expected-options list, not the device list; an option is
     * kept once, at the first device size matching it exactly in both dimensions, and only if a
     * preview size exists for its rectangle. Video modes, or a device that reports no sizes, give
     * an empty array.
     */
    public static Resolution[] getOptions(CapturingMode capturingMode, CameraInfo.CameraId cameraId) {
        boolean isHighResolution = capturingMode.isHighResolution();
        List<Resolution> list = new ArrayList<>();
        if (!capturingMode.isVideo()) {
            CameraCapabilityList capability =
                    PlatformCapability.getCameraCapability(cameraId);

            List<Rect> devicePictureList = isHighResolution
                    ? capability.HIGH_RESOLUTION_SUPPORTED_PICTURE_SIZE.get()
                    : capability.PICTURE_SIZE.get();

            if (!devicePictureList.isEmpty()) {
                // A null array from the capability means no restriction, and getExpectedOptions
                // then falls back to every constant.
                String[] resolutionControl = isHighResolution
                        ? capability.RESOLUTION_CAPABILITY.get().getHighResolutionOptions()
                        : capability.RESOLUTION_CAPABILITY.get().getResolutionOptions();

                Resolution[] options = getExpectedOptions(resolutionControl);
                for (Resolution option : options) {
                    for (Rect rect : devicePictureList) {
                        if (option.mPictureRect.width() == rect.width()
                                && option.mPictureRect.height() == rect.height()
                                && isExistSameAspectPreviewSize(cameraId, option.getPictureRect())) {
                            list.add(option);
                            // Stopping at the first match ensures the same option is never added
                            // twice.
                            break;
                        }
                    }
                }
            }
        }
        return list.toArray(new Resolution[0]);
    }

    /**
     * Turns the configured names into constants in their given order; each name must exactly match
     * a constant, since valueOf throws IllegalArgumentException otherwise. A null array yields all
     * constants in declaration order.
     */
    private static Resolution[] getExpectedOptions(String[] resolutionControl) {
        List<Resolution> list = new ArrayList<>();
        if (resolutionControl != null) {
            for (String option : resolutionControl) {
                list.add(Resolution.valueOf(Resolution.class, option));
            }
            return list.toArray(new Resolution[0]);
        }

        return Resolution.values();
    }

    /**
     * Takes the first high-resolution name, or the configured default name, as the candidate and
     * keeps it if getOptions offers it. Otherwise its picture's AspectRatio is handed to
     * getValueFromAspectRatio, so an unavailable candidate is replaced by the widest offered size
     * with a matching AspectRatio, else by the first option, else by VGA. The high-resolution name
     * array must hold at least one entry.
     */
    public static Resolution getDefaultValue(
            CapturingMode capturingMode, CameraInfo.CameraId cameraId) {
        ResolutionOptions resolutionOptions =
                PlatformCapability.getCameraCapability(cameraId).RESOLUTION_CAPABILITY.get();
        Resolution candidate = capturingMode.isHighResolution()
                ? Resolution.valueOf(resolutionOptions.getHighResolutionOptions()[0])
                : Resolution.valueOf(resolutionOptions.getDefaultResolution());
        for (Resolution option : getOptions(capturingMode, cameraId)) {
            if (option == candidate) {
                return candidate;
            }
        }
        AspectRatio aspectRatio = AspectRatio.getAspectRatio(
                candidate.getPictureRect().width(), candidate.getPictureRect().height());
        return getValueFromAspectRatio(capturingMode, cameraId, aspectRatio);
    }

    public String getName() {
        return getClass().getName();
    }

    public int getSizeId() {
        return mSizeId;
    }

    public Rect getPictureRect() {
        return mPictureRect;
    }

    /**
     * Compares by identity of the AspectRatio values returned for each rectangle, keeping input
     * order.
     */
    private static List<Resolution> findResolutionWithSameAspect(
            Resolution[] resolutionList, AspectRatio targetAspectRatio) {
        List<Resolution> list = new ArrayList<>();
        for (Resolution option : resolutionList) {
            AspectRatio aspectRatio =
                    AspectRatio.getAspectRatio(option.getPictureRect().width(),
                            option.getPictureRect().height());
            if (aspectRatio == targetAspectRatio) {
                list.add(option);
            }
        }
        return list;
    }

    /**
     * True only if the value is among the current options, so it is false for every value in video
     * modes.
     */
    public static boolean isSupportedValue(
            CapturingMode capturingMode, CameraInfo.CameraId cameraId, Resolution resolution) {
        Resolution[] resolutionOptions = getOptions(capturingMode, cameraId);
        for (Resolution option : resolutionOptions) {
            if (resolution == option) {
                return true;
            }
        }
        return false;
    }

    /**
     * Choice order: VGA when nothing is supported; otherwise the only or widest option whose
     * AspectRatio equals the query; otherwise the first supported option.
     */
    public static Resolution getValueFromAspectRatio(
            CapturingMode capturingMode, CameraInfo.CameraId cameraId, AspectRatio aspectRatio) {
        Resolution[] resolutionOptions = getOptions(capturingMode, cameraId);

        // Verify queried value range
        if (resolutionOptions.length > 0) {
            List<Resolution> resolutionWithSameAspect =
                    findResolutionWithSameAspect(resolutionOptions, aspectRatio);
            // If there are resolutions which has the same aspect as queried resolution,
            // choose the largest one.
            if (resolutionWithSameAspect.size() > 0) {
                if (resolutionWithSameAspect.size() == 1) {
                    return resolutionWithSameAspect.get(0);
                } else {
                    Collections.sort(resolutionWithSameAspect, new Comparator<Resolution>() {
                        @Override
                        public int compare(Resolution res1, Resolution res2) {
                            // The negated width difference sorts widest first: with widths 8000
                            // and 4000 the compare returns -4000, placing the 8000-wide size at
                            // index 0. Only width is compared.
                            return 0 - (res1.getPictureRect().width() - res2.getPictureRect().width());
                        }
                    });
                    return resolutionWithSameAspect.get(0);
                }
            } else {
                // Otherwise choose the first supported option.
                return resolutionOptions[0];
            }
        }

        // If no supported items exist, return smallest resolution.
        return Resolution.VGA;
    }

    /**
     * True when PlatformDependencyResolver finds any preview size for this picture rectangle, that
     * is, when it returns non-null.
     */
    private static boolean isExistSameAspectPreviewSize(CameraInfo.CameraId cameraId, Rect pictureRect) {
        return PlatformDependencyResolver.getOptimalPreviewSize(cameraId, pictureRect, false, null, false) != null;
    }

    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }
}
