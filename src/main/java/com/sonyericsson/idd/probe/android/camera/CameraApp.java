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


	private CameraApp() {}
	public static void internalForceInit() {}

	public static void registerAllExtensions(ExtensionRegistryLite lite) {}

	public static final class CameraAppVideoRecorded extends GeneratedMessageLite {
		private CameraAppVideoRecorded() { initFields(); }
		private CameraAppVideoRecorded(boolean noInit) {}
		
		/**
		 * Created without initFields, because initFields reads other messages' default instances.
		 * The static block fills it once class loading has reached that point.
		 */
		private static final CameraAppVideoRecorded defaultInstance = new CameraAppVideoRecorded(true);
		static {
			CameraApp.internalForceInit();
			defaultInstance.initFields();
		}
		public static CameraAppVideoRecorded getDefaultInstance() { return defaultInstance; }
		
		@Override
		public CameraAppVideoRecorded getDefaultInstanceForType() {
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
		
		public static final int ENVIRONMENT_FIELD_NUMBER = 3;
		private boolean hasEnvironment;
		private CameraAppVideoEnvironment environment_;
		public boolean hasEnvironment() { return hasEnvironment; }
		public CameraAppVideoEnvironment getEnvironment() { return environment_; }
		
		public static final int SETTING_FIELD_NUMBER = 4;
		private boolean hasSetting;
		private CameraAppSetting setting_;
		public boolean hasSetting() { return hasSetting; }
		public CameraAppSetting getSetting() { return setting_; }
		
		/**
		 * The has-flags are not touched here. Default values are readable but stay unset and are
		 * never written.
		 */
		private void initFields() {
			launchedBy_ = CameraAppCommon.LaunchBy.LOCK_SCREEN;
			mode_ = CameraAppCommon.Mode.UNKNOWN;
			environment_ = CameraAppVideoEnvironment.getDefaultInstance();
			setting_ = CameraAppSetting.getDefaultInstance();
		}
		
		@Override
		public final boolean isInitialized() { return true; }
		
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// Computes and caches this message's size first, so the sizes of nested messages are
			// also cached before any byte is written. writeMessage prefixes each sub-message with
			// its length.
			getSerializedSize();
			// Only fields whose has-flag is set are written. A value equal to its default is still
			// written if it was set explicitly.
			if (hasLaunchedBy()) output.writeEnum(1, getLaunchedBy().getNumber());
			if (hasMode()) output.writeEnum(2, getMode().getNumber());
			if (hasEnvironment()) output.writeMessage(3, getEnvironment());
			if (hasSetting()) output.writeMessage(4, getSetting());
		}
		
		/**
		 * -1 means the size has not been computed yet. The cache is never reset, which is sound
		 * only because a message is no longer changed once buildPartial has handed it out.
		 */
		private int memoizedSerializedSize = -1;
		@Override
		public int getSerializedSize() {
			int size = memoizedSerializedSize;
			if (size != -1) return size;
			
			size = 0;
			// Adds the tag size plus the field's encoded size, in the same field order and under
			// the same conditions as writeTo, so the cached size matches the bytes written.
			if (hasLaunchedBy()) size += CodedOutputStream.computeEnumSize(1, getLaunchedBy().getNumber());
			if (hasMode()) size += CodedOutputStream.computeEnumSize(2, getMode().getNumber());
			if (hasEnvironment()) size += CodedOutputStream.computeMessageSize(3, getEnvironment());
			if (hasSetting()) size += CodedOutputStream.computeMessageSize(4, getSetting());
			memoizedSerializedSize = size;
			return size;
		}
		
		public static CameraAppVideoRecorded parseFrom(ByteString data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
		public static CameraAppVideoRecorded parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data, extensionRegistry).buildParsed(); }
		public static CameraAppVideoRecorded parseFrom(byte[] data) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data).buildParsed(); }
		public static CameraAppVideoRecorded parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException { return newBuilder().mergeFrom(data, extensionRegistry).buildParsed(); }
		public static CameraAppVideoRecorded parseFrom(InputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }
		public static CameraAppVideoRecorded parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return newBuilder().mergeFrom(input, extensionRegistry).buildParsed(); }
		/**
		 * Returns null when the stream ends before a length prefix, which lets callers read
		 * messages until end of input.
		 */
		public static CameraAppVideoRecorded parseDelimitedFrom(InputStream input) throws IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input)) return builder.buildParsed();
			return null;
		}
		
		public static CameraAppVideoRecorded parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
			Builder builder = newBuilder();
			if (builder.mergeDelimitedFrom(input, extensionRegistry)) return builder.buildParsed();
			return null;
		}
		
		public static CameraAppVideoRecorded parseFrom(CodedInputStream input) throws IOException { return newBuilder().mergeFrom(input).buildParsed(); }
		public static CameraAppVideoRecorded parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException { return newBuilder().mergeFrom(input, extensionRegistry).buildParsed(); }
		
		public static Builder newBuilder() { return Builder.create(); }
		@Override
		public Builder newBuilderForType() { return newBuilder(); }
		public static Builder newBuilder(CameraAppVideoRecorded prototype) { return newBuilder().mergeFrom(prototype); }
		@Override
		public Builder toBuilder() { return newBuilder(this); }
		
		
		
		public static final class Builder extends GeneratedMessageLite.Builder<CameraAppVideoRecorded, Builder> {
			private CameraAppVideoRecorded result;
			
			private Builder() {}
			
			private static Builder create() {
				Builder builder = new Builder();
				builder.result = new CameraAppVideoRecorded();
				return builder;
			}
			
			@Override
			protected CameraAppVideoRecorded internalGetResult() { return result; }
			
			@Override
			public Builder clear() {
				if (result == null) throw new IllegalStateException("Cannot call clear() after build().");
				result = new CameraAppVideoRecorded();
				return this;
			}
			
			@Override
			public Builder clone() {
				// Copies the current fields into a fresh builder, so changes to the clone do not
				// reach this builder's result.
				return create().mergeFrom(result);
			}
			
			@Override
			public CameraAppVideoRecorded getDefaultInstanceForType() {
				return CameraAppVideoRecorded.getDefaultInstance();
			}
			
			@Override
			public boolean isInitialized() {
				return result.isInitialized();
			}
			
			@Override
			public CameraAppVideoRecorded build() {
				// When result is already null, the check is skipped so that buildPartial raises
				// the "already called" error.
				if (result != null && !isInitialized()) throw newUninitializedMessageException(result);
				return buildPartial();
			}
			
			private CameraAppVideoRecorded buildParsed() throws InvalidProtocolBufferException {
				// Reports an incomplete parsed message as a parse error instead of an unchecked
				// exception.
				if (!isInitialized()) throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
				return buildPartial();
			}
			
			@Override
			public CameraAppVideoRecorded buildPartial() {
				// A builder is single-use. Handing out result and nulling it makes any later
				// setter or build fail, so the returned message cannot be changed afterwards.
				if (result == null) throw new IllegalStateException("build() has already been called on this Builder.");
				CameraAppVideoRecorded returnMe = result;
				result = null;
				return returnMe;
			}
			
			
			
			@Override
			public Builder mergeFrom(CameraAppVideoRecorded other) {
				// The default instance has no field set, so merging it would change nothing.
				if (other == CameraAppVideoRecorded.getDefaultInstance()) return this;
				if (other.hasLaunchedBy()) setLaunchedBy(other.getLaunchedBy());
				if (other.hasMode()) setMode(other.getMode());
				if (other.hasEnvironment()) mergeEnvironment(other.getEnvironment());
				if (other.hasSetting()) mergeSetting(other.getSetting());
				return this;
			}
			
			@Override
			public Builder mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
				while (true) {
					int tag = input.readTag();
					switch (tag) {
						// Tag 0 means the input is exhausted.
						case 0: return this;
						// Unknown fields are skipped. A false result ends this message, as happens
						// at an end-group tag.
						default: { if (!parseUnknownField(input, extensionRegistry, tag)) return this; break;}
						// Tag 8 is field 1 with wire type 0 (1 << 3 | 0), a varint enum. Tag 16
						// below is field 2 (2 << 3 | 0).
						case 8: {
							int rawValue = input.readEnum();
							// valueOf gives null for a number this enum does not know. Such a
							// value is dropped, and the field keeps whatever it held before.
							CameraAppCommon.LaunchBy value = CameraAppCommon.LaunchBy.valueOf(rawValue);
							if (value != null) setLaunchedBy(value);
							break;
						}
						case 16: {
							int rawValue = input.readEnum();
							CameraAppCommon.Mode value = CameraAppCommon.Mode.valueOf(rawValue);
							if (value != null) setMode(value);
							break;
						}
						// Tag 26 is field 3 with wire type 2 (3 << 3 | 2), a length-delimited
						// message. Tag 34 is field 4 (4 << 3 | 2).
						case 26: {
							CameraAppVideoEnvironment.Builder subBuilder = CameraAppVideoEnvironment.newBuilder();
							// A field that appears twice in the input is merged into the earlier
							// value, not replaced.
							if (hasEnvironment()) subBuilder.mergeFrom(getEnvironment());
							input.readMessage(subBuilder, extensionRegistry);
							setEnvironment(subBuilder.buildPartial());
							break;
						}
						case 34: {
							CameraAppSetting.Builder subBuilder = CameraAppSetting.newBuilder();
							if (hasSetting()) subBuilder.mergeFrom(getSetting());
							input.readMessage(subBuilder, extensionRegistry);
							setSetting(subBuilder.buildPartial());
							break;
						}
					}
				}
			}
			
			
			public boolean hasLaunchedBy() { return result.hasLaunchedBy(); }
			
			public CameraAppCommon.LaunchBy getLaunchedBy() { return result.getLaunchedBy(); }
			
			/**
			 * Null is rejected here. A has-flag set next to a null value would make writeTo fail.
			 */
			public Builder setLaunchedBy(CameraAppCommon.LaunchBy value) { if (value == null) throw new NullPointerException();
				result.hasLaunchedBy = true;
				result.launchedBy_ = value;
				return this;
			}
			
			/**
			 * Restores the same default that initFields uses, so an unset field reads as
			 * LOCK_SCREEN.
			 */
			public Builder clearLaunchedBy() { result.hasLaunchedBy = false;
				result.launchedBy_ = CameraAppCommon.LaunchBy.LOCK_SCREEN;
				return this;
			}
			public boolean hasMode() { return result.hasMode(); }
			
			public CameraAppCommon.Mode getMode() { return result.getMode(); }
			
			public Builder setMode(CameraAppCommon.Mode value) { if (value == null) throw new NullPointerException();
				result.hasMode = true;
				result.mode_ = value;
				return this;
			}
			
			/**
			 * Restores the initFields default UNKNOWN.
			 */
			public Builder clearMode() { result.hasMode = false;
				result.mode_ = CameraAppCommon.Mode.UNKNOWN;
				return this;
			}
			public boolean hasEnvironment() { return result.hasEnvironment(); }
			
			public CameraAppVideoEnvironment getEnvironment() { return result.getEnvironment(); }
			
			public Builder setEnvironment(CameraAppVideoEnvironment value) { if (value == null) throw new NullPointerException();
				result.hasEnvironment = true;
				result.environment_ = value;
				return this;
			}
			
			public Builder setEnvironment(CameraAppVideoEnvironment.Builder builderForValue) {
				result.hasEnvironment = true;
				// build() consumes the given builder, so that builder cannot be used again
				// afterwards.
				result.environment_ = builderForValue.build();
				return this;
			}
			
			public Builder mergeEnvironment(CameraAppVideoEnvironment value) {
				// When nothing real is set yet, the incoming value is stored by reference.
				// Otherwise the two are merged field by field into a new message.
				if (result.hasEnvironment() &&
						result.environment_ != CameraAppVideoEnvironment.getDefaultInstance()) {
					result.environment_ = CameraAppVideoEnvironment.newBuilder(result.environment_).mergeFrom(value).buildPartial();
				} else {
					result.environment_ = value;
				}
				result.hasEnvironment = true;
				return this;
			}
			
			/**
			 * Resets to the shared default instance, which is also what mergeEnvironment then
			 * treats as "nothing set".
			 */
			public Builder clearEnvironment() { result.hasEnvironment = false;
				result.environment_ = CameraAppVideoEnvironment.getDefaultInstance();
				return this;
			}
			public boolean hasSetting() { return result.hasSetting(); }
			
			public CameraAppSetting getSetting() { return result.getSetting(); }
			
			public Builder setSetting(CameraAppSetting value) { if (value == null) throw new NullPointerException();
				result.hasSetting = true;
				result.setting_ = value;
				return this;
			}
			
			public Builder setSetting(CameraAppSetting.Builder builderForValue) {
				result.hasSetting = true;
				// As with setEnvironment, build() consumes the given builder.
				result.setting_ = builderForValue.build();
				return this;
			}
			
			public Builder mergeSetting(CameraAppSetting value) {
				// Same rule as mergeEnvironment: a reference is stored when the field is unset or
				// still the default instance.
				if (result.hasSetting() &&
						result.setting_ != CameraAppSetting.getDefaultInstance()) {
					result.setting_ = CameraAppSetting.newBuilder(result.setting_).mergeFrom(value).buildPartial();
				} else {
					result.setting_ = value;
				}
				result.hasSetting = true;
				return this;
			}
			
			public Builder clearSetting() { result.hasSetting = false;
				result.setting_ = CameraAppSetting.getDefaultInstance();
				return this;
			}
		}
}

	/**
	 * Each optional field keeps a has-flag next to its value, so an explicitly set default (0,
	 * false, "") can be told apart from a field that was never set.
	 */
	public static final class CameraAppVideoEnvironment extends GeneratedMessageLite {
		private CameraAppVideoEnvironment() { initFields(); }
		private CameraAppVideoEnvironment(boolean noInit) {}
		
		/**
		 * As in CameraAppVideoRecorded, the enum fields stay null until the static block runs
		 * initFields.
		 */
		private static final CameraAppVideoEnvironment defaultInstance = new CameraAppVideoEnvironment(true);
		static {
			CameraApp.internalForceInit();
			defaultInstance.initFields();
		}
		public static CameraAppVideoEnvironment getDefaultInstance() { return defaultInstance; }
		
		@Override
		public CameraAppVideoEnvironment getDefaultInstanceForType() {
			return defaultInstance;
		}
		
		public static final int CAPTURE_TRIGGER_FIELD_NUMBER = 1;
		private boolean hasCaptureTrigger;
		private CaptureTrigger captureTrigger_;
		public boolean hasCaptureTrigger() { return hasCaptureTrigger; }
		public CaptureTrigger getCaptureTrigger() { return captureTrigger_; }
		
		public static final int COUNT_OF_PAUSE_FIELD_NUMBER = 2;
		private boolean hasCountOfPause;
		/**
		 * The int, long, boolean and String fields get their defaults here, so only the enum
		 * fields need initFields.
		 */
		private int countOfPause_ = 0;
		public boolean hasCountOfPause() { return hasCountOfPause; }
		public int getCountOfPause() { return countOfPause_; }
		
		public static final int COUNT_OF_SNAPSHOT_FIELD_NUMBER = 3;
		private boolean hasCountOfSnapshot;
		private int countOfSnapshot_ = 0;
		public boolean hasCountOfSnapshot() { return hasCountOfSnapshot; }
		public int getCountOfSnapshot() { return countOfSnapshot_; }
		
		public static final int COUNT_OF_ZOOM_FIELD_NUMBER = 4;
		private boolean hasCountOfZoom;
		private int countOfZoom_ = 0;
		public boolean hasCountOfZoom() { return hasCountOfZoom; }
		public int getCountOfZoom() { return countOfZoom_; }
		
		public static final int FACE_NUM_FIELD_NUMBER = 5;
		private boolean hasFaceNum;
		private String faceNum_ = "";
		public boolean hasFaceNum() { return hasFaceNum; }
		public String getFaceNum() { return faceNum_; }
		
		public static final int IS_BT_ACCESSARY_CONNECTED_FIELD_NUMBER = 6;
		private boolean hasIsBtAccessaryConnected;
		private boolean isBtAccessaryConnected_ = false;
		public boolean hasIsBtAccessaryConnected() { return hasIsBtAccessaryConnected; }
		public boolean getIsBtAccessaryConnected() { return isBtAccessaryConnected_; }
		
		public static final int IS_CLOSEUP_REQUIRED_FIELD_NUMBER = 7;
		private boolean hasIsCloseupRequired;
		private boolean isCloseupRequired_ = false;
		public boolean hasIsCloseupRequired() { return hasIsCloseupRequired; }
		public boolean getIsCloseupRequired() { return isCloseupRequired_; }
		
		public static final int IS_DISPLAY_ACCESSARY_CONNECTED_FIELD_NUMBER = 8;
		private boolean hasIsDisplayAccessaryConnected;
		private boolean isDisplayAccessaryConnected_ = false;
		public boolean hasIsDisplayAccessaryConnected() { return hasIsDisplayAccessaryConnected; }
		public boolean getIsDisplayAccessaryConnected() { return isDisplayAccessaryConnected_; }
		
		public static final int IS_ENDURANCE_MODE_ACTIVATED_FIELD_NUMBER = 9;
		private boolean hasIsEnduranceModeActivated;
		private boolean isEnduranceModeActivated_ = false;
		public boolean hasIsEnduranceModeActivated() { return hasIsEnduranceModeActivated; }
		public boolean getIsEnduranceModeActivated() { return isEnduranceModeActivated_; }
		
		public static final int IS_EYE_DETECTED_FIELD_NUMBER = 10;
		private boolean hasIsEyeDetected;
		private boolean isEyeDetected_ = false;
		public boolean hasIsEyeDetected() { return hasIsEyeDetected; }
		public boolean getIsEyeDetected() { return isEyeDetected_; }
		
		public static final int ORIENTATION_FIELD_NUMBER = 11;
		private boolean hasOrientation;
		private Orientation orientation_;
		public boolean hasOrientation() { return hasOrientation; }
		public Orientation getOrientation() { return orientation_; }
		
		public static final int REC_DURATION_FIELD_NUMBER = 12;
		private boolean hasRecDuration;
		private long recDuration_ = 0L;
		public boolean hasRecDuration() { return hasRecDuration; }
		public long getRecDuration() { return recDuration_; }
		
		public static final int STOP_FACTOR_FIELD_NUMBER = 13;
		private boolean hasStopFactor;
		private StopFactor stopFactor_;
		public boolean hasStopFactor() { return hasStopFactor; }
		public StopFactor getStopFactor() { return stopFactor_; }
		
		public static final int ZOOM_FIELD_NUMBER = 14;
		private boolean hasZoom;
		private String zoom_ = "";
		public boolean hasZoom() { return hasZoom; }
		public String getZoom() { return zoom_; }
		
		public static final int IS_FOOTER_SHOWN_FIELD_NUMBER = 15;
		private boolean hasIsFooterShown;
		private CameraAppCommon.OnOff isFooterShown_;
		public boolean hasIsFooterShown() { return hasIsFooterShown; }
		public CameraAppCommon.OnOff getIsFooterShown() { return isFooterShown_; }

        /**
         * Caches the encoded size, and -1 means it has not been computed yet. A real size is never
         * negative, so -1 cannot be mistaken for a result. Once a size is stored it is never
         * recomputed, so field values must not change after the first call.
         */
        private int memoizedSerializedSize = -1;
		
		private void initFields() {
			captureTrigger_ = CaptureTrigger.CAMERA_KEY;
			orientation_ = Orientation.ORIENTATION_0;
			stopFactor_ = StopFactor.USER_STOP;
			isFooterShown_ = CameraAppCommon.OnOff.OFF;
		}
		
		@Override
		public void writeTo(CodedOutputStream output) throws IOException {
			// Fills the size cache before writing, as in the other message's writeTo.
			getSerializedSize();
			if (hasCaptureTrigger()) output.writeEnum(1, getCaptureTrigger().getNumber());
			// sint32 uses zigzag encoding, so small negative counts stay short. For example, -1
			// encodes as 1 and 1 encodes as 2.
			if (hasCountOfPause()) output.writeSInt32(2, getCountOfPause());
			if (hasCountOfSnapshot()) output.writeSInt32(3, getCountOfSnapshot());
			if (hasCountOfZoom()) output.writeSInt32(4, getCountOfZoom());
			// Written as UTF-8 with a length prefix, even when it holds a number as text.
			if (hasFaceNum()) output.writeString(5, getFaceNum());
			if (hasIsBtAccessaryConnected()) output.writeBool(6, getIsBtAccessaryConnected());
			if (hasIsCloseupRequired()) output.writeBool(7, getIsCloseupRequired());
			if (hasIsDisplayAccessaryConnected()) output.writeBool(8, getIsDisplayAccessaryConnected());
			if (hasIsEnduranceModeActivated()) output.writeBool(9, getIsEnduranceModeActivated());
			if (hasIsEyeDetected()) output.writeBool(10, getIsEyeDetected());
			if (hasOrientation()) output.writeEnum(11, getOrientation().getNumber());
			// sint64 also uses zigzag encoding. A recDuration of -2 is encoded as 3.
			if (hasRecDuration()) output.writeSInt64(12, getRecDuration());
			if (hasStopFactor()) output.writeEnum(13, getStopFactor().getNumber());
			if (hasZoom()) output.writeString(14, getZoom());
			if (hasIsFooterShown()) output.writeEnum(15, getIsFooterShown().getNumber());
		}

        /**
         * Always true, because this message has no required fields. A parse never fails for a
         * field being absent.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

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
    
    public static final class Builder extends
        GeneratedMessageLite.Builder<CameraAppVideoEnvironment, Builder> {
      /**
       * The message under construction; set to null once buildPartial() hands it over, after which
       * this builder can no longer be used.
       */
      private CameraAppVideoEnvironment result;
      
      private Builder() {}
      
      /**
       * The constructor is private, so this is the only way a builder gets a fresh message to
       * fill.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new CameraAppVideoEnvironment();
        return builder;
      }
      
      /**
       * Returns the live message, so changes made through this builder stay visible in it.
       */
      protected CameraAppVideoEnvironment internalGetResult() {
        return result;
      }
      
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new CameraAppVideoEnvironment();
        return this;
      }
      
      /**
       * Copies only the fields whose has-flag is set, so the clone keeps the same set and unset
       * state.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }
      
      public CameraAppVideoEnvironment getDefaultInstanceForType() {
        return CameraAppVideoEnvironment.getDefaultInstance();
      }
      
      public boolean isInitialized() {
        return result.isInitialized();
      }
      public CameraAppVideoEnvironment build() {
        // With result already null, this skips isInitialized(), which would fail on the null. It
        // goes straight to buildPartial(), which throws the clearer IllegalStateException.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }
      
      /**
       * Parse path: an uninitialized message comes out as InvalidProtocolBufferException, so
       * callers see it as bad input, not a programming error.
       */
      private CameraAppVideoEnvironment buildParsed()
          throws InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }
      
      public CameraAppVideoEnvironment buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // The message is handed over without copying and the builder drops it. A second build(),
        // clear() or buildPartial() then throws instead of changing a message already given out.
        CameraAppVideoEnvironment returnMe = result;
        result = null;
        return returnMe;
      }
      
      public Builder mergeFrom(CameraAppVideoEnvironment other) {
        // The default instance has no field set, so merging it would change nothing. The identity
        // check skips the per-field tests.
        if (other == CameraAppVideoEnvironment.getDefaultInstance()) return this;
        // Only fields set in other are copied, and each one overwrites the value here. Unset
        // fields in other never clear a set field in this builder.
        if (other.hasCaptureTrigger()) {
          setCaptureTrigger(other.getCaptureTrigger());
        }
        if (other.hasCountOfPause()) {
          setCountOfPause(other.getCountOfPause());
        }
        if (other.hasCountOfSnapshot()) {
          setCountOfSnapshot(other.getCountOfSnapshot());
        }
        if (other.hasCountOfZoom()) {
          setCountOfZoom(other.getCountOfZoom());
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
        if (other.hasStopFactor()) {
          setStopFactor(other.getStopFactor());
        }
        if (other.hasZoom()) {
          setZoom(other.getZoom());
        }
        if (other.hasIsFooterShown()) {
          setIsFooterShown(other.getIsFooterShown());
        }
        return this;
      }
      
      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws IOException {
        // Each tag is (field number << 3) | wire type. For example, 42 = 5 << 3 | 2 is face_num as
        // a length-delimited string, and 120 = 15 << 3 | 0 is is_footer_shown as a varint.
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the end of the input, so parsing stops with the fields read so far.
            case 0:
              return this;
            default: {
              // Unknown tags are skipped. A false return marks an end-group tag, which ends this
              // message.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              // valueOf gives null for a number this enum does not define. That value is dropped
              // and the field stays as it was, with no error.
              int rawValue = input.readEnum();
              CaptureTrigger value = CaptureTrigger.valueOf(rawValue);
              if (value != null) {
                setCaptureTrigger(value);
              }
              break;
            }
            case 16: {
              // sint32 is zigzag decoded, so small negative counts stay short on the wire; -1
              // arrives as 1.
              setCountOfPause(input.readSInt32());
              break;
            }
            case 24: {
              setCountOfSnapshot(input.readSInt32());
              break;
            }
            case 32: {
              setCountOfZoom(input.readSInt32());
              break;
            }
            case 42: {
              setFaceNum(input.readString());
              break;
            }
            case 48: {
              setIsBtAccessaryConnected(input.readBool());
              break;
            }
            case 56: {
              setIsCloseupRequired(input.readBool());
              break;
            }
            case 64: {
              setIsDisplayAccessaryConnected(input.readBool());
              break;
            }
            case 72: {
              setIsEnduranceModeActivated(input.readBool());
              break;
            }
            case 80: {
              setIsEyeDetected(input.readBool());
              break;
            }
            case 88: {
              int rawValue = input.readEnum();
              Orientation value = Orientation.valueOf(rawValue);
              if (value != null) {
                setOrientation(value);
              }
              break;
            }
            case 96: {
              // sint64 is zigzag decoded the same way, into the full long range.
              setRecDuration(input.readSInt64());
              break;
            }
            case 104: {
              int rawValue = input.readEnum();
              StopFactor value = StopFactor.valueOf(rawValue);
              if (value != null) {
                setStopFactor(value);
              }
              break;
            }
            case 114: {
              setZoom(input.readString());
              break;
            }
            case 120: {
              int rawValue = input.readEnum();
              CameraAppCommon.OnOff value = CameraAppCommon.OnOff.valueOf(rawValue);
              if (value != null) {
                setIsFooterShown(value);
              }
              break;
            }
          }
        }
      }
      
      
      // optional CaptureTrigger capture_trigger = 1;
      public boolean hasCaptureTrigger() {
        return result.hasCaptureTrigger();
      }
      public CaptureTrigger getCaptureTrigger() {
        return result.getCaptureTrigger();
      }
      /**
       * Null is refused, so a set has-flag never pairs with a null value.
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
       * The flag and the value are reset together, so the getter returns the field default,
       * CAMERA_KEY, after clearing.
       */
      public Builder clearCaptureTrigger() {
        result.hasCaptureTrigger = false;
        result.captureTrigger_ = CaptureTrigger.CAMERA_KEY;
        return this;
      }
      
      // optional sint32 count_of_pause = 2;
      public boolean hasCountOfPause() {
        return result.hasCountOfPause();
      }
      public int getCountOfPause() {
        return result.getCountOfPause();
      }
      public Builder setCountOfPause(int value) {
        result.hasCountOfPause = true;
        result.countOfPause_ = value;
        return this;
      }
      /**
       * Clearing resets the value to 0 as well, so getCountOfPause() matches an unset field.
       */
      public Builder clearCountOfPause() {
        result.hasCountOfPause = false;
        result.countOfPause_ = 0;
        return this;
      }
      
      // optional sint32 count_of_snapshot = 3;
      public boolean hasCountOfSnapshot() {
        return result.hasCountOfSnapshot();
      }
      public int getCountOfSnapshot() {
        return result.getCountOfSnapshot();
      }
      public Builder setCountOfSnapshot(int value) {
        result.hasCountOfSnapshot = true;
        result.countOfSnapshot_ = value;
        return this;
      }
      public Builder clearCountOfSnapshot() {
        result.hasCountOfSnapshot = false;
        result.countOfSnapshot_ = 0;
        return this;
      }
      
      // optional sint32 count_of_zoom = 4;
      public boolean hasCountOfZoom() {
        return result.hasCountOfZoom();
      }
      public int getCountOfZoom() {
        return result.getCountOfZoom();
      }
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
      
      // optional string face_num = 5;
      public boolean hasFaceNum() {
        return result.hasFaceNum();
      }
      public String getFaceNum() {
        return result.getFaceNum();
      }
      public Builder setFaceNum(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFaceNum = true;
        result.faceNum_ = value;
        return this;
      }
      /**
       * The reset value is taken from the default instance, so it stays in step with what an unset
       * field reports.
       */
      public Builder clearFaceNum() {
        result.hasFaceNum = false;
        result.faceNum_ = getDefaultInstance().getFaceNum();
        return this;
      }
      
      // optional bool is_bt_accessary_connected = 6;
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
      
      // optional bool is_closeup_required = 7;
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
      
      // optional bool is_display_accessary_connected = 8;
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
      
      // optional bool is_endurance_mode_activated = 9;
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
      
      // optional bool is_eye_detected = 10;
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
      
      // optional Orientation orientation = 11;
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
       * Clearing restores ORIENTATION_0, the value reported when the field is unset.
       */
      public Builder clearOrientation() {
        result.hasOrientation = false;
        result.orientation_ = Orientation.ORIENTATION_0;
        return this;
      }
      
      // optional sint64 rec_duration = 12;
      public boolean hasRecDuration() {
        return result.hasRecDuration();
      }
      public long getRecDuration() {
        return result.getRecDuration();
      }
      public Builder setRecDuration(long value) {
        result.hasRecDuration = true;
        result.recDuration_ = value;
        return this;
      }
      /**
       * Clearing restores 0L, the value reported when the field is unset.
       */
      public Builder clearRecDuration() {
        result.hasRecDuration = false;
        result.recDuration_ = 0L;
        return this;
      }
      
      // optional StopFactor stop_factor = 13;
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
       * Clearing restores USER_STOP, the value reported when the field is unset.
       */
      public Builder clearStopFactor() {
        result.hasStopFactor = false;
        result.stopFactor_ = StopFactor.USER_STOP;
        return this;
      }
      
      // optional string zoom = 14;
      public boolean hasZoom() {
        return result.hasZoom();
      }
      public String getZoom() {
        return result.getZoom();
      }
      public Builder setZoom(String value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasZoom = true;
        result.zoom_ = value;
        return this;
      }
      /**
       * The reset value is taken from the default instance, like faceNum.
       */
      public Builder clearZoom() {
        result.hasZoom = false;
        result.zoom_ = getDefaultInstance().getZoom();
        return this;
      }
      
      // optional CameraAppCommon.OnOff is_footer_shown = 15;
      public boolean hasIsFooterShown() {
        return result.hasIsFooterShown();
      }
      public CameraAppCommon.OnOff getIsFooterShown() {
        return result.getIsFooterShown();
      }
      public Builder setIsFooterShown(CameraAppCommon.OnOff value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasIsFooterShown = true;
        result.isFooterShown_ = value;
        return this;
      }
      /**
       * Clearing restores OFF, the value reported when the field is unset.
       */
      public Builder clearIsFooterShown() {
        result.hasIsFooterShown = false;
        result.isFooterShown_ = CameraAppCommon.OnOff.OFF;
        return this;
      }
    }
  }

    /**
     * Message for thumbnail transition events.
     */
    public static final class CameraAppThumbnailTransited extends
            GeneratedMessageLite {
        // Use CameraAppThumbnailTransited.newBuilder() to construct.
        private CameraAppThumbnailTransited() {
            initFields();
        }

        private CameraAppThumbnailTransited(boolean noInit) {
        }

        /**
         * The shared default instance skips initFields in its constructor, so its mode_ stays null
         * until the static block below runs.
         */
        private static final CameraAppThumbnailTransited defaultInstance = new CameraAppThumbnailTransited(true);

        public static CameraAppThumbnailTransited getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CameraAppThumbnailTransited getDefaultInstanceForType() {
            return defaultInstance;
        }

        // Determined if the following fields are set:
        private boolean hasMode;

        // Mode: current camera app mode.
        public static final int MODE_FIELD_NUMBER = 1;
        private CameraAppCommon.Mode mode_;

        public boolean hasMode() {
            return this.hasMode;
        }

        public CameraAppCommon.Mode getMode() {
            return this.mode_;
        }

        private boolean hasClickTimes;

        // ClickTimes: how many times the thumbnail was tapped.
        public static final int CLICK_TIMES_FIELD_NUMBER = 2;
        private int clickTimes_ = 0;

        public boolean hasClickTimes() {
            return this.hasClickTimes;
        }

        public int getClickTimes() {
            return this.clickTimes_;
        }

        private boolean hasDuration;

        // Duration: duration of the transition.
        public static final int DURATION_FIELD_NUMBER = 3;
        private int duration_ = 0;

        public boolean hasDuration() {
            return this.hasDuration;
        }

        public int getDuration() {
            return this.duration_;
        }

        private void initFields() {
            // An unset mode reads as UNKNOWN, and clearMode restores the same value. Use hasMode()
            // to tell an unset field from one set to UNKNOWN.
            this.mode_ = CameraAppCommon.Mode.UNKNOWN;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            // Computes and caches the size before any bytes are written. The cache is filled once
            // and never reset. That holds because a built message has no setters and its builder
            // drops it in buildPartial.
            getSerializedSize();
            // These conditions must stay the same as those in getSerializedSize, because callers
            // rely on the cached size matching the bytes written. Fields go out in field-number
            // order, and only when their has-flag is set.
            if (hasMode()) {
                output.writeEnum(CameraApp.CameraAppThumbnailTransited.MODE_FIELD_NUMBER,
                        getMode().getNumber());
            }
            if (hasClickTimes()) {
                output.writeSInt32(CLICK_TIMES_FIELD_NUMBER, getClickTimes());
            }
            if (hasDuration()) {
                output.writeSInt32(DURATION_FIELD_NUMBER, getDuration());
            }
        }

        /**
         * -1 means "not yet computed". Any real size is zero or more, so the sentinel cannot
         * clash. A message with no field set has size 0 and writes no bytes.
         */
        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (hasMode()) {
                // Each field is a tag varint followed by its value. For mode the tag is (1 << 3) |
                // 0 = 8, one byte, so a Mode number below 128 costs 2 bytes in all.
                size += CodedOutputStream.computeEnumSize(
                        CameraApp.CameraAppThumbnailTransited.MODE_FIELD_NUMBER,
                        getMode().getNumber());
            }
            if (hasClickTimes()) {
                // sint32 uses zigzag encoding: -1 becomes 1 and 64 becomes 128. So clickTimes -1
                // costs 2 bytes and 64 costs 3 (tag 16 plus a two-byte varint). A plain int32
                // would spend 10 value bytes on any negative number.
                size += CodedOutputStream
                        .computeSInt32Size(CLICK_TIMES_FIELD_NUMBER, getClickTimes());
            }
            if (hasDuration()) {
                size += CodedOutputStream
                        .computeSInt32Size(DURATION_FIELD_NUMBER, getDuration());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppThumbnailTransited parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return ((CameraApp.CameraAppThumbnailTransited.Builder) newBuilder()
                    .mergeFrom(data)).buildParsed();
        }

        public static CameraAppThumbnailTransited parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((CameraApp.CameraAppThumbnailTransited.Builder) newBuilder()
                    .mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static CameraAppThumbnailTransited parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return ((CameraApp.CameraAppThumbnailTransited.Builder) newBuilder()
                    .mergeFrom(data)).buildParsed();
        }

        public static CameraAppThumbnailTransited parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((CameraApp.CameraAppThumbnailTransited.Builder) newBuilder()
                    .mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static CameraAppThumbnailTransited parseFrom(InputStream input)
                throws java.io.IOException {
            return ((CameraApp.CameraAppThumbnailTransited.Builder) newBuilder()
                    .mergeFrom(input)).buildParsed();
        }

        public static CameraAppThumbnailTransited parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return ((CameraApp.CameraAppThumbnailTransited.Builder) newBuilder()
                    .mergeFrom(input, extensionRegistry)).buildParsed();
        }

        public static CameraAppThumbnailTransited parseDelimitedFrom(
                InputStream input) throws java.io.IOException {
            CameraApp.CameraAppThumbnailTransited.Builder builder = newBuilder();
            // mergeDelimitedFrom returns false when the stream ends before a length prefix. So
            // null here means no further message, not an empty one.
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppThumbnailTransited parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            CameraApp.CameraAppThumbnailTransited.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppThumbnailTransited parseFrom(
                CodedInputStream input) throws java.io.IOException {
            return ((CameraApp.CameraAppThumbnailTransited.Builder) newBuilder()
                    .mergeFrom(input)).buildParsed();
        }

        public static CameraAppThumbnailTransited parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static CameraApp.CameraAppThumbnailTransited.Builder newBuilder() {
            return CameraApp.CameraAppThumbnailTransited.Builder.create();
        }

        /**
         * Returns an empty builder, not a copy of this message.
         */
        public CameraApp.CameraAppThumbnailTransited.Builder newBuilderForType() {
            return newBuilder();
        }

        public static CameraApp.CameraAppThumbnailTransited.Builder newBuilder(
                CameraApp.CameraAppThumbnailTransited prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        /**
         * The builder starts with this message's set fields. Later changes to it do not touch this
         * message, since the fields are ints and enum constants.
         */
        public CameraApp.CameraAppThumbnailTransited.Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder
        extends GeneratedMessageLite.Builder<CameraApp.CameraAppThumbnailTransited, Builder> {
            private CameraApp.CameraAppThumbnailTransited result;

            // Construct using CameraApp.CameraAppThumbnailTransited.newBuilder()
            private Builder() {
            }

            private static CameraApp.CameraAppThumbnailTransited.Builder create() {
                CameraApp.CameraAppThumbnailTransited.Builder builder =
                        new CameraApp.CameraAppThumbnailTransited.Builder();
                builder.result = new CameraApp.CameraAppThumbnailTransited();
                return builder;
            }

            @Override
            protected CameraApp.CameraAppThumbnailTransited internalGetResult() {
                return this.result;
            }

            @Override
            public CameraApp.CameraAppThumbnailTransited.Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException(
                            "Cannot call clear() after build().");
                }
                // A new instance resets every has-flag and default at once through the
                // constructor's initFields.
                this.result = new CameraApp.CameraAppThumbnailTransited();
                return this;
            }

            @Override
            public CameraApp.CameraAppThumbnailTransited.Builder clone() {
                // Copies only the set fields of the current result into a new builder. The new
                // result starts with its own uncached size.
                return create().mergeFrom(this.result);
            }

            @Override
            public CameraApp.CameraAppThumbnailTransited getDefaultInstanceForType() {
                return CameraApp.CameraAppThumbnailTransited.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            @Override
            public CameraApp.CameraAppThumbnailTransited build() {
                // result is checked for null first, so a second build() reaches buildPartial's
                // IllegalStateException instead of failing inside isInitialized().
                if (this.result != null && !isInitialized()) {
                    throw newUninitializedMessageException(
                            this.result);
                }
                return buildPartial();
            }

            /**
             * Reached only from the parse methods on a fresh builder, so result is not null here.
             * A parse failure would surface as InvalidProtocolBufferException, though
             * isInitialized() is always true for this message.
             */
            private CameraApp.CameraAppThumbnailTransited buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            this.result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            @Override
            public CameraApp.CameraAppThumbnailTransited buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                // The caller takes ownership of result and the builder keeps nothing. After this,
                // build, buildPartial and clear throw IllegalStateException, so each builder
                // yields one message.
                CameraApp.CameraAppThumbnailTransited returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            @Override
            public CameraApp.CameraAppThumbnailTransited.Builder mergeFrom(
                    CameraApp.CameraAppThumbnailTransited other) {
                // This is a reference check only: merging the shared default instance returns at
                // once. Any other message copies just the fields whose has-flag is set. Those
                // overwrite this builder's values, and unset ones leave them as they are.
                if (other == CameraApp.CameraAppThumbnailTransited.getDefaultInstance()) {
                    return this;
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasClickTimes()) {
                    setClickTimes(other.getClickTimes());
                }
                if (other.hasDuration()) {
                    setDuration(other.getDuration());
                }
                return this;
            }

            @Override
            public CameraApp.CameraAppThumbnailTransited.Builder mergeFrom(
                    CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    // readTag returns 0 at end of input, which ends the message normally.
                    case 0:
                        return this;
                    // The default branch sits before the cases, but Java matches by value, so the
                    // order does not matter. parseUnknownField skips fields this message does not
                    // define. It returns false on an end-group tag, which also ends this message.
                    default: {
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                        break;
                    }
                    // Tag 8 is field 1 with wire type 0 (varint). Tags 16 and 24 are fields 2 and
                    // 3 built the same way. Changing a *_FIELD_NUMBER constant means changing
                    // these cases too.
                    case 8: {
                        int rawValue = input.readEnum();
                        // For an enum number this build does not know, valueOf returns null. The
                        // value is then dropped and hasMode stays false. It is not kept as an
                        // unknown field, so re-serializing loses it.
                        CameraAppCommon.Mode value = CameraAppCommon.Mode.valueOf(rawValue);
                        if (value != null) {
                            setMode(value);
                        }
                        break;
                    }
                    case 16: {
                        setClickTimes(input.readSInt32());
                        break;
                    }
                    case 24: {
                        setDuration(input.readSInt32());
                        break;
                    }
                    }
                }
            }

            // optional .CameraAppCommon.Mode mode = 1;
            public boolean hasMode() {
                return this.result.hasMode();
            }

            public CameraAppCommon.Mode getMode() {
                return this.result.getMode();
            }

            public CameraApp.CameraAppThumbnailTransited.Builder setMode(CameraAppCommon.Mode value) {
                // Null is refused so that a set has-flag always comes with a mode_ whose
                // getNumber() can be written.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasMode = true;
                this.result.mode_ = value;
                return this;
            }

            public CameraApp.CameraAppThumbnailTransited.Builder clearMode() {
                this.result.hasMode = false;
                this.result.mode_ = CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

            // optional sint32 clickTimes = 2;
            public boolean hasClickTimes() {
                return this.result.hasClickTimes();
            }

            public int getClickTimes() {
                return this.result.getClickTimes();
            }

            public CameraApp.CameraAppThumbnailTransited.Builder setClickTimes(int value) {
                // Any int is accepted, including negatives, which sint32 encodes compactly.
                this.result.hasClickTimes = true;
                this.result.clickTimes_ = value;
                return this;
            }

            public CameraApp.CameraAppThumbnailTransited.Builder clearClickTimes() {
                this.result.hasClickTimes = false;
                this.result.clickTimes_ = 0;
                return this;
            }

            // optional sint32 duration = 3;
            public boolean hasDuration() {
                return this.result.hasDuration();
            }

            public int getDuration() {
                return this.result.getDuration();
            }

            public CameraApp.CameraAppThumbnailTransited.Builder setDuration(int value) {
                this.result.hasDuration = true;
                this.result.duration_ = value;
                return this;
            }

            public CameraApp.CameraAppThumbnailTransited.Builder clearDuration() {
                this.result.hasDuration = false;
                this.result.duration_ = 0;
                return this;
            }
        }

        static {
            CameraApp.internalForceInit();
            // Fills the default instance's fields only after CameraApp.internalForceInit() has
            // run.
            defaultInstance.initFields();
        }
    }

    /**
     * Message for thermal warning events.
     */
    public static final class CameraAppThermalWarning extends
            GeneratedMessageLite {
        // Use CameraAppThermalWarning.newBuilder() to construct.
        private CameraAppThermalWarning() {
            initFields();
        }

        private CameraAppThermalWarning(boolean noInit) {
        }

        private static final CameraAppThermalWarning defaultInstance = new CameraAppThermalWarning(true);

        public static CameraAppThermalWarning getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CameraAppThermalWarning getDefaultInstanceForType() {
            return defaultInstance;
        }

        // Determined if the following fields are set:
        private boolean hasMode;

        // Mode: current camera app mode.
        public static final int MODE_FIELD_NUMBER = 1;
        private CameraAppCommon.Mode mode_;

        public boolean hasMode() {
            return this.hasMode;
        }

        public CameraAppCommon.Mode getMode() {
            return this.mode_;
        }

        private boolean hasAction;

        // Action: the thermal action taken.
        public static final int ACTION_FIELD_NUMBER = 2;
        private ThermalAction action_;

        public boolean hasAction() {
            return this.hasAction;
        }

        public ThermalAction getAction() {
            return this.action_;
        }

        /**
         * For every entry the index equals the wire number. getNumber() returns the number that
         * writeTo emits and that valueOf maps back.
         */
        public enum ThermalAction implements Internal.EnumLite {
            FAIL_TO_START(0, 0),
            FORCE_QUIT(1, 1),
            HEATED_OVER_COOLING_LOW_ON_STARTUP(2, 2),
            HEATED_OVER_COOLING_LOW(3, 3),
            HEATED_OVER_COOLING_ULTRA_LOW_ON_STARTUP(4, 4),
            HEATED_OVER_COOLING_ULTRA_LOW(5, 5),
            UNKNOWN(6, 6),
            ;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Numbers outside 0..6 give null, which the parser treats as "leave action unset".
             */
            public static ThermalAction valueOf(int value) {
                switch (value) {
                case 0: {
                    return FAIL_TO_START;
                }
                case 1: {
                    return FORCE_QUIT;
                }
                case 2: {
                    return HEATED_OVER_COOLING_LOW_ON_STARTUP;
                }
                case 3: {
                    return HEATED_OVER_COOLING_LOW;
                }
                case 4: {
                    return HEATED_OVER_COOLING_ULTRA_LOW_ON_STARTUP;
                }
                case 5: {
                    return HEATED_OVER_COOLING_ULTRA_LOW;
                }
                case 6: {
                    return UNKNOWN;
                }
                default: {
                    return null;
                }
                }
            }

            public static Internal.EnumLiteMap<ThermalAction> internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Lookup object for the protobuf runtime. It delegates to valueOf, so unknown numbers
             * also give null here.
             */
            private static Internal.EnumLiteMap<ThermalAction> internalValueMap =
                    new Internal.EnumLiteMap<ThermalAction>() {
                @Override
                public ThermalAction findValueByNumber(int number) {
                    return ThermalAction.valueOf(number);
                }
            };

            private final int index;
            private final int value;

            private ThermalAction(int index, int value) {
                this.index = index;
                this.value = value;
            }

        }

        private void initFields() {
            this.mode_ = CameraAppCommon.Mode.UNKNOWN;
            // An unset action reads as FAIL_TO_START, the number-0 entry, not UNKNOWN. Check
            // hasAction() before treating the value as a real failure to start. clearAction
            // restores the same default.
            this.action_ = ThermalAction.FAIL_TO_START;
        }

        @Override
        public final boolean isInitialized() {
            return true;
        }

        @Override
        public void writeTo(CodedOutputStream output) throws java.io.IOException {
            // Same size caching as in CameraAppThumbnailTransited: it is computed once before
            // writing and never reset.
            getSerializedSize();
            if (hasMode()) {
                output.writeEnum(CameraApp.CameraAppThermalWarning.MODE_FIELD_NUMBER, getMode().getNumber());
            }
            if (hasAction()) {
                output.writeEnum(CameraApp.CameraAppThermalWarning.ACTION_FIELD_NUMBER, getAction().getNumber());
            }
        }

        private int memoizedSerializedSize = -1;

        @Override
        public int getSerializedSize() {
            int size = this.memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            if (hasMode()) {
                size += CodedOutputStream
                        .computeEnumSize(CameraApp.CameraAppThermalWarning.MODE_FIELD_NUMBER, getMode().getNumber());
            }
            if (hasAction()) {
                // Both fields are enums. HEATED_OVER_COOLING_LOW (3) costs tag 16 plus one value
                // byte, 2 bytes. With a Mode number below 128 also set, the whole message is 4
                // bytes.
                size += CodedOutputStream
                        .computeEnumSize(CameraApp.CameraAppThermalWarning.ACTION_FIELD_NUMBER, getAction().getNumber());
            }
            this.memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppThermalWarning parseFrom(
                ByteString data)
                throws InvalidProtocolBufferException {
            return ((CameraApp.CameraAppThermalWarning.Builder) newBuilder()
                    .mergeFrom(data)).buildParsed();
        }

        public static CameraAppThermalWarning parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((CameraApp.CameraAppThermalWarning.Builder) newBuilder()
                    .mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static CameraAppThermalWarning parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return ((CameraApp.CameraAppThermalWarning.Builder) newBuilder()
                    .mergeFrom(data)).buildParsed();
        }

        public static CameraAppThermalWarning parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistry)
                throws InvalidProtocolBufferException {
            return ((CameraApp.CameraAppThermalWarning.Builder) newBuilder()
                    .mergeFrom(data, extensionRegistry)).buildParsed();
        }

        public static CameraAppThermalWarning parseFrom(InputStream input)
                throws java.io.IOException {
            return ((CameraApp.CameraAppThermalWarning.Builder) newBuilder()
                    .mergeFrom(input)).buildParsed();
        }

        public static CameraAppThermalWarning parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return ((CameraApp.CameraAppThermalWarning.Builder) newBuilder()
                    .mergeFrom(input, extensionRegistry)).buildParsed();
        }

        public static CameraAppThermalWarning parseDelimitedFrom(
                InputStream input) throws java.io.IOException {
            CameraApp.CameraAppThermalWarning.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppThermalWarning parseDelimitedFrom(
                InputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            CameraApp.CameraAppThermalWarning.Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppThermalWarning parseFrom(
                CodedInputStream input) throws java.io.IOException {
            return ((CameraApp.CameraAppThermalWarning.Builder) newBuilder()
                    .mergeFrom(input)).buildParsed();
        }

        public static CameraAppThermalWarning parseFrom(
                CodedInputStream input, ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static CameraApp.CameraAppThermalWarning.Builder newBuilder() {
            return CameraApp.CameraAppThermalWarning.Builder.create();
        }

        public CameraApp.CameraAppThermalWarning.Builder newBuilderForType() {
            return newBuilder();
        }

        public static CameraApp.CameraAppThermalWarning.Builder newBuilder(
                CameraApp.CameraAppThermalWarning prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public CameraApp.CameraAppThermalWarning.Builder toBuilder() {
            return newBuilder(this);
        }

        public static final class Builder
        extends GeneratedMessageLite.Builder<CameraApp.CameraAppThermalWarning, Builder> {
            private CameraApp.CameraAppThermalWarning result;

            // Construct using CameraApp.CameraAppThermalWarning.newBuilder()
            private Builder() {
            }

            private static CameraApp.CameraAppThermalWarning.Builder create() {
                CameraApp.CameraAppThermalWarning.Builder builder =
                        new CameraApp.CameraAppThermalWarning.Builder();
                builder.result = new CameraApp.CameraAppThermalWarning();
                return builder;
            }

            @Override
            protected CameraApp.CameraAppThermalWarning internalGetResult() {
                return this.result;
            }

            @Override
            public CameraApp.CameraAppThermalWarning.Builder clear() {
                if (this.result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                this.result = new CameraApp.CameraAppThermalWarning();
                return this;
            }

            @Override
            public CameraApp.CameraAppThermalWarning.Builder clone() {
                return create().mergeFrom(this.result);
            }

            @Override
            public CameraApp.CameraAppThermalWarning getDefaultInstanceForType() {
                return CameraApp.CameraAppThermalWarning.getDefaultInstance();
            }

            @Override
            public boolean isInitialized() {
                return this.result.isInitialized();
            }

            @Override
            public CameraApp.CameraAppThermalWarning build() {
                // result is checked for null first, so a second build() reaches buildPartial's
                // IllegalStateException.
                if (this.result != null && !isInitialized()) {
                    throw newUninitializedMessageException(this.result);
                }
                return buildPartial();
            }

            private CameraApp.CameraAppThermalWarning buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            this.result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            @Override
            public CameraApp.CameraAppThermalWarning buildPartial() {
                if (this.result == null) {
                    throw new IllegalStateException("build() has already been called on this Builder.");
                }
                // Ownership passes to the caller; the builder cannot be used again afterwards.
                CameraApp.CameraAppThermalWarning returnMe = this.result;
                this.result = null;
                return returnMe;
            }

            @Override
            public CameraApp.CameraAppThermalWarning.Builder mergeFrom(CameraApp.CameraAppThermalWarning other) {
                // Reference check only; otherwise set fields overwrite and unset ones are left
                // alone.
                if (other == CameraApp.CameraAppThermalWarning.getDefaultInstance()) {
                    return this;
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasAction()) {
                    setAction(other.getAction());
                }
                return this;
            }

            @Override
            public CameraApp.CameraAppThermalWarning.Builder mergeFrom(CodedInputStream input,
                                                                     ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    case 0: {
                        return this;
                    }
                    default: {
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                            return this;
                        }
                        break;
                    }
                    case 8: {
                        int rawValue = input.readEnum();
                        CameraAppCommon.Mode value = CameraAppCommon.Mode.valueOf(rawValue);
                        if (value != null) {
                            setMode(value);
                        }
                        break;
                    }
                    // Tag 16 is field 2 as a varint. An action number outside 0..6 is dropped and
                    // hasAction stays false.
                    case 16: {
                        int rawValue = input.readEnum();
                        ThermalAction value = ThermalAction.valueOf(rawValue);
                        if (value != null) {
                            setAction(value);
                        }
                        break;
                    }
                    }
                }
            }

            // optional .CameraAppCommon.Mode mode = 1;
            public boolean hasMode() {
                return this.result.hasMode();
            }

            public CameraAppCommon.Mode getMode() {
                return this.result.getMode();
            }

            public CameraApp.CameraAppThermalWarning.Builder setMode(CameraAppCommon.Mode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasMode = true;
                this.result.mode_ = value;
                return this;
            }

            public CameraApp.CameraAppThermalWarning.Builder clearMode() {
                this.result.hasMode = false;
                this.result.mode_ = CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

            // optional .CameraAppThermalWarning.ThermalAction action = 2;
            public boolean hasAction() {
                return this.result.hasAction();
            }

            public ThermalAction getAction() {
                return this.result.getAction();
            }

            public CameraApp.CameraAppThermalWarning.Builder setAction(ThermalAction value) {
                // Null is refused so that a set has-flag always comes with an action_ whose
                // getNumber() can be written.
                if (value == null) {
                    throw new NullPointerException();
                }
                this.result.hasAction = true;
                this.result.action_ = value;
                return this;
            }

            public CameraApp.CameraAppThermalWarning.Builder clearAction() {
                this.result.hasAction = false;
                this.result.action_ = ThermalAction.FAIL_TO_START;
                return this;
            }
        }

        static {
            CameraApp.internalForceInit();
            // The default instance's action_ and mode_ stay null until this call.
            defaultInstance.initFields();
        }
    }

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

    /**
     * One message with fifteen optional fields. Its fields are written only through the Builder
     * below.
     */
    public static final class CameraAppStreamEnvironment extends GeneratedMessageLite {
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

        /**
         * Each value is paired with a has-flag. The flag, not the value, records whether the field
         * is present, so a field set to 0F or false still counts as present and is copied by
         * mergeFrom.
         */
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
         * No field is required, so any combination of set and unset fields counts as complete.
         */
        @Override
        public final boolean isInitialized() {
            return true;
        }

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

    /**
     * Holds the setting enums below. Each constant's number is fixed by its constructor argument,
     * and data written earlier is read back through those numbers. Changing a number therefore
     * silently reinterprets old values.
     */
    public static final class CameraAppSetting extends GeneratedMessageLite {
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

        /**
         * Every instance made through this constructor runs initFields before it is used.
         */
        private CameraAppSetting() {
            initFields();
        }

        /**
         * Builds the shared default instance without calling initFields. The boolean is ignored
         * and only makes this signature differ from the no-argument constructor. Instance field
         * initializers still run here, so bokeh_ and zoom_ start as "", cAndBBrightness_ and
         * cAndBColor_ as 0, and memoizedSerializedSize as -1. The enum-typed fields stay null
         * until initFields runs in the static block.
         */
        private CameraAppSetting(boolean ig) {}

        /**
         * This runs before the static block below, so at this point the default instance exists
         * but its fields are not yet initialized.
         */
        private static final CameraAppSetting defaultInstance = new CameraAppSetting(true);

        static {
            // Forces the outer class to initialize before initFields runs on the default instance.
            // Moving initFields above this call, or into the constructor used on the line above,
            // would reverse that order.
            CameraApp.internalForceInit();
            // Completes the default instance. Until this line runs, its enum fields hold null.
            defaultInstance.initFields();
        }

        /**
         * Returns the same shared instance on every call, so callers must not rely on getting a
         * fresh object.
         */
        public static CameraAppSetting getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CameraAppSetting getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Wire values for the disp setting. Each constant is declared as (index, number); here the
         * two are equal, for example CUSTOM(2, 2).
         */
        public enum Disp implements com.google.protobuf.Internal.EnumLite {
            STANDBY(0, 0),
            HIDDEN(1, 1),
            CUSTOM(2, 2),
            ;

            /**
             * The returned number is what gets written to and read from the wire. Changing it
             * changes the meaning of data that is already stored or sent.
             */
            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Maps a wire number back to a constant. Any number other than 0, 1 or 2 yields null
             * rather than an exception, so callers must handle null.
             */
            public static Disp valueOf(int value) {
                switch (value) {
                    case 0: return STANDBY;
                    case 1: return HIDDEN;
                    case 2: return CUSTOM;
                    // Unknown numbers, including ones added by a newer schema, fall through to
                    // this case.
                    default: return null;
                }
            }

            /**
             * Lookup hook used by the protobuf runtime to turn parsed numbers into constants.
             */
            public static com.google.protobuf.Internal.EnumLiteMap<Disp> internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * Delegates to valueOf, so it shares the same null result for numbers it does not
             * know.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<Disp> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<Disp>() {
                        @Override
                        public Disp findValueByNumber(int number) {
                            return Disp.valueOf(number);
                        }
                    };

            /**
             * Position of the constant in the declaration. getNumber does not read it; only value
             * goes on the wire.
             */
            private final int index;
            private final int value;

            /**
             * The first argument is the index and the second is the wire number. Keep the second
             * argument stable when constants are reordered.
             */
            private Disp(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Wire values for the connection target. Only 0 and 1 are defined; valueOf returns null
         * for anything else.
         */
        public enum ConnectTo implements com.google.protobuf.Internal.EnumLite {
            RTMP(0, 0),
            YOUTUBE(1, 1),
            ;

            @Override
            public final int getNumber() {
                return value;
            }

            public static ConnectTo valueOf(int value) {
                switch (value) {
                    case 0: return RTMP;
                    case 1: return YOUTUBE;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<ConnectTo> internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<ConnectTo> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<ConnectTo>() {
                        @Override
                        public ConnectTo findValueByNumber(int number) {
                            return ConnectTo.valueOf(number);
                        }
                    };

            private final int index;
            private final int value;

            private ConnectTo(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Wire values for the dynamic range setting. Only 0 and 1 are defined; valueOf returns
         * null for anything else.
         */
        public enum DynamicRange implements com.google.protobuf.Internal.EnumLite {
            WIDE(0, 0),
            DYNAMIC_RANGE_STANDARD(1, 1),
            ;

            @Override
            public final int getNumber() {
                return value;
            }

            public static DynamicRange valueOf(int value) {
                switch (value) {
                    case 0: return WIDE;
                    case 1: return DYNAMIC_RANGE_STANDARD;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<DynamicRange> internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<DynamicRange> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<DynamicRange>() {
                        @Override
                        public DynamicRange findValueByNumber(int number) {
                            return DynamicRange.valueOf(number);
                        }
                    };

            private final int index;
            private final int value;

            private DynamicRange(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Wire values for the digital zoom setting. Only 0 and 1 are defined; valueOf returns null
         * for anything else.
         */
        public enum DigitalZoom implements com.google.protobuf.Internal.EnumLite {
            STANDARD(0, 0),
            AI(1, 1),
            ;

            @Override
            public final int getNumber() {
                return value;
            }

            public static DigitalZoom valueOf(int value) {
                switch (value) {
                    case 0: return STANDARD;
                    case 1: return AI;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<DigitalZoom> internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<DigitalZoom> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<DigitalZoom>() {
                        @Override
                        public DigitalZoom findValueByNumber(int number) {
                            return DigitalZoom.valueOf(number);
                        }
                    };

            private final int index;
            private final int value;

            private DigitalZoom(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Has a single constant, so only wire number 0 maps to a value.
         */
        public enum Accessibility implements com.google.protobuf.Internal.EnumLite {
            ACCESSIBILITY_START(0, 0),
            ;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Every number except 0, including 1 and any negative value, yields null.
             */
            public static Accessibility valueOf(int value) {
                switch (value) {
                    case 0: return ACCESSIBILITY_START;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Accessibility> internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<Accessibility> internalValueMap =
                    new com.google.protobuf.Internal.EnumLiteMap<Accessibility>() {
                        @Override
                        public Accessibility findValueByNumber(int number) {
                            return Accessibility.valueOf(number);
                        }
                    };

            private final int index;
            private final int value;

            private Accessibility(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }
        /**
         * Presence flags are kept apart from the field values. A field explicitly set to a value
         * that equals its default, such as false or 0, still counts as present. That lets
         * mergeFrom copy it over an existing value, where a check on the value alone would skip
         * it.
         */
        private boolean hasAccessibility;
        /**
         * Read this together with hasAccessibility. The value only means something when the flag
         * is true.
         */
        private Accessibility accessibility_;
        public boolean hasAccessibility() {
            return hasAccessibility;
        }
        /**
         * Returns the stored value without checking hasAccessibility, so check the has flag first
         * to tell an unset field from a set one.
         */
        public Accessibility getAccessibility() {
            return accessibility_;
        }

        private boolean hasAspectRatio;
        private AspectRatio aspectRatio_;
        public boolean hasAspectRatio() {
            return hasAspectRatio;
        }
        public AspectRatio getAspectRatio() {
            return aspectRatio_;
        }

        private boolean hasAudioSignals;
        private AudioSignals audioSignals_;
        public boolean hasAudioSignals() {
            return hasAudioSignals;
        }
        public AudioSignals getAudioSignals() {
            return audioSignals_;
        }

        private boolean hasAutoFrameRate;
        private CameraAppCommon.OnOff autoFrameRate_;
        public boolean hasAutoFrameRate() {
            return hasAutoFrameRate;
        }
        public CameraAppCommon.OnOff getAutoFrameRate() {
            return autoFrameRate_;
        }

        private boolean hasAutoNight;
        private CameraAppCommon.AutoOff autoNight_;
        public boolean hasAutoNight() {
            return hasAutoNight;
        }
        public CameraAppCommon.AutoOff getAutoNight() {
            return autoNight_;
        }


    /**
     * The flag separates "set" from "unset". An explicitly set value equal to a default, such as a
     * cAndBBrightness of 0, still counts as present.
     */
    private boolean hasBokeh;
        /**
         * Starts as "" in every instance. A getBokeh result of "" alone does not show whether the
         * field was set; use hasBokeh for that.
         */
        private String bokeh_ = "";
        public boolean hasBokeh() {
            return hasBokeh;
        }
        public String getBokeh() {
            return bokeh_;
        }

        private boolean hasBtRemote;
        private CameraAppCommon.OnOff btRemote_;
        public boolean hasBtRemote() {
            return hasBtRemote;
        }
        public CameraAppCommon.OnOff getBtRemote() {
            return btRemote_;
        }

        private boolean hasCAndBBrightness;
        /**
         * Starts as 0. A value of 0 from the getter may mean either unset or explicitly zero;
         * hasCAndBBrightness tells them apart.
         */
        private int cAndBBrightness_ = 0;
        public boolean hasCAndBBrightness() {
            return hasCAndBBrightness;
        }
        public int getCAndBBrightness() {
            return cAndBBrightness_;
        }

        /**
         * Field numbers are protobuf wire tags. Once data has been written with a tag, changing or
         * reusing that number breaks how the data is read.
         */
        public static final int C_AND_B_COLOR_FIELD_NUMBER = 9;
        private boolean hasCAndBColor;
        private int cAndBColor_ = 0;
        public boolean hasCAndBColor() {
            return hasCAndBColor;
        }
        public int getCAndBColor() {
            return cAndBColor_;
        }

        private boolean hasCloseUpShooting;
        private CameraAppCommon.AutoOff closeUpShooting_;
        public boolean hasCloseUpShooting() {
            return hasCloseUpShooting;
        }
        public CameraAppCommon.AutoOff getCloseUpShooting() {
            return closeUpShooting_;
        }

        private boolean hasComputationalPhoto;
        private CameraAppCommon.AutoOff computationalPhoto_;
        public boolean hasComputationalPhoto() {
            return hasComputationalPhoto;
        }
        public CameraAppCommon.AutoOff getComputationalPhoto() {
            return computationalPhoto_;
        }

        private boolean hasConnectTo;
        private ConnectTo connectTo_;
        public boolean hasConnectTo() {
            return hasConnectTo;
        }
        public ConnectTo getConnectTo() {
            return connectTo_;
        }

        private boolean hasContinuousFeedback;
        private CameraAppCommon.OnOff continuousFeedback_;
        public boolean hasContinuousFeedback() {
            return hasContinuousFeedback;
        }
        public CameraAppCommon.OnOff getContinuousFeedback() {
            return continuousFeedback_;
        }

        /**
         * The field number constants from here on run from 14 to 69 in declaration order, one per
         * field.
         */
        public static final int DIGITAL_ZOOM_FIELD_NUMBER = 14;
        private boolean hasDigitalZoom;
        private DigitalZoom digitalZoom_;
        public boolean hasDigitalZoom() {
            return hasDigitalZoom;
        }
        public DigitalZoom getDigitalZoom() {
            return digitalZoom_;
        }

        public static final int DISP_FIELD_NUMBER = 15;
        private boolean hasDisp;
    /**
     * Enum-typed fields have no initializer, so they hold null until a setter or clear method
     * writes them.
     */
    private Disp disp_;
        public boolean hasDisp() {
            return hasDisp;
        }
        public Disp getDisp() {
            return disp_;
        }

        public static final int DRIVE_MODE_FIELD_NUMBER = 16;
        private boolean hasDriveMode;
        private DriveMode driveMode_;
        public boolean hasDriveMode() {
            return hasDriveMode;
        }
        public DriveMode getDriveMode() {
            return driveMode_;
        }

        public static final int DYNAMIC_RANGE_FIELD_NUMBER = 17;
        private boolean hasDynamicRange;
        private DynamicRange dynamicRange_;
        public boolean hasDynamicRange() {
            return hasDynamicRange;
        }
        public DynamicRange getDynamicRange() {
            return dynamicRange_;
        }

        public static final int ENDURANCE_MODE_FIELD_NUMBER = 18;
        private boolean hasEnduranceMode;
        private CameraAppCommon.OnOff enduranceMode_;
        public boolean hasEnduranceMode() {
            return hasEnduranceMode;
        }
        public CameraAppCommon.OnOff getEnduranceMode() {
            return enduranceMode_;
        }

        public static final int EV_FIELD_NUMBER = 19;
        private boolean hasEv;
        private Ev ev_;
        public boolean hasEv() {
            return hasEv;
        }
        public Ev getEv() {
            return ev_;
        }

        public static final int FACE_EYE_AF_FIELD_NUMBER = 20;
        private boolean hasFaceEyeAf;
        private FaceEyeAf faceEyeAf_;
        public boolean hasFaceEyeAf() {
            return hasFaceEyeAf;
        }
        public FaceEyeAf getFaceEyeAf() {
            return faceEyeAf_;
        }

        public static final int FILE_FORMAT_FIELD_NUMBER = 21;
        private boolean hasFileFormat;
        private FileFormat fileFormat_;
        public boolean hasFileFormat() {
            return hasFileFormat;
        }
        public FileFormat getFileFormat() {
            return fileFormat_;
        }

        public static final int FILTER_FIELD_NUMBER = 22;
        private boolean hasFilter;
        private Filter filter_;
        public boolean hasFilter() {
            return hasFilter;
        }
        public Filter getFilter() {
            return filter_;
        }

        public static final int FLASH_FIELD_NUMBER = 23;
        private boolean hasFlash;
        private Flash flash_;
        public boolean hasFlash() {
            return hasFlash;
        }
        public Flash getFlash() {
            return flash_;
        }

        public static final int FOCUS_AREA_FIELD_NUMBER = 24;
        private boolean hasFocusArea;
        private FocusArea focusArea_;
        public boolean hasFocusArea() {
            return hasFocusArea;
        }
        public FocusArea getFocusArea() {
            return focusArea_;
        }

        public static final int FOCUS_AREA_COLOR_FIELD_NUMBER = 25;
        private boolean hasFocusAreaColor;
        private FocusAreaColor focusAreaColor_;
        public boolean hasFocusAreaColor() {
            return hasFocusAreaColor;
        }
        public FocusAreaColor getFocusAreaColor() {
            return focusAreaColor_;
        }

        public static final int FOCUS_MODE_FIELD_NUMBER = 26;
        private boolean hasFocusMode;
        private FocusMode focusMode_;
        public boolean hasFocusMode() {
            return hasFocusMode;
        }
        public FocusMode getFocusMode() {
            return focusMode_;
        }

        public static final int FOCUS_UI_FIELD_NUMBER = 27;
        private boolean hasFocusUI;
        private CameraAppCommon.OnOff focusUI_;
        public boolean hasFocusUI() {
            return hasFocusUI;
        }
        public CameraAppCommon.OnOff getFocusUI() {
            return focusUI_;
        }

        public static final int FPS_FIELD_NUMBER = 28;
        private boolean hasFps;
        private Fps fps_;
        public boolean hasFps() {
            return hasFps;
        }
        public Fps getFps() {
            return fps_;
        }

        public static final int GEO_TAG_FIELD_NUMBER = 29;
        private boolean hasGeoTag;
        private CameraAppCommon.OnOff geoTag_;
        public boolean hasGeoTag() {
            return hasGeoTag;
        }
        public CameraAppCommon.OnOff getGeoTag() {
            return geoTag_;
        }

        public static final int GRID_LINE_FIELD_NUMBER = 30;
        private boolean hasGridLine;
        private CameraAppCommon.OnOff gridLine_;
        public boolean hasGridLine() {
            return hasGridLine;
        }
        public CameraAppCommon.OnOff getGridLine() {
            return gridLine_;
        }

        public static final int HAND_SHUTTER_FIELD_NUMBER = 31;
        private boolean hasHandShutter;
        private CameraAppCommon.OnOff handShutter_;
        public boolean hasHandShutter() {
            return hasHandShutter;
        }
        public CameraAppCommon.OnOff getHandShutter() {
            return handShutter_;
        }

        public static final int HAPTIC_FIELD_NUMBER = 32;
        private boolean hasHaptic;
        private CameraAppCommon.OnOff haptic_;
        public boolean hasHaptic() {
            return hasHaptic;
        }
        public CameraAppCommon.OnOff getHaptic() {
            return haptic_;
        }

        public static final int HDR_DRO_FIELD_NUMBER = 33;
        private boolean hasHdrDro;
        private HdrDro hdrDro_;
        public boolean hasHdrDro() {
            return hasHdrDro;
        }
        public HdrDro getHdrDro() {
            return hdrDro_;
        }

        public static final int HDR_SDR_FIELD_NUMBER = 34;
        private boolean hasHdrSdr;
        private HdrSdr hdrSdr_;
        public boolean hasHdrSdr() {
            return hasHdrSdr;
        }
        public HdrSdr getHdrSdr() {
            return hdrSdr_;
        }

        public static final int ISO_FIELD_NUMBER = 35;
        private boolean hasIso;
        private Iso iso_;
        public boolean hasIso() {
            return hasIso;
        }
        public Iso getIso() {
            return iso_;
        }

        public static final int LAUNCH_WITH_CAMERA_KEY_FIELD_NUMBER = 36;
        private boolean hasLaunchWithCameraKey;
        private LaunchWithCameraKey launchWithCameraKey_;
        public boolean hasLaunchWithCameraKey() {
            return hasLaunchWithCameraKey;
        }
        public LaunchWithCameraKey getLaunchWithCameraKey() {
            return launchWithCameraKey_;
        }

        public static final int LENS_FIELD_NUMBER = 37;
        private boolean hasLens;
        private Lens lens_;
        public boolean hasLens() {
            return hasLens;
        }
        public Lens getLens() {
            return lens_;
        }

        public static final int LENS_CORRECTION_FIELD_NUMBER = 38;
        private boolean hasLensCorrection;
        private LensCorrection lensCorrection_;
        public boolean hasLensCorrection() {
            return hasLensCorrection;
        }
        public LensCorrection getLensCorrection() {
            return lensCorrection_;
        }

        public static final int LEVEL_CALIBRATION_FIELD_NUMBER = 39;
        private boolean hasLevelCalibration;
        private LevelCalibration levelCalibration_;
        public boolean hasLevelCalibration() {
            return hasLevelCalibration;
        }
        public LevelCalibration getLevelCalibration() {
            return levelCalibration_;
        }

        public static final int METERING_MODE_FIELD_NUMBER = 40;
        private boolean hasMeteringMode;
        private MeteringMode meteringMode_;
        public boolean hasMeteringMode() {
            return hasMeteringMode;
        }
        public MeteringMode getMeteringMode() {
            return meteringMode_;
        }

        public static final int MIC_FIELD_NUMBER = 41;
        private boolean hasMic;
        private Mic mic_;
        public boolean hasMic() {
            return hasMic;
        }
        public Mic getMic() {
            return mic_;
        }

        public static final int MODE_FIELD_NUMBER = 42;

		/**
		 * Each has-flag records whether its field was set explicitly. The value field alone cannot
		 * tell this, because a cleared field still holds a non-null default constant. Keep every
		 * flag paired with its value field.
		 */
		private boolean hasMode;
        private CameraAppCommon.Mode mode_;
        public boolean hasMode() {
            return hasMode;
        }
        public CameraAppCommon.Mode getMode() {
            return mode_;
        }

        public static final int NETWORK_USAGE_FIELD_NUMBER = 43;
        private boolean hasNetworkUsage;
        private NetworkUsage networkUsage_;
        public boolean hasNetworkUsage() {
            return hasNetworkUsage;
        }
        public NetworkUsage getNetworkUsage() {
            return networkUsage_;
        }

        public static final int PEAKING_FIELD_NUMBER = 44;
        private boolean hasPeaking;
        private CameraAppCommon.OnOff peaking_;
        public boolean hasPeaking() {
            return hasPeaking;
        }
        public CameraAppCommon.OnOff getPeaking() {
            return peaking_;
        }

        public static final int PEAKING_COLOR_FIELD_NUMBER = 45;
        private boolean hasPeakingColor;
        private PeakingColor peakingColor_;
        public boolean hasPeakingColor() {
            return hasPeakingColor;
        }
        public PeakingColor getPeakingColor() {
            return peakingColor_;
        }

        public static final int PRIVACY_POLICY_FIELD_NUMBER = 46;
        private boolean hasPrivacyPolicy;
        private PrivacyPolicy privacyPolicy_;
        public boolean hasPrivacyPolicy() {
            return hasPrivacyPolicy;
        }
        public PrivacyPolicy getPrivacyPolicy() {
            return privacyPolicy_;
        }

        public static final int PRODUCT_SHOWCASE_FIELD_NUMBER = 47;
        private boolean hasProductShowcase;
        private CameraAppCommon.OnOff productShowcase_;
        public boolean hasProductShowcase() {
            return hasProductShowcase;
        }
        public CameraAppCommon.OnOff getProductShowcase() {
            return productShowcase_;
        }

        public static final int RESET_FIELD_NUMBER = 48;
        private boolean hasReset;
        private Reset reset_;
        public boolean hasReset() {
            return hasReset;
        }
        public Reset getReset() {
            return reset_;
        }

        public static final int RESOLUTION_FIELD_NUMBER = 49;
        private boolean hasResolution;
        private Resolution resolution_;
        public boolean hasResolution() {
            return hasResolution;
        }
        public Resolution getResolution() {
            return resolution_;
        }

        public static final int SELF_TIMER_FIELD_NUMBER = 50;
        private boolean hasSelfTimer;
        private SelfTimer selfTimer_;
        public boolean hasSelfTimer() {
            return hasSelfTimer;
        }
        public SelfTimer getSelfTimer() {
            return selfTimer_;
        }

        public static final int SHARPEN_FACES_FIELD_NUMBER = 51;
        private boolean hasSharpenFaces;
        private CameraAppCommon.OnOff sharpenFaces_;
        public boolean hasSharpenFaces() {
            return hasSharpenFaces;
        }
        public CameraAppCommon.OnOff getSharpenFaces() {
            return sharpenFaces_;
        }

        public static final int SOFT_SKIN_FIELD_NUMBER = 52;
        private boolean hasSoftSkin;
        private CameraAppCommon.OnOff softSkin_;
        public boolean hasSoftSkin() {
            return hasSoftSkin;
        }
        public CameraAppCommon.OnOff getSoftSkin() {
            return softSkin_;
        }

        /**
         * The tag constant is SS, while the members are hasSS, sS_ and getSS. They keep the
         * constant's casing rather than the type name ShutterSpeed.
         */
        public static final int SS_FIELD_NUMBER = 53;
        /**
         * SS and SSUI are separate fields with separate flags. Merging one never sets or clears
         * the other.
         */
        private boolean hasSS;
        private ShutterSpeed sS_;
        public boolean hasSS() {
            return hasSS;
        }
        public ShutterSpeed getSS() {
            return sS_;
        }

        public static final int SS_UI_FIELD_NUMBER = 54;
        private boolean hasSSUI;
        private CameraAppCommon.OnOff sSUI_;
        public boolean hasSSUI() {
            return hasSSUI;
        }
        public CameraAppCommon.OnOff getSSUI() {
            return sSUI_;
        }

        public static final int STABILIZATION_FIELD_NUMBER = 55;
        private boolean hasStabilization;
        private Stabilization stabilization_;
        public boolean hasStabilization() {
            return hasStabilization;
        }
        public Stabilization getStabilization() {
            return stabilization_;
        }

        public static final int STORAGE_FIELD_NUMBER = 56;
        private boolean hasStorage;
        private Storage storage_;
        public boolean hasStorage() {
            return hasStorage;
        }
        public Storage getStorage() {
            return storage_;
        }

        public static final int STREAM_MUTE_FIELD_NUMBER = 57;
        private boolean hasStreamMute;
        private StreamMute streamMute_;
        public boolean hasStreamMute() {
            return hasStreamMute;
        }

        public static final int STREAM_VIDEO_QUALITY_FIELD_NUMBER = 58;
        private boolean hasStreamVideoQuality;
        private StreamVideoQuality streamVideoQuality_;

        public static final int SW_LICENSE_FIELD_NUMBER = 59;
        private boolean hasSwLicense;
        private SwLicense swLicense_;

        public static final int TIPS_FIELD_NUMBER = 60;
        private boolean hasTips;
        private Tips tips_;

        public static final int TOUCH_TO_ADJUST_FIELD_NUMBER = 61;
        private boolean hasTouchToAdjust;
        private TouchToAdjust touchToAdjust_;

        public static final int TOUCH_TRACKING_FIELD_NUMBER = 62;
        private boolean hasTouchTracking;
        private CameraAppCommon.OnOff touchTracking_;

        public static final int VIDEO_BACKLIGHT_COLLECTION_FIELD_NUMBER = 63;
        private boolean hasVideoBacklightCollection;
        private CameraAppCommon.OnOff videoBacklightCollection_;

        public static final int VIDEO_LIGHT_FIELD_NUMBER = 64;
        private boolean hasVideoLight;
        private CameraAppCommon.OnOff videoLight_;

        public static final int VOLUME_KEY_AS_FIELD_NUMBER = 65;
        private boolean hasVolumeKeyAs;
        private VolumeKeyAs volumeKeyAs_;

        public static final int WB_FIELD_NUMBER = 66;
        private boolean hasWb;
        private WB wb_;

        public static final int WIND_FILTER_FIELD_NUMBER = 67;
        private boolean hasWindFilter;
        private CameraAppCommon.OnOff windFilter_;

        public static final int MANUAL_FOCUS_FIELD_NUMBER = 68;
        private boolean hasManualFocus;
        private ManualFocus manualFocus_;

        public static final int ZOOM_FIELD_NUMBER = 69;
        private boolean hasZoom;
    /**
     * Starts non-null, so getZoom() never returns null for an unset field; hasZoom() is the only
     * signal of presence.
     */
    private String zoom_ = "";

        /**
         * -1 marks the serialized size as not yet computed. Any non-negative value is a cached
         * result that is reused instead of being recomputed.
         */
        private int memoizedSerializedSize = -1;

        /**
         * This enum has one constant. Any wire number other than 0 maps to null, and the parser
         * then leaves the tips field unchanged.
         */
        public enum Tips implements Internal.EnumLite {
            /**
             * The first argument is the declaration position and the second is the wire number.
             * Both are 0 here.
             */
            TIPS_START(0, 0);

            /**
             * The protobuf runtime uses this lookup to turn wire numbers into constants. It defers
             * to valueOf, so an unknown number also gives null here.
             */
            private static Internal.EnumLiteMap<Tips> internalValueMap =
                    new Internal.EnumLiteMap<Tips>() {
                        @Override
                        public Tips findValueByNumber(int number) {
                            return Tips.valueOf(number);
                        }
                    };
            /**
             * This is the constant's position in the declaration. It is not the number that gets
             * serialized.
             */
            private final int index;
            /**
             * This is the number written to and read from the wire, and getNumber returns it.
             * Renumbering a constant therefore changes the encoded data and how existing data
             * decodes.
             */
            private final int value;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * An unknown number returns null rather than throwing, so every caller must check for
             * null. mergeFrom does this before calling a setter.
             */
            public static Tips valueOf(int value) {
                switch (value) {
                    case 0: return TIPS_START;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<Tips> internalGetValueMap() {
                return internalValueMap;
            }

            Tips(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * This enum has one constant, like Tips. Only wire number 0 maps to a constant; every
         * other number gives null.
         */
        public enum SwLicense implements Internal.EnumLite {
            SW_LICENSE_START(0, 0);

            private static Internal.EnumLiteMap<SwLicense> internalValueMap =
                    new Internal.EnumLiteMap<SwLicense>() {
                        @Override
                        public SwLicense findValueByNumber(int number) {
                            return SwLicense.valueOf(number);
                        }
                    };
            private final int index;
            private final int value;

            @Override
            public final int getNumber() {
                return value;
            }

            public static SwLicense valueOf(int value) {
                switch (value) {
                    case 0: return SW_LICENSE_START;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<SwLicense> internalGetValueMap() {
                return internalValueMap;
            }

            SwLicense(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Declaration order and wire numbers match: MUTE is 0 and UNMUTE is 1.
         */
        public enum StreamMute implements Internal.EnumLite {
            MUTE(0, 0),
            UNMUTE(1, 1);

            private static Internal.EnumLiteMap<StreamMute> internalValueMap =
                    new Internal.EnumLiteMap<StreamMute>() {
                        @Override
                        public StreamMute findValueByNumber(int number) {
                            return StreamMute.valueOf(number);
                        }
                    };
            private final int index;
            private final int value;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Only 0 and 1 map to constants. For example, valueOf(2) returns null, and a stream
             * carrying 2 for this field leaves the field unchanged.
             */
            public static StreamMute valueOf(int value) {
                switch (value) {
                    case 0: return MUTE;
                    case 1: return UNMUTE;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<StreamMute> internalGetValueMap() {
                return internalValueMap;
            }

            StreamMute(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * ManualFocus
         */
        public static enum ManualFocus implements Internal.EnumLite
        {
            /**
             * Two values: 0 is ZOOM_TO_FLOWER and 1 is ZOOM_TO_MOUNTAINS.
             */
            ZOOM_TO_FLOWER (0, 0),
            ZOOM_TO_MOUNTAINS (1, 1),
            ;

            private ManualFocus(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<ManualFocus> internalValueMap = new Internal.EnumLiteMap<ManualFocus>()
            {
                @Override
                public ManualFocus findValueByNumber(int number)
                {
                    return ManualFocus.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static ManualFocus valueOf(int number)
            {
                switch (number) {
                case 0:
                    return ZOOM_TO_FLOWER;
                case 1:
                    return ZOOM_TO_MOUNTAINS;
                }
                return null;
            }

            public static Internal.EnumLiteMap<ManualFocus> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

    /**
     * No presence flag sits beside this getter, so the value alone cannot show whether field 57
     * was set or is still MUTE from initFields.
     */
    public StreamMute getStreamMute() {
      return streamMute_;
    }

    /**
     * Each hasX()/getX() pair reads a plain flag and a plain field with no synchronization or
     * defaulting logic of its own; the default comes entirely from initFields.
     */
    public boolean hasStreamVideoQuality() {
      return hasStreamVideoQuality;
    }
    public StreamVideoQuality getStreamVideoQuality() {
      return streamVideoQuality_;
    }

    public boolean hasSwLicense() {
      return hasSwLicense;
    }
    public SwLicense getSwLicense() {
      return swLicense_;
    }

    public boolean hasTips() {
      return hasTips;
    }
    public Tips getTips() {
      return tips_;
    }

    public boolean hasTouchToAdjust() {
      return hasTouchToAdjust;
    }
    public TouchToAdjust getTouchToAdjust() {
      return touchToAdjust_;
    }

    public boolean hasTouchTracking() {
      return hasTouchTracking;
    }
    public CameraAppCommon.OnOff getTouchTracking() {
      return touchTracking_;
    }

    public boolean hasVideoBacklightCollection() {
      return hasVideoBacklightCollection;
    }
    public CameraAppCommon.OnOff getVideoBacklightCollection() {
      return videoBacklightCollection_;
    }

    public boolean hasVideoLight() {
      return hasVideoLight;
    }
    public CameraAppCommon.OnOff getVideoLight() {
      return videoLight_;
    }

    public boolean hasVolumeKeyAs() {
      return hasVolumeKeyAs;
    }
    public VolumeKeyAs getVolumeKeyAs() {
      return volumeKeyAs_;
    }

    public boolean hasWb() {
      return hasWb;
    }
    public WB getWb() {
      return wb_;
    }

    public boolean hasWindFilter() {
      return hasWindFilter;
    }
    public CameraAppCommon.OnOff getWindFilter() {
      return windFilter_;
    }

    public boolean hasManualFocus() {
      return hasManualFocus;
    }
    public ManualFocus getManualFocus() {
      return manualFocus_;
    }

    public boolean hasZoom() {
      return hasZoom;
    }
    public String getZoom() {
      return zoom_;
    }

    /**
     * These are the values every getter returns while its has-flag is false. A reader that needs
     * to tell "absent" from "set to the default" must check hasX() and cannot rely on the getter
     * alone.
     */
    private void initFields() {
      accessibility_ = Accessibility.ACCESSIBILITY_START;
      aspectRatio_ = AspectRatio.FOUR_TO_THREE;
      audioSignals_ = AudioSignals.ALL;
      autoFrameRate_ = CameraAppCommon.OnOff.OFF;
      autoNight_ = CameraAppCommon.AutoOff.SETTING_AUTO;
      btRemote_ = CameraAppCommon.OnOff.OFF;
      closeUpShooting_ = CameraAppCommon.AutoOff.SETTING_AUTO;
      computationalPhoto_ = CameraAppCommon.AutoOff.SETTING_AUTO;
      connectTo_ = ConnectTo.RTMP;
      continuousFeedback_ = CameraAppCommon.OnOff.OFF;
      digitalZoom_ = DigitalZoom.STANDARD;
      disp_ = Disp.STANDBY;
      driveMode_ = DriveMode.SINGLE;
      dynamicRange_ = DynamicRange.WIDE;
      enduranceMode_ = CameraAppCommon.OnOff.OFF;
      ev_ = Ev.ZERO;
      faceEyeAf_ = FaceEyeAf.FACE_EYE_AF;
      fileFormat_ = FileFormat.JPEG;
      filter_ = Filter.ST;
      flash_ = Flash.FLASH_OFF;
      focusArea_ = FocusArea.FOCUS_AREA_WIDE;
      focusAreaColor_ = FocusAreaColor.WHITE;
      focusMode_ = FocusMode.AF_S;
      focusUI_ = CameraAppCommon.OnOff.OFF;
      fps_ = Fps.FPS_24;
      geoTag_ = CameraAppCommon.OnOff.OFF;
      gridLine_ = CameraAppCommon.OnOff.OFF;
      handShutter_ = CameraAppCommon.OnOff.OFF;
      haptic_ = CameraAppCommon.OnOff.OFF;
      hdrDro_ = HdrDro.HDR_DRO_AUTO;
      hdrSdr_ = HdrSdr.HDR_SDR_HDR;
      iso_ = Iso.ISO_AUTO;
      launchWithCameraKey_ = LaunchWithCameraKey.LAUNCH_CAMERA_APP;
      lens_ = Lens.FRONT;
      lensCorrection_ = LensCorrection.IMAGW;
      levelCalibration_ = LevelCalibration.LEVEL_CALIBRATION_START;
      meteringMode_ = MeteringMode.MULTI;
      mic_ = Mic.ALL_STEREO;
      mode_ = CameraAppCommon.Mode.UNKNOWN;
      networkUsage_ = NetworkUsage.WIFI_ONLY;
      peaking_ = CameraAppCommon.OnOff.OFF;
      peakingColor_ = PeakingColor.PEAKING_COLOR_WHITE;
      privacyPolicy_ = PrivacyPolicy.PRIVACY_POLICY_START;
      productShowcase_ = CameraAppCommon.OnOff.OFF;
      reset_ = Reset.RESET_START;
      resolution_ = Resolution.FOUR_K;
      selfTimer_ = SelfTimer.SELF_TIMER_OFF;
      sharpenFaces_ = CameraAppCommon.OnOff.OFF;
      softSkin_ = CameraAppCommon.OnOff.OFF;
      sS_ = ShutterSpeed.SHUTTERSPEED_AUTO;
      sSUI_ = CameraAppCommon.OnOff.OFF;
      stabilization_ = Stabilization.HIGH_QUALITY;
      storage_ = Storage.INTERNAL_STORAGE;
      streamMute_ = StreamMute.MUTE;
      streamVideoQuality_ = StreamVideoQuality.HIGH;
      swLicense_ = SwLicense.SW_LICENSE_START;
      tips_ = Tips.TIPS_START;
      touchToAdjust_ = TouchToAdjust.OBJECT_AE;
      touchTracking_ = CameraAppCommon.OnOff.OFF;
      videoBacklightCollection_ = CameraAppCommon.OnOff.OFF;
      videoLight_ = CameraAppCommon.OnOff.OFF;
      volumeKeyAs_ = VolumeKeyAs.ZOOM;
      wb_ = WB.WB_AUTO;
      windFilter_ = CameraAppCommon.OnOff.OFF;
      manualFocus_ = ManualFocus.ZOOM_TO_FLOWER;
    }
    /**
     * Writes only fields whose has-flag is set, in ascending field-number order, so a field
     * holding its initFields default but never set is left off the wire. The numbers 1 to 69 are
     * the wire tags; renumbering or reusing one breaks readers of bytes already written.
     */
    @Override
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // The returned size is discarded; the call is kept so that, as in generated protobuf
      // messages, the size is computed before any bytes reach the stream.
      getSerializedSize();
      if (hasAccessibility()) {
        // Enums go out as getNumber(), the declared value, not the enum's index or ordinal, so
        // reordering constants leaves the wire format unchanged as long as each value stays the
        // same.
        output.writeEnum(1, getAccessibility().getNumber());
      }
      if (hasAspectRatio()) {
        output.writeEnum(2, getAspectRatio().getNumber());
      }
      if (hasAudioSignals()) {
        output.writeEnum(3, getAudioSignals().getNumber());
      }
      if (hasAutoFrameRate()) {
        output.writeEnum(4, getAutoFrameRate().getNumber());
      }
      if (hasAutoNight()) {
        output.writeEnum(5, getAutoNight().getNumber());
      }
      if (hasBokeh()) {
        // Strings are written as length-delimited UTF-8, unlike the varint enum fields around
        // them.
        output.writeString(6, getBokeh());
      }
      if (hasBtRemote()) {
        output.writeEnum(7, getBtRemote().getNumber());
      }
      if (hasCAndBBrightness()) {
        // sint32 uses zigzag encoding, so small negative values stay short: 0 becomes 0, -1
        // becomes 1, 1 becomes 2, -2 becomes 3. Writing with writeInt32 instead would cost ten
        // bytes for every negative value and would not match readers expecting sint32.
        output.writeSInt32(8, getCAndBBrightness());
      }
      if (hasCAndBColor()) {
        output.writeSInt32(9, getCAndBColor());
      }
      if (hasCloseUpShooting()) {
        output.writeEnum(10, getCloseUpShooting().getNumber());
      }
      if (hasComputationalPhoto()) {
        output.writeEnum(11, getComputationalPhoto().getNumber());
      }
      if (hasConnectTo()) {
        output.writeEnum(12, getConnectTo().getNumber());
      }
      if (hasContinuousFeedback()) {
        output.writeEnum(13, getContinuousFeedback().getNumber());
      }
      if (hasDigitalZoom()) {
        output.writeEnum(14, getDigitalZoom().getNumber());
      }
      if (hasDisp()) {
        output.writeEnum(15, getDisp().getNumber());
      }
      if (hasDriveMode()) {
        output.writeEnum(16, getDriveMode().getNumber());
      }
      if (hasDynamicRange()) {
        output.writeEnum(17, getDynamicRange().getNumber());
      }
      if (hasEnduranceMode()) {
        output.writeEnum(18, getEnduranceMode().getNumber());
      }
      if (hasEv()) {
        output.writeEnum(19, getEv().getNumber());
      }
      if (hasFaceEyeAf()) {
        output.writeEnum(20, getFaceEyeAf().getNumber());
      }
      if (hasFileFormat()) {
        output.writeEnum(21, getFileFormat().getNumber());
      }
      if (hasFilter()) {
        output.writeEnum(22, getFilter().getNumber());
      }
      if (hasFlash()) {
        output.writeEnum(23, getFlash().getNumber());
      }
      if (hasFocusArea()) {
        output.writeEnum(24, getFocusArea().getNumber());
      }
      if (hasFocusAreaColor()) {
        output.writeEnum(25, getFocusAreaColor().getNumber());
      }
      if (hasFocusMode()) {
        output.writeEnum(26, getFocusMode().getNumber());
      }
      if (hasFocusUI()) {
        output.writeEnum(27, getFocusUI().getNumber());
      }
      if (hasFps()) {
        output.writeEnum(28, getFps().getNumber());
      }
      if (hasGeoTag()) {
        output.writeEnum(29, getGeoTag().getNumber());
      }
      if (hasGridLine()) {
        output.writeEnum(30, getGridLine().getNumber());
      }
      if (hasHandShutter()) {
        output.writeEnum(31, getHandShutter().getNumber());
      }
      if (hasHaptic()) {
        output.writeEnum(32, getHaptic().getNumber());
      }
      if (hasHdrDro()) {
        output.writeEnum(33, getHdrDro().getNumber());
      }
      if (hasHdrSdr()) {
        output.writeEnum(34, getHdrSdr().getNumber());
      }
      if (hasIso()) {
        output.writeEnum(35, getIso().getNumber());
      }
      if (hasLaunchWithCameraKey()) {
        output.writeEnum(36, getLaunchWithCameraKey().getNumber());
      }
      if (hasLens()) {
        output.writeEnum(37, getLens().getNumber());
      }
      if (hasLensCorrection()) {
        output.writeEnum(38, getLensCorrection().getNumber());
      }
      if (hasLevelCalibration()) {
        output.writeEnum(39, getLevelCalibration().getNumber());
      }
      if (hasMeteringMode()) {
        output.writeEnum(40, getMeteringMode().getNumber());
      }
      if (hasMic()) {
        output.writeEnum(41, getMic().getNumber());
      }
      if (hasMode()) {
        output.writeEnum(42, getMode().getNumber());
      }
      if (hasNetworkUsage()) {
        output.writeEnum(43, getNetworkUsage().getNumber());
      }
      if (hasPeaking()) {
        output.writeEnum(44, getPeaking().getNumber());
      }
      if (hasPeakingColor()) {
        output.writeEnum(45, getPeakingColor().getNumber());
      }
      if (hasPrivacyPolicy()) {
        output.writeEnum(46, getPrivacyPolicy().getNumber());
      }
      if (hasProductShowcase()) {
        output.writeEnum(47, getProductShowcase().getNumber());
      }
      if (hasReset()) {
        output.writeEnum(48, getReset().getNumber());
      }
      if (hasResolution()) {
        output.writeEnum(49, getResolution().getNumber());
      }
      if (hasSelfTimer()) {
        output.writeEnum(50, getSelfTimer().getNumber());
      }
      if (hasSharpenFaces()) {
        output.writeEnum(51, getSharpenFaces().getNumber());
      }
      if (hasSoftSkin()) {
        output.writeEnum(52, getSoftSkin().getNumber());
      }
      if (hasSS()) {
        output.writeEnum(53, getSS().getNumber());
      }
      if (hasSSUI()) {
        output.writeEnum(54, getSSUI().getNumber());
      }
      if (hasStabilization()) {
        output.writeEnum(55, getStabilization().getNumber());
      }
      if (hasStorage()) {
        output.writeEnum(56, getStorage().getNumber());
      }
      if (hasStreamMute()) {
        output.writeEnum(57, getStreamMute().getNumber());
      }
      // From here to field 68 the has-flags are the private booleans declared with the fields
      // above; setting a value without setting its flag leaves it out of the output.
      if (hasStreamVideoQuality()) {
        output.writeEnum(58, getStreamVideoQuality().getNumber());
      }
      if (hasSwLicense()) {
        output.writeEnum(59, getSwLicense().getNumber());
      }
      if (hasTips()) {
        output.writeEnum(60, getTips().getNumber());
      }
      if (hasTouchToAdjust()) {
        output.writeEnum(61, getTouchToAdjust().getNumber());
      }
      if (hasTouchTracking()) {
        output.writeEnum(62, getTouchTracking().getNumber());
      }
      if (hasVideoBacklightCollection()) {
        output.writeEnum(63, getVideoBacklightCollection().getNumber());
      }
      if (hasVideoLight()) {
        output.writeEnum(64, getVideoLight().getNumber());
      }
      if (hasVolumeKeyAs()) {
        output.writeEnum(65, getVolumeKeyAs().getNumber());
      }
      if (hasWb()) {
        output.writeEnum(66, getWb().getNumber());
      }
      if (hasWindFilter()) {
        output.writeEnum(67, getWindFilter().getNumber());
      }
      if (hasManualFocus()) {
        output.writeEnum(68, getManualFocus().getNumber());
      }
      if (hasZoom()) {
        // Field 69 is the last tag; a new field should take a higher number and come after this
        // block to keep the ascending order.
        output.writeString(69, getZoom());
      }
    }

    public final boolean isInitialized() {
      return true;
    }

    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasAccessibility()) {
        size += CodedOutputStream
          .computeEnumSize(1, getAccessibility().getNumber());
      }
      if (hasAspectRatio()) {
        size += CodedOutputStream
          .computeEnumSize(2, getAspectRatio().getNumber());
      }
      if (hasAudioSignals()) {
        size += CodedOutputStream
          .computeEnumSize(3, getAudioSignals().getNumber());
      }
      if (hasAutoFrameRate()) {
        size += CodedOutputStream
          .computeEnumSize(4, getAutoFrameRate().getNumber());
      }
      if (hasAutoNight()) {
        size += CodedOutputStream
          .computeEnumSize(5, getAutoNight().getNumber());
      }
      if (hasBokeh()) {
        size += CodedOutputStream
          .computeStringSize(6, getBokeh());
      }
      if (hasBtRemote()) {
        size += CodedOutputStream
          .computeEnumSize(7, getBtRemote().getNumber());
      }
      if (hasCAndBBrightness()) {
        size += CodedOutputStream
          .computeSInt32Size(8, getCAndBBrightness());
      }
      if (hasCAndBColor()) {
        size += CodedOutputStream
          .computeSInt32Size(9, getCAndBColor());
      }
      if (hasCloseUpShooting()) {
        size += CodedOutputStream
          .computeEnumSize(10, getCloseUpShooting().getNumber());
      }
      if (hasComputationalPhoto()) {
        size += CodedOutputStream
          .computeEnumSize(11, getComputationalPhoto().getNumber());
      }
      if (hasConnectTo()) {
        size += CodedOutputStream
          .computeEnumSize(12, getConnectTo().getNumber());
      }
      if (hasContinuousFeedback()) {
        size += CodedOutputStream
          .computeEnumSize(13, getContinuousFeedback().getNumber());
      }
      if (hasDigitalZoom()) {
        size += CodedOutputStream
          .computeEnumSize(14, getDigitalZoom().getNumber());
      }
      if (hasDisp()) {
        size += CodedOutputStream
          .computeEnumSize(15, getDisp().getNumber());
      }
      if (hasDriveMode()) {
        size += CodedOutputStream
          .computeEnumSize(16, getDriveMode().getNumber());
      }
      if (hasDynamicRange()) {
        size += CodedOutputStream
          .computeEnumSize(17, getDynamicRange().getNumber());
      }
      if (hasEnduranceMode()) {
        size += CodedOutputStream
          .computeEnumSize(18, getEnduranceMode().getNumber());
      }
      if (hasEv()) {
        size += CodedOutputStream
          .computeEnumSize(19, getEv().getNumber());
      }
      if (hasFaceEyeAf()) {
        size += CodedOutputStream
          .computeEnumSize(20, getFaceEyeAf().getNumber());
      }
      if (hasFileFormat()) {
        size += CodedOutputStream
          .computeEnumSize(21, getFileFormat().getNumber());
      }
      if (hasFilter()) {
        size += CodedOutputStream
          .computeEnumSize(22, getFilter().getNumber());
      }
      if (hasFlash()) {
        size += CodedOutputStream
          .computeEnumSize(23, getFlash().getNumber());
      }
      if (hasFocusArea()) {
        size += CodedOutputStream
          .computeEnumSize(24, getFocusArea().getNumber());
      }
      if (hasFocusAreaColor()) {
        size += CodedOutputStream
          .computeEnumSize(25, getFocusAreaColor().getNumber());
      }
      if (hasFocusMode()) {
        size += CodedOutputStream
          .computeEnumSize(26, getFocusMode().getNumber());
      }
      if (hasFocusUI()) {
        size += CodedOutputStream
          .computeEnumSize(27, getFocusUI().getNumber());
      }
      if (hasFps()) {
        size += CodedOutputStream
          .computeEnumSize(28, getFps().getNumber());
      }
      if (hasGeoTag()) {
        size += CodedOutputStream
          .computeEnumSize(29, getGeoTag().getNumber());
      }
      if (hasGridLine()) {
        size += CodedOutputStream
          .computeEnumSize(30, getGridLine().getNumber());
      }
      if (hasHandShutter()) {
        size += CodedOutputStream
          .computeEnumSize(31, getHandShutter().getNumber());
      }
      if (hasHaptic()) {
        size += CodedOutputStream
          .computeEnumSize(32, getHaptic().getNumber());
      }
      if (hasHdrDro()) {
        size += CodedOutputStream
          .computeEnumSize(33, getHdrDro().getNumber());
      }
      if (hasHdrSdr()) {
        size += CodedOutputStream
          .computeEnumSize(34, getHdrSdr().getNumber());
      }
      if (hasIso()) {
        size += CodedOutputStream
          .computeEnumSize(35, getIso().getNumber());
      }
      if (hasLaunchWithCameraKey()) {
        size += CodedOutputStream
          .computeEnumSize(36, getLaunchWithCameraKey().getNumber());
      }
      if (hasLens()) {
        size += CodedOutputStream
          .computeEnumSize(37, getLens().getNumber());
      }
      if (hasLensCorrection()) {
        size += CodedOutputStream
          .computeEnumSize(38, getLensCorrection().getNumber());
      }
      if (hasLevelCalibration()) {
        size += CodedOutputStream
          .computeEnumSize(39, getLevelCalibration().getNumber());
      }
      if (hasMeteringMode()) {
        size += CodedOutputStream
          .computeEnumSize(40, getMeteringMode().getNumber());
      }
      if (hasMic()) {
        size += CodedOutputStream
          .computeEnumSize(41, getMic().getNumber());
      }
      if (hasMode()) {
        size += CodedOutputStream
          .computeEnumSize(42, getMode().getNumber());
      }
      if (hasNetworkUsage()) {
        size += CodedOutputStream
          .computeEnumSize(43, getNetworkUsage().getNumber());
      }
      if (hasPeaking()) {
        size += CodedOutputStream
          .computeEnumSize(44, getPeaking().getNumber());
      }
      if (hasPeakingColor()) {
        size += CodedOutputStream
          .computeEnumSize(45, getPeakingColor().getNumber());
      }
      if (hasPrivacyPolicy()) {
        size += CodedOutputStream
          .computeEnumSize(46, getPrivacyPolicy().getNumber());
      }
      if (hasProductShowcase()) {
        size += CodedOutputStream
          .computeEnumSize(47, getProductShowcase().getNumber());
      }
      if (hasReset()) {
        size += CodedOutputStream
          .computeEnumSize(48, getReset().getNumber());
      }
      if (hasResolution()) {
        size += CodedOutputStream
          .computeEnumSize(49, getResolution().getNumber());
      }
      if (hasSelfTimer()) {
        size += CodedOutputStream
          .computeEnumSize(50, getSelfTimer().getNumber());
      }
      if (hasSharpenFaces()) {
        size += CodedOutputStream
          .computeEnumSize(51, getSharpenFaces().getNumber());
      }
      if (hasSoftSkin()) {
        size += CodedOutputStream
          .computeEnumSize(52, getSoftSkin().getNumber());
      }
      if (hasSS()) {
        size += CodedOutputStream
          .computeEnumSize(53, getSS().getNumber());
      }
      if (hasSSUI()) {
        size += CodedOutputStream
          .computeEnumSize(54, getSSUI().getNumber());
      }
      if (hasStabilization()) {
        size += CodedOutputStream
          .computeEnumSize(55, getStabilization().getNumber());
      }
      if (hasStorage()) {
        size += CodedOutputStream
          .computeEnumSize(56, getStorage().getNumber());
      }
      if (hasStreamMute()) {
        size += CodedOutputStream
          .computeEnumSize(57, getStreamMute().getNumber());
      }
      if (hasStreamVideoQuality()) {
        size += CodedOutputStream
          .computeEnumSize(58, getStreamVideoQuality().getNumber());
      }
      if (hasSwLicense()) {
        size += CodedOutputStream
          .computeEnumSize(59, getSwLicense().getNumber());
      }
      if (hasTips()) {
        size += CodedOutputStream
          .computeEnumSize(60, getTips().getNumber());
      }
      if (hasTouchToAdjust()) {
        size += CodedOutputStream
          .computeEnumSize(61, getTouchToAdjust().getNumber());
      }
      if (hasTouchTracking()) {
        size += CodedOutputStream
          .computeEnumSize(62, getTouchTracking().getNumber());
      }
      if (hasVideoBacklightCollection()) {
        size += CodedOutputStream
          .computeEnumSize(63, getVideoBacklightCollection().getNumber());
      }
      if (hasVideoLight()) {
        size += CodedOutputStream
          .computeEnumSize(64, getVideoLight().getNumber());
      }
      if (hasVolumeKeyAs()) {
        size += CodedOutputStream
          .computeEnumSize(65, getVolumeKeyAs().getNumber());
      }
      if (hasWb()) {
        size += CodedOutputStream
          .computeEnumSize(66, getWb().getNumber());
      }
      if (hasWindFilter()) {
        size += CodedOutputStream
          .computeEnumSize(67, getWindFilter().getNumber());
      }
      if (hasManualFocus()) {
        size += CodedOutputStream
          .computeEnumSize(68, getManualFocus().getNumber());
      }
      if (hasZoom()) {
        size += CodedOutputStream
          .computeStringSize(69, getZoom());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static CameraAppSetting parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CameraAppSetting parseFrom(
        ByteString data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CameraAppSetting parseFrom(byte[] data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CameraAppSetting parseFrom(
        byte[] data,
        ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CameraAppSetting parseFrom(InputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CameraAppSetting parseFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static CameraAppSetting parseDelimitedFrom(InputStream input)
        throws IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CameraAppSetting parseDelimitedFrom(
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
    public static CameraAppSetting parseFrom(
        CodedInputStream input)
        throws IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CameraAppSetting parseFrom(
        CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(CameraAppSetting prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public enum StreamVideoQuality
        implements com.google.protobuf.Internal.EnumLite {
      LOW(0, 0),
      MEDIUM(1, 1),
      HIGH(2, 2),
      ;

      public final int getNumber() { return value; }

      public static StreamVideoQuality valueOf(int value) {
        switch (value) {
          case 0: return LOW;
          case 1: return MEDIUM;
          case 2: return HIGH;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<StreamVideoQuality>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<StreamVideoQuality>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<StreamVideoQuality>() {
              public StreamVideoQuality findValueByNumber(int number) {
                return StreamVideoQuality.valueOf(number);
              }
            };

      private final int index;
      private final int value;
      private StreamVideoQuality(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    public enum TouchToAdjust
        implements com.google.protobuf.Internal.EnumLite {
      FOCUS(0, 0),
      OBJECT(1, 1),
      OBJECT_AE(2, 2),
      FOCUS_AE(3, 3),
      ;

      public final int getNumber() { return value; }

      public static TouchToAdjust valueOf(int value) {
        switch (value) {
          case 0: return FOCUS;
          case 1: return OBJECT;
          case 2: return OBJECT_AE;
          case 3: return FOCUS_AE;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<TouchToAdjust>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<TouchToAdjust>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<TouchToAdjust>() {
              public TouchToAdjust findValueByNumber(int number) {
                return TouchToAdjust.valueOf(number);
              }
            };

      private final int index;
      private final int value;
      private TouchToAdjust(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    public enum VolumeKeyAs
        implements com.google.protobuf.Internal.EnumLite {
      VOLUME_KEY_AS_OFF(0, 0),
      VOLUME(1, 1),
      SHUTTER(2, 2),
      ZOOM(3, 3),
      ;

      public final int getNumber() { return value; }

      public static VolumeKeyAs valueOf(int value) {
        switch (value) {
          case 0: return VOLUME_KEY_AS_OFF;
          case 1: return VOLUME;
          case 2: return SHUTTER;
          case 3: return ZOOM;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<VolumeKeyAs>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<VolumeKeyAs>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<VolumeKeyAs>() {
              public VolumeKeyAs findValueByNumber(int number) {
                return VolumeKeyAs.valueOf(number);
              }
            };

      private final int index;
      private final int value;
      private VolumeKeyAs(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    public enum WB
        implements com.google.protobuf.Internal.EnumLite {
      DAYLIGHT(0, 0),
      CLOUDY(1, 1),
      SHADE(2, 2),
      CUSTOM_1(3, 3),
      CUSTOM_2(4, 4),
      CUSTOM_3(5, 5),
      INCANDESCENT(6, 6),
      FLUORESCENT(7, 7),
      TEMP_1(8, 8),
      TEMP_2(9, 9),
      TEMP_3(10, 10),
      WB_AUTO(11, 11),
      ;

      public final int getNumber() { return value; }

      public static WB valueOf(int value) {
        switch (value) {
          case 0: return DAYLIGHT;
          case 1: return CLOUDY;
          case 2: return SHADE;
          case 3: return CUSTOM_1;
          case 4: return CUSTOM_2;
          case 5: return CUSTOM_3;
          case 6: return INCANDESCENT;
          case 7: return FLUORESCENT;
          case 8: return TEMP_1;
          case 9: return TEMP_2;
          case 10: return TEMP_3;
          case 11: return WB_AUTO;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<WB>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<WB>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<WB>() {
              public WB findValueByNumber(int number) {
                return WB.valueOf(number);
              }
            };

      private final int index;
      private final int value;
      private WB(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

        /**
         * Storage
         */
        public static enum Storage implements Internal.EnumLite
        {
            /**
             * Storage knows only 0 and 1. Any other stored number reads back as null, not as
             * INTERNAL_STORAGE.
             */
            INTERNAL_STORAGE (0, 0),
            SD_CARD (1, 1),
            ;

            /**
             * index is the first argument and value the second. In every enum in this file the two
             * are equal and match the declaration position, e.g. SD_CARD is (1, 1).
             */
            private Storage(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            /**
             * Position of the constant in the declaration. It is kept apart from value, and only
             * value is reported by getNumber.
             */
            private final int index;

            private final int value;

            /**
             * This is the lookup handed to the protobuf runtime through internalGetValueMap. It
             * only delegates to valueOf, so the map and valueOf always agree on which numbers are
             * known and which give null.
             */
            private static Internal.EnumLiteMap<Storage> internalValueMap = new Internal.EnumLiteMap<Storage>()
            {
                @Override
                public Storage findValueByNumber(int number)
                {
                    // The argument is an int, so this resolves to the numeric valueOf below, not
                    // the name-based valueOf(String).
                    return Storage.valueOf(number);
                }
            };

            /**
             * Declared final, so a constant cannot override it with a different number.
             */
            @Override
            public final int getNumber()
            {
                // Returns the second constructor argument, which is the number used on the wire,
                // not ordinal(). Reordering the declarations leaves it unchanged; editing that
                // argument changes what existing data means.
                return value;
            }

            /**
             * Overloads the valueOf(String) that every Java enum has. This one takes the wire
             * number and needs one case per constant. If a constant is added above without a
             * matching case here, getNumber still writes its number, but reading that number back
             * gives null.
             */
            public static Storage valueOf(int number)
            {
                switch (number) {
                case 0:
                    return INTERNAL_STORAGE;
                case 1:
                    return SD_CARD;
                }
                // Any number without a case, including a negative one, falls through to null
                // instead of throwing. Every caller of valueOf, and of findValueByNumber through
                // the value map, has to check for null before using the result.
                return null;
            }

            /**
             * Static accessor for internalValueMap. It returns the same instance on every call.
             */
            public static Internal.EnumLiteMap<Storage> internalGetValueMap()
            {
                // Same instance on every call, created once when the enum class is initialized.
                return internalValueMap;
            }
        }

        /**
         * Mic
         */
        public static enum Mic implements Internal.EnumLite
        {
            /**
             * Numbers 0 to 3 in declaration order. 4 and above give null, as do negatives.
             */
            ALL_STEREO (0, 0),
            REAR (1, 1),
            MIC_FRONT (2, 2),
            EXTERNAL_MIC (3, 3),
            ;

            private Mic(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<Mic> internalValueMap = new Internal.EnumLiteMap<Mic>()
            {
                @Override
                public Mic findValueByNumber(int number)
                {
                    return Mic.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static Mic valueOf(int number)
            {
                switch (number) {
                case 0:
                    return ALL_STEREO;
                case 1:
                    return REAR;
                case 2:
                    return MIC_FRONT;
                case 3:
                    return EXTERNAL_MIC;
                }
                return null;
            }

            public static Internal.EnumLiteMap<Mic> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * MeteringMode
         */
        public static enum MeteringMode implements Internal.EnumLite
        {
            /**
             * MULTI is 0, METERING_MODE_CENTER 1 and SPOT 2. Other numbers give null.
             */
            MULTI (0, 0),
            METERING_MODE_CENTER (1, 1),
            SPOT (2, 2),
            ;

            private MeteringMode(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<MeteringMode> internalValueMap = new Internal.EnumLiteMap<MeteringMode>()
            {
                @Override
                public MeteringMode findValueByNumber(int number)
                {
                    return MeteringMode.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static MeteringMode valueOf(int number)
            {
                switch (number) {
                case 0:
                    return MULTI;
                case 1:
                    return METERING_MODE_CENTER;
                case 2:
                    return SPOT;
                }
                return null;
            }

            public static Internal.EnumLiteMap<MeteringMode> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * Lens
         */
        public static enum Lens implements Internal.EnumLite
        {
            /**
             * Six constants numbered 0 to 5 in declaration order: 0 gives FRONT, 5 gives
             * TELE_PERI, and 6 gives null.
             */
            FRONT (0, 0),
            SEAMLESS (1, 1),
            U_WIDE (2, 2),
            LENS_WIDE (3, 3),
            TELE (4, 4),
            TELE_PERI (5, 5),
            ;

            private Lens(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<Lens> internalValueMap = new Internal.EnumLiteMap<Lens>()
            {
                @Override
                public Lens findValueByNumber(int number)
                {
                    return Lens.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static Lens valueOf(int number)
            {
                switch (number) {
                case 0:
                    return FRONT;
                case 1:
                    return SEAMLESS;
                case 2:
                    return U_WIDE;
                case 3:
                    return LENS_WIDE;
                case 4:
                    return TELE;
                case 5:
                    return TELE_PERI;
                }
                return null;
            }

            public static Internal.EnumLiteMap<Lens> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * Iso
         */
        public static enum Iso implements Internal.EnumLite
        {
            /**
             * Numbers run 0 to 34 without gaps, and after ISO_AUTO they follow the ascending value
             * in the name. Inserting a constant in the middle would shift every later number and
             * change the meaning of numbers already stored or sent. Add new constants at the end
             * with the next free number.
             */
            ISO_AUTO (0, 0),
            ISO_6 (1, 1),
            ISO_8 (2, 2),
            ISO_10 (3, 3),
            ISO_12 (4, 4),
            ISO_16 (5, 5),
            ISO_20 (6, 6),
            ISO_25 (7, 7),
            ISO_32 (8, 8),
            ISO_40 (9, 9),
            ISO_50 (10, 10),
            ISO_64 (11, 11),
            ISO_80 (12, 12),
            ISO_100 (13, 13),
            ISO_125 (14, 14),
            ISO_160 (15, 15),
            ISO_200 (16, 16),
            ISO_250 (17, 17),
            ISO_320 (18, 18),
            ISO_400 (19, 19),
            ISO_500 (20, 20),
            ISO_640 (21, 21),
            ISO_800 (22, 22),
            ISO_1000 (23, 23),
            ISO_1250 (24, 24),
            ISO_1600 (25, 25),
            ISO_2000 (26, 26),
            ISO_2500 (27, 27),
            ISO_3200 (28, 28),
            ISO_4000 (29, 29),
            ISO_5000 (30, 30),
            ISO_6400 (31, 31),
            ISO_8000 (32, 32),
            ISO_10000 (33, 33),
            ISO_12800 (34, 34),
            ;

            private Iso(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<Iso> internalValueMap = new Internal.EnumLiteMap<Iso>()
            {
                @Override
                public Iso findValueByNumber(int number)
                {
                    return Iso.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            /**
             * Maps a wire number to a constant. The number is a position in this list, not the ISO
             * value in the name: 13 gives ISO_100, 0 gives ISO_AUTO, and 100 is outside 0 to 34,
             * so it gives null.
             */
            public static Iso valueOf(int number)
            {
                switch (number) {
                case 0:
                    return ISO_AUTO;
                case 1:
                    return ISO_6;
                case 2:
                    return ISO_8;
                case 3:
                    return ISO_10;
                case 4:
                    return ISO_12;
                case 5:
                    return ISO_16;
                case 6:
                    return ISO_20;
                case 7:
                    return ISO_25;
                case 8:
                    return ISO_32;
                case 9:
                    return ISO_40;
                case 10:
                    return ISO_50;
                case 11:
                    return ISO_64;
                case 12:
                    return ISO_80;
                case 13:
                    return ISO_100;
                case 14:
                    return ISO_125;
                case 15:
                    return ISO_160;
                case 16:
                    return ISO_200;
                case 17:
                    return ISO_250;
                case 18:
                    return ISO_320;
                case 19:
                    return ISO_400;
                case 20:
                    return ISO_500;
                case 21:
                    return ISO_640;
                case 22:
                    return ISO_800;
                case 23:
                    return ISO_1000;
                case 24:
                    return ISO_1250;
                case 25:
                    return ISO_1600;
                case 26:
                    return ISO_2000;
                case 27:
                    return ISO_2500;
                case 28:
                    return ISO_3200;
                case 29:
                    return ISO_4000;
                case 30:
                    return ISO_5000;
                case 31:
                    return ISO_6400;
                case 32:
                    return ISO_8000;
                case 33:
                    return ISO_10000;
                case 34:
                    return ISO_12800;
                }
                return null;
            }

            public static Internal.EnumLiteMap<Iso> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * ShutterSpeed
         */
        public static enum ShutterSpeed implements Internal.EnumLite
        {
            /**
             * Numbers 0 to 45 have no gaps. Add new constants at the end with the next free
             * number, so that numbers already written keep pointing at the same constant.
             */
            SHUTTERSPEED_AUTO (0, 0),
            N30 (1, 1),
            N15 (2, 2),
            N8 (3, 3),
            N4 (4, 4),
            N2 (5, 5),
            D1 (6, 6),
            D1_3 (7, 7),
            D1_6 (8, 8),
            D2 (9, 9),
            D2_5 (10, 10),
            D3 (11, 11),
            D4 (12, 12),
            D5 (13, 13),
            D6 (14, 14),
            D8 (15, 15),
            D10 (16, 16),
            D13 (17, 17),
            D15 (18, 18),
            D20 (19, 19),
            D25 (20, 20),
            D30 (21, 21),
            D40 (22, 22),
            D50 (23, 23),
            D60 (24, 24),
            D80 (25, 25),
            D100 (26, 26),
            D125 (27, 27),
            D160 (28, 28),
            D200 (29, 29),
            D250 (30, 30),
            D320 (31, 31),
            D400 (32, 32),
            D500 (33, 33),
            D640 (34, 34),
            D800 (35, 35),
            D1000 (36, 36),
            D1250 (37, 37),
            D1600 (38, 38),
            D2000 (39, 39),
            D2500 (40, 40),
            D3200 (41, 41),
            D4000 (42, 42),
            D5000 (43, 43),
            D6400 (44, 44),
            D8000 (45, 45),
            ;

            private ShutterSpeed(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<ShutterSpeed> internalValueMap = new Internal.EnumLiteMap<ShutterSpeed>()
            {
                @Override
                public ShutterSpeed findValueByNumber(int number)
                {
                    return ShutterSpeed.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            /**
             * Works like Iso.valueOf: the argument is a list position, not a time. 30 gives D250,
             * 1 gives N30, and anything below 0 or above 45 gives null.
             */
            public static ShutterSpeed valueOf(int number)
            {
                switch (number) {
                case 0:
                    return SHUTTERSPEED_AUTO;
                case 1:
                    return N30;
                case 2:
                    return N15;
                case 3:
                    return N8;
                case 4:
                    return N4;
                case 5:
                    return N2;
                case 6:
                    return D1;
                case 7:
                    return D1_3;
                case 8:
                    return D1_6;
                case 9:
                    return D2;
                case 10:
                    return D2_5;
                case 11:
                    return D3;
                case 12:
                    return D4;
                case 13:
                    return D5;
                case 14:
                    return D6;
                case 15:
                    return D8;
                case 16:
                    return D10;
                case 17:
                    return D13;
                case 18:
                    return D15;
                case 19:
                    return D20;
                case 20:
                    return D25;
                case 21:
                    return D30;
                case 22:
                    return D40;
                case 23:
                    return D50;
                case 24:
                    return D60;
                case 25:
                    return D80;
                case 26:
                    return D100;
                case 27:
                    return D125;
                case 28:
                    return D160;
                case 29:
                    return D200;
                case 30:
                    return D250;
                case 31:
                    return D320;
                case 32:
                    return D400;
                case 33:
                    return D500;
                case 34:
                    return D640;
                case 35:
                    return D800;
                case 36:
                    return D1000;
                case 37:
                    return D1250;
                case 38:
                    return D1600;
                case 39:
                    return D2000;
                case 40:
                    return D2500;
                case 41:
                    return D3200;
                case 42:
                    return D4000;
                case 43:
                    return D5000;
                case 44:
                    return D6400;
                case 45:
                    return D8000;
                }
                return null;
            }

            public static Internal.EnumLiteMap<ShutterSpeed> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * Stabilization
         */
        public static enum Stabilization implements Internal.EnumLite
        {
            /**
             * HIGH_QUALITY is 0 and STABILIZATION_OFF is 2, so 0 does not mean off for this enum.
             */
            HIGH_QUALITY (0, 0),
            STABILIZATION_STANDARD (1, 1),
            STABILIZATION_OFF (2, 2),
            ;

            private Stabilization(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<Stabilization> internalValueMap = new Internal.EnumLiteMap<Stabilization>()
            {
                @Override
                public Stabilization findValueByNumber(int number)
                {
                    return Stabilization.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static Stabilization valueOf(int number)
            {
                switch (number) {
                case 0:
                    return HIGH_QUALITY;
                case 1:
                    return STABILIZATION_STANDARD;
                case 2:
                    return STABILIZATION_OFF;
                }
                return null;
            }

            public static Internal.EnumLiteMap<Stabilization> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * PeakingColor
         */
        public static enum PeakingColor implements Internal.EnumLite
        {
            /**
             * 0 to 3 map to PEAKING_COLOR_WHITE, PEAKING_COLOR_RED, YELLOW and BLUE, in that
             * order.
             */
            PEAKING_COLOR_WHITE (0, 0),
            PEAKING_COLOR_RED (1, 1),
            YELLOW (2, 2),
            BLUE (3, 3),
            ;

            private PeakingColor(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<PeakingColor> internalValueMap = new Internal.EnumLiteMap<PeakingColor>()
            {
                @Override
                public PeakingColor findValueByNumber(int number)
                {
                    return PeakingColor.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static PeakingColor valueOf(int number)
            {
                switch (number) {
                case 0:
                    return PEAKING_COLOR_WHITE;
                case 1:
                    return PEAKING_COLOR_RED;
                case 2:
                    return YELLOW;
                case 3:
                    return BLUE;
                }
                return null;
            }

            public static Internal.EnumLiteMap<PeakingColor> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * SelfTimer
         */
        public static enum SelfTimer implements Internal.EnumLite
        {
            /**
             * 0 is SELF_TIMER_OFF, and 1 and 2 are SEC_3 and SEC_10. The number is not the delay
             * in seconds: 3 gives null, not SEC_3.
             */
            SELF_TIMER_OFF (0, 0),
            SEC_3 (1, 1),
            SEC_10 (2, 2),
            ;

            private SelfTimer(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<SelfTimer> internalValueMap = new Internal.EnumLiteMap<SelfTimer>()
            {
                @Override
                public SelfTimer findValueByNumber(int number)
                {
                    return SelfTimer.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static SelfTimer valueOf(int number)
            {
                switch (number) {
                case 0:
                    return SELF_TIMER_OFF;
                case 1:
                    return SEC_3;
                case 2:
                    return SEC_10;
                }
                return null;
            }

            public static Internal.EnumLiteMap<SelfTimer> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * Resolution
         */
        public static enum Resolution implements Internal.EnumLite
        {
            /**
             * Numbers follow declaration order: FOUR_K is 0, FHD 1 and HD 2. A higher number is
             * not a higher resolution.
             */
            FOUR_K (0, 0),
            FHD (1, 1),
            HD (2, 2),
            ;

            private Resolution(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<Resolution> internalValueMap = new Internal.EnumLiteMap<Resolution>()
            {
                @Override
                public Resolution findValueByNumber(int number)
                {
                    return Resolution.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static Resolution valueOf(int number)
            {
                switch (number) {
                case 0:
                    return FOUR_K;
                case 1:
                    return FHD;
                case 2:
                    return HD;
                }
                return null;
            }

            public static Internal.EnumLiteMap<Resolution> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * LensCorrection
         */
        public static enum LensCorrection implements Internal.EnumLite
        {
            /**
             * 0 maps to IMAGW and 1 to CORRECTION. valueOf returns null for any other number.
             */
            IMAGW (0, 0),
            CORRECTION (1, 1),
            ;

            private LensCorrection(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<LensCorrection> internalValueMap = new Internal.EnumLiteMap<LensCorrection>()
            {
                @Override
                public LensCorrection findValueByNumber(int number)
                {
                    return LensCorrection.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static LensCorrection valueOf(int number)
            {
                switch (number) {
                case 0:
                    return IMAGW;
                case 1:
                    return CORRECTION;
                }
                return null;
            }

            public static Internal.EnumLiteMap<LensCorrection> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * PrivacyPolicy
         */
        public static enum PrivacyPolicy implements Internal.EnumLite
        {
            /**
             * Only constant, so valueOf accepts just 0 and returns null for every other number.
             */
            PRIVACY_POLICY_START (0, 0),
            ;

            private PrivacyPolicy(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<PrivacyPolicy> internalValueMap = new Internal.EnumLiteMap<PrivacyPolicy>()
            {
                @Override
                public PrivacyPolicy findValueByNumber(int number)
                {
                    return PrivacyPolicy.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static PrivacyPolicy valueOf(int number)
            {
                switch (number) {
                case 0:
                    return PRIVACY_POLICY_START;
                }
                return null;
            }

            public static Internal.EnumLiteMap<PrivacyPolicy> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * LaunchWithCameraKey
         */
        public static enum LaunchWithCameraKey implements Internal.EnumLite
        {
            /**
             * 0 is LAUNCH_CAMERA_APP and 1 is LAUNCH_WITH_CAMERA_KEY_OFF. Here 0 is the launching
             * value and 1 is the off value.
             */
            LAUNCH_CAMERA_APP (0, 0),
            LAUNCH_WITH_CAMERA_KEY_OFF (1, 1),
            ;

            private LaunchWithCameraKey(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<LaunchWithCameraKey> internalValueMap = new Internal.EnumLiteMap<LaunchWithCameraKey>()
            {
                @Override
                public LaunchWithCameraKey findValueByNumber(int number)
                {
                    return LaunchWithCameraKey.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static LaunchWithCameraKey valueOf(int number)
            {
                switch (number) {
                case 0:
                    return LAUNCH_CAMERA_APP;
                case 1:
                    return LAUNCH_WITH_CAMERA_KEY_OFF;
                }
                return null;
            }

            public static Internal.EnumLiteMap<LaunchWithCameraKey> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

		/**
		 * Has a single constant, numbered 0, so valueOf accepts only 0 and returns null for every
		 * other number.
		 */
		public enum LevelCalibration implements Internal.EnumLite {
			LEVEL_CALIBRATION_START(0, 0),
			;

			private static Internal.EnumLiteMap<LevelCalibration> internalValueMap = new Internal.EnumLiteMap<LevelCalibration>() {
				@Override
				public LevelCalibration findValueByNumber(int number) {
					return LevelCalibration.valueOf(number);
				}
			};

			private final int index;
			private final int value;

			private LevelCalibration(int index, int value) {
				this.index = index;
				this.value = value;
			}

			@Override
			public final int getNumber() {
				return value;
			}

			/**
			 * Only 0 maps to a constant. For example, valueOf(1) returns null.
			 */
			public static LevelCalibration valueOf(int value) {
				switch (value) {
					case 0:
						return LEVEL_CALIBRATION_START;
					default:
						return null;
				}
			}

			public static Internal.EnumLiteMap<LevelCalibration> internalGetValueMap() {
				return internalValueMap;
			}

		}

		public enum NetworkUsage implements Internal.EnumLite {
			WIFI_ONLY(0, 0),
			ANY_NETWORK(1, 1),
			;

			/**
			 * Lookup that GeneratedMessageLite parsing uses to turn a numeric enum value back into
			 * a constant. It delegates to valueOf, so unknown numbers come back as null here too.
			 */
			private static Internal.EnumLiteMap<NetworkUsage> internalValueMap = new Internal.EnumLiteMap<NetworkUsage>() {
				@Override
				public NetworkUsage findValueByNumber(int number) {
					return NetworkUsage.valueOf(number);
				}
			};

			/**
			 * The index (declaration position) and the value (number returned by getNumber) are
			 * kept apart. Only the value is the stable number, and the two happen to be equal for
			 * every constant here.
			 */
			private final int index;
			private final int value;

			private NetworkUsage(int index, int value) {
				this.index = index;
				this.value = value;
			}

			@Override
			public final int getNumber() {
				return value;
			}

			/**
			 * Maps a number to its constant. Any number without a constant returns null, for
			 * example valueOf(1) gives ANY_NETWORK but valueOf(2) gives null. Callers must handle
			 * null rather than expect an exception.
			 */
			public static NetworkUsage valueOf(int value) {
				switch (value) {
					case 0:
						return WIFI_ONLY;
					case 1:
						return ANY_NETWORK;
					default:
						return null;
				}
			}

			public static Internal.EnumLiteMap<NetworkUsage> internalGetValueMap() {
				return internalValueMap;
			}

		}

        /**
         * Reset
         */
        public static enum Reset implements Internal.EnumLite
        {
            /**
             * Only constant: 0 maps to RESET_START and anything else gives null.
             */
            RESET_START (0, 0),
            ;

            private Reset(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<Reset> internalValueMap = new Internal.EnumLiteMap<Reset>()
            {
                @Override
                public Reset findValueByNumber(int number)
                {
                    return Reset.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static Reset valueOf(int number)
            {
                switch (number) {
                case 0:
                    return RESET_START;
                }
                return null;
            }

            public static Internal.EnumLiteMap<Reset> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

    /**
     * The wire values are 0 and 1. Renumbering a constant or reusing a number changes how data
     * already stored or sent will decode.
     */
    public enum HdrSdr
        implements com.google.protobuf.Internal.EnumLite {
      HDR_SDR_HDR(0, 0),
      SDR(1, 1),
      ;

      public final int getNumber() { return value; }

      /**
       * Maps a wire number back to its constant. Any number outside 0..1, including a negative
       * one, yields null rather than throwing, so callers decoding data must handle null.
       */
      public static HdrSdr valueOf(int value) {
        switch (value) {
          case 0: return HDR_SDR_HDR;
          case 1: return SDR;
          default: return null;
        }
      }

      /**
       * Exposes the lookup map the protobuf runtime uses when reading this enum field. It resolves
       * numbers through valueOf, so an unknown number comes back as null here too.
       */
      public static com.google.protobuf.Internal.EnumLiteMap<HdrSdr>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<HdrSdr>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<HdrSdr>() {
              public HdrSdr findValueByNumber(int number) {
                return HdrSdr.valueOf(number);
              }
            };

      /**
       * This is the declaration position. In every enum here it equals value, but only value is
       * returned by getNumber. When adding a constant, keep the constructor arguments, the
       * declaration order and the switch in valueOf in agreement.
       */
      private final int index;
      private final int value;
      private HdrSdr(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Four constants numbered 0..3. valueOf returns null for any other number.
     */
    public enum HdrDro
        implements com.google.protobuf.Internal.EnumLite {
      HDR_DRO_AUTO(0, 0),
      DRO(1, 1),
      HDR(2, 2),
      HDR_DRO_OFF(3, 3),
      ;

      public final int getNumber() { return value; }

      public static HdrDro valueOf(int value) {
        switch (value) {
          case 0: return HDR_DRO_AUTO;
          case 1: return DRO;
          case 2: return HDR;
          case 3: return HDR_DRO_OFF;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<HdrDro>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<HdrDro>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<HdrDro>() {
              public HdrDro findValueByNumber(int number) {
                return HdrDro.valueOf(number);
              }
            };

      private final int index;
      private final int value;
      private HdrDro(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Numbered 0..3 by position, not by rate. FPS_60 goes on the wire as 2, not 60, and FPS_120 as
     * 3.
     */
    public enum Fps
        implements com.google.protobuf.Internal.EnumLite {
      FPS_24(0, 0),
      FPS_30(1, 1),
      FPS_60(2, 2),
      FPS_120(3, 3),
      ;

      public final int getNumber() { return value; }

      public static Fps valueOf(int value) {
        switch (value) {
          case 0: return FPS_24;
          case 1: return FPS_30;
          case 2: return FPS_60;
          case 3: return FPS_120;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Fps>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<Fps>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Fps>() {
              public Fps findValueByNumber(int number) {
                return Fps.valueOf(number);
              }
            };

      private final int index;
      private final int value;
      private Fps(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Three constants numbered 0..2. valueOf returns null for any other number.
     */
    public enum FocusMode
        implements com.google.protobuf.Internal.EnumLite {
      AF_S(0, 0),
      AF_C(1, 1),
      MF(2, 2),
      ;

      public final int getNumber() { return value; }

      public static FocusMode valueOf(int value) {
        switch (value) {
          case 0: return AF_S;
          case 1: return AF_C;
          case 2: return MF;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<FocusMode>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<FocusMode>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<FocusMode>() {
              public FocusMode findValueByNumber(int number) {
                return FocusMode.valueOf(number);
              }
            };

      private final int index;
      private final int value;
      private FocusMode(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Two constants numbered 0..1. valueOf returns null for any other number.
     */
    public enum FocusAreaColor
        implements com.google.protobuf.Internal.EnumLite {
      WHITE(0, 0),
      RED(1, 1),
      ;

      public final int getNumber() { return value; }

      public static FocusAreaColor valueOf(int value) {
        switch (value) {
          case 0: return WHITE;
          case 1: return RED;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<FocusAreaColor>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<FocusAreaColor>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<FocusAreaColor>() {
              public FocusAreaColor findValueByNumber(int number) {
                return FocusAreaColor.valueOf(number);
              }
            };

      private final int index;
      private final int value;
      private FocusAreaColor(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Three constants numbered 0..2. valueOf returns null for any other number.
     */
    public enum FocusArea
        implements com.google.protobuf.Internal.EnumLite {
      FOCUS_AREA_WIDE(0, 0),
      CENTER(1, 1),
      TRACKING(2, 2),
      ;

      public final int getNumber() { return value; }

      public static FocusArea valueOf(int value) {
        switch (value) {
          case 0: return FOCUS_AREA_WIDE;
          case 1: return CENTER;
          case 2: return TRACKING;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<FocusArea>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<FocusArea>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<FocusArea>() {
              public FocusArea findValueByNumber(int number) {
                return FocusArea.valueOf(number);
              }
            };

      private final int index;
      private final int value;
      private FocusArea(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Four constants numbered 0..3. valueOf returns null for any other number.
     */
    public enum Flash
        implements com.google.protobuf.Internal.EnumLite {
      FLASH_OFF(0, 0),
      FLASH_AUTO(1, 1),
      FILL_FLASH(2, 2),
      FLASHLIGHT(3, 3),
      ;

      public final int getNumber() { return value; }

      public static Flash valueOf(int value) {
        switch (value) {
          case 0: return FLASH_OFF;
          case 1: return FLASH_AUTO;
          case 2: return FILL_FLASH;
          case 3: return FLASHLIGHT;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Flash>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<Flash>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Flash>() {
              public Flash findValueByNumber(int number) {
                return Flash.valueOf(number);
              }
            };

      private final int index;
      private final int value;
      private Flash(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Seventeen constants numbered 0..16 in declaration order. valueOf returns null for 17 and
     * above and for negatives.
     */
    public enum Filter
        implements com.google.protobuf.Internal.EnumLite {
      ST(0, 0),
      NT(1, 1),
      VV(2, 2),
      FL(3, 3),
      IN(4, 4),
      SH(5, 5),
      FILTER_OFF(6, 6),
      NATURAL(7, 7),
      VIVID(8, 8),
      FILM(9, 9),
      NOSTALGIC(10, 10),
      BRIGHT(11, 11),
      DAILY(12, 12),
      AQUA(13, 13),
      CHERRY(14, 14),
      PURE(15, 15),
      S_CINE(16, 16),
      ;

      public final int getNumber() { return value; }

      public static Filter valueOf(int value) {
        switch (value) {
          case 0: return ST;
          case 1: return NT;
          case 2: return VV;
          case 3: return FL;
          case 4: return IN;
          case 5: return SH;
          case 6: return FILTER_OFF;
          case 7: return NATURAL;
          case 8: return VIVID;
          case 9: return FILM;
          case 10: return NOSTALGIC;
          case 11: return BRIGHT;
          case 12: return DAILY;
          case 13: return AQUA;
          case 14: return CHERRY;
          case 15: return PURE;
          case 16: return S_CINE;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Filter>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<Filter>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Filter>() {
              public Filter findValueByNumber(int number) {
                return Filter.valueOf(number);
              }
            };

      private final int index;
      private final int value;
      private Filter(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Three constants numbered 0..2. valueOf returns null for any other number.
     */
    public enum FileFormat
        implements com.google.protobuf.Internal.EnumLite {
      JPEG(0, 0),
      RAW(1, 1),
      RAWJ(2, 2),
      ;

      public final int getNumber() { return value; }

      public static FileFormat valueOf(int value) {
        switch (value) {
          case 0: return JPEG;
          case 1: return RAW;
          case 2: return RAWJ;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<FileFormat>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<FileFormat>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<FileFormat>() {
              public FileFormat findValueByNumber(int number) {
                return FileFormat.valueOf(number);
              }
            };

      private final int index;
      private final int value;
      private FileFormat(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Three constants numbered 0..2. valueOf returns null for any other number.
     */
    public enum FaceEyeAf
        implements com.google.protobuf.Internal.EnumLite {
      FACE_EYE_AF(0, 0),
      FACE_AF(1, 1),
      ACTION_TYPE_OFF(2, 2),
      ;

      public final int getNumber() { return value; }

      public static FaceEyeAf valueOf(int value) {
        switch (value) {
          case 0: return FACE_EYE_AF;
          case 1: return FACE_AF;
          case 2: return ACTION_TYPE_OFF;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<FaceEyeAf>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<FaceEyeAf>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<FaceEyeAf>() {
              public FaceEyeAf findValueByNumber(int number) {
                return FaceEyeAf.valueOf(number);
              }
            };

      private final int index;
      private final int value;
      private FaceEyeAf(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Thirteen constants numbered 0..12. ZERO is 0, and the rest follow in declaration order, from
     * M2_0 as 1 up to P2_0 as 12. Code that orders or compares by getNumber sees exactly this
     * sequence.
     */
    public enum Ev
        implements com.google.protobuf.Internal.EnumLite {
      ZERO(0, 0),
      M2_0(1, 1),
      M1_7(2, 2),
      M1_3(3, 3),
      M1_0(4, 4),
      M0_7(5, 5),
      M0_3(6, 6),
      P0_3(7, 7),
      P0_7(8, 8),
      P1_0(9, 9),
      P1_3(10, 10),
      P1_7(11, 11),
      P2_0(12, 12),
      ;

      public final int getNumber() { return value; }

      public static Ev valueOf(int value) {
        switch (value) {
          case 0: return ZERO;
          case 1: return M2_0;
          case 2: return M1_7;
          case 3: return M1_3;
          case 4: return M1_0;
          case 5: return M0_7;
          case 6: return M0_3;
          case 7: return P0_3;
          case 8: return P0_7;
          case 9: return P1_0;
          case 10: return P1_3;
          case 11: return P1_7;
          case 12: return P2_0;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Ev>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<Ev>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Ev>() {
              public Ev findValueByNumber(int number) {
                return Ev.valueOf(number);
              }
            };

      private final int index;
      private final int value;
      private Ev(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Eight constants numbered 0..7 by position. SELF_TIMER_10_SEC is sent as 4 and
     * SELF_TIMER_3_SEC as 5, so the number carries no duration.
     */
    public enum DriveMode
        implements com.google.protobuf.Internal.EnumLite {
      SINGLE(0, 0),
      CONTINUOUS_HI_PLUS(1, 1),
      CONTINUOUS_HI(2, 2),
      CONTINUOUS_LOW(3, 3),
      SELF_TIMER_10_SEC(4, 4),
      SELF_TIMER_3_SEC(5, 5),
      HDR_HI(6, 6),
      HDR_LO(7, 7),
      ;

      public final int getNumber() { return value; }

      public static DriveMode valueOf(int value) {
        switch (value) {
          case 0: return SINGLE;
          case 1: return CONTINUOUS_HI_PLUS;
          case 2: return CONTINUOUS_HI;
          case 3: return CONTINUOUS_LOW;
          case 4: return SELF_TIMER_10_SEC;
          case 5: return SELF_TIMER_3_SEC;
          case 6: return HDR_HI;
          case 7: return HDR_LO;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<DriveMode>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<DriveMode>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<DriveMode>() {
              public DriveMode findValueByNumber(int number) {
                return DriveMode.valueOf(number);
              }
            };

      private final int index;
      private final int value;
      private DriveMode(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

		/**
		 * Builder that writes straight into its own CameraAppSetting instance. Every set and clear
		 * call mutates that one object, and each returns this so calls can be chained.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<CameraAppSetting, Builder> {
      /**
       * Set by create and by clear, and set to null by buildPartial. clear and buildPartial check
       * for null and throw IllegalStateException once the message has been handed out.
       */
      private CameraAppSetting result;

      private Builder() {}

      /**
       * The constructor is private and leaves result null, so this factory sets result before any
       * caller sees the builder.
       */
      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new CameraAppSetting();
        return builder;
      }

      protected CameraAppSetting internalGetResult() {
        return result;
      }

      /**
       * Discards every value set so far by swapping in a new empty message. It is refused after
       * build, since the old message now belongs to the caller.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
              "Cannot call clear() after build().");
        }
        result = new CameraAppSetting();
        return this;
      }

      /**
       * Produces a new builder with its own message and merges this builder's current values into
       * it. Later changes to either builder do not show in the other.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public CameraAppSetting getDefaultInstanceForType() {
        return CameraAppSetting.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * Throws the runtime's uninitialized-message exception when required fields are missing.
       * When result is already null, the check is skipped so that buildPartial reports the second
       * build instead.
       */
      public CameraAppSetting build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      /**
       * Variant used on the parse path. A missing required field surfaces as the checked
       * InvalidProtocolBufferException that parse callers already handle, rather than an unchecked
       * exception.
       */
      private CameraAppSetting buildParsed()
          throws InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      /**
       * Returns the held message itself, not a copy. It then clears the reference so later setter
       * calls on this builder cannot alter a message already handed out. A second call throws
       * IllegalStateException.
       */
      public CameraAppSetting buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
              "build() has already been called on this Builder.");
        }
        CameraAppSetting returnMe = result;
        result = null;
        return returnMe;
      }
            /**
             * Folds other into this builder in place. When a field is present in both, the value
             * from other replaces the one already held. Fields present only in this builder are
             * never cleared, so the merge cannot be used to unset anything.
             */
            @Override
            public Builder mergeFrom(CameraAppSetting other) {
                // Identity check against the shared default instance, which has no presence flags
                // set, so merging it could change nothing. Returning early skips all the presence
                // checks below. Any other instance, including one equal to the default but
                // separately built, takes the full path and still leaves the builder unchanged.
                if (other == CameraAppSetting.getDefaultInstance()) return this;
                // Every branch follows the same rule. A field is copied only when it is present in
                // other, and fields absent from other keep whatever this builder already holds.
                // Merging a message with Iso present and nothing else changes only Iso. Any field
                // added to the message needs its own branch here, or merging will silently drop
                // it.
                if (other.hasAccessibility()) {
                    setAccessibility(other.getAccessibility());
                }
                if (other.hasAspectRatio()) {
                    setAspectRatio(other.getAspectRatio());
                }
                if (other.hasAudioSignals()) {
                    setAudioSignals(other.getAudioSignals());
                }
                if (other.hasAutoFrameRate()) {
                    setAutoFrameRate(other.getAutoFrameRate());
                }
                if (other.hasAutoNight()) {
                    setAutoNight(other.getAutoNight());
                }
                if (other.hasBokeh()) {
                    setBokeh(other.getBokeh());
                }
                if (other.hasBtRemote()) {
                    setBtRemote(other.getBtRemote());
                }
                if (other.hasCAndBBrightness()) {
                    setCAndBBrightness(other.getCAndBBrightness());
                }
                if (other.hasCAndBColor()) {
                    setCAndBColor(other.getCAndBColor());
                }
                if (other.hasCloseUpShooting()) {
                    setCloseUpShooting(other.getCloseUpShooting());
                }
                if (other.hasComputationalPhoto()) {
                    setComputationalPhoto(other.getComputationalPhoto());
                }
                if (other.hasConnectTo()) {
                    setConnectTo(other.getConnectTo());
                }
                if (other.hasContinuousFeedback()) {
                    setContinuousFeedback(other.getContinuousFeedback());
                }
                if (other.hasDigitalZoom()) {
                    setDigitalZoom(other.getDigitalZoom());
                }
                if (other.hasDisp()) {
                    setDisp(other.getDisp());
                }
                if (other.hasDriveMode()) {
                    setDriveMode(other.getDriveMode());
                }
                if (other.hasDynamicRange()) {
                    setDynamicRange(other.getDynamicRange());
                }
                if (other.hasEnduranceMode()) {
                    setEnduranceMode(other.getEnduranceMode());
                }
                if (other.hasEv()) {
                    setEv(other.getEv());
                }
                if (other.hasFaceEyeAf()) {
                    setFaceEyeAf(other.getFaceEyeAf());
                }
                if (other.hasFileFormat()) {
                    setFileFormat(other.getFileFormat());
                }
                if (other.hasFilter()) {
                    setFilter(other.getFilter());
                }
                if (other.hasFlash()) {
                    setFlash(other.getFlash());
                }
                if (other.hasFocusArea()) {
                    setFocusArea(other.getFocusArea());
                }
                if (other.hasFocusAreaColor()) {
                    setFocusAreaColor(other.getFocusAreaColor());
                }
                if (other.hasFocusMode()) {
                    setFocusMode(other.getFocusMode());
                }
                if (other.hasFocusUI()) {
                    setFocusUI(other.getFocusUI());
                }
                if (other.hasFps()) {
                    setFps(other.getFps());
                }
                if (other.hasGeoTag()) {
                    setGeoTag(other.getGeoTag());
                }
                if (other.hasGridLine()) {
                    setGridLine(other.getGridLine());
                }
                if (other.hasHandShutter()) {
                    setHandShutter(other.getHandShutter());
                }
                if (other.hasHaptic()) {
                    setHaptic(other.getHaptic());
                }
                if (other.hasHdrDro()) {
                    setHdrDro(other.getHdrDro());
                }
                if (other.hasHdrSdr()) {
                    setHdrSdr(other.getHdrSdr());
                }
                if (other.hasIso()) {
                    setIso(other.getIso());
                }
                if (other.hasLaunchWithCameraKey()) {
                    setLaunchWithCameraKey(other.getLaunchWithCameraKey());
                }
                if (other.hasLens()) {
                    setLens(other.getLens());
                }
                if (other.hasLensCorrection()) {
                    setLensCorrection(other.getLensCorrection());
                }
                if (other.hasLevelCalibration()) {
                    setLevelCalibration(other.getLevelCalibration());
                }
                if (other.hasMeteringMode()) {
                    setMeteringMode(other.getMeteringMode());
                }
                if (other.hasMic()) {
                    setMic(other.getMic());
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasNetworkUsage()) {
                    setNetworkUsage(other.getNetworkUsage());
                }
                if (other.hasPeaking()) {
                    setPeaking(other.getPeaking());
                }
                if (other.hasPeakingColor()) {
                    setPeakingColor(other.getPeakingColor());
                }
                if (other.hasPrivacyPolicy()) {
                    setPrivacyPolicy(other.getPrivacyPolicy());
                }
                if (other.hasProductShowcase()) {
                    setProductShowcase(other.getProductShowcase());
                }
                if (other.hasReset()) {
                    setReset(other.getReset());
                }
                if (other.hasResolution()) {
                    setResolution(other.getResolution());
                }
                if (other.hasSelfTimer()) {
                    setSelfTimer(other.getSelfTimer());
                }
                if (other.hasSharpenFaces()) {
                    setSharpenFaces(other.getSharpenFaces());
                }
                if (other.hasSoftSkin()) {
                    setSoftSkin(other.getSoftSkin());
                }
                if (other.hasSS()) {
                    setSS(other.getSS());
                }
                if (other.hasSSUI()) {
                    setSSUI(other.getSSUI());
                }
                if (other.hasStabilization()) {
                    setStabilization(other.getStabilization());
                }
                if (other.hasStorage()) {
                    setStorage(other.getStorage());
                }
                if (other.hasStreamMute()) {
                    setStreamMute(other.getStreamMute());
                }
                if (other.hasStreamVideoQuality()) {
                    setStreamVideoQuality(other.getStreamVideoQuality());
                }
                if (other.hasSwLicense()) {
                    setSwLicense(other.getSwLicense());
                }
                if (other.hasTips()) {
                    setTips(other.getTips());
                }
                if (other.hasTouchToAdjust()) {
                    setTouchToAdjust(other.getTouchToAdjust());
                }
                if (other.hasTouchTracking()) {
                    setTouchTracking(other.getTouchTracking());
                }
                if (other.hasVideoBacklightCollection()) {
                    setVideoBacklightCollection(other.getVideoBacklightCollection());
                }
                if (other.hasVideoLight()) {
                    setVideoLight(other.getVideoLight());
                }
                if (other.hasVolumeKeyAs()) {
                    setVolumeKeyAs(other.getVolumeKeyAs());
                }
                if (other.hasWb()) {
                    setWb(other.getWb());
                }
                if (other.hasWindFilter()) {
                    setWindFilter(other.getWindFilter());
                }
                // ManualFocus is handled here rather than in its alphabetical spot. Each branch
                // reads and writes only its own field, so the position does not change the result.
                if (other.hasManualFocus()) {
                    setManualFocus(other.getManualFocus());
                }
                if (other.hasZoom()) {
                    setZoom(other.getZoom());
                }
                // Returns the same builder so merge calls can be chained, for example with several
                // mergeFrom calls in a row. For any field present in more than one of the merged
                // messages, the last merge wins.
                return this;
            }

            // Reads fields by tag until the end of input or an unparseable field;
            // enum values unknown to this version are skipped.
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // The loop handles one field per pass. If a field number appears twice, the setter
                // runs twice and the later value wins.
                while (true) {
                    // A tag packs the field number and the wire type as (number << 3) | type. For
                    // example, 8 is field 1 with type 0 (varint), and 50 is field 6 with type 2
                    // (length-delimited).
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 when the input is exhausted, so the merge ends
                        // normally at that point.
                        case 0:
                            return this;
                        // Java matches case labels no matter where they sit, so putting default
                        // first does not hide the numbered cases below it. Any tag not listed here
                        // ends up in this case, including a known field number that arrives with
                        // an unexpected wire type.
                        default: {
                            // parseUnknownField skips over this field's bytes and returns false on
                            // an end-group tag. That stops the merge and leaves every field read
                            // so far in place.
                            if (!parseUnknownField(input,
                                    extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8:
                        {
                            // readEnum consumes the varint even when valueOf returns null, so the
                            // stream stays aligned on the next tag. In that case the field keeps
                            // whatever value it had before this tag.
                            Accessibility e = Accessibility.valueOf(input.readEnum());
                            if (e != null) {
                                setAccessibility(e);
                            }
                            break;
                        }
                        case 16:
                        {
                            AspectRatio e = AspectRatio.valueOf(input.readEnum());
                            if (e != null) {
                                setAspectRatio(e);
                            }
                            break;
                        }
                        case 24:
                        {
                            AudioSignals e = AudioSignals.valueOf(input.readEnum());
                            if (e != null) {
                                setAudioSignals(e);
                            }
                            break;
                        }
                        case 32:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setAutoFrameRate(e);
                            }
                            break;
                        }
                        case 40:
                        {
                            CameraAppCommon.AutoOff e = CameraAppCommon.AutoOff.valueOf(input.readEnum());
                            if (e != null) {
                                setAutoNight(e);
                            }
                            break;
                        }
                        // Tag 50 is 6 << 3 | 2, so this is field 6 as a length-delimited value. It
                        // is read as a length prefix followed by UTF-8 bytes.
                        case 50:
                        {
                                // Unlike the enum cases, this has no filter: every string read is
                                // applied.
                                setBokeh(input.readString());
                            break;
                        }
                        case 56:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setBtRemote(e);
                            }
                            break;
                        }
                        // Tag 64 is field 8 as a varint. readSInt32 undoes zigzag coding, so wire
                        // value 1 becomes -1 and wire value 2 becomes 1, which keeps small
                        // negative offsets to a single byte.
                        case 64:
                        {
                                setCAndBBrightness(input.readSInt32());
                            break;
                        }
                        // Tag 72 is field 9 and uses the same zigzag decoding as field 8.
                        case 72:
                        {
                                setCAndBColor(input.readSInt32());
                            break;
                        }
                        case 80:
                        {
                            CameraAppCommon.AutoOff e = CameraAppCommon.AutoOff.valueOf(input.readEnum());
                            if (e != null) {
                                setCloseUpShooting(e);
                            }
                            break;
                        }
                        case 88:
                        {
                            CameraAppCommon.AutoOff e = CameraAppCommon.AutoOff.valueOf(input.readEnum());
                            if (e != null) {
                                setComputationalPhoto(e);
                            }
                            break;
                        }
                        case 96:
                        {
                            ConnectTo e = ConnectTo.valueOf(input.readEnum());
                            if (e != null) {
                                setConnectTo(e);
                            }
                            break;
                        }
                        case 104:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setContinuousFeedback(e);
                            }
                            break;
                        }
                        case 112:
                        {
                            DigitalZoom e = DigitalZoom.valueOf(input.readEnum());
                            if (e != null) {
                                setDigitalZoom(e);
                            }
                            break;
                        }
                        case 120:
                        {
                            Disp e = Disp.valueOf(input.readEnum());
                            if (e != null) {
                                setDisp(e);
                            }
                            break;
                        }
                        // From field 16 on (tag 128), the tag needs two varint bytes because 128
                        // no longer fits in seven bits.
                        case 128:
                        {
                            DriveMode e = DriveMode.valueOf(input.readEnum());
                            if (e != null) {
                                setDriveMode(e);
                            }
                            break;
                        }
                        case 136:
                        {
                            DynamicRange e = DynamicRange.valueOf(input.readEnum());
                            if (e != null) {
                                setDynamicRange(e);
                            }
                            break;
                        }
                        case 144:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setEnduranceMode(e);
                            }
                            break;
                        }
                        case 152:
                        {
                            Ev e = Ev.valueOf(input.readEnum());
                            if (e != null) {
                                setEv(e);
                            }
                            break;
                        }
                        case 160:
                        {
                            FaceEyeAf e = FaceEyeAf.valueOf(input.readEnum());
                            if (e != null) {
                                setFaceEyeAf(e);
                            }
                            break;
                        }
                        case 168:
                        {
                            FileFormat e = FileFormat.valueOf(input.readEnum());
                            if (e != null) {
                                setFileFormat(e);
                            }
                            break;
                        }
                        case 176:
                        {
                            Filter e = Filter.valueOf(input.readEnum());
                            if (e != null) {
                                setFilter(e);
                            }
                            break;
                        }
                        case 184:
                        {
                            Flash e = Flash.valueOf(input.readEnum());
                            if (e != null) {
                                setFlash(e);
                            }
                            break;
                        }
                        case 192:
                        {
                            FocusArea e = FocusArea.valueOf(input.readEnum());
                            if (e != null) {
                                setFocusArea(e);
                            }
                            break;
                        }
                        case 200:
                        {
                            FocusAreaColor e = FocusAreaColor.valueOf(input.readEnum());
                            if (e != null) {
                                setFocusAreaColor(e);
                            }
                            break;
                        }
                        case 208:
                        {
                            FocusMode e = FocusMode.valueOf(input.readEnum());
                            if (e != null) {
                                setFocusMode(e);
                            }
                            break;
                        }
                        case 216:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setFocusUI(e);
                            }
                            break;
                        }
                        case 224:
                        {
                            Fps e = Fps.valueOf(input.readEnum());
                            if (e != null) {
                                setFps(e);
                            }
                            break;
                        }
                        case 232:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setGeoTag(e);
                            }
                            break;
                        }
                        case 240:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setGridLine(e);
                            }
                            break;
                        }
                        case 248:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setHandShutter(e);
                            }
                            break;
                        }
                        case 256:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setHaptic(e);
                            }
                            break;
                        }
                        case 264:
                        {
                            HdrDro e = HdrDro.valueOf(input.readEnum());
                            if (e != null) {
                                setHdrDro(e);
                            }
                            break;
                        }
                        case 272:
                        {
                            HdrSdr e = HdrSdr.valueOf(input.readEnum());
                            if (e != null) {
                                setHdrSdr(e);
                            }
                            break;
                        }
                        case 280:
                        {
                            Iso e = Iso.valueOf(input.readEnum());
                            if (e != null) {
                                setIso(e);
                            }
                            break;
                        }
                        case 288:
                        {
                            LaunchWithCameraKey e = LaunchWithCameraKey.valueOf(input.readEnum());
                            if (e != null) {
                                setLaunchWithCameraKey(e);
                            }
                            break;
                        }
                        case 296:
                        {
                            Lens e = Lens.valueOf(input.readEnum());
                            if (e != null) {
                                setLens(e);
                            }
                            break;
                        }
                        case 304:
                        {
                            LensCorrection e = LensCorrection.valueOf(input.readEnum());
                            if (e != null) {
                                setLensCorrection(e);
                            }
                            break;
                        }
                        case 312:
                        {
                            LevelCalibration e = LevelCalibration.valueOf(input.readEnum());
                            if (e != null) {
                                setLevelCalibration(e);
                            }
                            break;
                        }
                        case 320:
                        {
                            MeteringMode e = MeteringMode.valueOf(input.readEnum());
                            if (e != null) {
                                setMeteringMode(e);
                            }
                            break;
                        }
                        case 328:
                        {
                            Mic e = Mic.valueOf(input.readEnum());
                            if (e != null) {
                                setMic(e);
                            }
                            break;
                        }
                        case 336:
                        {
                            CameraAppCommon.Mode e = CameraAppCommon.Mode.valueOf(input.readEnum());
                            if (e != null) {
                                setMode(e);
                            }
                            break;
                        }
                        case 344:
                        {
                            NetworkUsage e = NetworkUsage.valueOf(input.readEnum());
                            if (e != null) {
                                setNetworkUsage(e);
                            }
                            break;
                        }
                        case 352:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setPeaking(e);
                            }
                            break;
                        }
                        case 360:
                        {
                            PeakingColor e = PeakingColor.valueOf(input.readEnum());
                            if (e != null) {
                                setPeakingColor(e);
                            }
                            break;
                        }
                        case 368:
                        {
                            PrivacyPolicy e = PrivacyPolicy.valueOf(input.readEnum());
                            if (e != null) {
                                setPrivacyPolicy(e);
                            }
                            break;
                        }
                        case 376:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setProductShowcase(e);
                            }
                            break;
                        }
                        case 384:
                        {
                            Reset e = Reset.valueOf(input.readEnum());
                            if (e != null) {
                                setReset(e);
                            }
                            break;
                        }
                        case 392:
                        {
                            Resolution e = Resolution.valueOf(input.readEnum());
                            if (e != null) {
                                setResolution(e);
                            }
                            break;
                        }
                        case 400:
                        {
                            SelfTimer e = SelfTimer.valueOf(input.readEnum());
                            if (e != null) {
                                setSelfTimer(e);
                            }
                            break;
                        }
                        case 408:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setSharpenFaces(e);
                            }
                            break;
                        }
                        case 416:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setSoftSkin(e);
                            }
                            break;
                        }
                        case 424:
                        {
                            ShutterSpeed e = ShutterSpeed.valueOf(input.readEnum());
                            if (e != null) {
                                setSS(e);
                            }
                            break;
                        }
                        case 432:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setSSUI(e);
                            }
                            break;
                        }
                        case 440:
                        {
                            Stabilization e = Stabilization.valueOf(input.readEnum());
                            if (e != null) {
                                setStabilization(e);
                            }
                            break;
                        }
                        case 448:
                        {
                            Storage e = Storage.valueOf(input.readEnum());
                            if (e != null) {
                                setStorage(e);
                            }
                            break;
                        }
                        case 456:
                        {
                            StreamMute e = StreamMute.valueOf(input.readEnum());
                            if (e != null) {
                                setStreamMute(e);
                            }
                            break;
                        }
                        case 464:
                        {
                            StreamVideoQuality e = StreamVideoQuality.valueOf(input.readEnum());
                            if (e != null) {
                                setStreamVideoQuality(e);
                            }
                            break;
                        }
                        case 472:
                        {
                            SwLicense e = SwLicense.valueOf(input.readEnum());
                            if (e != null) {
                                setSwLicense(e);
                            }
                            break;
                        }
                        case 480:
                        {
                            Tips e = Tips.valueOf(input.readEnum());
                            if (e != null) {
                                setTips(e);
                            }
                            break;
                        }
                        case 488:
                        {
                            TouchToAdjust e = TouchToAdjust.valueOf(input.readEnum());
                            if (e != null) {
                                setTouchToAdjust(e);
                            }
                            break;
                        }
                        case 496:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setTouchTracking(e);
                            }
                            break;
                        }
                        case 504:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setVideoBacklightCollection(e);
                            }
                            break;
                        }
                        case 512:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setVideoLight(e);
                            }
                            break;
                        }
                        case 520:
                        {
                            VolumeKeyAs e = VolumeKeyAs.valueOf(input.readEnum());
                            if (e != null) {
                                setVolumeKeyAs(e);
                            }
                            break;
                        }
                        case 528:
                        {
                            WB e = WB.valueOf(input.readEnum());
                            if (e != null) {
                                setWb(e);
                            }
                            break;
                        }
                        case 536:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setWindFilter(e);
                            }
                            break;
                        }
                        // Tag 544 is 68 << 3, so this is field 68 as a varint.
                        case 544:
                        {
                            ManualFocus e = ManualFocus.valueOf(input.readEnum());
                            if (e != null) {
                                setManualFocus(e);
                            }
                            break;
                        }
                        // Tag 554 is 69 << 3 | 2, so this is field 69, length-delimited. It is
                        // read as a string in the same way as field 6.
                        case 554:
                        {
                                setZoom(input.readString());
                            break;
                        }
                    }
                }
            }

            /**
             * This delegates to result, so it reports true even when the stored value equals the
             * default.
             */
            public boolean hasAccessibility() {
                return result.hasAccessibility();
            }
            public Accessibility getAccessibility() {
                return result.getAccessibility();
            }
            /**
             * A null value is rejected with NullPointerException before result is touched. A
             * failed call leaves both the flag and the value as they were.
             */
            public Builder setAccessibility(Accessibility value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasAccessibility = true;
                result.accessibility_ = value;
                return this;
            }
            /**
             * Both halves are reset: the flag goes false and the value returns to
             * ACCESSIBILITY_START. getAccessibility after clearing yields ACCESSIBILITY_START, not
             * the previous value.
             */
            public Builder clearAccessibility() {
                result.hasAccessibility = false;
                result.accessibility_ = Accessibility.ACCESSIBILITY_START;
                return this;
            }

            public boolean hasAspectRatio() {
                return result.hasAspectRatio();
            }
            public AspectRatio getAspectRatio() {
                return result.getAspectRatio();
            }
            public Builder setAspectRatio(AspectRatio value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasAspectRatio = true;
                result.aspectRatio_ = value;
                return this;
            }
            public Builder clearAspectRatio() {
                result.hasAspectRatio = false;
                // After clearing, getAspectRatio reports FOUR_TO_THREE. Changing this constant
                // changes what a cleared field reads as.
                result.aspectRatio_ = AspectRatio.FOUR_TO_THREE;
                return this;
            }

            public boolean hasAudioSignals() {
                return result.hasAudioSignals();
            }
            public AudioSignals getAudioSignals() {
                return result.getAudioSignals();
            }
            public Builder setAudioSignals(AudioSignals value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasAudioSignals = true;
                result.audioSignals_ = value;
                return this;
            }
            public Builder clearAudioSignals() {
                result.hasAudioSignals = false;
                // After clearing, getAudioSignals reports ALL, not an off value.
                result.audioSignals_ = AudioSignals.ALL;
                return this;
            }

            public boolean hasAutoFrameRate() {
                return result.hasAutoFrameRate();
            }
            public CameraAppCommon.OnOff getAutoFrameRate() {
                return result.getAutoFrameRate();
            }
            public Builder setAutoFrameRate(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasAutoFrameRate = true;
                result.autoFrameRate_ = value;
                return this;
            }
            public Builder clearAutoFrameRate() {
                result.hasAutoFrameRate = false;
                // After clearing, getAutoFrameRate reports OFF.
                result.autoFrameRate_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasAutoNight() {
                return result.hasAutoNight();
            }
            public CameraAppCommon.AutoOff getAutoNight() {
                return result.getAutoNight();
            }
            public Builder setAutoNight(CameraAppCommon.AutoOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasAutoNight = true;
                result.autoNight_ = value;
                return this;
            }
            public Builder clearAutoNight() {
                result.hasAutoNight = false;
                // After clearing, getAutoNight reports SETTING_AUTO rather than an off value.
                result.autoNight_ = CameraAppCommon.AutoOff.SETTING_AUTO;
                return this;
            }

            public boolean hasBokeh() {
                return result.hasBokeh();
            }
            /**
             * This returns whatever result holds. Check hasBokeh to know whether the string was
             * ever set.
             */
            public String getBokeh() {
                return result.getBokeh();
            }

      public Builder setBokeh(String value) {
        // Null is rejected before anything is written. A failed call leaves both the old value and
        // its has flag unchanged.
        if(value == null) {
          throw new NullPointerException();
        }
        // The flag is raised even when the new value equals the default, so an empty string still
        // counts as set.
        result.hasBokeh = true;
        result.bokeh_ = value;
        return this;
      }


      public Builder clearBokeh() {
        result.hasBokeh = false;
        // Resets from the default instance rather than a literal, so the cleared value always
        // matches that instance's bokeh.
        result.bokeh_ = CameraAppSetting.getDefaultInstance().getBokeh();
        return this;
      }

      /**
       * Presence and value are read from result, so they reflect every set and clear made so far
       * on this builder.
       */
      public boolean hasBtRemote() { return result.hasBtRemote(); }
      public CameraAppCommon.OnOff getBtRemote() { return result.getBtRemote(); }

      /**
       * Setters return this so calls can be chained. Each setter overwrites any earlier value for
       * the same field.
       */
      public Builder setBtRemote(CameraAppCommon.OnOff value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasBtRemote = true;
        result.btRemote_ = value;
        return this;
      }

      /**
       * Clearing drops presence first and then restores OFF as the stored value. This is the same
       * pattern every clear method below follows.
       */
      public Builder clearBtRemote() {
        result.hasBtRemote = false;
        result.btRemote_ = CameraAppCommon.OnOff.OFF;
        return this;
      }

      public boolean hasCAndBBrightness() { return result.hasCAndBBrightness(); }
      public int getCAndBBrightness() { return result.getCAndBBrightness(); }

      /**
       * Any int is accepted, including negatives and zero. No range is enforced here, and storing
       * 0 still marks the field present.
       */
      public Builder setCAndBBrightness(int value) {
        result.hasCAndBBrightness = true;
        result.cAndBBrightness_ = value;
        return this;
      }

      public Builder clearCAndBBrightness() {
        result.hasCAndBBrightness = false;
        result.cAndBBrightness_ = 0;
        return this;
      }

      public boolean hasCAndBColor() { return result.hasCAndBColor(); }
      public int getCAndBColor() { return result.getCAndBColor(); }

      /**
       * Same rule as brightness: no range check, and 0 counts as set.
       */
      public Builder setCAndBColor(int value) {
        result.hasCAndBColor = true;
        result.cAndBColor_ = value;
        return this;
      }

      public Builder clearCAndBColor() {
        result.hasCAndBColor = false;
        result.cAndBColor_ = 0;
        return this;
      }

      public boolean hasCloseUpShooting() { return result.hasCloseUpShooting(); }
      public CameraAppCommon.AutoOff getCloseUpShooting() { return result.getCloseUpShooting(); }

      public Builder setCloseUpShooting(CameraAppCommon.AutoOff value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCloseUpShooting = true;
        result.closeUpShooting_ = value;
        return this;
      }

      public Builder clearCloseUpShooting() {
        result.hasCloseUpShooting = false;
        // Clearing restores SETTING_AUTO, not an off value, so a cleared close-up setting holds
        // auto.
        result.closeUpShooting_ = CameraAppCommon.AutoOff.SETTING_AUTO;
        return this;
      }

      public boolean hasComputationalPhoto() {
        return result.hasComputationalPhoto();
      }

      public CameraAppCommon.AutoOff getComputationalPhoto() {
        return result.getComputationalPhoto();
      }

      public Builder setComputationalPhoto(CameraAppCommon.AutoOff value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasComputationalPhoto = true;
        result.computationalPhoto_ = value;
        return this;
      }

      public Builder clearComputationalPhoto() {
        result.hasComputationalPhoto = false;
        // Like closeUpShooting, the cleared value is SETTING_AUTO rather than an off state.
        result.computationalPhoto_ = CameraAppCommon.AutoOff.SETTING_AUTO;
        return this;
      }

      public boolean hasConnectTo() { return result.hasConnectTo(); }
      public ConnectTo getConnectTo() { return result.getConnectTo(); }

      public Builder setConnectTo(ConnectTo value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasConnectTo = true;
        result.connectTo_ = value;
        return this;
      }

      public Builder clearConnectTo() {
        result.hasConnectTo = false;
        // After clearing, the stored value is RTMP, the constant with wire number 0.
        result.connectTo_ = ConnectTo.RTMP;
        return this;
      }

      public boolean hasContinuousFeedback() { return result.hasContinuousFeedback(); }
      public CameraAppCommon.OnOff getContinuousFeedback() { return result.getContinuousFeedback(); }

      public Builder setContinuousFeedback(CameraAppCommon.OnOff value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasContinuousFeedback = true;
        result.continuousFeedback_ = value;
        return this;
      }

      public Builder clearContinuousFeedback() {
        result.hasContinuousFeedback = false;
        result.continuousFeedback_ = CameraAppCommon.OnOff.OFF;
        return this;
      }

      public boolean hasDigitalZoom() { return result.hasDigitalZoom(); }
      public DigitalZoom getDigitalZoom() { return result.getDigitalZoom(); }

      public Builder setDigitalZoom(DigitalZoom value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasDigitalZoom = true;
        result.digitalZoom_ = value;
        return this;
      }

      public Builder clearDigitalZoom() {
        result.hasDigitalZoom = false;
        // After clearing, the stored value is STANDARD, the constant with wire number 0.
        result.digitalZoom_ = DigitalZoom.STANDARD;
        return this;
      }

      public boolean hasDisp() { return result.hasDisp(); }
      public Disp getDisp() { return result.getDisp(); }

      public Builder setDisp(Disp value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasDisp = true;
        result.disp_ = value;
        return this;
      }

      public Builder clearDisp() {
        result.hasDisp = false;
        // After clearing, the stored value is STANDBY, wire number 0. It is still reported as
        // unset through hasDisp.
        result.disp_ = Disp.STANDBY;
        return this;
      }

      public boolean hasDriveMode() { return result.hasDriveMode(); }
      public DriveMode getDriveMode() { return result.getDriveMode(); }

      public Builder setDriveMode(DriveMode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasDriveMode = true;
        result.driveMode_ = value;
        return this;
      }

      public Builder clearDriveMode() {
        result.hasDriveMode = false;
        // The cleared value is SINGLE. The has flag, not the value, tells a reader whether the
        // drive mode was chosen.
        result.driveMode_ = DriveMode.SINGLE;
        return this;
      }

      public boolean hasDynamicRange() { return result.hasDynamicRange(); }
      public DynamicRange getDynamicRange() { return result.getDynamicRange(); }

      public Builder setDynamicRange(DynamicRange value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasDynamicRange = true;
        result.dynamicRange_ = value;
        return this;
      }

      public Builder clearDynamicRange() {
        result.hasDynamicRange = false;
        // After clearing, the stored value is WIDE, wire number 0.
        result.dynamicRange_ = DynamicRange.WIDE;
        return this;
      }

      public boolean hasEnduranceMode() { return result.hasEnduranceMode(); }
      public CameraAppCommon.OnOff getEnduranceMode() { return result.getEnduranceMode(); }

      public Builder setEnduranceMode(CameraAppCommon.OnOff value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasEnduranceMode = true;
        result.enduranceMode_ = value;
        return this;
      }

      public Builder clearEnduranceMode() {
        result.hasEnduranceMode = false;
        result.enduranceMode_ = CameraAppCommon.OnOff.OFF;
        return this;
      }

      public boolean hasEv() { return result.hasEv(); }
      public Ev getEv() { return result.getEv(); }

      public Builder setEv(Ev value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasEv = true;
        result.ev_ = value;
        return this;
      }

      public Builder clearEv() {
        result.hasEv = false;
        // The cleared value is Ev.ZERO, and hasEv turns false. A set ZERO differs from a cleared
        // one only in the flag.
        result.ev_ = Ev.ZERO;
        return this;
      }

      public boolean hasFaceEyeAf() { return result.hasFaceEyeAf(); }
      public FaceEyeAf getFaceEyeAf() { return result.getFaceEyeAf(); }

      public Builder setFaceEyeAf(FaceEyeAf value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFaceEyeAf = true;
        result.faceEyeAf_ = value;
        return this;
      }

      public Builder clearFaceEyeAf() {
        result.hasFaceEyeAf = false;
        // The cleared value is FACE_EYE_AF, with presence dropped.
        result.faceEyeAf_ = FaceEyeAf.FACE_EYE_AF;
        return this;
      }

      public boolean hasFileFormat() { return result.hasFileFormat(); }
      public FileFormat getFileFormat() { return result.getFileFormat(); }

      public Builder setFileFormat(FileFormat value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFileFormat = true;
        result.fileFormat_ = value;
        return this;
      }

      public Builder clearFileFormat() {
        result.hasFileFormat = false;
        // The cleared value is JPEG, with presence dropped.
        result.fileFormat_ = FileFormat.JPEG;

        return this;
      }

      public boolean hasFilter() { return result.hasFilter(); }
      public Filter getFilter() { return result.getFilter(); }

      public Builder setFilter(Filter value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFilter = true;
        result.filter_ = value;
        return this;
      }

      public Builder clearFilter() {
        result.hasFilter = false;
        // The cleared value is ST, with presence dropped.
        result.filter_ = Filter.ST;
        return this;
      }

      public boolean hasFlash() { return result.hasFlash(); }
      public Flash getFlash() { return result.getFlash(); }

      public Builder setFlash(Flash value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFlash = true;
        result.flash_ = value;
        return this;
      }

      public Builder clearFlash() {
        result.hasFlash = false;
        // The cleared value is FLASH_OFF, with presence dropped.
        result.flash_ = Flash.FLASH_OFF;

        return this;
      }

      public boolean hasFocusArea() { return result.hasFocusArea(); }
      public FocusArea getFocusArea() { return result.getFocusArea(); }

      public Builder setFocusArea(FocusArea value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFocusArea = true;
        result.focusArea_ = value;
        return this;
      }

      public Builder clearFocusArea() {
        result.hasFocusArea = false;
        result.focusArea_ = FocusArea.FOCUS_AREA_WIDE;
        return this;
      }

      public boolean hasFocusAreaColor() { return result.hasFocusAreaColor(); }
      public FocusAreaColor getFocusAreaColor() { return result.getFocusAreaColor(); }

      public Builder setFocusAreaColor(FocusAreaColor value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFocusAreaColor = true;
        result.focusAreaColor_ = value;
        return this;
      }

      public Builder clearFocusAreaColor() {
        result.hasFocusAreaColor = false;
        result.focusAreaColor_ = FocusAreaColor.WHITE;
        return this;
      }

      public boolean hasFocusMode() { return result.hasFocusMode(); }
      public FocusMode getFocusMode() { return result.getFocusMode(); }

      public Builder setFocusMode(FocusMode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFocusMode = true;
        result.focusMode_ = value;
        return this;
      }

      public Builder clearFocusMode() {
        result.hasFocusMode = false;
        // The cleared value is AF_S, with presence dropped.
        result.focusMode_ = FocusMode.AF_S;
        return this;
      }

      public boolean hasFocusUI() { return result.hasFocusUI(); }
      public CameraAppCommon.OnOff getFocusUI() { return result.getFocusUI(); }

      public Builder setFocusUI(CameraAppCommon.OnOff value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFocusUI = true;
        result.focusUI_ = value;
        return this;
      }

      public Builder clearFocusUI() {
        result.hasFocusUI = false;
        result.focusUI_ = CameraAppCommon.OnOff.OFF;
        return this;
      }

      public boolean hasFps() { return result.hasFps(); }
      public Fps getFps() { return result.getFps(); }

      public Builder setFps(Fps value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFps = true;
        result.fps_ = value;
        return this;
      }

      public Builder clearFps() {
        result.hasFps = false;
        // The cleared value is FPS_24, with presence dropped.
        result.fps_ = Fps.FPS_24;
        return this;
      }

      public boolean hasGeoTag() { return result.hasGeoTag(); }
      public CameraAppCommon.OnOff getGeoTag() { return result.getGeoTag(); }

      public Builder setGeoTag(CameraAppCommon.OnOff value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasGeoTag = true;
        result.geoTag_ = value;
        return this;
      }

      public Builder clearGeoTag() {
        result.hasGeoTag = false;
        result.geoTag_ = CameraAppCommon.OnOff.OFF;
        return this;
      }

      public boolean hasGridLine() { return result.hasGridLine(); }
      public CameraAppCommon.OnOff getGridLine() { return result.getGridLine(); }

      public Builder setGridLine(CameraAppCommon.OnOff value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasGridLine = true;
        result.gridLine_ = value;
        return this;
      }

      public Builder clearGridLine() {
        result.hasGridLine = false;
        result.gridLine_ = CameraAppCommon.OnOff.OFF;
        return this;
      }

      public boolean hasHandShutter() { return result.hasHandShutter(); }
      public CameraAppCommon.OnOff getHandShutter() { return result.getHandShutter(); }

      public Builder setHandShutter(CameraAppCommon.OnOff value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasHandShutter = true;
        result.handShutter_ = value;
        return this;
      }

      public Builder clearHandShutter() {
        result.hasHandShutter = false;
        result.handShutter_ = CameraAppCommon.OnOff.OFF;
        return this;
      }

      public boolean hasHaptic() { return result.hasHaptic(); }
      public CameraAppCommon.OnOff getHaptic() { return result.getHaptic(); }

      public Builder setHaptic(CameraAppCommon.OnOff value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasHaptic = true;
        result.haptic_ = value;
        return this;
      }

      public Builder clearHaptic() {
        result.hasHaptic = false;
        result.haptic_ = CameraAppCommon.OnOff.OFF;
        return this;
      }

      public boolean hasHdrDro() { return result.hasHdrDro(); }
      public HdrDro getHdrDro() { return result.getHdrDro(); }

      public Builder setHdrDro(HdrDro value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasHdrDro = true;
        result.hdrDro_ = value;
        return this;
      }

      public Builder clearHdrDro() {
        result.hasHdrDro = false;
        // The cleared value is HDR_DRO_AUTO, with presence dropped.
        result.hdrDro_ = HdrDro.HDR_DRO_AUTO;
        return this;
      }

      public boolean hasHdrSdr() { return result.hasHdrSdr(); }
      public HdrSdr getHdrSdr() { return result.getHdrSdr(); }

      public Builder setHdrSdr(HdrSdr value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasHdrSdr = true;
        result.hdrSdr_ = value;
        return this;
      }

      public Builder clearHdrSdr() {
        result.hasHdrSdr = false;
        // The cleared value is HDR_SDR_HDR, with presence dropped.
        result.hdrSdr_ = HdrSdr.HDR_SDR_HDR;
        return this;
      }

      public boolean hasIso() {
        return result.hasIso();
      }

      public Iso getIso() {
        return result.getIso();
      }

      public Builder setIso(Iso value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasIso = true;
        result.iso_ = value;
        return this;
      }

      public Builder clearIso() {
        result.hasIso = false;
        // The cleared value is ISO_AUTO, with presence dropped.
        result.iso_ = Iso.ISO_AUTO;
        return this;
      }

      public boolean hasLaunchWithCameraKey() { return result.hasLaunchWithCameraKey(); }
      public LaunchWithCameraKey getLaunchWithCameraKey() { return result.getLaunchWithCameraKey(); }

      public Builder setLaunchWithCameraKey(LaunchWithCameraKey value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasLaunchWithCameraKey = true;
        result.launchWithCameraKey_ = value;
        return this;
      }

      public Builder clearLaunchWithCameraKey() {
        result.hasLaunchWithCameraKey = false;
        // The cleared value is LAUNCH_CAMERA_APP, with presence dropped.
        result.launchWithCameraKey_ = LaunchWithCameraKey.LAUNCH_CAMERA_APP;
        return this;
      }

      public boolean hasLens() {
        return result.hasLens();
      }

      public Lens getLens() {
        return result.getLens();
      }

      /**
       * Null is rejected before the flag is raised, as with the other setters.
       */
      public Builder setLens(Lens value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasLens = true;
        result.lens_ = value;
        return this;
      }

			/**
			 * Clearing resets both halves of the pair: the flag goes false and the value returns
			 * to Lens.FRONT. A later get then yields FRONT instead of the value set before.
			 */
			public Builder clearLens() {
				result.hasLens = false;
				result.lens_ = Lens.FRONT;
				return this;
			}

			/**
			 * Delegates to the message under construction, so it reflects any earlier set or clear
			 * on this builder.
			 */
			public boolean hasLensCorrection() {
				return result.hasLensCorrection();
			}

			public LensCorrection getLensCorrection() {
				return result.getLensCorrection();
			}

			public Builder setLensCorrection(LensCorrection value) {
				// Null is rejected up front so the field never holds null. Getters can then always
				// return a constant, and the has-flag stays the only marker of absence.
				if (value == null) {
					throw new NullPointerException();
				}
				// The flag is set before the value. Both change together, so a successful set
				// always leaves hasLensCorrection true.
				result.hasLensCorrection = true;
				result.lensCorrection_ = value;
				return this;
			}

			public Builder clearLensCorrection() {
				result.hasLensCorrection = false;
				// IMAGW is the constant numbered 0 and serves as the value reported when the field
				// is unset.
				result.lensCorrection_ = LensCorrection.IMAGW;
				return this;
			}

			public boolean hasLevelCalibration() {
				return result.hasLevelCalibration();
			}

			public LevelCalibration getLevelCalibration() {
				return result.getLevelCalibration();
			}

			public Builder setLevelCalibration(LevelCalibration value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasLevelCalibration = true;
				result.levelCalibration_ = value;
				return this;
			}

			public Builder clearLevelCalibration() {
				result.hasLevelCalibration = false;
				// The only constant, so a cleared field and a field set to LEVEL_CALIBRATION_START
				// hold the same value and differ only in hasLevelCalibration.
				result.levelCalibration_ = LevelCalibration.LEVEL_CALIBRATION_START;
				return this;
			}

			public boolean hasMeteringMode() {
				return result.hasMeteringMode();
			}

			public MeteringMode getMeteringMode() {
				return result.getMeteringMode();
			}

			public Builder setMeteringMode(MeteringMode value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasMeteringMode = true;
				result.meteringMode_ = value;
				return this;
			}

			public Builder clearMeteringMode() {
				result.hasMeteringMode = false;
				// MULTI is number 0, so it is what getMeteringMode reports after a clear.
				result.meteringMode_ = MeteringMode.MULTI;
				return this;
			}

			public boolean hasMic() {
				return result.hasMic();
			}

			public Mic getMic() {
				return result.getMic();
			}

			public Builder setMic(Mic value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasMic = true;
				result.mic_ = value;
				return this;
			}

			public Builder clearMic() {
				result.hasMic = false;
				// Clears to Mic.ALL_STEREO, the value reported while hasMic is false.
				result.mic_ = Mic.ALL_STEREO;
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
				// After a clear, getMode reports CameraAppCommon.Mode.UNKNOWN. Only hasMode
				// distinguishes that from an explicit UNKNOWN.
				result.mode_ = CameraAppCommon.Mode.UNKNOWN;
				return this;
			}

			public boolean hasNetworkUsage() {
				return result.hasNetworkUsage();
			}

			public NetworkUsage getNetworkUsage() {
				return result.getNetworkUsage();
			}

			public Builder setNetworkUsage(NetworkUsage value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasNetworkUsage = true;
				result.networkUsage_ = value;
				return this;
			}

			public Builder clearNetworkUsage() {
				result.hasNetworkUsage = false;
				// WIFI_ONLY is number 0 and is reported after a clear, so read hasNetworkUsage to
				// tell "unset" from "Wi-Fi only".
				result.networkUsage_ = NetworkUsage.WIFI_ONLY;
				return this;
			}

			public boolean hasPeaking() {
				return result.hasPeaking();
			}

			public CameraAppCommon.OnOff getPeaking() {
				return result.getPeaking();
			}

			public Builder setPeaking(CameraAppCommon.OnOff value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasPeaking = true;
				result.peaking_ = value;
				return this;
			}

			public Builder clearPeaking() {
				result.hasPeaking = false;
				// The OnOff fields all clear to OFF. An explicit OFF and an unset field read the
				// same through the getter, so check the matching has method.
				result.peaking_ = CameraAppCommon.OnOff.OFF;
				return this;
			}

			public boolean hasPeakingColor() {
				return result.hasPeakingColor();
			}

			public PeakingColor getPeakingColor() {
				return result.getPeakingColor();
			}

			public Builder setPeakingColor(PeakingColor value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasPeakingColor = true;
				result.peakingColor_ = value;
				return this;
			}

			public Builder clearPeakingColor() {
				result.hasPeakingColor = false;
				// Clears to PEAKING_COLOR_WHITE, the value reported while hasPeakingColor is
				// false.
				result.peakingColor_ = PeakingColor.PEAKING_COLOR_WHITE;
				return this;
			}

			public boolean hasPrivacyPolicy() {
				return result.hasPrivacyPolicy();
			}

			public PrivacyPolicy getPrivacyPolicy() {
				return result.getPrivacyPolicy();
			}

			public Builder setPrivacyPolicy(PrivacyPolicy value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasPrivacyPolicy = true;
				result.privacyPolicy_ = value;
				return this;
			}

			public Builder clearPrivacyPolicy() {
				result.hasPrivacyPolicy = false;
				// Clears to PRIVACY_POLICY_START, the value reported while hasPrivacyPolicy is
				// false.
				result.privacyPolicy_ = PrivacyPolicy.PRIVACY_POLICY_START;
				return this;
			}

			public boolean hasProductShowcase() {
				return result.hasProductShowcase();
			}

			public CameraAppCommon.OnOff getProductShowcase() {
				return result.getProductShowcase();
			}

			public Builder setProductShowcase(CameraAppCommon.OnOff value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasProductShowcase = true;
				result.productShowcase_ = value;
				return this;
			}

			public Builder clearProductShowcase() {
				result.hasProductShowcase = false;
				result.productShowcase_ = CameraAppCommon.OnOff.OFF;
				return this;
			}

			public boolean hasReset() {
				return result.hasReset();
			}

			public Reset getReset() {
				return result.getReset();
			}

			public Builder setReset(Reset value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasReset = true;
				result.reset_ = value;
				return this;
			}

			public Builder clearReset() {
				result.hasReset = false;
				// Clears to RESET_START, the value reported while hasReset is false.
				result.reset_ = Reset.RESET_START;
				return this;
			}

			public boolean hasResolution() {
				return result.hasResolution();
			}

			public Resolution getResolution() {
				return result.getResolution();
			}

			public Builder setResolution(Resolution value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasResolution = true;
				result.resolution_ = value;
				return this;
			}

			public Builder clearResolution() {
				result.hasResolution = false;
				// Clears to FOUR_K, the value reported while hasResolution is false.
				result.resolution_ = Resolution.FOUR_K;
				return this;
			}

			public boolean hasSelfTimer() {
				return result.hasSelfTimer();
			}

			public SelfTimer getSelfTimer() {
				return result.getSelfTimer();
			}

			public Builder setSelfTimer(SelfTimer value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasSelfTimer = true;
				result.selfTimer_ = value;
				return this;
			}

			public Builder clearSelfTimer() {
				result.hasSelfTimer = false;
				// Clears to SELF_TIMER_OFF. An explicit SELF_TIMER_OFF reads the same, so check
				// hasSelfTimer.
				result.selfTimer_ = SelfTimer.SELF_TIMER_OFF;
				return this;
			}

			public boolean hasSharpenFaces() {
				return result.hasSharpenFaces();
			}

			public CameraAppCommon.OnOff getSharpenFaces() {
				return result.getSharpenFaces();
			}

			public Builder setSharpenFaces(CameraAppCommon.OnOff value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasSharpenFaces = true;
				result.sharpenFaces_ = value;
				return this;
			}

			public Builder clearSharpenFaces() {
				result.hasSharpenFaces = false;
				result.sharpenFaces_ = CameraAppCommon.OnOff.OFF;
				return this;
			}

			public boolean hasSoftSkin() {
				return result.hasSoftSkin();
			}

			public CameraAppCommon.OnOff getSoftSkin() {
				return result.getSoftSkin();
			}

			public Builder setSoftSkin(CameraAppCommon.OnOff value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasSoftSkin = true;
				result.softSkin_ = value;
				return this;
			}

			public Builder clearSoftSkin() {
				result.hasSoftSkin = false;
				result.softSkin_ = CameraAppCommon.OnOff.OFF;
				return this;
			}

			public boolean hasSS() {
				return result.hasSS();
			}

			public ShutterSpeed getSS() {
				return result.getSS();
			}

			public Builder setSS(ShutterSpeed value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasSS = true;
				result.sS_ = value;
				return this;
			}

			public Builder clearSS() {
				result.hasSS = false;
				// Clears to SHUTTERSPEED_AUTO, the value reported while hasSS is false.
				result.sS_ = ShutterSpeed.SHUTTERSPEED_AUTO;
				return this;
			}

			public boolean hasSSUI() {
				return result.hasSSUI();
			}

			public CameraAppCommon.OnOff getSSUI() {
				return result.getSSUI();
			}

			public Builder setSSUI(CameraAppCommon.OnOff value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasSSUI = true;
				result.sSUI_ = value;
				return this;
			}

			public Builder clearSSUI() {
				result.hasSSUI = false;
				result.sSUI_ = CameraAppCommon.OnOff.OFF;
				return this;
			}

			public boolean hasStabilization() {
				return result.hasStabilization();
			}

			public Stabilization getStabilization() {
				return result.getStabilization();
			}

			public Builder setStabilization(Stabilization value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasStabilization = true;
				result.stabilization_ = value;
				return this;
			}

			public Builder clearStabilization() {
				result.hasStabilization = false;
				// Clears to HIGH_QUALITY, the value reported while hasStabilization is false.
				result.stabilization_ = Stabilization.HIGH_QUALITY;
				return this;
			}

			public boolean hasStorage() {
				return result.hasStorage();
			}

			public Storage getStorage() {
				return result.getStorage();
			}

			public Builder setStorage(Storage value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasStorage = true;
				result.storage_ = value;
				return this;
			}

			public Builder clearStorage() {
				result.hasStorage = false;
				// Clears to INTERNAL_STORAGE, the value reported while hasStorage is false.
				result.storage_ = Storage.INTERNAL_STORAGE;
				return this;
			}

			public boolean hasStreamMute() {
				return result.hasStreamMute();
			}

			public StreamMute getStreamMute() {
				return result.getStreamMute();
			}

			public Builder setStreamMute(StreamMute value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasStreamMute = true;
				result.streamMute_ = value;
				return this;
			}

			public Builder clearStreamMute() {
				result.hasStreamMute = false;
				// Clears to MUTE, the value reported while hasStreamMute is false.
				result.streamMute_ = StreamMute.MUTE;
				return this;
			}

			public boolean hasStreamVideoQuality() {
				return result.hasStreamVideoQuality();
			}

			public StreamVideoQuality getStreamVideoQuality() {
				return result.getStreamVideoQuality();
			}

			public Builder setStreamVideoQuality(StreamVideoQuality value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasStreamVideoQuality = true;
				result.streamVideoQuality_ = value;
				return this;
			}

			public Builder clearStreamVideoQuality() {
				result.hasStreamVideoQuality = false;
				// Clears to HIGH, the value reported while hasStreamVideoQuality is false.
				result.streamVideoQuality_ = StreamVideoQuality.HIGH;
				return this;
			}

			public boolean hasSwLicense() {
				return result.hasSwLicense();
			}

			public SwLicense getSwLicense() {
				return result.getSwLicense();
			}

			public Builder setSwLicense(SwLicense value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasSwLicense = true;
				result.swLicense_ = value;
				return this;
			}

			public Builder clearSwLicense() {
				result.hasSwLicense = false;
				result.swLicense_ = SwLicense.SW_LICENSE_START;
				return this;
			}

			public boolean hasTips() {
				return result.hasTips();
			}

			public Tips getTips() {
				return result.getTips();
			}

			public Builder setTips(Tips value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTips = true;
				result.tips_ = value;
				return this;
			}

			public Builder clearTips() {
				result.hasTips = false;
				result.tips_ = Tips.TIPS_START;
				return this;
			}

			public boolean hasTouchToAdjust() {
				return result.hasTouchToAdjust();
			}

			public TouchToAdjust getTouchToAdjust() {
				return result.getTouchToAdjust();
			}

			public Builder setTouchToAdjust(TouchToAdjust value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTouchToAdjust = true;
				result.touchToAdjust_ = value;
				return this;
			}

			public Builder clearTouchToAdjust() {
				result.hasTouchToAdjust = false;
				// Clears to OBJECT_AE, the value reported while hasTouchToAdjust is false.
				result.touchToAdjust_ = TouchToAdjust.OBJECT_AE;
				return this;
			}

			public boolean hasTouchTracking() {
				return result.hasTouchTracking();
			}

			public CameraAppCommon.OnOff getTouchTracking() {
				return result.getTouchTracking();
			}

			public Builder setTouchTracking(CameraAppCommon.OnOff value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTouchTracking = true;
				result.touchTracking_ = value;
				return this;
			}

			public Builder clearTouchTracking() {
				result.hasTouchTracking = false;
				result.touchTracking_ = CameraAppCommon.OnOff.OFF;
				return this;
			}

			public boolean hasVideoBacklightCollection() {
				return result.hasVideoBacklightCollection();
			}

			public CameraAppCommon.OnOff getVideoBacklightCollection() {
				return result.getVideoBacklightCollection();
			}

			public Builder setVideoBacklightCollection(CameraAppCommon.OnOff value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasVideoBacklightCollection = true;
				result.videoBacklightCollection_ = value;
				return this;
			}

			public Builder clearVideoBacklightCollection() {
				result.hasVideoBacklightCollection = false;
				result.videoBacklightCollection_ = CameraAppCommon.OnOff.OFF;
				return this;
			}

			public boolean hasVideoLight() {
				return result.hasVideoLight();
			}

			public CameraAppCommon.OnOff getVideoLight() {
				return result.getVideoLight();
			}

			public Builder setVideoLight(CameraAppCommon.OnOff value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasVideoLight = true;
				result.videoLight_ = value;
				return this;
			}

			public Builder clearVideoLight() {
				result.hasVideoLight = false;
				result.videoLight_ = CameraAppCommon.OnOff.OFF;
				return this;
			}

			public boolean hasVolumeKeyAs() {
				return result.hasVolumeKeyAs();
			}

			public VolumeKeyAs getVolumeKeyAs() {
				return result.getVolumeKeyAs();
			}

			public Builder setVolumeKeyAs(VolumeKeyAs value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasVolumeKeyAs = true;
				result.volumeKeyAs_ = value;
				return this;
			}

			public Builder clearVolumeKeyAs() {
				result.hasVolumeKeyAs = false;
				// Clears to ZOOM, the value reported while hasVolumeKeyAs is false.
				result.volumeKeyAs_ = VolumeKeyAs.ZOOM;
				return this;
			}

			public boolean hasWb() {
				return result.hasWb();
			}

			public WB getWb() {
				return result.getWb();
			}

			public Builder setWb(WB value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasWb = true;
				result.wb_ = value;
				return this;
			}

			public Builder clearWb() {
				result.hasWb = false;
				// Clears to WB_AUTO, the value reported while hasWb is false.
				result.wb_ = WB.WB_AUTO;
				return this;
			}

			public boolean hasWindFilter() {
				return result.hasWindFilter();
			}

			public CameraAppCommon.OnOff getWindFilter() {
				return result.getWindFilter();
			}

			public Builder setWindFilter(CameraAppCommon.OnOff value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasWindFilter = true;
				result.windFilter_ = value;
				return this;
			}

			public Builder clearWindFilter() {
				result.hasWindFilter = false;
				result.windFilter_ = CameraAppCommon.OnOff.OFF;
				return this;
			}

			public boolean hasManualFocus() {
				return result.hasManualFocus();
			}

			public ManualFocus getManualFocus() {
				return result.getManualFocus();
			}

			public Builder setManualFocus(ManualFocus value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasManualFocus = true;
				result.manualFocus_ = value;
				return this;
			}

			public Builder clearManualFocus() {
				result.hasManualFocus = false;
				// Clears to ZOOM_TO_FLOWER, the value reported while hasManualFocus is false.
				result.manualFocus_ = ManualFocus.ZOOM_TO_FLOWER;
				return this;
			}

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

    /**
     * A lite protobuf message with seven optional fields, numbered 1 to 7. Each field pairs a
     * value with a has flag, so an explicit default such as isForKids false or privacy PRIVATE can
     * be told apart from an unset field. Instances are built and parsed through Builder.
     */
    public static final class CameraAppNewEventAdded extends
            com.google.protobuf.GeneratedMessageLite {
        // Use CameraAppNewEventAdded.newBuilder() to construct.
        private CameraAppNewEventAdded() {
            initFields();
        }
        /**
         * Leaves the enum fields null until initFields runs. It is used only for the default
         * instance.
         */
        private CameraAppNewEventAdded(boolean noInit) {}

        /**
         * Built with the constructor that skips initFields, so its enum fields are set only in the
         * static block below, after CameraApp.internalForceInit() has run. Field initializers
         * still give isForKids_ false and liveDate_ "".
         */
        private static final CameraAppNewEventAdded defaultInstance = new CameraAppNewEventAdded(true);

        static {
            // Must stay ahead of initFields, because the default instance gets its enum values
            // only after this call.
            com.sonyericsson.idd.probe.android.camera.CameraApp.internalForceInit();
            defaultInstance.initFields();
        }

        public static CameraAppNewEventAdded getDefaultInstance() {
            return defaultInstance;
        }

        public CameraAppNewEventAdded getDefaultInstanceForType() {
            return defaultInstance;
        }

        /**
         * Each constant carries (index, wire number), and getNumber returns the wire number
         * written to the stream. valueOf maps a number back and returns null for any number not
         * listed here, so callers must handle null.
         */
        public enum EventType
                implements com.google.protobuf.Internal.EnumLite {
            SAVE(0, 0),
            ERROR(1, 1),
            ;


            public final int getNumber() { return value; }

            public static EventType valueOf(int value) {
                switch (value) {
                    case 0: return SAVE;
                    case 1: return ERROR;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<EventType>
                    internalGetValueMap() {
                return internalValueMap;
            }
            /**
             * This is the library's lookup from wire number to constant. It defers to valueOf, so
             * it also yields null for unknown numbers.
             */
            private static com.google.protobuf.Internal.EnumLiteMap<EventType>
                    internalValueMap =
                        new com.google.protobuf.Internal.EnumLiteMap<EventType>() {
                            public EventType findValueByNumber(int number) {
                                return EventType.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private EventType(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Wire numbers are 0 and 1. NORMAL is 0 and the default for the latency field; other
         * numbers map to null.
         */
        public enum Latency
                implements com.google.protobuf.Internal.EnumLite {
            NORMAL(0, 0),
            LOW(1, 1),
            ;


            public final int getNumber() { return value; }

            public static Latency valueOf(int value) {
                switch (value) {
                    case 0: return NORMAL;
                    case 1: return LOW;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Latency>
                    internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<Latency>
                    internalValueMap =
                        new com.google.protobuf.Internal.EnumLiteMap<Latency>() {
                            public Latency findValueByNumber(int number) {
                                return Latency.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private Latency(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * PRIVATE is 0 and the default for the privacy field. An unknown number from the stream
         * gives null and is dropped by the parser.
         */
        public enum Privacy
                implements com.google.protobuf.Internal.EnumLite {
            PRIVATE(0, 0),
            UNLISTED(1, 1),
            PUBLIC(2, 2),
            ;


            public final int getNumber() { return value; }

            public static Privacy valueOf(int value) {
                switch (value) {
                    case 0: return PRIVATE;
                    case 1: return UNLISTED;
                    case 2: return PUBLIC;
                    default: return null;
                }
            }

            public static com.google.protobuf.Internal.EnumLiteMap<Privacy>
                    internalGetValueMap() {
                return internalValueMap;
            }
            private static com.google.protobuf.Internal.EnumLiteMap<Privacy>
                    internalValueMap =
                        new com.google.protobuf.Internal.EnumLiteMap<Privacy>() {
                            public Privacy findValueByNumber(int number) {
                                return Privacy.valueOf(number);
                            }
                        };

            private final int index;
            private final int value;

            private Privacy(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        public static final int LAUNCHED_BY_FIELD_NUMBER = 1;
        private boolean hasLaunchedBy;
        private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy launchedBy_;
        public boolean hasLaunchedBy() { return hasLaunchedBy; }
        public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy getLaunchedBy() { return launchedBy_; }

        public static final int MODE_FIELD_NUMBER = 2;
        private boolean hasMode;
        private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode mode_;
        public boolean hasMode() { return hasMode; }
        public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode getMode() { return mode_; }

        public static final int EVENT_TYPE_FIELD_NUMBER = 3;
        private boolean hasEventType;
        private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.EventType eventType_;
        public boolean hasEventType() { return hasEventType; }
        public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.EventType getEventType() { return eventType_; }

        public static final int IS_FOR_KIDS_FIELD_NUMBER = 4;
        private boolean hasIsForKids;
        /**
         * The separate has flag is what lets an explicit false be written; the value alone cannot
         * tell set from unset.
         */
        private boolean isForKids_ = false;
        public boolean hasIsForKids() { return hasIsForKids; }
        public boolean getIsForKids() { return isForKids_; }

        public static final int PRIVACY_FIELD_NUMBER = 5;
        private boolean hasPrivacy;
        private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Privacy privacy_;
        public boolean hasPrivacy() { return hasPrivacy; }
        public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Privacy getPrivacy() { return privacy_; }

        public static final int LATENCY_FIELD_NUMBER = 6;
        private boolean hasLatency;
        private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Latency latency_;
        public boolean hasLatency() { return hasLatency; }
        public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Latency getLatency() { return latency_; }

        public static final int LIVE_DATE_FIELD_NUMBER = 7;
        private boolean hasLiveDate;
        private java.lang.String liveDate_ = "";
        public boolean hasLiveDate() { return hasLiveDate; }
        public java.lang.String getLiveDate() { return liveDate_; }

        /**
         * These are the defaults each getter returns while its has flag is false. isForKids_ and
         * liveDate_ get theirs from field initializers instead.
         */
        private void initFields() {
            launchedBy_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy.LOCK_SCREEN;
            mode_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode.UNKNOWN;
            eventType_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.EventType.SAVE;
            privacy_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Privacy.PRIVATE;
            latency_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Latency.NORMAL;
        }
        /**
         * This message has no required fields, so every instance counts as initialized, including
         * one with no field set.
         */
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(com.google.protobuf.CodedOutputStream output)
                                            throws java.io.IOException {
            // Fills the size cache before any bytes are written; the writes below do not read it.
            getSerializedSize();
            // Only fields whose has flag is set are written, in field-number order. An unset field
            // writes nothing, even though its getter returns a default.
            if (hasLaunchedBy()) {
                output.writeEnum(
                        1, getLaunchedBy().getNumber());
            }
            if (hasMode()) {
                output.writeEnum(
                        2, getMode().getNumber());
            }
            if (hasEventType()) {
                output.writeEnum(
                        3, getEventType().getNumber());
            }
            if (hasIsForKids()) {
                output.writeBool(4, getIsForKids());
            }
            if (hasPrivacy()) {
                output.writeEnum(
                        5, getPrivacy().getNumber());
            }
            if (hasLatency()) {
                output.writeEnum(
                        6, getLatency().getNumber());
            }
            if (hasLiveDate()) {
                output.writeString(7, getLiveDate());
            }
        }

        /**
         * -1 marks a size not yet computed, since a real size is never negative. Once stored, the
         * size is reused, so it stays right only while no field changes after the first call.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) return size;

            // Example: with only eventType set to ERROR and liveDate set to "abc", the size is 2 +
            // 5 = 7. The enum takes one tag byte and one varint byte; the string takes one tag
            // byte, one length byte and three text bytes.
            size = 0;
            if (hasLaunchedBy()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(1, getLaunchedBy().getNumber());
            }
            if (hasMode()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(2, getMode().getNumber());
            }
            if (hasEventType()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(3, getEventType().getNumber());
            }
            if (hasIsForKids()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeBoolSize(4, getIsForKids());
            }
            if (hasPrivacy()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(5, getPrivacy().getNumber());
            }
            if (hasLatency()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeEnumSize(6, getLatency().getNumber());
            }
            if (hasLiveDate()) {
                size += com.google.protobuf.CodedOutputStream
                        .computeStringSize(7, getLiveDate());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseFrom(
                com.google.protobuf.ByteString data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            // All parseFrom variants finish through buildParsed, which never fails for missing
            // fields here. Malformed bytes still throw from mergeFrom.
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseFrom(
                com.google.protobuf.ByteString data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseFrom(byte[] data)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data).buildParsed();
        }
        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseFrom(
                byte[] data,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws com.google.protobuf.InvalidProtocolBufferException {
            return newBuilder().mergeFrom(data, extensionRegistry)
                    .buildParsed();
        }
        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseFrom(java.io.InputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseFrom(
                java.io.InputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }
        /**
         * Returns null when the stream ends before a length prefix is read. A null result
         * therefore marks the end of a sequence of delimited messages, not an empty message.
         */
        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseDelimitedFrom(java.io.InputStream input)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseDelimitedFrom(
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
        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseFrom(
                com.google.protobuf.CodedInputStream input)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input).buildParsed();
        }
        public static com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded parseFrom(
                com.google.protobuf.CodedInputStream input,
                com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                    .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        /**
         * Starts from a fresh message and copies only the fields the prototype has set.
         */
        public static Builder newBuilder(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        public static final class Builder extends
                com.google.protobuf.GeneratedMessageLite.Builder<
                  com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded, Builder> {
            // Construct using com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.newBuilder()
            private Builder() {}

            private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded result;

            /**
             * Every builder starts with its own fresh message, never the shared default instance,
             * so setters never change getDefaultInstance().
             */
            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded();
                return builder;
            }

            protected com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded internalGetResult() {
                return result;
            }

            /**
             * Allowed only before build(), since afterwards result is null and the call throws.
             * All has flags and values go back to what the constructor sets.
             */
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                      "Cannot call clear() after build().");
                }
                result = new com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded();
                        return this;
            }

            /**
             * The copy goes through mergeFrom, so only set fields and their has flags carry over.
             * Unset fields start at the same defaults anyway.
             */
            public Builder clone() {
                return create().mergeFrom(result);
            }

            public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded getDefaultInstanceForType() {
                return com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }
            public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded build() {
                // The null test lets a repeated build() reach buildPartial and its
                // IllegalStateException, instead of failing inside isInitialized.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded buildParsed()
                    throws com.google.protobuf.InvalidProtocolBufferException {
                // This never throws for this message, since isInitialized is always true.
                // Malformed bytes are rejected earlier, inside mergeFrom.
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                            result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * Hands over the message object itself and drops the builder's reference, so the
             * builder is single use. A second build or buildPartial throws IllegalStateException,
             * and setters or getters called afterwards find result null.
             */
            public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded returnMe = result;
                result = null;
                return returnMe;
            }

            /**
             * Copies only the fields that other has set, overwriting the same fields here. Fields
             * that other leaves unset keep their current value. The default instance has nothing
             * set, so it returns at once.
             */
            public Builder mergeFrom(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded other) {
                if (other == com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.getDefaultInstance()) return this;
                if (other.hasLaunchedBy()) {
                    setLaunchedBy(other.getLaunchedBy());
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasEventType()) {
                    setEventType(other.getEventType());
                }
                if (other.hasIsForKids()) {
                    setIsForKids(other.getIsForKids());
                }
                if (other.hasPrivacy()) {
                    setPrivacy(other.getPrivacy());
                }
                if (other.hasLatency()) {
                    setLatency(other.getLatency());
                }
                if (other.hasLiveDate()) {
                    setLiveDate(other.getLiveDate());
                }
                return this;
            }

            public Builder mergeFrom(
                    com.google.protobuf.CodedInputStream input,
                    com.google.protobuf.ExtensionRegistryLite extensionRegistry)
                    throws java.io.IOException {
                // Reads tag after tag until the stream ends. A tag packs the field number and wire
                // type as (number << 3) | type, so field 1 as a varint is 8, field 6 is 48, and
                // field 7 as a length-delimited string is 58. A field that appears more than once
                // keeps its last value, because every case calls the setter again.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // A tag of 0 means readTag reached the end of the input, which ends a
                        // normal parse.
                        case 0:
                            return this;
                        default: {
                            // Tags not listed below go to parseUnknownField. This includes a known
                            // field number sent with an unexpected wire type. A false result means
                            // an end-group tag was met, so the merge stops there.
                            if (!parseUnknownField(input, extensionRegistry,
                                                   tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8: {
                            int rawValue = input.readEnum();
                            // valueOf gives null for a number this enum does not list. Such a
                            // value is read from the stream and then dropped, so hasLaunchedBy and
                            // the current value stay as they were. The other enum cases below
                            // follow the same rule.
                            com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy value = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy.valueOf(rawValue);
                            if(value != null) {
                            setLaunchedBy(value);
                            }
                            break;
                        }
                        case 16: {
                            int rawValue = input.readEnum();
                            com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode value = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode.valueOf(rawValue);
                            if(value != null) {
                            setMode(value);
                            }
                            break;
                        }
                        case 24: {
                            int rawValue = input.readEnum();
                            com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.EventType value = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.EventType.valueOf(rawValue);
                            if(value != null) {
                            setEventType(value);
                            }
                            break;
                        }
                        case 32: {
                            // A bool arrives as a varint, so field 4 gives tag 32 = (4 << 3) | 0.
                            setIsForKids(input.readBool());
                            break;
                        }
                        case 40: {
                            int rawValue = input.readEnum();
                            com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Privacy value = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Privacy.valueOf(rawValue);
                            if(value != null) {
                                setPrivacy(value);
                            }
                            break;
                        }
                        case 48: {
                            int rawValue = input.readEnum();
                            com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Latency value = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Latency.valueOf(rawValue);
                            if(value != null) {
                            setLatency(value);
                            }
                            break;
                        }
                        case 58: {
                            // Field 7 uses wire type 2, so its tag is (7 << 3) | 2 = 58.
                            // readString reads the length prefix and then the UTF-8 bytes.
                            setLiveDate(input.readString());
                            break;
                        }
                    }
                }
            }


            public boolean hasLaunchedBy() {
                return result.hasLaunchedBy();
            }
            public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy getLaunchedBy() {
                return result.getLaunchedBy();
            }
            /**
             * Null is rejected with NullPointerException before any state changes, so a failed
             * call leaves the has flag and value untouched. The other enum and string setters keep
             * the same rule.
             */
            public Builder setLaunchedBy(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasLaunchedBy = true;
                result.launchedBy_ = value;
                return this;
            }
            /**
             * Resets both the flag and the value, so the getter after a clear matches a field that
             * was never set.
             */
            public Builder clearLaunchedBy() {
                result.hasLaunchedBy = false;
                result.launchedBy_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy.LOCK_SCREEN;
                return this;
            }

            public boolean hasMode() {
                return result.hasMode();
            }
            public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode getMode() {
                return result.getMode();
            }
            public Builder setMode(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasMode = true;
                result.mode_ = value;
                return this;
            }
            public Builder clearMode() {
                result.hasMode = false;
                result.mode_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

            public boolean hasEventType() {
                return result.hasEventType();
            }
            public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.EventType getEventType() {
                return result.getEventType();
            }
            public Builder setEventType(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.EventType value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasEventType = true;
                result.eventType_ = value;
                return this;
            }
            public Builder clearEventType() {
                result.hasEventType = false;
                result.eventType_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.EventType.SAVE;
                return this;
            }

            public boolean hasIsForKids() {
                return result.hasIsForKids();
            }
            public boolean getIsForKids() {
                return result.getIsForKids();
            }
            /**
             * Setting false still marks the field as present, so it is written as tag 32 followed
             * by a 0 byte.
             */
            public Builder setIsForKids(boolean value) {
                result.hasIsForKids = true;
                result.isForKids_ = value;
                return this;
            }
            public Builder clearIsForKids() {
                result.hasIsForKids = false;
                result.isForKids_ = false;
                return this;
            }

            public boolean hasPrivacy() {
                return result.hasPrivacy();
            }
            public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Privacy getPrivacy() {
                return result.getPrivacy();
            }
            public Builder setPrivacy(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Privacy value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasPrivacy = true;
                result.privacy_ = value;
                return this;
            }
            public Builder clearPrivacy() {
                result.hasPrivacy = false;
                result.privacy_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Privacy.PRIVATE;
                return this;
            }

            public boolean hasLatency() {
                return result.hasLatency();
            }
            public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Latency getLatency() {
                return result.getLatency();
            }
            public Builder setLatency(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Latency value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasLatency = true;
                result.latency_ = value;
                return this;
            }
            public Builder clearLatency() {
                result.hasLatency = false;
                result.latency_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.Latency.NORMAL;
                return this;
            }

            public boolean hasLiveDate() {
                return result.hasLiveDate();
            }
            public java.lang.String getLiveDate() {
                return result.getLiveDate();
            }
            /**
             * An empty string is accepted and, because the has flag is set, still written as field
             * 7 with length 0, taking 2 bytes.
             */
            public Builder setLiveDate(java.lang.String value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasLiveDate = true;
                result.liveDate_ = value;
                return this;
            }
            public Builder clearLiveDate() {
                result.hasLiveDate = false;
                // Resets to the default instance's value, which is "" from the field initializer.
                result.liveDate_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppNewEventAdded.getDefaultInstance().getLiveDate();
                return this;
            }
        }
    }

    public static final class CameraAppLongTimeUsageGuideShowed extends GeneratedMessageLite {

        /**
         * These numbers are the wire field numbers used by writeTo and getSerializedSize.
         */
        public static final int FROM_FIELD_NUMBER = 3;
        public static final int LAUNCHED_BY_FIELD_NUMBER = 1;
        public static final int MODE_FIELD_NUMBER = 2;

        private CameraAppLongTimeUsageGuideShowed() {
            initFields();
        }

        private CameraAppLongTimeUsageGuideShowed(boolean b) {

        }

        /**
         * The default instance uses the constructor that skips initFields(), so its fields stay
         * null until the static block below fills them in.
         */
        private static final CameraAppLongTimeUsageGuideShowed defaultInstance =
                new CameraAppLongTimeUsageGuideShowed(true);

        static {
            // This call comes before defaultInstance.initFields(), so that work is done before the
            // default instance gets its enum values.
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }

        public static CameraAppLongTimeUsageGuideShowed getDefaultInstance() {
            return defaultInstance;
        }

        public CameraAppLongTimeUsageGuideShowed getDefaultInstanceForType() {
            return defaultInstance;
        }

        private void initFields() {
            launchedBy_ = CameraAppCommon.LaunchBy.LOCK_SCREEN;
            mode_ = CameraAppCommon.Mode.UNKNOWN;
            from_ = ShowFrom.NOTIFICATION;
        }

        public boolean hasLaunchedBy() {
            return hasLaunchedBy;
        }

        public CameraAppCommon.LaunchBy getLaunchedBy() {
            return launchedBy_;
        }

        private boolean hasLaunchedBy;
        private CameraAppCommon.LaunchBy launchedBy_;

        public boolean hasMode() {
            return hasMode;
        }

        public CameraAppCommon.Mode getMode() {
            return mode_;
        }

        private boolean hasMode;
        private CameraAppCommon.Mode mode_;

        public boolean hasFrom() {
            return hasFrom;
        }

        public ShowFrom getFrom() {
            return from_;
        }

        private boolean hasFrom;
        private ShowFrom from_;

        /**
         * -1 means "not yet computed". Nothing resets the cache, so a field changed through the
         * builder after the size was read would leave a stale value. Once buildPartial() hands the
         * object out, the builder keeps no reference to it.
         */
        private int memoizedSerializedSize = -1;

        /**
         * No field is required, so a builder that has not been built always counts as initialized
         * and build() never throws the uninitialized error.
         */
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output) throws IOException {
            // This only fills memoizedSerializedSize before any bytes are written. No field here
            // depends on the cached value.
            getSerializedSize();
            if (hasLaunchedBy()) {
                output.writeEnum(1, getLaunchedBy().getNumber());
            }
            if (hasMode()) {
                output.writeEnum(2, getMode().getNumber());
            }
            if (hasFrom()) {
                output.writeEnum(3, getFrom().getNumber());
            }
        }

        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            // Each set field costs one tag byte plus the varint of its number. With all three set
            // to numbers below 128 the size is 6.
            size = 0;
            if (hasLaunchedBy()) {
                size += CodedOutputStream.computeEnumSize(1, getLaunchedBy().getNumber());
            }
            if (hasMode()) {
                size += CodedOutputStream.computeEnumSize(2, getMode().getNumber());
            }
            if (hasFrom()) {
                size += CodedOutputStream.computeEnumSize(3, getFrom().getNumber());
            }
            memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppLongTimeUsageGuideShowed parseFrom(ByteString data)
                throws InvalidProtocolBufferException {
            return CameraAppLongTimeUsageGuideShowed.newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppLongTimeUsageGuideShowed parseFrom(ByteString data,
                ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return CameraAppLongTimeUsageGuideShowed.newBuilder().mergeFrom(data, extensionRegistryLite)
                    .buildParsed();
        }

        public static CameraAppLongTimeUsageGuideShowed parseFrom(byte[] data)
                throws InvalidProtocolBufferException {
            return CameraAppLongTimeUsageGuideShowed.newBuilder().mergeFrom(data).buildParsed();
        }

        public static CameraAppLongTimeUsageGuideShowed parseFrom(byte[] data,
                ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
            return CameraAppLongTimeUsageGuideShowed.newBuilder().mergeFrom(data, extensionRegistryLite)
                    .buildParsed();
        }

        public static CameraAppLongTimeUsageGuideShowed parseFrom(InputStream input) throws IOException {
            return CameraAppLongTimeUsageGuideShowed.newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppLongTimeUsageGuideShowed parseFrom(InputStream input,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return CameraAppLongTimeUsageGuideShowed.newBuilder().mergeFrom(input, extensionRegistryLite)
                    .buildParsed();
        }

        public static CameraAppLongTimeUsageGuideShowed parseDelimitedFrom(InputStream input)
                throws IOException {
            Builder builder = CameraAppLongTimeUsageGuideShowed.newBuilder();
            // mergeDelimitedFrom returns false when the stream ends before a length prefix.
            // Callers get null, not an exception.
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppLongTimeUsageGuideShowed parseDelimitedFrom(InputStream input,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            Builder builder = CameraAppLongTimeUsageGuideShowed.newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistryLite)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }

        public static CameraAppLongTimeUsageGuideShowed parseFrom(CodedInputStream input)
                throws IOException {
            return CameraAppLongTimeUsageGuideShowed.newBuilder().mergeFrom(input).buildParsed();
        }

        public static CameraAppLongTimeUsageGuideShowed parseFrom(CodedInputStream input,
                ExtensionRegistryLite extensionRegistryLite) throws IOException {
            return CameraAppLongTimeUsageGuideShowed.newBuilder().mergeFrom(input, extensionRegistryLite).buildParsed();
        }

        public static Builder newBuilder() {
            return Builder.create();
        }

        public Builder newBuilderForType() {
            return newBuilder();
        }

        public static Builder newBuilder(CameraAppLongTimeUsageGuideShowed prototype) {
            return newBuilder().mergeFrom(prototype);
        }

        public Builder toBuilder() {
            return newBuilder(this);
        }

        public enum ShowFrom
                implements Internal.EnumLite {
            /**
             * The first argument is the declaration index and the second the wire number. For this
             * enum they are equal.
             */
            NOTIFICATION(0, 0),
            MENU(1, 1);

            public final int getNumber() {
                return value;
            }

            /**
             * Unknown numbers give null, which the parser treats as "drop this value".
             */
            public static ShowFrom valueOf(int value) {
                switch (value) {
                    case 0:
                        return NOTIFICATION;
                    case 1:
                        return MENU;
                    default:
                        return null;
                }
            }

            public static Internal.EnumLiteMap<ShowFrom> internalGetValueMap() {
                return internalValueMap;
            }

            private ShowFrom(int index, int value) {
                this.index = index;
                this.value = value;
            }

            private final int index;
            private final int value;

            /**
             * This lookup goes from a wire number to a constant, and it returns null for numbers
             * not listed.
             */
            private static Internal.EnumLiteMap<ShowFrom> internalValueMap = new Internal.EnumLiteMap<ShowFrom>() {
                public ShowFrom findValueByNumber(final int number) {
                    return ShowFrom.valueOf(number);
                }
            };

        }

        public static final class Builder
                extends GeneratedMessageLite.Builder<CameraAppLongTimeUsageGuideShowed, Builder> {
            private CameraAppLongTimeUsageGuideShowed result;

            private Builder() {
            }

            private static Builder create() {
                Builder builder = new Builder();
                builder.result = new CameraAppLongTimeUsageGuideShowed();
                return builder;
            }

            protected CameraAppLongTimeUsageGuideShowed internalGetResult() {
                return result;
            }

            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException("Cannot call clear() after build().");
                }
                // The new instance goes through initFields(), so every field is back to its
                // default and every has-flag is false.
                result = new CameraAppLongTimeUsageGuideShowed();
                return this;
            }

            /**
             * Only set fields are copied, which keeps the has-flags identical in the copy.
             */
            public Builder clone() {
                return create().mergeFrom(result);
            }

            public CameraAppLongTimeUsageGuideShowed getDefaultInstanceForType() {
                return CameraAppLongTimeUsageGuideShowed.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }

            public CameraAppLongTimeUsageGuideShowed build() {
                // With result already null this skips the check, so buildPartial() reports the
                // "already called" error instead of failing here.
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
                return buildPartial();
            }

            private CameraAppLongTimeUsageGuideShowed buildParsed()
                    throws InvalidProtocolBufferException {
                if (!isInitialized()) {
                    throw newUninitializedMessageException(result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            /**
             * A builder is single use: after this, result is null. clear() then throws
             * IllegalStateException, and the getters and setters fail on the null result.
             */
            public CameraAppLongTimeUsageGuideShowed buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                            "build() has already been called on this Builder.");
                }
                CameraAppLongTimeUsageGuideShowed returning = result;
                result = null;
                return returning;
            }

            public Builder mergeFrom(
                    CameraAppLongTimeUsageGuideShowed other) {
                // The default instance has no field set, so merging it would change nothing. The
                // identity check skips the work.
                if (other == CameraAppLongTimeUsageGuideShowed.getDefaultInstance())
                    return this;
                // Only fields set on other are copied, and they overwrite this builder's values.
                // Fields unset on other stay as they are here.
                if (other.hasLaunchedBy()) {
                    setLaunchedBy(other.getLaunchedBy());
                }
                if (other.hasMode()) {
                    setMode(other.getMode());
                }
                if (other.hasFrom()) {
                    setFrom(other.getFrom());
                }
                return this;
            }

            public Builder mergeFrom(CodedInputStream input,
                    ExtensionRegistryLite extensionRegistryLite) throws IOException {
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                        // Tag 0 means the input has ended.
                        case 0:
                            return this;
                        // A tag is (field number << 3) | wire type, with varint type 0. Field 1
                        // gives 8, field 2 gives 16 and field 3 gives 24, which must match the
                        // *_FIELD_NUMBER constants.
                        case 8: {
                            Object value = CameraAppCommon.LaunchBy.valueOf(input.readEnum());
                            // An enum number this build does not know gives null. The value is
                            // then dropped and the field stays unset rather than being kept.
                            if (value != null) {
                                setLaunchedBy((CameraAppCommon.LaunchBy) value);
                            }
                            break;
                        }
                        case 16: {
                            Object value = CameraAppCommon.Mode.valueOf(input.readEnum());
                            if (value != null) {
                                setMode((CameraAppCommon.Mode) value);
                            }
                            break;
                        }
                        case 24: {
                            Object value =
                                    ShowFrom.valueOf(input.readEnum());
                            if (value != null) {
                                setFrom((ShowFrom) value);
                            }
                            break;
                        }
                        default: {
                            // This returns false at an end-group tag, which ends this message when
                            // it is nested in a group.
                            if (!parseUnknownField(input, extensionRegistryLite, tag)) {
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

            public Builder setLaunchedBy(CameraAppCommon.LaunchBy value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                // The has-flag is what writeTo checks. A field set explicitly to its default, such
                // as LOCK_SCREEN, is still written, while an unset one is not.
                result.hasLaunchedBy = true;
                result.launchedBy_ = value;
                return this;
            }

            /**
             * This resets to the same default that initFields() uses, so getLaunchedBy() returns
             * the same value whether the field was cleared or never set.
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

            public Builder clearMode() {
                result.hasMode = false;
                result.mode_ = CameraAppCommon.Mode.UNKNOWN;
                return this;
            }

            public boolean hasFrom() {
                return result.hasFrom();
            }

            public ShowFrom getFrom() {
                return result.getFrom();
            }

            public Builder setFrom(ShowFrom value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasFrom = true;
                result.from_ = value;
                return this;
            }

            public Builder clearFrom() {
                result.hasFrom = false;
                result.from_ = ShowFrom.NOTIFICATION;
                return this;
            }
        }
    }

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
   * Immutable lite message. Each field keeps a separate has-flag, because a value of false or ""
   * alone cannot tell "set to the default" apart from "never set".
   */
  public static final class CameraAppEnvironment extends
      com.google.protobuf.GeneratedMessageLite {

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
    /**
     * Has-flags are written only by the Builder. Setters raise them and clear methods lower them.
     */
    private boolean hasAutoSs;
    /**
     * Strings start as "" and booleans as false. A getter returns these while the matching
     * has-flag is false.
     */
    private java.lang.String autoSs_ = "";

        public boolean hasAutoSs() {
            return hasAutoSs;
        }

        public String getAutoSs() {
            return autoSs_;
        }
    
    // optional CaptureTrigger captureTrigger = 2;
    private boolean hasCaptureTrigger;

        private CaptureTrigger captureTrigger_;

        public boolean hasCaptureTrigger() {
            return hasCaptureTrigger;
        }

        public CaptureTrigger getCaptureTrigger() {
            return captureTrigger_;
        }
    
    // optional string faceNum = 3;
    private boolean hasFaceNum;
    private java.lang.String faceNum_ = "";

        public boolean hasFaceNum() {
            return hasFaceNum;
        }

        public String getFaceNum() {
            return faceNum_;
        }
    
    // optional FocusRectType focusRectType = 4;
    private boolean hasFocusRectType;

        private FocusRectType focusRectType_;

        public boolean hasFocusRectType() {
            return hasFocusRectType;
        }

        public FocusRectType getFocusRectType() {
            return focusRectType_;
        }
    
    // optional bool isBtAccessaryConnected = 5;
    private boolean hasIsBtAccessaryConnected;

        private boolean isBtAccessaryConnected_ = false;

        public boolean hasIsBtAccessaryConnected() {
            return hasIsBtAccessaryConnected;
        }

        public boolean getIsBtAccessaryConnected() {
            return isBtAccessaryConnected_;
        }
    
    // optional bool isCloseupRequired = 6;
    private boolean hasIsCloseupRequired;

        private boolean isCloseupRequired_ = false;

        public boolean hasIsCloseupRequired() {
            return hasIsCloseupRequired;
        }

        public boolean getIsCloseupRequired() {
            return isCloseupRequired_;
        }
    
    // optional bool isDisplayAccessaryConnected = 7;
    private boolean hasIsDisplayAccessaryConnected;

        private boolean isDisplayAccessaryConnected_ = false;

        public boolean hasIsDisplayAccessaryConnected() {
            return hasIsDisplayAccessaryConnected;
        }

        public boolean getIsDisplayAccessaryConnected() {
            return isDisplayAccessaryConnected_;
        }
    
    // optional bool isEnduranceModeActivated = 8;
    private boolean hasIsEnduranceModeActivated;

        private boolean isEnduranceModeActivated_ = false;

        public boolean hasIsEnduranceModeActivated() {
            return hasIsEnduranceModeActivated;
        }

        public boolean getIsEnduranceModeActivated() {
            return isEnduranceModeActivated_;
        }
    
    // optional bool isEyeDetected = 9;
    private boolean hasIsEyeDetected;

        private boolean isEyeDetected_ = false;

        public boolean hasIsEyeDetected() {
            return hasIsEyeDetected;
        }

        public boolean getIsEyeDetected() {
            return isEyeDetected_;
        }
    
    // optional bool isFlashIndicate = 10;
    private boolean hasIsFlashIndicate;

        private boolean isFlashIndicate_ = false;

        public boolean hasIsFlashIndicate() {
            return hasIsFlashIndicate;
        }

        public boolean getIsFlashIndicate() {
            return isFlashIndicate_;
        }
    
    // optional bool isHdrRequired = 11;
    private boolean hasIsHdrRequired;

        private boolean isHdrRequired_ = false;

        public boolean hasIsHdrRequired() {
            return hasIsHdrRequired;
        }

        public boolean getIsHdrRequired() {
            return isHdrRequired_;
        }
    
    // optional bool isNightAvailable = 12;
    private boolean hasIsNightAvailable;

        private boolean isNightAvailable_ = false;

        public boolean hasIsNightAvailable() {
            return hasIsNightAvailable;
        }

        public boolean getIsNightAvailable() {
            return isNightAvailable_;
        }
    
    // optional bool isTracking = 13;
    private boolean hasIsTracking;

        private boolean isTracking_ = false;

        public boolean hasIsTracking() {
            return hasIsTracking;
        }

        public boolean getIsTracking() {
            return isTracking_;
        }
    
    // optional string iso = 14;
    private boolean hasIso;
    private java.lang.String iso_ = "";

        public boolean hasIso() {
            return hasIso;
        }

        public String getIso() {
            return iso_;
        }
    
    // optional string manualBurst = 15;
    private boolean hasManualBurst;
    /**
     * Defaults to "" so the getter never returns null. Use hasManualBurst to tell an unset field
     * from one explicitly set to "".
     */
    private java.lang.String manualBurst_ = "";
    
    // optional ObjectTracking objectTracking = 16;
    private boolean hasObjectTracking;
    /**
     * Null until initFields runs. After that it holds OBJECT_TRACKING_OFF until another value is
     * set.
     */
    private ObjectTracking objectTracking_;
    
    // optional Orientation orientation = 17;
    private boolean hasOrientation;

        private Orientation orientation_;
    
    // optional string zoom = 18;
    private boolean hasZoom;
    private java.lang.String zoom_ = "";
    
    /**
     * A value of -1 means the size has not been computed yet. Nothing shown ever resets the cache,
     * so it stays valid only while no field changes after the first size computation.
     */
    private int memoizedSerializedSize = -1;

        static {
            // The outer class is forced to initialize before the default instance's enum fields
            // are set.
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }
    public boolean hasManualBurst() {
      return hasManualBurst;
    }
    public String getManualBurst() {
      return manualBurst_;
    }
    public boolean hasObjectTracking() {
      return hasObjectTracking;
    }
    public ObjectTracking getObjectTracking() {
      return objectTracking_;
    }
    public boolean hasOrientation() {
      return hasOrientation;
    }
    public Orientation getOrientation() {
      return orientation_;
    }
    public boolean hasZoom() {
      return hasZoom;
    }
    public String getZoom() {
      return zoom_;
    }
    
    /**
     * Enum fields start at their zero-numbered constant, so their getters never return null for an
     * unset field. String fields get "" at their declaration instead.
     */
    private void initFields() {
      captureTrigger_ = CaptureTrigger.CAMERA_KEY;
      focusRectType_ = FocusRectType.HUMAN_FACE;
      objectTracking_ = ObjectTracking.OBJECT_TRACKING_OFF;
      orientation_ = Orientation.ORIENTATION_0;
    }
    /**
     * Always true because this message declares no required fields, so any combination of set and
     * unset fields is complete.
     */
    public final boolean isInitialized() {
      return true;
    }
    
    public void writeTo(CodedOutputStream output)
                        throws IOException {
      // Calling getSerializedSize first fills memoizedSerializedSize before any bytes are written,
      // so a later size query returns the cached value instead of summing the fields again.
      getSerializedSize();
      // Fields are written in ascending field-number order, and only when their has-flag is set.
      // An unset field takes no bytes, even if its getter returns a default.
      if (hasAutoSs()) {
        output.writeString(1, getAutoSs());
      }
      if (hasCaptureTrigger()) {
        // The enum's wire number from getNumber is written, not its index. The two are equal here,
        // but only the number is part of the encoding.
        output.writeEnum(2, getCaptureTrigger().getNumber());
      }
      if (hasFaceNum()) {
        output.writeString(3, getFaceNum());
      }
      if (hasFocusRectType()) {
        output.writeEnum(4, getFocusRectType().getNumber());
      }
      if (hasIsBtAccessaryConnected()) {
        output.writeBool(5, getIsBtAccessaryConnected());
      }
      if (hasIsCloseupRequired()) {
        output.writeBool(6, getIsCloseupRequired());
      }
      if (hasIsDisplayAccessaryConnected()) {
        output.writeBool(7, getIsDisplayAccessaryConnected());
      }
      if (hasIsEnduranceModeActivated()) {
        output.writeBool(8, getIsEnduranceModeActivated());
      }
      if (hasIsEyeDetected()) {
        output.writeBool(9, getIsEyeDetected());
      }
      if (hasIsFlashIndicate()) {
        output.writeBool(10, getIsFlashIndicate());
      }
      if (hasIsHdrRequired()) {
        output.writeBool(11, getIsHdrRequired());
      }
      if (hasIsNightAvailable()) {
        output.writeBool(12, getIsNightAvailable());
      }
      if (hasIsTracking()) {
        output.writeBool(13, getIsTracking());
      }
      if (hasIso()) {
        output.writeString(14, getIso());
      }
      if (hasManualBurst()) {
        output.writeString(15, getManualBurst());
      }
      if (hasObjectTracking()) {
        output.writeEnum(16, getObjectTracking().getNumber());
      }
      if (hasOrientation()) {
        output.writeEnum(17, getOrientation().getNumber());
      }
      if (hasZoom()) {
        output.writeString(18, getZoom());
      }
    }
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;
    
      // The fields checked here must match writeTo exactly: same has-flags, same field numbers,
      // same types. Otherwise the reported size will not match the bytes actually written. For
      // example, isBtAccessaryConnected (field 5) adds 1 tag byte plus 1 value byte, which is 2.
      size = 0;
      if (hasAutoSs()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(1, getAutoSs());
      }
      if (hasCaptureTrigger()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(2, getCaptureTrigger().getNumber());
      }
      if (hasFaceNum()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(3, getFaceNum());
      }
      if (hasFocusRectType()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, getFocusRectType().getNumber());
      }
      if (hasIsBtAccessaryConnected()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(5, getIsBtAccessaryConnected());
      }
      if (hasIsCloseupRequired()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(6, getIsCloseupRequired());
      }
      if (hasIsDisplayAccessaryConnected()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(7, getIsDisplayAccessaryConnected());
      }
      if (hasIsEnduranceModeActivated()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(8, getIsEnduranceModeActivated());
      }
      if (hasIsEyeDetected()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(9, getIsEyeDetected());
      }
      if (hasIsFlashIndicate()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(10, getIsFlashIndicate());
      }
      if (hasIsHdrRequired()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(11, getIsHdrRequired());
      }
      if (hasIsNightAvailable()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(12, getIsNightAvailable());
      }
      if (hasIsTracking()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(13, getIsTracking());
      }
      if (hasIso()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(14, getIso());
      }
      if (hasManualBurst()) {
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(15, getManualBurst());
      }
      if (hasObjectTracking()) {
        // Field numbers 16 and above need a two-byte tag, because (16 << 3) | 0 = 128 does not fit
        // in one varint byte. So objectTracking set to OBJECT_TRACKING_TARGET_ON adds 2 tag bytes
        // plus 1 value byte, which is 3.
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(16, getObjectTracking().getNumber());
      }
      if (hasOrientation()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(17, getOrientation().getNumber());
      }
      if (hasZoom()) {
        // Zoom uses tag (18 << 3) | 2 = 146, which takes two bytes. A value of "abc" adds 2 tag
        // bytes, 1 length byte and 3 content bytes, which is 6.
        size += com.google.protobuf.CodedOutputStream
          .computeStringSize(18, getZoom());
      }
      memoizedSerializedSize = size;
      return size;
    }
    
    public static CameraAppEnvironment parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Each parse starts from a new empty builder, so no state carries over between calls.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CameraAppEnvironment parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CameraAppEnvironment parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CameraAppEnvironment parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CameraAppEnvironment parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CameraAppEnvironment parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static CameraAppEnvironment parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      // mergeDelimitedFrom returns false when the stream ends before a length prefix. In that case
      // this method returns null, so callers reading a stream of messages must treat null as the
      // end of the stream.
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CameraAppEnvironment parseDelimitedFrom(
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
    public static CameraAppEnvironment parseFrom(
        com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CameraAppEnvironment parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    
    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Merging the prototype into an empty builder copies only the fields whose has-flag is set.
     */
    public static Builder newBuilder(CameraAppEnvironment prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }
    
    public enum ObjectTracking
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * Number 0 is the default that initFields assigns to objectTracking_.
       */
      OBJECT_TRACKING_OFF(0, 0),
      OBJECT_TRACKING_TARGET_ON(1, 1),
      OBJECT_TRACKING_TARGET_OFF(2, 2),
      ;
      
      
      public final int getNumber() { return value; }
      
      public static ObjectTracking valueOf(int value) {
        // Returns null for any number not listed, here anything outside 0..2. Callers decoding raw
        // numbers must handle that null.
        switch (value) {
          case 0: return OBJECT_TRACKING_OFF;
          case 1: return OBJECT_TRACKING_TARGET_ON;
          case 2: return OBJECT_TRACKING_TARGET_OFF;
          default: return null;
        }
      }
      
      public static com.google.protobuf.Internal.EnumLiteMap<ObjectTracking>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<ObjectTracking>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ObjectTracking>() {
              // Lets the protobuf runtime map wire numbers to constants. It has the same null
              // result for unlisted numbers.
              public ObjectTracking findValueByNumber(int number) {
                return ObjectTracking.valueOf(number);
              }
            };
      
      /**
       * index is the constant's position in the declaration and value is its wire number. When
       * adding a constant, keep the constructor's value and the valueOf switch in step.
       */
      private final int index;
      private final int value;
      private ObjectTracking(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }
    
    public enum Orientation
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * Number 0 is the default that initFields assigns to orientation_.
       */
      ORIENTATION_0(0, 0),
      ORIENTATION_90(1, 1),
      ORIENTATION_180(2, 2),
      ORIENTATION_270(3, 3),
      ;
      
      
      public final int getNumber() { return value; }
      
      public static Orientation valueOf(int value) {
        switch (value) {
          case 0: return ORIENTATION_0;
          case 1: return ORIENTATION_90;
          case 2: return ORIENTATION_180;
          case 3: return ORIENTATION_270;
          default: return null;
        }
      }
      
      public static com.google.protobuf.Internal.EnumLiteMap<Orientation>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<Orientation>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Orientation>() {
              public Orientation findValueByNumber(int number) {
                return Orientation.valueOf(number);
              }
            };
      
      private final int index;
      private final int value;
      private Orientation(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }
    
    public enum FocusRectType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * Number 0 is the default that initFields assigns to focusRectType_.
       */
      HUMAN_FACE(0, 0),
      HUMAN_BODY(1, 1),
      ANIMAL_FACE(2, 2),
      ANIMAL_BODY(3, 3),
      ;
      
      
      public final int getNumber() { return value; }
      
      public static FocusRectType valueOf(int value) {
        switch (value) {
          case 0: return HUMAN_FACE;
          case 1: return HUMAN_BODY;
          case 2: return ANIMAL_FACE;
          case 3: return ANIMAL_BODY;
          default: return null;
        }
      }
      
      public static com.google.protobuf.Internal.EnumLiteMap<FocusRectType>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<FocusRectType>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<FocusRectType>() {
              public FocusRectType findValueByNumber(int number) {
                return FocusRectType.valueOf(number);
              }
            };
      
      private final int index;
      private final int value;
      private FocusRectType(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }
    
    public enum CaptureTrigger
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * Number 0 is the default that initFields assigns to captureTrigger_.
       */
      CAMERA_KEY(0, 0),
      VOLUME_KEY(1, 1),
      SELF_TIMER(2, 2),
      SW_KEY(3, 3),
      OTHER(4, 4),
      ;
      
      
      public final int getNumber() { return value; }
      
      public static CaptureTrigger valueOf(int value) {
        switch (value) {
          case 0: return CAMERA_KEY;
          case 1: return VOLUME_KEY;
          case 2: return SELF_TIMER;
          case 3: return SW_KEY;
          case 4: return OTHER;
          default: return null;
        }
      }
      
      public static com.google.protobuf.Internal.EnumLiteMap<CaptureTrigger>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<CaptureTrigger>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<CaptureTrigger>() {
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
     * Single-use builder. It mutates one message in place and hands that same object out on build,
     * with no copy.
     */
    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CameraAppEnvironment, Builder> {
      /**
       * Non-null from create() until buildPartial(), then null. After that, clear() and build()
       * throw IllegalStateException, and setters fail with NullPointerException.
       */
      private CameraAppEnvironment result;

      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new CameraAppEnvironment();
        return builder;
      }

      /**
       * Gives the protobuf base class the live, still-mutable message. It returns null once the
       * builder has been built.
       */
      protected CameraAppEnvironment internalGetResult() {
        return result;
      }

      /**
       * The null check comes first so that a built builder cannot quietly start reusing a fresh
       * message.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new CameraAppEnvironment();
        return this;
      }

      /**
       * The copy carries only fields whose has-flag is set, so an unset field stays unset in the
       * clone.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment getDefaultInstanceForType() {
        return com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.getDefaultInstance();
      }

      /**
       * Delegates to the live message, so this must not be called after build(), when result is
       * null.
       */
      public boolean isInitialized() {
        return result.isInitialized();
      }
      /**
       * The result null check skips isInitialized() after a build, so a second build() reaches
       * buildPartial() and gets its IllegalStateException instead of a NullPointerException.
       */
      public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      /**
       * Same as build(), but the uninitialized case is reported as InvalidProtocolBufferException,
       * the exception parse callers expect from bad input.
       */
      private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Detach before returning so later builder calls cannot alter a message that is already
        // shared.
        com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment returnMe = result;
        result = null;
        return returnMe;
      }

      /**
       * Field-by-field overwrite. A field is copied only when the other message has it set, so a
       * set value of false or "" still replaces this builder's value, while unset fields leave it
       * untouched.
       */
      public Builder mergeFrom(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment other) {
        // Identity check against the shared default instance. That instance has no fields set, so
        // merging it would change nothing.
        if (other == com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.getDefaultInstance()) return this;
        if (other.hasAutoSs()) {
          setAutoSs(other.getAutoSs());
        }
        if (other.hasCaptureTrigger()) {
          setCaptureTrigger(other.getCaptureTrigger());
        }
        if (other.hasFaceNum()) {
          setFaceNum(other.getFaceNum());
        }
        if (other.hasFocusRectType()) {
          setFocusRectType(other.getFocusRectType());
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
        if (other.hasIsFlashIndicate()) {
          setIsFlashIndicate(other.getIsFlashIndicate());
        }
        if (other.hasIsHdrRequired()) {
          setIsHdrRequired(other.getIsHdrRequired());
        }
        if (other.hasIsNightAvailable()) {
          setIsNightAvailable(other.getIsNightAvailable());
        }
        if (other.hasIsTracking()) {
          setIsTracking(other.getIsTracking());
        }
        if (other.hasIso()) {
          setIso(other.getIso());
        }
        if (other.hasManualBurst()) {
          setManualBurst(other.getManualBurst());
        }
        if (other.hasObjectTracking()) {
          setObjectTracking(other.getObjectTracking());
        }
        if (other.hasOrientation()) {
          setOrientation(other.getOrientation());
        }
        if (other.hasZoom()) {
          setZoom(other.getZoom());
        }
        return this;
      }

      /**
       * Reads fields until end of input or an end-group tag. If a field appears more than once,
       * the last occurrence wins because every setter overwrites.
       */
      public Builder mergeFrom(
          com.google.protobuf.CodedInputStream input,
          com.google.protobuf.ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          // A tag is (field number << 3) | wire type. For example, tag 10 is field 1 (autoSs) with
          // wire type 2, length-delimited: 1 << 3 | 2 = 10.
          int tag = input.readTag();
          switch (tag) {
            // readTag() returns 0 at end of input, which ends a normal parse.
            case 0:
              return this;
            // Java matches case labels by value, so placing default first changes nothing. Unknown
            // tags are skipped, and a false return (end-group tag) stops this message.
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            case 10: {
              setAutoSs(input.readString());
              break;
            }
            // Tag 16 is field 2 with wire type 0 (varint): 2 << 3 | 0 = 16. Enum fields are read
            // as their wire numbers.
            case 16: {
              int rawValue = input.readEnum();
              com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.CaptureTrigger value = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.CaptureTrigger.valueOf(rawValue);
              // valueOf gives null for a number this enum does not define. That value is dropped
              // and the field keeps its earlier state rather than failing the parse.
              if (value != null) {
                setCaptureTrigger(value);
              }
              break;
            }
            case 26: {
              setFaceNum(input.readString());
              break;
            }
            case 32: {
              int rawValue = input.readEnum();
              com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.FocusRectType value = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.FocusRectType.valueOf(rawValue);
              if (value != null) {
                setFocusRectType(value);
              }
              break;
            }
            // Boolean fields 5 to 13 are varints: tags 40 through 104 in steps of 8, from 5 << 3 =
            // 40.
            case 40: {
              setIsBtAccessaryConnected(input.readBool());
              break;
            }
            case 48: {
              setIsCloseupRequired(input.readBool());
              break;
            }
            case 56: {
              setIsDisplayAccessaryConnected(input.readBool());
              break;
            }
            case 64: {
              setIsEnduranceModeActivated(input.readBool());
              break;
            }
            case 72: {
              setIsEyeDetected(input.readBool());
              break;
            }
            case 80: {
              setIsFlashIndicate(input.readBool());
              break;
            }
            case 88: {
              setIsHdrRequired(input.readBool());
              break;
            }
            case 96: {
              setIsNightAvailable(input.readBool());
              break;
            }
            case 104: {
              setIsTracking(input.readBool());
              break;
            }
            // Field 14, length-delimited: 14 << 3 | 2 = 114. The next case, 122, is field 15 in
            // the same way.
            case 114: {
              setIso(input.readString());
              break;
            }
            case 122: {
              setManualBurst(input.readString());
              break;
            }
            // Field 16 varint: 16 << 3 = 128. Fields 16 and up need a two-byte tag on the wire,
            // but readTag() hides this.
            case 128: {
              int rawValue = input.readEnum();
              com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.ObjectTracking value = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.ObjectTracking.valueOf(rawValue);
              if (value != null) {
                setObjectTracking(value);
              }
              break;
            }
            case 136: {
              int rawValue = input.readEnum();
              com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.Orientation value = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.Orientation.valueOf(rawValue);
              if (value != null) {
                setOrientation(value);
              }
              break;
            }
            // Field 18, length-delimited: 18 << 3 | 2 = 146.
            case 146: {
              setZoom(input.readString());
              break;
            }
          }
        }
      }


      // string autoSs = 1;
      public boolean hasAutoSs() {
        return result.hasAutoSs();
      }
      public java.lang.String getAutoSs() {
        return result.getAutoSs();
      }
      public Builder setAutoSs(java.lang.String value) {
        // Null is rejected before any state changes, so a failed call leaves the has-flag and
        // value as they were.
        if (value == null) {
    throw new NullPointerException();
  }
  // The flag is raised even when the value equals the default "". mergeFrom then treats the field
  // as present and copies it.
  result.hasAutoSs = true;
        result.autoSs_ = value;
        return this;
      }
      /**
       * Lowers the flag and restores the default value, so the getter does not return a stale
       * string after clearing.
       */
      public Builder clearAutoSs() {
        result.hasAutoSs = false;
        // The default comes from the default instance rather than a literal, keeping the string
        // fields consistent with it.
        result.autoSs_ = getDefaultInstance().getAutoSs();
        return this;
      }

      // CaptureTrigger captureTrigger = 2;
      public boolean hasCaptureTrigger() {
        return result.hasCaptureTrigger();
      }
      public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.CaptureTrigger getCaptureTrigger() {
        return result.getCaptureTrigger();
      }
      /**
       * Enum setters reject null like the string setters. A missing enum is expressed with clear,
       * not null.
       */
      public Builder setCaptureTrigger(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.CaptureTrigger value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasCaptureTrigger = true;
        result.captureTrigger_ = value;
        return this;
      }
      /**
       * The enum clear methods each reset to one fixed constant: CAMERA_KEY here, HUMAN_FACE,
       * OBJECT_TRACKING_OFF and ORIENTATION_0 in the others. The has-flag, not the value, records
       * that the field is unset.
       */
      public Builder clearCaptureTrigger() {
        result.hasCaptureTrigger = false;
        result.captureTrigger_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.CaptureTrigger.CAMERA_KEY;
        return this;
      }

      // string faceNum = 3;
      public boolean hasFaceNum() {
        return result.hasFaceNum();
      }
      public java.lang.String getFaceNum() {
        return result.getFaceNum();
      }
      public Builder setFaceNum(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasFaceNum = true;
        result.faceNum_ = value;
        return this;
      }
      public Builder clearFaceNum() {
        result.hasFaceNum = false;
        result.faceNum_ = getDefaultInstance().getFaceNum();
        return this;
      }

      // FocusRectType focusRectType = 4;
      public boolean hasFocusRectType() {
        return result.hasFocusRectType();
      }
      public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.FocusRectType getFocusRectType() {
        return result.getFocusRectType();
      }
      public Builder setFocusRectType(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.FocusRectType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFocusRectType = true;
        result.focusRectType_ = value;
        return this;
      }
      public Builder clearFocusRectType() {
        result.hasFocusRectType = false;
        result.focusRectType_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.FocusRectType.HUMAN_FACE;
        return this;
      }

      // bool isBtAccessaryConnected = 5;
      public boolean hasIsBtAccessaryConnected() {
        return result.hasIsBtAccessaryConnected();
      }
      public boolean getIsBtAccessaryConnected() {
        return result.getIsBtAccessaryConnected();
      }
      /**
       * Primitive booleans cannot be null, so no check is needed. Setting false still marks the
       * field as present.
       */
      public Builder setIsBtAccessaryConnected(boolean value) {
        result.hasIsBtAccessaryConnected = true;
        result.isBtAccessaryConnected_ = value;
        return this;
      }
      /**
       * Resets to false together with the flag, matching the value a fresh message reports.
       */
      public Builder clearIsBtAccessaryConnected() {
        result.hasIsBtAccessaryConnected = false;
        result.isBtAccessaryConnected_ = false;
        return this;
      }

      // bool isCloseupRequired = 6;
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

      // bool isDisplayAccessaryConnected = 7;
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

      // bool isEnduranceModeActivated = 8;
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

      // bool isEyeDetected = 9;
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

      // bool isFlashIndicate = 10;
      public boolean hasIsFlashIndicate() {
        return result.hasIsFlashIndicate();
      }
      public boolean getIsFlashIndicate() {
        return result.getIsFlashIndicate();
      }
      public Builder setIsFlashIndicate(boolean value) {
        result.hasIsFlashIndicate = true;
        result.isFlashIndicate_ = value;
        return this;
      }
      public Builder clearIsFlashIndicate() {
        result.hasIsFlashIndicate = false;
        result.isFlashIndicate_ = false;
        return this;
      }

      // bool isHdrRequired = 11;
      public boolean hasIsHdrRequired() {
        return result.hasIsHdrRequired();
      }
      public boolean getIsHdrRequired() {
        return result.getIsHdrRequired();
      }
      public Builder setIsHdrRequired(boolean value) {
        result.hasIsHdrRequired = true;
        result.isHdrRequired_ = value;
        return this;
      }
      public Builder clearIsHdrRequired() {
        result.hasIsHdrRequired = false;
        result.isHdrRequired_ = false;
        return this;
      }

      // bool isNightAvailable = 12;
      public boolean hasIsNightAvailable() {
        return result.hasIsNightAvailable();
      }
      public boolean getIsNightAvailable() {
        return result.getIsNightAvailable();
      }
      public Builder setIsNightAvailable(boolean value) {
        result.hasIsNightAvailable = true;
        result.isNightAvailable_ = value;
        return this;
      }
      public Builder clearIsNightAvailable() {
        result.hasIsNightAvailable = false;
        result.isNightAvailable_ = false;
        return this;
      }

      // bool isTracking = 13;
      public boolean hasIsTracking() {
        return result.hasIsTracking();
      }
      public boolean getIsTracking() {
        return result.getIsTracking();
      }
      public Builder setIsTracking(boolean value) {
        result.hasIsTracking = true;
        result.isTracking_ = value;
        return this;
      }
      public Builder clearIsTracking() {
        result.hasIsTracking = false;
        result.isTracking_ = false;
        return this;
      }

      // string iso = 14;
      public boolean hasIso() {
        return result.hasIso();
      }
      public java.lang.String getIso() {
        return result.getIso();
      }
      public Builder setIso(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasIso = true;
        result.iso_ = value;
        return this;
      }
      public Builder clearIso() {
        result.hasIso = false;
        result.iso_ = getDefaultInstance().getIso();
        return this;
      }

      // string manualBurst = 15;
      public boolean hasManualBurst() {
        return result.hasManualBurst();
      }
      public java.lang.String getManualBurst() {
        return result.getManualBurst();
      }
      public Builder setManualBurst(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasManualBurst = true;
        result.manualBurst_ = value;
        return this;
      }
      public Builder clearManualBurst() {
        result.hasManualBurst = false;
        result.manualBurst_ = getDefaultInstance().getManualBurst();
        return this;
      }

      // ObjectTracking objectTracking = 16;
      public boolean hasObjectTracking() {
        return result.hasObjectTracking();
      }
      public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.ObjectTracking getObjectTracking() {
        return result.getObjectTracking();
      }
      public Builder setObjectTracking(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.ObjectTracking value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasObjectTracking = true;
        result.objectTracking_ = value;
        return this;
      }
      public Builder clearObjectTracking() {
        result.hasObjectTracking = false;
        result.objectTracking_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.ObjectTracking.OBJECT_TRACKING_OFF;
        return this;
      }

      // Orientation orientation = 17;
      public boolean hasOrientation() {
        return result.hasOrientation();
      }
      public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.Orientation getOrientation() {
        return result.getOrientation();
      }
      public Builder setOrientation(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.Orientation value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasOrientation = true;
        result.orientation_ = value;
        return this;
      }
      public Builder clearOrientation() {
        result.hasOrientation = false;
        result.orientation_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppEnvironment.Orientation.ORIENTATION_0;
        return this;
      }

      // string zoom = 18;
      public boolean hasZoom() {
        return result.hasZoom();
      }
      public java.lang.String getZoom() {
        return result.getZoom();
      }
      public Builder setZoom(java.lang.String value) {
        if (value == null) {
    throw new NullPointerException();
  }
  result.hasZoom = true;
        result.zoom_ = value;
        return this;
      }
      public Builder clearZoom() {
        result.hasZoom = false;
        result.zoom_ = getDefaultInstance().getZoom();
        return this;
      }
    }
  }

  /**
   * Immutable once built: values are set only through Builder, and each field carries a has-flag
   * so an explicit default can be told apart from an unset field on the wire.
   */
  public static final class CameraAppDialogClosed extends
      GeneratedMessageLite {
    // Use CameraAppDialogClosed.newBuilder() to construct.
    private CameraAppDialogClosed() {
      initFields();
    }

    /**
     * Leaves launchedBy_ and mode_ null; only the static block uses it, and it calls initFields
     * afterwards.
     */
    private CameraAppDialogClosed(boolean noInit) {
    }

    private static final CameraAppDialogClosed defaultInstance;

    public static CameraAppDialogClosed getDefaultInstance() {
      return defaultInstance;
    }

    public CameraAppDialogClosed getDefaultInstanceForType() {
      return defaultInstance;
    }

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

    public static final int DLG_NUMBER_FIELD_NUMBER = 3;
    private boolean hasDlgNumber;
    private int dlgNumber_ = 0;
    public boolean hasDlgNumber() {
      return hasDlgNumber;
    }
    public int getDlgNumber() {
      return dlgNumber_;
    }

    /**
     * These defaults are what the getters return when the matching has-flag is false;
     * clearLaunchedBy and clearMode restore the same values.
     */
    private void initFields() {
      launchedBy_ = CameraAppCommon.LaunchBy.LOCK_SCREEN;
      mode_ = CameraAppCommon.Mode.UNKNOWN;
    }
    /**
     * No field is required, so every message, an empty one included, counts as initialized.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the memoized size before any bytes are written; the returned value is not used here.
      getSerializedSize();
      if (hasLaunchedBy()) {
        output.writeEnum(1, getLaunchedBy().getNumber());
      }
      if (hasMode()) {
        output.writeEnum(2, getMode().getNumber());
      }
      if (hasDlgNumber()) {
        output.writeSInt32(3, getDlgNumber());
      }
    }

    /**
     * -1 marks the size as not yet computed; a real size is never negative. Once stored, the size
     * is never recomputed.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // Example: all three fields set, with enum numbers below 128 and a small dlgNumber, gives 2
      // + 2 + 2 = 6 bytes, one tag byte and one value byte each.
      size = 0;
      if (hasLaunchedBy()) {
        size += CodedOutputStream.computeEnumSize(1, getLaunchedBy().getNumber());
      }
      if (hasMode()) {
        size += CodedOutputStream.computeEnumSize(2, getMode().getNumber());
      }
      if (hasDlgNumber()) {
        // Example: dlgNumber -1 zigzags to 1, costing one tag byte plus one value byte, so 2
        // bytes.
        size += CodedOutputStream.computeSInt32Size(3, getDlgNumber());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static CameraAppDialogClosed parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CameraAppDialogClosed parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CameraAppDialogClosed parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CameraAppDialogClosed parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CameraAppDialogClosed parseFrom(InputStream input) throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CameraAppDialogClosed parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static CameraAppDialogClosed parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      // mergeDelimitedFrom returns false when the stream is already at its end, so null means no
      // further message, not an empty one.
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CameraAppDialogClosed parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CameraAppDialogClosed parseFrom(CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CameraAppDialogClosed parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    /**
     * Copies only the fields set on prototype into a fresh builder.
     */
    public static Builder newBuilder(CameraAppDialogClosed prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    /**
     * Builds one message in place in result. The builder is single-use because build hands result
     * over.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<CameraAppDialogClosed, Builder> {
      private CameraAppDialogClosed result;

      // Construct using com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppDialogClosed.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new CameraAppDialogClosed();
        return builder;
      }

      protected CameraAppDialogClosed internalGetResult() {
        return result;
      }

      /**
       * Discards every set field by starting a new message; allowed only before build.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new CameraAppDialogClosed();
        return this;
      }

      /**
       * Copies only the fields set on result, keeping their has-flags.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public CameraAppDialogClosed getDefaultInstanceForType() {
        return CameraAppDialogClosed.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public CameraAppDialogClosed build() {
        // The null test lets a second build() reach buildPartial and its IllegalStateException
        // instead of dereferencing a null result in isInitialized.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private CameraAppDialogClosed buildParsed()
          throws InvalidProtocolBufferException {
        // isInitialized is always true for this message, so this branch never throws; it only sets
        // the failure type parse callers would see.
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public CameraAppDialogClosed buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        CameraAppDialogClosed returnMe = result;
        // Nulling result hands the object over. Later build or clear calls throw
        // IllegalStateException and setters fail with NullPointerException, so a built message
        // cannot change afterwards.
        result = null;
        return returnMe;
      }

      public Builder mergeFrom(CameraAppDialogClosed other) {
        // Reference comparison with the shared default instance, which has no field set, so
        // merging it would change nothing.
        if (other == CameraAppDialogClosed.getDefaultInstance()) return this;
        // Only fields set on other overwrite this builder; unset fields keep their current values.
        if (other.hasLaunchedBy()) {
          setLaunchedBy(other.getLaunchedBy());
        }
        if (other.hasMode()) {
          setMode(other.getMode());
        }
        if (other.hasDlgNumber()) {
          setDlgNumber(other.getDlgNumber());
        }
        return this;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            // Tag 0 means the input has ended, and parsing stops with whatever was merged so far.
            case 0:
              return this;
            // The default label sits before the numbered cases, but switch order does not affect
            // which case matches.
            default: {
              // Unrecognised tags are passed to the library; a false result (an end-group tag)
              // ends this message.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag 8 is field 1 with wire type 0 (varint): (1 << 3) | 0. Tags 16 and 24 below are
            // fields 2 and 3 built the same way, matching the field numbers used in writeTo.
            case 8: {
              int rawValue = input.readEnum();
              CameraAppCommon.LaunchBy value = CameraAppCommon.LaunchBy.valueOf(rawValue);
              // An enum number with no LaunchBy constant is read and then dropped, so the field
              // stays unset instead of failing the parse.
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
              // The value is zigzag-decoded, so -1 arrives as varint 1 and -2 as 3. It must stay
              // paired with writeSInt32 and computeSInt32Size, or negatives decode wrongly.
              setDlgNumber(input.readSInt32());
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
       * Null is rejected up front so the field never holds null while flagged as set.
       */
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
        result.mode_ = CameraAppCommon.Mode.UNKNOWN;
        return this;
      }

      public boolean hasDlgNumber() {
        return result.hasDlgNumber();
      }
      public int getDlgNumber() {
        return result.getDlgNumber();
      }
      /**
       * Any int is accepted, negatives included; setting 0 still marks the field present, so it is
       * written.
       */
      public Builder setDlgNumber(int value) {
        result.hasDlgNumber = true;
        result.dlgNumber_ = value;
        return this;
      }
      public Builder clearDlgNumber() {
        result.hasDlgNumber = false;
        result.dlgNumber_ = 0;
        return this;
      }
    }

    static {
      // The default instance uses the no-init constructor, so its enum fields stay null until
      // initFields runs below. None of its has-flags are ever set.
      defaultInstance = new CameraAppDialogClosed(true);
      CameraApp.internalForceInit();
      defaultInstance.initFields();
    }
  }

  /**
   * Same layout and rules as CameraAppDialogClosed, with a mode field (number 1) and an accessary
   * field (number 2) instead.
   */
  public static final class CameraAppDeviceConnected extends
      GeneratedMessageLite {
    // Use CameraAppDeviceConnected.newBuilder() to construct.
    private CameraAppDeviceConnected() {
      initFields();
    }

    private CameraAppDeviceConnected(boolean noInit) {
    }

    private static final CameraAppDeviceConnected defaultInstance;

    public static CameraAppDeviceConnected getDefaultInstance() {
      return defaultInstance;
    }

    public CameraAppDeviceConnected getDefaultInstanceForType() {
      return defaultInstance;
    }

    /**
     * Wire values for the accessary field: index is the declaration position, value is the number
     * written and read.
     */
    public enum Accessary
        implements Internal.EnumLite {
      EXTERNAL_DISPLAY(0, 0),
      BT_COMMANDER(1, 1),
      ;


      public final int getNumber() { return value; }

      /**
       * Returns null for a number with no constant; the parser relies on that to skip unknown
       * values.
       */
      public static Accessary valueOf(int value) {
        switch (value) {
          case 0: return EXTERNAL_DISPLAY;
          case 1: return BT_COMMANDER;
          default: return null;
        }
      }

      public static Internal.EnumLiteMap<Accessary>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookup by wire number for the protobuf runtime; it defers to valueOf, so unknown numbers
       * map to null.
       */
      private static Internal.EnumLiteMap<Accessary>
          internalValueMap =
            new Internal.EnumLiteMap<Accessary>() {
              public Accessary findValueByNumber(int number) {
                return Accessary.valueOf(number);
              }
            };

      private final int index;
      private final int value;

      private Accessary(int index, int value) {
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

    public static final int ACCESSARY_FIELD_NUMBER = 2;
    private boolean hasAccessary;
    private Accessary accessary_;
    public boolean hasAccessary() {
      return hasAccessary;
    }
    public Accessary getAccessary() {
      return accessary_;
    }

    private void initFields() {
      mode_ = CameraAppCommon.Mode.UNKNOWN;
      accessary_ = Accessary.EXTERNAL_DISPLAY;
    }
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(CodedOutputStream output)
                        throws java.io.IOException {
      // Fills the memoized size before writing, as in CameraAppDialogClosed.
      getSerializedSize();
      if (hasMode()) {
        output.writeEnum(1, getMode().getNumber());
      }
      if (hasAccessary()) {
        output.writeEnum(2, getAccessary().getNumber());
      }
    }

    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      size = 0;
      if (hasMode()) {
        size += CodedOutputStream.computeEnumSize(1, getMode().getNumber());
      }
      if (hasAccessary()) {
        // Example: accessary BT_COMMANDER (1) costs one tag byte plus one value byte, so 2 bytes.
        size += CodedOutputStream.computeEnumSize(2, getAccessary().getNumber());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static CameraAppDeviceConnected parseFrom(ByteString data)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CameraAppDeviceConnected parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CameraAppDeviceConnected parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CameraAppDeviceConnected parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry)
        throws InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CameraAppDeviceConnected parseFrom(InputStream input) throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CameraAppDeviceConnected parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    public static CameraAppDeviceConnected parseDelimitedFrom(InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CameraAppDeviceConnected parseDelimitedFrom(
        InputStream input,
        ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CameraAppDeviceConnected parseFrom(CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CameraAppDeviceConnected parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(CameraAppDeviceConnected prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        GeneratedMessageLite.Builder<CameraAppDeviceConnected, Builder> {
      private CameraAppDeviceConnected result;

      // Construct using com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppDeviceConnected.newBuilder()
      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new CameraAppDeviceConnected();
        return builder;
      }

      protected CameraAppDeviceConnected internalGetResult() {
        return result;
      }

      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new CameraAppDeviceConnected();
        return this;
      }

      public Builder clone() {
        return create().mergeFrom(result);
      }

      public CameraAppDeviceConnected getDefaultInstanceForType() {
        return CameraAppDeviceConnected.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public CameraAppDeviceConnected build() {
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private CameraAppDeviceConnected buildParsed()
          throws InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public CameraAppDeviceConnected buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        CameraAppDeviceConnected returnMe = result;
        result = null;
        return returnMe;
      }

      public Builder mergeFrom(CameraAppDeviceConnected other) {
        if (other == CameraAppDeviceConnected.getDefaultInstance()) return this;
        if (other.hasMode()) {
          setMode(other.getMode());
        }
        if (other.hasAccessary()) {
          setAccessary(other.getAccessary());
        }
        return this;
      }

      public Builder mergeFrom(
          CodedInputStream input,
          ExtensionRegistryLite extensionRegistry)
          throws java.io.IOException {
        while (true) {
          int tag = input.readTag();
          switch (tag) {
            case 0:
              return this;
            default: {
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            case 8: {
              int rawValue = input.readEnum();
              CameraAppCommon.Mode value = CameraAppCommon.Mode.valueOf(rawValue);
              if (value != null) {
                setMode(value);
              }
              break;
            }
            // Tag 16 is field 2 as a varint: (2 << 3) | 0.
            case 16: {
              int rawValue = input.readEnum();
              Accessary value = Accessary.valueOf(rawValue);
              // As in CameraAppDialogClosed, an unknown accessary number leaves the field unset.
              if (value != null) {
                setAccessary(value);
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
        result.mode_ = CameraAppCommon.Mode.UNKNOWN;
        return this;
      }

      public boolean hasAccessary() {
        return result.hasAccessary();
      }
      public Accessary getAccessary() {
        return result.getAccessary();
      }
      public Builder setAccessary(Accessary value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAccessary = true;
        result.accessary_ = value;
        return this;
      }
      public Builder clearAccessary() {
        result.hasAccessary = false;
        result.accessary_ = Accessary.EXTERNAL_DISPLAY;
        return this;
      }
    }

    static {
      defaultInstance = new CameraAppDeviceConnected(true);
      CameraApp.internalForceInit();
      defaultInstance.initFields();
    }
  }

    public static final class CameraAppCommon extends GeneratedMessageLite {
        // Use CameraAppCommon.newBuilder() to construct.
        private CameraAppCommon() {
            initFields();
        }
        /**
         * Used only for the default instance. Field setup is deferred to the static initialiser.
         */
        private CameraAppCommon(boolean noInit) {

        }

        private static final CameraAppCommon defaultInstance;
        public static CameraAppCommon getDefaultInstance() {
            return defaultInstance;
        }

        @Override
        public CameraAppCommon getDefaultInstanceForType() {
            return defaultInstance;
        }

        public enum Mode implements Internal.EnumLite {
            UNKNOWN(0, 0),
            ONE_SHOT(1, 1),
            P(2, 2),
            S(3, 3),
            M(4, 4),
            PHOTO_BOKEH(5, 5),
            PHOTO(6, 6),
            VIDEO(7, 7),
            VIDEO_SLOW(8, 8),
            LIVE_STREAMING(9, 9),
            TELE_MACRO(10, 10),
            VIDEO_BOKEH(11, 11),
            PANORAMA(12, 12),
            HI_RESOLUTION(13, 13),
            VIDEO_PRO_P(14, 14),
            VIDEO_PRO_S(15, 15),
            VIDEO_PRO_M(16, 16),
        ;

        /**
         * Lookup the protobuf runtime uses to turn a wire number into a constant. It delegates to
         * valueOf, so unknown numbers give null here too.
         */
        static private Internal.EnumLiteMap<Mode> internalValueMap =
            new Internal.EnumLiteMap<Mode>() {
                public Mode findValueByNumber(int number) {
                return Mode.valueOf(number);
                }
            };

        public final int getNumber() { return value; }

        /**
         * Returns null for any number outside 0 to 16. This lets callers detect values written by
         * a newer enum definition instead of mapping them to a constant. Each constant's index
         * equals its wire value.
         */
        public static Mode valueOf(int value) {
        switch (value) {
        case 0: return UNKNOWN;
        case 1: return ONE_SHOT;
        case 2: return P;
        case 3: return S;
        case 4: return M;
        case 5: return PHOTO_BOKEH;
        case 6: return PHOTO;
        case 7: return VIDEO;
        case 8: return VIDEO_SLOW;
        case 9: return LIVE_STREAMING;
        case 10: return TELE_MACRO;
        case 11: return VIDEO_BOKEH;
        case 12: return PANORAMA;
        case 13: return HI_RESOLUTION;
        case 14: return VIDEO_PRO_P;
        case 15: return VIDEO_PRO_S;
        case 16: return VIDEO_PRO_M;
        default: return null;
        }
        }

        public static Internal.EnumLiteMap<Mode>
            internalGetValueMap() {
            return internalValueMap;
        }

        private final int index;
        private final int value;

        private Mode(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    public enum AutoOff implements Internal.EnumLite {
        SETTING_AUTO(0, 0),
        SETTING_OFF(1, 1),

        ;

        static private Internal.EnumLiteMap<AutoOff> internalValueMap =
            new Internal.EnumLiteMap<AutoOff>() {
                public AutoOff findValueByNumber(int number) {
                return AutoOff.valueOf(number);
                }
            };

        public final int getNumber() { return value; }

        /**
         * Only 0 and 1 are valid. Any other number yields null.
         */
        public static AutoOff valueOf(int value) {
        switch (value) {
        case 0: return SETTING_AUTO;
        case 1: return SETTING_OFF;
        default: return null;
        }
        }

        public static Internal.EnumLiteMap<AutoOff>
            internalGetValueMap() {
            return internalValueMap;
        }

        private final int index;
        private final int value;

        private AutoOff(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    public enum OnOff implements Internal.EnumLite {
        OFF(0, 0),
        ON(1, 1),

        ;

        static private Internal.EnumLiteMap<OnOff> internalValueMap =
            new Internal.EnumLiteMap<OnOff>() {
                public OnOff findValueByNumber(int number) {
                return OnOff.valueOf(number);
                }
            };

        public final int getNumber() { return value; }

        /**
         * Only 0 and 1 are valid. Any other number yields null.
         */
        public static OnOff valueOf(int value) {
        switch (value) {
        case 0: return OFF;
        case 1: return ON;
        default: return null;
        }
        }

        public static Internal.EnumLiteMap<OnOff>
            internalGetValueMap() {
            return internalValueMap;
        }

        private final int index;
        private final int value;

        private OnOff(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

    public enum LaunchBy implements Internal.EnumLite {
        LOCK_SCREEN(0, 0),
        HW_CAMERA_KEY(1, 1),
        HW_CAMERA_KEY_LOCK(2, 2),
        HOME(3, 3),
        ONE_SHOT_APP(4, 4),
        SAME_ACTIVITY(5, 5),
        OTHER(6, 6),
        VIEWER(7, 7),
        POWER_KEY_DOUBLE_TAP(8, 8),
        SAME_ACTIVITY_MENU(9, 9),
        ;

        static private Internal.EnumLiteMap<LaunchBy> internalValueMap =
            new Internal.EnumLiteMap<LaunchBy>() {
                public LaunchBy findValueByNumber(int number) {
                return LaunchBy.valueOf(number);
                }
            };

        public final int getNumber() { return value; }

        /**
         * Accepts 0 to 9 and returns null for anything else, including negative numbers.
         */
        public static LaunchBy valueOf(int value) {
        switch (value) {
        case 0: return LOCK_SCREEN;
        case 1: return HW_CAMERA_KEY;
        case 2: return HW_CAMERA_KEY_LOCK;
        case 3: return HOME;
        case 4: return ONE_SHOT_APP;
        case 5: return SAME_ACTIVITY;
        case 6: return OTHER;
        case 7: return VIEWER;
        case 8: return POWER_KEY_DOUBLE_TAP;
        case 9: return SAME_ACTIVITY_MENU;
        default: return null;
        }
        }

        public static Internal.EnumLiteMap<LaunchBy>
            internalGetValueMap() {
            return internalValueMap;
        }

        private final int index;
        private final int value;

        private LaunchBy(int index, int value) {
            this.index = index;
            this.value = value;
        }
    }

        /**
         * No required fields exist, so the message is always complete.
         */
        public final boolean isInitialized() {
            return true;
        }

        public void writeTo(CodedOutputStream output)
                            throws java.io.IOException {
            // Nothing is written to the stream because the message has no fields, so its encoding
            // is always empty. The call only fills the cached size, which is always 0.
            getSerializedSize();
        }

        /**
         * -1 means "not yet computed". Any computed size is at least 0, so it can never collide
         * with that value.
         */
        private int memoizedSerializedSize = -1;
        public int getSerializedSize() {
            int size = memoizedSerializedSize;
            if (size != -1) {
                return size;
            }

            size = 0;
            memoizedSerializedSize = size;
            return size;
        }

        public static CameraAppCommon parseFrom(ByteString data)
                               throws InvalidProtocolBufferException {
            return ((Builder)newBuilder().mergeFrom(data)).buildParsed();
        }
        public static CameraAppCommon parseFrom(ByteString data,
                               ExtensionRegistryLite extensionRegistry)
                               throws InvalidProtocolBufferException {
            return ((Builder)newBuilder().mergeFrom(data, extensionRegistry))
                           .buildParsed();
        }
        public static CameraAppCommon parseFrom(byte[] data)
                               throws InvalidProtocolBufferException {
            return ((Builder)newBuilder().mergeFrom(data)).buildParsed();
        }
        public static CameraAppCommon parseFrom(byte[] data,
                               ExtensionRegistryLite extensionRegistry)
                               throws InvalidProtocolBufferException {
            return ((Builder)newBuilder().mergeFrom(data, extensionRegistry))
                           .buildParsed();
        }
        public static CameraAppCommon parseFrom(InputStream input)
                               throws java.io.IOException {
            return ((Builder)newBuilder().mergeFrom(input)).buildParsed();
        }
        public static CameraAppCommon parseFrom(InputStream input,
                               ExtensionRegistryLite extensionRegistry)
                               throws java.io.IOException {
            return ((Builder)newBuilder().mergeFrom(input, extensionRegistry))
                           .buildParsed();
        }
        public static CameraAppCommon parseDelimitedFrom(InputStream input)
                               throws java.io.IOException {
            Builder builder = newBuilder();
            // mergeDelimitedFrom returns false when the stream is already at its end before a
            // length prefix. That case yields null rather than an exception, so callers can use
            // null to stop reading a sequence.
            if (builder.mergeDelimitedFrom(input)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static CameraAppCommon parseDelimitedFrom(
                InputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
            Builder builder = newBuilder();
            if (builder.mergeDelimitedFrom(input, extensionRegistry)) {
                return builder.buildParsed();
            } else {
                return null;
            }
        }
        public static CameraAppCommon parseFrom(CodedInputStream input)
                               throws java.io.IOException {
            return ((Builder)newBuilder().mergeFrom(input)).buildParsed();
        }
        public static CameraAppCommon parseFrom(CodedInputStream input,
                               ExtensionRegistryLite extensionRegistry)
                               throws java.io.IOException {
            return newBuilder().mergeFrom(input, extensionRegistry)
                     .buildParsed();
        }

        public static Builder newBuilder() { return Builder.create(); }
        public Builder newBuilderForType() { return newBuilder(); }
        public static Builder newBuilder(CameraAppCommon prototype) {
            return newBuilder().mergeFrom(prototype);
        }
        public Builder toBuilder() { return newBuilder(this); }

        static {
            // The default instance is built through the constructor that skips initFields().
            // internalForceInit() runs before initFields(), so the outer class is initialised
            // before any field defaults are set up.
            defaultInstance = new CameraAppCommon(true);
            CameraApp.internalForceInit();
            defaultInstance.initFields();
        }

        private void initFields() {
        }

        public static final class Builder
            extends GeneratedMessageLite.Builder<CameraAppCommon, Builder> {

            private CameraAppCommon result;

            // Construct using CameraAppCommon.newBuilder()
            private Builder() {}

            private static Builder create() {
                Builder builder = new Builder();
            builder.result = new CameraAppCommon();
            return builder;
            }

            protected CameraAppCommon internalGetResult() {
            return result;
            }

            /**
             * result is only null after build(). A cleared builder starts again from a new empty
             * message.
             */
            public Builder clear() {
                if (result == null) {
                    throw new IllegalStateException(
                        "Cannot call clear() after build().");
                }
                result = new CameraAppCommon();
                return this;
            }

            public Builder clone() {
                // mergeFrom copies nothing, so the clone is always a fresh empty builder. This
                // holds even after build(), when result is null.
                return create().mergeFrom(result);
            }

            public CameraAppCommon getDefaultInstanceForType() {
                return CameraAppCommon.getDefaultInstance();
            }

            public boolean isInitialized() {
                return result.isInitialized();
            }
            public CameraAppCommon build() {
                // The null check lets a second build() reach buildPartial(), which throws the
                // "already been called" error rather than failing inside isInitialized().
                if (result != null && !isInitialized()) {
                    throw newUninitializedMessageException(result);
                }
            return buildPartial();
            }

            private CameraAppCommon buildParsed()
                    throws InvalidProtocolBufferException {
                // isInitialized() is always true here, so parsing never fails for missing fields.
                // Only malformed input raises InvalidProtocolBufferException.
                if (!isInitialized()) {
                    throw newUninitializedMessageException(
                        result).asInvalidProtocolBufferException();
                }
                return buildPartial();
            }

            public CameraAppCommon buildPartial() {
                if (result == null) {
                    throw new IllegalStateException(
                        "build() has already been called on this Builder.");
                }
                CameraAppCommon returnMe = result;
                // Clearing result makes the builder single-use. After this, build(),
                // buildPartial() and clear() throw IllegalStateException instead of handing out or
                // changing a message that is already returned.
                result = null;
                return returnMe;
            }

            public Builder mergeFrom(CameraAppCommon other) {
                // There are no fields to copy, so merging any message, default or not, leaves this
                // builder unchanged. A null argument also returns without being dereferenced.
                if (other == CameraAppCommon.getDefaultInstance()) return this;
            return this;
            }

            public Builder mergeFrom(
                CodedInputStream input,
                ExtensionRegistryLite extensionRegistry)
                throws java.io.IOException {
                // Reads tags until the input ends. The message declares no fields, so every tag
                // goes to parseUnknownField.
                while (true) {
                    int tag = input.readTag();
                    switch (tag) {
                    // Tag 0 is what readTag() returns at end of input, so it ends the merge
                    // normally.
                    case 0:
                    return this;
                    default: {
                        // A false result means an end-group tag was read. Returning here leaves
                        // that tag for the enclosing group's parser.
                        if (!parseUnknownField(input, extensionRegistry, tag)) {
                        return this;
                    }
                    break;
                    }
                    }
                }
            }
        }
    }

  public static final class CameraAppCameraNotAvailable extends
      com.google.protobuf.GeneratedMessageLite {
    // Use CameraAppCameraNotAvailable.newBuilder() to construct.
    private CameraAppCameraNotAvailable() {
      initFields();
    }
    private CameraAppCameraNotAvailable(boolean noInit) {}

    private static final CameraAppCameraNotAvailable defaultInstance;
    public static CameraAppCameraNotAvailable getDefaultInstance() {
      return defaultInstance;
    }

    public CameraAppCameraNotAvailable getDefaultInstanceForType() {
      return defaultInstance;
    }

    public static final int LAUNCHED_BY_FIELD_NUMBER = 1;
    private boolean hasLaunchedBy;
    private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy launchedBy_;
    public boolean hasLaunchedBy() { return hasLaunchedBy; }
    public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy getLaunchedBy() { return launchedBy_; }

    public static final int MODE_FIELD_NUMBER = 2;
    private boolean hasMode;
    private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode mode_;
    public boolean hasMode() { return hasMode; }
    public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode getMode() { return mode_; }

    public static final int ACTION_FIELD_NUMBER = 3;
    private boolean hasAction;
    private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCameraNotAvailable.ErrorType action_;
    public boolean hasAction() { return hasAction; }
    public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCameraNotAvailable.ErrorType getAction() { return action_; }

    public static final int REASON_FIELD_NUMBER = 4;
    private boolean hasReason;
    private com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCameraNotAvailable.ErrorReason reason_;
    public boolean hasReason() { return hasReason; }
    public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCameraNotAvailable.ErrorReason getReason() { return reason_; }

    public static final int IS_CAMERA_AVAILABLE_FIELD_NUMBER = 5;
    private boolean hasIsCameraAvailable;
    private boolean isCameraAvailable_ = false;
    public boolean hasIsCameraAvailable() { return hasIsCameraAvailable; }
    public boolean getIsCameraAvailable() { return isCameraAvailable_; }

    /**
     * Getters return these values while a field is unset. The clear methods restore the same
     * values, so a cleared field reads the same as a field that was never set.
     */
    private void initFields() {
      launchedBy_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy.LOCK_SCREEN;
      mode_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode.UNKNOWN;
      action_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCameraNotAvailable.ErrorType.FAILED_TO_OPEN;
      reason_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCameraNotAvailable.ErrorReason.LAUNCH_RESUME_TIMEOUT;
    }
    /**
     * No field is required, so this is always true and neither build() nor buildParsed() ever
     * rejects a message for missing fields.
     */
    public final boolean isInitialized() {
      return true;
    }

    public void writeTo(com.google.protobuf.CodedOutputStream output)
                        throws java.io.IOException {
      // Computes and caches the size before any bytes are written; the return value is unused
      // here, and output depends only on the has flags below.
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
      if (hasReason()) {
        output.writeEnum(4, getReason().getNumber());
      }
      // Presence is tracked apart from the value, so a false that was set explicitly is still
      // written, whereas an unset field is left out.
      if (hasIsCameraAvailable()) {
        output.writeBool(5, getIsCameraAvailable());
      }
    }

    /**
     * -1 marks "not computed yet"; any real size is 0 or more. The cache is never reset, so it
     * must not be read while the fields can still change.
     */
    private int memoizedSerializedSize = -1;
    public int getSerializedSize() {
      int size = memoizedSerializedSize;
      if (size != -1) return size;

      // With all five fields set, each takes one tag byte plus one value byte as long as each enum
      // number is below 128. For example, action = ERROR_CAMERA_IN_USE (4) adds 2 bytes, and the
      // whole message is then 10 bytes.
      size = 0;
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
      if (hasReason()) {
        size += com.google.protobuf.CodedOutputStream
          .computeEnumSize(4, getReason().getNumber());
      }
      if (hasIsCameraAvailable()) {
        size += com.google.protobuf.CodedOutputStream
          .computeBoolSize(5, getIsCameraAvailable());
      }
      memoizedSerializedSize = size;
      return size;
    }

    public static CameraAppCameraNotAvailable parseFrom(
        com.google.protobuf.ByteString data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      // Starts from an empty builder, so fields absent from the input keep their defaults and read
      // false from their has methods.
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CameraAppCameraNotAvailable parseFrom(
        com.google.protobuf.ByteString data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CameraAppCameraNotAvailable parseFrom(byte[] data)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data).buildParsed();
    }
    public static CameraAppCameraNotAvailable parseFrom(
        byte[] data,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws com.google.protobuf.InvalidProtocolBufferException {
      return newBuilder().mergeFrom(data, extensionRegistry)
               .buildParsed();
    }
    public static CameraAppCameraNotAvailable parseFrom(java.io.InputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CameraAppCameraNotAvailable parseFrom(
        java.io.InputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }
    /**
     * Returns null when the stream has no further message, as opposed to an empty message, which
     * returns an instance.
     */
    public static CameraAppCameraNotAvailable parseDelimitedFrom(java.io.InputStream input)
        throws java.io.IOException {
      Builder builder = newBuilder();
      if (builder.mergeDelimitedFrom(input)) {
        return builder.buildParsed();
      } else {
        return null;
      }
    }
    public static CameraAppCameraNotAvailable parseDelimitedFrom(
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
    public static CameraAppCameraNotAvailable parseFrom(com.google.protobuf.CodedInputStream input)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input).buildParsed();
    }
    public static CameraAppCameraNotAvailable parseFrom(
        com.google.protobuf.CodedInputStream input,
        com.google.protobuf.ExtensionRegistryLite extensionRegistry)
        throws java.io.IOException {
      return newBuilder().mergeFrom(input, extensionRegistry)
               .buildParsed();
    }

    public static Builder newBuilder() { return Builder.create(); }
    public Builder newBuilderForType() { return newBuilder(); }
    public static Builder newBuilder(CameraAppCameraNotAvailable prototype) {
      return newBuilder().mergeFrom(prototype);
    }
    public Builder toBuilder() { return newBuilder(this); }

    public static final class Builder extends
        com.google.protobuf.GeneratedMessageLite.Builder<
          CameraAppCameraNotAvailable, Builder> {
      private CameraAppCameraNotAvailable result;

      private Builder() {}

      private static Builder create() {
        Builder builder = new Builder();
        builder.result = new CameraAppCameraNotAvailable();
        return builder;
      }

      protected CameraAppCameraNotAvailable internalGetResult() {
        return result;
      }

      /**
       * Starts over with a fresh instance, and its defaults come from initFields. This is only
       * allowed before build has taken the instance.
       */
      public Builder clear() {
        if (result == null) {
          throw new IllegalStateException(
            "Cannot call clear() after build().");
        }
        result = new CameraAppCameraNotAvailable();
        return this;
      }

      /**
       * The copy goes through mergeFrom, so it carries only the fields that are set, with their
       * has flags. The two builders then fill separate instances.
       */
      public Builder clone() {
        return create().mergeFrom(result);
      }

      public CameraAppCameraNotAvailable getDefaultInstanceForType() {
        return CameraAppCameraNotAvailable.getDefaultInstance();
      }

      public boolean isInitialized() {
        return result.isInitialized();
      }
      public CameraAppCameraNotAvailable build() {
        // The null check lets buildPartial report reuse after build as IllegalStateException,
        // instead of isInitialized failing on a null result.
        if (result != null && !isInitialized()) {
          throw newUninitializedMessageException(result);
        }
        return buildPartial();
      }

      private CameraAppCameraNotAvailable buildParsed()
          throws com.google.protobuf.InvalidProtocolBufferException {
        if (!isInitialized()) {
          throw newUninitializedMessageException(
            result).asInvalidProtocolBufferException();
        }
        return buildPartial();
      }

      public CameraAppCameraNotAvailable buildPartial() {
        if (result == null) {
          throw new IllegalStateException(
            "build() has already been called on this Builder.");
        }
        // Hands over the one instance the builder was filling and drops its own reference. A
        // builder therefore yields one message. Afterwards clear() and buildPartial() throw
        // IllegalStateException, and the setters and getters fail on the null result.
        CameraAppCameraNotAvailable returnMe = result;
        result = null;
        return returnMe;
      }

      public Builder mergeFrom(CameraAppCameraNotAvailable other) {
        // The shared default instance has no field set, so merging it would change nothing.
        if (other == CameraAppCameraNotAvailable.getDefaultInstance()) return this;
        // Only fields set in other are copied, and they overwrite this builder's values. Unset
        // fields in other leave this builder's values alone.
        if (other.hasLaunchedBy()) {
          setLaunchedBy(other.getLaunchedBy());
        }
        if (other.hasMode()) {
          setMode(other.getMode());
        }
        if (other.hasAction()) {
          setAction(other.getAction());
        }
        if (other.hasReason()) {
          setReason(other.getReason());
        }
        if (other.hasIsCameraAvailable()) {
          setIsCameraAvailable(other.getIsCameraAvailable());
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
            // A tag of 0 means the input has ended, so whatever has been merged so far is kept.
            case 0:
              return this;
            default: {
              // Any tag not listed is handed to parseUnknownField. A false result, such as for an
              // end-group tag, ends this message.
              if (!parseUnknownField(input, extensionRegistry, tag)) {
                return this;
              }
              break;
            }
            // Tag is (field number << 3) | wire type, and enums and bools use wire type 0
            // (varint), so field 1 gives 8, 2 gives 16, 3 gives 24, 4 gives 32 and 5 gives 40.
            // Renumbering a field means changing both its FIELD_NUMBER constant and its case here.
            case 8: {
              // valueOf returns null for a number this enum does not list, and such a value is
              // dropped. The field keeps whatever it held before, and its has flag does not
              // change.
              com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy value = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy.valueOf(input.readEnum());
              if (value != null) {
                setLaunchedBy(value);
              }
              break;
            }
            case 16: {
              com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode value = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode.valueOf(input.readEnum());
              if (value != null) {
                setMode(value);
              }
              break;
            }
            case 24: {
              com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCameraNotAvailable.ErrorType value = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCameraNotAvailable.ErrorType.valueOf(input.readEnum());
              if (value != null) {
                setAction(value);
              }
              break;
            }
            case 32: {
              com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCameraNotAvailable.ErrorReason value = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCameraNotAvailable.ErrorReason.valueOf(input.readEnum());
              if (value != null) {
                setReason(value);
              }
              break;
            }
            case 40: {
              setIsCameraAvailable(input.readBool());
              break;
            }
          }
        }
      }


      public boolean hasLaunchedBy() {
        return result.hasLaunchedBy();
      }
      public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy getLaunchedBy() {
        return result.getLaunchedBy();
      }
      public Builder setLaunchedBy(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy value) {
        // Null is rejected before the has flag is set, so a failed call leaves the builder
        // unchanged.
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasLaunchedBy = true;
        result.launchedBy_ = value;
        return this;
      }
      public Builder clearLaunchedBy() {
        // Resets the value to the same default initFields uses, so a later getLaunchedBy matches
        // an instance that never had it set.
        result.hasLaunchedBy = false;
        result.launchedBy_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.LaunchBy.LOCK_SCREEN;
        return this;
      }

      public boolean hasMode() {
        return result.hasMode();
      }
      public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode getMode() {
        return result.getMode();
      }
      public Builder setMode(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasMode = true;
        result.mode_ = value;
        return this;
      }
      public Builder clearMode() {
        result.hasMode = false;
        result.mode_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCommon.Mode.UNKNOWN;
        return this;
      }

      public boolean hasAction() {
        return result.hasAction();
      }
      public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCameraNotAvailable.ErrorType getAction() {
        return result.getAction();
      }
      public Builder setAction(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCameraNotAvailable.ErrorType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasAction = true;
        result.action_ = value;
        return this;
      }
      public Builder clearAction() {
        result.hasAction = false;
        result.action_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCameraNotAvailable.ErrorType.FAILED_TO_OPEN;
        return this;
      }

      public boolean hasReason() {
        return result.hasReason();
      }
      public com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCameraNotAvailable.ErrorReason getReason() {
        return result.getReason();
      }
      public Builder setReason(com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCameraNotAvailable.ErrorReason value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasReason = true;
        result.reason_ = value;
        return this;
      }
      public Builder clearReason() {
        result.hasReason = false;
        result.reason_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CameraAppCameraNotAvailable.ErrorReason.LAUNCH_RESUME_TIMEOUT;
        return this;
      }

      public boolean hasIsCameraAvailable() {
        return result.hasIsCameraAvailable();
      }
      public boolean getIsCameraAvailable() {
        return result.getIsCameraAvailable();
      }
      public Builder setIsCameraAvailable(boolean value) {
        // A primitive can never be null, so unlike the enum setters this one has no check.
        result.hasIsCameraAvailable = true;
        result.isCameraAvailable_ = value;
        return this;
      }
      public Builder clearIsCameraAvailable() {
        result.hasIsCameraAvailable = false;
        result.isCameraAvailable_ = false;
        return this;
      }
    }

    public enum ErrorType
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * The second argument is the wire number that getNumber returns and valueOf maps back.
       * Changing it alters what existing serialized data decodes to.
       */
      FAILED_TO_OPEN(0, 0),
      OTHER(1, 1),
      ERROR_CAMERA_DEVICE(2, 2),
      ERROR_CAMERA_DISABLED(3, 3),
      ERROR_CAMERA_IN_USE(4, 4),
      ERROR_CAMERA_SERVICE(5, 5),
      ERROR_MAX_CAMERAS_IN_USE(6, 6),
      ERROR_ON_CAMERA_DISCONNECTION(7, 7),
      ERROR_ON_CAPTURE_FAILED(8, 8),
      ERROR_ON_CONFIGURE_FAILED(9, 9),
      ;

      public final int getNumber() { return value; }

      public static ErrorType valueOf(int value) {
        switch (value) {
          case 0: return FAILED_TO_OPEN;
          case 1: return OTHER;
          case 2: return ERROR_CAMERA_DEVICE;
          case 3: return ERROR_CAMERA_DISABLED;
          case 4: return ERROR_CAMERA_IN_USE;
          case 5: return ERROR_CAMERA_SERVICE;
          case 6: return ERROR_MAX_CAMERAS_IN_USE;
          case 7: return ERROR_ON_CAMERA_DISCONNECTION;
          case 8: return ERROR_ON_CAPTURE_FAILED;
          case 9: return ERROR_ON_CONFIGURE_FAILED;
          // Numbers outside 0..9 give null, which the parser treats as "skip this value".
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ErrorType>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Lookups go through valueOf, so this map and valueOf always agree, including on null for
       * unlisted numbers.
       */
      private static com.google.protobuf.Internal.EnumLiteMap<ErrorType>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ErrorType>() {
              public ErrorType findValueByNumber(int number) {
                return ErrorType.valueOf(number);
              }
            };

      private final int index;
      private final int value;
      private ErrorType(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    public enum ErrorReason
        implements com.google.protobuf.Internal.EnumLite {
      LAUNCH_RESUME_TIMEOUT(0, 0),
      SWITCH_RESUME_TIMEOUT(1, 1),
      RECORDING_ERROR(2, 2),
      UNKNOWN(3, 3),
      ;

      public final int getNumber() { return value; }

      public static ErrorReason valueOf(int value) {
        switch (value) {
          case 0: return LAUNCH_RESUME_TIMEOUT;
          case 1: return SWITCH_RESUME_TIMEOUT;
          case 2: return RECORDING_ERROR;
          case 3: return UNKNOWN;
          // Numbers outside 0..3 give null, so the parser keeps the earlier reason.
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ErrorReason>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<ErrorReason>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ErrorReason>() {
              public ErrorReason findValueByNumber(int number) {
                return ErrorReason.valueOf(number);
              }
            };

      private final int index;
      private final int value;
      private ErrorReason(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    static {
      // Built with the constructor that skips initFields. Enum defaults are filled in only after
      // the outer class has been forced to initialize. Every getDefaultInstance caller shares this
      // one object.
      defaultInstance = new CameraAppCameraNotAvailable(true);
      com.sonyericsson.idd.probe.android.camera.CameraApp.internalForceInit();
      defaultInstance.initFields();
    }
  }
}
