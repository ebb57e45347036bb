package com.sonyericsson.idd.probe.android.camera;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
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
		}}
	
	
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
	}}
