package jp.co.draratro.mc.camera

/**
 * Delivers battery, thermal and power connection changes to registered listeners.
 */
interface SystemEventNotifier {
    /**
     * battery状態
     */
    enum class BatteryStatus {
        /**
         * サウンド/フォトなし
         */
        NORMAL,

        /**
         * サウンドなし/フォトあり
         */
        WARNING,

        /**
         * サウンドあり/フォトあり
         */
        CRITICAL
    }

    /**
     * 温度状態
     */
    enum class ThermalStatus {
        /**
         * 通常状態
         */
        NORMAL,

        /**
         * warning領域に到達(cool-mode)
         */
        WARNING,

        /**
         * warning領域かつcritical領域より上
         */
        WARNING_EXTRA,

        /**
         * critical領域
         */
        CRITICAL,

        /**
         * 耐久モード(発熱限界モード)
         */
        CRITICAL_ENDURANCE;

        /**
         * True for WARNING and WARNING_EXTRA only. NORMAL and both critical states give false.
         */
        fun isCoolMode(): Boolean {
            return this == WARNING || this == WARNING_EXTRA
        }

        /**
         * True for CRITICAL and CRITICAL_ENDURANCE. It is never true together with isCoolMode.
         */
        fun isHeatCritical(): Boolean {
            return this == CRITICAL || this == CRITICAL_ENDURANCE
        }
    }

    /**
     * Every callback has an empty default body, so a listener overrides only the events it needs.
     */
    interface SystemEventListener {
        /**
         * 電池残量が変化したときに通知します
         *
         * @param batteryLevel 現在の電池残量レベル
         */
        fun onBatteryLevelChanged(batteryLevel: Int) {
        }

        /**
         * バッテリーの状態が変化したときに通知します
         * この通知は electronic level がしきい値を越えて変化したときだけ通知します
         *
         * @param status バッテリーの状態
         */
        fun onBatteryStateChanged(status: BatteryStatus) {
        }


        /**
         * 耐熱状態で Critical になった時に通知します
         *
         */
        fun onTempEnduranceModeActivated() {
        }

        /**
         * 発熱状態が変化したときに通知します
         *
         * @param status 発熱状態
         */
        fun onThermalStateChanged(status: ThermalStatus) {
        }

        /**
         * USB等から電源が供給された状態か否かの通知を行います
         * @param isConnect　供給された状態ならtrue
         */
        fun onPowerConnectionChanged(isConnect: Boolean) {
        }
    }

    /**
     * system関連イベントの通知を受けるためのリスナーを登録します
     *
     * @param listener 通知を受けるためのリスナー
     */
    fun registerSystemEventListener(listener: SystemEventListener)

    /**
     * system関連イベントの通知を受けるためのリスナーを解除します
     *
     * @param listener 通知を受けるためのリスナー
     */
    fun unregisterSystemEventListener(listener: SystemEventListener)
}
