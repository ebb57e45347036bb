/*
 * Turns raw exposure compensation, sensitivity and exposure-time numbers into the string resource
 * id of a display label, with one `when` per kind of value. Each function is a stateless lookup.
 * The input falls into at most one branch, and that branch's range covers every input between the
 * neighbouring labels' bands, so no value inside the overall span is left unmatched. The three
 * functions share no state and need no call order. An input outside every branch gives -1, which
 * is not a usable resource id, so callers should test for it before resolving text.
 */
package jp.co.draratro.mc.camera.util

import jp.co.draratro.mc.camera.R

/**
 * The class body declares no instance members, so an instance gives access to nothing; it only
 * serves as the namespace for the companion's converters.
 */
class ResourceConvertUtils {
    companion object {

        // Each converter maps a value to the string resource of its display label, or -1 when out of range.
        @JvmStatic
        fun convertEv(inputEv: Int): Int {
            // Each `until` range holds exactly one integer, so the thirteen branches cover -6
            // through 6 with one value apiece. For example, convertEv(-6) takes the first branch
            // and gives the negative_20 label, convertEv(0) gives the positive_negative_0 label,
            // and -7 or 7 fall through to else and give -1.
            return when (inputEv) {
                in -6 until -5 -> R.string.camera_strings_exposure_value_negative_20_txt
                in -5 until -4 -> R.string.camera_strings_exposure_value_negative_17_txt
                in -4 until -3 -> R.string.camera_strings_exposure_value_negative_13_txt
                in -3 until -2 -> R.string.camera_strings_exposure_value_negative_10_txt
                in -2 until -1 -> R.string.camera_strings_exposure_value_negative_07_txt
                in -1 until 0 -> R.string.camera_strings_exposure_value_negative_03_txt
                in 0 until 1 -> R.string.camera_strings_exposure_value_positive_negative_0_txt
                in 1 until 2 -> R.string.camera_strings_exposure_value_positive_03_txt
                in 2 until 3 -> R.string.camera_strings_exposure_value_positive_07_txt
                in 3 until 4 -> R.string.camera_strings_exposure_value_positive_10_txt
                in 4 until 5 -> R.string.camera_strings_exposure_value_positive_13_txt
                in 5 until 6 -> R.string.camera_strings_exposure_value_positive_17_txt
                in 6 until 7 -> R.string.camera_strings_exposure_value_positive_20_txt
                else -> -1
            }
        }

        /**
         * Inputs 8 through 71272 are covered by 39 closed ranges that meet end to end with no gaps
         * or overlaps, so branch order does not change the result. Anything below 8 or above 71272
         * gives -1.
         */
        @JvmStatic
        fun convertIso(inputIso: Int): Int {
            // For example, convertIso(100) skips the first ten ranges, matches 90..112 and returns
            // the iso_100 label, while convertIso(113) already returns the iso_125 label. Each
            // band's upper edge therefore lies between the numbers of two neighbouring labels. To
            // add a label, split an existing band so the ranges stay contiguous.
            return when (inputIso) {
                in 8..11 -> R.string.camera_strings_iso_10_txt
                in 12..14 -> R.string.camera_strings_iso_12_txt
                in 15..17 -> R.string.camera_strings_iso_16_txt
                in 18..22 -> R.string.camera_strings_iso_20_txt
                in 23..28 -> R.string.camera_strings_iso_25_txt
                in 29..35 -> R.string.camera_strings_iso_32_txt
                in 36..44 -> R.string.camera_strings_iso_40_txt
                in 45..56 -> R.string.camera_strings_iso_50_txt
                in 57..71 -> R.string.camera_strings_iso_64_txt
                in 72..89 -> R.string.camera_strings_iso_80_txt
                in 90..112 -> R.string.camera_strings_iso_100_txt
                in 113..141 -> R.string.camera_strings_iso_125_txt
                in 142..178 -> R.string.camera_strings_iso_160_txt
                in 179..224 -> R.string.camera_strings_iso_200_txt
                in 225..282 -> R.string.camera_strings_iso_250_txt
                in 283..356 -> R.string.camera_strings_iso_320_txt
                in 357..449 -> R.string.camera_strings_iso_400_txt
                in 450..565 -> R.string.camera_strings_iso_500_txt
                in 566..712 -> R.string.camera_strings_iso_640_txt
                in 713..890 -> R.string.camera_strings_iso_800_txt
                in 891..1122 -> R.string.camera_strings_iso_1000_txt
                in 1123..1414 -> R.string.camera_strings_iso_1250_txt
                in 1415..1782 -> R.string.camera_strings_iso_1600_txt
                in 1783..2245 -> R.string.camera_strings_iso_2000_txt
                in 2246..2828 -> R.string.camera_strings_iso_2500_txt
                in 2829..3564 -> R.string.camera_strings_iso_3200_txt
                in 3565..4490 -> R.string.camera_strings_iso_4000_txt
                in 4491..5657 -> R.string.camera_strings_iso_5000_txt
                in 5658..7127 -> R.string.camera_strings_iso_6400_txt
                in 7128..8909 -> R.string.camera_strings_iso_8000_txt
                in 8910..11225 -> R.string.camera_strings_iso_10000_txt
                in 11226..14142 -> R.string.camera_strings_iso_12800_txt
                in 14143..17818 -> R.string.camera_strings_iso_16000_txt
                in 17819..22449 -> R.string.camera_strings_iso_20000_txt
                in 22450..28284 -> R.string.camera_strings_iso_25600_txt
                in 28285..35636 -> R.string.camera_strings_iso_32000_txt
                in 35637..44898 -> R.string.camera_strings_iso_40000_txt
                in 44899..56569 -> R.string.camera_strings_iso_51200_txt
                in 56570..71272 -> R.string.camera_strings_iso_64000_txt
                else -> -1
            }
        }

        /**
         * The Long input is covered without gaps from 1 through 37121999; zero, negatives and
         * anything larger return -1. From 7 upward the branches are Int ranges tested against the
         * Long subject. The bands widen as the value grows: above 1121999 each band is millions
         * wide, so 5000000 lands in 3122000..6121999 and returns the shutter_speed_4 label.
         */
        @JvmStatic
        fun convertSs(inputSs: Long): Int {
            // The first matching branch wins, but no two branches share a value, so reordering
            // them would not change any result. For example, convertSs(1000) passes the six exact
            // matches and every range below 891, then matches 891..1121 and returns the
            // denominator_1000 label. An input of 1121 still gives that label, but 1122 moves to
            // the denominator_800 label.
            return when (inputSs) {
                // Values 1 to 6 are matched by equality, one label each. From 7 onward, several
                // consecutive values share a label.
                1L -> R.string.camera_strings_shutter_speed_denominator_1000000_txt
                2L -> R.string.camera_strings_shutter_speed_denominator_400000_txt
                3L -> R.string.camera_strings_shutter_speed_denominator_320000_txt
                4L -> R.string.camera_strings_shutter_speed_denominator_250000_txt
                5L -> R.string.camera_strings_shutter_speed_denominator_200000_txt
                6L -> R.string.camera_strings_shutter_speed_denominator_160000_txt
                in 7..8 -> R.string.camera_strings_shutter_speed_denominator_125000_txt
                in 9..10 -> R.string.camera_strings_shutter_speed_denominator_100000_txt
                in 11..13 -> R.string.camera_strings_shutter_speed_denominator_80000_txt
                in 14..17 -> R.string.camera_strings_shutter_speed_denominator_64000_txt
                in 18..21 -> R.string.camera_strings_shutter_speed_denominator_50000_txt
                in 22..27 -> R.string.camera_strings_shutter_speed_denominator_40000_txt
                in 28..35 -> R.string.camera_strings_shutter_speed_denominator_32000_txt
                in 36..44 -> R.string.camera_strings_shutter_speed_denominator_25000_txt
                in 45..56 -> R.string.camera_strings_shutter_speed_denominator_20000_txt
                in 57..70 -> R.string.camera_strings_shutter_speed_denominator_16000_txt
                in 71..88 -> R.string.camera_strings_shutter_speed_denominator_12500_txt
                in 89..111 -> R.string.camera_strings_shutter_speed_denominator_10000_txt
                in 112..140 -> R.string.camera_strings_shutter_speed_denominator_8000_txt
                in 141..177 -> R.string.camera_strings_shutter_speed_denominator_6400_txt
                in 178..224 -> R.string.camera_strings_shutter_speed_denominator_5000_txt
                in 225..282 -> R.string.camera_strings_shutter_speed_denominator_4000_txt
                in 283..355 -> R.string.camera_strings_shutter_speed_denominator_3200_txt
                in 356..448 -> R.string.camera_strings_shutter_speed_denominator_2500_txt
                in 449..565 -> R.string.camera_strings_shutter_speed_denominator_2000_txt
                in 566..712 -> R.string.camera_strings_shutter_speed_denominator_1600_txt
                in 713..890 -> R.string.camera_strings_shutter_speed_denominator_1250_txt
                in 891..1121 -> R.string.camera_strings_shutter_speed_denominator_1000_txt
                in 1122..1413 -> R.string.camera_strings_shutter_speed_denominator_800_txt
                in 1414..1781 -> R.string.camera_strings_shutter_speed_denominator_640_txt
                in 1782..2244 -> R.string.camera_strings_shutter_speed_denominator_500_txt
                in 2245..2827 -> R.string.camera_strings_shutter_speed_denominator_400_txt
                in 2828..3563 -> R.string.camera_strings_shutter_speed_denominator_320_txt
                in 3564..4489 -> R.string.camera_strings_shutter_speed_denominator_250_txt
                in 4490..5656 -> R.string.camera_strings_shutter_speed_denominator_200_txt
                in 5657..7126 -> R.string.camera_strings_shutter_speed_denominator_160_txt
                in 7127..8909 -> R.string.camera_strings_shutter_speed_denominator_125_txt
                in 8910..11219 -> R.string.camera_strings_shutter_speed_denominator_100_txt
                in 11220..14139 -> R.string.camera_strings_shutter_speed_denominator_80_txt
                in 14140..17819 -> R.string.camera_strings_shutter_speed_denominator_60_txt
                in 17820..22449 -> R.string.camera_strings_shutter_speed_denominator_50_txt
                in 22450..28279 -> R.string.camera_strings_shutter_speed_denominator_40_txt
                in 28280..35639 -> R.string.camera_strings_shutter_speed_denominator_30_txt
                in 35640..44899 -> R.string.camera_strings_shutter_speed_denominator_25_txt
                in 44900..56569 -> R.string.camera_strings_shutter_speed_denominator_20_txt
                in 56570..71269 -> R.string.camera_strings_shutter_speed_denominator_15_txt
                in 71270..89099 -> R.string.camera_strings_shutter_speed_denominator_13_txt
                in 89100..112199 -> R.string.camera_strings_shutter_speed_denominator_10_txt
                in 112200..141399 -> R.string.camera_strings_shutter_speed_denominator_8_txt
                in 141400..178199 -> R.string.camera_strings_shutter_speed_denominator_6_txt
                in 178200..224499 -> R.string.camera_strings_shutter_speed_denominator_5_txt
                in 224500..282799 -> R.string.camera_strings_shutter_speed_denominator_4_txt
                in 282800..356399 -> R.string.camera_strings_shutter_speed_denominator_3_txt
                in 356400..448999 -> R.string.camera_strings_shutter_speed_0_4_txt
                in 449000..565699 -> R.string.camera_strings_shutter_speed_0_5_txt
                in 565700..712699 -> R.string.camera_strings_shutter_speed_0_6_txt
                in 712700..890999 -> R.string.camera_strings_shutter_speed_0_8_txt
                in 891000..1121999 -> R.string.camera_strings_shutter_speed_1_txt
                in 1122000..3121999 -> R.string.camera_strings_shutter_speed_2_txt
                in 3122000..6121999 -> R.string.camera_strings_shutter_speed_4_txt
                in 6122000..11521999 -> R.string.camera_strings_shutter_speed_8_txt
                in 11522000..22521999 -> R.string.camera_strings_shutter_speed_15_txt
                in 22522000..37121999 -> R.string.camera_strings_shutter_speed_30_txt
                else -> -1
            }
        }
    }
}
