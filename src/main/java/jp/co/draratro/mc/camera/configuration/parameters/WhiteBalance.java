/*
 * Defines the twelve white balance modes, each with an icon, a label resource and the string
 * returned by getValue, which WbExtensionData also uses as its map key. Static helpers filter the
 * modes by what the platform reports for a camera, classify modes as custom or temperature, list
 * selectable temperatures, and parse the bracketed AB/GM and ratio text that WbExtensionData
 * stores. Other helpers snap GM values to 0.25 steps inside the camera's range and turn
 * temperatures, AB and GM values into display text.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import android.content.Context;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import jp.co.draratro.mc.camera.R;
import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.setting.CameraSettings;
import jp.co.draratro.mc.camera.setting.SettingKey;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public enum WhiteBalance implements UserSettingValue {
    AUTO(R.drawable.camera_wb_awb, R.string.camera_strings_whitebalance_auto_txt, "auto"),
    CLOUDY_DAYLIGHT(R.drawable.camera_wb_cloudy, R.string.camera_strings_whitebalance_cloudy_txt,
            "cloudy-daylight"),
    DAYLIGHT(R.drawable.camera_wb_daylight, R.string.camera_strings_whitebalance_daylight_txt,
            "daylight"),
    FLUORESCENT(R.drawable.camera_wb_fluorescent,
            R.string.camera_strings_whitebalance_fluorescent_txt, "fluorescent"),
    INCANDESCENT(R.drawable.camera_wb_incandescent,
            R.string.camera_strings_whitebalance_incandescent_txt, "incandescent"),
    SHADE(R.drawable.camera_wb_shade, R.string.camera_strings_whitebalance_shade_txt, "shade"),
    TEMPERATURE1(R.drawable.camera_wb_temperature1,
            R.string.camera_strings_whitebalance_temperature1_txt, "temperature1"),
    TEMPERATURE2(R.drawable.camera_wb_temperature2,
            R.string.camera_strings_whitebalance_temperature2_txt, "temperature2"),
    TEMPERATURE3(R.drawable.camera_wb_temperature3,
            R.string.camera_strings_whitebalance_temperature3_txt, "temperature3"),
    CUSTOM1(R.drawable.camera_wb_cwb1, R.string.camera_strings_whitebalance_custom1_txt, "custom1"),
    CUSTOM2(R.drawable.camera_wb_cwb2, R.string.camera_strings_whitebalance_custom2_txt, "custom2"),
    CUSTOM3(R.drawable.camera_wb_cwb3, R.string.camera_strings_whitebalance_custom3_txt, "custom3");

    public static final String TAG = "WhiteBalance";
    /**
     * Custom ratio used when AWB temperature is unsupported; WbExtensionData.getCustomRatio also
     * returns this array itself for missing keys.
     */
    public static final int[] INITIAL_WB_RATIO = {0, 0};
    public static final int[] INITIAL_TEMPERATURE_WB_RATIO = {11936, 24616};
    public static final float[] INITIAL_AB_GM_VALUE = {0, 0};
    public static final float DEFAULT_TEMPERATURE = 5500.0f;
    public static final float DEFAULT_CUSTOM_GM = 0.0f;
    /**
     * GM values move in 0.25 steps in constrainCustomGmFloatValue; temperatures move in steps of
     * TEMPERATURE_INTERVAL, 100.
     */
    public static final float GM_FLOAT_ONE_STEP_VALUE = 0.25f;
    public static final float AB_FLOAT_ONE_STEP_VALUE = 0.5f;
    public static final float TEMPERATURE_INTERVAL = 100;

    // Indexes in AbGm values
    public static final int AB_VALUE_ARRAY_NUMBER = 0;
    public static final int GM_VALUE_ARRAY_NUMBER = 1;

    // Index of the X value in ratio values
    public static final int RATIO_X_VALUE_ARRAY_NUMBER = 0;
    // Index of the Y value in ratio values
    public static final int RATIO_Y_VALUE_ARRAY_NUMBER = 1;

    private final int mIconId;
    private final int mTextId;
    private final String mValue;


    WhiteBalance(int iconId, int textId, String value) {
        mIconId = iconId;
        mTextId = textId;
        mValue = value;
    }

    @Override
    public SettingKey.Key getSettingKey() {
        return CameraSettings.WHITE_BALANCE;
    }

    /**
     * Gets icon of WhiteBalance.
     */
    @Override
    public int getIconId() {
        return mIconId;
    }

    @Override
    public int getTextId() {
        return mTextId;
    }

    @Override
    public String getValue() {
        return mValue;
    }

    /**
     * Gets supported options of WhiteBalance according to CameraId and capturingMode
     *
     * @param capturingMode {@link CapturingMode}
     * @param cameraId      {@link CameraInfo.CameraId}
     */
    public static WhiteBalance[] getOptions(CapturingMode capturingMode, CameraInfo.CameraId cameraId) {
        List<WhiteBalance> listWhiteBalances = new ArrayList<>();
        // Result keeps enum declaration order, not platform order, and holds each mode at most
        // once; platform list ["shade", "auto"] yields {AUTO, SHADE}, and an empty list yields an
        // empty array.
        List<String> supportedWhiteBalances = PlatformCapability.getCameraCapability(cameraId).WHITE_BALANCE.get();
        if (!supportedWhiteBalances.isEmpty()) {
            capturingMode.getLayoutMode();

            for (WhiteBalance whiteBalance : WhiteBalance.values()) {
                for (String supportedWhiteBalance : supportedWhiteBalances) {
                    if (whiteBalance.getValue().equals(supportedWhiteBalance)) {
                        listWhiteBalances.add(whiteBalance);
                        break;
                    }
                }
            }
        }

        WhiteBalance[] optionsWhiteBalance = listWhiteBalances.toArray(new WhiteBalance[0]);
        return optionsWhiteBalance;
    }

    /**
     * Gets name of WhiteBalance
     */
    @Override
    public String getName() {
        return getClass().getName();
    }

    /**
     * Check is supported value.
     */
    public static boolean isSupportedValue(CapturingMode mode,
                                           CameraInfo.CameraId id, WhiteBalance value) {
        // Recomputes the option list on each call; enum constants can be compared by identity.
        WhiteBalance[] whiteBalanceSet = WhiteBalance.getOptions(mode, id);
        for (WhiteBalance valueSet : whiteBalanceSet) {
            if (value == valueSet) {
                return true;
            }
        }
        return false;
    }

    /**
     * Gets current value visibility.
     *
     * @return True.
     */
    @Override
    public boolean isCurrentValueVisible() {
        return true;
    }

    /**
     * Determines if it is Custom WB.
     */
    public static boolean isWhiteBalanceCustom(WhiteBalance whiteBalance) {
        if (whiteBalance == CUSTOM1 || whiteBalance == CUSTOM2 || whiteBalance == CUSTOM3) {
            return true;
        }
        return false;
    }

    /**
     * Determines if it is temperature WB.
     */
    public static boolean isWhiteBalanceTemperature(WhiteBalance whiteBalance) {
        if (whiteBalance == TEMPERATURE1 || whiteBalance == TEMPERATURE2 || whiteBalance == TEMPERATURE3) {
            return true;
        }
        return false;
    }

    /**
     * Gets supported temperature options.
     */
    public static Float[] getTemperatureOptions(CameraInfo.CameraId id) {
        List<Float> temperatureList = new ArrayList<>();
        // Lists min to max inclusive in steps of 100, so a range of 2500 to 9000 gives 66 values;
        // if min exceeds max the array is empty.
        float temperature = PlatformCapability.getMinAwbColorTemperature(id);
        float maxColorTemperature = PlatformCapability.getMaxAwbColorTemperature(id);
        for (; temperature <= maxColorTemperature; temperature += TEMPERATURE_INTERVAL) {
            temperatureList.add(temperature);
        }
        return temperatureList.toArray(new Float[temperatureList.size()]);
    }

    /**
     * Gets stored AB value.
     */
    public static float convertAbGmValuesToAbValue(String abGmValue) {
        // A null string, such as a missing map entry, reads as 0; otherwise the text is parsed as
        // a JSON float array, so "[0.5, -0.25]" gives AB 0.5.
        if (abGmValue == null) {
            return INITIAL_AB_GM_VALUE[AB_VALUE_ARRAY_NUMBER];
        } else {
            return new Gson().fromJson(abGmValue, float[].class)[AB_VALUE_ARRAY_NUMBER];
        }
    }

    /**
     * Gets stored GM value.
     */
    public static float convertAbGmValuesToGmValue(String abGmValue) {
        // Same parse as the AB converter but takes index 1, so "[0.5, -0.25]" gives -0.25.
        if (abGmValue == null) {
            return INITIAL_AB_GM_VALUE[GM_VALUE_ARRAY_NUMBER];
        } else {
            return new Gson().fromJson(abGmValue, float[].class)[GM_VALUE_ARRAY_NUMBER];
        }
    }

    /**
     * Fit value according to max & min and round the value.
     */
    public static float constrainCustomGmFloatValue(CameraInfo.CameraId id, float gmFloat) {
        // The platform GM limits are halved before use; limits of 4 and -4 give a range of -2 to
        // 2.
        float maxGmFloat = PlatformCapability.getMaxAwbColorCompensationGmFloat(id)
                / 2;
        float minGmFloat = PlatformCapability.getMinAwbColorCompensationGmFloat(id) / 2;


        // Values within half a step of either end snap to that end: with max 2, anything from
        // 1.875 upward returns 2, and with min -2 anything below -1.875 returns -2.
        if (gmFloat >= maxGmFloat - (GM_FLOAT_ONE_STEP_VALUE / 2)) {
            return maxGmFloat;
        }

        if (gmFloat < minGmFloat + (GM_FLOAT_ONE_STEP_VALUE / 2)) {
            return minGmFloat;
        }

        if (gmFloat % GM_FLOAT_ONE_STEP_VALUE == 0) {
            return gmFloat;
        }

        // Rounds to the nearest 0.25 by shifting half a step away from zero and then truncating,
        // since the int cast truncates toward zero: 0.3 becomes 0.425, 1.7 steps, 1 step, 0.25;
        // -0.3 becomes -0.4249, -1.6996 steps, -1 step, -0.25.
        float coerceGmFloat = gmFloat;
        if (gmFloat >= 0) {
            coerceGmFloat += GM_FLOAT_ONE_STEP_VALUE / 2;
        } else {
            // The extra 0.0001 keeps an exact negative halfway value short of the next step, so
            // -0.375 gives -0.25 just as 0.375 gives 0.5: ties go toward the positive side.
            coerceGmFloat = coerceGmFloat - (GM_FLOAT_ONE_STEP_VALUE / 2) + 0.0001f;
        }

        coerceGmFloat = (int) (coerceGmFloat / GM_FLOAT_ONE_STEP_VALUE)
                * GM_FLOAT_ONE_STEP_VALUE;
        return coerceGmFloat;
    }

    /**
     * get temperature text for display.
     */
    public static String getTemperatureDisplayText(Context context, CameraInfo.CameraId cameraId, float temperature) {
        return getTemperatureText(context, cameraId, temperature, R.string.camera_strings_color_temperature_kelvin_txt);
    }

    /**
     * get temperature text for description.
     */
    public static String getTemperatureDescriptionText(Context context, CameraInfo.CameraId cameraId, float temperature) {
        return getTemperatureText(context, cameraId, temperature, R.string.camera_strings_accessibility_color_temperature_kelvin_txt);
    }

    /**
     * Gets temperature text.
     */
    private static String getTemperatureText(Context context, CameraInfo.CameraId cameraId, float temperature, int resId) {
        // Without a context no resource can be read, so the result is an empty string.
        if (context == null) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        float max = PlatformCapability.getMaxAwbColorTemperature(cameraId);
        float min = PlatformCapability.getMinAwbColorTemperature(cameraId);

        // Fit the value.
        if (temperature < min - TEMPERATURE_INTERVAL / 2) {
            stringBuilder.append("<");
            temperature = min;
        } else if (temperature >= max + TEMPERATURE_INTERVAL / 2) {
            stringBuilder.append(">");
            temperature = max;
        } else {
            // Rounds to the nearest 100 with halves going up: 5549 gives 5500 and 5550 gives 5600.
            if (temperature % TEMPERATURE_INTERVAL != 0) {
                temperature = ((int) ((temperature + TEMPERATURE_INTERVAL / 2) / TEMPERATURE_INTERVAL)) * TEMPERATURE_INTERVAL;
            }
        }
        // The value is passed as an int to the format of the given string resource, after any
        // prefix.
        return stringBuilder.append(context.getString(resId, (int) temperature)).toString();
    }

    /**
     * Gets Ab text.
     */
    public static String getAbDisplayText(float abFloat) {
        StringBuilder stringBuilder;
        // Drops trailing zeros and then a trailing dot from the absolute value's text, so 2.0
        // gives "2" and 1.5 stays "1.5"; a positive value gets an A prefix and a negative one B,
        // so -1.5 gives "B1.5", and zero, including -0.0, returns "0".
        String abFloatDecimal = String.valueOf(Math.abs(abFloat)).replaceAll("0+?$", "").replaceAll("[.]$", "");
        if (abFloat > 0) {
            stringBuilder = new StringBuilder("A").append(abFloatDecimal);
        } else if (abFloat == 0) {
            return "0";
        } else {
            stringBuilder = new StringBuilder("B").append(abFloatDecimal);
        }
        return stringBuilder.toString();
    }

    /**
     * Gets Gm text.
     */
    public static String getGmDisplayText(float gmFloat) {
        StringBuilder stringBuilder;
        // Same formatting as getAbDisplayText with M for positive and G for negative, so 0.25
        // gives "M0.25" and -2.0 gives "G2".
        String gmFloatDecimal = String.valueOf(Math.abs(gmFloat)).replaceAll("0+?$", "").replaceAll("[.]$", "");
        if (gmFloat > 0) {
            stringBuilder = new StringBuilder("M").append(gmFloatDecimal);
        } else if (gmFloat == 0) {
            return "0";
        } else {
            stringBuilder = new StringBuilder("G").append(gmFloatDecimal);
        }
        return stringBuilder.toString();
    }

    /**
     * Gets the X value from ratio values.
     */
    public static int convertRatioValuesToX(String ratioValues) {
        // Parses ratio text as a JSON int array and takes index 0, so "[11936, 24616]" gives
        // 11936.
        return new Gson().fromJson(ratioValues, int[].class)[RATIO_X_VALUE_ARRAY_NUMBER];
    }

    /**
     * Gets the Y value from ratio values.
     */
    public static int convertRatioValuesToY(String ratioValues) {
        // Index 1 of the same parse, so "[11936, 24616]" gives 24616.
        return new Gson().fromJson(ratioValues, int[].class)[RATIO_Y_VALUE_ARRAY_NUMBER];
    }

    public static WhiteBalance getDefaultValue() {
        return WhiteBalance.AUTO;
    }
}
