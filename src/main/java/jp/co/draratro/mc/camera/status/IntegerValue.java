/*
 * Holds an int that putInto stores as an integer ContentValues entry, while getValueForDebug gives
 * its decimal text.
 */
package jp.co.draratro.mc.camera.status;

import android.content.ContentValues;

/**
 * A type to define integer values for CameraStatusValue.
 */
public abstract class IntegerValue implements CameraStatusValue {
    protected final int mValue;

    public IntegerValue(int value) {
        this.mValue = value;
    }

    @Override
    public String getValueForDebug() {
        return String.valueOf(mValue);
    }

    @Override
    public void putInto(ContentValues values, String currentKey) {
        // The value is stored as an int, not text, under currentKey joined directly to getKey().
        values.put(currentKey + getKey(), mValue);
    }
}
