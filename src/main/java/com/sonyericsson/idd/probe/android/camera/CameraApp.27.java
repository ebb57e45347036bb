package com.sonyericsson.idd.probe.android.camera;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;

public final class CameraApp {

    public static final class CameraAppCommon extends GeneratedMessageLite {
        // Use CameraAppCommon.newBuilder() to construct.
        private CameraAppCommon() {
            initFields();
        }
        /**
         * Used only for the default instance. Field setup is deferred to the static initialiser.
         */
        private CameraAppCommon(boolean noInit) {

        }

        private static final CameraAppCommon defaultInstance;
        public static CameraAppCommon getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CameraAppCommon getDefaultInstanceForType() {
            return defaultInstance;
        }

        public enum Mode implements Internal.EnumLite {
            UNKNOWN(0, 0),
            ONE_SHOT(1, 1),
            P(2, 2),
            S(3, 3),
            M(4, 4),
            PHOTO_BOKEH(5, 5),
            PHOTO(6, 6),
            VIDEO(7, 7),
            VIDEO_SLOW(8, 8),
            LIVE_STREAMING(9, 9),
            TELE_MACRO(10, 10),
            VIDEO_BOKEH(11, 11),
            PANORAMA(12, 12),
            HI_RESOLUTION(13, 13),
            VIDEO_PRO_P(14, 14),
            VIDEO_PRO_S(15, 15),
            VIDEO_PRO_M(16, 16),
        ;

        /**
         * Lookup the protobuf runtime uses to turn a wire number into a constant. It delegates to
         * valueOf, so unknown numbers give null here too.
         */
        static private Internal.EnumLiteMap<Mode> internalValueMap =
            new Internal.EnumLiteMap<Mode>() {
                public Mode findValueByNumber(int number) {
                return Mode.valueOf(number);
                }
            };

        public final int getNumber() { return value; }

        /**
         * Returns null for any number outside 0 to 16. This lets callers detect values written by
         * a newer enum definition instead of mapping them to a constant. Each constant's index
         * equals its wire value.
         */
        public static Mode valueOf(int value) {
        switch (value) {
        case 0: return UNKNOWN;
        case 1: return ONE_SHOT;
        case 2: return P;
        case 3: return S;
        case 4: return M;
        case 5: return PHOTO_BOKEH;
        case 6: return PHOTO;
        case 7: return VIDEO;
        case 8: return VIDEO_SLOW;
        case 9: return LIVE_STREAMING;
        case 10: return TELE_MACRO;
        case 11: return VIDEO_BOKEH;
        case 12: return PANORAMA;
        case 13: return HI_RESOLUTION;
        case 14: return VIDEO_PRO_P;
        case 15: return VIDEO_PRO_S;
        case 16: return VIDEO_PRO_M;
        default: return null;
        }
        }

        public static Internal.EnumLiteMap<Mode>
            internalGetValueMap() {
            return internalValueMap;
        }

        private final int index;
        private final int value;

        private Mode(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    public enum AutoOff implements Internal.EnumLite {
        SETTING_AUTO(0, 0),
        SETTING_OFF(1, 1),

        ;

        static private Internal.EnumLiteMap<AutoOff> internalValueMap =
            new Internal.EnumLiteMap<AutoOff>() {
                public AutoOff findValueByNumber(int number) {
                return AutoOff.valueOf(number);
                }
            };

        public final int getNumber() { return value; }

        /**
         * Only 0 and 1 are valid. Any other number yields null.
         */
        public static AutoOff valueOf(int value) {
        switch (value) {
        case 0: return SETTING_AUTO;
        case 1: return SETTING_OFF;
        default: return null;
        }
        }

        public static Internal.EnumLiteMap<AutoOff>
            internalGetValueMap() {
            return internalValueMap;
        }

        private final int index;
        private final int value;

        private AutoOff(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    public enum OnOff implements Internal.EnumLite {
        OFF(0, 0),
        ON(1, 1),

        ;

        static private Internal.EnumLiteMap<OnOff> internalValueMap =
            new Internal.EnumLiteMap<OnOff>() {
                public OnOff findValueByNumber(int number) {
                return OnOff.valueOf(number);
                }
            };

        public final int getNumber() { return value; }

        /**
         * Only 0 and 1 are valid. Any other number yields null.
         */
        public static OnOff valueOf(int value) {
        switch (value) {
        case 0: return OFF;
        case 1: return ON;
        default: return null;
        }
        }

        public static Internal.EnumLiteMap<OnOff>
            internalGetValueMap() {
            return internalValueMap;
        }

        private final int index;
        private final int value;

        private OnOff(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    public enum LaunchBy implements Internal.EnumLite {
        LOCK_SCREEN(0, 0),
        HW_CAMERA_KEY(1, 1),
        HW_CAMERA_KEY_LOCK(2, 2),
        HOME(3, 3),
        ONE_SHOT_APP(4, 4),
        SAME_ACTIVITY(5, 5),
        OTHER(6, 6),
        VIEWER(7, 7),
        POWER_KEY_DOUBLE_TAP(8, 8),
        SAME_ACTIVITY_MENU(9, 9),
        ;

        static private Internal.EnumLiteMap<LaunchBy> internalValueMap =
            new Internal.EnumLiteMap<LaunchBy>() {
                public LaunchBy findValueByNumber(int number) {
                return LaunchBy.valueOf(number);
                }
            };

        public final int getNumber() { return value; }

        /**
         * Accepts 0 to 9 and returns null for anything else, including negative numbers.
         */
        public static LaunchBy valueOf(int value) {
        switch (value) {
        case 0: return LOCK_SCREEN;
        case 1: return HW_CAMERA_KEY;
        case 2: return HW_CAMERA_KEY_LOCK;
        case 3: return HOME;
        case 4: return ONE_SHOT_APP;
        case 5: return SAME_ACTIVITY;
        case 6: return OTHER;
        case 7: return VIEWER;
        case 8: return POWER_KEY_DOUBLE_TAP;
        case 9: return SAME_ACTIVITY_MENU;
        default: return null;
        }
        }

        public static Internal.EnumLiteMap<LaunchBy>
            internalGetValueMap() {
            return internalValueMap;
        }

        private final int index;
        private final int value;

        private LaunchBy(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

        /**
         * No required fields exist, so the message is always complete.
         */
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output)
                            throws java.io.IOException {
            // Nothing is written to the stream because the message has no fields, so its encoding
            // is always empty. The call only fills the cached size, which is always 0.
            getSerializedSize();
        }

        /**
         * -1 means "not yet computed". Any computed size is at least 0, so it can never collide
         * with that value.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppCommon parseFrom(ByteString data)
                               throws InvalidProtocolBufferException {
            return ((Builder)newBuilder().mergeFrom(data)).buildParsed();
        }
        public static CameraAppCommon parseFrom(ByteString data,
                               ExtensionRegistryLite extensionRegistry)
                               throws InvalidProtocolBufferException {
            return ((Builder)newBuilder().mergeFrom(data, extensionRegistry))
                           .buildParsed();
        }
        public static CameraAppCommon parseFrom(byte[] data)
                               throws InvalidProtocolBufferException {
            return ((Builder)newBuilder().mergeFrom(data)).buildParsed();
        }
        public static CameraAppCommon parseFrom(byte[] data,
                               ExtensionRegistryLite extensionRegistry)
                               throws InvalidProtocolBufferException {
            return ((Builder)newBuilder().mergeFrom(data, extensionRegistry))
                           .buildParsed();
        }
        public static CameraAppCommon parseFrom(InputStream input)
                               throws java.io.IOException {
            return ((Builder)newBuilder().mergeFrom(input)).buildParsed();
        }
        public static CameraAppCommon parseFrom(InputStream input,
                               ExtensionRegistryLite extensionRegistry)
                               throws java.io.IOException {
            return ((Builder)newBuilder().mergeFrom(input, extensionRegistry))
                           .buildParsed();
        }
        public static CameraAppCommon parseDelimitedFrom(InputStream input)
                               throws java.io.IOException {
            Builder builder = newBuilder();
            // mergeDelimitedFrom returns false when the stream is already at its end before a
            // length prefix. That case yields null rather than an exception, so callers can use
            // null to stop reading a sequence.
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static CameraAppCommon parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static CameraAppCommon parseFrom(CodedInputStream input)
                               throws java.io.IOException {
            return ((Builder)newBuilder().mergeFrom(input)).buildParsed();
        }
        public static CameraAppCommon parseFrom(CodedInputStream input,
                               ExtensionRegistryLite extensionRegistry)
                               throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                     .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(CameraAppCommon prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        static {
            // The default instance is built through the constructor that skips initFields().
            // internalForceInit() runs before initFields(), so the outer class is initialised
            // before any field defaults are set up.
            defaultInstance = new CameraAppCommon(true);
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }

        private void initFields() {
        }

        public static final class Builder
            extends GeneratedMessageLite.Builder<CameraAppCommon, Builder> {

            private CameraAppCommon result;

            // Construct using CameraAppCommon.newBuilder()
            private Builder() {}

            private static Builder create() {
                Builder builder = new Builder();
            builder.result = new CameraAppCommon();
            return builder;
            }

            protected CameraAppCommon internalGetResult() {
            return result;
            }

            /**
             * result is only null after build(). A cleared builder starts again from a new empty
             * message.
             */
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                        "Cannot call clear() after build().");
                }
                result = new CameraAppCommon();
                return this;
            }

            public Builder clone() {
                // mergeFrom copies nothing, so the clone is always a fresh empty builder. This
                // holds even after build(), when result is null.
                return create().mergeFrom(result);
            }

            public CameraAppCommon getDefaultInstanceForType() {
                return CameraAppCommon.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }
            public CameraAppCommon build() {
                // The null check lets a second build() reach buildPartial(), which throws the
                // "already been called" error rather than failing inside isInitialized().
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
            return buildPartial();
            }

            private CameraAppCommon buildParsed()
                    throws InvalidProtocolBufferException {
                // isInitialized() is always true here, so parsing never fails for missing fields.
                // Only malformed input raises InvalidProtocolBufferException.
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                        result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public CameraAppCommon buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                        "build() has already been called on this Builder.");
                }
                CameraAppCommon returnMe = result;
                // Clearing result makes the builder single-use. After this, build(),
                // buildPartial() and clear() throw IllegalStateException instead of handing out or
                // changing a message that is already returned.
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(CameraAppCommon other) {
                // There are no fields to copy, so merging any message, default or not, leaves this
                // builder unchanged. A null argument also returns without being dereferenced.
                if (other == CameraAppCommon.getDefaultInstance()) return this;
            return this;
            }

            public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
                // Reads tags until the input ends. The message declares no fields, so every tag
                // goes to parseUnknownField.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    // Tag 0 is what readTag() returns at end of input, so it ends the merge
                    // normally.
                    case 0:
                    return this;
                    default: {
                        // A false result means an end-group tag was read. Returning here leaves
                        // that tag for the enclosing group's parser.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                    }
                    }
                }
            }

        }
    }
}
