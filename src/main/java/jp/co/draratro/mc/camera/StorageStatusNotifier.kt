package jp.co.draratro.mc.camera

import jp.co.draratro.mc.camera.storage.Storage

/**
 * Implementations report storage changes to registered StorageStateListener instances.
 */
interface StorageStatusNotifier {
    /**
     * Callbacks cover state changes, free space and the size of the file being recorded. The
     * storage type may be null.
     */
    interface StorageStateListener {
        /**
         * storage種別に応じて状態変更通知を行う
         *
         * @param type  ストレージ種別
         * @param state 現在の状態
         * @param storageShouldChange ストレージを変更すべきならtrue
         * @param inBurstMode バースト撮影中ならtrue
         */
        fun onStorageStateChanged(
            type: Storage.StorageType?,
            state: Storage.StorageState?,
            storageShouldChange: Boolean,
            inBurstMode: Boolean
        )

        /**
         * Storageに新しく書き込み可能な空き容量がどのくらい残っているのかを通知します
         *
         * @param type  ストレージ種別
         * @param availableSize 新しい空き容量サイズ
         */
        fun onStorageSizeChanged(type: Storage.StorageType?, availableSize: Long)

        /**
         * レコーディング中のファイルの容量を通知します
         *
         * @param fileSize レコーディング中のファイル容量
         */
        fun onRecordingFileSizeChanged(fileSize: Long)
    }

    /**
     * storageに関するイベントの通知を受けるためのリスナーを登録します
     *
     * @param listener 通知を受けるためのリスナー
     */
    fun registerStorageStateListener(listener: StorageStateListener)

    /**
     * SystemEventListenerのListenerを削除します。Listenerを削除する必要がない場合は未実装で構いません。
     */
    fun unregisterSystemEventListener()
}
