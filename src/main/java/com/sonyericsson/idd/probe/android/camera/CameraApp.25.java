package com.sonyericsson.idd.probe.android.camera;

/**
 * Outer holder for the camera app messages; only the environment message and its builder appear
 * here, alongside the enums CaptureTrigger, FocusRectType, ObjectTracking and Orientation.
 */
public final class CameraApp {
  /**
   * Immutable lite message. Each field keeps a separate has-flag, because a value of false or ""
   * alone cannot tell "set to the default" apart from "never set".
   */
  public static final class CameraAppEnvironment extends
      com.google.protobuf.GeneratedMessageLite {
    private CaptureTrigger captureTrigger_;
    private FocusRectType focusRectType_;
    /**
     * Has-flags are written only by the Builder. Setters raise them and clear methods lower them.
     */
    private boolean hasAutoSs;
    private boolean hasCaptureTrigger;
    private boolean hasFaceNum;
    private boolean hasFocusRectType;
    private boolean hasIsBtAccessaryConnected;
    private boolean hasIsCloseupRequired;
    private boolean hasIsDisplayAccessaryConnected;
    private boolean hasIsEnduranceModeActivated;
    private boolean hasIsEyeDetected;
    private boolean hasIsFlashIndicate;
    private boolean hasIsHdrRequired;
    private boolean hasIsNightAvailable;
    private boolean hasIsTracking;
    private boolean hasIso;
    private boolean hasManualBurst;
    private boolean hasObjectTracking;
    private boolean hasOrientation;
    private boolean hasZoom;
    private ObjectTracking objectTracking_;
    private Orientation orientation_;
    /**
     * Strings start as "" and booleans as false. A getter returns these while the matching
     * has-flag is false.
     */
    private java.lang.String autoSs_ = "";
    private java.lang.String faceNum_ = "";
    private boolean isBtAccessaryConnected_ = false;
    private boolean isCloseupRequired_ = false;
    private boolean isDisplayAccessaryConnected_ = false;
    private boolean isEnduranceModeActivated_ = false;
    private boolean isEyeDetected_ = false;
    private boolean isFlashIndicate_ = false;
    private boolean isHdrRequired_ = false;
    private boolean isNightAvailable_ = false;
    private boolean isTracking_ = false;
    private java.lang.String iso_ = "";
    private java.lang.String manualBurst_ = "";
    private java.lang.String zoom_ = "";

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
              com.sonyericsson.idd.probe.android.camera.CameraApp.CaptureTrigger value = com.sonyericsson.idd.probe.android.camera.CameraApp.CaptureTrigger.valueOf(rawValue);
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
              com.sonyericsson.idd.probe.android.camera.CameraApp.FocusRectType value = com.sonyericsson.idd.probe.android.camera.CameraApp.FocusRectType.valueOf(rawValue);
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
              com.sonyericsson.idd.probe.android.camera.CameraApp.ObjectTracking value = com.sonyericsson.idd.probe.android.camera.CameraApp.ObjectTracking.valueOf(rawValue);
              if (value != null) {
                setObjectTracking(value);
              }
              break;
            }
            case 136: {
              int rawValue = input.readEnum();
              com.sonyericsson.idd.probe.android.camera.CameraApp.Orientation value = com.sonyericsson.idd.probe.android.camera.CameraApp.Orientation.valueOf(rawValue);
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
      public com.sonyericsson.idd.probe.android.camera.CameraApp.CaptureTrigger getCaptureTrigger() {
        return result.getCaptureTrigger();
      }
      /**
       * Enum setters reject null like the string setters. A missing enum is expressed with clear,
       * not null.
       */
      public Builder setCaptureTrigger(com.sonyericsson.idd.probe.android.camera.CameraApp.CaptureTrigger value) {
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
        result.captureTrigger_ = com.sonyericsson.idd.probe.android.camera.CameraApp.CaptureTrigger.CAMERA_KEY;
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
      public com.sonyericsson.idd.probe.android.camera.CameraApp.FocusRectType getFocusRectType() {
        return result.getFocusRectType();
      }
      public Builder setFocusRectType(com.sonyericsson.idd.probe.android.camera.CameraApp.FocusRectType value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasFocusRectType = true;
        result.focusRectType_ = value;
        return this;
      }
      public Builder clearFocusRectType() {
        result.hasFocusRectType = false;
        result.focusRectType_ = com.sonyericsson.idd.probe.android.camera.CameraApp.FocusRectType.HUMAN_FACE;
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
      public com.sonyericsson.idd.probe.android.camera.CameraApp.ObjectTracking getObjectTracking() {
        return result.getObjectTracking();
      }
      public Builder setObjectTracking(com.sonyericsson.idd.probe.android.camera.CameraApp.ObjectTracking value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasObjectTracking = true;
        result.objectTracking_ = value;
        return this;
      }
      public Builder clearObjectTracking() {
        result.hasObjectTracking = false;
        result.objectTracking_ = com.sonyericsson.idd.probe.android.camera.CameraApp.ObjectTracking.OBJECT_TRACKING_OFF;
        return this;
      }

      // Orientation orientation = 17;
      public boolean hasOrientation() {
        return result.hasOrientation();
      }
      public com.sonyericsson.idd.probe.android.camera.CameraApp.Orientation getOrientation() {
        return result.getOrientation();
      }
      public Builder setOrientation(com.sonyericsson.idd.probe.android.camera.CameraApp.Orientation value) {
        if (value == null) {
          throw new NullPointerException();
        }
        result.hasOrientation = true;
        result.orientation_ = value;
        return this;
      }
      public Builder clearOrientation() {
        result.hasOrientation = false;
        result.orientation_ = com.sonyericsson.idd.probe.android.camera.CameraApp.Orientation.ORIENTATION_0;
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
}
