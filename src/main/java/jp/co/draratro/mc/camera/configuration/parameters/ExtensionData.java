/*
 * Base for parcelable extension data that also round-trips through Gson JSON. serialize writes
 * only @Expose fields, while deserialize reads into the given subclass with a default Gson that
 * does not apply that filter.
 */
package jp.co.draratro.mc.camera.configuration.parameters;

import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Abstract class for extension data.
 */
public abstract class ExtensionData implements Parcelable {
    public String serialize() {
        Gson gson = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create();
        String str = gson.toJson(this);
        return str;
    }

    public static ExtensionData deserialize(String json, Class<? extends ExtensionData> classOfT) {
        Gson gson = new Gson();
        ExtensionData extensionData = gson.fromJson(json, classOfT);
        return extensionData;
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
