/*
 * Lets a running app register and remove a listener that is called when an external request asks
 * for the display to be updated.
 */
package jp.co.draratro.mc.camera

/**
 * 起動中のアプリがdisplayの更新要求を受けるためのinterface
 */
interface UpdateDisplayMonitor {
    /**
     * 外部からのdisplay更新要求の通知を受けるためのリスナーを登録します
     *
     * @param listener 通知を受けるためのリスナー
     */
    fun registerUpdateDisplayListener(listener: UpdateDisplayListener)

    /**
     * 外部からのdisplay更新要求の通知を受けるためのリスナーを削除します
     *
     * @param listener 通知を受けるためのリスナー
     */
    fun unregisterUpdateDisplayListener(listener: UpdateDisplayListener)

    /**
     * The callback has no arguments, so the listener learns only that an update was requested.
     */
    interface UpdateDisplayListener {
        /**
         * 外部からdisplay更新要求がきたことを通知する
         */
        fun onUpdateDisplayRequested()
    }
}
