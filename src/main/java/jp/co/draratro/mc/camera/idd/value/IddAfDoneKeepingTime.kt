package jp.co.draratro.mc.camera.idd.value

/**
 * 持続時間種別
 *
 * @property WITHIN_10_MS [u]AfDoneKeepingTime < 10 ms[/u]
 * @property WITHIN_50_MS [u]AfDoneKeepingTime >= 10 ms & < 50 ms[/u]
 * @property WITHIN_100_MS [u]AfDoneKeepingTime >= 50 ms & < 100 ms[/u]
 * @property WITHIN_200_MS [u]AfDoneKeepingTime >= 100 ms & < 200 ms[/u]
 * @property WITHIN_500_MS [u]AfDoneKeepingTime >= 200 ms & < 500 ms[/u]
 * @property WITHIN_1000_MS [u]AfDoneKeepingTime >= 500 ms & < 1 s[/u]
 * @property WITHIN_1500_MS [u]AfDoneKeepingTime >= 1 s & < 1.5 s[/u]
 * @property WITHIN_2000_MS [u]AfDoneKeepingTime >= 1.5 s & < 2 s[/u]
 * @property WITHIN_2500_MS [u]AfDoneKeepingTime >= 2 s & < 2.5 s[/u]
 * @property WITHIN_3000_MS [u]AfDoneKeepingTime >= 2.5 s & < 3 s[/u]
 * @property WITHIN_3500_MS [u]AfDoneKeepingTime >= 3 s & < 3.5 s[/u]
 * @property WITHIN_4000_MS [u]AfDoneKeepingTime >= 3.5 s & < 4 s[/u]
 * @property WITHIN_4500_MS [u]AfDoneKeepingTime >= 4 s & < 4.5 s[/u]
 * @property WITHIN_5_S [u]AfDoneKeepingTime >= 4.5 s & < 5 s[/u]
 * @property WITHIN_6_S [u]AfDoneKeepingTime >= 5 s & < 6 s[/u]
 * @property WITHIN_7_S [u]AfDoneKeepingTime >= 6 s & < 7 s[/u]
 * @property WITHIN_8_S [u]AfDoneKeepingTime >= 7 s & < 8 s[/u]
 * @property WITHIN_9_S [u]AfDoneKeepingTime >= 8 s & < 9 s[/u]
 * @property WITHIN_10_S [u]AfDoneKeepingTime >= 9 s & < 10 s[/u]
 * @property WITHIN_11_S [u]AfDoneKeepingTime >= 10 s & < 11 s[/u]
 * @property WITHIN_12_S [u]AfDoneKeepingTime >= 11 s & < 12 s[/u]
 * @property WITHIN_13_S [u]AfDoneKeepingTime >= 12 s & < 13 s[/u]
 * @property WITHIN_14_S [u]AfDoneKeepingTime >= 13 s & < 14 s[/u]
 * @property WITHIN_15_S [u]AfDoneKeepingTime >= 14 s & < 15 s[/u]
 * @property OVER_15_S [u]AfDoneKeepingTime >= 15 s[/u]
 * @property CONTINUOUS_CAPTURE [u]連写キャプチャ[/u]
 * @property NOT_TARGET [u]対象外[/u]
 */
enum class IddAfDoneKeepingTime {
    WITHIN_10_MS,
    WITHIN_50_MS,
    WITHIN_100_MS,
    WITHIN_200_MS,
    WITHIN_500_MS,
    WITHIN_1000_MS,
    WITHIN_1500_MS,
    WITHIN_2000_MS,
    WITHIN_2500_MS,
    WITHIN_3000_MS,
    WITHIN_3500_MS,
    WITHIN_4000_MS,
    WITHIN_4500_MS,
    WITHIN_5_S,
    WITHIN_6_S,
    WITHIN_7_S,
    WITHIN_8_S,
    WITHIN_9_S,
    WITHIN_10_S,
    WITHIN_11_S,
    WITHIN_12_S,
    WITHIN_13_S,
    WITHIN_14_S,
    WITHIN_15_S,
    OVER_15_S,
    /**
     * valueOf(time) never returns these two; callers must pick them directly.
     */
    CONTINUOUS_CAPTURE,
    NOT_TARGET;

    /**
     * This overloads the enum's built-in valueOf(String), and a Long argument selects this
     * conversion.
     */
    companion object {
        /**
         * 時間からクラスに変換
         *
         * @param time 時間(ms)
         *
         * @return 時間に対応する値
         */
        fun valueOf(time: Long): IddAfDoneKeepingTime = when {
            // Branches are tested top-down and the first match wins, so thresholds must stay in
            // descending order. Each bucket includes its lower bound and excludes its upper one,
            // so 14000 gives WITHIN_15_S and 13999 gives WITHIN_14_S.
            time >= 15000 -> OVER_15_S
            time >= 14000 -> WITHIN_15_S
            time >= 13000 -> WITHIN_14_S
            time >= 12000 -> WITHIN_13_S
            time >= 11000 -> WITHIN_12_S
            time >= 10000 -> WITHIN_11_S
            time >= 9000 -> WITHIN_10_S
            time >= 8000 -> WITHIN_9_S
            time >= 7000 -> WITHIN_8_S
            time >= 6000 -> WITHIN_7_S
            time >= 5000 -> WITHIN_6_S
            // Below 5 s the buckets narrow from 1 s to 500 ms, so 4700 gives WITHIN_5_S and 5200
            // gives WITHIN_6_S.
            time >= 4500 -> WITHIN_5_S
            time >= 4000 -> WITHIN_4500_MS
            time >= 3500 -> WITHIN_4000_MS
            time >= 3000 -> WITHIN_3500_MS
            time >= 2500 -> WITHIN_3000_MS
            time >= 2000 -> WITHIN_2500_MS
            time >= 1500 -> WITHIN_2000_MS
            time >= 1000 -> WITHIN_1500_MS
            time >= 500 -> WITHIN_1000_MS
            time >= 200 -> WITHIN_500_MS
            time >= 100 -> WITHIN_200_MS
            time >= 50 -> WITHIN_100_MS
            // Anything under 10 ms, including zero or negative times, falls through to
            // WITHIN_10_MS.
            time >= 10 -> WITHIN_50_MS
            else -> WITHIN_10_MS
        }
    }
}
