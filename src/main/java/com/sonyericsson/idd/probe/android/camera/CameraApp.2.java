package com.sonyericsson.idd.probe.android.camera;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;

public final class CameraApp {
    public static final class CameraAppVideoEnvironment extends
            GeneratedMessageLite {
        private boolean hasCaptureTrigger;
        private boolean hasCountOfPause;
        private boolean hasCountOfSnapshot;
        private boolean hasCountOfZoom;
        private boolean hasFaceNum;
        private boolean hasIsBtAccessaryConnected;
        private boolean hasIsCloseupRequired;
        private boolean hasIsDisplayAccessaryConnected;
        private boolean hasIsEnduranceModeActivated;
        private boolean hasIsEyeDetected;
        private boolean hasIsFooterShown;
        private boolean hasOrientation;
        private boolean hasRecDuration;
        private boolean hasStopFactor;
        private boolean hasZoom;

        /**
         * Always true, because this message has no required fields. A parse never fails for a
         * field being absent.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

        /**
         * Caches the encoded size, and -1 means it has not been computed yet. A real size is never
         * negative, so -1 cannot be mistaken for a result. Once a size is stored it is never
         * recomputed, so field values must not change after the first call.
         */
        private int memoizedSerializedSize = -1;

        /**
         * Adds up the encoded length of each field that is present. Absent fields cost nothing.
         * Field numbers 1 to 15 each fit a one-byte tag.
         */
        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            // Returns the cached value, skipping the walk over all fifteen fields.
            if (size != -1) {
                return size;
            }

            size = 0;
            if (hasCaptureTrigger()) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(
                        1, getCaptureTrigger().getNumber());
            }
            if (hasCountOfPause()) {
                // The counts use sint32 (zigzag) encoding, so a small negative value stays short.
                // For example, -1 becomes 1 and takes a single byte. Plain int32 would spend ten
                // bytes on it.
                size += com.google.protobuf.CodedOutputStream.computeSInt32Size(
                        2, getCountOfPause());
            }
            if (hasCountOfSnapshot()) {
                size += com.google.protobuf.CodedOutputStream.computeSInt32Size(
                        3, getCountOfSnapshot());
            }
            if (hasCountOfZoom()) {
                size += com.google.protobuf.CodedOutputStream.computeSInt32Size(
                        4, getCountOfZoom());
            }
            if (hasFaceNum()) {
                // faceNum goes on the wire as a length-prefixed string, not as a number. Its size
                // is a tag byte, a length varint and its UTF-8 bytes.
                size += com.google.protobuf.CodedOutputStream.computeStringSize(
                        5, getFaceNum());
            }
            if (hasIsBtAccessaryConnected()) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(
                        6, getIsBtAccessaryConnected());
            }
            if (hasIsCloseupRequired()) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(
                        7, getIsCloseupRequired());
            }
            if (hasIsDisplayAccessaryConnected()) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(
                        8, getIsDisplayAccessaryConnected());
            }
            if (hasIsEnduranceModeActivated()) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(
                        9, getIsEnduranceModeActivated());
            }
            if (hasIsEyeDetected()) {
                size += com.google.protobuf.CodedOutputStream.computeBoolSize(
                        10, getIsEyeDetected());
            }
            if (hasOrientation()) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(
                        11, getOrientation().getNumber());
            }
            if (hasRecDuration()) {
                // recDuration is the only 64-bit field, also zigzag-encoded.
                size += com.google.protobuf.CodedOutputStream.computeSInt64Size(
                        12, getRecDuration());
            }
            if (hasStopFactor()) {
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(
                        13, getStopFactor().getNumber());
            }
            if (hasZoom()) {
                size += com.google.protobuf.CodedOutputStream.computeStringSize(
                        14, getZoom());
            }
            // Field 15 is checked last even though its flag is declared earlier. The total does
            // not depend on the order of these checks.
            if (hasIsFooterShown()) {
                // isFooterShown is sized as an enum through getNumber(), not as a bool like the
                // other is* fields.
                size += com.google.protobuf.CodedOutputStream.computeEnumSize(
                        15, getIsFooterShown().getNumber());
            }
            // The computed value is stored even when it is 0, meaning no field is set. This is why
            // 0 cannot serve as the "not computed" marker.
            memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppVideoEnvironment parseFrom(
                final ByteString data)
                throws InvalidProtocolBufferException {
            // Every parseFrom starts from an empty builder. Fields missing from the input keep
            // their "not set" state instead of taking values from another message.
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppVideoEnvironment parseFrom(
                final ByteString data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static CameraAppVideoEnvironment parseFrom(
                final byte[] data) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppVideoEnvironment parseFrom(
                final byte[] data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static CameraAppVideoEnvironment parseFrom(
                final InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppVideoEnvironment parseFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        /**
         * Reads one varint length prefix, then exactly that many bytes. This lets several messages
         * follow each other on one stream.
         */
        public static CameraAppVideoEnvironment parseDelimitedFrom(
                final InputStream input) throws IOException {
            final Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                // null here means the stream ended cleanly before any message started. It is not
                // an error, so callers must check for null instead of catching an exception.
                return null;
            }
        }

        public static CameraAppVideoEnvironment parseDelimitedFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            final Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppVideoEnvironment parseFrom(
                final CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppVideoEnvironment parseFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }

        /**
         * Copies every set field of prototype into a new builder, leaving the prototype itself
         * untouched.
         */
        public static Builder newBuilder(
                final CameraAppVideoEnvironment prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static enum StopFactor implements Internal.EnumLite {
            /**
             * The first number is the declaration index and the second is the wire number.
             * getNumber() sends the second, so changing it changes what older readers decode.
             */
            USER_STOP(0, 0), THERMAL_STOP(1, 1), STOP_FACTOR_OTHER(2, 2), ;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Maps a wire number back to a constant. Any number outside 0..2 yields null, so
             * callers must handle null for values they do not know.
             */
            public static StopFactor valueOf(final int value) {
                switch (value) {
                case 0:
                    return USER_STOP;
                case 1:
                    return THERMAL_STOP;
                case 2:
                    return STOP_FACTOR_OTHER;
                default:
                    return null;
                }
            }

            public static Internal.EnumLiteMap<StopFactor> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Delegates to valueOf, so unknown numbers give null here as well.
             */
            private static Internal.EnumLiteMap<StopFactor> internalValueMap = new Internal.EnumLiteMap<StopFactor>() {
                @Override
                public StopFactor findValueByNumber(final int number) {
                    return StopFactor.valueOf(number);
                }
            };

            private final int index;
            private final int value;

            private StopFactor(final int index,
                    final int value) {
                this.index = index;
                this.value = value;
            }
        }

        public static enum Orientation implements Internal.EnumLite {
            ORIENTATION_0(0, 0), ORIENTATION_90(1, 1), ORIENTATION_180(2, 2), ORIENTATION_270(
                    3, 3), ;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Only 0 to 3 are accepted, one per quarter turn. Anything else returns null.
             */
            public static Orientation valueOf(final int value) {
                switch (value) {
                case 0:
                    return ORIENTATION_0;
                case 1:
                    return ORIENTATION_90;
                case 2:
                    return ORIENTATION_180;
                case 3:
                    return ORIENTATION_270;
                default:
                    return null;
                }
            }

            public static Internal.EnumLiteMap<Orientation> internalGetValueMap() {
                return internalValueMap;
            }

            private static Internal.EnumLiteMap<Orientation> internalValueMap = new Internal.EnumLiteMap<Orientation>() {
                @Override
                public Orientation findValueByNumber(final int number) {
                    return Orientation.valueOf(number);
                }
            };

            private final int index;
            private final int value;

            private Orientation(final int index,
                    final int value) {
                this.index = index;
                this.value = value;
            }
        }

        public static enum CaptureTrigger implements Internal.EnumLite {
            CAMERA_KEY(0, 0), VOLUME_KEY(1, 1), SELF_TIMER(2, 2), SW_KEY(3, 3), OTHER(
                    4, 4), ;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Numbers above 4 or below 0 return null, not OTHER.
             */
            public static CaptureTrigger valueOf(final int value) {
                switch (value) {
                case 0:
                    return CAMERA_KEY;
                case 1:
                    return VOLUME_KEY;
                case 2:
                    return SELF_TIMER;
                case 3:
                    return SW_KEY;
                case 4:
                    return OTHER;
                default:
                    return null;
                }
            }

            public static Internal.EnumLiteMap<CaptureTrigger> internalGetValueMap() {
                return internalValueMap;
            }

            private static Internal.EnumLiteMap<CaptureTrigger> internalValueMap = new Internal.EnumLiteMap<CaptureTrigger>() {
                @Override
                public CaptureTrigger findValueByNumber(final int number) {
                    return CaptureTrigger.valueOf(number);
                }
            };

            private final int index;
            private final int value;

            private CaptureTrigger(final int index,
                    final int value) {
                this.index = index;
                this.value = value;
            }
        }

    }

}
