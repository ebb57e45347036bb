package com.sonyericsson.idd.probe.android.camera;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class CameraApp {
    /**
     * Lite message with three optional enum fields. Each field has a has flag so that "set to the
     * default" can be told apart from "never set".
     */
    public static final class CameraAppLongTimeUsageGuideNotificationAction extends
            GeneratedMessageLite {
        // Use CameraAppLongTimeUsageGuideNotificationAction.newBuilder() to construct.
        private CameraAppLongTimeUsageGuideNotificationAction() {
            initFields();
        }
        /**
         * Leaves fields unset so the shared default can be created before the static block runs
         * initFields.
         */
        private CameraAppLongTimeUsageGuideNotificationAction(boolean noInit) {}

        private static final CameraAppLongTimeUsageGuideNotificationAction defaultInstance =
                new CameraAppLongTimeUsageGuideNotificationAction(true);

        static {
            // The outer class is initialized before the default's fields are filled in.
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }

        public static CameraAppLongTimeUsageGuideNotificationAction getDefaultInstance() {
            return defaultInstance;
        }

        public CameraAppLongTimeUsageGuideNotificationAction getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Each constant carries (index, wire number). Here they coincide, but only the number is
         * written or parsed.
         */
        public enum NotificationAction
                implements com.google.protobuf.Internal.EnumLite {
            NOTIFICATION_POPUP(0, 0),
            TAP_OPEN(1, 1),
            TAP_NO_SHOW_AGAIN(2, 2),
            ;


            private static com.google.protobuf.Internal.EnumLiteMap<NotificationAction>
                    internalValueMap =
                      new com.google.protobuf.Internal.EnumLiteMap<NotificationAction>() {
                        public NotificationAction findValueByNumber(int number) {
                          return NotificationAction.valueOf(number);
                        }
                      };

            public final int getNumber() { return value; }

            /**
             * Returns null for numbers without a constant. Parsing relies on this to drop them.
             */
            public static NotificationAction valueOf(int value) {
                switch (value) {
                    case 0:
                        return NOTIFICATION_POPUP;
                    case 1:
                        return TAP_OPEN;
                    case 2:
                        return TAP_NO_SHOW_AGAIN;
                    default:
                        return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<NotificationAction>
                    internalGetValueMap() {
                return internalValueMap;
            }
            private NotificationAction(int index, int value) {
                this.index = index;
                this.value = value;
            }

            private final int index;
            private final int value;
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

        public static final int ACTION_FIELD_NUMBER = 3;
        private boolean hasAction;
        private NotificationAction action_;
        public boolean hasAction() { return hasAction; }
        public NotificationAction getAction() { return action_; }

        /**
         * These values are what the getters return when the matching has flag is false. The clear
         * methods restore the same values.
         */
        private void initFields() {
            launchedBy_ = CameraAppCommon.LaunchBy.LOCK_SCREEN;
            mode_ = CameraAppCommon.Mode.UNKNOWN;
            action_ = NotificationAction.NOTIFICATION_POPUP;
        }
        /**
         * No field is required, so every instance, even an empty one, is complete.
         */
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                                            throws java.io.IOException {
            // Computes and caches the size before writing. The bytes written here do not depend on
            // the result.
            getSerializedSize();
            if (hasLaunchedBy()) {
                output.writeEnum(1, getLaunchedBy().getNumber());
            }
            if (hasMode()) {
                output.writeEnum(2, getMode().getNumber());
            }
            if (hasAction()) {
                output.writeEnum(3, getAction().getNumber());
            }
        }

        /**
         * -1 means "not yet computed". The cache is never reset, so the size must not be computed
         * while fields can still change through the builder.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            size = 0;
            // Absent fields contribute no bytes. A message with nothing set has size 0.
            if (hasLaunchedBy()) {
                size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(1, getLaunchedBy().getNumber());
            }
            if (hasMode()) {
                size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(2, getMode().getNumber());
            }
            if (hasAction()) {
                size += com.google.protobuf.CodedOutputStream
                    .computeEnumSize(3, getAction().getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppLongTimeUsageGuideNotificationAction parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static CameraAppLongTimeUsageGuideNotificationAction parseFrom(
                ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }
        public static CameraAppLongTimeUsageGuideNotificationAction parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static CameraAppLongTimeUsageGuideNotificationAction parseFrom(
                byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }
        public static CameraAppLongTimeUsageGuideNotificationAction parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static CameraAppLongTimeUsageGuideNotificationAction parseFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }
        public static CameraAppLongTimeUsageGuideNotificationAction parseDelimitedFrom(
                java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            // False means the stream ended before any length prefix, so null signals end of stream
            // rather than an empty message.
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static CameraAppLongTimeUsageGuideNotificationAction parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static CameraAppLongTimeUsageGuideNotificationAction parseFrom(
                CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static CameraAppLongTimeUsageGuideNotificationAction parseFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(
                CameraAppLongTimeUsageGuideNotificationAction prototype) {
            // Copies only the fields present in prototype.
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        public static final class Builder extends
                GeneratedMessageLite.Builder<
                CameraAppLongTimeUsageGuideNotificationAction,
                        Builder> {
            private CameraAppLongTimeUsageGuideNotificationAction result;

            // Construct using CameraAppLongTimeUsageGuideNotificationAction.newBuilder()
            private Builder() {}

            private static Builder create() {
                Builder builder = new Builder();
                // A builder starts from a fresh instance with all has flags false and default
                // values.
                builder.result = new CameraAppLongTimeUsageGuideNotificationAction();
                return builder;
            }

            protected CameraAppLongTimeUsageGuideNotificationAction internalGetResult() {
                return result;
            }

            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                // Replaces result with a fresh instance, so every has flag is false again.
                result = new CameraAppLongTimeUsageGuideNotificationAction();
                return this;
            }

            public Builder clone() {
                // The copy goes through mergeFrom, so it carries only the fields marked present.
                return create().mergeFrom(result);
            }

            public CameraAppLongTimeUsageGuideNotificationAction getDefaultInstanceForType() {
                return CameraAppLongTimeUsageGuideNotificationAction.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }
            public CameraAppLongTimeUsageGuideNotificationAction build() {
                // The null check lets buildPartial report the "already built" error instead of
                // isInitialized failing on a null result.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private CameraAppLongTimeUsageGuideNotificationAction buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                // Parsed messages report missing required fields as
                // InvalidProtocolBufferException. With isInitialized always true, this never
                // throws here.
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public CameraAppLongTimeUsageGuideNotificationAction buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                CameraAppLongTimeUsageGuideNotificationAction returnMe = result;
                // Clearing result hands the instance over to the caller. A second build, clear(),
                // or any getter or setter on this builder then fails because result is null.
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(CameraAppLongTimeUsageGuideNotificationAction other) {
                // Merging the shared default is a no-op, so it returns early.
                if (other == CameraAppLongTimeUsageGuideNotificationAction.
                        getDefaultInstance()) return this;
                // Only fields marked present in other are copied, and they overwrite this
                // builder's values. Unset fields in other leave ours untouched.
                if (other.hasLaunchedBy()) {
                    setLaunchedBy(other.getLaunchedBy());
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasAction()) {
                    setAction(other.getAction());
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
                        // A tag of 0 means the input is exhausted, so the merge ends normally.
                        case 0:
                            return this;
                        default: {
                            // Unknown fields are skipped. A false return means an end-group tag
                            // was read, which ends this message.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        // Tag is field number shifted left by 3, ORed with wire type 0 (varint):
                        // field 1 gives 8, field 2 gives 16, field 3 gives 24. Any other wire type
                        // for these fields falls to the default branch.
                        case 8: {
                            int rawValue = input.readEnum();
                            CameraAppCommon.LaunchBy value = CameraAppCommon.LaunchBy.valueOf(
                                    rawValue);
                            // A number with no matching constant is dropped. The field keeps
                            // whatever it held before rather than being cleared.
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
                            NotificationAction value = NotificationAction.valueOf(rawValue);
                            if (value != null) {
                                setAction(value);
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
                // Null cannot mean "unset". Use clearLaunchedBy for that.
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasLaunchedBy = true;
                result.launchedBy_ = value;
                return this;
            }
            /**
             * Resetting to the default value keeps getLaunchedBy consistent with a never-set
             * field.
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
            /**
             * Restores UNKNOWN so getMode matches a never-set field.
             */
            public Builder clearMode() {
                result.hasMode = false;
                result.mode_ = CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

            public boolean hasAction() {
                return result.hasAction();
            }
            public NotificationAction getAction() {
                return result.getAction();
            }
            public Builder setAction(NotificationAction value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasAction = true;
                result.action_ = value;
                return this;
            }
            /**
             * Restores NOTIFICATION_POPUP so getAction matches a never-set field.
             */
            public Builder clearAction() {
                result.hasAction = false;
                result.action_ = NotificationAction.NOTIFICATION_POPUP;
                return this;
            }
        }
    }
}
