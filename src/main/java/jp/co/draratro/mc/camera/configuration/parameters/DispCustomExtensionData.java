/*
 * Holds per-element on/off flags for the custom display mode as a map from DispCustom constant
 * names to Booleans. Gson serializes the map under the "DispCustom" key, and the object also
 * travels as a Parcelable. Callers get an instance from getDefaultExtensionValue or a copy, toggle
 * elements with set, and read them back through isChecked or getCheckedDispCustomList. The parcel
 * constructor reads back the single map that writeToParcel writes.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * extension data for {@link DisplayMode#CUSTOM}
 */
public class DispCustomExtensionData extends ExtensionData {

    @Expose
    @SerializedName("DispCustom")
    private HashMap<String, Boolean> mDispCustom;

    /**
     * Keeps the caller's map itself rather than a copy, so later changes to that map show up here.
     */
    DispCustomExtensionData(@NonNull HashMap<String, Boolean> dispCustom) {
        mDispCustom = dispCustom;
    }

    public DispCustomExtensionData(@NonNull DispCustomExtensionData dispCustomExtensionData) {
        // Copies the entries so that calling set on the new object leaves the source object's
        // flags unchanged.
        mDispCustom = new HashMap<>(dispCustomExtensionData.mDispCustom);
    }

    private DispCustomExtensionData(@NonNull Parcel in) {
        mDispCustom = in.readHashMap(HashMap.class.getClassLoader(), String.class, Boolean.class);
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        parcel.writeMap(mDispCustom);
    }

    public boolean isChecked(@NonNull DispCustom dispCustom) {
        // A missing key and a null value both count as unchecked.
        Boolean checked = mDispCustom.get(dispCustom.name());
        return checked != null && checked;
    }

    /**
     * set the flag
     *
     * @param dispCustom display element
     * @param checked    flag
     */
    public void set(@NonNull DispCustom dispCustom, @NonNull Boolean checked) {
        mDispCustom.put(dispCustom.name(), checked);
    }

    /**
     * get checked {@link DispCustom} elements
     *
     * @return list including all elements that have been checked.
     */
    @NonNull
    public List<DispCustom> getCheckedDispCustomList() {
        List<DispCustom> dispCustomList = new ArrayList<>();
        // The list follows HashMap iteration order, not enum order, and valueOf throws for any key
        // that is not a DispCustom constant name.
        for (Map.Entry<String, Boolean> entry : mDispCustom.entrySet()) {
            if (entry.getValue() != null && entry.getValue()) {
                dispCustomList.add(DispCustom.valueOf(entry.getKey()));
            }
        }
        return dispCustomList;
    }

    @NonNull
    public static DispCustomExtensionData getDefaultExtensionValue(@NonNull CapturingMode mode) {
        HashMap<String, Boolean> dispCustom = new HashMap<>();
        for (DispCustom element : DispCustom.values()) {
            // For example, in a mode that is not pro video AUDIO starts false and every other
            // element starts true, while in pro video every element starts true.
            if (element == DispCustom.AUDIO && !mode.isProVideo()) {
                dispCustom.put(element.name(), false);
            } else {
                dispCustom.put(element.name(), true);
            }
        }
        return new DispCustomExtensionData(dispCustom);
    }

    public static final Parcelable.Creator<DispCustomExtensionData> CREATOR = new Parcelable.Creator<DispCustomExtensionData>() {
        public DispCustomExtensionData createFromParcel(Parcel in) {
            return new DispCustomExtensionData(in);
        }

        public DispCustomExtensionData[] newArray(int size) {
            return new DispCustomExtensionData[size];
        }
    };
}
