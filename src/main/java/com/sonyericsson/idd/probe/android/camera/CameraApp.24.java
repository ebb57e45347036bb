package com.sonyericsson.idd.probe.android.camera;

import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;

import java.io.IOException;

public final class CameraApp {
  /**
   * Lite protobuf message with eighteen optional fields. Each field pairs a has-flag with a value,
   * and only fields whose flag is set are sized and written.
   */
  public static final class CameraAppEnvironment extends
      GeneratedMessageLite {
    
    // optional string autoSs = 1;
    private boolean hasAutoSs;
    
    // optional CaptureTrigger captureTrigger = 2;
    private boolean hasCaptureTrigger;
    private CaptureTrigger captureTrigger_;
    
    // optional string faceNum = 3;
    private boolean hasFaceNum;
    
    // optional FocusRectType focusRectType = 4;
    private boolean hasFocusRectType;
    private FocusRectType focusRectType_;
    
    // optional bool isBtAccessaryConnected = 5;
    private boolean hasIsBtAccessaryConnected;
    
    // optional bool isCloseupRequired = 6;
    private boolean hasIsCloseupRequired;
    
    // optional bool isDisplayAccessaryConnected = 7;
    private boolean hasIsDisplayAccessaryConnected;
    
    // optional bool isEnduranceModeActivated = 8;
    private boolean hasIsEnduranceModeActivated;
    
    // optional bool isEyeDetected = 9;
    private boolean hasIsEyeDetected;
    
    // optional bool isFlashIndicate = 10;
    private boolean hasIsFlashIndicate;
    
    // optional bool isHdrRequired = 11;
    private boolean hasIsHdrRequired;
    
    // optional bool isNightAvailable = 12;
    private boolean hasIsNightAvailable;
    
    // optional bool isTracking = 13;
    private boolean hasIsTracking;
    
    // optional string iso = 14;
    private boolean hasIso;
    
    // optional string manualBurst = 15;
    private boolean hasManualBurst;
    /**
     * Defaults to "" so the getter never returns null. Use hasManualBurst to tell an unset field
     * from one explicitly set to "".
     */
    private java.lang.String manualBurst_ = "";
    public boolean hasManualBurst() {
      return hasManualBurst;
    }
    public String getManualBurst() {
      return manualBurst_;
    }
    
    // optional ObjectTracking objectTracking = 16;
    private boolean hasObjectTracking;
    /**
     * Null until initFields runs. After that it holds OBJECT_TRACKING_OFF until another value is
     * set.
     */
    private ObjectTracking objectTracking_;
    public boolean hasObjectTracking() {
      return hasObjectTracking;
    }
    public ObjectTracking getObjectTracking() {
      return objectTracking_;
    }
    
    // optional Orientation orientation = 17;
    private boolean hasOrientation;
    private Orientation orientation_;
    public boolean hasOrientation() {
      return hasOrientation;
    }
    public Orientation getOrientation() {
      return orientation_;
    }
    
    // optional string zoom = 18;
    private boolean hasZoom;
    private java.lang.String zoom_ = "";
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
    
    /**
     * A value of -1 means the size has not been computed yet. Nothing shown ever resets the cache,
     * so it stays valid only while no field changes after the first size computation.
     */
    private int memoizedSerializedSize = -1;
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
  }
  
}
