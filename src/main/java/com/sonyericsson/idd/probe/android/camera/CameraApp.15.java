package com.sonyericsson.idd.probe.android.camera;

/**
 * Outer holder class for the camera app setting message and its nested types.
 */
public final class CameraApp {

  /**
   * A lite protobuf message holding camera app settings. Every field pairs a has flag with a
   * stored value, so presence is tracked apart from content.
   */
  public static final class CameraAppSetting extends
      com.google.protobuf.GeneratedMessageLite {

    /**
     * Display options, with wire numbers 0 to 2.
     */
    public enum Disp implements com.google.protobuf.Internal.EnumLite {
      STANDBY(0, 0),
      HIDDEN(1, 1),
      CUSTOM(2, 2),
      ;

      private final int value;

      /**
       * The wire number is the second constructor argument, not the ordinal. Reordering or
       * inserting constants keeps the numbers stable only while these arguments stay as they are.
       */
      @Override
      public final int getNumber() { return value; }

      /**
       * Maps a wire number to its constant. Only 0, 1 and 2 are recognised, so valueOf(3) returns
       * null.
       */
      public static Disp valueOf(int v) {
        switch (v) {
          case 0: return STANDBY;
          case 1: return HIDDEN;
          case 2: return CUSTOM;
          // Unknown numbers give null rather than an exception. A wire number this build does not
          // list therefore reaches callers as null, and they must check for it.
          default: return null;
        }
      }

      /**
       * Gives the protobuf runtime the number-to-constant lookup it uses for this enum.
       */
      public static com.google.protobuf.Internal.EnumLiteMap<Disp> internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Built once per enum and shared by every lookup through internalGetValueMap.
       */
      private static com.google.protobuf.Internal.EnumLiteMap<Disp>
          internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<Disp>() {
            @Override
            public Disp findValueByNumber(int number) {
              // Delegates to valueOf so the runtime lookup and direct calls agree, including the
              // null for unrecognised numbers.
              return Disp.valueOf(number);
            }
          };


      /**
       * Stored alongside value. Every constant here passes the same number for both, so index and
       * value coincide.
       */
      private final int index;
      Disp(int index, int value) {
        this.index = index;
        this.value = value;
      }
    }



    /**
     * Dynamic range options, with wire numbers 0 and 1.
     */
    public enum DynamicRange implements com.google.protobuf.Internal.EnumLite {
      WIDE(0, 0),
      DYNAMIC_RANGE_STANDARD(1, 1),
      ;

      private final int value;

      @Override
      public final int getNumber() { return value; }

      public static DynamicRange valueOf(int v) {
        switch(v) {
          case 0: return WIDE;
          case 1: return DYNAMIC_RANGE_STANDARD;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<DynamicRange> internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<DynamicRange>
          internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<DynamicRange>() {
            @Override
            public DynamicRange findValueByNumber(int number) {
              return DynamicRange.valueOf(number);
            }
          };


      private final int index;
      DynamicRange(int index, int value) { this.index = index; this.value = value; }
    }

    /**
     * Digital zoom options, with wire numbers 0 and 1.
     */
    public enum DigitalZoom implements com.google.protobuf.Internal.EnumLite {
      STANDARD(0, 0),
      AI(1, 1),
      ;

      private final int value;

      @Override
      public final int getNumber() { return value; }

      public static DigitalZoom valueOf(int v) {
        switch(v) {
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
            @Override
            public DigitalZoom findValueByNumber(int number) {
              return DigitalZoom.valueOf(number);
            }
          };


      private final int index;
      DigitalZoom(int index, int value) { this.index = index; this.value = value; }
    }

    /**
     * Streaming target options, with wire numbers 0 and 1.
     */
    public enum ConnectTo implements com.google.protobuf.Internal.EnumLite {
      RTMP(0, 0),
      YOUTUBE(1, 1),
      ;

      private final int value;

      @Override
      public final int getNumber() { return value; }

      public static ConnectTo valueOf(int v) {
        switch(v) {
          case 0: return RTMP;
          case 1: return YOUTUBE;
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ConnectTo> internalGetValueMap() {
        return internalValueMap;
      }
      private static com.google.protobuf.Internal.EnumLiteMap<ConnectTo>
          internalValueMap =
          new com.google.protobuf.Internal.EnumLiteMap<ConnectTo>() {
            @Override
            public ConnectTo findValueByNumber(int number) {
              return ConnectTo.valueOf(number);
            }
          };


      private final int index;
      ConnectTo(int index, int value) { this.index = index; this.value = value; }
    }


    /**
     * The flag separates "set" from "unset". An explicitly set value equal to a default, such as a
     * cAndBBrightness of 0, still counts as present.
     */
    private boolean hasBokeh;
    private String bokeh_ = "";

    private boolean hasDisp;
    /**
     * Enum-typed fields have no initializer, so they hold null until a setter or clear method
     * writes them.
     */
    private Disp disp_;

    private boolean hasCloseUpShooting;
    private CameraAppCommon.AutoOff closeUpShooting_;

    private boolean hasBtRemote;
    private CameraAppCommon.OnOff btRemote_;

    private boolean hasCAndBBrightness;
    /**
     * Primitive fields start at 0 with their flag false. Reading the value alone cannot tell
     * "unset" from "set to 0".
     */
    private int cAndBBrightness_ = 0;
    private boolean hasCAndBColor;
    private int cAndBColor_ = 0;

    private boolean hasDynamicRange;
    private DynamicRange dynamicRange_;

    private boolean hasContinuousFeedback;
    private CameraAppCommon.OnOff continuousFeedback_;

    private boolean hasDigitalZoom;
    private DigitalZoom digitalZoom_;
    private boolean hasConnectTo;
    private ConnectTo connectTo_;

    private boolean hasComputationalPhoto;
    private CameraAppCommon.AutoOff computationalPhoto_;

    private boolean hasEnduranceMode;
    private CameraAppCommon.OnOff enduranceMode_;
    private boolean hasFileFormat;
    private FileFormat fileFormat_;

    private boolean hasDriveMode;
    private DriveMode driveMode_;
    private boolean hasEv;
    private Ev ev_;
    private boolean hasFaceEyeAf;
    private FaceEyeAf faceEyeAf_;

    public static final class Builder
        extends com.google.protobuf.GeneratedMessageLite.Builder<
        CameraAppSetting, Builder> {

      /**
       * The message under construction. Every setter and clear method writes straight into it.
       */
      private CameraAppSetting result;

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
    }
  }
}
