package com.sonyericsson.idd.probe.android.camera;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;

/**
 * Holds the camera app's event messages. A built message has no setters: values are set through
 * its nested Builder, and each optional field keeps a has-flag that records whether it was set.
 */
public final class CameraApp {

    /**
     * Message for thumbnail transition events.
     */
    public static final class CameraAppThumbnailTransited extends
            GeneratedMessageLite {
        // Use CameraAppThumbnailTransited.newBuilder() to construct.
        private CameraAppThumbnailTransited() {
            initFields();
        }

        private CameraAppThumbnailTransited(boolean noInit) {
        }

        /**
         * The shared default instance skips initFields in its constructor, so its mode_ stays null
         * until the static block below runs.
         */
        private static final CameraAppThumbnailTransited defaultInstance = new CameraAppThumbnailTransited(true);

        public static CameraAppThumbnailTransited getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CameraAppThumbnailTransited getDefaultInstanceForType() {
            return defaultInstance;
        }

        // Determined if the following fields are set:
        private boolean hasMode;

        // Mode: current camera app mode.
        public static final int MODE_FIELD_NUMBER = 1;
        private CameraAppCommon.Mode mode_;

        public boolean hasMode() {
            return this.hasMode;
        }

        public CameraAppCommon.Mode getMode() {
            return this.mode_;
        }

        private boolean hasClickTimes;

        // ClickTimes: how many times the thumbnail was tapped.
        public static final int CLICK_TIMES_FIELD_NUMBER = 2;
        private int clickTimes_ = 0;

        public boolean hasClickTimes() {
            return this.hasClickTimes;
        }

        public int getClickTimes() {
            return this.clickTimes_;
        }

        private boolean hasDuration;

        // Duration: duration of the transition.
        public static final int DURATION_FIELD_NUMBER = 3;
        private int duration_ = 0;

        public boolean hasDuration() {
            return this.hasDuration;
        }

        public int getDuration() {
            return this.duration_;
        }

        private void initFields() {
            // An unset mode reads as UNKNOWN, and clearMode restores the same value. Use hasMode()
            // to tell an unset field from one set to UNKNOWN.
            this.mode_ = CameraAppCommon.Mode.UNKNOWN;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            // Computes and caches the size before any bytes are written. The cache is filled once
            // and never reset. That holds because a built message has no setters and its builder
            // drops it in buildPartial.
            getSerializedSize();
            // These conditions must stay the same as those in getSerializedSize, because callers
            // rely on the cached size matching the bytes written. Fields go out in field-number
            // order, and only when their has-flag is set.
            if (hasMode()) {
                output.writeEnum(CameraApp.CameraAppThumbnailTransited.MODE_FIELD_NUMBER,
                        getMode().getNumber());
            }
            if (hasClickTimes()) {
                output.writeSInt32(CLICK_TIMES_FIELD_NUMBER, getClickTimes());
            }
            if (hasDuration()) {
                output.writeSInt32(DURATION_FIELD_NUMBER, getDuration());
            }
        }

        /**
         * -1 means "not yet computed". Any real size is zero or more, so the sentinel cannot
         * clash. A message with no field set has size 0 and writes no bytes.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (hasMode()) {
                // Each field is a tag varint followed by its value. For mode the tag is (1 << 3) |
                // 0 = 8, one byte, so a Mode number below 128 costs 2 bytes in all.
                size += CodedOutputStream.computeEnumSize(
                        CameraApp.CameraAppThumbnailTransited.MODE_FIELD_NUMBER,
                        getMode().getNumber());
            }
            if (hasClickTimes()) {
                // sint32 uses zigzag encoding: -1 becomes 1 and 64 becomes 128. So clickTimes -1
                // costs 2 bytes and 64 costs 3 (tag 16 plus a two-byte varint). A plain int32
                // would spend 10 value bytes on any negative number.
                size += CodedOutputStream
                        .computeSInt32Size(CLICK_TIMES_FIELD_NUMBER, getClickTimes());
            }
            if (hasDuration()) {
                size += CodedOutputStream
                        .computeSInt32Size(DURATION_FIELD_NUMBER, getDuration());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppThumbnailTransited parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return ((CameraApp.CameraAppThumbnailTransited.Builder) newBuilder()
                    .mergeFrom(data)).buildParsed();
        }

        public static CameraAppThumbnailTransited parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((CameraApp.CameraAppThumbnailTransited.Builder) newBuilder()
                    .mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static CameraAppThumbnailTransited parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return ((CameraApp.CameraAppThumbnailTransited.Builder) newBuilder()
                    .mergeFrom(data)).buildParsed();
        }

        public static CameraAppThumbnailTransited parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((CameraApp.CameraAppThumbnailTransited.Builder) newBuilder()
                    .mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static CameraAppThumbnailTransited parseFrom(InputStream input)
                throws java.io.IOException {
            return ((CameraApp.CameraAppThumbnailTransited.Builder) newBuilder()
                    .mergeFrom(input)).buildParsed();
        }

        public static CameraAppThumbnailTransited parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return ((CameraApp.CameraAppThumbnailTransited.Builder) newBuilder()
                    .mergeFrom(input, extensionRegistry)).buildParsed();
        }

        public static CameraAppThumbnailTransited parseDelimitedFrom(
                InputStream input) throws java.io.IOException {
            CameraApp.CameraAppThumbnailTransited.Builder builder = newBuilder();
            // mergeDelimitedFrom returns false when the stream ends before a length prefix. So
            // null here means no further message, not an empty one.
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppThumbnailTransited parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            CameraApp.CameraAppThumbnailTransited.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppThumbnailTransited parseFrom(
                CodedInputStream input) throws java.io.IOException {
            return ((CameraApp.CameraAppThumbnailTransited.Builder) newBuilder()
                    .mergeFrom(input)).buildParsed();
        }

        public static CameraAppThumbnailTransited parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static CameraApp.CameraAppThumbnailTransited.Builder newBuilder() {
            return CameraApp.CameraAppThumbnailTransited.Builder.create();
        }

        /**
         * Returns an empty builder, not a copy of this message.
         */
        public CameraApp.CameraAppThumbnailTransited.Builder newBuilderForType() {
            return newBuilder();
        }

        public static CameraApp.CameraAppThumbnailTransited.Builder newBuilder(
                CameraApp.CameraAppThumbnailTransited prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * The builder starts with this message's set fields. Later changes to it do not touch this
         * message, since the fields are ints and enum constants.
         */
        public CameraApp.CameraAppThumbnailTransited.Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder
        extends GeneratedMessageLite.Builder<CameraApp.CameraAppThumbnailTransited, Builder> {
            private CameraApp.CameraAppThumbnailTransited result;

            // Construct using CameraApp.CameraAppThumbnailTransited.newBuilder()
            private Builder() {
            }

            private static CameraApp.CameraAppThumbnailTransited.Builder create() {
                CameraApp.CameraAppThumbnailTransited.Builder builder =
                        new CameraApp.CameraAppThumbnailTransited.Builder();
                builder.result = new CameraApp.CameraAppThumbnailTransited();
                return builder;
            }

            @Override
            protected CameraApp.CameraAppThumbnailTransited internalGetResult() {
                return this.result;
            }

            @Override
            public CameraApp.CameraAppThumbnailTransited.Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                // A new instance resets every has-flag and default at once through the
                // constructor's initFields.
                this.result = new CameraApp.CameraAppThumbnailTransited();
                return this;
            }

            @Override
            public CameraApp.CameraAppThumbnailTransited.Builder clone() {
                // Copies only the set fields of the current result into a new builder. The new
                // result starts with its own uncached size.
                return create().mergeFrom(this.result);
            }

            @Override
            public CameraApp.CameraAppThumbnailTransited getDefaultInstanceForType() {
                return CameraApp.CameraAppThumbnailTransited.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            @Override
            public CameraApp.CameraAppThumbnailTransited build() {
                // result is checked for null first, so a second build() reaches buildPartial's
                // IllegalStateException instead of failing inside isInitialized().
                if (this.result != null && !isInitialized()) {
                    throw newUninitializedMessageException(
                            this.result);
                }
                return buildPartial();
            }

            /**
             * Reached only from the parse methods on a fresh builder, so result is not null here.
             * A parse failure would surface as InvalidProtocolBufferException, though
             * isInitialized() is always true for this message.
             */
            private CameraApp.CameraAppThumbnailTransited buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            this.result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            @Override
            public CameraApp.CameraAppThumbnailTransited buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // The caller takes ownership of result and the builder keeps nothing. After this,
                // build, buildPartial and clear throw IllegalStateException, so each builder
                // yields one message.
                CameraApp.CameraAppThumbnailTransited returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            @Override
            public CameraApp.CameraAppThumbnailTransited.Builder mergeFrom(
                    CameraApp.CameraAppThumbnailTransited other) {
                // This is a reference check only: merging the shared default instance returns at
                // once. Any other message copies just the fields whose has-flag is set. Those
                // overwrite this builder's values, and unset ones leave them as they are.
                if (other == CameraApp.CameraAppThumbnailTransited.getDefaultInstance()) {
                    return this;
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasClickTimes()) {
                    setClickTimes(other.getClickTimes());
                }
                if (other.hasDuration()) {
                    setDuration(other.getDuration());
                }
                return this;
            }

            @Override
            public CameraApp.CameraAppThumbnailTransited.Builder mergeFrom(
                    CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    // readTag returns 0 at end of input, which ends the message normally.
                    case 0:
                        return this;
                    // The default branch sits before the cases, but Java matches by value, so the
                    // order does not matter. parseUnknownField skips fields this message does not
                    // define. It returns false on an end-group tag, which also ends this message.
                    default: {
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with wire type 0 (varint). Tags 16 and 24 are fields 2 and
                    // 3 built the same way. Changing a *_FIELD_NUMBER constant means changing
                    // these cases too.
                    case 8: {
                        int rawValue = input.readEnum();
                        // For an enum number this build does not know, valueOf returns null. The
                        // value is then dropped and hasMode stays false. It is not kept as an
                        // unknown field, so re-serializing loses it.
                        CameraAppCommon.Mode value = CameraAppCommon.Mode.valueOf(rawValue);
                        if (value != null) {
                            setMode(value);
                        }
                        break;
                    }
                    case 16: {
                        setClickTimes(input.readSInt32());
                        break;
                    }
                    case 24: {
                        setDuration(input.readSInt32());
                        break;
                    }
                    }
                }
            }

            // optional .CameraAppCommon.Mode mode = 1;
            public boolean hasMode() {
                return this.result.hasMode();
            }

            public CameraAppCommon.Mode getMode() {
                return this.result.getMode();
            }

            public CameraApp.CameraAppThumbnailTransited.Builder setMode(CameraAppCommon.Mode value) {
                // Null is refused so that a set has-flag always comes with a mode_ whose
                // getNumber() can be written.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasMode = true;
                this.result.mode_ = value;
                return this;
            }

            public CameraApp.CameraAppThumbnailTransited.Builder clearMode() {
                this.result.hasMode = false;
                this.result.mode_ = CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

            // optional sint32 clickTimes = 2;
            public boolean hasClickTimes() {
                return this.result.hasClickTimes();
            }

            public int getClickTimes() {
                return this.result.getClickTimes();
            }

            public CameraApp.CameraAppThumbnailTransited.Builder setClickTimes(int value) {
                // Any int is accepted, including negatives, which sint32 encodes compactly.
                this.result.hasClickTimes = true;
                this.result.clickTimes_ = value;
                return this;
            }

            public CameraApp.CameraAppThumbnailTransited.Builder clearClickTimes() {
                this.result.hasClickTimes = false;
                this.result.clickTimes_ = 0;
                return this;
            }

            // optional sint32 duration = 3;
            public boolean hasDuration() {
                return this.result.hasDuration();
            }

            public int getDuration() {
                return this.result.getDuration();
            }

            public CameraApp.CameraAppThumbnailTransited.Builder setDuration(int value) {
                this.result.hasDuration = true;
                this.result.duration_ = value;
                return this;
            }

            public CameraApp.CameraAppThumbnailTransited.Builder clearDuration() {
                this.result.hasDuration = false;
                this.result.duration_ = 0;
                return this;
            }
        }

        static {
            CameraApp.internalForceInit();
            // Fills the default instance's fields only after CameraApp.internalForceInit() has
            // run.
            defaultInstance.initFields();
        }

    }

    /**
     * Message for thermal warning events.
     */
    public static final class CameraAppThermalWarning extends
            GeneratedMessageLite {
        // Use CameraAppThermalWarning.newBuilder() to construct.
        private CameraAppThermalWarning() {
            initFields();
        }

        private CameraAppThermalWarning(boolean noInit) {
        }

        private static final CameraAppThermalWarning defaultInstance = new CameraAppThermalWarning(true);

        public static CameraAppThermalWarning getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CameraAppThermalWarning getDefaultInstanceForType() {
            return defaultInstance;
        }

        // Determined if the following fields are set:
        private boolean hasMode;

        // Mode: current camera app mode.
        public static final int MODE_FIELD_NUMBER = 1;
        private CameraAppCommon.Mode mode_;

        public boolean hasMode() {
            return this.hasMode;
        }

        public CameraAppCommon.Mode getMode() {
            return this.mode_;
        }

        private boolean hasAction;

        // Action: the thermal action taken.
        public static final int ACTION_FIELD_NUMBER = 2;
        private ThermalAction action_;

        public boolean hasAction() {
            return this.hasAction;
        }

        public ThermalAction getAction() {
            return this.action_;
        }

        /**
         * For every entry the index equals the wire number. getNumber() returns the number that
         * writeTo emits and that valueOf maps back.
         */
        public enum ThermalAction implements Internal.EnumLite {
            FAIL_TO_START(0, 0),
            FORCE_QUIT(1, 1),
            HEATED_OVER_COOLING_LOW_ON_STARTUP(2, 2),
            HEATED_OVER_COOLING_LOW(3, 3),
            HEATED_OVER_COOLING_ULTRA_LOW_ON_STARTUP(4, 4),
            HEATED_OVER_COOLING_ULTRA_LOW(5, 5),
            UNKNOWN(6, 6),
            ;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Numbers outside 0..6 give null, which the parser treats as "leave action unset".
             */
            public static ThermalAction valueOf(int value) {
                switch (value) {
                case 0: {
                    return FAIL_TO_START;
                }
                case 1: {
                    return FORCE_QUIT;
                }
                case 2: {
                    return HEATED_OVER_COOLING_LOW_ON_STARTUP;
                }
                case 3: {
                    return HEATED_OVER_COOLING_LOW;
                }
                case 4: {
                    return HEATED_OVER_COOLING_ULTRA_LOW_ON_STARTUP;
                }
                case 5: {
                    return HEATED_OVER_COOLING_ULTRA_LOW;
                }
                case 6: {
                    return UNKNOWN;
                }
                default: {
                    return null;
                }
                }
            }

            public static Internal.EnumLiteMap<ThermalAction> internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Lookup object for the protobuf runtime. It delegates to valueOf, so unknown numbers
             * also give null here.
             */
            private static Internal.EnumLiteMap<ThermalAction> internalValueMap =
                    new Internal.EnumLiteMap<ThermalAction>() {
                @Override
                public ThermalAction findValueByNumber(int number) {
                    return ThermalAction.valueOf(number);
                }
            };

            private final int index;
            private final int value;

            private ThermalAction(int index, int value) {
                this.index = index;
                this.value = value;
            }

        }

        private void initFields() {
            this.mode_ = CameraAppCommon.Mode.UNKNOWN;
            // An unset action reads as FAIL_TO_START, the number-0 entry, not UNKNOWN. Check
            // hasAction() before treating the value as a real failure to start. clearAction
            // restores the same default.
            this.action_ = ThermalAction.FAIL_TO_START;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            // Same size caching as in CameraAppThumbnailTransited: it is computed once before
            // writing and never reset.
            getSerializedSize();
            if (hasMode()) {
                output.writeEnum(CameraApp.CameraAppThermalWarning.MODE_FIELD_NUMBER, getMode().getNumber());
            }
            if (hasAction()) {
                output.writeEnum(CameraApp.CameraAppThermalWarning.ACTION_FIELD_NUMBER, getAction().getNumber());
            }
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (hasMode()) {
                size += CodedOutputStream
                        .computeEnumSize(CameraApp.CameraAppThermalWarning.MODE_FIELD_NUMBER, getMode().getNumber());
            }
            if (hasAction()) {
                // Both fields are enums. HEATED_OVER_COOLING_LOW (3) costs tag 16 plus one value
                // byte, 2 bytes. With a Mode number below 128 also set, the whole message is 4
                // bytes.
                size += CodedOutputStream
                        .computeEnumSize(CameraApp.CameraAppThermalWarning.ACTION_FIELD_NUMBER, getAction().getNumber());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppThermalWarning parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return ((CameraApp.CameraAppThermalWarning.Builder) newBuilder()
                    .mergeFrom(data)).buildParsed();
        }

        public static CameraAppThermalWarning parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((CameraApp.CameraAppThermalWarning.Builder) newBuilder()
                    .mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static CameraAppThermalWarning parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return ((CameraApp.CameraAppThermalWarning.Builder) newBuilder()
                    .mergeFrom(data)).buildParsed();
        }

        public static CameraAppThermalWarning parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((CameraApp.CameraAppThermalWarning.Builder) newBuilder()
                    .mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static CameraAppThermalWarning parseFrom(InputStream input)
                throws java.io.IOException {
            return ((CameraApp.CameraAppThermalWarning.Builder) newBuilder()
                    .mergeFrom(input)).buildParsed();
        }

        public static CameraAppThermalWarning parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return ((CameraApp.CameraAppThermalWarning.Builder) newBuilder()
                    .mergeFrom(input, extensionRegistry)).buildParsed();
        }

        public static CameraAppThermalWarning parseDelimitedFrom(
                InputStream input) throws java.io.IOException {
            CameraApp.CameraAppThermalWarning.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppThermalWarning parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            CameraApp.CameraAppThermalWarning.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppThermalWarning parseFrom(
                CodedInputStream input) throws java.io.IOException {
            return ((CameraApp.CameraAppThermalWarning.Builder) newBuilder()
                    .mergeFrom(input)).buildParsed();
        }

        public static CameraAppThermalWarning parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static CameraApp.CameraAppThermalWarning.Builder newBuilder() {
            return CameraApp.CameraAppThermalWarning.Builder.create();
        }

        public CameraApp.CameraAppThermalWarning.Builder newBuilderForType() {
            return newBuilder();
        }

        public static CameraApp.CameraAppThermalWarning.Builder newBuilder(
                CameraApp.CameraAppThermalWarning prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public CameraApp.CameraAppThermalWarning.Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder
        extends GeneratedMessageLite.Builder<CameraApp.CameraAppThermalWarning, Builder> {
            private CameraApp.CameraAppThermalWarning result;

            // Construct using CameraApp.CameraAppThermalWarning.newBuilder()
            private Builder() {
            }

            private static CameraApp.CameraAppThermalWarning.Builder create() {
                CameraApp.CameraAppThermalWarning.Builder builder =
                        new CameraApp.CameraAppThermalWarning.Builder();
                builder.result = new CameraApp.CameraAppThermalWarning();
                return builder;
            }

            @Override
            protected CameraApp.CameraAppThermalWarning internalGetResult() {
                return this.result;
            }

            @Override
            public CameraApp.CameraAppThermalWarning.Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new CameraApp.CameraAppThermalWarning();
                return this;
            }

            @Override
            public CameraApp.CameraAppThermalWarning.Builder clone() {
                return create().mergeFrom(this.result);
            }

            @Override
            public CameraApp.CameraAppThermalWarning getDefaultInstanceForType() {
                return CameraApp.CameraAppThermalWarning.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            @Override
            public CameraApp.CameraAppThermalWarning build() {
                // result is checked for null first, so a second build() reaches buildPartial's
                // IllegalStateException.
                if (this.result != null && !isInitialized()) {
                    throw newUninitializedMessageException(this.result);
                }
                return buildPartial();
            }

            private CameraApp.CameraAppThermalWarning buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            this.result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            @Override
            public CameraApp.CameraAppThermalWarning buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                // Ownership passes to the caller; the builder cannot be used again afterwards.
                CameraApp.CameraAppThermalWarning returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            @Override
            public CameraApp.CameraAppThermalWarning.Builder mergeFrom(CameraApp.CameraAppThermalWarning other) {
                // Reference check only; otherwise set fields overwrite and unset ones are left
                // alone.
                if (other == CameraApp.CameraAppThermalWarning.getDefaultInstance()) {
                    return this;
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasAction()) {
                    setAction(other.getAction());
                }
                return this;
            }

            @Override
            public CameraApp.CameraAppThermalWarning.Builder mergeFrom(CodedInputStream input,
                                                                     ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int rawValue = input.readEnum();
                        CameraAppCommon.Mode value = CameraAppCommon.Mode.valueOf(rawValue);
                        if (value != null) {
                            setMode(value);
                        }
                        break;
                    }
                    // Tag 16 is field 2 as a varint. An action number outside 0..6 is dropped and
                    // hasAction stays false.
                    case 16: {
                        int rawValue = input.readEnum();
                        ThermalAction value = ThermalAction.valueOf(rawValue);
                        if (value != null) {
                            setAction(value);
                        }
                        break;
                    }
                    }
                }
            }

            // optional .CameraAppCommon.Mode mode = 1;
            public boolean hasMode() {
                return this.result.hasMode();
            }

            public CameraAppCommon.Mode getMode() {
                return this.result.getMode();
            }

            public CameraApp.CameraAppThermalWarning.Builder setMode(CameraAppCommon.Mode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasMode = true;
                this.result.mode_ = value;
                return this;
            }

            public CameraApp.CameraAppThermalWarning.Builder clearMode() {
                this.result.hasMode = false;
                this.result.mode_ = CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

            // optional .CameraAppThermalWarning.ThermalAction action = 2;
            public boolean hasAction() {
                return this.result.hasAction();
            }

            public ThermalAction getAction() {
                return this.result.getAction();
            }

            public CameraApp.CameraAppThermalWarning.Builder setAction(ThermalAction value) {
                // Null is refused so that a set has-flag always comes with an action_ whose
                // getNumber() can be written.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasAction = true;
                this.result.action_ = value;
                return this;
            }

            public CameraApp.CameraAppThermalWarning.Builder clearAction() {
                this.result.hasAction = false;
                this.result.action_ = ThermalAction.FAIL_TO_START;
                return this;
            }
        }

        static {
            CameraApp.internalForceInit();
            // The default instance's action_ and mode_ stay null until this call.
            defaultInstance.initFields();
        }

    }
}
