package com.sonyericsson.idd.probe.android.camera;

public final class CameraApp {

    /**
     * A lite protobuf message with seven optional fields, numbered 1 to 7. Each field pairs a
     * value with a has flag, so an explicit default such as isForKids false or privacy PRIVATE can
     * be told apart from an unset field. Instances are built and parsed through Builder.
     */
    public static final class CameraAppNewEventAdded extends
            com.google.protobuf.GeneratedMessageLite {
        // Use CameraAppNewEventAdded.newBuilder() to construct.
        private CameraAppNewEventAdded() {
            initFields();
        }
        /**
         * Leaves the enum fields null until initFields runs. It is used only for the default
         * instance.
         */
        private CameraAppNewEventAdded(boolean noInit) {}

        /**
         * Built with the constructor that skips initFields, so its enum fields are set only in the
         * static block below, after CameraApp.internalForceInit() has run. Field initializers
         * still give isForKids_ false and liveDate_ "".
         */
        private static final CameraAppNewEventAdded defaultInstance = new CameraAppNewEventAdded(true);

        static {
            // Must stay ahead of initFields, because the default instance gets its enum values
            // only after this call.
            com.sonyericsson.idd.probe.android.camera.CameraApp.internalForceInit();
            defaultInstance.initFields();
        }

        public static CameraAppNewEventAdded getDefaultInstance() {
            return defaultInstance;
        }

        public CameraAppNewEventAdded getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Each constant carries (index, wire number), and getNumber returns the wire number
         * written to the stream. valueOf maps a number back and returns null for any number not
         * listed here, so callers must handle null.
         */
        public enum EventType
                implements com.google.protobuf.Internal.EnumLite {
            SAVE(0, 0),
            ERROR(1, 1),
            ;


            public final int getNumber() { return value; }

            public static EventType valueOf(int value) {
                switch (value) {
                    case 0: return SAVE;
                    case 1: return ERROR;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<EventType>
                    internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * This is the library's lookup from wire number to constant. It defers to valueOf, so
             * it also yields null for unknown numbers.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<EventType>
                    internalValueMap =
                        new com.google.protobuf.Internal.EnumLiteMap<EventType>() {
                            public EventType findValueByNumber(int number) {
                                return EventType.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private EventType(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Wire numbers are 0 and 1. NORMAL is 0 and the default for the latency field; other
         * numbers map to null.
         */
        public enum Latency
                implements com.google.protobuf.Internal.EnumLite {
            NORMAL(0, 0),
            LOW(1, 1),
            ;


            public final int getNumber() { return value; }

            public static Latency valueOf(int value) {
                switch (value) {
                    case 0: return NORMAL;
                    case 1: return LOW;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Latency>
                    internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<Latency>
                    internalValueMap =
                        new com.google.protobuf.Internal.EnumLiteMap<Latency>() {
                            public Latency findValueByNumber(int number) {
                                return Latency.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private Latency(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * PRIVATE is 0 and the default for the privacy field. An unknown number from the stream
         * gives null and is dropped by the parser.
         */
        public enum Privacy
                implements com.google.protobuf.Internal.EnumLite {
            PRIVATE(0, 0),
            UNLISTED(1, 1),
            PUBLIC(2, 2),
            ;


            public final int getNumber() { return value; }

            public static Privacy valueOf(int value) {
                switch (value) {
                    case 0: return PRIVATE;
                    case 1: return UNLISTED;
                    case 2: return PUBLIC;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Privacy>
                    internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<Privacy>
                    internalValueMap =
                        new com.google.protobuf.Internal.EnumLiteMap<Privacy>() {
                            public Privacy findValueByNumber(int number) {
                                return Privacy.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private Privacy(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        public static final int LAUNCHED_BY_FIELD_NUMBER = 1;
        private boolean hasLaunchedBy;
        private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy launchedBy_;
        public boolean hasLaunchedBy() { return hasLaunchedBy; }
        public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy getLaunchedBy() { return launchedBy_; }

        public static final int MODE_FIELD_NUMBER = 2;
        private boolean hasMode;
        private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode mode_;
        public boolean hasMode() { return hasMode; }
        public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode getMode() { return mode_; }

        public static final int EVENT_TYPE_FIELD_NUMBER = 3;
        private boolean hasEventType;
        private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.EventType eventType_;
        public boolean hasEventType() { return hasEventType; }
        public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.EventType getEventType() { return eventType_; }

        public static final int IS_FOR_KIDS_FIELD_NUMBER = 4;
        private boolean hasIsForKids;
        /**
         * The separate has flag is what lets an explicit false be written; the value alone cannot
         * tell set from unset.
         */
        private boolean isForKids_ = false;
        public boolean hasIsForKids() { return hasIsForKids; }
        public boolean getIsForKids() { return isForKids_; }

        public static final int PRIVACY_FIELD_NUMBER = 5;
        private boolean hasPrivacy;
        private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Privacy privacy_;
        public boolean hasPrivacy() { return hasPrivacy; }
        public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Privacy getPrivacy() { return privacy_; }

        public static final int LATENCY_FIELD_NUMBER = 6;
        private boolean hasLatency;
        private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Latency latency_;
        public boolean hasLatency() { return hasLatency; }
        public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Latency getLatency() { return latency_; }

        public static final int LIVE_DATE_FIELD_NUMBER = 7;
        private boolean hasLiveDate;
        private java.lang.String liveDate_ = "";
        public boolean hasLiveDate() { return hasLiveDate; }
        public java.lang.String getLiveDate() { return liveDate_; }

        /**
         * These are the defaults each getter returns while its has flag is false. isForKids_ and
         * liveDate_ get theirs from field initializers instead.
         */
        private void initFields() {
            launchedBy_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy.LOCK_SCREEN;
            mode_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode.UNKNOWN;
            eventType_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.EventType.SAVE;
            privacy_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Privacy.PRIVATE;
            latency_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Latency.NORMAL;
        }
        /**
         * This message has no required fields, so every instance counts as initialized, including
         * one with no field set.
         */
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                                            throws java.io.IOException {
            // Fills the size cache before any bytes are written; the writes below do not read it.
            getSerializedSize();
            // Only fields whose has flag is set are written, in field-number order. An unset field
            // writes nothing, even though its getter returns a default.
            if (hasLaunchedBy()) {
                output.writeEnum(
                        1, getLaunchedBy().getNumber());
            }
            if (hasMode()) {
                output.writeEnum(
                        2, getMode().getNumber());
            }
            if (hasEventType()) {
                output.writeEnum(
                        3, getEventType().getNumber());
            }
            if (hasIsForKids()) {
                output.writeBool(4, getIsForKids());
            }
            if (hasPrivacy()) {
                output.writeEnum(
                        5, getPrivacy().getNumber());
            }
            if (hasLatency()) {
                output.writeEnum(
                        6, getLatency().getNumber());
            }
            if (hasLiveDate()) {
                output.writeString(7, getLiveDate());
            }
        }

        /**
         * -1 marks a size not yet computed, since a real size is never negative. Once stored, the
         * size is reused, so it stays right only while no field changes after the first call.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Example: with only eventType set to ERROR and liveDate set to "abc", the size is 2 +
            // 5 = 7. The enum takes one tag byte and one varint byte; the string takes one tag
            // byte, one length byte and three text bytes.
            size = 0;
            if (hasLaunchedBy()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(1, getLaunchedBy().getNumber());
            }
            if (hasMode()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(2, getMode().getNumber());
            }
            if (hasEventType()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(3, getEventType().getNumber());
            }
            if (hasIsForKids()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(4, getIsForKids());
            }
            if (hasPrivacy()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(5, getPrivacy().getNumber());
            }
            if (hasLatency()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(6, getLatency().getNumber());
            }
            if (hasLiveDate()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(7, getLiveDate());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // All parseFrom variants finish through buildParsed, which never fails for missing
            // fields here. Malformed bytes still throw from mergeFrom.
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }
        /**
         * Returns null when the stream ends before a length prefix is read. A null result
         * therefore marks the end of a sequence of delimited messages, not an empty message.
         */
        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseDelimitedFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starts from a fresh message and copies only the fields the prototype has set.
         */
        public static Builder newBuilder(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                  com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded, Builder> {
            // Construct using com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.newBuilder()
            private Builder() {}

            private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded result;

            /**
             * Every builder starts with its own fresh message, never the shared default instance,
             * so setters never change getDefaultInstance().
             */
            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded();
                return builder;
            }

            protected com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded internalGetResult() {
                return result;
            }

            /**
             * Allowed only before build(), since afterwards result is null and the call throws.
             * All has flags and values go back to what the constructor sets.
             */
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                      "Cannot call clear() after build().");
                }
                result = new com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded();
                        return this;
            }

            /**
             * The copy goes through mergeFrom, so only set fields and their has flags carry over.
             * Unset fields start at the same defaults anyway.
             */
            public Builder clone() {
                return create().mergeFrom(result);
            }

            public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded getDefaultInstanceForType() {
                return com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }
            public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded build() {
                // The null test lets a repeated build() reach buildPartial and its
                // IllegalStateException, instead of failing inside isInitialized.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                // This never throws for this message, since isInitialized is always true.
                // Malformed bytes are rejected earlier, inside mergeFrom.
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * Hands over the message object itself and drops the builder's reference, so the
             * builder is single use. A second build or buildPartial throws IllegalStateException,
             * and setters or getters called afterwards find result null.
             */
            public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded returnMe = result;
                result = null;
                return returnMe;
            }

            /**
             * Copies only the fields that other has set, overwriting the same fields here. Fields
             * that other leaves unset keep their current value. The default instance has nothing
             * set, so it returns at once.
             */
            public Builder mergeFrom(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded other) {
                if (other == com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.getDefaultInstance()) return this;
                if (other.hasLaunchedBy()) {
                    setLaunchedBy(other.getLaunchedBy());
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasEventType()) {
                    setEventType(other.getEventType());
                }
                if (other.hasIsForKids()) {
                    setIsForKids(other.getIsForKids());
                }
                if (other.hasPrivacy()) {
                    setPrivacy(other.getPrivacy());
                }
                if (other.hasLatency()) {
                    setLatency(other.getLatency());
                }
                if (other.hasLiveDate()) {
                    setLiveDate(other.getLiveDate());
                }
                return this;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Reads tag after tag until the stream ends. A tag packs the field number and wire
                // type as (number << 3) | type, so field 1 as a varint is 8, field 6 is 48, and
                // field 7 as a length-delimited string is 58. A field that appears more than once
                // keeps its last value, because every case calls the setter again.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // A tag of 0 means readTag reached the end of the input, which ends a
                        // normal parse.
                        case 0:
                            return this;
                        default: {
                            // Tags not listed below go to parseUnknownField. This includes a known
                            // field number sent with an unexpected wire type. A false result means
                            // an end-group tag was met, so the merge stops there.
                            if (!parseUnknownField(input, extensionRegistry,
                                                   tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            int rawValue = input.readEnum();
                            // valueOf gives null for a number this enum does not list. Such a
                            // value is read from the stream and then dropped, so hasLaunchedBy and
                            // the current value stay as they were. The other enum cases below
                            // follow the same rule.
                            com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy value = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy.valueOf(rawValue);
                            if(value != null) {
                            setLaunchedBy(value);
                            }
                            break;
                        }
                        case 16: {
                            int rawValue = input.readEnum();
                            com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode value = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode.valueOf(rawValue);
                            if(value != null) {
                            setMode(value);
                            }
                            break;
                        }
                        case 24: {
                            int rawValue = input.readEnum();
                            com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.EventType value = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.EventType.valueOf(rawValue);
                            if(value != null) {
                            setEventType(value);
                            }
                            break;
                        }
                        case 32: {
                            // A bool arrives as a varint, so field 4 gives tag 32 = (4 << 3) | 0.
                            setIsForKids(input.readBool());
                            break;
                        }
                        case 40: {
                            int rawValue = input.readEnum();
                            com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Privacy value = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Privacy.valueOf(rawValue);
                            if(value != null) {
                                setPrivacy(value);
                            }
                            break;
                        }
                        case 48: {
                            int rawValue = input.readEnum();
                            com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Latency value = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Latency.valueOf(rawValue);
                            if(value != null) {
                            setLatency(value);
                            }
                            break;
                        }
                        case 58: {
                            // Field 7 uses wire type 2, so its tag is (7 << 3) | 2 = 58.
                            // readString reads the length prefix and then the UTF-8 bytes.
                            setLiveDate(input.readString());
                            break;
                        }
                    }
                }
            }


            public boolean hasLaunchedBy() {
                return result.hasLaunchedBy();
            }
            public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy getLaunchedBy() {
                return result.getLaunchedBy();
            }
            /**
             * Null is rejected with NullPointerException before any state changes, so a failed
             * call leaves the has flag and value untouched. The other enum and string setters keep
             * the same rule.
             */
            public Builder setLaunchedBy(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasLaunchedBy = true;
                result.launchedBy_ = value;
                return this;
            }
            /**
             * Resets both the flag and the value, so the getter after a clear matches a field that
             * was never set.
             */
            public Builder clearLaunchedBy() {
                result.hasLaunchedBy = false;
                result.launchedBy_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy.LOCK_SCREEN;
                return this;
            }

            public boolean hasMode() {
                return result.hasMode();
            }
            public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode getMode() {
                return result.getMode();
            }
            public Builder setMode(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasMode = true;
                result.mode_ = value;
                return this;
            }
            public Builder clearMode() {
                result.hasMode = false;
                result.mode_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

            public boolean hasEventType() {
                return result.hasEventType();
            }
            public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.EventType getEventType() {
                return result.getEventType();
            }
            public Builder setEventType(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.EventType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasEventType = true;
                result.eventType_ = value;
                return this;
            }
            public Builder clearEventType() {
                result.hasEventType = false;
                result.eventType_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.EventType.SAVE;
                return this;
            }

            public boolean hasIsForKids() {
                return result.hasIsForKids();
            }
            public boolean getIsForKids() {
                return result.getIsForKids();
            }
            /**
             * Setting false still marks the field as present, so it is written as tag 32 followed
             * by a 0 byte.
             */
            public Builder setIsForKids(boolean value) {
                result.hasIsForKids = true;
                result.isForKids_ = value;
                return this;
            }
            public Builder clearIsForKids() {
                result.hasIsForKids = false;
                result.isForKids_ = false;
                return this;
            }

            public boolean hasPrivacy() {
                return result.hasPrivacy();
            }
            public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Privacy getPrivacy() {
                return result.getPrivacy();
            }
            public Builder setPrivacy(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Privacy value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasPrivacy = true;
                result.privacy_ = value;
                return this;
            }
            public Builder clearPrivacy() {
                result.hasPrivacy = false;
                result.privacy_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Privacy.PRIVATE;
                return this;
            }

            public boolean hasLatency() {
                return result.hasLatency();
            }
            public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Latency getLatency() {
                return result.getLatency();
            }
            public Builder setLatency(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Latency value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasLatency = true;
                result.latency_ = value;
                return this;
            }
            public Builder clearLatency() {
                result.hasLatency = false;
                result.latency_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Latency.NORMAL;
                return this;
            }

            public boolean hasLiveDate() {
                return result.hasLiveDate();
            }
            public java.lang.String getLiveDate() {
                return result.getLiveDate();
            }
            /**
             * An empty string is accepted and, because the has flag is set, still written as field
             * 7 with length 0, taking 2 bytes.
             */
            public Builder setLiveDate(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasLiveDate = true;
                result.liveDate_ = value;
                return this;
            }
            public Builder clearLiveDate() {
                result.hasLiveDate = false;
                // Resets to the default instance's value, which is "" from the field initializer.
                result.liveDate_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.getDefaultInstance().getLiveDate();
                return this;
            }

        }

    }
}
