package com.sonyericsson.idd.probe.android.camera;

public final class CameraApp {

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
