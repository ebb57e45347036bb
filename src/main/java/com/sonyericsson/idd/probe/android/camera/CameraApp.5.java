package com.sonyericsson.idd.probe.android.camera;

public final class CameraApp {

    /**
     * Lite protobuf message with four optional fields. Instances are built through Builder and not
     * changed once built.
     */
    public static final class CameraAppStreamingFinished extends
            com.google.protobuf.GeneratedMessageLite {
        // Use CameraAppStreamingFinished.newBuilder() to construct.
        private CameraAppStreamingFinished() {
            initFields();
        }
        private CameraAppStreamingFinished(boolean noInit) {}

        /**
         * The default instance is built with the constructor that skips initFields, so field
         * initialisation is deferred to the static block below. initFields reads
         * CameraAppStreamEnvironment.getDefaultInstance() and
         * CameraAppSetting.getDefaultInstance(), and it runs only after
         * CameraApp.internalForceInit() has been called.
         */
        private static final CameraAppStreamingFinished defaultInstance = new CameraAppStreamingFinished(true);

        static {
            // This must stay ahead of initFields. Moving initFields into the field initialiser
            // would run it before this call.
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }

        public static CameraAppStreamingFinished getDefaultInstance() {
            return defaultInstance;
        }

        public CameraAppStreamingFinished getDefaultInstanceForType() {
            return defaultInstance;
        }


        public static final int LAUNCHED_BY_FIELD_NUMBER = 1;
        private boolean hasLaunchedBy;
        private CameraAppCommon.LaunchBy launchedBy_;
        public boolean hasLaunchedBy() { return hasLaunchedBy; }
        /**
         * Returns LOCK_SCREEN when the field was never set. Only hasLaunchedBy tells the two cases
         * apart.
         */
        public CameraAppCommon.LaunchBy getLaunchedBy() { return launchedBy_; }

        public static final int MODE_FIELD_NUMBER = 2;
        private boolean hasMode;
        private CameraAppCommon.Mode mode_;
        public boolean hasMode() { return hasMode; }
        public CameraAppCommon.Mode getMode() { return mode_; }

        public static final int ENVIRONMENT_FIELD_NUMBER = 3;
        private boolean hasEnvironment;
        private CameraAppStreamEnvironment environment_;
        public boolean hasEnvironment() { return hasEnvironment; }
        /**
         * Never null: falls back to the shared default instance when unset.
         */
        public CameraAppStreamEnvironment getEnvironment() { return environment_; }

        public static final int SETTING_FIELD_NUMBER = 4;
        private boolean hasSetting;
        private CameraAppSetting setting_;
        public boolean hasSetting() { return hasSetting; }
        public CameraAppSetting getSetting() { return setting_; }

        private void initFields() {
            launchedBy_ = CameraAppCommon.LaunchBy.LOCK_SCREEN;
            mode_ = CameraAppCommon.Mode.UNKNOWN;
            environment_ = CameraAppStreamEnvironment.getDefaultInstance();
            setting_ = CameraAppSetting.getDefaultInstance();
        }
        /**
         * No field is required, so every parsed or built instance counts as initialized.
         */
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                            throws java.io.IOException {
            // Computes and memoises the sizes of this message before any byte is written. Nothing
            // is written on this line; the result is only cached.
            getSerializedSize();
            // Fields are written in ascending field-number order and only when their has-flag is
            // set. Unset fields cost no bytes.
            if (hasLaunchedBy()) {
                output.writeEnum(1, getLaunchedBy().getNumber());
            }
            if (hasMode()) {
                output.writeEnum(2, getMode().getNumber());
            }
            if (hasEnvironment()) {
                output.writeMessage(3, getEnvironment());
            }
            if (hasSetting()) {
                output.writeMessage(4, getSetting());
            }
        }

        /**
         * -1 means "not computed yet". The cache is never reset, so the size must only be read
         * once the message has stopped changing. buildPartial detaches the message from its
         * builder for that reason.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
        	int size = memoizedSerializedSize;
        	// A message with no fields set has size 0, which is cached like any other value. Only
        	// -1 triggers a recount.
        	if (size != -1) return size;

        	size = 0;
            if (hasLaunchedBy()) {
                // An enum number from 0 to 127 costs two bytes: one for tag 8 and one varint byte
                // for the value.
                size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(1, getLaunchedBy().getNumber());
            }
            if (hasMode()) {
                size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(2, getMode().getNumber());
            }
            if (hasEnvironment()) {
                // A message field costs its tag byte, a varint length and the body. A 3-byte body
                // takes 1 + 1 + 3 = 5 bytes.
                size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(3, getEnvironment());
            }
            if (hasSetting()) {
                size += com.google.protobuf.CodedOutputStream
                    .computeMessageSize(4, getSetting());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppStreamingFinished parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static CameraAppStreamingFinished parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static CameraAppStreamingFinished parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static CameraAppStreamingFinished parseFrom(byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static CameraAppStreamingFinished parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static CameraAppStreamingFinished parseFrom(java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }
        public static CameraAppStreamingFinished parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            // A false return yields null, which signals end of stream. An empty message at that
            // point would instead parse to a non-null instance with no fields set.
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static CameraAppStreamingFinished parseDelimitedFrom(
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
        public static CameraAppStreamingFinished parseFrom(final com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static CameraAppStreamingFinished parseFrom(
                final com.google.protobuf.CodedInputStream input,
                final com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Copies only the fields set on the prototype. Unset ones keep their defaults.
         */
        public static Builder newBuilder(CameraAppStreamingFinished prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * Mutates its own result message in place until build or buildPartial hands it out.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                  CameraAppStreamingFinished, Builder> {
            private CameraAppStreamingFinished result;

            private Builder() {}

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CameraAppStreamingFinished();
                return builder;
            }

            protected CameraAppStreamingFinished internalGetResult() {
                return result;
            }

            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                        "Cannot call clear() after build().");
                }
                // Replaces the message with a fresh one, so every has-flag goes back to false.
                result = new CameraAppStreamingFinished();
                return this;
            }

            public Builder clone() {
                // Merges the current result into a new builder; result must still be present.
                return create().mergeFrom(result);
            }

            public CameraAppStreamingFinished getDefaultInstanceForType() {
                return CameraAppStreamingFinished.getDefaultInstance();
            }


            public boolean isInitialized() {
                return result.isInitialized();
            }
            public CameraAppStreamingFinished build() {
                // With result already null, the check is bypassed so that buildPartial throws its
                // own IllegalStateException.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private CameraAppStreamingFinished buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                // isInitialized is always true for this type, so this branch never fires. It turns
                // a missing-field error into InvalidProtocolBufferException for parse callers.
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                        result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public CameraAppStreamingFinished buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                        "build() has already been called on this Builder.");
                }
                CameraAppStreamingFinished returnMe = result;
                // Clearing result makes the builder single-use. clear(), buildPartial() and
                // build() all fail after this, and the setters would dereference null.
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(CameraAppStreamingFinished other) {
                // The identity check makes merging the default instance a no-op. It has no
                // has-flags set, so field-by-field merging would change nothing anyway.
                if (other == CameraAppStreamingFinished.getDefaultInstance()) return this;
                if (other.hasLaunchedBy()) {
                    setLaunchedBy(other.getLaunchedBy());
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasEnvironment()) {
                    mergeEnvironment(other.getEnvironment());
                }
                if (other.hasSetting()) {
                    mergeSetting(other.getSetting());
                }
                return this;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                while (true) {
                    // A tag is (field number << 3) | wire type. So 8 is field 1 and 16 is field 2,
                    // both varints. 26 (3 << 3 | 2) and 34 (4 << 3 | 2) are fields 3 and 4,
                    // length-delimited. Tag 0 means the input has ended.
                    int tag = input.readTag();
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            // Unknown tags are skipped, not rejected. A false return ends this
                            // message, so the loop stops there.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            CameraAppCommon.LaunchBy value = CameraAppCommon.LaunchBy
                                    .valueOf(input.readEnum());
                            // A null from valueOf is skipped and nothing is set. The field keeps
                            // whatever state it had before this tag.
                            if (value != null) {
                                setLaunchedBy(value);
                            }
                            break;
                        }
                        case 16: {
                            CameraAppCommon.Mode value = CameraAppCommon.Mode.valueOf(input
                                    .readEnum());
                            if (value != null) {
                                setMode(value);
                            }
                            break;
                        }
                        case 26: {
                            // The builder is seeded with any value already read, so a repeated
                            // field 3 in the input merges into the earlier one instead of
                            // replacing it.
                            CameraAppStreamEnvironment.Builder subBuilder = CameraAppStreamEnvironment.newBuilder();
                            if (hasEnvironment()) {
                                subBuilder.mergeFrom(getEnvironment());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setEnvironment(subBuilder.buildPartial());
                            break;
                        }
                        case 34: {
                            CameraAppSetting.Builder subBuilder = CameraAppSetting.newBuilder();
                            if (hasSetting()) {
                                subBuilder.mergeFrom(getSetting());
                            }
                            input.readMessage(subBuilder, extensionRegistry);
                            setSetting(subBuilder.buildPartial());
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
                // Null is refused so that a has-flag of true always comes with a real value.
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasLaunchedBy = true;
                result.launchedBy_ = value;
                return this;
            }
            public Builder clearLaunchedBy() {
                result.hasLaunchedBy = false;
                // Resets to the same value initFields uses, so a cleared field reads exactly like
                // one on a fresh message.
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
                // Resets to UNKNOWN, matching initFields.
                result.mode_ = CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

            public boolean hasEnvironment() {
                return result.hasEnvironment();
            }
            public CameraAppStreamEnvironment getEnvironment() {
                return result.getEnvironment();
            }
            public Builder setEnvironment(CameraAppStreamEnvironment value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasEnvironment = true;
                result.environment_ = value;
                return this;
            }
            public Builder setEnvironment(CameraAppStreamEnvironment.Builder builderForValue) {
                result.hasEnvironment = true;
                result.environment_ = builderForValue.build();
                return this;
            }
            public Builder mergeEnvironment(CameraAppStreamEnvironment value) {
                // When nothing is set yet, or the current value is the shared default, the
                // incoming message is taken as is. Otherwise the two are merged field by field
                // into a new message, and the stored one is left unchanged.
                if (result.hasEnvironment() &&
                        result.environment_ != CameraAppStreamEnvironment.getDefaultInstance()) {
                    result.environment_ =
                        CameraAppStreamEnvironment.newBuilder(result.environment_).mergeFrom(value)
                            .buildPartial();
                } else {
                    result.environment_ = value;
                }
                result.hasEnvironment = true;
                return this;
            }
            public Builder clearEnvironment() {
                result.hasEnvironment = false;
                // Resets to the shared default instance, which mergeEnvironment treats as "nothing
                // to merge with".
                result.environment_ = CameraAppStreamEnvironment.getDefaultInstance();
                return this;
            }

            public boolean hasSetting() {
                return result.hasSetting();
            }
            public CameraAppSetting getSetting() {
                return result.getSetting();
            }
            public Builder setSetting(CameraAppSetting value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSetting = true;
                result.setting_ = value;
                return this;
            }
            public Builder setSetting(CameraAppSetting.Builder builderForValue) {
                result.hasSetting = true;
                result.setting_ = builderForValue.build();
                return this;
            }
            public Builder mergeSetting(CameraAppSetting value) {
                // Same rule as mergeEnvironment: adopt the value when there is nothing to merge
                // with, otherwise merge into a fresh message.
                if (result.hasSetting() &&
                        result.setting_ != CameraAppSetting.getDefaultInstance()) {
                    result.setting_ =
                        CameraAppSetting.newBuilder(result.setting_).mergeFrom(value)
                            .buildPartial();
                } else {
                    result.setting_ = value;
                }
                result.hasSetting = true;
                return this;
            }
            public Builder clearSetting() {
                result.hasSetting = false;
                result.setting_ = CameraAppSetting.getDefaultInstance();
                return this;
            }
        }
    }

    public static final class CameraAppStreamEnvironment extends
            com.google.protobuf.GeneratedMessageLite {
        // Use CameraAppStreamEnvironment.newBuilder() to construct.
        private CameraAppStreamEnvironment() {
            initFields();
        }
        private CameraAppStreamEnvironment(boolean noInit) {}

        /**
         * Built without initFields. The field initialisers still run, so strings are "" and
         * numbers 0 here, while the enum fields stay null until the static block below.
         */
        private static final CameraAppStreamEnvironment defaultInstance = new CameraAppStreamEnvironment(true);

        static {
            // Called before initFields sets the enum defaults, as in CameraAppStreamingFinished.
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }

        public static CameraAppStreamEnvironment getDefaultInstance() {
            return defaultInstance;
        }

        public CameraAppStreamEnvironment getDefaultInstanceForType() {
            return defaultInstance;
        }


        public static final int BITRATE_FIELD_NUMBER = 1;
        private boolean hasBitrate;
        private float bitrate_ = 0F;
        public boolean hasBitrate() { return hasBitrate; }
        public float getBitrate() { return bitrate_; }

        public static final int CAPTURE_TRIGGER_FIELD_NUMBER = 2;
        private boolean hasCaptureTrigger;
        private CaptureTrigger captureTrigger_;
        public boolean hasCaptureTrigger() { return hasCaptureTrigger; }
        public CaptureTrigger getCaptureTrigger() { return captureTrigger_; }

        public static final int FACE_NUM_FIELD_NUMBER = 3;
        private boolean hasFaceNum;
        private String faceNum_ = "";
        public boolean hasFaceNum() { return hasFaceNum; }
        public String getFaceNum() { return faceNum_; }

        public static final int IS_BT_ACCESSARY_CONNECTED_FIELD_NUMBER = 4;
        private boolean hasIsBtAccessaryConnected;
        private boolean isBtAccessaryConnected_ = false;
        public boolean hasIsBtAccessaryConnected() { return hasIsBtAccessaryConnected; }
        public boolean getIsBtAccessaryConnected() { return isBtAccessaryConnected_; }

        public static final int IS_CLOSEUP_REQUIRED_FIELD_NUMBER = 5;
        private boolean hasIsCloseupRequired;
        private boolean isCloseupRequired_ = false;
        public boolean hasIsCloseupRequired() { return hasIsCloseupRequired; }
        public boolean getIsCloseupRequired() { return isCloseupRequired_; }

        public static final int IS_DISPLAY_ACCESSARY_CONNECTED_FIELD_NUMBER = 6;
        private boolean hasIsDisplayAccessaryConnected;
        private boolean isDisplayAccessaryConnected_ = false;
        public boolean hasIsDisplayAccessaryConnected() { return hasIsDisplayAccessaryConnected; }
        public boolean getIsDisplayAccessaryConnected() { return isDisplayAccessaryConnected_; }

        public static final int IS_ENDURANCE_MODE_ACTIVATED_FIELD_NUMBER = 7;
        private boolean hasIsEnduranceModeActivated;
        private boolean isEnduranceModeActivated_ = false;
        public boolean hasIsEnduranceModeActivated() { return hasIsEnduranceModeActivated; }
        public boolean getIsEnduranceModeActivated() { return isEnduranceModeActivated_; }

        public static final int IS_EYE_DETECTED_FIELD_NUMBER = 8;
        private boolean hasIsEyeDetected;
        private boolean isEyeDetected_ = false;
        public boolean hasIsEyeDetected() { return hasIsEyeDetected; }
        public boolean getIsEyeDetected() { return isEyeDetected_; }

        public static final int ORIENTATION_FIELD_NUMBER = 9;
        private boolean hasOrientation;
        private Orientation orientation_;
        public boolean hasOrientation() { return hasOrientation; }
        public Orientation getOrientation() { return orientation_; }

        public static final int REC_DURATION_FIELD_NUMBER = 10;
        private boolean hasRecDuration;
        private long recDuration_ = 0L;
        public boolean hasRecDuration() { return hasRecDuration; }
        public long getRecDuration() { return recDuration_; }

        public static final int COUNT_OF_MUTE_FIELD_NUMBER = 11;
        private boolean hasCountOfMute;
        private int countOfMute_ = 0;
        public boolean hasCountOfMute() { return hasCountOfMute; }
        public int getCountOfMute() { return countOfMute_; }

        public static final int NETWORK_FIELD_NUMBER = 12;
        private boolean hasNetwork;
        private String network_ = "";
        public boolean hasNetwork() { return hasNetwork; }
        public String getNetwork() { return network_; }

        public static final int STOP_FACTOR_FIELD_NUMBER = 13;
        private boolean hasStopFactor;
        private StopFactor stopFactor_;
        public boolean hasStopFactor() { return hasStopFactor; }
        public StopFactor getStopFactor() { return stopFactor_; }

        public static final int COUNT_OF_ZOOM_FIELD_NUMBER = 14;
        private boolean hasCountOfZoom;
        private int countOfZoom_ = 0;
        public boolean hasCountOfZoom() { return hasCountOfZoom; }
        public int getCountOfZoom() { return countOfZoom_; }

        public static final int ZOOM_FIELD_NUMBER = 15;
        private boolean hasZoom;
        private String zoom_ = "";
        public boolean hasZoom() { return hasZoom; }
        public String getZoom() { return zoom_; }

        /**
         * Only the enum fields are set here. Primitives and strings get their defaults from their
         * field initialisers.
         */
        private void initFields() {
            captureTrigger_ = CaptureTrigger.CAMERA_KEY;
            orientation_ = Orientation.ORIENTATION_0;
            stopFactor_ = StopFactor.USER_STOP;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                            throws java.io.IOException {
            getSerializedSize();
            if (hasBitrate()) {
                // A float is always written as a tag byte plus 4 fixed bytes, 5 in total, whatever
                // its value.
                output.writeFloat(1, getBitrate());
            }
            if (hasCaptureTrigger()) {
                output.writeEnum(2, getCaptureTrigger().getNumber());
            }
            if (hasFaceNum()) {
                output.writeString(3, getFaceNum());
            }
            if (hasIsBtAccessaryConnected()) {
                // A bool takes 2 bytes: tag and a single 0 or 1 byte.
                output.writeBool(4, getIsBtAccessaryConnected());
            }
            if (hasIsCloseupRequired()) {
                output.writeBool(5, getIsCloseupRequired());
            }
            if (hasIsDisplayAccessaryConnected()) {
                output.writeBool(6, getIsDisplayAccessaryConnected());
            }
            if (hasIsEnduranceModeActivated()) {
                output.writeBool(7, getIsEnduranceModeActivated());
            }
            if (hasIsEyeDetected()) {
                output.writeBool(8, getIsEyeDetected());
            }
            if (hasOrientation()) {
                output.writeEnum(9, getOrientation().getNumber());
            }
            if (hasRecDuration()) {
                // sint64 uses zigzag encoding, so small negative values stay short: -1 encodes as
                // 1 and 1 as 2.
                output.writeSInt64(10, getRecDuration());
            }
            if (hasCountOfMute()) {
                // sint32 zigzag encoding: a count of -2 is written as 3 and 2 as 4. Each fits in
                // one byte with the tag.
                output.writeSInt32(11, getCountOfMute());
            }
            if (hasNetwork()) {
                output.writeString(12, getNetwork());
            }
            if (hasStopFactor()) {
                output.writeEnum(13, getStopFactor().getNumber());
            }
            if (hasCountOfZoom()) {
                output.writeSInt32(14, getCountOfZoom());
            }
            if (hasZoom()) {
                output.writeString(15, getZoom());
            }
        }

        /**
         * -1 marks the size as not yet computed.
         */
        private int memoizedSerializedSize = -1;
    }
}
