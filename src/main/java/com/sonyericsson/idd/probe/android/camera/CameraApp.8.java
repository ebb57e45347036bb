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

    /**
     * Lite message with four optional fields: mode (1), setting (2), settingKey (3) and
     * changeLocation (4). A field is written only when its has-flag is set, even if the value
     * equals the default.
     */
    public static final class CameraAppSettingChanged extends
            GeneratedMessageLite {
        // Use CameraAppSettingChanged.newBuilder() to construct.
        private CameraAppSettingChanged() {
            initFields();
        }

        /**
         * Skips initFields. It is used only for the default instance, which is filled in by the
         * static block.
         */
        private CameraAppSettingChanged(boolean noInit) {
        }

        /**
         * Built with the no-init constructor, so its fields stay null until the static block at
         * the end of this class runs initFields.
         */
        private static final CameraAppSettingChanged defaultInstance = new CameraAppSettingChanged(true);

        public static CameraAppSettingChanged getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CameraAppSettingChanged getDefaultInstanceForType() {
            return defaultInstance;
        }

        public enum SettingKey implements Internal.EnumLite {
            /**
             * Each constant carries (index, value), always equal here. The value is the wire
             * number returned by getNumber. Numbers must stay stable once messages are stored or
             * sent, and each one needs a case in valueOf, or the parser drops it.
             */
            ACCESSIBILITY(0, 0), ASPECT_RATIO(1, 1), AUDIO_SIGNALS(2, 2), AUTO_FRAME_RATE(
                    3, 3), AUTO_NIGHT(4, 4), BOKEH(5, 5), BT_REMOTE(6, 6), C_AND_B_BRIGHTNESS(
                    7, 7), C_AND_B_COLOR(8, 8), CLOSE_UP_SHOOTING(9, 9), COMPUTATIONAL_PHOTO(
                    10, 10), CONNECT_TO(11, 11), CONTINUOUS_FEEDBACK(12, 12), DIGITAL_ZOOM(
                    13, 13), DISP(14, 14), DRIVE_MODE(15, 15), DYNAMIC_RANGE(
                    16, 16), ENDURANCE_MODE(17, 17), EV(18, 18), FACE_EYE_AF(
                    19, 19), FILE_FORMAT(20, 20), FILTER(21, 21), FLASH(22, 22), FOCUS_AREA(
                    23, 23), FOCUS_AREA_COLOR(24, 24), FOCUS_MODE(25, 25), FOCUS_UI(
                    26, 26), FPS(27, 27), GEO_TAG(28, 28), GRID_LINE(29, 29), HAND_SHUTTER(
                    30, 30), HAPTIC(31, 31), HDR_DRO(32, 32), HDR_SDR(33, 33), ISO(
                    34, 34), LAUNCH_WITH_CAMERA_KEY(35, 35), LENS(36, 36), LENS_CORRECTION(
                    37, 37), LEVEL_CALIBRATION(38, 38), METERING_MODE(39, 39), MIC(
                    40, 40), MODE(41, 41), NETWORK_USAGE(42, 42), PEAKING(43,
                    43), PEAKING_COLOR(44, 44), PRIVACY_POLICY(45, 45), PRODUCT_SHOWCASE(
                    46, 46), RESET(47, 47), RESOLUTION(48, 48), SELF_TIMER(49,
                    49), SHARPEN_FACES(50, 50), SOFT_SKIN(51, 51), SS(52, 52), SS_UI(
                    53, 53), STABILIZATION(54, 54), STORAGE(55, 55), STREAM_MUTE(
                    56, 56), STREAM_VIDEO_QUALITY(57, 57), SW_LICENSE(58, 58), TOUCH_TO_ADJUST(
                    59, 59), TOUCH_TRACKING(60, 60), VIDEO_BACKLIGHT_COLLECTION(
                    61, 61), VIDEO_LIGHT(62, 62), VOLUME_KEY_AS(63, 63), WB(
                    64, 64), WIND_FILTER(65, 65), MANUAL_FOCUS(66, 66), ZOOM_RATIO(
                    67, 67), TIPS(68, 68);

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Returns null for any number outside 0..68. The parser uses that null to skip unknown
             * keys.
             */
            public static SettingKey valueOf(final int value) {
                switch (value) {
                case 0:
                    return ACCESSIBILITY;
                case 1:
                    return ASPECT_RATIO;
                case 2:
                    return AUDIO_SIGNALS;
                case 3:
                    return AUTO_FRAME_RATE;
                case 4:
                    return AUTO_NIGHT;
                case 5:
                    return BOKEH;
                case 6:
                    return BT_REMOTE;
                case 7:
                    return C_AND_B_BRIGHTNESS;
                case 8:
                    return C_AND_B_COLOR;
                case 9:
                    return CLOSE_UP_SHOOTING;
                case 10:
                    return COMPUTATIONAL_PHOTO;
                case 11:
                    return CONNECT_TO;
                case 12:
                    return CONTINUOUS_FEEDBACK;
                case 13:
                    return DIGITAL_ZOOM;
                case 14:
                    return DISP;
                case 15:
                    return DRIVE_MODE;
                case 16:
                    return DYNAMIC_RANGE;
                case 17:
                    return ENDURANCE_MODE;
                case 18:
                    return EV;
                case 19:
                    return FACE_EYE_AF;
                case 20:
                    return FILE_FORMAT;
                case 21:
                    return FILTER;
                case 22:
                    return FLASH;
                case 23:
                    return FOCUS_AREA;
                case 24:
                    return FOCUS_AREA_COLOR;
                case 25:
                    return FOCUS_MODE;
                case 26:
                    return FOCUS_UI;
                case 27:
                    return FPS;
                case 28:
                    return GEO_TAG;
                case 29:
                    return GRID_LINE;
                case 30:
                    return HAND_SHUTTER;
                case 31:
                    return HAPTIC;
                case 32:
                    return HDR_DRO;
                case 33:
                    return HDR_SDR;
                case 34:
                    return ISO;
                case 35:
                    return LAUNCH_WITH_CAMERA_KEY;
                case 36:
                    return LENS;
                case 37:
                    return LENS_CORRECTION;
                case 38:
                    return LEVEL_CALIBRATION;
                case 39:
                    return METERING_MODE;
                case 40:
                    return MIC;
                case 41:
                    return MODE;
                case 42:
                    return NETWORK_USAGE;
                case 43:
                    return PEAKING;
                case 44:
                    return PEAKING_COLOR;
                case 45:
                    return PRIVACY_POLICY;
                case 46:
                    return PRODUCT_SHOWCASE;
                case 47:
                    return RESET;
                case 48:
                    return RESOLUTION;
                case 49:
                    return SELF_TIMER;
                case 50:
                    return SHARPEN_FACES;
                case 51:
                    return SOFT_SKIN;
                case 52:
                    return SS;
                case 53:
                    return SS_UI;
                case 54:
                    return STABILIZATION;
                case 55:
                    return STORAGE;
                case 56:
                    return STREAM_MUTE;
                case 57:
                    return STREAM_VIDEO_QUALITY;
                case 58:
                    return SW_LICENSE;
                case 59:
                    return TOUCH_TO_ADJUST;
                case 60:
                    return TOUCH_TRACKING;
                case 61:
                    return VIDEO_BACKLIGHT_COLLECTION;
                case 62:
                    return VIDEO_LIGHT;
                case 63:
                    return VOLUME_KEY_AS;
                case 64:
                    return WB;
                case 65:
                    return WIND_FILTER;
                case 66:
                    return MANUAL_FOCUS;
                case 67:
                    return ZOOM_RATIO;
                case 68:
                    return TIPS;
                default:
                    return null;
                }
            }

            public static Internal.EnumLiteMap<SettingKey> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * Lookup handed to the protobuf runtime. It delegates to valueOf, so both always
             * agree.
             */
            private static Internal.EnumLiteMap<SettingKey> internalValueMap = new Internal.EnumLiteMap<SettingKey>() {
                @Override
                public SettingKey findValueByNumber(int number) {
                    return SettingKey.valueOf(number);
                }
            };

            private final int index;
            private final int value;

            private SettingKey(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Numbers 0..8; the same rules as SettingKey apply to stability and to the valueOf cases.
         */
        public enum ChangeLocation implements Internal.EnumLite {
            FUNCTION(0, 0), DIAL_1(1, 1), MENU(2, 2), PULL_DOWN_MENU(3, 3), HEADER(
                    4, 4), PREVIEW(5, 5), VOLUME_KEY(6, 6), PINCH_IN_PUT(7, 7), ZOOM_SLIDER(
                    8, 8);

            @Override
            public final int getNumber() {
                return value;
            }

            public static ChangeLocation valueOf(int value) {
                switch (value) {
                case 0:
                    return FUNCTION;
                case 1:
                    return DIAL_1;
                case 2:
                    return MENU;
                case 3:
                    return PULL_DOWN_MENU;
                case 4:
                    return HEADER;
                case 5:
                    return PREVIEW;
                case 6:
                    return VOLUME_KEY;
                case 7:
                    return PINCH_IN_PUT;
                case 8:
                    return ZOOM_SLIDER;
                default:
                    return null;
                }
            }

            public static Internal.EnumLiteMap<ChangeLocation> internalGetValueMap() {
                return internalValueMap;
            }

            private static Internal.EnumLiteMap<ChangeLocation> internalValueMap = new Internal.EnumLiteMap<ChangeLocation>() {
                @Override
                public ChangeLocation findValueByNumber(int number) {
                    return ChangeLocation.valueOf(number);
                }
            };

            private final int index;
            private final int value;

            private ChangeLocation(int index, int value) {
                this.index = index;
                this.value = value;
            }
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

        public static final int SETTING_FIELD_NUMBER = 2;
        private boolean hasSetting;
        private CameraAppSetting setting_;

        public boolean hasSetting() {
            return hasSetting;
        }

        public CameraAppSetting getSetting() {
            return setting_;
        }

        public static final int SETTING_KEY_FIELD_NUMBER = 3;
        private boolean hasSettingKey;
        private SettingKey settingKey_;

        public boolean hasSettingKey() {
            return hasSettingKey;
        }

        public SettingKey getSettingKey() {
            return settingKey_;
        }

        public static final int CHANGE_LOCATION_FIELD_NUMBER = 4;
        private boolean hasChangeLocation;
        private ChangeLocation changeLocation_;

        public boolean hasChangeLocation() {
            return hasChangeLocation;
        }

        public ChangeLocation getChangeLocation() {
            return changeLocation_;
        }

        /**
         * These are the values getters return while the matching has-flag is false. The clear
         * methods in Builder reset to the same values, so keep both in step. An unset settingKey
         * reads as ACCESSIBILITY and an unset changeLocation as FUNCTION, so only the has-flags
         * tell a real 0 from absence.
         */
        private void initFields() {
            mode_ = CameraAppCommon.Mode.UNKNOWN;
            setting_ = CameraAppSetting.getDefaultInstance();
            settingKey_ = SettingKey.ACCESSIBILITY;
            changeLocation_ = ChangeLocation.FUNCTION;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so this is always true and buildParsed never rejects a parsed
            // message for missing fields.
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws IOException {
            // The result is discarded. The call fills the memoized size of this message and,
            // through computeMessageSize, of the nested setting, so writeMessage can emit length
            // prefixes from cached values.
            getSerializedSize();
            if (hasMode()) {
                output.writeEnum(1, getMode().getNumber());
            }
            if (hasSetting()) {
                output.writeMessage(2, getSetting());
            }
            if (hasSettingKey()) {
                output.writeEnum(3, getSettingKey().getNumber());
            }
            if (hasChangeLocation()) {
                output.writeEnum(4, getChangeLocation().getNumber());
            }
        }

        /**
         * -1 means "not computed yet"; a real size is 0 or more. The cache is never reset, so
         * fields must not change after the first size call. That holds once buildPartial has
         * handed the message out and the builder has let go of it.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            // Each present enum field costs one tag byte, because field numbers 1..15 fit in one,
            // plus one varint byte for values 0..127. For example, settingKey TIPS (68) adds 2
            // bytes and changeLocation ZOOM_SLIDER (8) adds 2. Unset fields add nothing.
            size = 0;
            if (hasMode()) {
                size += CodedOutputStream.computeEnumSize(1, getMode()
                        .getNumber());
            }
            if (hasSetting()) {
                // Adds a tag byte, the length prefix and the nested size, which is memoized inside
                // the nested message.
                size += CodedOutputStream.computeMessageSize(2, getSetting());
            }
            if (hasSettingKey()) {
                size += CodedOutputStream.computeEnumSize(3, getSettingKey()
                        .getNumber());
            }
            if (hasChangeLocation()) {
                size += CodedOutputStream.computeEnumSize(4,
                        getChangeLocation().getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppSettingChanged parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            // Malformed bytes raise InvalidProtocolBufferException.
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppSettingChanged parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static CameraAppSettingChanged parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppSettingChanged parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }

        public static CameraAppSettingChanged parseFrom(InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppSettingChanged parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static CameraAppSettingChanged parseDelimitedFrom(
                InputStream input) throws IOException {
            Builder builder = newBuilder();
            // mergeDelimitedFrom returns false when the stream ends before a length prefix. Null
            // here means no more messages, not an empty one.
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppSettingChanged parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppSettingChanged parseFrom(CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppSettingChanged parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistry) throws IOException {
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
         * Copies only the fields present in prototype; a present setting is merged, not shared
         * field by field.
         */
        public static Builder newBuilder(CameraAppSettingChanged prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        @Override
        public Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder
                extends
                GeneratedMessageLite.Builder<CameraAppSettingChanged, Builder> {

            private CameraAppSettingChanged result;

            // Construct using CameraAppSettingChanged.newBuilder()
            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                // Fresh message with initFields defaults. The builder owns it until build hands it
                // out.
                builder.result = new CameraAppSettingChanged();
                return builder;
            }

            @Override
            protected CameraAppSettingChanged internalGetResult() {
                return result;
            }

            @Override
            public Builder clear() {
                // After build() result is null. clear then refuses rather than starting a new
                // message on a consumed builder.
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new CameraAppSettingChanged();
                return this;
            }

            @Override
            public Builder clone() {
                return create().mergeFrom(result);
            }

            @Override
            public CameraAppSettingChanged getDefaultInstanceForType() {
                return CameraAppSettingChanged.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return result.isInitialized();
            }

            @Override
            public CameraAppSettingChanged build() {
                // The null test lets buildPartial report "already called" instead of isInitialized
                // failing on a null result.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private CameraAppSettingChanged buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result)
                            .asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            @Override
            public CameraAppSettingChanged buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // Ownership passes to the caller. Nulling result stops later setters from changing
                // a message that may already have cached its size, and it makes a second build
                // throw.
                CameraAppSettingChanged returnMe = result;
                result = null;
                return returnMe;
            }

            @Override
            public Builder mergeFrom(CameraAppSettingChanged other) {
                // The default instance has no field set, so merging it would change nothing.
                if (other == CameraAppSettingChanged.getDefaultInstance())
                    return this;
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasSetting()) {
                    mergeSetting(other.getSetting());
                }
                if (other.hasSettingKey()) {
                    setSettingKey(other.getSettingKey());
                }
                if (other.hasChangeLocation()) {
                    setChangeLocation(other.getChangeLocation());
                }
                return this;
            }

            @Override
            public Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    // Tags are field number << 3 | wire type: 8 is field 1 as a varint, 18 is
                    // field 2 length-delimited (2 << 3 | 2), 24 is field 3 and 32 is field 4, both
                    // varints. Tag 0 means end of input, so empty input returns a message with no
                    // field set.
                    switch (tag) {
                    case 0:
                        return this;
                    default: {
                        // Fields not listed here are skipped by parseUnknownField. It returns
                        // false on an end-group tag, which ends this message.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int rawValue = input.readEnum();
                        CameraAppCommon.Mode value = CameraAppCommon.Mode
                                .valueOf(rawValue);
                        // A number this enum does not know yields null. The field then keeps its
                        // previous state and the value is dropped rather than kept as an unknown
                        // field.
                        if (value != null) {
                            setMode(value);
                        }
                        break;
                    }
                    case 18: {
                        CameraAppSetting.Builder subBuilder = CameraAppSetting
                                .newBuilder();
                        // A second occurrence of field 2 merges into the setting already read
                        // instead of replacing it, the usual rule for embedded messages seen
                        // twice.
                        if (hasSetting()) {
                            subBuilder.mergeFrom(getSetting());
                        }
                        input.readMessage(subBuilder, extensionRegistry);
                        // buildPartial skips the initialization check on the nested message.
                        setSetting(subBuilder.buildPartial());
                        break;
                    }
                    case 24: {
                        int rawValue = input.readEnum();
                        SettingKey value = SettingKey.valueOf(rawValue);
                        if (value != null) {
                            setSettingKey(value);
                        }
                        break;
                    }
                    case 32: {
                        int rawValue = input.readEnum();
                        ChangeLocation value = ChangeLocation
                                .valueOf(rawValue);
                        if (value != null) {
                            setChangeLocation(value);
                        }
                        break;
                    }
                    }
                }
            }

            /**
             * Builder accessors read and write result directly and are usable only before build(),
             * which leaves result null.
             */
            public boolean hasMode() {
                return result.hasMode();
            }

            public CameraAppCommon.Mode getMode() {
                return result.getMode();
            }

            /**
             * Null is rejected so a present field never holds null. writeTo and getSerializedSize
             * call getNumber on it.
             */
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
                // build() consumes the given builder, so that builder cannot be built again
                // afterwards.
                result.setting_ = builderForValue.build();
                return this;
            }

            public Builder mergeSetting(CameraAppSetting value) {
                // The shared default instance is never merged into. If nothing or only the default
                // is held, value is stored as is. Otherwise the fields of value overlay the
                // current setting.
                if (result.hasSetting()
                        && result.setting_ != CameraAppSetting.getDefaultInstance()) {
                    result.setting_ = CameraAppSetting.newBuilder(result.setting_)
                            .mergeFrom(value).buildPartial();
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

            public boolean hasSettingKey() {
                return result.hasSettingKey();
            }

            public SettingKey getSettingKey() {
                return result.getSettingKey();
            }

            public Builder setSettingKey(SettingKey value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasSettingKey = true;
                result.settingKey_ = value;
                return this;
            }

            public Builder clearSettingKey() {
                result.hasSettingKey = false;
                result.settingKey_ = SettingKey.ACCESSIBILITY;
                return this;
            }

            public boolean hasChangeLocation() {
                return result.hasChangeLocation();
            }

            public ChangeLocation getChangeLocation() {
                return result.getChangeLocation();
            }

            public Builder setChangeLocation(ChangeLocation value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasChangeLocation = true;
                result.changeLocation_ = value;
                return this;
            }

            public Builder clearChangeLocation() {
                result.hasChangeLocation = false;
                result.changeLocation_ = ChangeLocation.FUNCTION;
                return this;
            }

        }

        static {
            // The default instance gets its field defaults only here, after the outer-class call.
            // initFields reads CameraAppSetting.getDefaultInstance(), so this order decides when
            // that lookup happens during class loading.
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }
    }

    public static final class CameraAppSetting extends
            GeneratedMessageLite {
        /**
         * These are the wire field numbers of CameraAppSetting; 9 is not used between 8 and 10.
         * Reassigning an existing number makes stored data decode into the wrong field.
         */
        public static final int ACCESSIBILITY_FIELD_NUMBER = 1;
        public static final int ASPECT_RATIO_FIELD_NUMBER = 2;
        public static final int AUDIO_SIGNALS_FIELD_NUMBER = 3;
        public static final int AUTO_FRAME_RATE_FIELD_NUMBER = 4;
        public static final int AUTO_NIGHT_FIELD_NUMBER = 5;
        public static final int BOKEH_FIELD_NUMBER = 6;
        public static final int BT_REMOTE_FIELD_NUMBER = 7;
        public static final int C_AND_B_BRIGHTNESS_FIELD_NUMBER = 8;
        public static final int CLOSE_UP_SHOOTING_FIELD_NUMBER = 10;
        public static final int COMPUTATIONAL_PHOTO_FIELD_NUMBER = 11;
        public static final int CONNECT_TO_FIELD_NUMBER = 12;
        public static final int CONTINUOUS_FEEDBACK_FIELD_NUMBER = 13;
    }

}
