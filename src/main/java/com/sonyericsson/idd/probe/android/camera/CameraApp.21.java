package com.sonyericsson.idd.probe.android.camera;

public final class CameraApp {

    /**
     * A message of seven optional enum fields, numbered 1 to 7. Each field has a has-flag and a
     * value, and the getters return the value from initFields when the flag is false.
     */
    public static final class CameraAppLongTimeUsageGuideRecommendedSettings
            extends com.google.protobuf.GeneratedMessageLite {
        // Use CameraAppLongTimeUsageGuideRecommendedSettings.newBuilder() to construct.
        private CameraAppLongTimeUsageGuideRecommendedSettings() {
            initFields();
        }
        /**
         * This constructor skips initFields(), so the enum fields stay null. It is used only for
         * defaultInstance, whose fields are filled in by the static block.
         */
        private CameraAppLongTimeUsageGuideRecommendedSettings(boolean noInit) {}

        private static final CameraAppLongTimeUsageGuideRecommendedSettings defaultInstance =
                new CameraAppLongTimeUsageGuideRecommendedSettings(true);
        public static CameraAppLongTimeUsageGuideRecommendedSettings getDefaultInstance() {
            return defaultInstance;
        }

        public CameraAppLongTimeUsageGuideRecommendedSettings getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final int LAUNCHED_BY_FIELD_NUMBER = 1;
        private boolean hasLaunchedBy;
        private CameraAppCommon.LaunchBy launchedBy_;
        public boolean hasLaunchedBy() { return hasLaunchedBy; }
        public CameraAppCommon.LaunchBy getLaunchedBy() { return launchedBy_; }

        public static final int MODE_FIELD_NUMBER = 2;
        private boolean hasMode;
        private CameraAppCommon.Mode mode_;
        public boolean hasMode() { return hasMode; }
        public CameraAppCommon.Mode getMode() { return mode_; }

        public static final int FACE_EYE_AF_FIELD_NUMBER = 3;
        private boolean hasFaceEyeAf;
        private ActionType faceEyeAf_;
        public boolean hasFaceEyeAf() { return hasFaceEyeAf; }
        public ActionType getFaceEyeAf() { return faceEyeAf_; }

        public static final int VIDEO_STABILIZATION_FIELD_NUMBER = 4;
        private boolean hasVideoStabilization;
        private ActionType videoStabilization_;
        public boolean hasVideoStabilization() { return hasVideoStabilization; }
        public ActionType getVideoStabilization() { return videoStabilization_; }

        public static final int VIDEO_STABILIZATION_FRONT_FIELD_NUMBER = 5;
        private boolean hasVideoStabilizationFront;
        private ActionType videoStabilizationFront_;
        public boolean hasVideoStabilizationFront() { return hasVideoStabilizationFront; }
        public ActionType getVideoStabilizationFront() { return videoStabilizationFront_; }

        public static final int DYNAMIC_RANGE_FIELD_NUMBER = 6;
        private boolean hasDynamicRange;
        private ActionType dynamicRange_;
        public boolean hasDynamicRange() { return hasDynamicRange; }
        public ActionType getDynamicRange() { return dynamicRange_; }

        public static final int DYNAMIC_RANGE_FRONT_FIELD_NUMBER = 7;
        private boolean hasDynamicRangeFront;
        private ActionType dynamicRangeFront_;
        public boolean hasDynamicRangeFront() { return hasDynamicRangeFront; }
        public ActionType getDynamicRangeFront() { return dynamicRangeFront_; }

        /**
         * These are the values the getters return when the has-flag is false. Each clearX method
         * must reset its field to the same value used here.
         */
        private void initFields() {
            launchedBy_ = CameraAppCommon.LaunchBy.LOCK_SCREEN;
            mode_ = CameraAppCommon.Mode.UNKNOWN;
            faceEyeAf_ = ActionType.NOT_CHECKED;
            videoStabilization_ = ActionType.NOT_CHECKED;
            videoStabilizationFront_ = ActionType.NOT_CHECKED;
            dynamicRange_ = ActionType.NOT_CHECKED;
            dynamicRangeFront_ = ActionType.NOT_CHECKED;
        }

        /**
         * There are no required fields, so any combination of set and unset fields is valid.
         */
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                throws java.io.IOException {
            // This fills memoizedSerializedSize before any bytes go out. The size is cached once,
            // so fields must not change after the first write or size call.
            getSerializedSize();
            // Set fields are written in ascending field-number order. Unset fields write nothing,
            // even when they hold their default value.
            if (hasLaunchedBy()) {
                output.writeEnum(1, getLaunchedBy().getNumber());
            }
            if (hasMode()) {
                output.writeEnum(2, getMode().getNumber());
            }
            if (hasFaceEyeAf()) {
                output.writeEnum(3, getFaceEyeAf().getNumber());
            }
            if (hasVideoStabilization()) {
                output.writeEnum(4, getVideoStabilization().getNumber());
            }
            if (hasVideoStabilizationFront()) {
                output.writeEnum(5, getVideoStabilizationFront().getNumber());
            }
            if (hasDynamicRange()) {
                output.writeEnum(6, getDynamicRange().getNumber());
            }
            if (hasDynamicRangeFront()) {
                output.writeEnum(7, getDynamicRangeFront().getNumber());
            }
        }

        /**
         * A value of -1 means the size has not been computed yet. Any other value is returned
         * as-is, even if a field was set later.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Each set field costs one tag byte plus the varint of its number. For example,
            // faceEyeAf = CHECKED is tag 24 and value 1, which is 2 bytes. All five ActionType
            // fields set to small values add 10 bytes.
            size = 0;
            if (hasLaunchedBy()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(1, getLaunchedBy().getNumber());
            }
            if (hasMode()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(2, getMode().getNumber());
            }
            if (hasFaceEyeAf()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(3, getFaceEyeAf().getNumber());
            }
            if (hasVideoStabilization()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(4, getVideoStabilization().getNumber());
            }
            if (hasVideoStabilizationFront()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(5, getVideoStabilizationFront().getNumber());
            }
            if (hasDynamicRange()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(6, getDynamicRange().getNumber());
            }
            if (hasDynamicRangeFront()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(7, getDynamicRangeFront().getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppLongTimeUsageGuideRecommendedSettings parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // mergeFrom reads until the end of the data, so the bytes must hold exactly one
            // message. Concatenated messages merge into one, with later values winning.
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static CameraAppLongTimeUsageGuideRecommendedSettings parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static CameraAppLongTimeUsageGuideRecommendedSettings parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static CameraAppLongTimeUsageGuideRecommendedSettings parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static CameraAppLongTimeUsageGuideRecommendedSettings parseFrom(
                java.io.InputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static CameraAppLongTimeUsageGuideRecommendedSettings parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }
        public static CameraAppLongTimeUsageGuideRecommendedSettings parseDelimitedFrom(
                java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                // mergeDelimitedFrom returns false when the stream has ended before a length
                // prefix. In that case the caller gets null instead of an exception.
                return null;
            }
        }
        public static CameraAppLongTimeUsageGuideRecommendedSettings parseDelimitedFrom(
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
        public static CameraAppLongTimeUsageGuideRecommendedSettings parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static CameraAppLongTimeUsageGuideRecommendedSettings parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * The prototype's set fields are copied into a new builder, so changes to the builder do
         * not reach the prototype's fields.
         */
        public static Builder newBuilder(CameraAppLongTimeUsageGuideRecommendedSettings prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * The wire number of each constant is value; index is its position in the declaration.
         * Numbers other than 0, 1 and 2 have no constant.
         */
        public enum ActionType implements com.google.protobuf.Internal.EnumLite {
            NOT_CHECKED(0, 0),
            CHECKED(1, 1),
            DISABLED(2, 2),
            ;

            private final int index;
            private final int value;
            public final int getNumber() { return value; }

            public static ActionType valueOf(int value) {
                switch (value) {
                case 0: return NOT_CHECKED;
                case 1: return CHECKED;
                case 2: return DISABLED;
                // Callers such as the parser treat null as an unrecognised number.
                default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<ActionType>
                internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * This map lets the library turn a wire number into a constant through valueOf, with
             * the same null result for unknown numbers.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<ActionType>
                internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<ActionType>() {
                    public ActionType findValueByNumber(int number) {
                        return ActionType.valueOf(number);
                    }
                };

            private ActionType(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        public static final class Builder
                extends com.google.protobuf.GeneratedMessageLite.Builder<
                   CameraAppLongTimeUsageGuideRecommendedSettings, Builder> {
            private CameraAppLongTimeUsageGuideRecommendedSettings result;

            // Construct using CameraApp.CameraAppLongTimeUsageGuideRecommendedSettings.newBuilder()
            private Builder() {}

            private static Builder create() {
                Builder builder = new Builder();
                // Each builder starts from a new message that has all defaults and no has-flags
                // set.
                builder.result = new CameraAppLongTimeUsageGuideRecommendedSettings();
                return builder;
            }

            protected CameraAppLongTimeUsageGuideRecommendedSettings internalGetResult() {
                return result;
            }

            public Builder clear() {
                // result is null only after buildPartial(), so clearing a used builder is refused.
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                // A new message replaces the old one, which resets every field and has-flag at
                // once.
                result = new CameraAppLongTimeUsageGuideRecommendedSettings();
                return this;
            }

            public Builder clone() {
                // Only fields with a has-flag are copied. Unset fields in the new builder already
                // hold the same defaults.
                return create().mergeFrom(result);
            }

            public CameraAppLongTimeUsageGuideRecommendedSettings getDefaultInstanceForType() {
                return CameraAppLongTimeUsageGuideRecommendedSettings.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }
            public CameraAppLongTimeUsageGuideRecommendedSettings build() {
                // The null check lets a second build() reach the IllegalStateException in
                // buildPartial() rather than failing inside isInitialized().
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private CameraAppLongTimeUsageGuideRecommendedSettings buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                // isInitialized() always returns true here, because every field is optional. This
                // path never throws for this message.
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public CameraAppLongTimeUsageGuideRecommendedSettings buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // The builder gives up its result and clears it, so each builder builds only once.
                // After this, clear() and buildPartial() throw IllegalStateException, and the
                // setters fail on the null result.
                CameraAppLongTimeUsageGuideRecommendedSettings returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(CameraAppLongTimeUsageGuideRecommendedSettings other) {
                // The default instance has no has-flag set, so merging it would change nothing.
                // The identity check returns early.
                if (other == CameraAppLongTimeUsageGuideRecommendedSettings.getDefaultInstance()) {
                    return this;
                }
                // Only fields that are set in other overwrite this builder. Unset fields in other
                // leave the current values alone.
                if (other.hasLaunchedBy()) {
                    setLaunchedBy(other.getLaunchedBy());
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasFaceEyeAf()) {
                    setFaceEyeAf(other.getFaceEyeAf());
                }
                if (other.hasVideoStabilization()) {
                    setVideoStabilization(other.getVideoStabilization());
                }
                if (other.hasVideoStabilizationFront()) {
                    setVideoStabilizationFront(other.getVideoStabilizationFront());
                }
                if (other.hasDynamicRange()) {
                    setDynamicRange(other.getDynamicRange());
                }
                if (other.hasDynamicRangeFront()) {
                    setDynamicRangeFront(other.getDynamicRangeFront());
                }
                return this;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    // readTag returns 0 at the end of the input, so a clean end stops the loop
                    // with the fields read so far.
                    case 0:
                        return this;
                    default: {
                        // Tags for other fields are skipped so that newer senders can still be
                        // read. A false return ends this message, for example on an end-group tag.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with wire type 0 (varint), since a tag is the field number
                    // shifted left by three bits plus the wire type. The later cases follow the
                    // same rule: 16 is field 2, 24 is 3, and so on up to 56 for field 7.
                    case 8: {
                        // An enum number that valueOf does not know gives null, and the value is
                        // then dropped. The field keeps whatever it held before, and its has-flag
                        // is not set by this read.
                        int rawValue = input.readEnum();
                        CameraAppCommon.LaunchBy value = CameraAppCommon.LaunchBy.valueOf(rawValue);
                        if (value != null) {
                            setLaunchedBy(value);
                        }
                        break;
                    }
                    case 16: {
                        int rawValue = input.readEnum();
                        CameraAppCommon.Mode value = CameraAppCommon.Mode.valueOf(rawValue);
                        if (value != null) {
                            setMode(value);
                        }
                        break;
                    }
                    case 24: {
                        int rawValue = input.readEnum();
                        ActionType value = ActionType.valueOf(rawValue);
                        if (value != null) {
                            setFaceEyeAf(value);
                        }
                        break;
                    }
                    case 32: {
                        int rawValue = input.readEnum();
                        ActionType value = ActionType.valueOf(rawValue);
                        if (value != null) {
                            setVideoStabilization(value);
                        }
                        break;
                    }
                    case 40: {
                        int rawValue = input.readEnum();
                        ActionType value = ActionType.valueOf(rawValue);
                        if (value != null) {
                            setVideoStabilizationFront(value);
                        }
                        break;
                    }
                    case 48: {
                        int rawValue = input.readEnum();
                        ActionType value = ActionType.valueOf(rawValue);
                        if (value != null) {
                            setDynamicRange(value);
                        }
                        break;
                    }
                    case 56: {
                        int rawValue = input.readEnum();
                        ActionType value = ActionType.valueOf(rawValue);
                        if (value != null) {
                            setDynamicRangeFront(value);
                        }
                        break;
                    } } } }

            public boolean hasLaunchedBy() {
                return result.hasLaunchedBy();
            }
            public CameraAppCommon.LaunchBy getLaunchedBy() {
                return result.getLaunchedBy();
            }
            public Builder setLaunchedBy(CameraAppCommon.LaunchBy value) {
                // Null is rejected so that a set has-flag always comes with a real value, which
                // writeTo relies on when it calls getNumber().
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasLaunchedBy = true;
                result.launchedBy_ = value;
                return this;
            }
            public Builder clearLaunchedBy() {
                // The flag is cleared so writeTo and getSerializedSize skip this field. The value
                // is reset to the default from initFields.
                result.hasLaunchedBy = false;
                // LOCK_SCREEN matches the default set in initFields, so a cleared field reads the
                // same as a field that was never set.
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
                // UNKNOWN matches the default set in initFields.
                result.mode_ = CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

            public boolean hasFaceEyeAf() {
                return result.hasFaceEyeAf();
            }
            public ActionType getFaceEyeAf() {
                return result.getFaceEyeAf();
            }
            public Builder setFaceEyeAf(ActionType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFaceEyeAf = true;
                result.faceEyeAf_ = value;
                return this;
            }
            public Builder clearFaceEyeAf() {
                result.hasFaceEyeAf = false;
                result.faceEyeAf_ = ActionType.NOT_CHECKED;
                return this;
            }

            public boolean hasVideoStabilization() {
                return result.hasVideoStabilization();
            }
            public ActionType getVideoStabilization() {
                return result.getVideoStabilization();
            }
            public Builder setVideoStabilization(ActionType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasVideoStabilization = true;
                result.videoStabilization_ = value;
                return this;
            }
            public Builder clearVideoStabilization() {
                result.hasVideoStabilization = false;
                result.videoStabilization_ = ActionType.NOT_CHECKED;
                return this;
            }

            public boolean hasVideoStabilizationFront() {
                return result.hasVideoStabilizationFront();
            }
            public ActionType getVideoStabilizationFront() {
                return result.getVideoStabilizationFront();
            }
            public Builder setVideoStabilizationFront(ActionType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasVideoStabilizationFront = true;
                result.videoStabilizationFront_ = value;
                return this;
            }
            public Builder clearVideoStabilizationFront() {
                result.hasVideoStabilizationFront = false;
                result.videoStabilizationFront_ = ActionType.NOT_CHECKED;
                return this;
            }

            public boolean hasDynamicRange() {
                return result.hasDynamicRange();
            }
            public ActionType getDynamicRange() {
                return result.getDynamicRange();
            }
            public Builder setDynamicRange(ActionType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasDynamicRange = true;
                result.dynamicRange_ = value;
                return this;
            }
            public Builder clearDynamicRange() {
                result.hasDynamicRange = false;
                result.dynamicRange_ = ActionType.NOT_CHECKED;
                return this;
            }

            public boolean hasDynamicRangeFront() {
                return result.hasDynamicRangeFront();
            }
            public ActionType getDynamicRangeFront() {
                return result.getDynamicRangeFront();
            }
            public Builder setDynamicRangeFront(ActionType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasDynamicRangeFront = true;
                result.dynamicRangeFront_ = value;
                return this;
            }
            public Builder clearDynamicRangeFront() {
                result.hasDynamicRangeFront = false;
                result.dynamicRangeFront_ = ActionType.NOT_CHECKED;
                return this;
            }
        }

        static {
            CameraApp.internalForceInit();
            // defaultInstance was built with the noInit constructor, so its getters return null
            // until this line runs. CameraApp.internalForceInit() is called before it.
            defaultInstance.initFields();
        }
    }
}
