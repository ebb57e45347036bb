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

    public static final class CameraAppStreamEnvironment extends
            GeneratedMessageLite {

        @Override
        public int getSerializedSize() {
            // A cached -1 means the size has not been computed yet. Zero is a real result, for a
            // message with no field set, so it cannot serve as the marker.
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            // Only fields whose has-flag is set add to the size. A field explicitly set to its
            // default is still counted, while an unset field costs nothing.
            size = 0;
            if (hasBitrate()) {
                // Field numbers up to 15 take a one-byte tag. A float is always 4 bytes, so this
                // adds 5 bytes, and each bool below adds 2.
                size += CodedOutputStream.computeFloatSize(1, getBitrate());
            }
            if (hasCaptureTrigger()) {
                // The enum is sized by its wire number, not by its ordinal. For example,
                // ORIENTATION_270 contributes tag 1 byte plus value 3 in 1 byte.
                size += CodedOutputStream.computeEnumSize(2, getCaptureTrigger()
                        .getNumber());
            }
            if (hasFaceNum()) {
                size += CodedOutputStream.computeStringSize(3, getFaceNum());
            }
            if (hasIsBtAccessaryConnected()) {
                size += CodedOutputStream.computeBoolSize(4,
                        getIsBtAccessaryConnected());
            }
            if (hasIsCloseupRequired()) {
                size += CodedOutputStream.computeBoolSize(5,
                        getIsCloseupRequired());
            }
            if (hasIsDisplayAccessaryConnected()) {
                size += CodedOutputStream.computeBoolSize(6,
                        getIsDisplayAccessaryConnected());
            }
            if (hasIsEnduranceModeActivated()) {
                size += CodedOutputStream.computeBoolSize(7,
                        getIsEnduranceModeActivated());
            }
            if (hasIsEyeDetected()) {
                size += CodedOutputStream.computeBoolSize(8, getIsEyeDetected());
            }
            if (hasOrientation()) {
                size += CodedOutputStream.computeEnumSize(9, getOrientation()
                        .getNumber());
            }
            if (hasRecDuration()) {
                // SInt64 uses ZigZag encoding, so small negative durations stay short. For
                // example, -1 becomes 1, which is 1 byte plus the tag, instead of 10 bytes as a
                // plain int64.
                size += CodedOutputStream.computeSInt64Size(10,
                        getRecDuration());
            }
            if (hasCountOfMute()) {
                size += CodedOutputStream.computeSInt32Size(11,
                        getCountOfMute());
            }
            if (hasNetwork()) {
                size += CodedOutputStream.computeStringSize(12, getNetwork());
            }
            if (hasStopFactor()) {
                size += CodedOutputStream.computeEnumSize(13, getStopFactor()
                        .getNumber());
            }
            if (hasCountOfZoom()) {
                size += CodedOutputStream.computeSInt32Size(14,
                        getCountOfZoom());
            }
            if (hasZoom()) {
                size += CodedOutputStream.computeStringSize(15, getZoom());
            }
            // The size is cached on first call. A field changed after this point would not be
            // reflected in later calls.
            memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppStreamEnvironment parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static CameraAppStreamEnvironment parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }

        public static CameraAppStreamEnvironment parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data)).buildParsed();
        }

        public static CameraAppStreamEnvironment parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((Builder) newBuilder().mergeFrom(data, extensionRegistry))
                    .buildParsed();
        }

        public static CameraAppStreamEnvironment parseFrom(InputStream input)
                throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static CameraAppStreamEnvironment parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input, extensionRegistry))
                    .buildParsed();
        }

        /**
         * This reads a varint length prefix and then that many bytes. It returns null when the
         * stream ends before any prefix, which callers can use to detect the end of a sequence.
         */
        public static CameraAppStreamEnvironment parseDelimitedFrom(
                InputStream input) throws IOException {
            final Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input) ? builder.buildParsed()
                    : null;
        }

        public static CameraAppStreamEnvironment parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            final Builder builder = newBuilder();
            return builder.mergeDelimitedFrom(input, extensionRegistry) ?
                    builder.buildParsed() : null;
        }

        public static CameraAppStreamEnvironment parseFrom(
                CodedInputStream input) throws IOException {
            return ((Builder) newBuilder().mergeFrom(input)).buildParsed();
        }

        public static CameraAppStreamEnvironment parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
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
         * The prototype's set fields are copied into a fresh builder, and the prototype itself is
         * left unchanged.
         */
        public static Builder newBuilder(
                CameraAppStreamEnvironment prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * These numbers are the values written on the wire. Reordering the constants is harmless,
         * but changing a number breaks data already encoded.
         */
        public enum Orientation implements Internal.EnumLite {
            ORIENTATION_0(0, 0), ORIENTATION_90(1, 1), ORIENTATION_180(2, 2), ORIENTATION_270(
                    3, 3);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Returns null for numbers this build does not know, such as values from a newer
             * sender. Callers must handle null rather than assume a constant.
             */
            public static Orientation valueOf(int value) {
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

            /**
             * The lite runtime uses this map to turn wire numbers back into constants while
             * parsing. It delegates to valueOf, so unknown numbers map to null here as well.
             */
            private static Internal.EnumLiteMap<Orientation> internalValueMap = new Internal.EnumLiteMap<Orientation>() {
                @Override
                public Orientation findValueByNumber(int number) {
                    return Orientation.valueOf(number);
                }
            };

            private final int index;
            private final int value;

            /**
             * Index and value are equal for every constant here, but only value is used by
             * getNumber and the size computation.
             */
            private Orientation(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        public enum StopFactor implements Internal.EnumLite {
            USER_STOP(0, 0), THERMAL_STOP(1, 1), STOP_FACTOR_OTHER(2, 2);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Unknown stop reasons yield null, so a caller cannot tell a missing field from an
             * unrecognized one by this result alone.
             */
            public static StopFactor valueOf(int value) {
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

            private static Internal.EnumLiteMap<StopFactor> internalValueMap = new Internal.EnumLiteMap<StopFactor>() {
                @Override
                public StopFactor findValueByNumber(int number) {
                    return StopFactor.valueOf(number);
                }
            };

            private final int index;
            private final int value;

            private StopFactor(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        public enum CaptureTrigger implements Internal.EnumLite {
            CAMERA_KEY(0, 0),
            VOLUME_KEY(1, 1),
            SELF_TIMER(2,2),
            SW_KEY(3,3),
            OTHER(4,4);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * The cases must stay in step with the constant numbers above. A number added to the
             * enum but not here would decode as null.
             */
            public static CaptureTrigger valueOf(int value) {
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
                public CaptureTrigger findValueByNumber(int number) {
                    return CaptureTrigger.valueOf(number);
                }
            };

            private final int index;
            private final int value;

            private CaptureTrigger(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Each has-flag records whether its field was set, separately from the value. The size
         * computation reads only these flags to decide what to count.
         */
        private boolean hasBitrate;

        private boolean hasCaptureTrigger;

        private boolean hasFaceNum;

        private boolean hasIsBtAccessaryConnected;

        private boolean hasIsCloseupRequired;

        private boolean hasIsDisplayAccessaryConnected;

        private boolean hasIsEnduranceModeActivated;

        private boolean hasIsEyeDetected;

        private boolean hasOrientation;

        private boolean hasRecDuration;

        private boolean hasCountOfMute;

        private boolean hasNetwork;

        private boolean hasStopFactor;

        private boolean hasCountOfZoom;

        private boolean hasZoom;

        private int memoizedSerializedSize = -1;

        /**
         * No field is required, so any combination of set and unset fields counts as complete.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

    }
}
