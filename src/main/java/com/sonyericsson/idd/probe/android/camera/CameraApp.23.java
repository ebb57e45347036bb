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
     * This is a message with seven optional fields. Each field has a separate has flag, so "unset"
     * and "set to the default value" can be told apart.
     */
    public static final class CameraAppLaunched extends
            GeneratedMessageLite {

        /**
         * These are wire field numbers. Changing one makes data written earlier decode into a
         * different field or be skipped.
         */
        public static final int BATTERY_LEVEL_FIELD_NUMBER = 6;
        public static final int IS_COLD_BOOT_FIELD_NUMBER = 3;
        public static final int LAUNCHED_BY_FIELD_NUMBER = 1;
        public static final int MODE_FIELD_NUMBER = 2;
        public static final int TALKBACK_FIELD_NUMBER = 7;
        public static final int THERMAL_STATUS_FIELD_NUMBER = 5;
        public static final int TIME_FIELD_NUMBER = 4;

        /**
         * This instance is built with the constructor that skips initFields. Its enum fields stay
         * null until the static block at the end of the class runs. Primitive and String fields
         * already hold their declared initializer values.
         */
        private static final CameraAppLaunched defaultInstance = new CameraAppLaunched(true);

        private CameraAppLaunched() {
            initFields();
        }

        // Used only for the default instance; its fields are set by the static initializer.
        private CameraAppLaunched(boolean noInit) {}

        public static CameraAppLaunched getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CameraAppLaunched getDefaultInstanceForType() {
            return defaultInstance;
        }

        private boolean hasLaunchedBy;

        private CameraAppCommon.LaunchBy launchedBy_;

        public boolean hasLaunchedBy() {
            return hasLaunchedBy;
        }

        public CameraAppCommon.LaunchBy getLaunchedBy() {
            return launchedBy_;
        }

        private boolean hasMode;

        private CameraAppCommon.Mode mode_;

        public boolean hasMode() {
            return hasMode;
        }

        public CameraAppCommon.Mode getMode() {
            return mode_;
        }

        private boolean hasIsColdBoot;

        private boolean isColdBoot_ = false;

        public boolean hasIsColdBoot() {
            return hasIsColdBoot;
        }

        public boolean getIsColdBoot() {
            return isColdBoot_;
        }

        private boolean hasTime;

        private int time_ = 0;

        public boolean hasTime() {
            return hasTime;
        }

        public int getTime() {
            return time_;
        }

        private boolean hasThermalStatus;

        private ThermalStatus thermalStatus_;

        public boolean hasThermalStatus() {
            return hasThermalStatus;
        }

        public ThermalStatus getThermalStatus() {
            return thermalStatus_;
        }

        private boolean hasBatteryLevel;

        private int batteryLevel_ = 0;

        public boolean hasBatteryLevel() {
            return hasBatteryLevel;
        }

        public int getBatteryLevel() {
            return batteryLevel_;
        }

        private boolean hasTalkback;

        private CameraAppCommon.OnOff talkback_ ;

        public boolean hasTalkback() {
            return hasTalkback;
        }

        public CameraAppCommon.OnOff getTalkback() {
            return talkback_;
        }

        /**
         * Only the enum fields need this, because the other fields have Java field initializers.
         * The clearX methods in Builder reset to the same values, so a changed default must be
         * changed in both places.
         */
        private void initFields() {
            this.launchedBy_ = CameraAppCommon.LaunchBy.LOCK_SCREEN;
            this.mode_ = CameraAppCommon.Mode.UNKNOWN;
            this.thermalStatus_ = CameraAppLaunched.ThermalStatus.NORMAL;
            this.talkback_ = CameraAppCommon.OnOff.OFF;
        }

        @Override
        public final boolean isInitialized() {
            // No field is required, so this is always true. build() and buildParsed() therefore
            // never throw the uninitialized-message exception.
            return true;
        }

        @Override
        public void writeTo(final CodedOutputStream output) throws IOException {
            // The returned size is discarded; the call only fills memoizedSerializedSize so later
            // getSerializedSize calls return the cached value.
            getSerializedSize();
            // A field is written whenever its has flag is set, even if its value equals the
            // default. For example, setTime(0) still adds a field to the output, while clearTime()
            // omits it.
            if (hasLaunchedBy()) {
                output.writeEnum(1, getLaunchedBy().getNumber());
            }
            if (hasMode()) {
                output.writeEnum(2, getMode().getNumber());
            }
            if (hasIsColdBoot()) {
                output.writeBool(3, getIsColdBoot());
            }
            if (hasTime()) {
                // SInt32 uses ZigZag encoding, so small negative values stay short. For example, a
                // time of -1 encodes as 1 in one byte, while writeInt32 would spend ten bytes on
                // it. 64 encodes as 128 and takes two bytes.
                output.writeSInt32(4, getTime());
            }
            if (hasThermalStatus()) {
                output.writeEnum(5, getThermalStatus().getNumber());
            }
            if (hasBatteryLevel()) {
                output.writeSInt32(6, getBatteryLevel());
            }
            if (hasTalkback()) {
                output.writeEnum(7, getTalkback().getNumber());
            }
        }

        /**
         * A value of -1 means the size has not been computed yet. The cache is never cleared, so
         * it stays correct only while no field changes after the first call. Builder setters
         * change result directly, but buildPartial gives result away and drops the builder's
         * reference to it.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1)
                return size;

            size = 0;
            if (hasLaunchedBy()) {
                size += CodedOutputStream.computeEnumSize(1, getLaunchedBy().getNumber());
            }
            if (hasMode()) {
                size += CodedOutputStream.computeEnumSize(2, getMode().getNumber());
            }
            if (hasIsColdBoot()) {
                // A bool takes one tag byte plus one value byte. A message with only isColdBoot
                // set is therefore 2 bytes.
                size += CodedOutputStream.computeBoolSize(3, getIsColdBoot());
            }
            if (hasTime()) {
                size += CodedOutputStream.computeSInt32Size(4, getTime());
            }
            if (hasThermalStatus()) {
                size += CodedOutputStream.computeEnumSize(5, getThermalStatus().getNumber());
            }
            if (hasBatteryLevel()) {
                size += CodedOutputStream.computeSInt32Size(6, getBatteryLevel());
            }
            if (hasTalkback()) {
                size += CodedOutputStream.computeEnumSize(7, getTalkback().getNumber());
           }
            memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppLaunched parseFrom(
                final ByteString data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static CameraAppLaunched parseFrom(
                final ByteString data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static CameraAppLaunched parseFrom(final byte[] data)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static CameraAppLaunched parseFrom(
                final byte[] data,
                final ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static CameraAppLaunched parseFrom(
                final InputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static CameraAppLaunched parseFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }
        /**
         * Returns null when mergeDelimitedFrom reports that the stream ended before a length
         * prefix was read. A truncated message body still throws.
         */
        public static CameraAppLaunched parseDelimitedFrom(final InputStream input)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static CameraAppLaunched parseDelimitedFrom(
                final InputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static CameraAppLaunched parseFrom(
                final CodedInputStream input)
                throws IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static CameraAppLaunched parseFrom(
                final CodedInputStream input,
                final ExtensionRegistryLite extensionRegistry)
                throws IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static CameraAppLaunched.Builder newBuilder() {
            return CameraAppLaunched.Builder.create();
        }
        @Override
        public Builder newBuilderForType() {
            return newBuilder();
        }
        public static CameraAppLaunched.Builder newBuilder(
                final CameraAppLaunched prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        @Override
        public Builder toBuilder() { return newBuilder(this); }

        /**
         * The builder mutates one message instance in place and hands that same instance to the
         * caller on build. No copy is made.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                CameraAppLaunched, CameraAppLaunched.Builder> {
            private CameraAppLaunched result;

            private Builder() {}

            private static CameraAppLaunched.Builder create() {
                Builder builder = new Builder();
                builder.result = new CameraAppLaunched();
                return builder;
            }

            @Override
            protected CameraAppLaunched internalGetResult() {
                return result;
            }

            @Override
            public CameraAppLaunched.Builder clear() {
                // After build() the builder holds no message, so it cannot be reused through
                // clear().
                if (result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                result = new CameraAppLaunched();
                return this;
            }

            /**
             * The copy takes only the fields whose has flag is set. Unset fields get the defaults
             * from initFields.
             */
            @Override
            public Builder clone() {
                return create().mergeFrom(result);
            }

            @Override
            public CameraAppLaunched getDefaultInstanceForType() {
                return CameraAppLaunched.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return result.isInitialized();
            }
            @Override
            public CameraAppLaunched build() {
                // The null check lets a repeated build() reach buildPartial, which reports the
                // already-built state instead of failing inside isInitialized.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * This method is called only on a fresh builder from the parseFrom methods, so result
             * is never null here.
             */
            private CameraAppLaunched buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            @Override
            public CameraAppLaunched buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // The builder is single-use. After this, result is null, and further setter or
                // getter calls fail with NullPointerException. clear() and a second build report
                // IllegalStateException instead.
                CameraAppLaunched returnMe = result;
                result = null;
                return returnMe;
            }

            /**
             * Only fields whose has flag is set in other overwrite this builder. Fields unset in
             * other keep their current values here.
             */
            @Override
            public CameraAppLaunched.Builder mergeFrom(final CameraAppLaunched other) {
                // The default instance has no has flags set, so merging it would change nothing.
                // The identity check skips the field-by-field walk.
                if (other == CameraAppLaunched.getDefaultInstance()) return this;
                if (other.hasLaunchedBy()) {
                    setLaunchedBy(other.getLaunchedBy());
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasIsColdBoot()) {
                    setIsColdBoot(other.getIsColdBoot());
                }
                if (other.hasTime()) {
                    setTime(other.getTime());
                }
                if (other.hasThermalStatus()) {
                    setThermalStatus(other.getThermalStatus());
                }
                if (other.hasBatteryLevel()) {
                    setBatteryLevel(other.getBatteryLevel());
                }
                if (other.hasTalkback()) {
                    setTalkback(other.getTalkback());
                }
                return this;
            }

            @Override
            public CameraAppLaunched.Builder mergeFrom(
                    final CodedInputStream input,
                    final ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // A field that appears more than once in the input is set each time, so the last
                // occurrence wins.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 at the end of the input, which ends the message
                        // normally.
                        case 0:
                            return this;
                        // A tag is the field number shifted left by three, ORed with wire type 0
                        // for varint. For example, field 1 gives 8, field 2 gives 16, and field 7
                        // gives 56. Changing a field number requires changing its case label to
                        // match.
                        case 8: {
                            int rawValue = input.readEnum();
                            CameraAppCommon.LaunchBy value = CameraAppCommon.LaunchBy.valueOf(rawValue);
                            // A number with no matching LaunchBy constant is dropped. The field
                            // keeps whatever it held before, including an unset has flag. The
                            // other enum cases below follow the same rule.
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
                            setIsColdBoot(input.readBool());
                            break;
                        }
                        case 32: {
                            setTime(input.readSInt32());
                            break;
                        }
                        case 40: {
                            int rawValue = input.readEnum();
                            CameraAppLaunched.ThermalStatus value = CameraAppLaunched.ThermalStatus.valueOf(rawValue);
                            if (value != null) {
                                setThermalStatus(value);
                            }
                            break;
                        }
                        case 48: {
                            setBatteryLevel(input.readSInt32());
                            break;
                        }
                        case 56: {
                            int rawValue = input.readEnum();
                            CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
                            if (value != null) {
                                setTalkback(value);
                            }
                            break;
                        }
                        default: {
                            // parseUnknownField skips fields this message does not know. When it
                            // returns false, as for an end-group tag, parsing stops and keeps the
                            // fields read so far.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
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

            /**
             * Null is rejected because a has flag set to true with a null value would fail at
             * getNumber during serialization.
             */
            public Builder setLaunchedBy(final CameraAppCommon.LaunchBy value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasLaunchedBy = true;
                result.launchedBy_ = value;
                return this;
            }

            /**
             * The has flag goes back to false, so the field is no longer written or merged. The
             * value returns to the default used by initFields.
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

            public Builder setMode(final CameraAppCommon.Mode value) {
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

            public boolean hasIsColdBoot() {
                return result.hasIsColdBoot();
            }

            public boolean getIsColdBoot() {
                return result.getIsColdBoot();
            }

            /**
             * Primitive setters take any value. For example, false is stored with the has flag
             * set, which is different from an unset field.
             */
            public Builder setIsColdBoot(final boolean value) {
                result.hasIsColdBoot = true;
                result.isColdBoot_ = value;
                return this;
            }

            public Builder clearIsColdBoot() {
                result.hasIsColdBoot = false;
                result.isColdBoot_ = false;
                return this;
            }

            public boolean hasTime() {
                return result.hasTime();
            }

            public int getTime() {
                return result.getTime();
            }

            public Builder setTime(final int value) {
                result.hasTime = true;
                result.time_ = value;
                return this;
            }

            public Builder clearTime() {
                result.hasTime = false;
                result.time_ = 0;
                return this;
            }

            public boolean hasThermalStatus() {
                return result.hasThermalStatus();
            }

            public CameraAppLaunched.ThermalStatus getThermalStatus() {
                return result.getThermalStatus();
            }

            public Builder setThermalStatus(final CameraAppLaunched.ThermalStatus value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasThermalStatus = true;
                result.thermalStatus_ = value;
                return this;
            }

            public Builder clearThermalStatus() {
                result.hasThermalStatus = false;
                result.thermalStatus_ = CameraAppLaunched.ThermalStatus.NORMAL;
                return this;
            }

            public boolean hasBatteryLevel() {
                return result.hasBatteryLevel();
            }

            public int getBatteryLevel() {
                return result.getBatteryLevel();
            }

            /**
             * Any int is accepted, including negatives, which SInt32 encodes compactly.
             */
            public Builder setBatteryLevel(final int value) {
                result.hasBatteryLevel = true;
                result.batteryLevel_ = value;
                return this;
            }

            public Builder clearBatteryLevel() {
                result.hasBatteryLevel = false;
                result.batteryLevel_ = 0;
                return this;
            }

            public boolean hasTalkback() {
                return result.hasTalkback();
            }

            public CameraAppCommon.OnOff getTalkback() {
                return result.getTalkback();
            }

            public Builder setTalkback(final CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasTalkback = true;
                result.talkback_ = value;
                return this;
            }

            public Builder clearTalkback() {
                result.hasTalkback = false;
                result.talkback_ = CameraAppCommon.OnOff.OFF;
                return this;
            }
        }

        /**
         * Only the wire numbers 0 and 1 are known. Any other number maps to null in valueOf and is
         * dropped when parsing.
         */
        public static enum ThermalStatus
                implements Internal.EnumLite {
            NORMAL(0, 0),
            HIGH(1, 1),
            ;

            @Override
            public final int getNumber() { return value; }

            public static ThermalStatus valueOf(final int value) {
                switch (value) {
                    case 0: return NORMAL;
                    case 1: return HIGH;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<ThermalStatus> internalGetValueMap() {
                return internalValueMap;
            }

            /**
             * This is the lookup from wire number to constant that the protobuf runtime uses. It
             * gives the same result as valueOf.
             */
            private static Internal.EnumLiteMap<ThermalStatus> internalValueMap =
                    new Internal.EnumLiteMap<ThermalStatus>() {
                        @Override
                        public ThermalStatus findValueByNumber(final int number) {
                            return ThermalStatus.valueOf(number);
                        }
                    };

            /**
             * The index is the declaration position and value is the wire number. They coincide
             * here, but only value is written to the stream.
             */
            private final int index;
            private final int value;

            private ThermalStatus(final int index, final int value) {
                this.index = index;
                this.value = value;
            }
        }
        static {
            CameraApp.internalForceInit();
            // The enum defaults of the shared default instance are set here, after the outer class
            // is forced to initialize. Before this line its enum getters return null.
            defaultInstance.initFields();
        }
    }

    /**
     * This message has the same layout rules as CameraAppLaunched: a has flag per optional field
     * and a default instance completed by the static block.
     */
    public static final class CameraAppEnvironment extends
            GeneratedMessageLite {

        /**
         * The constants are sorted by name, not by number. For example, ISO is field 14 but is
         * listed between 4 and 5. The numbers, not the order, decide the wire format.
         */
        public static final int AUTO_SS_FIELD_NUMBER = 1;
        public static final int CAPTURE_TRIGGER_FIELD_NUMBER = 2;
        public static final int FACE_NUM_FIELD_NUMBER = 3;
        public static final int FOCUS_RECT_TYPE_FIELD_NUMBER = 4;
        public static final int ISO_FIELD_NUMBER = 14;
        public static final int IS_BT_ACCESSARY_CONNECTED_FIELD_NUMBER = 5;
        public static final int IS_CLOSEUP_REQUIRED_FIELD_NUMBER = 6;
        public static final int IS_DISPLAY_ACCESSARY_CONNECTED_FIELD_NUMBER = 7;
        public static final int IS_ENDURANCE_MODE_ACTIVATED_FIELD_NUMBER = 8;
        public static final int IS_EYE_DETECTED_FIELD_NUMBER = 9;
        public static final int IS_FLASH_INDICATE_FIELD_NUMBER = 10;
        public static final int IS_HDR_REQUIRED_FIELD_NUMBER = 11;
        public static final int IS_NIGHT_AVAILABLE_FIELD_NUMBER = 12;
        public static final int IS_TRACKING_FIELD_NUMBER = 13;
        public static final int MANUAL_BURST_FIELD_NUMBER = 15;
        public static final int OBJECT_TRACKING_FIELD_NUMBER = 16;
        public static final int ORIENTATION_FIELD_NUMBER = 17;
        public static final int ZOOM_FIELD_NUMBER = 18;

        /**
         * As in CameraAppLaunched, the enum fields of this instance stay null until the static
         * block calls initFields.
         */
        private static final CameraAppEnvironment defaultInstance = new CameraAppEnvironment(true);

        private CameraAppEnvironment() {
            initFields();
        }

        // Used only for the default instance; its fields are set by the static initializer.
        private CameraAppEnvironment(boolean noInit) {}

        public static CameraAppEnvironment getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CameraAppEnvironment getDefaultInstanceForType() {
            return defaultInstance;
        }

        private boolean hasAutoSs;

        private String autoSs_ = "";

        public boolean hasAutoSs() {
            return hasAutoSs;
        }

        public String getAutoSs() {
            return autoSs_;
        }

        private boolean hasCaptureTrigger;

        private CaptureTrigger captureTrigger_;

        public boolean hasCaptureTrigger() {
            return hasCaptureTrigger;
        }

        public CaptureTrigger getCaptureTrigger() {
            return captureTrigger_;
        }

        private boolean hasFaceNum;

        private String faceNum_ = "";

        public boolean hasFaceNum() {
            return hasFaceNum;
        }

        public String getFaceNum() {
            return faceNum_;
        }

        private boolean hasFocusRectType;

        private FocusRectType focusRectType_;

        public boolean hasFocusRectType() {
            return hasFocusRectType;
        }

        public FocusRectType getFocusRectType() {
            return focusRectType_;
        }

        private boolean hasIsBtAccessaryConnected;

        private boolean isBtAccessaryConnected_ = false;

        public boolean hasIsBtAccessaryConnected() {
            return hasIsBtAccessaryConnected;
        }

        public boolean getIsBtAccessaryConnected() {
            return isBtAccessaryConnected_;
        }

        private boolean hasIsCloseupRequired;

        private boolean isCloseupRequired_ = false;

        public boolean hasIsCloseupRequired() {
            return hasIsCloseupRequired;
        }

        public boolean getIsCloseupRequired() {
            return isCloseupRequired_;
        }

        private boolean hasIsDisplayAccessaryConnected;

        private boolean isDisplayAccessaryConnected_ = false;

        public boolean hasIsDisplayAccessaryConnected() {
            return hasIsDisplayAccessaryConnected;
        }

        public boolean getIsDisplayAccessaryConnected() {
            return isDisplayAccessaryConnected_;
        }

        private boolean hasIsEnduranceModeActivated;

        private boolean isEnduranceModeActivated_ = false;

        public boolean hasIsEnduranceModeActivated() {
            return hasIsEnduranceModeActivated;
        }

        public boolean getIsEnduranceModeActivated() {
            return isEnduranceModeActivated_;
        }

        private boolean hasIsEyeDetected;

        private boolean isEyeDetected_ = false;

        public boolean hasIsEyeDetected() {
            return hasIsEyeDetected;
        }

        public boolean getIsEyeDetected() {
            return isEyeDetected_;
        }

        private boolean hasIsFlashIndicate;

        private boolean isFlashIndicate_ = false;

        public boolean hasIsFlashIndicate() {
            return hasIsFlashIndicate;
        }

        public boolean getIsFlashIndicate() {
            return isFlashIndicate_;
        }

        private boolean hasIsHdrRequired;

        private boolean isHdrRequired_ = false;

        public boolean hasIsHdrRequired() {
            return hasIsHdrRequired;
        }

        public boolean getIsHdrRequired() {
            return isHdrRequired_;
        }

        private boolean hasIsNightAvailable;

        private boolean isNightAvailable_ = false;

        public boolean hasIsNightAvailable() {
            return hasIsNightAvailable;
        }

        public boolean getIsNightAvailable() {
            return isNightAvailable_;
        }

        private boolean hasIsTracking;

        private boolean isTracking_ = false;

        public boolean hasIsTracking() {
            return hasIsTracking;
        }

        public boolean getIsTracking() {
            return isTracking_;
        }

        private boolean hasIso;

        private String iso_ = "";

        public boolean hasIso() {
            return hasIso;
        }

        public String getIso() {
            return iso_;
        }

        private boolean hasManualBurst;

        private String manualBurst_ = "";

        private boolean hasObjectTracking;

        private ObjectTracking objectTracking_;

        private boolean hasOrientation;

        private Orientation orientation_;

        private boolean hasZoom;

        private String zoom_ = "";

        private int memoizedSerializedSize = -1;

        static {
            // The outer class is forced to initialize before the default instance's enum fields
            // are set.
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }
    }

}
