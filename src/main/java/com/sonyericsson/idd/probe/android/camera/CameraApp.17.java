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

/**
 * Holder for the camera app's protobuf lite message classes.
 */
public final class CameraApp {

    public static final class CameraAppSetting extends GeneratedMessageLite {

        /**
         * The constructor stores two numbers: index and value. Serialisation uses value, through
         * getNumber. Here the two are equal for each constant.
         */
        public enum AudioSignals implements com.google.protobuf.Internal.EnumLite {
            ALL(0, 0),
            SHUTTER_ONLY(1, 1),
            AUDIO_SIGNALS_OFF(2, 2),
            ;

            private static com.google.protobuf.Internal.EnumLiteMap<AudioSignals>
                    internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<AudioSignals>() {
                        public AudioSignals findValueByNumber(int identifier) {
                            return AudioSignals.valueOf(identifier);
                        }
                    };

            /**
             * Returns the wire number, not the ordinal. Serialised data stores this number, so
             * existing numbers must not be reused or changed.
             */
            public final int getNumber() {
                return value;
            }

            /**
             * Returns null for any number not listed. Parsers rely on this null to drop values
             * from newer senders.
             */
            public static AudioSignals valueOf(int identifier) {
                switch (identifier) {
                    case 0:
                        return ALL;
                    case 1:
                        return SHUTTER_ONLY;
                    case 2:
                        return AUDIO_SIGNALS_OFF;
                    default:
                        return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<AudioSignals>
                    internalGetValueMap() {
                return internalValueMap;
            }

            private final int index;
            private final int value;

            private AudioSignals(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        public enum AspectRatio implements com.google.protobuf.Internal.EnumLite {
            FOUR_TO_THREE(0, 0),
            THREE_TO_TWO(1, 1),
            SIXTEEN_TO_NINE(2, 2),
            ONE_TO_ONE(3, 3),
            ;

            private static com.google.protobuf.Internal.EnumLiteMap<AspectRatio>
                    internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<AspectRatio>() {
                        public AspectRatio findValueByNumber(int identifier) {
                            return AspectRatio.valueOf(identifier);
                        }
                    };

            public final int getNumber() {
                return value;
            }

            /**
             * Unknown numbers map to null, and callers must handle it.
             */
            public static AspectRatio valueOf(int identifier) {
                switch (identifier) {
                    case 0:
                        return FOUR_TO_THREE;
                    case 1:
                        return THREE_TO_TWO;
                    case 2:
                        return SIXTEEN_TO_NINE;
                    case 3:
                        return ONE_TO_ONE;
                    default:
                        return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<AspectRatio>
                    internalGetValueMap() {
                return internalValueMap;
            }

            private final int index;
            private final int value;

            private AspectRatio(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        public enum Accessibility implements com.google.protobuf.Internal.EnumLite {
            ACCESSIBILITY_START(0, 0),
            ;

            private static com.google.protobuf.Internal.EnumLiteMap<Accessibility>
                    internalValueMap = new com.google.protobuf.Internal.EnumLiteMap<Accessibility>() {
                        public Accessibility findValueByNumber(int identifier) {
                            return Accessibility.valueOf(identifier);
                        }
                    };

            public final int getNumber() {
                return value;
            }

            /**
             * Only 0 is known. Every other number gives null.
             */
            public static Accessibility valueOf(int identifier) {
                switch (identifier) {
                    case 0:
                        return ACCESSIBILITY_START;
                    default:
                        return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Accessibility>
                    internalGetValueMap() {
                return internalValueMap;
            }

            private final int index;
            private final int value;

            private Accessibility(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        private boolean hasZoom;
        private String zoom_ = "";

        /**
         * Builder setters write straight into result, so they must not be used after result has
         * been handed out by build.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        CameraAppSetting, Builder> {
            private CameraAppSetting result;

            public boolean hasZoom() {
                return result.hasZoom();
            }

            public String getZoom() {
                return result.getZoom();
            }

            public Builder setZoom(String value) {
                // Null is rejected here. A missing value is shown by hasZoom being false, never by
                // a null string.
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZoom = true;
                result.zoom_ = value;
                return this;
            }

            public Builder clearZoom() {
                result.hasZoom = false;
                // Reset to the default instance's value so getZoom after clearing matches a fresh
                // message.
                result.zoom_ = getDefaultInstance().getZoom();
                return this;
            }
        }
    }

    /**
     * Message with an optional mode (field 1) and an optional QR type (field 2). Both are written
     * as varint enums, and each is written only when set.
     */
    public static final class CameraAppQrCodeRead extends GeneratedMessageLite {

        /**
         * New types must get new numbers at the end. Renumbering changes how stored or sent data
         * is read.
         */
        public enum QrType implements com.google.protobuf.Internal.EnumLite {
            URL(0, 0),
            WIFI(1, 1),
            OTHER(2, 2),
            MATTER(3, 3),
            MATTER_GMS_FAILED(4, 4);

            private static com.google.protobuf.Internal.EnumLiteMap<QrType> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<QrType>() {
                        public QrType findValueByNumber(int identifier) {
                            return QrType.valueOf(identifier);
                        }
                    };

            public final int getNumber() {
                return value;
            }

            /**
             * Returns null for numbers outside 0 to 4. The parser then leaves qrType unset.
             */
            public static QrType valueOf(int identifier) {
                switch (identifier) {
                    case 0:
                        return URL;
                    case 1:
                        return WIFI;
                    case 2:
                        return OTHER;
                    case 3:
                        return MATTER;
                    case 4:
                        return MATTER_GMS_FAILED;
                    default:
                        return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<QrType> internalGetValueMap() {
                return internalValueMap;
            }

            private final int index;
            private final int value;

            private QrType(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Built with the constructor that skips initFields. Its fields are filled in the static
         * block only after CameraApp.internalForceInit has run.
         */
        private static final CameraAppQrCodeRead defaultInstance = new CameraAppQrCodeRead(true);

        static {
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }

        private CameraAppQrCodeRead() {
            initFields();
        }

        // Constructor used only for the shared default instance
        private CameraAppQrCodeRead(boolean noInit) {
        }

        public static CameraAppQrCodeRead getDefaultInstance() {
            return defaultInstance;
        }

        public CameraAppQrCodeRead getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final int MODE_FIELD_NUMBER = 1;
        private boolean hasMode;
        private CameraAppCommon.Mode mode_;

        public boolean hasMode() {
            return hasMode;
        }

        public CameraAppCommon.Mode getMode() {
            return mode_;
        }

        public static final int QR_TYPE_FIELD_NUMBER = 2;
        private boolean hasQrType;
        private QrType qrType_;

        public boolean hasQrType() {
            return hasQrType;
        }

        public QrType getQrType() {
            return qrType_;
        }

        /**
         * These values are what the getters return while the has-flags are false. Use hasMode and
         * hasQrType to tell "unset" apart from a real UNKNOWN or URL.
         */
        private void initFields() {
            mode_ = CameraAppCommon.Mode.UNKNOWN;
            qrType_ = QrType.URL;
        }

        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // Computes and caches the size before any bytes are written, as the protobuf writer
            // expects. The bytes written below do not depend on the returned value.
            getSerializedSize();
            if (hasMode()) {
                output.writeEnum(1, getMode().getNumber());
            }
            if (hasQrType()) {
                output.writeEnum(2, getQrType().getNumber());
            }
        }

        /**
         * -1 means "not yet computed". A real size is never negative, so -1 cannot clash with a
         * cached value.
         */
        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // An unset field adds nothing. A message with neither field set is 0 bytes. Mode
            // number 3 costs 1 tag byte plus 1 varint byte, which is 2 bytes. Both fields with
            // small numbers make 4.
            size = 0;
            if (hasMode()) {
                size += CodedOutputStream.computeEnumSize(1, getMode().getNumber());
            }
            if (hasQrType()) {
                size += CodedOutputStream.computeEnumSize(2, getQrType().getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppQrCodeRead parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppQrCodeRead parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static CameraAppQrCodeRead parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppQrCodeRead parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static CameraAppQrCodeRead parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppQrCodeRead parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static CameraAppQrCodeRead parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            // mergeDelimitedFrom returns false when the stream ends before a length prefix.
            // Callers then get null rather than an empty message.
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppQrCodeRead parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppQrCodeRead parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppQrCodeRead parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(CameraAppQrCodeRead prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * The builder owns one mutable message until buildPartial hands it over. After that,
         * result is null.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        CameraAppQrCodeRead, Builder> {
            private Builder() {

            }

            private CameraAppQrCodeRead result;

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CameraAppQrCodeRead();
                return builder;
            }

            protected CameraAppQrCodeRead internalGetResult() {
                return result;
            }

            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                // Replaces the result with a fresh message instead of resetting fields, after
                // checking that build has not taken it.
                result = new CameraAppQrCodeRead();
                return this;
            }

            public Builder clone() {
                // Copies only the fields that are set into a fresh builder, so the two builders do
                // not share a result.
                return create().mergeFrom(result);
            }

            public CameraAppQrCodeRead getDefaultInstanceForType() {
                return CameraAppQrCodeRead.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            public CameraAppQrCodeRead build() {
                // Checking result for null first lets buildPartial report "already called" instead
                // of failing inside isInitialized. isInitialized is always true here, so this
                // never throws.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private CameraAppQrCodeRead buildParsed() throws InvalidProtocolBufferException {
                // This message has no required fields, so this branch is never taken. Keep it if
                // required fields are added, because it turns a missing field into
                // InvalidProtocolBufferException for parse callers.
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public CameraAppQrCodeRead buildPartial() {
                // The builder gives up its result and clears the reference, so a built message can
                // no longer be changed through this builder. A second build, or any setter after
                // it, fails.
                if (result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                CameraAppQrCodeRead returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(CameraAppQrCodeRead other) {
                // Merging the shared default instance changes nothing, so it returns early.
                if (other == CameraAppQrCodeRead.getDefaultInstance()) {
                    return this;
                }
                // Only fields marked as present in other are copied. Unset fields in other never
                // overwrite values already in this builder.
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasQrType()) {
                    setQrType(other.getQrType());
                }
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0. A number that
                    // Mode.valueOf does not know gives null. The field is then left as it was, so
                    // the value is dropped and not kept as an unknown field.
                    switch (tag) {
                        // readTag returns 0 at the end of the input, so the message ends cleanly
                        // with the fields read so far. Java matches case labels by value, so
                        // putting default before the numbered cases does not change which branch
                        // runs.
                        case 0:
                            return this;
                        default:
                            // parseUnknownField skips fields this class does not declare. It
                            // returns false on an end-group tag, which also ends this message.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        // field 1, varint
                        case 8: {
                            CameraAppCommon.Mode value = CameraAppCommon.Mode.valueOf(input.readEnum());
                            if (value != null) {
                                setMode(value);
                            }
                            break;
                        }
                        // field 2, varint
                        case 16: {
                            // Tag 16 is field 2 with wire type 0: (2 << 3) | 0. Changing
                            // QR_TYPE_FIELD_NUMBER without changing this label breaks parsing. An
                            // unrecognised QrType number is skipped the same way as for mode.
                            QrType value = QrType.valueOf(input.readEnum());
                            if (value != null) {
                                setQrType(value);
                            }
                            break;
                        }
                    }
                }
            }

            public boolean hasMode() {
                return result.hasMode();
            }

            public CameraAppCommon.Mode getMode() {
                return result.getMode();
            }

            public Builder setMode(CameraAppCommon.Mode value) {
                // Null is refused. Use clearMode to unset the field.
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasMode = true;
                result.mode_ = value;
                return this;
            }

            public Builder clearMode() {
                result.hasMode = false;
                // Resets mode to the same value initFields uses, so a cleared field reads like one
                // that was never set.
                result.mode_ = CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

            public boolean hasQrType() {
                return result.hasQrType();
            }

            public QrType getQrType() {
                return result.getQrType();
            }

            /**
             * Null is refused. Use clearQrType to unset the field.
             */
            public Builder setQrType(QrType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasQrType = true;
                result.qrType_ = value;
                return this;
            }

            public Builder clearQrType() {
                result.hasQrType = false;
                // Matches the default in initFields. Keep the two in step.
                result.qrType_ = QrType.URL;
                return this;
            }
        }
    }

    /**
     * Message with only an optional mode in field 1. When mode is unset it serialises to zero
     * bytes.
     */
    public static final class CameraAppQrCodeTransited extends GeneratedMessageLite {

        /**
         * Shared default instance, filled in by the static block after
         * CameraApp.internalForceInit. Its fields stay unset, so hasMode is false.
         */
        private static final CameraAppQrCodeTransited defaultInstance = new CameraAppQrCodeTransited(true);

        static {
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }

        private CameraAppQrCodeTransited() {
            initFields();
        }

        // Constructor used only for the shared default instance
        private CameraAppQrCodeTransited(boolean noInit) {
        }

        public static CameraAppQrCodeTransited getDefaultInstance() {
            return defaultInstance;
        }

        public CameraAppQrCodeTransited getDefaultInstanceForType() {
            return defaultInstance;
        }

        public static final int MODE_FIELD_NUMBER = 1;
        private boolean hasMode;
        private CameraAppCommon.Mode mode_;

        public boolean hasMode() {
            return hasMode;
        }

        public CameraAppCommon.Mode getMode() {
            return mode_;
        }

        /**
         * getMode returns UNKNOWN when the field was never set. hasMode tells that case apart from
         * an explicit UNKNOWN.
         */
        private void initFields() {
            mode_ = CameraAppCommon.Mode.UNKNOWN;
        }

        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            getSerializedSize();
            if (hasMode()) {
                output.writeEnum(1, getMode().getNumber());
            }
        }

        private int memoizedSerializedSize = -1;

        public int getSerializedSize() {
            // Returns the cached size when there is one. Only the first call does the computing.
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            // A set mode with a small enum number takes 2 bytes: 1 tag byte and 1 varint byte.
            if (hasMode()) {
                size += CodedOutputStream.computeEnumSize(1, getMode().getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppQrCodeTransited parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppQrCodeTransited parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static CameraAppQrCodeTransited parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppQrCodeTransited parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry).buildParsed();
        }

        public static CameraAppQrCodeTransited parseFrom(InputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppQrCodeTransited parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static CameraAppQrCodeTransited parseDelimitedFrom(InputStream input) throws IOException {
            Builder builder = newBuilder();
            // A null return means the stream was already at its end. It is not an empty message.
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppQrCodeTransited parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppQrCodeTransited parseFrom(CodedInputStream input) throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppQrCodeTransited parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(CameraAppQrCodeTransited prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        /**
         * Same ownership rule as the other builders: result becomes null once it has been built.
         */
        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                        CameraAppQrCodeTransited, Builder> {
            private Builder() {

            }

            private CameraAppQrCodeTransited result;

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CameraAppQrCodeTransited();
                return builder;
            }

            protected CameraAppQrCodeTransited internalGetResult() {
                return result;
            }

            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                result = new CameraAppQrCodeTransited();
                return this;
            }

            public Builder clone() {
                return create().mergeFrom(result);
            }

            public CameraAppQrCodeTransited getDefaultInstanceForType() {
                return CameraAppQrCodeTransited.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            public CameraAppQrCodeTransited build() {
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private CameraAppQrCodeTransited buildParsed() throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public CameraAppQrCodeTransited buildPartial() {
                if (result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                CameraAppQrCodeTransited returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(CameraAppQrCodeTransited other) {
                if (other == CameraAppQrCodeTransited.getDefaultInstance()) {
                    return this;
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                return this;
            }

            public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means end of input. Any tag other than 8 falls to default and is
                        // skipped by parseUnknownField, which returns false on an end-group tag.
                        case 0:
                            return this;
                        default:
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        // field 1, varint
                        case 8: {
                            // Tag 8 is field 1, varint. An enum number Mode.valueOf does not
                            // recognise gives null and leaves mode unset, or at its earlier value.
                            CameraAppCommon.Mode value = CameraAppCommon.Mode.valueOf(input.readEnum());
                            if (value != null) {
                                setMode(value);
                            }
                            break;
                        }
                    }
                }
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
                // Must stay equal to the initFields default so that clearing and never setting
                // look the same.
                result.mode_ = CameraAppCommon.Mode.UNKNOWN;
                return this;
            }
        }
    }
}
