/*
 * Holds per-mode white balance adjustments in four maps keyed by strings, which the defaults fill
 * with WhiteBalance mode values. Custom ratio pairs and AB/GM pairs are stored as bracketed text,
 * while temperature and custom GM are stored as Float. The Gson annotations expose the maps under
 * fixed JSON names, and the Parcelable methods write and read them in one fixed order. Getters
 * parse the text back through WhiteBalance helpers and fall back to WhiteBalance defaults for
 * absent keys, and setters format arrays with Arrays.toString so the getters can read them again.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import jp.co.draratro.mc.camera.device.CameraInfo;
import jp.co.draratro.mc.camera.util.capability.PlatformCapability;

public class WbExtensionData extends ExtensionData {

    @SerializedName("CustomRatio")
    @Expose
    private HashMap<String, String> mCustomRatio;
    @SerializedName("AbGmValue")
    @Expose
    private HashMap<String, String> mAbGmValue;
    @SerializedName("Temperature")
    @Expose
    private HashMap<String, Float> mTemperature;
    @SerializedName("CustomGm")
    @Expose
    private HashMap<String, Float> mCustomGm;

    public static final Parcelable.Creator<WbExtensionData> CREATOR = new Parcelable.Creator<WbExtensionData>() {
        @Override
        public WbExtensionData createFromParcel(Parcel in) {
            return new WbExtensionData(in);
        }

        @Override
        public WbExtensionData[] newArray(int size) {
            return new WbExtensionData[size];
        }
    };

    /**
     * Keeps the given maps without copying them; getDefaultExtensionValue passes freshly built
     * maps here.
     */
    WbExtensionData(HashMap<String, String> customRatio, HashMap<String, String> abGmValue,
                    HashMap<String, Float> temperature, HashMap<String, Float> customGm) {
        mCustomRatio = customRatio;
        mAbGmValue = abGmValue;
        mTemperature = temperature;
        mCustomGm = customGm;
    }

    public WbExtensionData(WbExtensionData other) {
        // Each map is copied, so this instance and other can change independently; a null
        // temperature or custom GM map in other becomes an empty map here.
        mCustomRatio = new HashMap<>(other.mCustomRatio);
        mAbGmValue = new HashMap<>(other.mAbGmValue);
        if (other.mTemperature == null) {
            mTemperature = new HashMap<>();
        } else {
            mTemperature = new HashMap<>(other.mTemperature);
        }
        if (other.mCustomGm == null) {
            mCustomGm = new HashMap<>();
        } else {
            mCustomGm = new HashMap<>(other.mCustomGm);
        }
    }

    private WbExtensionData(Parcel in) {
        ClassLoader classLoader = HashMap.class.getClassLoader();
        // Reads in the same order writeToParcel writes; changing either order alone would load
        // each map into the wrong field. The key and value classes tell readHashMap which types to
        // expect.
        mCustomRatio = in.readHashMap(classLoader, String.class, String.class);
        mAbGmValue = in.readHashMap(classLoader, String.class, String.class);
        mTemperature = in.readHashMap(classLoader, String.class, Float.class);
        mCustomGm = in.readHashMap(classLoader, String.class, Float.class);
        // Replace missing temperature and custom GM maps with empty ones.
        if (mTemperature == null) {
            mTemperature = new HashMap<>();
        }
        if (mCustomGm == null) {
            mCustomGm = new HashMap<>();
        }
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeMap(mCustomRatio);
        p.writeMap(mAbGmValue);
        p.writeMap(mTemperature);
        p.writeMap(mCustomGm);
    }

    public int[] getCustomRatio(String key) {
        // A missing key returns the WhiteBalance.INITIAL_WB_RATIO array itself, {0, 0}; otherwise
        // text such as "[11936, 24616]" parses to x 11936 and y 24616.
        String customRatio = mCustomRatio.get(key);
        if (customRatio == null) {
            return WhiteBalance.INITIAL_WB_RATIO;
        }

        return new int[] {WhiteBalance.convertRatioValuesToX(customRatio), WhiteBalance.convertRatioValuesToY(customRatio)};
    }

    public float[] getAbGmValue(String key) {
        // A missing key gives null, which both converters turn into 0, for a result of {0, 0};
        // stored text "[0.5, -0.25]" gives AB 0.5 and GM -0.25.
        String abGmValue = mAbGmValue.get(key);
        return new float[] {WhiteBalance.convertAbGmValuesToAbValue(abGmValue), WhiteBalance.convertAbGmValuesToGmValue(abGmValue)};
    }

    public float getTemperature(String key) {
        // Creates the map on first use if it is null, so later reads and setTemperature work on a
        // real map; an absent key returns 5500.
        if (mTemperature == null) {
            mTemperature = new HashMap<>();
        }
        Float temperature = mTemperature.get(key);
        return temperature != null ? temperature : WhiteBalance.DEFAULT_TEMPERATURE;
    }

    public float getCustomGm(String key) {
        // Same lazy creation as getTemperature; an absent key returns 0.
        if (mCustomGm == null) {
            mCustomGm = new HashMap<>();
        }
        Float customGm = mCustomGm.get(key);
        return customGm != null ? customGm : WhiteBalance.DEFAULT_CUSTOM_GM;
    }

    public void setCustomRatio(String key, int[] ratio) {
        // Stores the pair as text, so {11936, 24616} becomes "[11936, 24616]", which is valid JSON
        // for the Gson parse in getCustomRatio.
        mCustomRatio.put(key, Arrays.toString(ratio));
    }

    public void setAbGmValue(String key, float[] value) {
        // Text such as "[0.5, -0.25]" is what the AB/GM converters parse back.
        mAbGmValue.put(key, Arrays.toString(value));
    }

    public void setTemperature(String key, float temperature) {
        if (mTemperature == null) {
            mTemperature = new HashMap<>();
        }
        mTemperature.put(key, temperature);
    }

    public void setCustomGm(String key, float customGm) {
        if (mCustomGm == null) {
            mCustomGm = new HashMap<>();
        }
        mCustomGm.put(key, customGm);
    }

    /**
     * Get default values.
     */
    public static WbExtensionData getDefaultExtensionValue(CameraInfo.CameraId cameraId) {
        // Each of the twelve modes gets an AB/GM entry of zeros; only CUSTOM1 to CUSTOM3 get a
        // ratio and a custom GM of 0, and those three plus the three temperature modes get 5500.
        // The custom ratio starts at INITIAL_TEMPERATURE_WB_RATIO when the camera supports AWB
        // temperature, else at {0, 0}.
        HashMap<String, String> uiAbGm = new HashMap<>();
        HashMap<String, String> uiCustomRatio = new HashMap<>();
        HashMap<String, Float> uiTemperature = new HashMap<>();
        HashMap<String, Float> uiCustomGm = new HashMap<>();
        for (WhiteBalance element : WhiteBalance.values()) {
            uiAbGm.put(element.getValue(), Arrays.toString(WhiteBalance.INITIAL_AB_GM_VALUE));
            if (WhiteBalance.isWhiteBalanceCustom(element)) {
                if (PlatformCapability.isAwbTemperatureSupported(cameraId)) {
                    uiCustomRatio.put(element.getValue(), Arrays.toString(WhiteBalance.INITIAL_TEMPERATURE_WB_RATIO));
                } else {
                    uiCustomRatio.put(element.getValue(), Arrays.toString(WhiteBalance.INITIAL_WB_RATIO));
                }
                uiCustomGm.put(element.getValue(), WhiteBalance.DEFAULT_CUSTOM_GM);
            }
            if (WhiteBalance.isWhiteBalanceCustom(element) || WhiteBalance.isWhiteBalanceTemperature(element)) {
                uiTemperature.put(element.getValue(), WhiteBalance.DEFAULT_TEMPERATURE);
            }
        }
        return new WbExtensionData(uiCustomRatio, uiAbGm, uiTemperature, uiCustomGm);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        // Objects of different classes cannot be equal.
        // Moreover, comparing against null goes through this path, since null isn't instanceof anything
        if (!(obj instanceof WbExtensionData)) {
            return false;
        }

        WbExtensionData wbExtensionData = (WbExtensionData) obj;
        // Compares the maps by content; a null map never equals an empty one, so a lazy getter
        // replacing null with an empty map can change the result.
        return Objects.equals(mCustomRatio, wbExtensionData.mCustomRatio)
                && Objects.equals(mAbGmValue, wbExtensionData.mAbGmValue)
                && Objects.equals(mTemperature, wbExtensionData.mTemperature)
                && Objects.equals(mCustomGm, wbExtensionData.mCustomGm);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mCustomRatio, mAbGmValue, mTemperature, mCustomGm);
    }
}
