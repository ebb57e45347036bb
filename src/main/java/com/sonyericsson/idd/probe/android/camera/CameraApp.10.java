package com.sonyericsson.idd.probe.android.camera;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.IOException;

public final class CameraApp {
  /**
   * Lite message: holds one value per setting, each paired with a presence flag where one is
   * declared, and serializes only the settings marked present.
   */
  public static final class CameraAppSetting extends
      GeneratedMessageLite {
   
    /**
     * Declares a single constant, so 0 is the only number that decodes; every other value from the
     * wire maps to null.
     */
    public enum Tips
        implements Internal.EnumLite {
      TIPS_START(0, 0),
      ;

      private final int index;
      private final int value;

      @Override
      public final int getNumber() { return value; }

      /**
       * Maps a wire number to a constant and returns null for any number not declared here, such
       * as 1. Callers decoding input must handle null instead of assuming a constant.
       */
      public static Tips valueOf(int value) {
        switch (value) {
          case 0: return TIPS_START;
          default: return null;
        }
      }


      /**
       * Shared lookup handed to the protobuf runtime through internalGetValueMap(); it delegates
       * to valueOf, so an unknown number yields null here too.
       */
      private static Internal.EnumLiteMap<Tips>
          internalValueMap =
            new Internal.EnumLiteMap<Tips>() {
              public Tips findValueByNumber(int number) {
                return Tips.valueOf(number);
              }
            };

      public static Internal.EnumLiteMap<Tips>
          internalGetValueMap() {
        return internalValueMap;
      }


      /**
       * index is the position among the constants and value is the wire number; only value is
       * exposed through getNumber().
       */
      Tips(int index, int value) {
        this.index = index;
        this.value = value;
      }

    }
    /**
     * Like Tips, this has one constant at value 0, so any other number decodes to null.
     */
    public enum SwLicense
        implements Internal.EnumLite {
      SW_LICENSE_START(0, 0),
      ;

      private final int index;
      private final int value;

      @Override
      public final int getNumber() { return value; }

      public static SwLicense valueOf(int value) {
        switch (value) {
          case 0: return SW_LICENSE_START;
          default: return null;
        }
      }


      private static Internal.EnumLiteMap<SwLicense>
          internalValueMap =
            new Internal.EnumLiteMap<SwLicense>() {
              public SwLicense findValueByNumber(int number) {
                return SwLicense.valueOf(number);
              }
            };

      public static Internal.EnumLiteMap<SwLicense>
          internalGetValueMap() {
        return internalValueMap;
      }


      SwLicense(int index, int value) {
        this.index = index;
        this.value = value;
      }

    }
    public enum StreamMute
        implements Internal.EnumLite {
      MUTE(0, 0),
      UNMUTE(1, 1),
      ;

      private final int index;
      private final int value;

      @Override
      public final int getNumber() { return value; }

      /**
       * Only 0 (MUTE) and 1 (UNMUTE) decode; any other number returns null.
       */
      public static StreamMute valueOf(int value) {
        switch (value) {
          case 0: return MUTE;
          case 1: return UNMUTE;
          default: return null;
        }
      }


      private static Internal.EnumLiteMap<StreamMute>
          internalValueMap =
            new Internal.EnumLiteMap<StreamMute>() {
              public StreamMute findValueByNumber(int number) {
                return StreamMute.valueOf(number);
              }
            };

      public static Internal.EnumLiteMap<StreamMute>
          internalGetValueMap() {
        return internalValueMap;
      }


      StreamMute(int index, int value) {
        this.index = index;
        this.value = value;
      }

    }
    public enum ManualFocus
        implements Internal.EnumLite {
      ZOOM_TO_FLOWER(0, 0),
      ZOOM_TO_MOUNTAINS(1, 1),
      ;

      private final int index;
      private final int value;

      @Override
      public final int getNumber() { return value; }

      /**
       * Only 0 (ZOOM_TO_FLOWER) and 1 (ZOOM_TO_MOUNTAINS) decode; any other number returns null.
       */
      public static ManualFocus valueOf(int value) {
        switch (value) {
          case 0: return ZOOM_TO_FLOWER;
          case 1: return ZOOM_TO_MOUNTAINS;
          default: return null;
        }
      }


      private static Internal.EnumLiteMap<ManualFocus>
          internalValueMap =
            new Internal.EnumLiteMap<ManualFocus>() {
              public ManualFocus findValueByNumber(int number) {
                return ManualFocus.valueOf(number);
              }
            };

      public static Internal.EnumLiteMap<ManualFocus>
          internalGetValueMap() {
        return internalValueMap;
      }


      ManualFocus(int index, int value) {
        this.index = index;
        this.value = value;
      }

    }
    private Accessibility accessibility_;
    private AspectRatio aspectRatio_;
    private AudioSignals audioSignals_;
    private CameraAppCommon.OnOff autoFrameRate_;
    private CameraAppCommon.AutoOff autoNight_;
    private CameraAppCommon.OnOff btRemote_;
    private CameraAppCommon.AutoOff closeUpShooting_;
    private CameraAppCommon.AutoOff computationalPhoto_;
    private ConnectTo connectTo_;
    private CameraAppCommon.OnOff continuousFeedback_;
    private DigitalZoom digitalZoom_;
    private Disp disp_;
    private StreamMute streamMute_;
    private boolean hasStreamVideoQuality;
    private StreamVideoQuality streamVideoQuality_;
    private boolean hasSwLicense;
    private SwLicense swLicense_;
    private boolean hasTips;
    private Tips tips_;
    private boolean hasTouchToAdjust;
    private TouchToAdjust touchToAdjust_;
    private boolean hasTouchTracking;
    private CameraAppCommon.OnOff touchTracking_;
    private boolean hasVideoBacklightCollection;
    private CameraAppCommon.OnOff videoBacklightCollection_;
    private boolean hasVideoLight;
    private CameraAppCommon.OnOff videoLight_;
    private boolean hasVolumeKeyAs;
    private VolumeKeyAs volumeKeyAs_;
    private boolean hasWb;
    private WB wb_;
    private boolean hasWindFilter;
    private CameraAppCommon.OnOff windFilter_;
    private boolean hasManualFocus;
    private ManualFocus manualFocus_;
    private boolean hasZoom;
    /**
     * Starts non-null, so getZoom() never returns null for an unset field; hasZoom() is the only
     * signal of presence.
     */
    private String zoom_ = "";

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
  }
}
