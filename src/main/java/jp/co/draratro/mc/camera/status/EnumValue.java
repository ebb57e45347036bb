/*
 * Captures an enum constant's toString text at construction, and both the debug value and the
 * stored ContentValues entry use that same text.
 */
package jp.co.draratro.mc.camera.status;

import android.content.ContentValues;

/**
 * A type to define ENUMS for CameraStatusValue.
 */
public abstract class EnumValue<T extends Enum<T>> implements CameraStatusValue {
    private final String mValueString;

    public EnumValue(T enumValue) {
        mValueString = enumValue.toString();
    }

    @Override
    public String getValueForDebug() {
        return mValueString;
    }

    @Override
    public void putInto(ContentValues values, String currentKey) {
        // The key is plain concatenation with no separator, so currentKey "front_" with key
        // "bokeh" gives "front_bokeh".
        values.put(currentKey + getKey(), mValueString);
    }
}
