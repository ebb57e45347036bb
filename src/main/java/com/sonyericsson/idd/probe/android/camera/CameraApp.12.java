package com.sonyericsson.idd.probe.android.camera;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

/**
 * Holds the CameraAppSetting message type and its nested enums.
 */
public final class CameraApp {

  /**
   * Lite protobuf message for camera app settings, built through the nested Builder. For each
   * nested enum, the wire number is the constant's value field, not its name or ordinal.
   */
  public static final class CameraAppSetting extends
      GeneratedMessageLite {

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
     * Two constants numbered 0..1. valueOf returns null for any other number.
     */
    public enum DynamicRange
        implements com.google.protobuf.Internal.EnumLite {
      WIDE(0, 0),
      DYNAMIC_RANGE_STANDARD(1, 1),
      ;

      public final int getNumber() { return value; }

      public static DynamicRange valueOf(int value) {
        switch (value) {
          case 0: return WIDE;
          case 1: return DYNAMIC_RANGE_STANDARD;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<DynamicRange>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<DynamicRange>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<DynamicRange>() {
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
     * Three constants numbered 0..2. valueOf returns null for any other number.
     */
    public enum Disp
        implements com.google.protobuf.Internal.EnumLite {
      STANDBY(0, 0),
      HIDDEN(1, 1),
      CUSTOM(2, 2),
      ;

      public final int getNumber() { return value; }

      public static Disp valueOf(int value) {
        switch (value) {
          case 0: return STANDBY;
          case 1: return HIDDEN;
          case 2: return CUSTOM;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Disp>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<Disp>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Disp>() {
              public Disp findValueByNumber(int number) {
                return Disp.valueOf(number);
              }
            };

      private final int index;
      private final int value;
      private Disp(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }

    /**
     * Two constants numbered 0..1. valueOf returns null for any other number.
     */
    public enum DigitalZoom
        implements com.google.protobuf.Internal.EnumLite {
      STANDARD(0, 0),
      AI(1, 1),
      ;

      public final int getNumber() { return value; }

      public static DigitalZoom valueOf(int value) {
        switch (value) {
          case 0: return STANDARD;
          case 1: return AI;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<DigitalZoom>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<DigitalZoom>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<DigitalZoom>() {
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
     * Two constants numbered 0..1. valueOf returns null for any other number.
     */
    public enum ConnectTo
        implements com.google.protobuf.Internal.EnumLite {
      RTMP(0, 0),
      YOUTUBE(1, 1),
      ;

      public final int getNumber() { return value; }

      public static ConnectTo valueOf(int value) {
        switch (value) {
          case 0: return RTMP;
          case 1: return YOUTUBE;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ConnectTo>
          internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<ConnectTo>
          internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ConnectTo>() {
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
     * Mutable builder holding a single message instance until it is built. Each builder yields at
     * most one message, because building hands that instance out and drops it.
     */
    public static final class Builder extends
        GeneratedMessageLite.Builder<
          CameraAppSetting, Builder> {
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

    }
  }
}
