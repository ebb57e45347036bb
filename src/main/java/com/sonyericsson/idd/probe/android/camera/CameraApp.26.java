package com.sonyericsson.idd.probe.android.camera;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.InputStream;

public final class CameraApp {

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
}
