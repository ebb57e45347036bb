package com.sonyericsson.idd.probe.android.camera;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

public final class CameraApp {

	/**
	 * Each optional field keeps a has-flag next to its value, so an explicitly set default (0,
	 * false, "") can be told apart from a field that was never set.
	 */
	public static final class CameraAppVideoEnvironment extends GeneratedMessageLite {
    private CaptureTrigger captureTrigger_;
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
    private CameraAppCommon.OnOff isFooterShown_;
    private Orientation orientation_;
    private StopFactor stopFactor_;
    private int countOfPause_ = 0;
    private int countOfSnapshot_ = 0;
    private int countOfZoom_ = 0;
    private String faceNum_ = "";
    private boolean isBtAccessaryConnected_ = false;
    private boolean isCloseupRequired_ = false;
    private boolean isDisplayAccessaryConnected_ = false;
    private boolean isEnduranceModeActivated_ = false;
    private boolean isEyeDetected_ = false;
    private long recDuration_ = 0L;
    private String zoom_ = "";
    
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
  
}
