package com.sonyericsson.idd.probe.android.camera;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * Outer holder class; it has no members of its own and only nests the message type below.
 */
public final class CameraApp {

    /**
     * One message with fifteen optional fields. Its fields are written only through the Builder
     * below.
     */
    public static final class CameraAppStreamEnvironment extends GeneratedMessageLite {

        /**
         * Each value is paired with a has-flag. The flag, not the value, records whether the field
         * is present, so a field set to 0F or false still counts as present and is copied by
         * mergeFrom.
         */
        private boolean hasBitrate;
        private float bitrate_ = 0F;

        private boolean hasCaptureTrigger;
        private CaptureTrigger captureTrigger_;

        private boolean hasFaceNum;
        private String faceNum_ = "";

        private boolean hasIsBtAccessaryConnected;
        private boolean isBtAccessaryConnected_ = false;

        private boolean hasIsCloseupRequired;
        private boolean isCloseupRequired_ = false;

        private boolean hasIsDisplayAccessaryConnected;
        private boolean isDisplayAccessaryConnected_ = false;

        private boolean hasIsEnduranceModeActivated;
        private boolean isEnduranceModeActivated_ = false;

        private boolean hasIsEyeDetected;
        private boolean isEyeDetected_ = false;

        private boolean hasOrientation;
        private Orientation orientation_;

        private boolean hasRecDuration;
        private long recDuration_ = 0L;

        private boolean hasCountOfMute;
        private int countOfMute_ = 0;

        private boolean hasNetwork;
        private String network_ = "";

        private boolean hasStopFactor;
        private StopFactor stopFactor_;

        private boolean hasCountOfZoom;
        private int countOfZoom_ = 0;

        private boolean hasZoom;
        private String zoom_ = "";

        /**
         * Builds the message by writing into one live instance and handing that instance over on
         * build. After build, result is null, so every accessor and setter here must not be called
         * again. Only clear() reports this with a message.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                  CameraAppStreamEnvironment, Builder> {
            private CameraAppStreamEnvironment result;

            private Builder() {}

            private static Builder create() {
                Builder builder = new Builder();
                // Each builder starts from a fresh instance and never from the shared default
                // instance, so its setters cannot change the default.
                builder.result = new CameraAppStreamEnvironment();
                return builder;
            }

            /**
             * Returns the instance being built itself, not a copy.
             */
            protected CameraAppStreamEnvironment internalGetResult() {
                return result;
            }

            /**
             * Swaps in a new instance instead of resetting each has-flag, so no field can be
             * missed when one is added.
             */
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                result = new CameraAppStreamEnvironment();
                return this;
            }

            public Builder clone() {
                // Copies only the fields marked present. Unset fields stay unset in the clone.
                return create().mergeFrom(result);
            }

            public CameraAppStreamEnvironment getDefaultInstanceForType() {
                return CameraAppStreamEnvironment.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }
            public CameraAppStreamEnvironment build() {
                // The null check lets a second build() reach buildPartial's IllegalStateException
                // instead of failing inside isInitialized().
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            /**
             * Variant for the parse path. A failed initialization check is thrown as
             * InvalidProtocolBufferException, so parse callers see one exception type.
             */
            private CameraAppStreamEnvironment buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public CameraAppStreamEnvironment buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // Ownership moves to the caller. Nulling result keeps later setters from changing
                // a message that has already been returned.
                CameraAppStreamEnvironment returnMe = result;
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(CameraAppStreamEnvironment other) {
                // Identity check only. Nothing in the default instance is marked present, so
                // merging it would change nothing.
                if (other == CameraAppStreamEnvironment.getDefaultInstance()) {
                    return this;
                }
                // Only fields present in other overwrite this builder. Scalars and strings are
                // replaced, not added, so the last merge wins.
                if (other.hasBitrate()) {
                    setBitrate(other.getBitrate());
                }
                if (other.hasCaptureTrigger()) {
                    setCaptureTrigger(other.getCaptureTrigger());
                }
                if (other.hasFaceNum()) {
                    setFaceNum(other.getFaceNum());
                }
                if (other.hasIsBtAccessaryConnected()) {
                    setIsBtAccessaryConnected(other.getIsBtAccessaryConnected());
                }
                if (other.hasIsCloseupRequired()) {
                    setIsCloseupRequired(other.getIsCloseupRequired());
                }
                if (other.hasIsDisplayAccessaryConnected()) {
                    setIsDisplayAccessaryConnected(other.getIsDisplayAccessaryConnected());
                }
                if (other.hasIsEnduranceModeActivated()) {
                    setIsEnduranceModeActivated(other.getIsEnduranceModeActivated());
                }
                if (other.hasIsEyeDetected()) {
                    setIsEyeDetected(other.getIsEyeDetected());
                }
                if (other.hasOrientation()) {
                    setOrientation(other.getOrientation());
                }
                if (other.hasRecDuration()) {
                    setRecDuration(other.getRecDuration());
                }
                if (other.hasCountOfMute()) {
                    setCountOfMute(other.getCountOfMute());
                }
                if (other.hasNetwork()) {
                    setNetwork(other.getNetwork());
                }
                if (other.hasStopFactor()) {
                    setStopFactor(other.getStopFactor());
                }
                if (other.hasCountOfZoom()) {
                    setCountOfZoom(other.getCountOfZoom());
                }
                if (other.hasZoom()) {
                    setZoom(other.getZoom());
                }
                return this;
            }

            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // Reads tags until the end of input or an end-group tag. Each tag is (field number
                // << 3) | wire type.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 when the input is used up, which ends a normal parse.
                        case 0:
                            return this;
                        default: {
                            // Unknown tags are skipped. A false return marks an end-group tag,
                            // which ends this message.
                            if (!parseUnknownField(input, extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        // 13 = (1 << 3) | 5: field 1, fixed 32-bit wire type, read as a float.
                        case 13: {
                            setBitrate(input.readFloat());
                            break;
                        }
                        // 16 = (2 << 3) | 0: field 2, varint wire type.
                        case 16: {
                            // Unknown enum numbers are skipped.
                            CaptureTrigger value = CaptureTrigger.valueOf(input.readEnum());
                            if (value != null) {
                                setCaptureTrigger(value);
                            }
                            break;
                        }
                        // 26 = (3 << 3) | 2: field 3, length-delimited, read as a string.
                        case 26: {
                            setFaceNum(input.readString());
                            break;
                        }
                        case 32: {
                            setIsBtAccessaryConnected(input.readBool());
                            break;
                        }
                        case 40: {
                            setIsCloseupRequired(input.readBool());
                            break;
                        }
                        case 48: {
                            setIsDisplayAccessaryConnected(input.readBool());
                            break;
                        }
                        case 56: {
                            setIsEnduranceModeActivated(input.readBool());
                            break;
                        }
                        case 64: {
                            setIsEyeDetected(input.readBool());
                            break;
                        }
                        // 72 = (9 << 3) | 0. A null from valueOf leaves orientation unset.
                        case 72: {
                            Orientation value = Orientation.valueOf(input.readEnum());
                            if (value != null) {
                                setOrientation(value);
                            }
                            break;
                        }
                        // 80 = (10 << 3) | 0. The value is zigzag-encoded sint64, so -1 arrives as
                        // 1 and 1 as 2. Reading it with readInt64 would give wrong values.
                        case 80: {
                            setRecDuration(input.readSInt64());
                            break;
                        }
                        // 88 = (11 << 3) | 0, zigzag sint32, decoded the same way as field 10.
                        case 88: {
                            setCountOfMute(input.readSInt32());
                            break;
                        }
                        case 98: {
                            setNetwork(input.readString());
                            break;
                        }
                        // 104 = (13 << 3) | 0. A null from valueOf leaves stopFactor unset.
                        case 104: {
                            StopFactor value = StopFactor.valueOf(input.readEnum());
                            if (value != null) {
                                setStopFactor(value);
                            }
                            break;
                        }
                        // 112 = (14 << 3) | 0, zigzag sint32.
                        case 112: {
                            setCountOfZoom(input.readSInt32());
                            break;
                        }
                        // 122 = (15 << 3) | 2: field 15, length-delimited string.
                        case 122: {
                            setZoom(input.readString());
                            break;
                        }
                    }
                }
            }

            public boolean hasBitrate() {
                return result.hasBitrate();
            }
            public float getBitrate() {
                return result.getBitrate();
            }
            public Builder setBitrate(float value) {
                result.hasBitrate = true;
                result.bitrate_ = value;
                return this;
            }
            public Builder clearBitrate() {
                result.hasBitrate = false;
                result.bitrate_ = 0F;
                return this;
            }

            public boolean hasCaptureTrigger() {
                return result.hasCaptureTrigger();
            }
            public CaptureTrigger getCaptureTrigger() {
                return result.getCaptureTrigger();
            }
            /**
             * Null cannot be stored. Absence is expressed only through clearCaptureTrigger().
             */
            public Builder setCaptureTrigger(CaptureTrigger value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasCaptureTrigger = true;
                result.captureTrigger_ = value;
                return this;
            }
            /**
             * Clears presence and stores CAMERA_KEY as the value held while unset. A fresh
             * instance instead starts with this field null.
             */
            public Builder clearCaptureTrigger() {
                result.hasCaptureTrigger = false;
                result.captureTrigger_ = CaptureTrigger.CAMERA_KEY;
                return this;
            }

            public boolean hasFaceNum() {
                return result.hasFaceNum();
            }
            public String getFaceNum() {
                return result.getFaceNum();
            }
            /**
             * Null is rejected here, so a present string field is never null.
             */
            public Builder setFaceNum(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFaceNum = true;
                result.faceNum_ = value;
                return this;
            }
            /**
             * Restores whatever the default instance holds for this field, so it matches a freshly
             * built message.
             */
            public Builder clearFaceNum() {
                result.hasFaceNum = false;
                result.faceNum_ = CameraAppStreamEnvironment.getDefaultInstance().getFaceNum();
                return this;
            }

            public boolean hasIsBtAccessaryConnected() {
                return result.hasIsBtAccessaryConnected();
            }
            public boolean getIsBtAccessaryConnected() {
                return result.getIsBtAccessaryConnected();
            }
            public Builder setIsBtAccessaryConnected(boolean value) {
                result.hasIsBtAccessaryConnected = true;
                result.isBtAccessaryConnected_ = value;
                return this;
            }
            public Builder clearIsBtAccessaryConnected() {
                result.hasIsBtAccessaryConnected = false;
                result.isBtAccessaryConnected_ = false;
                return this;
            }

            public boolean hasIsCloseupRequired() {
                return result.hasIsCloseupRequired();
            }
            public boolean getIsCloseupRequired() {
                return result.getIsCloseupRequired();
            }
            public Builder setIsCloseupRequired(boolean value) {
                result.hasIsCloseupRequired = true;
                result.isCloseupRequired_ = value;
                return this;
            }
            public Builder clearIsCloseupRequired() {
                result.hasIsCloseupRequired = false;
                result.isCloseupRequired_ = false;
                return this;
            }

            public boolean hasIsDisplayAccessaryConnected() {
                return result.hasIsDisplayAccessaryConnected();
            }
            public boolean getIsDisplayAccessaryConnected() {
                return result.getIsDisplayAccessaryConnected();
            }
            public Builder setIsDisplayAccessaryConnected(boolean value) {
                result.hasIsDisplayAccessaryConnected = true;
                result.isDisplayAccessaryConnected_ = value;
                return this;
            }
            public Builder clearIsDisplayAccessaryConnected() {
                result.hasIsDisplayAccessaryConnected = false;
                result.isDisplayAccessaryConnected_ = false;
                return this;
            }

            public boolean hasIsEnduranceModeActivated() {
                return result.hasIsEnduranceModeActivated();
            }
            public boolean getIsEnduranceModeActivated() {
                return result.getIsEnduranceModeActivated();
            }
            public Builder setIsEnduranceModeActivated(boolean value) {
                result.hasIsEnduranceModeActivated = true;
                result.isEnduranceModeActivated_ = value;
                return this;
            }
            public Builder clearIsEnduranceModeActivated() {
                result.hasIsEnduranceModeActivated = false;
                result.isEnduranceModeActivated_ = false;
                return this;
            }

            public boolean hasIsEyeDetected() {
                return result.hasIsEyeDetected();
            }
            public boolean getIsEyeDetected() {
                return result.getIsEyeDetected();
            }
            public Builder setIsEyeDetected(boolean value) {
                result.hasIsEyeDetected = true;
                result.isEyeDetected_ = value;
                return this;
            }
            public Builder clearIsEyeDetected() {
                result.hasIsEyeDetected = false;
                result.isEyeDetected_ = false;
                return this;
            }

            public boolean hasOrientation() {
                return result.hasOrientation();
            }
            public Orientation getOrientation() {
                return result.getOrientation();
            }
            public Builder setOrientation(Orientation value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasOrientation = true;
                result.orientation_ = value;
                return this;
            }
            /**
             * Stores ORIENTATION_0 as the value held while unset. A fresh instance starts with
             * this field null.
             */
            public Builder clearOrientation() {
                result.hasOrientation = false;
                result.orientation_ = Orientation.ORIENTATION_0;
                return this;
            }

            public boolean hasRecDuration() {
                return result.hasRecDuration();
            }
            public long getRecDuration() {
                return result.getRecDuration();
            }
            /**
             * Any long is accepted. The field is zigzag-encoded on the wire, so small negative
             * values stay short.
             */
            public Builder setRecDuration(long value) {
                result.hasRecDuration = true;
                result.recDuration_ = value;
                return this;
            }
            public Builder clearRecDuration() {
                result.hasRecDuration = false;
                result.recDuration_ = 0L;
                return this;
            }

            public boolean hasCountOfMute() {
                return result.hasCountOfMute();
            }
            public int getCountOfMute() {
                return result.getCountOfMute();
            }
            /**
             * Any int is accepted, including negatives, because the field is zigzag-encoded.
             */
            public Builder setCountOfMute(int value) {
                result.hasCountOfMute = true;
                result.countOfMute_ = value;
                return this;
            }
            public Builder clearCountOfMute() {
                result.hasCountOfMute = false;
                result.countOfMute_ = 0;
                return this;
            }

            public boolean hasNetwork() {
                return result.hasNetwork();
            }
            public String getNetwork() {
                return result.getNetwork();
            }
            /**
             * Null is rejected, so absence is expressed only through clearNetwork().
             */
            public Builder setNetwork(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasNetwork = true;
                result.network_ = value;
                return this;
            }
            /**
             * Restores the default instance's value, so the cleared field matches a freshly built
             * message.
             */
            public Builder clearNetwork() {
                result.hasNetwork = false;
                result.network_ = CameraAppStreamEnvironment.getDefaultInstance().getNetwork();
                return this;
            }

            public boolean hasStopFactor() {
                return result.hasStopFactor();
            }
            public StopFactor getStopFactor() {
                return result.getStopFactor();
            }
            public Builder setStopFactor(StopFactor value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasStopFactor = true;
                result.stopFactor_ = value;
                return this;
            }
            /**
             * Stores USER_STOP as the value held while unset. A fresh instance starts with this
             * field null.
             */
            public Builder clearStopFactor() {
                result.hasStopFactor = false;
                result.stopFactor_ = StopFactor.USER_STOP;
                return this;
            }

            public boolean hasCountOfZoom() {
                return result.hasCountOfZoom();
            }
            public int getCountOfZoom() {
                return result.getCountOfZoom();
            }
            /**
             * Any int is accepted, including negatives, because the field is zigzag-encoded.
             */
            public Builder setCountOfZoom(int value) {
                result.hasCountOfZoom = true;
                result.countOfZoom_ = value;
                return this;
            }
            public Builder clearCountOfZoom() {
                result.hasCountOfZoom = false;
                result.countOfZoom_ = 0;
                return this;
            }

            public boolean hasZoom() {
                return result.hasZoom();
            }
            public String getZoom() {
                return result.getZoom();
            }
            /**
             * Null is rejected, so absence is expressed only through clearZoom().
             */
            public Builder setZoom(String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasZoom = true;
                result.zoom_ = value;
                return this;
            }
            /**
             * Restores the default instance's value, so the cleared field matches a freshly built
             * message.
             */
            public Builder clearZoom() {
                result.hasZoom = false;
                result.zoom_ = CameraAppStreamEnvironment.getDefaultInstance().getZoom();
                return this;
            }
        }
    }
}
