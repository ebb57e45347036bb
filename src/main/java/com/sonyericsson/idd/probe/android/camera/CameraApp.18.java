package com.sonyericsson.idd.probe.android.camera;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class CameraApp {

    /**
     * Immutable once built. Each field has a has-flag, and only fields whose flag is set are
     * written or counted in the size.
     */
    public static final class CameraAppPhotoTaken extends GeneratedMessageLite
            {
        public static final int LAUNCHED_BY_FIELD_NUMBER = 1;
        private boolean hasLaunchedBy;

        private CameraAppCommon.LaunchBy launchedBy_;

        public boolean hasLaunchedBy() {
            return hasLaunchedBy;
        }

        public CameraAppCommon.LaunchBy getLaunchedBy() {
            return launchedBy_;
        }

        public static final int MODE_FIELD_NUMBER = 2;
        private boolean hasMode;

        private CameraAppCommon.Mode mode_;

        public boolean hasMode() {
            return hasMode;
        }

        public CameraAppCommon.Mode getMode() {
            return mode_;
        }

        public static final int ENVIRONMENT_FIELD_NUMBER = 3;
        private boolean hasEnvironment;

        private CameraAppEnvironment environment_;

        public boolean hasEnvironment() {
            return hasEnvironment;
        }

        public CameraAppEnvironment getEnvironment() {
            return environment_;
        }

        public static final int SETTING_FIELD_NUMBER = 4;
        private boolean hasSetting;

        private CameraAppSetting setting_;

        public boolean hasSetting() {
            return hasSetting;
        }

        public CameraAppSetting getSetting() {
            return setting_;
        }

        /**
         * These values are what the getters return while a field is unset. The embedded fields
         * point at shared default instances, never at null.
         */
        private void initFields() {
            launchedBy_ = CameraAppCommon.LaunchBy.LOCK_SCREEN;
            mode_ = CameraAppCommon.Mode.UNKNOWN;
            environment_ = CameraAppEnvironment.getDefaultInstance();
            setting_ = CameraAppSetting.getDefaultInstance();
        }

        @Override
        public final boolean isInitialized() {
            // Every field is optional, so build and buildParsed never throw for missing fields.
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output)
                throws IOException {
            // Sizes are computed and cached before any bytes go out, so the length prefixes
            // written for fields 3 and 4 use the same cached figures that getSerializedSize
            // reports.
            getSerializedSize();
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
         * -1 means not yet computed. The cache is never reset, so it stays valid only while the
         * fields no longer change after the builder hands the instance out.
         */
        private int memoizedSerializedSize = -1;
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // An enum field whose number is below 128 costs 2 bytes: 1 for the tag and 1 for the
            // varint. With both enum fields set and no embedded messages, the size is 4.
            if (hasLaunchedBy()) {
                size += CodedOutputStream.computeEnumSize(1, getLaunchedBy().getNumber());
            }

            if (hasMode()) {
                size += CodedOutputStream.computeEnumSize(2, getMode().getNumber());
            }

            if (hasEnvironment()) {
                size += CodedOutputStream.computeMessageSize(3, getEnvironment());
            }

            if (hasSetting()) {
                size += CodedOutputStream.computeMessageSize(4, getSetting());
            }

            memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppPhotoTaken parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static CameraAppPhotoTaken parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static CameraAppPhotoTaken parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static CameraAppPhotoTaken parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static CameraAppPhotoTaken parseFrom(java.io.InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static CameraAppPhotoTaken parseFrom(java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Reads a single length-prefixed message, so several can be read one after another from
         * the same stream.
         */
        public static CameraAppPhotoTaken parseDelimitedFrom(java.io.InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                // null means the stream ended before a length prefix was read. A truncated message
                // throws instead.
                return null;
            }
        }
        public static CameraAppPhotoTaken parseDelimitedFrom(
                java.io.InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppPhotoTaken parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static CameraAppPhotoTaken parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(CameraAppPhotoTaken prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Builder for CameraApp.CameraAppPhotoTaken
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                CameraAppPhotoTaken, Builder> {
            /**
             * Holds the message being filled in. It becomes null once build or buildPartial has
             * handed it out.
             */
            private CameraAppPhotoTaken result;
            private Builder() {

            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CameraAppPhotoTaken();
                return builder;
            }

            @Override
            protected CameraAppPhotoTaken internalGetResult() {
                return result;
            }

            @Override
            public Builder clear() {
                // After build the builder holds no instance, so it cannot be reset and reused.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new CameraAppPhotoTaken();
                return this;
            }

            @Override
            public Builder clone() {
                // Field values are copied, but embedded messages are shared by reference.
                return create().mergeFrom(result);
            }

            @Override
            public CameraAppPhotoTaken getDefaultInstanceForType() {
                return CameraAppPhotoTaken.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return result.isInitialized();
            }

            @Override
            public CameraAppPhotoTaken build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Used by the parse methods so that a failed initialization check surfaces as
             * InvalidProtocolBufferException.
             */
            private CameraAppPhotoTaken buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public CameraAppPhotoTaken buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // The builder gives up its instance and becomes unusable. A later build, clear or
                // setter fails, which keeps the returned message from changing underneath its
                // cached size.
                CameraAppPhotoTaken returnMe = result;
                result = null;
                return returnMe;
            }

            @Override
            public Builder mergeFrom(CameraAppPhotoTaken other) {
                // The default instance has no fields set, so merging it changes nothing.
                if (other == CameraAppPhotoTaken.getDefaultInstance()) {
                    return this;
                }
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

            @Override
            public Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    // A tag is the field number shifted left by three, plus the wire type. 8 is
                    // field 1 as a varint, 16 is field 2 as a varint, and 26 and 34 are fields 3
                    // and 4 as length-delimited. A tag of 0 means the input has ended.
                    switch (tag) {
                        case 0:
                            return this;
                        default: {
                            // A false return means an end-group tag was read, which ends this
                            // message. Any other unknown field is skipped.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            int rawValue = input.readEnum();
                            CameraAppCommon.LaunchBy value = CameraAppCommon.LaunchBy.valueOf(rawValue);
                            // An enum number with no matching constant is dropped. The field keeps
                            // its previous state rather than failing the parse.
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
                        case 26: {
                            CameraAppEnvironment.Builder subBuilder = CameraAppEnvironment.newBuilder();
                            // A repeated occurrence of an embedded message is merged into the one
                            // already read, not substituted for it.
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
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasLaunchedBy = true;
                result.launchedBy_ = value;
                return this;
            }

            public Builder clearLaunchedBy() {
                result.hasLaunchedBy = false;
                // This resets to the same value that initFields sets, so the getter after a clear
                // matches a fresh message. hasLaunchedBy is the only way to tell an unset field
                // from one set explicitly.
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
                // This resets to the same value that initFields sets. hasMode tells an unset field
                // apart from one set to UNKNOWN.
                result.mode_ = CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

            public boolean hasEnvironment() {
                return result.hasEnvironment();
            }

            public CameraAppEnvironment getEnvironment() {
                return result.getEnvironment();
            }

            public Builder setEnvironment(CameraAppEnvironment value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasEnvironment = true;
                result.environment_ = value;
                return this;
            }

            public Builder setEnvironment(
                    CameraAppEnvironment.Builder builderForValue) {
                result.hasEnvironment = true;
                // This calls build on the given builder, so that builder cannot be used again
                // afterwards.
                result.environment_ = builderForValue.build();
                return this;
            }

            public Builder mergeEnvironment(CameraAppEnvironment value) {
                // The existing value is replaced by reference when it is unset or is the shared
                // default instance. Otherwise a new message is built from a copy of it, so neither
                // input is changed.
                if (result.hasEnvironment() &&
                        result.environment_ != CameraAppEnvironment.getDefaultInstance()) {
                    result.environment_ =
                            CameraAppEnvironment.newBuilder(result.environment_).mergeFrom(value).buildPartial();
                } else {
                    result.environment_ = value;
                }
                result.hasEnvironment = true;
                return this;
            }

            public Builder clearEnvironment() {
                result.hasEnvironment = false;
                result.environment_ = CameraAppEnvironment.getDefaultInstance();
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

            public Builder setSetting(
                    CameraAppSetting.Builder builderForValue) {
                result.hasSetting = true;
                // This calls build on the given builder, so that builder cannot be used again
                // afterwards.
                result.setting_ = builderForValue.build();
                return this;
            }

            public Builder mergeSetting(CameraAppSetting value) {
                // The same rule as mergeEnvironment: replace the unset or default value, otherwise
                // merge into a copy.
                if (result.hasSetting() &&
                        result.setting_ != CameraAppSetting.getDefaultInstance()) {
                    result.setting_ =
                            CameraAppSetting.newBuilder(result.setting_).mergeFrom(value).buildPartial();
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

        /**
         * Built without initFields. The fields are filled in the static block, only after
         * CameraApp.internalForceInit has run.
         */
        private static final CameraAppPhotoTaken defaultInstance = new CameraAppPhotoTaken(true);

        static {
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }

        private CameraAppPhotoTaken() {
            initFields();
        }

        /**
         * Leaves every field null until initFields is called. Only the default instance uses this
         * constructor.
         */
        private CameraAppPhotoTaken(boolean noInit) {
        }

        public static CameraAppPhotoTaken getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CameraAppPhotoTaken getDefaultInstanceForType() {
            return defaultInstance;
        }
    }

}
