/*
 * Carries an ordered list of Fn button assignments, stored as constant names and exposed to Gson
 * under "FunctionCustomList". The public constructor turns FunctionCustom values into names with
 * getValue, and getFunctionCustomList turns them back with valueOf. The Parcel constructor and
 * writeToParcel pass the same string list in both directions. getDefaultValue builds a
 * twelve-entry list for pro photo or pro video, and an empty list for any other mode.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** The extension data to indicate FunctionCustomList settings. */
public class FunctionCustomExtensionData extends ExtensionData {
    /**
     * Names are stored instead of enum values, so Gson and Parcel both handle a plain string list;
     * entries keep the order they were given in.
     */
    @SerializedName("FunctionCustomList")
    @Expose
    private List<String> mFunctionCustomList;

    /**
     * Creator required by Parcelable; it rebuilds instances through the private Parcel
     * constructor.
     */
    public static final Parcelable.Creator<FunctionCustomExtensionData> CREATOR = new Parcelable.Creator<FunctionCustomExtensionData>() {
        @Override
        public FunctionCustomExtensionData createFromParcel(Parcel in) {
            return new FunctionCustomExtensionData(in);
        }

        @Override
        public FunctionCustomExtensionData[] newArray(int size) {
            return new FunctionCustomExtensionData[size];
        }
    };

    /**
     * Reads the single string list that writeToParcel writes. A new list is allocated first
     * because readStringList fills an existing list.
     */
    private FunctionCustomExtensionData(Parcel in) {
        mFunctionCustomList = new ArrayList<>();
        in.readStringList(mFunctionCustomList);
    }

    /**
     * Each entry is stored as getValue, the constant's name, so getFunctionCustomList can turn it
     * back with valueOf.
     */
    public FunctionCustomExtensionData(List<FunctionCustom> functionCustomList) {
        mFunctionCustomList = new ArrayList<>();
        for (FunctionCustom item : functionCustomList) {
            mFunctionCustomList.add(item.getValue());
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeStringList(mFunctionCustomList);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FunctionCustomExtensionData)) {
            return false;
        }
        FunctionCustomExtensionData other = (FunctionCustomExtensionData) obj;
        // List equality depends on order: [FLASH, WB] and [WB, FLASH] are not equal.
        return Objects.equals(mFunctionCustomList, other.mFunctionCustomList);
    }

    @Override
    public int hashCode() {
        return Objects.hash(mFunctionCustomList);
    }

    /**
     * Returns a new list on each call. valueOf throws IllegalArgumentException for a stored name
     * that matches no constant.
     */
    public List<FunctionCustom> getFunctionCustomList() {
        List<FunctionCustom> list = new ArrayList<>();
        for (String item : mFunctionCustomList) {
            list.add(FunctionCustom.valueOf(item));
        }
        return list;
    }

    public static FunctionCustomExtensionData getDefaultValue(CapturingMode capturingMode) {
        List<FunctionCustom> list = new ArrayList<>();
        // The two layouts share FOCUS_MODE, FACE_DETECTION, COLOR_TONE_PROFILE, WB and PEAKING,
        // but in different positions. A mode that is neither pro photo nor pro video gets an empty
        // list, not null.
        if (capturingMode.isProPhoto()) {
            list.add(FunctionCustom.DRIVE_MODE);
            list.add(FunctionCustom.FOCUS_MODE);
            list.add(FunctionCustom.FOCUS_AREA);
            list.add(FunctionCustom.COMPUTATIONAL_MODE);
            list.add(FunctionCustom.HDR);
            list.add(FunctionCustom.METERING);
            list.add(FunctionCustom.FACE_DETECTION);
            list.add(FunctionCustom.COLOR_TONE_PROFILE);
            list.add(FunctionCustom.FLASH);
            list.add(FunctionCustom.WB);
            list.add(FunctionCustom.PHOTO_FORMAT);
            list.add(FunctionCustom.PEAKING);
        } else if (capturingMode.isProVideo()) {
            list.add(FunctionCustom.VIDEO_SIZE);
            list.add(FunctionCustom.VIDEO_FPS);
            list.add(FunctionCustom.FOCUS_MODE);
            list.add(FunctionCustom.PRODUCT_SHOWCASE);
            list.add(FunctionCustom.VIDEO_MF_HDR);
            list.add(FunctionCustom.MIC);
            list.add(FunctionCustom.FACE_DETECTION);
            list.add(FunctionCustom.COLOR_TONE_PROFILE);
            list.add(FunctionCustom.VIDEO_HDR);
            list.add(FunctionCustom.WB);
            list.add(FunctionCustom.VIDEO_STABILIZER);
            list.add(FunctionCustom.PEAKING);
        }
        return new FunctionCustomExtensionData(list);
    }

}
