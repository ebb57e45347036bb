package com.sonyericsson.idd.probe.android.camera;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

public final class CameraApp {

	/**
	 * Settings snapshot in which every field is optional. Presence is tracked by the has-flags,
	 * and absent fields read as their default constant.
	 */
	public static final class CameraAppSetting extends GeneratedMessageLite {

		/**
		 * Each has-flag records whether its field was set explicitly. The value field alone cannot
		 * tell this, because a cleared field still holds a non-null default constant. Keep every
		 * flag paired with its value field.
		 */
		private boolean hasMode;

		private boolean hasLens;

		private boolean hasNetworkUsage;

		private boolean hasMic;

		private boolean hasPrivacyPolicy;

		private boolean hasResolution;

		private boolean hasLensCorrection;

		private boolean hasMeteringMode;

		private boolean hasSS;

		private boolean hasSelfTimer;

		private boolean hasLevelCalibration;

		private boolean hasProductShowcase;

		private boolean hasPeaking;

		private boolean hasPeakingColor;

		private boolean hasSoftSkin;

		private boolean hasSharpenFaces;

		private boolean hasReset;

		private CameraAppCommon.Mode mode_;

		private Lens lens_;

		private NetworkUsage networkUsage_;

		private Mic mic_;

		private PrivacyPolicy privacyPolicy_;

		private Resolution resolution_;

		private LensCorrection lensCorrection_;

		private MeteringMode meteringMode_;

		private SelfTimer selfTimer_;

		private LevelCalibration levelCalibration_;

		private CameraAppCommon.OnOff productShowcase_;

		private CameraAppCommon.OnOff peaking_;

		private PeakingColor peakingColor_;

		private CameraAppCommon.OnOff softSkin_;

		private CameraAppCommon.OnOff sharpenFaces_;

		private Reset reset_;

		public enum NetworkUsage implements Internal.EnumLite {
			WIFI_ONLY(0, 0),
			ANY_NETWORK(1, 1),
			;

			/**
			 * Lookup that GeneratedMessageLite parsing uses to turn a numeric enum value back into
			 * a constant. It delegates to valueOf, so unknown numbers come back as null here too.
			 */
			private static Internal.EnumLiteMap<NetworkUsage> internalValueMap = new Internal.EnumLiteMap<NetworkUsage>() {
				@Override
				public NetworkUsage findValueByNumber(int number) {
					return NetworkUsage.valueOf(number);
				}
			};

			/**
			 * The index (declaration position) and the value (number returned by getNumber) are
			 * kept apart. Only the value is the stable number, and the two happen to be equal for
			 * every constant here.
			 */
			private final int index;
			private final int value;

			private NetworkUsage(int index, int value) {
				this.index = index;
				this.value = value;
			}

			@Override
			public final int getNumber() {
				return value;
			}

			/**
			 * Maps a number to its constant. Any number without a constant returns null, for
			 * example valueOf(1) gives ANY_NETWORK but valueOf(2) gives null. Callers must handle
			 * null rather than expect an exception.
			 */
			public static NetworkUsage valueOf(int value) {
				switch (value) {
					case 0:
						return WIFI_ONLY;
					case 1:
						return ANY_NETWORK;
					default:
						return null;
				}
			}

			public static Internal.EnumLiteMap<NetworkUsage> internalGetValueMap() {
				return internalValueMap;
			}

		}

		public enum MeteringMode implements Internal.EnumLite {
			MULTI(0, 0),
			METERING_MODE_CENTER(1, 1),
			SPOT(2, 2),
			;

			private static Internal.EnumLiteMap<MeteringMode> internalValueMap = new Internal.EnumLiteMap<MeteringMode>() {
				@Override
				public MeteringMode findValueByNumber(int number) {
					return MeteringMode.valueOf(number);
				}
			};

			private final int index;
			private final int value;

			private MeteringMode(int index, int value) {
				this.index = index;
				this.value = value;
			}

			@Override
			public final int getNumber() {
				return value;
			}

			/**
			 * Accepts 0 to 2. For example, valueOf(2) gives SPOT and valueOf(3) gives null.
			 */
			public static MeteringMode valueOf(int value) {
				switch (value) {
					case 0:
						return MULTI;
					case 1:
						return METERING_MODE_CENTER;
					case 2:
						return SPOT;
					default:
						return null;
				}
			}

			public static Internal.EnumLiteMap<MeteringMode> internalGetValueMap() {
				return internalValueMap;
			}

		}

		/**
		 * Has a single constant, numbered 0, so valueOf accepts only 0 and returns null for every
		 * other number.
		 */
		public enum LevelCalibration implements Internal.EnumLite {
			LEVEL_CALIBRATION_START(0, 0),
			;

			private static Internal.EnumLiteMap<LevelCalibration> internalValueMap = new Internal.EnumLiteMap<LevelCalibration>() {
				@Override
				public LevelCalibration findValueByNumber(int number) {
					return LevelCalibration.valueOf(number);
				}
			};

			private final int index;
			private final int value;

			private LevelCalibration(int index, int value) {
				this.index = index;
				this.value = value;
			}

			@Override
			public final int getNumber() {
				return value;
			}

			/**
			 * Only 0 maps to a constant. For example, valueOf(1) returns null.
			 */
			public static LevelCalibration valueOf(int value) {
				switch (value) {
					case 0:
						return LEVEL_CALIBRATION_START;
					default:
						return null;
				}
			}

			public static Internal.EnumLiteMap<LevelCalibration> internalGetValueMap() {
				return internalValueMap;
			}

		}

		public enum LensCorrection implements Internal.EnumLite {
			IMAGW(0, 0),
			CORRECTION(1, 1),
			;

			private static Internal.EnumLiteMap<LensCorrection> internalValueMap = new Internal.EnumLiteMap<LensCorrection>() {
				@Override
				public LensCorrection findValueByNumber(int number) {
					return LensCorrection.valueOf(number);
				}
			};

			private final int index;
			private final int value;

			private LensCorrection(int index, int value) {
				this.index = index;
				this.value = value;
			}

			@Override
			public final int getNumber() {
				return value;
			}

			/**
			 * Accepts 0 and 1. Any other number returns null.
			 */
			public static LensCorrection valueOf(int value) {
				switch (value) {
					case 0:
						return IMAGW;
					case 1:
						return CORRECTION;
					default:
						return null;
				}
			}

			public static Internal.EnumLiteMap<LensCorrection> internalGetValueMap() {
				return internalValueMap;
			}

		}

		/**
		 * Builder that writes straight into its own CameraAppSetting instance. Every set and clear
		 * call mutates that one object, and each returns this so calls can be chained.
		 */
		public static final class Builder extends GeneratedMessageLite.Builder<CameraAppSetting, Builder> {
			/**
			 * The message under construction. The has, get, set and clear methods all read or
			 * write its fields directly.
			 */
			private CameraAppSetting result;

			/**
			 * Clearing resets both halves of the pair: the flag goes false and the value returns
			 * to Lens.FRONT. A later get then yields FRONT instead of the value set before.
			 */
			public Builder clearLens() {
				result.hasLens = false;
				result.lens_ = Lens.FRONT;
				return this;
			}

			/**
			 * Delegates to the message under construction, so it reflects any earlier set or clear
			 * on this builder.
			 */
			public boolean hasLensCorrection() {
				return result.hasLensCorrection();
			}

			public LensCorrection getLensCorrection() {
				return result.getLensCorrection();
			}

			public Builder setLensCorrection(LensCorrection value) {
				// Null is rejected up front so the field never holds null. Getters can then always
				// return a constant, and the has-flag stays the only marker of absence.
				if (value == null) {
					throw new NullPointerException();
				}
				// The flag is set before the value. Both change together, so a successful set
				// always leaves hasLensCorrection true.
				result.hasLensCorrection = true;
				result.lensCorrection_ = value;
				return this;
			}

			public Builder clearLensCorrection() {
				result.hasLensCorrection = false;
				// IMAGW is the constant numbered 0 and serves as the value reported when the field
				// is unset.
				result.lensCorrection_ = LensCorrection.IMAGW;
				return this;
			}

			public boolean hasLevelCalibration() {
				return result.hasLevelCalibration();
			}

			public LevelCalibration getLevelCalibration() {
				return result.getLevelCalibration();
			}

			public Builder setLevelCalibration(LevelCalibration value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasLevelCalibration = true;
				result.levelCalibration_ = value;
				return this;
			}

			public Builder clearLevelCalibration() {
				result.hasLevelCalibration = false;
				// The only constant, so a cleared field and a field set to LEVEL_CALIBRATION_START
				// hold the same value and differ only in hasLevelCalibration.
				result.levelCalibration_ = LevelCalibration.LEVEL_CALIBRATION_START;
				return this;
			}

			public boolean hasMeteringMode() {
				return result.hasMeteringMode();
			}

			public MeteringMode getMeteringMode() {
				return result.getMeteringMode();
			}

			public Builder setMeteringMode(MeteringMode value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasMeteringMode = true;
				result.meteringMode_ = value;
				return this;
			}

			public Builder clearMeteringMode() {
				result.hasMeteringMode = false;
				// MULTI is number 0, so it is what getMeteringMode reports after a clear.
				result.meteringMode_ = MeteringMode.MULTI;
				return this;
			}

			public boolean hasMic() {
				return result.hasMic();
			}

			public Mic getMic() {
				return result.getMic();
			}

			public Builder setMic(Mic value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasMic = true;
				result.mic_ = value;
				return this;
			}

			public Builder clearMic() {
				result.hasMic = false;
				// Clears to Mic.ALL_STEREO, the value reported while hasMic is false.
				result.mic_ = Mic.ALL_STEREO;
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
				// After a clear, getMode reports CameraAppCommon.Mode.UNKNOWN. Only hasMode
				// distinguishes that from an explicit UNKNOWN.
				result.mode_ = CameraAppCommon.Mode.UNKNOWN;
				return this;
			}

			public boolean hasNetworkUsage() {
				return result.hasNetworkUsage();
			}

			public NetworkUsage getNetworkUsage() {
				return result.getNetworkUsage();
			}

			public Builder setNetworkUsage(NetworkUsage value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasNetworkUsage = true;
				result.networkUsage_ = value;
				return this;
			}

			public Builder clearNetworkUsage() {
				result.hasNetworkUsage = false;
				// WIFI_ONLY is number 0 and is reported after a clear, so read hasNetworkUsage to
				// tell "unset" from "Wi-Fi only".
				result.networkUsage_ = NetworkUsage.WIFI_ONLY;
				return this;
			}

			public boolean hasPeaking() {
				return result.hasPeaking();
			}

			public CameraAppCommon.OnOff getPeaking() {
				return result.getPeaking();
			}

			public Builder setPeaking(CameraAppCommon.OnOff value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasPeaking = true;
				result.peaking_ = value;
				return this;
			}

			public Builder clearPeaking() {
				result.hasPeaking = false;
				// The OnOff fields all clear to OFF. An explicit OFF and an unset field read the
				// same through the getter, so check the matching has method.
				result.peaking_ = CameraAppCommon.OnOff.OFF;
				return this;
			}

			public boolean hasPeakingColor() {
				return result.hasPeakingColor();
			}

			public PeakingColor getPeakingColor() {
				return result.getPeakingColor();
			}

			public Builder setPeakingColor(PeakingColor value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasPeakingColor = true;
				result.peakingColor_ = value;
				return this;
			}

			public Builder clearPeakingColor() {
				result.hasPeakingColor = false;
				// Clears to PEAKING_COLOR_WHITE, the value reported while hasPeakingColor is
				// false.
				result.peakingColor_ = PeakingColor.PEAKING_COLOR_WHITE;
				return this;
			}

			public boolean hasPrivacyPolicy() {
				return result.hasPrivacyPolicy();
			}

			public PrivacyPolicy getPrivacyPolicy() {
				return result.getPrivacyPolicy();
			}

			public Builder setPrivacyPolicy(PrivacyPolicy value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasPrivacyPolicy = true;
				result.privacyPolicy_ = value;
				return this;
			}

			public Builder clearPrivacyPolicy() {
				result.hasPrivacyPolicy = false;
				// Clears to PRIVACY_POLICY_START, the value reported while hasPrivacyPolicy is
				// false.
				result.privacyPolicy_ = PrivacyPolicy.PRIVACY_POLICY_START;
				return this;
			}

			public boolean hasProductShowcase() {
				return result.hasProductShowcase();
			}

			public CameraAppCommon.OnOff getProductShowcase() {
				return result.getProductShowcase();
			}

			public Builder setProductShowcase(CameraAppCommon.OnOff value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasProductShowcase = true;
				result.productShowcase_ = value;
				return this;
			}

			public Builder clearProductShowcase() {
				result.hasProductShowcase = false;
				result.productShowcase_ = CameraAppCommon.OnOff.OFF;
				return this;
			}

			public boolean hasReset() {
				return result.hasReset();
			}

			public Reset getReset() {
				return result.getReset();
			}

			public Builder setReset(Reset value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasReset = true;
				result.reset_ = value;
				return this;
			}

			public Builder clearReset() {
				result.hasReset = false;
				// Clears to RESET_START, the value reported while hasReset is false.
				result.reset_ = Reset.RESET_START;
				return this;
			}

			public boolean hasResolution() {
				return result.hasResolution();
			}

			public Resolution getResolution() {
				return result.getResolution();
			}

			public Builder setResolution(Resolution value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasResolution = true;
				result.resolution_ = value;
				return this;
			}

			public Builder clearResolution() {
				result.hasResolution = false;
				// Clears to FOUR_K, the value reported while hasResolution is false.
				result.resolution_ = Resolution.FOUR_K;
				return this;
			}

			public boolean hasSelfTimer() {
				return result.hasSelfTimer();
			}

			public SelfTimer getSelfTimer() {
				return result.getSelfTimer();
			}

			public Builder setSelfTimer(SelfTimer value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasSelfTimer = true;
				result.selfTimer_ = value;
				return this;
			}

			public Builder clearSelfTimer() {
				result.hasSelfTimer = false;
				// Clears to SELF_TIMER_OFF. An explicit SELF_TIMER_OFF reads the same, so check
				// hasSelfTimer.
				result.selfTimer_ = SelfTimer.SELF_TIMER_OFF;
				return this;
			}

			public boolean hasSharpenFaces() {
				return result.hasSharpenFaces();
			}

			public CameraAppCommon.OnOff getSharpenFaces() {
				return result.getSharpenFaces();
			}

			public Builder setSharpenFaces(CameraAppCommon.OnOff value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasSharpenFaces = true;
				result.sharpenFaces_ = value;
				return this;
			}

			public Builder clearSharpenFaces() {
				result.hasSharpenFaces = false;
				result.sharpenFaces_ = CameraAppCommon.OnOff.OFF;
				return this;
			}

			public boolean hasSoftSkin() {
				return result.hasSoftSkin();
			}

			public CameraAppCommon.OnOff getSoftSkin() {
				return result.getSoftSkin();
			}

			public Builder setSoftSkin(CameraAppCommon.OnOff value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasSoftSkin = true;
				result.softSkin_ = value;
				return this;
			}

			public Builder clearSoftSkin() {
				result.hasSoftSkin = false;
				result.softSkin_ = CameraAppCommon.OnOff.OFF;
				return this;
			}

			public boolean hasSS() {
				return result.hasSS();
			}

			public ShutterSpeed getSS() {
				return result.getSS();
			}

			public Builder setSS(ShutterSpeed value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasSS = true;
				result.sS_ = value;
				return this;
			}

			public Builder clearSS() {
				result.hasSS = false;
				// Clears to SHUTTERSPEED_AUTO, the value reported while hasSS is false.
				result.sS_ = ShutterSpeed.SHUTTERSPEED_AUTO;
				return this;
			}

			public boolean hasSSUI() {
				return result.hasSSUI();
			}

			public CameraAppCommon.OnOff getSSUI() {
				return result.getSSUI();
			}

			public Builder setSSUI(CameraAppCommon.OnOff value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasSSUI = true;
				result.sSUI_ = value;
				return this;
			}

			public Builder clearSSUI() {
				result.hasSSUI = false;
				result.sSUI_ = CameraAppCommon.OnOff.OFF;
				return this;
			}

			public boolean hasStabilization() {
				return result.hasStabilization();
			}

			public Stabilization getStabilization() {
				return result.getStabilization();
			}

			public Builder setStabilization(Stabilization value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasStabilization = true;
				result.stabilization_ = value;
				return this;
			}

			public Builder clearStabilization() {
				result.hasStabilization = false;
				// Clears to HIGH_QUALITY, the value reported while hasStabilization is false.
				result.stabilization_ = Stabilization.HIGH_QUALITY;
				return this;
			}

			public boolean hasStorage() {
				return result.hasStorage();
			}

			public Storage getStorage() {
				return result.getStorage();
			}

			public Builder setStorage(Storage value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasStorage = true;
				result.storage_ = value;
				return this;
			}

			public Builder clearStorage() {
				result.hasStorage = false;
				// Clears to INTERNAL_STORAGE, the value reported while hasStorage is false.
				result.storage_ = Storage.INTERNAL_STORAGE;
				return this;
			}

			public boolean hasStreamMute() {
				return result.hasStreamMute();
			}

			public StreamMute getStreamMute() {
				return result.getStreamMute();
			}

			public Builder setStreamMute(StreamMute value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasStreamMute = true;
				result.streamMute_ = value;
				return this;
			}

			public Builder clearStreamMute() {
				result.hasStreamMute = false;
				// Clears to MUTE, the value reported while hasStreamMute is false.
				result.streamMute_ = StreamMute.MUTE;
				return this;
			}

			public boolean hasStreamVideoQuality() {
				return result.hasStreamVideoQuality();
			}

			public StreamVideoQuality getStreamVideoQuality() {
				return result.getStreamVideoQuality();
			}

			public Builder setStreamVideoQuality(StreamVideoQuality value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasStreamVideoQuality = true;
				result.streamVideoQuality_ = value;
				return this;
			}

			public Builder clearStreamVideoQuality() {
				result.hasStreamVideoQuality = false;
				// Clears to HIGH, the value reported while hasStreamVideoQuality is false.
				result.streamVideoQuality_ = StreamVideoQuality.HIGH;
				return this;
			}

			public boolean hasSwLicense() {
				return result.hasSwLicense();
			}

			public SwLicense getSwLicense() {
				return result.getSwLicense();
			}

			public Builder setSwLicense(SwLicense value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasSwLicense = true;
				result.swLicense_ = value;
				return this;
			}

			public Builder clearSwLicense() {
				result.hasSwLicense = false;
				result.swLicense_ = SwLicense.SW_LICENSE_START;
				return this;
			}

			public boolean hasTips() {
				return result.hasTips();
			}

			public Tips getTips() {
				return result.getTips();
			}

			public Builder setTips(Tips value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTips = true;
				result.tips_ = value;
				return this;
			}

			public Builder clearTips() {
				result.hasTips = false;
				result.tips_ = Tips.TIPS_START;
				return this;
			}

			public boolean hasTouchToAdjust() {
				return result.hasTouchToAdjust();
			}

			public TouchToAdjust getTouchToAdjust() {
				return result.getTouchToAdjust();
			}

			public Builder setTouchToAdjust(TouchToAdjust value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTouchToAdjust = true;
				result.touchToAdjust_ = value;
				return this;
			}

			public Builder clearTouchToAdjust() {
				result.hasTouchToAdjust = false;
				// Clears to OBJECT_AE, the value reported while hasTouchToAdjust is false.
				result.touchToAdjust_ = TouchToAdjust.OBJECT_AE;
				return this;
			}

			public boolean hasTouchTracking() {
				return result.hasTouchTracking();
			}

			public CameraAppCommon.OnOff getTouchTracking() {
				return result.getTouchTracking();
			}

			public Builder setTouchTracking(CameraAppCommon.OnOff value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasTouchTracking = true;
				result.touchTracking_ = value;
				return this;
			}

			public Builder clearTouchTracking() {
				result.hasTouchTracking = false;
				result.touchTracking_ = CameraAppCommon.OnOff.OFF;
				return this;
			}

			public boolean hasVideoBacklightCollection() {
				return result.hasVideoBacklightCollection();
			}

			public CameraAppCommon.OnOff getVideoBacklightCollection() {
				return result.getVideoBacklightCollection();
			}

			public Builder setVideoBacklightCollection(CameraAppCommon.OnOff value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasVideoBacklightCollection = true;
				result.videoBacklightCollection_ = value;
				return this;
			}

			public Builder clearVideoBacklightCollection() {
				result.hasVideoBacklightCollection = false;
				result.videoBacklightCollection_ = CameraAppCommon.OnOff.OFF;
				return this;
			}

			public boolean hasVideoLight() {
				return result.hasVideoLight();
			}

			public CameraAppCommon.OnOff getVideoLight() {
				return result.getVideoLight();
			}

			public Builder setVideoLight(CameraAppCommon.OnOff value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasVideoLight = true;
				result.videoLight_ = value;
				return this;
			}

			public Builder clearVideoLight() {
				result.hasVideoLight = false;
				result.videoLight_ = CameraAppCommon.OnOff.OFF;
				return this;
			}

			public boolean hasVolumeKeyAs() {
				return result.hasVolumeKeyAs();
			}

			public VolumeKeyAs getVolumeKeyAs() {
				return result.getVolumeKeyAs();
			}

			public Builder setVolumeKeyAs(VolumeKeyAs value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasVolumeKeyAs = true;
				result.volumeKeyAs_ = value;
				return this;
			}

			public Builder clearVolumeKeyAs() {
				result.hasVolumeKeyAs = false;
				// Clears to ZOOM, the value reported while hasVolumeKeyAs is false.
				result.volumeKeyAs_ = VolumeKeyAs.ZOOM;
				return this;
			}

			public boolean hasWb() {
				return result.hasWb();
			}

			public WB getWb() {
				return result.getWb();
			}

			public Builder setWb(WB value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasWb = true;
				result.wb_ = value;
				return this;
			}

			public Builder clearWb() {
				result.hasWb = false;
				// Clears to WB_AUTO, the value reported while hasWb is false.
				result.wb_ = WB.WB_AUTO;
				return this;
			}

			public boolean hasWindFilter() {
				return result.hasWindFilter();
			}

			public CameraAppCommon.OnOff getWindFilter() {
				return result.getWindFilter();
			}

			public Builder setWindFilter(CameraAppCommon.OnOff value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasWindFilter = true;
				result.windFilter_ = value;
				return this;
			}

			public Builder clearWindFilter() {
				result.hasWindFilter = false;
				result.windFilter_ = CameraAppCommon.OnOff.OFF;
				return this;
			}

			public boolean hasManualFocus() {
				return result.hasManualFocus();
			}

			public ManualFocus getManualFocus() {
				return result.getManualFocus();
			}

			public Builder setManualFocus(ManualFocus value) {
				if (value == null) {
					throw new NullPointerException();
				}
				result.hasManualFocus = true;
				result.manualFocus_ = value;
				return this;
			}

			public Builder clearManualFocus() {
				result.hasManualFocus = false;
				// Clears to ZOOM_TO_FLOWER, the value reported while hasManualFocus is false.
				result.manualFocus_ = ManualFocus.ZOOM_TO_FLOWER;
				return this;
			}
		}
	}
}
