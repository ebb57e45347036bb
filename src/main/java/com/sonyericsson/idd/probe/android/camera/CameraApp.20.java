package com.sonyericsson.idd.probe.android.camera;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class CameraApp {

    public static final class CameraAppLongTimeUsageGuideShowed extends GeneratedMessageLite {

        /**
         * These numbers are the wire field numbers used by writeTo and getSerializedSize.
         */
        public static final int FROM_FIELD_NUMBER = 3;
        public static final int LAUNCHED_BY_FIELD_NUMBER = 1;
        public static final int MODE_FIELD_NUMBER = 2;

        private CameraAppLongTimeUsageGuideShowed() {
            initFields();
        }

        private CameraAppLongTimeUsageGuideShowed(boolean b) {

        }

        /**
         * The default instance uses the constructor that skips initFields(), so its fields stay
         * null until the static block below fills them in.
         */
        private static final CameraAppLongTimeUsageGuideShowed defaultInstance =
                new CameraAppLongTimeUsageGuideShowed(true);

        static {
            // This call comes before defaultInstance.initFields(), so that work is done before the
            // default instance gets its enum values.
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }

        public static CameraAppLongTimeUsageGuideShowed getDefaultInstance() {
            return defaultInstance;
        }

        public CameraAppLongTimeUsageGuideShowed getDefaultInstanceForType() {
            return defaultInstance;
        }

        private void initFields() {
            launchedBy_ = CameraAppCommon.LaunchBy.LOCK_SCREEN;
            mode_ = CameraAppCommon.Mode.UNKNOWN;
            from_ = ShowFrom.NOTIFICATION;
        }

        public boolean hasLaunchedBy() {
            return hasLaunchedBy;
        }

        public CameraAppCommon.LaunchBy getLaunchedBy() {
            return launchedBy_;
        }

        private boolean hasLaunchedBy;
        private CameraAppCommon.LaunchBy launchedBy_;

        public boolean hasMode() {
            return hasMode;
        }

        public CameraAppCommon.Mode getMode() {
            return mode_;
        }

        private boolean hasMode;
        private CameraAppCommon.Mode mode_;

        public boolean hasFrom() {
            return hasFrom;
        }

        public ShowFrom getFrom() {
            return from_;
        }

        private boolean hasFrom;
        private ShowFrom from_;

        /**
         * -1 means "not yet computed". Nothing resets the cache, so a field changed through the
         * builder after the size was read would leave a stale value. Once buildPartial() hands the
         * object out, the builder keeps no reference to it.
         */
        private int memoizedSerializedSize = -1;

        /**
         * No field is required, so a builder that has not been built always counts as initialized
         * and build() never throws the uninitialized error.
         */
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // This only fills memoizedSerializedSize before any bytes are written. No field here
            // depends on the cached value.
            getSerializedSize();
            if (hasLaunchedBy()) {
                output.writeEnum(1, getLaunchedBy().getNumber());
            }
            if (hasMode()) {
                output.writeEnum(2, getMode().getNumber());
            }
            if (hasFrom()) {
                output.writeEnum(3, getFrom().getNumber());
            }
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Each set field costs one tag byte plus the varint of its number. With all three set
            // to numbers below 128 the size is 6.
            size = 0;
            if (hasLaunchedBy()) {
                size += CodedOutputStream.computeEnumSize(1, getLaunchedBy().getNumber());
            }
            if (hasMode()) {
                size += CodedOutputStream.computeEnumSize(2, getMode().getNumber());
            }
            if (hasFrom()) {
                size += CodedOutputStream.computeEnumSize(3, getFrom().getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppLongTimeUsageGuideShowed parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return CameraAppLongTimeUsageGuideShowed.newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppLongTimeUsageGuideShowed parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return CameraAppLongTimeUsageGuideShowed.newBuilder().mergeFrom(data, extensionRegistryLite)
                    .buildParsed();
        }

        public static CameraAppLongTimeUsageGuideShowed parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return CameraAppLongTimeUsageGuideShowed.newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppLongTimeUsageGuideShowed parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return CameraAppLongTimeUsageGuideShowed.newBuilder().mergeFrom(data, extensionRegistryLite)
                    .buildParsed();
        }

        public static CameraAppLongTimeUsageGuideShowed parseFrom(InputStream input) throws IOException {
            return CameraAppLongTimeUsageGuideShowed.newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppLongTimeUsageGuideShowed parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return CameraAppLongTimeUsageGuideShowed.newBuilder().mergeFrom(input, extensionRegistryLite)
                    .buildParsed();
        }

        public static CameraAppLongTimeUsageGuideShowed parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = CameraAppLongTimeUsageGuideShowed.newBuilder();
            // mergeDelimitedFrom returns false when the stream ends before a length prefix.
            // Callers get null, not an exception.
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppLongTimeUsageGuideShowed parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Builder builder = CameraAppLongTimeUsageGuideShowed.newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistryLite)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppLongTimeUsageGuideShowed parseFrom(CodedInputStream input)
                throws IOException {
            return CameraAppLongTimeUsageGuideShowed.newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppLongTimeUsageGuideShowed parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return CameraAppLongTimeUsageGuideShowed.newBuilder().mergeFrom(input, extensionRegistryLite).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(CameraAppLongTimeUsageGuideShowed prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public enum ShowFrom
                implements Internal.EnumLite {
            /**
             * The first argument is the declaration index and the second the wire number. For this
             * enum they are equal.
             */
            NOTIFICATION(0, 0),
            MENU(1, 1);

            public final int getNumber() {
                return value;
            }

            /**
             * Unknown numbers give null, which the parser treats as "drop this value".
             */
            public static ShowFrom valueOf(int value) {
                switch (value) {
                    case 0:
                        return NOTIFICATION;
                    case 1:
                        return MENU;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ShowFrom> internalGetValueMap() {
                return internalValueMap;
            }

            private ShowFrom(int index, int value) {
                this.index = index;
                this.value = value;
            }

            private final int index;
            private final int value;

            /**
             * This lookup goes from a wire number to a constant, and it returns null for numbers
             * not listed.
             */
            private static Internal.EnumLiteMap<ShowFrom> internalValueMap = new Internal.EnumLiteMap<ShowFrom>() {
                public ShowFrom findValueByNumber(final int number) {
                    return ShowFrom.valueOf(number);
                }
            };

        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<CameraAppLongTimeUsageGuideShowed, Builder> {
            private CameraAppLongTimeUsageGuideShowed result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CameraAppLongTimeUsageGuideShowed();
                return builder;
            }

            protected CameraAppLongTimeUsageGuideShowed internalGetResult() {
                return result;
            }

            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                // The new instance goes through initFields(), so every field is back to its
                // default and every has-flag is false.
                result = new CameraAppLongTimeUsageGuideShowed();
                return this;
            }

            /**
             * Only set fields are copied, which keeps the has-flags identical in the copy.
             */
            public Builder clone() {
                return create().mergeFrom(result);
            }

            public CameraAppLongTimeUsageGuideShowed getDefaultInstanceForType() {
                return CameraAppLongTimeUsageGuideShowed.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            public CameraAppLongTimeUsageGuideShowed build() {
                // With result already null this skips the check, so buildPartial() reports the
                // "already called" error instead of failing here.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private CameraAppLongTimeUsageGuideShowed buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * A builder is single use: after this, result is null. clear() then throws
             * IllegalStateException, and the getters and setters fail on the null result.
             */
            public CameraAppLongTimeUsageGuideShowed buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                CameraAppLongTimeUsageGuideShowed returning = result;
                result = null;
                return returning;
            }

            public Builder mergeFrom(
                    CameraAppLongTimeUsageGuideShowed other) {
                // The default instance has no field set, so merging it would change nothing. The
                // identity check skips the work.
                if (other == CameraAppLongTimeUsageGuideShowed.getDefaultInstance())
                    return this;
                // Only fields set on other are copied, and they overwrite this builder's values.
                // Fields unset on other stay as they are here.
                if (other.hasLaunchedBy()) {
                    setLaunchedBy(other.getLaunchedBy());
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasFrom()) {
                    setFrom(other.getFrom());
                }
                return this;
            }

            public Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the input has ended.
                        case 0:
                            return this;
                        // A tag is (field number << 3) | wire type, with varint type 0. Field 1
                        // gives 8, field 2 gives 16 and field 3 gives 24, which must match the
                        // *_FIELD_NUMBER constants.
                        case 8: {
                            Object value = CameraAppCommon.LaunchBy.valueOf(input.readEnum());
                            // An enum number this build does not know gives null. The value is
                            // then dropped and the field stays unset rather than being kept.
                            if (value != null) {
                                setLaunchedBy((CameraAppCommon.LaunchBy) value);
                            }
                            break;
                        }
                        case 16: {
                            Object value = CameraAppCommon.Mode.valueOf(input.readEnum());
                            if (value != null) {
                                setMode((CameraAppCommon.Mode) value);
                            }
                            break;
                        }
                        case 24: {
                            Object value =
                                    ShowFrom.valueOf(input.readEnum());
                            if (value != null) {
                                setFrom((ShowFrom) value);
                            }
                            break;
                        }
                        default: {
                            // This returns false at an end-group tag, which ends this message when
                            // it is nested in a group.
                            if (!parseUnknownField(input, extensionRegistryLite, tag)) {
                                return this;
                            }
                            break;
                        }
                    }
                }
            }

            public boolean hasLaunchedBy() {
                return result.hasLaunchedBy();
            }

            public CameraAppCommon.LaunchBy getLaunchedBy() {
                return result.getLaunchedBy();
            }

            public Builder setLaunchedBy(CameraAppCommon.LaunchBy value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The has-flag is what writeTo checks. A field set explicitly to its default, such
                // as LOCK_SCREEN, is still written, while an unset one is not.
                result.hasLaunchedBy = true;
                result.launchedBy_ = value;
                return this;
            }

            /**
             * This resets to the same default that initFields() uses, so getLaunchedBy() returns
             * the same value whether the field was cleared or never set.
             */
            public Builder clearLaunchedBy() {
                result.hasLaunchedBy = false;
                result.launchedBy_ = CameraAppCommon.LaunchBy.LOCK_SCREEN;
                return this;
            }

            public boolean hasMode() {
                return result.hasMode();
            }

            public CameraAppCommon.Mode getMode() {
                return result.getMode();
            }

            public Builder setMode(CameraAppCommon.Mode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasMode = true;
                result.mode_ = value;
                return this;
            }

            public Builder clearMode() {
                result.hasMode = false;
                result.mode_ = CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

            public boolean hasFrom() {
                return result.hasFrom();
            }

            public ShowFrom getFrom() {
                return result.getFrom();
            }

            public Builder setFrom(ShowFrom value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFrom = true;
                result.from_ = value;
                return this;
            }

            public Builder clearFrom() {
                result.hasFrom = false;
                result.from_ = ShowFrom.NOTIFICATION;
                return this;
            }
        }
    }

}
