package com.sonyericsson.idd.probe.android.camera;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

import java.io.IOException;

public final class CameraApp {

    /**
     * Each optional field is stored as a value plus a has-flag. This lets a field explicitly set
     * to its default value be told apart from one that was never set.
     */
    public static final class CameraAppSetting extends
            GeneratedMessageLite {
        /**
         * Read this together with hasAccessibility. The value only means something when the flag
         * is true.
         */
        private Accessibility accessibility_;
        /**
         * This presence flag is written directly by the builder. setAccessibility raises it and
         * clearAccessibility lowers it.
         */
        private boolean hasAccessibility;

        /**
         * This enum has one constant. Any wire number other than 0 maps to null, and the parser
         * then leaves the tips field unchanged.
         */
        public enum Tips implements Internal.EnumLite {
            /**
             * The first argument is the declaration position and the second is the wire number.
             * Both are 0 here.
             */
            TIPS_START(0, 0);

            /**
             * The protobuf runtime uses this lookup to turn wire numbers into constants. It defers
             * to valueOf, so an unknown number also gives null here.
             */
            private static Internal.EnumLiteMap<Tips> internalValueMap =
                    new Internal.EnumLiteMap<Tips>() {
                        @Override
                        public Tips findValueByNumber(int number) {
                            return Tips.valueOf(number);
                        }
                    };
            /**
             * This is the constant's position in the declaration. It is not the number that gets
             * serialized.
             */
            private final int index;
            /**
             * This is the number written to and read from the wire, and getNumber returns it.
             * Renumbering a constant therefore changes the encoded data and how existing data
             * decodes.
             */
            private final int value;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * An unknown number returns null rather than throwing, so every caller must check for
             * null. mergeFrom does this before calling a setter.
             */
            public static Tips valueOf(int value) {
                switch (value) {
                    case 0: return TIPS_START;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<Tips> internalGetValueMap() {
                return internalValueMap;
            }

            Tips(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * This enum has one constant, like Tips. Only wire number 0 maps to a constant; every
         * other number gives null.
         */
        public enum SwLicense implements Internal.EnumLite {
            SW_LICENSE_START(0, 0);

            private static Internal.EnumLiteMap<SwLicense> internalValueMap =
                    new Internal.EnumLiteMap<SwLicense>() {
                        @Override
                        public SwLicense findValueByNumber(int number) {
                            return SwLicense.valueOf(number);
                        }
                    };
            private final int index;
            private final int value;

            @Override
            public final int getNumber() {
                return value;
            }

            public static SwLicense valueOf(int value) {
                switch (value) {
                    case 0: return SW_LICENSE_START;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<SwLicense> internalGetValueMap() {
                return internalValueMap;
            }

            SwLicense(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Declaration order and wire numbers match: MUTE is 0 and UNMUTE is 1.
         */
        public enum StreamMute implements Internal.EnumLite {
            MUTE(0, 0),
            UNMUTE(1, 1);

            private static Internal.EnumLiteMap<StreamMute> internalValueMap =
                    new Internal.EnumLiteMap<StreamMute>() {
                        @Override
                        public StreamMute findValueByNumber(int number) {
                            return StreamMute.valueOf(number);
                        }
                    };
            private final int index;
            private final int value;

            @Override
            public final int getNumber() {
                return value;
            }

            /**
             * Only 0 and 1 map to constants. For example, valueOf(2) returns null, and a stream
             * carrying 2 for this field leaves the field unchanged.
             */
            public static StreamMute valueOf(int value) {
                switch (value) {
                    case 0: return MUTE;
                    case 1: return UNMUTE;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<StreamMute> internalGetValueMap() {
                return internalValueMap;
            }

            StreamMute(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * Declaration order and wire numbers match: INTERNAL_STORAGE is 0 and SD_CARD is 1.
         */
        public enum Storage implements Internal.EnumLite {
            INTERNAL_STORAGE(0, 0),
            SD_CARD(1, 1);

            private static Internal.EnumLiteMap<Storage> internalValueMap =
                    new Internal.EnumLiteMap<Storage>() {
                        @Override
                        public Storage findValueByNumber(int number) {
                            return Storage.valueOf(number);
                        }
                    };
            private final int index;
            private final int value;

            @Override
            public final int getNumber() {
                return value;
            }

            public static Storage valueOf(int value) {
                switch (value) {
                    case 0: return INTERNAL_STORAGE;
                    case 1: return SD_CARD;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<Storage> internalGetValueMap() {
                return internalValueMap;
            }

            Storage(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * These numbers are enum codes, not pixel counts. FOUR_K is 0 and HD is 2, and valueOf(3)
         * returns null.
         */
        public enum Resolution implements Internal.EnumLite {
            FOUR_K(0, 0),
            FHD(1, 1),
            HD(2, 2);

            private static Internal.EnumLiteMap<Resolution> internalValueMap =
                    new Internal.EnumLiteMap<Resolution>() {
                        @Override
                        public Resolution findValueByNumber(int number) {
                            return Resolution.valueOf(number);
                        }
                    };
            private final int index;
            private final int value;

            @Override
            public final int getNumber() {
                return value;
            }

            public static Resolution valueOf(int value) {
                switch (value) {
                    case 0: return FOUR_K;
                    case 1: return FHD;
                    case 2: return HD;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<Resolution> internalGetValueMap() {
                return internalValueMap;
            }

            Resolution(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * This enum has one constant. Only wire number 0 maps to it.
         */
        public enum Reset implements Internal.EnumLite {
            RESET_START(0, 0);

            private static Internal.EnumLiteMap<Reset> internalValueMap =
                    new Internal.EnumLiteMap<Reset>() {
                        @Override
                        public Reset findValueByNumber(int number) {
                            return Reset.valueOf(number);
                        }
                    };
            private final int index;
            private final int value;

            @Override
            public final int getNumber() {
                return value;
            }

            public static Reset valueOf(int value) {
                switch (value) {
                    case 0: return RESET_START;
                    default: return null;
                }
            }

            public static Internal.EnumLiteMap<Reset> internalGetValueMap() {
                return internalValueMap;
            }

            Reset(int index, int value) {
                this.index = index;
                this.value = value;
            }
        }

        /**
         * The builder writes straight into result, and its has and get accessors read back from
         * result. Each setter is therefore visible through them immediately.
         */
        public static final class Builder extends
                GeneratedMessageLite.Builder<
                CameraAppSetting, Builder> {
            /**
             * This is the message under construction. Every setter, clear method and mergeFrom
             * call mutates it in place.
             */
            private CameraAppSetting result;

            // Reads fields by tag until the end of input or an unparseable field;
            // enum values unknown to this version are skipped.
            @Override
            public Builder mergeFrom(
                    CodedInputStream input,
                    ExtensionRegistryLite extensionRegistry)
                    throws IOException {
                // The loop handles one field per pass. If a field number appears twice, the setter
                // runs twice and the later value wins.
                while (true) {
                    // A tag packs the field number and the wire type as (number << 3) | type. For
                    // example, 8 is field 1 with type 0 (varint), and 50 is field 6 with type 2
                    // (length-delimited).
                    int tag = input.readTag();
                    switch (tag) {
                        // readTag returns 0 when the input is exhausted, so the merge ends
                        // normally at that point.
                        case 0:
                            return this;
                        // Java matches case labels no matter where they sit, so putting default
                        // first does not hide the numbered cases below it. Any tag not listed here
                        // ends up in this case, including a known field number that arrives with
                        // an unexpected wire type.
                        default: {
                            // parseUnknownField skips over this field's bytes and returns false on
                            // an end-group tag. That stops the merge and leaves every field read
                            // so far in place.
                            if (!parseUnknownField(input,
                                    extensionRegistry, tag)) {
                                return this;
                            }
                            break;
                        }
                        case 8:
                        {
                            // readEnum consumes the varint even when valueOf returns null, so the
                            // stream stays aligned on the next tag. In that case the field keeps
                            // whatever value it had before this tag.
                            Accessibility e = Accessibility.valueOf(input.readEnum());
                            if (e != null) {
                                setAccessibility(e);
                            }
                            break;
                        }
                        case 16:
                        {
                            AspectRatio e = AspectRatio.valueOf(input.readEnum());
                            if (e != null) {
                                setAspectRatio(e);
                            }
                            break;
                        }
                        case 24:
                        {
                            AudioSignals e = AudioSignals.valueOf(input.readEnum());
                            if (e != null) {
                                setAudioSignals(e);
                            }
                            break;
                        }
                        case 32:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setAutoFrameRate(e);
                            }
                            break;
                        }
                        case 40:
                        {
                            CameraAppCommon.AutoOff e = CameraAppCommon.AutoOff.valueOf(input.readEnum());
                            if (e != null) {
                                setAutoNight(e);
                            }
                            break;
                        }
                        // Tag 50 is 6 << 3 | 2, so this is field 6 as a length-delimited value. It
                        // is read as a length prefix followed by UTF-8 bytes.
                        case 50:
                        {
                                // Unlike the enum cases, this has no filter: every string read is
                                // applied.
                                setBokeh(input.readString());
                            break;
                        }
                        case 56:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setBtRemote(e);
                            }
                            break;
                        }
                        // Tag 64 is field 8 as a varint. readSInt32 undoes zigzag coding, so wire
                        // value 1 becomes -1 and wire value 2 becomes 1, which keeps small
                        // negative offsets to a single byte.
                        case 64:
                        {
                                setCAndBBrightness(input.readSInt32());
                            break;
                        }
                        // Tag 72 is field 9 and uses the same zigzag decoding as field 8.
                        case 72:
                        {
                                setCAndBColor(input.readSInt32());
                            break;
                        }
                        case 80:
                        {
                            CameraAppCommon.AutoOff e = CameraAppCommon.AutoOff.valueOf(input.readEnum());
                            if (e != null) {
                                setCloseUpShooting(e);
                            }
                            break;
                        }
                        case 88:
                        {
                            CameraAppCommon.AutoOff e = CameraAppCommon.AutoOff.valueOf(input.readEnum());
                            if (e != null) {
                                setComputationalPhoto(e);
                            }
                            break;
                        }
                        case 96:
                        {
                            ConnectTo e = ConnectTo.valueOf(input.readEnum());
                            if (e != null) {
                                setConnectTo(e);
                            }
                            break;
                        }
                        case 104:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setContinuousFeedback(e);
                            }
                            break;
                        }
                        case 112:
                        {
                            DigitalZoom e = DigitalZoom.valueOf(input.readEnum());
                            if (e != null) {
                                setDigitalZoom(e);
                            }
                            break;
                        }
                        case 120:
                        {
                            Disp e = Disp.valueOf(input.readEnum());
                            if (e != null) {
                                setDisp(e);
                            }
                            break;
                        }
                        // From field 16 on (tag 128), the tag needs two varint bytes because 128
                        // no longer fits in seven bits.
                        case 128:
                        {
                            DriveMode e = DriveMode.valueOf(input.readEnum());
                            if (e != null) {
                                setDriveMode(e);
                            }
                            break;
                        }
                        case 136:
                        {
                            DynamicRange e = DynamicRange.valueOf(input.readEnum());
                            if (e != null) {
                                setDynamicRange(e);
                            }
                            break;
                        }
                        case 144:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setEnduranceMode(e);
                            }
                            break;
                        }
                        case 152:
                        {
                            Ev e = Ev.valueOf(input.readEnum());
                            if (e != null) {
                                setEv(e);
                            }
                            break;
                        }
                        case 160:
                        {
                            FaceEyeAf e = FaceEyeAf.valueOf(input.readEnum());
                            if (e != null) {
                                setFaceEyeAf(e);
                            }
                            break;
                        }
                        case 168:
                        {
                            FileFormat e = FileFormat.valueOf(input.readEnum());
                            if (e != null) {
                                setFileFormat(e);
                            }
                            break;
                        }
                        case 176:
                        {
                            Filter e = Filter.valueOf(input.readEnum());
                            if (e != null) {
                                setFilter(e);
                            }
                            break;
                        }
                        case 184:
                        {
                            Flash e = Flash.valueOf(input.readEnum());
                            if (e != null) {
                                setFlash(e);
                            }
                            break;
                        }
                        case 192:
                        {
                            FocusArea e = FocusArea.valueOf(input.readEnum());
                            if (e != null) {
                                setFocusArea(e);
                            }
                            break;
                        }
                        case 200:
                        {
                            FocusAreaColor e = FocusAreaColor.valueOf(input.readEnum());
                            if (e != null) {
                                setFocusAreaColor(e);
                            }
                            break;
                        }
                        case 208:
                        {
                            FocusMode e = FocusMode.valueOf(input.readEnum());
                            if (e != null) {
                                setFocusMode(e);
                            }
                            break;
                        }
                        case 216:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setFocusUI(e);
                            }
                            break;
                        }
                        case 224:
                        {
                            Fps e = Fps.valueOf(input.readEnum());
                            if (e != null) {
                                setFps(e);
                            }
                            break;
                        }
                        case 232:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setGeoTag(e);
                            }
                            break;
                        }
                        case 240:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setGridLine(e);
                            }
                            break;
                        }
                        case 248:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setHandShutter(e);
                            }
                            break;
                        }
                        case 256:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setHaptic(e);
                            }
                            break;
                        }
                        case 264:
                        {
                            HdrDro e = HdrDro.valueOf(input.readEnum());
                            if (e != null) {
                                setHdrDro(e);
                            }
                            break;
                        }
                        case 272:
                        {
                            HdrSdr e = HdrSdr.valueOf(input.readEnum());
                            if (e != null) {
                                setHdrSdr(e);
                            }
                            break;
                        }
                        case 280:
                        {
                            Iso e = Iso.valueOf(input.readEnum());
                            if (e != null) {
                                setIso(e);
                            }
                            break;
                        }
                        case 288:
                        {
                            LaunchWithCameraKey e = LaunchWithCameraKey.valueOf(input.readEnum());
                            if (e != null) {
                                setLaunchWithCameraKey(e);
                            }
                            break;
                        }
                        case 296:
                        {
                            Lens e = Lens.valueOf(input.readEnum());
                            if (e != null) {
                                setLens(e);
                            }
                            break;
                        }
                        case 304:
                        {
                            LensCorrection e = LensCorrection.valueOf(input.readEnum());
                            if (e != null) {
                                setLensCorrection(e);
                            }
                            break;
                        }
                        case 312:
                        {
                            LevelCalibration e = LevelCalibration.valueOf(input.readEnum());
                            if (e != null) {
                                setLevelCalibration(e);
                            }
                            break;
                        }
                        case 320:
                        {
                            MeteringMode e = MeteringMode.valueOf(input.readEnum());
                            if (e != null) {
                                setMeteringMode(e);
                            }
                            break;
                        }
                        case 328:
                        {
                            Mic e = Mic.valueOf(input.readEnum());
                            if (e != null) {
                                setMic(e);
                            }
                            break;
                        }
                        case 336:
                        {
                            CameraAppCommon.Mode e = CameraAppCommon.Mode.valueOf(input.readEnum());
                            if (e != null) {
                                setMode(e);
                            }
                            break;
                        }
                        case 344:
                        {
                            NetworkUsage e = NetworkUsage.valueOf(input.readEnum());
                            if (e != null) {
                                setNetworkUsage(e);
                            }
                            break;
                        }
                        case 352:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setPeaking(e);
                            }
                            break;
                        }
                        case 360:
                        {
                            PeakingColor e = PeakingColor.valueOf(input.readEnum());
                            if (e != null) {
                                setPeakingColor(e);
                            }
                            break;
                        }
                        case 368:
                        {
                            PrivacyPolicy e = PrivacyPolicy.valueOf(input.readEnum());
                            if (e != null) {
                                setPrivacyPolicy(e);
                            }
                            break;
                        }
                        case 376:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setProductShowcase(e);
                            }
                            break;
                        }
                        case 384:
                        {
                            Reset e = Reset.valueOf(input.readEnum());
                            if (e != null) {
                                setReset(e);
                            }
                            break;
                        }
                        case 392:
                        {
                            Resolution e = Resolution.valueOf(input.readEnum());
                            if (e != null) {
                                setResolution(e);
                            }
                            break;
                        }
                        case 400:
                        {
                            SelfTimer e = SelfTimer.valueOf(input.readEnum());
                            if (e != null) {
                                setSelfTimer(e);
                            }
                            break;
                        }
                        case 408:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setSharpenFaces(e);
                            }
                            break;
                        }
                        case 416:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setSoftSkin(e);
                            }
                            break;
                        }
                        case 424:
                        {
                            ShutterSpeed e = ShutterSpeed.valueOf(input.readEnum());
                            if (e != null) {
                                setSS(e);
                            }
                            break;
                        }
                        case 432:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setSSUI(e);
                            }
                            break;
                        }
                        case 440:
                        {
                            Stabilization e = Stabilization.valueOf(input.readEnum());
                            if (e != null) {
                                setStabilization(e);
                            }
                            break;
                        }
                        case 448:
                        {
                            Storage e = Storage.valueOf(input.readEnum());
                            if (e != null) {
                                setStorage(e);
                            }
                            break;
                        }
                        case 456:
                        {
                            StreamMute e = StreamMute.valueOf(input.readEnum());
                            if (e != null) {
                                setStreamMute(e);
                            }
                            break;
                        }
                        case 464:
                        {
                            StreamVideoQuality e = StreamVideoQuality.valueOf(input.readEnum());
                            if (e != null) {
                                setStreamVideoQuality(e);
                            }
                            break;
                        }
                        case 472:
                        {
                            SwLicense e = SwLicense.valueOf(input.readEnum());
                            if (e != null) {
                                setSwLicense(e);
                            }
                            break;
                        }
                        case 480:
                        {
                            Tips e = Tips.valueOf(input.readEnum());
                            if (e != null) {
                                setTips(e);
                            }
                            break;
                        }
                        case 488:
                        {
                            TouchToAdjust e = TouchToAdjust.valueOf(input.readEnum());
                            if (e != null) {
                                setTouchToAdjust(e);
                            }
                            break;
                        }
                        case 496:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setTouchTracking(e);
                            }
                            break;
                        }
                        case 504:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setVideoBacklightCollection(e);
                            }
                            break;
                        }
                        case 512:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setVideoLight(e);
                            }
                            break;
                        }
                        case 520:
                        {
                            VolumeKeyAs e = VolumeKeyAs.valueOf(input.readEnum());
                            if (e != null) {
                                setVolumeKeyAs(e);
                            }
                            break;
                        }
                        case 528:
                        {
                            WB e = WB.valueOf(input.readEnum());
                            if (e != null) {
                                setWb(e);
                            }
                            break;
                        }
                        case 536:
                        {
                            CameraAppCommon.OnOff e = CameraAppCommon.OnOff.valueOf(input.readEnum());
                            if (e != null) {
                                setWindFilter(e);
                            }
                            break;
                        }
                        // Tag 544 is 68 << 3, so this is field 68 as a varint.
                        case 544:
                        {
                            ManualFocus e = ManualFocus.valueOf(input.readEnum());
                            if (e != null) {
                                setManualFocus(e);
                            }
                            break;
                        }
                        // Tag 554 is 69 << 3 | 2, so this is field 69, length-delimited. It is
                        // read as a string in the same way as field 6.
                        case 554:
                        {
                                setZoom(input.readString());
                            break;
                        }
                    }
                }
            }

            /**
             * This delegates to result, so it reports true even when the stored value equals the
             * default.
             */
            public boolean hasAccessibility() {
                return result.hasAccessibility();
            }
            public Accessibility getAccessibility() {
                return result.getAccessibility();
            }
            /**
             * A null value is rejected with NullPointerException before result is touched. A
             * failed call leaves both the flag and the value as they were.
             */
            public Builder setAccessibility(Accessibility value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasAccessibility = true;
                result.accessibility_ = value;
                return this;
            }
            /**
             * Both halves are reset: the flag goes false and the value returns to
             * ACCESSIBILITY_START. getAccessibility after clearing yields ACCESSIBILITY_START, not
             * the previous value.
             */
            public Builder clearAccessibility() {
                result.hasAccessibility = false;
                result.accessibility_ = Accessibility.ACCESSIBILITY_START;
                return this;
            }

            public boolean hasAspectRatio() {
                return result.hasAspectRatio();
            }
            public AspectRatio getAspectRatio() {
                return result.getAspectRatio();
            }
            public Builder setAspectRatio(AspectRatio value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasAspectRatio = true;
                result.aspectRatio_ = value;
                return this;
            }
            public Builder clearAspectRatio() {
                result.hasAspectRatio = false;
                // After clearing, getAspectRatio reports FOUR_TO_THREE. Changing this constant
                // changes what a cleared field reads as.
                result.aspectRatio_ = AspectRatio.FOUR_TO_THREE;
                return this;
            }

            public boolean hasAudioSignals() {
                return result.hasAudioSignals();
            }
            public AudioSignals getAudioSignals() {
                return result.getAudioSignals();
            }
            public Builder setAudioSignals(AudioSignals value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasAudioSignals = true;
                result.audioSignals_ = value;
                return this;
            }
            public Builder clearAudioSignals() {
                result.hasAudioSignals = false;
                // After clearing, getAudioSignals reports ALL, not an off value.
                result.audioSignals_ = AudioSignals.ALL;
                return this;
            }

            public boolean hasAutoFrameRate() {
                return result.hasAutoFrameRate();
            }
            public CameraAppCommon.OnOff getAutoFrameRate() {
                return result.getAutoFrameRate();
            }
            public Builder setAutoFrameRate(CameraAppCommon.OnOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasAutoFrameRate = true;
                result.autoFrameRate_ = value;
                return this;
            }
            public Builder clearAutoFrameRate() {
                result.hasAutoFrameRate = false;
                // After clearing, getAutoFrameRate reports OFF.
                result.autoFrameRate_ = CameraAppCommon.OnOff.OFF;
                return this;
            }

            public boolean hasAutoNight() {
                return result.hasAutoNight();
            }
            public CameraAppCommon.AutoOff getAutoNight() {
                return result.getAutoNight();
            }
            public Builder setAutoNight(CameraAppCommon.AutoOff value) {
                if (value == null) {
                    throw new NullPointerException();
                }
                result.hasAutoNight = true;
                result.autoNight_ = value;
                return this;
            }
            public Builder clearAutoNight() {
                result.hasAutoNight = false;
                // After clearing, getAutoNight reports SETTING_AUTO rather than an off value.
                result.autoNight_ = CameraAppCommon.AutoOff.SETTING_AUTO;
                return this;
            }

            public boolean hasBokeh() {
                return result.hasBokeh();
            }
            /**
             * This returns whatever result holds. Check hasBokeh to know whether the string was
             * ever set.
             */
            public String getBokeh() {
                return result.getBokeh();
            }
        }
    }
}
