package com.sonyericsson.idd.probe.android.camera;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;

/**
 * Final outer holder whose only shown member is CameraAppSetting. Callers refer to the enums by
 * nested names such as CameraApp.CameraAppSetting.Lens, so renaming either class changes those
 * names.
 */
public final class CameraApp {

    /**
     * Holds the setting enums below. Each constant's number is fixed by its constructor argument,
     * and data written earlier is read back through those numbers. Changing a number therefore
     * silently reinterprets old values.
     */
    public static final class CameraAppSetting extends GeneratedMessageLite {

        /**
         * Storage
         */
        public static enum Storage implements Internal.EnumLite
        {
            /**
             * Storage knows only 0 and 1. Any other stored number reads back as null, not as
             * INTERNAL_STORAGE.
             */
            INTERNAL_STORAGE (0, 0),
            SD_CARD (1, 1),
            ;

            /**
             * index is the first argument and value the second. In every enum in this file the two
             * are equal and match the declaration position, e.g. SD_CARD is (1, 1).
             */
            private Storage(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            /**
             * Position of the constant in the declaration. It is kept apart from value, and only
             * value is reported by getNumber.
             */
            private final int index;

            private final int value;

            /**
             * This is the lookup handed to the protobuf runtime through internalGetValueMap. It
             * only delegates to valueOf, so the map and valueOf always agree on which numbers are
             * known and which give null.
             */
            private static Internal.EnumLiteMap<Storage> internalValueMap = new Internal.EnumLiteMap<Storage>()
            {
                @Override
                public Storage findValueByNumber(int number)
                {
                    // The argument is an int, so this resolves to the numeric valueOf below, not
                    // the name-based valueOf(String).
                    return Storage.valueOf(number);
                }
            };

            /**
             * Declared final, so a constant cannot override it with a different number.
             */
            @Override
            public final int getNumber()
            {
                // Returns the second constructor argument, which is the number used on the wire,
                // not ordinal(). Reordering the declarations leaves it unchanged; editing that
                // argument changes what existing data means.
                return value;
            }

            /**
             * Overloads the valueOf(String) that every Java enum has. This one takes the wire
             * number and needs one case per constant. If a constant is added above without a
             * matching case here, getNumber still writes its number, but reading that number back
             * gives null.
             */
            public static Storage valueOf(int number)
            {
                switch (number) {
                case 0:
                    return INTERNAL_STORAGE;
                case 1:
                    return SD_CARD;
                }
                // Any number without a case, including a negative one, falls through to null
                // instead of throwing. Every caller of valueOf, and of findValueByNumber through
                // the value map, has to check for null before using the result.
                return null;
            }

            /**
             * Static accessor for internalValueMap. It returns the same instance on every call.
             */
            public static Internal.EnumLiteMap<Storage> internalGetValueMap()
            {
                // Same instance on every call, created once when the enum class is initialized.
                return internalValueMap;
            }
        }

        /**
         * Mic
         */
        public static enum Mic implements Internal.EnumLite
        {
            /**
             * Numbers 0 to 3 in declaration order. 4 and above give null, as do negatives.
             */
            ALL_STEREO (0, 0),
            REAR (1, 1),
            MIC_FRONT (2, 2),
            EXTERNAL_MIC (3, 3),
            ;

            private Mic(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<Mic> internalValueMap = new Internal.EnumLiteMap<Mic>()
            {
                @Override
                public Mic findValueByNumber(int number)
                {
                    return Mic.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static Mic valueOf(int number)
            {
                switch (number) {
                case 0:
                    return ALL_STEREO;
                case 1:
                    return REAR;
                case 2:
                    return MIC_FRONT;
                case 3:
                    return EXTERNAL_MIC;
                }
                return null;
            }

            public static Internal.EnumLiteMap<Mic> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * StreamMute
         */
        public static enum StreamMute implements Internal.EnumLite
        {
            /**
             * MUTE is 0 and UNMUTE is 1. Read as a flag, 1 means unmuted, the opposite of a
             * "muted" boolean.
             */
            MUTE (0, 0),
            UNMUTE (1, 1),
            ;

            private StreamMute(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<StreamMute> internalValueMap = new Internal.EnumLiteMap<StreamMute>()
            {
                @Override
                public StreamMute findValueByNumber(int number)
                {
                    return StreamMute.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static StreamMute valueOf(int number)
            {
                switch (number) {
                case 0:
                    return MUTE;
                case 1:
                    return UNMUTE;
                }
                return null;
            }

            public static Internal.EnumLiteMap<StreamMute> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * ManualFocus
         */
        public static enum ManualFocus implements Internal.EnumLite
        {
            /**
             * Two values: 0 is ZOOM_TO_FLOWER and 1 is ZOOM_TO_MOUNTAINS.
             */
            ZOOM_TO_FLOWER (0, 0),
            ZOOM_TO_MOUNTAINS (1, 1),
            ;

            private ManualFocus(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<ManualFocus> internalValueMap = new Internal.EnumLiteMap<ManualFocus>()
            {
                @Override
                public ManualFocus findValueByNumber(int number)
                {
                    return ManualFocus.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static ManualFocus valueOf(int number)
            {
                switch (number) {
                case 0:
                    return ZOOM_TO_FLOWER;
                case 1:
                    return ZOOM_TO_MOUNTAINS;
                }
                return null;
            }

            public static Internal.EnumLiteMap<ManualFocus> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * MeteringMode
         */
        public static enum MeteringMode implements Internal.EnumLite
        {
            /**
             * MULTI is 0, METERING_MODE_CENTER 1 and SPOT 2. Other numbers give null.
             */
            MULTI (0, 0),
            METERING_MODE_CENTER (1, 1),
            SPOT (2, 2),
            ;

            private MeteringMode(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<MeteringMode> internalValueMap = new Internal.EnumLiteMap<MeteringMode>()
            {
                @Override
                public MeteringMode findValueByNumber(int number)
                {
                    return MeteringMode.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static MeteringMode valueOf(int number)
            {
                switch (number) {
                case 0:
                    return MULTI;
                case 1:
                    return METERING_MODE_CENTER;
                case 2:
                    return SPOT;
                }
                return null;
            }

            public static Internal.EnumLiteMap<MeteringMode> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * Lens
         */
        public static enum Lens implements Internal.EnumLite
        {
            /**
             * Six constants numbered 0 to 5 in declaration order: 0 gives FRONT, 5 gives
             * TELE_PERI, and 6 gives null.
             */
            FRONT (0, 0),
            SEAMLESS (1, 1),
            U_WIDE (2, 2),
            LENS_WIDE (3, 3),
            TELE (4, 4),
            TELE_PERI (5, 5),
            ;

            private Lens(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<Lens> internalValueMap = new Internal.EnumLiteMap<Lens>()
            {
                @Override
                public Lens findValueByNumber(int number)
                {
                    return Lens.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static Lens valueOf(int number)
            {
                switch (number) {
                case 0:
                    return FRONT;
                case 1:
                    return SEAMLESS;
                case 2:
                    return U_WIDE;
                case 3:
                    return LENS_WIDE;
                case 4:
                    return TELE;
                case 5:
                    return TELE_PERI;
                }
                return null;
            }

            public static Internal.EnumLiteMap<Lens> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * Iso
         */
        public static enum Iso implements Internal.EnumLite
        {
            /**
             * Numbers run 0 to 34 without gaps, and after ISO_AUTO they follow the ascending value
             * in the name. Inserting a constant in the middle would shift every later number and
             * change the meaning of numbers already stored or sent. Add new constants at the end
             * with the next free number.
             */
            ISO_AUTO (0, 0),
            ISO_6 (1, 1),
            ISO_8 (2, 2),
            ISO_10 (3, 3),
            ISO_12 (4, 4),
            ISO_16 (5, 5),
            ISO_20 (6, 6),
            ISO_25 (7, 7),
            ISO_32 (8, 8),
            ISO_40 (9, 9),
            ISO_50 (10, 10),
            ISO_64 (11, 11),
            ISO_80 (12, 12),
            ISO_100 (13, 13),
            ISO_125 (14, 14),
            ISO_160 (15, 15),
            ISO_200 (16, 16),
            ISO_250 (17, 17),
            ISO_320 (18, 18),
            ISO_400 (19, 19),
            ISO_500 (20, 20),
            ISO_640 (21, 21),
            ISO_800 (22, 22),
            ISO_1000 (23, 23),
            ISO_1250 (24, 24),
            ISO_1600 (25, 25),
            ISO_2000 (26, 26),
            ISO_2500 (27, 27),
            ISO_3200 (28, 28),
            ISO_4000 (29, 29),
            ISO_5000 (30, 30),
            ISO_6400 (31, 31),
            ISO_8000 (32, 32),
            ISO_10000 (33, 33),
            ISO_12800 (34, 34),
            ;

            private Iso(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<Iso> internalValueMap = new Internal.EnumLiteMap<Iso>()
            {
                @Override
                public Iso findValueByNumber(int number)
                {
                    return Iso.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            /**
             * Maps a wire number to a constant. The number is a position in this list, not the ISO
             * value in the name: 13 gives ISO_100, 0 gives ISO_AUTO, and 100 is outside 0 to 34,
             * so it gives null.
             */
            public static Iso valueOf(int number)
            {
                switch (number) {
                case 0:
                    return ISO_AUTO;
                case 1:
                    return ISO_6;
                case 2:
                    return ISO_8;
                case 3:
                    return ISO_10;
                case 4:
                    return ISO_12;
                case 5:
                    return ISO_16;
                case 6:
                    return ISO_20;
                case 7:
                    return ISO_25;
                case 8:
                    return ISO_32;
                case 9:
                    return ISO_40;
                case 10:
                    return ISO_50;
                case 11:
                    return ISO_64;
                case 12:
                    return ISO_80;
                case 13:
                    return ISO_100;
                case 14:
                    return ISO_125;
                case 15:
                    return ISO_160;
                case 16:
                    return ISO_200;
                case 17:
                    return ISO_250;
                case 18:
                    return ISO_320;
                case 19:
                    return ISO_400;
                case 20:
                    return ISO_500;
                case 21:
                    return ISO_640;
                case 22:
                    return ISO_800;
                case 23:
                    return ISO_1000;
                case 24:
                    return ISO_1250;
                case 25:
                    return ISO_1600;
                case 26:
                    return ISO_2000;
                case 27:
                    return ISO_2500;
                case 28:
                    return ISO_3200;
                case 29:
                    return ISO_4000;
                case 30:
                    return ISO_5000;
                case 31:
                    return ISO_6400;
                case 32:
                    return ISO_8000;
                case 33:
                    return ISO_10000;
                case 34:
                    return ISO_12800;
                }
                return null;
            }

            public static Internal.EnumLiteMap<Iso> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * ShutterSpeed
         */
        public static enum ShutterSpeed implements Internal.EnumLite
        {
            /**
             * Numbers 0 to 45 have no gaps. Add new constants at the end with the next free
             * number, so that numbers already written keep pointing at the same constant.
             */
            SHUTTERSPEED_AUTO (0, 0),
            N30 (1, 1),
            N15 (2, 2),
            N8 (3, 3),
            N4 (4, 4),
            N2 (5, 5),
            D1 (6, 6),
            D1_3 (7, 7),
            D1_6 (8, 8),
            D2 (9, 9),
            D2_5 (10, 10),
            D3 (11, 11),
            D4 (12, 12),
            D5 (13, 13),
            D6 (14, 14),
            D8 (15, 15),
            D10 (16, 16),
            D13 (17, 17),
            D15 (18, 18),
            D20 (19, 19),
            D25 (20, 20),
            D30 (21, 21),
            D40 (22, 22),
            D50 (23, 23),
            D60 (24, 24),
            D80 (25, 25),
            D100 (26, 26),
            D125 (27, 27),
            D160 (28, 28),
            D200 (29, 29),
            D250 (30, 30),
            D320 (31, 31),
            D400 (32, 32),
            D500 (33, 33),
            D640 (34, 34),
            D800 (35, 35),
            D1000 (36, 36),
            D1250 (37, 37),
            D1600 (38, 38),
            D2000 (39, 39),
            D2500 (40, 40),
            D3200 (41, 41),
            D4000 (42, 42),
            D5000 (43, 43),
            D6400 (44, 44),
            D8000 (45, 45),
            ;

            private ShutterSpeed(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<ShutterSpeed> internalValueMap = new Internal.EnumLiteMap<ShutterSpeed>()
            {
                @Override
                public ShutterSpeed findValueByNumber(int number)
                {
                    return ShutterSpeed.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            /**
             * Works like Iso.valueOf: the argument is a list position, not a time. 30 gives D250,
             * 1 gives N30, and anything below 0 or above 45 gives null.
             */
            public static ShutterSpeed valueOf(int number)
            {
                switch (number) {
                case 0:
                    return SHUTTERSPEED_AUTO;
                case 1:
                    return N30;
                case 2:
                    return N15;
                case 3:
                    return N8;
                case 4:
                    return N4;
                case 5:
                    return N2;
                case 6:
                    return D1;
                case 7:
                    return D1_3;
                case 8:
                    return D1_6;
                case 9:
                    return D2;
                case 10:
                    return D2_5;
                case 11:
                    return D3;
                case 12:
                    return D4;
                case 13:
                    return D5;
                case 14:
                    return D6;
                case 15:
                    return D8;
                case 16:
                    return D10;
                case 17:
                    return D13;
                case 18:
                    return D15;
                case 19:
                    return D20;
                case 20:
                    return D25;
                case 21:
                    return D30;
                case 22:
                    return D40;
                case 23:
                    return D50;
                case 24:
                    return D60;
                case 25:
                    return D80;
                case 26:
                    return D100;
                case 27:
                    return D125;
                case 28:
                    return D160;
                case 29:
                    return D200;
                case 30:
                    return D250;
                case 31:
                    return D320;
                case 32:
                    return D400;
                case 33:
                    return D500;
                case 34:
                    return D640;
                case 35:
                    return D800;
                case 36:
                    return D1000;
                case 37:
                    return D1250;
                case 38:
                    return D1600;
                case 39:
                    return D2000;
                case 40:
                    return D2500;
                case 41:
                    return D3200;
                case 42:
                    return D4000;
                case 43:
                    return D5000;
                case 44:
                    return D6400;
                case 45:
                    return D8000;
                }
                return null;
            }

            public static Internal.EnumLiteMap<ShutterSpeed> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * Stabilization
         */
        public static enum Stabilization implements Internal.EnumLite
        {
            /**
             * HIGH_QUALITY is 0 and STABILIZATION_OFF is 2, so 0 does not mean off for this enum.
             */
            HIGH_QUALITY (0, 0),
            STABILIZATION_STANDARD (1, 1),
            STABILIZATION_OFF (2, 2),
            ;

            private Stabilization(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<Stabilization> internalValueMap = new Internal.EnumLiteMap<Stabilization>()
            {
                @Override
                public Stabilization findValueByNumber(int number)
                {
                    return Stabilization.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static Stabilization valueOf(int number)
            {
                switch (number) {
                case 0:
                    return HIGH_QUALITY;
                case 1:
                    return STABILIZATION_STANDARD;
                case 2:
                    return STABILIZATION_OFF;
                }
                return null;
            }

            public static Internal.EnumLiteMap<Stabilization> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * PeakingColor
         */
        public static enum PeakingColor implements Internal.EnumLite
        {
            /**
             * 0 to 3 map to PEAKING_COLOR_WHITE, PEAKING_COLOR_RED, YELLOW and BLUE, in that
             * order.
             */
            PEAKING_COLOR_WHITE (0, 0),
            PEAKING_COLOR_RED (1, 1),
            YELLOW (2, 2),
            BLUE (3, 3),
            ;

            private PeakingColor(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<PeakingColor> internalValueMap = new Internal.EnumLiteMap<PeakingColor>()
            {
                @Override
                public PeakingColor findValueByNumber(int number)
                {
                    return PeakingColor.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static PeakingColor valueOf(int number)
            {
                switch (number) {
                case 0:
                    return PEAKING_COLOR_WHITE;
                case 1:
                    return PEAKING_COLOR_RED;
                case 2:
                    return YELLOW;
                case 3:
                    return BLUE;
                }
                return null;
            }

            public static Internal.EnumLiteMap<PeakingColor> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * SelfTimer
         */
        public static enum SelfTimer implements Internal.EnumLite
        {
            /**
             * 0 is SELF_TIMER_OFF, and 1 and 2 are SEC_3 and SEC_10. The number is not the delay
             * in seconds: 3 gives null, not SEC_3.
             */
            SELF_TIMER_OFF (0, 0),
            SEC_3 (1, 1),
            SEC_10 (2, 2),
            ;

            private SelfTimer(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<SelfTimer> internalValueMap = new Internal.EnumLiteMap<SelfTimer>()
            {
                @Override
                public SelfTimer findValueByNumber(int number)
                {
                    return SelfTimer.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static SelfTimer valueOf(int number)
            {
                switch (number) {
                case 0:
                    return SELF_TIMER_OFF;
                case 1:
                    return SEC_3;
                case 2:
                    return SEC_10;
                }
                return null;
            }

            public static Internal.EnumLiteMap<SelfTimer> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * Resolution
         */
        public static enum Resolution implements Internal.EnumLite
        {
            /**
             * Numbers follow declaration order: FOUR_K is 0, FHD 1 and HD 2. A higher number is
             * not a higher resolution.
             */
            FOUR_K (0, 0),
            FHD (1, 1),
            HD (2, 2),
            ;

            private Resolution(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<Resolution> internalValueMap = new Internal.EnumLiteMap<Resolution>()
            {
                @Override
                public Resolution findValueByNumber(int number)
                {
                    return Resolution.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static Resolution valueOf(int number)
            {
                switch (number) {
                case 0:
                    return FOUR_K;
                case 1:
                    return FHD;
                case 2:
                    return HD;
                }
                return null;
            }

            public static Internal.EnumLiteMap<Resolution> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * LensCorrection
         */
        public static enum LensCorrection implements Internal.EnumLite
        {
            /**
             * 0 maps to IMAGW and 1 to CORRECTION. valueOf returns null for any other number.
             */
            IMAGW (0, 0),
            CORRECTION (1, 1),
            ;

            private LensCorrection(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<LensCorrection> internalValueMap = new Internal.EnumLiteMap<LensCorrection>()
            {
                @Override
                public LensCorrection findValueByNumber(int number)
                {
                    return LensCorrection.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static LensCorrection valueOf(int number)
            {
                switch (number) {
                case 0:
                    return IMAGW;
                case 1:
                    return CORRECTION;
                }
                return null;
            }

            public static Internal.EnumLiteMap<LensCorrection> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * PrivacyPolicy
         */
        public static enum PrivacyPolicy implements Internal.EnumLite
        {
            /**
             * Only constant, so valueOf accepts just 0 and returns null for every other number.
             */
            PRIVACY_POLICY_START (0, 0),
            ;

            private PrivacyPolicy(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<PrivacyPolicy> internalValueMap = new Internal.EnumLiteMap<PrivacyPolicy>()
            {
                @Override
                public PrivacyPolicy findValueByNumber(int number)
                {
                    return PrivacyPolicy.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static PrivacyPolicy valueOf(int number)
            {
                switch (number) {
                case 0:
                    return PRIVACY_POLICY_START;
                }
                return null;
            }

            public static Internal.EnumLiteMap<PrivacyPolicy> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * LaunchWithCameraKey
         */
        public static enum LaunchWithCameraKey implements Internal.EnumLite
        {
            /**
             * 0 is LAUNCH_CAMERA_APP and 1 is LAUNCH_WITH_CAMERA_KEY_OFF. Here 0 is the launching
             * value and 1 is the off value.
             */
            LAUNCH_CAMERA_APP (0, 0),
            LAUNCH_WITH_CAMERA_KEY_OFF (1, 1),
            ;

            private LaunchWithCameraKey(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<LaunchWithCameraKey> internalValueMap = new Internal.EnumLiteMap<LaunchWithCameraKey>()
            {
                @Override
                public LaunchWithCameraKey findValueByNumber(int number)
                {
                    return LaunchWithCameraKey.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static LaunchWithCameraKey valueOf(int number)
            {
                switch (number) {
                case 0:
                    return LAUNCH_CAMERA_APP;
                case 1:
                    return LAUNCH_WITH_CAMERA_KEY_OFF;
                }
                return null;
            }

            public static Internal.EnumLiteMap<LaunchWithCameraKey> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * LevelCalibration
         */
        public static enum LevelCalibration implements Internal.EnumLite
        {
            /**
             * Only constant, as in PrivacyPolicy: 0 maps to LEVEL_CALIBRATION_START and anything
             * else gives null.
             */
            LEVEL_CALIBRATION_START (0, 0),
            ;

            private LevelCalibration(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<LevelCalibration> internalValueMap = new Internal.EnumLiteMap<LevelCalibration>()
            {
                @Override
                public LevelCalibration findValueByNumber(int number)
                {
                    return LevelCalibration.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static LevelCalibration valueOf(int number)
            {
                switch (number) {
                case 0:
                    return LEVEL_CALIBRATION_START;
                }
                return null;
            }

            public static Internal.EnumLiteMap<LevelCalibration> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * NetworkUsage
         */
        public static enum NetworkUsage implements Internal.EnumLite
        {
            /**
             * WIFI_ONLY is 0 and ANY_NETWORK is 1. Other numbers give null.
             */
            WIFI_ONLY (0, 0),
            ANY_NETWORK (1, 1),
            ;

            private NetworkUsage(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<NetworkUsage> internalValueMap = new Internal.EnumLiteMap<NetworkUsage>()
            {
                @Override
                public NetworkUsage findValueByNumber(int number)
                {
                    return NetworkUsage.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static NetworkUsage valueOf(int number)
            {
                switch (number) {
                case 0:
                    return WIFI_ONLY;
                case 1:
                    return ANY_NETWORK;
                }
                return null;
            }

            public static Internal.EnumLiteMap<NetworkUsage> internalGetValueMap()
            {
                return internalValueMap;
            }
        }

        /**
         * Reset
         */
        public static enum Reset implements Internal.EnumLite
        {
            /**
             * Only constant: 0 maps to RESET_START and anything else gives null.
             */
            RESET_START (0, 0),
            ;

            private Reset(int index, int value)
            {
                this.index = index;
                this.value = value;
            }

            private final int index;

            private final int value;

            private static Internal.EnumLiteMap<Reset> internalValueMap = new Internal.EnumLiteMap<Reset>()
            {
                @Override
                public Reset findValueByNumber(int number)
                {
                    return Reset.valueOf(number);
                }
            };

            @Override
            public final int getNumber()
            {
                return value;
            }

            public static Reset valueOf(int number)
            {
                switch (number) {
                case 0:
                    return RESET_START;
                }
                return null;
            }

            public static Internal.EnumLiteMap<Reset> internalGetValueMap()
            {
                return internalValueMap;
            }
        }
    }
}
