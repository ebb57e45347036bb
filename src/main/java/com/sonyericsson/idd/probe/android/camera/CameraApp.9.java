package com.sonyericsson.idd.probe.android.camera;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

/**
 * Outer holder for the camera app message types. The nested message below depends on this class
 * being initialized before it sets up its default instance.
 */
public final class CameraApp {

    /**
     * Lite protobuf message holding one snapshot of camera app settings. Each field is paired with
     * a has flag, so a field that was never set can be told apart from one set to its default
     * value.
     */
    public static final class CameraAppSetting extends
            GeneratedMessageLite {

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
         * From here on each field has a has flag beside it. Getters return the stored value
         * whether or not the flag is set.
         */
        private boolean hasAccessibility;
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
         * Like bokeh_, this starts as "" in every instance, including the default instance.
         */
        private String zoom_ = "";

        /**
         * -1 marks the serialized size as not yet computed. Any non-negative value is a cached
         * result that is reused instead of being recomputed.
         */
        private int memoizedSerializedSize = -1;
    }

}
