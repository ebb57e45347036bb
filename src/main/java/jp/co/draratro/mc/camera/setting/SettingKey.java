package jp.co.draratro.mc.camera.setting;

import java.io.Serializable;

/**
 * Keys for setting items which is exposed on UI layer.
 * Setting item is composed of name and value.
 * The name is alphabet and the value supports Integer, String, Long, Float and Boolean.
 */
public class SettingKey {
    public static class Key<T> implements Serializable {
        protected final String mName;
        /**
         * Bit flags: a key may carry several, and 0 means none.
         */
        protected final int mTakeOverFlag; // for settings that preserve across modes
        protected final Class<T> mType;

        /*package*/
        Key(String name, int takeOverFlag, Class<T> type) {
            mName = name;
            mTakeOverFlag = takeOverFlag;
            mType = type;
        }

        public final String getName() {
            return mName;
        }

        /* takeover flag (0 for none) */
        public final int getTakeOverFlag() {
            return mTakeOverFlag;
        }

        /* check takeover flag*/
        public final boolean hasTakeOverFlag(int takeOverFlag) {
            // The test is bitwise, so flags 0b0110 match a query of 0b0010. A flag of 0 never
            // matches.
            return (mTakeOverFlag & takeOverFlag) != 0;
        }

        /* type of instance of key corresponding to value for SharedPreferences */
        public final Class<T> getType() {
            return mType;
        }

        @Override
        public String toString() {
            return mName + "{" + mTakeOverFlag + ", " + mType.getName() + "}";
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Key)) {
                return false;
            }
            // Only the name is compared, so keys with the same name but a different type or flag
            // count as equal. Names must therefore be unique.
            return mName.equals(((Key) obj).mName);
        }

        @Override
        public int hashCode() {
            return mName.hashCode();
        }
    }
}
